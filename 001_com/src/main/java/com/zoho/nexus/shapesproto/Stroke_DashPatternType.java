/*
 * Lists the dash pattern types; each constant's numeric code comes from the native library when
 * the class loads, not from its constructor argument.
 */
package com.zoho.nexus.shapesproto;

public  enum Stroke_DashPatternType
{
	DEFAULT_TYPE(0),
	PRESERVE_DASH_GAP(0),
	ALIGN_CORNERS_ADJUST_LENGTH(0);
	/**
	 * Runs after every constant exists and replaces each placeholder 0 with the native code looked
	 * up by the constant's name.
	 */
	static
	{
		Stroke_DashPatternType[] values = Stroke_DashPatternType.values();
		for(int i=0; i<values.length; i++)
		{
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}

	}
	Stroke_DashPatternType(int val){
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
	 * Searches in declaration order and returns the first constant whose native code equals
	 * ordinal, or null if none matches.
	 */
	public static Stroke_DashPatternType getEnumFromOrdinal(int ordinal)
	{
		Stroke_DashPatternType[] values = values();
		for(Stroke_DashPatternType value : values)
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
