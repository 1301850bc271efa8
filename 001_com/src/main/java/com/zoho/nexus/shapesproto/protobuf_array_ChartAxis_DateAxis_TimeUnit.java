/*
 * Wraps a native array of ChartAxis_DateAxis_TimeUnit enum values, which it holds through the long
 * cppHandle. Each operation is forwarded to a private native method that takes that handle as its
 * first argument. Enum values cross the boundary as their ordinal() ints and come back through
 * ChartAxis_DateAxis_TimeUnit.getEnumFromOrdinal. A Java array becomes a native one by pushing
 * each value in turn. A native array becomes a Java array by reading each index, optionally
 * deleting the native array afterward.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_DateAxis_TimeUnit
{
  /**
   * Native address of the wrapped array; it is 0 after the NXType constructor and after
   * nxCPPObjectToJavaArray(true).
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts the handle already inside handle without allocating anything; splice uses this to wrap
   * the array that native_splice returns.
   */
  public protobuf_array_ChartAxis_DateAxis_TimeUnit(NXDatatype handle) { cppHandle = handle.getcppHandle(); }

  /**
   * Sets only the type tag and leaves cppHandle at 0, so this wrapper holds no native array.
   */
  public protobuf_array_ChartAxis_DateAxis_TimeUnit(NXType nxType) { _nxtype = nxType; }

  public protobuf_array_ChartAxis_DateAxis_TimeUnit() { cppHandle = init_protobuf_array_ChartAxis_DateAxis_TimeUnit(); }

  /**
   * Fills a temporary native array from nxparam by pushing each value, then passes that array's
   * handle to init(long); when nxparam is null, init receives 0 instead.
   */
  public protobuf_array_ChartAxis_DateAxis_TimeUnit(ChartAxis_DateAxis_TimeUnit[] nxparam)
  {
    long param = 0;
    if (nxparam != null)
    {
      protobuf_array_ChartAxis_DateAxis_TimeUnit nxJobjToCpp = new protobuf_array_ChartAxis_DateAxis_TimeUnit();
      nxJobjToCpp.nxJavaArrayToCPPObject(nxparam);
      param = nxJobjToCpp.getcppHandle();
    }
    cppHandle = init_protobuf_array_ChartAxis_DateAxis_TimeUnit(param);
  }

  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long handle)
  {
    this.cppHandle = handle;
  }

  private native long init_protobuf_array_ChartAxis_DateAxis_TimeUnit();

  public int length;
  public int getlength()
  {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long handle);

  private native long init_protobuf_array_ChartAxis_DateAxis_TimeUnit(long ptr);

  /**
   * Reads the stored ordinal at index and turns it back into an enum; a stored 2, for example,
   * comes back as getEnumFromOrdinal(2).
   */
  public ChartAxis_DateAxis_TimeUnit at(int index)
  {
    int nxretVal = native_at(cppHandle, index);
    ChartAxis_DateAxis_TimeUnit element = com.zoho.nexus.shapesproto.ChartAxis_DateAxis_TimeUnit.getEnumFromOrdinal(nxretVal);;
    return element;
  }

  private native int native_at(long handle, int index);

  /**
   * Same conversion as at, but through native_get; nxCPPObjectToJavaArray reads every index
   * through this method.
   */
  public ChartAxis_DateAxis_TimeUnit get(int index)
  {
    int nxretVal = native_get(cppHandle, index);
    ChartAxis_DateAxis_TimeUnit element = com.zoho.nexus.shapesproto.ChartAxis_DateAxis_TimeUnit.getEnumFromOrdinal(nxretVal);;
    return element;
  }

  private native int native_get(long handle, int index);

  /**
   * Sends element.ordinal(), so a null element throws NullPointerException before any native call
   * is made.
   */
  public void push(int index, ChartAxis_DateAxis_TimeUnit element)
  {
    native_push(cppHandle, index, element.ordinal());
  }

  private native void native_push(long handle, int index, int element);

  public void push(ChartAxis_DateAxis_TimeUnit element)
  {
    native_push(cppHandle, element.ordinal());
  }

  private native void native_push(long handle, int element);

  public void pushAsValue(ChartAxis_DateAxis_TimeUnit element)
  {
    native_pushAsValue(cppHandle, element.ordinal());
  }

  private native void native_pushAsValue(long handle, int element);
  public void pushAsValue(int index, ChartAxis_DateAxis_TimeUnit element)
  {
    native_pushAsValue(cppHandle, index, element.ordinal());
  }

  private native void native_pushAsValue(long handle, int index, int element);

  /**
   * Searches by ordinal, so a constant matches only a stored int equal to its ordinal().
   */
  public int indexOf(ChartAxis_DateAxis_TimeUnit element)
  {
    return native_indexOf(cppHandle, element.ordinal());
  }

  private native int native_indexOf(long handle, int element);

  public void erase(int startIndex, int deleteCount)
  {
    native_erase(cppHandle, startIndex, deleteCount);
  }
  private native void native_erase(long handle, int startIndex, int deleteCount);

  /**
   * A null source sends 0 as the source handle.
   */
  public void CopyFrom(protobuf_array_ChartAxis_DateAxis_TimeUnit nxsrc)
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

  public void replace(int index, ChartAxis_DateAxis_TimeUnit element)
  {
    native_replace(cppHandle, index, element.ordinal());
  }
  private native void native_replace(long handle, int index, int element);

  /**
   * native_splice returns a separate native array, or 0, which yields null here. A nonzero result
   * is wrapped and converted with freeMem true, so that array is deleted once its values have been
   * copied into the returned Java array.
   */
  public ChartAxis_DateAxis_TimeUnit[] splice(int index, int numDeleteElem)
  {
    long prepeatedPtr = native_splice(cppHandle, index, numDeleteElem);
    if (prepeatedPtr == 0)
      return null;

    NXDatatype cobj = new NXDatatype(prepeatedPtr);
    protobuf_array_ChartAxis_DateAxis_TimeUnit repeated = new protobuf_array_ChartAxis_DateAxis_TimeUnit(cobj);
    ChartAxis_DateAxis_TimeUnit[] repeatedJobj = repeated.nxCPPObjectToJavaArray(true);
    return repeatedJobj;
  }
  private native long native_splice(long handle, int index, int numDeleteElem);

  /**
   * Releases the native array but leaves cppHandle unchanged, unlike nxCPPObjectToJavaArray(true),
   * which also sets it to 0.
   */
  public void delete()
  {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * Sizes the result from getlength and fills it index by index; a native array of three values
   * gives a Java array of length 3 with slots 0 to 2. With freeMem set, the native array is
   * deleted afterward and cppHandle is set to 0, so this wrapper no longer holds the released
   * address.
   */
  public ChartAxis_DateAxis_TimeUnit[] nxCPPObjectToJavaArray(boolean freeMem)
  {
    ChartAxis_DateAxis_TimeUnit[] nxJobjects = new ChartAxis_DateAxis_TimeUnit[this.getlength()];
    for (int indx = 0; indx < this.getlength(); ++indx)
    {
      nxJobjects[indx] = this.get(indx);
    }
    if (freeMem)
    {
      this.delete();
      cppHandle = 0;
    }
    return nxJobjects;
  }

  /**
   * Appends each element in order through pushAsValue, after whatever this array already holds. A
   * null array throws at nxJobjects.length, and a null element throws at its ordinal().
   */
  public void nxJavaArrayToCPPObject(ChartAxis_DateAxis_TimeUnit[] nxJobjects)
  {
    for(int indx = 0; indx < nxJobjects.length; ++indx)
    {
      this.pushAsValue(nxJobjects[indx]);
    }
  }
}
