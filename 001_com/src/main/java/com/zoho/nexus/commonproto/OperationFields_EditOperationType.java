/*
 * Lists edit operation kinds. Each constant starts at 0 and is reassigned, at class
 * initialization, the code the native side returns for its name.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_EditOperationType {
	 UNKNOWN_EDIT (0),
 MODIFY (0),
 COMMENT (0),
 MENTION (0);
	
	
	static{
		OperationFields_EditOperationType tempArr[] = OperationFields_EditOperationType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	OperationFields_EditOperationType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	/**
	 * A linear scan over the constants. An unknown code returns null, and when codes are shared
	 * the earliest declared constant wins.
	 */
	public static OperationFields_EditOperationType getEnumFromOrdinal(int ordinal){
		for(OperationFields_EditOperationType enum_:OperationFields_EditOperationType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
