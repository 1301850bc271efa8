/*
 * Lists font variants; each constant's integer code is looked up from native code by name when the
 * enum initialises, so the native method must be linkable by then.
 */
package com.zoho.nexus.commonproto;

public enum PortionField_FontVariant {

	SMALLCAPS(0),
	ALLCAPS(0),
	NONE(0),
	CAPITALIZE(0);
	private int nx_enum_value;
	
	
	// Replace the placeholder values with the native enum values, looked up by name
	static{
		PortionField_FontVariant[] temp = PortionField_FontVariant.values();
		for(int i=0;i<temp.length;i++)
		{
			temp[i].setOrdinal(getNativeEnumValue(temp[i].toString()));
		}
}

	
	private PortionField_FontVariant(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}
	/**
	 * Returns the native code, not Java's ordinal().
	 */
	public int getOrdinal()
	{
		return nx_enum_value;
	}

	private void setOrdinal(int enum_i)
	{
		this.nx_enum_value = enum_i;
	}
	
	/**
	 * A code that no constant carries returns null.
	 */
	public static PortionField_FontVariant getEnumFromOrdinal(int i)
	{
		PortionField_FontVariant[] temp = PortionField_FontVariant.values();
		for(PortionField_FontVariant j : temp)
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
