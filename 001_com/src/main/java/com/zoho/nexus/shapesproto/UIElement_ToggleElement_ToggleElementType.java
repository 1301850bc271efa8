/*
 * Maps toggle-element type names (default, checkbox, switch) to native integers. Every constant is
 * created with 0, and the static block replaces that value with the number the native side reports
 * for the constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_ToggleElement_ToggleElementType
{
        DEFAULT_TOGGLE_ELEMENT_TYPE(0), 
        CHECKBOX(0),
        SWITCH(0);

    static
    {
        // values() lists the constants in declaration order, so each name is looked up once, in
        // that order.
        UIElement_ToggleElement_ToggleElementType[] reserved_names = UIElement_ToggleElement_ToggleElementType.values();

        for(int num = 0; num < reserved_names.length; num++)
            reserved_names[num].setOrdinal(getNativeEnumValue(reserved_names[num].toString()));
    }
    
    private int nx_enum_value;

    UIElement_ToggleElement_ToggleElementType(int value)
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
     * Returns the first constant whose native number equals nx_value, or null when none matches,
     * which getters pass straight on as a null field.
     */
    public static UIElement_ToggleElement_ToggleElementType getEnumFromOrdinal(int nx_value)
    {
        for (UIElement_ToggleElement_ToggleElementType i : UIElement_ToggleElement_ToggleElementType.values()) 
        {
            if( i.getOrdinal() == nx_value)
            return i;
        }
        return null;
    }

    private static native int getNativeEnumValue(String nx_enum);

}
