package com.zoho.scheduler;

/**
 * Stand-in for the maker's job scheduler, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A job that runs once (now, unless a time is given).
 */
public class OneTimeJob extends Job {
	public OneTimeJob(long jobID) {
		this(jobID, null);
	}

	public OneTimeJob(long jobID, String className) {
		this(jobID, className, System.currentTimeMillis());
	}

	public OneTimeJob(long jobID, String className, long timeOfExecution) {
		super(jobID, className, timeOfExecution);
	}
}
