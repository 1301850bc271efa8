/*
 * Enum of the four grid cells, whose numeric values come from native code. The values are looked
 * up by constant name when the class loads and are mapped back to constants by getEnumFromOrdinal.
 */
package com.zoho.nexus.commonproto;

// Enum used when rendering in **Grid** layout
//
//* For GRID: GridCells are positioned clockwise
//*  ____  ____
//* |0   |1   |
//* |____|____|
//* |3   |2   |
//* |____|____|
public enum SlideCreator_FourGridOptions_GridCell
{
	/**
	 * The static block below overwrites the 0 given to each constant.
	 */
	TOP_LEFT(0), 
	TOP_RIGHT(0), 
	BOTTOM_RIGHT(0), 
	BOTTOM_LEFT(0);

	private int nx_enum_value;
	// Native values are looked up by constant name
	static
	{
		SlideCreator_FourGridOptions_GridCell[] array = SlideCreator_FourGridOptions_GridCell.values();
		for (int i = 0; i < array.length; i++)
		{
			// Runs once at class initialisation, so the native library must already be loaded or
			// the call fails with UnsatisfiedLinkError.
			array[i].setOrdinal(getNativeEnumValue(array[i].toString()));
		}
	}

	private SlideCreator_FourGridOptions_GridCell(int value)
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
	 * Scans in declaration order, so the first constant with an equal native value wins. No match
	 * gives null.
	 */
	public static SlideCreator_FourGridOptions_GridCell getEnumFromOrdinal(int value)
	{
		for (SlideCreator_FourGridOptions_GridCell e : SlideCreator_FourGridOptions_GridCell.values())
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
