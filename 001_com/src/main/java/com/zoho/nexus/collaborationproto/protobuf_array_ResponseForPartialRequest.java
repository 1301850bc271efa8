/*
 * Wraps a native vector of ResponseForPartialRequest messages, held in Java only as the long
 * cppHandle. Public methods forward that handle, plus an index or an element's own handle, to
 * matching private native methods, and a null element becomes handle 0. Reads turn a returned 0
 * into null and wrap any other handle in an NXDatatype to build an element. getAsValue also calls
 * NXPopulateCPPToJObject(true) on it, and pushAsValue calls WrapJObjectToCpp on its argument
 * first. Whole arrays are converted by nxJavaArrayToCPPObject and nxCPPObjectToJavaArray; the
 * latter, with isreset, calls delete and zeroes the handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ResponseForPartialRequest {

	private long cppHandle ;
	/**
	 * Starts as PTR and is changed only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	
	public int length;

	//Constructor for getting reference
	public protobuf_array_ResponseForPartialRequest(NXDatatype nxjp) {
		// Takes over nxjp's handle as it is; no new native vector is created.
		this.cppHandle = nxjp.getcppHandle();
	}

	//Constructor for Empty Type
	public protobuf_array_ResponseForPartialRequest(NXType nxtype) {
		// No native vector is made, so the handle stays 0 until setcppHandle gives it one.
		this._nxtype = nxtype;
	}

	//Constructor for initializing vector
	public protobuf_array_ResponseForPartialRequest() {
		this.cppHandle = init_protobuf_array_ResponseForPartialRequest();
	}

	//Constructor for populating Java Object
	public protobuf_array_ResponseForPartialRequest(ResponseForPartialRequest[] javaobjects) {
		// Without an array the handle passed to init is 0. With one, a temporary vector is filled
		// by pushAsValue in array order, and its handle is what init receives.
		long cppobject = 0;
		if(javaobjects != null)
		{
			protobuf_array_ResponseForPartialRequest nxjp = new protobuf_array_ResponseForPartialRequest();
			nxjp.nxJavaArrayToCPPObject(javaobjects);
			cppobject = nxjp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ResponseForPartialRequest(cppobject);
	}

	//Getter and setter for Proto Vector
	public long getcppHandle() {return this.cppHandle;}
	/**
	 * Overwrites the handle; the old one is not deleted here.
	 */
	public void setcppHandle(long cppobject) {this.cppHandle = cppobject;}

	//Declaration of Native Interfaces
	private native long init_protobuf_array_ResponseForPartialRequest();
	private native long init_protobuf_array_ResponseForPartialRequest(long handler);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);

	public ResponseForPartialRequest at(int index){
		long objecthandle = native_at(this.cppHandle,index);
		// A 0 from native code means no element and is returned as null.
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		ResponseForPartialRequest retobject=new ResponseForPartialRequest(nxjp);
		return retobject;
	}
	private native long native_at(long handle,int index);

	public ResponseForPartialRequest get(int index){
		long objecthandle = native_get(this.cppHandle,index);
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		ResponseForPartialRequest retobject=new ResponseForPartialRequest(nxjp);
		return retobject;
	}
	private native long native_get(long handle,int index);

	public ResponseForPartialRequest getAsValue(int index){
		long objecthandle = native_getAsValue(this.cppHandle,index);
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		ResponseForPartialRequest retobject=new ResponseForPartialRequest(nxjp);
		// This extra NXPopulateCPPToJObject(true) call is the only difference from get, and
		// nxCPPObjectToJavaArray uses this method for each slot.
		retobject.NXPopulateCPPToJObject(true);
		return retobject;
	}
	private native long native_getAsValue(long handle,int index);


	public void push(int index, ResponseForPartialRequest value) {
		long objecthandle = 0;
		// A null value is forwarded as handle 0 instead of throwing.
		if(value != null)
		{
			objecthandle = value.getcppHandle();
		}
		native_push(this.cppHandle,index,objecthandle);
	}
	private native void native_push(long handle,int in,long obj);

	public void push(ResponseForPartialRequest value) {
		long objecthandle = 0 ;
		if(value != null){
			objecthandle = value.getcppHandle();
		}
		native_push(this.cppHandle,objecthandle);
	}
	private native void native_push(long handle,long obj);

	public void pushAsValue(ResponseForPartialRequest value) {
		long objecthandle = 0;
		if(value != null)
		{
			// The handle is read only after WrapJObjectToCpp, so the element's state after that
			// call is what gets pushed.
			value.WrapJObjectToCpp();
			objecthandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,objecthandle);
	}
	private native void native_pushAsValue(long handle,long obj);

	public void pushAsValue(int index, ResponseForPartialRequest value) {
		long objecthandle = 0 ;
		if(value != null){
			value.WrapJObjectToCpp();
			objecthandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,objecthandle);
	}
	private native void native_pushAsValue(long handle,int in,long obj);

	public int indexOf(ResponseForPartialRequest obj) {
		long objecthandle = 0;
		// A null obj is looked up as handle 0.
		if(obj != null)
		{
			objecthandle = obj.getcppHandle();
		}
		return native_indexOf(this.cppHandle,objecthandle);
	}
	private native int native_indexOf(long handle,long obj);

	public void erase(int start,int end)
	{
		native_erase(this.cppHandle,start,end);

	}
	private native void native_erase(long handle,int start,int end);

	public void CopyFrom(protobuf_array_ResponseForPartialRequest srcobject) 
	{
		long objecthandle = 0;
		// A null source reaches native code as handle 0.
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

	public void replace (int index,ResponseForPartialRequest obj)
	{
		long objecthandle = 0;
		// A null obj replaces the slot with handle 0.
		if(obj != null)
		{
			objecthandle = obj.getcppHandle();
		}
		native_replace(this.cppHandle,index,objecthandle);
	}
	private native void native_replace(long handle,int index,long obj);

	public ResponseForPartialRequest[] splice(int start,int end)
	{
		// The new native vector is turned into a Java array through a temporary wrapper with
		// isreset true, so its delete runs; a 0 handle gives null.
		long spliceobject = native_splice(this.cppHandle,start,end);
		if(spliceobject == 0)
			return null;
		NXDatatype resetresult = new NXDatatype(spliceobject);
		protobuf_array_ResponseForPartialRequest arry_ResponseForPartialRequest = new protobuf_array_ResponseForPartialRequest(resetresult);
		return arry_ResponseForPartialRequest.nxCPPObjectToJavaArray(true);	
	}
	private native long native_splice(long handle,int start,int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native  void native_delete(long handle);

	public ResponseForPartialRequest[] nxCPPObjectToJavaArray(boolean isreset)
	{
		ResponseForPartialRequest[] resetresult = new ResponseForPartialRequest[this.getlength()];
		// Each loop test calls getlength again; with a length of 2 the result holds getAsValue(0)
		// and getAsValue(1).
		for(int i=0;i<this.getlength();i++)
		{
			resetresult[i] = this.getAsValue(i);
		}
		if(isreset)
		{
			// The handle is cleared so the deleted one is not passed to later native calls.
			this.delete();
			this.cppHandle = 0;
		}
		return resetresult;
	}

	public void nxJavaArrayToCPPObject(ResponseForPartialRequest[] resetresult)
	{
		// A null array throws NullPointerException, while null elements are pushed as handle 0 by
		// pushAsValue.
		for(int i=0;i<resetresult.length;i++)
		{
			this.pushAsValue(resetresult[i]);
		}
	}

}
