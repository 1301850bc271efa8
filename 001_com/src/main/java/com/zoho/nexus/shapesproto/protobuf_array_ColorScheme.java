/*
 * Wraps a natively held list of ColorScheme elements behind a long handle, with each public method
 * a thin forwarder to a native method of the same role. Reads return fresh ColorScheme wrappers
 * around element handles, and null whenever the native side returns 0L. Writes send an element's
 * handle, or 0L for null. The AsValue variants additionally sync the element wrapper, and they are
 * what the array constructor, splice and the two whole-array conversions use.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColorScheme {

	/********** @public-fields **********/
	public int length;

	/********** @private-fields **********/
	private NXType _nxtype = NXType.PTR;
	private long cppHandle;

	/********** @constuctor OR init_method **********/
	public protobuf_array_ColorScheme() {
		this.cppHandle = init_protobuf_array_ColorScheme();
	}

	public protobuf_array_ColorScheme(NXDatatype dataObj) {
		this.cppHandle = dataObj.getcppHandle();
	}

	/**
	 * Only the type tag is set; no native init runs, so cppHandle keeps its default 0L.
	 */
	public protobuf_array_ColorScheme(NXType nx_type){
		this._nxtype = nx_type;
	}

	public protobuf_array_ColorScheme(ColorScheme[] array) {
		long handlerObj = 0L;
		if (array != null) {
			protobuf_array_ColorScheme obj = new protobuf_array_ColorScheme();
			obj.nxJavaArrayToCPPObject(array);
			handlerObj = obj.getcppHandle();
		}
		// init receives either 0L for a null array or the handle of a temporary list built by
		// nxJavaArrayToCPPObject.
		this.cppHandle = init_protobuf_array_ColorScheme(handlerObj);
	}


	private native long init_protobuf_array_ColorScheme();
	private native long init_protobuf_array_ColorScheme(long array_handler);


	/********** @setter & @getter **********/
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long handlerObj) {
		this.cppHandle = handlerObj;
	}

	public int getlength(){
		return native_getlength(cppHandle);
	}	private native int native_getlength(long cppHandle);


	/********** @instance_methods **********/
	public ColorScheme at(int idx) {
		// The returned wrapper shares the element's handle and is not populated; a 0L result maps
		// to null.
		long ptr = native_at(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorScheme obj = new ColorScheme(handler);
		return obj;
	}
	private native long native_at(long cppHandle, int idx);


	public ColorScheme get(int idx) {
		long ptr = native_get(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorScheme obj = new ColorScheme(handler);
		return obj;
	}
	private native long native_get(long cppHandle, int idx);


	public ColorScheme getAsValue(int idx) {
		long ptr = native_getAsValue(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorScheme obj = new ColorScheme(handler);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int idx);


	public void push(int idx, ColorScheme obj) {
		// A null element is sent as handle 0L at position idx; unlike pushAsValue, the wrapper is
		// not synced first.
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_push(cppHandle, idx, subptr);
	}

	public void push(ColorScheme obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_push(cppHandle, subptr);
	}
	private native void native_push(long cppHandle, long obj);
	private native void native_push(long cppHandle, int idx, long obj);


	public void pushAsValue(int idx, ColorScheme obj) {
		long subptr = 0;
		if (obj != null) {
			obj.WrapJObjectToCpp();
			subptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, idx, subptr);
	}

	public void pushAsValue(ColorScheme obj) {
		long subptr = 0;
		if (obj != null) {
			obj.WrapJObjectToCpp();
			subptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, subptr);
	}
	private native void native_pushAsValue(long cppHandle, long obj);
	private native void native_pushAsValue(long cppHandle, int idx, long obj);


	/**
	 * Compares by handle only, so a ColorScheme wrapper whose handle is not in this list, or a
	 * null one sent as 0L, is looked up by that raw value.
	 */
	public int indexOf(ColorScheme obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		return native_indexOf(cppHandle, subptr);
	}
	private native int native_indexOf(long cppHandle, long obj);


	public void erase(int begin, int length) {
		native_erase(cppHandle, begin, length);
	}
	private native void native_erase(long cppHandle, int begin, int length);


	/**
	 * A null source is passed as 0L; otherwise only its handle is sent.
	 */
	public void CopyFrom(protobuf_array_ColorScheme obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_CopyFrom(cppHandle, subptr);
	}
	private native void native_CopyFrom(long cppHandle, long obj);


	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	/**
	 * Like push, the element is sent by handle without WrapJObjectToCpp, so Java-side changes not
	 * yet synced are not sent.
	 */
	public void replace(int idx, ColorScheme obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_replace(cppHandle, idx, subptr);
	}
	private native void native_replace(long cppHandle, int idx, long obj);


	public ColorScheme[] splice(int begin, int length) {
		long ptr = native_splice(cppHandle, begin, length);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		return new protobuf_array_ColorScheme(handler).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int begin, int length);


	/**
	 * cppHandle is left as is here; only nxCPPObjectToJavaArray zeroes it after deleting.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public ColorScheme[] nxCPPObjectToJavaArray(boolean deleteCppObj){
		// The result is sized by one getlength call, while the loop condition calls getlength
		// again on each pass, e.g. a length of 4 gives getAsValue(0) through getAsValue(3).
		ColorScheme[] array = new ColorScheme[getlength()];
		for(int i = 0; i < getlength(); i++){
			array[i] = getAsValue(i);
		}
		if( deleteCppObj ){
			delete();
			this.cppHandle = 0L;
		}
		return array;
	}

	public void nxJavaArrayToCPPObject(ColorScheme[] array){
		// Appends after existing contents; a null array throws NullPointerException, and null
		// elements go in as 0L.
		for(int i = 0; i < array.length; i++){
			pushAsValue(array[i]);
		}
	}

}
