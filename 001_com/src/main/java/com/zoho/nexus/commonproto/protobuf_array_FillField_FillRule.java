/*
 * Keeps a native array of FillField_FillRule enum values behind a long handle and passes every
 * operation to a native method keyed by that handle. Values cross as ints: writes send
 * value.ordinal(), and reads map the returned int back through
 * FillField_FillRule.getEnumFromOrdinal. The stored numbers therefore follow the enum's
 * declaration order. Java arrays enter through the array constructor and leave through
 * nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FillField_FillRule {

	/**
	 * Takes over the handle of an existing native array instead of creating one.
	 */
	public protobuf_array_FillField_FillRule(NXDatatype datatpe) {
		this.cppHandle=datatpe.getcppHandle();
	}
	
	/**
	 * Records the type only; cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_FillField_FillRule(NXType type) {
		this._nxtype=type;
	}
	
	/**
	 * A null arr hands 0 to the native initializer. Otherwise each value is pushed as its ordinal
	 * into a temporary native array, and that array's handle is passed in.
	 */
	public protobuf_array_FillField_FillRule(FillField_FillRule[]arr) {
		long handle=0;
		if(arr!=null) {
			protobuf_array_FillField_FillRule nxarray= new protobuf_array_FillField_FillRule();
			nxarray.nxJavaArrayToCPPObject(arr);
			handle = nxarray.getcppHandle();
		}
		this.setcppHandle(init_protobuf_array_FillField_FillRule(handle));
	}
	
	/**
	 * Each slot comes from get, which turns a stored ordinal back into a constant. With the flag
	 * set, the native array is deleted after copying and the handle is set to 0.
	 */
	public FillField_FillRule[] nxCPPObjectToJavaArray(boolean CPPMemoryDeleteFlag) {
		FillField_FillRule[] JavaArr = new FillField_FillRule[getlength()];
		for(int i=0;i<getlength();i++) {
			JavaArr[i] = this.get(i);
		}
		if(CPPMemoryDeleteFlag) {
			this.delete();
			this.setcppHandle(0);
		}
		return JavaArr;
	}
	
	public void nxJavaArrayToCPPObject(FillField_FillRule[] elems) {
		for(int i=0;i<elems.length;i++) {
			this.pushAsValue(elems[i]);
		}
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private long cppHandle;
	public int length;
	private NXType _nxtype=NXType.PTR;
	private native long  init_protobuf_array_FillField_FillRule();
	private native long  init_protobuf_array_FillField_FillRule(long handle);
	public protobuf_array_FillField_FillRule() {
		this.setcppHandle(this.init_protobuf_array_FillField_FillRule());
	}
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);

	public FillField_FillRule at(int  pos) 
	{
		// For example, if the native side returns 2, the result is the constant that
		// getEnumFromOrdinal maps 2 to.
		int enumValue = native_at(cppHandle,pos);
		return FillField_FillRule.getEnumFromOrdinal(enumValue);
		}
	private native int native_at(long handle, int pos);
	public FillField_FillRule get(int pos) 
	{
		int enumValue = native_get(cppHandle,pos);
		return FillField_FillRule.getEnumFromOrdinal(enumValue);
	}
	private native int native_get(long handle,int pos);
	
	
	public void push(int pos, FillField_FillRule value) {
		// value must not be null, because value.ordinal() is read before the native call.
		native_push(cppHandle, pos, value.ordinal());
	}
	private native void native_push(long handle,  int pos, int valuehandle);
	public  void push(FillField_FillRule value) {
		native_push(cppHandle, value.ordinal());
	}
	private native void native_push(long handle, int ptrvalue); 
	public  void pushAsValue(FillField_FillRule value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long handle, int ptrvalue); 
	public  void pushAsValue(int pos,FillField_FillRule value) {
		native_pushAsValue(cppHandle, pos, value.ordinal());
	}
	private native void native_pushAsValue(long handle, int pos, int ptrvalue); 
	public int  indexOf(FillField_FillRule  value) {
		// Compares by ordinal, so reordering the enum's constants changes which stored ints match.
		return native_indexOf(cppHandle, value.ordinal());
	}
	private   native int  native_indexOf(long handle, int ptrvalue); 
	public void erase(int pos, int range) {
		native_erase(cppHandle, pos, range);
	}
	private native void native_erase(long handle, int pos, int range);
	public void CopyFrom(protobuf_array_FillField_FillRule src) {
		long ptrvalue = 0;
		if(src != null){
			ptrvalue = src.getcppHandle();
		} 
		native_CopyFrom(cppHandle, ptrvalue);
	}
	private native void native_CopyFrom(long handle, long ptrvalue); 
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long handle);
	public void replace(int pos, FillField_FillRule value) {
		native_replace(cppHandle, pos, value.ordinal());
	}
	private native void native_replace(long handle, int pos, int ptrvalue);
	/**
	 * A nonzero handle is wrapped as another array of this type and drained with the delete flag
	 * set, freeing it after its values are read; 0 yields null.
	 */
	public FillField_FillRule[] splice(int pos,int range) {
		long handle=0L;
			handle=native_splice(cppHandle,pos,range);
			if(handle==0) {
				return null;
			}
		NXDatatype datatype= new NXDatatype(handle);
		return new protobuf_array_FillField_FillRule(datatype).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle,int pos,int range);
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long handle);
}
