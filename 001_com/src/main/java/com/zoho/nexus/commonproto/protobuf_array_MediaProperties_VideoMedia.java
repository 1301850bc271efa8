/*
 * Gives Java access to a native list of MediaProperties_VideoMedia elements held behind a long
 * handle, and elements are exchanged as native handles. Reads wrap a non-zero handle in an
 * NXDatatype and construct a MediaProperties_VideoMedia on it, while zero yields null. Writes send
 * the element's handle, and a null element is sent as zero. pushAsValue first calls
 * WrapJObjectToCpp on the element, and getAsValue calls NXPopulateCPPToJObject(true) on the
 * wrapper it builds. Bulk conversion in both directions goes through those two methods, and the
 * copy constructor and splice reuse the conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaProperties_VideoMedia {
	/**
	 * Native address given first to every native method. It is reset to zero only by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	//Wraps an existing C++ object
	public protobuf_array_MediaProperties_VideoMedia(NXDatatype data) {
		// Copies the handle out of data, so both objects refer to the same native list.
		cppHandle = data.getcppHandle();
	}
	
	//from buildIn datatype
	public protobuf_array_MediaProperties_VideoMedia(NXType t) {
		// cppHandle is not assigned and stays zero.
		_nxtype = t;

	}


	//default constructor
	public protobuf_array_MediaProperties_VideoMedia() {
		cppHandle = init_protobuf_array_MediaProperties_VideoMedia();
	}
	
	//Copy constructor
	public protobuf_array_MediaProperties_VideoMedia(MediaProperties_VideoMedia[] jcp) {
		// Remains zero when jcp is null, and the native init then receives zero.
		long h = 0;
		if (jcp != null) {
			// A temporary native list is filled with pushAsValue per element, and its handle
			// becomes the native init's argument.
			protobuf_array_MediaProperties_VideoMedia j_array = new protobuf_array_MediaProperties_VideoMedia();
			j_array.nxJavaArrayToCPPObject(jcp);
			h = j_array.getcppHandle();
		}
		cppHandle = init_protobuf_array_MediaProperties_VideoMedia(h);
	}
	
	
	//Getting handle
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		cppHandle = handle;
	}
	
	
	// Java Bindings for C++ Constructor
	private native long init_protobuf_array_MediaProperties_VideoMedia();
	
	private native long init_protobuf_array_MediaProperties_VideoMedia(long h);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long handle);
	
	// Java Bindings for C++ At function
	public MediaProperties_VideoMedia at(int _p1) {
		// Zero yields null. A non-zero handle is wrapped directly, without the
		// NXPopulateCPPToJObject call made by getAsValue.
		long h = native_at(cppHandle, _p1);
		if (h == 0) {
			return null;
		} else {
			NXDatatype out = new NXDatatype(h);
			return new MediaProperties_VideoMedia(out);
		}
	}

	private native long native_at(long handle, int _p1);
	
	public MediaProperties_VideoMedia get(int _p1) {
		long h = native_get(cppHandle, _p1);
		if (h == 0) {
			return null;
		} else {
			NXDatatype out = new NXDatatype(h);
			return new MediaProperties_VideoMedia(out);
		}
	}
	
	private native long native_get(long handle, int _p1);
	
	public MediaProperties_VideoMedia getAsValue(int _p1) {
	// Returns null when native code gives zero, otherwise a wrapper that is populated before it is
	// returned.
	long h = native_getAsValue(cppHandle, _p1);
	if(h==0){
		return null;
	}
	else {
		NXDatatype out = new NXDatatype(h);
		MediaProperties_VideoMedia v=  new MediaProperties_VideoMedia(out) ;
		// This populate call on the new wrapper is the only difference from get.
		v.NXPopulateCPPToJObject(true);
		return v;
	}	
	}

	private native long native_getAsValue(long handle, int _p1);

	
	public void push(int _p1, MediaProperties_VideoMedia _p2) {
		// The element's handle is passed without a WrapJObjectToCpp call, and null becomes zero.
		long h = _p2 != null ? _p2.getcppHandle() : 0;
		native_push(cppHandle, _p1, h);
	}

	private native void native_push(long handle, int _p1, long _p2);
	
	public void push(MediaProperties_VideoMedia _p1) {
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		native_push(cppHandle, h);
	}

	private native void native_push(long handle, long _p1);
	
	public void pushAsValue(MediaProperties_VideoMedia _p1) {
		// WrapJObjectToCpp must run before the handle is read, because the handle sent is the one
		// present after that call. A null element skips it and is sent as zero.
		if(_p1!=null)
		_p1.WrapJObjectToCpp();
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		native_pushAsValue(cppHandle, h);
	}

	private native void native_pushAsValue(long handle, long _p1);
	
	public void pushAsValue(int _p1, MediaProperties_VideoMedia _p2) {
		if(_p2!=null)
			_p2.WrapJObjectToCpp();
		long h = _p2 != null ? _p2.getcppHandle() : 0;
		native_pushAsValue(cppHandle, _p1, h);
	}

	private native void native_pushAsValue(long handle, int _p1, long _p2);
	
	public int indexOf(MediaProperties_VideoMedia _p1) {
		// Looks up the element by its handle, with null looked up as zero.
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		return native_indexOf(cppHandle, h);
	}

	private native int native_indexOf(long handle, long _p1);
	
	public void erase(int _p1, int _p2) {
		native_erase(cppHandle, _p1, _p2);
	}

	private native void native_erase(long handle, int _p1, int _p2);

	public void CopyFrom(protobuf_array_MediaProperties_VideoMedia _p1) {
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		native_CopyFrom(cppHandle, h);
	}

	private native void native_CopyFrom(long handle, long h);
	
	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long handle);
	
	public void replace(int _p1, MediaProperties_VideoMedia _p2) {
		// No WrapJObjectToCpp is called, so the element's existing handle is stored, and null
		// becomes zero.
		long h = _p2 != null ? _p2.getcppHandle() : 0;
		native_replace(cppHandle, _p1, h);
	}

	private native void native_replace(long handle, int _p1, long _p2);
	
	public MediaProperties_VideoMedia[] splice(int _p1, int _p2) {
		// A zero handle yields null. Any other handle is converted element by element with
		// getAsValue, and the native list is deleted afterwards.
		long h = native_splice(cppHandle, _p1, _p2);
		if (h == 0) {
			return null;
		} else {
			NXDatatype out = new NXDatatype(h);
			MediaProperties_VideoMedia[] j = new protobuf_array_MediaProperties_VideoMedia(out)
					.nxCPPObjectToJavaArray(true);
			return j;
		}
	}

	private native long native_splice(long handle, int _p1, int _p2);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long handle);

	
	//Method to convert C++ Datatype to Java
	public MediaProperties_VideoMedia[] nxCPPObjectToJavaArray(boolean isDeleteRequired) {
		// Slots are filled with getAsValue, so a zero native handle leaves null at that index. For
		// example, a length of 3 with the first handle zero gives {null, element, element}.
		MediaProperties_VideoMedia[] j_var = new MediaProperties_VideoMedia[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			j_var[i] = this.getAsValue(i);
		}
		if (isDeleteRequired) {
			// Zeroed after delete so no freed address is kept.
			this.delete();
			this.cppHandle = 0;
		}
		return j_var;
	}
	
	//Method to convert Java Datatype to C++
	public void nxJavaArrayToCPPObject(MediaProperties_VideoMedia[] j_var) {
		// Pushes in array order. Null elements are sent as zero, while a null array throws on
		// j_var.length.
		for (int i = 0; i < j_var.length; i++) {
			this.pushAsValue(j_var[i]);
		}
	}

	
	
}
