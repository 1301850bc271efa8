/*
 * Portion kinds whose integer codes are fetched from native code by constant name when the class
 * loads, replacing the 0 in each declaration.
 */
package com.zoho.nexus.shapesproto;

public enum Portion_PortionType
{
	FIELD (0),
	LINEBREAK (0),
	TAB (0)
	;

	private int nx_enum_value;
	
	static
	{
		for (Portion_PortionType em : Portion_PortionType.values())
		{
			em.setOrdinal(Portion_PortionType.getNativeEnumValue(em.toString()));
		}
	}
	
	private Portion_PortionType(int ev)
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
	 * Scans in declaration order, returning the first constant with a matching code, or null for
	 * an unknown code.
	 */
	public static Portion_PortionType getEnumFromOrdinal(int value)
	{
		for (Portion_PortionType val : Portion_PortionType.values())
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
