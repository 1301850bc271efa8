/*
 * Wraps a native array of OperationFields_OperationFieldType values through the long cppHandle,
 * and each public method hands that handle to a matching private native method. Enum elements
 * travel as ordinals: outgoing values use ordinal() and incoming ints go through
 * getEnumFromOrdinal. The array constructor builds the native side by pushing each Java element
 * into a temporary wrapper. nxCPPObjectToJavaArray copies elements back out and can delete the
 * native object, and splice relies on it for the same purpose.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class protobuf_array_OperationFields_OperationFieldType {
	public int length;
	private NXType _nxtype = NXType.PTR;
	@SuppressWarnings("unchecked")
	private long cppHandle; 
	public protobuf_array_OperationFields_OperationFieldType(NXDatatype v){
	    cppHandle = v.getcppHandle();
	}
	
	/**
	 * Stores the type only; cppHandle is left at 0 because no init method is called.
	 */
	public protobuf_array_OperationFields_OperationFieldType(NXType type){
		_nxtype = type;
	}

	public protobuf_array_OperationFields_OperationFieldType() {
		cppHandle = init_protobuf_array_OperationFields_OperationFieldType();
	}
	/**
	 * For a null array the init overload receives 0. Otherwise a temporary wrapper is filled
	 * element by element and its handle is passed.
	 */
	public protobuf_array_OperationFields_OperationFieldType(OperationFields_OperationFieldType[] array) {
		long __prevCPPObject = 0;
		if(array != null) {
			protobuf_array_OperationFields_OperationFieldType obj = new protobuf_array_OperationFields_OperationFieldType();
			obj.nxJavaArrayToCPPObject(array);
			__prevCPPObject = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_OperationFields_OperationFieldType(__prevCPPObject);
	}
	@SuppressWarnings("unchecked")
	public long getcppHandle(){
	    return cppHandle;
	}
	@SuppressWarnings("unchecked")
	public void  setcppHandle(long v){
		 cppHandle = v;
	}
	private native long init_protobuf_array_OperationFields_OperationFieldType();

	private native long init_protobuf_array_OperationFields_OperationFieldType(long __prevCPPObject);

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);

	public OperationFields_OperationFieldType at(int index) {
		return OperationFields_OperationFieldType.getEnumFromOrdinal(native_at(cppHandle, index));
	}
	private native int native_at(long handle, int index);

	public OperationFields_OperationFieldType get(int index) {
		return OperationFields_OperationFieldType.getEnumFromOrdinal(native_get(cppHandle, index));
	}
	private native int native_get(long handle, int index);

	/**
	 * ordinal() is called on type first, so a null value fails with NullPointerException. The same
	 * applies to pushAsValue, indexOf and replace.
	 */
	public void push(int index1, OperationFields_OperationFieldType type) {
		native_push(cppHandle, index1, type.ordinal());
	}
	private native void native_push(long handle, int index1, int index2);

	public void push(OperationFields_OperationFieldType type) {
		native_push(cppHandle, type.ordinal());
	}
	private native void native_push(long handle, int index2);

	public void pushAsValue(OperationFields_OperationFieldType type) {
		native_pushAsValue(cppHandle, type.ordinal());
	}
	private native void native_pushAsValue(long handle, int index2);

	public void pushAsValue(int index1, OperationFields_OperationFieldType type) {
		native_pushAsValue(cppHandle, index1, type.ordinal());
	}
	private native void native_pushAsValue(long handle, int index1, int index2);

	public int indexOf(OperationFields_OperationFieldType type) {
		return native_indexOf(cppHandle, type.ordinal());
	}
	private native int native_indexOf(long handle, int index1);

	public void erase(int index1, int index2) {
		native_erase(cppHandle, index1, index2);
	}
	private native void native_erase(long handle, int index1, int index2);

	/**
	 * Sends 0 as the source when src is null.
	 */
	public void CopyFrom(protobuf_array_OperationFields_OperationFieldType src) {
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

	public void replace(int index1, OperationFields_OperationFieldType index2) {
		native_replace(cppHandle, index1, index2.ordinal());
	}
	private native void native_replace(long handle, int index1, int index2);

	/**
	 * Returns null when native_splice gives 0. Otherwise the returned handle is wrapped and read
	 * with release set, which deletes that native array afterwards.
	 */
	public OperationFields_OperationFieldType[] splice(int index1, int index2) {
		long __prevCPPObject = native_splice(cppHandle, index1, index2);
		if(__prevCPPObject == 0){
			return null;
		}
		NXDatatype v = new NXDatatype(__prevCPPObject);
		protobuf_array_OperationFields_OperationFieldType obj_temp = new protobuf_array_OperationFields_OperationFieldType(v);
		return obj_temp.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int index1, int index2);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long handle);

	/**
	 * Allocates from getlength() and reads each index with get; for example, a length of 2 gives
	 * get(0) then get(1). getlength() is called again in each loop test.
	 */
	public OperationFields_OperationFieldType[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
		OperationFields_OperationFieldType [] array = new OperationFields_OperationFieldType[getlength()];
		for (int temp_index = 0; temp_index < getlength(); temp_index++) {
			array[temp_index] = get(temp_index);
		}
		if (releaseCPPObject) {
			delete();
			cppHandle = 0L;
		}
		return array;
	}
	/**
	 * Adds elements in index order through pushAsValue; passing null for the array throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(OperationFields_OperationFieldType array[]) {
		for (int temp_index = 0; temp_index < array.length; temp_index++) {
			pushAsValue(array[temp_index]);
		}
	}
}
