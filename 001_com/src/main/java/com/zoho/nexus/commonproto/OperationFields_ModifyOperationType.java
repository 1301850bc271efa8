/*
 * Lists modify operation kinds. Every constant is declared with 0 and then given, by the static
 * block, the code native code reports for its name.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_ModifyOperationType {
	 UNKNOWN_MODIFY (0),
 META (0),
 CONTENT (0);
	
	
	static{
		OperationFields_ModifyOperationType tempArr[] = OperationFields_ModifyOperationType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	OperationFields_ModifyOperationType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	public static OperationFields_ModifyOperationType getEnumFromOrdinal(int ordinal){
		// The loop stops at the first match. If META and CONTENT both got the same code, CONTENT
		// could never be returned.
		for(OperationFields_ModifyOperationType enum_:OperationFields_ModifyOperationType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
