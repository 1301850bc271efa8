/*
 * Holds axis constants whose integer values come from native code at class load, looked up by
 * constant name, plus a reverse lookup from a value to its constant.
 */
package com.zoho.nexus.commonproto;

public enum LayoutField_Axis {
UNKNOWN_AXIS(0),
  HORIZONTAL(0),
  VERTICAL(0),
  ;

  private int nx_enum_value;
 
  private LayoutField_Axis(int val) {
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
    LayoutField_Axis[] v = values();
       for (int i = 0; i < v.length; i++) {
            v[i].setOrdinal(getNativeEnumValue(v[i].toString()));
        }
  }
 
  /**
   * Searches in declaration order; the first constant with a matching value wins, and null means
   * no match.
   */
  public static LayoutField_Axis getEnumFromOrdinal(int ordinal) {
    LayoutField_Axis[] v = values();
    for (int i = 0; i < v.length; i++) {
       if (v[i].getOrdinal() == ordinal) {
          return v[i];
       }
    }
    return null;
  }
}
