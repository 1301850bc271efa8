/*
 * Lists markers for the start and end of a sub-query, plus a default, with each number taken from
 * native code. Each constant starts at 0, and the static block replaces it with the number native
 * code returns for the constant's name. getEnumFromOrdinal maps a native number back.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_SubQueryOperator {

		 DEFAULT_SUB_QUERY_OPERATOR(0), 
		 START_SUB_QUERY(0), 
		 END_SUB_QUERY(0); 
    private int nx_enum_value;
    private DatabaseField_SubQueryOperator(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_SubQueryOperator getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_SubQueryOperator val : DatabaseField_SubQueryOperator.values()) 
        {
            // Matches on the native-assigned number; when nothing matches, the method returns null
            // rather than a default constant.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_SubQueryOperator ndt : DatabaseField_SubQueryOperator.values()) {
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
