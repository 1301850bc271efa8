/*
 * Element kind of a Category. Each constant's number is replaced at class load by native
 * getNativeEnumValue, keyed by the constant's name, for example "STR".
 */
package com.zoho.nexus.shapesproto;

public enum Category_ElementType {
	STR(0), NUM(0);

	private int nx_enum_value;

	private Category_ElementType(int i) {
		nx_enum_value = i;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	private void setOrdinal(int i) {
		nx_enum_value = i;
	}

	/**
	 * Linear scan that returns the first constant with the number, so if two constants share a
	 * number the earlier one wins. It returns null when none matches.
	 */
	public static Category_ElementType getEnumFromOrdinal(int i) {
		for (Category_ElementType e : Category_ElementType.values()) {
			if (e.getOrdinal() == i)
				return e;
		}
		return null;
	}

	private static native int getNativeEnumValue(String index);

	static {
		for (Category_ElementType e : Category_ElementType.values()) {
			e.setOrdinal(getNativeEnumValue(e.toString()));
		}
	}
}
