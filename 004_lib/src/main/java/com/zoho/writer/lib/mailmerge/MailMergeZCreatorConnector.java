/*
 * Connects mail merge to the Creator server's REST API. It lists the user's applications, then the
 * reports of one application, then a report's columns, and finally pulls the report's records
 * either by index range or by a list of record IDs. Each step returns JSON whose keys (app_id,
 * app_ownername, app_linkname, view_id, view_linkname) are the ones later steps read from their
 * info objects. Every request is a GET built from a ticket-seeded parameter map and a header map
 * carrying the remote user's IP and an agent tag, and record fetches also attach an OAuth token to
 * each request. Record fetches page through results, apply the model's optional range and
 * condition filters, and stop at the per-user record limit or a configured request cap. Fetched
 * records are then post-processed: either image URLs are reduced to their paths, or subform keys
 * are renamed to their dotted ids.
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
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.net.URL;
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

public class MailMergeZCreatorConnector implements MailMergeConnector {

    private static Logger logger = Logger.getLogger(MailMergeZCreatorConnector.class.getName());

    /**
     * Path templates relative to CREATOR_SERVER_URL; the brace placeholders are filled with plain
     * String.replace from the info object's values.
     */
    private static final String GET_APPLICATION_LIST_URL = "/api/v2/applications";
    private static final String DATA_LIST_URL = "/api/v2/{ownername}/{appId}/reports";
    private static final String FIELD_URL = "/api/v2/{ownername}/{appId}/report/{viewId}/columns";
    private static final String RECORD_URL = "/api/v2/{ownername}/{appId}/view/{viewId}/viewrecords";
    /**
     * Unlike the other templates, this one is keyed by application and report link names rather
     * than ids, and it targets the v2.1 API.
     */
    private static final String GET_RECORDS_BY_ID_URL = "/api/v2.1/{ownername}/{applinkname}/report/{reportlinkname}";

    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.ZOHO_CREATOR;
    }

    /**
     * Starts from the connector's default configuration and adds the chosen report's display name
     * as fileName.
     */
    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
        JSONObject info = jsonModel.getInfo();
        configuration.put("fileName", info.optString("view_name"));
        return configuration;
    }

    /**
     * Asks OAuthUtil for a token with read access to reports. The per-user key is built by
     * RedisKeys from the zuid and the service name.
     */
    @Override
    public String getOAuthToken(String zuid) throws Exception {

        String serviceName = "creatormailmerge";
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.CREATOR_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(zuid, oauthServiceName);
        // The single requested scope is the OAuth service name followed by ".report.READ".
        String[] scopes = new String[]{oauthServiceName + ".report.READ"};
        String domainUrl = "creator";
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.CREATOR_CLIENT_ID;

        return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }

    /**
     * Fetches every application visible to the user and reshapes the list into entries that
     * getDataList can take as its parentInfo.
     */
    @Override
    public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {

        String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + GET_APPLICATION_LIST_URL;
        logger.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);

        // A fresh map is built for each call, so query parameters set here never leak into another
        // request.
        Map<String, String> params = getParamObj();
        params.put("id_required", "true");
        params.put("complete", "true");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders(userBean));

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getDataGroupList");
        
        // NetworkUtil turns the raw response into JSON before the list is reshaped;
        // getWriterFormatAppList expects an "applications" array in it.
        JSONObject response = NetworkUtil.getResponseJson(data);
        
        return getWriterFormatAppList(response);
    }

    /**
     * Maps each application to app_name, app_linkname, app_id and app_ownername. Missing fields
     * become empty strings through optString. The owner comes from workspace_name. A response
     * without "applications" throws a JSONException.
     */
    private JSONArray getWriterFormatAppList(JSONObject response) throws Exception {

        JSONArray appList = new JSONArray();

        JSONArray list = response.getJSONArray("applications");

        int j = list.length();
        for (int i = 0; i < j; i++) {
            JSONObject info = list.getJSONObject(i);
            JSONObject appInfo = new JSONObject();
            appInfo.put("app_name", info.optString("application_name"));
            appInfo.put("app_linkname", info.optString("link_name"));
            appInfo.put("app_id", info.optString("application_id"));
            appInfo.put("app_ownername", info.optString("workspace_name"));
            appList.put(appInfo);
        }

        return appList;
    }

    /**
     * Lists the reports of the application described by parentInfo, which must carry app_ownername
     * and app_id as produced by getDataGroupList.
     */
    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {

        String appOwner = parentInfo.optString("app_ownername");
        String appId = parentInfo.optString("app_id");

        // For example, owner "acme" and app id "42" give "/api/v2/acme/42/reports".
        String urlSufix = DATA_LIST_URL.replace("{ownername}", appOwner).replace("{appId}", appId);
        String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + urlSufix;
        logger.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);

        Map<String, String> params = getParamObj();
        params.put("id_required", "true");
        params.put("complete", "true");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders(userBean));

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getDataList");
        
        JSONObject response = NetworkUtil.getResponseJson(data);

        return getWriterFormatDataList(response, parentInfo);
    }

    /**
     * Turns each report into a view_name, view_linkname and view_id entry, then merges in
     * parentInfo.
     */
    private JSONArray getWriterFormatDataList(JSONObject response, JSONObject parentInfo) throws Exception {

        JSONArray list = new JSONArray();

        JSONArray formsList = response.getJSONArray("reports");

        int j = formsList.length();
        for (int i = 0; i < j; i++) {
            JSONObject component = formsList.getJSONObject(i);
            JSONObject dataInfo = new JSONObject();
            dataInfo.put("view_name", component.optString("display_name"));
            dataInfo.put("view_linkname", component.optString("link_name"));
            dataInfo.put("view_id", component.optString("view_id"));

            // Merging parentInfo here lets one report entry carry both the app keys and the view
            // keys, which getFields and the record methods read together.
            CommonUtils.mergeJSONObjects(dataInfo, parentInfo);
            list.put(dataInfo);
        }

        return list;
    }

    /**
     * Counts the import in the instrument stats, then reads the "datainfo" JSON parameter from the
     * request and loads its columns. The returned model holds the main fields, the Creator source
     * number and that same info object.
     */
    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {

        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.creatorform.import", 1L);
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        JSONObject dataInfo = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
        MailMergeFieldsResponseBean fieldsResponse = getFields(userBean, dataInfo);
        JSONArray fields = fieldsResponse.getFields();

        return new MailMergeDataModel(fields, null, MailMergeDataModel.SOURCE.ZOHO_CREATOR, dataInfo);
    }

    /**
     * Loads a report's columns and splits them into main fields and subform fields through
     * getFieldsInfo.
     */
    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {

        String appId = info.optString("app_id");
        String viewId = info.optString("view_id");
        String appOwner = info.optString("app_ownername");

        // Needs app_ownername, app_id and view_id in info; any missing value is substituted as an
        // empty string.
        String urlSufix = FIELD_URL.replace("{ownername}", appOwner).replace("{appId}", appId).replace("{viewId}", viewId);
        String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + urlSufix;
        logger.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);

        Map<String, String> params = getParamObj();
        params.put("id_required", "true");
        // include_summary_columns asks for summary columns alongside the ordinary ones, so they
        // also appear among the mergeable fields.
        params.put("include_summary_columns", "true");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders(userBean));

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getFields");
        
        // Parsing goes through the connector's shared parseHttpResponseData with the "MF" tag, not
        // NetworkUtil.getResponseJson as in the listing calls.
        JSONObject response = (JSONObject) parseHttpResponseData(data, "MF", MailMergeDataModel.SOURCE.ZOHO_CREATOR);
        LOGGER.log(Level.FINE, "MAILMERGE: RAW RESPONSE OF FIELDS : {0}", response);

        MailMergeFieldsResponseBean fieldsResponse = getFieldsInfo(response);
        LOGGER.log(Level.FINE, "MAILMERGE: FIEDL RESPONSE : {0}", fieldsResponse.toJSON());

        return fieldsResponse;
    }

    /**
     * Pages through the report's records by index, up to the requested count, and returns the
     * matching records with image URLs reduced to paths.
     */
    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST IN GET RECORDS METHOD ", new Object[0]);

        JSONObject info = jsonModel.getInfo();
        // getString is used here, so a missing view_id throws, while app_id and owner quietly
        // default to empty strings.
        String viewId = info.getString("view_id");
        String appId = info.optString("app_id");
        String appOwner = info.optString("app_ownername");

        String urlSufix = RECORD_URL.replace("{ownername}", appOwner).replace("{appId}", appId).replace("{viewId}", viewId);
        String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + urlSufix;
        logger.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);

        Map<String, String> headers = getHeaders(userBean);

        // Pages hold at most 200 records. startIndex is 1-based, and balance counts the records
        // still wanted.
        int range = 200;
        int totalRecord = range;
        int startIndex = 1;
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
        int balance = limit;
        int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
        // Integer division gives the maximum number of page requests. For example, a configured
        // limit of 10000 allows 10000 / 200 = 50 requests.
        int apiRequestLimit = totalRecordFetchLimit / range;

        JSONObject filterData = jsonModel.getFilterData();
        JSONObject conditionInfo = filterData.optJSONObject("condition");
        JSONObject rangeInfo = filterData.optJSONObject("range");

        // A range is 1-based and inclusive. For example, start 11 and end 30 give a balance of 20.
        // With a user limit of 10, the balance drops to 10, so only records 11 to 20 are
        // requested.
        if (rangeInfo != null) {

            startIndex = rangeInfo.optInt("start");
            int end = rangeInfo.optInt("end");
            balance = end - startIndex + 1;

            if (balance > limit) {
                balance = limit;
                end = (startIndex + balance) - 1;
            }
        }

        Map<String, String> params = getParamObj();
        params.put("isIdBased", "true");
        params.put("isFullImgNeeded", "true");
        JSONArray records = new JSONArray();
        JSONArray currentRecords = new JSONArray();
        JSONArray filteredRecords;
        int filteredRecordsLen;
        int totalRecordsFetched = 0;

        // Each pass fetches one page starting at startIndex. The loop ends when nothing more is
        // wanted, a page comes back short, or the request cap is hit.
        while (balance > 0) {

            // range only ever shrinks. Once balance falls below it, the smaller size is kept for
            // later pages and for the short-page check.
            range = balance > range ? range : balance;

            params.put("fromIDX", startIndex + "");
            params.put("toIDX", (startIndex + range - 1) + "");

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            // The token is fetched again and written into the shared header map before every page,
            // so each request carries a current token.
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);

            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getRecords");
            
            JSONObject response = (JSONObject) parseHttpResponseData(data, "MR", MailMergeDataModel.SOURCE.ZOHO_CREATOR);
            // This calls the private one-argument getRecords, which flattens kanban, grouped or
            // plain responses into one array of records.
            currentRecords = getRecords(response);
            int currentRecordLen = currentRecords.length();
            totalRecordsFetched += currentRecordLen;

            filteredRecordsLen = 0;

            // Without a condition, records are taken in order until balance is reached. With one,
            // MailMergeRecordUtil picks up to balance matching records from this page.
            if(conditionInfo == null) {
                for (int i = 0; i < currentRecordLen; i++) {
                    JSONObject currentRecord = currentRecords.getJSONObject(i);
                    records.put(currentRecord);

                    // Stopping at balance keeps the final page from adding more records than are
                    // still wanted.
                    if (++filteredRecordsLen >= balance) { break; }
                }
            }
            else {
                filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, currentRecords, conditionInfo, balance);

                CommonUtils.mergeJSONArray(records, filteredRecords);
                filteredRecordsLen = filteredRecords.length();
            }

            JSONObject submeta = response.optJSONObject("submeta");
            // The response's submeta.recordcount is the report's total record count, and the code
            // expects submeta to be present.
            totalRecord = submeta.getInt("recordcount");

            // Capping balance by the total stops paging past the end. For example, a balance of
            // 1000 with recordcount 300 becomes 300. After a first page of 200 it is 100, so the
            // second page asks for records 201 to 300 and the loop ends.
            balance = (balance > totalRecord) ? totalRecord : balance;
            startIndex = startIndex + range;
            balance = balance - filteredRecordsLen;

            // A page shorter than range means the report has no more records. With a condition,
            // balance only drops by the number of matches, so paging continues until enough
            // records match or this check stops it.
            if(currentRecordLen < range || --apiRequestLimit == 0){ break; }
        }

        logger.log(Level.INFO, "MAILMERGE: TOTAL RECORDS FECHED: {0}", totalRecordsFetched);
        // Fetches above 5000 records are logged a second time as an alert line.
        if(totalRecordsFetched > 5000) { logger.log(Level.INFO, "MAILMERGE: ALERT: TOTAL RECORDS FECHED {0}", totalRecordsFetched); }

        // Image URLs are shortened only on this index-based path; records fetched by ID instead
        // get their subform keys renamed.
        removeDomainFromImageUrl(records, fields, jsonModel);
        return records;
    }


    /**
     * Fetches specific records by ID in batches of 50, filtering each batch with an OR criteria
     * string over the IDs.
     */
    @Override
    public JSONArray getRecordsById(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String recordIds, JSONArray fields) throws Exception {

        JSONObject info = jsonModel.getInfo();

        String appLinkName = info.optString("app_linkname");
        String appOwner = info.optString("app_ownername");
        String viewLinkName = info.optString("view_linkname");

        String urlSufix = GET_RECORDS_BY_ID_URL.replace("{ownername}", appOwner).replace("{applinkname}", appLinkName).replace("{reportlinkname}", viewLinkName);
        String url = WriterConstants.PROPERTY_FILE.CREATOR_SERVER_URL + urlSufix;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0} info  : {1}", new Object[]{url, info});

        // IDs are split on commas, and spaces around each comma are dropped. For example, "12, 34
        // ,56" becomes [12, 34, 56].
        ArrayList<String> recordIdsList = new ArrayList<>(Arrays.asList(recordIds.split("\\s*,\\s*")));
        int recordsSize = recordIdsList.size();
        LOGGER.log(Level.INFO, "MAILMERGE: RECORDS COUNT TO FETCH: {0}", recordsSize);
        int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);

        // The number of IDs used is capped at the user's record limit, so any IDs past the limit
        // are not fetched.
        if(recordsSize > recordLimit) {
            recordsSize = recordLimit;
        }

        Map<String, String> headers = getHeaders(userBean);

        int range = 50;
        int startIndex = 1;
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
        int balance = recordsSize;
        int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
        int apiRequestLimit = totalRecordFetchLimit / range;

        JSONObject filterData = jsonModel.getFilterData();
        JSONObject conditionInfo = filterData.optJSONObject("condition");
        JSONObject rangeInfo = filterData.optJSONObject("range");

        // With a range, start and end are positions in the ID list, not record indexes. For
        // example, start 3 and end 7 request the third through seventh IDs.
        if (rangeInfo != null) {

            startIndex = rangeInfo.optInt("start");
            int end = rangeInfo.optInt("end");
            balance = end - startIndex + 1;

            if(balance > limit){
                balance = limit;
                end = (startIndex + balance) - 1;
            }
        }


        Map<String, String> params =  getParamObj();
        JSONArray records = new JSONArray();

        JSONArray currentRecords;
        JSONArray filteredRecords;
        int filteredRecordsLen;
        int totalRecordsFetched = 0;

        // For example, 120 IDs give three batches: positions 1 to 50, 51 to 100, and 101 to 120,
        // where range shrinks to 20.
        while (balance > 0){

            range = balance > range ? range : balance;

            // The end of the batch is clamped to the list size, so subList never runs past the
            // last ID.
            int endIndex = (startIndex + range - 1) < recordIdsList.size() ? (startIndex + range - 1) : recordIdsList.size();
            List<String> subRecordIds = recordIdsList.subList(startIndex - 1, endIndex);

            // Criteria of the form ID==a||ID==b||...
            String criteriaValue = "";
            for(int i = 0; i<subRecordIds.size(); i++) {
                criteriaValue += "ID==" + subRecordIds.get(i);
                if(i != subRecordIds.size() - 1){
                    criteriaValue += "||";
                }
            }
            // The criteria string is URL-encoded here and replaces the previous batch's value in
            // the reused parameter map.
            criteriaValue = URLEncoder.encode(criteriaValue, "UTF-8");
            params.put("field_config", "all");
            params.put("criteria", criteriaValue);

            LOGGER.log(Level.INFO, "MAILMERGE: MAILMERGE: REQUEST URL WITH RECORDS : {0} FROM : {1} TO : {2}", new Object[]{url, (startIndex - 1), endIndex});

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(params);
            headers.put("Accept", "application/json");
            requestBean.setHeaders(headers);
            NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));

            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data, "ZohoCreator", "getRecords");
            
            JSONObject response = NetworkUtil.getResponseJsonForAllStatusCode(data);

            // The response is read whatever its HTTP status. A body with code "9280" aborts the
            // whole fetch with an Exception whose message is that code, and any other body goes on
            // to record extraction.
            if (response.has("code") && "9280".equals(response.optString("code"))){
                throw new Exception(response.optString("code"));
            }

            else {
                currentRecords = getRecords(response);
                int currentRecordLen = currentRecords.length();
                totalRecordsFetched += currentRecordLen;

                filteredRecordsLen = 0;

                // The filtering follows the same rules as in the index-based getRecords: take in
                // order up to balance, or hand the batch to MailMergeRecordUtil with the
                // condition.
                if(conditionInfo == null) {
                    for (int i = 0; i < currentRecordLen; i++) {
                        JSONObject currentRecord = currentRecords.getJSONObject(i);
                        records.put(currentRecord);

                        if (++filteredRecordsLen >= balance) { break; }
                    }
                }
                else {
                    filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, currentRecords, conditionInfo, balance);
                    CommonUtils.mergeJSONArray(records, filteredRecords);
                    filteredRecordsLen = filteredRecords.length();
                }

                startIndex = startIndex + range;
                balance = balance - filteredRecordsLen;
                LOGGER.log(Level.INFO, "MAILMERGE: REMANING BALANCE  : {0}", balance);
                // A batch returning fewer records than IDs requested ends the loop, as does
                // reaching the cap of MAILMERGE_RECORD_API_LIMIT / 50 requests.
                if(currentRecordLen < range || --apiRequestLimit == 0){ break; }
            }
        }

        LOGGER.log(Level.INFO, "MAILMERGE: TOTAL RECORDS FECHED: {0} ", totalRecordsFetched);
        if(totalRecordsFetched > 5000) { LOGGER.log(Level.INFO, "MAILMERGE: ALERT: TOTAL RECORDS FECHED {0}", totalRecordsFetched); }

        // The v2.1 responses key each subform by the first segment of its dotted id, so the keys
        // are renamed to match the ids from getFields.
        changeSubFormIdToV1Form(records, jsonModel);
        return records;
    }

    /**
     * For each record and each subform in the model, moves the array stored under the part of the
     * id before the first dot to the full dotted id. Any exception, such as a record without that
     * key, stops the remaining renames and is only logged, and records already changed stay
     * changed.
     */
    private void changeSubFormIdToV1Form(JSONArray currentRecord, MailMergeDataModel jsonModel) {

        try{
            for(int j=0; j<currentRecord.length(); j++) {

                JSONObject recordData = currentRecord.getJSONObject(j);
                JSONArray rlNames = jsonModel.getRLNames();

                for(int i=0; i<rlNames.length(); i++){

                    LOGGER.log(Level.INFO,"id of subform  {0} ", rlNames.getJSONObject(i));
                    String id = rlNames.getJSONObject(i).getString("id");
                    // For example, a subform id "x.y" moves the record's "x" array to the key
                    // "x.y" and removes "x".
                    String[] idArray = id.split("\\.");
                    JSONArray value = recordData.getJSONArray(idArray[0]);
                    recordData.put(id, value);
                    recordData.remove(idArray[0]);
                }
            }

        }
        catch (Exception e){
            LOGGER.log(Level.WARNING,"MAILMERGE:EXCEPTION CHANGING SUB FORM ID TO V1 FORM  Exception: ",e);
        }
    }

    /**
     * Rewrites image values to their URL path, first inside each subform row, then in the main
     * fields. Any exception ends the whole pass and is only logged, leaving the records partly
     * rewritten.
     */
    private void removeDomainFromImageUrl(JSONArray currentRecords, JSONArray mainFields, MailMergeDataModel jsonModel) {

        try{

            JSONArray data =  currentRecords;
            for(int j=0; j<data.length(); j++) {

                JSONObject recordData = data.getJSONObject(j);
                JSONArray rlNames = jsonModel.getRLNames();

                for(int i=0; i<rlNames.length(); i++){

                    LOGGER.log(Level.INFO,"id of subform  {0} ", rlNames.getJSONObject(i));
                    String id = rlNames.getJSONObject(i).getString("id");

                    // The subform's column list comes from the model's RL fields under the same
                    // id. Only columns whose type is "image" are rewritten.
                    JSONObject rlfields = jsonModel.getRLFields();
                    JSONArray rlFieldArray = rlfields.getJSONArray(id);
                    List<String> imageTypeRlFields = new ArrayList<>();

                    for(int k=0; k<rlFieldArray.length(); k++){
                        String type = rlFieldArray.getJSONObject(k).getString("type");
                        if("image".equals(type)){
                            imageTypeRlFields.add(rlFieldArray.getJSONObject(k).getString("id"));
                        }
                    }

                    JSONArray value = recordData.getJSONArray(id);

                    for(int k=0; k<value.length(); k++){
                        JSONObject record = value.getJSONObject(k);
                        for(int t=0; t<imageTypeRlFields.size(); t++){
                            // Only values containing "http" are touched, so values that are
                            // already paths or empty stay as they are.
                            if(record.has(imageTypeRlFields.get(t)) && record.getString(imageTypeRlFields.get(t)).contains("http")){

                                String image = record.getString(imageTypeRlFields.get(t));

                                // Pull the URL out of an <img src="..."> tag
                                if(image.contains("img") && image.contains("src")) {
                                    String start = "http";
                                    String end = "\"";
                                    int startIndex = image.indexOf(start);
                                    int endIndex = image.indexOf(end, startIndex);
                                    LOGGER.log(Level.INFO, "url subform field start index : {0} end index : {1} ", new Object[]{startIndex, endIndex});
                                    image = image.substring(startIndex, endIndex);
                                }

                                URL url = new URL(image);
                                String path = url.getPath();
                                LOGGER.log(Level.INFO, "url subform field process result : {0} ", path);
                                // Only the URL text inside the original value is replaced by its
                                // path, so surrounding markup is kept: the example becomes <img
                                // src="/a/b.png">.
                                String updatedPath = (record.getString(imageTypeRlFields.get(t))).replace(image, path);
                                record.put(imageTypeRlFields.get(t), updatedPath);
                            }
                        }
                    }

                }
            }
            // Main image fields are taken from the fields passed to getRecords, not from the
            // model.
            List<String> imageTypeMainFields = new ArrayList<>();
            for(int i=0; i<mainFields.length(); i++){
                String type = mainFields.getJSONObject(i).getString("type");
                if("image".equals(type)){
                    imageTypeMainFields.add(mainFields.getJSONObject(i).getString("id"));
                }
            }

            for(int j=0; j<currentRecords.length(); j++) {
                JSONObject record = currentRecords.getJSONObject(j);

                for(int i=0; i<imageTypeMainFields.size(); i++) {

                    if(record.has(imageTypeMainFields.get(i)) && record.getString(imageTypeMainFields.get(i)).contains("http")) {

                        LOGGER.log(Level.INFO, "url field :  {0} ", imageTypeMainFields.get(i));
                        URL url = new URL(record.getString(imageTypeMainFields.get(i)));
                        String path = url.getPath();
                        record.put(imageTypeMainFields.get(i), path);
                    }

                }
            }
        }
        catch (Exception e){
            LOGGER.log(Level.WARNING,"MAILMERGE:EXCEPTION WHILE REMOVING FROM URL  Exception: ",e);
        }
    }

    @Override
    public String getSupportEmailId() {
        return WriterConstants.PROPERTY_FILE.ZOHO_CREATOR_SUPPORT_EMAIL;
    }

    /**
     * Flattens the three response shapes into one array of records. Kanban responses are merged
     * from kanbanData[].records[].data, grouped responses from data[].records, and any other
     * response returns the response's own data array.
     */
    private JSONArray getRecords(JSONObject responseData) throws Exception {

        JSONArray result = new JSONArray();

        if(responseData.has("kanbanData")) {

            JSONArray kanbanDatas = responseData.optJSONArray("kanbanData");

            for(int i=0; i<kanbanDatas.length(); i++) {
                JSONObject kanbanData = kanbanDatas.optJSONObject(i);
                JSONArray records = kanbanData.optJSONArray("records");

                for(int j=0; j<records.length(); j++) {
                    JSONObject record = records.optJSONObject(j);
                    JSONArray data = record.optJSONArray("data");
                    CommonUtils.mergeJSONArray(result, data);
                }
            }
        }

        else {

            JSONObject submeta = responseData.optJSONObject("submeta");

            // The grouped case is chosen only when submeta exists and its isGrouped flag is true.
            // Without submeta, the response is read as a plain list.
            if (submeta != null && submeta.optBoolean("isGrouped", false)) {
                JSONArray datas = responseData.optJSONArray("data");

                for(int i=0; i<datas.length(); i++) {
                    JSONObject data = datas.optJSONObject(i);
                    JSONArray records = data.optJSONArray("records");
                    CommonUtils.mergeJSONArray(result, records);
                }
            }

            else {
                result = responseData.getJSONArray("data");
            }
        }

        return result;
    }

    /**
     * Each call returns a new parameter map seeded by NetworkUtil.addZohoTicket, so callers can
     * add per-request entries freely.
     */
    private Map<String, String> getParamObj() throws Exception {
        Map<String, String> params = new HashMap<>();
        NetworkUtil.addZohoTicket(params);

        return params;
    }

    /**
     * Each call returns a new header map holding the remote user IP from NetworkUtil plus an
     * AGENT-TYPE header. The OAuth header is added later by the record methods.
     */
    private Map<String, String> getHeaders(DocumentDetailsBean userBean) throws Exception {
        Map<String, String> headers = new HashMap<>();

        NetworkUtil.addRemoteUserIp(headers);
        headers.put("AGENT-TYPE", "ZohoWriter");

        return headers;
    }

    /**
     * Splits the report's columns into main fields and subforms. A column with its own nested
     * "columns" array is a subform, and every other column is a main field.
     */
    private MailMergeFieldsResponseBean getFieldsInfo(JSONObject formData) {

        JSONArray fields = new JSONArray();
        JSONArray mainFields = new JSONArray();
        JSONObject rlFields = new JSONObject();
        JSONArray rlNames = new JSONArray();

        JSONArray formfields = formData.getJSONArray("columns");

        int j = formfields.length();
        for(int i=0; i<j; i++) {
            JSONObject field = formfields.getJSONObject(i);

            // A subform gets one entry in rlNames, and its child columns, converted the same way,
            // are stored in rlFields under the subform's form_component_id. This is the id that
            // changeSubFormIdToV1Form and removeDomainFromImageUrl look up.
            if(field.has("columns")){
                rlNames.put(getWriterFieldFormat(field));
                JSONArray rlFieldsInfo = field.optJSONArray("columns");
                JSONArray currentRlFields = new JSONArray();
                int count = rlFieldsInfo.length();
                for(int idx=0; idx<count; idx++){
                    JSONObject rlFieldInfo = rlFieldsInfo.optJSONObject(idx);
                    currentRlFields.put(getWriterFieldFormat(rlFieldInfo));
                }
                rlFields.put(field.optString("form_component_id"), currentRlFields);
            }
            else {
                mainFields.put(getWriterFieldFormat(field));
            }
        }

        return new MailMergeFieldsResponseBean(mainFields, rlNames, rlFields);
    }

    /**
     * Gives every field the same three keys: display_name, type mapped through getFieldsType, and
     * id taken from form_component_id. Missing values become empty strings.
     */
    private JSONObject getWriterFieldFormat(JSONObject field) {

        JSONObject writerFieldFormat = new JSONObject();
        writerFieldFormat.put("display_name", field.optString("display_name"));
        writerFieldFormat.put("type", getFieldsType(field));
        writerFieldFormat.put("id", field.optString("form_component_id"));

        return writerFieldFormat;
    }

    // Maps Creator field type codes to Writer field types
    private String getFieldsType(JSONObject field) {

        // optInt returns 0 when type is absent or not numeric, and 0 is among the codes mapped to
        // "image". Codes not listed below fall through to "text".
        int type = field.optInt("type");

        if(type == 2) {
            return "multiline";
        }

        else if(type == 3) {
            return "email";
        }

        else if(type == 5 || type == 9 || type == 27) {
            return "number";
        }

        else if(type == 10 || type == 11) {
            return "date";
        }

        else if(type == 14 || type == 15) {
            return "list";
        }

        else if(type == 0 || type == 18 || type == 19 || type == 25) {
            return "image";
        }

        else if(type == 4 || type == 22) {
            return "richtext";
        }

        else if(type == 17 || type == 23 || type == 137 || type == 138) {
            return "website";
        }

        else if(type == 21) {
            return "subform";
        }

        else {
            return "text";
        }
    }
}
