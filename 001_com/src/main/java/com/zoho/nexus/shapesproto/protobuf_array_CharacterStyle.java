/*
 * Holds a long handle to a native array of CharacterStyle objects and exposes list-style access by
 * passing that handle to private native methods. Each element is exchanged as its own handle: a
 * non-zero handle read back is wrapped in NXDatatype and then CharacterStyle, and 0 stands for
 * null in both directions. Bulk conversion runs through pushAsValue when filling from a Java array
 * and through getAsValue when copying out. The copy-out can free the native array and clear the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CharacterStyle {
	/**
	 * Starts at 0, and stays 0 when the NXType constructor is used. It is reset to 0 after a
	 * temporary conversion deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public protobuf_array_CharacterStyle(NXDatatype _nxdt){
		this.cppHandle=_nxdt.getcppHandle();
	}
	/**
	 * Sets only _nxtype. No native array is created, so the handle must come from setcppHandle
	 * before the native methods see anything but 0.
	 */
	public protobuf_array_CharacterStyle(NXType _nxtype){
		this._nxtype=_nxtype;
	}
	public protobuf_array_CharacterStyle(){
		this.cppHandle = this.init_protobuf_array_CharacterStyle();
		
	}
	/**
	 * Uses a throwaway wrapper to collect jobj's elements with pushAsValue, then gives that
	 * wrapper's handle to the addr-taking init. With a null jobj, the init gets 0 and nothing is
	 * pushed.
	 */
	public protobuf_array_CharacterStyle(CharacterStyle[] jobj){
		long cppHandleArr=0;
		if(jobj!=null){
			protobuf_array_CharacterStyle _nxarr = new protobuf_array_CharacterStyle();
			_nxarr.nxJavaArrayToCPPObject(jobj);
			cppHandleArr=_nxarr.getcppHandle();
		}
		this.cppHandle=this.init_protobuf_array_CharacterStyle(cppHandleArr);
	}

	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	
	public void setcppHandle(long handle){
		this.cppHandle=handle;
	}
	
	private native long init_protobuf_array_CharacterStyle();


	private native long init_protobuf_array_CharacterStyle(long addr);


	public int length;

	public int getlength(){
		return this.native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);


	/**
	 * Wraps the returned handle directly, or returns null for 0. No NXPopulateCPPToJObject call is
	 * made here, unlike in getAsValue.
	 */
	public CharacterStyle at(int pos)
	{
		long tempbj= this.native_at(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new CharacterStyle(temp);
	  
	 }
	

	private native long native_at(long cppHandle, int pos);


	/**
	 * Follows the same steps as at but calls native_get. Both return an unpopulated wrapper.
	 */
	public CharacterStyle get(int pos)
	{
		long tempbj= this.native_get(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new CharacterStyle(temp);
	  
	 }
	

	private native long native_get(long cppHandle, int pos);


	
	/**
	 * Populates the wrapper through NXPopulateCPPToJObject(true) after wrapping, and is the reader
	 * that nxCPPObjectToJavaArray uses. A zero handle still returns null.
	 */
	public CharacterStyle getAsValue(int pos)
	{
		long tempbj= this.native_getAsValue(this.cppHandle, pos);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
		CharacterStyle retObj=new CharacterStyle(temp);
		retObj.NXPopulateCPPToJObject(true);
	  return retObj;
	  
	 }
	


	private native long native_getAsValue(long cppHandle, int pos);


	/**
	 * Inserts the element's current handle at pos without WrapJObjectToCpp. A null value becomes
	 * address 0.
	 */
	public void push(int pos,CharacterStyle value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_push(this.cppHandle, pos,objAddr);
	 }
	
	private native void native_push(long cppHandle, int pos,long addr);


	public void push(CharacterStyle value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_push(this.cppHandle,objAddr);
	 }
	

	private native void native_push(long cppHandle,long addr);

	
	/**
	 * Calls WrapJObjectToCpp on the element first and only then reads getcppHandle, so the handle
	 * sent is the one present after that call. null sends 0.
	 */
	public void pushAsValue(CharacterStyle value)
	{
		long objAddr = 0;
		if(value!=null){
			value.WrapJObjectToCpp();
			objAddr=value.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle,objAddr);
	 }
	

	private native void native_pushAsValue(long cppHandle,long addr);

	
	/**
	 * Works like the single-argument pushAsValue, but also passes pos to the native method.
	 */
	public void pushAsValue(int pos,CharacterStyle value)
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
	 * Looks up the element by its handle alone. A null value is searched as 0.
	 */
	public int indexOf(CharacterStyle value)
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
	 * Accepts a whole wrapper and sends its handle, or 0 when value is null.
	 */
	public void CopyFrom(protobuf_array_CharacterStyle value)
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
	

	public void replace(int pos,CharacterStyle value)
	{
		long objAddr = 0;
		if(value!=null){
			objAddr=value.getcppHandle();
		}
		this.native_replace(this.cppHandle,pos,objAddr);
	 }
	

	private native void native_replace(long cppHandle,int pos,long addr);
	

	/**
	 * Returns null when native_splice gives handle 0. Otherwise it wraps the handle in a fresh
	 * wrapper and converts it with isTempObj true, which deletes that native array after its
	 * elements are read.
	 */
	public CharacterStyle[] splice(int idx,int num)
	{
		long tempbj= this.native_splice(this.cppHandle, idx,num);
		if(tempbj==0)return null;
		NXDatatype temp= new NXDatatype(tempbj);
	  return new protobuf_array_CharacterStyle(temp).nxCPPObjectToJavaArray(true);
	  
	 }
	
	private native long native_splice(long cppHandle,int idx,int num);
	

	public void delete(){
		this.native_delete(this.cppHandle);
		
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates the result from getlength, then reads each index through getAsValue. If isTempObj
	 * is set, it calls delete and then zeroes cppHandle, so later native calls on this wrapper
	 * receive 0. For length 0 it returns an empty array.
	 */
	public CharacterStyle [] nxCPPObjectToJavaArray(boolean isTempObj){
		CharacterStyle [] retArray= new CharacterStyle[this.getlength()];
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
	 * Pushes elements in order from index 0 using pushAsValue. A null arr throws on arr.length,
	 * and null entries are sent as 0.
	 */
	public void nxJavaArrayToCPPObject(CharacterStyle []  arr){
		for(int i=0;i<arr.length;i++){
			this.pushAsValue(arr[i]);
		}
	}
	
	
}
