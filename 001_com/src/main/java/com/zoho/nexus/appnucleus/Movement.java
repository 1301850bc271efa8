/*
 * Holds seventeen movement constants whose integer codes are fetched from native code by name
 * during class initialization, so Java and native sides share one numbering; getEnumFromOrdinal
 * turns a code back into a constant.
 */
package com.zoho.nexus.appnucleus;

public enum Movement 
{
       kNowhere(0),
       kPrevCharacter(0),
       kNextCharacter(0),
       kLeft(0),
       kUp(0),
       kRight(0),
       kDown(0),
       kHome(0),
       kEnd(0),
       kWordLeft(0),
       kWordRight(0),
       kLineLeft(0),
       kLineRight(0),
       kParaStart(0),
       kParaEnd(0),
       kTextStart(0),
       kTextEnd(0);
       
	    private int nx_enum_value;
	    // the actual values are supplied by the native side
	    static {
	    	Movement[] allValues = values();
	    	for (int i=0; i < allValues.length; i++) {
	    		allValues[i].setOrdinal(getNativeEnumValue(allValues[i].toString()));
	    	}
	    }
	    Movement(int ord)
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
         * Scans in declaration order and returns the first constant whose native code equals n, or
         * null if none matches; for example, if native code gave kRight 7, an argument of 7
         * returns kRight while kRight.ordinal() stays 5.
         */
        public static Movement getEnumFromOrdinal(int n)
        {
            for (Movement e : Movement.values())
            {
                if ((e.getOrdinal() == n)) return e;
            }
            return null;
        }
	    private static native int getNativeEnumValue(String enumName);
}
