/*
 * Holds only a native handle, for a message with no fields exposed here. Clear, CopyFrom and
 * delete forward cppHandle to native methods. WrapJObjectToCpp only switches the wrapper kind.
 * NXPopulateCPPToJObject also deletes the native object when asked and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimationField extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public AnimationField(NXDatatype nxval)
	{ cppHandle = nxval.getcppHandle(); super.setcppHandle(cppHandle);}
	/**
	 * Leaves cppHandle at 0 and records only the wrapper kind.
	 */
	public AnimationField(NXType nxtype)
	{  _nxtype = nxtype;}
	private native long init_AnimationField();
	public AnimationField()
	{
		cppHandle = this.init_AnimationField();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long x)
	{
		super.setcppHandle(x);
		cppHandle = x; 
	}


	private native void native_CopyFrom(long cppHandle, long from);
	public void CopyFrom(AnimationField from)
	{
		// A null source is passed to native code as handle 0.
		long fromHandle = 0;
		if(from!=null)fromHandle=from.getcppHandle();
		this.native_CopyFrom(cppHandle,fromHandle);
	}

	private native void native_Clear(long cppHandle);
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void delete()
    {
		native_delete(cppHandle);
		

	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
	}
	public void NXPopulateCPPToJObject(boolean release)
	{
		// The handle is zeroed afterwards whether or not the native object was deleted.
		if(release)delete();
		_nxtype = NXType.VALUE;
		this.cppHandle = 0; 
	}
}
