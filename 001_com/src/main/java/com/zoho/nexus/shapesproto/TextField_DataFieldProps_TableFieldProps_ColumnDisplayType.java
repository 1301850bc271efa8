/*
 * Enum of three column display kinds. Their int values are not the 0 passed to the constructor but
 * are fetched from native code by constant name when the class initialises. getEnumFromOrdinal
 * maps such a native int back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum TextField_DataFieldProps_TableFieldProps_ColumnDisplayType
{
    UNKNOWN_COLUMN_TYPE(0),
    COLUMN_DEFINITION(0),
    CELL_VALUE(0);

    private int nx_enum_value;

    // Values are taken from the native side
    static
    {
        TextField_DataFieldProps_TableFieldProps_ColumnDisplayType values[] = values();
        for (int i = 0; i < values.length; i++)
        {
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }

    TextField_DataFieldProps_TableFieldProps_ColumnDisplayType(int nx_enum_value)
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
     * Returns the first constant in declaration order whose native value equals the argument, or
     * null when none does. Duplicate native values therefore resolve to the earlier constant.
     */
    public static TextField_DataFieldProps_TableFieldProps_ColumnDisplayType getEnumFromOrdinal (int value)
    {
        TextField_DataFieldProps_TableFieldProps_ColumnDisplayType values[] = values();
        for (TextField_DataFieldProps_TableFieldProps_ColumnDisplayType each_type : values)
        {
            if (each_type.getOrdinal () == value)
                return each_type;
        }
        return null;
    }

    private static native int getNativeEnumValue (String jenumName);
}
