/*
 * Defines the fill rules NO_RULE, NON_ZERO and EVEN_ODD, whose integer codes are loaded from
 * native code when the class initializes. getEnumFromOrdinal turns a native code back into a
 * constant, returns null for a code none of the three constants hold, and returns the
 * earlier-declared constant if two share a code.
 */
package com.zoho.nexus.commonproto;

public enum FillField_FillRule {
    NO_RULE(0),
    NON_ZERO(0),
    EVEN_ODD(0);

    private int nx_enum_value;

    // The real values come from the native side, looked up by constant name.
    static {
        FillField_FillRule values[] = FillField_FillRule.values();
        for (int i = 0; i < values.length; i++)
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    };

    private FillField_FillRule(final int ordinal_in)
    {
        this.nx_enum_value = ordinal_in;
    }

    public int getOrdinal() {
        return this.nx_enum_value;
    }

    private void setOrdinal(final int ordinal_in) {
        this.nx_enum_value = ordinal_in;
    }

    public static FillField_FillRule getEnumFromOrdinal(final int ordinal_in)
    {
        for (FillField_FillRule my_enum_val : FillField_FillRule.values()) {
            if (my_enum_val.getOrdinal() == ordinal_in)
            {
                return my_enum_val;
            }
        }

        return null;
    }

    private static native int getNativeEnumValue(String text);
}
