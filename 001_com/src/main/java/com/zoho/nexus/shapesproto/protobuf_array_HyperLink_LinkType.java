/*
 * Keeps a native array of HyperLink_LinkType enum values behind a long handle, and each public
 * method forwards to a native counterpart that takes that handle as its first argument. Enum
 * values cross the boundary as plain ints. Writes send ele.ordinal(), and reads turn the returned
 * int back into a constant through getEnumFromOrdinal. Whole Java arrays go in through
 * nxJavaArrayToCPPObject and come out through nxCPPObjectToJavaArray. splice reuses the latter on
 * the handle it gets back. A constructor or setcppHandle must supply the handle before any
 * accessor runs.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HyperLink_LinkType{
	/**
	 * Handle sent to every native call. It stays at Java's default 0 after the NXType constructor,
	 * because that constructor never assigns it.
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the handle already held by tempHandle and makes no native init call. splice relies on
	 * this to wrap the handle that native_splice returns.
	 */
	public protobuf_array_HyperLink_LinkType(NXDatatype tempHandle) {
		this.cppHandle = tempHandle.getcppHandle();
	}
	public protobuf_array_HyperLink_LinkType(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	public protobuf_array_HyperLink_LinkType() {
		this.cppHandle =  init_protobuf_array_HyperLink_LinkType();
	}
	public protobuf_array_HyperLink_LinkType(com.zoho.nexus.shapesproto.HyperLink_LinkType[] NXarray) {
		long cppHandle = 0;
		// Fill a temporary native array and initialize this one from its handle
		if(NXarray != null) {
			protobuf_array_HyperLink_LinkType ob = new protobuf_array_HyperLink_LinkType();
			ob.nxJavaArrayToCPPObject(NXarray);
			cppHandle = ob.getcppHandle();
		}

		// With a null argument the native init receives 0 instead of the handle of a filled
		// temporary array.
		this.cppHandle =  init_protobuf_array_HyperLink_LinkType(cppHandle);
	}

	public long getcppHandle() {
	    return this.cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_HyperLink_LinkType();

	private native long init_protobuf_array_HyperLink_LinkType(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * at and get both hand the index to native unchanged and map the returned int through
	 * getEnumFromOrdinal. For example, a stored ordinal of 1 comes back as the constant whose
	 * ordinal is 1.
	 */
	public com.zoho.nexus.shapesproto.HyperLink_LinkType at(int index){
		int result = native_at(cppHandle,index);
		return com.zoho.nexus.shapesproto.HyperLink_LinkType.getEnumFromOrdinal(result);
	}
	private native int native_at(long cppHandle,int index);

	public com.zoho.nexus.shapesproto.HyperLink_LinkType get(int index){
		int result = native_get(cppHandle,index);
		return com.zoho.nexus.shapesproto.HyperLink_LinkType.getEnumFromOrdinal(result);
	}
	private native int native_get(long cppHandle,int index);

	/**
	 * A null ele throws NullPointerException at ele.ordinal() before any native call is made. The
	 * same holds for the other push, both pushAsValue overloads, indexOf and replace.
	 */
	public void push(int index,com.zoho.nexus.shapesproto.HyperLink_LinkType ele){
		native_push(cppHandle,index,ele.ordinal());
	}
	private native void native_push(long cppHandle,int index,int ele);

	public void push(com.zoho.nexus.shapesproto.HyperLink_LinkType ele){
		native_push(cppHandle,ele.ordinal());
	}
	private native void native_push(long cppHandle,int ele);

	public void pushAsValue(com.zoho.nexus.shapesproto.HyperLink_LinkType ele){
		native_pushAsValue(cppHandle,ele.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int ele);

	public void pushAsValue(int index,com.zoho.nexus.shapesproto.HyperLink_LinkType ele){
		native_pushAsValue(cppHandle,index,ele.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int index,int ele);

	public int indexOf(com.zoho.nexus.shapesproto.HyperLink_LinkType ele){
		return native_indexOf(this.cppHandle,ele.ordinal());
	}
	private native int native_indexOf(long cppHandle,int ele);

	public void erase(int first,int last){
		native_erase(cppHandle,first,last);
	}
	private native void native_erase(long cppHandle,int first,int last);

	/**
	 * A null source array is sent to native as handle 0.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_HyperLink_LinkType ele){
		long cppHandle = 0;
		if(ele != null)
			cppHandle = ele.getcppHandle();
		native_CopyFrom(this.cppHandle,cppHandle);
	}
	private native void native_CopyFrom(long cppHandle,long dataFromClouse);

	public void clear(){
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index,com.zoho.nexus.shapesproto.HyperLink_LinkType data){
		native_replace(this.cppHandle,index,data.ordinal());
	}
	private native void native_replace(long cppHandle,int index,int data);

	/**
	 * A 0 handle from native yields null. Otherwise the result is wrapped and converted with
	 * shouldDelete true, so the native copy is released and only the Java array is returned.
	 */
	public com.zoho.nexus.shapesproto.HyperLink_LinkType[] splice(int i,int length){
		long handle = native_splice(this.cppHandle,i,length);
		if(handle == 0){
			return null;
		}
		NXDatatype nxdatatype =new NXDatatype(handle);
		protobuf_array_HyperLink_LinkType obj = new protobuf_array_HyperLink_LinkType(nxdatatype);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int i,int length);

	/**
	 * Leaves cppHandle as it was, so nxCPPObjectToJavaArray zeros the field itself after calling
	 * this.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public com.zoho.nexus.shapesproto.HyperLink_LinkType[] nxCPPObjectToJavaArray(boolean shouldDelete) {
		// getlength is a native call. It runs once to size the array and again on every loop test,
		// so the length must not change during the copy. With a length of 3 the loop reads get(0),
		// get(1) and get(2).
		com.zoho.nexus.shapesproto.HyperLink_LinkType[] NXArray = new com.zoho.nexus.shapesproto.HyperLink_LinkType[this.getlength()];
		int i = 0;
		for( i = 0 ; i < this.getlength() ; i++){
			NXArray[i]=this.get(i);
		}
		// Release the native array once its contents are copied
		if(shouldDelete)
		{
			this.delete();
			this.cppHandle = 0 ;
		}
return NXArray;
	}

	/**
	 * A null NXArray throws NullPointerException at NXArray.length. Elements are handed in index
	 * order to the pushAsValue overload that takes no index.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.HyperLink_LinkType[] NXArray) {

		int i = 0;
		for(i = 0 ;i<NXArray.length;i++)
		{
			this.pushAsValue(NXArray[i]);
		}
	}
}
