/*
 * Holds a long handle to a native array of PortionProps and routes every list operation through a
 * private native method that takes that handle first. A returned element handle of 0 maps to a
 * Java null, and a null PortionProps argument is sent as handle 0. Java arrays enter the native
 * array through nxJavaArrayToCPPObject and leave through nxCPPObjectToJavaArray; the array
 * constructor and splice both rely on these two conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionProps  {
	private long cppHandle;	
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Shares the native object whose handle dtype carries; nothing new is allocated.
	 */
	public protobuf_array_PortionProps(NXDatatype dtype) {
		cppHandle = dtype.getcppHandle();
	}
	/**
	 * Only records the type; no native array is created, so cppHandle is 0.
	 */
	public protobuf_array_PortionProps(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_PortionProps() {
		cppHandle = init_protobuf_array_PortionProps();
	}

	/**
	 * With a non-null array, a fresh native array is filled through nxJavaArrayToCPPObject and its
	 * handle is passed to init; with null, init receives 0.
	 */
	public protobuf_array_PortionProps(PortionProps[] jobj) {
		long ptr = 0;
		if(jobj != null) {
			protobuf_array_PortionProps cobj = new protobuf_array_PortionProps();
			cobj.nxJavaArrayToCPPObject(jobj);
			ptr = cobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_PortionProps(ptr);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppobjref){ 
		this.cppHandle = cppobjref;
	}

	private native long init_protobuf_array_PortionProps();
	private native long init_protobuf_array_PortionProps(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);


	/**
	 * at and get both wrap the returned handle in a new PortionProps without populating it.
	 * getAsValue is the variant that populates.
	 */
	public PortionProps at(int index){
		long __returncppHandle__ = native_at(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		return new PortionProps(dtype);
	}
	private native long native_at(long cppobj, int arg2);			// ----------- ONLY FOR POINTERS

	public PortionProps get(int index){
		long __returncppHandle__ = native_get(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		return new PortionProps(dtype);
	}
	private native long native_get(long cppobj, int arg2);			// ----------- ONLY FOR POINTERS
	
	/**
	 * Returns the item as a Java object populated from the native value.
	 */
	public PortionProps getAsValue(int index){
		// A 0 handle returns null before any wrapper is built.
		long __returncppHandle__ = native_getAsValue(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		 PortionProps tempI = new PortionProps(dtype);
		tempI.NXPopulateCPPToJObject(true); 
		return tempI;
	}
	private native long native_getAsValue(long cppobj, int arg2);

	public void push(int index,PortionProps arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_push(cppHandle,index,arg2Handle);
	}
	private native void native_push(long cppobj, int arg2,  long arg3);

	public void push(PortionProps arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_push(cppHandle,arg2Handle);
	}
	private native void native_push(long cppobj, long arg3);

	/**
	 * The element's WrapJObjectToCpp runs before its handle is taken; push skips that step.
	 */
	public void pushAsValue(PortionProps arg2){
		long arg2Handle = 0;
		if(arg2 != null){
			arg2.WrapJObjectToCpp();
			arg2Handle = arg2.getcppHandle();
		}
		native_pushAsValue(cppHandle,arg2Handle);
	}
	private native void native_pushAsValue(long cppobj, long arg3);

	public void pushAsValue(int index, PortionProps arg2){
		long arg2Handle = 0;
		if(arg2 != null){
			arg2.WrapJObjectToCpp();
			arg2Handle = arg2.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,arg2Handle);
	}
	private native void native_pushAsValue(long cppobj, int arg2,  long arg3);
	
	public int indexOf(PortionProps arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		return native_indexOf(cppHandle,arg2Handle);
	}
	private native int native_indexOf(long cppobj,  long arg2);

	public void erase ( int arg2,  int arg3){
		native_erase(cppHandle,arg2, arg3);
	}
	private native void native_erase(long cppobj, int arg2,  int arg3);

	/**
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_PortionProps arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_CopyFrom(cppHandle,arg2Handle);
	}
	private native void native_CopyFrom(long cppobj,  long arg2);

	public void clear(){
		native_clear(cppHandle);
	}

	private native void native_clear(long cppobj);

	public void replace(int index, PortionProps arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_replace(cppHandle, index, arg2Handle);
	}
	private native void native_replace(long cppobj, int arg2, long arg3);

	/**
	 * The spliced items come back as a handle to their own native array, which
	 * nxCPPObjectToJavaArray(true) reads and then deletes; a 0 handle yields null.
	 */
	public PortionProps[] splice ( int arg2,  int arg3) {
		long returnHandle = native_splice(cppHandle,arg2,arg3);
		if(returnHandle == 0) return null;
		NXDatatype dtype = new NXDatatype(returnHandle);
		protobuf_array_PortionProps cArr = new protobuf_array_PortionProps(dtype);
		return cArr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppobj, int arg2,  int arg3);

	/**
	 * cppHandle is not reset here.
	 */
	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppobj);

	
	/**
	 * Length is read once to size the result and again on every loop test. Each slot comes from
	 * getAsValue, so an empty native array gives a zero-length Java array, and a 0 handle gives a
	 * null slot.
	 */
	public PortionProps[] nxCPPObjectToJavaArray(boolean shouldDeleteHandle) {
		PortionProps[] jobj = new PortionProps[this.getlength()];
   
		for(int i=0; i < this.getlength(); i++) 
		{
		  jobj[i] = this.getAsValue(i);
		}
		if(shouldDeleteHandle) {
			this.delete();
			// Zeroing after delete keeps later calls from sending the freed handle.
			cppHandle = 0;
		}
		return jobj;
	}
   
	/**
	 * Pushes each element through pushAsValue, from index 0 upward. A null array throws
	 * NullPointerException, and null elements reach the native side as handle 0.
	 */
	public void nxJavaArrayToCPPObject(PortionProps[] jobj) {
		for(int i=0; i < jobj.length; i++) 
		{
			this.pushAsValue(jobj[i]);
		}
	}
}
