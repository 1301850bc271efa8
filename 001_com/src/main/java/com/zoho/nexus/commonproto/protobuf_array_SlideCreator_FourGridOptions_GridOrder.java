/*
 * Wraps a native array of SlideCreator_FourGridOptions_GridOrder enum constants behind the
 * cppHandle handle. Every element crosses as its int ordinal: writes pass obj.ordinal(), and reads
 * rebuild the constant with getEnumFromOrdinal. The array-level handles in cppHandle, the CopyFrom
 * source and splice results are the only longs exchanged. Conversions loop per element, with
 * pushAsValue going into native and get coming back, and release deletes the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_FourGridOptions_GridOrder
{
  /**
   * Set from outside only through the NXType constructor.
   */
  private NXType _nxtype = NXType.PTR;
  public int length;
  private long cppHandle;
  public protobuf_array_SlideCreator_FourGridOptions_GridOrder(NXDatatype obj)
  {
    cppHandle = obj.getcppHandle();
  }
  /**
   * cppHandle stays 0 here, so a handle must be set through setcppHandle before native methods are
   * used.
   */
  public protobuf_array_SlideCreator_FourGridOptions_GridOrder(NXType obj)
  {
    _nxtype = obj;
  }
  public protobuf_array_SlideCreator_FourGridOptions_GridOrder()
  {
    cppHandle = init_protobuf_array_SlideCreator_FourGridOptions_GridOrder();
  }
  /**
   * Fills a temporary array v with pushAsValue and passes v's handle to init; a null input passes
   * 0.
   */
  public protobuf_array_SlideCreator_FourGridOptions_GridOrder(SlideCreator_FourGridOptions_GridOrder[] obj)
  {
    long handle = 0;
    if(obj != null)
    {
      protobuf_array_SlideCreator_FourGridOptions_GridOrder v = new protobuf_array_SlideCreator_FourGridOptions_GridOrder();
      v.nxJavaArrayToCPPObject(obj);
      handle = v.getcppHandle();
    }
    cppHandle = init_protobuf_array_SlideCreator_FourGridOptions_GridOrder(handle);
  }

  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long cppHandle1)
  {
    cppHandle = cppHandle1;
  }
  
  private native long init_protobuf_array_SlideCreator_FourGridOptions_GridOrder();
  private native long init_protobuf_array_SlideCreator_FourGridOptions_GridOrder(long obj);

  public int getlength()
  {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long cppHandle);

  /**
   * Reads an int ordinal and maps it to a constant; there is no handle-0 null case as in the
   * message arrays.
   */
  public SlideCreator_FourGridOptions_GridOrder at(int i)
  {
        return SlideCreator_FourGridOptions_GridOrder.getEnumFromOrdinal(native_at(cppHandle,i));
  }	
  private native int native_at(long cppHandle, int i);
  

  public SlideCreator_FourGridOptions_GridOrder get(int i)
  {
    return SlideCreator_FourGridOptions_GridOrder.getEnumFromOrdinal(native_get(cppHandle, i));  }
  private native int native_get(long cppHandle, int i);

  /**
   * obj.ordinal() is called directly, so obj must be non-null. For example, ordinal 1 is stored as
   * the int 1 at position i.
   */
  public void push(int i , SlideCreator_FourGridOptions_GridOrder obj)
  {
    native_push(cppHandle,i,obj.ordinal());
  }
  private native void native_push(long cppHandle, int i, int ordinal);

  public void push(SlideCreator_FourGridOptions_GridOrder obj)
  {
    native_push(cppHandle, obj.ordinal());
  }
  private native void native_push(long cppHandle, int ordinal);

  /**
   * The constant's ordinal is the whole value sent, with no wrapping step first.
   */
  public void pushAsValue(SlideCreator_FourGridOptions_GridOrder obj)
  {
    native_pushAsValue(cppHandle, obj.ordinal());
  }
  private native void native_pushAsValue(long cppHandle, int ordinal);

  public void pushAsValue(int i ,SlideCreator_FourGridOptions_GridOrder obj)
  {
    native_pushAsValue(cppHandle,i, obj.ordinal());
  }
  private native void native_pushAsValue(long cppHandle,int i, int obj);

  /**
   * The lookup is by ordinal, so a null argument cannot be searched for.
   */
  public int indexOf(SlideCreator_FourGridOptions_GridOrder obj)
  {
    return native_indexOf(cppHandle, obj.ordinal());
  }
  private native int native_indexOf(long cppHandle, int ordinal);

  public void erase(int start , int end)
  {
    native_erase(cppHandle, start, end);
  }
  private native void native_erase(long cppHandle, int start, int end);

  /**
   * A null source array is forwarded as handle 0.
   */
  public void CopyFrom(protobuf_array_SlideCreator_FourGridOptions_GridOrder obj)
  {
    long handle = 0;
    if(obj != null)
      handle = obj.getcppHandle();
    native_CopyFrom(cppHandle,handle);
  }
  private native void native_CopyFrom(long cppHandle, long handle);

  public void clear()
  {
    native_clear(cppHandle);
  }
  private native void native_clear(long cppHandle);
  

  /**
   * Replacement also sends only the ordinal, which requires obj to be non-null.
   */
  public void replace(int start, SlideCreator_FourGridOptions_GridOrder obj )
  {
    native_replace(cppHandle, start, obj.ordinal());
  }
  private native void native_replace(long cppHandle, int start, int ordinal);


  /**
   * A native handle of 0 gives null. Otherwise the new native array is converted with release true
   * and deleted after its ordinals are mapped back to constants.
   */
  public SlideCreator_FourGridOptions_GridOrder[] splice(int startindex, int elementcount)
  {
    long handle = native_splice(cppHandle,startindex ,elementcount );
    if(handle == 0)
      return null;
    NXDatatype d = new NXDatatype(handle);
    return new protobuf_array_SlideCreator_FourGridOptions_GridOrder(d).nxCPPObjectToJavaArray(true);
  }
  private native long native_splice(long cppHandle, int startindex, int elementcount);

  public void delete()
  {
     native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);

  /**
   * Each index is read with get, since constants need no populate step. For length 3, get runs for
   * indexes 0, 1 and 2 before any release.
   */
  public SlideCreator_FourGridOptions_GridOrder[] nxCPPObjectToJavaArray(boolean release)
  {
    SlideCreator_FourGridOptions_GridOrder[] obj = new SlideCreator_FourGridOptions_GridOrder[getlength()];
    for(int index = 0; index < getlength(); index++)
    {
      obj[index] = get(index);
    }
    if(release)
    {
      delete();
      // Resetting to 0 keeps this wrapper from passing the deleted array's handle again.
      cppHandle = 0;
    }
    return obj;
  }
  /**
   * Requires a non-null array with non-null constants, each appended in order by its ordinal
   * through pushAsValue.
   */
  public void nxJavaArrayToCPPObject(SlideCreator_FourGridOptions_GridOrder[] obj)
  {
    for(int index=0; index < obj.length ; index++)
    {
      pushAsValue(obj[index]);
    }
  }
}
