package com.zoho.officeplatform.lib.db.interfaces.impl;

import java.util.logging.Logger;

/**
 * Stand-in for the maker's database library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. With no audit table here, an audit entry is written to the
 * log.
 */
public class ZAuditApiImpl {
	private static final Logger LOGGER = Logger.getLogger(ZAuditApiImpl.class.getName());

	public boolean addAudit(String spaceId, String serviceName, String zuid, String zid, String action,
			String message, long time, String role, String details) {
		LOGGER.info("AUDIT " + action + " space=" + spaceId + " service=" + serviceName + " zuid=" + zuid + " zid="
				+ zid + " role=" + role + " time=" + time + " " + message + " " + details);
		return true;
	}
}
