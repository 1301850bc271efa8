/*
 * Gives Java code a handle-based view of a native array of Gradual enum values, with each
 * operation forwarded through JNI using the stored handle. Items travel as their ordinal ints and
 * come back through getEnumFromOrdinal. Whole arrays move in through nxJavaArrayToCPPObject and
 * out through nxCPPObjectToJavaArray, which can also release the native storage.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual{

	public int length;
	/**
	 * Native array address shared by every method. Only the no-arg and array constructors allocate
	 * one, and 0 means nothing is held.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Takes over an object the native side already created, with no new allocation.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual(	NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0, so native calls have no array to act on until a handle is set.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual()
	{
		cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual();
	}

	/**
	 * Builds the elements in a temporary native array first, then has the native initializer
	 * create this wrapper's array from that handle. When the array is null, it passes 0.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual(	StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual[] datatypeArray)
	{
		long cppObj = 0;
		if (datatypeArray != null) {
			protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual nxobj = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual();
			nxobj.nxJavaArrayToCPPObject(datatypeArray);
			cppObj = nxobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual(	cppObj);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual();
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual(	long array);

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Converts the returned ordinal to the enum in the same way as get.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual at(int index) {
		int ret_val = native_at(cppHandle,index);
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual.getEnumFromOrdinal(ret_val);
	}

	private native int native_at(long cppHandle,int index);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual get(int index) {
		int ret_val = native_get(cppHandle,index);
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual.getEnumFromOrdinal(ret_val);
	}

	private native int native_get(long cppHandle,int index);

	/**
	 * item.ordinal() is evaluated before the native call, so a null item fails in Java with
	 * NullPointerException.
	 */
	public void push(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual item) {
		native_push(cppHandle,index, item.ordinal());
	}

	private native void native_push(long cppHandle,int index, int item);

	public void push(  StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual item) {
		native_push(cppHandle, item.ordinal());
	}

	private native void native_push(long cppHandle, int item);

	public void pushAsValue(  StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual item) {
		native_pushAsValue(cppHandle, item.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int item);

	public void pushAsValue(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual item) {
		native_pushAsValue(cppHandle,index, item.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index, int item);

	/**
	 * Searches by ordinal, so the native side compares ints, not Java enum objects.
	 */
	public int indexOf(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual item) {
		return native_indexOf(cppHandle,item.ordinal());
	}

	private native int native_indexOf(long cppHandle,int item);

	public void erase(int start,int end) {
		native_erase(cppHandle, start, end);
	}

	private native void native_erase(long cppHandle, int start, int end);

	/**
	 * Passes 0 as the source handle when obj is null.
	 */
	public void CopyFrom(   protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual obj) {

		long cppObj = 0;
		if (obj != null) {
			cppObj = obj.getcppHandle();
		}
		native_CopyFrom(cppHandle, cppObj);
	}

	private native void native_CopyFrom(long cppHandle,long cppObj);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear( long cppHandle);

	public void replace(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual item) {
		native_replace(cppHandle, index, item.ordinal());
	}

	private native void native_replace(long cppHandle, int index, int item);

	/**
	 * The range is handed to native splice, which returns a handle to a new native array or 0; 0
	 * yields null. Conversion is asked to free that new array.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual[] splice(int start,int end) {

		long cpparray = native_splice(cppHandle,start,end);
		if (cpparray == 0) {
			return null;
		}
		NXDatatype nxarray = new NXDatatype(cpparray);
		protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual dtOjbs = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual(	nxarray);
		return dtOjbs.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle,  int start, int end);

	/**
	 * Does not clear cppHandle afterwards, so the wrapper must not be used again unless a new
	 * handle is set.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * getlength is called once for the size and again on every loop pass. With a length of 2, the
	 * result is {get(0), get(1)}.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual[] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{
				StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual[] nxarray = new StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual[getlength()];
				for (int i = 0; i < getlength(); i++) {
					nxarray[i] = get(i);
				}
				// Resets the handle to 0 after freeing, so the wrapper no longer refers to
				// released memory.
				if (freeCPPObject) {
					this.delete();
					this.setcppHandle(0);
				}

		return nxarray;
	}

	/**
	 * Each element is appended at the end in order through pushAsValue. Null input or a null
	 * element throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual[] nxarray)
	{
			for (int i = 0; i < nxarray.length; i++) {
				pushAsValue(nxarray[i]);
			}
	}
}
