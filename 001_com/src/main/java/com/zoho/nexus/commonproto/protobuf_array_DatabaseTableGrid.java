/*
 * Holds a handle to a native array of DatabaseTableGrid objects in cppHandle, and each operation
 * forwards it to a matching native method. Elements pass as their own native handles, with null
 * sent as 0 and a returned 0 read back as null. Reads either wrap the handle (at, get) or wrap it
 * and then call NXPopulateCPPToJObject(true) (getAsValue). Writes either send the handle (push) or
 * call WrapJObjectToCpp first (pushAsValue). Conversion to and from Java arrays pairs pushAsValue
 * with getAsValue, and nxCPPObjectToJavaArray(true) deletes the native array it drained.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_DatabaseTableGrid {
	/**
	 * Native address of the wrapped array; 0 once nxCPPObjectToJavaArray(true) has run or when
	 * built through the NXType constructor.
	 */
	private long cppHandle;
	/*This is a Nexus C++ Object*/
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;


	public protobuf_array_DatabaseTableGrid(nexus.support.NXDatatype _param_1) {
		this.setcppHandle(_param_1.getcppHandle());
	}
	/**
	 * Only the type tag is set; cppHandle stays 0.
	 */
	public protobuf_array_DatabaseTableGrid(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}
public protobuf_array_DatabaseTableGrid() {
	this.setcppHandle(init_protobuf_array_DatabaseTableGrid());
}
/**
 * The input is first pushed element by element into a fresh native array arr_j. arr_j's handle is
 * then given to the one-argument native init, or 0 if arr is null.
 */
public protobuf_array_DatabaseTableGrid(DatabaseTableGrid arr[]) {
	long nxjava_obj = 0;
	if(arr != null)
	{
		protobuf_array_DatabaseTableGrid arr_j = new protobuf_array_DatabaseTableGrid();
		arr_j.nxJavaArrayToCPPObject(arr);
		nxjava_obj = arr_j.getcppHandle();
	}
	this.setcppHandle(init_protobuf_array_DatabaseTableGrid(nxjava_obj));
}

	 public long getcppHandle() {
		return cppHandle;
	}
	 public void setcppHandle(long _cpp) {
		this.cppHandle = _cpp;
	}
