/*
 * Lists data operations, with each constant's number taken from native code. The static block
 * looks up every constant's name natively and stores the result, replacing the placeholder 0.
 * getOrdinal and getEnumFromOrdinal convert between constants and those native numbers.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseField_DataOperator {

		 DEFAULT_DATA_OPERATOR(0), 
		 INSERT(0), 
		 MODIFY(0), 
		 DELETE(0), 
		 SELECT(0); 
    private int nx_enum_value;
    private DatabaseField_DataOperator(int index) { this.nx_enum_value = index;		}
    public int getOrdinal() {   return nx_enum_value;  }
    private void setOrdinal(int index) {   nx_enum_value = index;  }
    public static DatabaseField_DataOperator getEnumFromOrdinal(int index) 
    {
        for (DatabaseField_DataOperator val : DatabaseField_DataOperator.values()) 
        {
            // Returns the first declared match, so a number shared by two constants maps to the
            // earlier one; an unmatched number returns null.
            if (val.getOrdinal() == index) 
            	return val;
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
    static 
    {
        for (DatabaseField_DataOperator ndt : DatabaseField_DataOperator.values()) {
            ndt.setOrdinal(getNativeEnumValue(ndt.toString()));
        }
    }
};
