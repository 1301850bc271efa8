/*
 * Wraps a native list of MediaProperties_RecordMetadata elements behind a long handle, and
 * elements cross the boundary as native handles rather than ordinals. Readers wrap a non-zero
 * returned handle in an NXDatatype and build a MediaProperties_RecordMetadata on it, turning zero
 * into null. Writers pass the element's own handle, turning null into zero. The AsValue variants
 * add one step: pushAsValue calls WrapJObjectToCpp on the element before taking its handle, and
 * getAsValue calls NXPopulateCPPToJObject(true) on the new wrapper. Whole-array conversion uses
 * the AsValue variants, and the copy constructor and splice rely on that conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaProperties_RecordMetadata {
	/**
	 * Native address handed first to each native method. nxCPPObjectToJavaArray(true) resets it to
	 * zero after deleting.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	//Wraps an existing C++ object
	public protobuf_array_MediaProperties_RecordMetadata(NXDatatype data) {
		// Shares the native object behind data rather than allocating one.
		cppHandle = data.getcppHandle();
	}
	
	//from buildIn datatype
	public protobuf_array_MediaProperties_RecordMetadata(NXType t) {
		// Leaves cppHandle at zero, so native calls through this wrapper receive zero.
		_nxtype = t;

	}


	//default constructor
	public protobuf_array_MediaProperties_RecordMetadata() {
		cppHandle = init_protobuf_array_MediaProperties_RecordMetadata();
	}
	
	//Copy constructor
	public protobuf_array_MediaProperties_RecordMetadata(MediaProperties_RecordMetadata[] jcp) {
		// Zero is passed to the native init when jcp is null.
		long h = 0;
		if (jcp != null) {
			// The elements are first pushed as values into a temporary native list, and that
			// list's handle is what the native init receives.
			protobuf_array_MediaProperties_RecordMetadata j_array = new protobuf_array_MediaProperties_RecordMetadata();
			j_array.nxJavaArrayToCPPObject(jcp);
			h = j_array.getcppHandle();
		}
		cppHandle = init_protobuf_array_MediaProperties_RecordMetadata(h);
	}
	
	
	//Getting handle
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		cppHandle = handle;
	}
	
	
	// Java Bindings for C++ Constructor
	private native long init_protobuf_array_MediaProperties_RecordMetadata();
	
	private native long init_protobuf_array_MediaProperties_RecordMetadata(long h);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long handle);
	
	// Java Bindings for C++ At function
	public MediaProperties_RecordMetadata at(int _p1) {
		// A zero handle becomes null. Otherwise the element wraps the returned handle directly,
		// without the NXPopulateCPPToJObject step that getAsValue adds.
		long h = native_at(cppHandle, _p1);
		if (h == 0) {
			return null;
		} else {
			NXDatatype out = new NXDatatype(h);
			return new MediaProperties_RecordMetadata(out);
		}
	}

	private native long native_at(long handle, int _p1);
	
	public MediaProperties_RecordMetadata get(int _p1) {
		long h = native_get(cppHandle, _p1);
		if (h == 0) {
			return null;
		} else {
			NXDatatype out = new NXDatatype(h);
			return new MediaProperties_RecordMetadata(out);
		}
	}
	
	private native long native_get(long handle, int _p1);
	
	public MediaProperties_RecordMetadata getAsValue(int _p1) {
	// A zero handle gives null, so callers must handle null elements.
	long h = native_getAsValue(cppHandle, _p1);
	if(h==0){
		return null;
	}
	else {
		NXDatatype out = new NXDatatype(h);
		MediaProperties_RecordMetadata v=  new MediaProperties_RecordMetadata(out) ;
		// Runs on the freshly wrapped element before it is returned, which is the only difference
		// from get.
		v.NXPopulateCPPToJObject(true);
		return v;
	}	
	}

	private native long native_getAsValue(long handle, int _p1);

	
	public void push(int _p1, MediaProperties_RecordMetadata _p2) {
		// The element's current handle is sent as is, with no WrapJObjectToCpp call, and a null
		// element becomes zero.
		long h = _p2 != null ? _p2.getcppHandle() : 0;
		native_push(cppHandle, _p1, h);
	}

	private native void native_push(long handle, int _p1, long _p2);
	
	public void push(MediaProperties_RecordMetadata _p1) {
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		native_push(cppHandle, h);
	}

	private native void native_push(long handle, long _p1);
	
	public void pushAsValue(MediaProperties_RecordMetadata _p1) {
		// WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element
		// holds after that call. A null element skips it and is sent as zero.
		if(_p1!=null)
		_p1.WrapJObjectToCpp();
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		native_pushAsValue(cppHandle, h);
	}

	private native void native_pushAsValue(long handle, long _p1);
	
	public void pushAsValue(int _p1, MediaProperties_RecordMetadata _p2) {
		if(_p2!=null)
			_p2.WrapJObjectToCpp();
		long h = _p2 != null ? _p2.getcppHandle() : 0;
		native_pushAsValue(cppHandle, _p1, h);
	}

	private native void native_pushAsValue(long handle, int _p1, long _p2);
	
	public int indexOf(MediaProperties_RecordMetadata _p1) {
		// A null argument is looked up as handle zero.
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		return native_indexOf(cppHandle, h);
	}

	private native int native_indexOf(long handle, long _p1);
	
	public void erase(int _p1, int _p2) {
		native_erase(cppHandle, _p1, _p2);
	}

	private native void native_erase(long handle, int _p1, int _p2);

	public void CopyFrom(protobuf_array_MediaProperties_RecordMetadata _p1) {
		long h = _p1 != null ? _p1.getcppHandle() : 0;
		native_CopyFrom(cppHandle, h);
	}

	private native void native_CopyFrom(long handle, long h);
	
	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long handle);
	
	public void replace(int _p1, MediaProperties_RecordMetadata _p2) {
		// Like push, this sends the element's handle without calling WrapJObjectToCpp, and null
		// becomes zero.
		long h = _p2 != null ? _p2.getcppHandle() : 0;
		native_replace(cppHandle, _p1, h);
	}

	private native void native_replace(long handle, int _p1, long _p2);
	
	public MediaProperties_RecordMetadata[] splice(int _p1, int _p2) {
		// Zero means no result and yields null. Otherwise the native list is converted through
		// getAsValue and deleted by nxCPPObjectToJavaArray(true).
		long h = native_splice(cppHandle, _p1, _p2);
		if (h == 0) {
			return null;
		} else {
			NXDatatype out = new NXDatatype(h);
			MediaProperties_RecordMetadata[] j = new protobuf_array_MediaProperties_RecordMetadata(out)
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
	public MediaProperties_RecordMetadata[] nxCPPObjectToJavaArray(boolean isDeleteRequired) {
		// Each slot comes from getAsValue, so elements go through NXPopulateCPPToJObject, and a
		// zero native handle leaves a null slot. For example, a length of 2 whose second handle is
		// zero gives {element, null}.
		MediaProperties_RecordMetadata[] j_var = new MediaProperties_RecordMetadata[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			j_var[i] = this.getAsValue(i);
		}
		if (isDeleteRequired) {
			// Zeroed after delete so the wrapper stops pointing at freed memory.
			this.delete();
			this.cppHandle = 0;
		}
		return j_var;
	}
	
	//Method to convert Java Datatype to C++
	public void nxJavaArrayToCPPObject(MediaProperties_RecordMetadata[] j_var) {
		// Elements are pushed in array order through pushAsValue, where null elements become
		// handle zero. A null array throws on j_var.length.
		for (int i = 0; i < j_var.length; i++) {
			this.pushAsValue(j_var[i]);
		}
	}

	
	
}
