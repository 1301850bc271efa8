/*
 * Styles for a selected bullet, each paired with an int that native code supplies. The static
 * initializer passes every constant's name to getNativeEnumValue and stores the answer in
 * nx_enum_value.
 */
package com.zoho.nexus.shapesproto;

public enum ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle
{
	UNKNOWN_SELECTEDSTATE(0),
	TICK_STYLE(0),
	DOT_STYLE(0),
	DASH_STYLE(0);

	/**
	 * Set to 0 by the constructor and replaced with the native value during class initialization;
	 * getOrdinal returns it.
	 */
	private int nx_enum_value;
    
    ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle(int value)
    {
    	nx_enum_value = value;
    }

    static
    {
    	ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle[] enums = ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle.values();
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

    public static ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle getEnumFromOrdinal(int number)
    {
    	// Linear search over values(); an int that was not produced for any constant gives null,
    	// which callers must handle.
    	ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle[] enumArray = ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle.values();
        for(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle value: enumArray)
        	if(value.getOrdinal()==number)
        		return value;	
        return null;
    }
    private static native int getNativeEnumValue(String name);
}
