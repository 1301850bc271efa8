/*
 * Maps each selectable bullet type constant to an integer supplied by native code, so values can
 * be converted in both directions across the native boundary. Every constant starts at 0, and the
 * static block then replaces that with the value native code returns for the constant's name.
 * getOrdinal reads the stored value and getEnumFromOrdinal finds a constant from it.
 */
package com.zoho.nexus.shapesproto;

public enum ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType
{
	UNKNOWN_SELECTABLE(0),
	SQUARE_SELECT(0),
	ROUND_SELECT(0);

	private int nx_enum_value;
    
    ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType(int value)
    {
    	nx_enum_value = value;
    }

    static
    {
    	ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType[] enums = ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType.values();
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
     * Scans the constants in declaration order and returns the first whose stored value equals
     * number; a number that matches no constant gives null.
     */
    public static ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType getEnumFromOrdinal(int number)
    {
    	ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType[] enumArray = ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType.values();
        for(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType value: enumArray)
        	if(value.getOrdinal()==number)
        		return value;	
        return null;
    }
    private static native int getNativeEnumValue(String name);
}
