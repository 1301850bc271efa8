/*
 * Connects mail merge to the server at CREATOR_SERVER_URL through its v2 REST API, under source id
 * 11. The user is walked from applications to reports to columns to records: getDataGroupList
 * lists applications, and getDataList lists one application's reports with that application's info
 * attached to each. getFields reads a report's columns, and importData stores only those columns
 * and the chosen datainfo in the model. getRecords later reads app_ownername, app_id and view_id
 * from the model info to page through rows. Each request gets query parameters from getParamObj
 * and headers from getHeaders.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZCreatorConnector implements MailMergeConnector {

	private static Logger logger = Logger.getLogger(MailMergeZCreatorConnector.class.getName());

	/**
	 * These templates are appended to CREATOR_SERVER_URL, and each {placeholder} is replaced by a
	 * value passed through encodePathSegment.
	 */
	private static final String GET_APPLICATION_LIST_URL = "/api/v2/applications";

	private static final String DATA_LIST_URL = "/api/v2/{ownername}/{appId}/reports";

	private static final String FIELD_URL = "/api/v2/{ownername}/{appId}/report/{viewId}/columns";

	private static final String RECORD_URL = "/api/v2/{ownername}/{appId}/view/{viewId}/viewrecords";


	/**
	 * Layers the defaults, then the Redis-cached settings from field "11", then the fixed
	 * integration name and support email. fileName is view_name, which comes from the report entry
	 * sent back as datainfo.
	 */
	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = getDefaultConfiguration();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(11));
		JSONObject sourceConfig = new JSONObject();
		if (config != null) {
			sourceConfig = new JSONObject(config);
		}
		JSONObject info = jsonModel.getInfo();
		sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_CREATOR);
		sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
		sourceConfig.put("fileName", info.optString("view_name"));
		CommonUtils.mergeJSONObjects(configuration, sourceConfig);
		return configuration;
	}

	/**
	 * Requests the full application list with ids. The response is audit-logged, parsed by
	 * NetworkUtil.getResponseJson, then renamed by getWriterFormatAppList.
	 */
	@Override
	public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
		String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + GET_APPLICATION_LIST_URL;
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		Map<String, String> params = getParamObj();
		params.put("id_required", "true");
		params.put("complete", "true");
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaders(userBean));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getDataGroupList");
		JSONObject response = NetworkUtil.getResponseJson(data);
		JSONArray list = getWriterFormatAppList(response);
		return list;
	}

	/**
	 * Renames keys for Writer: application_name becomes app_name, link_name becomes app_linkname,
	 * application_id becomes app_id, and workspace_name becomes app_ownername. getJSONArray throws
	 * if "applications" is absent.
	 */
	private JSONArray getWriterFormatAppList(JSONObject response) throws Exception {
		JSONArray appList = new JSONArray();
		JSONArray list = response.getJSONArray("applications");
		int j = list.length();
		for (int i = 0; i < j; i++) {
			JSONObject info = list.getJSONObject(i);
			JSONObject appInfo = new JSONObject();
			appInfo.put("app_name", info.optString("application_name"));
			appInfo.put("app_linkname", info.optString("link_name"));
			appInfo.put("app_id", info.optString("application_id"));
			appInfo.put("app_ownername", info.optString("workspace_name"));
			appList.put(appInfo);
		}
		return appList;
	}

	/**
	 * parentInfo is an entry from getDataGroupList. For example, owner "my team" and id 42 give
	 * /api/v2/my%20team/42/reports.
	 */
	@Override
	public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {
		String appOwner = parentInfo.optString("app_ownername");
		String appId = parentInfo.optString("app_id");
		String urlSufix = DATA_LIST_URL.replace("{ownername}", encodePathSegment(appOwner)).replace("{appId}", encodePathSegment(appId));
		String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + urlSufix;
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		Map<String, String> params = getParamObj();
		params.put("id_required", "true");
		params.put("complete", "true");
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaders(userBean));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getDataList");
		JSONObject response = NetworkUtil.getResponseJson(data);
		JSONArray list = getWriterFormatDataList(response, parentInfo);
		return list;
	}

	private JSONArray getWriterFormatDataList(JSONObject response, JSONObject parentInfo) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray formsList = response.getJSONArray("reports");
		int j = formsList.length();
		for (int i = 0; i < j; i++) {
			JSONObject component = formsList.getJSONObject(i);
			JSONObject dataInfo = new JSONObject();
			dataInfo.put("view_name", component.optString("display_name"));
			dataInfo.put("view_linkname", component.optString("link_name"));
			dataInfo.put("view_id", component.optString("view_id"));
			// Combining parentInfo with each report entry gives the entry returned later as
			// datainfo both app ids and view_id, which getFields and getRecords need.
			CommonUtils.mergeJSONObjects(dataInfo, parentInfo);
			list.put(dataInfo);
		}
		return list;
	}

	/**
	 * Fetches only column metadata. Records stay null here, and only the bean's getFields() result
	 * enters the model.
	 */
	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.creatorform.import", 1L);
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
		JSONObject dataInfo = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
		MailMergeFieldsResponseBean fieldsResponse = getFields(userBean, dataInfo);
		JSONArray fields = fieldsResponse.getFields();
		MailMergeDataModel jsonModel = new MailMergeDataModel(fields, null, 11, dataInfo);
		return jsonModel;
	}

	/**
	 * Includes summary columns. The response passes through parseHttpResponseData with code "MF",
	 * then getFieldsInfo splits it into main fields and related lists.
	 */
	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		String appId = info.optString("app_id");
		String viewId = info.optString("view_id");
		String appOwner = info.optString("app_ownername");
		String urlSufix = FIELD_URL.replace("{ownername}", encodePathSegment(appOwner)).replace("{appId}", encodePathSegment(appId)).replace("{viewId}", encodePathSegment(viewId));
		String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + urlSufix;
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		Map<String, String> params = getParamObj();
		params.put("id_required", "true");
		params.put("include_summary_columns", "true");
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaders(userBean));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getFields");
		JSONObject response = (JSONObject) parseHttpResponseData(data, "MF", 11);
		MailMergeFieldsResponseBean fieldsResponse = getFieldsInfo(response);
		return fieldsResponse;
	}

	/**
	 * Pages through rows 200 at a time, using 1-based fromIDX and toIDX. balance is how many
	 * records are still wanted: the user's record limit, or the start-to-end range length capped
	 * at that limit. For example, start 1, end 450, a higher limit and no condition give requests
	 * for rows 1–200, 201–400 and 401–450, ending with balance 0.
	 */
	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String documentId = userBean.getDocumentId();
		JSONObject info = jsonModel.getInfo();
		String viewId = info.getString("view_id");
		String appId = info.optString("app_id");
		String appOwner = info.optString("app_ownername");

		String urlSufix = RECORD_URL.replace("{ownername}", encodePathSegment(appOwner)).replace("{appId}", encodePathSegment(appId)).replace("{viewId}", encodePathSegment(viewId));
		String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + urlSufix;
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		Map<String, String> headers = getHeaders(userBean);
		int range = 200;
		int totalRecord = range;
		int startIndex = 1;
		int limit = MailMergeRecordUtil.getRecordLimit(userBean);
		int balance = limit;
		int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
		// apiRequestLimit counts down once per full page, and the loop ends when it reaches zero.
		int apiRequestLimit = totalRecordFetchLimit / range;
		JSONObject filterData = jsonModel.getFilterData();
		JSONObject conditionInfo = filterData.optJSONObject("condition");
		JSONObject rangeInfo = filterData.optJSONObject("range");
		// Without a range, fetching starts at index 1 and aims for the full limit.
		if (rangeInfo != null) {
			startIndex = rangeInfo.optInt("start");
			int end = rangeInfo.optInt("end");
			balance = end - startIndex + 1;
			if (balance > limit) {
				balance = limit;
				end = startIndex + balance - 1;
			}
		}
		Map<String, String> params = getParamObj();
		params.put("isIdBased", "true");
		params.put("isFullImgNeeded", "true");
		JSONArray records = new JSONArray();
		int totalRecordsFetched = 0;
		while (balance > 0) {
			// The last request asks only for the remaining balance. Once range shrinks, it keeps
			// that size.
			range = balance > range ? range : balance;
			params.put("fromIDX", "" + startIndex);
			params.put("toIDX", "" + (startIndex + range - 1));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setHeaders(headers);
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getRecords");
			JSONObject response = (JSONObject) parseHttpResponseData(data, "MR", 11);
			JSONArray currentRecords = getRecords(response);
			int currentRecordLen = currentRecords.length();
			totalRecordsFetched += currentRecordLen;
			int filteredRecordsLen = 0;
			// Without a condition, rows are kept until balance is met. With a condition,
			// MailMergeRecordUtil filters the page, and only matched rows reduce balance, so more
			// pages may be needed.
			if (conditionInfo == null) {
				for (int i = 0; i < currentRecordLen; i++) {
					JSONObject currentRecord = currentRecords.getJSONObject(i);
					records.put(currentRecord);
					filteredRecordsLen++;
					if (filteredRecordsLen >= balance) {
						break;
					}
				}
			} else {
				JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, currentRecords, conditionInfo, balance);
				CommonUtils.mergeJSONArray(records, filteredRecords);
				filteredRecordsLen = filteredRecords.length();
			}
			JSONObject submeta = response.optJSONObject("submeta");
			// recordcount caps balance. For example, a 150-row report with limit 1000 gets 150
			// rows from the first page, so balance becomes 0.
			totalRecord = submeta.getInt("recordcount");
			balance = balance > totalRecord ? totalRecord : balance;
			startIndex = startIndex + range;
			balance = balance - filteredRecordsLen;
			// A short page means no more rows, so the loop ends even when a condition has left
			// balance positive.
			if (currentRecordLen < range) {
				break;
			}
			apiRequestLimit--;
			if (apiRequestLimit == 0) {
				break;
			}
		}
		LOGGER.log(Level.INFO, "MAILMERGE: TOTAL RECORDS FECHED: {0}", new Object[] { totalRecordsFetched });
		// This total counts rows before filtering, so it can exceed the number of records
		// returned.
		if (totalRecordsFetched > 5000) {
			LOGGER.log(Level.INFO, "MAILMERGE: ALERT: TOTAL RECORDS FECHED {0}", new Object[] { totalRecordsFetched });
		}
		return records;
	}

	@Override
	public String getSupportEmailId() {
		return WriterConstants.PROPERTY_FILE.ZOHO_CREATOR_SUPPORT_EMAIL;
	}

	/**
	 * Flattens three response shapes into one array. Kanban responses hold rows in
	 * kanbanData[].records[].data, grouped ones (submeta.isGrouped) in data[].records, and plain
	 * ones directly in data.
	 */
	private JSONArray getRecords(JSONObject responseData) throws Exception {
		JSONArray result = new JSONArray();
		if (responseData.has("kanbanData")) {
			JSONArray kanbanDatas = responseData.optJSONArray("kanbanData");
			for (int i = 0; i < kanbanDatas.length(); i++) {
				JSONObject kanbanData = kanbanDatas.optJSONObject(i);
				JSONArray records = kanbanData.optJSONArray("records");
				for (int j = 0; j < records.length(); j++) {
					JSONObject record = records.optJSONObject(j);
					JSONArray data = record.optJSONArray("data");
					CommonUtils.mergeJSONArray(result, data);
				}
			}
		} else {
			JSONObject submeta = responseData.optJSONObject("submeta");
			if (submeta != null && submeta.optBoolean("isGrouped", false)) {
				JSONArray datas = responseData.optJSONArray("data");
				for (int i = 0; i < datas.length(); i++) {
					JSONObject data = datas.optJSONObject(i);
					JSONArray records = data.optJSONArray("records");
					CommonUtils.mergeJSONArray(result, records);
				}
			} else {
				result = responseData.getJSONArray("data");
			}
		}
		return result;
	}

	/**
	 * Rejects "." and ".." as path segments. Other values are UTF-8 form-encoded, with the "+"
	 * that URLEncoder emits for spaces turned into "%20", so "my app/1" becomes "my%20app%2F1".
	 */
	private static String encodePathSegment(String value) throws Exception {
		if (".".equals(value) || "..".equals(value)) {
			throw new IllegalArgumentException("Invalid path segment");
		}
		return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
	}

	/**
	 * A fresh map per call, because each caller adds its own query parameters to it.
	 */
	private Map<String, String> getParamObj() throws Exception {
		Map<String, String> params = new HashMap<>();
		NetworkUtil.addZohoTicket(params);
		return params;
	}

	/**
	 * userBean is not read. The headers carry the remote user IP and a fixed AGENT-TYPE.
	 */
	private Map<String, String> getHeaders(DocumentDetailsBean userBean) throws Exception {
		Map<String, String> headers = new HashMap<>();
		NetworkUtil.addRemoteUserIp(headers);
		headers.put("AGENT-TYPE", "ZohoWriter");
		return headers;
	}


	/**
	 * A column with its own "columns" array is a related list. Its entry goes to rlNames, and its
	 * child columns go to rlFields under its form_component_id. All other columns become main
	 * fields.
	 */
	private MailMergeFieldsResponseBean getFieldsInfo(JSONObject formData) {
		JSONArray fields = new JSONArray();
		JSONArray mainFields = new JSONArray();
		JSONObject rlFields = new JSONObject();
		JSONArray rlNames = new JSONArray();
		JSONArray formfields = formData.getJSONArray("columns");
		int j = formfields.length();
		for (int i = 0; i < j; i++) {
			JSONObject field = formfields.getJSONObject(i);
			if (field.has("columns")) {
				rlNames.put(getWriterFieldFormat(field));
				JSONArray rlFieldsInfo = field.optJSONArray("columns");
				JSONArray currentRlFields = new JSONArray();
				int count = rlFieldsInfo.length();
				for (int idx = 0; idx < count; idx++) {
					JSONObject rlFieldInfo = rlFieldsInfo.optJSONObject(idx);
					currentRlFields.put(getWriterFieldFormat(rlFieldInfo));
				}
				rlFields.put(field.optString("form_component_id"), currentRlFields);
			} else {
				mainFields.put(getWriterFieldFormat(field));
			}
		}
		return new MailMergeFieldsResponseBean(mainFields, rlNames, rlFields);
	}

	private JSONObject getWriterFieldFormat(JSONObject field) {
		JSONObject writerFieldFormat = new JSONObject();
		writerFieldFormat.put("display_name", field.optString("display_name"));
		writerFieldFormat.put("type", getFieldsType(field));
		writerFieldFormat.put("id", field.optString("form_component_id"));
		return writerFieldFormat;
	}

	// Maps a Creator column type code to the Writer field type
	private String getFieldsType(JSONObject field) {
		// optInt gives 0 when type is missing, which maps to image. Unlisted codes map to text.
		int type = field.optInt("type");
		if (type == 2) {
			return "multiline";
		} else if (type == 3) {
			return "email";
		} else if (type == 5 || type == 9 || type == 27) {
			return "number";
		} else if (type == 10 || type == 11) {
			return "date";
		} else if (type == 14 || type == 15) {
			return "list";
		} else if (type == 17 || type == 23 || type == 137 || type == 138) {
			return "website";
		} else if (type == 0 || type == 18 || type == 19 || type == 25) {
			return "image";
		} else if (type == 4 || type == 22) {
			return "richtext";
		} else if (type == 21) {
			return "subform";
		}
		return "text";
	}

}
