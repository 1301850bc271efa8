/*
 * Default and numbered preset constants; each constant's integer code is fetched from native code
 * by name at class load, overwriting the declared 0.
 */
package com.zoho.nexus.shapesproto;

public enum PresetProps
{
	DEF_PRESET_PROPS (0),
	PRESET1 (0),
	PRESET2 (0),
	PRESET3 (0),
	PRESET4 (0),
	PRESET5 (0),
	PRESET6 (0),
	PRESET7 (0),
	PRESET8 (0),
	PRESET9 (0),
	PRESET10 (0),
	PRESET11 (0),
	PRESET12 (0),
	PRESET13 (0),
	PRESET14 (0),
	PRESET15 (0),
	PRESET16 (0),
	PRESET17 (0),
	PRESET18 (0)
	;

	private int nx_enum_value;
	
	static
	{
		for (PresetProps em : PresetProps.values())
		{
			em.setOrdinal(PresetProps.getNativeEnumValue(em.toString()));
		}
	}
	
	private PresetProps(int ev)
	{
		nx_enum_value = ev;
	}
	
	public int getOrdinal()
	{
		return nx_enum_value;
	}
	
	private void setOrdinal(int ev)
	{
		nx_enum_value = ev;
	}
	
	/**
	 * Returns the first constant, in declaration order, whose code equals value, or null when none
	 * matches.
	 */
	public static PresetProps getEnumFromOrdinal(int value)
	{
		for (PresetProps val : PresetProps.values())
		{
			if (val.getOrdinal() == value)
			{
				return val;
			}
		}
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
