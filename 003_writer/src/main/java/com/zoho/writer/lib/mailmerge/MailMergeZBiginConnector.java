/*
 * Connects mail merge to a CRM-style REST service. It lists the modules offered for merging and
 * reads their fields, related lists and records. It also sends the merged emails through the
 * service's bulk mail endpoint. Each request goes to the configured base URL plus a fixed path and
 * carries the service header and remote user IP, plus an org header where a non-empty zsoid is
 * passed; reads add ticket query parameters, while uploads and mail sends add an OAuth token.
 * Sending has two steps: sendMail only stores one record's mail details as a job file, and
 * sendEmailsAsBatch posts a JSON array of such details in batches, mapping each reply back to its
 * job and record through a "jobId_recordId" unique id.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZWAttachment;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance state: each method builds fresh header and parameter maps, so nothing one call
 * sets carries into the next.
 */
public class MailMergeZBiginConnector implements MailMergeConnector {
	private static Logger logger = Logger.getLogger(MailMergeZBiginConnector.class.getName());

	/**
	 * Base address from the property file; getUrl joins it to each path constant with no separator
	 * added, which is why every path below starts with a slash.
	 */
	private static final String URL = WriterConstants.PROPERTY_FILE.BIGIN_SERVERURL;
	private static final String SERVICENAME = "ZohoBigin";

	/**
	 * The module list is narrowed to mail-merge templates by the type=mailmerge query parameter
	 * that getDataList adds.
	 */
	private static final String FILE_URL = "/crm/v2/settings/templates/modules";
	/**
	 * Shared by getMailMergeInfo and getRLFields; the module query parameter, plus related_list_id
	 * for the latter, picks which field set is returned.
	 */
	private static final String FIELD_URL = "/crm/v2/settings/fields";
	private static final String RL_NAMES_URL = "/crm/v2/settings/related_lists";
	/**
	 * The {modulename} placeholder is replaced with the module api name from the data info, e.g. a
	 * module named Contacts gives /crm/v2/Contacts.
	 */
	private static final String RECORD_URL = "/crm/v2/{modulename}";
	/**
	 * Posted to by getRLRecords, which reads the related_list_data reply at once, and by
	 * scheduleBulkRLRecords, which sends a jobId and notifyUrl instead.
	 */
	private static final String RL_RECORD_URL = "/crm/v2/{modulename}/bulk";
	private static final String FROM_ADDRESS = "/crm/v2/settings/emails/from_aliases";
	/**
	 * Used for file attachments by saveAttachment; saveImage uses the inline=true variant below
	 * for images.
	 */
	private static final String ATTACHMENT_UPLOADAPI = "/crm/v2/emails/attachments/upload";
	private static final String ATTACHMENT_INLINEUPLOADAPI = "/crm/v2/emails/attachments/upload?inline=true";
	/**
	 * sendEmails fills {modulename} from the job's additional info rather than from the request
	 * data.
	 */
	private static final String MAIL_API = "/crm/v2/{modulename}/actions/bulk_mail";
	/**
	 * Put on every request by getHeaderObject; getFromAddress overwrites the value of the same
	 * header name with its own.
	 */
	private static final String SERVICE_HEADER_NAME = "X-ZOHO-SERVICE";
	private static final String SERVICE_HEADER_VALUE = "writer/mail-merge";
	// Related list records for more records than this are scheduled instead of fetched directly.
	private static final int RLRECORD_SCHEDULELIMIT = 10;


