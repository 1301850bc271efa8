/*
 * Enumerates broad file categories whose integer codes are set by native code during class
 * initialization, replacing every constant's placeholder 0. getOrdinal returns that code, and
 * getEnumFromOrdinal turns a code back into a constant by scanning values() in declaration order,
 * returning null when nothing matches.
 */
package com.zoho.nexus.commonproto;

public enum FileField_FileFormat {
    UNKNOWN_FILE_FORMAT(0),
    DOCUMENT(0),
    PRESENTATION(0),
    SPREADSHEET(0),
    LANGUAGE(0),
    DIAGRAM(0);

    /**
     * Holds the native code, which can differ from the Java declaration index that ordinal()
     * returns.
     */
    private int nx_enum_value;

    // The real values come from the native side, looked up by constant name.
    static {
        FileField_FileFormat values[] = FileField_FileFormat.values();
        for (int i = 0; i < values.length; i++)
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    };

    private FileField_FileFormat(final int ordinal_in)
    {
        this.nx_enum_value = ordinal_in;
    }

    public int getOrdinal() {
        return this.nx_enum_value;
    }

    private void setOrdinal(final int ordinal_in) {
        this.nx_enum_value = ordinal_in;
    }

    public static FileField_FileFormat getEnumFromOrdinal(final int ordinal_in)
    {
        for (FileField_FileFormat my_enum_val : FileField_FileFormat.values()) {
            if (my_enum_val.getOrdinal() == ordinal_in)
            {
                return my_enum_val;
            }
        }

        return null;
    }

    private static native int getNativeEnumValue(String text);
}
