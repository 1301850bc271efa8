/*
 * Lists the gradient shapes LINEAR, RADIAL, RECTANGULAR, PATH and ANGULAR, with integer codes
 * filled in from native code at class initialization in place of the constructor's placeholder 0.
 */
package com.zoho.nexus.commonproto;

public enum FillField_GradientFillType {
    LINEAR(0),
    RADIAL(0),
    RECTANGULAR(0),
    PATH(0),
    ANGULAR(0);

    private int nx_enum_value;

    // The real values come from the native side, looked up by constant name.
    static {
        // Runs once, before any constant is reachable, so the native library providing
        // getNativeEnumValue has to be loaded before this enum is first used, or the lookup for a
        // name such as "RADIAL" fails.
        FillField_GradientFillType values[] = FillField_GradientFillType.values();
        for (int i = 0; i < values.length; i++)
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    };

    private FillField_GradientFillType(final int ordinal_in)
    {
        this.nx_enum_value = ordinal_in;
    }

    public int getOrdinal() {
        return this.nx_enum_value;
    }

    private void setOrdinal(final int ordinal_in) {
        this.nx_enum_value = ordinal_in;
    }

    public static FillField_GradientFillType getEnumFromOrdinal(final int ordinal_in)
    {
        for (FillField_GradientFillType my_enum_val : FillField_GradientFillType.values()) {
            if (my_enum_val.getOrdinal() == ordinal_in)
            {
                return my_enum_val;
            }
        }

        return null;
    }

    private static native int getNativeEnumValue(String text);
}
