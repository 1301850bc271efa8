/*
 * Maps constants to native integers looked up by name during class initialisation, and maps those
 * integers back.
 */
package com.zoho.nexus.commonproto;

public enum StrokeField_Size {
	DEF_MARKER_SIZE(0), NARROW(0), MEDIUM(0), WIDE(0), EXTRA_WIDE(0);
	
	private int nx_enum_value;
	static {
		StrokeField_Size[] objArr = StrokeField_Size.values();
		for(int i = 0; i < objArr.length; i++) {
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	StrokeField_Size(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	/**
	 * Example: if native code gave MEDIUM the value 2, getEnumFromOrdinal(2) returns MEDIUM; a
	 * value held by no constant returns null.
	 */
	public static StrokeField_Size getEnumFromOrdinal(int ordinal) {
		StrokeField_Size[] objArr = StrokeField_Size.values();
		for(StrokeField_Size obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
