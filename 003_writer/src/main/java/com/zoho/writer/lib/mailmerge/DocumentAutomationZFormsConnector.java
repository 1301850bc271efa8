package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.ZWHttpResponseException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Connector for integrating Zoho Forms with Zoho Writer for mail merge operations.
 */
public class DocumentAutomationZFormsConnector implements MailMergeConnector {
    private static final Logger LOGGER = Logger.getLogger(DocumentAutomationZFormsConnector.class.getName());
    /**
     * The same endpoint registers the webhook (POST in linkData) and removes it (DELETE in
     * removeDataLink).
     */
    private static final String LINK_URL = "/api/webhooks/register";
    
    /** 
     * Retrieves configuration details for Zoho Forms integration.
     *
     * @param jsonModel The mail merge data model
     * @param userBean The document details bean containing user information
     * @return JSONObject containing configuration details
     * @throws Exception if an error occurs during retrieval
     */
    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        JSONObject configuration = getDefaultConfiguration();
        
        // Fetch the stored configuration details of a Zoho Forms source from Redis
        CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
        String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(6));
        JSONObject sourceConfig = new JSONObject();
        // With nothing stored, only the Forms-specific keys below are merged into the defaults.
        if(config != null)
            sourceConfig = new JSONObject(config);
        
        // Extract form information from the data model
        JSONObject info = jsonModel.getInfo();
        // This is the form's link name, not the numeric form_id saved alongside it.
        String formId = info.optString("formlinkname");
        String formUrl = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + "/api/builder?formlinkname=" + formId;
        
        // Add specific configuration details for Zoho Forms integration
        sourceConfig.put("sourceLink", formUrl);
        sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_FORMS); 
        sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
        sourceConfig.put("fileName", info.optString("filename"));
        
        // Merge default configuration with source-specific details
        CommonUtils.mergeJSONObjects(configuration, sourceConfig);
        return configuration;
    }

    /**
     * Retrieves a list of available forms from Zoho Forms.
     * Reuses the default mail merge Zoho Forms connector implementation.
     *
     * @param userBean The document details bean containing user information
     * @param productInfo Product information context
     * @param parentInfo Parent information context
     * @return JSONArray containing available forms
     * @throws Exception if an error occurs during retrieval
     */
    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {
        // Reuse existing implementation from the regular Zoho Forms connector
        return new MailMergeZFormsConnector().getDataList(userBean, productInfo, parentInfo);
    }

    /**
     * Links a selected form to the current document for automation.
     *
     * @param userBean The document details bean containing user information
     * @param dataInfo JSON containing form metadata
     * @return JSONObject containing the linked form data
     * @throws Exception if an error occurs during linking
     */
    @Override
    public JSONObject linkData(DocumentDetailsBean userBean, JSONObject dataInfo) throws Exception {
        // Call the main implementation with failure check enabled
        return linkData(userBean, dataInfo, true);
    }
    
    /**
     * Internal implementation of linkData with failure check control.
     *
     * @param userBean The document details bean containing user information
     * @param dataInfo JSON containing form metadata
     * @param checkFailureCase Flag to control failure case handling
     * @return JSONObject containing the linked form data
     * @throws Exception if an error occurs during linking
     */
    private JSONObject linkData(DocumentDetailsBean userBean, JSONObject dataInfo, boolean checkFailureCase) throws Exception {
        // Extract form information from the input data
        String formName = dataInfo.optString("display_name");
        String formLinkName = dataInfo.optString("link_name");
        // The default is null rather than "", so an absent form_id triggers the lookup below.
        String formId = dataInfo.optString("form_id", null);
        
        // If form ID is not provided, fetch it from the list of available forms
        if(formId == null) {
            // getFormId returns null when no form has this link name.
            formId = getFormId(userBean, formLinkName);
        }

        // Increment counter for tracking form imports
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.forms.import", 1);

        // Prepare API request to Zoho Forms for webhook registration
        String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + LINK_URL;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});

        // Setup request parameters
        Map<String, String> params = getParamObj();
        params.put("from_service", "ZohoWriter");
        params.put("form_id", formId);
        params.put("rid", userBean.getResourceId());
        
        // Create and send the HTTP request to register webhook
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setHeaders(getHeaders());
        requestBean.setQueryParams(params);
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        int status = data.getStatusCode();
        LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE CODE: {0}", new Object[]{status});
        
        // Process successful response
        if (status == 200 || status == 201) {
            byte[] responseBytes = data.getResponseBytes();
            JSONObject response = new JSONObject(new String(responseBytes));
            
            // Construct the data info object with form details
            JSONObject info = new JSONObject();
            info.put("filename",formName);
            info.put("formlinkname", formLinkName);
            info.put("form_id", formId);
            info.put("url", dataInfo.optString("public_url"));
            info.put("shareurl", response.optString("share_url"));
            info.put("zuid", userBean.getCurrentUserZuidString());
            
            // Create a mail merge data model
            MailMergeDataModel jsonModel = new MailMergeDataModel(new JSONArray(), null, 10, info);
            
            // Create automation job in mail merge service
            ZWMailMergeJobInfo jobInfo = MailMergeJobUtil.createJobForAutomation(userBean, jsonModel, null);
            // The job id must be set before toStorableJSON, so the stored JSON carries it.
            jsonModel.setJobId(jobInfo.getJobId());
            return jsonModel.toStorableJSON();
            
        } else {
            // Handle error response
            if(data.getResponseBytesLength() > 0) {
                JSONObject responseFormat = new JSONObject();
                String newstring = new String(data.getResponseBytes()).trim();
                LOGGER.log(Level.INFO, "MAILMERGE: REQUEST EXCEPTION: {0} ", new Object[]{newstring}); 
                // Validate JSON response format
                if (newstring.startsWith("{") && newstring.endsWith("}")) {
                    JSONObject response = new JSONObject(newstring);
                    
                    // Handle specific error cases
                    if(checkFailureCase && response.has("resource_id")) {
                        String resource_id = response.optString("resource_id");
                        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
                        ZWResourceInfo rInfo = zfsngApi.getResourceDetails(resource_id);
                        
                        // If resource is missing or trashed, remove data link and retry once
                        if(rInfo == null || zfsngApi.isResourceTrashed(rInfo.getStatus())) {
                            // The removal uses the resource_id from the reply, which holds the stale link.
                            removeFormLink(formId, resource_id);
                            return linkData(userBean, dataInfo, false);
                        }
                        // The resource_id is kept in the error so the caller can see which
                        // resource the form points to.
                        responseFormat.put("resource_id", resource_id);
                    } 
                    responseFormat.put("errorcode", "R1009");
                    // If the body has no "error" key, get throws JSONException and no formatted
                    // error is returned.
                    responseFormat.put("message", response.get("error"));
                    // Clearing the key set empties the reply object, so it is reused as the
                    // wrapper holding only "error".
                    response.keySet().clear();
                    response.put("error", responseFormat);
                    LOGGER.log(Level.INFO, "JSONObj: {0}", new Object[]{response});
                    return response;
                }
            } else {
                LOGGER.log(Level.INFO, " REQUEST:EXCEPTION : RESPONSE NULL");
            }
            // Reached when the body is empty or is not shaped like a JSON object.
            throw new ZWHttpResponseException(status);
        }
    }

    /**
     * Retrieves field information from a previously loaded form.
     * Reuses the default mail merge Zoho Forms connector implementation.
     *
     * @param userBean The document details bean containing user information
     * @param info JSON containing form metadata
     * @return MailMergeFieldsResponseBean containing form fields
     * @throws Exception if an error occurs during retrieval
     */
    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        // Reuse existing implementation from the regular Zoho Forms connector
        return new MailMergeZFormsConnector().getFields(userBean, info);
    }

    /**
     * Retrieves records from a previously loaded form.
     * Reuses the default mail merge Zoho Forms connector implementation.
     *
     * @param userBean The document details bean containing user information
     * @param jsonModel The mail merge data model
     * @param fields JSONArray containing fields to retrieve
     * @return JSONArray containing form records
     * @throws Exception if an error occurs during retrieval
     */
    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
        // Reuse existing implementation from the regular Zoho Forms connector
        return new MailMergeZFormsConnector().getRecords(userBean, jsonModel, fields);
    }

    /**
     * Removes the link between the document and the Zoho Form.
     * Unregisters the webhook from the Zoho Forms service.
     *
     * @param userBean The document details bean containing user information
     * @param info JSON containing form metadata
     * @return always true once the request has been made
     * @throws Exception if an error occurs during unlinking
     */
    @Override
    public boolean removeDataLink(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        // Extract identifiers needed for unregistering webhook
        return removeFormLink(info.optString("form_id"), userBean.getResourceId());
    }

    private boolean removeFormLink(String formId, String rid) throws Exception {
        
        // Prepare API request to Zoho Forms for webhook removal
        String url = WriterConstants.PROPERTY_FILE.FORM_SERVER_URL + LINK_URL;
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        
        // Setup request parameters
        Map<String, String> params = getParamObj();
        params.put("from_service", "ZohoWriter");
        params.put("form_id", formId);
        params.put("rid", rid);
        
        // Create and send the HTTP DELETE request to unregister the webhook
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.DELETE, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(getHeaders());
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        NetworkUtil.getResponseJson(data);
        return true;
    }
    
    /**
     * Retrieves the support email address for Zoho Forms integration.
     *
     * @return String containing the support email address
     */
    @Override
    public String getSupportEmailId() {
        return WriterConstants.PROPERTY_FILE.ZOHO_FORMS_SUPPORT_EMAIL;
    }
    
    /**
     * Creates a map of parameters for Zoho Forms API requests.
     * Includes authentication and security parameters.
     *
     * @return Map containing request parameters
     * @throws Exception if an error occurs during parameter creation
     */
    private Map<String, String> getParamObj() throws Exception {
        // A new map on each call, because callers add request-specific entries to it.
        Map<String, String> params = new HashMap<>();
        NetworkUtil.addZohoTicket(params);
        NetworkUtil.addZohoServiceSign(params);
        return params;
    }
    
    /**
     * Creates a map of HTTP headers for Zoho Forms API requests.
     *
     * @return Map containing HTTP headers
     * @throws Exception if an error occurs during header creation
     */
    private Map<String, String> getHeaders() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json"); 
        NetworkUtil.addRemoteUserIp(headers);
        return headers;
    }

    /**
     * Converts a JSONArray of field definitions to the standardized save format.
     * Handles grouped fields by expanding them into individual entries.
     *
     * @param fields JSONArray containing field information
     * @return JSONArray containing fields in the standardized format
     */
    public static JSONArray convertSaveFormat(JSONArray fields) {
        // Composite fields are flattened in place, so the output keeps input order, with
        // sub-fields where their parent stood.
        JSONArray convertedFields = new JSONArray();
        int fieldLen = fields.length();
        for(int i=0;i<fieldLen;i++) {
            Object fieldObject = convertSaveFormat(fields.getJSONObject(i)); 
            // Handle grouped fields by expanding them
            if(fieldObject instanceof JSONArray) {
                JSONArray tempArray = (JSONArray)fieldObject;
                int k = tempArray.length(); 
                for(int j = 0;j<k;j++) {
                    convertedFields.put(tempArray.getJSONObject(j));
                }
            } else {
                convertedFields.put(fieldObject);
            }
        }
        return convertedFields;
    }

    /**
     * Converts a single field definition to the standardized format.
     * Handles composite fields with multiple inputs.
     *
     * @param field JSONObject containing a single field's information
     * @return Object containing the field in standardized format (JSONObject or JSONArray for composite fields)
     */
    public static Object convertSaveFormat(JSONObject field) {
        // A missing "type" throws JSONException, even for composite fields that do not use it.
        String type = field.getString("type");
        // Handle composite fields that contain multiple inputs
        if(field.has("inputs")) {
            JSONArray fields = new JSONArray();
            // parentid holds the parent's display name, not a link name. For a parent "Name" with
            // inputs "First" and "Last", the entries become "Name - First" and "Name - Last", both
            // typed text.
            String fieldPrefix = field.optString("display_name");
            JSONObject inputs = field.getJSONObject("inputs");
            JSONArray fieldList = inputs.getJSONArray("input");
            int totalCount = fieldList.length();
            // Create individual entries for each sub-field
            for(int i=0;i<totalCount;i++) {
                JSONObject currentInput = fieldList.getJSONObject(i);
                JSONObject fieldInfo = new JSONObject();
                fieldInfo.put("id", currentInput.optString("link_name"));
                fieldInfo.put("display_name", fieldPrefix + " - " + currentInput.optString("display_name"));
                fieldInfo.put("parentid", fieldPrefix);
                fieldInfo.put("type", "text");
                fields.put(fieldInfo); 
            }
            return fields;
        } else {
            JSONObject fieldInfo = new JSONObject();
            fieldInfo.put("id", field.optString("link_name"));
            fieldInfo.put("display_name", field.optString("display_name"));
            // Handle specific field type conversions
            if("multi_line".equalsIgnoreCase(type)) {
                type = "multiline";
            }
            fieldInfo.put("type", type.toLowerCase());
            return fieldInfo;
        }
    }
    
    /**
     * Retrieves the form ID for a given form link name.
     * Used when the form ID is not directly available.
     *
     * @param userBean The document details bean containing user information
     * @param formLinkName The link name of the form to find
     * @return String containing the form ID or null if not found
     * @throws Exception if an error occurs during retrieval
     */
    private String getFormId(DocumentDetailsBean userBean, String formLinkName) throws Exception {
        // Linear search over the full form list. The first form whose link_name matches wins.
        LOGGER.log(Level.INFO, "GET FORM ID FOR FORM LINK NAME {0}", new Object[]{formLinkName});
        
        // Get list of all available forms
        JSONArray formsList = getDataList(userBean, null, null);
        
        // Search for the form with matching link name
        for(int i=0;i<formsList.length();i++) {
            JSONObject fornInfo = formsList.optJSONObject(i);
            if(formLinkName.equals(fornInfo.optString("link_name"))) {
                return fornInfo.optString("form_id");
            }
        }
        return null;
    }
}
