/*
 * Submits mail-merge records and jobs to a named scheduler thread pool as one-time jobs, or as a
 * repetitive job tied to a periodic repetition, and later deletes or fetches them by the same id.
 * Each pool name is read from a property on every call, so scheduling and deleting resolve the
 * same pool only while that property is unchanged. A repetitive job needs its repetition
 * registered first, and both share the name built by getRepetitionNameforJobId. Each handler is
 * named only by a class-name string handed to the scheduler.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.scheduler.Job;
import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.scheduler.PeriodicRepetition;
import com.zoho.scheduler.RepetitionManager;
import com.zoho.scheduler.RepetitiveJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MailMergeSchedulerUtil {
	private static Logger logger = Logger.getLogger(MailMergeSchedulerUtil.class.getName());

	/**
	 * Records are submitted one by one in list order; if one submission throws, the rest are
	 * skipped and those already submitted stay scheduled. An empty list submits nothing.
	 */
	public static void scheduleRecordsAsOneTimeJob(List<ZWMailMergeRecordInfo> records, long timeOfExecution, boolean adminStatus) throws Exception {
		for (ZWMailMergeRecordInfo recordInfo : records) {
			scheduleRecordAsOneTimeJob(recordInfo, timeOfExecution, adminStatus);
		}
	}
	
	/**
	 * Returns the job pool, which holds the repetitive batch jobs and the repetitions they use.
	 */
	public static String getJobThreadPoolName() {
		return GeneralUtils.getProperty("mmjobthreadpoolname");
	}
	
	public static String getMergePdfThreadPoolName() {
		return GeneralUtils.getProperty("mergepdfthreadpoolname");
	}
	
	/**
	 * Returns the record pool, the default for every one-time schedule, delete and fetch in this
	 * class.
	 */
	public static String getRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmrecordthreadpoolname");
	}
	
	public static String getTinyRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmtinyrecordthreadpoolname");
	}

	public static String getMailMergeOperationThreadPoolName() {
    	return GeneralUtils.getProperty("mmoperationthreadpoolname");
    }
	
	public static String getBulkRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmbulkrecordthreadpoolname");
	}
	
	public static String getHtmlRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmhtmlrecordthreadpoolname");
	}
	
	public static String getThrottleThreadPoolName() {
		return GeneralUtils.getProperty("mmthrottlethreadpoolname");
	}
	
	/**
	 * Uses the record pool and the record-process handler; see the overload below for the steps.
	 */
	public static void scheduleRecordAsOneTimeJob(ZWMailMergeRecordInfo recordInfo, long timeOfExecution, boolean adminStatus) throws Exception {
		String recordThreadPoolName = getRecordThreadPoolName();
		scheduleRecordAsOneTimeJob(recordInfo, recordThreadPoolName,"com.zoho.writer.scheduler.MailMergeRecordProcessJobHandler", timeOfExecution, adminStatus);
	}
	
	public static void scheduleRecordAsOneTimeJob(ZWMailMergeRecordInfo recordInfo, String recordThreadPoolName, String className, long timeOfExecution,  boolean adminStatus) throws Exception {
		long recordId = recordInfo.getRecordId();
		
		// The job is keyed by the record id, so deleteOneTimeJob and fetchOneTimeJob must be given
		// that record id and the same pool to find it.
		OneTimeJob job = new OneTimeJob(recordId, className);
		// Only -1 means "run now": for example, -1 becomes the current millis, while 0 or any
		// other value is kept as given.
		timeOfExecution = (timeOfExecution != -1) ? timeOfExecution : System.currentTimeMillis();
		job.setTimeOfExecution(timeOfExecution);
		job.setAdminStatus(adminStatus);
		job.setTransactionTimeout(-1);
		
		JobScheduler.getInstance(recordThreadPoolName).submitOneTimeJob(job);
		logger.log(Level.INFO, "RECORD ADDED AS SAS JOBS IN THREADPOOL : {0}, RECORD ID: {1}", new Object[]{recordThreadPoolName, recordId});
	}
	
	/**
	 * Schedules the whole job rather than one record, still on the record pool, with the
	 * priority-records handler.
	 */
	public static void scheduleJobAsOneTimeJob(ZWMailMergeJobInfo jobInfo, long timeOfExecution, boolean adminStatus) throws Exception {
		String recordThreadPoolName = getRecordThreadPoolName();
		scheduleJobAsOneTimeJob(jobInfo, recordThreadPoolName, "com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob", timeOfExecution, adminStatus);
	}

	public static void scheduleJobAsOneTimeJob(ZWMailMergeJobInfo jobInfo, String recordThreadPoolName, String className, long timeOfExecution,  boolean adminStatus) throws Exception {
		// The job id, not a record id, becomes the scheduler key here.
		long jobId = jobInfo.getJobId();
		
		OneTimeJob job = new OneTimeJob(jobId, className);
		timeOfExecution = (timeOfExecution != -1) ? timeOfExecution : System.currentTimeMillis();
		job.setTimeOfExecution(timeOfExecution);
		job.setAdminStatus(adminStatus);
		job.setTransactionTimeout(-1);
		
		JobScheduler.getInstance(recordThreadPoolName).submitOneTimeJob(job);
		logger.log(Level.INFO, "JOB ADDED AS SAS JOBS IN THREADPOOL : {0}, JOB ID: {1}", new Object[]{recordThreadPoolName, jobId});
	}	
	
	
	
	public static void scheduleBulkRecordsAsOneTimeJob(ZWMailMergeRecordInfo recordInfo, long timeOfExecution, boolean adminStatus) throws Exception {
		String recordThreadPoolName = getRecordThreadPoolName();
		scheduleBulkRecordsAsOneTimeJob(recordInfo, recordThreadPoolName, timeOfExecution, adminStatus);
		
	}
	
	/**
	 * Unlike the other overloads, the handler class is fixed here and only the pool is chosen by
	 * the caller.
	 */
	public static void scheduleBulkRecordsAsOneTimeJob(ZWMailMergeRecordInfo recordInfo, String recordThreadPoolName, long timeOfExecution, boolean adminStatus) throws Exception {
		long recordId = recordInfo.getRecordId();
		logger.log(Level.INFO, "RECORD ID:{0}", new Object[]{recordId});
			
			OneTimeJob job = new OneTimeJob(recordId, "com.zoho.writer.scheduler.MailMergeBulkRecordProcessJobHandler");
			logger.log(Level.INFO, "MAILMERGE RECORD ADDING AS ONE TIME JOB {0}", new Object[]{recordId});
			timeOfExecution = (timeOfExecution != -1) ? timeOfExecution : System.currentTimeMillis();
			job.setTimeOfExecution(timeOfExecution);
			job.setAdminStatus(adminStatus);
			job.setTransactionTimeout(-1);
			JobScheduler.getInstance(recordThreadPoolName).submitOneTimeJob(job);
		logger.log(Level.INFO, "RECORD ADDED AS SAS JOBS in THREADPOOL : {0}", new Object[]{recordThreadPoolName});
	}


	
	
	/**
	 * Registers a repetition with periodicity 60 in the job pool, then submits a repetitive job
	 * that refers to it by name. The repetition has to be added first, since the job only carries
	 * its name.
	 */
	public static void scheduleJobAsRepitetiveJob(long jobId, long timeOfExecution, boolean adminStatus) throws Exception
	{

		String repetitionName = getRepetitionNameforJobId(jobId);
			
		String jobThreadPoolName = getJobThreadPoolName();
		
		logger.log(Level.INFO, "ZUID: null DOCID: 0 SCHDEDULING JOB ID: " + jobId + " AS REPETITIVE JOB. REPETITION NAME:" + repetitionName);
		
		PeriodicRepetition repetition = new PeriodicRepetition(repetitionName);
		repetition.setPeriodicity(60);
		RepetitionManager.getInstance(jobThreadPoolName).addPeriodic(repetition);
		
		// Same -1 convention as the one-time jobs: -1 means start from now.
		timeOfExecution = (timeOfExecution != -1) ? timeOfExecution : System.currentTimeMillis();
		
		Date date = new java.util.Date(timeOfExecution);
		logger.log(Level.INFO, "ZUID: null DOCID: 0 REPETITION TIME OF EXECUTION:" + date);
		
		RepetitiveJob repetitiveJob = new RepetitiveJob(jobId, "com.zoho.writer.scheduler.MailMergeRecordBatchProcessHandler");
		repetitiveJob.setRepetition(repetitionName);
		repetitiveJob.setTimeOfExecution(timeOfExecution);
		repetitiveJob.setAdminStatus(adminStatus);
		
		//SCHEDULE FOR EXECUTION
		JobScheduler.getInstance(jobThreadPoolName).submitRepetitiveJob(repetitiveJob);
		logger.log(Level.INFO, "" + "ZUID: null DOCID: 0 JOB SUBMITTED SUCCESSFULLY");
	}
	
	/**
	 * For example, jobId 42 gives "sendEmailAsBatch_42". Scheduling and deletion both build the
	 * name here, so the two always match.
	 */
	public static String getRepetitionNameforJobId(long jobId) {
		String repetitionName = "sendEmailAsBatch_" +  jobId;
		
		return repetitionName;
	}
	
	/**
	 * Deletes the job, then its repetition, both in the job pool. An exception is logged as a
	 * warning and not rethrown, so callers cannot tell if it failed; if the job delete throws, the
	 * repetition is left in place.
	 */
	public static void deleteRepetitiveJob(long jobId)
	{
		try
		{
			String jobThreadPoolName = getJobThreadPoolName();
		
			logger.log(Level.INFO," DELETING REPETITIVE JOB FOR JOBID:" + jobId);
			
			JobScheduler.getInstance(jobThreadPoolName).delete(jobId);
			
			String jobRepetitionName = getRepetitionNameforJobId(jobId);
			
			logger.log(Level.INFO," DELETING JOB REPETITION NAME - " + jobRepetitionName);
			
			RepetitionManager.getInstance(jobThreadPoolName).deleteRepetition(jobRepetitionName);
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING," MAILMERGE: EXCEPTION IN DELETE REPETITIVE JOB:"+ jobId +" Exception: ",e);
		}
	}
	
	public static void deleteOneTimeJob(long recordId)
	{
		deleteOneTimeJob(recordId, getRecordThreadPoolName());
	}
	
	/**
	 * Failures are swallowed and logged at INFO without the exception, so a missing job and a
	 * scheduler error look the same to the caller.
	 */
	public static void deleteOneTimeJob(long recordId, String recordThreadPoolName)
	{
		try
		{
			logger.log(Level.INFO,"DELETING ONE TIME JOB FOR RECORDID: {0}", new Object[]{recordId});
			JobScheduler.getInstance(recordThreadPoolName).delete(recordId);
			logger.log(Level.INFO,"ONE TIME JOB DELETED FOR RECORDID: {0}", new Object[]{recordId});
		}
		catch(Exception e)
		{
			logger.log(Level.INFO,"MAILMERGE: EXCEPTION IN DELETE ONE TIME JOB {0}", new Object[]{recordId});
		}
	}
	
	/**
	 * Returns the fetched job, a new job with only the id set, or null on any other failure. A
	 * non-null result therefore does not prove that the job exists in the pool.
	 */
	public static Job fetchOneTimeJob(long jobid, String recordThreadPoolName) {
		Job job = null;
		try {
			OneTimeJob ot = JobScheduler.getInstance(recordThreadPoolName).fetchOneTimeJob(jobid);
			logger.log(Level.INFO,"ONE TIME JOB FOR RECORDID : {0}  ", new Object[]{ot});
			job = ot;
		}
		catch(Exception e) {
			// When throttled, hand back a placeholder job instead of null
			if(e.getMessage() != null && e.getMessage().contains("Too many requests")) {
				job = new OneTimeJob(jobid);
			}
			else {
				logger.log(Level.INFO," MAILMERGE: EXCEPTION IN FETCH ONE TIME JOB: {0}", new Object[]{jobid});
				job = null;
			}
		}
		return job;
	}
}
