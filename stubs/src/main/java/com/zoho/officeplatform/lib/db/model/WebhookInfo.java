package com.zoho.officeplatform.lib.db.model;

/**
 * Stand-in for the maker's database library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A webhook's settings as JSON text.
 */
public class WebhookInfo {
	private final String info;

	public WebhookInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}
}
