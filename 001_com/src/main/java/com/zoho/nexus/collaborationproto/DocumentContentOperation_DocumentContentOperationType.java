/*
 * Maps three operation types to integers that the native side supplies when the class loads, and
 * maps such an integer back to a constant. Each constant is built with 0, and the static block
 * then replaces that value with getNativeEnumValue of the constant's name.
 */
package com.zoho.nexus.collaborationproto;

public enum DocumentContentOperation_DocumentContentOperationType {
    DEF_GROUP_TYPE(0), GROUP(0), UNGROUP(0);
    static{
	    //Initialize the enum values
		DocumentContentOperation_DocumentContentOperationType allValues[] = values();
		for(int i=0;i<allValues.length;i++){
			allValues[i].setOrdinal( getNativeEnumValue(allValues[i].toString()) );
		}
	}
    private int nx_enum_value = 0;
    DocumentContentOperation_DocumentContentOperationType(int i){
        this.setOrdinal(i);
    }
	public int getOrdinal(){
		return this.nx_enum_value;
	}
	private void setOrdinal(int i){
		this.nx_enum_value = i;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose native value equals i,
	 * or null if none does.
	 */
	public static DocumentContentOperation_DocumentContentOperationType getEnumFromOrdinal(int i){
		DocumentContentOperation_DocumentContentOperationType allValues[] = values();
		for(int j=0;j<allValues.length;j++){
			if(allValues[j].getOrdinal() == i) {
				return allValues[j];
			}
		}
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
