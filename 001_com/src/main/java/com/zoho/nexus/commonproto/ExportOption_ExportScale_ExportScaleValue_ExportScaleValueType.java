/*
 * Enum choosing which float an ExportScaleValue carries, the factor or the absolute amount. Each
 * constant's native integer code is looked up by the constant's exact name in the static
 * initializer, replacing the 0 given in its declaration. getEnumFromOrdinal maps such a code back.
 */
package com.zoho.nexus.commonproto;

public enum ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType {
  UNKNONWN_EXPORTSCALEVALUE_TYPE(0),
  FACTOR(0),
  ABSOLUTE(0);

  private int nx_enum_value;

  static {
    // The constant names are passed unchanged, so renaming a constant changes the name native code
    // is asked about.
    ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType[] values = ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType.values();
    for (int i = 0; i < values.length; i++) {
      values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }
  }

  private static native int getNativeEnumValue(String nameOfEnum);

  ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType(int val) {
    nx_enum_value = val;
  }

  public int getOrdinal() {
    return nx_enum_value;
  }

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }


  /**
   * Linear search that gives null for an unknown code, so callers such as
   * ExportOption_ExportScale_ExportScaleValue.gettype can return null.
   */
  public static ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType getEnumFromOrdinal(final int ordinal) {
    for (ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType enumValue : ExportOption_ExportScale_ExportScaleValue_ExportScaleValueType.values()) {
      if (enumValue.getOrdinal() == (ordinal)) {
        return enumValue;
      }
    }
    return null;
  }

}
