/*
 * Wraps a native fraction-format record held through a long handle and exposes its single enum
 * field, type, through JNI getters, setters and a presence check. An instance can adopt an
 * existing handle, allocate a new native object, or start with no handle and later call
 * WrapJObjectToCpp to allocate one and push the public type field into it. NXPopulateCPPToJObject
 * works in the other direction. It reads the native value into the public field, optionally frees
 * the native object, and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NumberFormat_FractionFormat extends Message {
	private long cppHandle;
	private NXType _nxtype;
	{
		_nxtype = NXType.PTR;
	}

	//instance creator using NXinstanceDatatype
	public NumberFormat_FractionFormat(NXDatatype datatype){
		super();
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle); 
	}
	
	//instance creator using NXType
	public NumberFormat_FractionFormat(NXType nxtype){
		// This constructor leaves cppHandle at 0, so no native object exists until
		// WrapJObjectToCpp allocates one.
		super();
		this._nxtype = nxtype;
	}

	// Create  a instance for your datatype
	public NumberFormat_FractionFormat(){
		super();
		this.cppHandle = init_NumberFormat_FractionFormat();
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

	private native long init_NumberFormat_FractionFormat();

	
	//public variables for NumberFormat_FractionFormat_FractionFormatType type
	public NumberFormat_FractionFormat_FractionFormatType type;

	public NumberFormat_FractionFormat_FractionFormatType gettype() {
		// Native code returns an enum code, and getEnumFromOrdinal matches it against each
		// constant's native value, returning null when no constant holds that code.
		int _pos = native_gettype(this.cppHandle);
		return NumberFormat_FractionFormat_FractionFormatType.getEnumFromOrdinal(_pos);
	}

	private native int native_gettype(long handle);

	public void settype(NumberFormat_FractionFormat_FractionFormatType enumVal) {
		native_settype(this.cppHandle, enumVal.ordinal());
	}

	private native void native_settype(long handle, int enumOrdinalVal);

	public void CopyFrom(NumberFormat_FractionFormat source){
		long sourcecppHandle = 0;
		// A null source is passed to native code as handle 0.
		if(source!=null)
			sourcecppHandle = source.getcppHandle();
		native_CopyFrom(this.cppHandle, sourcecppHandle);
	}

	private native void native_CopyFrom(long offset, long sourcecppHandle);

	public void Clear(){
		native_Clear(this.cppHandle);

	}

	private native void native_Clear(long handle);


	public boolean has_type(){
		boolean isExist = native_has_type(this.cppHandle);
		return isExist;
	}
	private native boolean native_has_type(long handle);


	@Override
	public void delete(){
		native_delete(this.cppHandle);

	}

	private native void native_delete(long handle);


	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		
		this.cppHandle = init_NumberFormat_FractionFormat();
		if(this.type != null) 
			this.settype(this.type); 
		
	}
	public void NXPopulateCPPToJObject(boolean enableDelete) {
		
		this.type = this.gettype();
		
		// delete uses cppHandle, so it must run before the handle is zeroed two lines below.
		if(enableDelete) this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
