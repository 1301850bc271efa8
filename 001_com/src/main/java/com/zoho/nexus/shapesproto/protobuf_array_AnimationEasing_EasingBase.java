/*
 * Holds a native array of AnimationEasing_EasingBase values behind the long cppHandle, and each
 * value crosses the boundary as its int ordinal. Public methods forward cppHandle to matching
 * private native methods, using ordinal() on the way in and getEnumFromOrdinal on the way out.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray copy whole Java arrays in and out, and splice
 * reuses the second to return the removed values. A handle of 0 means no native array: a null
 * CopyFrom source is sent as 0, and splice returns null when native code answers 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_AnimationEasing_EasingBase {

	public protobuf_array_AnimationEasing_EasingBase(NXDatatype nx)
	{
		cppHandle=nx.getcppHandle();
	}
	/**
	 * Only records the type; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_AnimationEasing_EasingBase(NXType type)
	{
		_nxtype = type;
	}
	public protobuf_array_AnimationEasing_EasingBase(){
		cppHandle = init_protobuf_array_AnimationEasing_EasingBase();
	}

	/**
	 * Fills a temporary native array by calling pushAsValue for each input, then passes its handle
	 * to the one-argument init; a null input passes 0. The local cppHandle shadows the field,
	 * which only the last line sets.
	 */
	public protobuf_array_AnimationEasing_EasingBase(AnimationEasing_EasingBase[] input){
		long cppHandle = 0;
		if(input != null)
		{
			protobuf_array_AnimationEasing_EasingBase tmpArr = new protobuf_array_AnimationEasing_EasingBase();
			tmpArr.nxJavaArrayToCPPObject(input);
			cppHandle = tmpArr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_AnimationEasing_EasingBase(cppHandle);
	}
	public long getcppHandle(){
		return cppHandle;
	}
	public void setcppHandle(long v){
		cppHandle = v;
	}
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	private  native long init_protobuf_array_AnimationEasing_EasingBase();

	private  native long init_protobuf_array_AnimationEasing_EasingBase(long addr);
	public  int getlength(){
		return native_getlength(cppHandle);
	}

	private  native int native_getlength(long ctx);
	public  com.zoho.nexus.shapesproto.AnimationEasing_EasingBase at(int idx){
		return com.zoho.nexus.shapesproto.AnimationEasing_EasingBase.getEnumFromOrdinal(native_at(cppHandle,idx));
	}

	private  native int native_at(long ctx,int idx);
	public  com.zoho.nexus.shapesproto.AnimationEasing_EasingBase get(int idx){
		return com.zoho.nexus.shapesproto.AnimationEasing_EasingBase.getEnumFromOrdinal(native_get(cppHandle,idx));
	}

	private  native int native_get(long ctx,int idx);
	/**
	 * A null data throws NullPointerException at data.ordinal() before native code runs, as in
	 * every method here that takes one enum value.
	 */
	public  void push(int idx,com.zoho.nexus.shapesproto.AnimationEasing_EasingBase data){
		native_push(cppHandle,idx,data.ordinal());
	}

	private  native void native_push(long ctx,int idx,int data);
	public  void push(com.zoho.nexus.shapesproto.AnimationEasing_EasingBase data){
		native_push(cppHandle,data.ordinal());
	}

	private  native void native_push(long ctx,int data);
	public  void pushAsValue(com.zoho.nexus.shapesproto.AnimationEasing_EasingBase data){
		native_pushAsValue(cppHandle,data.ordinal());
	}

	private  native void native_pushAsValue(long ctx,int data);
	public  void pushAsValue(int idx,com.zoho.nexus.shapesproto.AnimationEasing_EasingBase data){
		native_pushAsValue(cppHandle,idx,data.ordinal());
	}

	private  native void native_pushAsValue(long ctx,int idx,int data);
	public  int indexOf(com.zoho.nexus.shapesproto.AnimationEasing_EasingBase data){
		return native_indexOf(cppHandle,data.ordinal());
	}

	private  native int native_indexOf(long ctx,int data);
	public  void erase(int s,int e){
		native_erase(cppHandle,s,e);
	}

	private  native void native_erase(long ctx,int s,int e);
	public  void CopyFrom(protobuf_array_AnimationEasing_EasingBase base){
		long tmp = 0;
		if(base != null)
		{
			tmp = base.getcppHandle();
		}
		native_CopyFrom(cppHandle,tmp);
	}

	private  native void native_CopyFrom(long ctx,long data);
	public  void clear(){
		native_clear(cppHandle);
	}

	private  native void native_clear(long ctx);
	public  void replace(int idx,com.zoho.nexus.shapesproto.AnimationEasing_EasingBase data){
		native_replace(cppHandle,idx,data.ordinal());
	}

	private  native void native_replace(long ctx,int idx,int data);
	/**
	 * A native 0 becomes null; otherwise the removed values are copied into a Java array and their
	 * native array is deleted.
	 */
	public  com.zoho.nexus.shapesproto.AnimationEasing_EasingBase[] splice(int s,int e){
		long tmp = native_splice(cppHandle,s,e);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		protobuf_array_AnimationEasing_EasingBase res = new protobuf_array_AnimationEasing_EasingBase(nxData);
		return res.nxCPPObjectToJavaArray(true);
	}

	private  native long native_splice(long ctx,int s,int e);
	/**
	 * Does not reset cppHandle; nxCPPObjectToJavaArray zeroes it after calling this.
	 */
	public  void delete(){
		native_delete(cppHandle);
	}

	private  native void native_delete(long ctx);
  
	/**
	 * Sizes the result from getlength and reads each index through get; a native length of 3 gives
	 * get(0), get(1), get(2).
	 */
	public com.zoho.nexus.shapesproto.AnimationEasing_EasingBase[] nxCPPObjectToJavaArray(boolean delete){

		com.zoho.nexus.shapesproto.AnimationEasing_EasingBase[] result = new com.zoho.nexus.shapesproto.AnimationEasing_EasingBase[this.getlength()];
		for (int i = 0; i < this.getlength(); i++)
		{
			result[i] = this.get(i);
		}
		if(delete)
		{
			this.delete(); 
			// Later calls then pass 0 instead of the deleted handle.
			cppHandle = 0;
		}
		return result;
	}



	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.AnimationEasing_EasingBase [] input )
	{
		// Appends in input order; an empty array adds nothing and a null one throws
		// NullPointerException.
		for(int i=0;i<input.length;i++)
		{
			this.pushAsValue(input[i]);
		}
	}


}
