/*
 * Exposes three thread modes whose integer codes come from native code. The static block looks up
 * each constant by its name and stores the result, replacing the 0 given in the declaration.
 */
package com.zoho.nexus.appnucleus;

public enum ThreadMode {
    DEFAULT(0),WITHSHAREDARRAY(0),WITHOUTSHAREDARRAY(0);
    
    static {
        for (ThreadMode elem : ThreadMode.values()) {
           elem.setOrdinal(getNativeEnumValue(elem.toString()));
        }
    }
    
    private int nx_enum_value;
    ThreadMode(int value) {
    this.nx_enum_value = value;
    }
    public int getOrdinal() {
      return this.nx_enum_value;
    }
    private void setOrdinal(int value) {
      this.nx_enum_value = value;
    }
    /**
     * Returns the first constant in declaration order whose native code equals val, or null when
     * none does.
     */
    public static ThreadMode getEnumFromOrdinal(int val) {
     for (ThreadMode elem : ThreadMode.values()) {
         if (elem.getOrdinal() == val)
            return elem;
     }
    return null;
    }
    private static native int getNativeEnumValue(String enumString);
    
    
    
}
