/*
 * Declares the selection element kinds. Each constant's int comes from native code by constant
 * name when the class loads, and that int is what crosses the native boundary in both directions.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_SelectionElement_SelectionElementType {

     /**
      * Every constant is created with 0; the static block then sets the real native value for each
      * name.
      */
     DEFAULT_SELECTION_ELEMENT(0)
    , LIST(0)
    , COMBO(0)
    ;

    static {
        UIElement_SelectionElement_SelectionElementType[] values = UIElement_SelectionElement_SelectionElementType.values();
        for(int n = 0; n < values.length; n++)
            values[n].setOrdinal(getNativeEnumValue(values[n].toString()));
    }

    private static native int getNativeEnumValue(String enumName);

    /**
     * Native value for the constant; UIElement_SelectionElement.settype sends this value.
     */
    private int nx_enum_value;
    UIElement_SelectionElement_SelectionElementType(int val)
    {
        this.nx_enum_value = val;
    }

    public int getOrdinal()
    {
        return nx_enum_value;
    }
    private void setOrdinal(int value)
    {
        this.nx_enum_value = value;
     }

    /**
     * Searches in declaration order and returns the first constant whose native value equals val.
     * It returns null when nothing matches, so a duplicate value always resolves to the earlier
     * constant.
     */
    public static UIElement_SelectionElement_SelectionElementType getEnumFromOrdinal(int val)
    {
      UIElement_SelectionElement_SelectionElementType []values = UIElement_SelectionElement_SelectionElementType.values();
      for(UIElement_SelectionElement_SelectionElementType value : values)
      {
        if(value.getOrdinal() == val) return value;
      }

      return null;
    }

}
