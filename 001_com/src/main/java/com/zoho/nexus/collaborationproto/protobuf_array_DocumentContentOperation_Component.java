/*
 * Gives Java access to a native array of DocumentContentOperation_Component objects through the
 * long handle cppHandle, which most methods pass on to a private native counterpart. Elements
 * cross as handles: a null element is sent as 0L, and a 0L handle returned from native code
 * becomes null. Reads come in two forms: at and get only wrap a handle, while getAsValue also runs
 * NXPopulateCPPToJObject(true). Writes also come in two forms: push and replace send the existing
 * handle, while pushAsValue first calls WrapJObjectToCpp. Java arrays move in through pushAsValue
 * and out through getAsValue, and nxCPPObjectToJavaArray can delete the native array afterwards.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentContentOperation_Component {
	
	/**
	 * Holds 0L until a constructor or setcppHandle assigns it, and goes back to 0L after
	 * nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Uses obj's existing handle without a native init call, so both wrappers refer to one native
	 * array.
	 */
	public protobuf_array_DocumentContentOperation_Component(NXDatatype obj) {
	
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Assigns only the type; cppHandle remains 0L until setcppHandle is called, and native calls
	 * before then receive 0L.
	 */
	public protobuf_array_DocumentContentOperation_Component(NXType type) {
	
	
		this._nxtype = type;
	}
	
	public protobuf_array_DocumentContentOperation_Component() {
	
		this.cppHandle  = init_protobuf_array_DocumentContentOperation_Component();
	}
	
	/**
	 * Pushes each element of a non-null javaArray into a temporary wrapper with pushAsValue. It
	 * then passes that wrapper's handle to the one-argument initializer; a null javaArray passes
	 * 0L. An empty array still creates the temporary wrapper but pushes nothing.
	 */
	public protobuf_array_DocumentContentOperation_Component(DocumentContentOperation_Component[] javaArray) {
	
	
		long cppHandle = 0L;
		if(javaArray != null) 
		{
			protobuf_array_DocumentContentOperation_Component arrHandle = new protobuf_array_DocumentContentOperation_Component();
			arrHandle.nxJavaArrayToCPPObject(javaArray);
			cppHandle = arrHandle.getcppHandle();
		}
		this.cppHandle  = init_protobuf_array_DocumentContentOperation_Component(cppHandle);
	}
	
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Replaces the handle for every later call; the old handle is not passed to delete.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_DocumentContentOperation_Component();
	private native long init_protobuf_array_DocumentContentOperation_Component(long obj);
	
	
	/* length implementation*/
	public int length;
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	
	/**
	 * Wraps the handle from native_at without running NXPopulateCPPToJObject, which only
	 * getAsValue does.
	 */
	public DocumentContentOperation_Component at(int index) {
		long handle = native_at(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DocumentContentOperation_Component newobj = new DocumentContentOperation_Component(obj);
		return newobj;
	}
	private native long native_at(long cppHandle, int index);
	
	
	public DocumentContentOperation_Component get(int index) {
		long handle = native_get(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DocumentContentOperation_Component newobj = new DocumentContentOperation_Component(obj);
		return newobj;
	}
	private native long native_get(long cppHandle,int index);
	
	
	/**
	 * Returns null for a 0L handle. Otherwise it builds the wrapper and calls
	 * NXPopulateCPPToJObject(true) on it before returning.
	 */
	public DocumentContentOperation_Component getAsValue(int index) {
		long handle = native_getAsValue(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DocumentContentOperation_Component newobj = new DocumentContentOperation_Component(obj);
		newobj.NXPopulateCPPToJObject(true);
		return newobj;
	}	
	private native long native_getAsValue(long cppHandle,int index);
	
	
	/**
	 * Sends val's current handle with no WrapJObjectToCpp step. The local cppHandle shadows the
	 * field, hence this.cppHandle for the array's own handle.
	 */
	public void push(int index, DocumentContentOperation_Component val) {
		long cppHandle = 0L;
		if(val !=null) {
			cppHandle = val.getcppHandle();
		}
		native_push(this.cppHandle, index, cppHandle);
	}
	private native void native_push(long cppHandle, int index, long val);
	
	
	public void push(DocumentContentOperation_Component val) {
		long cppHandle = 0L;
		if(val !=null) {
			cppHandle = val.getcppHandle();
		}
		native_push(this.cppHandle, cppHandle);
	}
	private native void native_push(long cppHandle, long val);
	
	
	/**
	 * WrapJObjectToCpp is called before getcppHandle, so the handle sent is the one present after
	 * wrapping.
	 */
	public void pushAsValue(DocumentContentOperation_Component val) {
		long cppHandle = 0L;
		if(val !=null) {
			val.WrapJObjectToCpp();
			cppHandle = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long val);
	
	
	public void pushAsValue(int index,DocumentContentOperation_Component val) {
		long cppHandle = 0L;
		if(val !=null) {
			val.WrapJObjectToCpp();
			cppHandle = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index ,cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, int index,long val);
	
	
	
	/**
	 * A null val is searched for as handle 0L.
	 */
	public int indexOf(DocumentContentOperation_Component val) {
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
	 * A null source is forwarded as handle 0L.
	 */
	public void CopyFrom(protobuf_array_DocumentContentOperation_Component obj) {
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
	 * Uses the element's existing handle, as push does, without WrapJObjectToCpp; null is sent as
	 * 0L.
	 */
	public void replace(int index, DocumentContentOperation_Component val) {
		long objhandle = 0L;
		if(val !=null) {
			objhandle = val.getcppHandle();
		}
		native_replace(cppHandle,index,objhandle);
	}
	private native void native_replace(long cppHandle, int index, long val);
	
	
	/**
	 * Maps a 0L result to null. Otherwise it wraps the handle in a new array object and converts
	 * it with deleteObject true. The spliced elements are therefore copied out via getAsValue
	 * before that native array is deleted.
	 */
	public DocumentContentOperation_Component[] splice(int index, int count) {
		long handle = native_splice(cppHandle, index, count);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		protobuf_array_DocumentContentOperation_Component newobj = new protobuf_array_DocumentContentOperation_Component(obj);
		return newobj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int count);
	
	/**
	 * cppHandle is left as it was; nxCPPObjectToJavaArray zeroes it after calling this.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public DocumentContentOperation_Component[] nxCPPObjectToJavaArray(boolean deleteObject) {
		// The array size comes from one getlength call, and each loop test calls getlength again.
		// With four elements, getAsValue runs for indices 0 through 3, and any 0L handle leaves
		// its slot null.
		DocumentContentOperation_Component [] array = new DocumentContentOperation_Component[getlength()]; 
		for(int i=0;i<getlength();i++) {
			array[i] =getAsValue(i);
		}
		
		// Deletion waits until the loop ends, so every element is copied before the native array
		// is released.
		if(deleteObject) {
			delete();
			cppHandle = 0L;
		}
		return array;
	}
	
	/**
	 * obj must be non-null because obj.length is read directly. Each element, including null ones
	 * sent as 0L, is appended in index order.
	 */
	public void nxJavaArrayToCPPObject(DocumentContentOperation_Component[] obj) {
		for(int i=0;i < obj.length ;i++){
			pushAsValue(obj[i]);
		}
	}	
}
