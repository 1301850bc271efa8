/*
 * Maps user-element type names to native integers, with each constant's value fetched from native
 * code by its name during class initialisation.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_UserElement_UserElementType
{
        UNKNOWN(0),
        PROFILE_PICTURE(0);

    static
    {
        // Loading this enum calls native code, so the native library must be loaded before the
        // enum is first used.
        UIElement_UserElement_UserElementType[] reserved_names = UIElement_UserElement_UserElementType.values();

        for(int num = 0; num < reserved_names.length; num++)
            reserved_names[num].setOrdinal(getNativeEnumValue(reserved_names[num].toString()));
    }
    
    private int nx_enum_value;

    UIElement_UserElement_UserElementType(int value)
    {
        nx_enum_value = value;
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
     * Linear scan that returns the first constant with a matching native number, or null when
     * nothing matches.
     */
    public static UIElement_UserElement_UserElementType getEnumFromOrdinal(int nx_value)
    {
        for (UIElement_UserElement_UserElementType i : UIElement_UserElement_UserElementType.values()) 
        {
            if( i.getOrdinal() == nx_value)
            return i;
        }
        return null;
    }

    private static native int getNativeEnumValue(String nx_enum);

}
