/*
 * Wraps a native vector of ResourceResponse_ErrorResponse messages that Java knows only by the
 * long in cppHandle. Each public method passes that handle to a matching private native method.
 * Element arguments go in as their own handle, or 0 when they are null. A returned handle of 0
 * becomes null; any other handle is wrapped in an NXDatatype and used to build an element, and the
 * AsValue reads also call NXPopulateCPPToJObject(true) on it. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole arrays across. After delete, or a conversion with isreset, the
 * handle is 0, and later calls pass 0 to native code.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ResourceResponse_ErrorResponse {

	private long cppHandle ;
	/**
	 * Starts as PTR and is changed only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	
	public int length;

	//Constructor for getting reference
	public protobuf_array_ResourceResponse_ErrorResponse(NXDatatype nxjp) {
		// Takes the handle of an existing native vector without calling init, so this wrapper and
		// nxjp hold the same handle value.
		this.cppHandle = nxjp.getcppHandle();
	}

	//Constructor for Empty Type
	public protobuf_array_ResourceResponse_ErrorResponse(NXType nxtype) {
		// cppHandle keeps its default of 0, so every method passes 0 as the handle until
		// setcppHandle supplies one.
		this._nxtype = nxtype;
	}

	//Constructor for initializing vector
	public protobuf_array_ResourceResponse_ErrorResponse() {
		this.cppHandle = init_protobuf_array_ResourceResponse_ErrorResponse();
	}

	//Constructor for populating Java Object
	public protobuf_array_ResourceResponse_ErrorResponse(ResourceResponse_ErrorResponse[] javaobjects) {
		// A null array leaves cppobject at 0 for the one-argument init. Otherwise a temporary
		// vector is filled element by element through pushAsValue, and its handle is what init
		// receives.
		long cppobject = 0;
		if(javaobjects != null)
		{
			protobuf_array_ResourceResponse_ErrorResponse nxjp = new protobuf_array_ResourceResponse_ErrorResponse();
			nxjp.nxJavaArrayToCPPObject(javaobjects);
			cppobject = nxjp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ResourceResponse_ErrorResponse(cppobject);
	}

	//Getter and setter for Proto Vector
	public long getcppHandle() {return this.cppHandle;}
	/**
	 * Overwrites the handle without calling delete on the previous one.
	 */
	public void setcppHandle(long cppobject) {this.cppHandle = cppobject;}

	//Declaration of Native Interfaces
	private native long init_protobuf_array_ResourceResponse_ErrorResponse();
	private native long init_protobuf_array_ResourceResponse_ErrorResponse(long handler);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);

	public ResourceResponse_ErrorResponse at(int index){
		long objecthandle = native_at(this.cppHandle,index);
		// Native code reports a missing element as handle 0, which is returned as null instead of
		// a wrapper around 0.
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		ResourceResponse_ErrorResponse retobject=new ResourceResponse_ErrorResponse(nxjp);
		return retobject;
	}
	private native long native_at(long handle,int index);

	public ResourceResponse_ErrorResponse get(int index){
		long objecthandle = native_get(this.cppHandle,index);
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		ResourceResponse_ErrorResponse retobject=new ResourceResponse_ErrorResponse(nxjp);
		return retobject;
	}
	private native long native_get(long handle,int index);

	public ResourceResponse_ErrorResponse getAsValue(int index){
		long objecthandle = native_getAsValue(this.cppHandle,index);
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		ResourceResponse_ErrorResponse retobject=new ResourceResponse_ErrorResponse(nxjp);
		// Unlike at and get, the element also goes through NXPopulateCPPToJObject(true) before it
		// is returned; nxCPPObjectToJavaArray builds its array from this form.
		retobject.NXPopulateCPPToJObject(true);
		return retobject;
	}
	private native long native_getAsValue(long handle,int index);


	public void push(int index, ResourceResponse_ErrorResponse value) {
		long objecthandle = 0;
		// A null value does not throw; it reaches native code as handle 0.
		if(value != null)
		{
			objecthandle = value.getcppHandle();
		}
		native_push(this.cppHandle,index,objecthandle);
	}
	private native void native_push(long handle,int in,long obj);

	public void push(ResourceResponse_ErrorResponse value) {
		long objecthandle = 0 ;
		if(value != null){
			objecthandle = value.getcppHandle();
		}
		native_push(this.cppHandle,objecthandle);
	}
	private native void native_push(long handle,long obj);

	public void pushAsValue(ResourceResponse_ErrorResponse value) {
		long objecthandle = 0;
		if(value != null)
		{
			// WrapJObjectToCpp runs before the handle is read, so the handle passed on is the one
			// the element holds after that call.
			value.WrapJObjectToCpp();
			objecthandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,objecthandle);
	}
	private native void native_pushAsValue(long handle,long obj);

	public void pushAsValue(int index, ResourceResponse_ErrorResponse value) {
		long objecthandle = 0 ;
		if(value != null){
			value.WrapJObjectToCpp();
			objecthandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,objecthandle);
	}
	private native void native_pushAsValue(long handle,int in,long obj);

	public int indexOf(ResourceResponse_ErrorResponse obj) {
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

	public void CopyFrom(protobuf_array_ResourceResponse_ErrorResponse srcobject) 
	{
		long objecthandle = 0;
		// A null source is passed as handle 0 rather than rejected.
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

	public void replace (int index,ResourceResponse_ErrorResponse obj)
	{
		long objecthandle = 0;
		if(obj != null)
		{
			objecthandle = obj.getcppHandle();
		}
		native_replace(this.cppHandle,index,objecthandle);
	}
	private native void native_replace(long handle,int index,long obj);

	public ResourceResponse_ErrorResponse[] splice(int start,int end)
	{
		// The new native vector is wrapped in a temporary array and converted with isreset true,
		// so its delete runs and only the Java array is returned; a 0 handle gives null.
		long spliceobject = native_splice(this.cppHandle,start,end);
		if(spliceobject == 0)
			return null;
		NXDatatype resetresult = new NXDatatype(spliceobject);
		protobuf_array_ResourceResponse_ErrorResponse arry_ResourceResponse_ErrorResponse = new protobuf_array_ResourceResponse_ErrorResponse(resetresult);
		return arry_ResourceResponse_ErrorResponse.nxCPPObjectToJavaArray(true);	
	}
	private native long native_splice(long handle,int start,int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native  void native_delete(long handle);

	public ResourceResponse_ErrorResponse[] nxCPPObjectToJavaArray(boolean isreset)
	{
		ResourceResponse_ErrorResponse[] resetresult = new ResourceResponse_ErrorResponse[this.getlength()];
		// The loop bound calls getlength, a native call, on every test; if it returns 3, the array
		// is filled by getAsValue(0), getAsValue(1) and getAsValue(2).
		for(int i=0;i<this.getlength();i++)
		{
			resetresult[i] = this.getAsValue(i);
		}
		if(isreset)
		{
			// Setting the handle to 0 after delete keeps later calls from passing the deleted
			// handle.
			this.delete();
			this.cppHandle = 0;
		}
		return resetresult;
	}

	public void nxJavaArrayToCPPObject(ResourceResponse_ErrorResponse[] resetresult)
	{
		// A null array throws NullPointerException at resetresult.length, while null elements are
		// pushed as handle 0.
		for(int i=0;i<resetresult.length;i++)
		{
			this.pushAsValue(resetresult[i]);
		}
	}

}
