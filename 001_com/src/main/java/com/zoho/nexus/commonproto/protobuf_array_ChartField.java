/*
 * Wraps a native array of ChartField objects that is reached through a long handle, and forwards
 * most operations to native methods that take that handle first. Elements cross the boundary as
 * handles. Plain get, at and push share native objects by handle. The AsValue variants add a
 * conversion call on the element wrapper before its handle is used. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole arrays between Java and native code, and splice uses the
 * second to turn a removed range into a Java array. The handle is the only state the methods
 * share, and a consuming conversion resets it to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField {

	/**
	 * Address of the native array; it holds 0 until a constructor or setcppHandle sets it, and is
	 * set back to 0 after nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;  

	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts the handle of an existing NXDatatype without allocating, so this wrapper and that
	 * NXDatatype point at the same native array.
	 */
	public protobuf_array_ChartField (NXDatatype in_nxdatatype) {
		super();
		this.cppHandle = in_nxdatatype.getcppHandle();
	}

	/**
	 * Allocates nothing, so cppHandle keeps Java's default 0 until setcppHandle is called.
	 */
	public protobuf_array_ChartField (NXType in_nxtype) {
		super();
		this._nxtype = in_nxtype;
	}
	public protobuf_array_ChartField () {
		super();
		setcppHandle(init_protobuf_array_ChartField());
	}

	/**
	 * Fills a temporary native array from the Java elements through pushAsValue, then passes that
	 * temporary's handle to the one-argument native init; a null Java array sends 0L instead.
	 */
	public protobuf_array_ChartField (ChartField[] in_param1) {
		super();
		long p1 = 0L;
		if (in_param1 != null) {
			protobuf_array_ChartField zj_in_param1 = new protobuf_array_ChartField();
			zj_in_param1.nxJavaArrayToCPPObject(in_param1);
			p1 = zj_in_param1.getcppHandle();
		}
		setcppHandle(init_protobuf_array_ChartField(p1));
	}

	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long in_cppHandle) {
		this.cppHandle = in_cppHandle;
	}

	private native long init_protobuf_array_ChartField();
	private native long init_protobuf_array_ChartField(long p1);

	public int length;
	public int getlength() {
		int ret_val = native_getlength(cppHandle);
		return ret_val;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the returned element handle directly, without the populate step that getAsValue adds;
	 * a 0 handle from native code yields null.
	 */
	public ChartField at(int in_param1) {
		int p1 = in_param1;
		long ret_val = native_at(cppHandle,p1);
		ChartField zj_ret_val = null;
		if (ret_val != 0L) {
			NXDatatype ret_nx = new NXDatatype(ret_val);
			zj_ret_val = new ChartField(ret_nx);
		}
		return zj_ret_val;
	}
	private native long native_at(long cppHandle,int p1);

	public ChartField get(int in_param1) {
		int p1 = in_param1;
		long ret_val = native_get(cppHandle,p1);
		ChartField zj_ret_val = null;
		if (ret_val != 0L) {
			NXDatatype ret_nx = new NXDatatype(ret_val);
			zj_ret_val = new ChartField(ret_nx);
		}
		return zj_ret_val;
	}
	private native long native_get(long cppHandle,int p1);

	/**
	 * Same lookup as get but through native_getAsValue, and the new wrapper also runs
	 * NXPopulateCPPToJObject(true) before it is returned; a 0 handle yields null.
	 */
	public ChartField getAsValue(int in_param1) {
		int p1 = in_param1;
		long ret_val = native_getAsValue(cppHandle,p1);
		ChartField zj_ret_val = null;
		if (ret_val != 0L) {
			NXDatatype ret_nx = new NXDatatype(ret_val);
			zj_ret_val = new ChartField(ret_nx);
			zj_ret_val.NXPopulateCPPToJObject(true);
		}
		return zj_ret_val;
	}
	private native long native_getAsValue(long cppHandle,int p1);

	public void push(int in_param1, ChartField in_param2) {
		int p1 = 0;
		long p2 = 0L;
		p1 = in_param1;
		if (in_param2 != null) { p2 = in_param2.getcppHandle();}
		native_push(cppHandle,p1,p2);
	}
	private native void native_push(long cppHandle,int p1,long p2);

	public void push(ChartField in_param1) {
		long p1 = 0L;
		if (in_param1 != null) { p1 = in_param1.getcppHandle();}
		native_push(cppHandle,p1);
	}
	private native void native_push(long cppHandle,long p1);

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so native code receives the handle as it stands
	 * after that call; a null element sends 0L.
	 */
	public void pushAsValue(ChartField in_param1) {
		long p1 = 0L;
		if (in_param1 != null) { in_param1.WrapJObjectToCpp(); p1 = in_param1.getcppHandle();}
		native_pushAsValue(cppHandle,p1);
	}
	private native void native_pushAsValue(long cppHandle,long p1);

	public void pushAsValue(int in_param1, ChartField in_param2) {
		int p1 = 0;
		long p2 = 0L;
		p1 = in_param1;
		if (in_param2 != null) { in_param2.WrapJObjectToCpp(); p2 = in_param2.getcppHandle();}
		native_pushAsValue(cppHandle,p1,p2);
	}
	private native void native_pushAsValue(long cppHandle,int p1,long p2);

	/**
	 * A null argument is searched for as handle 0L.
	 */
	public int indexOf(ChartField in_param1) {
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
	 * A null source passes 0L to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_ChartField in_param1) {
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
	 * Passes the element's current handle as is, without the WrapJObjectToCpp step that
	 * pushAsValue performs.
	 */
	public void replace(int in_param1, ChartField in_param2) {
		int p1 = 0;
		long p2 = 0L;
		p1 = in_param1;
		if (in_param2 != null) { p2 = in_param2.getcppHandle();}
		native_replace(cppHandle,p1,p2);
	}
	private native void native_replace(long cppHandle,int p1,long p2);

	/**
	 * Native code returns a handle to the removed range. That handle is wrapped in a temporary
	 * array and converted with noCopy true, so the native array is freed once its elements have
	 * been read. A 0 handle returns null rather than an empty array.
	 */
	public ChartField[] splice(int in_param1, int in_param2) {
		int p1 = in_param1;
		int p2 = in_param2;
		long ret_val = native_splice(cppHandle,p1,p2);
		ChartField[] zj_ret_val = null;
		if(ret_val != 0L) {
			NXDatatype nx_ret = new NXDatatype(ret_val);
			protobuf_array_ChartField zj_ret_val_temp = new protobuf_array_ChartField(nx_ret);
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
	 * Sizes the result from getlength() and reads the length again at each loop test; a length of
	 * 3 fills slots 0 to 2 through getAsValue. With in_noCopy true the native array is deleted and
	 * the handle is zeroed, so this wrapper must not be used again.
	 */
	public ChartField[] nxCPPObjectToJavaArray(boolean in_noCopy) {
		ChartField[] j_array = new ChartField[getlength()];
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
	 * Appends in Java order after any elements already present; a null in_array throws
	 * NullPointerException on .length.
	 */
	public void nxJavaArrayToCPPObject(ChartField[] in_array) {
		for (int jiter=0; jiter < in_array.length; jiter++ ) {
			this.pushAsValue(in_array[jiter]);
		}
	}

}
