/*
 * Holds constants whose integers come from native code, looked up by the constant's name at class
 * load, plus a reverse lookup.
 */
package com.zoho.nexus.commonproto;

public enum StrokeField_StrokePosition {
	UNKNOWN_POSITION(0), CENTER(0), INSIDE(0), OUTSIDE(0);
	
	private int nx_enum_value;
	static {
		StrokeField_StrokePosition[] objArr = StrokeField_StrokePosition.values();
		for(int i = 0; i < objArr.length; i++) {
			// Runs once, before any constant is used, so callers never see the constructor's 0
			// unless native code itself returns 0.
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	StrokeField_StrokePosition(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	public static StrokeField_StrokePosition getEnumFromOrdinal(int ordinal) {
		StrokeField_StrokePosition[] objArr = StrokeField_StrokePosition.values();
		for(StrokeField_StrokePosition obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
