/*
 * Each constant is declared with 0, and the static block replaces that value with
 * getNativeEnumValue of the constant's name, so the native method must be resolvable when this
 * enum initialises. getEnumFromOrdinal scans the constants in declaration order and returns the
 * first match, or null when none matches.
 */
package com.zoho.nexus.shapesproto;

public enum StickyNote_StickyNoteType {
UNKNOWN(0),
SMALL(0),
MEDIUM(0),
LARGE(0);
    
    
	static {
		StickyNote_StickyNoteType[] array = StickyNote_StickyNoteType.values();
		for (int i = 0; i < array.length; i++) {
			array[i].setOrdinal(StickyNote_StickyNoteType.getNativeEnumValue(array[i].toString()));
		}
	} 
    
	private int nx_enum_value;
    
    StickyNote_StickyNoteType(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }
    public int getOrdinal() {
        return nx_enum_value;
    }
    
    private void setOrdinal(int ordi) {
        this.nx_enum_value = ordi;
    }
    
    public static StickyNote_StickyNoteType getEnumFromOrdinal(int ordi) {
        for (StickyNote_StickyNoteType nxenum : StickyNote_StickyNoteType.values()) {
            if (nxenum.getOrdinal() == ordi) {
                return nxenum;
            }
        }
        return null;
    }
    private static native int getNativeEnumValue(String name);
}
