/*
 * Lists font weights from thin to black, each carrying an integer code fetched from native code by
 * constant name in the static initialiser.
 */
package com.zoho.nexus.commonproto;

public enum PortionField_FontWeight {

	THIN(0),
	EXTRA_LIGHT(0),
	LIGHT(0),
	NORMAL(0),
	MEDIUM(0),
	DEMI_BOLD(0),
	BOLD(0),
	HEAVY(0),
	BLACK(0);
	private int nx_enum_value;
	
	
	// Replace the placeholder values with the native enum values, looked up by name
	static{
		PortionField_FontWeight[] temp = PortionField_FontWeight.values();
		for(int i=0;i<temp.length;i++)
		{
			temp[i].setOrdinal(getNativeEnumValue(temp[i].toString()));
		}
}

	
	private PortionField_FontWeight(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}
	public int getOrdinal()
	{
		return nx_enum_value;
	}

	/**
	 * Private, so codes change only in the static initialiser.
	 */
	private void setOrdinal(int enum_i)
	{
		this.nx_enum_value = enum_i;
	}
	
	/**
	 * Returns the first constant in declaration order whose native code equals i, or null when
	 * none does.
	 */
	public static PortionField_FontWeight getEnumFromOrdinal(int i)
	{
		PortionField_FontWeight[] temp = PortionField_FontWeight.values();
		for(PortionField_FontWeight j : temp)
		{
			if(j.getOrdinal() == i)
			{
				return j;
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumval);
	}
