/*
 * Wraps a native area chart record whose only field is a nested AreaChartDetails. Each call is
 * passed to a native method using the stored handle. WrapJObjectToCpp creates a native record and,
 * when details is set, wraps details first and attaches its handle. NXPopulateCPPToJObject copies
 * details back only when the native record has one. It then frees this record if asked and sets
 * the handle to zero.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AreaChart extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public AreaChart(NXDatatype handle) {
    this.cppHandle = handle.getcppHandle();
    super.setcppHandle(cppHandle);

  }

  public AreaChart(NXType nxtype) {
    this._nxtype = nxtype;

  }

  public AreaChart() {
    this.cppHandle = init_AreaChart();
    super.setcppHandle(cppHandle);

  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private native long init_AreaChart();

  /**
   * Returns null for a zero native pointer. Otherwise it returns a wrapper around the returned
   * pointer without creating a new record.
   */
  public AreaChartDetails getdetails() {
    long obj = native_getdetails(cppHandle);
    if (obj == 0) {
        return null;
    }
    else {
      return new AreaChartDetails(new NXDatatype(obj));
    }
  }

  private native long native_getdetails(long handle);

  public void setdetails(AreaChartDetails details) {
    native_setdetails(cppHandle, details == null ? 0:details.getcppHandle());
  }

  private native void native_setdetails(long handle, long details);

  public void CopyFrom(AreaChart from) {
    native_CopyFrom(cppHandle, from == null ? 0:from.getcppHandle());
  }

  private native void native_CopyFrom(long handle, long from);

  public void Clear() {
    native_Clear(cppHandle);
  }

  private native void native_Clear(long handle);

  public boolean has_details() {
    return native_has_details(cppHandle);
  }

  private native boolean native_has_details(long handle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  public AreaChartDetails details;

  /**
   * Creates a new native record on each call. A null details leaves the new record without one.
   */
  public void WrapJObjectToCpp() {
    this._nxtype = NXType.PTR;
    this.cppHandle = init_AreaChart();
    if(this.details != null) {
      this.details.WrapJObjectToCpp();
      setdetails(this.details);
    }
  }

  /**
   * Populating details with false keeps its native record from being freed separately. If
   * has_details is false, the field keeps its previous Java value.
   */
  public void NXPopulateCPPToJObject(boolean shouldDelete) {
    if(has_details()) {
      this.details = getdetails();
      this.details.NXPopulateCPPToJObject(false);
    }
    if(shouldDelete) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
