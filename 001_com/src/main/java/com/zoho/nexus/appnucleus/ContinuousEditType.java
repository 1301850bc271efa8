/*
 * Every constant is declared with 0, and the static block overwrites each one with the native
 * value returned for its name, so the native library must be loaded before this enum initializes.
 */
package com.zoho.nexus.appnucleus;

public enum ContinuousEditType {
	NONE(0),
	DIMENSION(0),
	ROTANGLE(0),
	FILL(0),
	STROKE(0),
	FLIP(0),
	IMAGETRANSPARENCY(0),
	POSITION(0),
	;
	static{
		ContinuousEditType[] vals = values();
		for(int i=0;i<vals.length;++i) {
			vals[i].setOrdinal(getNativeEnumValue(vals[i].toString()));
		}
	}
	private int nx_enum_value;

	ContinuousEditType(int nx_enum_value){
		this.nx_enum_value = nx_enum_value;
	}
	public int getOrdinal(){
		return nx_enum_value;
	}
	private void setOrdinal(int ordinal){
		this.nx_enum_value = ordinal;
	}
	private static native int getNativeEnumValue(String name);
	/**
	 * Matches against the native values, not Java's ordinal(); when values repeat, the earliest
	 * declared constant wins, and no match returns null.
	 */
	public static ContinuousEditType getEnumFromOrdinal(int ordinal){
		for (ContinuousEditType eType : ContinuousEditType.values()){
			if(eType.getOrdinal() == ordinal){
				return eType;
			}
		}
		return null;
	}
}
