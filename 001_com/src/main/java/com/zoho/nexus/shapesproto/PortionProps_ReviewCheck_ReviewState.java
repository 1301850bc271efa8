/*
 * Lists the review states. Each int code starts as 0 and is replaced on class load by a value
 * looked up from native by the constant's name; getOrdinal returns that code.
 */
package com.zoho.nexus.shapesproto;

public enum PortionProps_ReviewCheck_ReviewState {

ERROR(0), 
PROCESSED(0), 
IGNORED(0); 

    private int nx_enum_value;
    private static native int getNativeEnumValue(String enumVal);
    // values are replaced by the native enum values on class load
    static {
		PortionProps_ReviewCheck_ReviewState[] en_values = values();
		for( int i=0, nx_enum_Len= en_values.length; i<nx_enum_Len; i++ ) {
			en_values[i].setOrdinal(getNativeEnumValue(en_values[i].toString()));
		}
    }

     PortionProps_ReviewCheck_ReviewState(int ordinal){
        this.nx_enum_value = ordinal;
    }
        
    public int getOrdinal() {
        return this.nx_enum_value;

    }

     private void setOrdinal(int ordinal) {
        this.nx_enum_value = ordinal;

    }
    /**
     * Searches in declaration order and returns the first constant whose native code equals
     * ordIndex, or null. If two constants got the same code, the earlier one wins, for example
     * ERROR before PROCESSED.
     */
    public static PortionProps_ReviewCheck_ReviewState getEnumFromOrdinal(int ordIndex) {

        for(PortionProps_ReviewCheck_ReviewState val : values()) {
            if(val.getOrdinal() == ordIndex) {
                return val;
            }
        }
        return null;
    }

}
