package com.zoho.officeplatform.lib.license.interfaces;

/**
 * Stand-in for the maker's licence and store library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called. A licence stand-in refuses: no stored licence changes.
 */
public class LicenseQueryBean {
	public boolean updateServiceName(String zid, String serviceName) {
		return false;
	}
}
