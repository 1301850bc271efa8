/*
 * Enum of document file types, from DOC through PDF, whose integer codes come from native code.
 * The static initializer overwrites each constant's placeholder 0 with the value native code
 * returns for its name. getEnumFromOrdinal reverses that mapping with a linear scan.
 */
package com.zoho.nexus.commonproto;

public enum FileField_DocumentFileType {
  UNKNOWN_DOCUMENT_FILE_TYPE(0),
  DOC(0),
  DOCX(0),
  TXT(0),
  RTF(0),
  DOCM(0),
  DOT(0),
  DOTM(0),
  DOTX(0),
  ODT(0),
  PDF(0);

  private int nx_enum_value;

  static {
    FileField_DocumentFileType[] values = FileField_DocumentFileType.values();
    for (int i = 0; i < values.length; i++) {
      values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }
  }

  private static native int getNativeEnumValue(String nameOfEnum);

  FileField_DocumentFileType(int val) {
    nx_enum_value = val;
  }

  public int getOrdinal() {
    return nx_enum_value;
  }

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }


  /**
   * Null is returned for any code that no constant carries; with duplicate codes, the earliest
   * declared constant is returned.
   */
  public static FileField_DocumentFileType getEnumFromOrdinal(final int ordinal) {
    for (FileField_DocumentFileType enumValue : FileField_DocumentFileType.values()) {
      if (enumValue.getOrdinal() == (ordinal)) {
        return enumValue;
      }
    }
    return null;
  }

}
