/*
 * Maps each process-style smart-diagram preset to an integer code that native code supplies,
 * looked up by constant name, so Java and native code share one numbering. getOrdinal and
 * getEnumFromOrdinal convert between constant and code.
 */
package com.zoho.nexus.commonproto;

public enum PresetSmartDiagram_PresetProcessSmartDiagramType {
    
    UNKNOWN_PROCESS(0),HEXAGON_PROCESS(0),STEPS_FLOW_PROCESS(0),DROPLET_PROCESS(0),TEAR_DROP_PROCESS(0),OCTAGON_PROCESS(0),ROUNDED_RECTANGLE_PROCESS(0),POINTER_PROCESS(0),BADGE_PROCESS(0),HEXA_PROCESS(0);
    
    /**
     * Holds the native-assigned code, which is separate from Java's ordinal(). The 0 that every
     * constant passes in is overwritten during class initialization.
     */
    private int nx_enum_value;
    
    static{
        // Runs once, after all constants exist. toString is not overridden, so each lookup key is
        // the constant's declared name.
        PresetSmartDiagram_PresetProcessSmartDiagramType[] enum_array = PresetSmartDiagram_PresetProcessSmartDiagramType.values();
        for( int i = 0 ; i < enum_array.length ; i++){
            PresetSmartDiagram_PresetProcessSmartDiagramType enum_value = enum_array[i];
            enum_value.setOrdinal(getNativeEnumValue(enum_value.toString()));
        }
    }
    
    private PresetSmartDiagram_PresetProcessSmartDiagramType(int default_value){
        nx_enum_value = default_value;
    }
    
    public int getOrdinal() {
        return nx_enum_value;
    }
    
    private void setOrdinal(int value) {
        nx_enum_value = value;
    }
    
    /**
     * Scans in declaration order, so if two constants received the same code, the earlier one is
     * returned.
     */
    public static PresetSmartDiagram_PresetProcessSmartDiagramType getEnumFromOrdinal(int val){
        PresetSmartDiagram_PresetProcessSmartDiagramType[] enum_array = PresetSmartDiagram_PresetProcessSmartDiagramType.values();
        for( int i = 0 ; i < enum_array.length ; i++){
            PresetSmartDiagram_PresetProcessSmartDiagramType enum_value = enum_array[i];
            if(enum_value.getOrdinal() == val){
                return enum_value;
            }
        }
        // Reached when no constant holds the given code.
        return null;
    }
    private static native int getNativeEnumValue(String EnumName);
    
}
