package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.DelugeResponseBean;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.ZWRestApiResourceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Connector for Deluge functions. It lists the current user's functions in the merge_datasource
 * category, and it runs the chosen function each time fields or records are needed.
 */
public class MailMergeZDelugeConnector implements MailMergeConnector
{
    private static final Logger LOGGER = Logger.getLogger(MailMergeZDelugeConnector.class.getName());
    /**
     * The {zuid} and {service} placeholders are filled in by getDataList. For example, zuid 123
     * gives "/api/v1/123/services/ZohoWriter/functions".
     */
    private static final String FILE_URL = "/api/v1/{zuid}/services/{service}/functions";

    @Override
    public int getSourceNumber()
    {
        return MailMergeDataModel.SOURCE.ZOHO_DELUGE;
    }

    /**
     * This method is used to get the configuration details of the Deluge data source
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
        // The display name is stored under "name" by getList. If that key is absent, the file name
        // is an empty string.
        configuration.put("fileName", info.optString("name"));
        return configuration;
    }

    /**
     * This method is used to call the functions api and get the list of merge data source functions
     *
     * @param userBean
     * @param parentInfo
     * @return
     * @throws Exception
     */
    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo)
        throws Exception
    {
        String fileUrl = FILE_URL.replace("{service}","ZohoWriter").replace("{zuid}",userBean.getCurrentUserZuidString());
        String url = WriterConstants.PROPERTY_FILE.DRE_SERVER_URL + fileUrl;
        LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        // Authentication travels as query parameters, a ticket and a service sign. The userBean
        // argument is not read by getParamObject.
        requestBean.setQueryParams(getParamObject(userBean));
        requestBean.setHeaders(getHeaders());
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data,"ZohoDeluge","getDataList");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return getList(userBean,response);
    }

    /**
     * This method is used to get the list of merge data source functions from the response
     * @param userBean
     * @param response
     * @return
     * @throws Exception
     */
    private JSONArray getList(DocumentDetailsBean userBean,JSONObject response)
        throws Exception
    {
        JSONArray list = new JSONArray();
        JSONArray functions = response.optJSONArray("functions");
        for(int i=0;functions != null && i<functions.length();i++)
        {
            JSONObject functionInfo = functions.optJSONObject(i);
            String category = functionInfo.optString("category");
            // Only functions whose category is exactly merge_datasource are offered. Each entry
            // keeps just the display name and the id that executeAndFetchData later reads back.
            if("merge_datasource".equals(category))
            {
                JSONObject info = new JSONObject();
                info.put("name",functionInfo.optString("displayName"));
                info.put("id",functionInfo.optString("id"));
                list.put(info);
            }
        }
        return list;
    }
    /**
     * This method is used to import fields and records by executing the selected function
     * @param httpRequest
     * @param httpResponse
     * @return
     * @throws Exception
     */
    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse)
        throws Exception
    {
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        JSONObject dataInfo = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
        JSONObject response = executeAndFetchData(userBean,dataInfo);
        JSONArray fields = response.optJSONArray("fields");
        // A missing "fields" array becomes empty so that MailMergeUtil.getFields gets an array.
        // "data" is not defaulted, so records may be null.
        if(fields == null)
        {
            fields = new JSONArray();
        }
        MailMergeFieldsResponseBean fieldsResponse = MailMergeUtil.getFields(fields);
        JSONArray records = response.optJSONArray("data");
        MailMergeDataModel jsonModel = new MailMergeDataModel(fieldsResponse.getFields(), records, MailMergeDataModel.SOURCE.ZOHO_DELUGE, dataInfo);
        jsonModel.setRLNames(fieldsResponse.getRLNames());
        jsonModel.setRLFields(fieldsResponse.getRLFields());
        return jsonModel;
    }

    /**
     * This method is used to fetch fields
     * @param userBean
     * @param info
     * @return
     * @throws Exception
     */
    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean,JSONObject info)
            throws Exception
    {
        JSONObject response = executeAndFetchData(userBean,info);
        JSONArray fields = response.optJSONArray("fields");
        if(fields == null)
        {
            fields = new JSONArray();
        }
        return MailMergeUtil.getFields(fields);
    }

    /**
     * This method is used to fetch records by executing the function
     * @param userBean
     * @param jsonModel
     * @param fields
     * @return
     * @throws Exception
     */
    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean,MailMergeDataModel jsonModel,JSONArray fields)
            throws Exception
    {
        // Every call runs the function again, so the records reflect its current output. The
        // fields argument is not used.
        JSONObject response = executeAndFetchData(userBean,jsonModel.getInfo());
        return response.optJSONArray("data");
    }

    /**
     * This method is used to execute the deluge function and return its output
     * @param userBean
     * @param dataInfo
     * @return
     * @throws Exception
     */
    private static JSONObject executeAndFetchData(DocumentDetailsBean userBean, JSONObject dataInfo)
        throws Exception
    {
        String zuid = userBean.getCurrentUserZuidString();
        String functionId = dataInfo.optString("id");
        LOGGER.log(Level.INFO,"ZUID: {0} FUNCTION ID: {1} EXECUTING FUNCTION",new Object[]{zuid, functionId});
        JSONObject trackdata = new JSONObject();
        // The run is tagged with the document's resource id and the same category that getList
        // filters on.
        trackdata.put("rid",userBean.getResourceId());
        trackdata.put("category","merge_datasource");
        DelugeResponseBean response = DelugeUtil.executeFunction(zuid,functionId,getAruguments(userBean),trackdata);
        // The function output must be a JSON object, or the cast throws ClassCastException.
        return (JSONObject)response.getOutput();
    }

    /**
     * This method is used to build the function arguments from the document details
     * @param userBean
     * @return
     * @throws Exception
     */
    private static JSONObject getAruguments(DocumentDetailsBean userBean)
        throws Exception
    {
        JSONObject docDetails = new JSONObject();
        String resoureceId = userBean.getResourceId();
        // Document metadata comes from the REST resource info. Keys missing there are sent as
        // empty strings.
        ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId, userBean.getDocumentManagement(), "document");
        JSONObject docInfo = rInfoResponse.getRestAPIResponse();
        docDetails.put("document_id",resoureceId);
        docDetails.put("creator_id",docInfo.optString("creator_id"));
        docDetails.put("document_name",docInfo.optString("document_name"));
        docDetails.put("created_by",docInfo.optString("created_by"));
        docDetails.put("download_url",docInfo.optString("download_url"));
        docDetails.put("parent_folder_id",docInfo.optString("parent_folder_id"));
        docDetails.put("open_url",docInfo.optString("open_url"));


        JSONObject aruguments = new JSONObject();
        // The function receives a single argument, docInfo, that holds all document details.
        aruguments.put("docInfo",docDetails);
        return aruguments;
    }

    /**
     * This method is used to get param obj
     * @return
     * @throws Exception
     */
    private static Map<String,String> getParamObject(DocumentDetailsBean userBean)
        throws Exception
    {
        Map<String, String> params = new HashMap<String,String>();
        NetworkUtil.addZohoTicket(params);
        NetworkUtil.addZohoServiceSign(params);
        return params;
    }


    private Map<String,String> getHeaders()
            throws Exception
    {
        Map<String, String> headers = new HashMap<String,String>();
        NetworkUtil.addRemoteUserIp(headers);
        return headers;
    }
}
