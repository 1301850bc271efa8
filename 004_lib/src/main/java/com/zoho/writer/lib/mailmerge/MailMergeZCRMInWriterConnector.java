/*
 * Connects mail merge to a CRM REST API. It lists the user's active organizations, the modules
 * that offer mail-merge templates in an organization, and field and related-list metadata, and it
 * fetches records either by paged listing or by bulk POSTs of IDs. Every request is built the same
 * way: a fresh query map with the ticket from getParamObject, headers from getHeaderObject, a call
 * through HttpURLConnectionUtil, an audit entry, then JSON parsing. The organization id picked
 * from getDataGroupList travels as "zsoid" inside the module info built by getList, and later
 * calls read it back to set the organization header. Related-list records are fetched inline for
 * small batches, or scheduled with a callback URL whose reply handleRLSchedule records on the job.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.GeneralUtils;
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

/**
 * Holds no instance state: every method builds its own request maps, so one instance can serve
 * concurrent requests.
 */
public class MailMergeZCRMInWriterConnector implements MailMergeConnector {

    private static Logger logger = Logger.getLogger(MailMergeZCRMInWriterConnector.class.getName());

    /**
     * The header that carries the CRM organization id; getHeaderObject adds it only when a
     * non-empty zsoid is given.
     */
    private static final String SERVICE_ORG_HEADERNAME = "X-CRM-ORG";
    private static final String SERVICE_HEADER_NAME = "X-ZOHO-SERVICE";
    private static final String SERVICE_HEADER_VALUE = "writer/mail-merge";
	
	/**
	 * Read once when the class loads, so FIELD_URL, RECORD_URL, RECORD_BY_ID_URL and RL_RECORD_URL
	 * follow this property while the group, template and related-list name URLs stay pinned to v2.
	 */
	private final static String CRM_API_VERSION = GeneralUtils.getProperty("crm_api_version");
	private final static String GROUP_URL = "/crm/v2/organizations";
	private final static String FILE_URL = "/crm/v2/settings/templates/modules";
	private final static String FIELD_URL = "/crm/" + CRM_API_VERSION + "/settings/fields";
	private final static String RL_NAMES_URL = "/crm/v2/settings/related_lists";
	private final static String RECORD_URL = "/crm/" + CRM_API_VERSION + "/{modulename}";
	/**
	 * Plain-record bulk fetches by ID and related-list fetches post to this same path; they differ
	 * only in the body parameters sent.
	 */
	private final static String RECORD_BY_ID_URL = "/crm/" + CRM_API_VERSION + "/{modulename}/bulk";

	private final static String RL_RECORD_URL = "/crm/" + CRM_API_VERSION + "/{modulename}/bulk";

    /**
     * willRLRecordSchedule compares against this: batches of up to ten records are fetched inline,
     * and larger ones are scheduled.
     */
    private static final int RLRECORD_SCHEDULELIMIT = 10;

