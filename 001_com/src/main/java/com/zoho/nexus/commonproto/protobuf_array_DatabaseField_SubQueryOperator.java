/*
 * Wraps a native array of DatabaseField_SubQueryOperator values behind the long cppHandle, and
 * each public method passes that handle to a private native twin. Enum values cross the boundary
 * as ints: writes send t.ordinal(), and reads map the returned int back through
 * getEnumFromOrdinal. nxJavaArrayToCPPObject fills the native object from a Java array, and
 * nxCPPObjectToJavaArray copies it back out. splice and the array constructor are built on these
 * two converters.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_DatabaseField_SubQueryOperator{
	/**
	 * Handle of the native object. It is 0 when none is attached, as after the NXType constructor
	 * or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the handle nxdt already holds instead of creating a new native object.
	 */
	public protobuf_array_DatabaseField_SubQueryOperator(NXDatatype nxdt)	{ this.cppHandle = nxdt.getcppHandle(); }
	/**
	 * Only records the type. cppHandle stays 0, so native calls get handle 0 until setcppHandle
	 * supplies one.
	 */
	public protobuf_array_DatabaseField_SubQueryOperator(NXType nxt) { this._nxtype = nxt; }
	public protobuf_array_DatabaseField_SubQueryOperator() { cppHandle = init_protobuf_array_DatabaseField_SubQueryOperator(); }
	/**
	 * A null jvalue passes 0 to init. Otherwise a temporary wrapper is filled by value, one
	 * element at a time, and its handle is passed to init.
	 */
	public protobuf_array_DatabaseField_SubQueryOperator(DatabaseField_SubQueryOperator[] jvalue) { protobuf_array_DatabaseField_SubQueryOperator temp = null; if(null != jvalue) { temp = new protobuf_array_DatabaseField_SubQueryOperator(); temp.nxJavaArrayToCPPObject(jvalue); } cppHandle = init_protobuf_array_DatabaseField_SubQueryOperator(temp == null ? 0 : temp.getcppHandle()); }
	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long handle) { this.cppHandle = handle; }
	private native long init_protobuf_array_DatabaseField_SubQueryOperator();
	private native long init_protobuf_array_DatabaseField_SubQueryOperator(long handle_arg);

	/* Populate length and array and its functionalities ..! */
	public int length;
	public int getlength() {return native_getlength(this.cppHandle);}
	private native int native_getlength(long handle);

	public DatabaseField_SubQueryOperator at(int index) {return DatabaseField_SubQueryOperator.getEnumFromOrdinal(native_at(this.cppHandle, index));}
	private native int native_at(long handle, int index);

	public DatabaseField_SubQueryOperator get(int index) {return DatabaseField_SubQueryOperator.getEnumFromOrdinal(native_get(this.cppHandle, index));}
	private native int native_get(long handle, int index);

	/**
	 * t must not be null, because t.ordinal() is evaluated before the native call.
	 */
	public void push(int index,  DatabaseField_SubQueryOperator t) {native_push(this.cppHandle, index, t.ordinal());}
	private native void native_push(long handle, int index, int t);

	public void push(DatabaseField_SubQueryOperator t) {native_push(this.cppHandle, t.ordinal());}
	private native void native_push(long handle, int t);

	public void pushAsValue(DatabaseField_SubQueryOperator t) {native_pushAsValue(this.cppHandle, t.ordinal());}
	private native void native_pushAsValue(long handle, int t);

	public void pushAsValue(int index,  DatabaseField_SubQueryOperator t) {native_pushAsValue(this.cppHandle, index, t.ordinal());}
	private native void native_pushAsValue(long handle, int index, int t);

	public int indexOf(DatabaseField_SubQueryOperator t) {return native_indexOf(this.cppHandle, t.ordinal());}
	private native int native_indexOf(long handle, int t);

	public void erase(int start, int end) {native_erase(this.cppHandle, start, end);}
	private native void native_erase(long handle, int start, int end);

	public void CopyFrom(protobuf_array_DatabaseField_SubQueryOperator from) {native_CopyFrom(this.cppHandle, ( from == null ? 0 : from.getcppHandle() ) );}
	private native void native_CopyFrom(long handle, long from);

	public void clear() {native_clear(this.cppHandle);}
	private native void native_clear(long handle);

	public void replace(int index,  DatabaseField_SubQueryOperator value) {native_replace(this.cppHandle, index, value.ordinal());}
	private native void native_replace(long handle, int index, int value);

	/**
	 * A 0 handle from native_splice yields null. Otherwise the returned native array is wrapped,
	 * copied into a Java array and then deleted through the true flag.
	 */
	public DatabaseField_SubQueryOperator[] splice(int start ,int delete) {
		long retobj = native_splice(this.cppHandle, start, delete);
		if(0 == retobj) { return null; }
		NXDatatype nxdt = new NXDatatype(retobj);
		return  new protobuf_array_DatabaseField_SubQueryOperator(nxdt).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int start, int delete);

	public void delete() {native_delete(this.cppHandle);}
	private native void native_delete(long handle);
	/* Populate length and array and its functionalities ..! */

	public DatabaseField_SubQueryOperator[] nxCPPObjectToJavaArray(boolean iscallfromudf) {
		DatabaseField_SubQueryOperator[] arr = null;
		// The array is sized from the native length. For a length of 3 it holds get(0), get(1) and
		// get(2) in order.
		arr = new DatabaseField_SubQueryOperator[this.getlength()];
		for(int i = 0; i < this.getlength(); i++) {
			arr[i] = this.get(i);
		}
		// With the flag set, the native object is deleted and the handle zeroed, so this wrapper
		// must not be used for further native calls.
		if(iscallfromudf){
			this.delete();
			this.cppHandle = 0;
		}
		return arr;
	}
	/**
	 * arr must not be null. Each element is appended by value in array order.
	 */
	public void nxJavaArrayToCPPObject(DatabaseField_SubQueryOperator[] arr) {
		for(int i = 0; i < arr.length; i++) {
			this.pushAsValue(arr[i]);
		}
	}

}
