/*
 * Serves mail merge for a remote data source. It builds the source configuration from settings
 * cached in Redis plus the model's url and filename. Importing, field reading and record reading
 * are each handed to a new MailMergeCSVConnector on every call. No from address is offered for
 * this source.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Remote data source connector for Mail merge
 */
public class MailMergeRemoteConnector implements MailMergeConnector {

	/**
	 * Get the configuration details for the remote source
	 */
	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = getDefaultConfiguration();
		
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		// Stored settings are read from the cache map under the source key. When none are stored,
		// the configuration starts from an empty object.
		String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(2));
		JSONObject sourceConfig = new JSONObject();
		if(config != null) {
			sourceConfig = new JSONObject(config);
		}
		JSONObject info = jsonModel.getInfo();
		
		String url = info.optString("url", null);
		sourceConfig.put("sourceLink", url);
		// isDynamicData is set only when the model has a url. A missing url leaves sourceLink
		// unset, because putting null into an org.json JSONObject removes the key.
		if(url != null) {
			sourceConfig.put("isDynamicData", true);
		}
		sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.WRITER);
		sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
		sourceConfig.put("fileName", info.optString("filename"));
		// The assembled source settings are merged into the default configuration object, and that
		// object is what the method returns.
		CommonUtils.mergeJSONObjects(configuration, sourceConfig);
		return configuration;
	}
	
	/**
	 * Import data using the CSV connector
	 */
	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
		return new MailMergeCSVConnector().importData(httpRequest, httpResponse);
	}
	
	
	/**
	 * Get mail merge fields from the data model info
	 */
	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		return new MailMergeCSVConnector().getFields(userBean, info);
	}
	
	
	/**
	 * Get the records for remote data source
	 */
	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		return new MailMergeCSVConnector().getRecords(userBean, jsonModel, fields);
	}
	
	/**
	 * Get from address for remote source (Not supported for remote source)
	 */
	@Override
	public JSONArray getFromAddress(DocumentDetailsBean userBean, int recordsLen, JSONObject options) throws Exception {
		// Returns an empty array, never null, so callers can iterate over it without a null check.
		return new JSONArray();
	}
}
