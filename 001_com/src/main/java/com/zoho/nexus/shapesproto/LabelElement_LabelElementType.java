/*
 * Maps label element kinds to integer codes supplied by native code: the static block replaces
 * each constant's placeholder 0 with the value returned for its name, and getEnumFromOrdinal finds
 * a constant by that code.
 */
package com.zoho.nexus.shapesproto;

public enum LabelElement_LabelElementType {
    DEFAULT_LABEL_ELEMENT(0),
    BG(0),
    STATUS(0),
    ;

    private int nx_enum_value; 
    LabelElement_LabelElementType(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal() {
       return nx_enum_value;
    }

    private void setOrdinal(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    static {
        for (LabelElement_LabelElementType map: LabelElement_LabelElementType.values()) {
            map.setOrdinal(LabelElement_LabelElementType.getNativeEnumValue(map.toString()));
        }
    }
    private static native int getNativeEnumValue(String enumVal);


     /**
      * Scans in declaration order, so the first match wins if codes repeat; an unknown code gives
      * null.
      */
     public static LabelElement_LabelElementType getEnumFromOrdinal(int ordinal) {
        for (LabelElement_LabelElementType type : values()) {
            if (type.getOrdinal() == ordinal) {
                return type;
            }
        }
        return null;
    }

}
