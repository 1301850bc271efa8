/*
 * Wraps a native array of TextBoxProps_TextWritingMode enum values behind a long handle. Each
 * element is stored as its ordinal int and turned back into a constant with getEnumFromOrdinal
 * when read. Every public operation forwards cppHandle to a matching private native method, so a
 * handle must come from the no-argument constructor, the array constructor, an NXDatatype or
 * setcppHandle before any call. Java arrays enter through nxJavaArrayToCPPObject, which calls
 * pushAsValue per element. They leave through nxCPPObjectToJavaArray, which can also delete the
 * native array and zero the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_TextWritingMode
{
	/**
	 * Handle of the native array passed to every native call. It is 0 after
	 * nxCPPObjectToJavaArray(true), and also 0 under the NXType constructor, which never sets it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Adopts the handle held by an existing NXDatatype instead of creating a new native array.
	 */
	public protobuf_array_TextBoxProps_TextWritingMode(NXDatatype arp) { cppHandle = arp.getcppHandle(); }
    public protobuf_array_TextBoxProps_TextWritingMode(NXType arpt) { _nxtype = arpt; }
    public protobuf_array_TextBoxProps_TextWritingMode() { cppHandle = init_protobuf_array_TextBoxProps_TextWritingMode();
	}
    
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long p1) { cppHandle = p1; }

	private native long init_protobuf_array_TextBoxProps_TextWritingMode();
	
    /**
     * Builds a temporary wrapper, fills it from the Java array and passes its handle to the native
     * initializer; a null array passes 0 instead.
     */
    public protobuf_array_TextBoxProps_TextWritingMode(TextBoxProps_TextWritingMode[] v1_IFields) {
    long cppHandleLocal_v1 = 0;
	if(v1_IFields != null) {
		protobuf_array_TextBoxProps_TextWritingMode p = new protobuf_array_TextBoxProps_TextWritingMode();
		p.nxJavaArrayToCPPObject(v1_IFields);
		cppHandleLocal_v1 = p.getcppHandle();
	}
	cppHandle = init_protobuf_array_TextBoxProps_TextWritingMode(cppHandleLocal_v1);
	}
		private native long init_protobuf_array_TextBoxProps_TextWritingMode(long cppHandle_v1);
    
	public int getlength() {
	return native_getlength(cppHandle);
}	
private native int native_getlength(long cppHandle);

/**
 * The native side returns an int ordinal. For example, an element written from a constant with
 * ordinal 1 is read back as 1, and getEnumFromOrdinal(1) maps it to that constant again.
 */
public TextBoxProps_TextWritingMode at(int v1_i_p) {
	return TextBoxProps_TextWritingMode.getEnumFromOrdinal(native_at(cppHandle, v1_i_p));
	}
	private native int native_at(long cppHandle, int p1);

public TextBoxProps_TextWritingMode get(int v1_i_p) {
	return TextBoxProps_TextWritingMode.getEnumFromOrdinal(native_get(cppHandle, v1_i_p));
	}
	private native int native_get(long cppHandle, int p1);

/**
 * The value must be non-null because ordinal() is called on it; the same holds for every method
 * here that takes an enum.
 */
public void push(int v1_i_p, TextBoxProps_TextWritingMode v2_cppHandleFields) {
	native_push(cppHandle, v1_i_p, v2_cppHandleFields.ordinal());
	}
	private native void native_push(long cppHandle, int p1, int v2_cppHandleFields);

public void push(TextBoxProps_TextWritingMode v1_cppHandleFields) {
	native_push(cppHandle, v1_cppHandleFields.ordinal());
	}
	private native void native_push(long cppHandle, int p1);

public void pushAsValue(TextBoxProps_TextWritingMode v1_cppHandleFields) {
	native_pushAsValue(cppHandle, v1_cppHandleFields.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int p1);

public void pushAsValue(int v1_i_p, TextBoxProps_TextWritingMode v2_cppHandleFields) {
	native_pushAsValue(cppHandle, v1_i_p, v2_cppHandleFields.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int p1, int v2_cppHandleFields);

public int indexOf(TextBoxProps_TextWritingMode v1_cppHandleFields) {
	return native_indexOf(cppHandle, v1_cppHandleFields.ordinal());
}
private native int native_indexOf(long cppHandle, int p1);

public void erase(int v1_firstIndex_p, int v2_lastIndex_p) {
	native_erase(cppHandle, v1_firstIndex_p, v2_lastIndex_p);
}
private native void native_erase(long cppHandle, int p1, int p2);

/**
 * A null source sends handle 0 to the native copy.
 */
public void CopyFrom(protobuf_array_TextBoxProps_TextWritingMode v1_cppHandleFrom) {
  long cppHandleLocal_v1 = 0;
  	if(v1_cppHandleFrom != null) { cppHandleLocal_v1 = v1_cppHandleFrom.getcppHandle(); }
	  native_CopyFrom(cppHandle, cppHandleLocal_v1);
}
private native void native_CopyFrom(long cppHandle, long cppHandleFrom);

public void clear() {
	native_clear(cppHandle);
}
private native void native_clear(long cppHandle);


public void replace(int index, TextBoxProps_TextWritingMode val) {
	 native_replace(cppHandle, index, val.ordinal());
}
private native void native_replace(long cppHandle, int index, int val);

/**
 * A 0 handle from native_splice yields null. Any other handle is wrapped and converted with
 * freeMem true, so that native array is deleted once its elements are read, and no wrapper keeps
 * its handle.
 */
public TextBoxProps_TextWritingMode[] splice(int v1_position_p, int v2_range_p) {
	long sPtr = native_splice(cppHandle, v1_position_p, v2_range_p);
	if (sPtr == 0) return null;
	NXDatatype sublJ = new NXDatatype(sPtr);
	protobuf_array_TextBoxProps_TextWritingMode resultF = new protobuf_array_TextBoxProps_TextWritingMode(sublJ);
	TextBoxProps_TextWritingMode[] result = resultF.nxCPPObjectToJavaArray(true);
	return result;
}
private native long native_splice(long cppHandle, int v1_position_p, int v2_range_p);

public void delete() {
	native_delete(cppHandle);
}
private native void native_delete(long cppHandle);

/**
 * Reads each index through get, calling getlength() again on every pass. With freeMem the native
 * array is deleted and cppHandle zeroed, so this wrapper must not be used afterwards.
 */
public TextBoxProps_TextWritingMode[] nxCPPObjectToJavaArray(boolean freeMem) {
    TextBoxProps_TextWritingMode[] arr = new TextBoxProps_TextWritingMode[getlength()];
 	for(int i=0;i < getlength();i++) {
		arr[(int)i] = get(i);
	}
	if(freeMem) {
		delete();
		cppHandle = 0;
	}
	return arr;
	}

	/**
	 * Calls pushAsValue once per element in index order; arr must be non-null because its length
	 * is read.
	 */
	public void nxJavaArrayToCPPObject(TextBoxProps_TextWritingMode[] arr) {
	for(int i=0; i < arr.length; i++) {
		pushAsValue(arr[i]);
	}
}

}
