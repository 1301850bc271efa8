/*
 * Enum whose constants hold a native integer value in place of the Java ordinal; each constant
 * starts at 0 and gets its real value when the class initializes.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType {
NO_TYPE(0),
DEFINED(0);


static {
	        NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType[] values = values();
	        for(int i=0; i < values.length; i++)
	        {
	        	// The constant's name is looked up natively, and the result replaces the
	        	// placeholder 0.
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

NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType( int value) {
	this.nx_enum_value=value;
}

public static NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType getEnumFromOrdinal(int ordinal) {
	        // This method can be made more efficient by using a map
	        for(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType e : NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType.values()) { 
	            // A linear scan returns the first constant in declaration order with this value,
	            // or null when none matches.
	            if(e.getOrdinal() == ordinal) return e; 
	        }
	        return null;   
 }
private static native int getNativeEnumValue(String name);
}
