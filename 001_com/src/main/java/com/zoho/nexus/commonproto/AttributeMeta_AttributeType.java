/*
 * Maps attribute kinds to integer codes supplied by native code. Each constant starts at 0, and a
 * static initializer replaces that 0 with the value looked up by the constant's name; getOrdinal
 * returns the code and getEnumFromOrdinal reverses it.
 */
package com.zoho.nexus.commonproto;

public enum AttributeMeta_AttributeType {
  UNKNOWN(0),
  NAME(0),
  HIDDEN(0),
  TEXT(0),
  INSTANCE(0),
  BOOL(0),
;
  private int nx_enum_value;
  static {
    for (AttributeMeta_AttributeType enum_inst : AttributeMeta_AttributeType.values()) {
      enum_inst.setOrdinal(getNativeEnumValue(enum_inst.toString()));
    }
  }

  private AttributeMeta_AttributeType(int ordinal_val) {
    nx_enum_value = ordinal_val;
  }


   public int getOrdinal() { return nx_enum_value;}

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }

  /**
   * Scans the constants in declaration order and returns the first whose native code equals n, or
   * null when none matches.
   */
  public static AttributeMeta_AttributeType getEnumFromOrdinal(int n) {
    for (AttributeMeta_AttributeType e : AttributeMeta_AttributeType.values()) {
      if (e.getOrdinal() == n) { 
        return e;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enum_name);
}
