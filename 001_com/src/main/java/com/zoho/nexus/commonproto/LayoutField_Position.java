/*
 * Holds position constants whose integer values are asked of native code by constant name when the
 * class loads, plus a lookup that turns such a value back into a constant.
 */
package com.zoho.nexus.commonproto;

public enum LayoutField_Position {
UNKNOWN_POSITION(0),
  TOP(0),
  MIDDLE(0),
  BOTTOM(0),
  LEFT(0),
  CENTER(0),
  RIGHT(0),
  TOP_LEFT(0),
  TOP_RIGHT(0),
  BOTTOM_LEFT(0),
  BOTTOM_RIGHT(0),
  ;

  private int nx_enum_value;
 
  private LayoutField_Position(int val) {
    this.nx_enum_value = val;
  }
 
  public int getOrdinal() {
     return nx_enum_value;
  }
 
  private void setOrdinal(int val) {
     nx_enum_value = val;
  }
 
  private static native int getNativeEnumValue(String val);

 static {
    // Each constant's name, such as TOP_LEFT, is sent to native code, and the returned int becomes
    // that constant's value.
    LayoutField_Position[] v = values();
       for (int i = 0; i < v.length; i++) {
            v[i].setOrdinal(getNativeEnumValue(v[i].toString()));
        }
  }
 
  /**
   * If two constants received the same native value, this returns the one declared earlier; an
   * unmatched value gives null.
   */
  public static LayoutField_Position getEnumFromOrdinal(int ordinal) {
    LayoutField_Position[] v = values();
    for (int i = 0; i < v.length; i++) {
       if (v[i].getOrdinal() == ordinal) {
          return v[i];
       }
    }
    return null;
  }
}
