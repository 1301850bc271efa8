/*
 * Maps status symbol shapes to integer codes from native code; at class initialization each
 * constant's placeholder 0 is swapped for the value the native lookup returns for its name, and
 * LabelElement_StatusLabel_StatusSymbol.gettype turns stored codes back into constants through
 * getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

public enum LabelElement_StatusLabel_StatusSymbol_StatusSymbolType {
    DEFAULT_STATUS_SYMBOL_TYPE(0),
    CIRCLE(0),
    SQUARE(0),
    STAR(0),
    ;

    private int nx_enum_value; 
    LabelElement_StatusLabel_StatusSymbol_StatusSymbolType(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal() {
       return nx_enum_value;
    }

    private void setOrdinal(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    static {
        for (LabelElement_StatusLabel_StatusSymbol_StatusSymbolType map: LabelElement_StatusLabel_StatusSymbol_StatusSymbolType.values()) {
            map.setOrdinal(LabelElement_StatusLabel_StatusSymbol_StatusSymbolType.getNativeEnumValue(map.toString()));
        }
    }
    private static native int getNativeEnumValue(String enumVal);


     /**
      * First match in declaration order wins; a code with no constant yields null, which gettype
      * passes on unchanged.
      */
     public static LabelElement_StatusLabel_StatusSymbol_StatusSymbolType getEnumFromOrdinal(int ordinal) {
        for (LabelElement_StatusLabel_StatusSymbol_StatusSymbolType type : values()) {
            if (type.getOrdinal() == ordinal) {
                return type;
            }
        }
        return null;
    }

}
