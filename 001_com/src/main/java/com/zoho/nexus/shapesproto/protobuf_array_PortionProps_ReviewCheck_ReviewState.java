/*
 * Wraps a native array of PortionProps_ReviewCheck_ReviewState enum values behind a long handle.
 * Unlike the object arrays, elements cross the boundary as ints: push, pushAsValue, replace and
 * indexOf send ordinal(), and at and get turn the returned int back through getEnumFromOrdinal.
 * The stored integers therefore follow the enum's declaration order. Only CopyFrom and splice pass
 * array handles, and the Java array conversions use get and pushAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionProps_ReviewCheck_ReviewState {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the native array referenced by dtype.
	 */
	public protobuf_array_PortionProps_ReviewCheck_ReviewState(NXDatatype dtype) {
		cppHandle = dtype.getcppHandle();
	}

	/**
	 * Records the type only; cppHandle stays 0.
	 */
	public protobuf_array_PortionProps_ReviewCheck_ReviewState(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_PortionProps_ReviewCheck_ReviewState() {
		cppHandle = init_protobuf_array_PortionProps_ReviewCheck_ReviewState();
	}

	/**
	 * A non-null array is pushed into a temporary native array whose handle is passed to init; a
	 * null array passes 0.
	 */
	public protobuf_array_PortionProps_ReviewCheck_ReviewState(PortionProps_ReviewCheck_ReviewState[] jobj) {
		long ptr = 0;
		if (jobj != null) {
			protobuf_array_PortionProps_ReviewCheck_ReviewState cobj = new protobuf_array_PortionProps_ReviewCheck_ReviewState();
			cobj.nxJavaArrayToCPPObject(jobj);
			ptr = cobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_PortionProps_ReviewCheck_ReviewState(ptr);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppobjref) {
		this.cppHandle = cppobjref;
	}

	private native long init_protobuf_array_PortionProps_ReviewCheck_ReviewState();

	private native long init_protobuf_array_PortionProps_ReviewCheck_ReviewState(long cppHandle);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * The native int is mapped back to a constant with getEnumFromOrdinal; no handle or null check
	 * is involved.
	 */
	public PortionProps_ReviewCheck_ReviewState at(int index) {
		return PortionProps_ReviewCheck_ReviewState.getEnumFromOrdinal(native_at(cppHandle, index));
	}

	private native int native_at(long cppobj, int arg2);

	public PortionProps_ReviewCheck_ReviewState get(int index) {
		return PortionProps_ReviewCheck_ReviewState.getEnumFromOrdinal(native_get(cppHandle, index));
	}

	private native int native_get(long cppobj, int arg2);

	/**
	 * ordinal() is called on the argument, so a null value throws NullPointerException here, in
	 * both push forms, in both pushAsValue forms, in replace and in indexOf.
	 */
	public void push(int index, PortionProps_ReviewCheck_ReviewState arg2) {
		native_push(cppHandle, index, arg2.ordinal());
	}

	private native void native_push(long cppobj, int arg2, int arg3);

	public void push(PortionProps_ReviewCheck_ReviewState arg2) {
		native_push(cppHandle, arg2.ordinal());
	}

	private native void native_push(long cppobj, int arg3);

	/**
	 * There is no WrapJObjectToCpp step for enums, so this sends the same ordinal that push does.
	 */
	public void pushAsValue(PortionProps_ReviewCheck_ReviewState arg2) {
		native_pushAsValue(cppHandle, arg2.ordinal());
	}

	private native void native_pushAsValue(long cppobj, int arg3);

	public void pushAsValue(int index, PortionProps_ReviewCheck_ReviewState arg2) {
		native_pushAsValue(cppHandle, index, arg2.ordinal());
	}

	private native void native_pushAsValue(long cppobj, int arg2, int arg3);

	/**
	 * Searches by ordinal, so any match compares enum positions rather than handles.
	 */
	public int indexOf(PortionProps_ReviewCheck_ReviewState arg2) {
		return native_indexOf(cppHandle, arg2.ordinal());
	}

	private native int native_indexOf(long cppobj, int arg2);

	public void erase(int arg2, int arg3) {
		native_erase(cppHandle, arg2, arg3);
	}

	private native void native_erase(long cppobj, int arg2, int arg3);

	/**
	 * A null source array is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_PortionProps_ReviewCheck_ReviewState arg2) {
		long arg2Handle = 0;
		if (arg2 != null)
			arg2Handle = arg2.getcppHandle();
		native_CopyFrom(cppHandle, arg2Handle);
	}

	private native void native_CopyFrom(long cppobj, long arg2);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cppobj);

	public void replace(int index, PortionProps_ReviewCheck_ReviewState arg2) {
		native_replace(cppHandle, index, arg2.ordinal());
	}

	private native void native_replace(long cppobj, int arg2, int arg3);

	/**
	 * The returned long is a handle to a native array of the removed values. It is read through
	 * nxCPPObjectToJavaArray(true) and then deleted; a 0 handle gives null.
	 */
	public PortionProps_ReviewCheck_ReviewState[] splice(int arg2, int arg3) {
		long returnHandle = native_splice(cppHandle, arg2, arg3);
		if (returnHandle == 0)
			return null;
		NXDatatype dtype = new NXDatatype(returnHandle);
		protobuf_array_PortionProps_ReviewCheck_ReviewState cArr = new protobuf_array_PortionProps_ReviewCheck_ReviewState(
				dtype);
		return cArr.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppobj, int arg2, int arg3);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppobj);

	/**
	 * Fills each slot with get(i) because enum values need no population. The length is read once
	 * for sizing and again on each loop test, so a length of 0 returns an empty array.
	 */
	public PortionProps_ReviewCheck_ReviewState[] nxCPPObjectToJavaArray(boolean shouldDeleteHandle) {
		PortionProps_ReviewCheck_ReviewState[] jobj = new PortionProps_ReviewCheck_ReviewState[this.getlength()];

		for (int i = 0; i < this.getlength(); i++) {
			jobj[i] = this.get(i);
		}
		if (shouldDeleteHandle) {
			this.delete();
			// delete does not clear cppHandle itself, so it is zeroed here to keep the freed
			// handle out of later calls.
			cppHandle = 0;
		}
		return jobj;
	}

	/**
	 * A null array or a null element throws NullPointerException, the latter through ordinal() in
	 * pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(PortionProps_ReviewCheck_ReviewState[] jobj) {
		for (int i = 0; i < jobj.length; i++) {
			this.pushAsValue(jobj[i]);
		}
	}
}
