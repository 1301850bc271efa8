/*
 * Lists fraction-format kinds whose numeric codes come from native code rather than from Java
 * declaration order. Every constant is built with 0, and the static block then asks the native
 * side for each constant's code by name. getEnumFromOrdinal maps a native code back to its
 * constant.
 */
package com.zoho.nexus.commonproto;

public enum NumberFormat_FractionFormat_FractionFormatType {
	 UNKNOWN_FRACTIONFORMAT_TYPE (0),
 ONE_DIGIT (0),
 TWO_DIGITS (0),
 THREE_DIGITS (0);
	
	
	static{
		NumberFormat_FractionFormat_FractionFormatType tempArr[] = NumberFormat_FractionFormat_FractionFormatType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	NumberFormat_FractionFormat_FractionFormatType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	public static NumberFormat_FractionFormat_FractionFormatType getEnumFromOrdinal(int ordinal){
		for(NumberFormat_FractionFormat_FractionFormatType enum_:NumberFormat_FractionFormat_FractionFormatType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
