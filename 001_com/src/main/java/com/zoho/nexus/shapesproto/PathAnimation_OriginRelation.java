/*
 * Two-value enum for what a path animation's origin is relative to, with each constant carrying an
 * int that the static block fetches from native code by the constant's name. getOrdinal gives that
 * int to the native setters, and getEnumFromOrdinal turns a native int back into a constant, or
 * into null if none matches.
 */
package com.zoho.nexus.shapesproto;

public enum PathAnimation_OriginRelation
{
	SLIDE(0),
	PARENT(0);

	private int nx_enum_value;

    PathAnimation_OriginRelation(int value)
    {
    	nx_enum_value = value;
    }

    static
    {
    	PathAnimation_OriginRelation[] enums = PathAnimation_OriginRelation.values();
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

    public static PathAnimation_OriginRelation getEnumFromOrdinal(int number)
    {
    	PathAnimation_OriginRelation[] enumArray = PathAnimation_OriginRelation.values();
        for(PathAnimation_OriginRelation value: enumArray)
        	if(value.getOrdinal()==number)
        		return value;
        return null;
    }
    private static native int getNativeEnumValue(String name);
}
