/*
 * Wraps a native cast message that carries a single value type, referenced by cppHandle. Accessors
 * pass the handle to native methods. castType is a Java-side copy: WrapJObjectToCpp writes it into
 * a new native object, and NXPopulateCPPToJObject fills it from native before detaching.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * 
 * A cast is coded just like CommonField, but it carries cast-specific semantics.
 */
public class Cast extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public Cast(NXDatatype _s) {
    cppHandle = _s.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Leaves cppHandle at 0; no native object exists until one is wrapped or assigned.
   */
  public Cast(NXType _nxtype) {
    this._nxtype = _nxtype;
  }

  public Cast() {
    cppHandle = init_Cast();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }

  private native long init_Cast();

  public CommonField_ValueType castType;
  /**
   * Decodes the native integer through CommonField_ValueType.getEnumFromOrdinal, so an unmatched
   * code yields null.
   */
  public CommonField_ValueType getcastType () {
    return CommonField_ValueType.getEnumFromOrdinal(native_getcastType(cppHandle));
  } 
  private native int native_getcastType(long cppHandle);
  /**
   * val must be non-null, because calling ordinal() on null throws NullPointerException.
   */
  public void setcastType (CommonField_ValueType val) {
    native_setcastType(cppHandle, val.ordinal());
  } 
  private native void native_setcastType(long cppHandle, int val);
  public void CopyFrom( Cast from) {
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
  public boolean has_casttype() {
    return native_has_casttype(cppHandle);
  }
  private native boolean native_has_casttype(long _cppHandle);

  public void delete() {
    native_delete(cppHandle);
  } 
  private native void native_delete(long _cppHandle);
  /**
   * Creates a fresh native object and writes castType into it only when castType is non-null.
   */
  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_Cast();
    if (castType != null) {
      setcastType(castType);
    }
  }
  /**
   * castType is read before the optional delete, and then the handle is cleared to 0.
   */
  public void NXPopulateCPPToJObject(boolean checkDelete) {
    castType = getcastType();
    if (checkDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
