/*
 * Wraps a natively held list of ColorScheme_ColorStyle elements behind a long handle. Each public
 * method forwards to a native method taking that handle first. Java arrays enter through
 * nxJavaArrayToCPPObject, which pushes each element by value. They leave through
 * nxCPPObjectToJavaArray, which reads each element by value and can then delete the native list
 * and zero the handle. The array constructor and splice are built on those two conversions, so
 * their element handling matches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColorScheme_ColorStyle {

	/********** @public-fields **********/
	public int length;

	/********** @private-fields **********/
	private NXType _nxtype = NXType.PTR;
	/**
	 * Zero until a native init or adopted handle sets it, and zero again after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	/********** @constuctor OR init_method **********/
	public protobuf_array_ColorScheme_ColorStyle() {
		this.cppHandle = init_protobuf_array_ColorScheme_ColorStyle();
	}

	/**
	 * Two wrappers built this way from the same NXDatatype hold the same handle.
	 */
	public protobuf_array_ColorScheme_ColorStyle(NXDatatype dataObj) {
		this.cppHandle = dataObj.getcppHandle();
	}

	public protobuf_array_ColorScheme_ColorStyle(NXType nx_type){
		this._nxtype = nx_type;
	}

	public protobuf_array_ColorScheme_ColorStyle(ColorScheme_ColorStyle[] array) {
		// With a non-null array, the elements are first pushed by value into a temporary list,
		// e.g. three elements mean three pushAsValue calls; its handle then goes to the
		// one-argument init, or 0L if the array is null.
		long handlerObj = 0L;
		if (array != null) {
			protobuf_array_ColorScheme_ColorStyle obj = new protobuf_array_ColorScheme_ColorStyle();
			obj.nxJavaArrayToCPPObject(array);
			handlerObj = obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ColorScheme_ColorStyle(handlerObj);
	}


	private native long init_protobuf_array_ColorScheme_ColorStyle();
	private native long init_protobuf_array_ColorScheme_ColorStyle(long array_handler);


	/********** @setter & @getter **********/
	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * Only assigns; the handle previously held is not passed to delete.
	 */
	public void setcppHandle(long handlerObj) {
		this.cppHandle = handlerObj;
	}

	public int getlength(){
		return native_getlength(cppHandle);
	}	private native int native_getlength(long cppHandle);


	/********** @instance_methods **********/
	public ColorScheme_ColorStyle at(int idx) {
		long ptr = native_at(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorScheme_ColorStyle obj = new ColorScheme_ColorStyle(handler);
		return obj;
	}
	private native long native_at(long cppHandle, int idx);


	public ColorScheme_ColorStyle get(int idx) {
		long ptr = native_get(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorScheme_ColorStyle obj = new ColorScheme_ColorStyle(handler);
		return obj;
	}
	private native long native_get(long cppHandle, int idx);


	/**
	 * NXPopulateCPPToJObject(true) runs before the wrapper is returned, which get skips; a 0L
	 * result returns null with nothing populated.
	 */
	public ColorScheme_ColorStyle getAsValue(int idx) {
		long ptr = native_getAsValue(cppHandle, idx);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		ColorScheme_ColorStyle obj = new ColorScheme_ColorStyle(handler);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int idx);


	/**
	 * Sends the element by handle at idx; null is sent as 0L.
	 */
	public void push(int idx, ColorScheme_ColorStyle obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_push(cppHandle, idx, subptr);
	}

	public void push(ColorScheme_ColorStyle obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_push(cppHandle, subptr);
	}
	private native void native_push(long cppHandle, long obj);
	private native void native_push(long cppHandle, int idx, long obj);


	/**
	 * WrapJObjectToCpp must run before getcppHandle so the handle sent matches the wrapper's
	 * Java-side state; null skips both and sends 0L.
	 */
	public void pushAsValue(int idx, ColorScheme_ColorStyle obj) {
		long subptr = 0;
		if (obj != null) {
			obj.WrapJObjectToCpp();
			subptr = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, idx, subptr);
	}

	public void pushAsValue(ColorScheme_ColorStyle obj) {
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
	 * Only the element's handle is compared on the native side; null is sent as 0L.
	 */
	public int indexOf(ColorScheme_ColorStyle obj) {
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
	 * A null source list is sent as handle 0L.
	 */
	public void CopyFrom(protobuf_array_ColorScheme_ColorStyle obj) {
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
	 * Sends the element by handle without syncing it first, as push does.
	 */
	public void replace(int idx, ColorScheme_ColorStyle obj) {
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_replace(cppHandle, idx, subptr);
	}
	private native void native_replace(long cppHandle, int idx, long obj);


	/**
	 * A non-zero result is a separate list: it is wrapped, converted element by element, and
	 * deleted, so only Java objects reach the caller.
	 */
	public ColorScheme_ColorStyle[] splice(int begin, int length) {
		long ptr = native_splice(cppHandle, begin, length);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		return new protobuf_array_ColorScheme_ColorStyle(handler).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int begin, int length);


	/**
	 * The handle is kept after this call; nxCPPObjectToJavaArray zeroes it itself when
	 * deleteCppObj is true.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * The array is sized from a single getlength call made before any element is read.
	 */
	public ColorScheme_ColorStyle[] nxCPPObjectToJavaArray(boolean deleteCppObj){
		ColorScheme_ColorStyle[] array = new ColorScheme_ColorStyle[getlength()];
		for(int i = 0; i < getlength(); i++){
			array[i] = getAsValue(i);
		}
		if( deleteCppObj ){
			delete();
			this.cppHandle = 0L;
		}
		return array;
	}

	/**
	 * Elements are appended in array order after whatever the list already holds; a null array
	 * throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ColorScheme_ColorStyle[] array){
		for(int i = 0; i < array.length; i++){
			pushAsValue(array[i]);
		}
	}

}
