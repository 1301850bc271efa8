/*
 * Connects mail merge to a CRM's REST API as a data source and mail channel. It resolves the merge
 * document's CRM module, reads field metadata, related lists and records, and handles the email
 * side: from-address lookup with domain authentication, email templates, attachment and image
 * uploads, batched bulk sending and handing documents to signing. Nearly every call follows the
 * same path: getUrl builds the address, getParamObject and getHeaderObject supply ticket and org
 * data, HttpURLConnectionUtil.makeApiCall sends the request, most responses are audited through
 * MailMergeAuditUtil, and the JSON is parsed. sendMail only stores each record's mail details in a
 * file, while sendEmailsAsBatch posts them in groups of 50. Calls made on the user's behalf add a
 * token from getOAuthToken.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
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
import com.zoho.writer.lib.model.ZWHttpResponse;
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
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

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
 * Mail-merge connector for the CRM source. It holds no instance fields, only static constants, so
 * every method works only from its arguments, Redis and the job and record beans passed in.
 */
public class MailMergeZCRMConnector implements MailMergeConnector {

    private static final Logger    LOGGER                         = Logger.getLogger(MailMergeZCRMConnector.class.getName());
    
    /**
     * Sort keys are read from both the resource's extra properties and the request info in
     * getRecords and forwarded unchanged as body parameters.
     */
    private static final String    SORT_BY                          = "sort_by";
    private static final String    SORT_ORDER                       = "sort_order";
    /**
     * Value for the header whose name comes from configuration, set on every request by
     * getHeaderObject.
     */
    private static final String    CRM_URL_HEADERNAME              = "writer/mail-merge";

    /**
     * Read from configuration once, when the class loads. Only FIELD_URL and RECORD_URL use it,
     * while the other paths below fix their API version in the string.
     */
    private static final String    CRM_API_VERSION                 = GeneralUtils.getProperty("crm_api_version");

    private static final String    FIELD_URL                       = "/crm/"+CRM_API_VERSION+"/settings/fields";
    private static final String    RL_NAMES_URL                    = "/crm/v2/settings/related_lists";
    /**
     * The {modulename} placeholder must be replaced with the module name before the path is passed
     * to getUrl.
     */
    private static final String    RECORD_URL                      = "/crm/"+CRM_API_VERSION+"/{modulename}/bulk";
    private static final String    MIGRATION_URL                   = "/crm/v2/migration/mailmerge/fields/jsonformat";
    private static final String    MAIL_API                        = "/crm/v2/{modulename}/actions/bulk_mail";
    private static final String    FROM_ADDRESS                    = "/crm/v2/settings/emails/from_address";
    private static final String    DOMAIN_AUTH                     = "/crm/email/v2/settings/emails/authentication/actions/domain_auth_status";
    private static final String    EMAIL_TEMPLATE_LIST             = "/crm/v2.1/settings/email_templates";
    private static final String    EMAIL_TEMPLATE_DETAILS          = "/crm/v2.1/settings/email_templates/{template_id}";
    private static final String    EMAIL_TEMPLATE_MERGE            = "/crm/v2/settings/email_templates/{template_id}/actions/print_preview";
    private static final String    EMAIL_TEMPLATE_ATTACHMENT       = "/crm/v2/files";
    private static final String    ATTACHMENT_UPLOADAPI            = "/crm/v2/emails/attachments/upload";
    /**
     * The same upload path with the inline query flag already appended, so nothing else may add a
     * second query string to it. saveImage uses it.
     */
    private static final String    ATTACHMENT_INLINEUPLOADAPI      = ATTACHMENT_UPLOADAPI+"?inline=true";
    /**
     * addAttachmentToRecord fills in both placeholders, the module from job info and the record id
     * from the record JSON.
     */
    private static final String    ATTACHMENT_TO_RECORD_URL        = "/crm/v2/{modulename}/{record_id}/Attachments";
    /**
     * Used by willRLRecordSchedule: 10 records are fetched directly, while 11 or more are
     * scheduled.
     */
    private static final int       RLRECORD_SCHEDULELIMIT          = 10;
    /**
     * Looks up the module name first in the resource's extra properties (MODULE_NAME) and then in
     * the request info's "module" key. With no resource id and a null info, the result is null.
     * The extra properties must parse as JSON, otherwise the constructor throws.
     */
    public static String getModuleName(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        String moduleName = null;
        String resourceId = userBean.getResourceId();
        if(resourceId!=null) {
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
            String addInfo = resourceInfo.getExtraProperties();
            JSONObject infoObj = new JSONObject(addInfo);
            // The null default keeps a missing key as null, so the fallback to the request info
            // below can still run.
            moduleName = infoObj.optString("MODULE_NAME",null);
        }
        if(moduleName == null && info!=null) {
           // org.json optString returns an empty string for a missing key, so from here the module
           // name can be "" rather than null.
           moduleName = info.optString("module");
        }
        LOGGER.log(Level.INFO,"MAILMERGE: CRM MODULE NAME: {0}",new Object[]{moduleName});
        return moduleName;
    }
    
    /**
     * Fetches field metadata for the document's module. include_meta asks for org, user and
     * variable data too. The whole response is returned, and getFields keeps only its "fields"
     * array.
     */
    public static JSONObject getMailMergeInfo(DocumentDetailsBean userBean) throws Exception {
        // getUrl prefixes FIELD_URL with the webhook URL or the configured CRM server.
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        String moduleName = getModuleName(userBean, null);
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        params.put("include_meta","org,users,variables");
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        // Records the raw response under the CRM source label and this operation name before it is
        // parsed.
        MailMergeAuditUtil.logMailMerge(data,"ZohoCRM","getMailMergeInfo");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return response;
    }
    
