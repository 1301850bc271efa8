/*
 * Enum whose constants carry native integer values; each one starts at 0 and is replaced by a
 * native lookup on its name when the class initializes.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualProps_EmbedFile_EmbeddedSite {
YOUTUBE(0),
TWITTER(0),
DAILYMOTION(0),
DRAW_IO(0),
MERMAID(0);


static {
	        NonVisualProps_EmbedFile_EmbeddedSite[] values = values();
	        for(int i=0; i < values.length; i++)
	        {
	        	// toString supplies the constant's name for the native lookup.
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

NonVisualProps_EmbedFile_EmbeddedSite( int value) {
	this.nx_enum_value=value;
}

public static NonVisualProps_EmbedFile_EmbeddedSite getEnumFromOrdinal(int ordinal) {
	        // This method can be made more efficient by using a map
	        for(NonVisualProps_EmbedFile_EmbeddedSite e : NonVisualProps_EmbedFile_EmbeddedSite.values()) { 
	            // Returns the first constant in declaration order with this value, or null if none
	            // has it.
	            if(e.getOrdinal() == ordinal) return e; 
	        }
	        return null;   
 }
private static native int getNativeEnumValue(String name);
}
