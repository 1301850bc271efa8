/*
 * Wraps a native array of ChartField_BarChartField_BarType enum values that is reached through a
 * long handle. Values cross the boundary as ints: writes send ordinal() and reads map the returned
 * int back through getEnumFromOrdinal. push and pushAsValue perform the same Java-side conversion
 * and differ only in the native method they call. nxJavaArrayToCPPObject fills the native array by
 * value, and nxCPPObjectToJavaArray reads it back with get, optionally freeing it. splice builds
 * on nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField_BarChartField_BarType {

	/**
	 * Native array address; 0 until set, and zeroed after nxCPPObjectToJavaArray(true) deletes the
	 * array.
	 */
	private long cppHandle;  

	private NXType _nxtype = NXType.PTR;

	/**
	 * Shares the existing NXDatatype's native array instead of allocating one.
	 */
	public protobuf_array_ChartField_BarChartField_BarType (NXDatatype in_nxdatatype) {
		super();
		this.cppHandle = in_nxdatatype.getcppHandle();
	}

	/**
	 * No native init runs, so the handle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_ChartField_BarChartField_BarType (NXType in_nxtype) {
		super();
		this._nxtype = in_nxtype;
	}
	public protobuf_array_ChartField_BarChartField_BarType () {
		super();
		setcppHandle(init_protobuf_array_ChartField_BarChartField_BarType());
	}

	/**
	 * Converts the Java values into a temporary native array and passes its handle to the
	 * one-argument native init; a null array sends 0L.
	 */
	public protobuf_array_ChartField_BarChartField_BarType (ChartField_BarChartField_BarType[] in_param1) {
		super();
		long p1 = 0L;
		if (in_param1 != null) {
			protobuf_array_ChartField_BarChartField_BarType zj_in_param1 = new protobuf_array_ChartField_BarChartField_BarType();
			zj_in_param1.nxJavaArrayToCPPObject(in_param1);
			p1 = zj_in_param1.getcppHandle();
		}
		setcppHandle(init_protobuf_array_ChartField_BarChartField_BarType(p1));
	}

	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long in_cppHandle) {
		this.cppHandle = in_cppHandle;
	}

	private native long init_protobuf_array_ChartField_BarChartField_BarType();
	private native long init_protobuf_array_ChartField_BarChartField_BarType(long p1);

	public int length;
	public int getlength() {
		int ret_val = native_getlength(cppHandle);
		return ret_val;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * The native int is mapped back through getEnumFromOrdinal, which pairs with the ordinal()
	 * used on writes.
	 */
	public ChartField_BarChartField_BarType at(int in_param1) {
		int p1 = in_param1;
		int ret_val = native_at(cppHandle,p1);
		return ChartField_BarChartField_BarType.getEnumFromOrdinal(ret_val);
	}
	private native int native_at(long cppHandle,int p1);

	public ChartField_BarChartField_BarType get(int in_param1) {
		int p1 = in_param1;
		int ret_val = native_get(cppHandle,p1);
		return ChartField_BarChartField_BarType.getEnumFromOrdinal(ret_val);
	}
	private native int native_get(long cppHandle,int p1);

	/**
	 * Calls in_param2.ordinal(), so a null value throws NullPointerException before native code
	 * runs; there is no 0 fallback as in the object arrays.
	 */
	public void push(int in_param1, ChartField_BarChartField_BarType in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_push(cppHandle,p1,p2);
	}
	private native void native_push(long cppHandle,int p1,int p2);

	public void push(ChartField_BarChartField_BarType in_param1) {
		int p1 = 0;
		p1 = in_param1.ordinal();
		native_push(cppHandle,p1);
	}
	private native void native_push(long cppHandle,int p1);

	/**
	 * Converts exactly as push does and differs only in the native entry point;
	 * nxJavaArrayToCPPObject relies on this overload.
	 */
	public void pushAsValue(ChartField_BarChartField_BarType in_param1) {
		int p1 = 0;
		p1 = in_param1.ordinal();
		native_pushAsValue(cppHandle,p1);
	}
	private native void native_pushAsValue(long cppHandle,int p1);

	public void pushAsValue(int in_param1, ChartField_BarChartField_BarType in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_pushAsValue(cppHandle,p1,p2);
	}
	private native void native_pushAsValue(long cppHandle,int p1,int p2);

	/**
	 * The value is searched for by ordinal, so a null argument throws NullPointerException.
	 */
	public int indexOf(ChartField_BarChartField_BarType in_param1) {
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
	 * Takes another array by handle, so a null source becomes 0L rather than an exception.
	 */
	public void CopyFrom(protobuf_array_ChartField_BarChartField_BarType in_param1) {
		long p1 = 0L;
		if (in_param1 != null) { p1 = in_param1.getcppHandle();}
		native_CopyFrom(cppHandle,p1);
	}
	private native void native_CopyFrom(long cppHandle,long p1);

	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	/**
	 * Stores the new value's ordinal at the given position; a null value throws
	 * NullPointerException.
	 */
	public void replace(int in_param1, ChartField_BarChartField_BarType in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_replace(cppHandle,p1,p2);
	}
	private native void native_replace(long cppHandle,int p1,int p2);

	/**
	 * The removed range comes back as a native array handle. It is decoded with get and freed
	 * through nxCPPObjectToJavaArray(true). A 0 handle returns null.
	 */
	public ChartField_BarChartField_BarType[] splice(int in_param1, int in_param2) {
		int p1 = in_param1;
		int p2 = in_param2;
		long ret_val = native_splice(cppHandle,p1,p2);
		ChartField_BarChartField_BarType[] zj_ret_val = null;
		if(ret_val != 0L) {
			NXDatatype nx_ret = new NXDatatype(ret_val);
			protobuf_array_ChartField_BarChartField_BarType zj_ret_val_temp = new protobuf_array_ChartField_BarChartField_BarType(nx_ret);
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
	 * Uses get rather than an AsValue read because elements are plain ints; a length of 3 fills
	 * indices 0 to 2. With true the native array is deleted and the handle zeroed.
	 */
	public ChartField_BarChartField_BarType[] nxCPPObjectToJavaArray(boolean in_noCopy) {
		ChartField_BarChartField_BarType[] j_array = new ChartField_BarChartField_BarType[getlength()];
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
	 * A null element throws at ordinal() partway through, after the earlier elements have already
	 * been appended.
	 */
	public void nxJavaArrayToCPPObject(ChartField_BarChartField_BarType[] in_array) {
		for (int jiter=0; jiter < in_array.length; jiter++ ) {
			this.pushAsValue(in_array[jiter]);
		}
	}

}
