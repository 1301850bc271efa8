/*
 * Assigns each constant a native integer found by the constant's name during class initialisation,
 * and converts those integers back to constants.
 */
package com.zoho.nexus.commonproto;

public enum StrokeField_CapType {
	DEF_CAP_TYPE(0), FLAT(0), CAPROUND(0), SQUARE(0);
	
	private int nx_enum_value;
	static {
		StrokeField_CapType[] objArr = StrokeField_CapType.values();
		for(int i = 0; i < objArr.length; i++) {
			// The 0 passed to each constructor is overwritten here; if the native library is not
			// yet loaded, this fails with UnsatisfiedLinkError.
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	StrokeField_CapType(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	public static StrokeField_CapType getEnumFromOrdinal(int ordinal) {
		StrokeField_CapType[] objArr = StrokeField_CapType.values();
		for(StrokeField_CapType obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
