/*
 * Lists date-time field formats, each given an integer code looked up from native code by its
 * constant name during class initialisation. getOrdinal returns that code rather than the Java
 * ordinal, and getEnumFromOrdinal maps a code back.
 */
package com.zoho.nexus.commonproto;

public enum PortionField_DateTimeField {

	DEF_DATE_TIME_FIELD_FORMAT(0),
	FORMAT1(0),
	FORMAT2(0),
	FORMAT3(0),
	FORMAT4(0),
	FORMAT5(0),
	FORMAT6(0),
	FORMAT7(0),
	FORMAT8(0),
	FORMAT9(0),
	FORMAT10(0),
	FORMAT11(0),
	FORMAT12(0),
	FORMAT13(0),
	FORMAT14(0),
	FORMAT15(0);
	private int nx_enum_value;
	
	
	// Replace the placeholder values with the native enum values, looked up by name
	static{
		PortionField_DateTimeField[] temp = PortionField_DateTimeField.values();
		for(int i=0;i<temp.length;i++)
		{
			temp[i].setOrdinal(getNativeEnumValue(temp[i].toString()));
		}
}

	
	private PortionField_DateTimeField(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}
	public int getOrdinal()
	{
		return nx_enum_value;
	}

	private void setOrdinal(int enum_i)
	{
		this.nx_enum_value = enum_i;
	}
	
	/**
	 * Linear scan in declaration order; a code shared by two constants resolves to the earlier
	 * one, and an unknown code to null.
	 */
	public static PortionField_DateTimeField getEnumFromOrdinal(int i)
	{
		PortionField_DateTimeField[] temp = PortionField_DateTimeField.values();
		for(PortionField_DateTimeField j : temp)
		{
			if(j.getOrdinal() == i)
			{
				return j;
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumval);
	}
