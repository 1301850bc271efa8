/*
 * Wraps a native 3D area chart record that holds a nested AreaChartDetails and a float depth. Each
 * call is passed to a native method using the stored handle. WrapJObjectToCpp creates a native
 * record, wraps details first so it has its own native record, attaches it, then writes depth.
 * NXPopulateCPPToJObject reads details only when present and populates it without freeing it, then
 * reads depth. It then frees this record if asked and sets the handle to zero.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Area3DChart extends Message {
  /**
   * Zero when the object was created with the NXType constructor, or after NXPopulateCPPToJObject.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public Area3DChart(NXDatatype handle) {
    this.cppHandle = handle.getcppHandle();
    super.setcppHandle(cppHandle);

  }

  public Area3DChart(NXType nxtype) {
    this._nxtype = nxtype;

  }

  public Area3DChart() {
    this.cppHandle = init_Area3DChart();
    super.setcppHandle(cppHandle);

  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private native long init_Area3DChart();

  /**
   * A zero pointer from native code means there are no details and is returned as null. Otherwise
   * a wrapper takes over the returned pointer.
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

  public float getdepth() {
    return native_getdepth(cppHandle);
  }

  private native float native_getdepth(long handle);

  /**
   * A null details is sent as a zero pointer.
   */
  public void setdetails(AreaChartDetails details) {
    native_setdetails(cppHandle, details == null ? 0:details.getcppHandle());
  }

  private native void native_setdetails(long handle, long details);

  public void setdepth(float depth) {
    native_setdepth(cppHandle, depth);
  }

  private native void native_setdepth(long handle, float depth);

  public void CopyFrom(Area3DChart from) {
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

  public boolean has_depth() {
    return native_has_depth(cppHandle);
  }

  private native boolean native_has_depth(long handle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  public AreaChartDetails details;

  /**
   * WrapJObjectToCpp always writes this, as 0.0 if it was never assigned.
   */
  public float depth;

  /**
   * Details must be wrapped before setdetails so it has a native handle to attach.
   */
  public void WrapJObjectToCpp() {
    this._nxtype = NXType.PTR;
    this.cppHandle = init_Area3DChart();
    if(this.details != null) {
      this.details.WrapJObjectToCpp();
      setdetails(this.details);
    }
    setdepth(this.depth);
  }

  /**
   * The has-check avoids calling a method on the null that getdetails returns for zero. When there
   * are no details, the field keeps its old Java value. Details is populated with false so its
   * native record is not freed separately.
   */
  public void NXPopulateCPPToJObject(boolean shouldDelete) {
    if(has_details()) {
      this.details = getdetails();
      this.details.NXPopulateCPPToJObject(false);
    }
    this.depth = getdepth();
    if(shouldDelete) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
