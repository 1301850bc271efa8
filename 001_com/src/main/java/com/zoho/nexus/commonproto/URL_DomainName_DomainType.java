/*
 * Mirrors a native enumeration: every constant starts at 0 and, when the class loads, takes the
 * integer that native code returns for its name; getEnumFromOrdinal maps an integer back to a
 * constant.
 */
package com.zoho.nexus.commonproto;

public enum URL_DomainName_DomainType {

	NO_DOMAIN_TYPE(0),
	ALLOWED_DOMAIN(0),
	IAM_TRUSTED_DOMAIN(0),
	USER_DOMAIN(0);

	private int nx_enum_value;

	static {
		for( URL_DomainName_DomainType mValue : values() )
			mValue.setOrdinal(getNativeEnumValue(mValue.toString()));
	}

	URL_DomainName_DomainType(int ordinal) {
		this.nx_enum_value = ordinal;
	}

	public int getOrdinal() {
		return this.nx_enum_value;
	}

	private void setOrdinal(int ordinal) {
		this.nx_enum_value = ordinal;
	}

	public static URL_DomainName_DomainType getEnumFromOrdinal(int ordinal ) {
		// Scans in declaration order, so if native code gives two constants the same value the
		// first one wins; no match returns null.
		for( URL_DomainName_DomainType item : values() ) {
			if( item.getOrdinal() == ordinal ) {
				return item;
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String name);
}
