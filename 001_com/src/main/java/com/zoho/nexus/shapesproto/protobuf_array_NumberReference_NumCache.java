/*
 * Java façade over a native array of NumberReference_NumCache, reached through the stored long
 * handle. Each list method such as push, indexOf or clear forwards to a private native method with
 * that handle first. Reads and writes come in two styles: handle-only (at, get, push, replace) and
 * by-value (getAsValue, pushAsValue), which also call NXPopulateCPPToJObject or WrapJObjectToCpp
 * on the element. The Java-array constructor fills a native array through nxJavaArrayToCPPObject,
 * and splice goes the other way through nxCPPObjectToJavaArray(true). Null and handle 0 map to
 * each other at every boundary that checks them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberReference_NumCache {
	
	/**
	 * Handle passed as the first argument to each native method; 0 when nothing is attached.
	 */
	private long cppHandle;
	/**
	 * Starts as PTR; only the NXType constructor changes it.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;
	
    /**
     * Wraps an existing native object held by dt; no allocation happens here.
     */
    public protobuf_array_NumberReference_NumCache(NXDatatype dt){
		this.cppHandle = dt.getcppHandle();
	}
    /**
     * Allocates nothing and keeps cppHandle at 0 until setcppHandle gives it a handle.
     */
    public protobuf_array_NumberReference_NumCache(NXType nxtype){
    	this._nxtype = nxtype;
    }
	/**
	 * Allocates an empty native array through the no-argument initializer.
	 */
	public protobuf_array_NumberReference_NumCache(){
		this.cppHandle = init_protobuf_array_NumberReference_NumCache();
	}
	/**
	 * Fills a temporary native array with each element by value, then passes that array's handle,
	 * or 0 for a null input, to the one-argument initializer.
	 */
	public protobuf_array_NumberReference_NumCache(NumberReference_NumCache[] _arr_){
		long tmp = 0;
		if(_arr_!=null) {
			protobuf_array_NumberReference_NumCache dt = new protobuf_array_NumberReference_NumCache();
			dt.nxJavaArrayToCPPObject(_arr_);
			tmp = dt.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_NumberReference_NumCache(tmp);
	}
	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_NumberReference_NumCache();
	private native long init_protobuf_array_NumberReference_NumCache(long cppHandle);
	
	 
	 public int getlength() {
		 return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long cppHandle);
	 /**
	  * Returns null when native_at yields 0; otherwise it wraps the handle without calling
	  * NXPopulateCPPToJObject.
	  */
	 public NumberReference_NumCache at(int index) {
		// The CPP Object is returned as a cppHandle.
		 long cppHandle = native_at(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 return new NumberReference_NumCache(dt);
	 }
	 private native long native_at(long cppHandle, int index);
	 
	 public NumberReference_NumCache get(int index) {
		 long cppHandle = native_get(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 return new NumberReference_NumCache(dt);
	 }
	 private native long native_get(long cppHandle, int index);
	 
	 /**
	  * Populates the returned wrapper with NXPopulateCPPToJObject(true), which at and get do not
	  * do.
	  */
	 public NumberReference_NumCache getAsValue(int index) {
		 long cppHandle = native_getAsValue(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 NumberReference_NumCache j_newdt = new NumberReference_NumCache(dt);
		 j_newdt.NXPopulateCPPToJObject(true);
		 return j_newdt;
	 }
	 private native long native_getAsValue(long cppHandle, int index);
	 
	 /**
	  * Sends var's handle, or 0 for null, to be inserted at index; no WrapJObjectToCpp call is
	  * made.
	  */
	 public void push(int index, NumberReference_NumCache var) {
		 long var_cppHandle = 0;
		 if(var != null) var_cppHandle = var.getcppHandle();
		 native_push(this.cppHandle, index, var_cppHandle);
	 }
	 private native void native_push(long cppHandle, int index, long var_cppHandle);
	 
	 public void push(NumberReference_NumCache var) {
		 long var_cppHandle = 0;
		 if(var != null) var_cppHandle = var.getcppHandle();
		 native_push(this.cppHandle, var_cppHandle);
	 }
	 private native void native_push(long cppHandle, long var_cppHandle);
	 
	 /**
	  * WrapJObjectToCpp is called first, and the handle is read afterwards so that any handle it
	  * sets is the one appended.
	  */
	 public void pushAsValue(NumberReference_NumCache var) {
		 long cppHandle = 0;
		 if(var != null) {
			 var.WrapJObjectToCpp();
			 cppHandle = var.getcppHandle();
		 }
		 native_pushAsValue(this.cppHandle, cppHandle);
	 }
	 private native void native_pushAsValue(long cppHandle, long var_cppHandle);
	 
	 public void pushAsValue(int index, NumberReference_NumCache var) {
		 long cppHandle = 0;
		 if(var != null) {
			 var.WrapJObjectToCpp();
			 cppHandle = var.getcppHandle();
		 }
		 native_pushAsValue(this.cppHandle, index, cppHandle);
	 }
	 private native void native_pushAsValue(long cppHandle, int index, long var_cppHandle);
	 
	 /**
	  * Searches by native handle; a null var is sent as 0.
	  */
	 public int indexOf(NumberReference_NumCache var) {
		 long cppHandle = 0;
		 if(var != null) cppHandle = var.getcppHandle();
		 return native_indexOf(this.cppHandle, cppHandle);
	 }
	 private native int native_indexOf(long cppHandle, long var_cppHandle);
	 /**
	  * Passes index and length through to native_erase with no checks on the Java side.
	  */
	 public void erase(int index, int length) {
		 native_erase(this.cppHandle, index, length);
	 }
	 private native void native_erase(long cppHandle, int index, int length);
	 /**
	  * The source is obj's native array; a null obj sends handle 0.
	  */
	 public void CopyFrom(protobuf_array_NumberReference_NumCache obj) {
		 long cppHandle = 0;
		 if(obj!=null) cppHandle = obj.getcppHandle();
		 native_CopyFrom(this.cppHandle, cppHandle);
	 }
	 private native void native_CopyFrom(long cppHandle, long cppObjHandle);
	 /**
	  * Goes straight to native_clear; cppHandle stays as it is.
	  */
	 public void clear() {
		 native_clear(this.cppHandle);
	 }
	 private native void native_clear(long cppHandle);
	 public void replace(int index, NumberReference_NumCache obj) {
		 long obj_cppHandle = 0;
		 if(obj != null) obj_cppHandle = obj.getcppHandle();
		 native_replace(this.cppHandle, index, obj_cppHandle);
	 }
	 private native void native_replace(long cppHandle, int index, long obj_cppHandle);
	 /**
	  * Wraps the native splice result and converts it with delete set to true, so that
	  * intermediate native array is released once read; a handle of 0 gives null.
	  */
	 public NumberReference_NumCache[] splice(int start, int length) {
		 long cppHandle = native_splice(this.cppHandle, start, length);
		 if(cppHandle==0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 protobuf_array_NumberReference_NumCache obj = new protobuf_array_NumberReference_NumCache(dt);
		 return obj.nxCPPObjectToJavaArray(true);
	 }
	 private native long native_splice(long cppHandle, int start, int length);
	 
	 
	 /**
	  * Leaves cppHandle as it was, so the wrapper still holds the deleted handle unless the caller
	  * resets it.
	  */
	 public void delete() {
		 native_delete(this.cppHandle);
	 }
	 private native void native_delete(long cppHandle);
	 
	 /**
	  * The array is sized from getlength, and each slot is filled through getAsValue.
	  */
	 public NumberReference_NumCache[] nxCPPObjectToJavaArray(boolean delete) {
		 NumberReference_NumCache[] _arr_ = new NumberReference_NumCache[this.getlength()];
		 
		 // getlength is re-queried each pass, so with 4 elements native_getlength runs six times
		 // in all.
		 for(int i = 0; i < this.getlength(); i++) {
			 _arr_[i] = this.getAsValue(i);
		 }
		 if(delete) {
			 // After delete the handle is zeroed so that later calls pass 0, not the deleted
			 // handle.
			 this.delete();
			 this.cppHandle = 0;
		 }
		 return _arr_;
	 }
	 /**
	  * Pushes each element by value in order, and null entries go down as handle 0; a null array
	  * throws NullPointerException.
	  */
	 public void nxJavaArrayToCPPObject(NumberReference_NumCache[] _arr_) {
		 for(int i = 0; i < _arr_.length; i++) {
			 this.pushAsValue(_arr_[i]);
		 }
	 }
	
}
