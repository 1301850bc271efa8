/*
 * Enum of four constants whose values are filled in at class load by getNativeEnumValue, keyed by
 * each constant's name, overwriting the 0 passed to every constructor. getEnumFromOrdinal returns
 * the first constant whose stored value equals its argument, or null. The stored value need not
 * equal Java's ordinal().
 */
package com.zoho.nexus.shapesproto;

public enum Bar3DChart_BarShapeType{


	BOX(0),
	CONE(0),
	CYLINDER(0),
	PYRAMID(0);


	static{
		Bar3DChart_BarShapeType[] enum_array = Bar3DChart_BarShapeType.values();
		
		for(int index = 0;index < enum_array.length;index++)
		{
			enum_array[index].setOrdinal(getNativeEnumValue(enum_array[index].toString()));
		}
	}

	private int nx_enum_value;

	private Bar3DChart_BarShapeType(int value) {
		nx_enum_value = value;
	}

	public int getOrdinal(){

		return nx_enum_value;

	}

	private void setOrdinal(int _ordinal){

		this.nx_enum_value = _ordinal;

	}

	public static Bar3DChart_BarShapeType getEnumFromOrdinal(int ordinal){

		for(Bar3DChart_BarShapeType _enum : Bar3DChart_BarShapeType.values())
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
