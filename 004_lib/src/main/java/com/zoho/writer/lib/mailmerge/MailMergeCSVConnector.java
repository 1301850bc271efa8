/*
 * Turns mail merge data into a MailMergeDataModel for the CSV source, from an uploaded CSV file,
 * an uploaded JSON file, or a sample JSON file read once when the class loads. importData calls
 * getDataFromRequest, which picks the sample or the upload and hands the bytes to parseData; a
 * null result becomes a NO_CSV_FOUND error. parseData turns JSON syntax errors into a 400
 * MM_JSON_EXCEPTION and any other failure into a 500 WR_500.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.CSVParser;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.MailMergeIntegrationException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailMergeCSVConnector implements MailMergeConnector {

	private static final Logger LOGGER = Logger.getLogger(MailMergeCSVConnector . class . getName());
	/**
	 * Holds the sample JSON loaded by the static block, or null when that file was missing or
	 * could not be read.
	 */
	private static final byte[] SAMPLEJSON;

	@Override
	public int getSourceNumber() {
		return MailMergeDataModel.SOURCE.CSV;
	}

	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		// Adds the file name, kept in the model's info under "filename", to the common
		// configuration.
		JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
		JSONObject info = jsonModel.getInfo();
		configuration.put("fileName", info.optString("filename"));
		return configuration;
	}

	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.csv.import", 1L);
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		MailMergeDataModel jsonModel = getDataFromRequest(httpRequest, httpResponse);
		if (jsonModel == null) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: FILE NOT PRESENT", new Object[] {currentUserZuid, docId});
			throw new Exception("NO_CSV_FOUND");
		}
		return jsonModel;
	}

	public MailMergeDataModel getDataFromRequest(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
		SecurityRequestWrapper wrapper = SecurityRequestWrapper . getInstance(httpRequest);

		// A request with issamplejson=1 skips the upload and returns the bundled sample.
		boolean isSampleJsonSource = wrapper.getIntegerParameter("issamplejson", 0) == 1;

		if (isSampleJsonSource) {
			return handleSampleJsonData();
		}

		HashMap uploadedFileDetails = ZWApiFactory.getInstance().getZWIamApi().readFileContentAndCSVFromRequest(httpRequest, httpResponse);
		// Both no upload and an empty file give null, which importData reports as NO_CSV_FOUND.
		if (uploadedFileDetails.size() == 0) {
			return null;
		}

		HashMap fileInfo = (HashMap) uploadedFileDetails.get("IMPORT_FILE");
		String uploadFileExtension = (String) fileInfo.get("EXTENSION");
		// Only a "csv" extension, in any letter case, uses the CSV parser; every other extension
		// is parsed as JSON.
		boolean isCSVFile = "csv" . equalsIgnoreCase(uploadFileExtension);

		byte[] bytes = (byte[]) fileInfo.get("content");

		if (bytes.length == 0) {
			return null;
		}

		String fileName = (String) fileInfo.get("name");
		JSONObject addInfo = new JSONObject();
		addInfo.put("filename" , fileName);

		// The file name is kept in the model's info so getConfigurationDetails can return it.
		MailMergeDataModel jsonModel = parseData(bytes, isCSVFile);
		jsonModel.setInfo(addInfo);
		return jsonModel;
	}

	private MailMergeDataModel handleSampleJsonData() throws Exception {

		String fileName = "Customer Invoice.json";

		// The sample is always parsed as JSON; if SAMPLEJSON is null, building the string fails
		// and parseData reports WR_500.
		MailMergeDataModel jsonModel = parseData(SAMPLEJSON, false);

		JSONObject addInfo = new JSONObject();
		addInfo.put("filename" , fileName);
		addInfo.put("issamplejsonsource", true);

		jsonModel.setInfo(addInfo);
		return jsonModel;
	}

	public MailMergeDataModel parseData(byte[] bytes, boolean isCSVFile) throws Exception {

		MailMergeDataModel jsonModel = null;

		try {
			if (isCSVFile) {
				CSVParser parser = new CSVParser(bytes);
				jsonModel = new MailMergeDataModel(parser.getFields(), parser . getRecords(), MailMergeDataModel.SOURCE.CSV, null);
			}
			else {

				// Decodes with the platform default charset.
				String jsonContent = new String(bytes);

				JSONObject mmData = new JSONObject(jsonContent);
				JSONArray fields = mmData.optJSONArray("fields");
				jsonModel = MailMergeUtil.getMMDataFromJson(fields);
				JSONArray data = mmData.optJSONArray("data");
				jsonModel.setRecords(data);

				JSONArray rlNames = mmData.optJSONArray("rl_names");
				// The rl_ entries are set only when present, while the settings, mapping, filter,
				// transform and group-by entries below are set even when absent, as null.
				if (rlNames != null) {
					jsonModel.setRLNames(rlNames);
				}

				JSONObject rlFields = mmData.optJSONObject("rl_fields");
				if (rlFields != null) {
					jsonModel.setRLFields(rlFields);
				}

				JSONObject rlRecords = mmData.optJSONObject("rl_data");
				if (rlRecords != null) {
					jsonModel.setRLRecords(rlRecords);
				}

				JSONObject fieldSettings = mmData.optJSONObject("field_settings");
				jsonModel.setFieldSettings(fieldSettings);

				JSONObject fieldMapping = mmData.optJSONObject("field_mapping");
				jsonModel.setFieldMapping(fieldMapping);

				JSONObject filterData = mmData.optJSONObject("filter_data");
				jsonModel.setFilterData(filterData);

				JSONObject transformData = mmData.optJSONObject("transform_data");
				jsonModel.setTransformData(transformData);

				JSONObject groupbyInfo = mmData.optJSONObject("groupby_info");
				jsonModel.setGroupByInfo(groupbyInfo);
			}
			return jsonModel;
		}
		catch(JSONException e) {
			MailMergeIntegrationException mailmergeIntegrationException = new MailMergeIntegrationException("MM_JSON_EXCEPTION", null, HttpServletResponse.SC_BAD_REQUEST, MailMergeDataModel.SOURCE.CSV);
			mailmergeIntegrationException.setErrorMessage(e.getMessage());
			throw mailmergeIntegrationException;
		}
		catch(Exception e) {
			throw new MailMergeIntegrationException("WR_500", null, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, MailMergeDataModel.SOURCE.CSV);
		}
	}

	static {

		byte[] configuration = null;

		try {

			// A missing file or read error only logs a warning, so the class still loads with
			// SAMPLEJSON null.
			String sampleJsonPath = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "mailmerge" + File.separator + "mailmergesampledata.json";
			File file = new File(sampleJsonPath);

			if (file.exists()) {
				configuration = FileUtil.readFile(sampleJsonPath).getBytes();
			}
			else {
				LOGGER.log(Level.WARNING, "NO FILE FOUND!! {0}", new Object[] {sampleJsonPath});
			}

		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while loading MailMerge Sample JSON", ex);
		}

		SAMPLEJSON = configuration;
	}

}
