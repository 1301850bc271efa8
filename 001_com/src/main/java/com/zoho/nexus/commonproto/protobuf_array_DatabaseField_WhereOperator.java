/*
 * Exposes a native array of DatabaseField_WhereOperator values through the long cppHandle. Each
 * public method delegates to a private native method that takes that handle. Values are exchanged
 * as ordinals, written with t.ordinal() and read back through getEnumFromOrdinal. The Java-array
 * constructor and splice are built on nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which
 * move elements one at a time in index order.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_DatabaseField_WhereOperator{
	/**
	 * Handle to the native array. It is 0 when nothing is attached.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Takes over the handle from nxdt rather than allocating a native array.
	 */
	public protobuf_array_DatabaseField_WhereOperator(NXDatatype nxdt)	{ this.cppHandle = nxdt.getcppHandle(); }
	/**
	 * Sets only the type. cppHandle keeps its default of 0.
	 */
	public protobuf_array_DatabaseField_WhereOperator(NXType nxt) { this._nxtype = nxt; }
	public protobuf_array_DatabaseField_WhereOperator() { cppHandle = init_protobuf_array_DatabaseField_WhereOperator(); }
	/**
	 * A null jvalue passes 0 to init. Otherwise init receives the handle of a temporary wrapper
	 * already filled by value.
	 */
	public protobuf_array_DatabaseField_WhereOperator(DatabaseField_WhereOperator[] jvalue) { protobuf_array_DatabaseField_WhereOperator temp = null; if(null != jvalue) { temp = new protobuf_array_DatabaseField_WhereOperator(); temp.nxJavaArrayToCPPObject(jvalue); } cppHandle = init_protobuf_array_DatabaseField_WhereOperator(temp == null ? 0 : temp.getcppHandle()); }
	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long handle) { this.cppHandle = handle; }
	private native long init_protobuf_array_DatabaseField_WhereOperator();
	private native long init_protobuf_array_DatabaseField_WhereOperator(long handle_arg);

	/* Populate length and array and its functionalities ..! */
	public int length;
	public int getlength() {return native_getlength(this.cppHandle);}
	private native int native_getlength(long handle);

	public DatabaseField_WhereOperator at(int index) {return DatabaseField_WhereOperator.getEnumFromOrdinal(native_at(this.cppHandle, index));}
	private native int native_at(long handle, int index);

	public DatabaseField_WhereOperator get(int index) {return DatabaseField_WhereOperator.getEnumFromOrdinal(native_get(this.cppHandle, index));}
	private native int native_get(long handle, int index);

	/**
	 * A null operator fails on t.ordinal() before reaching native code.
	 */
	public void push(int index,  DatabaseField_WhereOperator t) {native_push(this.cppHandle, index, t.ordinal());}
	private native void native_push(long handle, int index, int t);

	public void push(DatabaseField_WhereOperator t) {native_push(this.cppHandle, t.ordinal());}
	private native void native_push(long handle, int t);

	public void pushAsValue(DatabaseField_WhereOperator t) {native_pushAsValue(this.cppHandle, t.ordinal());}
	private native void native_pushAsValue(long handle, int t);

	public void pushAsValue(int index,  DatabaseField_WhereOperator t) {native_pushAsValue(this.cppHandle, index, t.ordinal());}
	private native void native_pushAsValue(long handle, int index, int t);

	public int indexOf(DatabaseField_WhereOperator t) {return native_indexOf(this.cppHandle, t.ordinal());}
	private native int native_indexOf(long handle, int t);

	public void erase(int start, int end) {native_erase(this.cppHandle, start, end);}
	private native void native_erase(long handle, int start, int end);

	public void CopyFrom(protobuf_array_DatabaseField_WhereOperator from) {native_CopyFrom(this.cppHandle, ( from == null ? 0 : from.getcppHandle() ) );}
	private native void native_CopyFrom(long handle, long from);

	public void clear() {native_clear(this.cppHandle);}
	private native void native_clear(long handle);

	public void replace(int index,  DatabaseField_WhereOperator value) {native_replace(this.cppHandle, index, value.ordinal());}
	private native void native_replace(long handle, int index, int value);

	/**
	 * Returns null when native_splice gives 0. Otherwise it wraps the result, copies it into a
	 * Java array and deletes that native result via the true flag.
	 */
	public DatabaseField_WhereOperator[] splice(int start ,int delete) {
		long retobj = native_splice(this.cppHandle, start, delete);
		if(0 == retobj) { return null; }
		NXDatatype nxdt = new NXDatatype(retobj);
		return  new protobuf_array_DatabaseField_WhereOperator(nxdt).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int start, int delete);

	public void delete() {native_delete(this.cppHandle);}
	private native void native_delete(long handle);
	/* Populate length and array and its functionalities ..! */

	public DatabaseField_WhereOperator[] nxCPPObjectToJavaArray(boolean iscallfromudf) {
		DatabaseField_WhereOperator[] arr = null;
		// Sized from getlength(). For a native length of 4, indices 0 to 3 are read with get.
		arr = new DatabaseField_WhereOperator[this.getlength()];
		for(int i = 0; i < this.getlength(); i++) {
			arr[i] = this.get(i);
		}
		// When the flag is set, the native array is deleted and cppHandle set to 0, so later
		// native calls on this wrapper pass handle 0.
		if(iscallfromudf){
			this.delete();
			this.cppHandle = 0;
		}
		return arr;
	}
	/**
	 * Requires a non-null arr, whose elements are pushed by value in order.
	 */
	public void nxJavaArrayToCPPObject(DatabaseField_WhereOperator[] arr) {
		for(int i = 0; i < arr.length; i++) {
			this.pushAsValue(arr[i]);
		}
	}

}
