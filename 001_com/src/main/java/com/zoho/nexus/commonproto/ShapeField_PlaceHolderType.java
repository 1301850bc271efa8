/*
 * Lists the placeholder kinds a shape can hold, each mapped to an integer code fetched from native
 * code by constant name during class initialisation. getOrdinal and getEnumFromOrdinal convert
 * between constants and those codes.
 */
package com.zoho.nexus.commonproto;

/**
 *
 * The enum for ShapeField_PlaceHolderType
 *
 */
public enum ShapeField_PlaceHolderType 
{
	/**
	 * Each constant is built with 0, and the static block then sets its real code from native
	 * code.
	 */
	TITLE(0),
	TXTBODY(0),
	DATETIME(0),
	FOOTER(0),
	SLIDENUM(0),
	CONTENT(0),
	TXT(0),
	SUBTITLE(0),
	PICT(0),
	CLIPART(0),
	CHART(0),
	TABLE(0),
	SMARTART(0),
	MEDIA(0),
	BODY(0),
	FILE(0),
	LIVECAST(0),
	VIDEO(0)
	;
	private int nx_enum_value;

	
	// The actual values are supplied by the native side.
	static
	{
		// Runs once, after all eighteen constants exist, so values() already holds every one of
		// them.
		ShapeField_PlaceHolderType[] enumvalues= ShapeField_PlaceHolderType.values();
		for (int i = 0; i < enumvalues.length; i++) 
		{
			enumvalues[i].setOrdinal(getNativeEnumValue(enumvalues[i].toString()));
		}
	}
	
	ShapeField_PlaceHolderType(int nx_enum_value) 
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
	 * Checks the constants in declaration order and returns the first match. A code with no
	 * constant, or one never returned by native code, gives null.
	 */
	public static ShapeField_PlaceHolderType getEnumFromOrdinal(int ordinal)
	{
	    ShapeField_PlaceHolderType[] enumvalues= ShapeField_PlaceHolderType.values();
	    
	    for (ShapeField_PlaceHolderType value : enumvalues) 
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
