package com.zoho.officeplatform.lib.license.model;

/**
 * Stand-in for the maker's licence and store library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called. An add-on of a licence.
 */
public class Addon {
	private final long addonId;
	private final int type;

	public Addon(long addonId, int type) {
		this.addonId = addonId;
		this.type = type;
	}

	public long getAddonId() {
		return addonId;
	}

	public int getType() {
		return type;
	}
}
