/*
 * Builds, schedules, tracks and tears down mail merge jobs and their per-record entries. Request
 * helpers gather attachments, record ranges, RL fields and mapping flags. getMMJobMetaInfo packs
 * the document and additional info into a meta bean, and scheduleRecords takes that bean through
 * record selection, sequence numbering, validation, job creation (createJob), record insertion
 * (addRecordsToJob/addRecordToJob) and submission along a buffer, priority, concised or plain
 * path. Most steps change the job's additional-info JSONObject in place, so later steps read flags
 * that earlier ones wrote. Other calls handle email events, retries, cancels, reschedules,
 * completion status, credit points, notification mails and deletion of stored files.
 */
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
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.MailMergeUtil;
import java.util.ArrayList;
import java.util.List;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.util.GeneralUtils;
import java.util.concurrent.ThreadLocalRandom;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.util.I18N;
import com.zoho.writer.lib.util.MailUtil;
import javax.servlet.http.HttpServletResponse;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import java.io.ByteArrayInputStream;
import java.io.File;
import com.adventnet.iam.IAMUtil;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.sku.model.CreditPoints;
import com.zoho.officeplatform.lib.sku.services.CreditPointsUtil;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.PricingUtil;
import com.zoho.writer.lib.util.ZWServiceOrgUtils;

