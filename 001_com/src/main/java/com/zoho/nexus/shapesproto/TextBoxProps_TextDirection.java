/*
 * Lists text-direction choices whose numbers come from native code: each constant is built with 0,
 * and the static block swaps in the value getNativeEnumValue returns for that constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum TextBoxProps_TextDirection{
	DEFAULT_DIRECTION(0),
	LEFT_TO_RIGHT(0),
	RIGHT_TO_LEFT(0),
	;
	private int nx_enum_value=0;
	static{
		TextBoxProps_TextDirection[] values=values();
		for(int i=0;i<values.length;i++){
			int e_ordinal=getNativeEnumValue(values[i].toString());
			values[i].setOrdinal(e_ordinal);
		}
	}
	private TextBoxProps_TextDirection(int nx_enum_value){
		this.nx_enum_value=nx_enum_value;
	}
	public int getOrdinal(){
		return nx_enum_value;
	}
	private void setOrdinal(int ordinal){
		this.nx_enum_value=ordinal;
	}
	/**
	 * Linear search returning the first constant whose native number matches, or null when none
	 * does.
	 */
	public static TextBoxProps_TextDirection getEnumFromOrdinal(int ordinal){
		TextBoxProps_TextDirection[] values=TextBoxProps_TextDirection.values();
		for(TextBoxProps_TextDirection val:values){
			if(val.getOrdinal()==ordinal) return val;
		}
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
