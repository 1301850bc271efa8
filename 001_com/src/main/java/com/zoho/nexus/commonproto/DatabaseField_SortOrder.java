/*
 * Lists sort orders, with each constant's number taken from native code. The static block sets
 * each constant's number from a native lookup by its name, replacing the 0 given at construction.
 * getEnumFromOrdinal turns a native number back into a constant.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_SortOrder {

		 DEFAULT_SORT_ORDER(0), 
		 ASCENDING(0), 
		 DESCENDING(0); 
    private int nx_enum_value;
    private DatabaseField_SortOrder(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_SortOrder getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_SortOrder val : DatabaseField_SortOrder.values()) 
        {
            // A number that none of the three constants holds returns null; if numbers are
            // duplicated, the first declared constant wins.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_SortOrder ndt : DatabaseField_SortOrder.values()) {
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