	/**
	 * Starts from the default configuration and merges in a per-source JSON read from the utility
	 * cache pool under field 17. When nothing is cached an empty object is used, so sourceConfig
	 * always carries the integration name, support email and fileName when it is merged. Those
	 * three puts override same-named cached values. A missing display_name gives an empty fileName
	 * through optString.
	 */
	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = getDefaultConfiguration();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		String config =  redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(17));
		JSONObject sourceConfig = new JSONObject();
		if(config != null) {
			sourceConfig = new JSONObject(config);
		}
		JSONObject info = jsonModel.getInfo(); //Preparing configuration from fileinfo.

		sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_BIGIN);
		sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_BIGIN_SUPPORT_EMAIL);
		sourceConfig.put("fileName", info.optString("display_name"));

		CommonUtils.mergeJSONObjects(configuration, sourceConfig);

		return configuration;

	}

	/**
	 * Lists the modules offered for mail merge and tags each with the org id passed as
	 * parentInfo.id. Later calls such as getFields and getRecords read it back as zsoid to send
	 * the org header.
	 */
	@Override
	public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {
		String zsoid = parentInfo.optString("id");
		String url = getUrl(userBean, FILE_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		Map<String, String> params = getParamObject(userBean);
		params.put("type", "mailmerge");
		// GET REQUEST
		ZWHttpRequestBean req = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		req.setQueryParams(params);
		req.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","getDataList");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(req, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		JSONArray list = getList(response, zsoid);
		return list;
	}

	/**
	 * Maps each entry of the reply's modules array to id, module, display_name and zsoid. api_name
	 * is stored as module because the field, record and mail URLs are keyed by that value. A reply
	 * without modules throws from getJSONArray; an empty array yields an empty list.
	 */
	private JSONArray getList(JSONObject response, String zsoid) {
		JSONArray dataList = new JSONArray();
		JSONArray list = response.getJSONArray("modules");
		for(int i = 0; i < list.length(); i++) {
			JSONObject info = list.optJSONObject(i);
			JSONObject dataInfo = new JSONObject();
			dataInfo.put("id", info.optString("id"));
			dataInfo.put("module", info.optString("api_name"));
			dataInfo.put("display_name", info.optString("name"));
			dataInfo.put("zsoid", zsoid);
			dataList.put(dataInfo);
		}
		return dataList;
	}

	/**
	 * Reads the datainfo JSON request parameter and loads that module's fields, tagging the parse
	 * with api name MI.
	 */
	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
		JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest,"datainfo");
		return getMailMergeInfo(userBean, info, "MI");
	}

	/**
	 * Shared by importData with "MI" and getFields with "MF". It requests the module's fields with
	 * org, users and variables metadata, then hands the raw reply to parseHttpResponseData with
	 * the api name and 17. The fields array and the original info are wrapped in a data model; a
	 * reply lacking fields leaves a null field array in the model.
	 */
	private MailMergeDataModel getMailMergeInfo(DocumentDetailsBean userBean, JSONObject info, String apiName) throws Exception {
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		String moduleName = info.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);
		params.put("include_meta", "org,users,variables");

		// Get Request to get the fields of the module
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","getMailMergeInfo");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = (JSONObject) parseHttpResponseData(data, apiName, 17);
		JSONArray fields = response.optJSONArray("fields");
		MailMergeDataModel jsonModel = new MailMergeDataModel(fields, null, 17, info);
		return jsonModel;
	}

	/**
	 * Reuses the import path with api name MF and returns only the fields, passing null for the
	 * bean's other two parts.
	 */
	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		MailMergeDataModel jsonModel = getMailMergeInfo(userBean, info, "MF");
		JSONArray fields = jsonModel.getFields();
		MailMergeFieldsResponseBean fieldsResponse = new MailMergeFieldsResponseBean(fields, null, null);
		return fieldsResponse;
	}

	/**
	 * Returns the module's related_lists array, or null when the reply has none, since
	 * optJSONArray is used.
	 */
	@Override
	public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, RL_NAMES_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		String moduleName = info.optString("module");
		// sending modulename as query param
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);

		// Get Request to get related lists
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","getRLNames");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		
		return response.optJSONArray("related_lists");
	}

	/**
	 * Only the first entry of related_list_infos is used: its module and id select the field set
	 * from the shared fields endpoint. An empty array throws from getJSONObject(0), and an entry
	 * without id throws from getString.
	 */
	@Override
	public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

		// sending modulename and RL id as query param
		JSONObject rlInfo = related_list_infos.getJSONObject(0);
		String moduleName = rlInfo.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);
		params.put("related_list_id", rlInfo.getString("id"));

		// Get Request to get related list fields
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","getRLFields");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		
		return response.optJSONArray("fields");

	}

	/**
	 * Pages through the module's records 500 at a time and collects at most the per-user record
	 * limit. It starts at the requested range, or at record 1 when there is none, and keeps only
	 * records matching the filter condition when one is set.
	 */
	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();

		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		String zsoid = info.optString("zsoid");

		// Passing fields as query params
		Map<String, String> headers = getHeaderObject(userBean, zsoid);
		Map<String, String> queryParams = getParamObject(userBean);
		if (fields != null && fields.length() > 0) {
			// The field list is URL-encoded because it travels as a query value; a null or empty
			// list sends no fields parameter at all.
			queryParams.put("fields", URLEncoder.encode(MailMergeUtil.JSONArrayToString(fields)));
			logger.log(Level.INFO, "ZUID: {0} DOCID: {1} NO OF FIELDS:{2}",new Object[] { currentUserZuid, docId, fields.length() });
		}
		String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });

		JSONArray records = new JSONArray();
		// balance counts the records still wanted; without a range it starts at the user's record
		// limit.
		int limit = MailMergeRecordUtil.getRecordLimit(userBean);
		int balance = limit;
		int range = 500;
		int page = 1;																						//Will be used as the page number in api call
		int startIndex = 1; 																				//Represents the requested index of start
		int end =  range; 																					//Represents the requested index of end
		int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT; 			//Maximum number of records to be fetched from source
		// Caps the number of page calls, e.g. a fetch limit of 5000 allows 10 calls of 500.
		int apiRequestLimit = totalRecordFetchLimit/range; 													//Number of api call to be made for fetching the records
		JSONObject filterData = jsonModel.getFilterData();
		JSONObject conditionInfo = filterData.optJSONObject("condition"); 		//For filtering the requested records
		JSONObject rangeInfo = filterData.optJSONObject("range"); 				//Range within which records are requested

		// Turns a 1-based absolute range into a page and an offset within it. For start 1201, end
		// 1700 and a limit of 1000: page = 1200/500+1 = 3, balance = 500 and startIndex =
		// 1200%500+1 = 201, so the first call reads page 3 and skips its first 200 records. If
		// end-start+1 exceeds the limit, balance is cut to the limit and end moved to match.
		if(rangeInfo != null) {
			startIndex = rangeInfo.optInt("start");
			end = rangeInfo.optInt("end");
			page =  (startIndex - 1) / range + 1; 						// Adding 1 since page numbering starts with 1
			balance = end - startIndex + 1; 							// number of records to be fetched
			if (balance > limit) {
				balance = limit; 										// allowed limit
				end = startIndex + balance - 1;
			}
			startIndex = (startIndex - 1) % range + 1;					// 1-based index within the page
		}
		int totalRecordsFetched =0;
		
		// Each pass requests one page; range shrinks to the remaining balance, and range is only
		// used by the short-page check that ends the loop.
		while (balance > 0) {
			range = (balance > range) ? range : balance;
			// page is overwritten on the same queryParams map each pass, so every call reuses one
			// parameter map and one header map.
			queryParams.put("page", String.valueOf(page));
			ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			request.setQueryParams(queryParams);
			request.setHeaders(headers);
			MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","getRecords");
			ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
			JSONObject response = NetworkUtil.getResponseJson(data);
			JSONArray currentRecords = response.optJSONArray("data");
			// A reply without a data array counts as an empty page, which then ends the loop
			// through the short-page check because range is at least 1.
			if (currentRecords == null) {
				currentRecords = new JSONArray();
			}
			int currentRecordLen = currentRecords.length();
			
			// Counts raw records before the offset and filtering are applied; the total is used
			// only in the log lines after the loop.
			totalRecordsFetched = totalRecordsFetched + currentRecordLen;
			int filteredRecordsLen = 0;

			// Without a condition, records are copied from the page offset onward, stopping once
			// balance is reached. In the example above, page 3 yields 300 records, balance drops
			// to 200, and copying from page 4 stops after 200.
			if(conditionInfo == null) {
				for(int i = startIndex -1; i < currentRecordLen; i++) {
					JSONObject currentRecord =  currentRecords.getJSONObject(i);
					records.put(currentRecord);
					if(++filteredRecordsLen >= balance) { //breaking and avoiding filtering since filtering condition is not provided.
						break;
					}
				}
			} else {	
			// With a condition, the page from the offset onward is passed to
			// filterRecordsByCondition along with balance. Only the count of records it returns is
			// subtracted from balance, so non-matching records use up page calls but not the
			// record quota.
			JSONArray pageRecords = new JSONArray();
			for(int i = startIndex -1; i < currentRecordLen; i++) {
				pageRecords.put(currentRecords.getJSONObject(i));
			}
			JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, pageRecords, conditionInfo, balance);
			CommonUtils.mergeJSONArray(records, filteredRecords);
			filteredRecordsLen = filteredRecords.length();
			}
			
			
			
			/*Logic for page counting and balance updation for next iteration
			  If the currentRecords length is less than range then better to break out without futher api calls*/

			page = page + 1; 								//incrementing page number for next iteration
			startIndex = 1; 								// After the first iteration startIndex will be 1 
			balance = balance - filteredRecordsLen; 		// Balance num of records to fetch
			// Stops when a page comes back shorter than range, or when apiRequestLimit page calls
			// have been made, even if balance is still above zero.
			if (currentRecordLen < range || --apiRequestLimit == 0) {
				break;
			}
		}
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}",  new Object[] { currentUserZuid, docId, totalRecordsFetched });
		
		// Only adds an alert log line for fetches above 5000 raw records; nothing is limited here.
		if(totalRecordsFetched > 5000) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}",  new Object[] { currentUserZuid, docId, totalRecordsFetched });
		}

		return records;

	}

	/**
	 * Fetches related-list data for the given record ids in one POST to the bulk endpoint and
	 * returns the reply's related_list_data, or null when it is missing. Parent fields and the
	 * sub_fields from addRlFields go in the form body, not the query.
	 */
	@Override
	public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONObject info, JSONArray fields, JSONArray rlfields, String[] recordList)
			throws Exception {
		String zsoid = info.optString("zsoid");
		logger.log(Level.INFO, "GETTING RL RECORDS FOR IDS {0}", new Object[] { Arrays.toString(recordList) });
		String moduleName = info.optString("module");
		Map<String, String> postParams = new HashMap<String, String>();
		// Arrays.toString gives "[11, 12]"; stripping brackets and whitespace leaves the comma
		// list "11,12".
		postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
		// fields starts as an empty value so the parameter is always sent, and is replaced below
		// when fields are given.
		postParams.put("fields", "");
		if (fields != null && fields.length() > 0) {
			postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
			logger.log(Level.INFO, "NO OF FIELDS: {0}", new Object[] { fields.length() });
		}
		addRlFields(rlfields, postParams);
		Map<String, String> headers = getHeaderObject(userBean, zsoid);
		Map<String, String> queryParams = getParamObject(userBean);
		String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(queryParams);
		request.setHeaders(headers);
		request.setBodyParams(postParams);
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","getRLRecords");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		JSONObject rlRecord = response.optJSONObject("related_list_data");
		return rlRecord;

	}


	/**
	 * Builds the sub_fields body parameter as a JSON array string and changes each entry of
	 * rlfields in place. Its fields array is replaced by the string from
	 * MailMergeUtil.JSONArrayToString, and its info object is removed and reduced to a type. Each
	 * entry must therefore arrive with both fields and info, and the same array cannot be passed
	 * through twice. A null or empty rlfields adds no sub_fields.
	 */
	private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception {
		if (rlfields != null && rlfields.length() > 0) {
			JSONArray rlfieldsList = new JSONArray();
			for (int i = 0, j = rlfields.length(); i < j; i++) {
				JSONObject rlobj = rlfields.getJSONObject(i);
				JSONArray currentRlFields = rlobj.getJSONArray("fields");
				rlobj.put("fields", MailMergeUtil.JSONArrayToString(currentRlFields));
				JSONObject rlInfo = (JSONObject) rlobj.remove("info");
				String type = rlInfo.optString("type");
				// The types default, custom_lookup and multiselectlookup are all sent as
				// related_list. Any other type is passed through unchanged, including an empty
				// string when info has no type.
				if ("default".equals(type) || "custom_lookup".equals(type)
						|| "multiselectlookup".equals(type)) {
					type = "related_list";
				}
				rlobj.put("type", type);
				rlfieldsList.put(rlobj);
			}
			postParams.put("sub_fields", rlfieldsList.toString());
			logger.log(Level.INFO, "NO OF RL FIELDS: {0}", new Object[] { rlfields.length() });
		}
	}

	/**
	 * Asks the service to gather related-list records as a background job instead of returning
	 * them. The body carries the job id, the record ids in the same comma form as getRLRecords,
	 * the sub_fields, and a notifyUrl on this server's host ending in the job id. The raw reply is
	 * returned, and unlike getRLRecords no parent fields parameter is sent.
	 */
	@Override
	public JSONObject scheduleBulkRLRecords(DocumentDetailsBean userBean, JSONObject info, long jobId, JSONArray rlFields, String[] recordList)
			throws Exception {
		String resourceId = userBean.getResourceId();
		String zsoid = info.optString("zsoid");
		logger.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} GETTING BULK RL RECORDS FOR JOB ID: {2}", new Object[] { userBean.getCurrentUserZuidString(), resourceId, jobId });
		Map<String, String> queryParams = getParamObject(userBean);

		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		Map<String, String> postParams = new HashMap<>();
		postParams.put("jobId", String.valueOf(jobId));
		postParams.put("ids",Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
		addRlFields(rlFields, postParams);
		postParams.put("notifyUrl", "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/mailmerge/rl/record/notify/" + jobId);
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(queryParams);
		request.setBodyParams(postParams);
		request.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","scheduleBulkRLRecords");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		return response;
	}
	/**
	 * This function decides whether record for the related list will be scheduled or not.
	 */
	@Override
	public boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception {
		// With the limit at 10, a count of 10 returns false and 11 returns true.
		return recordsLen > MailMergeZBiginConnector.RLRECORD_SCHEDULELIMIT;
	}

	/**
	 * Lists the sender addresses the user may mail from. A caller-supplied OAUTHTOKEN option drops
	 * the ticket query parameters and sends an Authorization header instead. Any failure,
	 * including a reply without from_address_details, is logged and answered with
	 * getCurrentUserEmailDetails, so this method only throws if that fallback throws.
	 */
	@Override
	public JSONArray getFromAddress(DocumentDetailsBean userBean, int recordsLen, JSONObject options) throws Exception {
		JSONArray emailFields = new JSONArray();
		try {
			String oAuthToken = options.optString("OAUTHTOKEN", null);
			
			Map<String, String> params = oAuthToken != null ? new HashMap<>() : getParamObject(userBean);
			String url = getUrl(userBean, MailMergeZBiginConnector.FROM_ADDRESS);
			LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });

			Map<String, String> headers = getHeaderObject(userBean);
			headers.put("X-ZOHO-SERVICE", "bigin");
			if(oAuthToken != null) {
				headers.put("Authorization", "Zoho-oauthtoken "+oAuthToken);
			}
			getOAuthToken(userBean.getCurrentUserZuidString());
			ZWHttpRequestBean req = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			req.setQueryParams(params);
			req.setHeaders(headers);
			MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","getFromAddress");
			ZWHttpResponse httpResponse = MailMergeRequestUtil.makeHttpRequest(req, requestMetaBean);
			JSONObject response =NetworkUtil.getResponseJson(httpResponse);
			emailFields = response.getJSONArray("from_address_details");
		}catch(Exception e) {
			LOGGER.log(Level.WARNING,"MAILMERGE: EXCEPTION IN GETTING FROM ADDRESS.",e);
			emailFields =  getCurrentUserEmailDetails(userBean, options);
		}
		return emailFields;
	}

	/**
	 * Accepts fromEmailAddress only if it equals an address returned by getFromAddress; matching
	 * is exact and case-sensitive, and the first match wins. A value without "@" is treated as a
	 * domain and compared with the text after "@" of each listed email. A match whose type is
	 * anything but "My Email" is reported as a group email, and an empty list leaves both flags
	 * false.
	 */
	@Override
	public JSONObject validateFromAddress(DocumentDetailsBean userBean, String fromEmailAddress, int recordLen, JSONObject options)
			throws Exception {
		JSONObject response = new JSONObject();
		boolean isvalid = false;
		boolean isGroupEmail = false;
		JSONArray fromAddressList = getFromAddress(userBean, recordLen, options);
		for (int i = 0; i < fromAddressList.length(); i++) {
			JSONObject fromAddressInfo = fromAddressList.optJSONObject(i);
			String currentEmail = fromAddressInfo.optString("email");
			if (fromEmailAddress.indexOf("@") == -1) {
				currentEmail = currentEmail.substring(currentEmail.indexOf("@") + 1);
			}
			if (!fromEmailAddress.equals(currentEmail)) {
				continue;
			}
			isvalid = true;
			if (!"My Email".equals(fromAddressInfo.optString("type"))) {
				isGroupEmail = true;
			}

			break;
		}
		if (!isvalid) {
			LOGGER.log(Level.INFO, "FROM ADDRESS VALIDATION FAILED. ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}",new Object[] { fromAddressList, fromEmailAddress });
		}
		response.put("is_valid_email", isvalid);
		response.put("is_group_email", isGroupEmail);
		return response;
	}

	/**
	 * Sends nothing itself; it prepares one record's mail and stores it for the batch sender.
	 * Unless the job operation has email_template_info, the body is rewritten by
	 * preProcessMailContent. preProcessAttachments turns the attachments into ids for file_id. The
	 * JSON is written as a job file at resourceId/job/jobId/recordId/email_details.json, and the
	 * returned response has status 13 and that path under record_maildetails.
	 */
	@Override
	public ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, MailInfoBean mailInfo, MailMergeConnector connector, boolean isInline)
			throws Exception {
		String mailType = isInline ? "inline" : "Attachment";
		// Counts sends per mail type in the instrument stats, under either inline or Attachment.
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("MM.crm.sendMail." + mailType, 1L);
		
		String from = mailInfo.getFromAddress();
		String to = mailInfo.getToAddress();
		String subject = mailInfo.getSubject();
		String mailContent = mailInfo.getMessage();
		List<ZWAttachment> attachments = mailInfo.getAttachments();
		String replyTo = mailInfo.getReplyToAddress();
		String cc = mailInfo.getCC();
		String bcc = mailInfo.getBCC();
		
		long jobId = jobInfo.getJobId();
		long recordId = recordInfo.getRecordId();
		LOGGER.log(Level.INFO, "MAILMERGE: SEND MAIL CALLED FOR JOBID: {0} RECORD ID: {1}", new Object[] { jobId, recordId });
		
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		boolean isEmailTemplateConfigured = jobAdditionalInfo.has("email_template_info");
		if(!isEmailTemplateConfigured) {
			JSONObject mailDetails = preProcessMailContent(userBean, jobInfo, recordInfo, operation, jsonModel, mailContent, connector, isInline);
			mailContent = mailDetails.optString("content");
		}
		
		JSONArray attachmentIds = preProcessAttachments(userBean, jobInfo, recordInfo, attachments, connector);
	
		JSONObject recordDetail = new JSONObject();
		recordDetail.put("from_address", from);
		recordDetail.put("to_address", to);
		recordDetail.put("replyto_address", replyTo);
		recordDetail.put("cc_address", cc);
		recordDetail.put("bcc_address", bcc);
		
		JSONObject record = recordInfo.getRecord();
		String entityId = record.optString("id");
		recordDetail.put("id", entityId); 
		JSONObject additionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		JSONArray recipients = additionalInfo.getJSONArray("recipients");
		// A recipient written as a placeholder with a dot, such as ${Contacts.Email}, becomes a
		// lookup_field whose id is Contacts.Email once ${ and } are stripped. With several such
		// recipients the last one wins, since each put overwrites lookup_field.
		for (int i = 0; i < recipients.length(); i++)
		{
			String recipient=recipients.optString(i);
			if(recipient.contains("${") && recipient.contains(".")) 
			{
				JSONObject lookup_field = new JSONObject();
				String emailField= recipient.replace("${", "").replace("}", "");
				lookup_field.put("id", emailField);
				recordDetail.put("lookup_field", lookup_field);
			}
		}
		recordDetail.put("editor_mode", "richtext");
		recordDetail.put("subject", subject);
		recordDetail.put("issignature_needed", true);
		recordDetail.put("description", mailContent);
		// unique_id joins job and record ids with an underscore, e.g. job 42 and record 7 give
		// 42_7; getFailedMailInfo and processCRMBulkSendMailResponse split it back into the two
		// ids.
		recordDetail.put("unique_id", jobId + "_" + recordId);
		LOGGER.log(Level.INFO, "MAILMERGE: JOB ID: {0} RECORD ID: {1}", new Object[] { jobId, recordId });
		recordDetail.put("file_id", attachmentIds);

		//Storing the mail details of the record in a dfile
		String mailDetailDFilePath = userBean.getResourceId() + "/job/" + jobId + "/" + recordId + "/email_details.json";
		MailMergeJobAttachmentUtil.addDFile(jobInfo, mailDetailDFilePath, recordDetail.toString().getBytes());	
		LOGGER.log(Level.INFO, "MAILMERGE: MAIL DETAILS FOR RECORD: {0} IS STORED IN DFILE NAME: {1}", new Object[] { recordId, mailDetailDFilePath });
		
		int status = 13;
		ZWMailMergeEmailResponseInfo emailResponse = new ZWMailMergeEmailResponseInfo(jobId, recordId, status, null);
		emailResponse.addInfo("record_maildetails", mailDetailDFilePath);
		
		return emailResponse;
	}
	
	@Override
	public String getImageSrc(DocumentDetailsBean userBean, String imageName, String imageId) throws Exception {
			// Builds an image view URL on the service from the image id, with the document owner's
			// zuid as zgId; no request is made.
			return getUrl(userBean, "/crm/viewImage?fileId="+imageId+"&zgId="+userBean.getOwnerZuidString());
	}
	
	@Override
	public String saveImage(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, String extension, InputStream imageStream, String contentType) throws Exception {
		// Uploads the image bytes as a multipart part named file to the inline endpoint with an
		// OAuth token, and returns the reply's data value, or an empty string if it is absent. Any
		// failure, from reading the stream to fetching the token, surfaces as an Exception whose
		// message is 1301, with the original cause not attached.
		try {
			LOGGER.log(Level.INFO, "SAVE IMAGE CALLED FOR :{0}", new Object[] { imageName });
			MultiPartFile file = new MultiPartFile(imageName, contentType, FileUtil.readStream(imageStream), "file");
			String url = getUrl(userBean, ATTACHMENT_INLINEUPLOADAPI);
			LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
			Map<String, String> headers = getHeaderObject(userBean);
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","saveImage");
			ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			request.setHeaders(headers);
			request.addFile(file);
			ZWHttpResponse httpResponse = MailMergeRequestUtil.makeHttpRequest(request,requestMetaBean );
			JSONObject response = NetworkUtil.getResponseJson(httpResponse);
			return response.optString("data");

			
		} catch (Exception e) {
			throw new Exception(String.valueOf(1301));
		}

	}
	
	@Override
	public String saveAttachment(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment) throws Exception {
		// Same upload flow as saveImage against the plain attachment endpoint, with failures
		// surfacing as message 1302. The MIME type is guessed from the leading bytes through a
		// ByteArrayInputStream, which supports the mark and reset that guessContentTypeFromStream
		// needs; an unrecognised type yields null.
		try {
			LOGGER.log(Level.INFO, "MAILMERGE: SAVE ATTACHMENT CALLED FOR ATTACHMENT: {0}", new Object[] { attachment.getName()});
			InputStream is =new ByteArrayInputStream(attachment.getAttachment());
			String mimetype = URLConnection.guessContentTypeFromStream(is);
			
			MultiPartFile file = new MultiPartFile(attachment.getName(), mimetype, attachment.getAttachment(), "file");
			String url = getUrl(userBean, ATTACHMENT_UPLOADAPI);
			LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
			Map<String, String> headers = getHeaderObject(userBean);
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","saveAttachment");
			ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			request.setHeaders(headers);
			request.addFile(file);
			ZWHttpResponse httpResponse = MailMergeRequestUtil.makeHttpRequest(request,requestMetaBean );
			JSONObject response = NetworkUtil.getResponseJson(httpResponse);
			return response.optString("data");
		} catch (Exception e) {
			throw new Exception(String.valueOf(1302));
		}

	}
	@Override
	public boolean isBatchEmailSupported() {
		return true;
	}

	/**
	 * Posts prepared mail details in batches and adds response entries to one list in batch order.
	 * A to_address with commas is split into separate copies that keep the same unique_id.
	 * Duplicates are dropped and parts are not trimmed, so "a,b,a" yields copies for a and b. A
	 * batch is flushed once it holds 45 or more entries or at the last input, so splitting can
	 * push a batch past 45.
	 */
	@Override
	public List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch(DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo, Map<Long, Long> writerRecordIdMapping) throws Exception {
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.crm.sendBulkMails", 1L);
		int mailsLen = emailInfos.length();
		List<ZWMailMergeEmailResponseInfo> result = new ArrayList<>();
		JSONArray emailsForApi = new JSONArray(); // BULK MAIL REQUEST WILL BE SENT IN THIS

		for (int i = 0; i < mailsLen; i++) {
			JSONObject emailInfo = emailInfos.optJSONObject(i);
			
			//Spliting the multiple to address and making separate request
			String to_address = emailInfo.optString("to_address");
			if(to_address.contains(",")) 
			{
				LOGGER.log(Level.INFO, "MULTIPLE TO ADDRESS PRESENT IN CRM FLOW");
				String emailIds[] = to_address.split(",");		
				emailIds = Arrays.stream(emailIds).distinct().toArray(String[]::new);
				for (int j = 0; j < emailIds.length; j++) {
					String emailId = emailIds[j];
					JSONObject clonedEmailInfo = CommonUtils.cloneJsonObject(emailInfo);
					clonedEmailInfo.put("to_address", emailId);
					emailsForApi.put(clonedEmailInfo);
				}
			}
			else
			{
				emailsForApi.put(emailInfo);
			}
			// With no input the loop never runs and an empty list is returned. A flush with
			// nothing pending can only happen at the last input, where returning early gives the
			// same result as finishing the loop.
			if (emailsForApi.length() >= 45 || (mailsLen - 1) == i) // IF WE HAVE 45 MAILS OR LAST RECORD THEN SENDING BATCHED MAILS AS SEND MAIL REQUEST
			{
				try {
					if (emailsForApi.length() == 0) {
						return result;
					}
					// processedBefore marks where this batch's replies start. Batch entries beyond
					// the replies the service returned are added as failed with the same reason,
					// e.g. 45 sent and 43 replies leaves the last 2 marked failed.
					int processedBefore = result.size();
					JSONObject response = sendEmails(userBean, emailsForApi, jobInfo);
					result = processCRMBulkSendMailResponse(userBean, jobInfo, response, result);
					for (int j = result.size() - processedBefore; j < emailsForApi.length(); j++) {
						result.add(getFailedMailInfo(emailsForApi.optJSONObject(j), "bigin_api_failed"));
					}
				} catch (Exception e) {
					// A thrown error marks every entry of this batch failed while keeping entries
					// from earlier batches; the batch is cleared either way before the next input.
					LOGGER.log(Level.WARNING, "MAILMERGE: BIGIN SEND BULK MAIL FAILED.", e);
					for (int j = 0; j < emailsForApi.length(); j++) {
						JSONObject curEmailInfo = emailsForApi.optJSONObject(j);
						result.add(getFailedMailInfo(curEmailInfo, "bigin_api_failed"));
					}
				}
				emailsForApi = new JSONArray();
			}
		}

		return result;

	}
	
	/**
	 * Rebuilds job and record ids from the unique_id made in sendMail, e.g. 42_7 gives job 42 and
	 * record 7. The mail is marked with status 202, an empty message id and error info whose code
	 * comes from getCRMFailureEmailStatus for the reason. unique_id must have the jobId_recordId
	 * form or parsing throws.
	 */
	private ZWMailMergeEmailResponseInfo getFailedMailInfo(JSONObject emailInfo, String reason) {
		String uniqueId = emailInfo.optString("unique_id");
		String[] jobdetails = uniqueId.split("_");
		long jobId = Long.parseLong(jobdetails[0]);
		long recordId = Long.parseLong(jobdetails[1]);
		ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();
		record.setJobId(jobId);
		record.setRecordId(recordId);
		record.setMessageId("");
		record.setStatus(202);
		JSONObject errorInfo = new JSONObject();
		errorInfo.put("code", MailMergeErrorHandler.getCRMFailureEmailStatus(reason));
		errorInfo.put("merge_service_error_code", reason);
		errorInfo.put("message", reason);
		record.setErrorInfo(errorInfo);
		return record;

	}

	private JSONObject sendEmails(DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo) throws Exception {
		// Posts the batch as a JSON body whose data key holds the mails, adding the job's
		// TEMPLATE_RESOURCE_ID as resource_id when present. The target is the bulk mail endpoint
		// of the module stored in the job's additional info. It calls HttpURLConnectionUtil
		// directly and reads the reply with getResponseJsonForAllStatusCode, so the reply is
		// parsed whatever its status code; the call is also recorded through MailMergeAuditUtil.
		LOGGER.log(Level.INFO, "Entered the method");
		JSONObject mailPart = new JSONObject();
		mailPart.put("data", emailInfos);
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		String moduleName = jobAddInfo.optString("module");
		
		if(jobAddInfo.has("TEMPLATE_RESOURCE_ID")) {
			mailPart.put("resource_id", jobAddInfo.get("TEMPLATE_RESOURCE_ID"));
		}
		
		LOGGER.log(Level.INFO, "BULK MAILS LENGTH: {0}", new Object[] { emailInfos.length() });
		String url = getUrl(userBean, MAIL_API.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });

		Map<String, String> headers = getHeaderObject(userBean);
		NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setHeaders(headers);
		requestBean.setRequestBodyEntity(mailPart);
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "sendEmails");
		JSONObject crmApiResponse = NetworkUtil.getResponseJsonForAllStatusCode(data);
		LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE FOR BULK EMAIL : {0}", new Object[] { crmApiResponse });
		return crmApiResponse;
	}
	
	// Process response of bulk send mail api
	private List<ZWMailMergeEmailResponseInfo> processCRMBulkSendMailResponse(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, JSONObject crmResp, List<ZWMailMergeEmailResponseInfo> returnObject) {
		// Appends one entry per element of the reply's data array to returnObject and returns that
		// same list. Each element's details.unique_id supplies job and record ids; status success
		// gives 91 with the message id, and anything else gives 202 with the reply's code as error
		// info. A missing data array or a malformed element stops parsing there with a warning,
		// keeping earlier entries, and sendEmailsAsBatch then marks the rest of the batch failed.
		try {
			JSONArray data = crmResp.optJSONArray("data");
			for (int i = 0, j = data.length(); i < j; i++) {
				ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();
				JSONObject recordResponse = data.getJSONObject(i);
				JSONObject details = recordResponse.optJSONObject("details");
				String uniqueId = details.optString("unique_id");
				String jobdetails[] = uniqueId.split("_");
				long jobId = Long.parseLong(jobdetails[0]);
				long recordId = Long.parseLong(jobdetails[1]);
				String message_id = details.optString("message_id");
				record.setJobId(jobId);
				record.setRecordId(recordId);
				record.setMessageId(message_id);
				String emailStatus = recordResponse.optString("status");
				int status = 91;

				// The literal is lowercased before comparing, so only an exact lowercase "success"
				// status counts as sent.
				if (!"SUCCESS".toLowerCase().equals(emailStatus)) {
					String code = recordResponse.optString("code");
					JSONObject errorInfo = new JSONObject();
					errorInfo.put("code", MailMergeErrorHandler.getCRMFailureEmailStatus(code));
					errorInfo.put("merge_service_error_code", code);
					errorInfo.put("message", code);
					record.setErrorInfo(errorInfo);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: EMAIL FAILED CODE {2}", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), code });
					status = 202;
				}
				record.setStatus(status);
				returnObject.add(record);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE EMAIL STATUS FOR JOBID:{2} , RECORDID: {3}, IS:{4}", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), jobId, recordId, status });
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "EXCEPTION IN PARSING CRM RESPONSE: Exception: ", e);
		}
		return returnObject;
	}

	
	@Override
	public String getOAuthToken(String zuid) throws Exception {
		String serviceName = "biginmailmerge";
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.BIGIN_SERVICENAME;
		String redisKey = RedisKeys.forUserAuthToken(zuid, oauthServiceName);
		String[] scopes = new String[] { oauthServiceName + ".modules.ALL", oauthServiceName + ".bulk_mail.ALL" };
		String domainUrl = "bigin";
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.BIGIN_CLIENT_ID;
		return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}

	@Override
	public String getSupportEmailId() {
		return WriterConstants.PROPERTY_FILE.ZOHO_BIGIN_SUPPORT_EMAIL;
	}
	
	private static String getUrl(DocumentDetailsBean userBean, String suffix) throws Exception {
		// Concatenates the base URL and the path; the user bean does not change the result.
		return URL + suffix;
	}

	private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception {
		// A fresh map per call, holding the ticket parameters from NetworkUtil, so keys a caller
		// adds such as page or module never reach another request.
		Map<String, String> params = new HashMap<>();
		NetworkUtil.addZohoTicket(params);
		return params;
	}
	
	private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean, String zsoid) throws Exception {
		Map<String, String> headers = getHeaderObject(userBean);
		// Adds the X-BIGIN-ORG header only for a non-empty zsoid, so a data info without zsoid
		// sends no org header.
		if (zsoid != null && zsoid.length() != 0) {
			headers.put("X-BIGIN-ORG", zsoid);
		}
		return headers;
	}

	private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
		// Base headers for every request built here: the service header and the remote user IP
		// that NetworkUtil adds.
		Map<String, String> headers = new HashMap<>();
		headers.put(MailMergeZBiginConnector.SERVICE_HEADER_NAME, MailMergeZBiginConnector.SERVICE_HEADER_VALUE);
		NetworkUtil.addRemoteUserIp(headers);
		return headers;

	}

}
