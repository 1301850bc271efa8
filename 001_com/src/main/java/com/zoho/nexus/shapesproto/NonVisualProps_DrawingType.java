/*
 * Holds the drawing-type constants, each starting at 0 until the static initializer replaces it
 * with an integer looked up natively by the constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualProps_DrawingType {

    UNKNOWN_DRAWING_TYPE(0),	
    USER_DRAWN(0),	
    SYSTEM_DRAWN(0);

    private int nx_enum_value;

    static {
        NonVisualProps_DrawingType[] values = NonVisualProps_DrawingType.values();
        for (int i = 0; i < values.length; i++) {
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }

    NonVisualProps_DrawingType(int val) {
        nx_enum_value = val;
    }

    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int value) {
        nx_enum_value = value;
    }

    private static native int getNativeEnumValue(String enumName);

    /**
     * Returns the first constant in declaration order whose native value equals number, or null if
     * none does.
     */
    public static NonVisualProps_DrawingType getEnumFromOrdinal(int number) {
        NonVisualProps_DrawingType[] values = NonVisualProps_DrawingType.values();
        for (NonVisualProps_DrawingType eachValue : values) {
            if (eachValue.getOrdinal() == number) {
                return eachValue;
            }
        }
        return null;
    }
}
