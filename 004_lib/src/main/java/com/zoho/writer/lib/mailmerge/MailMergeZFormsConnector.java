/*
 * Connects mail merge to Zoho Forms through internal HTTP GET calls to the form server.
 * getDataList lists the forms, along with the names of template documents linked to each one.
 * importData builds a model that holds the chosen form's fields (via getFields) but no records.
 * getRecords later pages through the records endpoint, applying the filter range and condition
 * stored on that model. Every request carries the ticket from getParamObj and the headers from
 * getHeaders, and getErrorCodeMessage maps error statuses for the API names "MF" and "MR" that are
 * passed to parseHttpResponseData.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZFormsConnector implements MailMergeConnector
{
    private static final Logger LOGGER = Logger.getLogger(MailMergeZFormsConnector.class.getName());
    /**
     * Paths are relative to FORM_SERVER_URL: the form list, the field list of one form, and one
     * page of records.
     */
    private static final String FILE_URL = "/api/getforms";
    private static final String FIELD_URL = "/api/fields";
    private static final String RECORD_URL = "/api/records";

    @Override
    public int getSourceNumber()
    {
        return MailMergeDataModel.SOURCE.ZOHO_FORMS;
    }

    /**
     * This method is used to get the configuration details of the Zoho Forms data source
     *
     * @param jsonModel
     * @param userBean
     * @return
     * @throws Exception
     */
    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception
    {
        JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
        JSONObject info = jsonModel.getInfo();
        // "filename" and "formlinkname" are the keys that importData writes into the model info,
        // so these reads depend on that layout.
        configuration.put("fileName", info.optString("filename"));
        String formLinkName = info.optString("formlinkname");
        // Builds a link to the form's builder page from its link name, which is returned to the
        // caller as "sourceLink".
        String formUrl = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + "/api/builder?formlinkname=" +formLinkName;
        configuration.put("sourceLink", formUrl);
        return configuration;
    }

    /**
     * This method is used to call Zoho Forms api and get the forms list
     *
     * @param userBean
     * @param parentInfo
     * @return
     * @throws Exception
     */
    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception
    {
        String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + FILE_URL;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObj();
        // These parameters mark the listing as an internal call from the Writer service; the field
        // and record calls send a different "type" instead.
        params.put("type", "internal");
        params.put("from_service", "ZohoWriter");
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders());
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoForms","getDataList");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return getList(userBean, response);
    }

    /**
     * This method is used to get the list of forms from the http response
     *
     * @param userBean
     * @param response
     * @return
     * @throws Exception
     */
    private JSONArray getList(DocumentDetailsBean userBean, JSONObject response) throws Exception
    {
        JSONArray list = new JSONArray();
        // getJSONArray throws a JSONException when the response has no "forms" key, so a malformed
        // listing fails the whole call rather than giving an empty list.
        JSONArray formsList = response.getJSONArray("forms");
        // The document management API is fetched once and reused for every linked document across
        // all forms.
        ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        for(int i = 0; i < formsList.length(); i++)
        {
            JSONObject formInfo = formsList.optJSONObject(i);
            JSONObject info = new JSONObject();
            info.put("public_url", formInfo.optString("public_url"));
            info.put("link_name", formInfo.optString("link_name"));
            info.put("form_id", formInfo.optString("form_id"));
            info.put("display_name", formInfo.optString("display_name"));
            // "template_rid" holds resource ids of documents linked to the form. Each id is
            // resolved to its name, falling back to "Untitled Document" when no details are found.
            // "doc_infos" is added only when at least one id is present.
            JSONArray linkedDocList = formInfo.optJSONArray("template_rid");
            if(linkedDocList != null && linkedDocList.length() != 0)
            {
                JSONArray linkedDocInfos = new JSONArray();
                for(int j = 0; j < linkedDocList.length(); j++){
                    String resId = linkedDocList.optString(j);
                    ZWResourceInfo rInfo = documentMgntApi.getResourceDetails(resId);
                    String fileName = (rInfo != null)? rInfo.getName() : "Untitled Document";
                    JSONObject linkedDocInfo = new JSONObject();
                    linkedDocInfo.put("rid", resId);
                    linkedDocInfo.put("name", fileName);
                    linkedDocInfos.put(linkedDocInfo);
                }
                info.put("doc_infos", linkedDocInfos);
            }
            list.put(info);
        }
        return list;
    }

    /**
     * This method is used to import the selected form's fields from Zoho Forms
     *
     * @param httpRequest
     * @param httpResponse
     * @return
     * @throws Exception
     */
    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception
    {
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        JSONObject formInfoObj = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
        String formName = formInfoObj.optString("display_name");
        String formLinkName = formInfoObj.optString("link_name");
        /* Increment forms import count */
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.forms.import", 1L);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: IMPORT FROM FORMS CALLED FOR {2}", new Object[]{currentUserZuid, docId, formLinkName});
        // These info keys become the model's info, which getConfigurationDetails and getRecords
        // read back later.
        JSONObject info = new JSONObject();
        info.put("filename", formName);
        info.put("formlinkname", formLinkName);
        info.put("url", formInfoObj.optString("public_url"));
        info.put("form_id", formInfoObj.optString("form_id"));
        MailMergeFieldsResponseBean fieldsResponse = getFields(userBean, info);
        JSONArray fields = fieldsResponse.getFields();
        // Records are passed as null because they are fetched only later, through getRecords.
        MailMergeDataModel jsonModel = new MailMergeDataModel(fields, null, MailMergeDataModel.SOURCE.ZOHO_FORMS, info);
        jsonModel.setRLNames(fieldsResponse.getRLNames());
        jsonModel.setRLFields(fieldsResponse.getRLFields());
        return jsonModel;
    }

    /**
     * This method is used to fetch and return fields
     *
     * @param userBean
     * @param info
     * @return
     * @throws Exception
     */

    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception
    {
        String formlinkname = info.optString("formlinkname");
        String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + FIELD_URL;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> params = getParamObj();
        params.put("formlinkname", formlinkname);
        // The field call uses type "zohodocmerge", while getRecords uses "zohowriter"; the two are
        // not interchangeable in this code.
        params.put("type", "zohodocmerge");
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders());
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoForms","getFields");
        // "MF" tags this call so that error statuses map to the field codes in
        // getErrorCodeMessage.
        JSONObject response = (JSONObject) parseHttpResponseData(data,"MF", MailMergeDataModel.SOURCE.ZOHO_FORMS);
        return getFields(response);
    }

    /**
     * This method is used to construct and return fields
     * @param response
     * @return
     */
    private MailMergeFieldsResponseBean getFields(JSONObject response)
    {
        // Splits subform fields out from plain fields. A subform entry is added to rlNames with
        // its nested "fields" removed, and those nested fields go into rlFields under the subform
        // id. For example, a subform "s1" with fields [a, b] yields rlNames [{id:s1,...}] and
        // rlFields {s1:[a,b]}. The remove call changes the parsed response object in place.
        JSONArray totalFields = response.optJSONArray("fields");
        JSONArray fields = new JSONArray();
        JSONArray rlNames = new JSONArray();
        JSONObject rlFields = new JSONObject();
        for(int i=0;i<totalFields.length();i++)
        {
            JSONObject fieldInfo = totalFields.optJSONObject(i);
            String type = fieldInfo.optString("type");
            if("subform".equals(type))
            {
                String sunFormId = fieldInfo.optString("id");
                JSONArray sunFormFields = fieldInfo.optJSONArray("fields");
                fieldInfo.remove("fields");
                rlNames.put(fieldInfo);
                rlFields.put(sunFormId,sunFormFields);
            }
            else
            {
                fields.put(fieldInfo);
            }
        }
        return new MailMergeFieldsResponseBean(fields,rlNames,rlFields);
    }

    /**
     * This method is used to make http call to external server and get the records
     *
     * @param userBean
     * @param jsonModel
     * @param fields
     * @return
     * @throws Exception
     */
    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields)
        throws Exception
    {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        JSONObject info = jsonModel.getInfo();
        String formLinkName = info.getString("formlinkname");
        String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + RECORD_URL;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        Map<String, String> headers = getHeaders();
        // Page size is 200 records per request, and startIndex is one-based.
        int range = 200;
		int totalRecord = range; //could be less than range
        int startIndex = 1;
        // limit is the per-user record cap, and balance counts how many records are still wanted.
        // apiRequestLimit caps the number of page requests; for example, a fetch limit of 1000
        // would allow 5 pages of 200.
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
        int balance = limit;
        int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
        int apiRequestLimit = totalRecordFetchLimit / range;
        //check filter data
        JSONObject filterData = jsonModel.getFilterData();
        JSONObject conditionInfo = filterData.optJSONObject("condition");
        JSONObject rangeInfo = filterData.optJSONObject("range");
        // A range narrows the fetch to start..end inclusive. For start 11 and end 60, balance is
        // 50; with a user limit of 30, balance drops to 30.
        if(rangeInfo != null)
        {
            startIndex = rangeInfo.optInt("start");
            int end = rangeInfo.optInt("end");
            balance = end - startIndex + 1;
            if(balance >limit)
            {
                balance = limit;
                end = startIndex + balance - 1;
            }
        }
        Map<String, String> params = getParamObj();
        params.put("formlinkname", formLinkName);
        params.put("type", "zohowriter");
        JSONArray records = new JSONArray();
        ZWHttpResponse data;
        int totalRecordsFetched = 0;
        while(balance > 0)
        {
            // Without a condition, the last page shrinks to what is still needed. A balance of 450
            // requests 200, 200, then 50. With a condition, full pages are kept.
            range = (conditionInfo != null || balance > range)?range:balance;
            params.put("startIndex", "" + startIndex);
            params.put("range", "" + range);
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);
            data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data,"ZohoForms","getRecords");
            JSONObject response = (JSONObject) parseHttpResponseData(data,"MR", MailMergeDataModel.SOURCE.ZOHO_FORMS);
            // Uses getJSONArray, so a page without "records" throws instead of ending the loop.
            JSONArray currentRecords = response.getJSONArray("records");
            int currentRecordLen = currentRecords.length();
            // Counts raw records returned by the server, including those a condition later
            // rejects; only this count is logged.
            totalRecordsFetched +=  currentRecordLen;
            int filteredRecordsLen = 0;
            if(conditionInfo == null)
            {
                // Without a condition, records are copied until the balance is met, so a page
                // larger than the remaining need is cut short.
                for(int i=0; i<currentRecordLen; i++)
                {
                    JSONObject currentRecord = currentRecords.getJSONObject(i);
                    records.put(currentRecord);
                    if(++filteredRecordsLen >= balance)
                    {
                        break;
                    }
                }
            }
            else
            {
                // With a condition, the filter receives balance as the cap on how many matches to
                // keep, and only the matches reduce balance.
                JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, currentRecords, conditionInfo, balance);
                CommonUtils.mergeJSONArray(records, filteredRecords);
                filteredRecordsLen = filteredRecords.length();
            }
            // The server's total caps the balance. If 450 records are wanted but the form has 300,
            // balance becomes 300 before this page's count is subtracted.
            totalRecord = response.getInt("total_records");
            balance = (balance > totalRecord)?totalRecord:balance;
            // startIndex advances by the page size requested, not by the number of matches, so the
            // next request continues after the raw records already read.
            startIndex += range;
            balance -= filteredRecordsLen;

            // A page shorter than requested means the server has no more records, so the loop
            // stops even if balance remains.
            if(currentRecordLen < range)
            {
                break;
            }

            // Stops after the allowed number of requests even when more matching records might
            // exist.
            apiRequestLimit--;
            if(apiRequestLimit == 0)
            {
                break;
            }
        }
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
        // Fetches above 5000 raw records get an extra alert log line; the records returned are not
        // affected.
        if(totalRecordsFetched > 5000)
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
        }
        return records;
    }

    /**
     * This method is used to get param object
     *
     * @return
     * @throws Exception
     */
    private Map<String, String> getParamObj() throws Exception
    {
        // Field, list and record calls start from this map and then add their own query
        // parameters.
        Map<String, String> params = new HashMap<String, String>();
        NetworkUtil.addZohoTicket(params);
        return params;
    }

    /**
     * This method is used to get header object
     *
     * @return
     * @throws Exception
     */
    private Map<String, String> getHeaders() throws Exception
    {
        Map<String, String> headers = new HashMap<String, String>();
        // Asks the server for a JSON response; the remote user IP header is added after this.
        headers.put("Accept", "application/json");
        NetworkUtil.addRemoteUserIp(headers);
        return headers;
    }

    /**
     * This method is used to map the Zoho Forms api error status to the mail merge error code
     *
     * @param status
     * @param apiName
     * @param responseString
     * @return
     * @throws Exception
     */
    @Override
    public JSONObject getErrorCodeMessage(int status, String apiName, String responseString)
            throws Exception {

        JSONObject errorResp = new JSONObject();
        String errorCode = null;
        String errorMsg = null;

        // An unknown apiName gives "MM500". A known API with an unlisted status leaves errorCode
        // null, and org.json's put with a null value then leaves the key out of errorResp.
        switch(apiName) {
            case "MF":  /*fetching form fields*/
                if(status == 403)
                {
                    errorCode = "MF104";
                }
                else if(status == 500)
                {
                    errorCode = "MF200";
                }
                break;
            case "MR":  /*fetching form records*/
                if(status == 403)
                {
                    errorCode = "MR104";
                }
                else if(status == 404)
                {
                    errorCode = "MR105";
                    // A 404 on records carries a message: responseString is parsed as JSON and
                    // "errors"."error" is read, which throws if the body lacks that shape.
                    errorMsg = (new JSONObject(responseString)).getJSONObject("errors").getString("error");
                }
                else if(status == 500)
                {
                    errorCode = "MR200";
                }
                break;
            default:
                errorCode = "MM500";
                break;
        }
        errorResp.put("errorCode", errorCode);
        errorResp.put("responseMsg", errorMsg);
        return errorResp;
    }
}
