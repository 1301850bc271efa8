/*
 * Wraps a native table-animation record with a delivery type, a cell delivery model and a
 * bandedFirst flag. Each accessor, has-check, copy, clear and delete is passed to a native method
 * using the stored handle. Getters turn native integers into constants through getEnumFromOrdinal.
 * WrapJObjectToCpp creates a native record and writes the non-null enum fields and the flag into
 * it. NXPopulateCPPToJObject reads all three back, frees the record if asked, and sets the handle
 * to zero.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Animation_TableAnimation extends Message {
  /**
   * Zero after NXPopulateCPPToJObject, or after the NXType constructor, which sets no handle.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts an existing native record without creating one.
   */
  public Animation_TableAnimation(NXDatatype handle) {
    this.cppHandle = handle.getcppHandle();
    super.setcppHandle(cppHandle);

  }

  public Animation_TableAnimation(NXType nxtype) {
    this._nxtype = nxtype;

  }

  /**
   * Creates a new native record and stores its handle here and in the base class.
   */
  public Animation_TableAnimation() {
    this.cppHandle = init_Animation_TableAnimation();
    super.setcppHandle(cppHandle);

  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private native long init_Animation_TableAnimation();

  /**
   * Returns null when the native integer matches no constant's native value.
   */
  public Animation_TableAnimation_TableAnimationDeliveryModel gettype() {
    return Animation_TableAnimation_TableAnimationDeliveryModel.getEnumFromOrdinal(native_gettype(cppHandle));
  }

  private native int native_gettype(long handle);

  public Animation_TableAnimation_CellDeliveryModel getcell() {
    return Animation_TableAnimation_CellDeliveryModel.getEnumFromOrdinal(native_getcell(cppHandle));
  }

  private native int native_getcell(long handle);

  public boolean getbandedFirst() {
    return native_getbandedFirst(cppHandle);
  }

  private native boolean native_getbandedFirst(long handle);

  /**
   * Type must not be null, because ordinal() is called on it.
   */
  public void settype(Animation_TableAnimation_TableAnimationDeliveryModel type) {
    native_settype(cppHandle, type.ordinal());
  }

  private native void native_settype(long handle, int type);

  /**
   * Cell must not be null, because ordinal() is called on it.
   */
  public void setcell(Animation_TableAnimation_CellDeliveryModel cell) {
    native_setcell(cppHandle, cell.ordinal());
  }

  private native void native_setcell(long handle, int cell);

  public void setbandedFirst(boolean bandedFirst) {
    native_setbandedFirst(cppHandle, bandedFirst);
  }

  private native void native_setbandedFirst(long handle, boolean bandedFirst);

  /**
   * A null source is sent to native code as a zero pointer.
   */
  public void CopyFrom(Animation_TableAnimation from) {
    native_CopyFrom(cppHandle, from == null ? 0:from.getcppHandle());
  }

  private native void native_CopyFrom(long handle, long from);

  public void Clear() {
    native_Clear(cppHandle);
  }

  private native void native_Clear(long handle);

  public boolean has_type() {
    return native_has_type(cppHandle);
  }

  private native boolean native_has_type(long handle);

  public boolean has_cell() {
    return native_has_cell(cppHandle);
  }

  private native boolean native_has_cell(long handle);

  public boolean has_bandedfirst() {
    return native_has_bandedfirst(cppHandle);
  }

  private native boolean native_has_bandedfirst(long handle);

  /**
   * Frees the native record but leaves the handle field set.
   */
  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  public Animation_TableAnimation_TableAnimationDeliveryModel type;

  public Animation_TableAnimation_CellDeliveryModel cell;

  public boolean bandedFirst;

  /**
   * Creates a new native record on each call. A null type or cell is skipped and stays as the new
   * record has it, while bandedFirst is always written.
   */
  public void WrapJObjectToCpp() {
    this._nxtype = NXType.PTR;
    this.cppHandle = init_Animation_TableAnimation();
    if(this.type != null) {
      settype(this.type);
    }
    if(this.cell != null) {
      setcell(this.cell);
    }
    setbandedFirst(this.bandedFirst);
  }

  /**
   * Type and cell are read without has-checks, so an unset field gives whichever constant matches
   * the native getter's result, or null. After the optional delete the handle is set to zero.
   */
  public void NXPopulateCPPToJObject(boolean shouldDelete) {
    this.type = gettype();
    this.cell = getcell();
    this.bandedFirst = getbandedFirst();
    if(shouldDelete) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
