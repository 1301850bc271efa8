/*
 * Wraps a natively held array of CyclicCategory enum values behind a long handle, so every read,
 * write and size query is a JNI call on that handle. Enum values cross the boundary as ints:
 * ordinal() going in, getEnumFromOrdinal coming back out. The two converters move whole arrays
 * between Java and the native side. When asked, splice and nxCPPObjectToJavaArray free the native
 * copy they read from.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory{

	public int length;
	/**
	 * Address of the native array. It is 0 when no native object is held, as after the NXType
	 * constructor or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts the handle of an existing native object instead of allocating one; splice uses this
	 * to wrap the array the native side returns.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory(	NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
	}

	/**
	 * Sets only the type tag, so cppHandle stays 0 and no native array exists until setcppHandle
	 * supplies one.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory()
	{
		cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory();
	}

	/**
	 * Fills a temporary wrapper element by element, then passes its handle to the one-argument
	 * native initializer. A null array passes 0 instead.
	 */
	public protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory(	StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory[] datatypeArray)
	{
		long cppObj = 0;
		if (datatypeArray != null) {
			protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory nxobj = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory();
			nxobj.nxJavaArrayToCPPObject(datatypeArray);
			cppObj = nxobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory(	cppObj);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory();
	private native long init_protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory(	long array);

	/**
	 * Queries the native side on each call; the public length field is not kept in step by any
	 * method here.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * The native int is an ordinal. For example, 1 maps back through getEnumFromOrdinal to the
	 * constant whose ordinal is 1.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory at(int index) {
		int ret_val = native_at(cppHandle,index);
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory.getEnumFromOrdinal(ret_val);
	}

	private native int native_at(long cppHandle,int index);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory get(int index) {
		int ret_val = native_get(cppHandle,index);
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory.getEnumFromOrdinal(ret_val);
	}

	private native int native_get(long cppHandle,int index);

	/**
	 * A null item throws NullPointerException at ordinal() before any native call is made.
	 */
	public void push(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory item) {
		native_push(cppHandle,index, item.ordinal());
	}

	private native void native_push(long cppHandle,int index, int item);

	public void push(  StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory item) {
		native_push(cppHandle, item.ordinal());
	}

	private native void native_push(long cppHandle, int item);

	public void pushAsValue(  StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory item) {
		native_pushAsValue(cppHandle, item.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int item);

	public void pushAsValue(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory item) {
		native_pushAsValue(cppHandle,index, item.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index, int item);

	public int indexOf(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory item) {
		return native_indexOf(cppHandle,item.ordinal());
	}

	private native int native_indexOf(long cppHandle,int item);

	public void erase(int start,int end) {
		native_erase(cppHandle, start, end);
	}

	private native void native_erase(long cppHandle, int start, int end);

	/**
	 * A null source sends handle 0 to the native copy rather than failing in Java.
	 */
	public void CopyFrom(   protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory obj) {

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

	public void replace(  int index, StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory item) {
		native_replace(cppHandle, index, item.ordinal());
	}

	private native void native_replace(long cppHandle, int index, int item);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory[] splice(int start,int end) {

		long cpparray = native_splice(cppHandle,start,end);
		// A 0 handle from native splice becomes a null result. Any other handle is wrapped, read
		// into Java and then freed.
		if (cpparray == 0) {
			return null;
		}
		NXDatatype nxarray = new NXDatatype(cpparray);
		protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory dtOjbs = new protobuf_array_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory(	nxarray);
		return dtOjbs.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle,  int start, int end);

	/**
	 * Releases the native array but leaves cppHandle unchanged, so callers must stop using this
	 * wrapper or reset the handle themselves.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Sizes the result from getlength and fills it with get. For a native length of 3, the result
	 * holds get(0), get(1) and get(2) in that order.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory[] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{
				StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory[] nxarray = new StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory[getlength()];
				for (int i = 0; i < getlength(); i++) {
					nxarray[i] = get(i);
				}
				// Zeroing the handle after delete stops the wrapper from keeping the address of a
				// freed array.
				if (freeCPPObject) {
					this.delete();
					this.setcppHandle(0);
				}

		return nxarray;
	}

	/**
	 * Appends in array order via pushAsValue, so an empty array adds nothing. A null array or null
	 * element throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory[] nxarray)
	{
			for (int i = 0; i < nxarray.length; i++) {
				pushAsValue(nxarray[i]);
			}
	}
}
