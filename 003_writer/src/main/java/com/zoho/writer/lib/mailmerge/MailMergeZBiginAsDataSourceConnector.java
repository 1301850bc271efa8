/*
 * Lets mail merge use a remote CRM REST service as its data source, by building GET and POST
 * requests against its v2 endpoints and reshaping the JSON replies. The usual order of calls is as
 * follows. getDataGroupList lists the user's active organizations, and getDataList lists the
 * modules of the chosen organization. Each module entry carries the organization id as zsoid, and
 * later calls read that value back from their info object. That id becomes the organization header
 * on the field, related-list and record requests. Every request starts from the same helpers:
 * getUrl, getParamObject for the ticket query parameter, and getHeaderObject for the service and
 * remote-IP headers.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants.PROPERTY_FILE;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.DomainType;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.HttpRequestMethod;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZBiginAsDataSourceConnector implements MailMergeConnector{

	private static Logger logger = Logger.getLogger(MailMergeZBiginAsDataSourceConnector.class.getName());

	/**
	 * Base server address; every endpoint path below is appended to it by getUrl.
	 */
	private static final String URL = PROPERTY_FILE.BIGIN_SERVERURL;

	private static final String SERVICENAME = "ZohoBigin";

	private static final String GROUP_URL = "/crm/v2/organizations";

	private static final String FILE_URL = "/crm/v2/settings/templates/modules";
	
	private static final String FIELD_URL = "/crm/v2/settings/fields";
	
	private static final String RL_NAMES_URL =  "/crm/v2/settings/related_lists";

	/**
	 * {modulename} is replaced by the module's api_name, which getList stored under "module".
	 */
	private static final String RECORD_URL = "/crm/v2/{modulename}";
	
	/**
	 * Bulk endpoint used both for direct related-list fetches (getRLRecords) and for scheduled
	 * ones (scheduleBulkRLRecords).
	 */
	private static final String RL_RECORD_URL = "/crm/v2/{modulename}/bulk";

	private static final String SERVICE_HEADER_NAME = "X-ZOHO-SERVICE";

	private static final String SERVICE_HEADER_VALUE = "writer/mail-merge";
	
	/**
	 * Record counts above this value are fetched through a scheduled job instead of directly; see
	 * willRLRecordSchedule.
	 */
	private static final int RLRECORD_SCHEDULELIMIT = 10;

	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		// The cached source configuration is read from a shared map under the field key "16", and
		// when no entry exists an empty object is used. The integration name, support email and
		// fileName are then set on it, so they are present even without a cache entry. Finally it
		// is merged into the default configuration.
		JSONObject configuration = getDefaultConfiguration();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		
		String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(16));
		JSONObject sourceConfig = new JSONObject();
		if(config != null) {
			sourceConfig = new JSONObject(config);
		}
		
		JSONObject info = jsonModel.getInfo();

		sourceConfig.put("integrationName", PROPERTY_FILE.ZOHO_BIGIN);
		sourceConfig.put("supportEmail", PROPERTY_FILE.ZOHO_BIGIN_SUPPORT_EMAIL);
		// Uses the display_name that getList produced for the module the user selected.
		sourceConfig.put("fileName", info.optString("display_name"));
		
		CommonUtils.mergeJSONObjects(configuration, sourceConfig);
		return configuration;
	}
	
	@Override
	public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
		String url = getUrl(userBean, GROUP_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		Map<String, String> params = getParamObject(userBean);
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean));

		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getDataGroupList");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		
		JSONObject response = NetworkUtil.getResponseJson(data);

		// The reply is reduced to id, name and default flag for each organization.
		JSONArray list = getOrgList(response);
		return  list;
	}
	
	private JSONArray getOrgList(JSONObject response) throws Exception {
		JSONArray orgList = new JSONArray();

		JSONArray list = response.optJSONArray("organizations");

		for(int i=0; i < list.length(); i++) {
			JSONObject orgInfo = new JSONObject();
			JSONObject info = list.optJSONObject(i);
			// Organizations where the user's status is not "active" are dropped. The default flag
			// falls back to false when the reply omits it.
			if(info.optString("user_status").equals("active")) {
				orgInfo.put("default", info.optBoolean("default", false));
				orgInfo.put("id", info.optString("id"));
				orgInfo.put("name", info.optString("name"));
				orgList.put(orgInfo);
			}
		}
		return orgList;
	}

	@Override
	public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {
		// The organization id picked from getDataGroupList is sent as the org header here and
		// copied into every module entry.
		String zsoid = parentInfo.optString("id");
		String url = getUrl(userBean, FILE_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		Map<String, String> params = getParamObject(userBean);
		// Narrows the template modules to those offered for mail merge.
		params.put("type", "mailmerge");
		
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));

		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getDataList");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		
		JSONObject response = NetworkUtil.getResponseJson(data);

		JSONArray list = getList(response, zsoid);
		return  list;
	}
	
	private JSONArray getList(JSONObject response, String zsoid) {
		JSONArray dataList = new JSONArray();

		// Uses getJSONArray, so a reply without "modules" throws instead of returning an empty
		// list.
		JSONArray list = response.getJSONArray("modules");
		for(int i=0; i < list.length(); i++) {
			JSONObject info = list.optJSONObject(i);
			JSONObject dataInfo = new JSONObject();
			dataInfo.put("id", info.optString("id"));
			dataInfo.put("module", info.optString("api_name"));
			dataInfo.put("display_name", info.optString("name"));
			// Stamping zsoid on each entry is what lets getMailMergeInfo, getRLNames and
			// getRecords set the org header later.
			dataInfo.put("zsoid", zsoid);
			dataList.put(dataInfo);
		}
		return  dataList;
	}

	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
		JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");

		// The "MI" tag, versus "MF" in getFields, tells parseHttpResponseData which caller is
		// parsing the field reply.
		return getMailMergeInfo(userBean, info, "MI");
	}

	private MailMergeDataModel getMailMergeInfo(DocumentDetailsBean userBean, JSONObject info, String apiName) throws Exception {
		// Shared by importData and getFields: it fetches the field metadata of one module and
		// wraps it in a data model that keeps the original info object. getRecords later reads
		// module and zsoid from that model.
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		String moduleName = info.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);
		// Asks the service to include org, users and variables metadata alongside the module
		// fields.
		params.put("include_meta", "org,users,variables");

		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));

		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getMailMergeInfo");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);

		JSONObject response = (JSONObject) parseHttpResponseData(data, apiName, 16);
		JSONArray fields = response.optJSONArray("fields");

		MailMergeDataModel jsonModel = new MailMergeDataModel(fields, null, 16, info);
		return jsonModel;
	}

	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		// Reuses the import path, so the field list here matches the one built during import.
		MailMergeDataModel jsonModel = getMailMergeInfo(userBean, info, "MF");
		JSONArray fields = jsonModel.getFields();
		MailMergeFieldsResponseBean fieldsResponse = new MailMergeFieldsResponseBean(fields, null, null);
		return fieldsResponse;
	}
	
	
	@Override
	public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, RL_NAMES_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		String moduleName = info.optString("module");
		
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);

		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));

		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getRLNames");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		
		JSONObject response = NetworkUtil.getResponseJson(data);
		
		// Returns the reply's related_lists array as is, or null when the reply has none.
		return response.optJSONArray("related_lists");
	}

	@Override
	public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		// Only the first related-list descriptor is used, and an empty array throws a JSON
		// exception. Its own module and id decide which fields are returned.
		JSONObject rlInfo = related_list_infos.getJSONObject(0);

		String moduleName = rlInfo.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);
		params.put("related_list_id", rlInfo.getString("id"));
		
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));

		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getRLFields");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);

		JSONObject response = NetworkUtil.getResponseJson(data);
		return response.optJSONArray("fields");
	}

	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();		
		String docId = userBean.getDocumentId();
		
		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		String zsoid = info.optString("zsoid");

		Map<String, String> headers = getHeaderObject(userBean, zsoid);

		Map<String, String> queryParams = getParamObject(userBean);

		if(fields != null && fields.length() > 0) {
			// The field names are joined into one string and URL-encoded before being set as a
			// query parameter. Without any fields, the parameter is left out entirely.
			queryParams.put("fields", URLEncoder.encode(MailMergeUtil.JSONArrayToString(fields)));

			logger.log(Level.INFO, "ZUID: {0} DOCID: {1} NO OF FIELDS:{2}",
					new Object[]{currentUserZuid, docId, fields.length()});
		}

		String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		JSONArray records = new JSONArray();

		// The per-user record limit caps balance, which is the number of records still to collect.
		int limit = MailMergeRecordUtil.getRecordLimit(userBean);
		int balance = limit;

		// Page size of the record endpoint. It is used to turn the 1-based start of a range into a
		// page number and an offset within that page.
		int range = 500;
		int page = 1, startIndex = 1, end = range;
		int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;

		// Caps the number of page requests. For example, a configured limit of 5000 allows 10
		// requests of 500.
		int apiRequestLimit = (totalRecordFetchLimit/range);

		JSONObject filterData = jsonModel.getFilterData();
		JSONObject conditionInfo = filterData.optJSONObject("condition");
		JSONObject rangeInfo = filterData.optJSONObject("range");

		// Example: start 1201, end 1800, limit 1000. page = (1200/500)+1 = 3, balance = 600, and
		// startIndex = (1200%500)+1 = 201. Page 3 then supplies records 201 to 500, which is 300
		// records. Page 4 supplies the remaining 300.
		if(rangeInfo != null) {
			startIndex = rangeInfo.optInt("start");
			end = rangeInfo.optInt("end");
			page = ((startIndex - 1) / range) + 1;
			balance = end - startIndex + 1;
			// A range longer than the limit is cut down to the limit, counted from the start
			// record.
			if(balance > limit) {
				balance = limit;
				end = startIndex + balance - 1;
			}
			// 1-based position of the start record within its page
			startIndex = ((startIndex - 1) % range) + 1;
		}

		int totalRecordsFetched = 0;
		while(balance > 0) {
			// Once fewer than a full page remain, range shrinks to balance. The short-page check
			// below then compares against that smaller value.
			range = balance > range ? range : balance;
			queryParams.put("page", String.valueOf(page));

			ZWHttpRequestBean request = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
			request.setQueryParams(queryParams);
			request.setHeaders(headers);

			MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getRecords");
			ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
			
			JSONObject response = NetworkUtil.getResponseJson(data);
			
			JSONArray currentRecords = response.optJSONArray("data");
			int currentRecordLen = currentRecords.length();
			// Counts every record returned by the page, including those skipped before startIndex
			// or removed by the filter. It is used only for the log lines after the loop.
			totalRecordsFetched += currentRecordLen;

			int filteredRecordsLen = 0;

			if(conditionInfo == null) {
				// Without a condition, records are copied from the start offset until balance is
				// reached or the page runs out.
				for(int i = startIndex - 1; i < currentRecordLen; i++) {
					JSONObject currentRecord = currentRecords.getJSONObject(i);
					records.put(currentRecord);
					filteredRecordsLen++;
					if(filteredRecordsLen >= balance) {
						break;
					}
				}
			} else {
				// With a condition, the remaining part of the page, from the start offset on, is
				// filtered. balance is passed along as the requested count, and only the records
				// that come back are added.
				JSONArray pageRecords = new JSONArray();
				for(int i = startIndex - 1; i < currentRecordLen; i++) {
					pageRecords.put(currentRecords.get(i));
				}
				JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, pageRecords, conditionInfo, balance);
				CommonUtils.mergeJSONArray(records, filteredRecords);
				filteredRecordsLen = filteredRecords.length();
			}

			page += 1;
			// Only the first page starts mid-page; every later page is read from its first record.
			startIndex = 1;

			balance -= filteredRecordsLen;

			// Stops when a page comes back shorter than requested, which means no more data, or
			// when the request budget is used up. Otherwise the loop runs until balance reaches
			// zero.
			if(currentRecordLen < range || --apiRequestLimit == 0) {
				break;
			}
		}
		
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}",
				new Object[]{currentUserZuid, docId, totalRecordsFetched});
		if(totalRecordsFetched > 5000) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}",
					new Object[]{currentUserZuid, docId, totalRecordsFetched});
		}
		return records;
	}
	
	@Override
	public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONObject info, JSONArray fields, JSONArray rlfields, String[] recordList) throws Exception {
		String zsoid = info.optString("zsoid");
		logger.log(Level.INFO, "GETTING RL RECORDS FOR IDS {0}", new Object[]{Arrays.toString(recordList)});

		String moduleName = info.optString("module");
		
		Map<String, String> postParams = new HashMap<>();
		// Arrays.toString gives "[a, b]", and the regex removes the brackets and whitespace, so
		// ["11","22"] becomes "11,22".
		postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
		// An empty fields value is always sent and is overwritten only when fields are given.
		postParams.put("fields", "");

		if(fields != null && fields.length() > 0) {
			postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
			logger.log(Level.INFO, "NO OF FIELDS: {0}",	new Object[]{fields.length()});
		}
		// Related-list field selections go in the sub_fields form value.
		addRlFields(rlfields, postParams);
		Map<String, String> headers = getHeaderObject(userBean, zsoid);

		Map<String, String> queryParams = getParamObject(userBean);

		String url =  getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getRLRecords");
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.INTERNAL);
		request.setQueryParams(queryParams);
		request.setFormData(postParams);
		request.setHeaders(headers);
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		
		// Only the related_list_data part of the reply is returned, or null if it is missing.
		JSONObject rlRecord = response.optJSONObject("related_list_data");
		return rlRecord;
	}

	/**
	 * Changes the objects in rlfields in place: each field array is replaced by its joined string,
	 * and "info" is removed. Every entry must still hold its info object, because a missing one
	 * makes rlInfo null and optString then throws.
	 */
	private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception {
		if(rlfields != null && rlfields.length() > 0) {
			JSONArray rlfieldsList = new JSONArray();
			for(int i=0,j=rlfields.length();i<j;i++) {
				JSONObject rlobj = (JSONObject) rlfields.getJSONObject(i);

				JSONArray currentRlFields = rlobj.getJSONArray("fields");
				rlobj.put("fields", MailMergeUtil.JSONArrayToString(currentRlFields));
				JSONObject rlInfo = (JSONObject) rlobj.remove("info");

				String type = rlInfo.optString("type");
				// The types default, custom_lookup and multiselectlookup are all sent as
				// "related_list". Any other type is passed through unchanged.
				if("default".equals(type) || "custom_lookup".equals(type) || "multiselectlookup".equals(type)) {
					type = "related_list";
				}
				rlobj.put("type", type);

				rlfieldsList.put(rlobj);
			}

			postParams.put("sub_fields", rlfieldsList.toString());
			logger.log(Level.INFO, "NO OF RL FIELDS: {0}",	new Object[]{rlfields.length()});
		}
	}
	
	@Override
	public JSONObject scheduleBulkRLRecords(DocumentDetailsBean userBean, JSONObject info, long jobId, JSONArray rlFields, String[] recordList) throws Exception {
		
		String resourceId = userBean.getResourceId();
		String zsoid = info.optString("zsoid");
		logger.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} GETTING BULK RL RECORDS FOR JOB ID: {2}",
				new Object[]{userBean.getCurrentUserZuidString(), resourceId, jobId});

		Map<String, String> queryParams = getParamObject(userBean);
		
		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		Map<String, String> postParams = new HashMap<>();
		postParams.put("jobId", String.valueOf(jobId));
		// Uses the same comma-joined id format as getRLRecords, but here the values go as body
		// params instead of form data.
		postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
		addRlFields(rlFields, postParams);
		// The service calls this URL, which carries the job id, to notify this server when the
		// scheduled job finishes.
		postParams.put("notifyUrl", "https://"+PROPERTY_FILE.SERVERURL + "/v1/internal/mailmerge/rl/record/notify/" + jobId);

		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.INTERNAL);
		request.setQueryParams(queryParams);
		request.setBodyParams(postParams);
		request.setHeaders(getHeaderObject(userBean, zsoid));

		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "scheduleBulkRLRecords");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		return response;
	}

	@Override
	public boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception{
		// Example: 10 records are fetched directly through getRLRecords, while 11 records go
		// through scheduleBulkRLRecords.
		return recordsLen > RLRECORD_SCHEDULELIMIT;
	}

	@Override
	public String getSupportEmailId() {
		return PROPERTY_FILE.ZOHO_BIGIN_SUPPORT_EMAIL;
	}
	
	private static String getUrl(DocumentDetailsBean userBean, String suffix) throws Exception {
		// Plain concatenation with the base URL, with no separator added; each suffix above starts
		// with "/".
		return URL + suffix;
	}

	private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception {
		Map<String, String> params = new HashMap<>();
		// Each request gets a fresh map holding only the ticket parameter from NetworkUtil.
		// Callers then add their own parameters to it.
		NetworkUtil.addZohoTicket(params);
		return params;
	}

	private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean, String zsoid) throws Exception {
		Map<String, String> headers = getHeaderObject(userBean);
		// optString returns "" for a missing zsoid, so the org header is left out rather than sent
		// empty.
		if(zsoid != null && zsoid.length() != 0) {
			headers.put("X-BIGIN-ORG", zsoid);
		}
		return headers;
	}

	private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
		Map<String, String> headers = new HashMap<>();
		// Every request carries the service header "writer/mail-merge" and the caller's remote IP,
		// which NetworkUtil adds.
		headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
		NetworkUtil.addRemoteUserIp(headers);
		return headers;
	}

}
