/*
 * Keeps a document's mail-merge settings as a JSON side file named from the document id, and sends
 * field, related-list and record fetches to the connector picked by the model's source number. The
 * getLatest methods read the stored model, ask the connector for fresh data, read the model again,
 * put the new data on that copy and save it, and saving returns the model as read back from
 * storage. mergeAndStore checks for records and for create permission on the target folder, then
 * for a single merge fills a zdoc with merged content and creates a new document linked to its
 * template. getClassAsJson and getMapAsJson share one synchronized cache. Sync-merge loading
 * fetches dynamic records, filters them, trims them to a range and adds related-list records when
 * the connector needs them.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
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

public class MailMergeUtil
{

    private static final Logger LOGGER = Logger.getLogger(MailMergeUtil.class.getName());

	/**
	 * Every read, write, exists and delete call in this class uses this name, e.g. docId "abc"
	 * gives "abc_mailmerge.json"; changing the pattern would leave earlier saved data unreachable.
	 */
	public static String getDFileName(String docId)
    {
		return docId+"_mailmerge.json";
	}
	
	/**
	 * Validates the fields, related-list names and related-list fields, serializes the model and
	 * writes it under the owner's zuid. It returns the model read back from storage rather than
	 * the argument, so callers see only what survives removeExtraKeys.
	 */
	public static MailMergeDataModel saveMailMergeData(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception
    {
		jsonModel.setFields(MailMergeFieldUtil.validateFields(jsonModel.getFields()));
		jsonModel.setRLNames(MailMergeFieldUtil.validateFields(jsonModel.getRLNames()));
		jsonModel.setRLFields(MailMergeFieldUtil.validateFields(jsonModel.getRLFields()));

        JSONObject mmData = jsonModel.toStorableJSON();
		String zuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
        
        LOGGER.log(Level.INFO, "MAILMERGE: SAVE DFILE DATA CALLED");
		// Only the job id is kept from the action info, as a top-level "job_id"; optLong yields 0
		// when "jobid" is absent.
		if(mmData.has("actioninfo")){
			JSONObject jobInfo = mmData.optJSONObject("actioninfo");
			mmData.put("job_id", jobInfo.optLong("jobid"));
			mmData.remove("actioninfo");
		}
		// The write result is only logged and never thrown, so a failed write still returns
		// whatever is currently stored.
		boolean saveRes=ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(zuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(docId), mmData.toString().getBytes());
        LOGGER.log(Level.INFO, "MAILMERGE: SAVE DFILE DATA RESPONSE: {0}", saveRes);
		return getMailMergeDataAsModel(userBean);
	}
	/**
	 * Returns null when no side file exists, when the file is empty, or when any exception occurs,
	 * which is logged as a warning. docId starts as "-1" so the log line has a value even if
	 * reading the bean fails.
	 */
	public static JSONObject getMailMergeData(DocumentDetailsBean userBean)
    {
		String authorId = null;
		String docId = "-1";
        JSONObject json = null;
        try
        {
			authorId = userBean.getOwnerZuidString();
			docId = userBean.getDocumentId();
			if(!isMailMergeDFileExists(userBean))
			{
                return json;
            }

            LOGGER.log(Level.INFO, "MAILMERGE: READ MAILMERGE DATA CALLED");
            byte[] b =ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(authorId, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(docId));
			if(b != null && b.length > 0)
			{
                // The bytes are decoded with the platform default charset, the same one getBytes()
                // uses when saving.
                String jsonCont = new String(b);
                json = new JSONObject(jsonCont);
				// Stored keys that KEY does not declare are dropped before the JSON reaches any
				// caller.
				removeExtraKeys(json);
			}
        }
		catch(Exception e)
		{
            LOGGER.log(Level.WARNING, "MAILMERGE:EXCEPTION IN READING MAILMERGE DATA "+docId+" Exception: ", e);
		}
		return json;
	}
	/**
	 * The key names are copied into an array first, so keys are removed from the object without
	 * iterating its own live key set.
	 */
	private static void removeExtraKeys(JSONObject json) throws Exception {
		JSONObject allowedKeys = getAllowedKeys();
		JSONArray keys = CommonUtils.getJSONKeyNames(json);
		for (int i = 0; i < keys.length(); i++) {
			String key = keys.getString(i);
			if(!allowedKeys.has(key)){
				json.remove(key);
			}
		}
	}
	/**
	 * Inverts the constant map of MailMergeDataModel.KEY from constant name to string value into
	 * value to name, so has(key) tests the actual stored key strings. Constants whose names start
	 * with "OLD_" are left out by getClassAsJson, so keys matching them are stripped on read.
	 */
	private static JSONObject getAllowedKeys() throws Exception {
		JSONObject keys = getClassAsJson(MailMergeDataModel.KEY.class);
		JSONObject allowedKeys = new JSONObject();
		for (@SuppressWarnings("unchecked")
		Iterator<String> it = keys.keys(); it.hasNext();) {
			String key = it.next();
			String value = keys.optString(key);
			allowedKeys.put(value, key);
		}
		return allowedKeys;
	}
	
	/**
	 * Null means nothing is stored for the document. The log shows the current user's zuid, while
	 * the storage read itself uses the owner's zuid.
	 */
	public static MailMergeDataModel getMailMergeDataAsModel(DocumentDetailsBean userBean)
    {
		String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: GET MAILMERGE DETAILS CALLED", new Object[]{currentUserZuid,docId});
		JSONObject jsonData = getMailMergeData(userBean);
		
		if(jsonData == null)
		{
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: NO MAILMERGE DETAILS PRESENT", new Object[]{currentUserZuid,docId});
			return null;
		}
		return new MailMergeDataModel(jsonData);
	}
	
	public static JSONObject getDataWithConfigurationDeatils(DocumentDetailsBean userBean) throws Exception
    {
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel == null)
		{
			return null;
		}
		return addConfigurationDeatils(userBean, jsonModel);
	}
	
	/**
	 * Puts "configuration" and "urls" onto the model's plain JSON, both taken from the connector
	 * that matches the model's source.
	 */
	public static JSONObject addConfigurationDeatils(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception
    {
		int source = jsonModel.getSource();
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		JSONObject mmData = jsonModel.toJSON();
		mmData.put("configuration", connector.getConfigurationDetails(jsonModel, userBean));
		mmData.put("urls", connector.getURLDetails(userBean));
		return mmData;
	}
	
	public static boolean isMailMergeDFileExists(DocumentDetailsBean userBean) throws Exception
	{
		String ownerZuid = userBean.getOwnerZuidString();	
		return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(userBean.getDocumentId()));
	}
	
	/**
	 * Returns false when nothing is stored. When a job id other than -1 is recorded, the job is
	 * looked up and deleted before the side file is removed without retention. An exception from
	 * the job step propagates and leaves the file in place.
	 */
	public static boolean deleteMailMergeData(DocumentDetailsBean userBean) throws Exception
    {
		String ownerZuid = userBean.getOwnerZuidString();	
		String docId = userBean.getDocumentId();
		
        LOGGER.log(Level.INFO, "MAILMERGE: DELETE DFILE CALLED");
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		
		if(jsonModel == null)
		{
			return false;
		}
		if(jsonModel.getJobId() != -1)
		{
			ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(MailMergeJobUtil.getSoid(userBean), jsonModel.getJobId());
			MailMergeJobUtil.deleteJob(jobInfo);
		}
		
		boolean response=ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(docId));
        LOGGER.log(Level.INFO, "MAILMERGE: DELETE DFILE COMPLETED. RESPONSE: {0}",response);
		return response;
	}
		
	/**
	 * Remote documents always pass. Otherwise the check fails only when lock info exists and
	 * LOCKED_BY differs from the current user. For example, an unlocked document returns true, and
	 * one locked by another zuid returns false.
	 */
	public static boolean checkCheckOutPermission(DocumentDetailsBean userBean) throws Exception
	{
		//Document Management API for None Remote Only
		if(!userBean.isRemote())
		{
			//Lock Information
			HashMap lockInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getLockedResourceInfo(userBean.getOwnerZuidString(), userBean.getResourceId());	
			LOGGER.log(Level.INFO, "LOCKED INFO ::: {0}", lockInfo);
			if(lockInfo != null) //checked out already
			{
				String currentUserZuid = userBean.getCurrentUserZuidString();
				String lockedBy = (String) lockInfo.get("LOCKED_BY");
				
				// If lock info exists but has no LOCKED_BY, equals(null) is false, so the check
				// also returns false.
				if(!currentUserZuid.equals(lockedBy))
				{
					return false;
				}
			}
		}
		return true;
	}
    
    public static MailMergeConnector getConnector(DocumentDetailsBean userBean) throws Exception
    {
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
        return getConnector(jsonModel);
		
	}
    
    public static MailMergeConnector getConnector(MailMergeDataModel jsonModel) throws Exception
    {
        int source = jsonModel.getSource();
		return MailMergeConnectorFactory.getConnector(source);
    }
    
    /**
     * Passes a comma separator and a pattern that matches runs of Basic Latin characters other
     * than letters, digits, underscore, hyphen, dot, parentheses and whitespace. Characters
     * outside Basic Latin are not matched. How the pattern is applied is decided by CommonUtils.
     */
    public static String JSONArrayToString(JSONArray array) throws Exception{
		return CommonUtils.JSONArrayToString(array,",","[^0-9a-zA-Z_\\-\\.\\(\\)\\P{InBasicLatin}\\s]+");
    }
	
    /**
     * Throws "MAILMERGE_DATA_DELETED" when nothing is stored. Fetches fields from the connector
     * using the model's stored info, then saves them and returns the saved fields info.
     */
    public static MailMergeFieldsResponseBean getLatestFields(DocumentDetailsBean userBean) throws Exception
    {
        LOGGER.log(Level.INFO, "MAILMERGE: GET MAILMERGE FIELDS CALLED");
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel == null)
		{
			LOGGER.log(Level.INFO, "NO MAILMERGE DETAILS PRESENT");
			throw new Exception("MAILMERGE_DATA_DELETED");
		}
		int source = jsonModel.getSource();
        LOGGER.log(Level.INFO, "MAILMERGE: SOURCE TYPE: {0}", source);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		
		JSONObject addInfo = jsonModel.getInfo();
		MailMergeFieldsResponseBean fieldsResponse = connector.getFields(userBean,addInfo);

		// The model is read again after the connector call and only the fields are replaced on
		// this fresh copy, so values stored in the meantime are kept rather than overwritten by
		// the first copy.
		jsonModel=getMailMergeDataAsModel(userBean);
		jsonModel.setFields(fieldsResponse);
        jsonModel = saveMailMergeData(userBean,jsonModel);
		return jsonModel.getFieldsInfo();
	}

    public static JSONArray getLatestRLNames(DocumentDetailsBean userBean) throws Exception
    {
        LOGGER.log(Level.INFO, "GET MAILMERGE RL NAMES CALLED");

		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel == null)
		{
			LOGGER.log(Level.INFO, "NO MAILMERGE DETAILS PRESENT");
			throw new Exception("MAILMERGE_DATA_DELETED");
		}
		int source = jsonModel.getSource();
        LOGGER.log(Level.INFO, "MAILMERGE SOURCE TYPE: {0}", source);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		
        JSONObject addInfo = jsonModel.getInfo();
		JSONArray rlNames = connector.getRLNames(userBean,addInfo);

		// As with fields, only the related-list names are replaced on a freshly read copy before
		// saving.
		jsonModel=getMailMergeDataAsModel(userBean);
        jsonModel.setRLNames(rlNames);
        jsonModel = saveMailMergeData(userBean,jsonModel);
		return jsonModel.getRLNames();
    }

    public static JSONArray getLatestRLFields(DocumentDetailsBean userBean, JSONArray rlInfos) throws Exception
    {
        LOGGER.log(Level.INFO, "GET MAILMERGE RL FIELDS CALLED");

		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel == null)
		{
			LOGGER.log(Level.INFO, "NO MAILMERGE DETAILS PRESENT");
			throw new Exception("MAILMERGE_DATA_DELETED");
		}
		int source = jsonModel.getSource();
        LOGGER.log(Level.INFO, "MAILMERGE SOURCE TYPE: {0}", source);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		
        JSONObject addInfo = jsonModel.getInfo();
		JSONArray rlFields = connector.getRLFields(userBean,addInfo,rlInfos);

        // Only the first entry's "id" keys the stored related-list fields. rlInfos must be
        // non-empty and that entry must have "id", or a JSONException is thrown after the
        // connector call.
        JSONObject rlInfo = rlInfos.getJSONObject(0);
        String rlId = rlInfo.getString("id");

		jsonModel=getMailMergeDataAsModel(userBean);
        jsonModel.setRLFields(rlId,rlFields);
        jsonModel = saveMailMergeData(userBean,jsonModel);
		return jsonModel.getRLFields(rlId);
    }
	
	/**
	 * Field names come from the request parameter "fields". When the connector reports
	 * isFieldBasedRecordSupported, the merge fields found in the document are merged in. If the
	 * list is still empty, "id" is used so the connector is asked for at least one field.
	 * Otherwise the parameter is passed as given, possibly null.
	 */
	public static JSONArray getLatestRecords(SecurityRequestWrapper wrapper, DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception
    {
        LOGGER.log(Level.INFO, "MAILMERGE: GET MAILMERGE RECORDS CALLED");

		int source = jsonModel.getSource();
        LOGGER.log(Level.INFO, "MAILMERGE: SOURCE TYPE: {0}", source);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);

        JSONObject config = connector.getConfigurationDetails(jsonModel, userBean);
        JSONArray fields = wrapper.getJSONArrayParameter("fields");

        if(config.optBoolean("isFieldBasedRecordSupported"))
        {
            if(fields == null){
                fields = new JSONArray();
            }
			JSONArray fieldsInDocument = new JSONArray();
			MailMergeJobUtil.getMergeFieldsInTheDocument(userBean, jsonModel, fieldsInDocument, new JSONArray());
			CommonUtils.mergeJSONArray(fields,fieldsInDocument);
            if(fields.length() == 0){
                fields.put("id");
            }
		}
		MailMergeFieldUtil.printFieldLength(fields, source);
		JSONArray records = connector.getRecords(userBean, jsonModel, fields);
        LOGGER.log(Level.INFO, "MAILMERGE: RECORD LENGTH : {0}", records.length());
		return records;
	}
    
    /**
     * Caps the records at the user's record limit, e.g. 250 records with a limit of 100 keep
     * indexes 0 to 99. Lists at or under the limit, and null, are returned unchanged.
     */
    public static JSONArray validateRecords(DocumentDetailsBean userBean,JSONArray records){
        if (records == null){
            return records;
        }
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
        if(records.length() > limit)
        {
            JSONArray newRecords = new JSONArray();
            for(int i=0;i<limit;i++)
            {
                newRecords.put(records.opt(i));
            }
            records = newRecords;
        }        
        return records;
    }
    
    /**
     * Returns null for a null or empty list, or when the first record has no "id". Only the first
     * record is checked, so a later record without an id gets an empty string from optString.
     */
    public static String[] getRecordIds(JSONArray records)
    {
        if(records == null || records.length() == 0 || records.getJSONObject(0).has("id")==false){
            return null;
        }
        String[] recordIds = new String[records.length()];
        for(int i=0;i<records.length();i++)
        {
            String recordId = records.getJSONObject(i).optString("id");
            recordIds[i]=recordId;
        }
        return recordIds;
    }
	
	/**
	 * Throws "MAILMERGE_DATA_DELETED" when nothing is stored. Otherwise the stored model's
	 * connector fetches related-list records for the given record ids.
	 */
	public static JSONObject getRLRecords(DocumentDetailsBean userBean, JSONArray fields, JSONArray rlFields, String[] recordIds) throws Exception
    {
        LOGGER.log(Level.INFO, "GET MAILMERGE RECORDS CALLED");
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel == null)
		{
			LOGGER.log(Level.INFO, "NO MAILMERGE DETAILS PRESENT");
			throw new Exception("MAILMERGE_DATA_DELETED");
		}

		int source = jsonModel.getSource();
        LOGGER.log(Level.INFO, "MAILMERGE SOURCE TYPE: {0}", source);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		
        LOGGER.log(Level.INFO, "MAILMERGE RL FIELDS: {0}", rlFields);
		return connector.getRLRecords(userBean, fields, rlFields, recordIds, jsonModel);
    }

	/**
	 * Remote documents get a fixed 21600 seconds (6 hours). Others get the time left in the
	 * current user's day from DateTimeUtil.
	 */
	public static int getRemainingSecondsInDay(DocumentDetailsBean userBean) throws Exception
	{
		int remainingSecond = -1;
		if(userBean.isRemote())
		{
			remainingSecond = 6*60*60; //6 hours;
		}
		else
		{
			remainingSecond = DateTimeUtil.getRemainingSecondsInDay(userBean.getCurrentUserZuidString());
		}
        LOGGER.log(Level.INFO, "MAILMERGE: REMAINING TIME IN SECONDS: {0}", remainingSecond);
		return remainingSecond;
	}
	
	//Additional info linking a merged document to its template resource
	public static String getMergedDocumentDefaultAddInfo(String rid)
	{
		// Produces {"MERGE_INFO":{"TEMPLATE_RESOURCE_ID":rid}} as a string. mergeAndStore stores
		// it on each newly created merged document.
		JSONObject info = new JSONObject();
		JSONObject mailmergeInfo = new JSONObject();
		mailmergeInfo.put("TEMPLATE_RESOURCE_ID", rid);
		info.put("MERGE_INFO", mailmergeInfo);
		return info.toString();
	}
	
	/**
	 * Returns -1 when no mail-merge data is stored, so callers can tell "no source" from a real
	 * source value.
	 */
	public static int getSourceFromMergeDataModel(DocumentDetailsBean userBean)
	{
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel != null)
		{
			return jsonModel.getSource();
		}
		return -1;
	}

	/**
	 * The merge type, file name and target folder come from the operation info taken from
	 * jobAddInfo. The response always carries PARENT_ID, and carries RID only for a single merge.
	 */
	public static JSONObject mergeAndStore(DocumentDetailsBean userBean, JSONObject jobAddInfo, MailMergeDataModel jsonModel, ZWProductInfo productInfo, FieldMappingInfo fieldMappingInfo) throws Exception
	{
		JSONObject response = new JSONObject();

		JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAddInfo,4);

		String mergeType = operationInfo.optString("merge_type");
        LOGGER.log(Level.INFO, "MAILMERGE: MERGE TO NEW CALLED {0}", mergeType);

		// Fails with "R6001" before any permission check or conversion work when the model has no
		// records.
		if(!jsonModel.isRecordsAvailable())
		{
            LOGGER.log(Level.INFO, "MAILMERGE:EXCEPTION NO RECORDS");
			throw new Exception("R6001");
		}
		
		String fileName = operationInfo.optString("filename");
		String folderId = MailMergeJobAttachmentUtil.getFolderIdForValidation(operationInfo);
		String currentUserZuid = userBean.getCurrentUserZuidString();
		//Validate Folder Permission
		ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceCapabilities capabilities = zwZohoFsApi.getCapabilitiy(currentUserZuid, folderId);
		// Fails with "R6021" when the current user cannot create files in the target folder.
		if(!capabilities.canCreateFiles())
		{
            LOGGER.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
			throw new Exception("R6021");
		}
		
		// Only the "single" merge type creates a document here. Any other type returns just
		// PARENT_ID.
		byte[] zdoc = ConversionUtil.createZDoc(userBean);
		if("single".equals(mergeType))
		{
			String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
			
			// The filter is removed before the model is copied into the conversion bean.
			jsonModel.removeFilter();
			ConversionDataBean dataBean = getConversionDataBean(userBean,jsonModel);
			// Output is zdoc in the user's IAM timezone, with no tracked changes or comments, and
			// test mode is taken from the job's add info.
			ConversionOptionsBean convOptionsBean = new ConversionOptionsBean("zdoc",timeZone);
            convOptionsBean.setIncludeChanges("none");
            convOptionsBean.setIncludeComments("none");
			convOptionsBean.setTestMode(jobAddInfo.optBoolean("test_mode"));
			ConversionBean bean = new ConversionBean(dataBean,convOptionsBean);
			// The zdoc is written to a local temp folder under a new id. The finally block deletes
			// that folder whether merging or creating the document succeeds or throws.
			String zDocId = ZDocUtil.saveZDocInLocalPath(null, zdoc);
			ZDocBean zDocBean = new ZDocBean(zDocId);
			zDocBean.removeTempDir(false);
			DocumentDetailsBean newUserBean;
			try {
				JSONObject mergedContent = MailMergeReplaceUtil.mergeContent(zDocBean,bean);
						
				newUserBean = MailMergeDocumentUtil.createNewDocument(userBean, mergedContent, fileName, folderId, "zdoc", zDocId);
			} finally {
				// The temporary zdoc folder is removed once document creation has finished or failed.
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocId));
			}
			String newRid= newUserBean.getResourceId();
            LOGGER.log(Level.INFO, "MAILMERGE: MERGE AS SINGLE NEW RID: {0}", newRid);
								
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			// Links the new document to the template's resource id through its additional info
			// before the draft is marked complete.
			documentMgmtApi.updateResourceAdditionalInfo(newUserBean.getOwnerZuidString(), newRid, getMergedDocumentDefaultAddInfo(userBean.getResourceId()));

			response.put("RID", newRid);
            
            MailMergeDocumentUtil.markDraftAsComplete(newUserBean);
        }

		response.put("PARENT_ID", folderId);
        LOGGER.log(Level.INFO, "MAILMERGE: MERGE TO NEW COMPLETED {0}", mergeType);
        return response;
	}

    /**
     * Acts only for the "zfdoc" format. The fillable-form flag is set only when product info is
     * found and the resource is not a team resource.
     */
    public static void checkAndHandleFillableDocument(DocumentDetailsBean userBean, String format) throws Exception{
        if("zfdoc".equals(format)){
            LOGGER.log(Level.INFO, "new fillable document created with resourceId:{0}", userBean.getResourceId());
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            ZWProductInfo productInfo = documentMgmtApi.getProductInfo(userBean.getResourceId());
            if(productInfo != null && !productInfo.isTeamResource()){
                documentMgmtApi.updateResourceAdditionalInfo(userBean.getOwnerZuidString(), userBean.getResourceId(), "IS_FILLABLE_FORM", "true");
			}
		}
	}
	
	/**
	 * A null input gives an empty CSV model. Otherwise getFields splits the input into plain
	 * fields, related-list names and per-list fields.
	 */
	public static MailMergeDataModel getMMDataFromJson(JSONArray fields) throws Exception
    {
        if(fields == null)
        {
			return new MailMergeDataModel(null,null,MailMergeDataModel.SOURCE.CSV,null);
		}
		MailMergeFieldsResponseBean fieldsResponse = getFields(fields);
		fields = fieldsResponse.getFields();
        MailMergeDataModel jsonModel = new MailMergeDataModel(fields,null,MailMergeDataModel.SOURCE.CSV,null);
		jsonModel.setRLNames(fieldsResponse.getRLNames());
		jsonModel.setRLFields(fieldsResponse.getRLFields());
        return jsonModel;
	}
	

    /**
     * Walks the fields recursively. An entry whose type is "related_list" or "subform", or that
     * has nested "fields", becomes a related-list name with its "fields" removed, so the input
     * objects are changed in place. Its sub-fields are stored under its id. For example,
     * [{id:a},{id:g,fields:[{id:c}]}] gives fields [a], names [g typed "subform"] and RL fields
     * {g:[c]}. Deeper groups are flattened into the same names and map.
     */
    public static MailMergeFieldsResponseBean getFields(JSONArray totalFields) throws Exception
    {
        JSONArray fields = new JSONArray();
		JSONArray rlNames = new JSONArray();
		JSONObject rlFields = new JSONObject();

        for(int i=0;i<totalFields.length();i++)
        {
            JSONObject fieldInfo = totalFields.optJSONObject(i);
            String type = fieldInfo.optString("type");
			boolean isSubFields = ("related_list".equals(type) || "subform".equals(type));
			
			// Its normal field
			if(!isSubFields && !fieldInfo.has("fields")){
                fields.put(fieldInfo);
			} else {
				String sunFormId = fieldInfo.optString("id");
				JSONArray sunFormFields = fieldInfo.optJSONArray("fields");
				MailMergeFieldsResponseBean subFieldsResponse = getFields(sunFormFields != null ? sunFormFields : new JSONArray());
				fieldInfo.remove("fields");
                if(!isSubFields){
					fieldInfo.put("type","subform");
                }
				rlNames.put(fieldInfo);
				rlFields.put(sunFormId,subFieldsResponse.getFields());
				if(subFieldsResponse.getRLNames() != null){
					CommonUtils.mergeJSONArray(rlNames, subFieldsResponse.getRLNames());
				}
				if(subFieldsResponse.getRLFields() != null){
					CommonUtils.mergeJSONObjects(rlFields, subFieldsResponse.getRLFields());
				}
			}
		}
		return new MailMergeFieldsResponseBean(fields,rlNames,rlFields);
    }
    
    /**
     * When folderId is not a valid resource id, the document's own resource is checked instead.
     * The team-resource service string is returned for team resources, otherwise the default one.
     */
    public static String getFolderService(DocumentDetailsBean userBean, String folderId)
            throws Exception {
        ZWProductInfo productInfo = null;
        if (DocumentUtil.isValidResourceId(folderId)) {
            productInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean)
                    .getProductInfo(folderId);
        } else {
            productInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean)
                    .getProductInfo(userBean.getResourceId());
        }
        String service = "zohodocs";
        if (productInfo.isTeamResource()) {
            service = "workdrive";
        }
        return service;
    }

	/**
	 * A cache shared by getClassAsJson (keyed by class name) and getMapAsJson (keyed by the
	 * caller's name), never evicted. Both methods are synchronized on the class, so it is only
	 * read or written by one thread at a time.
	 */
	private static JSONObject classJSONMap = new JSONObject();
	/**
	 * Maps each public field name to its value, skipping names that start with "OLD_", and adds
	 * each public nested class as a nested object under its simple name, built recursively.
	 * Field.get ignores its argument for static fields, so this works for static constants. The
	 * result is cached per class name.
	 */
	public static synchronized JSONObject getClassAsJson(Class classObj) throws Exception{
		String name = classObj.getName();
		if(classJSONMap.has(name)){
			return classJSONMap.optJSONObject(name);
		}
		JSONObject json = new JSONObject();
		Field[] keysArray = classObj.getFields();
		for (Field keyElem : keysArray) {
			String keyName = keyElem.getName();
			Object value = keyElem.get(keyName);
			if (!keyName.startsWith("OLD_")) {
				json.put(keyName, value);
			}
		}
		Class[] classArray = classObj.getClasses();
		for (Class subClassObj : classArray) {
			String className = subClassObj.getSimpleName();
			JSONObject statusObj = getClassAsJson(subClassObj);
			json.put(className, statusObj);
		}
		classJSONMap.put(name, json);
		return json;
	}
	/**
	 * The first map given for a name is cached, and later calls with the same name return that
	 * cached JSON even if a different map is passed.
	 */
	public static synchronized JSONObject getMapAsJson(String name,HashMap<?, ?> map) throws Exception {
		
		if(classJSONMap.has(name)){
			return classJSONMap.optJSONObject(name);
		}
		JSONObject json = new JSONObject();
		map.forEach((key,value) ->{
			json.put(String.valueOf(key), value);
		});
		classJSONMap.put(name, json);
		return json;
	}
	public static ConversionDataBean getConversionDataBean(DocumentDetailsBean userBean,MailMergeDataModel jsonModel) throws Exception
	{
		return getConversionDataBean(userBean, jsonModel,null);
	}
	
	public static ConversionDataBean getConversionDataBean(DocumentDetailsBean userBean,MailMergeDataModel jsonModel, String outputFileName) throws Exception
	{
		ConversionDataBean dataBean = new ConversionDataBean();
		setMMDataInBean(userBean, dataBean, jsonModel, outputFileName);
		
		return dataBean;
	}
	/**
	 * Set Mail Merge data in ConversionDataBean.
	 * @param userBean
	 * @param dataBean
	 * @param jsonModel
	 * @param outputFileName (Pass null if filename is not required)
	 * @throws Exception
	 */
	public static void setMMDataInBean(DocumentDetailsBean userBean, ConversionDataBean dataBean, MailMergeDataModel jsonModel, String outputFileName) throws Exception
	{
		if(jsonModel == null)
		{
			return;
		}
		// Before the model is serialized, each record gets "zoho_internal_pdf_title" built from
		// the output file name with that record's field values substituted, so the title travels
		// inside the records.
		if(outputFileName != null)
		{
			JSONArray records = jsonModel.getRecords();
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.optJSONObject(i);
				String filename = MailMergeFieldUtil.replaceFieldsInText(userBean,outputFileName, jsonModel, record, new FieldMappingInfo(null, null));
				record.put("zoho_internal_pdf_title", filename);
			}
		}
		JSONObject mmData = jsonModel.toJSON();

		// The template settings are added to the copied JSON, not to the model itself.
		mmData.put("template_settings", PrepareDocumentUtil.getValues(userBean));
        dataBean.setMailMergeInfo(mmData);
	}
	/**
	 * Never returns null: with nothing stored, an empty CSV model is returned.
	 */
	public static MailMergeDataModel getMailMergeDataAsModelForMerge(SecurityRequestWrapper wrapper, DocumentDetailsBean userBean) throws Exception
	{
		MailMergeDataModel jsonModel = getMailMergeDataAsModel(userBean);
		if(jsonModel == null)
		{
			jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeDataModel.SOURCE.CSV, new JSONObject());
		}
		return jsonModel;
	}
	
	/**
	 * Use for Sync Merge. Fetches the records to merge, limited to the given range if any.
	 * @param wrapper
	 * @param userBean
	 * @param addInfo
	 * @param rangeInfo
	 * @return MailMergeDataModel
	 * @throws Exception
	 */
	public static MailMergeDataModel getMailMergeDataAsModelForSyncMerge(SecurityRequestWrapper wrapper, DocumentDetailsBean userBean, JSONObject addInfo, JSONObject rangeInfo) throws Exception
	{
		// Loads the model or an empty CSV model, and uses the connector's configuration to decide
		// whether records must be fetched live.
		MailMergeDataModel jsonModel =  getMailMergeDataAsModelForMerge(wrapper, userBean);
		int source = jsonModel.getSource();

		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		JSONObject config = connector.getConfigurationDetails(jsonModel, userBean);
		
		JSONArray fields = new JSONArray();
		JSONArray rlFields = new JSONArray();
		boolean isTestMode = addInfo.optBoolean("test_mode");
        // In non-test mode with dynamic data, records are fetched only for the merge fields the
        // document uses, falling back to "id". Related-list fields found here are used further
        // down.
        if(!isTestMode && config.optBoolean("isDynamicData"))
        {
			MailMergeJobUtil.getMergeFieldsInTheDocument(userBean, jsonModel, fields, rlFields);
			if(fields.length() == 0){
				fields.put("id");
			}
			MailMergeFieldUtil.printFieldLength(fields, source);
			JSONArray records = connector.getRecords(userBean, jsonModel, fields);
			jsonModel.setRecords(records);
		}

		//Filter Module Records
		JSONArray records = MailMergeJobUtil.getRecordsToMerge(wrapper, jsonModel, addInfo);
		jsonModel.removeFilter();
		jsonModel.setRecords(records);
		// from and to default to 0 when missing, and the trimmed slice replaces the records.
		if(rangeInfo != null){
			int from = rangeInfo.optInt("from");
			int to = rangeInfo.optInt("to");
			jsonModel.setRecords(jsonModel.getRecords(from,to));
		}
		// Related-list records are fetched only in non-test mode, with dynamic data and
		// related-list support, when the document uses related-list fields, and when the records
		// do not already include related-list data. They are matched by the ids of the trimmed
		// records.
		if(!isTestMode && config.optBoolean("isDynamicData")){
			if(config.optBoolean("isRlSupported")){
				if(rlFields.length() > 0){
					if(!config.optBoolean("isRecordIncludesRLData")){
						String[] recordIdsList = MailMergeUtil.getRecordIds(jsonModel.getRecords());
						JSONObject rlRecords = connector.getRLRecords(userBean, fields, rlFields, recordIdsList, jsonModel);
						jsonModel.setRLRecords(rlRecords);
					}
				}
			}
		}
		return jsonModel;
	}
}
