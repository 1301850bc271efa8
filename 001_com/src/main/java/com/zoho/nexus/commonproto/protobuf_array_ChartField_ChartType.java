/*
 * Wraps a native array of ChartField_ChartType enum values that is reached through a long handle.
 * Values travel as ints: ordinal() on the way in and getEnumFromOrdinal on the way out. push and
 * pushAsValue share the same Java-side conversion and call different native methods. Whole-array
 * transfer goes through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice reuses the
 * latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField_ChartType {

	/**
	 * Address of the native array; 0 before it is set and after a consuming nxCPPObjectToJavaArray
	 * call.
	 */
	private long cppHandle;  

	private NXType _nxtype = NXType.PTR;

	/**
	 * Reuses the NXDatatype's handle, so no new native array is allocated.
	 */
	public protobuf_array_ChartField_ChartType (NXDatatype in_nxdatatype) {
		super();
		this.cppHandle = in_nxdatatype.getcppHandle();
	}

	/**
	 * Leaves the handle at its default 0, since no native init is called.
	 */
	public protobuf_array_ChartField_ChartType (NXType in_nxtype) {
		super();
		this._nxtype = in_nxtype;
	}
	public protobuf_array_ChartField_ChartType () {
		super();
		setcppHandle(init_protobuf_array_ChartField_ChartType());
	}

	/**
	 * Pushes the Java values by value into a temporary native array, whose handle seeds the
	 * one-argument native init; null sends 0L.
	 */
	public protobuf_array_ChartField_ChartType (ChartField_ChartType[] in_param1) {
		super();
		long p1 = 0L;
		if (in_param1 != null) {
			protobuf_array_ChartField_ChartType zj_in_param1 = new protobuf_array_ChartField_ChartType();
			zj_in_param1.nxJavaArrayToCPPObject(in_param1);
			p1 = zj_in_param1.getcppHandle();
		}
		setcppHandle(init_protobuf_array_ChartField_ChartType(p1));
	}

	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long in_cppHandle) {
		this.cppHandle = in_cppHandle;
	}

	private native long init_protobuf_array_ChartField_ChartType();
	private native long init_protobuf_array_ChartField_ChartType(long p1);

	public int length;
	public int getlength() {
		int ret_val = native_getlength(cppHandle);
		return ret_val;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Decodes the native int with getEnumFromOrdinal, the inverse of the ordinal() used by push.
	 */
	public ChartField_ChartType at(int in_param1) {
		int p1 = in_param1;
		int ret_val = native_at(cppHandle,p1);
		return ChartField_ChartType.getEnumFromOrdinal(ret_val);
	}
	private native int native_at(long cppHandle,int p1);

	public ChartField_ChartType get(int in_param1) {
		int p1 = in_param1;
		int ret_val = native_get(cppHandle,p1);
		return ChartField_ChartType.getEnumFromOrdinal(ret_val);
	}
	private native int native_get(long cppHandle,int p1);

	/**
	 * A null value fails at ordinal() with NullPointerException before the native call.
	 */
	public void push(int in_param1, ChartField_ChartType in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_push(cppHandle,p1,p2);
	}
	private native void native_push(long cppHandle,int p1,int p2);

	public void push(ChartField_ChartType in_param1) {
		int p1 = 0;
		p1 = in_param1.ordinal();
		native_push(cppHandle,p1);
	}
	private native void native_push(long cppHandle,int p1);

	/**
	 * Same conversion as push through a separate native method; nxJavaArrayToCPPObject calls this
	 * one.
	 */
	public void pushAsValue(ChartField_ChartType in_param1) {
		int p1 = 0;
		p1 = in_param1.ordinal();
		native_pushAsValue(cppHandle,p1);
	}
	private native void native_pushAsValue(long cppHandle,int p1);

	public void pushAsValue(int in_param1, ChartField_ChartType in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_pushAsValue(cppHandle,p1,p2);
	}
	private native void native_pushAsValue(long cppHandle,int p1,int p2);

	/**
	 * Looks the value up by ordinal; a null argument throws NullPointerException.
	 */
	public int indexOf(ChartField_ChartType in_param1) {
		int p1 = 0;
		p1 = in_param1.ordinal();
		int ret_val = native_indexOf(cppHandle,p1);
		return ret_val;
	}
	private native int native_indexOf(long cppHandle,int p1);

	public void erase(int in_param1, int in_param2) {
		int p1 = in_param1;
		int p2 = in_param2;
		native_erase(cppHandle,p1,p2);
	}
	private native void native_erase(long cppHandle,int p1,int p2);

	/**
	 * The source array goes by handle, and null becomes 0L.
	 */
	public void CopyFrom(protobuf_array_ChartField_ChartType in_param1) {
		long p1 = 0L;
		if (in_param1 != null) { p1 = in_param1.getcppHandle();}
		native_CopyFrom(cppHandle,p1);
	}
	private native void native_CopyFrom(long cppHandle,long p1);

	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int in_param1, ChartField_ChartType in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_replace(cppHandle,p1,p2);
	}
	private native void native_replace(long cppHandle,int p1,int p2);

	/**
	 * Converts the returned native range with noCopy true, so it is read with get and then
	 * deleted; a 0 handle returns null.
	 */
	public ChartField_ChartType[] splice(int in_param1, int in_param2) {
		int p1 = in_param1;
		int p2 = in_param2;
		long ret_val = native_splice(cppHandle,p1,p2);
		ChartField_ChartType[] zj_ret_val = null;
		if(ret_val != 0L) {
			NXDatatype nx_ret = new NXDatatype(ret_val);
			protobuf_array_ChartField_ChartType zj_ret_val_temp = new protobuf_array_ChartField_ChartType(nx_ret);
			zj_ret_val = zj_ret_val_temp.nxCPPObjectToJavaArray(true);
			zj_ret_val_temp = null;
		} 
		return zj_ret_val;
	}
	private native long native_splice(long cppHandle,int p1,int p2);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Elements are read with get since they are ints; passing true frees the native array and
	 * zeroes the handle afterwards.
	 */
	public ChartField_ChartType[] nxCPPObjectToJavaArray(boolean in_noCopy) {
		ChartField_ChartType[] j_array = new ChartField_ChartType[getlength()];
		for (int jiter=0; jiter < getlength(); jiter++ ) {
			j_array[jiter] = get(jiter);
		}
		if(in_noCopy) {
			this.delete();
			this.cppHandle = 0L;
		}
		return j_array;
	}
	/**
	 * Stops with NullPointerException at the first null element, leaving the earlier elements
	 * already appended.
	 */
	public void nxJavaArrayToCPPObject(ChartField_ChartType[] in_array) {
		for (int jiter=0; jiter < in_array.length; jiter++ ) {
			this.pushAsValue(in_array[jiter]);
		}
	}

}
