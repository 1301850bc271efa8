/*
 * Six combine rules whose numeric values come from native code. Every constant starts at 0, and
 * the static block overwrites each one when the class loads.
 */
package com.zoho.nexus.appnucleus;

public enum CombineRule {
	NO_RULE (0),
	UNION (0),
	INTERSECT (0),
	COMBINE (0),
	SUBTRACT (0),
	EXCLUDE (0);

	private int nx_enum_value;

	private CombineRule(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}

	// Replace the placeholder values with the ones defined on the native side
	static {
		CombineRule[] enumObjs = values();
		for (int count = 0; count < enumObjs.length; count++) {
			enumObjs[count].setOrdinal(getNativeEnumValue(enumObjs[count].toString()));
		}
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	private void setOrdinal(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}

	/**
	 * Linear search by native value; the first match wins and null is returned when nothing
	 * matches.
	 */
	public static CombineRule getEnumFromOrdinal(int ordinal) {
		CombineRule[] enumObjs = values();
		for (CombineRule enumObj : enumObjs) {
			if (enumObj.getOrdinal() == ordinal) {
				return enumObj;
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String name);

}
