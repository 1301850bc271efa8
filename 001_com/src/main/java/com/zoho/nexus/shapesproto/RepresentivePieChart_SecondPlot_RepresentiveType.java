/*
 * Two constants, each holding an int that getOrdinal returns; this value is separate from the Java
 * ordinal(). getEnumFromOrdinal returns the first constant, in declaration order, whose value
 * equals the argument, or null if none does, so two constants sharing a value resolve to the
 * earlier one.
 */
package com.zoho.nexus.shapesproto;

public enum RepresentivePieChart_SecondPlot_RepresentiveType 
{
	PIE(0),
	BAR(0);

	private int nx_enum_value;

	RepresentivePieChart_SecondPlot_RepresentiveType( int value )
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

	public static RepresentivePieChart_SecondPlot_RepresentiveType getEnumFromOrdinal(final int ordinal)
	{
		for(RepresentivePieChart_SecondPlot_RepresentiveType _enum_ : values())
		{
			if(_enum_.getOrdinal() == ordinal)
			{
				return _enum_;
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String name);

	// Enum values are assigned by the native side, looked up by constant name
	static
	{
		RepresentivePieChart_SecondPlot_RepresentiveType[] values = values();
		for(int i=0;i<values.length;i++)
		{
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}

	}

}
