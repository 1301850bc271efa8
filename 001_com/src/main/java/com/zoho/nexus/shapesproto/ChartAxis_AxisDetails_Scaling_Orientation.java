/*
 * Two orientation constants whose int values are fetched from native code by name when the class
 * loads. getEnumFromOrdinal turns a native value back into a constant.
 */
package com.zoho.nexus.shapesproto;

public enum ChartAxis_AxisDetails_Scaling_Orientation{
/**
 * Each 0 given here is overwritten by the static block during class initialisation.
 */
MINMAX(0), MAXMIN(0);
  private int nx_enum_value;

  ChartAxis_AxisDetails_Scaling_Orientation(int enum_val)
  {
    nx_enum_value = enum_val;
  }
  public int getOrdinal()
  {
    return nx_enum_value;
  }
  private void setOrdinal(int enumval)
  {
    nx_enum_value = enumval;
  }
  public static ChartAxis_AxisDetails_Scaling_Orientation getEnumFromOrdinal(int enumordinal)
  {
    for (ChartAxis_AxisDetails_Scaling_Orientation e: ChartAxis_AxisDetails_Scaling_Orientation.values()) {
      if (e.getOrdinal() == enumordinal) {
        return e; 
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
  // Native values are looked up by constant name.
  static {
    for (ChartAxis_AxisDetails_Scaling_Orientation e: ChartAxis_AxisDetails_Scaling_Orientation.values()) {
      e.setOrdinal(getNativeEnumValue(e.toString()));
    }
  }
}
