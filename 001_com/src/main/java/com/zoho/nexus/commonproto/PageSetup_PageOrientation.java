/*
 * Page orientation constants whose integer values come from native code. The static block runs
 * once when the enum class is initialised and sets each constant's value from a native lookup by
 * constant name. getEnumFromOrdinal reverses that mapping by linear search.
 */
package com.zoho.nexus.commonproto;

public enum PageSetup_PageOrientation {
	/**
	 * Each constant is created with 0, and the static block below overwrites that value.
	 */
	PORTRAIT(0),LANDSCAPE(0);
	private int nx_enum_value;
	static {
		PageSetup_PageOrientation[] vals = PageSetup_PageOrientation.values();
		for(int i=0;i<vals.length;i++)
		{
			// toString is not overridden, so the lookup key is the constant's declared name.
			vals[i].setOrdinal(getNativeEnumValue(vals[i].toString()));
		}
	}
	PageSetup_PageOrientation(int enum_value)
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
	public static PageSetup_PageOrientation getEnumFromOrdinal(int enum_value)
	{
		for(PageSetup_PageOrientation val:PageSetup_PageOrientation.values()){
			if(val.getOrdinal() == enum_value)
			{
				return val;
			}
		}
		// Returns null when nothing matches; if two constants got the same value, the first
		// declared one wins.
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
