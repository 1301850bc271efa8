/*
 * Wraps a native array of Portion elements behind the long cppHandle, and each public method
 * forwards that handle to a matching native method. Element handles cross the boundary as longs,
 * with 0 standing for null both ways: at, get and getAsValue return null for a 0 handle, and push,
 * replace, indexOf and CopyFrom send 0 for a null argument. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert between Java arrays and the native array, and the array
 * constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Portion  {
	private long cppHandle;	
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Adopts the handle held by dtype instead of allocating a new native array.
	 */
	public protobuf_array_Portion(NXDatatype dtype) {
		cppHandle = dtype.getcppHandle();
	}
	/**
	 * Sets only the type tag; cppHandle keeps its default of 0 until setcppHandle is called.
	 */
	public protobuf_array_Portion(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_Portion() {
		cppHandle = init_protobuf_array_Portion();
	}

	/**
	 * A null array passes handle 0 to the native init. Otherwise a temporary native array is
	 * filled first: for two Portions, each goes through pushAsValue into the temporary, and its
	 * handle is then given to init.
	 */
	public protobuf_array_Portion(Portion[] jobj) {
		long ptr = 0;
		if(jobj != null) {
			protobuf_array_Portion cobj = new protobuf_array_Portion();
			cobj.nxJavaArrayToCPPObject(jobj);
			ptr = cobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_Portion(ptr);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppobjref){ 
		this.cppHandle = cppobjref;
	}

	private native long init_protobuf_array_Portion();
	private native long init_protobuf_array_Portion(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);


	public Portion at(int index){
		long __returncppHandle__ = native_at(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		return new Portion(dtype);
	}
	private native long native_at(long cppobj, int arg2);			// ----------- ONLY FOR POINTERS

	public Portion get(int index){
		long __returncppHandle__ = native_get(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		return new Portion(dtype);
	}
	private native long native_get(long cppobj, int arg2);			// ----------- ONLY FOR POINTERS
	
	/**
	 * Returns the item as a Java object populated from the native value.
	 */
	public Portion getAsValue(int index){
		// Unlike at and get, the wrapper goes through NXPopulateCPPToJObject(true) before it is
		// returned.
		long __returncppHandle__ = native_getAsValue(cppHandle,index);
		if ( __returncppHandle__ == 0 ) return null;
		NXDatatype dtype = new NXDatatype(__returncppHandle__);
		 Portion tempI = new Portion(dtype);
		tempI.NXPopulateCPPToJObject(true); 
		return tempI;
	}
	private native long native_getAsValue(long cppobj, int arg2);

	public void push(int index,Portion arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_push(cppHandle,index,arg2Handle);
	}
	private native void native_push(long cppobj, int arg2,  long arg3);

	public void push(Portion arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_push(cppHandle,arg2Handle);
	}
	private native void native_push(long cppobj, long arg3);

	/**
	 * WrapJObjectToCpp is called on the element before its handle is read, which push does not do;
	 * a null element skips that call.
	 */
	public void pushAsValue(Portion arg2){
		long arg2Handle = 0;
		if(arg2 != null){
			arg2.WrapJObjectToCpp();
			arg2Handle = arg2.getcppHandle();
		}
		native_pushAsValue(cppHandle,arg2Handle);
	}
	private native void native_pushAsValue(long cppobj, long arg3);

	public void pushAsValue(int index, Portion arg2){
		long arg2Handle = 0;
		if(arg2 != null){
			arg2.WrapJObjectToCpp();
			arg2Handle = arg2.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,arg2Handle);
	}
	private native void native_pushAsValue(long cppobj, int arg2,  long arg3);
	
	public int indexOf(Portion arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		return native_indexOf(cppHandle,arg2Handle);
	}
	private native int native_indexOf(long cppobj,  long arg2);

	public void erase ( int arg2,  int arg3){
		native_erase(cppHandle,arg2, arg3);
	}
	private native void native_erase(long cppobj, int arg2,  int arg3);

	public void CopyFrom(protobuf_array_Portion arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_CopyFrom(cppHandle,arg2Handle);
	}
	private native void native_CopyFrom(long cppobj,  long arg2);

	public void clear(){
		native_clear(cppHandle);
	}

	private native void native_clear(long cppobj);

	public void replace(int index, Portion arg2){
		long arg2Handle = 0;
		if(arg2 != null) arg2Handle = arg2.getcppHandle();
		native_replace(cppHandle, index, arg2Handle);
	}
	private native void native_replace(long cppobj, int arg2, long arg3);

	/**
	 * The native call returns a handle to a separate array of the spliced items. It is converted
	 * with deletion enabled, so that array is freed and only the Java objects remain.
	 */
	public Portion[] splice ( int arg2,  int arg3) {
		long returnHandle = native_splice(cppHandle,arg2,arg3);
		if(returnHandle == 0) return null;
		NXDatatype dtype = new NXDatatype(returnHandle);
		protobuf_array_Portion cArr = new protobuf_array_Portion(dtype);
		return cArr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppobj, int arg2,  int arg3);

	/**
	 * Leaves cppHandle unchanged, so a caller that keeps this object must clear the field itself,
	 * as nxCPPObjectToJavaArray does.
	 */
	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppobj);

	
	/**
	 * The Java array is sized from one getlength() call, while the loop condition calls
	 * getlength() again on each pass. For a length of 3, slots 0 to 2 are filled from getAsValue;
	 * a slot stays null where the native side yields handle 0.
	 */
	public Portion[] nxCPPObjectToJavaArray(boolean shouldDeleteHandle) {
		Portion[] jobj = new Portion[this.getlength()];
   
		for(int i=0; i < this.getlength(); i++) 
		{
		  jobj[i] = this.getAsValue(i);
		}
		if(shouldDeleteHandle) {
			this.delete();
			// Later calls on this object then pass 0 instead of the handle that was just deleted.
			cppHandle = 0;
		}
		return jobj;
	}
   
	/**
	 * A null jobj throws NullPointerException at jobj.length. Elements are handed to pushAsValue
	 * in index order.
	 */
	public void nxJavaArrayToCPPObject(Portion[] jobj) {
		for(int i=0; i < jobj.length; i++) 
		{
			this.pushAsValue(jobj[i]);
		}
	}
}
