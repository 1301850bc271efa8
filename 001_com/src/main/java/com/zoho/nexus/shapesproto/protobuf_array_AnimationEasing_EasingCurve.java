/*
 * Keeps a native list of AnimationEasing_EasingCurve values reachable through the long cppHandle,
 * and each value is stored and read as its enum ordinal. Every public method hands cppHandle and
 * its converted arguments to a private native counterpart; results come back as ordinals and are
 * mapped to enum constants by getEnumFromOrdinal. Whole arrays move in through
 * nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray, and splice also uses the latter.
 * The value 0 stands for an absent native array in CopyFrom and in the splice result.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_AnimationEasing_EasingCurve {

	/**
	 * Shares the handle held by nx; no new native array is created.
	 */
	public protobuf_array_AnimationEasing_EasingCurve(NXDatatype nx)
	{
		cppHandle=nx.getcppHandle();
	}
	public protobuf_array_AnimationEasing_EasingCurve(NXType type)
	{
		_nxtype = type;
	}
	public protobuf_array_AnimationEasing_EasingCurve(){
		cppHandle = init_protobuf_array_AnimationEasing_EasingCurve();
	}

	/**
	 * With non-null input, a fresh native array is filled value by value and its handle goes to
	 * init(long); with null input, init(long) gets 0.
	 */
	public protobuf_array_AnimationEasing_EasingCurve(AnimationEasing_EasingCurve[] input){
		long cppHandle = 0;
		if(input != null)
		{
			protobuf_array_AnimationEasing_EasingCurve tmpArr = new protobuf_array_AnimationEasing_EasingCurve();
			tmpArr.nxJavaArrayToCPPObject(input);
			cppHandle = tmpArr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_AnimationEasing_EasingCurve(cppHandle);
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


	private  native long init_protobuf_array_AnimationEasing_EasingCurve();

	private  native long init_protobuf_array_AnimationEasing_EasingCurve(long addr);
	/**
	 * Reads the length from native code on every call; the public length field is not touched.
	 */
	public  int getlength(){
		return native_getlength(cppHandle);
	}

	private  native int native_getlength(long ctx);
	public  com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve at(int idx){
		return com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve.getEnumFromOrdinal(native_at(cppHandle,idx));
	}

	private  native int native_at(long ctx,int idx);
	public  com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve get(int idx){
		return com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve.getEnumFromOrdinal(native_get(cppHandle,idx));
	}

	private  native int native_get(long ctx,int idx);
	public  void push(int idx,com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve data){
		native_push(cppHandle,idx,data.ordinal());
	}

	private  native void native_push(long ctx,int idx,int data);
	/**
	 * data.ordinal() is evaluated first, so a null data throws NullPointerException without
	 * reaching native code.
	 */
	public  void push(com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve data){
		native_push(cppHandle,data.ordinal());
	}

	private  native void native_push(long ctx,int data);
	public  void pushAsValue(com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve data){
		native_pushAsValue(cppHandle,data.ordinal());
	}

	private  native void native_pushAsValue(long ctx,int data);
	public  void pushAsValue(int idx,com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve data){
		native_pushAsValue(cppHandle,idx,data.ordinal());
	}

	private  native void native_pushAsValue(long ctx,int idx,int data);
	public  int indexOf(com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve data){
		return native_indexOf(cppHandle,data.ordinal());
	}

	private  native int native_indexOf(long ctx,int data);
	public  void erase(int s,int e){
		native_erase(cppHandle,s,e);
	}

	private  native void native_erase(long ctx,int s,int e);
	/**
	 * A null base is sent as handle 0.
	 */
	public  void CopyFrom(protobuf_array_AnimationEasing_EasingCurve base){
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
	public  void replace(int idx,com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve data){
		native_replace(cppHandle,idx,data.ordinal());
	}

	private  native void native_replace(long ctx,int idx,int data);
	public  com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve[] splice(int s,int e){
		long tmp = native_splice(cppHandle,s,e);
		// A 0 from native code is returned as null; a non-zero handle is converted with delete set
		// to true, which leaves only the Java copy.
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		protobuf_array_AnimationEasing_EasingCurve res = new protobuf_array_AnimationEasing_EasingCurve(nxData);
		return res.nxCPPObjectToJavaArray(true);
	}

	private  native long native_splice(long ctx,int s,int e);
	public  void delete(){
		native_delete(cppHandle);
	}

	private  native void native_delete(long ctx);
  
	public com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve[] nxCPPObjectToJavaArray(boolean delete){

		com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve[] result = new com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve[this.getlength()];
		// Each index from 0 to getlength()-1 is read with get; with length 2 the result holds
		// get(0) and get(1).
		for (int i = 0; i < this.getlength(); i++)
		{
			result[i] = this.get(i);
		}
		if(delete)
		{
			// delete itself leaves cppHandle as it was, so it is zeroed here to keep later calls
			// from passing the deleted handle.
			this.delete(); 
			cppHandle = 0;
		}
		return result;
	}



	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.AnimationEasing_EasingCurve [] input )
	{
		for(int i=0;i<input.length;i++)
		{
			this.pushAsValue(input[i]);
		}
	}


}
