/*
 * Maps each chart data-label separator kind to an integer code that native code supplies. The
 * static block asks getNativeEnumValue for each constant's code by name and stores it. getOrdinal
 * hands that code to native setters, and getEnumFromOrdinal turns a code from a native getter back
 * into a constant.
 */
package com.zoho.nexus.shapesproto;

public enum DataLabelDetails_Separator_SeparatorType {

	COMMA(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataLabelDetails.Separator.SeparatorType.COMMA---NX_ENUM---*/0),
	SEMICOLON(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataLabelDetails.Separator.SeparatorType.SEMICOLON---NX_ENUM---*/0),
	PERIOD(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataLabelDetails.Separator.SeparatorType.PERIOD---NX_ENUM---*/0),
	NEWLINE(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataLabelDetails.Separator.SeparatorType.NEWLINE---NX_ENUM---*/0),
	SPACE(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataLabelDetails.Separator.SeparatorType.SPACE---NX_ENUM---*/0),
	ANY(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataLabelDetails.Separator.SeparatorType.ANY---NX_ENUM---*/0)	;
	
	private int nx_enum_value;
	
	private DataLabelDetails_Separator_SeparatorType(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}
	
	public int getOrdinal()
	{
		return this.nx_enum_value;
	}
	
	private void setOrdinal(int ordinal)
	{
		this.nx_enum_value = ordinal;
	}
	
	/**
	 * This runs once when the class loads, so the native library must already be loaded; otherwise
	 * the native call throws UnsatisfiedLinkError. toString is not overridden here, so each lookup
	 * uses the constant's declared name, such as "COMMA".
	 */
	static 
    { 
		for( DataLabelDetails_Separator_SeparatorType enumConstant : DataLabelDetails_Separator_SeparatorType.values() )
				enumConstant.setOrdinal(getNativeEnumValue(enumConstant.toString()));
    }
	
	private static native int getNativeEnumValue(String enumString);
	
	/**
	 * The search runs in declaration order, so the first constant whose code equals ordinal wins.
	 * A code that no constant holds yields null.
	 */
	public static DataLabelDetails_Separator_SeparatorType getEnumFromOrdinal(int ordinal)
	{
		for(DataLabelDetails_Separator_SeparatorType types : values())
			if(types.getOrdinal() == ordinal)
				return types;
		return null;
	}
}
