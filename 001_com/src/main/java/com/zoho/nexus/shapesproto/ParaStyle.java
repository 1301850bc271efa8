/*
 * Wraps a native paragraph style object behind a long handle and mirrors its eleven properties in
 * public Java fields. Scalar and enum getters return values straight from native code. Message
 * getters turn a returned native address into a new wrapper around that address, or return null
 * for 0. WrapJObjectToCpp builds the native tree from the fields, wrapping each nested message
 * before attaching its handle; NXPopulateCPPToJObject goes the other way, filling fields from
 * native data and then detaching the handle. Every native-backed method needs cppHandle to be
 * live.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ElementCategory;
import com.zoho.nexus.commonproto.HorizontalAlignType;
import com.zoho.nexus.commonproto.Spacing;

public class ParaStyle extends nexus.support.Message
{
	/**
	 * Address of the native style; it is 0 after NXPopulateCPPToJObject or when built through the
	 * NXType constructor.
	 */
	private long cppHandle;
	/**
	 * Tag recording whether the data is held natively (PTR) or in the public fields (VALUE).
	 */
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	/**
	 * Java-side copies of the native properties, read and written only by the two conversion
	 * methods.
	 */
	public HorizontalAlignType halign;
	public int level;
	public ParaStyle_ListStyle listStyle;
	public Spacing spacing;
	public Margin margin;
	public float indent;
	public ParaStyle_LangDirection dir;
	public PortionProps defPrProps;
	public StyleReferenceDetails styleRef;
	public PortionStyle defPortionStyle;
	public ElementCategory category;
	
	/**
	 * Wraps an existing native object, such as the address a parent's getter returns, without
	 * allocating.
	 */
	public ParaStyle(nexus.support.NXDatatype p)
	{
		this.cppHandle = p.getcppHandle();
		super.setcppHandle(cppHandle);	
	}
	public ParaStyle(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	/**
	 * Allocates a fresh native style and registers its handle with the base class too.
	 */
	public ParaStyle()
	{
		cppHandle = init_ParaStyle();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long comptr)
	{
		super.setcppHandle(comptr);
		this.cppHandle = comptr;
	}
	
	private native long init_ParaStyle();
	
	/**
	 * Converts the native integer with getEnumFromOrdinal, so an integer that matches no constant
	 * yields null.
	 */
	public HorizontalAlignType gethalign()
	{
		return HorizontalAlignType.getEnumFromOrdinal(native_gethalign(cppHandle));
	}
	
	private native int native_gethalign(long cppHandle);
	
	public int getlevel()
	{
		return native_getlevel(cppHandle);
	}
	
	private native int native_getlevel(long cppHandle);
	
	/**
	 * A native result of 0 means no list style and returns null; otherwise the new wrapper holds
	 * the returned address.
	 */
	public ParaStyle_ListStyle getlistStyle()
	{
		long ref_handle = native_getlistStyle(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new ParaStyle_ListStyle(ref);
	}
	
	private native long native_getlistStyle(long cppHandle);
	
	/**
	 * Same pattern as getlistStyle: 0 maps to null, and anything else becomes a wrapper around the
	 * returned address.
	 */
	public Spacing getspacing()
	{
		long ref_handle = native_getspacing(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new Spacing(ref);
	}
	
	private native long native_getspacing(long cppHandle);
	
	public Margin getmargin()
	{
		long ref_handle = native_getmargin(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new Margin(ref);
	}
	
	private native long native_getmargin(long cppHandle);
	
	public float getindent()
	{
		return native_getindent(cppHandle);
	}
	
	private native float native_getindent(long cppHandle);
	
	public ParaStyle_LangDirection getdir()
	{
		return ParaStyle_LangDirection.getEnumFromOrdinal(native_getdir(cppHandle));
	}
	
	private native int native_getdir(long cppHandle);
	
	public PortionProps getdefPrProps()
	{
		long ref_handle = native_getdefPrProps(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new PortionProps(ref);
	}
	
	private native long native_getdefPrProps(long cppHandle);
	
	public StyleReferenceDetails getstyleRef()
	{
		long ref_handle = native_getstyleRef(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new StyleReferenceDetails(ref);
	}
	
	private native long native_getstyleRef(long cppHandle);
	
	public PortionStyle getdefPortionStyle()
	{
		long ref_handle = native_getdefPortionStyle(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new PortionStyle(ref);
	}
	
	private native long native_getdefPortionStyle(long cppHandle);
	
	public ElementCategory getcategory()
	{
		long ref_handle = native_getcategory(cppHandle);
		if(ref_handle == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ref = new nexus.support.NXDatatype(ref_handle);
		return new ElementCategory(ref);
	}
	
	private native long native_getcategory(long cppHandle);
	
	
	/**
	 * A null argument throws NullPointerException on ref.ordinal(), so WrapJObjectToCpp checks
	 * halign before calling.
	 */
	public void sethalign(HorizontalAlignType ref)
	{
		native_sethalign(cppHandle, ref.ordinal());
	}
	
	private native void native_sethalign(long cppHandle, int ref);
	
	public void setlevel(int ref)
	{
		native_setlevel(cppHandle, ref);
	}
	
	private native void native_setlevel(long cppHandle, int ref);
	
	/**
	 * Only the handle is passed, so ref must already have a live native object; a null ref sends
	 * 0.
	 */
	public void setlistStyle(com.zoho.nexus.shapesproto.ParaStyle_ListStyle ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setlistStyle(cppHandle, ref_handle);
	}
	
	private native void native_setlistStyle(long cppHandle, long ref_handle);
	
	public void setspacing(com.zoho.nexus.commonproto.Spacing ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setspacing(cppHandle, ref_handle);
	}
	
	private native void native_setspacing(long cppHandle, long ref_handle);
	
	public void setmargin(com.zoho.nexus.shapesproto.Margin ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setmargin(cppHandle, ref_handle);
	}
	
	private native void native_setmargin(long cppHandle, long ref_handle);
	
	public void setindent(float ref)
	{
		native_setindent(cppHandle, ref);
	}
	
	private native void native_setindent(long cppHandle, float ref);
	
	/**
	 * Like sethalign, this throws NullPointerException on null.
	 */
	public void setdir(ParaStyle_LangDirection ref)
	{
		native_setdir(cppHandle, ref.ordinal());
	}
	
	private native void native_setdir(long cppHandle, int ref);
	
	public void setdefPrProps(com.zoho.nexus.shapesproto.PortionProps ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setdefPrProps(cppHandle, ref_handle);
	}
	
	private native void native_setdefPrProps(long cppHandle, long ref_handle);
	
	public void setstyleRef(com.zoho.nexus.shapesproto.StyleReferenceDetails ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setstyleRef(cppHandle, ref_handle);
	}
	
	private native void native_setstyleRef(long cppHandle, long ref_handle);
	
	public void setdefPortionStyle(com.zoho.nexus.shapesproto.PortionStyle ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setdefPortionStyle(cppHandle, ref_handle);
	}
	
	private native void native_setdefPortionStyle(long cppHandle, long ref_handle);
	
	public void setcategory(com.zoho.nexus.commonproto.ElementCategory ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_setcategory(cppHandle, ref_handle);
	}
	
	private native void native_setcategory(long cppHandle, long ref_handle);
	
	/**
	 * A null source sends handle 0 to native code.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.ParaStyle ref)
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
	
	
	/**
	 * Each has_ check answers from native data; the ones for message properties decide which
	 * nested objects NXPopulateCPPToJObject fetches.
	 */
	public boolean has_halign()
	{		return native_has_halign(cppHandle);
	}
	
	private native boolean native_has_halign(long cppHandle);
	
	public boolean has_level()
	{		return native_has_level(cppHandle);
	}
	
	private native boolean native_has_level(long cppHandle);
	
	public boolean has_liststyle()
	{		return native_has_liststyle(cppHandle);
	}
	
	private native boolean native_has_liststyle(long cppHandle);
	
	public boolean has_spacing()
	{		return native_has_spacing(cppHandle);
	}
	
	private native boolean native_has_spacing(long cppHandle);
	
	public boolean has_margin()
	{		return native_has_margin(cppHandle);
	}
	
	private native boolean native_has_margin(long cppHandle);
	
	public boolean has_indent()
	{		return native_has_indent(cppHandle);
	}
	
	private native boolean native_has_indent(long cppHandle);
	
	public boolean has_dir()
	{		return native_has_dir(cppHandle);
	}
	
	private native boolean native_has_dir(long cppHandle);
	
	public boolean has_defprprops()
	{		return native_has_defprprops(cppHandle);
	}
	
	private native boolean native_has_defprprops(long cppHandle);
	
	public boolean has_styleref()
	{		return native_has_styleref(cppHandle);
	}
	
	private native boolean native_has_styleref(long cppHandle);
	
	public boolean has_defportionstyle()
	{		return native_has_defportionstyle(cppHandle);
	}
	
	private native boolean native_has_defportionstyle(long cppHandle);
	
	public boolean has_category()
	{		return native_has_category(cppHandle);
	}
	
	private native boolean native_has_category(long cppHandle);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates a new native style without freeing a handle held before, then copies the fields
	 * in.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = nexus.support.NXType.PTR;
		cppHandle = init_ParaStyle();
		// Enum fields are sent only when set, because their setters dereference the argument.
		if(halign != null)
		{
			sethalign(halign);
		}
		// Primitive fields are always written, so a level or indent that was never assigned goes
		// to native code as 0.
		setlevel(level);
		// Each nested message is wrapped first so it has its own native object, and only then is
		// its handle attached; reversing these two calls could pass a stale or 0 handle.
		if(listStyle != null)
		{
			listStyle.WrapJObjectToCpp();
			setlistStyle(listStyle);
		}
		if(spacing != null)
		{
			spacing.WrapJObjectToCpp();
			setspacing(spacing);
		}
		if(margin != null)
		{
			margin.WrapJObjectToCpp();
			setmargin(margin);
		}
		setindent(indent);
		if(dir != null)
		{
			setdir(dir);
		}
		if(defPrProps != null)
		{
			defPrProps.WrapJObjectToCpp();
			setdefPrProps(defPrProps);
		}
		if(styleRef != null)
		{
			styleRef.WrapJObjectToCpp();
			setstyleRef(styleRef);
		}
		if(defPortionStyle != null)
		{
			defPortionStyle.WrapJObjectToCpp();
			setdefPortionStyle(defPortionStyle);
		}
		if(category != null)
		{
			category.WrapJObjectToCpp();
			setcategory(category);
		}
		
	}
	
	/**
	 * Reads every property while the handle is still live; enum getters may return null for an
	 * unknown native value.
	 */
	public void NXPopulateCPPToJObject(boolean deletecppHandle)
	{
		halign = gethalign();
		level = getlevel();
		// Nested messages are fetched only when present, so an absent one leaves the field holding
		// whatever Java value it had before. Each child is populated with false so its own
		// delete() is not called.
		if(has_liststyle())
		{
			listStyle = getlistStyle();
			listStyle.NXPopulateCPPToJObject(false);
		}
		if(has_spacing())
		{
			spacing = getspacing();
			spacing.NXPopulateCPPToJObject(false);
		}
		if(has_margin())
		{
			margin = getmargin();
			margin.NXPopulateCPPToJObject(false);
		}
		indent = getindent();
		dir = getdir();
		if(has_defprprops())
		{
			defPrProps = getdefPrProps();
			defPrProps.NXPopulateCPPToJObject(false);
		}
		if(has_styleref())
		{
			styleRef = getstyleRef();
			styleRef.NXPopulateCPPToJObject(false);
		}
		if(has_defportionstyle())
		{
			defPortionStyle = getdefPortionStyle();
			defPortionStyle.NXPopulateCPPToJObject(false);
		}
		if(has_category())
		{
			category = getcategory();
			category.NXPopulateCPPToJObject(false);
		}
		
		// The optional free comes after all reads, and the handle is zeroed either way, so later
		// native-backed calls on this object pass 0.
		if(deletecppHandle)
		{
			delete();
		}
		_nxtype = nexus.support.NXType.VALUE;
		cppHandle = 0;
	}
}
