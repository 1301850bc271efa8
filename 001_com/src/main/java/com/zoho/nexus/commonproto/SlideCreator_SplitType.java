/*
 * Enum whose numeric values come from native code: both constants start at 0, and a static block
 * replaces each value with the one native code returns for the constant's name. getEnumFromOrdinal
 * maps such a number back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum SlideCreator_SplitType {
    COLUMN(0),
    ROW(0),
    ;
	private int nx_enum_value = 0;

	static {
		SlideCreator_SplitType[] list = SlideCreator_SplitType.values();
		for(int i = 0; i < list.length; i++) {
			// Runs once at class load, so the native library must be loaded before this enum is
			// first touched.
			list[i].setOrdinal(getNativeEnumValue(list[i].toString()));
		}
	}
	SlideCreator_SplitType(int p) {
		nx_enum_value = p;
	}
	public int getOrdinal() {
		return nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	private static native int getNativeEnumValue(String name);
	/**
	 * Linear scan that returns the first constant with a matching value, or null when none
	 * matches.
	 */
	public static SlideCreator_SplitType getEnumFromOrdinal(int value){
		SlideCreator_SplitType[] list = SlideCreator_SplitType.values();
		for(int i = 0; i< list.length; i++)
		{
			if(list[i].getOrdinal() == value) 
				return list[i];
		}
		return null;
	}
}
