/*
 * Position codes for chart elements, each filled from native code by the constant's name when the
 * enum class initializes.
 */
package com.zoho.nexus.commonproto;

public enum ChartField_PositionElement {
  T(0),
  L(0),
  B(0),
  R(0),
  TR(0),
  MANUAL(0),
  C(0),
;
  private int nx_enum_value;
  static {
    // Every constant is looked up by the exact name string returned by toString().
    for (ChartField_PositionElement enum_inst : ChartField_PositionElement.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private ChartField_PositionElement(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Returns the first constant whose stored code is n, or null.
   */
  public static ChartField_PositionElement getEnumFromOrdinal(int n) {
    for (ChartField_PositionElement e : ChartField_PositionElement.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
