/*
 * Enum of allowed explicit actions whose integers are assigned by native code. Every constant
 * starts at 0, and the static block replaces that with the value native code returns for the
 * constant's name. getOrdinal() therefore gives the native value, not Java's ordinal().
 */
package com.zoho.nexus.shapesproto;

public enum Structure_AllowedExplicitAction {
    UNKNOWN_EXPLICIT_ACTION(0),
    ALLOW_ADDITION(0),
    ALLOW_DELETION(0),
    ALLOW_REORDERING(0);
    private int nx_enum_value;
    static {
        // Runs at class initialization, so the native method must be loadable by then, otherwise
        // the class fails to initialize.
        for (Structure_AllowedExplicitAction _enum : Structure_AllowedExplicitAction.values()) {
            _enum.setOrdinal(getNativeEnumValue(_enum.toString()));
        }
    }
    Structure_AllowedExplicitAction(int ordinal) {
        this.nx_enum_value = ordinal;
    }
    public int getOrdinal(){
        return this.nx_enum_value;
    }

    private void setOrdinal(int jni_enum_val){
        this.nx_enum_value = jni_enum_val;
    }
    /**
     * Linear scan that returns the first constant holding this native value, or null when none
     * does.
     */
    public static Structure_AllowedExplicitAction getEnumFromOrdinal(int ordinal){
        for (Structure_AllowedExplicitAction s : Structure_AllowedExplicitAction.values()) {
            if(s.getOrdinal() == ordinal)
                return s;
        }
        return null;
    }
    private static native int getNativeEnumValue(String enumName);
}
