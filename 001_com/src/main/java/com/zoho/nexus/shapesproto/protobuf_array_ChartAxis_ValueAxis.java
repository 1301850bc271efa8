/*
 * Holds a native array of ChartAxis_ValueAxis messages through the long cppHandle and routes each
 * call to a private native method keyed by that handle. Elements move across as native handles.
 * Reads create a ChartAxis_ValueAxis around any nonzero handle returned, and writes send the
 * element's getcppHandle(), or 0 when the element is null. getAsValue and pushAsValue also call
 * NXPopulateCPPToJObject(true) and WrapJObjectToCpp respectively. Converting a whole Java array to
 * or from a native one goes through those two methods only.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_ValueAxis
{
  /**
   * Native address of the wrapped array; it becomes 0 after nxCPPObjectToJavaArray(true) and stays
   * 0 when the NXType constructor is used.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Takes over the handle carried by handle without allocating; splice relies on this to wrap the
   * native result.
   */
  public protobuf_array_ChartAxis_ValueAxis(NXDatatype handle) { cppHandle = handle.getcppHandle(); }

  /**
   * Records only the type tag, leaving cppHandle at 0.
   */
  public protobuf_array_ChartAxis_ValueAxis(NXType nxType) { _nxtype = nxType; }

  public protobuf_array_ChartAxis_ValueAxis() { cppHandle = init_protobuf_array_ChartAxis_ValueAxis(); }

  /**
   * Pushes each entry of nxparam by value into a temporary native array, then passes its handle to
   * init(long); when nxparam is null, init gets 0.
   */
  public protobuf_array_ChartAxis_ValueAxis(ChartAxis_ValueAxis[] nxparam)
  {
    long param = 0;
    if (nxparam != null)
    {
      protobuf_array_ChartAxis_ValueAxis nxJobjToCpp = new protobuf_array_ChartAxis_ValueAxis();
      nxJobjToCpp.nxJavaArrayToCPPObject(nxparam);
      param = nxJobjToCpp.getcppHandle();
    }
    cppHandle = init_protobuf_array_ChartAxis_ValueAxis(param);
  }

  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long handle)
  {
    this.cppHandle = handle;
  }

  private native long init_protobuf_array_ChartAxis_ValueAxis();

  public int length;
  public int getlength()
  {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long handle);

  private native long init_protobuf_array_ChartAxis_ValueAxis(long ptr);

  /**
   * Yields null for a 0 handle; otherwise the element only wraps the handle and is not populated.
   */
  public ChartAxis_ValueAxis at(int index)
  {
    long nxretVal = native_at(cppHandle, index);
    ChartAxis_ValueAxis element = null;
    if (nxretVal != 0)
    {
      NXDatatype dp = new NXDatatype(nxretVal);
      element = new ChartAxis_ValueAxis(dp);
    }
    return element;
  }

  private native long native_at(long handle, int index);

  public ChartAxis_ValueAxis get(int index)
  {
    long nxretVal = native_get(cppHandle, index);
    ChartAxis_ValueAxis element = null;
    if (nxretVal != 0)
    {
      NXDatatype dp = new NXDatatype(nxretVal);
      element = new ChartAxis_ValueAxis(dp);
    }
    return element;
  }

  private native long native_get(long handle, int index);

  /**
   * Unlike at and get, this calls NXPopulateCPPToJObject(true) on the wrapped element before
   * returning it.
   */
  public ChartAxis_ValueAxis getAsValue(int index)
  {
    long nxretVal = native_getAsValue(cppHandle, index);
    ChartAxis_ValueAxis element = null;
    if (nxretVal != 0)
    {
      NXDatatype dp = new NXDatatype(nxretVal);
      element = new ChartAxis_ValueAxis(dp);
      element.NXPopulateCPPToJObject(true);
    }
    return element;
  }

  private native long native_getAsValue(long handle, int index);

  /**
   * Inserts the element's existing handle at index as it stands, with 0 for null.
   */
  public void push(int index, ChartAxis_ValueAxis element)
  {
    long eleHandle = 0;
    if (element != null)
      eleHandle = element.getcppHandle();
    native_push(cppHandle, index, eleHandle);
  }

  private native void native_push(long handle, int index, long element);

  public void push(ChartAxis_ValueAxis element)
  {
    long eleHandle = 0;
    if (element != null)
      eleHandle = element.getcppHandle();
    native_push(cppHandle, eleHandle);
  }

  private native void native_push(long handle, long element);

  /**
   * Calls WrapJObjectToCpp on the element before reading its handle, which push does not do; null
   * sends 0 and skips that call.
   */
  public void pushAsValue(ChartAxis_ValueAxis element)
  {
    long eleHandle = 0;
    if (element != null)
    {
      element.WrapJObjectToCpp();
      eleHandle = element.getcppHandle();
    }
    native_pushAsValue(cppHandle, eleHandle);
  }

  private native void native_pushAsValue(long handle, long element);

  public void pushAsValue(int index, ChartAxis_ValueAxis element)
  {
    long eleHandle = 0;
    if (element != null)
    {
      element.WrapJObjectToCpp();
      eleHandle = element.getcppHandle();
    }
    native_pushAsValue(cppHandle, index, eleHandle);
  }

  private native void native_pushAsValue(long handle, int index, long element);

  /**
   * Looks up by handle, so two elements match only if they share the same native address; null
   * searches for 0.
   */
  public int indexOf(ChartAxis_ValueAxis element)
  {
    long eleHandle = 0;
    if (element != null)
      eleHandle = element.getcppHandle();
    return native_indexOf(cppHandle, eleHandle);
  }

  private native int native_indexOf(long handle, long element);

  public void erase(int startIndex, int deleteCount)
  {
    native_erase(cppHandle, startIndex, deleteCount);
  }
  private native void native_erase(long handle, int startIndex, int deleteCount);

  public void CopyFrom(protobuf_array_ChartAxis_ValueAxis nxsrc)
  {
    long src = 0;
    if (nxsrc != null)
      src = nxsrc.getcppHandle();
    native_CopyFrom(cppHandle, src);
  }
  private native void native_CopyFrom(long handle, long src);

  public void clear()
  {
    native_clear(cppHandle);
  }
  private native void native_clear(long handle);

  /**
   * Puts the element's current handle at index without calling WrapJObjectToCpp; null sends 0.
   */
  public void replace(int index, ChartAxis_ValueAxis element)
  {
    long eleHandle = 0;
    if (element != null)
      eleHandle = element.getcppHandle();
    native_replace(cppHandle, index, eleHandle);
  }
  private native void native_replace(long handle, int index, long element);

  /**
   * A 0 result returns null. Otherwise the returned native array is wrapped and read out with
   * freeMem true, which deletes it once the Java array is built.
   */
  public ChartAxis_ValueAxis[] splice(int index, int numDeleteElem)
  {
    long prepeatedPtr = native_splice(cppHandle, index, numDeleteElem);
    if (prepeatedPtr == 0)
      return null;

    NXDatatype cobj = new NXDatatype(prepeatedPtr);
    protobuf_array_ChartAxis_ValueAxis repeated = new protobuf_array_ChartAxis_ValueAxis(cobj);
    ChartAxis_ValueAxis[] repeatedJobj = repeated.nxCPPObjectToJavaArray(true);
    return repeatedJobj;
  }
  private native long native_splice(long handle, int index, int numDeleteElem);

  /**
   * Frees the native array without clearing cppHandle; nxCPPObjectToJavaArray(true) is the path
   * that also sets it to 0.
   */
  public void delete()
  {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * Creates an array of getlength entries and fills index i from getAsValue(i); two stored
   * messages give a result of length 2. A 0 from native_getAsValue leaves that slot null. With
   * freeMem set, the native array is deleted and cppHandle is reset to 0.
   */
  public ChartAxis_ValueAxis[] nxCPPObjectToJavaArray(boolean freeMem)
  {
    ChartAxis_ValueAxis[] nxJobjects = new ChartAxis_ValueAxis[this.getlength()];
    for (int indx = 0; indx < this.getlength(); ++indx)
    {
      nxJobjects[indx] = this.getAsValue(indx);
    }
    if (freeMem)
    {
      this.delete();
      cppHandle = 0;
    }
    return nxJobjects;
  }

  /**
   * Adds each element in order with pushAsValue after any existing contents; null entries go in as
   * handle 0, and a null array throws at nxJobjects.length.
   */
  public void nxJavaArrayToCPPObject(ChartAxis_ValueAxis[] nxJobjects)
  {
    for(int indx = 0; indx < nxJobjects.length; ++indx)
    {
      this.pushAsValue(nxJobjects[indx]);
    }
  }
}
