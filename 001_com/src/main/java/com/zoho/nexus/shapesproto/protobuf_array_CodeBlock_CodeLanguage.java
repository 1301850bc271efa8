/*
 * Wraps a native array of CodeBlock_CodeLanguage enum values behind a long handle, storing each
 * value as an int rather than as an object handle. Reads turn the returned int back into a
 * constant with getEnumFromOrdinal, and writes send value.ordinal(), so a null value throws
 * NullPointerException before any native call. Since the elements carry no Java-side state, the
 * AsValue pushes send the same int as push, and nxCPPObjectToJavaArray reads through get. Only
 * whole arrays, in CopyFrom and splice, are passed as handles.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CodeBlock_CodeLanguage {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	 /**
	  * Adopts the handle held by ptr, which is how splice turns its native result into a wrapper
	  * it can convert.
	  */
	 public protobuf_array_CodeBlock_CodeLanguage(NXDatatype ptr){
		cppHandle = ptr.getcppHandle();
	}

	public protobuf_array_CodeBlock_CodeLanguage(NXType _nxtype){
		this._nxtype = _nxtype;
	}

	public protobuf_array_CodeBlock_CodeLanguage() {
		cppHandle = init_protobuf_array_CodeBlock_CodeLanguage();
	}

	/**
	 * Pushes the constants into a temporary native array and passes its handle, or 0 when jValue
	 * is null, to the one-argument init.
	 */
	public protobuf_array_CodeBlock_CodeLanguage(CodeBlock_CodeLanguage[] jValue) {
		long handle = 0;

		if (jValue != null) {
			protobuf_array_CodeBlock_CodeLanguage cppObj = new protobuf_array_CodeBlock_CodeLanguage();
			cppObj.nxJavaArrayToCPPObject(jValue);
			handle = cppObj.getcppHandle();
		}

		cppHandle = init_protobuf_array_CodeBlock_CodeLanguage(handle);
	}

	public long getcppHandle() { return cppHandle; }

	public void setcppHandle(long cpphandle){ this.cppHandle = cpphandle; }

	private native long init_protobuf_array_CodeBlock_CodeLanguage();
	private native long init_protobuf_array_CodeBlock_CodeLanguage(long nSize);

	public int getlength() {
		int length = this.native_getlength(cppHandle);
		return length;
	}
	private native int native_getlength(long cppHandle);

	public CodeBlock_CodeLanguage at(int index) {
		int intVal = this.native_at(cppHandle, index);
		// The stored int, written by the push methods as value.ordinal(), is passed to
		// getEnumFromOrdinal to get the constant back.
		return CodeBlock_CodeLanguage.getEnumFromOrdinal(intVal);
	}
	private native int native_at(long cppHandle,int index);

	public CodeBlock_CodeLanguage get(int index) {
		int intVal = this.native_get(cppHandle, index);
		return CodeBlock_CodeLanguage.getEnumFromOrdinal(intVal);
	}
	private native int native_get(long cppHandle,int index);

	public void push(int index, CodeBlock_CodeLanguage value) {
		// value.ordinal() dereferences value, so pushing null throws NullPointerException instead
		// of storing a placeholder.
		int intVal = value.ordinal();
		native_push(cppHandle, index, intVal);
	}
	private native void native_push(long cppHandle,int index, int val);

	public void push(CodeBlock_CodeLanguage value) {
		int intVal = value.ordinal();
		native_push(cppHandle, intVal);
	}
	private native void native_push(long cppHandle,int val);

	public void pushAsValue(CodeBlock_CodeLanguage value) {
		int intVal = value.ordinal();
		native_pushAsValue(cppHandle, intVal);
	}
	private native void native_pushAsValue(long cppHandle, int val);

	public void pushAsValue(int index, CodeBlock_CodeLanguage value) {
		int intVal = value.ordinal();
		native_pushAsValue(cppHandle, index, intVal);
	}
	private native void native_pushAsValue(long cppHandle, int index, int val);

	public int indexOf(CodeBlock_CodeLanguage value) {
		// Searches by ordinal value; a null value throws NullPointerException here.
		int intVal = value.ordinal();
		int index = this.native_indexOf(cppHandle, intVal);
		return index;
	}
	private native int native_indexOf(long cppHandle, int val);

	public void erase(int startIndex, int endIndex) {
		this.native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	public void CopyFrom(protobuf_array_CodeBlock_CodeLanguage obj) {
		long handle = 0;

		if (obj != null) {
			handle = obj.getcppHandle();
		}

		this.native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long handle);

	public void clear() {
		this.native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index, CodeBlock_CodeLanguage value) {
		int intVal = value.ordinal();
		this.native_replace(cppHandle, index, intVal);
	}
	private native void native_replace(long cppHandle, int index, int value);

	public CodeBlock_CodeLanguage[] splice(int start, int length) {
		long longVal = this.native_splice(cppHandle, start, length);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		// The returned handle is converted with isrefType true, copying each value out through get
		// and then deleting that native array.
		return new protobuf_array_CodeBlock_CodeLanguage(nxptr).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int start, int length);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public CodeBlock_CodeLanguage[] nxCPPObjectToJavaArray(boolean isrefType) {
		CodeBlock_CodeLanguage[] jArr = new CodeBlock_CodeLanguage[this.getlength()];

		for (int i = 0; i < this.getlength(); i++) {
			// This class has no getAsValue; get already yields a complete constant from the stored
			// int.
			jArr[i] = this.get(i);
		}

		if (isrefType) {
			delete();
			cppHandle = 0;
		}
		return jArr;
	}

	public void nxJavaArrayToCPPObject(CodeBlock_CodeLanguage[] value) {
		for (int i = 0; i < value.length; i++) {
			this.pushAsValue(value[i]);
		}
	}

}
