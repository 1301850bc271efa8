/*
 * Data label positions mapped to native integer codes. Each constant is built with 0, and then the
 * static block asks getNativeEnumValue for the code that matches its name.
 */
package com.zoho.nexus.commonproto;

public enum ChartField_DataLabelPosition {
  BESTFIT(0),
  BOTTOM(0),
  CENTER(0),
  INBASE(0),
  INEND(0),
  LEFT(0),
  OUTEND(0),
  RIGHT(0),
  TOP(0),
;
  private int nx_enum_value;
  static {
    for (ChartField_DataLabelPosition enum_inst : ChartField_DataLabelPosition.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private ChartField_DataLabelPosition(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Reverse lookup by code: returns the first matching constant in declaration order, or null when
   * n matches none, so callers must handle null.
   */
  public static ChartField_DataLabelPosition getEnumFromOrdinal(int n) {
    for (ChartField_DataLabelPosition e : ChartField_DataLabelPosition.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
