/*
 * Gives Java access to a native list of Animation_TableAnimation_TableAnimationDeliveryModel enum
 * values stored behind a long handle, and each public method hands that handle to a private native
 * method with the same role. Enum values travel as ordinals and are turned back into constants by
 * getEnumFromOrdinal. Arrays enter through the array constructor or nxJavaArrayToCPPObject, and
 * leave through nxCPPObjectToJavaArray or splice. splice frees each nonzero list it receives,
 * while nxCPPObjectToJavaArray frees its own list only when asked and then zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel {
	/**
	 * Handle of the native list, passed to every native call. It is zero after the NXType
	 * constructor and after a freeing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	/**
	 * Adopts the handle held by obj without creating a new native list, so this wrapper and obj
	 * refer to the same handle.
	 */
	public protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}
	
	public protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel() {
		cppHandle = init_protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel();
	}
	
	/**
	 * For an array of two values, a fresh wrapper receives two pushAsValue calls and its handle is
	 * then given to init; a null array gives init 0.
	 */
	public protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel(Animation_TableAnimation_TableAnimationDeliveryModel[] javaArray)
	{
		long cppObj = 0;
		if(javaArray != null)
		{
			protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel cppObject = new protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel();
			
			cppObject.nxJavaArrayToCPPObject(javaArray);
			
			cppObj = cppObject.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel(cppObj);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel();

	private native long init_protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel(long cppHandle);


	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public Animation_TableAnimation_TableAnimationDeliveryModel at(int index) {
		int retValue = native_at(cppHandle,index);
		return Animation_TableAnimation_TableAnimationDeliveryModel.getEnumFromOrdinal(retValue);
	}
	private native int native_at(long cppHandle,int index);

	/**
	 * The ordinal returned by native_get becomes a constant through getEnumFromOrdinal.
	 */
	public Animation_TableAnimation_TableAnimationDeliveryModel get(int index) {
		int retValue = native_get(cppHandle,index);
		
		return Animation_TableAnimation_TableAnimationDeliveryModel.getEnumFromOrdinal(retValue);
	}
	private native int native_get(long cppHandle,int index);
	
	
	public void push(int index, Animation_TableAnimation_TableAnimationDeliveryModel val)
	{
		native_push(cppHandle,index,val.ordinal());
	}
	
	private native void native_push(long cppHandle, int index, int val);
	
	public void push(Animation_TableAnimation_TableAnimationDeliveryModel val)
	{
		native_push(cppHandle,val.ordinal());
	}
	
	private native void native_push(long cppHandle,int val);
	
	public void pushAsValue(Animation_TableAnimation_TableAnimationDeliveryModel val)
	{
		native_pushAsValue(cppHandle,val.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle,int val);

	public void pushAsValue(int index, Animation_TableAnimation_TableAnimationDeliveryModel val)
	{
		native_pushAsValue(cppHandle,index,val.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int index, int val);
	
	public int indexOf(Animation_TableAnimation_TableAnimationDeliveryModel val)
	{
		return native_indexOf(cppHandle,val.ordinal());
	}
	
	private native int native_indexOf(long cppHandle,int val);
	
	public void erase(int start, int length)
	{
		native_erase(cppHandle,start,length);
	}
	
	private native void native_erase(long cppHandle, int start, int length);
	
	/**
	 * A null valarr is passed to the native side as handle 0 rather than rejected in Java.
	 */
	public void CopyFrom(protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel valarr)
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
	
	public void replace(int index, Animation_TableAnimation_TableAnimationDeliveryModel val)
	{
		// Calling ordinal() on a null val throws NullPointerException before native_replace runs.
		native_replace(cppHandle,index,val.ordinal());
	}
	
	private native void native_replace(long cppHandle, int index, int valCpp);
	
	public Animation_TableAnimation_TableAnimationDeliveryModel[] splice(int start, int end)
	{
		// A zero result is returned as null, so callers must handle null separately from an empty
		// array.
		long cpResult = native_splice(cppHandle,start,end);
		if (cpResult == 0) return null;
		NXDatatype cppObj = new NXDatatype(cpResult);
		protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel base = new protobuf_array_Animation_TableAnimation_TableAnimationDeliveryModel(cppObj);
		return base.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle,int start, int end);
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * getlength is called once to size the array and again on each loop pass. With freeCppObj
	 * false, the native list stays alive and the handle is unchanged.
	 */
	public Animation_TableAnimation_TableAnimationDeliveryModel[] nxCPPObjectToJavaArray(boolean freeCppObj)
	{	
		Animation_TableAnimation_TableAnimationDeliveryModel[] val = new Animation_TableAnimation_TableAnimationDeliveryModel[getlength()];	
		for (int i = 0; i < getlength(); i++) {
			val[i] = get(i);
		}
		if(freeCppObj)
		{
			this.delete();
			this.setcppHandle(0);
		}
		return val;
	}
	
	public void nxJavaArrayToCPPObject(Animation_TableAnimation_TableAnimationDeliveryModel[] val)
	{
		// Each element goes through pushAsValue using its ordinal, so a null entry or a null array
		// throws NullPointerException.
		for (int i = 0; i < val.length; i++) {
			this.pushAsValue(val[i]);
		}
	}
}
