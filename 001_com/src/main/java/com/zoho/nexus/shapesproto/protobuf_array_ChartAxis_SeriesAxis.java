/*
 * Wraps a native array of ChartAxis_SeriesAxis messages through the long cppHandle and forwards
 * each operation to a private native method that takes that handle first. Elements cross the
 * boundary as their own native handles. Reads wrap a nonzero returned handle in a new
 * ChartAxis_SeriesAxis, and writes pass the element's getcppHandle(), or 0 for null. The AsValue
 * variants add one step on each side: NXPopulateCPPToJObject(true) after a read and
 * WrapJObjectToCpp before a write. The whole-array conversions use only these AsValue variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_SeriesAxis
{
  /**
   * Native address of the wrapped array; it is 0 after the NXType constructor and after
   * nxCPPObjectToJavaArray(true).
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts an existing native array without allocating; splice wraps its returned array this way.
   */
  public protobuf_array_ChartAxis_SeriesAxis(NXDatatype handle) { cppHandle = handle.getcppHandle(); }

  /**
   * Sets only the type tag; cppHandle stays 0.
   */
  public protobuf_array_ChartAxis_SeriesAxis(NXType nxType) { _nxtype = nxType; }

  public protobuf_array_ChartAxis_SeriesAxis() { cppHandle = init_protobuf_array_ChartAxis_SeriesAxis(); }

  /**
   * Builds a temporary native array from nxparam through pushAsValue and hands its handle to
   * init(long); a null nxparam makes init receive 0.
   */
  public protobuf_array_ChartAxis_SeriesAxis(ChartAxis_SeriesAxis[] nxparam)
  {
    long param = 0;
    if (nxparam != null)
    {
      protobuf_array_ChartAxis_SeriesAxis nxJobjToCpp = new protobuf_array_ChartAxis_SeriesAxis();
      nxJobjToCpp.nxJavaArrayToCPPObject(nxparam);
      param = nxJobjToCpp.getcppHandle();
    }
    cppHandle = init_protobuf_array_ChartAxis_SeriesAxis(param);
  }

  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long handle)
  {
    this.cppHandle = handle;
  }

  private native long init_protobuf_array_ChartAxis_SeriesAxis();

  public int length;
  public int getlength()
  {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long handle);

  private native long init_protobuf_array_ChartAxis_SeriesAxis(long ptr);

  /**
   * Returns null when the native side gives 0; otherwise it wraps the handle without calling
   * NXPopulateCPPToJObject, unlike getAsValue.
   */
  public ChartAxis_SeriesAxis at(int index)
  {
    long nxretVal = native_at(cppHandle, index);
    ChartAxis_SeriesAxis element = null;
    if (nxretVal != 0)
    {
      NXDatatype dp = new NXDatatype(nxretVal);
      element = new ChartAxis_SeriesAxis(dp);
    }
    return element;
  }

  private native long native_at(long handle, int index);

  public ChartAxis_SeriesAxis get(int index)
  {
    long nxretVal = native_get(cppHandle, index);
    ChartAxis_SeriesAxis element = null;
    if (nxretVal != 0)
    {
      NXDatatype dp = new NXDatatype(nxretVal);
      element = new ChartAxis_SeriesAxis(dp);
    }
    return element;
  }

  private native long native_get(long handle, int index);

  /**
   * Wraps the returned handle and then calls NXPopulateCPPToJObject(true) on the new element;
   * nxCPPObjectToJavaArray reads every index through this method.
   */
  public ChartAxis_SeriesAxis getAsValue(int index)
  {
    long nxretVal = native_getAsValue(cppHandle, index);
    ChartAxis_SeriesAxis element = null;
    if (nxretVal != 0)
    {
      NXDatatype dp = new NXDatatype(nxretVal);
      element = new ChartAxis_SeriesAxis(dp);
      element.NXPopulateCPPToJObject(true);
    }
    return element;
  }

  private native long native_getAsValue(long handle, int index);

  /**
   * Passes the element's current handle unchanged, with 0 for a null element.
   */
  public void push(int index, ChartAxis_SeriesAxis element)
  {
    long eleHandle = 0;
    if (element != null)
      eleHandle = element.getcppHandle();
    native_push(cppHandle, index, eleHandle);
  }

  private native void native_push(long handle, int index, long element);

  public void push(ChartAxis_SeriesAxis element)
  {
    long eleHandle = 0;
    if (element != null)
      eleHandle = element.getcppHandle();
    native_push(cppHandle, eleHandle);
  }

  private native void native_push(long handle, long element);

  /**
   * Unlike push, this calls WrapJObjectToCpp on the element before reading its handle; a null
   * element skips that call and sends 0.
   */
  public void pushAsValue(ChartAxis_SeriesAxis element)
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

  public void pushAsValue(int index, ChartAxis_SeriesAxis element)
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
   * Matches by element handle, with 0 for null, so the search compares native addresses.
   */
  public int indexOf(ChartAxis_SeriesAxis element)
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

  public void CopyFrom(protobuf_array_ChartAxis_SeriesAxis nxsrc)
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
   * Stores the element's current handle at index without calling WrapJObjectToCpp; a null element
   * sends 0.
   */
  public void replace(int index, ChartAxis_SeriesAxis element)
  {
    long eleHandle = 0;
    if (element != null)
      eleHandle = element.getcppHandle();
    native_replace(cppHandle, index, eleHandle);
  }
  private native void native_replace(long handle, int index, long element);

  /**
   * A 0 from native_splice gives null. Any other result is wrapped and converted with freeMem
   * true, so that separate native array is deleted after its elements are read out through
   * getAsValue.
   */
  public ChartAxis_SeriesAxis[] splice(int index, int numDeleteElem)
  {
    long prepeatedPtr = native_splice(cppHandle, index, numDeleteElem);
    if (prepeatedPtr == 0)
      return null;

    NXDatatype cobj = new NXDatatype(prepeatedPtr);
    protobuf_array_ChartAxis_SeriesAxis repeated = new protobuf_array_ChartAxis_SeriesAxis(cobj);
    ChartAxis_SeriesAxis[] repeatedJobj = repeated.nxCPPObjectToJavaArray(true);
    return repeatedJobj;
  }
  private native long native_splice(long handle, int index, int numDeleteElem);

  /**
   * cppHandle keeps its value after this call; only nxCPPObjectToJavaArray(true) sets it to 0.
   */
  public void delete()
  {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * Allocates getlength slots and fills each one through getAsValue; a slot stays null if
   * native_getAsValue returns 0 for that index. For four stored messages, the result has length 4.
   * With freeMem set, the native array is then deleted and cppHandle is set to 0.
   */
  public ChartAxis_SeriesAxis[] nxCPPObjectToJavaArray(boolean freeMem)
  {
    ChartAxis_SeriesAxis[] nxJobjects = new ChartAxis_SeriesAxis[this.getlength()];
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
   * Appends every element in order through pushAsValue, so each element goes through
   * WrapJObjectToCpp first; null entries are sent as handle 0, and a null array throws at
   * nxJobjects.length.
   */
  public void nxJavaArrayToCPPObject(ChartAxis_SeriesAxis[] nxJobjects)
  {
    for(int indx = 0; indx < nxJobjects.length; ++indx)
    {
      this.pushAsValue(nxJobjects[indx]);
    }
  }
}
