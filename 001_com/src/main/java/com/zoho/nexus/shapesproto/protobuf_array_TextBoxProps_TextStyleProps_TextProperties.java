/*
 * Keeps a native array of TextBoxProps_TextStyleProps_TextProperties objects reachable through the
 * long in cppHandle, and each public operation passes that handle to a matching private native
 * method. Elements move by handle in push, get and at. In pushAsValue and getAsValue they are also
 * synchronised through WrapJObjectToCpp before sending or NXPopulateCPPToJObject after reading.
 * Bulk transfer uses nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and the array constructor
 * and splice use those two in turn.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_TextStyleProps_TextProperties {

	public protobuf_array_TextBoxProps_TextStyleProps_TextProperties(NXDatatype d) {
		// Reuses the handle inside d, so this wrapper operates on the same native array rather
		// than a new one.
		cppHandle = d.getcppHandle();
	}

	public protobuf_array_TextBoxProps_TextStyleProps_TextProperties(NXType nxtype) {
		// Records the type tag only; cppHandle remains 0 until setcppHandle assigns one.
		_nxtype = nxtype;
	}

	public protobuf_array_TextBoxProps_TextStyleProps_TextProperties() {
		cppHandle = init_protobuf_array_TextBoxProps_TextStyleProps_TextProperties();
	}

	public protobuf_array_TextBoxProps_TextStyleProps_TextProperties(TextBoxProps_TextStyleProps_TextProperties[] nestedarrvar) {
		// Starts at 0 so a null input array still reaches the one-argument init, with no source
		// array.
		long cpphandle = 0;
		if(nestedarrvar != null) {
			// A temporary array receives each element by value, and only its handle is passed to
			// init.
			protobuf_array_TextBoxProps_TextStyleProps_TextProperties nxarray = new protobuf_array_TextBoxProps_TextStyleProps_TextProperties();
			nxarray.nxJavaArrayToCPPObject(nestedarrvar);
			cpphandle = nxarray.getcppHandle();
		}
		cppHandle = init_protobuf_array_TextBoxProps_TextStyleProps_TextProperties(cpphandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cpphandle) {
		cppHandle = cpphandle;
	}

	private native long init_protobuf_array_TextBoxProps_TextStyleProps_TextProperties();

	private native long init_protobuf_array_TextBoxProps_TextStyleProps_TextProperties(long cpparrayhandle);

	public int getlength() {
		int retval = native_getlength(cppHandle);
		return retval;
	}

	private native int native_getlength(long cpphandle);

	public TextBoxProps_TextStyleProps_TextProperties at(int index) {
		long retlongval = native_at(cppHandle, index);
		// A zero handle from native code means there is no element at that index, so the method
		// returns null instead of wrapping 0.
		if (retlongval == 0)
			return null;
		NXDatatype d = new NXDatatype(retlongval);
		TextBoxProps_TextStyleProps_TextProperties retval = new TextBoxProps_TextStyleProps_TextProperties(d);
		return retval;
	}

	private native long native_at(long cpphandle, int index);

	public TextBoxProps_TextStyleProps_TextProperties get(int index) {
		long retlongval = native_get(cppHandle, index);
		if (retlongval == 0)
			return null;
		NXDatatype d = new NXDatatype(retlongval);
		TextBoxProps_TextStyleProps_TextProperties retval = new TextBoxProps_TextStyleProps_TextProperties(d);
		return retval;
	}

	private native long native_get(long cpphandle, int index);
	public TextBoxProps_TextStyleProps_TextProperties getAsValue(int index) {
		long retlongval = native_getAsValue(cppHandle, index);
		if (retlongval == 0)
			return null;
		NXDatatype d = new NXDatatype(retlongval);
		TextBoxProps_TextStyleProps_TextProperties retval = new TextBoxProps_TextStyleProps_TextProperties(d);
		// Populates the new wrapper's Java fields from its native object; get and at skip this
		// step and return a handle-only wrapper.
		retval.NXPopulateCPPToJObject(true);
		return retval;
	}

	private native long native_getAsValue(long cpphandle, int index);
	public void push(int index, TextBoxProps_TextStyleProps_TextProperties obj) {
		long pointerhandle = 0;
		// A null element is forwarded as handle 0.
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_push(cppHandle, index, pointerhandle);
	}

	private native void native_push(long cpphandle, int index, long pointerhandle);
	public void push(TextBoxProps_TextStyleProps_TextProperties obj) {
		long pointerhandle = 0;
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_push(cppHandle, pointerhandle);
	}

	private native void native_push(long cpphandle, long pointerhandle);

	public void pushAsValue(TextBoxProps_TextStyleProps_TextProperties obj) {
		long pointerhandle = 0;
		if(obj != null) {
			// Copies the element's current Java fields into its native object first, so later Java
			// edits are not seen by the array unless pushed again.
			obj.WrapJObjectToCpp();
			pointerhandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, pointerhandle);
	}

	private native void native_pushAsValue(long cpphandle, long pointerhandle);
	public void pushAsValue(int index, TextBoxProps_TextStyleProps_TextProperties obj) {
		long pointerhandle = 0;
		if(obj != null) {
			obj.WrapJObjectToCpp();
			pointerhandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, pointerhandle);
	}

	private native void native_pushAsValue(long cpphandle, int index, long pointerhandle);

	/**
	 * Matching is done on the native side using the element's handle, or 0 for null.
	 */
	public int indexOf(TextBoxProps_TextStyleProps_TextProperties obj) {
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

	public void CopyFrom(protobuf_array_TextBoxProps_TextStyleProps_TextProperties obj) {
		long pointerhandle = 0;
		// A null source becomes handle 0.
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_CopyFrom(cppHandle, pointerhandle);
	}

	private native void native_CopyFrom(long cpphandle, long pointerhandle);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cpphandle);

	public void replace(int index, TextBoxProps_TextStyleProps_TextProperties obj) {
		long pointerhandle = 0;
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_replace(cppHandle, index, pointerhandle);
	}

	private native void native_replace(long cpphandle, int index, long pointerhandle);

	public TextBoxProps_TextStyleProps_TextProperties[] splice(int index, int count){
		// Native code returns a new array holding the removed range. Wrapping it and converting
		// with toDelete true frees that array and leaves only Java copies; a zero handle returns
		// null.
		long retlong = native_splice(cppHandle, index, count);
		if(retlong == 0)
			return null;
		NXDatatype d = new NXDatatype(retlong);
		protobuf_array_TextBoxProps_TextStyleProps_TextProperties retval = new protobuf_array_TextBoxProps_TextStyleProps_TextProperties(d);
		return retval.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cpphandle, int index, int count);

	public void delete() {
		// delete leaves cppHandle untouched, so the old handle must not be used again;
		// nxCPPObjectToJavaArray zeroes it explicitly.
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public int length;

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public TextBoxProps_TextStyleProps_TextProperties[] nxCPPObjectToJavaArray(boolean toDelete) {
		// The result length comes from getlength(), which is also re-read on each loop pass. For
		// example, length 3 yields getAsValue(0), (1) and (2). With toDelete the native array is
		// freed and cppHandle is set to 0.
		TextBoxProps_TextStyleProps_TextProperties[] retval = new TextBoxProps_TextStyleProps_TextProperties[getlength()];

		for(int i = 0;i < getlength();i++) {
			retval[i] = getAsValue(i);
		}
		if(toDelete) {
			delete();
			cppHandle = 0;
		}
		return retval;
	}

	public void nxJavaArrayToCPPObject(TextBoxProps_TextStyleProps_TextProperties[] arr) {
		// arr must be non-null, while null entries are allowed and are pushed as handle 0.
		for(int i = 0;i < arr.length;i++) {
			pushAsValue(arr[i]);
		}
	}

}
