/*
 * Lists the parent, child and default categories for a table or column, with each number taken
 * from native code. The constants start at 0, and the static block fills each one in from a native
 * lookup by its name. getOrdinal and getEnumFromOrdinal convert in both directions.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_TableOrColumnCategory {

		 DEFAULT_TABLE_COLUMN(0), 
		 PARENT(0), 
		 CHILD(0); 
    private int nx_enum_value;
    private DatabaseField_TableOrColumnCategory(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_TableOrColumnCategory getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_TableOrColumnCategory val : DatabaseField_TableOrColumnCategory.values()) 
        {
            // Returns the first constant in declaration order whose native number matches; any
            // other number returns null.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_TableOrColumnCategory ndt : DatabaseField_TableOrColumnCategory.values()) {
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
