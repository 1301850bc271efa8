/*
 * Bullet lean directions whose integer codes come from native code. Each constant is built with 0,
 * and the static block then overwrites that with getNativeEnumValue of its name.
 * getEnumFromOrdinal reverses the mapping by scanning all constants and returns null for a code
 * that none of them holds.
 */
package com.zoho.nexus.shapesproto;

public enum ParaStyle_ListStyle_BulletLeanType
{
	UNKNOWN_LEANTYPE(0),
	LEFT(0),
	RIGHT(0),
	CENTRE(0);

	private int nx_enum_value;
    
    ParaStyle_ListStyle_BulletLeanType(int value)
    {
    	nx_enum_value = value;
    }

    static
    {
    	ParaStyle_ListStyle_BulletLeanType[] enums = ParaStyle_ListStyle_BulletLeanType.values();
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

    public static ParaStyle_ListStyle_BulletLeanType getEnumFromOrdinal(int number)
    {
    	ParaStyle_ListStyle_BulletLeanType[] enumArray = ParaStyle_ListStyle_BulletLeanType.values();
        for(ParaStyle_ListStyle_BulletLeanType value: enumArray)
        	if(value.getOrdinal()==number)
        		return value;	
        return null;
    }
    private static native int getNativeEnumValue(String name);
}
