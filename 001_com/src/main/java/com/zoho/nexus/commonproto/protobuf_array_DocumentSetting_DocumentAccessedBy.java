/*
 * Holds a native array of DocumentSetting_DocumentAccessedBy elements as a long handle and routes
 * each operation to a native method that receives that handle first. Data crosses between Java and
 * native only on the by-value paths. pushAsValue first writes an element's Java fields into its
 * native object, and getAsValue copies native fields into a new Java object.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray repeat these per element. Temporary native
 * arrays made by the array constructor and by splice are deleted before those methods return,
 * while the array held here is deleted only through delete or nxCPPObjectToJavaArray(true).
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentSetting_DocumentAccessedBy {
	/**
	 * Native array address; 0 after the NXType constructor or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Uses a handle produced elsewhere; no native allocation happens here.
	 */
	public protobuf_array_DocumentSetting_DocumentAccessedBy(NXDatatype ptr) {
		this.cppHandle = ptr.getcppHandle();
	}
	
	/**
	 * cppHandle remains 0 here, so any native call before setcppHandle receives a null handle.
	 */
	public protobuf_array_DocumentSetting_DocumentAccessedBy(NXType type) {
		this._nxtype = type;
	}
	
	public protobuf_array_DocumentSetting_DocumentAccessedBy() {
		cppHandle = init_protobuf_array_DocumentSetting_DocumentAccessedBy();
	}
	
	/**
	 * Builds a temporary wrapper, pushes each element by value into it, passes its handle to the
	 * one-argument init and then calls delete on that wrapper; with null input source stays null
	 * and nothing is deleted, and init gets 0.
	 */
	public protobuf_array_DocumentSetting_DocumentAccessedBy(DocumentSetting_DocumentAccessedBy[] dataArray) {
		long handle = 0L;
		protobuf_array_DocumentSetting_DocumentAccessedBy source = null;
		if (dataArray != null) {
			source = new protobuf_array_DocumentSetting_DocumentAccessedBy();
			source.nxJavaArrayToCPPObject(dataArray);
			handle = source.getcppHandle();
		}
		cppHandle = init_protobuf_array_DocumentSetting_DocumentAccessedBy(handle);
		if (source != null) {
			source.delete();
		}
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_DocumentSetting_DocumentAccessedBy();
	private native long init_protobuf_array_DocumentSetting_DocumentAccessedBy(long sourceHandle);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long handle);

	/**
	 * Wraps the native element without reading its fields into Java; handle 0 yields null.
	 */
	public DocumentSetting_DocumentAccessedBy at(int index) {
		long handle = native_at(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		return new DocumentSetting_DocumentAccessedBy(ptr);
	}
	
	private native long native_at(long handle,int index);
	
	/**
	 * Same wrapping as at, through native_get.
	 */
	public DocumentSetting_DocumentAccessedBy get(int index) {
		long handle = native_get(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		return new DocumentSetting_DocumentAccessedBy(ptr);
	}
	
	private native long native_get(long handle,int index);
	
	/**
	 * Fills the new wrapper's Java fields from native memory through NXPopulateCPPToJObject(true)
	 * before returning it; at and get skip this step.
	 */
	public DocumentSetting_DocumentAccessedBy getAsValue(int index) {
		long handle = native_getAsValue(cppHandle, index);
		if(handle == 0) return null; 
		NXDatatype ptr = new NXDatatype(handle);
		DocumentSetting_DocumentAccessedBy data = new DocumentSetting_DocumentAccessedBy(ptr);
		data.NXPopulateCPPToJObject(true);
		return data;
	}
	
	private native long native_getAsValue(long handle,int index);
	
	/**
	 * Inserts using the element's current handle, without writing its Java fields to native first;
	 * null is sent as 0.
	 */
	public void push(int index, DocumentSetting_DocumentAccessedBy ptr) {
		native_push(cppHandle, index, ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native void native_push(long handle, int index, long ptr);
	
	public void push(DocumentSetting_DocumentAccessedBy ptr){
		native_push(cppHandle, ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native void native_push(long handle, long ptr);
	
	/**
	 * Runs WrapJObjectToCpp so the pushed native object carries the element's Java field values; a
	 * null element pushes handle 0.
	 */
	public void pushAsValue(DocumentSetting_DocumentAccessedBy ptr){
		long handle = 0L;
		if (ptr != null) {
			ptr.WrapJObjectToCpp();
			handle = ptr.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle);
	}
	
	private native void native_pushAsValue(long handle, long ptr);
	
	public void pushAsValue(int index, DocumentSetting_DocumentAccessedBy ptr){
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
	public int indexOf(DocumentSetting_DocumentAccessedBy ptr){
		return native_indexOf(cppHandle,ptr != null ? ptr.getcppHandle() : 0L);
	}
	
	private native int native_indexOf(long handle, long ptr);
	
	public void erase(int beginIndex,int endIndex){
		native_erase(cppHandle,beginIndex,endIndex);
	}
	
	private native void native_erase(long handle, int beginIndex, int endIndex);
	
	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_DocumentSetting_DocumentAccessedBy source){
		native_CopyFrom(cppHandle,source != null ? source.getcppHandle() : 0L);
	}
	
	private native void native_CopyFrom(long handle, long source);
	
	public void clear(){
		native_clear(cppHandle);
	}
	
	private native void native_clear(long handle);

	/**
	 * A null replacement is passed as handle 0.
	 */
	public void replace(int index,DocumentSetting_DocumentAccessedBy other){
		native_replace(cppHandle,index,other != null ? other.getcppHandle() : 0L);
	}
	
	private native void native_replace(long handle,int index,long other);
	
	/**
	 * The native array native_splice returns is wrapped, read into Java objects and deleted by
	 * nxCPPObjectToJavaArray(true); handle 0 makes this return null.
	 */
	public DocumentSetting_DocumentAccessedBy[] splice(int index, int length) {
		long protoHandle = native_splice(cppHandle, index, length);
		if (protoHandle == 0L) return null;
		NXDatatype protoPtr = new NXDatatype(protoHandle);
		protobuf_array_DocumentSetting_DocumentAccessedBy protobuf_array_DocumentSetting_DocumentAccessedBy = new protobuf_array_DocumentSetting_DocumentAccessedBy(protoPtr);
		DocumentSetting_DocumentAccessedBy[] jobjArray = protobuf_array_DocumentSetting_DocumentAccessedBy.nxCPPObjectToJavaArray(true);
		return jobjArray;
	}
	
	private native long native_splice(long handle, int index, int length);
	
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	/**
	 * Each slot comes from getAsValue, and getlength is queried on every pass; for length 4,
	 * indices 0 to 3 are read, and any index whose native handle is 0 stays null.
	 */
	public DocumentSetting_DocumentAccessedBy[] nxCPPObjectToJavaArray(boolean deleteFromHeap) {
		DocumentSetting_DocumentAccessedBy[] array = new DocumentSetting_DocumentAccessedBy[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			array[i] = this.getAsValue(i);
		}
		// cppHandle is reset to 0 after delete so this wrapper stops referring to the deleted
		// native array.
		if (deleteFromHeap) {
			this.delete();
			cppHandle = 0L;
		}
		return array;
	}
	
	/**
	 * A null array throws NullPointerException; null entries go to native code as handle 0.
	 */
	public void nxJavaArrayToCPPObject(DocumentSetting_DocumentAccessedBy[] newEmployeeArray) {
		for(int i = 0; i < newEmployeeArray.length; i++) {
			this.pushAsValue(newEmployeeArray[i]);
		}
	}
}
