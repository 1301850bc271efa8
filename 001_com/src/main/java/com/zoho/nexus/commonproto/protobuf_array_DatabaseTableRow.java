/*
 * Holds a handle to a native array of DatabaseTableRow objects in cppHandle, which every element
 * operation hands to a matching native method. Elements cross as native handles: null becomes 0 on
 * the way in, and a 0 returned on the way out becomes null. at and get give bare wrappers, while
 * getAsValue also calls NXPopulateCPPToJObject(true). push sends the element's handle as it
 * stands, while pushAsValue calls WrapJObjectToCpp on it first. The array constructor and
 * nxCPPObjectToJavaArray use the AsValue variants to move whole Java arrays in and out.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_DatabaseTableRow {
	/**
	 * Native address of the wrapped array; 0 after nxCPPObjectToJavaArray(true) or when built
	 * through the NXType constructor.
	 */
	private long cppHandle;
	/*This is a Nexus C++ Object*/
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;


	public protobuf_array_DatabaseTableRow(nexus.support.NXDatatype _param_1) {
		this.setcppHandle(_param_1.getcppHandle());
	}
	/**
	 * Stores the type tag only; no native array is created, so cppHandle remains 0.
	 */
	public protobuf_array_DatabaseTableRow(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}
public protobuf_array_DatabaseTableRow() {
	this.setcppHandle(init_protobuf_array_DatabaseTableRow());
}
/**
 * Builds a temporary native array arr_j by pushing each element with pushAsValue, then initialises
 * this instance from arr_j's handle. A null arr passes 0.
 */
public protobuf_array_DatabaseTableRow(DatabaseTableRow arr[]) {
	long nxjava_obj = 0;
	if(arr != null)
	{
		protobuf_array_DatabaseTableRow arr_j = new protobuf_array_DatabaseTableRow();
		arr_j.nxJavaArrayToCPPObject(arr);
		nxjava_obj = arr_j.getcppHandle();
	}
	this.setcppHandle(init_protobuf_array_DatabaseTableRow(nxjava_obj));
}

	 public long getcppHandle() {
		return cppHandle;
	}
	 public void setcppHandle(long _cpp) {
		this.cppHandle = _cpp;
	}
private native long init_protobuf_array_DatabaseTableRow();
private native long init_protobuf_array_DatabaseTableRow(long arr);
public int length;
	public int getlength() {
		int _datareturned__;
_datareturned__ = native_getlength(this.cppHandle);
return _datareturned__;
}
private native int native_getlength(long cppHandle);
	/**
	 * Wraps the native element handle without NXPopulateCPPToJObject; a 0 handle returns null.
	 */
	public DatabaseTableRow at(int index) {
		DatabaseTableRow __return__ = null;
long _datareturned__ = native_at(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableRow(_itemobj);
return __return__;
}
private native long native_at(long cppHandle, int index);
	public DatabaseTableRow get(int index) {
		DatabaseTableRow __return__ = null;
long _datareturned__ = native_get(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableRow(_itemobj);
return __return__;
}
private native long native_get(long cppHandle, int index);
	/**
	 * Adds NXPopulateCPPToJObject(true) on the new wrapper, which get and at skip.
	 */
	public DatabaseTableRow getAsValue(int index) {
		DatabaseTableRow __return__ = null;
long _datareturned__ = native_getAsValue(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableRow(_itemobj);
__return__.NXPopulateCPPToJObject(true);
return __return__;
}
private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Sends the element's existing handle; WrapJObjectToCpp is not called here.
	 */
	public void push(int pos, DatabaseTableRow __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
native_push(this.cppHandle, pos, Arg0);
}
private native void native_push(long cppHandle, int pos, long __ELEMENT__);
	public void push(DatabaseTableRow __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
native_push(this.cppHandle, Arg0);
}
private native void native_push(long cppHandle, long __ELEMENT__);
	/**
	 * WrapJObjectToCpp runs before the handle is read, so the native side receives the handle
	 * present after that call. A null element sends 0.
	 */
	public void pushAsValue(DatabaseTableRow __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) {
__ELEMENT__.WrapJObjectToCpp();
Arg0 = __ELEMENT__.getcppHandle();
}
native_pushAsValue(this.cppHandle, Arg0);
}
private native void native_pushAsValue(long cppHandle, long __ELEMENT__);
	public void pushAsValue(int pos, DatabaseTableRow __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) {
__ELEMENT__.WrapJObjectToCpp();
Arg0 = __ELEMENT__.getcppHandle();
}
native_pushAsValue(this.cppHandle, pos, Arg0);
}
private native void native_pushAsValue(long cppHandle, int pos, long __ELEMENT__);
	/**
	 * Compared by handle on the native side; null is sent as 0.
	 */
	public int indexOf(DatabaseTableRow __ELEMENT__) {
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
	public void CopyFrom(protobuf_array_DatabaseTableRow __ELEMENT__) {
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
	 * A null ele is replaced in as handle 0.
	 */
	public void replace(int index, DatabaseTableRow ele) {
	long Arg0 = 0;
if(ele != null) Arg0 = ele.getcppHandle();
native_replace(this.cppHandle, index, Arg0);
}
private native void native_replace(long cppHandle, int index, long ele);
	/**
	 * A 0 handle from native_splice returns null. Otherwise a temporary wrapper is drained with
	 * nxCPPObjectToJavaArray(true), which deletes that native array after copying.
	 */
	public DatabaseTableRow[] splice(int index, int magnitude) {
	DatabaseTableRow[] arr = null;
	long handle = native_splice(this.cppHandle, index, magnitude);
	if(handle == 0)
		return null;
	nexus.support.NXDatatype data = new nexus.support.NXDatatype(handle);
	protobuf_array_DatabaseTableRow var = new protobuf_array_DatabaseTableRow(data);
	arr = var.nxCPPObjectToJavaArray(true);
	return arr;
}
private native long native_splice(long cppHandle, int index, int magnitude);
	public void delete() {
		native_delete(this.cppHandle);
}
/**
 * getlength() sizes the result and is re-read natively each loop pass. A native length of 1 yields
 * a one-slot array from getAsValue(0), or null there if its handle is 0. With a true flag, the
 * native array is deleted and cppHandle set to 0.
 */
private native void native_delete(long cppHandle);		public DatabaseTableRow[] nxCPPObjectToJavaArray(boolean deleteAfterFetching)
	{
		DatabaseTableRow[] javart = new DatabaseTableRow[getlength()];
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
	 * Pushes every element with pushAsValue in index order.
	 */
	public void nxJavaArrayToCPPObject(DatabaseTableRow[] _darray)
	{
		for(int i=0;i<_darray.length;i++)
		{
						pushAsValue(_darray[i]);

					}
	}
}
