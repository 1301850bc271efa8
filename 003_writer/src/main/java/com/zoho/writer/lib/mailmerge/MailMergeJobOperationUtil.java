/*
 * Static helpers that classify mail merge jobs and records by numeric category, status and
 * operation bit mask, read and write the per-operation sections of a job's additional-info JSON,
 * and decide which queued records are ready to go out in one batch. Job types are combined
 * operation flags tested with isOperationPresent, and the operation lists and maps come from
 * MailMergeConstants.JOBS. Record statuses live in an operation-info JSON keyed by the operation
 * number as a string, and the JSONObject overloads fold the int predicates over every key.
 * Attachment expiry, SKU job building and the test-mode limit call out to the job API, the SKU
 * constants and a Redis utility pool. getTestModeLimit seeds the per-org counter that
 * updateTestModeLimit then decrements.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobOperationUtil {
	
	private static Logger logger = Logger.getLogger(MailMergeJobOperationUtil.class.getName());

	/**
	 * Category 2 is the only value that returns true, and getAutomationJobCatogery lists that same
	 * single value.
	 */
	public static boolean isAutomationJob(int category){
		if(category == 2){
			return true;
		}
		return false;
	}
	
	/**
	 * Category 6 alone decides this, with no org check; isBufferMergeJobFromMassMergeOrgs adds
	 * that check.
	 */
	public static boolean isBufferMergeJob(int category){
		if(category == 6){
			return true;
		}
		return false;
	}
	/**
	 * The category is tested first, so JobCollection.isMassMergeOrg runs only for category 6.
	 */
	public static boolean isBufferMergeJobFromMassMergeOrgs(int category,String soid){
		if(category == 6 && JobCollection.isMassMergeOrg(soid)){
			return true;
		}
		return false;
	}
	
	/**
	 * Each call returns a new mutable list holding categories 1 and 2, so a caller that adds to it
	 * does not affect other callers.
	 */
	public static List<Integer> getAllJobCatogery(){
		List<Integer> catogeries = new ArrayList<>();
		catogeries.add(1);
		catogeries.add(2);
		return catogeries;
	 }
	 
	public static List<Integer> getAutomationJobCatogery(){
		List<Integer> catogeries = new ArrayList<>();
		catogeries.add(2);
		return catogeries;
	}
	
	public static boolean isMailMergeJob(int category){
		if(category == 1){
			return true;
		}
		return false;
	}
	public static List<Integer> getMMJobCatogery(){
		List<Integer> catogeries = new ArrayList<>();
		catogeries.add(1);
		return catogeries;
	}
	
	
	/**
	 * Returns true once jobType contains any GET_TYPE operation that is not in
	 * CREDIT_EXCLUDE_JOBS. A jobType made only of excluded operations, or of none, returns false.
	 */
	public static boolean isSKUAllowed(int jobType){
		
		for(Integer key : MailMergeConstants.JOBS.GET_TYPE.keySet()){
			int operation = MailMergeConstants.JOBS.GET_TYPE.get(key);
			if(MailMergeConstants.JOBS.CREDIT_EXCLUDE_JOBS.contains(operation))
				continue;
			
			if(isOperationPresent(jobType, operation)){
				return true;
			}
		}
		
		return false;
	}
	
	// A job type is a bit set of operations.
	public static boolean isOperationPresent(int jobType, int operation){
		// Every bit of operation must be set in jobType. Example: jobType 12 with operation 4
		// gives 12 & 4 = 4, so true; with operation 6 it gives 12 & 6 = 4, so false. An operation
		// of 0 always passes.
		return (jobType & operation) == operation; 
	}
	
	/**
	 * True when jobType contains at least one of the EMAIL_TYPES operations.
	 */
	public static boolean isEmailJob(int jobType){
		
		for(int operation : MailMergeConstants.JOBS.EMAIL_TYPES){
			if(isOperationPresent(jobType, operation)){
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isAttachmentJob(int jobType){
		for(int type : MailMergeConstants.JOBS.ATTACHMENT_JOB_TYPES){
			if(isOperationPresent(jobType, type)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the first GET_TYPE operation that is both set in jobType and itself an attachment
	 * operation. If several match, the map's key iteration order picks one; the result is -1 when
	 * none matches.
	 */
	public static int getAttachmentOperation(int jobType){
		
		for(Integer key : MailMergeConstants.JOBS.GET_TYPE.keySet()){
			int operation = MailMergeConstants.JOBS.GET_TYPE.get(key);			
			if(isOperationPresent(jobType, operation) && isAttachmentJob(operation)){
				return operation;
			}			
		}
		
		return -1;
	}
	
	/**
	 * Same search as getAttachmentOperation, but against the email operations, with -1 when none
	 * matches.
	 */
	public static int getEmailOperation(int jobType){
		
		for(Integer key : MailMergeConstants.JOBS.GET_TYPE.keySet()){
			int operation = MailMergeConstants.JOBS.GET_TYPE.get(key);			
			if(isOperationPresent(jobType, operation) && isEmailJob(operation)){
				return operation;
			}			
		}		
		return -1;
	}
	
	/**
	 * Job status bands: 10 and below is in progress and 11 and above is completed. 21 and above is
	 * also failed, so a failed job counts as completed too, and 24 and 25 are additionally
	 * aborted.
	 */
	public static boolean isJobInProgress(int status){
		if(status <= 10){
			return true;
		}
		return false;
	}
	
	public static boolean isJobFailed(int status){
		if(status >= 21 ){
			return true;
		}
		return false;
	}
		
	public static boolean isJobCompleted(int status){
		if(status >= 11){
			return true;
		}
		return false;
	}
	
	public static boolean isJobAborted(int status) {
		if(24 == status 
				|| 25 == status){
			return true;
		}
		return false;
	}
	
	/**
	 * Every operation status must be finished, and an empty object returns true. getInt throws if
	 * a value is not a number.
	 */
	public static boolean isRecordFinished(JSONObject statusObj){
		 
		Iterator<?> keys = statusObj.keys();
		
		while(keys.hasNext()){
			String key = (String) keys.next();
			int status = statusObj.getInt(key);
			if(!isRecordFinished(status)){
				return false;
			}
		}		
			
		return true;
	}
	
	/**
	 * Finished means neither in progress nor yet to start. So 16 and above count, and so do
	 * negative values such as the -1 that getOperationStatus returns.
	 */
	public static boolean isRecordFinished(int recordStatus){
		
		if(!isRecordInProgress(recordStatus) && !isRecordYetToStart(recordStatus)){
			return true;
		}		
		
		return false;
	}
	
	/**
	 * True as soon as any one operation is in progress. An empty object gives false here, as it
	 * does for the other any-style checks below.
	 */
	public static boolean isRecordInProgress(JSONObject statusObj){
		
		Iterator<?> keys = statusObj.keys();
		
		while(keys.hasNext()){
			String key = (String) keys.next();
			int status = statusObj.getInt(key);
			if(isRecordInProgress(status)){
				return true;
			}
		}		
			
		return false;
	}
	
	public static boolean isRecordInProgress(int status){
				
		// In progress spans 1 to 15 except 5, which isRecordYetToStart claims together with 0.
		if(status >= 1 && status <= 15 && 5 != status){
			return true;
		}
		
		return false;
	}
	
	public static boolean isRecordYetToStart(JSONObject statusObj){
		 
		Iterator<?> keys = statusObj.keys();
		
		while(keys.hasNext()){
			String key = (String) keys.next();
			int status = statusObj.getInt(key);
			if(isRecordYetToStart(status)){
				return true;
			}
		}		
			
		return false;
	}
	
	public static boolean isRecordYetToStart(int status){
		
		if(0 == status 
		|| 5 == status){
			return true;
		}
		
		return false;
	}

	public static boolean isRecordFailed(JSONObject statusObj){
		 
		Iterator<?> keys = statusObj.keys();
		
		while(keys.hasNext()){
			String key = (String) keys.next();
			int status = statusObj.getInt(key);
			if(isRecordFailed(status)){
				return true;
			}
		}		
			
		return false;
	}
	
	/**
	 * Failed is above 100 and success is 16 to 100, so the two bands never overlap and together
	 * cover every finished non-negative status.
	 */
	public static boolean isRecordFailed(int status){
		
		if(status > 100){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Every operation must be in the success band, and an empty object returns true.
	 */
	public static boolean isRecordSuccess(JSONObject statusObj){
		 
		Iterator<?> keys = statusObj.keys();
		
		while(keys.hasNext()){
			String key = (String) keys.next();
			int status = statusObj.getInt(key);
			if(!isRecordSuccess(status)){
				return false;
			}			
		}		
			
		return true;
	}
	
	public static boolean isRecordSuccess(int status){
		
		if(status > 15 && status <= 100){
			return true;
		}
		
		return false;
	}
	
	/**
	 * True if any operation status is 13.
	 */
	public static boolean isEmailQueued(JSONObject statusObj){
		 
		Iterator<?> keys = statusObj.keys();
		
		while(keys.hasNext()){
			String key = (String) keys.next();
			int status = statusObj.getInt(key);
			if(isEmailQueued(status)){
				return true;
			}			
		}		
			
		return false;
	}
	
	public static boolean isEmailQueued(int status){
		
		if(13 == status){
			return true;
		}
		
		return false;
	}

	/**
	 * Both 11 and 17 count as created, while isSaveAttachmentSingleCompleted accepts only 11.
	 */
	public static boolean isAttachmentCreated(int status){
		
		if(11 == status
		 || 17 == status){
			return true;
		}
		
		return false;
	}
	
	public static boolean isSaveAttachmentSingleCompleted(int status){
		
		if(11 == status){
			return true;
		}
		
		return false;
	}
	
	public static boolean isSaveAttachmentSeparateCompleted(int status){
		
		if(30 == status
		|| 1201 == status
		|| 1202 == status){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Any status from 11 upward counts as done, except 111.
	 */
	public static boolean isSignCompletedForBulk(int status) {
		if(11 <= status && 
				   111 != status){
					return true;
				}
		return false;
	}

	/**
	 * Status 81 always counts, while 11 counts only when isMergeIntoSingle is true.
	 */
	public static boolean isWebhookRecordCompletedForBulk(int status,boolean isMergeIntoSingle) {
		if(isMergeIntoSingle && 11 == status){
			return true;
		}
		if(81 == status){
			return true;
		}
		return false;
	}

	/**
	 * Every status other than 201 and 111 counts as complete.
	 */
	public static boolean isEmailCompletedForBulk(int status) {
		if (201 == status || 
				   111 == status) {
				  return false;
			   }
		return true;
	}
	
	/**
	 * Looks up the status using the operation number as a string key.
	 */
	public static int getOperationStatus(ZWMailMergeRecordInfo recordInfo, int operation){
		
		JSONObject operationInfo = recordInfo.getOperationInfo();
		
		return getOperationStatus(operationInfo, String.valueOf(operation));
	}
	
	public static int getOperationStatus(JSONObject operationInfo, String operation){
		
		
		// Returns -1 when the operation has no entry or its value cannot be read as an int.
		return operationInfo.optInt(String.valueOf(operation), -1);		
	}
	
	/**
	 * The checks run in order. An on_demand type returns true before the priority flag is read,
	 * and a priority job then returns false. Otherwise only category 1 with a configurations
	 * object can return true, and only when the chosen operation's merge_type is single.
	 */
	public static boolean isConcisedJob(int jobType, JSONObject jobAdditionalInfo, int category) throws Exception{
		
		if("on_demand".equals(jobAdditionalInfo.optString("type"))){
			return true;
		}
		
		boolean isPriorityjob =  jobAdditionalInfo.optBoolean("ispriorityjob", false);
		if(isPriorityjob){
			return false;
		}
		
	
		JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
		if(configurationInfo != null 
			&& isMailMergeJob(category)){
				
			JSONObject operationInfo = null;			
			
			// The first configured operation decides the merge type.
			if(configurationInfo.has(String.valueOf(4))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(4));
			}else if(configurationInfo.has(String.valueOf(16))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(16));
			}else if(configurationInfo.has(String.valueOf(8))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(8));
			}else if(configurationInfo.has(String.valueOf(32))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(32));
			}else if(configurationInfo.has(String.valueOf(256))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(256));
			}
			
			// Example: configurations holding keys 8 and 32 use the 8 entry. If that entry's
			// merge_type is single the job qualifies, whatever the 32 entry says.
			if(operationInfo != null && "single".equals(operationInfo.optString("merge_type"))){
				return true;
			}
		
			return false;
		}
		
		return false;
	}
	
	/**
	 * Follows isConcisedJob step for step but never reads ispriorityjob. So a priority job with a
	 * single merge_type returns true here and false there.
	 */
	public static boolean isSingleOutputJob(int jobType, JSONObject jobAdditionalInfo, int category) throws Exception{
		
		if("on_demand".equals(jobAdditionalInfo.optString("type"))){
			return true;
		}
		
		JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
		if(configurationInfo != null 
			&& isMailMergeJob(category)){
				
			JSONObject operationInfo = null;			
			
			if(configurationInfo.has(String.valueOf(4))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(4));
			}else if(configurationInfo.has(String.valueOf(16))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(16));
			}else if(configurationInfo.has(String.valueOf(8))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(8));
			}else if(configurationInfo.has(String.valueOf(32))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(32));
			}else if(configurationInfo.has(String.valueOf(256))){
				operationInfo = configurationInfo.optJSONObject(String.valueOf(256));
			}
			
			if(operationInfo != null && "single".equals(operationInfo.optString("merge_type"))){
				return true;
			}
		
			return false;
		}
		
		return false;
	}
	
	/**
	 * Builds one entry per GET_TYPE operation set in jobType, all with the same status. Example:
	 * jobType 12 with operations 4 and 8 in GET_TYPE and status 0 gives {"4":0,"8":0}.
	 */
	public static JSONObject getRecordStatusObject(int jobType, int recordstatus){
		
		JSONObject statusObj = new JSONObject();
		
		for(Integer key : MailMergeConstants.JOBS.GET_TYPE.keySet()){
			int operation = MailMergeConstants.JOBS.GET_TYPE.get(key);
			
			if(isOperationPresent(jobType, operation)){
				statusObj.put(String.valueOf(operation), recordstatus);
			}
		}
		
		return statusObj;
	}
	
	/**
	 * Returns the value of whichever key the iterator yields first. That is meaningful when all
	 * operations share one status, as getRecordStatusObject builds them; an empty object gives 0.
	 */
	public static int getRecordStatus(JSONObject statusObj){
		 
		int recordStatus = 0;
		Iterator<?> keys = statusObj.keys();
		
		while(keys.hasNext()){
			String key = (String) keys.next();
			int status = statusObj.getInt(key);
			return status;
		}		
			
		return recordStatus;
	}
	
	/**
	 * Needs an entry for operation, since getInt throws otherwise. Status 1105 returns true at
	 * once, while 17, 18 and 1103 trigger the time check; any other status is never expired.
	 */
	public static boolean isAttachmentExpired(ZWMailMergeJobInfo jobInfo,ZWMailMergeRecordInfo recordInfo, int operation) throws Exception{
		
		JSONObject operationInfo = recordInfo.getOperationInfo();
		
		int status = operationInfo.getInt(String.valueOf(operation));
		
		if(1105 == status){
			return true;
		}
		else if(18 == status 
				|| 1103 == status
				|| 17 == status){
			
			long remianingMins = getAttachmentExpireTimeRemaining(recordInfo, operation);
			
			// Once time runs out, the status is rewritten to 1105 and saved through the job API,
			// so later calls return from the first branch without recomputing the time.
			if(remianingMins == 0){
				operationInfo.put(String.valueOf(operation), 1105);
				
				ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordOperationStatus(jobInfo, recordInfo, operationInfo);
				return true;
			}			
		}
		
		return false;
	}
	
	public static long getAttachmentCreatedTime(ZWMailMergeRecordInfo recordInfo, int operation ) throws Exception{
		
		// Defaults to now, so a record with no attachment info or no created_time looks freshly
		// created and gets the full 30 minutes.
		long attachmentCreatedTime = System.currentTimeMillis();
		
		JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
		if(attachmentInfo != null) {
			attachmentCreatedTime = attachmentInfo.optLong("created_time", attachmentCreatedTime);
		}		
		
		return attachmentCreatedTime;
	}
	
	// Attachments expire 30 minutes after creation.
	public static long getAttachmentExpireTimeRemaining(ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		
		long attachmentCreatedTime = getAttachmentCreatedTime(recordInfo, operation);
		
		long currentTime = System.currentTimeMillis();
		
		long timeDiff = currentTime - attachmentCreatedTime;
		
		// Minutes and hours are taken modulo an hour and a day, so the day and hour checks below
		// are what catch elapsed times of an hour or more. Example: 12 minutes elapsed gives 30 -
		// 12 = 18, and 45 minutes gives -15, clamped to 0. At 1 hour 10 minutes, diffHours is 1,
		// which gives 0.
		long diffMinutes = timeDiff / (60 * 1000) % 60;
		
		long diffHours = timeDiff / (60 * 60 * 1000) % 24;
		
		long diffDays = timeDiff / (24 * 60 * 60 * 1000);

		long remianingMins = 0;
		
		if(diffDays > 0 || diffHours > 0){
			remianingMins = 0;
		}
		else{
			remianingMins = 30 - diffMinutes;
			
			if(remianingMins < 0){
				remianingMins = 0;
			}
		}
		
		return remianingMins;
	}
	
	/**
	 * A status missing from a record defaults to 100, which counts as finished. Returns null when
	 * nothing is queued, or when some record is neither queued nor finished, so the caller waits.
	 * Example: with limit 5, 10 records of which 3 are queued and 7 finished return those 3; if 2
	 * of them are still in progress instead, the result is null; 8 queued records return the first
	 * 5.
	 */
	public static List<ZWMailMergeRecordInfo> getEligibledQueuedMails(ZWMailMergeJobInfo jobInfo, 
									List<ZWMailMergeRecordInfo> totalRecords, int operation, int bulkMailLimit) throws Exception{
		
		logger.log(Level.INFO,"MAILMERGE: totalRecordsCount: {0}",totalRecords.size());
		int finishedRecordCount = 0;
		int queuedRecordCount = 0;
		
		List<ZWMailMergeRecordInfo> queuedMails = new ArrayList<>();
		
		for(ZWMailMergeRecordInfo rInfo : totalRecords){
			
			JSONObject recordStatusInfo = rInfo.getOperationInfo();
			
			int emailStatus = recordStatusInfo.optInt(String.valueOf(operation), 100);
			
			if(MailMergeJobOperationUtil.isRecordFinished(emailStatus)){
				finishedRecordCount++;
			}
			else if(MailMergeJobOperationUtil.isEmailQueued(emailStatus)){
				queuedRecordCount++;
				queuedMails.add(rInfo);
			}
		}
		
		logger.log(Level.INFO,"MAILMERGE: queuedRecordCount: {0}",queuedRecordCount);
		if(queuedRecordCount == 0){
			return null;
		}
		
		int tatalRecordCount = totalRecords.size();
		
		if(queuedRecordCount >= bulkMailLimit){
			// subList returns a view backed by queuedMails, not a separate list.
			return queuedMails.subList(0, bulkMailLimit);
		}
		else if((queuedRecordCount + finishedRecordCount) == tatalRecordCount){
			return queuedMails;
		}
		
		return null;		
	}
	
    /**
     * Applies the same batching rule as getEligibledQueuedMails to the status under operation key
     * 32, with 11 meaning ready. getInt throws if a record lacks that key.
     */
    public static List<ZWMailMergeRecordInfo> getEligibledWebhookRecords(ZWMailMergeJobInfo jobInfo, 
			List<ZWMailMergeRecordInfo> totalRecords, int limit) throws Exception{
		
		logger.log(Level.INFO," MAILMERGE: TOTAL RECORD COUNT {0}",totalRecords.size());
		int finishedRecordCount = 0;
		int attachmentCreatedRecordCount = 0;
		
		List<ZWMailMergeRecordInfo> attachmentCreatedRecords = new ArrayList<>();
		
		for(ZWMailMergeRecordInfo rInfo : totalRecords){
			
			JSONObject recordStatusInfo = rInfo.getOperationInfo();
			
			int status = recordStatusInfo.getInt(String.valueOf(32));
			
			if(isReadyToSendWebHookAttachment(status)){
				attachmentCreatedRecordCount++;
				attachmentCreatedRecords.add(rInfo);
			}
			else if(MailMergeJobOperationUtil.isRecordFinished(status)){
				finishedRecordCount++;
			}
		}
				
		logger.log(Level.INFO," MAILMERGE: ATTACHMENT CREATED RECORD COUNT {0}",attachmentCreatedRecordCount);
		if(attachmentCreatedRecordCount == 0){
			return null;
		}
		
		int tatalRecordCount = totalRecords.size();
		
		if(attachmentCreatedRecordCount >= limit){
			return attachmentCreatedRecords.subList(0, limit);
		}
		else if((attachmentCreatedRecordCount + finishedRecordCount) == tatalRecordCount){
			return attachmentCreatedRecords;
		}
		
		return null;		
	}
	
	public static boolean isReadyToSendWebHookAttachment(int status){
		if(11 == status){
			return true;
		} 
		return false;
	}
	
	/**
	 * Holds 11 and 21 through 25, in a new list on each call.
	 */
	public static List<Integer> getCompletedJobStatusList() {
		List<Integer> statusList = new ArrayList<>();
		statusList.add(11);
		statusList.add(21);
		statusList.add(22);
		statusList.add(23);
		statusList.add(24);
		statusList.add(25);
		return statusList;
	}
	
	/**
	 * Creates the configurations object when it is absent and replaces any existing entry for the
	 * operation, so two calls for one operation keep only the second operationInfo.
	 */
	public static void setJobOperationInfo(JSONObject jobAdditionalInfo, JSONObject operationInfo, int operation){
		
		JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
		
		if(configurationInfo == null){
			configurationInfo = new JSONObject();
		}
		
		configurationInfo.put(String.valueOf(operation), operationInfo);
		
		jobAdditionalInfo.put("configurations", configurationInfo);
	}
	
	/**
	 * Same create-or-replace pattern under postmerge_action_result, keyed by operation.
	 */
	public static void setPostMergeActionResultInfo(JSONObject addInfo, JSONArray resultInfos, int operation){
		JSONObject postMergeResultInfo = addInfo.optJSONObject("postmerge_action_result");
		
		if(postMergeResultInfo == null){
			postMergeResultInfo = new JSONObject();			
	    }
		postMergeResultInfo.put(String.valueOf(operation), resultInfos);
		addInfo.put("postmerge_action_result", postMergeResultInfo);
	}
	
	public static JSONObject getJobOperationInfo(ZWMailMergeJobInfo jobInfo , int operation) throws Exception{
		return getJobOperationInfo(jobInfo.getAdditionalInfo(), operation);
	}
  /**
   * Works on the result of cloneJsonObject and merges the operation's configuration into its top
   * level. When operation has the 512 bit set, the storeinfo object is merged in as well. With no
   * configuration for the operation, the object is returned without those merges.
   */
  public static JSONObject getJobOperationInfo(JSONObject  jobAddInfo, int operation) throws Exception{
		
		JSONObject jobAdditionalInfo = CommonUtils.cloneJsonObject(jobAddInfo);
		
		JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
		
		if(configurationInfo != null && configurationInfo.has(String.valueOf(operation))){
			CommonUtils.mergeJSONObjects(jobAdditionalInfo, configurationInfo.getJSONObject(String.valueOf(operation)));
		    if(isOperationPresent(operation,512)) {
		    	CommonUtils.mergeJSONObjects(jobAdditionalInfo, jobAdditionalInfo.optJSONObject("storeinfo"));
		    }
		}		
		
		return jobAdditionalInfo;
	}
	
	/**
	 * Does the same merge for a record: the operation's entry under files is merged into the top
	 * level of the cloned additional info.
	 */
	public static JSONObject getRecordAddInfo(ZWMailMergeRecordInfo  recordInfo, int operation) throws Exception{
		JSONObject recordAddInfo=CommonUtils.cloneJsonObject(recordInfo.getAdditionalInfo());
		JSONObject files=recordAddInfo.optJSONObject("files");
		if(files!=null && files.has(String.valueOf(operation))) {
			CommonUtils.mergeJSONObjects(recordAddInfo, files.getJSONObject(String.valueOf(operation)));
		}		
		return recordAddInfo;
	} 
	
	public static boolean isOperationInfoPresent(ZWMailMergeJobInfo jobInfo , int operation) throws Exception{
		return isOperationInfoPresent(jobInfo.getAdditionalInfo(), operation);
	}
	
	/**
	 * The key only has to be present; its value is not inspected.
	 */
	public static boolean isOperationInfoPresent(JSONObject jobAddInfo , int operation) throws Exception{
		JSONObject configurationInfo = jobAddInfo.optJSONObject("configurations");
		
		if(configurationInfo != null && configurationInfo.has(String.valueOf(operation))){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Retry covers 101 to 1000, a sub-band of the failed statuses, so failed codes above 1000 such
	 * as 1105 are not retryable.
	 */
	public static boolean isRetryPossible(int status){
		if(status > 100 && status <= 1000 ){
			return true;
		}
		return false;
	}

	/**
	 * Returns true if any operation is at status 0, 5 or 7. Missing or unreadable operation info
	 * is logged and gives false instead of throwing.
	 */
	public static boolean isCancelPossible(ZWMailMergeRecordInfo recordInfo) throws Exception {
		try {
			JSONObject operationInfo = recordInfo.getOperationInfo();
			Iterator<?> keys = operationInfo.keys();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				int status = operationInfo.getInt(key);

				if (7 == status
						|| 5 == status
						|| 0 == status) {
					return true;
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING,"ZUID: "+null+" DOCID: 0 MAILMERGE:EXCEPTION WHILE CHECKING CANCEL POSSIBLITY Exception: " , e);
		}
		return false;
	}
	
	/**
	 * jobType must be a key in both SKU_CONST maps. The SKU job type from the first map is
	 * replaced by 2014 when the document API reports the resource as the label document type. The
	 * SKU id comes from format and is added with count, then mapped to the delivery type for
	 * jobType.
	 */
	public static ZWSkuJob getZWSkuJob(DocumentDetailsBean userBean, long zId, int jobType,
			JSONObject operationInfo,String format,int count) throws Exception {

			String zuid = userBean.getCurrentUserZuidString();

			ZWSkuJob job = new ZWSkuJob(zId, zuid);
			int skuJobType = MailMergeConstants.SKU_CONST.JOB_TYPE_SKUJOB_TYPE_MAP.get(jobType);
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			if(documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "label", false)) {
				skuJobType = 2014;
			}
			job.setJobType(skuJobType);
			long skuId = getZWSkuId(format);
			job.addSkuJob(skuId, count);

			job.addOutputMapping(MailMergeConstants.SKU_CONST.JOB_TYPE_SKU_DELEVERY_TYPE_MAP.get(jobType), skuId);

			return job;
		

	}
	public static long getZWSkuId(String format) throws Exception {
		// A null or empty format falls back to the zdoc SKU name.
		if (format == null || "".equals(format)) {
			return SkuAgentConstants.getSkuIdByName("zdoc");
		}else {
			return SkuAgentConstants.getSkuIdByName(format);
		}
  } 
    
    /**
     * Rejects a job whose configuration includes operation 2 with R6061, and a request that would
     * drive the balance below zero with R6017. Using up the limit exactly is allowed. Example: a
     * limit of 50 and 20 records stores 30.
     */
    public static boolean updateTestModeLimit(DocumentDetailsBean userBean, int recordLen, JSONObject jobAddInfo) throws Exception {
		
		if(isOperationInfoPresent(jobAddInfo, 2)) {
			throw new Exception("R6061");
		}
		
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		
		String soid = MailMergeJobUtil.getSoid(userBean);
		
		String redisKey = RedisKeys.forMailMergeTestModeLimit(soid);
		
		int remainingLimit = getTestModeLimit(userBean);
		
		int balanceLimit = remainingLimit - recordLen;
		
		if(balanceLimit < 0) {
			throw new Exception("R6017");
		}
		
		// Reads the key's remaining lifetime and writes the new balance with it, so a decrement
		// does not push back the key's expiry.
		int expireTime = (int) redisApi.getTimeToExpireInSeconds(redisKey);
		
		redisApi.setStringValueWithExpiryInSecond(redisKey,expireTime,String.valueOf(balanceLimit));
		
		return true;
	}
    
    /**
     * Returns the stored per-org balance. If neither the org key nor the default key holds a
     * value, parseInt throws NumberFormatException.
     */
    public static int getTestModeLimit(DocumentDetailsBean userBean) throws Exception {
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		
		String soid = MailMergeJobUtil.getSoid(userBean);
		
		String redisKey = RedisKeys.forMailMergeTestModeLimit(soid);
		
		String limitStr = redisApi.getStringValue(redisKey);
		
		// Seed the per-org limit from the default for one day.
		if(limitStr == null) {
			limitStr = redisApi.getStringValue(RedisKeys.forMailMergeTestModeDefaultLimit());
			redisApi.setStringValueWithExpiryInSecond(redisKey,86400,limitStr);
		}
		
		return Integer.parseInt(limitStr);
	}
   
   
    
}
