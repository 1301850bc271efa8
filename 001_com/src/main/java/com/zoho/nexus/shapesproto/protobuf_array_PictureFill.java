/*
 * Exposes a native vector of PictureFill objects through a long handle: each public method is a
 * thin Java step over a private native method that receives the handle first. Elements cross as
 * handles, with null sent as 0, and a 0 handle returned from native becomes null. Values change
 * between Java and native form only on the AsValue paths, and the array constructor, splice and
 * nxCPPObjectToJavaArray all use those.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureFill {
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public int length;

	/**
	 * Takes the handle from an NXDatatype without allocating anything, so this wrapper and the
	 * source hold the same handle value.
	 */
	public protobuf_array_PictureFill(NXDatatype original) {
		cppHandle = original.getcppHandle();
	}

	public protobuf_array_PictureFill(NXType nxtype) {
		this._nxtype = nxtype;
	}


	public protobuf_array_PictureFill()
	{
		this.cppHandle = init_protobuf_array_PictureFill();
	}

	/**
	 * The order matters here. Items are first pushed into a temporary vector, init then receives
	 * that vector's handle, and the temporary is deleted only after init returns. With null items,
	 * init gets 0.
	 */
	public protobuf_array_PictureFill(PictureFill[] items)
	{
		long cppObjectHandle = 0;
		protobuf_array_PictureFill object = null;
		if(items!=null)
		{
			object=new protobuf_array_PictureFill();
			object.nxJavaArrayToCPPObject(items);
			cppObjectHandle = object.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PictureFill(cppObjectHandle);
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

	private native long init_protobuf_array_PictureFill();

	private native long init_protobuf_array_PictureFill(long jarg_vec);
	public int getlength() {
		int jresult = 0 ;
		jresult =native_getlength(cppHandle);
		int _jresult = (int)jresult;
		return _jresult;
	}

	private native int native_getlength(long cppObjHandle);
	/**
	 * at and get differ only in which native accessor they call. Both wrap the returned handle in
	 * an unpopulated PictureFill, and both map 0 to null.
	 */
	public PictureFill at(int n) {
		long jresult = 0 ;
		jresult = native_at(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		PictureFill _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new PictureFill(jarg_jobject);
		return _jresult;
	}

	private native long native_at(long cppObjHandle,int n);
	public PictureFill get(int n) {
		long jresult = 0 ;
		jresult = native_get(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		PictureFill _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new PictureFill(jarg_jobject);
		return _jresult;
	}

	private native long native_get(long cppObjHandle,int n);
	public PictureFill getAsValue(int n) {
		long jresult = 0 ;
		jresult = native_getAsValue(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		PictureFill _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new PictureFill(jarg_jobject);
		_jresult.NXPopulateCPPToJObject(true);
		return _jresult;
	}

	private native long native_getAsValue(long cppObjHandle,int n);
	/**
	 * Passes n and x's current handle unchanged. Unlike pushAsValue, x is not wrapped first, and
	 * the same holds for replace.
	 */
	public void push(int n, PictureFill x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_push(cppHandle,n,x_cpp_handle) ;
	}

	private native void native_push(long cppObjHandle,int n, long value);
	public void push(PictureFill x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_push(cppHandle,x_cpp_handle) ;
	}

	private native void native_push(long cppObjHandle,long value);
	public void pushAsValue(PictureFill x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x.WrapJObjectToCpp();
			x_cpp_handle=x.getcppHandle();
		}
		native_pushAsValue(cppHandle,x_cpp_handle) ;
	}

	private native void native_pushAsValue(long cppObjHandle, long value);
	public void pushAsValue(int n, PictureFill x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x.WrapJObjectToCpp();
			x_cpp_handle=x.getcppHandle();
		}
		native_pushAsValue(cppHandle,n,x_cpp_handle) ;
	}

	private native void native_pushAsValue(long cppObjHandle, int n, long value);
	/**
	 * Matches by handle, so a null x searches for handle 0. The index is returned exactly as
	 * native_indexOf gives it.
	 */
	public int indexOf(PictureFill x) {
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
	/**
	 * A null source is passed as handle 0 rather than rejected; the copying happens on the native
	 * side.
	 */
	public void CopyFrom(protobuf_array_PictureFill main) {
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
	public void replace(int n, PictureFill x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_replace(cppHandle,n,x_cpp_handle) ;
	}

	private native void native_replace(long cppObjHandle,int n, long value);
	/**
	 * Returns the removed range as a Java array. The temporary vector from native_splice is read
	 * by value and then deleted, and a 0 handle yields null.
	 */
	public PictureFill[] splice(int n, int d) {
		long jresult = 0 ;
		PictureFill[] _jresult = null;
		jresult = native_splice(cppHandle,n,d) ;
		if(jresult == 0)
		{
			return null;
		}
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		protobuf_array_PictureFill temp_splice  = new protobuf_array_PictureFill(jarg_jobject);
		_jresult = temp_splice.nxCPPObjectToJavaArray(true);
		return _jresult;
	}

	private native long native_splice(long cppObjHandle,int n, int d);
	public void delete() {
		native_delete(cppHandle) ;
	}

	private native void native_delete(long cppObjHandle);
	/**
	 * getlength is a native call and is evaluated again on every loop test, while the array size
	 * is fixed from the first call. With deleteCppObj true, the vector is deleted and cppHandle is
	 * zeroed.
	 */
	public  PictureFill[] nxCPPObjectToJavaArray(boolean deleteCppObj) {
		PictureFill[] jobjectArray = new PictureFill[this.getlength()];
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
	 * Each element is appended by value after whatever this vector already holds, with Java index
	 * order kept.
	 */
	public void nxJavaArrayToCPPObject(PictureFill[] jobjectArray) {
		for (int count = 0; count < jobjectArray.length; count++) {
			this.pushAsValue(jobjectArray[count]);
		}
	}
}
