package com.zoho.nexus.commonproto;

public enum ColumnCase_CaseExpression_ExpressionType
{
	DEFAULT(0),
	VALUE(0),
	EXPRESSION(0);

	private ColumnCase_CaseExpression_ExpressionType(int value)
	{
		nx_enum_value = value;
	}
	
	/**
	 * Runs at class initialisation, so the native method must already be bound when the enum is
	 * first used.
	 */
	static
	{
		for (ColumnCase_CaseExpression_ExpressionType val : values())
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
     * Returns the first declared constant with a matching value, or null if none matches.
     */
    public static ColumnCase_CaseExpression_ExpressionType getEnumFromOrdinal(int value)
    {
    	for (ColumnCase_CaseExpression_ExpressionType val : values())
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
