/*
 * Exposes a native array of PortionProps_ReviewCheck through a long handle, with each Java method
 * delegating to a private native method that takes the handle first. Handles pass as longs and 0
 * means null, so lookups return null on 0 and a null argument is sent as 0. Element access comes
 * in two forms: at and get wrap the returned handle directly, while getAsValue also populates the
 * wrapper. Bulk conversion runs through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which
 * the array constructor and splice reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionProps_ReviewCheck  {
	private long cppHandle;	
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Takes over the handle inside dtype; no native allocation happens.
	 */
	public protobuf_array_PortionProps_ReviewCheck(NXDatatype dtype) {
		cppHandle = dtype.getcppHandle();
	}
	/**
	 * Only sets the type tag; cppHandle remains 0.
	 */
	public protobuf_array_PortionProps_ReviewCheck(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_PortionProps_ReviewCheck() {
		cppHandle = init_protobuf_array_PortionProps_ReviewCheck();
	}

	/**
	 * For a non-null input, a temporary native array is built with the no-argument constructor and
	 * filled element by element before its handle goes to init. A null input sends 0.
	 */
	public protobuf_array_PortionProps_ReviewCheck(PortionProps_ReviewCheck[] jobj) {
		long ptr = 0;
		if(jobj != null) {
			protobuf_array_PortionProps_ReviewCheck cobj = new protobuf_array_PortionProps_ReviewCheck();
			cobj.nxJavaArrayToCPPObject(jobj);
			ptr = cobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_PortionProps_ReviewCheck(ptr);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppobjref){ 
		this.cppHandle = cppobjref;
	}

	private native long init_protobuf_array_PortionProps_ReviewCheck();
	private native long init_protobuf_array_PortionProps_ReviewCheck(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);


	/**
	 * Returns a wrapper around the native element's handle, with no population step.
	 */
	public PortionProps_ReviewCheck at(int index){
		long __returncppHandle__ = native_at(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		return new PortionProps_ReviewCheck(dtype);
	}
	private native long native_at(long cppobj, int arg2);			// ----------- ONLY FOR POINTERS

	public PortionProps_ReviewCheck get(int index){
		long __returncppHandle__ = native_get(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		return new PortionProps_ReviewCheck(dtype);
	}
	private native long native_get(long cppobj, int arg2);			// ----------- ONLY FOR POINTERS
	
	/**
	 * Returns the item as a Java object populated from the native value.
	 */
	public PortionProps_ReviewCheck getAsValue(int index){
		// NXPopulateCPPToJObject(true) runs on the wrapper before it is returned, which at and get
		// do not do.
		long __returncppHandle__ = native_getAsValue(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		 PortionProps_ReviewCheck tempI = new PortionProps_ReviewCheck(dtype);
		tempI.NXPopulateCPPToJObject(true); 
		return tempI;
	}
	private native long native_getAsValue(long cppobj, int arg2);

	/**
	 * Sends the element's current handle as is; pushAsValue calls WrapJObjectToCpp on it first.
	 */
	public void push(int index,PortionProps_ReviewCheck arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_push(cppHandle,index,arg2Handle);
	}
	private native void native_push(long cppobj, int arg2,  long arg3);

	public void push(PortionProps_ReviewCheck arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_push(cppHandle,arg2Handle);
	}
	private native void native_push(long cppobj, long arg3);

	public void pushAsValue(PortionProps_ReviewCheck arg2){
		long arg2Handle = 0;
		if(arg2 != null){
			arg2.WrapJObjectToCpp();
			arg2Handle = arg2.getcppHandle();
		}
		native_pushAsValue(cppHandle,arg2Handle);
	}
	private native void native_pushAsValue(long cppobj, long arg3);

	/**
	 * The indexed form follows the same order: WrapJObjectToCpp, then read the handle, then make
	 * the native call.
	 */
	public void pushAsValue(int index, PortionProps_ReviewCheck arg2){
		long arg2Handle = 0;
		if(arg2 != null){
			arg2.WrapJObjectToCpp();
			arg2Handle = arg2.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,arg2Handle);
	}
	private native void native_pushAsValue(long cppobj, int arg2,  long arg3);
	
	/**
	 * The element is identified to the native side only by its handle, with 0 for null.
	 */
	public int indexOf(PortionProps_ReviewCheck arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		return native_indexOf(cppHandle,arg2Handle);
	}
	private native int native_indexOf(long cppobj,  long arg2);

	public void erase ( int arg2,  int arg3){
		native_erase(cppHandle,arg2, arg3);
	}
	private native void native_erase(long cppobj, int arg2,  int arg3);

	public void CopyFrom(protobuf_array_PortionProps_ReviewCheck arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_CopyFrom(cppHandle,arg2Handle);
	}
	private native void native_CopyFrom(long cppobj,  long arg2);

	public void clear(){
		native_clear(cppHandle);
	}

	private native void native_clear(long cppobj);

	public void replace(int index, PortionProps_ReviewCheck arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_replace(cppHandle, index, arg2Handle);
	}
	private native void native_replace(long cppobj, int arg2, long arg3);

	/**
	 * native_splice returns a handle to a new native array of the removed range. That handle is
	 * wrapped, converted with deletion on, and then freed, so the caller gets Java objects only; a
	 * 0 handle gives null.
	 */
	public PortionProps_ReviewCheck[] splice ( int arg2,  int arg3) {
		long returnHandle = native_splice(cppHandle,arg2,arg3);
		if(returnHandle == 0) return null;
		NXDatatype dtype = new NXDatatype(returnHandle);
		protobuf_array_PortionProps_ReviewCheck cArr = new protobuf_array_PortionProps_ReviewCheck(dtype);
		return cArr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppobj, int arg2,  int arg3);

	/**
	 * After this call, cppHandle still holds the old value unless the caller clears it.
	 */
	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppobj);

	
	/**
	 * getlength() sizes the result once and is called again on every loop test. A native length of
	 * 2 yields a two-slot array filled from getAsValue(0) and getAsValue(1); a slot is null where
	 * a 0 handle comes back.
	 */
	public PortionProps_ReviewCheck[] nxCPPObjectToJavaArray(boolean shouldDeleteHandle) {
		PortionProps_ReviewCheck[] jobj = new PortionProps_ReviewCheck[this.getlength()];
   
		for(int i=0; i < this.getlength(); i++) 
		{
		  jobj[i] = this.getAsValue(i);
		}
		if(shouldDeleteHandle) {
			this.delete();
			// Clearing the handle here means any later method on this object passes 0.
			cppHandle = 0;
		}
		return jobj;
	}
   
	/**
	 * jobj must not be null, since jobj.length is read directly. Elements are pushed in order
	 * through pushAsValue, so null elements go as handle 0.
	 */
	public void nxJavaArrayToCPPObject(PortionProps_ReviewCheck[] jobj) {
		for(int i=0; i < jobj.length; i++) 
		{
			this.pushAsValue(jobj[i]);
		}
	}
}
