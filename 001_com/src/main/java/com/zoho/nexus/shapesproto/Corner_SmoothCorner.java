/*
 * Wraps a native smooth-corner record holding one float, smoothness, through a long handle. The
 * getter and setter go straight to native memory. WrapJObjectToCpp copies the public field into a
 * newly allocated native object, and NXPopulateCPPToJObject copies it back and drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Corner_SmoothCorner extends Message
{
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public float smoothness;

	public Corner_SmoothCorner(NXDatatype _NXDatatype_)
	{
		this.cppHandle = ((NXDatatype)_NXDatatype_).getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * Leaves cppHandle at 0 until WrapJObjectToCpp allocates a native object.
	 */
	public Corner_SmoothCorner(NXType _NXType_)
	{
		this._nxtype = _NXType_;
	}

	public Corner_SmoothCorner()
	{
		// Allocates a fresh native object and records its handle in both this class and the
		// superclass.
		cppHandle = init_Corner_SmoothCorner();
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

	private native long init_Corner_SmoothCorner();

	//getters
	public float getsmoothness()
	{
		return (native_getsmoothness(this.cppHandle));
	}

	private native float native_getsmoothness(long cppHandle);

	//setters
	public void setsmoothness(float _arg1)
	{
		this.native_setsmoothness(this.cppHandle,_arg1);
	}

	private native void native_setsmoothness(long cppHandle,float _arg1);

	//native methods  
	public void CopyFrom(Corner_SmoothCorner _arg1)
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

	public boolean has_smoothness()
	{
		return this.native_has_smoothness(this.cppHandle);
	}

	private native boolean native_has_smoothness(long cppHandle);

	public void delete()
	{
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_Corner_SmoothCorner();
		// smoothness is always sent, so a Java default of 0 is written natively as 0.
		this.setsmoothness(this.smoothness);
	}

	public void NXPopulateCPPToJObject(boolean _flag_)
	{
		this.smoothness = this.getsmoothness();
		// Corner calls this with false, so the native object is deleted only when a caller passes
		// true; the handle is zeroed either way.
		if (_flag_)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
