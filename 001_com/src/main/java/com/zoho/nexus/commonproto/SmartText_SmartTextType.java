/*
 * Lists the kinds a SmartText can have, each with an integer code fetched from native code by name
 * when the class loads. SmartText.gettype turns a native code into a constant with
 * getEnumFromOrdinal.
 */
package com.zoho.nexus.commonproto;

public enum SmartText_SmartTextType{
DEF_SMART_TEXT_TYPE(0),
UNKNOWN_SMART_FIELDTYPE(0),
NUMERIC(0),
ALPHABETIC(0),
CONTENT(0),
DATETIME(0),
;
private int nx_enum_value;
SmartText_SmartTextType(int value){this.nx_enum_value = value;}
private void setOrdinal (int val){this.nx_enum_value = val;}
public int  getOrdinal(){return this.nx_enum_value;}

/**
	* <pre>
	* Returns the Enum for a given Int value.
	* And null if not found.
	* </pre>
	**/
	public static SmartText_SmartTextType getEnumFromOrdinal(int val) {
		 // Returns the first constant in declaration order whose native code equals val, or null.
		 for (SmartText_SmartTextType type : SmartText_SmartTextType.values()) {
            if (type.getOrdinal() == val) {
                return type;
            }
        }
        return null;
	}
	
	private static native int getNativeEnumValue(String valuename);

    static
    {
        SmartText_SmartTextType[] values = SmartText_SmartTextType.values();
        for( int i=0;i<values.length;i++)
        {
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }
}
