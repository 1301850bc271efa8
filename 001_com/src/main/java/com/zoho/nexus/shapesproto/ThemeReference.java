/*
 * Wraps a native message holding fill, stroke and font references plus a background-fill flag,
 * reached through a long handle that every accessor passes to native code. Reference children
 * travel as handles, with 0 for null, while useBGFill travels as a boolean. WrapJObjectToCpp
 * rebuilds a native object from the public fields. NXPopulateCPPToJObject copies the native values
 * back into those fields and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ThemeReference extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * fillRef and strokeRef share the Reference type but map to separate native slots through
	 * their own getters and setters.
	 */
	public Reference fillRef;
	public Reference strokeRef;
	public FontReference fontRef;
	/**
	 * Unlike the reference fields this has no null state, so both conversions copy it every time;
	 * false is sent even if it was never assigned.
	 */
	public boolean useBGFill;
	
	public ThemeReference()
	{
		this.cppHandle = init_ThemeReference();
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
	
	private native long init_ThemeReference();
	public ThemeReference( NXDatatype inst ) { cppHandle = inst.getcppHandle(); super.setcppHandle(cppHandle); }
	public ThemeReference( NXType type ) { _nxtype = type; }

	public Reference getfillRef() 
	{
		long inst = native_getfillRef(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new Reference( inst_jobject );
	}
			
	private native long native_getfillRef(long cppHandle);
			
	public Reference getstrokeRef() 
	{
		long inst = native_getstrokeRef(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new Reference( inst_jobject );
	}
			
	private native long native_getstrokeRef(long cppHandle);
			
	public FontReference getfontRef() 
	{
		long inst = native_getfontRef(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new FontReference( inst_jobject );
	}
			
	private native long native_getfontRef(long cppHandle);
			
	public boolean getuseBGFill() { return native_getuseBGFill(this.cppHandle); }
			
	private native boolean native_getuseBGFill(long cppHandle);
			
	public void setfillRef(Reference value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setfillRef(this.cppHandle, inst);
	}
			
	private native void native_setfillRef (long cppHandle ,long value);
			
	public void setstrokeRef(Reference value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setstrokeRef(this.cppHandle, inst);
	}
			
	private native void native_setstrokeRef (long cppHandle ,long value);
			
	/**
	 * Passes 0 for null; a non-null value is attached by its current handle, which must already
	 * refer to a native object.
	 */
	public void setfontRef(FontReference value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setfontRef(this.cppHandle, inst);
	}
			
	private native void native_setfontRef (long cppHandle ,long value);
			
	public void setuseBGFill(boolean usebgfill) { native_setuseBGFill(this.cppHandle,usebgfill); }
			
	private native void native_setuseBGFill (long cppHandle ,boolean usebgfill);
			
	public void CopyFrom(ThemeReference proto)
	{ 
		long inst = 0;
		if( proto != null ) inst = proto.getcppHandle();

		native_CopyFrom(this.cppHandle, inst);
	}
			
	private native void native_CopyFrom (long cppHandle ,long proto);
			
	public void Clear() { native_Clear(this.cppHandle); }
			
	private native void native_Clear ( long cppHandle );
			
	public boolean has_fillref() { return native_has_fillref(this.cppHandle); }
			
	private native boolean native_has_fillref ( long cppHandle );
			
	public boolean has_strokeref() { return native_has_strokeref(this.cppHandle); }
			
	private native boolean native_has_strokeref ( long cppHandle );
			
	public boolean has_fontref() { return native_has_fontref(this.cppHandle); }
			
	private native boolean native_has_fontref ( long cppHandle );
			
	public boolean has_usebgfill() { return native_has_usebgfill(this.cppHandle); }
			
	private native boolean native_has_usebgfill ( long cppHandle );
			
	public void delete() { native_delete(this.cppHandle); }
			
	private native void native_delete ( long cppHandle );
			
	/**
	 * References are wrapped before their setters so that the handles passed come from the newly
	 * built native objects. useBGFill is written last and always, even when false.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
	
		this.cppHandle = init_ThemeReference();

		if( this.fillRef != null )
		{
			fillRef.WrapJObjectToCpp();
			this.setfillRef(fillRef);
		}

		if( this.strokeRef != null )
		{
			strokeRef.WrapJObjectToCpp();
			this.setstrokeRef(strokeRef);
		}

		if( this.fontRef != null )
		{
			fontRef.WrapJObjectToCpp();
			this.setfontRef(fontRef);
		}
		this.setuseBGFill(this.useBGFill);

	}
	
	/**
	 * Each reference is refreshed only when its has_ check is true, otherwise the old field value
	 * stays. Example: a native object with only fontRef set and the flag true yields a new
	 * populated fontRef and useBGFill true, while fillRef and strokeRef keep their previous
	 * values.
	 */
	public void NXPopulateCPPToJObject( boolean delete )
	{
		if( has_fillref() == true )
		{
			fillRef = getfillRef();
			fillRef.NXPopulateCPPToJObject(false);
		}

		if( has_strokeref() == true )
		{
			strokeRef = getstrokeRef();
			strokeRef.NXPopulateCPPToJObject(false);
		}

		if( has_fontref() == true )
		{
			fontRef = getfontRef();
			fontRef.NXPopulateCPPToJObject(false);
		}
			// Read without a has_usebgfill check, so the field always takes whatever the native
			// getter returns.
			useBGFill = getuseBGFill();

		if( delete )
		this.delete();
		// The handle is cleared whether or not delete ran, so this instance no longer reaches the
		// native object.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
