/*
 * Enumerates comment operation kinds. Their integer codes are loaded from native code by constant
 * name during class initialization.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_CommentOperationType {
	 UNKNOWN_COMMENT (0),
 MENTION_COMMENT (0),
 REPLY (0),
 NEW (0),
 REACTION (0);
	
	
	static{
		OperationFields_CommentOperationType tempArr[] = OperationFields_CommentOperationType.values();
		for(int i=0; i<tempArr.length; i++){
			// The enum does not override toString, so this yields the constant's declared name,
			// such as REPLY, and that name is the key native code looks up.
			tempArr[i].setOrdinal(getNativeEnumValue(tempArr[i].toString()));
		}
	}
	private int nx_enum_value;
	OperationFields_CommentOperationType(int enum_value){
		nx_enum_value = enum_value;
		}
	public int getOrdinal(){ return nx_enum_value;}
	private void setOrdinal(int value){ nx_enum_value = value;}
	private static native int getNativeEnumValue(String enumName);

	public static OperationFields_CommentOperationType getEnumFromOrdinal(int ordinal){
		for(OperationFields_CommentOperationType enum_:OperationFields_CommentOperationType.values()){
		if(enum_.getOrdinal() == ordinal)
			return enum_;
		}
		return null;
		}
}
