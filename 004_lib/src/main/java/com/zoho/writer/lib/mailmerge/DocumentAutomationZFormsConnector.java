/*
 * Connects mail merge to a forms service in automation mode. Listing forms, fields and records is
 * delegated to MailMergeZFormsConnector, while linking and unlinking register or delete a webhook
 * for a form against a document. linkData POSTs form_id and the document's rid to the register
 * endpoint; on success it builds a data model with no fields, creates an automation job for it and
 * returns the model's storable JSON. When registration fails and the reply names a resource_id
 * whose resource is missing or trashed, that stale registration is deleted and linking is retried
 * once. convertSaveFormat turns the service's field descriptions into flat field entries.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.ZWHttpResponseException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentAutomationZFormsConnector implements MailMergeConnector
{
  private static final Logger LOGGER = Logger.getLogger(DocumentAutomationZFormsConnector.class.getName());
  /**
   * The same path serves both registering a link (POST) and removing it (DELETE).
   */
  private static final String LINK_URL = "/api/webhooks/register";

  @Override
  public int getSourceNumber()
  {
    return MailMergeDataModel.SOURCE.ZOHO_FORMS_AUTOMATION;
  }

  @Override
  public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception
  {
    JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
    JSONObject info = jsonModel.getInfo();
    configuration.put("fileName", info.optString("filename"));
    String formLinkName = info.optString("formlinkname");
    // sourceLink points at the form builder for the form link name stored in the model info.
    String formUrl = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + "/api/builder?formlinkname=" + formLinkName;
    configuration.put("sourceLink", formUrl);
    return configuration;
  }

  @Override
  public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception
  {
    return new MailMergeZFormsConnector().getDataList(userBean, parentInfo);
  }

  @Override
  public JSONObject linkData(DocumentDetailsBean userBean, JSONObject dataInfo) throws Exception
  {
    return linkData(userBean, dataInfo, true);
  }

  private JSONObject linkData(DocumentDetailsBean userBean, JSONObject dataInfo, boolean checkFailureCase) throws Exception
  {
    String formName = dataInfo.optString("display_name");
    String formLinkName = dataInfo.optString("link_name");
    String formId = dataInfo.optString("form_id", null);

    // When the caller gives no form_id, it is looked up by link name from the form list. getFormId
    // returns null when no form matches.
    if (formId == null)
    {
      formId = getFormId(userBean, formLinkName);
    }

    //Increment import call stats
    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.forms.import", 1L);

    String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + LINK_URL;
    LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
    // Each request carries the ticket and service-sign parameters from getParamObj, plus the
    // service name, the form id and the document resource id.
    Map<String, String> params = getParamObj();
    params.put("from_service", "ZohoWriter");
    params.put("form_id", formId);
    params.put("rid", userBean.getResourceId());
    ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
    requestBean.setHeaders(getHeaders());
    requestBean.setQueryParams(params);

    ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
    int status = data.getStatusCode();
    LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE CODE: {0}", new Object[] { status });

    // Both 200 and 201 count as success.
    if (status != 200 && status != 201)
    {
      // An empty body, or one that is not a single JSON object, ends in a ZWHttpResponseException
      // carrying the status code.
      if (data.getResponseBytesLength() > 0)
      {
        JSONObject responseFormat = new JSONObject();
        String newstring = new String(data.getResponseBytes()).trim();
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST EXCEPTION: {0} ", new Object[] { newstring });

        // A body is parsed as an error reply only when it starts with { and ends with }.
        if (newstring.startsWith("{") && newstring.endsWith("}"))
        {
          JSONObject response = new JSONObject(newstring);
          // checkFailureCase is true only on the first attempt, so the relink below happens at
          // most once per call.
          if (checkFailureCase && response.has("resource_id"))
          {
            String resource_id = response.optString("resource_id");
            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            ZWResourceInfo rInfo = zfsngApi.getResourceDetails(resource_id);

            // If the resource still exists and is not trashed, the conflict is real, and its
            // resource_id is returned inside the error.
            if (rInfo != null && !zfsngApi.isResourceTrashed(rInfo.getStatus()))
            {
              responseFormat.put("resource_id", resource_id);
            }
            else
            {
              // The stale link is held by the resource_id from the reply, not by this document.
              removeFormLink(formId, resource_id);
              //Need to relink
              return linkData(userBean, dataInfo, false);
            }
          }

          // The reply is rewritten as {"error": {"errorcode": "R1009", "message": original error,
          // and resource_id when set above}}. The original reply must carry an error key, or get
          // throws.
          responseFormat.put("errorcode", "R1009");
          responseFormat.put("message", response.get("error"));
          // Clearing the key view empties the reply object, so only the rewritten error key
          // remains.
          response.keySet().clear();
          response.put("error", responseFormat);
          LOGGER.log(Level.INFO, "JSONObj: {0}", new Object[] { response });
          return response;
        }
      }
      else
      {
        LOGGER.log(Level.INFO, " REQUEST:EXCEPTION : RESPONSE NULL");
      }

      throw new ZWHttpResponseException(status);
    }

    byte[] responseBytes = data.getResponseBytes();
    // The success body must be a JSON object; its share_url is stored as shareurl.
    JSONObject response = new JSONObject(new String(responseBytes));

    // info is what the stored model keeps about the link, and getConfigurationDetails later reads
    // filename and formlinkname back from it.
    JSONObject info = new JSONObject();
    info.put("filename", formName);
    info.put("formlinkname", formLinkName);
    info.put("form_id", formId);
    info.put("url", dataInfo.optString("public_url"));
    info.put("shareurl", response.optString("share_url"));
    info.put("zuid", userBean.getCurrentUserZuidString());
    // The model starts with no fields. An automation job is created, and its id is
    // stored before the model is serialized.
    MailMergeDataModel jsonModel = new MailMergeDataModel(new JSONArray(), null, MailMergeDataModel.SOURCE.ZOHO_FORMS_AUTOMATION, info);
    ZWMailMergeJobInfo jobInfo = MailMergeJobUtil.createJobForAutomation(userBean, jsonModel, null);
    jsonModel.setJobId(jobInfo.getJobId());
    return jsonModel.toStorableJSON();
  }

  @Override
  public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception
  {
    return new MailMergeZFormsConnector().getFields(userBean, info);
  }

  @Override
  public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception
  {
    return new MailMergeZFormsConnector().getRecords(userBean, jsonModel, fields);
  }

  @Override
  public boolean removeDataLink(DocumentDetailsBean userBean, JSONObject info) throws Exception
  {
    // Unlinks the form recorded in the model info from the current document.
    return removeFormLink(info.optString("form_id"), userBean.getResourceId());
  }

  private boolean removeFormLink(String formId, String rid) throws Exception
  {
    String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + LINK_URL;
    LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
    Map<String, String> params = getParamObj();
    params.put("from_service", "ZohoWriter");
    params.put("form_id", formId);
    params.put("rid", rid);
    ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.DELETE, url, HttpURLConnectionUtil.DomainType.INTERNAL);
    requestBean.setQueryParams(params);
    requestBean.setHeaders(getHeaders());
    ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
    // The parsed reply is not used, and the method returns true whenever this call returns
    // normally.
    NetworkUtil.getResponseJson(data);
    return true;
  }

  private Map<String, String> getParamObj() throws Exception
  {
    Map<String, String> params = new HashMap<>();
    NetworkUtil.addZohoTicket(params);
    NetworkUtil.addZohoServiceSign(params);
    return params;
  }

  private Map<String, String> getHeaders() throws Exception
  {
    Map<String, String> headers = new HashMap<>();
    headers.put("Accept", "application/json");
    NetworkUtil.addRemoteUserIp(headers);
    return headers;
  }

  /**
   * Flattens the converted fields: a composite field adds one entry per input, and any other field
   * adds one entry. For example, Name with inputs First and Last, followed by Email, gives three
   * entries in that order.
   */
  public static JSONArray convertSaveFormat(JSONArray fields)
  {
    JSONArray convertedFields = new JSONArray();
    int fieldLen = fields.length();

    for (int i = 0; i < fieldLen; i++)
    {
      Object fieldObject = convertSaveFormat(fields.getJSONObject(i));

      if (fieldObject instanceof JSONArray)
      {
        JSONArray tempArray = (JSONArray) fieldObject;
        int k = tempArray.length();

        for (int j = 0; j < k; j++)
        {
          convertedFields.put(tempArray.getJSONObject(j));
        }
      }
      else
      {
        convertedFields.put(fieldObject);
      }

    }

    return convertedFields;
  }

  public static Object convertSaveFormat(JSONObject field)
  {
    // type is required even for composite fields, since getString throws when it is missing.
    String type = field.getString("type");

    // A field with inputs becomes a list of text fields. Each takes its input's link name as id, a
    // display name such as "Name - First", and the parent's display name as parentid.
    if (field.has("inputs"))
    {
      JSONArray fields = new JSONArray();
      String fieldPrefix = field.optString("display_name");
      JSONObject inputs = field.getJSONObject("inputs");
      JSONArray fieldList = inputs.getJSONArray("input");
      int totalCount = fieldList.length();

      for (int i = 0; i < totalCount; i++)
      {
        JSONObject currentInput = fieldList.getJSONObject(i);
        JSONObject fieldInfo = new JSONObject();
        fieldInfo.put("id", currentInput.optString("link_name"));
        fieldInfo.put("display_name", fieldPrefix + " - " + currentInput.optString("display_name"));
        fieldInfo.put("parentid", fieldPrefix);
        fieldInfo.put("type", "text");
        fields.put(fieldInfo);
      }

      return fields;
    }

    JSONObject fieldInfo = new JSONObject();
    fieldInfo.put("id", field.optString("link_name"));
    fieldInfo.put("display_name", field.optString("display_name"));

    // multi_line in any letter case maps to multiline, and every other type is only lower-cased,
    // so Email becomes email.
    if ("multi_line".equalsIgnoreCase(type))
    {
      type = "multiline";
    }

    fieldInfo.put("type", type.toLowerCase());

    return fieldInfo;
  }

  private String getFormId(DocumentDetailsBean userBean, String formLinkName) throws Exception
  {
    LOGGER.log(Level.INFO, "GET FORM ID FOR FORM LINK NAME {0}", new Object[] { formLinkName });
    // Scans the full form list and returns the form_id of the first form whose link_name matches,
    // or null if none does.
    JSONArray formsList = getDataList(userBean, null);

    for (int i = 0; i < formsList.length(); i++)
    {
      JSONObject fornInfo = formsList.optJSONObject(i);

      if (formLinkName.equals(fornInfo.optString("link_name")))
      {
        return fornInfo.optString("form_id");
      }
    }

    return null;
  }

}
