/*
 * Wraps a native export-scaling message that holds a scale-type enum and a nested ExportScaleValue
 * message. It follows the same PTR/VALUE lifecycle as the other wrappers. WrapJObjectToCpp wraps
 * the child before attaching its handle. NXPopulateCPPToJObject reads the child only when
 * has_value reports it, and populates the child without deleting it separately.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ExportOption_ExportScale extends Message {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Shares the datatype's native object instead of creating one; getvalue in this file uses the
   * same route for the child.
   */
  public ExportOption_ExportScale (final NXDatatype datatype) { cppHandle = datatype.getcppHandle(); super.setcppHandle(cppHandle); }
  public ExportOption_ExportScale(final NXType type) { _nxtype = type; }

  public ExportOption_ExportScale() { cppHandle = init_ExportOption_ExportScale(); super.setcppHandle(cppHandle); }

  @Override public long getcppHandle() { return cppHandle; }
  @Override public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }

  private native long init_ExportOption_ExportScale();

  public ExportOption_ExportScale_ExportScaleType gettype() { return ExportOption_ExportScale_ExportScaleType.getEnumFromOrdinal(native_gettype(cppHandle)); }
  private native int native_gettype(long cppHandle);

  /**
   * A native handle of 0 means there is no child and yields null; otherwise the returned wrapper
   * shares the child's native object rather than copying it.
   */
  public ExportOption_ExportScale_ExportScaleValue getvalue() { long value = native_getvalue(cppHandle); if(value == 0) { return null; } NXDatatype datatype = new NXDatatype(value); return new ExportOption_ExportScale_ExportScaleValue(datatype); }
  private native long native_getvalue(long cppHandle);

  public void settype(final ExportOption_ExportScale_ExportScaleType value) { native_settype(cppHandle, value.ordinal()); }
  private native void native_settype(long cppHandle, int value);

  /**
   * A null value is sent to native code as handle 0.
   */
  public void setvalue(final ExportOption_ExportScale_ExportScaleValue value) { long value_ = 0; if(value != null ) { value_ = value.getcppHandle(); } native_setvalue(cppHandle, value_); }
  private native void native_setvalue(long cppHandle, long value);

  public void CopyFrom(final ExportOption_ExportScale from) { long from_ = 0; if(from != null ) { from_ = from.getcppHandle(); } native_CopyFrom(cppHandle, from_); }
  private native void native_CopyFrom(long cppHandle, long from);

  public void Clear() { native_Clear(cppHandle); }
  private native void native_Clear(long cppHandle);

  public boolean has_type() { return native_has_type(cppHandle); }
  private native boolean native_has_type(long cppHandle);

  public boolean has_value() { return native_has_value(cppHandle); }
  private native boolean native_has_value(long cppHandle);

  public void delete() { native_delete(cppHandle); }
  private native void native_delete(long cppHandle);

  public ExportOption_ExportScale_ExportScaleType type;
  public ExportOption_ExportScale_ExportScaleValue value;

  public void WrapJObjectToCpp() {

    _nxtype = NXType.PTR;
    cppHandle = init_ExportOption_ExportScale();


    if (type != null) { settype(type); }
    // The child is wrapped first because setvalue passes its cppHandle, which is 0 while the child
    // is in VALUE mode.
    if (value != null) {
      value.WrapJObjectToCpp();
      setvalue(value);
    }

  }

  public void NXPopulateCPPToJObject(final boolean doDelete) {
    { // populate field type
      // The type is read with no has_type check.
      type = gettype();
    }
    { // populate field value
      // When no child is present, the value field keeps whatever Java content it already had.
      if(has_value()) {
      value = getvalue();
      // Passes false so the child's native object is not freed on its own.
      value.NXPopulateCPPToJObject(false);
      }
    }

    if (doDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    // Detaches the wrapper; native-backed calls afterwards get handle 0.
    cppHandle = 0;
  }

}
