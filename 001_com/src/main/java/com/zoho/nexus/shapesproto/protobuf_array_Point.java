package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native array of Point elements. cppHandle is the only link to native memory.
 */
public class protobuf_array_Point {

  /** handle to access attribute/ method of c++ class.*/
  private long cppHandle;

  /** Type of object being represtented.*/
  private NXType _nxtype = NXType.PTR;

  public int length;

  /** Initializing a handle using pointer to c++ memory.*/
  public protobuf_array_Point(NXDatatype nxObj)
  {
    cppHandle = nxObj.getcppHandle();
  }
  /** Initializing a handle using its type.*/
  public protobuf_array_Point(NXType type)
  {
    // Only the type changes here. cppHandle keeps its default of 0 until setcppHandle assigns one.
    _nxtype = type;
  }
  /** Create stand alone instance of the class.*/
  public protobuf_array_Point()
  {
    cppHandle = init_protobuf_array_Point();
  }
  /** Create stand alone instance of the class.*/
  public protobuf_array_Point(Point[] value)
  {
    long x =0;
    if(value != null)
    {
      // The Point values are copied by value into a temporary native array, whose handle is then
      // passed to the native initializer. Two points give a temporary array of length 2.
      protobuf_array_Point temp = new protobuf_array_Point();
      temp.nxJavaArrayToCPPObject(value);
      x = temp.getcppHandle();
    }
    // x is still 0 here when value was null.
    cppHandle = init_protobuf_array_Point(x);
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
  private native long init_protobuf_array_Point();
  /** Native method to create a new object of class.*/
  private native long init_protobuf_array_Point(long value);
  /**
   * Get the length of array.
   * @return length 
   */
  public int getlength()
  {
    // Always queried from native, never cached, so it tracks changes made through any wrapper of
    // this handle.
    return native_getlength(cppHandle);
  }
  /**
   * Native method to get the length of array.
   * @return length 
   */
  private native int native_getlength(long jobject);
  /**
   * Get the object.
   * @return Point 
   */
  public Point at(int index)
  {
    long x = native_at(cppHandle,index);
    // Handle 0 signals no element, and null is returned instead of a Point over address 0.
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    Point returnobj = new Point(typ);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return Point 
   */
  private native long native_at(long jobject,int index);
  /**
   * Get the element stored at index.
   * @return Point 
   */
  public Point get(int index)
  {
    long x = native_get(cppHandle,index);
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    Point returnobj = new Point(typ);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return Point 
   */
  private native long native_get(long jobject,int index);
  /**
   * Get the element stored at index as a populated value.
   * @return Point 
   */
  public Point getAsValue(int index)
  {
    long x = native_getAsValue(cppHandle,index);
    if (x == 0L)
    {
       return null;
    }
    NXDatatype typ = new NXDatatype(x);
    Point returnobj = new Point(typ);
    // The Point is filled from native before it is returned, which get and at do not do.
    returnobj.NXPopulateCPPToJObject(true);
    return returnobj;
  }
  /**
   * Native method to get the Object.
   * @return Point 
   */
  private native long native_getAsValue(long jobject,int index);
  /** Push a element to the array.*/
  public void push(int index,Point elem)
  {
    long x = 0;
    if(elem != null)
    {
      x = elem.getcppHandle();
    }
    native_push(cppHandle,index,x);
  }
  /** Push the objects to array.*/
  private native void native_push(long jobject,int index,long elem);
  /** Push a element to the array.*/
  public void push(Point elem)
  {
    long x = 0;
    // A null Point reaches native as handle 0.
    if(elem != null)
    {
      x = elem.getcppHandle();
    }
    native_push(cppHandle,x);
  }
  /** Push the objects to array.*/
  private native void native_push(long jobject,long elem);
  /** Push a element to the array.*/
  public void pushAsValue(Point elem)
  {
    long x = 0;
    if(elem != null)
    {
      // elem is wrapped before its handle is taken, so native receives the handle as it stands
      // after wrapping.
      elem.WrapJObjectToCpp();
      x = elem.getcppHandle();
    }
    native_pushAsValue(cppHandle,x);
  }
  /** Push the objects to array.*/
  private native void native_pushAsValue(long jobject,long elem);
  /** Push a element to the array.*/
  public void pushAsValue(int index,Point elem)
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
  public int	indexOf(Point elem)
  {
    long x = 0;
    if(elem != null)
    {
      // Searching for null means searching for handle 0.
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
  public void CopyFrom(protobuf_array_Point key)
  {
    long x = 0;
    if(key != null)
    {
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
  public void replace(int start,Point elem)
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
  public Point[]	splice(int elem1,int elem2)
  {
    long x = native_splice(cppHandle,elem1,elem2);
    if (x == 0L)
    {
      return null;
    }
    NXDatatype typ = new NXDatatype(x);
    // The temporary wrapper converts with nativerelease true, which deletes the spliced native
    // array once its elements have been copied out.
    Point[] return_obj = new protobuf_array_Point(typ).nxCPPObjectToJavaArray(true);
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
   * @return Point's java array 
   */
  public Point[] nxCPPObjectToJavaArray(boolean nativerelease)
  {
    // The output length comes from a single getlength() call, while the loop bound calls it again
    // each pass. Both must agree for the conversion to fill exactly out.length slots.
    Point[] out = new Point[getlength()];
    for (int i=0;i<getlength();i++)
    {
      out[i] = getAsValue(i);
    }
    if (nativerelease == true)
    {
      // Zeroing after delete keeps this wrapper from passing the freed address to later native
      // calls.
      this.delete();
      cppHandle = 0;
    }
    return out;
  }
  /**
   * Get the contents in java array to equivalent C++ array.
   * @param value java array to copy
   */
  public void nxJavaArrayToCPPObject(Point[] value)
  {
    // A null value throws on value.length. Each entry goes through pushAsValue, so null entries
    // become handle 0.
    for (int i=0;i<value.length;i++)
    {
      pushAsValue(value[i]);
    }
  }
}
