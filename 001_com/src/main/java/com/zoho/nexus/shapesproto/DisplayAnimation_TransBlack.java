/*
 * Mirrors a native message with a single thruBlack flag, reaching it through the long handle
 * cppHandle. The accessors pass the boolean straight to and from native code without conversion.
 * WrapJObjectToCpp writes the public field into a new native message, and NXPopulateCPPToJObject
 * reads it back, optionally deletes the native message, and sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_TransBlack extends Message  {

  /**
   * Handle shared with the superclass through setcppHandle and passed to each native method.
   */
  private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public boolean thruBlack;

	/**
	 * Points this wrapper at the parent's native message instead of creating one.
	 */
	public DisplayAnimation_TransBlack(NXDatatype parent ) {
  	super();
		this.cppHandle = parent.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public DisplayAnimation_TransBlack(NXType type) {
  	super();
		this._nxtype = type;
	}
	
	public DisplayAnimation_TransBlack() {
		super();
		this.cppHandle = init_DisplayAnimation_TransBlack();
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
	
	private native long init_DisplayAnimation_TransBlack();
	
	
	public boolean getthruBlack() {
		return native_getthruBlack(cppHandle);
	}
	
	private native boolean native_getthruBlack(long cppHandle);
	
	
	public void setthruBlack(boolean val) {
		native_setthruBlack(cppHandle,val);
	}
	
	private native void native_setthruBlack(long cppHandle,boolean val);
	
	
	public void CopyFrom(DisplayAnimation_TransBlack msg) {
		long jniMsgPtr = 0;
		// A null msg is forwarded as source handle 0, with no check in Java.
		if(msg != null)
			jniMsgPtr = msg.getcppHandle();
		native_CopyFrom(cppHandle, jniMsgPtr);
	}
	
	private native void native_CopyFrom(long cppHandle, long jniMsgPtr);
	
	public void Clear() {
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_thrublack() {
		return native_has_thrublack(cppHandle);
	}
	
	private native boolean native_has_thrublack(long cppHandle);
	
	@Override
	public void delete() { 
		native_delete(cppHandle); 
	}
	private native void native_delete(long ptr); 
	
	// Creates a new native message and copies the Java field into it.
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_DisplayAnimation_TransBlack();
		// The primitive flag is always written, so a default false is sent as well.
		setthruBlack(thruBlack);
	}
	
	// Copies the native value into the Java field and detaches from the native message.
	public void NXPopulateCPPToJObject(boolean releaseCpp) {
		// Read while the handle is still live; delete and the zeroing that follow would leave
		// nothing to read.
		thruBlack = (boolean) getthruBlack();
		if(releaseCpp) {
			delete();
		}
		// From here the flag lives only in the Java field, and the handle is 0.
		this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
    }
	
	
}
