/*
 * Gives each predefined colour-space constant an integer taken from native code: every constant is
 * built with 0, and the static block replaces that with the value native code reports for the
 * constant's name.
 */
package com.zoho.nexus.commonproto;

public enum ColorSpace_PredefinedColorSpace
{
	UNKNOWN_SPACE(0),
	SRGB(0),
	SRGB_LINEAR(0),
	DISPLAY_P3(0),
	A98_RGB(0),
	PROTOPHOTO_RGB(0),
	REC200(0);

	private ColorSpace_PredefinedColorSpace(int value)
	{
		nx_enum_value = value;
	}
	
	/**
	 * Runs once, when the enum class initialises, so the native method must already be bound by
	 * then or the first use of the enum fails.
	 */
	static
	{
		for (ColorSpace_PredefinedColorSpace val : values())
		{
			val.setOrdinal(getNativeEnumValue(val.toString()));
		}
	}
	
	private int nx_enum_value;

    public int getOrdinal() { return nx_enum_value; }
    private void setOrdinal(int value)
    {
    	nx_enum_value = value;
    }
    
    /**
     * Linear scan over values(); returns the first declared constant whose value matches, or null
     * when none does.
     */
    public static ColorSpace_PredefinedColorSpace getEnumFromOrdinal(int value)
    {
    	for (ColorSpace_PredefinedColorSpace val : values())
    	{
    		if (val.getOrdinal() == value)
    		{
    			return val;
    		}
    	}
    	
    	return null;
    }
	
	private static native int getNativeEnumValue(String enumValueName);
}
