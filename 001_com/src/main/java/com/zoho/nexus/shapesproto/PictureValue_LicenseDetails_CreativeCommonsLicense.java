/*
 * Maps each license constant to an integer that native code supplies when the class initializes,
 * and looks a constant up again from that integer.
 */
package com.zoho.nexus.shapesproto;

public enum PictureValue_LicenseDetails_CreativeCommonsLicense{
	DEF_CC_LICENSE(0),
	ANCS(0),
	ANC(0),
	ANN(0),
	A(0),
	AS(0),
	AN(0),
	NO_ATT(0);

	private int nx_enum_value;
	
	static{
		// Every constant is declared with 0 and gets its real value here, looked up by name from
		// native code, so the native library must already be loaded the first time this enum is
		// touched.
		PictureValue_LicenseDetails_CreativeCommonsLicense[] values = PictureValue_LicenseDetails_CreativeCommonsLicense.values();
		
		for(int i=0;i<values.length;i++){
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}
	}
	
	private PictureValue_LicenseDetails_CreativeCommonsLicense(int nx_enum_value){
		this.nx_enum_value = nx_enum_value;
	}
	
	public int getOrdinal(){
		return this.nx_enum_value;
	}
	
	private void setOrdinal(int ordinal){
		this.nx_enum_value = ordinal;
	}

	/**
	 * Scans in declaration order and returns the first constant whose native value matches, or
	 * null when no constant matches.
	 */
	public static PictureValue_LicenseDetails_CreativeCommonsLicense getEnumFromOrdinal(int ordinal){
		PictureValue_LicenseDetails_CreativeCommonsLicense[] values = PictureValue_LicenseDetails_CreativeCommonsLicense.values();
		
		for(PictureValue_LicenseDetails_CreativeCommonsLicense value : values){
			if(value.getOrdinal() == ordinal)
				return value;
		}
		
		return null;		
	}
	
	private static native int getNativeEnumValue(String enumString);
}
