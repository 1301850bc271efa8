/*
 * Mirrors a native data-label separator, a type tag and a text string, through a long handle to a
 * C++ object. WrapJObjectToCpp allocates a native object and pushes the non-null public fields
 * into it. NXPopulateCPPToJObject reads both fields back, optionally deletes the native object and
 * zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataLabelDetails_Separator extends Message {
	private long cppHandle;//hides from outside
	private NXType _nxtype = NXType.PTR;
	public DataLabelDetails_Separator_SeparatorType type;
	public String t;
	
	//wraps an existing native object
	public DataLabelDetails_Separator(NXDatatype nxDatatype) {
		this.cppHandle  = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public DataLabelDetails_Separator(NXType nxType) {
		this._nxtype = nxType;
	}
	
	public DataLabelDetails_Separator() {
		this.cppHandle = init_DataLabelDetails_Separator();
		super.setcppHandle(cppHandle);
	}
	
    public long getcppHandle(){
    	return cppHandle;
    }
	
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_DataLabelDetails_Separator();
	
	public DataLabelDetails_Separator_SeparatorType gettype(){
		int nx_enum_val = native_gettype(cppHandle);
		return DataLabelDetails_Separator_SeparatorType.getEnumFromOrdinal(nx_enum_val);
	}
	
	private native int native_gettype(long cppHandle);
	
	public String gett(){
		return native_gett(cppHandle);
	}
	
	private native String native_gett(long cppHandle);
			
	public void settype(DataLabelDetails_Separator_SeparatorType __value){
		// Sends ordinal(), the constant's declaration position. A null argument throws
		// NullPointerException.
		native_settype(cppHandle, __value.ordinal());
	}
	
	private native void native_settype(long cppHandle, int __enum_value);

	public void sett(String __value){
		// The String goes straight to the native call with no null check here. WrapJObjectToCpp
		// only calls this with non-null text.
		native_sett(cppHandle, __value);
	}
	
	private native void native_sett(long cppHandle, String __value);

	public void CopyFrom(DataLabelDetails_Separator __value) {
		native_CopyFrom(cppHandle, __value == null ? 0: __value.getcppHandle());
	}
	
	private native void native_CopyFrom(long cppHandle, long __ptrvalue);

	public void Clear() {
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_type(){
	    return native_has_type(cppHandle);
	}
	 private native boolean native_has_type(long cppHandle);
	public boolean has_t(){
	    return native_has_t(cppHandle);
	}
	 private native boolean native_has_t(long cppHandle);

	public void delete(){ 
 		native_delete(cppHandle); 
 	}
 	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
    	this._nxtype = NXType.PTR;
    	// A fresh native object is made on each call and assigned directly to the field rather
    	// than through setcppHandle.
    	this.cppHandle = init_DataLabelDetails_Separator();
    	if(this.type != null) {
    		settype(this.type);
    	}
    	// Both fields are optional: null ones are left unset on the new native object.
    	if(this.t != null) {
    		sett(this.t);
    	}
    }

    public void NXPopulateCPPToJObject(boolean deleteEnabled) {
    	// Both fields are read unconditionally; has_type and has_t are not consulted here.
    	this.type = gettype();
    	this.t = gett();
    	// Deletion needs the live handle, so it comes before zeroing. With false the native object
    	// remains while this wrapper lets go of it.
    	if(deleteEnabled) delete();
    	this._nxtype = NXType.VALUE;
    	this.cppHandle = 0;
    }
    
}
