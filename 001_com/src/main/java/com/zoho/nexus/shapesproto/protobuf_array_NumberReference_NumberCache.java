/*
 * Represents a native array of NumberReference_NumberCache in Java by holding only its long
 * handle. Its list methods, including push, erase, replace and splice, pass that handle to private
 * native methods. There are two element styles: at, get, push and replace move handles as they
 * are, while getAsValue and pushAsValue also call NXPopulateCPPToJObject or WrapJObjectToCpp on
 * the element. Building from a Java array calls pushAsValue on each element. Reading back into a
 * Java array calls getAsValue for each index, and when asked it deletes the native array and
 * zeroes the handle. A handle of 0 is sent for null arguments, and one of 0 returned from native
 * code becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberReference_NumberCache {
	
	/**
	 * Handle of the attached native array; 0 after the NXType constructor or after a deleting
	 * conversion.
	 */
	private long cppHandle;
	/**
	 * PTR by default and replaced only through the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;
	
    /**
     * Reuses dt's handle, so both wrappers point at one native object.
     */
    public protobuf_array_NumberReference_NumberCache(NXDatatype dt){
		this.cppHandle = dt.getcppHandle();
	}
    /**
     * Stores the type only; cppHandle remains 0.
     */
    public protobuf_array_NumberReference_NumberCache(NXType nxtype){
    	this._nxtype = nxtype;
    }
	public protobuf_array_NumberReference_NumberCache(){
		this.cppHandle = init_protobuf_array_NumberReference_NumberCache();
	}
	/**
	 * Builds a temporary native array with nxJavaArrayToCPPObject and passes its handle, or 0 for
	 * a null input, to the one-argument initializer.
	 */
	public protobuf_array_NumberReference_NumberCache(NumberReference_NumberCache[] _arr_){
		long tmp = 0;
		if(_arr_!=null) {
			protobuf_array_NumberReference_NumberCache dt = new protobuf_array_NumberReference_NumberCache();
			dt.nxJavaArrayToCPPObject(_arr_);
			tmp = dt.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_NumberReference_NumberCache(tmp);
	}
	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_NumberReference_NumberCache();
	private native long init_protobuf_array_NumberReference_NumberCache(long cppHandle);
	
	 
	 public int getlength() {
		 return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long cppHandle);
	 /**
	  * A handle of 0 from native_at gives null; any other handle is wrapped without an
	  * NXPopulateCPPToJObject call.
	  */
	 public NumberReference_NumberCache at(int index) {
		// The CPP Object is returned as a cppHandle.
		 long cppHandle = native_at(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 return new NumberReference_NumberCache(dt);
	 }
	 private native long native_at(long cppHandle, int index);
	 
	 /**
	  * Wraps the handle just as at does; the two differ only in the native method called.
	  */
	 public NumberReference_NumberCache get(int index) {
		 long cppHandle = native_get(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 return new NumberReference_NumberCache(dt);
	 }
	 private native long native_get(long cppHandle, int index);
	 
	 /**
	  * Calls NXPopulateCPPToJObject(true) on the wrapper before returning it, so this is the
	  * by-value read.
	  */
	 public NumberReference_NumberCache getAsValue(int index) {
		 long cppHandle = native_getAsValue(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 NumberReference_NumberCache j_newdt = new NumberReference_NumberCache(dt);
		 j_newdt.NXPopulateCPPToJObject(true);
		 return j_newdt;
	 }
	 private native long native_getAsValue(long cppHandle, int index);
	 
	 /**
	  * Inserts by handle at index without calling WrapJObjectToCpp on var.
	  */
	 public void push(int index, NumberReference_NumberCache var) {
		 long var_cppHandle = 0;
		 if(var != null) var_cppHandle = var.getcppHandle();
		 native_push(this.cppHandle, index, var_cppHandle);
	 }
	 private native void native_push(long cppHandle, int index, long var_cppHandle);
	 
	 public void push(NumberReference_NumberCache var) {
		 long var_cppHandle = 0;
		 if(var != null) var_cppHandle = var.getcppHandle();
		 native_push(this.cppHandle, var_cppHandle);
	 }
	 private native void native_push(long cppHandle, long var_cppHandle);
	 
	 public void pushAsValue(NumberReference_NumberCache var) {
		 long cppHandle = 0;
		 if(var != null) {
			 // Called before getcppHandle so that any handle it sets is the one pushed.
			 var.WrapJObjectToCpp();
			 cppHandle = var.getcppHandle();
		 }
		 native_pushAsValue(this.cppHandle, cppHandle);
	 }
	 private native void native_pushAsValue(long cppHandle, long var_cppHandle);
	 
	 public void pushAsValue(int index, NumberReference_NumberCache var) {
		 long cppHandle = 0;
		 if(var != null) {
			 var.WrapJObjectToCpp();
			 cppHandle = var.getcppHandle();
		 }
		 native_pushAsValue(this.cppHandle, index, cppHandle);
	 }
	 private native void native_pushAsValue(long cppHandle, int index, long var_cppHandle);
	 
	 /**
	  * Compares native handles; null is searched for as handle 0.
	  */
	 public int indexOf(NumberReference_NumberCache var) {
		 long cppHandle = 0;
		 if(var != null) cppHandle = var.getcppHandle();
		 return native_indexOf(this.cppHandle, cppHandle);
	 }
	 private native int native_indexOf(long cppHandle, long var_cppHandle);
	 /**
	  * Erases length elements starting at index, as native_erase applies them.
	  */
	 public void erase(int index, int length) {
		 native_erase(this.cppHandle, index, length);
	 }
	 private native void native_erase(long cppHandle, int index, int length);
	 /**
	  * Native copy from obj's array into this one; a null obj sends 0.
	  */
	 public void CopyFrom(protobuf_array_NumberReference_NumberCache obj) {
		 long cppHandle = 0;
		 if(obj!=null) cppHandle = obj.getcppHandle();
		 native_CopyFrom(this.cppHandle, cppHandle);
	 }
	 private native void native_CopyFrom(long cppHandle, long cppObjHandle);
	 public void clear() {
		 native_clear(this.cppHandle);
	 }
	 private native void native_clear(long cppHandle);
	 /**
	  * Puts obj's handle, or 0 when obj is null, at index.
	  */
	 public void replace(int index, NumberReference_NumberCache obj) {
		 long obj_cppHandle = 0;
		 if(obj != null) obj_cppHandle = obj.getcppHandle();
		 native_replace(this.cppHandle, index, obj_cppHandle);
	 }
	 private native void native_replace(long cppHandle, int index, long obj_cppHandle);
	 /**
	  * native_splice returns a separate native array's handle; 0 gives null instead of an empty
	  * array.
	  */
	 public NumberReference_NumberCache[] splice(int start, int length) {
		 long cppHandle = native_splice(this.cppHandle, start, length);
		 if(cppHandle==0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 protobuf_array_NumberReference_NumberCache obj = new protobuf_array_NumberReference_NumberCache(dt);
		 // With true, the intermediate native array is deleted once its elements are read.
		 return obj.nxCPPObjectToJavaArray(true);
	 }
	 private native long native_splice(long cppHandle, int start, int length);
	 
	 
	 /**
	  * Only releases the native side; cppHandle keeps its old value.
	  */
	 public void delete() {
		 native_delete(this.cppHandle);
	 }
	 private native void native_delete(long cppHandle);
	 
	 /**
	  * Example: a native length of 2 gives a two-slot array filled by getAsValue(0) and then
	  * getAsValue(1).
	  */
	 public NumberReference_NumberCache[] nxCPPObjectToJavaArray(boolean delete) {
		 NumberReference_NumberCache[] _arr_ = new NumberReference_NumberCache[this.getlength()];
		 
		 // getlength is queried again on each pass rather than cached.
		 for(int i = 0; i < this.getlength(); i++) {
			 _arr_[i] = this.getAsValue(i);
		 }
		 if(delete) {
			 this.delete();
			 // Zeroing the handle stops the wrapper from passing the deleted handle to any later
			 // native call.
			 this.cppHandle = 0;
		 }
		 return _arr_;
	 }
	 /**
	  * Appends elements by value in index order, with null elements sent as handle 0; a null array
	  * throws NullPointerException.
	  */
	 public void nxJavaArrayToCPPObject(NumberReference_NumberCache[] _arr_) {
		 for(int i = 0; i < _arr_.length; i++) {
			 this.pushAsValue(_arr_[i]);
		 }
	 }
	
}
