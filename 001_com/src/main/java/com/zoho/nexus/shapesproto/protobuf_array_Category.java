/*
 * Wraps a native array of Category elements behind a long handle, and forwards each list operation
 * to a private native method along with that handle. Elements cross the boundary as their own
 * handles. Reads wrap a non-zero returned handle in an NXDatatype and a new Category, and writes
 * pass the element's getcppHandle, or 0 for null. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert between Java arrays and the native array, and the second can
 * delete the native array once it has been copied out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Category {
	/**
	 * Handle passed to every native call. It stays 0 after the NXType constructor, and it is set
	 * back to 0 after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	/**
	 * Adopts the handle held by the NXDatatype instead of calling either init method.
	 */
	public protobuf_array_Category(NXDatatype _nxdt){
		this.cppHandle=_nxdt.getcppHandle();
	}
	/**
	 * Records only the type tag, so cppHandle keeps its default of 0 and native calls receive 0
	 * until setcppHandle is called.
	 */
	public protobuf_array_Category(NXType _nxtype){
		this._nxtype=_nxtype;
	}
	public protobuf_array_Category(){
		this.cppHandle = this.init_protobuf_array_Category();
		
	}
	/**
	 * Fills a temporary array from jobj through pushAsValue, then passes that array's handle to
	 * the one-argument init. A null jobj passes 0 instead. For example, two elements give a
	 * temporary array of length 2, and its handle becomes the init argument.
	 */
	public protobuf_array_Category(Category[] jobj){
		long cppHandleArr=0;
		if(jobj!=null){
			protobuf_array_Category _nxarr = new protobuf_array_Category();
			_nxarr.nxJavaArrayToCPPObject(jobj);
			cppHandleArr=_nxarr.getcppHandle();
		}
		this.cppHandle=this.init_protobuf_array_Category(cppHandleArr);
	}

	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	
	public void setcppHandle(long handle){
		this.cppHandle=handle;
	}
	
	private native long init_protobuf_array_Category();


	private native long init_protobuf_array_Category(long addr);


	public int length;

	public int getlength(){
		return this.native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);


	/**
	 * Returns null when the native lookup yields handle 0. Otherwise it wraps the handle without
	 * calling NXPopulateCPPToJObject, which is where it differs from getAsValue.
	 */
	public Category at(int pos)
	{
		long tempbj= this.native_at(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new Category(temp);
	  
	 }
	

	private native long native_at(long cppHandle, int pos);


	public Category get(int pos)
	{
		long tempbj= this.native_get(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new Category(temp);
	  
	 }
	

	private native long native_get(long cppHandle, int pos);


	
	/**
	 * Does the same lookup as at and get, but calls NXPopulateCPPToJObject(true) on the new
	 * Category before returning it. nxCPPObjectToJavaArray reads every element through this
	 * method.
	 */
	public Category getAsValue(int pos)
	{
		long tempbj= this.native_getAsValue(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
		Category retObj=new Category(temp);
		retObj.NXPopulateCPPToJObject(true);
	  return retObj;
	  
	 }
	


	private native long native_getAsValue(long cppHandle, int pos);


	/**
	 * Sends a null value as address 0. The element's handle is passed as it is, without the
	 * WrapJObjectToCpp call that pushAsValue makes.
	 */
	public void push(int pos,Category value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_push(this.cppHandle, pos,objAddr);
	 }
	
	private native void native_push(long cppHandle, int pos,long addr);


	public void push(Category value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_push(this.cppHandle,objAddr);
	 }
	

	private native void native_push(long cppHandle,long addr);

	
	/**
	 * Calls WrapJObjectToCpp before reading the element's handle, unlike push. A null value skips
	 * that call and sends 0. nxJavaArrayToCPPObject appends through this overload.
	 */
	public void pushAsValue(Category value)
	{
		long objAddr = 0;
		if(value!=null){
			value.WrapJObjectToCpp();
			objAddr=value.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle,objAddr);
	 }
	

	private native void native_pushAsValue(long cppHandle,long addr);

	
	public void pushAsValue(int pos,Category value)
	{
		long objAddr = 0;
		if(value!=null){
			value.WrapJObjectToCpp();
			objAddr=value.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle,pos,objAddr);
	 }
	

	private native void native_pushAsValue(long cppHandle,int pos,long addr);

	
	/**
	 * Passes only the element's handle, not its fields, to native_indexOf. A null value passes 0.
	 */
	public int indexOf(Category value)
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
	

	public void CopyFrom(protobuf_array_Category value)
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
	

	public void replace(int pos,Category value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_replace(this.cppHandle,pos,objAddr);
	 }
	

	private native void native_replace(long cppHandle,int pos,long addr);
	

	/**
	 * Gets a native array handle for idx and num, and returns null if that handle is 0. Otherwise
	 * it converts the array with isTempObj true, so the native array is deleted once its elements
	 * are copied out. With num 2, the result holds the elements read through getAsValue at
	 * positions 0 and 1 of that array.
	 */
	public Category[] splice(int idx,int num)
	{
		long tempbj= this.native_splice(this.cppHandle, idx,num);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new protobuf_array_Category(temp).nxCPPObjectToJavaArray(true);
	  
	 }
	
	private native long native_splice(long cppHandle,int idx,int num);
	

	public void delete(){
		this.native_delete(this.cppHandle);
		
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Sizes the result from getlength and fills each slot through getAsValue. When isTempObj is
	 * true it then deletes the native array and zeroes cppHandle, so later calls on this wrapper
	 * pass 0 rather than the deleted handle.
	 */
	public Category [] nxCPPObjectToJavaArray(boolean isTempObj){
		Category [] retArray= new Category[this.getlength()];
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
	 * Appends the elements in index order through pushAsValue. arr must not be null, because
	 * arr.length is read. Null entries are pushed as address 0.
	 */
	public void nxJavaArrayToCPPObject(Category []  arr){
		for(int i=0;i<arr.length;i++){
			this.pushAsValue(arr[i]);
		}
	}
	
	
}
