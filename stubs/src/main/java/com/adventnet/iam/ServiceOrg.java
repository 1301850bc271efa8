package com.adventnet.iam;

/**
 * Stand-in for the maker's sign-in library (IAM), which no registry serves. Written from the calls in
 * the server library (003_writer, 004_lib): only the members called. An organisation account of a service.
 */
public class ServiceOrg {
	private long zsoid;
	private String orgName;
	private long createdBy;
	private int exposed;

	public ServiceOrg(long zsoid, String orgName, long createdBy, int exposed) {
		this.zsoid = zsoid;
		this.orgName = orgName;
		this.createdBy = createdBy;
		this.exposed = exposed;
	}

	/** The org id as text. */
	public String getZsoid() {
		return String.valueOf(zsoid);
	}

	public long getZSOID() {
		return zsoid;
	}

	public String getOrgName() {
		return orgName;
	}

	public long getCreatedBy() {
		return createdBy;
	}

	/** The org's exposed status (2 when exposed to the user). */
	public int isExposed() {
		return exposed;
	}
}
