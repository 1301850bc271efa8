/*
 * Lets Java read and edit a native list of Animation_TableAnimation_CellDeliveryModel enum values
 * held behind a long handle, forwarding each public call with that handle to a private native
 * counterpart. Values go across as ordinals through val.ordinal() and come back through
 * getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays in and
 * out. nxCPPObjectToJavaArray can also delete the native list and zero the handle, after which the
 * wrapper should not be used for further native calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_TableAnimation_CellDeliveryModel {
	/**
	 * Zero until a constructor or setcppHandle assigns it, and reset to zero after a freeing
	 * conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	public protobuf_array_Animation_TableAnimation_CellDeliveryModel(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}
	
	public protobuf_array_Animation_TableAnimation_CellDeliveryModel(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public protobuf_array_Animation_TableAnimation_CellDeliveryModel() {
		cppHandle = init_protobuf_array_Animation_TableAnimation_CellDeliveryModel();
	}
	
	/**
	 * Elements are first pushed into a separate fresh wrapper, and only that wrapper's handle
	 * reaches the one-argument init; a null array sends 0.
	 */
	public protobuf_array_Animation_TableAnimation_CellDeliveryModel(Animation_TableAnimation_CellDeliveryModel[] javaArray)
	{
		long cppObj = 0;
		if(javaArray != null)
		{
			protobuf_array_Animation_TableAnimation_CellDeliveryModel cppObject = new protobuf_array_Animation_TableAnimation_CellDeliveryModel();
			
			cppObject.nxJavaArrayToCPPObject(javaArray);
			
			cppObj = cppObject.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_Animation_TableAnimation_CellDeliveryModel(cppObj);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Animation_TableAnimation_CellDeliveryModel();

	private native long init_protobuf_array_Animation_TableAnimation_CellDeliveryModel(long cppHandle);


	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public Animation_TableAnimation_CellDeliveryModel at(int index) {
		int retValue = native_at(cppHandle,index);
		return Animation_TableAnimation_CellDeliveryModel.getEnumFromOrdinal(retValue);
	}
	private native int native_at(long cppHandle,int index);

	/**
	 * The native int is mapped back with getEnumFromOrdinal; get and at differ only in which
	 * native method they call.
	 */
	public Animation_TableAnimation_CellDeliveryModel get(int index) {
		int retValue = native_get(cppHandle,index);
		
		return Animation_TableAnimation_CellDeliveryModel.getEnumFromOrdinal(retValue);
	}
	private native int native_get(long cppHandle,int index);
	
	
	public void push(int index, Animation_TableAnimation_CellDeliveryModel val)
	{
		// A null val throws NullPointerException from ordinal() before the native call.
		native_push(cppHandle,index,val.ordinal());
	}
	
	private native void native_push(long cppHandle, int index, int val);
	
	public void push(Animation_TableAnimation_CellDeliveryModel val)
	{
		native_push(cppHandle,val.ordinal());
	}
	
	private native void native_push(long cppHandle,int val);
	
	public void pushAsValue(Animation_TableAnimation_CellDeliveryModel val)
	{
		native_pushAsValue(cppHandle,val.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle,int val);

	public void pushAsValue(int index, Animation_TableAnimation_CellDeliveryModel val)
	{
		native_pushAsValue(cppHandle,index,val.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int index, int val);
	
	public int indexOf(Animation_TableAnimation_CellDeliveryModel val)
	{
		return native_indexOf(cppHandle,val.ordinal());
	}
	
	private native int native_indexOf(long cppHandle,int val);
	
	public void erase(int start, int length)
	{
		native_erase(cppHandle,start,length);
	}
	
	private native void native_erase(long cppHandle, int start, int length);
	
	public void CopyFrom(protobuf_array_Animation_TableAnimation_CellDeliveryModel valarr)
	{
		long valCpp = 0;
		
		if(valarr != null)
		{
			valCpp =valarr.getcppHandle();
		}
		
		native_CopyFrom(cppHandle,valCpp);
	}
	
	private native void native_CopyFrom(long cppHandle, long cppObjHandle);
	
	public void clear()
	{
		native_clear(cppHandle);	
	}
	
	private native void native_clear(long cppHandle);
	
	public void replace(int index, Animation_TableAnimation_CellDeliveryModel val)
	{
		native_replace(cppHandle,index,val.ordinal());
	}
	
	private native void native_replace(long cppHandle, int index, int valCpp);
	
	public Animation_TableAnimation_CellDeliveryModel[] splice(int start, int end)
	{
		// For a nonzero handle h, the result is wrapped, read element by element, and h is deleted
		// because true is passed; zero gives null.
		long cpResult = native_splice(cppHandle,start,end);
		if (cpResult == 0) return null;
		NXDatatype cppObj = new NXDatatype(cpResult);
		protobuf_array_Animation_TableAnimation_CellDeliveryModel base = new protobuf_array_Animation_TableAnimation_CellDeliveryModel(cppObj);
		return base.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle,int start, int end);
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public Animation_TableAnimation_CellDeliveryModel[] nxCPPObjectToJavaArray(boolean freeCppObj)
	{	
		// The array is sized by one getlength call, and the loop calls getlength again on every
		// pass. Each iteration therefore makes a native length call as well as a native_get call.
		Animation_TableAnimation_CellDeliveryModel[] val = new Animation_TableAnimation_CellDeliveryModel[getlength()];	
		for (int i = 0; i < getlength(); i++) {
			val[i] = get(i);
		}
		if(freeCppObj)
		{
			// delete is called first and the handle is then zeroed, so no later method passes the
			// freed handle.
			this.delete();
			this.setcppHandle(0);
		}
		return val;
	}
	
	public void nxJavaArrayToCPPObject(Animation_TableAnimation_CellDeliveryModel[] val)
	{
		// Each element is appended through pushAsValue with its ordinal; a null array or a null
		// element throws NullPointerException.
		for (int i = 0; i < val.length; i++) {
			this.pushAsValue(val[i]);
		}
	}
}
