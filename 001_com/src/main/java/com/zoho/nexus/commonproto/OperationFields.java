/*
 * Wraps a native operation-fields record through a long handle, with no data fields exposed in
 * Java. Only whole-record operations reach native code: copy, clear and delete. WrapJObjectToCpp
 * reuses an existing handle and allocates only when the handle is 0. NXPopulateCPPToJObject
 * optionally frees the native object and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class OperationFields extends Message {
	private long cppHandle;
	private NXType _nxtype;
	{
		_nxtype = NXType.PTR;
	}

	//instance creator using NXinstanceDatatype
	public OperationFields(NXDatatype datatype){
		super();
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle); 
	}
	
	//instance creator using NXType
	public OperationFields(NXType nxtype){
		// cppHandle stays 0 after this constructor, which is the case WrapJObjectToCpp checks for
		// before allocating.
		super();
		this._nxtype = nxtype;
	}

	// Create  a instance for your datatype
	public OperationFields(){
		super();
		this.cppHandle = init_OperationFields();
		super.setcppHandle(this.cppHandle); 
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}  

	@Override
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}

	private native long init_OperationFields();

	

	public void CopyFrom(OperationFields source){
		long sourcecppHandle = 0;
		if(source!=null)
			sourcecppHandle = source.getcppHandle();
		// A null source reaches native code as handle 0.
		native_CopyFrom(this.cppHandle, sourcecppHandle);
	}

	private native void native_CopyFrom(long offset, long sourcecppHandle);

	public void Clear(){
		native_Clear(this.cppHandle);

	}

	private native void native_Clear(long handle);


	@Override
	public void delete(){
		native_delete(this.cppHandle);

	}

	private native void native_delete(long handle);


	public void WrapJObjectToCpp() {
		// Allocates a native object when none is held, then sets the type flag.
		if(this.cppHandle == 0) setcppHandle(init_OperationFields());
		this._nxtype = NXType.PTR;
	}
	public void NXPopulateCPPToJObject(boolean enableDelete) {
		
		
		
		// delete needs the current handle, so it must precede the zeroing of cppHandle.
		if(enableDelete) this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
