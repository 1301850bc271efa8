/*
 * Enum mapping each constant to a native integer, which starts at 0 and is filled in from native
 * code by name during class initialization.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualProps_EmbedFile_EmbedType {
INTERNAL(0),
EXTERNAL(0),
MEDIA(0),
STREAM(0),
FILE(0);



	static {
	        NonVisualProps_EmbedFile_EmbedType[] values = values();
	        for(int i=0; i < values.length; i++)
	        {
	        	// The lookup key is the constant's name as returned by toString.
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

NonVisualProps_EmbedFile_EmbedType( int value) {
	this.nx_enum_value=value;
}

public static NonVisualProps_EmbedFile_EmbedType getEnumFromOrdinal(int ordinal) {
	        // This method can be made more efficient by using a map
	        for(NonVisualProps_EmbedFile_EmbedType e : NonVisualProps_EmbedFile_EmbedType.values()) { 
	            // The first match in declaration order is returned; an unknown value gives null.
	            if(e.getOrdinal() == ordinal) return e; 
	        }
	        return null;   
 }
private static native int getNativeEnumValue(String name);
}
