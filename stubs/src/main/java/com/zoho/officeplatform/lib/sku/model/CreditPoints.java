package com.zoho.officeplatform.lib.sku.model;

/**
 * Stand-in for the maker's metering (SKU and credits) library, which no registry serves. Written from
 * the calls in the server library (003_writer, 004_lib): only the members called. An org's credit balance.
 */
public class CreditPoints {
	private final long availablePoints;

	public CreditPoints(long availablePoints) {
		this.availablePoints = availablePoints;
	}

	public long getAvailablePoints() {
		return availablePoints;
	}
}
