/*
 * Supplies mail merge data from an uploaded file, which is either CSV or a JSON document of
 * fields, records and related-list data. importData reads the upload from the request and parses
 * it into a data model. It attaches the file name and, for http links, the source URL.
 * getConfigurationDetails later combines a cached source configuration with those file details and
 * merges them into the default configuration. The field, record and sign-status methods return
 * null or do nothing here.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.CSVParser;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.MailMergeIntegrationException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailMergeCSVConnector implements MailMergeConnector {
  
  private static final Logger LOGGER = Logger.getLogger(MailMergeCSVConnector.class.getName());

  @Override
  public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
    // The cached source configuration sits in the utility Redis map under key 1; when it is
    // missing, an empty object is used.
    JSONObject configuration = getDefaultConfiguration();
    final CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
    String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(1));
    JSONObject sourceConfig = new JSONObject();
    if(config != null) {
      sourceConfig = new JSONObject(config);
    }
    JSONObject info = jsonModel.getInfo();
    String url = info.optString("url", null);
    // With org.json, putting a null URL removes the key, so sourceLink and isDynamicData appear
    // only for files that came with an http link.
    sourceConfig.put("sourceLink", url);
    if(url != null) {
      sourceConfig.put("isDynamicData", true);
    }
    sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.WRITER);
    sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
    sourceConfig.put("fileName", info.optString("filename"));
    // Source values are merged into the defaults, and the merged defaults are returned.
    CommonUtils.mergeJSONObjects(configuration, sourceConfig);
    return configuration;
  }
  
  @Override
  public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.csv.import",1);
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
    // An empty result map means no file was uploaded.
    HashMap uploadedFileDetails = ZWApiFactory.getInstance().getZWIamApi().readFileContentAndCSVFromRequest(httpRequest, httpResponse);
    if (uploadedFileDetails.size() == 0)
      return null;
    
    // The upload is expected under IMPORT_FILE. Only a csv extension, in any case, is parsed as
    // CSV; every other extension is parsed as JSON.
    HashMap  fileInfo           = (HashMap) uploadedFileDetails.get("IMPORT_FILE");
    String   uploadFileExtension   = (String)fileInfo.get("EXTENSION");
    boolean  isCSVFile          = "csv".equalsIgnoreCase(uploadFileExtension);          
    byte[]   bytes              = (byte[]) fileInfo.get("content");
    if (bytes.length == 0)
      return null;
    String   fileName           = (String) fileInfo.get("name");
    String   fileURL            = (String) fileInfo.get("furl");
    JSONObject addInfo = new JSONObject();
    addInfo.put("filename", fileName);
    // Only links starting with http are kept as the source URL, which later marks the data as
    // dynamic.
    if(fileURL.startsWith("http")) {
      addInfo.put("url", fileURL);
    }
    
    MailMergeDataModel jsonModel  = parseData(bytes, isCSVFile);
    jsonModel.setInfo(addInfo);
    
    return jsonModel;
  }

  /**
   * JSON syntax errors become a 400 MM_JSON_EXCEPTION carrying the parser message. Any other
   * failure becomes a 500 WR_500. The JSON catch must come first because JSONException is itself
   * an Exception.
   */
  private MailMergeDataModel parseData(byte[] bytes, boolean isCSVFile) throws Exception{
    MailMergeDataModel jsonModel = null;
    try {
      if(isCSVFile) {
        CSVParser parser = new CSVParser(bytes);
        jsonModel = new MailMergeDataModel(parser.getFields(), parser.getRecords(), 1, null);
      } else {
        // Decodes with the platform default charset.
        String jsonContent          = new String(bytes);
        JSONObject mmData = new JSONObject(jsonContent);
        JSONArray fields = mmData.optJSONArray("fields");
        jsonModel = MailMergeUtil.getMMDataFromJson(fields);
        // A missing data array leaves the records null.
        JSONArray data = mmData.optJSONArray("data");
        jsonModel.setRecords(data);
        JSONArray rlNames = mmData.optJSONArray("rl_names");
        // Related-list names, fields and data are set only when present. Field settings, mapping
        // and filter data are set even when null.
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
      }
      return jsonModel;
    } catch (JSONException e) {
      MailMergeIntegrationException mailmergeIntegrationException = new MailMergeIntegrationException("MM_JSON_EXCEPTION", null, HttpServletResponse.SC_BAD_REQUEST, 1);
      mailmergeIntegrationException.setErrorMessage(e.getMessage());
      throw mailmergeIntegrationException;
    } catch (Exception e) {      
      throw new MailMergeIntegrationException("WR_500", null, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, 1);
    }
  }

  @Override
  public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info)
      throws Exception {
    // Fields and records are not fetched again from this source; they arrive with the uploaded
    // file through importData.
    return null;
  }

  @Override
  public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields)
      throws Exception {
    return null;
  }

  @Override
  public void sendSignStatus(ZWMailMergeJobInfo jobInfo,
      ZWMailMergeRecordInfo recordInfo, String signRequestId,
      JSONArray recipentsStatus, String status) throws Exception {
  }
}
