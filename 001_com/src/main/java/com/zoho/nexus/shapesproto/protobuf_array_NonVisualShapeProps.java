/*
 * Wraps a native array of NonVisualShapeProps behind a long handle, and each list operation such
 * as push, erase or splice passes that handle to a private native method. Elements cross the
 * boundary in two ways: push, get and at pass the bare handles of wrappers, while pushAsValue and
 * getAsValue also call WrapJObjectToCpp or NXPopulateCPPToJObject on the element. The Java-array
 * constructor and nxJavaArrayToCPPObject fill a native array by pushing each element by value.
 * splice and nxCPPObjectToJavaArray turn a native array back into a Java array and can delete it
 * afterwards. A handle of 0 stands for null in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualShapeProps {
	
	/**
	 * Handle given to every native call; it stays 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	/**
	 * Defaults to PTR and is replaced only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;
	
    /**
     * Adopts dt's handle without creating a native array, so this wrapper and dt refer to the same
     * native object.
     */
    public protobuf_array_NonVisualShapeProps(NXDatatype dt){
		this.cppHandle = dt.getcppHandle();
	}
    /**
     * Records only the type; cppHandle keeps its default of 0 until setcppHandle is called.
     */
    public protobuf_array_NonVisualShapeProps(NXType nxtype){
    	this._nxtype = nxtype;
    }
	public protobuf_array_NonVisualShapeProps(){
		this.cppHandle = init_protobuf_array_NonVisualShapeProps();
	}
	/**
	 * Fills a temporary native array by value with the given elements, then passes its handle to
	 * the one-argument initializer; a null array passes 0 instead.
	 */
	public protobuf_array_NonVisualShapeProps(NonVisualShapeProps[] _arr_){
		long tmp = 0;
		if(_arr_!=null) {
			protobuf_array_NonVisualShapeProps dt = new protobuf_array_NonVisualShapeProps();
			dt.nxJavaArrayToCPPObject(_arr_);
			tmp = dt.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_NonVisualShapeProps(tmp);
	}
	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_NonVisualShapeProps();
	private native long init_protobuf_array_NonVisualShapeProps(long cppHandle);
	
	 
	 public int getlength() {
		 return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long cppHandle);
	 /**
	  * Wraps the handle from native_at in a new element wrapper, or returns null when the handle
	  * is 0; unlike getAsValue, it makes no NXPopulateCPPToJObject call.
	  */
	 public NonVisualShapeProps at(int index) {
		// The CPP Object is returned as a cppHandle.
		 long cppHandle = native_at(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 return new NonVisualShapeProps(dt);
	 }
	 private native long native_at(long cppHandle, int index);
	 
	 /**
	  * Same wrapping as at; the two differ only in which native method supplies the handle.
	  */
	 public NonVisualShapeProps get(int index) {
		 long cppHandle = native_get(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 return new NonVisualShapeProps(dt);
	 }
	 private native long native_get(long cppHandle, int index);
	 
	 /**
	  * By-value read: wraps the element handle and calls NXPopulateCPPToJObject(true) on it before
	  * returning it; a handle of 0 still gives null.
	  */
	 public NonVisualShapeProps getAsValue(int index) {
		 long cppHandle = native_getAsValue(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 NonVisualShapeProps j_newdt = new NonVisualShapeProps(dt);
		 j_newdt.NXPopulateCPPToJObject(true);
		 return j_newdt;
	 }
	 private native long native_getAsValue(long cppHandle, int index);
	 
	 /**
	  * Inserts var's handle at index without first calling WrapJObjectToCpp on it; a null var is
	  * sent as handle 0.
	  */
	 public void push(int index, NonVisualShapeProps var) {
		 long var_cppHandle = 0;
		 if(var != null) var_cppHandle = var.getcppHandle();
		 native_push(this.cppHandle, index, var_cppHandle);
	 }
	 private native void native_push(long cppHandle, int index, long var_cppHandle);
	 
	 public void push(NonVisualShapeProps var) {
		 long var_cppHandle = 0;
		 if(var != null) var_cppHandle = var.getcppHandle();
		 native_push(this.cppHandle, var_cppHandle);
	 }
	 private native void native_push(long cppHandle, long var_cppHandle);
	 
	 public void pushAsValue(NonVisualShapeProps var) {
		 long cppHandle = 0;
		 if(var != null) {
			 // getcppHandle is read only after WrapJObjectToCpp, so any handle that call sets is
			 // the one passed on.
			 var.WrapJObjectToCpp();
			 cppHandle = var.getcppHandle();
		 }
		 native_pushAsValue(this.cppHandle, cppHandle);
	 }
	 private native void native_pushAsValue(long cppHandle, long var_cppHandle);
	 
	 public void pushAsValue(int index, NonVisualShapeProps var) {
		 long cppHandle = 0;
		 if(var != null) {
			 var.WrapJObjectToCpp();
			 cppHandle = var.getcppHandle();
		 }
		 native_pushAsValue(this.cppHandle, index, cppHandle);
	 }
	 private native void native_pushAsValue(long cppHandle, int index, long var_cppHandle);
	 
	 /**
	  * Searches by handle, so the match is made on the native object var wraps; null is sent as 0.
	  */
	 public int indexOf(NonVisualShapeProps var) {
		 long cppHandle = 0;
		 if(var != null) cppHandle = var.getcppHandle();
		 return native_indexOf(this.cppHandle, cppHandle);
	 }
	 private native int native_indexOf(long cppHandle, long var_cppHandle);
	 public void erase(int index, int length) {
		 native_erase(this.cppHandle, index, length);
	 }
	 private native void native_erase(long cppHandle, int index, int length);
	 /**
	  * Hands obj's handle, or 0 for null, to native_CopyFrom, with this array as the target.
	  */
	 public void CopyFrom(protobuf_array_NonVisualShapeProps obj) {
		 long cppHandle = 0;
		 if(obj!=null) cppHandle = obj.getcppHandle();
		 native_CopyFrom(this.cppHandle, cppHandle);
	 }
	 private native void native_CopyFrom(long cppHandle, long cppObjHandle);
	 public void clear() {
		 native_clear(this.cppHandle);
	 }
	 private native void native_clear(long cppHandle);
	 public void replace(int index, NonVisualShapeProps obj) {
		 long obj_cppHandle = 0;
		 if(obj != null) obj_cppHandle = obj.getcppHandle();
		 native_replace(this.cppHandle, index, obj_cppHandle);
	 }
	 private native void native_replace(long cppHandle, int index, long obj_cppHandle);
	 /**
	  * native_splice returns the handle of another native array, or 0, which gives null.
	  */
	 public NonVisualShapeProps[] splice(int start, int length) {
		 long cppHandle = native_splice(this.cppHandle, start, length);
		 if(cppHandle==0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 protobuf_array_NonVisualShapeProps obj = new protobuf_array_NonVisualShapeProps(dt);
		 // Passing true deletes that intermediate native array once its elements are read, so only
		 // the Java array is left.
		 return obj.nxCPPObjectToJavaArray(true);
	 }
	 private native long native_splice(long cppHandle, int start, int length);
	 
	 
	 /**
	  * Releases the native array but leaves cppHandle unchanged; only nxCPPObjectToJavaArray
	  * zeroes it afterwards.
	  */
	 public void delete() {
		 native_delete(this.cppHandle);
	 }
	 private native void native_delete(long cppHandle);
	 
	 /**
	  * Reads each element by value into a Java array sized by getlength.
	  */
	 public NonVisualShapeProps[] nxCPPObjectToJavaArray(boolean delete) {
		 NonVisualShapeProps[] _arr_ = new NonVisualShapeProps[this.getlength()];
		 
		 // getlength is queried again on each pass; for a length of 3 that is five
		 // native_getlength calls in all, one for sizing and four loop checks.
		 for(int i = 0; i < this.getlength(); i++) {
			 _arr_[i] = this.getAsValue(i);
		 }
		 if(delete) {
			 this.delete();
			 // Zeroing the handle stops later calls on this wrapper from passing the deleted
			 // handle to native code.
			 this.cppHandle = 0;
		 }
		 return _arr_;
	 }
	 /**
	  * Appends the elements by value in index order, with null elements sent as handle 0; a null
	  * array throws NullPointerException at _arr_.length.
	  */
	 public void nxJavaArrayToCPPObject(NonVisualShapeProps[] _arr_) {
		 for(int i = 0; i < _arr_.length; i++) {
			 this.pushAsValue(_arr_[i]);
		 }
	 }
	
}
