/*
 * Wraps a native currency record made of three enum parts: the country whose currency is used, and
 * how the currency is shown before and after a value. Each part crosses to native code as an int.
 * WrapJObjectToCpp writes the non-null public fields into a new native record.
 * NXPopulateCPPToJObject reads all three back and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NumberFormat_Currency extends Message {

	public NumberFormat_Currency_CurrencyOfCountry currencyOfCountry;
	public NumberFormat_Currency_CurrencyRepresentation beforeValue;
	public NumberFormat_Currency_CurrencyRepresentation afterValue;

	
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Native handle for every call below. It is 0 when built with the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	
	public NumberFormat_Currency(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Allocates nothing; set the enum fields and call WrapJObjectToCpp to create the native
	 * record.
	 */
	public NumberFormat_Currency(NXType type) {
		this._nxtype = type;
	}
	
	public NumberFormat_Currency() {
		this.cppHandle = init_NumberFormat_Currency();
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
	
	private native long init_NumberFormat_Currency();

	/**
	 * Maps the native int through getEnumFromOrdinal and returns null if no constant carries that
	 * value.
	 */
	public com.zoho.nexus.commonproto.NumberFormat_Currency_CurrencyOfCountry getcurrencyOfCountry() {
		return NumberFormat_Currency_CurrencyOfCountry.getEnumFromOrdinal(native_getcurrencyOfCountry(cppHandle));
	}
	private native int native_getcurrencyOfCountry(long cppHandle);

	/**
	 * beforeValue and afterValue share one enum type but are stored in separate native fields,
	 * each read by its own native call.
	 */
	public com.zoho.nexus.commonproto.NumberFormat_Currency_CurrencyRepresentation getbeforeValue() {
		return NumberFormat_Currency_CurrencyRepresentation.getEnumFromOrdinal(native_getbeforeValue(cppHandle));
	}
	private native int native_getbeforeValue(long cppHandle);

	public com.zoho.nexus.commonproto.NumberFormat_Currency_CurrencyRepresentation getafterValue() {
		return NumberFormat_Currency_CurrencyRepresentation.getEnumFromOrdinal(native_getafterValue(cppHandle));
	}
	private native int native_getafterValue(long cppHandle);

	/**
	 * A null argument throws NullPointerException, because ordinal() is called on it. The int sent
	 * is the constant's declaration position.
	 */
	public void setcurrencyOfCountry(com.zoho.nexus.commonproto.NumberFormat_Currency_CurrencyOfCountry obj) {
		native_setcurrencyOfCountry(cppHandle, obj.ordinal());
	}
	private native void native_setcurrencyOfCountry(long cppHandle, int currencyOfCountry);

	/**
	 * Same rule as setcurrencyOfCountry: a null argument throws, and the declaration position is
	 * sent.
	 */
	public void setbeforeValue(com.zoho.nexus.commonproto.NumberFormat_Currency_CurrencyRepresentation obj) {
		native_setbeforeValue(cppHandle, obj.ordinal());
	}
	private native void native_setbeforeValue(long cppHandle, int beforeValue);

	public void setafterValue(com.zoho.nexus.commonproto.NumberFormat_Currency_CurrencyRepresentation obj) {
		native_setafterValue(cppHandle, obj.ordinal());
	}
	private native void native_setafterValue(long cppHandle, int afterValue);

	/**
	 * A null source is sent as handle 0; native code performs the copy.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.NumberFormat_Currency obj){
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


	
	public boolean has_currencyofcountry(){
		return native_has_currencyofcountry(cppHandle);
	}
	private native boolean native_has_currencyofcountry(long cppHandle);
	public boolean has_beforevalue(){
		return native_has_beforevalue(cppHandle);
	}
	private native boolean native_has_beforevalue(long cppHandle);
	public boolean has_aftervalue(){
		return native_has_aftervalue(cppHandle);
	}
	private native boolean native_has_aftervalue(long cppHandle);


	/**
	 * Frees through the current handle and leaves cppHandle as it was.
	 */
	@Override
	public void delete() {
	    native_delete(cppHandle);
 	}
 	
    private native void native_delete(long cppHandle);
    
    /**
     * Creates a fresh native record and writes each enum field that is not null. There are no
     * nested messages here, so nothing has to be wrapped first.
     */
    public void WrapJObjectToCpp() {
    	_nxtype = NXType.PTR;
    	cppHandle = init_NumberFormat_Currency();
    	if ( currencyOfCountry!= null ) {
    		this.setcurrencyOfCountry( this.currencyOfCountry);
    	}
    	
    	if ( beforeValue!= null ) {
    		this.setbeforeValue( this.beforeValue);
    	}
    	
    	if ( afterValue!= null ) {
    		this.setafterValue( this.afterValue);
    	}
    	
    	
    }
	
	/**
	 * All three parts are read without has_ checks, so a native value that no constant carries
	 * becomes null. There are no children to recurse into.
	 */
	public void NXPopulateCPPToJObject(boolean isChildObj){
		currencyOfCountry = getcurrencyOfCountry();
		beforeValue = getbeforeValue();
		afterValue = getafterValue();

		// Only true frees the native record. The handle is cleared and _nxtype set to VALUE either
		// way.
		if(isChildObj)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
