/*
 * Submits, fetches and deletes scheduler jobs for a mail merge job and its records through a
 * handler bean looked up for the job's current user, and reads thread pool names from
 * configuration. Record scheduling chooses the comp record pool for comp documents and the record
 * pool otherwise. Category 8 selects the distribute handler class instead of the process handler.
 * The repeating batch job is found again on deletion only through the same pool name and the name
 * from getRepetitionNameforJobId. Delete methods log failures instead of throwing. Scheduling and
 * fetch methods pass exceptions on to the caller.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.iam.ZWIAMWrapperThreadLocal;
import com.zoho.scheduler.Job;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MailMergeSchedulerUtil {
	private static Logger logger = Logger.getLogger(MailMergeSchedulerUtil.class.getName());
	
	/**
	 * Each pool name is read from configuration on every call, so a job can be found again only if
	 * scheduling and deletion read the same key, as the repeating batch job does with this one.
	 */
	public static String getJobThreadPoolName()
	{
		return GeneralUtils.getProperty("mmjobthreadpoolname");
	}
	
	public static String getRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmrecordthreadpoolname");
	}
	
	public static String getTinyRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmtinyrecordthreadpoolname");
	}
	
	public static String getCompRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmcomprecordthreadpoolname");
	}
	
	public static String getMailMergeOperationThreadPoolName()
	{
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
	
	public static String getComplexDocumentServerName() {
		return GeneralUtils.getProperty("complex_document_server_name");
	}

	/**
	 * For jobId 42 this gives sendEmailAsBatch_42; both scheduleJobAsRepitetiveJob and
	 * deleteRepetitiveJob build the name here, which keeps the two in step.
	 */
	public static String getRepetitionNameforJobId(long jobId)
	{
		return "sendEmailAsBatch"+"_"+jobId;
	}
	
	/**
	 * Every scheduler call below does a fresh lookup of the MMJobHandler bean for the job's
	 * current user id before switching to that user's space.
	 */
	private static MailMergeJobBeanInterface getBean(ZWMailMergeJobInfo jobInfo) throws Exception {
		return (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", jobInfo.getCurrentUserId());
	}
	/**
	 * The pool and handler class are chosen here by the same rules as in
	 * scheduleRecordsAsOneTimeJob, so a change to one must be made in both.
	 */
	public static void scheduleRecordAsOneTimeJob(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, long timeOfExecution)
			throws Exception {
		
		String threadPoolName = getRecordThreadPoolName();
		if(JobCollection.isCompDocument(jobInfo)) {
			logger.log(Level.INFO, "MAILMERGE: COMP JOB. CHANGING THREADPOOL NAME");
			threadPoolName = getCompRecordThreadPoolName();
		}
		
	 	String className = "com.zoho.writer.scheduler.MailMergeRecordProcessJobHandler";
	 	if(jobInfo.getCategory()==8) {
	 		className = "com.zoho.writer.scheduler.MailMergeRecordDistributeHandler";
	 	}
	 	scheduleRecordAsOneTimeJob(jobInfo, recordInfo, threadPoolName, className, timeOfExecution);
	}
	
	/**
	 * The submission is logged only after the bean call returns, because an exception from the
	 * bean skips the log and reaches the caller.
	 */
	public static void scheduleRecordAsOneTimeJob(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String threadPoolName, String className, long timeOfExecution)
			throws Exception {
		
	 	MailMergeJobBeanInterface bean = getBean(jobInfo);
	 	bean.switchToUserSpaceAndSubmitOneTimeJob(recordInfo.getRecordId(),threadPoolName,className,timeOfExecution,true);
        logRecordSubmittedTime(recordInfo.getRecordId(), threadPoolName, className, timeOfExecution);
	}
	
	/**
	 * One OneTimeJob is built per record, keyed by the record id, and all of them share the same
	 * execution time, handler class and settings before being submitted together.
	 */
	public static void scheduleRecordsAsOneTimeJob(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> records, long timeOfExecution)
			throws Exception {
		
	 	String className = "com.zoho.writer.scheduler.MailMergeRecordProcessJobHandler";
	 	if(jobInfo.getCategory()==8) {
	 		className = "com.zoho.writer.scheduler.MailMergeRecordDistributeHandler";
	 	}
	 	
	 	String threadPoolName = getRecordThreadPoolName();
	 	if(JobCollection.isCompDocument(jobInfo)) {
			logger.log(Level.INFO, "MAILMERGE: COMP JOB. CHANGING THREADPOOL NAME");
			threadPoolName = getCompRecordThreadPoolName();
		}
	 	
	 	// A value of -1 means run now: it is replaced with the current time, while any other value
	 	// is used as given.
	 	timeOfExecution = timeOfExecution != -1 ? timeOfExecution : System.currentTimeMillis();
	 	
	 	List<OneTimeJob> jobs = new ArrayList<>();
	 	for (ZWMailMergeRecordInfo recordInfo : records) {
	 		long recordId = recordInfo.getRecordId();
	 		OneTimeJob job = new OneTimeJob(recordId, className);
	 		job.setTimeOfExecution(timeOfExecution);
	 		job.setAdminStatus(true);
	 		job.setTransactionTimeout(-1);
	 		jobs.add(job);
		}
	 	
	 	MailMergeJobBeanInterface bean = getBean(jobInfo);
	 	bean.switchToUserSpaceAndSubmitOneTimeJobs(jobs, threadPoolName);
        // Only the first record's id is logged; an empty list makes get(0) throw
        // IndexOutOfBoundsException after the empty batch has already been submitted.
        logRecordSubmittedTime(records.get(0).getRecordId(), threadPoolName, className, timeOfExecution);
	}
	
	/**
	 * Unlike the record methods, the scheduler job is keyed by the job id, and the caller supplies
	 * the pool and class directly.
	 */
	public static void scheduleJobAsOneTimeJob(ZWMailMergeJobInfo jobInfo, String threadPoolName, String className, long timeOfExecution)
			throws Exception {
		MailMergeJobBeanInterface bean = getBean(jobInfo);
		bean.switchToUserSpaceAndSubmitOneTimeJob(jobInfo.getJobId(), threadPoolName, className, timeOfExecution,true);
		logJobSubmittedTime(jobInfo.getJobId(), className, timeOfExecution);
	}
	
	/**
	 * Applies the defaults: the job pool, the sendEmailAsBatch_<jobId> name, the batch process
	 * handler and an interval of 60, which deleteRepetitiveJob relies on to find the job.
	 */
	public static void scheduleJobAsRepitetiveJob(ZWMailMergeJobInfo jobInfo, long timeOfExecution) throws Exception {
		scheduleJobAsRepitetiveJob(jobInfo, timeOfExecution, getJobThreadPoolName(), getRepetitionNameforJobId(jobInfo.getJobId()), "com.zoho.writer.scheduler.MailMergeRecordBatchProcessHandler", 60);
	}
	
	/**
	 * A job scheduled through this overload with a different pool or repetition name is not
	 * matched by deleteRepetitiveJob, which always uses the defaults.
	 */
	public static void scheduleJobAsRepitetiveJob(ZWMailMergeJobInfo jobInfo, long timeOfExecution, String jobThreadPoolName, String repetitionName, String className, int repetitionInterval)
			throws Exception {
		MailMergeJobBeanInterface bean = getBean(jobInfo);
	 	bean.switchToUserSpaceAndSubmitRepitetiveJob(jobInfo.getJobId(),jobThreadPoolName,repetitionName , className, repetitionInterval, timeOfExecution, true);
        logJobSubmittedTime(jobInfo.getJobId(), className, timeOfExecution);
	}
	
	/**
	 * Returns whatever the bean finds for sasJobId in the given pool; lookup or fetch errors reach
	 * the caller, unlike in the delete methods.
	 */
	public static Job fetchOneTimeJob(ZWMailMergeJobInfo jobInfo, long sasJobId, String threadPoolName) throws Exception {
		MailMergeJobBeanInterface bean = getBean(jobInfo);
    	return bean.switchToUserSpaceAndFetchOneTimeJob(sasJobId,threadPoolName);
	}
	
	/**
	 * Failures are only logged at INFO, so a caller cannot tell whether the job was removed.
	 */
	public static void deleteOneTimeJob(ZWMailMergeJobInfo jobInfo, long sasJobId, String threadPoolName) {
 		try {
 			MailMergeJobBeanInterface bean = getBean(jobInfo);
	 		bean.switchToUserSpaceAndDeleteOneTimeJob(sasJobId, threadPoolName);
 		}catch(Exception e) {
 			logger.log(Level.INFO, "MAILMERGE: EXCEPTION IN DELETE ONE TIME JOB", e);
 		}
 		
	}
	
	/**
	 * Uses getJobThreadPoolName() and the name from getRepetitionNameforJobId, matching what the
	 * short scheduleJobAsRepitetiveJob overload submits.
	 */
	public static void deleteRepetitiveJob(ZWMailMergeJobInfo jobInfo) {
 		try {
	 		MailMergeJobBeanInterface bean = getBean(jobInfo);
	 		long jobId = jobInfo.getJobId();
	 		bean.switchToUserSpaceAndDeleteRepitetiveJob(jobId,getJobThreadPoolName(), getRepetitionNameforJobId(jobId));
 		}catch(Exception e) {
 			logger.log(Level.INFO, "MAILMERGE: EXCEPTION IN DELETE REPETITIVE JOB", e);
 		}
	}
	
	/**
	 * Targets the comp record pool for comp documents and getRecordThreadPoolName() otherwise. An empty list still reaches
	 * the bean with no ids.
	 */
	public static void deleteOneTimeJobs(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo) {
		try {
			// A null list or any failure while collecting ids, looking up the bean or deleting is
			// caught below and only logged.
			List<Long> recordIds = new ArrayList<Long>();
			for(ZWMailMergeRecordInfo recordInfo: recordsInfo) {
	            long recordId = (recordInfo.getRecordId());
	            recordIds.add(recordId);
			}
			logger.log(Level.INFO,"DELETING ONE TIME JOB FOR {0} RECORDS.",new Object[] { recordIds.size() });
	 		MailMergeJobBeanInterface bean = getBean(jobInfo);
	 		String threadPoolName = JobCollection.isCompDocument(jobInfo) ? getCompRecordThreadPoolName() : getRecordThreadPoolName();
	 		bean.switchToUserSpaceAndDeleteOneTimeJobs(recordIds, threadPoolName);
		}catch(Exception e) {
			logger.log(Level.INFO, "MAILMERGE: EXCEPTION IN DELETE ONE TIME JOBS", e);
		}
	}
	/**
	 * Records the planned execute time at submission; logRecordCalledTime logs the current time
	 * when the handler runs, so comparing the two for one record id shows how long it waited.
	 */
	private static void logRecordSubmittedTime(long recordId, String threadPoolName, String className, long timeOfExecution) {
		logger.log(Level.INFO, 
				"MAIL MERGE JOB SUBMITTED WITH RECORD ID : {0}, EXECUTE TIME: {1}, CLASS NAME: {2}, THREADPOOL NAME: {3}",
				new Object[] { String.valueOf(recordId), String.valueOf(timeOfExecution), className, threadPoolName });
	}
	
	public static void logRecordCalledTime(long recordId, String className) {
		logger.log(Level.INFO, "MAIL MERGE JOB CALLED WITH RECORD ID : {0}, LANDED TIME: {1}, CLASS NAME: {2}",
				new Object[] { String.valueOf(recordId), String.valueOf(System.currentTimeMillis()), className });
	}
	/**
	 * The job-level counterpart of logRecordSubmittedTime, paired with logJobCalledTime in the
	 * same way.
	 */
	private static void logJobSubmittedTime(long jobId, String className, long timeOfExecution) {
		logger.log(Level.INFO, "MAIL MERGE JOB SUBMITTED WITH JOB ID : {0}, EXECUTE TIME: {1}, CLASS NAME: {2}",
				new Object[] { String.valueOf(jobId), String.valueOf(timeOfExecution), className });
	}
	
	public static void logJobCalledTime(long jobId, String className) {
		logger.log(Level.INFO, "MAIL MERGE JOB CALLED WITH JOB ID : {0}, LANDED TIME: {1}, CLASS NAME: {2}",
				new Object[] { String.valueOf(jobId), String.valueOf(System.currentTimeMillis()), className });
	}
	/**
	 * Sets the thread-local ZAID only when additionalInfo has a zaid entry; otherwise the
	 * thread-local is not touched here.
	 */
	public static void setPropertyInThreadLocal(ZWMailMergeJobInfo jobInfo) {
		try {
 			JSONObject jobAddInfo =  jobInfo.getAdditionalInfo();
 			String zaid = jobAddInfo.optString("zaid", null);
 			if(zaid!=null)
 			{
 				// A non-numeric zaid makes Long.parseLong throw NumberFormatException, and a null
 				// additionalInfo throws as well; both are caught below and logged, with nothing
 				// set.
 				ZWIAMWrapperThreadLocal.setCurrentZAID(Long.parseLong(zaid));
 				logger.log(Level.INFO, "ZAID {0} ADDED IN THREAD LOCAL", new Object[] { zaid });
 			}
		}catch(Exception e) {
			logger.log(Level.INFO, "MAILMERGE: EXCEPTION IN setPropertyInThreadLocal", new Object[] { e });
		}
	}
}
