/*
 * Wraps a native array of TextBoxProps_TextStyleProps elements behind the long handle kept in
 * cppHandle, and every list operation forwards that handle, plus an index or an element handle, to
 * a private native method. Elements cross the boundary in two ways: push, get and at pass or wrap
 * bare handles, while pushAsValue and getAsValue also call WrapJObjectToCpp or
 * NXPopulateCPPToJObject on the element. nxJavaArrayToCPPObject copies a whole Java array in and
 * nxCPPObjectToJavaArray copies one out; the array constructor and splice are built on these two.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_TextStyleProps {

	public protobuf_array_TextBoxProps_TextStyleProps(NXDatatype d) {
		// Adopts the handle of an existing native object without allocating, so this wrapper and d
		// refer to the same native array.
		cppHandle = d.getcppHandle();
	}

	public protobuf_array_TextBoxProps_TextStyleProps(NXType nxtype) {
		// Only records the type tag; cppHandle keeps its default of 0 until setcppHandle is
		// called.
		_nxtype = nxtype;
	}

	public protobuf_array_TextBoxProps_TextStyleProps() {
		cppHandle = init_protobuf_array_TextBoxProps_TextStyleProps();
	}

	public protobuf_array_TextBoxProps_TextStyleProps(TextBoxProps_TextStyleProps[] nestedarrvar) {
		// A null input sends handle 0 to the one-argument init; otherwise a temporary array is
		// filled first, e.g. three elements give three pushAsValue calls, and its handle is passed
		// instead.
		long cpphandle = 0;
		if(nestedarrvar != null) {
			protobuf_array_TextBoxProps_TextStyleProps nxarray = new protobuf_array_TextBoxProps_TextStyleProps();
			nxarray.nxJavaArrayToCPPObject(nestedarrvar);
			cpphandle = nxarray.getcppHandle();
		}
		cppHandle = init_protobuf_array_TextBoxProps_TextStyleProps(cpphandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cpphandle) {
		cppHandle = cpphandle;
	}

	private native long init_protobuf_array_TextBoxProps_TextStyleProps();

	private native long init_protobuf_array_TextBoxProps_TextStyleProps(long cpparrayhandle);

	public int getlength() {
		int retval = native_getlength(cppHandle);
		return retval;
	}

	private native int native_getlength(long cpphandle);

	public TextBoxProps_TextStyleProps at(int index) {
		long retlongval = native_at(cppHandle, index);
		// A zero handle from native code means there is no element, so null is returned rather
		// than a wrapper around 0.
		if (retlongval == 0)
			return null;
		NXDatatype d = new NXDatatype(retlongval);
		TextBoxProps_TextStyleProps retval = new TextBoxProps_TextStyleProps(d);
		return retval;
	}

	private native long native_at(long cpphandle, int index);

	public TextBoxProps_TextStyleProps get(int index) {
		long retlongval = native_get(cppHandle, index);
		if (retlongval == 0)
			return null;
		NXDatatype d = new NXDatatype(retlongval);
		TextBoxProps_TextStyleProps retval = new TextBoxProps_TextStyleProps(d);
		return retval;
	}

	private native long native_get(long cpphandle, int index);
	public TextBoxProps_TextStyleProps getAsValue(int index) {
		long retlongval = native_getAsValue(cppHandle, index);
		if (retlongval == 0)
			return null;
		NXDatatype d = new NXDatatype(retlongval);
		TextBoxProps_TextStyleProps retval = new TextBoxProps_TextStyleProps(d);
		// Unlike get and at, this fills the new wrapper's Java fields from its native object
		// before returning it.
		retval.NXPopulateCPPToJObject(true);
		return retval;
	}

	private native long native_getAsValue(long cpphandle, int index);
	public void push(int index, TextBoxProps_TextStyleProps obj) {
		long pointerhandle = 0;
		// A null element is sent as handle 0.
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_push(cppHandle, index, pointerhandle);
	}

	private native void native_push(long cpphandle, int index, long pointerhandle);
	public void push(TextBoxProps_TextStyleProps obj) {
		long pointerhandle = 0;
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_push(cppHandle, pointerhandle);
	}

	private native void native_push(long cpphandle, long pointerhandle);

	public void pushAsValue(TextBoxProps_TextStyleProps obj) {
		long pointerhandle = 0;
		if(obj != null) {
			// Pushes the element's Java fields into its native object before taking its handle, so
			// the stored value matches the Java state at call time.
			obj.WrapJObjectToCpp();
			pointerhandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, pointerhandle);
	}

	private native void native_pushAsValue(long cpphandle, long pointerhandle);
	public void pushAsValue(int index, TextBoxProps_TextStyleProps obj) {
		long pointerhandle = 0;
		if(obj != null) {
			obj.WrapJObjectToCpp();
			pointerhandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, pointerhandle);
	}

	private native void native_pushAsValue(long cpphandle, int index, long pointerhandle);

	public int indexOf(TextBoxProps_TextStyleProps obj) {
		long pointerhandle = 0;
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		int retval = native_indexOf(cppHandle, pointerhandle);

		return retval;
	}

	private native int native_indexOf(long cpphandle, long pointerhandle);


	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}

	private native void native_erase(long cpphandle, int index, int count);

	public void CopyFrom(protobuf_array_TextBoxProps_TextStyleProps obj) {
		long pointerhandle = 0;
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_CopyFrom(cppHandle, pointerhandle);
	}

	private native void native_CopyFrom(long cpphandle, long pointerhandle);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cpphandle);

	public void replace(int index, TextBoxProps_TextStyleProps obj) {
		long pointerhandle = 0;
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_replace(cppHandle, index, pointerhandle);
	}

	private native void native_replace(long cpphandle, int index, long pointerhandle);

	public TextBoxProps_TextStyleProps[] splice(int index, int count){
		// Native code returns a handle to a separate array holding the removed range. It is
		// wrapped and converted with toDelete true, so that temporary array is freed and only Java
		// copies come back. A zero handle gives null.
		long retlong = native_splice(cppHandle, index, count);
		if(retlong == 0)
			return null;
		NXDatatype d = new NXDatatype(retlong);
		protobuf_array_TextBoxProps_TextStyleProps retval = new protobuf_array_TextBoxProps_TextStyleProps(d);
		return retval.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cpphandle, int index, int count);

	public void delete() {
		// cppHandle is left unchanged, so it must not be used after this call;
		// nxCPPObjectToJavaArray zeroes it itself.
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public int length;

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public TextBoxProps_TextStyleProps[] nxCPPObjectToJavaArray(boolean toDelete) {
		// The result is sized from getlength(), which is called again on each loop pass. For
		// example, length 3 gives getAsValue(0), (1) and (2). With toDelete the native array is
		// freed and cppHandle is set to 0.
		TextBoxProps_TextStyleProps[] retval = new TextBoxProps_TextStyleProps[getlength()];

		for(int i = 0;i < getlength();i++) {
			retval[i] = getAsValue(i);
		}
		if(toDelete) {
			delete();
			cppHandle = 0;
		}
		return retval;
	}

	public void nxJavaArrayToCPPObject(TextBoxProps_TextStyleProps[] arr) {
		// arr itself must be non-null, but null entries are allowed and are pushed as handle 0 by
		// pushAsValue.
		for(int i = 0;i < arr.length;i++) {
			pushAsValue(arr[i]);
		}
	}

}
