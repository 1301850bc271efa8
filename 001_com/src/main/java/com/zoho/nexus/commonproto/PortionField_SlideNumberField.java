/*
 * Lists two slide-number field styles whose integer codes are fetched from native code by constant
 * name when the enum initialises; getEnumFromOrdinal turns a code back into a constant.
 */
package com.zoho.nexus.commonproto;

public enum PortionField_SlideNumberField {

	NUM1(0),
	NUM2(0);
	private int nx_enum_value;
	
	
	// Replace the placeholder values with the native enum values, looked up by name
	static{
		PortionField_SlideNumberField[] temp = PortionField_SlideNumberField.values();
		for(int i=0;i<temp.length;i++)
		{
			temp[i].setOrdinal(getNativeEnumValue(temp[i].toString()));
		}
}

	
	private PortionField_SlideNumberField(int nx_enum_value)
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
	 * With two constants the scan checks NUM1 then NUM2, so a code both share maps to NUM1 and any
	 * other code to null.
	 */
	public static PortionField_SlideNumberField getEnumFromOrdinal(int i)
	{
		PortionField_SlideNumberField[] temp = PortionField_SlideNumberField.values();
		for(PortionField_SlideNumberField j : temp)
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
