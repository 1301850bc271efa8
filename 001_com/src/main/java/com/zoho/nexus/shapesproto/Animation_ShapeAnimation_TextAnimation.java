/*
 * Wraps a native text-animation record by holding a handle to it. Each getter, setter, has-check,
 * copy, clear and delete passes that handle to a matching native method. The public fields type,
 * level and reverse are a plain Java copy of the record. WrapJObjectToCpp creates a new native
 * record and pushes the fields into it, wrapping the nested level first. NXPopulateCPPToJObject
 * reads the native values back into the fields, frees the native record if asked, and sets the
 * handle to zero, so later forwarded calls pass zero until a handle is set again.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Animation_ShapeAnimation_TextAnimation extends Message {
  /**
   * Address of the native record. It is zero after NXPopulateCPPToJObject, or when the object was
   * built with the NXType constructor, which sets no handle.
   */
  private long cppHandle;
  /**
   * WrapJObjectToCpp sets this to PTR when it creates a native record, and NXPopulateCPPToJObject
   * sets it to VALUE once the data has been copied out. Nothing in this class reads it.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts an existing native record without creating one, and stores the handle both here and in
   * the base class so the two agree.
   */
  public Animation_ShapeAnimation_TextAnimation(NXDatatype handle) {
    this.cppHandle = handle.getcppHandle();
    super.setcppHandle(cppHandle);

  }

  public Animation_ShapeAnimation_TextAnimation(NXType nxtype) {
    this._nxtype = nxtype;

  }

  /**
   * Creates a new native record and stores its handle in both places.
   */
  public Animation_ShapeAnimation_TextAnimation() {
    this.cppHandle = init_Animation_ShapeAnimation_TextAnimation();
    super.setcppHandle(cppHandle);

  }

  public long getcppHandle() {
    return cppHandle;
  }

  /**
   * Keeps the base-class handle and this class's copy in step. Setting only one would make the
   * native calls here act on a different record.
   */
  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private native long init_Animation_ShapeAnimation_TextAnimation();

  /**
   * Looks up the native integer against the values the enum fetched from native code. Returns null
   * if no constant matches.
   */
  public Animation_ShapeAnimation_TextAnimation_TextAnimationType gettype() {
    return Animation_ShapeAnimation_TextAnimation_TextAnimationType.getEnumFromOrdinal(native_gettype(cppHandle));
  }

  private native int native_gettype(long handle);

  /**
   * A zero pointer means there is no nested level record and is returned as null. Otherwise the
   * returned wrapper takes over the pointer from the native call without creating a new record.
   */
  public Animation_ShapeAnimation_TextAnimation_LevelAnimation getlevel() {
    long obj = native_getlevel(cppHandle);
    if (obj == 0) {
        return null;
    }
    else {
      return new Animation_ShapeAnimation_TextAnimation_LevelAnimation(new NXDatatype(obj));
    }
  }

  private native long native_getlevel(long handle);

  public boolean getreverse() {
    return native_getreverse(cppHandle);
  }

  private native boolean native_getreverse(long handle);

  /**
   * type must not be null, because getOrdinal() is called on it.
   */
  public void settype(Animation_ShapeAnimation_TextAnimation_TextAnimationType type) {
    // Sends the value the enum fetched from native code at class load, not the Java declaration
    // ordinal.
    native_settype(cppHandle, type.getOrdinal());
  }

  private native void native_settype(long handle, int type);

  public void setlevel(Animation_ShapeAnimation_TextAnimation_LevelAnimation level) {
    // A null level is sent as a zero pointer.
    native_setlevel(cppHandle, level == null ? 0:level.getcppHandle());
  }

  private native void native_setlevel(long handle, long level);

  public void setreverse(boolean reverse) {
    native_setreverse(cppHandle, reverse);
  }

  private native void native_setreverse(long handle, boolean reverse);

  public void CopyFrom(Animation_ShapeAnimation_TextAnimation from) {
    // A null source is sent to native code as a zero pointer.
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

  public boolean has_level() {
    return native_has_level(cppHandle);
  }

  private native boolean native_has_level(long handle);

  public boolean has_reverse() {
    return native_has_reverse(cppHandle);
  }

  private native boolean native_has_reverse(long handle);

  /**
   * Frees the native record but leaves the handle field unchanged, so this object's native-backed
   * methods should not be called afterwards.
   */
  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * Plain Java copy of the record. NXPopulateCPPToJObject fills it and WrapJObjectToCpp reads it.
   */
  public Animation_ShapeAnimation_TextAnimation_TextAnimationType type;

  public Animation_ShapeAnimation_TextAnimation_LevelAnimation level;

  public boolean reverse;

  /**
   * Each call creates a new native record and replaces the handle. Level is wrapped first so it
   * has its own native record before its handle is attached. A null type or level is skipped,
   * while reverse is always written because a boolean cannot be absent.
   */
  public void WrapJObjectToCpp() {
    this._nxtype = NXType.PTR;
    this.cppHandle = init_Animation_ShapeAnimation_TextAnimation();
    if(this.type != null) {
      settype(this.type);
    }
    if(this.level != null) {
      this.level.WrapJObjectToCpp();
      setlevel(this.level);
    }
    setreverse(this.reverse);
  }

  /**
   * Type is read without a has-check, so an unset value gives whichever constant matches what the
   * native getter returns, or null. Level is read only when present, otherwise the field keeps its
   * old Java value. Level is populated with false so its nested native record is not freed
   * separately.
   */
  public void NXPopulateCPPToJObject(boolean shouldDelete) {
    this.type = gettype();
    if(has_level()) {
      this.level = getlevel();
      this.level.NXPopulateCPPToJObject(false);
    }
    this.reverse = getreverse();
    if(shouldDelete) {
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
