/*
 * Wraps a native array of ExportOption_ExportScale_ExportScaleValue objects through a long handle
 * stored in cppHandle, with every operation delegated to a private native method. Reads turn a
 * returned handle into a new ExportOption_ExportScale_ExportScaleValue, or into null when the
 * handle is zero. Writes send the item's handle, or 0L for a null item. getAsValue populates the
 * Java object from native after reading, and pushAsValue calls WrapJObjectToCpp before writing,
 * while the plain variants pass handles untouched. Converting to or from Java arrays goes through
 * temporary or released native arrays, and native memory is freed only by delete, which
 * nxCPPObjectToJavaArray(true) and splice call.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ExportOption_ExportScale_ExportScaleValue {
	
	public int length;
	
	
	/**
	 * Starts as NXType.PTR; only the NXType constructor assigns it.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Native array handle passed first to every native method except the init overloads. It is 0L
	 * before allocation through the NXType constructor and after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleValue(NXDatatype val) {
		// No allocation happens here; the handle carried by val is used as is, which is how splice
		// gets a wrapper for its returned array.
		this.cppHandle = val.getcppHandle();
	}
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleValue(NXType _nxtype) {
		// Stores the type and allocates nothing, so the handle remains 0L.
		this._nxtype = _nxtype;
	}
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleValue() {
		// The no-argument init supplies the handle of a new native array.
		this.cppHandle=init_protobuf_array_ExportOption_ExportScale_ExportScaleValue();
	}
	public protobuf_array_ExportOption_ExportScale_ExportScaleValue(ExportOption_ExportScale_ExportScaleValue[] jarray ) {
		// Each element of jarray is pushed by value into a temporary native array, whose handle
		// goes to the one-argument init. The temporary is deleted right after, so this object
		// depends only on the handle init returned. With a null jarray no temporary exists and
		// init receives 0L.
		protobuf_array_ExportOption_ExportScale_ExportScaleValue temp=null;		if(jarray!=null){
			temp = new protobuf_array_ExportOption_ExportScale_ExportScaleValue();
			temp.nxJavaArrayToCPPObject(jarray);
		}
		this.cppHandle=init_protobuf_array_ExportOption_ExportScale_ExportScaleValue(temp!=null?temp.getcppHandle():0L);
		if(temp!=null){
			temp.delete();
		}
	}
	

	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long val) {
		// Replaces the handle without deleting the array it pointed to, leaving that array's
		// lifetime to the caller.
		cppHandle = val;
	}
	
	
	private native long init_protobuf_array_ExportOption_ExportScale_ExportScaleValue();
	private native long init_protobuf_array_ExportOption_ExportScale_ExportScaleValue(long other);
	
	
	/**
	 * Returns the length of the protobuf_array_ExportOption_ExportScale_ExportScaleValue
	 */
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale_ExportScaleValue Object from this protobuf_array_ExportOption_ExportScale_ExportScaleValue at specified index
	 */
	
	public ExportOption_ExportScale_ExportScaleValue at(int idx) {
		// Zero means no element and maps to null. Otherwise a new wrapper is created per call,
		// with fields left unpopulated.
		long _temp_handle = native_at(cppHandle, idx);
		if(_temp_handle!=0) {
		NXDatatype nxdatatype = new NXDatatype(_temp_handle);
		ExportOption_ExportScale_ExportScaleValue s = new ExportOption_ExportScale_ExportScaleValue(nxdatatype);
		return s;
		}else {
		return null;
		}
	}
	private native long native_at(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,int idx);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale_ExportScaleValue from this protobuf_array_ExportOption_ExportScale_ExportScaleValue at specified index
	 */
	
	public ExportOption_ExportScale_ExportScaleValue get(int idx) {
		// Mirrors at, but the handle comes from native_get.
		long _temp_handle = native_get(cppHandle, idx);
		if(_temp_handle!=0) {
		NXDatatype nxdatatype = new NXDatatype(_temp_handle);
		ExportOption_ExportScale_ExportScaleValue s = new ExportOption_ExportScale_ExportScaleValue(nxdatatype);
		return s;
		}else {
		return null;
		}
	}
	private native long native_get(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,int idx);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale_ExportScaleValue Object from this protobuf_array_ExportOption_ExportScale_ExportScaleValue at specified index, populated from the native object
	 */
	
	public ExportOption_ExportScale_ExportScaleValue getAsValue(int idx) {
		long _temp_handle = native_getAsValue(cppHandle, idx);
		if(_temp_handle!=0) {
		NXDatatype nxdatatype = new NXDatatype(_temp_handle);
		ExportOption_ExportScale_ExportScaleValue s = new ExportOption_ExportScale_ExportScaleValue(nxdatatype);
		// Copies native state into the new Java object, which is what separates this from get.
		s.NXPopulateCPPToJObject( true );
		return s;
		}else {
		return null;
		}
	}
	private native long native_getAsValue(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,int idx);
	
	
	
	/**
	 * Pushes ExportOption_ExportScale_ExportScaleValue Object to this protobuf_array_ExportOption_ExportScale_ExportScaleValue at specified index
	 */
	
	public void push(int idx, ExportOption_ExportScale_ExportScaleValue item) {
		// The item's current handle is sent without WrapJObjectToCpp; null becomes 0L.
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		native_push(cppHandle, idx,  _temp_handle);
	}
	private native void native_push(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,int idx,  long item_handle);
	
	
	
	/**
	 * add ExportOption_ExportScale_ExportScaleValue Object to this protobuf_array_ExportOption_ExportScale_ExportScaleValue 
	 */
	
	public void push(ExportOption_ExportScale_ExportScaleValue item) {
		// Appends by handle. Any Java-side state not yet pushed through WrapJObjectToCpp is not
		// synced here.
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		native_push(cppHandle,  _temp_handle);
	}
	private native void native_push(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,  long item_handle);
	
	
	
	/**
	 * add ExportOption_ExportScale_ExportScaleValue Object to this protobuf_array_ExportOption_ExportScale_ExportScaleValue 
	 */
	
	public void pushAsValue(ExportOption_ExportScale_ExportScaleValue item) {
		long _temp_handle = 0L;
		if(item != null) {
		// The wrap call must come before getcppHandle, since the handle read afterwards is the one
		// passed to native_pushAsValue.
		item.WrapJObjectToCpp();
			_temp_handle = item.getcppHandle();
		}
		native_pushAsValue(cppHandle,  _temp_handle);
	}
	private native void native_pushAsValue(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,  long item_handle);
	
	
	
	/**
	 * Pushes ExportOption_ExportScale_ExportScaleValue Object to this protobuf_array_ExportOption_ExportScale_ExportScaleValue at specified index
	 */
	
	public void pushAsValue(int idx, ExportOption_ExportScale_ExportScaleValue item) {
		long _temp_handle = 0L;
		if(item != null) {
		// Same order as the appending overload: wrap first, then read the handle to insert at idx.
		item.WrapJObjectToCpp();
			_temp_handle = item.getcppHandle();
		}
		native_pushAsValue(cppHandle, idx,  _temp_handle);
	}
	private native void native_pushAsValue(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,int idx,  long item_handle);
	
	
	
	/**
	 * Returns index of an item matching the input
	 */
	
	public int indexOf(ExportOption_ExportScale_ExportScaleValue item) {
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		// Null is searched for as handle 0L; how equality is judged lies in the native method.
		return native_indexOf(cppHandle,  _temp_handle);
	}
	private native int native_indexOf(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,  long item_handle);
	
	
	
	
	public void erase( int start, int len) {
		// No range check on start or len happens in Java.
		native_erase(cppHandle, start, len);
	}
	private native void native_erase(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,int start, int len);
	
	
	/**
	 * Replace the values with the input
	 */
	
	public void CopyFrom(protobuf_array_ExportOption_ExportScale_ExportScaleValue item) {
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		// Passes 0L when item is null.
		native_CopyFrom(cppHandle,  _temp_handle);
	}
	private native void native_CopyFrom(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,  long item_handle);
	
	
	
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle);
	
	
	
	/**
	 * Replace an item at specified index with the input
	 */
	
	public void replace(int idx, ExportOption_ExportScale_ExportScaleValue item) {
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		// The slot at idx receives the item's handle as it stands, or 0L for null.
		native_replace(cppHandle, idx,  _temp_handle);
	}
	private native void native_replace(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,int idx,  long item_handle);
	
	
	
	/**
	 * Splices items from the start index and returns them as a Java array
	 */
	
	public ExportOption_ExportScale_ExportScaleValue[] splice( int start, int len) {
		// The spliced items come back as a separate native array. It is wrapped through the
		// NXDatatype constructor, read out with getAsValue per element, and deleted by the true
		// argument. A zero handle gives null.
		long _temp_handle = native_splice(cppHandle, start, len);
		if(_temp_handle!=0) {
			NXDatatype nxdatatype = new NXDatatype(_temp_handle);
			return new protobuf_array_ExportOption_ExportScale_ExportScaleValue(nxdatatype).nxCPPObjectToJavaArray(true);
		}else {
			return null;
		}
	}
	private native long  native_splice(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle,int start, int len);
	
	
	
	
	public void delete() {
		// After this, cppHandle still holds the old value; only nxCPPObjectToJavaArray zeroes it.
		native_delete(cppHandle);
	}
	private native void native_delete(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_handle);
	

	
	/**
	 * Copies the items of this protobuf_array_ExportOption_ExportScale_ExportScaleValue into a Java array; deletes the native array if isReleased
	 */
	
	public ExportOption_ExportScale_ExportScaleValue[] nxCPPObjectToJavaArray(boolean isReleased) {
		// The Java array length is fixed by the first getlength call, and the loop condition calls
		// getlength again each pass. With 2 native elements, root has 2 slots, each filled by
		// getAsValue and possibly null.
		ExportOption_ExportScale_ExportScaleValue[] root = new ExportOption_ExportScale_ExportScaleValue[getlength()];
		for(int i=0;i<getlength();i++) {
			root[i] = getAsValue(i);
		}
		if(isReleased) {
       		delete();
       		// Setting the handle to 0L makes any later use pass zero rather than a freed handle.
       		cppHandle = 0L;
		}

		return root;
	}
	
	
	/**
	 * Pushes each item of the Java array to this protobuf_array_ExportOption_ExportScale_ExportScaleValue
	 */
	
	public void nxJavaArrayToCPPObject(ExportOption_ExportScale_ExportScaleValue[] jarray) {
		// Items are appended after any existing contents, since nothing is cleared first. A null
		// jarray throws NullPointerException, and null elements are pushed as 0L.
		for(int i=0;i<jarray.length;i++) {
			pushAsValue(jarray[i]);
		}
	}
	

}
