package com.zoho.officeplatform.lib.db.interfaces;

/**
 * Stand-in for the maker's database library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. With no database here, there is no service data to clear.
 */
public class DBAgentHandler {
	public boolean cleanupServiceData(String zid, String serviceZid) {
		return false;
	}
}
