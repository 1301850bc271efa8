/*
 * Lists currency countries with the integers native code uses for them. All constants start at 0,
 * and the static block asks native code for each constant's value by name. getEnumFromOrdinal
 * returns the first constant holding a given native value, or null if none does.
 */
package com.zoho.nexus.commonproto;

public enum NumberFormat_Currency_CurrencyOfCountry {

	UNKNOWN_COUNTRY(0),
	INDIA(0),
	UNITED_STATES(0),
	EUROPE(0),
	UNITED_KINGDOM(0);

	private int nx_enum_value;

	
	static {
		for (NumberFormat_Currency_CurrencyOfCountry val : NumberFormat_Currency_CurrencyOfCountry.values() ){
			val.setOrdinal(getNativeEnumValue(val.toString()));
		}
	}

	NumberFormat_Currency_CurrencyOfCountry(int id) {
		this.nx_enum_value = id;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	private void setOrdinal(int id) {
		this.nx_enum_value = id;
	}

	public static NumberFormat_Currency_CurrencyOfCountry getEnumFromOrdinal(int num){
		for(NumberFormat_Currency_CurrencyOfCountry val :NumberFormat_Currency_CurrencyOfCountry.values()) {
			if(val.getOrdinal() == num)
				return val;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String str);

}
