/*
 * Wraps a native message with no child fields through the handle __nxhandle. WrapJObjectToCpp and
 * NXPopulateCPPToJObject therefore only switch state, with no data to copy.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideField extends Message
{
	private long __nxhandle;
	private NXType _nxtype = NXType.PTR;
	public SlideField(NXDatatype datatype)
	{
		__nxhandle = datatype.getcppHandle();
		super.setcppHandle(__nxhandle);
	}
	public SlideField(NXType type)
	{
		_nxtype=type;
	}
	public SlideField()
	{

		__nxhandle = init_SlideField();
		super.setcppHandle(__nxhandle);
	}
	public long getcppHandle()
	{
		return __nxhandle;
	}
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		__nxhandle = handle;
	}
	private native long init_SlideField();
	public void CopyFrom(SlideField other)
	{
		long otherHandle = 0L;
		if(other!=null)
			otherHandle=other.getcppHandle();
		native_CopyFrom(__nxhandle,otherHandle);
	}
	private native void native_CopyFrom(long handle,long otherHandle);
	public void Clear()
	{
		native_Clear(__nxhandle);
	}
	private native void native_Clear(long handle);
	public void delete()
	{
		native_delete(__nxhandle);
	}
	private native void native_delete(long handle);
	/**
	 * Only sets the type: no native object is created and __nxhandle stays as it was.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
	}
	/**
	 * Optionally deletes the native object, then zeroes the handle whether or not delete ran.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		if(delete)
		{
			delete();
		}
		_nxtype=NXType.VALUE;
		__nxhandle=0L;
	}
}
