/*
 * Wraps a native message holding per-object defaults behind a long handle and forwards every
 * accessor to native code. It has no primitive fields, so both conversion methods deal only with
 * the three child messages. WrapJObjectToCpp allocates a native object and attaches each non-null
 * child after wrapping it. NXPopulateCPPToJObject copies each present child into the public
 * fields, then releases the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ThemeDefault_ObjectDefaults extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Detached copies used only by the conversion methods; the getters and setters neither read
	 * nor write these fields.
	 */
	public Properties props;
	public ThemeReference themeRef;
	public TextBody textBody;
	
	public ThemeDefault_ObjectDefaults()
	{
		this.cppHandle = init_ThemeDefault_ObjectDefaults();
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
	
	private native long init_ThemeDefault_ObjectDefaults();
	public ThemeDefault_ObjectDefaults( NXDatatype inst ) { cppHandle = inst.getcppHandle(); super.setcppHandle(cppHandle); }
	/**
	 * No native allocation happens here; the handle stays 0 until WrapJObjectToCpp allocates one.
	 */
	public ThemeDefault_ObjectDefaults( NXType type ) { _nxtype = type; }

	/**
	 * Returns null when the native side reports handle 0, otherwise a new Properties wrapper over
	 * that handle.
	 */
	public Properties getprops() 
	{
		long inst = native_getprops(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new Properties( inst_jobject );
	}
			
	private native long native_getprops(long cppHandle);
			
	public ThemeReference getthemeRef() 
	{
		long inst = native_getthemeRef(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new ThemeReference( inst_jobject );
	}
			
	private native long native_getthemeRef(long cppHandle);
			
	public TextBody gettextBody() 
	{
		long inst = native_gettextBody(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new TextBody( inst_jobject );
	}
			
	private native long native_gettextBody(long cppHandle);
			
	/**
	 * Null is sent as handle 0. Otherwise the child's handle is read at call time, so a child
	 * built with the NXType constructor needs WrapJObjectToCpp first or it contributes 0.
	 */
	public void setprops(Properties value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setprops(this.cppHandle, inst);
	}
			
	private native void native_setprops (long cppHandle ,long value);
			
	public void setthemeRef(ThemeReference value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setthemeRef(this.cppHandle, inst);
	}
			
	private native void native_setthemeRef (long cppHandle ,long value);
			
	public void settextBody(TextBody value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_settextBody(this.cppHandle, inst);
	}
			
	private native void native_settextBody (long cppHandle ,long value);
			
	public void CopyFrom(ThemeDefault_ObjectDefaults proto)
	{ 
		long inst = 0;
		if( proto != null ) inst = proto.getcppHandle();

		native_CopyFrom(this.cppHandle, inst);
	}
			
	private native void native_CopyFrom (long cppHandle ,long proto);
			
	public void Clear() { native_Clear(this.cppHandle); }
			
	private native void native_Clear ( long cppHandle );
			
	public boolean has_props() { return native_has_props(this.cppHandle); }
			
	private native boolean native_has_props ( long cppHandle );
			
	public boolean has_themeref() { return native_has_themeref(this.cppHandle); }
			
	private native boolean native_has_themeref ( long cppHandle );
			
	public boolean has_textbody() { return native_has_textbody(this.cppHandle); }
			
	private native boolean native_has_textbody ( long cppHandle );
			
	public void delete() { native_delete(this.cppHandle); }
			
	private native void native_delete ( long cppHandle );
			
	/**
	 * Children are wrapped before being set because each setter reads the child's handle. Example:
	 * with only textBody non-null, the new native object gets just that child, and props and
	 * themeRef are never set.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
	
		this.cppHandle = init_ThemeDefault_ObjectDefaults();

		if( this.props != null )
		{
			props.WrapJObjectToCpp();
			this.setprops(props);
		}

		if( this.themeRef != null )
		{
			themeRef.WrapJObjectToCpp();
			this.setthemeRef(themeRef);
		}

		if( this.textBody != null )
		{
			textBody.WrapJObjectToCpp();
			this.settextBody(textBody);
		}

	}
	
	/**
	 * A child absent on the native side leaves its public field untouched rather than nulling it.
	 * Children are populated with false so this call's delete flag reaches only this object.
	 */
	public void NXPopulateCPPToJObject( boolean delete )
	{
		if( has_props() == true )
		{
			props = getprops();
			props.NXPopulateCPPToJObject(false);
		}

		if( has_themeref() == true )
		{
			themeRef = getthemeRef();
			themeRef.NXPopulateCPPToJObject(false);
		}

		if( has_textbody() == true )
		{
			textBody = gettextBody();
			textBody.NXPopulateCPPToJObject(false);
		}

		if( delete )
		this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
