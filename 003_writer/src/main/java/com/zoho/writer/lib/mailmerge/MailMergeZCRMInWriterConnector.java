/*
 * Connects mail merge to a CRM service over HTTP: it lists the user's active organizations, the
 * modules each one offers for mail merge, the fields and related lists of a module, and then
 * fetches records page by page. The organization id picked by the caller travels as "zsoid" inside
 * each module entry from getDataList, and every later call reads it back from that info object and
 * sends it in the X-CRM-ORG header. Each request gets query parameters from getParamObject and
 * headers from getHeaderObject, is sent through HttpURLConnectionUtil, is audit-logged, and is
 * then parsed to JSON. Related-list records are fetched directly for small id lists. Larger id
 * lists are scheduled as a bulk job that reports back to a notify URL.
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
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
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

/**
 * Connector class for MailMerge related backend operation on Apptypes
 */
public class MailMergeZCRMInWriterConnector implements MailMergeConnector {
    private static Logger logger = Logger.getLogger(MailMergeZCRMInWriterConnector.class.getName());

    /**
     * Read from the properties once, when the class loads. Only FIELD_URL, RECORD_URL and
     * RL_RECORD_URL embed this version; the other paths stay fixed at v2.
     */
    private static final String CRM_API_VERSION = GeneralUtils.getProperty("crm_api_version");
    private static final String GROUP_URL = "/crm/v2/organizations";
    private static final String FILE_URL = "/crm/v2/settings/templates/modules";
    private static final String FIELD_URL = "/crm/" + CRM_API_VERSION + "/settings/fields";
    private static final String RL_NAMES_URL = "/crm/v2/settings/related_lists";
    /**
     * The {modulename} placeholder is replaced with the module's API name in getRecords,
     * getRLRecords and scheduleBulkRLRecords.
     */
    private static final String RECORD_URL = "/crm/" + CRM_API_VERSION + "/{modulename}";
    private static final String RL_RECORD_URL = "/crm/" + CRM_API_VERSION + "/{modulename}/bulk";
    private static final String CRM_URL_HEADERNAME = "writer/mail-merge";
    /**
     * Related-list lookups for more than this many record ids go through scheduleBulkRLRecords
     * instead of getRLRecords.
     */
    private static final int RLRECORD_SCHEDULELIMIT = 10;

    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        // Layers settings in a fixed order: the cached source configuration, then the integration
        // name, support email and file name, then any owner-specific overrides, and finally all of
        // it merged onto the defaults.
        JSONObject configuration = getDefaultConfiguration();
        CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
        // The map field is the string "12", the same number this class passes as a type argument
        // in getMailMergeInfo. A missing entry leaves sourceConfig as an empty object rather than
        // null.
        String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(12));
        JSONObject sourceConfig = new JSONObject();
        if (config != null) {
            sourceConfig = new JSONObject(config);
        }
        JSONObject info = jsonModel.getInfo();
        sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_CRM);
        sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_CRM_SUPPORT_EMAIL);
        // optString yields an empty string when the model's info has no display_name.
        sourceConfig.put("fileName", info.optString("display_name"));

        // Get custom configuration if defined for the document owner
        if (userBean != null) {
            // Custom overrides are keyed by the document owner's ZUID, so every user of one
            // document sees the same configuration. They are merged into sourceConfig before
            // sourceConfig reaches the defaults.
            String customConfiguration = redisApi.getValueFromMap(RedisKeys.forCRMCustomSOIDConfiguration(), userBean.getOwnerZuidString());
            if (customConfiguration != null) {
                LOGGER.log(Level.INFO, "CUSTOM CONFIGURATION AVAILABLE FOR {0}", new Object[]{userBean.getOwnerZuidString()});
                CommonUtils.mergeJSONObjects(sourceConfig, new JSONObject(customConfiguration));
            }
        }

        CommonUtils.mergeJSONObjects(configuration, sourceConfig); // this line has to be last
        return configuration;
    }

    @Override
    public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
        // This call does not send the X-CRM-ORG header, since it is the call that discovers which
        // organizations exist.
        String url = WriterConstants.PROPERTY_FILE.CRM_SERVERURL + "/crm/v2/organizations";
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObject(userBean);
        params.put("env_type", "production");
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getDataGroupList");

        JSONObject response = NetworkUtil.getResponseJson(data);
        // Keeps only organizations whose user_status is "active", reduced to default, id and name.
        JSONArray list = getOrgList(response);
        return list;
    }

    private JSONArray getOrgList(JSONObject response) throws Exception {
        JSONArray orgList = new JSONArray();
        JSONArray list = response.optJSONArray("organizations");
        for (int i = 0; i < list.length(); i++) {
            JSONObject orgInfo = new JSONObject();
            JSONObject info = list.optJSONObject(i);
            // Organizations with any other status, or none, are dropped. "default" becomes false
            // when the field is absent.
            if (info.optString("user_status").equals("active")) {
                orgInfo.put("default", info.optBoolean("default", false));
                orgInfo.put("id", info.optString("id"));
                orgInfo.put("name", info.optString("name"));
                orgList.put(orgInfo);
            }
        }
        return orgList;
    }

    /**
     * Takes the first active organization from getDataGroupList. getJSONObject(0) throws a
     * JSONException when the list is empty.
     */
    private String getZSOID(DocumentDetailsBean userBean) throws Exception {
        JSONArray orgInfos = getDataGroupList(userBean);
        JSONObject orgInfo = orgInfos.getJSONObject(0);
        logger.log(Level.INFO, "MAILMERGE: CRM ORG INFO {0}", new Object[]{orgInfo});
        return orgInfo.optString("id");
    }

    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {
        // The organization id chosen from getDataGroupList's output; it scopes this request and is
        // copied into every returned module entry.
        String zsoid = parentInfo.optString("id");
        String url = WriterConstants.PROPERTY_FILE.CRM_SERVERURL + "/crm/v2/settings/templates/modules";
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObject(userBean);
        // Restricts the template modules to those usable for mail merge.
        params.put("type", "mailmerge");
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean, zsoid));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getDataist");

        JSONObject response = NetworkUtil.getResponseJson(data);
        JSONArray list = getList(response, zsoid);
        return list;
    }

    /**
     * Stamps each module with zsoid, so later calls such as getFields and getRecords can read the
     * organization back from the same info object.
     */
    private JSONArray getList(JSONObject response, String zsoid) {
        JSONArray dataList = new JSONArray();
        JSONArray list = response.getJSONArray("modules");
        for (int i = 0; i < list.length(); i++) {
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

    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        // The "datainfo" parameter is expected to be one of the module entries built by getList,
        // carrying module and zsoid.
        JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
        return getMailMergeInfo(userBean, info, "MI");
    }

    private MailMergeDataModel getMailMergeInfo(DocumentDetailsBean userBean, JSONObject info, String apiName) throws Exception {
        String zsoid = info.optString("zsoid");
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        String moduleName = info.optString("module");
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        // Asks for org, user and variable metadata alongside the module's fields.
        params.put("include_meta", "org,users,variables");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean, zsoid));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getMailMergeInfo");

        // apiName ("MI" from importData, "MF" from getFields) is passed through to the parser
        // unchanged.
        JSONObject response = (JSONObject) parseHttpResponseData(data, apiName, 12);
        
        JSONArray fields = response.optJSONArray("fields");
        // Keeps the caller's info inside the model; getRecords later reads module and zsoid back
        // from it through getInfo.
        MailMergeDataModel jsonModel = new MailMergeDataModel(fields, null, 12, info);
        return jsonModel;
    }

    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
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
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean, zsoid));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getRLNames");

        JSONObject response = NetworkUtil.getResponseJson(data);
        return response.optJSONArray("related_lists");
    }

    @Override
    public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
        String zsoid = info.optString("zsoid");
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        // Only the first related-list entry is used; any further entries in the array are ignored.
        JSONObject rlInfo = related_list_infos.getJSONObject(0);
        String moduleName = rlInfo.optString("module");
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        // getString throws if the entry has no id, whereas module falls back to an empty string.
        params.put("related_list_id", rlInfo.getString("id"));

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean, zsoid));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getRLFields");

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

        // A field list is sent only for 1 to 199 fields. With none, or with 200 or more, the
        // request carries no field list.
        if (fields != null && fields.length() > 0 && fields.length() < 200) {
            queryParams.put("fields", URLEncoder.encode(MailMergeUtil.JSONArrayToString(fields)));
            logger.log(Level.INFO, "NO OF FIELDS: {0}", new Object[]{fields.length()});
        }

        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        JSONArray records = new JSONArray();
        // balance counts the records still wanted, and range is the page size of 500. page and
        // startIndex are 1-based. Without a range filter, paging starts at record 1 and runs until
        // the user's record limit.
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
        int balance = limit, range = 500, page = 1, startIndex = 1, end = range;
        int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
        // Caps the number of page requests. For example, a configured total of 5000 allows 5000 /
        // 500 = 10 requests.
        int apiRequestLimit = totalRecordFetchLimit / range;

        JSONObject filterData = jsonModel.getFilterData(), conditionInfo = filterData.optJSONObject("condition"), rangeInfo = filterData.optJSONObject("range");
        // Maps a 1-based record range onto pages. For start 1203 and end 1700: page = 1202 / 500 +
        // 1 = 3, balance = 498, and startIndex becomes 1202 % 500 + 1 = 203. Reading therefore
        // begins at index 202 of page 3, which is record 1203.
        if (rangeInfo != null) {
            startIndex = rangeInfo.optInt("start");
            end = rangeInfo.optInt("end");
            page = (startIndex - 1) / range + 1;
            balance = end - startIndex + 1;
            // Never asks for more than the user's record limit, trimming end to match.
            if (balance > limit) {
                balance = limit;
                end = startIndex + balance - 1;
            }
            // 1-based position of the start record within its page
            startIndex = (startIndex - 1) % range + 1;
        }

        int totalRecordsFetched = 0;
        // Pages are always requested 500 at a time, even when fewer records are needed, so page
        // numbers keep matching the 500-record arithmetic above.
        queryParams.put("per_page", String.valueOf(range));
        while (balance > 0) {
            // range shrinks to the remaining balance. It is used only by the short-page check
            // below, so a full page of 500 never ends the loop early.
            range = balance > range ? range : balance;
            queryParams.put("page", String.valueOf(page));

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getRecords");

            JSONObject response = NetworkUtil.getResponseJson(data);

            JSONArray currentRecords = response.optJSONArray("data");
            int currentRecordLen = currentRecords.length();
            totalRecordsFetched += currentRecordLen;
            int filteredRecordsLen = 0;
            if (conditionInfo == null) {
                // startIndex skips records before the range start on the first page only; it is
                // reset to 1 after each fetch. In the example, page 3 yields records 203 to 500
                // (298 records), leaving balance 200 for page 4.
                for (int i = startIndex - 1 /* first fetch */; i < currentRecordLen; i++) {
                    JSONObject currentRecord = currentRecords.getJSONObject(i);
                    records.put(currentRecord);
                    ++filteredRecordsLen;
                    if (filteredRecordsLen >= balance) {
                        break;
                    }
                }
            } else {
                // With a condition, the page is trimmed the same way and then filtered. Only the
                // records that pass count against balance, so more pages may be fetched to fill
                // the range.
                JSONArray pageRecords = new JSONArray();
                for (int i = startIndex - 1; i < currentRecordLen; i++) {
                    pageRecords.put(currentRecords.get(i));
                }
                JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, pageRecords, conditionInfo, balance);
                CommonUtils.mergeJSONArray(records, filteredRecords);
                filteredRecordsLen = filteredRecords.length();
            }

            ++page;
            startIndex = 1;
            balance -= filteredRecordsLen;
            // Stops on a short page, which means the source has no more records, or once the
            // request cap is used up, even if balance is still positive.
            if ((currentRecordLen < range) || (--apiRequestLimit == 0)) {
                break;
            }
        }

        // totalRecordsFetched counts every record returned by the API, including those skipped or
        // filtered out, not just those kept.
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
        if (totalRecordsFetched > 5000) { // CAUTION: Merge with constant if value needs to be modified
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
        }

        return records;
    }

    @Override
    public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONObject info, JSONArray fields, JSONArray rlfields, String[] recordList) throws Exception {
        String zsoid = info.optString("zsoid");
        logger.log(Level.INFO, "GETTING RL RECORDS FOR IDS {0}", new Object[]{Arrays.toString(recordList)});

        String moduleName = info.optString("module");
        Map<String, String> postParams = new HashMap<String, String>();
        // Turns the array's "[a, b, c]" form into "a,b,c" by stripping brackets and whitespace.
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        // An empty fields value is sent unless top-level fields are given; unlike getRecords,
        // there is no upper bound on the count here.
        postParams.put("fields", "");

        if (fields != null && fields.length() > 0) {
            postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
            logger.log(Level.INFO, "NO OF FIELDS: {0}", new Object[]{fields.length()});
        }

        addRlFields(rlfields, postParams);

        Map<String, String> headers = getHeaderObject(userBean, zsoid);
        Map<String, String> queryParams = getParamObject(userBean);
        String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getRLRecords");

        JSONObject response = NetworkUtil.getResponseJson(data);
        JSONObject rlRecord = response.optJSONObject("related_list_data");

        return rlRecord;
    }

    /**
     * Changes each entry of rlfields in place: its fields array becomes a string and its info
     * object is removed. The same array cannot be passed in a second time, because
     * getJSONArray("fields") and the info lookup would then fail.
     */
    private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception {
        if (rlfields != null && rlfields.length() > 0) {
            JSONArray rlfieldsList = new JSONArray();
            int j = rlfields.length();
            for (int i = 0; i < j; i++) {
                JSONObject rlobj = rlfields.getJSONObject(i);
                JSONArray currentRlFields = rlobj.getJSONArray("fields");
                rlobj.put("fields", MailMergeUtil.JSONArrayToString(currentRlFields));
                JSONObject rlInfo = (JSONObject) rlobj.remove("info");
                String type = rlInfo.optString("type");
                // These three related-list kinds are all sent as "related_list"; any other type is
                // sent as it is.
                if ("default".equals(type) || "custom_lookup".equals(type) || "multiselectlookup".equals(type)) {
                    type = "related_list";
                }
                rlobj.put("type", type);
                rlfieldsList.put(rlobj);
            }
            // The rebuilt entries travel as one JSON string in the sub_fields body parameter.
            // Nothing is added when rlfields is null or empty.
            postParams.put("sub_fields", rlfieldsList.toString());
            logger.log(Level.INFO, "NO OF RL FIELDS: {0}", new Object[]{rlfields.length()});
        }
    }

    @Override
    public JSONObject scheduleBulkRLRecords(DocumentDetailsBean userBean, JSONObject info, long jobId, JSONArray rlFields, String[] recordList) throws Exception {
        String resourceId = userBean.getResourceId();
        String zsoid = info.optString("zsoid");
        logger.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} GETTING BULK RL RECORDS FOR JOB ID: {2}", new Object[]{userBean.getCurrentUserZuidString(), resourceId, jobId});

        Map<String, String> headers = getHeaderObject(userBean, zsoid);
        Map<String, String> queryParams = getParamObject(userBean);
        String moduleName = info.optString("module");

        String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        Map<String, String> postParams = new HashMap<String, String>();
        // The job id goes in the body and also ends the notify URL, so the callback can be matched
        // to this job.
        postParams.put("jobId", String.valueOf(jobId));
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        addRlFields(rlFields, postParams);
        // The URL is built on this server's configured host under the internal mail-merge notify
        // path, which the CRM calls when the bulk job completes.
        postParams.put("notifyUrl", "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/mailmerge/rl/record/notify/" + jobId);

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "scheduleBulkRLRecords");

        JSONObject response = NetworkUtil.getResponseJson(data);
        // Returns the raw scheduling response; the records themselves arrive later through the
        // notify URL.
        return response;
    }

    @Override
    public boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception {
        // With the limit of 10, ten ids are fetched directly and eleven are scheduled.
        return recordsLen > RLRECORD_SCHEDULELIMIT;
    }

    @Override
    public String getSupportEmailId() {
        return WriterConstants.PROPERTY_FILE.ZOHO_CRM_SUPPORT_EMAIL;
    }

    private static String getUrl(DocumentDetailsBean userBean, String suffix) throws Exception {
        String crmUrl = WriterConstants.PROPERTY_FILE.CRM_SERVERURL;
        return crmUrl + suffix;
    }

    /**
     * Starts each request's query with only the ticket parameter added by NetworkUtil. Callers
     * then add their own keys to this fresh map.
     */
    private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        NetworkUtil.addZohoTicket(params);
        return params;
    }

    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean, String zsoid) throws Exception {
        Map<String, String> headers = getHeaderObject(userBean);
        // The organization header is added only for a non-empty zsoid, so a module entry without
        // one sends the request with no organization scope.
        if (zsoid != null && zsoid.length() != 0) {
            headers.put("X-CRM-ORG", zsoid);
        }
        return headers;
    }

    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> headers = new HashMap<String, String>();
        // The header name comes from the properties, while the value is this class's fixed
        // CRM_URL_HEADERNAME. The remote user's IP is also forwarded.
        headers.put(WriterConstants.PROPERTY_FILE.CRM_URL_HEADERNAME, CRM_URL_HEADERNAME);
        NetworkUtil.addRemoteUserIp(headers);
        return headers;
    }
}
