/*
 * Wraps a native list-style object by handle and mirrors its bullet, font, color, size and
 * lean-type values in public fields, using the same getter, setter and conversion scheme as the
 * other message wrappers. It also uses ownsHandle to track whether the current handle was
 * allocated by this object's no-argument constructor. That flag lets WrapJObjectToCpp free such a
 * handle before allocating its replacement. The flag is cleared when a handle is adopted through
 * setcppHandle or freed through delete.
 */
package com.zoho.nexus.shapesproto;

public class ParaStyle_ListStyle extends nexus.support.Message
{
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	/**
	 * True only between the no-argument constructor and the next setcppHandle or delete; handles
	 * adopted from a parent's getter or set from outside never count as owned.
	 */
	private boolean ownsHandle = false;
	public ParaStyle_ListStyle_BulletData bullet;
	public Font font;
	public Color color;
	public float size;
	public ParaStyle_ListStyle_BulletLeanType leanType;
	
	/**
	 * The handle is adopted, so ownsHandle stays false and WrapJObjectToCpp will not free it.
	 */
	public ParaStyle_ListStyle(nexus.support.NXDatatype p)
	{
		this.cppHandle = p.getcppHandle();
		super.setcppHandle(cppHandle);	
	}
	public ParaStyle_ListStyle(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	public ParaStyle_ListStyle()
	{
		cppHandle = init_ParaStyle_ListStyle();
		super.setcppHandle(cppHandle);
		ownsHandle = true;
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	/**
	 * Marks the new handle as not owned, so a later WrapJObjectToCpp leaves it alone.
	 */
	public void setcppHandle(long comptr)
	{
		super.setcppHandle(comptr);
		this.cppHandle = comptr;
		this.ownsHandle = false;
	}
	
	private native long init_ParaStyle_ListStyle();
	
	/**
	 * Returns null for a native 0, else a wrapper around the returned address.
	 */
	public ParaStyle_ListStyle_BulletData getbullet()
	{
		long ref_handle = native_getbullet(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new ParaStyle_ListStyle_BulletData(ref);
	}
	
	private native long native_getbullet(long cppHandle);
	
	public Font getfont()
	{
		long ref_handle = native_getfont(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new Font(ref);
	}
	
	private native long native_getfont(long cppHandle);
	
	public Color getcolor()
	{
		long ref_handle = native_getcolor(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new Color(ref);
	}
	
	private native long native_getcolor(long cppHandle);
	
	public float getsize()
	{
		return native_getsize(cppHandle);
	}
	
	private native float native_getsize(long cppHandle);
	
	/**
	 * getEnumFromOrdinal yields null when the native integer matches no lean type.
	 */
	public ParaStyle_ListStyle_BulletLeanType getleanType()
	{
		return ParaStyle_ListStyle_BulletLeanType.getEnumFromOrdinal(native_getleanType(cppHandle));
	}
	
	private native int native_getleanType(long cppHandle);
	
	
	public void setbullet(com.zoho.nexus.shapesproto.ParaStyle_ListStyle_BulletData ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setbullet(cppHandle, ref_handle);
	}
	
	private native void native_setbullet(long cppHandle, long ref_handle);
	
	public void setfont(com.zoho.nexus.shapesproto.Font ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setfont(cppHandle, ref_handle);
	}
	
	private native void native_setfont(long cppHandle, long ref_handle);
	
	public void setcolor(com.zoho.nexus.shapesproto.Color ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setcolor(cppHandle, ref_handle);
	}
	
	private native void native_setcolor(long cppHandle, long ref_handle);
	
	public void setsize(float ref)
	{
		native_setsize(cppHandle, ref);
	}
	
	private native void native_setsize(long cppHandle, float ref);
	
	/**
	 * Throws NullPointerException on a null argument, which WrapJObjectToCpp avoids by checking
	 * leanType first.
	 */
	public void setleanType(ParaStyle_ListStyle_BulletLeanType ref)
	{
		native_setleanType(cppHandle, ref.ordinal());
	}
	
	private native void native_setleanType(long cppHandle, int ref);
	
	public void CopyFrom(com.zoho.nexus.shapesproto.ParaStyle_ListStyle ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_CopyFrom(cppHandle, ref_handle);
	}
	
	private native void native_CopyFrom(long cppHandle, long ref_handle);
	
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	
	public boolean has_bullet()
	{		return native_has_bullet(cppHandle);
	}
	
	private native boolean native_has_bullet(long cppHandle);
	
	public boolean has_font()
	{		return native_has_font(cppHandle);
	}
	
	private native boolean native_has_font(long cppHandle);
	
	public boolean has_color()
	{		return native_has_color(cppHandle);
	}
	
	private native boolean native_has_color(long cppHandle);
	
	public boolean has_size()
	{		return native_has_size(cppHandle);
	}
	
	private native boolean native_has_size(long cppHandle);
	
	public boolean has_leantype()
	{		return native_has_leantype(cppHandle);
	}
	
	private native boolean native_has_leantype(long cppHandle);
	
	/**
	 * Clears ownsHandle after freeing so WrapJObjectToCpp cannot free the same handle a second
	 * time; cppHandle itself is left unchanged here.
	 */
	public void delete()
	{
		native_delete(cppHandle);
		ownsHandle = false;
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp()
	{
		_nxtype = nexus.support.NXType.PTR;
		// Deletes a handle allocated by the no-argument constructor, then replaces any earlier
		// handle with a new native object before the fields are written.
		if(ownsHandle && cppHandle != 0)
		{
			delete();
		}
		cppHandle = init_ParaStyle_ListStyle();
		// Each nested message gets its own native object first so the setter reads a live handle.
		if(bullet != null)
		{
			bullet.WrapJObjectToCpp();
			setbullet(bullet);
		}
		if(font != null)
		{
			font.WrapJObjectToCpp();
			setfont(font);
		}
		if(color != null)
		{
			color.WrapJObjectToCpp();
			setcolor(color);
		}
		// size is always written, as 0 when never assigned.
		setsize(size);
		if(leanType != null)
		{
			setleanType(leanType);
		}
		
	}
	
	/**
	 * Nested fields are replaced only when present natively; size and leanType are always
	 * overwritten, and leanType may become null.
	 */
	public void NXPopulateCPPToJObject(boolean deletecppHandle)
	{
		if(has_bullet())
		{
			bullet = getbullet();
			bullet.NXPopulateCPPToJObject(false);
		}
		if(has_font())
		{
			font = getfont();
			font.NXPopulateCPPToJObject(false);
		}
		if(has_color())
		{
			color = getcolor();
			color.NXPopulateCPPToJObject(false);
		}
		size = getsize();
		leanType = getleanType();
		
		// Freeing also clears ownsHandle, and the handle is then zeroed, so a following
		// WrapJObjectToCpp skips the delete and just allocates.
		if(deletecppHandle)
		{
			delete();
		}
		_nxtype = nexus.support.NXType.VALUE;
		cppHandle = 0;
	}
}
