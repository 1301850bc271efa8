/*
 * Wraps a native level-animation record that holds an int num and a float delay. Each accessor,
 * has-check, copy, clear and delete is passed to a native method using the stored handle.
 * WrapJObjectToCpp creates a native record and writes both public fields into it.
 * NXPopulateCPPToJObject reads them back, frees the record if asked, and sets the handle to zero.
 * Animation_ShapeAnimation_TextAnimation calls both methods on its nested level.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Animation_ShapeAnimation_TextAnimation_LevelAnimation extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts an existing native record without creating one; getlevel in the text-animation wrapper
   * uses this to build the wrapper it returns.
   */
  public Animation_ShapeAnimation_TextAnimation_LevelAnimation(NXDatatype handle) {
    this.cppHandle = handle.getcppHandle();
    super.setcppHandle(cppHandle);

  }

  public Animation_ShapeAnimation_TextAnimation_LevelAnimation(NXType nxtype) {
    this._nxtype = nxtype;

  }

  public Animation_ShapeAnimation_TextAnimation_LevelAnimation() {
    this.cppHandle = init_Animation_ShapeAnimation_TextAnimation_LevelAnimation();
    super.setcppHandle(cppHandle);

  }

  public long getcppHandle() {
    return cppHandle;
  }

  /**
   * Updates both the base-class handle and the copy used by this class's native calls.
   */
  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private native long init_Animation_ShapeAnimation_TextAnimation_LevelAnimation();

  public int getnum() {
    return native_getnum(cppHandle);
  }

  private native int native_getnum(long handle);

  public float getdelay() {
    return native_getdelay(cppHandle);
  }

  private native float native_getdelay(long handle);

  public void setnum(int num) {
    native_setnum(cppHandle, num);
  }

  private native void native_setnum(long handle, int num);

  public void setdelay(float delay) {
    native_setdelay(cppHandle, delay);
  }

  private native void native_setdelay(long handle, float delay);

  /**
   * A null source is sent to native code as a zero pointer.
   */
  public void CopyFrom(Animation_ShapeAnimation_TextAnimation_LevelAnimation from) {
    native_CopyFrom(cppHandle, from == null ? 0:from.getcppHandle());
  }

  private native void native_CopyFrom(long handle, long from);

  public void Clear() {
    native_Clear(cppHandle);
  }

  private native void native_Clear(long handle);

  public boolean has_num() {
    return native_has_num(cppHandle);
  }

  private native boolean native_has_num(long handle);

  public boolean has_delay() {
    return native_has_delay(cppHandle);
  }

  private native boolean native_has_delay(long handle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * Num and delay are primitives, so WrapJObjectToCpp always writes them, sending 0 and 0.0 when
   * they were never assigned.
   */
  public int num;

  public float delay;

  public void WrapJObjectToCpp() {
    this._nxtype = NXType.PTR;
    this.cppHandle = init_Animation_ShapeAnimation_TextAnimation_LevelAnimation();
    setnum(this.num);
    setdelay(this.delay);
  }

  /**
   * The text-animation wrapper calls this with false, which leaves the native record in place.
   * Both fields are read without has-checks, so unset values arrive as whatever the native getters
   * return.
   */
  public void NXPopulateCPPToJObject(boolean shouldDelete) {
    this.num = getnum();
    this.delay = getdelay();
    if(shouldDelete) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
