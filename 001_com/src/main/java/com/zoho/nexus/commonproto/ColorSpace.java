/*
 * Wraps a native color space message with two enum fields, a type and a predefined color space,
 * reached through cppHandle. Getters decode native integers into enum constants. Setters, has_
 * checks, CopyFrom, Clear and delete pass the handle to native methods. The public type and
 * predefinedColorSpace fields are Java-side copies. WrapJObjectToCpp writes the non-null ones into
 * a newly created native object, and NXPopulateCPPToJObject reads both back and then detaches.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColorSpace extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  /**
   * Adopts an existing native object's handle without allocating a new one.
   */
  public ColorSpace(NXDatatype _s) {
    cppHandle = _s.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Sets only the type tag; cppHandle keeps the default 0.
   */
  public ColorSpace(NXType _nxtype) {
    this._nxtype = _nxtype;
  }

  public ColorSpace() {
    cppHandle = init_ColorSpace();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  /**
   * Keeps the parent's handle and this class's field in step.
   */
  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }

  private native long init_ColorSpace();

  public ColorSpace_ColorSpaceType type;
  /**
   * Returns null when the native code matches no ColorSpace_ColorSpaceType constant.
   */
  public ColorSpace_ColorSpaceType gettype () {
    return ColorSpace_ColorSpaceType.getEnumFromOrdinal(native_gettype(cppHandle));
  } 
  private native int native_gettype(long cppHandle);
  public ColorSpace_PredefinedColorSpace predefinedColorSpace;
  public ColorSpace_PredefinedColorSpace getpredefinedColorSpace () {
    return ColorSpace_PredefinedColorSpace.getEnumFromOrdinal(native_getpredefinedColorSpace(cppHandle));
  } 
  private native int native_getpredefinedColorSpace(long cppHandle);
  /**
   * val must be non-null, because calling ordinal() on null throws NullPointerException.
   */
  public void settype (ColorSpace_ColorSpaceType val) {
    native_settype(cppHandle, val.ordinal());
  } 
  private native void native_settype(long cppHandle, int val);
  public void setpredefinedColorSpace (ColorSpace_PredefinedColorSpace val) {
    native_setpredefinedColorSpace(cppHandle, val.ordinal());
  } 
  private native void native_setpredefinedColorSpace(long cppHandle, int val);
  /**
   * from may be null; native code then receives 0 as the source handle.
   */
  public void CopyFrom( ColorSpace from) {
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
  public boolean has_type() {
    return native_has_type(cppHandle);
  }
  private native boolean native_has_type(long _cppHandle);
  public boolean has_predefinedcolorspace() {
    return native_has_predefinedcolorspace(cppHandle);
  }
  private native boolean native_has_predefinedcolorspace(long _cppHandle);

  public void delete() {
    native_delete(cppHandle);
  } 
  private native void native_delete(long _cppHandle);
  /**
   * Each field is pushed separately, so one can be set while the other stays unset in the new
   * native object.
   */
  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_ColorSpace();
    if (type != null) {
      settype(type);
    }
    if (predefinedColorSpace != null) {
      setpredefinedColorSpace(predefinedColorSpace);
    }
  }
  /**
   * Both values are read before the optional delete, and then the handle is zeroed.
   */
  public void NXPopulateCPPToJObject(boolean checkDelete) {
    type = gettype();
    predefinedColorSpace = getpredefinedColorSpace();
    if (checkDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
