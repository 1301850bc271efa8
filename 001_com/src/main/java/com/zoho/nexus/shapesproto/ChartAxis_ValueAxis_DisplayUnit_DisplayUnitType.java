/*
 * Lists the display-unit scales; a static block swaps each constant's placeholder 0 for the value
 * the native side returns for its name, so the numbers on the Java side match the native encoding.
 */
package com.zoho.nexus.shapesproto;

public enum ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType {
  NONE(0), HUNDREDS(0), THOUSANDS(0), TENTHOUSANDS(0),
    HUNDREDTHOUSANDS(0), MILLIONS(0), TENMILLIONS(0),
    HUNDREDMILLIONS(0), BILLIONS(0), TRILLIONS(0), CUSTOM(0);

  private int nx_enum_value;

  static {
     ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType[] enums = ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType.values();
     for(int i = 0; i<enums.length ; i++) {
         enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
     }
  }

  ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType(int ordinalValue) {
     this.nx_enum_value = ordinalValue;
  }

  public int getOrdinal() {
     return this.nx_enum_value;
  }

  private void setOrdinal(int ordinalValue) {
     this.nx_enum_value = ordinalValue;
  }

  /**
   * Linear search over the constants; returns the first with that native value, or null if none
   * matches, such as any value the native lookup never handed out.
   */
  public static ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType getEnumFromOrdinal(int value) {
     ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType[] enums = ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType.values();
     for(ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType enumval: enums) {
         if((enumval.getOrdinal() == value)) {
           return enumval;
         }     }
     return null;
  }

  private static native int getNativeEnumValue(String enumName);
}
