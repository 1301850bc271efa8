/*
 * Lists the repeat modes and ties each to the integer the native library uses for the same name,
 * which callers send and receive instead of Java's ordinal().
 */
package com.zoho.nexus.shapesproto;

public enum AnimationRepeat_AnimationRepeatType {
     NEXTCLICK,
NEXTSLIDE,
REPEATCOUNT;
private int nx_enum_value;

    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int i) {
        this.nx_enum_value  = i;
    }
  
     
    static {
        // Runs once at class load and calls native code, so the native library must be loaded
        // before this enum is first used.
        for (AnimationRepeat_AnimationRepeatType _type : AnimationRepeat_AnimationRepeatType.values()) {
            _type.setOrdinal(AnimationRepeat_AnimationRepeatType.getNativeEnumValue(_type.toString()));
        }
    }

    private static native int getNativeEnumValue(String name);
    
    public static AnimationRepeat_AnimationRepeatType getEnumFromOrdinal(int ordinal) {
        for (AnimationRepeat_AnimationRepeatType _type : AnimationRepeat_AnimationRepeatType.values()) {
            if(_type.getOrdinal() == ordinal)
                return _type;
        }
        return null;
    }
}
