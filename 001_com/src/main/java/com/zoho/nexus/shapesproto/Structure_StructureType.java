/*
 * Maps each constant to a code supplied by native code. The 0 in each declaration is overwritten
 * in the static initializer by getNativeEnumValue(name), so getOrdinal returns the native value,
 * not Java's ordinal(). getEnumFromOrdinal scans values() and returns null for an unknown code.
 */
package com.zoho.nexus.shapesproto;

public enum Structure_StructureType {

    DEFAULT_STRUCTURE_TYPE(0),
    LINEAR(0),
    HIERARCHICAL(0);

    private Structure_StructureType(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal() {
        return nx_enum_value;
    }

    private int nx_enum_value;

    private void setOrdinal(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    public static Structure_StructureType getEnumFromOrdinal(int ordinal) {
	for(Structure_StructureType i: Structure_StructureType.values()) {
            if(i.getOrdinal() == ordinal)
                return i;
        }
        return null;
    }
    
    static {
    	 Structure_StructureType[] _enum_values = Structure_StructureType.values();
 		for(int i=0;i<_enum_values.length;i++) {
 			_enum_values[i].setOrdinal(getNativeEnumValue(_enum_values[i].toString()));
 		}
    }
    private static native int getNativeEnumValue(String _enumname); 

}
