/*
 * Maps list-input kinds to the integer values of the matching native enum, which are fetched by
 * constant name when the class is initialized.
 */
package com.zoho.nexus.shapesproto;

public enum ListInput_ListInputType {
	
	DEFAULT_COMBO_INPUT_TYPE(0),
	TEXT(0),
	IMAGE(0),
	TEXT_IMAGE(0), ;
	private int nx_enum_value; 
	 
	
	private void setOrdinal(final int ordinal) 
	{
		nx_enum_value = ordinal;
	}  
	
	public int getOrdinal() 
	{
		return nx_enum_value;
	}
	
	
	private static native int getNativeEnumValue(String namee); 
	
	/**
	 * Every constant passes 0 here, and the static block replaces it with the native value.
	 */
	private ListInput_ListInputType(final int ordinal)
	{
		nx_enum_value=ordinal;
		
	}
	
	// Resolve each constant's value from the native enum by name
	static{
		ListInput_ListInputType  enums[] = values(); 
		for(int i=0;i<enums.length;i++)
		{
			enums[i].setOrdinal(ListInput_ListInputType.getNativeEnumValue(enums[i].toString()));
		}
	}
	
	/**
	 * Scans in declaration order and returns the first constant whose native value matches, or
	 * null if none does.
	 */
	public static ListInput_ListInputType getEnumFromOrdinal( final int ordinal)
	{
		for(ListInput_ListInputType type : ListInput_ListInputType.values())
		{
			if(type.getOrdinal() == ordinal )
			{
				return type;
			}
		}
		return null;
	}
}
