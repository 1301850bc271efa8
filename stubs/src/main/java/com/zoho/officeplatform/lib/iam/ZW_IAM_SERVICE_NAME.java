package com.zoho.officeplatform.lib.iam;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class ZW_IAM_SERVICE_NAME {
	public static final String ZOHO_SIGN = "ZOHO_SIGN";
	public static final String TEAM_DRIVE = "TEAM_DRIVE";
	public static final String ZOHO_WRITER = "ZOHO_WRITER";
	public static final String ZOHO_GADGETS = "ZOHO_GADGETS";
	public static final String BLUE_PENCIL = "BLUE_PENCIL";
	public static final String ZOHO_ONE = "ZOHO_ONE";
	public static final String WRITER_AUTOMATION = "WRITER_AUTOMATION";
	public static final String ZLABS = "ZLABS";
	public static final String ZOHO_DELUGE = "ZOHO_DELUGE";
	public static final String ZOHO_MAIL = "ZOHO_MAIL";
}
