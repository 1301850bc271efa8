/*
 * Wraps a native message with optional nudge and snap sub-messages and a roundOffPixels flag, and
 * forwards each accessor to native code through cppHandle. Data moves in two directions.
 * WrapJObjectToCpp creates a native object and pushes the public fields into it, wrapping each
 * present child first. NXPopulateCPPToJObject pulls native values into the public fields and then
 * clears the handle, after which the object holds plain values only. The child getters return a
 * new wrapper on each call, or null when native code returns a 0 handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings_MovementOptions
extends Message{

  public com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Nudge nudge;

  public com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Snap snap;

  public boolean roundOffPixels;


  public LayerSettings_MovementOptions(NXDatatype argHandle) {
    this.cppHandle = argHandle.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  /**
   * Java-only holder: no native object is made, so cppHandle stays 0 until WrapJObjectToCpp is
   * called.
   */
  public LayerSettings_MovementOptions(NXType call_type) {
    this._nxtype = call_type;
  }
  public LayerSettings_MovementOptions() {
      this.cppHandle = init_LayerSettings_MovementOptions();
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
  private native long init_LayerSettings_MovementOptions();

  /**
   * Returns a new Nudge wrapper on each call that holds the returned handle, so its accessors act
   * on that native object; handle 0 yields null.
   */
  public com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Nudge getnudge() {
    long handle = native_getnudge(this.cppHandle);
    if (handle == 0L) {
      return null;
    }
    NXDatatype type = new NXDatatype(handle);
    com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Nudge obj = new com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Nudge(type);
    return obj;
  }
  private native long native_getnudge(long nativeHandle);

  public com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Snap getsnap() {
    long handle = native_getsnap(this.cppHandle);
    if (handle == 0L) {
      return null;
    }
    NXDatatype type = new NXDatatype(handle);
    com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Snap obj = new com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Snap(type);
    return obj;
  }
  private native long native_getsnap(long nativeHandle);

  public boolean getroundOffPixels() {
    boolean ret;
    ret = native_getroundOffPixels(this.cppHandle);
    return ret;
  }
  private native boolean native_getroundOffPixels(long nativeHandle);

  /**
   * A null argument is passed to native code as handle 0.
   */
  public void setnudge(com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Nudge argnudge) {
    long handle = 0L;
    if (argnudge != null) {
      handle = argnudge.getcppHandle();
    }
    native_setnudge(this.cppHandle, handle);
  }
  private native void native_setnudge(long nativeHandle, long cppHandle);

  public void setsnap(com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Snap argsnap) {
    long handle = 0L;
    if (argsnap != null) {
      handle = argsnap.getcppHandle();
    }
    native_setsnap(this.cppHandle, handle);
  }
  private native void native_setsnap(long nativeHandle, long cppHandle);

  public void setroundOffPixels(boolean argroundOffPixels) {
    native_setroundOffPixels(this.cppHandle, argroundOffPixels);
  }
  private native void native_setroundOffPixels(long nativeHandle, boolean value);

  /**
   * Copies through native code using both handles; a null source becomes handle 0.
   */
  public void CopyFrom(com.zoho.nexus.commonproto.LayerSettings_MovementOptions arg) {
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

  public boolean has_nudge() {
    boolean ret;
    ret = native_has_nudge(this.cppHandle);
    return ret;
  }
  private native boolean native_has_nudge(long nativeHandle);

  public boolean has_snap() {
    boolean ret;
    ret = native_has_snap(this.cppHandle);
    return ret;
  }
  private native boolean native_has_snap(long nativeHandle);

  public boolean has_roundoffpixels() {
    boolean ret;
    ret = native_has_roundoffpixels(this.cppHandle);
    return ret;
  }
  private native boolean native_has_roundoffpixels(long nativeHandle);

  public void delete() {
    native_delete(this.cppHandle);
  }
  private native void native_delete(long nativeHandle);

  public void WrapJObjectToCpp() {

    this._nxtype = NXType.PTR;

    this.cppHandle = init_LayerSettings_MovementOptions();

    // Each child is wrapped before its setter runs so the setter reads the child's fresh native
    // handle, not 0.
    if (nudge != null) {
      nudge.WrapJObjectToCpp();
      setnudge(nudge);
    }

    if (snap != null) {
      snap.WrapJObjectToCpp();
      setsnap(snap);
    }

    // Written unconditionally, so a false default is stored natively even when the flag was never
    // assigned.
    setroundOffPixels(roundOffPixels);
  }

  public void NXPopulateCPPToJObject(boolean deleteFlag) {
    
    // Children are read only when present natively; an absent child leaves the existing Java field
    // unchanged.
    if (has_nudge()) {
      nudge = getnudge();
      // Passing false leaves the child's native object undeleted while still zeroing the child's
      // handle.
      nudge.NXPopulateCPPToJObject(false);
    }

    if (has_snap()) {
      snap = getsnap();
      snap.NXPopulateCPPToJObject(false);
    }

    // Unlike the children, the flag is read without checking has_roundoffpixels.
    roundOffPixels = getroundOffPixels();

    // With deleteFlag true the native object is released before the handle is cleared, because
    // native_delete needs the live handle. With false, the native object is left in place, but
    // this wrapper no longer refers to it.
    if (deleteFlag) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0L;
  }
}
