/*
 * Maps scatter-chart kinds to the integer codes used by native code, fetched by constant name at
 * class load instead of fixed in Java.
 */
package com.zoho.nexus.shapesproto;

public enum ScatterChart_ScatterType {

	NONE(0),
	LINE(0),
	MARKER(0),
	SMOOTH(0),
	LINEMARKER(0),
	SMOOTHMARKER(0);
	private int nx_enum_value;
	/**
	 * Runs once at class load, asking native code for each constant's number by its name and
	 * overwriting the 0 given in the declarations.
	 */
	static
	{
		ScatterChart_ScatterType[] values=ScatterChart_ScatterType.values();
		for(int i=0;i<values.length;i++)
		{
			int ordinal=getNativeEnumValue(values[i].toString());
			values[i].setOrdinal(ordinal);
		}
	}
	
	private ScatterChart_ScatterType(int ordinal_value)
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
	 * Searches in declaration order and returns the first constant whose native code matches, or
	 * null when none does.
	 */
	public static ScatterChart_ScatterType getEnumFromOrdinal(int nx_enum_value)
	{
		ScatterChart_ScatterType[] values=ScatterChart_ScatterType.values();
		for(int i=0;i<values.length;i++)
		if(values[i].getOrdinal()==nx_enum_value)
			return values[i];
		return null;
	}

	private static native int getNativeEnumValue(String enumString);

}
