/*
 * Gives Java code access to a native list of NumberSeparatorType enum values held through
 * cppHandle. Methods forward cppHandle to native counterparts, sending each constant as its
 * ordinal() int and rebuilding constants from returned ints with getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray copy whole arrays across, and splice converts
 * the native array it gets back into a Java array, freeing the native copy.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType
{
  /**
   * Native handle used by every call; 0 stands for no attached list, as after a deleting
   * conversion or the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype =  NXType.PTR;
  
  // scalars
  public int length;

 	/**
 	 * Takes over the handle inside datatype without creating a list.
 	 */
 	public protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType(NXDatatype datatype)
 	{
 		this.cppHandle = datatype.getcppHandle();
 	}
 
 	/**
 	 * Only the type tag is set here; cppHandle stays 0.
 	 */
 	public protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType(NXType type)
 	{
 		this._nxtype = type;
 	}
 	
 	public protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType()
 	{
 		cppHandle = init_protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType();
 	}
 
 	public protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType(NumberFormat_NumberSeparator_NumberSeparatorType[] objects)
 	{
 		// Left at 0 when objects is null, so init copies from no source.
 		long handle = 0;
 		if (objects != null)
 		{
   	  // Fills a temporary native list from objects, whose handle init then uses as its copy
   	  // source.
   	  protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType cppObject = new protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType();
   	  cppObject.nxJavaArrayToCPPObject(objects);
   	  handle = cppObject.getcppHandle();
 		}
 		cppHandle = init_protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType(handle);
   }
 
  public long getcppHandle()
  {
    return (this.cppHandle);
  }
 
  public void setcppHandle(long cppHandle)
  {
    this.cppHandle = cppHandle;
  }
  
  private native long init_protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType();
  private native long init_protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType(long copyFromHandle);
  
  public int getlength()
  {
    return(native_getlength(cppHandle));
  }
  
  private native int native_getlength(long cppHandle);
  
  public NumberFormat_NumberSeparator_NumberSeparatorType at(int index)
  {
    // The returned int is an ordinal, e.g. 0 maps to the constant whose ordinal() is 0.
    return NumberFormat_NumberSeparator_NumberSeparatorType.getEnumFromOrdinal(native_at(cppHandle, index));
  }
  
  private native int native_at(long cppHandle, int index);
  
  public NumberFormat_NumberSeparator_NumberSeparatorType get(int index)
  {
    return NumberFormat_NumberSeparator_NumberSeparatorType.getEnumFromOrdinal(native_get(cppHandle, index));
  }
  
  private native int native_get(long cppHandle, int index);
  
  public void push(int index, NumberFormat_NumberSeparator_NumberSeparatorType object)
  {
    // Enum constants travel as ordinal() ints; a null object throws before any native call.
    native_push(cppHandle, index, object.ordinal());
  }
  
  private native void native_push(long cppHandle, int index, int object);
  
  public void push(NumberFormat_NumberSeparator_NumberSeparatorType object)
  {
    native_push(cppHandle, object.ordinal());
  }
  
  private native void native_push(long cppHandle, int object);
  
  public void pushAsValue(NumberFormat_NumberSeparator_NumberSeparatorType object)
  {
    native_pushAsValue(cppHandle, object.ordinal());
  }
  
  private native void native_pushAsValue(long cppHandle, int object);
  
  public void pushAsValue(int index, NumberFormat_NumberSeparator_NumberSeparatorType object)
  {
    native_pushAsValue(cppHandle, index, object.ordinal());
  }
  
  private native void native_pushAsValue(long cppHandle, int index, int object);
  
  public int indexOf(NumberFormat_NumberSeparator_NumberSeparatorType object)
  {
    return native_indexOf(cppHandle, object.ordinal());
  }
  
  private native int native_indexOf(long cppHandle, int object);
  
  public void erase(int index, int count)
  {
    native_erase(cppHandle, index, count);
  }
  
  private native void native_erase(long cppHandle, int index, int count);
  
  public void CopyFrom(protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType)
  {
  	// A null argument is passed on as handle 0.
  	long handle = 0;
  	if(protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType != null)
  	{
  	  handle = protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType.getcppHandle();
  	}
  	native_CopyFrom(cppHandle, handle);
  }
  
  private native void native_CopyFrom(long cppHandle, long copyFromHandle);
  
  public void clear()
  {
    native_clear(cppHandle);
  }
  
  private native void native_clear(long cppHandle);
  
  public void replace(int index, NumberFormat_NumberSeparator_NumberSeparatorType _value_)
  {
    native_replace(cppHandle, index, _value_.ordinal());
  }
  
  private native void native_replace(long cppHandle, int index, int _value_);
  
  
  public NumberFormat_NumberSeparator_NumberSeparatorType[] splice(int index, int length)
  {
    long handle = native_splice(cppHandle, index, length);
    // A 0 handle means no array was produced, so null is returned.
    if(handle == 0) return null;
    NXDatatype _returnDataObj = new NXDatatype(handle);
    protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType _arr = new protobuf_array_NumberFormat_NumberSeparator_NumberSeparatorType(_returnDataObj);
    // With true, the temporary native array is deleted after its values are read.
    NumberFormat_NumberSeparator_NumberSeparatorType[] _spliceArr = _arr.nxCPPObjectToJavaArray(true);
    return _spliceArr;
  }
  
  private native long native_splice(long cppHandle, int index, int length);
  
  
  public void delete()
  {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long cppHandle);
  
  public NumberFormat_NumberSeparator_NumberSeparatorType[] nxCPPObjectToJavaArray(boolean isDeleteCppObject)
  {
    // Array size comes from getlength before filling, e.g. 4 gives slots 0 to 3 filled by get.
    NumberFormat_NumberSeparator_NumberSeparatorType[] objArr = new NumberFormat_NumberSeparator_NumberSeparatorType[getlength()];
    for(int i = 0; i < getlength(); i++)
    {
      objArr[i] = get(i);
    }
    
    if(isDeleteCppObject)
    {
      delete();
      // Reset so this instance stops pointing at the deleted native list.
      cppHandle = 0;
    }
    return objArr;
  }
  
  public void nxJavaArrayToCPPObject(NumberFormat_NumberSeparator_NumberSeparatorType[] javaArray)
  {
    // Each element goes through pushAsValue in index order; javaArray must be non-null because its
    // length is read directly.
    for(int i = 0; i < javaArray.length; i++)
    {
      pushAsValue(javaArray[i]);
    }
  }
  
}
