/*
 * Enumerates horizontal alignment types whose integer codes are looked up by constant name from
 * native code when the class initializes. getEnumFromOrdinal reverses that mapping.
 */
package com.zoho.nexus.commonproto;

public enum HorizontalAlignType 
{
	
	 DEF_HORIZONTAL_ALIGN_TYPE(0),
	 LEFT(0),
	 CENTER(0),
	 RIGHT(0),
	 JUSTIFY(0),
	;
	
	private int nx_enum_value;
	// Values are resolved by name from the native side.
	static
	{
		for(HorizontalAlignType nxenum : HorizontalAlignType.values())
		{
			nxenum.setOrdinal(getNativeEnumValue(nxenum.toString()));
		}
	}
	private HorizontalAlignType(int j_enum_value)
	{
		this.nx_enum_value = j_enum_value;
	}
	
	public int getOrdinal()
	{
		return this.nx_enum_value;
	}
	
	private void setOrdinal(int j_enum_value)
	{
		this.nx_enum_value = j_enum_value;
	}
	
	/**
	 * Linear scan in which the first matching constant wins; null when no constant carries the
	 * code.
	 */
	public static HorizontalAlignType getEnumFromOrdinal(int j_enum_value)
	{
		for(HorizontalAlignType nxenum : HorizontalAlignType.values())
		{
			if(nxenum.getOrdinal() == j_enum_value) { return nxenum;}
		}
		return null;
	}
	private static native int getNativeEnumValue(String j_enum_value);  

	
}
