/*
 * Wraps a native array of TransformOrigin_XPosition enum values held by the long handle cppHandle,
 * forwarding most methods to private native calls. Values cross the boundary as ints. Writes send
 * data.ordinal(), and reads turn the returned int back into a constant with
 * TransformOrigin_XPosition.getEnumFromOrdinal. There is no per-element handle, wrapping step or
 * null-to-0 mapping here. The array constructor and splice reuse nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray for whole-array conversion.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TransformOrigin_XPosition
{
  private NXType _nxtype = NXType.PTR;

  public protobuf_array_TransformOrigin_XPosition(NXDatatype input) {
    // Adopts input's handle without allocating.
    this.cppHandle = input.getcppHandle();
  }

  public protobuf_array_TransformOrigin_XPosition(NXType type) {
    // Stores only the type, leaving cppHandle at 0.
    this._nxtype = type;
  }
  
  public protobuf_array_TransformOrigin_XPosition() {
    // Allocates an empty native array.
    long cppHandle = this.init_protobuf_array_TransformOrigin_XPosition();
    this.cppHandle = cppHandle;
  }
  
  public protobuf_array_TransformOrigin_XPosition(TransformOrigin_XPosition[] data) {
  // Null data passes 0 to init.
  long cppHandle = 0;
	  if(data != null) {
	    // Each enum value is pushed into a temporary native array, and that array's handle goes to
	    // init.
	    protobuf_array_TransformOrigin_XPosition dataArray = new protobuf_array_TransformOrigin_XPosition();
	    dataArray.nxJavaArrayToCPPObject(data);
	    cppHandle = dataArray.getcppHandle();
	  }
    cppHandle = this.init_protobuf_array_TransformOrigin_XPosition(cppHandle);
	this.cppHandle = cppHandle;
  }

  /**
   * Native array handle, reset to 0 by a deep-copy conversion.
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
  
  private native long init_protobuf_array_TransformOrigin_XPosition();

  private native long init_protobuf_array_TransformOrigin_XPosition(long data);
  
  public int length;
  public int getlength()
  {
    return this.native_getlength(cppHandle);
  }

  private native int native_getlength(long cppContext);

  public TransformOrigin_XPosition at(int i)
  {
    // Native code returns an ordinal rather than a handle, and the ordinal is mapped to its
    // constant. For example, 1 maps to the constant whose ordinal is 1.
    return TransformOrigin_XPosition.getEnumFromOrdinal(this.native_at(cppHandle,i) );
  }

  private native int native_at(long instance, int index);
  
  public TransformOrigin_XPosition get(int i)
  {
    return TransformOrigin_XPosition.getEnumFromOrdinal(this.native_get(cppHandle,i) );
  }

  private native int native_get(long instance, int index);


  public  void push(int i, TransformOrigin_XPosition data)
  {
    // data must be non-null because ordinal() is called on it; the same holds for every write and
    // for indexOf.
    this.native_push(cppHandle,i,data.ordinal());
  }

  private native void native_push(long instance, int id, int datalong);

  public void push(TransformOrigin_XPosition data)
  {
    this.native_push(cppHandle,data.ordinal());
  }

  private native void native_push(long instance, int datalong);

  
  public void pushAsValue(TransformOrigin_XPosition data)
  {
    this.native_pushAsValue(cppHandle,data.ordinal());
  }

  private native void native_pushAsValue(long instance, int data);


  public  void pushAsValue(int i, TransformOrigin_XPosition data)
  {
    this.native_pushAsValue(cppHandle,i,data.ordinal());
  }

  private native void native_pushAsValue(long instance, int id, int data);

  public int indexOf(TransformOrigin_XPosition data)
  {
    // Searches by ordinal value, not by handle.
    return this.native_indexOf(cppHandle,data.ordinal());
  }

  private native int native_indexOf(long instance, int i);
  
  public void erase(int index, int count)
  {
    this.native_erase(cppHandle,index,count);
  }

  private native void native_erase(long instance, int index, int count);

  public void CopyFrom(protobuf_array_TransformOrigin_XPosition data)
  {
    // The source is a whole array, so it is passed as a handle, with 0 for null.
    long dataHandle=0;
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
  
  public void replace(int index, TransformOrigin_XPosition data)
  {
    // Replaces the slot with the constant's ordinal; data must be non-null.
    this.native_replace(cppHandle,index,data.ordinal());
  }

  private native void native_replace(long instance, int index, int data);

  public TransformOrigin_XPosition[] splice(int index, int count)
  {
  
    NXDatatype nxSplice;
	long cppSplice = this.native_splice(cppHandle,index,count);
	// Returns null when native_splice gives 0. Otherwise the removed values are read with deepCopy
	// true, and the temporary native array is deleted.
	if(cppSplice==0)
		return null;
    nxSplice = new NXDatatype(cppSplice);
    protobuf_array_TransformOrigin_XPosition newSplice = new protobuf_array_TransformOrigin_XPosition(nxSplice);
    return newSplice.nxCPPObjectToJavaArray(true);

  /**
   * Here we get the cppHandle of the removed elements and convert them to Java Array of TransformOrigin_XPosition datatypes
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

  public TransformOrigin_XPosition[] nxCPPObjectToJavaArray(boolean deepCopy)
  { 
      int length = this.getlength();
      TransformOrigin_XPosition[] javaArray = new TransformOrigin_XPosition[length];
      // Uses get, since enum constants have no Java fields to populate. A 3-value native array
      // yields 3 constants.
      for( int i=0; i < this.getlength(); i++){javaArray[i] = this.get(i);}

      // Deletes the native array and zeroes the handle, so later calls on this object pass 0.
      if(deepCopy){
        this.delete();
		this.cppHandle=0;
      }
      return javaArray;
  }
  
   public void nxJavaArrayToCPPObject(TransformOrigin_XPosition[] data)
   {
     // data must be non-null, and so must each element, since pushAsValue calls ordinal() on it.
     int length = data.length;
     int index=0;
     for(index=0;index<length;index++){this.pushAsValue(data[index]);}
   }
}
