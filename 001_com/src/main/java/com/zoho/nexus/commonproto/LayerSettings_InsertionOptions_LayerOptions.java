/*
 * Wraps a native message that holds an optional default insert size, and forwards every Java call
 * through the handle stored in cppHandle. WrapJObjectToCpp builds a new native object from the
 * public field, wrapping the nested size first. NXPopulateCPPToJObject reads the native value back
 * into that field and then drops the handle. A handle of 0 marks a missing native object: getters
 * return null for it, and setters send it when the argument is null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings_InsertionOptions_LayerOptions
extends Message{

  public Dimension defaultInsertSize;


  public LayerSettings_InsertionOptions_LayerOptions(NXDatatype argHandle) {
    this.cppHandle = argHandle.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  /**
   * Builds only a Java-side holder and creates no native object, so cppHandle stays 0 until
   * WrapJObjectToCpp runs.
   */
  public LayerSettings_InsertionOptions_LayerOptions(NXType call_type) {
    this._nxtype = call_type;
  }
  public LayerSettings_InsertionOptions_LayerOptions() {
      this.cppHandle = init_LayerSettings_InsertionOptions_LayerOptions();
      super.setcppHandle(this.cppHandle);
  }

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * The function getcppHandle returns the handle address of the internal cpp,
   * which has been created for the corresponding internal java object
   */
  public long getcppHandle() {
    return this.cppHandle;
  }

  /**
   * The function setcppHandle is to set the instance handle address to the jobject first,
   * to use that in the same jobject and reinitialise it
   */
  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  /**
   * The native CPP function will initialise the internal CPP class and return the handle
   * address of the internal CPP.
   */
  private native long init_LayerSettings_InsertionOptions_LayerOptions();

  /**
   * Each call makes a fresh Dimension wrapper around the handle that native code returns; a
   * returned 0 gives null instead.
   */
  public com.zoho.nexus.commonproto.Dimension getdefaultInsertSize() {
    long handle = native_getdefaultInsertSize(this.cppHandle);
    if (handle == 0L) {
      return null;
    }
    NXDatatype type = new NXDatatype(handle);
    com.zoho.nexus.commonproto.Dimension obj = new com.zoho.nexus.commonproto.Dimension(type);
    return obj;
  }
  private native long native_getdefaultInsertSize(long nativeHandle);

  /**
   * A null argument reaches native code as handle 0.
   */
  public void setdefaultInsertSize(com.zoho.nexus.commonproto.Dimension argdefaultInsertSize) {
    long handle = 0L;
    if (argdefaultInsertSize != null) {
      handle = argdefaultInsertSize.getcppHandle();
    }
    native_setdefaultInsertSize(this.cppHandle, handle);
  }
  private native void native_setdefaultInsertSize(long nativeHandle, long cppHandle);

  public void CopyFrom(com.zoho.nexus.commonproto.LayerSettings_InsertionOptions_LayerOptions arg) {
    long handle = 0L;
    if (arg != null) {
      handle = arg.getcppHandle();
    }
    native_CopyFrom(this.cppHandle, handle);
  }
  private native void native_CopyFrom(long nativeHandle, long cppHandle);

  public void Clear() {
    native_Clear(this.cppHandle);
  }
  private native void native_Clear(long nativeHandle);

  public boolean has_defaultinsertsize() {
    boolean ret;
    ret = native_has_defaultinsertsize(this.cppHandle);
    return ret;
  }
  private native boolean native_has_defaultinsertsize(long nativeHandle);

  public void delete() {
    native_delete(this.cppHandle);
  }
  private native void native_delete(long nativeHandle);

  public void WrapJObjectToCpp() {

    this._nxtype = NXType.PTR;

    this.cppHandle = init_LayerSettings_InsertionOptions_LayerOptions();

    // The nested object is wrapped first so that setdefaultInsertSize reads its new native handle
    // rather than 0.
    if (defaultInsertSize != null) {
      defaultInsertSize.WrapJObjectToCpp();
      setdefaultInsertSize(defaultInsertSize);
    }
    
  }

  public void NXPopulateCPPToJObject(boolean deleteFlag) {
    
    // The size is read only when it is present natively, so an unset size leaves the Java field as
    // it was.
    if (has_defaultinsertsize()) {
      defaultInsertSize = getdefaultInsertSize();
      // Passing false keeps the nested native object from being deleted on its own, although the
      // nested object's handle is still reset to 0.
      defaultInsertSize.NXPopulateCPPToJObject(false);
    }

    if (deleteFlag) {
      delete();
    }
    // From here on cppHandle is 0, so any later native call through this wrapper passes a 0
    // handle.
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0L;
  }
}
