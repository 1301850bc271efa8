/*
 * Manages a native array of Chart objects through a long handle, and sends every operation to a
 * private native method with that handle. Charts are passed in and out as their own handles, with
 * 0 meaning null. A non-zero handle that comes back is wrapped in NXDatatype and then Chart, and
 * it is populated only when read through getAsValue. The Java-array helpers fill the native array
 * with pushAsValue and read it back with getAsValue. The read-back can delete the native array
 * when it is temporary.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Chart {
	/**
	 * Passed as the first argument of every native call. It is 0 until set when the NXType
	 * constructor is used, and again after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	/**
	 * Reuses the handle carried by the NXDatatype, so no init method runs.
	 */
	public protobuf_array_Chart(NXDatatype _nxdt){
		this.cppHandle=_nxdt.getcppHandle();
	}
	public protobuf_array_Chart(NXType _nxtype){
		this._nxtype=_nxtype;
	}
	/**
	 * Asks the no-argument init for a fresh handle. The array constructor builds its temporary
	 * through this path.
	 */
	public protobuf_array_Chart(){
		this.cppHandle = this.init_protobuf_array_Chart();
		
	}
	/**
	 * Collects jobj into a temporary array with pushAsValue and passes that array's handle to
	 * init_protobuf_array_Chart(long). A null jobj gives 0. For example, three Charts give a
	 * temporary array of length 3.
	 */
	public protobuf_array_Chart(Chart[] jobj){
		long cppHandleArr=0;
		if(jobj!=null){
			protobuf_array_Chart _nxarr = new protobuf_array_Chart();
			_nxarr.nxJavaArrayToCPPObject(jobj);
			cppHandleArr=_nxarr.getcppHandle();
		}
		this.cppHandle=this.init_protobuf_array_Chart(cppHandleArr);
	}

	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	
	public void setcppHandle(long handle){
		this.cppHandle=handle;
	}
	
	private native long init_protobuf_array_Chart();


	private native long init_protobuf_array_Chart(long addr);


	public int length;

	public int getlength(){
		return this.native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);


	/**
	 * Turns handle 0 into null. Any other handle becomes a Chart without NXPopulateCPPToJObject.
	 */
	public Chart at(int pos)
	{
		long tempbj= this.native_at(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new Chart(temp);
	  
	 }
	

	private native long native_at(long cppHandle, int pos);


	public Chart get(int pos)
	{
		long tempbj= this.native_get(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new Chart(temp);
	  
	 }
	

	private native long native_get(long cppHandle, int pos);


	
	/**
	 * Adds the NXPopulateCPPToJObject(true) step that at and get omit. Every slot of
	 * nxCPPObjectToJavaArray comes through here.
	 */
	public Chart getAsValue(int pos)
	{
		long tempbj= this.native_getAsValue(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
		Chart retObj=new Chart(temp);
		retObj.NXPopulateCPPToJObject(true);
	  return retObj;
	  
	 }
	


	private native long native_getAsValue(long cppHandle, int pos);


	/**
	 * Sends the element's handle unchanged, or 0 for null. Unlike pushAsValue, it makes no
	 * WrapJObjectToCpp call.
	 */
	public void push(int pos,Chart value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_push(this.cppHandle, pos,objAddr);
	 }
	
	private native void native_push(long cppHandle, int pos,long addr);


	public void push(Chart value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_push(this.cppHandle,objAddr);
	 }
	

	private native void native_push(long cppHandle,long addr);

	
	/**
	 * Runs WrapJObjectToCpp on a non-null Chart before taking its handle. A null Chart skips that
	 * call and is sent as 0.
	 */
	public void pushAsValue(Chart value)
	{
		long objAddr = 0;
		if(value!=null){
			value.WrapJObjectToCpp();
			objAddr=value.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle,objAddr);
	 }
	

	private native void native_pushAsValue(long cppHandle,long addr);

	
	public void pushAsValue(int pos,Chart value)
	{
		long objAddr = 0;
		if(value!=null){
			value.WrapJObjectToCpp();
			objAddr=value.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle,pos,objAddr);
	 }
	

	private native void native_pushAsValue(long cppHandle,int pos,long addr);

	
	public int indexOf(Chart value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		return this.native_indexOf(this.cppHandle,objAddr);
	 }
	
	private native int native_indexOf(long cppHandle,long addr);


	public void erase(int start,int num)
	{
		 this.native_erase(this.cppHandle, start, num);
	 }
	
	private native void native_erase(long cppHandle,int start,int num);
	

	/**
	 * Hands another wrapper's handle to the native copy, or 0 when value is null.
	 */
	public void CopyFrom(protobuf_array_Chart value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle,objAddr);
	 }
	
	private native void native_CopyFrom(long cppHandle,long addr);
	

	public void clear()
	{
		this.native_clear(this.cppHandle);
	 }
	
	private native void native_clear(long cppHandle);
	

	/**
	 * Writes the element's handle into slot pos as it is, without WrapJObjectToCpp. A null value
	 * writes 0.
	 */
	public void replace(int pos,Chart value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_replace(this.cppHandle,pos,objAddr);
	 }
	

	private native void native_replace(long cppHandle,int pos,long addr);
	

	/**
	 * Gives back null for a zero handle from native_splice. Otherwise it wraps the returned array
	 * and converts it with isTempObj true, which deletes that array after copying. With num 2, the
	 * result is built from two getAsValue calls, at positions 0 and 1.
	 */
	public Chart[] splice(int idx,int num)
	{
		long tempbj= this.native_splice(this.cppHandle, idx,num);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new protobuf_array_Chart(temp).nxCPPObjectToJavaArray(true);
	  
	 }
	
	private native long native_splice(long cppHandle,int idx,int num);
	

	public void delete(){
		this.native_delete(this.cppHandle);
		
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Sizes the result by getlength and fills it index by index through getAsValue. When isTempObj
	 * is true, the native array is deleted and cppHandle set to 0 so that the deleted handle is
	 * not passed on.
	 */
	public Chart [] nxCPPObjectToJavaArray(boolean isTempObj){
		Chart [] retArray= new Chart[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			retArray[i]=this.getAsValue(i);
			}
		if(isTempObj){
			this.delete();
			this.cppHandle=0;
		}
		return retArray;
	}
	
	/**
	 * Appends each Chart in order through pushAsValue. arr itself must be non-null, while null
	 * entries are pushed as address 0.
	 */
	public void nxJavaArrayToCPPObject(Chart []  arr){
		for(int i=0;i<arr.length;i++){
			this.pushAsValue(arr[i]);
		}
	}
	
	
}
