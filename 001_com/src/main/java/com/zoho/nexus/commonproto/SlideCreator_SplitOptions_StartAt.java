/*
 * Enum of the content start positions TOP, MIDDLE and BOTTOM. Their numeric values are read from
 * native code by name when the class loads.
 */
package com.zoho.nexus.commonproto;

public enum SlideCreator_SplitOptions_StartAt
{
	/**
	 * The static block replaces each 0 with the value native code returns for that name.
	 */
	TOP(0), 
	MIDDLE(0), 
	BOTTOM(0);

	private int nx_enum_value;
	// Native values are looked up by constant name
	static
	{
		SlideCreator_SplitOptions_StartAt[] array = SlideCreator_SplitOptions_StartAt.values();
		for (int i = 0; i < array.length; i++)
		{
			array[i].setOrdinal(getNativeEnumValue(array[i].toString()));
		}
	}

	private SlideCreator_SplitOptions_StartAt(int value)
	{
		nx_enum_value = value;
	}

	public int getOrdinal()
	{
		return nx_enum_value;
	}

	private void setOrdinal(int value)
	{
		nx_enum_value = value;
	}

	/**
	 * Scans in declaration order, so a value that no constant holds gives null. If two constants
	 * shared a value, the one declared earlier would be returned.
	 */
	public static SlideCreator_SplitOptions_StartAt getEnumFromOrdinal(int value)
	{
		for (SlideCreator_SplitOptions_StartAt e : SlideCreator_SplitOptions_StartAt.values())
		{
			if (e.getOrdinal() == value)
			{
				return e;
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String enum_name);
}
