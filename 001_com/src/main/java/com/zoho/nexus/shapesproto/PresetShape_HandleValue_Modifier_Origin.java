/*
 * Lists modifier origins, currently the single constant END, with an int code fetched from native
 * code by name during class initialisation. getOrdinal and getEnumFromOrdinal convert between the
 * constant and that native code.
 */
package com.zoho.nexus.shapesproto;

public enum PresetShape_HandleValue_Modifier_Origin {
	END(0)
;	private int nx_enum_value;
	private PresetShape_HandleValue_Modifier_Origin(int enum_value) {
		this.nx_enum_value = enum_value;
	}

	static{
		// Replaces the placeholder 0 given in the declaration with the code native code returns
		// for the name.
		PresetShape_HandleValue_Modifier_Origin[] values = PresetShape_HandleValue_Modifier_Origin.values();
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
	 * Returns END only when its native code equals the argument; any other int gives null.
	 */
	public static PresetShape_HandleValue_Modifier_Origin getEnumFromOrdinal(int ordinal) {
		for (PresetShape_HandleValue_Modifier_Origin _enum : PresetShape_HandleValue_Modifier_Origin.values()) {
			if (_enum.getOrdinal() == ordinal)
				return _enum;
		}
		return null;
	}
}
