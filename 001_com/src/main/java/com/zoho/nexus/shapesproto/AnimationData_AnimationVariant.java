/*
 * Enum constants for the kinds of animation data, each carrying an int value that the native side
 * supplies when the class is loaded.
 */
package com.zoho.nexus.shapesproto;

public enum AnimationData_AnimationVariant
{
	/**
	 * Every constant is declared with 0; the static block below overwrites each one from native
	 * code, looked up by the constant's name.
	 */
	ENTRY (0),
EXIT (0),
EMPHASIS (0),
PATH (0),
MEDIA (0),
;

static {
        AnimationData_AnimationVariant[] nx_enums = values();
        for (int i = 0; i < nx_enums.length; i++) {
             nx_enums[i].setOrdinal( getNativeEnumValue(nx_enums[i].toString()));
        }
}

private int nx_enum_value;
AnimationData_AnimationVariant(int i) { nx_enum_value = i; }

public int getOrdinal() {return nx_enum_value;}
private void setOrdinal(int i) {nx_enum_value = i;}

/**
 * A linear search over the constants that returns the first one whose native value matches, or
 * null when none does.
 */
public static AnimationData_AnimationVariant getEnumFromOrdinal(int ordinal) {
    for (AnimationData_AnimationVariant e : AnimationData_AnimationVariant.values()) {
        if (e.getOrdinal() == ordinal) {
            return e;
        }
    }
    return null;
}

private static native int getNativeEnumValue(String string);

}
