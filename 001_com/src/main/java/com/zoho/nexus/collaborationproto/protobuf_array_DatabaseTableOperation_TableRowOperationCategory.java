/*
 * Wraps a native sequence of DatabaseTableOperation_TableRowOperationCategory values behind the
 * long handle cppHandle, and most methods forward that handle to a private native method. Enum
 * values cross to the native side as their Java ordinal ints. They come back as ints that are
 * handed to getEnumFromOrdinal. Values go in one at a time through pushAsValue, which is used by
 * the Java-array constructor and nxJavaArrayToCPPObject. nxCPPObjectToJavaArray and splice copy
 * values out with get and can release the native sequence afterwards.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_TableRowOperationCategory {
	
	/**
	 * Holds 0L until a constructor or setcppHandle assigns it, and is set back to 0L after
	 * nxCPPObjectToJavaArray(true) deletes the native sequence.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Reuses the handle that obj already holds and makes no native init call, so this wrapper and
	 * obj address the same native sequence.
	 */
	public protobuf_array_DatabaseTableOperation_TableRowOperationCategory(NXDatatype obj) {
	
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Records only the type, so cppHandle keeps its default 0L and native calls made before
	 * setcppHandle receive 0L.
	 */
	public protobuf_array_DatabaseTableOperation_TableRowOperationCategory(NXType type) {
	
	
		this._nxtype = type;
	}
	
	public protobuf_array_DatabaseTableOperation_TableRowOperationCategory() {
	
		this.cppHandle  = init_protobuf_array_DatabaseTableOperation_TableRowOperationCategory();
	}
	
	/**
	 * Fills a temporary wrapper by calling pushAsValue once per element, then passes that
	 * wrapper's handle to the one-argument initializer; a null javaArray passes 0L instead. For
	 * example, a two-element array makes two native_pushAsValue calls before init runs.
	 */
	public protobuf_array_DatabaseTableOperation_TableRowOperationCategory(DatabaseTableOperation_TableRowOperationCategory[] javaArray) {
	
	
		long cppHandle = 0L;
		if(javaArray != null) 
		{
			protobuf_array_DatabaseTableOperation_TableRowOperationCategory arrHandle = new protobuf_array_DatabaseTableOperation_TableRowOperationCategory();
			arrHandle.nxJavaArrayToCPPObject(javaArray);
			cppHandle = arrHandle.getcppHandle();
		}
		this.cppHandle  = init_protobuf_array_DatabaseTableOperation_TableRowOperationCategory(cppHandle);
	}
	
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Replaces the handle used by all later calls; the previous handle is not passed to delete
	 * here.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_DatabaseTableOperation_TableRowOperationCategory();
	private native long init_protobuf_array_DatabaseTableOperation_TableRowOperationCategory(long obj);
	
	
	/* length implementation*/
	public int length;
	
	/**
	 * Asks the native side for the count on every call.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	
	/**
	 * Turns the int from native_at into an enum constant. at and get differ only in which native
	 * function supplies the ordinal.
	 */
	public DatabaseTableOperation_TableRowOperationCategory at(int index) {
		return DatabaseTableOperation_TableRowOperationCategory.getEnumFromOrdinal(native_at(cppHandle, index));
	}		
	private native int native_at(long cppHandle, int index);
	
	
	public DatabaseTableOperation_TableRowOperationCategory get(int index) {
		return DatabaseTableOperation_TableRowOperationCategory.getEnumFromOrdinal(native_get(cppHandle, index));
	}	
	private native int native_get(long cppHandle,int index);
	
	
	/**
	 * val must not be null, because its ordinal is read before the native call. For example, the
	 * enum's third declared constant is sent as 2.
	 */
	public void push(int index, DatabaseTableOperation_TableRowOperationCategory val) {
		native_push(cppHandle, index, val.ordinal());
	}
	private native void native_push(long cppHandle, int index, int val);
	
	
	public void push(DatabaseTableOperation_TableRowOperationCategory val) {
		native_push(cppHandle, val.ordinal());
	}
	private native void native_push(long cppHandle, int val);
	
	
	/**
	 * Uses the same ordinal encoding as push but is routed to native_pushAsValue. For enum values,
	 * no Java-side wrapping happens first.
	 */
	public void pushAsValue(DatabaseTableOperation_TableRowOperationCategory val) {
		native_pushAsValue(cppHandle, val.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int val);
	
	
	public void pushAsValue(int index, DatabaseTableOperation_TableRowOperationCategory val) {
		native_pushAsValue(cppHandle, index, val.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int index, int val);
	
	
	
	public int indexOf(DatabaseTableOperation_TableRowOperationCategory val) {
		return native_indexOf(cppHandle, val.ordinal());
	}	
	private native int native_indexOf(long cppHandle, int val);
	
	
	public void erase(int startIndex, int count) {
		native_erase(cppHandle,startIndex, count);
	}	
	private native void native_erase(long cppHandle, int startIndex,int count);
	

	/**
	 * A null source is sent as handle 0L.
	 */
	public void CopyFrom(protobuf_array_DatabaseTableOperation_TableRowOperationCategory obj) {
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
	
	
	public void replace(int index, DatabaseTableOperation_TableRowOperationCategory val) {
		native_replace(cppHandle,index,val.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int val);
	
	
	/**
	 * A 0L result maps to null. Otherwise the returned handle is wrapped and converted with
	 * deleteObject true, so every element is read with get before that spliced native sequence is
	 * deleted.
	 */
	public DatabaseTableOperation_TableRowOperationCategory[] splice(int index, int count) {
		long handle = native_splice(cppHandle, index, count);
		if(handle == 0L) 
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(handle);
		protobuf_array_DatabaseTableOperation_TableRowOperationCategory newobj = new protobuf_array_DatabaseTableOperation_TableRowOperationCategory(obj);
		return newobj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int count);
	
	/**
	 * Leaves cppHandle unchanged; nxCPPObjectToJavaArray sets it to 0L itself after calling this.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public DatabaseTableOperation_TableRowOperationCategory[] nxCPPObjectToJavaArray(boolean deleteObject) {
		// The array is sized from one getlength call, and the loop condition calls getlength again
		// on each pass. With three elements, get runs for indices 0, 1 and 2.
		DatabaseTableOperation_TableRowOperationCategory [] array = new DatabaseTableOperation_TableRowOperationCategory[getlength()]; 
		for(int i=0;i<getlength();i++) {
			array[i] =get(i);
		}
		
		// Deletion comes after the copy loop, so all elements are read before the native sequence
		// is released.
		if(deleteObject) {
			delete();
			cppHandle = 0L;
		}
		return array;
	}
	
	/**
	 * obj must be non-null, since its length is read directly; elements are appended in index
	 * order.
	 */
	public void nxJavaArrayToCPPObject(DatabaseTableOperation_TableRowOperationCategory[] obj) {
		for(int i=0;i < obj.length ;i++){
			pushAsValue(obj[i]);
		}
	}	
}
