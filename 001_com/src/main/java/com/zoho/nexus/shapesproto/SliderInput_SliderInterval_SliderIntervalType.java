/*
 * Enum of slider interval types whose constants each carry an int obtained from native code when
 * the class loads, used to turn native ints back into constants.
 */
package com.zoho.nexus.shapesproto;

public enum SliderInput_SliderInterval_SliderIntervalType {
	DEFAULT_SLIDE_INTERVAL(0),
	MAJOR_INTERVAL(0),
	MINOR_INTERVAL(0),
	;
	
	private int nx_enum_value;
	 static {
	 SliderInput_SliderInterval_SliderIntervalType[] all_values= SliderInput_SliderInterval_SliderIntervalType.values();
	 for (int i = 0; i < all_values.length; i++) {
			String input = all_values[i].toString();
			all_values[i].setOrdinal(getNativeEnumValue(input));
		}

	}
	
	SliderInput_SliderInterval_SliderIntervalType(int value){
		nx_enum_value = value;
	}
	
	public int getOrdinal(){
		return nx_enum_value;
	}
	
	private void setOrdinal(int value){
		nx_enum_value = value;
	}
	
	/**
	 * Linear scan in declaration order: the first constant with an equal value wins, and null is
	 * returned when nothing matches.
	 */
	public static SliderInput_SliderInterval_SliderIntervalType getEnumFromOrdinal(int ordinalvalue){
		SliderInput_SliderInterval_SliderIntervalType[] allvalues = SliderInput_SliderInterval_SliderIntervalType.values();
		for(int i=0;i<allvalues.length;i++){
			if(allvalues[i].getOrdinal() == ordinalvalue){
				return allvalues[i];
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumString);
}
