/*
 * Mirrors a native spacing value made of a type, a percent and an absolute amount, using the same
 * PTR/VALUE handle scheme as Spacing. Native getters and setters act on the long handle, while the
 * three public fields carry the data once the object is a plain value. WrapJObjectToCpp pushes the
 * fields into a new native object, and NXPopulateCPPToJObject pulls them back and clears the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Spacing_SpacingValue extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public Spacing_SpacingValue_SpacingValueType type;
	/**
	 * Read only by WrapJObjectToCpp and written only by NXPopulateCPPToJObject.
	 */
	public float percent;
	public float absolute;


	public Spacing_SpacingValue(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public Spacing_SpacingValue(nexus.support.NXType nxtype) {
		this._nxtype = nxtype;
	}
	public Spacing_SpacingValue() {
		cppHandle = init_Spacing_SpacingValue();
		super.setcppHandle(this.cppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long hndle) {
		super.setcppHandle(hndle);
		cppHandle = hndle;
	}
	
	private native long init_Spacing_SpacingValue();
	public Spacing_SpacingValue_SpacingValueType gettype(){
		// The native int is a native enum value, not Java's ordinal(). getEnumFromOrdinal maps it
		// back to a constant and returns null when no constant holds that value.
		int ord = native_gettype(cppHandle);
		return (Spacing_SpacingValue_SpacingValueType)Spacing_SpacingValue_SpacingValueType.getEnumFromOrdinal(ord);
	}
	private native int native_gettype(long cppHandle);
	public float getpercent(){
		return native_getpercent(cppHandle);
	}
	private native float native_getpercent(long cppHandle);
	public float getabsolute(){
		return native_getabsolute(cppHandle);
	}
	private native float native_getabsolute(long cppHandle);
	
	/**
	 * A null argument throws NullPointerException at getOrdinal().
	 */
	public void settype(Spacing_SpacingValue_SpacingValueType enumvalue){
		int ordinal = enumvalue.getOrdinal();
		native_settype(cppHandle, ordinal);
	}
	private native void native_settype(long cppHandle, int ordinal);
	public void setpercent(float value){
		native_setpercent(cppHandle, value);
	}
	private native void native_setpercent(long cppHandle,float newcppHandle);
	public void setabsolute(float value){
		native_setabsolute(cppHandle, value);
	}
	private native void native_setabsolute(long cppHandle,float newcppHandle);
	
	
	
	public void CopyFrom(Spacing_SpacingValue obj) {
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
	public boolean has_type() {
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_percent() {
		return native_has_percent(cppHandle);
	}
	private native boolean native_has_percent(long cppHandle);
	public boolean has_absolute() {
		return native_has_absolute(cppHandle);
	}
	private native boolean native_has_absolute(long cppHandle);
	@Override
public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(final long cppHandle);

public void WrapJObjectToCpp() {
	this._nxtype = NXType.PTR;
	this.cppHandle = this.init_Spacing_SpacingValue();

	// type is written only when non-null. percent and absolute are always written, so fields the
	// caller never set send 0.0f.
	if(type != null) {
	this.settype(type);}
	this.setpercent(percent);
	this.setabsolute(absolute);
}

public void NXPopulateCPPToJObject(boolean deleteCpp) {
	// Unlike Spacing, all three values are read without has_ checks, so even absent native fields
	// overwrite the public ones.
	this.type = this.gettype();
	this.percent = this.getpercent();
	this.absolute = this.getabsolute();
	if(deleteCpp) {
		this.delete();
	}
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;
}
}
