/*
 * Wraps a native array of ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType enum
 * constants, stored under the long handle in cppHandle. Each write converts a constant to
 * item.ordinal(), and each read passes the native int through getEnumFromOrdinal. The stored
 * numbers therefore change if the enum's constants are reordered. push and pushAsValue behave
 * alike apart from which native method they call, because enums have no wrap step. Java arrays
 * enter through the array constructor or nxJavaArrayToCPPObject and leave through
 * nxCPPObjectToJavaArray or splice, and native memory is freed only by delete.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType {
	
	public int length;
	
	
	/**
	 * Set to NXType.PTR unless the NXType constructor supplies another value.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle given first to every native method except the two init overloads. It is 0L if never
	 * allocated or once nxCPPObjectToJavaArray(true) has released it.
	 */
	private long cppHandle;
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType(NXDatatype val) {
		// Reuses the handle carried by val instead of allocating; splice relies on this.
		this.cppHandle = val.getcppHandle();
	}
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType(NXType _nxtype) {
		// Only the type is stored; without an init call, cppHandle remains 0L.
		this._nxtype = _nxtype;
	}
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType() {
		// Obtains a new native array handle from the no-argument init.
		this.cppHandle=init_protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType();
	}
	public protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType(ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType[] jarray ) {
		// A temporary native array is filled from jarray by value, its handle is given to the
		// one-argument init, and the temporary is then deleted. If jarray is null, init receives
		// 0L and no temporary is made.
		protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType temp=null;		if(jarray!=null){
			temp = new protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType();
			temp.nxJavaArrayToCPPObject(jarray);
		}
		this.cppHandle=init_protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType(temp!=null?temp.getcppHandle():0L);
		if(temp!=null){
			temp.delete();
		}
	}
	

	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long val) {
		// Assigns the new handle only; the array previously referenced is not deleted.
		cppHandle = val;
	}
	
	
	private native long init_protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType();
	private native long init_protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType(long other);
	
	
	/**
	 * Returns the length of the protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType
	 */
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType from this protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType at specified index
	 */
	
	public ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType at(int idx) {
		// The native int is mapped back through getEnumFromOrdinal; this method adds no null or
		// range handling of its own.
		int val = native_at(cppHandle, idx);
		return ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType.getEnumFromOrdinal(val);
	}
	private native int native_at(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,int idx);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType from this protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType at specified index
	 */
	
	public ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType get(int idx) {
		// Same mapping as at, with the value read by native_get.
		int val = native_get(cppHandle, idx);
		return ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType.getEnumFromOrdinal(val);
	}
	private native int native_get(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,int idx);
	
	
	
	/**
	 * Pushes ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType to this protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType at specified index
	 */
	
	public void push(int idx, ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType item) {
		// A null item throws NullPointerException at ordinal(). The stored value is the
		// declaration index, so the first constant is stored as 0.
		native_push(cppHandle, idx,  item.ordinal() );
	}
	private native void native_push(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,int idx,  int item_ordinal );
	
	
	
	/**
	 * add ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType to this protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType 
	 */
	
	public void push(ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType item) {
		// Appends the ordinal; null is rejected by the ordinal() call before native code runs.
		native_push(cppHandle,  item.ordinal() );
	}
	private native void native_push(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,  int item_ordinal );
	
	
	
	/**
	 * add ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType to this protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType 
	 */
	
	public void pushAsValue(ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType item) {
		// Identical to push apart from the native target, since enum values carry no state to
		// wrap.
		native_pushAsValue(cppHandle,  item.ordinal() );
	}
	private native void native_pushAsValue(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,  int item_ordinal );
	
	
	
	/**
	 * Pushes ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType to this protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType at specified index
	 */
	
	public void pushAsValue(int idx, ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType item) {
		// Inserts the ordinal at idx through the value variant; a null item throws before the
		// native call.
		native_pushAsValue(cppHandle, idx,  item.ordinal() );
	}
	private native void native_pushAsValue(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,int idx,  int item_ordinal );
	
	
	
	/**
	 * Returns index of an item matching the input
	 */
	
	public int indexOf(ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType item) {
		// Looks up by ordinal; a null item throws NullPointerException.
		return native_indexOf(cppHandle,  item.ordinal() );
	}
	private native int native_indexOf(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,  int item_ordinal );
	
	
	
	
	public void erase( int start, int len) {
		// Bounds on start and len are not checked in Java.
		native_erase(cppHandle, start, len);
	}
	private native void native_erase(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,int start, int len);
	
	
	/**
	 * Replace the values with the input
	 */
	
	public void CopyFrom(protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType item) {
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		// A null source array is passed as handle 0L.
		native_CopyFrom(cppHandle,  _temp_handle);
	}
	private native void native_CopyFrom(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,  long item_handle);
	
	
	
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle);
	
	
	
	/**
	 * Replace an item at specified index with the input
	 */
	
	public void replace(int idx, ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType item) {
		// Writes the item's ordinal into slot idx; a null item throws.
		native_replace(cppHandle, idx,  item.ordinal() );
	}
	private native void native_replace(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,int idx,  int item_ordinal );
	
	
	
	/**
	 * Splices items from the start index and returns them as a Java array
	 */
	
	public ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType[] splice( int start, int len) {
		// The spliced values arrive as their own native array. It is wrapped, read out with get,
		// and deleted through the true argument. A zero handle returns null instead of an empty
		// array.
		long _temp_handle = native_splice(cppHandle, start, len);
		if(_temp_handle!=0) {
			NXDatatype nxdatatype = new NXDatatype(_temp_handle);
			return new protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType(nxdatatype).nxCPPObjectToJavaArray(true);
		}else {
			return null;
		}
	}
	private native long  native_splice(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle,int start, int len);
	
	
	
	
	public void delete() {
		// Leaves cppHandle holding the old value, so the object should not be used again
		// afterwards.
		native_delete(cppHandle);
	}
	private native void native_delete(long protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType_handle);
	

	
	/**
	 * Copies the items of this protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType into a Java array; deletes the native array if isReleased
	 */
	
	public ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType[] nxCPPObjectToJavaArray(boolean isReleased) {
		// The length comes from one getlength call, and the loop re-queries getlength on every
		// iteration. A native length of 4 yields a four-slot array filled by get.
		ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType[] root = new ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType[getlength()];
		for(int i=0;i<getlength();i++) {
			root[i] = get(i);
		}
		if(isReleased) {
       		delete();
       		// Zeroing after delete makes later calls pass 0L instead of the released handle.
       		cppHandle = 0L;
		}

		return root;
	}
	
	
	/**
	 * Pushes each item of the Java array to this protobuf_array_ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType
	 */
	
	public void nxJavaArrayToCPPObject(ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType[] jarray) {
		// Appends to the existing contents without clearing. A null jarray or a null element
		// throws NullPointerException, the latter at item.ordinal() inside pushAsValue.
		for(int i=0;i<jarray.length;i++) {
			pushAsValue(jarray[i]);
		}
	}
	

}
