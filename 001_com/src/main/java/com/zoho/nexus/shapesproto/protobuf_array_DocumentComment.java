/*
 * Wraps a native array of DocumentComment elements behind a long handle, and each Java method
 * passes that handle, plus element handles, to a matching native call. Elements cross in two ways:
 * at, get, push and replace pass handles as they are, while getAsValue and pushAsValue also run
 * the element's NXPopulateCPPToJObject or WrapJObjectToCpp step. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray build on those two to move whole arrays across. A null element is sent as
 * the 0L handle, and a 0L handle returned by at, get, getAsValue or splice comes back as null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentComment
{
    private NXType _nxtype = NXType.PTR;
  public int length;


  private native long init_protobuf_array_DocumentComment();  
  private native long init_protobuf_array_DocumentComment(long object);
  public protobuf_array_DocumentComment(NXDatatype obj)
  {
    // Adopts the handle held by obj without allocating anything; splice uses this to wrap the
    // array the native side returns.
    cppHandle = obj.getcppHandle();
  }

  private long cppHandle;
  public long getcppHandle(){ return cppHandle; }
  public void setcppHandle(long dcppHandle){ cppHandle = dcppHandle; }
  public protobuf_array_DocumentComment(NXType t)
  {
    // Only records the type tag; cppHandle keeps its default 0L, so native calls made through this
    // instance receive a zero handle.
    _nxtype = t;
  }

  public protobuf_array_DocumentComment()
  {
        cppHandle = init_protobuf_array_DocumentComment();


  }
  
  /**
   * Copies a Java array in two steps: each element is pushed as a value into a temporary native
   * array, and that array's handle is then passed to the one-argument native init. A null arr
   * passes 0L instead.
   */
  public protobuf_array_DocumentComment(DocumentComment[] arr)
  {
	  long cppArrHandle = 0L;
	  if(arr != null){
		  protobuf_array_DocumentComment tmpArr = new protobuf_array_DocumentComment();
		  tmpArr.nxJavaArrayToCPPObject(arr);
		  cppArrHandle = tmpArr.getcppHandle();
	  }
      cppHandle = init_protobuf_array_DocumentComment(cppArrHandle);
  }

  
  public int getlength() {
    return native_getlength(cppHandle);
  }  
  private native int native_getlength(long handle);


  
  public DocumentComment at(int i) {
    long vallong = native_at(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment myret = new DocumentComment(val);
    return myret;
  }
  private native long native_at(long handle, int i);
  
    public DocumentComment get(int i) {
    long vallong = native_get(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment myret = new DocumentComment(val);
    return myret;
  }
  private native long native_get(long handle, int i);
  /**
   * Like get, but NXPopulateCPPToJObject(true) runs on the new wrapper before it is returned;
   * nxCPPObjectToJavaArray reads every element this way.
   */
  public DocumentComment getAsValue(int i) {
    long vallong = native_getAsValue(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment myret = new DocumentComment(val);
    myret.NXPopulateCPPToJObject(true);
    return myret;
  }
  private native long native_getAsValue(long handle, int i);

  
  public void push(int i, DocumentComment val) {
	  long nxCppObj=0L;
	  if(val!=null){
		
	    nxCppObj = val.getcppHandle();
	  }
    native_push(cppHandle, i, nxCppObj);
  }
  private native void native_push(long handle, int i, long val);
  
  public void push(DocumentComment val) {
      long valHandle = 0L;
      if(val != null)
          valHandle = val.getcppHandle();
    native_push(cppHandle, valHandle);
  }
  private native void native_push(long handle, long val);

  public void pushAsValue(DocumentComment val) {
    long valHandle = 0L;
    if(val != null) {
      val.WrapJObjectToCpp();
      valHandle = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, valHandle);
  }
  private native void native_pushAsValue(long handle, long val);

  public void pushAsValue(int i, DocumentComment val) {
    long valHandle = 0L;
    if(val != null) {
      val.WrapJObjectToCpp();
      valHandle = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, i, valHandle);
  }
  private native void native_pushAsValue(long handle, int i, long val);

  public int indexOf(DocumentComment val) {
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
  
  public void CopyFrom(protobuf_array_DocumentComment other) {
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

  public void replace(int i , DocumentComment val)
  {
	  long valHandle = 0L;
	    if(val != null)
	      valHandle = val.getcppHandle();
	  native_replace(cppHandle , i ,valHandle);
  }
private native void native_replace(long cppHandle, int i, long valHandle);
  
/**
 * A 0L result from native_splice gives null; otherwise the returned array is converted with
 * destroyobj true, so it is deleted once its elements have been read out.
 */
public DocumentComment[] splice(int start, int end) {
	long vallong = native_splice(cppHandle,start,end);
	if(vallong == 0l)
		return null;
	NXDatatype val = new NXDatatype(vallong);
	protobuf_array_DocumentComment arr = new protobuf_array_DocumentComment(val);	
	DocumentComment [] splicedArr = arr.nxCPPObjectToJavaArray(true);	
	return  splicedArr;	
 	}
private native long native_splice(long cppHandle, int i , int j );


  public void delete() {
	  native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  
  
 
/**
 * Sizes the result from getlength() and fills slot i with getAsValue(i), so a length of 3 reads
 * indices 0, 1 and 2. With destroyobj true the native array is deleted and cppHandle is set to 0L,
 * so later calls on this instance pass 0L rather than the deleted handle.
 */
public DocumentComment[] nxCPPObjectToJavaArray(boolean destroyobj)
{
	DocumentComment [] valueArr = new DocumentComment[getlength()];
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
 * Appends each element with pushAsValue in index order; obj must not be null because obj.length is
 * read directly, and null entries are sent as 0L.
 */
public void nxJavaArrayToCPPObject(DocumentComment []obj)
{
	for(int  i =0 ; i< obj.length ;i ++)
	{
		this.pushAsValue(obj[i]);
	}
}
}
