package com.zoho.writer.lib.mailmerge;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.ZWAttachment;
import com.zoho.writer.lib.util.ZWFileInfoBean;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {
	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

	private static JSONArray getCommonAttachments(DocumentDetailsBean userBean, HttpServletRequest httpReq) throws Exception {
		JSONArray commonAttchmentFileInfos = getCommonAttachmentFiles(userBean, httpReq );
		JSONArray commonAttachments = new JSONArray();
		for(int i=0; i<commonAttchmentFileInfos.length(); i++) {
			JSONObject fileInfo = commonAttchmentFileInfos.optJSONObject(i);
			ZWAttachment attachment = (ZWAttachment) fileInfo.opt("attachment");
			JSONObject attachmentsInfo = MailMergeJobAttachmentUtil.saveCommonAttachment(userBean, attachment);
			attachmentsInfo.put("condition", fileInfo.optJSONObject("condition", null));
			commonAttachments.put(attachmentsInfo);
		}
		if (commonAttachments.length() == 0) {
			return null;
		}
		return commonAttachments;
	}

	public static JSONArray getCommonAttachmentFiles(DocumentDetailsBean userBean, HttpServletRequest httpReq) throws Exception {
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq); 
		
		JSONArray files = ZWApiFactory.getInstance().getZWIamApi().readFileObjectsFromRequest(httpReq); 
		JSONArray attachments = new JSONArray();
		
		for(int i=0; i<files.length(); i++) {
			JSONObject fileInfo = files.optJSONObject(i);
			String paramName = fileInfo.optString("param_name");
			
			if(paramName.matches("common_attachments|additional_attachments") || paramName.startsWith("cattachment")) {
				logger.log(Level.INFO, "MAILMERGE: COMMON ATTACHMENT LOOP PARAM NAME: {0}", new Object[] {paramName});
				byte[] data = (byte[]) fileInfo.opt("content");
				String attachmentId = "commonattachment_" + CommonUtils.generateRandomString();
				String fileName = fileInfo.optString("file_name");
				ZWAttachment attachment = new ZWAttachment(attachmentId, fileName, FileUtil.getExtension(fileName), data);
				JSONObject attachmentInfo = new JSONObject();
				attachmentInfo.put("attachment", attachment);
				JSONObject condition = wrapper.getJSONObjectParameter(paramName + "-condition");
				attachmentInfo.put("condition", condition);
				attachments.put(attachmentInfo);
			}
		}
		
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		
		if(commonAttachmentInfos != null ) {
			CommonUtils.mergeJSONArray(attachments, getCommonAttachmentFileBytes(userBean, commonAttachmentInfos));
		}
		
		return getArrangedCommonAttachmentFiles(attachments);
	}
	
	public static JSONArray getCommonAttachmentFileBytes(DocumentDetailsBean userBean, JSONArray commonAttachmentInfos) throws Exception{
		JSONArray attachments = new JSONArray();
		for (int i=0, j=commonAttachmentInfos.length(); i<j; i++) {
			JSONObject attachmentInfo = new JSONObject();
			JSONObject fileInfo = commonAttachmentInfos.getJSONObject(i);
			if (fileInfo.has("dfs_path")) {
				String id = fileInfo.optString("id");
				String name = fileInfo.optString("name");
				String ext = fileInfo.optString("extension");
				String dfsPath = fileInfo.optString("dfs_path");
				String space = fileInfo.optString("space_id", getDefaultJobSpaceId());
				ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
				byte[] commonAttachmentBytes = zwFileApi.getDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfsPath);
				ZWAttachment attachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
				attachmentInfo.put("attachment", attachment);
			} else if(!fileInfo.optString("cloudpicker_service").equals("workdrive")) { //Old Cloudpicker is not handled
				logger.log(Level.INFO, "MAILMERGE: LOOKS LIKE OLD CLOUD PICKER CASE. FILE INFO: {0}", new Object[] {fileInfo});
				continue;
			} else {
				String rid = fileInfo.optString("cloudpicker_docid");
				String fileName = fileInfo.optString("cloudpicker_docname");
				
				ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
				int maxSizeAllowed= 3*1024*1024;

				byte[] fileContent = zohoFSApi.downloadWDDocument(rid, fileName, maxSizeAllowed);
				
				String extension = FileUtil.getExtension(fileName);
				
				String attachmentId = "commonattachment_" + CommonUtils.generateRandomString();
				
				ZWAttachment attachment = new ZWAttachment(attachmentId, fileName, extension, fileContent);
				attachmentInfo.put("attachment", attachment);
			}
			attachmentInfo.put("condition", fileInfo.optJSONObject("condition", null));
			attachments.put(attachmentInfo);
		}
		return attachments;
	}

	private static JSONArray getArrangedCommonAttachmentFiles(JSONArray attachments) {
		JSONArray result = new JSONArray();

		try {
			if (attachments.length() <= 1) {	// Conditions won't be applicable for single attachment or no attachment case
				return attachments;
			}

			JSONObject conditionMap = new JSONObject();

			for (int i = 0; i < attachments.length(); i++) {
				JSONObject attachment = attachments.optJSONObject(i);

				String mapKey = "withoutcondition";

				JSONObject condition = attachment.optJSONObject("condition");
				if (condition != null) {
					mapKey = "condition" + conditionMap.length();
					for (Iterator i1 = conditionMap.keys(); i1.hasNext(); ) {
						String key = (String) i1.next();
						JSONObject mapValue = conditionMap.optJSONObject(key);
						JSONObject oldCondition = mapValue.optJSONObject("condition");

						if (oldCondition != null && CommonUtils.compareJSONObject(condition, oldCondition)) {
							mapKey = key;
							break;
						}
					}
				}

				if (!conditionMap.has(mapKey)) {
					JSONObject mapValue = new JSONObject();
					mapValue.put("condition", condition);
					mapValue.put("list", new JSONArray());

					conditionMap.put(mapKey, mapValue);
				}

				JSONObject mapValue = conditionMap.optJSONObject(mapKey);
				JSONArray list = mapValue.optJSONArray("list");
				list.put(attachment);
			}

			if (conditionMap.length() <= 1) {
				return attachments;
			}

			for (Iterator i1 = conditionMap.keys(); i1.hasNext(); ) {
				String key = (String)i1.next();
				JSONObject mapValue = conditionMap.optJSONObject(key);
				JSONArray list = mapValue.optJSONArray("list");
				CommonUtils.mergeJSONArray(result, list);
			}

		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in Arranging common attachment files.", e);
			result = attachments;
		}

		return result;
	}

	public static void addCommonParamsInfo(DocumentDetailsBean userBean, ZWMailmergeJobMetaInfoBean jobMetaInfo, JSONObject operationInfo, SecurityRequestWrapper wrapper) throws Exception {
		JSONObject jobAdditionalInfo = jobMetaInfo.getJobAddInfo();
		JSONObject fileContent = jobMetaInfo.getFileInfo().getFileContent();
		JSONObject defaults = fileContent.optJSONObject("defaults");
		boolean sendCompletedEmail = defaults.optBoolean("mm_complete_email");

		if (sendCompletedEmail) {
			jobAdditionalInfo.put("send_job_completed_notification", sendCompletedEmail);
		}
			
		addCommonParamsInfo(userBean, jobAdditionalInfo, operationInfo, wrapper);
	}

	public static void addCommonParamsInfo(DocumentDetailsBean userBean, JSONObject jobAdditionalInfo, JSONObject operationInfo, SecurityRequestWrapper wrapper) throws Exception {
		String isLabelStr = wrapper.getParameter("islabel");
		if (isLabelStr != null) {
			boolean isLabel = Boolean.parseBoolean(isLabelStr);
			if (isLabel) {
				jobAdditionalInfo.put("islabel", isLabel);
			}
		}
		String testModeStr = wrapper.getParameter("test_mode");
		if (testModeStr != null) {
			boolean testMode = Boolean.parseBoolean(testModeStr);
			if (testMode) {
				jobAdditionalInfo.put("test_mode", testMode);
			}
		}

		JSONObject mfMapping = operationInfo.optJSONObject("mf_mapping");
		if (mfMapping == null) {
			mfMapping = wrapper.getJSONObjectParameter("mf_mapping");
		}
		JSONObject afMapping = operationInfo.optJSONObject("af_mapping");
		if (afMapping == null) {
			afMapping = wrapper.getJSONObjectParameter("af_mapping");
		}
		jobAdditionalInfo.put("mf_mapping", mfMapping);
		operationInfo.put("mf_mapping", mfMapping);
		jobAdditionalInfo.put("af_mapping", afMapping);
		operationInfo.put("af_mapping", afMapping);
	}
	
	private static void addAdditionalAttachmentInfo(JSONObject operationInfo, HttpServletRequest httpReq, DocumentDetailsBean userBean) throws Exception {
		if (!operationInfo.has("unique_attachments")) {
			JSONArray uniqueAttachmentInfos = getUniqueAttachmentInfo(httpReq, userBean);
			operationInfo.put("unique_attachments", uniqueAttachmentInfos);
		}

		JSONArray commonAttachment = getCommonAttachments(userBean, httpReq);
		if ( commonAttachment != null ){
			operationInfo.put("common_attachments", commonAttachment);
		}
	}
	
	public static JSONArray getUniqueAttachmentInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean) throws Exception {
		JSONArray uniqueAttachmentInfos = null;
		String uniqueAttachmentInfosStr = httpReq.getParameter("unique_attachments");
		if (uniqueAttachmentInfosStr != null) {
			uniqueAttachmentInfos = new JSONArray(uniqueAttachmentInfosStr);
			uniqueAttachmentInfos = preProcessUniqueAttachmentInfos(userBean, uniqueAttachmentInfos);
		}
		return uniqueAttachmentInfos;
	}
	
	public static JSONArray preProcessUniqueAttachmentInfos(DocumentDetailsBean userBean, JSONArray uniqueAttachmentInfos) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		for(int i=0, j=uniqueAttachmentInfos.length(); i<j; i++) {
			JSONObject attachmentInfo = uniqueAttachmentInfos.optJSONObject(i);
			String attachmentId = "uniqueattachment_" + CommonUtils.generateRandomString();
			attachmentInfo.put("id", attachmentId);
			if (attachmentInfo.has("folder_id")) {
				String folderId = attachmentInfo.optString("folder_id");
				if(!DocumentUtil.isValidResourceId(folderId)) {
					folderId =  documentMgmtApi.getMyFolderId(currentUserZuid);
					attachmentInfo.put("folder_id", folderId);
				}
				ZWResourceCapabilities capabilities = documentMgmtApi.getCapabilitiy(currentUserZuid, folderId);
				String errorMsg = null;
				if(!capabilities.canRead()) {
					errorMsg = "MAILMERGE: CURRENT USER HAVE NO PERMISSION FOR ACCESS FOLDER";
					logger.log(Level.INFO, errorMsg);
					throw new Exception("R6021");		
				}
			}
		}
		return uniqueAttachmentInfos;
	}
	
	private static JSONObject getRecordsInfoToSchedule(SecurityRequestWrapper wrapper, MailMergeDataModel mailMergeModel, JSONObject jobAddInfo, int jobType) throws Exception {
		JSONObject recordsInfo = new JSONObject();
		JSONArray records = getRecordsToMerge(wrapper, mailMergeModel, jobAddInfo);
		
		JSONArray recordsToReplace = records;

		// label jobs (operation 64 or email jobs) replace with all records of the model
		if (jobAddInfo.optBoolean("islabel") && ( MailMergeJobOperationUtil.isOperationPresent(jobType, 64) || MailMergeJobOperationUtil.isEmailJob(jobType)) ) {
			recordsToReplace = mailMergeModel.getRecords();
		}
		recordsInfo.put("records", records);
		recordsInfo.put("recordsToReplace", recordsToReplace);
		return recordsInfo;
	}

	public static JSONArray getRecordsToMerge(SecurityRequestWrapper wrapper, MailMergeDataModel mailMergeModel, JSONObject jobAddInfo) throws Exception {

		String requestFrom = jobAddInfo.optString("from");

		if ("writer_ui".equals(requestFrom)) {
			// get selected records from UI
			String mergeDataStr = wrapper.getParameter("merge_data");
			JSONObject mergeData = null;
			if (mergeDataStr != null) {
				mergeData = new JSONObject(mergeDataStr);
			}
			if (mergeData != null) {
				mailMergeModel.setRecords(mergeData.optJSONArray("data")); // setting preselected records 
				mailMergeModel.removeFilter(); // remove custom filter 
			}
		}

		JSONArray records = mailMergeModel.getRecords();

		if (mailMergeModel.getTransformData() != null || mailMergeModel.getGroupByInfo() != null) {
			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(wrapper);
			records = MailMergeRecordUtil.getUpdatedRecords(userBean, mailMergeModel);
		}

		String fromIdxStr = wrapper.getParameter("from");
		String toIdxStr = wrapper.getParameter("to");

		int from = 0;
		if (fromIdxStr != null && CommonUtils.isNumber(fromIdxStr)) {
			from = Integer.parseInt(fromIdxStr);
		}
		int to = records.length() - 1;
		if (toIdxStr != null) {
			to = Integer.parseInt(toIdxStr);
		}

		logger.log(Level.INFO, "MAILMERGE RECORD INDEX FROM: {0}, TO: {1}", new Object[] { from, to });

		if (from > to) {
			throw new Exception("R6001");
		}

		JSONArray selectedRecords = new JSONArray();

		for(int i = from; i <= to && i < records.length(); i++) {
			JSONObject record = CommonUtils.cloneJsonObject(records.optJSONObject(i));
			record.put("SEQUENCE", from + i + 1);			
			selectedRecords.put(record);
		}

		logger.log(Level.INFO, "MAILMERGE TOTAL RECORDS LENGTH {0}, RECORDS FOR MERGE: {1}", new Object[] { records.length(), selectedRecords.length() });

		if (selectedRecords.length() == 0) {
			throw new Exception("R6001");
		}

		return selectedRecords;
	}

	public static ZWMailmergeJobMetaInfoBean getMMJobMetaInfo(DocumentDetailsBean userBean, int jobType, JSONObject jobAdditionalInfo, long executeTime) throws Exception {
		String authorId = userBean.getOwnerZuidString();
		String zuid = userBean.getCurrentUserZuidString();
		
		int catogery = 1;
		String resourceId = userBean.getResourceId();
		ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
		JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, false);
		byte[] zDocBytes = ConversionUtil.createZDoc(userBean, fileContent);
		String documentName = DocumentUtil.getDocumentName(resourceInfo.getName());
		String lang = DocumentUtil.getUserLanguage(userBean);
		String version = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getTopVersion(authorId, resourceId);
		ZWFileInfoBean fileInfo = new ZWFileInfoBean(resourceId, documentName, zDocBytes, "zdoc", lang, version);
		fileInfo.setFileContent(fileContent);
		boolean isPriorityjob =  isPriorityJob(userBean, jobType, jobAdditionalInfo, catogery);
		JSONObject DocumentFeatureUsageStats = DocumentUtil.getDocumentFeatureUsageStats(fileContent);
		if(isPriorityjob){
			boolean isComplex = DocumentUtil.evaluateComplexityFromStats(DocumentFeatureUsageStats);
			jobAdditionalInfo.put("isComplexDocument", isComplex);
			int imageCount = DocumentFeatureUsageStats.optInt("imageCount");
			if(imageCount > 0) {
				jobAdditionalInfo.put("imagepresentindocument", true);
				jobAdditionalInfo.put("imagecountindocument", imageCount);
				logger.log(Level.INFO, "IMAGE PRESENT WHILE MAILMERGE JOB SCHEDULE : {0}", new Object[]{imageCount});
			}
			else{
				logger.log(Level.INFO, "IMAGE NOT PRESENT WHILE MAILMERGE JOB SCHEDULE");
			}
		}

		ZWMailmergeJobMetaInfoBean jobMetaInfo = new ZWMailmergeJobMetaInfoBean(zuid, authorId, catogery, jobType, executeTime, jobAdditionalInfo, fileInfo);
		
		JSONObject rawSequenceNumbers = DocumentFeatureUsageStats.optJSONObject("sequenceNumbers");
		JSONObject sequneceNumbers = PrepareDocumentUtil.getSequenceNumbersFromSettings(userBean, rawSequenceNumbers, "merge", getOperation(jobType));
		jobMetaInfo.setSequenceFieldInfo(sequneceNumbers);
		
		return jobMetaInfo;
	}

	public static ZWMailmergeJobMetaInfoBean getMMJobMetaInfo(DocumentDetailsBean userBean, ZWFileInfoBean fileInfo, int jobType, JSONObject jobAdditionalInfo, long executeTime, int catogery) throws Exception {
		String authorId = userBean.getOwnerZuidString();
		String zuid = userBean.getCurrentUserZuidString();
		
		JSONObject fileContent = fileInfo.getFileContent(); // when file content is missing, it is built from the zdoc bytes
		if (fileContent == null) {
			String zDocId = ZDocUtil.saveZDocInLocalPath(null, fileInfo.getBytes(), false);
			fileContent = ZDocUtil.getDocumentContent(zDocId);
			fileInfo.setFileContent(fileContent);
			FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocId));
		}
		
		boolean isPriorityjob =  isPriorityJob(userBean, jobType, jobAdditionalInfo, catogery);
		JSONObject DocumentFeatureUsageStats = DocumentUtil.getDocumentFeatureUsageStats(fileContent);
		if(isPriorityjob){
			boolean isComplex = DocumentUtil.evaluateComplexityFromStats(DocumentFeatureUsageStats);
			jobAdditionalInfo.put("isComplexDocument", isComplex);
			int imageCount = DocumentFeatureUsageStats.optInt("imageCount");
			if(imageCount > 0) {
				jobAdditionalInfo.put("imagepresentindocument", true);
				jobAdditionalInfo.put("imagecountindocument", imageCount);
				logger.log(Level.INFO, "IMAGE PRESENT WHILE MAILMERGE JOB SCHEDULE : {0}", new Object[]{imageCount});
			}
			else{
				logger.log(Level.INFO, "IMAGE NOT PRESENT WHILE MAILMERGE JOB SCHEDULE");
			}
		}
		ZWMailmergeJobMetaInfoBean jobMetaInfo = new ZWMailmergeJobMetaInfoBean(zuid, authorId, catogery, jobType, executeTime, jobAdditionalInfo, fileInfo);

		JSONObject rawSequenceNumbers = DocumentFeatureUsageStats.optJSONObject("sequenceNumbers");
		JSONObject sequneceNumbers = PrepareDocumentUtil.getSequenceNumbersFromSettings(userBean, rawSequenceNumbers, "merge", getOperation(jobType));
		jobMetaInfo.setSequenceFieldInfo(sequneceNumbers);

		return jobMetaInfo;
	}

}
