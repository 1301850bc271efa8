/*
 * Lists phone kinds whose integer codes come from native code. Every constant is built with 0, and
 * the static initializer then overwrites each value with getNativeEnumValue of the constant's
 * name. getOrdinal and getEnumFromOrdinal convert between constants and those codes.
 */
package com.zoho.nexus.commonproto;

public enum Contact_Phone_PhoneType {
	DEAFUALT_PHONE_TYPE(0),
	PRIMARY(0),
	SECONDARY(0),
	HOME(0);
	
	static{
		// Runs once when the class loads and makes one native call per constant, so the native
		// library has to be loaded before this enum is first used.
		for(int iterate=0; iterate < Contact_Phone_PhoneType.values().length; iterate++){
			Contact_Phone_PhoneType[] enum_real = Contact_Phone_PhoneType.values();
			enum_real[iterate].setOrdinal(Contact_Phone_PhoneType.getNativeEnumValue(enum_real[iterate].toString()));
		}
	}

	private int nx_enum_value;
	
	private Contact_Phone_PhoneType(int ordinal)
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
	 * Searches linearly and returns the first constant in declaration order whose code matches, or
	 * null if none does.
	 */
	public static Contact_Phone_PhoneType getEnumFromOrdinal(int nx_enum){
		Contact_Phone_PhoneType[] enum_real = Contact_Phone_PhoneType.values();
		
		for(Contact_Phone_PhoneType myenum : enum_real){
			if(myenum.getOrdinal() == nx_enum)
				return myenum;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enum_Type);
}
