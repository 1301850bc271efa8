package com.zoho.nexus.shapesproto;

/**
 * Constants are declared with 0 and rewritten in the static block with the native value for each
 * constant name.
 */
public enum ChartStyle_StyleData_PatternType {
  NONE(0),FADE(0);
  private int nx_enum_value;
  static
  {
    ChartStyle_StyleData_PatternType[] arr = ChartStyle_StyleData_PatternType.values();
    for (int i = 0; i < arr.length; ++i)
    {
      arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
    }
  }
  ChartStyle_StyleData_PatternType(int val)
  {
    nx_enum_value = val;
  }
  public int getOrdinal() { return nx_enum_value; }
  private void setOrdinal(int val) { nx_enum_value = val; }
  /**
   * Linear search; null if no constant carries ordinalval, and the earliest declared constant wins
   * on duplicates.
   */
  public static ChartStyle_StyleData_PatternType getEnumFromOrdinal(int ordinalval)
  {
    for (ChartStyle_StyleData_PatternType e : ChartStyle_StyleData_PatternType.values())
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
