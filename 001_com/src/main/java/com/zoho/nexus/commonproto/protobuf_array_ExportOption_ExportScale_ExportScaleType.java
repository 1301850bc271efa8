/*
 * Wraps a native array of ExportOption_ExportScale_ExportScaleType enum values behind the long
 * handle in cppHandle. Values cross the boundary as int ordinals: writes send item.ordinal() and
 * reads pass the returned int to getEnumFromOrdinal. The stored numbers therefore follow the
 * enum's declaration order on the Java side. Conversion between Java arrays and native arrays goes
 * through the Java-array constructor, nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and the
 * native memory stays allocated until delete runs.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ExportOption_ExportScale_ExportScaleType {
	
	public int length;
	
	
	/**
	 * Defaults to NXType.PTR and is changed only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle of the native array, passed first to every native method except the init overloads.
	 * It is 0L when nothing was allocated or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleType(NXDatatype val) {
		// Takes over the handle inside the NXDatatype without allocating; splice uses this to wrap
		// the array it receives.
		this.cppHandle = val.getcppHandle();
	}
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleType(NXType _nxtype) {
		// Records the type only; cppHandle stays at its default 0L because no init call runs.
		this._nxtype = _nxtype;
	}
	
	public protobuf_array_ExportOption_ExportScale_ExportScaleType() {
		this.cppHandle=init_protobuf_array_ExportOption_ExportScale_ExportScaleType();
	}
	public protobuf_array_ExportOption_ExportScale_ExportScaleType(ExportOption_ExportScale_ExportScaleType[] jarray ) {
		// Fills a temporary native array from jarray, passes its handle to the one-argument init,
		// and deletes the temporary afterwards. A null jarray creates no temporary and passes 0L.
		protobuf_array_ExportOption_ExportScale_ExportScaleType temp=null;		if(jarray!=null){
			temp = new protobuf_array_ExportOption_ExportScale_ExportScaleType();
			temp.nxJavaArrayToCPPObject(jarray);
		}
		this.cppHandle=init_protobuf_array_ExportOption_ExportScale_ExportScaleType(temp!=null?temp.getcppHandle():0L);
		if(temp!=null){
			temp.delete();
		}
	}
	

	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long val) {
		// Plain assignment; the old native array is not freed here.
		cppHandle = val;
	}
	
	
	private native long init_protobuf_array_ExportOption_ExportScale_ExportScaleType();
	private native long init_protobuf_array_ExportOption_ExportScale_ExportScaleType(long other);
	
	
	/**
	 * Returns the length of the protobuf_array_ExportOption_ExportScale_ExportScaleType
	 */
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale_ExportScaleType from this protobuf_array_ExportOption_ExportScale_ExportScaleType at specified index
	 */
	
	public ExportOption_ExportScale_ExportScaleType at(int idx) {
		// The native side yields a bare int, and getEnumFromOrdinal maps it back to a constant. No
		// null check happens here, unlike the message-array wrappers.
		int val = native_at(cppHandle, idx);
		return ExportOption_ExportScale_ExportScaleType.getEnumFromOrdinal(val);
	}
	private native int native_at(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,int idx);
	
	
	
	/**
	 * Retrieves ExportOption_ExportScale_ExportScaleType from this protobuf_array_ExportOption_ExportScale_ExportScaleType at specified index
	 */
	
	public ExportOption_ExportScale_ExportScaleType get(int idx) {
		// Same conversion as at, reading through native_get instead.
		int val = native_get(cppHandle, idx);
		return ExportOption_ExportScale_ExportScaleType.getEnumFromOrdinal(val);
	}
	private native int native_get(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,int idx);
	
	
	
	/**
	 * Pushes ExportOption_ExportScale_ExportScaleType to this protobuf_array_ExportOption_ExportScale_ExportScaleType at specified index
	 */
	
	public void push(int idx, ExportOption_ExportScale_ExportScaleType item) {
		// The item must be non-null, since item.ordinal() throws NullPointerException otherwise.
		// The value sent is the constant's declaration position, so a constant declared third is
		// stored as 2.
		native_push(cppHandle, idx,  item.ordinal() );
	}
	private native void native_push(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,int idx,  int item_ordinal );
	
	
	
	/**
	 * add ExportOption_ExportScale_ExportScaleType to this protobuf_array_ExportOption_ExportScale_ExportScaleType 
	 */
	
	public void push(ExportOption_ExportScale_ExportScaleType item) {
		// Appends the ordinal; a null item throws NullPointerException before any native call.
		native_push(cppHandle,  item.ordinal() );
	}
	private native void native_push(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,  int item_ordinal );
	
	
	
	/**
	 * add ExportOption_ExportScale_ExportScaleType to this protobuf_array_ExportOption_ExportScale_ExportScaleType 
	 */
	
	public void pushAsValue(ExportOption_ExportScale_ExportScaleType item) {
		// For enums there is no wrapping step, so this differs from push only in which native
		// method receives the ordinal.
		native_pushAsValue(cppHandle,  item.ordinal() );
	}
	private native void native_pushAsValue(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,  int item_ordinal );
	
	
	
	/**
	 * Pushes ExportOption_ExportScale_ExportScaleType to this protobuf_array_ExportOption_ExportScale_ExportScaleType at specified index
	 */
	
	public void pushAsValue(int idx, ExportOption_ExportScale_ExportScaleType item) {
		native_pushAsValue(cppHandle, idx,  item.ordinal() );
	}
	private native void native_pushAsValue(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,int idx,  int item_ordinal );
	
	
	
	/**
	 * Returns index of an item matching the input
	 */
	
	public int indexOf(ExportOption_ExportScale_ExportScaleType item) {
		// Searches by ordinal, so a null item throws before reaching native code.
		return native_indexOf(cppHandle,  item.ordinal() );
	}
	private native int native_indexOf(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,  int item_ordinal );
	
	
	
	
	public void erase( int start, int len) {
		// start and len reach native code unchecked.
		native_erase(cppHandle, start, len);
	}
	private native void native_erase(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,int start, int len);
	
	
	/**
	 * Replace the values with the input
	 */
	
	public void CopyFrom(protobuf_array_ExportOption_ExportScale_ExportScaleType item) {
		// A null source becomes handle 0L.
		long _temp_handle = 0L;
		if(item != null) {
			_temp_handle = item.getcppHandle();
		}
		native_CopyFrom(cppHandle,  _temp_handle);
	}
	private native void native_CopyFrom(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,  long item_handle);
	
	
	
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle);
	
	
	
	/**
	 * Replace an item at specified index with the input
	 */
	
	public void replace(int idx, ExportOption_ExportScale_ExportScaleType item) {
		// Overwrites the slot at idx with the item's ordinal; a null item throws
		// NullPointerException.
		native_replace(cppHandle, idx,  item.ordinal() );
	}
	private native void native_replace(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,int idx,  int item_ordinal );
	
	
	
	/**
	 * Splices items from the start index and returns them as a Java array
	 */
	
	public ExportOption_ExportScale_ExportScaleType[] splice( int start, int len) {
		// Wraps the returned native array, copies it into a Java array and frees it. A zero handle
		// returns null.
		long _temp_handle = native_splice(cppHandle, start, len);
		if(_temp_handle!=0) {
			NXDatatype nxdatatype = new NXDatatype(_temp_handle);
			return new protobuf_array_ExportOption_ExportScale_ExportScaleType(nxdatatype).nxCPPObjectToJavaArray(true);
		}else {
			return null;
		}
	}
	private native long  native_splice(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle,int start, int len);
	
	
	
	
	public void delete() {
		// Does not reset cppHandle, so later calls would still pass the old handle.
		native_delete(cppHandle);
	}
	private native void native_delete(long protobuf_array_ExportOption_ExportScale_ExportScaleType_handle);
	

	
	/**
	 * Copies the items of this protobuf_array_ExportOption_ExportScale_ExportScaleType into a Java array; deletes the native array if isReleased
	 */
	
	public ExportOption_ExportScale_ExportScaleType[] nxCPPObjectToJavaArray(boolean isReleased) {
		// Sized by one getlength call, with getlength queried again on each loop pass.
		ExportOption_ExportScale_ExportScaleType[] root = new ExportOption_ExportScale_ExportScaleType[getlength()];
		for(int i=0;i<getlength();i++) {
			// Uses get rather than an AsValue read because elements are plain ordinals with
			// nothing to populate.
			root[i] = get(i);
		}
		if(isReleased) {
       		delete();
       		// Clearing the handle keeps later calls from passing the deleted array's handle.
       		cppHandle = 0L;
		}

		return root;
	}
	
	
	/**
	 * Pushes each item of the Java array to this protobuf_array_ExportOption_ExportScale_ExportScaleType
	 */
	
	public void nxJavaArrayToCPPObject(ExportOption_ExportScale_ExportScaleType[] jarray) {
		// Appends onto existing contents. A null jarray, or any null element, throws
		// NullPointerException.
		for(int i=0;i<jarray.length;i++) {
			pushAsValue(jarray[i]);
		}
	}
	

}
