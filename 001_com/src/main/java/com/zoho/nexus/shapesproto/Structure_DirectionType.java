/*
 * Enum of direction types whose integer values come from native code: constructors store 0, and
 * the static block overwrites each with the native value looked up by name. getOrdinal() and
 * getEnumFromOrdinal work on those native values.
 */
package com.zoho.nexus.shapesproto;

public enum Structure_DirectionType {
    DEFAULT_DIRECTION_TYPE(0),
    VERTICAL(0),
    HORIZONTAL(0);
    private int nx_enum_value;
    static {
        for (Structure_DirectionType _enum : Structure_DirectionType.values()) {
            _enum.setOrdinal(getNativeEnumValue(_enum.toString()));
        }
    }
    Structure_DirectionType(int ordinal) {
        this.nx_enum_value = ordinal;
    }
    public int getOrdinal(){
        return this.nx_enum_value;
    }

    private void setOrdinal(int jni_enum_val){
        this.nx_enum_value = jni_enum_val;
    }
    /**
     * Returns the first constant whose native value equals the argument; an unknown value yields
     * null.
     */
    public static Structure_DirectionType getEnumFromOrdinal(int ordinal){
        for (Structure_DirectionType s : Structure_DirectionType.values()) {
            if(s.getOrdinal() == ordinal)
                return s;
        }
        return null;
    }
    private static native int getNativeEnumValue(String enumName);
}
