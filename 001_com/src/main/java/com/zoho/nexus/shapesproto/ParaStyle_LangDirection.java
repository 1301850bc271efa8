/*
 * Direction enum whose integer values come from native code; the static block fetches each one by
 * constant name, replacing the placeholder 0.
 */
package com.zoho.nexus.shapesproto;

public enum ParaStyle_LangDirection
{
	
	LTR(0),
	RTL(0), 
	;
	
	static
	{
		for(ParaStyle_LangDirection status : ParaStyle_LangDirection.values())
		{
			status.setOrdinal(ParaStyle_LangDirection.getNativeEnumValue(status.toString()));
		}
	}
	
	private int nx_enum_value;
	
	private ParaStyle_LangDirection(int elem_enum_value) 
	{
		this.nx_enum_value = elem_enum_value;
	}
	
	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int ordinal)
	{
		this.nx_enum_value = ordinal;
	}
	
	/**
	 * Returns null when native code reports a value that neither constant holds.
	 */
	public static ParaStyle_LangDirection getEnumFromOrdinal(int ordinal)
	{
		for(ParaStyle_LangDirection status : values())
		{
			if(status.getOrdinal() == ordinal)
				{
					return status;
				}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumKey);
}
