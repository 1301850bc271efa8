/*
 * Lists the wrap choices none and rect; the static block overwrites each constant's placeholder 0
 * with the number getNativeEnumValue gives for its name.
 */
package com.zoho.nexus.shapesproto;

public enum TextBoxProps_TextWrap{
	NONE(0),
	RECT(0),
	;
	private int nx_enum_value=0;
	static{
		TextBoxProps_TextWrap[] values=values();
		for(int i=0;i<values.length;i++){
			int e_ordinal=getNativeEnumValue(values[i].toString());
			values[i].setOrdinal(e_ordinal);
		}
	}
	private TextBoxProps_TextWrap(int nx_enum_value){
		this.nx_enum_value=nx_enum_value;
	}
	public int getOrdinal(){
		return nx_enum_value;
	}
	private void setOrdinal(int ordinal){
		this.nx_enum_value=ordinal;
	}
	/**
	 * Scans all constants for a matching native number and returns null if none matches.
	 */
	public static TextBoxProps_TextWrap getEnumFromOrdinal(int ordinal){
		TextBoxProps_TextWrap[] values=TextBoxProps_TextWrap.values();
		for(TextBoxProps_TextWrap val:values){
			if(val.getOrdinal()==ordinal) return val;
		}
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
