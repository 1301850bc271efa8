/*
 * Enumerates preset smart-shape geometries whose integer codes come from native code. Each
 * constant starts at 0, and the static initializer replaces that with the code getNativeEnumValue
 * returns for the constant's name. getOrdinal returns the native code, and getEnumFromOrdinal maps
 * a code back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum GeometryField_PresetSmartShapeGeometry 
{
	
	 HORIZONTAL_BLOCK_BATTERY(0),
	 VERTICAL_BLOCK_BATTERY(0),
	 WALL_CLOCK(0),
	 TIMER_CLOCK(0),
	 PEOPLE_INDICATOR(0),
	 CIRCULAR_PLAIN_INDICATOR(0),
	 CIRCULAR_ENCIRCLED_INDICATOR(0),
	 CIRCULAR_PLAINFILL_INDICATOR(0),
	 CIRCULAR_VERTICALFILL_INDICATOR(0),
	 HORIZONTAL_PLAIN_INDICATOR(0),
	 HORIZONTAL_CENTERCIRCLE_INDICATOR(0),
	 HORIZONTAL_BLOCK_INDICATOR(0),
	 VERTICAL_PLAIN_INDICATOR(0),
	 VERTICAL_CENTERBUBLE_INDICATOR(0),
	 VERTICAL_CENTERPOINT_INDICATOR(0),
	 VERTICAL_BLOCK_INDICATOR(0),
	 ARC_PLAIN_METER(0),
	 ARC_NEEDLE_METER(0),
	 ARC_SPEED_METER(0),
	 DIGITAL_CLOCK(0),
	;
	
	private int nx_enum_value;
	// Values are resolved by name from the native side.
	static
	{
		for(GeometryField_PresetSmartShapeGeometry nxenum : GeometryField_PresetSmartShapeGeometry.values())
		{
			// A failing native call aborts class initialization, and the enum cannot be used
			// afterwards.
			nxenum.setOrdinal(getNativeEnumValue(nxenum.toString()));
		}
	}
	private GeometryField_PresetSmartShapeGeometry(int j_enum_value)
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
	 * Returns the first constant in declaration order whose native code matches, or null when none
	 * does.
	 */
	public static GeometryField_PresetSmartShapeGeometry getEnumFromOrdinal(int j_enum_value)
	{
		for(GeometryField_PresetSmartShapeGeometry nxenum : GeometryField_PresetSmartShapeGeometry.values())
		{
			if(nxenum.getOrdinal() == j_enum_value) { return nxenum;}
		}
		return null;
	}
	private static native int getNativeEnumValue(String j_enum_value);
}
