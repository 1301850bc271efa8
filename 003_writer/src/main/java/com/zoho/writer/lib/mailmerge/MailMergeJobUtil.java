package com.zoho.writer.lib.mailmerge;
import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.util.CloudPickerUtil;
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
	
	public static JSONArray getRlFields(HttpServletRequest httpReq) throws Exception {
		String rlfieldsStr = httpReq.getParameter("rlinfos");
		JSONArray rlFields = null;
		if (rlfieldsStr != null) {
			rlFields = new JSONArray(rlfieldsStr);
		}
		return rlFields;
	}

	public static JSONArray getCommonAttachments(DocumentDetailsBean userBean, HttpServletRequest httpReq, int source) throws Exception {
			JSONArray commonAttchmentFileInfos = getCommonAttachmentFiles(userBean, httpReq);
			JSONArray commonAttachments = new JSONArray();
			for (int i = 0; i < commonAttchmentFileInfos.length(); i++) {
				JSONObject fileInfo = commonAttchmentFileInfos.optJSONObject(i);
				ZWAttachment attachment = (ZWAttachment)fileInfo.opt("attachment");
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
		for (int i = 0; i < files.length(); i++) {
			JSONObject fileInfo = files.optJSONObject(i);
			String paramName = fileInfo.optString("param_name");
			if (!paramName.matches("csv_content|csv_url|csv_data|csvInput") && !paramName.matches("merge_data_csv_content|merge_data_csv_url") && 
					!paramName.matches("merge_data_json_content|merge_data_json_url")) {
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
		if (commonAttachmentInfos != null) {
			CommonUtils.mergeJSONArray(attachments, getCommonAttachmentFileBytes(userBean, commonAttachmentInfos));
		}
		return getArrangedCommonAttachmentFiles(attachments);
	}
	
	public static JSONArray getCommonAttachmentFileBytes(DocumentDetailsBean userBean, JSONArray commonAttachmentInfos) throws Exception { 
		JSONArray attachments = new JSONArray();
		int j = commonAttachmentInfos.length();
		for (int i = 0; i < j; i++) {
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
			} else {
				ZWAttachment attachment = CloudPickerUtil.getCloudDocument(fileInfo);
				attachment.setId("commonattachment_" + attachment.getId());
				attachmentInfo.put("attachment", attachment);
			}
			attachmentInfo.put("condition", fileInfo.optJSONObject("condition", null));
			attachments.put(attachmentInfo);
		}
		return attachments;
	}
	
	// Groups attachments that share the same condition so they end up next to each other
	private static JSONArray getArrangedCommonAttachmentFiles(JSONArray attachments) {
		JSONArray result = new JSONArray();
		try {
			if (attachments.length() <= 1) {
				return attachments;
			}
			JSONObject conditionMap = new JSONObject();
			for (int i = 0; i < attachments.length(); i++) {
				JSONObject attachment = attachments.optJSONObject(i);
				String mapKey = "withoutcondition";
				JSONObject condition = attachment.optJSONObject("condition");
				if (condition != null) {
					mapKey = "condition" + conditionMap.length();
					Iterator it = conditionMap.keys();
					while (it.hasNext()) {
						String key = (String) it.next();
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
			Iterator it = conditionMap.keys();
			while (it.hasNext()) {
				String key = (String) it.next();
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

	public static void addCommonParamsInfo(DocumentDetailsBean userBean, ZWMailmergeJobMetaInfoBean jobMetaInfo,JSONObject operationInfo, SecurityRequestWrapper wrapper) throws Exception {
		JSONObject jobAdditionalInfo = jobMetaInfo.getJobAddInfo();
		JSONObject fileContent = jobMetaInfo.getFileInfo().getFileContent();
		JSONObject defaults = fileContent.optJSONObject("defaults");
		boolean sendCompletedEmail = defaults.optBoolean("mm_complete_email");
		if (sendCompletedEmail) {
			jobAdditionalInfo.put("send_job_completed_notification", sendCompletedEmail);
		}
		addCommonParamsInfo(userBean, jobAdditionalInfo, operationInfo, wrapper);
	}
	
	public static void addCommonParamsInfo(DocumentDetailsBean userBean, JSONObject jobAdditionalInfo,JSONObject operationInfo, SecurityRequestWrapper wrapper) throws Exception {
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

	private static void addAdditionalAttachmentInfo(JSONObject operationInfo, HttpServletRequest httpReq, DocumentDetailsBean userBean, int source) throws Exception {
		if (!operationInfo.has("unique_attachments")) {
			JSONArray uniqueAttachmentInfos = getUniqueAttachmentInfo(httpReq, userBean, source);
			operationInfo.put("unique_attachments", uniqueAttachmentInfos);
		}
		if (!operationInfo.has("common_attachments")) {
			JSONArray commonAttachment = getCommonAttachments(userBean, httpReq, source);
			operationInfo.put("common_attachments", commonAttachment);
		}
	}

	public static JSONArray getUniqueAttachmentInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source) throws Exception {
		JSONArray uniqueAttachmentInfos = null;
		String uniqueAttachmentInfosStr = httpReq.getParameter("unique_attachments");
		if (uniqueAttachmentInfosStr != null) {
			uniqueAttachmentInfos = new JSONArray(uniqueAttachmentInfosStr);
			uniqueAttachmentInfos = preProcessUniqueAttachmentInfos(userBean, uniqueAttachmentInfos, source);
		}
		return uniqueAttachmentInfos;
	}

	public static JSONArray preProcessUniqueAttachmentInfos(DocumentDetailsBean userBean, JSONArray uniqueAttachmentInfos, int source) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		int j = uniqueAttachmentInfos.length();
		for(int i = 0; i < j; i++) {
			JSONObject attachmentInfo = uniqueAttachmentInfos.optJSONObject(i);
			String attachmentId = "uniqueattachment_" + CommonUtils.generateRandomString();
			attachmentInfo.put("id", attachmentId);

			if (attachmentInfo.has("folder_id")) {
				String folderId = attachmentInfo.optString("folder_id");
				if (!DocumentUtil.isValidResourceId(folderId)) {
					folderId = documentMgmtApi.getMyFolderId(currentUserZuid);
					attachmentInfo.put("folder_id", folderId);
				}
				ZWResourceCapabilities capabilities = documentMgmtApi.getCapabilitiy(currentUserZuid, folderId);
				if (!capabilities.canRead()) {
					logger.log(Level.INFO, "MAILMERGE: CURRENT USER HAVE NO PERMISSION FOR ACCESS FOLDER");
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
		if (jobAddInfo.optBoolean("islabel") && (MailMergeJobOperationUtil.isOperationPresent(jobType, 64) || MailMergeJobOperationUtil.isEmailJob(jobType))) {
			recordsToReplace = mailMergeModel.getRecords(); 
		}
		recordsInfo.put("records", records);
		recordsInfo.put("recordsToReplace", recordsToReplace);
		return recordsInfo;
	}

	public static JSONArray getRecordsToMerge(SecurityRequestWrapper wrapper, MailMergeDataModel mailMergeModel, JSONObject jobAddInfo) throws Exception{
		String requestFrom = jobAddInfo.optString("from");
		if ("writer_ui".equals(requestFrom)) {
			String mergeDataStr = wrapper.getParameter("merge_data");
			JSONObject mergeData = null;
			if (mergeDataStr != null) {
				mergeData = new JSONObject(mergeDataStr);
			}
			if(mergeData != null) {
			  mailMergeModel.setRecords(mergeData.optJSONArray("data"));
			  mailMergeModel.removeFilter();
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
		
		boolean isPriorityjob = isPriorityJob(userBean, jobType, jobAdditionalInfo,catogery);
		if (isPriorityjob) {
			int imageCount = DocumentUtil.getImageCountInDocument(fileContent);
			if (imageCount > 0) {
				jobAdditionalInfo.put("imagepresentindocument", true);
				jobAdditionalInfo.put("imagecountindocument", imageCount);
				logger.log(Level.INFO, "IMAGE PRESENT WHILE MAILMERGE JOB SCHEDULE : {0}", new Object[] { imageCount });
			} else {
				logger.log(Level.INFO, "IMAGE NOT PRESENT WHILE MAILMERGE JOB SCHEDULE");
			}
		}
		ZWMailmergeJobMetaInfoBean jobMetaInfo = new ZWMailmergeJobMetaInfoBean(zuid, authorId, catogery, jobType, executeTime, jobAdditionalInfo, fileInfo);
		JSONObject sequneceNumbers = PrepareDocumentUtil.getSequenceNumbersToUpdate(userBean, fileContent, "merge", getOperation(jobType));
		jobMetaInfo.setSequenceFieldInfo(sequneceNumbers);
		return jobMetaInfo;
	}

	public static ZWMailmergeJobMetaInfoBean getMMJobMetaInfo(DocumentDetailsBean userBean, ZWFileInfoBean fileInfo, int jobType, JSONObject jobAdditionalInfo, long executeTime, int catogery) throws Exception {
		String authorId = userBean.getOwnerZuidString();
		String zuid = userBean.getCurrentUserZuidString();
		JSONObject fileContent = fileInfo.getFileContent();
		if (fileContent == null) {
			String zDocId = ZDocUtil.saveZDocInLocalPath(null, fileInfo.getBytes(), false);
			fileContent = ZDocUtil.getDocumentContent(zDocId);
			fileInfo.setFileContent(fileContent);
			FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocId));
		}
		boolean isPriorityjob = isPriorityJob(userBean, jobType, jobAdditionalInfo, catogery);
		if (isPriorityjob) {
			int imageCount = DocumentUtil.getImageCountInDocument(fileContent);
			if (imageCount > 0) {
				jobAdditionalInfo.put("imagepresentindocument", true);
				jobAdditionalInfo.put("imagecountindocument", imageCount);
				logger.log(Level.INFO, "IMAGE PRESENT WHILE MAILMERGE JOB SCHEDULE : {0}", new Object[] { imageCount });
			} else {
				logger.log(Level.INFO, "IMAGE NOT PRESENT WHILE MAILMERGE JOB SCHEDULE");
			}
		}
		ZWMailmergeJobMetaInfoBean jobMetaInfo = new ZWMailmergeJobMetaInfoBean(zuid, authorId, catogery, jobType,executeTime, jobAdditionalInfo, fileInfo);
		JSONObject sequneceNumbers = PrepareDocumentUtil.getSequenceNumbersToUpdate(userBean, fileContent,
				"merge", getOperation(jobType));
		jobMetaInfo.setSequenceFieldInfo(sequneceNumbers);
		return jobMetaInfo;
	}

	public static ZWSkuJob reserveCreditPointsAndUpdateSequenceNumberValue(DocumentDetailsBean userBean, int jobType, JSONObject jobAddInfo, 
			JSONObject operationInfo, MailMergeDataModel mailMergeModel) throws Exception{
		ZWSkuJob skuJob = null;
		MailMergeJobOperationUtil.setJobOperationInfo(jobAddInfo, operationInfo, jobType);
		String format = getAttachmentFormat(jobAddInfo, jobType);
		if (jobAddInfo.optBoolean("test_mode")) {
			MailMergeJobOperationUtil.updateTestModeLimit(userBean, mailMergeModel.getRecordLength(), jobAddInfo);
			updateSequenceNumberForTestMode(userBean, mailMergeModel.getRecords());
		} else {
			String soid = getSoid(userBean);
			long zId = Long.parseLong(soid);
			ZWSkuJob job = MailMergeJobOperationUtil.getZWSkuJob(userBean, zId, jobType, operationInfo, format, mailMergeModel.getRecordLength());
			job.setJobType(2013);
			long creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);
			skuJob = new ZWSkuJob(zId, creditPointJobId);
			checkAndUpdateSequenceNumber(userBean, mailMergeModel, getOperation(jobType));
		}
		String from = jobAddInfo.optString("from");
		String operation = getOperation(jobType);
		MailMergeAuditUtil.auditMergeOperation(userBean, mailMergeModel.getSource(), operation, "async", format, from, "normal", "single", mailMergeModel.getRecordLength());
		return skuJob;
	}

}
