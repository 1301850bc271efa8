/*
 * Wraps a native FontStyle array behind a long handle, forwarding each operation with that handle
 * and any element handles to a private native method. Elements go in by handle or, through
 * pushAsValue, after WrapJObjectToCpp. They come out as bare wrappers from at and get, or as
 * populated wrappers from getAsValue. Conversion to and from FontStyle[] builds on the value
 * methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontStyle
{
	/**
	 * Native array handle passed to every native call; it is 0 until set, and is reset to 0 after
	 * nxCPPObjectToJavaArray(true) deletes the array.
	 */
	private long cppHandle = 0l;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the handle held by obj without any init call, so both wrappers name the same native
	 * array.
	 */
	public protobuf_array_FontStyle(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	public protobuf_array_FontStyle(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public protobuf_array_FontStyle ()
	{
		cppHandle = init_protobuf_array_FontStyle ();
	}

	/**
	 * Non-null input is first pushed element by element into a temporary native array whose handle
	 * goes to init; null input passes 0.
	 */
	public protobuf_array_FontStyle (FontStyle[] jObject)
	{
		long cppObject = 0l;
		if(jObject != null)
		{
			protobuf_array_FontStyle cObject = new protobuf_array_FontStyle ();
			cObject.nxJavaArrayToCPPObject(jObject);
			cppObject = cObject.getcppHandle();
		}
		cppHandle = init_protobuf_array_FontStyle(cppObject);
	}

	public long getcppHandle() 
	{
		return cppHandle;
	}

	public void setcppHandle(long ptr) 
	{
		cppHandle = ptr;
	}

	private native long init_protobuf_array_FontStyle ();

	private native long init_protobuf_array_FontStyle (long jaObject);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public FontStyle at(int index) {
		long ret = native_at(cppHandle, index);
		// A 0 handle maps to null rather than to a wrapper around 0.
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		return new FontStyle(arg);
	}

	private native long native_at(long cppHandle, int index);

	public FontStyle get(int index) {
		long ret = native_get(cppHandle, index);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		return new FontStyle(arg);
	}

	private native long native_get(long cppHandle, int index);

	public FontStyle getAsValue(int index) {
		long ret = native_getAsValue(cppHandle, index);
		if (ret == 0) {
			return null;
		}
		NXDatatype arg = new NXDatatype(ret);
		FontStyle out = new FontStyle(arg);
		// Unlike at and get, the wrapper goes through NXPopulateCPPToJObject(true) before it is
		// returned.
		out.NXPopulateCPPToJObject(true);
		return out;
	}

	private native long native_getAsValue(long cppHandle, int index);

	public void push(int index, FontStyle obj) {
		long ptr = 0l;
		// A null element goes to native as handle 0.
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_push(cppHandle, index, ptr);
	}

	private native void native_push(long cppHandle, int index, long obj);

	public void push(FontStyle obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_push(cppHandle, ptr);
	}

	private native void native_push(long cppHandle, long obj);

	public void pushAsValue(FontStyle obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
				// Runs before getcppHandle is read, so native receives the handle the element
				// holds after wrapping.
				obj.WrapJObjectToCpp();
			
			ptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, ptr);
	}

	private native void native_pushAsValue(long cppHandle, long obj);

	public void pushAsValue(int index, FontStyle obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
				obj.WrapJObjectToCpp();
			
			ptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, ptr);
	}

	private native void native_pushAsValue(long cppHandle, int index, long obj);

	public int indexOf(FontStyle obj) {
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

	public void CopyFrom(protobuf_array_FontStyle in) {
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

	public void replace(int index, FontStyle obj) {
		long ptr = 0l;
		if(obj != null)
		{
			
			ptr = obj.getcppHandle();
		}
		native_replace(cppHandle, index, ptr);
	}

	private native void native_replace(long cppHandle, int index, long obj);

	public FontStyle[] splice(int offset, int length) {

		long ret = native_splice(cppHandle, offset, length);
		if (ret == 0) {
			return null;
		}
		// A nonzero handle names a separate native array; it is converted with delete set to true,
		// so delete() runs on it once its elements are copied out.
		NXDatatype arg = new NXDatatype(ret);
		protobuf_array_FontStyle array = new protobuf_array_FontStyle(arg);
		return array.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int offset, int length);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * A native length of 3 gives slots 0, 1 and 2, each filled by getAsValue; with delete true the
	 * native array is deleted and the handle zeroed.
	 */
	public FontStyle[] nxCPPObjectToJavaArray(boolean delete)
	{
	FontStyle[] jArray = new FontStyle[getlength()];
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
	 * Appends each element with pushAsValue in index order; jArray must be non-null.
	 */
	public void nxJavaArrayToCPPObject(FontStyle[] jArray)
	{
	for(int i=0;i<jArray.length;i++)
		pushAsValue(jArray[i]);
	}
}
