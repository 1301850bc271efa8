/*
 * Tick mark styles with integer codes supplied by native code; the constructor's 0 is only a
 * placeholder until the static block runs.
 */
package com.zoho.nexus.commonproto;

public enum ChartField_TickMarkType {
  NONE(0),
  IN(0),
  OUT(0),
  CROSS(0),
;
  private int nx_enum_value;
  static {
    for (ChartField_TickMarkType enum_inst : ChartField_TickMarkType.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private ChartField_TickMarkType(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Finds the constant holding code n by scanning in declaration order, and returns null when none
   * matches.
   */
  public static ChartField_TickMarkType getEnumFromOrdinal(int n) {
    for (ChartField_TickMarkType e : ChartField_TickMarkType.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
