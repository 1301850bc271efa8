/*
 * Holds constants whose integer codes come from native code, looked up by name at class load, with
 * a reverse lookup from code to constant.
 */
package com.zoho.nexus.commonproto;

public enum StrokeField_JoinType {
	DEF_JOIN_TYPE(0), ROUND(0), BEVEL(0), MITER(0);
	
	private int nx_enum_value;
	static {
		StrokeField_JoinType[] objArr = StrokeField_JoinType.values();
		for(int i = 0; i < objArr.length; i++) {
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	StrokeField_JoinType(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	/**
	 * Returns the first constant whose native value equals ordinal, or null when none matches;
	 * Java's own ordinal() plays no part.
	 */
	public static StrokeField_JoinType getEnumFromOrdinal(int ordinal) {
		StrokeField_JoinType[] objArr = StrokeField_JoinType.values();
		for(StrokeField_JoinType obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
