/*
 * Enum of animation kinds returned by StyleAnimation.gettype. All twenty-eight constants are
 * declared with 0 and get their real code in the static initializer from getNativeEnumValue, keyed
 * by toString(). Because that block calls a native method, the native library must be linked
 * before the class initializes, or initialization fails.
 */
package com.zoho.nexus.shapesproto;

public enum StyleAnimation_StyleAnimationType {

    PULSE(0),
    TEETER(0),
    SPIN(0),
    GROW(0),
    DESATURATE(0),
    LIGHTEN(0),
    DARKEN(0),
    TRANSPARENCY(0),
    OBJECT_COLOR(0),
    COMPLEMENTARY_COLOR(0),
    CONTRAST_COLOR(0),
    FILL_COLOR(0),
    STROKE_COLOR(0),
    COLORPULSE(0),
    BRUSH(0),
    FONT_COLOR(0),
    UNDERLINE(0),
    BOLD_REVEAL(0),
    BOLD_FLASH(0),
    GROW_WITH_COLOR(0),
    FLASH(0),
    SHAKE(0),
    BOUNCE(0),
    WAVE(0),
    STRIKE(0),
    SHIMMER(0),
    PATH(0),
    NONE(0);

    private StyleAnimation_StyleAnimationType(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal() {
        return nx_enum_value;
    }

    private int nx_enum_value;

    private void setOrdinal(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    /**
     * Linear scan over values(): if two constants received the same native code, the one declared
     * first is returned, and an unknown code gives null.
     */
    public static StyleAnimation_StyleAnimationType getEnumFromOrdinal(int ordinal) {
	for(StyleAnimation_StyleAnimationType i: StyleAnimation_StyleAnimationType.values()) {
            if(i.getOrdinal() == ordinal)
                return i;
        }
        return null;
    }
    
    static {
    	 StyleAnimation_StyleAnimationType[] _enum_values = StyleAnimation_StyleAnimationType.values();
 		for(int i=0;i<_enum_values.length;i++) {
 			_enum_values[i].setOrdinal(getNativeEnumValue(_enum_values[i].toString()));
 		}
    }
    private static native int getNativeEnumValue(String _enumname); 

}
