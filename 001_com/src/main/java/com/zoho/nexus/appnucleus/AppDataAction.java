/*
 * Lists the sources of a change that AppData records. Native code assigns each constant's integer
 * code by name at class load, and AppData.getaction and setaction convert through
 * getEnumFromOrdinal and getOrdinal.
 */
package com.zoho.nexus.appnucleus;

public enum AppDataAction {
	EDITOR(0),
	UI(0),
	UNDO(0),
	REDO(0),
	COLLAB(0),
	SPELLCHECK(0),
	EDITOR_SPELLCHECK(0),
	SPELLPROPSUPDATE(0),
	EDITOR_AUTOFIT(0),
	PICPROPADD(0),
	EMBEDDEDFONTADD(0),
	EMBEDDEDFONTNAMEADD(0),
	MISSINGFOOTERADD(0),
	COMMENT(0),
	STICKYNOTE_LOCKS_UPDATE(0),
	UPDATEFONTSIZEONPAGESETUPCHANGE(0),
	PROJECT(0),
	UPDATESHAPENAMEONCLICK(0);  
	private int nx_enum_value;  
	static
	{
		AppDataAction[] allEnums = AppDataAction.values();
		for(int i=0; i<allEnums.length; i++)
		{
			allEnums[i].setOrdinal(getNativeEnumValue(allEnums[i].toString()));
		}
	}
    private AppDataAction(int enum_value) { this.nx_enum_value = enum_value; } 
    /**
     * Returns the native code, not Java's ordinal(); the two agree only if the native numbering
     * matches declaration order.
     */
    public int getOrdinal()
    {
    	return nx_enum_value;
    }
	private void setOrdinal(int enum_value)
	{
		this.nx_enum_value = enum_value;
	}
	public static AppDataAction getEnumFromOrdinal(int enum_value)
	{
		AppDataAction[] allActions = AppDataAction.values();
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
