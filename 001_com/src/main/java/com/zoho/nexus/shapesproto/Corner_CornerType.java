/*
 * Enum whose per-constant int is fetched from native code by constant name when the class
 * initializes, replacing the 0 given to every constructor. getOrdinal returns that native value,
 * not Enum.ordinal(), and getEnumFromOrdinal maps it back.
 */
package com.zoho.nexus.shapesproto;

public enum Corner_CornerType
{
	DEFAULT_CORNER(0),
	ROUNDED_CORNER(0),
	SMOOTH_CORNER(0),
	ANGLE_CORNER(0),
	INSIDE_SQUARE_CORNER(0),
	INSIDE_ARC_CORNER(0),

	
	;
	static
	{
		Corner_CornerType[] array_of_Corner_CornerType = Corner_CornerType.values();
		for (int i = 0; i < array_of_Corner_CornerType.length; ++i)
		{
			array_of_Corner_CornerType[i].setOrdinal(getNativeEnumValue(array_of_Corner_CornerType[i].toString()));
		}
	}
	private int nx_enum_value;

	Corner_CornerType(int iVal)
	{
		this.nx_enum_value = iVal;
	}

	public int getOrdinal()
	{
		return this.nx_enum_value;
	}

	private void setOrdinal(int arg)
	{
		this.nx_enum_value = arg;
	}

	/**
	 * Scans linearly in declaration order. If native code gave SMOOTH_CORNER 2, a lookup of 2
	 * returns it; an unmatched value returns null; and when two values are equal, the earlier
	 * constant wins.
	 */
	public static Corner_CornerType getEnumFromOrdinal(int value)
	{
		Corner_CornerType[] array_of_Corner_CornerType = Corner_CornerType.values();
		for (int i = 0; i < array_of_Corner_CornerType.length; ++i)
		{
			if (array_of_Corner_CornerType[i].getOrdinal() == value)
			{
				return array_of_Corner_CornerType[i];
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String arg0);

}
