package com.zoho.officeplatform.lib.license.api;

import com.zoho.officeplatform.lib.license.model.License;

/**
 * Stand-in for the maker's licence and store library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called. A licence stand-in refuses: there is no licence server
 * here, so no org has a licence or a licensed service, and no licence can be stored.
 */
public class LicenseUtils {
	public static String getServiceName(String zid) {
		return null;
	}

	public static License getLicense(String zid) {
		return null;
	}

	public static License getLicense(String zid, String serviceName) {
		return null;
	}

	public static boolean addOrUpdateLicense(License license) {
		return false;
	}
}
