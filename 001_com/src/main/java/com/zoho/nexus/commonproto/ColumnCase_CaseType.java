package com.zoho.nexus.commonproto;

public enum ColumnCase_CaseType
{
	DEFAULT_CASE_TYPE(0),
	WHEN_THEN(0),
	ELSE(0),
	END(0);

	private ColumnCase_CaseType(int value)
	{
		nx_enum_value = value;
	}
	
	/**
	 * Overwrites the constructor's 0 for each constant during class initialisation.
	 */
	static
	{
		for (ColumnCase_CaseType val : values())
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
     * Scans in declaration order; null when no constant has the given value.
     */
    public static ColumnCase_CaseType getEnumFromOrdinal(int value)
    {
    	for (ColumnCase_CaseType val : values())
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
