package com.zoho.officeplatform.lib.sku.interfaces;

/**
 * Stand-in for the maker's metering (SKU and credits) library, which no registry serves. Written from
 * the calls in the server library (003_writer, 004_lib): only the members called. It clears no metering data.
 */
public class SkuHandler {
	public boolean cleanupServiceData(String zid, String serviceZid) {
		return false;
	}
}
