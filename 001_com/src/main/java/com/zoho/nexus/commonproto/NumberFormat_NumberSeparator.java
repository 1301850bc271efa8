/*
 * Wraps a native number-separator record through a long handle and exposes two enum fields,
 * thousand and decimal, each with a JNI getter, setter and presence check. Enum values cross the
 * boundary as native codes from getOrdinal and are decoded by getEnumFromOrdinal. WrapJObjectToCpp
 * allocates a native object and copies each non-null public field into it. NXPopulateCPPToJObject
 * reads both native values back into the public fields, optionally deletes the native object, and
 * drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NumberFormat_NumberSeparator extends Message {
	private long cppHandle;
	private NXType _nxtype;
	{
		_nxtype = NXType.PTR;
	}

	//instance creator using NXinstanceDatatype
	public NumberFormat_NumberSeparator(NXDatatype datatype){
		super();
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle); 
	}
	
	//instance creator using NXType
	public NumberFormat_NumberSeparator(NXType nxtype){
		// cppHandle stays 0 here. Calls that pass the handle to native code need WrapJObjectToCpp
		// or setcppHandle to run first.
		super();
		this._nxtype = nxtype;
	}

	// Create  a instance for your datatype
	public NumberFormat_NumberSeparator(){
		super();
		this.cppHandle = init_NumberFormat_NumberSeparator();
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

	private native long init_NumberFormat_NumberSeparator();

	
	//public variables for NumberFormat_NumberSeparator_NumberSeparatorType thousand
	public NumberFormat_NumberSeparator_NumberSeparatorType thousand;

	public NumberFormat_NumberSeparator_NumberSeparatorType getthousand() {
		int _pos = native_getthousand(this.cppHandle);
		// If the native code matches no constant, the result is null, for example when native code
		// returns a value none of the static-initializer lookups produced.
		return NumberFormat_NumberSeparator_NumberSeparatorType.getEnumFromOrdinal(_pos);
	}

	private native int native_getthousand(long handle);

	
	//public variables for NumberFormat_NumberSeparator_NumberSeparatorType decimal
	public NumberFormat_NumberSeparator_NumberSeparatorType decimal;

	public NumberFormat_NumberSeparator_NumberSeparatorType getdecimal() {
		int _pos = native_getdecimal(this.cppHandle);
		return NumberFormat_NumberSeparator_NumberSeparatorType.getEnumFromOrdinal(_pos);
	}

	private native int native_getdecimal(long handle);

	public void setthousand(NumberFormat_NumberSeparator_NumberSeparatorType enumVal) {
		// This sends the code from getOrdinal, which is the same numbering getthousand decodes, so
		// a set followed by a get yields the same constant. A null enumVal throws
		// NullPointerException.
		native_setthousand(this.cppHandle, enumVal.getOrdinal());
	}

	private native void native_setthousand(long handle, int enumOrdinalVal);

	public void setdecimal(NumberFormat_NumberSeparator_NumberSeparatorType enumVal) {
		native_setdecimal(this.cppHandle, enumVal.getOrdinal());
	}

	private native void native_setdecimal(long handle, int enumOrdinalVal);

	public void CopyFrom(NumberFormat_NumberSeparator source){
		long sourcecppHandle = 0;
		if(source!=null)
			sourcecppHandle = source.getcppHandle();
		// A null source is sent to native code as handle 0.
		native_CopyFrom(this.cppHandle, sourcecppHandle);
	}

	private native void native_CopyFrom(long offset, long sourcecppHandle);

	public void Clear(){
		native_Clear(this.cppHandle);

	}

	private native void native_Clear(long handle);


	public boolean has_thousand(){
		boolean isExist = native_has_thousand(this.cppHandle);
		return isExist;
	}
	private native boolean native_has_thousand(long handle);


	public boolean has_decimal(){
		boolean isExist = native_has_decimal(this.cppHandle);
		return isExist;
	}
	private native boolean native_has_decimal(long handle);


	@Override
	public void delete(){
		native_delete(this.cppHandle);

	}

	private native void native_delete(long handle);


	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		
		this.cppHandle = init_NumberFormat_NumberSeparator();
		// Fields left null are never set on the new native object, so has_thousand or has_decimal
		// can then report them as absent.
		if(this.thousand != null) 
			this.setthousand(this.thousand); 
		
		if(this.decimal != null) 
			this.setdecimal(this.decimal); 
		
	}
	public void NXPopulateCPPToJObject(boolean enableDelete) {
		
		this.thousand = this.getthousand();
		
		this.decimal = this.getdecimal();
		
		// The native object is freed while cppHandle still points at it. The handle is cleared
		// only afterwards.
		if(enableDelete) this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
