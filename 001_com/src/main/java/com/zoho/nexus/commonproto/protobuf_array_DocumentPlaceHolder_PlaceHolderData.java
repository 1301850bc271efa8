/*
 * Wraps a native array of DocumentPlaceHolder_PlaceHolderData elements behind a long handle and
 * forwards each operation to a native method that takes that handle first. Java arrays go in
 * through pushAsValue, which writes each element's Java fields into its native object first. They
 * come out through getAsValue, which reads native fields back into a new Java wrapper. The handle
 * is the only shared state, and it is 0 after the NXType constructor or after
 * nxCPPObjectToJavaArray(true), so calls made then pass 0 to native code. Nothing in this class
 * deletes the native array except delete.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentPlaceHolder_PlaceHolderData {
	/**
	 * Address of the native array; zeroed by nxCPPObjectToJavaArray(true) once the array has been
	 * deleted.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Adopts an existing native handle without allocating; splice uses this to view the array
	 * native_splice returns.
	 */
	public protobuf_array_DocumentPlaceHolder_PlaceHolderData(NXDatatype ptr) {
		this.cppHandle = ptr.getcppHandle();
	}
	
	/**
	 * Records the type only; cppHandle stays 0, so native calls made before setcppHandle receive a
	 * null handle.
	 */
	public protobuf_array_DocumentPlaceHolder_PlaceHolderData(NXType type) {
		this._nxtype = type;
	}
	
	/**
	 * Allocates a fresh native array through the no-argument init.
	 */
	public protobuf_array_DocumentPlaceHolder_PlaceHolderData() {
		cppHandle = init_protobuf_array_DocumentPlaceHolder_PlaceHolderData();
	}
	
	/**
	 * Pushes each element by value into a temporary native array, then passes its handle to the
	 * one-argument init; a null dataArray passes 0. A two-element input means two pushAsValue
	 * calls before the handle is used.
	 */
	public protobuf_array_DocumentPlaceHolder_PlaceHolderData(DocumentPlaceHolder_PlaceHolderData[] dataArray) {
		long handle = 0L;
		if (dataArray != null) {
			protobuf_array_DocumentPlaceHolder_PlaceHolderData source = new protobuf_array_DocumentPlaceHolder_PlaceHolderData();
			source.nxJavaArrayToCPPObject(dataArray);
			handle = source.getcppHandle();
		}
		cppHandle = init_protobuf_array_DocumentPlaceHolder_PlaceHolderData(handle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_DocumentPlaceHolder_PlaceHolderData();
	private native long init_protobuf_array_DocumentPlaceHolder_PlaceHolderData(long sourceHandle);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long handle);

	/**
	 * Wraps the native element without reading its fields into Java; returns null when native code
	 * reports handle 0.
	 */
	public DocumentPlaceHolder_PlaceHolderData at(int index) {
		long handle = native_at(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		return new DocumentPlaceHolder_PlaceHolderData(ptr);
	}
	
	private native long native_at(long handle,int index);
	
	/**
	 * Same wrapping as at, through native_get.
	 */
	public DocumentPlaceHolder_PlaceHolderData get(int index) {
		long handle = native_get(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		return new DocumentPlaceHolder_PlaceHolderData(ptr);
	}
	
	private native long native_get(long handle,int index);
	
	/**
	 * Unlike at and get, fills the wrapper's Java fields from the native object through
	 * NXPopulateCPPToJObject(true) before returning it.
	 */
	public DocumentPlaceHolder_PlaceHolderData getAsValue(int index) {
		long handle = native_getAsValue(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		DocumentPlaceHolder_PlaceHolderData data = new DocumentPlaceHolder_PlaceHolderData(ptr);
		data.NXPopulateCPPToJObject(true);
		return data;
	}
	
	private native long native_getAsValue(long handle,int index);
	
	/**
	 * Sends the element's current handle without first syncing its Java fields; a null element is
	 * sent as handle 0.
	 */
	public void push(int index, DocumentPlaceHolder_PlaceHolderData ptr) {
		native_push(cppHandle, index, ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native void native_push(long handle, int index, long ptr);
	
	public void push(DocumentPlaceHolder_PlaceHolderData ptr){
		native_push(cppHandle, ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native void native_push(long handle, long ptr);
	
	/**
	 * WrapJObjectToCpp runs first so the native object behind ptr matches its Java fields when its
	 * handle is pushed; null pushes handle 0.
	 */
	public void pushAsValue(DocumentPlaceHolder_PlaceHolderData ptr){
		long handle = 0L;
		if (ptr != null) {
			ptr.WrapJObjectToCpp();
			handle = ptr.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle);
	}
	
	private native void native_pushAsValue(long handle, long ptr);
	
	public void pushAsValue(int index, DocumentPlaceHolder_PlaceHolderData ptr){
		long handle = 0L;
		if (ptr != null) {
			ptr.WrapJObjectToCpp();
			handle = ptr.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, handle);
	}
	
	private native void native_pushAsValue(long handle, int index, long ptr);
	
	/**
	 * A null argument is searched for as handle 0.
	 */
	public int indexOf(DocumentPlaceHolder_PlaceHolderData ptr){
		return native_indexOf(cppHandle,ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native int native_indexOf(long handle, long ptr);
	
	public void erase(int beginIndex,int endIndex){
		native_erase(cppHandle,beginIndex,endIndex);
	}
	
	private native void native_erase(long handle, int beginIndex, int endIndex);
	
	public void CopyFrom(protobuf_array_DocumentPlaceHolder_PlaceHolderData source){
		native_CopyFrom(cppHandle,source != null ? source.getcppHandle() : 0L);
	}
	
	private native void native_CopyFrom(long handle, long source);
	
	public void clear(){
		native_clear(cppHandle);
	}
	
	private native void native_clear(long handle);

	public void replace(int index,DocumentPlaceHolder_PlaceHolderData other){
		native_replace(cppHandle,index,other != null ? other.getcppHandle() : 0L);
	}
	
	private native void native_replace(long handle,int index,long other);
	
	/**
	 * native_splice yields a separate native array, which is wrapped, read out into Java objects
	 * and deleted by nxCPPObjectToJavaArray(true), so the caller keeps only Java objects. Returns
	 * null when native code gives handle 0.
	 */
	public DocumentPlaceHolder_PlaceHolderData[] splice(int index, int length) {
		long protoHandle = native_splice(cppHandle, index, length);
		if (protoHandle == 0L) return null;
		NXDatatype protoPtr = new NXDatatype(protoHandle);
		protobuf_array_DocumentPlaceHolder_PlaceHolderData protobuf_array_DocumentPlaceHolder_PlaceHolderData = new protobuf_array_DocumentPlaceHolder_PlaceHolderData(protoPtr);
		DocumentPlaceHolder_PlaceHolderData[] jobjArray = protobuf_array_DocumentPlaceHolder_PlaceHolderData.nxCPPObjectToJavaArray(true);
		return jobjArray;
	}
	
	private native long native_splice(long handle, int index, int length);
	
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	/**
	 * Every slot is filled through getAsValue, so the elements are populated objects, and a slot
	 * whose native handle is 0 stays null. With length 3, getAsValue(0), (1) and (2) fill three
	 * slots. getlength is called again on each loop pass.
	 */
	public DocumentPlaceHolder_PlaceHolderData[] nxCPPObjectToJavaArray(boolean deleteFromHeap) {
		DocumentPlaceHolder_PlaceHolderData[] array = new DocumentPlaceHolder_PlaceHolderData[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			array[i] = this.getAsValue(i);
		}
		// The handle is zeroed after delete so later calls on this wrapper do not reach the
		// deleted address.
		if (deleteFromHeap) {
			this.delete();
			cppHandle = 0L;
		}
		return array;
	}
	
	/**
	 * A null array throws NullPointerException; null entries are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(DocumentPlaceHolder_PlaceHolderData[] newEmployeeArray) {
		for(int i = 0; i < newEmployeeArray.length; i++) {
			this.pushAsValue(newEmployeeArray[i]);
		}
	}
}
