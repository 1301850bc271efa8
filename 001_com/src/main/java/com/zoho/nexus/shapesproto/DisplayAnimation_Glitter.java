/*
 * Mirrors a native message holding a direction and a preset-geometry pattern, reaching it through
 * the long handle cppHandle. Getters, setters, presence checks, CopyFrom, Clear and delete each
 * forward the handle to a private native method, with both enums crossing as int ordinals. Data
 * moves in bulk only through WrapJObjectToCpp, which builds a new native message from the public
 * fields, and NXPopulateCPPToJObject, which copies native values out and drops the handle. An
 * object made with the NXType constructor has handle 0 until one of those steps or setcppHandle
 * gives it one.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_Direction;
import com.zoho.nexus.commonproto.GeometryField_PresetShapeGeometry;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_Glitter extends Message  {

  /**
   * Passed to every native method; updated together with the superclass handle in setcppHandle.
   */
  private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public AnimationField_Direction dir;
	public GeometryField_PresetShapeGeometry pattern;

	/**
	 * No native allocation here: the wrapper reuses the parent's handle, so writes through it
	 * change the parent's native data.
	 */
	public DisplayAnimation_Glitter(NXDatatype parent ) {
  	super();
		this.cppHandle = parent.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Only records the type; cppHandle keeps its default 0.
	 */
	public DisplayAnimation_Glitter(NXType type) {
  	super();
		this._nxtype = type;
	}
	
	public DisplayAnimation_Glitter() {
		super();
		this.cppHandle = init_DisplayAnimation_Glitter();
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
	
	private native long init_DisplayAnimation_Glitter();
	
	
	public AnimationField_Direction getdir() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getdir(cppHandle));
	}
	
	private native int native_getdir(long cppHandle);
	
	public GeometryField_PresetShapeGeometry getpattern() {
		return GeometryField_PresetShapeGeometry.getEnumFromOrdinal(native_getpattern(cppHandle));
	}
	
	private native int native_getpattern(long cppHandle);
	
	
	public void setdir(AnimationField_Direction val) {
		// val.ordinal() throws NullPointerException for a null val, so nothing reaches the native
		// side in that case.
		native_setdir(cppHandle,val.ordinal());
	}
	
	private native void native_setdir(long cppHandle,int val);
	
	public void setpattern(GeometryField_PresetShapeGeometry val) {
		native_setpattern(cppHandle,val.ordinal());
	}
	
	private native void native_setpattern(long cppHandle,int val);
	
	
	public void CopyFrom(DisplayAnimation_Glitter msg) {
		long jniMsgPtr = 0;
		// With a null msg the source handle stays 0 and is still passed on; Java does not stop the
		// call.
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
	
	public boolean has_pattern() {
		return native_has_pattern(cppHandle);
	}
	
	private native boolean native_has_pattern(long cppHandle);
	
	@Override
	public void delete() { 
		native_delete(cppHandle); 
	}
	private native void native_delete(long ptr); 
	
	// Creates a new native message and copies the set Java fields into it.
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		// The handle is assigned to this class's field directly, without calling
		// super.setcppHandle as the constructors do.
		this.cppHandle = init_DisplayAnimation_Glitter();
		if(dir != null)
			setdir(dir);
		if(pattern != null)
			setpattern(pattern);
	}
	
	// Copies the native values into the Java fields and detaches from the native message.
	public void NXPopulateCPPToJObject(boolean releaseCpp) {
		// Read before delete, since delete and the zeroing below leave no usable handle for the
		// getters.
		dir = (AnimationField_Direction) getdir();
		pattern = (GeometryField_PresetShapeGeometry) getpattern();
		if(releaseCpp) {
			delete();
		}
		this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
    }
	
	
}
