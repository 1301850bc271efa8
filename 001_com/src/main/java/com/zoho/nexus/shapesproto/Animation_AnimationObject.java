/*
 * Lists the kinds of object an animation can apply to, each carrying the integer the native
 * library assigns to its name.
 */
package com.zoho.nexus.shapesproto;

public enum Animation_AnimationObject {
     SHAPE,
CHART,
TABLE,
DIAGRAM;
private int nx_enum_value;

    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int i) {
        this.nx_enum_value  = i;
    }
  
     
    static {
        for (Animation_AnimationObject _type : Animation_AnimationObject.values()) {
            _type.setOrdinal(Animation_AnimationObject.getNativeEnumValue(_type.toString()));
        }
    }

    private static native int getNativeEnumValue(String name);
    
    /**
     * Returns the first constant whose native value equals ordinal, or null if none does.
     */
    public static Animation_AnimationObject getEnumFromOrdinal(int ordinal) {
        for (Animation_AnimationObject _type : Animation_AnimationObject.values()) {
            if(_type.getOrdinal() == ordinal)
                return _type;
        }
        return null;
    }
}
