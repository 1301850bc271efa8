/*
 * Wraps a native chart-field message that exposes no fields here. It offers only lifecycle
 * operations on cppHandle: create, copy, clear and delete.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartField extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public ChartField(NXDatatype _s) {
    cppHandle = _s.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Sets only the type tag; cppHandle stays 0.
   */
  public ChartField(NXType _nxtype) {
    this._nxtype = _nxtype;
  }

  public ChartField() {
    cppHandle = init_ChartField();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }

  private native long init_ChartField();

  /**
   * A null source reaches native code as handle 0.
   */
  public void CopyFrom( ChartField from) {
  long cppHandle_from = 0L;
    if(from != null) {
      cppHandle_from = from.getcppHandle();
    }
    native_CopyFrom(cppHandle, cppHandle_from);
  }
  private native void native_CopyFrom(long _to, long _from);
  public void Clear() {
    native_Clear(cppHandle);
  }
  private native void native_Clear(long _this);

  public void delete() {
    native_delete(cppHandle);
  } 
  private native void native_delete(long _cppHandle);
  /**
   * Only switches the tag to PTR. Unlike the wrappers that have fields, it does not allocate a
   * native object, so cppHandle keeps its current value.
   */
  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
  }
  /**
   * Optionally deletes the native object, then marks the wrapper VALUE and zeroes its handle.
   */
  public void NXPopulateCPPToJObject(boolean checkDelete) {
    if (checkDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
