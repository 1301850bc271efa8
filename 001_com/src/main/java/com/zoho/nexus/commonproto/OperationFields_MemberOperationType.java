/*
 * Lists member operation kinds, such as add requests and removals. The static initializer asks
 * native code for each constant's code by name, replacing the 0 passed to every constructor.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_MemberOperationType {
	 UNKNOWN_MEMBER (0),
 REQUEST_TO_ADD (0),
 REQUEST_TO_ADD_INITIATED (0),
 ADDED (0),
 REMOVED (0),
 REQUEST_APPROVED (0),
 REQUEST_DENIED (0),
 USER_INVITE_SENT (0);
	
	
	static{
		OperationFields_MemberOperationType tempArr[] = OperationFields_MemberOperationType.values();
		for(int i=0; i<tempArr.length; i++){
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	OperationFields_MemberOperationType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	/**
	 * Suppose native code gave ADDED the code 5. Then getEnumFromOrdinal(5) returns ADDED, and a
	 * code no constant received returns null.
	 */
	public static OperationFields_MemberOperationType getEnumFromOrdinal(int ordinal){
		for(OperationFields_MemberOperationType enum_:OperationFields_MemberOperationType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