private native long init_protobuf_array_DatabaseTableGrid();
private native long init_protobuf_array_DatabaseTableGrid(long arr);
public int length;
	public int getlength() {
		int _datareturned__;
_datareturned__ = native_getlength(this.cppHandle);
return _datareturned__;
}
private native int native_getlength(long cppHandle);
	/**
	 * The wrapper is built from the raw element handle with no NXPopulateCPPToJObject call; a 0
	 * handle gives null.
	 */
	public DatabaseTableGrid at(int index) {
		DatabaseTableGrid __return__ = null;
long _datareturned__ = native_at(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableGrid(_itemobj);
return __return__;
}
private native long native_at(long cppHandle, int index);
	public DatabaseTableGrid get(int index) {
		DatabaseTableGrid __return__ = null;
long _datareturned__ = native_get(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableGrid(_itemobj);
return __return__;
}
private native long native_get(long cppHandle, int index);
	/**
	 * Differs from get only by calling NXPopulateCPPToJObject(true) on the new wrapper before
	 * returning it.
	 */
	public DatabaseTableGrid getAsValue(int index) {
		DatabaseTableGrid __return__ = null;
long _datareturned__ = native_getAsValue(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableGrid(_itemobj);
__return__.NXPopulateCPPToJObject(true);
return __return__;
}
private native long native_getAsValue(long cppHandle, int index);
	/**
	 * push sends whatever handle the element already holds, skipping WrapJObjectToCpp.
	 */
	public void push(int pos, DatabaseTableGrid __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
native_push(this.cppHandle, pos, Arg0);
}
private native void native_push(long cppHandle, int pos, long __ELEMENT__);
	public void push(DatabaseTableGrid __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
native_push(this.cppHandle, Arg0);
}
private native void native_push(long cppHandle, long __ELEMENT__);
	/**
	 * Calls WrapJObjectToCpp before reading the element's handle, so the handle passed is the one
	 * the element holds after that call. A null element sends 0.
	 */
	public void pushAsValue(DatabaseTableGrid __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) {
__ELEMENT__.WrapJObjectToCpp();
Arg0 = __ELEMENT__.getcppHandle();
}
native_pushAsValue(this.cppHandle, Arg0);
}
private native void native_pushAsValue(long cppHandle, long __ELEMENT__);
	public void pushAsValue(int pos, DatabaseTableGrid __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) {
__ELEMENT__.WrapJObjectToCpp();
Arg0 = __ELEMENT__.getcppHandle();
}
native_pushAsValue(this.cppHandle, pos, Arg0);
}
private native void native_pushAsValue(long cppHandle, int pos, long __ELEMENT__);
	/**
	 * The lookup is by element handle on the native side; null searches for handle 0.
	 */
	public int indexOf(DatabaseTableGrid __ELEMENT__) {
		int _datareturned__;
long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
_datareturned__ = native_indexOf(this.cppHandle, Arg0);
return _datareturned__;
}
private native int native_indexOf(long cppHandle, long __ELEMENT__);
	public void erase(int init_ptr, int fin_ptr) {
	native_erase(this.cppHandle, init_ptr, fin_ptr);
}
private native void native_erase(long cppHandle, int init_ptr, int fin_ptr);
	public void CopyFrom(protobuf_array_DatabaseTableGrid __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
native_CopyFrom(this.cppHandle, Arg0);
}
private native void native_CopyFrom(long cppHandle, long __ELEMENT__);
	public void clear() {
	native_clear(this.cppHandle);
}
private native void native_clear(long cppHandle);
	/**
	 * A null ele is sent as handle 0.
	 */
	public void replace(int index, DatabaseTableGrid ele) {
	long Arg0 = 0;
if(ele != null) Arg0 = ele.getcppHandle();
native_replace(this.cppHandle, index, Arg0);
}
private native void native_replace(long cppHandle, int index, long ele);
	/**
	 * A 0 handle from native_splice returns null. Otherwise a temporary wrapper drains that native
	 * array with nxCPPObjectToJavaArray(true), deleting it after the copy.
	 */
	public DatabaseTableGrid[] splice(int index, int magnitude) {
	DatabaseTableGrid[] arr = null;
	long handle = native_splice(this.cppHandle, index, magnitude);
	if(handle == 0)
		return null;
	nexus.support.NXDatatype data = new nexus.support.NXDatatype(handle);
	protobuf_array_DatabaseTableGrid var = new protobuf_array_DatabaseTableGrid(data);
	arr = var.nxCPPObjectToJavaArray(true);
	return arr;
}
private native long native_splice(long cppHandle, int index, int magnitude);
	public void delete() {
		native_delete(this.cppHandle);
}
/**
 * Sizes the result from getlength() and calls it again natively on every loop pass. For a native
 * length of 4, slots 0 to 3 are filled by getAsValue, and any 0 element handle leaves null. With
 * deleteAfterFetching set, the native array is deleted and cppHandle becomes 0.
 */
private native void native_delete(long cppHandle);		public DatabaseTableGrid[] nxCPPObjectToJavaArray(boolean deleteAfterFetching)
	{
		DatabaseTableGrid[] javart = new DatabaseTableGrid[getlength()];
		for(int i=0;i<getlength();i++)
		{
						javart[i] = getAsValue(i);

					}
		if(deleteAfterFetching){
			delete();
			this.cppHandle = 0;
		}
		return javart;
	}
	/**
	 * Adds elements with pushAsValue from index 0 upward.
	 */
	public void nxJavaArrayToCPPObject(DatabaseTableGrid[] _darray)
	{
		for(int i=0;i<_darray.length;i++)
		{
						pushAsValue(_darray[i]);

					}
	}
}
