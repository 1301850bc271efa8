package com.zoho.nexus.appnucleus;

/**
 * Values come from the native side by constant name; the 0s are placeholders overwritten in the
 * static block.
 */
public enum NLPivot 
{
       TOPLEFT(0),
       TOPRIGHT(0),
       BOTTOMLEFT(0),
       BOTTOMRIGHT(0),
       CENTER(0);
       
	    private int nx_enum_value;
	    // the actual values are supplied by the native side
	    static {
	    	NLPivot[] allValues = values();
	    	for (int i=0; i < allValues.length; i++) {
	    		allValues[i].setOrdinal(getNativeEnumValue(allValues[i].toString()));
	    	}
	    }
	    NLPivot(int ord)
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
        /**
         * Returns null when no constant carries native value n.
         */
        public static NLPivot getEnumFromOrdinal(int n)
        {
            for (NLPivot e : NLPivot.values())
            {
                if ((e.getOrdinal() == n)) return e;
            }
            return null;
        }
	    private static native int getNativeEnumValue(String enumName);
}
