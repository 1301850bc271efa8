/*
 * Top-level smart-diagram categories, each with an integer code fetched from native code by
 * constant name during class initialization. getOrdinal reads a constant's code and
 * getEnumFromOrdinal maps a code back to its constant.
 */
package com.zoho.nexus.commonproto;

public enum PresetSmartDiagram_PresetSmartDiagramType {
    
    UNKNOWN_SMART_DIAGRAM(0),PROCESS_DIAGRAM(0),PYRAMID_DIAGRAM(0),CYCLE_DIAGRAM(0),LIST_DIAGRAM(0);
    
    /**
     * Holds the native code, not Java's ordinal(). The constructor's 0 is replaced by the static
     * block.
     */
    private int nx_enum_value;
    
    static{
        PresetSmartDiagram_PresetSmartDiagramType[] enum_array = PresetSmartDiagram_PresetSmartDiagramType.values();
        for( int i = 0 ; i < enum_array.length ; i++){
            PresetSmartDiagram_PresetSmartDiagramType enum_value = enum_array[i];
            // toString returns the declared name here, for example "PYRAMID_DIAGRAM", and native
            // code answers with that constant's code.
            enum_value.setOrdinal(getNativeEnumValue(enum_value.toString()));
        }
    }
    
    private PresetSmartDiagram_PresetSmartDiagramType(int default_value){
        nx_enum_value = default_value;
    }
    
    public int getOrdinal() {
        return nx_enum_value;
    }
    
    private void setOrdinal(int value) {
        nx_enum_value = value;
    }
    
    public static PresetSmartDiagram_PresetSmartDiagramType getEnumFromOrdinal(int val){
        PresetSmartDiagram_PresetSmartDiagramType[] enum_array = PresetSmartDiagram_PresetSmartDiagramType.values();
        for( int i = 0 ; i < enum_array.length ; i++){
            PresetSmartDiagram_PresetSmartDiagramType enum_value = enum_array[i];
            if(enum_value.getOrdinal() == val){
                return enum_value;
            }
        }
        // Reached when no constant has the given code.
        return null;
    }
    private static native int getNativeEnumValue(String EnumName);
    
}
