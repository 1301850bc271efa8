/*
 * Keeps a list of MediaProperties_MediaFormat values in native memory and refers to it through a
 * long handle. Each operation passes that handle first to a matching native method. Enum values
 * cross the boundary as ints: writers send ordinal(), and readers turn the returned int back into
 * a constant through getEnumFromOrdinal. The handle comes from a native init call, from an
 * existing NXDatatype, or stays zero when the NXType constructor is used. nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray convert whole Java arrays in each direction, and the copy constructor
 * and splice are built on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaProperties_MediaFormat {
	/**
	 * Native address of the list and the first argument of every native call here.
	 * nxCPPObjectToJavaArray(true) resets it to zero after deleting the list.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	//Wraps an existing C++ object
	public protobuf_array_MediaProperties_MediaFormat(NXDatatype data) {
		// No native list is allocated here. This wrapper and data now share the same native
		// object.
		cppHandle = data.getcppHandle();
	}
	
	//from buildIn datatype
	public protobuf_array_MediaProperties_MediaFormat(NXType t) {
		// Only the type tag is set, so cppHandle keeps its default of zero and every later call
		// passes zero to native code.
		_nxtype = t;

	}


	//default constructor
	public protobuf_array_MediaProperties_MediaFormat() {
		cppHandle = init_protobuf_array_MediaProperties_MediaFormat();
	}
	
	//Copy constructor
	public protobuf_array_MediaProperties_MediaFormat(MediaProperties_MediaFormat[] jcp) {
		// The native init receives zero when jcp is null.
		long h = 0;
		if (jcp != null) {
			// The Java array is first loaded into a temporary native list, one pushAsValue per
			// element, and that list's handle is what the native init receives.
			protobuf_array_MediaProperties_MediaFormat j_array = new protobuf_array_MediaProperties_MediaFormat();
			j_array.nxJavaArrayToCPPObject(jcp);
			h = j_array.getcppHandle();
		}
		cppHandle = init_protobuf_array_MediaProperties_MediaFormat(h);
	}
	
	
	//Getting handle
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		cppHandle = handle;
	}
	
	
	// Java Bindings for C++ Constructor
	private native long init_protobuf_array_MediaProperties_MediaFormat();
	
	private native long init_protobuf_array_MediaProperties_MediaFormat(long h);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long handle);
	
	// Java Bindings for C++ At function
	public MediaProperties_MediaFormat at(int _p1) {
		// The native side answers with an int, which getEnumFromOrdinal turns back into an enum
		// constant.
		int ord = native_at(cppHandle, _p1);
		return MediaProperties_MediaFormat.getEnumFromOrdinal(ord);
	}

	private native int native_at(long handle, int _p1);
	
	public MediaProperties_MediaFormat get(int _p1) {
		int ord = native_get(cppHandle, _p1);
		return MediaProperties_MediaFormat.getEnumFromOrdinal(ord);
	}
	
	private native int native_get(long handle, int _p1);
	
	public void push(int _p1, MediaProperties_MediaFormat _p2) {
		// Every writer in this class calls ordinal() on its enum argument before any native call,
		// so a null argument throws NullPointerException.
		native_push(cppHandle, _p1, _p2.ordinal());
	}

	private native void native_push(long handle, int _p1, int _p2);
	
	public void push(MediaProperties_MediaFormat _p1) {
		native_push(cppHandle, _p1.ordinal());
	}

	private native void native_push(long handle, int _p1);
	
	public void pushAsValue(MediaProperties_MediaFormat _p1) {
		native_pushAsValue(cppHandle, _p1.ordinal());
	}

	private native void native_pushAsValue(long handle, int _p1);
	
	public void pushAsValue(int _p1, MediaProperties_MediaFormat _p2) {
		native_pushAsValue(cppHandle, _p1, _p2.ordinal());
	}

	private native void native_pushAsValue(long handle, int _p1, int _p2);
	
	public int indexOf(MediaProperties_MediaFormat _p1) {
		return native_indexOf(cppHandle, _p1.ordinal());
	}

	private native int native_indexOf(long handle, int _p1);
	
	public void erase(int _p1, int _p2) {
		native_erase(cppHandle, _p1, _p2);
	}

	private native void native_erase(long handle, int _p1, int _p2);

	public void CopyFrom(protobuf_array_MediaProperties_MediaFormat _p1) {
		// A null source list reaches native code as handle zero.
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		native_CopyFrom(cppHandle, h);
	}

	private native void native_CopyFrom(long handle, long h);
	
	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long handle);
	
	public void replace(int _p1, MediaProperties_MediaFormat _p2) {
		native_replace(cppHandle, _p1, _p2.ordinal());
	}

	private native void native_replace(long handle, int _p1, int _p2);
	
	public MediaProperties_MediaFormat[] splice(int _p1, int _p2) {
		// A zero handle means there is no result, so null is returned. Otherwise the returned
		// native list is copied into a Java array and then deleted through
		// nxCPPObjectToJavaArray(true).
		long h = native_splice(cppHandle, _p1, _p2);
		if (h == 0) {
			return null;
		} else {
			NXDatatype out = new NXDatatype(h);
			MediaProperties_MediaFormat[] j = new protobuf_array_MediaProperties_MediaFormat(out)
					.nxCPPObjectToJavaArray(true);
			return j;
		}
	}

	private native long native_splice(long handle, int _p1, int _p2);

	/**
	 * Leaves cppHandle unchanged. Only nxCPPObjectToJavaArray zeroes it after calling this.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long handle);

	
	//Method to convert C++ Datatype to Java
	public MediaProperties_MediaFormat[] nxCPPObjectToJavaArray(boolean isDeleteRequired) {
		// The array length comes from the native length, and the slots are filled with get(i) in
		// index order. For example, a native length of 3 leads to get(0), get(1) and get(2).
		MediaProperties_MediaFormat[] j_var = new MediaProperties_MediaFormat[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			j_var[i] = this.get(i);
		}
		if (isDeleteRequired) {
			// The handle is zeroed after delete so this wrapper no longer holds the freed address.
			// Later calls then pass zero to native code.
			this.delete();
			this.cppHandle = 0;
		}
		return j_var;
	}
	
	//Method to convert Java Datatype to C++
	public void nxJavaArrayToCPPObject(MediaProperties_MediaFormat[] j_var) {
		// Appends the elements in array order. A null array throws on j_var.length, and a null
		// element throws inside pushAsValue.
		for (int i = 0; i < j_var.length; i++) {
			this.pushAsValue(j_var[i]);
		}
	}

	
	
}
