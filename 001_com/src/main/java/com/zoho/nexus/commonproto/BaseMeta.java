/*
 * Java wrapper around a native message that holds a name and a description, reached through the
 * long cppHandle. Getters, setters, has_ checks, CopyFrom, Clear and delete each pass that handle
 * to a native method. The public name and description fields are a separate Java-side copy.
 * WrapJObjectToCpp pushes them into a newly created native object, and NXPopulateCPPToJObject
 * pulls the native values back into them and then detaches the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class BaseMeta extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  /**
   * Adopts the handle of an existing native object instead of creating a new one.
   */
  public BaseMeta(NXDatatype _s) {
    cppHandle = _s.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Creates no native object; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies
   * one.
   */
  public BaseMeta(NXType _nxtype) {
    this._nxtype = _nxtype;
  }

  public BaseMeta() {
    cppHandle = init_BaseMeta();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  /**
   * Updates both the parent's handle and this class's copy, so later native calls use the new
   * object.
   */
  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }

  private native long init_BaseMeta();

  public String name;
  public String description;
  public String getname () {
    return native_getname(cppHandle);
  } 
  private native String native_getname(long cppHandle);
  public String getdescription () {
    return native_getdescription(cppHandle);
  } 
  private native String native_getdescription(long cppHandle);
  public void setname (String val) {
    native_setname(cppHandle, val);
  } 
  private native void native_setname(long cppHandle, String val);
  public void setdescription (String val) {
    native_setdescription(cppHandle, val);
  } 
  private native void native_setdescription(long cppHandle, String val);
  /**
   * A null source is passed to native code as handle 0.
   */
  public void CopyFrom( BaseMeta from) {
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
  private native void native_Clear(long __this);
  public boolean has_name() {
    return native_has_name(cppHandle);
  }
  private native boolean native_has_name(long _cppHandle);
  public boolean has_description() {
    return native_has_description(cppHandle);
  }
  private native boolean native_has_description(long _cppHandle);

  public void delete() {
    native_delete(cppHandle);
  } 
  private native void native_delete(long _cppHandle);
  /**
   * Allocates a new native object and copies only the non-null Java fields into it, so a null
   * field stays unset on the native side.
   */
  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_BaseMeta();
    if (name != null) {
      setname(name);
    }
    if (description != null) {
      setdescription(description);
    }
  }
  /**
   * Reads both values before the optional delete, so they come from the native object while the
   * handle is still in place. Afterwards the handle is zeroed and the object is marked VALUE.
   */
  public void NXPopulateCPPToJObject(boolean checkDelete) {
    name = getname();
    description = getdescription();
    if (checkDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
