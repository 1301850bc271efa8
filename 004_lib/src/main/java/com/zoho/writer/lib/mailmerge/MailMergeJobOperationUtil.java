/*
 * Classifies mail-merge jobs and records from integer categories, status codes and bit-flag job
 * types, and reads or updates the JSON settings attached to jobs and records. Job types are
 * bitmasks tested through isOperationPresent. Each record keeps its state in an operation-info
 * object keyed by the operation number as a string, and the isRecord* predicates sort those values
 * into yet-to-start, in-progress, success and failure ranges. getEligibledBatchRecords combines
 * these predicates to pick the next batch for an email, webhook or sign step. Attachment expiry,
 * SKU jobs, the Redis test-mode limit and the sign throttle hand-off call out to the API factory,
 * the Redis pool and Throttle.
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

/**
 * Utility class for MailMerge job.
 */
public class MailMergeJobOperationUtil {

	/**
	 * Shared logger, used for the batch-selection counts and for the missing default test-mode
	 * limit.
	 */
	private static Logger logger = Logger.getLogger(MailMergeJobOperationUtil.class.getName());

	public static boolean isAutomationJob(int category) {
		if (category == 2) {
			return true;
		}
		return false;
	}

	public static boolean isBufferMergeJob(int category) {
		if (category == 6) {
			return true;
		}
		return false;
	}

	public static boolean isPriorityJob(ZWMailMergeJobInfo jobInfo) {
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		// A job whose additional info has no "ispriorityjob" flag is treated as non-priority.
		return jobAdditionalInfo.optBoolean("ispriorityjob", false);
	}

	public static boolean isBufferMergeJobFromMassMergeOrgs(int category, String soid) {
		// The && short-circuits, so JobCollection.isMassMergeOrg is only consulted for category 6.
		if (category == 6
				&& JobCollection.isMassMergeOrg(soid)) {
			return true;
		}
		return false;
	}

	public static List<Integer> getAllJobCatogery() {

		// Each call builds a new mutable list, so callers may modify it without affecting other
		// callers.
		List<Integer> catogeries = new ArrayList<Integer>();
		catogeries.add(1);
		catogeries.add(2);
		catogeries.add(6);
		return catogeries;
	}

	public static List<Integer> getAutomationJobCatogery() {

		List<Integer> catogeries = new ArrayList<Integer>();
		catogeries.add(2);
		return catogeries;
	}
	
	public static boolean isMailMergeJob(int category) {
		if (category == 1) {
			return true;
		}
		return false;
	}
	
	public static List<Integer> getMMJobCatogery() {

		List<Integer> catogeries = new ArrayList<Integer>();
		catogeries.add(1);
		return catogeries;
	}

