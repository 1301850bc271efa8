/*
 * Enum whose numeric values are supplied by native code when the class initialises. The 0 given to
 * every constant is overwritten for each name, so getOrdinal and getEnumFromOrdinal work only with
 * the native numbering.
 */
package com.zoho.nexus.shapesproto;

public enum ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType {

	DEFAULT_POSITION_VALUE_TYPE(0)
,	PERCENTAGE(0)
,	VALUE(0);

	private int nx_enum_value;

	ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType(int __nx_i) {
		nx_enum_value = __nx_i;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	static {
		// Runs once after all constants exist and looks up each constant's name natively; if that
		// native method cannot be linked, class initialisation fails.
		ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType[] allEnums = values();
		int _index_getnativevalue;
		for(_index_getnativevalue = 0; _index_getnativevalue < allEnums.length; _index_getnativevalue++) 
			allEnums[_index_getnativevalue].setOrdinal(getNativeEnumValue(allEnums[_index_getnativevalue].toString()));		
	}

	private void setOrdinal(int ordi) {
		nx_enum_value = ordi;
	}

	private static native int getNativeEnumValue(String enumName);

	/**
	 * Linear scan returning the first match. If two constants received the same native number, the
	 * one declared earlier is returned, and an unmatched number gives null.
	 */
	public static ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType getEnumFromOrdinal(int nx_ordinal) {
		for (ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType current_enum : ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType.values()) {
			if (current_enum.getOrdinal() == nx_ordinal) 
				return current_enum;			
		}
		return null;
	}

}
