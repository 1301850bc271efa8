/*
 * Wraps a native collation message with one type field, referenced by cppHandle. Accessors forward
 * the handle to native methods. The public type field is a Java-side copy that WrapJObjectToCpp
 * moves into a new native object and NXPopulateCPPToJObject refreshes from native.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Collate extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public Collate(NXDatatype _s) {
    cppHandle = _s.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Creates no native object; cppHandle stays 0.
   */
  public Collate(NXType _nxtype) {
    this._nxtype = _nxtype;
  }

  public Collate() {
    cppHandle = init_Collate();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }

  private native long init_Collate();

  public Collate_CollateType type;
  /**
   * Turns the native integer into a constant through getEnumFromOrdinal; an unknown code yields
   * null.
   */
  public Collate_CollateType gettype () {
    return Collate_CollateType.getEnumFromOrdinal(native_gettype(cppHandle));
  } 
  private native int native_gettype(long cppHandle);
  /**
   * val must be non-null, because calling getOrdinal() on null throws NullPointerException.
   */
  public void settype (Collate_CollateType val) {
    native_settype(cppHandle, val.getOrdinal());
  } 
  private native void native_settype(long cppHandle, int val);
  /**
   * A null argument sends handle 0 as the source.
   */
  public void CopyFrom( Collate from) {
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

  public void delete() {
    native_delete(cppHandle);
  } 
  private native void native_delete(long _cppHandle);
  /**
   * Allocates a fresh native object and writes type into it only if type is non-null.
   */
  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_Collate();
    if (type != null) {
      settype(type);
    }
  }
  /**
   * type is captured before the optional delete; the handle is then set to 0 and the wrapper is
   * marked VALUE.
   */
  public void NXPopulateCPPToJObject(boolean checkDelete) {
    type = gettype();
    if (checkDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
