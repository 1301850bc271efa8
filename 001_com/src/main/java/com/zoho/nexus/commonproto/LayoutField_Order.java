/*
 * Holds ordering constants whose integer values are fetched from native code by name when the
 * class loads, plus a lookup back from a value to its constant.
 */
package com.zoho.nexus.commonproto;

public enum LayoutField_Order {
UNKNOWN_ORDER(0),
  SEQUENTIAL(0),
  ALTERNATE(0),
  CLOCKWISE(0),
  ;

  private int nx_enum_value;
 
  private LayoutField_Order(int val) {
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
    // Runs at class load, so if getNativeEnumValue cannot be linked, the first use of this enum
    // fails with an initializer error.
    LayoutField_Order[] v = values();
       for (int i = 0; i < v.length; i++) {
            v[i].setOrdinal(getNativeEnumValue(v[i].toString()));
        }
  }
 
  /**
   * A linear scan that returns the first match in declaration order, or null if no constant has
   * this value.
   */
  public static LayoutField_Order getEnumFromOrdinal(int ordinal) {
    LayoutField_Order[] v = values();
    for (int i = 0; i < v.length; i++) {
       if (v[i].getOrdinal() == ordinal) {
          return v[i];
       }
    }
    return null;
  }
}
