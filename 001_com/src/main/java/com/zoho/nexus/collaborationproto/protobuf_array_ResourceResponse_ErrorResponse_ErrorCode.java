/*
 * Wraps a native vector of ResourceResponse_ErrorResponse_ErrorCode enum values, which Java knows
 * only by the long in cppHandle. Values cross the boundary as ints. Writes send value.ordinal() to
 * the private native methods, and reads turn the returned int back into a constant through
 * getEnumFromOrdinal. CopyFrom, splice and the constructor that takes a Java array move whole
 * vectors by handle. delete, and nxCPPObjectToJavaArray with isreset, leave the handle at 0.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ResourceResponse_ErrorResponse_ErrorCode {

	private long cppHandle ;
	/**
	 * Starts as PTR and is changed only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	
	public int length;

	//Constructor for getting reference
	public protobuf_array_ResourceResponse_ErrorResponse_ErrorCode(NXDatatype nxjp) {
		// Reuses the handle of an existing native vector; init is not called.
		this.cppHandle = nxjp.getcppHandle();
	}

	//Constructor for Empty Type
	public protobuf_array_ResourceResponse_ErrorResponse_ErrorCode(NXType nxtype) {
		// cppHandle stays 0 until setcppHandle is called, and that 0 is what the native methods
		// receive.
		this._nxtype = nxtype;
	}

	//Constructor for initializing vector
	public protobuf_array_ResourceResponse_ErrorResponse_ErrorCode() {
		this.cppHandle = init_protobuf_array_ResourceResponse_ErrorResponse_ErrorCode();
	}

	//Constructor for populating Java Object
	public protobuf_array_ResourceResponse_ErrorResponse_ErrorCode(ResourceResponse_ErrorResponse_ErrorCode[] javaobjects) {
		// A null array gives init a handle of 0. Otherwise a temporary vector is filled through
		// pushAsValue, so every element must be non-null, and its handle is passed to init.
		long cppobject = 0;
		if(javaobjects != null)
		{
			protobuf_array_ResourceResponse_ErrorResponse_ErrorCode nxjp = new protobuf_array_ResourceResponse_ErrorResponse_ErrorCode();
			nxjp.nxJavaArrayToCPPObject(javaobjects);
			cppobject = nxjp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ResourceResponse_ErrorResponse_ErrorCode(cppobject);
	}

	//Getter and setter for Proto Vector
	public long getcppHandle() {return this.cppHandle;}
	/**
	 * Overwrites the handle without calling delete on the previous one.
	 */
	public void setcppHandle(long cppobject) {this.cppHandle = cppobject;}

	//Declaration of Native Interfaces
	private native long init_protobuf_array_ResourceResponse_ErrorResponse_ErrorCode();
	private native long init_protobuf_array_ResourceResponse_ErrorResponse_ErrorCode(long cppHandle);

	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public ResourceResponse_ErrorResponse_ErrorCode at(int index){
		// Native code returns an ordinal, not a handle, so there is no zero-to-null check; the int
		// goes straight to getEnumFromOrdinal.
		int objecthandle = native_at(this.cppHandle,index);
		return ResourceResponse_ErrorResponse_ErrorCode.getEnumFromOrdinal(objecthandle);
	}
	private native int native_at(long cppHandle,int index);


	public ResourceResponse_ErrorResponse_ErrorCode get(int index){
		return ResourceResponse_ErrorResponse_ErrorCode.getEnumFromOrdinal(native_get(this.cppHandle,index));
	}
	private native int native_get(long cppHandle,int index);

	public void push(int index, ResourceResponse_ErrorResponse_ErrorCode value) {
		// The value must not be null: value.ordinal() throws NullPointerException before any
		// native call. Message vectors turn null into 0, but this one does not.
		native_push(this.cppHandle,index,value.ordinal());
	}
	private native void native_push(long cppHandle,int in,int value);

	public void push(ResourceResponse_ErrorResponse_ErrorCode value) {
		native_push(this.cppHandle,value.ordinal());
	}
	private native void native_push(long cppHandle,int value);

	public void pushAsValue(ResourceResponse_ErrorResponse_ErrorCode value) {
		// An enum is sent only as its ordinal, so there is no WrapJObjectToCpp step as in the
		// message vectors.
		native_pushAsValue(this.cppHandle,value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int value);

	public void pushAsValue(int index, ResourceResponse_ErrorResponse_ErrorCode value) {
		native_pushAsValue(this.cppHandle,index,value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int index,int value);

	public int indexOf(ResourceResponse_ErrorResponse_ErrorCode obj) {
		// The search is by ordinal, so a null obj throws NullPointerException.
		return native_indexOf(this.cppHandle,obj.ordinal());
	}
	private native int native_indexOf(long handle,int obj);

	public void erase(int start,int end)
	{
		native_erase(this.cppHandle,start,end);
	}
	private native void native_erase(long cppHandle,int start,int end);

	public void CopyFrom(protobuf_array_ResourceResponse_ErrorResponse_ErrorCode srcobject) 
	{
		long objecthandle = 0;
		// A null source is passed as handle 0.
		if(srcobject != null)
		{
			objecthandle = srcobject.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,objecthandle);
	}
	private native void native_CopyFrom(long handle,long srcobject);

	public void clear()
	{
		native_clear(this.cppHandle);
	}
	private native void native_clear(long handle);

	public void replace (int index,ResourceResponse_ErrorResponse_ErrorCode obj)
	{
		// A null obj throws NullPointerException at ordinal().
		native_replace(this.cppHandle,index,obj.ordinal());
	}
	private native void native_replace(long handle,int index,int value);

	public ResourceResponse_ErrorResponse_ErrorCode[] splice(int start,int end)
	{
		// The returned handle is wrapped in a temporary array and converted with isreset true,
		// which deletes that vector; a 0 handle gives null.
		long spliceobject = native_splice(this.cppHandle,start,end);
		if(spliceobject == 0)
			return null;
		NXDatatype resetresult = new NXDatatype(spliceobject);
		protobuf_array_ResourceResponse_ErrorResponse_ErrorCode arry_ResourceResponse_ErrorResponse_ErrorCode = new protobuf_array_ResourceResponse_ErrorResponse_ErrorCode(resetresult);
		return arry_ResourceResponse_ErrorResponse_ErrorCode.nxCPPObjectToJavaArray(true);		
	}
	private native long native_splice(long cppHandle,int start,int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native  void native_delete(long cppHandle);

	public ResourceResponse_ErrorResponse_ErrorCode[] nxCPPObjectToJavaArray(boolean isreset)
	{
		ResourceResponse_ErrorResponse_ErrorCode[] resetresult = new ResourceResponse_ErrorResponse_ErrorCode[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			// Elements are plain ordinals, so get is enough here; a length of 2 yields get(0) and
			// get(1), and getlength is re-read on each loop test.
			resetresult[i] = this.get(i);
		}
		if(isreset)
		{
			// The handle is set to 0 after delete, so it cannot be passed again.
			this.delete();
			this.cppHandle = 0;
		}
		return resetresult;
	}

	public void nxJavaArrayToCPPObject(ResourceResponse_ErrorResponse_ErrorCode[] resetresult)
	{
		// A null array, or any null element, throws NullPointerException.
		for(int i=0;i<resetresult.length;i++)
		{
			this.pushAsValue(resetresult[i]);
		}
	}

}
