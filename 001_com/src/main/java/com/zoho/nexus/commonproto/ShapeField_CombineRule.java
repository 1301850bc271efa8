/*
 * Lists the rules for combining shapes, each mapped to an integer code fetched from native code by
 * constant name when the class initialises. getEnumFromOrdinal turns a native code back into a
 * constant.
 */
package com.zoho.nexus.commonproto;

/**
 *
 * The enum for ShapeField_CombineRule
 *
 */
public enum ShapeField_CombineRule 
{
	/**
	 * The static block replaces every constructor argument with the value native code gives for
	 * the constant's name.
	 */
	NO_RULE(0),
	UNION(0),
	INTERSECT(0),
	COMBINE(0),
	SUBTRACT(0),
	INVERSE_INTERSECT(0)
	;
	private int nx_enum_value;

	
	// The actual values are supplied by the native side.
	static
	{
		ShapeField_CombineRule[] enumvalues= ShapeField_CombineRule.values();
		for (int i = 0; i < enumvalues.length; i++) 
		{
			enumvalues[i].setOrdinal(getNativeEnumValue(enumvalues[i].toString()));
		}
	}
	
	ShapeField_CombineRule(int nx_enum_value) 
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
	 * Returns the first constant, in declaration order, whose native value equals ordinal, or null
	 * when none matches. Callers converting native data must allow for null.
	 */
	public static ShapeField_CombineRule getEnumFromOrdinal(int ordinal)
	{
	    ShapeField_CombineRule[] enumvalues= ShapeField_CombineRule.values();
	    
	    for (ShapeField_CombineRule value : enumvalues) 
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
