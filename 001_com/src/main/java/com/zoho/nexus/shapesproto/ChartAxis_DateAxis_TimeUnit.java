/*
 * Three time-unit constants whose int values are fetched by name from native code during class
 * initialisation; getEnumFromOrdinal maps a native value back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum ChartAxis_DateAxis_TimeUnit{
/**
 * Every 0 here is overwritten by the static block when the class initialises.
 */
DAYS(0), MONTHS(0), YEARS(0);
  private int nx_enum_value;

  ChartAxis_DateAxis_TimeUnit(int enum_val)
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
  public static ChartAxis_DateAxis_TimeUnit getEnumFromOrdinal(int enumordinal)
  {
    for (ChartAxis_DateAxis_TimeUnit e: ChartAxis_DateAxis_TimeUnit.values()) {
      if (e.getOrdinal() == enumordinal) {
        return e; 
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
  // Native values are looked up by constant name.
  static {
    for (ChartAxis_DateAxis_TimeUnit e: ChartAxis_DateAxis_TimeUnit.values()) {
      e.setOrdinal(getNativeEnumValue(e.toString()));
    }
  }
}
