/*
 * Connects mail merge to spreadsheet workbooks through an internal HTTP API: it lists workbooks,
 * lists the worksheets of one workbook, creates a new workbook, and reads a worksheet's cells as
 * merge fields and records. Every remote call takes its query parameters from getParamObj and its
 * headers from getHeaders, is sent as a POST through HttpURLConnectionUtil, is logged with
 * MailMergeAuditUtil, and its body is then parsed as JSON. importData, getFields and getRecords
 * all go through getData, which treats the first row as headers and the remaining rows as records
 * keyed by field id. The source number 3 is used both as the stored-configuration key and as the
 * data model type.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZSheetConnector implements MailMergeConnector {

    private static final Logger LOGGER = Logger.getLogger(MailMergeZSheetConnector.class.getName());

    private static final String LIST_URL = "/api/v2/workbooks";
    /**
     * The {resource_id} placeholder is replaced by a workbook id with String.replace, so that id
     * becomes a segment of the request path.
     */
    private static final String READ_URL = "/api/v2/{resource_id}";

    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        // Builds the stored source configuration (the redis map entry under key "3"), sets four
        // per-workbook values on it, and merges it into the default configuration through
        // CommonUtils.mergeJSONObjects.
        JSONObject configuration = getDefaultConfiguration();

        CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();

        String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(3));
        JSONObject sourceConfig = new JSONObject();

        // When no entry is stored, the workbook values are set on an empty object, so only those
        // four keys are merged.
        if (config != null) {
            sourceConfig = new JSONObject(config);
        }

        JSONObject info = jsonModel.getInfo();

        // optString yields "" when rid is missing, which leaves the link ending in "/sheet/open/".
        String sheetRid = info.optString("rid");
        String sheetUrl = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL + "/sheet/open/" + sheetRid;
        sourceConfig.put("sourceLink", sheetUrl);
        sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_SHEET);
        sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
        sourceConfig.put("fileName", info.optString("filename"));


        CommonUtils.mergeJSONObjects(configuration, sourceConfig);
        return configuration;
    }

    @Override
    public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {

        JSONArray docArray = new JSONArray();

        String url = WriterConstants.PROPERTY_FILE.SHEET_SERVER_URL + LIST_URL;

        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        Map<String, String> params = this.getParamObj();
        // The method name goes in the query parameters next to any ticket that getParamObj added.
        params.put("method", "workbook.list");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders(userBean));

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoSheet", "getDataGroupList");

        JSONObject response = NetworkUtil.getResponseJson(data);

        // The response must carry a "workbooks" array; otherwise optJSONArray returns null and the
        // length call below throws.
        JSONArray tempArray = response.optJSONArray("workbooks");

        int tempArrayLength = tempArray.length();
        for (int i = 0; i < tempArrayLength; i++) {
            JSONObject tempObj = tempArray.getJSONObject(i);
            JSONObject docObj = new JSONObject();

            // Each entry is renamed so that resource_id becomes workbook_id, the key getDataList
            // reads back from parentInfo; getString throws if either key is absent.
            docObj.put("workbook_id", tempObj.getString("resource_id"));
            docObj.put("workbook_name", tempObj.getString("workbook_name"));
            docArray.put(i, docObj);
        }
        return docArray;
    }

    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {

        JSONArray docArray = new JSONArray();

        // parentInfo must hold both workbook_id and workbook_name, the shape of one entry returned
        // by getDataGroupList.
        String sheetRid = parentInfo.getString("workbook_id");
        String url = WriterConstants.PROPERTY_FILE.SHEET_SERVER_URL + READ_URL.replace("{resource_id}", sheetRid);

        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        Map<String, String> params = this.getParamObj();
        params.put("method", "worksheet.list");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders(userBean));

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoSheet", "getDataList");

        JSONObject response = NetworkUtil.getResponseJson(data);

        JSONArray tempArray = response.optJSONArray("worksheet_names");

        int tempArrayLength = tempArray.length();
        for (int i = 0; i < tempArrayLength; i++) {
            JSONObject tempObj = tempArray.getJSONObject(i);
            JSONObject docObj = new JSONObject();

            // Each worksheet entry repeats the parent workbook's id and name, so one entry has all
            // four keys that importData reads from its datainfo parameter.
            docObj.put("workbook_id", sheetRid);
            docObj.put("workbook_name", parentInfo.getString("workbook_name"));
            docObj.put("worksheet_id", tempObj.getString("worksheet_id"));
            docObj.put("worksheet_name", tempObj.getString("worksheet_name"));
            docArray.put(i, docObj);
        }
        return docArray;
    }

    @Override
    public MailMergeDataModel createData(DocumentDetailsBean userBean, JSONArray fields, JSONObject addInfo, ZWProductInfo productInfo) throws Exception {
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.sheet.create", 1L);
        LOGGER.log(Level.INFO, " MAILMERGE: CREATE SHEET CALLED");
        ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(userBean.getResourceId());
        String workBookName = rInfo.getName() + " Sheet";
        String userZuid = userBean.getCurrentUserZuidString();
        // A missing folderId leaves parentId null.
        String parentId = addInfo.optString("folderId", null);

        String defaultParentId = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getMyFolderId(userZuid, productInfo);
        // Choosing the user's default folder is sent as "-1"; a null parentId never equals the
        // default id, so it stays null.
        if (defaultParentId.equals(parentId)) {
            parentId = "-1";
        }

        JSONObject response = ZWApiFactory.getInstance().getZWSheetAPI().createWorkBook(userZuid, workBookName, parentId, null);

        workBookName = response.getString("workbook_name");
        String workbookId = response.getString("resource_id");
        String sheetId = response.getString("worksheet_id");
        String sheetName = response.getString("worksheet_name");

        LOGGER.log(Level.INFO, " MAILMERGE: WORK BOOK CREATED {0}", new Object[]{workbookId});

        JSONObject info = new JSONObject();

        info.put("rid", workbookId);
        info.put("filename", workBookName);
        info.put("worksheet_id", sheetId);
        info.put("worksheet_name", sheetName);

        // The model starts with empty fields and records; its info keys (rid, filename,
        // worksheet_id, worksheet_name) are the ones getData reads later.
        MailMergeDataModel jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), 3, info);

        return jsonModel;
    }

    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {

        String currentUserZuid = null;
        String docId = "-1";
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        currentUserZuid = userBean.getCurrentUserZuidString();
        docId = userBean.getDocumentId();
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.sheet.import", 1L);

        JSONObject dataInfo = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");

        String workbookId = dataInfo.getString("workbook_id");
        // Rejects an empty id and any id containing / \ ? # % ; or "..", because getData puts this
        // id into the URL path; for example "ab/../cd" throws IllegalArgumentException.
        if (workbookId.isEmpty() || workbookId.matches(".*[/\\\\?#%;].*") || workbookId.contains("..")) {
            throw new IllegalArgumentException("Invalid workbook_id");
        }
        String workbookName = dataInfo.optString("workbook_name");
        // These three values are optional and become "" when absent.
        String sheetId = dataInfo.optString("worksheet_id");
        String sheetName = dataInfo.optString("worksheet_name");

        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: IMPORT FROM SHEET CALLED FOR {2} SHEET: {3}", new Object[]{currentUserZuid, docId, workbookId, sheetId});

        JSONObject addInfo = new JSONObject();
        addInfo.put("rid", workbookId);
        addInfo.put("filename", workbookName);
        addInfo.put("worksheet_id", sheetId);
        addInfo.put("worksheet_name", sheetName);

        // "MI" is the api name that parseHttpResponseData receives; getFields passes "MF" and
        // getRecords passes "MR".
        return getData(userBean, addInfo, "MI");

    }

    private MailMergeDataModel getData(DocumentDetailsBean userBean, JSONObject info, String apiName) throws Exception {
        LOGGER.log(Level.INFO, "MAILMERGE: GET SHEET DATA CALLED");

        String sheetRid = info.getString("rid");
        // A null default lets the selection below tell an absent worksheet apart from a given one.
        String wookSheetId = info.optString("worksheet_id", null);
        String wookSheetName = info.optString("worksheet_name", null);

        String url = WriterConstants.PROPERTY_FILE.SHEET_SERVER_URL + READ_URL.replace("{resource_id}", sheetRid);

        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        Map<String, String> params = this.getParamObj();
        params.put("method", "worksheet.content.get");

        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("response_type", "array");
        bodyParams.put("major_dimension", "rows");
        // worksheet_id wins over worksheet_name; when both are absent or empty, neither is put in
        // the body.
        if (wookSheetId != null && !wookSheetId.isEmpty()) {
            bodyParams.put("worksheet_id", wookSheetId);
        } else if (wookSheetName != null && !wookSheetName.isEmpty()) {
            bodyParams.put("worksheet_name", wookSheetName);
        }

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders(userBean));
        requestBean.setBodyParams(bodyParams);

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoSheet", "getData");

        // The parsed result is cast to JSONObject, so the parse must produce an object for this
        // source.
        JSONObject response = (JSONObject) parseHttpResponseData(data, apiName, 3);

        JSONArray range_details = response.optJSONArray("range_details");

        // Row 0 of range_details is the header row.
        JSONArray fieldList = range_details.optJSONArray(0);
        JSONArray fields = new JSONArray();

        int j = fieldList.length();
        for (int i = 0; i < j; i++) {
            String headerName = fieldList.optString(i);

            // A recognized header is replaced in place by its field id, so records are keyed by
            // ids; an unrecognized header (null) keeps its raw text in fieldList and gets no entry
            // in fields.
            JSONObject headerObj = MailMergeFieldUtil.getFieldInfo(headerName);

            if (headerObj != null) {
                String fieldId = MailMergeFieldUtil.getFieldId(headerObj);
                fieldList.put(i, fieldId);
                fields.put(headerObj);
            }
        }

        // Rows are keyed by the fieldList that the loop above has already rewritten, so this call
        // must come after it.
        JSONArray records = getRecords(range_details, fieldList);

        // Type inference runs only when at least one record survives, and only for fields
        // currently typed "text".
        if (records.length() > 0) {
            JSONObject firstRecord = records.getJSONObject(0);

            int j1 = fields.length();
            for (int i = 0; i < j1; i++) {
                JSONObject headerObj = fields.getJSONObject(i);
                String recordType = headerObj.optString("type");
                if ("text".equals(recordType)) {
                    String fieldId = MailMergeFieldUtil.getFieldId(headerObj);
                    String fieldValue = firstRecord.optString(fieldId, "");

                    // Infer the field type from the first non-empty value in the column
                    int rIdx = 1;
                    // Scans down the column until it finds a non-empty value; for example, with ""
                    // in records 0 and 1 and "42" in record 2, the type comes from "42". If every
                    // value is empty, "" is passed on.
                    while ("".equals(fieldValue) && rIdx < records.length()) {
                        JSONObject nextRecord = records.optJSONObject(rIdx);
                        fieldValue = nextRecord.optString(fieldId);
                        rIdx++;
                    }
                    recordType = MailMergeFieldUtil.getFieldTypeFromValue(fieldValue);
                    headerObj.put("type", recordType);
                }
            }
        }

        MailMergeDataModel jsonModel = new MailMergeDataModel(fields, records, 3, info);

        return jsonModel;

    }

    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {

        // Fetches the whole sheet and keeps only the fields; the records are discarded.
        JSONArray fields = getData(userBean, info, "MF").getFields();

        MailMergeFieldsResponseBean fieldsResponse = new MailMergeFieldsResponseBean(fields, null, null);
        return fieldsResponse;

    }

    /**
     * Turns rows 1 and onward into JSON records, pairing each cell with the fieldList entry at the
     * same column index.
     */
    private JSONArray getRecords(JSONArray range_details, JSONArray fieldList) throws Exception {

        JSONArray records = new JSONArray();
        int j = range_details.length();

        for (int i = 1; i < j; i++) {
            JSONObject record = new JSONObject();
            JSONArray currentrecord = range_details.optJSONArray(i);

            boolean emptyLine = true;

            // A row shorter than the header only gets keys for the cells it has; a cell past the
            // end of fieldList is stored under the key "" because optString returns "" there.
            for (int k = 0; k < currentrecord.length(); k++) {
                String fieldValue = currentrecord.optString(k);
                String fieldId = fieldList.optString(k);
                record.put(fieldId, fieldValue);

                // emptyLine stays true only while every cell is ""; a row made only of blank
                // cells, or with no cells at all, is skipped.
                emptyLine = emptyLine && fieldValue.length() == 0;

            }

            if (!emptyLine) {
                records.put(record);
            }
        }

        return records;
    }

    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {

        JSONObject info = jsonModel.getInfo();

        // The per-user limit is read before the fetch and given to getFilteredRecords together
        // with the model.
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);

        JSONArray records = getData(userBean, info, "MR").getRecords();

        return MailMergeRecordUtil.getFilteredRecords(records, jsonModel, limit);
    }

    @Override
    public String getOAuthToken(String zuid) throws Exception {

        String serviceName = "sheetmailmerge";
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.SHEET_SERVICENAME;
        String redisKey = RedisKeys.forMailMergeAuthToken(zuid, oauthServiceName);
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.SHEET_CLIENT_ID;
        // Requests a single scope made from the sheet service name plus ".dataAPI.ALL".
        String[] scopes = new String[]{WriterConstants.PROPERTY_FILE.OAUTH.SHEET_SERVICENAME + ".dataAPI.ALL"};
        String domainUrl = "sheet";

        // The redis key built from the zuid and the service name is handed to OAuthUtil along with
        // the client id and scopes.
        return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);

    }

    /**
     * Both this method and getHeaders branch on the same current token type: a TICKET request gets
     * the ticket in its query parameters, and any other request gets an OAuth header instead.
     */
    private Map<String, String> getParamObj() throws Exception {
        Map<String, String> params = new HashMap<>();
        String tokenType = ZWApiFactory.getInstance().getZWIamApi().getCurrentTokenType();
        if ("TICKET".equals(tokenType)) {
            NetworkUtil.addZohoTicket(params);
        }

        return params;
    }

    private Map<String, String> getHeaders(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> headers = new HashMap<>();
        // The remote user IP header is added whatever the token type.
        NetworkUtil.addRemoteUserIp(headers);
        String tokenType = ZWApiFactory.getInstance().getZWIamApi().getCurrentTokenType();

        if (!"TICKET".equals(tokenType)) {
            // Asks for a token for the current user, not for the document owner.
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        }

        return headers;
    }

    @Override
    public String getSupportEmailId() {
        // Returns the sheet support address, while getConfigurationDetails puts the writer support
        // address into supportEmail.
        return WriterConstants.PROPERTY_FILE.ZOHO_SHEET_SUPPORT_EMAIL;
    }

}
