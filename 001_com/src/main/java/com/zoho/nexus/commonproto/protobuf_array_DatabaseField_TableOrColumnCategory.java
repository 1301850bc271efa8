/*
 * Holds a native array of DatabaseField_TableOrColumnCategory values through the long cppHandle,
 * and every public method forwards that handle to a matching private native method. Elements
 * travel as enum ordinals: t.ordinal() on the way in, and getEnumFromOrdinal on the int that comes
 * back. Whole-array transfer goes through nxJavaArrayToCPPObject, which pushes each element by
 * value, and nxCPPObjectToJavaArray, which reads each index back. The array constructor and splice
 * both rely on those two methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_DatabaseField_TableOrColumnCategory{
	/**
	 * Native object handle. A value of 0 means no native object is attached.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Reuses the handle held by nxdt. No native object is created here.
	 */
	public protobuf_array_DatabaseField_TableOrColumnCategory(NXDatatype nxdt)	{ this.cppHandle = nxdt.getcppHandle(); }
	/**
	 * Stores only the type. No native object is created, and cppHandle remains 0.
	 */
	public protobuf_array_DatabaseField_TableOrColumnCategory(NXType nxt) { this._nxtype = nxt; }
	public protobuf_array_DatabaseField_TableOrColumnCategory() { cppHandle = init_protobuf_array_DatabaseField_TableOrColumnCategory(); }
	/**
	 * For a null jvalue, init receives 0. For a non-null one, a temporary wrapper is filled by
	 * value and its handle becomes the argument to init.
	 */
	public protobuf_array_DatabaseField_TableOrColumnCategory(DatabaseField_TableOrColumnCategory[] jvalue) { protobuf_array_DatabaseField_TableOrColumnCategory temp = null; if(null != jvalue) { temp = new protobuf_array_DatabaseField_TableOrColumnCategory(); temp.nxJavaArrayToCPPObject(jvalue); } cppHandle = init_protobuf_array_DatabaseField_TableOrColumnCategory(temp == null ? 0 : temp.getcppHandle()); }
	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long handle) { this.cppHandle = handle; }
	private native long init_protobuf_array_DatabaseField_TableOrColumnCategory();
	private native long init_protobuf_array_DatabaseField_TableOrColumnCategory(long handle_arg);

	/* Populate length and array and its functionalities ..! */
	public int length;
	public int getlength() {return native_getlength(this.cppHandle);}
	private native int native_getlength(long handle);

	public DatabaseField_TableOrColumnCategory at(int index) {return DatabaseField_TableOrColumnCategory.getEnumFromOrdinal(native_at(this.cppHandle, index));}
	private native int native_at(long handle, int index);

	public DatabaseField_TableOrColumnCategory get(int index) {return DatabaseField_TableOrColumnCategory.getEnumFromOrdinal(native_get(this.cppHandle, index));}
	private native int native_get(long handle, int index);

	/**
	 * The enum argument must be non-null, since its ordinal is read before the native call.
	 */
	public void push(int index,  DatabaseField_TableOrColumnCategory t) {native_push(this.cppHandle, index, t.ordinal());}
	private native void native_push(long handle, int index, int t);

	public void push(DatabaseField_TableOrColumnCategory t) {native_push(this.cppHandle, t.ordinal());}
	private native void native_push(long handle, int t);

	public void pushAsValue(DatabaseField_TableOrColumnCategory t) {native_pushAsValue(this.cppHandle, t.ordinal());}
	private native void native_pushAsValue(long handle, int t);

	public void pushAsValue(int index,  DatabaseField_TableOrColumnCategory t) {native_pushAsValue(this.cppHandle, index, t.ordinal());}
	private native void native_pushAsValue(long handle, int index, int t);

	public int indexOf(DatabaseField_TableOrColumnCategory t) {return native_indexOf(this.cppHandle, t.ordinal());}
	private native int native_indexOf(long handle, int t);

	public void erase(int start, int end) {native_erase(this.cppHandle, start, end);}
	private native void native_erase(long handle, int start, int end);

	/**
	 * A null source is passed to the native side as handle 0.
	 */
	public void CopyFrom(protobuf_array_DatabaseField_TableOrColumnCategory from) {native_CopyFrom(this.cppHandle, ( from == null ? 0 : from.getcppHandle() ) );}
	private native void native_CopyFrom(long handle, long from);

	public void clear() {native_clear(this.cppHandle);}
	private native void native_clear(long handle);

	public void replace(int index,  DatabaseField_TableOrColumnCategory value) {native_replace(this.cppHandle, index, value.ordinal());}
	private native void native_replace(long handle, int index, int value);

	/**
	 * native_splice returning 0 gives null. Any other handle is wrapped, converted to a Java
	 * array, and freed by the true flag after copying.
	 */
	public DatabaseField_TableOrColumnCategory[] splice(int start ,int delete) {
		long retobj = native_splice(this.cppHandle, start, delete);
		if(0 == retobj) { return null; }
		NXDatatype nxdt = new NXDatatype(retobj);
		return  new protobuf_array_DatabaseField_TableOrColumnCategory(nxdt).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int start, int delete);

	public void delete() {native_delete(this.cppHandle);}
	private native void native_delete(long handle);
	/* Populate length and array and its functionalities ..! */

	public DatabaseField_TableOrColumnCategory[] nxCPPObjectToJavaArray(boolean iscallfromudf) {
		DatabaseField_TableOrColumnCategory[] arr = null;
		// Length comes from the native side. With 2 elements the result is {get(0), get(1)}, and
		// with 0 it is an empty array.
		arr = new DatabaseField_TableOrColumnCategory[this.getlength()];
		for(int i = 0; i < this.getlength(); i++) {
			arr[i] = this.get(i);
		}
		// The true flag deletes the native object and zeroes cppHandle after reading, leaving this
		// wrapper without a native object.
		if(iscallfromudf){
			this.delete();
			this.cppHandle = 0;
		}
		return arr;
	}
	/**
	 * arr must be non-null. Its elements are pushed by value from index 0 upward.
	 */
	public void nxJavaArrayToCPPObject(DatabaseField_TableOrColumnCategory[] arr) {
		for(int i = 0; i < arr.length; i++) {
			this.pushAsValue(arr[i]);
		}
	}

}
