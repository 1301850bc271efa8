/*
 * Wraps a native message that has no fields on the Java side, so only handle management, copying,
 * clearing and deletion reach native code. Unlike the wrappers that carry fields, WrapJObjectToCpp
 * allocates no native object and only marks the type as PTR. NXPopulateCPPToJObject only deletes
 * the native object if asked, then resets the type to VALUE and the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MemberField extends Message{

	private long cppHandle;
	private NXType _nxtype= NXType.PTR;

	


	public MemberField(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public MemberField(NXType _otype)
	{
		_nxtype = _otype;
	}

	public MemberField()
	{
		this.cppHandle = this.init_MemberField();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	
	@Override
	public void setcppHandle(long _phandle)
	{
		super.setcppHandle(_phandle);
		cppHandle = _phandle;
	}

	

	private native long init_MemberField();

	

	
	/**
	 * A null source is passed to the native copy as handle 0.
	 */
	public void CopyFrom(MemberField val)
	{
				long valHandle =0L;
		if(null != val)
		{
			valHandle = val.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle,valHandle);
		
	}
	private native void native_CopyFrom(long cppHandle,long valHandle);
	
	public void Clear()
	{
		this.native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
			}
	public void NXPopulateCPPToJObject(boolean deleteCppObjects)
	{
			if(deleteCppObjects)
		{
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle=0L;
	}
}
