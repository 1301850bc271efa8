/*
 * Gives Java code a handle-based view of a native GeometryField array, passing the handle to a
 * private native method for each operation. Elements are handed over by handle, and pushAsValue
 * first calls WrapJObjectToCpp on them. They are read back as wrappers around returned handles,
 * which getAsValue also populates. Conversions to and from GeometryField[] and splice are layered
 * on these value methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GeometryField
{
	/**
	 * Only this number ties the wrapper to its native array; 0 is sent as is if no handle was ever
	 * set.
	 */
	private long cppHandle = 0l;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Takes the handle out of obj instead of calling init, so no new native array is created.
	 */
	public protobuf_array_GeometryField(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	public protobuf_array_GeometryField(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public protobuf_array_GeometryField ()
	{
		cppHandle = init_protobuf_array_GeometryField ();
	}

	/**
	 * Builds the contents in a temporary wrapper first, then gives init that wrapper's handle;
	 * null input sends 0.
	 */
	public protobuf_array_GeometryField (GeometryField[] jObject)
	{
		long cppObject = 0l;
		if(jObject != null)
		{
			protobuf_array_GeometryField cObject = new protobuf_array_GeometryField ();
			cObject.nxJavaArrayToCPPObject(jObject);
			cppObject = cObject.getcppHandle();
		}
		cppHandle = init_protobuf_array_GeometryField(cppObject);
	}

	public long getcppHandle() 
	{
		return cppHandle;
	}

	public void setcppHandle(long ptr) 
	{
		cppHandle = ptr;
	}

	private native long init_protobuf_array_GeometryField ();

	private native long init_protobuf_array_GeometryField (long jaObject);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public GeometryField at(int index) {
		long ret = native_at(cppHandle, index);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		return new GeometryField(arg);
	}

	private native long native_at(long cppHandle, int index);

	/**
	 * Same shape as at, but calls native_get; 0 becomes null.
	 */
	public GeometryField get(int index) {
		long ret = native_get(cppHandle, index);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		return new GeometryField(arg);
	}

	private native long native_get(long cppHandle, int index);

	public GeometryField getAsValue(int index) {
		long ret = native_getAsValue(cppHandle, index);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		GeometryField out = new GeometryField(arg);
		// NXPopulateCPPToJObject(true) is the step that separates this from get.
		out.NXPopulateCPPToJObject(true);
		return out;
	}

	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * index goes to native without a check here; a null obj is sent as 0.
	 */
	public void push(int index, GeometryField obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_push(cppHandle, index, ptr);
	}

	private native void native_push(long cppHandle, int index, long obj);

	public void push(GeometryField obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_push(cppHandle, ptr);
	}

	private native void native_push(long cppHandle, long obj);

	public void pushAsValue(GeometryField obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
				obj.WrapJObjectToCpp();
			
			ptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, ptr);
	}

	private native void native_pushAsValue(long cppHandle, long obj);

	public void pushAsValue(int index, GeometryField obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
				// Called before the handle is read, so native gets the handle as it stands after
				// wrapping.
				obj.WrapJObjectToCpp();
			
			ptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, ptr);
	}

	private native void native_pushAsValue(long cppHandle, int index, long obj);

	public int indexOf(GeometryField obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		return native_indexOf(cppHandle, ptr);
	}

	private native int native_indexOf(long cppHandle, long obj);

	public void erase(int index, int count) {
		// index and count go to native as given.
		native_erase(cppHandle, index, count);
	}

	private native void native_erase(long cppHandle, int index, int count);

	public void CopyFrom(protobuf_array_GeometryField in) {
		long ptr = 0l;
		if(in != null)
		{
			
			ptr = in.getcppHandle();
		}
		native_CopyFrom(cppHandle, ptr);
	}

	private native void native_CopyFrom(long cppHandle, long in);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	/**
	 * Sends the new element's handle, or 0 for null, for the slot at index.
	 */
	public void replace(int index, GeometryField obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_replace(cppHandle, index, ptr);
	}

	private native void native_replace(long cppHandle, int index, long obj);

	public GeometryField[] splice(int offset, int length) {

		// The returned array handle is deleted after conversion through
		// nxCPPObjectToJavaArray(true); 0 gives null.
		long ret = native_splice(cppHandle, offset, length);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		protobuf_array_GeometryField array = new protobuf_array_GeometryField(arg);
		return array.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int offset, int length);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * A length of 2 gives a two-slot array filled by getAsValue(0) and getAsValue(1); with delete
	 * false the native array and handle stay as they were.
	 */
	public GeometryField[] nxCPPObjectToJavaArray(boolean delete)
	{
	GeometryField[] jArray = new GeometryField[getlength()];
	for(int i=0;i<getlength();i++)
		jArray[i] = getAsValue(i);
	if(delete)
		{
		delete();
		cppHandle = 0;
	}
	return jArray;
	}

	/**
	 * Order is kept: element i is the i-th pushAsValue call; jArray must be non-null.
	 */
	public void nxJavaArrayToCPPObject(GeometryField[] jArray)
	{
	for(int i=0;i<jArray.length;i++)
		pushAsValue(jArray[i]);
	}
}
