/*
 * Lists pattern operators, with each constant's number taken from native code. Every constant is
 * constructed with 0, and the static block replaces each value with a native lookup by the
 * constant's name. getOrdinal returns the native number, and getEnumFromOrdinal maps such a number
 * back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_PatternOperator {

		 DEFAULT_PATTERN_OPERATOR(0), 
		 IN(0), 
		 BETWEEN(0), 
		 LIKE(0), 
		 STARTS_WITH(0), 
		 ENDS_WITH(0), 
		 EXISTS(0), 
		 SOME(0), 
		 ANY(0), 
		 ALL(0); 
    private int nx_enum_value;
    private DatabaseField_PatternOperator(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_PatternOperator getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_PatternOperator val : DatabaseField_PatternOperator.values()) 
        {
            // Checks constants in declaration order and returns the first match; if no constant
            // holds the number, the method falls through to null.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_PatternOperator ndt : DatabaseField_PatternOperator.values()) {
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
