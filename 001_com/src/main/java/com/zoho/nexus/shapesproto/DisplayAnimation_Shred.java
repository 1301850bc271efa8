/*
 * Mirrors a native message holding a transition direction and an object type, both as enum
 * ordinals, behind the long handle cppHandle. Each public method is a thin wrapper that forwards
 * cppHandle and an ordinal or result to a private native method. WrapJObjectToCpp builds a new
 * native message from the non-null public fields, and NXPopulateCPPToJObject copies native values
 * into those fields before optionally deleting the native message and zeroing the handle. The
 * NXType constructor leaves the handle at 0 until one of those steps or setcppHandle assigns it.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_ObjectType;
import com.zoho.nexus.commonproto.AnimationField_TransitionDirection;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_Shred extends Message  {

  /**
   * Native message handle passed to every native call; setcppHandle keeps it equal to the
   * superclass handle.
   */
  private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public AnimationField_TransitionDirection transDir;
	public AnimationField_ObjectType type;

	/**
	 * Adopts the parent's native handle, so no new native message is created.
	 */
	public DisplayAnimation_Shred(NXDatatype parent ) {
  	super();
		this.cppHandle = parent.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Here type is the NXType parameter, which shadows the AnimationField_ObjectType field of the
	 * same name.
	 */
	public DisplayAnimation_Shred(NXType type) {
  	super();
		this._nxtype = type;
	}
	
	public DisplayAnimation_Shred() {
		super();
		this.cppHandle = init_DisplayAnimation_Shred();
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
	
	private native long init_DisplayAnimation_Shred();
	
	
	public AnimationField_TransitionDirection gettransDir() {
		return AnimationField_TransitionDirection.getEnumFromOrdinal(native_gettransDir(cppHandle));
	}
	
	private native int native_gettransDir(long cppHandle);
	
	public AnimationField_ObjectType gettype() {
		// The int from native code is turned back into an AnimationField_ObjectType through
		// getEnumFromOrdinal.
		return AnimationField_ObjectType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	
	private native int native_gettype(long cppHandle);
	
	
	public void settransDir(AnimationField_TransitionDirection val) {
		native_settransDir(cppHandle,val.ordinal());
	}
	
	private native void native_settransDir(long cppHandle,int val);
	
	public void settype(AnimationField_ObjectType val) {
		// ordinal() on a null val throws NullPointerException, so the setter needs a non-null
		// argument.
		native_settype(cppHandle,val.ordinal());
	}
	
	private native void native_settype(long cppHandle,int val);
	
	
	public void CopyFrom(DisplayAnimation_Shred msg) {
		long jniMsgPtr = 0;
		// With no source message the call still goes ahead, passing 0 as the source handle.
		if(msg != null)
			jniMsgPtr = msg.getcppHandle();
		native_CopyFrom(cppHandle, jniMsgPtr);
	}
	
	private native void native_CopyFrom(long cppHandle, long jniMsgPtr);
	
	public void Clear() {
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_transdir() {
		return native_has_transdir(cppHandle);
	}
	
	private native boolean native_has_transdir(long cppHandle);
	
	public boolean has_type() {
		return native_has_type(cppHandle);
	}
	
	private native boolean native_has_type(long cppHandle);
	
	@Override
	public void delete() { 
		native_delete(cppHandle); 
	}
	private native void native_delete(long ptr); 
	
	// Creates a new native message and copies the set Java fields into it.
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_DisplayAnimation_Shred();
		// Null fields are not written, since their setters would dereference them through
		// ordinal().
		if(transDir != null)
			settransDir(transDir);
		if(type != null)
			settype(type);
	}
	
	// Copies the native values into the Java fields and detaches from the native message.
	public void NXPopulateCPPToJObject(boolean releaseCpp) {
		// Both reads use cppHandle, so they must come before delete and before the handle is
		// cleared.
		transDir = (AnimationField_TransitionDirection) gettransDir();
		type = (AnimationField_ObjectType) gettype();
		if(releaseCpp) {
			delete();
		}
		this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
    }
	
	
}
