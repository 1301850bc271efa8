/*
 * Mirrors a native message that stores a match type and a match basis, both as enum ordinals,
 * behind the long handle cppHandle. Public accessors turn enums into ordinals and back, and every
 * operation, including copy, clear and presence checks, is a single native call on that handle.
 * WrapJObjectToCpp and NXPopulateCPPToJObject move whole values between the public Java fields and
 * native memory in either direction. The Java fields are not kept in sync by the individual
 * setters; only those two methods copy between the two copies.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_AnimationMatchBasis;
import com.zoho.nexus.commonproto.AnimationField_AnimationMatchType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_Morph extends Message  {

  /**
   * Native handle used by all accessors; a value of 0 means no native message has been attached
   * yet.
   */
  private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public AnimationField_AnimationMatchType matchType;
	public AnimationField_AnimationMatchBasis matchBasis;

	/**
	 * The new object wraps the parent's native message instead of creating its own.
	 */
	public DisplayAnimation_Morph(NXDatatype parent ) {
  	super();
		this.cppHandle = parent.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public DisplayAnimation_Morph(NXType type) {
  	super();
		this._nxtype = type;
	}
	
	/**
	 * Allocates a fresh native message and registers its handle with the superclass as well.
	 */
	public DisplayAnimation_Morph() {
		super();
		this.cppHandle = init_DisplayAnimation_Morph();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle() {
		return this.cppHandle;  
	}
  
	@Override
	public void setcppHandle(long r) {
		super.setcppHandle(r);
		this.cppHandle = r;
	}
	
	private native long init_DisplayAnimation_Morph();
	
	
	public AnimationField_AnimationMatchType getmatchType() {
		// getEnumFromOrdinal converts the stored int back to a constant; for example a stored 1 is
		// looked up as getEnumFromOrdinal(1).
		return AnimationField_AnimationMatchType.getEnumFromOrdinal(native_getmatchType(cppHandle));
	}
	
	private native int native_getmatchType(long cppHandle);
	
	public AnimationField_AnimationMatchBasis getmatchBasis() {
		return AnimationField_AnimationMatchBasis.getEnumFromOrdinal(native_getmatchBasis(cppHandle));
	}
	
	private native int native_getmatchBasis(long cppHandle);
	
	
	public void setmatchType(AnimationField_AnimationMatchType val) {
		// Writes only to native memory; the public matchType field is left unchanged.
		native_setmatchType(cppHandle,val.ordinal());
	}
	
	private native void native_setmatchType(long cppHandle,int val);
	
	public void setmatchBasis(AnimationField_AnimationMatchBasis val) {
		native_setmatchBasis(cppHandle,val.ordinal());
	}
	
	private native void native_setmatchBasis(long cppHandle,int val);
	
	
	public void CopyFrom(DisplayAnimation_Morph msg) {
		long jniMsgPtr = 0;
		// A null source is passed as handle 0; what native_CopyFrom does with it is decided
		// natively.
		if(msg != null)
			jniMsgPtr = msg.getcppHandle();
		native_CopyFrom(cppHandle, jniMsgPtr);
	}
	
	private native void native_CopyFrom(long cppHandle, long jniMsgPtr);
	
	public void Clear() {
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_matchtype() {
		return native_has_matchtype(cppHandle);
	}
	
	private native boolean native_has_matchtype(long cppHandle);
	
	public boolean has_matchbasis() {
		return native_has_matchbasis(cppHandle);
	}
	
	private native boolean native_has_matchbasis(long cppHandle);
	
	@Override
	public void delete() { 
		native_delete(cppHandle); 
	}
	private native void native_delete(long ptr); 
	
	// Creates a new native message and copies the set Java fields into it.
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_DisplayAnimation_Morph();
		// Each enum field is written only when non-null, since its setter calls ordinal() on it.
		if(matchType != null)
			setmatchType(matchType);
		if(matchBasis != null)
			setmatchBasis(matchBasis);
	}
	
	// Copies the native values into the Java fields and detaches from the native message.
	public void NXPopulateCPPToJObject(boolean releaseCpp) {
		// The getters need the current handle, so these reads come before delete and before
		// cppHandle is set to 0.
		matchType = (AnimationField_AnimationMatchType) getmatchType();
		matchBasis = (AnimationField_AnimationMatchBasis) getmatchBasis();
		if(releaseCpp) {
			delete();
		}
		// After this the object is value-only, and later native accessors would receive handle 0.
		this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
    }
	
	
}
