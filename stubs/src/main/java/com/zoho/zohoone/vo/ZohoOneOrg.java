package com.zoho.zohoone.vo;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A suite organisation.
 */
public class ZohoOneOrg {
	private final long orgId;

	public ZohoOneOrg(long orgId) {
		this.orgId = orgId;
	}

	public long getOrgId() {
		return orgId;
	}
}
