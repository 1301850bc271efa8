/*
 * Three movement modes for a path animation, each holding an int that is fetched from native code
 * by the constant's name when the class initializes.
 */
package com.zoho.nexus.shapesproto;

public enum PathAnimation_PathMovement_MovementMode
{
	DEF_MOVEMENT_MODE(0),
	NONE(0),
	ROTATE_OBJECT_ALONG(0);

	private int nx_enum_value;

    PathAnimation_PathMovement_MovementMode(int value)
    {
    	nx_enum_value = value;
    }

    static
    {
    	PathAnimation_PathMovement_MovementMode[] enums = PathAnimation_PathMovement_MovementMode.values();
    	for(int i=0;i<enums.length;i++)
    		enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
    }

    public int getOrdinal()
    {
        return nx_enum_value;
    }

    private void setOrdinal(int number)
    {
    	nx_enum_value = number;
    }

    /**
     * Scans the constants in declaration order and returns the first whose native value equals
     * number, or null if none does; if two constants were given the same value, the earlier one
     * wins.
     */
    public static PathAnimation_PathMovement_MovementMode getEnumFromOrdinal(int number)
    {
    	PathAnimation_PathMovement_MovementMode[] enumArray = PathAnimation_PathMovement_MovementMode.values();
        for(PathAnimation_PathMovement_MovementMode value: enumArray)
        	if(value.getOrdinal()==number)
        		return value;
        return null;
    }
    private static native int getNativeEnumValue(String name);
}
