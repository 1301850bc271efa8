/*
 * Runs the follow-up work after a mail merge job or record finishes, and builds the JSON reports
 * that describe a job. handleJobPostMergeActions walks the post-merge-allowed operation types and,
 * for each one in the job's output type, runs the configured actions whose invoke period matches:
 * a custom function through handleExecuteFunction or emails through handleSendMail. It then stores
 * the results on the job or on each record, and on completion posts the job report built by
 * getFormatedJobInfo to a webhook. The custom function payload is put together by
 * getDREFunctionParams from the job, template, record data and merged document details.
 * fillableFormSubmit records one submission against a fillable form record, and all state lives in
 * the job and record objects passed around.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DelugeResponseBean;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.util.restapi.ZWRestApiResourceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeCallBackUtil {

	private static Logger logger = Logger.getLogger(MailMergeCallBackUtil.class.getName());

	/**
	 * Path templates whose {uniqueId}, {uniqueRId} and {outputType} parts are filled by
	 * String.replace; getMergedDocInfo always uses this local form, while getFormatedJobInfo
	 * switches to the REMOTE form when the zuid is not a valid user.
	 */
	public static final String ATTACHMENT_DOWNLOAD_URL = "/api/v1/merge/job/{uniqueId}/record/{uniqueRId}/attachment/{outputType}/download";
	/**
	 * Report page path, added to the formatted job info only in the login case.
	 */
	public static final String REPORT_PAGE_URL = "/v1/mailmerge/job/{uniqueId}";

	public static final String JOB_INFO_URL = "/api/v1/merge/job/{uniqueId}/data";

	/**
	 * Remote counterpart of JOB_INFO_URL, chosen by getFormatedJobInfo when the zuid passed to it
	 * is not a valid user.
	 */
	private static final String REMOTE_JOB_INFO_URL = "/officeapi/v1/document/merge/job/{uniqueId}/data";

	private static final String REMOTE_ATTACHMENT_DOWNLOAD_URL = "/officeapi/v1/document/merge/job/{uniqueId}/record/{uniqueRId}/attachment/{outputType}/download";

	/**
	 * Every Exception raised inside is caught and logged at the end, so a failing action, record
	 * update or webhook call stops the remaining steps without reaching the caller.
	 */
	public static void handleJobPostMergeActions(ZWMailMergeJobInfo jobInfo, String invokePeriod) throws Exception {
		try {
			logger.log(Level.INFO, "MAILMERGE: HANDLE POST MERGE ACTION CALLED {0}", new Object[]{jobInfo.getJobId()});

			// LOAD THE USER DETAILS BEAN OF THE JOB
			DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);

			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			// Starts as the records already held by jobInfo; once replaced by a fetched list, that
			// list carries into later operations and into the webhook step.
			List<ZWMailMergeRecordInfo> recordsInfo = jobInfo.getRecords();

			// ITERATE OVER ALL POST MERGE ACTION ALLOWED JOB TYPES
			for (int i = 0; i < MailMergeConstants.JOBS.POST_MERGE_ALLOWED_JOB_TYPES.size(); i++) {

				int operation = MailMergeConstants.JOBS.POST_MERGE_ALLOWED_JOB_TYPES.get(i);

				logger.log(Level.INFO, "MAILMERGE: CHECKING POST MERGE ACTION FOR OPERATION {0}", new Object[]{operation});

				// CHECK IF THE CURRENT JOB OPERATION IS PRESENT
				if (!MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation)) {
					continue;
				}

				// The per-operation info holds the postmerge_action array read below.
				JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
				// CHECK FOR POST MERGE ACTION
				if(!jobAddInfo.has("postmerge_action")) {
					continue;
				}

				// CHECK IF THE POST MERGE ACTION IS TO BE INVOKED AT THE END OF THE JOB COMPLETION
				boolean isInvokeOnComplete = "oncomplete".equals(invokePeriod);

				logger.log(Level.INFO, "MAILMERGE: POST MERGE ACTION PRESENT FOR OPERATION {0}", new Object[]{operation});

				// IF RECORDS ARE NOT PRESENT
				// OR IF THE POST MERGE ACTION IS TO BE INVOKED AT THE END OF THE JOB COMPLETION
				// GET THAT RECORDS INFO
				if (recordsInfo == null || recordsInfo.size() == 0 || isInvokeOnComplete) {
					recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
				}

				JSONArray resultInfos = new JSONArray();
				JSONArray postMergeActions = jobAddInfo.optJSONArray("postmerge_action");

				// ITERATE OVER ALL POST MERGE ACTIONS
				for (int j = 0; j < postMergeActions.length(); j++) {
					JSONObject actionInfo = postMergeActions.optJSONObject(j);

					// EXECUTE POST MERGE ACTIONS ONLY IF THE INVOKE PERIOD IS SAME
					if (!actionInfo.optString("invoke_period").equals(invokePeriod)) {
						continue;
					}

					int postMergeOperation = actionInfo.optInt("operation");

					// POST MERGE ACTION EXECUTE FUNCTION
					if (postMergeOperation == 256) {
						JSONObject response = handleExecuteFunction(userBean, jobInfo, recordsInfo, operation, actionInfo, invokePeriod);
						resultInfos.put(response);
						// STORE THE STATUS ONLY FOR EXECUTE SCRIPT OPERATION
						if (operation == 256) {
							int status = response.optInt("status");
							for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
								MailMergeJobUtil.updateOperationInfo(jobInfo, recordInfo, operation, status);
							}
						}

						// POST MERGE ACTION SEND EMAIL
					} else if (postMergeOperation == 512) {
						JSONObject response = handleSendMail(userBean, jobInfo, recordsInfo, operation, actionInfo, invokePeriod);
						resultInfos.put(response);
					}
				}

				// On completion the results are stored once in the job additional info; for
				// per-record periods the same array is copied into each record's additional info.
				// Nothing is written when no action ran.
				if (resultInfos.length() > 0) {
					if (isInvokeOnComplete) {
						JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
						MailMergeJobOperationUtil.setPostMergeActionResultInfo(jobAdditionalInfo, resultInfos, operation);

						// UPDATE THE RESULT INFO IN JOB ADDITIONAL INFO
						mailMergeApi.updateJobAdditionalInfo(jobInfo, jobAdditionalInfo);
					} else {
						for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
							JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
							MailMergeJobOperationUtil.setPostMergeActionResultInfo(recordAddInfo, resultInfos, operation);

							// UPDATE THE RESULT INFO IN RECORD ADDITIONAL INFO
							mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
						}
					}
				}

			}

			// WEBHOOK
			JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
			if(!jobAddInfo.has("webhook_info")) {
				return;
			}
			if (!"oncomplete".equals(invokePeriod)) {
				return;
			}
			logger.log(Level.INFO, "MAILMERGE: WEBHOOK INFO PRESENT {0}", new Object[]{jobInfo.getJobId()});

			JSONObject webhookInfo = jobAddInfo.optJSONObject("webhook_info");
			long currentTime = System.currentTimeMillis();
			// A missing expiry_date defaults to one second ahead, so a webhook without an expiry
			// always passes this check; an expiry at or before now skips the call.
			long expiryDate = webhookInfo.optLong("expiry_date", (currentTime + 1000L));
			if (expiryDate <= currentTime) {
				return;
			}

			String url = webhookInfo.optString("url");
			// The default timeout of -1 is passed as both timeouts; retry defaults to 1, meaning a
			// single attempt.
			int timeout = webhookInfo.optInt("timeout", -1);
			int retry = webhookInfo.optInt("retry", 1);

			logger.log(Level.INFO, "MAILMERGE: WEBHOOK URL {0}", new Object[]{url});

			String context = webhookInfo.optString("context", null);
			// FETCH THE RECORDS INFO IF NOT PRESENT
			jobInfo.setRecords(recordsInfo);
			if (recordsInfo == null || recordsInfo.size() == 0) {
				recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
				jobInfo.setRecords(recordsInfo);
			}

			Map<String, String> formData = new HashMap<String, String>();
			if (context != null) {
				formData.put("context", context);
			}

			// All three flags are true: records in API shape, the action name and the initiator
			// details.
			JSONObject jobinfoJson = getFormatedJobInfo(jobInfo, jobInfo.getCurrentUserId(), true, true, true);
			formData.put("merge_info", jobinfoJson.toString());

			boolean isSuccess = false;
			int requestCount = 0;
			// A do-while, so at least one POST is always made; it repeats only after a failure
			// while requestCount is below both retry and 5. For example, with all attempts
			// failing, retry 3 gives 3 attempts, retry 10 gives 5, and retry 0 or 1 gives 1.
			do {
				long startTime = System.currentTimeMillis();

				// A fresh request bean is built for each attempt, with the same form data.
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.EXTERNAL);
				requestBean.setFormData(formData);
				requestBean.setTimeOut(timeout, timeout);

				ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);

				long endTime = System.currentTimeMillis();
				// Integer division, so a call shorter than one second is logged as 0 seconds.
				long totalTimeTaken = (endTime - startTime) / 1000;
				logger.log(Level.INFO, "TIME TAKEN FOR WEBHOOK CALL BACK : {0} seconds", new Object[]{totalTimeTaken});

				int status = data.getStatusCode();

				logger.log(Level.INFO, " MAILMERGE: WEBHOOK RESPONSE CODE {0}", new Object[]{status});

				isSuccess = data.isRequestSuccess();
				requestCount++;

			}

			// AT MOST 5 ATTEMPTS ARE MADE
			while (!isSuccess && retry > requestCount && requestCount < 5);

		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE: POST MERGE ACTIONS FAILED Exception: ", e);
		}

	}

	/**
	 * The response always carries operation 256; any Exception leaves only status 1401 added,
	 * while the function id and name are set only on the success path.
	 */
	public static JSONObject handleExecuteFunction(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int operation, JSONObject customFunctionInfo, String invokePeriod) throws Exception {
		JSONObject response = new JSONObject();
		response.put("operation", 256);
		try {
			logger.log(Level.INFO, "MAILMERGE: CALLBACK EXECUTE FUNCTION CALLED");
			String functionId = customFunctionInfo.optString("custom_function_id");
			String functionName = customFunctionInfo.optString("custom_function_name");

			logger.log(Level.INFO, "MAILMERGE: EXECUTE FUNCTION ID {0}", new Object[]{functionId});

			JSONObject functionParams = getDREFunctionParams(userBean, jobInfo, recordsInfo, operation, invokePeriod);

			// The action may name its own zuid; otherwise the function runs as the current user of
			// the job.
			String zuid = customFunctionInfo.optString("zuid", userBean.getCurrentUserZuidString());

			JSONObject trackdata = new JSONObject();

			String action = MailMergeJobUtil.getOperation(operation);
			// The tracking category comes from the job type map and defaults to document_merge for
			// actions not in it.
			String category = MailMergeConstants.JOBS.JOB_TYPE_DRE_CATEGORY.getOrDefault(action, "document_merge");
			trackdata.put("category", category);
			trackdata.put("invoke_period", invokePeriod);

			int recordrange = recordsInfo.size();
			// record_range is normally the size of the passed list; for per-record invocation of a
			// mail merge category job it is taken from getRecordsCountByStatus with a null status
			// list instead.
			if ("oneveryrecord".equals(invokePeriod) && MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory())) {
				recordrange = ZWApiFactory.getInstance().getZWMailMergeJobApi().getRecordsCountByStatus(jobInfo, null);
			}
			trackdata.put("record_range", MailMergeAuditUtil.getRecordRange(recordrange));

			DelugeResponseBean delugeResponse = DelugeUtil.executeFunction(zuid, functionId, functionParams, trackdata);

			// The status and error fields from the deluge result are merged into the response,
			// which already holds the operation.
			CommonUtils.mergeJSONObjects(response, getCustomeFunctionResponse(delugeResponse));

			response.put("custom_function_id", functionId);
			response.put("custom_function_name", functionName);

			logger.log(Level.INFO, "MAILMERGE: CALLBACK EXECUTE FUNCTION SUCCESS");
		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE: CALLBACK CUSTOM FUNCTION FAILED Exception: ", e);
			response.put("status", 1401);
		}

		logger.log(Level.INFO, "MAILMERGE: EXECUTE FUNCTION RESULT {0}", new Object[]{response});
		return response;
	}

	/**
	 * Maps the deluge result to a status: null gives 1404 and "success" gives 96. Any other result
	 * stores the message, with 1403 when it contains the function execution limit text and 1402
	 * otherwise; logs are added only when non-empty.
	 */
	public static JSONObject getCustomeFunctionResponse(DelugeResponseBean delugeResponse) throws Exception {

		JSONObject response = new JSONObject();
		if (delugeResponse != null) {
			if ("success".equals(delugeResponse.getStatus())) {
				response.put("status", 96);
			} else {
				String errorMessage = delugeResponse.getMessage();
				response.put("error_message", errorMessage);
				if (errorMessage.indexOf("The limit of Function Execution has reached its maximum") != -1) { // LIMIT REACHED
					response.put("status", 1403);
				} else {
					response.put("status", 1402);
				}

			}
			if (delugeResponse.getLogs().length() > 0) {
				response.put("error_logs", delugeResponse.getLogs());
			}
		} else {
			response.put("status", 1404);
		}
		return response;
	}

	/**
	 * Builds the custom function params: the job, template and record data under "request",
	 * and the job status, record counts and merged document details under "response".
	 */
	private static JSONObject getDREFunctionParams(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int operation, String invokePeriod) throws Exception {

		JSONObject functionParams = new JSONObject();

		JSONObject mergeEventObj = new JSONObject();
		JSONObject request = new JSONObject();

		// job info
		JSONObject jobInfoJson = getJobInfoJson(jobInfo);
		request.put("jobInfo", jobInfoJson);

		// template info
		JSONObject templateInfo = getTemplateInfo(userBean, jobInfo, operation);
		request.put("templateInfo", templateInfo);

		// total_records is the size of the passed list, even when the single output loop below
		// stops after the first record.
		int totalRecords = recordsInfo.size();

		// response
		JSONObject response = new JSONObject();

		response.put("statusCode", jobInfo.getStatus());
		response.put("statusMessage", getJobStatus(jobInfo.getStatus()));

		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		// For a single output job the loop emits one mergedDocInfo entry and stops, since
		// getRecords then already returns the data model's records rather than one record.
		boolean isSingleOutput = jobAddInfo.optBoolean("issingleoutputjob", false);

		String format = MailMergeJobUtil.getAttachmentFormat(jobInfo, operation);

		// data
		JSONArray fullData = new JSONArray();

		JSONArray mergedDocInfo = new JSONArray();
		for (int i = 0; i < totalRecords; i++) {
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);

			JSONArray records = getRecords(jobInfo, recordsInfo, i);
			CommonUtils.mergeJSONArray(fullData, records);

			JSONObject mergedDoc = new JSONObject();

			JSONObject operationInfo = recordInfo.getOperationInfo();
			// The record's status for this operation is read under the operation number as a
			// string key, e.g. "256"; a missing key gives 0.
			int operationStatus = operationInfo.optInt(String.valueOf(operation));
			if (MailMergeJobOperationUtil.isRecordSuccess(operationStatus)) {
				// getMergedDocInfo returns a new object that replaces the empty one before the
				// status is added.
				mergedDoc = getMergedDocInfo(userBean, jobInfo, recordInfo, operation, format);

				mergedDoc.put("status", "success");
			} else {
				mergedDoc.put("status", "failed");
			}

			// Each entry repeats its record data, so the same data appears both in request.data
			// and inside mergedDocInfo.
			mergedDoc.put("data", records);

			mergedDocInfo.put(mergedDoc);

			if(isSingleOutput) {
				break;
			}
		}

		request.put("data", fullData);

		mergeEventObj.put("request", request);

		response.put("total_records", totalRecords);

		List<Integer> successStatusList = new ArrayList<Integer>();
		successStatusList.add(100);

		// success_count and failed_count are job-wide counts from the API for statuses 100 and
		// 101, not counts of the loop above.
		int successCount = ZWApiFactory.getInstance().getZWMailMergeJobApi().getRecordsCountByStatus(jobInfo, successStatusList);
		response.put("success_count", successCount);

		List<Integer> failureStatusList = new ArrayList<Integer>();
		failureStatusList.add(101);

		int failedCount = ZWApiFactory.getInstance().getZWMailMergeJobApi().getRecordsCountByStatus(jobInfo, failureStatusList);
		response.put("failed_count", failedCount);
		response.put("mergedDocInfo", mergedDocInfo);

		mergeEventObj.put("response", response);

		functionParams.put("mergeEventObj", mergeEventObj);

		return functionParams;

	}

	/**
	 * Returns the data model's records for a single output job; otherwise, or when the model has
	 * none, it returns the one record at index with its related records merged. Extra keys are
	 * then stripped in place.
	 */
	public static JSONArray getRecords(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int index) throws Exception {
		JSONArray records = new JSONArray();

		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		boolean isSingleOutput = jobAdditionalInfo.optBoolean("issingleoutputjob", false);

		MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
		if (isSingleOutput) {
			records = jsonModel.getRecords();
		}

		// Also covers a single output job whose data model holds no records.
		if (records.length() == 0) {
			records = getRecords(jobInfo, recordsInfo.get(index), jsonModel);
		}

		removeExtraKeys(records);
		return records;
	}

	private static void removeExtraKeys(JSONArray records) {
		for (int i = 0; i < records.length(); i++) {
			removeExtraKeys(records.getJSONObject(i));
		}
	}

	/**
	 * Changes the given object itself, so the caller's record no longer has these keys afterwards.
	 */
	public static void removeExtraKeys(JSONObject record) {
		record.remove("zoho_record_id");
		record.remove("SEQUENCE");
	}

	/**
	 * Wraps the single record in an array and merges into it the related-record data stored in the
	 * model under the record's "id".
	 */
	private static JSONArray getRecords(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel) throws Exception {
		JSONArray records = new JSONArray();
		records.put(recordInfo.getRecord());
		if (jsonModel.getRLRecords() != null) {

			JSONObject rlRecords = jsonModel.getRLRecords();


			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.optJSONObject(i);
				String recordId = record.optString("id");

				// currentRLRecord is null when rlRecords has no object under this id.
				JSONObject currentRLRecord = rlRecords.optJSONObject(recordId);
				CommonUtils.mergeJSONObjects(record, currentRLRecord);
			}
		}
		return records;
	}

	private static JSONObject getTemplateInfo(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, int operation) throws Exception {
		JSONObject docInfo = new JSONObject();

		// The template is the resource of the user bean; its url is the open_url of the REST
		// response, or "" when absent.
		String resoureceId = userBean.getResourceId();
		ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId, userBean.getDocumentManagement(), "document");

		JSONObject docDetails = rInfoResponse.getRestAPIResponse();
		docInfo.put("id", resoureceId);
		docInfo.put("url", docDetails.optString("open_url"));

		docInfo.put("settings", getSettings(jobInfo, operation));

		return docInfo;
	}

	private static JSONObject getSettings(ZWMailMergeJobInfo jobInfo, int operation) throws Exception {
		JSONObject settings = new JSONObject();

		JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);

		// sign settings
		if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
			settings.put("filename", jobAddInfo.optString("title"));
			settings.put("signer_data", jobAddInfo.optJSONArray("signers"));
			settings.put("sign_in_order", jobAddInfo.opt("is_sequential"));
			settings.put("set_expire", jobAddInfo.opt("expiration_days"));
			settings.put("reminder_period", jobAddInfo.opt("reminder_period"));

		} else { // writer settings
			settings.put("doc_name", jobAddInfo.optString("filename"));
			settings.put("folder_id", MailMergeJobAttachmentUtil.getFolderIdForValidation(jobAddInfo));

			// Operations 2048 and 4096 get only the name and folder, without format, password or
			// merge type.
			if (!MailMergeJobOperationUtil.isOperationPresent(operation, 2048) &&
					!MailMergeJobOperationUtil.isOperationPresent(operation, 4096)) {
				settings.put("output_format", jobAddInfo.optString("format"));
				settings.put("password", jobAddInfo.optString("password", null));
				// A missing merge_type gives "separatedoc"; a value of "single" would give
				// "singledoc".
				settings.put("merge_to", jobAddInfo.optString("merge_type" , "separate") + "doc");
			}
		}

		return settings;
	}

	private static JSONObject getJobInfoJson(ZWMailMergeJobInfo jobInfo) throws Exception {
		JSONObject jobInfoJson = new JSONObject();
		jobInfoJson.put("id", jobInfo.getJobId());
		jobInfoJson.put("initiatedBy", jobInfo.getCurrentUserId());
		jobInfoJson.put("initiatedOn", jobInfo.getCreatedTime());
		return jobInfoJson;
	}

	/**
	 * Statuses of 21 and above map to failed, 11 to 20 to completed, and anything lower to
	 * inprogress; e.g. 15 gives completed and 25 gives failed.
	 */
	private static String getJobStatus(int status) throws Exception {
		String statusStr = "inprogress";
		if (status >= 21) {
			statusStr = "failed";
		} else if (status >= 11) {
			statusStr = "completed";
		}
		return statusStr;
	}

	/**
	 * Builds the merged document details of a record: the merged document id and url,
	 * the attachment download url with sign details, or the fillable link, as per the operation.
	 */
	private static JSONObject getMergedDocInfo(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, String format) throws Exception {
		JSONObject docInfo = new JSONObject();

		String documentUrl = "";

		// The branches are tested in order (8 or 4, then 256 or 64, then 2048 or 4096), so the
		// first match wins; an operation matching none yields an empty object.
		JSONObject recordAddInfo = MailMergeJobOperationUtil.getRecordAddInfo(recordInfo, operation);
		if (MailMergeJobOperationUtil.isOperationPresent(operation, 8) || MailMergeJobOperationUtil.isOperationPresent(operation, 4)) {
			String mergedDocRId = recordAddInfo.optString("rid");
			documentUrl = DocumentUtil.getResourceOpenURL(userBean.getDocumentManagement(), mergedDocRId, userBean.getCurrentUserZuidString());

			docInfo.put("merged_document_id", mergedDocRId);
			docInfo.put("merged_document_url", documentUrl);

		} else if(MailMergeJobOperationUtil.isOperationPresent(operation, 256) || MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {

			String serverUrl = DocumentUtil.getWriterDomainWithContextUri(userBean.getDocumentManagement(), userBean.getResourceId(), userBean.getCurrentUserZuidString());

			// uniqueId is built from the job id and uniqueRId from the record id, both with the
			// job's SOID.
			String uniqueId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1L);
			String uniqueRId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), -1L, recordInfo.getRecordId());

			// For operation 256 the path ends in /attachment/256/download with both encrypted ids
			// filled in, prefixed by the Writer domain and context.
			documentUrl = serverUrl + ATTACHMENT_DOWNLOAD_URL.replace("{uniqueId}", uniqueId).replace("{uniqueRId}", uniqueRId).replace("{outputType}", String.valueOf(operation));
			docInfo.put("merged_document_url", documentUrl);

			// get sign details
			if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
				JSONObject signInfo = recordAddInfo.optJSONObject("sign_result_info");

				if (signInfo != null) {
					String requestId = signInfo.optString("id", null);
					// service_no defaults to 1 when the sign info has none.
					int signService = signInfo.optInt("service_no", 1);

					docInfo.put("sign_request_id", requestId);
					docInfo.put("signed_data", getSignFieldData(userBean, requestId, signService));
				}
			}

		} else if (MailMergeJobOperationUtil.isOperationPresent(operation, 2048) || MailMergeJobOperationUtil.isOperationPresent(operation, 4096)) {
			docInfo.put("fillable_link", recordAddInfo.optString("fillable_link"));
		}

		return docInfo;
	}

	/**
	 * Maps each recipient email of the sign request to the labels and values of its fields.
	 */
	private static JSONObject getSignFieldData(DocumentDetailsBean userBean, String requestId, int signService) throws Exception {

		// Duplicate field labels for one recipient keep the last value, and a recipient email that
		// appears twice keeps the field map of its last action.
		String currentUserZuid = userBean.getCurrentUserZuidString();

		JSONObject fieldData = SignApiUtil.getFieldData(signService, currentUserZuid, requestId);
		JSONObject recipientData = new JSONObject();

		JSONArray actions = fieldData.optJSONArray("actions");

		int l = actions.length();
		for (int i = 0; i < l; i++) {
			JSONObject actionData = actions.optJSONObject(i);
			String rcptEmail = actionData.optString("recipient_email");

			JSONArray fields = actionData.optJSONArray("fields");

			JSONObject fieldMap = new JSONObject();

			int lt = fields.length();
			for (int j = 0; j < lt; j++) {
				fieldMap.put(fields.optJSONObject(j).optString("field_label"), fields.optJSONObject(j).optString("field_value"));
			}

			recipientData.put(rcptEmail, fieldMap);
		}
		return recipientData;
	}

	/**
	 * The response always carries operation 512; its status is that of the last record mailed, is
	 * absent when no record qualified, and becomes 1401 on any Exception.
	 */
	public static JSONObject handleSendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int operation, JSONObject emailInfo, String invokePeriod) throws Exception {
		JSONObject response = new JSONObject();
		response.put("operation", 512);
		try {
			logger.log(Level.INFO, "MAILMERGE: CALLBACK SEND MAIL CALLED");
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

			JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
			int source = jobAdditionalInfo.optInt("source");
			// The mail connector is chosen by the source stored in the operation info.
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);


			// Field mapping
			FieldMappingInfo fieldMapping = MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo);

			// The sender is the primary email of the user who started the job, the same for every
			// mail.
			String fromAddress = ZWApiFactory.getInstance().getZWIamApi().getPrimaryEmail(jobInfo.getCurrentUserId());

			MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
			for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {

				JSONObject operationInfo = recordInfo.getOperationInfo();
				int status = operationInfo.optInt(String.valueOf(operation));

				// Records whose status for this operation is not a success get no mail and no
				// update.
				if (!MailMergeJobOperationUtil.isRecordSuccess(status)) {
					continue;
				}

				JSONObject record = recordInfo.getRecord();

				// To, cc and bcc are resolved per record from the matching keys of emailInfo, with
				// field values taken from the record and data model.
				String toAddress = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "recipients", jsonModel, record);
				String cc = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "cc", jsonModel, record);
				String bcc = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "bcc", jsonModel, record);

				// replace the email subject with the field value
				String subject = emailInfo.optString("subject", "");
				subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, fieldMapping);

				// Only the subject goes through field replacement here; the HTML message is passed
				// on as stored.
				String message = emailInfo.optString("messageHTML");

				MailInfoBean mailInfo = new MailInfoBean(fromAddress, toAddress, subject, message);
				mailInfo.setCC(cc);
				mailInfo.setBCC(bcc);
				mailInfo.setGroupEmail(emailInfo.optBoolean("group_email"));

				ZWMailMergeEmailResponseInfo emailResponse = connector.sendMail(userBean, jobInfo, recordInfo, operation, jsonModel, mailInfo, connector, false);

				logger.log(Level.INFO, "MAIL TRIGGERED. RESPONSE : {0}", new Object[]{emailResponse});

				int recordStatus = emailResponse.getStatus();
				JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
				// For status 13 the connector's extra info is merged into the record's additional
				// info before the email response info is set on it.
				if (recordStatus == 13) {
					CommonUtils.mergeJSONObjects(recordAddInfo, emailResponse.getAddInfo());
				}

				// The additional info is saved first, then the operation status, and last the main
				// record status, which is derived from the operation statuses.
				MailMergeRecordOperationUtil.setEmailResponseInfo(recordAddInfo, operation, emailResponse);

				// UPDATE THE RESPONSE IN RECORD ADDITIONAL INFO
				mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);

				MailMergeJobUtil.updateOperationInfo(jobInfo, recordInfo, operation, recordStatus);

				// UPDATE THE RECORD STATUS INFO AS PER THE OPERATION COMPLETION
				MailMergeJobUtil.updateRecordMainStatus(jobInfo, recordInfo);

				// only the status of the latest record is kept
				response.put("status", recordStatus);
			}
			logger.log(Level.INFO, "MAILMERGE: CALLBACK SEND MAIL SUCCESS");
		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE: CALLBACK SEND MAIL FAILED", e);
			response.put("status", 1401);
		}

		logger.log(Level.INFO, "MAILMERGE: SEND MAIL RESULT {0}", new Object[]{response});
		return response;
	}

	/**
	 * Decodes the unique id into SOID, job id and record id, then counts one more fillable form
	 * submission for that record under operation 4096.
	 */
	public static void fillableFormSubmit(String uniqueId) throws Exception {

		JSONObject jobDetails = MailMergeJobUtil.getJobIdDetails(uniqueId);

		String soid = jobDetails.optString("soid");
		long jobId = jobDetails.optLong("jobId");
		long recordId = jobDetails.optLong("recordId");

		logger.log(Level.INFO, "MAILMERGE: FILLABLE TEMPLATE SUBMIT: {0}", new Object[]{recordId});

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		// An unknown job ends the call silently.
		ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
		if (jobInfo == null) {
			return;
		}
		ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(jobInfo, recordId);

		int operation = 4096;
		JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
		// The stored count grows by one per call, e.g. absent gives 1 and 2 gives 3.
		int submissionCount = attachmentInfo.optInt("submission_count", 0) + 1;

		attachmentInfo.put("submission_count", submissionCount);
		// The operation status is set to 69 before the updated attachment info is saved in the
		// record's additional info.
		mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, 69);

		JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
		MailMergeJobAttachmentUtil.setRecordAttachmentInfo(recordAddInfo, String.valueOf(operation), attachmentInfo);
		ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
	}

	/**
	 * Builds the job status, the records with their data, status, download, sign and document details,
	 * the report urls and, if asked, the operation action and initiator details.
	 */
	public static JSONObject getFormatedJobInfo(ZWMailMergeJobInfo jobInfo, String zuid, boolean isFromApi, boolean addOperationDetails, boolean addUserDetails) throws Exception {
		JSONObject response = new JSONObject();

		List<ZWMailMergeRecordInfo> recordsInfo = jobInfo.getRecords();

		int outputType = jobInfo.getOutputType();

		String uniqueId =  MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1L);

		String baseUrl = DocumentUtil.getWriterDomain(jobInfo.getDocumentManagement(), jobInfo.getResourceId(), jobInfo.getCurrentUserId());
		String attachUrl = ATTACHMENT_DOWNLOAD_URL;
		String reportUrl = REPORT_PAGE_URL;
		String jobInfoUrl = JOB_INFO_URL;

		// A valid user gets the local paths and the report page url; any other zuid gets the
		// remote paths and no report page.
		boolean isLoginCase = UserUtils.isValidUser(zuid);

		String context = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement()).getContextUri();

		// The context is appended once, so every link built below includes it.
		baseUrl = baseUrl + context;

		if (!isLoginCase) {
			attachUrl = REMOTE_ATTACHMENT_DOWNLOAD_URL;
			jobInfoUrl = REMOTE_JOB_INFO_URL;
		}

		// Here the single output flag comes from the operation info of the output type, while
		// getRecords reads it from the job additional info.
		JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, outputType);
		boolean isSingleOutput = operationInfo.optBoolean("issingleoutputjob", false);

		JSONArray jsonRecordsInfo = new JSONArray();
		for (int i = 0; i < recordsInfo.size(); i++) {
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);

			JSONObject record = recordInfo.getRecord();
			JSONObject recordAddInfo = recordInfo.getAdditionalInfo();

			// The record object from recordInfo loses its extra keys in place before any copy is
			// made of it.
			removeExtraKeys(record);

			JSONObject addInfo = new JSONObject();

			// download link for attachment jobs
			if (MailMergeJobOperationUtil.isAttachmentJob(outputType)) {
				String uniqueRId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), -1L, recordInfo.getRecordId());

				String download_link = baseUrl + attachUrl.replace("{uniqueId}", uniqueId).replace("{uniqueRId}", uniqueRId).replace("{outputType}", String.valueOf(outputType));

				addInfo.put("download_link", download_link);
			}

			// sign id
			if (MailMergeJobOperationUtil.isOperationPresent(outputType, 64)) {
				JSONObject signInfo = recordAddInfo.optJSONObject("sign_result_info");

				if (signInfo != null) {
					String requestId = signInfo.optString("id", null);
					addInfo.put("sign_request_id", requestId);
				}
			}

			// Fillable jobs (2048 or 4096) report the fillable link; all other jobs report the
			// stored document id and url through addResourceInfo.
			JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, outputType);
			if (attachmentInfo != null) {

				if (MailMergeJobOperationUtil.isOperationPresent(outputType, 2048) || MailMergeJobOperationUtil.isOperationPresent(outputType, 4096)) {
					addInfo.put("fillable_link", attachmentInfo.optString("fillable_link", null));
				} else {
					addResourceInfo(jobInfo, addInfo, attachmentInfo);
				}
			}

			addInfo.put("status", getRecordStatus(recordInfo.getStatus()));

			// A single output job yields one entry holding the data of all records, and the outer
			// loop then stops, so the status and links are those of the first record.
			if (isSingleOutput) {
				JSONArray data = new JSONArray();
				// The data model records already hold every record, so they are added only once.
				boolean modelHoldsAllRecords = jobInfo.getAdditionalInfo().optBoolean("issingleoutputjob", false) && MailMergeJobAttachmentUtil.getMMData(jobInfo).getRecords().length() > 0;
				for (int recordIndex = 0; recordIndex < recordsInfo.size(); recordIndex++) {
					JSONArray mergeData = getRecords(jobInfo, recordsInfo, recordIndex);
					for (int mergeDataIndex = 0; mergeDataIndex < mergeData.length(); mergeDataIndex++) {
						data.put(mergeData.get(mergeDataIndex));
					}
					if (modelHoldsAllRecords) {
						break;
					}
				}

				record = new JSONObject();
				record.put("data", data);

				CommonUtils.mergeJSONObjects(record, addInfo);

				jsonRecordsInfo.put(record);

			} else {
				JSONObject recordData = new JSONObject();
				// The clone keeps a copy of the record fields under data, apart from the record
				// object that may be merged into next.
				recordData.put("data", CommonUtils.cloneJsonObject(record));

				// Outside the API the entry carries the record fields at top level as well as
				// under data; API callers get only data plus the extra info.
				if(!isFromApi) {
					CommonUtils.mergeJSONObjects(record, recordData); // Send this only for frontend data
		            recordData = record;
				}

				CommonUtils.mergeJSONObjects(recordData, addInfo);

				jsonRecordsInfo.put(recordData);
			}

			if(isSingleOutput) {
				break;
			}
		}

		response.put("status", getJobStatus(jobInfo.getStatus()));
		response.put("records", jsonRecordsInfo);

		if (isLoginCase) {
			String merge_report_url = baseUrl + reportUrl.replace("{uniqueId}", uniqueId);
			response.put("merge_report_url", merge_report_url);
		}

		// The data url is always present, using the remote path when the caller is not a valid
		// user.
		String merge_report_data_url = baseUrl + jobInfoUrl.replace("{uniqueId}", uniqueId);
		response.put("merge_report_data_url", merge_report_data_url);

		if(addOperationDetails) {
			// The action name comes from the type map with "store" as default; any output type
			// that includes operation 256 reports execute_custom_function instead.
			String outputAction = MailMergeConstants.JOBS.TYPE_ACTION_MAP.getOrDefault(outputType, "store");
			if(MailMergeJobOperationUtil.isOperationPresent(outputType, 256)) {
				outputAction = "execute_custom_function";
			}

			response.put("action", outputAction);
		}

		if(addUserDetails) {
	          JSONObject userInfoObject = new JSONObject();
	          userInfoObject.put("user_id", jobInfo.getCurrentUserId());
	          userInfoObject.put("email_id", ZWApiFactory.getInstance().getZWIamApi().getPrimaryEmail(jobInfo.getCurrentUserId()));
	          // The creation time is given both in milliseconds and in ISO 8601 form.
	          userInfoObject.put("initated_at_ms", jobInfo.getCreatedTime());
	          userInfoObject.put("initated_at", CommonUtils.getTimeInISO8601Format(jobInfo.getCreatedTime()));
			  response.put("initiator_info", userInfoObject);
		}

		return response;
	}

	/**
	 * The third argument receives the record's attachment info; without a "rid" nothing is added.
	 */
	private static void addResourceInfo(ZWMailMergeJobInfo jobInfo, JSONObject response, JSONObject recordAddInfo) throws Exception {

		String newRid = recordAddInfo.optString("rid", null);
		if (newRid == null) {
			return;
		}

		ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(jobInfo.getDocumentManagement());
		ZWResourceInfo rInfo = zwZohoFsApi.getResourceDetails(newRid);

		response.put("document_id", newRid);
		response.put("document_url", rInfo.getPermaLink());

		// Writer documents replace the permalink with a url built from the server url, /open/ and
		// the resource id.
		if (rInfo.getServiceType() == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
			String documentUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/open/" + newRid;
			response.put("document_url", documentUrl);
		}
	}

	private static String getRecordStatus(int status) throws Exception {
		String statusStr = "completed";
		// Failure is tested first, then in progress or yet to start; any other status counts as
		// completed.
		if (MailMergeJobOperationUtil.isRecordFailed(status)) {
			statusStr = "failed";
		} else if (MailMergeJobOperationUtil.isRecordInProgress(status) || MailMergeJobOperationUtil.isRecordYetToStart(status)) {
			statusStr = "inprogress";
		}
		return statusStr;
	}
}
