/*
 * Enumerates four directions whose integer codes come from native code rather than from their
 * ordinal positions.
 */
package com.zoho.nexus.appnucleus;

public enum Direction
{
  LEFT(0),
  UP(0),
  RIGHT(0),
  DOWN(0);


  private int nx_enum_value; // The ordinal of enum is not used since the ABI value should be used

  Direction(int _ordinal)
  {
    this.nx_enum_value=_ordinal;
  }

  public int getOrdinal()
  {
    return this.nx_enum_value;
  }


  private void setOrdinal(int _enum_value)
  {
    this.nx_enum_value = _enum_value;
  }


  /**
   * Runs once at class load, replacing each constant's constructor value of 0 with the native
   * value looked up by the constant's name, such as "LEFT".
   */
  static
  {
    Direction[] array = values();
    for(int i=0;i<array.length;i++)
    {
      array[i].setOrdinal(Direction.getNativeEnumValue(array[i].toString()));
    }
  }


  public static Direction getEnumFromOrdinal(int value)
  {
    Direction[] array = values();
    for(int i=0;i<array.length;i++)
    {
      if(array[i].getOrdinal() == value)
      {
        return array[i];
      }
    }
    // Returns null when no constant carries the given code.
    return null;
  }


  private static native int getNativeEnumValue(String enumString);



}
