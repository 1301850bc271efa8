/*
 * Holds a handle to a native array of DatabaseTableDefinition objects in cppHandle. Each element
 * operation forwards that handle, plus element handles taken from getcppHandle(), to a matching
 * native method. Reads come in two kinds: at and get wrap the returned element handle in a new
 * DatabaseTableDefinition, while getAsValue also calls NXPopulateCPPToJObject(true) on that
 * wrapper. Writes are paired the same way: push sends the element's current handle, while
 * pushAsValue first calls WrapJObjectToCpp on the element. Java arrays come in through the array
 * constructor via pushAsValue and go out through nxCPPObjectToJavaArray via getAsValue.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_DatabaseTableDefinition {
	/**
	 * Native address of the wrapped array, read by every method below. It is 0 after
	 * nxCPPObjectToJavaArray(true) or when built through the NXType constructor.
	 */
	private long cppHandle;
	/*This is a Nexus C++ Object*/
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;


	public protobuf_array_DatabaseTableDefinition(nexus.support.NXDatatype _param_1) {
		this.setcppHandle(_param_1.getcppHandle());
	}
	/**
	 * Sets only the type tag, leaving cppHandle at 0 with no native array behind it.
	 */
	public protobuf_array_DatabaseTableDefinition(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}
public protobuf_array_DatabaseTableDefinition() {
	this.setcppHandle(init_protobuf_array_DatabaseTableDefinition());
}
/**
 * Fills a temporary native array arr_j through pushAsValue, so each element gets WrapJObjectToCpp
 * first, then passes arr_j's handle to the one-argument native init. A null arr passes 0 instead.
 */
public protobuf_array_DatabaseTableDefinition(DatabaseTableDefinition arr[]) {
	long nxjava_obj = 0;
	if(arr != null)
	{
		protobuf_array_DatabaseTableDefinition arr_j = new protobuf_array_DatabaseTableDefinition();
		arr_j.nxJavaArrayToCPPObject(arr);
		nxjava_obj = arr_j.getcppHandle();
	}
	this.setcppHandle(init_protobuf_array_DatabaseTableDefinition(nxjava_obj));
}

	 public long getcppHandle() {
		return cppHandle;
	}
	 public void setcppHandle(long _cpp) {
		this.cppHandle = _cpp;
	}
private native long init_protobuf_array_DatabaseTableDefinition();
private native long init_protobuf_array_DatabaseTableDefinition(long arr);
public int length;
	public int getlength() {
		int _datareturned__;
_datareturned__ = native_getlength(this.cppHandle);
return _datareturned__;
}
private native int native_getlength(long cppHandle);
	/**
	 * A 0 element handle comes back as null. Any other handle is wrapped as is, without
	 * NXPopulateCPPToJObject, so the wrapper holds just the native address.
	 */
	public DatabaseTableDefinition at(int index) {
		DatabaseTableDefinition __return__ = null;
long _datareturned__ = native_at(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableDefinition(_itemobj);
return __return__;
}
private native long native_at(long cppHandle, int index);
	public DatabaseTableDefinition get(int index) {
		DatabaseTableDefinition __return__ = null;
long _datareturned__ = native_get(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableDefinition(_itemobj);
return __return__;
}
private native long native_get(long cppHandle, int index);
	/**
	 * Same lookup as get, but the new wrapper also gets NXPopulateCPPToJObject(true).
	 * nxCPPObjectToJavaArray relies on this variant for its results.
	 */
	public DatabaseTableDefinition getAsValue(int index) {
		DatabaseTableDefinition __return__ = null;
long _datareturned__ = native_getAsValue(this.cppHandle, index);
if(_datareturned__ == 0) return null;
nexus.support.NXDatatype _itemobj = new nexus.support.NXDatatype(_datareturned__);
__return__ = new DatabaseTableDefinition(_itemobj);
__return__.NXPopulateCPPToJObject(true);
return __return__;
}
private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Sends the element's handle without calling WrapJObjectToCpp; a null element is sent as
	 * handle 0.
	 */
	public void push(int pos, DatabaseTableDefinition __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
native_push(this.cppHandle, pos, Arg0);
}
private native void native_push(long cppHandle, int pos, long __ELEMENT__);
	public void push(DatabaseTableDefinition __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
native_push(this.cppHandle, Arg0);
}
private native void native_push(long cppHandle, long __ELEMENT__);
	/**
	 * WrapJObjectToCpp runs before getcppHandle(), so the handle sent is the one the element holds
	 * after that call. A null element skips both and sends 0.
	 */
	public void pushAsValue(DatabaseTableDefinition __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) {
__ELEMENT__.WrapJObjectToCpp();
Arg0 = __ELEMENT__.getcppHandle();
}
native_pushAsValue(this.cppHandle, Arg0);
}
private native void native_pushAsValue(long cppHandle, long __ELEMENT__);
	public void pushAsValue(int pos, DatabaseTableDefinition __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) {
__ELEMENT__.WrapJObjectToCpp();
Arg0 = __ELEMENT__.getcppHandle();
}
native_pushAsValue(this.cppHandle, pos, Arg0);
}
private native void native_pushAsValue(long cppHandle, int pos, long __ELEMENT__);
	/**
	 * Matching is done natively on the element's handle; a null element is looked up as handle 0.
	 */
	public int indexOf(DatabaseTableDefinition __ELEMENT__) {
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
	public void CopyFrom(protobuf_array_DatabaseTableDefinition __ELEMENT__) {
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
	 * A null ele is passed as handle 0 rather than rejected on the Java side.
	 */
	public void replace(int index, DatabaseTableDefinition ele) {
	long Arg0 = 0;
if(ele != null) Arg0 = ele.getcppHandle();
native_replace(this.cppHandle, index, Arg0);
}
private native void native_replace(long cppHandle, int index, long ele);
	/**
	 * A 0 handle from native_splice gives null. Otherwise the result is built from a temporary
	 * wrapper through nxCPPObjectToJavaArray(true), so each entry comes from getAsValue and that
	 * native array is deleted afterwards.
	 */
	public DatabaseTableDefinition[] splice(int index, int magnitude) {
	DatabaseTableDefinition[] arr = null;
	long handle = native_splice(this.cppHandle, index, magnitude);
	if(handle == 0)
		return null;
	nexus.support.NXDatatype data = new nexus.support.NXDatatype(handle);
	protobuf_array_DatabaseTableDefinition var = new protobuf_array_DatabaseTableDefinition(data);
	arr = var.nxCPPObjectToJavaArray(true);
	return arr;
}
private native long native_splice(long cppHandle, int index, int magnitude);
	public void delete() {
		native_delete(this.cppHandle);
}
/**
 * getlength() is re-read natively on every loop pass. A native length of 2 gives a 2-slot array
 * filled by getAsValue(0) and getAsValue(1), where a 0 element handle leaves a null slot. A true
 * flag deletes the native array and zeroes cppHandle.
 */
private native void native_delete(long cppHandle);		public DatabaseTableDefinition[] nxCPPObjectToJavaArray(boolean deleteAfterFetching)
	{
		DatabaseTableDefinition[] javart = new DatabaseTableDefinition[getlength()];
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
	 * Pushes each element with pushAsValue in index order; null entries go through as handle 0.
	 */
	public void nxJavaArrayToCPPObject(DatabaseTableDefinition[] _darray)
	{
		for(int i=0;i<_darray.length;i++)
		{
						pushAsValue(_darray[i]);

					}
	}
}
