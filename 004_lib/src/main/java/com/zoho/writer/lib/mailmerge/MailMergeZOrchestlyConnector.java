/*
 * Fetches merge fields for a blueprint layout from an internal service. getFields puts the
 * document owner's zuid into the field path, sends the layout id and NetworkUtil's request
 * parameters as a GET query with a remote-IP header, audits the raw response, parses it with the
 * "MF" code and turns its "fields" array into a response bean. getConfigurationDetails extends the
 * interface's default configuration with the file name stored in the model's info.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZOrchestlyConnector implements MailMergeConnector{

	private static final Logger LOGGER = Logger.getLogger(MailMergeZOrchestlyConnector.class.getName());
	/**
	 * URL which has been used to Orchestly BluePrint for getting Fields
	 */
	private static final String FIELD_URL = "/blueprint/api/{zsoid}/documentmerge/fetchfields";

	/**
	 * get source number for Orchestly
	 */
	@Override
	public int getSourceNumber() {
		return MailMergeDataModel.SOURCE.ZOHO_ORCHESTLY;
	}

	/**
	 * adds the file name to the configuration details.
	 */
	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel,DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel,userBean);
		JSONObject info = jsonModel.getInfo();
		// optString yields an empty string when the model info has no "filename".
		configuration.put("fileName", info.optString("filename"));
		return configuration;
	}

	/**
	 * make a request to Orchestly for getting Fields.
	 */
	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		// The owner's zuid, not the current user's, fills the {zsoid} placeholder in the path.
		String zsoid = userBean.getOwnerZuidString();
		// A missing "layout_id" is sent as an empty string, not left out.
		String layoutId= info.optString("layout_id");
		String url = WriterConstants.PROPERTY_FILE.ORCHESTLY_SERVER_URL+FIELD_URL.replace("{zsoid}", zsoid);
		LOGGER.log(Level.INFO,"MAILMERGE: REQUEST URL: {0}",new Object[]{url});
        // A fresh map is built per call, so layout_id from one request cannot leak into another.
        Map<String,String>params = this.getParamObj();
        params.put("layout_id", layoutId);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,url,HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(this.getHeaders(currentUserZuid));
		ZWHttpResponse data  = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoOrchestly", "getFields");
		// The cast expects parseHttpResponseData to return a JSONObject for this source and code.
		JSONObject response = (JSONObject)parseHttpResponseData(data,"MF",MailMergeDataModel.SOURCE.ZOHO_ORCHESTLY);
		// optJSONArray returns null when "fields" is absent, and that null is passed on to
		// MailMergeUtil.getFields.
		JSONArray fields = response.optJSONArray("fields");
		return MailMergeUtil.getFields(fields);
	}

	private Map<String,String> getParamObj() throws Exception
	{
		// Holds query parameters; getFields adds "layout_id" after NetworkUtil fills in its
		// entries.
		Map<String,String> params = new HashMap<String, String>();
		NetworkUtil.addZohoTicket(params);
		NetworkUtil.addZohoServiceSign(params);
		return params;
	}
	
	private Map<String,String> getHeaders(String zuid) throws Exception
    {
        // Only the remote-user IP header is set here.
        Map<String,String> headers = new HashMap<String, String>();
        NetworkUtil.addRemoteUserIp(headers);
        return headers;
    }
}
