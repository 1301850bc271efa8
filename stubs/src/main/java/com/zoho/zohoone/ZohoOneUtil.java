package com.zoho.zohoone;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class ZohoOneUtil {
	/** No suite here: there is no redirect URL. */
	public static String getRedirectURL(long orgId, String app, String service, Object params, String query) {
		return null;
	}
}
