/*
 * Connects mail merge to the server named by ORCHESTLY_SERVER_URL. It builds the source
 * configuration from a cached Redis entry, and it fetches the mergeable fields for a layout
 * through an internal HTTP GET. getConfigurationDetails only reads the cache and makes no network
 * call. getFields uses the two private helpers to build the URL, the query parameters and the
 * headers before it calls HttpURLConnectionUtil. The response is audited before it is parsed, and
 * the parsed field list is converted into a MailMergeFieldsResponseBean.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZOrchestlyConnector implements MailMergeConnector {

	private static final Logger LOGGER = Logger.getLogger(MailMergeZOrchestlyConnector.class.getName());
	/**
	 * The {zsoid} placeholder is replaced with the document owner's zuid in getFields.
	 */
	private static final String FIELD_URL = "/blueprint/api/{zsoid}/documentmerge/fetchfields";

	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = getDefaultConfiguration();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		// Reads the cached JSON configuration stored under source key 13 in the shared
		// source-configuration map. The same number 13 is passed to parseHttpResponseData in
		// getFields.
		String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(13));
		JSONObject sourceConfig = new JSONObject();
		// When nothing is cached, an empty object is used, so only the integration name and the
		// support email are merged.
		if (config != null) {
			sourceConfig = new JSONObject(config);
		}
		sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_ORCHESTLY);
		sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_ORCHESTLY_SUPPORT_EMAIL);
		// The cached and fixed entries are merged into the default configuration object, and that
		// object is what gets returned.
		CommonUtils.mergeJSONObjects(configuration, sourceConfig);
		return configuration;
	}

	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {

		String currentUserZuid = userBean.getCurrentUserZuidString();
		String zsoid = userBean.getOwnerZuidString();
		String layoutId = info.optString("layout_id");
		String url = WriterConstants.PROPERTY_FILE.ORCHESTLY_SERVER_URL + FIELD_URL.replace("{zsoid}", zsoid);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url });
		// Each call starts from a new map that holds the ticket and the service signature, so
		// adding layout_id does not leak into other requests.
		Map<String, String> params = getParamObj();
		params.put("layout_id", layoutId);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaders(currentUserZuid));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoOrchestly", "getFields");
		// The response is parsed with the "MF" type and source 13. Its "fields" array may be
		// absent, in which case null is passed to MailMergeUtil.getFields.
		JSONObject response = (JSONObject) parseHttpResponseData(data, "MF", 13);
		JSONArray fields = response.optJSONArray("fields");
		MailMergeFieldsResponseBean fieldsResponse = MailMergeUtil.getFields(fields);
		return fieldsResponse;
	}
	
	@Override
	public String getSupportEmailId() {
		return WriterConstants.PROPERTY_FILE.ZOHO_ORCHESTLY_SUPPORT_EMAIL;
	}

	private Map<String, String> getParamObj() throws Exception {
		Map<String, String> params = new HashMap<>();
		NetworkUtil.addZohoTicket(params);
		NetworkUtil.addZohoServiceSign(params);
		return params;
	}

	/**
	 * The zuid argument is not read here. Only the remote user IP header is added.
	 */
	private Map<String, String> getHeaders(String zuid) throws Exception {
		Map<String, String> headers = new HashMap<>();
		NetworkUtil.addRemoteUserIp(headers);
		return headers;
	}

}
