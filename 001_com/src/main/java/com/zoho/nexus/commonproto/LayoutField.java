package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Native message with no fields. Only copy, clear and lifetime calls are exposed.
 */
public class LayoutField
extends Message{



  public LayoutField(NXDatatype argHandle) {
    this.cppHandle = argHandle.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  public LayoutField(NXType call_type) {
    this._nxtype = call_type;
  }
  public LayoutField() {
      this.cppHandle = init_LayoutField();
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
  private native long init_LayoutField();

  public void CopyFrom(com.zoho.nexus.commonproto.LayoutField arg) {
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

  public void delete() {
    native_delete(this.cppHandle);
  }
  private native void native_delete(long nativeHandle);

  /**
   * Unlike the classes with fields, this does not allocate a native object; cppHandle keeps
   * whatever it held.
   */
  public void WrapJObjectToCpp() {

    this._nxtype = NXType.PTR;

  }

  /**
   * With nothing to copy out, this only frees the native object when deleteFlag is set, then drops
   * the handle.
   */
  public void NXPopulateCPPToJObject(boolean deleteFlag) {
    
    if (deleteFlag) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0L;
  }
}
