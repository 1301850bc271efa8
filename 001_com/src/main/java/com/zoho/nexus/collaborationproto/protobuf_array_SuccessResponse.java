/*
 * Wraps a native vector of SuccessResponse messages, reached from Java only through the long in
 * cppHandle. Every public method hands that handle, with any index and element handle, to a
 * private native method of the same role; a null element becomes handle 0. Returned handles of 0
 * become null, and others are wrapped in NXDatatype to build a SuccessResponse. Value reads run
 * NXPopulateCPPToJObject(true) on the result, and value pushes run WrapJObjectToCpp first. Array
 * conversion works through pushAsValue and getAsValue; delete, or a conversion with isreset,
 * leaves the handle at 0.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SuccessResponse {

	private long cppHandle ;
	/**
	 * Starts as PTR and is changed only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	
	public int length;

	//Constructor for getting reference
	public protobuf_array_SuccessResponse(NXDatatype nxjp) {
		// Uses nxjp's handle directly, without calling init.
		this.cppHandle = nxjp.getcppHandle();
	}

	//Constructor for Empty Type
	public protobuf_array_SuccessResponse(NXType nxtype) {
		// cppHandle keeps its default 0, which every method forwards until setcppHandle replaces
		// it.
		this._nxtype = nxtype;
	}

	//Constructor for initializing vector
	public protobuf_array_SuccessResponse() {
		this.cppHandle = init_protobuf_array_SuccessResponse();
	}

	//Constructor for populating Java Object
	public protobuf_array_SuccessResponse(SuccessResponse[] javaobjects) {
		// With a null array init receives 0. Otherwise a temporary vector is built by pushAsValue
		// for each element, and its handle goes to init.
		long cppobject = 0;
		if(javaobjects != null)
		{
			protobuf_array_SuccessResponse nxjp = new protobuf_array_SuccessResponse();
			nxjp.nxJavaArrayToCPPObject(javaobjects);
			cppobject = nxjp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SuccessResponse(cppobject);
	}

	//Getter and setter for Proto Vector
	public long getcppHandle() {return this.cppHandle;}
	/**
	 * Overwrites the handle; delete is not called for the previous one.
	 */
	public void setcppHandle(long cppobject) {this.cppHandle = cppobject;}

	//Declaration of Native Interfaces
	private native long init_protobuf_array_SuccessResponse();
	private native long init_protobuf_array_SuccessResponse(long cppHandle);

	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);

	public SuccessResponse at(int index){
		long objecthandle = native_at(this.cppHandle,index);
		// A 0 handle from native code is returned as null.
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		SuccessResponse retobject=new SuccessResponse(nxjp);
		return retobject;
	}
	private native long native_at(long handle,int index);

	public SuccessResponse get(int index){
		long objecthandle = native_get(this.cppHandle,index);
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		SuccessResponse retobject=new SuccessResponse(nxjp);
		return retobject;
	}
	private native long native_get(long handle,int index);

	public SuccessResponse getAsValue(int index){
		long objecthandle = native_getAsValue(this.cppHandle,index);
		if(objecthandle == 0)
			return null;
		NXDatatype nxjp = new NXDatatype(objecthandle);
		SuccessResponse retobject=new SuccessResponse(nxjp);
		// Differs from get only by this NXPopulateCPPToJObject(true) call on the new wrapper.
		retobject.NXPopulateCPPToJObject(true);
		return retobject;
	}
	private native long native_getAsValue(long handle,int index);


	public void push(int index, SuccessResponse value) {
		long objecthandle = 0;
		// A null value is forwarded as handle 0.
		if(value != null)
		{
			objecthandle = value.getcppHandle();
		}
		native_push(this.cppHandle,index,objecthandle);
	}
	private native void native_push(long handle,int in,long obj);

	public void push(SuccessResponse value) {
		long objecthandle = 0 ;
		if(value != null){
			objecthandle = value.getcppHandle();
		}
		native_push(this.cppHandle,objecthandle);
	}
	private native void native_push(long handle,long obj);

	public void pushAsValue(SuccessResponse value) {
		long objecthandle = 0;
		if(value != null)
		{
			// WrapJObjectToCpp is called before the handle is read, so the handle pushed is the
			// one the value holds after it.
			value.WrapJObjectToCpp();
			objecthandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,objecthandle);
	}
	private native void native_pushAsValue(long handle,long obj);

	public void pushAsValue(int index, SuccessResponse value) {
		long objecthandle = 0 ;
		if(value != null){
			value.WrapJObjectToCpp();
			objecthandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,objecthandle);
	}
	private native void native_pushAsValue(long handle,int in,long obj);

	public int indexOf(SuccessResponse obj) {
		long objecthandle = 0;
		// A null obj searches for handle 0.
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

	public void CopyFrom(protobuf_array_SuccessResponse srcobject) 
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

	public void replace (int index,SuccessResponse obj)
	{
		long objecthandle = 0;
		// A null obj is stored as handle 0.
		if(obj != null)
		{
			objecthandle = obj.getcppHandle();
		}
		native_replace(this.cppHandle,index,objecthandle);
	}
	private native void native_replace(long handle,int index,long obj);

	public SuccessResponse[] splice(int start,int end)
	{
		// The result is wrapped in a temporary array and converted with isreset true, so that
		// vector is deleted after copying; a 0 handle gives null.
		long spliceobject = native_splice(this.cppHandle,start,end);
		if(spliceobject == 0)
			return null;
		NXDatatype resetresult = new NXDatatype(spliceobject);
		protobuf_array_SuccessResponse arry_SuccessResponse = new protobuf_array_SuccessResponse(resetresult);
		return arry_SuccessResponse.nxCPPObjectToJavaArray(true);	
	}
	private native long native_splice(long handle,int start,int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native  void native_delete(long handle);

	public SuccessResponse[] nxCPPObjectToJavaArray(boolean isreset)
	{
		SuccessResponse[] resetresult = new SuccessResponse[this.getlength()];
		// getlength is called again on every loop test; a length of 3 fills the slots from
		// getAsValue(0) through getAsValue(2).
		for(int i=0;i<this.getlength();i++)
		{
			resetresult[i] = this.getAsValue(i);
		}
		if(isreset)
		{
			// The handle is zeroed after delete so the deleted handle is not reused.
			this.delete();
			this.cppHandle = 0;
		}
		return resetresult;
	}

	public void nxJavaArrayToCPPObject(SuccessResponse[] resetresult)
	{
		// A null array throws NullPointerException, and null elements reach native code as handle
		// 0.
		for(int i=0;i<resetresult.length;i++)
		{
			this.pushAsValue(resetresult[i]);
		}
	}

}
