/*
 * Enum whose constants carry a native integer value rather than the Java ordinal; every constant
 * starts at 0 and is reassigned when the class initializes.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey {
UNDEFINED(0),
SCROLLING(0),
BORDER(0),
FULLSCREEN(0),
TRANSPARENCY(0);


static {
	        NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey[] values = values();
	        for(int i=0; i < values.length; i++)
	        {
	        	// Each constant's name is passed to native code, and the integer it returns
	        	// becomes that constant's value.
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

NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey( int value) {
	this.nx_enum_value=value;
}

public static NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey getEnumFromOrdinal(int ordinal) {
	        // This method can be made more efficient by using a map
	        for(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey e : NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey.values()) { 
	            // Scans in declaration order, so the first of any constants that share a value
	            // wins; when nothing matches, null is returned.
	            if(e.getOrdinal() == ordinal) return e; 
	        }
	        return null;   
 }
private static native int getNativeEnumValue(String name);
}
