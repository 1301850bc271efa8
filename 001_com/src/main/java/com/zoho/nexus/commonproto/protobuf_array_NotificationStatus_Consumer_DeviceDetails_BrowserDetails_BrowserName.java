/*
 * Wraps a native array of NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName
 * enum values behind the long handle in cppHandle, forwarding each operation to a private native
 * method that takes that handle first. Values cross the boundary as int ordinals: writes send
 * ordinal(), and reads map the returned int back through getEnumFromOrdinal. Whole-array
 * conversion runs through get and pushAsValue. After delete, or after
 * nxCPPObjectToJavaArray(true), the old handle must not be used again.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName {
	private long cppHandle;
	private NXType _nxtype =NXType.PTR;
	public int  length;
	/**
	 * Adopts the handle held by obj without allocating; splice uses this to wrap the array it gets
	 * back.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}
	/**
	 * Only the type tag is set; cppHandle remains 0 and no native array is created.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName(NXType pTR) {
		_nxtype = pTR;
	}
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName()
	{
		this.cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName();
	}
	/**
	 * Pushes every value into a temporary native array, then hands that array's handle to the
	 * one-argument native init; a null argument passes 0.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName(NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName[] native_array)
	{
		long cppHandleParam = 0;
		if(native_array != null)
		{
			protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName arrayObj = new protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName();
			arrayObj.nxJavaArrayToCPPObject(native_array);
			cppHandleParam = arrayObj.getcppHandle();
		}	
		this.cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName(cppHandleParam);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName();
	
	private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName(long cppHandle2);

	public int getlength() {
		int result = native_getlength(cppHandle);
		return result;
	}
	private native int native_getlength(long cppHandle1);
	/**
	 * The stored int is the enum's ordinal, which is its declaration position, so reordering the
	 * enum constants changes which constant each stored int maps back to.
	 */
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName at(int index_at) {
		int result= native_at(cppHandle,index_at);
		return NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName.getEnumFromOrdinal(result);
	}
	private native int native_at(long cppHandle1,int index_at);
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName get(int index_get) {
		int result= native_get(cppHandle,index_get);
		return NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName.getEnumFromOrdinal(result);
	}
	private native int native_get(long cppHandle1,int index_get);
	/**
	 * Calling ordinal() on a null element throws NullPointerException, unlike the message array
	 * where null becomes handle 0; pushAsValue, indexOf and replace share this precondition.
	 */
	public void push(int index_push, NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName elem_push) {
		native_push(cppHandle,index_push,elem_push.ordinal());
	}
	private native void native_push(long cppHandle1,int index_push,int elem_push);
	public void push(NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName elem_push1) {
		native_push(cppHandle,elem_push1.ordinal());
	}
	private native void native_push(long cppHandle1,int elem_push1);
	public void pushAsValue(NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName elem_pushAsValue) {
		native_pushAsValue(cppHandle, elem_pushAsValue.ordinal());
	}
	private native void native_pushAsValue(long cppHandle1, int elem_pushAsValue);
	public void pushAsValue(int index_pushAsValue, NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName elem_pushAsValue1) {
		native_pushAsValue(cppHandle, index_pushAsValue, elem_pushAsValue1.ordinal());
	}
	private native void native_pushAsValue(long cppHandle1,int index_pushAsValue,int elem_pushAsValue1);
	/**
	 * The search is by ordinal, so a match means the same enum constant.
	 */
	public int indexOf(NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName elem_indexOf) {
		int result= native_indexOf(cppHandle,elem_indexOf.ordinal());
		return result;
	}
	private native int native_indexOf(long cppHandle1,int elem_indexOf);

	public void erase(int index_start, int index_end) {
		native_erase(cppHandle, index_start, index_end);
	}
	private native void native_erase(long cppHandle1, int index_start, int index_end);
	public void CopyFrom( protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName objec) {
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

	public void replace( int index, NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName value_replace) {
		native_replace(cppHandle, index, value_replace.ordinal());
	}
	private native void native_replace(long cppHandle1, int index, int value_replace);

	
	/**
	 * The removed range comes back as a separate native array. It is copied out through get and
	 * then deleted, and a 0 handle yields null.
	 */
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName[] splice(int index_splice1, int range) {
		long vect_rev= native_splice(cppHandle, index_splice1, range);
		if(vect_rev == 0)
			return null;
		else
		{	
			NXDatatype objreder = new NXDatatype(vect_rev);
			return new protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName(objreder).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long cppHandle1, int index_splice, int range);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Uses get rather than getAsValue, since enum values carry no native object to populate. A
	 * length of 0 gives an empty array. Deleting also zeroes cppHandle, so the released handle is
	 * not passed again.
	 */
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName[] nxCPPObjectToJavaArray(boolean isDeleteNeeded)
	{
		NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName[] dtarray= null;
		int vector_len = getlength();
		dtarray = new NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName[vector_len];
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
	 * A null dtarray, or a null entry in it, throws NullPointerException; the array constructor
	 * guards only against a null dtarray.
	 */
	public void nxJavaArrayToCPPObject(NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName[] dtarray)
	{
		for(int i =0 ; i<dtarray.length ;i++)
			this.pushAsValue(dtarray[i]);
	}
}
