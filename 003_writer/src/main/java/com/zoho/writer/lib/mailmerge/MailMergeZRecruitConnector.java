/*
 * Connects mail merge to the server named by RECRUIT_SERVERURL. It fetches a module's fields,
 * related-list names, related-list fields, main records and related-list data, each through an
 * internal HTTP request. Every request uses the query parameters from getParamObject and the
 * headers from getHeaderObject. Every response is passed to MailMergeAuditUtil before it is read.
 * getRecords and scheduleBulkRLRecords take comma-separated ids, cap them at the user's record
 * limit and send them in batches of up to 500, merging each batch into one accumulator.
 * getRLRecords wraps scheduleBulkRLRecords with a job id of -1 and unwraps its related_list_data.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZRecruitConnector implements MailMergeConnector {

	private static final Logger LOGGER = Logger.getLogger(MailMergeZRecruitConnector.class.getName());
	/**
	 * These two names serve both as the keys read from the request info and as the body parameter
	 * names sent in getRecords.
	 */
	private static String sort_by = "sort_by";
	private static String sort_order = "sort_order";
	/**
	 * Sent as the value of the header named by RECRUIT_URL_HEADERNAME on every request.
	 */
	private static final String HEADERNAME = "writer/mail-merge";
	private static final String FIELD_URL = "/recruit/v2/settings/fields";
	/**
	 * The {modulename} placeholder here and in the related-list paths is replaced with the
	 * "module" value from the request info.
	 */
	private static final String RECORD_URL = "/recruit/v2/{modulename}/bulk";
	private static final String RL_NAMES_URL = "/recruit/v2/settings/modules/{modulename}/tabular-names";
	private static final String RL_FIELDS_URL = "/recruit/v2/settings/modules/{modulename}/tabular-fields";
	private static final String SIGN_CALLBACK_URL = "";
	private static final String RL_RECORD_URL = "/recruit/v2/settings/modules/{modulename}/tabular-data";
	private static final String ATTACHMENT_DOWNLOAD_URL = "/api/v1/merge/job/{uniqueId}/record/{uniqueRId}/attachment/{outputType}/download";

	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = getDefaultConfiguration();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		// Same pattern as the other connectors, but it reads cached source key 8. That key is also
		// passed to parseHttpResponseData for fields and records.
		String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(8));
		JSONObject sourceConfig = new JSONObject();
		if (config != null) {
			sourceConfig = new JSONObject(config);
		}
		JSONObject info = jsonModel.getInfo();
		sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_RECRUIT);
		sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_RECRUIT_SUPPORT_EMAIL);
		// The file name comes from the request info. optString yields an empty string when
		// "filename" is absent.
		sourceConfig.put("fileName", info.optString("filename"));
		CommonUtils.mergeJSONObjects(configuration, sourceConfig);
		return configuration;
	}

	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		String module = info.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", module);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaderObject(userBean));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "getFields");
		// The "fields" array is wrapped unchanged in the response bean, with no conversion through
		// MailMergeUtil.
		JSONObject response = (JSONObject) parseHttpResponseData(data, "MF", 8);
		JSONArray fields = response.optJSONArray("fields");
		MailMergeFieldsResponseBean fieldsResponse = new MailMergeFieldsResponseBean(fields, null, null);
		return fieldsResponse;
	}

	@Override
	public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_NAMES_URL).replace("{modulename}", moduleName);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		Map<String, String> params = getParamObject(userBean);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaderObject(userBean));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "getRLNames");
		// The related-list calls read the raw JSON with NetworkUtil.getResponseJson rather than
		// parseHttpResponseData. The result is null when RL_NAMES is missing.
		JSONObject response = NetworkUtil.getResponseJson(data);
		JSONArray rlNames = response.optJSONArray("RL_NAMES");
		return rlNames;
	}

	@Override
	public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {

		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_FIELDS_URL).replace("{modulename}", moduleName);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		Map<String, String> params = getParamObject(userBean);
		Map<String, String> postParams = new HashMap<String, String>();
		// The related-list descriptors are posted as one JSON string, so the caller must pass a
		// non-null array.
		postParams.put("rl_infos", related_list_infos.toString());
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaderObject(userBean));
		requestBean.setBodyParams(postParams);
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "getRLFields");
		JSONObject response = NetworkUtil.getResponseJson(data);
		return response.optJSONArray("fields");
	}

	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		Map<String, String> postParams = new HashMap<String, String>();
		// The field list is sent only when it is non-empty. Otherwise the request carries no
		// "fields" parameter.
		if (fields != null && fields.length() > 0) {
			postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
			LOGGER.log(Level.INFO, "FIELDS LENGTH: {0}", new Object[] { fields.length() });
		}
		// sort_order is copied whenever sort_by is present, even when sort_order is absent, in
		// which case an empty string is sent.
		if (info.has(sort_by)) {
			postParams.put(sort_by, info.optString(sort_by));
			postParams.put(sort_order, info.optString(sort_order));
		}
		Map<String, String> headers = getHeaderObject(userBean);
		Map<String, String> params = getParamObject(userBean);
		String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		String recordIdss = info.optString("RECORD_IDS");
		JSONArray records = new JSONArray();
		// The split regex also trims spaces around commas. For example, "11 , 12,13" becomes [11,
		// 12, 13].
		ArrayList<String> recordIdsList = new ArrayList<String>(Arrays.asList(recordIdss.split("\\s*,\\s*")));
		int recordsSize = recordIdsList.size();
		JSONObject response;
		LOGGER.log(Level.INFO, "MAILMERGE: RECORDIDS: {0}", new Object[] { recordIdss });
		int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);
		// Ids beyond the user's record limit are never requested. With 1200 ids and a limit of
		// 1000, only the first 1000 are fetched.
		if (recordsSize > recordLimit) {
			recordsSize = recordLimit;
		}
		// Fetch the records in batches of at most 500 ids
		int range = 500;
		int fromIndex = 0;
		int toIndex = 0;
		int balanceRecords = recordsSize;
		// Worked example with 1200 ids: toIndex moves to 500, then 1000, then 1200, and
		// balanceRecords goes 700, 200, 0. That makes three POSTs. Since toIndex never exceeds
		// recordsSize, subList stays in bounds.
		while (balanceRecords > 0) {
			if (balanceRecords >= range) {
				toIndex = toIndex + range;
			} else {
				toIndex = toIndex + balanceRecords;
			}
			List<String> subRecordIds = recordIdsList.subList(fromIndex, toIndex);
			// The same postParams map is reused, so each batch overwrites "ids" while keeping
			// fields and sort. List.toString gives "[11, 12]", which the regex turns into "11,12".
			postParams.put("ids", subRecordIds.toString().replaceAll("[\\[\\]\\s]", ""));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setHeaders(headers);
			requestBean.setBodyParams(postParams);
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "getRecords");
			response = (JSONObject) parseHttpResponseData(data, "MR", 8);
			// Each batch's "data" array is appended to the shared records array in request order.
			CommonUtils.mergeJSONArray(records, response.optJSONArray("data"));
			fromIndex = toIndex;
			balanceRecords = recordsSize - toIndex;
		}
		// The merged records are filtered once after all batches, using the same record limit.
		records = MailMergeRecordUtil.getFilteredRecords(records, jsonModel, recordLimit);
		return records;
	}

	@Override
	public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONObject info, JSONArray fields, JSONArray rlfields, String[] recordList) throws Exception {
		// -1 is passed as the job id, and the wrapper is unwrapped again to return just the
		// related-list map.
		JSONObject response = scheduleBulkRLRecords(userBean, info, -1l, rlfields, recordList);
		JSONObject rlRecords = response.optJSONObject("related_list_data");
		return rlRecords;
	}

	@Override
	public JSONObject scheduleBulkRLRecords(DocumentDetailsBean userBean, JSONObject info, long jobId, JSONArray rlFields, String[] recordArray) throws Exception {
		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		Map<String, String> params = getParamObject(userBean);
		Map<String, String> headers = getHeaderObject(userBean);
		Map<String, String> postParams = new HashMap<String, String>();
		// rl_infos is added only for a non-empty field list, and it is shared by every batch.
		addRlFields(rlFields, postParams);
		String recordIds = "";
		List<String> recordList;
		// An explicit id array takes priority over RECORD_IDS. Its ids are joined with commas
		// after every bracket and whitespace character is removed.
		if (recordArray != null && recordArray.length > 0) {
			recordIds = Arrays.toString(recordArray).replaceAll("[\\[\\]\\s]", "");
		} else {
			recordIds = info.optString("RECORD_IDS");
			// Only in this branch is recordArray reassigned, so its length reflects the ids parsed
			// from the info.
			recordArray = recordIds.split("\\s*,\\s*");
		}
		// Batches slice recordList, while the batch count comes from recordArray's length, capped
		// by the record limit.
		recordList = new ArrayList<String>(Arrays.asList(recordIds.split(",")));
		JSONObject rlRecords = new JSONObject();
		int recordsSize = recordArray.length;
		LOGGER.log(Level.INFO, "MAILMERGE: RECORDIDS: {0}", new Object[] { recordList });
		int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);
		if (recordsSize > recordLimit) {
			recordsSize = recordLimit;
		}
		// Fetch the related list data in batches of at most 500 ids
		int range = 500;
		int fromIndex = 0;
		int toIndex = 0;
		int balanceRecords = recordsSize;
		while (balanceRecords > 0) {
			if (balanceRecords >= range) {
				toIndex = toIndex + range;
			} else {
				toIndex = toIndex + balanceRecords;
			}
			List<String> subRecordIds = recordList.subList(fromIndex, toIndex);
			// Each batch overwrites "record_ids" in the shared map, using the same bracket- and
			// space-stripping as getRecords.
			postParams.put("record_ids", subRecordIds.toString().replaceAll("[\\[\\]\\s]", ""));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setHeaders(headers);
			requestBean.setBodyParams(postParams);
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "scheduleBulkRLRecords");
			JSONObject response = NetworkUtil.getResponseJson(data);
			// Each batch's related_list_data object is merged into one accumulated object.
			CommonUtils.mergeJSONObjects(rlRecords, response.optJSONObject("related_list_data"));
			fromIndex = toIndex;
			balanceRecords = recordsSize - toIndex;
		}
		// The accumulated data is wrapped back under related_list_data so that the result has the
		// same shape as a single server response.
		JSONObject response = new JSONObject();
		response.put("related_list_data", rlRecords);
		return response;
	}

	@Override
	public int getRecordLength(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
		// The count is derived from the request info alone, without a network call.
		int recordLen = MailMergeRecordUtil.getRecordLength(jsonModel.getInfo());
		return recordLen;
	}

	@Override
	public void sendSignStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String signRequestId, JSONArray recipentsStatus, String status)
			throws Exception {

	}

	@Override
	public String getSupportEmailId() {
		return WriterConstants.PROPERTY_FILE.ZOHO_RECRUIT_SUPPORT_EMAIL;
	}

	/**
	 * The userBean argument is not used. Every path hangs off the single configured server URL.
	 */
	private static String getUrl(DocumentDetailsBean userBean, String suffix) {
		String recruitUrl = WriterConstants.PROPERTY_FILE.RECRUIT_SERVERURL;
		return recruitUrl + suffix;
	}

	/**
	 * Ticket and service signature are added as query parameters. A new map is built on each call
	 * because callers add their own entries.
	 */
	private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		NetworkUtil.addZohoTicket(params);
		NetworkUtil.addZohoServiceSign(params);
		return params;
	}

	private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put(WriterConstants.PROPERTY_FILE.RECRUIT_URL_HEADERNAME, HEADERNAME);
		// The owner's zuid identifies the organisation for the request, and the remote user IP
		// header is added after it.
		headers.put("X-RECRUIT-ORG", userBean.getOwnerZuidString());
		NetworkUtil.addRemoteUserIp(headers);
		return headers;
	}

	private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception {
		if (rlfields != null && rlfields.length() > 0) {
			postParams.put("rl_infos", rlfields.toString());
			LOGGER.log(Level.INFO, "NO OF RL FIELDS: {0}", new Object[] { rlfields.length() });
		}
	}

}
