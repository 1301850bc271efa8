/*
 * Holds a long handle to a native array of PictureProperties_ColorMode elements and forwards it,
 * with each call's arguments, to the matching native method. Elements cross the boundary as
 * handles, with zero meaning null both ways. A Java array enters through nxJavaArrayToCPPObject,
 * one pushAsValue per element, and leaves through nxCPPObjectToJavaArray, one getAsValue per slot,
 * which can then delete the native array and clear the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureProperties_ColorMode {

	private NXType _nxtype = NXType.PTR;
	/**
	 * Zero after the NXType constructor or a deleting conversion; otherwise the handle sent to
	 * each native call.
	 */
	private long cppHandle;
	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }

	/**
	 * Reuses the handle inside the NXDatatype, so this wrapper and it point at one native object.
	 */
	public protobuf_array_PictureProperties_ColorMode(NXDatatype nxdType) {
		this.cppHandle = nxdType.getcppHandle();
	}

	/**
	 * No native array is allocated; the handle remains zero until setcppHandle is called.
	 */
	public protobuf_array_PictureProperties_ColorMode(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	public protobuf_array_PictureProperties_ColorMode() {
		this.cppHandle = this.init_protobuf_array_PictureProperties_ColorMode();
	}

	private native long init_protobuf_array_PictureProperties_ColorMode();

	/**
	 * Fills a throwaway wrapper from objArr, then passes its handle to the native init overload
	 * and keeps the returned handle. For a null objArr zero is passed.
	 */
	public protobuf_array_PictureProperties_ColorMode(PictureProperties_ColorMode[] objArr) {
		long objHandle=0l;
		if(objArr!=null)
		{
			protobuf_array_PictureProperties_ColorMode obj = new protobuf_array_PictureProperties_ColorMode();
			obj.nxJavaArrayToCPPObject(objArr);
			objHandle = obj.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_PictureProperties_ColorMode(objHandle);
	}

	private native long init_protobuf_array_PictureProperties_ColorMode(long objHandle);

	public int length;
	/**
	 * Every call goes to native_getlength; nothing is cached.
	 */
	public int getlength()
	{
		int x_obj = this.native_getlength(this.cppHandle);
		return x_obj;
	}

	private native int native_getlength(long nxCPPHandle);

	/**
	 * The wrapper returned shares the element's handle and leaves Java fields unpopulated; zero
	 * becomes null.
	 */
	public PictureProperties_ColorMode at(int objInt) {
		PictureProperties_ColorMode obj = null;
		long objHandle = this.native_at(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties_ColorMode(nxdViaContainer);
		return obj;
	}

	private native long native_at(long nxCPPHandle, int objInt);

	public PictureProperties_ColorMode get(int objInt) {
		PictureProperties_ColorMode obj = null;
		long objHandle = this.native_get(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties_ColorMode(nxdViaContainer);
		return obj;
	}

	private native long native_get(long nxCPPHandle, int objInt);

	/**
	 * Unlike at and get, runs NXPopulateCPPToJObject(true) on the new wrapper before returning it.
	 */
	public PictureProperties_ColorMode getAsValue(int objInt) {
		PictureProperties_ColorMode obj = null;
		long objHandle = this.native_getAsValue(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties_ColorMode(nxdViaContainer);obj.NXPopulateCPPToJObject(true);
		return obj;
	}

	private native long native_getAsValue(long nxCPPHandle, int objInt);

	public void push(int objInt, PictureProperties_ColorMode obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_push(this.cppHandle, objInt, objHandle);
	}

	private native void native_push(long nxCPPHandle, int objInt, long objHandle);

	public void push(PictureProperties_ColorMode obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_push(this.cppHandle, objHandle);
	}

	private native void native_push(long nxCPPHandle, long objHandle);

	/**
	 * WrapJObjectToCpp is called first, so the handle read afterwards is the one the element has
	 * after that call; null sends zero and skips it.
	 */
	public void pushAsValue(PictureProperties_ColorMode obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			obj.WrapJObjectToCpp();
			objHandle = obj.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, objHandle);
	}

	private native void native_pushAsValue(long nxCPPHandle, long objHandle);

	public void pushAsValue(int objInt, PictureProperties_ColorMode obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			obj.WrapJObjectToCpp();
			objHandle = obj.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, objInt, objHandle);
	}

	private native void native_pushAsValue(long nxCPPHandle, int objInt, long objHandle);

	/**
	 * Searches for handle zero when the argument is null.
	 */
	public int indexOf(PictureProperties_ColorMode obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		int x_obj = this.native_indexOf(this.cppHandle, objHandle);
		return x_obj;
	}

	private native int native_indexOf(long nxCPPHandle, long objHandle);

	public void erase(int objInt, int objInt1) {
		this.native_erase(this.cppHandle, objInt, objInt1);
	}

	private native void native_erase(long nxCPPHandle, int objInt, int objInt1);

	/**
	 * Sends the source's handle, or zero when the source is null, together with this array's
	 * handle to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_PictureProperties_ColorMode obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, objHandle);
	}

	private native void native_CopyFrom(long nxCPPHandle, long objHandle);

	public void clear() {
		this.native_clear(this.cppHandle);
	}

	private native void native_clear(long nxCPPHandle);

	public void replace(int objInt, PictureProperties_ColorMode obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_replace(this.cppHandle, objInt, objHandle);
	}

	private native void native_replace(long nxCPPHandle, int objInt, long objHandle);

	/**
	 * Zero from native_splice gives null rather than an empty array; any other handle is converted
	 * with delete true, so that native array is released after its elements are read.
	 */
	public PictureProperties_ColorMode[] splice(int objInt, int objInt1) {
		long objHandle = this.native_splice(this.cppHandle, objInt, objInt1);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxd_spliced = new NXDatatype(objHandle);
		protobuf_array_PictureProperties_ColorMode obj = new protobuf_array_PictureProperties_ColorMode(nxd_spliced);
		return obj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long nxCPPHandle, int objInt, int objInt1);

	/**
	 * Does not reset cppHandle after the native release.
	 */
	public void delete() {
		this.native_delete(cppHandle);
	}

	private native void native_delete(long nxCPPHandle);

	/**
	 * The array length comes from one getlength call and the loop calls getlength again per pass.
	 * For two elements the result is {getAsValue(0), getAsValue(1)}, each null where zero came
	 * back. With delete true the native array is released and cppHandle set to zero.
	 */
	public PictureProperties_ColorMode[] nxCPPObjectToJavaArray(boolean delete) {
		PictureProperties_ColorMode[] objArr = new PictureProperties_ColorMode[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			objArr[i] = this.getAsValue(i);
		}
		if(delete == true)
		{
			this.delete();
			this.cppHandle = 0l;
		}
		return objArr;
	}

	/**
	 * Each entry goes through pushAsValue in order, nulls as handle zero; a null objArr throws
	 * NullPointerException at objArr.length.
	 */
	public void nxJavaArrayToCPPObject(PictureProperties_ColorMode[] objArr) {
		for(int i=0;i<objArr.length;i++)
		{
			this.pushAsValue(objArr[i]);
		}
	}

}
