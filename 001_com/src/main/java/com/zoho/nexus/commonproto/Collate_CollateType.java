/*
 * Collation kinds whose codes come from native code. The static block replaces each constant's 0
 * with the value found for its name.
 */
package com.zoho.nexus.commonproto;

public enum Collate_CollateType {
  DEFAULT_COLLATE_TYPE(0),
  BINARY(0),
  NOCASE(0),
  RTRIM(0),
;
  private int nx_enum_value;
  static {
    for (Collate_CollateType enum_inst : Collate_CollateType.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private Collate_CollateType(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Returns the first constant whose code is n, or null if none matches.
   */
  public static Collate_CollateType getEnumFromOrdinal(int n) {
    for (Collate_CollateType e : Collate_CollateType.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
