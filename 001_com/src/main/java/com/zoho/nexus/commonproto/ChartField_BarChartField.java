/*
 * Wraps a native bar-chart-field message that has no accessible fields. Every operation forwards
 * cppHandle to a native method.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * 
 * Bar Chart Field
 * 
 */
public class ChartField_BarChartField extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  /**
   * Shares the handle of an existing native object rather than allocating one.
   */
  public ChartField_BarChartField(NXDatatype _s) {
    cppHandle = _s.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Records the type tag only, leaving cppHandle at its default of 0.
   */
  public ChartField_BarChartField(NXType _nxtype) {
    this._nxtype = _nxtype;
  }

  public ChartField_BarChartField() {
    cppHandle = init_ChartField_BarChartField();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }

  private native long init_ChartField_BarChartField();

  /**
   * from may be null, in which case 0 is sent as the source handle.
   */
  public void CopyFrom( ChartField_BarChartField from) {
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
   * Sets the PTR tag without creating a native object; the existing handle is kept.
   */
  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
  }
  /**
   * checkDelete decides whether the native object is deleted before the handle is zeroed and the
   * tag is set to VALUE.
   */
  public void NXPopulateCPPToJObject(boolean checkDelete) {
    if (checkDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
