/*
 * Enumerates guide orientations with native integer codes. The codes are resolved by constant name
 * at class initialization, and Guide converts in both directions through getOrdinal and
 * getEnumFromOrdinal.
 */
package com.zoho.nexus.commonproto;

public enum Guide_GuideOrient 
{
	
	 DEF_GUIDE_ORIENTATION(0),
	 HORIZONTAL(0),
	 VERTICAL(0),
	;
	
	private int nx_enum_value;
	// Values are resolved by name from the native side.
	static
	{
		for(Guide_GuideOrient nxenum : Guide_GuideOrient.values())
		{
			nxenum.setOrdinal(getNativeEnumValue(nxenum.toString()));
		}
	}
	private Guide_GuideOrient(int j_enum_value)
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
	 * Guide.getorient passes native codes through here, so an unmatched code reaches Guide as a
	 * null orient.
	 */
	public static Guide_GuideOrient getEnumFromOrdinal(int j_enum_value)
	{
		for(Guide_GuideOrient nxenum : Guide_GuideOrient.values())
		{
			if(nxenum.getOrdinal() == j_enum_value) { return nxenum;}
		}
		return null;
	}
	private static native int getNativeEnumValue(String j_enum_value);
}
