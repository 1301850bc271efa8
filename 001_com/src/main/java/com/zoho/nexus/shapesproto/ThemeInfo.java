/*
 * Wraps a native message that pairs a theme with its default values, reached through a long handle
 * that every accessor forwards to native code. The two conversion methods move data between the
 * handle and the public theme and defaultValues fields. For defaultValues they recurse into
 * ThemeDefault's own conversions, so a single call here also converts that whole subtree.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ThemeInfo extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Theme theme;
	/**
	 * Filled by NXPopulateCPPToJObject and read only by WrapJObjectToCpp; getdefaultValues builds
	 * a new wrapper rather than returning this field.
	 */
	public ThemeDefault defaultValues;
	
	public ThemeInfo()
	{
		this.cppHandle = init_ThemeInfo();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_ThemeInfo();
	public ThemeInfo( NXDatatype inst ) { cppHandle = inst.getcppHandle(); super.setcppHandle(cppHandle); }
	public ThemeInfo( NXType type ) { _nxtype = type; }

	public Theme gettheme() 
	{
		long inst = native_gettheme(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new Theme( inst_jobject );
	}
			
	private native long native_gettheme(long cppHandle);
			
	/**
	 * Builds a new ThemeDefault over the returned handle, or returns null when that handle is 0.
	 */
	public ThemeDefault getdefaultValues() 
	{
		long inst = native_getdefaultValues(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new ThemeDefault( inst_jobject );
	}
			
	private native long native_getdefaultValues(long cppHandle);
			
	public void settheme(Theme value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_settheme(this.cppHandle, inst);
	}
			
	private native void native_settheme (long cppHandle ,long value);
			
	/**
	 * Sends 0 for null; otherwise the value's handle is passed as it stands, so it must already
	 * refer to a native object.
	 */
	public void setdefaultValues(ThemeDefault value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setdefaultValues(this.cppHandle, inst);
	}
			
	private native void native_setdefaultValues (long cppHandle ,long value);
			
	public void CopyFrom(ThemeInfo proto)
	{ 
		long inst = 0;
		if( proto != null ) inst = proto.getcppHandle();

		native_CopyFrom(this.cppHandle, inst);
	}
			
	private native void native_CopyFrom (long cppHandle ,long proto);
			
	public void Clear() { native_Clear(this.cppHandle); }
			
	private native void native_Clear ( long cppHandle );
			
	public boolean has_theme() { return native_has_theme(this.cppHandle); }
			
	private native boolean native_has_theme ( long cppHandle );
			
	public boolean has_defaultvalues() { return native_has_defaultvalues(this.cppHandle); }
			
	private native boolean native_has_defaultvalues ( long cppHandle );
			
	public void delete() { native_delete(this.cppHandle); }
			
	private native void native_delete ( long cppHandle );
			
	/**
	 * Each child is first wrapped into its own new native object, and only then does the setter
	 * attach it to this one by handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
	
		this.cppHandle = init_ThemeInfo();

		if( this.theme != null )
		{
			theme.WrapJObjectToCpp();
			this.settheme(theme);
		}

		if( this.defaultValues != null )
		{
			defaultValues.WrapJObjectToCpp();
			this.setdefaultValues(defaultValues);
		}

	}
	
	/**
	 * Populating defaultValues also fills its colorMap, shape, line and text, since ThemeDefault
	 * recurses in turn. Every child is passed false, so the delete flag applies only to this
	 * object.
	 */
	public void NXPopulateCPPToJObject( boolean delete )
	{
		if( has_theme() == true )
		{
			theme = gettheme();
			theme.NXPopulateCPPToJObject(false);
		}

		if( has_defaultvalues() == true )
		{
			defaultValues = getdefaultValues();
			defaultValues.NXPopulateCPPToJObject(false);
		}

		if( delete )
		this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
