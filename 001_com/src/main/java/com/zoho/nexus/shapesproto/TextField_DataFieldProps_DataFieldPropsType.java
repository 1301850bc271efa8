/*
 * Enum whose constants all start at 0. When the class initialises, each constant replaces that 0
 * with an int the native side returns for its name. getOrdinal returns that native int, and
 * getEnumFromOrdinal maps one back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum TextField_DataFieldProps_DataFieldPropsType
{
    UNKNOWN_FIELD_PROPS(0),
    TABLE(0);

    private int nx_enum_value;

    // Values are taken from the native side
    static
    {
        TextField_DataFieldProps_DataFieldPropsType values[] = values();
        for (int i = 0; i < values.length; i++)
        {
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }

    TextField_DataFieldProps_DataFieldPropsType(int nx_enum_value)
    {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal ()
    {
        return this.nx_enum_value;
    }

    private void setOrdinal (int value)
    {
        this.nx_enum_value = value;
    }

    /**
     * Scans in declaration order, so the first constant with a matching value wins and no match
     * returns null. For example, if native code gave 0 and 1, then 1 returns TABLE and 7 returns
     * null.
     */
    public static TextField_DataFieldProps_DataFieldPropsType getEnumFromOrdinal (int value)
    {
        TextField_DataFieldProps_DataFieldPropsType values[] = values();
        for (TextField_DataFieldProps_DataFieldPropsType each_type : values)
        {
            if (each_type.getOrdinal () == value)
                return each_type;
        }
        return null;
    }

    private static native int getNativeEnumValue (String jenumName);
}
