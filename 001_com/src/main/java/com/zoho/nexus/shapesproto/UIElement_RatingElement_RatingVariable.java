/*
 * Declares the rating variable constants and loads each one's int from native code by name when
 * the class initialises. Lookups in both directions use that native int rather than the constant's
 * position in the declaration.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_RatingElement_RatingVariable {

     /**
      * Each constant is created with 0, and the static block then overwrites it with its native
      * counterpart.
      */
     DEFAULT_RATING_VARIABLE(0)
    , FULL(0)
    , HALF(0)
    , QUARTER(0)
    ;

    static {
        UIElement_RatingElement_RatingVariable[] values = UIElement_RatingElement_RatingVariable.values();
        for(int n = 0; n < values.length; n++)
            values[n].setOrdinal(getNativeEnumValue(values[n].toString()));
    }

    private static native int getNativeEnumValue(String enumName);

    /**
     * Native value assigned in the static block.
     */
    private int nx_enum_value;
    UIElement_RatingElement_RatingVariable(int val)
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
     * null when none does, so callers must allow for a missing constant.
     */
    public static UIElement_RatingElement_RatingVariable getEnumFromOrdinal(int val)
    {
      UIElement_RatingElement_RatingVariable []values = UIElement_RatingElement_RatingVariable.values();
      for(UIElement_RatingElement_RatingVariable value : values)
      {
        if(value.getOrdinal() == val) return value;
      }

      return null;
    }

}
