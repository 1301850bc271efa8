/*
 * Holds 34 constants, each given an integer by native code that looks it up by name when the class
 * initialises. getOrdinal returns that native integer, and getEnumFromOrdinal turns one back into
 * a constant.
 */
package com.zoho.nexus.commonproto;

public enum StrokeField_MarkerType {
	DEF_MARKER_TYPE(0), NONE(0), OPEN(0), BLOCK(0), CLASSIC(0), DIAMOND(0), OVAL(0), HOLLOW_DIAMOND(0), HOLLOW_ARROW_HEAD(0), HOLLOW_CIRCLE(0), AGGREGATION(0), COMPOSITION(0), TERMINATE(0), ZERO_OR_ONE(0), ONE(0), ONE_OPTIONAL(0), MANY(0), ZERO_OR_MANY(0), ONE_MANDATORY(0), ONE_OR_MANY(0), PORT_SYMBOL(0), DIAMOND_START(0), OVAL_START(0), HOLLOW_DIAMOND_START(0), HOLLOW_CIRCLE_START(0), HOLLOW_PORT_SYMBOL(0), BLOCK_REVERSE(0), BLOCK_SECONDARY(0), BLOCK_SECONDARY_REVERSE(0), HOLLOW_CLASSIC(0), CLASSIC_REVERSE(0), HOLLOW_ARROW_HEAD_SECONDARY(0), T_END(0), MAJOR_ARC(0);
	
	private int nx_enum_value;
	static {
		StrokeField_MarkerType[] objArr = StrokeField_MarkerType.values();
		for(int i = 0; i < objArr.length; i++) {
			// Each constant's name() string goes to native code, so renaming a constant changes
			// which native value it receives.
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	StrokeField_MarkerType(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	/**
	 * Scans all 34 constants on each call, building a fresh values() array every time. An
	 * unmatched value returns null, and on a shared value the earliest declared constant wins.
	 */
	public static StrokeField_MarkerType getEnumFromOrdinal(int ordinal) {
		StrokeField_MarkerType[] objArr = StrokeField_MarkerType.values();
		for(StrokeField_MarkerType obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
