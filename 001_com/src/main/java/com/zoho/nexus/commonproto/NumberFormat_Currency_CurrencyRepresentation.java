/*
 * Lists ways of showing a currency with the integers native code assigns them. Each constant
 * starts at 0 until the static block fetches its native value by name. getEnumFromOrdinal scans
 * the constants in declaration order and returns the first whose native value matches, or null.
 */
package com.zoho.nexus.commonproto;

public enum NumberFormat_Currency_CurrencyRepresentation {

	UNKNOWN_CURRENCY_REPRESENTATION(0),
	CURRENCY_CODE(0),
	SYMBOL(0);

	private int nx_enum_value;

	
	static {
		for (NumberFormat_Currency_CurrencyRepresentation val : NumberFormat_Currency_CurrencyRepresentation.values() ){
			val.setOrdinal(getNativeEnumValue(val.toString()));
		}
	}

	NumberFormat_Currency_CurrencyRepresentation(int id) {
		this.nx_enum_value = id;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	private void setOrdinal(int id) {
		this.nx_enum_value = id;
	}

	public static NumberFormat_Currency_CurrencyRepresentation getEnumFromOrdinal(int num){
		for(NumberFormat_Currency_CurrencyRepresentation val :NumberFormat_Currency_CurrencyRepresentation.values()) {
			if(val.getOrdinal() == num)
				return val;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String str);

}
