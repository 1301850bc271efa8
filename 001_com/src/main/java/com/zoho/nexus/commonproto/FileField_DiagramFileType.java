/*
 * Enum of diagram file types whose integer codes are fetched from native code by constant name
 * when the class loads. The declared 0 is only a starting value. getEnumFromOrdinal maps a native
 * code back to a constant, or returns null.
 */
package com.zoho.nexus.commonproto;

public enum FileField_DiagramFileType {
  UNKNOWN_DIAGRAM_FILE_TYPE(0),
  DRAWIO_XML(0),
  VSDX(0),
  MERMAID_TXT(0);

  private int nx_enum_value;

  static {
    FileField_DiagramFileType[] values = FileField_DiagramFileType.values();
    for (int i = 0; i < values.length; i++) {
      values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }
  }

  private static native int getNativeEnumValue(String nameOfEnum);

  FileField_DiagramFileType(int val) {
    nx_enum_value = val;
  }

  public int getOrdinal() {
    return nx_enum_value;
  }

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }


  /**
   * Returns the first constant in declaration order whose native code matches, or null.
   */
  public static FileField_DiagramFileType getEnumFromOrdinal(final int ordinal) {
    for (FileField_DiagramFileType enumValue : FileField_DiagramFileType.values()) {
      if (enumValue.getOrdinal() == (ordinal)) {
        return enumValue;
      }
    }
    return null;
  }

}
