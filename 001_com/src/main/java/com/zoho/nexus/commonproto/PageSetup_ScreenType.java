/*
 * Screen and paper type constants whose integer values are loaded from native code. When the class
 * is initialised, the static block asks native code for each constant's value by name and stores
 * it. getEnumFromOrdinal maps an int back to a constant by scanning the constants in declaration
 * order.
 */
package com.zoho.nexus.commonproto;

public enum PageSetup_ScreenType {
	/**
	 * All constants start at 0, and the static initialiser then replaces each value.
	 */
	FOUR_BY_THREE(0),SIXTEEN_BY_NINE(0),SIXTEEN_BY_TEN(0),CUSTOM(0),FREEFLOW(0),SIXTEEN_BY_NINE_HD(0),SIXTEEN_BY_NINE_FULL_HD(0),LETTER_PAPER(0),LEDGER_PAPER(0),A3_PAPER(0),A4_PAPER(0),B4_PAPER(0),B5_PAPER(0),THIRTYFIVE_MM_SLIDES(0),BANNER(0);
	private int nx_enum_value;
	static {
		PageSetup_ScreenType[] vals = PageSetup_ScreenType.values();
		for(int i=0;i<vals.length;i++)
		{
			// The name returned by toString is the native lookup key, because toString keeps its
			// default.
			vals[i].setOrdinal(getNativeEnumValue(vals[i].toString()));
		}
	}
	PageSetup_ScreenType(int enum_value)
	{
		this.nx_enum_value = enum_value;
	}
	public int getOrdinal()
	{
		return this.nx_enum_value;
	}
	private void setOrdinal(int enum_value)
	{
		this.nx_enum_value = enum_value;
	}
	public static PageSetup_ScreenType getEnumFromOrdinal(int enum_value)
	{
		for(PageSetup_ScreenType val:PageSetup_ScreenType.values()){
			if(val.getOrdinal() == enum_value)
			{
				return val;
			}
		}
		// An unknown value gives null; when values repeat, the earliest declared constant is
		// returned.
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
