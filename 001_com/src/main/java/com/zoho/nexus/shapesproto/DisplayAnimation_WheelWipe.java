/*
 * Wraps a native message that holds a rotation direction and a spoke count; every getter, setter,
 * has_ check, Clear, CopyFrom and delete forwards to a native call keyed by cppHandle. The public
 * fields rot and spokes are a plain-Java copy that is synced only on request. WrapJObjectToCpp
 * allocates a new native message and pushes the fields into it. NXPopulateCPPToJObject pulls the
 * native values into the fields and then zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_RotateDirection;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_WheelWipe extends Message{
	public AnimationField_RotateDirection rot;
	public int spokes;
	/**
	 * Address of the native message. The NXDatatype and no-argument constructors and setcppHandle
	 * keep it equal to the handle stored in Message. It becomes 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while native memory backs the object, VALUE once NXPopulateCPPToJObject has moved the
	 * data into the Java fields.
	 */
	private NXType _nxtype = NXType.PTR;

	public DisplayAnimation_WheelWipe(NXDatatype nxData){
		this.cppHandle = nxData.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Sets only the mode and allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or
	 * setcppHandle assigns one.
	 */
	public DisplayAnimation_WheelWipe(NXType nxtype){
		_nxtype  = nxtype;
	}
	/**
	 * Allocates a new native message and records its handle both here and in Message.
	 */
	public DisplayAnimation_WheelWipe(){
		this.cppHandle = init_DisplayAnimation_WheelWipe();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppPtr){
		super.setcppHandle(cppPtr);
		this.cppHandle = cppPtr;
	}

	private native long init_DisplayAnimation_WheelWipe();
	public AnimationField_RotateDirection getrot(){
		int type  = native_getrot(cppHandle);
		// Native code stores the enum as an int, which is mapped back through getEnumFromOrdinal,
		// so a stored 1 becomes the constant at ordinal 1.
		AnimationField_RotateDirection value = AnimationField_RotateDirection.getEnumFromOrdinal(type);
		return value;
	}
	private native int native_getrot(long cppHandle);

	public int getspokes(){
		return native_getspokes(cppHandle);
	}
	private native int native_getspokes(long cppHandle);

	public void setrot(AnimationField_RotateDirection rot){
		// The enum crosses to native code as its ordinal, and a null rot throws
		// NullPointerException here.
		native_setrot(cppHandle,rot.ordinal());
	}
	private native void native_setrot(long cppHandle,int rot);

	public void setspokes(int spokes){
		native_setspokes(cppHandle,spokes);
	}
	private native void native_setspokes(long cppHandle,int spokes);

	public void CopyFrom(com.zoho.nexus.shapesproto.DisplayAnimation_WheelWipe from){
		// A null source reaches native code as handle 0.
		long fromPtr  = 0;
		if(from != null){
			fromPtr = from.getcppHandle();
		}
		native_CopyFrom(cppHandle,fromPtr);
	}
	private native void native_CopyFrom(long cppHandle,long fromPtr);


	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_rot(){
		return	native_has_rot(cppHandle);
	}
	private native boolean native_has_rot(long cppHandle);

	public boolean has_spokes(){
		return	native_has_spokes(cppHandle);
	}
	private native boolean native_has_spokes(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Points cppHandle at a freshly allocated native message and then writes the Java fields into
	 * it. rot is skipped when null because setrot would dereference it. spokes is a primitive and
	 * is always written, including 0.
	 */
	public void WrapJObjectToCpp(){
		_nxtype  = NXType.PTR;
		cppHandle = init_DisplayAnimation_WheelWipe();
		if(rot != null){
			setrot(rot);
		}
		setspokes(spokes);
	}

	/**
	 * Both reads go through cppHandle, so they must run before the optional delete and before the
	 * handle is cleared.
	 */
	public void NXPopulateCPPToJObject(boolean release){
		rot = getrot();
		spokes = getspokes();
		if(release){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;

	}

}
