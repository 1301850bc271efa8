/*
 * Enumerates number-format kinds. Each constant is constructed with 0, and the static initializer
 * overwrites that value with the code native code returns for the constant's name.
 */
package com.zoho.nexus.commonproto;

public enum NumberFormat_NumberFormatType {
	 UNKNOWN_NUMBERFORMAT_TYPE (0),
 REGULAR (0),
 DECIMAL_NUMBER (0),
 FRACTION (0),
 PERCENTAGE (0);
	
	
	static{
		NumberFormat_NumberFormatType tempArr[] = NumberFormat_NumberFormatType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	NumberFormat_NumberFormatType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	/**
	 * This is a linear search over values(). When two constants share a code, the one declared
	 * first wins, and a code no constant holds returns null.
	 */
	public static NumberFormat_NumberFormatType getEnumFromOrdinal(int ordinal){
		for(NumberFormat_NumberFormatType enum_:NumberFormat_NumberFormatType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
