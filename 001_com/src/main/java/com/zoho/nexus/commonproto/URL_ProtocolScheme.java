/*
 * Holds URL scheme constants whose integer values come from native code, looked up by constant
 * name when the class is initialized.
 */
package com.zoho.nexus.commonproto;

public enum URL_ProtocolScheme {

	NO_SCHEME(0),
	HTTP(0),
	HTTPS(0);

	private int nx_enum_value;

	static {
		// Runs at class initialization and replaces the placeholder 0 of each constant with its
		// native value.
		for( URL_ProtocolScheme mValue : values() )
			mValue.setOrdinal(getNativeEnumValue(mValue.toString()));
	}

	URL_ProtocolScheme(int ordinal) {
		this.nx_enum_value = ordinal;
	}

	public int getOrdinal() {
		return this.nx_enum_value;
	}

	private void setOrdinal(int ordinal) {
		this.nx_enum_value = ordinal;
	}

	public static URL_ProtocolScheme getEnumFromOrdinal(int ordinal ) {
		for( URL_ProtocolScheme item : values() ) {
			if( item.getOrdinal() == ordinal ) {
				return item;
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String name);
}
