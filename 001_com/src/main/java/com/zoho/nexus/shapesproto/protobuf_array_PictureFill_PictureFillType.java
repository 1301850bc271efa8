/*
 * Manages a native vector of PictureFill_PictureFillType values through a long handle. The public
 * methods pass that handle, plus element handles or indexes, to matching private native methods. A
 * null element is sent as handle 0, and a 0 handle from native is returned as null. Conversion
 * between a Java element and its native form happens only in pushAsValue, through
 * WrapJObjectToCpp, and in getAsValue, through NXPopulateCPPToJObject(true). The array
 * constructor, splice and nxCPPObjectToJavaArray are built on these two methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureFill_PictureFillType {
	/**
	 * This handle is the first argument of every native call. It stays 0 for instances made with
	 * the NXType constructor, and again after a deleting conversion.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public int length;

	/**
	 * Reuses the NXDatatype's handle as this vector's handle; no native init is called.
	 */
	public protobuf_array_PictureFill_PictureFillType(NXDatatype original) {
		cppHandle = original.getcppHandle();
	}

	/**
	 * Sets only the type tag, so cppHandle remains 0.
	 */
	public protobuf_array_PictureFill_PictureFillType(NXType nxtype) {
		this._nxtype = nxtype;
	}


	public protobuf_array_PictureFill_PictureFillType()
	{
		this.cppHandle = init_protobuf_array_PictureFill_PictureFillType();
	}

	/**
	 * Items are pushed by value into a temporary vector built with the no-argument constructor,
	 * and that vector's handle is what the one-argument init receives. Null items pass 0 and no
	 * temporary is built.
	 */
	public protobuf_array_PictureFill_PictureFillType(PictureFill_PictureFillType[] items)
	{
		long cppObjectHandle = 0;
		if(items!=null)
		{
			protobuf_array_PictureFill_PictureFillType object=new protobuf_array_PictureFill_PictureFillType();
			object.nxJavaArrayToCPPObject(items);
			cppObjectHandle = object.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PictureFill_PictureFillType(cppObjectHandle);
	}

	public long getcppHandle()
	{
	return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_PictureFill_PictureFillType();

	private native long init_protobuf_array_PictureFill_PictureFillType(long jarg_vec);
	public int getlength() {
		int jresult = 0 ;
		jresult =native_getlength(cppHandle);
		int _jresult = (int)jresult;
		return _jresult;
	}

	private native int native_getlength(long cppObjHandle);
	/**
	 * Wraps the handle for element n as it is, without populating it; a 0 handle returns null. get
	 * follows the same steps with a different native accessor.
	 */
	public PictureFill_PictureFillType at(int n) {
		long jresult = 0 ;
		jresult = native_at(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		PictureFill_PictureFillType _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new PictureFill_PictureFillType(jarg_jobject);
		return _jresult;
	}

	private native long native_at(long cppObjHandle,int n);
	public PictureFill_PictureFillType get(int n) {
		long jresult = 0 ;
		jresult = native_get(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		PictureFill_PictureFillType _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new PictureFill_PictureFillType(jarg_jobject);
		return _jresult;
	}

	private native long native_get(long cppObjHandle,int n);
	/**
	 * This is the only read path that calls NXPopulateCPPToJObject(true) on the new wrapper, and
	 * nxCPPObjectToJavaArray relies on it.
	 */
	public PictureFill_PictureFillType getAsValue(int n) {
		long jresult = 0 ;
		jresult = native_getAsValue(cppHandle,n) ;
		if(jresult == 0)
		{
			return null;
		}
		PictureFill_PictureFillType _jresult = null;
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		_jresult = new PictureFill_PictureFillType(jarg_jobject);
		_jresult.NXPopulateCPPToJObject(true);
		return _jresult;
	}

	private native long native_getAsValue(long cppObjHandle,int n);
	public void push(int n, PictureFill_PictureFillType x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_push(cppHandle,n,x_cpp_handle) ;
	}

	private native void native_push(long cppObjHandle,int n, long value);
	public void push(PictureFill_PictureFillType x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_push(cppHandle,x_cpp_handle) ;
	}

	private native void native_push(long cppObjHandle,long value);
	/**
	 * The handle is read after WrapJObjectToCpp, so it is whatever that call leaves on x. A null x
	 * skips the wrap and sends 0.
	 */
	public void pushAsValue(PictureFill_PictureFillType x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x.WrapJObjectToCpp();
			x_cpp_handle=x.getcppHandle();
		}
		native_pushAsValue(cppHandle,x_cpp_handle) ;
	}

	private native void native_pushAsValue(long cppObjHandle, long value);
	public void pushAsValue(int n, PictureFill_PictureFillType x) {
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
	 * Looks up x by handle, with null as 0, and returns native_indexOf's int unchanged.
	 */
	public int indexOf(PictureFill_PictureFillType x) {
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
	/**
	 * first and last go to native_erase unchecked; any range handling is done on the native side.
	 */
	public void erase(int first, int last) {
		native_erase(cppHandle,first,last) ;
	}

	private native void native_erase(long cppObjHandle,int first, int last);
	public void CopyFrom(protobuf_array_PictureFill_PictureFillType main) {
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
	public void replace(int n, PictureFill_PictureFillType x) {
		long x_cpp_handle = 0;
		if(x!=null)
		{
			x_cpp_handle=x.getcppHandle();
		}
		native_replace(cppHandle,n,x_cpp_handle) ;
	}

	private native void native_replace(long cppObjHandle,int n, long value);
	/**
	 * native_splice returns the handle of a separate vector holding the removed elements. That
	 * vector is wrapped, converted by value and deleted, and the method returns null when the
	 * handle is 0.
	 */
	public PictureFill_PictureFillType[] splice(int n, int d) {
		long jresult = 0 ;
		PictureFill_PictureFillType[] _jresult = null;
		jresult = native_splice(cppHandle,n,d) ;
		if(jresult == 0)
		{
			return null;
		}
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		protobuf_array_PictureFill_PictureFillType temp_splice  = new protobuf_array_PictureFill_PictureFillType(jarg_jobject);
		_jresult = temp_splice.nxCPPObjectToJavaArray(true);
		return _jresult;
	}

	private native long native_splice(long cppObjHandle,int n, int d);
	public void delete() {
		native_delete(cppHandle) ;
	}

	private native void native_delete(long cppObjHandle);
	/**
	 * For a vector of length 2, this calls getAsValue(0) and getAsValue(1) and returns a two-slot
	 * array. Slots whose native handle is 0 hold null. With deleteCppObj true, delete runs and
	 * cppHandle is set to 0 afterward.
	 */
	public  PictureFill_PictureFillType[] nxCPPObjectToJavaArray(boolean deleteCppObj) {
		PictureFill_PictureFillType[] jobjectArray = new PictureFill_PictureFillType[this.getlength()];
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
	 * Appends each element through pushAsValue in index order; the array itself must be non-null.
	 */
	public void nxJavaArrayToCPPObject(PictureFill_PictureFillType[] jobjectArray) {
		for (int count = 0; count < jobjectArray.length; count++) {
			this.pushAsValue(jobjectArray[count]);
		}
	}
}
