/*
 * Wraps a native corner record through a long handle, using the same split as the other message
 * wrappers here. Accessors go straight to native memory, while WrapJObjectToCpp and
 * NXPopulateCPPToJObject move data between native memory and the public fields. The corner type
 * crosses the boundary as an int mapped through Corner_CornerType, and the smooth-corner settings
 * cross as a nested wrapper handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Corner extends Message
{
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public Corner_CornerType type;

	public float radius;

	public Corner_SmoothCorner smoothcorner;

	public Corner(NXDatatype _NXDatatype_)
	{
		this.cppHandle = ((NXDatatype)_NXDatatype_).getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public Corner(NXType _NXType_)
	{
		this._nxtype = _NXType_;
	}

	public Corner()
	{
		cppHandle = init_Corner();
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

	private native long init_Corner();

	//getters
	public Corner_CornerType gettype()
	{
		// Maps the native int back through getEnumFromOrdinal, so a value that matches no constant
		// yields null.
		return Corner_CornerType.getEnumFromOrdinal(native_gettype(this.cppHandle));
	}

	private native int native_gettype(long cppHandle);

	public float getradius()
	{
		return (native_getradius(this.cppHandle));
	}

	private native float native_getradius(long cppHandle);

	public Corner_SmoothCorner getsmoothcorner()
	{
		// Handle 0 means there is no smooth-corner data, and the method returns null.
		long _cppHandle = (native_getsmoothcorner(this.cppHandle));
		Corner_SmoothCorner retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new Corner_SmoothCorner(nxtype);
		return retVal;
	}

	private native long native_getsmoothcorner(long cppHandle);

	//setters
	public void settype(Corner_CornerType _arg1)
	{
		// A null type throws NullPointerException at getOrdinal, which is why WrapJObjectToCpp
		// checks type before calling.
		this.native_settype(this.cppHandle,_arg1.getOrdinal());
	}

	private native void native_settype(long cppHandle,int _arg1);

	public void setradius(float _arg1)
	{
		this.native_setradius(this.cppHandle,_arg1);
	}

	private native void native_setradius(long cppHandle,float _arg1);

	public void setsmoothcorner(Corner_SmoothCorner _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_setsmoothcorner(this.cppHandle,__arg1);
	}

	private native void native_setsmoothcorner(long cppHandle,long _arg1);

	//native methods  
	public void CopyFrom(Corner _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_CopyFrom(this.cppHandle,__arg1);
		;
	}

	private native void native_CopyFrom(long cppHandle,long _arg1);

	public void Clear()
	{
		this.native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_type()
	{
		return this.native_has_type(this.cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public boolean has_radius()
	{
		return this.native_has_radius(this.cppHandle);
	}

	private native boolean native_has_radius(long cppHandle);

	public boolean has_smoothcorner()
	{
		return this.native_has_smoothcorner(this.cppHandle);
	}

	private native boolean native_has_smoothcorner(long cppHandle);

	public void delete()
	{
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		// Allocates a new native object. type is sent only when non-null, but radius is always
		// sent, even at 0.
		this.cppHandle = this.init_Corner();
		if (this.type != null)
		{
			this.settype(this.type);
		}
		this.setradius(this.radius);
		if (this.smoothcorner != null)
		{
			// The nested value is wrapped first so that setsmoothcorner has a handle to pass.
			this.smoothcorner.WrapJObjectToCpp();
			this.setsmoothcorner(this.smoothcorner);
		}
	}

	public void NXPopulateCPPToJObject(boolean _flag_)
	{
		this.type = this.gettype();
		this.radius = this.getradius();
		// Only nested data that is present is read, so smoothcorner keeps its previous value when
		// it is absent.
		if (this.has_smoothcorner())
		{
			this.smoothcorner = this.getsmoothcorner();
			this.smoothcorner.NXPopulateCPPToJObject(false);
		}
		// Delete runs after every read. Passing false to the nested call keeps the child handle
		// out of a separate delete.
		if (_flag_)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
