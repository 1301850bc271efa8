/*
 * Enum of linear structure types whose integers come from native code: constructors store 0, and
 * the static block replaces each value with the native one found by name. getOrdinal() and
 * getEnumFromOrdinal operate on these native values.
 */
package com.zoho.nexus.shapesproto;

public enum Structure_Linear_LinearType {
    DEFAULT_LINEAR_TYPE(0),
    STACK(0),
    TIMELINE(0),
    CIRCULAR(0);
    private int nx_enum_value;
    static {
        for (Structure_Linear_LinearType _enum : Structure_Linear_LinearType.values()) {
            _enum.setOrdinal(getNativeEnumValue(_enum.toString()));
        }
    }
    Structure_Linear_LinearType(int ordinal) {
        this.nx_enum_value = ordinal;
    }
    public int getOrdinal(){
        return this.nx_enum_value;
    }

    private void setOrdinal(int jni_enum_val){
        this.nx_enum_value = jni_enum_val;
    }
    /**
     * Returns the first constant whose native value equals the argument, or null when there is
     * none.
     */
    public static Structure_Linear_LinearType getEnumFromOrdinal(int ordinal){
        for (Structure_Linear_LinearType s : Structure_Linear_LinearType.values()) {
            if(s.getOrdinal() == ordinal)
                return s;
        }
        return null;
    }
    private static native int getNativeEnumValue(String enumName);
}
