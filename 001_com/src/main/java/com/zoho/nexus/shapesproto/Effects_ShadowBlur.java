package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * This message describes the shadow blur effect of a shape.
 */
public class Effects_ShadowBlur extends Message {

	/**
	 * Native blur handle. It is 0 after NXPopulateCPPToJObject, and for the NXType constructor it
	 * stays 0 until WrapJObjectToCpp.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Initializes an instance of Effects_ShadowBlur and get its cppHandle in which cppHandle is of type datatype. 
	 */
	public Effects_ShadowBlur(NXDatatype datatype) {
		super();
		// Adopts an existing handle; nothing is allocated.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Effects_ShadowBlur(NXType type) {
		// Leaves cppHandle at 0 until WrapJObjectToCpp.
		_nxtype = type;
	}

	/**
	 * Initializes an instance of Effects_ShadowBlur and wraps this instance to the corresponding
	 * cpp instance.
	 */
	public Effects_ShadowBlur() {
		super();
		cppHandle = init_Effects_ShadowBlur();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		// Keeps both copies equal, since getcppHandle reads only this field.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_Effects_ShadowBlur();

	/**
	 * This property specifies the blur radius of the shadow.
	 */
	public float radius;

	public float getradius() {
		return native_getradius(cppHandle);
	}
	private native float native_getradius(long handle);

	/**
	 * This property specifies the blur radius of the shadow.
	 * 						@param value  Reference object to float.
	 */
	public void setradius(float value) {
		 native_setradius(cppHandle, value);
	}
	private native void native_setradius(long handle, float value);

	/**
	 * This is a method to copy the values of another instance.
	 */
	public void CopyFrom(Effects_ShadowBlur from) {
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
	 * This is a method to check whether the field "radius" is set or not.
	 */
	public boolean has_radius() {
		return native_has_radius(cppHandle);
	}
	private native boolean native_has_radius(long handle);

	/**
	 * This is a method to delete the underlying cpp object.
	 */
	@Override
	public void delete() {
		 native_delete(cppHandle);
	}
	private native void native_delete(long handle);
	/**
	 * radius is always written because a float has no unset state, so an unfilled instance sends
	 * 0.0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Effects_ShadowBlur();
		
		setradius(radius);
	}
	public void NXPopulateCPPToJObject(boolean freememoryflag) {
		
		radius = getradius();
		// Deletes only when asked, and before cppHandle is zeroed, since delete uses it.
		if (freememoryflag) delete();
		_nxtype = NXType.VALUE;
		cppHandle=0;
	}

}
