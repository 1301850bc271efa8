/*
 * Enum of hierarchical structure types whose integer values are supplied by native code. Each
 * constant is built with 0, and the static block swaps in the native value for the constant's
 * name. getOrdinal() returns that native value.
 */
package com.zoho.nexus.shapesproto;

public enum Structure_Hierarchical_HierarchicalType {
    DEFAULT_HIERARCHICAL_TYPE(0),
    MIND_MAP(0),
    ORG_CHART(0);
    private int nx_enum_value;
    static {
        // Needs the native method at class load; initialization fails if it cannot be resolved.
        for (Structure_Hierarchical_HierarchicalType _enum : Structure_Hierarchical_HierarchicalType.values()) {
            _enum.setOrdinal(getNativeEnumValue(_enum.toString()));
        }
    }
    Structure_Hierarchical_HierarchicalType(int ordinal) {
        this.nx_enum_value = ordinal;
    }
    public int getOrdinal(){
        return this.nx_enum_value;
    }

    private void setOrdinal(int jni_enum_val){
        this.nx_enum_value = jni_enum_val;
    }
    /**
     * Linear search by native value; returns null when nothing matches.
     */
    public static Structure_Hierarchical_HierarchicalType getEnumFromOrdinal(int ordinal){
        for (Structure_Hierarchical_HierarchicalType s : Structure_Hierarchical_HierarchicalType.values()) {
            if(s.getOrdinal() == ordinal)
                return s;
        }
        return null;
    }
    private static native int getNativeEnumValue(String enumName);
}
