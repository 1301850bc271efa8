/*
 * Wraps a native scale-amount message: a value-type enum plus two floats, factor and absolute. It
 * uses the same PTR/VALUE lifecycle as the sibling wrappers. The floats are primitives, so
 * WrapJObjectToCpp writes both every time, 0.0f included, while the enum is written only when it
 * is non-null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ExportOption_ExportScale_ExportScaleValue extends Message {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Used by ExportOption_ExportScale.getvalue to wrap a child handle that belongs to a parent
   * message.
   */
  public ExportOption_ExportScale_ExportScaleValue (final NXDatatype datatype) { cppHandle = datatype.getcppHandle(); super.setcppHandle(cppHandle); }
  public ExportOption_ExportScale_ExportScaleValue(final NXType type) { _nxtype = type; }

  public ExportOption_ExportScale_ExportScaleValue() { cppHandle = init_ExportOption_ExportScale_ExportScaleValue(); super.setcppHandle(cppHandle); }

  @Override public long getcppHandle() { return cppHandle; }
  @Override public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }

  private native long init_ExportOption_ExportScale_ExportScaleValue();

  public ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType gettype() { return ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType.getEnumFromOrdinal(native_gettype(cppHandle)); }
  private native int native_gettype(long cppHandle);

  /**
   * Passes the native float straight through with no presence check; has_factor is the separate
   * presence query.
   */
  public float getfactor() { return native_getfactor(cppHandle); }
  private native float native_getfactor(long cppHandle);

  public float getabsolute() { return native_getabsolute(cppHandle); }
  private native float native_getabsolute(long cppHandle);

  public void settype(final ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType value) { native_settype(cppHandle, value.ordinal()); }
  private native void native_settype(long cppHandle, int value);

  public void setfactor(final float value) { native_setfactor(cppHandle, value); }
  private native void native_setfactor(long cppHandle, float value);

  public void setabsolute(final float value) { native_setabsolute(cppHandle, value); }
  private native void native_setabsolute(long cppHandle, float value);

  /**
   * A null source is sent to native code as handle 0.
   */
  public void CopyFrom(final ExportOption_ExportScale_ExportScaleValue from) { long from_ = 0; if(from != null ) { from_ = from.getcppHandle(); } native_CopyFrom(cppHandle, from_); }
  private native void native_CopyFrom(long cppHandle, long from);

  public void Clear() { native_Clear(cppHandle); }
  private native void native_Clear(long cppHandle);

  public boolean has_type() { return native_has_type(cppHandle); }
  private native boolean native_has_type(long cppHandle);

  public boolean has_factor() { return native_has_factor(cppHandle); }
  private native boolean native_has_factor(long cppHandle);

  public boolean has_absolute() { return native_has_absolute(cppHandle); }
  private native boolean native_has_absolute(long cppHandle);

  public void delete() { native_delete(cppHandle); }
  private native void native_delete(long cppHandle);

  public ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType type;
  /**
   * Primitive fields default to 0.0f, and that default is what gets sent when they are never
   * assigned.
   */
  public float factor;
  public float absolute;

  public void WrapJObjectToCpp() {

    _nxtype = NXType.PTR;
    cppHandle = init_ExportOption_ExportScale_ExportScaleValue();


    // Only the enum can be null, so only it is guarded.
    if (type != null) { settype(type); }
    // Called unconditionally; for example, a Java object with only type set still writes factor
    // 0.0f and absolute 0.0f.
    setfactor(factor);
    setabsolute(absolute);

  }

  public void NXPopulateCPPToJObject(final boolean doDelete) {
    { // populate field type
      type = gettype();
    }
    { // populate field factor
        // Read without checking has_factor, so an unset native factor cannot be told apart from a
        // real 0.
        factor = getfactor();
    }
    { // populate field absolute
        absolute = getabsolute();
    }

    if (doDelete) {
      delete();
    }
    // Switching to VALUE mode and zeroing the handle leaves the Java fields as the only copy.
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }

}
