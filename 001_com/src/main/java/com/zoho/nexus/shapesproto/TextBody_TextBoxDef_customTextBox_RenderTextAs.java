/*
 * Maps text-rendering choices to integer codes fetched from native code by constant name during
 * class initialization. getEnumFromOrdinal does the reverse lookup that getrenderTextAs relies on.
 */
package com.zoho.nexus.shapesproto;

public enum TextBody_TextBoxDef_customTextBox_RenderTextAs {
	
	DEFAULT_TEXT_RENDERING (0), 
	NATURAL (0), 
	READABLE (0); 
	
	private TextBody_TextBoxDef_customTextBox_RenderTextAs(int value) {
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
		TextBody_TextBoxDef_customTextBox_RenderTextAs[] enumVals = TextBody_TextBoxDef_customTextBox_RenderTextAs.values();
		for(int i = 0; i < enumVals.length; i++) {
			enumVals[i].setOrdinal(getNativeEnumValue(enumVals[i].toString()));
		}
	}
	
	/**
	 * Scans in declaration order and returns the first constant whose code matches, or null when
	 * none does.
	 */
	public static TextBody_TextBoxDef_customTextBox_RenderTextAs getEnumFromOrdinal(int value) {
		TextBody_TextBoxDef_customTextBox_RenderTextAs enumVals[] = TextBody_TextBoxDef_customTextBox_RenderTextAs.values();
		for (TextBody_TextBoxDef_customTextBox_RenderTextAs enumVal : enumVals) {
			if (enumVal.getOrdinal() == value)
			return enumVal;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumVal);
}
