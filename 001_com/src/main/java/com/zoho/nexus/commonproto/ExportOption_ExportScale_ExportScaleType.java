/*
 * Enum for how a scale applies: overall, by width or by height. The static initializer looks up
 * each constant's native integer by name and overwrites the placeholder 0, so getOrdinal returns
 * the native code, not the Java ordinal.
 */
package com.zoho.nexus.commonproto;

public enum ExportOption_ExportScale_ExportScaleType {
  UNKNOWN_SCALE_TYPE(0),
  ON_THE_WHOLE(0),
  WIDTH_BASED(0),
  HEIGHT_BASED(0);

  private int nx_enum_value;

  static {
    ExportOption_ExportScale_ExportScaleType[] values = ExportOption_ExportScale_ExportScaleType.values();
    for (int i = 0; i < values.length; i++) {
      values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }
  }

  private static native int getNativeEnumValue(String nameOfEnum);

  ExportOption_ExportScale_ExportScaleType(int val) {
    nx_enum_value = val;
  }

  public int getOrdinal() {
    return nx_enum_value;
  }

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }


  /**
   * Returns null when the native code matches no constant; the scan follows declaration order.
   */
  public static ExportOption_ExportScale_ExportScaleType getEnumFromOrdinal(final int ordinal) {
    for (ExportOption_ExportScale_ExportScaleType enumValue : ExportOption_ExportScale_ExportScaleType.values()) {
      if (enumValue.getOrdinal() == (ordinal)) {
        return enumValue;
      }
    }
    return null;
  }

}
