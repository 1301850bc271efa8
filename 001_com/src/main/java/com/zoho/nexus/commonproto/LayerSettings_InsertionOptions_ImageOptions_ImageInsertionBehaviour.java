/*
 * Enum whose constants take their integer values from native code when the class loads, replacing
 * the zeros given in the declaration; getOrdinal returns that native value and getEnumFromOrdinal
 * maps it back.
 */
package com.zoho.nexus.commonproto;

public enum LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour{
    UNKNOWN_INSERTION (0),INSERT_AS_LAYER (0),INSERT_AS_FILL (0);
    
    static{
      LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour[] EnumArray=LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour.values();
      for(int i=0;i<EnumArray.length;i++){
            EnumArray[i].setOrdinal(getNativeEnumValue(EnumArray[i].toString()));
      }
    }
    
    private int nx_enum_value;

    private LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour(int e){
        nx_enum_value = e;
    }

    public int getOrdinal(){
        return nx_enum_value;
    }

    private void setOrdinal(int e){
        nx_enum_value = e;
    }

    /**
     * Linear search in declaration order. If native code returned 2 for INSERT_AS_FILL, an
     * argument of 2 yields INSERT_AS_FILL, an unmatched value yields null, and where two constants
     * share a value the earlier one wins.
     */
    public static LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour getEnumFromOrdinal(int ordinal){
        for(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour e : LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour.values())
            if(e.getOrdinal() == ordinal) return e;
        return null;
    }

    private static native int getNativeEnumValue(String str);
}
