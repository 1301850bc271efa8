/*
 * Wraps a native portion-field message that has no fields of its own on the Java side, only copy,
 * clear and delete operations on its native handle. WrapJObjectToCpp reuses a held handle and
 * allocates only when the handle is 0. NXPopulateCPPToJObject optionally deletes the native object
 * and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PortionField extends Message
{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public PortionField(NXDatatype instance)
	{
		this.cppHandle = instance.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public PortionField(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public PortionField() {
		this.cppHandle = init_PortionField();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_PortionField();

	public void CopyFrom(PortionField other) {
		long otherCppHandle = 0;
		if(other != null){
			otherCppHandle = other.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, otherCppHandle);
	}

	private native void native_CopyFrom(long cppHandle, long otherCppHandle); 

    public void Clear() {
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);


	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * Allocates a native object when none is held, as after NXPopulateCPPToJObject.
	 */
	public void WrapJObjectToCpp()
	{
		// setcppHandle updates both this class's handle and the superclass's, so the two stay in
		// step.
		if(cppHandle == 0) setcppHandle(init_PortionField());
		_nxtype = NXType.PTR;
	}

	public void NXPopulateCPPToJObject(boolean deleteMessage)
	{
// With deleteMessage false the native object is not released here; only the handle is dropped.
if(deleteMessage)
{
	delete();
}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}


}
