/*
 * Mirrors a native list of edit actions as Java constants. Each constant's integer code comes from
 * native code when the class loads, not from its place in the list, and getOrdinal and
 * getEnumFromOrdinal convert between constants and those codes.
 */
package com.zoho.nexus.appnucleus;

public enum Action {
	NONE(0),
	ADD(0),
	MODIFY(0),
	REMOVE(0),
	REORDERACTION(0),
	RELOCATEACTION(0);  
	private int nx_enum_value;  
	static
	{
		Action[] allEnums = Action.values();
		for(int i=0; i<allEnums.length; i++)
		{
			allEnums[i].setOrdinal(getNativeEnumValue(allEnums[i].toString()));
		}
	}
    private Action(int enum_value) { this.nx_enum_value = enum_value; } 
    public int getOrdinal()
    {
    	return nx_enum_value;
    }
	private void setOrdinal(int enum_value)
	{
		this.nx_enum_value = enum_value;
	}
	/**
	 * Scans the constants in declaration order, so the first constant holding the code wins; a
	 * code that no constant holds returns null.
	 */
	public static Action getEnumFromOrdinal(int enum_value)
	{
		Action[] allActions = Action.values();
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
