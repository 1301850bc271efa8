/*
 * Three constants, each carrying an int that getOrdinal returns. getEnumFromOrdinal scans in
 * declaration order and returns the first constant whose value matches, or null when none does.
 */
package com.zoho.nexus.shapesproto;

public enum Reference_Ref 
{
	THEME(0),
	THEMEINDEX(0),
	CUSTOM(0);

	private int nx_enum_value;

	Reference_Ref( int value )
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

	public static Reference_Ref getEnumFromOrdinal(final int ordinal)
	{
		for(Reference_Ref _enum_ : values())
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
		Reference_Ref[] values = values();
		for(int i=0;i<values.length;i++)
		{
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}

	}

}
