/*
 * Holds two constants whose integers come from native code by name at class load, with a reverse
 * lookup.
 */
package com.zoho.nexus.commonproto;

public enum StyleSheetType {
	UNKNOWN_STYLE_SHEET(0), CSS(0);
	
	private int nx_enum_value;
	static {
		StyleSheetType[] objArr = StyleSheetType.values();
		for(int i = 0; i < objArr.length; i++) {
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	StyleSheetType(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	/**
	 * An unmatched value gives null, so callers must handle a missing constant.
	 */
	public static StyleSheetType getEnumFromOrdinal(int ordinal) {
		StyleSheetType[] objArr = StyleSheetType.values();
		for(StyleSheetType obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
