/*
 * Enum whose integer values come from native code: each constant starts at 0, and the static block
 * overwrites it with the value found for the constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum ChartLine_ChartLinePropsType {
  STD(0),CUSTOM(0);
  private int nx_enum_value;
  static
  {
    ChartLine_ChartLinePropsType[] arr = ChartLine_ChartLinePropsType.values();
    for (int i = 0; i < arr.length; ++i)
    {
      arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
    }
  }
  ChartLine_ChartLinePropsType(int val)
  {
    nx_enum_value = val;
  }
  public int getOrdinal() { return nx_enum_value; }
  private void setOrdinal(int val) { nx_enum_value = val; }
  /**
   * Searches in declaration order and returns the first match, or null.
   */
  public static ChartLine_ChartLinePropsType getEnumFromOrdinal(int ordinalval)
  {
    for (ChartLine_ChartLinePropsType e : ChartLine_ChartLinePropsType.values())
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
