package com.zoho.officeplatform.lib.iam;

/**
 * Stand-in for the maker's sign-in library (IAM), which no registry serves. Written from the calls in
 * the server library (003_writer, 004_lib): only the members called. The one ZIamApi.
 */
public class ZIamApiImpl extends ZIamApi {
	public static class SERVICEORG_ACCOUNT_TYPE {
		public static final String BUNDLE_ID = "bundle_id";
		public static final String WRITER_AUTOMATION_ADDON = "writer_automation_addon";
	}

	private static final ZIamApiImpl INSTANCE = new ZIamApiImpl();

	public static ZIamApiImpl getInstance() {
		return INSTANCE;
	}
}
