package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native array of PointOnPath elements. All reads and writes go through
 * cppHandle to native methods.
 */
public class protobuf_array_PointOnPath {

  /** handle to access attribute/ method of c++ class.*/
  private long cppHandle;

  /** Type of object being represtented.*/
  private NXType _nxtype = NXType.PTR;

  public int length;

  /** Initializing a handle using pointer to c++ memory.*/
  public protobuf_array_PointOnPath(NXDatatype nxObj)
  {
    cppHandle = nxObj.getcppHandle();
  }
  /** Initializing a handle using its type.*/
  public protobuf_array_PointOnPath(NXType type)
  {
    // No native array is allocated or attached here, so cppHandle remains 0.
    _nxtype = type;
  }
  /** Create stand alone instance of the class.*/
  public protobuf_array_PointOnPath()
  {
    cppHandle = init_protobuf_array_PointOnPath();
  }
  /** Create stand alone instance of the class.*/
  public protobuf_array_PointOnPath(PointOnPath[] value)
  {
    long x =0;
    if(value != null)
    {
      // The input is pushed element by element by value into a temporary native array. That
      // array's handle is what the native initializer copies from or adopts.
      protobuf_array_PointOnPath temp = new protobuf_array_PointOnPath();
      temp.nxJavaArrayToCPPObject(value);
      x = temp.getcppHandle();
    }
    // Receives 0 when value is null, because x was never reassigned.
    cppHandle = init_protobuf_array_PointOnPath(x);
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
  private native long init_protobuf_array_PointOnPath();
  /** Native method to create a new object of class.*/
  private native long init_protobuf_array_PointOnPath(long value);
  /**
   * Get the length of array.
   * @return length 
   */
  public int getlength()
  {
    // The length is not cached; each call asks native for the current size.
    return native_getlength(cppHandle);
  }
  /**
   * Native method to get the length of array.
   * @return length 
   */
  private native int native_getlength(long jobject);
  /**
   * Get the object.
   * @return PointOnPath 
   */
  public PointOnPath at(int index)
  {
    long x = native_at(cppHandle,index);
    // Zero from native means no element exists, so null is returned instead of a wrapper over
    // address 0.
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PointOnPath returnobj = new PointOnPath(typ);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return PointOnPath 
   */
  private native long native_at(long jobject,int index);
  /**
   * Get the element stored at index.
   * @return PointOnPath 
   */
  public PointOnPath get(int index)
  {
    long x = native_get(cppHandle,index);
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PointOnPath returnobj = new PointOnPath(typ);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return PointOnPath 
   */
  private native long native_get(long jobject,int index);
  /**
   * Get the element stored at index as a populated value.
   * @return PointOnPath 
   */
  public PointOnPath getAsValue(int index)
  {
    long x = native_getAsValue(cppHandle,index);
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PointOnPath returnobj = new PointOnPath(typ);
    // The extra step compared with get: the wrapper's Java side is populated from native before it
    // is returned.
    returnobj.NXPopulateCPPToJObject(true);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return PointOnPath 
   */
  private native long native_getAsValue(long jobject,int index);
  /** Push a element to the array.*/
  public void push(int index,PointOnPath elem)
  {
    long x = 0;
    // A null element is sent to native as handle 0.
    if(elem != null)
    {
      x = elem.getcppHandle();
    }
    native_push(cppHandle,index,x);
  }
  /** Push the objects to array.*/
  private native void native_push(long jobject,int index,long elem);
  /** Push a element to the array.*/
  public void push(PointOnPath elem)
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
  public void pushAsValue(PointOnPath elem)
  {
    long x = 0;
    if(elem != null)
    {
      // WrapJObjectToCpp must run before getcppHandle, so that the handle sent is the one present
      // after wrapping.
      elem.WrapJObjectToCpp();
      x = elem.getcppHandle();
    }
    native_pushAsValue(cppHandle,x);
  }
  /** Push the objects to array.*/
  private native void native_pushAsValue(long jobject,long elem);
  /** Push a element to the array.*/
  public void pushAsValue(int index,PointOnPath elem)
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
  public int	indexOf(PointOnPath elem)
  {
    long x = 0;
    if(elem != null)
    {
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
  public void CopyFrom(protobuf_array_PointOnPath key)
  {
    long x = 0;
    if(key != null)
    {
      // Copying from a null source passes handle 0 to native.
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
  public void replace(int start,PointOnPath elem)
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
  public PointOnPath[]	splice(int elem1,int elem2)
  {
    long x = native_splice(cppHandle,elem1,elem2);
    if (x == 0L)
    {
      return null;
    }
    NXDatatype typ = new NXDatatype(x);
    // With nativerelease true, the spliced native array is freed right after its elements are
    // converted. The caller gets Java objects only.
    PointOnPath[] return_obj = new protobuf_array_PointOnPath(typ).nxCPPObjectToJavaArray(true);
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
   * @return PointOnPath's java array 
   */
  public PointOnPath[] nxCPPObjectToJavaArray(boolean nativerelease)
  {
    // The length is sampled once for the allocation and again on each loop pass. For example, a
    // length of 3 sizes out to 3 and calls getAsValue for indices 0, 1 and 2.
    PointOnPath[] out = new PointOnPath[getlength()];
    for (int i=0;i<getlength();i++)
    {
      out[i] = getAsValue(i);
    }
    if (nativerelease == true)
    {
      // cppHandle is cleared after delete, so any further call on this wrapper passes 0.
      this.delete();
      cppHandle = 0;
    }
    return out;
  }
  /**
   * Get the contents in java array to equivalent C++ array.
   * @param value java array to copy
   */
  public void nxJavaArrayToCPPObject(PointOnPath[] value)
  {
    // A null array throws NullPointerException here. Elements are pushed by value in order, and
    // null ones become handle 0.
    for (int i=0;i<value.length;i++)
    {
      pushAsValue(value[i]);
    }
  }
}