	/**
	 * Returns true if SKU operation need to be performed for this jobType
	 */
	public static boolean isSKUAllowed(int jobType) {

		// Walks every type value in GET_TYPE and skips those in CREDIT_EXCLUDE_JOBS. The result is
		// true as soon as one remaining type is set in jobType, so one billable operation is
		// enough.
		for (int operation : MailMergeConstants.JOBS.GET_TYPE.keySet()) {

			int type = MailMergeConstants.JOBS.GET_TYPE.get(operation);
			if (MailMergeConstants.JOBS.CREDIT_EXCLUDE_JOBS.contains(type)) {
				continue;
			}
			if (isOperationPresent(jobType, type)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if the given jobtype contains the operation.
	 */
	public static boolean isOperationPresent(int jobType, int operation) {
		// Bitmask test that needs every bit of operation to be set in jobType. For example,
		// jobType 20 (16|4) with operation 4 gives 20&4 = 4, so true; with operation 8 it gives 0,
		// so false. An operation of 0 always matches.
		return (jobType & operation) == operation;
	}

	public static boolean isEmailJob(int jobType) {

		for (int operation : MailMergeConstants.JOBS.EMAIL_TYPES) {
			if (isOperationPresent(jobType, operation)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isAttachmentJob(int jobType) {

		for (int type : MailMergeConstants.JOBS.ATTACHMENT_JOB_TYPES) {
			if (isOperationPresent(jobType, type)) {
				return true;
			}
		}
		return false;
	}

	public static int getAttachmentOperation(int jobType) {

		// Returns the first type, in the map's iteration order, that is both set in jobType and is
		// itself an attachment type. It returns -1 when none is.
		for (int operation : MailMergeConstants.JOBS.GET_TYPE.keySet()) {
			int type = MailMergeConstants.JOBS.GET_TYPE.get(operation);
			if (isOperationPresent(jobType, type) && isAttachmentJob(type)) {
				return type;
			}
		}
		return -1;
	}

	public static int getEmailOperation(int jobType) {

		for (int operation : MailMergeConstants.JOBS.GET_TYPE.keySet()) {
			int type = MailMergeConstants.JOBS.GET_TYPE.get(operation);
			if (isOperationPresent(jobType, type) && isEmailJob(type)) {
				return type;
			}
		}
		return -1;
	}

	public static boolean isJobInProgress(int status) {
		// Status ranges used by the job predicates: up to 10 is in progress, 11 and above is
		// completed, and 21 and above is failed. A failed status therefore also satisfies
		// isJobCompleted.
		if (status <= 10) {
			return true;
		}
		return false;
	}

	public static boolean isJobFailed(int status) {
		if (status >= 21) {
			return true;
		}
		return false;
	}

	public static boolean isJobCompleted(int status) {
		if (status >= 11) {
			return true;
		}
		return false;
	}
	
	public static boolean isJobAborted(int status) {
		if (24 == status
			|| 25 == status) {
			return true;
		}
		return false;
	}

	public static boolean isRecordFinished(JSONObject statusObj) {

		// Every operation must be finished for the record to count as finished, so an empty status
		// object returns true. A value that is not an integer makes getInt throw.
		for (Iterator iter = statusObj.keys(); iter.hasNext();) {
			String operation = (String) iter.next();
			int status = statusObj.getInt(operation);
			if (!isRecordFinished(status)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isRecordFinished(int recordStatus) {
		// Finished means neither in progress (1–15 except 5) nor yet to start (0 or 5). Both
		// successes (16–100) and failures (above 100) therefore count as finished.
		if (!isRecordInProgress(recordStatus) && !isRecordYetToStart(recordStatus)) {
			return true;
		}
		return false;
	}

	public static boolean isRecordInProgress(JSONObject statusObj) {

		// True if any single operation is still running. An empty object returns false.
		for (Iterator iter = statusObj.keys(); iter.hasNext();) {
			String operation = (String) iter.next();
			int status = statusObj.getInt(operation);
			if (isRecordInProgress(status)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isRecordInProgress(int status) {
		// Status 5 is excluded here because isRecordYetToStart claims it, which keeps the two
		// ranges from overlapping.
		if (status >= 1 && status <= 15 && 5 != status) {
			return true;
		}
		return false;
	}
	
	public static boolean isRecordYetToStart(JSONObject statusObj) {

		for (Iterator iter = statusObj.keys(); iter.hasNext();) {
			String operation = (String) iter.next();
			int status = statusObj.getInt(operation);
			if (isRecordYetToStart(status)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isRecordYetToStart(int status) {
		if (0 == status || 5 == status) {
			return true;
		}
		return false;
	}

	public static boolean isRecordFailed(JSONObject statusObj) {

		for (Iterator iter = statusObj.keys(); iter.hasNext();) {
			String operation = (String) iter.next();
			int status = statusObj.getInt(operation);
			if (isRecordFailed(status)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isRecordFailed(int status) {
		if (status > 100) {
			return true;
		}
		return false;
	}

	public static boolean isRecordSuccess(JSONObject statusObj) {

		// Requires every operation to lie in the success range 16–100. An empty object yields
		// true.
		for(Iterator iter = statusObj.keys(); iter.hasNext();) {
			String operation = (String) iter.next();
			int status = statusObj.getInt(operation);
			if (!isRecordSuccess(status)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isRecordSuccess(int status) {
		if (status > 15 && status <= 100) {
			return true;
		}
		return false;
	}

	public static boolean isEmailQueued(JSONObject statusObj) {

		for (Iterator iter = statusObj.keys(); iter.hasNext();) {
			String operation = (String) iter.next();
			int status = statusObj.getInt(operation);
			if (isEmailQueued(status)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isEmailQueued(int status) {
		if (13 == status) {
			return true;
		}
		return false;
	}

	public static boolean isAttachmentCreated(int status) {
		if (11 == status
				|| 17 == status) {
			return true;
		}
		return false;
	}

	public static boolean isSaveAttachmentSingleCompleted(int status) {
		if (11 == status) {
			return true;
		}
		return false;
	}
	
	public static boolean isSaveAttachmentSeparateCompleted(int status) {
		if (30 == status || 1201 == status
				|| 1202 == status) {
			return true;
		}
		return false;
	}
	
	public static boolean isSignCompletedForBulk(int status) {
		// Any status from 11 upward completes a sign record except 111. Values below 11, such as
		// 0, do not.
		if (11 <= status
				&& 111 != status) {
			return true;
		}
		return false;
	}
	
	public static boolean isWebhookRecordCompletedForBulk (int status, boolean isMergeIntoSingle) {

		// Status 11 finishes a webhook record only when the job merges into a single output.
		// Status 81 finishes it in either mode.
		if (isMergeIntoSingle && 11 == status) {
			return true;
		}
		else if (81 == status) {
			return true;
		}
		return false;
	}
	
	public static boolean isEmailCompletedForBulk(int status) {
		// Every status other than 201 and 111 counts as complete, including 0 and the in-progress
		// values.
		if (201 != status
				&& 111 != status) {
			return true;
		}
		return false;
	}

	public static int getOperationStatus(ZWMailMergeRecordInfo recordInfo, int operation) {

		JSONObject operationInfo =  recordInfo.getOperationInfo();
		// Converts the numeric operation to the string key used in the operation-info object.
		return getOperationStatus(operationInfo, String.valueOf(operation));
	}

	public static int getOperationStatus(JSONObject operationInfo, String operation) {

		// Returns -1 when the record has no entry for the operation.
		return operationInfo.optInt(String.valueOf(operation), -1);
	}

	
	public static boolean isConcisedJob(int jobType,JSONObject jobAdditionalInfo,int category) throws Exception {
		
		// On-demand jobs are always concise and are checked before the priority flag. A priority
		// job that is not on-demand is never concise.
		if ("on_demand".equals(jobAdditionalInfo.optString("type"))) {
			return true;
		}
		boolean isPriorityjob = jobAdditionalInfo.optBoolean("ispriorityjob", false);
		if (isPriorityjob) {
			return false;
		}
		
		JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
		
		if (configurationInfo != null && isMailMergeJob(category)) {

			JSONObject operationInfo = null;
			// Only the first configuration key found, in the order 4, 16, 8, 32, 256, is examined.
			// If that entry's merge_type is not "single", a later key is never consulted.
			if (configurationInfo.has(String.valueOf(4))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(4));
			}
			else if (configurationInfo.has(String.valueOf(16))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(16));
			}
			else if (configurationInfo.has(String.valueOf(8))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(8));
			}
			else if (configurationInfo.has(String.valueOf(32))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(32));
			}
			else if (configurationInfo.has(String.valueOf(256))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(256));
			}
			if (operationInfo != null && "single".equals(operationInfo.optString("merge_type"))) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	public static boolean isSingleOutputJob(int jobType, JSONObject jobAdditionalInfo, int category) throws Exception {

		// Same decision as isConcisedJob except that the priority flag is not checked, so a
		// priority job can still be single-output.
		if ("on_demand".equals(jobAdditionalInfo.optString("type"))) {
			return true;
		}
		
		JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
		if (configurationInfo != null && isMailMergeJob(category)) {

			JSONObject operationInfo = null;
			if (configurationInfo.has(String.valueOf(4))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(4));
			}
			else if (configurationInfo.has(String.valueOf(16))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(16));
			}
			else if (configurationInfo.has(String.valueOf(8))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(8));
			}
			else if (configurationInfo.has(String.valueOf(32))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(32));
			}
			else if (configurationInfo.has(String.valueOf(256))) {
				operationInfo = configurationInfo.optJSONObject(String.valueOf(256));
			}
			if (operationInfo != null && "single".equals(operationInfo.optString("merge_type"))) {
				return true;
			}
			return false;
		}
		return false;
	
	}

	public static JSONObject getRecordStatusObject(int jobType, int recordstatus) {

		JSONObject statusObj = new JSONObject();
		// When the job type carries the 32768 bit, the status object holds only that key. For
		// example, jobType 32768|4 gives {"32768": recordstatus}, while jobType 4|16 gives one
		// entry for each matching GET_TYPE value.
		if (isOperationPresent(jobType, 32768)) {
			statusObj.put(String.valueOf(32768), recordstatus);
			return statusObj;
		}
		for (int operation : MailMergeConstants.JOBS.GET_TYPE.keySet()) {

			int type = MailMergeConstants.JOBS.GET_TYPE.get(operation);
			if (isOperationPresent(jobType, type)) {
				statusObj.put(String.valueOf(type), recordstatus);
			}
		}
		return statusObj;
	}
	
	public static int getRecordStatus(JSONObject statusObj) {

		int recordStatus = 0;

		// Returns the value of whichever key the iterator yields first, and 0 for an empty object.
		// The value is meaningful as a record status when all operations share one status, as
		// getRecordStatusObject builds them.
		for (Iterator iter = statusObj.keys(); iter.hasNext();) {
			String operation = (String) iter.next();
			return statusObj.getInt(operation);
		}
		return recordStatus;
	}


	public static boolean isAttachmentExpired(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		JSONObject operationInfo = recordInfo.getOperationInfo();
		// getInt throws if the record has no entry for this operation.
		int status = operationInfo.getInt(String.valueOf(operation));
		if (1105 == status) {
			return true;
		}
		
		// Only these three statuses are re-checked against the clock, while 1105 is returned as
		// expired directly. On expiry the status is rewritten to 1105 and stored, so later calls
		// take the fast path.
		if (18 == status
				|| 1103 == status
				|| 17 == status) {

			long remianingMins = getAttachmentExpireTimeRemaining(recordInfo, operation);
			if (remianingMins == 0) {
				operationInfo.put(String.valueOf(operation), 1105);
				ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordOperationStatus(jobInfo, recordInfo, operationInfo);
				return true;        
			}      
		}
		return false;
	}

	public static long getAttachmentCreatedTime(ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		// The current time is the fallback, so a record without attachment info or without
		// "created_time" looks freshly created and is not expired.
		long attachmentCreatedTime = System.currentTimeMillis();
		
		JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
		if (attachmentInfo != null) {
			attachmentCreatedTime = attachmentInfo.optLong("created_time", attachmentCreatedTime);
		}
		return attachmentCreatedTime;
	}

	public static long getAttachmentExpireTimeRemaining(ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		long attachmentCreatedTime = getAttachmentCreatedTime(recordInfo, operation);
		long currentTime = System.currentTimeMillis();

		long timeDiff = currentTime - attachmentCreatedTime;
		// Splits the age into minutes within the hour, hours within the day and whole days.
		// Remaining time is computed only when days and hours are both 0. For example, an age of
		// 12 minutes gives 30 - 12 = 18, and 45 minutes gives -15, which is clamped to 0. An age
		// of 1 hour 5 minutes skips the branch and returns 0.
		long diffMinutes = timeDiff / (60 * 1000) % 60;
		long diffHours = timeDiff / (60 * 60 * 1000) % 24;
		long diffDays = timeDiff / (24 * 60 * 60 * 1000);
		long remianingMins = 0;
		// attachments stay available for 30 minutes after creation
		if (diffDays <= 0 && diffHours <= 0) {
			remianingMins = 30 - diffMinutes;
			if (remianingMins < 0) {
				remianingMins = 0;
			}
		}
		return remianingMins;
	}


	/**
	 * Limit the record with bulkMailLimit.
	 * 
	 * For email -> records whose status is 'email queued' are eligible.
	 * For webhook -> records whose status is 'attachment created' are eligible.
	 * For sign -> records that are not finished yet are eligible.
	 * Other operations get no eligible records.
	 * 
	 * @param totalRecords
	 *            list of MailMergeRecordInfo
	 * @param operation
	 *            like email or pdf
	 * @param bulkMailLimit
	 *            Max limit of bulk email.
	 * @return  List of {@link ZWMailMergeRecordInfo} - at most bulkMailLimit eligible
	 *          records, or all eligible records when the rest are finished,
	 *          other wise null.
	 */
	public static List<ZWMailMergeRecordInfo> getEligibledBatchRecords(
			ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> totalRecords, int operation, int bulkMailLimit) throws Exception {
		
		logger.log(Level.INFO, "MAILMERGE: totalRecordsCount: {0}", new Object[] { totalRecords.size()});

		int finishedRecordCount = 0;
		int eligibledRecordsCount = 0;
		List<ZWMailMergeRecordInfo> eligibledRecords = new ArrayList<ZWMailMergeRecordInfo>();
		// loop through all records and differentiate the eligible records and
		// finished records
		for (ZWMailMergeRecordInfo rInfo : totalRecords) {
		
			JSONObject recordStatusInfo = rInfo.getOperationInfo();
			// A record with no entry for the operation defaults to 100. That value is in the
			// success range, so it counts as finished rather than eligible.
			int status = recordStatusInfo.optInt(String.valueOf(operation),100);		
			if (isEmailJob(operation)) {

				if (isEmailQueued(status)) {
					eligibledRecordsCount++;
					eligibledRecords.add(rInfo);
				}
				else if (isRecordFinished(status)) {
					finishedRecordCount++;
				}
			}
			else if (operation == 32) {
				if (isReadyToSendWebHookAttachment(status)) {
					eligibledRecordsCount++;
					eligibledRecords.add(rInfo);
				}
				else if (isRecordFinished(status)) {
					finishedRecordCount++;
				}
			}
			else if (operation == 32768) {
				// For sign, every unfinished record is eligible, including yet-to-start and
				// in-progress ones.
				if (isRecordFinished(status)) {
					finishedRecordCount++;
				}
				else {
					eligibledRecordsCount++;
					eligibledRecords.add(rInfo);
				}
			}
		}

		logger.log(Level.INFO, "MAILMERGE: eligibledRecordsCount: {0}", new Object[] { eligibledRecordsCount });
		if (eligibledRecordsCount == 0) {
            return null;
        }
		int tatalRecordCount = totalRecords.size();

		// With limit 5, seven eligible records return the first five as a subList view. Three
		// eligible and seven finished out of ten return all three. Three eligible, two finished
		// and five still running return null, so the batch waits.
		if (eligibledRecordsCount >= bulkMailLimit) {
			return eligibledRecords.subList(0, bulkMailLimit);
		}
		else if ((eligibledRecordsCount + finishedRecordCount) == tatalRecordCount) {
			return eligibledRecords;
		}

		return null;
	}

	public static boolean isReadyToSendWebHookAttachment(int status) {
		if(11 == status) {
			return true;
		}
		return false;
	}
	public static List<Integer> getCompletedJobStatusList() {
		List<Integer> statusList = new ArrayList<Integer>();
		// Lists only six statuses, whereas isJobCompleted accepts any status from 11 upward.
		statusList.add(11);
		statusList.add(21);
		statusList.add(22);
		statusList.add(23);
		statusList.add(24);
		statusList.add(25);
		return statusList;
	}
	
	public static void setJobOperationInfo(JSONObject jobAdditionalInfo, JSONObject operationInfo, int operation) {
		
		// Creates "configurations" when it is absent and replaces any existing entry for the
		// operation. The caller's jobAdditionalInfo is modified in place.
		JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
		if (configurationInfo == null) {
			configurationInfo = new JSONObject();
		}
		configurationInfo.put(String.valueOf(operation), operationInfo);
		jobAdditionalInfo.put("configurations", configurationInfo);
	}
	
	public static void setPostMergeActionResultInfo(JSONObject addInfo, JSONArray resultInfos, int operation) {
		
		// Same pattern as setJobOperationInfo, under "postmerge_action_result" with a JSONArray
		// per operation.
		JSONObject postMergeResultInfo = addInfo.optJSONObject("postmerge_action_result");
		if (postMergeResultInfo == null) {
			postMergeResultInfo = new JSONObject();
		}
		postMergeResultInfo.put(String.valueOf(operation), resultInfos);
		addInfo.put("postmerge_action_result", postMergeResultInfo);
	}
	
	public static JSONObject getWebhookDetail(ZWMailMergeJobInfo jobInfo, String eventName) throws Exception{
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		JSONObject webhookInfo = jobAddInfo.optJSONObject("webhook_info");
		// A null eventName returns the whole "webhook_info" object, which may itself be null.
		if (eventName == null) {
			return webhookInfo;
		}
		else if (webhookInfo != null) {
			return webhookInfo.optJSONObject(eventName);
		}
		return null;
	}
	
	public static void setWebhookStatus(JSONObject jobAddInfo, String eventName, JSONObject info) throws Exception {

		JSONObject webhookStatus = jobAddInfo.optJSONObject("webhook_status");
		if (webhookStatus == null) {
			webhookStatus = new JSONObject();
		}
		// With no event name, the info is merged into the whole status object through
		// CommonUtils.mergeJSONObjects rather than stored under a single key.
		if (eventName == null) {
			CommonUtils.mergeJSONObjects(webhookStatus, info);
		} else {
			webhookStatus.put(eventName, info);
		}
		jobAddInfo.put("webhook_status", webhookStatus);
	}
	
	public static JSONObject getJobOperationInfo(ZWMailMergeJobInfo jobInfo, int operation) throws Exception {

		return getJobOperationInfo(jobInfo.getAdditionalInfo(), operation);
	}
	
	public static JSONObject getJobOperationInfo(JSONObject jobAddInfo, int operation) throws Exception {
		
		// Works on the object returned by cloneJsonObject. The operation's configuration entry is
		// merged into its top level, so callers read per-operation settings and job-wide settings
		// from one object.
		JSONObject jobAdditionalInfo = CommonUtils.cloneJsonObject(jobAddInfo);
		JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
		if(configurationInfo != null && configurationInfo.has(String.valueOf(operation))) {
			CommonUtils.mergeJSONObjects(jobAdditionalInfo, configurationInfo.getJSONObject(String.valueOf(operation)));
			// For operation values carrying the 512 bit, the "storeinfo" block is also merged into
			// the top level after the configuration.
			if (isOperationPresent(operation, 512)) {
				CommonUtils.mergeJSONObjects(jobAdditionalInfo, jobAdditionalInfo.optJSONObject("storeinfo"));
			}
		}
		
		return jobAdditionalInfo;
	}
	
	public static JSONObject getRecordAddInfo(ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		
		JSONObject recordAddInfo = CommonUtils.cloneJsonObject(recordInfo.getAdditionalInfo());
		JSONObject files = recordAddInfo.optJSONObject("files");
		if (files != null && files.has(String.valueOf(operation))) {
			// Merges the per-operation entry under "files" into the top level of the cloned record
			// info.
			CommonUtils.mergeJSONObjects(recordAddInfo, files.getJSONObject(String.valueOf(operation)));
		}
		
		return recordAddInfo;
	}
	
	public static boolean isOperationInfoPresent(ZWMailMergeJobInfo jobInfo, int operation) throws Exception {
		
		return isOperationInfoPresent(jobInfo.getAdditionalInfo(), operation);
	}

	public static boolean isOperationInfoPresent(JSONObject jobAddInfo, int operation) throws Exception {
		
		JSONObject configurationInfo = jobAddInfo.optJSONObject("configurations");
		// Checks only that the key exists, so an entry holding any value counts as present.
		if(configurationInfo != null && configurationInfo.has(String.valueOf(operation))) {
			return true;
		}
		return false;
	}
	
	public static boolean isRetryPossible(int status) {
		// Only statuses from 101 to 1000 can be retried. Higher failure codes are excluded.
		if (status > 100 && 
				status <= 1000) {
			return true;
		}
		return false;
	}
	
	public static ZWSkuJob getZWSkuJob(DocumentDetailsBean userBean, long zId, int jobType, JSONObject operationInfo, String format, int count) throws Exception {

		String zuid = userBean.getCurrentUserZuidString();
		ZWSkuJob job = new ZWSkuJob(zId, zuid);

		// A jobType missing from the map makes the unboxing throw NullPointerException.
		int skuJobType = MailMergeConstants.SKU_CONST.JOB_TYPE_SKUJOB_TYPE_MAP.get(jobType);
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		// Resources that the document API reports as the "label" type replace the mapped SKU job
		// type with 2014.
		if (documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "label", false)) {
			skuJobType = 2014;
		}
		job.setJobType(skuJobType);
		long skuId = getZWSkuId(format);
		job.addSkuJob(skuId, count);
		job.addOutputMapping(MailMergeConstants.SKU_CONST.JOB_TYPE_SKU_DELEVERY_TYPE_MAP.get(jobType), skuId);
		
		return job;
	}
	
	public static long getZWSkuId(String format) throws Exception {

		// A null or empty format is billed as "zdoc".
		if (format == null || "".equals(format)) {
			return  SkuAgentConstants.getSkuIdByName("zdoc");
		}
		return SkuAgentConstants.getSkuIdByName(format);
	}
	
	public static boolean updateTestModeLimit(DocumentDetailsBean userBean, int recordLen, JSONObject jobAddInfo) throws Exception {

		// Test mode is refused with R6061 when the job carries configuration for operation 2.
		if(isOperationInfoPresent(jobAddInfo, 2)) {
			throw new Exception("R6061");
		}
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		String soid = MailMergeJobUtil.getSoid(userBean);
		String redisKey = RedisKeys.forMailMergeTestModeLimit(soid);
		// getTestModeLimit runs first, so the org key exists with an expiry before its remaining
		// TTL is read. The balance is then written back with that same TTL.
		int remainingLimit = getTestModeLimit(userBean);
		// For example, a remaining limit of 50 with 20 records stores 30. With 60 records the
		// balance is -10, R6017 is thrown and nothing is written.
		int balanceLimit = remainingLimit - recordLen;
		if (balanceLimit < 0) {
			throw new Exception("R6017");
		}
		
		int expireTime = redisApi.getTimeToExpireInSeconds(redisKey);
		redisApi.setStringValueWithExpiryInSecond(redisKey, expireTime, String.valueOf(balanceLimit));
		
		return true;
	}
	
	public static int getTestModeLimit(DocumentDetailsBean userBean) throws Exception {
		
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		String soid = MailMergeJobUtil.getSoid(userBean);
		String redisKey = RedisKeys.forMailMergeTestModeLimit(soid);
		String limitStr = redisApi.getStringValue(redisKey);
		// The org key falls back to the default-limit key and then to 50. Whatever value is chosen
		// is stored under the org key for 24 hours, which resets the org's allowance daily. A
		// non-numeric stored value makes parseInt throw.
		if (limitStr == null) {

			limitStr = redisApi.getStringValue(RedisKeys.forMailMergeTestModeDefaultLimit());
			if (limitStr == null || limitStr.isEmpty()) {
				logger.log(Level.INFO, "DEFAULT TEST MERGE LIMIT NOT AVAILABLE IN REDIS.");
				limitStr = "50";
			}
			redisApi.setStringValueWithExpiryInSecond(redisKey, 60 * 60 * 24, limitStr);
		}
		return Integer.parseInt(limitStr);
	}
	
	/**
	 * Adds a record to the sign throttle process
	 * if its sign operation has completed successfully.
	 */
	public static void pushToSignThrottleProcess(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo) throws Exception {

		List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
		recordsInfo.add(recordInfo);
		pushToSignThrottleProcess(jobInfo, recordsInfo);
	}
	
	/**
	 * Adds the records whose sign operation has completed successfully
	 * to the sign throttle process.
	 */
	public static void pushToSignThrottleProcess(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo) throws Exception {
		
		List<Long> successRecords = new ArrayList<Long>();
		for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {

			JSONObject operationInfo = recordInfo.getOperationInfo();
			// optInt defaults to 0, so records without a sign status are skipped along with those
			// not at 11.
			if (operationInfo.optInt(String.valueOf(64))
					!= 11) {
				continue;
			}
			successRecords.add(recordInfo.getRecordId());
		}
		if (successRecords.size() > 0) {

			// Reads the sign configuration merged with the job info, so an "org_id" there
			// overrides the job's SOID when building the throttle key.
			JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
			String soid = jobAddInfo.optString("org_id", jobInfo.getSOID());
			String redisKey = Throttle.getSignThrottleRedisKey(soid, jobInfo.getCurrentUserId());
			Throttle.addRecordsInThrottle(redisKey, jobInfo.getCurrentUserId(), jobInfo.getJobId(), successRecords);
		}
	}
}
