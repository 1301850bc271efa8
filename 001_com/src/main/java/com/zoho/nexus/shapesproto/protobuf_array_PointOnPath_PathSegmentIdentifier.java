package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native array of PointOnPath_PathSegmentIdentifier elements. The wrapper
 * holds only cppHandle, and each operation hands it to a matching native method.
 */
public class protobuf_array_PointOnPath_PathSegmentIdentifier {

  /** handle to access attribute/ method of c++ class.*/
  private long cppHandle;

  /** Type of object being represtented.*/
  private NXType _nxtype = NXType.PTR;

  public int length;

  /** Initializing a handle using pointer to c++ memory.*/
  public protobuf_array_PointOnPath_PathSegmentIdentifier(NXDatatype nxObj)
  {
    // Attaches to an existing native array by taking its handle. Nothing is allocated.
    cppHandle = nxObj.getcppHandle();
  }
  /** Initializing a handle using its type.*/
  public protobuf_array_PointOnPath_PathSegmentIdentifier(NXType type)
  {
    // Only the type is recorded. cppHandle stays 0 until setcppHandle gives it a value, so native
    // calls before then receive 0.
    _nxtype = type;
  }
  /** Create stand alone instance of the class.*/
  public protobuf_array_PointOnPath_PathSegmentIdentifier()
  {
    cppHandle = init_protobuf_array_PointOnPath_PathSegmentIdentifier();
  }
  /** Create stand alone instance of the class.*/
  public protobuf_array_PointOnPath_PathSegmentIdentifier(PointOnPath_PathSegmentIdentifier[] value)
  {
    long x =0;
    if(value != null)
    {
      // The Java values are pushed by value into a temporary native array, and its handle feeds
      // the native initializer. A four-element input gives a temporary array of length 4.
      protobuf_array_PointOnPath_PathSegmentIdentifier temp = new protobuf_array_PointOnPath_PathSegmentIdentifier();
      temp.nxJavaArrayToCPPObject(value);
      x = temp.getcppHandle();
    }
    // For a null input, x is still 0 when it reaches the initializer.
    cppHandle = init_protobuf_array_PointOnPath_PathSegmentIdentifier(x);
  }/** Get handle to c++ memory.*/
  public long getcppHandle()
  {
    return cppHandle;
  }
  /** Set handle to a new c++ memory.*/
  public void setcppHandle(long cppHandle)
  {
    this.cppHandle = cppHandle;
  }
  /** Native method to create a new object of class.*/
  private native long init_protobuf_array_PointOnPath_PathSegmentIdentifier();
  /** Native method to create a new object of class.*/
  private native long init_protobuf_array_PointOnPath_PathSegmentIdentifier(long value);
  /**
   * Get the length of array.
   * @return length 
   */
  public int getlength()
  {
    // Each call goes to native, so the result reflects every push, erase and clear made on this
    // handle.
    return native_getlength(cppHandle);
  }
  /**
   * Native method to get the length of array.
   * @return length 
   */
  private native int native_getlength(long jobject);
  /**
   * Get the object.
   * @return PathSegmentIdentifier 
   */
  public PointOnPath_PathSegmentIdentifier at(int index)
  {
    long x = native_at(cppHandle,index);
    // A zero handle is treated as no element. null is returned rather than an identifier wrapping
    // address 0.
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PointOnPath_PathSegmentIdentifier returnobj = new PointOnPath_PathSegmentIdentifier(typ);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return PathSegmentIdentifier 
   */
  private native long native_at(long jobject,int index);
  /**
   * Get the element stored at index.
   * @return PathSegmentIdentifier 
   */
  public PointOnPath_PathSegmentIdentifier get(int index)
  {
    long x = native_get(cppHandle,index);
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PointOnPath_PathSegmentIdentifier returnobj = new PointOnPath_PathSegmentIdentifier(typ);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return PathSegmentIdentifier 
   */
  private native long native_get(long jobject,int index);
  /**
   * Get the element stored at index as a populated value.
   * @return PathSegmentIdentifier 
   */
  public PointOnPath_PathSegmentIdentifier getAsValue(int index)
  {
    long x = native_getAsValue(cppHandle,index);
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PointOnPath_PathSegmentIdentifier returnobj = new PointOnPath_PathSegmentIdentifier(typ);
    // Unlike at and get, the identifier is populated from native before it is handed back.
    returnobj.NXPopulateCPPToJObject(true);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return PathSegmentIdentifier 
   */
  private native long native_getAsValue(long jobject,int index);
  /** Push a element to the array.*/
  public void push(int index,PointOnPath_PathSegmentIdentifier elem)
  {
    long x = 0;
    // A null element is passed to native as handle 0.
    if(elem != null)
    {
      x = elem.getcppHandle();
    }
    native_push(cppHandle,index,x);
  }
  /** Push the objects to array.*/
  private native void native_push(long jobject,int index,long elem);
  /** Push a element to the array.*/
  public void push(PointOnPath_PathSegmentIdentifier elem)
  {
    long x = 0;
    if(elem != null)
    {
      x = elem.getcppHandle();
    }
    native_push(cppHandle,x);
  }
  /** Push the objects to array.*/
  private native void native_push(long jobject,long elem);
  /** Push a element to the array.*/
  public void pushAsValue(PointOnPath_PathSegmentIdentifier elem)
  {
    long x = 0;
    if(elem != null)
    {
      // The element is wrapped first, so the handle read on the next line is the one that wrapping
      // leaves on it.
      elem.WrapJObjectToCpp();
      x = elem.getcppHandle();
    }
    native_pushAsValue(cppHandle,x);
  }
  /** Push the objects to array.*/
  private native void native_pushAsValue(long jobject,long elem);
  /** Push a element to the array.*/
  public void pushAsValue(int index,PointOnPath_PathSegmentIdentifier elem)
  {
    long x = 0;
    if(elem != null)
    {
      elem.WrapJObjectToCpp();
      x = elem.getcppHandle();
    }
    native_pushAsValue(cppHandle,index,x);
  }
  /** Push the objects to array.*/
  private native void native_pushAsValue(long jobject,int index,long elem);
  /**
   * Get the index of element.
   * @return index of the element 
   */
  public int	indexOf(PointOnPath_PathSegmentIdentifier elem)
  {
    long x = 0;
    if(elem != null)
    {
      // indexOf(null) asks native for the position of handle 0.
      x = elem.getcppHandle();
    }
    return native_indexOf(cppHandle,x);
  }
  /**
   * Get the index of element.
   * @return index of the element 
   */
  private native int native_indexOf(long jobject,long elem);
  /** Erase range of elements.*/
  public void erase(int start,int end)
  {
    native_erase(cppHandle,start,end);
  }
  /**  Erase range of elements.*/
  private native void native_erase(long jobject,int start,int end);
  /** Copy contents.*/
  public void CopyFrom(protobuf_array_PointOnPath_PathSegmentIdentifier key)
  {
    long x = 0;
    if(key != null)
    {
      // A null source is passed to native as handle 0.
      x = key.getcppHandle();
    }
    native_CopyFrom(cppHandle,x);
  }
  /** Copy contents.*/
  private native void native_CopyFrom(long jobject,long key);
  /** Clear the array.*/
  public void clear()
  {
    native_clear(cppHandle);
  }
  /** Clear the array.*/
  private native void native_clear(long jobject);
  /**   Replaces the element in array. */
  public void replace(int start,PointOnPath_PathSegmentIdentifier elem)
  {
    long x = 0;
    if(elem != null)
    {
      x = elem.getcppHandle();
    }
    native_replace(cppHandle,start,x);
  }
  /**  Replaces the element in array. */
  private native void native_replace(long jobject,int start,long elem);
  /** 
   * Splice the array over the given range.
   * @return resulting java array, or null if none
   */
  public PointOnPath_PathSegmentIdentifier[]	splice(int elem1,int elem2)
  {
    long x = native_splice(cppHandle,elem1,elem2);
    if (x == 0L)
    {
      return null;
    }
    NXDatatype typ = new NXDatatype(x);
    // The spliced native array is converted with nativerelease true, so it is deleted after its
    // elements are read out. Only Java objects reach the caller.
    PointOnPath_PathSegmentIdentifier[] return_obj = new protobuf_array_PointOnPath_PathSegmentIdentifier(typ).nxCPPObjectToJavaArray(true);
    return return_obj;
  }
  /** 
   * Native method to splice the array over the given range.
   * @return handle to the resulting array
   */
  private native long native_splice(long jobject,int elem1,int elem2);
  /** Delete the array and corresponding c++ object.*/
  public void delete()
  {
    native_delete(cppHandle);
  }
  /** Delete the array and corresponding c++ object.*/
  private native void native_delete(long jobject);
  /**
   * Get the contents in C++ array  to equivalent java array.
   * @param nativerelease for native release
   * @return PathSegmentIdentifier's java array 
   */
  public PointOnPath_PathSegmentIdentifier[] nxCPPObjectToJavaArray(boolean nativerelease)
  {
    // The array size comes from one getlength() call, but the loop re-calls getlength() each pass.
    // The native length must not change while converting, or the indices and out.length diverge.
    PointOnPath_PathSegmentIdentifier[] out = new PointOnPath_PathSegmentIdentifier[getlength()];
    for (int i=0;i<getlength();i++)
    {
      out[i] = getAsValue(i);
    }
    if (nativerelease == true)
    {
      // After the native array is deleted, the handle is set to 0 so this wrapper never reuses the
      // freed address.
      this.delete();
      cppHandle = 0;
    }
    return out;
  }
  /**
   * Get the contents in java array to equivalent C++ array.
   * @param value java array to copy
   */
  public void nxJavaArrayToCPPObject(PointOnPath_PathSegmentIdentifier[] value)
  {
    // value must be non-null, since value.length is read directly. Each element, null ones
    // included, goes through pushAsValue in order.
    for (int i=0;i<value.length;i++)
    {
      pushAsValue(value[i]);
    }
  }
}
