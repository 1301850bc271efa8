/*
 * Enumerates the colour reference slots. Each constant's integer code is fetched from native code
 * by constant name when the class loads, replacing the placeholder 0.
 */
package com.zoho.nexus.shapesproto;

public enum Color_ColorReference {

	HOLDER(0),
	BG1(0),
	TX1(0),
	BG2(0),
	TX2(0),
	A1(0),
	A2(0),
	A3(0),
	A4(0),
	A5(0),
	A6(0),
	HLINK(0),
	FOLLOWHLINK(0),
	CUSTOM(0),
	LT1(0),
	DK1(0);


	private int nx_enum_value;

	static
	{
		Color_ColorReference values[] = Color_ColorReference.values();
		for (int i = 0; i < values.length; i++)
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
	}

	private Color_ColorReference(int nx_enum_value)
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
	 * Returns the first matching constant in declaration order, so duplicate native codes resolve
	 * to the earlier one; an unknown code gives null.
	 */
	public static Color_ColorReference getEnumFromOrdinal(int value)
	{
		for (Color_ColorReference e : Color_ColorReference.values())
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
