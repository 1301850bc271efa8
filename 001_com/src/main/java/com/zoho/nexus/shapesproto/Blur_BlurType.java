/*
 * Blur kinds whose numeric values come from the native side. Every constant is declared with 0,
 * and the static block replaces each value by asking getNativeEnumValue for the constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum Blur_BlurType {

    UNKNOWN_TYPE(0),
    BOX(0),
    DISC(0),
    GAUSSIAN(0),
    MOTION(0),
    ZOOM(0),
    MASKED(0);

    private int nx_enum_value;

    Blur_BlurType(int value) {
        nx_enum_value = value;
    }

    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    private static native int getNativeEnumValue(String name);

    /**
     * Linear search that returns the first constant, in declaration order, whose native value
     * matches, or null if none does.
     */
    public static Blur_BlurType getEnumFromOrdinal(int nx_enum_value) {
        for (Blur_BlurType item : Blur_BlurType.values()) {
            if (item.getOrdinal() == nx_enum_value) {
                return item;
            }
        }
        return null;
    }

    static {
        for (Blur_BlurType item : Blur_BlurType.values()) {
            item.setOrdinal(getNativeEnumValue(item.toString()));
        }
    }

}
