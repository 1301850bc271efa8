/*
 * Wraps a native value-axis record behind a long handle: each getter and setter passes the handle
 * to a matching native method, and nested records come back as new wrappers around the returned
 * handle, or null when it is 0. The public fields are a separate Java-side copy that only the two
 * bulk methods touch. WrapJObjectToCpp builds a fresh native record from those fields, nested
 * records first, and NXPopulateCPPToJObject copies the native data back into them before dropping
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartAxis_ValueAxis extends Message
{
  public ChartAxis_AxisDetails details;
  public ChartAxis_ValueAxis_CrossBetween crossBetween;
  public float major;
  public float minor;
  public ChartAxis_ValueAxis_DisplayUnit displayUnit;

  // Class members
  private long cppHandle;
  /**
   * PTR while the object is backed by a native handle, VALUE once NXPopulateCPPToJObject has
   * copied the data into the fields and zeroed the handle.
   */
  private NXType _nxtype = NXType.PTR;


  public ChartAxis_ValueAxis(NXDatatype nxdt) {
    this.cppHandle = nxdt.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  /**
   * Sets only the mode and allocates nothing, so the handle stays 0 until WrapJObjectToCpp creates
   * a native record for the public fields.
   */
  public ChartAxis_ValueAxis(NXType nxType) {
        this._nxtype = nxType;
  }

  public ChartAxis_ValueAxis() {
    this.cppHandle = this.init_ChartAxis_ValueAxis();
    super.setcppHandle(this.cppHandle);
  }

  private native long init_ChartAxis_ValueAxis();

  public long getcppHandle() {
    return this.cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  /**
   * A returned handle of 0 means the native side has no nested record to give, which becomes null.
   */
  public ChartAxis_AxisDetails getdetails() {
    long value = native_getdetails(this.cppHandle);
    if (value == 0) {
      return null;
    } else  {
      NXDatatype nxdt = new NXDatatype(value);
      return (new ChartAxis_AxisDetails(nxdt));
    }
  }
  private native long native_getdetails(long cppHandle);

  /**
   * The int from the native side is matched against each constant's native value, and a number
   * that no constant carries yields null.
   */
  public ChartAxis_ValueAxis_CrossBetween getcrossBetween() {
    int value = this.native_getcrossBetween(this.cppHandle);
    return(ChartAxis_ValueAxis_CrossBetween.getEnumFromOrdinal(value));
  }
  private native int native_getcrossBetween(long cppHandle);

  public float getmajor() {
    return native_getmajor(this.cppHandle);
  }
  private native float native_getmajor(long cppHandle);

  public float getminor() {
    return native_getminor(this.cppHandle);
  }
  private native float native_getminor(long cppHandle);

  public ChartAxis_ValueAxis_DisplayUnit getdisplayUnit() {
    long value = native_getdisplayUnit(this.cppHandle);
    if (value == 0) {
      return null;
    } else  {
      NXDatatype nxdt = new NXDatatype(value);
      return (new ChartAxis_ValueAxis_DisplayUnit(nxdt));
    }
  }
  private native long native_getdisplayUnit(long cppHandle);


  /**
   * Passing null sends handle 0 to the native setter.
   */
  public void setdetails(ChartAxis_AxisDetails value) {
    long cppObj = 0;
    if (value != null) {
      cppObj = value.getcppHandle();
    }
    native_setdetails(this.cppHandle, cppObj);
  }
  private native void native_setdetails(long cppHandle, long value);

  /**
   * value must not be null, since ordinal() is called on it.
   */
  public void setcrossBetween(ChartAxis_ValueAxis_CrossBetween value) {
    int nativeValue = value.ordinal();
    native_setcrossBetween(this.cppHandle, nativeValue);
  }
  private native void native_setcrossBetween(long cppHandle, int value);

  public void setmajor(float value) {
    native_setmajor(this.cppHandle, value);
  }
  private native void native_setmajor(long cppHandle, float value);

  public void setminor(float value) {
    native_setminor(this.cppHandle, value);
  }
  private native void native_setminor(long cppHandle, float value);

  public void setdisplayUnit(ChartAxis_ValueAxis_DisplayUnit value) {
    long cppObj = 0;
    if (value != null) {
      cppObj = value.getcppHandle();
    }
    native_setdisplayUnit(this.cppHandle, cppObj);
  }
  private native void native_setdisplayUnit(long cppHandle, long value);


  public void CopyFrom(ChartAxis_ValueAxis ptr) {
    long cppObj = 0;
    if (ptr != null) {
      cppObj = ptr.getcppHandle();
    }
    native_CopyFrom(this.cppHandle, cppObj);
  }
  private native void native_CopyFrom(long lhscppHandle, long ptrcppHandle);

  public void Clear() {
    native_Clear(this.cppHandle);
  }
  private native void native_Clear(long cppHandle);

  public boolean has_details() {
    return native_has_details(this.cppHandle);
  }
  private native boolean native_has_details(long cppHandle);

  public boolean has_crossbetween() {
    return native_has_crossbetween(this.cppHandle);
  }
  private native boolean native_has_crossbetween(long cppHandle);

  public boolean has_major() {
    return native_has_major(this.cppHandle);
  }
  private native boolean native_has_major(long cppHandle);

  public boolean has_minor() {
    return native_has_minor(this.cppHandle);
  }
  private native boolean native_has_minor(long cppHandle);

  public boolean has_displayunit() {
    return native_has_displayunit(this.cppHandle);
  }
  private native boolean native_has_displayunit(long cppHandle);


  /**
   * Hands the current handle to the native delete; the handle field itself is not cleared here.
   */
  public void delete() {
    native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  /**
   * Creates a new native record and copies the fields in: nested records are wrapped first so they
   * have handles of their own, null fields are skipped, but major and minor are always written, 0
   * included.
   */
  public void WrapJObjectToCpp() {
   this._nxtype = NXType.PTR;
   this.cppHandle = init_ChartAxis_ValueAxis();
   if(this.details != null) {
     this.details.WrapJObjectToCpp();
     this.setdetails(this.details);
   }
   if(this.crossBetween != null) {
     this.setcrossBetween(this.crossBetween);
   }
   this.setmajor(this.major);
   this.setminor(this.minor);
   if(this.displayUnit != null) {
     this.displayUnit.WrapJObjectToCpp();
     this.setdisplayUnit(this.displayUnit);
   }
  }

  /**
   * Reads each field back, recursing into nested records only when their has_ check reports them
   * set; snapOld also deletes the native record, and either way the object ends as VALUE with
   * handle 0.
   */
  public void NXPopulateCPPToJObject(boolean snapOld) {
    if(this.has_details()) {
     this.details = this.getdetails();
     this.details.NXPopulateCPPToJObject(false);
    }
    this.crossBetween = this.getcrossBetween();
    this.major = this.getmajor();
    this.minor = this.getminor();
    if(this.has_displayunit()) {
     this.displayUnit = this.getdisplayUnit();
     this.displayUnit.NXPopulateCPPToJObject(false);
    }
    if (snapOld) {
      this.delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }

}
