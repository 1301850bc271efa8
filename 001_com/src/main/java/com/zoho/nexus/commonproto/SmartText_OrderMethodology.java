/*
 * Lists ordering choices whose integer codes come from native code. The static block replaces each
 * constant's initial 0 with getNativeEnumValue of its name, and getEnumFromOrdinal maps a code
 * back to a constant, or to null when none matches.
 */
package com.zoho.nexus.commonproto;

public enum SmartText_OrderMethodology{
UNKNOWN_METHODOLOGY(0),
ASCENDING(0),
DESCENDING(0),
RANDOM(0),
;
private int nx_enum_value;
SmartText_OrderMethodology(int value){this.nx_enum_value = value;}
private void setOrdinal (int val){this.nx_enum_value = val;}
public int  getOrdinal(){return this.nx_enum_value;}

/**
	* <pre>
	* Returns the Enum for a given Int value.
	* And null if not found.
	* </pre>
	**/
	public static SmartText_OrderMethodology getEnumFromOrdinal(int val) {
		 for (SmartText_OrderMethodology type : SmartText_OrderMethodology.values()) {
            if (type.getOrdinal() == val) {
                return type;
            }
        }
        return null;
	}
	
	private static native int getNativeEnumValue(String valuename);

    static
    {
        SmartText_OrderMethodology[] values = SmartText_OrderMethodology.values();
        for( int i=0;i<values.length;i++)
        {
            // Runs once when the class loads, so the codes are fixed before any lookup.
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }
}
