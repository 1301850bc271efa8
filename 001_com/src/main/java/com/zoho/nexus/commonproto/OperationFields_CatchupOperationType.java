/*
 * Lists catch-up operation states. The static initializer fetches each constant's native code by
 * name, replacing the 0 every constant is built with.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_CatchupOperationType {
	 UNKNOWN_CATCHUP (0),
 CATCHUP_IN_PROGRESS (0),
 SCHEDULED (0),
 DONE (0);
	
	
	static{
		OperationFields_CatchupOperationType tempArr[] = OperationFields_CatchupOperationType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	OperationFields_CatchupOperationType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	/**
	 * This returns the first constant whose native code equals the argument, or null when none
	 * does.
	 */
	public static OperationFields_CatchupOperationType getEnumFromOrdinal(int ordinal){
		for(OperationFields_CatchupOperationType enum_:OperationFields_CatchupOperationType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
