/*
 * Connector styles whose integer codes are read from native code by name at class load. Until the
 * static block finishes, every constant holds the placeholder 0.
 */
package com.zoho.nexus.appnucleus;

public enum CONNECTOR_TYPE {
	ELBOW(0),
	CURVE(0),
	LINE(0),
	SMOOTH_CURVE(0),
	SMOOTH_CURVE_N(0);  
	private int nx_enum_value;  
	static
	{
		CONNECTOR_TYPE[] allEnums = CONNECTOR_TYPE.values();
		for(int i=0; i<allEnums.length; i++)
		{
			allEnums[i].setOrdinal(getNativeEnumValue(allEnums[i].toString()));
		}
	}
    private CONNECTOR_TYPE(int enum_value) { this.nx_enum_value = enum_value; } 
    /**
     * Returns the code taken from native code, not the constant's declaration position.
     */
    public int getOrdinal()
    {
    	return nx_enum_value;
    }
	private void setOrdinal(int enum_value)
	{
		this.nx_enum_value = enum_value;
	}
	public static CONNECTOR_TYPE getEnumFromOrdinal(int enum_value)
	{
		CONNECTOR_TYPE[] allActions = CONNECTOR_TYPE.values();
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
