/*
 * Declares the rating element type constants, whose int values are fetched from native code by
 * constant name when the class loads. getOrdinal returns that native value, and getEnumFromOrdinal
 * maps a native int back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_RatingElement_RatingElementType {

     /**
      * All constants begin at 0 until the static block assigns the native value found for each
      * name.
      */
     DEFAULT_RATING_ELEMENT(0)
    , STAR(0)
    , HEART(0)
    , SMILEY(0)
    ;

    static {
        UIElement_RatingElement_RatingElementType[] values = UIElement_RatingElement_RatingElementType.values();
        for(int n = 0; n < values.length; n++)
            values[n].setOrdinal(getNativeEnumValue(values[n].toString()));
    }

    private static native int getNativeEnumValue(String enumName);

    /**
     * Native value for this constant, distinct from Java's ordinal().
     */
    private int nx_enum_value;
    UIElement_RatingElement_RatingElementType(int val)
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
     * Linear search in declaration order. It returns the first constant whose native value equals
     * val, or null when no constant matches, for example an int native code adds later.
     */
    public static UIElement_RatingElement_RatingElementType getEnumFromOrdinal(int val)
    {
      UIElement_RatingElement_RatingElementType []values = UIElement_RatingElement_RatingElementType.values();
      for(UIElement_RatingElement_RatingElementType value : values)
      {
        if(value.getOrdinal() == val) return value;
      }

      return null;
    }

}
