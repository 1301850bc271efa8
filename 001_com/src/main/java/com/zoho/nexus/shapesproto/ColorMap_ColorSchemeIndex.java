/*
 * Lists the twelve color slots; at class initialisation each constant's int value is fetched from
 * native code by its name.
 */
package com.zoho.nexus.shapesproto;

public enum ColorMap_ColorSchemeIndex  {

	DARK1 (0),
	LIGHT1 (0),
	DARK2 (0),
	LIGHT2 (0),
	ACCENT1 (0),
	ACCENT2 (0),
	ACCENT3 (0),
	ACCENT4 (0),
	ACCENT5 (0),
	ACCENT6 (0),
	HLINK (0),
	FOLLOWHLINK (0),;

	private int nx_enum_value;

	private ColorMap_ColorSchemeIndex(int pValue) {
		this.nx_enum_value = pValue;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	private void setOrdinal(int pValue)
	{
		this.nx_enum_value = pValue;
	}
	private static native int getNativeEnumValue(String pEnum);
	/**
	 * Runs once at class initialisation and overwrites each 0 with the native value, so the native
	 * library has to be loaded before first use.
	 */
	static
	{
		for (ColorMap_ColorSchemeIndex enums : ColorMap_ColorSchemeIndex.values()) {
			enums.setOrdinal(getNativeEnumValue(enums.toString()));
		}
	}
	/**
	 * returns the Enum for a given value.
	 */
	public static com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex getEnumFromOrdinal(int value)
	{
		// Scans in declaration order, so the first constant with a matching value wins; no match
		// gives null.
		for (ColorMap_ColorSchemeIndex enums : ColorMap_ColorSchemeIndex.values()) {
			if(enums.getOrdinal() == value)
				return enums;
		}
		return null;
	}

}
