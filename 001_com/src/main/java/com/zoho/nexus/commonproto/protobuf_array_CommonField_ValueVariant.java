/*
 * Wraps a native array of CommonField_ValueVariant enum values behind a long handle, and each
 * operation forwards cppHandle to a matching native method. Enum values cross the boundary as
 * ordinals: writes pass value.ordinal() and reads turn the returned int back through
 * CommonField_ValueVariant.getEnumFromOrdinal. A Java array goes in through
 * nxJavaArrayToCPPObject, which pushes each element in order, and comes out through
 * nxCPPObjectToJavaArray, which reads each index with get and can delete the native array
 * afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommonField_ValueVariant{
	/**
	 * Handle passed to every native call; it is zeroed after nxCPPObjectToJavaArray runs with
	 * bDelete true.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	public protobuf_array_CommonField_ValueVariant(NXDatatype dt){
		cppHandle = dt.getcppHandle(); 
	}
	/**
	 * Leaves cppHandle at its default 0, so native calls on this instance get a zero handle unless
	 * setcppHandle is called first.
	 */
	public protobuf_array_CommonField_ValueVariant(NXType NXTobject){
		_nxtype = NXTobject;
	}
 	public protobuf_array_CommonField_ValueVariant()
	{
		cppHandle = init_protobuf_array_CommonField_ValueVariant();
	}
	/**
	 * Fills a temporary native array from in, then hands its handle to the one-argument native
	 * init; a null in passes 0 instead.
	 */
	public protobuf_array_CommonField_ValueVariant(CommonField_ValueVariant[] in)
	{
		long handle = 0;
		{
			if(in != null) { 
				protobuf_array_CommonField_ValueVariant tmpObj = new protobuf_array_CommonField_ValueVariant();
				tmpObj.nxJavaArrayToCPPObject(in);
				handle = tmpObj.getcppHandle();
			}
		} 
		cppHandle = init_protobuf_array_CommonField_ValueVariant(handle);
	}
	public long getcppHandle(){ return cppHandle;}
	public void setcppHandle(long handle){ cppHandle=handle;}
	private native long init_protobuf_array_CommonField_ValueVariant();
	private native long init_protobuf_array_CommonField_ValueVariant(long arg1); 
	public int getlength()
	{
		return native_getlength (cppHandle);
	}
	private native int native_getlength(long Instance); 
	public CommonField_ValueVariant at(int index)
	{
		return CommonField_ValueVariant.getEnumFromOrdinal(native_at(cppHandle,index));
	}
	private native int native_at(long Instance,int index); 
	public CommonField_ValueVariant get(int index)
	{
		return CommonField_ValueVariant.getEnumFromOrdinal(native_get(cppHandle,index));
	}
	private native int native_get(long Instance,int index); 
	public void push(int index, CommonField_ValueVariant value)
	{
		// value.ordinal() dereferences value, so a null value throws NullPointerException before
		// any native call is made.
		native_push (cppHandle,index, value.ordinal());
	}
	private native void native_push(long Instance,int index, int value); 
	public void push(CommonField_ValueVariant value)
	{
		native_push (cppHandle, value.ordinal());
	}
	private native void native_push(long Instance, int value); 
	public void pushAsValue(CommonField_ValueVariant value)
	{
		native_pushAsValue (cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long Instance, int value); 
	public void pushAsValue(int index, CommonField_ValueVariant value)
	{
		native_pushAsValue (cppHandle,index, value.ordinal());
	}
	private native void native_pushAsValue(long Instance,int index, int value); 
	public int indexOf(CommonField_ValueVariant value)
	{
		return native_indexOf (cppHandle, value.ordinal());
	}
	private native int native_indexOf(long Instance, int value); 
	public void erase(int index, int length)
	{
		native_erase (cppHandle, index, length);
	}
	private native void native_erase(long Instance, int index, int length); 
	public void CopyFrom(protobuf_array_CommonField_ValueVariant value)
	{
		long handle = 0; 
		{ 
			// A null source is sent as a 0 handle rather than rejected in Java.
			handle = (value != null) ? value.getcppHandle() : 0;
		}
		native_CopyFrom (cppHandle, handle);
	}
	private native void native_CopyFrom(long Instance,long value); 
	public void clear()
	{
		native_clear (cppHandle);
	}
	private native void native_clear(long Instance); 
	public void replace(int index, CommonField_ValueVariant value)
	{
		native_replace (cppHandle,index, value.ordinal());
	}
	private native void native_replace(long Instance,int index, int value); 
	public CommonField_ValueVariant[] splice(int index, int len)
	{
		long handle = native_splice (cppHandle,index,len);
		// A zero handle from native_splice makes this return null, not an empty array.
		if(handle == 0)
			return null;
		CommonField_ValueVariant[] outobject = new CommonField_ValueVariant[0];
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			protobuf_array_CommonField_ValueVariant ca = new protobuf_array_CommonField_ValueVariant(dt);
			// Passing true deletes the native array behind handle once its elements are copied
			// into Java enums.
			outobject = ca.nxCPPObjectToJavaArray(true);
		}
		return outobject;
	}
	private native long native_splice(long Instance,int index, int len); 
	public void delete()
	{
		native_delete (cppHandle);
	}
	private native void native_delete(long Instance); 
	public CommonField_ValueVariant[] nxCPPObjectToJavaArray(boolean bDelete){
		// getlength() sizes the array here and is called again on each loop test; an empty native
		// array gives an empty Java array.
		CommonField_ValueVariant[] out = new CommonField_ValueVariant[getlength()];
		for(int i = 0; i<getlength(); i++){
			out[i] = this.get(i);
		}
		// Zeroing the handle after delete means later calls on this wrapper pass 0 to native code.
		if(bDelete)			{				delete();				cppHandle=0;			}
		return out;
	}
	public void nxJavaArrayToCPPObject(CommonField_ValueVariant[] in){
			// in must not be null; elements are pushed in order, so Java index i is the i-th value
			// pushed.
			for(int i = 0; i<in.length; i++){
				this.pushAsValue(in[i]);
			}
	}
}
