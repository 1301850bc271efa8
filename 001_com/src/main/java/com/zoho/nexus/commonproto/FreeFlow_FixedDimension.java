/*
 * Enumerates NONE, WIDTH and HEIGHT, whose integer values are fetched from native code by constant
 * name when the class is initialized, replacing the 0 passed to every constructor.
 */
package com.zoho.nexus.commonproto;

public enum FreeFlow_FixedDimension {
	
	NONE(0),

	WIDTH(0),

	HEIGHT(0),

	;

	
	private int nx_enum_value;


	public int getOrdinal(){
		return this.nx_enum_value;
	}

	private void setOrdinal(int nxenumval){
		this.nx_enum_value = nxenumval;
	}

	// Resolve each constant's value from the native side by its name
	static{
		FreeFlow_FixedDimension[] enums = values();
		for(int i=0 ; i < enums.length; i++){
			enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
		}
	}
	private static native int getNativeEnumValue(String sname);


	private FreeFlow_FixedDimension(int index){
		this.nx_enum_value = index;
	}

	/**
	 * Linear scan over the three constants; an unmatched index returns null.
	 */
	public static FreeFlow_FixedDimension getEnumFromOrdinal(int index){
		FreeFlow_FixedDimension[] enums = values();
		for(FreeFlow_FixedDimension senum : enums){
			if(senum.getOrdinal() == index){
				return senum;
			}
		}
		return null;
	}


}
