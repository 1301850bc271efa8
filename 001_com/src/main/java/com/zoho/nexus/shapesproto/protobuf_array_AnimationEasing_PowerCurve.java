/*
 * Wraps a native array of AnimationEasing_PowerCurve objects held by the long cppHandle, and
 * elements are exchanged as native handles rather than Java copies. Reads come in two forms: at
 * and get wrap the element handle in a new PowerCurve through NXDatatype, while getAsValue also
 * calls NXPopulateCPPToJObject(true) on it. Writes split the same way into push, which passes the
 * element's current handle, and pushAsValue, which first calls WrapJObjectToCpp.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use the value forms for whole-array copies,
 * and a handle of 0 stands for null in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_AnimationEasing_PowerCurve {

	public protobuf_array_AnimationEasing_PowerCurve(NXDatatype nx)
	{
		cppHandle=nx.getcppHandle();
	}
	public protobuf_array_AnimationEasing_PowerCurve(NXType type)
	{
		_nxtype = type;
	}
	/**
	 * Allocates a new native array through the no-argument init.
	 */
	public protobuf_array_AnimationEasing_PowerCurve(){
		cppHandle = init_protobuf_array_AnimationEasing_PowerCurve();
	}

	/**
	 * Builds a temporary array element by element with pushAsValue and passes its handle to
	 * init(long); a null input sends 0.
	 */
	public protobuf_array_AnimationEasing_PowerCurve(AnimationEasing_PowerCurve[] input){
		long cppHandle = 0;
		if(input != null)
		{
			protobuf_array_AnimationEasing_PowerCurve tmpArr = new protobuf_array_AnimationEasing_PowerCurve();
			tmpArr.nxJavaArrayToCPPObject(input);
			cppHandle = tmpArr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_AnimationEasing_PowerCurve(cppHandle);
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


	private  native long init_protobuf_array_AnimationEasing_PowerCurve();

	private  native long init_protobuf_array_AnimationEasing_PowerCurve(long addr);
	public  int getlength(){
		return native_getlength(cppHandle);
	}

	private  native int native_getlength(long ctx);
	/**
	 * A native 0 becomes null; any other handle is wrapped without populating the Java object,
	 * unlike getAsValue.
	 */
	public  com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve at(int idx){
		long tmp = native_at(cppHandle,idx);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve res = new com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve(nxData);
		return res;
	}

	private  native long native_at(long ctx,int idx);
	public  com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve get(int idx){
		long tmp = native_get(cppHandle,idx);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve res = new com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve(nxData);
		return res;
	}

	private  native long native_get(long ctx,int idx);
	/**
	 * Same lookup as get, plus NXPopulateCPPToJObject(true) on the new wrapper before it is
	 * returned.
	 */
	public   com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve getAsValue(int idx){
		long tmp = native_getAsValue(cppHandle,idx);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve res = new com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve(nxData);
		res.NXPopulateCPPToJObject(true);
		return res;
	}

	private   native long native_getAsValue(long ctx,int idx);
	/**
	 * A null element is sent as handle 0; otherwise its current handle is passed unchanged,
	 * without WrapJObjectToCpp.
	 */
	public  void push(int idx,com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve data){
		long tmp = 0;
		if(data != null)
		{
			tmp = data.getcppHandle();
		}
		native_push(cppHandle,idx,tmp);
	}

	private  native void native_push(long ctx,int idx,long data);
	public  void push(com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve data){
		long tmp = 0;
		if(data != null)
		{
			tmp = data.getcppHandle();
		}
		native_push(cppHandle,tmp);
	}

	private  native void native_push(long ctx,long data);
	public  void pushAsValue(com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve data){
		long tmp = 0;
		if(data != null)
		{
			// Runs before getcppHandle, so the handle passed on is whatever this call leaves on
			// data.
			data.WrapJObjectToCpp();
			tmp = data.getcppHandle();
		}
		native_pushAsValue(cppHandle,tmp);
	}

	private  native void native_pushAsValue(long ctx,long data);
	public  void pushAsValue(int idx,com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve data){
		long tmp = 0;
		if(data != null)
		{
			data.WrapJObjectToCpp();
			tmp = data.getcppHandle();
		}
		native_pushAsValue(cppHandle,idx,tmp);
	}

	private  native void native_pushAsValue(long ctx,int idx,long data);
	/**
	 * The search receives the element's handle, not its field values; a null element is sent as 0.
	 */
	public  int indexOf(com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve data){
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
	public  void CopyFrom(protobuf_array_AnimationEasing_PowerCurve base){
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
	public  void replace(int idx,com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve data){
		long tmp = 0;
		if(data != null)
		{
			tmp = data.getcppHandle();
		}
		native_replace(cppHandle,idx,tmp);
	}

	private  native void native_replace(long ctx,int idx,long data);
	/**
	 * A native 0 is returned as null; otherwise the result array is copied out with getAsValue and
	 * then deleted.
	 */
	public  com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve[] splice(int s,int e){
		long tmp = native_splice(cppHandle,s,e);
		if(tmp == 0){
			return null;
		}
		NXDatatype nxData =  new NXDatatype(tmp);
		protobuf_array_AnimationEasing_PowerCurve res = new protobuf_array_AnimationEasing_PowerCurve(nxData);
		return res.nxCPPObjectToJavaArray(true);
	}

	private  native long native_splice(long ctx,int s,int e);
	public  void delete(){
		native_delete(cppHandle);
	}

	private  native void native_delete(long ctx);
  
	/**
	 * Fills each slot with getAsValue, so NXPopulateCPPToJObject(true) has run on every returned
	 * object; with length 2 it reads indexes 0 and 1.
	 */
	public com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve[] nxCPPObjectToJavaArray(boolean delete){

		com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve[] result = new com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve[this.getlength()];
		for (int i = 0; i < this.getlength(); i++)
		{
			result[i] = this.getAsValue(i);
		}
		// delete does not reset cppHandle, so it is zeroed here to keep later calls off the
		// deleted handle.
		if(delete)
		{
			this.delete(); 
			cppHandle = 0;
		}
		return result;
	}



	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.AnimationEasing_PowerCurve [] input )
	{
		// Appends each element in order through pushAsValue; null elements go in as 0, and a null
		// array throws NullPointerException.
		for(int i=0;i<input.length;i++)
		{
			this.pushAsValue(input[i]);
		}
	}


}
