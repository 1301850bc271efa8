package com.zoho.officeplatform.lib.iam;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. The account the current thread acts for.
 */
public class ZWIAMWrapperThreadLocal {
	private static final ThreadLocal<Long> CURRENT_ZAID = new ThreadLocal<>();

	public static void setCurrentZAID(long zaid) {
		CURRENT_ZAID.set(zaid);
	}

	public static Long getCurrentZAID() {
		return CURRENT_ZAID.get();
	}
}
