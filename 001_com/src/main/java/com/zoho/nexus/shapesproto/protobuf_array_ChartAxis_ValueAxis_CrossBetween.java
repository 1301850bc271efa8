/*
 * Holds a native array of ChartAxis_ValueAxis_CrossBetween enum values through the long cppHandle
 * and routes each call to a private native method keyed by that handle. Values are written as
 * their ordinal() ints and read back through ChartAxis_ValueAxis_CrossBetween.getEnumFromOrdinal.
 * Building from a Java array pushes each value by value in order. Reading out copies every index
 * and may then delete the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_ValueAxis_CrossBetween
{
  /**
   * Native address of the wrapped array; it stays 0 with the NXType constructor and becomes 0
   * after nxCPPObjectToJavaArray(true).
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Takes over the handle inside handle without allocating; splice wraps native results this way.
   */
  public protobuf_array_ChartAxis_ValueAxis_CrossBetween(NXDatatype handle) { cppHandle = handle.getcppHandle(); }

  /**
   * Stores only the type tag and leaves cppHandle at 0.
   */
  public protobuf_array_ChartAxis_ValueAxis_CrossBetween(NXType nxType) { _nxtype = nxType; }

  public protobuf_array_ChartAxis_ValueAxis_CrossBetween() { cppHandle = init_protobuf_array_ChartAxis_ValueAxis_CrossBetween(); }

  /**
   * Pushes nxparam into a temporary native array and passes that array's handle to init(long);
   * when nxparam is null, init receives 0.
   */
  public protobuf_array_ChartAxis_ValueAxis_CrossBetween(ChartAxis_ValueAxis_CrossBetween[] nxparam)
  {
    long param = 0;
    if (nxparam != null)
    {
      protobuf_array_ChartAxis_ValueAxis_CrossBetween nxJobjToCpp = new protobuf_array_ChartAxis_ValueAxis_CrossBetween();
      nxJobjToCpp.nxJavaArrayToCPPObject(nxparam);
      param = nxJobjToCpp.getcppHandle();
    }
    cppHandle = init_protobuf_array_ChartAxis_ValueAxis_CrossBetween(param);
  }

  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long handle)
  {
    this.cppHandle = handle;
  }

  private native long init_protobuf_array_ChartAxis_ValueAxis_CrossBetween();

  public int length;
  public int getlength()
  {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long handle);

  private native long init_protobuf_array_ChartAxis_ValueAxis_CrossBetween(long ptr);

  /**
   * Converts the stored int back to an enum; a stored 1, for example, becomes
   * getEnumFromOrdinal(1).
   */
  public ChartAxis_ValueAxis_CrossBetween at(int index)
  {
    int nxretVal = native_at(cppHandle, index);
    ChartAxis_ValueAxis_CrossBetween element = com.zoho.nexus.shapesproto.ChartAxis_ValueAxis_CrossBetween.getEnumFromOrdinal(nxretVal);;
    return element;
  }

  private native int native_at(long handle, int index);

  /**
   * Same conversion as at, through native_get; this is the read used by nxCPPObjectToJavaArray.
   */
  public ChartAxis_ValueAxis_CrossBetween get(int index)
  {
    int nxretVal = native_get(cppHandle, index);
    ChartAxis_ValueAxis_CrossBetween element = com.zoho.nexus.shapesproto.ChartAxis_ValueAxis_CrossBetween.getEnumFromOrdinal(nxretVal);;
    return element;
  }

  private native int native_get(long handle, int index);

  /**
   * Uses element.ordinal(), so a null element throws NullPointerException before reaching native
   * code.
   */
  public void push(int index, ChartAxis_ValueAxis_CrossBetween element)
  {
    native_push(cppHandle, index, element.ordinal());
  }

  private native void native_push(long handle, int index, int element);

  public void push(ChartAxis_ValueAxis_CrossBetween element)
  {
    native_push(cppHandle, element.ordinal());
  }

  private native void native_push(long handle, int element);

  public void pushAsValue(ChartAxis_ValueAxis_CrossBetween element)
  {
    native_pushAsValue(cppHandle, element.ordinal());
  }

  private native void native_pushAsValue(long handle, int element);
  public void pushAsValue(int index, ChartAxis_ValueAxis_CrossBetween element)
  {
    native_pushAsValue(cppHandle, index, element.ordinal());
  }

  private native void native_pushAsValue(long handle, int index, int element);

  /**
   * Compares ordinals, so the result is the position of a stored int equal to element.ordinal().
   */
  public int indexOf(ChartAxis_ValueAxis_CrossBetween element)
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
   * Sends 0 as the source handle when nxsrc is null.
   */
  public void CopyFrom(protobuf_array_ChartAxis_ValueAxis_CrossBetween nxsrc)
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

  public void replace(int index, ChartAxis_ValueAxis_CrossBetween element)
  {
    native_replace(cppHandle, index, element.ordinal());
  }
  private native void native_replace(long handle, int index, int element);

  /**
   * A 0 from native_splice returns null. A nonzero result is wrapped and converted with freeMem
   * true, so that separate native array is deleted after its values are copied out.
   */
  public ChartAxis_ValueAxis_CrossBetween[] splice(int index, int numDeleteElem)
  {
    long prepeatedPtr = native_splice(cppHandle, index, numDeleteElem);
    if (prepeatedPtr == 0)
      return null;

    NXDatatype cobj = new NXDatatype(prepeatedPtr);
    protobuf_array_ChartAxis_ValueAxis_CrossBetween repeated = new protobuf_array_ChartAxis_ValueAxis_CrossBetween(cobj);
    ChartAxis_ValueAxis_CrossBetween[] repeatedJobj = repeated.nxCPPObjectToJavaArray(true);
    return repeatedJobj;
  }
  private native long native_splice(long handle, int index, int numDeleteElem);

  /**
   * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray(true) sets it to 0.
   */
  public void delete()
  {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * Allocates getlength slots and fills each one through get; for example, five stored values
   * produce a Java array of length 5. With freeMem set, the native array is deleted and cppHandle
   * is set to 0.
   */
  public ChartAxis_ValueAxis_CrossBetween[] nxCPPObjectToJavaArray(boolean freeMem)
  {
    ChartAxis_ValueAxis_CrossBetween[] nxJobjects = new ChartAxis_ValueAxis_CrossBetween[this.getlength()];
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
   * Appends each value in order with pushAsValue; a null array fails at nxJobjects.length, and a
   * null entry fails at its ordinal().
   */
  public void nxJavaArrayToCPPObject(ChartAxis_ValueAxis_CrossBetween[] nxJobjects)
  {
    for(int indx = 0; indx < nxJobjects.length; ++indx)
    {
      this.pushAsValue(nxJobjects[indx]);
    }
  }
}
