/*
 * Declares the slider shapes and binds each to the int native code gives for its name when the
 * class loads. Lookups by int match that native value rather than the declaration position.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_SliderElement_SliderType {

     /**
      * All constants begin at 0 and receive their native values in the static block.
      */
     DEFAULT_SLIDER_TYPE(0)
    , LINEAR(0)
    , CIRCULAR(0)
    ;

    static {
        UIElement_SliderElement_SliderType[] values = UIElement_SliderElement_SliderType.values();
        for(int n = 0; n < values.length; n++)
            values[n].setOrdinal(getNativeEnumValue(values[n].toString()));
    }

    private static native int getNativeEnumValue(String enumName);

    /**
     * Holds the native value, not Java's ordinal().
     */
    private int nx_enum_value;
    UIElement_SliderElement_SliderType(int val)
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
     * A linear scan in declaration order. The first constant with a matching native value wins,
     * and no match returns null.
     */
    public static UIElement_SliderElement_SliderType getEnumFromOrdinal(int val)
    {
      UIElement_SliderElement_SliderType []values = UIElement_SliderElement_SliderType.values();
      for(UIElement_SliderElement_SliderType value : values)
      {
        if(value.getOrdinal() == val) return value;
      }

      return null;
    }

}
