package com.zoho.scheduler;

/**
 * Stand-in for the maker's job scheduler, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A job that runs on a named repetition.
 */
public class RepetitiveJob extends Job {
	private String repetition;

	public RepetitiveJob(long jobID, String className) {
		super(jobID, className, System.currentTimeMillis());
	}

	public String getRepetition() {
		return repetition;
	}

	public void setRepetition(String repetition) {
		this.repetition = repetition;
	}
}
