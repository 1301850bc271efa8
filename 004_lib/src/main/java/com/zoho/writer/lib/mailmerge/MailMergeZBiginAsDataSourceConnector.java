/*
 * Connects mail merge to a remote REST API whose base address comes from configuration. It turns
 * that API's organizations, modules, field metadata, records and related-list data into the JSON
 * shapes the mail merge code expects. Calls usually run in order: getDataGroupList lists active
 * organizations, getDataList lists modules for a chosen organization, and the resulting module
 * entry, with its module and zsoid keys, becomes the info that the field, related-list and record
 * methods read. Every request starts from a fresh query map holding a ticket and a fresh header
 * map holding the service header, plus X-CRM-ORG when an organization id is known. Record fetches
 * page through results under a per-user record limit and a request cap. Related-list data is
 * either fetched in one POST or scheduled as a bulk job that calls back a notify URL.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.UserUtils;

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

public class MailMergeZBiginAsDataSourceConnector implements MailMergeConnector
{
	private static Logger logger = Logger.getLogger(MailMergeZBiginAsDataSourceConnector.class.getName());
	/**
	 * Base address from the property file; getUrl appends each path suffix to it with no
	 * separator, so every suffix below begins with a slash.
	 */
	private static final String URL = WriterConstants.PROPERTY_FILE.BIGIN_SERVERURL;
	private static final String SERVICENAME = "ZohoBigin";
	private static final String GROUP_URL = "/crm/v2/organizations";
	private static final String FILE_URL = "/crm/v2/settings/templates/modules";
	private static final String FIELD_URL = "/crm/v2/settings/fields";
	private static final String RL_NAMES_URL = "/crm/v2/settings/related_lists";
	/**
	 * The {modulename} placeholder is replaced with the module API name taken from info before the
	 * URL is built.
	 */
	private static final String RECORD_URL = "/crm/v2/{modulename}";
	private static final String RECORD_BY_ID_URL = "/crm/v2/{modulename}";
	/**
	 * Related-list records for many parent ids are requested by POST to this bulk path, both
	 * directly and as a scheduled job.
	 */
	private static final String RL_RECORD_URL = "/crm/v2/{modulename}/bulk";
	
	/**
	 * Sent on every request through getHeaderObject so the remote side can see which caller issued
	 * it.
	 */
	private static final String SERVICE_HEADER_NAME = "X-ZOHO-SERVICE";
	private static final String SERVICE_HEADER_VALUE = "writer/mail-merge";

	/**
	 * Threshold for willRLRecordSchedule: more than this many parent records switches related-list
	 * fetching to the scheduled bulk path.
	 */
	private static final int RLRECORD_SCHEDULELIMIT = 10;
	
	public int getSourceNumber()
	{
		return MailMergeDataModel.SOURCE.ZOHO_BIGIN_AS_DATASOURCE;
	}
	
	/**
	 * Starts from the interface's default configuration and adds fileName from the stored info's
	 * display_name, which getList fills with the module's display name.
	 */
	public JSONObject getConfigurationDetails (MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
		JSONObject info = jsonModel.getInfo();
		configuration.put("fileName", info.optString("display_name"));
		return configuration;
	}
	
	/**
	 * Lists organizations without an X-CRM-ORG header, since no organization has been chosen yet;
	 * the response is reduced by getOrgList.
	 */
	public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception
	{
		String url = getUrl(userBean, GROUP_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		Map<String, String> params = getParamObject(userBean);
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,url,HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin", "getDataGroupList");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		return getOrgList(response);
	}
	
	/**
	 * The response must carry an organizations array. Only entries whose user_status is exactly
	 * "active" are kept, each reduced to default, id and name; default falls back to false when
	 * absent.
	 */
	private JSONArray getOrgList(JSONObject response) throws Exception
	{
		JSONArray orgList = new JSONArray();
		JSONArray list = response.optJSONArray("organizations");
		
		for (int i =0; i < list.length(); i++)
		{
			JSONObject orgInfo = new JSONObject();
			JSONObject info = list.optJSONObject(i);
			if (info.optString("user_status").equals("active"))
			{
				orgInfo.put("default", info.optBoolean("default", false));
				orgInfo.put("id",info.optString("id"));
				orgInfo.put("name", info.optString("name"));
				orgList.put(orgInfo);
			}
		}
		
		return orgList;
	}
	
	/**
	 * parentInfo is one of the entries from getOrgList, so its id is the organization id sent as
	 * X-CRM-ORG. The type=mailmerge query narrows the listing to modules usable for mail merge
	 * templates.
	 */
	public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception
	{
		String zsoid = parentInfo.optString("id");
		String url = getUrl(userBean, FILE_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		Map<String, String> params = getParamObject(userBean);
		params.put("type", "mailmerge");
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,url,HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin", "getDataList");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		return getList(response, zsoid);
	}
	
	/**
	 * Each module entry records zsoid alongside id, module and display_name, so later calls that
	 * receive only this entry can still address the right organization. A response without a
	 * modules array throws here, because getJSONArray is used rather than optJSONArray.
	 */
	private JSONArray getList(JSONObject response, String zsoid)
	{
		JSONArray dataList = new JSONArray();
		JSONArray list = response.getJSONArray("modules");
		
		for(int i = 0; i < list.length(); i++)
		{
			JSONObject info = list.optJSONObject(i);
			JSONObject dataInfo = new JSONObject();
			dataInfo.put("id",info.optString("id"));
			dataInfo.put("module", info.optString("api_name"));
			dataInfo.put("display_name", info.optString("name"));
			dataInfo.put("zsoid", zsoid);
			dataList.put(dataInfo);
		}
		
		return dataList;
	}
	
	/**
	 * Reads the datainfo JSON parameter from the request, which is expected to be one module entry
	 * built by getList, and loads its field metadata under the "MI" API name.
	 */
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception
	{
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
		JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
		return getMailMergeInfo(userBean,info,"MI");
	}
	
	/**
	 * Shared by importData ("MI") and getFields ("MF"); apiName is passed to
	 * parseHttpResponseData, which turns the raw response into JSON. include_meta asks for org,
	 * users and variables metadata with the field list. The model keeps info, so later record
	 * calls can read module and zsoid back from it.
	 */
	private MailMergeDataModel getMailMergeInfo(DocumentDetailsBean userBean, JSONObject info, String apiName) throws Exception
	{
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		String moduleName = info.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);
		params.put("include_meta", "org,users,variables");
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,url,HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin", "getMailMergeInfo");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = (JSONObject) parseHttpResponseData(data, apiName, MailMergeDataModel.SOURCE.ZOHO_BIGIN_AS_DATASOURCE);
		JSONArray fields = response.optJSONArray("fields");
		return new MailMergeDataModel(fields, null, MailMergeDataModel.SOURCE.ZOHO_BIGIN_AS_DATASOURCE, info);
	}
	
	/**
	 * Reuses the full import path and returns only its fields, leaving the other two bean values
	 * null.
	 */
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception
	{
		MailMergeDataModel jsonModel = getMailMergeInfo(userBean, info, "MF");
		JSONArray fields = jsonModel.getFields();			
		return new MailMergeFieldsResponseBean(fields,null,null);
	}

	/**
	 * Returns the related_lists array of the module as the response gives it, or null when the key
	 * is absent.
	 */
	public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info)	throws Exception
	{
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, RL_NAMES_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		String moduleName = info.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,url,HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin", "getRLNames");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		return response.optJSONArray("related_lists");
	}
	
	/**
	 * Only the first entry of related_list_infos is used; an empty array throws, and so does an
	 * entry without an id, because getString is used. Fields are looked up on that entry's module
	 * with its related_list_id, under the parent's organization header.
	 */
	public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception
	{
		String zsoid = info.optString("zsoid");
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		JSONObject rlInfo = related_list_infos.getJSONObject(0);
		String moduleName = rlInfo.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", moduleName);
		params.put("related_list_id", rlInfo.getString("id"));
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,url,HttpURLConnectionUtil.DomainType.INTERNAL);
		request.setQueryParams(params);
		request.setHeaders(getHeaderObject(userBean, zsoid));
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin", "getRLFields");
		ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
		JSONObject response = NetworkUtil.getResponseJson(data);
		return response.optJSONArray("fields");
	}
	
	/**
	 * Pages through module records 500 at a time until the balance is spent, a short page arrives,
	 * or the request cap runs out.
	 */
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception
	{
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST IN GET RECORDS METHOD ", new Object[0]);
		String currentUserZuid=userBean.getCurrentUserZuidString();
		String docId=userBean.getDocumentId();
		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		String zsoid = info.optString("zsoid");
		Map<String,String> headers = getHeaderObject(userBean, zsoid);
		Map<String, String> queryParams = getParamObject(userBean);
		
		// When no fields are given, the fields parameter is left out of the query entirely.
		if(fields != null && fields.length()>0)
		{
			queryParams.put("fields", URLEncoder.encode(MailMergeUtil.JSONArrayToString(fields)));
			logger.log(Level.INFO, "ZUID: {0} DOCID: {1} NO OF FIELDS:{2} fields : {3}", new Object[]{currentUserZuid, docId, fields.length(), fields});
		}
		String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		JSONArray records = new JSONArray();
		int limit = MailMergeRecordUtil.getRecordLimit(userBean);
		// Without a range, balance starts at the per-user limit and reading starts at the first
		// record of page 1.
		int balance = limit, range = 500, page = 1, startIndex = 1;
		int end = range;
		int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
		// Caps the number of page requests; for example, an API limit of 5000 allows 10 requests
		// of 500.
		int apiRequestLimit = (totalRecordFetchLimit / range);
		JSONObject filterData = jsonModel.getFilterData();
		JSONObject conditionInfo = filterData.optJSONObject("condition");
		JSONObject rangeInfo = filterData.optJSONObject("range");

		// A range is 1-based and inclusive, and it is mapped onto 500-record pages. For example,
		// start 620 and end 700 gives page ((619)/500)+1 = 2, balance 81, and a start position of
		// (619 % 500)+1 = 120 within that page. A range wider than the user limit is cut down to
		// the limit.
		if (rangeInfo != null) {
			startIndex = rangeInfo.optInt("start");
			end = rangeInfo.optInt("end");
			page = ((startIndex-1)/ range) + 1;
			balance = end - startIndex + 1;
			if (balance > limit) {
				balance = limit;
				end = startIndex + balance - 1;
			}
			// 1-based position of the start record within its page
			startIndex = ((startIndex - 1) % range) + 1;
		}

		int totalRecordsFetched = 0;
		while (balance > 0) {
			// Once the balance drops below 500, range shrinks to it. The short-page check below
			// then compares the page length with this smaller number.
			range = (balance > range) ? range : balance;
			queryParams.put("page", String.valueOf(page));
			ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			// The OAuth header is fetched again on each page, so it is current for every request.
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			request.setQueryParams(queryParams);
			request.setHeaders(headers);
			MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin", "getRecords");
			ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);

			JSONObject response = NetworkUtil.getResponseJson(data);
			JSONArray currentRecords = response.optJSONArray("data");
			// The response must contain a data array. totalRecordsFetched counts raw records
			// returned, before any condition filter, and it is only used for logging.
			int currentRecordLen = currentRecords.length();
			totalRecordsFetched += currentRecordLen;
			int filteredRecordsLen = 0;
			if (conditionInfo == null) {
				// Copying starts at the in-page start position and stops once balance records are
				// taken. In the 620 to 700 example, indexes 119 onward are read until 81 records
				// are collected.
				for (int i = startIndex - 1; i < currentRecordLen; i++) {
					JSONObject currentRecord = currentRecords.getJSONObject(i);
					records.put(currentRecord);
					filteredRecordsLen++;
					if (filteredRecordsLen >= balance) {
						break;
					}
				}
			} else {
				// With a condition, the rest of the page is collected first, then filtered;
				// filterRecordsByCondition receives balance as its cap.
				JSONArray pageRecords = new JSONArray();
				for (int i = startIndex - 1; i < currentRecordLen; i++) {
					pageRecords.put(currentRecords.get(i));
				}
				JSONArray filteredRecords = MailMergeRecordUtil
						.filterRecordsByCondition(jsonModel, pageRecords, conditionInfo, balance);
				CommonUtils.mergeJSONArray(records, filteredRecords);
				filteredRecordsLen = filteredRecords.length();
			}
			// A page shorter than the requested range is taken as the last one, so the loop stops
			// before the balance is reduced.
			if (currentRecordLen < range) {
				break;
			}
			page++;
			// Only the first page starts mid-page; every later page is read from its first record.
			startIndex = 1;
			balance = balance - filteredRecordsLen;
			apiRequestLimit--;
			
			if (apiRequestLimit == 0)
				break;
		}
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
		if (totalRecordsFetched > 5000)
		{
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
		}
		return records;
	}
	
	/**
	 * recordIds is a comma-separated list; whitespace around commas is dropped by the split regex.
	 * The ids are sent in batches of 50 through the ids query parameter.
	 */
	public JSONArray getRecordsById(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String recordIds, JSONArray fields) throws Exception 
	{
		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		String url = getUrl(userBean, RECORD_BY_ID_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0} info  : {1}", new Object[]{url, info});
		ArrayList<String> recordIdsList = new ArrayList<String>(Arrays.asList(recordIds.split("\\s*,\\s*")));
		int recordsSize = recordIdsList.size();
		LOGGER.log(Level.INFO, "MAILMERGE: RECORDS COUNT TO FETCH: {0}", new Object[]{recordsSize});
		int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);

		// The number of ids to fetch is capped at the per-user record limit.
		if (recordsSize > recordLimit)
			recordsSize = recordLimit;

		Map<String, String> headers = getHeaderObject(userBean, info.optString("zsoid"));
		int range = 50, startIndex = 1;
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
		int balance = recordsSize;
		int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
		int apiRequestLimit = (totalRecordFetchLimit / range);
		JSONObject filterData = jsonModel.getFilterData();
		JSONObject conditionInfo = filterData.optJSONObject("condition");
		JSONObject rangeInfo = filterData.optJSONObject("range");

		// When a range is present, its start becomes a 1-based position in the id list and its
		// inclusive width becomes the balance, capped at the user limit.
		if (rangeInfo != null) {
			startIndex = rangeInfo.optInt("start");
			int end = rangeInfo.optInt("end");
			balance = end - startIndex + 1;
			if (balance > limit) {
				balance = limit;
				end = startIndex + balance - 1;
			}
		}

		Map<String, String> params = getParamObject(userBean);
		JSONArray records = new JSONArray();
		int totalRecordsFetched = 0;
		while (balance > 0) {
			range = (balance > range) ? range : balance;
			// endIndex is clamped to the list size so subList stays in bounds. For example, 120
			// ids give batches of ids 1–50, 51–100 and then 101–120, once range has shrunk to 20.
			int endIndex = (((startIndex + range) - 1) < recordIdsList.size()) ? (startIndex + range) - 1 : recordIdsList.size();
			List<String> subRecordIds = recordIdsList.subList(startIndex - 1, endIndex);
			String criteriaValue = "";
			int k = 0;
			// Joins the batch ids with commas and no trailing comma, for example "a,b,c".
			for (String recordId : subRecordIds) {
				criteriaValue += recordId;
				if (k != (subRecordIds.size() - 1)) {
					criteriaValue += ",";
				}
				k++;
			}

			// The same params map is reused, so each batch overwrites the previous ids value.
			params.put("ids", criteriaValue);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			headers.put("Accept", "application/json");
			requestBean.setHeaders(headers);
			LOGGER.log(Level.INFO, "MAILMERGE: MAILMERGE: REQUEST URL WITH RECORDS : {0} FROM : {1} TO : {2} ", new Object[]{url, startIndex - 1, endIndex});
			
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			LOGGER.log(Level.FINE, "MAILMERGE: queryparams : {0} headers : {1} ", new Object[]{params.keySet().toString(), headers.keySet().toString()});
			// This path calls HttpURLConnectionUtil directly and logs the response through
			// MailMergeAuditUtil, then parses it as an "MR" response with the ZOHO_BIGIN source
			// constant.
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(data, "ZohoBigin", "getRecords");
			JSONObject response = (JSONObject) parseHttpResponseData(data, "MR", MailMergeDataModel.SOURCE.ZOHO_BIGIN);
			LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE FROM GET RECORDS BY ID : {0}", new Object[]{response});
			JSONArray currentRecords = response.optJSONArray("data");
			int currentRecordLen = currentRecords.length();
			totalRecordsFetched += currentRecordLen;
			int filteredRecordsLen = 0;
			// Without a condition, every returned record is taken until balance is reached; with a
			// condition, the filter keeps at most balance matches.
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
				JSONArray filteredRecords = MailMergeRecordUtil
						.filterRecordsByCondition(jsonModel, currentRecords, conditionInfo, balance);
				CommonUtils.mergeJSONArray(records, filteredRecords);
				filteredRecordsLen = filteredRecords.length();
			}
			// startIndex moves ahead by the batch size, whatever the filter kept, so the next
			// batch never resends ids.
			startIndex = startIndex + range;
			balance = balance - filteredRecordsLen;
			LOGGER.log(Level.INFO, "MAILMERGE: REMANING BALANCE  : {0}", new Object[]{balance});

			// A batch that returns fewer records than ids requested ends the loop; this check
			// comes after the balance update, unlike in getRecords.
			if (currentRecordLen < range)
			{
				break;
			}
			
			// The request cap is the API limit divided by 50, counted once per full batch.
			apiRequestLimit--;
			if (apiRequestLimit == 0)
				break;
				
		}
		LOGGER.log(Level.INFO, "MAILMERGE: TOTAL RECORDS FECHED: {0}", new Object[]{totalRecordsFetched});
		if (totalRecordsFetched > 5000)
		{
			LOGGER.log(Level.INFO, "MAILMERGE: ALERT: TOTAL RECORDS FECHED {0}", new Object[]{totalRecordsFetched});
		}
		return records;
	}
	
	/**
	 * Fetches related-list data for the given parent ids in a single POST, with form data, to the
	 * bulk path, and returns the related_list_data object from the response.
	 */
	public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONArray fields, JSONArray rlfields, String[] recordList, MailMergeDataModel jsonModel) throws Exception
	{
		JSONObject info = jsonModel.getInfo();
		String zsoid = info.optString("zsoid");
		logger.log(Level.INFO, "GETTING RL RECORDS FOR IDS {0}", new Object[]{Arrays.toString(recordList)});
		String moduleName = info.optString("module");
		Map<String, String> postParams = new HashMap<String, String>();
		// Arrays.toString gives "[1, 2]", and the regex strips the brackets and spaces, leaving
		// "1,2".
		postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
		// fields is always sent; it stays empty unless parent fields are given.
		postParams.put("fields", "");
		
		if (fields != null && fields.length() > 0)
		{
			postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
			logger.log(Level.INFO, "NO OF FIELDS: {0}", new Object[]{fields.length()});
		}
		
		// addRlFields rewrites the entries of rlfields in place, so the same array cannot be
		// passed to it a second time.
		addRlFields(rlfields, postParams);
		
		Map<String,String> headers = getHeaderObject(userBean, zsoid);
		Map<String,String> queryParams = getParamObject(userBean);
		
		String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		
		MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","getRLRecords");
	    ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,url,HttpURLConnectionUtil.DomainType.INTERNAL);
	    NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
	    request.setQueryParams(queryParams);
	    request.setFormData(postParams);
	    request.setHeaders(headers);
	    ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);

		JSONObject response = NetworkUtil.getResponseJson(data);
		return response.optJSONObject("related_list_data");
	}
	
	/**
	 * Each related-list entry has its fields array replaced by the joined string form, and its
	 * info object removed, its type kept as a top-level key. A second pass over the same entries
	 * throws, because fields is no longer an array and info is gone.
	 */
	private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception
	{
		if(rlfields != null && rlfields.length() > 0)
		{
			JSONArray rlfieldsList = new JSONArray();
			int j = rlfields.length();
			for (int i = 0; i < j; i++)
			{
				JSONObject rlobj = rlfields.getJSONObject(i);
				JSONArray currentRlFields = rlobj.getJSONArray("fields");
				rlobj.put("fields", MailMergeUtil.JSONArrayToString(currentRlFields));
				JSONObject rlInfo = (JSONObject) rlobj.remove("info");
				String type = rlInfo.optString("type");
				// The default, custom_lookup and multiselectlookup types are all sent as
				// related_list; any other type, including an empty one when info has no type, goes
				// through unchanged.
				if ("default".equals(type) || "custom_lookup".equals(type) || "multiselectlookup".equals(type))
				{
					type = "related_list";
				}
				rlobj.put("type", type);
				rlfieldsList.put(rlobj);
			}
			
			// All rewritten entries travel as one JSON string in the sub_fields parameter; nothing
			// is added when rlfields is null or empty.
			postParams.put("sub_fields", rlfieldsList.toString());
			logger.log(Level.INFO, "NO OF RL FIELDS: {0}", new Object[]{rlfields.length()});
		}
	}
	
	/**
	 * Takes the response from scheduling the bulk job, with the code and details keys. Any code
	 * other than "SUCCESS" throws before the job is touched.
	 */
	public void handleRLSchedule(JSONObject response, ZWMailMergeJobInfo jobInfo) throws Exception
	{
		LOGGER.log(Level.INFO, "WAITING FOR BIGIN RL CALLBACK! UPDATING JOB STATUS FOR JOBID :: {0}.", new Object[]{jobInfo.getJobId()});
		
		if (!"SUCCESS".equals(response.optString("code")))
		{
			throw new Exception("UNABLE TO SCHEDULE RL");
		}
		
		JSONObject detail = response.optJSONObject("details");
		String notificationId = detail.optString("id");
		JSONObject addInfo = jobInfo.getAdditionalInfo();
		// The notification id is stored in the job's additional info before the status changes, so
		// the job record already carries it when its status moves on.
		addInfo.put("record_notification_id", notificationId);
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);
		// job now waits for the related list callback
		mailMergeApi.updateJobStatus(jobInfo, 6);
	}
	
	/**
	 * Schedules a bulk related-list job instead of waiting for the data. The remote side is given
	 * the job id and a notify URL that ends with the same job id, so its callback can be matched
	 * to this job.
	 */
	public MailMergeRLScheduleResponse scheduleBulkRLRecords(DocumentDetailsBean userBean, long jobId
			, JSONArray rlFields
			, String[] recordList
			, MailMergeDataModel jsonModel) throws Exception
	{
		JSONObject info = jsonModel.getInfo();
		String resourceId = userBean.getResourceId();
		String zsoid = info.optString("zsoid");
		logger.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} GETTING BULK RL RECORDS FOR JOB ID: {2}"
				, new Object[]{jobId, resourceId, jobId});
		Map<String, String> queryParams = getParamObject(userBean);
		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}", new Object[]{url});
		Map<String, String> postParams = new HashMap<String, String>();
		postParams.put("jobId", String.valueOf(jobId));
		postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
		// Adds sub_fields from rlFields, rewriting those entries in place as in getRLRecords.
		addRlFields(rlFields, postParams);
		postParams.put("notifyUrl", "https://"+WriterConstants.PROPERTY_FILE.SERVERURL+"/v1/internal/mailmerge/rl/record/notify/"+jobId);
		
		ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,url,HttpURLConnectionUtil.DomainType.INTERNAL);
	    request.setQueryParams(queryParams);
	    // Unlike getRLRecords, the parameters go as body params, not as form data.
	    request.setBodyParams(postParams);
	    Map<String,String> headers = getHeaderObject(userBean, zsoid);
	    NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
	    request.setHeaders(headers);
	    MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean("ZohoBigin","scheduleBulkRLRecords");
	    ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);

		JSONObject responseJson = NetworkUtil.getResponseJson(data);
		// The schedule flag is true whenever the response has a code key, whatever its value;
		// handleRLSchedule then checks that code for "SUCCESS".
		boolean isRLSchedule = responseJson.has("code");
		return new MailMergeRLScheduleResponse(isRLSchedule,responseJson);
	}

	/**
	 * Requests an IAM OAuth token for the user with modules and bulk_mail scopes, both prefixed by
	 * the configured OAuth service name. The cache key is built from the user id and that service
	 * name, so each user has a separate token entry per service.
	 */
	public String getOAuthToken(String zuid) throws Exception
	{
		String serviceName = "biginmailmerge";
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.BIGIN_SERVICENAME;
		String redisKey = RedisKeys.forUserAuthToken(zuid, oauthServiceName);
		String[] scopes = {oauthServiceName+".modules.ALL",oauthServiceName+".bulk_mail.ALL"};
		String domainUrl = "bigin";
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.BIGIN_CLIENT_ID;
		return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}

	/**
	 * Only the record count matters; for example, exactly 10 records returns false and 11 returns
	 * true.
	 */
	public boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception
	{
		return recordsLen > RLRECORD_SCHEDULELIMIT;
	}
	
	/**
	 * userBean is not used; the result is the configured base address followed by the suffix.
	 */
	private static String getUrl(DocumentDetailsBean userBean, String suffix) throws Exception
	{
		return URL+suffix;
	}
	/**
	 * A new map is built on each call, so callers can add module, page or ids keys without
	 * affecting other requests.
	 */
	private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception
	{
		Map<String, String> params = new HashMap<String, String>();
		NetworkUtil.addZohoTicket(params);
		return params;
	}
	
	/**
	 * X-CRM-ORG is added only for a non-null, non-empty zsoid; otherwise the headers are the base
	 * set alone.
	 */
	private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean, String zsoid) throws Exception
	{
		Map<String,String> headers = getHeaderObject(userBean);
		if(zsoid != null && zsoid.length() != 0)
		{
			headers.put("X-CRM-ORG", zsoid);
		}
		return headers;
	}
	
	/**
	 * Returns a new mutable map with the service header and the remote user IP that NetworkUtil
	 * adds; callers later put OAuth and Accept headers into it.
	 */
	private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception
	{
		Map<String, String> headers = new HashMap<String, String>();
		headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
		NetworkUtil.addRemoteUserIp(headers);
		return headers;
	}
}
