/*
 * Holds three constants, each tied to an integer that the static block fetches from native code by
 * constant name, replacing the 0 set by every constructor. getEnumFromOrdinal maps those native
 * values back to constants.
 */
package com.zoho.nexus.shapesproto;

public enum StyleReferenceDetails_ReferStyleFrom {
	UNKNOWN_REFERENCE(0),
	DOCUMENT_STYLE(0),
	LOCAL_STYLE(0), ;
	private int nx_enum_value = -1;

	StyleReferenceDetails_ReferStyleFrom(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}

	public int getOrdinal()
	{
		return nx_enum_value;
	}

	// Replace the placeholder values with the ones defined on the native side
	static
	{
		StyleReferenceDetails_ReferStyleFrom[] enums = StyleReferenceDetails_ReferStyleFrom.values();
		for (int i = 0; i < enums.length; ++i)
		{
			// Sends the name, e.g. "LOCAL_STYLE", once, at class initialisation.
			enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
		}
	}

	private void setOrdinal(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}

	/**
	 * Scans in declaration order and returns the first match, or null; if all three shared a
	 * value, UNKNOWN_REFERENCE would be returned.
	 */
	public static StyleReferenceDetails_ReferStyleFrom getEnumFromOrdinal(int ordinal)
	{
		StyleReferenceDetails_ReferStyleFrom[] enums = StyleReferenceDetails_ReferStyleFrom.values();
		for (int i = 0; i < enums.length; ++i)
		{
			if (enums[i].getOrdinal() == ordinal)
			{
				return enums[i];
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String enumvalue);
}
