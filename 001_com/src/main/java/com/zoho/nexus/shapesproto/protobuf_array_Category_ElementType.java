/*
 * Wraps a native array of Category_ElementType values behind a long handle, and passes each list
 * operation, with that handle, to a private native method. Elements travel as int ordinals rather
 * than handles. Writes send value.ordinal(), and reads map the returned int back through
 * Category_ElementType.getEnumFromOrdinal. The Java-array conversions push each value with
 * pushAsValue and read each back with get, and they can delete the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Category_ElementType {
	/**
	 * Handle passed to each native call. It is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public protobuf_array_Category_ElementType(NXDatatype _nxdt){
		this.cppHandle=_nxdt.getcppHandle();
	}
	public protobuf_array_Category_ElementType(NXType _nxtype){
		this._nxtype=_nxtype;
	}
	public protobuf_array_Category_ElementType(){
		this.cppHandle = this.init_protobuf_array_Category_ElementType();
		
	}
	/**
	 * Builds a temporary array by pushing each element's ordinal, then hands that array's handle
	 * to the one-argument init. A null jobj hands over 0.
	 */
	public protobuf_array_Category_ElementType(Category_ElementType[] jobj){
		long cppHandleArr=0;
		if(jobj!=null){
			protobuf_array_Category_ElementType _nxarr = new protobuf_array_Category_ElementType();
			_nxarr.nxJavaArrayToCPPObject(jobj);
			cppHandleArr=_nxarr.getcppHandle();
		}
		this.cppHandle=this.init_protobuf_array_Category_ElementType(cppHandleArr);
	}

	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	
	public void setcppHandle(long handle){
		this.cppHandle=handle;
	}
	
	private native long init_protobuf_array_Category_ElementType();


	private native long init_protobuf_array_Category_ElementType(long addr);


	public int length;

	public int getlength(){
		return this.native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);


	/**
	 * Has no null or zero check. Every returned int goes through getEnumFromOrdinal, so the result
	 * for an unexpected ordinal depends on that method.
	 */
	public Category_ElementType at(int pos)
	{
		int tempbj= this.native_at(this.cppHandle, pos);
	  return Category_ElementType.getEnumFromOrdinal(tempbj);
	  
	 }
	

	private native int native_at(long cppHandle, int pos);


	public Category_ElementType get(int pos)
	{
		int tempbj= this.native_get(this.cppHandle, pos);
	  return Category_ElementType.getEnumFromOrdinal(tempbj);
	  
	 }
	

	private native int native_get(long cppHandle, int pos);


	/**
	 * value must not be null, because ordinal() is called without a check and throws
	 * NullPointerException. A constant whose ordinal is 2 is sent as the int 2.
	 */
	public void push(int pos,Category_ElementType value)
	{
		int objAddr = 0;
		objAddr=value.ordinal();
		this.native_push(this.cppHandle, pos,objAddr);
	 }
	
	private native void native_push(long cppHandle, int pos,int addr);


	public void push(Category_ElementType value)
	{
		int objAddr = 0;
		objAddr=value.ordinal();
		this.native_push(this.cppHandle,objAddr);
	 }
	

	private native void native_push(long cppHandle,int addr);

	
	/**
	 * Uses the same int encoding as push. Enums have no WrapJObjectToCpp step, so the only
	 * difference is which native method receives the ordinal.
	 */
	public void pushAsValue(Category_ElementType value)
	{
		int objAddr = 0;
		objAddr=value.ordinal();
		this.native_pushAsValue(this.cppHandle,objAddr);
	 }
	

	private native void native_pushAsValue(long cppHandle,int addr);

	
	public void pushAsValue(int pos,Category_ElementType value)
	{
		int objAddr = 0;
		objAddr=value.ordinal();
		this.native_pushAsValue(this.cppHandle,pos,objAddr);
	 }
	

	private native void native_pushAsValue(long cppHandle,int pos,int addr);

	
	/**
	 * Searches by ordinal. A null value throws NullPointerException before the native call is
	 * reached.
	 */
	public int indexOf(Category_ElementType value)
	{
		int objAddr = 0;
		objAddr=value.ordinal();
		return this.native_indexOf(this.cppHandle,objAddr);
	 }
	
	private native int native_indexOf(long cppHandle,int addr);


	public void erase(int start,int num)
	{
		 this.native_erase(this.cppHandle, start, num);
	 }
	
	private native void native_erase(long cppHandle,int start,int num);
	

	/**
	 * Takes another wrapper rather than an enum value, so it null-checks the argument and passes 0
	 * for null.
	 */
	public void CopyFrom(protobuf_array_Category_ElementType value)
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
	 * Overwrites the slot at pos with the value's ordinal. As with push, a null value throws
	 * NullPointerException.
	 */
	public void replace(int pos,Category_ElementType value)
	{
		int objAddr = 0;
		objAddr=value.ordinal();
		this.native_replace(this.cppHandle,pos,objAddr);
	 }
	

	private native void native_replace(long cppHandle,int pos,int addr);
	

	/**
	 * Gets a new native array handle for idx and num, and returns null if that handle is 0.
	 * Otherwise it reads the array into a Java array and deletes it, because the conversion runs
	 * with isTempObj true.
	 */
	public Category_ElementType[] splice(int idx,int num)
	{
		long tempbj= this.native_splice(this.cppHandle, idx,num);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new protobuf_array_Category_ElementType(temp).nxCPPObjectToJavaArray(true);
	  
	 }
	
	private native long native_splice(long cppHandle,int idx,int num);
	

	public void delete(){
		this.native_delete(this.cppHandle);
		
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Reads every slot through get, because this class has no getAsValue. An array of length 3
	 * yields three getEnumFromOrdinal results in index order. With isTempObj true, the native
	 * array is then deleted and cppHandle set to 0.
	 */
	public Category_ElementType [] nxCPPObjectToJavaArray(boolean isTempObj){
		Category_ElementType [] retArray= new Category_ElementType[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			retArray[i]=this.get(i);
			}
		if(isTempObj){
			this.delete();
			this.cppHandle=0;
		}
		return retArray;
	}
	
	/**
	 * Appends each value's ordinal in order. arr and each of its entries must be non-null, because
	 * arr.length and ordinal() are read.
	 */
	public void nxJavaArrayToCPPObject(Category_ElementType []  arr){
		for(int i=0;i<arr.length;i++){
			this.pushAsValue(arr[i]);
		}
	}
	
	
}
