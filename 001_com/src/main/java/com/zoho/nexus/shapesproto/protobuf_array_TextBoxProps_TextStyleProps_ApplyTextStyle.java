/*
 * Wraps a native array of TextBoxProps_TextStyleProps_ApplyTextStyle enum values behind the handle
 * kept in cppHandle. Values cross the boundary as plain ints: writes send obj.ordinal() and reads
 * map the returned int back through getEnumFromOrdinal. The Java enum order and the native values
 * must therefore line up. nxJavaArrayToCPPObject copies a whole Java array in and
 * nxCPPObjectToJavaArray copies one out; the array constructor and splice rely on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle {

	public protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle(NXDatatype d) {
		// Shares the handle of an existing native array; nothing is allocated here.
		cppHandle = d.getcppHandle();
	}

	public protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle(NXType nxtype) {
		// Sets only the type tag, so cppHandle stays at its default of 0.
		_nxtype = nxtype;
	}

	public protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle() {
		cppHandle = init_protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle();
	}

	public protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle(TextBoxProps_TextStyleProps_ApplyTextStyle[] nestedarrvar) {
		// With a non-null input, a temporary array is filled by pushing each constant's ordinal,
		// and its handle seeds the new native array; a null input passes 0.
		long cpphandle = 0;
		if(nestedarrvar != null) {
			protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle nxarray = new protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle();
			nxarray.nxJavaArrayToCPPObject(nestedarrvar);
			cpphandle = nxarray.getcppHandle();
		}
		cppHandle = init_protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle(cpphandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cpphandle) {
		cppHandle = cpphandle;
	}

	private native long init_protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle();

	private native long init_protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle(long cpparrayhandle);

	public int getlength() {
		int retval = native_getlength(cppHandle);
		return retval;
	}

	private native int native_getlength(long cpphandle);

	public TextBoxProps_TextStyleProps_ApplyTextStyle at(int index) {
		// The int from native code is an ordinal, which getEnumFromOrdinal turns back into a
		// constant.
		int e = native_at(cppHandle, index);
		return TextBoxProps_TextStyleProps_ApplyTextStyle.getEnumFromOrdinal(e);
	}

	private native int native_at(long cpphandle, int index);

	public TextBoxProps_TextStyleProps_ApplyTextStyle get(int index) {
		int e = native_get(cppHandle, index);
		return TextBoxProps_TextStyleProps_ApplyTextStyle.getEnumFromOrdinal(e);
	}

	private native int native_get(long cpphandle, int index);

	public void push(int index, TextBoxProps_TextStyleProps_ApplyTextStyle obj) {
		// Calling ordinal() on a null obj throws NullPointerException before any native call. The
		// same holds for every push, pushAsValue, indexOf and replace overload here.
		native_push(cppHandle, index, obj.ordinal());
	}

	private native void native_push(long cpphandle, int index, int e);

	public void push(TextBoxProps_TextStyleProps_ApplyTextStyle obj) {
		native_push(cppHandle, obj.ordinal());
	}

	private native void native_push(long cpphandle, int e);

	public void pushAsValue(TextBoxProps_TextStyleProps_ApplyTextStyle obj) {
		// Sends only the ordinal, just as push does, since an enum value has no native object to
		// wrap.
		native_pushAsValue(cppHandle, obj.ordinal());
	}

	private native void native_pushAsValue(long cpphandle, int e);
	public void pushAsValue(int index, TextBoxProps_TextStyleProps_ApplyTextStyle obj) {
		native_pushAsValue(cppHandle, index, obj.ordinal());
	}

	private native void native_pushAsValue(long cpphandle, int index, int e);

	public int indexOf(TextBoxProps_TextStyleProps_ApplyTextStyle obj) {
		int retval = native_indexOf(cppHandle, obj.ordinal());

		return retval;
	}

	private native int native_indexOf(long cpphandle, int e);


	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}

	private native void native_erase(long cpphandle, int index, int count);

	public void CopyFrom(protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle obj) {
		long pointerhandle = 0;
		// A null source is passed as handle 0.
		if(obj != null)
			pointerhandle = obj.getcppHandle();
		native_CopyFrom(cppHandle, pointerhandle);
	}

	private native void native_CopyFrom(long cpphandle, long pointerhandle);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cpphandle);

	public void replace(int index, TextBoxProps_TextStyleProps_ApplyTextStyle obj) {
		native_replace(cppHandle, index, obj.ordinal());
	}

	private native void native_replace(long cpphandle, int index, int e);

	public TextBoxProps_TextStyleProps_ApplyTextStyle[] splice(int index, int count){
		// The returned handle names a separate array of the removed values. Converting it with
		// toDelete true frees that array after copying, and a zero handle yields null.
		long retlong = native_splice(cppHandle, index, count);
		if(retlong == 0)
			return null;
		NXDatatype d = new NXDatatype(retlong);
		protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle retval = new protobuf_array_TextBoxProps_TextStyleProps_ApplyTextStyle(d);
		return retval.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cpphandle, int index, int count);

	public void delete() {
		// Does not reset cppHandle, so the wrapper must not be reused afterwards unless the handle
		// is zeroed or replaced.
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public int length;

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public TextBoxProps_TextStyleProps_ApplyTextStyle[] nxCPPObjectToJavaArray(boolean toDelete) {
		// Uses get because entries are ordinals with no Java fields to populate. For example,
		// length 2 fills retval[0] and retval[1] from get(0) and get(1). toDelete frees the native
		// array and sets cppHandle to 0.
		TextBoxProps_TextStyleProps_ApplyTextStyle[] retval = new TextBoxProps_TextStyleProps_ApplyTextStyle[getlength()];

		for(int i = 0;i < getlength();i++) {
			retval[i] = get(i);
		}
		if(toDelete) {
			delete();
			cppHandle = 0;
		}
		return retval;
	}

	public void nxJavaArrayToCPPObject(TextBoxProps_TextStyleProps_ApplyTextStyle[] arr) {
		// Both arr and every entry must be non-null, because pushAsValue reads each entry's
		// ordinal.
		for(int i = 0;i < arr.length;i++) {
			pushAsValue(arr[i]);
		}
	}

}
