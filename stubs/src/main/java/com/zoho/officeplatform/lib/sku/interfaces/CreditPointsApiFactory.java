package com.zoho.officeplatform.lib.sku.interfaces;

/**
 * Stand-in for the maker's metering (SKU and credits) library, which no registry serves. Written from
 * the calls in the server library (003_writer, 004_lib): only the members called.
 */
public class CreditPointsApiFactory {
	private static final CreditPointsApiFactory INSTANCE = new CreditPointsApiFactory();

	public static CreditPointsApiFactory getInstance() {
		return INSTANCE;
	}

	public SkuHandler getSkuHandler() {
		return new SkuHandler();
	}
}
