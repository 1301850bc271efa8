/*
 * Wraps a native array of PictureFill_PictureFillType_Tile elements behind a long handle, and each
 * public operation forwards that handle with its arguments to a matching native method. Elements
 * also cross as handles: a null element goes in as handle zero, and a zero handle coming back
 * becomes a null result. Whole Java arrays move across through nxJavaArrayToCPPObject, which
 * pushes every element with pushAsValue, and nxCPPObjectToJavaArray, which reads each slot back
 * with getAsValue and can release the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureFill_PictureFillType_Tile {

	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle of the native array; it stays zero after the NXType constructor and is reset to zero
	 * by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }

	/**
	 * Adopts the handle of an existing NXDatatype instead of creating a native array, so both
	 * refer to the same native object.
	 */
	public protobuf_array_PictureFill_PictureFillType_Tile(NXDatatype nxdType) {
		this.cppHandle = nxdType.getcppHandle();
	}

	/**
	 * Only the type tag is recorded; no native array is created and cppHandle keeps its default of
	 * zero until setcppHandle is called.
	 */
	public protobuf_array_PictureFill_PictureFillType_Tile(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	public protobuf_array_PictureFill_PictureFillType_Tile() {
		this.cppHandle = this.init_protobuf_array_PictureFill_PictureFillType_Tile();
	}

	private native long init_protobuf_array_PictureFill_PictureFillType_Tile();

	/**
	 * Fills a temporary wrapper from objArr element by element, then hands its handle to the
	 * native init overload, whose returned handle this wrapper keeps. A null objArr skips the
	 * filling and passes zero.
	 */
	public protobuf_array_PictureFill_PictureFillType_Tile(PictureFill_PictureFillType_Tile[] objArr) {
		long objHandle=0l;
		if(objArr!=null)
		{
			protobuf_array_PictureFill_PictureFillType_Tile obj = new protobuf_array_PictureFill_PictureFillType_Tile();
			obj.nxJavaArrayToCPPObject(objArr);
			objHandle = obj.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_PictureFill_PictureFillType_Tile(objHandle);
	}

	private native long init_protobuf_array_PictureFill_PictureFillType_Tile(long objHandle);

	public int length;
	/**
	 * Asks the native side on every call instead of caching, so the count reflects pushes and
	 * erases made since.
	 */
	public int getlength()
	{
		int x_obj = this.native_getlength(this.cppHandle);
		return x_obj;
	}

	private native int native_getlength(long nxCPPHandle);

	/**
	 * The returned wrapper shares the element handle and does not populate Java fields from it; a
	 * zero handle gives null.
	 */
	public PictureFill_PictureFillType_Tile at(int objInt) {
		PictureFill_PictureFillType_Tile obj = null;
		long objHandle = this.native_at(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureFill_PictureFillType_Tile(nxdViaContainer);
		return obj;
	}

	private native long native_at(long nxCPPHandle, int objInt);

	public PictureFill_PictureFillType_Tile get(int objInt) {
		PictureFill_PictureFillType_Tile obj = null;
		long objHandle = this.native_get(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureFill_PictureFillType_Tile(nxdViaContainer);
		return obj;
	}

	private native long native_get(long nxCPPHandle, int objInt);

	/**
	 * Unlike at and get, also runs NXPopulateCPPToJObject(true) on the new wrapper before
	 * returning it.
	 */
	public PictureFill_PictureFillType_Tile getAsValue(int objInt) {
		PictureFill_PictureFillType_Tile obj = null;
		long objHandle = this.native_getAsValue(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureFill_PictureFillType_Tile(nxdViaContainer);obj.NXPopulateCPPToJObject(true);
		return obj;
	}

	private native long native_getAsValue(long nxCPPHandle, int objInt);

	/**
	 * Sends the element's current handle without calling WrapJObjectToCpp first.
	 */
	public void push(int objInt, PictureFill_PictureFillType_Tile obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_push(this.cppHandle, objInt, objHandle);
	}

	private native void native_push(long nxCPPHandle, int objInt, long objHandle);

	public void push(PictureFill_PictureFillType_Tile obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_push(this.cppHandle, objHandle);
	}

	private native void native_push(long nxCPPHandle, long objHandle);

	/**
	 * WrapJObjectToCpp runs before the handle is read, so the handle sent is whatever the element
	 * holds after that call; a null element is sent as zero without it.
	 */
	public void pushAsValue(PictureFill_PictureFillType_Tile obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			obj.WrapJObjectToCpp();
			objHandle = obj.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, objHandle);
	}

	private native void native_pushAsValue(long nxCPPHandle, long objHandle);

	public void pushAsValue(int objInt, PictureFill_PictureFillType_Tile obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			obj.WrapJObjectToCpp();
			objHandle = obj.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, objInt, objHandle);
	}

	private native void native_pushAsValue(long nxCPPHandle, int objInt, long objHandle);

	public int indexOf(PictureFill_PictureFillType_Tile obj) {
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

	public void CopyFrom(protobuf_array_PictureFill_PictureFillType_Tile obj) {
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

	public void replace(int objInt, PictureFill_PictureFillType_Tile obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_replace(this.cppHandle, objInt, objHandle);
	}

	private native void native_replace(long nxCPPHandle, int objInt, long objHandle);

	/**
	 * The handle from native_splice is wrapped and converted with nxCPPObjectToJavaArray(true), so
	 * that returned native array is deleted once its elements are read. A zero handle yields null
	 * rather than an empty array.
	 */
	public PictureFill_PictureFillType_Tile[] splice(int objInt, int objInt1) {
		long objHandle = this.native_splice(this.cppHandle, objInt, objInt1);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxd_spliced = new NXDatatype(objHandle);
		protobuf_array_PictureFill_PictureFillType_Tile obj = new protobuf_array_PictureFill_PictureFillType_Tile(nxd_spliced);
		return obj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long nxCPPHandle, int objInt, int objInt1);

	/**
	 * Leaves cppHandle unchanged after the native release.
	 */
	public void delete() {
		this.native_delete(cppHandle);
	}

	private native void native_delete(long nxCPPHandle);

	/**
	 * getlength sizes the array and is called again on every loop test. For a length of 3 the
	 * result holds getAsValue(0), (1) and (2), any of which is null where the native side returned
	 * zero. With delete true the native array is released and the handle zeroed.
	 */
	public PictureFill_PictureFillType_Tile[] nxCPPObjectToJavaArray(boolean delete) {
		PictureFill_PictureFillType_Tile[] objArr = new PictureFill_PictureFillType_Tile[this.getlength()];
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
	 * Pushes elements in array order; a null objArr throws NullPointerException at objArr.length,
	 * and null entries go in as handle zero.
	 */
	public void nxJavaArrayToCPPObject(PictureFill_PictureFillType_Tile[] objArr) {
		for(int i=0;i<objArr.length;i++)
		{
			this.pushAsValue(objArr[i]);
		}
	}

}
