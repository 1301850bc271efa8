/*
 * Wraps a native display-unit record, with unit type, custom factor and label, behind a long
 * handle in the same way as the value axis: getters and setters call native methods with the
 * handle, the label comes back as a new TitleElement around the returned handle or null for 0, and
 * two bulk methods copy between the native record and the public fields.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartAxis_ValueAxis_DisplayUnit extends Message
{
  public ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType type;
  public float custom;
  public TitleElement label;

  // Class members
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;


  public ChartAxis_ValueAxis_DisplayUnit(NXDatatype nxdt) {
    this.cppHandle = nxdt.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  /**
   * Allocates nothing; the handle stays 0 until WrapJObjectToCpp builds a native record from the
   * fields.
   */
  public ChartAxis_ValueAxis_DisplayUnit(NXType nxType) {
        this._nxtype = nxType;
  }

  public ChartAxis_ValueAxis_DisplayUnit() {
    this.cppHandle = this.init_ChartAxis_ValueAxis_DisplayUnit();
    super.setcppHandle(this.cppHandle);
  }

  private native long init_ChartAxis_ValueAxis_DisplayUnit();

  public long getcppHandle() {
    return this.cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  /**
   * Maps the native int through each constant's native value, not its Java ordinal; an unknown
   * number yields null.
   */
  public ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType gettype() {
    int value = this.native_gettype(this.cppHandle);
    return(ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType.getEnumFromOrdinal(value));
  }
  private native int native_gettype(long cppHandle);

  public float getcustom() {
    return native_getcustom(this.cppHandle);
  }
  private native float native_getcustom(long cppHandle);

  public TitleElement getlabel() {
    long value = native_getlabel(this.cppHandle);
    if (value == 0) {
      return null;
    } else  {
      NXDatatype nxdt = new NXDatatype(value);
      return (new TitleElement(nxdt));
    }
  }
  private native long native_getlabel(long cppHandle);


  /**
   * value must not be null, since getOrdinal() is called on it.
   */
  public void settype(ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType value) {
    int nativeValue = value.getOrdinal();
    native_settype(this.cppHandle, nativeValue);
  }
  private native void native_settype(long cppHandle, int value);

  public void setcustom(float value) {
    native_setcustom(this.cppHandle, value);
  }
  private native void native_setcustom(long cppHandle, float value);

  /**
   * A null label is sent as handle 0.
   */
  public void setlabel(TitleElement value) {
    long cppObj = 0;
    if (value != null) {
      cppObj = value.getcppHandle();
    }
    native_setlabel(this.cppHandle, cppObj);
  }
  private native void native_setlabel(long cppHandle, long value);


  /**
   * A null source is passed to the native copy as handle 0.
   */
  public void CopyFrom(ChartAxis_ValueAxis_DisplayUnit ptr) {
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

  public boolean has_type() {
    return native_has_type(this.cppHandle);
  }
  private native boolean native_has_type(long cppHandle);

  public boolean has_custom() {
    return native_has_custom(this.cppHandle);
  }
  private native boolean native_has_custom(long cppHandle);

  public boolean has_label() {
    return native_has_label(this.cppHandle);
  }
  private native boolean native_has_label(long cppHandle);


  public void delete() {
    native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  /**
   * Creates a fresh native record, then writes type only when set, custom always, and the label
   * after giving it a native record of its own so its handle can be passed.
   */
  public void WrapJObjectToCpp() {
   this._nxtype = NXType.PTR;
   this.cppHandle = init_ChartAxis_ValueAxis_DisplayUnit();
   if(this.type != null) {
     this.settype(this.type);
   }
   this.setcustom(this.custom);
   if(this.label != null) {
     this.label.WrapJObjectToCpp();
     this.setlabel(this.label);
   }
  }

  /**
   * type and custom are copied unconditionally, while the label is fetched and recursed into only
   * when has_label reports it; after the optional delete the object becomes VALUE with handle 0.
   */
  public void NXPopulateCPPToJObject(boolean snapOld) {
    this.type = this.gettype();
    this.custom = this.getcustom();
    if(this.has_label()) {
     this.label = this.getlabel();
     this.label.NXPopulateCPPToJObject(false);
    }
    if (snapOld) {
      this.delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }

}
