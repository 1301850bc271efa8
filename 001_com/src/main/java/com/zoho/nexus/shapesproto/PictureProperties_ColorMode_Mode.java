/*
 * Lists colour modes whose integer values come from native code. The class initializer replaces
 * each constructor argument with getNativeEnumValue of the constant's name, so getOrdinal and
 * getEnumFromOrdinal use native numbering rather than Java ordinal().
 */
package com.zoho.nexus.shapesproto;

public enum PictureProperties_ColorMode_Mode
{
	NONE(0), 
	GRAYSCALE(0), 
	BILEVEL(0), 
	SEPIA(0), 
	DUOTONE(0);

	private int nx_enum_value;
	PictureProperties_ColorMode_Mode(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}
	static {
		for (final PictureProperties_ColorMode_Mode nexusEnum : PictureProperties_ColorMode_Mode.values()) {
			nexusEnum.setOrdinal(getNativeEnumValue(nexusEnum.toString()));
		}
	}
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private static native int getNativeEnumValue(final String propName);
	private void setOrdinal(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}

	/**
	 * Linear scan in declaration order; it returns null when no constant holds the value.
	 */
	public static PictureProperties_ColorMode_Mode getEnumFromOrdinal(final int ordinal) {
		for(PictureProperties_ColorMode_Mode _enum: PictureProperties_ColorMode_Mode.values()){
			if(_enum.getOrdinal() == ordinal){
				return _enum;
			}
		}
		return null;
	}
}
