/*
 * Java handle onto a natively held array of TransformOrigin_YPosition values, where each operation
 * passes the stored cppHandle to a private native method. Enum values cross the boundary as their
 * ordinals and come back through getEnumFromOrdinal. A Java array enters through the array
 * constructor, which fills a temporary native array with pushAsValue and hands its handle to the
 * one-argument init. It leaves through nxCPPObjectToJavaArray, which reads each slot with get.
 * splice and nxCPPObjectToJavaArray(true) delete native storage, after which the instance involved
 * holds handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TransformOrigin_YPosition {
	/**
	 * Address of the native array, passed unchanged to every native call; it stays 0 when the
	 * NXType constructor is used and is reset to 0 after a deleting conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_TransformOrigin_YPosition(NXDatatype curArrayDLink) {
		cppHandle = curArrayDLink.getcppHandle();
	}
	public protobuf_array_TransformOrigin_YPosition(NXType nxtype) {
		_nxtype = nxtype;
	}
	public protobuf_array_TransformOrigin_YPosition() {
		cppHandle = init_protobuf_array_TransformOrigin_YPosition();
	}
	/**
	 * A null argument sends 0L to the native init. Otherwise a temporary array is filled element
	 * by element and its handle is passed; a three-element array, for example, gives three
	 * pushAsValue calls in index order 0, 1, 2.
	 */
	public protobuf_array_TransformOrigin_YPosition(TransformOrigin_YPosition[] curArray) {
		long cppHandle = 0L;
		if (curArray != null) {
			protobuf_array_TransformOrigin_YPosition curArrayNXType = new protobuf_array_TransformOrigin_YPosition();
			curArrayNXType.nxJavaArrayToCPPObject(curArray);
			cppHandle = curArrayNXType.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_TransformOrigin_YPosition(cppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long lcppHandle) {
		this.cppHandle = lcppHandle;
	}

	private native long init_protobuf_array_TransformOrigin_YPosition();

	private native long init_protobuf_array_TransformOrigin_YPosition(long cppHandle);

	// Obtains the length of the array from the native side.
	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public TransformOrigin_YPosition at(int index) {
		return TransformOrigin_YPosition.getEnumFromOrdinal(native_at(this.cppHandle, index));
	}
	private native int native_at(long cppHandle, int index);

	public TransformOrigin_YPosition get(int index) {
		return TransformOrigin_YPosition.getEnumFromOrdinal(native_get(this.cppHandle, index));
	}
	private native int native_get(long cppHandle, int index);

	/**
	 * value.ordinal() is evaluated before the native call, so a null value throws
	 * NullPointerException and nothing reaches the native array.
	 */
	public void push(int index, TransformOrigin_YPosition value) {
		native_push(this.cppHandle, index, value.ordinal());
	}
	private native void native_push(long cppHandle, int index, int value);

	public void push(TransformOrigin_YPosition value) {
		native_push(this.cppHandle, value.ordinal());
	}
	private native void native_push(long cppHandle, int value);
	
	public void pushAsValue(TransformOrigin_YPosition value) {
		native_pushAsValue(this.cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int value);

	public void pushAsValue(int index, TransformOrigin_YPosition value) {
		native_pushAsValue(this.cppHandle, index, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int index, int value);

	public int indexOf(TransformOrigin_YPosition value) {
		return native_indexOf(this.cppHandle, value.ordinal());
	}
	private native int native_indexOf(long cppHandle, int value);

	public void erase(int index, int number_of_elements) {
		native_erase(this.cppHandle, index, number_of_elements);
	}
	private native void native_erase(long cppHandle, int index, int number_of_elements);
	/**
	 * A null source is sent as handle 0, and the native method decides what that means.
	 */
	public void CopyFrom(protobuf_array_TransformOrigin_YPosition src_data) {
		long cppHandle = 0L;
		if (src_data != null)  {
			cppHandle = src_data.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, cppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long src_cppHandle);	

	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index, TransformOrigin_YPosition replacement) {
		native_replace(this.cppHandle, index, replacement.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int replacement);

	/**
	 * The native splice answers with the handle of a separate array, or 0, in which case null is
	 * returned. Otherwise that array is converted to Java values and deleted in the same step, so
	 * the caller never holds its handle.
	 */
	public TransformOrigin_YPosition[] splice(int index, int size) {
		long cppHandle = native_splice(this.cppHandle, index, size);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curArrayDLink = new NXDatatype(cppHandle);
		protobuf_array_TransformOrigin_YPosition curArrayNXObject = new protobuf_array_TransformOrigin_YPosition(curArrayDLink);
		TransformOrigin_YPosition[] curArray = curArrayNXObject.nxCPPObjectToJavaArray(true);
		return curArray;
	}
	private native long native_splice(long cppHandle, int startIndex, int startLength);

	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * The result is sized from one length read, and each slot is filled through get, which turns
	 * the stored ordinal back into an enum constant. An empty native array yields a zero-length
	 * result, and delete still runs when it is requested.
	 */
	public TransformOrigin_YPosition[] nxCPPObjectToJavaArray(boolean DeleteFromCPPAsWell) {
		int _cpplen = this.getlength();
		TransformOrigin_YPosition[] arrayJava = new TransformOrigin_YPosition[_cpplen];
		for (int i = 0; i < this.getlength(); i++) {
			arrayJava[i] = get(i);
		}
		// The handle is zeroed right after delete so this instance no longer carries the freed
		// address.
		if (DeleteFromCPPAsWell == true) {
			this.delete();
			this.cppHandle = 0L;
		}
		return arrayJava;
	}

	public void nxJavaArrayToCPPObject(TransformOrigin_YPosition[] curarray) {
		for (int i = 0; i < curarray.length; i++) {
			this.pushAsValue(curarray[i]);
		}
	}
}
