/*
 * Holds a handle to a native array of DatabaseField_SortOrder values and forwards each Java
 * operation to a private JNI method. Values are sent as their enum ordinal and converted back with
 * getEnumFromOrdinal on reads. A handle must exist, whether from native init, an NXDatatype or
 * setcppHandle, before any operation runs. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * handle whole-array transfer, and the array constructor and splice build on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseField_SortOrder {
	/**
	 * 0 until set, and set back to 0 after nxCPPObjectToJavaArray deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Adopts source's handle; splice uses this to wrap the array it gets back.
	 */
	public protobuf_array_DatabaseField_SortOrder(NXDatatype source) {
		cppHandle = source.getcppHandle();
	}
	
	/**
	 * Leaves cppHandle at 0; supply one through setcppHandle before calling other methods.
	 */
	public protobuf_array_DatabaseField_SortOrder(NXType nxtype) {
		this._nxtype = nxtype;
	}
	
	public protobuf_array_DatabaseField_SortOrder() {
		cppHandle = init_protobuf_array_DatabaseField_SortOrder();
	}
	
	/**
	 * Fills a temporary native array element by element, then passes its handle to the
	 * one-argument init. A null sources passes 0 instead.
	 */
	public protobuf_array_DatabaseField_SortOrder(DatabaseField_SortOrder[] sources) {
		long handleOfSource_cpp = 0;
		if(sources != null) {
			protobuf_array_DatabaseField_SortOrder sourceObj_cpp = new protobuf_array_DatabaseField_SortOrder();
			sourceObj_cpp.nxJavaArrayToCPPObject(sources);
			handleOfSource_cpp = sourceObj_cpp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DatabaseField_SortOrder(handleOfSource_cpp);
	};
	
	public long getcppHandle() {
		return this.cppHandle;
	}
	/**
	 * Replaces the handle without deleting whatever it referred to before.
	 */
	public void setcppHandle(long handleOfThisObj) {
		this.cppHandle = handleOfThisObj;
	}
	
	private native long init_protobuf_array_DatabaseField_SortOrder();
	private native long init_protobuf_array_DatabaseField_SortOrder(long sourceObj_cpp);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long cppHandle);
	
	public DatabaseField_SortOrder at(int position){
		return DatabaseField_SortOrder.getEnumFromOrdinal(native_at(this.cppHandle, position));
	}
	
	private native int native_at(long cppHandle, int position);
	
	public DatabaseField_SortOrder get(int position){
		return DatabaseField_SortOrder.getEnumFromOrdinal(native_get(this.cppHandle, position));
	}
	
	private native int native_get(long cppHandle, int position);
	
	public void push(int nPosition, DatabaseField_SortOrder nElement) {
		// Sends ordinal(), so the stored int follows enum declaration order. A null element throws
		// NullPointerException.
		native_push(this.cppHandle, nPosition, nElement.ordinal());
	}
	
	private native void native_push(long cppHandle, int nPosition, int nElement);
	
	public void push(DatabaseField_SortOrder nElement) {
		native_push(this.cppHandle, nElement.ordinal());
	}
	
	private native void native_push(long cppHandle, int nElement);
	
	public void pushAsValue(DatabaseField_SortOrder nElement) {
		native_pushAsValue(this.cppHandle, nElement.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int nElement);
	
	public void pushAsValue(int nPosition, DatabaseField_SortOrder nElement) {
		native_pushAsValue(this.cppHandle, nPosition, nElement.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int nPosition, int nElement);
	
	public int indexOf(DatabaseField_SortOrder nElement) {
		return native_indexOf(this.cppHandle, nElement.ordinal());
	}
	
	private native int native_indexOf(long cppHandle, int nElement);
	
	public void erase(int position, int count) {
		native_erase(this.cppHandle, position, count);
	}
	
	private native void native_erase(long cppHandle, int position, int count);

	/**
	 * Null is forwarded as handle 0.
	 */
	public void CopyFrom(protobuf_array_DatabaseField_SortOrder sourceObj) {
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
	
	public void replace(int position, DatabaseField_SortOrder nValue) {
		native_replace(this.cppHandle, position, nValue.ordinal());
	}
	
	private native void native_replace(long cppHandle, int position, int nValue);
	
	public DatabaseField_SortOrder[] splice(int position, int count) {
		long arrayHandle = native_splice(this.cppHandle, position, count);
		// A zero handle yields null rather than an empty array.
		if(arrayHandle == 0) {
			return null;
		}
		NXDatatype jClassType = new NXDatatype(arrayHandle);
		// Copies the spliced elements out and deletes their native array, because true is passed.
		return new protobuf_array_DatabaseField_SortOrder(jClassType).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long thisObj_cpp, int position, int count);
	
	public void delete() {
		// Does not reset cppHandle itself.
		native_delete(this.cppHandle);	
	}
	
	private native void native_delete(long thisobj_cpp);
	
	public DatabaseField_SortOrder[] nxCPPObjectToJavaArray(boolean delAfterCopy) {
		// Sized by a single getlength call; with 2 native elements, get(0) and get(1) fill the
		// result. When delAfterCopy is true, the native array is deleted and the handle zeroed
		// afterwards.
		DatabaseField_SortOrder[] returnThis = new DatabaseField_SortOrder[getlength()];
		for(int i_counter = 0; i_counter<getlength(); i_counter++) {
			DatabaseField_SortOrder temp = get(i_counter);
			returnThis[i_counter] = temp;
		}
		if(delAfterCopy) {
			delete();
			this.cppHandle = 0;
		}
		return returnThis;
	}
	
	/**
	 * Appends in order with pushAsValue. A null array or element throws NullPointerException after
	 * any earlier elements have been pushed.
	 */
	public void nxJavaArrayToCPPObject(DatabaseField_SortOrder[] sourceArr) {
		for(int i_counter = 0; i_counter<sourceArr.length; i_counter++) {
			pushAsValue(sourceArr[i_counter]);
		}
	}
	
}
