/*
 * Wraps a native array of ChartField_BarChartField objects that is reached through a long handle,
 * and passes that handle first to the native methods it forwards to. Reads return wrappers around
 * native element handles, and writes send element handles. The AsValue variants add a conversion
 * step: getAsValue populates the new wrapper, and pushAsValue calls WrapJObjectToCpp before
 * reading the handle. Whole-array conversion runs through nxJavaArrayToCPPObject, which pushes
 * each element by value, and nxCPPObjectToJavaArray, which reads each element by value and can
 * free the native array. splice reuses nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField_BarChartField {

	/**
	 * Native array address; 0 until a constructor or setcppHandle sets it, and zeroed again when
	 * nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;  

	private NXType _nxtype = NXType.PTR;

	/**
	 * Takes over the handle of an existing NXDatatype with no native allocation, so both objects
	 * refer to one native array.
	 */
	public protobuf_array_ChartField_BarChartField (NXDatatype in_nxdatatype) {
		super();
		this.cppHandle = in_nxdatatype.getcppHandle();
	}

	/**
	 * Performs no native init, so the handle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_ChartField_BarChartField (NXType in_nxtype) {
		super();
		this._nxtype = in_nxtype;
	}
	public protobuf_array_ChartField_BarChartField () {
		super();
		setcppHandle(init_protobuf_array_ChartField_BarChartField());
	}

	/**
	 * Builds a temporary native array by pushing each Java element by value, then hands its handle
	 * to the one-argument native init; a null Java array sends 0L.
	 */
	public protobuf_array_ChartField_BarChartField (ChartField_BarChartField[] in_param1) {
		super();
		long p1 = 0L;
		if (in_param1 != null) {
			protobuf_array_ChartField_BarChartField zj_in_param1 = new protobuf_array_ChartField_BarChartField();
			zj_in_param1.nxJavaArrayToCPPObject(in_param1);
			p1 = zj_in_param1.getcppHandle();
		}
		setcppHandle(init_protobuf_array_ChartField_BarChartField(p1));
	}

	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long in_cppHandle) {
		this.cppHandle = in_cppHandle;
	}

	private native long init_protobuf_array_ChartField_BarChartField();
	private native long init_protobuf_array_ChartField_BarChartField(long p1);

	public int length;
	public int getlength() {
		int ret_val = native_getlength(cppHandle);
		return ret_val;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper over the native element handle with no populate step; a 0 handle gives
	 * null.
	 */
	public ChartField_BarChartField at(int in_param1) {
		int p1 = in_param1;
		long ret_val = native_at(cppHandle,p1);
		ChartField_BarChartField zj_ret_val = null;
		if (ret_val != 0L) {
			NXDatatype ret_nx = new NXDatatype(ret_val);
			zj_ret_val = new ChartField_BarChartField(ret_nx);
		}
		return zj_ret_val;
	}
	private native long native_at(long cppHandle,int p1);

	public ChartField_BarChartField get(int in_param1) {
		int p1 = in_param1;
		long ret_val = native_get(cppHandle,p1);
		ChartField_BarChartField zj_ret_val = null;
		if (ret_val != 0L) {
			NXDatatype ret_nx = new NXDatatype(ret_val);
			zj_ret_val = new ChartField_BarChartField(ret_nx);
		}
		return zj_ret_val;
	}
	private native long native_get(long cppHandle,int p1);

	/**
	 * Differs from get in the native entry point and in running NXPopulateCPPToJObject(true) on
	 * the new wrapper; a 0 handle gives null.
	 */
	public ChartField_BarChartField getAsValue(int in_param1) {
		int p1 = in_param1;
		long ret_val = native_getAsValue(cppHandle,p1);
		ChartField_BarChartField zj_ret_val = null;
		if (ret_val != 0L) {
			NXDatatype ret_nx = new NXDatatype(ret_val);
			zj_ret_val = new ChartField_BarChartField(ret_nx);
			zj_ret_val.NXPopulateCPPToJObject(true);
		}
		return zj_ret_val;
	}
	private native long native_getAsValue(long cppHandle,int p1);

	/**
	 * Sends the element's handle unchanged, or 0L for null, together with the int argument.
	 */
	public void push(int in_param1, ChartField_BarChartField in_param2) {
		int p1 = 0;
		long p2 = 0L;
		p1 = in_param1;
		if (in_param2 != null) { p2 = in_param2.getcppHandle();}
		native_push(cppHandle,p1,p2);
	}
	private native void native_push(long cppHandle,int p1,long p2);

	public void push(ChartField_BarChartField in_param1) {
		long p1 = 0L;
		if (in_param1 != null) { p1 = in_param1.getcppHandle();}
		native_push(cppHandle,p1);
	}
	private native void native_push(long cppHandle,long p1);

	/**
	 * The handle is read only after WrapJObjectToCpp returns, so any handle that call sets is the
	 * one pushed; null pushes 0L.
	 */
	public void pushAsValue(ChartField_BarChartField in_param1) {
		long p1 = 0L;
		if (in_param1 != null) { in_param1.WrapJObjectToCpp(); p1 = in_param1.getcppHandle();}
		native_pushAsValue(cppHandle,p1);
	}
	private native void native_pushAsValue(long cppHandle,long p1);

	public void pushAsValue(int in_param1, ChartField_BarChartField in_param2) {
		int p1 = 0;
		long p2 = 0L;
		p1 = in_param1;
		if (in_param2 != null) { in_param2.WrapJObjectToCpp(); p2 = in_param2.getcppHandle();}
		native_pushAsValue(cppHandle,p1,p2);
	}
	private native void native_pushAsValue(long cppHandle,int p1,long p2);

	/**
	 * A null argument is looked up as handle 0L.
	 */
	public int indexOf(ChartField_BarChartField in_param1) {
		long p1 = 0L;
		if (in_param1 != null) { p1 = in_param1.getcppHandle();}
		int ret_val = native_indexOf(cppHandle,p1);
		return ret_val;
	}
	private native int native_indexOf(long cppHandle,long p1);

	public void erase(int in_param1, int in_param2) {
		int p1 = in_param1;
		int p2 = in_param2;
		native_erase(cppHandle,p1,p2);
	}
	private native void native_erase(long cppHandle,int p1,int p2);

	/**
	 * A null source is passed to native code as 0L.
	 */
	public void CopyFrom(protobuf_array_ChartField_BarChartField in_param1) {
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
	 * Unlike pushAsValue, sends the element's existing handle without calling WrapJObjectToCpp
	 * first.
	 */
	public void replace(int in_param1, ChartField_BarChartField in_param2) {
		int p1 = 0;
		long p2 = 0L;
		p1 = in_param1;
		if (in_param2 != null) { p2 = in_param2.getcppHandle();}
		native_replace(cppHandle,p1,p2);
	}
	private native void native_replace(long cppHandle,int p1,long p2);

	/**
	 * The native result is a handle to the removed range. It is wrapped and converted with noCopy
	 * true, which reads every element by value and then deletes that temporary native array. A 0
	 * handle makes this return null rather than an empty array.
	 */
	public ChartField_BarChartField[] splice(int in_param1, int in_param2) {
		int p1 = in_param1;
		int p2 = in_param2;
		long ret_val = native_splice(cppHandle,p1,p2);
		ChartField_BarChartField[] zj_ret_val = null;
		if(ret_val != 0L) {
			NXDatatype nx_ret = new NXDatatype(ret_val);
			protobuf_array_ChartField_BarChartField zj_ret_val_temp = new protobuf_array_ChartField_BarChartField(nx_ret);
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
	 * The array length comes from getlength(), and the loop asks native code for the length again
	 * on each test; for a length of 2, getAsValue(0) and getAsValue(1) fill the result. Passing
	 * true deletes the native array and zeroes the handle, leaving this wrapper unusable.
	 */
	public ChartField_BarChartField[] nxCPPObjectToJavaArray(boolean in_noCopy) {
		ChartField_BarChartField[] j_array = new ChartField_BarChartField[getlength()];
		for (int jiter=0; jiter < getlength(); jiter++ ) {
			j_array[jiter] = getAsValue(jiter);
		}
		if(in_noCopy) {
			this.delete();
			this.cppHandle = 0L;
		}
		return j_array;
	}
	/**
	 * Pushes elements by value in index order, after any existing ones; a null in_array throws
	 * NullPointerException at .length.
	 */
	public void nxJavaArrayToCPPObject(ChartField_BarChartField[] in_array) {
		for (int jiter=0; jiter < in_array.length; jiter++ ) {
			this.pushAsValue(in_array[jiter]);
		}
	}

}
