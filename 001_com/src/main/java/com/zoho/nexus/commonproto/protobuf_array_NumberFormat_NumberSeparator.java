/*
 * Gives Java code access to a native list of NumberSeparator message objects, each reached through
 * a native handle rather than an ordinal. at and get wrap a returned handle in a new
 * NumberFormat_NumberSeparator, while getAsValue also runs NXPopulateCPPToJObject(true) on that
 * wrapper. pushAsValue calls WrapJObjectToCpp on an element before reading its handle; push,
 * replace and indexOf pass the handle as it stands. A null element is sent as handle 0 on every
 * write path, and a 0 handle read back becomes null. Whole-array conversion in and out goes
 * through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which splice reuses.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_NumberSeparator
{
  /**
   * Handle for the native list passed to every native method; 0 means none is attached.
   */
  private long cppHandle;
  private NXType _nxtype =  NXType.PTR;
  
  // scalars
  public int length;

 	/**
 	 * Uses the handle held by datatype rather than making a new list.
 	 */
 	public protobuf_array_NumberFormat_NumberSeparator(NXDatatype datatype)
 	{
 		this.cppHandle = datatype.getcppHandle();
 	}
 
 	/**
 	 * Stores only the type tag; cppHandle is left at 0.
 	 */
 	public protobuf_array_NumberFormat_NumberSeparator(NXType type)
 	{
 		this._nxtype = type;
 	}
 	
 	public protobuf_array_NumberFormat_NumberSeparator()
 	{
 		cppHandle = init_protobuf_array_NumberFormat_NumberSeparator();
 	}
 
 	public protobuf_array_NumberFormat_NumberSeparator(NumberFormat_NumberSeparator[] objects)
 	{
 		// Remains 0 for a null objects argument, so init receives no source list.
 		long handle = 0;
 		if (objects != null)
 		{
   	  // A temporary list is filled with pushAsValue and its handle is given to init as the copy
   	  // source.
   	  protobuf_array_NumberFormat_NumberSeparator cppObject = new protobuf_array_NumberFormat_NumberSeparator();
   	  cppObject.nxJavaArrayToCPPObject(objects);
   	  handle = cppObject.getcppHandle();
 		}
 		cppHandle = init_protobuf_array_NumberFormat_NumberSeparator(handle);
   }
 
  public long getcppHandle()
  {
    return (this.cppHandle);
  }
 
  public void setcppHandle(long cppHandle)
  {
    this.cppHandle = cppHandle;
  }
  
  private native long init_protobuf_array_NumberFormat_NumberSeparator();
  private native long init_protobuf_array_NumberFormat_NumberSeparator(long copyFromHandle);
  
  public int getlength()
  {
    return(native_getlength(cppHandle));
  }
  
  private native int native_getlength(long cppHandle);
  
  public NumberFormat_NumberSeparator at(int index)
  {
    // A 0 handle yields null; otherwise the new wrapper shares that handle with the list element.
    long handle = native_at(cppHandle, index);
    if (handle == 0) return null;
    NXDatatype nxDatatype = new NXDatatype(handle);
    return new NumberFormat_NumberSeparator(nxDatatype);
  }
  
  private native long native_at(long cppHandle, int index);
  
  public NumberFormat_NumberSeparator get(int index)
  {
    long handle = native_get(cppHandle, index);
    if (handle == 0) return null;
    NXDatatype nxDatatype = new NXDatatype(handle);
    return new NumberFormat_NumberSeparator(nxDatatype);
  }
  
  private native long native_get(long cppHandle, int index);
  
  /**
   * Unlike get, the wrapper is also passed through NXPopulateCPPToJObject(true) before it is
   * returned.
   */
  public NumberFormat_NumberSeparator getAsValue(int index)
  {
    long handle = native_getAsValue(cppHandle, index);
    if (handle == 0) return null;
    NXDatatype nxDatatype = new NXDatatype(handle);
    NumberFormat_NumberSeparator decodedObject = new NumberFormat_NumberSeparator(nxDatatype);
    decodedObject.NXPopulateCPPToJObject(true);
    return decodedObject;
  }
  
  private native long native_getAsValue(long cppHandle, int index);
  
  public void push(int index, NumberFormat_NumberSeparator object)
  {
    // A null element is sent to native code as handle 0.
    long handle = 0;
    if(object != null)
    {
      handle = object.getcppHandle();
    }
    native_push(cppHandle, index, handle);
  }
  
  private native void native_push(long cppHandle, int index, long object);
  
  public void push(NumberFormat_NumberSeparator object)
  {
    long handle = 0;
    if(object != null)
    {
      handle = object.getcppHandle();
    }
    native_push(cppHandle, handle);
  }
  
  private native void native_push(long cppHandle, long object);
  
  public void pushAsValue(NumberFormat_NumberSeparator object)
  {
    long handle = 0;
    if(object != null)
    {
      // WrapJObjectToCpp runs before the handle is read, a step the push overloads skip.
      object.WrapJObjectToCpp();
      handle = object.getcppHandle();
    }
    native_pushAsValue(cppHandle, handle);
  }
  
  private native void native_pushAsValue(long cppHandle, long object);
  
  public void pushAsValue(int index, NumberFormat_NumberSeparator object)
  {
    long handle = 0;
    if(object != null)
    {
      object.WrapJObjectToCpp();
      handle = object.getcppHandle();
    }
    native_pushAsValue(cppHandle, index, handle);
  }
  
  private native void native_pushAsValue(long cppHandle, int index, long object);
  
  public int indexOf(NumberFormat_NumberSeparator object)
  {
    // Only the element's handle reaches native_indexOf; null is sent as 0.
    long handle = 0;
    if(object != null)
    {
      handle = object.getcppHandle();
    }
    return native_indexOf(cppHandle, handle);
  }
  
  private native int native_indexOf(long cppHandle, long object);
  
  public void erase(int index, int count)
  {
    native_erase(cppHandle, index, count);
  }
  
  private native void native_erase(long cppHandle, int index, int count);
  
  public void CopyFrom(protobuf_array_NumberFormat_NumberSeparator protobuf_array_NumberFormat_NumberSeparator)
  {
  	long handle = 0;
  	if(protobuf_array_NumberFormat_NumberSeparator != null)
  	{
  	  handle = protobuf_array_NumberFormat_NumberSeparator.getcppHandle();
  	}
  	native_CopyFrom(cppHandle, handle);
  }
  
  private native void native_CopyFrom(long cppHandle, long copyFromHandle);
  
  public void clear()
  {
    native_clear(cppHandle);
  }
  
  private native void native_clear(long cppHandle);
  
  public void replace(int index, NumberFormat_NumberSeparator _value_)
  {
    long handle = 0;
    // The handle is used without calling WrapJObjectToCpp first, as in push.
    if(_value_ != null)
    {
      handle = _value_.getcppHandle();
    }
    native_replace(cppHandle, index, handle);
  }
  
  private native void native_replace(long cppHandle, int index, long _value_);
  
  
  public NumberFormat_NumberSeparator[] splice(int index, int length)
  {
    long handle = native_splice(cppHandle, index, length);
    // Handle 0 from native code means no list came back, so null is returned.
    if(handle == 0) return null;
    NXDatatype _returnDataObj = new NXDatatype(handle);
    protobuf_array_NumberFormat_NumberSeparator _arr = new protobuf_array_NumberFormat_NumberSeparator(_returnDataObj);
    // The temporary list is deleted after its elements are copied out, because the flag is true.
    NumberFormat_NumberSeparator[] _spliceArr = _arr.nxCPPObjectToJavaArray(true);
    return _spliceArr;
  }
  
  private native long native_splice(long cppHandle, int index, int length);
  
  
  public void delete()
  {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long cppHandle);
  
  public NumberFormat_NumberSeparator[] nxCPPObjectToJavaArray(boolean isDeleteCppObject)
  {
    // Each slot is filled through getAsValue, so every element is populated, e.g. length 2 calls
    // getAsValue(0) and getAsValue(1).
    NumberFormat_NumberSeparator[] objArr = new NumberFormat_NumberSeparator[getlength()];
    for(int i = 0; i < getlength(); i++)
    {
      objArr[i] = getAsValue(i);
    }
    
    if(isDeleteCppObject)
    {
      delete();
      // Zeroed so the instance no longer carries the deleted handle.
      cppHandle = 0;
    }
    return objArr;
  }
  
  public void nxJavaArrayToCPPObject(NumberFormat_NumberSeparator[] javaArray)
  {
    // Elements go through pushAsValue in index order, null ones as handle 0; javaArray itself must
    // not be null.
    for(int i = 0; i < javaArray.length; i++)
    {
      pushAsValue(javaArray[i]);
    }
  }
  
}
