/*
 * Gives Java access to a native array of TransformOrigin elements held by the long handle
 * cppHandle, with most public methods delegating to private native methods. Elements travel as
 * their own handles. pushAsValue calls WrapJObjectToCpp first, while getAsValue returns a wrapper
 * filled by NXPopulateCPPToJObject(true). nxJavaArrayToCPPObject pushes a Java array element by
 * element, and nxCPPObjectToJavaArray reads one back. The array constructor and splice depend on
 * these two. A null element maps to handle 0, and a handle of 0 returned from native maps to null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TransformOrigin
{
  private NXType _nxtype = NXType.PTR;

  public protobuf_array_TransformOrigin(NXDatatype input) {
    // Reuses the handle from input; nothing is allocated.
    this.cppHandle = input.getcppHandle();
  }

  public protobuf_array_TransformOrigin(NXType type) {
    // Sets only the type, so cppHandle stays 0.
    this._nxtype = type;
  }
  
  public protobuf_array_TransformOrigin() {
    // Allocates an empty native array for this object.
    long cppHandle = this.init_protobuf_array_TransformOrigin();
    this.cppHandle = cppHandle;
  }
  
  public protobuf_array_TransformOrigin(TransformOrigin[] data) {
  // Null data means init is called with handle 0.
  long cppHandle = 0;
	  if(data != null) {
	    // The Java elements go into a temporary native array via pushAsValue, whose handle init
	    // then receives. For example, four elements produce a temporary array of length 4.
	    protobuf_array_TransformOrigin dataArray = new protobuf_array_TransformOrigin();
	    dataArray.nxJavaArrayToCPPObject(data);
	    cppHandle = dataArray.getcppHandle();
	  }
    cppHandle = this.init_protobuf_array_TransformOrigin(cppHandle);
	this.cppHandle = cppHandle;
  }

  /**
   * Native array handle; a deep-copy conversion resets it to 0.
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
  
  private native long init_protobuf_array_TransformOrigin();

  private native long init_protobuf_array_TransformOrigin(long data);
  
  public int length;
  public int getlength()
  {
    // Each call asks native code for the size.
    return this.native_getlength(cppHandle);
  }

  private native int native_getlength(long cppContext);

  public TransformOrigin at(int i)
  {
    // The returned handle is wrapped without populating its Java fields; 0 gives null.
    long handle = this.native_at(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
	return new TransformOrigin(dataAtIndex);
  }

  private native long native_at(long instance, int index);
  
  public TransformOrigin get(int i)
  {
    // Same wrapping and null handling as at, via native_get.
    long handle = this.native_get(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
	return new TransformOrigin(dataAtIndex);
  }

  private native long native_get(long instance, int index);


  public TransformOrigin getAsValue(int i)
  {
	long handle = this.native_getAsValue(cppHandle,i);
	if(handle==0)
	  return null;
	NXDatatype dataAtIndex = new NXDatatype(handle);
    TransformOrigin returndata = new TransformOrigin(dataAtIndex);
    // Fills the wrapper from native data, which at and get do not do.
    returndata.NXPopulateCPPToJObject(true);
    return returndata;
  }

  private native long native_getAsValue(long instance, int index);

  public  void push(int i, TransformOrigin data)
  {
    long dataHandle=0;
    // Null is sent as handle 0.
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_push(cppHandle,i,dataHandle);
  }

  private native void native_push(long instance, int id, long datalong);

  public void push(TransformOrigin data)
  {
    long dataHandle=0;
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_push(cppHandle,dataHandle);
  }

  private native void native_push(long instance, long datalong);
  
  public void pushAsValue(TransformOrigin data)
  {
    long dataHandle=0;
    if(data != null){
	  // The handle is read only after WrapJObjectToCpp has run on the element.
	  data.WrapJObjectToCpp();
      dataHandle = data.getcppHandle();
	  }
	this.native_pushAsValue(cppHandle,dataHandle);
  }

  private native void native_pushAsValue(long instance, long data);


  public  void pushAsValue(int i, TransformOrigin data)
  {
    long dataHandle=0;
    if(data != null){
	  // Same wrapping order as the single-argument pushAsValue, with the index also passed.
	  data.WrapJObjectToCpp();
      dataHandle = data.getcppHandle();
	  }
	this.native_pushAsValue(cppHandle,i,dataHandle);
  }

  private native void native_pushAsValue(long instance, int id, long data);

  public int indexOf(TransformOrigin data)
  {
    long dataHandle=0;
    // The lookup compares handles, so null looks for handle 0.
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

  public void CopyFrom(protobuf_array_TransformOrigin data)
  {
    long dataHandle=0;
    // Passes 0 when the source array is null.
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
  
  public void replace(int index, TransformOrigin data)
  {
    long dataHandle=0;
    if(data != null)
      dataHandle = data.getcppHandle();
	this.native_replace(cppHandle,index,dataHandle);
  }

  private native void native_replace(long instance, int index, long data);

  public TransformOrigin[] splice(int index, int count)
  {
  
    NXDatatype nxSplice;
	long cppSplice = this.native_splice(cppHandle,index,count);
	// A 0 result gives null instead of an empty array. Otherwise the spliced native array is read
	// with deepCopy true and then deleted.
	if(cppSplice==0)
		return null;
    nxSplice = new NXDatatype(cppSplice);
    protobuf_array_TransformOrigin newSplice = new protobuf_array_TransformOrigin(nxSplice);
    return newSplice.nxCPPObjectToJavaArray(true);

  /**
   * Here we get the cppHandle of the removed elements and convert them to Java Array of TransformOrigin datatypes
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

  public TransformOrigin[] nxCPPObjectToJavaArray(boolean deepCopy)
  { 
      // The result is sized once, while the loop condition calls getlength again on every pass.
      // Two native elements yield two wrappers filled by getAsValue.
      int length = this.getlength();
      TransformOrigin[] javaArray = new TransformOrigin[length];
      for( int i=0; i < this.getlength(); i++){
		javaArray[i] = this.getAsValue(i);}
      

      // After deletion the handle is 0, so later calls on this object forward 0.
      if(deepCopy){
        this.delete();
		this.cppHandle=0;
      }
      return javaArray;
  }
  
   public void nxJavaArrayToCPPObject(TransformOrigin[] data)
   {
     // data must be non-null, since data.length is read before the loop.
     int length = data.length;
     int index=0;
     for(index=0;index<length;index++){this.pushAsValue(data[index]);}
   }
}
