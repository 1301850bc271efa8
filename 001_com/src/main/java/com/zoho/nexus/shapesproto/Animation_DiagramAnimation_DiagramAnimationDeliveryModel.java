/*
 * Lists the ways a diagram animation can be delivered, each tied to the integer the native library
 * reports for the same constant name.
 */
package com.zoho.nexus.shapesproto;

public enum Animation_DiagramAnimation_DiagramAnimationDeliveryModel {
     WHOLE,
ALL_AT_ONCE,
ONE_BY_ONE,
LEVEL_WISE_ALL_AT_ONCE,
LEVEL_WISE_ONE_BY_ONE;
private int nx_enum_value;

    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int i) {
        this.nx_enum_value  = i;
    }
  
     
    static {
        // Runs once when the class loads and calls native code, so the library behind
        // getNativeEnumValue must already be loaded.
        for (Animation_DiagramAnimation_DiagramAnimationDeliveryModel _type : Animation_DiagramAnimation_DiagramAnimationDeliveryModel.values()) {
            _type.setOrdinal(Animation_DiagramAnimation_DiagramAnimationDeliveryModel.getNativeEnumValue(_type.toString()));
        }
    }

    private static native int getNativeEnumValue(String name);
    
    /**
     * Scans the constants in declaration order and returns the first match.
     */
    public static Animation_DiagramAnimation_DiagramAnimationDeliveryModel getEnumFromOrdinal(int ordinal) {
        for (Animation_DiagramAnimation_DiagramAnimationDeliveryModel _type : Animation_DiagramAnimation_DiagramAnimationDeliveryModel.values()) {
            if(_type.getOrdinal() == ordinal)
                return _type;
        }
        return null;
    }
}
