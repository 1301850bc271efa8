/*
 * Lists the stroke grid types; each constant's numeric code is fetched from the native library by
 * name when the class loads.
 */
package com.zoho.nexus.shapesproto;

public  enum Stroke_StrokeGrid_StrokeGridType
{
	UKNOWN_STROKE_GRID_TYPE(0),
	DOUBLE(0);
	/**
	 * Overwrites the placeholder 0 given to each constant with the native code for its name.
	 * Before this loop finishes, every constant reports 0.
	 */
	static
	{
		Stroke_StrokeGrid_StrokeGridType[] values = Stroke_StrokeGrid_StrokeGridType.values();
		for(int i=0; i<values.length; i++)
		{
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}

	}
	Stroke_StrokeGrid_StrokeGridType(int val){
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
	 * Linear search in declaration order; returns the first constant with a matching native code,
	 * or null when none matches.
	 */
	public static Stroke_StrokeGrid_StrokeGridType getEnumFromOrdinal(int ordinal)
	{
		Stroke_StrokeGrid_StrokeGridType[] values = values();
		for(Stroke_StrokeGrid_StrokeGridType value : values)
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
