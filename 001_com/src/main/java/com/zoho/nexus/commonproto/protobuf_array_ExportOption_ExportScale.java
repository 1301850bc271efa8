/*
 * Wraps a native array of ExportOption_ExportScale elements, held as a long handle in cppHandle.
 * Every native method except the two init overloads takes that handle as its first argument.
 * Elements cross the boundary as handles: reads wrap a returned non-zero handle in a new
 * ExportOption_ExportScale, and writes pass the item's handle, or 0L for null. The AsValue
 * variants add a sync step, calling WrapJObjectToCpp before a write and NXPopulateCPPToJObject
 * after a read. The native array stays allocated until delete runs, which
 * nxCPPObjectToJavaArray(true) does for this object and splice does for the array it gets back.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ExportOption_ExportScale {
	
	public int length;
	
	
	/**
	 * Defaults to NXType.PTR and is replaced only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle of the native array. It is 0L when no array was allocated or after
	 * nxCPPObjectToJavaArray(true) released it.
	 */
	private long cppHandle;
	
	public protobuf_array_ExportOption_ExportScale(NXDatatype val) {
		// Adopts the handle already held by the NXDatatype instead of allocating, which is how
		// splice wraps the array the native side returns.
		this.cppHandle = val.getcppHandle();
	}
	
	public protobuf_array_ExportOption_ExportScale(NXType _nxtype) {
		// Only records the type; no init call runs, so cppHandle keeps its default 0L.
		this._nxtype = _nxtype;
	}
	
	public protobuf_array_ExportOption_ExportScale() {
		this.cppHandle=init_protobuf_array_ExportOption_ExportScale();
	}
	public protobuf_array_ExportOption_ExportScale(ExportOption_ExportScale[] jarray ) {
		// Builds a temporary native array by pushing every element of jarray as a value, hands its
		// handle to the one-argument init, then deletes the temporary, so this object keeps only
		// the handle init returned. A null jarray skips the temporary and passes 0L to init.
		protobuf_array_ExportOption_ExportScale temp=null;		if(jarray!=null){
			temp = new protobuf_array_ExportOption_ExportScale();
			temp.nxJavaArrayToCPPObject(jarray);
		}
		this.cppHandle=init_protobuf_array_ExportOption_ExportScale(temp!=null?temp.getcppHandle():0L);
		if(temp!=null){
			temp.delete();
		}
	}
	

	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long val) {
		// Only overwrites the field; the previously held native array is not deleted here, so
		// whoever swaps handles stays responsible for it.
		cppHandle = val;
	}
	
	
	private native long init_protobuf_array_ExportOption_ExportScale();
	private native long init_protobuf_array_ExportOption_ExportScale(long other);
	
	
	/**
	 * Returns the length of the protobuf_array_ExportOption_ExportScale
	 */
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long protobuf_array_ExportOption_ExportScale_handle);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale Object from this protobuf_array_ExportOption_ExportScale at specified index
	 */
	
	public ExportOption_ExportScale at(int idx) {
		// A zero handle maps to null; otherwise a fresh wrapper is built on each call, and its
		// fields are not populated from native as getAsValue does.
		long _temp_handle = native_at(cppHandle, idx);
		if(_temp_handle!=0) {
		NXDatatype nxdatatype = new NXDatatype(_temp_handle);
		ExportOption_ExportScale s = new ExportOption_ExportScale(nxdatatype);
		return s;
		}else {
		return null;
		}
	}
	private native long native_at(long protobuf_array_ExportOption_ExportScale_handle,int idx);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale from this protobuf_array_ExportOption_ExportScale at specified index
	 */
	
	public ExportOption_ExportScale get(int idx) {
		// Same wrapping as at, but the handle comes from native_get.
		long _temp_handle = native_get(cppHandle, idx);
		if(_temp_handle!=0) {
		NXDatatype nxdatatype = new NXDatatype(_temp_handle);
		ExportOption_ExportScale s = new ExportOption_ExportScale(nxdatatype);
		return s;
		}else {
		return null;
		}
	}
	private native long native_get(long protobuf_array_ExportOption_ExportScale_handle,int idx);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale Object from this protobuf_array_ExportOption_ExportScale at specified index, populated from the native object
	 */
	
	public ExportOption_ExportScale getAsValue(int idx) {
		long _temp_handle = native_getAsValue(cppHandle, idx);
		if(_temp_handle!=0) {
		NXDatatype nxdatatype = new NXDatatype(_temp_handle);
		ExportOption_ExportScale s = new ExportOption_ExportScale(nxdatatype);
		// Fills the new Java object from its native counterpart before returning it, which is the
		// only difference from get.
		s.NXPopulateCPPToJObject( true );
		return s;
		}else {
		return null;
		}
	}
	private native long native_getAsValue(long protobuf_array_ExportOption_ExportScale_handle,int idx);
	
	
	
	/**
	 * Pushes ExportOption_ExportScale Object to this protobuf_array_ExportOption_ExportScale at specified index
	 */
	
	public void push(int idx, ExportOption_ExportScale item) {
		// Unlike pushAsValue, the item's handle is passed as it currently stands, without calling
		// WrapJObjectToCpp first.
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		native_push(cppHandle, idx,  _temp_handle);
	}
	private native void native_push(long protobuf_array_ExportOption_ExportScale_handle,int idx,  long item_handle);
	
	
	
	/**
	 * add ExportOption_ExportScale Object to this protobuf_array_ExportOption_ExportScale 
	 */
	
	public void push(ExportOption_ExportScale item) {
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		native_push(cppHandle,  _temp_handle);
	}
	private native void native_push(long protobuf_array_ExportOption_ExportScale_handle,  long item_handle);
	
	
	
	/**
	 * add ExportOption_ExportScale Object to this protobuf_array_ExportOption_ExportScale 
	 */
	
	public void pushAsValue(ExportOption_ExportScale item) {
		long _temp_handle = 0L;
		if(item != null) {
		// WrapJObjectToCpp runs before getcppHandle, so the handle read is whatever the item holds
		// after that call.
		item.WrapJObjectToCpp();
			_temp_handle = item.getcppHandle();
		}
		native_pushAsValue(cppHandle,  _temp_handle);
	}
	private native void native_pushAsValue(long protobuf_array_ExportOption_ExportScale_handle,  long item_handle);
	
	
	
	/**
	 * Pushes ExportOption_ExportScale Object to this protobuf_array_ExportOption_ExportScale at specified index
	 */
	
	public void pushAsValue(int idx, ExportOption_ExportScale item) {
		long _temp_handle = 0L;
		if(item != null) {
		item.WrapJObjectToCpp();
			_temp_handle = item.getcppHandle();
		}
		native_pushAsValue(cppHandle, idx,  _temp_handle);
	}
	private native void native_pushAsValue(long protobuf_array_ExportOption_ExportScale_handle,int idx,  long item_handle);
	
	
	
	/**
	 * Returns index of an item matching the input
	 */
	
	public int indexOf(ExportOption_ExportScale item) {
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		// A null item is sent as handle 0L; the match itself is decided on the native side.
		return native_indexOf(cppHandle,  _temp_handle);
	}
	private native int native_indexOf(long protobuf_array_ExportOption_ExportScale_handle,  long item_handle);
	
	
	
	
	public void erase( int start, int len) {
		// start and len are forwarded without any bounds check in Java.
		native_erase(cppHandle, start, len);
	}
	private native void native_erase(long protobuf_array_ExportOption_ExportScale_handle,int start, int len);
	
	
	/**
	 * Replace the values with the input
	 */
	
	public void CopyFrom(protobuf_array_ExportOption_ExportScale item) {
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		// A null source is passed as handle 0L.
		native_CopyFrom(cppHandle,  _temp_handle);
	}
	private native void native_CopyFrom(long protobuf_array_ExportOption_ExportScale_handle,  long item_handle);
	
	
	
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long protobuf_array_ExportOption_ExportScale_handle);
	
	
	
	/**
	 * Replace an item at specified index with the input
	 */
	
	public void replace(int idx, ExportOption_ExportScale item) {
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		native_replace(cppHandle, idx,  _temp_handle);
	}
	private native void native_replace(long protobuf_array_ExportOption_ExportScale_handle,int idx,  long item_handle);
	
	
	
	/**
	 * Splices items from the start index and returns them as a Java array
	 */
	
	public ExportOption_ExportScale[] splice( int start, int len) {
		// The removed items come back as a separate native array handle; it is wrapped, copied out
		// value by value, and freed by nxCPPObjectToJavaArray(true). A zero handle yields null
		// rather than an empty array.
		long _temp_handle = native_splice(cppHandle, start, len);
		if(_temp_handle!=0) {
			NXDatatype nxdatatype = new NXDatatype(_temp_handle);
			return new protobuf_array_ExportOption_ExportScale(nxdatatype).nxCPPObjectToJavaArray(true);
		}else {
			return null;
		}
	}
	private native long  native_splice(long protobuf_array_ExportOption_ExportScale_handle,int start, int len);
	
	
	
	
	public void delete() {
		// cppHandle is left unchanged here, unlike in nxCPPObjectToJavaArray, so this object must
		// not be used after the call.
		native_delete(cppHandle);
	}
	private native void native_delete(long protobuf_array_ExportOption_ExportScale_handle);
	

	
	/**
	 * Copies the items of this protobuf_array_ExportOption_ExportScale into a Java array; deletes the native array if isReleased
	 */
	
	public ExportOption_ExportScale[] nxCPPObjectToJavaArray(boolean isReleased) {
		// The array is sized from one getlength call, and the loop queries getlength again on
		// every pass. For a native length of 3, root gets three slots, each filled by getAsValue
		// and possibly null if the native side returns a zero handle.
		ExportOption_ExportScale[] root = new ExportOption_ExportScale[getlength()];
		for(int i=0;i<getlength();i++) {
			root[i] = getAsValue(i);
		}
		if(isReleased) {
       		delete();
       		// Zeroing the handle after delete means later calls pass 0L instead of the freed
       		// handle.
       		cppHandle = 0L;
		}

		return root;
	}
	
	
	/**
	 * Pushes each item of the Java array to this protobuf_array_ExportOption_ExportScale
	 */
	
	public void nxJavaArrayToCPPObject(ExportOption_ExportScale[] jarray) {
		// Appends to whatever the native array already holds without clearing it first. A null
		// jarray throws NullPointerException at jarray.length, and null elements are pushed as 0L
		// by pushAsValue.
		for(int i=0;i<jarray.length;i++) {
			pushAsValue(jarray[i]);
		}
	}
	

}
