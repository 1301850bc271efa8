/*
 * Holds a handle to a native array of ProjectMapping_DocumentMapping elements and forwards every
 * operation to a native method that takes that handle first. Reading and writing come in two
 * forms: the plain methods pass or wrap bare element handles, while getAsValue calls
 * NXPopulateCPPToJObject on the wrapper it creates and pushAsValue calls WrapJObjectToCpp on the
 * element before reading its handle. Whole Java arrays enter through nxJavaArrayToCPPObject and
 * leave through nxCPPObjectToJavaArray. splice chains a native call into the latter, which frees
 * the spliced native array. Handle 0 stands for null in both directions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectMapping_DocumentMapping{
	
	/**
	 * Native array handle; set to 0 once nxCPPObjectToJavaArray(true) frees the array, and passed
	 * unchanged to every native method otherwise.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Takes over the handle inside nxdata rather than allocating, which is how splice wraps its
	 * result.
	 */
	public protobuf_array_ProjectMapping_DocumentMapping(NXDatatype nxdata){
		this.cppHandle = nxdata.getcppHandle();
	}
	/**
	 * Allocates nothing and sets no handle, leaving cppHandle at 0.
	 */
	public protobuf_array_ProjectMapping_DocumentMapping(NXType type){
		_nxtype = type;
	}
	public protobuf_array_ProjectMapping_DocumentMapping(){
		cppHandle = init_protobuf_array_ProjectMapping_DocumentMapping();;
		
	}
	// Builds a temporary native array from the Java elements and initialises this one from it.
	public protobuf_array_ProjectMapping_DocumentMapping(ProjectMapping_DocumentMapping[] val){
		long var_val = 0;
		// When val is null no temporary is built and the native initialiser gets handle 0.
		if(val != null){
			protobuf_array_ProjectMapping_DocumentMapping var_val_value = new protobuf_array_ProjectMapping_DocumentMapping();
			var_val_value.nxJavaArrayToCPPObject(val);
			var_val = var_val_value.getcppHandle();
		}
		cppHandle = init_protobuf_array_ProjectMapping_DocumentMapping(var_val);;
		
	}
	public long getcppHandle(){
		return cppHandle;
	}
	public void setcppHandle(long val){
		cppHandle = val;
	}
	private native long init_protobuf_array_ProjectMapping_DocumentMapping();
	private native long init_protobuf_array_ProjectMapping_DocumentMapping(long val);
	/**
	 * No count is cached in Java; every call asks the native side, so the value changes after
	 * push, erase or clear.
	 */
	public int getlength(){
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	/**
	 * Same path as get apart from the native method used: a 0 result becomes null, and otherwise
	 * the handle is wrapped with no NXPopulateCPPToJObject call.
	 */
	public ProjectMapping_DocumentMapping at(int val){
		long ret_cpp = native_at(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping_DocumentMapping ret = new ProjectMapping_DocumentMapping(nxdatatype_ret);
		return ret;
	}
	private native long native_at(long cppHandle, int val);
	public ProjectMapping_DocumentMapping get(int val){
		long ret_cpp = native_get(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping_DocumentMapping ret = new ProjectMapping_DocumentMapping(nxdatatype_ret);
		return ret;
	}
	private native long native_get(long cppHandle, int val);
	/**
	 * After wrapping, NXPopulateCPPToJObject(true) runs on the new element, so the caller receives
	 * a populated object; nxCPPObjectToJavaArray reads elements this way.
	 */
	public ProjectMapping_DocumentMapping getAsValue(int val){
		long ret_cpp = native_getAsValue(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping_DocumentMapping ret = new ProjectMapping_DocumentMapping(nxdatatype_ret);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long cppHandle, int val);
	/**
	 * The element's handle goes to native code unchanged, with no WrapJObjectToCpp call; null
	 * becomes 0.
	 */
	public void push(int index, ProjectMapping_DocumentMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_push(cppHandle, index, var_val);
		
	}
	private native void native_push(long cppHandle, int index, long val);
	public void push(ProjectMapping_DocumentMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_push(cppHandle, var_val);
		
	}
	private native void native_push(long cppHandle, long val);
	/**
	 * WrapJObjectToCpp is called first so the element's handle is read afterwards;
	 * nxJavaArrayToCPPObject uses this single-argument form.
	 */
	public void pushAsValue(ProjectMapping_DocumentMapping val){
		long var_val = 0;
		if(val != null) {val.WrapJObjectToCpp();var_val = val.getcppHandle();}
		native_pushAsValue(cppHandle, var_val);
		
	}
	private native void native_pushAsValue(long cppHandle, long val);
	public void pushAsValue(int index, ProjectMapping_DocumentMapping val){
		long var_val = 0;
		if(val != null) {val.WrapJObjectToCpp();var_val = val.getcppHandle();}
		native_pushAsValue(cppHandle, index, var_val);
		
	}
	private native void native_pushAsValue(long cppHandle, int index, long val);
	/**
	 * The result comes from native code, matched on the element's handle; a null argument is
	 * looked up as handle 0.
	 */
	public int indexOf(ProjectMapping_DocumentMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		return native_indexOf(cppHandle, var_val);
	}
	private native int native_indexOf(long cppHandle, long val);
	public void erase(int a, int b){
		native_erase(cppHandle, a, b);
		
	}
	private native void native_erase(long cppHandle, int a, int b);
	/**
	 * The source array is passed by handle, or as 0 when it is null.
	 */
	public void CopyFrom(protobuf_array_ProjectMapping_DocumentMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_CopyFrom(cppHandle, var_val);
		
	}
	private native void native_CopyFrom(long cppHandle, long val);
	public void clear(){
		native_clear(cppHandle);
		
	}
	private native void native_clear(long cppHandle);
	public void replace(int index, ProjectMapping_DocumentMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_replace(cppHandle, index, var_val);
		
	}
	private native void native_replace(long cppHandle, int index, long val);
	/**
	 * Builds a temporary wrapper around the returned handle; passing true to
	 * nxCPPObjectToJavaArray copies its elements out and frees it before the Java array is
	 * returned.
	 */
	public ProjectMapping_DocumentMapping[] splice(int index, int length){
		long ret_cpp = native_splice(cppHandle, index, length);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		protobuf_array_ProjectMapping_DocumentMapping ret = new protobuf_array_ProjectMapping_DocumentMapping(nxdatatype_ret);
		ProjectMapping_DocumentMapping[] retArr = (ProjectMapping_DocumentMapping[]) ret.nxCPPObjectToJavaArray(true);
		return retArr;
	}
	private native long native_splice(long cppHandle, int index, int length);
	/**
	 * Frees through native code but keeps the handle value; only nxCPPObjectToJavaArray clears it
	 * to 0 afterwards.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	// Copies every element out by value; when isRet is set the native array is freed afterwards.
	public ProjectMapping_DocumentMapping[] nxCPPObjectToJavaArray(boolean isRet){
		// Length is read once for sizing and again on each loop test; for a native length of 2,
		// getAsValue(0) and getAsValue(1) fill the two slots.
		ProjectMapping_DocumentMapping[] javaArray = new ProjectMapping_DocumentMapping[getlength()];
		for (int i = 0; i < getlength(); i++) {
			javaArray[i] = this.getAsValue(i); //array of NXjobject use this method otherwise use get
		}
		if(isRet == true){
			// The handle is zeroed right after the free, so later calls on this wrapper pass 0
			// rather than the freed handle.
			this.delete();
			this.setcppHandle(0);
		}
		return javaArray;
	}
	/**
	 * Pushes each entry in index order through pushAsValue; null entries go in as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ProjectMapping_DocumentMapping[] nxjobject){
		for (int i = 0; i < nxjobject.length; i++) {
			this.pushAsValue(nxjobject[i]);
		}
	}
}
