/*
 * Lists connector-point kinds whose numbers are not fixed in Java. Every constant starts at 0, and
 * the static block replaces each value with the number the native side returns for the constant's
 * name. getEnumFromOrdinal scans the constants and returns the first match, or null.
 */
package com.zoho.nexus.shapesproto;

public enum ShapeGeometry_ConnectorPointType {
	DEFAULT_TYPE(0),
	PRESET(0),
	CUSTOM(0); 
	private int nx_enum_value;
	static {
		ShapeGeometry_ConnectorPointType[]  values = ShapeGeometry_ConnectorPointType.values();
		for(int i=0; i < values.length;i++)
		{
			// Runs once at class load, so getNativeEnumValue must already be linked when this enum
			// is first used.
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}
	}
	
	private ShapeGeometry_ConnectorPointType(int val) {
		nx_enum_value  = val;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}
	private void setOrdinal(int val) {
		nx_enum_value = val;
	}
	public static ShapeGeometry_ConnectorPointType getEnumFromOrdinal(int val) {
		ShapeGeometry_ConnectorPointType  values[] = ShapeGeometry_ConnectorPointType.values();
		for(ShapeGeometry_ConnectorPointType enumval: values) {
			// If two constants receive the same native number, the one declared first is returned.
			if(enumval.getOrdinal() == val)
			{
				return enumval;
			}
		}
		return null;
	}
	private static native int getNativeEnumValue(String strname);
}
