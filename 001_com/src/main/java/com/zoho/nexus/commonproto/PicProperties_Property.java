/*
 * Wraps a native message with a single nested Dimension, reached through a native handle. getdim
 * builds a new Dimension wrapper around the returned handle and setdim passes the Dimension's
 * handle. WrapJObjectToCpp and NXPopulateCPPToJObject convert the public dim field to and from
 * native form, recursing into Dimension.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PicProperties_Property extends Message
{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public PicProperties_Property(NXDatatype instance)
	{
		this.cppHandle = instance.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public PicProperties_Property(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public PicProperties_Property() {
		this.cppHandle = init_PicProperties_Property();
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

	private native long init_PicProperties_Property();

	public Dimension getdim() {
		long dimCppHandle = native_getdim(this.cppHandle);
		// A native handle of 0 yields null instead of a wrapper.
		return (0L == dimCppHandle) ? null : new Dimension(new NXDatatype(dimCppHandle));
	}

	private native long native_getdim(long cppHandle); 

	public void setdim(Dimension dim) {
		// A null dim is sent as handle 0.
		long dimCppHandle = 0;
		if(dim != null){
			dimCppHandle = dim.getcppHandle();
		}
		native_setdim(this.cppHandle, dimCppHandle);
	}

	private native void native_setdim(long cppHandle, long dimCppHandle); 

	public void CopyFrom(PicProperties_Property other) {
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


    public boolean has_dim() {
		return native_has_dim(this.cppHandle);
	}

	private native boolean native_has_dim(long cppHandle);


	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public Dimension dim;

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_PicProperties_Property();
		if(this.dim != null) {
			// Wrapping dim first gives it a native handle for setdim to pass on.
			this.dim.WrapJObjectToCpp();
			setdim(this.dim);
		}
	}

	public void NXPopulateCPPToJObject(boolean deleteMessage)
	{
		// When the native message has no dim, the dim field keeps its previous value.
		if(has_dim()){
			dim = getdim();
			// Passing false keeps the Dimension's native object from being deleted in the nested
			// call.
			dim.NXPopulateCPPToJObject(false);
		}
if(deleteMessage)
{
	delete();
}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}


}
