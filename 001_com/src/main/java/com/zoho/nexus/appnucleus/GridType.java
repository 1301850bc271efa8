/*
 * Lists grid kinds whose numeric values are fetched from the native side when the class loads.
 */
package com.zoho.nexus.appnucleus;

public enum GridType {
	/**
	 * Both constants start at 0 until the static block overwrites them.
	 */
	LINE_GRID(0), DOTTED_GRID(
			0);

	// Each constant's value is taken from the native enum of the same name
	static {
		for (GridType m : values()) {
			m.setOrdinal(getNativeEnumValue(m.toString()));
		}
	}

	private int nx_enum_value;

	private GridType(final int m_value) {
		this.nx_enum_value = m_value;
	}

	public int getOrdinal() {
		return this.nx_enum_value;
	}

	private void setOrdinal(int m_value) {
		this.nx_enum_value = m_value;
	}

	/**
	 * Scans the constants in order and returns the first with a matching native value, or null.
	 * For example, if they resolve to 0 and 1, input 1 gives DOTTED_GRID and input 5 gives null.
	 */
	public static GridType getEnumFromOrdinal(int nativeOrdinal) {
		for (GridType t : GridType.values()) {
			if (t.getOrdinal() == nativeOrdinal) {
				return t;
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String enumName);
}
