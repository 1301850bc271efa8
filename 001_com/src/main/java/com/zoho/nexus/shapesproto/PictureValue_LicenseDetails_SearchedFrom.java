/*
 * Lists image source domains whose integer codes come from native code when the class initializes,
 * and maps a code back to its constant.
 */
package com.zoho.nexus.shapesproto;

public enum PictureValue_LicenseDetails_SearchedFrom{
	DEF_IMAGE_DOMAIN(0),
	FLICKR(0),
	GOOGLE(0),
	PICASA(0),
	UNSPLASH(0),
	PEXELS(0),
	PIXABAY(0);

	private int nx_enum_value;
	
	static{
		PictureValue_LicenseDetails_SearchedFrom[] values = PictureValue_LicenseDetails_SearchedFrom.values();
		
		for(int i=0;i<values.length;i++){
			// No constant overrides toString(), so it yields the constant's name, which is the key
			// passed to the native lookup.
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}
	}
	
	private PictureValue_LicenseDetails_SearchedFrom(int nx_enum_value){
		this.nx_enum_value = nx_enum_value;
	}
	
	public int getOrdinal(){
		return this.nx_enum_value;
	}
	
	private void setOrdinal(int ordinal){
		this.nx_enum_value = ordinal;
	}

	/**
	 * Returns null for an unknown code; if native code gives two constants the same value, the one
	 * declared first wins.
	 */
	public static PictureValue_LicenseDetails_SearchedFrom getEnumFromOrdinal(int ordinal){
		PictureValue_LicenseDetails_SearchedFrom[] values = PictureValue_LicenseDetails_SearchedFrom.values();
		
		for(PictureValue_LicenseDetails_SearchedFrom value : values){
			if(value.getOrdinal() == ordinal)
				return value;
		}
		
		return null;		
	}
	
	private static native int getNativeEnumValue(String enumString);
}
