package com.zoho.zcomponents.api;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. The org font library: none here, so an org has no fonts.
 */
public class FontLibrary {
	public static JSONObject getFonts(String zid, HttpServletRequest request) {
		return new JSONObject();
	}
}
