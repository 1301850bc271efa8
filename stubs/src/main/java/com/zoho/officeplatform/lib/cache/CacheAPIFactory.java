package com.zoho.officeplatform.lib.cache;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class CacheAPIFactory {
	private static final CacheAPIFactory INSTANCE = new CacheAPIFactory();

	public static CacheAPIFactory getInstance() {
		return INSTANCE;
	}

	/** The cache of the named pool; every pool shares the one in-memory store. */
	public CacheAPI getCacheAPI(String poolName) {
		return new CacheAPI();
	}
}
