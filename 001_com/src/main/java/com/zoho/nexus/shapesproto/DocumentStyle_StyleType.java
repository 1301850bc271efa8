/*
 * Style kinds whose numeric values come from native code. Each constant is declared with 0, and
 * when the class initializes, the static block replaces that 0 with getNativeEnumValue of the
 * constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum DocumentStyle_StyleType{
    NO_STYLETYPE(0),
    LAYER_PROPSSTYLE(0),
    TEXT_PROPSSTYLE(0),
    FILLSTYLE(0),
    LAYERSTYLE(0),
    FILLSSTYLE(0),
    STROKESSTYLE(0),
    EFFECTSSTYLE(0),
    PARASTYLE(0);

    private int nx_enum_value;

    DocumentStyle_StyleType(int value){
        nx_enum_value = value;
    }

    static {
        DocumentStyle_StyleType[] types = DocumentStyle_StyleType.values();
        for(int i=0;i < types.length;i++){
            types[i].setOrdinal(getNativeEnumValue(types[i].toString()));
        }
    }

    public int getOrdinal(){
        return nx_enum_value;
    }

    private void setOrdinal(int value){
        nx_enum_value = value;
    }

    /**
     * Linear search over values(); returns the first constant with that native value, or null if
     * none matches.
     */
    public static DocumentStyle_StyleType getEnumFromOrdinal(int value){
        for (DocumentStyle_StyleType e : DocumentStyle_StyleType.values()){
            if(e.getOrdinal() == value){
                return e;
            }
        }
        return null;
    }

    private static native int getNativeEnumValue(String value);
}
