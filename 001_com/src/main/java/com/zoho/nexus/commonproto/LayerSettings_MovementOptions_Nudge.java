/*
 * Wraps a native message with two float intervals and a haptics flag, and forwards every getter
 * and setter to native code through cppHandle. WrapJObjectToCpp creates a native object and copies
 * all three public fields into it. NXPopulateCPPToJObject copies them back, optionally deletes the
 * native object, and then clears the handle. The has_ methods report whether a field is present
 * natively, but neither transfer direction checks them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings_MovementOptions_Nudge
extends Message{

  public float smallInterval;

  public float bigInterval;

  public boolean enableHaptics;


  public LayerSettings_MovementOptions_Nudge(NXDatatype argHandle) {
    this.cppHandle = argHandle.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  /**
   * Leaves cppHandle at 0, since no native object exists until WrapJObjectToCpp is called.
   */
  public LayerSettings_MovementOptions_Nudge(NXType call_type) {
    this._nxtype = call_type;
  }
  public LayerSettings_MovementOptions_Nudge() {
      this.cppHandle = init_LayerSettings_MovementOptions_Nudge();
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
  private native long init_LayerSettings_MovementOptions_Nudge();

  /**
   * Reads straight from the native object; after NXPopulateCPPToJObject the handle is 0, so the
   * public field holds the value instead.
   */
  public float getsmallInterval() {
    float ret;
    ret = native_getsmallInterval(this.cppHandle);
    return ret;
  }
  private native float native_getsmallInterval(long nativeHandle);

  public float getbigInterval() {
    float ret;
    ret = native_getbigInterval(this.cppHandle);
    return ret;
  }
  private native float native_getbigInterval(long nativeHandle);

  public boolean getenableHaptics() {
    boolean ret;
    ret = native_getenableHaptics(this.cppHandle);
    return ret;
  }
  private native boolean native_getenableHaptics(long nativeHandle);

  /**
   * The value is passed through as given, with no range check on the Java side.
   */
  public void setsmallInterval(float argsmallInterval) {
    native_setsmallInterval(this.cppHandle, argsmallInterval);
  }
  private native void native_setsmallInterval(long nativeHandle, float value);

  public void setbigInterval(float argbigInterval) {
    native_setbigInterval(this.cppHandle, argbigInterval);
  }
  private native void native_setbigInterval(long nativeHandle, float value);

  public void setenableHaptics(boolean argenableHaptics) {
    native_setenableHaptics(this.cppHandle, argenableHaptics);
  }
  private native void native_setenableHaptics(long nativeHandle, boolean value);

  public void CopyFrom(com.zoho.nexus.commonproto.LayerSettings_MovementOptions_Nudge arg) {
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

  public boolean has_smallinterval() {
    boolean ret;
    ret = native_has_smallinterval(this.cppHandle);
    return ret;
  }
  private native boolean native_has_smallinterval(long nativeHandle);

  public boolean has_biginterval() {
    boolean ret;
    ret = native_has_biginterval(this.cppHandle);
    return ret;
  }
  private native boolean native_has_biginterval(long nativeHandle);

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

    // A new native object is created on each call, and its handle replaces the stored one.
    this.cppHandle = init_LayerSettings_MovementOptions_Nudge();

    // All three fields are written, including unassigned ones: for example, a fresh holder sends
    // 0.0f, 0.0f and false.
    setsmallInterval(smallInterval);

    setbigInterval(bigInterval);

    setenableHaptics(enableHaptics);
  }

  public void NXPopulateCPPToJObject(boolean deleteFlag) {

    // Values are read without any has_ check, so each public field is overwritten with whatever
    // native code returns, even for an unset field.
    smallInterval = getsmallInterval();

    bigInterval = getbigInterval();

    enableHaptics = getenableHaptics();

    // Deletion comes before the handle is zeroed, because native_delete is given the live handle.
    if (deleteFlag) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0L;
  }
}
