/*
 * Wraps a native array of ChartField_DataLabelPosition enum values that is reached through a long
 * handle. The Java side converts with ordinal() when writing and with getEnumFromOrdinal when
 * reading, and native code stores the ints. push and pushAsValue do the same Java-side work and
 * call different native methods. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole
 * arrays across, and splice returns a removed range through the second.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField_DataLabelPosition {

	/**
	 * Native array address; starts at 0 unless a constructor sets it, and returns to 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;  

	private NXType _nxtype = NXType.PTR;

	/**
	 * Points at the same native array as the given NXDatatype rather than creating one.
	 */
	public protobuf_array_ChartField_DataLabelPosition (NXDatatype in_nxdatatype) {
		super();
		this.cppHandle = in_nxdatatype.getcppHandle();
	}

	/**
	 * No native array is created, so cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_ChartField_DataLabelPosition (NXType in_nxtype) {
		super();
		this._nxtype = in_nxtype;
	}
	public protobuf_array_ChartField_DataLabelPosition () {
		super();
		setcppHandle(init_protobuf_array_ChartField_DataLabelPosition());
	}

	/**
	 * Fills a temporary native array from the Java values, then passes its handle to the
	 * one-argument native init; a null Java array passes 0L.
	 */
	public protobuf_array_ChartField_DataLabelPosition (ChartField_DataLabelPosition[] in_param1) {
		super();
		long p1 = 0L;
		if (in_param1 != null) {
			protobuf_array_ChartField_DataLabelPosition zj_in_param1 = new protobuf_array_ChartField_DataLabelPosition();
			zj_in_param1.nxJavaArrayToCPPObject(in_param1);
			p1 = zj_in_param1.getcppHandle();
		}
		setcppHandle(init_protobuf_array_ChartField_DataLabelPosition(p1));
	}

	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long in_cppHandle) {
		this.cppHandle = in_cppHandle;
	}

	private native long init_protobuf_array_ChartField_DataLabelPosition();
	private native long init_protobuf_array_ChartField_DataLabelPosition(long p1);

	public int length;
	public int getlength() {
		int ret_val = native_getlength(cppHandle);
		return ret_val;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Turns the stored int back into the enum with getEnumFromOrdinal, matching the ordinal() used
	 * on writes.
	 */
	public ChartField_DataLabelPosition at(int in_param1) {
		int p1 = in_param1;
		int ret_val = native_at(cppHandle,p1);
		return ChartField_DataLabelPosition.getEnumFromOrdinal(ret_val);
	}
	private native int native_at(long cppHandle,int p1);

	public ChartField_DataLabelPosition get(int in_param1) {
		int p1 = in_param1;
		int ret_val = native_get(cppHandle,p1);
		return ChartField_DataLabelPosition.getEnumFromOrdinal(ret_val);
	}
	private native int native_get(long cppHandle,int p1);

	/**
	 * ordinal() on a null value throws NullPointerException, so nothing is sent to native code in
	 * that case.
	 */
	public void push(int in_param1, ChartField_DataLabelPosition in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_push(cppHandle,p1,p2);
	}
	private native void native_push(long cppHandle,int p1,int p2);

	public void push(ChartField_DataLabelPosition in_param1) {
		int p1 = 0;
		p1 = in_param1.ordinal();
		native_push(cppHandle,p1);
	}
	private native void native_push(long cppHandle,int p1);

	/**
	 * Sends the ordinal as push does, through its own native method; this is the overload
	 * nxJavaArrayToCPPObject uses.
	 */
	public void pushAsValue(ChartField_DataLabelPosition in_param1) {
		int p1 = 0;
		p1 = in_param1.ordinal();
		native_pushAsValue(cppHandle,p1);
	}
	private native void native_pushAsValue(long cppHandle,int p1);

	public void pushAsValue(int in_param1, ChartField_DataLabelPosition in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_pushAsValue(cppHandle,p1,p2);
	}
	private native void native_pushAsValue(long cppHandle,int p1,int p2);

	/**
	 * Searches by ordinal; passing null throws NullPointerException.
	 */
	public int indexOf(ChartField_DataLabelPosition in_param1) {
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
	 * The other array is passed by handle, and a null source becomes 0L.
	 */
	public void CopyFrom(protobuf_array_ChartField_DataLabelPosition in_param1) {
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
	 * Overwrites the given position with the value's ordinal; a null value throws
	 * NullPointerException.
	 */
	public void replace(int in_param1, ChartField_DataLabelPosition in_param2) {
		int p1 = 0;
		int p2 = 0;
		p1 = in_param1;
		p2 = in_param2.ordinal();
		native_replace(cppHandle,p1,p2);
	}
	private native void native_replace(long cppHandle,int p1,int p2);

	/**
	 * The native result handle is wrapped and consumed with nxCPPObjectToJavaArray(true), which
	 * reads the range with get and deletes it; a 0 handle yields null.
	 */
	public ChartField_DataLabelPosition[] splice(int in_param1, int in_param2) {
		int p1 = in_param1;
		int p2 = in_param2;
		long ret_val = native_splice(cppHandle,p1,p2);
		ChartField_DataLabelPosition[] zj_ret_val = null;
		if(ret_val != 0L) {
			NXDatatype nx_ret = new NXDatatype(ret_val);
			protobuf_array_ChartField_DataLabelPosition zj_ret_val_temp = new protobuf_array_ChartField_DataLabelPosition(nx_ret);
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
	 * Reads with get because elements are stored as ints, and re-queries getlength() on each loop
	 * test; passing true deletes the native array and zeroes the handle.
	 */
	public ChartField_DataLabelPosition[] nxCPPObjectToJavaArray(boolean in_noCopy) {
		ChartField_DataLabelPosition[] j_array = new ChartField_DataLabelPosition[getlength()];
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
	 * A null element throws at ordinal(), leaving the elements before it already pushed.
	 */
	public void nxJavaArrayToCPPObject(ChartField_DataLabelPosition[] in_array) {
		for (int jiter=0; jiter < in_array.length; jiter++ ) {
			this.pushAsValue(in_array[jiter]);
		}
	}

}
