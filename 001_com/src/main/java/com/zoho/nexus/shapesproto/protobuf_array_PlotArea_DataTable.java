package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native array of PlotArea_DataTable elements, held through cppHandle; every
 * public operation forwards that handle to a native method.
 */
public class protobuf_array_PlotArea_DataTable {

  /** handle to access attribute/ method of c++ class.*/
  private long cppHandle;

  /** Type of object being represtented.*/
  private NXType _nxtype = NXType.PTR;

  public int length;

  /** Initializing a handle using pointer to c++ memory.*/
  public protobuf_array_PlotArea_DataTable(NXDatatype nxObj)
  {
    cppHandle = nxObj.getcppHandle();
  }
  /** Initializing a handle using its type.*/
  public protobuf_array_PlotArea_DataTable(NXType type)
  {
    // Sets only the type. cppHandle stays 0 until setcppHandle is called, so native calls made
    // before then receive handle 0.
    _nxtype = type;
  }
  /** Create stand alone instance of the class.*/
  public protobuf_array_PlotArea_DataTable()
  {
    cppHandle = init_protobuf_array_PlotArea_DataTable();
  }
  /** Create stand alone instance of the class.*/
  public protobuf_array_PlotArea_DataTable(PlotArea_DataTable[] value)
  {
    long x =0;
    if(value != null)
    {
      // The Java elements are first pushed by value into a temporary native array, and its handle
      // seeds the native initializer. For example, a three-element value gives a temporary array
      // of length 3.
      protobuf_array_PlotArea_DataTable temp = new protobuf_array_PlotArea_DataTable();
      temp.nxJavaArrayToCPPObject(value);
      x = temp.getcppHandle();
    }
    // When value is null, x stays 0 and the initializer receives handle 0.
    cppHandle = init_protobuf_array_PlotArea_DataTable(x);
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
  private native long init_protobuf_array_PlotArea_DataTable();
  /** Native method to create a new object of class.*/
  private native long init_protobuf_array_PlotArea_DataTable(long value);
  /**
   * Get the length of array.
   * @return length 
   */
  public int getlength()
  {
    // The size is read from native on every call, so it reflects pushes and erases made through
    // any wrapper holding the same handle.
    return native_getlength(cppHandle);
  }
  /**
   * Native method to get the length of array.
   * @return length 
   */
  private native int native_getlength(long jobject);
  /**
   * Get the object.
   * @return DataTable 
   */
  public PlotArea_DataTable at(int index)
  {
    long x = native_at(cppHandle,index);
    // A zero handle from native means there is no element. The method returns null rather than a
    // wrapper around 0.
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PlotArea_DataTable returnobj = new PlotArea_DataTable(typ);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return DataTable 
   */
  private native long native_at(long jobject,int index);
  /**
   * Get the element stored at index.
   * @return DataTable 
   */
  public PlotArea_DataTable get(int index)
  {
    long x = native_get(cppHandle,index);
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PlotArea_DataTable returnobj = new PlotArea_DataTable(typ);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return DataTable 
   */
  private native long native_get(long jobject,int index);
  /**
   * Get the element stored at index as a populated value.
   * @return DataTable 
   */
  public PlotArea_DataTable getAsValue(int index)
  {
    long x = native_getAsValue(cppHandle,index);
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    PlotArea_DataTable returnobj = new PlotArea_DataTable(typ);
    // Unlike get, this wrapper is populated from native before it is returned.
    returnobj.NXPopulateCPPToJObject(true);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return DataTable 
   */
  private native long native_getAsValue(long jobject,int index);
  /** Push a element to the array.*/
  public void push(int index,PlotArea_DataTable elem)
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
  public void push(PlotArea_DataTable elem)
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
  public void pushAsValue(PlotArea_DataTable elem)
  {
    long x = 0;
    if(elem != null)
    {
      // Wrapping runs before the handle is read, so the handle pushed is whatever WrapJObjectToCpp
      // leaves on elem.
      elem.WrapJObjectToCpp();
      x = elem.getcppHandle();
    }
    native_pushAsValue(cppHandle,x);
  }
  /** Push the objects to array.*/
  private native void native_pushAsValue(long jobject,long elem);
  /** Push a element to the array.*/
  public void pushAsValue(int index,PlotArea_DataTable elem)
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
  public int	indexOf(PlotArea_DataTable elem)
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
  public void CopyFrom(protobuf_array_PlotArea_DataTable key)
  {
    long x = 0;
    if(key != null)
    {
      // A null source is passed to the native copy as handle 0.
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
  public void replace(int start,PlotArea_DataTable elem)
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
  public PlotArea_DataTable[]	splice(int elem1,int elem2)
  {
    long x = native_splice(cppHandle,elem1,elem2);
    if (x == 0L)
    {
      return null;
    }
    NXDatatype typ = new NXDatatype(x);
    // Conversion runs with nativerelease true, so the spliced native array is deleted afterwards
    // and the caller receives only the Java array.
    PlotArea_DataTable[] return_obj = new protobuf_array_PlotArea_DataTable(typ).nxCPPObjectToJavaArray(true);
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
   * @return DataTable's java array 
   */
  public PlotArea_DataTable[] nxCPPObjectToJavaArray(boolean nativerelease)
  {
    // The array is sized from one length read, while the loop re-reads getlength() on every pass.
    // The native length must stay fixed during conversion, or out[i] can go out of bounds.
    PlotArea_DataTable[] out = new PlotArea_DataTable[getlength()];
    for (int i=0;i<getlength();i++)
    {
      out[i] = getAsValue(i);
    }
    if (nativerelease == true)
    {
      // The handle is zeroed after delete so that later calls on this wrapper pass 0 rather than
      // the freed address.
      this.delete();
      cppHandle = 0;
    }
    return out;
  }
  /**
   * Get the contents in java array to equivalent C++ array.
   * @param value java array to copy
   */
  public void nxJavaArrayToCPPObject(PlotArea_DataTable[] value)
  {
    // value must not be null, or value.length throws. Elements are appended by value in order, and
    // any null entry is passed as handle 0.
    for (int i=0;i<value.length;i++)
    {
      pushAsValue(value[i]);
    }
  }
}
