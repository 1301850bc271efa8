/*
 * Wraps a native array of NotificationStatus_Consumer_DeviceDetails_BrowserDetails messages behind
 * the long handle kept in cppHandle. Each public operation forwards to a private native method
 * that takes that handle as its first argument. Elements cross the boundary as handles: reads wrap
 * a nonzero returned handle in an NXDatatype and a new element object, and writes pass the
 * element's getcppHandle, or 0 for null. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject convert
 * whole arrays through getAsValue and pushAsValue. After delete, or after
 * nxCPPObjectToJavaArray(true), the old handle must not be used again.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails {
	/**
	 * Handle to the native array. It is 0 for an instance built from an NXType and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	/**
	 * Defaults to PTR and is replaced only by the NXType constructor.
	 */
	private NXType _nxtype =NXType.PTR;
	public int  length;
	/**
	 * Adopts the handle already held by obj without creating a native array; splice relies on this
	 * to wrap the array the native side returns.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}
	/**
	 * Records the type tag only; cppHandle stays 0, so no native array exists until setcppHandle
	 * supplies one.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails(NXType pTR) {
		_nxtype = pTR;
	}
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails()
	{
		this.cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails();
	}
	/**
	 * Fills a temporary native array with each element by value, then passes its handle to the
	 * one-argument native init; a null argument passes 0 instead. Example: a Java array of two
	 * elements makes two pushAsValue calls on the temporary before init runs.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails(NotificationStatus_Consumer_DeviceDetails_BrowserDetails[] native_array)
	{
		long cppHandleParam = 0;
		if(native_array != null)
		{
			protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails arrayObj = new protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails();
			arrayObj.nxJavaArrayToCPPObject(native_array);
			cppHandleParam = arrayObj.getcppHandle();
		}	
		this.cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails(cppHandleParam);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails();
	
	private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails(long cppHandle2);

	/**
	 * The size is asked of the native side on every call, so it reflects pushes, erases and
	 * splices made since the last call.
	 */
	public int getlength() {
		int result = native_getlength(cppHandle);
		return result;
	}
	private native int native_getlength(long cppHandle1);
	/**
	 * A native result of 0 yields null; otherwise the returned element wraps that handle directly,
	 * with no copy made on the Java side.
	 */
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails at(int index_at) {
		long result= native_at(cppHandle,index_at);
		if(result == 0)
			return null;
		else
		{	
			NXDatatype objx = new NXDatatype(result);
			NotificationStatus_Consumer_DeviceDetails_BrowserDetails stobj_result = new NotificationStatus_Consumer_DeviceDetails_BrowserDetails(objx);
			return stobj_result;
		}
	}
	private native long native_at(long cppHandle1,int index_at);
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails get(int index_get) {
		long result= native_get(cppHandle,index_get);
		if(result == 0)
			return null;
		else
		{	
			NXDatatype objx = new NXDatatype(result);
			NotificationStatus_Consumer_DeviceDetails_BrowserDetails stobj_result = new NotificationStatus_Consumer_DeviceDetails_BrowserDetails(objx);
			return stobj_result;
		}
	}
	private native long native_get(long cppHandle1,int index_get);
	/**
	 * Same lookup as get, but the wrapper also runs NXPopulateCPPToJObject(true) before it is
	 * returned; nxCPPObjectToJavaArray uses this form for every element.
	 */
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails getAsValue(int index_getAsValue) {
		long result= native_getAsValue(cppHandle,index_getAsValue);
		if(result == 0)
			return null;
		else
		{	
			NXDatatype objx = new NXDatatype(result);
			NotificationStatus_Consumer_DeviceDetails_BrowserDetails stobj_result = new NotificationStatus_Consumer_DeviceDetails_BrowserDetails(objx);
			stobj_result.NXPopulateCPPToJObject(true);
			return stobj_result;
		}
	}
	private native long native_getAsValue(long cppHandle1,int index_getAsValue);
	/**
	 * A null element sends handle 0 to the native call; the same holds for the other push, indexOf
	 * and replace.
	 */
	public void push(int index_push, NotificationStatus_Consumer_DeviceDetails_BrowserDetails elem_push) {
		long cppHandleforelem_push = 0;
		if(elem_push != null)
			cppHandleforelem_push = elem_push.getcppHandle();
		native_push(cppHandle,index_push,cppHandleforelem_push);
	}
	private native void native_push(long cppHandle1,int index_push,long cppHandleforelem_push);
	public void push(NotificationStatus_Consumer_DeviceDetails_BrowserDetails elem_push1) {
		long cppHandleforelem_push1 = 0;
		if(elem_push1 != null)
			cppHandleforelem_push1 = elem_push1.getcppHandle();
		native_push(cppHandle,cppHandleforelem_push1);
	}
	private native void native_push(long cppHandle1,long cppHandleforelem_push1);
	/**
	 * WrapJObjectToCpp runs on the element before its handle is read, so the handle passed is the
	 * one current after that call; a null element sends 0.
	 */
	public void pushAsValue(NotificationStatus_Consumer_DeviceDetails_BrowserDetails elem_pushAsValue) {
		long cppHandleforelem_pushAsValue = 0;
		if(elem_pushAsValue != null)
		{
			elem_pushAsValue.WrapJObjectToCpp();
			cppHandleforelem_pushAsValue  = elem_pushAsValue.getcppHandle();
		}
		native_pushAsValue(cppHandle, cppHandleforelem_pushAsValue);
	}
	private native void native_pushAsValue(long cppHandle1, long cppHandleforelem_pushAsValue);
	public void pushAsValue(int index_pushAsValue, NotificationStatus_Consumer_DeviceDetails_BrowserDetails elem_pushAsValue1) {
		long cppHandleforelem_pushAsValue1 = 0;
		if(elem_pushAsValue1 != null)
		{
			elem_pushAsValue1.WrapJObjectToCpp();
			cppHandleforelem_pushAsValue1  = elem_pushAsValue1.getcppHandle();
		}
		native_pushAsValue(cppHandle, index_pushAsValue, cppHandleforelem_pushAsValue1);
	}
	private native void native_pushAsValue(long cppHandle1,int index_pushAsValue,long cppHandleforelem_pushAsValue1);
	public int indexOf(NotificationStatus_Consumer_DeviceDetails_BrowserDetails elem_indexOf) {
		long cppHandleforelem_indexOf = 0;
		if(elem_indexOf != null)
			cppHandleforelem_indexOf = elem_indexOf.getcppHandle();
		int result= native_indexOf(cppHandle,cppHandleforelem_indexOf);
		return result;
	}
	private native int native_indexOf(long cppHandle1,long cppHandleforelem_indexOf);

	public void erase(int index_start, int index_end) {
		native_erase(cppHandle, index_start, index_end);
	}
	private native void native_erase(long cppHandle1, int index_start, int index_end);
	public void CopyFrom( protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails objec) {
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

	public void replace( int index, NotificationStatus_Consumer_DeviceDetails_BrowserDetails value_replace) {
		long cppHandleForValue_replace = 0;
		if(value_replace != null)
			cppHandleForValue_replace = value_replace.getcppHandle();
		native_replace(cppHandle, index, cppHandleForValue_replace);
	}
	private native void native_replace(long cppHandle1, int index, long cppHandleForValue_replace);

	
	/**
	 * The native side returns a handle to a separate array holding the removed range. That array
	 * is converted with deletion enabled, so it is released once its elements are copied; a 0
	 * result gives null.
	 */
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails[] splice(int index_splice1, int range) {
		long vect_rev= native_splice(cppHandle, index_splice1, range);
		if(vect_rev == 0)
			return null;
		else
		{	
			NXDatatype objreder = new NXDatatype(vect_rev);
			return new protobuf_array_NotificationStatus_Consumer_DeviceDetails_BrowserDetails(objreder).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long cppHandle1, int index_splice, int range);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * The length is read once, before the loop; a length of 0 gives an empty array, not null. When
	 * isDeleteNeeded is true, the native array is deleted and cppHandle is zeroed, so later calls
	 * on this object pass 0 rather than the released handle.
	 */
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails[] nxCPPObjectToJavaArray(boolean isDeleteNeeded)
	{
		NotificationStatus_Consumer_DeviceDetails_BrowserDetails[] dtarray= null;
		int vector_len = getlength();
		dtarray = new NotificationStatus_Consumer_DeviceDetails_BrowserDetails[vector_len];
		for(int i =0 ; i<vector_len ;i++)
				dtarray[i] = getAsValue(i);
	
		if(isDeleteNeeded == true)
		{
			delete();
			cppHandle = 0;
		}
		return dtarray;
	}
	/**
	 * Appends each element by value in index order. A null dtarray throws NullPointerException on
	 * dtarray.length, which is why the array constructor checks for null first.
	 */
	public void nxJavaArrayToCPPObject(NotificationStatus_Consumer_DeviceDetails_BrowserDetails[] dtarray)
	{
		for(int i =0 ; i<dtarray.length ;i++)
			this.pushAsValue(dtarray[i]);
	}
}
