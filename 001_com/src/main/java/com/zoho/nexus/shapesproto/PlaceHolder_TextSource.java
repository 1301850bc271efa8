/*
 * Gives each constant a number fetched from native code by its name when the class loads,
 * replacing the 0 that every constructor call passes in.
 */
package com.zoho.nexus.shapesproto;

public enum PlaceHolder_TextSource {
UNKNOWN_TEXT_SOURCE(0),
TEMPLATE(0),
USER(0),
;

private int nx_enum_value;

static {
	PlaceHolder_TextSource[] enum_vals=values();

	for(int i=0;i<enum_vals.length;++i)
	{
		enum_vals[i].setOrdinal(getNativeEnumValue(enum_vals[i].toString()));
	}
}

private static native int getNativeEnumValue(String name);


PlaceHolder_TextSource(int nx_enum_value)
{
	this.nx_enum_value=nx_enum_value;
}

public int getOrdinal()
{
	return this.nx_enum_value;
}

private void setOrdinal(int value)
{
	this.nx_enum_value=value;
}

public static PlaceHolder_TextSource getEnumFromOrdinal(int value)
{
	PlaceHolder_TextSource[]  values=PlaceHolder_TextSource.values();

	for(int i=0;i<values.length;++i)
	{
		if(values[i].getOrdinal()==value)
		{
			return values[i];
		}
	}
	// No constant carries the number, so null is returned; if two constants share a number, the
	// first declared one wins.
	return null;
}
}
