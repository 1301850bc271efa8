/*
 * Maps content language constants to the int values that native code supplies, for use when the
 * language field crosses the native boundary.
 */
package com.zoho.nexus.commonproto;

public enum ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage
{
	DEF_LANGUAGE(0),
	UNSPECIFIED_LANGUAGE(0),
	ENGLISH(0),
	;
	/**
	 * Starts as 0 for every constant; the static block then replaces it with the native value for
	 * that constant's name.
	 */
	private int nx_enum_value ;
	private ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage (int arg)
	{
		this.nx_enum_value = arg;
	}
	private static native int getNativeEnumValue(String arg) ;
	public int getOrdinal()
	{
		return this.nx_enum_value;
	}
	private void setOrdinal(int ordinal)
	{
		this.nx_enum_value = ordinal;
	}
	// the real values are looked up from native code by constant name
	static {
		ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage[] vals = ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage.values();
		for (int i = 0 ; i < vals.length ; i++)
		{
			vals[i].setOrdinal(getNativeEnumValue(vals[i].toString()));
		}
	}
	/**
	 * Scans the constants in declaration order and returns the first whose native value equals
	 * ordinal, or null if none does. If two constants share a value, the earlier one wins.
	 */
	public static ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage getEnumFromOrdinal(int ordinal)
	{
		for(ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage enumtype : ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage.values())
		{
			if (enumtype.getOrdinal() == ordinal)
				return enumtype;
		}
		return null ;
	}
}
