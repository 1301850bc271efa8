/*
 * Wraps a native array of Transform elements behind the long handle cppHandle, which most methods
 * forward to private native calls. Single elements move as handles. pushAsValue runs
 * WrapJObjectToCpp on an element before sending its handle, and getAsValue populates the wrapper
 * it returns with NXPopulateCPPToJObject(true). Whole-array conversion goes through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 * Null elements become handle 0, and a returned handle of 0 becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Transform
{
  private NXType _nxtype = NXType.PTR;

  public protobuf_array_Transform(NXDatatype input) {
    // Takes over the handle held by input instead of allocating.
    this.cppHandle = input.getcppHandle();
  }

  public protobuf_array_Transform(NXType type) {
    // Records only the type and leaves cppHandle at 0.
    this._nxtype = type;
  }
  
  public protobuf_array_Transform() {
    // Creates an empty native array.
    long cppHandle = this.init_protobuf_array_Transform();
    this.cppHandle = cppHandle;
  }
  
  public protobuf_array_Transform(Transform[] data) {
  // With null data, init receives 0.
  long cppHandle = 0;
	  if(data != null) {
	    // Builds a temporary native array by pushing each element with pushAsValue, then hands its
	    // handle to init. Three Transforms give a temporary array of length 3.
	    protobuf_array_Transform dataArray = new protobuf_array_Transform();
	    dataArray.nxJavaArrayToCPPObject(data);
	    cppHandle = dataArray.getcppHandle();
	  }
    cppHandle = this.init_protobuf_array_Transform(cppHandle);
	this.cppHandle = cppHandle;
  }

  /**
   * Native array handle; it is set to 0 by a deep-copy conversion.
   */
  private long cppHandle;
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long cppDatatypeObject)
  {
    this.cppHandle = cppDatatypeObject;
  }
  
  private native long init_protobuf_array_Transform();

  private native long init_protobuf_array_Transform(long data);
  
  public int length;
  public int getlength()
  {
    // The length is queried from native code each time.
    return this.native_getlength(cppHandle);
  }

  private native int native_getlength(long cppContext);

  public Transform at(int i)
  {
    // Returns an unpopulated wrapper around the element handle, or null for handle 0.
    long handle = this.native_at(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
	return new Transform(dataAtIndex);
  }

  private native long native_at(long instance, int index);
  
  public Transform get(int i)
  {
    // Uses native_get with the same wrapping and null rule as at.
    long handle = this.native_get(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
	return new Transform(dataAtIndex);
  }

  private native long native_get(long instance, int index);


  public Transform getAsValue(int i)
  {
	long handle = this.native_getAsValue(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
    Transform returndata = new Transform(dataAtIndex);
    // Populates the wrapper's Java fields from native data, which at and get skip.
    returndata.NXPopulateCPPToJObject(true);
    return returndata;
  }

  private native long native_getAsValue(long instance, int index);

  public  void push(int i, Transform data)
  {
    long dataHandle=0;
    // A null Transform is passed as handle 0.
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_push(cppHandle,i,dataHandle);
  }

  private native void native_push(long instance, int id, long datalong);

  public void push(Transform data)
  {
    long dataHandle=0;
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_push(cppHandle,dataHandle);
  }

  private native void native_push(long instance, long datalong);
  
  public void pushAsValue(Transform data)
  {
    long dataHandle=0;
    if(data != null){
	  // WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one in place after
	  // that call.
	  data.WrapJObjectToCpp();
      dataHandle = data.getcppHandle();
	  }
	this.native_pushAsValue(cppHandle,dataHandle);
  }

  private native void native_pushAsValue(long instance, long data);


  public  void pushAsValue(int i, Transform data)
  {
    long dataHandle=0;
    if(data != null){
	  data.WrapJObjectToCpp();
      dataHandle = data.getcppHandle();
	  }
	this.native_pushAsValue(cppHandle,i,dataHandle);
  }

  private native void native_pushAsValue(long instance, int id, long data);

  public int indexOf(Transform data)
  {
    long dataHandle=0;
    // Searches by handle; null searches for handle 0.
    if(data != null)
      dataHandle = data.getcppHandle();
	return this.native_indexOf(cppHandle,dataHandle);
  }

  private native int native_indexOf(long instance, long i);
  
  public void erase(int index, int count)
  {
    this.native_erase(cppHandle,index,count);
  }

  private native void native_erase(long instance, int index, int count);

  public void CopyFrom(protobuf_array_Transform data)
  {
    long dataHandle=0;
    // A null source array passes handle 0.
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_CopyFrom(cppHandle,dataHandle);
  }

  private native void native_CopyFrom(long instance, long data);
  
  public void clear()
  {
    this.native_clear(cppHandle);
  }

  private native void native_clear(long instance);
  
  public void replace(int index, Transform data)
  {
    long dataHandle=0;
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_replace(cppHandle,index,dataHandle);
  }

  private native void native_replace(long instance, int index, long data);

  public Transform[] splice(int index, int count)
  {
  
    NXDatatype nxSplice;
	long cppSplice = this.native_splice(cppHandle,index,count);
	// Returns null when native_splice yields 0. Otherwise the removed elements are read with
	// deepCopy true, which deletes the temporary native array afterwards.
	if(cppSplice==0)
		return null;
    nxSplice = new NXDatatype(cppSplice);
    protobuf_array_Transform newSplice = new protobuf_array_Transform(nxSplice);
    return newSplice.nxCPPObjectToJavaArray(true);

  /**
   * Here we get the cppHandle of the removed elements and convert them to Java Array of Transform datatypes
   * and return them.
   *
   **/
  }

  private native long native_splice(long instance, int index, int count);
  
  public void delete()
  {
    this.native_delete(cppHandle);
  }

  private native void native_delete(long instance);

  public Transform[] nxCPPObjectToJavaArray(boolean deepCopy)
  { 
      // The loop rereads getlength each pass, but the result array is sized once. For example,
      // length 2 gives two populated Transforms from getAsValue.
      int length = this.getlength();
      Transform[] javaArray = new Transform[length];
      for( int i=0; i < this.getlength(); i++){
		javaArray[i] = this.getAsValue(i);}
      

      // Deletes the native array and zeroes the handle, so later calls on this object pass handle
      // 0.
      if(deepCopy){
        this.delete();
		this.cppHandle=0;
      }
      return javaArray;
  }
  
   public void nxJavaArrayToCPPObject(Transform[] data)
   {
     // Throws on null data because its length is read first.
     int length = data.length;
     int index=0;
     for(index=0;index<length;index++){this.pushAsValue(data[index]);}
   }
}
