/*
 * Connects the mail merge flow to a CRM service over its REST endpoints: it reads a module's
 * fields, related lists and records, lists and renders email templates, uploads images and
 * attachments, checks sender addresses, posts batched emails and routes documents to a sign
 * connector. Each HTTP call builds its URL with getUrl and its headers with getHeaderObject, most
 * take query params from getParamObject, and each goes through HttpURLConnectionUtil.makeApiCall
 * before the JSON body is parsed. Calls made as the current user also carry a token from
 * getOAuthToken. sendMail only stores each record's mail details in a job file, while
 * sendEmailsAsBatch posts many emails in one request and maps CRM ids back to job record ids
 * through the caller's map. Related-list records are fetched inline for up to ten records and
 * scheduled otherwise, and handleRLSchedule saves the returned notification id on the job.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.sign.DigiSignConnector;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements MailMergeConnector for the CRM source. Every member is stateless: each request
 * rebuilds its maps from the DocumentDetailsBean, and the only shared state is the static path
 * templates below.
 */
public class MailMergeZCRMConnector implements MailMergeConnector {

    private static final Logger LOGGER = Logger.getLogger(MailMergeZCRMConnector.class.getName());
    /**
     * Sort keys read from the resource's extra properties or the merge info and forwarded as body
     * params when records are fetched.
     */
    private static final String SORT_BY = "sort_by";
    private static final String SORT_ORDER = "sort_order";
    /**
     * Org header; getHeaderObject fills it with the owner zuid and its overload replaces that with
     * a zsoid when the merge info carries one.
     */
    private static final String SERVICE_ORG_HEADERNAME = "X-CRM-ORG";
    private static final String SERVICE_HEADER_NAME = "X-ZOHO-SERVICE";
    private static final String SERVICE_HEADER_VALUE = "writer/mail-merge";
    /**
     * Read once from configuration when the class loads, so FIELD_URL and RECORD_URL embed this
     * version while the other paths pin their own fixed versions.
     */
    private static final String CRM_API_VERSION = GeneralUtils.getProperty("crm_api_version");

    private static final String FIELD_URL = "/crm/" + CRM_API_VERSION + "/settings/fields";
    private static final String RL_NAMES_URL = "/crm/v2/settings/related_lists";

    /**
     * {modulename} is replaced with the value from getModuleName before the URL is built; the same
     * bulk path serves record, related-list and scheduled related-list fetches.
     */
    private static final String RECORD_URL = "/crm/" + CRM_API_VERSION+ "/{modulename}/bulk";
    private static final String MIGRATION_URL =  "/crm/v2/migration/mailmerge/fields/jsonformat";

    /**
     * {modulename} is filled from the "module" key of the job's additional info in
     * sendEmailsAsBatch.
     */
    private static final String MAIL_API = "/crm/v2/{modulename}/actions/bulk_mail";
    private static final String FROM_ADDRESS = "/crm/v2/settings/emails/from_address";
    private static final String DOMAIN_AUTH = "/crm/email/v2/settings/emails/authentication/actions/domain_auth_status";

    private static final String EMAIL_TEMPLATE_LIST = "/crm/v2.1/settings/email_templates";
    private static final String EMAIL_TEMPLATE_DETAILS = "/crm/v2.1/settings/email_templates/{template_id}";
    /**
     * {template_id} is filled per call; the endpoint renders a template against one record as
     * HTML.
     */
    private static final String EMAIL_TEMPLATE_MERGE = "/crm/v2/settings/email_templates/{template_id}/actions/print_preview";
    private static final String EMAIL_TEMPLATE_ATTACHMENT = "/crm/v2/files";

    private static final String ATTACHMENT_UPLOADAPI = "/crm/v2/emails/attachments/upload";
    /**
     * The query string is part of the suffix, and getUrl appends suffixes verbatim, so this
     * reaches the server unchanged.
     */
    private static final String ATTACHMENT_INLINEUPLOADAPI = "/crm/v2/emails/attachments/upload?inline=true";
    private static final String ATTACHMENT_TO_RECORD_URL = "/crm/v2/{modulename}/{record_id}/Attachments";

    /**
     * Related-list fetches for more records than this are scheduled instead of fetched inline; see
     * willRLRecordSchedule.
     */
    private static final int RLRECORD_SCHEDULELIMIT = 10;

    /**
     * Resolves the CRM module in two steps: MODULE_NAME from the resource's extra properties wins,
     * and only when that is absent does it fall back to info's "module". With no resource id and
     * null info the result is null; with info present but lacking "module", optString yields an
     * empty string.
     */
    public static String getModuleName(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        String moduleName = null;
        String resourceId = userBean.getResourceId();
        // The resource lookup is skipped when there is no resource id, and infoObj is built from
        // the extra properties string, so a resource must carry JSON there.
        if (resourceId != null) {
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
            String addInfo = resourceInfo.getExtraProperties();
            JSONObject infoObj = new JSONObject(addInfo); 
            moduleName = infoObj.optString("MODULE_NAME", null);
        }
        if (moduleName == null && info != null) {
            moduleName = info.optString("module");
        }

        LOGGER.log(Level.INFO, "MAILMERGE: CRM MODULE NAME: {0}", new Object[]{moduleName});

        return moduleName;
    }

    /**
     * Fetches the field settings of the document's module together with org, user and variable
     * metadata; getFields reads only the "fields" array from this result.
     */
    public static JSONObject getMailMergeInfo(DocumentDetailsBean userBean) throws Exception {
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        // Passing null info means only the resource's MODULE_NAME can supply the module here.
        String moduleName = getModuleName(userBean, null);

        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        // Asks the field endpoint to also return org, users and variables metadata in the same
        // response.
        params.put("include_meta", "org,users,variables");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getMailMergeInfo");
        JSONObject response = NetworkUtil.getResponseJson(data);

        return response;
    }

