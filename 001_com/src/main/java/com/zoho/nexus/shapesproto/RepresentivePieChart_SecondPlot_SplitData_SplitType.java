/*
 * Five constants, each carrying an int that getOrdinal returns and that the static block
 * overwrites at class load, so the constructor arguments do not decide the final values.
 * getEnumFromOrdinal scans in declaration order and returns the first constant with that value, or
 * null if none has it; if two constants got the same value, the earlier one wins.
 */
package com.zoho.nexus.shapesproto;

public enum RepresentivePieChart_SecondPlot_SplitData_SplitType 
{
	DEF_PIE_SPLIT_TYPE(0),
	POS(0),
	PERCENT(0),
	VALUE(0),
	CUSTOM(0);

	private int nx_enum_value;

	RepresentivePieChart_SecondPlot_SplitData_SplitType( int value )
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

	public static RepresentivePieChart_SecondPlot_SplitData_SplitType getEnumFromOrdinal(final int ordinal)
	{
		for(RepresentivePieChart_SecondPlot_SplitData_SplitType _enum_ : values())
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
		RepresentivePieChart_SecondPlot_SplitData_SplitType[] values = values();
		for(int i=0;i<values.length;i++)
		{
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}

	}

}
