/*
 * Lists the blend modes a shape can use, each mapped to an integer code that native code supplies
 * by constant name during class initialisation. getOrdinal gives a constant's native code, and
 * getEnumFromOrdinal maps a code back to its constant.
 */
package com.zoho.nexus.commonproto;

/**
 *
 * The enum for ShapeField_BlendMode
 *
 */
public enum ShapeField_BlendMode 
{
	/**
	 * The 0 given to each constant is overwritten by the static block with the native value.
	 */
	NORMAL(0),
	MULTIPLY(0),
	SCREEN(0),
	OVERLAY(0),
	DARKEN(0),
	LIGHTEN(0),
	COLOR_DODGE(0),
	COLOR_BURN(0),
	SOFT_LIGHT(0),
	HARD_LIGHT(0),
	DIFFERENCE(0),
	EXCLUSION(0),
	HUE(0),
	SATURATION(0),
	COLOR(0),
	LUMINOSITY(0)
	;
	private int nx_enum_value;

	
	// The actual values are supplied by the native side.
	static
	{
		ShapeField_BlendMode[] enumvalues= ShapeField_BlendMode.values();
		for (int i = 0; i < enumvalues.length; i++) 
		{
			// toString here gives the constant's declared name, for example MULTIPLY, and that
			// name is the lookup key sent to native code.
			enumvalues[i].setOrdinal(getNativeEnumValue(enumvalues[i].toString()));
		}
	}
	
	ShapeField_BlendMode(int nx_enum_value) 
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
	 * Linear scan over all sixteen constants. It returns the first match, or null for a code no
	 * constant carries.
	 */
	public static ShapeField_BlendMode getEnumFromOrdinal(int ordinal)
	{
	    ShapeField_BlendMode[] enumvalues= ShapeField_BlendMode.values();
	    
	    for (ShapeField_BlendMode value : enumvalues) 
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
