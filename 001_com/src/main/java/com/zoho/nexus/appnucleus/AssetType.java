/*
 * Asset content kinds whose integer codes native code supplies per constant name during class
 * initialization; Asset.gettype maps native codes back through getEnumFromOrdinal.
 */
package com.zoho.nexus.appnucleus;

public enum AssetType {
	NONE(0),
	JSON(0),
	IMAGE(0),
	SVG(0),
	PDF(0),
	PROTO(0),
	TEXTURE(0);  
	private int nx_enum_value;  
	static
	{
		AssetType[] allEnums = AssetType.values();
		for(int i=0; i<allEnums.length; i++)
		{
			allEnums[i].setOrdinal(getNativeEnumValue(allEnums[i].toString()));
		}
	}
    private AssetType(int enum_value) { this.nx_enum_value = enum_value; } 
    public int getOrdinal()
    {
    	return nx_enum_value;
    }
	private void setOrdinal(int enum_value)
	{
		this.nx_enum_value = enum_value;
	}
	/**
	 * Scans in declaration order: duplicate codes resolve to the earlier constant, and unknown
	 * codes resolve to null.
	 */
	public static AssetType getEnumFromOrdinal(int enum_value)
	{
		AssetType[] allActions = AssetType.values();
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
