/*
 * Maps text-box sides to integer codes obtained from native code by constant name at class
 * initialization. getEnumFromOrdinal converts codes returned by getside back into constants.
 */
package com.zoho.nexus.shapesproto;

public enum TextBody_TextBoxDef_customTextBox_TextBoxSide {
	
	DEFAULT_TEXT_SIDE (0), 
	LEFT (0), 
	RIGHT (0), 
	CENTER (0); 
	
	private TextBody_TextBoxDef_customTextBox_TextBoxSide(int value) {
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
		TextBody_TextBoxDef_customTextBox_TextBoxSide[] enumVals = TextBody_TextBoxDef_customTextBox_TextBoxSide.values();
		for(int i = 0; i < enumVals.length; i++) {
			enumVals[i].setOrdinal(getNativeEnumValue(enumVals[i].toString()));
		}
	}
	
	/**
	 * Returns the first constant in declaration order whose code matches, or null when none
	 * matches.
	 */
	public static TextBody_TextBoxDef_customTextBox_TextBoxSide getEnumFromOrdinal(int value) {
		TextBody_TextBoxDef_customTextBox_TextBoxSide enumVals[] = TextBody_TextBoxDef_customTextBox_TextBoxSide.values();
		for (TextBody_TextBoxDef_customTextBox_TextBoxSide enumVal : enumVals) {
			if (enumVal.getOrdinal() == value)
			return enumVal;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumVal);
}
