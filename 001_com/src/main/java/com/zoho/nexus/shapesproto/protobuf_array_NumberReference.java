/*
 * Keeps a native array of NumberReference reachable through a long handle, and list operations
 * like push, replace or erase hand that handle to a private native counterpart. Plain push, get
 * and at move raw element handles, while the AsValue forms also call WrapJObjectToCpp before
 * writing or NXPopulateCPPToJObject after reading. Converting from a Java array pushes each
 * element by value into a fresh native array. Converting back, as splice does, reads each element
 * with getAsValue and can delete the native array afterwards. Null arguments go down as handle 0,
 * and a returned handle of 0 comes back as null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberReference {
	
	/**
	 * Native array handle; 0 means no native array is attached.
	 */
	private long cppHandle;
	/**
	 * PTR unless the NXType constructor supplies another type.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;
	
    /**
     * Shares dt's native object instead of allocating a new one.
     */
    public protobuf_array_NumberReference(NXDatatype dt){
		this.cppHandle = dt.getcppHandle();
	}
    /**
     * Leaves cppHandle at 0, so a handle must be set through setcppHandle before any native call.
     */
    public protobuf_array_NumberReference(NXType nxtype){
    	this._nxtype = nxtype;
    }
	public protobuf_array_NumberReference(){
		this.cppHandle = init_protobuf_array_NumberReference();
	}
	/**
	 * A null array skips the temporary and passes 0 to the initializer; otherwise a temporary
	 * native array is filled element by element first.
	 */
	public protobuf_array_NumberReference(NumberReference[] _arr_){
		long tmp = 0;
		if(_arr_!=null) {
			protobuf_array_NumberReference dt = new protobuf_array_NumberReference();
			dt.nxJavaArrayToCPPObject(_arr_);
			tmp = dt.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_NumberReference(tmp);
	}
	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_NumberReference();
	private native long init_protobuf_array_NumberReference(long cppHandle);
	
	 
	 public int getlength() {
		 return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long cppHandle);
	 /**
	  * Returns null for a handle of 0; otherwise it returns a wrapper on the element's handle with
	  * no NXPopulateCPPToJObject call.
	  */
	 public NumberReference at(int index) {
		// The CPP Object is returned as a cppHandle.
		 long cppHandle = native_at(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 return new NumberReference(dt);
	 }
	 private native long native_at(long cppHandle, int index);
	 
	 public NumberReference get(int index) {
		 long cppHandle = native_get(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 return new NumberReference(dt);
	 }
	 private native long native_get(long cppHandle, int index);
	 
	 /**
	  * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper before handing it back.
	  */
	 public NumberReference getAsValue(int index) {
		 long cppHandle = native_getAsValue(this.cppHandle, index);
		 if(cppHandle == 0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 NumberReference j_newdt = new NumberReference(dt);
		 j_newdt.NXPopulateCPPToJObject(true);
		 return j_newdt;
	 }
	 private native long native_getAsValue(long cppHandle, int index);
	 
	 /**
	  * Inserts at index by handle alone; var is not passed through WrapJObjectToCpp first.
	  */
	 public void push(int index, NumberReference var) {
		 long var_cppHandle = 0;
		 if(var != null) var_cppHandle = var.getcppHandle();
		 native_push(this.cppHandle, index, var_cppHandle);
	 }
	 private native void native_push(long cppHandle, int index, long var_cppHandle);
	 
	 public void push(NumberReference var) {
		 long var_cppHandle = 0;
		 if(var != null) var_cppHandle = var.getcppHandle();
		 native_push(this.cppHandle, var_cppHandle);
	 }
	 private native void native_push(long cppHandle, long var_cppHandle);
	 
	 public void pushAsValue(NumberReference var) {
		 long cppHandle = 0;
		 if(var != null) {
			 // Runs before getcppHandle so that any handle it sets is the one pushed.
			 var.WrapJObjectToCpp();
			 cppHandle = var.getcppHandle();
		 }
		 native_pushAsValue(this.cppHandle, cppHandle);
	 }
	 private native void native_pushAsValue(long cppHandle, long var_cppHandle);
	 
	 public void pushAsValue(int index, NumberReference var) {
		 long cppHandle = 0;
		 if(var != null) {
			 var.WrapJObjectToCpp();
			 cppHandle = var.getcppHandle();
		 }
		 native_pushAsValue(this.cppHandle, index, cppHandle);
	 }
	 private native void native_pushAsValue(long cppHandle, int index, long var_cppHandle);
	 
	 /**
	  * Matches on native handles, so two Java wrappers on the same native object find the same
	  * index.
	  */
	 public int indexOf(NumberReference var) {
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
	  * Copies through native_CopyFrom from obj's array, sending handle 0 for a null obj.
	  */
	 public void CopyFrom(protobuf_array_NumberReference obj) {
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
	  * Overwrites the slot at index with obj's handle, or with 0 when obj is null.
	  */
	 public void replace(int index, NumberReference obj) {
		 long obj_cppHandle = 0;
		 if(obj != null) obj_cppHandle = obj.getcppHandle();
		 native_replace(this.cppHandle, index, obj_cppHandle);
	 }
	 private native void native_replace(long cppHandle, int index, long obj_cppHandle);
	 /**
	  * A handle of 0 from native_splice gives null rather than an empty array.
	  */
	 public NumberReference[] splice(int start, int length) {
		 long cppHandle = native_splice(this.cppHandle, start, length);
		 if(cppHandle==0) return null;
		 NXDatatype dt = new NXDatatype(cppHandle);
		 protobuf_array_NumberReference obj = new protobuf_array_NumberReference(dt);
		 // Passing true deletes the spliced native array after the conversion.
		 return obj.nxCPPObjectToJavaArray(true);
	 }
	 private native long native_splice(long cppHandle, int start, int length);
	 
	 
	 /**
	  * Does not clear cppHandle; callers that keep the wrapper should zero it as
	  * nxCPPObjectToJavaArray does.
	  */
	 public void delete() {
		 native_delete(this.cppHandle);
	 }
	 private native void native_delete(long cppHandle);
	 
	 /**
	  * Builds the Java array by calling getAsValue for each index in ascending order.
	  */
	 public NumberReference[] nxCPPObjectToJavaArray(boolean delete) {
		 NumberReference[] _arr_ = new NumberReference[this.getlength()];
		 
		 for(int i = 0; i < this.getlength(); i++) {
			 _arr_[i] = this.getAsValue(i);
		 }
		 if(delete) {
			 // Deletes the native array before zeroing the handle, so the wrapper is not left
			 // holding the deleted handle.
			 this.delete();
			 this.cppHandle = 0;
		 }
		 return _arr_;
	 }
	 /**
	  * Example: a two-element array gives two pushAsValue calls, for index 0 then index 1; a null
	  * _arr_ throws NullPointerException.
	  */
	 public void nxJavaArrayToCPPObject(NumberReference[] _arr_) {
		 for(int i = 0; i < _arr_.length; i++) {
			 this.pushAsValue(_arr_[i]);
		 }
	 }
	
}
