/*
 * Connects mail merge to a remote CRM service over its v2 REST API. It lists the modules that can
 * be merge sources, reads field and related-list metadata, pages through records, fetches or
 * schedules related-list data, checks sender addresses, uploads images and attachments, and posts
 * mails in bulk. Every request joins the configured base URL with a path constant in getUrl and
 * takes its headers from getHeaderObject; most also start their query map from getParamObject.
 * Later methods read zsoid, module and display_name from an info object, which are the keys
 * getList writes into each entry it returns. Sending happens in two steps: sendMail only stores
 * one record's mail payload as a file on the job, while sendEmailsAsBatch posts the mail objects
 * it is given in batches and turns the replies into per-record results matched by a unique_id of
 * the form jobId_recordId.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZWAttachment;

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

public class MailMergeZBiginConnector implements MailMergeConnector {

    private static Logger logger = Logger.getLogger(MailMergeZBiginConnector.class.getName());
    /**
     * Base address of the CRM server, read from configuration. getUrl prepends it to each path
     * constant below, so those paths begin with a slash.
     */
    private static final String URL = WriterConstants.PROPERTY_FILE.BIGIN_SERVERURL;
    /**
     * Service label passed to each MailMergeRequestMetaInfoBean built in this class.
     */
    private static final String SERVICENAME = "ZohoBigin";

    /**
     * Relative API paths. Before getUrl is applied, String.replace puts the module's API name into
     * any path that holds {modulename}; for example, RECORD_URL with module Deals becomes
     * /crm/v2/Deals.
     */
    private static final String FILE_URL = "/crm/v2/settings/templates/modules";
    private static final String FIELD_URL = "/crm/v2/settings/fields";
    private static final String RL_NAMES_URL = "/crm/v2/settings/related_lists";
    private static final String RECORD_URL = "/crm/v2/{modulename}";
    private static final String RL_RECORD_URL = "/crm/v2/{modulename}/bulk";
    private static final String FROM_ADDRESS = "/crm/v2/settings/emails/from_aliases";
    private static final String ATTACHMENT_UPLOADAPI = "/crm/v2/emails/attachments/upload";
    /**
     * Same upload endpoint as ATTACHMENT_UPLOADAPI but with inline=true already in the path.
     * saveImage uses this one and saveAttachment uses the plain one.
     */
    private static final String ATTACHMENT_INLINEUPLOADAPI = "/crm/v2/emails/attachments/upload?inline=true";
    private static final String MAIL_API = "/crm/v2/{modulename}/actions/bulk_mail";
    /**
     * Header name and value that the one-argument getHeaderObject puts on every request.
     * getFromAddress replaces the value after building its map.
     */
    private static final String SERVICE_HEADER_NAME = "X-ZOHO-SERVICE";
    private static final String SERVICE_HEADER_VALUE = "writer/mail-merge";
    /**
     * Threshold read by willRLRecordSchedule, which reports true only when there are more records
     * than this.
     */
    private static final int RLRECORD_SCHEDULELIMIT = 10;

    /**
     * Source id for this connector; getMailMergeInfo passes it into each MailMergeDataModel it
     * builds and into parseHttpResponseData.
     */
    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.ZOHO_BIGIN;
    }

    /**
     * Adds the module's display name, as getList stored it in the info object, under fileName on
     * top of the interface's default configuration. An info without display_name yields an empty
     * string.
     */
    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
        JSONObject info = jsonModel.getInfo();
        configuration.put("fileName", info.optString("display_name"));
        return configuration;
    }

    /**
     * Lists the modules that can serve as merge sources by querying the templates-modules endpoint
     * with type mailmerge. The id in parentInfo is used as the organisation id: it is sent as the
     * org header of this request and copied into every returned entry, so that later calls can
     * send it again.
     */
    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {
        String zsoid = parentInfo.optString("id");
        String url = getUrl(userBean, FILE_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        Map<String, String> params = getParamObject(userBean);
        params.put("type", "mailmerge");

        ZWHttpRequestBean req = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        req.setQueryParams(params);
        req.setHeaders(getHeaderObject(userBean, zsoid));
        MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getDataList");
        ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(req, requestMetaBean);

        JSONObject response = NetworkUtil.getResponseJson(data);
        return getList(response, zsoid);
    }

    /**
     * Maps each entry of the response's modules array to {id, module, display_name, zsoid}, taking
     * module from api_name and display_name from name. A response without modules makes
     * getJSONArray throw a JSONException, while keys missing inside an entry become empty strings.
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

    /**
     * Reads the datainfo JSON parameter from the request and loads the field metadata of the
     * module it names. The MI tag only reaches parseHttpResponseData.
     */
    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
        return getMailMergeInfo(userBean, info, "MI");
    }

    /**
     * Shared by importData and getFields. It fetches the field metadata of the module named in
     * info, also asking for org, users and variables meta, and wraps the fields array together
     * with the original info in a MailMergeDataModel. If the parsed response has no fields array,
     * the model gets null fields.
     */
    private MailMergeDataModel getMailMergeInfo(DocumentDetailsBean userBean, JSONObject info, String apiName) throws Exception {
        String zsoid = info.optString("zsoid");
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        String moduleName = info.optString("module");

        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        params.put("include_meta", "org,users,variables");
        ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        request.setQueryParams(params);
        request.setHeaders(getHeaderObject(userBean, zsoid));
        MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getMailMergeInfo");
        ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
        JSONObject response = (JSONObject) parseHttpResponseData(data, apiName, getSourceNumber());
        JSONArray fields = response.optJSONArray("fields");
        return new MailMergeDataModel(fields, null, getSourceNumber(), info);
    }

    /**
     * Reuses getMailMergeInfo with the MF tag and returns only its fields, leaving the other two
     * parts of the bean null.
     */
    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        MailMergeDataModel jsonModel = getMailMergeInfo(userBean, info, "MF");
        JSONArray fields = jsonModel.getFields();
        return new MailMergeFieldsResponseBean(fields, null, null);
    }

    /**
     * Returns the related_lists array for the module, or null when the response has none, because
     * optJSONArray yields null for a missing key.
     */
    @Override
    public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        String zsoid = info.optString("zsoid");

        String url = getUrl(userBean, RL_NAMES_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        String moduleName = info.optString("module");

        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        request.setQueryParams(params);
        request.setHeaders(getHeaderObject(userBean, zsoid));

        MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getRLNames");
        ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
        JSONObject response = NetworkUtil.getResponseJson(data);
        return response.optJSONArray("related_lists");
    }

    /**
     * Reads only the first element of related_list_infos. That element must exist and carry an id,
     * or getJSONObject or getString throws. Its module and id select the related list's fields
     * from the same fields endpoint used for the main module.
     */
    @Override
    public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
        String zsoid = info.optString("zsoid");

        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        JSONObject rlInfo = related_list_infos.getJSONObject(0);
        String moduleName = rlInfo.optString("module");

        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        params.put("related_list_id", rlInfo.getString("id"));
        ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        request.setQueryParams(params);
        request.setHeaders(getHeaderObject(userBean, zsoid));

        MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getRLFields");
        ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
        JSONObject response = NetworkUtil.getResponseJson(data);
        return response.optJSONArray("fields");
    }

    /**
     * Pages through the module's records, optionally limited to a 1-based range and filtered by a
     * condition. It stops when the wanted count is met, when a page comes back short, or when the
     * request cap runs out, and the page arithmetic treats each page as 500 records. Example with
     * range 1203..1800 and a record limit of at least 598: page is 3, balance is 598 and
     * startIndex becomes 203. Page 3 then yields its rows 203..500 (298 records), balance drops to
     * 300, and page 4 supplies the last 300.
     */
    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields)
            throws Exception {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        JSONObject info = jsonModel.getInfo();
        String moduleName = info.optString("module");
        String zsoid = info.optString("zsoid");
        Map<String, String> headers = getHeaderObject(userBean, zsoid);
        Map<String, String> queryParams = getParamObject(userBean);
        // The field list is URL-encoded into the fields query parameter. With null or empty fields
        // the parameter is left out, so the server applies its own field choice.
        if (fields != null && fields.length() > 0) {
            queryParams.put("fields", URLEncoder.encode(MailMergeUtil.JSONArrayToString(fields)));
            logger.log(Level.INFO, "ZUID: {0} DOCID: {1} NO OF FIELDS:{2}", new Object[]{currentUserZuid, docId, fields.length()});
        }
        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        JSONArray records = new JSONArray();
        // balance counts the records still wanted. Without a range it starts at the per-user
        // record limit.
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
        int balance = limit;
        // range is both the page size the arithmetic assumes and, after the first line of the
        // loop, the cap on rows wanted from the current page.
        int range = 500;
        int page = 1;
        int startIndex = 1;
        int end = range;
        // Cap on requests, found by dividing the configured record API limit by the 500-row page
        // size; for example, a limit of 5000 allows 10 pages.
        int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
        int apiRequestLimit = totalRecordFetchLimit / range;
        JSONObject filterData = jsonModel.getFilterData();
        JSONObject conditionInfo = filterData.optJSONObject("condition");
        JSONObject rangeInfo = filterData.optJSONObject("range");
        // A range's start is read as 1-based and has to be at least 1. page is the page that holds
        // start, and balance is the inclusive count from start to end.
        if (rangeInfo != null) {
            startIndex = rangeInfo.optInt("start");
            end = rangeInfo.optInt("end");
            page = (startIndex - 1) / range + 1;
            balance = end - startIndex + 1;
            // Clipping example: start 1, end 3000 and a limit of 1000 give balance 1000 and move
            // end to 1000.
            if (balance > limit) {
                balance = limit;
                end = startIndex + balance - 1;
            }
            // 1-based position of the start record within its page
            startIndex = (startIndex - 1) % range + 1;
        }
        // Counts the raw rows received across all pages, before any condition filtering. It is
        // used only for logging.
        int totalRecordsFetched = 0;
        while (balance > 0) {
            // range shrinks to the remaining balance and never grows back, so on the last pass a
            // page is called short only against the rows still needed.
            range = balance > range ? range : balance;
            queryParams.put("page", String.valueOf(page));
            ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            // A token is fetched and added to the shared headers map on every pass rather than
            // once before the loop.
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            request.setQueryParams(queryParams);
            request.setHeaders(headers);
            MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getRecords");
            ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
            JSONObject response = NetworkUtil.getResponseJson(data);
            JSONArray currentRecords = response.optJSONArray("data");
            // A response without a data array is treated as an empty page. Its length of 0 is
            // below range, so the loop ends.
            if (currentRecords == null) {
                currentRecords = new JSONArray();
            }
            int currentRecordLen = currentRecords.length();
            totalRecordsFetched += currentRecordLen;
            int filteredRecordsLen = 0;
            if (conditionInfo == null) {
                // Copies rows from startIndex, counted 1-based within the page, until balance rows
                // have been taken from this page.
                for (int i = startIndex - 1; i < currentRecordLen; i++) {
                    JSONObject currentRecord = currentRecords.getJSONObject(i);
                    records.put(currentRecord);
                    if (++filteredRecordsLen >= balance) {
                        break;
                    }
                }
            } else {
                // With a condition, the page from startIndex on is filtered. At most balance
                // matches are taken from the page.
                JSONArray pageRecords = new JSONArray();
                for (int i = startIndex - 1; i < currentRecordLen; i++) {
                    pageRecords.put(currentRecords.getJSONObject(i));
                }
                JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, pageRecords, conditionInfo, balance);
                CommonUtils.mergeJSONArray(records, filteredRecords);
                filteredRecordsLen = filteredRecords.length();
            }
            // Every later page is read from its first row; only the first page can start in the
            // middle.
            page++;
            startIndex = 1;
            balance -= filteredRecordsLen;
            // Stops on a short page, which is taken as the end of the data, or when the request
            // cap counts down to zero.
            if (currentRecordLen < range || --apiRequestLimit == 0) {
                break;
            }
        }
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});

        // Logs an extra alert line when one call pulled more than 5000 raw rows.
        if (totalRecordsFetched > 5000) {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
        }

        return records;
    }

    /**
     * Fetches the related-list data for the given record ids in one POST to the module's bulk
     * endpoint and returns the related_list_data object, or null when it is absent. The ids, the
     * main fields and the related-list sub_fields go as form body parameters, while the
     * getParamObject parameters stay in the query string.
     */
    @Override
    public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONArray fields, JSONArray rlfields, String[] recordList, MailMergeDataModel jsonModel) throws Exception {
        JSONObject info = jsonModel.getInfo();
        String zsoid = info.optString("zsoid");
        logger.log(Level.INFO, "GETTING RL RECORDS FOR IDS {0}", new Object[]{Arrays.toString(recordList)});
        String moduleName = info.optString("module");
        Map<String, String> postParams = new HashMap<>();
        // Arrays.toString gives "[11, 22]". Removing brackets and whitespace leaves the comma list
        // "11,22".
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        // fields is always sent; it stays empty when no field list is given.
        postParams.put("fields", "");
        if (fields != null && fields.length() > 0) {
            postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
            logger.log(Level.INFO, "NO OF FIELDS: {0}", new Object[]{fields.length()});
        }
        // addRlFields rewrites the objects inside rlfields, so the caller's array is changed by
        // this call.
        addRlFields(rlfields, postParams);

        Map<String, String> headers = getHeaderObject(userBean, zsoid);
        Map<String, String> queryParams = getParamObject(userBean);
        String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        request.setQueryParams(queryParams);
        request.setHeaders(headers);
        request.setBodyParams(postParams);
        MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getRLRecords");
        ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);

        JSONObject response = NetworkUtil.getResponseJson(data);
        return response.optJSONObject("related_list_data");
    }

    /**
     * Serialises related-list field selections into the sub_fields body parameter. Each element is
     * changed in place: its fields array becomes a string through MailMergeUtil.JSONArrayToString,
     * its info object is removed, and the type from info is copied to a top-level type key. Every
     * element needs a fields array and an info object, so passing the same array a second time
     * throws because fields is already a string. Null or empty input adds nothing.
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
                // The lookup kinds default, custom_lookup and multiselectlookup are all sent as
                // related_list. Any other type, including an empty one, is passed on unchanged.
                if ("default".equals(type) || "custom_lookup".equals(type) || "multiselectlookup".equals(type)) {
                    type = "related_list";
                }
                rlobj.put("type", type);
                rlfieldsList.put(rlobj);
            }
            postParams.put("sub_fields", rlfieldsList.toString());
            logger.log(Level.INFO, "NO OF RL FIELDS: {0}", new Object[]{rlfields.length()});
        }
    }

    /**
     * Accepts a response from scheduleBulkRLRecords only when its code is SUCCESS and throws
     * otherwise. A SUCCESS response without a details object throws a NullPointerException at
     * optString. The notification id is written into the job's additional info before the status
     * is set to 6.
     */
    @Override
    public void handleRLSchedule(JSONObject response, ZWMailMergeJobInfo jobInfo) throws Exception {
        LOGGER.log(Level.INFO, "WAITING FOR BIGIN RL CALLBACK! UPDATING JOB STATUS FOR JOBID :: {0}.", new Object[]{jobInfo.getJobId()});
        if (!"SUCCESS".equals(response.optString("code"))) {
            throw new Exception("UNABLE TO SCHEDULE RL");
        }
        JSONObject detail = response.optJSONObject("details");
        String notificationId = detail.optString("id");
        JSONObject addInfo = jobInfo.getAdditionalInfo();
        addInfo.put("record_notification_id", notificationId);
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);
        mailMergeApi.updateJobStatus(jobInfo, 6);
    }

    /**
     * Asks the CRM to build related-list data for many records and passes a notifyUrl whose path
     * ends in the job id, for example .../rl/record/notify/42 for job 42. Unlike getRLRecords it
     * sends no main fields, only jobId, ids and sub_fields. The returned flag is true whenever the
     * response has a code key, whatever its value, and handleRLSchedule then checks that code for
     * SUCCESS.
     */
    @Override
    public MailMergeRLScheduleResponse scheduleBulkRLRecords(DocumentDetailsBean userBean, long jobId, JSONArray rlFields, String[] recordList, MailMergeDataModel jsonModel) throws Exception {
        JSONObject info = jsonModel.getInfo();
        String resourceId = userBean.getResourceId();
        String zsoid = info.optString("zsoid");
        logger.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} GETTING BULK RL RECORDS FOR JOB ID: {2}", new Object[]{userBean.getCurrentUserZuidString(), resourceId, jobId
        });
        Map<String, String> queryParams = getParamObject(userBean);
        String moduleName = info.optString("module");
        String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> postParams = new HashMap<>();
        postParams.put("jobId", String.valueOf(jobId));
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));

        addRlFields(rlFields, postParams);
        postParams.put("notifyUrl", "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/mailmerge/rl/record/notify/" + jobId);
        ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        Map<String, String> headers = getHeaderObject(userBean, zsoid);
        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        request.setQueryParams(queryParams);
        request.setBodyParams(postParams);
        request.setHeaders(headers);
        MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "scheduleBulkRLRecords");
        ZWHttpResponse data = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);

        JSONObject responseJson = NetworkUtil.getResponseJson(data);
        boolean isRLSchedule = responseJson.has("code");
        return new MailMergeRLScheduleResponse(isRLSchedule, responseJson);
    }

    /**
     * True only above RLRECORD_SCHEDULELIMIT: 10 records give false and 11 give true. userBean is
     * not consulted.
     */
    @Override
    public boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception {
        return recordsLen > RLRECORD_SCHEDULELIMIT;
    }

    /**
     * Loads the sender aliases the account may use. Any failure, including a response without
     * from_address_details, is logged and answered with getCurrentUserEmailDetails, so the method
     * throws only if that fallback throws. recordsLen is unused here, and options only reaches the
     * fallback.
     */
    @Override
    public JSONArray getFromAddress(DocumentDetailsBean userBean, int recordsLen, JSONObject options) throws Exception {
        JSONArray emailFields = new JSONArray();
        try {
            Map<String, String> params = new HashMap<>();
            String url = getUrl(userBean, FROM_ADDRESS);
            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
            Map<String, String> headers = getHeaderObject(userBean);
            // Replaces the service header value set by getHeaderObject. This request carries no
            // org header and an empty query map.
            headers.put("X-ZOHO-SERVICE", "bigin");
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            ZWHttpRequestBean req = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            req.setQueryParams(params);
            req.setHeaders(headers);
            MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "getFromAddress");
            ZWHttpResponse httpResponse = MailMergeRequestUtil.makeHttpRequest(req, requestMetaBean);

            JSONObject response = NetworkUtil.getResponseJson(httpResponse);
            emailFields = response.getJSONArray("from_address_details");
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION IN GETTING FROM ADDRESS.", e);
            emailFields = getCurrentUserEmailDetails(userBean, options);
        }
        return emailFields;
    }

    /**
     * Checks the requested sender against getFromAddress and reports is_valid_email and
     * is_group_email. The first matching entry decides. is_group_email is true when that entry's
     * type is anything other than My Email, and it stays false when nothing matches.
     */
    @Override
    public JSONObject validateFromAddress(DocumentDetailsBean userBean, String fromEmailAddress, int recordLen, JSONObject options) throws Exception {
        JSONObject response = new JSONObject();
        boolean isvalid = false;
        boolean isGroupEmail = false;
        JSONArray fromAddressList = getFromAddress(userBean, recordLen, options);
        for (int i = 0; i < fromAddressList.length(); i++) {
            JSONObject fromAddressInfo = fromAddressList.optJSONObject(i);
            String currentEmail = fromAddressInfo.optString("email");
            // a value without "@" is compared against the domain part only
            if (fromEmailAddress.indexOf("@") == -1) {
                // Keeps the part after the first @ of each entry, so local@host becomes host; an
                // entry without @ is kept whole, because indexOf returns -1 and substring(0) is
                // used.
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
            LOGGER.log(Level.INFO, "FROM ADDRESS VALIDATION FAILED. ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}", new Object[]{fromAddressList, fromEmailAddress});
        }
        response.put("is_valid_email", isvalid);
        response.put("is_group_email", isGroupEmail);
        return response;
    }

    /**
     * Sends nothing itself. It builds one record's mail payload, stores it as a file on the job,
     * and returns status 13 with the file path under record_maildetails. Mail content is
     * preprocessed only when no email template is configured, while attachments are always turned
     * into ids under file_id. unique_id is jobId_recordId, for example 42_7, which
     * getFailedMailInfo and processCRMBulkSendMailResponse split back into the two ids.
     */
    @Override
    public ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
            ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, JSONObject emailInfo,
            MailInfoBean mailInfo) throws Exception {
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
        LOGGER.log(Level.INFO, "MAILMERGE: SEND MAIL CALLED FOR JOBID: {0} RECORD ID: {1}", new Object[]{jobId, recordId});
        // Only the presence of email_template_info matters here; its value is not read.
        boolean isEmailTemplateConfigured = emailInfo.has("email_template_info");
        if (!isEmailTemplateConfigured) {
            JSONObject mailDetails = preProcessMailContent(userBean, jobInfo, recordInfo, operation, jsonModel, emailInfo, mailContent);
            mailContent = mailDetails.optString("content");
        }
        JSONArray attachmentIds = preProcessAttachments(userBean, jobInfo, recordInfo, attachments);
        JSONObject recordDetail = new JSONObject();
        recordDetail.put("from_address", from);
        recordDetail.put("to_address", to);
        recordDetail.put("replyto_address", replyTo);
        recordDetail.put("cc_address", cc);
        recordDetail.put("bcc_address", bcc);
        JSONObject record = recordInfo.getRecord();
        String entityId = record.optString("id");
        recordDetail.put("id", entityId);
        JSONArray recipients = emailInfo.getJSONArray("recipients");
        for (int i = 0; i < recipients.length(); i++) {
            String recipient = recipients.optString(i);
            // A recipient such as ${Contacts.Email} becomes a lookup_field id with every ${ and }
            // removed, giving Contacts.Email. When several recipients match, the last one
            // overwrites the earlier ones.
            if (recipient.contains("${") && recipient.contains(".")) {
                JSONObject lookup_field = new JSONObject();
                String emailField = recipient.replace("${", "").replace("}", "");
                lookup_field.put("id", emailField);
                recordDetail.put("lookup_field", lookup_field);
            }
        }
        recordDetail.put("editor_mode", "richtext");
        recordDetail.put("subject", subject);
        recordDetail.put("issignature_needed", true);
        recordDetail.put("description", mailContent);
        recordDetail.put("unique_id", jobId + "_" + recordId);
        LOGGER.log(Level.INFO, "MAILMERGE: JOB ID: {0} RECORD ID: {1}", new Object[]{jobId, recordId});
        recordDetail.put("file_id", attachmentIds);

        String filePath = MailMergeJobAttachmentUtil.getEmailDetailsFilePath(jobInfo, recordInfo);
        // The payload is stored as the bytes of its JSON text under a path derived from the job
        // and the record.
        MailMergeJobAttachmentUtil.addDFile(jobInfo, filePath, recordDetail.toString().getBytes());
        LOGGER.log(Level.INFO, "MAILMERGE: MAIL DETAILS FOR RECORD: {0} IS STORED IN DFILE NAME: {1}", new Object[]{recordId, filePath});

        int status = 13;
        ZWMailMergeEmailResponseInfo emailResponse = new ZWMailMergeEmailResponseInfo(jobId, recordId, status, null);
        emailResponse.addInfo("record_maildetails", filePath);
        return emailResponse;
    }

    /**
     * Builds a view URL from the image id and the document owner's zuid. imageName is unused, and
     * neither value is URL-encoded.
     */
    @Override
    public String getImageSrc(DocumentDetailsBean userBean, String imageName, String imageId) throws Exception {
        return getUrl(userBean, "/crm/viewImage?fileId=" + imageId + "&zgId=" + userBean.getOwnerZuidString());
    }

    /**
     * Uploads the image as a multipart part named file to the inline upload endpoint and returns
     * the data value of the response, or an empty string when it is absent. Any exception is
     * replaced by a new one whose message is 1301, and the original cause is not attached.
     */
    @Override
    public String saveImage(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, String extension, InputStream imageStream, String contentType) throws Exception {
        try {
            LOGGER.log(Level.INFO, "SAVE IMAGE CALLED FOR :{0}", new Object[]{imageName});
            MultiPartFile file = new MultiPartFile(imageName, contentType, FileUtil.readStream(imageStream), "file");
            String url = getUrl(userBean, ATTACHMENT_INLINEUPLOADAPI);
            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "saveImage");
            ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            request.setHeaders(headers);
            request.addFile(file);
            ZWHttpResponse httpResponse = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
            JSONObject response = NetworkUtil.getResponseJson(httpResponse);
            return response.optString("data");
        } catch (Exception e) {
            throw new Exception(String.valueOf(1301));
        }
    }

    /**
     * Same flow as saveImage, but against the plain upload endpoint and with failures turned into
     * message 1302. The MIME type is guessed from the attachment's leading bytes;
     * guessContentTypeFromStream returns null for content it does not recognise, and that null
     * goes into MultiPartFile.
     */
    @Override
    public String saveAttachment(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment) throws Exception {
        try {
            LOGGER.log(Level.INFO, "MAILMERGE: SAVE ATTACHMENT CALLED FOR ATTACHMENT: {0}", new Object[]{attachment.getName()});
            InputStream is = new ByteArrayInputStream(attachment.getAttachment());
            String mimetype = URLConnection.guessContentTypeFromStream(is);
            MultiPartFile file = new MultiPartFile(attachment.getName(), mimetype, attachment.getAttachment(), "file");
            String url = getUrl(userBean, ATTACHMENT_UPLOADAPI);
            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            MailMergeRequestMetaInfoBean requestMetaBean = new MailMergeRequestMetaInfoBean(SERVICENAME, "saveAttachment");
            ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            request.setHeaders(headers);
            request.addFile(file);
            ZWHttpResponse httpResponse = MailMergeRequestUtil.makeHttpRequest(request, requestMetaBean);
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
     * Posts prepared mail objects to the bulk-mail API in batches and returns one result per
     * posted mail. A mail whose to_address holds several comma-separated values is split into
     * copies, one per distinct value, and each copy keeps the same unique_id, so one record can
     * get several results. A batch is flushed when it reaches 45 entries or at the last input.
     * Because a split mail adds all its copies at once, a batch can go past 45: 44 queued plus a
     * three-address mail sends 47. Empty input returns an empty list.
     */
    @Override
    public List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch(DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo, Map<Long, Long> writerRecordIdMapping) throws Exception {
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.crm.sendBulkMails", 1L);
        int mailsLen = emailInfos.length();
        List<ZWMailMergeEmailResponseInfo> result = new ArrayList<>();
        JSONArray emailsForApi = new JSONArray();
        for (int i = 0; i < mailsLen; i++) {
            JSONObject emailInfo = emailInfos.optJSONObject(i);
            String to_address = emailInfo.optString("to_address");
            if (to_address.contains(",")) {
                LOGGER.log(Level.INFO, "MULTIPLE TO ADDRESS PRESENT IN CRM FLOW");
                String[] emailIds = to_address.split(",");
                // distinct removes only identical strings, and spaces after commas are kept, so
                // "a, a" still yields two entries.
                emailIds = Arrays.stream(emailIds).distinct().toArray(String[]::new);

                for (int j = 0; j < emailIds.length; j++) {
                    String emailId = emailIds[j];
                    JSONObject clonedEmailInfo = CommonUtils.cloneJsonObject(emailInfo);
                    clonedEmailInfo.put("to_address", emailId);
                    emailsForApi.put(clonedEmailInfo);
                }

            } else {
                emailsForApi.put(emailInfo);
            }
            // send in batches of 45, flushing the remainder after the last email
            if (emailsForApi.length() >= 45 || (mailsLen - 1) == i) {
                try {
                    // An empty batch is possible only at the last input, for example when a
                    // to_address of just "," splits into no values. Returning here ends the method
                    // with the results collected so far.
                    if (emailsForApi.length() == 0) {
                        return result;
                    }

                    // Marks where this batch's results begin in result, so the loop below can tell
                    // how many response entries were parsed.
                    int processedBefore = result.size();
                    JSONObject response = sendEmails(userBean, emailsForApi, jobInfo);
                    if (response.optJSONArray("data") == null) {
                        throw new Exception("MAILMERGE: NO DATA ARRAY IN BULK MAIL RESPONSE");
                    }
                    result = processCRMBulkSendMailResponse(userBean, jobInfo, response, result);
                    // Mails the response gave no result for are failed, so none of them vanish.
                    for (int j = result.size() - processedBefore; j < emailsForApi.length(); j++) {
                        // For example, if 45 mails were sent and 40 entries were parsed, the mails
                        // at batch positions 40 to 44 get the same failure reason. This relies on
                        // the response listing its results in send order.
                        result.add(getFailedMailInfo(emailsForApi.optJSONObject(j), "bigin_api_failed"));
                    }
                } catch (Exception e) {
                    // If the call throws or the response has no data array, every mail in the
                    // batch gets a failure result, and the next batch is still sent.
                    LOGGER.log(Level.WARNING, "MAILMERGE: BIGIN SEND BULK MAIL FAILED.", e);
                    for (int j = 0; j < emailsForApi.length(); j++) {
                        JSONObject curEmailInfo = emailsForApi.optJSONObject(j);
                        result.add(getFailedMailInfo(curEmailInfo, "bigin_api_failed"));
                    }
                }
                // A fresh array starts the next batch.
                emailsForApi = new JSONArray();
            }
        }
        return result;
    }

    /**
     * Builds a failure result from a mail's unique_id, which must have the jobId_recordId form:
     * 42_7 gives job 42 and record 7, and anything else makes parseLong or the array index throw.
     * The status is 202 with an empty message id. The error code comes from MailMergeErrorHandler
     * for the reason, and the reason itself also fills merge_service_error_code and message.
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

    /**
     * POSTs {data: emailInfos} as the JSON body to the module's bulk_mail endpoint and adds
     * resource_id when the job's additional info has TEMPLATE_RESOURCE_ID. The module name comes
     * from the job's additional info, not from the mail objects. This call goes through
     * HttpURLConnectionUtil.makeApiCall and MailMergeAuditUtil instead of MailMergeRequestUtil and
     * parses with getResponseJsonForAllStatusCode. The caller then checks the result for a data
     * array.
     */
    private JSONObject sendEmails(DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo) throws Exception {
        LOGGER.log(Level.INFO, "Entered the method");
        JSONObject mailPart = new JSONObject();
        mailPart.put("data", emailInfos);
        JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
        String moduleName = jobAddInfo.optString("module");
        if (jobAddInfo.has("TEMPLATE_RESOURCE_ID")) {
            mailPart.put("resource_id", jobAddInfo.get("TEMPLATE_RESOURCE_ID"));
        }

        LOGGER.log(Level.INFO, "BULK MAILS LENGTH: {0}", new Object[]{Integer.valueOf(emailInfos.length())});
        String url = getUrl(userBean, MAIL_API.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> headers = getHeaderObject(userBean);
        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setHeaders(headers);
        requestBean.setRequestBodyEntity(mailPart);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "sendEmails");
        JSONObject crmApiResponse = NetworkUtil.getResponseJsonForAllStatusCode(data);

        LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE FOR BULK EMAIL : {0}", new Object[]{crmApiResponse});
        return crmApiResponse;
    }

    /**
     * Appends one result for each entry of the response's data array to returnObject and returns
     * that same list. Each entry's details.unique_id is split into job and record ids. The status
     * is 91 when the entry's status is success, and otherwise 202 with the entry's code turned
     * into error info. Any exception stops the parsing and is logged; entries already added stay,
     * and sendEmailsAsBatch marks the rest as failed.
     */
    private List<ZWMailMergeEmailResponseInfo> processCRMBulkSendMailResponse(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, JSONObject crmResp, List<ZWMailMergeEmailResponseInfo> returnObject) {
        try {
            JSONArray data = crmResp.optJSONArray("data");
            int j = data.length();
            int i;
            for (i = 0; i < j; i++) {
                ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();
                JSONObject recordResponse = data.getJSONObject(i);
                // An entry without details makes optString throw a NullPointerException below,
                // which stops parsing for the rest of the response.
                JSONObject details = recordResponse.optJSONObject("details");
                String uniqueId = details.optString("unique_id");
                String[] jobdetails = uniqueId.split("_");
                long jobId = Long.parseLong(jobdetails[0]);
                long recordId = Long.parseLong(jobdetails[1]);
                String message_id = details.optString("message_id");
                record.setJobId(jobId);
                record.setRecordId(recordId);
                record.setMessageId(message_id);
                String emailStatus = recordResponse.optString("status");
                int status = 91;
                // toLowerCase turns this into a match against "success". An entry whose status is
                // missing or empty counts as failed.
                if (!"SUCCESS".toLowerCase().equals(emailStatus)) {
                    String code = recordResponse.optString("code");
                    JSONObject errorInfo = new JSONObject();
                    errorInfo.put("code", MailMergeErrorHandler.getCRMFailureEmailStatus(code));
                    errorInfo.put("merge_service_error_code", code);
                    errorInfo.put("message", code);
                    record.setErrorInfo(errorInfo);
                    LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: EMAIL FAILED CODE {2}", new Object[]{userBean.getCurrentUserZuidString(), userBean.getDocumentId(), code});
                    status = 202;
                }
                record.setStatus(status);
                returnObject.add(record);
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE EMAIL STATUS FOR JOBID:{2} , RECORDID: {3}, IS:{4}", new Object[]{userBean.getCurrentUserZuidString(), userBean.getDocumentId(), jobId, recordId, status});
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "EXCEPTION IN PARSING CRM RESPONSE: Exception: ", e);
        }
        return returnObject;
    }

    /**
     * Gets a user token through OAuthUtil for the configured service name, using a per-user key
     * built by RedisKeys.forUserAuthToken. The three scopes are that service name with
     * .modules.ALL, .bulk_mail.ALL and .settings.emails.ALL appended.
     */
    @Override
    public String getOAuthToken(String zuid) throws Exception {
        String serviceName = "biginmailmerge";
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.BIGIN_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(zuid, oauthServiceName);
        String[] scopes = {oauthServiceName + ".modules.ALL", oauthServiceName + ".bulk_mail.ALL", oauthServiceName + ".settings.emails.ALL"};
        String domainUrl = "bigin";
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.BIGIN_CLIENT_ID;

        return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }

    /**
     * Prepends the configured base URL to the path; userBean is not used.
     */
    private static String getUrl(DocumentDetailsBean userBean, String suffix) throws Exception {
        return URL + suffix;
    }

    /**
     * Starts each query map with the parameter NetworkUtil adds. Callers then put their own keys,
     * and getRecords rewrites page in the same map on every pass.
     */
    private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> params = new HashMap<>();
        NetworkUtil.addZohoTicket(params);
        return params;
    }

    /**
     * Adds the organisation header only for a non-null, non-empty zsoid, so an info without zsoid
     * sends no org header instead of an empty one.
     */
    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean, String zsoid) throws Exception {
        Map<String, String> headers = getHeaderObject(userBean);
        if (zsoid != null && zsoid.length() != 0) {
            headers.put("X-CRM-ORG", zsoid);
        }
        return headers;
    }

    /**
     * Base headers for every request in this class: the service header plus the remote user IP
     * that NetworkUtil adds.
     */
    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
        NetworkUtil.addRemoteUserIp(headers);
        return headers;
    }
}
