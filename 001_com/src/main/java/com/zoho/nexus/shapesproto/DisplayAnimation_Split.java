/*
 * Mirrors a native message with an axis and a transition direction, reaching it through the long
 * handle cppHandle. The public dir field holds an AnimationField_Axis, not a direction enum, and
 * both values cross to native code as int ordinals. Every accessor forwards the handle to a
 * private native method; WrapJObjectToCpp and NXPopulateCPPToJObject move whole values between the
 * public fields and native memory. Individual setters change only native data, never the public
 * fields.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_Axis;
import com.zoho.nexus.commonproto.AnimationField_TransitionDirection;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_Split extends Message  {

  /**
   * All native methods take this handle; 0 until a constructor, WrapJObjectToCpp or setcppHandle
   * assigns one.
   */
  private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public AnimationField_Axis dir;
	public AnimationField_TransitionDirection transDir;

	/**
	 * Reuses the parent's native message through its handle rather than allocating one.
	 */
	public DisplayAnimation_Split(NXDatatype parent ) {
  	super();
		this.cppHandle = parent.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public DisplayAnimation_Split(NXType type) {
  	super();
		this._nxtype = type;
	}
	
	public DisplayAnimation_Split() {
		super();
		this.cppHandle = init_DisplayAnimation_Split();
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
	
	private native long init_DisplayAnimation_Split();
	
	
	public AnimationField_Axis getdir() {
		// Ordinals returned for dir are mapped through AnimationField_Axis, so they follow that
		// enum's order.
		return AnimationField_Axis.getEnumFromOrdinal(native_getdir(cppHandle));
	}
	
	private native int native_getdir(long cppHandle);
	
	public AnimationField_TransitionDirection gettransDir() {
		return AnimationField_TransitionDirection.getEnumFromOrdinal(native_gettransDir(cppHandle));
	}
	
	private native int native_gettransDir(long cppHandle);
	
	
	public void setdir(AnimationField_Axis val) {
		// Throws NullPointerException on a null val because ordinal() is called before the native
		// setter.
		native_setdir(cppHandle,val.ordinal());
	}
	
	private native void native_setdir(long cppHandle,int val);
	
	public void settransDir(AnimationField_TransitionDirection val) {
		native_settransDir(cppHandle,val.ordinal());
	}
	
	private native void native_settransDir(long cppHandle,int val);
	
	
	public void CopyFrom(DisplayAnimation_Split msg) {
		long jniMsgPtr = 0;
		// A null msg results in source handle 0 being passed on unchanged.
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
	
	public boolean has_transdir() {
		return native_has_transdir(cppHandle);
	}
	
	private native boolean native_has_transdir(long cppHandle);
	
	@Override
	public void delete() { 
		native_delete(cppHandle); 
	}
	private native void native_delete(long ptr); 
	
	// Creates a new native message and copies the set Java fields into it.
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		// The fresh handle is stored in this class's field only; super.setcppHandle is not called
		// here.
		this.cppHandle = init_DisplayAnimation_Split();
		if(dir != null)
			setdir(dir);
		if(transDir != null)
			settransDir(transDir);
	}
	
	// Copies the native values into the Java fields and detaches from the native message.
	public void NXPopulateCPPToJObject(boolean releaseCpp) {
		// Captured before delete, which would otherwise leave the getters without a native message
		// to read.
		dir = (AnimationField_Axis) getdir();
		transDir = (AnimationField_TransitionDirection) gettransDir();
		if(releaseCpp) {
			delete();
		}
		this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
    }
	
	
}
