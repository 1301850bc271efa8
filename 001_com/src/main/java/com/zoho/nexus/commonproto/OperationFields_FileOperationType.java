/*
 * Enumerates file operation kinds whose codes come from native code. The static initializer looks
 * each constant up by name and stores the result via setOrdinal.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_FileOperationType {
	 UNKNOWN_FILE (0),
 CREATE (0),
 UPLOAD (0),
 COPY (0),
 TRASH (0),
 RESTORE (0);
	
	
	static{
		OperationFields_FileOperationType tempArr[] = OperationFields_FileOperationType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	/**
	 * Every constant passes 0 here. The static block overwrites the value during class
	 * initialization, before code outside the class can read it.
	 */
	OperationFields_FileOperationType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	public static OperationFields_FileOperationType getEnumFromOrdinal(int ordinal){
		for(OperationFields_FileOperationType enum_:OperationFields_FileOperationType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
