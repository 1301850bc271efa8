/*
 * Resource kind of a document entry, with each constant's integer code fetched from native code by
 * constant name when the enum is initialized. getOrdinal and getEnumFromOrdinal convert between
 * constant and code for DocDetails' settype and gettype.
 */
package com.zoho.nexus.commonproto;

public enum ProjectLevelNotification_DocDetails_ResourceType {
    
    UNKNOWN(0),NON_NATIVE(0),NATIVE(0);
    
    /**
     * Holds the native-assigned code, separate from Java's ordinal(). The constructor's 0 is
     * overwritten during class initialization.
     */
    private int nx_enum_value;
    
    static{
        ProjectLevelNotification_DocDetails_ResourceType[] enum_array = ProjectLevelNotification_DocDetails_ResourceType.values();
        for( int i = 0 ; i < enum_array.length ; i++){
            ProjectLevelNotification_DocDetails_ResourceType enum_value = enum_array[i];
            enum_value.setOrdinal(getNativeEnumValue(enum_value.toString()));
        }
    }
    
    private ProjectLevelNotification_DocDetails_ResourceType(int default_value){
        nx_enum_value = default_value;
    }
    
    public int getOrdinal() {
        return nx_enum_value;
    }
    
    private void setOrdinal(int value) {
        nx_enum_value = value;
    }
    
    /**
     * Scans in declaration order and returns null when no code matches, and gettype passes that
     * null on to its callers.
     */
    public static ProjectLevelNotification_DocDetails_ResourceType getEnumFromOrdinal(int val){
        ProjectLevelNotification_DocDetails_ResourceType[] enum_array = ProjectLevelNotification_DocDetails_ResourceType.values();
        for( int i = 0 ; i < enum_array.length ; i++){
            ProjectLevelNotification_DocDetails_ResourceType enum_value = enum_array[i];
            if(enum_value.getOrdinal() == val){
                return enum_value;
            }
        }
        return null;
    }
    private static native int getNativeEnumValue(String EnumName);
    
}
