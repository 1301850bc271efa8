/*
 * Exposes a native array of DocumentComment_CommentAccess elements to Java through the long
 * cppHandle, with every operation forwarded to a native method that takes that handle first. Reads
 * either wrap the returned element handle directly (at, get) or also run NXPopulateCPPToJObject on
 * it (getAsValue); writes either pass the element's handle directly (push, replace) or first run
 * WrapJObjectToCpp on the element (pushAsValue). The array constructor and nxJavaArrayToCPPObject
 * fill a native array from Java, and nxCPPObjectToJavaArray and splice read one back into a Java
 * array. A null argument becomes the 0L handle, and a 0L result becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentComment_CommentAccess
{
    private NXType _nxtype = NXType.PTR;
  public int length;


  private native long init_protobuf_array_DocumentComment_CommentAccess();  
  private native long init_protobuf_array_DocumentComment_CommentAccess(long object);
  public protobuf_array_DocumentComment_CommentAccess(NXDatatype obj)
  {
    cppHandle = obj.getcppHandle();
  }

  private long cppHandle;
  public long getcppHandle(){ return cppHandle; }
  public void setcppHandle(long dcppHandle){ cppHandle = dcppHandle; }
  /**
   * Leaves cppHandle at 0L and only stores t, so no native array is created here.
   */
  public protobuf_array_DocumentComment_CommentAccess(NXType t)
  {
    _nxtype = t;
  }

  public protobuf_array_DocumentComment_CommentAccess()
  {
        cppHandle = init_protobuf_array_DocumentComment_CommentAccess();


  }
  
  /**
   * Fills a temporary native array via nxJavaArrayToCPPObject and passes its handle to the native
   * init overload that takes an object; when arr is null, 0L is passed.
   */
  public protobuf_array_DocumentComment_CommentAccess(DocumentComment_CommentAccess[] arr)
  {
	  long cppArrHandle = 0L;
	  if(arr != null){
		  protobuf_array_DocumentComment_CommentAccess tmpArr = new protobuf_array_DocumentComment_CommentAccess();
		  tmpArr.nxJavaArrayToCPPObject(arr);
		  cppArrHandle = tmpArr.getcppHandle();
	  }
      cppHandle = init_protobuf_array_DocumentComment_CommentAccess(cppArrHandle);
  }

  
  public int getlength() {
    return native_getlength(cppHandle);
  }  
  private native int native_getlength(long handle);


  
  public DocumentComment_CommentAccess at(int i) {
    long vallong = native_at(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment_CommentAccess myret = new DocumentComment_CommentAccess(val);
    return myret;
  }
  private native long native_at(long handle, int i);
  
    public DocumentComment_CommentAccess get(int i) {
    long vallong = native_get(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment_CommentAccess myret = new DocumentComment_CommentAccess(val);
    return myret;
  }
  private native long native_get(long handle, int i);
  /**
   * Differs from get only in the native call used and in calling NXPopulateCPPToJObject(true) on
   * the wrapper before returning it.
   */
  public DocumentComment_CommentAccess getAsValue(int i) {
    long vallong = native_getAsValue(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment_CommentAccess myret = new DocumentComment_CommentAccess(val);
    myret.NXPopulateCPPToJObject(true);
    return myret;
  }
  private native long native_getAsValue(long handle, int i);

  
  /**
   * Passes the index i along with the element handle; a null val is sent as 0L.
   */
  public void push(int i, DocumentComment_CommentAccess val) {
	  long nxCppObj=0L;
	  if(val!=null){
		
	    nxCppObj = val.getcppHandle();
	  }
    native_push(cppHandle, i, nxCppObj);
  }
  private native void native_push(long handle, int i, long val);
  
  public void push(DocumentComment_CommentAccess val) {
      long valHandle = 0L;
      if(val != null)
          valHandle = val.getcppHandle();
    native_push(cppHandle, valHandle);
  }
  private native void native_push(long handle, long val);

  public void pushAsValue(DocumentComment_CommentAccess val) {
    long valHandle = 0L;
    if(val != null) {
      val.WrapJObjectToCpp();
      valHandle = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, valHandle);
  }
  private native void native_pushAsValue(long handle, long val);

  /**
   * Same as the one-argument pushAsValue, with the index i forwarded to the native call;
   * WrapJObjectToCpp runs on val before its handle is read.
   */
  public void pushAsValue(int i, DocumentComment_CommentAccess val) {
    long valHandle = 0L;
    if(val != null) {
      val.WrapJObjectToCpp();
      valHandle = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, i, valHandle);
  }
  private native void native_pushAsValue(long handle, int i, long val);

  public int indexOf(DocumentComment_CommentAccess val) {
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
  
  public void CopyFrom(protobuf_array_DocumentComment_CommentAccess other) {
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

  /**
   * Uses the element's handle as it stands, without calling WrapJObjectToCpp first as pushAsValue
   * does; null becomes 0L.
   */
  public void replace(int i , DocumentComment_CommentAccess val)
  {
	  long valHandle = 0L;
	    if(val != null)
	      valHandle = val.getcppHandle();
	  native_replace(cppHandle , i ,valHandle);
  }
private native void native_replace(long cppHandle, int i, long valHandle);
  
/**
 * Wraps the handle returned by native_splice in a new instance, then converts it with destroyobj
 * true, so the returned Java array is all the caller gets and the native result is deleted. A 0L
 * result returns null.
 */
public DocumentComment_CommentAccess[] splice(int start, int end) {
	long vallong = native_splice(cppHandle,start,end);
	if(vallong == 0l)
		return null;
	NXDatatype val = new NXDatatype(vallong);
	protobuf_array_DocumentComment_CommentAccess arr = new protobuf_array_DocumentComment_CommentAccess(val);	
	DocumentComment_CommentAccess [] splicedArr = arr.nxCPPObjectToJavaArray(true);	
	return  splicedArr;	
 	}
private native long native_splice(long cppHandle, int i , int j );


  public void delete() {
	  native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  
  
 
/**
 * Reads each index with getAsValue after sizing the array from getlength(), so a native length of
 * 0 gives an empty Java array. With destroyobj true the native array is deleted and cppHandle set
 * to 0L afterwards.
 */
public DocumentComment_CommentAccess[] nxCPPObjectToJavaArray(boolean destroyobj)
{
	DocumentComment_CommentAccess [] valueArr = new DocumentComment_CommentAccess[getlength()];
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
 * Appends obj[0], obj[1] and so on with pushAsValue; a null obj throws when obj.length is read.
 */
public void nxJavaArrayToCPPObject(DocumentComment_CommentAccess []obj)
{
	for(int  i =0 ; i< obj.length ;i ++)
	{
		this.pushAsValue(obj[i]);
	}
}
}
