/*
 * Maps scroll directions to integer codes obtained from native code by constant name at class
 * load.
 */
package com.zoho.nexus.shapesproto;

public enum Scroll_ScrollDirection {

	NOSCROLL(0),
	HORIZONTAL(0),
	VERTICAL(0),
	BOTH(0);
	private int nx_enum_value;
	static
	{
		// Fetches each constant's code by name once and stores it through setOrdinal, replacing
		// the declared 0.
		Scroll_ScrollDirection[] values=Scroll_ScrollDirection.values();
		for(int i=0;i<values.length;i++)
		{
			int ordinal=getNativeEnumValue(values[i].toString());
			values[i].setOrdinal(ordinal);
		}
	}
	
	private Scroll_ScrollDirection(int ordinal_value)
	{
		this.nx_enum_value=ordinal_value;
	}
	
	public int getOrdinal()
	{
		return nx_enum_value;
	}
	
	private void setOrdinal(int nx_enum_value)
	{
		this.nx_enum_value=nx_enum_value;
	}
	
	/**
	 * Linear lookup by native code; for example, if native code gave HORIZONTAL the code 1, an
	 * argument of 1 returns HORIZONTAL, and an unmatched code returns null.
	 */
	public static Scroll_ScrollDirection getEnumFromOrdinal(int nx_enum_value)
	{
		Scroll_ScrollDirection[] values=Scroll_ScrollDirection.values();
		for(int i=0;i<values.length;i++)
		if(values[i].getOrdinal()==nx_enum_value)
			return values[i];
		return null;
	}

	private static native int getNativeEnumValue(String enumString);

}
