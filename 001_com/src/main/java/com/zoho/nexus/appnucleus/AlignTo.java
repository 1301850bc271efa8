/*
 * Java side of a two-value native enum, where each constant's integer code is fetched from native
 * code by the constant's name when the class initializes.
 */
package com.zoho.nexus.appnucleus;

public enum AlignTo {
	SHAPES(0),
	SLIDES(0);  
	private int nx_enum_value;  
	/**
	 * The native library must be loaded before this runs, or the native call throws
	 * UnsatisfiedLinkError and class initialization fails.
	 */
	static
	{
		AlignTo[] allEnums = AlignTo.values();
		for(int i=0; i<allEnums.length; i++)
		{
			allEnums[i].setOrdinal(getNativeEnumValue(allEnums[i].toString()));
		}
	}
    private AlignTo(int enum_value) { this.nx_enum_value = enum_value; } 
    public int getOrdinal()
    {
    	return nx_enum_value;
    }
	private void setOrdinal(int enum_value)
	{
		this.nx_enum_value = enum_value;
	}
	public static AlignTo getEnumFromOrdinal(int enum_value)
	{
		AlignTo[] allActions = AlignTo.values();
		for(int i=0; i<allActions.length; i++)
		{	
			if(allActions[i].getOrdinal()==enum_value)
			{
				return allActions[i];
			}
		}
		return null;
	}
private native static int getNativeEnumValue(String enum_string);	
};
