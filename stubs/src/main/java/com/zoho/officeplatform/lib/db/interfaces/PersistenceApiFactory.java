package com.zoho.officeplatform.lib.db.interfaces;

/**
 * Stand-in for the maker's database library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class PersistenceApiFactory {
	private static final PersistenceApiFactory INSTANCE = new PersistenceApiFactory();

	public static PersistenceApiFactory getInstance() {
		return INSTANCE;
	}

	public DBAgentHandler getDBAgentHandler() {
		return new DBAgentHandler();
	}
}
