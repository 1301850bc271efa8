/*
 * Lists the two apply-style choices, text rendered part and whole, each built with 0 and then
 * given the number getNativeEnumValue returns for its name in the static block.
 */
package com.zoho.nexus.shapesproto;

public enum TextBoxProps_TextStyleProps_ApplyTextStyle{
	TEXT_RENDERED_PART(0),
	WHOLE(0),
	;
	private int nx_enum_value=0;
	static{
		TextBoxProps_TextStyleProps_ApplyTextStyle[] values=values();
		for(int i=0;i<values.length;i++){
			// The lookup is by the constant's name, so renaming a constant changes which native
			// value it receives.
			int e_ordinal=getNativeEnumValue(values[i].toString());
			values[i].setOrdinal(e_ordinal);
		}
	}
	private TextBoxProps_TextStyleProps_ApplyTextStyle(int nx_enum_value){
		this.nx_enum_value=nx_enum_value;
	}
	public int getOrdinal(){
		return nx_enum_value;
	}
	private void setOrdinal(int ordinal){
		this.nx_enum_value=ordinal;
	}
	/**
	 * Returns the first constant whose native number equals ordinal, or null if none matches; if
	 * getNativeEnumValue returned 1 for WHOLE, an input of 1 gives WHOLE.
	 */
	public static TextBoxProps_TextStyleProps_ApplyTextStyle getEnumFromOrdinal(int ordinal){
		TextBoxProps_TextStyleProps_ApplyTextStyle[] values=TextBoxProps_TextStyleProps_ApplyTextStyle.values();
		for(TextBoxProps_TextStyleProps_ApplyTextStyle val:values){
			if(val.getOrdinal()==ordinal) return val;
		}
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
