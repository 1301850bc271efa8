/*
 * Maps each group-shape kind to an integer that native code supplies. Every constant starts at 0.
 * The static initializer then replaces each value with the result of a native lookup by the
 * constant's name, so getOrdinal and getEnumFromOrdinal follow the native numbering rather than
 * declaration order.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualGroupShapeDrawingProps_GroupshapeType {

    UNKNOWN(0),	
    STICKYNOTE(0),	
    SMART_ELEMENT(0),	
    SMART_DIAGRAM(0),	
    STRUCTURE(0);

    private int nx_enum_value;

    static {
        NonVisualGroupShapeDrawingProps_GroupshapeType[] values = NonVisualGroupShapeDrawingProps_GroupshapeType.values();
        for (int i = 0; i < values.length; i++) {
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }

    NonVisualGroupShapeDrawingProps_GroupshapeType(int val) {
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
     * Scans the constants in declaration order, so if two share a native value the earlier one
     * wins. A number that no constant holds gives null.
     */
    public static NonVisualGroupShapeDrawingProps_GroupshapeType getEnumFromOrdinal(int number) {
        NonVisualGroupShapeDrawingProps_GroupshapeType[] values = NonVisualGroupShapeDrawingProps_GroupshapeType.values();
        for (NonVisualGroupShapeDrawingProps_GroupshapeType eachValue : values) {
            if (eachValue.getOrdinal() == number) {
                return eachValue;
            }
        }
        return null;
    }
}
