/*
 * Mirrors a native date-time modifier record that is reached through a long handle. Its type,
 * constant, fixed Time and time variant are read, written and presence-checked by native calls
 * that all receive the same handle. The handle is stored both here and in Message.
 * WrapJObjectToCpp builds a new native record from the public fields. NXPopulateCPPToJObject
 * copies the native values back into those fields, can delete the native record, and then sets the
 * handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DateTimeModifierValue extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Wraps an existing native record: the handle is taken from nxdt and nothing is allocated.
	 */
	public DateTimeModifierValue(NXDatatype nxdt){
		this.cppHandle = nxdt.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	/**
	 * Allocates nothing and leaves cppHandle at 0; the caller fills the public fields and then
	 * calls WrapJObjectToCpp to create the native record.
	 */
	public DateTimeModifierValue(NXType nxtype) {
		_nxtype = nxtype;
	}public DateTimeModifierValue() {
		cppHandle = init_DateTimeModifierValue();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle(){
		return this.cppHandle;
	}
	/**
	 * Updates Message first and then the local copy, so both hold the same handle.
	 */
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	private native long init_DateTimeModifierValue();
	public DateTimeModifierValue_DateTimeModifierValueType gettype(){
		return DateTimeModifierValue_DateTimeModifierValueType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long cppHandle);

	public DateTimeModifierValue_DateTimeModifierValueConstant getconstant(){
		return DateTimeModifierValue_DateTimeModifierValueConstant.getEnumFromOrdinal(native_getconstant(cppHandle));
	}
	private native int native_getconstant(long cppHandle);

	/**
	 * The native side returns a zero handle when there is no nested Time, and this is reported as
	 * null; any other handle is wrapped in a new Time.
	 */
	public Time getfixed(){
		long nxcppHandleval = native_getfixed(cppHandle);
		if(nxcppHandleval==0) {
			return null;
		}
		NXDatatype fieldObjHandle = new NXDatatype(nxcppHandleval);

		return new Time(fieldObjHandle);

	}
	private native long native_getfixed(long cppHandle);

	public DateTimeModifierValue_TimeVariant gettimeVariant(){
		return DateTimeModifierValue_TimeVariant.getEnumFromOrdinal(native_gettimeVariant(cppHandle));
	}
	private native int native_gettimeVariant(long cppHandle);

	public void settype(DateTimeModifierValue_DateTimeModifierValueType type){
		native_settype(cppHandle,type.ordinal());
	}
	private native void native_settype(long cppHandle, int ordinal);

	public void setconstant(DateTimeModifierValue_DateTimeModifierValueConstant constant){
		native_setconstant(cppHandle,constant.ordinal());
	}
	private native void native_setconstant(long cppHandle, int ordinal);

	/**
	 * A null Time is sent to the native side as handle 0.
	 */
	public void setfixed(Time fixed){
		long fixedObjHandle=0;
		if(fixed!=null) {
			fixedObjHandle = fixed.getcppHandle();
		}
		native_setfixed(cppHandle,fixedObjHandle);
	}
	private native void native_setfixed(long cppHandle, long fixedObjHandle);

	public void settimeVariant(DateTimeModifierValue_TimeVariant timeVariant){
		native_settimeVariant(cppHandle,timeVariant.ordinal());
	}
	private native void native_settimeVariant(long cppHandle, int ordinal);

	/**
	 * A null source is passed to the native copy as handle 0.
	 */
	public void CopyFrom(DateTimeModifierValue  msg){
		long msgHandle=0;
		if(msg!=null) {
			msgHandle = msg.getcppHandle();
		}
		native_CopyFrom(cppHandle,msgHandle);
	}
	private native void native_CopyFrom(long cppHandle,long msgHandle);

	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_type(){
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);

	public boolean has_constant(){
		return native_has_constant(cppHandle);
	}
	private native boolean native_has_constant(long cppHandle);

	public boolean has_fixed(){
		return native_has_fixed(cppHandle);
	}
	private native boolean native_has_fixed(long cppHandle);

	public boolean has_timevariant(){
		return native_has_timevariant(cppHandle);
	}
	private native boolean native_has_timevariant(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public DateTimeModifierValue_DateTimeModifierValueType type;
	public DateTimeModifierValue_DateTimeModifierValueConstant constant;
	public Time fixed;
	public DateTimeModifierValue_TimeVariant timeVariant;

	/**
	 * Allocates a new native record and writes only the non-null fields, so null fields stay unset
	 * there. The nested Time is wrapped first because setfixed reads fixed.getcppHandle(), which
	 * would otherwise be 0.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_DateTimeModifierValue();
		if(type!=null) {
			settype(type);
		}
		if(constant!=null) {
			setconstant(constant);
		}
		if(fixed!=null) {
			fixed.WrapJObjectToCpp();
			setfixed(fixed);
		}
		if(timeVariant!=null) {
			settimeVariant(timeVariant);
		}
	}

	/**
	 * Reads fixed only when has_fixed is true, because getfixed returns null for a missing Time
	 * and the next call would throw. The nested Time is populated with false, so no separate
	 * delete is issued for it. Afterwards cppHandle is 0, and accessors pass 0 until
	 * WrapJObjectToCpp runs again.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative){
		type = gettype();
		constant = getconstant();
		if(has_fixed()){
			fixed = getfixed();
			fixed.NXPopulateCPPToJObject(false);
		}
		timeVariant = gettimeVariant();
		if(deleteNative){
			delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}


}
