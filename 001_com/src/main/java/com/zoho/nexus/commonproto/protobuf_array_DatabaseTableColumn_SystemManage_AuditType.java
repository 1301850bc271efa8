/*
 * Holds a handle to a native array of DatabaseTableColumn_SystemManage_AuditType enum values in
 * cppHandle, and each element operation passes that handle to a matching native method. Enum
 * values cross the boundary as ordinals: writes send ordinal() and reads map the returned int back
 * through getEnumFromOrdinal. Java arrays come in through the array constructor, which fills a
 * temporary native array with pushAsValue. They go out through nxCPPObjectToJavaArray, which reads
 * each index with get. splice and nxCPPObjectToJavaArray(true) release the native array they read
 * from once its values are copied out.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_DatabaseTableColumn_SystemManage_AuditType {
	/**
	 * Native address of the wrapped array, shared by every method below. It is 0 when no native
	 * array is attached, as after nxCPPObjectToJavaArray(true) or when built through the NXType
	 * constructor.
	 */
	private long cppHandle;
	/*This is a Nexus C++ Object*/
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;


	public protobuf_array_DatabaseTableColumn_SystemManage_AuditType(nexus.support.NXDatatype _param_1) {
		this.setcppHandle(_param_1.getcppHandle());
	}
	/**
	 * Records the type tag and leaves cppHandle at its default 0, so no native array is created
	 * here.
	 */
	public protobuf_array_DatabaseTableColumn_SystemManage_AuditType(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}
public protobuf_array_DatabaseTableColumn_SystemManage_AuditType() {
	this.setcppHandle(init_protobuf_array_DatabaseTableColumn_SystemManage_AuditType());
}
/**
 * Builds in two steps: the elements are pushed into a fresh native array arr_j, and that array's
 * handle is handed to the one-argument native init. A null arr passes 0 instead. For a two-element
 * input {A, B}, arr_j receives pushAsValue(A) then pushAsValue(B) before init runs.
 */
public protobuf_array_DatabaseTableColumn_SystemManage_AuditType(DatabaseTableColumn_SystemManage_AuditType arr[]) {
	long nxjava_obj = 0;
	if(arr != null)
	{
		protobuf_array_DatabaseTableColumn_SystemManage_AuditType arr_j = new protobuf_array_DatabaseTableColumn_SystemManage_AuditType();
		arr_j.nxJavaArrayToCPPObject(arr);
		nxjava_obj = arr_j.getcppHandle();
	}
	this.setcppHandle(init_protobuf_array_DatabaseTableColumn_SystemManage_AuditType(nxjava_obj));
}

	 public long getcppHandle() {
		return cppHandle;
	}
	 public void setcppHandle(long _cpp) {
		this.cppHandle = _cpp;
	}
