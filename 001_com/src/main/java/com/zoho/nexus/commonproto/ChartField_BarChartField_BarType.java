/*
 * Bar orientation codes whose integer values come from native code. The static initializer
 * overwrites each constant's placeholder 0 with getNativeEnumValue of its name.
 */
package com.zoho.nexus.commonproto;

public enum ChartField_BarChartField_BarType {
  BAR(0),
  COL(0),
;
  private int nx_enum_value;
  static {
    for (ChartField_BarChartField_BarType enum_inst : ChartField_BarChartField_BarType.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private ChartField_BarChartField_BarType(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Returns the first constant with code n, or null if no constant has it.
   */
  public static ChartField_BarChartField_BarType getEnumFromOrdinal(int n) {
    for (ChartField_BarChartField_BarType e : ChartField_BarChartField_BarType.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
