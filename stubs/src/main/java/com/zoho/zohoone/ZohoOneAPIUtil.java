package com.zoho.zohoone;

import com.zoho.zohoone.vo.ZohoOneOrg;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. The suite's org service: none here, so no org is found and
 * there is no launcher URL.
 */
public class ZohoOneAPIUtil {
	public static ZohoOneOrg getZohoOneOrgByOrgId(long orgId) {
		return null;
	}

	public static String getZohoOneLauncherURL(ZohoOneOrg org, String zid, String service) {
		return null;
	}
}
