/*
 * Connects mail merge to a spreadsheet server: it lists a user's workbooks, lists the worksheets
 * of one workbook, creates a new workbook, and reads a worksheet's rows as merge fields and
 * records. getDataGroupList yields workbook_id and workbook_name entries. getDataList takes one of
 * those entries as parentInfo and extends it with worksheet_id and worksheet_name. importData
 * reads those same keys from the request and hands them to getData. The list and read calls are
 * POSTs to SHEET_SERVER_URL whose parameters and headers come from getParamObj and getHeaders,
 * which choose ticket or OAuth authentication from the current token type. getData is shared by
 * the import, field and record lookups, and each of them fetches the sheet again.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.UserUtils;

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

    /**
     * The {resource_id} placeholder is replaced with a workbook id, so that id becomes part of the
     * URL path of every worksheet request.
     */
    private static final String LIST_URL = "/api/v2/workbooks";
    private static final String READ_URL = "/api/v2/{resource_id}";

    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.ZOHO_SHEET;
    }

    /**
     * Adds the workbook name and a link that opens the workbook to the interface's default
     * configuration; because optString is used, a missing rid gives a link ending in /sheet/open/.
     */
    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
        JSONObject info = jsonModel.getInfo();
        configuration.put("fileName", info.optString("filename"));
        String sheetRid = info.optString("rid");
        String sheetUrl = WriterConstants.PROPERTY_FILE.SHEET_SERVER_URL + "/sheet/open/" + sheetRid;
        configuration.put("sourceLink", sheetUrl);
        return configuration;
    }

    @Override
    public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
        JSONArray docArray = new JSONArray();
        String url = WriterConstants.PROPERTY_FILE.SHEET_SERVER_URL + LIST_URL;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObj();
        params.put("method", "workbook.list");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders(userBean));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);

        MailMergeAuditUtil.logMailMerge(data, "ZohoSheet", "getDataGroupList");
        JSONObject response = NetworkUtil.getResponseJson(data);
        JSONArray tempArray = response.optJSONArray("workbooks");
        int tempArrayLength = tempArray.length();
        for (int i = 0; i < tempArrayLength; i++) {
            JSONObject tempObj = tempArray.getJSONObject(i);
            JSONObject docObj = new JSONObject();
            docObj.put("workbook_id", tempObj.getString("resource_id"));
            docObj.put("workbook_name", tempObj.getString("workbook_name"));
            docArray.put(i, docObj);
        }
        return docArray;
    }

    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {
        JSONArray docArray = new JSONArray();
        String sheetRid = parentInfo.getString("workbook_id");
        String url = WriterConstants.PROPERTY_FILE.SHEET_SERVER_URL + READ_URL.replace("{resource_id}", sheetRid);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObj();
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
        String parentId = addInfo.optString("folderId", null);
        String defaultParentId = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getMyFolderId(userZuid, productInfo);
        // A folderId equal to the user's default folder for this product is sent as "-1" instead.
        // A missing folderId stays null, because equals(null) is false.
        if (defaultParentId.equals(parentId)) {
            parentId = "-1";
        }
        JSONObject response = ZWApiFactory.getInstance().getZWSheetAPI().createWorkBook(userZuid, workBookName, parentId, null);
        // The workbook name returned by the server replaces the requested one in the info.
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
        return new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeDataModel.SOURCE.ZOHO_SHEET, info);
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
        // getData splices workbook_id into the request path, so an empty id, or any id holding /,
        // \, ?, #, %, ; or .., is rejected before any call is made; for example "abc/def" fails
        // here.
        if (workbookId.isEmpty() || workbookId.matches(".*[/\\\\?#%;].*") || workbookId.contains("..")) {
            throw new IllegalArgumentException("Invalid workbook_id");
        }
        // These keys are optional and become "" when absent; getData then treats an empty
        // worksheet_id the same as a missing one.
        String workbookName = dataInfo.optString("workbook_name");
        String sheetId = dataInfo.optString("worksheet_id");
        String sheetName = dataInfo.optString("worksheet_name");

        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: IMPORT FROM SHEET CALLED FOR {2} SHEET: {3}", new Object[]{currentUserZuid, docId, workbookId, sheetId});
        JSONObject addInfo = new JSONObject();
        addInfo.put("rid", workbookId);
        addInfo.put("filename", workbookName);
        addInfo.put("worksheet_id", sheetId);
        addInfo.put("worksheet_name", sheetName);
        return getData(userBean, addInfo, "MI");
    }

    /**
     * Fetches a worksheet's content as an array of rows, treats row 0 as the header row and the
     * remaining rows as records, and returns both together with the unchanged info object. apiName
     * is passed to parseHttpResponseData along with the response.
     */
    private MailMergeDataModel getData(DocumentDetailsBean userBean, JSONObject info, String apiName) throws Exception {
        LOGGER.log(Level.INFO, "MAILMERGE: GET SHEET DATA CALLED");

        String sheetRid = info.getString("rid");
        // When the id key is absent or holds "", the worksheet name is used instead. importData
        // stores "" for missing keys, so an empty name is treated as absent. With neither key
        // present, the request has no worksheet selector.
        String wookSheetId = info.optString("worksheet_id", null);
        String wookSheetName = info.optString("worksheet_name", null);

        String url = WriterConstants.PROPERTY_FILE.SHEET_SERVER_URL + READ_URL.replace("{resource_id}", sheetRid);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObj();
        params.put("method", "worksheet.content.get");

        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("response_type", "array");
        bodyParams.put("major_dimension", "rows");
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
        JSONObject response = (JSONObject) parseHttpResponseData(data, apiName, MailMergeDataModel.SOURCE.ZOHO_SHEET);
        // Row 0 of range_details holds the column headers.
        JSONArray range_details = response.optJSONArray("range_details");
        JSONArray fieldList = range_details.optJSONArray(0);
        JSONArray fields = new JSONArray();
        // Each header that MailMergeFieldUtil recognises is replaced in place in fieldList with
        // its field id, so getRecords keys record values by id. A header for which getFieldInfo
        // returns null keeps its raw text in fieldList and gets no entry in fields.
        for (int i = 0, j = fieldList.length(); i < j; i++) {
            String headerName = fieldList.optString(i);
            JSONObject headerObj = MailMergeFieldUtil.getFieldInfo(headerName);
            if(headerObj != null) {
                String fieldId = MailMergeFieldUtil.getFieldId(headerObj);
                fieldList.put(i, fieldId);
                fields.put(headerObj);
            }
        }
        JSONArray records = getRecords(range_details, fieldList);
        // Only fields typed as text are retyped from record values; every other field keeps the
        // type getFieldInfo gave it.
        if (records.length() > 0) {
            JSONObject firstRecord = records.getJSONObject(0);
            int fieldCount = fields.length();
            for (int i = 0; i < fieldCount; i++) {
                JSONObject headerObj = fields.getJSONObject(i);
                String recordType = headerObj.optString("type");
                if ("text".equals(recordType)) {
                    String fieldId = MailMergeFieldUtil.getFieldId(headerObj);
                    String fieldValue = firstRecord.optString(fieldId, "");
                    int rIdx = 1;
                    // Use the first non-empty value of the column to guess its type
                    while ("".equals(fieldValue) && rIdx < records.length()) {
                        JSONObject nextRecord = records.optJSONObject(rIdx);
                        fieldValue = nextRecord.optString(fieldId);
                        rIdx += 1;
                    }
                    // If a column's first three records hold "", "" and "42", the scan stops at
                    // the third record and passes "42". When every record is empty for that
                    // column, "" is passed.
                    recordType = MailMergeFieldUtil.getFieldTypeFromValue(fieldValue);
                    headerObj.put("type", recordType);
                }
            }
        }
        return new MailMergeDataModel(fields, records, MailMergeDataModel.SOURCE.ZOHO_SHEET, info);
    }

    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        JSONArray fields = getData(userBean, info, "MF").getFields();
        return new MailMergeFieldsResponseBean(fields, null, null);
    }

    /**
     * Turns rows 1 onward into objects keyed by the fieldList entry at the same column index. A
     * row whose cells are all empty, such as ["", ""], is dropped while ["", "x"] is kept. An
     * empty row array is dropped too, since emptyLine stays true.
     */
    private JSONArray getRecords(JSONArray range_details, JSONArray fieldList) throws Exception {
        JSONArray records = new JSONArray();
        for (int i = 1, j = range_details.length(); i < j; i++) {
            JSONObject record = new JSONObject();
            JSONArray currentrecord = range_details.optJSONArray(i);
            boolean emptyLine = true;
            for (int k = 0; k < currentrecord.length(); k++) {
                String fieldValue = currentrecord.optString(k);
                String fieldId = fieldList.optString(k);
                record.put(fieldId, fieldValue);
                emptyLine = emptyLine && fieldValue.length() == 0;
            }
            if(!emptyLine) {
                records.put(record);
            }
        }
        return records;
    }

    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
        JSONObject info = jsonModel.getInfo();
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
        String[] scopes = {WriterConstants.PROPERTY_FILE.OAUTH.SHEET_SERVICENAME + ".dataAPI.ALL"};
        String domainUrl = "sheet";
        return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }

    /**
     * Query parameters for each sheet request. A ticket is added only when the current token type
     * is TICKET, and getHeaders makes the opposite test on the same token type to decide on an
     * OAuth header.
     */
    private Map<String, String> getParamObj() throws Exception {
        Map<String, String> params = new HashMap<>();
        String tokenType = ZWApiFactory.getInstance().getZWIamApi().getCurrentTokenType();
        if ("TICKET".equals(tokenType)) {
            NetworkUtil.addZohoTicket(params);
        }
        return params;
    }

    /**
     * The remote user IP is always added. An OAuth header built from getOAuthToken for the current
     * user is added only when the token type is not TICKET.
     */
    private Map<String, String> getHeaders(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> headers = new HashMap<>();
        NetworkUtil.addRemoteUserIp(headers);
        String tokenType = ZWApiFactory.getInstance().getZWIamApi().getCurrentTokenType();
        if (!"TICKET".equals(tokenType)) {
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
        }
        return headers;
    }

}
