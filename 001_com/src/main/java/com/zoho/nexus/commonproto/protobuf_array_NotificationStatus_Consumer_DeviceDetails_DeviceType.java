/*
 * Wraps a native array of NotificationStatus_Consumer_DeviceDetails_DeviceType enum values behind
 * the long handle in cppHandle. Each public method forwards to a private native method keyed by
 * that handle. Values travel as ordinal() ints, and reads turn the returned int back into a
 * constant with getEnumFromOrdinal. Once delete or nxCPPObjectToJavaArray(true) has run, the old
 * handle must not be used again.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType {
	private long cppHandle;
	private NXType _nxtype =NXType.PTR;
	public int  length;
	/**
	 * Takes over the handle in obj; no native allocation happens here.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}
	/**
	 * Sets only the type tag, leaving cppHandle at 0 until setcppHandle supplies a handle.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType(NXType pTR) {
		_nxtype = pTR;
	}
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType()
	{
		this.cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType();
	}
	/**
	 * Builds a temporary native array by pushing each value in order, then passes its handle to
	 * the native init overload; a null argument sends 0.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType(NotificationStatus_Consumer_DeviceDetails_DeviceType[] native_array)
	{
		long cppHandleParam = 0;
		if(native_array != null)
		{
			protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType arrayObj = new protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType();
			arrayObj.nxJavaArrayToCPPObject(native_array);
			cppHandleParam = arrayObj.getcppHandle();
		}	
		this.cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType(cppHandleParam);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType();
	
	private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType(long cppHandle2);

	public int getlength() {
		int result = native_getlength(cppHandle);
		return result;
	}
	private native int native_getlength(long cppHandle1);
	/**
	 * Returns the constant whose ordinal the native side stored, so the enum's declaration order
	 * must stay fixed for stored values to keep their meaning.
	 */
	public NotificationStatus_Consumer_DeviceDetails_DeviceType at(int index_at) {
		int result= native_at(cppHandle,index_at);
		return NotificationStatus_Consumer_DeviceDetails_DeviceType.getEnumFromOrdinal(result);
	}
	private native int native_at(long cppHandle1,int index_at);
	public NotificationStatus_Consumer_DeviceDetails_DeviceType get(int index_get) {
		int result= native_get(cppHandle,index_get);
		return NotificationStatus_Consumer_DeviceDetails_DeviceType.getEnumFromOrdinal(result);
	}
	private native int native_get(long cppHandle1,int index_get);
	/**
	 * A null element fails on ordinal() with NullPointerException before any native call; the
	 * other write methods and indexOf behave the same.
	 */
	public void push(int index_push, NotificationStatus_Consumer_DeviceDetails_DeviceType elem_push) {
		native_push(cppHandle,index_push,elem_push.ordinal());
	}
	private native void native_push(long cppHandle1,int index_push,int elem_push);
	public void push(NotificationStatus_Consumer_DeviceDetails_DeviceType elem_push1) {
		native_push(cppHandle,elem_push1.ordinal());
	}
	private native void native_push(long cppHandle1,int elem_push1);
	public void pushAsValue(NotificationStatus_Consumer_DeviceDetails_DeviceType elem_pushAsValue) {
		native_pushAsValue(cppHandle, elem_pushAsValue.ordinal());
	}
	private native void native_pushAsValue(long cppHandle1, int elem_pushAsValue);
	public void pushAsValue(int index_pushAsValue, NotificationStatus_Consumer_DeviceDetails_DeviceType elem_pushAsValue1) {
		native_pushAsValue(cppHandle, index_pushAsValue, elem_pushAsValue1.ordinal());
	}
	private native void native_pushAsValue(long cppHandle1,int index_pushAsValue,int elem_pushAsValue1);
	public int indexOf(NotificationStatus_Consumer_DeviceDetails_DeviceType elem_indexOf) {
		int result= native_indexOf(cppHandle,elem_indexOf.ordinal());
		return result;
	}
	private native int native_indexOf(long cppHandle1,int elem_indexOf);

	public void erase(int index_start, int index_end) {
		native_erase(cppHandle, index_start, index_end);
	}
	private native void native_erase(long cppHandle1, int index_start, int index_end);
	public void CopyFrom( protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType objec) {
		long cppHandleForObject = 0;
		if(objec != null)
			cppHandleForObject = objec.getcppHandle();
		native_CopyFrom(cppHandle, cppHandleForObject);
	}
	private native void native_CopyFrom(long cppHandle1, long cppHandleForObject);

	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace( int index, NotificationStatus_Consumer_DeviceDetails_DeviceType value_replace) {
		native_replace(cppHandle, index, value_replace.ordinal());
	}
	private native void native_replace(long cppHandle1, int index, int value_replace);

	
	/**
	 * The native call returns a separate array of the removed values, which is copied into a Java
	 * array and then released; a 0 handle gives null.
	 */
	public NotificationStatus_Consumer_DeviceDetails_DeviceType[] splice(int index_splice1, int range) {
		long vect_rev= native_splice(cppHandle, index_splice1, range);
		if(vect_rev == 0)
			return null;
		else
		{	
			NXDatatype objreder = new NXDatatype(vect_rev);
			return new protobuf_array_NotificationStatus_Consumer_DeviceDetails_DeviceType(objreder).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long cppHandle1, int index_splice, int range);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * The length is fetched once and each slot is filled with get. An empty native array yields a
	 * zero-length result. When isDeleteNeeded is true, cppHandle is reset to 0 after delete.
	 */
	public NotificationStatus_Consumer_DeviceDetails_DeviceType[] nxCPPObjectToJavaArray(boolean isDeleteNeeded)
	{
		NotificationStatus_Consumer_DeviceDetails_DeviceType[] dtarray= null;
		int vector_len = getlength();
		dtarray = new NotificationStatus_Consumer_DeviceDetails_DeviceType[vector_len];
		for(int i =0 ; i<vector_len ;i++)
				dtarray[i] = get(i);
	
		if(isDeleteNeeded == true)
		{
			delete();
			cppHandle = 0;
		}
		return dtarray;
	}
	/**
	 * Appends values in index order through pushAsValue; null dtarray or null entries throw
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(NotificationStatus_Consumer_DeviceDetails_DeviceType[] dtarray)
	{
		for(int i =0 ; i<dtarray.length ;i++)
			this.pushAsValue(dtarray[i]);
	}
}
