/*
 * Gives each constant an integer that native code looks up by the constant's name when the class
 * first loads, and maps such integers back to constants.
 */
package com.zoho.nexus.commonproto;

public enum Spacing_SpacingValue_SpacingValueType {
	PERCENT(0), ABSOLUTE(0), AUTO(0);
	
	private int nx_enum_value;
	static {
		Spacing_SpacingValue_SpacingValueType[] objArr = Spacing_SpacingValue_SpacingValueType.values();
		for(int i = 0; i < objArr.length; i++) {
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	Spacing_SpacingValue_SpacingValueType(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	/**
	 * Linear search over values(). If two constants share a value, the first declared one wins; a
	 * value that no constant holds gives null.
	 */
	public static Spacing_SpacingValue_SpacingValueType getEnumFromOrdinal(int ordinal) {
		Spacing_SpacingValue_SpacingValueType[] objArr = Spacing_SpacingValue_SpacingValueType.values();
		for(Spacing_SpacingValue_SpacingValueType obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
