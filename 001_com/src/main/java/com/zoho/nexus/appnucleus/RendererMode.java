package com.zoho.nexus.appnucleus;

/**
 * Native values replace the declared 0s by constant name when the class loads.
 */
public enum RendererMode 
{
       NONE(0),
       DEFERRED(0),
       TILED(0),
       SIMPLE(0),
       AUTO(0);
       
	    private int nx_enum_value;
	    // the actual values are supplied by the native side
	    static {
	    	RendererMode[] allValues = values();
	    	for (int i=0; i < allValues.length; i++) {
	    		allValues[i].setOrdinal(getNativeEnumValue(allValues[i].toString()));
	    	}
	    }
	    RendererMode(int ord)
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
         * Returns null if n matches no native value.
         */
        public static RendererMode getEnumFromOrdinal(int n)
        {
            for (RendererMode e : RendererMode.values())
            {
                if ((e.getOrdinal() == n)) return e;
            }
            return null;
        }
	    private static native int getNativeEnumValue(String enumName);
}
