package com.zoho.officeplatform.lib.license.interfaces;

import java.util.LinkedHashMap;
import java.util.Map;

import com.zoho.officeplatform.lib.license.model.Addon;
import com.zoho.officeplatform.lib.license.model.License;

/**
 * Stand-in for the maker's licence and store library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called. A licence stand-in refuses: it grants no add-ons and
 * clears no service data.
 */
public class LicenseHandler {
	public Map<Long, Addon> getDefaultFreeAddons(String zid, String serviceName, License license) {
		return new LinkedHashMap<>();
	}

	public Map<Long, Addon> getPaidFreeAddonsList(String zid, String serviceName, License license) {
		return new LinkedHashMap<>();
	}

	public boolean cleanupServiceData(String zid, String serviceZid) {
		return false;
	}
}
