package com.zoho.zfsng.client;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. The file store: with none here, a user has no extended
 * details.
 */
public class ZohoFS {
	public static String getDocsExtendedDetails(String zuid) {
		return null;
	}
}
