/*
 * Wraps a native object that, beyond handle access, offers only copy, clear and delete through its
 * long handle. WrapJObjectToCpp only marks the object PTR without allocating, so a handle must
 * already come from a constructor or setcppHandle. NXPopulateCPPToJObject optionally deletes the
 * native object, then turns this into a value with handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StrokeField extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	


	public StrokeField(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public StrokeField(nexus.support.NXType nxtype) {
		this._nxtype = nxtype;
	}
	public StrokeField() {
		cppHandle = init_StrokeField();
		super.setcppHandle(this.cppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long hndle) {
		super.setcppHandle(hndle);
		cppHandle = hndle;
	}
	
	private native long init_StrokeField();
	
	
	
	
	/**
	 * A null source sends handle 0 to the native copy.
	 */
	public void CopyFrom(StrokeField obj) {
		long newcppHandle = 0;
		if(obj != null){
			newcppHandle = obj.getcppHandle();
		}
		native_CopyFrom(cppHandle, newcppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long newCppHandle);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	@Override
public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(final long cppHandle);

public void WrapJObjectToCpp() {
	this._nxtype = NXType.PTR;
}

public void NXPopulateCPPToJObject(boolean deleteCpp) {
	if(deleteCpp) {
		this.delete();
	}
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;
}
}