public class MailMergeJobUtil {

	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());
	
	/**
	 * Parses the rlinfos parameter into the RL field list. Returns null when the parameter is
	 * absent, which scheduleRecords treats like an empty list. A value that is not a JSON array
	 * makes the JSONArray constructor throw.
	 */
	public static JSONArray getRlFields(HttpServletRequest httpReq) throws Exception {
		String rlfieldsStr = httpReq.getParameter("rlinfos");
		JSONArray rlFields = null;
		if (rlfieldsStr != null) {
			rlFields = new JSONArray(rlfieldsStr);
		}
		return rlFields;
	}

	/**
	 * Turns every collected attachment into a saved common attachment through
	 * MailMergeJobAttachmentUtil.saveCommonAttachment and copies its condition onto the saved
	 * info. An empty result is returned as null. Because org.json drops a key put with a null
	 * value, addAdditionalAttachmentInfo then ends up with no common_attachments key.
	 */
	public static JSONArray getCommonAttachments(DocumentDetailsBean userBean, HttpServletRequest httpReq, int source) throws Exception {
			JSONArray commonAttchmentFileInfos = getCommonAttachmentFiles(userBean, httpReq);
			JSONArray commonAttachments = new JSONArray();
			for (int i = 0; i < commonAttchmentFileInfos.length(); i++) {
				JSONObject fileInfo = commonAttchmentFileInfos.optJSONObject(i);
				// The attachment entry holds the ZWAttachment object itself, as built by
				// getCommonAttachmentFiles or getCommonAttachmentFileBytes, so it is read with a
				// cast rather than parsed as JSON.
				ZWAttachment attachment = (ZWAttachment)fileInfo.opt("attachment");
				JSONObject attachmentsInfo = MailMergeJobAttachmentUtil.saveCommonAttachment(userBean, attachment);
				// A missing condition yields null here, and putting null removes the key, so
				// unconditional attachments carry no condition key at all.
				attachmentsInfo.put("condition", fileInfo.optJSONObject("condition", null));
				commonAttachments.put(attachmentsInfo);
			}
			if (commonAttachments.length() == 0) {
				return null;
			}
			return commonAttachments;
	}

	/**
	 * Collects common attachments from two places: file parts uploaded with the request, then
	 * attachments referenced by the common_attachments parameter. Each entry is an object holding
	 * the ZWAttachment and an optional condition. The final list is grouped by condition before it
	 * is returned.
	 */
	public static JSONArray getCommonAttachmentFiles(DocumentDetailsBean userBean, HttpServletRequest httpReq) throws Exception {
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		JSONArray files = ZWApiFactory.getInstance().getZWIamApi().readFileObjectsFromRequest(httpReq);
		JSONArray attachments = new JSONArray();
		for (int i = 0; i < files.length(); i++) {
			JSONObject fileInfo = files.optJSONObject(i);
			String paramName = fileInfo.optString("param_name");
			// File parts that carry merge data (CSV or JSON content or URL) are not attachments
			// and are skipped. Every other uploaded part becomes a common attachment.
			if (!paramName.matches("csv_content|csv_url|csv_data|csvInput") && !paramName.matches("merge_data_csv_content|merge_data_csv_url") && 
					!paramName.matches("merge_data_json_content|merge_data_json_url")) {
				byte[] data = (byte[]) fileInfo.opt("content");
				// Uploaded parts get a fresh random id with the commonattachment_ prefix, the same
				// prefix that getCommonAttachmentFileBytes gives to cloud picks.
				String attachmentId = "commonattachment_" + CommonUtils.generateRandomString();
				String fileName = fileInfo.optString("file_name");
				ZWAttachment attachment = new ZWAttachment(attachmentId, fileName, FileUtil.getExtension(fileName), data);
				JSONObject attachmentInfo = new JSONObject();
				attachmentInfo.put("attachment", attachment);
				// The condition for an upload is read from a parameter named after the upload's
				// own parameter plus -condition. For example, a file sent as file1 takes its
				// condition from file1-condition; when that parameter is absent the value is null,
				// meaning no condition.
				JSONObject condition = wrapper.getJSONObjectParameter(paramName + "-condition");
				attachmentInfo.put("condition", condition);
				attachments.put(attachmentInfo);
			}
		}
		
		// Referenced attachments are appended after the uploads, so before grouping the uploads
		// come first in the list.
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		if (commonAttachmentInfos != null) {
			CommonUtils.mergeJSONArray(attachments, getCommonAttachmentFileBytes(userBean, commonAttachmentInfos));
		}
		return getArrangedCommonAttachmentFiles(attachments);
	}
	
	/**
	 * Loads the bytes of each referenced attachment. Entries with a dfs_path are read from the
	 * file store and keep their given id, name and extension; all others are fetched through
	 * CloudPickerUtil. getJSONObject throws if an entry is not an object, so one bad entry fails
	 * the whole call.
	 */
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
				// When the entry names no space, the default job space from getDefaultJobSpaceId
				// is used.
				String space = fileInfo.optString("space_id", getDefaultJobSpaceId());
				ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
				byte[] commonAttachmentBytes = zwFileApi.getDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfsPath);
				ZWAttachment attachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
				attachmentInfo.put("attachment", attachment);
			} else {
				ZWAttachment attachment = CloudPickerUtil.getCloudDocument(fileInfo);
				// Cloud picks get the commonattachment_ prefix added in front of the id they came
				// with, so the source id stays inside the new id.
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
			// Zero or one attachment needs no grouping, so the input array is returned as is.
			if (attachments.length() <= 1) {
				return attachments;
			}
			JSONObject conditionMap = new JSONObject();
			for (int i = 0; i < attachments.length(); i++) {
				JSONObject attachment = attachments.optJSONObject(i);
				// Every attachment without a condition goes into the single withoutcondition
				// bucket.
				String mapKey = "withoutcondition";
				JSONObject condition = attachment.optJSONObject("condition");
				if (condition != null) {
					// A new conditional bucket is first named from the current map size, then any
					// existing bucket with an equal condition is reused instead. Trace for A(c1),
					// B(none), C(c1), D(c2): A makes condition0 and B makes withoutcondition. C
					// starts as condition2 but matches condition0, and D stays condition2. The
					// withoutcondition bucket stores no condition, so it never matches.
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
				// The first attachment of a bucket creates it with its condition and an empty
				// list; later matches only append.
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
			// With a single bucket every attachment already shares one condition, so the original
			// order is kept.
			if (conditionMap.length() <= 1) {
				return attachments;
			}
			// Buckets are concatenated in the map's key iteration order. Attachments with equal
			// conditions end up adjacent, but the order between buckets may differ from the input
			// order.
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

	/**
	 * Adds the completion-mail flag from the document's defaults (mm_complete_email) before the
	 * request-based parameters. Only a true value is stored, under
	 * send_job_completed_notification, which sendJobCompletionNotificationMailForSchedule checks
	 * later. The file content must carry a defaults object.
	 */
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
		// islabel and test_mode are stored only when they parse to true. A false or absent
		// parameter leaves any existing value in the additional info untouched.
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
		// Mappings already present in the operation configuration win; the request parameters are
		// only a fallback.
		JSONObject mfMapping = operationInfo.optJSONObject("mf_mapping");
		if (mfMapping == null) {
			mfMapping = wrapper.getJSONObjectParameter("mf_mapping");
		}
		JSONObject afMapping = operationInfo.optJSONObject("af_mapping");
		if (afMapping == null) {
			afMapping = wrapper.getJSONObjectParameter("af_mapping");
		}
		// The same mapping objects are put into both places, so the job-level info and the
		// operation configuration agree. If both sources are null, the put removes any existing
		// key in both.
		jobAdditionalInfo.put("mf_mapping", mfMapping);
		operationInfo.put("mf_mapping", mfMapping);
		jobAdditionalInfo.put("af_mapping", afMapping);
		operationInfo.put("af_mapping", afMapping);
	}

	/**
	 * Fills unique and common attachments only when the operation configuration does not already
	 * carry them, so request data does not replace configured attachments.
	 */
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

	/**
	 * Returns null when the unique_attachments parameter is absent. Otherwise it returns the
	 * parsed list after preProcessUniqueAttachmentInfos has assigned ids and checked folders.
	 */
	public static JSONArray getUniqueAttachmentInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source) throws Exception {
		JSONArray uniqueAttachmentInfos = null;
		String uniqueAttachmentInfosStr = httpReq.getParameter("unique_attachments");
		if (uniqueAttachmentInfosStr != null) {
			uniqueAttachmentInfos = new JSONArray(uniqueAttachmentInfosStr);
			uniqueAttachmentInfos = preProcessUniqueAttachmentInfos(userBean, uniqueAttachmentInfos, source);
		}
		return uniqueAttachmentInfos;
	}

	/**
	 * Changes the given array in place and returns it. Every entry gets a new uniqueattachment_
	 * id, replacing any id it came with. Entries that name a folder are checked for read access by
	 * the current user, and the call throws R6021 at the first unreadable folder.
	 */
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
				// An invalid folder id is replaced with the current user's own folder. The
				// replacement is written back into the entry before the permission check.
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

	/**
	 * Returns the records to schedule and, separately, the records the model should hold
	 * afterwards. Both are the selected range, except for label jobs whose type includes the
	 * operation getOperation calls sign or any email operation. For those, the model keeps its
	 * full record list while only the selected range is scheduled.
	 */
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
		// Requests from writer_ui may send their own merge_data, which replaces the model's
		// records and clears its filter before selection.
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
		// Transform or group-by settings change the record set, so
		// MailMergeRecordUtil.getUpdatedRecords supplies it instead of the raw model records.
		if (mailMergeModel.getTransformData() != null || mailMergeModel.getGroupByInfo() != null) {
			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(wrapper);
			records = MailMergeRecordUtil.getUpdatedRecords(userBean, mailMergeModel);
		}

		String fromIdxStr = wrapper.getParameter("from");
		String toIdxStr = wrapper.getParameter("to");
		// from defaults to 0 and is ignored when not numeric. to defaults to the last index and is
		// parsed without that check, so a non-numeric to throws NumberFormatException.
		int from = 0;
		if (fromIdxStr != null && CommonUtils.isNumber(fromIdxStr)) {
			from = Integer.parseInt(fromIdxStr);
		}
		int to = records.length() - 1;
		if (toIdxStr != null) {
			to = Integer.parseInt(toIdxStr);
		}

		logger.log(Level.INFO, "MAILMERGE RECORD INDEX FROM: {0}, TO: {1}", new Object[] { from, to });
		// Both a reversed range and an empty selection report R6001. Trace with 10 records: from=3
		// and to=20 selects indexes 3 to 9 with SEQUENCE 4 to 10, because the loop also stops at
		// the record count. from=15 and to=20 selects nothing and throws at the emptiness check.
		if (from > to) {
			throw new Exception("R6001");
		}
		JSONArray selectedRecords = new JSONArray();
		for(int i = from; i <= to && i < records.length(); i++) {
			// Each record is cloned, so SEQUENCE (the 1-based index in the full list) is not
			// written into the model's own records.
			JSONObject record = CommonUtils.cloneJsonObject(records.optJSONObject(i));
			record.put("SEQUENCE", i + 1);
			selectedRecords.put(record);
		}

		logger.log(Level.INFO, "MAILMERGE TOTAL RECORDS LENGTH {0}, RECORDS FOR MERGE: {1}", new Object[] { records.length(), selectedRecords.length() });
		if (selectedRecords.length() == 0) {
			throw new Exception("R6001");
		}
		return selectedRecords;
	}

	/**
	 * Builds the meta bean from the live document: its content, a zdoc rendering of that content,
	 * its name, the user's language and the top version. The category is fixed at 1 here, unlike
	 * the overload that takes it as an argument.
	 */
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
		
		// For priority jobs the document's image count is recorded in the additional info; a zero
		// count stores nothing.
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
		// Sequence fields are computed now for the operation named by getOperation and kept on the
		// bean. scheduleRecords can then reserve numbers later without reloading the document.
		JSONObject sequneceNumbers = PrepareDocumentUtil.getSequenceNumbersToUpdate(userBean, fileContent, "merge", getOperation(jobType));
		jobMetaInfo.setSequenceFieldInfo(sequneceNumbers);
		return jobMetaInfo;
	}

	/**
	 * Works like the other overload but uses the supplied file info and category.
	 */
	public static ZWMailmergeJobMetaInfoBean getMMJobMetaInfo(DocumentDetailsBean userBean, ZWFileInfoBean fileInfo, int jobType, JSONObject jobAdditionalInfo, long executeTime, int catogery) throws Exception {
		String authorId = userBean.getOwnerZuidString();
		String zuid = userBean.getCurrentUserZuidString();
		JSONObject fileContent = fileInfo.getFileContent();
		// Without parsed content, the zdoc bytes are written to a temporary local folder, read
		// back as content and cached on the file info, and then the folder is removed. Repeat
		// calls with the same file info skip this step.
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

	/**
	 * Sets the operation configuration, then either checks test-mode limits or reserves credit
	 * points. In test mode, sequence numbers are assigned without persisting them and the result
	 * is null. Otherwise an SKU job for the record count is submitted with type 2013, the
	 * document's sequence counters are advanced, and a handle holding the org id and the returned
	 * job id is returned. An audit entry is written on both paths.
	 */
	public static ZWSkuJob reserveCreditPointsAndUpdateSequenceNumberValue(DocumentDetailsBean userBean, int jobType, JSONObject jobAddInfo, 
			JSONObject operationInfo, MailMergeDataModel mailMergeModel) throws Exception{
		ZWSkuJob skuJob = null;
		MailMergeJobOperationUtil.setJobOperationInfo(jobAddInfo, operationInfo, jobType);
		String format = getAttachmentFormat(jobAddInfo, jobType);
		if (jobAddInfo.optBoolean("test_mode")) {
			MailMergeJobOperationUtil.updateTestModeLimit(userBean, mailMergeModel.getRecordLength(), jobAddInfo);
			updateSequenceNumberForTestMode(userBean, mailMergeModel.getRecords());
		} else {
			// getSoid must return a numeric string here, since it is parsed as a long.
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

	
	/**
	 * Runs the full scheduling flow for prepared meta info and returns the stored job with its
	 * records. Callers pass scheduleOneTimeJob as true when records should be submitted for
	 * execution; an RL job that was queued remotely turns it off. Any failure deletes the partly
	 * created job for non-buffer categories and rethrows.
	 */
	public static ZWMailMergeJobInfo scheduleRecords(DocumentDetailsBean userBean, ZWMailmergeJobMetaInfoBean jobMetaInfo, MailMergeDataModel mailMergeModel, SecurityRequestWrapper wrapper, boolean scheduleOneTimeJob) throws Exception {
		// Stays -1 until a job row exists, so the failure handler knows when there is nothing to
		// delete.
		long jobId = -1;
		int catogery = jobMetaInfo.getCategory();
		try {
			ZWMailMergeJobApi mailMergeApi =  ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String currentUserZuid = jobMetaInfo.getZuid();
			int jobType = jobMetaInfo.getJobType();
			JSONObject jobAdditionalInfo = jobMetaInfo.getJobAddInfo();
			long executeTime = jobMetaInfo.getExecuteTime();

			logger.log(Level.INFO, "SCHEDULE MAILMERGE RECORDS CALLED BY {0}", new Object[]{currentUserZuid});
			// A missing from is treated as writer_ui. That later lets getRecordsToMerge read
			// merge_data and makes addMMOperationStats record usage.
			if(!jobAdditionalInfo.has("from")){
				jobAdditionalInfo.put("from", "writer_ui");
			}
			int source = mailMergeModel.getSource();

			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			String from = jobAdditionalInfo.optString("from");
			String format = MailMergeJobUtil.getAttachmentFormat(jobAdditionalInfo, jobType);
			// Only calls with scheduleOneTimeJob false are audited at this point.
			if(!scheduleOneTimeJob){
				String operation = MailMergeJobUtil.getOperation(jobType);
				MailMergeAuditUtil.auditMergeOperation(userBean, source, operation, "async", format, from, "normal", "single", mailMergeModel.getRecordLength());
			}

			JSONObject recordsDetails = getRecordsInfoToSchedule(wrapper, mailMergeModel, jobAdditionalInfo, jobMetaInfo.getJobType());
			JSONArray records = recordsDetails.optJSONArray("records");
			JSONArray recordsToReplace  = recordsDetails.optJSONArray("recordsToReplace");
			// The model is narrowed to the chosen records and its filter removed, so sequence
			// numbering, stored merge data and validation all see the same set.
			mailMergeModel.setRecords(recordsToReplace);
			mailMergeModel.removeFilter();
			
			if(recordsToReplace.length() ==0 || records.length() ==0 ){
				throw new Exception("R6001");
			}
			// Test mode numbers records from the current counters without reserving them.
			// Otherwise the sequence info computed by getMMJobMetaInfo is reserved and applied.
			if(jobAdditionalInfo.optBoolean("test_mode")) {
				updateSequenceNumberForTestMode(userBean, mailMergeModel.getRecords());
			} else {
				updateSequenceNumbers(userBean, mailMergeModel, jobMetaInfo.getSequenceFieldInfo());
			}
			JSONObject operationInfo = new JSONObject();
			// The configuration for this job type is looked up under its number as a string key.
			// When found, it is the same object held inside the additional info, so later puts
			// into operationInfo change the stored configuration too.
			JSONObject configurations = jobAdditionalInfo.optJSONObject("configurations");
			if(configurations!=null && configurations.has(String.valueOf(jobType))){
				operationInfo =  configurations.optJSONObject(String.valueOf(jobType));	
			}
			JSONArray recordsAddInfos = new JSONArray();
			// API merges whose type includes operation 8, 4 or 4096 get per-record resources
			// created up front. addRecordsToJob matches the returned array to records by index.
			if("api".equals(jobAdditionalInfo.optString("merge_for")) && (MailMergeJobOperationUtil.isOperationPresent(jobType, 8) || 
					MailMergeJobOperationUtil.isOperationPresent(jobType, 4) || MailMergeJobOperationUtil.isOperationPresent(jobType, 4096) )){
				recordsAddInfos = MailMergeJobAttachmentUtil.createDummyResource(userBean, mailMergeModel, operationInfo, jobType);
			}
			
			addCommonParamsInfo(userBean, jobMetaInfo, operationInfo, wrapper);

			
			// Attachments are gathered only for types that include the sign operation or an email
			// operation.
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64) || MailMergeJobOperationUtil.isEmailJob(jobType)) {
				addAdditionalAttachmentInfo(operationInfo, wrapper, userBean, source);
			}
			
			// validateValues may throw R6021, R6022 or R6023. It may also rewrite values, such as
			// a default folder or a replaced from address, before the configuration is stored.
			String operation = MailMergeConstants.JOBS.TYPE_ACTION_MAP.getOrDefault(jobType, "merge");
			validateValues(userBean, mailMergeModel, operation, operationInfo);
			
			// For types including 2048, a new fillable template is created, watermarked in test
			// mode, and its resource id stored as rid in the configuration.
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 2048)) {
				DocumentDetailsBean fillDocBean = MailMergeDocumentUtil.createNewFillableTemplate(userBean,mailMergeModel, operationInfo);
				if(jobAdditionalInfo.optBoolean("test_mode")) {
					MailMergeDocumentUtil.addTestModeWatermark(fillDocBean);
				}
				operationInfo.put("rid", fillDocBean.getResourceId());
			}
			
			// Writes the now complete operation configuration back under the job type, after every
			// step above has changed it.
			MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo,operationInfo,jobType);
			
			JSONArray rlFields = getRlFields(wrapper);
			
			boolean isRL = rlFields != null && rlFields.length() >0;
			
			// Priority is judged again here because the configuration may have changed since
			// getMMJobMetaInfo. These flags are stored in the additional info, where createJob and
			// handleRLRecordCompletionNotification read them.
			boolean isPriorityjob = isPriorityJob(userBean, jobType, jobAdditionalInfo, catogery);
			
			jobAdditionalInfo.put("ispriorityjob", isPriorityjob);
			
			boolean isSingleOutput = MailMergeJobOperationUtil.isSingleOutputJob(jobType, jobAdditionalInfo, catogery);
			
			jobAdditionalInfo.put("issingleoutputjob", isSingleOutput);
			
			boolean isConcisedjob = MailMergeJobOperationUtil.isConcisedJob(jobType, jobAdditionalInfo, catogery);
			
			jobAdditionalInfo.put("isconcisedjob", isConcisedjob);

			// Buffer merge is decided by category alone.
			boolean isBufferMergeJob = MailMergeJobOperationUtil.isBufferMergeJob(jobMetaInfo.getCategory());
			
			// The RL flag on the bean makes createJob store the merge data and use status 6 when
			// no execute time is given.
			jobMetaInfo.isRL(isRL);
			
			ZWMailMergeJobInfo jobInfo = null;	
			// The paid task count starts as one per record.
			int noOfPaidTask = records.length();
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			if(documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "label", false)){
					// label documents are charged per page of labels, not per record
					int recordLength = records.length();
					// Rounds up to whole pages. Trace: 25 records at 10 labels per page give 25/10
					// = 2 with remainder 5, so 3 paid tasks.
					int labelPerPage = DocumentUtil.getLabelCountPerPage(userBean);
					noOfPaidTask = recordLength/labelPerPage;
					if(recordLength%labelPerPage > 0){
						noOfPaidTask++;
					}
					logger.log(Level.INFO, "ZUID: {0}  noOfPaidTask : {1} labelPerPage : {2} recordLength : {3}", new Object[]{currentUserZuid,noOfPaidTask,labelPerPage,recordLength});
			}
			// Buffer merge jobs are created inside a locked transaction on writer_mm_dblock with
			// operation id Priority, so concurrent creations under that lock run one at a time.
			// Other jobs are created directly.
			if(isBufferMergeJob){
				String operationId = "Priority";
				TransactionBean bean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
				JSONObject job = new JSONObject();
				job.put("userbean", userBean);
				job.put("mailmergemodel", mailMergeModel);
				job.put("jobmetainfo", jobMetaInfo);
				job.put("connector", connector);
				job.put("noofpaidtask", noOfPaidTask);
				jobInfo = (ZWMailMergeJobInfo)bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.CREATE_JOB_FOR_BUFFER_MERGE, job).get("jobInfo");
			} else {
				jobInfo = createJob(userBean, mailMergeModel, jobMetaInfo, connector, noOfPaidTask);
			}
			jobId = jobInfo.getJobId();
			
			// When RL fields were given, their data is requested for the selected record ids. A
			// code in the response means a remote request was queued. On SUCCESS its notification
			// id is stored, the job is set to status 6 and immediate submission is turned off,
			// leaving handleRLRecordCompletionNotification to submit records once the data
			// arrives; any other code fails scheduling. A response without a code carries the RL
			// data inline, which is stored with the merge data.
			if(isRL){
				String[] recordIdsList = MailMergeUtil.getRecordIds(records);
				JSONObject resp = connector.scheduleBulkRLRecords(userBean, mailMergeModel.getInfo(), jobId, rlFields, recordIdsList);	
				if(resp.has("code")){
					logger.log(Level.INFO, "ZUID: {0} MAILMERGE: RL RECORDS RESPONSE CODE ########## {1}", new Object[]{currentUserZuid,resp.optString("code")});
					if("SUCCESS".equals(resp.optString("code"))){
						JSONObject detail  = resp.optJSONObject("details");
						String notificationId = detail.optString("id");
						JSONObject addInfo = jobInfo.getAdditionalInfo();
						addInfo.put("record_notification_id", notificationId);
						mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);
						mailMergeApi.updateJobStatus(jobInfo, 6);
						scheduleOneTimeJob = false;
					} else {
						throw new Exception("UNABLE TO SCHEDULE RL");
					}
				} else {
					JSONObject rlRecords = resp.optJSONObject("related_list_data");
					mailMergeModel.setRLRecords(rlRecords);
					MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobId, mailMergeModel.toJSON());
				}
			}
			List<ZWMailMergeRecordInfo> recordsInfo = null;
			// Priority jobs add every record without per-record submission, then queue the job as
			// a whole.
			if(isPriorityjob){
	    		recordsInfo = MailMergeJobUtil.addRecordsToJob(userBean, mailMergeModel, jobInfo, records, executeTime, false, recordsAddInfos);
				// Buffer jobs are registered in the bulk flow, then queued only if no in-memory
				// job info exists or the pending count reaches its priority. Pending means records
				// in status 0 plus records listed as credit-expired. For example, 3 pending plus 2
				// expired against priority 5 queues the job.
				if(isBufferMergeJob){
					String operationId = "Priority";
					TransactionBean bean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
					JSONObject job = new JSONObject();
					job.put("purpose","addjob");
					job.put("jobid",jobInfo.getJobId());
					job.put("soid",jobInfo.getSOID());
					bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.ADD_DELETE_JOB_IN_BULK_FLOW, job);
					List<Integer> statusList = new ArrayList<Integer>();
					statusList.add(0);
					int yetToStartCount = mailMergeApi.getRecordsCountByStatus(jobInfo, statusList);
					JobInfoBean jobInfoBean = JobCollection.getJobInfoBean(jobId);
					int creditPointFailedCount = 0;
					if(jobInfoBean != null) {
						creditPointFailedCount = jobInfoBean.getCreditPointInfo().getJSONArray("credit_expiry_records").length();
					}
					JobInfoBean priorityJobInfo = JobCollection.getJobInfoBean(jobId);
					if((priorityJobInfo == null) || (priorityJobInfo!=null&&((yetToStartCount+creditPointFailedCount)>=priorityJobInfo.getPriority()))){
							job =  new JSONObject();
							job.put("purpose","addjob");
							job.put("jobid",jobInfo.getJobId());
							job.put("soid",jobInfo.getSOID());
							job.put("imagecount",jobMetaInfo.getJobAddInfo().optInt("imagecountindocument"));
							bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
					 }
				}else if(scheduleOneTimeJob){
					// Immediate priority jobs are pushed with addJobInRedis directly. Scheduled
					// ones are submitted through the MMJobHandler bean in the user's space for the
					// execute time.
					if(executeTime == -1){
						logger.log(Level.INFO, "ZUID: {0} MAILMERGE: SCHEDULE THE JOB AT CURRENT TIME : {1} JOBID : {2}", new Object[]{currentUserZuid, executeTime, jobInfo.getJobId()});
						PriorityJobManager.addJobInRedis(jobInfo);
					}else{
						logger.log(Level.INFO, "ZUID: {0} MAILMERGE: SCHEDULE THE JOB AT SCHEDULED TIME : {1} JOBID : {2}", new Object[]{currentUserZuid, executeTime, jobInfo.getJobId()});
						MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface)BeanUtil.lookup("MMJobHandler", currentUserZuid);
						bean.switchToUserSpaceAndSubmitJobUsingJobid(jobInfo, executeTime, true);
					}
				}
	    	} else if(isConcisedjob) {
	    		recordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
				ZWMailMergeRecordInfo  recordInfo = MailMergeJobUtil.addRecordToJob(userBean, mailMergeModel, jobInfo, new JSONObject(), executeTime, scheduleOneTimeJob, recordsAddInfos.optJSONObject(0));
				recordsInfo.add(recordInfo);
			} else {
	    		// Otherwise each record is added and, when scheduleOneTimeJob is true, submitted
	    		// on its own.
	    		recordsInfo = addRecordsToJob(userBean, mailMergeModel, jobInfo, records, executeTime, scheduleOneTimeJob, recordsAddInfos);
	    	}
			
			// Batch email jobs are also submitted as a job, in addition to their records.
			if(scheduleOneTimeJob && isBatchProcessNeeded(jobInfo, connector)) {
				MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface)BeanUtil.lookup("MMJobHandler",currentUserZuid);
				bean.switchToUserSpaceAndSubmitJob(jobId, executeTime,true);
			}
			
			// Sign request ids are generated in advance only for API sign merges that do not come
			// from the bulk API. addSignRequestIds itself skips jobs with more than 10 records.
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64) && "api".equals(jobAdditionalInfo.opt("merge_for")) && (!jobAdditionalInfo.optBoolean("from_bulk_api", false))){
				//add request ids for api
				addSignRequestIds(jobInfo, recordsInfo);
			}
						
			// Non-buffer jobs are reloaded with their stored records and user name; buffer jobs
			// already had their records set by addRecordsToJob.
			if(!isBufferMergeJob){
				jobInfo = MailMergeJobUtil.fillRecordsInJob(jobInfo);
			}
			

			// The initiation mail is attempted only for non-remote users, and
			// sendJobNotificationMailForEmailSchedule applies further checks of its own.
			if(!userBean.isRemote()) {
				sendJobNotificationMailForEmailSchedule(userBean, jobMetaInfo, jobInfo);
			}
			if(from!=null && "writer_ui".equals(from)){
				addMMOperationStats(userBean,jobInfo,mailMergeModel);
			}
		
			return jobInfo;
		} catch (Exception e) {
			logger.log(Level.WARNING,"Exception in automation case ", e);
			
			// Buffer jobs are not cleaned up here. Other jobs are deleted, along with any queue
			// entry, before the exception is rethrown.
			if(!MailMergeJobOperationUtil.isBufferMergeJob(catogery)) {
				handleScheduleFailure(userBean, jobId);
				PriorityJobManager.deleteJobFromRedisViaTransaction(jobId, null);	
			}
			throw e;
		}

	}
	

	
	/**
	 * Records usage statistics for jobs started from writer_ui. Each handled type writes two
	 * entries: one with count 0 carrying the feature flags, and one with the record count and no
	 * flags. The job type must equal one value exactly, so a combined type such as 72 (64 plus 8)
	 * records nothing. Every exception, including a missing merge_type read with getString, is
	 * logged and swallowed.
	 */
	public static void addMMOperationStats(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,MailMergeDataModel mailMergeModel){
		try {
			int jobType = jobInfo.getOutputType();
			int source = mailMergeModel.getSource();
			int recordCount = mailMergeModel.getRecords().length();
			JSONObject jobAddInfo =  MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobType);
			boolean isLabel = jobAddInfo.optBoolean("islabel");
			String format = jobAddInfo.optString("format");
			if(jobType == 8) {
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
    			mailMergeStatsBean.setLabel(isLabel);
				if("separate".equals(jobAddInfo.getString("merge_type"))){
    				mailMergeStatsBean.setMergeTypeSeparate(true);
				}
				if("single".equals(jobAddInfo.getString("merge_type"))){
					mailMergeStatsBean.setMergeTypeSingle(true);
				}	
				mailMergeStatsBean.setOverwriteExistingFile(jobAddInfo.optBoolean("overwrite_existing_file"));
				mailMergeStatsBean.setPostCustomFunction(jobAddInfo.optBoolean("with_postmerge_settings"));
				MailMergeStats.addStats(userBean, "Store", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "Store", format, source, recordCount, null, "UI");
			} else if(jobType == 256) {
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
    			mailMergeStatsBean.setLabel(isLabel);
				if("separate".equals(jobAddInfo.getString("merge_type"))){
    				mailMergeStatsBean.setMergeTypeSeparate(true);
				}
				if("single".equals(jobAddInfo.getString("merge_type"))){
					mailMergeStatsBean.setMergeTypeSingle(true);
				}	
				MailMergeStats.addStats(userBean, "ExecuteFunction", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "ExecuteFunction", format, source, recordCount, null, "UI");
			} else if(jobType==1 || jobType == 2 || jobType==512){
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
	    			mailMergeStatsBean.setLabel(isLabel);
	    			mailMergeStatsBean.setUniqueAttachment(jobAddInfo.has("unique_attachments"));
				mailMergeStatsBean.setCommonAttachment(jobAddInfo.has("common_attachments"));
				MailMergeStats.addStats(userBean, "Email", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "Email", format, source, recordCount, null, "UI");
			} else if(jobType == 64) {
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
				mailMergeStatsBean.setLabel(isLabel);
				mailMergeStatsBean.setUniqueAttachment(jobAddInfo.has("unique_attachments"));
				mailMergeStatsBean.setCommonAttachment(jobAddInfo.has("common_attachments"));
				mailMergeStatsBean.setPostCustomFunction(jobAddInfo.has("customfunctioninfo"));
				mailMergeStatsBean.setPostEmail(jobAddInfo.has("emailinfo"));
				mailMergeStatsBean.setPostStore(jobAddInfo.has("storeattachmentinfo"));
				MailMergeStats.addStats(userBean, "Sign", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "Sign", format, source, recordCount, null, "UI");
			} else if(jobType == 16){
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
	    			mailMergeStatsBean.setLabel(isLabel);
				MailMergeStats.addStats(userBean, "Download", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "Download", format, source, recordCount, null, "UI");
			} else if(jobType == 4096){
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
				mailMergeStatsBean.setLabel(isLabel);
				mailMergeStatsBean.setFillableViaEmail(jobAddInfo.has("emailinfo"));
				mailMergeStatsBean.setFillableViaCustomFunction(jobAddInfo.has("customfunctioninfo"));
				MailMergeStats.addStats(userBean, "FillableLink", format, source, 0 , mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "FillableLink", format, source, recordCount, null , "UI");
			}
			logger.log(Level.INFO, "stats added in zoho analytics : {0}", new Object[]{jobType});
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in while doing zoho analytics ", e);
		}
	}
	/**
	 * Finds the current user's category 6 jobs on this resource and reloads the first one in full.
	 * Returns null when none exists or on any error.
	 */
	public static ZWMailMergeJobInfo getBufferMergeJobInfo(DocumentDetailsBean userBean){
		try {
			ZWMailMergeJobApi mailMergeApi =  ZWApiFactory.getInstance().getZWMailMergeJobApi();
			List<Integer> categories = new ArrayList<>();
			categories.add(6);
			String soid = getSoid(userBean);
			List<ZWMailMergeJobInfo> jobList = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobsListByUser(soid,userBean.getResourceId(),userBean.getCurrentUserZuidString(),categories, null, -1, -1);
			if(jobList == null || jobList.isEmpty()){
				logger.log(Level.INFO,  "NO JOB EXIST IN DB FOR RID : {0} CURRENT ZUID : {1} SOID : {2}", new Object[]{userBean.getResourceId(),userBean.getCurrentUserZuidString(),soid});
				return null;
			}
			ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid,jobList.get(0).getJobId());
			return jobInfo;
		} catch (Exception e) {
			logger.log(Level.WARNING,"exception while cheking automation job",e);

		}
		return null;
	}

	/**
	 * Loads the live document content, then applies sequence numbers for the given action.
	 */
	public static void checkAndUpdateSequenceNumber(DocumentDetailsBean userBean,MailMergeDataModel jsonModel,String action) throws Exception {
		JSONObject fileContent = DocUtil.getDocumentContent(userBean,null,false,false);
		checkAndUpdateSequenceNumber(userBean, jsonModel, fileContent, action);
	}
	
	public static void checkAndUpdateSequenceNumber(DocumentDetailsBean userBean,MailMergeDataModel jsonModel,JSONObject fileContent,String action) throws Exception {

		// Computes which sequence fields the document uses for this action, then reserves values
		// and writes them into the model's records.
		JSONObject sequenceNumbersInDocument = PrepareDocumentUtil.getSequenceNumbersToUpdate(userBean, fileContent , "merge", action);
		updateSequenceNumbers(userBean, jsonModel, sequenceNumbersInDocument);
	}

	
	/**
	 * Reserves a block of numbers, one per record, and writes them into the model's records in
	 * place. A null info means the document has no sequence fields, and nothing is done.
	 */
	private static void updateSequenceNumbers(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject sequenceNumbersInDocument) throws Exception
	{
		if (sequenceNumbersInDocument == null)
		{
			return;
		}
		
		JSONArray records = jsonModel.getRecords();
		int recordsLength = records.length();
		// updateSequenceNumberValue advances each counter by the record count and returns the new
		// value, which is the last number in the block.
		JSONObject response = PrepareDocumentUtil.updateSequenceNumberValue(userBean, sequenceNumbersInDocument, recordsLength, jsonModel.toStorableJSON());
		JSONObject sequenceNumbers = response.optJSONObject("sequence_numbers");
		for (int i = 0; i < recordsLength; i++)
		{
			JSONObject record = records.optJSONObject(i);
			Iterator it = sequenceNumbers.keys();
			while (it.hasNext())
			{
				String sequenceKey = (String) it.next();
				// Counters returned for fields the document did not ask for are skipped.
				if (sequenceNumbersInDocument.has(sequenceKey) == false)
				{
					continue;
				}
				
				JSONObject mainJSON = sequenceNumbers.optJSONObject(sequenceKey);
				int value = mainJSON.optInt("value", 0);
				// Record i gets value - length + i + 1. Trace: a counter returned as 105 for 5
				// records gives 101, 102, 103, 104 and 105.
				record.put(sequenceKey, value - recordsLength + i + 1);
			}
		}
	}
	
	/**
	 * Numbers records from the stored counters without reserving, so test runs do not use up
	 * sequence values. Trace: a counter at 100 with 3 records gives 101, 102 and 103. Every stored
	 * counter is applied, with no filter by document use.
	 */
	public static void updateSequenceNumberForTestMode(DocumentDetailsBean userBean, JSONArray records) throws Exception
	{
		JSONObject sequenceNumbers = PrepareDocumentUtil.getSequenceNumbers(userBean);
		int recordsLength = records.length();
		for (int i = 0; i < recordsLength; i++)
		{
			JSONObject record = records.optJSONObject(i);
			Iterator keys = sequenceNumbers.keys();
			while (keys.hasNext())
			{
				String sequenceKey = (String) keys.next();
				JSONObject mainJSON = sequenceNumbers.optJSONObject(sequenceKey);
				int value = mainJSON.optInt("value", 0);
				record.put(sequenceKey, value + i + 1);
			}
		}
	}
	
	/**
	 * Batch processing applies only when all of these hold: the connector supports batch email,
	 * the job is not automation, it is not in test mode, and its output type is an email job. Each
	 * earlier check returns false at once.
	 */
	public static boolean isBatchProcessNeeded(ZWMailMergeJobInfo jobInfo, MailMergeConnector connector) throws Exception
	{
		if (connector.isBatchEmailSupported() == false)
		{
			return false;
		}
	
		int category = jobInfo.getCategory();
		if (MailMergeJobOperationUtil.isAutomationJob(category))
		{
			return false;
		}
		
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		if (jobAddInfo.optBoolean("test_mode"))
		{
			return false;
		}
		int operation = jobInfo.getOutputType();
		if ( MailMergeJobOperationUtil.isEmailJob(operation))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * A webhook counts as present as soon as the webhook_url key exists, whatever its value.
	 */
	public static boolean isWebhookPresent(JSONObject jobAddInfo)
	{
		if (jobAddInfo.has("webhook_url"))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * A bulk webhook is one that also has invoke_period set to oncomplete; any other period, or
	 * none, gives false.
	 */
	public static boolean isBulkWebhookPresent(JSONObject jobAddInfo)
	{
		if (isWebhookPresent(jobAddInfo))
		{
			String invokePeriod = jobAddInfo.optString("invoke_period");
			if ("oncomplete".equals(invokePeriod))
			{
				return true;
			}	
		}
		return false;
	}
	
	/**
	 * True only when the output type includes operation 32, which getOperation calls webhook, and
	 * that operation's merge_type is single. Any failure is logged and reported as false.
	 */
	public static boolean isMergeIntoSingleWebhook(ZWMailMergeJobInfo jobInfo)
	{
		try
		{
			if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), 32) == false)
			{
				return false;
			}
			
			JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobInfo.getOutputType());
			String mergeType = jobAddInfo.optString("merge_type");
			if ("single".equals(mergeType) == false)
			{
				return false;
			}
			
			return true;
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "EXCEPTION IN isMergeIntoSingleWebhook ", e);
		}
		return false;
	}
	
	/**
	 * Decides whether a job takes the priority path. The checks run in a fixed order and the first
	 * decisive one wins.
	 */
	public static boolean isPriorityJob(DocumentDetailsBean userBean, int jobType, JSONObject jobAdditionalInfo, int catogery) throws Exception
	{
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		// A label document resource is always priority, and this check runs before the on_demand
		// and islabel exclusions.
		if ((documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "label", false)))
		{
			return true;
		}
		// on_demand jobs and islabel jobs are never priority unless the resource itself is a label
		// document.
		if ("on_demand".equals(jobAdditionalInfo.optString("type")))
		{
			return false;
		}	
		boolean isLabel = jobAdditionalInfo.optBoolean("islabel", false);
		if (isLabel)
		{
			return false;
		}
		
		// Category 6 is priority regardless of output type.
		if (catogery == 6)
		{
			return true;
		}
		
		// The operations form an else-if chain, so only the first present one among 16, 8, 64, 32
		// and email decides. For example, a type with both 16 and 64 whose 16 configuration is not
		// pdf is not priority, although 64 alone would be.
		if (MailMergeJobOperationUtil.isOperationPresent(jobType, 16))
		{
			JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
			if (configurationInfo.has(String.valueOf(16)))
			{
				JSONObject operationInfo = configurationInfo.optJSONObject(String.valueOf(16));
				String format = operationInfo.optString("format");
				if (isPriorityJobSupportedFormat(format))
				{
					return true;
				}
			}
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 8))
		{
			JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
			if (configurationInfo.has(String.valueOf(8)))
			{
				JSONObject operationInfo = configurationInfo.optJSONObject(String.valueOf(8));
				String format = operationInfo.optString("format");
				if (isPriorityJobSupportedFormat(format))
				{
					return true;
				}
			}
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 64))
		{
			return true;
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 32))
		{
			JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
			if (configurationInfo.has(String.valueOf(32)))
			{
				JSONObject operationInfo = configurationInfo.optJSONObject(String.valueOf(32));
				String format = operationInfo.optString("format");
				if (isPriorityJobSupportedFormat(format))
				{
					return true;
				}
			}
		}
		else if (MailMergeJobOperationUtil.isEmailJob(jobType))
		{
			if (MailMergeJobOperationUtil.isOperationPresent(jobType, 1))
			{
				JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
				if (configurationInfo.has(String.valueOf(1)))
				{
					JSONObject operationInfo = configurationInfo.optJSONObject(String.valueOf(1));
					String format = operationInfo.optString("format");
					if (isPriorityJobSupportedFormat(format))
					{
						return true;
					}
				}
			}
			else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 512))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Only formats whose extension, as given by MailMergeDocumentUtil.getExtension, is pdf
	 * qualify.
	 */
	public static boolean isPriorityJobSupportedFormat(String format)
	{
		return "pdf".equals(MailMergeDocumentUtil.getExtension(format));
	}
	
	/**
	 * Requests sign ids from the sign service in one call and stores one per record as
	 * sign_result_info. Jobs with more than 10 records are skipped.
	 */
	public static void addSignRequestIds(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo) throws Exception
	{
		int recordLen  = recordsInfo.size();
		if (recordLen > 10)
		{
			return ;
		}
		
		// The request details come from the configuration for operation 64. messageHTML replaces
		// message when present, and missing reminder or expiry values default to -1.
		JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
		
		int service = jobAddInfo.optInt("service_no");
		String subject = jobAddInfo.optString("subject");
		String message = jobAddInfo.optString("message");
		if (jobAddInfo.has("messageHTML")) {
			message = jobAddInfo.optString("messageHTML");
		}
		String title = jobAddInfo.optString("title");
		boolean signInOrder = jobAddInfo.optBoolean("is_sequential");
		int remainder = jobAddInfo.optInt("reminder_period", -1);
		int timeToComplete = jobAddInfo.optInt("expiration_days", -1);
		String zohoFeatureHeader = "MERGE_AND_SIGN_OAUTH";
		SignDetailBean signDetailBean = new SignDetailBean(null, signInOrder, title, subject, message, remainder, timeToComplete, null, zohoFeatureHeader);
		
		List<SignStatusInfoBean> signRequestList = null;
		try
		{
			signRequestList = SignApiUtil.generateIds(service, jobInfo.getCurrentUserId(), signDetailBean, recordLen);
		}
		catch (Exception e) 
		{
			logger.log(Level.WARNING, "EXCEPTION IN generateIds Exception: ", e);
		}
		// A failed id request leaves the records untouched.
		if (signRequestList == null)
		{
			return;
		}
				
		// Ids and records are paired by index, and pairing stops at the shorter list, so extra
		// records get no id.
		for (int i = 0; i < signRequestList.size() && i < recordsInfo.size(); i++)
		{			
			SignStatusInfoBean signRequestInfo = signRequestList.get(i);
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
			JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
			recordAddInfo.put("sign_result_info", signRequestInfo.toJSON());
			ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
		}
	}
		
	/**
	 * Creates the job row. It stores the zdoc, generates the job id, reserves credit points, adds
	 * details to the additional info and inserts the job with a derived status.
	 */
	public static ZWMailMergeJobInfo createJob(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, ZWMailmergeJobMetaInfoBean jobMetaInfoBean, MailMergeConnector connector, int recordLen) throws Exception
	{
		// Stays -1 until an id is generated, so the failure handler skips deletion when nothing
		// was created.
		long	jobId = -1;
		String zDocFilePath = "";
		try
		{
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String authorId = jobMetaInfoBean.getAuthorId();
			String currentUserZuid = jobMetaInfoBean.getZuid();
			ZWFileInfoBean fileInfo = jobMetaInfoBean.getFileInfo();
			String resourceId = fileInfo.getId();
			JSONObject jobAdditionalInfo = jobMetaInfoBean.getJobAddInfo();
			
			boolean isMailMergeDocument = MailMergeIntegUtil.isMailMergeDocument(userBean);
			// For mail merge documents the job is keyed on the template document, and the original
			// resource id is kept under DOCUMENT_RESOURCE_ID.
			if (isMailMergeDocument)
			{
				jobAdditionalInfo.put("DOCUMENT_RESOURCE_ID", resourceId);
				DocumentDetailsBean tuserBean = MailMergeIntegUtil.getTemplateDocBean(userBean, jsonModel);
				resourceId = tuserBean.getResourceId();
			}
			
			long executeTime = jobMetaInfoBean.getExecuteTime();
			int jobType = jobMetaInfoBean.getJobType();
			int category = jobMetaInfoBean.getCategory();
			logger.log(Level.INFO, "ZUID: {0} MAILMERGE: CREATING MAILMERGE SCHEDULER JOB FOR {1}, SCHEDULE TIME: {2}", new Object[] {currentUserZuid, resourceId, executeTime});
			// The zdoc is stored only when bytes exist. createJobForAutomation passes none, which
			// leaves the file path empty.
			if (fileInfo.getBytes() != null)
			{
				zDocFilePath = MailMergeJobAttachmentUtil.storeZDoc(userBean, fileInfo);
			}
			jobId = MailMergeJobUtil.generateSASJobId(currentUserZuid, userBean);  
			// Credit points are reserved only for non-remote users and SKU-allowed types. Test
			// mode checks limits instead. Only mail merge category jobs submit an SKU job,
			// carrying the schedule time and an encrypted soid_jobId report id.
			if (userBean.isRemote() == false && MailMergeJobOperationUtil.isSKUAllowed(jobType))
			{
				JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAdditionalInfo, jobType);
				if (jobAdditionalInfo.optBoolean("test_mode"))
				{
					MailMergeJobOperationUtil.updateTestModeLimit(userBean, recordLen, jobAdditionalInfo);
				}
				else if (MailMergeJobOperationUtil.isMailMergeJob(category))
				{
					String soid = getSoid(userBean);
					long zId = Long.parseLong(soid);
					String format = getAttachmentFormat(jobAdditionalInfo, jobType);
					ZWSkuJob job = MailMergeJobOperationUtil.getZWSkuJob(userBean, zId, jobType, operationInfo, format, recordLen);
					job.setScheduleTime(jobMetaInfoBean.getExecuteTime());
					job.setAdditionalInfo("encrypted_report_id", encryptJobIds(soid, jobId, -1));
					long creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);
					// Only a positive credit job id is recorded. retryFailedRecords,
					// updateCreditPoint and updateCreditPointForRecord later read
					// credit_points_info.
					if (creditPointJobId > 0)
					{
						JSONObject creditPointsInfo = new JSONObject();
						creditPointsInfo.put("zid", zId);
						creditPointsInfo.put("job_id", creditPointJobId);
						jobAdditionalInfo.put("credit_points_info", creditPointsInfo);
					}
				}
			}
			jobAdditionalInfo.put("document_name", fileInfo.getName());
			jobAdditionalInfo.put("source", jsonModel.getSource());
			jobAdditionalInfo.put("language", fileInfo.getLanguage());
			jobAdditionalInfo.put("version", fileInfo.getVersion());
			jobAdditionalInfo.put("encryption_id", GeneralUtils.encryptionAndEncode(String.valueOf(jobId), false));
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			boolean isLabelDocument = documentMgmtApi.isResourceLabelDocument(userBean.getOwnerZuidString(), resourceId);
			if(isLabelDocument) {
				jobAdditionalInfo.put("is_label_document",isLabelDocument);
				jobAdditionalInfo.put("label_count_per_page",DocumentUtil.getLabelCountPerPage(userBean));
				logger.log(Level.INFO, "IsLabelDocument value to be added in MailMerge Job Scheduler is::{0} for RId::{1}", new Object[]{isLabelDocument,resourceId});
			}
			// Merge data is written to a file for RL jobs, concised jobs, models holding RL
			// records and label jobs. deleteMailMergeData removes the file recorded under
			// mailmerge_info.
			if (jobMetaInfoBean.isRL() || jobAdditionalInfo.optBoolean("isconcisedjob") || jsonModel.getRLRecords() != null || jobAdditionalInfo.optBoolean("islabel"))
			{
				JSONObject mailmergeInfo = MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobId, jsonModel.toJSON());
				jobAdditionalInfo.put("mailmerge_info", mailmergeInfo);
			}
			
			JSONObject infoObj = jsonModel.getInfo();
			if (infoObj != null)
			{
				jobAdditionalInfo.put("TEMPLATE_RESOURCE_ID", infoObj.optString("TEMPLATE_RESOURCE_ID", null));
				jobAdditionalInfo.put("module", MailMergeZCRMConnector.getModuleName(userBean, infoObj));
				jobAdditionalInfo.put("formid", infoObj.optString("formid", null));
			}
			
			jobAdditionalInfo.put("management_type", userBean.getDocumentManagement());
			
			// A type supplied by the caller, such as on_demand, is kept. Otherwise the type
			// follows whether an execute time was given.
			if (jobAdditionalInfo.has("type") == false)
			{
				jobAdditionalInfo.put("type", executeTime == -1 ? "asynchronous" : "scheduled");
			}
			
			// A scheduled time takes precedence over RL. A future RL job starts as 4, an immediate
			// RL job as 6, and every other job as 0.
			int jobStatus = 0;
			if (executeTime != -1)
			{
				jobStatus = 4;
			}
			else if (jobMetaInfoBean.isRL())
			{
				jobStatus = 6;
			}
			
			String soid = getSoid(userBean);
			// The -1 marker is replaced by the current time only after the status is chosen, so
			// the stored job always has a concrete execute time.
			executeTime	= executeTime != -1 ? executeTime :  System.currentTimeMillis();
			mailMergeApi.addJobInfo(soid, jobId, authorId, resourceId, zDocFilePath, currentUserZuid, WriterConstants.ZFS.SERVICETYPE_WRITER, jobType, System.currentTimeMillis(), executeTime, jobStatus, jobAdditionalInfo, category);
			logger.log(Level.INFO, "ZUID: {0} MAILMERGE: NEW JOB CREATED : {1}", new Object[]{currentUserZuid, String.valueOf(jobId)});
			// The job is read back so callers work with the stored view.
			ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
			return jobInfo;
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "EXCEPTION IN SCHEDULING JOBS Exception: ", e);
			// Any failure deletes whatever was created and rethrows.
			MailMergeJobUtil.handleScheduleFailure(userBean, jobId);
			throw e;
		}
	}
	
	/**
	 * Adds each record to the job in order and returns their infos in the same order.
	 */
	public static List<ZWMailMergeRecordInfo> addRecordsToJob(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel, ZWMailMergeJobInfo jobInfo, JSONArray records, long executeTime, boolean scheduleOneTimeJob, JSONArray recordsAddInfos) throws Exception
	{
		List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
		String currentUserZuid = jobInfo.getCurrentUserId();
		
		int recordsLength = records.length();
		// A null add-info list is replaced with an empty one, so each record then gets null add
		// info.
		if (recordsAddInfos == null)
		{
			recordsAddInfos = new JSONArray();
		}

		logger.log(Level.INFO, "ZUID: {0} ADD ONE TIME JOB RECORDS LENGTH: {1}", new Object[] {currentUserZuid, recordsLength});
		for (int i = 0; i < recordsLength; i++)
		{
			JSONObject record = records.optJSONObject(i);
			// A SEQUENCE set earlier by getRecordsToMerge is kept. Only records without one get
			// their 1-based position in this list.
			if ( (record.has("SEQUENCE")) == false)
			{
				record.put("SEQUENCE", i + 1);
			}
			ZWMailMergeRecordInfo recordInfo = addRecordToJob(userBean, mailMergeModel, jobInfo, record, executeTime, scheduleOneTimeJob, recordsAddInfos.optJSONObject(i));
			recordsInfo.add(recordInfo);
		}
		
		// Buffer jobs keep their records on the job object, because scheduleRecords does not
		// reload them.
		if (MailMergeJobOperationUtil.isBufferMergeJob(jobInfo.getCategory()))
		{
			jobInfo.setRecords(recordsInfo);
		}
		return recordsInfo;
	}
		
	/**
	 * Stores one record under a freshly generated id and returns its info.
	 */
	public static ZWMailMergeRecordInfo addRecordToJob(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel, ZWMailMergeJobInfo jobInfo, JSONObject record, long executeTime, boolean scheduleOneTimeJob, JSONObject addInfo) throws Exception
	{
		long jobId = jobInfo.getJobId();
		String currentUserZuid = jobInfo.getCurrentUserId();
		logger.log(Level.INFO, " ZUID: {0} ADD RECORD CALLED", new Object[] {currentUserZuid});
		
		long recordId = MailMergeJobUtil.generateSASJobId(currentUserZuid, userBean);
		JSONObject recordAdditionalInfo = addInfo != null ? addInfo : new JSONObject();
		
		// The generated id is written into the record itself, as a string, before storing.
		record.put("zoho_record_id", String.valueOf(recordId));
		// Records of scheduled jobs start in status 5 and immediate ones in 0.
		// handleRLRecordCompletionNotification uses the same 5 for records it moves to a later
		// time.
		int recordStatus = executeTime != -1 ? 5 : 0;
		JSONObject statusObj = MailMergeJobOperationUtil.getRecordStatusObject(jobInfo.getOutputType(), recordStatus);
		ZWApiFactory.getInstance().getZWMailMergeJobApi().addRecordInfo(jobInfo, recordId, record, statusObj, recordStatus, recordAdditionalInfo);
		
		int source = mailMergeModel.getSource();
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		// The connector's OAuth token for the current user is fetched as part of adding each
		// record.
		connector.getOAuthToken(currentUserZuid);
		
		ZWMailMergeRecordInfo recordInfo = new ZWMailMergeRecordInfo(recordId, jobId, record, recordStatus, statusObj, 0, recordAdditionalInfo);
		logger.log(Level.INFO, "ZUID: {0} RECORD ADDED: {1}", new Object[] {currentUserZuid, String.valueOf(recordId)});
		// Per-record submission happens only when requested. The priority path passes false and
		// queues the whole job instead.
		if (scheduleOneTimeJob)
		{
			MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", currentUserZuid);
			bean.switchToUserSpaceAndSubmitRecordJob(recordInfo, executeTime, true);
		}
		return recordInfo;
	}
	
	// Without a valid IAM user thread (and not remote) no SAS job id can be requested, so a random id is used instead
	private static long generateSASJobId(String currentUserZuid, DocumentDetailsBean userBean) throws Exception {
		long sasId = -1;
		if ((UserUtils.isValidIAMUser(currentUserZuid) == false) && userBean.isRemote() == false) {
			// The random id falls between 0 and 999999998, because nextLong with a bound excludes
			// the bound.
			sasId = ThreadLocalRandom.current().nextLong(999999999);
			logger.log(Level.INFO, "USER THREAD WILL NOT AVAILABLE. GENERATING THREADLOCALRANDOM: {0}", sasId);
		} else {
			sasId = ZWApiFactory.getInstance().getZWOneTimeJobApi().generateJobId(currentUserZuid);
			logger.log(Level.INFO, "USER THREAD WILL AVAILABLE. SAS JOBID: {0}", sasId);
		}
		return sasId;
	}

	/**
	 * Sends the job-initiated mail to the current user. It returns early unless the document
	 * defaults enable mm_initiate_email, and it skips API merges and test mode. The link points to
	 * the job's merge report through an encrypted soid_jobId, and every failure is only logged.
	 */
	private static void sendJobNotificationMailForEmailSchedule(DocumentDetailsBean userBean, ZWMailmergeJobMetaInfoBean jobMetaInfo, ZWMailMergeJobInfo jobInfo)
	{
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		try
		{
			JSONObject fileContent = jobMetaInfo.getFileInfo().getFileContent();
			JSONObject defaults = fileContent.optJSONObject("defaults");
			boolean sendInitiatedEmail = defaults.optBoolean("mm_initiate_email");
			if(!sendInitiatedEmail)
			{
				return;
			}
			JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
			if("api".equals(jobAddInfo.optString("merge_for")))
			{
				return;
			}
			boolean testMode = jobAddInfo.optBoolean("test_mode", false);
			if(testMode)
			{
				return;
			}
			String resourceId = jobInfo.getResourceId();
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
			int source = MailMergeJobUtil.getSource(jobInfo);
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			String domain = connector.getDomain(userBean);
			String uniqueId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1l);
			String documentUrl = domain + "/writer/open/" + resourceId;
			String url = documentUrl +"/mergereports/"+uniqueId;
			String documentName = resourceInfo.getName();
			String subject = I18N.getDynamicMsg("writer.mailmergemailnotification.SUBJECT", new String[]{documentName}, user.getLanguage());
			String documentLink = "<a href='"+documentUrl+"'><b>"+documentName+"</b></a>";
			String messageBody = I18N.getDynamicMsg("writer.mailmergeemailnotification.MESSAGE",new String[]{user.getFullName(), "<br><br>", "<a href='"+url+"'>", "</a>", documentLink}, user.getLanguage());
			String completeBody = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);
			String to = user.getPrimaryEmail();
			MailUtil.sendMailForMailMerge(userBean, DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, to, null, null, null, subject, completeBody, "0_0", null, null, false, false, null);			
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "  Exception in sending job notification mail Exception: ", e);
		}
	}
	
	/**
	 * Sends the job-completed mail to the job's current user. It returns early when the job has no
	 * resource id, the completion flag is unset, the merge came from the API, the job is
	 * automation, or the user cannot be found. Failures are only logged.
	 */
	public static void sendJobCompletionNotificationMailForSchedule(ZWMailMergeJobInfo jobInfo)
	{
		try {
			DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
			String currentUserZuid = userBean.getCurrentUserZuidString();
			String resourceId = userBean.getResourceId();
			if(resourceId == null || "".equals(resourceId))
			{
				return;
			}
			JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
			if(!jobAddInfo.optBoolean("send_job_completed_notification"))
			{
				return;
			}
			if("api".equals(jobAddInfo.optString("merge_for")))
			{
				return;
			}
			if(MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory()))
			{
				return;
			}
			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
			if(user == null)
			{
				return;
			}
			int source = MailMergeJobUtil.getSource(jobInfo);
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			String domain = connector.getDomain(userBean);
			String documentName = jobAddInfo.optString("document_name");
			documentName = "<b>"+documentName+"</b>";
			ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
			// The document name is linked only when the resource still exists; otherwise it stays
			// plain bold text.
			if(rInfo != null)
			{
				String documentLink = domain + "/writer/open/" + resourceId ;
				documentName = "<a href='"+documentLink+"'>"+documentName+"</a>";
			}
			String uniqueId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1l);
			String url = domain + "/writer/open/" + resourceId +"/mergereports/"+uniqueId;
			String to = user.getPrimaryEmail();
			String subject = I18N.getDynamicMsg("writer.mailmergesuccessnotification.SUBJECT", new String[]{"\u2705"}, user.getLanguage());
			String messageBody = I18N.getDynamicMsg("writer.mailmergesuccessnotification.MESSAGE",new String[]{user.getFullName(), "<br><br>",documentName,"<a href='"+url+"'>", "</a>"}, user.getLanguage());
			String completeBody = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);
			MailUtil.sendMailForMailMerge(userBean, DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, to, null, null, null, subject, completeBody, "0_0", null, null, false, false, null);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in sending job completed notification mail", e);
		}
	}
	
	/**
	 * Schedules an immediate pdf download job of type 16 for the current document, with merge_type
	 * taken from the type parameter. Fails with Document checkout! when the user lacks checkout
	 * permission.
	 */
	public static JSONObject scheduleDownload(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception
	{
		JSONObject response = new JSONObject();
		DocumentDetailsBean userBean =  UserUtils.getDocumentDetailsBean(httpReq);
		if(!MailMergeUtil.checkCheckOutPermission(userBean))
		{
			throw new Exception("Document checkout!");
		}
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		String downloadType = wrapper.getParameter("type");
		JSONObject operationInfo = new JSONObject();
		operationInfo.put("merge_type", downloadType);
		operationInfo.put("format", "pdf");

		MailMergeDataModel mailMergeModel = MailMergeUtil.getMailMergeDataAsModelForMerge(userBean);
		int jobType = 16;
		JSONObject jobAdditionalInfo=new JSONObject();
		MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo, operationInfo, jobType);
		ZWMailmergeJobMetaInfoBean jobMetaInfo = MailMergeJobUtil.getMMJobMetaInfo(userBean, jobType, jobAdditionalInfo,-1L);
		// Records are submitted at once, because scheduleOneTimeJob is true and the execute time
		// is -1, unless the priority path queues the whole job.
		ZWMailMergeJobInfo jobInfo = MailMergeJobUtil.scheduleRecords(userBean, jobMetaInfo, mailMergeModel, wrapper,true);
		response.put("jobInfo", jobInfo.toJSON());

		response.put("RESPONSE", "SUCCESS");
		return response;
	}
	
	/**
	 * Schedules a sign job of type 64 from the operationinfo parameter, at scheduled_time when
	 * given or at once otherwise. After scheduling, the operation values are saved when they carry
	 * savevalues, and they are returned together with the job.
	 */
	public static JSONObject signDocument(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception {
		JSONObject response = new JSONObject();
		try
		{
			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
			if (!MailMergeUtil.checkCheckOutPermission(userBean)) {
				throw new Exception("Document checkout!");
			}
			SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
			MailMergeDataModel mailMergeModel = MailMergeUtil.getMailMergeDataAsModelForMerge(userBean);
			JSONObject operationInfo = wrapper.getJSONObjectParameter("operationinfo");
			String scheduledTimeStr = wrapper.getParameter("scheduled_time");
			long scheduledTime = scheduledTimeStr != null ? Long.parseLong(scheduledTimeStr) : -1;
			int outputType = 64;
			JSONObject jobAdditionalInfo = new JSONObject();
			MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo, operationInfo, outputType);
			ZWMailmergeJobMetaInfoBean jobMetaInfo = MailMergeJobUtil.getMMJobMetaInfo(userBean, outputType, jobAdditionalInfo, scheduledTime);
			ZWMailMergeJobInfo jobInfo = MailMergeJobUtil.scheduleRecords(userBean, jobMetaInfo, mailMergeModel, wrapper, true);
			response.put("jobInfo", jobInfo.toJSON());
			JSONObject savedOpInfo = MailMergeJobUtil.saveOperationValues(userBean, "sign", operationInfo);
			response.put("operation_values", savedOpInfo);
			response.put("RESPONSE", "SUCCESS");
		} catch (Exception e) {
			response.put("RESPONSE", "FAILED");
			throw e;
		}
		return response;
	}

	/**
	 * Removes the stored merge data file that createJob recorded under mailmerge_info, if there is
	 * one.
	 */
	private static void deleteMailMergeData(ZWMailMergeJobInfo jobInfo) throws Exception {
		JSONObject addInfo = jobInfo.getAdditionalInfo();
		if(addInfo.has("mailmerge_info"))
		{
			JSONObject mmDataInfo = addInfo.getJSONObject("mailmerge_info");
			String filePath = mmDataInfo.getString("filepath");
			boolean dfsWrite = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
			logger.log(Level.INFO, "DELETING MAILMERGE DATA IN DFS RESPONSE: {0}", new Object[]{dfsWrite});
		}
	}
	/**
	 * Deletes a partly created job. A -1 id or a missing job does nothing, and errors are logged
	 * so that callers see the original scheduling exception.
	 */
	private static void handleScheduleFailure(DocumentDetailsBean userBean, long jobId) {
		logger.log(Level.INFO, "HANDLE FAILED JOBS CALLED FOR {0}", new Object[]{jobId});
		try {
			if(jobId != -1) {
				ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				ZWMailMergeJobInfo jobInfo = mailmergeApi.getJobInfo(MailMergeJobUtil.getSoid(userBean), jobId);
				if (jobInfo != null) {
					MailMergeJobUtil.deleteJob(jobInfo);
				}
			}
		}catch (Exception e)
		{
			logger.log(Level.WARNING, "EXCEPTION IN HANDLE FAILED JOBS", e);
		}
	}
	
	/**
	 * Sets every operation in the record's status object to the same status and persists it; the
	 * record's in-memory object changes too.
	 */
	public static void updateAllOperationStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int recordstatus) throws Exception {
		JSONObject statusObj = recordInfo.getOperationInfo();
		@SuppressWarnings("unchecked")
		Iterator<String> it = statusObj.keys();
		while (it.hasNext()) {
			String key = it.next();
			statusObj.put(key, recordstatus);
		}
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, statusObj);
	}

	public static void updateOperationInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, int status) throws Exception {
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, status);
	}

	/**
	 * Returns 0 when the operation has no entry.
	 */
	public static int getOperationStatus(ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		JSONObject operationInfo = recordInfo.getOperationInfo();
		return operationInfo.optInt(String.valueOf(operation));
	}

	/**
	 * Applies a Dalbemex email event to a record. unique_id is split on underscores: 12_34_56
	 * gives job 12, record 34 and soid 56, while 12_34 leaves soid null. Zero ids are ignored.
	 * Only the record's email operations are updated, and then the record and job statuses are
	 * recomputed. All errors are only logged.
	 */
	public static void updateEmailStatus(JSONObject dalbemexEventObj) throws Exception {
		try
		{
			String event = dalbemexEventObj.optString("event");
			String uniqueId = dalbemexEventObj.optString("unique_id"); // JOBID_RECORDID_soid encoded in the var correspondingly
			String[] list = uniqueId.split("_");
			long jobId = Long.parseLong(list[0]);
			long recordId = Long.parseLong(list[1]);
			if((jobId == 0) || (recordId == 0))
			{
				return;
			}
			String soid = list.length == 3 ? list[2] : null;
			logger.log(Level.INFO, "MAILMERGE DALBEMEX EVENT CALLED FOR RECORD ID {0}", new Object[]{String.valueOf(recordId)});
			// Any event not listed below falls back to status 91; matching ignores case.
			int status = 91;
			if ("email_open".equalsIgnoreCase(event) || "open".equalsIgnoreCase(event)) {
				status = 93;
			} else if ("email_link_click".equalsIgnoreCase(event) || "click".equalsIgnoreCase(event)) {
				status = 94;
			} else if ("hardbounce".equalsIgnoreCase(event)) {
				status = 1321;
			} else if ("softbounce".equalsIgnoreCase(event)) {
				status = 1322;
			}
			ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(soid, jobId);
			ZWMailMergeRecordInfo recordInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getRecordInfo(jobInfo,recordId);
			JSONObject operationInfo = recordInfo.getOperationInfo();
			@SuppressWarnings("unchecked")
			Iterator<String> keys = operationInfo.keys();
			while (keys.hasNext())
			{
				String key = (String) keys.next();
				int operation = Integer.parseInt(key);
				if (MailMergeJobOperationUtil.isEmailJob(operation))
				{
					updateOperationInfo(jobInfo, recordInfo, operation, status);
				}
			}
			updateRecordMainStatus(jobInfo, recordInfo);
			updateJobCompletionStatus(jobInfo); 
		}catch (Exception ex) {
			logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN UPDATE EMAIL STATUS Exception: ", ex);
		}
	}

	/**
	 * Sends sign status through the connector. API merges always use source 1; others use the
	 * job's stored source. Failures are only logged.
	 */
	public static void sendSignStatusWebhook(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String signRequestId, JSONArray recipentsStatus, String status) {
		try
		{
			int source = MailMergeJobUtil.getSource(jobInfo);
			JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
			if ("api".equals(jobAdditionalInfo.optString("merge_for", ""))) {
				source = 1;
			}		
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			connector.sendSignStatus(jobInfo, recordInfo, signRequestId, recipentsStatus, status);
		}catch(Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SENDING SIGN STATUS WEBHOOK Exception: ", e);
		}
	}

	/**
	 * Resets the retryable operations of a job's records and submits them again. It returns null
	 * with 401 when the caller may not access the job or nothing can be retried. On errors it sets
	 * 400 and returns FAILED.
	 */
	public static JSONObject retryFailedRecords(HttpServletRequest httpReq, HttpServletResponse httpRes, String jobIdStr) {
		JSONObject response = new JSONObject();
		try {
			logger.log(Level.INFO, "RETRY ALL CALLED");
			JSONObject jobIdDetails = MailMergeJobUtil.getJobIdDetails(jobIdStr);
			String soid = jobIdDetails.optString("soid");
			long jobId = jobIdDetails.optLong("jobId");
			logger.log(Level.INFO, "JOB ID: {0}", new Object[]{jobId});
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
			// isUserAuthorizedForJob also returns false for a null job, so an unknown id ends here
			// as 401.
			if(!MailMergeJobUtil.isUserAuthorizedForJob(jobInfo,UserUtils.getZUID()))
			{
				httpRes.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
				return null;
			}
			logger.log(Level.INFO, "priroityinfo from jobinfo - {0} ", new Object[]{jobInfo.getJobPriorityInfo()});
			//To rollback failed job of credit points
			JSONObject creditPointsInfo = jobInfo.getAdditionalInfo().optJSONObject("credit_points_info");
			if(creditPointsInfo != null){
				long creditPointsZid = creditPointsInfo.optLong("zid");
				long creditPointsJobId = creditPointsInfo.optLong("job_id");
				boolean rollbackStatus =  ZWApiFactory.getInstance().getZWSkuApi().rollbackToInprogress(creditPointsZid, creditPointsJobId);
				logger.log(Level.INFO, "Credit points rollback status - {0} : zId - {1} : jobId - {2}", new Object[]{rollbackStatus, creditPointsZid, creditPointsJobId});
			}

			// Each retryable operation is reset to status 0 and counted, so the count is per
			// operation, not per record: a record with two failed operations adds 2.
			List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
			List<ZWMailMergeRecordInfo> failedRecords = new ArrayList<>();
			int failedRecordCount = 0;
			for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
				boolean retryPossible = false;
				JSONObject operationInfo = recordInfo.getOperationInfo();
				@SuppressWarnings("unchecked")
				Iterator<String> keys = operationInfo.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					int operation = Integer.parseInt(key);
					int status = operationInfo.getInt(key);
					if (MailMergeJobOperationUtil.isRetryPossible(status)) {
						retryPossible = true;
						failedRecordCount++;
						mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, 0);

						if(MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
							JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
							if(recordAddInfo.has("sign_result_info")){
								// The sign result is set to JSON null rather than removed, so the
								// key stays present with a null value.
								recordAddInfo.put("sign_result_info", JSONObject.NULL);
								mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
							}
						}
						
					}
				}
				// A record with any retried operation has its main status recomputed and its retry
				// count raised by one.
				if (retryPossible) {
					updateRecordMainStatus(jobInfo, recordInfo);
					mailMergeApi.updateRecordRetryCount(jobInfo, recordInfo, recordInfo.getRetries() + 1);
					failedRecords.add(recordInfo);
				}
			}
			logger.log(Level.INFO, "RETRY RECORDS LENGTH: {0}", new Object[]{failedRecordCount});
			if (failedRecordCount == 0) {
				httpRes.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
				return null;
			}
			int source = MailMergeJobUtil.getSource(jobInfo);
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			connector.getOAuthToken(jobInfo.getCurrentUserId());
			JSONObject jobPriorityInfo = jobInfo.getJobPriorityInfo();
			// Jobs with priority info are retried through PriorityJobManager. Others resubmit just
			// the reset records as one-time jobs now.
			if(jobPriorityInfo != null) {
				PriorityJobManager.manualRetry(jobInfo);
			}
			else {
				MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(failedRecords, System.currentTimeMillis(), true);
			}
			// The job is set back to status 1 before any batch job is scheduled again.
			mailMergeApi.updateJobStatus(jobInfo, 1);
			if(isBatchProcessNeeded(jobInfo, connector)) {
				MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobId, System.currentTimeMillis(), true);		
			}
			response.put("RESPONSE", "SUCCESS");
			jobInfo = MailMergeJobUtil.fillRecordsInJob(jobInfo);
			response.put("jobInfo", jobInfo.toJSON());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN RETRY JOB FOR "+ jobIdStr  +" Exception: ", e);
			response.put("RESPONSE", "FAILED");
			httpRes.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
		return response;
	}

	/**
	 * Cancels every cancellable record and updates the job.
	 */
	public static void cancelRecords(ZWMailMergeJobInfo jobInfo, int jobStatus, int recordStatus) throws Exception {
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		long jobId = jobInfo.getJobId();
		// Without given statuses, choose them from the job's current status
		if (jobStatus == -1 || recordStatus == -1) {
			// If scheduled one time job exists, set canceled status
			if (jobInfo.getStatus() == 4) {
				// A job in status 4 gets 25 and 1014, and its own job-level one-time job is
				// deleted. Any other job gets 24 and 1013.
				jobStatus = 25;
				recordStatus = 1014;
				MailMergeSchedulerUtil.deleteOneTimeJob(jobId);
			} else {
				jobStatus = 24;
				recordStatus = 1013;
			}
		}
		List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
		int canceledRecords = 0;
		for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
			long recordId = recordInfo.getRecordId();
			// Each cancelled record loses its one-time job, has all operations set to the record
			// status, and gets its main status recomputed.
			if (MailMergeJobOperationUtil.isCancelPossible(recordInfo)) {
				MailMergeSchedulerUtil.deleteOneTimeJob(recordId);
				updateAllOperationStatus(jobInfo, recordInfo, recordStatus);
				updateRecordMainStatus(jobInfo, recordInfo);
				canceledRecords++;
			}
		}
		// The job status changes only if something was cancelled, and completion is then forced
		// through the locked update.
		if (canceledRecords > 0) {
			mailMergeApi.updateJobStatus(jobInfo, jobStatus);
			updateJobCompletionStatus(jobInfo, true);
		}
		// The priority-job abort runs in every case, even when no record was cancelled.
		PriorityJobManager priorityJobManager =  new PriorityJobManager();
		priorityJobManager.abortJobInPriorityJob(jobInfo.getJobId());
	}

    /**
     * Moves all of a job's records to a new time. A past or -1 time means now and also sets the
     * job to status 1.
     */
    public static void rescheduleRecords(ZWMailMergeJobInfo jobInfo, long scheduleTime) throws Exception {
        long jobId = jobInfo.getJobId();
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        int source = getSource(jobInfo);
        MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
        if (scheduleTime == -1 || scheduleTime < System.currentTimeMillis()) {
            scheduleTime = System.currentTimeMillis();
            mailMergeApi.updateJobStatus(jobInfo, 1);
        }
        List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
        // Every record's one-time job is deleted before all records are scheduled again, so no
        // record stays queued at the old time.
        for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
            long recordId = recordInfo.getRecordId();
            MailMergeSchedulerUtil.deleteOneTimeJob(recordId);
        }
        // Records and any batch job run 1 second after the chosen time, while the stored scheduled
        // time is the time itself. Trace: a time of 60000 ms schedules at 61000 and stores 60000.
        MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(recordsInfo, (scheduleTime + 1000), true);
        if (isBatchProcessNeeded(jobInfo, connector)) {
            MailMergeSchedulerUtil.deleteRepetitiveJob(jobId);
            MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobId, (scheduleTime + 1000), true);
        }
        mailMergeApi.updateJobScheduledTime(jobInfo, scheduleTime);
    }

    /**
     * Deletes every job of every category on the resource, files first. Per-job failures are
     * collected in FAILED_JOBS and do not stop the loop, and DB_META_CLEANED is set even when some
     * jobs failed. An outer error leaves the response without those keys, and the response is
     * logged in every case.
     */
    public static JSONObject deleteResourceBasedMailMergeJobs(DocumentDetailsBean docBean) {
        JSONObject response = new JSONObject();
        try {
            logger.log(Level.INFO, "DELETE ALL RESOURCE BASED JOBS CALLED FOR {0}", new Object[]{docBean.getResourceId()});
            ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            List<ZWMailMergeJobInfo> jobs = mailMergeJob.getJobsList(getSoid(docBean), docBean.getResourceId(), MailMergeJobOperationUtil.getAllJobCatogery(), -1, -1);
            if (jobs == null || jobs.size() == 0) {
                response.put("RESPONSE", "NO_JOBS_PRESENT");
                return response;
            }
            JSONArray failedJobs = new JSONArray();
            for (ZWMailMergeJobInfo jobInfo : jobs) {
                try {
                    deleteJob(jobInfo);
                }
                catch (Exception e) {
                    failedJobs.put(jobInfo.getJobId());
                    logger.log(Level.WARNING, "EXCEPTION IN DELETING MAILMERGE JOB DFILE FOR " + jobInfo.getJobId() + " Exception: ", e);
                }
            }
            response.put("DB_META_CLEANED", true);
            response.put("FAILED_JOBS", failedJobs);
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN DELETING RESOURCE BASED MAILMERGE JOBS Exception: ", e);
        }
        finally {
            logger.log(Level.INFO, "RESPONSE: {0}", new Object[]{response});
        }
        return response;
    }

    /**
     * deleteJobDFiles reads the job's records from the store, so it runs before the job row is
     * deleted. It returns false instead of throwing, so the row is deleted even when file cleanup
     * fails.
     */
    public static void deleteJob(ZWMailMergeJobInfo jobInfo) throws Exception {
        ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        deleteJobDFiles(jobInfo);
        mailmergeApi.deleteMailMergeJob(jobInfo);
    }

    /**
     * Handles notice that a job's remote RL data is ready. It reads the zipped data, merges the RL
     * records into the stored merge data and submits the job's records. A missing or aborted job
     * yields an empty response.
     */
    public static JSONObject handleRLRecordCompletionNotification(String soid, long jobId, String zgid, String filePath, String id, String kmstoken) throws Exception {
        JSONObject response = new JSONObject();
        ZWMailMergeJobApi mailmergeApi = null;
        ZWMailMergeJobInfo jobInfo = null;
        boolean rlDataSaved = false;
        try {
            mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            jobInfo = mailmergeApi.getJobInfo(soid, jobId);
            if (jobInfo == null || MailMergeJobOperationUtil.isJobAborted(jobInfo.getStatus())) {
                return response;
            }
            logger.log(Level.INFO, "CRM RESPONSE: FILEPATH:{0}...zgid:{1}", new Object[]{filePath, zgid});
            byte[] fileBytes = null;
            // A non-empty kmstoken selects the read that passes the token; otherwise the plain
            // read is used.
            if(kmstoken!=null && !kmstoken.isEmpty()) {
                fileBytes = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement()).getOtherServiceDFile(zgid, "-1", WriterConstants.ZFS.SERVICETYPE_CRM, filePath, kmstoken);
            } else {
                fileBytes = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement()).getDFile(zgid, "-1", WriterConstants.ZFS.SERVICETYPE_CRM, filePath);
            }
            // The archive is unzipped into a per-job local folder. Only data.json is read, and the
            // folder is removed right after.
            String tempUnZipDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "wo_data" + File.separator + "mm_rl_records" + File.separator + jobId + File.separator;
            logger.log(Level.INFO, "CRM RESPONSE: LOCAL UNZIP PATH:{0}", new Object[]{tempUnZipDir});
            FileUtil.unzip(new ByteArrayInputStream(fileBytes), tempUnZipDir);
            String rlData = FileUtil.readFile(tempUnZipDir + "data.json");
            FileUtil.removeDir(tempUnZipDir);
            JSONObject mailmergeData = new JSONObject(rlData);
            JSONObject rlRecords = mailmergeData.optJSONObject("related_list_data");
            MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
            jsonModel.setRLRecords(rlRecords);
            DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);
            MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobInfo.getJobId(), jsonModel.toJSON());
            // Marks that the merged data is stored. The failure path uses this flag to pick
            // different record and job statuses.
            rlDataSaved = true;
            String currentUserZuid = jobInfo.getCurrentUserId();
            // Records run 1 second from now, or at the job's scheduled time if that is later. In
            // the later case all records are first set to status 5, as addRecordToJob does for
            // scheduled records.
            long scheduleTime = System.currentTimeMillis() + 1000;
            List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
            if (jobInfo.getScheduledTime() > scheduleTime) {
                scheduleTime = jobInfo.getScheduledTime();
                MailMergeRecordOperationUtil.updateAllOperationStatus(jobInfo, recordsInfo, 5);
                MailMergeRecordOperationUtil.updateRecordMainStatus(jobInfo, recordsInfo);
            }
            logger.log(Level.INFO, "ZUID: {0} SWITCHING TO USER SPACE - {1} TO SUBMIT JOB.", new Object[]{currentUserZuid, currentUserZuid});
            MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface)BeanUtil.lookup("MMJobHandler", jobInfo.getCurrentUserId());
            JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
            boolean isPriorityjob = jobAdditionalInfo.optBoolean("ispriorityjob", false);
            // Priority jobs, flagged by the ispriorityjob value stored in scheduleRecords, are
            // queued as a whole. Other jobs submit each record.
            if (isPriorityjob) {
                PriorityJobManager.addJobInRedis(jobInfo);
            } else {
                bean.switchToUserSpaceAndSubmitRecordsJob(recordsInfo, scheduleTime, true);
            }
            int source = jsonModel.getSource();
            MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
            if (isBatchProcessNeeded(jobInfo, connector)) {
                logger.log(Level.INFO, "BATCH EMAIL SUPPORTED");
                bean.switchToUserSpaceAndSubmitJob(jobId, scheduleTime, true);
            }
            response.put("RESPONSE", "SUCCESS");
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN SCHEDULING AFTER RL RECORD Exception: ", e);
            try {
                List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
                // If the data was already stored, records get 104 and the job 21; otherwise they
                // get 1011 and 23. Errors while setting these are logged, and the original
                // exception is rethrown.
                int recordStatus = rlDataSaved ? 104 : 1011;
                int jobStatus = rlDataSaved ? 21 : 23;
                for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
                    updateAllOperationStatus(jobInfo, recordInfo, recordStatus);
                    updateRecordMainStatus(jobInfo, recordInfo);
                }
                mailmergeApi.updateJobStatus(jobInfo, jobStatus);
            }
            catch (Exception e1) {
                logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN UPDATING RL FAILURE STATUS Exception: ", e1);
            }
            response.put("RESPONSE", "FAILED");
            throw e;
        }
        return response;
    }

    /**
     * Loads all stored records onto the job and sets the user's full name.
     */
    public static ZWMailMergeJobInfo fillRecordsInJob(ZWMailMergeJobInfo jobInfo) throws Exception {
        ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        List<ZWMailMergeRecordInfo> records = mailMergeJob.getRecordsInfo(jobInfo);
        jobInfo.setRecords(records);
        MailMergeJobUtil.setUserDetail(jobInfo);
        return jobInfo;
    }

    /**
     * Adds only the named records to the job. Each id is decoded with getJobIdDetails and its
     * record id part is used; a null or empty list adds nothing.
     */
    public static ZWMailMergeJobInfo fillRecordsInJob(ZWMailMergeJobInfo jobInfo, List<String> recordIds) throws Exception {
        ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        if (recordIds != null && recordIds.size() > 0) {
            for (int i = 0; i < recordIds.size(); ++i) {
                String recordIdStr = recordIds.get(i);
                JSONObject jobIdDetails = MailMergeJobUtil.getJobIdDetails(recordIdStr);
                long recordId = jobIdDetails.optLong("recordId");
                ZWMailMergeRecordInfo recordInfo = mailMergeJob.getRecordInfo(jobInfo, recordId);
                jobInfo.addRecord(recordInfo);
            }
        }
        MailMergeJobUtil.setUserDetail(jobInfo);
        return jobInfo;
    }

    public static void setUserDetail(ZWMailMergeJobInfo jobInfo) throws Exception {
        String zuid = jobInfo.getCurrentUserId();
        // The name is set only for a valid user whose lookup succeeds; otherwise it is left as is.
        if (UserUtils.isValidUser(zuid)) {
            ZWIAMUser iamUser = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            if (iamUser != null) {
                jobInfo.setUserName(iamUser.getFullName());
            }
        }
    }

    /**
     * Rebuilds a document bean from the ids stored on a job.
     */
    public static DocumentDetailsBean getUserDetailsBean(ZWMailMergeJobInfo jobInfo) throws Exception {
        String authorId = jobInfo.getAuthorId();
        String currentUser = jobInfo.getCurrentUserId();
        int status = 1;
        String resourceId = jobInfo.getResourceId();
        DocumentManagement documentManagement = jobInfo.getDocumentManagement();
        // Remote resources get status 2; others get 1.
        if (RemoteAPIUtil.isRemoteResource(authorId, resourceId, documentManagement)) {
            status = 2;
        }
        DocumentDetailsBean userBean = new DocumentDetailsBean(authorId, currentUser, "-1", resourceId, status, documentManagement);
        ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
        String rid = userBean.getResourceId();
        ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi(documentManagement).getResourceDetails(rid);
        // When the resource still exists, its service file id replaces the document id -1, and its
        // owner replaces the stored author.
        if (rInfo != null) {
            String docId = zwApiFactory.getZWFileApi(documentManagement).getServiceFileId(rInfo);
            userBean.setDocumentId(docId);
            userBean.setOwnerZuidString(rInfo.getOwner());
        }
        // Remote beans get a fixed REMOTE role; others look up the current user's role. A failed
        // lookup is logged, and the bean is returned without a role.
        try {
            AppRoleInfoBean appInfo = null;
            if (userBean.isRemote()) {
                appInfo = new AppRoleInfoBean("REMOTE", "GENERIC", null, null, "BASIC");
            } else {
                appInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getCurrentUserRole(null, resourceId, null, currentUser);
            }
            userBean.setAppRoleInfo(appInfo);
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "Exception in setting AppRoleInfoBean", e);
        }
        return userBean;
    }

    /**
     * Grants access to the job's current user or to a service org admin of the job's org. When
     * zuid is not a valid user, the space id from the current request is used instead. A null job
     * gives false, and a non-numeric id makes Long.valueOf throw.
     */
    public static boolean isUserAuthorizedForJob(ZWMailMergeJobInfo jobInfo, String zuid) throws Exception {
        if (jobInfo != null) {
            if (!UserUtils.isValidUser(zuid)) {
                zuid = RemoteAPIUtil.getSpaceIdFromRequest(ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest());
            }
            if (jobInfo.getCurrentUserId().equals(zuid)) {
                return true;
            }
            String soid = jobInfo.getSOID();
            long zId = Long.parseLong(soid);
            String serviceName = LicenseUtils.getServiceName(soid);
            if (ZIamApiImpl.getInstance().isServiceOrgAdmin(serviceName, zId, Long.valueOf(zuid))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when no source was stored.
     */
    public static int getSource(ZWMailMergeJobInfo jobInfo) {
        JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
        int source = jobAdditionalInfo.optInt("source");
        return source;
    }

    /**
     * A password stored on the record's attachment info wins. Otherwise the job's password is
     * used, with merge fields filled from the record. Returns null when neither exists.
     */
    public static String getAttachmentPassword(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        String password = null;
        JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
        if (attachmentInfo != null && attachmentInfo.has("password")) {
            return attachmentInfo.optString("password");
        }
        JSONObject record = recordInfo.getRecord();
        if (jobAdditionalInfo.has("password")) {
            password = jobAdditionalInfo.optString("password");
            password = MailMergeFieldUtil.replaceFieldsInText(userBean, password, jsonModel, record, MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo));
        }
        return password;
    }

    /**
     * Builds the attachment name. The first matching branch picks the template, and merge fields
     * are then filled from the record.
     */
    public static String getAttachmentName(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        String attachmentName = null;
        JSONObject record = recordInfo.getRecord();
        long recordId = recordInfo.getRecordId();
        String documentName = jobAdditionalInfo.optString("document_name");
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo);
        if (MailMergeJobOperationUtil.isOperationPresent(operation, 1)) {
            attachmentName = jobAdditionalInfo.optString("attachment_name", documentName);
        } else if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
            attachmentName = jobAdditionalInfo.optString("title", documentName);
        } else if (jobAdditionalInfo.has("filename")) {
            attachmentName = jobAdditionalInfo.optString("filename", documentName);
            if (!(jobAdditionalInfo.optBoolean("isconcisedjob") || attachmentName.contains(String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode())))) {
                attachmentName = attachmentName + "_" + record.optInt("SEQUENCE", 1);
            }
        } else {
            // Without a template, the name is the document name, a hyphen and the record's id
            // field, falling back to the stored record id. Trace: Report with id 42 gives
            // Report-42.
            String recordIdStr = String.valueOf(recordId);
            if (record != null && record.has("id")) {
                recordIdStr = record.optString("id");
            }
            attachmentName = documentName + "-" + recordIdStr;
        }
        attachmentName = MailMergeFieldUtil.replaceFieldsInText(userBean, attachmentName, jsonModel, record, fieldMappingInfo);
        return attachmentName;
    }

    public static String getAttachmentFormat(ZWMailMergeJobInfo jobInfo, int operation) throws Exception {
        return MailMergeJobUtil.getAttachmentFormat(jobInfo.getAdditionalInfo(), operation);
    }

    /**
     * An explicit format wins. Otherwise attachment jobs use pdf, then operation 2 gives html, 16
     * gives pdf and 4 gives zdoc, checked in that order; anything else stays zdoc.
     */
    public static String getAttachmentFormat(JSONObject jobAddInfo, int operation) throws Exception {
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAddInfo, operation);
        String attachmentFormat = "zdoc";
        if (jobAdditionalInfo.has("format")) {
            attachmentFormat = jobAdditionalInfo.optString("format");
        } else if (MailMergeJobOperationUtil.isAttachmentJob(operation)) {
            attachmentFormat = jobAdditionalInfo.optString("format", "pdf");
        } else if (MailMergeJobOperationUtil.isOperationPresent(operation, 2)) {
            attachmentFormat = "html";
        } else if (MailMergeJobOperationUtil.isOperationPresent(operation, 16)) {
            attachmentFormat = "pdf";
        } else if (MailMergeJobOperationUtil.isOperationPresent(operation, 4)) {
            attachmentFormat = "zdoc";
        }
        return attachmentFormat;
    }

    /**
     * Recipients come from the configuration with merge fields filled. Automation email jobs
     * without recipients send to the current user's primary email, and every other case gives an
     * empty string.
     */
    public static String getToAddress(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel, int operation) throws Exception {
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        JSONObject record = recordInfo.getRecord();
        String toAddress = "";
        if (jobAdditionalInfo.has("recipients")) {
            toAddress = MailMergeJobUtil.getReplacedEmailIds(userBean, jobAdditionalInfo, "recipients", jsonModel, record);
        } else if (MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory()) && MailMergeJobOperationUtil.isEmailJob(operation)) {
            String currentUserZuid = jobInfo.getCurrentUserId();
            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
            toAddress = user.getPrimaryEmail();
        }
        return toAddress;
    }

	/**
	 * Builds the signer list for one record. Signers come from signers, else from recipients, and
	 * if neither exists and a user id is given, that user becomes the only signer. With a null
	 * record the list is returned without any replacement. Recipient objects are changed in place,
	 * so the configuration's own entries are updated too.
	 */
	public static JSONArray getSigners(DocumentDetailsBean userBean, String zuid, JSONObject addInfo, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        JSONArray recipients = addInfo.optJSONArray("signers");
        if (recipients == null) {
            recipients = addInfo.optJSONArray("recipients");
        }

        if (zuid != null) {
            if (recipients == null || recipients.length() == 0) {
                recipients = new JSONArray();
                ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
                JSONObject recipient = new JSONObject();
                recipient.put("email", user.getPrimaryEmail());
                recipients.put(recipient);
            }
        }

        logger.log(Level.INFO, "MAILMERGE: RECIPIENTS LENGTH BEFORE REPLACE {0}", recipients.length());

        // Replacing email with respect to the current JSON record
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(addInfo);

        JSONArray replacedSigners = recipients;
        if (record != null) {
            replacedSigners = new JSONArray();
            for (int i = 0; i < recipients.length(); i++) {
                Object recipient = recipients.opt(i);
                JSONObject replacedRecipient = new JSONObject();
                // A plain string recipient becomes an object with that string as its email.
                if (recipient instanceof String) {
                    logger.log(Level.INFO, "MAILMERGE: RECIPIENTS IS IN STRING FORMAT");
                    replacedRecipient.put("email", recipient);
                } else {
                    replacedRecipient = (JSONObject) recipient;
                }

                logger.log(Level.INFO, "MAILMERGE: RECIPIENT BEFORE CONDITION: {0}", replacedRecipient);
                //Conditional signer config
                JSONObject conditions = addInfo.optJSONObject("conditions");
                // A matched condition sets email and name on the nested in-person info when
                // present, otherwise on the recipient itself. The name prefers recipient_name over
                // name.
                if (replacedRecipient.has("conditions")) {
                    JSONArray conditionInfos = (JSONArray) replacedRecipient.remove("conditions");
                    JSONObject signerInfo = getConditionalSignerInfo(conditionInfos, conditions, jsonModel, record);
                    if (signerInfo != null) {
                        JSONObject signerObj = replacedRecipient;
                        if (replacedRecipient.has("in_person_signer_info")) {
                            signerObj = replacedRecipient.optJSONObject("in_person_signer_info");
                        }
                        signerObj.put("email", signerInfo.optString("email"));
                        signerObj.put("name", signerInfo.optString("recipient_name", signerInfo.optString("name")));
                    }
                }

                // In-person conditions always write to the recipient itself and prefer name over
                // recipient_name, the reverse of the branch above.
                if (replacedRecipient.has("in_person_conditions")) {
                    JSONArray conditionInfos = (JSONArray) replacedRecipient.remove("in_person_conditions");
                    JSONObject signerInfo = getConditionalSignerInfo(conditionInfos, conditions, jsonModel, record);
                    if (signerInfo != null) {
                        replacedRecipient.put("email", signerInfo.optString("email"));
                        replacedRecipient.put("recipient_name", signerInfo.optString("name", signerInfo.optString("recipient_name")));
                    }
                }

                logger.log(Level.INFO, "MAILMERGE: RECIPIENT AFTER CONDITION: {0}", replacedRecipient);

                // messageHTML replaces private_notes when present and is then removed, so only
                // private_notes reaches the output.
                String privateNotes = replacedRecipient.optString("private_notes", null);
                if (replacedRecipient.has("messageHTML")) {
                    privateNotes = replacedRecipient.optString("messageHTML");
                    replacedRecipient.remove("messageHTML");
                }

                if (privateNotes != null) {
                    privateNotes = MailMergeFieldUtil.replaceFieldsInText(userBean, privateNotes, jsonModel, record, fieldMappingInfo);
                    replacedRecipient.put("private_notes", privateNotes);
                }

                JSONObject inPersonSignerInfo = replacedRecipient.optJSONObject("in_person_signer_info");
                if (inPersonSignerInfo != null) {
                    String email = inPersonSignerInfo.optString("email", null);
                    if (email != null) {
                        email = MailMergeFieldUtil.replaceFieldsInText(userBean, email, jsonModel, record, fieldMappingInfo);
                        inPersonSignerInfo.put("email", email);
                    }
                    String name = inPersonSignerInfo.optString("name", null);
                    if (name != null) {
                        name = MailMergeFieldUtil.replaceFieldsInText(userBean, name, jsonModel, record, fieldMappingInfo);
                        inPersonSignerInfo.put("name", name);
                    }
                }

                JSONObject verificationInfo = replacedRecipient.optJSONObject("verification_info");
                if (verificationInfo != null) {
                    String phonenumber = verificationInfo.optString("phonenumber", null);
                    if (phonenumber != null) {
                        phonenumber = MailMergeFieldUtil.replaceFieldsInText(userBean, phonenumber, jsonModel, record, fieldMappingInfo);;
                        verificationInfo.put("phonenumber", phonenumber);
                    }
                    String code = verificationInfo.optString("code", null);
                    if (code != null) {
                        code = MailMergeFieldUtil.replaceFieldsInText(userBean, code, jsonModel, record, fieldMappingInfo);;
                        verificationInfo.put("code", code);
                    }
                }

                String emailKey = "email";
                // Without an email key, the recipient's positional key recipient_N is read, where
                // N is its 1-based position in the input.
                String emailId = replacedRecipient.optString(emailKey, null);
                if (emailId == null) {
                    emailKey = "recipient_" + (i + 1);
                    emailId = replacedRecipient.optString(emailKey);
                }

                logger.log(Level.INFO, "MAILMERGE: SIGNER EMAIL LENGTH BEFORE REPLACE {0}", emailId.length());
                emailId = MailMergeFieldUtil.replaceFieldIdsInEmail(userBean, emailId, jsonModel, record);
                logger.log(Level.INFO, "MAILMERGE: SIGNER EMAIL LENGTH AFTER REPLACE {0}", emailId.length());
                // A field can expand to several comma-separated addresses, and each non-empty one
                // becomes its own cloned signer entry. Two addresses therefore produce two entries
                // that share all other fields.
                String[] emails = emailId.split(",");
                for(int j = 0; j < emails.length; j++) {
                    String email = emails[j];
                    if(!"".equals(email)) {
                        // The email key stays email. Positional keys are renumbered by output
                        // position, so the next entry becomes recipient_(count+1).
                        emailKey = emailKey.equals("email") ? emailKey : "recipient_" + (replacedSigners.length() + 1);
                        replacedRecipient.put(emailKey, email);
                        String recipientName = replacedRecipient.optString("recipient_name", null);
                        if (recipientName != null) {
                            recipientName = MailMergeFieldUtil.replaceFieldsInText(userBean, recipientName, jsonModel, record, fieldMappingInfo);
                            // A recipient name that fills to empty falls back to a name derived
                            // from the email.
                            if("".equals(recipientName)) {
                               recipientName = CommonUtils.getNameFromEmail(email); 
                            }
                            replacedRecipient.put("recipient_name", recipientName);
                        }
                        replacedSigners.put(CommonUtils.cloneJsonObject(replacedRecipient));
                    } 
                }
            }
        }

        logger.log(Level.INFO, "MAILMERGE: RECIPIENTS LENGTH AFTER REPLACE {0}", replacedSigners.length());
        return replacedSigners;
    }

    /**
     * Returns the recipient info of the first satisfied condition, or null if none is satisfied.
     * An ignore condition id stops the search at once, so conditions after it are never tried.
     */
    private static JSONObject getConditionalSignerInfo(JSONArray conditionInfos, JSONObject conditions, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        for (int i = 0; i < conditionInfos.length(); i++) {
            JSONObject conditionInfo = conditionInfos.optJSONObject(i);
            String conditionId = conditionInfo.optString("condition_id");

            if ("ignore".equals(conditionId)) {
                break;
            }
            JSONObject recipientInfo = conditionInfo.optJSONObject("recipient_info");
            JSONObject conditonInfo = conditions.optJSONObject(conditionId);
            if (MailMergeRecordUtil.isConditionSatisfied(conditonInfo, jsonModel, record)) {
                return recipientInfo;
            }
        }
        return null;
    }

	/**
	 * Renders a job's merge report to PDF. It fetches the report page as HTML with the current
	 * ticket, converts it through HeadlessBrowserOperation, and returns the bytes after removing
	 * both files. Returns null when no PDF is produced or on any error.
	 */
	public static byte[] downloadJobReport(String encryptedJobId) {
        try {
            logger.log(Level.INFO, "DOWNLOAD JOB REPORT CALLED FOR {0}", encryptedJobId);
            String inputUrl = "http://localhost:8080/writer/v1/mailmerge/job/" + encryptedJobId;
            inputUrl += "?ticket=" + ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
            inputUrl += "&plainview=true";
            String outputDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "mmjobsreport";
            new File(outputDir).mkdirs();
            String htmlFilePath = outputDir + File.separator + CommonUtils.generateRandomString() + ".html";
            String pdfFilePath = outputDir + File.separator + CommonUtils.generateRandomString() + ".pdf";

            downloadHtmlFromUrl(inputUrl, htmlFilePath);
            HeadlessBrowserOperation.renderUsingHeadlessChrome(htmlFilePath, pdfFilePath);
            if (!new File(pdfFilePath).exists()) {
                return null;
            }
            logger.log(Level.INFO, "JOB REPORT PDF CREATED.");
            byte[] pdfBytes = FileUtil.read(pdfFilePath);
            FileUtil.removeFile(pdfFilePath);
            FileUtil.removeFile(htmlFilePath);
            return pdfBytes;
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN GENERATING JOB REPORT Exception: ", e);
        }

        return null;
    }

    /**
     * Fetches a page and writes it to the output path. The client's IP, user agent and a signed IP
     * are forwarded when a current request exists. Every line, including the last, gets a trailing
     * newline, and both reading and writing use the platform default charset. I/O errors are
     * logged, not thrown.
     */
    public static void downloadHtmlFromUrl(String pageUrl, String outputUrl) throws Exception {
        try {
            URL url = new URL(pageUrl);
            HttpURLConnection urlconn = (HttpURLConnection) url.openConnection();
            // Connecting may take up to 100 seconds, while each read must complete within 10
            // seconds.
            urlconn.setConnectTimeout(100000);
            urlconn.setReadTimeout(10000);
            urlconn.setRequestMethod("GET");
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();

            if (httpReq != null) {
                ZWIAMApi iamAPi = ZWApiFactory.getInstance().getZWIamApi();
                urlconn.setRequestProperty("REMOTE_USER_IP", iamAPi.getRemoteIpAddress(httpReq));
                urlconn.setRequestProperty("Z-UserAgent", IAMUtil.getUserAgent(httpReq));
                urlconn.setRequestProperty("Z-SIGNED_REMOTE_USER_IP", iamAPi.generateRemoteUserIPSignature(httpReq));
            }

            urlconn.connect();
            try (BufferedReader buf = new BufferedReader(new InputStreamReader(urlconn.getInputStream()))) {
            String line;
            String htmlContent = "";

            while ((line = buf.readLine()) != null) {
                htmlContent = htmlContent.concat(line);
                htmlContent = htmlContent.concat("\n");
            }
            FileUtil.write(outputUrl, htmlContent.getBytes());
            }
        } catch (IOException ie) {
            logger.log(Level.WARNING, "EXCEPTION IN DOWNLOADING JOB REPORT Exception: ", ie);
        }
    }

    /**
     * Writes the same main status to each listed record, one store call per record.
     */
    public static void updateRecordsMainStatus(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> rInfos, int status) throws Exception {
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        for (ZWMailMergeRecordInfo rInfo : rInfos) {
            mailMergeApi.updateRecordStatus(jobInfo, rInfo, status);
        }
    }

	/**
	 * Derives the record's main status from its operations: yet to start gives 0, in progress 1,
	 * failed 101, and anything else 100. The checks run in that order. The store is written only
	 * when the status changes, and errors are only logged.
	 */
	public static void updateRecordMainStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo rInfo) {
		try {
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			int recordStatus = 100;
			int currentRecordStatus = rInfo.getStatus();
			JSONObject operationInfo = rInfo.getOperationInfo();

			if (MailMergeJobOperationUtil.isRecordYetToStart(operationInfo)) {
				recordStatus = 0;
			} else if (MailMergeJobOperationUtil.isRecordInProgress(operationInfo)) {
				recordStatus = 1;
			} else if (MailMergeJobOperationUtil.isRecordFailed(operationInfo)) {
				recordStatus = 101;
			}
			if (currentRecordStatus != recordStatus) {
				mailMergeApi.updateRecordStatus(jobInfo, rInfo, recordStatus);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN UPDATING RECORD STATUS TO COMPLETE Exception: ", e);
		}
	}

	public static int updateJobCompletionStatus(ZWMailMergeJobInfo jobInfo) {
        return updateJobCompletionStatus(jobInfo, false);
    }

	/**
	 * A job is complete when the records in status 100 or 101 equal all records; for example, 8 of
	 * 10 leaves the job alone unless forced. The update runs in a transaction locked per job id,
	 * and its returned status is the result. Otherwise, or on error, the job's status from before
	 * the call is returned.
	 */
	public static int updateJobCompletionStatus(ZWMailMergeJobInfo jobInfo, boolean forceUpdate) {
        int jobStatus = jobInfo.getStatus();
        try {
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            List<Integer> completedList = new ArrayList<>();
            completedList.add(100);
            completedList.add(101);
            int completedRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, completedList);
            int totalRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, null);

            boolean isJobComplete = (completedRecordCount == totalRecordCount);
            logger.log(Level.INFO, "completed record count : {0} total record count : {1} is job complete : {2}", new Object[] { completedRecordCount, totalRecordCount, isJobComplete });

            if (isJobComplete || forceUpdate) {
                DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);

                JSONObject details = new JSONObject();
                details.put("jobId", jobInfo.getJobId());
                details.put("soid", jobInfo.getSOID());
                details.put("forceUpdate", forceUpdate);
                TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
                JSONObject response = bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", String.valueOf(jobInfo.getJobId()), TransactionBean.OPERATION_TYPE.MM_JOB_STATUS_UPDATE, details);
                jobStatus = response.optInt("status");
            }
            logger.log(Level.INFO, "JOB STATUS: {0}", jobStatus);
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN UPDATING JOB STATUS TO COMPLETE Exception: ", e);
        }

        return jobStatus;
    }

    /**
     * Marks the job's credit point reservation completed, if one was recorded. Failures are only
     * logged.
     */
    public static void updateCreditPoint(ZWMailMergeJobInfo jobInfo) {
        try {
            JSONObject addInfo = jobInfo.getAdditionalInfo();
            JSONObject creditPointsInfo = addInfo.optJSONObject("credit_points_info");
            if (creditPointsInfo != null) {
                long zId = creditPointsInfo.optLong("zid");
                long jobId = creditPointsInfo.optLong("job_id");

                boolean jobCompleteStatus = ZWApiFactory.getInstance().getZWSkuApi().completed(zId, jobId);
                logger.log(Level.INFO, "Creditpoints job complete status - {0} : zId - {1} : jobId - {2}", new Object[] { jobCompleteStatus, zId, jobId });
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "COMMIT POINTS ON JOB COMPLETE FAILED", e);
        }
    }

    /**
     * True when every operation succeeded or has status 14. A record with no operations also
     * counts as a success.
     */
    public static boolean isRecordSuccessForCreditPoint(ZWMailMergeRecordInfo recordInfo) {
        JSONObject statusObj = recordInfo.getOperationInfo();
        Iterator<?> keys = statusObj.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            int status = statusObj.getInt(key);
            if (!MailMergeJobOperationUtil.isRecordSuccess(status) && status != 14) {
                return false;
            }
        }

        return true;
    }

	/**
	 * Builds an SKU job for automation records. Every operation constant that is present in the
	 * job's output type and SKU-allowed adds an output mapping, plus usage of recordLength for the
	 * SKU of its format.
	 */
	public static ZWSkuJob getZWSKUJobForFormAutomationRecord(ZWMailMergeJobInfo jobInfo, String soid, int recordLength, int jobType) throws Exception {

        String currentUserZuid = jobInfo.getCurrentUserId();
        long zId = Long.parseLong(soid);
        ZWSkuJob job = new ZWSkuJob(zId, currentUserZuid);
        job.setJobType(jobType);

        JSONObject types = MailMergeUtil.getClassAsJson(MailMergeConstants.JOBS.TYPE.class);
        Iterator it = types.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            int operation = types.optInt(key);
            if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation)) {
                if (MailMergeJobOperationUtil.isSKUAllowed(operation)) {
                    String format = getAttachmentFormat(jobInfo, operation);
                    long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
                    job.addOutputMapping(MailMergeConstants.SKU_CONST.JOB_TYPE_SKU_DELEVERY_TYPE_MAP.get(operation).intValue(), skuId);
                    job.addSkuJob(skuId, recordLength);
                }
            }
        }
        logger.log(Level.INFO, "SKU_MAP {0} OUTPUT_MAP {1}", new Object[] { job.getSkuMap(), job.getSkuOutputMap() });
        return job;
    }

	/**
	 * Commits usage for a batch of records, and does nothing for a count of zero or less. A
	 * job-level reservation commits against its output type's format. Without one, automation jobs
	 * commit per record. Errors are only logged.
	 */
	public static void updateCreditPointForRecord(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int recordLength) {
        try {
            if (recordLength > 0) {
                JSONObject addInfo = jobInfo.getAdditionalInfo();
                JSONObject creditPointsInfo = addInfo.optJSONObject("credit_points_info");
                int jobType = jobInfo.getOutputType();
                ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();

                if (creditPointsInfo != null) {

                    long zId = creditPointsInfo.optLong("zid");
                    long jobId = creditPointsInfo.optLong("job_id");
                    String format = getAttachmentFormat(jobInfo, jobType);
                    long skuId = MailMergeJobOperationUtil.getZWSkuId(format);

                    boolean jobCompleteStatus = zsSkuApi.commitUsage(zId, jobId, skuId, recordLength);
                    logger.log(Level.INFO, "Record Creditpoints usage status - {0} : zId - {1} : jobId - {2} : record length {3}", new Object[] { jobCompleteStatus, zId, jobId, recordLength });
                } else {
                    if (MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory())) {
                        updateCreditPointForFormAutomationRecord(jobInfo, recordsInfo, recordLength);
                    }
                }
            }

        } catch (Exception e) {
            logger.log(Level.WARNING, "CREDIT POINT REDUCTION FAILED", e);
        }
    }

	/**
	 * Commits usage from each record's own credit reservation; records without one are skipped.
	 * SKU ids are gathered once per record, so two successful operations sharing a format charge
	 * once: two pdf operations give one commit of recordLength. The reservation is then marked
	 * completed.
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
				int operation = Integer.parseInt(key);
				int status = operationInfo.getInt(key);
				if ((MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation))
						&& MailMergeJobOperationUtil.isSKUAllowed(operation)
						&& (MailMergeJobOperationUtil.isRecordSuccess(status) || status == 14)) {
					String format = getAttachmentFormat(jobInfo, operation);
					long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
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
				zsSkuApi.commitUsage(zId, creditPointJobId, skuIds.get(i), recordLength);
			}
			boolean status = zsSkuApi.completed(zId, creditPointJobId);
			logger.log(Level.INFO, "Creditpoints jobid - {0} : usage recording status : {1}", new Object[]{creditPointJobId, status});
		}
	}
	
	/**
	 * Creates an automation job (category 2) whose type is the sum of the operations in the
	 * document's saved merge settings.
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
		// Common attachments in saved sign and email settings are first copied to default files.
		// The configurations stored below share those objects, so they point at the copies.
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
			// Trace: sign and download settings give 64 + 16 = 80, with configurations stored
			// under 64 and 16.
			if(settings.has("sign")){
				JSONObject signValues = settings.optJSONObject("sign");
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
				// Store is 4 for zdoc or when no format is set, and 8 for any other format.
				if(saveValues.has("format") && !"zdoc".equals(saveValues.optString("format"))) {
					operationNo = 8;
				}
				type = type + operationNo;
				configuration.put(String.valueOf(operationNo), saveValues);
			}
			if(settings.has("email")){
				JSONObject emailValues = settings.optJSONObject("email");
				// The email operation number comes from MailMergeAutomationUtil.getActionType for
				// the saved email values.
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
				// Fill is 4096 unless fill_type is personalized_prefilled_url, which gives 2048.
				if("personalized_prefilled_url".equals(fillType)){
					operationNo = 2048;
				} 
				type = type + operationNo;
				configuration.put(String.valueOf(operationNo), values);
				
			}
			jobAdditionalInfo.put("configurations", configuration);
		} 
		
		// Without settings the type stays 0 and no configurations are set. The file info has no
		// bytes, so createJob stores no zdoc, and execute time -1 makes the job asynchronous.
		ZWMailmergeJobMetaInfoBean jobMetaInfo = new ZWMailmergeJobMetaInfoBean(currentUserZuid, authorId, catogery, type, -1, jobAdditionalInfo, fileInfo);
		ZWMailMergeJobInfo jobInfo = createJob(userBean, jsonModel, jobMetaInfo, null, jsonModel.getRecordLength());
		return jobInfo;
	}
	
	
	/**
	 * Deletes a record's attachment files, its data file and its mail details file, then persists
	 * the trimmed additional info. Returns false on any error.
	 */
	private static boolean deleteRecordDFiles(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo){
		try{
			JSONObject additionalInfo = recordInfo.getAdditionalInfo();
			
			JSONObject files = additionalInfo.optJSONObject("files");
			if(files != null){
				for(Iterator iterator = files.keys(); iterator.hasNext();) {
					String key = (String) iterator.next();
					JSONObject attachmentInfo = files.optJSONObject(key);
					String filePath = attachmentInfo.optString("filepath");
					boolean deleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
					logger.log(Level.INFO, "MAILMERGE: DELETE ATTACHMENT DFILE {0}", new Object[]{deleteRes});
				}
			}
			// The files entry is removed after its files are deleted, but data_filepath stays in
			// the info.
			additionalInfo.remove("files");
			if(additionalInfo.has("data_filepath")) {
				String filePath = additionalInfo.optString("data_filepath");
				MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
			}
			ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);
			// deleteMailDetailsDFile writes the additional info again after removing
			// record_maildetails.
			deleteMailDetailsDFile(jobInfo, recordInfo);
		}catch(Exception e){
			logger.log(Level.WARNING, "EXCEPTION IN DELETING DFILES FOR RECORD Exception: ",e);
			return false;
		}
		return true;
	}
	/**
	 * Deletes the record's mail details file if one is recorded, removes the key and persists the
	 * info. Returns false on any error.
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
	 * Cleans up common attachments for every email type and for operation 64.
	 */
	public static void deleteCommonAttachmentDFile(ZWMailMergeJobInfo jobInfo) throws Exception{
		for(int j=0; j<MailMergeConstants.JOBS.EMAIL_TYPES.size(); j++) {
			int operation = MailMergeConstants.JOBS.EMAIL_TYPES.get(j);
			deleteCommonAttachmentDFile(jobInfo, operation);
		}
		deleteCommonAttachmentDFile(jobInfo, 64);
	}
	
	private static void deleteCommonAttachmentDFile(ZWMailMergeJobInfo jobInfo, int operation) throws Exception{
		JSONObject addInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		
		JSONArray commonAttachments = addInfo.optJSONArray("common_attachments");
		if(commonAttachments != null && commonAttachments.length() > 0) {
			for(int i=0; i<commonAttachments.length(); i++) {
				JSONObject attachmentInfo = commonAttachments.getJSONObject(i);
				boolean isDefaultFile = attachmentInfo.optBoolean("default_file", false);
				// Default files belong to saved settings, as copied by
				// processCommonAttachmentForSaveSettings, and are kept. A failure on one file is
				// logged, and the remaining files are still deleted.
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
	 * Deletes a job's stored files in this order: zdoc, merge data, additional info file, priority
	 * info file, common attachments, then each record's files and one-time job. An exception from
	 * any step stops the rest and returns false.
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
	 * Sets the job to status 22; errors are logged, not thrown.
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
	 * Arrays are joined with commas, other values are turned into strings, and a missing key gives
	 * null.
	 */
	public static String getEmailAddressFromJSON(JSONObject detail, String key) throws Exception {
		if(detail.has(key)) {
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
	 * Works like getEmailAddressFromJSON, but array entries first have their merge field ids
	 * replaced from the record. A plain string is returned without replacement.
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
	 * Names the operation by the first match in a fixed order: email, 64, 16, 4, 32, 8, 256, else
	 * merge. Trace: 40 (8 plus 32) gives webhook, and 12 (4 plus 8) gives store.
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
	 * Returns saved values for a feature (default merge), narrowed to one operation when an
	 * operation is given. Returns null when nothing is saved.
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
	
	/**
	 * Copies common attachments to default files first, so the saved values hold the copies. The
	 * savevalues flag is removed before saving, so it is not stored. The result is every saved
	 * value of the feature plus jobs_count, and it is never null.
	 */
	public static JSONObject saveOperationValues(DocumentDetailsBean userBean, String operation, JSONObject operationInfo, String feature) throws Exception {
		feature = feature != null ? feature : "merge";
		processCommonAttachmentForSaveSettings(userBean, operationInfo, feature, operation);
		boolean saveValues = operationInfo.optBoolean("savevalues", false);
		if(saveValues){
			operationInfo.remove("savevalues");
			PrepareDocumentUtil.saveValues(userBean, feature, operation, operationInfo);
		}
		JSONObject values = getOperationValues(userBean, null, feature);
		if(values == null) {
			values = new JSONObject();
		}
		values.put("jobs_count", getMergeJobCount(userBean));
		return values;
	}
	
	/**
	 * Copies each common attachment into the owner's space as a default file named from the
	 * document, feature, operation and 1-based position. The entry is then rewritten in place with
	 * the owner space, the new path and default_file true. Each entry must carry a dfs_path to
	 * read from.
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
				String space = attachment.optString("space_id", MailMergeJobUtil.getDefaultJobSpaceId());
				byte[] commonAttachmentBytes = fileApi.getDFile(space, "-1", serviceName, dfsPath);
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
	
	/**
	 * Fetches every OAuth token a merge may need for the current user. A null model is loaded from
	 * the document; if that also gives null, an empty model with source 1 is used so a connector
	 * can still be chosen.
	 */
	public static void generateAllRequiredOauthTokens(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception{
		String currentUserZuid = userBean.getCurrentUserZuidString();
		if(jsonModel == null){
			jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
		}
		if(jsonModel == null){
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

	/**
	 * Checks an operation's values before a job is stored and adjusts some of them. It throws
	 * R6023 for store or email folders lacking permission, R6022 for an invalid email from
	 * address, and R6021 for a sign store folder without create permission.
	 */
	public static void validateValues(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String operation, JSONObject values) throws Exception{
				
		if(jsonModel == null) {
			jsonModel = new MailMergeDataModel(new JSONArray(),new JSONArray(),1,new JSONObject());
		}
		
		JSONObject fromEmailOptions = new JSONObject();
		HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
		// The caller's IP and, for OAuth requests, the current token go into the options used to
		// validate from addresses.
		if(httpReq != null) {
			String ipAddress = ZWApiFactory.getInstance().getZWIamApi().getRemoteIpAddress(httpReq);
			fromEmailOptions.put("REMOTE_USER_IP", ipAddress);
		}
		String tokenType = ZWApiFactory.getInstance().getZWIamApi().getCurrentTokenType();
		logger.log(Level.INFO,"CURRENT TOKEN TYPE: {0}",new Object[] {tokenType});
		if(tokenType != null && "OAUTHTOKEN".equals(tokenType)) {
			fromEmailOptions.put("OAUTHTOKEN", ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket()); 
		}
		
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String zid = getSoid(userBean);
		fromEmailOptions.put("zid",zid);
		fromEmailOptions.put("include_dmarc_info", true);
	
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(jsonModel.getSource());
		
		if("store".equals(operation)) {
			String folderId = MailMergeJobAttachmentUtil.getFolderIdForValidation(values);
			if(folderId != null) {
				ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
				if(!capabilities.canCreateFiles()){
					logger.log(Level.INFO,"SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
					throw new Exception("R6023");
				}
			}else {
				ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
				ZWProductInfo productInfo = documentMgmtApi.getWdProductInfo(currentUserZuid);
				if(productInfo == null) {
					logger.log(Level.INFO,"This is docs older version case.. this should not happen.");
					folderId = documentMgmtApi.getMyFolderId(userBean.getCurrentUserZuidString());
				}else {
					folderId = documentMgmtApi.getMyFolderId(currentUserZuid,productInfo);
				}
				MailMergeJobAttachmentUtil.setFolderIdForValidation(values, folderId);
			}
		}
		
		if("email".equals(operation)) {
			JSONObject storeInfo = values.optJSONObject("storeinfo");
			if(storeInfo != null){
				String folderId = storeInfo.optString("folderid",null);
				ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
				if(!capabilities.canPublish() && !capabilities.canPublishFiles()){
					logger.log(Level.INFO,"SELECTED FOLDER DOES NOT HAVE EXTERNAL SHARE PERMISSION");	
					throw new Exception("R6023");
				}
			}
			String fromAddress = values.optString("from_address");
			int recordsLen = connector.getRecordLength(userBean,jsonModel);
			logger.log(Level.INFO,"RECORD LENGTH {0}",new Object[] {recordsLen});
			JSONObject validationResponse = connector.validateFromAddress(userBean,fromAddress,recordsLen,fromEmailOptions);
			boolean isValidEmailAddress = validationResponse.optBoolean("is_valid_email");
			if(!isValidEmailAddress){
				throw new Exception("R6022");
	        }
			
	        // Group status is recorded, and event tracking is turned off when validation does not
	        // report DMARC verification.
	        boolean isGroupEmail = validationResponse.optBoolean("is_group_email");	
	        values.put("group_email", isGroupEmail);	
			if(!validationResponse.optBoolean("is_dmarc_verified", false)) {	
				values.put("track_email_events", false);	
			}
		}
		
		if("sign".equals(operation)) {
			JSONObject emailInfo = values.optJSONObject("emailinfo");
			if(emailInfo != null){
				String fromAddress = emailInfo.optString("from_address");
				JSONObject validationResponse = connector.validateFromAddress(userBean,fromAddress,1,fromEmailOptions);
				boolean isValidEmailAddress = validationResponse.optBoolean("is_valid_email");
				// For sign, an invalid from address does not fail validation; it is replaced with
				// the current user's primary email.
				if(!isValidEmailAddress){
					logger.log(Level.INFO,"SELECTED EMAIL ADDRESS IS NOT VALID");
					ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
					emailInfo.put("from_address",user.getPrimaryEmail());
		        }
		        boolean isGroupEmail = validationResponse.optBoolean("is_group_email");	
		        emailInfo.put("group_email", isGroupEmail);	
				if(!validationResponse.optBoolean("is_dmarc_verified", false)) {	
					emailInfo.put("track_email_events", false);	
				}
			}
			JSONObject storeInfo = values.optJSONObject("storeattachmentinfo");
			if(storeInfo != null) {
				String folderId = storeInfo.optString("folderid",null);
				if(folderId != null) {	
					ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
					if(!capabilities.canCreateFiles()){
						logger.log(Level.INFO,"SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
						throw new Exception("R6021");
					}
				}
			}
		}
		
		if("invoke".equals(operation) || values.has("postmerge_action") || values.has("customfunctioninfo")) {
			DelugeUtil.generateAuthTokenForDre(currentUserZuid);
			JSONObject oldValues =  getOperationValues(userBean, operation, null);
		
			// A custom function owned by another user is not accepted, and the previously saved
			// one replaces it.
			if(values.has("customfunctioninfo")) {
				JSONObject functionInfo  =  values.optJSONObject("customfunctioninfo");
				String zuid = functionInfo.optString("zuid");
				if(!currentUserZuid.equals(zuid)) {
					JSONObject oldFunctionInfo =  oldValues.optJSONObject("customfunctioninfo");
					values.put("customfunctioninfo",oldFunctionInfo);
				}
			}
			if(values.has("postmerge_action")) {
				JSONArray postMergeActions = values.optJSONArray("postmerge_action");	
				for(int i=0;i<postMergeActions.length();i++) {
					JSONObject postMergeAction = postMergeActions.optJSONObject(i);
					int type = postMergeAction.optInt("operation");
					// keep the stored type 256 action when the submitted one belongs to another user
					if(type == 256) {
						String zuid = postMergeAction.optString("zuid");
						if(!currentUserZuid.equals(zuid)) {
							JSONArray oldpostMergeActions =  oldValues.optJSONArray("postmerge_action");
							// When several saved 256 actions exist, the last one found wins, since
							// each match overwrites position i.
							for(int j=0;j<oldpostMergeActions.length();j++) {
								JSONObject oldpostMergeAction = oldpostMergeActions.optJSONObject(j);
								int oldtype = oldpostMergeAction.optInt("operation");
								if(oldtype == 256) {
									postMergeActions.put(i,oldpostMergeAction);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Obtains the user's OAuth token for the docs service name, keyed per user and service.
	 */
	public static void generateAuthTokenForFolder(DocumentDetailsBean userBean)  throws Exception{
		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME;
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
		String redisKey = RedisKeys.forUserAuthToken(userBean.getCurrentUserZuidString(), serviceName);
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
		String[] scopes = {WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME +".files.ALL","WorkDrive.files.ALL","WorkDrive.workspace.ALL" };
		String domainUrl = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
		OAuthUtil.getIAMOAuthToken(userBean.getCurrentUserZuidString(), redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}

	/**
	 * Uses the same scopes and client as generateAuthTokenForFolder, but with the other service
	 * name and server URL, so each service gets its own key.
	 */
	public static void generateAuthTokenForWDFolder(DocumentDetailsBean userBean)  throws Exception{
		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
		String redisKey = RedisKeys.forUserAuthToken(userBean.getCurrentUserZuidString(), serviceName);
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
		String[] scopes = {WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME +".files.ALL","WorkDrive.files.ALL","WorkDrive.workspace.ALL" };
		String domainUrl = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
		OAuthUtil.getIAMOAuthToken(userBean.getCurrentUserZuidString(), redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}

	/**
	 * Counts the current user's category 1 jobs on this resource within the org returned by
	 * getSoid.
	 */
	public static int getMergeJobCount(DocumentDetailsBean userBean) throws Exception{
		List<Integer> categories  = new ArrayList<Integer>();
		categories.add(1);
		String zuid = userBean.getCurrentUserZuidString();
		String rid = userBean.getResourceId();
		String soid = MailMergeJobUtil.getSoid(userBean);
		return ZWApiFactory.getInstance().getZWMailMergeJobApi().getResourceJobsCount(soid, rid,zuid,categories);
	}

	/**
	 * Decodes a job or record id into soid, jobId and recordId, reversing encryptJobIds.
	 */
	public static JSONObject getJobIdDetails(String uniqueId) {
		String soid = null;
		long jobId = -1;
		long recordId = -1;
		// A plain number serves as both job and record id, with no soid: 42 gives jobId 42 and
		// recordId 42.
		if(CommonUtils.isNumber(uniqueId)) {
			jobId = recordId = Long.parseLong(uniqueId);
		}else {
			// Values already shaped like x_number are taken as plain; anything else is decrypted
			// first.
			if(!(uniqueId.contains("_") && CommonUtils.isNumber(uniqueId.split("_")[1]))) {
				uniqueId = GeneralUtils.decryptZID(uniqueId);
			}
			String[] list = uniqueId.split("_");
			int len = list.length;
			// The last part is always the record id and, with fewer than three parts, the job id
			// too. 11_7 gives soid 11, job 7 and record 7; 11_7_9 gives soid 11, job 7 and record
			// 9.
			jobId = recordId = Long.parseLong(list[(len-1)]);
			if(len == 1) {
				String stackTrace = CommonUtils.getStackTrace(2, 4);
				logger.log(Level.INFO, "SOID NOT PRESENT IN ENCRYPTED ID. TRACE {0}",new Object[] {stackTrace});
			}
			if(len > 1) {
				soid = list[0];
			}
			if(len > 2) {
				jobId = Long.parseLong(list[1]);
			}
		}
		// An empty or literal null soid, which encryptJobIds produces from a null soid, becomes
		// null.
		if(soid == null || "".equals(soid) || "null".equals(soid)) {
			String stackTrace = CommonUtils.getStackTrace(2, 4);
			logger.log(Level.INFO, "SOID IS NULL WHILE DECRYPTING FOR JOB ID {0}, RECORD ID: {1}. TRACE: {2}",new Object[] {jobId,recordId,stackTrace});
			soid = null;
		}
		
		JSONObject jobIdDetails= new JSONObject();
		jobIdDetails.put("soid", soid);
		jobIdDetails.put("jobId", jobId);
		jobIdDetails.put("recordId", recordId);
		return jobIdDetails;
	}

	/**
	 * Joins soid, job id and record id with underscores, leaving out any part given as -1, then
	 * encrypts the result. Trace: soid 11, job 7 and record -1 give 11_7 before encryption.
	 */
	public static String encryptJobIds(String soid, long jobId, long recordId) {
		String value = soid;
		if(jobId != -1) {
			value = value+"_"+String.valueOf(jobId);
		}
		if(recordId != -1) {
			value = value+"_"+String.valueOf(recordId);
		}
		return GeneralUtils.encryptionAndEncode(value, false);
	}
	
	/**
	 * Remote users use the owner id; others use the org chosen by PricingUtil for mail limits.
	 */
	public static String getSoid(DocumentDetailsBean userBean) throws Exception {
		return userBean.isRemote() ? userBean.getOwnerZuidString() : PricingUtil.getZidForMailLimit(userBean.getCurrentUserZuidString(),userBean.getResourceId(),userBean.getDocumentManagement());
	}
	
	/**
	 * Every soid maps to the default job space.
	 */
	public static String getJobSpaceId(String soid) throws Exception {
		return getDefaultJobSpaceId();
	}
	
	public static String getJobSpaceId(DocumentDetailsBean userBean) throws Exception {
		 String soid = getSoid(userBean);
		 return getJobSpaceId(soid);
	}

	/**
	 * All branches resolve to getDefaultJobSpaceId, whatever the job's category.
	 */
	public static String getJobSpaceId(ZWMailMergeJobInfo jobInfo) throws Exception {
		if(jobInfo == null) {
			return getDefaultJobSpaceId();
		}
		if(!MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory()) && !MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory())) {
			return getDefaultJobSpaceId();
		}
		return getJobSpaceId(jobInfo.getSOID());
	}
	
	public static String getDefaultJobSpaceId() {
		return "writer_mailmerge";
	}
	
	/*
	 * HandlePlanChanges Method is used to do re-initiate the buffer merge after plan got changed
	 *
	 * Params soid - service organization id for mailmerge, which is stored in every job
	 */
	public static void handlePlanChange(String soid) throws Exception{
		// For the automation service, the buffer merge is re-initiated once for each time soid
		// appears among its own linked soids. Other services re-initiate directly.
		String serviceName = LicenseUtils.getServiceName(soid);
		logger.log(Level.INFO,"handlePlanChange service name : {0}",new Object[] {serviceName});
		if(serviceName.equals("WriterAutomation")) {
			List<String> linkedSoid = ZWServiceOrgUtils.getAutomationLinkedSoids(Long.parseLong(soid));
			logger.log(Level.INFO,"handlePlanChange linked soids : {0}",new Object[] {linkedSoid});
			for(int i = 0; i<linkedSoid.size(); i++) {
				if(linkedSoid.get(i).equals(soid)) {
					reInitiateBufferMerge(soid);
				}
			}
		}else{
			reInitiateBufferMerge(soid);
		}
	}

	/*
	 * reInitiateBufferMerge Method is used to do re-initiate the buffer merge
	 *
	 * Params soid - service organization id for mailmerge, which is stored in every job
	 */
	public static void reInitiateBufferMerge(String soid) throws Exception{
		// Re-queues one org's buffer merge jobs. The shared bulk buffer list holds job ids of all
		// orgs, so each id is loaded with this soid, and only matching jobs are queued, with a
		// freshly counted image total, under the Priority lock.
		logger.log(Level.INFO,"reinitiate buffer merge : {0}",new Object[] {soid});
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER);
		logger.log(Level.INFO,"reinitiate buffer merge list : {0} list count : {1}",new Object[] {jobList,jobList.size()});
		for(int i = 0;i < jobList.size(); i++) {
			long jobId = Long.parseLong(jobList.get(i));
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(soid, jobId);
			logger.log(Level.INFO,"reinitiate buffer merge jobid: {0} jobid soid : {1}",new Object[] {jobId,jobDetails.getSOID()});
			if(jobDetails.getSOID().equals(soid)) {
				String operationId = "Priority";
				TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
				DocumentDetailsBean userBean = getUserDetailsBean(jobDetails);
				JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, false);
				int imageCount = DocumentUtil.getImageCountInDocument(fileContent);
				JSONObject job = new JSONObject();
				job.put("purpose","addjob");
				job.put("jobid",jobDetails.getJobId());
				job.put("soid",jobDetails.getSOID());
				job.put("imagecount",imageCount);
				bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
			}
		}
	}

	/**
	 * Checks credit points before running a job. Remote users pass, and so does a job type with no
	 * stored limits; the job type is used as the SKU id. Monthly points at or below 0 fail;
	 * otherwise a positive daily limit passes and 0 fails. Trace: 50 monthly and 0 daily gives
	 * false. Any exception returns true.
	 */
	public static boolean isCreditPointAvailable(DocumentDetailsBean userBean, int jobType) throws Exception {	
		try {	
			if(userBean.isRemote()) {	
				return true;	
			}	
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);	
			JSONObject orgInfo = zohoFSApi.getServiceDetails(userBean);	
			String serviceZid = orgInfo.optString("ZID");	
			Long[] skuIdArray = {(long)jobType};	
			String creditPointsZid = ZWServiceOrgUtils.getZidForCreditPoints(LicenseUtils.getServiceName(serviceZid), serviceZid);	
			CreditPoints creditPoints = CreditPointsUtil.getCredits(creditPointsZid);	
			JSONObject jobTypeLimits = ZWApiFactory.getInstance().getZWPropackApi().getJobTypeDayLimit(creditPointsZid, skuIdArray, creditPoints).optJSONObject(String.valueOf(jobType));	
			logger.log(Level.INFO, "CREDIT POINTS: skuIdArray : {0} creditPointsZid : {1} creditPoints : {2} jobTypeLimits : {3} serviceZid : {4}",new Object[] {skuIdArray,creditPointsZid, creditPoints, jobTypeLimits,serviceZid});	
			if(jobTypeLimits == null || jobTypeLimits.length() == 0) {	
				logger.log(Level.WARNING, ">>>Job Limits not available in db. serviceZid - {0} : jobType - {1}", new Object[] {serviceZid, jobType});	
				return true;	
			}	
			
			int monthlyCreditAvailable = (int) creditPoints.getAvailablePoints();	
			int dailyCreditAvailable = Integer.valueOf(jobTypeLimits.optString("available_api_limit", "0"));	
	
			if((monthlyCreditAvailable <= 0)) {	
				return false;	
			}	
			
			if(dailyCreditAvailable > 0) {	
				return true;	
			}
		} catch (Exception e) {	
			logger.log(Level.WARNING, "MAILMERGE ASSERTION:EXCEPTION IN CHECKING CREDIT POINTS Exception: ", e);	
			return true;	
		}	
		return false;	
	}

	/**
	 * Deletes lock rows on writer_mm_dblock older than one day (86,400,000 ms) in batches of 300,
	 * pausing 3 seconds after each batch, until a batch deletes nothing. An error stops the loop
	 * and is logged.
	 */
	public static void deleteStaleTransactionMeta() {
		try {
			DocumentManagement docMgnt = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS);
			ZWFileApi fileAPI = ZWApiFactory.getInstance().getZWFileApi(docMgnt);
			long persistTime = 1000 * 60 * 60 * 24;
			long staleTime = System.currentTimeMillis() - persistTime;
			int iteration = 1;
			int result = 0;
			do {
				result = fileAPI.deleteWriterTransactionLockBeforeTime("writer_mm_dblock", staleTime,300);
				logger.log(Level.INFO, "CLEANING TRANSACTION LOCK ROW FOR MAILMERGE. ITERATION {0} - COUNT: {1}",new Object[] {iteration,result});
				iteration++;
				Thread.sleep(3000);
			} while (result > 0);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in deleting stale data",e);
		}
	}
}
