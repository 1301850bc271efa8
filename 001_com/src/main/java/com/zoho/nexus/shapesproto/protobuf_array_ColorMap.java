/*
 * Wraps a natively held list of ColorMap elements behind a long handle and forwards each list
 * operation to a matching native method, with that handle as the first argument. Elements cross
 * over in two ways. By reference (at, get, push, replace, indexOf), only the element's existing
 * handle is passed. By value (getAsValue, pushAsValue), the element wrapper is synced first. Whole
 * Java arrays are converted with the by-value calls, and splice and the array constructor build on
 * those conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColorMap {

	/********** @public-fields **********/
	public int length;

	/********** @private-fields **********/
	private NXType _nxtype = NXType.PTR;
	/**
	 * Every native call receives this handle. It stays 0L when the instance is built from an
	 * NXType only, and is reset to 0L after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	/********** @constuctor OR init_method **********/
	public protobuf_array_ColorMap() {
		this.cppHandle = init_protobuf_array_ColorMap();
	}

	/**
	 * Adopts the handle already held by dataObj rather than creating a new native list; splice
	 * relies on this to wrap the list it receives.
	 */
	public protobuf_array_ColorMap(NXDatatype dataObj) {
		this.cppHandle = dataObj.getcppHandle();
	}

	public protobuf_array_ColorMap(NXType nx_type){
		this._nxtype = nx_type;
	}

	public protobuf_array_ColorMap(ColorMap[] array) {
		// A null array leaves 0L for the one-argument native init. Otherwise a temporary wrapper
		// is filled first and its handle is passed, e.g. a two-element array makes two pushAsValue
		// calls on the temporary before init runs.
		long handlerObj = 0L;
		if (array != null) {
			protobuf_array_ColorMap obj = new protobuf_array_ColorMap();
			obj.nxJavaArrayToCPPObject(array);
			handlerObj = obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ColorMap(handlerObj);
	}


	private native long init_protobuf_array_ColorMap();
	private native long init_protobuf_array_ColorMap(long array_handler);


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
	public ColorMap at(int idx) {
		long ptr = native_at(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorMap obj = new ColorMap(handler);
		return obj;
	}
	private native long native_at(long cppHandle, int idx);


	public ColorMap get(int idx) {
		long ptr = native_get(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorMap obj = new ColorMap(handler);
		return obj;
	}
	private native long native_get(long cppHandle, int idx);


	public ColorMap getAsValue(int idx) {
		// Unlike get, the new wrapper gets NXPopulateCPPToJObject(true). nxCPPObjectToJavaArray
		// uses this per element, so every element is populated before the list may be deleted.
		long ptr = native_getAsValue(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorMap obj = new ColorMap(handler);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int idx);


	public void push(int idx, ColorMap obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_push(cppHandle, idx, subptr);
	}

	public void push(ColorMap obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_push(cppHandle, subptr);
	}
	private native void native_push(long cppHandle, long obj);
	private native void native_push(long cppHandle, int idx, long obj);


	public void pushAsValue(int idx, ColorMap obj) {
		// WrapJObjectToCpp runs before the handle is read, so the handle sent reflects the
		// wrapper's current Java-side state; a null element is sent as 0L.
		long subptr = 0;
		if (obj != null) {
			obj.WrapJObjectToCpp();
			subptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, idx, subptr);
	}

	public void pushAsValue(ColorMap obj) {
		long subptr = 0;
		if (obj != null) {
			obj.WrapJObjectToCpp();
			subptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, subptr);
	}
	private native void native_pushAsValue(long cppHandle, long obj);
	private native void native_pushAsValue(long cppHandle, int idx, long obj);


	public int indexOf(ColorMap obj) {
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


	public void CopyFrom(protobuf_array_ColorMap obj) {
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


	public void replace(int idx, ColorMap obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_replace(cppHandle, idx, subptr);
	}
	private native void native_replace(long cppHandle, int idx, long obj);


	public ColorMap[] splice(int begin, int length) {
		// A non-zero result is wrapped as its own list and converted with deletion, so the caller
		// gets Java objects only, e.g. splicing three elements yields a three-element ColorMap
		// array.
		long ptr = native_splice(cppHandle, begin, length);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		return new protobuf_array_ColorMap(handler).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int begin, int length);


	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public ColorMap[] nxCPPObjectToJavaArray(boolean deleteCppObj){
		ColorMap[] array = new ColorMap[getlength()];
		for(int i = 0; i < getlength(); i++){
			array[i] = getAsValue(i);
		}
		// Zeroing the handle after delete makes any later call on this wrapper pass 0L.
		if( deleteCppObj ){
			delete();
			this.cppHandle = 0L;
		}
		return array;
	}

	public void nxJavaArrayToCPPObject(ColorMap[] array){
		for(int i = 0; i < array.length; i++){
			pushAsValue(array[i]);
		}
	}

}
