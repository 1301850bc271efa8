/*
 * Maps label-position names to the integer values used by native code. Every constant starts at 0,
 * and its real number is fetched from native code by constant name when the enum class is
 * initialised.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_ToggleElement_LabelPosition
{
        DEFAULT_LABEL_POSITION(0), 
        INSIDE(0),
        OUTSIDE(0);

    /**
     * Runs once, on first use of the enum; the native library must already be loaded, or class
     * initialisation fails.
     */
    static
    {
        UIElement_ToggleElement_LabelPosition[] reserved_names = UIElement_ToggleElement_LabelPosition.values();

        for(int num = 0; num < reserved_names.length; num++)
            reserved_names[num].setOrdinal(getNativeEnumValue(reserved_names[num].toString()));
    }
    
    private int nx_enum_value;

    UIElement_ToggleElement_LabelPosition(int value)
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
     * Linear scan that returns the first constant holding that native number, or null when none
     * matches.
     */
    public static UIElement_ToggleElement_LabelPosition getEnumFromOrdinal(int nx_value)
    {
        for (UIElement_ToggleElement_LabelPosition i : UIElement_ToggleElement_LabelPosition.values()) 
        {
            if( i.getOrdinal() == nx_value)
            return i;
        }
        return null;
    }

    private static native int getNativeEnumValue(String nx_enum);

}
