/*
 * Wraps a native array of OrgDetails objects behind the long cppHandle, and each operation is
 * forwarded to a private native method that takes the handle first. Elements cross as handles:
 * reads wrap a returned handle in a new OrgDetails, returning null for 0, and writes send
 * src.getcppHandle(), or 0 for null. The AsValue variants add one step on each side,
 * WrapJObjectToCpp before pushing and NXPopulateCPPToJObject(true) after reading. The Java array
 * conversions use only those variants, and splice reads its native result through
 * nxCPPObjectToJavaArray and then deletes it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class protobuf_array_OrgDetails {
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Native array handle. It is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true) deletes the object.
	 */
	@SuppressWarnings("unchecked")
	private long cppHandle; 
	public protobuf_array_OrgDetails(NXDatatype v){
	    cppHandle = v.getcppHandle();
	}
	
	public protobuf_array_OrgDetails(NXType type){
		_nxtype = type;
	}

	public protobuf_array_OrgDetails() {
		cppHandle = init_protobuf_array_OrgDetails();
	}
	/**
	 * A null array sends 0 to init. Otherwise each element goes through pushAsValue into a
	 * temporary wrapper, and that wrapper's handle is sent instead.
	 */
	public protobuf_array_OrgDetails(OrgDetails array[]) {
		long __prevCPPObject = 0;
		if(array != null) {
			protobuf_array_OrgDetails obj = new protobuf_array_OrgDetails();
			obj.nxJavaArrayToCPPObject(array);
			__prevCPPObject = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_OrgDetails(__prevCPPObject);
	}
	@SuppressWarnings("unchecked")
	public long getcppHandle(){
	    return cppHandle;
	}
	@SuppressWarnings("unchecked")
	public void  setcppHandle(long v){
		 cppHandle = v;
	}
	private native long init_protobuf_array_OrgDetails();

	private native long init_protobuf_array_OrgDetails(long __prevCPPObject);

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);

	/**
	 * Returns a new wrapper over the handle at index without calling NXPopulateCPPToJObject,
	 * unlike getAsValue; get does the same through native_get.
	 */
	public OrgDetails at(int index) {
		long __prevCPPObject = native_at(cppHandle, index);
		if(__prevCPPObject == 0){
			return null;
		}
		NXDatatype v = new NXDatatype(__prevCPPObject);
		OrgDetails obj_temp = new OrgDetails(v);
		return obj_temp;
	}
	private native long native_at(long handle, int index);

	public OrgDetails get(int index) {
		long __prevCPPObject = native_get(cppHandle, index);
		if(__prevCPPObject == 0){
			return null;
		}
		NXDatatype v = new NXDatatype(__prevCPPObject);
		OrgDetails obj_temp = new OrgDetails(v);
		return obj_temp;
	}
	private native long native_get(long handle, int index);

	/**
	 * Does the same lookup as get, then calls NXPopulateCPPToJObject(true) on the new wrapper
	 * before returning it; a 0 handle still gives null.
	 */
	public OrgDetails getAsValue(int index) {
		long __prevCPPObject = native_getAsValue(cppHandle, index);
		if(__prevCPPObject == 0){
			return null;
		}
		NXDatatype v = new NXDatatype(__prevCPPObject);
		OrgDetails obj_temp = new OrgDetails(v);
		obj_temp.NXPopulateCPPToJObject(true);
		return obj_temp;
	}
	private native long native_getAsValue(long handle, int index);

	public void push(int index1, OrgDetails src) {
		long __prevCPPObject = 0;
		if(src != null)
		__prevCPPObject = src.getcppHandle();

		native_push(cppHandle, index1, __prevCPPObject);
	}
	private native void native_push(long handle, int index1, long src);

	/**
	 * Sends src's current handle as it stands, without calling WrapJObjectToCpp, unlike
	 * pushAsValue.
	 */
	public void push(OrgDetails src) {
		long __prevCPPObject = 0;
		if(src != null)
		__prevCPPObject = src.getcppHandle();

		native_push(cppHandle, __prevCPPObject);
	}
	private native void native_push(long handle, long src);

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is whatever that call leaves
	 * in src. A null src skips both calls and sends 0.
	 */
	public void pushAsValue(OrgDetails src) {
		long __prevCPPObject = 0;
		if(src != null){
			src.WrapJObjectToCpp();
			__prevCPPObject = src.getcppHandle();
		}

		native_pushAsValue(cppHandle, __prevCPPObject);
	}
	private native void native_pushAsValue(long handle, long src);

	public void pushAsValue(int index1, OrgDetails src) {
		long __prevCPPObject = 0;
		if(src != null) {
			src.WrapJObjectToCpp();
			__prevCPPObject = src.getcppHandle();
		}
		native_pushAsValue(cppHandle, index1, __prevCPPObject);
	}
	private native void native_pushAsValue(long handle, int index1, long src);

	/**
	 * Passes src's handle, or 0 for null, so the native lookup receives a handle rather than field
	 * values.
	 */
	public int indexOf(OrgDetails src) {
		long __prevCPPObject = 0;
		if(src != null)
		__prevCPPObject = src.getcppHandle();

		return native_indexOf(cppHandle, __prevCPPObject);
	}
	private native int native_indexOf(long handle, long src);

	public void erase(int index1, int index2) {
		native_erase(cppHandle, index1, index2);
	}
	private native void native_erase(long handle, int index1, int index2);

	public void CopyFrom(protobuf_array_OrgDetails src) {
		long __prevCPPObject = 0;
		if(src != null)
		__prevCPPObject = src.getcppHandle();

		native_CopyFrom(cppHandle, __prevCPPObject);
	}
	private native void native_CopyFrom(long handle, long src);

	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long handle);

	public void replace(int index1, OrgDetails index2) {
		long __prevCPPObject = 0;
		if(index2 != null){
			__prevCPPObject = index2.getcppHandle();
		}
		native_replace(cppHandle, index1, __prevCPPObject);
	}
	private native void native_replace(long handle, int index1, long index2);

	/**
	 * A 0 result returns null. Otherwise the spliced array is converted with release set, so it is
	 * deleted after its elements are copied out.
	 */
	public OrgDetails[] splice(int index1, int index2) {
		long __prevCPPObject = native_splice(cppHandle, index1, index2);
		if(__prevCPPObject == 0){
			return null;
		}
		NXDatatype v = new NXDatatype(__prevCPPObject);
		protobuf_array_OrgDetails obj_temp = new protobuf_array_OrgDetails(v);
		return obj_temp.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int index1, int index2);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long handle);

	/**
	 * Reads each slot with getAsValue, so a length of 2 gives two wrappers that have each been
	 * through NXPopulateCPPToJObject(true), or null where a slot's handle is 0. getlength() is
	 * called for sizing and again in every loop test.
	 */
	public OrgDetails[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
		OrgDetails[] array = new OrgDetails[getlength()];
		for (int temp_index = 0; temp_index < getlength(); temp_index++) {
			array[temp_index] = getAsValue(temp_index);
		}
		if (releaseCPPObject) {
			delete();
			cppHandle = 0L;
		}
		return array;
	}
	/**
	 * Pushes elements in index order through pushAsValue. Null elements are sent as 0, while a
	 * null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(OrgDetails array[]) {
		for (int temp_index = 0; temp_index < array.length; temp_index++) {
			pushAsValue(array[temp_index]);
		}
	}
}
