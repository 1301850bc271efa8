/*
 * Wraps a native vector of Picture objects behind a long handle, and each list operation forwards
 * to a private native method that takes that handle first. Picture arguments cross as their own
 * handles with null sent as 0, and a 0 handle coming back becomes null. The AsValue paths also
 * convert: pushAsValue calls WrapJObjectToCpp before reading the handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the new wrapper. Array conversion in both directions, and
 * splice, go through these AsValue paths.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Picture {
	/**
	 * Every native call receives this handle. It is 0 after the NXType constructor, and it is set
	 * back to 0 when nxCPPObjectToJavaArray(true) deletes the vector.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public int length;

	/**
	 * Adopts the handle of an existing NXDatatype instead of allocating a native vector; splice
	 * uses this to wrap the vector it gets back.
	 */
	public protobuf_array_Picture(NXDatatype original) {
		cppHandle = original.getcppHandle();
	}

	public protobuf_array_Picture(NXType nxtype) {
		this._nxtype = nxtype;
	}


	public protobuf_array_Picture()
	{
		this.cppHandle = init_protobuf_array_Picture();
	}

	/**
	 * Items are pushed by value into a temporary vector, and its handle is passed to the
	 * one-argument init. The temporary is deleted only after init returns, so that handle is live
	 * just for the call. Null items send 0 to init and create no temporary.
	 */
	public protobuf_array_Picture(Picture[] items)
	{
		long cppObjectHandle = 0;
		protobuf_array_Picture object = null;
		if(items!=null)
		{
			object=new protobuf_array_Picture();
			object.nxJavaArrayToCPPObject(items);
			cppObjectHandle = object.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Picture(cppObjectHandle);
		if(object!=null)
		{
			object.delete();
		}
	}

	public long getcppHandle()
	{
	return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Picture();

	private native long init_protobuf_array_Picture(long jarg_vec);
	public int getlength() {
		int jresult = 0 ;
		jresult =native_getlength(cppHandle);
		int _jresult = (int)jresult;
		return _jresult;
	}

	private native int native_getlength(long cppObjHandle);
	public Picture at(int n) {
		long jresult = 0 ;
		jresult = native_at(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		Picture _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new Picture(jarg_jobject);
		return _jresult;
	}

	private native long native_at(long cppObjHandle,int n);
	public Picture get(int n) {
		long jresult = 0 ;
		jresult = native_get(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		Picture _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new Picture(jarg_jobject);
		return _jresult;
	}

	private native long native_get(long cppObjHandle,int n);
	/**
	 * Same as get, except that the new Picture is also run through NXPopulateCPPToJObject(true);
	 * this is the form nxCPPObjectToJavaArray stores.
	 */
	public Picture getAsValue(int n) {
		long jresult = 0 ;
		jresult = native_getAsValue(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		Picture _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new Picture(jarg_jobject);
		_jresult.NXPopulateCPPToJObject(true);
		return _jresult;
	}

	private native long native_getAsValue(long cppObjHandle,int n);
	public void push(int n, Picture x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_push(cppHandle,n,x_cpp_handle) ;
	}

	private native void native_push(long cppObjHandle,int n, long value);
	public void push(Picture x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_push(cppHandle,x_cpp_handle) ;
	}

	private native void native_push(long cppObjHandle,long value);
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one read after that
	 * call. A null x is sent as 0 with no wrapping.
	 */
	public void pushAsValue(Picture x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x.WrapJObjectToCpp();
			x_cpp_handle=x.getcppHandle();
		}
		native_pushAsValue(cppHandle,x_cpp_handle) ;
	}

	private native void native_pushAsValue(long cppObjHandle, long value);
	public void pushAsValue(int n, Picture x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x.WrapJObjectToCpp();
			x_cpp_handle=x.getcppHandle();
		}
		native_pushAsValue(cppHandle,n,x_cpp_handle) ;
	}

	private native void native_pushAsValue(long cppObjHandle, int n, long value);
	public int indexOf(Picture x) {
		int jresult = 0 ;
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		jresult =native_indexOf(cppHandle,x_cpp_handle);
		return jresult;
	}

	private native int native_indexOf(long cppObjHandle, long value);
	public void erase(int first, int last) {
		native_erase(cppHandle,first,last) ;
	}

	private native void native_erase(long cppObjHandle,int first, int last);
	public void CopyFrom(protobuf_array_Picture main) {
		long main_cpp_handle = 0;
		if(main!=null)
		{
			main_cpp_handle= main.getcppHandle();
		}
		native_CopyFrom(cppHandle,main_cpp_handle) ;
	}

	private native void native_CopyFrom(long cppObjHandle,long value);
	public void clear() {
		native_clear(cppHandle) ;
	}

	private native void native_clear(long cppObjHandle);
	public void replace(int n, Picture x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_replace(cppHandle,n,x_cpp_handle) ;
	}

	private native void native_replace(long cppObjHandle,int n, long value);
	/**
	 * The vector handle from native_splice is wrapped, read out by value and then deleted through
	 * nxCPPObjectToJavaArray(true), so only the Java array remains. A 0 handle returns null, not
	 * an empty array.
	 */
	public Picture[] splice(int n, int d) {
		long jresult = 0 ;
		Picture[] _jresult = null;
		jresult = native_splice(cppHandle,n,d) ;
		if(jresult == 0)
		{
			return null;
		}
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		protobuf_array_Picture temp_splice  = new protobuf_array_Picture(jarg_jobject);
		_jresult = temp_splice.nxCPPObjectToJavaArray(true);
		return _jresult;
	}

	private native long native_splice(long cppObjHandle,int n, int d);
	public void delete() {
		native_delete(cppHandle) ;
	}

	private native void native_delete(long cppObjHandle);
	/**
	 * The result is sized from getlength, then slot i is filled with getAsValue(i); for length 3
	 * that means calls for 0, 1 and 2. A slot whose native handle is 0 stays null. With
	 * deleteCppObj true the vector is deleted and cppHandle becomes 0, so later native calls on
	 * this object pass 0.
	 */
	public  Picture[] nxCPPObjectToJavaArray(boolean deleteCppObj) {
		Picture[] jobjectArray = new Picture[this.getlength()];
		for (int count = 0; count < this.getlength(); count++) {
			jobjectArray[count] = this.getAsValue(count);
		}
		if(deleteCppObj)
		{
			this.delete();
			this.cppHandle=0;
		}
		return jobjectArray;
	}

	/**
	 * Elements are appended in array order through pushAsValue, and null elements go through as
	 * handle 0. A null array throws NullPointerException when its length is read.
	 */
	public void nxJavaArrayToCPPObject(Picture[] jobjectArray) {
		for (int count = 0; count < jobjectArray.length; count++) {
			this.pushAsValue(jobjectArray[count]);
		}
	}
}
