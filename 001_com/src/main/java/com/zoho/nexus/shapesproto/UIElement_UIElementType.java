/*
 * Maps UI element kinds to the integer codes used by native code. Each constant's code starts at 0
 * and is overwritten by a native lookup by name during class initialisation.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_UIElementType
{
        UNKNOWN(0),
        USERELEMENT(0),
        SELECTIONELEMENT(0),
        SLIDER(0),
        CALENDAR(0),
        TOGGLE(0),
        STEPPER(0),
        BUTTON(0),
        LABEL(0),
        RATING(0),
        CALENDARRANGE(0);

    static
    {
        UIElement_UIElementType[] reserved_names = UIElement_UIElementType.values();

        // Each constant name string, for example "SLIDER", is sent to getNativeEnumValue, and the
        // result replaces the constant's 0.
        for(int num = 0; num < reserved_names.length; num++)
            reserved_names[num].setOrdinal(getNativeEnumValue(reserved_names[num].toString()));
    }
    
    private int nx_enum_value;

    UIElement_UIElementType(int value)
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
     * Linear scan in declaration order: if two constants held the same native number, the earlier
     * one, such as UNKNOWN before USERELEMENT, would be returned. Yields null when nothing
     * matches.
     */
    public static UIElement_UIElementType getEnumFromOrdinal(int nx_value)
    {
        for (UIElement_UIElementType i : UIElement_UIElementType.values()) 
        {
            if( i.getOrdinal() == nx_value)
            return i;
        }
        return null;
    }

    private static native int getNativeEnumValue(String nx_enum);

}
