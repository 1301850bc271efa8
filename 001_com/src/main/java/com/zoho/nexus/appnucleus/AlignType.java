/*
 * Alignment kinds shared with native code. The static block replaces each constant's placeholder 0
 * with the value native code reports for its name, and every lookup goes through that value.
 */
package com.zoho.nexus.appnucleus;

public enum AlignType {
	NONE(0),
	LEFT(0),
	RIGHT(0),
	TOP(0),
	BOTTOM(0),
	MIDDLE(0),
	CENTER(0),
	HORIZONTAL(0),
	VERTICAL(0);  
	private int nx_enum_value;  
	static
	{
		AlignType[] allEnums = AlignType.values();
		for(int i=0; i<allEnums.length; i++)
		{
			allEnums[i].setOrdinal(getNativeEnumValue(allEnums[i].toString()));
		}
	}
    private AlignType(int enum_value) { this.nx_enum_value = enum_value; } 
    public int getOrdinal()
    {
    	return nx_enum_value;
    }
	private void setOrdinal(int enum_value)
	{
		this.nx_enum_value = enum_value;
	}
	/**
	 * Returns null for a code that no constant holds, so callers must check the result.
	 */
	public static AlignType getEnumFromOrdinal(int enum_value)
	{
		AlignType[] allActions = AlignType.values();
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
