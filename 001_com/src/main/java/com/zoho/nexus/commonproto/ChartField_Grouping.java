/*
 * Chart grouping modes whose integer codes are looked up in native code by constant name during
 * class initialization.
 */
package com.zoho.nexus.commonproto;

public enum ChartField_Grouping {
  STANDARD(0),
  CLUSTERED(0),
  STACKED(0),
  PERCENTSTACKED(0),
;
  private int nx_enum_value;
  static {
    for (ChartField_Grouping enum_inst : ChartField_Grouping.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private ChartField_Grouping(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Returns the first constant whose code equals n; if two constants share a native code, the
   * earlier one wins. No match gives null.
   */
  public static ChartField_Grouping getEnumFromOrdinal(int n) {
    for (ChartField_Grouping e : ChartField_Grouping.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
