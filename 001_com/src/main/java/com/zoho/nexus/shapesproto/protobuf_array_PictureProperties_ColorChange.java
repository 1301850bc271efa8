/*
 * Exposes a native array of PictureProperties_ColorChange elements to Java through a long handle
 * that every public method forwards, along with its arguments, to a native method of matching
 * name. Elements are passed by their own handles; a null element is sent as zero and a zero handle
 * returned by the native side becomes null. nxJavaArrayToCPPObject fills the native array by
 * calling pushAsValue for each Java element, and nxCPPObjectToJavaArray rebuilds a Java array by
 * calling getAsValue per index, optionally deleting the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureProperties_ColorChange {

	private NXType _nxtype = NXType.PTR;
	/**
	 * Native array handle passed to every native call; zero after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }

	/**
	 * Takes over the handle carried by the NXDatatype, so no native allocation happens and the two
	 * objects refer to the same native array.
	 */
	public protobuf_array_PictureProperties_ColorChange(NXDatatype nxdType) {
		this.cppHandle = nxdType.getcppHandle();
	}

	/**
	 * Sets only the type tag; cppHandle stays at the default of zero.
	 */
	public protobuf_array_PictureProperties_ColorChange(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	public protobuf_array_PictureProperties_ColorChange() {
		this.cppHandle = this.init_protobuf_array_PictureProperties_ColorChange();
	}

	private native long init_protobuf_array_PictureProperties_ColorChange();

	/**
	 * A temporary wrapper is filled from objArr first, and its handle is then given to the native
	 * init overload, whose result becomes this wrapper's handle. Zero is given when objArr is
	 * null.
	 */
	public protobuf_array_PictureProperties_ColorChange(PictureProperties_ColorChange[] objArr) {
		long objHandle=0l;
		if(objArr!=null)
		{
			protobuf_array_PictureProperties_ColorChange obj = new protobuf_array_PictureProperties_ColorChange();
			obj.nxJavaArrayToCPPObject(objArr);
			objHandle = obj.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_PictureProperties_ColorChange(objHandle);
	}

	private native long init_protobuf_array_PictureProperties_ColorChange(long objHandle);

	public int length;
	/**
	 * Reads the size from the native side on every call, so it is never stale after erase or push.
	 */
	public int getlength()
	{
		int x_obj = this.native_getlength(this.cppHandle);
		return x_obj;
	}

	private native int native_getlength(long nxCPPHandle);

	/**
	 * Builds a wrapper on the element's handle only, without copying native state into Java
	 * fields; zero becomes null.
	 */
	public PictureProperties_ColorChange at(int objInt) {
		PictureProperties_ColorChange obj = null;
		long objHandle = this.native_at(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties_ColorChange(nxdViaContainer);
		return obj;
	}

	private native long native_at(long nxCPPHandle, int objInt);

	/**
	 * Same construction as at, using the handle from native_get.
	 */
	public PictureProperties_ColorChange get(int objInt) {
		PictureProperties_ColorChange obj = null;
		long objHandle = this.native_get(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties_ColorChange(nxdViaContainer);
		return obj;
	}

	private native long native_get(long nxCPPHandle, int objInt);

	/**
	 * Additionally calls NXPopulateCPPToJObject(true) on the fresh wrapper before returning it.
	 */
	public PictureProperties_ColorChange getAsValue(int objInt) {
		PictureProperties_ColorChange obj = null;
		long objHandle = this.native_getAsValue(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties_ColorChange(nxdViaContainer);obj.NXPopulateCPPToJObject(true);
		return obj;
	}

	private native long native_getAsValue(long nxCPPHandle, int objInt);

	/**
	 * Uses the element's current handle as it is, with no WrapJObjectToCpp call first; null
	 * becomes zero.
	 */
	public void push(int objInt, PictureProperties_ColorChange obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_push(this.cppHandle, objInt, objHandle);
	}

	private native void native_push(long nxCPPHandle, int objInt, long objHandle);

	public void push(PictureProperties_ColorChange obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_push(this.cppHandle, objHandle);
	}

	private native void native_push(long nxCPPHandle, long objHandle);

	/**
	 * Calls WrapJObjectToCpp before reading the handle, so the value sent reflects that call; a
	 * null element skips it and sends zero.
	 */
	public void pushAsValue(PictureProperties_ColorChange obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			obj.WrapJObjectToCpp();
			objHandle = obj.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, objHandle);
	}

	private native void native_pushAsValue(long nxCPPHandle, long objHandle);

	public void pushAsValue(int objInt, PictureProperties_ColorChange obj) {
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
	 * A null argument is passed to the native lookup as handle zero.
	 */
	public int indexOf(PictureProperties_ColorChange obj) {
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
	 * The source's handle, or zero for null, is passed with this array's handle to
	 * native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_PictureProperties_ColorChange obj) {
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

	public void replace(int objInt, PictureProperties_ColorChange obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_replace(this.cppHandle, objInt, objHandle);
	}

	private native void native_replace(long nxCPPHandle, int objInt, long objHandle);

	/**
	 * A zero handle from native_splice returns null. Otherwise the native array it names is
	 * wrapped and converted with delete set to true, so it is released once read.
	 */
	public PictureProperties_ColorChange[] splice(int objInt, int objInt1) {
		long objHandle = this.native_splice(this.cppHandle, objInt, objInt1);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxd_spliced = new NXDatatype(objHandle);
		protobuf_array_PictureProperties_ColorChange obj = new protobuf_array_PictureProperties_ColorChange(nxd_spliced);
		return obj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long nxCPPHandle, int objInt, int objInt1);

	/**
	 * cppHandle keeps its old value after this call; nxCPPObjectToJavaArray zeroes it itself.
	 */
	public void delete() {
		this.native_delete(cppHandle);
	}

	private native void native_delete(long nxCPPHandle);

	/**
	 * One getlength call sizes the array and another runs on each loop test. With three elements
	 * the slots receive getAsValue(0) to getAsValue(2), null where the native side gave zero. With
	 * delete true the native array is released and the handle set to zero.
	 */
	public PictureProperties_ColorChange[] nxCPPObjectToJavaArray(boolean delete) {
		PictureProperties_ColorChange[] objArr = new PictureProperties_ColorChange[this.getlength()];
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
	 * Pushes in array order; null entries go as zero, and a null objArr throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(PictureProperties_ColorChange[] objArr) {
		for(int i=0;i<objArr.length;i++)
		{
			this.pushAsValue(objArr[i]);
		}
	}

}
