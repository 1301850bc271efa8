/*
 * Mirrors a native array of DocumentSetting through a long handle, and each public operation calls
 * a native method with that handle. The by-value paths move data between Java and native:
 * pushAsValue syncs an element's Java fields into native memory before pushing it, and getAsValue
 * reads them back into a fresh Java object. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * apply these per element to whole arrays. splice and the array constructor both build a temporary
 * native array and delete it before returning.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentSetting {
	private long cppHandle;
	/**
	 * Defaults to PTR; only the NXType constructor changes it.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Takes an existing handle without allocating a new native array.
	 */
	public protobuf_array_DocumentSetting(NXDatatype ptr) {
		this.cppHandle = ptr.getcppHandle();
	}
	
	/**
	 * Leaves cppHandle at 0, so native calls before setcppHandle get a null handle.
	 */
	public protobuf_array_DocumentSetting(NXType type) {
		this._nxtype = type;
	}
	
	public protobuf_array_DocumentSetting() {
		cppHandle = init_protobuf_array_DocumentSetting();
	}
	
	/**
	 * Fills a temporary native array by value, hands its handle to the one-argument init, then
	 * deletes the temporary through native_delete after init returns; for null input the handle
	 * stays 0 and nothing is deleted.
	 */
	public protobuf_array_DocumentSetting(DocumentSetting[] dataArray) {
		long handle = 0L;
		if (dataArray != null) {
			protobuf_array_DocumentSetting source = new protobuf_array_DocumentSetting();
			source.nxJavaArrayToCPPObject(dataArray);
			handle = source.getcppHandle();
		}
		cppHandle = init_protobuf_array_DocumentSetting(handle);
		if (handle != 0L) {
			native_delete(handle);
		}
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_DocumentSetting();
	private native long init_protobuf_array_DocumentSetting(long sourceHandle);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long handle);

	/**
	 * Returns a wrapper over the native element with no field read-back; null for handle 0.
	 */
	public DocumentSetting at(int index) {
		long handle = native_at(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		return new DocumentSetting(ptr);
	}
	
	private native long native_at(long handle,int index);
	
	public DocumentSetting get(int index) {
		long handle = native_get(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		return new DocumentSetting(ptr);
	}
	
	private native long native_get(long handle,int index);
	
	/**
	 * Populates the returned object's Java fields from native memory with
	 * NXPopulateCPPToJObject(true).
	 */
	public DocumentSetting getAsValue(int index) {
		long handle = native_getAsValue(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		DocumentSetting data = new DocumentSetting(ptr);
		data.NXPopulateCPPToJObject(true);
		return data;
	}
	
	private native long native_getAsValue(long handle,int index);
	
	/**
	 * Pushes the element's existing handle without syncing its Java fields; null becomes handle 0.
	 */
	public void push(int index, DocumentSetting ptr) {
		native_push(cppHandle, index, ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native void native_push(long handle, int index, long ptr);
	
	public void push(DocumentSetting ptr){
		native_push(cppHandle, ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native void native_push(long handle, long ptr);
	
	/**
	 * WrapJObjectToCpp makes the element's native object match its Java fields before the handle
	 * is pushed; null pushes handle 0.
	 */
	public void pushAsValue(DocumentSetting ptr){
		long handle = 0L;
		if (ptr != null) {
			ptr.WrapJObjectToCpp();
			handle = ptr.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle);
	}
	
	private native void native_pushAsValue(long handle, long ptr);
	
	public void pushAsValue(int index, DocumentSetting ptr){
		long handle = 0L;
		if (ptr != null) {
			ptr.WrapJObjectToCpp();
			handle = ptr.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, handle);
	}
	
	private native void native_pushAsValue(long handle, int index, long ptr);
	
	public int indexOf(DocumentSetting ptr){
		return native_indexOf(cppHandle,ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native int native_indexOf(long handle, long ptr);
	
	public void erase(int beginIndex,int endIndex){
		native_erase(cppHandle,beginIndex,endIndex);
	}
	
	private native void native_erase(long handle, int beginIndex, int endIndex);
	
	public void CopyFrom(protobuf_array_DocumentSetting source){
		native_CopyFrom(cppHandle,source != null ? source.getcppHandle() : 0L);
	}
	
	private native void native_CopyFrom(long handle, long source);
	
	public void clear(){
		native_clear(cppHandle);
	}
	
	private native void native_clear(long handle);

	public void replace(int index,DocumentSetting other){
		native_replace(cppHandle,index,other != null ? other.getcppHandle() : 0L);
	}
	
	private native void native_replace(long handle,int index,long other);
	
	/**
	 * Converts the native array returned by native_splice into Java objects and deletes it;
	 * returns null for handle 0.
	 */
	public DocumentSetting[] splice(int index, int length) {
		long protoHandle = native_splice(cppHandle, index, length);
		if (protoHandle == 0L) return null;
		NXDatatype protoPtr = new NXDatatype(protoHandle);
		protobuf_array_DocumentSetting protobuf_array_DocumentSetting = new protobuf_array_DocumentSetting(protoPtr);
		DocumentSetting[] jobjArray = protobuf_array_DocumentSetting.nxCPPObjectToJavaArray(true);
		return jobjArray;
	}
	
	private native long native_splice(long handle, int index, int length);
	
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	/**
	 * Reads each index through getAsValue and calls getlength on every pass; for length 2, slots 0
	 * and 1 are filled, and null where native returns handle 0.
	 */
	public DocumentSetting[] nxCPPObjectToJavaArray(boolean deleteFromHeap) {
		DocumentSetting[] array = new DocumentSetting[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			array[i] = this.getAsValue(i);
		}
		// Zeroing after delete keeps later calls from passing the deleted address.
		if (deleteFromHeap) {
			this.delete();
			cppHandle = 0L;
		}
		return array;
	}
	
	/**
	 * Throws NullPointerException for a null array; null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(DocumentSetting[] newEmployeeArray) {
		for(int i = 0; i < newEmployeeArray.length; i++) {
			this.pushAsValue(newEmployeeArray[i]);
		}
	}
}
