/*
 * Lists what a database operation targets, with each constant's number supplied by native code.
 * The constants start at 0, and the static block sets each one from a native lookup by its name.
 * getEnumFromOrdinal turns a native number back into a constant.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_DataOperatedOn {

		 DEFAULT_DATA_OPERATED_ON(0), 
		 TABLE(0), 
		 COLUMN(0), 
		 ROW(0); 
    private int nx_enum_value;
    private DatabaseField_DataOperatedOn(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_DataOperatedOn getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_DataOperatedOn val : DatabaseField_DataOperatedOn.values()) 
        {
            // Compares against the native-assigned number; a number that no constant holds returns
            // null.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_DataOperatedOn ndt : DatabaseField_DataOperatedOn.values()) {
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
