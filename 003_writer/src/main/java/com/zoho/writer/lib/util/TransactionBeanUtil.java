/*
 * Runs one server-side transaction, picked by operation type, and returns that operation's JSON
 * result. The cases cover a document save with content migration, a reader-insights file update,
 * an upload to a partner save URL with retries, mail-merge priority-queue and bulk-buffer upkeep,
 * job and sign-record status updates, template settings changes and merge folder resolution.
 * performTransaction is the only public entry; it hands the request's details object to one
 * private handler and times the whole call. The handlers keep no fields of their own. The only
 * state they share lives in the Redis priority-job pool and in the mail-merge job API, which
 * several handlers read and update in turn.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.EventBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.officeapi.ZWOfficeApiAdditionalInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.mailmerge.JobCollection;
import com.zoho.writer.lib.mailmerge.JobInfoBean;
import com.zoho.writer.lib.mailmerge.MailMergeCallBackUtil;
import com.zoho.writer.lib.mailmerge.MailMergeConnector;
import com.zoho.writer.lib.mailmerge.MailMergeEmailCacheHandler;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobAttachmentUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobOperationUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.mailmerge.PriorityJobManager;
import com.zoho.writer.lib.mailmerge.SignCallBackUtil;
import com.zoho.writer.lib.mailmerge.Throttle;
import com.zoho.writer.lib.mailmerge.ZWMailmergeJobMetaInfoBean;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.model.RedisUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;

public class TransactionBeanUtil {

	public static final Logger LOGGER = Logger.getLogger(TransactionBeanUtil.class.getName());

	/**
	 * Returns null for the cases that never assign a response (UPDATE_PRIORITYMAP, JOBTOEXECUTE
	 * and any type with no case). An exception thrown by a handler propagates, and the closing
	 * timing logs are then skipped.
	 */
	public static JSONObject performTransaction(DocumentDetailsBean docBean, String operationId,
			TransactionBean.OPERATION_TYPE operationType, JSONObject details) throws Exception {
		LOGGER.log(Level.INFO, "operationId: {0} operationType: {1} ", new Object[] { operationId, operationType });
		JSONObject response = null;
		long start = System.currentTimeMillis();

		// A null operationType throws NullPointerException here, because Java cannot switch on a
		// null enum.
		switch (operationType) {
		case DOCUMENT_SAVE:
			response = applyOpsAndSave(docBean, details);
			break;
		case READER_INSIGHTS_SAVE:
			response = performReaderInsightsUpdate(docBean, details);
			break;
		case REMOTE_PARTNER_SAVE:
			response = uploadDocumentToPartnerSaveURL(docBean, details);
			break;
		case UPDATE_PRIORITYMAP:
			JobCollection job = new JobCollection();
			// For this case operationId must be numeric text, since Long.valueOf throws
			// NumberFormatException otherwise.
			job.updateValueInPriorityMap(details, Long.valueOf(operationId));
			break;
		case JOBTOEXECUTE:
			LOGGER.log(Level.INFO, "operationId: {0} operationType: {1} jobId : {2}", new Object[] { operationId,
					operationType, details.get("jobId").toString() });
			PriorityJobManager.executeJob(details);
			break;
		case JOB_QUEUE_INDEX:
			LOGGER.log(Level.INFO, "operationId: {0} operationType: {1} ", new Object[] { operationId, operationType });
			// Only the presence of the "isnewflow" key counts; its value is never read.
			if(details.has("isnewflow")){
				PriorityJobManager priorityJobManger = new PriorityJobManager();
				response = priorityJobManger.getNextJobInfo();
			}else{
				response = incrementIndexAndGetJobIdFromQueue(docBean, details);
			}
			break;
		case MM_JOB_STATUS_UPDATE:
			response = updateMMJobCompletionStatus(docBean.getResourceId(), details);
			break;
		case THROTTLE:
			LOGGER.log(Level.INFO, "operationId: {0} operationType: {1} ", new Object[] { operationId, operationType });
			response = Throttle.addRecordsInThrottle(details);
			break;
		case UPDATE_THROTTLE_INFO:
			LOGGER.log(Level.INFO, "operationId: {0} operationType: {1} ", new Object[] { operationId, operationType });
			response = Throttle.updateThrottleInfo(details.getString("zuid"), details);
			break;
		case UPDATE_TEMPLATE_SETTINGS:
			response = updateTemplateSettings(docBean, details);
			break;
		case SIGN_CALLBACK:
			response = signCallBack(details);
			break;
		case GENERATE_USER_COLOR:
			// optString yields an empty string when "zuid" is missing, and that empty string then
			// becomes the key of the response.
			String user_zuid = details.optString("zuid");
			JSONObject storedColors = details.optJSONObject("saved_user_colors");
			String userColor = DocumentUtil.getUserColor(docBean, user_zuid, storedColors);
			response = new JSONObject();
			response.put(user_zuid, userColor);
			break;
		case ADD_DELETE_JOB_IN_BULK_FLOW:
			response = addOrDeleteOperationInBulkBuffer(details);
			break;
		case CREATE_JOB_FOR_BUFFER_MERGE:
			response = createBufferMergeJob(details);
			break;
		case MM_FOLDER_CREATION:
			// There is no break after this call, so control falls into default, which only breaks;
			// the folder response is kept.
			response = createFolderForMerge(docBean, details);
		default:
			break;
		}
		long end = System.currentTimeMillis();
		long timeTaken = end - start;
		LOGGER.log(Level.INFO, "OPERATION ID : {0} OPERATION TYPE : {1} TIME TAKEN INSIDE TRANSACTION: {2} ",
				new Object[] { operationId, operationType, timeTaken });
		// A call that took, for example, 6200 ms writes this extra warning line as well as the
		// normal timing line.
		if (timeTaken > 5000) {
			LOGGER.log(Level.INFO,
					"OPERATION ID : {0} OPERATION TYPE : {1} TRANSACTION TOOK MORE THAN 5 SECONDS. TIME TAKEN: {2}",
					new Object[] { operationId, operationType, timeTaken });
		}
		return response;
	}

	/**
	 * Handles a sign-service status callback for one merge record and always returns null. It maps
	 * the request status to a record status code, refreshes each recipient's status in the
	 * record's "sign_result_info" and saves that first. It then moves sign operation 64 to the new
	 * code only if the record is unfinished and the code differs. On completion it fetches and
	 * stores the signed document and fires a record-complete event. The sign-status webhook is
	 * sent on every call.
	 */
	private static JSONObject signCallBack(JSONObject info) throws Exception {
		String currentUserZuid = null;
		long docId = -1;
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		// The cast unboxes through Long, so "recordid" must be stored as a Long object; an Integer
		// would throw ClassCastException.
		long recordId = (long) info.get("recordid");
		// "jobid" is only copied into the event payload; the job itself is looked up through the
		// record's own job id below.
		long jobId = info.optLong("jobid");
		String soid = info.optString("soid");
		String requestStatus = (String) info.get("requestStatus");
		SignRecipientStatusInfoBean currentRecipientStatus = (SignRecipientStatusInfoBean) info.get("currentRecipientStatus");
		ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(soid, recordId);
		ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, recordInfo.getJobId());
		JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
		// The record must already hold "sign_result_info", because signInfo is dereferenced
		// without a null check.
		JSONObject signInfo = recordAddInfo.optJSONObject("sign_result_info");
		// A missing service number defaults to 1 when the signed document is fetched later.
		int signService = signInfo.optInt("service_no", 1);
		String requestId = signInfo.optString("id");
		boolean updateAllRecipientsStatus = false;
		// record status codes: 15 in progress, 36 completed, 1522 declined, 502 expired, 1521 recalled
		int recordStatus = 15;
		if ("completed".equals(requestStatus) || "declined".equals(requestStatus) || "expired".equals(requestStatus) || "recalled".equals(requestStatus)) {
			updateAllRecipientsStatus = true;
			if ("completed".equals(requestStatus)) {
				recordStatus = 36;
			} else if ("declined".equals(requestStatus)) {
				recordStatus = 1522;
			} else if ("expired".equals(requestStatus)) {
				recordStatus = 502;
			} else if ("recalled".equals(requestStatus)) {
				recordStatus = 1521;
			}
		}
		JSONArray recipientsStatus = signInfo.optJSONArray("recipients_status_info");
		JSONArray recipients = recordAddInfo.optJSONArray("signers");
		// Runs before the bulk overwrite below, so the current recipient's update is already in
		// the array when the other entries are checked.
		SignApiUtil.updateSignerStatusWithOrder(recipientsStatus, currentRecipientStatus, recipients);

		if (updateAllRecipientsStatus) {
			// The status is captured before the loop because the loop reassigns
			// currentRecipientStatus for each entry.
			String actionStatus = currentRecipientStatus.getStatus();
			for (int i = 0; i < recipientsStatus.length(); i++) {
				currentRecipientStatus = new SignRecipientStatusInfoBean(recipientsStatus.getJSONObject(i));
				String currentActionStatus = currentRecipientStatus.getStatus();
				// Only entries still pending (INPROGRESS, UNOPENED, VIEWED or empty) take the
				// current recipient's status; any other status is left unchanged.
				if ("INPROGRESS".equals(currentActionStatus) || "UNOPENED".equals(currentActionStatus)
						|| "VIEWED".equals(currentActionStatus) || "".equals(currentActionStatus)) {
					currentRecipientStatus.setStatus(actionStatus);
					// put(i, ...) replaces the element at the same position, so the order of
					// recipients is kept.
					recipientsStatus.put(i, currentRecipientStatus.toJSON());
				}
			}
		}
		signInfo.put("recipients_status_info", recipientsStatus);
		signInfo.put("recipients_status", requestStatus);
		recordAddInfo.put("sign_result_info", signInfo);
		LOGGER.log(Level.WARNING, "SIGN RESULT INFO RESPONSE FOR TESTING  {0}", new Object[] { recordAddInfo });
		// The updated sign info is saved before the operation status changes, so it is stored even
		// when the status step below is skipped.
		mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
		// sign operation
		final int operation = 64;
		int currentStatus = MailMergeJobOperationUtil.getOperationStatus(recordInfo, operation);
		LOGGER.log(Level.WARNING, "currentStatus {0}", new Object[] { currentStatus });
		// If the record is finished, or already holds this code, nothing here runs. A repeated
		// "completed" callback therefore finds 36 already set and only resends the webhook.
		if (!MailMergeJobOperationUtil.isRecordFinished(currentStatus) && currentStatus != recordStatus) {
			mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, recordStatus);
			// Only code 36 (completed) fetches the signed document. A null attachment skips
			// storage and output handling, but the completion event is still submitted.
			if (36 == recordStatus) {
				String zuid = jobInfo.getCurrentUserId();
				ZWAttachment attachment = SignApiUtil.getSignedDocument(signService, zuid, requestId);
				if (attachment != null) {
					MailMergeJobAttachmentUtil.storeRecordAttachment(jobInfo, recordInfo, attachment, operation);
					SignCallBackUtil.handleOutputOperations(jobInfo, recordInfo, attachment);
				}
				JSONObject data = new JSONObject();
				String eventName = "writer.merge.record.oncomplete";
				data.put("zuid", jobInfo.getCurrentUserId());
				data.put("job_id", jobId);
				data.put("job_additional_info", jobInfo.getAdditionalInfo());
				data.put("record", recordInfo);
				data.put("message", "Merge and sign event, merge succes.");
				data.put("record_additional_info", new JSONObject().put("merge_info", recordInfo.getAdditionalInfo()));
				EventBean event = new EventBean(eventName, "MailMerge", data, jobInfo.getSOID(), jobInfo.getResourceId());
				EventWebhookMangerUtil.submit(event);
			}
			LOGGER.log(Level.WARNING, "recordStatus {0}", new Object[] { recordStatus });
			// The record's main status and the job's completion are recomputed only when the new
			// code counts as finished.
			if (MailMergeJobOperationUtil.isRecordFinished(recordStatus)) {
				LOGGER.log(Level.INFO, "Record finished");
				MailMergeJobUtil.updateRecordMainStatus(jobInfo, recordInfo);
				MailMergeJobUtil.updateJobCompletionStatus(jobInfo);
			}
		}
		MailMergeJobUtil.sendSignStatusWebhook(jobInfo, recordInfo, requestId, recipientsStatus, requestStatus);
		LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1}  MAILMERGE: SIGN DOCUMENT CALLBACK SUCCESS",
				new Object[] { currentUserZuid, docId });
		return null;
	}

	/**
	 * Adds a job id to the BULK_BUFFER list in the priority pool, or removes it from that list,
	 * depending on "purpose". Any other purpose does nothing. Exceptions are logged and swallowed,
	 * and null is always returned.
	 */
	private static JSONObject addOrDeleteOperationInBulkBuffer(JSONObject info) {
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			// A missing "jobid" gives an empty string, so parseLong throws; the catch below
			// absorbs it.
			long jobId = Long.parseLong(info.optString("jobid"));
			String soid = info.optString("soid");
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			if (info.optString("purpose").equals("addjob")) {
				List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER);
				// The list is read first, so an id already in the buffer is not appended a second
				// time.
				if (!jobList.contains(String.valueOf(jobId))) {
					redisApi.appendListItem(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER, String.valueOf(jobId));
				}
			} else if (info.optString("purpose").equals("deletejob")) {
				int creditPointFailedCount = 0;
				// Reads the "credit_points_info" field from the job's own priority hash; when it
				// is absent, the failed count stays 0.
				String creditPointInfo = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),
						"credit_points_info");
				if (creditPointInfo != null) {
					LOGGER.log(Level.INFO, "credit point info  : {0}", new Object[] { creditPointInfo });
					JSONObject creditPointInfoJson = new JSONObject(creditPointInfo);
					List<Object> creditExpiryRecords = creditPointInfoJson.getJSONArray("credit_expiry_records").toList();
					// Each entry in "credit_expiry_records" counts as one failure. For example,
					// two entries keep the job in the buffer.
					creditPointFailedCount = creditExpiryRecords.size();
					LOGGER.log(Level.INFO, "credit point count : {0}", new Object[] { creditPointFailedCount });
				}
				List<Integer> statusList = new ArrayList<>();
				statusList.add(0);
				ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
				int yetToStartRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, statusList);
				// Status 0 records are counted as not yet started. The job leaves the buffer only
				// when none are left and no credit failures are recorded.
				if (yetToStartRecordCount == 0 && creditPointFailedCount == 0) {
					redisApi.removeListItem(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER, String.valueOf(jobId), 0L);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN ADDING JOB IN BUFFER Exception: ", e);
		}
		return null;
	}

	/**
	 * Returns {"jobInfo": ...} for the user's buffer merge job. It reuses the existing buffer job
	 * when MailMergeJobUtil finds one, and otherwise creates a new job. On any exception the error
	 * is logged and an empty object is returned.
	 */
	private static JSONObject createBufferMergeJob(JSONObject info) {
		JSONObject response = new JSONObject();
		try {
			DocumentDetailsBean userBean = (DocumentDetailsBean) info.get("userbean");
			MailMergeDataModel jsonModel = (MailMergeDataModel) info.get("mailmergemodel");
			ZWMailmergeJobMetaInfoBean jobMetaInfo = (ZWMailmergeJobMetaInfoBean) info.get("jobmetainfo");
			MailMergeConnector connector = (MailMergeConnector) info.get("connector");
			// The cast requires "noofpaidtask" to be stored as an Integer object.
			int noOfPaidTask = (int) info.get("noofpaidtask");
			ZWMailMergeJobInfo jobInfo = MailMergeJobUtil.getBufferMergeJobInfo(userBean);
			if (jobInfo == null) {
				jobInfo = MailMergeJobUtil.createJob(userBean, jsonModel, jobMetaInfo, connector, noOfPaidTask);
			} else {
				ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				ZWFileInfoBean fileInfo = jobMetaInfo.getFileInfo();
				// A new zdoc is stored and linked to the reused job only when the file info
				// carries bytes; otherwise the job keeps its current zdoc path.
				if (fileInfo.getBytes() != null) {
					String zDocFilePath = MailMergeJobAttachmentUtil.storeZDoc(userBean, fileInfo);
					mailMergeApi.updateJobZdocFilePath(jobInfo, zDocFilePath);
				}
				JSONObject addInfo = jobInfo.getAdditionalInfo();
				addInfo = addInfo == null ? new JSONObject() : addInfo;
				JSONObject jobAdditionalInfo = jobMetaInfo.getJobAddInfo();
				// The document name, source, language and version are written into the meta info's
				// job additional info, which is then merged with addInfo. addInfo is the object
				// that gets saved.
				jobAdditionalInfo.put("document_name", fileInfo.getName());
				jobAdditionalInfo.put("source", jsonModel.getSource());
				jobAdditionalInfo.put("language", fileInfo.getLanguage());
				jobAdditionalInfo.put("version", fileInfo.getVersion());
				CommonUtils.mergeJSONObjects(addInfo, jobAdditionalInfo);
				mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);
			}
			response.put("jobInfo", jobInfo);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN ADDING JOB IN BUFFER Exception: ", e);
		}
		return response;
	}

	/**
	 * Decides a merge job's status from its record counts and saves it. The response's "status"
	 * holds the value reached, even when an exception stops the method partway.
	 */
	private static JSONObject updateMMJobCompletionStatus(String resourceId, JSONObject details) {
		JSONObject response = new JSONObject();
		// 1 is kept when the job is neither complete nor forced, and also when an exception occurs
		// before the decision is made.
		int jobStatus = 1;
		try {
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			long jobId = details.optLong("jobId");
			LOGGER.log(Level.INFO, "UPDATE JOB STATUS CALLED FOR {0}", new Object[] { String.valueOf(jobId) });
			String soid = details.optString("soid");
			ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
			int currentJobStatus = jobInfo.getStatus();
			String assetId = resourceId;
			List<Integer> successStatusList = new ArrayList<>();
			successStatusList.add(100);
			int successRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, successStatusList);
			List<Integer> failureStatusList = new ArrayList<>();
			failureStatusList.add(101);
			int failedRecordsCount = mailMergeApi.getRecordsCountByStatus(jobInfo, failureStatusList);
			// A null status list is used here as the job's total record count.
			int totalRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, null);
			// Completion means every record is either a success (100) or a failure (101). For
			// example, 8 successes and 2 failures out of 10 complete the job with status 21. With
			// 7 successes and 2 failures, 9 is not 10, so the status stays 1 unless forceUpdate is
			// set, which gives 21.
			boolean isJobComplete = successRecordCount + failedRecordsCount == totalRecordCount;
			boolean forceUpdate = details.optBoolean("forceUpdate");
			LOGGER.log(Level.INFO, "Job id ::: {0}, success {1}, failed {2}",
					new Object[] { String.valueOf(jobId), successRecordCount, failedRecordsCount });
			if (isJobComplete || forceUpdate) {
				jobStatus = 11;
				if (failedRecordsCount > 0) {
					jobStatus = 21;
				}
				// Cleanup runs for forced updates too: credit points are updated, the local zdoc
				// folder is removed, other servers are notified and the email cache is cleared.
				MailMergeJobUtil.updateCreditPoint(jobInfo);
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(String.valueOf(jobId)));
				JSONObject pubSubMsg = new JSONObject();
				// Buffer-category jobs tell listeners to use the old flow; all other jobs ask them
				// to process the priority queue.
				if(MailMergeJobOperationUtil.isBufferMergeJob(jobInfo.getCategory())){
					pubSubMsg.put("action", "use_old_flow");
				} else {
					pubSubMsg.put("action", "process_priority_queue");
				}
				pubSubMsg.put("info", ZDocUtil.getZDocFolderPath(String.valueOf(jobId)));
				PriorityJobManager.notifyJobCreation("channel1", pubSubMsg.toString());
				LOGGER.log(Level.INFO, "LOCAL ZDOC FOLDER REMOVED.FOR JOBID: {0}", new Object[] { jobId });
				MailMergeEmailCacheHandler.clearCache(jobId);
				LOGGER.log(Level.INFO, "LOCAL CACHE REMOVED FOR JOBID: {0}", new Object[] { jobId });
			}
			// these job states are kept as they are
			if (24 == currentJobStatus
					|| 25 == currentJobStatus
					|| 22 == currentJobStatus) {
				// Jobs already in state 24, 25 or 22 keep that state even after the cleanup above
				// has run.
				jobStatus = currentJobStatus;
			}
			mailMergeApi.updateJobStatus(jobInfo, jobStatus);
			// Post-merge actions, the schedule mail and the completion event fire only for a truly
			// complete job whose status changes. A second call on a job already at 11 sends
			// nothing again. A forced update that is not complete also sends nothing.
			if (isJobComplete && jobStatus != currentJobStatus) {
				MailMergeCallBackUtil.handleJobPostMergeActions(jobInfo, "oncomplete");
				MailMergeJobUtil.sendJobCompletionNotificationMailForSchedule(jobInfo);
				JSONObject data = new JSONObject();
				String eventName = "writer.merge.job.oncomplete";
				data.put("zuid", jobInfo.getCurrentUserId());
				data.put("completed_job_id", jobId);
				data.put("message", "Merge job sucessfully completed");
				data.put("records", mailMergeApi.getRecordsInfo(jobInfo));
				data.put("job_additional_info", jobInfo.getAdditionalInfo());
				EventBean event = new EventBean(eventName, "MailMerge", data,
						soid, assetId);
				EventWebhookMangerUtil.submit(event);
			}
			LOGGER.log(Level.INFO, "JOB STATUS: {0}", new Object[] { jobStatus });
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN UPDATING JOB STATUS TO COMPLETE Exception: ", e);
		}
		response.put("status", jobStatus);
		return response;
	}

	/**
	 * Loads the template's settings values, changes them according to "type" and saves them back.
	 * Unrecognised types save the values unchanged. The response "status" is true on success and
	 * false after any exception.
	 */
	private static JSONObject updateTemplateSettings(DocumentDetailsBean docBean, JSONObject details) {
		JSONObject response = new JSONObject();
		try {
			docBean = PrepareDocumentUtil.getTemplateDocBean(docBean);
			JSONObject values = PrepareDocumentUtil.getValues(docBean);
			JSONObject newValues = details.optJSONObject("values");
			String type = details.optString("type");
			if (values == null) {
				values = new JSONObject();
			}

			// Both of these types need a "values" object in details; a missing one causes a
			// NullPointerException, which the catch turns into status false.
			if (type.equals("partial_update") || type.equals("operation_update")) {
				String operation = newValues.optString("operation", null);
				String subAction = newValues.optString("subAction", null);
				JSONObject operationValues = newValues.optJSONObject("operationValues");
				// With a subAction, values are nested under the operation name. partial_update
				// stores operationValues under the subAction and records the subAction as
				// last_action. If operationValues is null or the subAction is "fieldInfos", the
				// previous last_action is kept instead, defaulting to "merge". operation_update
				// only sets last_action.
				if (subAction != null) {
					JSONObject subActions = values.optJSONObject(operation);
					if (subActions == null) {
						subActions = new JSONObject();
					}
					String lastAction = subAction;
					if (type.equals("partial_update")) {
						if (operationValues == null || "fieldInfos".equals(subAction)) {
							lastAction = subActions.optString("last_action", "merge");
						}
						// org.json's put with a null value removes the key, so a null
						// operationValues deletes that subAction entry.
						subActions.put(subAction, operationValues);
					}
					subActions.put("last_action", lastAction);
					values.put(operation, subActions);
				} else {
					if (type.equals("partial_update")) {
						// Here too a null operationValues removes the operation's entry from the
						// values.
						values.put(operation, operationValues);
					}
				}
				// last_operation is set for both types, even for an operation_update without a
				// subAction that changes nothing else.
				values.put("last_operation", operation);
			} else if (type.equals("update_sequencenumberinfo") || type.equals("update_sequencenumber")) {
				JSONObject sequenceNumbers = values.optJSONObject("sequence_numbers");
				if (sequenceNumbers == null) {
					sequenceNumbers = new JSONObject();
				}
				// Advances each stored sequence number that also appears in the document by
				// "count". For example, a stored value of 5 with count 3 becomes 8, and
				// last_generated_value is the result of replacing fields in "8" with this data.
				// Keys found only in the document are ignored.
				if(type.equals("update_sequencenumber")) {
					JSONObject sequenceNumbersInDocument = details.optJSONObject("sequence_numbers");
					int count = details.optInt("count");
					JSONObject dataInfo = details.optJSONObject("data_info");
					for (Iterator it = sequenceNumbers.keys(); it.hasNext() ;) {
						String key = (String) it.next();
						// details must carry "sequence_numbers" whenever any are stored; without
						// it this check throws and the status is false.
						if(!sequenceNumbersInDocument.has(key)) {
							continue;
						}
						JSONObject sequenceNumberInfo = sequenceNumbers.optJSONObject(key);
						int value = sequenceNumberInfo.optInt("value", 0) + count;
						sequenceNumberInfo.put("value", value);
						String lastUpdatedValue = MailMergeFieldUtil.replaceFieldsInSequenceNumber(value + "", sequenceNumberInfo, docBean, dataInfo, sequenceNumberInfo.optJSONObject("mf_mapping"));
						sequenceNumberInfo.put("last_generated_value", lastUpdatedValue);
						sequenceNumbers.put(key, sequenceNumberInfo);
					}
					response.put("sequence_numbers", sequenceNumbers);
				} else {
					// Each entry in "info" is keyed by an old key and re-stored under its own
					// "name". If the entry has no value, it takes the old value. For example,
					// stored a:{value:4} with info {a:{name:"b"}} becomes b:{name:"b",value:4},
					// and a is removed. With action "delete", the old key is only removed.
					JSONObject modifiedSequenceNumbers = details.optJSONObject("info");
					String action = details.optString("action");
					for (Iterator it = modifiedSequenceNumbers.keys(); it.hasNext(); ) {
						String key = (String) it.next();
						JSONObject modifiedSequenceNumberInfo = modifiedSequenceNumbers.optJSONObject(key);
						String name = modifiedSequenceNumberInfo.optString("name");
						if(!modifiedSequenceNumberInfo.has("value") && sequenceNumbers.has(key)) {
							JSONObject sequenceNumberInfo = sequenceNumbers.optJSONObject(key);
							modifiedSequenceNumberInfo.put("value", sequenceNumberInfo.optInt("value"));
						}
						sequenceNumbers.remove(key);
						if (!"delete".equals(action)) {
							sequenceNumbers.put(name, modifiedSequenceNumberInfo);
						}
					}
				}
				values.put("sequence_numbers", sequenceNumbers);

				// For mail-merge documents, the same sequence numbers are also written into the
				// settings of a template bean whose resource id differs, so both stay in step.
				if (MailMergeIntegUtil.isMailMergeDocument(docBean)) {
					DocumentDetailsBean templateBean = PrepareDocumentUtil.getTemplateDocBean(docBean, Boolean.FALSE);
					if (!templateBean.getResourceId().equals(docBean.getResourceId())) {
						LOGGER.log(Level.INFO, "SEQUENCE FIELD UPDATE CASE FOR TEMPLATE.");
						JSONObject templateSettings = PrepareDocumentUtil.getValues(templateBean);
						templateSettings.put("sequence_numbers", sequenceNumbers);
						PrepareDocumentUtil.saveValues(templateBean, templateSettings.toString().getBytes());
					}
				}
			}

			// This final save runs for every type, including the sequence-number cases that may
			// already have saved the template.
			PrepareDocumentUtil.saveValues(docBean, values.toString().getBytes());
			response.put("status", true);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN UPDATING MM DFILE. Exception: ", e);
			response.put("status", false);
		}
		return response;
	}

	/**
	 * Walks the nested "subfolder" chain under "folder_info". Each level's name has its merge
	 * fields replaced from the record, and the id found for it becomes the parent used at the next
	 * level. The deepest id is returned. With no subfolder, the given "folderid" is returned as
	 * is; on an exception, status is false.
	 */
	private static JSONObject createFolderForMerge(DocumentDetailsBean docBean, JSONObject details) throws Exception {
		JSONObject response = new JSONObject();
		try {
			FieldMappingInfo fieldMapping = MailMergeFieldUtil.getFieldMappingInfo(details);
			JSONObject folderInfo = details.optJSONObject("folder_info");
			JSONObject subfolder = folderInfo.optJSONObject("subfolder");
			JSONObject record = details.optJSONObject("record");
			MailMergeDataModel jsonModel = (MailMergeDataModel) details.opt("jsonModel");
			String folderId = folderInfo.optString("folderid");
			while (subfolder != null) {
				String folderName = subfolder.optString("name");
				folderName = MailMergeFieldUtil.replaceFieldsInText(docBean, folderName, jsonModel, record,
						fieldMapping);
				folderId = MailMergeJobAttachmentUtil.getFolderIdWithName(docBean, folderId, folderName);
				subfolder = subfolder.optJSONObject("subfolder");
			}
			response.put("folderid", folderId);
			response.put("status", true);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN UPDATING MM DFILE Exception: ", e);
			response.put("status", false);
		}
		return response;
	}

	/**
	 * Picks the next job id from the Redis JOBS list for a server to run, together with its server
	 * group name. The "deletejob" and "addjob" purposes are handled first and return an empty
	 * object. Other outcomes are shown by "status": "empty" for an empty queue, "return" for
	 * nothing to run.
	 */
	private static JSONObject incrementIndexAndGetJobIdFromQueue(DocumentDetailsBean userBean, JSONObject info)
			throws Exception {
		long startTime = System.currentTimeMillis();
		JSONObject response = new JSONObject();
		if (info.has("purpose") && info.optString("purpose").equals("deletejob")) {
			long jobId = Long.parseLong(info.optString("jobid"));
			JobCollection.deleteJob(jobId);
			LOGGER.log(Level.INFO, "deleted jobid: {0} ", new Object[] { jobId });
			return response;
		} else if (info.has("purpose") && info.optString("purpose").equals("addjob")) {
			// getLong and getString throw when "jobid" or "soid" is missing; nothing here catches
			// that, so it reaches the caller.
			long jobId = info.getLong("jobid");
			String soid = info.getString("soid");
			ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(soid, jobId);
			PriorityJobManager.addJobInRedis(jobInfo);
			LOGGER.log(Level.INFO, "buffer merge jobid: {0} ", new Object[] { jobId });
			return response;
		}

		PriorityJobManager priorityJobManager = new PriorityJobManager();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		Jedis jedis = null;
		// The connection is taken only after the early returns above. Every later return passes
		// through the finally block, which gives it back to the pool.
		jedis = (Jedis) ZWRedisFactory.getInstance().getPriorityJobPool().getConnection();
		try {
			Long jobLength = jedis.llen(RedisKeys.JOB_PRIORITY_KEYS.JOBS);
			if (jobLength == 0) {
				LOGGER.log(Level.INFO, "can't proceed with empty job queue ", new Object[] {});
				response.put("status", "empty");
				return response;
			}
			String index = redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX);
			if (index == null) {
				// A missing index is stored as "0", so a fresh queue starts at its head.
				redisApi.setStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX, "0");
				index = "0";
			}
			int currentIndex = Integer.valueOf(index);
			// PriorityJobManager adjusts the stored index; -1 means there is nothing to pick.
			currentIndex = priorityJobManager.getIndex(currentIndex);
			if (currentIndex == -1) {
				LOGGER.log(Level.INFO, "return -1 due to job submitted within get index or empty queue ", new Object[] {});
				// put returns the same JSONObject, so this returns the response with status
				// "return".
				return response.put("status","return");
			}
			String jobId = jedis.lindex(RedisKeys.JOB_PRIORITY_KEYS.JOBS, currentIndex);
			// The shared index advances before the null check, so an index past the list's end
			// still moves it on.
			PriorityJobManager.increment(currentIndex);
			if (jobId != null) {
				JobInfoBean jobInfo = JobCollection.getJobInfoBean(Long.valueOf(jobId));
				JSONObject details = new JSONObject();
				details.put("jobId", jobInfo.getJobid());
				details.put("jobInfo", jobInfo);
				JobCollection jobCollection = new JobCollection();
				// When the server group is at capacity, no job id is returned, although the index
				// has already advanced past this job.
				if (jobCollection.isJobCountExceedInSas(details)) {
					LOGGER.log(Level.INFO, "jobid : {0} max server capacity reached", new Object[] { jobId });
					return response.put("status", "return");
				}
				response.put("jobId", jobId);
				String serverGroupName = JobCollection.getServerGroupName(jobInfo);
				LOGGER.log(Level.INFO, "jobid: {0} currentIndex: {1} serverName : {2} ",
						new Object[] { jobId, currentIndex, serverGroupName });
				response.put("server_name", serverGroupName);
				return response;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "exception while updating value in prioritymap from server", e);
		} finally {
			transactionTime(startTime);
			ZWRedisFactory.getInstance().getPriorityJobPool().returnConnection(jedis);
		}
		// Reached when lindex found no job at the index or an exception was caught.
		response.put("status","return");
		return response;
	}

	/**
	 * Logs the elapsed time in the first bucket it exceeds (20, 10, 5 or 2 seconds). Integer
	 * division gives whole seconds, so 2500 ms is logged as "2" in the 2-second bucket, and 1999
	 * ms as "1" in the plain line.
	 */
	private static void transactionTime(long startTime) {
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 20000) {
			LOGGER.log(Level.INFO, "DEBUG::Transaction 1 time taken GREATER than 20s: {0} s",
					new Object[] { Long.toString(timeTaken / 1000) });
		} else if (timeTaken > 10000) {
			LOGGER.log(Level.INFO, "DEBUG::Transaction 1 time taken GREATER than 10s: {0} s",
					new Object[] { Long.toString(timeTaken / 1000) });
		} else if (timeTaken > 5000) {
			LOGGER.log(Level.INFO, "DEBUG::Transaction 1 time taken GREATER than 5s: {0} s",
					new Object[] { Long.toString(timeTaken / 1000) });
		} else if (timeTaken > 2000) {
			LOGGER.log(Level.INFO, "DEBUG::Transaction 1 time taken GREATER than 2s: {0} s",
					new Object[] { Long.toString(timeTaken / 1000) });
		} else {
			LOGGER.log(Level.INFO, "Transaction 1 time taken : {0}", new Object[] { Long.toString(timeTaken / 1000) });
		}
	}

	/**
	 * Gets the document content and runs DocumentMigration on it. If the migration marks the
	 * content as changed, it saves the result against the top version in the database. Content
	 * comes from a stored version when "versionId" is set to something other than "-1". Otherwise
	 * the pending Redis ops are applied and saved. The returned content keeps the "repair" flag it
	 * came with.
	 */
	private static JSONObject applyOpsAndSave(DocumentDetailsBean docBean, JSONObject details) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		String ownerZuid = docBean.getOwnerZuidString();
		String docId = docBean.getDocumentId();
		boolean isContentRepaired = false;

		String versionId = details.optString("versionId", null);
		JSONObject content = null;

		if (versionId != null && !versionId.equals("-1")) {
			content = DocUtil.readContent(docBean, versionId);
		} else {
			content = RedisUtil.applyAndSaveRedisOps(docBean, details.optBoolean("createMajorVersion"));
		}

		LOGGER.log(Level.INFO, "Document Migration starts for saved content. ");
		// "repair" is kept out of the content during migration and put back as true just before
		// the return.
		isContentRepaired = content.has("repair");
		if (isContentRepaired) {
			content.remove("repair");
		}
		// Measured before migration so that a change in content length can be detected afterwards.
		int prevContentLength = content.optString("content").length();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT CONTENT LENGTH BEFORE MIGRATION : {2}",
				new Object[] { currentUserZuid, docId, prevContentLength });

		MigrationBaseClass docMigration = new DocumentMigration();
		content = docMigration.handleMigration(docBean, content);

		if (content.has("CONTENT_MIGRATED")) {
			content.remove("CONTENT_MIGRATED");
			String dbTopVersionId = DocumentUtil.getFileTopVersionId(docBean);
			JSONObject dbContent = DocUtil.readContent(docBean, dbTopVersionId);
			Version dbTopVersion = DocumentUtil.getVersionFromContent(dbContent);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DB TOP VERSION: {2}",
					new Object[] { currentUserZuid, docId, dbTopVersion });
			Version fileContentVersion = DocumentUtil.getVersionFromContent(content);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  FILE CONTENT VERSION: {2}",
					new Object[] { currentUserZuid, docId, fileContentVersion });

			// With a versionId, or with the file version equal to the database top, the content is
			// saved with overwrite. For example, no versionId and equal versions leads to an
			// intermediate save plus an overwrite of the top version. versionId "7" with differing
			// versions overwrites version 7 and skips the intermediate save.
			if (versionId != null || fileContentVersion.equals(dbTopVersion)) {
				if (fileContentVersion.equals(dbTopVersion)) {
					DocumentUtil.saveIntermediateContent(docBean,
							DocumentUtil.getServiceName(ownerZuid, docId, docBean.getDocumentManagement()), content);
				}
				JSONArray versionZuidsArray = content.optJSONArray("version_zuids");
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT VERSION ZUIDS: {2}",
						new Object[] { currentUserZuid, docId, versionZuidsArray });

				// When the content has no "version_zuids", the owner alone is used.
				versionZuidsArray = versionZuidsArray == null ? new JSONArray().put(ownerZuid) : versionZuidsArray;
				List<String> versionZuids = CommonUtils.convertJSONArrayToList(versionZuidsArray);
				DocumentSaveBean saveBean = new DocumentSaveBean(content, versionZuids, fileContentVersion, null);
				saveBean.setOverwrite(true);
				if (versionId == null) {
					versionId = dbTopVersionId;
				}
				saveBean.setVersionId(versionId);
				DocumentUtil.saveDocument(docBean, saveBean);
			} else if (!fileContentVersion.equals(dbTopVersion)) {
				if (!fileContentVersion.equals(dbTopVersion)) {
					DocumentUtil.saveIntermediateContent(docBean,
							DocumentUtil.getServiceName(ownerZuid, docId, docBean.getDocumentManagement()), content);
				}
			}
			int currContentLength = content.optString("content").length();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT CONTENT LENGTH AFTER MIGRATION : {2}",
					new Object[] { currentUserZuid, docId, currContentLength });
			// A change in length after migration is passed to RedisUtil.handleApplyToFailure with
			// both lengths.
			if (prevContentLength != currContentLength) {
				RedisUtil.handleApplyToFailure(docBean, fileContentVersion, prevContentLength, currContentLength);
			}
		}

		// "-1" is not null, so comment migration also runs after a Redis-ops save that was
		// requested with "-1".
		if (versionId != null) {
			DocUtil.migrateComment(docBean, content);
		}

		if (isContentRepaired) {
			content.put("repair", true);
		}
		return content;
	}

	/**
	 * Writes per-user reading statistics to "readerinsights.json" under the resource id. With
	 * "shouldReset", the file is replaced by the given data. Otherwise the current user's new
	 * stats are combined with their stored stats and put back into the "userStats" map. A new file
	 * records "statsCollectedFrom" from docStats.lastOpenedTime. Failures inside the try leave
	 * RESPONSE as "FAILED".
	 */
	private static JSONObject performReaderInsightsUpdate(DocumentDetailsBean userBean, JSONObject options) throws Exception {
		JSONObject response = new JSONObject();
		response.put("RESPONSE",  "FAILED");
		String rid = userBean.getResourceId();
		String docId = userBean.getDocumentId();
		String ownerZuid = userBean.getOwnerZuidString();
		String currentZuid = userBean.getCurrentUserZuidString();
		String service = DocumentUtil.getServiceName(ownerZuid, docId, userBean.getDocumentManagement());
		String filePath = rid + "/readerinsights.json";
		ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		try {
			JSONObject insights = options.getJSONObject("dataToWrite");
			JSONObject contentEngagementStats;
			// getBoolean throws when "shouldReset" is missing; the catch turns this into the
			// "FAILED" response.
			Boolean shouldReset = options.getBoolean("shouldReset");
			if(shouldReset){
				contentEngagementStats = insights;
			}
			else{
				Boolean isDFileExist = dFileApi.isDFileExist(ownerZuid, docId, service, filePath);
				JSONObject allUserStats;
				if (isDFileExist) {
					String existingEngagementStats = new String(dFileApi.getDFile(ownerZuid, docId, service, filePath));
					contentEngagementStats = new JSONObject(existingEngagementStats);
					// A stored file without "userStats" leaves this null; the next line then
					// throws, and the update is reported as failed.
					allUserStats = contentEngagementStats.optJSONObject("userStats");
					JSONObject oldUserStats = allUserStats.optJSONObject(currentZuid);
					if (oldUserStats != null) {
						// Only stats this user already has are combined; a first visit stores the
						// new stats unchanged.
						insights = ReaderInsightsUtil.cumulateStats(insights, oldUserStats);
					}
				} else {
					allUserStats = new JSONObject();
					contentEngagementStats = new JSONObject();
					JSONObject docStats = insights.getJSONObject("docStats");
					contentEngagementStats.put("statsCollectedFrom", docStats.get("lastOpenedTime"));
				}
				allUserStats.put(currentZuid, insights);
				contentEngagementStats.put("userStats", allUserStats);
			}
			dFileApi.addDFile(ownerZuid, docId, service, filePath,
					contentEngagementStats.toString().getBytes(), true);
			response.put("RESPONSE",  "SUCCESS");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in updating/resetting reader insights", e);
		}
		return response;
	}

	/**
	 * Sends the document's files as a multipart request to the partner's "saveurl" and retries
	 * failed attempts. On success it reports status 200 with the partner's formatted message, or
	 * "datasaved". On failure it logs the failure to the office API, maps the status to a message
	 * and error code, and sends an exception mail.
	 */
	private static JSONObject uploadDocumentToPartnerSaveURL(DocumentDetailsBean docBean, JSONObject saveDetails)
			throws Exception {
		JSONObject response = new JSONObject();

		LOGGER.log(Level.INFO, "REMOTE SAVE TRANSACTION STARTED FOR {0}", new Object[] { docBean.getResourceId() });

		List<MultiPartFile> fileObjects = new ArrayList<>();

		JSONObject fileDetails = saveDetails.optJSONObject("fileObj");
		// "fileObj" is required, since a missing object makes keySet throw; each value must be a
		// MultiPartFile and is sent under its own key.
		Set<String> keys = fileDetails.keySet();

		keys.forEach((key) -> {
			MultiPartFile fileObject = (MultiPartFile) fileDetails.opt(key);
			fileObject.setParameterName(key);
			fileObjects.add(fileObject);
			LOGGER.log(Level.INFO, "FILE OBJECT NAME:{0}", new Object[] { key });
		});

		String methodType = saveDetails.optString("http_method");
		HttpURLConnectionUtil.HttpRequestMethod httpMethod = HttpURLConnectionUtil.HttpRequestMethod.POST;
		// optString never returns null, so the switch is safe. Only the exact text "put" selects
		// PUT; anything else, including "PUT", stays POST.
		switch (methodType) {
		case "put":
			httpMethod = HttpURLConnectionUtil.HttpRequestMethod.PUT;
			break;
		}

		Map<String, String> params = new HashMap<>();
		JSONObject paramObj = saveDetails.optJSONObject("params");
		if (paramObj != null && paramObj.length() > 0) {
			paramObj.keySet().forEach((key) -> {
				params.put(key, paramObj.optString(key));
			});
		}

		Map<String, String> headers = new HashMap<>();
		JSONObject headerObj = saveDetails.optJSONObject("headers");
		if (headerObj != null && headerObj.length() > 0) {
			headerObj.keySet().forEach((key) -> {
				headers.put(key, headerObj.optString(key));
			});
		}

		// A missing "timeout" or "retries" reads as 0.
		int readTimeout = saveDetails.optInt("timeout");
		int max_retries = saveDetails.optInt("retries");

		LOGGER.log(Level.INFO, "POST DETAILS: TIMEOUT:{0}, RETRIES:{1}, PARAMS ADDED:{2}, HEADERS ADDED:{3}",
				new Object[] { readTimeout, max_retries, params.size(), headers.size() });

		ZWHttpResponse httpResponse = null;
		int statusCode = HttpURLConnection.HTTP_BAD_REQUEST;
		int retryCount = 0;
		// The loop body always runs once. With retries 0 or 1 there is a single attempt; with 3
		// there are up to three. It stops early on success or on a body reporting "Response length
		// exceeds.".
		do {
			LOGGER.log(Level.INFO, "CURRENT TRY COUNT:{0}", new Object[] { retryCount });
			try {
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(httpMethod, saveDetails.optString("saveurl"),
						HttpURLConnectionUtil.DomainType.INTERNAL);
				requestBean.setFileObjects(fileObjects);
				requestBean.setFormData(params);
				requestBean.setHeaders(headers);
				requestBean.setTimeOut(-1, readTimeout);
				// Response bodies are capped at 1048576 bytes (1 MiB).
				requestBean.setAllowedResponseBytesLength(1048576);

				httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
				if (httpResponse.isRequestSuccess()
						|| httpResponse.getResponseAsString().contains("Response length exceeds.")) {
					break;
				}
				retryCount++;
			} catch (Exception exception) {
				httpResponse = new ZWHttpResponse();
				httpResponse.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
				retryCount++;
			}
		} while (retryCount < max_retries);

		statusCode = httpResponse.getStatusCode();
		response.put("statuscode", statusCode);
		LOGGER.info("POST RESPONSE : STATUS:" + statusCode);
		if (httpResponse.isRequestSuccess()) {
			// Any success code is reported as 200; for example, 201 becomes 200.
			if (HttpURLConnection.HTTP_OK != statusCode) {
				LOGGER.info("UPDATING STATUS CODE TO 200");
				httpResponse.setStatusCode(HttpURLConnection.HTTP_OK);
				statusCode = httpResponse.getStatusCode();
				response.put("statuscode", statusCode);
			}
			byte[] responseBytes = httpResponse.getResponseBytes();
			String responseMessage = "datasaved";
			// An empty body gives "datasaved". A non-empty one is replaced by its formatted form
			// when that is non-empty, and otherwise kept as is.
			if (responseBytes != null && responseBytes.length != 0) {
				responseMessage = new String(responseBytes, Charset.defaultCharset());
				LOGGER.info("POST RESPONSE MESSAGE:" + responseMessage);
				if (responseMessage.length() == 0) {
					LOGGER.info("POST RESPONSE MESSAGE EMPTY, SO DEFAULT MESSAGE SET");
					responseMessage = "datasaved";
				} else {
					String formattedResponse = RemoteAPIUtil.getResponseFormattedString(responseMessage);
					LOGGER.info("POST RESPONSE FORMATTED MESSAGE :" + formattedResponse);
					if (formattedResponse != null && formattedResponse.length() > 0) {
						responseMessage = formattedResponse;
					}
				}
			} else {
				responseMessage = "datasaved";
				LOGGER.info("POST RESPONSE MESSAGE NOT PRESENT, SO DEFAULT MESSAGE SET");
			}
			response.put("RESPONSE", responseMessage);
		} else {

			// Failure logging has its own try, so an error there cannot stop the response from
			// being built.
			try {
				ZWOfficeApiAdditionalInfo additionalInfo = new ZWOfficeApiAdditionalInfo();
				additionalInfo.setSaveStatuscode(statusCode);
				additionalInfo.setSaveUrl(saveDetails.optString("saveurl"));
				additionalInfo.setSaveResponse(httpResponse.getResponseAsString());
				ZWApiFactory.getInstance().getZWOfficeApi().logOperationFailure(saveDetails.optLong("apikeyid"),
						WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR,
						WriterConstants.OFFICEAPI.ERROR_CONSTANTS.DOCUMENT_SAVE_FAILURE, additionalInfo);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in logging save failure in Officeapi", e);
			}

			// 404 maps to "probleminRemoteclient"/1866 and 500 to "postexception"/1867. A 400
			// whose body reports an oversized response counts as saved, with 200. Any other status
			// returns the formatted body with 1866.
			if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
				response.put("RESPONSE", "probleminRemoteclient");
				response.put("errorCode", "1866");
			} else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				response.put("RESPONSE", "postexception");
				response.put("errorCode", "1867");
			} else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST
					&& httpResponse.getResponseAsString().contains("Response length exceeds")) {
				LOGGER.info("Data saved. Http Response larger than the allowed length");
				response.put("statuscode", HttpURLConnection.HTTP_OK);
				response.put("RESPONSE", "datasaved");
			} else {
				byte[] responseBytes = httpResponse.getResponseBytes();
				String responseMessage = new String(responseBytes, Charset.defaultCharset());
				String formattedResponse = RemoteAPIUtil.getResponseFormattedString(responseMessage);
				response.put("RESPONSE", formattedResponse);
				response.put("errorCode", "1866");
			}

			try {
				ExceptionMailBean bean = new ExceptionMailBean("-1", null, null,
						response.optString("errorCode"),
						"REMOTE_SAVE_FAILURE", WriterConstants.ZFS.SERVICETYPE_WRITER);
				// These keys are added to the returned response object itself, so the caller also
				// sees the save URL, raw body, key id and time.
				response.put("saveurl", saveDetails.optString("saveurl"));
				response.put("original_response", httpResponse.getResponseAsString());
				response.put("apikey_id", saveDetails.optLong("apikeyid"));
				response.put("time", System.currentTimeMillis());
				bean.setAdditionalInfo(response);
				GeneralUtils.sendExceptionMail(bean, docBean);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in sending remote save failure mail in Officeapi", e);
			}
		}
		return response;
	}
}
