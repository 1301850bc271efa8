/*
 * Connects mail merge to the Projects REST API. It lists the portals a user may use, builds field
 * lists from a bundled JSON configuration plus custom fields fetched live, pages through module
 * records, and gathers related-list (subform) records. Related lists are fetched in one of two
 * ways. The synchronous way pages through each list with GET requests. The bulk way starts in
 * scheduleBulkRLRecords, which posts one export request per list with a callback URL and stores
 * each list's status in a Redis hash under the job id. handleProjectsCallback then downloads each
 * zip, turns its CSV into rows grouped by parent id and saves them under a transaction lock, and
 * schedules the merge once isAllRLCompleted reports every list done. Records are flattened to
 * dotted keys such as "project.id" so that field ids from the configuration can address nested
 * values.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.csvreader.CsvReader;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.CSVParser;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocsTeamIdHandler;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZProjectsConnector implements MailMergeConnector {

	/**
	 * Parsed once in the static block below. It stays an empty object when the file is missing or
	 * unreadable, so later lookups such as optJSONObject("default_fields") return null.
	 */
	private static final JSONObject projects_configuration;

	@Override
	public int getSourceNumber() {
		return MailMergeDataModel.SOURCE.ZOHO_PROJECTS;
	}

	private static final String SERVER_URL = WriterConstants.PROPERTY_FILE.PROJECTS_SERVERURL;

	/**
	 * Version segment placed in every "/api/" URL below; read once at class load.
	 */
	private static final String PROJECTS_API_VERSION = GeneralUtils.getProperty("projects_api_version");

	/**
	 * Plain concatenation with no separator added, so each suffix supplies its own leading slash.
	 */
	private static String getProjectsUrl(String suffix) throws Exception {
		return SERVER_URL + suffix;
	}

	private static final String GROUP_URL = "/restapi/portals/";
	/**
	 * The "{portalId}" and "{module}" placeholders are filled with String.replace when a request
	 * is built. getRecords uses RECORDS_URL for every module except milestones, which use
	 * V3_RECORDS_URL.
	 */
	private static final String CUSTOM_FIELDS_URL = "/api/" + PROJECTS_API_VERSION + "/portal/{portalId}/fields";
	private static final String RECORDS_URL = "/restapi/portal/{portalId}/{module}";
	private static final String V3_RECORDS_URL = "/api/" + PROJECTS_API_VERSION + "/portal/{portalId}/{module}";
	private static final String RL_RECORDS_BULK = "/api/" + PROJECTS_API_VERSION + "/portal/{portalId}/bulk/data";
	public static final String BULK_RL_RECORD_DOWNLOAD_URL = "/api/" + PROJECTS_API_VERSION + "/portal/{portalId}/bulk/download";
	/**
	 * Callback path on this server's own host. scheduleBulkRLRecords prefixes it with https and
	 * SERVERURL, and "{time}" receives the scheduling moment in milliseconds.
	 */
	private static final String PROJECTS_CALLBACK_URL = "/v1/internal/mailmerge/record/projects/{portalId}/{module}/{rlname}/callback/{jobId}?timestamp={time}";
	/**
	 * Added to the custom-field, bulk export and bulk download requests alongside the OAuth
	 * header.
	 */
	private static final String SERVICE_HEADER_NAME = "x-zoho-service";
	private static final String SERVICE_HEADER_VALUE = "ZohoWriter";

	static {
		JSONObject configuration = new JSONObject();
		try {
			// Resolves to SERVER_HOME/conf/mailmerge/zohoprojects_mailmerge_meta.json. The code
			// reads its keys modules, default_fields, rl_names, rl_fields and fields_mapping.
			String projectsFilePath = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "mailmerge" + File.separator + "zohoprojects_mailmerge_meta.json";
			File file = new File(projectsFilePath);
			if (file.exists()) {
				configuration = new JSONObject(FileUtil.readFile(projectsFilePath));
			} else {
				LOGGER.log(Level.WARNING, "NO FILE FOUND!! {0}", projectsFilePath);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while loading Projects-Configuration", ex);
		}
		// Assigned outside the try block, so the final field is set exactly once even when loading
		// throws.
		projects_configuration = configuration;
	}

	private static JSONObject getDataSourceConfiguration() throws Exception {
		// A copy is returned because callers change what they receive: getDataList adds zsoid to
		// every module, and addCustomFields appends to the field arrays. Returning the shared
		// object would carry those changes into later calls.
		return CommonUtils.cloneJsonObject(projects_configuration);
	}

	/**
	 * Status codes for each related list of a job. They are stored as a JSON string under the job
	 * id in the Redis hash CALLBACK_REDIS_KEY, e.g. {"tasks":"0","comments":"1"} for one list
	 * still pending and one done.
	 */
	public static final class REDIS_CALLBACK_CONFIGURATION {

		public static final String CALLBACK_REDIS_KEY = "projects_callback";

		public static final String CALLBACK_INITIATED = "0";

		public static final String CALLBACK_SUCCESS = "1";

		public static final String CALLBACK_FAILURE = "2";

		public static boolean isInitiated(String status) {
			return CALLBACK_INITIATED.equals(status);
		}

		public static boolean isSuccess(String status) {
			return CALLBACK_SUCCESS.equals(status);
		}

		public static boolean isFailed(String status) {
			return CALLBACK_FAILURE.equals(status);
		}
	}

	/**
	 * Reads the whole hash, parses this job's entry, sets one list's status and writes the entry
	 * back, leaving the other lists' statuses untouched. The result is whatever setMapValue
	 * reports.
	 */
	public static boolean updateRLStatusInRedis(String jobId, String rlName, String status) throws Exception {
		CacheAPI cacheApi = ZWRedisFactory.getInstance().getUtilityPool();
		Map<String, String> jobRLStatus = cacheApi.getMap(REDIS_CALLBACK_CONFIGURATION.CALLBACK_REDIS_KEY);
		JSONObject rlStatus = new JSONObject(jobRLStatus.get(jobId));
		rlStatus.put(rlName, status);
		return cacheApi.setMapValue(REDIS_CALLBACK_CONFIGURATION.CALLBACK_REDIS_KEY, jobId, rlStatus.toString());
	}

	/**
	 * For job 42 and list "tasks" this gives APP_CONTEXT_PATH +
	 * writer/wo_data/projects_mm_rl_records/42/tasks/. The trailing separator lets processBulkData
	 * append a file name directly.
	 */
	private static String getUnzipDir(Long jobId, String rlName) throws Exception {
		return WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + "writer" + File.separator + "wo_data" + File.separator + "projects_mm_rl_records" + File.separator + jobId + File.separator + rlName + File.separator;
	}

	@Override
	public String getOAuthToken(String zuid) throws Exception {
		// The scopes are read-only access to portals, projects, milestones, tasks, bugs and
		// integrations. The token is cached per user and OAuth service name under redisKey, and
		// OAuthUtil handles obtaining or reusing it.
		String serviceName = "projectsmailmerge";
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.PROJECTS_SERVICENAME;
		String redisKey = RedisKeys.forUserAuthToken(zuid, oauthServiceName);
		String[] scopes = { oauthServiceName + ".portals.READ", oauthServiceName + ".projects.READ", oauthServiceName + ".milestones.READ", oauthServiceName + ".tasks.READ", oauthServiceName + ".bugs.READ",
				oauthServiceName + ".integrations.READ" };
		String domainUrl = "projects";
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.PROJECTS_CLIENT_ID;
		return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}

	/**
	 * Only the tasks and bugs related lists get custom fields appended in getRLFields, and
	 * custom_fields-prefixed column names in processBulkData.
	 */
	private static boolean isRLCustomFieldSupported(String rlName) {
		List<String> customFieldSupportedRL = Arrays.asList("tasks", "bugs");
		if (customFieldSupportedRL.contains(rlName)) {
			return true;
		}
		return false;
	}

	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		// Adds the data info's "filename" to the interface's default configuration; an empty
		// string when it is absent.
		JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
		JSONObject info = jsonModel.getInfo();
		configuration.put("fileName", info.optString("filename"));
		return configuration;
	}

	/**
	 * A new mutable map for each request, because callers put index, range or servicename into it.
	 */
	private static Map<String, String> getParamObject() throws Exception {
		return new HashMap<>();
	}

	/**
	 * A new map on every call, so adding SERVICE_HEADER_NAME in one request does not leak into
	 * another. Each call asks getOAuthToken for the user's token.
	 */
	private Map<String, String> getHeaders(String zuid) throws Exception {
		Map<String, String> headers = new HashMap<>();
		NetworkUtil.addZohoOauth(headers, getOAuthToken(zuid));
		return headers;
	}

	@Override
	public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
		String url = getProjectsUrl(GROUP_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setHeaders(getHeaders(userBean.getCurrentUserZuidString()));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoProjects", "getDataGroupList");
		// A 204 no-content reply is relabelled 400 before parsing, so an empty reply is not passed
		// on as a success status.
		if (data.getStatusCode() == 204) {
			data.setStatusCode(400);
		}
		JSONObject response = NetworkUtil.getResponseJson(data);
		return getPortalList(response);
	}

	private JSONArray getPortalList(JSONObject response) throws Exception {
		JSONArray portalList = new JSONArray();
		// A null response yields an empty array.
		if (response != null) {
			portalList = new JSONArray();
			JSONArray list = response.optJSONArray("portals");
			if (list != null) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject profileDetails = list.optJSONObject(i).optJSONObject("profile_details");
					// Keeps only portals whose profile_details.type is 1 or 2. Entries without
					// profile_details are dropped. Each kept portal is reduced to default, id and
					// name.
					if (profileDetails != null && (profileDetails.optInt("type") == 1 || profileDetails.optInt("type") == 2)) {
						JSONObject portalInfo = new JSONObject();
						JSONObject info = list.optJSONObject(i);
						portalInfo.put("default", info.optBoolean("default", false));
						portalInfo.put("id", info.optString("id"));
						portalInfo.put("name", info.optString("name"));
						portalList.put(portalInfo);
					}
				}
			}
		}
		return portalList;
	}

	@Override
	public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {
		// The selected portal id is stored as "zsoid" on every module, and the later calls read it
		// back from their info object.
		String zsoid = parentInfo.optString("id");
		LOGGER.log(Level.INFO, "PROJECTS MODULES FETCH");
		// Comes from a fresh copy of the configuration, so adding zsoid does not alter the shared
		// static object.
		JSONArray modules = getDataSourceConfiguration().optJSONArray("modules");
		addPortalId(modules, zsoid);
		return modules;
	}

	private void addPortalId(JSONArray modules, String zsoid) throws Exception {
		for (int i = 0; i < modules.length(); i++) {
			JSONObject module = modules.optJSONObject(i);
			module.put("zsoid", zsoid);
		}
	}

	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
		// The "datainfo" request parameter is parsed as JSON. getMailMergeInfo reads "module" and
		// "zsoid" from it.
		JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
		return getMailMergeInfo(userBean, info);
	}

	public MailMergeDataModel getMailMergeInfo(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		LOGGER.log(Level.INFO, "PROJECTS FIELDS FETCH");
		String moduleName = info.optString("module");
		// The module's built-in field list comes from the configuration, and the module's custom
		// fields are appended to that same array. It becomes the field list of the returned model,
		// whose second argument is null.
		JSONObject defaultFields = getDataSourceConfiguration().optJSONObject("default_fields");
		JSONArray modulefields = defaultFields.optJSONArray(moduleName);
		String portalId = info.optString("zsoid");
		addCustomFields(userBean, portalId, modulefields, info, false);
		return new MailMergeDataModel(modulefields, null, getSourceNumber(), info);
	}

	private void addCustomFields(DocumentDetailsBean userBean, String portalId, JSONArray fields, JSONObject info, boolean isRLField) throws Exception {
		LOGGER.log(Level.INFO, "PROJECTS CUSTOM FIELDS FETCH");
		// Replaces a missing list with an empty array so the loop below can append to it.
		if (fields == null) {
			fields = new JSONArray();
		}
		String currentModuleName = info.optString("module");
		String currentGroupName = "Custom Fields";
		String key = "";
		// For related-list fields, ids get the list's module as a prefix and the group takes the
		// list's display name. A bugs custom field with key k therefore gets id
		// "bugs.custom_fields.k" in group equal to the list's display_name.
		if (isRLField) {
			key = currentModuleName + ".";
			currentGroupName = info.optString("display_name");
		}
		String url = getProjectsUrl(CUSTOM_FIELDS_URL.replace("{portalId}", portalId));
		Map<String, String> queryParams = getParamObject();
		// The servicename query parameter and the service header are sent only on this request and
		// on the bulk requests.
		queryParams.put("servicename", "projects");
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(queryParams);
		Map<String, String> headers = getHeaders(userBean.getCurrentUserZuidString());
		headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
		request.setHeaders(headers);
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(request);
		MailMergeAuditUtil.logMailMerge(data, "ZohoProjects", "getCustomFields");
		JSONObject response = NetworkUtil.getResponseJson(data);
		// The "data" array holds one entry per module, each with unique_name and fields. Only the
		// first entry whose unique_name equals the current module is read; then the loop stops.
		JSONArray moduleList = response.optJSONArray("data");
		for (int i = 0; i < moduleList.length(); i++) {
			JSONObject module = moduleList.optJSONObject(i);
			String moduleName = module.optString("unique_name");
			if (currentModuleName.equals(moduleName)) {
				JSONArray fieldsList = module.optJSONArray("fields");
				for (int j = 0; j < fieldsList.length(); j++) {
					JSONObject field = fieldsList.optJSONObject(j);
					// Only entries flagged is_custom_field are added, since built-in fields come
					// from the configuration.
					if (field.optBoolean("is_custom_field")) {
						fields.put(parseFieldData(field, key, currentGroupName));
					}
				}
				break;
			}
		}
	}

	private JSONObject parseFieldData(JSONObject field, String key, String groupName) throws Exception {
		JSONObject parsedField = new JSONObject();
		// Key "" and field key "cf1" give id "custom_fields.cf1"; with key "tasks." the id is
		// "tasks.custom_fields.cf1". fetchCustomFields later stores the record's value under this
		// id.
		parsedField.put("id", key + "custom_fields." + field.optString("key"));
		parsedField.put("display_name", field.optString("name"));
		parsedField.put("groupname", groupName);
		parsedField.put("type", getFieldsType(field));
		parsedField.put("api_name", field.optString("api_name"));
		return parsedField;
	}

	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		// Field lists are rebuilt on every call, including a live custom-field request.
		MailMergeDataModel jsonModel = getMailMergeInfo(userBean, info);
		JSONArray fields = jsonModel.getFields();
		return new MailMergeFieldsResponseBean(fields, null, null);
	}

	@Override
	public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		LOGGER.log(Level.INFO, "PROJECTS RL NAMES FETCH");
		String moduleName = info.optString("module");
		// rl_names maps a main module to its related-list descriptors; the result is null when the
		// module has no entry.
		JSONObject rlNames = getDataSourceConfiguration().optJSONObject("rl_names");
		return rlNames.optJSONArray(moduleName);
	}

	@Override
	public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
		LOGGER.log(Level.INFO, "PROJECTS RL FIELDS FETCH");
		// Only the first related-list info is read. Its module selects the rl_fields entry, and
		// its display_name becomes the custom-field group name.
		JSONObject rlInfo = related_list_infos.getJSONObject(0);
		String moduleName = rlInfo.optString("module");
		JSONObject rlFields = getDataSourceConfiguration().optJSONObject("rl_fields");
		JSONArray moduleRLFields = rlFields.optJSONArray(moduleName);
		if (isRLCustomFieldSupported(moduleName)) {
			// The portal id comes from the main info, while module and display name come from the
			// related-list info.
			addCustomFields(userBean, info.optString("zsoid"), moduleRLFields, rlInfo, true);
		}
		return moduleRLFields;
	}

	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		String portalId = info.optString("zsoid");
		Map<String, String> headers = getHeaders(userBean.getCurrentUserZuidString());

		Map<String, String> queryParams = getParamObject();
		// MAIN_RECORD_URL_KEY supplies the path segment, e.g. tasks becomes "mytasks/" on the
		// older path and milestones becomes "milestones" on the versioned path.
		String url = "milestones".equals(moduleName) ? V3_RECORDS_URL : RECORDS_URL;
		url = getProjectsUrl(url.replace("{portalId}", portalId).replace("{module}", MAIN_RECORD_URL_KEY.get(moduleName)));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);
		JSONArray records = new JSONArray();

		// limit is the user's record cap. Pages are requested 200 at a time, and the index here is
		// 1-based.
		int limit = MailMergeRecordUtil.getRecordLimit(userBean);
		int balance = limit;
		int range = 200;
		int startIndex = 1;
		int end = range;
		int apiRequestLimit;
		{
			// Caps the number of page requests. For example, a total of 2000 gives 10 requests. A
			// total below 200 gives 0, which the pre-decrement below turns into -1, so that cap
			// never ends the loop.
			int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
			apiRequestLimit = totalRecordFetchLimit / range;
		}
		JSONObject filterData = jsonModel.getFilterData();
		JSONObject conditionInfo = filterData.optJSONObject("condition");
		JSONObject rangeInfo = filterData.optJSONObject("range");
		// A user range narrows the fetch. Start 101, end 700 and limit 500 give balance 600, which
		// is cut to 500 with end 600.
		if (rangeInfo != null) {
			startIndex = rangeInfo.optInt("start");
			end = rangeInfo.optInt("end");
			balance = end - startIndex + 1;
			if (balance > limit) {
				balance = limit;
				end = startIndex + balance - 1;
			}
		}
		int totalRecordsFetched = 0;
		// balance counts records still wanted after filtering. The page size shrinks to balance
		// near the end: with balance 150, range becomes 150 and stays that size for any later
		// page.
		while (balance > 0) {
			range = ((balance > range) ? range : balance);
			queryParams.put("index", Integer.toString(startIndex));
			queryParams.put("range", Integer.toString(range));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(headers);
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(data, "ZohoProjects", "getRecords");
			JSONObject response = NetworkUtil.getResponseJson(data);
			// Records arrive under a key named after the module. A missing key ends fetching.
			JSONArray currentRecords = response.optJSONArray(moduleName);
			if (currentRecords == null) {
				break;
			}
			// Flattening happens before filtering, so condition fields and document fields match
			// the dotted ids.
			currentRecords = preprocessRecords(moduleName, jsonModel.getFields(), currentRecords);
			int currentRecordLen = currentRecords.length();
			// Counts raw records returned, before filtering, and is used only for logging.
			totalRecordsFetched += currentRecordLen;
			int filteredRecordsLen = 0;
			if (conditionInfo == null) {
				for (int i = 0; i < currentRecordLen; i++) {
					JSONObject currentRecord = currentRecords.getJSONObject(i);
					records.put(currentRecord);
					filteredRecordsLen++;
					// Without a condition, copying stops as soon as balance records are taken,
					// even if the page had more.
					if (filteredRecordsLen >= balance) {
						break;
					}
				}
			} else {
				// The filter helper receives balance as the most it should return.
				JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, currentRecords, conditionInfo, balance);
				CommonUtils.mergeJSONArray(records, filteredRecords);
				filteredRecordsLen = filteredRecords.length();
			}
			// The index advances by the full page size whatever the filter kept, while balance
			// drops only by kept records. A 200-record page with 50 matches moves the index by 200
			// and lowers balance by 50.
			startIndex += range;
			balance -= filteredRecordsLen;
			// A page shorter than requested means the source has no more records.
			if (currentRecordLen < range) {
				break;
			}
			if (--apiRequestLimit == 0) {
				break;
			}
		}
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}", new Object[] { currentUserZuid, docId, Integer.valueOf(totalRecordsFetched) });
		// Logs an extra alert line when more than 5000 raw records were fetched.
		if (totalRecordsFetched > 5000) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}", new Object[] { currentUserZuid, docId, Integer.valueOf(totalRecordsFetched) });
		}
		return records;
	}

	/**
	 * For each record, custom field values are copied under the document's field ids, and "id" is
	 * replaced by "id_string" when that is non-empty. The record is then flattened to dotted keys.
	 * Records are changed in place before flattening.
	 */
	private JSONArray preprocessRecords(String module, JSONArray fields, JSONArray records) {

		JSONArray preprocessedRecords = new JSONArray();
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.getJSONObject(i);
			// Both spellings of the custom field key are checked, because the responses use either
			// "custom_fields" or "customfields".
			if (record.has("custom_fields") || record.has("customfields")) {
				fetchCustomFields(module, fields, record);
			}
			String id = record.optString("id_string");
			if (!id.isEmpty()) {
				record.put("id", id);
			}
			preprocessedRecords.put(flattenJSONObject(record, ""));
		}
		return preprocessedRecords;
	}

	/**
	 * For every document field in the "Custom Fields" group, the matching value is copied onto the
	 * record under the field's id, where flattening keeps it as a top-level key. Matching depends
	 * on the module; modules other than these four are ignored.
	 */
	private void fetchCustomFields(String module, JSONArray fieldsInDocument, JSONObject record) {

		for (int i = 0; i < fieldsInDocument.length(); i++) {
			JSONObject field = fieldsInDocument.getJSONObject(i);
			try {
				JSONArray cFields = new JSONArray();
				if ("Custom Fields".equals(field.optString("groupname"))) {
					switch (module) {
					case "projects":
						cFields = record.getJSONArray("custom_fields");
						for (int j = 0; j < cFields.length(); j++) {
							// Project custom fields are single-key objects keyed by the field's
							// display name; only the first key of each entry is read.
							String customFieldName = cFields.getJSONObject(j).keySet().iterator().next();
							if (customFieldName.equals(field.optString("display_name"))) {
								// Values are stored as strings through toString.
								record.put(field.getString("id"), cFields.getJSONObject(j).opt(customFieldName).toString());
							}
						}
						break;
					case "milestones":
						// Milestone custom fields form one object keyed by api_name, so matching
						// uses api_name here instead of display_name.
						JSONObject milestoneCFields = record.getJSONObject("custom_fields");
						for (String customFieldName : milestoneCFields.keySet()) {
							if (customFieldName.equals(field.optString("api_name"))) {
								record.put(field.getString("id"), milestoneCFields.opt(customFieldName).toString());
							}
						}
						break;
					case "tasks":
					case "bugs":
						// "custom_fields" is preferred and "customfields" is the fallback; entries
						// hold label_name and value.
						cFields = record.optJSONArray("custom_fields") == null ? record.getJSONArray("customfields") : record.optJSONArray("custom_fields");
						for (int j = 0; j < cFields.length(); j++) {
							JSONObject customField = cFields.getJSONObject(j);
							if (field.optString("display_name").equals(customField.getString("label_name"))) {
								record.put(field.getString("id"), customField.opt("value").toString());
							}
						}
						break;
					}
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "ERROR IN FETCHING CUSTOM FIELD VALUE FOR ID {0} MODULE {1}", new Object[] { field.getString("id"), module });
			}
		}

	}

	/**
	 * Applies the same matching to flattened related-list records, with three differences. There
	 * is no group check, milestones match on display_name, and the tasks/bugs lookup falls back
	 * through optJSONArray. The caller has already moved the custom field array to a top-level
	 * key.
	 */
	private void fetchCustomFieldsForRL(String module, JSONArray fields, JSONObject record) {
		for (int i = 0; i < fields.length(); i++) {
			JSONObject field = fields.getJSONObject(i);
			try {
				JSONArray cFields = new JSONArray();
				switch (module) {
				case "projects":
					cFields = record.getJSONArray("custom_fields");
					for (int j = 0; j < cFields.length(); j++) {
						String customFieldName = cFields.getJSONObject(j).keySet().iterator().next();
						if (customFieldName.equals(field.optString("display_name"))) {
							record.put(field.getString("id"), cFields.getJSONObject(j).opt(customFieldName).toString());
						}
					}
					break;
				case "milestones":
					JSONObject milestoneCFields = record.getJSONObject("custom_fields");
					for (String customFieldName : milestoneCFields.keySet()) {
						if (customFieldName.equals(field.optString("display_name"))) {
							record.put(field.getString("id"), milestoneCFields.opt(customFieldName).toString());
						}
					}
					break;
				case "tasks":
				case "bugs":
					cFields = record.optJSONArray("custom_fields") == null ? record.optJSONArray("customfields") : record.optJSONArray("custom_fields");
					for (int j = 0; j < cFields.length(); j++) {
						JSONObject customField = cFields.getJSONObject(j);
						if (field.optString("display_name").equals(customField.getString("label_name"))) {
							record.put(field.getString("id"), customField.opt("value").toString());
						}
					}
					break;
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "ERROR IN FETCHING CUSTOM FIELD VALUE FOR ID {0} MODULE {1}", new Object[] { field.getString("id"), module });
			}
		}
	}

	/**
	 * With sfname "tasks", {"project":{"id":"7"}} becomes {"tasks.project.id":"7"}; with an empty
	 * sfname it becomes {"project.id":"7"}.
	 */
	private static JSONObject flattenJSONObject(JSONObject jsonObject, String sfname) {
		JSONObject flatJSONObj = new JSONObject();
		flatten(flatJSONObj, jsonObject, "", sfname);
		return flatJSONObj;
	}

	private static void flatten(JSONObject flatJSONObj, JSONObject jsonObject, String prefix, String sfname) {
		for (String key : jsonObject.keySet()) {
			Object value = jsonObject.get(key);
			// An "owners" array is collapsed into one comma-joined name string at
			// "<prefix>owners.names". Other arrays are kept as values under their dotted key.
			if ("owners".equals(key) && value instanceof JSONArray) {
				getOwnersNameList(flatJSONObj, (JSONArray) value, prefix + key, sfname);
			} else if (value instanceof JSONObject) {
				flatten(flatJSONObj, (JSONObject) value, prefix + key + ".", sfname);
			} else {
				// The sfname prefix is added only at leaf keys, because prefix already carries the
				// parent path.
				if(sfname != "") {
					flatJSONObj.put(sfname + "." + prefix + key, value);
				} else {
					flatJSONObj.put(prefix + key, value);
				}
			}
		}
	}

	/**
	 * full_name is preferred and name is the fallback, so owners [{full_name:"A"},{name:"B"}] give
	 * "A,B".
	 */
	private static void getOwnersNameList(JSONObject flatJSONObj, JSONArray owners, String key, String sfname) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < owners.length(); i++) {
			JSONObject owner = owners.getJSONObject(i);
			String name = owner.optString("full_name");
			name = name.isEmpty() ? owner.optString("name") : name;
			list.add(name);
		}
		// With sfname "tasks" and key "details.owners", the result is stored at
		// "tasks.details.owners.names".
		key = (sfname != "") ? sfname + "." + key : key;
		flatJSONObj.put(key + ".names", String.join(",", list));

	}

	@Override
	public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONArray fields, JSONArray rlfields, String[] recordIds, MailMergeDataModel jsonModel) throws Exception {
		JSONObject info = jsonModel.getInfo();
		JSONObject response = new JSONObject();

		JSONArray records = jsonModel.getRecords();
		String portalId = info.optString("zsoid");
		String moduleName = info.optString("module");

		// List names come from each rlfields entry's info.module.
		List<String> subformsList = getRLNames(rlfields);
		// Maps each record id to its project id. For modules other than projects, recordIds[i]
		// must describe the same record as records[i].
		Map<String, String> recordVsProjectIds = getProjectIds(info, recordIds, moduleName, records);
		JSONObject rlRecords = new JSONObject();
		Map<String, String> headers = getHeaders(userBean.getCurrentUserZuidString());
		if ("milestones".equals(moduleName)) {
			return constructMilestoneSubformsUsingProjectIds(userBean, portalId, subformsList, recordVsProjectIds, jsonModel);
		} else {

			for (Map.Entry<String, String> recordVsProjectId : recordVsProjectIds.entrySet()) {
				JSONObject allRLrecords = new JSONObject();
				for (String sfName : subformsList) {
					int startIndex = 0;
					int range = 200;
					JSONArray rlTableRecords = new JSONArray();
					do {
						LOGGER.log(Level.INFO, "GETTING {0} SUBFORM RECORDS", sfName);
						// The URL template is chosen by the main module, and the project comes
						// from the record's mapping.
						String url = getProjectsUrl(MODULE_SF_RECORD_URL.get(moduleName)).replace("{portalId}", portalId).replace("{projectId}", recordVsProjectId.getValue()).replace("{module}", sfName);
						// The task and bug templates contain one of {taskId} or {bugId}, so
						// replacing both with the record id fills whichever is present.
						if ("bugs".equals(moduleName) || "tasks".equals(moduleName)) {
							url = url.replace("{taskId}", recordVsProjectId.getKey());
							url = url.replace("{bugId}", recordVsProjectId.getKey());
						}
						LOGGER.log(Level.INFO, "PROJECTS RL REQUEST URL: {0}", url);
						Map<String, String> qparams = getParamObject();
						// all_tasks=true is sent whenever the tasks list is requested.
						if ("tasks".equals(sfName)) {
							qparams.put("all_tasks", "true");
						}
						qparams.put("index", Integer.toString(startIndex));
						qparams.put("range", Integer.toString(range));
						ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
						request.setHeaders(headers);
						request.setQueryParams(qparams);
						ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(request);
						MailMergeAuditUtil.logMailMerge(data, "ZohoProjects", "getRLRecords");
						response = NetworkUtil.getResponseJson(data);
						if ("subtasks".equals(sfName)) {
							// The subtasks endpoint answers under "tasks", so the array is renamed
							// for the lookups by sfName below.
							response.put("subtasks", response.optJSONArray("tasks"));
							response.remove("tasks");
						}
						// Flattens this page's records in place, with sfName as prefix, before
						// they are collected.
						preprocessRLRecords(userBean, sfName, response, jsonModel);

						if (response != null && response.has(sfName)) {
							JSONArray currentrlRecords = response.optJSONArray(sfName);
							// range becomes the count of the page just read, so paging repeats
							// only while a page brought back 200 or more records.
							startIndex = startIndex + range + 1;
							range = currentrlRecords.length();
							CommonUtils.mergeJSONArray(rlTableRecords, currentrlRecords);
						} else {
							break;
						}
					} while (range >= 200);
					// The last page's list in response is replaced by all pages collected. Merging
					// response then also carries any other keys of that last reply into
					// allRLrecords.
					response.put(sfName, rlTableRecords);
					CommonUtils.mergeJSONObjects(allRLrecords, response);
				}
				rlRecords.put(recordVsProjectId.getKey(), allRLrecords);
			}
			return rlRecords;
		}

	}

	/**
	 * Picks the "fields" of the document's related_list merge field for this list to guide
	 * custom-field mapping. It is called for every page fetched, so the document's fields are read
	 * each time.
	 */
	private void preprocessRLRecords(DocumentDetailsBean userBean, String sfName, JSONObject response, MailMergeDataModel jsonModel) throws Exception {
		JSONArray mergeFields = MailMergeFieldUtil.getFieldsInDocument(userBean, jsonModel);
		JSONArray rlFieldInfos = new JSONArray();
		for (int i = 0; i < mergeFields.length(); i++) {
			JSONObject field = mergeFields.getJSONObject(i);
			if (field.optString("type").equals("related_list") && field.has("fields") && field.optString("module").equals(sfName)) {
				rlFieldInfos = field.optJSONArray("fields");
				break;
			}
		}

		JSONArray modifiedSFRecords = new JSONArray();
		if (response != null) {
			JSONArray sfRecords = response.optJSONArray(sfName);
			if (sfRecords != null) {
				for (int i = 0; i < sfRecords.length(); i++) {
					JSONObject record = sfRecords.getJSONObject(i);
					// id_string is preferred over id, so "id" ends up holding the string form when
					// both exist.
					String id = record.optString("id_string", record.optString("id"));
					record.put("id", id);
					JSONObject flatJSON = flattenJSONObject(sfRecords.getJSONObject(i), sfName);
					if (isRLCustomFieldSupported(sfName)) {
						String key = "custom_fields";
						if (sfName.equals("bugs")) {
							key = "customfields";
						}
						// Flattening leaves the custom field array at "<list>.custom_fields", or
						// "<list>.customfields" for bugs. It is moved to the bare key that
						// fetchCustomFieldsForRL reads.
						if (flatJSON.has(sfName + "." +key)) {
							flatJSON.put(key, flatJSON.optJSONArray(sfName + "." + key));
							flatJSON.remove(sfName+"." + key);
							fetchCustomFieldsForRL(sfName, rlFieldInfos, flatJSON);
						}
					}
					modifiedSFRecords.put(flatJSON);
				}
				// The list in response is replaced by its flattened records; a missing list leaves
				// response unchanged.
				response.put(sfName, modifiedSFRecords);
			}
		}
	}

	/**
	 * Requests each distinct project once, since the HashSet removes projects shared by several
	 * records. Records are grouped by the milestone id read from "<list>.milestone_id", or else
	 * "<list>.milestone.id". The result maps milestone id to list name to records.
	 */
	private JSONObject constructMilestoneSubformsUsingProjectIds(DocumentDetailsBean userBean, String portalId, List<String> subformsList, Map<String, String> recordVsProjectIds,
			MailMergeDataModel jsonModel) throws Exception {
		JSONObject rlrecords = new JSONObject();
		Map<String, String> headers = getHeaders(userBean.getCurrentUserZuidString());
		Set<String> projectsIds = new HashSet<>(recordVsProjectIds.values());
		for (String projectId : projectsIds) {
			for (String sfName : subformsList) {
				String url = getProjectsUrl(MODULE_SF_RECORD_URL.get("milestones")).replace("{portalId}", portalId).replace("{projectId}", projectId).replace("{module}", sfName);
				// One request bean is reused across pages, and only its query parameters are
				// replaced.
				ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
				request.setHeaders(headers);
				int startIndex = 0;
				int range = 200;
				do {
					Map<String, String> qparam = getParamObject();
					qparam.put("index", Integer.toString(startIndex));
					qparam.put("range", Integer.toString(range));
					if ("tasks".equals(sfName)) {
						qparam.put("all_tasks", "true");
					}
					request.setQueryParams(qparam);
					ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(request);
					MailMergeAuditUtil.logMailMerge(data, "ZohoProjects", "getRLRecords");
					JSONObject response = NetworkUtil.getResponseJson(data);
					preprocessRLRecords(userBean, sfName, response, jsonModel);
					JSONArray records = response.optJSONArray(sfName);
					if (records != null) {
						for (int i = 0; i < records.length(); i++) {
							JSONObject record = records.getJSONObject(i);
							String milestoneId = record.optString(sfName + ".milestone_id").isEmpty() ? record.optString(sfName + ".milestone.id") : record.optString(sfName + ".milestone_id");
							// Creates the milestone entry, then the list array, on first sight,
							// and afterwards only appends.
							if (!rlrecords.has(milestoneId)) {
								rlrecords.put(milestoneId, new JSONObject().put(sfName, new JSONArray().put(record)));
							} else if (!rlrecords.getJSONObject(milestoneId).has(sfName)) {
								rlrecords.getJSONObject(milestoneId).put(sfName, new JSONArray().put(record));
							} else {
								rlrecords.getJSONObject(milestoneId).getJSONArray(sfName).put(record);
							}
						}
					}
					// Paging continues while a page returned 200 or more records; a missing array
					// sets range to 0 and ends it.
					startIndex = startIndex + range + 1;
					if (records != null) {
						range = records.length();
					} else {
						range = 0;
					}
				} while (range >= 200);
			}
		}
		return rlrecords;
	}

	/**
	 * Each rlfields entry must hold an "info" object with the list's module name.
	 */
	private static List<String> getRLNames(JSONArray rlfields) {
		List<String> modules = new ArrayList<>();
		for (Object moduleFields : rlfields) {
			JSONObject module = (JSONObject) moduleFields;
			String moduleName = module.optJSONObject("info").optString("module");
			modules.add(moduleName);
		}
		return modules;
	}

	/**
	 * Double-brace initialisation creates an anonymous HashMap subclass filled at class load.
	 */
	public static final Map<String, String> MAIN_RECORD_URL_KEY = new HashMap<String, String>() {
		{
			put("projects", "projects/");
			put("milestones", "milestones");
			put("tasks", "mytasks/");
			put("bugs", "mybugs/");
		}
	};

	/**
	 * The key is "<main module>-<related list>", and the value is the flattened CSV column that
	 * holds the parent record id after header mapping. For example, "projects-tasks" points to
	 * "tasks.project.id", which transformRLData uses to group rows.
	 */
	public static final Map<String, String> RECORD_ID_KEY = new HashMap<String, String>() {
		{
			put("projects-milestones", "milestones.project.id");
			put("projects-tasks", "tasks.project.id");
			put("projects-bugs", "bugs.project_id_string");
			put("projects-users", "users.project_id");
			put("milestones-tasks", "tasks.milestone_id");
			put("milestones-bugs", "bugs.milestone_id");
			put("tasks-comments", "comments.task_id");
			put("tasks-subtasks", "subtasks.parent_task_id");
		}
	};
	/**
	 * Path templates for the synchronous related-list fetch, keyed by main module; bugs use the
	 * versioned API.
	 */
	public static final Map<String, String> MODULE_SF_RECORD_URL = new HashMap<String, String>() {
		{
			put("projects", "/restapi/portal/{portalId}/projects/{projectId}/{module}/");
			put("milestones", "/restapi/portal/{portalId}/projects/{projectId}/{module}/");
			put("tasks", "/restapi/portal/{portalId}/projects/{projectId}/tasks/{taskId}/{module}/");
			put("bugs", "/api/" + PROJECTS_API_VERSION + "/portal/{portalId}/projects/{projectId}/bugs/{bugId}/{module}");
		}
	};

	@Override
	public void handleRLSchedule(JSONObject response, ZWMailMergeJobInfo jobInfo) throws Exception {
		LOGGER.log(Level.INFO, "WAITING FOR PROJECTS RL CALLBACK! UPDATING JOB STATUS FOR JOBID :: {0}.", jobInfo.getJobId());
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		// Sets job status 6, which the log above describes as waiting for the related-list
		// callbacks.
		mailMergeApi.updateJobStatus(jobInfo, 6);
	}

	@Override
	public MailMergeRLScheduleResponse scheduleBulkRLRecords(DocumentDetailsBean userBean, long jobId, JSONArray rlFields, String[] recordIds, MailMergeDataModel jsonModel) throws Exception {
		JSONObject info = jsonModel.getInfo();
		JSONArray records = jsonModel.getRecords();
		LOGGER.log(Level.INFO, "MAILMERGE RL SCHEDULE FOR PROJECTS. JOBID :: {0}", jobId);
		CacheAPI cacheApi = ZWRedisFactory.getInstance().getUtilityPool();
		ZWHttpResponse response = new ZWHttpResponse();

		String moduleName = info.optString("module");
		String portalId = info.optString("zsoid");

		Map<String, String> recordVsProjectIds = getProjectIds(info, recordIds, moduleName, records);
		// Values are not deduplicated, so a project shared by several records appears more than
		// once in project_ids.
		Collection<String> projectIds = recordVsProjectIds.values();
		String[] projectIdList = projectIds.toArray(new String[projectIds.size()]);

		String apiUrl = getProjectsUrl(RL_RECORDS_BULK.replace("{portalId}", portalId));
		List<String> moduleRLNames = getRLNames(rlFields);

		Map<String, String> queryParams = getParamObject();

		// A signature from the IAM API is sent as the iscsignature query parameter.
		queryParams.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());

		JSONObject additionalData = new JSONObject();
		additionalData.put("is_milestone_new_status", true);

		JSONObject requestBody = new JSONObject();
		requestBody.put("log_type", "all");
		requestBody.put("export_type", "initialfetch");
		requestBody.put("service_name", "projects");
		requestBody.put("project_ids", projectIdList);
		requestBody.put("extra_data", additionalData);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, apiUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(queryParams);

		Map<String, String> headers = getHeaders(userBean.getCurrentUserZuidString());
		headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
		requestBean.setHeaders(headers);
		JSONObject rlStatus = new JSONObject();
		for (String rlName : moduleRLNames) {

			LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL FOR RL {0}: {1}", new Object[] { rlName, apiUrl });
			Calendar calendar = Calendar.getInstance();
			long timeMillis = calendar.getTimeInMillis();
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			String spaceIdTransactionLock = DocsTeamIdHandler.getZFSSpaceId(userBean.getOwnerZuidString(), userBean.getDocumentId());
			// Uses the same space id, job id and PROJECTS_CALLBACK operation that
			// handleProjectsCallback later passes to its locked transaction.
			zwFileApi.getZWTransactionLock(spaceIdTransactionLock, "" + jobId, TransactionBean.OPERATION_TYPE.PROJECTS_CALLBACK.toString(), System.currentTimeMillis());

			String callback = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + PROJECTS_CALLBACK_URL.replace("{portalId}", portalId).replace("{module}", moduleName).replace("{rlname}", rlName)
					.replace("{jobId}", Long.toString(jobId)).replace("{time}", Long.toString(timeMillis));
			requestBody.put("module_name", rlName);
			// The export uses different module names: comments are requested as "task_comments"
			// and subtasks as "tasks".
			if (rlName.equals("comments") || rlName.equals("subtasks")) {
				requestBody.put("module_name", rlName.equals("comments") ? "task_comments" : "tasks");
			}
			requestBody.put("follow_url", callback);
			// The same body object is changed for each list and set on the bean again before each
			// call.
			requestBean.setRequestBodyEntity(requestBody);
			response = HttpURLConnectionUtil.makeApiCall(requestBean);
			// Lists whose request failed are recorded as failed, so the callbacks' isAllRLCompleted
			// check fails the job instead of merging without that list's data.
			if (response.isRequestSuccess()) {
				rlStatus.put(rlName, REDIS_CALLBACK_CONFIGURATION.CALLBACK_INITIATED);
			} else {
				rlStatus.put(rlName, REDIS_CALLBACK_CONFIGURATION.CALLBACK_FAILURE);
			}
			MailMergeAuditUtil.logMailMerge(response, "ZohoCRM", "scheduleBulkRLRecordsProjects" + rlName);
		}
		// All statuses are written once, after every request, and replace any earlier entry for
		// this job.
		cacheApi.setMapValue(REDIS_CALLBACK_CONFIGURATION.CALLBACK_REDIS_KEY, jobId + "", rlStatus.toString());
		// The returned body comes from the last list's request only, and the success flag is
		// always true.
		JSONObject responseJSON = NetworkUtil.getResponseJson(response);
		return new MailMergeRLScheduleResponse(true, responseJSON);
	}

	/**
	 * For the projects module the record id is itself the project id. Otherwise records[i] is read
	 * as the record for recordIds[i], preferring "project.id_string" over "project.id". Duplicate
	 * record ids keep the last mapping.
	 */
	private static Map<String, String> getProjectIds(JSONObject info, String[] recordIds, String moduleName, JSONArray records) throws Exception {
		Map<String, String> recordVsProjectIds = new HashMap<>();
		for (int i = 0; i < recordIds.length; i++) {
			String projectId;
			if (moduleName.equals("projects")) {
				projectId = recordIds[i];
			} else {
				JSONObject record = records.getJSONObject(i);
				if (record.has("project.id_string")) {
					projectId = record.optString("project.id_string");
				} else {
					projectId = record.optString("project.id");
				}
			}
			recordVsProjectIds.put(recordIds[i], projectId);
		}
		return recordVsProjectIds;
	}

	/**
	 * Merges rlData (record id to list name to array) into existingRL, replacing any array already
	 * held for the same record and list. existingRL is created only when rlData has at least one
	 * list, so a null existingRL with empty rlData returns null.
	 */
	public static final JSONObject transformResponseData(JSONObject existingRL, JSONObject rlData) {

		for (Object i : rlData.keySet()) {
			String recordId = (String) i;
			JSONObject rlRecords = rlData.optJSONObject(recordId);

			for (Object j : rlRecords.keySet()) {
				String rlName = (String) j;
				JSONArray rl = rlRecords.optJSONArray(rlName);
				if (existingRL == null) {
					existingRL = new JSONObject();
				}
				if (!existingRL.has(recordId)) {
					existingRL.put(recordId, new JSONObject());
				}
				existingRL.getJSONObject(recordId).put(rlName, rl);
			}

		}
		return existingRL;
	}


	/**
	 * Groups rows by the value in the key column. Rows with tasks.project.id of "7", "7" and "9"
	 * give {"7":{"tasks":[r1,r2]},"9":{"tasks":[r3]}}. Rows without the column group under "".
	 */
	public static final JSONObject transformRLData(JSONArray rlData, String rlName, String key) {
		JSONObject formattedJSON = new JSONObject();
		for (int i = 0; i < rlData.length(); i++) {
			JSONObject rlRecord = rlData.optJSONObject(i);
			String recordId = rlRecord.optString(key);

			if (!formattedJSON.has(recordId)) {
				formattedJSON.put(recordId, new JSONObject());
			}
			if (!formattedJSON.getJSONObject(recordId).has(rlName)) {
				formattedJSON.getJSONObject(recordId).put(rlName, new JSONArray());
			}

			formattedJSON.getJSONObject(recordId).getJSONArray(rlName).put(rlRecord);
		}
		return formattedJSON;
	}

	/**
	 * Walks the job's list statuses in key order. It returns false at the first list still
	 * initiated, throws at the first failed one, and returns true when all are "1". An empty
	 * status object also returns true.
	 */
	public static final boolean isAllRLCompleted(Long jobId) throws Exception {
		CacheAPI cacheApi = ZWRedisFactory.getInstance().getUtilityPool();
		Map<String, String> jobRlStatus = cacheApi.getMap(REDIS_CALLBACK_CONFIGURATION.CALLBACK_REDIS_KEY);
		JSONObject rlStatuses = new JSONObject(jobRlStatus.get(jobId + ""));
		Iterator<String> rlNames = rlStatuses.keys();
		while (rlNames.hasNext()) {
			String rlName = rlNames.next();
			String status = rlStatuses.optString(rlName);
			if (REDIS_CALLBACK_CONFIGURATION.isInitiated(status)) {
				return false;
			}
			if (REDIS_CALLBACK_CONFIGURATION.isFailed(status)) {
				throw new Exception("EXCEPTION IN RL CALLBACK");
			}
		}
		return true;
	}

	/**
	 * Unzips the bytes into the directory and reads only the first file listed, which is expected
	 * to be the CSV. Headers are then renamed through fields_mapping[rlName]. A header with no
	 * mapping becomes "bugs.custom_fields.H" for tasks or bugs, or "comments.H" for other lists,
	 * which is how RECORD_ID_KEY columns such as "comments.task_id" are formed.
	 */
	private static JSONArray processBulkData(String tempUnZipDir, byte[] fileBytes, String rlName) throws Exception {
		LOGGER.log(Level.INFO, "PROJECTS RL LOCAL UNZIP PATH:{0}", tempUnZipDir);
		FileUtil.unzip(new ByteArrayInputStream(fileBytes), tempUnZipDir);
		File unzipDir = new File(tempUnZipDir);
		File[] filesCollection = unzipDir.listFiles();
		File csvFile = filesCollection[0];
		String csvName = csvFile.getName();
		byte[] fileContent = FileUtil.readFile(tempUnZipDir + csvName).getBytes();
		CsvReader csvReader = new CsvReader(new ByteArrayInputStream(fileContent), Charset.forName("UTF-8"));
		// Blank rows are skipped before parsing.
		csvReader.setSkipEmptyRecords(true);
		csvReader.readHeaders();
		String[] headersArray = csvReader.getHeaders();
		JSONObject fieldMapping = getDataSourceConfiguration().optJSONObject("fields_mapping");
		JSONObject moduleFields = fieldMapping.getJSONObject(rlName);
		String[] newHeaders = new String[headersArray.length];
		for (int i = 0; i < headersArray.length; i++) {
			String newHeader = moduleFields.optString(headersArray[i]);
			if (newHeader.isEmpty() && isRLCustomFieldSupported(rlName)) {
				newHeader = rlName + ".custom_fields." + headersArray[i];
			} else if (newHeader.isEmpty()) {
				newHeader = rlName + "." + headersArray[i];
			}
			newHeaders[i] = newHeader;
		}
		csvReader.setHeaders(newHeaders);
		JSONArray rlData = CSVParser.csvParserToJSONArray(csvReader, newHeaders);
		return rlData;
	}

	/**
	 * Handles one list's completion callback. It rebuilds the user context from the job, downloads
	 * the export file with a service signature and the current user's OAuth token, and parses it.
	 * The parsed rows are saved under the job's transaction lock. If this was the last pending
	 * list, the merge is scheduled. The temporary directory is removed in every case.
	 */
	public static JSONObject handleProjectsCallback(String soid, long jobId, String portalId, String module, String downloadId, String rlName) throws Exception {
		JSONObject response = new JSONObject();
		ZWMailMergeJobInfo jobInfo = null;
		ZWMailMergeJobApi mailmergeApi = null;
		boolean rlDataSaved = false;
		String tempUnZipDir = getUnzipDir(jobId, rlName);
		CacheAPI cacheApi = ZWRedisFactory.getInstance().getUtilityPool();
		try {
			mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			jobInfo = mailmergeApi.getJobInfo(soid, jobId);
			String authorId = jobInfo.getAuthorId();
			String currentUser = jobInfo.getCurrentUserId();
			// Status 2 is used for remote resources and 1 otherwise, and it is passed into the
			// rebuilt DocumentDetailsBean.
			int status = 1;
			String resourceId = jobInfo.getResourceId();
			DocumentManagement documentManagement = jobInfo.getDocumentManagement();
			if (RemoteAPIUtil.isRemoteResource(authorId, resourceId, documentManagement)) {
				status = 2;
			}
			DocumentDetailsBean userBean = new DocumentDetailsBean(authorId, currentUser, "-1", resourceId, status, documentManagement);

			String url = getProjectsUrl(BULK_RL_RECORD_DOWNLOAD_URL.replace("{portalId}", portalId));
			ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			Map<String, String> qparams = new HashMap<>();
			qparams.put("file", downloadId);
			NetworkUtil.addZohoServiceSign(qparams);
			Map<String, String> headers = new HashMap<>();
			headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
			// ZOHO_PROJECTS maps to this connector, so the token comes from its getOAuthToken for
			// the job's current user.
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(MailMergeDataModel.SOURCE.ZOHO_PROJECTS);
			NetworkUtil.addZohoOauth(headers, connector.getOAuthToken(currentUser));
			request.setHeaders(headers);
			request.setQueryParams(qparams);
			ZWHttpResponse res = HttpURLConnectionUtil.makeApiCall(request);
			// The response bytes are the zip archive produced by the bulk export.
			byte[] fileBytes = res.getResponseBytes();

			JSONArray rlData = processBulkData(tempUnZipDir, fileBytes, rlName);

			// When the CSV has no rows, nothing is saved and no merge is scheduled. The response
			// then carries no RESPONSE key, though the finally block still runs.
			if (rlData != null && rlData.length() > 0) {
				// Module tasks and list comments select "comments.task_id" as the column that
				// links each row to its task.
				String moduleIdKey = RECORD_ID_KEY.get(module + "-" + rlName);
				JSONObject parsedRlData = transformRLData(rlData, rlName, moduleIdKey);
				JSONObject details = new JSONObject();
				details.put("new_rl", parsedRlData);
				details.put("rl_name", rlName);
				details.put("soid", soid);
				details.put("module_id_key", moduleIdKey);
				details.put("job_id", Long.toString(jobId));
				TransactionBean transactionBean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
				String spaceIdTransactionLock = DocsTeamIdHandler.getZFSSpaceId(userBean.getOwnerZuidString(), userBean.getDocumentId());

				// The grouped rows, list name, key column and job id are handed to the locked
				// transaction for PROJECTS_CALLBACK on this space and job. This is the same lock
				// taken during scheduling.
				transactionBean.performOperationInsideLockedTransactionFor(userBean, spaceIdTransactionLock, String.valueOf(jobId), TransactionBean.OPERATION_TYPE.PROJECTS_CALLBACK, details);
				LOGGER.log(Level.INFO, "ZUID:  {0} JOBID: {1}  MAILMERGE: PROJECT CALLBACK SUCCESS", new Object[] { currentUser, Long.valueOf(jobId) });
				// Only the callback that finds no list still initiated goes on to schedule the
				// merge. Earlier callbacks save their data and return SUCCESS.
				if (isAllRLCompleted(jobId)) {
					rlDataSaved = true;
					// Removes the whole callback hash key, not just this job's field.
					cacheApi.removeKey(REDIS_CALLBACK_CONFIGURATION.CALLBACK_REDIS_KEY);
					LOGGER.log(Level.INFO, "RECORD SEND TO MERGE AFTER ALL CALLBACKS");
					// The merge runs one second from now, or at the job's own scheduled time if
					// that is later. In that case every record's operation status is first set to
					// 5.
					long scheduleTime = System.currentTimeMillis() + 1000;
					List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
					if (jobInfo.getScheduledTime() > scheduleTime) {
						scheduleTime = jobInfo.getScheduledTime();
						MailMergeRecordOperationUtil.updateAllOperationStatus(jobInfo, recordsInfo, 5);
						MailMergeRecordOperationUtil.updateRecordMainStatus(jobInfo, recordsInfo);
					}
					JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
					boolean isPriorityjob = jobAdditionalInfo.optBoolean("ispriorityjob", false);
					// Priority jobs are queued through PriorityJobManager, while the others are
					// scheduled as a one-time job at scheduleTime.
					if (isPriorityjob) {
						PriorityJobManager.addJobInRedis(jobInfo);
					} else {
						LOGGER.log(Level.INFO, "JOB SUBMIT TO SAS FOR JOBID: {0} ZUID: {1}.", new Object[] { jobId, currentUser });

						MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, recordsInfo, scheduleTime);
					}
					// Jobs that need batch processing are also scheduled as a repeating job from
					// the same time.
					if (MailMergeJobUtil.isBatchProcessNeeded(jobInfo, connector)) {
						LOGGER.log(Level.INFO, "BATCH EMAIL SUPPORTED");
						MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobInfo, scheduleTime);
					}
				}

				response.put("RESPONSE", "SUCCESS");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "MAILMERGE:EXCEPTION IN SCHEDULING AFTER PROJECTS RL RECORD Exception: ", e);
			try {
				List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
				// rlDataSaved is set only after all lists completed, so it selects record status
				// 104 and job status 21. Otherwise the codes are 1011 and 23. This list is then
				// marked failed in Redis, so a later isAllRLCompleted check throws.
				int recordStatus = (rlDataSaved) ? 104 : 1011;
				int jobStatus = (rlDataSaved) ? 21 : 23;
				for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
					MailMergeJobUtil.updateAllOperationStatus(jobInfo, recordInfo, recordStatus);
					MailMergeJobUtil.updateRecordMainStatus(jobInfo, recordInfo);
				}
				mailmergeApi.updateJobStatus(jobInfo, jobStatus);
				updateRLStatusInRedis("" + jobId, rlName, REDIS_CALLBACK_CONFIGURATION.CALLBACK_FAILURE);
			} catch (Exception e1) {
				LOGGER.log(Level.WARNING, "MAILMERGE:EXCEPTION IN UPDATING RL FAILURE STATUS Exception: ", e1);
			}
			response.put("RESPONSE", "FAILED");
			// Rethrown after the statuses are updated, so the FAILED response object is not
			// returned.
			throw e;
		} finally {
			// The temporary unzip directory is removed whether the callback succeeded or not.
			FileUtil.removeDir(tempUnZipDir);
			try {
				if (isAllRLCompleted(jobId)) {
					cacheApi.removeKey(REDIS_CALLBACK_CONFIGURATION.CALLBACK_REDIS_KEY + jobId);
				}
			} catch (Exception e2) {
				LOGGER.log(Level.WARNING, "MAILMERGE:EXCEPTION IN CLEARING PROJECTS RL STATUS Exception: ", e2);
			}
		}
		return response;

	}

	/**
	 * Maps the service's field_type to a merge field type with case-sensitive comparisons. For
	 * example, "Numeric" and "decimal" become number, "Date" becomes date, both picklist kinds
	 * become list, and anything unrecognised becomes text.
	 */
	private String getFieldsType(JSONObject field) {
		String type = field.optString("field_type");
		if ("Numeric".equals(type) || "currency".equals(type) || "decimal".equals(type) || "int".equals(type) || "Double".equals(type))
			return "number";
		else if ("Date".equals(type) || "dateandtime".equals(type))
			return "date";
		else if ("url".equals(type))
			return "website";
		else if ("multiuserpicklist".equals(type))
			return "list";
		else if ("multipicklist".equals(type))
			return "list";
		else if ("multiline".equals(type))
			return "multiline";
		else
			return "text";
	}

}