    /**
     * Calls the migration endpoint that returns earlier merge-field data in JSON form for this
     * resource, identified by resource id, owner zuid and module.
     */
    public static JSONObject getOldMergeFieldData(DocumentDetailsBean userBean) throws Exception {
        String resourceId = userBean.getResourceId();
        LOGGER.log(Level.INFO, "MAILMERGE: GETTING OLD MERGE FIELD INFO FROM CRM FOR {0}", new Object[]{resourceId});
        Map<String, String> params = getParamObject(userBean);
        String moduleName = getModuleName(userBean, null);

        // The signature comes from the IAM API's sign() and travels as a query param beside the
        // ticket that getParamObject may already have added.
        params.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());
        params.put("zgid", userBean.getOwnerZuidString());
        params.put("rid", resourceId);
        params.put("module", moduleName);

        String url = getUrl(userBean, MIGRATION_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getOldMergeFieldData");
        JSONObject response = NetworkUtil.getResponseJson(data);

        return response;
    }

    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.ZOHO_CRM;
    }

    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {

        JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);

        JSONObject info = jsonModel.getInfo();
        configuration.put("fileName", info.optString("filename"));
        // isUpdateTemplateAllowed is written only when info carries a permissions object; a
        // missing "manage" flag inside it counts as false.
        if (info.has("permissions")) {
            JSONObject permissions = info.getJSONObject("permissions");
            boolean updateTemplateAllowed = permissions.optBoolean("manage", false);
            configuration.put("isUpdateTemplateAllowed", updateTemplateAllowed);
        }
        // The custom configuration is keyed by the owner zuid in a Redis map and is merged in
        // last, after the entries set above.
        if (userBean != null) {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
            String customConfiguration = redisApi.getValueFromMap(RedisKeys.forCRMCustomSOIDConfiguration(), userBean.getOwnerZuidString());
            if (customConfiguration != null) {
                LOGGER.log(Level.INFO, "CUSTOM CONFIGURATION AVAILABLE FOR {0}", new Object[]{userBean.getOwnerZuidString()});
                CommonUtils.mergeJSONObjects(configuration, new JSONObject(customConfiguration));
            }
        }
        return configuration;
    }

    @Override
    public JSONObject getURLDetails(DocumentDetailsBean userBean) throws Exception {
        String crmUrl = getWebURL(userBean);
        JSONObject urls = new JSONObject();
        urls.put("new_email_template", crmUrl + "/settings/templates?type=email");
        return urls;
    }

    /**
     * Chooses the CRM web base: the webhook's web_url when present, otherwise the configured
     * server URL.
     */
    private String getWebURL(DocumentDetailsBean userBean) throws Exception {
        String url = WriterConstants.PROPERTY_FILE.CRM_SERVERURL;
        JSONObject webhookInfo = MailMergeIntegUtil.getAppWebHookInfo(userBean);
        if (webhookInfo != null && webhookInfo.has("web_url")) {
            url = webhookInfo.optString("web_url");
        }
        if (!url.startsWith("https:") && !url.startsWith("http:")) {
            url = "https://" + url;
        }
        return url;
    }

    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        JSONArray fields = null;
        JSONObject mmData = getMailMergeInfo(userBean);
        // optJSONArray yields null when the response has no fields array, and the bean is then
        // built with null fields.
        fields = mmData.optJSONArray("fields");

        MailMergeFieldsResponseBean fieldsResponse = new MailMergeFieldsResponseBean(fields, null, null);

        return fieldsResponse;
    }

    @Override
    public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        String url = getUrl(userBean, RL_NAMES_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        String moduleName = getModuleName(userBean, info);

        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getRLNames");
        JSONObject response = NetworkUtil.getResponseJson(data);

        return response.optJSONArray("related_lists");
    }

    @Override
    public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        JSONObject rlInfo = related_list_infos.getJSONObject(0);
        String moduleName = rlInfo.optString("module");
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        params.put("related_list_id", rlInfo.getString("id"));
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getRLFields");
        JSONObject response = NetworkUtil.getResponseJson(data);

        return response.optJSONArray("fields");
    }

    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {

        String resourceId = userBean.getResourceId();
        ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
        String addInfo = resourceInfo.getExtraProperties();
        JSONObject infoObj = new JSONObject(addInfo);

        JSONObject info = jsonModel.getInfo();

        String moduleName = getModuleName(userBean, info);
        Map<String, String> headers = getHeaderObject(userBean);
        Map<String, String> queryParams = getParamObject(userBean);
        Map<String, String> postParams = new HashMap<>();
        // The field list is sent only when it holds 1 to 199 fields; with none, or with 200 or
        // more, no fields param is posted.
        if (fields != null && fields.length() > 0 && fields.length() < 200) {
           
            postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
            LOGGER.log(Level.INFO, "MAILMERGE: CRM NO OF FIELDS: {0}", new Object[]{fields.length()});
        }

        // Sort settings from the resource's extra properties go in first, so sort settings present
        // in the merge info overwrite them below.
        if (infoObj.has(SORT_BY)) {
            postParams.put(SORT_BY, infoObj.optString("sort_by"));
            postParams.put(SORT_ORDER, infoObj.optString("sort_order"));
        }

        if (info.has(SORT_BY)) {
            postParams.put(SORT_BY, info.optString("sort_by"));
            postParams.put(SORT_ORDER, info.optString("sort_order"));
        }

        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        // Record ids from the merge info take precedence over those stored on the resource;
        // optString returns an empty string when the resource has none.
        String recordIds = infoObj.optString("RECORD_IDS");
        if (info != null && info.has("RECORD_IDS")) {
            recordIds = info.optString("RECORD_IDS");
        }
        
        JSONArray records = new JSONArray();
        // Splitting on commas with surrounding whitespace turns "11 , 12,13" into three ids; the
        // list is copied into an ArrayList so subList views can be taken from it.
        ArrayList<String>  recordIdsList = new ArrayList<>(Arrays.asList(recordIds.split("\\s*,\\s*")));
        int recordsSize = recordIdsList.size();
        LOGGER.log(Level.INFO, "MAILMERGE: RECORDS COUNT TO FETCH: {0}", new Object[]{recordsSize});
        int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);
        // Ids beyond the per-user limit are never requested: with 1200 ids and a limit of 1000,
        // only the first 1000 are fetched.
        if(recordsSize > recordLimit) {
            recordsSize = recordLimit;
        }
        int range = 500;
        int fromIndex = 0;
        int toIndex = 0;

        // Batches the ids in ranges of 500. With 1234 ids the ranges are 0-500, 500-1000 and
        // 1000-1234; balanceRecords is recomputed from toIndex after each pass.
        for(int balanceRecords = recordsSize; balanceRecords > 0; balanceRecords = recordsSize- toIndex) {
            if(balanceRecords >= range){
                toIndex = toIndex + range;
            } else {
                toIndex = toIndex + balanceRecords;
            }
            List<String> subRecordIds = recordIdsList.subList(fromIndex, toIndex);
            
            // List.toString gives "[11, 12]", and the regex strips brackets and whitespace to
            // leave "11,12". The same postParams map is reused, so each batch overwrites the
            // previous ids.
            postParams.put("ids", subRecordIds.toString().replaceAll("[\\[\\]\\s]", ""));

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);

            // The OAuth header is added again on every batch into the same headers map, so each
            // request carries a token fetched for that pass.
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));

            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            requestBean.setBodyParams(postParams);

            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getRecords");
            JSONObject response = NetworkUtil.getResponseJson(data);

            CommonUtils.mergeJSONArray(records, response.optJSONArray("data"));
            // Ends the loop as soon as the last id has been requested; otherwise the next batch
            // starts where this one ended.
            if(toIndex == recordsSize) break;
            fromIndex = toIndex;
        }

        // Filtering happens after all batches are merged, so the job's filter and the record limit
        // apply to the combined list.
        records = MailMergeRecordUtil.getFilteredRecords(records,jsonModel, recordLimit);
        return records;
    }

    @Override
    public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONArray fields, JSONArray rlfields, String[] recordList, MailMergeDataModel jsonModel) throws Exception {
        JSONObject info = jsonModel.getInfo();
        LOGGER.log(Level.INFO, "GETTING RL RECORDS FOR IDS {0}", new Object[]{Arrays.toString(recordList)});
        String moduleName = getModuleName(userBean, info);

        Map<String, String> postParams = new HashMap<>();

        // Arrays.toString yields "[a, b]", which the regex reduces to "a,b".
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        // The fields param always exists; it stays an empty string unless parent-module fields are
        // supplied.
        postParams.put("fields", "");

        if (fields != null && fields.length() > 0) {
            postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
        }

        // Adds related-list fields as sub_fields or related_list_fields depending on their shape;
        // see addRlFields.
        addRlFields(rlfields, postParams);

        Map<String, String> headers = getHeaderObject(userBean);
        Map<String, String> queryParams = getParamObject(userBean);
        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);

        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));

        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "getRLRecords");
        JSONObject response = NetworkUtil.getResponseJson(data);

        return response.optJSONObject("related_list_data");
    }

    @Override
    public void handleRLSchedule(JSONObject response, ZWMailMergeJobInfo jobInfo) throws Exception {
        LOGGER.log(Level.INFO, "WAITING FOR CRM RL CALLBACK! UPDATING JOB STATUS FOR JOBID :: {0}.", new Object[]{jobInfo.getJobId()});
        if (!"SUCCESS".equals(response.optString("code"))) {
            throw new Exception("UNABLE TO SCHEDULE RL");
        }
        JSONObject detail = response.optJSONObject("details");
        // The details object must be present here, since optJSONObject returns null without it;
        // its id becomes record_notification_id on the job.
        String notificationId = detail.optString("id");
        JSONObject addInfo = jobInfo.getAdditionalInfo();
        addInfo.put("record_notification_id", notificationId);
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        // The job's additional info is written before its status moves to 6, so the stored
        // notification id is in place by the time the status changes.
        mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);
        mailMergeApi.updateJobStatus(jobInfo, 6);
    }

    @Override
    public MailMergeRLScheduleResponse scheduleBulkRLRecords(DocumentDetailsBean userBean, long jobId, JSONArray rlFields, String[] recordList, MailMergeDataModel jsonModel) throws Exception {
        JSONObject info = jsonModel.getInfo();
        LOGGER.log(Level.INFO, "GETTING BULK RL RECORDS FOR JOB ID {0}", new Object[]{String.valueOf(jobId)});
        Map<String, String> headers = getHeaderObject(userBean);
        Map<String, String> queryParams = getParamObject(userBean);

        String moduleName = getModuleName(userBean, info);

        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        Map<String, String> postParams = new HashMap<>();
        postParams.put("jobId", String.valueOf(jobId));

        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        addRlFields(rlFields, postParams);

        // The callback URL is built from the configured server URL and ends with the job id, so
        // each job gets its own notify path.
        postParams.put("notifyUrl", "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/mailmerge/rl/record/notify/" + jobId);

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);

        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));

        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "scheduleBulkRLRecords");

        JSONObject responseJson = NetworkUtil.getResponseJson(data);
        // The response counts as scheduled whenever it carries a "code" key; handleRLSchedule then
        // checks whether that code is SUCCESS.
        boolean isRLSchedule = responseJson.has("code");

        MailMergeRLScheduleResponse response = new MailMergeRLScheduleResponse(isRLSchedule, responseJson);

        return response;
    }

    @Override
    public boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception {
        return recordsLen > RLRECORD_SCHEDULELIMIT;
    }

    @Override
    public JSONArray getFromAddress(DocumentDetailsBean userBean, int recordsLen, JSONObject options) throws Exception {
        JSONArray emailFields = new JSONArray();
        try {
            Map<String, String> params = new HashMap<>();
            // bulk_entities is "false" only for a single record; zero or more than one record
            // sends "true".
            params.put("bulk_entities", recordsLen == 1 ? "false" : "true");
            String url = getUrl(userBean, FROM_ADDRESS);
            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);

            ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoCRM", "getFromAddress");
            JSONObject response = NetworkUtil.getResponseJson(httpResponse);
            emailFields = response.optJSONArray("from_address");

            // getDomainAuthentication returns an empty object on failure, which makes the feature
            // check below false and leaves the addresses unenriched.
            JSONObject domainResult = getDomainAuthentication(userBean);

            if(domainResult.optBoolean("email_deliverability_feature_enabled")){
                // getJSONArray throws when email_auth is missing, which sends control to the catch
                // block and its fallback.
                JSONArray emailAuthList = domainResult.getJSONArray("email_auth");
                for (int i = 0; i < emailFields.length(); i++) {
                    JSONObject fromAddressJson = emailFields.getJSONObject(i);
                    String fromAddress = fromAddressJson.getString("email");

                    Pattern pattern = Pattern.compile("@(.+)");
                    Matcher match = pattern.matcher(fromAddress);
                    String output= "";

                    while(match.find())
                    {
                        output =  match.group().substring(1);
                        // Scans the auth entries for the same domain and copies five auth
                        // properties onto the address object; the first matching entry wins.
                        for (int j = 0; j < emailAuthList.length(); j++) {
                             JSONObject emailAuthJson = emailAuthList.getJSONObject(j);
                             String domainName = emailAuthJson.getString("domain_name");
                             if(domainName.equals(output)){
                                LOGGER.log(Level.INFO, "MAILMERGE: domainName matched: {0}", new Object[]{domainName});
                                fromAddressJson.put("email_verified", emailAuthJson.opt("email_verified"));
                                fromAddressJson.put("DKIM_status", emailAuthJson.opt("DKIM_status"));
                                fromAddressJson.put("public_domain", emailAuthJson.opt("public_domain"));
                                fromAddressJson.put("domain_name", domainName);
                                fromAddressJson.put("message", emailAuthJson.opt("message"));
                                break;
                             }
                         }
                    }
                }
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION IN GETTING FROM ADDRESS.", e);
            emailFields = getCurrentUserEmailDetails(userBean, options);
        }
        return emailFields;
    }

    /**
     * Reads the domain authentication status for the org. Failures are logged and produce an empty
     * JSON object rather than an exception.
     */
    public JSONObject getDomainAuthentication(DocumentDetailsBean userBean) throws Exception {
        JSONObject response = new JSONObject();
        try {
            Map<String, String> params = new HashMap<>();
            String url = getUrl(userBean, DOMAIN_AUTH);
            LOGGER.fine("MAILMERGE: REQUEST URL: " + url);
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);

            ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            response = NetworkUtil.getResponseJson(httpResponse);
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION IN DOMAIN AUTHENTICATION API.", e);
        }
        return response;
    }

    @Override
    public JSONArray getEmailTemplates(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        String url = getUrl(userBean, EMAIL_TEMPLATE_LIST);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        JSONObject info = jsonModel.getInfo();
        String moduleName = getModuleName(userBean, info);

        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        // This overload lets a zsoid in the merge info replace the org header.
        Map<String, String> headers = getHeaderObject(userBean, info);

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);

        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoCRM", "getEmailTemplates");
        JSONObject response = NetworkUtil.getResponseJson(httpResponse);

        return parseTemplateList(response.optJSONArray("email_templates"));
    }

    /**
     * Returns null, not an empty array, when the response holds no templates, so callers get null
     * for an empty list.
     */
    private JSONArray parseTemplateList(JSONArray templateInfos) throws Exception {
        if (templateInfos == null || templateInfos.length() == 0) {
            return null;
        }

        JSONArray templates = new JSONArray();
        for (int i = 0; i < templateInfos.length(); i++) {
            JSONObject templateInfo = templateInfos.optJSONObject(i);
            templates.put(parseTemplateDetails(templateInfo));
        }
        return templates;
    }

    @Override
    public JSONObject getEmailTemplateDetails(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String templateId) throws Exception {
        String url = getUrl(userBean, EMAIL_TEMPLATE_DETAILS.replace("{template_id}", templateId));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        Map<String, String> params = getParamObject(userBean);
        Map<String, String> headers = getHeaderObject(userBean, jsonModel.getInfo());

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);

        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoCRM", "getEmailTemplateDetails");
        JSONObject response = NetworkUtil.getResponseJson(httpResponse);
        JSONArray templates = response.optJSONArray("email_templates");

        return parseTemplateDetails(templates.optJSONObject(0));
    }

    /**
     * Copies a fixed subset of template fields into a new object. The body, when present, replaces
     * content as "message", and the folder is cut down to its name and id.
     */
    private JSONObject parseTemplateDetails(JSONObject templateInfo) throws Exception {
        JSONObject template = new JSONObject();
        template.put("id", templateInfo.opt("id"));
        template.put("type", templateInfo.opt("type"));
        template.put("name", templateInfo.opt("name"));
        template.put("editor_mode", templateInfo.opt("editor_mode"));
        template.put("subject", templateInfo.opt("subject"));
        template.put("message", templateInfo.opt("content"));
        if(templateInfo.has("body")) {
            template.put("message", templateInfo.opt("body"));
        }
        template.put("favorite", templateInfo.opt("favorite"));

        JSONObject folderInfo = templateInfo.optJSONObject("folder");
        if (folderInfo != null) {
            JSONObject folder = new JSONObject();
            folder.put("name", folderInfo.opt("name"));
            folder.put("id", folderInfo.opt("id"));

            template.put("folder", folder);
        }
        return template;
    }

    @Override
    public JSONObject getReplacedEmailTemplate(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, JSONObject emailTemplateInfo)  throws Exception {
        String templateId = emailTemplateInfo.optString("id");

        String url = getUrl(userBean, EMAIL_TEMPLATE_MERGE.replace("{template_id}", templateId));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        JSONObject record = recordInfo.getRecord();
        Map<String, String> params = new HashMap<>();
        // The CRM record id comes from the record's "id"; optString gives an empty string when it
        // is absent.
        params.put("record_id", record.optString("id"));
        params.put("print_type", "html");

        Map<String, String> headers = getHeaderObject(userBean, jsonModel.getInfo());
        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);

        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoCRM", "getReplacedEmailTemplate");

        JSONObject replacedTemplateDetails = new JSONObject();
        if (httpResponse.isRequestSuccess()) {
            JSONObject response = NetworkUtil.getResponseJson(httpResponse);
            replacedTemplateDetails = parseTemplateDetails(response.optJSONObject("email_template_preview"));
            replacedTemplateDetails.put("RESPONSE", "SUCCESS");
        } else {
            replacedTemplateDetails.put("RESPONSE", "failed");
            // 1320 is the default failure code; FEATURE_NOT_SUPPORTED changes it to 1318 and
            // NO_PERMISSION to 1319, and any other error code leaves 1320.
            int reason = 1320;
            JSONObject response  = httpResponse.getResponseAsJSON();
            LOGGER.log(Level.INFO, "MAILMERGE: EMAIL TEMPLATE REPLACE RESPONSE: {0}", new Object[]{response});
            if (response.has("code")) {
                String errorCode = response.optString("code");
                if ("FEATURE_NOT_SUPPORTED".equals(errorCode)) {
                    reason = 1318;
                }
                else if ("NO_PERMISSION".equals(errorCode)) {
                    reason = 1319;
                }
            }
            replacedTemplateDetails.put("code", reason);
        }
        return replacedTemplateDetails;
    }

    private ZWAttachment getEmailTemplateAttachment(DocumentDetailsBean userBean, JSONObject  attachmentInfo) throws Exception {
        return null;
    }

    @Override
    public JSONObject validateFromAddress(DocumentDetailsBean userBean, String fromEmailAddress,int recordLen , JSONObject options) throws Exception {
        JSONObject response = new JSONObject();
        boolean isvalid = false;
        boolean isGroupEmail = false;
        JSONArray fromAddressList = getFromAddress(userBean, recordLen, options);
        for (int i = 0; i < fromAddressList.length(); i++) {
            JSONObject fromAddressInfo = fromAddressList.optJSONObject(i);
            String currentEmail = fromAddressInfo.optString("email");
            if (fromEmailAddress.indexOf("@") == -1) {
                currentEmail = currentEmail.substring(currentEmail.indexOf("@")+1);
            }
            if (fromEmailAddress.equals(currentEmail)) {
                isvalid = true;
                // A match whose type is anything other than "My Email" is reported as a group
                // address.
                if (!"My Email".equals(fromAddressInfo.optString("type"))) {
                    isGroupEmail = true;
                }
                break;
            }
        }

        if (!isvalid) {
            LOGGER.log(Level.INFO, "FROM ADDRESS VALIDATION FAILED. ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}", new Object[]{fromAddressList, fromEmailAddress});
        }
        response.put("is_valid_email", isvalid);
        response.put("is_group_email", isGroupEmail);

        return response;
    }

    @Override
    public ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, JSONObject emailInfo, MailInfoBean mailInfo) throws Exception {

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
        boolean isEmailTemplateConfigured = emailInfo.has("email_template_info");

        // Content goes through preProcessMailContent only when no email template is configured;
        // template-based mail keeps the message from mailInfo as is.
        if(!isEmailTemplateConfigured) {
            JSONObject mailDetails = preProcessMailContent(userBean, jobInfo, recordInfo, operation, jsonModel, emailInfo, mailContent);
            mailContent = mailDetails.optString("content");
        }

        // Attachments are turned into CRM file ids before the details are built, and those ids go
        // into file_id.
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
        // For each recipient whose email field id contains a dot, a non-empty value on this record
        // sets lookup_field to that field id. A later qualifying recipient overwrites an earlier
        // one, so the last one wins.
        JSONArray recipients = emailInfo.getJSONArray("recipients");
        for(int i=0; i<recipients.length() ; i++) {
            String recipient = recipients.optString(i);
            String fieldId = MailMergeFieldUtil.getEmailFieldId(recipient);
            if(fieldId != null && fieldId.contains(".")) {
                String emailValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, null, null);
                if(!emailValue.isEmpty()) {
                    JSONObject lookup_field = new JSONObject();
                    lookup_field.put("id", fieldId);                    
                    recordDetail.put("lookup_field", lookup_field);
                }
            }
        }
        recordDetail.put("editor_mode", "richtext");
        recordDetail.put("subject", subject);
        recordDetail.put("issignature_needed", true);
        recordDetail.put("description", mailContent);
        LOGGER.log(Level.INFO, "MAILMERGE: JOB ID: {0} RECORD ID: {1}", new Object[]{jobId, recordInfo.getRecordId()});

        recordDetail.put("file_id", attachmentIds);
        String filePath = MailMergeJobAttachmentUtil.getEmailDetailsFilePath(jobInfo, recordInfo);
        // The details are serialized as JSON bytes into the job file whose path the response
        // exposes.
        MailMergeJobAttachmentUtil.addDFile(jobInfo, filePath, recordDetail.toString().getBytes());
        LOGGER.log(Level.INFO, "MAILMERGE: MAIL DETAILS FOR RECORD: {0} IS STORED IN DFILE NAME: {1}", new Object[]{recordId, filePath});

        // A fixed status 13 is returned for every record prepared this way.
        int status = 13;

        ZWMailMergeEmailResponseInfo emailResponse = new ZWMailMergeEmailResponseInfo(jobId, recordId, status, null);
        emailResponse.addInfo("record_maildetails", filePath);
        return emailResponse;
    }

    @Override
    public String getImageSrc(DocumentDetailsBean userBean, String imageName, String imageId) throws Exception {
        return getUrl(userBean, "/crm/viewImage?fileId=" + imageId + "&zgId=" + userBean.getOwnerZuidString());
    }

    @Override
    public String saveImage(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, String extension, InputStream imageStream, String contentType) throws Exception {
        try {
            LOGGER.log(Level.INFO, "SAVE IMAGE CALLED FOR :{0}", new Object[]{imageName});
            // The whole stream is read into memory by FileUtil.readStream before it is wrapped as
            // the multipart part named "file".
            MultiPartFile file = new MultiPartFile(imageName, contentType, FileUtil.readStream(imageStream), "file");

            List<MultiPartFile> fileObjects = new ArrayList<>();
            fileObjects.add(file);
            String url = getUrl(userBean, ATTACHMENT_INLINEUPLOADAPI);
            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);

            requestBean.setHeaders(headers);
            requestBean.setFileObjects(fileObjects);
            ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoCRM", "saveImage");

            JSONObject response = NetworkUtil.getResponseJson(httpResponse);
            return response.optString("data");
        } catch (Exception e) {
            throw new Exception(String.valueOf(1301));
        }
    }

    @Override
    public String saveAttachment(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment) throws Exception {
        try {
            LOGGER.log(Level.INFO, "MAILMERGE: SAVE ATTACHMENT CALLED FOR ATTACHMENT: {0}", new Object[]{attachment.getName()});
            String url = getUrl(userBean, ATTACHMENT_UPLOADAPI);
            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
            Map<String, String> headers = getHeaderObject(userBean);
            // guessContentTypeFromStream needs a stream that supports mark and reset, which
            // ByteArrayInputStream provides; it returns null when the bytes match no known type.
            InputStream is = new ByteArrayInputStream(attachment.getAttachment());
            String mimetype = URLConnection.guessContentTypeFromStream(is);

            MultiPartFile file = new MultiPartFile(attachment.getName(), mimetype, attachment.getAttachment(), "file");

            List<MultiPartFile> fileObjects = new ArrayList<>();
            fileObjects.add(file);

            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);

            requestBean.setHeaders(headers);
            requestBean.setFileObjects(fileObjects);
            ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoCRM", "saveAttachment");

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

    @Override
    public List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch(DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo, Map<Long, Long> writerRecordIdMapping) throws Exception {
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.crm.sendBulkMails", 1L);
        // Stays "crm_api_failed" unless the CRM reply supplies its own code, so failures before
        // any reply get this code.
        String errorCode = "crm_api_failed";
        try {
            JSONObject mailPart = new JSONObject();
            mailPart.put("data", emailInfos);
            JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
            String moduleName = jobAddInfo.optString("module");
            // A template resource id stored on the job is passed along as resource_id beside the
            // data array.
            if (jobAddInfo.has("TEMPLATE_RESOURCE_ID")) {
                mailPart.put("resource_id", jobAddInfo.get("TEMPLATE_RESOURCE_ID"));
            }
            LOGGER.log(Level.INFO, "BULK MAILS LENGTH: {0}", new Object[]{emailInfos.length()});

            String url = getUrl(userBean, MAIL_API.replace("{modulename}", moduleName));
            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);

            requestBean.setHeaders(headers);
            requestBean.setRequestBodyEntity(mailPart);

            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "sendEmails");
            // Reads the JSON body for any status code, so a failure response can still supply its
            // error code.
            JSONObject crmResp = NetworkUtil.getResponseJsonForAllStatusCode(data);
            LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE FOR BULK EMAIL : {0}", new Object[]{crmResp});
            // A reply without "data" counts as a whole-batch failure; its code is thrown and then
            // reused for every failed entry.
            if (!crmResp.has("data")) {
                errorCode = crmResp.optString("code");
                throw new Exception(errorCode);
            }
            // processCRMBulkSendMailResponse catches its own exceptions, so reaching it means the
            // batch is not marked failed here.
            return processCRMBulkSendMailResponse(userBean, jobInfo, crmResp, writerRecordIdMapping);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "MAILMERGE: CRM SEND BULK MAIL FAILED Exception: ", e);

            List<ZWMailMergeEmailResponseInfo> result = new ArrayList<>();
            // One failed entry is built per email sent, each mapped from its CRM id to the job
            // record id.
            for (int j = 0; j < emailInfos.length(); j++) {
                JSONObject curEmailInfo = emailInfos.optJSONObject(j);
                result.add(getFailedMailInfo(curEmailInfo, errorCode, writerRecordIdMapping, jobInfo));
            }

            return result;
        }
    }

    @Override
    public String getOAuthToken(String zuid) throws Exception {
        String serviceName = "crmmailmerge";
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME;
        // The Redis key is derived from the zuid and the OAuth service name and passed to
        // OAuthUtil for caching.
        String redisKey = RedisKeys.forMailMergeAuthToken(zuid, oauthServiceName);
        String scopes[] = {WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME + ".bulk_mail.ALL",
            WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME + ".modules.ALL",
            WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME + ".templates.email.ALL",
            WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME + ".settings.emails.ALL"
        };
        String domainUrl = "crm";
        String zaid = null;
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.CRM_CLIENT_ID;

        ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
        ZWIAMUser user = iamApi.getUser(zuid);
        if (user.isClientPortalUser()) {
            zaid = user.getZAID();
            LOGGER.log(Level.INFO, "VERTICAL CRM GETTING CLIENT ID FOR ZAID {0}", new Object[] {zaid});

            String configName = "VWRITER_INTEGRATION_CLIENTID";
            clientId = iamApi.getClientPortalConfiguration(zaid, zuid, configName, scopes);
        }
        return OAuthUtil.getIAMOAuthToken(zaid, zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }

    @Override
    public String getDomain(DocumentDetailsBean userBean) throws Exception {
        String url = MailMergeConnector.super.getDomain(userBean);

        ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
        if (user.isClientPortalUser()) {
            url = MailMergeIntegUtil.getDocsVerticalIntegrationUrl(userBean);
        }
        return url;
    }

    /**
     * A webhook URL configured for the app replaces the default server URL; the suffix is appended
     * as is, query strings included.
     */
    private static String getUrl(DocumentDetailsBean userBean, String suffix) throws Exception {
        String appUrl = MailMergeIntegUtil.getAppWebHookUrl(userBean);
        String crmUrl = appUrl != null ? appUrl : WriterConstants.PROPERTY_FILE.CRM_SERVERURL;
        return crmUrl + suffix;
    }

    /**
     * Adds the ticket to query params only outside CRM vertical integration; getHeaderObject uses
     * the same check to put the ticket in the Authorization header instead.
     */
    private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (!MailMergeIntegUtil.isCRMVerticalIntegration(userBean)) {
            NetworkUtil.addZohoTicket(params);
        }
        return params;
    }

    /**
     * Every request names the mail merge service, sets the org header to the owner zuid and
     * forwards the remote user's IP.
     */
    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
        headers.put(SERVICE_ORG_HEADERNAME, userBean.getOwnerZuidString());
        NetworkUtil.addRemoteUserIp(headers);
        // CRM vertical integrations authorize with the current ticket in the header.
        if(MailMergeIntegUtil.isCRMVerticalIntegration(userBean)){
            headers.put("Authorization", "Zoho-ticket " + ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket());
        }
        return headers;
    }

    /**
     * Builds the base headers, then lets a zsoid in the merge info replace the org header set from
     * the owner zuid.
     */
    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        Map<String, String> headers = getHeaderObject(userBean);
        if (info != null && info.has("zsoid")) {
            String zsoid = info.optString("zsoid");
            headers.put(SERVICE_ORG_HEADERNAME, zsoid);
        }
        return headers;
    }

    /**
     * Maps each CRM result back to its Writer record through writerRecordIdMapping. A failing
     * entry, including a CRM id with no mapping (which makes unboxing throw), is logged and skipped
     * while the remaining entries are still parsed, so the list can be shorter than the batch.
     */
    private List<ZWMailMergeEmailResponseInfo> processCRMBulkSendMailResponse(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, JSONObject crmResp, Map<Long, Long> writerRecordIdMapping) {
        // The list is filled only by entries that parse; an outer failure, such as a reply whose
        // data is not an array, returns what was collected so far.
        List<ZWMailMergeEmailResponseInfo> returnObject = new ArrayList<>();
        try {
            JSONArray data = crmResp.optJSONArray("data");
            int j = data.length();
            for (int i = 0; i < j; i++) {
              try {
                ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();
                JSONObject recordResponse = data.getJSONObject(i);
                JSONObject details = recordResponse.optJSONObject("details");
                long crmRecordId = Long.parseLong(details.optString("id"));
                long recordId = writerRecordIdMapping.get(crmRecordId);
                ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(jobInfo, recordId);
                long jobId = recordInfo.getJobId();
                String message_id = details.optString("message_id");
                record.setJobId(jobId);
                record.setRecordId(recordId);
                record.setMessageId(message_id);

                String emailStatus = recordResponse.optString("status");

                // Status 91 is kept only when the entry's status equals "success" exactly, since
                // "SUCCESS".toLowerCase() is that string; anything else becomes 202 with error
                // details.
                int status = 91;
                if (!"SUCCESS".toLowerCase().equals(emailStatus)) {
                    String code = recordResponse.optString("code");
                    // The message falls back to the code when the entry carries no message.
                    String message = recordResponse.optString("message", code);

                    JSONObject errorInfo = new JSONObject();
                    // The error info keeps the raw CRM code under merge_service_error_code and a
                    // status mapped by MailMergeErrorHandler under code.
                    errorInfo.put("code", MailMergeErrorHandler.getCRMFailureEmailStatus(code));
                    errorInfo.put("merge_service_error_code", code);
                    errorInfo.put("message", message);
                    record.setErrorInfo(errorInfo);

                    LOGGER.log(Level.INFO, "MAILMERGE: EMAIL FAILED CODE: {0}, MESSAGE: {1}", new Object[]{code, message});
                    status = 202;
                }

                record.setStatus(status);
                returnObject.add(record);
                LOGGER.log(Level.INFO, "MAILMERGE EMAIL STATUS FOR JOBID:{0}, RECORDID: {1}, IS: {2}", new Object[]{jobId, recordId, status});
              } catch (Exception e) {
                LOGGER.log(Level.WARNING, "EXCEPTION IN PARSING CRM RESPONSE ENTRY: Exception: ", e);
              }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN PARSING CRM RESPONSE: Exception: ", e);
        }
        return returnObject;
    }

    /**
     * Builds a status-202 response for one email, with an empty message id and the same reason
     * used as the raw code and the message.
     */
    private ZWMailMergeEmailResponseInfo getFailedMailInfo(JSONObject emailInfo, String reason, Map<Long, Long> writerRecordIdMapping, ZWMailMergeJobInfo jobInfo) {

        long crmRecordId = Long.parseLong(emailInfo.optString("id"));
        // The CRM record id is parsed from the email's "id" and looked up in the map to find the
        // job record id.
        long recordId = writerRecordIdMapping.get(crmRecordId);  //CRM record id to Writer record id
        long jobId = jobInfo.getJobId();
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
     * Treats the fields as the newer shape when any entry's info type is "subform" or
     * "related_list"; each entry must carry an info object, or getJSONObject throws.
     */
    private boolean isNewRLFlow(JSONArray rlfields) throws Exception {
        int j = rlfields.length();
        for (int i = 0; i < j; i++) {
            JSONObject rlobj = rlfields.getJSONObject(i);
            JSONObject rlInfo = rlobj.getJSONObject("info");
            String type = rlInfo.optString("type");
            if("subform".equals(type) || "related_list".equals(type)){
                return true;
            }
        }
        return false;
    }

    /**
     * Writes related-list fields into the body in one of three shapes. An array of objects with a
     * subform or related_list type goes out as sub_fields, other object arrays are flattened into
     * related_list_fields, and a plain array is sent as related_list_fields directly.
     */
    private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception {
        if (rlfields != null && rlfields.length() > 0) {
            Object firstrlfieldInfo = rlfields.get(0);
            // Only the first element decides between object entries and plain values.
            if (firstrlfieldInfo instanceof JSONObject) {
                boolean isNewRLFlow = isNewRLFlow(rlfields);
                if (isNewRLFlow) {
                    JSONArray rlfieldsList = new JSONArray();
                    int j = rlfields.length();
                    for (int i = 0; i < j; i++) {
                        // The caller's objects are changed in place: fields becomes a string and
                        // info is removed, so the same array cannot pass through this method
                        // twice.
                        JSONObject rlobj = rlfields.getJSONObject(i);
                        JSONArray currentRlFields = rlobj.getJSONArray("fields");
                        rlobj.put("fields", MailMergeUtil.JSONArrayToString(currentRlFields));
                        JSONObject rlInfo = (JSONObject)rlobj.remove("info");
                        String type = rlInfo.optString("type");
                        // default, custom_lookup and multiselectlookup types are all sent as
                        // related_list; subform and any other type are sent unchanged.
                        if ("default".equals(type) || "custom_lookup".equals(type) || "multiselectlookup".equals(type)) {
                            type = "related_list";
                        }
                        rlobj.put("type", type);
                        rlfieldsList.put(rlobj);
                    }
                    postParams.put("sub_fields", rlfieldsList.toString());
                } else {
                    JSONArray rlfieldsList = new JSONArray();
                    int j = rlfields.length();
                    for (int i = 0; i < j; i++) {
                        JSONObject rlobj = rlfields.getJSONObject(i);
                        JSONArray currentRlFields = rlobj.getJSONArray("fields");
                        // The older shape merges every entry's field list into one flat array.
                        CommonUtils.mergeJSONArray(rlfieldsList, currentRlFields);
                    }
                    postParams.put("related_list_fields", MailMergeUtil.JSONArrayToString(rlfieldsList));
                }
            } else {
                postParams.put("related_list_fields", MailMergeUtil.JSONArrayToString(rlfields));
            }

            LOGGER.log(Level.INFO, "NO OF RL FIELDS: {0}", new Object[]{rlfields.length()});
        }
    }

    @Override
    public SignStatusInfoBean sendDocumentToSign ( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
            ZWMailMergeRecordInfo recordInfo, DigiSignConnector signConnector, SignDetailBean signDetailBean,
            List<ZWAttachment> attachments) throws Exception {

            String zuid = userBean.getCurrentUserZuidString();
            JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
            boolean isPluginJob = false;
            String crmRecordId = recordInfo.getRecord().optString("id", null);
            JSONObject signPluginInfo = new JSONObject();
            signPluginInfo.put("service", "ZohoCRM");
            signPluginInfo.put("crmzgid", jobInfo.getSOID());
            // A flag already stored on the job decides the path, so every record of a job after
            // the first reuses the first decision.
            if (jobAddInfo.has("sign_plugin_api_enabled")) {
                isPluginJob = jobAddInfo.optBoolean("sign_plugin_api_enabled");
            } else {
               //jobs without the flag: detect plugin API use from the sign plugin install status
               isPluginJob = "true".equals(GeneralUtils.getProperty("sign_plugin_api_enabled"))
               && crmRecordId != null && signConnector.isSignPluginInstalled(zuid, signPluginInfo).optBoolean("status");
               jobAddInfo.put("sign_plugin_api_enabled", isPluginJob);
               ZWApiFactory.getInstance().getZWMailMergeJobApi().updateJobAdditionalInfo(jobInfo, jobAddInfo);
            }
            if (isPluginJob) {

                LOGGER.log(Level.INFO,"ZUID: {0} DOCID : {1} MAILMERGE CRM SIGN THROUGH PLUGIN API :{2} , RECORDID : {3}",new Object[]{ userBean.getCurrentUserZuidString(), userBean.getDocumentId(), jobInfo.getJobId(), recordInfo.getRecordId()});
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setPluginInstalled(true);
                MailMergeStats.addSubOperation(userBean, "Sign", 5, 1,  mailMergeStatsBean, "UI");
                String crmModuleName = jobAddInfo.optString("module");
                // The plugin request links the signature to "module:recordId", for example
                // "Leads:4567" for record 4567 of module Leads.
                String relatedObject = crmModuleName+":"+crmRecordId;
                signPluginInfo.put("related_object", relatedObject);
                signDetailBean.setPluginInfo(signPluginInfo);
                return signConnector.sendPluginRequest(zuid, signDetailBean, attachments);
            } else {

                    LOGGER.log(Level.INFO,"ZUID : {0} DOCID : {1} MAILMERGE CRM SIGN THROUGH SUBMIT API : {2} , RECORDID : {3}",new Object[]{ userBean.getCurrentUserZuidString(), userBean.getDocumentId(), jobInfo.getJobId(), recordInfo.getRecordId()});
                    // The submit path tags the request with a "Merge_template" tracker carrying
                    // the job's SOID.
                    SignTrackerBean signTrackerBean = new SignTrackerBean(zuid, "Merge_template", jobInfo.getSOID());
                    return signConnector.sendDocument(zuid, signDetailBean, attachments, signTrackerBean);
            }
    }
}
