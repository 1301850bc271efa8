/*
 * Declares the rating concept constants and, when the class loads, asks native code for each
 * constant's int by its name. That native int, not the Java position, is what getOrdinal returns
 * and what getEnumFromOrdinal searches for.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_RatingElement_RatingConcept {

     /**
      * Every constant starts at 0; the static block replaces each value with the one native code
      * reports.
      */
     DEFAULT_RATING_CONCEPT(0)
    , STATIC(0)
    , ASCENDING(0)
    , DESCENDING(0)
    ;

    static {
        UIElement_RatingElement_RatingConcept[] values = UIElement_RatingElement_RatingConcept.values();
        for(int n = 0; n < values.length; n++)
            values[n].setOrdinal(getNativeEnumValue(values[n].toString()));
    }

    private static native int getNativeEnumValue(String enumName);

    /**
     * Holds the native value set in the static block.
     */
    private int nx_enum_value;
    UIElement_RatingElement_RatingConcept(int val)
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
     * Scans the constants in declaration order and returns the first whose native value equals
     * val, or null. If two constants shared a value, the later one could never be returned.
     */
    public static UIElement_RatingElement_RatingConcept getEnumFromOrdinal(int val)
    {
      UIElement_RatingElement_RatingConcept []values = UIElement_RatingElement_RatingConcept.values();
      for(UIElement_RatingElement_RatingConcept value : values)
      {
        if(value.getOrdinal() == val) return value;
      }

      return null;
    }

}
