/*
 * Names presentation file types, each holding an integer code that native code assigns when the
 * class initializes. getOrdinal exposes the code and getEnumFromOrdinal reverses it, returning
 * null for a code no constant carries.
 */
package com.zoho.nexus.commonproto;

public enum FileField_PresentationFileType {
    UNKNOWN_PRESENTATION_FILE_TYPE(0),
    PPT(0),
    PPTX(0),
    PPS(0),
    PPSX(0),
    ODP(0),
    SXI(0),
    KEY(0);

    /**
     * Starts as the constructor's 0 and is overwritten in the static initializer, so it holds
     * native codes rather than the Java ordinal() index.
     */
    private int nx_enum_value;

    // The real values come from the native side, looked up by constant name.
    static {
        FileField_PresentationFileType values[] = FileField_PresentationFileType.values();
        for (int i = 0; i < values.length; i++)
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    };

    private FileField_PresentationFileType(final int ordinal_in)
    {
        this.nx_enum_value = ordinal_in;
    }

    public int getOrdinal() {
        return this.nx_enum_value;
    }

    private void setOrdinal(final int ordinal_in) {
        this.nx_enum_value = ordinal_in;
    }

    public static FileField_PresentationFileType getEnumFromOrdinal(final int ordinal_in)
    {
        for (FileField_PresentationFileType my_enum_val : FileField_PresentationFileType.values()) {
            if (my_enum_val.getOrdinal() == ordinal_in)
            {
                return my_enum_val;
            }
        }

        return null;
    }

    private static native int getNativeEnumValue(String text);
}
