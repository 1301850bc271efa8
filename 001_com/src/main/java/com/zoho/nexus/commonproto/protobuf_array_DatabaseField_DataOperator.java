/*
 * Wraps a native array of DatabaseField_DataOperator values behind a long handle and exposes push,
 * read, search, erase, copy and splice operations on it. Every element crosses JNI as its enum
 * ordinal and is rebuilt on the way back with getEnumFromOrdinal. All operations read cppHandle,
 * which comes from a native init call, from an existing NXDatatype, or from setcppHandle.
 * Whole-array transfer runs through nxJavaArrayToCPPObject (Java to native) and
 * nxCPPObjectToJavaArray (native to Java, optionally deleting the native side).
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseField_DataOperator {
	/**
	 * Handle of the native array. It is 0 for the NXType constructor and after a deleting
	 * nxCPPObjectToJavaArray.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Shares the existing native array behind source; no native allocation happens here.
	 */
	public protobuf_array_DatabaseField_DataOperator(NXDatatype source) {
		cppHandle = source.getcppHandle();
	}
	
	/**
	 * cppHandle is left at its default 0 here.
	 */
	public protobuf_array_DatabaseField_DataOperator(NXType nxtype) {
		this._nxtype = nxtype;
	}
	
	public protobuf_array_DatabaseField_DataOperator() {
		cppHandle = init_protobuf_array_DatabaseField_DataOperator();
	}
	
	/**
	 * The elements go into a temporary wrapper first, and only its handle reaches the native init
	 * overload. When sources is null, 0 is passed.
	 */
	public protobuf_array_DatabaseField_DataOperator(DatabaseField_DataOperator[] sources) {
		long handleOfSource_cpp = 0;
		if(sources != null) {
			protobuf_array_DatabaseField_DataOperator sourceObj_cpp = new protobuf_array_DatabaseField_DataOperator();
			sourceObj_cpp.nxJavaArrayToCPPObject(sources);
			handleOfSource_cpp = sourceObj_cpp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DatabaseField_DataOperator(handleOfSource_cpp);
	};
	
	public long getcppHandle() {
		return this.cppHandle;
	}
	/**
	 * Swaps in a new handle without calling delete on the previous one.
	 */
	public void setcppHandle(long handleOfThisObj) {
		this.cppHandle = handleOfThisObj;
	}
	
	private native long init_protobuf_array_DatabaseField_DataOperator();
	private native long init_protobuf_array_DatabaseField_DataOperator(long sourceObj_cpp);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long cppHandle);
	
	public DatabaseField_DataOperator at(int position){
		// The native result is an ordinal and is converted back to an enum constant.
		return DatabaseField_DataOperator.getEnumFromOrdinal(native_at(this.cppHandle, position));
	}
	
	private native int native_at(long cppHandle, int position);
	
	public DatabaseField_DataOperator get(int position){
		return DatabaseField_DataOperator.getEnumFromOrdinal(native_get(this.cppHandle, position));
	}
	
	private native int native_get(long cppHandle, int position);
	
	public void push(int nPosition, DatabaseField_DataOperator nElement) {
		// The constant's ordinal() is what is stored, so the native side sees positions in the
		// enum declaration. A null nElement throws NullPointerException.
		native_push(this.cppHandle, nPosition, nElement.ordinal());
	}
	
	private native void native_push(long cppHandle, int nPosition, int nElement);
	
	public void push(DatabaseField_DataOperator nElement) {
		native_push(this.cppHandle, nElement.ordinal());
	}
	
	private native void native_push(long cppHandle, int nElement);
	
	public void pushAsValue(DatabaseField_DataOperator nElement) {
		native_pushAsValue(this.cppHandle, nElement.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int nElement);
	
	public void pushAsValue(int nPosition, DatabaseField_DataOperator nElement) {
		native_pushAsValue(this.cppHandle, nPosition, nElement.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int nPosition, int nElement);
	
	public int indexOf(DatabaseField_DataOperator nElement) {
		return native_indexOf(this.cppHandle, nElement.ordinal());
	}
	
	private native int native_indexOf(long cppHandle, int nElement);
	
	public void erase(int position, int count) {
		native_erase(this.cppHandle, position, count);
	}
	
	private native void native_erase(long cppHandle, int position, int count);

	public void CopyFrom(protobuf_array_DatabaseField_DataOperator sourceObj) {
		// Starts at 0 so that a null source is forwarded as handle 0.
		long sourceObj_handle = 0;
		if(sourceObj != null) {
			sourceObj_handle = sourceObj.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, sourceObj_handle);
	}
	
	private native void native_CopyFrom(long thisObj_cpp, long sourceObj_cpp);
	
	public void clear() {
		native_clear(this.cppHandle);
	}
	
	private native void native_clear(long thisObj_cpp);
	
	public void replace(int position, DatabaseField_DataOperator nValue) {
		native_replace(this.cppHandle, position, nValue.ordinal());
	}
	
	private native void native_replace(long cppHandle, int position, int nValue);
	
	public DatabaseField_DataOperator[] splice(int position, int count) {
		long arrayHandle = native_splice(this.cppHandle, position, count);
		// Native code signals "nothing spliced" with handle 0, and this method returns null for
		// it.
		if(arrayHandle == 0) {
			return null;
		}
		NXDatatype jClassType = new NXDatatype(arrayHandle);
		// delAfterCopy is true, so the temporary wrapper deletes the spliced native array after
		// copying it.
		return new protobuf_array_DatabaseField_DataOperator(jClassType).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long thisObj_cpp, int position, int count);
	
	public void delete() {
		native_delete(this.cppHandle);	
	}
	
	private native void native_delete(long thisobj_cpp);
	
	public DatabaseField_DataOperator[] nxCPPObjectToJavaArray(boolean delAfterCopy) {
		// Capacity is fixed by this first getlength call before the loop.
		DatabaseField_DataOperator[] returnThis = new DatabaseField_DataOperator[getlength()];
		for(int i_counter = 0; i_counter<getlength(); i_counter++) {
			DatabaseField_DataOperator temp = get(i_counter);
			returnThis[i_counter] = temp;
		}
		// Deletes the native array, then zeroes the handle, so any later call on this wrapper
		// passes 0.
		if(delAfterCopy) {
			delete();
			this.cppHandle = 0;
		}
		return returnThis;
	}
	
	/**
	 * Pushes each element by value in index order. A null array or null element throws
	 * NullPointerException, and elements already pushed are kept.
	 */
	public void nxJavaArrayToCPPObject(DatabaseField_DataOperator[] sourceArr) {
		for(int i_counter = 0; i_counter<sourceArr.length; i_counter++) {
			pushAsValue(sourceArr[i_counter]);
		}
	}
	
}
