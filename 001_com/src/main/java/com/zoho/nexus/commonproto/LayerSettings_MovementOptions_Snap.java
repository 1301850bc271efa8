/*
 * Wraps a native message with two boolean options, snap to pixel grid and haptics, kept in a
 * native object addressed by cppHandle. There are two ways to use it. A caller can build a Java
 * holder, fill the public fields and call WrapJObjectToCpp to push them into a new native object.
 * Or a caller can wrap an existing handle and call NXPopulateCPPToJObject to pull the values out
 * and detach.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings_MovementOptions_Snap
extends Message{

  public boolean snapToPixelGrid;

  public boolean enableHaptics;


  public LayerSettings_MovementOptions_Snap(NXDatatype argHandle) {
    this.cppHandle = argHandle.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  /**
   * Java-only holder; cppHandle stays 0 until WrapJObjectToCpp runs.
   */
  public LayerSettings_MovementOptions_Snap(NXType call_type) {
    this._nxtype = call_type;
  }
  public LayerSettings_MovementOptions_Snap() {
      this.cppHandle = init_LayerSettings_MovementOptions_Snap();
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
  private native long init_LayerSettings_MovementOptions_Snap();

  public boolean getsnapToPixelGrid() {
    boolean ret;
    ret = native_getsnapToPixelGrid(this.cppHandle);
    return ret;
  }
  private native boolean native_getsnapToPixelGrid(long nativeHandle);

  public boolean getenableHaptics() {
    boolean ret;
    ret = native_getenableHaptics(this.cppHandle);
    return ret;
  }
  private native boolean native_getenableHaptics(long nativeHandle);

  public void setsnapToPixelGrid(boolean argsnapToPixelGrid) {
    native_setsnapToPixelGrid(this.cppHandle, argsnapToPixelGrid);
  }
  private native void native_setsnapToPixelGrid(long nativeHandle, boolean argsnapToPixelGrid);

  public void setenableHaptics(boolean argenableHaptics) {
    native_setenableHaptics(this.cppHandle, argenableHaptics);
  }
  private native void native_setenableHaptics(long nativeHandle, boolean value);

  /**
   * Copies from arg's native object into this one in native code; a null arg is sent as handle 0.
   */
  public void CopyFrom(com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Snap arg) {
    long handle = 0L;
    if (arg != null) {
      handle = arg.getcppHandle();
    }
    native_CopyFrom(this.cppHandle, handle);
  }
  private native void native_CopyFrom(long nativeHandle, long cppHandle);

  /**
   * Resets only the native object; the public fields keep their Java values until
   * NXPopulateCPPToJObject is called.
   */
  public void Clear() {
    native_Clear(this.cppHandle);
  }
  private native void native_Clear(long nativeHandle);

  public boolean has_snaptopixelgrid() {
    boolean ret;
    ret = native_has_snaptopixelgrid(this.cppHandle);
    return ret;
  }
  private native boolean native_has_snaptopixelgrid(long nativeHandle);

  public boolean has_enablehaptics() {
    boolean ret;
    ret = native_has_enablehaptics(this.cppHandle);
    return ret;
  }
  private native boolean native_has_enablehaptics(long nativeHandle);

  public void delete() {
    native_delete(this.cppHandle);
  }
  private native void native_delete(long nativeHandle);

  public void WrapJObjectToCpp() {

    this._nxtype = NXType.PTR;

    this.cppHandle = init_LayerSettings_MovementOptions_Snap();

    // Both flags are written even if never assigned, so a fresh holder stores false for each.
    setsnapToPixelGrid(snapToPixelGrid);

    setenableHaptics(enableHaptics);
  }

  public void NXPopulateCPPToJObject(boolean deleteFlag) {

    // Read without has_ checks, so both public fields are overwritten from the native values on
    // every call.
    snapToPixelGrid = getsnapToPixelGrid();

    enableHaptics = getenableHaptics();

    if (deleteFlag) {
      delete();
    }
    // Marks the object as holding plain values; with cppHandle at 0, any later native call through
    // it passes a 0 handle.
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0L;
  }
}
