/*
 * Wraps a native list of NumberFormatType enum values that Java reaches only through cppHandle.
 * Every operation passes cppHandle to a native counterpart, sending enum constants as ordinal()
 * ints and mapping returned ints back with getEnumFromOrdinal. Arrays move between the two sides
 * through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice returns its result by
 * converting a temporary wrapper with the delete flag set.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_NumberFormatType
{
  /**
   * Native handle for the list; 0 means none is attached, as after a deleting conversion or the
   * NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype =  NXType.PTR;
  
  // scalars
  public int length;

 	/**
 	 * Adopts the handle datatype carries and allocates nothing.
 	 */
 	public protobuf_array_NumberFormat_NumberFormatType(NXDatatype datatype)
 	{
 		this.cppHandle = datatype.getcppHandle();
 	}
 
 	/**
 	 * Sets only the type tag, leaving cppHandle at 0.
 	 */
 	public protobuf_array_NumberFormat_NumberFormatType(NXType type)
 	{
 		this._nxtype = type;
 	}
 	
 	public protobuf_array_NumberFormat_NumberFormatType()
 	{
 		cppHandle = init_protobuf_array_NumberFormat_NumberFormatType();
 	}
 
 	public protobuf_array_NumberFormat_NumberFormatType(NumberFormat_NumberFormatType[] objects)
 	{
 		// A null objects argument leaves this 0, so the native initializer gets no source array.
 		long handle = 0;
 		if (objects != null)
 		{
   	  // Fills a separate native array from objects first; its handle is the source init copies
   	  // from.
   	  protobuf_array_NumberFormat_NumberFormatType cppObject = new protobuf_array_NumberFormat_NumberFormatType();
   	  cppObject.nxJavaArrayToCPPObject(objects);
   	  handle = cppObject.getcppHandle();
 		}
 		cppHandle = init_protobuf_array_NumberFormat_NumberFormatType(handle);
   }
 
  public long getcppHandle()
  {
    return (this.cppHandle);
  }
 
  public void setcppHandle(long cppHandle)
  {
    this.cppHandle = cppHandle;
  }
  
  private native long init_protobuf_array_NumberFormat_NumberFormatType();
  private native long init_protobuf_array_NumberFormat_NumberFormatType(long copyFromHandle);
  
  public int getlength()
  {
    return(native_getlength(cppHandle));
  }
  
  private native int native_getlength(long cppHandle);
  
  public NumberFormat_NumberFormatType at(int index)
  {
    // Native code answers with an ordinal int, which is mapped back to its enum constant.
    return NumberFormat_NumberFormatType.getEnumFromOrdinal(native_at(cppHandle, index));
  }
  
  private native int native_at(long cppHandle, int index);
  
  public NumberFormat_NumberFormatType get(int index)
  {
    return NumberFormat_NumberFormatType.getEnumFromOrdinal(native_get(cppHandle, index));
  }
  
  private native int native_get(long cppHandle, int index);
  
  public void push(int index, NumberFormat_NumberFormatType object)
  {
    native_push(cppHandle, index, object.ordinal());
  }
  
  private native void native_push(long cppHandle, int index, int object);
  
  public void push(NumberFormat_NumberFormatType object)
  {
    // No position is passed here, unlike push(int, ...), which sends the index as well.
    native_push(cppHandle, object.ordinal());
  }
  
  private native void native_push(long cppHandle, int object);
  
  public void pushAsValue(NumberFormat_NumberFormatType object)
  {
    native_pushAsValue(cppHandle, object.ordinal());
  }
  
  private native void native_pushAsValue(long cppHandle, int object);
  
  public void pushAsValue(int index, NumberFormat_NumberFormatType object)
  {
    native_pushAsValue(cppHandle, index, object.ordinal());
  }
  
  private native void native_pushAsValue(long cppHandle, int index, int object);
  
  public int indexOf(NumberFormat_NumberFormatType object)
  {
    return native_indexOf(cppHandle, object.ordinal());
  }
  
  private native int native_indexOf(long cppHandle, int object);
  
  public void erase(int index, int count)
  {
    native_erase(cppHandle, index, count);
  }
  
  private native void native_erase(long cppHandle, int index, int count);
  
  public void CopyFrom(protobuf_array_NumberFormat_NumberFormatType protobuf_array_NumberFormat_NumberFormatType)
  {
  	// Null becomes handle 0 before native_CopyFrom runs.
  	long handle = 0;
  	if(protobuf_array_NumberFormat_NumberFormatType != null)
  	{
  	  handle = protobuf_array_NumberFormat_NumberFormatType.getcppHandle();
  	}
  	native_CopyFrom(cppHandle, handle);
  }
  
  private native void native_CopyFrom(long cppHandle, long copyFromHandle);
  
  public void clear()
  {
    native_clear(cppHandle);
  }
  
  private native void native_clear(long cppHandle);
  
  public void replace(int index, NumberFormat_NumberFormatType _value_)
  {
    native_replace(cppHandle, index, _value_.ordinal());
  }
  
  private native void native_replace(long cppHandle, int index, int _value_);
  
  
  public NumberFormat_NumberFormatType[] splice(int index, int length)
  {
    long handle = native_splice(cppHandle, index, length);
    // Native code signals an empty result with handle 0, returned here as null.
    if(handle == 0) return null;
    NXDatatype _returnDataObj = new NXDatatype(handle);
    protobuf_array_NumberFormat_NumberFormatType _arr = new protobuf_array_NumberFormat_NumberFormatType(_returnDataObj);
    // The true flag deletes the returned native array once its values have been copied out.
    NumberFormat_NumberFormatType[] _spliceArr = _arr.nxCPPObjectToJavaArray(true);
    return _spliceArr;
  }
  
  private native long native_splice(long cppHandle, int index, int length);
  
  
  public void delete()
  {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long cppHandle);
  
  public NumberFormat_NumberFormatType[] nxCPPObjectToJavaArray(boolean isDeleteCppObject)
  {
    // Length is read before the loop, e.g. 2 gives an array filled from get(0) and get(1).
    NumberFormat_NumberFormatType[] objArr = new NumberFormat_NumberFormatType[getlength()];
    for(int i = 0; i < getlength(); i++)
    {
      objArr[i] = get(i);
    }
    
    if(isDeleteCppObject)
    {
      delete();
      // Cleared so later calls carry 0 rather than the deleted handle.
      cppHandle = 0;
    }
    return objArr;
  }
  
  public void nxJavaArrayToCPPObject(NumberFormat_NumberFormatType[] javaArray)
  {
    // Each element is passed to pushAsValue in index order; a null javaArray throws on the length
    // read.
    for(int i = 0; i < javaArray.length; i++)
    {
      pushAsValue(javaArray[i]);
    }
  }
  
}
