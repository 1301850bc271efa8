/*
 * Enumerates fill kinds from DEF_FILL through TEXTBOX, each bound to an integer code that native
 * code returns during class initialization in place of the constructor's placeholder 0.
 */
package com.zoho.nexus.commonproto;

public enum FillField_FillType {
    DEF_FILL(0),
    NONE(0),
    SOLID(0),
    GRADIENT(0),
    PICT(0),
    GRP(0),
    PATTERN(0),
    TEXTBOX(0);

    private int nx_enum_value;

    // The real values come from the native side, looked up by constant name.
    static {
        FillField_FillType values[] = FillField_FillType.values();
        for (int i = 0; i < values.length; i++)
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    };

    private FillField_FillType(final int ordinal_in)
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
     * Matches against the native codes, not ordinal(), so for example a code of 5 returns
     * whichever constant native code assigned 5, or null if none holds it.
     */
    public static FillField_FillType getEnumFromOrdinal(final int ordinal_in)
    {
        for (FillField_FillType my_enum_val : FillField_FillType.values()) {
            if (my_enum_val.getOrdinal() == ordinal_in)
            {
                return my_enum_val;
            }
        }

        return null;
    }

    private static native int getNativeEnumValue(String text);
}
