/*
 * Gives each modification kind an integer taken from native code by constant name when the enum
 * class initializes, overwriting the 0 every constant is built with; getOrdinal and
 * getEnumFromOrdinal convert between constants and those integers.
 */
package com.zoho.nexus.appnucleus;

public enum ModificationType 
{
       SHAPE_DATA(0),
       SHAPE_OBJECT(0),
       DOC_STYLE_DATA(0),
       DOC_STYLE_OBJ(0),
       LOCAL_LEADER_DATA(0),
       LOCAL_LEADER_OBJ(0);
       
	    private int nx_enum_value;
	    // the actual values are supplied by the native side
	    static {
	    	// Each constant's name is the lookup key, so the native library must already be loaded
	    	// or this first native call throws UnsatisfiedLinkError.
	    	ModificationType[] allValues = values();
	    	for (int i=0; i < allValues.length; i++) {
	    		allValues[i].setOrdinal(getNativeEnumValue(allValues[i].toString()));
	    	}
	    }
	    ModificationType(int ord)
        {
            this.nx_enum_value = ord;
        }
        public int getOrdinal()
        {
            return nx_enum_value;
        }
        private void setOrdinal(int ord)
        {
            this.nx_enum_value = ord;
        }
        public static ModificationType getEnumFromOrdinal(int n)
        {
            for (ModificationType e : ModificationType.values())
            {
                if ((e.getOrdinal() == n)) return e;
            }
            return null;
        }
	    private static native int getNativeEnumValue(String enumName);
}
