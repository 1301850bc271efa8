/*
 * Maps a native array of StyleAnimationCategory enum values onto a Java object that holds only a
 * handle, so size, element access, insertion, search, erasure, copying and freeing all run in
 * native code. The enum constants cross JNI as ordinal ints and are rebuilt with
 * getEnumFromOrdinal. The constructors either allocate, adopt or leave the handle at 0. splice and
 * nxCPPObjectToJavaArray(true) read native data into Java arrays and then release it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory{

	public int length;
	/**
	 * Handle passed as the first argument to every native method. It is 0 until allocated or
	 * adopted, and again after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Reuses the handle of an existing native object. This is how splice's returned array is
	 * wrapped for conversion.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory(	NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
	}

	/**
	 * Records only the type, so cppHandle remains 0 with no native array behind it.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory()
	{
		cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory();
	}

	/**
	 * A null argument gives the native initializer handle 0. Otherwise a temporary wrapper is
	 * filled with pushAsValue and its handle is passed in.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory(	StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory[] datatypeArray)
	{
		long cppObj = 0;
		if (datatypeArray != null) {
			protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory nxobj = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory();
			nxobj.nxJavaArrayToCPPObject(datatypeArray);
			cppObj = nxobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory(	cppObj);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory();
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory(	long array);

	/**
	 * Each call reaches the native side, and no method here updates the public length field.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory at(int index) {
		int ret_val = native_at(cppHandle,index);
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory.getEnumFromOrdinal(ret_val);
	}

	private native int native_at(long cppHandle,int index);

	/**
	 * Turns the native ordinal back into an enum constant. For example, an int of 0 gives the
	 * constant whose ordinal is 0.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory get(int index) {
		int ret_val = native_get(cppHandle,index);
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory.getEnumFromOrdinal(ret_val);
	}

	private native int native_get(long cppHandle,int index);

	public void push(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory item) {
		native_push(cppHandle,index, item.ordinal());
	}

	private native void native_push(long cppHandle,int index, int item);

	public void push(  StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory item) {
		native_push(cppHandle, item.ordinal());
	}

	private native void native_push(long cppHandle, int item);

	/**
	 * Sends item.ordinal(), so a null item throws NullPointerException in Java.
	 */
	public void pushAsValue(  StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory item) {
		native_pushAsValue(cppHandle, item.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int item);

	public void pushAsValue(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory item) {
		native_pushAsValue(cppHandle,index, item.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index, int item);

	public int indexOf(StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory item) {
		return native_indexOf(cppHandle,item.ordinal());
	}

	private native int native_indexOf(long cppHandle,int item);

	public void erase(int start,int end) {
		native_erase(cppHandle, start, end);
	}

	private native void native_erase(long cppHandle, int start, int end);

	/**
	 * With a null obj, handle 0 goes to the native copy.
	 */
	public void CopyFrom(   protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory obj) {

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

	public void replace(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory item) {
		native_replace(cppHandle, index, item.ordinal());
	}

	private native void native_replace(long cppHandle, int index, int item);

	/**
	 * A native result of 0 returns null. Otherwise the new native array is wrapped, copied into a
	 * Java array and freed.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory[] splice(int start,int end) {

		long cpparray = native_splice(cppHandle,start,end);
		if (cpparray == 0) {
			return null;
		}
		NXDatatype nxarray = new NXDatatype(cpparray);
		protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory dtOjbs = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory(	nxarray);
		return dtOjbs.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle,  int start, int end);

	/**
	 * Frees the native array without zeroing cppHandle, so further calls on this wrapper would use
	 * a released address.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Allocates the Java array from getlength and copies each element with get. For a length of 4,
	 * the indices read are 0 through 3.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory[] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{
				StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory[] nxarray = new StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory[getlength()];
				for (int i = 0; i < getlength(); i++) {
					nxarray[i] = get(i);
				}
				// The handle is set to 0 only after delete, so later use of this wrapper no longer
				// points at freed memory.
				if (freeCPPObject) {
					this.delete();
					this.setcppHandle(0);
				}

		return nxarray;
	}

	/**
	 * Appends elements in their array order via pushAsValue. An empty array appends nothing.
	 */
	public void nxJavaArrayToCPPObject(StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory[] nxarray)
	{
			for (int i = 0; i < nxarray.length; i++) {
				pushAsValue(nxarray[i]);
			}
	}
}
