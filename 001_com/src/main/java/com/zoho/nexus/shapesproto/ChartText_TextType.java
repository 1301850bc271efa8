/*
 * Enum whose integer values come from native code: each constant starts at 0, and the static block
 * replaces it with the value looked up by the constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum ChartText_TextType {
  RICH(0),STR(0);
  private int nx_enum_value;
  static
  {
    ChartText_TextType[] arr = ChartText_TextType.values();
    for (int i = 0; i < arr.length; ++i)
    {
      arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
    }
  }
  ChartText_TextType(int val)
  {
    nx_enum_value = val;
  }
  public int getOrdinal() { return nx_enum_value; }
  private void setOrdinal(int val) { nx_enum_value = val; }
  /**
   * Returns the first constant in declaration order with a matching value, or null.
   */
  public static ChartText_TextType getEnumFromOrdinal(int ordinalval)
  {
    for (ChartText_TextType e : ChartText_TextType.values())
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
