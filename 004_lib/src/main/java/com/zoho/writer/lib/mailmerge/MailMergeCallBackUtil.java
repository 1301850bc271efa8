/*
 * Runs the follow-up work for a finished or in-progress merge job and builds the JSON reports that
 * describe it. handleJobPostMergeActions walks the job's allowed operations and their configured
 * post-merge actions, either running a custom function with a payload from getDREFunctionParams or
 * sending one email per successful record through handleSendMailOption and sendMail. The results
 * are written into the job's or the records' additional-info JSON and persisted through
 * ZWMailMergeJobApi. On an "oncomplete" call it also posts getFormatedJobInfo output to a
 * configured webhook via handleWebhook. fillableFormSubmit separately records a form submission on
 * one record.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DelugeResponseBean;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZWAttachment;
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
	 * Download path template: {uniqueId}, {uniqueRId} and {outputType} are filled by
	 * String.replace, and the result is appended to a server base URL in getMergedDocInfo and
	 * getFormatedJobInfo.
	 */
	public static final String ATTACHMENT_DOWNLOAD_URL = "/api/v1/merge/job/{uniqueId}/record/{uniqueRId}/attachment/{outputType}/download";
	/**
	 * Report page path, added to getFormatedJobInfo output only when the zuid passed in is a valid
	 * user.
	 */
	public static final String REPORT_PAGE_URL = "/v1/mailmerge/job/{uniqueId}";
	/**
	 * Job data path for logged-in callers; getFormatedJobInfo swaps in REMOTE_JOB_INFO_URL
	 * otherwise.
	 */
	public static final String JOB_INFO_URL = "/api/v1/merge/job/{uniqueId}/data";

	/**
	 * Remote variants of the job data and download paths, chosen in getFormatedJobInfo when
	 * UserUtils.isValidUser rejects the zuid.
	 */
	private static final String REMOTE_JOB_INFO_URL = "/officeapi/v1/document/merge/job/{uniqueId}/data";
	private static final String REMOTE_ATTACHMENT_DOWNLOAD_URL = "/officeapi/v1/document/merge/job/{uniqueId}/record/{uniqueRId}/attachment/{outputType}/download";

	/**
	 * invokePeriod is matched against each action's "invoke_period"; the value "oncomplete" also
	 * reloads records and triggers the webhook. The whole body sits in one try block, so any
	 * exception is logged and stops the remaining work for this call but never reaches the caller.
	 */
	public static void handleJobPostMergeActions(ZWMailMergeJobInfo jobInfo, String invokePeriod) throws Exception {
		try {
			logger.log(Level.INFO, "MAILMERGE: HANDLE POST MERGE ACTION CALLED {0}", jobInfo.getJobId());
			DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			// Starts with the records already on jobInfo; the list is replaced from the API when
			// needed and then reused for later operations in the loop.
			List<ZWMailMergeRecordInfo> recordsInfo = jobInfo.getRecords();
			// Only operations that isOperationPresent finds in the job's output type are examined;
			// the others are skipped without lookup.
			for (int operation : MailMergeConstants.JOBS.POST_MERGE_ALLOWED_JOB_TYPES) {
				logger.log(Level.INFO, "MAILMERGE: CHECKING POST MERGE ACTION FOR OPERATION {0}", operation);
				if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation)) {
					JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
					if (jobAddInfo.has("postmerge_action")) {
						boolean isInvokeOnComplete = "oncomplete".equals(invokePeriod);
						logger.log(Level.INFO, "MAILMERGE: POST MERGE ACTION PRESENT FOR OPERATION {0}", operation);
						// On "oncomplete" the records are fetched again for every operation that
						// has post-merge actions, and also whenever the in-memory list is null or
						// empty.
						if (recordsInfo == null || recordsInfo.size() == 0 || isInvokeOnComplete) {
							recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
						}
						JSONArray resultInfos = new JSONArray();
						JSONArray postMergeActions = jobAddInfo.optJSONArray("postmerge_action");

						for (int j = 0; j < postMergeActions.length(); j++) {
							JSONObject actionInfo = postMergeActions.optJSONObject(j);
							String opInvokePeriod = actionInfo.optString("invoke_period");
							// Automation jobs treat every action as "oneveryrecord", so on an
							// "oncomplete" call none of their actions match and nothing runs for
							// them.
							if (MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory())) {
								opInvokePeriod = "oneveryrecord";
							}
							if (opInvokePeriod.equals(invokePeriod)) {
								int postMergeOperation = actionInfo.optInt("operation");
								// Operation 256 runs the function once for the whole record list;
								// its status is copied onto every record only when the merge
								// operation itself is also 256.
								if (postMergeOperation == 256) {
									JSONObject response = handleExecuteFunction(userBean, jobInfo, recordsInfo,
											operation, actionInfo, invokePeriod);
									resultInfos.put(response);
									if (operation == 256) {
										int status = response.optInt("status");
										for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
											MailMergeJobUtil.updateOperationInfo(jobInfo, recordInfo, operation,
													status);
										}
									}
								} else if (postMergeOperation == 512) {
									MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
									JSONObject response = new JSONObject();
									response.put("operation", 512);
									for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
										JSONObject operationInfo = recordInfo.getOperationInfo();
										// optInt yields 0 when the record has no entry for this
										// operation, and isRecordSuccess decides whether that
										// counts.
										int status = operationInfo.optInt(String.valueOf(operation));
										if (!MailMergeJobOperationUtil.isRecordSuccess(status)) {
											continue;
										}
										ZWMailMergeEmailResponseInfo emailResponse = handleSendMailOption(userBean,
												jobInfo, recordInfo, operation, jsonModel, actionInfo, null);
										// A failed send returns null; the other records still go.
										if (emailResponse == null) {
											continue;
										}
										int recordStatus = emailResponse.getStatus();
										JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
										MailMergeRecordOperationUtil.setEmailResponseInfo(recordAddInfo, operation,
												emailResponse);
										// Each sent record is persisted individually: additional
										// info first, then operation status, then the main record
										// status derived from it.
										mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
										MailMergeJobUtil.updateOperationInfo(jobInfo, recordInfo, operation,
												recordStatus);
										MailMergeJobUtil.updateRecordMainStatus(jobInfo, recordInfo);
										// Overwritten on every sent record, so the stored status
										// is that of the last record that was sent.
										response.put("status", recordStatus);
									}
									resultInfos.put(response);
								}
							}
						}

						// Results go to the job's additional info on "oncomplete"; otherwise the
						// same result array is written onto every record in the current list.
						if (resultInfos.length() > 0) {
							if (isInvokeOnComplete) {
								JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
								MailMergeJobOperationUtil.setPostMergeActionResultInfo(jobAdditionalInfo, resultInfos,
										operation);
								mailMergeApi.updateJobAdditionalInfo(jobInfo, jobAdditionalInfo);
							} else {
								for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
									JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
									MailMergeJobOperationUtil.setPostMergeActionResultInfo(recordAddInfo, resultInfos,
											operation);
									mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
								}
							}
						}
					}
				}
			}
			// The webhook runs after all post-merge actions. Records are reloaded and set on
			// jobInfo because handleWebhook and getFormatedJobInfo read jobInfo.getRecords().
			if ("oncomplete".equals(invokePeriod)) {
				JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
				JSONObject webhookInfo = MailMergeJobOperationUtil.getWebhookDetail(jobInfo, null);
				// No webhook call is made unless the webhook details carry a "url" key.
				if (webhookInfo != null && webhookInfo.has("url")) {
					recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
					jobInfo.setRecords(recordsInfo);
					JSONObject webhookStatus = handleWebhook(jobInfo, webhookInfo);
					MailMergeJobOperationUtil.setWebhookStatus(jobAddInfo, null, webhookStatus);
					mailMergeApi.updateJobAdditionalInfo(jobInfo, jobAddInfo);
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE: POST MERGE ACTIONS FAILED Exception: ", e);
		}
	}

	/**
	 * Returns a JSON object that always has "operation" 256 and a "status". Success fields come
	 * from getCustomeFunctionResponse; if building the parameters or the call throws, status
	 * becomes 1401 and the function id and name are not added.
	 */
	public static JSONObject handleExecuteFunction(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
			List<ZWMailMergeRecordInfo> recordsInfo, int operation, JSONObject customFunctionInfo, String invokePeriod)
			throws Exception {
		JSONObject response = new JSONObject();
		response.put("operation", 256);
		try {
			logger.log(Level.INFO, "MAILMERGE: CALLBACK EXECUTE FUNCTION CALLED");
			String functionId = customFunctionInfo.optString("custom_function_id");
			String functionName = customFunctionInfo.optString("custom_function_name");
			logger.log(Level.INFO, "MAILMERGE: EXECUTE FUNCTION ID {0}", functionId);
			JSONObject functionParams = getDREFunctionParams(userBean, jobInfo, recordsInfo, operation, invokePeriod);
			// The action's own "zuid" wins; the current user's zuid is the fallback.
			String zuid = customFunctionInfo.optString("zuid", userBean.getCurrentUserZuidString());

			JSONObject trackdata = new JSONObject();
			// The operation name is mapped to a tracking category, falling back to
			// "document_merge" when the map has no entry.
			String action = MailMergeJobUtil.getOperation(operation);
			String category = MailMergeConstants.JOBS.JOB_TYPE_DRE_CATEGORY.getOrDefault(action,
					"document_merge");
			trackdata.put("category", category);
			trackdata.put("rid", userBean.getResourceId());
			trackdata.put("invoke_period", invokePeriod);
			// The range defaults to the size of the passed list. For mail merge jobs on
			// "oneveryrecord" it is replaced by the job-wide count from getRecordsCountByStatus
			// with a null status list, then bucketed by getRecordRange.
			int recordrange = recordsInfo.size();
			if ("oneveryrecord".equals(invokePeriod)
					&& MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory())) {
				recordrange = ZWApiFactory.getInstance().getZWMailMergeJobApi().getRecordsCountByStatus(jobInfo, null);
			}
			trackdata.put("record_range", MailMergeAuditUtil.getRecordRange(recordrange));

			DelugeResponseBean delugeResponse = DelugeUtil.executeFunction(zuid, functionId, functionParams, trackdata);
			CommonUtils.mergeJSONObjects(response, getCustomeFunctionResponse(delugeResponse));
			response.put("custom_function_id", functionId);
			response.put("custom_function_name", functionName);
			logger.log(Level.INFO, "MAILMERGE: CALLBACK EXECUTE FUNCTION SUCCESS");
		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE: CALLBACK CUSTOM FUNCTION FAILED Exception: ", e);
			response.put("status", 1401);
		}
		return response;
	}

	/**
	 * Maps the function result to a status: null result gives 1404, "success" gives 96, a message
	 * containing the execution-limit text gives 1403, and any other failure gives 1402 with
	 * "error_message" set. Non-empty logs are attached as "error_logs" in both success and failure
	 * cases.
	 */
	public static JSONObject getCustomeFunctionResponse(DelugeResponseBean delugeResponse) throws Exception {
		JSONObject response = new JSONObject();
		if (delugeResponse != null) {
			if ("success".equals(delugeResponse.getStatus())) {
				response.put("status", 96);
			} else {
				String errorMessage = delugeResponse.getMessage();
				response.put("error_message", errorMessage);
				if (errorMessage
						.indexOf("The limit of Function Execution has reached its maximum") != -1) {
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
	 * Builds {"mergeEventObj": {"request": {jobInfo, templateInfo, data}, "response": {...}}}.
	 * total_records is the size of the passed list, while success_count and failed_count are
	 * counted across the job by the API for statuses 100 and 101, so they need not match the list.
	 */
	private static JSONObject getDREFunctionParams(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
			List<ZWMailMergeRecordInfo> recordsInfo, int operation, String invokePeriod) throws Exception {
		JSONObject functionParams = new JSONObject();
		JSONObject mergeEventObj = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject jobInfoJson = getJobInfoJson(jobInfo);
		request.put("jobInfo", jobInfoJson);
		JSONObject templateInfo = getTemplateInfo(userBean, jobInfo, operation);
		request.put("templateInfo", templateInfo);
		int totalRecords = recordsInfo.size();

		JSONObject response = new JSONObject();
		response.put("statusCode", jobInfo.getStatus());
		response.put("statusMessage", getJobStatus(jobInfo.getStatus()));
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		boolean isSingleOutput = jobAddInfo.optBoolean("issingleoutputjob", false);
		String format = MailMergeJobUtil.getAttachmentFormat(jobInfo, operation);
		JSONArray fullData = new JSONArray();
		JSONArray mergedDocInfo = new JSONArray();
		// Each record's data is appended to the flat "data" array and also embedded in its own
		// mergedDocInfo entry.
		for (int i = 0; i < totalRecords; i++) {
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
			JSONArray records = getRecords(jobInfo, recordsInfo, i);
			CommonUtils.mergeJSONArray(fullData, records);
			JSONObject mergedDoc = new JSONObject();
			JSONObject operationInfo = recordInfo.getOperationInfo();
			int operationStatus = operationInfo.optInt(String.valueOf(operation));
			// Document details are looked up only for records whose status for this operation
			// counts as success; others get just status "failed" and their data.
			if (MailMergeJobOperationUtil.isRecordSuccess(operationStatus)) {
				mergedDoc = getMergedDocInfo(userBean, jobInfo, recordInfo, operation, format);
				mergedDoc.put("status", "success");
			} else {
				mergedDoc.put("status", "failed");
			}
			mergedDoc.put("data", records);
			mergedDocInfo.put(mergedDoc);
			// A single-output job stops after the first index because getRecords then already
			// returns every record from the data model.
			if (isSingleOutput) {
				break;
			}
		}
		request.put("data", fullData);
		mergeEventObj.put("request", request);

		response.put("total_records", totalRecords);
		List<Integer> successStatusList = new ArrayList<>();
		successStatusList.add(100);
		int successCount = ZWApiFactory.getInstance().getZWMailMergeJobApi().getRecordsCountByStatus(jobInfo,
				successStatusList);
		response.put("success_count", successCount);
		List<Integer> failureStatusList = new ArrayList<>();
		failureStatusList.add(101);
		int failedCount = ZWApiFactory.getInstance().getZWMailMergeJobApi().getRecordsCountByStatus(jobInfo,
				failureStatusList);
		response.put("failed_count", failedCount);
		response.put("mergedDocInfo", mergedDocInfo);
		mergeEventObj.put("response", response);

		functionParams.put("mergeEventObj", mergeEventObj);
		return functionParams;
	}

	/**
	 * For single-output jobs the whole data model's records are returned; if that set is empty, or
	 * the job is not single-output, the record at index is returned with its related-list data
	 * merged in. removeExtraKeys then edits the returned objects in place.
	 */
	public static JSONArray getRecords(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int index)
			throws Exception {
		JSONArray records = new JSONArray();
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		boolean isSingleOutput = jobAdditionalInfo.optBoolean("issingleoutputjob", false);
		MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
		if (isSingleOutput) {
			records = jsonModel.getRecords();
		}
		if (records.length() == 0) {
			records = getRecords(jobInfo, recordsInfo.get(index), jsonModel);
		}
		removeExtraKeys(records);
		return records;
	}

	/**
	 * Applies the per-record key copy to each object; getJSONObject throws if an element is not a
	 * JSON object.
	 */
	private static void removeExtraKeys(JSONArray records) {
		for (int i = 0; i < records.length(); i++) {
			removeExtraKeys(records.getJSONObject(i));
		}
	}

	/**
	 * Nothing is removed: when the main record id key is present its value is copied over the
	 * record id key, replacing whatever was there.
	 */
	private static void removeExtraKeys(JSONObject record) {
		if (record.has("zoho_mainrecord_id")) {
			record.put("zoho_record_id", record.opt("zoho_mainrecord_id"));
		}
	}

	/**
	 * Returns a one-element array holding the record. When the data model has related-list
	 * records, the entry keyed by the record's "id" is merged into it.
	 */
	private static JSONArray getRecords(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo,
			MailMergeDataModel jsonModel) throws Exception {
		JSONArray records = new JSONArray();
		records.put(recordInfo.getRecord());
		if (jsonModel.getRLRecords() != null) {
			JSONObject rlRecords = jsonModel.getRLRecords();
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.optJSONObject(i);
				String recordId = record.optString("id");
				JSONObject currentRLRecord = rlRecords.optJSONObject(recordId);
				CommonUtils.mergeJSONObjects(record, currentRLRecord);
			}
		}
		return records;
	}

	/**
	 * Returns the template resource id, its "open_url" from the REST resource lookup, and the
	 * operation-specific settings.
	 */
	private static JSONObject getTemplateInfo(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, int operation)
			throws Exception {
		JSONObject docInfo = new JSONObject();
		String resoureceId = userBean.getResourceId();
		ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId, userBean.getDocumentManagement(),
				"document");
		JSONObject docDetails = rInfoResponse.getRestAPIResponse();

		docInfo.put("id", resoureceId);
		docInfo.put("url", docDetails.optString("open_url"));
		docInfo.put("settings", getSettings(jobInfo, operation));
		return docInfo;
	}

	/**
	 * Operations containing 64 get signing settings. Other operations get name and folder, plus
	 * format, password and merge target unless 2048 or 4096 is present. merge_to appends "doc" to
	 * merge_type, e.g. missing merge_type gives "separatedoc".
	 */
	private static JSONObject getSettings(ZWMailMergeJobInfo jobInfo, int operation) throws Exception {
		JSONObject settings = new JSONObject();
		JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);

		if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
			settings.put("filename", jobAddInfo.optString("title"));
			settings.put("signer_data", jobAddInfo.optJSONArray("signers"));
			settings.put("sign_in_order", jobAddInfo.opt("is_sequential"));
			settings.put("set_expire", jobAddInfo.opt("expiration_days"));
			settings.put("reminder_period", jobAddInfo.opt("reminder_period"));
		} else {
			settings.put("doc_name", jobAddInfo.optString("filename"));
			settings.put("folder_id", MailMergeJobAttachmentUtil.getFolderIdForValidation(jobAddInfo));
			if (!MailMergeJobOperationUtil.isOperationPresent(operation, 2048)
					&& !MailMergeJobOperationUtil.isOperationPresent(operation, 4096)) {
				settings.put("output_format", jobAddInfo.optString("format"));
				// A missing password yields null, and org.json's put with a null value removes the
				// key instead of storing it.
				settings.put("password", jobAddInfo.optString("password", null));
				settings.put("merge_to", jobAddInfo.optString("merge_type", "separate") + "doc");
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
	 * Thresholds are checked from the top: 21 and above is "failed", 11 to 20 is "completed",
	 * anything lower, including negatives, is "inprogress". For example, 15 gives "completed".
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
	 * The first matching branch wins, in the order 8 or 4, then 256 or 64, then 2048 or 4096. An
	 * operation matching none of them returns an empty object.
	 */
	private static JSONObject getMergedDocInfo(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
			ZWMailMergeRecordInfo recordInfo, int operation, String format) throws Exception {
		JSONObject docInfo = new JSONObject();
		String documentUrl = "";
		JSONObject recordAddInfo = MailMergeJobOperationUtil.getRecordAddInfo(recordInfo, operation);
		JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		if (MailMergeJobOperationUtil.isOperationPresent(operation, 8)
				|| MailMergeJobOperationUtil.isOperationPresent(operation, 4)) {
			// The merged document's resource id comes from the record's operation info, and its
			// open URL is built for the current user.
			String mergedDocRId = recordAddInfo.optString("rid");
			documentUrl = DocumentUtil.getResourceOpenURL(userBean.getDocumentManagement(), mergedDocRId,
					userBean.getCurrentUserZuidString());
			docInfo.put("merged_document_id", mergedDocRId);
			docInfo.put("merged_document_url", documentUrl);
		} else if (MailMergeJobOperationUtil.isOperationPresent(operation, 256)
				|| MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
			String serverUrl = DocumentUtil.getWriterDomainWithContextUri(userBean.getDocumentManagement(),
					userBean.getResourceId(), userBean.getCurrentUserZuidString());
			// Both ids are encrypted with the job's SOID; each passes -1 in the position it does
			// not carry, so uniqueId holds the job and uniqueRId holds the record.
			String uniqueId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1L);
			String uniqueRId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), -1L, recordInfo.getRecordId());
			documentUrl = serverUrl + ATTACHMENT_DOWNLOAD_URL
					.replace("{uniqueId}", uniqueId)
					.replace("{uniqueRId}", uniqueRId)
					.replace("{outputType}", String.valueOf(operation));
			docInfo.put("merged_document_url", documentUrl);
			if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
				JSONObject signInfo = recordAddInfo.optJSONObject("sign_result_info");
				if (signInfo != null) {
					String requestId = signInfo.optString("id", null);
					String orgId = jobAddInfo.optString("org_id", null);
					// A missing service number defaults to 1 before the sign service is queried.
					int signService = signInfo.optInt("service_no", 1);
					docInfo.put("sign_request_id", requestId);
					docInfo.put("signed_data", getSignFieldData(userBean, requestId, signService, orgId));
				}
			}
		} else if (MailMergeJobOperationUtil.isOperationPresent(operation, 2048)
				|| MailMergeJobOperationUtil.isOperationPresent(operation, 4096)) {
			docInfo.put("fillable_link", recordAddInfo.optString("fillable_link"));
		}
		return docInfo;
	}

	/**
	 * Builds a map from recipient_email to {field_label: field_value}. A null result or a missing
	 * "actions" array gives an empty object. A repeated label or recipient email overwrites the
	 * earlier value.
	 */
	private static JSONObject getSignFieldData(DocumentDetailsBean userBean, String requestId, int signService,
			String org_id) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		JSONObject fieldData = SignApiUtil.getFieldData(signService, currentUserZuid, requestId, org_id);
		JSONObject recipientData = new JSONObject();
		if (fieldData == null) {
			return recipientData;
		}
		JSONArray actions = fieldData.optJSONArray("actions");
		if (actions == null) {
			return recipientData;
		}

		int l = actions.length();
		for (int i = 0; i < l; i++) {
			JSONObject actionData = actions.optJSONObject(i);
			String rcptEmail = actionData.optString("recipient_email");
			JSONArray fields = actionData.optJSONArray("fields");
			JSONObject fieldMap = new JSONObject();
			int lt = fields.length();
			for (int j = 0; j < lt; j++) {
				fieldMap.put(fields.optJSONObject(j).optString("field_label"),
						fields.optJSONObject(j).optString("field_value"));
			}
			recipientData.put(rcptEmail, fieldMap);
		}
		return recipientData;
	}

	/**
	 * Builds the mail from the action config, with recipients and subject filled from the record
	 * and an email template replacing the message when configured. Any exception, including a
	 * template failure, is logged and turns into a null return, which handleJobPostMergeActions
	 * treats as a skip.
	 */
	public static ZWMailMergeEmailResponseInfo handleSendMailOption(DocumentDetailsBean userBean,
			ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel,
			JSONObject emailInfo, List<ZWAttachment> attachments) throws Exception {
		try {
			logger.log(Level.INFO, "MAILMERGE: EMAIL ACTION CALLED");
			JSONObject record = recordInfo.getRecord();

			String fromAddress = emailInfo.optString("from_address");
			String fromName = emailInfo.optString("from_name");
			String replyTo = emailInfo.optString("reply_to");
			String toAddress = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "recipients", jsonModel,
					record);
			String cc = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "cc", jsonModel, record);
			String bcc = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "bcc", jsonModel, record);

			String subject = emailInfo.optString("subject");
			subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record,
					MailMergeFieldUtil.getFieldMappingInfo(emailInfo));

			String message = emailInfo.optString("message");
			// "messageHTML" takes precedence over the plain "message" when both are present.
			if (emailInfo.has("messageHTML")) {
				message = emailInfo.optString("messageHTML");
			}

			if (emailInfo.has("email_template_info")) {
				JSONObject emailTemplateInfo = emailInfo.optJSONObject("email_template_info");
				int source = MailMergeJobUtil.getSource(jobInfo);
				// test_mode forces the CSV connector, here and in sendMail.
				if (jobInfo.getAdditionalInfo().optBoolean("test_mode")) {
					source = MailMergeDataModel.SOURCE.CSV;
				}
				MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
				JSONObject messageInfo = connector.getReplacedEmailTemplate(userBean, jsonModel, jobInfo, recordInfo,
						emailTemplateInfo);
				// A null template result or a RESPONSE other than "SUCCESS" aborts the send. The
				// template's "code", or 1320 by default, is carried only in the exception message
				// that gets logged.
				if ((messageInfo == null) || (!"SUCCESS".equals(messageInfo.optString("RESPONSE")))) {
					int recordStatus = 1320;
					if (messageInfo != null && messageInfo.has("code")) {
						recordStatus = messageInfo.optInt("code");
					}
					throw new Exception(String.valueOf(recordStatus));
				}
				message = messageInfo.optString("message");
			}

			MailInfoBean mailInfo = new MailInfoBean(fromAddress, toAddress, subject, message);
			mailInfo.setCC(cc);
			mailInfo.setBCC(bcc);
			mailInfo.setReplyToAddress(replyTo);
			mailInfo.setAttachments(attachments);
			mailInfo.setFromAddressDisplayName(fromName);
			// group_email defaults to false when the key is absent.
			mailInfo.setGroupEmail(emailInfo.optBoolean("group_email"));

			return sendMail(userBean, jobInfo, recordInfo, operation, jsonModel, emailInfo, mailInfo);
		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE: OUTPUT ACTION SEND MAIL FAILED Exception: ", e);
		}
		return null;
	}

	/**
	 * Picks the connector from the data model's source, with test_mode forcing CSV, and sends the
	 * mail. For connectors that support batching, the first response only points to a stored
	 * detail file, which is then sent as a batch of one.
	 */
	private static ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
			ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, JSONObject emailInfo,
			MailInfoBean mailInfo) throws Exception {
		int source = jsonModel.getSource();
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		if (jobAddInfo.optBoolean("test_mode")) {
			source = MailMergeDataModel.SOURCE.CSV;
		}
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		ZWMailMergeEmailResponseInfo emailResponse = connector.sendMail(userBean, jobInfo, recordInfo, operation,
				jsonModel, emailInfo, mailInfo);

		if (connector.isBatchEmailSupported()) {
			JSONArray emails = new JSONArray();
			JSONObject addInfo = emailResponse.getAddInfo();
			// The detail file path comes from the first response's additional info; the file is
			// read and then deleted before the batch call is made.
			String dFilePath = addInfo.optString("record_maildetails");
			byte[] recordBytes = MailMergeJobAttachmentUtil.getDFile(jobInfo, dFilePath);
			MailMergeJobAttachmentUtil.deleteDFile(jobInfo, dFilePath);
			emails.put(new JSONObject(new String(recordBytes, "UTF-8")));
			Map<Long, Long> writerRecordIdMapping = new HashMap<>();
			JSONObject record = recordInfo.getRecord();
			// Maps the record's own "id", parsed as a long, to the stored record id; a non-numeric
			// id throws and ends up as a null return in handleSendMailOption.
			writerRecordIdMapping.put(Long.parseLong(record.optString("id")), recordInfo.getRecordId());
			List<ZWMailMergeEmailResponseInfo> emailResponses = connector.sendEmailsAsBatch(userBean, emails, jobInfo,
					writerRecordIdMapping);
			// The batch holds a single email, so its first response replaces the one from the
			// initial send.
			emailResponse = emailResponses.get(0);
		}
		logger.log(Level.INFO, "MAILMERGE: EMAIL ACTION SUCCESS");
		emailResponse.addInfo("recipients", mailInfo.getToAddress());
		return emailResponse;
	}

	/**
	 * Decodes the unique id into soid, job id and record id, and returns silently if the job is
	 * not found. For operation 4096 it increments submission_count (absent counts as 0, so the
	 * first submit stores 1), sets the operation status to 69, then persists the updated
	 * attachment info into the record's additional info.
	 */
	public static void fillableFormSubmit(String uniqueId) throws Exception {
		JSONObject jobDetails = MailMergeJobUtil.getJobIdDetails(uniqueId);
		String soid = jobDetails.optString("soid");
		long jobId = jobDetails.optLong("jobId");
		long recordId = jobDetails.optLong("recordId");
		logger.log(Level.INFO, "MAILMERGE: FILLABLE TEMPLATE SUBMIT: {0}", recordId);
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
		if (jobInfo == null) {
			return;
		}
		ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(jobInfo, recordId);
		int operation = 4096;
		JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
		int submissionCount = attachmentInfo.optInt("submission_count", 0) + 1;
		attachmentInfo.put("submission_count", submissionCount);
		mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, 69);
		JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
		MailMergeJobAttachmentUtil.setRecordAttachmentInfo(recordAddInfo, String.valueOf(operation), attachmentInfo);
		ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo,
				recordAddInfo);
	}

	/**
	 * Builds the job report: status, per-record entries, report links and optional extras.
	 * addOperationDetails adds "action", addUserDetails adds "initiator_info", and forInternal
	 * adds the job ids and email message ids. When the zuid is not a valid user, the remote URL
	 * templates are used and no report page link is added.
	 */
	public static JSONObject getFormatedJobInfo(ZWMailMergeJobInfo jobInfo, String zuid, boolean isFromApi,
			boolean addOperationDetails, boolean addUserDetails, boolean forInternal) throws Exception {
		JSONObject response = new JSONObject();
		List<ZWMailMergeRecordInfo> recordsInfo = jobInfo.getRecords();
		int outputType = jobInfo.getOutputType();
		String uniqueId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1L);
		String baseUrl = DocumentUtil.getWriterDomain(jobInfo.getDocumentManagement(), jobInfo.getResourceId(),
				jobInfo.getCurrentUserId());
		String attachUrl = ATTACHMENT_DOWNLOAD_URL;
		String reportUrl = REPORT_PAGE_URL;
		String jobInfoUrl = JOB_INFO_URL;
		boolean isLoginCase = UserUtils.isValidUser(zuid);
		String context = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement()).getContextUri();
		baseUrl += context;
		if (!isLoginCase) {
			attachUrl = REMOTE_ATTACHMENT_DOWNLOAD_URL;
			jobInfoUrl = REMOTE_JOB_INFO_URL;
		}

		JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, outputType);
		// The single-output flag is read from the operation info; when set, only one entry is
		// produced and it carries the data of all records.
		boolean isSingleOutput = operationInfo.optBoolean("issingleoutputjob", false);
		JSONArray jsonRecordsInfo = new JSONArray();
		for (int i = 0; i < recordsInfo.size(); i++) {
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
			JSONObject record = recordInfo.getRecord();
			JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
			// The stored record object itself is edited here, before it is cloned or merged below.
			removeExtraKeys(record);
			JSONObject addInfo = new JSONObject();
			if (MailMergeJobOperationUtil.isAttachmentJob(outputType)) {
				String uniqueRId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), -1L, recordInfo.getRecordId());
				String download_link = baseUrl + attachUrl
						.replace("{uniqueId}", uniqueId)
						.replace("{uniqueRId}", uniqueRId)
						.replace("{outputType}", String.valueOf(outputType));
				addInfo.put("download_link", download_link);
			}
			if (MailMergeJobOperationUtil.isOperationPresent(outputType, 64)) {
				JSONObject signInfo = recordAddInfo.optJSONObject("sign_result_info");
				if (signInfo != null) {
					addInfo.put("sign_request_id", signInfo.optString("id", null));
					// Sign error details are added only for records whose status counts as failed.
					if (MailMergeJobOperationUtil.isRecordFailed(recordInfo.getStatus())) {
						JSONObject errorInfo = new JSONObject();
						errorInfo.put("message", signInfo.opt("error_message"));
						errorInfo.put("code", signInfo.opt("errorCode"));
						addInfo.put("sign_error_info", errorInfo);
					}
				}
			}
			if (forInternal && MailMergeJobOperationUtil.isEmailJob(outputType)) {
				JSONObject mailResultInfo = recordAddInfo.optJSONObject("mail_result_info");
				if (mailResultInfo != null) {
					addInfo.put("email_message_id", mailResultInfo.optString("MessageID", null));
				}
			}

			JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, outputType);
			if (attachmentInfo != null) {
				// Fillable-form operations expose their link; every other operation gets document
				// id and URL through addResourceInfo.
				if (MailMergeJobOperationUtil.isOperationPresent(outputType, 2048)
						|| MailMergeJobOperationUtil.isOperationPresent(outputType, 4096)) {
					addInfo.put("fillable_link", attachmentInfo.optString("fillable_link", null));
				} else {
					addResourceInfo(jobInfo, addInfo, attachmentInfo);
				}
			}
			addInfo.put("status", getRecordStatus(recordInfo.getStatus()));
			if (isSingleOutput) {
				JSONArray data = new JSONArray();
				// The data model records already hold every record, so they are added only once.
				boolean modelHoldsAllRecords = jobInfo.getAdditionalInfo().optBoolean("issingleoutputjob", false) && MailMergeJobAttachmentUtil.getMMData(jobInfo).getRecords().length() > 0;
				// When the model is empty, each index falls back to its own record, so the loop
				// gathers one data entry per record.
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
				// For callers that are neither API nor internal, the record's own fields also stay
				// at top level next to "data". For example, {id:5} becomes {id:5, data:{id:5},
				// status:...}.
				JSONObject recordData = new JSONObject();
				recordData.put("data", CommonUtils.cloneJsonObject(record));
				if (!isFromApi && !forInternal) {
					CommonUtils.mergeJSONObjects(record, recordData);
					recordData = record;
				}
				CommonUtils.mergeJSONObjects(recordData, addInfo);
				jsonRecordsInfo.put(recordData);
			}
			if (isSingleOutput) {
				break;
			}
		}
		response.put("status", getJobStatus(jobInfo.getStatus()));
		response.put("records", jsonRecordsInfo);
		if (isLoginCase) {
			String merge_report_url = baseUrl + reportUrl.replace("{uniqueId}", uniqueId);
			response.put("merge_report_url", merge_report_url);
		}
		if (forInternal) {
			response.put("jobid", uniqueId);
		}
		// The data URL is added for every caller, using the remote template when the caller is not
		// logged in.
		String merge_report_data_url = baseUrl + jobInfoUrl.replace("{uniqueId}", uniqueId);
		response.put("merge_report_data_url", merge_report_data_url);
		if (addOperationDetails) {
			// The action name comes from TYPE_ACTION_MAP with "store" as the fallback, and any
			// output type containing 256 reports "execute_custom_function" instead.
			String outputAction = MailMergeConstants.JOBS.TYPE_ACTION_MAP.getOrDefault(outputType, "store");
			if (MailMergeJobOperationUtil.isOperationPresent(outputType, 256)) {
				outputAction = "execute_custom_function";
			}
			response.put("action", outputAction);
		}
		if (addUserDetails) {
			JSONObject userInfoObject = new JSONObject();
			userInfoObject.put("user_id", jobInfo.getCurrentUserId());
			userInfoObject.put("email_id",
					ZWApiFactory.getInstance().getZWIamApi().getPrimaryEmail(jobInfo.getCurrentUserId()));
			userInfoObject.put("initated_at_ms", jobInfo.getCreatedTime());
			// The creation time is reported both in raw milliseconds and in ISO 8601 form.
			userInfoObject.put("initated_at",
					CommonUtils.getTimeInISO8601Format(Long.valueOf(jobInfo.getCreatedTime())));
			response.put("initiator_info", userInfoObject);
		}
		if (forInternal) {
			response.put("job_id", jobInfo.getJobId());
		}
		return response;
	}

	/**
	 * Does nothing when the attachment info has no "rid". Otherwise it sets document_id and the
	 * permalink, and for Writer-type resources it replaces that link with an https "/open/" URL on
	 * the configured server.
	 */
	private static void addResourceInfo(ZWMailMergeJobInfo jobInfo, JSONObject response, JSONObject recordAddInfo)
			throws Exception {
		String newRid = recordAddInfo.optString("rid", null);
		if (newRid == null) {
			return;
		}
		ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(jobInfo.getDocumentManagement());
		ZWResourceInfo rInfo = zwZohoFsApi.getResourceDetails(newRid);
		response.put("document_id", newRid);
		response.put("document_url", rInfo.getPermaLink());
		if (rInfo.getServiceType() == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
			String documentUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/open/" + newRid;
			response.put("document_url", documentUrl);
		}
	}

	/**
	 * The failed check runs first, so a status that also counts as in progress still reports
	 * "failed"; anything matching no check reports "completed".
	 */
	private static String getRecordStatus(int status) throws Exception {
		String statusStr = "completed";
		if (MailMergeJobOperationUtil.isRecordFailed(status)) {
			statusStr = "failed";
		} else if (MailMergeJobOperationUtil.isRecordInProgress(status)
				|| MailMergeJobOperationUtil.isRecordYetToStart(status)) {
			statusStr = "inprogress";
		}
		return statusStr;
	}

	/**
	 * Returns {"status": "expired"} when the expiry has passed. Otherwise it posts the formatted
	 * job info to the URL and returns "success" or "failed" with a timestamp. A missing
	 * expiry_date defaults to ten seconds ahead, so it never counts as expired.
	 */
	public static JSONObject handleWebhook(ZWMailMergeJobInfo jobInfo, JSONObject webhookInfo) throws Exception {
		logger.log(Level.INFO, "MAILMERGE: WEBHOOK HANDLING FOR : {0}, RECORD LENGTH: {1}",
				new Object[] { String.valueOf(jobInfo.getJobId()), Integer.valueOf(jobInfo.getRecords().size()) });
		JSONObject webhookStatus = new JSONObject();
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		// isInternal decides both the payload form (multipart file or form field) and the
		// forInternal flag passed to getFormatedJobInfo.
		boolean isInternal = "OfficePlus".equals(jobAddInfo.optString("from"));

		long currentTime = System.currentTimeMillis();
		long expiryDate = webhookInfo.optLong("expiry_date", currentTime + 10000L);

		if (expiryDate > currentTime) {
			String url = webhookInfo.optString("url");
			// The same timeout applies to both connect and read. The default retry of 1 means a
			// single attempt.
			int timeout = webhookInfo.optInt("timeout", 60000);
			int retry = webhookInfo.optInt("retry", 1);
			long totalTimeTaken = 0L;
			logger.log(Level.INFO, "MAILMERGE: WEBHOOK URL {0}", url);
			String context = webhookInfo.optString("context", null);
			Map<String, String> formData = new HashMap<>();
			if (context != null) {
				formData.put("context", context);
			}
			JSONObject jobinfoJson = getFormatedJobInfo(jobInfo, jobInfo.getCurrentUserId(), true, true, true,
					isInternal);
			List<MultiPartFile> fileObjects = new ArrayList<>();
			if (isInternal) {
				MultiPartFile dataFile = new MultiPartFile("merge_info_json_content", "application/json",
						jobinfoJson.toString().getBytes(), "merge_info");
				fileObjects.add(dataFile);
			} else {
				formData.put("merge_info", jobinfoJson.toString());
			}

			boolean isSuccess = false;
			int requestCount = 0;
			do {
				logger.log(Level.INFO, "GOING TO MAKE WEBHOOK CALLBACK");
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,
						url, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
				requestBean.setFormData(formData);
				if (fileObjects.size() > 0) {
					requestBean.setFileObjects(fileObjects);
				}
				requestBean.setTimeOut(timeout, timeout);
				long startTime = System.currentTimeMillis();
				ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
				long endTime = System.currentTimeMillis();
				// This holds only the latest attempt's duration, in whole seconds truncated, so
				// 179.9 s counts as 179 and still allows a retry.
				totalTimeTaken = (endTime - startTime) / 1000L;
				int status = data.getStatusCode();
				logger.log(Level.INFO, " MAILMERGE: WEBHOOK RESPONSE CODE: {0}", Integer.valueOf(status));
				isSuccess = data.isRequestSuccess();
				requestCount++;
			} while ((!isSuccess) && (retry > requestCount) && (requestCount < 5) && (totalTimeTaken < 180L));
			logger.log(Level.INFO, "TIME TAKEN FOR WEBHOOK CALL BACK IS {0} SECONDS",
					Long.valueOf(totalTimeTaken));
			webhookStatus.put("status", isSuccess ? "success" : "failed");
			webhookStatus.put("time", System.currentTimeMillis());

			return webhookStatus;
		}
		webhookStatus.put("status", "expired");

		return webhookStatus;
	}

}
