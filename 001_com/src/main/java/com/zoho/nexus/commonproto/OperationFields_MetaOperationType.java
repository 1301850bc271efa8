/*
 * Enumerates metadata operation kinds. Each constant holds a native code that is loaded by name
 * when the class initializes.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_MetaOperationType {
	 UNKNOWN_META_TYPE (0),
 RENAME (0),
 STATUS (0);
	
	
	static{
		OperationFields_MetaOperationType tempArr[] = OperationFields_MetaOperationType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	OperationFields_MetaOperationType(int enum_value){
		nx_enum_value = enum_value;
		}
	/**
	 * This returns the native code, which need not equal Java's built-in ordinal() for the same
	 * constant.
	 */
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	public static OperationFields_MetaOperationType getEnumFromOrdinal(int ordinal){
		for(OperationFields_MetaOperationType enum_:OperationFields_MetaOperationType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
