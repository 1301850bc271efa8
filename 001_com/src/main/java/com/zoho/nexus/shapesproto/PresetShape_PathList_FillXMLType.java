/*
 * Lists fill kinds, NONE and NORMAL, each with an int code that native code supplies by name when
 * the class initialises. getOrdinal and getEnumFromOrdinal then convert between the constants and
 * those native codes.
 */
package com.zoho.nexus.shapesproto;

public enum PresetShape_PathList_FillXMLType {
	NONE(0),NORMAL(0)
;	private int nx_enum_value;
	private PresetShape_PathList_FillXMLType(int enum_value) {
		this.nx_enum_value = enum_value;
	}

	static{
		// Until this loop runs, both constants carry the placeholder 0.
		PresetShape_PathList_FillXMLType[] values = PresetShape_PathList_FillXMLType.values();
		for(int i=0; i < values.length; i++){
			String this_enum_val = values[i].toString();
			values[i].setOrdinal(getNativeEnumValue(this_enum_val));
		}
	}

	private native static int getNativeEnumValue(String enumName);

	public int getOrdinal() {
		return nx_enum_value;
	}

	private void setOrdinal(int enum_value) {
		this.nx_enum_value = enum_value;
	}

	/**
	 * Returns the first constant in declaration order whose native code matches, so NONE is
	 * returned if both codes are equal; an unmatched int gives null.
	 */
	public static PresetShape_PathList_FillXMLType getEnumFromOrdinal(int ordinal) {
		for (PresetShape_PathList_FillXMLType _enum : PresetShape_PathList_FillXMLType.values()) {
			if (_enum.getOrdinal() == ordinal)
				return _enum;
		}
		return null;
	}
}
