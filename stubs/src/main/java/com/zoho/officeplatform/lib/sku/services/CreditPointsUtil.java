package com.zoho.officeplatform.lib.sku.services;

import com.zoho.officeplatform.lib.sku.model.CreditPoints;

/**
 * Stand-in for the maker's metering (SKU and credits) library, which no registry serves. Written from
 * the calls in the server library (003_writer, 004_lib): only the members called. The credit check stays in force: there is no store here,
 * so no org has any credits.
 */
public class CreditPointsUtil {
	public static CreditPoints getCredits(String zid) {
		return new CreditPoints(0);
	}
}
