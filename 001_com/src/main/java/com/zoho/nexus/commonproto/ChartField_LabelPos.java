/*
 * Label position values; getOrdinal reports the native code that the static block stored for each
 * constant in place of the initial 0.
 */
package com.zoho.nexus.commonproto;

public enum ChartField_LabelPos {
  NIL(0),
  HIGH(0),
  LOW(0),
  NEXTTO(0),
;
  private int nx_enum_value;
  static {
    for (ChartField_LabelPos enum_inst : ChartField_LabelPos.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private ChartField_LabelPos(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Scans values() linearly and returns null for a code that no constant carries.
   */
  public static ChartField_LabelPos getEnumFromOrdinal(int n) {
    for (ChartField_LabelPos e : ChartField_LabelPos.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
