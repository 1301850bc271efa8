/*
 * Maps text-box kinds to integer codes that come from native code. Each constant's code is fetched
 * by its name when the class initializes, and getEnumFromOrdinal turns a code read back from
 * native code into a constant.
 */
package com.zoho.nexus.shapesproto;

public enum TextBody_TextBoxDef_TextBoxType {
	
	DEFAULT_TEXT_BOX (0), 
	PRESET_TEXT_BOX (0), 
	CUSTOM_TEXT_BOX (0); 
	
	private TextBody_TextBoxDef_TextBoxType(int value) {
		nx_enum_value = value;
	}
	
	private int nx_enum_value;
	
	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int value) {
		nx_enum_value = value;
	}
	
	static {
		// Runs once, at class initialization. Because it calls a native method, loading this enum
		// throws UnsatisfiedLinkError if getNativeEnumValue is not linked.
		TextBody_TextBoxDef_TextBoxType[] enumVals = TextBody_TextBoxDef_TextBoxType.values();
		for(int i = 0; i < enumVals.length; i++) {
			enumVals[i].setOrdinal(getNativeEnumValue(enumVals[i].toString()));
		}
	}
	
	public static TextBody_TextBoxDef_TextBoxType getEnumFromOrdinal(int value) {
		TextBody_TextBoxDef_TextBoxType enumVals[] = TextBody_TextBoxDef_TextBoxType.values();
		for (TextBody_TextBoxDef_TextBoxType enumVal : enumVals) {
			if (enumVal.getOrdinal() == value)
			return enumVal;
		}
		// No constant holds the given code.
		return null;
	}
	
	private static native int getNativeEnumValue(String enumVal);
}
