/*
 * Gives Java access to a native list of MediaProperties_MediaInsertType values held behind a long
 * handle. Each public method forwards that handle to a native counterpart of the same role. Enum
 * values are exchanged as ints: ordinal() going in, and getEnumFromOrdinal coming out. The handle
 * is set by a native init call, copied from an NXDatatype, or left at zero by the NXType
 * constructor. Bulk conversion between Java arrays and the native list goes through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the copy constructor and splice reuse.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaProperties_MediaInsertType {
	/**
	 * Native address passed first to each native method. Deleting through
	 * nxCPPObjectToJavaArray(true) sets it back to zero.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	//Wraps an existing C++ object
	public protobuf_array_MediaProperties_MediaInsertType(NXDatatype data) {
		// Reuses the native object behind data instead of allocating a new one, so both wrappers
		// refer to the same list.
		cppHandle = data.getcppHandle();
	}
	
	//from buildIn datatype
	public protobuf_array_MediaProperties_MediaInsertType(NXType t) {
		// cppHandle is not assigned and so remains zero for every later native call.
		_nxtype = t;

	}


	//default constructor
	public protobuf_array_MediaProperties_MediaInsertType() {
		cppHandle = init_protobuf_array_MediaProperties_MediaInsertType();
	}
	
	//Copy constructor
	public protobuf_array_MediaProperties_MediaInsertType(MediaProperties_MediaInsertType[] jcp) {
		// Stays zero for a null jcp, and zero is what the native init then receives.
		long h = 0;
		if (jcp != null) {
			// A temporary native list is filled from the Java array by pushing each element as a
			// value. Its handle is then given to the native init.
			protobuf_array_MediaProperties_MediaInsertType j_array = new protobuf_array_MediaProperties_MediaInsertType();
			j_array.nxJavaArrayToCPPObject(jcp);
			h = j_array.getcppHandle();
		}
		cppHandle = init_protobuf_array_MediaProperties_MediaInsertType(h);
	}
	
	
	//Getting handle
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		cppHandle = handle;
	}
	
	
	// Java Bindings for C++ Constructor
	private native long init_protobuf_array_MediaProperties_MediaInsertType();
	
	private native long init_protobuf_array_MediaProperties_MediaInsertType(long h);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long handle);
	
	// Java Bindings for C++ At function
	public MediaProperties_MediaInsertType at(int _p1) {
		// The int returned by native code is mapped back to an enum constant by
		// getEnumFromOrdinal.
		int ord = native_at(cppHandle, _p1);
		return MediaProperties_MediaInsertType.getEnumFromOrdinal(ord);
	}

	private native int native_at(long handle, int _p1);
	
	public MediaProperties_MediaInsertType get(int _p1) {
		int ord = native_get(cppHandle, _p1);
		return MediaProperties_MediaInsertType.getEnumFromOrdinal(ord);
	}
	
	private native int native_get(long handle, int _p1);
	
	public void push(int _p1, MediaProperties_MediaInsertType _p2) {
		// ordinal() is read before the native call, here and in the other writers, so a null enum
		// argument throws NullPointerException.
		native_push(cppHandle, _p1, _p2.ordinal());
	}

	private native void native_push(long handle, int _p1, int _p2);
	
	public void push(MediaProperties_MediaInsertType _p1) {
		native_push(cppHandle, _p1.ordinal());
	}

	private native void native_push(long handle, int _p1);
	
	public void pushAsValue(MediaProperties_MediaInsertType _p1) {
		native_pushAsValue(cppHandle, _p1.ordinal());
	}

	private native void native_pushAsValue(long handle, int _p1);
	
	public void pushAsValue(int _p1, MediaProperties_MediaInsertType _p2) {
		native_pushAsValue(cppHandle, _p1, _p2.ordinal());
	}

	private native void native_pushAsValue(long handle, int _p1, int _p2);
	
	public int indexOf(MediaProperties_MediaInsertType _p1) {
		return native_indexOf(cppHandle, _p1.ordinal());
	}

	private native int native_indexOf(long handle, int _p1);
	
	public void erase(int _p1, int _p2) {
		native_erase(cppHandle, _p1, _p2);
	}

	private native void native_erase(long handle, int _p1, int _p2);

	public void CopyFrom(protobuf_array_MediaProperties_MediaInsertType _p1) {
		// A null source reaches the native copy as handle zero.
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		native_CopyFrom(cppHandle, h);
	}

	private native void native_CopyFrom(long handle, long h);
	
	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long handle);
	
	public void replace(int _p1, MediaProperties_MediaInsertType _p2) {
		native_replace(cppHandle, _p1, _p2.ordinal());
	}

	private native void native_replace(long handle, int _p1, int _p2);
	
	public MediaProperties_MediaInsertType[] splice(int _p1, int _p2) {
		// Zero from native code yields null. Any other handle is wrapped, converted to a Java
		// array and deleted in one step by nxCPPObjectToJavaArray(true).
		long h = native_splice(cppHandle, _p1, _p2);
		if (h == 0) {
			return null;
		} else {
			NXDatatype out = new NXDatatype(h);
			MediaProperties_MediaInsertType[] j = new protobuf_array_MediaProperties_MediaInsertType(out)
					.nxCPPObjectToJavaArray(true);
			return j;
		}
	}

	private native long native_splice(long handle, int _p1, int _p2);

	/**
	 * cppHandle is not changed here. Callers that keep using this object after delete must reset
	 * it themselves, as nxCPPObjectToJavaArray does.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long handle);

	
	//Method to convert C++ Datatype to Java
	public MediaProperties_MediaInsertType[] nxCPPObjectToJavaArray(boolean isDeleteRequired) {
		// Sized from the native length and filled with get(i) in order. For example, a length of 2
		// gives an array holding get(0) then get(1).
		MediaProperties_MediaInsertType[] j_var = new MediaProperties_MediaInsertType[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			j_var[i] = this.get(i);
		}
		if (isDeleteRequired) {
			// Zeroing right after delete keeps the wrapper from pointing at freed native memory.
			// Any later call passes zero instead.
			this.delete();
			this.cppHandle = 0;
		}
		return j_var;
	}
	
	//Method to convert Java Datatype to C++
	public void nxJavaArrayToCPPObject(MediaProperties_MediaInsertType[] j_var) {
		// Elements are appended in array order. A null array fails at j_var.length, and a null
		// element fails on its ordinal.
		for (int i = 0; i < j_var.length; i++) {
			this.pushAsValue(j_var[i]);
		}
	}

	
	
}
