/*
 * Holds a native array of TextBoxProps_TextWrap enum values behind the handle in cppHandle, and
 * each operation forwards that handle to a private native method. Constants are sent as
 * obj.ordinal() and read back through getEnumFromOrdinal, so both sides depend on the same ordinal
 * order. The array constructor and splice rely on nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray to move whole arrays in and out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_TextWrap {

	public protobuf_array_TextBoxProps_TextWrap(NXDatatype d) {
		// Attaches to the existing native array held by d.
		cppHandle = d.getcppHandle();
	}

	public protobuf_array_TextBoxProps_TextWrap(NXType nxtype) {
		// Only the type tag is set, so cppHandle stays 0.
		_nxtype = nxtype;
	}

	public protobuf_array_TextBoxProps_TextWrap() {
		cppHandle = init_protobuf_array_TextBoxProps_TextWrap();
	}

	public protobuf_array_TextBoxProps_TextWrap(TextBoxProps_TextWrap[] nestedarrvar) {
		// A null input seeds init with 0; otherwise a temporary array filled with the ordinals
		// provides the handle.
		long cpphandle = 0;
		if(nestedarrvar != null) {
			protobuf_array_TextBoxProps_TextWrap nxarray = new protobuf_array_TextBoxProps_TextWrap();
			nxarray.nxJavaArrayToCPPObject(nestedarrvar);
			cpphandle = nxarray.getcppHandle();
		}
		cppHandle = init_protobuf_array_TextBoxProps_TextWrap(cpphandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cpphandle) {
		cppHandle = cpphandle;
	}

	private native long init_protobuf_array_TextBoxProps_TextWrap();

	private native long init_protobuf_array_TextBoxProps_TextWrap(long cpparrayhandle);

	public int getlength() {
		int retval = native_getlength(cppHandle);
		return retval;
	}

	private native int native_getlength(long cpphandle);

	public TextBoxProps_TextWrap at(int index) {
		// The native result is an ordinal that getEnumFromOrdinal maps back to a constant.
		int e = native_at(cppHandle, index);
		return TextBoxProps_TextWrap.getEnumFromOrdinal(e);
	}

	private native int native_at(long cpphandle, int index);

	public TextBoxProps_TextWrap get(int index) {
		int e = native_get(cppHandle, index);
		return TextBoxProps_TextWrap.getEnumFromOrdinal(e);
	}

	private native int native_get(long cpphandle, int index);

	public void push(int index, TextBoxProps_TextWrap obj) {
		// obj must be non-null, because ordinal() on null throws NullPointerException; the same
		// applies to every overload taking a TextWrap.
		native_push(cppHandle, index, obj.ordinal());
	}

	private native void native_push(long cpphandle, int index, int e);

	public void push(TextBoxProps_TextWrap obj) {
		native_push(cppHandle, obj.ordinal());
	}

	private native void native_push(long cpphandle, int e);

	public void pushAsValue(TextBoxProps_TextWrap obj) {
		// Sends only the ordinal, just as push does, because an enum value has no native object to
		// wrap.
		native_pushAsValue(cppHandle, obj.ordinal());
	}

	private native void native_pushAsValue(long cpphandle, int e);
	public void pushAsValue(int index, TextBoxProps_TextWrap obj) {
		native_pushAsValue(cppHandle, index, obj.ordinal());
	}

	private native void native_pushAsValue(long cpphandle, int index, int e);

	public int indexOf(TextBoxProps_TextWrap obj) {
		int retval = native_indexOf(cppHandle, obj.ordinal());

		return retval;
	}

	private native int native_indexOf(long cpphandle, int e);


	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}

	private native void native_erase(long cpphandle, int index, int count);

	public void CopyFrom(protobuf_array_TextBoxProps_TextWrap obj) {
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

	public void replace(int index, TextBoxProps_TextWrap obj) {
		native_replace(cppHandle, index, obj.ordinal());
	}

	private native void native_replace(long cpphandle, int index, int e);

	public TextBoxProps_TextWrap[] splice(int index, int count){
		// The returned handle refers to a separate array of the removed values. It is converted
		// with toDelete true so it is freed afterwards, and zero gives null.
		long retlong = native_splice(cppHandle, index, count);
		if(retlong == 0)
			return null;
		NXDatatype d = new NXDatatype(retlong);
		protobuf_array_TextBoxProps_TextWrap retval = new protobuf_array_TextBoxProps_TextWrap(d);
		return retval.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cpphandle, int index, int count);

	public void delete() {
		// cppHandle is not reset here, so the wrapper must not be used again after this call.
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public int length;

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public TextBoxProps_TextWrap[] nxCPPObjectToJavaArray(boolean toDelete) {
		// get suffices because entries are plain ordinals. For example, length 2 fills retval[0]
		// and retval[1]. toDelete frees the native array and zeroes cppHandle.
		TextBoxProps_TextWrap[] retval = new TextBoxProps_TextWrap[getlength()];

		for(int i = 0;i < getlength();i++) {
			retval[i] = get(i);
		}
		if(toDelete) {
			delete();
			cppHandle = 0;
		}
		return retval;
	}

	public void nxJavaArrayToCPPObject(TextBoxProps_TextWrap[] arr) {
		// Neither arr nor any entry may be null.
		for(int i = 0;i < arr.length;i++) {
			pushAsValue(arr[i]);
		}
	}

}
