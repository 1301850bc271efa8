/*
 * Remote data-source connector that reports source number REMOTE and adds the info's filename to
 * the default configuration. It hands import, fields and records to a new CSV connector on each
 * call, so remote data is read just as CSV data is, and it offers no from addresses.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.util.MailMergeDataModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeRemoteConnector implements MailMergeConnector {

	@Override
	public int getSourceNumber() {
		return MailMergeDataModel.SOURCE.REMOTE;
	}

	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean)
			throws Exception {
		// Starts from the interface's default configuration and adds fileName; a missing filename
		// key becomes an empty string through optString.
		JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
		JSONObject info = jsonModel.getInfo();
		configuration.put("fileName", info.optString("filename"));
		return configuration;
	}

	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse)
			throws Exception {
		return new MailMergeCSVConnector().importData(httpRequest, httpResponse);
	}

	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		return new MailMergeCSVConnector().getFields(userBean, info);
	}

	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields)
			throws Exception {
		return new MailMergeCSVConnector().getRecords(userBean, jsonModel, fields);
	}

	@Override
	public JSONArray getFromAddress(DocumentDetailsBean userBean, int recordsLen, JSONObject options) throws Exception {
		// Always an empty array, whatever the record count or options.
		return new JSONArray();
	}

}
