/*
 * Holds each geometry type's value as the native side numbers it, and maps native values back to
 * Java constants.
 */
package com.zoho.nexus.shapesproto;

public enum CustomGeometry_CustomGeometryType
{
    /**
     * Every constant starts at 0; the static block below replaces each with the value
     * getNativeEnumValue returns for its name.
     */
    UNKNOWN_CUSTOM(0), 
    PENCIL(0), 
    SKETCH(0), 
    HIGHLIGHTER(0), 
    ; // end

    private int nx_enum_value;

    private CustomGeometry_CustomGeometryType(int nx_enum_value)
    {
        this.nx_enum_value = nx_enum_value;
    }

    /**
     * Runs when the class is initialized, so the native library must already be loaded or the
     * first use of this enum fails.
     */
    static
    {
        CustomGeometry_CustomGeometryType[] values = CustomGeometry_CustomGeometryType.values();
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
     * Scans the constants in declaration order and returns the first whose native value matches,
     * or null if none matches.
     */
    public static CustomGeometry_CustomGeometryType getEnumFromOrdinal(int ordinal)
    {
        CustomGeometry_CustomGeometryType[] values = CustomGeometry_CustomGeometryType.values();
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
