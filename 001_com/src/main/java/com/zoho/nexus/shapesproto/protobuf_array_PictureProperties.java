/*
 * Gives Java code a view of a native array of PictureProperties held by a long handle, with each
 * public method passing that handle and its arguments to a native counterpart. Element wrappers
 * are exchanged by their handles, zero standing for null in both directions. Conversion to and
 * from Java arrays goes through pushAsValue per element on the way in and getAsValue per slot on
 * the way out, the latter optionally deleting the native array and zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureProperties {

	private NXType _nxtype = NXType.PTR;
	/**
	 * Zero when built through the NXType constructor or after a deleting conversion; every native
	 * call receives this value.
	 */
	private long cppHandle;
	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }

	/**
	 * Shares the native object already referred to by the given NXDatatype rather than allocating
	 * a new one.
	 */
	public protobuf_array_PictureProperties(NXDatatype nxdType) {
		this.cppHandle = nxdType.getcppHandle();
	}

	/**
	 * Allocates nothing, so cppHandle is zero here until setcppHandle assigns it.
	 */
	public protobuf_array_PictureProperties(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	public protobuf_array_PictureProperties() {
		this.cppHandle = this.init_protobuf_array_PictureProperties();
	}

	private native long init_protobuf_array_PictureProperties();

	/**
	 * Two steps: a temporary wrapper receives every element of objArr through
	 * nxJavaArrayToCPPObject, then its handle is passed to the native init overload. With a null
	 * objArr, zero is passed instead.
	 */
	public protobuf_array_PictureProperties(PictureProperties[] objArr) {
		long objHandle=0l;
		if(objArr!=null)
		{
			protobuf_array_PictureProperties obj = new protobuf_array_PictureProperties();
			obj.nxJavaArrayToCPPObject(objArr);
			objHandle = obj.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_PictureProperties(objHandle);
	}

	private native long init_protobuf_array_PictureProperties(long objHandle);

	public int length;
	/**
	 * Not cached: each call goes to native_getlength, and nxCPPObjectToJavaArray relies on that by
	 * calling it per loop pass.
	 */
	public int getlength()
	{
		int x_obj = this.native_getlength(this.cppHandle);
		return x_obj;
	}

	private native int native_getlength(long nxCPPHandle);

	/**
	 * Wraps the returned element handle as is, with no population of Java-side fields; zero maps
	 * to null.
	 */
	public PictureProperties at(int objInt) {
		PictureProperties obj = null;
		long objHandle = this.native_at(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties(nxdViaContainer);
		return obj;
	}

	private native long native_at(long nxCPPHandle, int objInt);

	public PictureProperties get(int objInt) {
		PictureProperties obj = null;
		long objHandle = this.native_get(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties(nxdViaContainer);
		return obj;
	}

	private native long native_get(long nxCPPHandle, int objInt);

	/**
	 * Adds NXPopulateCPPToJObject(true) after wrapping, which at and get skip; this is the
	 * accessor the array conversion uses.
	 */
	public PictureProperties getAsValue(int objInt) {
		PictureProperties obj = null;
		long objHandle = this.native_getAsValue(this.cppHandle, objInt);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxdViaContainer = new NXDatatype(objHandle);
		obj = new PictureProperties(nxdViaContainer);obj.NXPopulateCPPToJObject(true);
		return obj;
	}

	private native long native_getAsValue(long nxCPPHandle, int objInt);

	public void push(int objInt, PictureProperties obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_push(this.cppHandle, objInt, objHandle);
	}

	private native void native_push(long nxCPPHandle, int objInt, long objHandle);

	public void push(PictureProperties obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_push(this.cppHandle, objHandle);
	}

	private native void native_push(long nxCPPHandle, long objHandle);

	/**
	 * The element's WrapJObjectToCpp is called before getcppHandle, so the handle pushed is the
	 * one it holds after that call; push skips this step.
	 */
	public void pushAsValue(PictureProperties obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			obj.WrapJObjectToCpp();
			objHandle = obj.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, objHandle);
	}

	private native void native_pushAsValue(long nxCPPHandle, long objHandle);

	public void pushAsValue(int objInt, PictureProperties obj) {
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
	 * A null element is searched for as handle zero.
	 */
	public int indexOf(PictureProperties obj) {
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
	 * Passes the source's handle, or zero for a null source, with this array's handle to
	 * native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_PictureProperties obj) {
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

	public void replace(int objInt, PictureProperties obj) {
		long objHandle = 0l;
		if(obj!=null)
		{
			objHandle = obj.getcppHandle();
		}
		this.native_replace(this.cppHandle, objInt, objHandle);
	}

	private native void native_replace(long nxCPPHandle, int objInt, long objHandle);

	/**
	 * Returns null, not an empty array, when native_splice gives zero; otherwise the returned
	 * native array is converted and then deleted by nxCPPObjectToJavaArray(true).
	 */
	public PictureProperties[] splice(int objInt, int objInt1) {
		long objHandle = this.native_splice(this.cppHandle, objInt, objInt1);
		if(objHandle == 0)
		{
			return null;
		}
		NXDatatype nxd_spliced = new NXDatatype(objHandle);
		protobuf_array_PictureProperties obj = new protobuf_array_PictureProperties(nxd_spliced);
		return obj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long nxCPPHandle, int objInt, int objInt1);

	public void delete() {
		this.native_delete(cppHandle);
	}

	private native void native_delete(long nxCPPHandle);

	/**
	 * The array is sized from one getlength call, and the loop asks again each pass. For two
	 * elements the result is {getAsValue(0), getAsValue(1)}. Passing true releases the native
	 * array and sets cppHandle to zero.
	 */
	public PictureProperties[] nxCPPObjectToJavaArray(boolean delete) {
		PictureProperties[] objArr = new PictureProperties[this.getlength()];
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
	 * Null entries are pushed as handle zero; a null objArr itself throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(PictureProperties[] objArr) {
		for(int i=0;i<objArr.length;i++)
		{
			this.pushAsValue(objArr[i]);
		}
	}

}
