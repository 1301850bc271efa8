/*
 * Maps text-box positioning choices to integer codes that native code supplies by constant name
 * when the class initializes. getEnumFromOrdinal turns codes from gettextBoxPosType back into
 * constants.
 */
package com.zoho.nexus.shapesproto;

public enum TextBody_TextBoxDef_customTextBox_TextBoxPositioningType {
	
	DEFAULT_TEXTBOX_POSITION (0), 
	START (0), 
	END (0), 
	MIDDLE (0), 
	POINT_ON_PATH (0); 
	
	private TextBody_TextBoxDef_customTextBox_TextBoxPositioningType(int value) {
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
		TextBody_TextBoxDef_customTextBox_TextBoxPositioningType[] enumVals = TextBody_TextBoxDef_customTextBox_TextBoxPositioningType.values();
		for(int i = 0; i < enumVals.length; i++) {
			enumVals[i].setOrdinal(getNativeEnumValue(enumVals[i].toString()));
		}
	}
	
	/**
	 * Scans in declaration order, so if two constants share a code the earlier one wins; returns
	 * null when no constant matches.
	 */
	public static TextBody_TextBoxDef_customTextBox_TextBoxPositioningType getEnumFromOrdinal(int value) {
		TextBody_TextBoxDef_customTextBox_TextBoxPositioningType enumVals[] = TextBody_TextBoxDef_customTextBox_TextBoxPositioningType.values();
		for (TextBody_TextBoxDef_customTextBox_TextBoxPositioningType enumVal : enumVals) {
			if (enumVal.getOrdinal() == value)
			return enumVal;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumVal);
}
