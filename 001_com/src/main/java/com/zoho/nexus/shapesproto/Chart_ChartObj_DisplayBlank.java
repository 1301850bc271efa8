/*
 * Enum whose integer values come from native code: all three constants start at 0, and the static
 * block overwrites each with the value found by its name.
 */
package com.zoho.nexus.shapesproto;

public enum Chart_ChartObj_DisplayBlank {
  SPAN(0),GAP(0),ZERO(0);
  private int nx_enum_value;
  static
  {
    Chart_ChartObj_DisplayBlank[] arr = Chart_ChartObj_DisplayBlank.values();
    for (int i = 0; i < arr.length; ++i)
    {
      arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
    }
  }
  Chart_ChartObj_DisplayBlank(int val)
  {
    nx_enum_value = val;
  }
  public int getOrdinal() { return nx_enum_value; }
  private void setOrdinal(int val) { nx_enum_value = val; }
  /**
   * Searches in declaration order and returns the first matching constant, or null if none
   * matches.
   */
  public static Chart_ChartObj_DisplayBlank getEnumFromOrdinal(int ordinalval)
  {
    for (Chart_ChartObj_DisplayBlank e : Chart_ChartObj_DisplayBlank.values())
    {
      if (e.getOrdinal() == ordinalval)
      {
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String javaval);
};
