/*
 * Lists four writing modes whose numbers are assigned at class load: each constant starts at 0 and
 * the static block replaces that with getNativeEnumValue of its name.
 */
package com.zoho.nexus.shapesproto;

public enum TextBoxProps_TextWritingMode{
	DEFAULT_WRITING_MODE(0),
	HORIZONTAL(0),
	VERTICAL(0),
	STACK(0),
	;
	private int nx_enum_value=0;
	static{
		TextBoxProps_TextWritingMode[] values=values();
		for(int i=0;i<values.length;i++){
			int e_ordinal=getNativeEnumValue(values[i].toString());
			values[i].setOrdinal(e_ordinal);
		}
	}
	private TextBoxProps_TextWritingMode(int nx_enum_value){
		this.nx_enum_value=nx_enum_value;
	}
	/**
	 * Returns the native-assigned number, which can differ from ordinal(), the declaration
	 * position.
	 */
	public int getOrdinal(){
		return nx_enum_value;
	}
	private void setOrdinal(int ordinal){
		this.nx_enum_value=ordinal;
	}
	/**
	 * If two constants received the same native number, the first declared one is returned; no
	 * match gives null.
	 */
	public static TextBoxProps_TextWritingMode getEnumFromOrdinal(int ordinal){
		TextBoxProps_TextWritingMode[] values=TextBoxProps_TextWritingMode.values();
		for(TextBoxProps_TextWritingMode val:values){
			if(val.getOrdinal()==ordinal) return val;
		}
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
