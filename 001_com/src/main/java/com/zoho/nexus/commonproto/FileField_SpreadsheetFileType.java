/*
 * Names spreadsheet file types and binds each to an integer code fetched from native code during
 * class initialization. getEnumFromOrdinal is the inverse of getOrdinal and is what FileProperties
 * uses when a spreadsheet type is read back from native data.
 */
package com.zoho.nexus.commonproto;

public enum FileField_SpreadsheetFileType {
    UNKNOWN_SPREADSHEET_FILE_TYPE(0),
    XLS(0),
    XLSX(0),
    XLSM(0),
    TSV(0),
    CSV(0),
    ODS(0),
    SXC(0),
    NUMBERS(0);

    private int nx_enum_value;

    // The real values come from the native side, looked up by constant name.
    static {
        FileField_SpreadsheetFileType values[] = FileField_SpreadsheetFileType.values();
        for (int i = 0; i < values.length; i++)
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    };

    private FileField_SpreadsheetFileType(final int ordinal_in)
    {
        this.nx_enum_value = ordinal_in;
    }

    public int getOrdinal() {
        return this.nx_enum_value;
    }

    private void setOrdinal(final int ordinal_in) {
        this.nx_enum_value = ordinal_in;
    }

    /**
     * Returns null rather than throwing when no constant holds ordinal_in, so callers such as the
     * FileProperties getters can yield null.
     */
    public static FileField_SpreadsheetFileType getEnumFromOrdinal(final int ordinal_in)
    {
        for (FileField_SpreadsheetFileType my_enum_val : FileField_SpreadsheetFileType.values()) {
            if (my_enum_val.getOrdinal() == ordinal_in)
            {
                return my_enum_val;
            }
        }

        return null;
    }

    private static native int getNativeEnumValue(String text);
}
