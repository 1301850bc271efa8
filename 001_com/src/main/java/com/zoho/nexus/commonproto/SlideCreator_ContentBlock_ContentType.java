/*
 * Maps content kinds to the native side's integer values, looked up by name when the enum class
 * loads, and maps those integers back to constants.
 */
package com.zoho.nexus.commonproto;

public enum SlideCreator_ContentBlock_ContentType {

TEXT(0)
,IMAGE(0)
,;

private int nx_enum_value;
static
{
   SlideCreator_ContentBlock_ContentType eenum[] = SlideCreator_ContentBlock_ContentType.values();
   for (int count = 0; count < eenum.length; count++)
   {
		// Overwrites each constructor value with the native lookup of the constant's name, so the
		// native method must be linked before first use.
		eenum[count].setOrdinal(SlideCreator_ContentBlock_ContentType.getNativeEnumValue(eenum[count].toString()));
   }
}

SlideCreator_ContentBlock_ContentType(int nx_enum_value)
{
   this.nx_enum_value = nx_enum_value;
}

public int getOrdinal()
{
   return nx_enum_value;
}
private void setOrdinal(int nx_enum_value)
{
	this.nx_enum_value = nx_enum_value;
}
public static SlideCreator_ContentBlock_ContentType getEnumFromOrdinal(int nx_enum_value)
{
	SlideCreator_ContentBlock_ContentType eenum[] = SlideCreator_ContentBlock_ContentType.values();
	for (int count =0; count < eenum.length; count++)
	{
		if (eenum[count].getOrdinal() == nx_enum_value)
		{
			return eenum[ count];
		}
	}

	return null;
}
private static native int getNativeEnumValue(String enum_value);
}
