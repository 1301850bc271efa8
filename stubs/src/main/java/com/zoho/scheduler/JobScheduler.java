package com.zoho.scheduler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stand-in for the maker's job scheduler, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Keeps the jobs of each thread pool in memory: they can be
 * submitted, fetched, updated and deleted. The job handler classes the library names are not in
 * the tree, so no job is run here.
 */
public class JobScheduler {
	private static final Logger LOGGER = Logger.getLogger(JobScheduler.class.getName());
	private static final Map<String, JobScheduler> POOLS = new HashMap<>();
	private final Map<Long, Job> jobs = new HashMap<>();

	public static synchronized JobScheduler getInstance(String threadPoolName) {
		return POOLS.computeIfAbsent(threadPoolName, name -> new JobScheduler());
	}

	public synchronized void submitOneTimeJob(OneTimeJob job) {
		LOGGER.info("Job " + job.getJobID() + " (" + job.getClassName() + ") submitted for " + job.getTimeOfExecution());
		jobs.put(job.getJobID(), job);
	}

	public synchronized void submitOneTimeJob(List<OneTimeJob> oneTimeJobs) {
		for (OneTimeJob job : oneTimeJobs) {
			submitOneTimeJob(job);
		}
	}

	public synchronized void submitRepetitiveJob(RepetitiveJob job) {
		jobs.put(job.getJobID(), job);
	}

	public synchronized boolean updateRepetitiveJob(RepetitiveJob job) {
		return jobs.put(job.getJobID(), job) != null;
	}

	public synchronized OneTimeJob fetchOneTimeJob(long jobId) {
		Job job = jobs.get(jobId);
		return job instanceof OneTimeJob ? (OneTimeJob) job : null;
	}

	public synchronized RepetitiveJob fetchRepetitiveJob(long jobId) {
		Job job = jobs.get(jobId);
		return job instanceof RepetitiveJob ? (RepetitiveJob) job : null;
	}

	/** The repetitive job that runs on the named repetition. */
	public synchronized Job fetchJob(String repetitionName) {
		for (Job job : jobs.values()) {
			if (job instanceof RepetitiveJob && repetitionName.equals(((RepetitiveJob) job).getRepetition())) {
				return job;
			}
		}
		return null;
	}

	public synchronized boolean delete(long jobId) {
		return jobs.remove(jobId) != null;
	}

	public synchronized boolean delete(List<Long> jobIds) {
		boolean deleted = false;
		for (Long jobId : jobIds) {
			deleted |= delete(jobId);
		}
		return deleted;
	}
}
