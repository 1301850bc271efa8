/*
 * Lists comparison operators whose numbers come from native code. Every constant is built with 0,
 * and the static block then replaces each value with the number native code returns for the
 * constant's name. getOrdinal returns that native number, not Java's ordinal(), and
 * getEnumFromOrdinal maps a native number back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_ComparisonOperator {

		 DEFAULT_COMPARISON_OPERATOR(0), 
		 EQUALS(0), 
		 NOT_EQUALS(0), 
		 GREATER_THAN(0), 
		 LESSER_THAN(0), 
		 GREATER_THAN_OR_EQUALS(0), 
		 LESSER_THAN_OR_EQUALS(0), 
		 IS(0), 
		 IS_NOT(0); 
    private int nx_enum_value;
    private DatabaseField_ComparisonOperator(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_ComparisonOperator getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_ComparisonOperator val : DatabaseField_ComparisonOperator.values()) 
        {
            // Scans in declaration order, so if two constants share a native number the first one
            // declared wins.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_ComparisonOperator ndt : DatabaseField_ComparisonOperator.values()) {
            // For example, if native code returns 4 for "EQUALS", EQUALS.getOrdinal() becomes 4
            // and getEnumFromOrdinal(4) returns EQUALS.
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
