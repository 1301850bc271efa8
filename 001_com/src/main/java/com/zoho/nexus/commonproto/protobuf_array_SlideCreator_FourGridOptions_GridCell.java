/*
 * Wraps a native array of SlideCreator_FourGridOptions_GridCell enum values held behind cppHandle.
 * Elements cross the boundary as int ordinals rather than handles. Writes send obj.ordinal(), and
 * reads turn the returned int back into a constant with getEnumFromOrdinal. Whole-array conversion
 * appends each constant with pushAsValue, and reads back with get, optionally deleting the native
 * array and zeroing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_FourGridOptions_GridCell
{
  /**
   * Changed only by the NXType constructor.
   */
  private NXType _nxtype = NXType.PTR;
  public int length;
  private long cppHandle;
  public protobuf_array_SlideCreator_FourGridOptions_GridCell(NXDatatype obj)
  {
    cppHandle = obj.getcppHandle();
  }
  /**
   * This constructor creates no native array, leaving cppHandle 0 until setcppHandle is called.
   */
  public protobuf_array_SlideCreator_FourGridOptions_GridCell(NXType obj)
  {
    _nxtype = obj;
  }
   public protobuf_array_SlideCreator_FourGridOptions_GridCell()
  {
    cppHandle = init_protobuf_array_SlideCreator_FourGridOptions_GridCell();
  }
  /**
   * Builds a temporary array v from the constants and gives its handle to init, or 0 when the
   * input is null.
   */
  public protobuf_array_SlideCreator_FourGridOptions_GridCell(SlideCreator_FourGridOptions_GridCell[] obj)
  {
    long handle = 0;
    if(obj != null)
    {
      protobuf_array_SlideCreator_FourGridOptions_GridCell v = new protobuf_array_SlideCreator_FourGridOptions_GridCell();
      v.nxJavaArrayToCPPObject(obj);
      handle = v.getcppHandle();
    }
    cppHandle = init_protobuf_array_SlideCreator_FourGridOptions_GridCell(handle);
  }

  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long cppHandle1)
  {
    cppHandle = cppHandle1;
  }
  
  private native long init_protobuf_array_SlideCreator_FourGridOptions_GridCell();
  private native long init_protobuf_array_SlideCreator_FourGridOptions_GridCell(long obj);

  public int getlength()
  {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long cppHandle);

  /**
   * The native result is an ordinal, not a handle, so no null check is made here;
   * getEnumFromOrdinal maps the int to a constant.
   */
  public SlideCreator_FourGridOptions_GridCell at(int i)
  {
        return SlideCreator_FourGridOptions_GridCell.getEnumFromOrdinal(native_at(cppHandle,i));
  }	
  private native int native_at(long cppHandle, int i);
  

  public SlideCreator_FourGridOptions_GridCell get(int i)
  {
    return SlideCreator_FourGridOptions_GridCell.getEnumFromOrdinal(native_get(cppHandle, i));  }
  private native int native_get(long cppHandle, int i);

  /**
   * obj must be non-null because ordinal() is called on it directly; a constant with ordinal 2 is
   * sent as the int 2.
   */
  public void push(int i , SlideCreator_FourGridOptions_GridCell obj)
  {
    native_push(cppHandle,i,obj.ordinal());
  }
  private native void native_push(long cppHandle, int i, int ordinal);

  public void push(SlideCreator_FourGridOptions_GridCell obj)
  {
    native_push(cppHandle, obj.ordinal());
  }
  private native void native_push(long cppHandle, int ordinal);

  /**
   * Unlike the message-array wrappers, there is no WrapJObjectToCpp step: the ordinal alone is the
   * value sent.
   */
  public void pushAsValue(SlideCreator_FourGridOptions_GridCell obj)
  {
    native_pushAsValue(cppHandle, obj.ordinal());
  }
  private native void native_pushAsValue(long cppHandle, int ordinal);

  public void pushAsValue(int i ,SlideCreator_FourGridOptions_GridCell obj)
  {
    native_pushAsValue(cppHandle,i, obj.ordinal());
  }
  private native void native_pushAsValue(long cppHandle,int i, int obj);

  /**
   * Searches by ordinal, so obj must be non-null.
   */
  public int indexOf(SlideCreator_FourGridOptions_GridCell obj)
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
   * Only the array itself is passed by handle here; a null source becomes 0.
   */
  public void CopyFrom(protobuf_array_SlideCreator_FourGridOptions_GridCell obj)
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
   * The element is replaced by its ordinal, so a null obj fails at ordinal().
   */
  public void replace(int start, SlideCreator_FourGridOptions_GridCell obj )
  {
    native_replace(cppHandle, start, obj.ordinal());
  }
  private native void native_replace(long cppHandle, int start, int ordinal);


  /**
   * The spliced part comes back as a new native array handle, and 0 gives null. Otherwise it is
   * converted with release true, so that native array is deleted after its ordinals are read.
   */
  public SlideCreator_FourGridOptions_GridCell[] splice(int startindex, int elementcount)
  {
    long handle = native_splice(cppHandle,startindex ,elementcount );
    if(handle == 0)
      return null;
    NXDatatype d = new NXDatatype(handle);
    return new protobuf_array_SlideCreator_FourGridOptions_GridCell(d).nxCPPObjectToJavaArray(true);
  }
  private native long native_splice(long cppHandle, int startindex, int elementcount);

  public void delete()
  {
     native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);

  /**
   * Slots are filled with get, because enum elements need no population step. An array of length 2
   * reads ordinals at indexes 0 and 1 and maps each through getEnumFromOrdinal.
   */
  public SlideCreator_FourGridOptions_GridCell[] nxCPPObjectToJavaArray(boolean release)
  {
    SlideCreator_FourGridOptions_GridCell[] obj = new SlideCreator_FourGridOptions_GridCell[getlength()];
    for(int index = 0; index < getlength(); index++)
    {
      obj[index] = get(index);
    }
    if(release)
    {
      delete();
      // Clearing the handle stops later calls from passing the deleted array's handle.
      cppHandle = 0;
    }
    return obj;
  }
  /**
   * The input array and each constant in it must be non-null, since pushAsValue calls ordinal() on
   * every element.
   */
  public void nxJavaArrayToCPPObject(SlideCreator_FourGridOptions_GridCell[] obj)
  {
    for(int index=0; index < obj.length ; index++)
    {
      pushAsValue(obj[index]);
    }
  }
}
