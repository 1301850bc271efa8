/*
 * Picture type constants whose integer values are filled in from native code during class
 * initialization; getEnumFromOrdinal reverses the mapping.
 */
package com.zoho.nexus.shapesproto;

public enum PictureValue_PictureType{
	USERDEFINED(0),
	THEMEBG(0),
	CLIPART(0),
	TEXTURE(0),
	EXTERNAL(0),
	PLACEHOLDER(0);

	private int nx_enum_value;
	
	static{
		PictureValue_PictureType[] values = PictureValue_PictureType.values();
		
		for(int i=0;i<values.length;i++){
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}
	}
	
	private PictureValue_PictureType(int nx_enum_value){
		this.nx_enum_value = nx_enum_value;
	}
	
	/**
	 * Returns the value assigned by native code, which does not depend on the declaration position
	 * that Java's ordinal() reports.
	 */
	public int getOrdinal(){
		return this.nx_enum_value;
	}
	
	private void setOrdinal(int ordinal){
		this.nx_enum_value = ordinal;
	}

	public static PictureValue_PictureType getEnumFromOrdinal(int ordinal){
		PictureValue_PictureType[] values = PictureValue_PictureType.values();
		
		for(PictureValue_PictureType value : values){
			if(value.getOrdinal() == ordinal)
				return value;
		}
		
		return null;		
	}
	
	private static native int getNativeEnumValue(String enumString);
}
