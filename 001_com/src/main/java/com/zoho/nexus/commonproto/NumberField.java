/*
 * Wraps a native number-field record that pairs a double value with an optional nested number
 * format, reading and writing both through native calls on cppHandle. WrapJObjectToCpp pushes the
 * public fields into a newly allocated native record. NXPopulateCPPToJObject pulls them back into
 * the fields and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NumberField extends Message {

	public double value;
	public NumberFormat numberFormat;

	
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Native handle passed to every native call. It is 0 when the object is built with the NXType
	 * constructor and again after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	
	public NumberField(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Allocates nothing; set value and numberFormat, then call WrapJObjectToCpp to create the
	 * native record.
	 */
	public NumberField(NXType type) {
		this._nxtype = type;
	}
	
	public NumberField() {
		this.cppHandle = init_NumberField();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	
	@Override
	public void setcppHandle(long obj) {
		super.setcppHandle(obj);
		this.cppHandle = obj;
	}
	
	private native long init_NumberField();

	public double getvalue() {
		return native_getvalue(cppHandle);
	}
	private native double native_getvalue(long cppHandle);

	/**
	 * Returns null when native code reports handle 0; otherwise returns a wrapper that shares the
	 * nested native format.
	 */
	public com.zoho.nexus.commonproto.NumberFormat getnumberFormat() {
		long obj = native_getnumberFormat(cppHandle); 
		if(obj == 0)
			return null;
		
		NXDatatype nxobj = new NXDatatype(obj);
		return new com.zoho.nexus.commonproto.NumberFormat(nxobj);
	}
	private native long native_getnumberFormat(long cppHandle);

	public void setvalue(double obj) {
		native_setvalue(cppHandle, obj);
	}
	private native void native_setvalue(long cppHandle, double value);

	/**
	 * A null format is sent as handle 0.
	 */
	public void setnumberFormat(com.zoho.nexus.commonproto.NumberFormat obj) {
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_setnumberFormat(cppHandle, nxObj);
	}
	private native void native_setnumberFormat(long cppHandle, long numberFormat);

	public void CopyFrom(com.zoho.nexus.commonproto.NumberField obj){
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_CopyFrom(cppHandle,nxObj);
	}
	private native void native_CopyFrom(long cppHandle,long obj);

	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);


	
	public boolean has_value(){
		return native_has_value(cppHandle);
	}
	private native boolean native_has_value(long cppHandle);
	public boolean has_numberformat(){
		return native_has_numberformat(cppHandle);
	}
	private native boolean native_has_numberformat(long cppHandle);


	@Override
	public void delete() {
	    native_delete(cppHandle);
 	}
 	
    private native void native_delete(long cppHandle);
    
    /**
     * Creates a new native record each time it is called. The nested format is wrapped before it
     * is set, because the setter reads its handle.
     */
    public void WrapJObjectToCpp() {
    	_nxtype = NXType.PTR;
    	cppHandle = init_NumberField();
    	// value is a primitive with no null state, so it is always written, 0.0 included; only the
    	// nested format is skipped when null.
    	this.setvalue( this.value);
    	
    	if ( numberFormat != null ) {
    		numberFormat.WrapJObjectToCpp();
    		this.setnumberFormat( this.numberFormat);
    	}
    	
    	
    }
	
	/**
	 * value is copied unconditionally. numberFormat is read only when has_numberformat reports it
	 * present, so an absent format leaves the field's earlier content in place.
	 */
	public void NXPopulateCPPToJObject(boolean isChildObj){
		value = getvalue();
		if(has_numberformat()){
			numberFormat = getnumberFormat();
			numberFormat.NXPopulateCPPToJObject(false);
		}

		// Passing true frees this native record. Nested reads pass false so children do not free
		// theirs.
		if(isChildObj)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
