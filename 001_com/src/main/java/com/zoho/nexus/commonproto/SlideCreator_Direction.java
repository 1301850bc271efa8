/*
 * Holds the two layout directions with integer values taken from the native side by constant name
 * at class load.
 */
package com.zoho.nexus.commonproto;

public enum SlideCreator_Direction {

HORIZONTAL(0)
,VERTICAL(0)
,;

private int nx_enum_value;
static
{
   SlideCreator_Direction eenum[] = SlideCreator_Direction.values();
   for (int count = 0; count < eenum.length; count++)
   {
		eenum[count].setOrdinal(SlideCreator_Direction.getNativeEnumValue(eenum[count].toString()));
   }
}

SlideCreator_Direction(int nx_enum_value)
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
public static SlideCreator_Direction getEnumFromOrdinal(int nx_enum_value)
{
	SlideCreator_Direction eenum[] = SlideCreator_Direction.values();
	for (int count =0; count < eenum.length; count++)
	{
		if (eenum[count].getOrdinal() == nx_enum_value)
		{
			return eenum[ count];
		}
	}

	// Reached when no constant carries the given value; if two carry the same value, the loop
	// above returns the one declared first.
	return null;
}
private static native int getNativeEnumValue(String enum_value);
}
