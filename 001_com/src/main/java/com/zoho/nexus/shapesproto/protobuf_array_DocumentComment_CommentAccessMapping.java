/*
 * Mirrors a native array of DocumentComment_CommentAccessMapping elements, keeping only its long
 * handle on the Java side and forwarding every operation to a native method. Element handles
 * travel either unchanged (at, get, push, replace, indexOf) or after the element's own conversion
 * step (getAsValue, pushAsValue). Bulk transfer composes these: nxJavaArrayToCPPObject repeats
 * pushAsValue, and nxCPPObjectToJavaArray repeats getAsValue and can then delete the native array,
 * which splice relies on. A null element or other array is sent as 0L, and a 0L element or array
 * result is returned as null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentComment_CommentAccessMapping
{
    private NXType _nxtype = NXType.PTR;
  public int length;


  private native long init_protobuf_array_DocumentComment_CommentAccessMapping();  
  private native long init_protobuf_array_DocumentComment_CommentAccessMapping(long object);
  /**
   * Wraps an existing handle from obj; no native array is allocated, so deleting this instance
   * deletes whatever obj referred to.
   */
  public protobuf_array_DocumentComment_CommentAccessMapping(NXDatatype obj)
  {
    cppHandle = obj.getcppHandle();
  }

  private long cppHandle;
  public long getcppHandle(){ return cppHandle; }
  public void setcppHandle(long dcppHandle){ cppHandle = dcppHandle; }
  public protobuf_array_DocumentComment_CommentAccessMapping(NXType t)
  {
    _nxtype = t;
  }

  public protobuf_array_DocumentComment_CommentAccessMapping()
  {
        cppHandle = init_protobuf_array_DocumentComment_CommentAccessMapping();


  }
  
  /**
   * When arr is non-null, its elements are pushed as values into a temporary array whose handle is
   * given to the native init overload taking an object; otherwise that init gets 0L.
   */
  public protobuf_array_DocumentComment_CommentAccessMapping(DocumentComment_CommentAccessMapping[] arr)
  {
	  long cppArrHandle = 0L;
	  if(arr != null){
		  protobuf_array_DocumentComment_CommentAccessMapping tmpArr = new protobuf_array_DocumentComment_CommentAccessMapping();
		  tmpArr.nxJavaArrayToCPPObject(arr);
		  cppArrHandle = tmpArr.getcppHandle();
	  }
      cppHandle = init_protobuf_array_DocumentComment_CommentAccessMapping(cppArrHandle);
  }

  
  public int getlength() {
    return native_getlength(cppHandle);
  }  
  private native int native_getlength(long handle);


  
  public DocumentComment_CommentAccessMapping at(int i) {
    long vallong = native_at(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment_CommentAccessMapping myret = new DocumentComment_CommentAccessMapping(val);
    return myret;
  }
  private native long native_at(long handle, int i);
  
    public DocumentComment_CommentAccessMapping get(int i) {
    long vallong = native_get(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment_CommentAccessMapping myret = new DocumentComment_CommentAccessMapping(val);
    return myret;
  }
  private native long native_get(long handle, int i);
  /**
   * After wrapping the returned handle, calls NXPopulateCPPToJObject(true) on the new element,
   * which get and at do not do.
   */
  public DocumentComment_CommentAccessMapping getAsValue(int i) {
    long vallong = native_getAsValue(cppHandle, i);
    if(vallong == 0l)
      return null;
    NXDatatype val = new NXDatatype(vallong);
    DocumentComment_CommentAccessMapping myret = new DocumentComment_CommentAccessMapping(val);
    myret.NXPopulateCPPToJObject(true);
    return myret;
  }
  private native long native_getAsValue(long handle, int i);

  
  public void push(int i, DocumentComment_CommentAccessMapping val) {
	  long nxCppObj=0L;
	  if(val!=null){
		
	    nxCppObj = val.getcppHandle();
	  }
    native_push(cppHandle, i, nxCppObj);
  }
  private native void native_push(long handle, int i, long val);
  
  public void push(DocumentComment_CommentAccessMapping val) {
      long valHandle = 0L;
      if(val != null)
          valHandle = val.getcppHandle();
    native_push(cppHandle, valHandle);
  }
  private native void native_push(long handle, long val);

  /**
   * WrapJObjectToCpp runs on val before getcppHandle, so the handle appended is the one val holds
   * after that call; a null val appends 0L.
   */
  public void pushAsValue(DocumentComment_CommentAccessMapping val) {
    long valHandle = 0L;
    if(val != null) {
      val.WrapJObjectToCpp();
      valHandle = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, valHandle);
  }
  private native void native_pushAsValue(long handle, long val);

  public void pushAsValue(int i, DocumentComment_CommentAccessMapping val) {
    long valHandle = 0L;
    if(val != null) {
      val.WrapJObjectToCpp();
      valHandle = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, i, valHandle);
  }
  private native void native_pushAsValue(long handle, int i, long val);

  /**
   * Searches by handle, with null searched for as 0L, and returns whatever int the native call
   * gives.
   */
  public int indexOf(DocumentComment_CommentAccessMapping val) {
    long valHandle = 0L;
    if(val != null)
      valHandle = val.getcppHandle();
    return native_indexOf(cppHandle, valHandle);
  }
  private native int native_indexOf(long handle, long val);

  /**
   * i and j are forwarded without checks to the native erase.
   */
  public void erase(int i, int j) {
    native_erase(cppHandle, i , j);
  }
  private native void native_erase(long handle, int i, int j);
  
  /**
   * Sends the other array's handle, or 0L if other is null, to the native copy together with this
   * array's handle.
   */
  public void CopyFrom(protobuf_array_DocumentComment_CommentAccessMapping other) {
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

  public void replace(int i , DocumentComment_CommentAccessMapping val)
  {
	  long valHandle = 0L;
	    if(val != null)
	      valHandle = val.getcppHandle();
	  native_replace(cppHandle , i ,valHandle);
  }
private native void native_replace(long cppHandle, int i, long valHandle);
  
/**
 * native_splice gets start and end unchanged and returns a new array handle, or 0L, which makes
 * this return null. The new array is read out with destroyobj true, so it is deleted after its
 * elements are copied into Java objects.
 */
public DocumentComment_CommentAccessMapping[] splice(int start, int end) {
	long vallong = native_splice(cppHandle,start,end);
	if(vallong == 0l)
		return null;
	NXDatatype val = new NXDatatype(vallong);
	protobuf_array_DocumentComment_CommentAccessMapping arr = new protobuf_array_DocumentComment_CommentAccessMapping(val);	
	DocumentComment_CommentAccessMapping [] splicedArr = arr.nxCPPObjectToJavaArray(true);	
	return  splicedArr;	
 	}
private native long native_splice(long cppHandle, int i , int j );


  public void delete() {
	  native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  
  
 
/**
 * With a native length of 4 this allocates four slots and fills them from getAsValue(0) to
 * getAsValue(3).
 */
public DocumentComment_CommentAccessMapping[] nxCPPObjectToJavaArray(boolean destroyobj)
{
	DocumentComment_CommentAccessMapping [] valueArr = new DocumentComment_CommentAccessMapping[getlength()];
	for(int i = 0 ; i < getlength(); i++)
	{
		
		valueArr[i]= getAsValue(i);
	}
	if(destroyobj){
		this.delete();
		// Clearing the handle after delete means any later native call through this instance
		// passes 0L instead of the deleted handle.
		this.cppHandle=0L;
	}
	return valueArr;
}
/**
 * Pushes each element as a value in index order, so a Java array of 3 elements appends 3 native
 * entries; obj must not be null.
 */
public void nxJavaArrayToCPPObject(DocumentComment_CommentAccessMapping []obj)
{
	for(int  i =0 ; i< obj.length ;i ++)
	{
		this.pushAsValue(obj[i]);
	}
}
}
