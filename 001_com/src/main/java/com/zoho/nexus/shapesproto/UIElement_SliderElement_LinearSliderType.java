/*
 * Declares the linear slider orientations and, when the class loads, replaces each constant's int
 * with the value native code reports for its name. That native value is what getOrdinal returns
 * and what getEnumFromOrdinal searches.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_SliderElement_LinearSliderType {

     /**
      * The constructor receives 0 for every constant; the static block overwrites it per name.
      */
     DEFAULT_LINEAR_SLIDER_TYPE(0)
    , HORIZONTAL(0)
    , VERTICAL(0)
    ;

    static {
        UIElement_SliderElement_LinearSliderType[] values = UIElement_SliderElement_LinearSliderType.values();
        for(int n = 0; n < values.length; n++)
            values[n].setOrdinal(getNativeEnumValue(values[n].toString()));
    }

    private static native int getNativeEnumValue(String enumName);

    /**
     * Native value set in the static block.
     */
    private int nx_enum_value;
    UIElement_SliderElement_LinearSliderType(int val)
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
     * Returns the first constant, in declaration order, whose native value equals val. It returns
     * null when nothing matches, and UIElement_SliderElement.getlinearType passes that null
     * through.
     */
    public static UIElement_SliderElement_LinearSliderType getEnumFromOrdinal(int val)
    {
      UIElement_SliderElement_LinearSliderType []values = UIElement_SliderElement_LinearSliderType.values();
      for(UIElement_SliderElement_LinearSliderType value : values)
      {
        if(value.getOrdinal() == val) return value;
      }

      return null;
    }

}
