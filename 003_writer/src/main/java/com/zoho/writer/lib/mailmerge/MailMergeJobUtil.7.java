package com.zoho.writer.lib.mailmerge;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import com.zoho.writer.lib.util.ZWFileInfoBean;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {
	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

	/**
	 * For each record that has credit_points_info, this collects the distinct SKUs of its
	 * operations. An operation counts when it belongs to the job's output type, allows SKUs, and
	 * either succeeded or has status 14. Usage is committed per SKU and the credit-point job is
	 * then marked completed, even when no SKU was collected.
	 */
	private static void updateCreditPointForFormAutomationRecord(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int recordLength) throws Exception{
		logger.log(Level.INFO, "MAIL MERGE UPDATE CREDIT POINT FOR AUTOMATE JOB. ID : {0}", new Object[]{jobInfo.getJobId()});
		if(recordsInfo == null) {
			return;
		}
		for(ZWMailMergeRecordInfo recordInfo : recordsInfo){
			logger.log(Level.INFO, "MAIL MERGE UPDATE CREDIT POINT FOR AUTOMATE JOB. RECORD ID : {0}", new Object[]{recordInfo.getRecordId()});
			JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
			JSONObject creditPointsInfo = recordAddInfo.optJSONObject("credit_points_info");
			if(creditPointsInfo == null){
				continue;
			}
			long zId = creditPointsInfo.optLong("zid");
			long creditPointJobId = creditPointsInfo.optLong("job_id");
			
			List<Long> skuIds = new ArrayList<>();
			JSONObject operationInfo = recordInfo.getOperationInfo();
			logger.log(Level.INFO, "MAIL MERGE RECORD OPERATION INFO : {0}", new Object[]{operationInfo});
			Iterator keys = operationInfo.keys();
			while(keys.hasNext()){
				String key = (String) keys.next();
				// Operation keys must be numeric. A non-numeric key throws and ends the whole
				// update.
				int operation = Integer.parseInt(key);
				int status = operationInfo.getInt(key);
				if ((MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation))
						&& MailMergeJobOperationUtil.isSKUAllowed(operation)
						&& (MailMergeJobOperationUtil.isRecordSuccess(status) || status == 14)) {
					String format = getAttachmentFormat(jobInfo, operation);
					long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
					// Two operations that map to the same SKU are charged once.
					if(skuIds.contains(skuId)){
						continue;
					} else {
						skuIds.add(skuId);
					}
				}
			}
					
			logger.log(Level.INFO, "FORM AUTOMATION SUCCESS SKU IDS {0}", new Object[]{skuIds});
			ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
			for(int i=0; i<skuIds.size(); i++){
				// Each SKU is charged recordLength units, not one.
				zsSkuApi.commitUsage(zId, creditPointJobId, skuIds.get(i), recordLength);
			}
			boolean status = zsSkuApi.completed(zId, creditPointJobId);
			logger.log(Level.INFO, "Creditpoints jobid - {0} : usage recording status : {1}", new Object[]{creditPointJobId, status});
		}
	}
	
	/**
	 * Builds an automation job from the saved "merge" settings. With no saved settings the type
	 * stays 0 and no configurations are added.
	 */
	public static ZWMailMergeJobInfo createJobForAutomation(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject jobAddInfo) throws Exception {
		JSONObject jobAdditionalInfo = jobAddInfo != null ? jobAddInfo : new JSONObject();
		
		int type = 0;
		int catogery = 2;
		
		String currentUserZuid =  userBean.getCurrentUserZuidString();
		String authorId = userBean.getOwnerZuidString();
		
		String resourceId = userBean.getResourceId();
		ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
		String documentName = DocumentUtil.getDocumentName(resourceInfo.getName());
		String lang = DocumentUtil.getUserLanguage(userBean);
		
		ZWFileInfoBean fileInfo = new ZWFileInfoBean(resourceId, documentName, null, null, lang, null);
		JSONObject templateSettings = PrepareDocumentUtil.getValues(userBean);
		String operation = "merge";
		JSONObject settings = null;
		// Attachments are copied into the owner's space before the configuration is built. The
		// stored configuration therefore carries the rewritten default-file paths.
		if(templateSettings != null && templateSettings.has(operation)) {
			settings = templateSettings.optJSONObject(operation);
			if(settings.has("sign")){
				JSONObject signValues = settings.optJSONObject("sign");
				processCommonAttachmentForSaveSettings(userBean, signValues, operation, "sign");
			}
			if(settings.has("email")){
				JSONObject emailValues = settings.optJSONObject("email");
				processCommonAttachmentForSaveSettings(userBean, emailValues, operation, "email");
			}
		}
		if(settings != null){
			// each configured action adds its operation bit to the job type
			JSONObject configuration = new JSONObject();
			if(settings.has("sign")){
				JSONObject signValues = settings.optJSONObject("sign");
				// The job type is a sum of operation bits. For example, sign plus download plus a
				// zdoc store gives 64 + 16 + 4 = 84. Each key is read at most once, so the fixed
				// bits here are never added twice.
				type = type + 64;
				configuration.put(String.valueOf(64), signValues);
			}
			if(settings.has("download")){
				JSONObject downloadValues = settings.optJSONObject("download");
				type = type + 16;
				configuration.put(String.valueOf(16), downloadValues);
			}
			if(settings.has("store")){
				JSONObject saveValues = settings.optJSONObject("store");
				int operationNo = 4;
				// A store with a format other than zdoc uses bit 8. A missing format keeps bit 4.
				if(saveValues.has("format") && !"zdoc".equals(saveValues.optString("format"))) {
					operationNo = 8;
				}
				type = type + operationNo;
				configuration.put(String.valueOf(operationNo), saveValues);
			}
			if(settings.has("email")){
				JSONObject emailValues = settings.optJSONObject("email");
				int operationNo = MailMergeAutomationUtil.getActionType("email", emailValues);
				type = type + operationNo;
				configuration.put(String.valueOf(operationNo), emailValues);
			}
			if(settings.has("savedata")){
				JSONObject saveDataValues = settings.optJSONObject("savedata");
				int operationNo = 128;
				type = type + operationNo;
				configuration.put(String.valueOf(operationNo), saveDataValues);
			}
			if(settings.has("invoke")){
				JSONObject values = settings.optJSONObject("invoke");
				int operationNo = 256;
				type = type + operationNo;
				configuration.put(String.valueOf(operationNo), values);
			} 
			if(settings.has("fill")){
				JSONObject values = settings.optJSONObject("fill");
				int operationNo = 4096;
				String fillType = values.optString("fill_type");
				// The personalized_prefilled_url fill type uses bit 2048. Any other fill type uses
				// 4096.
				if("personalized_prefilled_url".equals(fillType)){
					operationNo = 2048;
				} 
				type = type + operationNo;
				configuration.put(String.valueOf(operationNo), values);
				
			}
			// Configurations are keyed by the operation number as a string, for example "64".
			jobAdditionalInfo.put("configurations", configuration);
		} 
		
		ZWMailmergeJobMetaInfoBean jobMetaInfo = new ZWMailmergeJobMetaInfoBean(currentUserZuid, authorId, catogery, type, -1, jobAdditionalInfo, fileInfo);
		ZWMailMergeJobInfo jobInfo = createJob(userBean, jsonModel, jobMetaInfo, null, jsonModel.getRecordLength());
		return jobInfo;
	}
	
	
	private static boolean deleteRecordDFiles(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo){
		try{
			JSONObject additionalInfo = recordInfo.getAdditionalInfo();
			
			JSONObject files = additionalInfo.optJSONObject("files");
			if(files != null){
				for(Iterator iterator = files.keys(); iterator.hasNext();) {
					String key = (String) iterator.next();
					// An entry that is not an object throws here. The outer catch then returns
					// false and the remaining cleanup is skipped.
					JSONObject attachmentInfo = files.optJSONObject(key);
					String filePath = attachmentInfo.optString("filepath");
					boolean deleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
					logger.log(Level.INFO, "MAILMERGE: DELETE ATTACHMENT DFILE {0}", new Object[]{deleteRes});
				}
			}
			// The key is removed before the record is persisted, so the stored record no longer
			// lists the deleted files.
			additionalInfo.remove("files");
			if(additionalInfo.has("data_filepath")) {
				String filePath = additionalInfo.optString("data_filepath");
				MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
			}
			ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);
			deleteMailDetailsDFile(jobInfo, recordInfo);
		}catch(Exception e){
			logger.log(Level.WARNING, "EXCEPTION IN DELETING DFILES FOR RECORD Exception: ",e);
			return false;
		}
		return true;
	}
	/**
	 * The key is removed and the record is updated even when no path was stored. Any exception
	 * gives false.
	 */
	public static boolean deleteMailDetailsDFile(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo){
		try{
			JSONObject additionalInfo = recordInfo.getAdditionalInfo();
			String mailDetailDFilePath = additionalInfo.optString("record_maildetails", null);
			if(mailDetailDFilePath != null){
				boolean deleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, mailDetailDFilePath);
				logger.log(Level.INFO, "MAILMERGE: DELETE MAILDETAILS DFILE {0}", new Object[]{deleteRes});
			}
			additionalInfo.remove("record_maildetails");
			ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);
			return true;
		}catch(Exception e){
			logger.log(Level.WARNING, "EXCEPTION IN DELETING MAIL DETAILS DFILES FOR RECORD Exception: ",e);
			return false;
		}
	}
	
	/**
	 * Cleans up common attachments for every email operation type and for sign (64).
	 */
	public static void deleteCommonAttachmentDFile(ZWMailMergeJobInfo jobInfo) throws Exception{
		for(int j=0; j<MailMergeConstants.JOBS.EMAIL_TYPES.size(); j++) {
			int operation = MailMergeConstants.JOBS.EMAIL_TYPES.get(j);
			deleteCommonAttachmentDFile(jobInfo, operation);
		}
		deleteCommonAttachmentDFile(jobInfo, 64);
	}
	
	/**
	 * Files flagged default_file are skipped because they are the owner-space copies that
	 * processCommonAttachmentForSaveSettings makes for saved settings, and later jobs reuse them.
	 * A failed delete is logged and the loop moves on to the next attachment.
	 */
	private static void deleteCommonAttachmentDFile(ZWMailMergeJobInfo jobInfo, int operation) throws Exception{
		JSONObject addInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		
		JSONArray commonAttachments = addInfo.optJSONArray("common_attachments");
		if(commonAttachments != null && commonAttachments.length() > 0) {
			for(int i=0; i<commonAttachments.length(); i++) {
				JSONObject attachmentInfo = commonAttachments.getJSONObject(i);
				boolean isDefaultFile = attachmentInfo.optBoolean("default_file", false);
				if(!isDefaultFile) {
					String dfile = attachmentInfo.optString("dfs_path");
					try{
						boolean deleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, dfile);
						logger.log(Level.INFO, "MAILMERGE: DELETE COMMON ATTACHMENT DFILE {0}", new Object[]{deleteRes});
					}catch(Exception e){
						logger.log(Level.WARNING, "EXCEPTION IN DELETING COMMON ATTACHMENT FILE Exception: ", e);
					}
				}
			}
		}
	}
	
	/**
	 * Deletion order is: zdoc, merge data, the additional-info file, the priority-info file,
	 * common attachments, then each record's files and its one-time scheduled job. An exception
	 * stops all later steps and returns false.
	 */
	public static boolean deleteJobDFiles(ZWMailMergeJobInfo jobInfo){
		try{
			String zdocFilePath = jobInfo.getFilePath();
			boolean zdocDeleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, zdocFilePath);
			logger.log(Level.INFO, "MAILMERGE: DELETE ZDOC DFILE {0}", new Object[]{zdocDeleteRes});
			
			deleteMailMergeData(jobInfo);
			
			JSONObject addInfo = jobInfo.getAdditionalInfo();
			if(addInfo.has("addinfo_filepath")){
				String filePath = addInfo.getString("addinfo_filepath");
				boolean addInfoDeleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
				logger.log(Level.INFO, "MAILMERGE: DELETE ADDITIONAL INFO DFILE {0}", new Object[]{addInfoDeleteRes});
			}
			JSONObject priorityJobInfo = jobInfo.getJobPriorityInfo();
			if(priorityJobInfo != null && priorityJobInfo.has("priorityjobinfo_filepath")){
				String filePath = priorityJobInfo.getString("priorityjobinfo_filepath");
				boolean priorityJobInfoDeleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
				logger.log(Level.INFO, "MAILMERGE: DELETE PRIORITYJOB INFO DFILE {0}", new Object[]{priorityJobInfoDeleteRes});
			}
			deleteCommonAttachmentDFile(jobInfo);
			
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			List<ZWMailMergeRecordInfo>recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
			if(recordsInfo != null){
				for(ZWMailMergeRecordInfo recordInfo : recordsInfo){
					// deleteRecordDFiles catches its own failures, so one bad record does not stop
					// the loop.
					deleteRecordDFiles(jobInfo, recordInfo);
					MailMergeSchedulerUtil.deleteOneTimeJob(recordInfo.getRecordId());
				}
			}
		}catch(Exception e){
			logger.log(Level.WARNING, "EXCEPTION IN DELETING DFILES FOR JOB Exception: ",e);
			return false;
		}
		return true;
	}
	/**
	 * Sets job status 22. Failures are logged and never reach the caller.
	 */
	public static void handleTimeTakingrecords(ZWMailMergeJobInfo jobInfo, int status) throws Exception {
		try {
			logger.log(Level.INFO, "HANDLE LONG TIME TAKING JOB");
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance()
					.getZWMailMergeJobApi();
			mailMergeApi.updateJobStatus(jobInfo, 22);
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN HANDLING TIME TAKING JOBS Exception: ",e);
		}
	}
	
	/**
	 * Array values are joined with commas, any other value uses toString, and a missing key gives
	 * null.
	 */
	public static String getEmailAddressFromJSON(JSONObject detail, String key) throws Exception {
		if(detail.has(key)) {
			// A key holding JSONObject.NULL yields the string "null".
			Object emails = detail.opt(key);
			if(emails instanceof JSONArray){
				return CommonUtils.JSONArrayToString((JSONArray)emails, ",", null);
			} else {
				return emails.toString();
			}
		} else {
			return null;
		}
	}
	/**
	 * Only array values get field ids replaced from the record. A plain value is returned as is.
	 */
	public static String getReplacedEmailIds(DocumentDetailsBean userBean,JSONObject detail, String key, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
		if(detail.has(key)) {
			Object emails = detail.opt(key);
			if(emails instanceof JSONArray){
				JSONArray email_array = (JSONArray)emails;
				email_array = MailMergeFieldUtil.replaceFieldIdsInEmailList(userBean, email_array, jsonModel, record);
				return CommonUtils.JSONArrayToString(email_array, ",", null);
			} else {
				return emails.toString();
			}
		} else {
			return null;
		}
	}
	/**
	 * The checks run in priority order: email, sign, download, store (4), webhook, store (8),
	 * invoke, and otherwise merge. Both 4 and 8 map to "store".
	 */
	public static String getOperation(int jobType) {
		String operation = "merge";
		if(MailMergeJobOperationUtil.isEmailJob(jobType)){
			operation = "email";
		} else if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64)) {
			operation = "sign";
		} else if(MailMergeJobOperationUtil.isOperationPresent(jobType, 16)) {
			operation = "download";
		} else if(MailMergeJobOperationUtil.isOperationPresent(jobType, 4)) {
			operation = "store";
		} else if(MailMergeJobOperationUtil.isOperationPresent(jobType, 32)){
			operation = "webhook";
		} else if(MailMergeJobOperationUtil.isOperationPresent(jobType, 8)){
			operation = "store";
		} else if(MailMergeJobOperationUtil.isOperationPresent(jobType, 256)){
			operation = "invoke";
		}
		return operation;
	}
	
	/**
	 * The feature defaults to "merge". A null operation returns the whole feature object, and the
	 * result is null when nothing is saved.
	 */
	public static JSONObject getOperationValues(DocumentDetailsBean userBean, String operation, String feature) throws Exception {
		feature = feature != null ? feature : "merge";
		JSONObject values = PrepareDocumentUtil.getValues(userBean);
		if(values != null) {
			values = values.optJSONObject(feature);
			if(values != null && operation != null){
				values = values.optJSONObject(operation);
			}
		}
		return values;
	}
	
	public static JSONObject saveOperationValues(DocumentDetailsBean userBean, String operation, JSONObject operationInfo) throws Exception {
		return saveOperationValues(userBean, operation, operationInfo, null);
	}
	
	public static JSONObject saveOperationValues(DocumentDetailsBean userBean, String operation, JSONObject operationInfo, String feature) throws Exception {
		feature = feature != null ? feature : "merge";
		// Attachments are copied first so that the saved values point at owner-space default
		// files.
		processCommonAttachmentForSaveSettings(userBean, operationInfo, feature, operation);
		boolean saveValues = operationInfo.optBoolean("savevalues", false);
		if(saveValues){
			// The flag is removed so it is not persisted with the values.
			operationInfo.remove("savevalues");
			PrepareDocumentUtil.saveValues(userBean, feature, operation, operationInfo);
		}
		JSONObject values = getOperationValues(userBean, null, feature);
		if(values == null) {
			values = new JSONObject();
		}
		// The feature values plus jobs_count are returned even when nothing was saved.
		values.put("jobs_count", getMergeJobCount(userBean));
		return values;
	}
	
	/**
	 * Changes operationInfo in place. A missing or empty array leaves it untouched.
	 */
	private static void processCommonAttachmentForSaveSettings(DocumentDetailsBean userBean, JSONObject operationInfo, String operation, String subOperation) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		
		JSONArray commonAttachment = operationInfo.optJSONArray("common_attachments");
		if(commonAttachment != null && commonAttachment.length() > 0){
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		
			String serviceName = WriterConstants.ZFS.SERVICETYPE_WRITER;
			// copy each attachment into the owner's space as a default file
			for(int i=0, j=commonAttachment.length(); i< j; i++) {
				JSONObject attachment = commonAttachment.getJSONObject(i);
				String dfsPath = attachment.optString("dfs_path");
				// When no space_id is given, the file is read from the default job space.
				String space = attachment.optString("space_id", MailMergeJobUtil.getDefaultJobSpaceId());
				byte[] commonAttachmentBytes = fileApi.getDFile(space, "-1", serviceName, dfsPath);
				// File names use a 1-based index, so the first attachment gets index 1.
				String filePath = PrepareDocumentUtil.getDFileNameForSaveAttachmentAsDefault(docId, operation, subOperation, i+1);
				fileApi.addDFile(ownerZuid, "-1", serviceName, filePath, commonAttachmentBytes, true);
				attachment.put("space_id", ownerZuid);
				attachment.put("dfs_path", filePath);
				attachment.put("default_file", true);
				commonAttachment.put(i, attachment);
			}
			operationInfo.put("common_attachments", commonAttachment);
		} 
	} 
	
	public static void generateAllRequiredOauthTokens(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception{
		String currentUserZuid = userBean.getCurrentUserZuidString();
		if(jsonModel == null){
			jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
		}
		if(jsonModel == null){
			// Falls back to an empty model so the connector lookup below always has a model to
			// read the source from.
			jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), 1, new JSONObject());
		} 
		generateAuthTokenForFolder(userBean);
		generateAuthTokenForWDFolder(userBean);
		DelugeUtil.generateAuthTokenForDre(currentUserZuid);
		SignApiUtil.getOAuthToken(1, currentUserZuid);
		SignApiUtil.getSignPluginOAuthToken(1, currentUserZuid);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(jsonModel.getSource());
		connector.getOAuthToken(currentUserZuid);
	}
	
	
}
