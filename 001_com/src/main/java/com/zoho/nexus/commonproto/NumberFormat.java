/*
 * Wraps a native number-format record: format type, thousand-separator kind, a separator message,
 * a thousand-grouping flag, decimal places, currency and fraction format. Enum parts cross the
 * native boundary as ints, message parts as handles with 0 for none, and primitives directly.
 * WrapJObjectToCpp builds a native record from the public fields, wrapping each nested message
 * first. NXPopulateCPPToJObject reverses this and then zeroes cppHandle, so the object holds plain
 * values only.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NumberFormat extends Message {

	public NumberFormat_NumberFormatType type;
	public NumberFormat_ThousandSeparatorType thousandSeperatorType;
	public NumberFormat_NumberSeparator numberSeparator;
	public boolean separateByThousand;
	public int decimalPlaces;
	public NumberFormat_Currency currency;
	public NumberFormat_FractionFormat fractionFormat;

	
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Handle of the native record used by every native call. It is 0 for NXType-built objects
	 * before WrapJObjectToCpp runs and after population.
	 */
	private long cppHandle;
	
	/**
	 * Adopts an existing native record's handle; the nested getters of other classes use this to
	 * return a shared wrapper.
	 */
	public NumberFormat(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Allocates nothing; the public fields are meant to be filled and then pushed with
	 * WrapJObjectToCpp.
	 */
	public NumberFormat(NXType type) {
		this._nxtype = type;
	}
	
	public NumberFormat() {
		this.cppHandle = init_NumberFormat();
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
	
	private native long init_NumberFormat();

	/**
	 * Matches the native int against each constant's native value; when nothing matches the result
	 * is null.
	 */
	public com.zoho.nexus.commonproto.NumberFormat_NumberFormatType gettype() {
		return NumberFormat_NumberFormatType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long cppHandle);

	public com.zoho.nexus.commonproto.NumberFormat_ThousandSeparatorType getthousandSeperatorType() {
		return NumberFormat_ThousandSeparatorType.getEnumFromOrdinal(native_getthousandSeperatorType(cppHandle));
	}
	private native int native_getthousandSeperatorType(long cppHandle);

	/**
	 * Native handle 0 means no separator and gives null. Otherwise the wrapper points at the
	 * native child rather than holding copied field values.
	 */
	public com.zoho.nexus.commonproto.NumberFormat_NumberSeparator getnumberSeparator() {
		long obj = native_getnumberSeparator(cppHandle); 
		if(obj == 0)
			return null;
		
		NXDatatype nxobj = new NXDatatype(obj);
		return new com.zoho.nexus.commonproto.NumberFormat_NumberSeparator(nxobj);
	}
	private native long native_getnumberSeparator(long cppHandle);

	/**
	 * Read straight from native code with no presence check; has_separatebythousand is a separate
	 * query.
	 */
	public boolean getseparateByThousand() {
		return native_getseparateByThousand(cppHandle);
	}
	private native boolean native_getseparateByThousand(long cppHandle);

	public int getdecimalPlaces() {
		return native_getdecimalPlaces(cppHandle);
	}
	private native int native_getdecimalPlaces(long cppHandle);

	public com.zoho.nexus.commonproto.NumberFormat_Currency getcurrency() {
		long obj = native_getcurrency(cppHandle); 
		if(obj == 0)
			return null;
		
		NXDatatype nxobj = new NXDatatype(obj);
		return new com.zoho.nexus.commonproto.NumberFormat_Currency(nxobj);
	}
	private native long native_getcurrency(long cppHandle);

	public com.zoho.nexus.commonproto.NumberFormat_FractionFormat getfractionFormat() {
		long obj = native_getfractionFormat(cppHandle); 
		if(obj == 0)
			return null;
		
		NXDatatype nxobj = new NXDatatype(obj);
		return new com.zoho.nexus.commonproto.NumberFormat_FractionFormat(nxobj);
	}
	private native long native_getfractionFormat(long cppHandle);

	/**
	 * A null argument throws NullPointerException, because ordinal() is called on it. The int sent
	 * is the constant's declaration position.
	 */
	public void settype(com.zoho.nexus.commonproto.NumberFormat_NumberFormatType obj) {
		native_settype(cppHandle, obj.ordinal());
	}
	private native void native_settype(long cppHandle, int type);

	/**
	 * Same as settype: a null argument throws, and the declaration position from ordinal() is
	 * sent.
	 */
	public void setthousandSeperatorType(com.zoho.nexus.commonproto.NumberFormat_ThousandSeparatorType obj) {
		native_setthousandSeperatorType(cppHandle, obj.ordinal());
	}
	private native void native_setthousandSeperatorType(long cppHandle, int thousandSeperatorType);

	/**
	 * A null separator is sent as handle 0, like the other message setters here.
	 */
	public void setnumberSeparator(com.zoho.nexus.commonproto.NumberFormat_NumberSeparator obj) {
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_setnumberSeparator(cppHandle, nxObj);
	}
	private native void native_setnumberSeparator(long cppHandle, long numberSeparator);

	public void setseparateByThousand(boolean obj) {
		native_setseparateByThousand(cppHandle, obj);
	}
	private native void native_setseparateByThousand(long cppHandle, boolean separateByThousand);

	/**
	 * Any int is passed through unchanged, negatives included; no range check is made on the Java
	 * side.
	 */
	public void setdecimalPlaces(int obj) {
		native_setdecimalPlaces(cppHandle, obj);
	}
	private native void native_setdecimalPlaces(long cppHandle, int decimalPlaces);

	public void setcurrency(com.zoho.nexus.commonproto.NumberFormat_Currency obj) {
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_setcurrency(cppHandle, nxObj);
	}
	private native void native_setcurrency(long cppHandle, long currency);

	public void setfractionFormat(com.zoho.nexus.commonproto.NumberFormat_FractionFormat obj) {
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_setfractionFormat(cppHandle, nxObj);
	}
	private native void native_setfractionFormat(long cppHandle, long fractionFormat);

	/**
	 * Sends the source's handle, or 0 for a null source; the copy itself happens in native code.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.NumberFormat obj){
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


	
	public boolean has_type(){
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_thousandseperatortype(){
		return native_has_thousandseperatortype(cppHandle);
	}
	private native boolean native_has_thousandseperatortype(long cppHandle);
	public boolean has_numberseparator(){
		return native_has_numberseparator(cppHandle);
	}
	private native boolean native_has_numberseparator(long cppHandle);
	public boolean has_separatebythousand(){
		return native_has_separatebythousand(cppHandle);
	}
	private native boolean native_has_separatebythousand(long cppHandle);
	public boolean has_decimalplaces(){
		return native_has_decimalplaces(cppHandle);
	}
	private native boolean native_has_decimalplaces(long cppHandle);
	public boolean has_currency(){
		return native_has_currency(cppHandle);
	}
	private native boolean native_has_currency(long cppHandle);
	public boolean has_fractionformat(){
		return native_has_fractionformat(cppHandle);
	}
	private native boolean native_has_fractionformat(long cppHandle);


	/**
	 * Frees through the current handle without zeroing cppHandle.
	 */
	@Override
	public void delete() {
	    native_delete(cppHandle);
 	}
 	
    private native void native_delete(long cppHandle);
    
    /**
     * Allocates a fresh native record. Null enum and message fields are skipped. Each nested
     * message is wrapped before its setter runs, because the setter reads the child's handle; an
     * unwrapped NXType-built child would pass 0.
     */
    public void WrapJObjectToCpp() {
    	_nxtype = NXType.PTR;
    	cppHandle = init_NumberFormat();
    	if ( type!= null ) {
    		this.settype( this.type);
    	}
    	
    	if ( thousandSeperatorType!= null ) {
    		this.setthousandSeperatorType( this.thousandSeperatorType);
    	}
    	
    	if ( numberSeparator != null ) {
    		numberSeparator.WrapJObjectToCpp();
    		this.setnumberSeparator( this.numberSeparator);
    	}
    	
    	// Primitives have no null state, so both are written even when they are false or 0.
    	this.setseparateByThousand( this.separateByThousand);
    	this.setdecimalPlaces( this.decimalPlaces);
    	if ( currency != null ) {
    		currency.WrapJObjectToCpp();
    		this.setcurrency( this.currency);
    	}
    	
    	if ( fractionFormat != null ) {
    		fractionFormat.WrapJObjectToCpp();
    		this.setfractionFormat( this.fractionFormat);
    	}
    	
    	
    }
	
	/**
	 * Enum and primitive parts are read unconditionally; a native enum value that no constant
	 * carries becomes null. Message parts are read only when the matching has_ check reports them
	 * present, and an absent one keeps its earlier field value. Children are populated with false
	 * so they do not free their own handles.
	 */
	public void NXPopulateCPPToJObject(boolean isChildObj){
		type = gettype();
		thousandSeperatorType = getthousandSeperatorType();
		if(has_numberseparator()){
			numberSeparator = getnumberSeparator();
			numberSeparator.NXPopulateCPPToJObject(false);
		}
		separateByThousand = getseparateByThousand();
		decimalPlaces = getdecimalPlaces();
		if(has_currency()){
			currency = getcurrency();
			currency.NXPopulateCPPToJObject(false);
		}
		if(has_fractionformat()){
			fractionFormat = getfractionFormat();
			fractionFormat.NXPopulateCPPToJObject(false);
		}

		// Only a true argument frees this native record. In both cases the handle is then cleared
		// and _nxtype becomes VALUE.
		if(isChildObj)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
