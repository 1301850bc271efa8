/*
 * Lists file formats whose integer codes are supplied by native code. Each constant is built with
 * 0, and the static initializer replaces that value with getNativeEnumValue of the constant's
 * name. getOrdinal and getEnumFromOrdinal convert between the constants and those codes.
 */
package com.zoho.nexus.commonproto;

public enum CustomFile_FileType {
	XML(0),
	CSV(0),
	SHEET(0),
	XLSX(0),
	XLS(0);
	
	static{
		// Runs once at class load and calls native code once per constant, so the native library
		// must already be loaded.
		for(int iterate=0; iterate < CustomFile_FileType.values().length; iterate++){
			CustomFile_FileType[] enum_real = CustomFile_FileType.values();
			enum_real[iterate].setOrdinal(CustomFile_FileType.getNativeEnumValue(enum_real[iterate].toString()));
		}
	}

	private int nx_enum_value;
	
	private CustomFile_FileType(int ordinal)
	{
		nx_enum_value = ordinal;
	}
	
	public int getOrdinal(){
		return nx_enum_value;
	}
	
	private void setOrdinal(int ordinal){
		nx_enum_value = ordinal;
	}
	
	/**
	 * Returns the first constant in declaration order whose code matches, or null when none does.
	 */
	public static CustomFile_FileType getEnumFromOrdinal(int nx_enum){
		CustomFile_FileType[] enum_real = CustomFile_FileType.values();
		
		for(CustomFile_FileType myenum : enum_real){
			if(myenum.getOrdinal() == nx_enum)
				return myenum;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enum_Type);
}
