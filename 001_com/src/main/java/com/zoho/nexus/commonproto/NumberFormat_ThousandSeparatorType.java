/*
 * Lists thousand-separator grouping styles. Each constant is created with 0 and then receives, at
 * class initialization, the code the native side reports for its name.
 */
package com.zoho.nexus.commonproto;

public enum NumberFormat_ThousandSeparatorType {
	 UNKNOWN_THOUSANDSEPARATOR_TYPE (0),
 INDIAN (0),
 INTERNATIONAL (0);
	
	
	static{
		NumberFormat_ThousandSeparatorType tempArr[] = NumberFormat_ThousandSeparatorType.values();
		for(int i=0; i<tempArr.length; i++){
			// This runs once during class initialization. The native method must be linked by
			// then, or loading the enum fails with an error.
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	NumberFormat_ThousandSeparatorType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	public static NumberFormat_ThousandSeparatorType getEnumFromOrdinal(int ordinal){
		for(NumberFormat_ThousandSeparatorType enum_:NumberFormat_ThousandSeparatorType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
