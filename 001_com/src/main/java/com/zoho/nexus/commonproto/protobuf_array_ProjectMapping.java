/*
 * Wraps a native array of ProjectMapping elements behind a long handle, and each public operation
 * hands that handle to a matching native method. Elements move across in two ways: at, get, push
 * and replace pass element handles as they are, while the AsValue methods call a hook on the
 * element first. For getAsValue the hook is NXPopulateCPPToJObject on the new wrapper. For
 * pushAsValue it is WrapJObjectToCpp on the element being pushed. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole Java arrays in and out, and splice uses the latter on the
 * array it gets back. A null element is sent as handle 0, and a 0 handle coming back becomes null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectMapping{
	
	/**
	 * Handle of the native array, passed first to every native call; nxCPPObjectToJavaArray(true)
	 * resets it to 0 after freeing.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Adopts the handle already held by nxdata and allocates nothing; splice builds its result
	 * wrapper this way.
	 */
	public protobuf_array_ProjectMapping(NXDatatype nxdata){
		this.cppHandle = nxdata.getcppHandle();
	}
	/**
	 * Only records the type, so cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_ProjectMapping(NXType type){
		_nxtype = type;
	}
	public protobuf_array_ProjectMapping(){
		// Allocates through the no-argument native initialiser and keeps the handle it returns.
		cppHandle = init_protobuf_array_ProjectMapping();;
		
	}
	// Builds a temporary native array from the Java elements and initialises this one from it.
	public protobuf_array_ProjectMapping(ProjectMapping[] val){
		long var_val = 0;
		// A null Java array leaves var_val at 0, so the native initialiser receives 0 instead of a
		// temporary array's handle.
		if(val != null){
			protobuf_array_ProjectMapping var_val_value = new protobuf_array_ProjectMapping();
			var_val_value.nxJavaArrayToCPPObject(val);
			var_val = var_val_value.getcppHandle();
		}
		cppHandle = init_protobuf_array_ProjectMapping(var_val);;
		
	}
	public long getcppHandle(){
		return cppHandle;
	}
	public void setcppHandle(long val){
		cppHandle = val;
	}
	private native long init_protobuf_array_ProjectMapping();
	private native long init_protobuf_array_ProjectMapping(long val);
	/**
	 * Read from native code on each call, so it reflects pushes and erases made since the last
	 * read.
	 */
	public int getlength(){
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	/**
	 * at and get differ only in the native method called; both wrap the returned handle without
	 * calling NXPopulateCPPToJObject.
	 */
	public ProjectMapping at(int val){
		long ret_cpp = native_at(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping ret = new ProjectMapping(nxdatatype_ret);
		return ret;
	}
	private native long native_at(long cppHandle, int val);
	public ProjectMapping get(int val){
		long ret_cpp = native_get(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping ret = new ProjectMapping(nxdatatype_ret);
		return ret;
	}
	private native long native_get(long cppHandle, int val);
	/**
	 * Calls NXPopulateCPPToJObject(true) on the wrapper before returning it, which get does not
	 * do.
	 */
	public ProjectMapping getAsValue(int val){
		long ret_cpp = native_getAsValue(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping ret = new ProjectMapping(nxdatatype_ret);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long cppHandle, int val);
	/**
	 * Sends the element's current handle as it is, so the element must already hold a native
	 * handle.
	 */
	public void push(int index, ProjectMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_push(cppHandle, index, var_val);
		
	}
	private native void native_push(long cppHandle, int index, long val);
	public void push(ProjectMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_push(cppHandle, var_val);
		
	}
	private native void native_push(long cppHandle, long val);
	/**
	 * Calls WrapJObjectToCpp on the element before reading its handle; nxJavaArrayToCPPObject
	 * appends through this overload.
	 */
	public void pushAsValue(ProjectMapping val){
		long var_val = 0;
		if(val != null) {val.WrapJObjectToCpp();var_val = val.getcppHandle();}
		native_pushAsValue(cppHandle, var_val);
		
	}
	private native void native_pushAsValue(long cppHandle, long val);
	public void pushAsValue(int index, ProjectMapping val){
		long var_val = 0;
		if(val != null) {val.WrapJObjectToCpp();var_val = val.getcppHandle();}
		native_pushAsValue(cppHandle, index, var_val);
		
	}
	private native void native_pushAsValue(long cppHandle, int index, long val);
	public int indexOf(ProjectMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		return native_indexOf(cppHandle, var_val);
	}
	private native int native_indexOf(long cppHandle, long val);
	public void erase(int a, int b){
		native_erase(cppHandle, a, b);
		
	}
	private native void native_erase(long cppHandle, int a, int b);
	public void CopyFrom(protobuf_array_ProjectMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_CopyFrom(cppHandle, var_val);
		
	}
	private native void native_CopyFrom(long cppHandle, long val);
	public void clear(){
		native_clear(cppHandle);
		
	}
	private native void native_clear(long cppHandle);
	public void replace(int index, ProjectMapping val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_replace(cppHandle, index, var_val);
		
	}
	private native void native_replace(long cppHandle, int index, long val);
	/**
	 * The returned handle is wrapped, copied out by value and then freed by
	 * nxCPPObjectToJavaArray(true), so the caller gets only Java objects. A 0 handle gives null,
	 * not an empty array.
	 */
	public ProjectMapping[] splice(int index, int length){
		long ret_cpp = native_splice(cppHandle, index, length);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		protobuf_array_ProjectMapping ret = new protobuf_array_ProjectMapping(nxdatatype_ret);
		ProjectMapping[] retArr = (ProjectMapping[]) ret.nxCPPObjectToJavaArray(true);
		return retArr;
	}
	private native long native_splice(long cppHandle, int index, int length);
	/**
	 * Leaves cppHandle at its old value; nxCPPObjectToJavaArray resets it to 0 after calling this.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	// Copies every element out by value; when isRet is set the native array is freed afterwards.
	public ProjectMapping[] nxCPPObjectToJavaArray(boolean isRet){
		// Sized from one length read while the loop reads it again on each pass; three native
		// elements give slots 0 to 2, each filled by getAsValue.
		ProjectMapping[] javaArray = new ProjectMapping[getlength()];
		for (int i = 0; i < getlength(); i++) {
			javaArray[i] = this.getAsValue(i); //array of NXjobject use this method otherwise use get
		}
		if(isRet == true){
			this.delete();
			this.setcppHandle(0);
		}
		return javaArray;
	}
	/**
	 * Appends in order; a null array throws at nxjobject.length, while a null entry is pushed as
	 * handle 0.
	 */
	public void nxJavaArrayToCPPObject(ProjectMapping[] nxjobject){
		for (int i = 0; i < nxjobject.length; i++) {
			this.pushAsValue(nxjobject[i]);
		}
	}
}
