/*
 * Wraps a native array of FreeFlow_FixedDimension enum values behind a long handle. Unlike the
 * object arrays, elements cross the boundary as int ordinals rather than handles. Writes send
 * obj.ordinal(), and reads map the returned int back with getEnumFromOrdinal. Conversion to and
 * from Java arrays uses get and pushAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FreeFlow_FixedDimension
{
	/**
	 * Native handle for every call; it is 0 until a constructor or setcppHandle supplies one.
	 */
	private long cppHandle = 0l;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_FreeFlow_FixedDimension(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	public protobuf_array_FreeFlow_FixedDimension(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public protobuf_array_FreeFlow_FixedDimension ()
	{
		cppHandle = init_protobuf_array_FreeFlow_FixedDimension ();
	}

	/**
	 * Builds a temporary native array from the elements and passes its handle to init; a null
	 * array passes 0.
	 */
	public protobuf_array_FreeFlow_FixedDimension (FreeFlow_FixedDimension[] jObject)
	{
		long cppObject = 0l;
		if(jObject != null)
		{
			protobuf_array_FreeFlow_FixedDimension cObject = new protobuf_array_FreeFlow_FixedDimension ();
			cObject.nxJavaArrayToCPPObject(jObject);
			cppObject = cObject.getcppHandle();
		}
		cppHandle = init_protobuf_array_FreeFlow_FixedDimension(cppObject);
	}

	public long getcppHandle() 
	{
		return cppHandle;
	}

	public void setcppHandle(long ptr) 
	{
		cppHandle = ptr;
	}

	private native long init_protobuf_array_FreeFlow_FixedDimension ();

	private native long init_protobuf_array_FreeFlow_FixedDimension (long jaObject);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public FreeFlow_FixedDimension at(int index) {
		// The int from native is an ordinal, turned back into a constant by getEnumFromOrdinal
		// with no zero-to-null check.
		int ret = native_at(cppHandle, index);
		return FreeFlow_FixedDimension.getEnumFromOrdinal(ret);
	}

	private native int native_at(long cppHandle, int index);

	public FreeFlow_FixedDimension get(int index) {
		int ret = native_get(cppHandle, index);
		return FreeFlow_FixedDimension.getEnumFromOrdinal(ret);
	}

	private native int native_get(long cppHandle, int index);

	public void push(int index, FreeFlow_FixedDimension obj) {
		// Sends the ordinal, so the first declared constant travels as 0; obj must not be null,
		// since ordinal() is called on it.
		native_push(cppHandle, index, obj.ordinal());
	}

	private native void native_push(long cppHandle, int index, int obj);

	public void push(FreeFlow_FixedDimension obj) {
		native_push(cppHandle, obj.ordinal());
	}

	private native void native_push(long cppHandle, int obj);

	public void pushAsValue(FreeFlow_FixedDimension obj) {
		native_pushAsValue(cppHandle, obj.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int obj);

	public void pushAsValue(int index, FreeFlow_FixedDimension obj) {
		native_pushAsValue(cppHandle, index, obj.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int index, int obj);

	public int indexOf(FreeFlow_FixedDimension obj) {
		// Native receives the ordinal here, not a handle.
		return native_indexOf(cppHandle, obj.ordinal());
	}

	private native int native_indexOf(long cppHandle, int obj);

	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}

	private native void native_erase(long cppHandle, int index, int count);

	public void CopyFrom(protobuf_array_FreeFlow_FixedDimension in) {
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

	public void replace(int index, FreeFlow_FixedDimension obj) {
		// Sends the ordinal, as the push methods do.
		native_replace(cppHandle, index, obj.ordinal());
	}

	private native void native_replace(long cppHandle, int index, int obj);

	public FreeFlow_FixedDimension[] splice(int offset, int length) {

		// A nonzero result is wrapped as another array of this type, then converted and deleted in
		// one step; 0 gives null.
		long ret = native_splice(cppHandle, offset, length);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		protobuf_array_FreeFlow_FixedDimension array = new protobuf_array_FreeFlow_FixedDimension(arg);
		return array.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int offset, int length);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public FreeFlow_FixedDimension[] nxCPPObjectToJavaArray(boolean delete)
	{
	FreeFlow_FixedDimension[] jArray = new FreeFlow_FixedDimension[getlength()];
	// Uses get because this type has no getAsValue; a length of 2 gives slots 0 and 1.
	for(int i=0;i<getlength();i++)
		jArray[i] = get(i);
	if(delete)
		{
		// Deletes the native array, then zeroes the handle so this wrapper no longer names it.
		delete();
		cppHandle = 0;
	}
	return jArray;
	}

	public void nxJavaArrayToCPPObject(FreeFlow_FixedDimension[] jArray)
	{
	// jArray must be non-null, and so must each element, since pushAsValue takes its ordinal.
	for(int i=0;i<jArray.length;i++)
		pushAsValue(jArray[i]);
	}
}
