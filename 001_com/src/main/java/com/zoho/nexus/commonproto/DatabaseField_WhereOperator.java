/*
 * Lists the kinds of where operator, with each constant's number taken from native code. The
 * static block overwrites each constant's placeholder 0 with the number native code returns for
 * its name. getEnumFromOrdinal turns a native number back into a constant.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_WhereOperator {

		 DEFAULT_WHERE_OPERATOR(0), 
		 COMPARISON(0), 
		 PATTERN(0); 
    private int nx_enum_value;
    private DatabaseField_WhereOperator(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_WhereOperator getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_WhereOperator val : DatabaseField_WhereOperator.values()) 
        {
            // Uses the native-assigned numbers; a number outside them returns null.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_WhereOperator ndt : DatabaseField_WhereOperator.values()) {
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
