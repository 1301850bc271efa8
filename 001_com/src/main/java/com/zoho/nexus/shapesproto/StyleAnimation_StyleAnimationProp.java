/*
 * Enum used as the propType of StyleAnimation_StyleAnimationValues and as the element type of
 * StyleAnimation's order array. Its codes come from native code: the static block overwrites each
 * placeholder 0 with getNativeEnumValue of the constant's name. getEnumFromOrdinal reverses that
 * mapping by scanning values(), and returns null when no code matches.
 */
package com.zoho.nexus.shapesproto;

public enum StyleAnimation_StyleAnimationProp {

    TRANSFORM(0),
    FILL(0),
    STROKE(0),
    EFFECTS(0),
    PROPS(0);

    private StyleAnimation_StyleAnimationProp(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal() {
        return nx_enum_value;
    }

    private int nx_enum_value;

    private void setOrdinal(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    public static StyleAnimation_StyleAnimationProp getEnumFromOrdinal(int ordinal) {
	for(StyleAnimation_StyleAnimationProp i: StyleAnimation_StyleAnimationProp.values()) {
            if(i.getOrdinal() == ordinal)
                return i;
        }
        return null;
    }
    
    static {
    	 StyleAnimation_StyleAnimationProp[] _enum_values = StyleAnimation_StyleAnimationProp.values();
 		for(int i=0;i<_enum_values.length;i++) {
 			_enum_values[i].setOrdinal(getNativeEnumValue(_enum_values[i].toString()));
 		}
    }
    private static native int getNativeEnumValue(String _enumname); 

}
