/*
 * Exposes a native array of ToggleInput_DataForState elements to Java through the long handle
 * cppHandle, and most public methods pass that handle to a matching private native method.
 * Elements cross the boundary as handles. push, replace and indexOf send the element's own
 * cppHandle. pushAsValue first calls WrapJObjectToCpp on the element, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the wrapper it builds. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole arrays in each direction, and the array constructor and
 * splice are built on them. A null element is sent as handle 0, and a 0 handle coming back yields
 * null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ToggleInput_DataForState
{
  private NXType _nxtype = NXType.PTR;

  public protobuf_array_ToggleInput_DataForState(NXDatatype input) {
    // Adopts the handle that input already holds; no native array is allocated here.
    this.cppHandle = input.getcppHandle();
  }

  public protobuf_array_ToggleInput_DataForState(NXType type) {
    // Only records the type, so cppHandle keeps its default of 0.
    this._nxtype = type;
  }
  
  public protobuf_array_ToggleInput_DataForState() {
    // Allocates an empty native array and keeps its handle.
    long cppHandle = this.init_protobuf_array_ToggleInput_DataForState();
    this.cppHandle = cppHandle;
  }
  
  public protobuf_array_ToggleInput_DataForState(ToggleInput_DataForState[] data) {
  // Null data leaves the handle at 0, and init is then called with 0.
  long cppHandle = 0;
	  if(data != null) {
	    // Each element is pushed with pushAsValue into a temporary native array, and that array's
	    // handle is passed to init. For example, two elements give a temporary array of length 2.
	    protobuf_array_ToggleInput_DataForState dataArray = new protobuf_array_ToggleInput_DataForState();
	    dataArray.nxJavaArrayToCPPObject(data);
	    cppHandle = dataArray.getcppHandle();
	  }
    cppHandle = this.init_protobuf_array_ToggleInput_DataForState(cppHandle);
	this.cppHandle = cppHandle;
  }

  /**
   * Holds the native array handle; it is 0 after a deep-copy conversion and after the NXType
   * constructor.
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
  
  private native long init_protobuf_array_ToggleInput_DataForState();

  private native long init_protobuf_array_ToggleInput_DataForState(long data);
  
  public int length;
  public int getlength()
  {
    // Reads the size from native code on every call instead of from the length field.
    return this.native_getlength(cppHandle);
  }

  private native int native_getlength(long cppContext);

  public ToggleInput_DataForState at(int i)
  {
    // Wraps the returned element handle without populating the wrapper's Java fields; handle 0
    // gives null.
    long handle = this.native_at(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
	return new ToggleInput_DataForState(dataAtIndex);
  }

  private native long native_at(long instance, int index);
  
  public ToggleInput_DataForState get(int i)
  {
    // Wraps the result the same way as at, but through native_get.
    long handle = this.native_get(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
	return new ToggleInput_DataForState(dataAtIndex);
  }

  private native long native_get(long instance, int index);


  public ToggleInput_DataForState getAsValue(int i)
  {
	long handle = this.native_getAsValue(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
    ToggleInput_DataForState returndata = new ToggleInput_DataForState(dataAtIndex);
    // Unlike at and get, this fills the wrapper from native data before returning it.
    returndata.NXPopulateCPPToJObject(true);
    return returndata;
  }

  private native long native_getAsValue(long instance, int index);

  public  void push(int i, ToggleInput_DataForState data)
  {
    long dataHandle=0;
    // A null element is sent as handle 0.
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_push(cppHandle,i,dataHandle);
  }

  private native void native_push(long instance, int id, long datalong);

  public void push(ToggleInput_DataForState data)
  {
    long dataHandle=0;
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_push(cppHandle,dataHandle);
  }

  private native void native_push(long instance, long datalong);
  
  public void pushAsValue(ToggleInput_DataForState data)
  {
    long dataHandle=0;
    if(data != null){
	  // The element is wrapped before its handle is read, so the handle passed on is the one in
	  // place after WrapJObjectToCpp.
	  data.WrapJObjectToCpp();
      dataHandle = data.getcppHandle();
	  }
	this.native_pushAsValue(cppHandle,dataHandle);
  }

  private native void native_pushAsValue(long instance, long data);


  public  void pushAsValue(int i, ToggleInput_DataForState data)
  {
    long dataHandle=0;
    if(data != null){
	  data.WrapJObjectToCpp();
      dataHandle = data.getcppHandle();
	  }
	this.native_pushAsValue(cppHandle,i,dataHandle);
  }

  private native void native_pushAsValue(long instance, int id, long data);

  public int indexOf(ToggleInput_DataForState data)
  {
    long dataHandle=0;
    if(data != null)
      dataHandle = data.getcppHandle();
	// Searches by element handle, so a null element is searched as handle 0.
	return this.native_indexOf(cppHandle,dataHandle);
  }

  private native int native_indexOf(long instance, long i);
  
  public void erase(int index, int count)
  {
    this.native_erase(cppHandle,index,count);
  }

  private native void native_erase(long instance, int index, int count);

  public void CopyFrom(protobuf_array_ToggleInput_DataForState data)
  {
    long dataHandle=0;
    // A null source is passed to native_CopyFrom as handle 0.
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
  
  public void replace(int index, ToggleInput_DataForState data)
  {
    long dataHandle=0;
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_replace(cppHandle,index,dataHandle);
  }

  private native void native_replace(long instance, int index, long data);

  public ToggleInput_DataForState[] splice(int index, int count)
  {
  
    NXDatatype nxSplice;
	long cppSplice = this.native_splice(cppHandle,index,count);
	// Handle 0 from native_splice gives null, not an empty array. Any other handle is converted
	// with deepCopy true, so the temporary native array is deleted once its elements are read.
	if(cppSplice==0)
		return null;
    nxSplice = new NXDatatype(cppSplice);
    protobuf_array_ToggleInput_DataForState newSplice = new protobuf_array_ToggleInput_DataForState(nxSplice);
    return newSplice.nxCPPObjectToJavaArray(true);

  /**
   * Here we get the cppHandle of the removed elements and convert them to Java Array of ToggleInput_DataForState datatypes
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

  public ToggleInput_DataForState[] nxCPPObjectToJavaArray(boolean deepCopy)
  { 
      // The Java array is sized from a single length read, and the loop rereads getlength on each
      // pass. Every slot comes from getAsValue, so a 3-element native array yields 3 populated
      // wrappers.
      int length = this.getlength();
      ToggleInput_DataForState[] javaArray = new ToggleInput_DataForState[length];
      for( int i=0; i < this.getlength(); i++){
		javaArray[i] = this.getAsValue(i);}

      // With deepCopy true, the native array is deleted and the handle zeroed, so any later call
      // on this object passes handle 0.
      if(deepCopy){
        this.delete();
		this.cppHandle=0;
      }
      return javaArray;
  }
  
   public void nxJavaArrayToCPPObject(ToggleInput_DataForState[] data)
   {
     // data must be non-null because its length is read. Null elements inside it are pushed as
     // handle 0.
     int length = data.length;
     int index=0;
     for(index=0;index<length;index++){this.pushAsValue(data[index]);}
   }
}
