/*
 * Enumerates the shape geometry kinds with native integer codes. The static initializer looks each
 * code up by constant name, and getEnumFromOrdinal maps a code back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum GeometryField_ShapeGeometryType 
{
	
	 PRESET(0),
	 CUSTOM(0),
	 PRESET_SMART(0),
	;
	
	private int nx_enum_value;
	// Values are resolved by name from the native side.
	static
	{
		for(GeometryField_ShapeGeometryType nxenum : GeometryField_ShapeGeometryType.values())
		{
			nxenum.setOrdinal(getNativeEnumValue(nxenum.toString()));
		}
	}
	private GeometryField_ShapeGeometryType(int j_enum_value)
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
	 * Linear scan in which the first match wins; an unknown code gives null.
	 */
	public static GeometryField_ShapeGeometryType getEnumFromOrdinal(int j_enum_value)
	{
		for(GeometryField_ShapeGeometryType nxenum : GeometryField_ShapeGeometryType.values())
		{
			if(nxenum.getOrdinal() == j_enum_value) { return nxenum;}
		}
		return null;
	}
	private static native int getNativeEnumValue(String j_enum_value);
}
