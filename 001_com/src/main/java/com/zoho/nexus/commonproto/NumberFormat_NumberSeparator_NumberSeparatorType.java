/*
 * Enumerates separator characters for numbers. Every constant is declared with 0, and the static
 * block replaces that with the native code for its name. getOrdinal then returns that code and not
 * Java's ordinal().
 */
package com.zoho.nexus.commonproto;

public enum NumberFormat_NumberSeparator_NumberSeparatorType {
	 UNKNOWN_NUMBERSEPARATOR_TYPE (0),
 COMMA (0),
 PERIOD (0),
 SPACE (0);
	
	
	static{
		NumberFormat_NumberSeparator_NumberSeparatorType tempArr[] = NumberFormat_NumberSeparator_NumberSeparatorType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	NumberFormat_NumberSeparator_NumberSeparatorType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	/**
	 * If a native code matches no constant, this returns null. Callers such as getthousand pass
	 * that null straight through.
	 */
	public static NumberFormat_NumberSeparator_NumberSeparatorType getEnumFromOrdinal(int ordinal){
		for(NumberFormat_NumberSeparator_NumberSeparatorType enum_:NumberFormat_NumberSeparator_NumberSeparatorType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
