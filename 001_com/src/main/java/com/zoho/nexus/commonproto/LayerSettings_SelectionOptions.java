package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java view of a native message with a single flag. The public field mirrors the native value only
 * after NXPopulateCPPToJObject.
 */
public class LayerSettings_SelectionOptions
extends Message{

  public boolean showDimensions;


  public LayerSettings_SelectionOptions(NXDatatype argHandle) {
    this.cppHandle = argHandle.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  /**
   * Sets only the type. cppHandle stays 0, so no native object exists until WrapJObjectToCpp.
   */
  public LayerSettings_SelectionOptions(NXType call_type) {
    this._nxtype = call_type;
  }
  public LayerSettings_SelectionOptions() {
      this.cppHandle = init_LayerSettings_SelectionOptions();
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
  private native long init_LayerSettings_SelectionOptions();

  public boolean getshowDimensions() {
    boolean ret;
    ret = native_getshowDimensions(this.cppHandle);
    return ret;
  }
  private native boolean native_getshowDimensions(long nativeHandle);

  public void setshowDimensions(boolean argshowDimensions) {
    native_setshowDimensions(this.cppHandle, argshowDimensions);
  }
  private native void native_setshowDimensions(long nativeHandle, boolean argshowDimensions);

  public void CopyFrom(com.zoho.nexus.commonproto.LayerSettings_SelectionOptions arg) {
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

  public boolean has_showdimensions() {
    boolean ret;
    ret = native_has_showdimensions(this.cppHandle);
    return ret;
  }
  private native boolean native_has_showdimensions(long nativeHandle);

  public void delete() {
    native_delete(this.cppHandle);
  }
  private native void native_delete(long nativeHandle);

  public void WrapJObjectToCpp() {

    this._nxtype = NXType.PTR;

    // Allocates a fresh native object and replaces the handle before the flag is written.
    this.cppHandle = init_LayerSettings_SelectionOptions();

    // Always written, so a Java false is sent too.
    setshowDimensions(showDimensions);
  }

  public void NXPopulateCPPToJObject(boolean deleteFlag) {

    // Read without a has_ check. It must come before delete, because the handle is zeroed
    // afterwards.
    showDimensions = getshowDimensions();

    if (deleteFlag) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0L;
  }
}
