/*
 * Enum for the kind of file format (unknown, picture or document). Its integer codes come from
 * native code by constant name when the class loads, replacing the placeholder 0 on each constant.
 * getEnumFromOrdinal matches a native code back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum ExportOption_ExportFileOptions_FileFormat_FileFormatType {
  UNKNOWN_FILE_FORMAT(0),
  PICTURE_FORMAT(0),
  DOCUMENT_FORMAT(0);

  private int nx_enum_value;

  static {
    ExportOption_ExportFileOptions_FileFormat_FileFormatType[] values = ExportOption_ExportFileOptions_FileFormat_FileFormatType.values();
    for (int i = 0; i < values.length; i++) {
      values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }
  }

  private static native int getNativeEnumValue(String nameOfEnum);

  ExportOption_ExportFileOptions_FileFormat_FileFormatType(int val) {
    nx_enum_value = val;
  }

  public int getOrdinal() {
    return nx_enum_value;
  }

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }


  /**
   * Scans in declaration order and returns null for a code that no constant holds, for example a
   * value added only on the native side.
   */
  public static ExportOption_ExportFileOptions_FileFormat_FileFormatType getEnumFromOrdinal(final int ordinal) {
    for (ExportOption_ExportFileOptions_FileFormat_FileFormatType enumValue : ExportOption_ExportFileOptions_FileFormat_FileFormatType.values()) {
      if (enumValue.getOrdinal() == (ordinal)) {
        return enumValue;
      }
    }
    return null;
  }

}
