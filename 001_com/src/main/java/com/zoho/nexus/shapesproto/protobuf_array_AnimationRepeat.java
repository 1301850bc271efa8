/*
 * Presents a native array of AnimationRepeat objects, addressed by the long cppHandle, as a
 * Java-side list. Every operation forwards cppHandle to a private native method, and elements
 * cross as native handles, with 0 standing for null. Element wrappers are made from returned
 * handles through NXDatatype. The value variants add a step: getAsValue calls
 * NXPopulateCPPToJObject(true) on the new wrapper, and pushAsValue calls WrapJObjectToCpp before
 * reading the handle. Whole-array conversion in both directions, including the result of splice,
 * goes through those value variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_AnimationRepeat {

	/**
	 * Adopts the handle inside nx rather than allocating a new array.
	 */
	public protobuf_array_AnimationRepeat(NXDatatype nx)
	{
		cppHandle=nx.getcppHandle();
	}
	/**
	 * Sets only the type; cppHandle keeps its default of 0.
	 */
	public protobuf_array_AnimationRepeat(NXType type)
	{
		_nxtype = type;
	}
	public protobuf_array_AnimationRepeat(){
		cppHandle = init_protobuf_array_AnimationRepeat();
	}

	/**
	 * The local cppHandle shadows the field: it holds the temporary array's handle, or 0 for null
	 * input, and only the last line assigns the field through init(long).
	 */
	public protobuf_array_AnimationRepeat(AnimationRepeat[] input){
		long cppHandle = 0;
		if(input != null)
		{
			protobuf_array_AnimationRepeat tmpArr = new protobuf_array_AnimationRepeat();
			tmpArr.nxJavaArrayToCPPObject(input);
			cppHandle = tmpArr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_AnimationRepeat(cppHandle);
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


	private  native long init_protobuf_array_AnimationRepeat();

	private  native long init_protobuf_array_AnimationRepeat(long addr);
	public  int getlength(){
		return native_getlength(cppHandle);
	}

	private  native int native_getlength(long ctx);
	/**
	 * Returns null for a native 0; a non-zero handle gets a fresh AnimationRepeat wrapper that is
	 * not populated.
	 */
	public  com.zoho.nexus.shapesproto.AnimationRepeat at(int idx){
		long tmp = native_at(cppHandle,idx);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		com.zoho.nexus.shapesproto.AnimationRepeat res = new com.zoho.nexus.shapesproto.AnimationRepeat(nxData);
		return res;
	}

	private  native long native_at(long ctx,int idx);
	public  com.zoho.nexus.shapesproto.AnimationRepeat get(int idx){
		long tmp = native_get(cppHandle,idx);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		com.zoho.nexus.shapesproto.AnimationRepeat res = new com.zoho.nexus.shapesproto.AnimationRepeat(nxData);
		return res;
	}

	private  native long native_get(long ctx,int idx);
	/**
	 * Differs from get only by calling NXPopulateCPPToJObject(true) before returning.
	 */
	public   com.zoho.nexus.shapesproto.AnimationRepeat getAsValue(int idx){
		long tmp = native_getAsValue(cppHandle,idx);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		com.zoho.nexus.shapesproto.AnimationRepeat res = new com.zoho.nexus.shapesproto.AnimationRepeat(nxData);
		res.NXPopulateCPPToJObject(true);
		return res;
	}

	private   native long native_getAsValue(long ctx,int idx);
	public  void push(int idx,com.zoho.nexus.shapesproto.AnimationRepeat data){
		long tmp = 0;
		if(data != null)
		{
			tmp = data.getcppHandle();
		}
		native_push(cppHandle,idx,tmp);
	}

	private  native void native_push(long ctx,int idx,long data);
	/**
	 * Passes the element's handle as it stands, or 0 for null, with no WrapJObjectToCpp step.
	 */
	public  void push(com.zoho.nexus.shapesproto.AnimationRepeat data){
		long tmp = 0;
		if(data != null)
		{
			tmp = data.getcppHandle();
		}
		native_push(cppHandle,tmp);
	}

	private  native void native_push(long ctx,long data);
	public  void pushAsValue(com.zoho.nexus.shapesproto.AnimationRepeat data){
		long tmp = 0;
		if(data != null)
		{
			// Called before getcppHandle, so any handle it leaves on data is the one appended.
			data.WrapJObjectToCpp();
			tmp = data.getcppHandle();
		}
		native_pushAsValue(cppHandle,tmp);
	}

	private  native void native_pushAsValue(long ctx,long data);
	public  void pushAsValue(int idx,com.zoho.nexus.shapesproto.AnimationRepeat data){
		long tmp = 0;
		if(data != null)
		{
			data.WrapJObjectToCpp();
			tmp = data.getcppHandle();
		}
		native_pushAsValue(cppHandle,idx,tmp);
	}

	private  native void native_pushAsValue(long ctx,int idx,long data);
	public  int indexOf(com.zoho.nexus.shapesproto.AnimationRepeat data){
		long tmp = 0;
		if(data != null)
		{
			tmp = data.getcppHandle();
		}
		return native_indexOf(cppHandle,tmp);
	}

	private  native int native_indexOf(long ctx,long data);
	public  void erase(int s,int e){
		native_erase(cppHandle,s,e);
	}

	private  native void native_erase(long ctx,int s,int e);
	public  void CopyFrom(protobuf_array_AnimationRepeat base){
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
	/**
	 * A null data is sent as handle 0.
	 */
	public  void replace(int idx,com.zoho.nexus.shapesproto.AnimationRepeat data){
		long tmp = 0;
		if(data != null)
		{
			tmp = data.getcppHandle();
		}
		native_replace(cppHandle,idx,tmp);
	}

	private  native void native_replace(long ctx,int idx,long data);
	/**
	 * Returns null when native code answers 0; otherwise the spliced handle is converted through
	 * nxCPPObjectToJavaArray(true), which deletes it.
	 */
	public  com.zoho.nexus.shapesproto.AnimationRepeat[] splice(int s,int e){
		long tmp = native_splice(cppHandle,s,e);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		protobuf_array_AnimationRepeat res = new protobuf_array_AnimationRepeat(nxData);
		return res.nxCPPObjectToJavaArray(true);
	}

	private  native long native_splice(long ctx,int s,int e);
	public  void delete(){
		native_delete(cppHandle);
	}

	private  native void native_delete(long ctx);
  
	/**
	 * Allocates the result from getlength and fills it with getAsValue; a native length of 0
	 * yields an empty array.
	 */
	public com.zoho.nexus.shapesproto.AnimationRepeat[] nxCPPObjectToJavaArray(boolean delete){

		com.zoho.nexus.shapesproto.AnimationRepeat[] result = new com.zoho.nexus.shapesproto.AnimationRepeat[this.getlength()];
		for (int i = 0; i < this.getlength(); i++)
		{
			result[i] = this.getAsValue(i);
		}
		if(delete)
		{
			// Zeroed after delete because delete keeps the old handle in cppHandle.
			this.delete(); 
			cppHandle = 0;
		}
		return result;
	}



	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.AnimationRepeat [] input )
	{
		// Appends elements in order; an empty array adds nothing, and a null input throws
		// NullPointerException at input.length.
		for(int i=0;i<input.length;i++)
		{
			this.pushAsValue(input[i]);
		}
	}


}
