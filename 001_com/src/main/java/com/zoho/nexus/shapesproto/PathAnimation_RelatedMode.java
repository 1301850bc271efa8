/*
 * Fixed or relative mode for a path animation. The 0 passed to each constant is replaced in the
 * static block by the value native code returns for the constant's name. That value, not the
 * declaration index, is what getOrdinal returns and what getEnumFromOrdinal matches.
 */
package com.zoho.nexus.shapesproto;

public enum PathAnimation_RelatedMode
{
	FIXED(0),
	RELATIVE(0);

	private int nx_enum_value;

    PathAnimation_RelatedMode(int value)
    {
    	nx_enum_value = value;
    }

    static
    {
    	PathAnimation_RelatedMode[] enums = PathAnimation_RelatedMode.values();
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

    public static PathAnimation_RelatedMode getEnumFromOrdinal(int number)
    {
    	PathAnimation_RelatedMode[] enumArray = PathAnimation_RelatedMode.values();
        for(PathAnimation_RelatedMode value: enumArray)
        	if(value.getOrdinal()==number)
        		return value;
        return null;
    }
    private static native int getNativeEnumValue(String name);
}
