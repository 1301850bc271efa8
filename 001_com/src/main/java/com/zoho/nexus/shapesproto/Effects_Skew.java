package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * This message describes the skew property of an effect.
 */
public class Effects_Skew extends Message {

	/**
	 * Native skew handle. It is 0 after NXPopulateCPPToJObject and, for the NXType constructor,
	 * until WrapJObjectToCpp.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Initializes an instance of Effects_Skew and get its cppHandle in which cppHandle is of type datatype. 
	 */
	public Effects_Skew(NXDatatype datatype) {
		super();
		// Wraps an existing handle without allocating.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Effects_Skew(NXType type) {
		// cppHandle stays 0, so fill xAngle and yAngle and call WrapJObjectToCpp before any native
		// accessor.
		_nxtype = type;
	}

	/**
	 * Initializes an instance of Effects_Skew and wraps this instance to the corresponding
	 * cpp instance.
	 */
	public Effects_Skew() {
		super();
		cppHandle = init_Effects_Skew();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		// Both copies must change together, because getcppHandle reads only this field.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_Effects_Skew();

	/**
	 * This is the skew angle along the x-axis.
	 */
	public float xAngle;

	public float getxAngle() {
		return native_getxAngle(cppHandle);
	}
	private native float native_getxAngle(long handle);

	/**
	 * This is the skew angle along the y-axis.
	 */
	public float yAngle;

	public float getyAngle() {
		return native_getyAngle(cppHandle);
	}
	private native float native_getyAngle(long handle);

	/**
	 * This is the skew angle along the x-axis.
	 * 						@param value  Reference object to float.
	 */
	public void setxAngle(float value) {
		 native_setxAngle(cppHandle, value);
	}
	private native void native_setxAngle(long handle, float value);

	/**
	 * This is the skew angle along the y-axis.
	 * 						@param value  Reference object to float.
	 */
	public void setyAngle(float value) {
		 native_setyAngle(cppHandle, value);
	}
	private native void native_setyAngle(long handle, float value);

	/**
	 * This is a method to copy the values of another instance.
	 */
	public void CopyFrom(Effects_Skew from) {
		long cpp_from;
		// A null source is sent as handle 0.
		if (from != null) cpp_from = from.getcppHandle(); else {cpp_from=0;}
		 native_CopyFrom(cppHandle, cpp_from);
	}
	private native void native_CopyFrom(long handle, long from);

	/**
	 * This is a method to clear/reset all the properties as null.
	 */
	public void Clear() {
		 native_Clear(cppHandle);
	}
	private native void native_Clear(long handle);


	/**
	 * This is a method to check whether the field "xAngle" is set or not.
	 */
	public boolean has_xangle() {
		return native_has_xangle(cppHandle);
	}
	private native boolean native_has_xangle(long handle);

	/**
	 * This is a method to check whether the field "yAngle" is set or not.
	 */
	public boolean has_yangle() {
		return native_has_yangle(cppHandle);
	}
	private native boolean native_has_yangle(long handle);

	/**
	 * This is a method to delete the underlying cpp object.
	 */
	@Override
	public void delete() {
		 native_delete(cppHandle);
	}
	private native void native_delete(long handle);
	/**
	 * Allocates a new native skew and always writes both angles; unfilled fields send 0.0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Effects_Skew();
		
		setxAngle(xAngle);
		setyAngle(yAngle);
	}
	/**
	 * Always reads both angles, then detaches and sets VALUE.
	 */
	public void NXPopulateCPPToJObject(boolean freememoryflag) {
		
		xAngle = getxAngle();
		yAngle = getyAngle();
		// delete has to precede zeroing, because it passes cppHandle to native code.
		if (freememoryflag) delete();
		_nxtype = NXType.VALUE;
		cppHandle=0;
	}

}
