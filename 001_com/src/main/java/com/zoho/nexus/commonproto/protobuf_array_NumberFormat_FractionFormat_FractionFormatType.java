/*
 * Gives Java code access to a native list of FractionFormatType enum values that it reaches only
 * through the long cppHandle. Each public operation forwards cppHandle to a matching native
 * method, and enum values cross that boundary as their ordinal ints, which getEnumFromOrdinal
 * turns back into constants. A whole Java array goes in through nxJavaArrayToCPPObject, which
 * pushes each element, and comes out through nxCPPObjectToJavaArray, which reads every index and
 * can free the native side afterwards. splice uses both directions at once, wrapping the handle
 * native code returns in a temporary instance and converting it immediately.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_FractionFormat_FractionFormatType
{
  /**
   * Handle passed to every native call; 0 marks an instance with no native array, as after
   * nxCPPObjectToJavaArray(true) or the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype =  NXType.PTR;
  
  // scalars
  public int length;

 	/**
 	 * Wraps the handle datatype already holds instead of creating a new native array.
 	 */
 	public protobuf_array_NumberFormat_FractionFormat_FractionFormatType(NXDatatype datatype)
 	{
 		this.cppHandle = datatype.getcppHandle();
 	}
 
 	/**
 	 * Records only the type tag; cppHandle keeps its default 0 until setcppHandle assigns one.
 	 */
 	public protobuf_array_NumberFormat_FractionFormat_FractionFormatType(NXType type)
 	{
 		this._nxtype = type;
 	}
 	
 	public protobuf_array_NumberFormat_FractionFormat_FractionFormatType()
 	{
 		cppHandle = init_protobuf_array_NumberFormat_FractionFormat_FractionFormatType();
 	}
 
 	public protobuf_array_NumberFormat_FractionFormat_FractionFormatType(NumberFormat_FractionFormat_FractionFormatType[] objects)
 	{
 		// Stays 0 when objects is null, so the copying native initializer receives 0 as its
 		// source.
 		long handle = 0;
 		if (objects != null)
 		{
   	  // Builds a temporary native array, fills it from objects, and hands its handle to init as
   	  // the source to copy from.
   	  protobuf_array_NumberFormat_FractionFormat_FractionFormatType cppObject = new protobuf_array_NumberFormat_FractionFormat_FractionFormatType();
   	  cppObject.nxJavaArrayToCPPObject(objects);
   	  handle = cppObject.getcppHandle();
 		}
 		cppHandle = init_protobuf_array_NumberFormat_FractionFormat_FractionFormatType(handle);
   }
 
  public long getcppHandle()
  {
    return (this.cppHandle);
  }
 
  public void setcppHandle(long cppHandle)
  {
    this.cppHandle = cppHandle;
  }
  
  private native long init_protobuf_array_NumberFormat_FractionFormat_FractionFormatType();
  private native long init_protobuf_array_NumberFormat_FractionFormat_FractionFormatType(long copyFromHandle);
  
  public int getlength()
  {
    return(native_getlength(cppHandle));
  }
  
  private native int native_getlength(long cppHandle);
  
  public NumberFormat_FractionFormat_FractionFormatType at(int index)
  {
    // Native code returns an ordinal, so a stored 1 comes back as the constant whose ordinal() is
    // 1.
    return NumberFormat_FractionFormat_FractionFormatType.getEnumFromOrdinal(native_at(cppHandle, index));
  }
  
  private native int native_at(long cppHandle, int index);
  
  public NumberFormat_FractionFormat_FractionFormatType get(int index)
  {
    return NumberFormat_FractionFormat_FractionFormatType.getEnumFromOrdinal(native_get(cppHandle, index));
  }
  
  private native int native_get(long cppHandle, int index);
  
  /**
   * Takes a position; the one-argument overload calls a different native push that has none.
   */
  public void push(int index, NumberFormat_FractionFormat_FractionFormatType object)
  {
    native_push(cppHandle, index, object.ordinal());
  }
  
  private native void native_push(long cppHandle, int index, int object);
  
  public void push(NumberFormat_FractionFormat_FractionFormatType object)
  {
    native_push(cppHandle, object.ordinal());
  }
  
  private native void native_push(long cppHandle, int object);
  
  public void pushAsValue(NumberFormat_FractionFormat_FractionFormatType object)
  {
    native_pushAsValue(cppHandle, object.ordinal());
  }
  
  private native void native_pushAsValue(long cppHandle, int object);
  
  public void pushAsValue(int index, NumberFormat_FractionFormat_FractionFormatType object)
  {
    native_pushAsValue(cppHandle, index, object.ordinal());
  }
  
  private native void native_pushAsValue(long cppHandle, int index, int object);
  
  public int indexOf(NumberFormat_FractionFormat_FractionFormatType object)
  {
    return native_indexOf(cppHandle, object.ordinal());
  }
  
  private native int native_indexOf(long cppHandle, int object);
  
  public void erase(int index, int count)
  {
    native_erase(cppHandle, index, count);
  }
  
  private native void native_erase(long cppHandle, int index, int count);
  
  public void CopyFrom(protobuf_array_NumberFormat_FractionFormat_FractionFormatType protobuf_array_NumberFormat_FractionFormat_FractionFormatType)
  {
  	// A null source reaches native code as handle 0.
  	long handle = 0;
  	if(protobuf_array_NumberFormat_FractionFormat_FractionFormatType != null)
  	{
  	  handle = protobuf_array_NumberFormat_FractionFormat_FractionFormatType.getcppHandle();
  	}
  	native_CopyFrom(cppHandle, handle);
  }
  
  private native void native_CopyFrom(long cppHandle, long copyFromHandle);
  
  public void clear()
  {
    native_clear(cppHandle);
  }
  
  private native void native_clear(long cppHandle);
  
  public void replace(int index, NumberFormat_FractionFormat_FractionFormatType _value_)
  {
    native_replace(cppHandle, index, _value_.ordinal());
  }
  
  private native void native_replace(long cppHandle, int index, int _value_);
  
  
  public NumberFormat_FractionFormat_FractionFormatType[] splice(int index, int length)
  {
    long handle = native_splice(cppHandle, index, length);
    // A 0 handle from native code means no array came back, which the caller sees as null.
    if(handle == 0) return null;
    NXDatatype _returnDataObj = new NXDatatype(handle);
    protobuf_array_NumberFormat_FractionFormat_FractionFormatType _arr = new protobuf_array_NumberFormat_FractionFormat_FractionFormatType(_returnDataObj);
    // Passing true frees the returned native array once its values are copied into Java.
    NumberFormat_FractionFormat_FractionFormatType[] _spliceArr = _arr.nxCPPObjectToJavaArray(true);
    return _spliceArr;
  }
  
  private native long native_splice(long cppHandle, int index, int length);
  
  
  public void delete()
  {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long cppHandle);
  
  public NumberFormat_FractionFormat_FractionFormatType[] nxCPPObjectToJavaArray(boolean isDeleteCppObject)
  {
    // The result is sized from getlength, e.g. length 3 gives slots 0 to 2, each filled through
    // get.
    NumberFormat_FractionFormat_FractionFormatType[] objArr = new NumberFormat_FractionFormat_FractionFormatType[getlength()];
    for(int i = 0; i < getlength(); i++)
    {
      objArr[i] = get(i);
    }
    
    if(isDeleteCppObject)
    {
      delete();
      // Zeroed after delete so this instance no longer refers to the freed native array.
      cppHandle = 0;
    }
    return objArr;
  }
  
  public void nxJavaArrayToCPPObject(NumberFormat_FractionFormat_FractionFormatType[] javaArray)
  {
    // Pushes the elements in array order with pushAsValue; javaArray must not be null, because its
    // length is read directly.
    for(int i = 0; i < javaArray.length; i++)
    {
      pushAsValue(javaArray[i]);
    }
  }
  
}
