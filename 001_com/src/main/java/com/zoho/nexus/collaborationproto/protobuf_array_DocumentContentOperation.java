/*
 * Exposes a native array of DocumentContentOperation objects through the long handle cppHandle,
 * and most methods hand that handle to a private native method of the same role. Elements are
 * exchanged as handles, with 0L standing for null in both directions. Reads split into at and get,
 * which only wrap the returned handle, and getAsValue, which also calls
 * NXPopulateCPPToJObject(true). Writes split into push and replace, which send the element's
 * handle as is, and pushAsValue, which calls WrapJObjectToCpp first. Java arrays are converted in
 * and out through the AsValue pair.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentContentOperation {
	
	/**
	 * Holds 0L until a constructor or setcppHandle sets it, and is reset to 0L when
	 * nxCPPObjectToJavaArray deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Adopts obj's handle without a native init call, so the two wrappers share one native array.
	 */
	public protobuf_array_DocumentContentOperation(NXDatatype obj) {
	
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Stores only the type and leaves cppHandle at 0L.
	 */
	public protobuf_array_DocumentContentOperation(NXType type) {
	
	
		this._nxtype = type;
	}
	
	public protobuf_array_DocumentContentOperation() {
	
		this.cppHandle  = init_protobuf_array_DocumentContentOperation();
	}
	
	/**
	 * A non-null javaArray is first pushed element by element into a temporary wrapper via
	 * pushAsValue. That wrapper's handle is then given to the one-argument initializer. A null
	 * javaArray gives 0L. For example, three elements mean three WrapJObjectToCpp calls followed
	 * by three native_pushAsValue calls.
	 */
	public protobuf_array_DocumentContentOperation(DocumentContentOperation[] javaArray) {
	
	
		long cppHandle = 0L;
		if(javaArray != null) 
		{
			protobuf_array_DocumentContentOperation arrHandle = new protobuf_array_DocumentContentOperation();
			arrHandle.nxJavaArrayToCPPObject(javaArray);
			cppHandle = arrHandle.getcppHandle();
		}
		this.cppHandle  = init_protobuf_array_DocumentContentOperation(cppHandle);
	}
	
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Changes the handle for all later calls; the previous handle is not deleted here.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_DocumentContentOperation();
	private native long init_protobuf_array_DocumentContentOperation(long obj);
	
	
	/* length implementation*/
	public int length;
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	
	/**
	 * The new DocumentContentOperation only wraps the handle. NXPopulateCPPToJObject is not
	 * called, unlike in getAsValue.
	 */
	public DocumentContentOperation at(int index) {
		long handle = native_at(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DocumentContentOperation newobj = new DocumentContentOperation(obj);
		return newobj;
	}
	private native long native_at(long cppHandle, int index);
	
	
	public DocumentContentOperation get(int index) {
		long handle = native_get(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DocumentContentOperation newobj = new DocumentContentOperation(obj);
		return newobj;
	}
	private native long native_get(long cppHandle,int index);
	
	
	/**
	 * Returns null for a 0L handle. Otherwise it wraps the handle and calls
	 * NXPopulateCPPToJObject(true) before returning.
	 */
	public DocumentContentOperation getAsValue(int index) {
		long handle = native_getAsValue(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DocumentContentOperation newobj = new DocumentContentOperation(obj);
		newobj.NXPopulateCPPToJObject(true);
		return newobj;
	}	
	private native long native_getAsValue(long cppHandle,int index);
	
	
	/**
	 * Passes val's handle unchanged, without WrapJObjectToCpp. this.cppHandle is spelled out
	 * because the local cppHandle shadows the field.
	 */
	public void push(int index, DocumentContentOperation val) {
		long cppHandle = 0L;
		if(val !=null) {
			cppHandle = val.getcppHandle();
		}
		native_push(this.cppHandle, index, cppHandle);
	}
	private native void native_push(long cppHandle, int index, long val);
	
	
	public void push(DocumentContentOperation val) {
		long cppHandle = 0L;
		if(val !=null) {
			cppHandle = val.getcppHandle();
		}
		native_push(this.cppHandle, cppHandle);
	}
	private native void native_push(long cppHandle, long val);
	
	
	/**
	 * Calls WrapJObjectToCpp before reading the handle, so the handle sent reflects that call.
	 */
	public void pushAsValue(DocumentContentOperation val) {
		long cppHandle = 0L;
		if(val !=null) {
			val.WrapJObjectToCpp();
			cppHandle = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long val);
	
	
	public void pushAsValue(int index,DocumentContentOperation val) {
		long cppHandle = 0L;
		if(val !=null) {
			val.WrapJObjectToCpp();
			cppHandle = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index ,cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, int index,long val);
	
	
	
	/**
	 * A null val is looked up as handle 0L.
	 */
	public int indexOf(DocumentContentOperation val) {
		long cppHandle = 0L;
		if(val !=null) {
			cppHandle = val.getcppHandle();
		}
		return native_indexOf(this.cppHandle, cppHandle);
	}	
	private native int native_indexOf(long cppHandle, long val);
	
	
	public void erase(int startIndex, int count) {
		native_erase(cppHandle,startIndex, count);
	}	
	private native void native_erase(long cppHandle, int startIndex,int count);
	

	/**
	 * Passing null sends 0L as the source handle.
	 */
	public void CopyFrom(protobuf_array_DocumentContentOperation obj) {
		long objhandle = 0L;
		if(obj !=null) {
			objhandle = obj.getcppHandle();
		}
		native_CopyFrom(cppHandle, objhandle);
	}	
	private native void native_CopyFrom(long cppHandle, long obj);
	
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	
	
	/**
	 * Sends the element's existing handle without a wrapping step; null becomes 0L.
	 */
	public void replace(int index, DocumentContentOperation val) {
		long objhandle = 0L;
		if(val !=null) {
			objhandle = val.getcppHandle();
		}
		native_replace(cppHandle,index,objhandle);
	}
	private native void native_replace(long cppHandle, int index, long val);
	
	
	/**
	 * Maps a 0L result to null. Otherwise it wraps the handle and converts with deleteObject true,
	 * so the spliced elements are copied through getAsValue before that native array is deleted.
	 */
	public DocumentContentOperation[] splice(int index, int count) {
		long handle = native_splice(cppHandle, index, count);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		protobuf_array_DocumentContentOperation newobj = new protobuf_array_DocumentContentOperation(obj);
		return newobj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int count);
	
	/**
	 * Does not reset cppHandle; nxCPPObjectToJavaArray sets it to 0L after calling this.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public DocumentContentOperation[] nxCPPObjectToJavaArray(boolean deleteObject) {
		// The length is fetched once for sizing and again on each loop test. With two elements,
		// getAsValue runs for indices 0 and 1, and a 0L handle leaves that slot null.
		DocumentContentOperation [] array = new DocumentContentOperation[getlength()]; 
		for(int i=0;i<getlength();i++) {
			array[i] =getAsValue(i);
		}
		
		// The delete comes after the copy loop, so every slot is filled before the native array is
		// released.
		if(deleteObject) {
			delete();
			cppHandle = 0L;
		}
		return array;
	}
	
	/**
	 * obj must be non-null, and its elements are appended in index order through pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(DocumentContentOperation[] obj) {
		for(int i=0;i < obj.length ;i++){
			pushAsValue(obj[i]);
		}
	}	
}
