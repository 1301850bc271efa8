package com.zoho.scheduler;

/**
 * Stand-in for the maker's job scheduler, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A scheduled job: its id, the class that handles it and when it
 * runs.
 */
public class Job {
	private final long jobID;
	private final String className;
	private long timeOfExecution;
	private boolean adminStatus = true;
	private boolean auditFlag;
	private int transactionTimeout;

	protected Job(long jobID, String className, long timeOfExecution) {
		this.jobID = jobID;
		this.className = className;
		this.timeOfExecution = timeOfExecution;
	}

	public long getJobID() {
		return jobID;
	}

	public String getClassName() {
		return className;
	}

	public long getTimeOfExecution() {
		return timeOfExecution;
	}

	public void setTimeOfExecution(long timeOfExecution) {
		this.timeOfExecution = timeOfExecution;
	}

	public boolean getAdminStatus() {
		return adminStatus;
	}

	public void setAdminStatus(boolean adminStatus) {
		this.adminStatus = adminStatus;
	}

	public void setAuditFlag(boolean auditFlag) {
		this.auditFlag = auditFlag;
	}

	public void setTransactionTimeout(int transactionTimeout) {
		this.transactionTimeout = transactionTimeout;
	}
}
