/*
 * Holds each custom value type's value as the native side numbers it, and maps native values back
 * to Java constants.
 */
package com.zoho.nexus.shapesproto;

public enum CustomValue_CustomValueType
{
    /**
     * All constants start at 0; the static block replaces each with the value getNativeEnumValue
     * returns for its name.
     */
    DEFAULT_CUSTOM_VALUE(0), 
    RICH_TEXT(0), 
    PICTURE(0), 
    HYPERLINK(0), 
    COLOR(0), 
    UIELEMENT(0), 
    ; // end

    private int nx_enum_value;

    private CustomValue_CustomValueType(int nx_enum_value)
    {
        this.nx_enum_value = nx_enum_value;
    }

    /**
     * Runs when the class is initialized, so the native library must already be loaded or the
     * first use of this enum fails.
     */
    static
    {
        CustomValue_CustomValueType[] values = CustomValue_CustomValueType.values();
        for(int i=0;i<values.length;i++)
        {
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }

    public int getOrdinal()
    {
        return nx_enum_value;
    }

    private void setOrdinal(int value)
    {
        nx_enum_value = value;
    }

    /**
     * Scans in declaration order and returns the first constant whose native value equals the
     * argument, or null if none does.
     */
    public static CustomValue_CustomValueType getEnumFromOrdinal(int ordinal)
    {
        CustomValue_CustomValueType[] values = CustomValue_CustomValueType.values();
        for(int i = 0; i < values.length; i++)
        {
            if(values[i].getOrdinal() == ordinal)
            {
                return values[i];
            }	
        }
        return null;
    }
    private static native int getNativeEnumValue(String enumConst);
}
