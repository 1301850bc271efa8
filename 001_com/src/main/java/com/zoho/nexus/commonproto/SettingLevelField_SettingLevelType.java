/*
 * Lists setting level types whose integer codes are fetched from native code by constant name when
 * the class initialises. getOrdinal and getEnumFromOrdinal then translate between constants and
 * those native codes.
 */
package com.zoho.nexus.commonproto;

/**
 *
 * The enum for SettingLevelField_SettingLevelType
 *
 */
public enum SettingLevelField_SettingLevelType 
{
	/**
	 * Each constant starts at 0, and the static block overwrites it with the native value.
	 */
	UNKNOWN_TYPE(0),
	ALL(0),
	GRANULAR(0)
	;
	private int nx_enum_value;

	
	// The actual values are supplied by the native side.
	static
	{
		SettingLevelField_SettingLevelType[] enumvalues= SettingLevelField_SettingLevelType.values();
		for (int i = 0; i < enumvalues.length; i++) 
		{
			enumvalues[i].setOrdinal(getNativeEnumValue(enumvalues[i].toString()));
		}
	}
	
	SettingLevelField_SettingLevelType(int nx_enum_value) 
	{
		this.nx_enum_value = nx_enum_value;
	}
	
	public int getOrdinal() {
	return nx_enum_value;
	}
	
	private void setOrdinal(int nx_enum_value) {
	this.nx_enum_value = nx_enum_value;
	}
	    
	
	/**
	 * Scans the constants in declaration order and returns the first whose native value equals
	 * ordinal, or null if none does. If two constants got the same value, for example 3 and 3, the
	 * earlier one wins.
	 */
	public static SettingLevelField_SettingLevelType getEnumFromOrdinal(int ordinal)
	{
	    SettingLevelField_SettingLevelType[] enumvalues= SettingLevelField_SettingLevelType.values();
	    
	    for (SettingLevelField_SettingLevelType value : enumvalues) 
	    {
	        if(value.getOrdinal() == ordinal)
	        {
	            return value;
	        }
	    }
	    return null;
	}
	
	private static native int getNativeEnumValue(String enumValue);

}
