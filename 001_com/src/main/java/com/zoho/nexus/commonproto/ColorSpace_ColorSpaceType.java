/*
 * Color space kinds with integer codes obtained from native code by constant name during class
 * initialization, overwriting the 0 passed to every constructor.
 */
package com.zoho.nexus.commonproto;

public enum ColorSpace_ColorSpaceType {
  UNKNOWN_TYPE(0),
  UNMANAGED(0),
  PREDEFINED(0),
  CUSTOM(0),
;
  private int nx_enum_value;
  static {
    for (ColorSpace_ColorSpaceType enum_inst : ColorSpace_ColorSpaceType.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private ColorSpace_ColorSpaceType(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Returns the first constant in declaration order whose code equals n, or null.
   */
  public static ColorSpace_ColorSpaceType getEnumFromOrdinal(int n) {
    for (ColorSpace_ColorSpaceType e : ColorSpace_ColorSpaceType.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
