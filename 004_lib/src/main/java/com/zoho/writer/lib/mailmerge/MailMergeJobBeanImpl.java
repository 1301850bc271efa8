/*
 * Implements the mail-merge scheduling operations on the scheduler library. Each call looks up a
 * JobScheduler, or for repetitions a RepetitionManager, by thread-pool name and submits, fetches
 * or deletes jobs there. Submissions let exceptions propagate to the caller, while fetches and
 * deletes catch them, log them, and return null or nothing. A repetitive job needs its named
 * periodic repetition registered before the job that refers to it is submitted, and deletion
 * removes the job before its repetition.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.scheduler.Job;
import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.scheduler.PeriodicRepetition;
import com.zoho.scheduler.RepetitionManager;
import com.zoho.scheduler.RepetitiveJob;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MailMergeJobBeanImpl implements MailMergeJobBeanInterface {

	Logger logger = Logger.getLogger(MailMergeJobBeanImpl.class.getSimpleName());

	@Override
	public void switchToUserSpaceAndSubmitOneTimeJob(long jobId, String threadPoolName, String className,
			long timeOfExecution, boolean adminStatus) throws Exception {
		// Only -1 is treated as run now and replaced with the current millis; any other value,
		// including 0 or a past time, is passed through as given.
		OneTimeJob job = new OneTimeJob(jobId, className);
		timeOfExecution = timeOfExecution != -1 ? timeOfExecution : System.currentTimeMillis();
		job.setTimeOfExecution(timeOfExecution);
		job.setAdminStatus(adminStatus);
		job.setTransactionTimeout(-1);
		JobScheduler.getInstance(threadPoolName).submitOneTimeJob(job);
		logger.log(Level.INFO, "JOB ADDED IN THREADPOOL : {0}, JOB ID: {1}, TIME OF EXECUTION: {2}",
				new Object[] {threadPoolName, String.valueOf(jobId), timeOfExecution});
	}

	@Override
	public void switchToUserSpaceAndSubmitOneTimeJobs(List<OneTimeJob> jobs, String threadPoolName) throws Exception {
		// The whole list goes to the scheduler in one call. The log then reads the first job, so
		// the list must hold at least one job or get(0) throws after the submission.
		JobScheduler.getInstance(threadPoolName).submitOneTimeJob(jobs);
		logger.log(Level.INFO, "JOBS ADDED IN THREADPOOL : {0}, FIRST JOB ID: {1}, TIME OF EXECUTION: {2}",
				new Object[] {threadPoolName, String.valueOf(jobs.get(0).getJobID()), jobs.get(0).getTimeOfExecution()});
	}

	@Override
	public void switchToUserSpaceAndSubmitRepitetiveJob(long jobId, String jobThreadPoolName, String repetitionName,
			String handlerClassName, int repetitionInterval, long timeOfExecution, boolean adminStatus)
			throws Exception {
		logger.log(Level.INFO, "SCHDEDULING JOB ID: {0} AS REPETITIVE JOB. REPETITION NAME: {1}", new Object[] {String.valueOf(jobId), repetitionName});
		// The repetition is registered with the pool's RepetitionManager before the job is built,
		// since the job refers to it only by repetitionName. The interval goes to setPeriodicity
		// unchanged.
		PeriodicRepetition repetition = new PeriodicRepetition(repetitionName);
		repetition.setPeriodicity(repetitionInterval);
		RepetitionManager.getInstance(jobThreadPoolName).addPeriodic(repetition);
		// Here too -1 becomes the current time; unlike the one-time path, no transaction timeout
		// is set.
		timeOfExecution = timeOfExecution != -1 ? timeOfExecution : System.currentTimeMillis();
		RepetitiveJob repetitiveJob = new RepetitiveJob(jobId, handlerClassName);
		repetitiveJob.setRepetition(repetitionName);
		repetitiveJob.setTimeOfExecution(timeOfExecution);
		repetitiveJob.setAdminStatus(adminStatus);
		JobScheduler.getInstance(jobThreadPoolName).submitRepetitiveJob(repetitiveJob);
		logger.log(Level.INFO, "REPETITION ADDED. JOB ID: {0} TIME OF EXECUTION: {1}", new Object[] {String.valueOf(jobId), timeOfExecution});
	}

	/**
	 * There are three outcomes: the fetched job, the id-only job, or null for any other failure,
	 * which is logged at INFO. A null can also come from the scheduler itself without an
	 * exception.
	 */
	@Override
	public  Job switchToUserSpaceAndFetchOneTimeJob(long jobId, String threadPoolName) {
		try {
			OneTimeJob job = JobScheduler.getInstance(threadPoolName).fetchOneTimeJob(jobId);
			logger.log(Level.INFO, "ONE TIME JOB INFO: {0}", new Object[] {job});
			return job;
		} catch (Exception e) {
			// When rate limited, hand back a placeholder job carrying only the id
			if(e.getMessage() != null && e.getMessage().contains("Too many requests"))
			{
				return new OneTimeJob(jobId);
			}
			logger.log(Level.INFO, "EXCEPTION IN FETCH ONE TIME JOBID: {0}. EXCEPTION: {1}",
					new Object[] {String.valueOf(jobId), e});
			return null;
		}
	}

	/**
	 * The pool name comes first here, the reverse of the one-time fetch. Any failure is logged and
	 * gives null, with no rate-limit special case.
	 */
	@Override
	public  RepetitiveJob switchToUserSpaceAndFetchRepetitiveJob(String threadPoolName, long jobId) {
		try {
			RepetitiveJob job = JobScheduler.getInstance(threadPoolName).fetchRepetitiveJob(jobId);
			logger.log(Level.INFO, "REPETITIVE JOB INFO: {0}", new Object[] {job});
			return job;
		} catch (Exception e) {
			logger.log(Level.INFO, "EXCEPTION IN FETCH REPETITIVE JOBID: {0}. EXCEPTION: {1}",
					new Object[] {String.valueOf(jobId), e});
		}
		return null;
	}

	/**
	 * Failures are swallowed after logging, so the caller cannot tell whether the job was removed.
	 */
	@Override
	public void switchToUserSpaceAndDeleteOneTimeJob(long jobId, String threadPoolName) {
		try {
			JobScheduler.getInstance(threadPoolName).delete(jobId);
			logger.log(Level.INFO, "ONE TIME JOB DELETED FOR JOBID: {0}", new Object[] { String.valueOf(jobId)});
		} catch (Exception e) {
			logger.log(Level.INFO, "EXCEPTION IN DELETE ONE TIME JOBID: {0}. EXCEPTION: {1}",
					new Object[] {String.valueOf(jobId), e});
		}
	}

	/**
	 * The job is deleted before its repetition; when the job delete throws, the repetition stays
	 * registered.
	 */
	@Override
	public void switchToUserSpaceAndDeleteRepitetiveJob(long jobId, String threadPoolName, String repetitionName) {
		try {
			JobScheduler.getInstance(threadPoolName).delete(jobId);
			RepetitionManager.getInstance(threadPoolName).deleteRepetition(repetitionName);
			logger.log(Level.INFO, "REPETITIVE JOB DELETED FOR JOBID: {0}", new Object[] { String.valueOf(jobId)});
		} catch (Exception e) {
			logger.log(Level.INFO, "EXCEPTION IN DELETE REPETITIVE JOBID: {0}. EXCEPTION: {1}",
					new Object[] {String.valueOf(jobId), e});
		}
	}

	@Override
	public void switchToUserSpaceAndDeleteOneTimeJobs(List<Long> jobIds, String threadPoolName) {
		try {
			JobScheduler jobScheduler = JobScheduler.getInstance(threadPoolName);
			// Example: 250 ids give two full batches of 100 inside the loop and a final batch of
			// 50 after it, while an empty list sends nothing.
			List<Long> jobIdsSubList = new ArrayList<>();
			// Delete in batches of 100 jobs
			for(long jobId: jobIds) {
				jobIdsSubList.add(jobId);
				if(jobIdsSubList.size() == 100) {
					logger.log(Level.INFO, "DELETING ONE TIME JOBS FOR {0} JOBS. FIRST JOBID: {1}", new Object[] {jobIdsSubList.size(), String.valueOf(jobIdsSubList.get(0))});
					deleteBatch(jobScheduler, jobIdsSubList);
					jobIdsSubList = new ArrayList<>();
				}
			}
			if(jobIdsSubList.size() > 0) {
				logger.log(Level.INFO, "DELETING ONE TIME JOB FOR {0} JOBS. FIRST JOBID: {1}", new Object[] {jobIdsSubList.size(), String.valueOf(jobIdsSubList.get(0))});
				deleteBatch(jobScheduler, jobIdsSubList);
			}
		} catch(Exception e) {
			// A failed batch is logged in deleteBatch and the remaining batches still go out.
			logger.log(Level.INFO, "EXCEPTION IN DELETE ONE TIME JOBS. EXCEPTION: {0}", new Object[] {e});
		}
	}

	/**
	 * Callers pass only non-empty batches, so the get(0) in the log always finds an element.
	 */
	private void deleteBatch(JobScheduler jobScheduler, List<Long> jobIdsSubList) {
		try {
			jobScheduler.delete(jobIdsSubList);
		} catch(Exception e) {
			logger.log(Level.INFO, "EXCEPTION IN DELETE ONE TIME JOBS. FIRST JOBID: {0}. EXCEPTION: {1}",
					new Object[] {String.valueOf(jobIdsSubList.get(0)), e});
		}
	}
}
