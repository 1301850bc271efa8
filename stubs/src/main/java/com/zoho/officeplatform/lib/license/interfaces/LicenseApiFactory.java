package com.zoho.officeplatform.lib.license.interfaces;

/**
 * Stand-in for the maker's licence and store library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called.
 */
public class LicenseApiFactory {
	private static final LicenseApiFactory INSTANCE = new LicenseApiFactory();

	public static LicenseApiFactory getInstance() {
		return INSTANCE;
	}

	public LicenseHandler getLicenseHandler() {
		return new LicenseHandler();
	}

	public LicenseQueryBean getLicenseQueryBean() {
		return new LicenseQueryBean();
	}
}
