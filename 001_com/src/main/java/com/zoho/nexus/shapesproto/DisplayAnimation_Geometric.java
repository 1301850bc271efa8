/*
 * Mirrors a native message that holds a preset shape geometry and a transition direction, reaching
 * it through a long handle. Each public getter, setter, presence check, copy, clear and delete
 * passes cppHandle to a matching private native method, and enums cross as ordinals.
 * WrapJObjectToCpp pushes the public Java fields into a fresh native message, and
 * NXPopulateCPPToJObject pulls native values back into them, so fields and native state agree only
 * right after one of those calls. The NXType constructor leaves the handle at 0 until
 * WrapJObjectToCpp or setcppHandle supplies one.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_TransitionDirection;
import com.zoho.nexus.commonproto.GeometryField_PresetShapeGeometry;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_Geometric extends Message  {

  /**
   * Handle that every native call in this class receives; setcppHandle and the handle-taking
   * constructors keep it equal to the superclass copy.
   */
  private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public GeometryField_PresetShapeGeometry geom;
	public AnimationField_TransitionDirection transDir;

	/**
	 * Takes the parent's handle instead of allocating, so both objects address the same native
	 * message.
	 */
	public DisplayAnimation_Geometric(NXDatatype parent ) {
  	super();
		this.cppHandle = parent.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public DisplayAnimation_Geometric(NXType type) {
  	super();
		this._nxtype = type;
	}
	
	public DisplayAnimation_Geometric() {
		super();
		this.cppHandle = init_DisplayAnimation_Geometric();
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
	
	private native long init_DisplayAnimation_Geometric();
	
	
	public GeometryField_PresetShapeGeometry getgeom() {
		// The native side returns an int that getEnumFromOrdinal maps back to a constant; a
		// returned 2 becomes getEnumFromOrdinal(2).
		return GeometryField_PresetShapeGeometry.getEnumFromOrdinal(native_getgeom(cppHandle));
	}
	
	private native int native_getgeom(long cppHandle);
	
	public AnimationField_TransitionDirection gettransDir() {
		return AnimationField_TransitionDirection.getEnumFromOrdinal(native_gettransDir(cppHandle));
	}
	
	private native int native_gettransDir(long cppHandle);
	
	
	public void setgeom(GeometryField_PresetShapeGeometry val) {
		// A null val throws NullPointerException at ordinal() before any native call is made.
		native_setgeom(cppHandle,val.ordinal());
	}
	
	private native void native_setgeom(long cppHandle,int val);
	
	public void settransDir(AnimationField_TransitionDirection val) {
		native_settransDir(cppHandle,val.ordinal());
	}
	
	private native void native_settransDir(long cppHandle,int val);
	
	
	public void CopyFrom(DisplayAnimation_Geometric msg) {
		long jniMsgPtr = 0;
		// A null msg is sent as handle 0 rather than rejected in Java; the outcome is left to
		// native_CopyFrom.
		if(msg != null)
			jniMsgPtr = msg.getcppHandle();
		native_CopyFrom(cppHandle, jniMsgPtr);
	}
	
	private native void native_CopyFrom(long cppHandle, long jniMsgPtr);
	
	public void Clear() {
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_geom() {
		return native_has_geom(cppHandle);
	}
	
	private native boolean native_has_geom(long cppHandle);
	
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
		this.cppHandle = init_DisplayAnimation_Geometric();
		// Null fields are skipped because their setters would throw on ordinal(); those native
		// fields stay as the new message has them.
		if(geom != null)
			setgeom(geom);
		if(transDir != null)
			settransDir(transDir);
	}
	
	// Copies the native values into the Java fields and detaches from the native message.
	public void NXPopulateCPPToJObject(boolean releaseCpp) {
		// Both values must be read while cppHandle is still live, before delete and before the
		// handle is zeroed below.
		geom = (GeometryField_PresetShapeGeometry) getgeom();
		transDir = (AnimationField_TransitionDirection) gettransDir();
		if(releaseCpp) {
			delete();
		}
		this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
    }
	
	
}
