/*
 * Keeps a native array of FillField messages behind a long handle and forwards each operation to a
 * native method that takes that handle first. A Java array goes in through the array constructor,
 * which fills a temporary native array element by element, and comes out through
 * nxCPPObjectToJavaArray, which reads back populated copies. Elements cross as their wrappers'
 * handles: a null element is sent as 0, and a 0 handle coming back becomes null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FillField {

	/**
	 * Adopts the existing native array whose handle the NXDatatype carries; no new native array is
	 * created.
	 */
	public protobuf_array_FillField(NXDatatype datatpe) {
		this.cppHandle=datatpe.getcppHandle();
	}
	
	/**
	 * Sets only the type; cppHandle stays at its default 0, so native calls made before
	 * setcppHandle receive handle 0.
	 */
	public protobuf_array_FillField(NXType type) {
		this._nxtype=type;
	}
	
	/**
	 * A null arr gives the native initializer handle 0. Otherwise the elements are pushed by value
	 * into a temporary native array, and that array's handle seeds this one; for example, two
	 * elements give a temporary array of length 2.
	 */
	public protobuf_array_FillField(FillField[]arr) {
		long handle=0;
		if(arr!=null) {
			protobuf_array_FillField nxarray= new protobuf_array_FillField();
			nxarray.nxJavaArrayToCPPObject(arr);
			handle = nxarray.getcppHandle();
		}
		this.setcppHandle(init_protobuf_array_FillField(handle));
	}
	
	/**
	 * Fills each slot through getAsValue, so a slot holds a populated copy, or null where the
	 * native side returns handle 0. With the flag set, the native array is deleted and the handle
	 * is zeroed, so later calls on this wrapper pass 0.
	 */
	public FillField[] nxCPPObjectToJavaArray(boolean CPPMemoryDeleteFlag) {
		FillField[] JavaArr = new FillField[getlength()];
		for(int i=0;i<getlength();i++) {
			JavaArr[i] = this.getAsValue(i);
		}
		if(CPPMemoryDeleteFlag) {
			this.delete();
			this.setcppHandle(0);
		}
		return JavaArr;
	}
	
	public void nxJavaArrayToCPPObject(FillField[] elems) {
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
	private native long  init_protobuf_array_FillField();
	private native long  init_protobuf_array_FillField(long handle);
	public protobuf_array_FillField() {
		this.setcppHandle(this.init_protobuf_array_FillField());
	}
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);

	/**
	 * Wraps the element handle without populating the Java fields, as get does too; handle 0
	 * yields null.
	 */
	public FillField at(int  pos) {
		long handle = native_at(cppHandle,pos);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype= new NXDatatype(handle);
		return new FillField(datatype);
	}
	private native long native_at(long handle, int pos);
	public FillField get(int pos) {
			long handle = native_get(cppHandle, pos);
			if (handle == 0) {
				return null;
				}
				NXDatatype datatype= new NXDatatype(handle);
				
				return new FillField(datatype);
	}
	private native long native_get(long handle,int pos);
	/**
	 * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper before returning it.
	 */
	public FillField getAsValue(int pos) {
		long handle = native_getAsValue(cppHandle, pos);
		if (handle == 0) {
			return null;
			}
			NXDatatype datatype= new NXDatatype(handle);
			
			FillField property=new FillField(datatype);
			property.NXPopulateCPPToJObject(true);
			return property;
	}
	private native long native_getAsValue(long handle,int pos);
	public void push(int pos, FillField value) {
		long ptrvalue = 0;
		if(value != null){
			ptrvalue = value.getcppHandle();
		}
		native_push(cppHandle, pos, ptrvalue);
	}
	private native void native_push(long handle,  int pos, long valuehandle);
	public  void push(FillField value) {
		long ptrvalue = 0;
		if(value != null){
			ptrvalue =  value.getcppHandle();
		} 
		native_push(cppHandle, ptrvalue);
	}
	private native void native_push(long handle, long ptrvalue); 
	/**
	 * Calls WrapJObjectToCpp on the value before reading its handle, a step push skips.
	 */
	public  void pushAsValue(FillField value) {
		long ptrvalue = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			ptrvalue = value.getcppHandle();
		} 
		native_pushAsValue(cppHandle, ptrvalue);
	}
	private native void native_pushAsValue(long handle, long ptrvalue); 
	public  void pushAsValue(int pos,FillField value) {
		long ptrvalue = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			ptrvalue = value.getcppHandle();
		} 
		native_pushAsValue(cppHandle, pos, ptrvalue);
	}
	private native void native_pushAsValue(long handle, int pos, long ptrvalue); 
	/**
	 * Matches by the value's handle, with a null value sent as 0.
	 */
	public int  indexOf(FillField  value) {
		long ptrvalue = 0;
		if(value != null){
			ptrvalue =  value.getcppHandle();
		}
		return native_indexOf(cppHandle, ptrvalue);
	}
	private   native int  native_indexOf(long handle, long ptrvalue); 
	public void erase(int pos, int range) {
		native_erase(cppHandle, pos, range);
	}
	private native void native_erase(long handle, int pos, int range);
	public void CopyFrom(protobuf_array_FillField src) {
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
	public void replace(int pos, FillField value) {
		long ptrvalue = 0;
		if(value != null){
			ptrvalue = value.getcppHandle();
		}
		native_replace(cppHandle, pos, ptrvalue);
	}
	private native void native_replace(long handle, int pos, long ptrvalue);
	/**
	 * A nonzero handle is wrapped as another array of this type and converted with the delete flag
	 * set, so that native array is deleted once its elements are copied out; 0 yields null.
	 */
	public FillField[] splice(int pos,int range) {
		long handle=0L;
			handle=native_splice(cppHandle,pos,range);
			if(handle==0) {
				return null;
			}
		NXDatatype datatype= new NXDatatype(handle);
		return new protobuf_array_FillField(datatype).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle,int pos,int range);
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long handle);
}
