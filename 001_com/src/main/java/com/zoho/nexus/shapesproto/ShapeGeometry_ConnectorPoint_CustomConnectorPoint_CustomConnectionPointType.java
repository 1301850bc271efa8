/*
 * Lists the kinds of custom connection point, one for each of the point descriptions a custom
 * connector point can carry plus a default. Java gives every constant 0, and the static block
 * replaces each with the native value looked up by the constant's name. getEnumFromOrdinal turns a
 * native number back into a constant by linear search and returns null when none matches.
 */
package com.zoho.nexus.shapesproto;

public enum ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType {
	DEFAULT_CUSTOM_CONNECTION_POINT(0),
	POINT_ON_PATH(0),
	ANY_WHERE_ON_SHAPE(0),
	POINT_ON_SHAPE(0); 
	private int nx_enum_value;
	static {
		// Runs once when the class loads, and each constant's name string is the key for the
		// native lookup.
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType[]  values = ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType.values();
		for(int i=0; i < values.length;i++)
		{
			// Renaming a constant changes the key sent to getNativeEnumValue and so the number it
			// receives.
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}
	}
	
	private ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType(int val) {
		nx_enum_value  = val;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}
	private void setOrdinal(int val) {
		nx_enum_value = val;
	}
	/**
	 * A linear scan over the constants; with duplicate native values the earliest declared
	 * constant wins, and an unknown value gives null.
	 */
	public static ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType getEnumFromOrdinal(int val) {
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType  values[] = ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType.values();
		for(ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType enumval: values) {
			if(enumval.getOrdinal() == val)
			{
				return enumval;
			}
		}
		return null;
	}
	private static native int getNativeEnumValue(String strname);
}
