/*
 * Enum of the two grid render orders. Each constant's numeric value is fetched from native code by
 * name when the class loads and is matched back by getEnumFromOrdinal.
 */
package com.zoho.nexus.commonproto;

// Order for rendering in grid
public enum SlideCreator_FourGridOptions_GridOrder
{
	/**
	 * Both constants start at 0 and get their native values in the static block.
	 */
	CLOCKWISE(0), 
	ANTI_CLOCKWISE(0);

	private int nx_enum_value;
	// Native values are looked up by constant name
	static
	{
		SlideCreator_FourGridOptions_GridOrder[] array = SlideCreator_FourGridOptions_GridOrder.values();
		for (int i = 0; i < array.length; i++)
		{
			// The constant's name, for example the string CLOCKWISE, is the lookup key.
			array[i].setOrdinal(getNativeEnumValue(array[i].toString()));
		}
	}

	private SlideCreator_FourGridOptions_GridOrder(int value)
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
	 * Returns the first declared constant whose native value equals the argument, or null if there
	 * is none.
	 */
	public static SlideCreator_FourGridOptions_GridOrder getEnumFromOrdinal(int value)
	{
		for (SlideCreator_FourGridOptions_GridOrder e : SlideCreator_FourGridOptions_GridOrder.values())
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
