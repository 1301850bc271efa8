/*
 * Enum whose constants get their int values at class load from a native lookup by constant name;
 * all start at 0 until the static block below overwrites them. getEnumFromOrdinal maps such a
 * value back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum FontRef {
    MAJOR(0), MINOR(0), EMBEDDED(0);

    public int getOrdinal(){
        return nx_enum_value;
    }
    
    private void setOrdinal(int value){
        nx_enum_value = value;
    }

    /**
     * Linear scan that returns the first constant whose native value matches, or null when none
     * does. If two constants share a value, the one declared earlier wins.
     */
    public static FontRef getEnumFromOrdinal(int value) {
        FontRef[] enumVals = FontRef.values();
        for(FontRef temp:enumVals){
            if(temp.getOrdinal() == value) return temp;
        }
        return null;
    }
    
    FontRef (int enum_value) {
        this.nx_enum_value = enum_value;
    }

    private int nx_enum_value;

    // Each constant takes the value the native side reports for its name.
    static {
        FontRef[] enumVals = FontRef.values();
        for(int i=0;i < enumVals.length;i++){
            enumVals[i].setOrdinal(getNativeEnumValue(enumVals[i].toString()));
        }
    }
    
    private static native int getNativeEnumValue(String value);
    
}
