/*
 * Enumerates the colour model kinds. Each constant's integer code comes from native code at class
 * load, replacing the constructor's placeholder 0, and getEnumFromOrdinal maps codes back to
 * constants.
 */
package com.zoho.nexus.shapesproto;

public enum Color_ColorModelRepresentation {

	DEFAULT_COLOR_MODEL(0),
	RGB(0),
	HSB(0),
	WIDERGB(0);


	private int nx_enum_value;

	static
	{
		Color_ColorModelRepresentation values[] = Color_ColorModelRepresentation.values();
		for (int i = 0; i < values.length; i++)
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
	}

	private Color_ColorModelRepresentation(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}

	public int getOrdinal()
	{
		return this.nx_enum_value;
	}

	private void setOrdinal(int value)
	{
		this.nx_enum_value = value;
	}

	/**
	 * Scans linearly and returns the first constant, in declaration order, whose native code
	 * equals value, or null when none matches.
	 */
	public static Color_ColorModelRepresentation getEnumFromOrdinal(int value)
	{
		for (Color_ColorModelRepresentation e : Color_ColorModelRepresentation.values())
		{
			if (e.getOrdinal() == value)
			{
				return e;
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String str);
}
