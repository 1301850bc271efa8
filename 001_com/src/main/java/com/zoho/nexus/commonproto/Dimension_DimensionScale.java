/*
 * Mirrors a native dimension-scale record that holds a scale type and an optional fixed-scale
 * sub-record. The handle is stored here and in Message, and native getters and setters use it.
 * WrapJObjectToCpp builds a new native record from the public fields, and NXPopulateCPPToJObject
 * copies the values back and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Dimension_DimensionScale extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Dimension_DimensionScale(NXDatatype nxdt){
		this.cppHandle = nxdt.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	public Dimension_DimensionScale(NXType nxtype) {
		_nxtype = nxtype;
	}public Dimension_DimensionScale() {
		cppHandle = init_Dimension_DimensionScale();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	private native long init_Dimension_DimensionScale();
	public Dimension_DimensionScale_DimensionScaleType gettype(){
		return Dimension_DimensionScale_DimensionScaleType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long cppHandle);

	/**
	 * A zero handle from the native side means there is no fixed sub-record and gives null.
	 */
	public Dimension_DimensionScale_FixedScale getfixed(){
		long nxcppHandleval = native_getfixed(cppHandle);
		if(nxcppHandleval==0) {
			return null;
		}
		NXDatatype fieldObjHandle = new NXDatatype(nxcppHandleval);

		return new Dimension_DimensionScale_FixedScale(fieldObjHandle);

	}
	private native long native_getfixed(long cppHandle);

	/**
	 * type must be non-null; the value sent is its native value from getOrdinal, not the Java
	 * ordinal().
	 */
	public void settype(Dimension_DimensionScale_DimensionScaleType type){
		native_settype(cppHandle,type.getOrdinal());
	}
	private native void native_settype(long cppHandle, int ordinal);

	public void setfixed(Dimension_DimensionScale_FixedScale fixed){
		long fixedObjHandle=0;
		if(fixed!=null) {
			fixedObjHandle = fixed.getcppHandle();
		}
		native_setfixed(cppHandle,fixedObjHandle);
	}
	private native void native_setfixed(long cppHandle, long fixedObjHandle);

	public void CopyFrom(Dimension_DimensionScale  msg){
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

	public boolean has_fixed(){
		return native_has_fixed(cppHandle);
	}
	private native boolean native_has_fixed(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public Dimension_DimensionScale_DimensionScaleType type;
	public Dimension_DimensionScale_FixedScale fixed;

	/**
	 * A null type or fixed leaves that native field unset. fixed is wrapped before setfixed so
	 * that its new handle, not 0, is stored.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_Dimension_DimensionScale();
		if(type!=null) {
			settype(type);
		}
		if(fixed!=null) {
			fixed.WrapJObjectToCpp();
			setfixed(fixed);
		}
	}

	/**
	 * type is always read, and can come back null when no constant matches. fixed is read only
	 * when has_fixed is true, to avoid calling a method on null. The nested object is populated
	 * with false, so no separate delete is issued for it.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative){
		type = gettype();
		if(has_fixed()){
			fixed = getfixed();
			fixed.NXPopulateCPPToJObject(false);
		}
		if(deleteNative){
			delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}


}
