/*
 * Chart kinds whose numeric codes are fetched from native code when the class initializes,
 * replacing the constructor's placeholder 0 for every constant.
 */
package com.zoho.nexus.commonproto;

public enum ChartField_ChartType {
  BAR(0),
  BAR3D(0),
  LINE(0),
  LINE3D(0),
  AREA(0),
  AREA3D(0),
  PIE(0),
  PIE3D(0),
  REPPIE(0),
  DOUGHNUT(0),
  SCATTER(0),
  BUBBLE(0),
;
  private int nx_enum_value;
  static {
    for (ChartField_ChartType enum_inst : ChartField_ChartType.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private ChartField_ChartType(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Searches the constants in declaration order and returns the first whose native code is n; an
   * unknown code gives null.
   */
  public static ChartField_ChartType getEnumFromOrdinal(int n) {
    for (ChartField_ChartType e : ChartField_ChartType.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
