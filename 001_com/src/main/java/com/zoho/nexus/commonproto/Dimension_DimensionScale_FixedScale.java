/*
 * Mirrors a native fixed-scale record whose only field is its overflow type, using the same handle
 * pattern as the other wrappers. WrapJObjectToCpp allocates a new record and sets the overflow if
 * one is given. NXPopulateCPPToJObject reads the overflow back, can delete the record, and sets
 * the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Dimension_DimensionScale_FixedScale extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Dimension_DimensionScale_FixedScale(NXDatatype nxdt){
		this.cppHandle = nxdt.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	public Dimension_DimensionScale_FixedScale(NXType nxtype) {
		_nxtype = nxtype;
	}public Dimension_DimensionScale_FixedScale() {
		cppHandle = init_Dimension_DimensionScale_FixedScale();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	private native long init_Dimension_DimensionScale_FixedScale();
	public Dimension_DimensionScale_FixedScale_FixedOverflowType getoverflow(){
		return Dimension_DimensionScale_FixedScale_FixedOverflowType.getEnumFromOrdinal(native_getoverflow(cppHandle));
	}
	private native int native_getoverflow(long cppHandle);

	/**
	 * overflow must be non-null; its native value from getOrdinal is what gets sent.
	 */
	public void setoverflow(Dimension_DimensionScale_FixedScale_FixedOverflowType overflow){
		native_setoverflow(cppHandle,overflow.getOrdinal());
	}
	private native void native_setoverflow(long cppHandle, int ordinal);

	public void CopyFrom(Dimension_DimensionScale_FixedScale  msg){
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

	public boolean has_overflow(){
		return native_has_overflow(cppHandle);
	}
	private native boolean native_has_overflow(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public Dimension_DimensionScale_FixedScale_FixedOverflowType overflow;

	/**
	 * A null overflow leaves the native field unset in the new record.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_Dimension_DimensionScale_FixedScale();
		if(overflow!=null) {
			setoverflow(overflow);
		}
	}

	/**
	 * Reads overflow without checking has_overflow, so the native side's current value is used,
	 * and the result is null if that value matches no constant. When deleteNative is true the
	 * record is deleted before the handle is zeroed.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative){
		overflow = getoverflow();
		if(deleteNative){
			delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}


}