private native long init_protobuf_array_DatabaseTableColumn_SystemManage_AuditType();
private native long init_protobuf_array_DatabaseTableColumn_SystemManage_AuditType(long arr);
public int length;
	public int getlength() {
		int _datareturned__;
_datareturned__ = native_getlength(this.cppHandle);
return _datareturned__;
}
private native int native_getlength(long cppHandle);
	/**
	 * Reads the element's ordinal natively and converts it back with getEnumFromOrdinal; at and
	 * get differ only in which native method they call.
	 */
	public DatabaseTableColumn_SystemManage_AuditType at(int index) {
		DatabaseTableColumn_SystemManage_AuditType _datareturned__;
_datareturned__ = DatabaseTableColumn_SystemManage_AuditType.getEnumFromOrdinal(native_at(this.cppHandle, index));
return _datareturned__;
}
private native int native_at(long cppHandle, int index);
	public DatabaseTableColumn_SystemManage_AuditType get(int index) {
		DatabaseTableColumn_SystemManage_AuditType _datareturned__;
_datareturned__ = DatabaseTableColumn_SystemManage_AuditType.getEnumFromOrdinal(native_get(this.cppHandle, index));
return _datareturned__;
}
private native int native_get(long cppHandle, int index);
	/**
	 * The element crosses as its ordinal, so pos and the value both reach the native side as plain
	 * ints.
	 */
	public void push(int pos, DatabaseTableColumn_SystemManage_AuditType __ELEMENT__) {
	native_push(this.cppHandle, pos, __ELEMENT__.ordinal());
}
private native void native_push(long cppHandle, int pos, int __ELEMENT__);
	public void push(DatabaseTableColumn_SystemManage_AuditType __ELEMENT__) {
	native_push(this.cppHandle, __ELEMENT__.ordinal());
}
private native void native_push(long cppHandle, int __ELEMENT__);
	public void pushAsValue(DatabaseTableColumn_SystemManage_AuditType __ELEMENT__) {
	native_pushAsValue(this.cppHandle, __ELEMENT__.ordinal());
}
private native void native_pushAsValue(long cppHandle, int __ELEMENT__);
	public void pushAsValue(int pos, DatabaseTableColumn_SystemManage_AuditType __ELEMENT__) {
	native_pushAsValue(this.cppHandle, pos, __ELEMENT__.ordinal());
}
private native void native_pushAsValue(long cppHandle, int pos, int __ELEMENT__);
	public int indexOf(DatabaseTableColumn_SystemManage_AuditType __ELEMENT__) {
		int _datareturned__;
_datareturned__ = native_indexOf(this.cppHandle, __ELEMENT__.ordinal());
return _datareturned__;
}
private native int native_indexOf(long cppHandle, int __ELEMENT__);
	public void erase(int init_ptr, int fin_ptr) {
	native_erase(this.cppHandle, init_ptr, fin_ptr);
}
private native void native_erase(long cppHandle, int init_ptr, int fin_ptr);
	/**
	 * A null source is passed to the native side as handle 0.
	 */
	public void CopyFrom(protobuf_array_DatabaseTableColumn_SystemManage_AuditType __ELEMENT__) {
	long Arg0 = 0;
if(__ELEMENT__ != null) Arg0 = __ELEMENT__.getcppHandle();
native_CopyFrom(this.cppHandle, Arg0);
}
private native void native_CopyFrom(long cppHandle, long __ELEMENT__);
	public void clear() {
	native_clear(this.cppHandle);
}
private native void native_clear(long cppHandle);
	public void replace(int index, DatabaseTableColumn_SystemManage_AuditType ele) {
	native_replace(this.cppHandle, index, ele.ordinal());
}
private native void native_replace(long cppHandle, int index, int ele);
	/**
	 * A 0 handle from native_splice yields null rather than an empty array. Otherwise the returned
	 * handle is wrapped in a temporary instance and drained with nxCPPObjectToJavaArray(true), so
	 * that native array is deleted once its values are copied.
	 */
	public DatabaseTableColumn_SystemManage_AuditType[] splice(int index, int magnitude) {
	DatabaseTableColumn_SystemManage_AuditType[] arr = null;
	long handle = native_splice(this.cppHandle, index, magnitude);
	if(handle == 0)
		return null;
	nexus.support.NXDatatype data = new nexus.support.NXDatatype(handle);
	protobuf_array_DatabaseTableColumn_SystemManage_AuditType var = new protobuf_array_DatabaseTableColumn_SystemManage_AuditType(data);
	arr = var.nxCPPObjectToJavaArray(true);
	return arr;
}
private native long native_splice(long cppHandle, int index, int magnitude);
	public void delete() {
		native_delete(this.cppHandle);
}
/**
 * getlength() sizes the result and is called again on each loop pass, each time through the native
 * side. With a native length of 3, the result has 3 slots filled by get(0), get(1) and get(2).
 * When deleteAfterFetching is true, the native array is deleted and cppHandle set to 0, so this
 * instance no longer refers to it.
 */
private native void native_delete(long cppHandle);		public DatabaseTableColumn_SystemManage_AuditType[] nxCPPObjectToJavaArray(boolean deleteAfterFetching)
	{
		DatabaseTableColumn_SystemManage_AuditType[] javart = new DatabaseTableColumn_SystemManage_AuditType[getlength()];
		for(int i=0;i<getlength();i++)
		{
						javart[i] = get(i);

					}
		if(deleteAfterFetching){
			delete();
			this.cppHandle = 0;
		}
		return javart;
	}
	/**
	 * Pushes each element with pushAsValue, from index 0 upward.
	 */
	public void nxJavaArrayToCPPObject(DatabaseTableColumn_SystemManage_AuditType[] _darray)
	{
		for(int i=0;i<_darray.length;i++)
		{
						pushAsValue(_darray[i]);

					}
	}
}
