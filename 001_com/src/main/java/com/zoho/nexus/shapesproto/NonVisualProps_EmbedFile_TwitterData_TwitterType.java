/*
 * Enum whose constants carry native integer values; each starts at 0 and is reassigned from a
 * native lookup on its name when the class initializes.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualProps_EmbedFile_TwitterData_TwitterType {
LIVE(0),
MARKED(0);


static {
	        NonVisualProps_EmbedFile_TwitterData_TwitterType[] values = values();
	        for(int i=0; i < values.length; i++)
	        {
	        	// The constant's toString name is the key for the native value.
	        	values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
	        }
	    }

private int nx_enum_value;

public int getOrdinal() {
        return nx_enum_value;
 }

private void setOrdinal(int id) {
	this.nx_enum_value=id;
}  

NonVisualProps_EmbedFile_TwitterData_TwitterType( int value) {
	this.nx_enum_value=value;
}

public static NonVisualProps_EmbedFile_TwitterData_TwitterType getEnumFromOrdinal(int ordinal) {
	        // This method can be made more efficient by using a map
	        for(NonVisualProps_EmbedFile_TwitterData_TwitterType e : NonVisualProps_EmbedFile_TwitterData_TwitterType.values()) { 
	            // Returns the first constant in declaration order with a matching value, or null
	            // when none matches.
	            if(e.getOrdinal() == ordinal) return e; 
	        }
	        return null;   
 }
private static native int getNativeEnumValue(String name);
}
