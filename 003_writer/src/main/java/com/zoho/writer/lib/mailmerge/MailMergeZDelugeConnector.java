/*
 * Connects mail merge to user-defined server-side functions that act as data sources. getDataList
 * asks the DRE server for the current user's functions and keeps only those in the
 * merge_datasource category, returning their display names and ids. importData, getFields and
 * getRecords all go through executeAndFetchData. That method runs the chosen function by id,
 * passes details of the current document as its argument, and reads a JSON output holding fields
 * and data arrays. Each of those three calls runs the function again.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DelugeResponseBean;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.util.restapi.ZWRestApiResourceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZDelugeConnector implements MailMergeConnector {

	private static final Logger LOGGER = Logger.getLogger(MailMergeZDelugeConnector.class.getName());
	/**
	 * Path template whose {service} and {zuid} placeholders are filled in getDataList, with the
	 * current user's zuid, before the DRE server URL is prefixed.
	 */
	private static final String FILE_URL = "/api/v1/{zuid}/services/{service}/functions";
	
	  @Override
	  public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {

	    JSONObject configuration = getDefaultConfiguration();
	    CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
	    // The cached config for this source is read from a shared map under key 15, the same
	    // source id that importData passes to MailMergeDataModel. When the entry is absent an
	    // empty object is used, so the fixed keys set below are still supplied.
	    String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), 
	    String.valueOf(15));
	    JSONObject sourceConfig = new JSONObject();
	    if(config != null) {
	      sourceConfig = new JSONObject(config);
	    }

	    JSONObject info = jsonModel.getInfo();
	    
	    sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_WRITER);
	    sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
	    // info is the datainfo object stored in the model by importData, so the file name is the
	    // name the client sent with it, such as one taken from getDataList.
	    sourceConfig.put("fileName", info.optString("name"));
	    CommonUtils.mergeJSONObjects(configuration, sourceConfig);
	    return configuration;
	  }
	  
	// Returns the merge data source functions
	@Override
	public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {

		String fileUrl = FILE_URL.replace("{service}", "ZohoWriter").replace("{zuid}", userBean.getCurrentUserZuidString());
		
		String url = WriterConstants.PROPERTY_FILE.DRE_SERVER_URL + fileUrl;
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		// The request is a GET on the internal domain. Query params carry a ticket and a service
		// signature added by NetworkUtil, and headers carry the remote user IP. The response is
		// audited before its body is parsed.
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url,HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(getParamObject(userBean));
		requestBean.setHeaders(getHeaders());
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);

		MailMergeAuditUtil.logMailMerge(data, "ZohoDeluge", "getDataList");

		JSONObject response = NetworkUtil.getResponseJson(data);
		JSONArray list = getList(userBean, response);

		return list;
	}
	
	/**
	 * Builds the picker list from the functions response. A response without a functions array
	 * gives an empty list, because the null check sits in the loop condition. For example, three
	 * functions with categories merge_datasource, other and merge_datasource yield two entries,
	 * each holding just name and id.
	 */
	private JSONArray getList(DocumentDetailsBean userBean, JSONObject response) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray functions = response.optJSONArray("functions");

		for (int i = 0; functions != null && i < functions.length(); i++) {
			JSONObject functionInfo = functions.optJSONObject(i);
			String category = functionInfo.optString("category");

			// only to include merge_datasource items
			if ("merge_datasource".equals(category)) {
				JSONObject info = new JSONObject();
				info.put("name", functionInfo.optString("displayName"));
				info.put("id", functionInfo.optString("id"));
				list.put(info);
			}
		}
		return list;
	}

	/**
	 * Reads the client's datainfo JSON, which holds a function id, runs that function once, and
	 * builds the model from its output under source id 15. A missing fields array is replaced by
	 * an empty one before MailMergeUtil.getFields, but records stay null when the output has no
	 * data array.
	 */
	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest,HttpServletResponse httpResponse) throws Exception {
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
		
	    JSONObject dataInfo = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
	    
	    JSONObject response = executeAndFetchData(userBean, dataInfo);
		JSONArray fields = response.optJSONArray("fields");
		if (fields == null) {
			fields = new JSONArray();
		}

		MailMergeFieldsResponseBean fieldsResponse = MailMergeUtil.getFields(fields);

		JSONArray records = response.optJSONArray("data");
		
		MailMergeDataModel jsonModel = new MailMergeDataModel(fieldsResponse.getFields(), records, 15, dataInfo);
		jsonModel.setRLNames(fieldsResponse.getRLNames());
		jsonModel.setRLFields(fieldsResponse.getRLFields());
		return jsonModel;
	}
	
	 @Override
	 public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		 // Runs the function again rather than reading fields from an earlier import, so the
		 // fields reflect the function's current output.
		 JSONObject response = executeAndFetchData(userBean, info);
		 JSONArray fields = response.optJSONArray("fields");
		 MailMergeFieldsResponseBean fieldsResponse = MailMergeUtil.getFields(fields);
	    return fieldsResponse;
	  }
	  
	/**
	 * The fields argument and the model's filter data are not used here. The function is rerun
	 * with the saved info and its data array is returned unchanged, or null if absent.
	 */
	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		JSONObject response = executeAndFetchData(userBean, jsonModel.getInfo());
		JSONArray records = response.optJSONArray("data");
		return records;
	}
		  
	private static JSONObject executeAndFetchData(DocumentDetailsBean userBean,JSONObject dataInfo) throws Exception {
		String zuid = userBean.getCurrentUserZuidString();
		String functionId = dataInfo.optString("id");
		LOGGER.log(Level.INFO, "ZUID: {0} FUNCTION ID: {1} EXECUTING FUNCTION", new Object[] { zuid, functionId });
		JSONObject trackdata = new JSONObject();
		trackdata.put("category","merge_datasource");
		DelugeResponseBean response = DelugeUtil.executeFunction(zuid, functionId, getAruguments(userBean), trackdata);
		// The output is cast directly, so a function whose output is not a JSON object makes this
		// throw ClassCastException.
		return (JSONObject) response.getOutput();

	}

	/**
	 * Builds the only argument given to each function run: a docInfo object with the current
	 * document's id plus metadata fetched through ZWRestApiResourceInfo. Keys missing from that
	 * response become empty strings through optString.
	 */
	private static JSONObject getAruguments(DocumentDetailsBean userBean) throws Exception {
		JSONObject docDetails = new JSONObject();
		String resoureceId = userBean.getResourceId();
		ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId,
				userBean.getDocumentManagement(), "document");
		JSONObject docInfo = rInfoResponse.getRestAPIResponse();
		docDetails.put("document_id", resoureceId);
		docDetails.put("creator_id", docInfo.optString("creator_id"));
		docDetails.put("document_name", docInfo.optString("document_name"));
		docDetails.put("created_by", docInfo.optString("created_by"));
		docDetails.put("download_url", docInfo.optString("download_url"));
		docDetails.put("parent_folder_id", docInfo.optString("parent_folder_id"));
		docDetails.put("open_url", docInfo.optString("open_url"));
		JSONObject aruguments = new JSONObject();
		aruguments.put("docInfo", docDetails);
		return aruguments;
	}

	private static Map<String, String> getParamObject(DocumentDetailsBean userBean) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		NetworkUtil.addZohoTicket(params);
		NetworkUtil.addZohoServiceSign(params);
		return params;
	}

	private Map<String, String> getHeaders() throws Exception {
		Map<String, String> headers = new HashMap<String, String>();
		NetworkUtil.addRemoteUserIp(headers);
		return headers;
	}

}
