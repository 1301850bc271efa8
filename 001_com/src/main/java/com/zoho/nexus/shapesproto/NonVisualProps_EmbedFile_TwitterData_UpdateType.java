/*
 * Enum pairing each constant with a native integer; the placeholder 0 from the constructor is
 * overwritten by a native lookup on the name during class initialization.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualProps_EmbedFile_TwitterData_UpdateType {
MANUAL(0),
AUTOMATIC(0);


static {
	        NonVisualProps_EmbedFile_TwitterData_UpdateType[] values = values();
	        for(int i=0; i < values.length; i++)
	        {
	        	// Each name is resolved natively, and the result replaces the constant's value.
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

NonVisualProps_EmbedFile_TwitterData_UpdateType( int value) {
	this.nx_enum_value=value;
}

public static NonVisualProps_EmbedFile_TwitterData_UpdateType getEnumFromOrdinal(int ordinal) {
	        // This method can be made more efficient by using a map
	        for(NonVisualProps_EmbedFile_TwitterData_UpdateType e : NonVisualProps_EmbedFile_TwitterData_UpdateType.values()) { 
	            // A linear scan returns the first match in declaration order; an unmatched value
	            // gives null.
	            if(e.getOrdinal() == ordinal) return e; 
	        }
	        return null;   
 }
private static native int getNativeEnumValue(String name);
}
