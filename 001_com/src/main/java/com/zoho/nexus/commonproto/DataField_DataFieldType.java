/*
 * Lists data-field kinds whose integer codes come from native code. Each constant starts at 0, and
 * the static initializer overwrites it with getNativeEnumValue of the constant's name. getOrdinal
 * returns that code, and getEnumFromOrdinal maps a code back to its constant.
 */
package com.zoho.nexus.commonproto;

public enum DataField_DataFieldType {
	UNKNOWN_DATAFIELD(0),
	DIRECT(0),
	EXTERNAL(0),
	DATABASE_TABLE(0);
	
	static{
		// Runs once when the class loads and makes one native call per constant, so the native
		// library has to be loaded before the enum is first used.
		for(int iterate=0; iterate < DataField_DataFieldType.values().length; iterate++){
			DataField_DataFieldType[] enum_real = DataField_DataFieldType.values();
			enum_real[iterate].setOrdinal(DataField_DataFieldType.getNativeEnumValue(enum_real[iterate].toString()));
		}
	}

	private int nx_enum_value;
	
	private DataField_DataFieldType(int ordinal)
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
	 * Searches linearly in declaration order; if two constants share a code, the first one wins,
	 * and an unknown code returns null.
	 */
	public static DataField_DataFieldType getEnumFromOrdinal(int nx_enum){
		DataField_DataFieldType[] enum_real = DataField_DataFieldType.values();
		
		for(DataField_DataFieldType myenum : enum_real){
			if(myenum.getOrdinal() == nx_enum)
				return myenum;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enum_Type);
}
