/*
 * Lists the ways a chart animation can be delivered, each tied to the integer the native library
 * reports for the same constant name.
 */
package com.zoho.nexus.shapesproto;

public enum Animation_ChartAnimation_ChartAnimationDeliveryModel {
     WHOLE,
SERIES_VALUE,
CATEGORY,
PER_SERIES_VALUE,
PER_CATEGORY;
private int nx_enum_value;

    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int i) {
        this.nx_enum_value  = i;
    }
  
     
    static {
        // Each constant's native value is fetched by name once at class load. If two names map to
        // the same value, getEnumFromOrdinal returns the constant declared earlier.
        for (Animation_ChartAnimation_ChartAnimationDeliveryModel _type : Animation_ChartAnimation_ChartAnimationDeliveryModel.values()) {
            _type.setOrdinal(Animation_ChartAnimation_ChartAnimationDeliveryModel.getNativeEnumValue(_type.toString()));
        }
    }

    private static native int getNativeEnumValue(String name);
    
    public static Animation_ChartAnimation_ChartAnimationDeliveryModel getEnumFromOrdinal(int ordinal) {
        for (Animation_ChartAnimation_ChartAnimationDeliveryModel _type : Animation_ChartAnimation_ChartAnimationDeliveryModel.values()) {
            if(_type.getOrdinal() == ordinal)
                return _type;
        }
        return null;
    }
}
