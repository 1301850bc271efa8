/*
 * Keeps a per-document mail-merge JSON file in the file API, keyed by the document id, and
 * refreshes its fields, related-list names, related-list fields and records through a connector
 * picked by the stored source value. Most refresh methods follow one path: load the model, ask the
 * connector, reload the model, set only the new part, then save through saveMailMergeData, which
 * validates fields and reads the stored file back. Other methods build merge payloads from
 * operation info, run a single-document merge into a target folder, and resolve fillable-form
 * resource types. Reflective JSON views of constant classes share one synchronized cache.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.mailmerge.MailMergeConnector;
import com.zoho.writer.lib.mailmerge.MailMergeConnectorFactory;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeFieldsResponseBean;
import com.zoho.writer.lib.mailmerge.MailMergeJobAttachmentUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobOperationUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.mailmerge.MailMergeRecordUtil;
import com.zoho.writer.lib.mailmerge.MailMergeReplaceUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeUtil {
	private static final Logger                 LOGGER                = Logger.getLogger(MailMergeUtil.class.getName());
	
	/**
	 * Every read, write, existence check and delete uses this name, so docId "abc" maps to
	 * "abc_mailmerge.json" under the owner's account.
	 */
	public static String getDFileName(String docId) {
		return docId+"_mailmerge.json";
	}
	
	/**
	 * The model is validated and stored, and then the stored file is read back and returned, so
	 * callers get only the keys that survive removeExtraKeys, or null if the read fails. The
	 * addDFile result is only logged.
	 */
	public static MailMergeDataModel saveMailMergeData(DocumentDetailsBean userBean,MailMergeDataModel jsonModel) throws Exception {
		jsonModel.setFields(MailMergeFieldUtil.validateFields(jsonModel.getFields()));
		jsonModel.setRLNames(MailMergeFieldUtil.validateFields(jsonModel.getRLNames()));
		jsonModel.setRLFields(MailMergeFieldUtil.validateFields(jsonModel.getRLFields()));
		
		JSONObject mmData = jsonModel.toStorableJSON();
		String zuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "MAILMERGE: SAVE DFILE DATA CALLED");
		// A nested action info object is stored as its job id only, so {"actioninfo":{"jobid":42}}
		// becomes "job_id":42. If jobid is missing, optLong writes 0.
		if(mmData.has("actioninfo")) {
			JSONObject jobInfo = mmData.optJSONObject("actioninfo");
			mmData.put("job_id", jobInfo.optLong("jobid"));
			mmData.remove("actioninfo");
		}
		// String.getBytes here and new String(b) in getMailMergeData both use the JVM default
		// charset, so text round-trips only while that charset stays the same.
		boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(zuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, 
				getDFileName(docId), mmData.toString().getBytes(), true);
		LOGGER.log(Level.INFO, "MAILMERGE: SAVE DFILE DATA RESPONSE: {0}", new Object[]{saveRes});
		return getMailMergeDataAsModel(userBean);
	}
	
	/**
	 * Returns null when the file is absent or empty, or when any exception occurs, including a
	 * JSON parse error. That failure is logged as a warning, so callers cannot tell a missing file
	 * from an unreadable one.
	 */
	private static JSONObject getMailMergeData(DocumentDetailsBean userBean) {
		// docId starts at "-1" so the warning log still has a value if reading the document id
		// itself throws.
		String authorId = null,docId = "-1";
		JSONObject json = null;
		try {
			authorId = userBean.getOwnerZuidString();
			docId = userBean.getDocumentId();
			if(!isMailMergeDFileExists(userBean)) {
				return json;
			}
			LOGGER.log(Level.INFO, "MAILMERGE: READ MAILMERGE DATA CALLED");
			byte[] b = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(authorId, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, 
					getDFileName(docId));
			if(b!=null && b.length>0) {
				String jsonCont = new String(b);
				json = new JSONObject(jsonCont);
				removeExtraKeys(json);
			}
		} catch (Exception e) {
			
			LOGGER.log(Level.WARNING, "MAILMERGE:EXCEPTION IN READING MAILMERGE DATA "+docId+" Exception: ", e);
		}
		return json;
	}
	
	//drops every stored key that is not one of the values declared in MailMergeDataModel.KEY
	private static void removeExtraKeys(JSONObject json) throws Exception {
		JSONObject allowedKeys = getAllowedKeys();
		// The key names are copied into an array first, so removing entries from json inside the
		// loop does not disturb the iteration.
		JSONArray keys = CommonUtils.getJSONKeyNames(json);
		for(int i=0;i<keys.length();i++) {
			String key = keys.getString(i);
			if(!allowedKeys.has(key)) {
				json.remove(key);
			}
		}
	}
	
	/**
	 * Inverts the constant map from name to value into value to name. A constant FIELDS = "fields"
	 * becomes {"fields":"FIELDS"}, so has() can test stored key strings. The reflective scan is
	 * cached by getClassAsJson.
	 */
	private static JSONObject getAllowedKeys() throws Exception {
		JSONObject keys = getClassAsJson(MailMergeDataModel.KEY.class);
		JSONObject allowedKeys = new JSONObject();
		Iterator it = keys.keys();
		while(it.hasNext()) {
			String key = (String)it.next();
			String value = keys.optString(key);
			allowedKeys.put(value,key);
		}
		return allowedKeys;
	}
	
	/**
	 * Callers handle a null result in different ways: some throw MAILMERGE_DATA_DELETED, some
	 * return null, and some dereference the model directly and so require stored data.
	 */
	public static MailMergeDataModel getMailMergeDataAsModel(DocumentDetailsBean userBean) {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: GET MAILMERGE DETAILS CALLED", new Object[]{currentUserZuid, docId});
		JSONObject jsonData = getMailMergeData(userBean);
		if(jsonData==null) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: NO MAILMERGE DETAILS PRESENT", new Object[]{currentUserZuid, docId});
			return null;
		}
		return new MailMergeDataModel(jsonData);
	}
	
	public static MailMergeDataModel getMailMergeDataAsModelForMerge(DocumentDetailsBean userBean) {
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel==null) {
			// Builds an empty model with source 1, so a merge can still proceed after the stored
			// data has been deleted.
			jsonModel = new MailMergeDataModel(null,null,1,null);//to handle for mail merge deleted case
		}
		return jsonModel;
	}
	

	
	/**
	 * Returns null when nothing is stored. Otherwise returns the model JSON with the connector's
	 * "configuration" and "urls" added.
	 */
	public static JSONObject getDataWithConfigurationDeatils(DocumentDetailsBean userBean) throws Exception {
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel==null) {
			return null;
		}
		return addConfigurationDeatils(userBean,jsonModel);
	}
	
	public static JSONObject addConfigurationDeatils(DocumentDetailsBean userBean,MailMergeDataModel jsonModel) throws Exception {
		int source = jsonModel.getSource();
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		
		// toJSON is used here rather than toStorableJSON, because this output goes to callers and
		// is not written to the file.
		JSONObject mmData = jsonModel.toJSON();
		mmData.put("configuration", connector.getConfigurationDetails(jsonModel,userBean));
		mmData.put("urls",connector.getURLDetails(userBean));
		return mmData;
	}
	
	/**
	 * The check uses the owner's zuid rather than the current user's, matching where
	 * saveMailMergeData writes.
	 */
	public static boolean isMailMergeDFileExists(DocumentDetailsBean userBean) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), 
				WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(userBean.getDocumentId()));
	}
	
	/**
	 * Returns false without touching storage when no data is stored.
	 */
	public static boolean deleteMailMergeData(DocumentDetailsBean userBean) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId   = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "MAILMERGE: DELETE DFILE CALLED");
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel==null) {
			return false;
		}
		// A recorded job is deleted before the file, while its id can still be read from the
		// stored model. A job id of -1 means no job is recorded.
		if(jsonModel.getJobId()!=-1) {
			ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(MailMergeJobUtil.getSoid(userBean), jsonModel.getJobId());
			MailMergeJobUtil.deleteJob(jobInfo);
		}
		// The file is deleted without retention, so nothing remains to restore.
		boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER,
		getDFileName(docId));
		LOGGER.log(Level.INFO, "MAILMERGE: DELETE DFILE COMPLETED. RESPONSE: {0}",new Object[]{response});
		return response;
	}
	
	/**
	 * Remote documents always pass. A local document passes when it is unlocked (lock info is
	 * null) or when it is locked by the current user. A lock held by anyone else, or with no
	 * LOCKED_BY value, returns false.
	 */
	public static boolean checkCheckOutPermission(DocumentDetailsBean userBean) throws Exception {
		if(!userBean.isRemote()) {
			HashMap lockInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getLockedResourceInfo(userBean.getOwnerZuidString(), userBean.getResourceId());
			LOGGER.log(Level.INFO, "LOCKED INFO ::: {0}",new Object[]{lockInfo});
			if(lockInfo!=null) {
				String currentUserZuid  = userBean.getCurrentUserZuidString();
				String lockedBy = (String) lockInfo.get("LOCKED_BY");
				if( !currentUserZuid.equals(lockedBy)) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Expects stored data to exist, because the overload below dereferences the model without a
	 * null check.
	 */
	public static MailMergeConnector getConnector(DocumentDetailsBean userBean) {
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		return getConnector(jsonModel);
	}
	
	public static MailMergeConnector getConnector(MailMergeDataModel jsonModel) {
		int source = jsonModel.getSource();
		return MailMergeConnectorFactory.getConnector(source);
	}
	
	/**
	 * The pattern matches runs of Basic Latin characters other than letters, digits, whitespace
	 * and _ - . ( ). Non-Basic-Latin characters fall outside the match. How the pattern is applied
	 * is up to CommonUtils.
	 */
	public static String JSONArrayToString(JSONArray array) throws Exception {
		return CommonUtils.JSONArrayToString(array,",","[^0-9a-zA-Z_\\-\\.\\(\\)\\P{InBasicLatin}\\s]+");
	}
	
	/**
	 * A null string yields null. Otherwise the string must parse as a JSON object, or a
	 * JSONException is thrown.
	 */
	public static JSONObject getMMDataFromOperationInfo(DocumentDetailsBean userBean,String mmOperationinfo) throws Exception {
		JSONObject mmData = null;
		if(mmOperationinfo!=null) {
			return getMMDataFromOperationInfo(userBean,new JSONObject(mmOperationinfo));
		}
		return mmData;
	}

	/**
	 * Returns a merge payload built from the stored model. It throws MAILMERGE_DATA_DELETED if the
	 * stored data is gone.
	 */
	private static JSONObject getMMDataFromOperationInfo(DocumentDetailsBean userBean,JSONObject mailmergeInfo) throws Exception {
		JSONObject mmData = null;
		if(mailmergeInfo!=null) {
			MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
			if(jsonModel==null) {
				LOGGER.log(Level.INFO, "NO MAILMERGE DETAILS PRESENT");
				throw new Exception("MAILMERGE_DATA_DELETED");
			}
			// When transform data is present, the records are rebuilt from it and the transform is
			// cleared on this copy. The change is not saved here.
			if(jsonModel.getTransformData()!=null) {//to change the records if RL fields got changed. like s1=s1+new RL field
				JSONArray records = MailMergeRecordUtil.getUpdatedRecords(userBean,jsonModel);
				jsonModel.setRecords(records);
				jsonModel.setTransformData(null);
			}
			// Labels keep every record. Any other merge takes the from..to slice, drops the filter
			// and numbers records starting at from. A missing from or to reads as 0 through
			// optInt.
			boolean isLabel = mailmergeInfo.optBoolean("islabel", false);
			String downloadType = "all";
			if(!isLabel) {
				int from = mailmergeInfo.optInt("from");
				int to   = mailmergeInfo.optInt("to");
				jsonModel.setRecords(jsonModel.getRecords(from, to));
				jsonModel.removeFilter();
				jsonModel.addSequenceNumber(from);
				downloadType = from == to ? "current" : "all";
			}
			// The job id is stripped so the payload carries no link to the stored job.
			jsonModel.removeJobId();
			mmData = jsonModel.toJSON();
		}
		return mmData;
	}
	
	/**
	 * Has no null check, so it requires stored data. The model is reloaded after the connector
	 * call, so only the fields replace whatever is stored at that moment. The returned fields info
	 * comes from the saved-and-reread model, so validation has already been applied.
	 */
	public static MailMergeFieldsResponseBean getLatestFields(DocumentDetailsBean userBean) throws Exception {
		LOGGER.log(Level.INFO, "MAILMERGE: GET MAILMERGE FIELDS CALLED");
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		
		int source = jsonModel.getSource();
		LOGGER.log(Level.INFO, "MAILMERGE: SOURCE TYPE: {0}", new Object[]{source});
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);

		
		JSONObject addInfo = jsonModel.getInfo();
		MailMergeFieldsResponseBean fieldsResponse = connector.getFields(userBean,addInfo);
		jsonModel = getMailMergeDataAsModel(userBean);
		jsonModel.setFields(fieldsResponse);
		jsonModel = saveMailMergeData(userBean, jsonModel);
		return jsonModel.getFieldsInfo();
	}
	
	/**
	 * Follows the same load, fetch, reload, set and save path as getLatestFields, but throws
	 * MAILMERGE_DATA_DELETED when no data is stored.
	 */
	public static JSONArray getLatestRLNames(DocumentDetailsBean userBean) throws Exception {
		LOGGER.log(Level.INFO, "GET MAILMERGE RL NAMES CALLED");
		
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel==null) {
			LOGGER.log(Level.INFO, "NO MAILMERGE DETAILS PRESENT");
			throw new Exception("MAILMERGE_DATA_DELETED");
		}
		int source = jsonModel.getSource();
		LOGGER.log(Level.INFO, "MAILMERGE SOURCE TYPE: {0}", new Object[]{source});
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);

		JSONObject addInfo = jsonModel.getInfo();
		JSONArray rlNames = connector.getRLNames(userBean,addInfo);
		
		jsonModel = getMailMergeDataAsModel(userBean);
		jsonModel.setRLNames(rlNames);
		jsonModel = saveMailMergeData(userBean, jsonModel);
		return jsonModel.getRLNames();
		
	}
	
	/**
	 * rlInfos must be non-empty and its first entry must have "id", or getJSONObject and getString
	 * throw. All fetched fields are stored under that first id only.
	 */
	public static JSONArray getLatestRLFields(DocumentDetailsBean userBean, JSONArray rlInfos) throws Exception {
		LOGGER.log(Level.INFO, "GET MAILMERGE RL FIELDS CALLED");
		
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel==null) {
			LOGGER.log(Level.INFO, "NO MAILMERGE DETAILS PRESENT");
			throw new Exception("MAILMERGE_DATA_DELETED");
		}
		int source = jsonModel.getSource();
		LOGGER.log(Level.INFO, "MAILMERGE SOURCE TYPE: {0}", new Object[]{source});
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);

		JSONObject addInfo = jsonModel.getInfo();
		JSONArray rlFields = connector.getRLFields(userBean,addInfo, rlInfos);
		JSONObject rlInfo = rlInfos.getJSONObject(0);
		String rlId = rlInfo.getString("id");
		
		jsonModel = getMailMergeDataAsModel(userBean);
		jsonModel.setRLFields(rlId,rlFields);
		jsonModel = saveMailMergeData(userBean, jsonModel);
		return jsonModel.getRLFields(rlId);
		
	}
	

	
	/**
	 * Requires stored data. The result is the connector's array as fetched, not the array read
	 * back after saving.
	 */
	public static JSONArray getLatestRecords(DocumentDetailsBean userBean,JSONArray fields) throws Exception {
		LOGGER.log(Level.INFO, "MAILMERGE: GET MAILMERGE RECORDS CALLED");
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		int source = jsonModel.getSource();
		LOGGER.log(Level.INFO, "MAILMERGE: SOURCE TYPE: {0}", new Object[]{source});
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		
		MailMergeFieldUtil.printFieldLength(fields, source);
		JSONArray records = connector.getRecords(userBean,jsonModel,fields);
		LOGGER.log(Level.INFO, "MAILMERGE: RECORD LENGTH : {0}", new Object[]{records.length()});
		jsonModel = getMailMergeDataAsModel(userBean);
		jsonModel.setRecords(records);
		saveMailMergeData(userBean, jsonModel);
		return records;
		
	}
	
	/**
	 * A null input passes through. Longer arrays are cut to the first limit entries, so with limit
	 * 100 and 150 records, entries 0 to 99 are kept. A limit of 0 yields an empty array.
	 */
	public static JSONArray validateRecords(DocumentDetailsBean userBean,JSONArray records) {
		if(records == null) return records;
		
		int limit = MailMergeRecordUtil.getRecordLimit(userBean);
		if(records.length() > limit) {
			JSONArray newRecords = new JSONArray();
			for(int i=0; i < limit; i++) {
				newRecords.put(records.opt(i));
			}
			records = newRecords;
		}
		return records;
	}
	
	public static String[] getRecordIds(JSONArray records) {
		// Only the first record is checked for "id". A later record without one gives "" through
		// optString, and a null result tells callers there are no ids at all.
		if(records == null || records.length() == 0 || !records.getJSONObject(0).has("id")) return null;
		String[] recordIds = new String[records.length()];
		for(int i=0;i<records.length();i++) {
			String recordId = records.getJSONObject(i).optString("id");
			recordIds[i] = recordId;
		}
		return recordIds;
	}
	
	/**
	 * Fetches related-list records for the given record ids, saves them into the stored model, and
	 * returns the connector's object as fetched. Throws MAILMERGE_DATA_DELETED if nothing is
	 * stored.
	 */
	public static JSONObject getRLRecords(DocumentDetailsBean userBean,JSONArray fields,JSONArray rlFields,String[] recordIds) throws Exception{
		LOGGER.log(Level.INFO, "GET MAILMERGE RECORDS CALLED");
		
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel==null) {
			LOGGER.log(Level.INFO, "NO MAILMERGE DETAILS PRESENT");
			throw new Exception("MAILMERGE_DATA_DELETED");
		}
		int source = jsonModel.getSource();
		LOGGER.log(Level.INFO, "MAILMERGE SOURCE TYPE: {0}", new Object[]{source});
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
				
		JSONObject addInfo = jsonModel.getInfo();
		JSONObject rlRecords = connector.getRLRecords(userBean, addInfo, fields, rlFields, recordIds);
		
		jsonModel = getMailMergeDataAsModel(userBean);
		jsonModel.setRLRecords(rlRecords);
		saveMailMergeData(userBean, jsonModel);
		return rlRecords;
	}
	
	public static int getRemainingSecondsInDay(DocumentDetailsBean userBean) throws Exception {
		int remainingSecond = -1;
		// Remote documents get a fixed 6*60*60 = 21600 seconds. Otherwise DateTimeUtil computes
		// the value for the current user.
		if(userBean.isRemote()) {
			remainingSecond = 6*60*60;
		} else {
			remainingSecond = DateTimeUtil.getRemainingSecondsInDay(userBean.getCurrentUserZuidString());
		}
		LOGGER.log(Level.INFO, "MAILMERGE: REMAINING TIME IN SECONDS: {0}", new Object[]{remainingSecond});
		return remainingSecond;
	}
	
	/**
	 * For rid "r1" this returns {"MERGE_INFO":{"TEMPLATE_RESOURCE_ID":"r1"}}, which links a merged
	 * document back to its template.
	 */
	public static String getMergedDocumentDefaultAddInfo(String rid) {
		JSONObject info = new JSONObject();
		JSONObject mailmergeInfo = new JSONObject();
		mailmergeInfo.put("TEMPLATE_RESOURCE_ID", rid);
		info.put("MERGE_INFO",mailmergeInfo);
		return info.toString();
	}
	
	public static int getSourceFromMergeDataModel(DocumentDetailsBean userBean) {
		// When data exists, the file is read twice: once for the null check and once for the
		// source. Returns -1 when nothing is stored.
		if(getMailMergeDataAsModel(userBean) != null) {
			return getMailMergeDataAsModel(userBean).getSource();
		}
		return -1;
	}
	
	/**
	 * Throws R6001 when the model has no records, and R6021 when the current user cannot create
	 * files in the target folder. Only merge type "single" creates a document and adds RID. Every
	 * type that passes both checks returns PARENT_ID.
	 */
	public static JSONObject mergeAndStore(DocumentDetailsBean userBean, JSONObject jobAddInfo, MailMergeDataModel jsonModel, ZWProductInfo productInfo, FieldMappingInfo fieldMappingInfo) throws Exception {
		JSONObject response = new JSONObject();
		JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAddInfo, 4);
		String mergeType =  operationInfo.optString("merge_type");
		LOGGER.log(Level.INFO, "MAILMERGE: MERGE TO NEW CALLED {0}", new Object[]{mergeType});
		if(!jsonModel.isRecordsAvailable()) {
			LOGGER.log(Level.INFO, "MAILMERGE:EXCEPTION NO RECORDS");
			throw new Exception("R6001");
		}
		String fileName = operationInfo.optString("filename");
		String folderId = MailMergeJobAttachmentUtil.getFolderIdForValidation(operationInfo);
		String currentUserZuid = userBean.getCurrentUserZuidString();
		ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceCapabilities capabilities = zwZohoFsApi.getCapabilitiy(currentUserZuid, folderId);
		if (!capabilities.canCreateFiles()) {
			LOGGER.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
			throw new Exception("R6021");
		}
		// The template zdoc is built for every merge type that passes the checks, before the type
		// is tested.
		byte[] zdoc = ConversionUtil.createZDoc(userBean);
		if("single".equals(mergeType)) {
			String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
			
			jsonModel.removeFilter();
			ConversionDataBean dataBean = getConversionDataBean(userBean,jsonModel);
			// Conversion output is zdoc in the user's IAM time zone, with tracked changes and
			// comments excluded. Test mode comes from the job info and is false when absent.
			ConversionOptionsBean convOptionsBean = new ConversionOptionsBean("zdoc",timeZone);
			convOptionsBean.setIncludeChanges("none");
			convOptionsBean.setIncludeComments("none");
			convOptionsBean.setTestMode(jobAddInfo.optBoolean("test_mode"));
			ConversionBean bean = new ConversionBean(dataBean, convOptionsBean);
			String zDocId = ZDocUtil.saveZDocInLocalPath(null, zdoc);
			ZDocBean zDocBean = new ZDocBean(zDocId);
			// The extracted folder is kept because createNewDocument reads it through zDocId. It
			// is removed once document creation has finished or failed.
			zDocBean.removeTempDir(false);
			
			DocumentDetailsBean newUserBean;
			try {
				JSONObject mergedContent = MailMergeReplaceUtil.mergeContent(zDocBean, bean);
				newUserBean = MailMergeDocumentUtil.createNewDocument(userBean, mergedContent, fileName, folderId, "zdoc", zDocId);
			} finally {
				// Runs in finally, so the extracted folder is deleted even when merging or
				// document creation throws.
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocId));
			}
			String newRid = newUserBean.getResourceId();
			LOGGER.log(Level.INFO, "MAILMERGE: MERGE AS SINGLE NEW RID: {0}", new Object[]{newRid});
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			// The template link is written before the draft is marked complete.
			documentMgmtApi.updateResourceAdditionalInfo(newUserBean.getOwnerZuidString(), newRid, getMergedDocumentDefaultAddInfo(userBean.getResourceId()));
			response.put("RID", newRid);
			MailMergeDocumentUtil.markDraftAsComplete(newUserBean);
		}
		// The target folder id is returned for every merge type.
		response.put("PARENT_ID", folderId);
		LOGGER.log(Level.INFO, "MAILMERGE: MERGE TO NEW COMPLETED {0}", new Object[]{mergeType});
		return response;
	}

	/**
	 * Only zfdoc with a team-resource parent gets the docufiller type. A null product info, a
	 * non-team parent or any other format falls back to DOCUMENT_NATIVE.
	 */
	public static int getResourceTypeForMerge(DocumentDetailsBean userBean,String parentId, String format) throws Exception {
		if("zfdoc".equals(format)) {
			LOGGER.log(Level.INFO, "creating new fillable document created with template resourceId:{0}", new Object[]{userBean.getResourceId()});
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWProductInfo productInfo = documentMgmtApi.getProductInfo(parentId);
			if(productInfo!=null && productInfo.isTeamResource()) {
				return WriterConstants.RESOURCE_TYPE.ZW_DOCUFILLER_NATIVE;
			}				
		}
		return WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE;
	}
	
	/**
	 * After a zfdoc is created, a non-team resource is flagged IS_FILLABLE_FORM=true. Team
	 * resources and a null product info are left unchanged.
	 */
	public static void checkAndHandleFillableDocument(DocumentDetailsBean userBean,String format) throws Exception {
		if("zfdoc".equals(format)) {
			LOGGER.log(Level.INFO, "new fillable document created with resourceId:{0}", new Object[]{userBean.getResourceId()});
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWProductInfo productInfo = documentMgmtApi.getProductInfo(userBean.getResourceId());
			if(productInfo!=null && !productInfo.isTeamResource()) {
				documentMgmtApi.updateResourceAdditionalInfo(userBean.getOwnerZuidString(), userBean.getResourceId(), "IS_FILLABLE_FORM", "true");
			}				
		}
	}
	
	/**
	 * A null input gives the same empty source-1 placeholder used for deleted data. Otherwise
	 * nested entries are split into related-list names and fields.
	 */
	public static MailMergeDataModel getMMDataFromJson(JSONArray fields) throws Exception {
		if(fields==null) {
			return new MailMergeDataModel(null,null,1,null);
		}
		MailMergeFieldsResponseBean fieldsResponse = getFields(fields);
		fields = fieldsResponse.getFields();
		MailMergeDataModel jsonModel = new MailMergeDataModel(fields,null,1,null);
		jsonModel.setRLNames(fieldsResponse.getRLNames());
		jsonModel.setRLFields(fieldsResponse.getRLFields());
		return jsonModel;
	}
	
	/**
	 * Recursively splits a field tree into plain fields, related-list entries and their child
	 * fields. Nested lists are flattened into the same rlNames and rlFields. The input objects are
	 * changed in place because "fields" is removed from them.
	 */
	public static MailMergeFieldsResponseBean getFields(JSONArray totalFields) throws Exception {
		JSONArray fields = new JSONArray();
		JSONArray rlNames = new JSONArray();
		JSONObject rlFields = new JSONObject();
		
		for(int i=0;i<totalFields.length();i++) {
			JSONObject fieldInfo = totalFields.optJSONObject(i);
			String type = fieldInfo.optString("type");
			boolean isSubFields = "related_list".equals(type) || "subform".equals(type);
			// An entry is treated as a list if its type is related_list or subform, or if it has
			// "fields". For example, [{id:"a"},{id:"s",type:"subform",fields:[{id:"b"}]}] gives
			// fields [{id:"a"}], rlNames [{id:"s",type:"subform"}] and rlFields {"s":[{id:"b"}]}.
			if(!isSubFields && !fieldInfo.has("fields")) {
				fields.put(fieldInfo);
			} else {
				String sunFormId = fieldInfo.optString("id");
				JSONArray sunFormFields = fieldInfo.optJSONArray("fields");
				MailMergeFieldsResponseBean subFieldsResponse = getFields(sunFormFields);
				fieldInfo.remove("fields");
				// An entry that has nested fields but another type is relabelled subform.
				if(!isSubFields) {
					fieldInfo.put("type", "subform");
				}
				
				rlNames.put(fieldInfo);
				rlFields.put(sunFormId, subFieldsResponse.getFields());
				if(subFieldsResponse.getRLNames()!=null) {
					CommonUtils.mergeJSONArray(rlNames, subFieldsResponse.getRLNames());
				}
				if(subFieldsResponse.getRLFields()!=null) {
					CommonUtils.mergeJSONObjects(rlFields, subFieldsResponse.getRLFields());
				}
			}
		}
		MailMergeFieldsResponseBean fieldsResponse = new MailMergeFieldsResponseBean(fields, rlNames, rlFields);
		return fieldsResponse;
	}
	
	/**
	 * Uses the folder's product info when folderId is a valid resource id, and the document's own
	 * product info otherwise. Team resources map to the second service string and all others to
	 * the first.
	 */
	public static String getFolderService(DocumentDetailsBean userBean, String folderId) throws Exception {
		ZWProductInfo productInfo = null;
		if(DocumentUtil.isValidResourceId(folderId)) {
			productInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getProductInfo(folderId);
		} else {
			productInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getProductInfo(userBean.getResourceId());
		}
		String service = "zohodocs";
		if(productInfo.isTeamResource()) {
			service = "workdrive";
		}
		return service;
	}
	
	//cache of class/map JSON representations, keyed by name
	private static JSONObject classJSONMap = new JSONObject();
	
	//public fields (except OLD_*) and nested classes of the given class, as JSON
	public static synchronized JSONObject getClassAsJson(Class classObj) throws Exception {
		// The cache key is the class name, and getMapAsJson shares the same map, so a map named
		// like a class would share its entry. Cached objects are returned as the same instances,
		// so changing a result also changes the cache.
		String name = classObj.getName();
		if(classJSONMap.has(name)) {
		  return classJSONMap.optJSONObject(name);
		}
		JSONObject json = new JSONObject();
		Field[] keysArray = classObj.getFields();
		for(Field keyElem : keysArray) {
			
			String keyName = keyElem.getName();
			// Field.get ignores its argument for static fields, so this reads the static constants
			// expected here. A public instance field would make get throw.
			Object value = keyElem.get(keyName);
			// OLD_ fields are skipped after their value is read, so they never reach the JSON or
			// the allowed-key set.
			if(keyName.startsWith("OLD_")) continue;
			json.put(keyName, value);
		}
		// Each public nested class is added under its simple name and is also cached separately
		// under its full name by the recursive call.
		Class[] classArray = classObj.getClasses();
		for(Class subClassObj : classArray) {
			String className =  subClassObj.getSimpleName();
			JSONObject statusObj = getClassAsJson(subClassObj);
			json.put(className, statusObj);
		}
		classJSONMap.put(name, json);
		return json;
	}
	

	/**
	 * The first map stored under a name is kept, so later calls with the same name return that
	 * JSON even if they pass a different map. Keys are turned into strings through String.valueOf.
	 */
	public static synchronized JSONObject getMapAsJson(String name, HashMap<?, ?> map) throws Exception
	{
	    if (classJSONMap.has(name))
	    {
	        return classJSONMap.optJSONObject(name);
	    }

	    final JSONObject json = new JSONObject();

	    map.forEach((key, value) -> {
	        json.put(String.valueOf(key), value);
	    });
	    classJSONMap.put(name, json);
	    return json;
	}
	
	/**
	 * Wraps the model's JSON form, plus the template settings, in a new conversion data bean.
	 */
	public static ConversionDataBean getConversionDataBean(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
		ConversionDataBean dataBean = new ConversionDataBean();
		setMMDataInBean(userBean, dataBean, jsonModel.toJSON());
		return dataBean;
	}
	
	/**
	 * A null payload leaves the bean untouched. Otherwise the passed JSON is changed in place to
	 * add "template_settings" before it is set on the bean.
	 */
	public static void setMMDataInBean(DocumentDetailsBean userBean, ConversionDataBean dataBean, JSONObject mmData) throws Exception{
		if(mmData==null) {
			return;
		}
		mmData.put("template_settings",PrepareDocumentUtil.getValues(userBean));
		dataBean.setMailMergeInfo(mmData);
	}
}
