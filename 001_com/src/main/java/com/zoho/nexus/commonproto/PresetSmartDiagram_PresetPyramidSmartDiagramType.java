/*
 * Maps each pyramid-style smart-diagram preset to an integer code that native code supplies,
 * looked up by constant name when the enum is initialized. getOrdinal and getEnumFromOrdinal
 * convert between constant and code.
 */
package com.zoho.nexus.commonproto;

public enum PresetSmartDiagram_PresetPyramidSmartDiagramType {
    
    UNKNOWN_PYRAMID(0),TRIANGULAR_PYRAMID(0),INSCRIBED_PYRAMID(0),THREE_DIM_PYRAMID(0),SIMPLE_PYRAMID(0),TILTED_PYRAMID(0),FLAGGED_PYRAMID(0),STEPPED_PYRAMID(0),LAYERED_PYRAMID(0),STACKED_PYRAMID(0);
    
    /**
     * Holds the native-assigned code rather than Java's ordinal(). Every constant starts at 0
     * until the static block runs.
     */
    private int nx_enum_value;
    
    static{
        // The native method must be linkable at this point; otherwise the call throws
        // UnsatisfiedLinkError and enum initialization fails.
        PresetSmartDiagram_PresetPyramidSmartDiagramType[] enum_array = PresetSmartDiagram_PresetPyramidSmartDiagramType.values();
        for( int i = 0 ; i < enum_array.length ; i++){
            PresetSmartDiagram_PresetPyramidSmartDiagramType enum_value = enum_array[i];
            enum_value.setOrdinal(getNativeEnumValue(enum_value.toString()));
        }
    }
    
    private PresetSmartDiagram_PresetPyramidSmartDiagramType(int default_value){
        nx_enum_value = default_value;
    }
    
    public int getOrdinal() {
        return nx_enum_value;
    }
    
    private void setOrdinal(int value) {
        nx_enum_value = value;
    }
    
    /**
     * Linear scan in declaration order that returns the first constant whose code equals val.
     */
    public static PresetSmartDiagram_PresetPyramidSmartDiagramType getEnumFromOrdinal(int val){
        PresetSmartDiagram_PresetPyramidSmartDiagramType[] enum_array = PresetSmartDiagram_PresetPyramidSmartDiagramType.values();
        for( int i = 0 ; i < enum_array.length ; i++){
            PresetSmartDiagram_PresetPyramidSmartDiagramType enum_value = enum_array[i];
            if(enum_value.getOrdinal() == val){
                return enum_value;
            }
        }
        // Returned for any code that no constant holds.
        return null;
    }
    private static native int getNativeEnumValue(String EnumName);
    
}