    /**
     * Calls the migration endpoint that returns earlier merge-field data for this resource.
     * Besides the usual ticket params, it sends an IAM signature, the owner zuid as zgid, the
     * resource id as rid and the module name.
     */
    public static JSONObject getOldMergeFieldData(DocumentDetailsBean userBean) throws Exception {
        String resourceId = userBean.getResourceId();
        LOGGER.log(Level.INFO,"MAILMERGE: GETTING OLD MERGE FIELD INFO FROM CRM FOR {0}",new Object[]{resourceId});
        Map<String, String> params = getParamObject(userBean);
        String moduleName = getModuleName(userBean, null);
        params.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());
        params.put("zgid",userBean.getOwnerZuidString());
        params.put("rid", resourceId);
        params.put("module", moduleName);
        String url = getUrl(userBean, MIGRATION_URL);
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoCRM", "getOldMergeFieldData");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return response;
    }

    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        JSONObject configuration = getDefaultConfiguration();
        CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
        String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(5));
        JSONObject sourceConfig = new JSONObject();
        // When nothing is cached for the source, an empty object is used so the fixed keys below
        // are still set.
        if(config!=null) {
            sourceConfig = new JSONObject(config);
        }
        JSONObject info = jsonModel.getInfo();
        // The update-template flag is set only when the info carries permissions; "manage"
        // defaults to false when absent.
        if(info.has("permissions")) {
            JSONObject permissions = info.getJSONObject("permissions");
            boolean updateTemplateAllowed = permissions.optBoolean("manage", false);
            sourceConfig.put("isUpdateTemplateAllowed", updateTemplateAllowed);
        }
        sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_CRM);
        sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_CRM_SUPPORT_EMAIL);
        sourceConfig.put("fileName", info.optString("filename"));
        // The custom configuration is keyed by the owner's zuid and is merged after the fixed keys
        // above, so it is applied on top of them.
        if(userBean!=null) {
            String customConfiguration = redisApi.getValueFromMap(RedisKeys.forCRMCustomSOIDConfiguration(), userBean.getOwnerZuidString());
            if(customConfiguration!=null) {
                LOGGER.log(Level.INFO,"CUSTOM CONFIGURATION AVAILABLE FOR {0}",new Object[]{userBean.getOwnerZuidString()});
                CommonUtils.mergeJSONObjects(sourceConfig,new JSONObject(customConfiguration));
            }
        }
        CommonUtils.mergeJSONObjects(configuration,sourceConfig);
        return configuration;
    }
    
    @Override
    public JSONObject getURLDetails(DocumentDetailsBean userBean) throws Exception
    {
        String crmUrl = getWebURL(userBean);
        JSONObject urls = new JSONObject();
        urls.put("new_email_template", crmUrl + "/settings/templates?type=email");
        return urls;
    }
    
    private String getWebURL(DocumentDetailsBean userBean) throws Exception {
        String url = WriterConstants.PROPERTY_FILE.CRM_SERVERURL;
        JSONObject webhookInfo = MailMergeIntegUtil.getAppWebHookInfo(userBean);
        if(webhookInfo!=null && webhookInfo.has("web_url")) {
            url = webhookInfo.optString("web_url");
        }
        if(!(url.startsWith("https:") || url.startsWith("http:"))) {
            url = "https://"+url;
        }
        return url;
    }

    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean,JSONObject info) throws Exception {
        JSONArray fields = null;
        JSONObject mmData = getMailMergeInfo(userBean);
        
        fields = mmData.optJSONArray("fields");
        
        MailMergeFieldsResponseBean fieldsResponse = new MailMergeFieldsResponseBean(fields, null, null);
        
        return fieldsResponse;
    }
    
    @Override
    public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        String url = getUrl(userBean, RL_NAMES_URL);
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        String moduleName = getModuleName(userBean, info);
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoCRM", "getRLNames");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return response.optJSONArray("related_lists");
    }

    @Override
    public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
        String url = getUrl(userBean, FIELD_URL);
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        JSONObject rlInfo = related_list_infos.getJSONObject(0);
        String moduleName = rlInfo.optString("module");
        Map<String, String> params = getParamObject(userBean);
        params.put("module", moduleName);
        params.put("related_list_id", rlInfo.getString("id"));
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaderObject(userBean));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoCRM", "getRLFields");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return response.optJSONArray("fields");
    }

    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception
    {
        String resourceId = userBean.getResourceId();
        // The resource details are read again here, apart from getModuleName, because sort
        // settings and record ids may also live in the extra properties.
        ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
        String addInfo = resourceInfo.getExtraProperties();
        JSONObject infoObj = new JSONObject(addInfo);
        JSONObject info = jsonModel.getInfo();

        String moduleName = getModuleName(userBean, info);
        Map<String, String> headers = getHeaderObject(userBean);
        Map<String, String> queryParams = getParamObject(userBean);
        Map<String, String> postParams = new HashMap<String, String>();

        // The field list is sent only for 1 to 199 fields. With no fields, or 200 or more, the
        // parameter is left out and the CRM decides which fields to return.
        if (fields != null && fields.length() > 0 && fields.length() < 200)
        {
            postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
            LOGGER.log(Level.INFO, "MAILMERGE: CRM NO OF FIELDS: {0}", new Object[] { fields.length() });
        }

        if (infoObj.has(SORT_BY))
        {
            postParams.put(SORT_BY, infoObj.optString(SORT_BY));
            postParams.put(SORT_ORDER, infoObj.optString(SORT_ORDER));
        }
        
        // Runs after the resource-level block, so sort settings in the request info overwrite
        // those stored on the resource.
        if (info.has(SORT_BY))
        {
            postParams.put(SORT_BY, info.optString(SORT_BY));
            postParams.put(SORT_ORDER, info.optString(SORT_ORDER));
        }

        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}",
                new Object[] { url });
        // Request-info ids take precedence over stored ones. With neither present the string is
        // empty, and splitting it yields one empty element, so recordsSize becomes 1.
        String recordIds = infoObj.optString("RECORD_IDS");
        if (info != null && info.has("RECORD_IDS"))
            recordIds = info.optString("RECORD_IDS");
        JSONArray records = new JSONArray();
        
        // The split swallows spaces around commas: "11, 12 ,13" becomes [11, 12, 13]. The list is
        // wrapped in an ArrayList so subList below works on a resizable copy.
        ArrayList<String> recordIdsList = new ArrayList<String>(Arrays.asList(recordIds.split("\\s*,\\s*")));
        
        int recordsSize = recordIdsList.size();
        LOGGER.log(Level.INFO, "MAILMERGE: RECORDS COUNT TO FETCH: {0}", new Object[] { recordsSize });

        int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);
        // Ids beyond the limit are never requested, e.g. 700 ids with a limit of 500 fetch only
        // the first 500.
        if(recordsSize > recordLimit) {
            recordsSize = recordLimit;
        }
        // Chunk size per bulk request.
        int range = 500;

        int fromIndex = 0;
        int toIndex = 0;
        int balanceRecords = recordsSize;
        List<String> subRecordIds = null;
        // Worked example with recordsSize 1200: toIndex moves to 500, 1000 and then 1200, so three
        // requests cover [0,500), [500,1000) and [1000,1200), and the loop breaks when toIndex
        // equals recordsSize.
        while (balanceRecords > 0) {
            if (balanceRecords >= range) {
                toIndex += range;
            } else {
                toIndex += balanceRecords;
            }
            
            subRecordIds = recordIdsList.subList(fromIndex, toIndex);
            
            // List.toString gives "[11, 12]"; removing the brackets and all whitespace leaves
            // "11,12".
            postParams.put("ids", subRecordIds.toString().replaceAll("[\\[\\]\\s]", ""));
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            // The same postParams map is reused for every chunk. Only "ids" changes between
            // iterations, while fields and sort keys stay.
            requestBean.setBodyParams(postParams);
            
            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data,"ZohoCRM", "getRecords");
            JSONObject response = NetworkUtil.getResponseJson(data);
            // Each chunk's "data" array is appended to the running result in request order.
            CommonUtils.mergeJSONArray(records, response.optJSONArray("data"));
            if (toIndex == recordsSize) break;
            else fromIndex = toIndex;
            
            balanceRecords = recordsSize - toIndex;
        }
        //Handling Number of Record Selection.
        records = MailMergeRecordUtil.getFilteredRecords(records, jsonModel,recordLimit);
        
        return records;
    }


    @Override
    public JSONObject getRLRecords(DocumentDetailsBean userBean, JSONObject info, JSONArray fields, JSONArray rlfields, String[] recordList) throws Exception {
        LOGGER.log(Level.INFO,"GETTING RL RECORDS FOR IDS {0}",new Object[]{Arrays.toString(recordList)});
        String moduleName = getModuleName(userBean, info);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        // "fields" is always sent, as an empty string when no fields are given, and is overwritten
        // just below when there are some.
        postParams.put("fields", "");
        if(fields != null && fields.length() > 0) {
            postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
        }
        addRlFields(rlfields, postParams);
        Map<String, String> headers = getHeaderObject(userBean);
        Map<String, String> queryParams = getParamObject(userBean);
        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoCRM", "getRLRecords");
        JSONObject response = NetworkUtil.getResponseJson(data);
        JSONObject rlRecord = response.optJSONObject("related_list_data");
        return rlRecord;
    }

    @Override
    public JSONObject scheduleBulkRLRecords(DocumentDetailsBean userBean, JSONObject info, long jobId, JSONArray rlFields, String[] recordList) throws Exception {
        LOGGER.log(Level.INFO,"GETTING BULK RL RECORDS FOR JOB ID {0}",new Object[]{String.valueOf(jobId)});
        Map<String, String> headers = getHeaderObject(userBean);
        Map<String, String> queryParams = getParamObject(userBean);
        String moduleName = getModuleName(userBean, info);
        String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        Map<String, String> postParams = new HashMap<>();
        postParams.put("jobId", String.valueOf(jobId));
        postParams.put("ids", Arrays.toString(recordList).replaceAll("[\\[\\]\\s]", ""));
        addRlFields(rlFields, postParams);
        // The notify URL is built from this server's configured host and the job id, so the job id
        // must match the one the internal notify endpoint looks up.
        postParams.put("notifyUrl","https://"+WriterConstants.PROPERTY_FILE.SERVERURL+"/v1/internal/mailmerge/rl/record/notify/"+jobId);
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoCRM", "scheduleBulkRLRecords");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return response;
    }

    @Override
    public boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception {
        return recordsLen > RLRECORD_SCHEDULELIMIT;
    }
    
    @Override
    public JSONObject addAttachmentToRecord(DocumentDetailsBean userBean, ZWAttachment attachment, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo) throws Exception {
        LOGGER.log(Level.INFO, "ADDING ATTACHMENT FOR RECORDID: {0}",
                new Object[] { String.valueOf(recordInfo.getRecordId()) });
        JSONObject response=new JSONObject();
        // getString on "module" throws when the operation info has no module.
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 32);
        JSONObject record = recordInfo.getRecord();
        String recordId = record.getString("id");
        String moduleName = jobAdditionalInfo.getString("module");
        String url = getUrl(userBean,ATTACHMENT_TO_RECORD_URL.replace("{modulename}", moduleName).replace("{record_id}", recordId));
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        Map<String, String> headers = getHeaderObject(userBean);
        // Adds the current user's OAuth token on top of the ticket or org headers from
        // getHeaderObject.
        NetworkUtil.addZohoOauth(headers,getOAuthToken(userBean.getCurrentUserZuidString()));
        MultiPartFile file = new MultiPartFile(attachment.getName(), HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), attachment.getAttachment(),"file");
        List<MultiPartFile> fileObjects = new ArrayList<>();
        fileObjects.add(file);
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(getParamObject(userBean));
        requestBean.setHeaders(headers);
        requestBean.setFileObjects(fileObjects);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoCRM", "addAttachmentToRecord");
        response = NetworkUtil.getResponseJson(data);
        response.put("RESPONSE", "SUCCESS");
        return response;
    }

    @Override
    public boolean isCCandBCCSupported(DocumentDetailsBean userBean,int recordsLen) throws Exception {
        return (recordsLen <= 1);
    }
    
    @Override
    public int getRecordLength(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        int recordLen = MailMergeRecordUtil.getRecordLength(jsonModel.getInfo());
        return recordLen;
    }
    
    @Override
    public JSONArray getFromAddress(DocumentDetailsBean userBean,int recordsLen,JSONObject options) throws Exception {
        
        JSONArray emailFields = new JSONArray();
        try {
            String oAuthToken = options.optString("OAUTHTOKEN", null);
            // A token passed in options replaces ticket auth: no ticket params are added and the
            // Authorization header is set below. This put also replaces a ticket Authorization
            // header that getHeaderObject adds for vertical integrations.
            Map<String, String> params = oAuthToken!=null?new HashMap<>():getParamObject(userBean);
            // The CRM is told whether the merge covers more than one record; 0 or 1 sends "false".
            params.put("bulk_entities", recordsLen > 1 ? "true" : "false");
            String url = getUrl(userBean,FROM_ADDRESS);
            LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
            Map<String, String> headers = getHeaderObject(userBean);
            if(oAuthToken!=null) {
                headers.put("Authorization", "Zoho-oauthtoken "+oAuthToken);
            }
            getOAuthToken(userBean.getCurrentUserZuidString());
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);
            ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(httpResponse,"ZohoCRM", "getFromAddress");
            JSONObject response = NetworkUtil.getResponseJson(httpResponse);
            LOGGER.log(Level.INFO,"MAILMERGE: Response for from address : {0}",new Object[]{response.toString()});
            emailFields = response.optJSONArray("from_address");
            
            JSONObject domainResult = getDomainAuthentication(userBean, options);
            // optBoolean is false when the key is missing, which includes the empty object
            // getDomainAuthentication returns after a failure, so the addresses are then returned
            // unchanged.
            if(domainResult.optBoolean("email_deliverability_feature_enabled"))
            {   
                // Copy the domain authentication status onto each from address whose domain matches an entry in the auth list.
                JSONArray emailAuthList = domainResult.getJSONArray("email_auth");
                for (int i=0;i<emailFields.length();i++)
                {
                    JSONObject fromAddressJson = emailFields.getJSONObject(i);
                    String fromAddress = fromAddressJson.getString("email");
                    Pattern pattern = Pattern.compile("@(.+)");
                    Matcher match = pattern.matcher(fromAddress);
                    String output = "";
                    while (match.find()) 
                    {
                        output = match.group().substring(1);
                        LOGGER.log(Level.INFO,"MAILMERGE: domainName found: {0}",new Object[]{output});
                        for (int j=0;j<emailAuthList.length();j++)
                        {
                            JSONObject emailAuthJson = emailAuthList.getJSONObject(j);
                            String domainName = emailAuthJson.getString("domain_name");
                            
                            // Exact, case-sensitive comparison. The first matching auth entry wins
                            // and the inner loop stops.
                            if (domainName.equals(output))
                            {
                                LOGGER.log(Level.INFO,"MAILMERGE: domainName matched: {0}",new Object[]{domainName});
                                fromAddressJson.put("email_verified",emailAuthJson.opt("email_verified"));
                                fromAddressJson.put("DKIM_status",emailAuthJson.opt("DKIM_status"));
                                fromAddressJson.put("public_domain",emailAuthJson.opt("public_domain"));
                                fromAddressJson.put("domain_name",domainName);
                                fromAddressJson.put("message",emailAuthJson.opt("message"));
                                break;
                            }
                        
                        }
                    
                    }
                
                }
            
            }    
        }
        catch(Exception e) {
            LOGGER.log(Level.WARNING,"MAILMERGE: EXCEPTION IN GETTING FROM ADDRESS.",e);
            emailFields = getCurrentUserEmailDetails(userBean,options);
        }
        return emailFields;
    }
    
    @Override
    public JSONObject getDomainAuthentication(DocumentDetailsBean userBean, JSONObject options) throws Exception
    {
        JSONObject response = new JSONObject();
        try
        {
            String oAuthToken = options.optString("OAUTHTOKEN", null);
            Map<String, String> params =  oAuthToken!=null ? new HashMap<>() : getParamObject(userBean);
            String url = getUrl(userBean,DOMAIN_AUTH);
            LOGGER.fine("MAILMERGE: REQUEST URL: "+url);
            Map<String, String> headers = getHeaderObject(userBean);
            if(oAuthToken!=null)
            {
                headers.put("Authorization", "Zoho-oauthtoken "+oAuthToken);
            }
            getOAuthToken(userBean.getCurrentUserZuidString());
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);
            ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            response = NetworkUtil.getResponseJson(httpResponse);
            LOGGER.log(Level.INFO,"MAILMERGE: Response for DomainAuthentication API: {0}",new Object[]{response.toString()});
        }
        catch(Exception e) {
            LOGGER.log(Level.WARNING,"MAILMERGE: EXCEPTION IN DOMAIN AUTHENTICATION API.",e);
        }
        return response;
    }
    
    @Override
    public JSONArray getEmailTemplates(DocumentDetailsBean userBean,MailMergeDataModel jsonModel) throws Exception {
        String url = getUrl(userBean,EMAIL_TEMPLATE_LIST);
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        JSONObject info = jsonModel.getInfo();
        String moduleName = getModuleName(userBean, info);
        Map<String, String> params = getParamObject(userBean);
        params.put("module",moduleName);
        Map<String, String> headers = getHeaderObject(userBean,info);
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(httpResponse,"ZohoCRM", "getEmailTemplates");
        JSONObject response = NetworkUtil.getResponseJson(httpResponse);
        return parseTemplateList(response.optJSONArray("email_templates"));
    }
    
    /**
     * Returns null, not an empty array, when the CRM sends no templates. Otherwise each entry is
     * reshaped by parseTemplateDetails in the same order.
     */
    private JSONArray parseTemplateList(JSONArray templateInfos) throws Exception {
        if(templateInfos == null || templateInfos.length() == 0) {
            return null;
        }
        JSONArray templates = new JSONArray();
        for(int i=0;i<templateInfos.length();i++) {
            JSONObject templateInfo = templateInfos.optJSONObject(i);
            templates.put(parseTemplateDetails(templateInfo));
        }
        return templates;
        
    }
    
    @Override
    public JSONObject getEmailTemplateDetails(DocumentDetailsBean userBean,MailMergeDataModel jsonModel,String templateId) throws Exception {
        String url = getUrl(userBean,EMAIL_TEMPLATE_DETAILS.replace("{template_id}", templateId));
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        Map<String, String> params = getParamObject(userBean);
        Map<String, String> headers = getHeaderObject(userBean,jsonModel.getInfo());
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(httpResponse,"ZohoCRM", "getEmailTemplateDetails");
        JSONObject response = NetworkUtil.getResponseJson(httpResponse);
        JSONArray templates = response.optJSONArray("email_templates");
        return parseTemplateDetails(templates.optJSONObject(0));
    }
    
    /**
     * Reshapes a CRM template into the keys the merge UI reads. With org.json, putting a null
     * value removes the key, so fields missing from the input are simply absent from the output.
     */
    private JSONObject parseTemplateDetails(JSONObject templateInfo) throws Exception {
        JSONObject template = new JSONObject();
        template.put("id", templateInfo.opt("id"));
        template.put("type", templateInfo.opt("type"));
        template.put("name", templateInfo.opt("name"));
        template.put("editor_mode", templateInfo.opt("editor_mode"));
        template.put("subject", templateInfo.opt("subject"));
        template.put("message", templateInfo.opt("content"));
        // When both are present, "body" overwrites the "content" value stored as the message just
        // above.
        if(templateInfo.has("body")) {
            template.put("message", templateInfo.opt("body"));
        }
        template.put("favorite", templateInfo.opt("favorite"));
        // Only the folder's name and id are copied; other folder attributes are dropped.
        JSONObject folderInfo = templateInfo.optJSONObject("folder");
        if(folderInfo!=null) {
            JSONObject folder = new JSONObject();
            folder.put("name", folderInfo.opt("name"));
            folder.put("id",folderInfo.opt("id"));
            template.put("folder", folder);
        }
        return template;
    }
    
    @Override
    public JSONObject getReplacedEmailTemplate(DocumentDetailsBean userBean,MailMergeDataModel jsonModel,ZWMailMergeJobInfo jobInfo,ZWMailMergeRecordInfo recordInfo,JSONObject emailTemplateInfo) throws Exception {
        String templateId = emailTemplateInfo.optString("id");
        String url = getUrl(userBean,EMAIL_TEMPLATE_MERGE.replace("{template_id}", templateId));
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        JSONObject record = recordInfo.getRecord();
        Map<String, String> params = new HashMap<>();
        params.put("record_id",record.optString("id"));
        params.put("print_type","html");
        Map<String, String> headers = getHeaderObject(userBean,jsonModel.getInfo());
        NetworkUtil.addZohoOauth(headers,getOAuthToken(userBean.getCurrentUserZuidString()));
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(httpResponse,"ZohoCRM", "getReplacedEmailTemplate");
        JSONObject replacedTemplateDetails = new JSONObject();
        if (httpResponse.isRequestSuccess())
        {
            JSONObject response = NetworkUtil.getResponseJson(httpResponse);
            replacedTemplateDetails = parseTemplateDetails(response.optJSONObject("email_template_preview"));
            replacedTemplateDetails.put("RESPONSE", "SUCCESS");
        }
        else
        {
            replacedTemplateDetails.put("RESPONSE", "failed");
            // Reason used when the CRM code is missing or is neither of the two codes checked
            // below.
            int reason = 1320;
            JSONObject response = httpResponse.getResponseAsJSON();
            LOGGER.log(Level.INFO,"MAILMERGE: EMAIL TEMPLATE REPLACE RESPONSE: {0}",new Object[]{response});
            // The mapping is by exact string: FEATURE_NOT_SUPPORTED gives 1318, NO_PERMISSION
            // gives 1319, and anything else keeps 1320.
            if(response.has("code")) {
                String errorCode = response.optString("code");
                if("FEATURE_NOT_SUPPORTED".equals(errorCode)) {
                    reason = 1318;
                }
                else if("NO_PERMISSION".equals(errorCode)) {
                    reason = 1319;
                }
            }
            replacedTemplateDetails.put("code", reason);
        }
        return replacedTemplateDetails;
    }
    
    private ZWAttachment getEmailTemplateAttachment(DocumentDetailsBean userBean,JSONObject attachmentInfo) throws Exception {
        return null;
    }
    
    @Override
    public JSONObject validateFromAddress(DocumentDetailsBean userBean,String fromEmailAddress,int recordLen,JSONObject options) throws Exception {
        JSONObject response = new JSONObject();
        boolean isvalid = false;
        boolean isGroupEmail = false;
        JSONArray fromAddressList = getFromAddress(userBean,recordLen,options);
        for(int i=0;i<fromAddressList.length();i++) {
            JSONObject fromAddressInfo = fromAddressList.optJSONObject(i);
            String currentEmail = fromAddressInfo.optString("email");
            // An input without '@' is treated as a domain and compared with the part after the
            // first '@' of each allowed address, so a bare domain validates when any allowed
            // address uses it.
            if(fromEmailAddress.indexOf("@")==-1)
            {
                currentEmail = currentEmail.substring(currentEmail.indexOf("@")+1);
            }
            if(fromEmailAddress.equals(currentEmail)) {
                isvalid = true;
                if(!"My Email".equals(fromAddressInfo.optString("type"))) {
                    isGroupEmail = true;
                }
                break;
            }
        }
        if(!isvalid) {
            LOGGER.log(Level.INFO,"FROM ADDRESS VALIDATION FAILED. ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}",new Object[]{fromAddressList, fromEmailAddress});
        }
        response.put("is_valid_email", isvalid);
        response.put("is_group_email",isGroupEmail);
        return response;
    }

    @Override
    public ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,ZWMailMergeRecordInfo recordInfo,int operation,MailMergeDataModel jsonModel,MailInfoBean mailInfo,
            MailMergeConnector connector,boolean isInline) throws Exception {
        
        String mailType = isInline ? "inline" : "Attachment";
        // The counter name includes the mail type, so inline and attachment sends are counted
        // separately.
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("MM.crm.sendMail."+mailType, 1L);
        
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
        LOGGER.log(Level.INFO, "MAILMERGE: SEND MAIL CALLED FOR JOBID: {0} RECORD ID: {1}", new Object[] {jobId, recordId});
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        boolean isEmailTemplateConfigured = jobAdditionalInfo.has("email_template_info");
        // With an email template configured, the message from mailInfo is kept as it is, since the
        // CRM side renders the template.
        if (!isEmailTemplateConfigured) {
            JSONObject mailDetails = preProcessMailContent(userBean, jobInfo, recordInfo, operation, jsonModel, mailContent, connector, isInline);
            mailContent = mailDetails.optString("content");
        }
        
        JSONArray attachmentIds = preProcessAttachments(userBean, jobInfo, recordInfo,attachments,connector);

        JSONObject recordDetail = new JSONObject();
        recordDetail.put("from_address",from);
        recordDetail.put("to_address",to);
        recordDetail.put("replyto_address", replyTo);
        recordDetail.put("cc_address",cc);
        recordDetail.put("bcc_address",bcc);
        JSONObject record = recordInfo.getRecord();
        String entityId = record.optString("id");
        recordDetail.put("id",entityId);
        JSONObject additionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        // "recipients" is required; getJSONArray throws when the operation info lacks it. A
        // recipient whose email field id contains '.' becomes lookup_field, and each such
        // recipient overwrites the previous one, so the last dotted id wins.
        JSONArray recipients = additionalInfo.getJSONArray("recipients");
        for (int i =0;i<recipients.length();i++) {
            String recipient = recipients.optString(i);
            String fieldId = MailMergeFieldUtil.getEmailFieldId(recipient);
            if (fieldId != null && fieldId.contains(".")) {
                JSONObject lookup_field = new JSONObject();
                lookup_field.put("id", fieldId);
                recordDetail.put("lookup_field",lookup_field);
            }
        }
        recordDetail.put("editor_mode", "richtext");
        recordDetail.put("subject",subject);
        recordDetail.put("issignature_needed",true);
        
        recordDetail.put("description",mailContent);
        LOGGER.log(Level.INFO, "MAILMERGE: JOB ID: {0} RECORD ID: {1}", new Object[]{jobId,recordInfo.getRecordId()});
        // Ids returned by preProcessAttachments for this record's attachments.
        recordDetail.put("file_id",attachmentIds);
        // The path is unique per resource, job and record:
        // "<resourceId>/job/<jobId>/<recordId>/email_details.json".
        String filePath = getRecordFilePath(userBean, jobInfo, recordInfo);
        MailMergeJobAttachmentUtil.addDFile(jobInfo, filePath, recordDetail.toString().getBytes());
        LOGGER.log(Level.INFO, "MAILMERGE: MAIL DETAILS FOR RECORD: {0} IS STORED IN DFILE NAME: {1}", new Object[]{recordId,filePath});
        int status = 13;
        ZWMailMergeEmailResponseInfo emailResponse = new ZWMailMergeEmailResponseInfo(jobId,recordId,status,null);
        emailResponse.addInfo("record_maildetails", filePath);
        return emailResponse;
    }
    
    @Override
    public String getImageSrc(DocumentDetailsBean userBean,String imageName,String imageId) throws Exception {
        return getUrl(userBean,"/crm/viewImage?fileId="+imageId+"&zgId="+userBean.getOwnerZuidString());
    }
    
    @Override
    public String saveImage(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, String extension, InputStream imageStream, String contentType) throws Exception {
        try {
            LOGGER.log(Level.INFO, "SAVE IMAGE CALLED FOR :{0}",
                    new Object[] { imageName });

            MultiPartFile file = new MultiPartFile(imageName, contentType,FileUtil.readStream(imageStream), "file");
            List<MultiPartFile> fileObjects = new ArrayList<>();
            fileObjects.add(file);
            // The inline variant of the upload path; no query params are set on this request.
            String url = getUrl(userBean, ATTACHMENT_INLINEUPLOADAPI);

            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}",
                    new Object[] { url });
            Map<String, String> headers = getHeaderObject(userBean);

            NetworkUtil.addZohoOauth(headers,getOAuthToken(userBean.getCurrentUserZuidString()));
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
    public String saveAttachment(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,ZWMailMergeRecordInfo recordInfo,ZWAttachment attachment) throws Exception {
        try {
            LOGGER.log(Level.INFO, "MAILMERGE: SAVE ATTACHMENT CALLED FOR ATTACHMENT: {0}",
                    new Object[] { attachment.getName() });
            
            String url = getUrl(userBean, ATTACHMENT_UPLOADAPI);

            LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}",
                    new Object[] { url });
            
            Map<String, String> params = getParamObject(userBean);
            Map<String, String> headers = getHeaderObject(userBean);
            
            // guessContentTypeFromStream needs a stream with mark/reset support, which
            // ByteArrayInputStream has. It returns null for unrecognised content, and that null is
            // passed on as the part's type.
            InputStream is = new ByteArrayInputStream(attachment.getAttachment());
            String mimetype = URLConnection.guessContentTypeFromStream(is);
            MultiPartFile file = new MultiPartFile(attachment.getName(), mimetype, attachment.getAttachment(), "file");
            List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
            fileObjects.add(file);
            
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);
            requestBean.setFileObjects(fileObjects);
            ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(httpResponse,"ZohoCRM","saveAttachment");
            JSONObject response = NetworkUtil.getResponseJson(httpResponse);
            
            return response.optString("data");
            
        }
        catch(Exception e) {
            throw new Exception(String.valueOf(1302));
        }
    }

    @Override
    public boolean isBatchEmailSupported() {
        return true;
    }

    @Override
    public List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch(DocumentDetailsBean userBean, JSONArray emailInfos,
            ZWMailMergeJobInfo jobInfo, Map<Long, Long> writerRecordIdMapping) throws Exception {
        
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.crm.sendBulkMails", 1L);
        int mailsLen = emailInfos.length();
        List<ZWMailMergeEmailResponseInfo> result = new ArrayList<ZWMailMergeEmailResponseInfo>();
        JSONArray emails = new JSONArray();
        
        for (int i = 0; i < mailsLen; i++) {
            JSONObject emailInfo = emailInfos.optJSONObject(i);
            String to_address = emailInfo.optString("to_address");
            
            if (to_address.contains(",")) {
                LOGGER.log(Level.INFO, "MULTIPLE TO ADDRESS PRESENT IN CRM FLOW");
                String[] emailIds = to_address.split(",");
                // distinct() removes repeated addresses, so "a,b,a" yields two entries. The split
                // does not trim spaces.
                emailIds = Arrays.stream(emailIds).distinct().toArray(String[]::new);
                for(int j = 0; j < emailIds.length; j++) {
                    String emailId = emailIds[j];
                    // Each address gets its own copy so changing to_address does not touch the
                    // original or the other copies. All copies keep the same record id.
                    JSONObject clonedEmailInfo = CommonUtils.cloneJsonObject(emailInfo);
                    clonedEmailInfo.put("to_address", emailId);
                    // The returned array must replace emails, because after a send
                    // checkAndSendMails returns a new empty array.
                    emails = checkAndSendMails(userBean, jobInfo, emails, clonedEmailInfo, false, result, writerRecordIdMapping);
                }
            }
            else {
                emails = checkAndSendMails(userBean, jobInfo, emails, emailInfo, false, result, writerRecordIdMapping);
            }
        }
        
        // Sends the final partial batch; without this, up to 49 queued emails would never be sent.
        if (emails.length() > 0) {
            checkAndSendMails(userBean, jobInfo, emails, null, true, result, writerRecordIdMapping);
        }
        
        return result;
    }
    
    private JSONArray checkAndSendMails(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, JSONArray emails, JSONObject email, boolean forceSend,
            List<ZWMailMergeEmailResponseInfo> result, Map<Long, Long> writerRecordIdMapping) {

        if (email != null) {
            emails.put(email);
        }
        
        // An equality test is enough because the batch is emptied after every send, so it never
        // grows past 50.
        if (emails.length() == 50 || forceSend) {
            String errorCode = "crm_api_failed";
            try {
                JSONObject response = sendEmails(userBean, emails, jobInfo);
                
                // A response without "data" counts as a failure; its "code" becomes the error
                // code, replacing "crm_api_failed", before the exception is thrown.
                if (!response.has("data")) {
                    errorCode = response.optString("code");
                    throw new Exception(errorCode);
                }
                // processCRMBulkSendMailResponse adds to and returns the same list it receives, so
                // the caller's result list is filled even though this assignment is local.
                result = processCRMBulkSendMailResponse(userBean, jobInfo, response, result, writerRecordIdMapping);
            }
            catch (Exception e) {
                LOGGER.log(Level.WARNING, "MAILMERGE: CRM SEND BULK MAIL FAILED Exception: ", e);
                for (int j = 0; j < emails.length(); j++) {
                    JSONObject curEmailInfo = emails.optJSONObject(j);
                    result.add(getFailedMailInfo(curEmailInfo, errorCode, writerRecordIdMapping, jobInfo));
                }
            }
            
            emails = new JSONArray();
        }
        
        return emails;
    }
    
    @Override
    public String getOAuthToken(String zuid) throws Exception {
        String serviceName = "crmmailmerge";
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME;
        String redisKey = RedisKeys.forMailMergeAuthToken(zuid, oauthServiceName);
        String[] scopes = new String[] {
                WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME + ".bulk_mail.ALL",
                WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME + ".modules.ALL",
                WriterConstants.PROPERTY_FILE.OAUTH.CRM_SERVICENAME + ".templates.email.ALL"
        };
        String domainUrl = "crm";
        String zaid = null;
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.CRM_CLIENT_ID;
        ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
        ZWIAMUser user = iamApi.getUser(zuid);
        if(user.isClientPortalUser()) {
            zaid = user.getZAID();
            LOGGER.log(Level.INFO,"VERTICAL CRM GETTING CLIENT ID FOR ZAID {0}",new Object[]{zaid});
            String configName = "VWRITER_INTEGRATION_CLIENTID";
            clientId = iamApi.getClientPortalConfiguration(zaid, zuid, configName, scopes);
        }
        return OAuthUtil.getIAMOAuthToken(zaid, zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
        
    }
    
    @Override
    public String getDomain(DocumentDetailsBean userBean) throws Exception {
        ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
        String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
        if(user.isClientPortalUser()) {
            url = MailMergeIntegUtil.getDocsVerticalIntegrationUrl(userBean);
        }
        return url;
    }
    
    @Override
    public String getSupportEmailId() {
        return WriterConstants.PROPERTY_FILE.ZOHO_CRM_SUPPORT_EMAIL;
    }
    
    /**
     * Uses the app's webhook URL when one exists, otherwise the configured CRM server URL. The
     * suffix is appended with no separator, so every path constant must start with '/'.
     */
    private static String getUrl(DocumentDetailsBean userBean, String suffix) throws Exception {
        String appUrl = MailMergeIntegUtil.getAppWebHookUrl(userBean);
        String crmUrl = appUrl!=null ? appUrl : WriterConstants.PROPERTY_FILE.CRM_SERVERURL;
        return crmUrl+suffix;
    }
    
    /**
     * Returns a new mutable map on each call, so callers can add their own keys. The ticket
     * parameter is added only outside CRM vertical integration.
     */
    private static Map<String,String> getParamObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> params = new HashMap<>();
        if(!MailMergeIntegUtil.isCRMVerticalIntegration(userBean)) {
            NetworkUtil.addZohoTicket(params);
        }
        return params;
    }
    
    /**
     * Base headers for every call: the configured header name with CRM_URL_HEADERNAME, the owner's
     * zuid as the org id, and the remote user's IP. In vertical integration the current IAM ticket
     * goes into Authorization instead of the query string.
     */
    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(WriterConstants.PROPERTY_FILE.CRM_URL_HEADERNAME, CRM_URL_HEADERNAME);
        headers.put("X-CRM-ORG", userBean.getOwnerZuidString());
        NetworkUtil.addRemoteUserIp(headers);
        if (MailMergeIntegUtil.isCRMVerticalIntegration(userBean)) {
            headers.put("Authorization", "Zoho-ticket "+ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket());
        }
        return headers;
    }
    
    private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        // Same as the base headers, except that a zsoid in the request info replaces the owner
        // zuid as the org id.
        Map<String, String> headers = getHeaderObject(userBean);
        if(info!=null && info.has("zsoid")) {
            String zsoid = info.optString("zsoid");
            headers.put("X-CRM-ORG", zsoid);
        }
        return headers;
    }
    
    /**
     * Must produce the same path sendMail stores and returns, since the path is the only link to
     * the stored mail details.
     */
    private String getRecordFilePath(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo) {
        return userBean.getResourceId() + "/job/" + jobInfo.getJobId() + "/" + recordInfo.getRecordId() + "/email_details.json";
    }
    
    private ZWMailMergeEmailResponseInfo getFailedMailInfo(JSONObject emailInfo, String reason, Map<Long, Long> writerRecordIdMapping,
            ZWMailMergeJobInfo jobInfo) {
        long crmRecordId = Long.parseLong(emailInfo.optString("id"));
        long recordId = writerRecordIdMapping.get(crmRecordId);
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
    
    private JSONObject sendEmails(DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo) throws Exception {
        // Posts one batch to the module's bulk mail action as {"data": [...]}, adding the template
        // resource id when the job has one. The module comes from the job's additional info, not
        // the per-operation info. The response is parsed for any status code, so error bodies
        // still reach checkAndSendMails with their "code".
        JSONObject mailPart = new JSONObject();
        mailPart.put("data", emailInfos);
        JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
        String moduleName = jobAddInfo.optString("module");
        if (jobAddInfo.has("TEMPLATE_RESOURCE_ID"))
            mailPart.put("resource_id", jobAddInfo.get("TEMPLATE_RESOURCE_ID"));
        LOGGER.log(Level.INFO, "BULK MAILS LENGTH: {0}", new Object[] { emailInfos.length() });
        String url = getUrl(userBean, MAIL_API.replace("{modulename}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
        Map<String, String> headers = getHeaderObject(userBean);
        NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
                HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(getParamObject(userBean));
        requestBean.setHeaders(headers);
        requestBean.setRequestBodyEntity(mailPart);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCRM", "sendEmails");
        JSONObject crmApiResponse = NetworkUtil.getResponseJsonForAllStatusCode(data);
        LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE FOR BULK EMAIL : {0}", new Object[] { crmApiResponse });
        return crmApiResponse;
    }
    
    private List<ZWMailMergeEmailResponseInfo> processCRMBulkSendMailResponse(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
            JSONObject crmResp, List<ZWMailMergeEmailResponseInfo> returnObject, Map<Long, Long> writerRecordIdMapping) {
        try {
            JSONArray data = crmResp.optJSONArray("data");
            for (int i = 0, j = data.length(); i < j; i++) {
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
                int status = 91;
                // "SUCCESS".toLowerCase() is "success", and equals is case-sensitive, so only an
                // exact lowercase "success" avoids the failure branch.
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
              } catch (Exception e) {
                // A failing entry is logged and skipped; the remaining entries are still parsed.
                LOGGER.log(Level.WARNING, "EXCEPTION IN PARSING CRM RESPONSE ENTRY: Exception: ", e);
              }
            }
        } catch (Exception e) {
            // Catches failures outside the per-entry handling, such as a null "data" array;
            // entries already added stay in the list.
            LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId()+"EXCEPTION IN PARSING CRM RESPONSE: Exception: ", e);
        }

        return returnObject;

    }
    
    /**
     * True as soon as any entry's info type is "subform" or "related_list". Every entry must carry
     * an "info" object or getJSONObject throws.
     */
    private boolean isNewRLFlow(JSONArray rlfields) throws Exception {
        for (int i=0,j=rlfields.length();i<j;i++) {
            JSONObject rlobj = rlfields.getJSONObject(i);
            JSONObject rlInfo = rlobj.getJSONObject("info");
            String type = rlInfo.optString("type");
            if("subform".equals(type) || "related_list".equals(type)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Encodes related-list fields in one of three shapes. Null or empty adds nothing. A first
     * element that is not a JSONObject means a flat field list joined into related_list_fields.
     * Objects in the new flow become a sub_fields JSON array; otherwise all their fields are
     * flattened into related_list_fields. The new flow changes the caller's objects, so the same
     * array cannot be encoded twice.
     */
    private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception{
        if (rlfields != null && rlfields.length() > 0) {
            
            Object firstrlfieldInfo = rlfields.get(0);
            if(firstrlfieldInfo instanceof JSONObject) {
                if(isNewRLFlow(rlfields)) {
                JSONArray rlfieldsList = new JSONArray();
                for (int i=0,j=rlfields.length();i<j;i++) {
                    JSONObject rlobj = rlfields.getJSONObject(i);
                    JSONArray currentRlFields = rlobj.getJSONArray("fields");
                    // Replaces the entry's field array with its joined string form, in place in
                    // the caller's object.
                    rlobj.put("fields",MailMergeUtil.JSONArrayToString(currentRlFields));
                    // Removing "info" from the caller's object means a later isNewRLFlow call on
                    // the same array would find no info and throw.
                    JSONObject rlInfo = (JSONObject)rlobj.remove("info");
                    String type = rlInfo.optString("type");
                    // Lookup-style types are sent as "related_list"; "subform" passes through
                    // unchanged.
                    if("default".equals(type) || "custom_lookup".equals(type) || "multiselectlookup".equals(type)) {
                        type = "related_list";
                    }
                    rlobj.put("type", type);
                    rlfieldsList.put(rlobj);
                }
                postParams.put("sub_fields", rlfieldsList.toString());
            }
            else
            {
                JSONArray rlfieldsList = new JSONArray();
                for (int i=0,j=rlfields.length();i<j;i++) {
                    JSONObject rlobj = rlfields.getJSONObject(i);
                    JSONArray currentRlFields = rlobj.getJSONArray("fields");
                    // Old flow: fields from all entries are appended into one list, losing which
                    // related list each came from.
                    CommonUtils.mergeJSONArray(rlfieldsList, currentRlFields);
                }
                postParams.put("related_list_fields", MailMergeUtil.JSONArrayToString(rlfieldsList));
            }
            }
            else
            {
                // Flat list: the entries are taken to be field names and joined directly.
                postParams.put("related_list_fields", MailMergeUtil.JSONArrayToString(rlfields));
            }
            LOGGER.log(Level.INFO,"NO OF RL FIELDS: {0}",new Object[]{rlfields.length()});
         }
    }
    
    @Override
    public SignStatusInfoBean sendDocumentToSign(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,ZWMailMergeRecordInfo recordInfo,DigiSignConnector signConnector,SignDetailBean signDetailBean, List<ZWAttachment> attachments) throws Exception {
        String zuid = userBean.getCurrentUserZuidString();
        SignTrackerBean signTrackerBean = new SignTrackerBean(zuid, "Merge_template",jobInfo.getSOID());
        JSONObject signPluginInfo = new JSONObject();
        signPluginInfo.put("service", "ZohoCRM");
        signPluginInfo.put("crmzgid", jobInfo.getSOID());
        signDetailBean.setPluginInfo(signPluginInfo);
        // The checks run left to right and stop at the first false, so the plugin-installed lookup
        // happens only when the property is true, and the record check comes last.
        if (Boolean.parseBoolean(GeneralUtils.getProperty("sign_plugin_api_enabled"))
                && signConnector.isSignPluginInstalled(zuid, signPluginInfo).optBoolean("status")
                && checkRecordContainsCrmRecordId(recordInfo)) {

            LOGGER.log(Level.INFO, "ZUID : {0} DOCID : {1} MAILMERGE CRM SIGN THROUGH PLUGIN API :{2} , RECORDID : {3}",
                    new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), jobInfo.getJobId(),
                            recordInfo.getRecordId() });
            MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
            mailMergeStatsBean.setPluginInstalled(true);

            MailMergeStats.addSubOperation(userBean, "Sign", 5, 1, mailMergeStatsBean, "UI");
            String crmRecordId = recordInfo.getRecord().optString("id");
            // The module is read from the job's operation info for operation 64; a missing module
            // gives an empty string, so the related object becomes ":<id>".
            JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
            String crmModuleName = jobAdditionalInfo.optString("module");
            String relatedObject = crmModuleName + ":" + crmRecordId;
            signPluginInfo.put("related_object", relatedObject);
            return signConnector.sendPluginRequest(zuid, signDetailBean, attachments);
        }
        LOGGER.log(Level.INFO, "ZUID : {0} DOCID : {1} MAILMERGE CRM SIGN THROUGH SUBMIT API : {2} , RECORDID : {3}",
                new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), jobInfo.getJobId(),
                        recordInfo.getRecordId() });
        MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
        mailMergeStatsBean.setPluginUnInstalled(true);
        MailMergeStats.addSubOperation(userBean, "Sign", 5, 1, mailMergeStatsBean, "UI");
        return signConnector.sendDocument(zuid, signDetailBean, attachments, signTrackerBean);

    }
    
    /**
     * Only the presence of "id" in the record JSON is checked, not its value; the log lines show
     * the merge record id, not the CRM id.
     */
    private boolean checkRecordContainsCrmRecordId(ZWMailMergeRecordInfo recordInfo) throws Exception {
        JSONObject record = recordInfo.getRecord();
        if (record.has("id")) {
            LOGGER.log(Level.INFO, "MAILMERGE CRM RECORD HAS RECORDID : {0} ", new Object[] { recordInfo.getRecordId() });
            return true;
        }
        LOGGER.log(Level.INFO, "MAILMERGE CRM RECORD HAS NO RECORDID : {0} ", new Object[] { recordInfo.getRecordId() });
        return false;
    }
    
   
}
