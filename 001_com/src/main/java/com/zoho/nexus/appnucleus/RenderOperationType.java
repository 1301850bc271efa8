package com.zoho.nexus.appnucleus;

/**
 * Each constant's real value is fetched from the native side by name; the declared 0s never
 * survive class loading.
 */
public enum RenderOperationType 
{
       NOOPTYPE(0),
       INSERT(0),
       DELETE(0),
       REORDER(0),
       UPDATE(0),
       TEXT(0),
       DATABASE_TABLE(0);
       
	    private int nx_enum_value;
	    // the actual values are supplied by the native side
	    static {
	    	RenderOperationType[] allValues = values();
	    	for (int i=0; i < allValues.length; i++) {
	    		allValues[i].setOrdinal(getNativeEnumValue(allValues[i].toString()));
	    	}
	    }
	    RenderOperationType(int ord)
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
         * First constant in declaration order with native value n, or null.
         */
        public static RenderOperationType getEnumFromOrdinal(int n)
        {
            for (RenderOperationType e : RenderOperationType.values())
            {
                if ((e.getOrdinal() == n)) return e;
            }
            return null;
        }
	    private static native int getNativeEnumValue(String enumName);
}
