/*
 * Mirrors a native message holding a direction enum and a thruBlack flag, reaching it through the
 * long handle cppHandle. The direction crosses as an int ordinal, while the flag passes straight
 * through as a boolean. WrapJObjectToCpp copies the public fields into a newly created native
 * message; NXPopulateCPPToJObject copies native values back into them, optionally deletes the
 * native message, and clears the handle. Between those calls the public fields and the native
 * values can differ.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_Direction;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_Reveal extends Message  {

  /**
   * Handle of the native message; every native method here takes it as its first argument.
   */
  private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public AnimationField_Direction dir;
	public boolean thruBlack;

	/**
	 * Shares the parent's handle, so this object and the parent refer to the same native message.
	 */
	public DisplayAnimation_Reveal(NXDatatype parent ) {
  	super();
		this.cppHandle = parent.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public DisplayAnimation_Reveal(NXType type) {
  	super();
		this._nxtype = type;
	}
	
	public DisplayAnimation_Reveal() {
		super();
		this.cppHandle = init_DisplayAnimation_Reveal();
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
	
	private native long init_DisplayAnimation_Reveal();
	
	
	public AnimationField_Direction getdir() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getdir(cppHandle));
	}
	
	private native int native_getdir(long cppHandle);
	
	public boolean getthruBlack() {
		return native_getthruBlack(cppHandle);
	}
	
	private native boolean native_getthruBlack(long cppHandle);
	
	
	public void setdir(AnimationField_Direction val) {
		native_setdir(cppHandle,val.ordinal());
	}
	
	private native void native_setdir(long cppHandle,int val);
	
	public void setthruBlack(boolean val) {
		// The flag needs no conversion, unlike dir, which is sent as its ordinal.
		native_setthruBlack(cppHandle,val);
	}
	
	private native void native_setthruBlack(long cppHandle,boolean val);
	
	
	public void CopyFrom(DisplayAnimation_Reveal msg) {
		long jniMsgPtr = 0;
		// A null msg leaves jniMsgPtr at 0, which is still handed to the native copy.
		if(msg != null)
			jniMsgPtr = msg.getcppHandle();
		native_CopyFrom(cppHandle, jniMsgPtr);
	}
	
	private native void native_CopyFrom(long cppHandle, long jniMsgPtr);
	
	public void Clear() {
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_dir() {
		return native_has_dir(cppHandle);
	}
	
	private native boolean native_has_dir(long cppHandle);
	
	public boolean has_thrublack() {
		return native_has_thrublack(cppHandle);
	}
	
	private native boolean native_has_thrublack(long cppHandle);
	
	@Override
	public void delete() { 
		native_delete(cppHandle); 
	}
	private native void native_delete(long ptr); 
	
	// Creates a new native message and copies the set Java fields into it.
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_DisplayAnimation_Reveal();
		// dir is skipped when null because setdir would throw on ordinal().
		if(dir != null)
			setdir(dir);
		// thruBlack is a primitive, so it is always written, including a default false; it has no
		// null case to skip.
		setthruBlack(thruBlack);
	}
	
	// Copies the native values into the Java fields and detaches from the native message.
	public void NXPopulateCPPToJObject(boolean releaseCpp) {
		// Values are copied out first because delete and the later zeroing leave the getters no
		// live handle.
		dir = (AnimationField_Direction) getdir();
		thruBlack = (boolean) getthruBlack();
		if(releaseCpp) {
			delete();
		}
		this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
    }
	
	
}
