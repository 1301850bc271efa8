package com.zoho.pns.api;

import org.json.JSONArray;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. One push message: its JSON text and extra info.
 */
public class UnsPush {
	private final String message;
	private JSONArray additionalInfo;

	public UnsPush(String message) {
		this.message = message;
	}

	public void setAdditionalInfo(JSONArray additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	@Override
	public String toString() {
		return message + (additionalInfo != null ? " " + additionalInfo : "");
	}
}
