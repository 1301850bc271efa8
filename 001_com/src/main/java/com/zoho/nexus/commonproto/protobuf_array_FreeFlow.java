/*
 * Holds a native FreeFlow array by handle and routes every operation through a private native
 * method keyed on it. Element handles cross by reference through push and replace, or after
 * WrapJObjectToCpp through pushAsValue. Reads wrap a returned handle, and getAsValue also
 * populates the wrapper. Conversions to and from FreeFlow[] and the result of splice are built on
 * those value forms.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FreeFlow
{
	/**
	 * A wrapper made by the NXType constructor keeps 0 here until setcppHandle supplies a handle.
	 */
	private long cppHandle = 0l;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_FreeFlow(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	public protobuf_array_FreeFlow(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	/**
	 * Asks native for a fresh array handle; the array constructor uses this for its temporary.
	 */
	public protobuf_array_FreeFlow ()
	{
		cppHandle = init_protobuf_array_FreeFlow ();
	}

	public protobuf_array_FreeFlow (FreeFlow[] jObject)
	{
		long cppObject = 0l;
		// Without input, init receives 0 instead of a temporary array handle.
		if(jObject != null)
		{
			protobuf_array_FreeFlow cObject = new protobuf_array_FreeFlow ();
			cObject.nxJavaArrayToCPPObject(jObject);
			cppObject = cObject.getcppHandle();
		}
		cppHandle = init_protobuf_array_FreeFlow(cppObject);
	}

	public long getcppHandle() 
	{
		return cppHandle;
	}

	public void setcppHandle(long ptr) 
	{
		cppHandle = ptr;
	}

	private native long init_protobuf_array_FreeFlow ();

	private native long init_protobuf_array_FreeFlow (long jaObject);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public FreeFlow at(int index) {
		long ret = native_at(cppHandle, index);
		// Zero from native is returned as null, not wrapped.
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		return new FreeFlow(arg);
	}

	private native long native_at(long cppHandle, int index);

	public FreeFlow get(int index) {
		long ret = native_get(cppHandle, index);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		return new FreeFlow(arg);
	}

	private native long native_get(long cppHandle, int index);

	public FreeFlow getAsValue(int index) {
		long ret = native_getAsValue(cppHandle, index);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		FreeFlow out = new FreeFlow(arg);
		// The extra step over get: NXPopulateCPPToJObject(true) is called on the wrapper before it
		// is returned.
		out.NXPopulateCPPToJObject(true);
		return out;
	}

	private native long native_getAsValue(long cppHandle, int index);

	public void push(int index, FreeFlow obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_push(cppHandle, index, ptr);
	}

	private native void native_push(long cppHandle, int index, long obj);

	public void push(FreeFlow obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_push(cppHandle, ptr);
	}

	private native void native_push(long cppHandle, long obj);

	public void pushAsValue(FreeFlow obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
				// Must come before getcppHandle, because the handle sent to native is read after
				// this call.
				obj.WrapJObjectToCpp();
			
			ptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, ptr);
	}

	private native void native_pushAsValue(long cppHandle, long obj);

	public void pushAsValue(int index, FreeFlow obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
				obj.WrapJObjectToCpp();
			
			ptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, ptr);
	}

	private native void native_pushAsValue(long cppHandle, int index, long obj);

	/**
	 * The result comes straight from native; a null argument is passed as handle 0.
	 */
	public int indexOf(FreeFlow obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		return native_indexOf(cppHandle, ptr);
	}

	private native int native_indexOf(long cppHandle, long obj);

	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}

	private native void native_erase(long cppHandle, int index, int count);

	/**
	 * Passes the source handle, or 0 when in is null, to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_FreeFlow in) {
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

	public void replace(int index, FreeFlow obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_replace(cppHandle, index, ptr);
	}

	private native void native_replace(long cppHandle, int index, long obj);

	public FreeFlow[] splice(int offset, int length) {

		// A 0 from native gives null; any other handle is wrapped, read out by value and then
		// deleted, leaving only the Java array.
		long ret = native_splice(cppHandle, offset, length);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		protobuf_array_FreeFlow array = new protobuf_array_FreeFlow(arg);
		return array.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int offset, int length);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public FreeFlow[] nxCPPObjectToJavaArray(boolean delete)
	{
	FreeFlow[] jArray = new FreeFlow[getlength()];
	// getlength is re-read on each pass, so the bound follows the native length as elements are
	// fetched.
	for(int i=0;i<getlength();i++)
		jArray[i] = getAsValue(i);
	if(delete)
		{
		// Zeroing after delete keeps later calls on this wrapper from reusing the deleted array's
		// handle.
		delete();
		cppHandle = 0;
	}
	return jArray;
	}

	public void nxJavaArrayToCPPObject(FreeFlow[] jArray)
	{
	// Each element, null included, is appended with pushAsValue in index order.
	for(int i=0;i<jArray.length;i++)
		pushAsValue(jArray[i]);
	}
}
