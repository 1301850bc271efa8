/*
 * Lists modifier kinds whose int codes are supplied by native code. Each constant starts with 0
 * and is given its real code when the class initialises, so getOrdinal and getEnumFromOrdinal
 * exchange the native code, not the Java position.
 */
package com.zoho.nexus.shapesproto;

public enum PresetShape_HandleValue_Modifier_ModifierType {
	X(0),Y(0),ANGLE(0),RADIUS(0)
;	private int nx_enum_value;
	private PresetShape_HandleValue_Modifier_ModifierType(int enum_value) {
		this.nx_enum_value = enum_value;
	}

	static{
		// Looks up each constant's code by its name from toString.
		PresetShape_HandleValue_Modifier_ModifierType[] values = PresetShape_HandleValue_Modifier_ModifierType.values();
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
	 * Scans in declaration order and returns the first constant with a matching code, or null when
	 * none matches.
	 */
	public static PresetShape_HandleValue_Modifier_ModifierType getEnumFromOrdinal(int ordinal) {
		for (PresetShape_HandleValue_Modifier_ModifierType _enum : PresetShape_HandleValue_Modifier_ModifierType.values()) {
			if (_enum.getOrdinal() == ordinal)
				return _enum;
		}
		return null;
	}
}
