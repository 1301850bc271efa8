/*
 * Connects mail merge to forms on the form server. getDataList lists the user's forms with the
 * names of documents linked to each. importData turns the chosen form into a data model that holds
 * its fields but no records, and getRecords later pages through the form's entries. Field and
 * record responses go through parseHttpResponseData with the codes MF and MR, which
 * getErrorCodeMessage maps to error codes by HTTP status. The info object built in importData,
 * notably formlinkname and filename, is what getConfigurationDetails and getRecords read later, so
 * those keys have to stay in step.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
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

public class MailMergeZFormsConnector implements MailMergeConnector {

  private static final Logger LOGGER = Logger.getLogger(MailMergeZFormsConnector.class.getName());
  /**
   * Endpoint paths on the form server for listing forms, reading a form's fields and paging its
   * records.
   */
  private static final String FILE_URL = "/api/getforms";
  private static final String FIELD_URL = "/api/fields";
  private static final String RECORD_URL = "/api/records";

  @Override
  public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {

    JSONObject configuration = getDefaultConfiguration();
    CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
    // Cached config for this source sits under key 6, the same source id that importData passes to
    // MailMergeDataModel. An empty object stands in when no entry exists.
    String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), 
    String.valueOf(6));
    JSONObject sourceConfig = new JSONObject();
    if(config != null) {
      sourceConfig = new JSONObject(config);
    }

    JSONObject info = jsonModel.getInfo();
    
    String formId = info.optString("formlinkname");
    // The builder link uses the formlinkname saved by importData. An empty link name still
    // produces a URL, with an empty parameter.
    String formUrl = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + "/api/builder?formlinkname=" + formId;
    sourceConfig.put("sourceLink", formUrl);
    sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_FORMS);
    sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
    sourceConfig.put("fileName", info.optString("filename"));
    CommonUtils.mergeJSONObjects(configuration, sourceConfig);
    return configuration;
  }
  
  // Returns the forms list
  @Override
  public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {
    
    String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + FILE_URL;
    LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
    // The ticket added by getParamObj is extended with the type and calling-service markers this
    // listing endpoint expects.
    Map<String, String> params = getParamObj();
    params.put("type", "internal");
    params.put("from_service", "ZohoWriter");
    
    ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
    requestBean.setQueryParams(params);
    requestBean.setHeaders(getHeaders());
    ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);

    MailMergeAuditUtil.logMailMerge(data, "ZohoForms", "getDataList");

    JSONObject response = NetworkUtil.getResponseJson(data);
    JSONArray list = getList(userBean, response);

    return list;
  }

  /**
   * The response must carry a forms array, since getJSONArray throws when it is absent. Each
   * form's template_rid entries are resolved one by one through the document management API, so a
   * form with three linked documents costs three lookups. Forms with no links are added without a
   * doc_infos key.
   */
  private JSONArray getList(DocumentDetailsBean userBean, JSONObject response) throws Exception {
    JSONArray list = new JSONArray();
    JSONArray formsList = response.getJSONArray("forms");
    ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
	  for (int i = 0; i < formsList.length(); i++) {
      JSONObject formInfo = formsList.optJSONObject(i);
      JSONObject info = new JSONObject();
      info.put("public_url", formInfo.optString("public_url"));
      info.put("link_name", formInfo.optString("link_name"));
      info.put("form_id", formInfo.optString("form_id"));
      info.put("display_name", formInfo.optString("display_name"));
      JSONArray linkedDocList = formInfo.optJSONArray("template_rid");
      if(linkedDocList == null || linkedDocList.length() == 0) {
        list.put(info);
        continue;
      }
      JSONArray linkedDocInfos = new JSONArray();
      for( int j = 0 ; j < linkedDocList.length() ; j++) {
        String rid = linkedDocList.optString(j);
        ZWResourceInfo rInfo = documentMgntApi.getResourceDetails(rid);
        // A lookup that returns null keeps the rid in the list under the name Untitled Document.
        String documentName = rInfo != null ? rInfo.getName() : "Untitled Document";
        JSONObject linkedDocInfo = new JSONObject();
        linkedDocInfo.put("rid", rid);
        linkedDocInfo.put("name", documentName);
        linkedDocInfos.put(linkedDocInfo);
      }
      info.put("doc_infos",linkedDocInfos);
      list.put(info);
    }
    return list;
  }

  /**
   * Builds the model for the chosen form from the client's datainfo. It copies display_name,
   * link_name, public_url and form_id into an info object, under the keys other methods read, and
   * fetches the form's fields. It also counts the import in instrumentation stats.
   */
  @Override
  public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {

    DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
    String currentUserZuid = userBean.getCurrentUserZuidString();
	  String docId = userBean.getDocumentId();

    JSONObject formInfoObj = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
    String formName = formInfoObj.optString("display_name");
    String formLinkName = formInfoObj.optString("link_name");
    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.forms.import", 1L);
    LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: IMPORT FROM FORMS CALLED FOR {2}", new Object[]{currentUserZuid, docId, formLinkName});

    JSONObject info = new JSONObject();
    info.put("filename", formName);
    info.put("formlinkname", formLinkName);
    info.put("url", formInfoObj.optString("public_url"));
    info.put("form_id", formInfoObj.optString("form_id"));

    MailMergeFieldsResponseBean fieldsResponse = getFields(userBean, info);
    JSONArray fields = fieldsResponse.getFields();
    // Records are left null here. getRecords fetches them later using the formlinkname kept in
    // info.
    MailMergeDataModel jsonModel = new MailMergeDataModel(fields, null, 6, info);
    jsonModel.setRLNames(fieldsResponse.getRLNames());
    jsonModel.setRLFields(fieldsResponse.getRLFields());
    return jsonModel;
  }
  
  @Override
  public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
    String formlinkname = info.optString("formlinkname");
    String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + FIELD_URL;
    LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
    Map<String, String> params = getParamObj();
    params.put("formlinkname", formlinkname);
    // The fields call uses type zohodocmerge, while the listing call sends internal and the
    // records call sends zohowriter.
    params.put("type", "zohodocmerge");
    ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
    requestBean.setQueryParams(params);
    requestBean.setHeaders(getHeaders());
    ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);

    MailMergeAuditUtil.logMailMerge(data, "ZohoForms", "getFields");
    
    // The code MF and source id 6 tie failures of this call to the MF branch of
    // getErrorCodeMessage.
    JSONObject response =  (JSONObject) parseHttpResponseData(data, "MF", 6);
    MailMergeFieldsResponseBean fieldsResponse = getFields(response);
    return fieldsResponse;
  }
  
  // Splits subform fields into related lists, keeping the rest as plain fields
  private MailMergeFieldsResponseBean getFields(JSONObject response) {
    JSONArray totalFields = response.optJSONArray("fields");
    JSONArray fields = new JSONArray(); 
    JSONArray rlNames = new JSONArray();
    JSONObject rlFields = new JSONObject();
    // The response must contain a fields array, because optJSONArray gives null otherwise and
    // length() would then throw.
    for(int i = 0 ; i < totalFields.length() ; i++) {
      JSONObject fieldInfo =  totalFields.optJSONObject(i);
      String type = fieldInfo.optString("type");
      if ("subform".equals(type)) {
          String sunFormId = fieldInfo.optString("id");
          JSONArray sunFormFields = fieldInfo.optJSONArray("fields");
          // Removing the nested fields changes the response object itself. rlNames keeps only the
          // subform header, and rlFields maps the subform id to its columns. For example, a
          // subform with id items and two columns adds one rlNames entry and rlFields {items: [two
          // columns]}.
          fieldInfo.remove("fields");
          rlNames.put(fieldInfo);
          rlFields.put(sunFormId, sunFormFields);
      }
      else {
        fields.put(fieldInfo);
      }
    }
    MailMergeFieldsResponseBean fieldsResponse = new MailMergeFieldsResponseBean(fields, rlNames, rlFields);
    return fieldsResponse;
  }

  /**
   * Pages through the form's records from startIndex. It stops once balance reaches zero, a page
   * comes back shorter than requested, or the request cap is used up.
   */
  @Override
  public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {

    String currentUserZuid = userBean.getCurrentUserZuidString();
	  String docId = userBean.getDocumentId();

    JSONObject info = jsonModel.getInfo();
    // getString throws when info has no formlinkname, so the model must come from importData.
    String formLinkName = info.getString("formlinkname");

    String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + RECORD_URL;
    LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
    Map<String, String> headers = getHeaders();
    
    // Records fetched per request
    int range = 200; 
    int totalRecord = range;
    int startIndex = 1;
    // The per-user record limit is the default number of records wanted when no range is given,
    // and the ceiling for any range.
    int limit = MailMergeRecordUtil.getRecordLimit(userBean);
	  int balance = limit;
    // Caps the number of record API calls
    int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
    // Integer division sets how many pages may be requested. For example, a cap of 1000 with pages
    // of 200 allows 5 requests.
    int apiRequestLimit = totalRecordFetchLimit / range;

    JSONObject filterData =  jsonModel.getFilterData();
    JSONObject conditionInfo = filterData.optJSONObject("condition");
    JSONObject rangeInfo = filterData.optJSONObject("range");
    
    // A range is inclusive at both ends. For example, start 51 and end 300 give a balance of 250;
    // with a limit of 100 the balance drops to 100, still starting at 51.
    if( rangeInfo != null ) {
      startIndex = rangeInfo.optInt("start");
      int end = rangeInfo.optInt("end");
      balance = end - startIndex + 1 ;
      if (balance > limit) {
        balance = limit;
		    end = startIndex + balance - 1;
      }
    }

    Map<String, String> params = getParamObj();
    params.put("formlinkname", formLinkName);
    params.put("type", "zohowriter");

    JSONArray records = new JSONArray();
    
    int totalRecordsFetched = 0; 

    while(balance > 0) {
      
      // Without a condition filter, once balance drops below a page, the page shrinks to it. For
      // example, a balance of 450 is fetched as 200, 200, then 50. With a filter, full pages are kept.
      range = (conditionInfo != null || balance > range) ? range : balance;
      params.put("startIndex", startIndex+"");
      params.put("range", range+"");

      ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
      requestBean.setQueryParams(params);
      requestBean.setHeaders(headers);
      ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);

		  MailMergeAuditUtil.logMailMerge(data, "ZohoForms", "getRecords");

      JSONObject response =  (JSONObject) parseHttpResponseData(data, "MR", 6);
      JSONArray currentRecords = response.getJSONArray("records");
      int currentRecordLen = currentRecords.length();
      totalRecordsFetched += currentRecordLen;
      int filteredRecordsLen = 0;

      if( conditionInfo == null ) {
        for(int i = 0 ; i < currentRecordLen ; i++ ) {
          JSONObject currentRecord = currentRecords.getJSONObject(i);
          records.put(currentRecord);
          filteredRecordsLen++;
          // Stops copying once balance is reached, so a full page of 200 against a balance of 50
          // adds only 50 records.
          if(filteredRecordsLen >= balance) {
            break;
          }
        }
      }
      else {
        // With a condition, only matching records count against balance. A page may match fewer
        // than its size, so further pages are requested.
        JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, currentRecords, conditionInfo, balance);
        CommonUtils.mergeJSONArray(records, filteredRecords);
        filteredRecordsLen = filteredRecords.length();
      }
      
      totalRecord =  response.getInt("total_records");
      // Balance is clamped to the form's total before this page's count is subtracted. For
      // example, a balance of 1000 against 300 total records adds 200, leaving 300 - 200 = 100.
      // The next page shrinks to 100 and brings the balance to 0.
      balance = balance > totalRecord ? totalRecord : balance ;
      startIndex += range;
      balance -= filteredRecordsLen;

      // A short page means the form has no more records. The pre-decrement spends one request from
      // the cap on every page.
      if( currentRecordLen < range || (--apiRequestLimit) == 0 ) {
        break;
      }
    }

    LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TOTAL RECORDS FECHED: {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});

    // The count checked here is raw records returned by the server, before any condition
    // filtering.
    if(totalRecordsFetched > 5000) {
      LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ALERT: TOTAL RECORDS FECHED {2}", new Object[]{currentUserZuid, docId, totalRecordsFetched});
    }

    return records;
  }
  
  /**
   * Record, field and listing calls each start from this map carrying only the ticket. Callers
   * then add their own params to it.
   */
  private Map<String, String> getParamObj() throws Exception {
    Map<String, String> params = new HashMap<String, String>();
    NetworkUtil.addZohoTicket(params);
    return params;
  }

  /**
   * JSON is requested explicitly, and the remote user IP is forwarded alongside it.
   */
  private Map<String, String> getHeaders() throws Exception { 
	  Map<String, String> headers = new HashMap<String, String>();
    headers.put("Accept", "application/json");
    NetworkUtil.addRemoteUserIp(headers);
	  return headers;
  }

  /**
   * Maps a failed call's HTTP status to an error code according to the API code, MF for fields and
   * MR for records. Any other API code gives MM500, and unlisted statuses leave errorCode null.
   * For a records 404 the message is read from errors.error in the body, which must be JSON of
   * that shape or this throws. org.json drops a key put with a null value, so null entries are
   * left out of the result.
   */
  @Override
  public JSONObject getErrorCodeMessage(int status, String apiName, String responseString) throws Exception {
    JSONObject errorResp = new JSONObject();
    String errorCode = null;
    String errorMsg = null;
    switch (apiName) {
      case "MF" :
          if(status == 403) {
            errorCode = "MF104";
          }
          else if(status == 500) {
            errorCode = "MF200";
          }
          break;
      case "MR" :
          if(status == 403) {
            errorCode = "MR104";
          }
          else if(status == 404) {
            errorCode = "MR105";
            errorMsg = new JSONObject(responseString).getJSONObject("errors").getString("error");
          }
          else if(status == 500) {
            errorCode = "MR200";
          }
          break;
      default :
          errorCode = "MM500";
          break;
    }
    errorResp.put("errorCode",errorCode);
    errorResp.put("responseMsg",errorMsg);
    return errorResp;
  }

  @Override
  public String getSupportEmailId() {
    return WriterConstants.PROPERTY_FILE.ZOHO_FORMS_SUPPORT_EMAIL;
  }
  
}