	private static final String SORT_BY = "sort_by";
    private static final String SORT_ORDER = "sort_order";
    
    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.ZOHO_CRM_INWRITER;
    }

    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        // Starts from the interface's default configuration, so only the display name and any
        // per-owner overrides are added here.
        JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
        JSONObject info = jsonModel.getInfo();
        configuration.put("fileName", info.optString("display_name"));
        if (userBean != null) {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
            // Overrides are stored in one shared Redis map, keyed by the document owner's ZUID;
            // when the owner has no entry, or userBean is null, the defaults are returned
            // unchanged.
            String customConfiguration = redisApi.getValueFromMap(RedisKeys.forCRMCustomSOIDConfiguration(), userBean.getOwnerZuidString());
            if (customConfiguration != null) {
                LOGGER.log(Level.INFO, "CUSTOM CONFIGURATION AVAILABLE FOR {0}", new Object[]{userBean.getOwnerZuidString()});
                CommonUtils.mergeJSONObjects(configuration, new JSONObject(customConfiguration));
            }
        }
        return configuration;
    }

    @Override
    public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
        // No organization header is sent here, because this call is what yields the organization
        // ids in the first place.
        String url = WriterConstants.PROPERTY_FILE.CRM_SERVERURL + GROUP_URL;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObject(userBean);
        params.put("env_type", "production");
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","getDataGroupList");
        JSONObject response = NetworkUtil.getResponseJson(data);
        // Only the id, name and default flag of each organization reach the caller; getDataList
        // later receives one of these objects as parentInfo.
        return getOrgList(response);
    }

    /**
     * Drops every organization whose user_status is not exactly "active"; a missing "default" flag
     * becomes false. Output order follows the server's order, not the default flag.
     */
    private JSONArray getOrgList(JSONObject response) throws Exception {
        JSONArray orgList = new JSONArray();
        JSONArray list = response.optJSONArray("organizations");
        for(int i=0;i < list.length();i++){
            JSONObject orgInfo = new JSONObject();
         JSONObject info = list.optJSONObject(i);

         if(info.optString("user_status").equals("active")){
            orgInfo.put("default",info.optBoolean("default",false));
            orgInfo.put("id", info.optString("id"));
            orgInfo.put("name", info.optString("name"));
            orgList.put(orgInfo);
         }
        }
        return orgList;
    }

    private String getZSOID(DocumentDetailsBean userBean) throws Exception {
        JSONArray orgInfos = getDataGroupList(userBean);
        JSONObject orgInfo = orgInfos.getJSONObject(0);
        logger.log(Level.INFO, "MAILMERGE: CRM ORG INFO {0}", new Object[]{orgInfo});
        return (orgInfo.optString("id"));
    }
    
    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {

        // parentInfo is one entry from getDataGroupList, so its "id" is the organization id that
        // scopes this request through the header.
        String zsoid = parentInfo.optString("id");
        String url = WriterConstants.PROPERTY_FILE.CRM_SERVERURL + FILE_URL;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObject(userBean);
        // Restricts the template listing to mail-merge templates; each returned module becomes one
        // selectable data source.
        params.put("type", "mailmerge");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url,HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean, zsoid));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","getDataist");
        JSONObject response = NetworkUtil.getResponseJson(data);        
        JSONArray list = getList(response, zsoid);

        return list;
    }
    
    /**
     * getJSONArray throws when the response has no "modules" key, unlike the opt lookups used
     * elsewhere.
     */
    private JSONArray getList(JSONObject response, String zsoid) {
       
        JSONArray dataList = new JSONArray();
        JSONArray list = response.getJSONArray("modules");
        
        for (int i=0;i < list.length();i++){
            JSONObject info = list.optJSONObject(i);
            JSONObject dataInfo = new JSONObject();
            dataInfo.put("id", info.optString("id"));
            dataInfo.put("module", info.optString("api_name"));
            dataInfo.put("display_name", info.optString("name"));
            // Stamps the organization id on every entry so later calls that receive this object as
            // info can send the organization header. For example,
            // {"id":"5","api_name":"Leads","name":"Leads"} under org 123 becomes
            // {"id":"5","module":"Leads","display_name":"Leads","zsoid":"123"}.
            dataInfo.put("zsoid",zsoid);
            dataList.put(dataInfo);
        }
        return dataList;
    }

    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        // "datainfo" is expected to be one entry produced by getList, carrying "module" and
        // "zsoid".
        JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
        return getMailMergeInfo(userBean, info, "MI");
    }
    
    /**
     * Shared by importData ("MI") and getFields ("MF"). apiName is handed to parseHttpResponseData
     * and is not used in the request itself.
     */
    private MailMergeDataModel getMailMergeInfo(DocumentDetailsBean userBean, JSONObject info, String apiName) throws Exception {
        String zsoid = info.optString("zsoid");
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        String moduleName = info.optString("module");
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        // Asks for org, user and variable metadata along with the module's fields in one call.
        params.put("include_meta", "org,users,variables");
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean, zsoid));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","getMailMergeInfo");
        JSONObject response = (JSONObject) parseHttpResponseData(data, apiName, MailMergeDataModel.SOURCE.ZOHO_CRM_INWRITER);
        
        JSONArray fields = response.optJSONArray("fields");
        // The info object is kept in the model, so getRecords and the related-list methods can
        // later read "module" and "zsoid" from jsonModel.getInfo().
        return new MailMergeDataModel(fields,null, MailMergeDataModel.SOURCE.ZOHO_CRM_INWRITER, info);
    }

    

    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        MailMergeDataModel jsonModel = getMailMergeInfo(userBean, info, "MF");
        JSONArray fields = jsonModel.getFields();
        // Reuses the import path and keeps only the fields. The two null arguments leave the
        // bean's other parts empty.
        return new MailMergeFieldsResponseBean(fields,null,null);

    }

    @Override
	public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        String zsoid = info.optString("zsoid");
    	String url = getUrl(userBean, RL_NAMES_URL);
    	LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        String moduleName = info.optString("module");
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
    	ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
    	requestBean.setQueryParams(params);
    	requestBean.setHeaders(getHeaderObject(userBean, zsoid));
    	ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","getRLNames");
    	JSONObject response = NetworkUtil.getResponseJson(data);
    	// Returned as the server sent it, without reshaping; null when the response has no
    	// "related_lists" key.
    	return response.optJSONArray("related_lists");
	}

    @Override
    public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
        String zsoid = info.optString("zsoid");
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        // Only the first related-list entry is used, and entries after it are ignored.
        // getString("id") throws if that entry has no id.
        JSONObject rlInfo = related_list_infos.getJSONObject(0);
        String moduleName = rlInfo.optString("module");
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        params.put("related_list_id", rlInfo.getString("id"));
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean, zsoid));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","getRLFields");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return response.optJSONArray("fields");
    }
    

    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {

        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST IN GET RECORDS METHOD",new Object[]{});
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        JSONObject info = jsonModel.getInfo();
        String moduleName = info.optString("module");
        String zsoid = info.optString("zsoid");
        Map<String, String> headers = getHeaderObject(userBean, zsoid);
        Map<String, String> queryParams = getParamObject(userBean);
        
        // Fields are sent only for 1 to 199 of them; with none, or 200 or more, the "fields"
        // parameter is omitted and the server decides which fields come back.
        if (fields != null && fields.length() > 0 && fields.length() < 200) {
            queryParams.put("fields" , URLEncoder.encode(MailMergeUtil.JSONArrayToString(fields)));
            logger.log(Level.INFO, "NO OF FIELDS: {0}", new Object[] { fields.length() });
        }
        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        
        JSONArray records = new JSONArray();

        // limit is the per-user cap on records returned. range is the page size asked of the
        // server, and apiRequestLimit caps how many page requests one call may make.
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
        int balance = limit;
        int range = 500;
        int page = 1;
        int startIndex = 1;
        int end = range;
        int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
        int apiRequestLimit = totalRecordFetchLimit/range;
        
        JSONObject filterData = jsonModel.getFilterData();
        JSONObject conditionInfo = filterData.optJSONObject("condition");
        JSONObject rangeInfo = filterData.optJSONObject("range");
        // A range converts a 1-based record span into a page number and an offset within it. For
        // start=1203 and end=1800 with a limit of 1000: page=(1202/500)+1=3, balance=598, and
        // startIndex=(1202%500)+1=203, so reading begins at the 203rd record of page 3, which is
        // record 1203. With a limit of 300, balance becomes 300 and end becomes 1502.
        if (rangeInfo != null) {
            startIndex = rangeInfo.optInt("start");
            end = rangeInfo.optInt("end");
            page = (startIndex - 1) / range + 1;
            balance = end - startIndex + 1;
            if (balance > limit) {
                balance = limit;
                end = startIndex + balance - 1;
            }
            // 1-based position of the start record within its page
            startIndex = (startIndex - 1) % range + 1;
        }
        int totalRecordsFetched = 0;
        // per_page stays at 500 for every request; only the local range shrinks, and that affects
        // just the short-page check below.
        queryParams.put("per_page", String.valueOf(range));
        while (balance > 0) {
            // On the last request range drops to the remaining balance. For example, with 300
            // records left a full page of 500 is still fetched, and the copy loop stops after 300.
            range = (balance > range)? range : balance;
            queryParams.put("page", String.valueOf(page));
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            // A token is requested before each page and written into the same headers map,
            // replacing the previous Authorization value.
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","getRecords");
            JSONObject response = NetworkUtil.getResponseJson(data);
            JSONArray currentRecords = response.optJSONArray("data");
            // totalRecordsFetched counts every record the server returned, including those skipped
            // before startIndex or rejected by the condition, so it can exceed the number of
            // records returned.
            int currentRecordLen = currentRecords.length();
            
            totalRecordsFetched+=currentRecordLen;

            int filteredRecordsLen = 0;
            // Without a condition, records are copied from the page offset until balance is met.
            // With a condition, the page slice from the offset is filtered by MailMergeRecordUtil,
            // which also receives balance, and only the matches count toward it.
            if (conditionInfo == null) {
                for(int i=startIndex-1; i < currentRecordLen; i++) {
                    JSONObject currentRecord = currentRecords.getJSONObject(i);
                    records.put(currentRecord);
                    ++filteredRecordsLen;
                    if(filteredRecordsLen >= balance) {
                        break;
                    }
                }
            } else {
                JSONArray pageRecords = new JSONArray();
                for (int i = startIndex - 1; i < currentRecordLen; i++) {
                    pageRecords.put(currentRecords.get(i));
                }
                JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, pageRecords, conditionInfo, balance);
                CommonUtils.mergeJSONArray(records, filteredRecords);
                filteredRecordsLen = filteredRecords.length();
            }
            page++;
            // The offset applies only to the first page; later pages are read from their first
            // record.
            startIndex = 1;
            balance -= filteredRecordsLen;
            // A page shorter than range means the server has no more records. The same test also
            // ends the loop after a trimmed last request once enough records are fetched.
            if(currentRecordLen < range) {
                break;
            }

            // Hard stop on the number of page requests. For example, a property value of 10000
            // allows 20 requests of 500 records each.
            if(--apiRequestLimit == 0) {
                break;
            }
        }
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
        // The alert is based on raw records fetched, before offset trimming or filtering.
        if(totalRecordsFetched > 5000){
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
        }
        return records;
    }

    @Override
    public JSONArray getRecordsById(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String recordIds, JSONArray fields) throws Exception {

        JSONObject info = jsonModel.getInfo();
        // The module can come from the document resource's stored properties rather than from
        // info; see getModuleName.
        String moduleName = getModuleName(userBean, info);
        String zsoid = info.optString("zsoid");
        Map<String, String> headers = getHeaderObject(userBean,zsoid);
        Map<String, String> queryParams = getParamObject(userBean);
        Map<String, String> postParams = new HashMap<String, String>();

        if (fields != null && fields.length() > 0 && fields.length() < 200) {
            // Unlike getRecords, the field list goes into the POST body and is not URL-encoded
            // here; the same 1 to 199 size rule applies.
            postParams.put("fields" , MailMergeUtil.JSONArrayToString(fields));
            LOGGER.log(Level.INFO, "MAILMERGE: CRM NO OF FIELDS: {0}", new Object[]{fields.length()});
        }

        String url = getUrl(userBean, RECORD_BY_ID_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        JSONArray records = new JSONArray();
        // Splitting on commas with any surrounding whitespace, "a , b,c" gives ["a","b","c"]. An
        // empty string gives one empty id.
        ArrayList<String> recordIdsList = new ArrayList<String>(Arrays.asList(recordIds.split("\\s*,\\s*")));

        int recordsSize = recordIdsList.size();
        LOGGER.log(Level.INFO, "MAILMERGE: RECORDS COUNT TO FETCH: {0}", new Object[]{recordsSize});
        int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);
        // IDs beyond the user's record limit are dropped, and only the first recordLimit IDs are
        // ever requested.
        if(recordsSize > recordLimit) {
            recordsSize = recordLimit;
        }
        int range = 500;
        int fromIndex = 0;
        int toIndex = 0;
        int balanceRecords = recordsSize;

        while(balanceRecords>0) {
            // IDs are posted in chunks of 500. For 1200 IDs, toIndex goes 500, 1000, 1200, giving
            // three POSTs of 500, 500 and 200 IDs. The loop stops when toIndex reaches
            // recordsSize.
            toIndex = (balanceRecords >= range) ? (toIndex + range) : (toIndex + balanceRecords);
            List<String> subRecordIds = recordIdsList.subList(fromIndex, toIndex);
            // The list's toString "[a, b]" has its brackets and all whitespace removed, leaving
            // "a,b". The same postParams map is reused, so each chunk overwrites "ids".
            postParams.put("ids", subRecordIds.toString().replaceAll("[\\[\\]\\s]", ""));
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            requestBean.setBodyParams(postParams);
            LOGGER.log(Level.FINE, "MAILMERGE: queryparams : {0} headers : {1} postParams : {2}", new Object[]{queryParams.keySet().toString(),headers.keySet().toString(),postParams.toString()});
            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","getRecords");
            JSONObject response = NetworkUtil.getResponseJson(data);
            JSONArray currentRecords = response.optJSONArray("data");
            CommonUtils.mergeJSONArray(records, currentRecords);
            if (toIndex == recordsSize) {
                break;
            }
            balanceRecords = recordsSize - toIndex;
            fromIndex = toIndex;
        }
        // The model's filter and the record limit are applied only after every chunk has been
        // merged.
        records = MailMergeRecordUtil.getFilteredRecords(records, jsonModel, recordLimit);
        return records;
    }

    /**
     * The MODULE_NAME stored in the resource's extra properties takes precedence over info's
     * "module". The result is null only when there is no resource id or the property is absent,
     * and info is also null. The extra properties must parse as JSON, or the JSONObject
     * constructor throws.
     */
    public static String getModuleName(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        String moduleName=null;
        String resourceId = userBean.getResourceId();
        if(resourceId != null){
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
            String addInfo = resourceInfo.getExtraProperties();
            JSONObject infoObj = new JSONObject(addInfo);
            moduleName = infoObj.optString("MODULE_NAME",null);
        }
        if((moduleName == null)&&(info != null)) {
            moduleName = info.optString("module");
        }
        LOGGER.log(Level.INFO,"MAILMERGE: CRM MODULE NAME: {0}",new Object[]{moduleName});
        return moduleName;
    }

    @Override
    public String getOAuthToken(String zuid) throws Exception {
        String serviceName = "crmmailmerge";
        String oauthServiceName  = WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME;
        // The cache key combines the user's ZUID with the configured OAuth service name, so each
        // user has their own token entry.
        String redisKey = RedisKeys.forMailMergeAuthToken(zuid, oauthServiceName);
        String[] scopes = {WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME+".bulk_mail.ALL", WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME+".modules.ALL", WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME+".templates.email.ALL"};
        String domainUrl = "crm";
        String zaid = null;
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.CRM_CLIENT_ID;
        ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
        ZWIAMUser user = iamApi.getUser(zuid);
        // Client-portal users get a ZAID and a client id looked up from their portal configuration
        // for the same scopes. All other users keep a null ZAID and the configured CRM client id.
        if(user.isClientPortalUser()){
            zaid = user.getZAID();
            LOGGER.log(Level.INFO, "VERTICAL CRM GETTING CLIENT ID FOR ZAID {0}",new Object[]{zaid});
            String configName = "VWRITER_INTEGRATION_CLIENTID";
            clientId = iamApi.getClientPortalConfiguration(zaid, zuid, configName, scopes);
        }
        return OAuthUtil.getIAMOAuthToken(zaid, zuid, redisKey, clientId, scopes , oauthServiceName, serviceName, domainUrl);
    }

    @Override
    public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONArray fields, JSONArray rlfields, String[] recordList, MailMergeDataModel jsonModel) throws Exception {
        JSONObject info = jsonModel.getInfo();
        String zsoid = info.optString("zsoid");
        logger.log(Level.INFO, "GETTING RL RECORDS FOR IDS {0}", new Object[]{Arrays.toString(recordList)});
        String moduleName = info.optString("module");

        Map<String, String> postParams = new HashMap<String, String>();
        // Arrays.toString gives "[1, 2]", and stripping brackets and whitespace leaves "1,2".
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        // "fields" is always present, empty unless a field list is given. Unlike getRecords, no
        // upper bound on the field count is applied here.
        postParams.put("fields", "");

        if (fields != null && fields.length() > 0) {
            postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
            logger.log(Level.INFO, "NO OF FIELDS: {0}", new Object[] { fields.length() });
        }
        // Adds "sub_fields" only when related-list fields are given, and it rewrites those field
        // objects in place.
        addRlFields(rlfields, postParams);

        Map<String, String> headers = getHeaderObject(userBean,zsoid);
        Map<String, String> queryParams = getParamObject(userBean);

        String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","getRLRecords");
        JSONObject response = NetworkUtil.getResponseJson(data);
        // The related-list data comes back keyed as the server sent it; null when the response
        // lacks "related_list_data".
        return response.optJSONObject("related_list_data");

    }
    /**
     * Each entry is modified in place: its "fields" array is replaced by its string form, its
     * "info" object is removed, and a "type" is added. An entry already processed has a string
     * "fields", so getJSONArray would throw if the same array were passed through again. For
     * example, {"fields":[...],"info":{"type":"custom_lookup"}} becomes
     * {"fields":"...","type":"related_list"}.
     */
    private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception {
        if (rlfields != null && rlfields.length() > 0) {
            JSONArray rlfieldsList = new JSONArray();
            for(int i=0,j=rlfields.length();i<j;i++) {
                JSONObject rlobj = rlfields.getJSONObject(i);
                JSONArray currentRlFields = rlobj.getJSONArray("fields");
                rlobj.put("fields", MailMergeUtil.JSONArrayToString(currentRlFields));
                JSONObject rlInfo = (JSONObject) rlobj.remove("info");
                String type = rlInfo.optString("type");
				// Types default, custom_lookup and multiselectlookup are all sent as
				// "related_list". Any other type is passed through unchanged, including an empty
				// string when info has no type.
				if("default".equals(type) || "custom_lookup".equals(type) || "multiselectlookup".equals(type)) {
					type ="related_list";
                }
                rlobj.put("type", type);
				rlfieldsList.put(rlobj);
            }
            postParams.put("sub_fields",rlfieldsList.toString());
            logger.log(Level.INFO, "NO OF RL FIELDS: {0}", new Object[] { rlfields.length() });
        }
    }
    
    @Override
    public void handleRLSchedule(JSONObject response, ZWMailMergeJobInfo jobInfo) throws Exception {
        LOGGER.log(Level.INFO, "WAITING FOR CRM RL CALLBACK! UPDATING JOB STATUS FOR JOBID :: {0}.", new Object[] { jobInfo.getJobId() });
        // Any code other than "SUCCESS" aborts with an exception before the job is touched.
        if(!"SUCCESS".equals(response.optString("code"))) {
            throw new Exception("UNABLE TO SCHEDULE RL");
        }
        JSONObject detail = response.optJSONObject("details");
        String notificationId = detail.optString("id");
        JSONObject addInfo = jobInfo.getAdditionalInfo();
        // The notification id is saved on the job, and the additional info is written before the
        // status update.
        addInfo.put("record_notification_id", notificationId);
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);
        mailMergeApi.updateJobStatus(jobInfo, 6);
    }

    @Override
    public MailMergeRLScheduleResponse scheduleBulkRLRecords(DocumentDetailsBean userBean, long jobId, JSONArray rlFields, String[] recordList, MailMergeDataModel jsonModel) throws Exception {
        JSONObject info = jsonModel.getInfo();
        String resourceId = userBean.getResourceId();
        String zsoid = info.optString("zsoid");
        logger.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} GETTING BULK RL RECORDS FOR JOB ID: {2}", new Object[]{userBean.getCurrentUserZuidString(), resourceId, jobId});
        Map<String, String> headers = getHeaderObject(userBean, zsoid);
        Map<String, String> queryParams = getParamObject(userBean);
        String moduleName = info.optString("module");
        String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("jobId", String.valueOf(jobId));
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        addRlFields(rlFields, postParams);
        // The job id appears both in the body and in the callback path, so the notification that
        // arrives later can be matched to its job.
        postParams.put("notifyUrl", "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/mailmerge/rl/record/notify/" + jobId);
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM","scheduleBulkRLRecords");
        JSONObject responseJson = NetworkUtil.getResponseJson(data);
        // Any response carrying a "code" key counts as scheduled, whatever its value.
        // handleRLSchedule then checks that the code is "SUCCESS".
        boolean isRLSchedule = responseJson.has("code");
        return new MailMergeRLScheduleResponse(isRLSchedule, responseJson);
    }

    @Override
    public boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception {
        // Strictly greater than the limit: 10 records are fetched inline, while 11 or more are
        // scheduled.
        return recordsLen > RLRECORD_SCHEDULELIMIT;
    }

    /**
     * userBean is not consulted; the URL is always the configured CRM server followed by the
     * suffix.
     */
    private static String getUrl(DocumentDetailsBean userBean, String suffix) throws Exception {
        String crmUrl = WriterConstants.PROPERTY_FILE.CRM_SERVERURL;
        return crmUrl + suffix;
    }

    /**
     * Returns a new map on each call, so callers can add their own keys without them leaking into
     * other requests. Only the ticket is preset.
     */
    private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> params = new HashMap<String, String>();

        NetworkUtil.addZohoTicket(params);
        return params;
    }

    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean, String zsoid) throws Exception {
        Map<String, String> headers = getHeaderObject( userBean);

        // An empty or null zsoid leaves out the organization header.
        if (zsoid != null && zsoid.length() != 0) {
            headers.put(SERVICE_ORG_HEADERNAME, zsoid);
        }
        return headers;
    }

    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> headers = new HashMap<String, String>();
        // Every request carries the service identification header and the remote user's IP,
        // whether or not an organization is known.
        headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
        NetworkUtil.addRemoteUserIp(headers);
        return headers;
    }
}
