/*
 * Enum whose constants carry a native integer code instead of relying on declaration order. Each
 * constant starts at 0, and the static block replaces that with the value getNativeEnumValue
 * returns for the constant's name. getEnumFromOrdinal maps a native code back with a linear scan,
 * returning the first match or null when none matches.
 */
package com.zoho.nexus.shapesproto;

public enum Structure_SpacingData_SpacingType {

    DEFAULT_SPACING_TYPE(0),
    AUTO(0),
    MANUAL(0);

    private Structure_SpacingData_SpacingType(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal() {
        return nx_enum_value;
    }

    private int nx_enum_value;

    private void setOrdinal(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    /**
     * If two constants got the same native code, the one declared first wins.
     */
    public static Structure_SpacingData_SpacingType getEnumFromOrdinal(int ordinal) {
	for(Structure_SpacingData_SpacingType i: Structure_SpacingData_SpacingType.values()) {
            if(i.getOrdinal() == ordinal)
                return i;
        }
        return null;
    }
    
    static {
    	 Structure_SpacingData_SpacingType[] _enum_values = Structure_SpacingData_SpacingType.values();
 		for(int i=0;i<_enum_values.length;i++) {
 			_enum_values[i].setOrdinal(getNativeEnumValue(_enum_values[i].toString()));
 		}
    }
    private static native int getNativeEnumValue(String _enumname); 

}
