/*
 * Lists three word kinds whose integer codes are fetched from native code by constant name in the
 * static block, overwriting the 0 each constant is declared with; getOrdinal returns that native
 * code, not Java's ordinal().
 */
package com.zoho.nexus.appnucleus;

public enum WordType {
    NORMAL(0),LINE_BREAK(0),FIELD(0);
    
    static {
        for (WordType elem : WordType.values()) {
           elem.setOrdinal(getNativeEnumValue(elem.toString()));
        }
    }
    
    private int nx_enum_value;
    WordType(int value) {
    this.nx_enum_value = value;
    }
    public int getOrdinal() {
      return this.nx_enum_value;
    }
    private void setOrdinal(int value) {
      this.nx_enum_value = value;
    }
    /**
     * Searches the constants in declaration order and returns null when val matches none of them.
     */
    public static WordType getEnumFromOrdinal(int val) {
     for (WordType elem : WordType.values()) {
         if (elem.getOrdinal() == val)
            return elem;
     }
    return null;
    }
    private static native int getNativeEnumValue(String enumString);
    
    
    
}
