/*
 * Holds a native array of DocumentCommentData elements through the long cppHandle, and each Java
 * method forwards that handle and any element handles to a native method. The plain accessors at,
 * get, push and replace move handles only, while getAsValue and pushAsValue also call
 * NXPopulateCPPToJObject or WrapJObjectToCpp on the element. Whole Java arrays go in through
 * nxJavaArrayToCPPObject, which pushes each element as a value, and come out through
 * nxCPPObjectToJavaArray, which can also delete the native array. Null elements and null arrays
 * become 0L on the way in.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentCommentData
{
    private NXType _nxtype = NXType.PTR;
  public int length;


  private native long init_protobuf_array_DocumentCommentData();  
  private native long init_protobuf_array_DocumentCommentData(long object);
  /**
   * Takes over the handle in obj rather than creating a new native array; the caller keeps
   * responsibility for when that handle is deleted.
   */
  public protobuf_array_DocumentCommentData(NXDatatype obj)
  {
    cppHandle = obj.getcppHandle();
  }

  private long cppHandle;
  public long getcppHandle(){ return cppHandle; }
  public void setcppHandle(long dcppHandle){ cppHandle = dcppHandle; }
  public protobuf_array_DocumentCommentData(NXType t)
  {
    _nxtype = t;
  }

  public protobuf_array_DocumentCommentData()
  {
        cppHandle = init_protobuf_array_DocumentCommentData();


  }
  
  /**
   * Builds a temporary native array from arr by pushing every element as a value, then hands its
   * handle to the native init that takes an object; for a null arr that init receives 0L.
   */
  public protobuf_array_DocumentCommentData(DocumentCommentData[] arr)
  {
	  long cppArrHandle = 0L;
	  if(arr != null){
		  protobuf_array_DocumentCommentData tmpArr = new protobuf_array_DocumentCommentData();
		  tmpArr.nxJavaArrayToCPPObject(arr);
		  cppArrHandle = tmpArr.getcppHandle();
	  }
      cppHandle = init_protobuf_array_DocumentCommentData(cppArrHandle);
  }

  
  public int getlength() {
    return native_getlength(cppHandle);
  }  
  private native int native_getlength(long handle);


  
  public DocumentCommentData at(int i) {
    long vallong = native_at(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentCommentData myret = new DocumentCommentData(val);
    return myret;
  }
  private native long native_at(long handle, int i);
  
    /**
     * Returns a fresh wrapper on each call, so two calls with the same index give different Java
     * objects over whatever handle native_get returns; 0L gives null.
     */
    public DocumentCommentData get(int i) {
    long vallong = native_get(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentCommentData myret = new DocumentCommentData(val);
    return myret;
  }
  private native long native_get(long handle, int i);
  public DocumentCommentData getAsValue(int i) {
    long vallong = native_getAsValue(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentCommentData myret = new DocumentCommentData(val);
    myret.NXPopulateCPPToJObject(true);
    return myret;
  }
  private native long native_getAsValue(long handle, int i);

  
  public void push(int i, DocumentCommentData val) {
	  long nxCppObj=0L;
	  if(val!=null){
		
	    nxCppObj = val.getcppHandle();
	  }
    native_push(cppHandle, i, nxCppObj);
  }
  private native void native_push(long handle, int i, long val);
  
  /**
   * A null val is sent as handle 0L rather than rejected here.
   */
  public void push(DocumentCommentData val) {
      long valHandle = 0L;
      if(val != null)
          valHandle = val.getcppHandle();
    native_push(cppHandle, valHandle);
  }
  private native void native_push(long handle, long val);

  public void pushAsValue(DocumentCommentData val) {
    long valHandle = 0L;
    if(val != null) {
      val.WrapJObjectToCpp();
      valHandle = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, valHandle);
  }
  private native void native_pushAsValue(long handle, long val);

  public void pushAsValue(int i, DocumentCommentData val) {
    long valHandle = 0L;
    if(val != null) {
      val.WrapJObjectToCpp();
      valHandle = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, i, valHandle);
  }
  private native void native_pushAsValue(long handle, int i, long val);

  /**
   * Looks up val by its current handle, with null looked up as 0L; for pushAsValue elements that
   * is the handle read after WrapJObjectToCpp.
   */
  public int indexOf(DocumentCommentData val) {
    long valHandle = 0L;
    if(val != null)
      valHandle = val.getcppHandle();
    return native_indexOf(cppHandle, valHandle);
  }
  private native int native_indexOf(long handle, long val);

  public void erase(int i, int j) {
    native_erase(cppHandle, i , j);
  }
  private native void native_erase(long handle, int i, int j);
  
  /**
   * A null other is forwarded as 0L.
   */
  public void CopyFrom(protobuf_array_DocumentCommentData other) {
    long valHandle = 0L;
    if(other != null)
      valHandle = other.getcppHandle();
    native_CopyFrom(cppHandle, valHandle);
  }
  private native void native_CopyFrom(long handle, long other);

  
  public void clear() {
    native_clear(cppHandle);
  }
  private native void native_clear(long handle);

  public void replace(int i , DocumentCommentData val)
  {
	  long valHandle = 0L;
	    if(val != null)
	      valHandle = val.getcppHandle();
	  native_replace(cppHandle , i ,valHandle);
  }
private native void native_replace(long cppHandle, int i, long valHandle);
  
/**
 * start and end go straight to native_splice, which returns a handle to a new array or 0L for
 * null. That array is turned into Java objects with destroyobj true and is deleted afterwards.
 */
public DocumentCommentData[] splice(int start, int end) {
	long vallong = native_splice(cppHandle,start,end);
	if(vallong == 0l)
		return null;
	NXDatatype val = new NXDatatype(vallong);
	protobuf_array_DocumentCommentData arr = new protobuf_array_DocumentCommentData(val);	
	DocumentCommentData [] splicedArr = arr.nxCPPObjectToJavaArray(true);	
	return  splicedArr;	
 	}
private native long native_splice(long cppHandle, int i , int j );


  public void delete() {
	  native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  
  
 
/**
 * For a native length of 2 this returns a two-slot array filled by getAsValue(0) and
 * getAsValue(1). Passing true also deletes the native array and zeroes cppHandle.
 */
public DocumentCommentData[] nxCPPObjectToJavaArray(boolean destroyobj)
{
	DocumentCommentData [] valueArr = new DocumentCommentData[getlength()];
	for(int i = 0 ; i < getlength(); i++)
	{
		
		valueArr[i]= getAsValue(i);
	}
	if(destroyobj){
		this.delete();
		this.cppHandle=0L;
	}
	return valueArr;
}
/**
 * Each element goes through pushAsValue, so its WrapJObjectToCpp call runs before its handle is
 * appended; obj itself must not be null.
 */
public void nxJavaArrayToCPPObject(DocumentCommentData []obj)
{
	for(int  i =0 ; i< obj.length ;i ++)
	{
		this.pushAsValue(obj[i]);
	}
}
}
