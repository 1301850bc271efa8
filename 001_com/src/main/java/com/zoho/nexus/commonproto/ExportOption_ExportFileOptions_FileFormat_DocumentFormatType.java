/*
 * Enum of document output formats whose integer codes come from native code rather than from Java
 * ordinals. Every constant starts at 0. The static initializer then asks native code for each
 * constant's value by its name and stores it. getEnumFromOrdinal turns a native code back into a
 * constant.
 */
package com.zoho.nexus.commonproto;

public enum ExportOption_ExportFileOptions_FileFormat_DocumentFormatType {
  UNKNOWN_DOCUMENT_FORMAT(0),
  PDF(0),
  HTML(0),
  DOCX(0),
  PPTX(0);

  private int nx_enum_value;

  static {
    ExportOption_ExportFileOptions_FileFormat_DocumentFormatType[] values = ExportOption_ExportFileOptions_FileFormat_DocumentFormatType.values();
    for (int i = 0; i < values.length; i++) {
      values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }
  }

  private static native int getNativeEnumValue(String nameOfEnum);

  ExportOption_ExportFileOptions_FileFormat_DocumentFormatType(int val) {
    nx_enum_value = val;
  }

  public int getOrdinal() {
    return nx_enum_value;
  }

  private void setOrdinal(int val) {
    nx_enum_value = val;
  }


  /**
   * Linear scan that returns null when no code matches; if two constants share a code, the first
   * one declared wins.
   */
  public static ExportOption_ExportFileOptions_FileFormat_DocumentFormatType getEnumFromOrdinal(final int ordinal) {
    for (ExportOption_ExportFileOptions_FileFormat_DocumentFormatType enumValue : ExportOption_ExportFileOptions_FileFormat_DocumentFormatType.values()) {
      if (enumValue.getOrdinal() == (ordinal)) {
        return enumValue;
      }
    }
    return null;
  }

}
