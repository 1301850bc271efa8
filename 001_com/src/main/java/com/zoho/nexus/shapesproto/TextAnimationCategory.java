/*
 * Four text animation categories whose integer values come from native code at class load, plus a
 * reverse lookup from value to constant.
 */
package com.zoho.nexus.shapesproto;

public enum TextAnimationCategory {
	PER_LETTER(0), PER_WORD(0), PER_LINE(0), FULL_TEXT(0);

	private int nx_enum_value;

	static {
		TextAnimationCategory[] lst = TextAnimationCategory.values();
		for (int i = 0; i < lst.length; i++) {
			// Each constant's initial 0 is replaced here by the native value looked up by its
			// name.
			lst[i].setOrdinal(getNativeEnumValue(lst[i].toString()));
		}
	}

	TextAnimationCategory(int val) {
		nx_enum_value = val;
	}

	public int getOrdinal() {
		return this.nx_enum_value;
	}

	private void setOrdinal(int val) {
		this.nx_enum_value = val;
	}

	/**
	 * Returns the first match in declaration order, or null when no constant has the value.
	 */
	public static TextAnimationCategory getEnumFromOrdinal(int ordinal) {
		for (TextAnimationCategory type : TextAnimationCategory.values())
			if (type.getOrdinal() == ordinal)
				return type;
		return null;
	}

	private static native int getNativeEnumValue(String className);
};
