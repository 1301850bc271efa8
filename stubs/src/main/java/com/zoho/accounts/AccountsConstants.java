package com.zoho.accounts;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class AccountsConstants {
	public static class OrgType {
		public static final int WRITERAUTOMATION = 1;
	}
}
