/*
 * Bridges a native array of StrokeField_Size enum values to Java through the long cppHandle. Each
 * call forwards the handle, and any enum argument as its ordinal, to a native method, and converts
 * returned ordinals with getEnumFromOrdinal. Whole-array transfer goes through two helpers.
 * nxJavaArrayToCPPObject appends a Java array's elements one by one. nxCPPObjectToJavaArray builds
 * a Java array from the native elements and can delete the native array afterwards. The handle
 * must be valid before any native-backed method is called.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StrokeField_Size {
	private NXType _nxtype	= NXType.PTR;
	private long cppHandle;
	public protobuf_array_StrokeField_Size(NXDatatype nxdata) {
		cppHandle = nxdata.getcppHandle();
	}
	/**
	 * cppHandle is left at 0 here, and it must be set with setcppHandle before any accessor is
	 * used.
	 */
	public protobuf_array_StrokeField_Size(NXType nxtype) {
		_nxtype = nxtype;
	}
	public protobuf_array_StrokeField_Size() {
		cppHandle = init_protobuf_array_StrokeField_Size();

	}
	/**
	 * The elements are first pushed into a temporary native array. Its handle, or 0 when array is
	 * null, is then handed to the native initializer.
	 */
	public protobuf_array_StrokeField_Size(StrokeField_Size[] array) {
		long paramPointer = 0;
		if (array != null) {
			protobuf_array_StrokeField_Size nxarray  = new protobuf_array_StrokeField_Size();
			nxarray.nxJavaArrayToCPPObject(array);
			paramPointer = nxarray.getcppHandle();
		}
		cppHandle = init_protobuf_array_StrokeField_Size(paramPointer);
	}
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long set) { cppHandle = set; }
	private native long init_protobuf_array_StrokeField_Size();
	private native long init_protobuf_array_StrokeField_Size(long length);

	public int length;
	public int getlength() { 
		int  method_return = native_getlength(cppHandle);
		return method_return;
	}
	private native int native_getlength(long ptr);
	
	public StrokeField_Size at(int index) {
		int  method_return = native_at(cppHandle, index);
		return StrokeField_Size.getEnumFromOrdinal(method_return);
	}
	private native int native_at(long ptr,int index);
	
	public StrokeField_Size get(int index) {
		int  method_return = native_get(cppHandle, index);
		return StrokeField_Size.getEnumFromOrdinal(method_return);
	}
	private native int native_get(long ptr,int index);
	
	public void push(int index,StrokeField_Size data) {
		native_push(cppHandle, index, data.ordinal());
		
	}
	private native void native_push(long ptr,int index,int data);
	
	public void push(StrokeField_Size data) {
		native_push(cppHandle, data.ordinal());
		
	}
	private native void native_push(long ptr,int data);
	
	public void pushAsValue(StrokeField_Size data) {
		native_pushAsValue(cppHandle, data.ordinal());
		
	}
	private native void native_pushAsValue(long ptr,int data);
	
	public void pushAsValue(int index,StrokeField_Size data) {
		native_pushAsValue(cppHandle, index, data.ordinal());
		
	}
	private native void native_pushAsValue(long ptr,int index,int data);
	
	/**
	 * The constant is passed as its ordinal, and the native result is returned as is.
	 */
	public int indexOf(StrokeField_Size data) {
		int  method_return = native_indexOf(cppHandle, data.ordinal());
		return method_return;
	}
	private native int native_indexOf(long ptr,int data);
	
	public void erase(int from ,int to) {
		native_erase(cppHandle, from, to);
		
	}
	private native void native_erase(long ptr,int from ,int to);
	
	/**
	 * A null argument is forwarded to the native copy as handle 0 rather than rejected.
	 */
	public void CopyFrom(protobuf_array_StrokeField_Size data) {
		long paramPointer = 0;
		if (data != null) {
			paramPointer = data.getcppHandle();
		}
		native_CopyFrom(cppHandle, paramPointer);
	}
	private native void native_CopyFrom(long ptr,long data);
	
	public void clear() {
		native_clear(cppHandle);
		
	}
	private native void native_clear(long ptr);
	
	public void replace(int index,StrokeField_Size data) {
		native_replace(cppHandle, index, data.ordinal());
		
	}
	private native void native_replace(long ptr,int index,int data);
	
	/**
	 * A 0 handle from native_splice yields null. Any other handle is wrapped, read into a Java
	 * array and then deleted, so the caller gets only the Java copy.
	 */
	public StrokeField_Size[] splice(int index,int size) {
		long method_returnCppHandle = native_splice(cppHandle,index,size);

		if ( method_returnCppHandle == 0 )
			return null;
		NXDatatype method_return = new NXDatatype(method_returnCppHandle);
		 protobuf_array_StrokeField_Size nxarray   = new  protobuf_array_StrokeField_Size(method_return);
		 StrokeField_Size[] returnsplice = nxarray.nxCPPObjectToJavaArray(true);
		return returnsplice;
	}
	private native long native_splice(long ptr,int index,int size);
	
	public void delete() {
		native_delete(cppHandle);
		
	}
	private native void native_delete(long ptr);
	
	public StrokeField_Size[] nxCPPObjectToJavaArray(boolean requireDestroy) {

		// The result length comes from a native getlength call, which is repeated on every loop
		// test. A length of 4 gives four constants from get(0) to get(3).
		StrokeField_Size[] returnArray = new StrokeField_Size[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			returnArray[i] = this.get(i);
		}
		// Deleting and then zeroing the handle keeps this wrapper from pointing at freed native
		// memory.
		if (requireDestroy) {
			this.delete();
			this.cppHandle = 0;
		}
		return returnArray;
	}
	public void nxJavaArrayToCPPObject(StrokeField_Size[] source) {
		// Elements are appended in the source's order. A null source or element throws
		// NullPointerException.
		for (int i = 0; i < source.length; i++) {
			this.pushAsValue(source[i]);
		}
	}
}
