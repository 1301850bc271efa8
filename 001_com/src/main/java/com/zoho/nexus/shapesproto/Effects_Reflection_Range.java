package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * This message describes the range for effects which are related to alpha,pos,etc.
 */
public class Effects_Reflection_Range extends Message {

	/**
	 * Native range handle. It is 0 after NXPopulateCPPToJObject, and for the NXType constructor it
	 * stays 0 until WrapJObjectToCpp.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Initializes an instance of Effects_Reflection_Range and get its cppHandle in which cppHandle is of type datatype. 
	 */
	public Effects_Reflection_Range(NXDatatype datatype) {
		super();
		// Adopts an existing handle; nothing is allocated.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Effects_Reflection_Range(NXType type) {
		_nxtype = type;
	}

	/**
	 * Initializes an instance of Effects_Reflection_Range and wraps this instance to the corresponding
	 * cpp instance.
	 */
	public Effects_Reflection_Range() {
		super();
		cppHandle = init_Effects_Reflection_Range();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		// Keeps the base class copy and this field in step, since getcppHandle reads only this
		// field.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_Effects_Reflection_Range();

	/**
	 * This is the start value of the range.
	 */
	public float st;

	public float getst() {
		return native_getst(cppHandle);
	}
	private native float native_getst(long handle);

	/**
	 * This is the end value of the range.
	 */
	public float end;

	public float getend() {
		return native_getend(cppHandle);
	}
	private native float native_getend(long handle);

	/**
	 * This is the start value of the range.
	 * 						@param value  Reference object to float.
	 */
	public void setst(float value) {
		 native_setst(cppHandle, value);
	}
	private native void native_setst(long handle, float value);

	/**
	 * This is the end value of the range.
	 * 						@param value  Reference object to float.
	 */
	public void setend(float value) {
		 native_setend(cppHandle, value);
	}
	private native void native_setend(long handle, float value);

	/**
	 * This is a method to copy the values of another instance.
	 */
	public void CopyFrom(Effects_Reflection_Range from) {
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
	 * This is a method to check whether the field "st" is set or not.
	 */
	public boolean has_st() {
		return native_has_st(cppHandle);
	}
	private native boolean native_has_st(long handle);

	/**
	 * This is a method to check whether the field "end" is set or not.
	 */
	public boolean has_end() {
		return native_has_end(cppHandle);
	}
	private native boolean native_has_end(long handle);

	/**
	 * This is a method to delete the underlying cpp object.
	 */
	@Override
	public void delete() {
		 native_delete(cppHandle);
	}
	private native void native_delete(long handle);
	/**
	 * Allocates a new native range and always writes st and end, since floats have no unset state.
	 * An instance whose fields were never filled sends 0.0 for both.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Effects_Reflection_Range();
		
		setst(st);
		setend(end);
	}
	/**
	 * Reads st and end unconditionally, then detaches. It deletes only when freememoryflag is
	 * true, before zeroing cppHandle.
	 */
	public void NXPopulateCPPToJObject(boolean freememoryflag) {
		
		st = getst();
		end = getend();
		if (freememoryflag) delete();
		_nxtype = NXType.VALUE;
		cppHandle=0;
	}

}
