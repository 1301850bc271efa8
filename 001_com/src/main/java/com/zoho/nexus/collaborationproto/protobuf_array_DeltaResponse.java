/*
 * Mirrors a native array of DeltaResponse objects through the long handle cppHandle, which most
 * methods pass to a matching private native method. Elements travel as handles: a null element is
 * sent as 0L, and a 0L handle coming back yields null. at, get, push, indexOf and replace exchange
 * element handles exactly as they are. getAsValue and pushAsValue first run
 * NXPopulateCPPToJObject(true) or WrapJObjectToCpp on the element. Bulk conversion in both
 * directions goes through the AsValue variants.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DeltaResponse {
	
	/**
	 * Holds 0L until assigned by a constructor or setcppHandle, and is set back to 0L after
	 * nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Takes over obj's handle without a native init call, so both wrappers address the same native
	 * array.
	 */
	public protobuf_array_DeltaResponse(NXDatatype obj) {
	
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Sets only the type; cppHandle stays 0L until setcppHandle is called.
	 */
	public protobuf_array_DeltaResponse(NXType type) {
	
	
		this._nxtype = type;
	}
	
	public protobuf_array_DeltaResponse() {
	
		this.cppHandle  = init_protobuf_array_DeltaResponse();
	}
	
	/**
	 * Fills a temporary wrapper through pushAsValue, so each element gets WrapJObjectToCpp, then
	 * passes that wrapper's handle to the one-argument initializer. A null javaArray passes 0L
	 * instead.
	 */
	public protobuf_array_DeltaResponse(DeltaResponse[] javaArray) {
	
	
		long cppHandle = 0L;
		if(javaArray != null) 
		{
			protobuf_array_DeltaResponse arrHandle = new protobuf_array_DeltaResponse();
			arrHandle.nxJavaArrayToCPPObject(javaArray);
			cppHandle = arrHandle.getcppHandle();
		}
		this.cppHandle  = init_protobuf_array_DeltaResponse(cppHandle);
	}
	
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Swaps the handle for all later calls without passing the old one to delete.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_DeltaResponse();
	private native long init_protobuf_array_DeltaResponse(long obj);
	
	
	/* length implementation*/
	public int length;
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	
	/**
	 * Wraps the returned handle in a new DeltaResponse without calling NXPopulateCPPToJObject,
	 * unlike getAsValue.
	 */
	public DeltaResponse at(int index) {
		long handle = native_at(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DeltaResponse newobj = new DeltaResponse(obj);
		return newobj;
	}
	private native long native_at(long cppHandle, int index);
	
	
	public DeltaResponse get(int index) {
		long handle = native_get(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DeltaResponse newobj = new DeltaResponse(obj);
		return newobj;
	}
	private native long native_get(long cppHandle,int index);
	
	
	/**
	 * Does the same lookup as get but through native_getAsValue, then runs
	 * NXPopulateCPPToJObject(true) on the new object before returning it.
	 */
	public DeltaResponse getAsValue(int index) {
		long handle = native_getAsValue(cppHandle,index);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		DeltaResponse newobj = new DeltaResponse(obj);
		newobj.NXPopulateCPPToJObject(true);
		return newobj;
	}	
	private native long native_getAsValue(long cppHandle,int index);
	
	
	/**
	 * Sends val's current handle without a WrapJObjectToCpp step. The local cppHandle shadows the
	 * field, which is why the array's own handle is written as this.cppHandle.
	 */
	public void push(int index, DeltaResponse val) {
		long cppHandle = 0L;
		if(val !=null) {
			cppHandle = val.getcppHandle();
		}
		native_push(this.cppHandle, index, cppHandle);
	}
	private native void native_push(long cppHandle, int index, long val);
	
	
	public void push(DeltaResponse val) {
		long cppHandle = 0L;
		if(val !=null) {
			cppHandle = val.getcppHandle();
		}
		native_push(this.cppHandle, cppHandle);
	}
	private native void native_push(long cppHandle, long val);
	
	
	/**
	 * WrapJObjectToCpp runs before getcppHandle is read, so the handle sent is the one in place
	 * after that call.
	 */
	public void pushAsValue(DeltaResponse val) {
		long cppHandle = 0L;
		if(val !=null) {
			val.WrapJObjectToCpp();
			cppHandle = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long val);
	
	
	public void pushAsValue(int index,DeltaResponse val) {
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
	public int indexOf(DeltaResponse val) {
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
	 * A null source is sent as handle 0L.
	 */
	public void CopyFrom(protobuf_array_DeltaResponse obj) {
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
	 * Like push, this sends the element's existing handle without WrapJObjectToCpp; null becomes
	 * 0L.
	 */
	public void replace(int index, DeltaResponse val) {
		long objhandle = 0L;
		if(val !=null) {
			objhandle = val.getcppHandle();
		}
		native_replace(cppHandle,index,objhandle);
	}
	private native void native_replace(long cppHandle, int index, long val);
	
	
	/**
	 * A 0L result gives null. Otherwise the handle is wrapped and converted with deleteObject
	 * true, so each element is copied out through getAsValue before that spliced native array is
	 * deleted.
	 */
	public DeltaResponse[] splice(int index, int count) {
		long handle = native_splice(cppHandle, index, count);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		protobuf_array_DeltaResponse newobj = new protobuf_array_DeltaResponse(obj);
		return newobj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int count);
	
	/**
	 * cppHandle keeps its value here; only nxCPPObjectToJavaArray resets it to 0L.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public DeltaResponse[] nxCPPObjectToJavaArray(boolean deleteObject) {
		// The array is sized once, while the loop re-queries getlength on each pass. An entry
		// stays null wherever native_getAsValue returns 0L.
		DeltaResponse [] array = new DeltaResponse[getlength()]; 
		for(int i=0;i<getlength();i++) {
			array[i] =getAsValue(i);
		}
		
		// Deleting only after the loop ensures every element has been copied first.
		if(deleteObject) {
			delete();
			cppHandle = 0L;
		}
		return array;
	}
	
	/**
	 * obj must be non-null. Null elements are pushed as handle 0L.
	 */
	public void nxJavaArrayToCPPObject(DeltaResponse[] obj) {
		for(int i=0;i < obj.length ;i++){
			pushAsValue(obj[i]);
		}
	}	
}
