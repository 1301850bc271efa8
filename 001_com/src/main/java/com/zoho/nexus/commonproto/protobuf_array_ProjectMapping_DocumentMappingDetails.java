/*
 * Gives Java code an array of ProjectMapping_DocumentMappingDetails elements that lives on the
 * native side and is reached through a long handle. Each public method forwards that handle to a
 * native method. Element wrappers come back from at and get as bare handles, while getAsValue also
 * calls NXPopulateCPPToJObject on them. Elements going in through pushAsValue have
 * WrapJObjectToCpp called on them before their handle is read. Whole-array conversion runs through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice and the array constructor build
 * temporary native arrays on top of these. Null and handle 0 map to each other on both sides.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectMapping_DocumentMappingDetails{
	
	/**
	 * Handle of the native array, or 0 once nxCPPObjectToJavaArray(true) has freed it; every
	 * native method receives it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Shares the handle already held by nxdata; splice relies on this to wrap the array it gets
	 * back.
	 */
	public protobuf_array_ProjectMapping_DocumentMappingDetails(NXDatatype nxdata){
		this.cppHandle = nxdata.getcppHandle();
	}
	/**
	 * Records only the type; no native array is allocated and cppHandle remains 0.
	 */
	public protobuf_array_ProjectMapping_DocumentMappingDetails(NXType type){
		_nxtype = type;
	}
	public protobuf_array_ProjectMapping_DocumentMappingDetails(){
		cppHandle = init_protobuf_array_ProjectMapping_DocumentMappingDetails();;
		
	}
	// Builds a temporary native array from the Java elements and initialises this one from it.
	public protobuf_array_ProjectMapping_DocumentMappingDetails(ProjectMapping_DocumentMappingDetails[] val){
		long var_val = 0;
		// Declared outside the if so the temporary can still be freed after the native initialiser
		// has run.
		protobuf_array_ProjectMapping_DocumentMappingDetails var_val_value = null;
		if(val != null){
			var_val_value = new protobuf_array_ProjectMapping_DocumentMappingDetails();
			var_val_value.nxJavaArrayToCPPObject(val);
			var_val = var_val_value.getcppHandle();
		}
		// Called with 0 when val is null, otherwise with the temporary array's handle, which must
		// still be alive here.
		cppHandle = init_protobuf_array_ProjectMapping_DocumentMappingDetails(var_val);;
		// Frees the temporary once the initialiser has used it and zeroes its handle; skipped for
		// a null val since nothing was allocated.
		if(var_val_value != null){
			var_val_value.delete();
			var_val_value.setcppHandle(0);
		}
		
	}
	public long getcppHandle(){
		return cppHandle;
	}
	public void setcppHandle(long val){
		cppHandle = val;
	}
	private native long init_protobuf_array_ProjectMapping_DocumentMappingDetails();
	private native long init_protobuf_array_ProjectMapping_DocumentMappingDetails(long val);
	/**
	 * Count comes from native code on each call rather than from a stored value.
	 */
	public int getlength(){
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	/**
	 * Like get, the element wrapper shares the native handle and NXPopulateCPPToJObject is not
	 * called; 0 yields null.
	 */
	public ProjectMapping_DocumentMappingDetails at(int val){
		long ret_cpp = native_at(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping_DocumentMappingDetails ret = new ProjectMapping_DocumentMappingDetails(nxdatatype_ret);
		return ret;
	}
	private native long native_at(long cppHandle, int val);
	public ProjectMapping_DocumentMappingDetails get(int val){
		long ret_cpp = native_get(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping_DocumentMappingDetails ret = new ProjectMapping_DocumentMappingDetails(nxdatatype_ret);
		return ret;
	}
	private native long native_get(long cppHandle, int val);
	/**
	 * Fills the new wrapper through NXPopulateCPPToJObject(true) before returning; this is the
	 * reader nxCPPObjectToJavaArray uses.
	 */
	public ProjectMapping_DocumentMappingDetails getAsValue(int val){
		long ret_cpp = native_getAsValue(cppHandle, val);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		ProjectMapping_DocumentMappingDetails ret = new ProjectMapping_DocumentMappingDetails(nxdatatype_ret);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long cppHandle, int val);
	/**
	 * Uses the element's existing handle with no WrapJObjectToCpp call; a null element is sent as
	 * 0.
	 */
	public void push(int index, ProjectMapping_DocumentMappingDetails val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_push(cppHandle, index, var_val);
		
	}
	private native void native_push(long cppHandle, int index, long val);
	public void push(ProjectMapping_DocumentMappingDetails val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_push(cppHandle, var_val);
		
	}
	private native void native_push(long cppHandle, long val);
	/**
	 * Calls WrapJObjectToCpp on the element before its handle is passed, unlike push;
	 * nxJavaArrayToCPPObject depends on this form.
	 */
	public void pushAsValue(ProjectMapping_DocumentMappingDetails val){
		long var_val = 0;
		if(val != null) {val.WrapJObjectToCpp();var_val = val.getcppHandle();}
		native_pushAsValue(cppHandle, var_val);
		
	}
	private native void native_pushAsValue(long cppHandle, long val);
	public void pushAsValue(int index, ProjectMapping_DocumentMappingDetails val){
		long var_val = 0;
		if(val != null) {val.WrapJObjectToCpp();var_val = val.getcppHandle();}
		native_pushAsValue(cppHandle, index, var_val);
		
	}
	private native void native_pushAsValue(long cppHandle, int index, long val);
	/**
	 * Looks up the element's handle natively; null is searched for as 0.
	 */
	public int indexOf(ProjectMapping_DocumentMappingDetails val){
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
	 * Hands over the source wrapper's handle, or 0 for a null source.
	 */
	public void CopyFrom(protobuf_array_ProjectMapping_DocumentMappingDetails val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_CopyFrom(cppHandle, var_val);
		
	}
	private native void native_CopyFrom(long cppHandle, long val);
	public void clear(){
		native_clear(cppHandle);
		
	}
	private native void native_clear(long cppHandle);
	public void replace(int index, ProjectMapping_DocumentMappingDetails val){
		long var_val = 0;
		if(val != null) var_val = val.getcppHandle();
		native_replace(cppHandle, index, var_val);
		
	}
	private native void native_replace(long cppHandle, int index, long val);
	/**
	 * The spliced native array is wrapped, copied out element by element through getAsValue and
	 * then freed by passing true, so only Java objects reach the caller; a 0 handle returns null.
	 */
	public ProjectMapping_DocumentMappingDetails[] splice(int index, int length){
		long ret_cpp = native_splice(cppHandle, index, length);
		if(ret_cpp == 0)
		return null;
		
		NXDatatype nxdatatype_ret = new NXDatatype(ret_cpp);
		protobuf_array_ProjectMapping_DocumentMappingDetails ret = new protobuf_array_ProjectMapping_DocumentMappingDetails(nxdatatype_ret);
		ProjectMapping_DocumentMappingDetails[] retArr = (ProjectMapping_DocumentMappingDetails[]) ret.nxCPPObjectToJavaArray(true);
		return retArr;
	}
	private native long native_splice(long cppHandle, int index, int length);
	/**
	 * Frees through native code without changing cppHandle; the constructor and
	 * nxCPPObjectToJavaArray zero the handle themselves afterwards.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	// Copies every element out by value; when isRet is set the native array is freed afterwards.
	public ProjectMapping_DocumentMappingDetails[] nxCPPObjectToJavaArray(boolean isRet){
		// Array size comes from one length read and the loop re-reads it per pass; with four
		// native elements, getAsValue runs for indexes 0 to 3.
		ProjectMapping_DocumentMappingDetails[] javaArray = new ProjectMapping_DocumentMappingDetails[getlength()];
		for (int i = 0; i < getlength(); i++) {
			javaArray[i] = this.getAsValue(i); //array of NXjobject use this method otherwise use get
		}
		if(isRet == true){
			// Delete comes first, then the handle is cleared, so the wrapper no longer refers to
			// the freed array.
			this.delete();
			this.setcppHandle(0);
		}
		return javaArray;
	}
	/**
	 * Appends in index order via pushAsValue; a null array fails at nxjobject.length, and a null
	 * entry is pushed as 0.
	 */
	public void nxJavaArrayToCPPObject(ProjectMapping_DocumentMappingDetails[] nxjobject){
		for (int i = 0; i < nxjobject.length; i++) {
			this.pushAsValue(nxjobject[i]);
		}
	}
}
