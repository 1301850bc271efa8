/*
 * Maps text-box placement choices to integer codes read from native code by constant name at class
 * initialization. getEnumFromOrdinal converts codes returned by gettextBoxPlacementType back into
 * constants.
 */
package com.zoho.nexus.shapesproto;

public enum TextBody_TextBoxDef_customTextBox_TextBoxPlacementType {
	
	DEFAULT_TEXT_POSITIONING_TYPE (0), 
	BESIDE_THE_PATH (0), 
	ALONG_THE_PATH (0), 
	ANY_WHERE_ON_SHAPE (0); 
	
	private TextBody_TextBoxDef_customTextBox_TextBoxPlacementType(int value) {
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
		// Every constant starts at 0; this loop overwrites each one with getNativeEnumValue of its
		// name, so constants share a code only if native code returns the same one for them.
		TextBody_TextBoxDef_customTextBox_TextBoxPlacementType[] enumVals = TextBody_TextBoxDef_customTextBox_TextBoxPlacementType.values();
		for(int i = 0; i < enumVals.length; i++) {
			enumVals[i].setOrdinal(getNativeEnumValue(enumVals[i].toString()));
		}
	}
	
	public static TextBody_TextBoxDef_customTextBox_TextBoxPlacementType getEnumFromOrdinal(int value) {
		TextBody_TextBoxDef_customTextBox_TextBoxPlacementType enumVals[] = TextBody_TextBoxDef_customTextBox_TextBoxPlacementType.values();
		for (TextBody_TextBoxDef_customTextBox_TextBoxPlacementType enumVal : enumVals) {
			if (enumVal.getOrdinal() == value)
			return enumVal;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumVal);
}
