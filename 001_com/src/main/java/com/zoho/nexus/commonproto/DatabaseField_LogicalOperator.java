/*
 * Lists logical operators, with each constant's number taken from native code. The constants are
 * built with 0, and the static block overwrites each one with the number native code gives for its
 * name. getEnumFromOrdinal reverses that mapping.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_LogicalOperator {

		 DEFAULT_LOGICAL_OPERATOR(0), 
		 AND(0), 
		 OR(0), 
		 NOT(0); 
    private int nx_enum_value;
    private DatabaseField_LogicalOperator(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_LogicalOperator getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_LogicalOperator val : DatabaseField_LogicalOperator.values()) 
        {
            // Works on native numbers, not on Java's ordinal(); a number that no constant holds
            // returns null.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_LogicalOperator ndt : DatabaseField_LogicalOperator.values()) {
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
