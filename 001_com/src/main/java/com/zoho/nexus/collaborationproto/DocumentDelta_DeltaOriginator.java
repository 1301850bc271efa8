/*
 * Maps delta originators to integers that getNativeEnumValue returns for each constant name when
 * the class loads, replacing the 0 each constant is built with. getEnumFromOrdinal scans in
 * declaration order and returns the first constant whose value matches, or null.
 */
package com.zoho.nexus.collaborationproto;

public enum DocumentDelta_DeltaOriginator {
    UNKNOWN_DELTA_ORIGINATOR(0), USER(0), CLIENT_SYSTEM(0), SERVER_SYSTEM(0);
    static{
	    //Initialize the enum values
		DocumentDelta_DeltaOriginator allValues[] = values();
		for(int i=0;i<allValues.length;i++){
			allValues[i].setOrdinal( getNativeEnumValue(allValues[i].toString()) );
		}
	}
    private int nx_enum_value = 0;
    DocumentDelta_DeltaOriginator(int i){
        this.setOrdinal(i);
    }
	public int getOrdinal(){
		return this.nx_enum_value;
	}
	private void setOrdinal(int i){
		this.nx_enum_value = i;
	}

	public static DocumentDelta_DeltaOriginator getEnumFromOrdinal(int i){
		DocumentDelta_DeltaOriginator allValues[] = values();
		for(int j=0;j<allValues.length;j++){
			if(allValues[j].getOrdinal() == i) {
				return allValues[j];
			}
		}
		return null;
	}
	private static native int getNativeEnumValue(String name);
}
