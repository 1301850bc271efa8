/*
 * Pairs each constant with an integer that native code supplies by name when the class
 * initialises, and maps such integers back to constants.
 */
package com.zoho.nexus.commonproto;

public enum StrokeField_StrokeType {
	SOLID(0), DASH(0), ROUND_DOT(0), SQUARE_DOT(0), LONG_DASH(0), DASHDOT(0), LONG_DASH_DOT(0), LONG_DASH_DOT_DOT(0), DASH_PATTERN(0);
	
	private int nx_enum_value;
	static {
		StrokeField_StrokeType[] objArr = StrokeField_StrokeType.values();
		for(int i = 0; i < objArr.length; i++) {
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	StrokeField_StrokeType(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	/**
	 * Matches on the native value, not Java's ordinal(). It returns the first constant that
	 * matches, or null when none does.
	 */
	public static StrokeField_StrokeType getEnumFromOrdinal(int ordinal) {
		StrokeField_StrokeType[] objArr = StrokeField_StrokeType.values();
		for(StrokeField_StrokeType obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
