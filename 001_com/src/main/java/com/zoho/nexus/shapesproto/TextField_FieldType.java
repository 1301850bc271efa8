/*
 * Lists text field kinds whose integer values come from native code. Every constant starts at 0,
 * and the static block replaces each value with what native code returns for the constant's name.
 * getEnumFromOrdinal maps such an integer back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum TextField_FieldType {
  DEF_TEXT_FIELD_TYPE(0),
  DATETIME(0),
  SLIDENUM(0),
  USER(0),
  TAG(0),
  SMART(0),
  DATAFIELD(0),
  EMOJI(0);

  private static native int getNativeEnumValue(String value);

  static {
    TextField_FieldType[] enums = values();
    for (int i = 0; i < enums.length; i++) {
      enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
    }
  }

  TextField_FieldType(int i) {
    nx_enum_value = i;
  }

  private int nx_enum_value;

  public int getOrdinal() {
    return nx_enum_value;
  }

  private void setOrdinal(int i) {
    nx_enum_value = i;
  }

  /**
   * Scans in declaration order, so if two constants got the same native value the earlier one
   * wins; a value no constant has gives null.
   */
  public static TextField_FieldType getEnumFromOrdinal(int ordinal) {
    TextField_FieldType[] enums = TextField_FieldType.values();
    for (TextField_FieldType val : enums) {
      if (val.getOrdinal() == ordinal) {
        return val;
      }
    }
    return null;
  }
}
