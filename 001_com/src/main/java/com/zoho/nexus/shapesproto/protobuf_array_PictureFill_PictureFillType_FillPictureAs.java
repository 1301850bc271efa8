/*
 * Keeps a native vector of PictureFill_PictureFillType_FillPictureAs enum values behind a long
 * handle. Elements cross the boundary as int ordinals rather than handles: writes send
 * x.ordinal(), and reads map the returned int back with getEnumFromOrdinal. The push and
 * pushAsValue forms do the same Java-side work here. Only CopyFrom and splice pass vector handles,
 * and splice converts its result through nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureFill_PictureFillType_FillPictureAs {
	/**
	 * This handle is passed to every native call. It is 0 for the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public int length;

	public protobuf_array_PictureFill_PictureFillType_FillPictureAs(NXDatatype original) {
		cppHandle = original.getcppHandle();
	}

	public protobuf_array_PictureFill_PictureFillType_FillPictureAs(NXType nxtype) {
		this._nxtype = nxtype;
	}


	public protobuf_array_PictureFill_PictureFillType_FillPictureAs()
	{
		this.cppHandle = init_protobuf_array_PictureFill_PictureFillType_FillPictureAs();
	}

	/**
	 * Each enum is pushed by ordinal into a temporary vector, whose handle is given to the
	 * one-argument init. Null items pass 0.
	 */
	public protobuf_array_PictureFill_PictureFillType_FillPictureAs(PictureFill_PictureFillType_FillPictureAs[] items)
	{
		long cppObjectHandle = 0;
		if(items!=null)
		{
			protobuf_array_PictureFill_PictureFillType_FillPictureAs object=new protobuf_array_PictureFill_PictureFillType_FillPictureAs();
			object.nxJavaArrayToCPPObject(items);
			cppObjectHandle = object.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PictureFill_PictureFillType_FillPictureAs(cppObjectHandle);
	}

	public long getcppHandle()
	{
	return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_PictureFill_PictureFillType_FillPictureAs();

	private native long init_protobuf_array_PictureFill_PictureFillType_FillPictureAs(long jarg_vec);
	public int getlength() {
		int jresult = 0 ;
		jresult =native_getlength(cppHandle);
		int _jresult = (int)jresult;
		return _jresult;
	}

	private native int native_getlength(long cppObjHandle);
	/**
	 * The native side returns an int ordinal, not a handle, so there is no 0-to-null check here;
	 * the int goes straight to getEnumFromOrdinal. The same holds for get.
	 */
	public PictureFill_PictureFillType_FillPictureAs at(int n) {
		return PictureFill_PictureFillType_FillPictureAs.getEnumFromOrdinal(native_at(cppHandle,n)) ;
	}

	private native int native_at(long cppObjHandle,int n);
	public PictureFill_PictureFillType_FillPictureAs get(int n) {
		return PictureFill_PictureFillType_FillPictureAs.getEnumFromOrdinal(native_get(cppHandle,n)) ;
	}

	private native int native_get(long cppObjHandle,int n);
	/**
	 * Sends n and x.ordinal(); for example, an x whose ordinal is 2 is sent as the int 2. A null x
	 * throws NullPointerException before the native call, and replace behaves the same way.
	 */
	public void push(int n, PictureFill_PictureFillType_FillPictureAs x) {
		native_push(cppHandle,n,x.ordinal()) ;
	}

	private native void native_push(long cppObjHandle,int n, int value);
	public void push(PictureFill_PictureFillType_FillPictureAs x) {
		native_push(cppHandle,x.ordinal()) ;
	}

	private native void native_push(long cppObjHandle,int value);
	/**
	 * Differs from push only in which native method it calls. No wrapping is needed, because the
	 * value is a plain ordinal.
	 */
	public void pushAsValue(PictureFill_PictureFillType_FillPictureAs x) {
		native_pushAsValue(cppHandle,x.ordinal()) ;
	}

	private native void native_pushAsValue(long cppObjHandle, int value);
	public void pushAsValue(int n, PictureFill_PictureFillType_FillPictureAs x) {
		native_pushAsValue(cppHandle,n,x.ordinal()) ;
	}

	private native void native_pushAsValue(long cppObjHandle, int n, int value);
	/**
	 * Searches by ordinal, and needs a non-null x, since x.ordinal() is called unguarded.
	 */
	public int indexOf(PictureFill_PictureFillType_FillPictureAs x) {
		int jresult = 0 ;
		jresult =native_indexOf(cppHandle,x.ordinal());
		return jresult;
	}

	private native int native_indexOf(long cppObjHandle, int value);
	public void erase(int first, int last) {
		native_erase(cppHandle,first,last) ;
	}

	private native void native_erase(long cppObjHandle,int first, int last);
	/**
	 * This is the one write that passes a vector handle, not an ordinal. A null source becomes 0.
	 */
	public void CopyFrom(protobuf_array_PictureFill_PictureFillType_FillPictureAs main) {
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
	public void replace(int n, PictureFill_PictureFillType_FillPictureAs x) {
		native_replace(cppHandle,n,x.ordinal()) ;
	}

	private native void native_replace(long cppObjHandle,int n, int value);
	/**
	 * The returned vector handle is converted with get, which maps ordinals, and is then deleted.
	 * A 0 handle returns null.
	 */
	public PictureFill_PictureFillType_FillPictureAs[] splice(int n, int d) {
		long jresult = 0 ;
		PictureFill_PictureFillType_FillPictureAs[] _jresult = null;
		jresult = native_splice(cppHandle,n,d) ;
		if(jresult == 0)
		{
			return null;
		}
		NXDatatype jarg_jobject = new NXDatatype(jresult);
		protobuf_array_PictureFill_PictureFillType_FillPictureAs temp_splice  = new protobuf_array_PictureFill_PictureFillType_FillPictureAs(jarg_jobject);
		_jresult = temp_splice.nxCPPObjectToJavaArray(true);
		return _jresult;
	}

	private native long native_splice(long cppObjHandle,int n, int d);
	public void delete() {
		native_delete(cppHandle) ;
	}

	private native void native_delete(long cppObjHandle);
	/**
	 * Fills slot i from get(i), so every slot holds whatever getEnumFromOrdinal returns for the
	 * stored ordinal. The array length is taken from the first getlength call.
	 */
	public  PictureFill_PictureFillType_FillPictureAs[] nxCPPObjectToJavaArray(boolean deleteCppObj) {
		PictureFill_PictureFillType_FillPictureAs[] jobjectArray = new PictureFill_PictureFillType_FillPictureAs[this.getlength()];
		for (int count = 0; count < this.getlength(); count++) {
			jobjectArray[count] = this.get(count);
		}
		if(deleteCppObj)
		{
			this.delete();
			this.cppHandle=0;
		}
		return jobjectArray;
	}

	/**
	 * A null element throws NullPointerException at x.ordinal() inside pushAsValue, and elements
	 * pushed before it stay in the vector.
	 */
	public void nxJavaArrayToCPPObject(PictureFill_PictureFillType_FillPictureAs[] jobjectArray) {
		for (int count = 0; count < jobjectArray.length; count++) {
			this.pushAsValue(jobjectArray[count]);
		}
	}
}
