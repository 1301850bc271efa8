/*
 * Lists the stroke side types; each constant's numeric code is loaded from the native library by
 * name when the class initializes.
 */
package com.zoho.nexus.shapesproto;

public  enum Stroke_StrokeSide_StrokeSideType
{
	DEFAULT_STROKE_SIDE_TYPE(0),
	ALL_SIDE(0),
	SPECIFIC_SIDE(0);
	/**
	 * Replaces every constant's placeholder 0 with the native code returned for its name.
	 * Constants whose native codes match become indistinguishable to getEnumFromOrdinal.
	 */
	static
	{
		Stroke_StrokeSide_StrokeSideType[] values = Stroke_StrokeSide_StrokeSideType.values();
		for(int i=0; i<values.length; i++)
		{
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}

	}
	Stroke_StrokeSide_StrokeSideType(int val){
		this.nx_enum_value = val;
	}
	private int nx_enum_value = 0;

	public int getOrdinal()
	{
		return this.nx_enum_value;
	}

	private void setOrdinal(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}

	/**
	 * Returns the earliest declared constant whose native code equals ordinal, or null when none
	 * matches.
	 */
	public static Stroke_StrokeSide_StrokeSideType getEnumFromOrdinal(int ordinal)
	{
		Stroke_StrokeSide_StrokeSideType[] values = values();
		for(Stroke_StrokeSide_StrokeSideType value : values)
		{
			if(value.getOrdinal() == ordinal)
			{
				return value;
			}
		}
		return null;
	}
	private static native int getNativeEnumValue(String methodName);
}
