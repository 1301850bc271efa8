/*
 * Enum of two constants whose values come from native code. At class load, the static block asks
 * getNativeEnumValue for each constant's name and stores the result, overwriting the 0 given to
 * every constructor. getEnumFromOrdinal scans those stored values and returns the first match, or
 * null when none matches.
 */
package com.zoho.nexus.shapesproto;

public enum AutoFit_ShapeAutoFit_ShapeAutoFitType{


	NO_BOUNDARY(0),
	DEFINED_BOUNDARY(0);


	static{
		AutoFit_ShapeAutoFit_ShapeAutoFitType[] enum_array = AutoFit_ShapeAutoFit_ShapeAutoFitType.values();
		
		for(int index = 0;index < enum_array.length;index++)
		{
			enum_array[index].setOrdinal(getNativeEnumValue(enum_array[index].toString()));
		}
	}

	private int nx_enum_value;

	private AutoFit_ShapeAutoFit_ShapeAutoFitType(int value) {
		nx_enum_value = value;
	}

	public int getOrdinal(){

		return nx_enum_value;

	}

	private void setOrdinal(int _ordinal){

		this.nx_enum_value = _ordinal;

	}

	public static AutoFit_ShapeAutoFit_ShapeAutoFitType getEnumFromOrdinal(int ordinal){

		for(AutoFit_ShapeAutoFit_ShapeAutoFitType _enum : AutoFit_ShapeAutoFit_ShapeAutoFitType.values())
		{
			if(_enum.getOrdinal() == ordinal)
			{
				return _enum;
			}
		}
		return null;

	}

	private static native int getNativeEnumValue(String enumName);

}
