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
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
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
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.I18N;
import com.zoho.writer.lib.util.MailUtil;
import com.zoho.writer.lib.util.WriterPropertyUtil;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import java.io.ByteArrayInputStream;
import java.io.File;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.workflow.orchestly.WorkflowOnMergeComplete;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.sku.model.CreditPoints;
import com.zoho.officeplatform.lib.sku.services.CreditPointsUtil;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.PricingUtil;
import com.zoho.writer.lib.util.ZWServiceOrgUtils;

public class MailMergeJobUtil {
	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

	/**
	 * Saves each arranged common attachment file through
	 * MailMergeJobAttachmentUtil.saveCommonAttachment and copies its condition onto the saved
	 * info. Returns null instead of an empty array, so addAdditionalAttachmentInfo leaves an
	 * existing common_attachments value in the operation info untouched when the request carries
	 * none.
	 */
	private static JSONArray getCommonAttachments(DocumentDetailsBean userBean, HttpServletRequest httpReq) throws Exception {
		JSONArray commonAttchmentFileInfos = getCommonAttachmentFiles(userBean, httpReq );
		JSONArray commonAttachments = new JSONArray();
		for(int i=0; i<commonAttchmentFileInfos.length(); i++) {
			JSONObject fileInfo = commonAttchmentFileInfos.optJSONObject(i);
			// The "attachment" value holds a ZWAttachment object rather than JSON, as put there by
			// getCommonAttachmentFiles and getCommonAttachmentFileBytes; arrays from any other
			// source would fail this cast.
			ZWAttachment attachment = (ZWAttachment) fileInfo.opt("attachment");
			JSONObject attachmentsInfo = MailMergeJobAttachmentUtil.saveCommonAttachment(userBean, attachment);
			// With no condition the value is null, and JSONObject.put with a null value removes
			// the key, so unconditional attachments carry no "condition" key at all.
			attachmentsInfo.put("condition", fileInfo.optJSONObject("condition", null));
			commonAttachments.put(attachmentsInfo);
		}
		if (commonAttachments.length() == 0) {
			return null;
		}
		return commonAttachments;
	}

	/**
	 * Gathers common attachments from two sources: files uploaded with the request whose parameter
	 * name qualifies, and entries of the common_attachments JSON parameter that point to stored or
	 * picked files, resolved by getCommonAttachmentFileBytes. Each result entry is an object with
	 * a ZWAttachment under "attachment" and an optional "condition". The combined list goes
	 * through getArrangedCommonAttachmentFiles, so entries sharing a condition end up next to each
	 * other.
	 */
	public static JSONArray getCommonAttachmentFiles(DocumentDetailsBean userBean, HttpServletRequest httpReq) throws Exception {
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq); 
		
		JSONArray files = ZWApiFactory.getInstance().getZWIamApi().readFileObjectsFromRequest(httpReq); 
		JSONArray attachments = new JSONArray();
		
		for(int i=0; i<files.length(); i++) {
			JSONObject fileInfo = files.optJSONObject(i);
			String paramName = fileInfo.optString("param_name");
			
			// String.matches needs the whole name to match, so only the exact names
			// common_attachments and additional_attachments pass that test; numbered names such as
			// cattachment1 pass through the startsWith check instead.
			if(paramName.matches("common_attachments|additional_attachments") || paramName.startsWith("cattachment")) {
				logger.log(Level.INFO, "MAILMERGE: COMMON ATTACHMENT LOOP PARAM NAME: {0}", new Object[] {paramName});
				byte[] data = (byte[]) fileInfo.opt("content");
				// Each uploaded file gets a fresh random id with the commonattachment_ prefix, so
				// two uploads with the same file name still get distinct ids.
				String attachmentId = "commonattachment_" + CommonUtils.generateRandomString();
				String fileName = fileInfo.optString("file_name");
				ZWAttachment attachment = new ZWAttachment(attachmentId, fileName, FileUtil.getExtension(fileName), data);
				JSONObject attachmentInfo = new JSONObject();
				attachmentInfo.put("attachment", attachment);
				// The condition arrives as a separate request parameter named after the file
				// parameter plus "-condition", e.g. cattachment1-condition for cattachment1; it is
				// null when that parameter is missing, which leaves the entry unconditional.
				JSONObject condition = wrapper.getJSONObjectParameter(paramName + "-condition");
				attachmentInfo.put("condition", condition);
				attachments.put(attachmentInfo);
			}
		}
		
		// The same name is read a second time, now as a JSON array parameter of file references
		// rather than as an uploaded file; both kinds end up in one list.
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		
		if(commonAttachmentInfos != null ) {
			CommonUtils.mergeJSONArray(attachments, getCommonAttachmentFileBytes(userBean, commonAttachmentInfos));
		}
		
		return getArrangedCommonAttachmentFiles(attachments);
	}
	
	/**
	 * Resolves common attachment references into bytes, choosing by the entry's keys. An entry
	 * with dfs_path is read from the file store in its space_id (the default job space when
	 * absent) and keeps the caller's id, name and extension. Otherwise the entry must come from
	 * the one supported cloud picker service: other services are logged and skipped, and supported
	 * ones are downloaded by cloudpicker_docid with a 3 MB cap and given a new random id. Every
	 * kept entry carries its condition, if any.
	 */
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
				// Entries saved without a space fall back to getDefaultJobSpaceId, the same
				// default that processCommonAttachmentForSaveSettings uses.
				String space = fileInfo.optString("space_id", getDefaultJobSpaceId());
				ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
				byte[] commonAttachmentBytes = zwFileApi.getDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfsPath);
				ZWAttachment attachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
				attachmentInfo.put("attachment", attachment);
			} else if(!fileInfo.optString("cloudpicker_service").equals("workdrive")) { //Old Cloudpicker is not handled
				logger.log(Level.INFO, "MAILMERGE: LOOKS LIKE OLD CLOUD PICKER CASE. FILE INFO: {0}", new Object[] {fileInfo});
				// The continue skips the condition and put below, so a skipped reference leaves no
				// entry at all in the result, not even an empty one.
				continue;
			} else {
				String rid = fileInfo.optString("cloudpicker_docid");
				String fileName = fileInfo.optString("cloudpicker_docname");
				
				ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
				// The cap is 3 * 1024 * 1024 = 3,145,728 bytes and is handed to
				// downloadWDDocument, which applies it.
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

	/**
	 * Reorders common attachments so that those with equal conditions sit together. Attachments
	 * without a condition share the bucket "withoutcondition"; a conditioned attachment joins the
	 * first bucket whose stored condition compareJSONObject reports equal, or opens a new one. For
	 * A (none), B (X), C (X), D (Y) the buckets are withoutcondition [A], condition1 [B, C],
	 * condition2 [D]. The result concatenates the buckets in conditionMap's key iteration order,
	 * which JSONObject does not tie to insertion order; any exception returns the input unchanged.
	 */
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
					// The new key counts the buckets already present: with only withoutcondition
					// in the map, the first conditioned attachment gets condition1. A matching
					// bucket found in the loop replaces this key before it is used.
					mapKey = "condition" + conditionMap.length();
					for (Iterator i1 = conditionMap.keys(); i1.hasNext(); ) {
						String key = (String) i1.next();
						JSONObject mapValue = conditionMap.optJSONObject(key);
						JSONObject oldCondition = mapValue.optJSONObject("condition");

						// The withoutcondition bucket was stored with a null condition, which put
						// drops, so oldCondition is null there and that bucket never matches a
						// conditioned attachment.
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

			// A single bucket means every attachment has the same condition or none, so the
			// original order is returned rather than rebuilt.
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

	/**
	 * Reads defaults.mm_complete_email from the document content in the job metadata; only a true
	 * value is recorded as send_job_completed_notification, which
	 * sendJobCompletionNotificationMailForSchedule checks when the job finishes. The file content
	 * must contain a defaults object. Then delegates to the overload that copies request flags and
	 * field mappings.
	 */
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

	/**
	 * Copies request-level options into the job's additional info. islabel and test_mode are
	 * stored only when Boolean.parseBoolean gives true (any letter case of "true"), so a "false"
	 * parameter leaves the key absent rather than false. The mf_mapping and af_mapping values
	 * already in the operation info win over the request parameters, and the chosen value is
	 * written into both objects so they agree.
	 */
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
		// If neither source has a mapping the value is null, and put with null removes any earlier
		// key from both objects.
		jobAdditionalInfo.put("mf_mapping", mfMapping);
		operationInfo.put("mf_mapping", mfMapping);
		jobAdditionalInfo.put("af_mapping", afMapping);
		operationInfo.put("af_mapping", afMapping);
	}
	
	/**
	 * Unique attachments come from the request only when the operation info does not already carry
	 * them, for example from saved configurations. Common attachments are always read from the
	 * request but written only when some exist, so saved common attachments stay when the request
	 * has none.
	 */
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
	
	/**
	 * Returns null when the unique_attachments parameter is absent; otherwise parses it as a JSON
	 * array and runs preProcessUniqueAttachmentInfos on it.
	 */
	public static JSONArray getUniqueAttachmentInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean) throws Exception {
		JSONArray uniqueAttachmentInfos = null;
		String uniqueAttachmentInfosStr = httpReq.getParameter("unique_attachments");
		if (uniqueAttachmentInfosStr != null) {
			uniqueAttachmentInfos = new JSONArray(uniqueAttachmentInfosStr);
			uniqueAttachmentInfos = preProcessUniqueAttachmentInfos(userBean, uniqueAttachmentInfos);
		}
		return uniqueAttachmentInfos;
	}
	
	/**
	 * Gives every unique attachment entry a new random id with the uniqueattachment_ prefix,
	 * overwriting any id sent by the client. For entries with folder_id, an id that fails
	 * DocumentUtil.isValidResourceId is replaced by the current user's own folder, and the user
	 * must be able to read the final folder, else the whole call fails with R6021. The array is
	 * changed in place and returned; every element must be a JSON object.
	 */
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
	
	/**
	 * Returns two arrays: "records", the selected range that is merged, and "recordsToReplace",
	 * what the data model is left holding afterwards. scheduleRecords stores recordsToReplace in
	 * the model, so for most jobs the model shrinks to the selected range, while label jobs of the
	 * two kinds named below keep the full record list.
	 */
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

	/**
	 * Picks the records to merge and numbers them. For requests from writer_ui, a merge_data
	 * parameter replaces the model's records and drops its filter. Transform or group-by settings
	 * rebuild the records through MailMergeRecordUtil. The request parameters from and to then
	 * give an inclusive 0-based range, defaulting to the whole list, and each chosen record is
	 * copied with SEQUENCE set to its 1-based position in the full list. Throws R6001 when from
	 * exceeds to or nothing is selected.
	 */
	public static JSONArray getRecordsToMerge(SecurityRequestWrapper wrapper, MailMergeDataModel mailMergeModel, JSONObject jobAddInfo) throws Exception {

		// This "from" in the job info names where the request came from; the request parameter of
		// the same name read further down is the start index of the record range.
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

		// Example: with 10 records, from=2 and to=4 select indexes 2, 3 and 4 with SEQUENCE 3, 4
		// and 5; from=8 and to=20 select only 8 and 9, because the loop also stops at the list
		// length.
		String fromIdxStr = wrapper.getParameter("from");
		String toIdxStr = wrapper.getParameter("to");

		int from = 0;
		// A from value that CommonUtils.isNumber rejects is ignored and the range starts at 0.
		if (fromIdxStr != null && CommonUtils.isNumber(fromIdxStr)) {
			from = Integer.parseInt(fromIdxStr);
		}
		// With an empty list, to defaults to -1, so from=0 is greater than to and R6001 is thrown
		// before the loop.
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
			// SEQUENCE counts from the start of the full list, not of the selection, so numbering
			// stays the same when only part of the records is merged.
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
	 * Builds job metadata from the live document. It fetches the resource details, document
	 * content, a zdoc conversion of that content, the document name, the user's language and the
	 * latest version, and fixes the category at 1. For priority jobs it records document
	 * complexity and image counts in jobAdditionalInfo, which is changed in place. Sequence number
	 * settings for the job's operation are attached for scheduleRecords to reserve later.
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
		// With category fixed at 1, the category 8 and category 6 rules at the top of
		// isPriorityJob never apply here.
		boolean isPriorityjob =  isPriorityJob(userBean, jobType, jobAdditionalInfo, catogery);
		JSONObject DocumentFeatureUsageStats = DocumentUtil.getDocumentFeatureUsageStats(fileContent);
		if(isPriorityjob){
			boolean isComplex = DocumentUtil.evaluateComplexityFromStats(DocumentFeatureUsageStats);
			jobAdditionalInfo.put("isComplexDocument", isComplex);
			int imageCount = DocumentFeatureUsageStats.optInt("imageCount");
			// imagepresentindocument and imagecountindocument are written only when the count is
			// positive, so a document without images leaves both keys absent; scheduleRecords
			// reads imagecountindocument through optInt, which then gives 0.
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
		
		// Raw sequence numbers found in the document are narrowed by PrepareDocumentUtil to those
		// configured for this operation; a null result later makes updateSequenceNumbers do
		// nothing.
		JSONObject rawSequenceNumbers = DocumentFeatureUsageStats.optJSONObject("sequenceNumbers");
		JSONObject sequneceNumbers = PrepareDocumentUtil.getSequenceNumbersFromSettings(userBean, rawSequenceNumbers, "merge", getOperation(jobType));
		jobMetaInfo.setSequenceFieldInfo(sequneceNumbers);
		
		return jobMetaInfo;
	}

	/**
	 * Same as the overload above but for a file the caller already has and with an explicit
	 * category, so the buffer and category 6 rules in isPriorityJob can apply. Missing file
	 * content is rebuilt from the zdoc bytes and stored back on fileInfo, so later readers such as
	 * addCommonParamsInfo find it.
	 */
	public static ZWMailmergeJobMetaInfoBean getMMJobMetaInfo(DocumentDetailsBean userBean, ZWFileInfoBean fileInfo, int jobType, JSONObject jobAdditionalInfo, long executeTime, int catogery) throws Exception {
		String authorId = userBean.getOwnerZuidString();
		String zuid = userBean.getCurrentUserZuidString();
		
		JSONObject fileContent = fileInfo.getFileContent(); // when file content is missing, it is built from the zdoc bytes
		if (fileContent == null) {
			String zDocId = ZDocUtil.saveZDocInLocalPath(null, fileInfo.getBytes(), false);
			fileContent = ZDocUtil.getDocumentContent(zDocId);
			fileInfo.setFileContent(fileContent);
			// The zdoc was unpacked into a local folder only to read its content; that folder is
			// deleted once the content is stored on fileInfo.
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

	/**
	 * Reserves credit points and advances sequence numbers for a job run outside scheduleRecords.
	 * The operation info is first written into jobAddInfo, because getAttachmentFormat reads the
	 * format from there. In test mode only the test limit is updated and sequence numbers are
	 * filled from current values, and the method returns null. Otherwise an SKU job is submitted
	 * under the user's soid, and the returned ZWSkuJob pairs that soid with the credit point job
	 * id. Both paths end with an audit entry.
	 */
	public static ZWSkuJob reserveCreditPointsAndUpdateSequenceNumberValue(DocumentDetailsBean userBean,int jobType, JSONObject  jobAddInfo,JSONObject operationInfo,MailMergeDataModel mailMergeModel) throws Exception
	{
		ZWSkuJob skuJob = null;

		MailMergeJobOperationUtil.setJobOperationInfo(jobAddInfo,operationInfo,jobType);
		String format = getAttachmentFormat(jobAddInfo, jobType);

		if(jobAddInfo.optBoolean("test_mode"))
		{
			MailMergeJobOperationUtil.updateTestModeLimit(userBean, mailMergeModel.getRecordLength(), jobAddInfo);
			updateSequenceNumberForTestMode(userBean,mailMergeModel.getRecords());
		}
		else
		{
			String soid = getSoid(userBean);
			// getSoid returns the owner zuid for remote users and an org id otherwise; either must
			// parse as a long, or NumberFormatException ends the call before any job is submitted.
			long zId = Long.parseLong(soid);

			ZWSkuJob job = MailMergeJobOperationUtil.getZWSkuJob(userBean, zId, jobType, operationInfo, format, mailMergeModel.getRecordLength());
			// Only job types equal to exactly 8 or 4 are submitted with SKU job type 2013;
			// combined types keep whatever getZWSkuJob set.
			if(jobType == 8 || jobType == 4)
			{
				job.setJobType(2013);
			}
			long creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);

			skuJob = new ZWSkuJob(zId, creditPointJobId);
			// Sequence numbers are reserved only after the SKU job is accepted; a failed
			// submission throws before any numbers are used up.
			checkAndUpdateSequenceNumber(userBean,mailMergeModel,getOperation(jobType));
		}

		String from = jobAddInfo.optString("from");

		String operation = getOperation(jobType);
		MailMergeAuditUtil.auditMergeOperation(userBean, mailMergeModel, operation, "async", format, from, "normal", "single");

		return skuJob;
	}

	/**
	 * Turns prepared metadata into a stored, scheduled job. In order it fills defaults and
	 * operation info, collects request flags and attachments, may refetch live records, selects
	 * the record range, audits non one-time jobs, validates settings, fills sequence numbers,
	 * prepares sign or fillable extras, stores the final operation info and flags, creates the job
	 * (in a locked transaction for buffer merge jobs), schedules related list data, adds records,
	 * attaches API extras and calls scheduleSasJobs. Outside buffer merge, a failure marks the
	 * created job failed before rethrowing.
	 */
	public static ZWMailMergeJobInfo scheduleRecords(DocumentDetailsBean userBean,ZWMailmergeJobMetaInfoBean jobMetaInfo, MailMergeDataModel mailMergeModel, SecurityRequestWrapper wrapper) throws Exception 
	{
		// Stays -1 until a job exists, so handleScheduleFailure can tell a failure before creation
		// from one after.
		long jobId=-1;
		int catogery = jobMetaInfo.getCategory();
		try{
			String currentUserZuid=jobMetaInfo.getZuid();

			int jobType=jobMetaInfo.getJobType();
			JSONObject jobAdditionalInfo=jobMetaInfo.getJobAddInfo();
			long executeTime=jobMetaInfo.getExecuteTime();

			logger.log(Level.INFO, "SCHEDULE MAILMERGE RECORDS CALLED BY {0}", new Object[]{currentUserZuid});
			// Requests without an origin are treated as coming from writer_ui, which makes
			// getRecordsToMerge honour merge_data and makes the stats step at the end run.
			if(!jobAdditionalInfo.has("from"))
			{
				jobAdditionalInfo.put("from", "writer_ui");
			}

			JSONObject operationInfo=new JSONObject();
			JSONObject configurations=jobAdditionalInfo.optJSONObject("configurations");
			// Saved configurations are keyed by the job type as a string, e.g. "64"; when none
			// match, a fresh object is used and collects mappings, attachments and validated
			// values before setJobOperationInfo stores it.
			if(configurations != null && configurations.has(String.valueOf(jobType)))
			{
				operationInfo=configurations.optJSONObject(String.valueOf(jobType));
			}

			// For buffer merge jobinfo (non-mandatory values) comes with jobaddinfo. So no need to add the common info. Or else contents will be duplicated
			if(8 != jobMetaInfo.getCategory()) {
				addCommonParamsInfo(userBean,jobMetaInfo, operationInfo, wrapper);
			}

			// Attachments are gathered only for jobs containing operation 64 or email jobs; the
			// stats code below counts unique and common attachments for exactly these kinds.
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64) || MailMergeJobOperationUtil.isEmailJob(jobType))
			{ 
				addAdditionalAttachmentInfo(operationInfo, wrapper,userBean);
			}

			boolean isTestMode = jobAdditionalInfo.optBoolean("test_mode");
			boolean isApiRequest = "api".equals(jobAdditionalInfo.optString("merge_for"));
			boolean isOfficePlusRequest = "OfficePlus".equals(jobAdditionalInfo.optString("from"));
			int source = mailMergeModel.getSource();
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			JSONArray rlFields = null;
			// Live records are refetched only for interactive requests: test mode, API merges and
			// requests flagged by isOfficePlusRequest keep the records already in the model.
			if(!isTestMode && !isApiRequest && !isOfficePlusRequest) {
				JSONObject config = connector.getConfigurationDetails(mailMergeModel, userBean);

				// For dynamic-data connectors the records are fetched just before scheduling,
				// asking only for the fields used: merge fields in the document plus the keys of
				// mf_mapping. When no field is found, "id" is requested so the connector always
				// receives at least one field.
				if(config.optBoolean("isDynamicData")) {
					JSONArray fields = new JSONArray();
					JSONArray rlFieldsInDocument = new JSONArray();
					getMergeFieldsInTheDocument(userBean, mailMergeModel, fields,rlFieldsInDocument);

					JSONObject mfMapping = operationInfo.optJSONObject("mf_mapping");
					if(mfMapping!=null)
					{
						JSONArray fieldsInSettings = CommonUtils.getJSONKeyNames(mfMapping);
						CommonUtils.mergeJSONArray(fields, fieldsInSettings);
					}
					if(fields.length()==0) {

						fields.put("id");
					}
					logger.log(Level.INFO, "MAILMERGE: GOING TO FETCH RECORDS BEFORE SCHEDULE. FIELDS: {0}", new Object[]{fields});
					JSONArray records = connector.getRecords(userBean, mailMergeModel, fields);
					logger.log(Level.INFO, "MAILMERGE: RECORDS FETCHED BEFORE SCHEDULE. RECORDS LENGTH: {0}", new Object[]{records.length()});
					mailMergeModel.setRecords(records);

					// Related list data is fetched separately only when the connector supports it,
					// the document has subform fields and the fetched records do not already
					// contain that data; a non-null rlFields later makes isRL true.
					if(config.optBoolean("isRlSupported") && rlFieldsInDocument.length()>0 && !config.optBoolean("isRecordIncludesRLData")) {

						rlFields = rlFieldsInDocument;
					}
				}
			}

			// The range selection runs after any refetch, so from and to index the fresh records.
			JSONObject recordsDetails = getRecordsInfoToSchedule(wrapper, mailMergeModel, jobAdditionalInfo, jobMetaInfo.getJobType());
			JSONArray records = recordsDetails.optJSONArray("records");
			JSONArray recordsToReplace = recordsDetails.optJSONArray("recordsToReplace");

			// The model now holds exactly the records this job stands for, without its filter;
			// createJob and the stats step read this state.
			mailMergeModel.setRecords(recordsToReplace);
			mailMergeModel.removeFilter();
			if(recordsToReplace.length() == 0 || records.length() == 0)
			{
				throw new Exception("R6001");
			}

			String from = jobAdditionalInfo.optString("from");

			// One-time scheduling in scheduleSasJobs is turned off for jobs containing operation
			// 32768 and for on_demand jobs. Those jobs are audited here: on_demand gives async,
			// normal, single; otherwise sync, plus bulk with separate when 32768 is present.
			// Example: a scheduled 32768 job is audited as sync, bulk, separate.
			boolean scheduleOneTimeJob = true;
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 32768)) {

				scheduleOneTimeJob = false;
			}

			if("on_demand".equals(jobAdditionalInfo.optString("type"))) {

				scheduleOneTimeJob = false;
			}

			if(!scheduleOneTimeJob)
			{
				String format = getAttachmentFormat(jobAdditionalInfo, jobType);
				String operation = getOperation(jobType);
				String requestType = "async";
				String flowType = "normal";
				String mergeType = "single";

				if(!"on_demand".equals(jobAdditionalInfo.optString("type")))
				{
					requestType = "sync";
					if(MailMergeJobOperationUtil.isOperationPresent(jobType, 32768))
					{
						flowType = "bulk";
						mergeType = "separate";
					}
				}
				MailMergeAuditUtil.auditMergeOperation(userBean, mailMergeModel, operation, requestType, format, from, flowType, mergeType);
			}

			// TYPE_ACTION_MAP is looked up with the exact job type; a combined type missing from
			// the map validates as "merge", for which validateValues performs only its shared
			// steps.
			String operation = MailMergeConstants.JOBS.TYPE_ACTION_MAP.getOrDefault(jobType, "merge");
			validateValues(userBean,mailMergeModel,operation,operationInfo);

			// Test mode numbers records from the current counters without reserving them;
			// otherwise updateSequenceNumbers reserves one block of numbers per sequence field for
			// all records of the model.
			if(isTestMode) {
				updateSequenceNumberForTestMode(userBean, mailMergeModel.getRecords());
			} else {
				updateSequenceNumbers(userBean, mailMergeModel, jobMetaInfo.getSequenceFieldInfo());
			}

			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 4)) {

				// For jobs with operation 4, sign settings saved on the document are attached as
				// postmerge_settings.sign when the operation asks to include them or the job asks
				// for post-merge settings; with no saved sign settings nothing is added.
				boolean withSignSettings = operationInfo.optBoolean("include_sign_settings") || jobAdditionalInfo.optBoolean("with_postmerge_settings");
				if(withSignSettings) {

					JSONObject signSettings = getOperationValues(userBean,"sign","merge");
					if(signSettings != null) {

						JSONObject postMergeSettings=new JSONObject();
						postMergeSettings.put("sign",signSettings);
						operationInfo.put("postmerge_settings", postMergeSettings);
					}

				}
			}

			// For fillable pdf, create a template with empty fields and use it for the merge.
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 2048)) {
				// The fillable template's resource id is stored under "rid" in the operation info;
				// in test mode the template itself receives the test watermark.
				DocumentDetailsBean fillDocBean = MailMergeDocumentUtil.createNewFillableTemplate(userBean, mailMergeModel, operationInfo); 
				if(jobAdditionalInfo.optBoolean("test_mode")) {
					MailMergeDocumentUtil.addTestModeWatermark(fillDocBean);
				}
				operationInfo.put("rid",fillDocBean.getResourceId()); 
			}

			// Stores the now complete operation info into the job info; it must follow validation
			// and attachment handling so the stored job sees rewritten folders, addresses and
			// attachments.
			MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo,operationInfo,jobType);

			boolean isRL = rlFields != null;
			// The three flags are stored in the job info because later steps read them from there:
			// scheduleSasJobs reads ispriorityjob, createJob reads isconcisedjob, and
			// getAttachmentName reads issingleoutputjob.
			boolean isPriorityjob = isPriorityJob(userBean, jobType, jobAdditionalInfo, catogery);
			jobAdditionalInfo.put("ispriorityjob", isPriorityjob);
			boolean isSingleOutput = MailMergeJobOperationUtil.isSingleOutputJob(jobType, jobAdditionalInfo, catogery);
			jobAdditionalInfo.put("issingleoutputjob", isSingleOutput);
			boolean isConcisedjob = MailMergeJobOperationUtil.isConcisedJob(jobType, jobAdditionalInfo, catogery);
			jobAdditionalInfo.put("isconcisedjob", isConcisedjob);
			boolean isBufferMergeJob = MailMergeJobOperationUtil.isBufferMergeJob(jobMetaInfo.getCategory());
			// isRL must be set before createJob, which uses it to choose status 6 and to decide
			// whether the data model is stored as a file.
			jobMetaInfo.isRL(isRL);
			ZWMailMergeJobInfo jobInfo=null;

			// Paid tasks are one per record, except for label documents, where they are one per
			// page of labels.
			int noOfPaidTask = records.length();
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

			if(documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "label", false))
			{
				int recordLength = records.length();

				int labelPerPage = DocumentUtil.getLabelCountPerPage(userBean);
				// Example: 25 records at 10 labels per page give 25 / 10 = 2 full pages plus 1 for
				// the remaining 5, so 3 paid tasks.
				noOfPaidTask = recordLength/labelPerPage;

				if(recordLength % labelPerPage >0) {
					noOfPaidTask++;
				}
				logger.log(Level.INFO, "ZUID: {0}  noOfPaidTask : {1} labelPerPage : {2} recordLength : {3}", new Object[]{currentUserZuid,noOfPaidTask,labelPerPage,recordLength});
			}

			// Buffer merge jobs are created through TransactionBeanHandler under the
			// writer_mm_dblock lock with operation id "Priority"; the created ZWMailMergeJobInfo
			// comes back under "jobInfo" in the response.
			if(isBufferMergeJob)
			{
				// create job in zfs and store job details in redis
				String operationId = "Priority";
				TransactionBean bean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
				JSONObject job = new JSONObject();
				job.put("userbean", userBean);
				job.put("mailmergemodel", mailMergeModel);
				job.put("jobmetainfo", jobMetaInfo);
				job.put("connector", connector);
				job.put("noofpaidtask", noOfPaidTask);
				jobInfo = (ZWMailMergeJobInfo)bean.performOperationInsideLockedTransactionFor(userBean,"writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.CREATE_JOB_FOR_BUFFER_MERGE, job).get("jobInfo");
			}
			else
			{
				// create job in zfs
				jobInfo = createJob(userBean, mailMergeModel, jobMetaInfo, connector,noOfPaidTask);
			}
			jobId = jobInfo.getJobId();

			boolean recordsFetched = true;
			// When the connector accepts an asynchronous related-list request, handleRLSchedule
			// records it and recordsFetched turns false: nothing is scheduled now, and
			// handleRLRecordCompletionNotification schedules the job when the data arrives.
			// Otherwise the related list data came back inline and is stored with the model right
			// away.
			if(isRL) {
				String[] recordIdsList = MailMergeUtil.getRecordIds(records);
				MailMergeRLScheduleResponse response = connector.scheduleBulkRLRecords(userBean, jobId, rlFields, recordIdsList, mailMergeModel);
				if(response.isRLScheduled()) {

					connector.handleRLSchedule(response.getResponseJSON(), jobInfo);
					recordsFetched = false;
				}
				else {

					JSONObject rlRecords = response.getResponseJSON().optJSONObject("related_list_data");
					mailMergeModel.setRLRecords(rlRecords);
					MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobId, mailMergeModel.toJSON());
				}
			}

			// A job that would be scheduled once is held back while its related list data is still
			// pending.
			if(scheduleOneTimeJob) {
				scheduleOneTimeJob = recordsFetched;
			}

			// Priority jobs and plain jobs add every selected record; concised jobs add one empty
			// record that stands for the whole job. Records are stored here with scheduling off,
			// since scheduleSasJobs schedules them afterwards.
			if(isPriorityjob) 
			{
				addRecordsToJob(userBean, mailMergeModel, jobInfo, records, executeTime, false);

				// For buffer merge, add the job to the priority queue only after all the records are added.
				if(isBufferMergeJob)
				{
					// Buffer merge jobs are queued by the transactions below instead of by
					// scheduleSasJobs, so its one-time step is switched off for them.
					scheduleOneTimeJob = false;

					String operationId = "Priority";

					TransactionBean bean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
					JSONObject job = new JSONObject();
					job.put("purpose", "addjob");
					job.put("jobid", jobInfo.getJobId());
					job.put("soid", jobInfo.getSOID());

					// The first transaction registers the job in the bulk flow; the queue-index
					// transaction further down runs only under its condition.
					bean.performOperationInsideLockedTransactionFor(userBean,"writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.ADD_DELETE_JOB_IN_BULK_FLOW, job);

					List<Integer> statusList = new ArrayList<Integer>();
					statusList.add(0);
					ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
					// Status 0 is what getZWMailMergeRecordInfo gives records of jobs without a
					// scheduled time, so this counts records not yet started.
					int yetToStartCount = mailMergeApi.getRecordsCountByStatus(jobInfo, statusList);

					JobInfoBean jobInfoBean = JobCollection.getJobInfoBean(jobId); // insufficent credit points
					int creditPointFailedCount =0;
					if(jobInfoBean!=null) {
						creditPointFailedCount = jobInfoBean.getCreditPointInfo().getJSONArray("credit_expiry_records").length();
					}

					JobInfoBean priorityJobInfo = JobCollection.getJobInfoBean(jobId);
					// The job is indexed in the queue when no in-memory job info exists or when
					// pending plus credit-failed records reach its priority value. Example: 40
					// pending and 5 credit failures against priority 50 give 45 < 50, so it is not
					// indexed here.
					if(priorityJobInfo == null || (priorityJobInfo != null && (yetToStartCount + creditPointFailedCount) >= priorityJobInfo.getPriority())) 
					{
						job = new JSONObject();
						job.put("purpose", "addjob");
						job.put("jobid", jobInfo.getJobId());
						job.put("soid", jobInfo.getSOID());
						job.put("imagecount", jobMetaInfo.getJobAddInfo().optInt("imagecountindocument"));
						bean.performOperationInsideLockedTransactionFor(userBean,"writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
					}
				}
			}
			else if(isConcisedjob)
			{
				List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
				// The single record of a concised job is an empty JSON object, which
				// getZWMailMergeRecordInfo still gives its own record id and status.
				ZWMailMergeRecordInfo recordInfo=addRecordToJob(userBean, mailMergeModel, jobInfo, new JSONObject(), executeTime, false);
				recordsInfo.add(recordInfo);
				jobInfo.setRecords(recordsInfo);
			}
			else
			{
				addRecordsToJob(userBean, mailMergeModel, jobInfo, records, executeTime, false);
			}

			// API callers get resource ids for operations 8, 4, 4096 and 16384 and, unless the
			// call came from the bulk API, sign request ids for operation 64, so these can be
			// returned before merging starts.
			if(isApiRequest) {

				if(MailMergeJobOperationUtil.isOperationPresent(jobType, 8)
						|| MailMergeJobOperationUtil.isOperationPresent(jobType, 4) 
						|| MailMergeJobOperationUtil.isOperationPresent(jobType, 4096) 
						|| MailMergeJobOperationUtil.isOperationPresent(jobType, 16384))
				{
					MailMergeJobAttachmentUtil.addResoureIds(userBean, jobInfo, mailMergeModel);
				}

				if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64) && !jobAdditionalInfo.optBoolean("from_bulk_api",false)) {

					addSignRequestIds(jobInfo);
				}
			}

			scheduleSasJobs(jobInfo, scheduleOneTimeJob, recordsFetched);

			// Remote users get no initiated mail; that method also skips API and test-mode jobs
			// itself.
			if(!userBean.isRemote())
			{
				sendJobNotificationMailForEmailSchedule(userBean, jobMetaInfo, jobInfo);
			}

			if ("writer_ui".equals(from)) {
				MailMergeJobUtil.addMMOperationStats(userBean, jobInfo, mailMergeModel);
			}

			return jobInfo;
		}catch(Exception e) {
			logger.log(Level.WARNING , "Exception in automation case ",e);
			if(!MailMergeJobOperationUtil.isBufferMergeJob(catogery))
			{
				handleScheduleFailure(userBean, jobId);
				PriorityJobManager.deleteJobFromRedisViaTransaction(jobId, null);
			}

			throw e;
		}
	}

	/**
	 * Hands a stored job to the schedulers. A one-time priority job with a future time gets a
	 * one-time job that runs AddOnScheduleRecordsToPriorityJob at that time, while a past or
	 * current time puts it straight into the priority store; non-priority jobs schedule their
	 * records as one-time jobs. Separately, a repetitive batch job is added when records are
	 * available and isBatchProcessNeeded agrees.
	 */
	private static void scheduleSasJobs(ZWMailMergeJobInfo jobInfo, boolean scheduleOneTimeJob, boolean recordsFetched) throws Exception {

		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		long executeTime = jobInfo.getScheduledTime();
		if(scheduleOneTimeJob) 
		{
			boolean isPriorityjob = jobAddInfo.optBoolean("ispriorityjob");
			if(isPriorityjob) 
			{
				// createJob stores the current time for jobs given no time, so an immediate job
				// always takes the else branch below.
				if(executeTime >System.currentTimeMillis())
				{
					logger.log(Level.INFO, "MAILMERGE: SCHEDULE THE JOB AT SCHEDULED TIME : {0} JOBID : {1}", new Object[] {executeTime,jobInfo.getJobId()});
					MailMergeSchedulerUtil.scheduleJobAsOneTimeJob(jobInfo,MailMergeSchedulerUtil.getRecordThreadPoolName(),"com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob",executeTime);
				}
				else
				{
					logger.log(Level.INFO, "MAILMERGE: SCHEDULE THE JOB AT CURRENT TIME : {0} JOBID : {1}", new Object[] {executeTime,jobInfo.getJobId()});
					PriorityJobManager.addJobInRedis(jobInfo);
				}
			}
			else
			{ 
				MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, jobInfo.getRecords(), executeTime);
			}
		}

		// The source was stored in the job info by createJob; getSource reads the same key.
		int source=jobAddInfo.optInt("source");
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		if(recordsFetched && isBatchProcessNeeded(jobInfo, connector)) {

			MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobInfo, executeTime);
		}

	}

	/**
	 * Splits the document's merge fields in place: an entry with a "fields" array is a subform,
	 * whose field ids go into a new rlFields entry {fields, info}, where info is the same entry
	 * with "fields" removed; every other entry adds its "id" to fieldsArray. Example: {id: "Name"}
	 * adds "Name"; {id: "Items", fields: [{id: "Qty"}]} adds {fields: ["Qty"], info: {id:
	 * "Items"}}. A field without "id" makes getString throw.
	 */
	public static void getMergeFieldsInTheDocument(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fieldsArray, JSONArray rlFields) throws Exception {

		// get the merge fields present in the document; subform fields go to rlFields, the rest to fieldsArray
		JSONArray mergeFields = MailMergeFieldUtil.getFieldsInDocument(userBean);
		for (int i = 0; i < mergeFields.length(); i++) {
			JSONObject fieldInfo = mergeFields.getJSONObject(i);
			if(fieldInfo.has("fields")){
				JSONArray subformFields = fieldInfo.optJSONArray("fields");
				JSONArray rlfieldsArray = new JSONArray();
				for(int j = 0 ;j<subformFields.length();j++) {
					JSONObject rlfieldInfo = subformFields.getJSONObject(j);
					rlfieldsArray.put(rlfieldInfo.getString("id"));
				}
				JSONObject rlInfo = new JSONObject();
				rlInfo.put("fields", rlfieldsArray);
				fieldInfo.remove("fields");
				rlInfo.put("info", fieldInfo);
				rlFields.put(rlInfo);
			}else {
				fieldsArray.put(fieldInfo.getString("id"));
			}
		}
	}

    
    
    /**
     * Sends usage stats for a few exact job types: 8 (Store), 256 (ExecuteFunction), 1, 2 and 512
     * (Email), 64 (Sign), 16 (Download) and 4096 (FillableLink); any other type, combined ones
     * included, sends nothing. Each kind sends two entries, one with feature flags and a count of
     * 0 and one with the record count and no flags. Failures, such as a missing merge_type for the
     * first two kinds, are only logged.
     */
    public static void addMMOperationStats(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
        MailMergeDataModel mailMergeModel) {
        try {
            int jobType = jobInfo.getOutputType();
            int source = mailMergeModel.getSource();
            // The count comes from the model, which scheduleRecords has set to recordsToReplace,
            // so label jobs can report more records than were merged.
            int recordCount = mailMergeModel.getRecords().length();
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobType);
            boolean isLabel = jobAddInfo.optBoolean("islabel");
            String format = jobAddInfo.optString("format");
            if (jobType == 8) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                if ("separate".equals(jobAddInfo.getString("merge_type"))) {
                    mailMergeStatsBean.setMergeTypeSeparate(true);
                }
                if ("single".equals(jobAddInfo.getString("merge_type"))) {
                    mailMergeStatsBean.setMergeTypeSingle(true);
                }
                mailMergeStatsBean.setOverwriteExistingFile(jobAddInfo.optBoolean("overwrite_existing_file"));
                mailMergeStatsBean.setPostCustomFunction(jobAddInfo.optBoolean("include_sign_settings"));
                MailMergeStats.addStats(userBean, "Store", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "Store", format, source, recordCount, null, "UI");
            } else if (jobType == 256) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                if ("separate".equals(jobAddInfo.getString("merge_type"))) {
                    mailMergeStatsBean.setMergeTypeSeparate(true);
                }
                if ("single".equals(jobAddInfo.getString("merge_type"))) {
                    mailMergeStatsBean.setMergeTypeSingle(true);
                }
                MailMergeStats.addStats(userBean, "ExecuteFunction", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "ExecuteFunction", format, source, recordCount, null, "UI");
            } else if (jobType == 1 || jobType == 2 || jobType == 512) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                mailMergeStatsBean.setUniqueAttachment(jobAddInfo.has("unique_attachments"));
                mailMergeStatsBean.setCommonAttachment(jobAddInfo.has("common_attachments"));
                MailMergeStats.addStats(userBean, "Email", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "Email", format, source, recordCount, null, "UI");
            } else if (jobType == 64) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                mailMergeStatsBean.setUniqueAttachment(jobAddInfo.has("unique_attachments"));
                mailMergeStatsBean.setCommonAttachment(jobAddInfo.has("common_attachments"));
                mailMergeStatsBean.setPostCustomFunction(jobAddInfo.has("customfunctioninfo"));
                mailMergeStatsBean.setPostEmail(jobAddInfo.has("emailinfo"));
                mailMergeStatsBean.setPostStore(jobAddInfo.has("storeattachmentinfo"));
                MailMergeStats.addStats(userBean, "Sign", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "Sign", format, source, recordCount, null, "UI");
            } else if (jobType == 16) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                MailMergeStats.addStats(userBean, "Download", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "Download", format, source, recordCount, null, "UI");
            } else if (jobType == 4096) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                mailMergeStatsBean.setFillableViaEmail(jobAddInfo.has("emailinfo"));
                mailMergeStatsBean.setFillableViaCustomFunction(jobAddInfo.has("customfunctioninfo"));
                MailMergeStats.addStats(userBean, "FillableLink", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "FillableLink", format, source, recordCount, null, "UI");
            }
            logger.log(Level.INFO, "stats added in zoho analytics : {0}", new Object[] { Integer.valueOf(jobType) });
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in while doing zoho analytics ", e);
        }
    }
    
    /**
     * Returns the full job info of the first category 6 job the API lists for this resource, user
     * and soid, or null when there is none or when any lookup fails.
     */
    public static ZWMailMergeJobInfo getBufferMergeJobInfo(DocumentDetailsBean userBean) {
        try {
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            List<Integer> categories = new ArrayList<Integer>();
            categories.add(Integer.valueOf(6));
            String soid = getSoid(userBean);
            List<ZWMailMergeJobInfo> jobList = ZWApiFactory.getInstance().getZWMailMergeJobApi()
                .getJobsListByUser(soid, userBean.getResourceId(), userBean.getCurrentUserZuidString(), categories,
                    null, -1, -1);
            if (jobList == null || jobList.isEmpty()) {
                logger.log(Level.INFO, "NO JOB EXIST IN DB FOR RID : {0} CURRENT ZUID : {1} SOID : {2}", new Object[] {
                    userBean.getResourceId(), userBean.getCurrentUserZuidString(), soid });
                return null;
            }
            return mailMergeApi.getJobInfo(soid, jobList.get(0).getJobId());
        } catch (Exception e) {
            logger.log(Level.WARNING, "exception while cheking automation job", e);
        }
        return null;
    }
    
    /**
     * Loads the document content and updates sequence numbers from it; the overload below does the
     * work.
     */
    public static void checkAndUpdateSequenceNumber(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
        String action) throws Exception {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, false);
        checkAndUpdateSequenceNumber(userBean, jsonModel, fileContent, action);
    }
    
    /**
     * Finds the sequence number fields used in the document, narrows them to those configured for
     * this operation, and reserves numbers for all records of the model.
     */
    public static void checkAndUpdateSequenceNumber(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
        JSONObject fileContent, String action) throws Exception {
        JSONObject rawSequenceNumbers = DocumentUtil.getDocumentFeatureUsageStats(fileContent).optJSONObject(
            "sequenceNumbers");
        JSONObject sequenceNumbersInDocument = PrepareDocumentUtil.getSequenceNumbersFromSettings(userBean,
            rawSequenceNumbers, "merge", action);
        updateSequenceNumbers(userBean, jsonModel, sequenceNumbersInDocument);
    }
    
    /**
     * Reserves one block of numbers per sequence field for all records and writes them into the
     * records in place. The service returns, for each key, the value given to the last record, so
     * record i of n gets value - n + i + 1. Only keys also in the document's settings are written,
     * and null settings leave the records untouched.
     */
    private static void updateSequenceNumbers(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
        JSONObject sequenceNumbersInDocument) throws Exception {
        if (sequenceNumbersInDocument == null) {
            return;
        }
        JSONArray records = jsonModel.getRecords();
        int recordsLength = records.length();
        JSONObject response = PrepareDocumentUtil.updateSequenceNumberValue(userBean, sequenceNumbersInDocument,
            recordsLength, jsonModel.toStorableJSON());
        JSONObject sequenceNumbers = response.optJSONObject("sequence_numbers");
        for (int i = 0; i < recordsLength; i++) {
            JSONObject record = records.optJSONObject(i);
            Iterator it = sequenceNumbers.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (!sequenceNumbersInDocument.has(key)) {
                    continue;
                }
                JSONObject sequenceNumberInfo = sequenceNumbers.optJSONObject(key);
                int value = sequenceNumberInfo.optInt("value", 0);
                // Example: 10 records and a returned value of 110 give records 101 through 110,
                // the first being 110 - 10 + 0 + 1 = 101.
                record.put(key, value - 1 * (recordsLength) + i + 1);
            }
        }
    }
    
    /**
     * Fills sequence numbers for test-mode runs from the current counter values without reserving
     * anything: record i gets value + i + 1 for every known sequence key. Example: a counter at
     * 100 gives 101, 102 and 103 to the first three records. Unlike updateSequenceNumbers there is
     * no filter by the fields used in the document.
     */
    public static void updateSequenceNumberForTestMode(DocumentDetailsBean userBean, JSONArray records)
        throws Exception {
        JSONObject sequenceNumbers = PrepareDocumentUtil.getSequenceNumbers(userBean);
        int recordsLength = records.length();
        for (int i = 0; i < recordsLength; i++) {
            JSONObject record = records.optJSONObject(i);
            Iterator it = sequenceNumbers.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                JSONObject sequenceNumberInfo = sequenceNumbers.optJSONObject(key);
                int value = sequenceNumberInfo.optInt("value", 0);
                record.put(key, value + i + 1);
            }
        }
    }
    
    /**
     * Decides whether a job needs a repetitive batch job besides its one-time work. Automation
     * jobs never do. Email jobs do when the connector supports batch email, unless in test mode,
     * and this check comes first. Jobs containing 32768 always do. Jobs with 32 do only when a
     * webhook with invoke_period oncomplete is set. Everything else does not.
     */
    public static boolean isBatchProcessNeeded(ZWMailMergeJobInfo jobInfo, MailMergeConnector connector)
        throws Exception {
        if (MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory())) {
            return false;
        }
        int operation = jobInfo.getOutputType();
        if (connector.isBatchEmailSupported() && MailMergeJobOperationUtil.isEmailJob(operation)) {
            JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
            if (jobAddInfo.optBoolean("test_mode")) {
                return false;
            } else {
                return true;
            }
        }
        if (MailMergeJobOperationUtil.isOperationPresent(operation, 32768)) {
            return true;
        }
        if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), 32)) {
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobInfo.getOutputType());
            if (isWebhookPresent(jobAddInfo) && isBulkWebhookPresent(jobAddInfo)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public static boolean isWebhookPresent(JSONObject jobAddInfo) {
        if (jobAddInfo.has("webhook_url")) {
            return true;
        }
        return false;
    }

    /**
     * A bulk webhook needs both webhook_url and invoke_period equal to exactly "oncomplete",
     * letter case included; any other period means a per-record webhook.
     */
    public static boolean isBulkWebhookPresent(JSONObject jobAddInfo) {
        if (isWebhookPresent(jobAddInfo)) {
            String invokePeriod = jobAddInfo.optString("invoke_period");
            if ("oncomplete".equals(invokePeriod)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True only for jobs containing operation 32 whose operation info has merge_type exactly
     * "single"; any lookup failure counts as false.
     */
    public static boolean isMergeIntoSingleWebhook(ZWMailMergeJobInfo jobInfo) {
        try {
            if (!MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), 32)) {
                return false;
            }
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobInfo.getOutputType());
            String mergeType = jobAddInfo.optString("merge_type");
            if (!"single".equals(mergeType)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN isMergeIntoSingleWebhook ", e);
        }
        return false;
    }
    
    /**
     * Decides priority handling, the first matching rule winning: category 8 never, category 6
     * always, remote users never, on_demand jobs never, label documents always, the islabel flag
     * never. Then only the first operation found in the order 16, 8, 64, email decides: 16, 8 and
     * email operation 1 need a pdf format in their configuration, 64 always qualifies, email 512
     * never, other email types always. Example: type 80 (64 + 16) with a docx download is not
     * priority, since 16 is checked before 64.
     */
    public static boolean isPriorityJob(DocumentDetailsBean userBean, int jobType, JSONObject jobAdditionalInfo,
        int catogery) throws Exception {
        if (8 == catogery) {
            return false;
        }
        if (catogery == 6) {
            return true;
        }
        if (userBean.isRemote()) {
            return false;
        }
        if ("on_demand".equals(jobAdditionalInfo.optString("type"))) {
            return false;
        }
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        if (documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(),
            "label", false)) {
            return true;
        }
        boolean isLabel = jobAdditionalInfo.optBoolean("islabel", false);
        if (isLabel) {
            return false;
        }
        if (MailMergeJobOperationUtil.isOperationPresent(jobType, 16)) {
            // The configurations object must exist for this branch and for those of 8 and 1; it is
            // keyed by the operation number as a string.
            JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
            if (configurationInfo.has(String.valueOf(16))) {
                JSONObject operationInfo = configurationInfo
                    .optJSONObject(String.valueOf(16));
                String format = operationInfo.optString("format");
                if (isPriorityJobSupportedFormat(format)) {
                    return true;
                }
            }
        } else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 8)) {
            JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
            if (configurationInfo.has(String.valueOf(8))) {
                JSONObject operationInfo = configurationInfo
                    .optJSONObject(String.valueOf(8));
                String format = operationInfo.optString("format");
                if (isPriorityJobSupportedFormat(format)) {
                    return true;
                }
            }
        } else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 64)) {
            return true;
        } else if (MailMergeJobOperationUtil.isEmailJob(jobType)) {
            if (MailMergeJobOperationUtil.isOperationPresent(jobType, 1)) {
                JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
                if (configurationInfo.has(String.valueOf(1))) {
                    JSONObject operationInfo = configurationInfo
                        .optJSONObject(String.valueOf(1));
                    String format = operationInfo.optString("format");
                    if (isPriorityJobSupportedFormat(format)) {
                        return true;
                    }
                }
                return false;
            } else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 512)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The format is mapped through MailMergeDocumentUtil.getExtension, and only formats whose
     * extension is "pdf" qualify.
     */
    public static boolean isPriorityJobSupportedFormat(String format) {
        return "pdf".equals(MailMergeDocumentUtil.getExtension(format));
    }
    
    /**
     * Creates sign request ids ahead of merging for small API jobs and stores each as
     * sign_result_info on a record, pairing records and ids by position. Sign settings come from
     * operation 64's info, messageHTML taking the place of message when present, and -1 standing
     * in for a missing reminder_period or expiration_days. If id generation fails the error is
     * logged and records are left unchanged.
     */
    private static void addSignRequestIds(ZWMailMergeJobInfo jobInfo) throws Exception {
        List<ZWMailMergeRecordInfo> recordsInfo = jobInfo.getRecords();
        int recordLen = recordsInfo.size();
        // Jobs with more than 10 records are skipped, e.g. 11 records get no pre-generated ids.
        if (recordLen > 10) {
            return;
        }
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
        String orgId = jobAddInfo.optString("org_id", null);
        String requestTypeId = jobAddInfo.optString("request_type_id", null);
        SignDetailBean signDetailBean = new SignDetailBean(null, signInOrder, title, subject, message, remainder,
            timeToComplete, null, zohoFeatureHeader);
        signDetailBean.setOrgId(orgId);
        signDetailBean.setRequestTypeId(requestTypeId);
        List<SignStatusInfoBean> signRequestList = null;
        try {
            signRequestList = SignApiUtil
                .generateIds(service, jobInfo.getCurrentUserId(), signDetailBean, recordLen);
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN generateIds Exception: ", e);
        }
        if (signRequestList == null) {
            return;
        }
        // When generateIds returns a different number of ids than records, pairing stops at the
        // shorter list.
        for (int i = 0; i < signRequestList.size() && i < recordsInfo.size(); i++) {
            SignStatusInfoBean signRequestInfo = signRequestList.get(i);
            ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
            JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
            recordAddInfo.put("sign_result_info", signRequestInfo.toJSON());
            ZWApiFactory.getInstance().getZWMailMergeJobApi()
                .updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
        }
    }

    /**
     * Creates the job row and everything it depends on. A new job id comes first, since the zdoc
     * file path, the SKU report id and encryption_id all use it. Then it reserves credit points,
     * fills the job info (names, source, language, version, label data, stored model, template
     * data), picks the initial status and time, stores the job with addJobInfo, reads it back and
     * raises the merge alert. Any exception marks the job failed through handleScheduleFailure and
     * is rethrown.
     */
    public static ZWMailMergeJobInfo createJob(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, ZWMailmergeJobMetaInfoBean jobMetaInfoBean, MailMergeConnector connector, int recordLen) throws Exception {

        long jobId = -1;
        String zDocFilePath = "";
        try {
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            String authorId = jobMetaInfoBean.getAuthorId();
            String currentUserZuid = jobMetaInfoBean.getZuid();
            ZWFileInfoBean fileInfo = jobMetaInfoBean.getFileInfo();
            String resourceId = fileInfo.getId();
            JSONObject jobAdditionalInfo = jobMetaInfoBean.getJobAddInfo();

            boolean isMailMergeDocument = MailMergeIntegUtil.isMailMergeDocument(userBean);
            // Jobs of a mail merge document run against its template: the document id is kept as
            // DOCUMENT_RESOURCE_ID and the template id becomes the job's resource id, which the
            // label check below also uses.
            if (isMailMergeDocument) {
                jobAdditionalInfo.put("DOCUMENT_RESOURCE_ID", resourceId);
                DocumentDetailsBean tuserBean = MailMergeIntegUtil.getTemplateDocBean(userBean, jsonModel);
                resourceId = tuserBean.getResourceId();
            }

            long executeTime = jobMetaInfoBean.getExecuteTime();
            int jobType = jobMetaInfoBean.getJobType();
            int category = jobMetaInfoBean.getCategory();
            logger.log(Level.INFO, "MAILMERGE: CREATING MAILMERGE SCHEDULER JOB FOR {0}, SCHEDULE TIME: {1}", new Object[] { resourceId, executeTime });
            /** Create Mail Merge scheduler job **/
            jobId = generateSASJobId(currentUserZuid);
            // Files without zdoc bytes, such as those built by createJobForAutomation, store no
            // zdoc and keep an empty file path.
            if (fileInfo.getBytes() != null) {
                zDocFilePath = MailMergeJobAttachmentUtil.storeZDoc(userBean, fileInfo, jobId);
            }

            // Credit handling applies only to local users and SKU-allowed types. Test mode just
            // updates the test limit; mail merge category jobs submit an SKU job carrying the
            // schedule time and an encrypted soid_jobId report id. A positive credit job id is
            // stored as credit_points_info, which updateCreditPoint, retryFailedRecords and
            // updateCreditPointForRecord use later.
            if (!userBean.isRemote() && MailMergeJobOperationUtil.isSKUAllowed(jobType)) {

                JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAdditionalInfo, jobType);

                if (jobAdditionalInfo.optBoolean("test_mode")) {
                    MailMergeJobOperationUtil.updateTestModeLimit(userBean, recordLen, jobAdditionalInfo);
                } else if (MailMergeJobOperationUtil.isMailMergeJob(category)) {
                    String soid = getSoid(userBean);
                    long zId = Long.parseLong(soid);
                    String format = getAttachmentFormat(jobAdditionalInfo, jobType);
                    ZWSkuJob job = MailMergeJobOperationUtil.getZWSkuJob(userBean, zId, jobType, operationInfo, format, recordLen);
                    job.setScheduleTime(jobMetaInfoBean.getExecuteTime());
                    job.setAdditionalInfo("encrypted_report_id", encryptJobIds(soid, jobId, -1));
                    long creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);

                    if (creditPointJobId > 0) {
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
            // encryption_id encrypts the bare job id, unlike the soid_jobId ids built by
            // encryptJobIds.
            jobAdditionalInfo.put("encryption_id", GeneralUtils.encryptionAndEncode(String.valueOf(jobId), false));

            if (!userBean.isRemote()) {
                ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
                ZWIAMUser user = iamApi.getUser(currentUserZuid);
                if (user.isClientPortalUser()) {
                    jobAdditionalInfo.put("zaid", user.getZAID());
                }
            }

            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            boolean isLabelDocument = documentMgmtApi.isResourceLabelDocument(userBean.getOwnerZuidString(), resourceId);
            if (isLabelDocument) {
                jobAdditionalInfo.put("is_label_document", isLabelDocument);
                jobAdditionalInfo.put("label_count_per_page", DocumentUtil.getLabelCountPerPage(userBean));
                logger.log(Level.INFO, "IsLabelDocument value to be added in MailMerge Job Scheduler is::{0} for RId::{1}", new Object[] { isLabelDocument, resourceId });
            }

            // The data model is written to a separate file only when a later step needs more than
            // the per-record data: related list jobs, concised jobs, models with related list
            // records, label jobs and field mappings. Its location is kept as mailmerge_info.
            if (jobMetaInfoBean.isRL() || jobAdditionalInfo.optBoolean("isconcisedjob") || jsonModel.getRLRecords() != null || jobAdditionalInfo.optBoolean("islabel") || jsonModel.getFieldMapping() != null) {
                JSONObject mailmergeInfo = MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobId, jsonModel.toJSON());
                jobAdditionalInfo.put("mailmerge_info", mailmergeInfo);
            }

            JSONObject infoObj = jsonModel.getInfo();
            if (infoObj != null) {
                // Template, module and form data come from the model's info object; the module
                // name is resolved through MailMergeZCRMConnector.getModuleName.
                jobAdditionalInfo.put("TEMPLATE_RESOURCE_ID", infoObj.optString("TEMPLATE_RESOURCE_ID", null));
                jobAdditionalInfo.put("module", MailMergeZCRMConnector.getModuleName(userBean, infoObj));
                jobAdditionalInfo.put("formid", infoObj.optString("formid", null));
            }

            jobAdditionalInfo.put("management_type", userBean.getDocumentManagement());

            // A type set by the caller, such as on_demand, is kept; otherwise it reflects whether
            // a time was given.
            if (!jobAdditionalInfo.has("type")) {
                jobAdditionalInfo.put("type", (executeTime == -1) ? "asynchronous" : "scheduled");
            }

            // Initial job status: 4 when a time was given, else 6 for related list jobs, else 0,
            // so a scheduled related list job gets 4. cancelRecords later relies on status 4 to
            // tell scheduled jobs apart.
            int jobStatus = 0;
            if (executeTime != -1) {
                jobStatus = 4;
            } else if (jobMetaInfoBean.isRL()) {
                jobStatus = 6;
            }

            String soid = getSoid(userBean);

            // Immediate jobs store the current time, so readers of the scheduled time never see
            // -1.
            executeTime = (executeTime != -1) ? executeTime : System.currentTimeMillis();

            mailMergeApi.addJobInfo(soid, jobId, authorId, resourceId, zDocFilePath, currentUserZuid, WriterConstants.ZFS.SERVICETYPE_WRITER, jobType, System.currentTimeMillis(), executeTime, jobStatus, jobAdditionalInfo, category);
            logger.log(Level.INFO, "ZUID: {0} MAILMERGE: NEW JOB CREATED : {1}", new Object[] { currentUserZuid, String.valueOf(jobId) });

            // The job is read back so the caller gets the stored form, including its soid, rather
            // than the values passed in.
            ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);

            Map<String, Object> info = new HashMap<>();
            info.put("jobMetaInfoBean", jobMetaInfoBean);
            info.put("jobInfo", jobInfo);
            info.put("jsonModel", jsonModel);
            WriterInMemoryTaskExecutor.makeMergeAndEmailAlert(info);
            return jobInfo;
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SCHEDULING JOBS Exception: ", e);
            handleScheduleFailure(userBean, jobId);
            throw e;
        }
    }

    /**
     * Builds a record row for each record and stores them in one call. A record without SEQUENCE
     * gets its 1-based position. getZWMailMergeRecordInfo changes each record in place, giving it
     * a new record id. Failed rows are only logged and stay in the list set on jobInfo. With
     * scheduleOneTimeJob the records are also scheduled, at the given time or 10 seconds from now.
     */
    public static void addRecordsToJob(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel, ZWMailMergeJobInfo jobInfo, JSONArray records, long executeTime, boolean scheduleOneTimeJob) throws Exception {

        String currentUserZuid = jobInfo.getCurrentUserId();
        long jobId = jobInfo.getJobId();

        int recordsLength = records.length();

        logger.log(Level.INFO, "ZUID: {0} ADD ONE TIME JOB RECORDS LENGTH: {1}", new Object[] { currentUserZuid, recordsLength });

        List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<>();
        for (int i = 0; i < recordsLength; i++) {
            JSONObject record = records.optJSONObject(i);
            if (!record.has("SEQUENCE")) {
                record.put("SEQUENCE", i + 1);
            }
            ZWMailMergeRecordInfo recordInfo = getZWMailMergeRecordInfo(userBean, jobInfo, record, executeTime);
            recordsInfo.add(recordInfo);
        }

        ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        List<ZWMailMergeRecordInfo> failedrecords = mailmergeApi.addRecordsInfo(jobInfo, recordsInfo);
        if (failedrecords != null && failedrecords.size() > 0) {
            logger.log(Level.INFO, "SOME OF THE RECORDS ARE FAILED IN JOB: {0}", new Object[] { String.valueOf(jobId) });
        }
        if (scheduleOneTimeJob) {
            // 10000 ms is 10 seconds after now when no time was given.
            executeTime = (executeTime != -1) ? executeTime : System.currentTimeMillis() + 10000;
            MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, recordsInfo, executeTime);
        }

        jobInfo.setRecords(recordsInfo);
    }

    /**
     * Stores one record row and, if asked, schedules it at the given time or immediately; unlike
     * addRecordsToJob there is no 10-second delay.
     */
    public static ZWMailMergeRecordInfo addRecordToJob(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel, ZWMailMergeJobInfo jobInfo, JSONObject record, long executeTime, boolean scheduleOneTimeJob) throws Exception {

        ZWMailMergeRecordInfo recordInfo = getZWMailMergeRecordInfo(userBean, jobInfo, record, executeTime);

        ZWApiFactory.getInstance().getZWMailMergeJobApi().addRecordInfo(jobInfo, recordInfo.getRecordId(), record, recordInfo.getOperationInfo(), recordInfo.getStatus(), recordInfo.getAdditionalInfo());

        if (scheduleOneTimeJob) {
            executeTime = (executeTime != -1) ? executeTime : System.currentTimeMillis();
            MailMergeSchedulerUtil.scheduleRecordAsOneTimeJob(jobInfo, recordInfo, executeTime);
        }

        logger.log(Level.INFO, "RECORD ADDED: {0}", new Object[] { String.valueOf(recordInfo.getRecordId()) });

        return recordInfo;
    }

    /**
     * Builds the row for one record. The record's own zoho_record_id moves to zoho_mainrecord_id
     * and the new row id takes its place, e.g. {zoho_record_id: "A1"} becomes {zoho_mainrecord_id:
     * "A1", zoho_record_id: "<new id>"}. A record without that key gets no zoho_mainrecord_id,
     * since putting null removes the key. Status is 5 for scheduled jobs and 0 otherwise, retries
     * start at 0, and additional info is empty.
     */
    private static ZWMailMergeRecordInfo getZWMailMergeRecordInfo(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, JSONObject record, long executeTime) throws Exception {
        long jobId = jobInfo.getJobId();
        String currentUserZuid = jobInfo.getCurrentUserId();

        long recordId = generateSASJobId(currentUserZuid);
        JSONObject recordAddInfo = new JSONObject();

        record.put("zoho_mainrecord_id", record.opt("zoho_record_id"));
        record.put("zoho_record_id", String.valueOf(recordId));

        int recordStatus = (executeTime != -1) ? 5 : 0;

        JSONObject statusObj = MailMergeJobOperationUtil.getRecordStatusObject(jobInfo.getOutputType(), recordStatus);

        return new ZWMailMergeRecordInfo(recordId, jobId, record, recordStatus, statusObj, 0, recordAddInfo);
    }

    /**
     * Job and record ids both come from here: valid IAM users get an id from the one-time job API,
     * anyone else a random number. An id of -1 is refused, as it would clash with the "no job"
     * value that scheduleRecords and handleScheduleFailure use.
     */
    private static long generateSASJobId(String currentUserZuid) throws Exception {
        long sasId = -1;
        if (UserUtils.isValidIAMUser(currentUserZuid)) {
            sasId = ZWApiFactory.getInstance().getZWOneTimeJobApi().generateJobId(currentUserZuid);
        } else {
            sasId = CommonUtils.getRandomNumber();
        }

        if (sasId == -1) {
            throw new Exception("JOB ID GENERATED AS -1");
        }

        return sasId;
    }

    /**
     * Mails the job's initiator a link to the job report when the document's
     * defaults.mm_initiate_email is true; API and test-mode jobs never get it. The link is the
     * document link plus /mergereports/ and the encrypted soid_jobId, on the domain of the
     * connector for the job's source. All failures are logged, never thrown.
     */
    private static void sendJobNotificationMailForEmailSchedule(DocumentDetailsBean userBean, ZWMailmergeJobMetaInfoBean jobMetaInfo, ZWMailMergeJobInfo jobInfo) {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        userBean.getDocumentId();

        try {
            JSONObject jobAddInfo = jobInfo.getAdditionalInfo();

            if ("api".equals(jobAddInfo.optString("merge_for"))) {
                return;
            }

            boolean testMode = jobAddInfo.optBoolean("test_mode", false);
            if (testMode) {
                return;
            }

            JSONObject fileContent = jobMetaInfo.getFileInfo().getFileContent();
            JSONObject defaults = fileContent.optJSONObject("defaults");
            boolean sendInitiatedEmail = defaults.optBoolean("mm_initiate_email");

            if (!sendInitiatedEmail) {
                return;
            }

            String resourceId = jobInfo.getResourceId();
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);

            int source = getSource(jobInfo);
            MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
            String domain = connector.getDomain(userBean);

            String uniqueId = encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1);

            String documentUrl = domain + "/writer/open/" + resourceId;
            String url = documentUrl + "/mergereports/" + uniqueId;
            String documentName = resourceInfo.getName();
            String subject = I18N.getDynamicMsg("writer.mailmergemailnotification.SUBJECT", new String[] { documentName }, user.getLanguage());
            // The document and user names are escaped because they go into HTML markup, while link
            // pieces and localised text are inserted as they are.
            String documentLink = "<a href='" + documentUrl + "'><b>" + escapeHtml(documentName) + "</b></a>";
            String messageBody = "<div>" + I18N.getDynamicMsg("writer.mailmergeemailnotification.MESSAGE", new String[] { escapeHtml(user.getFullName()), "<br><br>", "<a href='" + url + "'>", "</a>", documentLink }, user.getLanguage()) + "</div>";
            messageBody += "<br><br>" + getMergeLogsNote(jobInfo, user);

            boolean useEditorSettings = false;
            String completeBody = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);

            String to = user.getPrimaryEmail();
            MailUtil.sendMailForMailMerge(userBean, DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, to, null, null, null, subject, completeBody, "0_0", null, null, useEditorSettings, false, null);
            logger.log(Level.INFO, "NOTIFICATION MAIL SENT FOR JOBID: {0}, REPORT URL: {1}", new Object[] { String.valueOf(jobInfo.getJobId()), url });
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in sending job notification mail. Exception: ", e);
        }
    }

    /**
     * Builds the footer that says when the job's logs are deleted: scheduled time plus
     * mailmerge_delete_oldjobs_period_days, or 90 when the property is unset. A job scheduled at
     * time T shows T plus 90 calendar days. A non-numeric property throws, and both notification
     * mails then catch it and send nothing.
     */
    private static String getMergeLogsNote(ZWMailMergeJobInfo jobInfo, ZWIAMUser user) throws Exception {
        String daysStr = WriterPropertyUtil.getProperty("mailmerge_delete_oldjobs_period_days");
        if (daysStr == null) {
            daysStr = "90"; // Default value
        }
        int days = Integer.parseInt(daysStr);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(jobInfo.getScheduledTime());
        calendar.add(Calendar.DATE, days);
        long deleteMillisecs = calendar.getTimeInMillis();

        Date date = new Date(deleteMillisecs);
        // SimpleDateFormat uses the JVM's default locale and time zone, so month names do not
        // follow user.getLanguage().
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy");
        String formttedDate = sdf.format(date);

        String note = "<div style='font-size: 11px; color: rgb(102,102,102);'>"
                + "<div style='padding-left: 2px; border-radius: 2px;color: #435769; border: 1px #EFE7CF solid; background-color: #FFF4D7;'><span style='color: black; border: 1px black solid; width: 12px; height: 12px; display: inline-block; border-radius: 100%; font-size: 10px; text-align: center; margin: 5px;'>i</span>"
                + I18N.getDynamicMsg("writer.mailmergeemailnotification.LOGS_EXPIRE_DATE_MSG", new String[] { formttedDate }, user.getLanguage()) + "</div>" + "<div style='margin-top: 10px;'>" + I18N.getDynamicMsg("writer.mailmergeemailnotification.LOGS_DELETE_NOTE", new String[] { daysStr }, user.getLanguage()) + "</div></div>";
        return note;
    }

    /**
     * Sends the completion mail with the report link. It is skipped when the job has no resource
     * id, when send_job_completed_notification is not set, for API jobs, for anything but mail
     * merge category jobs and when the user is unknown. The document name shown is the one
     * createJob stored in the job info, escaped. All failures are logged, never thrown.
     */
    public static void sendJobCompletionNotificationMailForSchedule(ZWMailMergeJobInfo jobInfo) {
        try {
            DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);
            String currentUserZuid = userBean.getCurrentUserZuidString();
            String resourceId = userBean.getResourceId();
            if (resourceId == null || "".equals(resourceId)) {
                return;
            }

            JSONObject jobAddInfo = jobInfo.getAdditionalInfo();

            if (!jobAddInfo.optBoolean("send_job_completed_notification") || "api".equals(jobAddInfo.optString("merge_for"))) {
                return;
            }

            if (!MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory())) {
                return;
            }

            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
            if (user == null) {
                return;
            }

            int source = getSource(jobInfo);
            MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
            String domain = connector.getDomain(userBean);
            String documentLink = domain + "/writer/open/" + resourceId;
            String documentName = "<a href='" + documentLink + "' target='_blank' rel='noreferrer'>" + escapeHtml(jobAddInfo.optString("document_name")) + "</a>";

            String uniqueId = encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1);

            String url = documentLink + "/mergereports/" + uniqueId;
            String to = user.getPrimaryEmail();
            String subject = I18N.getDynamicMsg("writer.mailmergesuccessnotification.SUBJECT", new String[] { "\u2705" }, user.getLanguage());
            String messageBody = "<div>" + I18N.getDynamicMsg("writer.mailmergesuccessnotification.MESSAGE", new String[] { escapeHtml(user.getFullName()), "<br><br>", documentName, "<a href='" + url + "'>", "</a>" }, user.getLanguage()) + "</div>";
            messageBody += "<br><br>" + getMergeLogsNote(jobInfo, user);

            boolean useEditorSettings = false;
            String completeBody = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);

            MailUtil.sendMailForMailMerge(userBean, DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, to, null, null, null, subject, completeBody, "0_0", null, null, useEditorSettings, false, null);
            logger.log(Level.INFO, "NOTIFICATION MAIL SENT FOR JOBID: {0}, REPORT URL: {1}", new Object[] { String.valueOf(jobInfo.getJobId()), url });
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in sending job completed notification mail", e);
        }
    }

    /**
     * Null is returned as null. Five characters are escaped; for example, A<B & 'C' becomes A&lt;B
     * &amp; &#39;C&#39;.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Marks a job failed after a scheduling error: -1 means no job was created and nothing
     * happens; otherwise the job's credit point job is completed and the status set to 21, the
     * value updateJobCompletionStatus also uses for failed jobs. Errors here are only logged, so
     * the caller's own exception is what propagates.
     */
    private static void handleScheduleFailure(DocumentDetailsBean userBean, long jobId) {
        logger.log(Level.INFO, "HANDLE FAILED JOBS CALLED FOR {0}", new Object[] { jobId });
        try {
            if (jobId != -1) {
                ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                ZWMailMergeJobInfo jobInfo = mailmergeApi.getJobInfo(getSoid(userBean), jobId);

                if (jobInfo != null) {
                    updateCreditPoint(jobInfo);
                    mailmergeApi.updateJobStatus(jobInfo, 21);
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN HANDLE FAILED JOBS", e);
        }
    }

    /**
     * Gives every operation of the record the same status, changing the record's operation info in
     * place, then writes the whole object back.
     */
    public static void updateAllOperationStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int recordstatus) throws Exception {
        JSONObject statusObj = recordInfo.getOperationInfo();
        Iterator it = statusObj.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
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
	 * An operation missing from the record gives 0 through optInt.
	 */
	public static int getOperationStatus(ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {

		JSONObject operationInfo = recordInfo.getOperationInfo();
		return operationInfo.optInt(String.valueOf(operation));

	}

	/**
	 * Applies a mail event callback to a record. unique_id is parsed as jobId_recordId with an
	 * optional soid. The event picks the status, names compared ignoring case: open 93, click 94,
	 * hardbounce 1321, softbounce 1322, email_delivery 92, anything else 91. Every email operation
	 * of the record gets that status, then the record's main status and the job's completion are
	 * recomputed. Example: "123_456_789" with "open" sets 93 on record 456 of job 123 in soid 789.
	 * All errors are logged.
	 */
	public static void updateEmailStatus(JSONObject dalbemexEventObj) throws Exception {

		try {
			String event = dalbemexEventObj.optString("event");
			String uniqueId = dalbemexEventObj.optString("unique_id");

			// unique_id is of the form jobId_recordId[_soid]
			String[] list = uniqueId.split("_");
			long jobId = Long.parseLong(list[0]);
			long recordId = Long.parseLong(list[1]);

			// An id part of 0 stops processing without any update.
			if (jobId == 0 || recordId == 0) {
				return;
			}

			// Only exactly three parts carry a soid; with two parts, or any other count, the job
			// is looked up with a null soid.
			String soid = list.length == 3 ? list[2] : null;
			logger.log(Level.INFO, "MAILMERGE DALBEMEX EVENT CALLED FOR RECORD ID {0}", new Object[] { String.valueOf(recordId) });

			int status = 91;

			if ("email_open".equalsIgnoreCase(event) || "open".equalsIgnoreCase(event)) {
				status = 93;
			} else if ("email_link_click".equalsIgnoreCase(event) || "click".equalsIgnoreCase(event)) {
				status = 94;
			} else if ("hardbounce".equalsIgnoreCase(event)) {
				status = 1321;
			} else if ("softbounce".equalsIgnoreCase(event)) {
				status = 1322;
			} else if ("email_delivery".equalsIgnoreCase(event)) {
				status = 92;
			}

			ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(soid, jobId);
			ZWMailMergeRecordInfo recordInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getRecordInfo(jobInfo, recordId);

			JSONObject operationInfo = recordInfo.getOperationInfo();
			Iterator<?> keys = operationInfo.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				int operation = Integer.parseInt(key);

				if (MailMergeJobOperationUtil.isEmailJob(operation)) {
					updateOperationInfo(jobInfo, recordInfo, operation, status);
				}
			}

			updateRecordMainStatus(jobInfo, recordInfo);
			updateJobCompletionStatus(jobInfo);
		} catch (Exception ex) {
			logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN UPDATE EMAIL STATUS Exception: ", ex);
		}

	}

	/**
	 * Every failure here, including one from the connector, is logged and not thrown.
	 */
	public static void sendSignStatusWebhook(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String signRequestId, JSONArray recipentsStatus, String status) {

		try {

			int source = getSource(jobInfo);

			JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
			// A job merged for "api" always uses the CSV connector, whatever getSource returned.
			if ("api".equals(jobAdditionalInfo.optString("merge_for", ""))) {
				source = MailMergeDataModel.SOURCE.CSV;
			}

			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			connector.sendSignStatus(jobInfo, recordInfo, signRequestId, recipentsStatus, status);

		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SENDING SIGN STATUS WEBHOOK Exception: ", e);
		}

	}

	/**
	 * Puts failed records back into the queue. A record with fewer than 3 retries gets each failed
	 * operation reset to status 0 and, for sign operations, its sign_result_info cleared, then its
	 * main status recomputed and its retry count raised. With no such record the call throws.
	 * Otherwise the credit point job is rolled back to in progress, retried records are
	 * rescheduled unless the job type is exactly 32768, the job status becomes 1 and any batch job
	 * is recreated from now.
	 */
	public static void retryFailedRecords(ZWMailMergeJobInfo jobInfo) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
		List<ZWMailMergeRecordInfo> failedRecords = new ArrayList<ZWMailMergeRecordInfo>();

		for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {

			// Retry counts 0, 1 and 2 pass, so a record is retried at most three times.
			if (recordInfo.getRetries() >= 3) {
				continue;
			}

			boolean retryPossible = false;

			JSONObject operationInfo = recordInfo.getOperationInfo();
			Iterator<?> keys = operationInfo.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				int operation = Integer.parseInt(key);
				int status = operationInfo.getInt(key);

				if (MailMergeJobOperationUtil.isRecordFailed(status)) {
					retryPossible = true;

					mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, 0);
					
					if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
						JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
						if (recordAddInfo.has("sign_result_info")) {
							// JSONObject.NULL keeps the key with an explicit null value rather
							// than removing it.
							recordAddInfo.put("sign_result_info", JSONObject.NULL);
							mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
						}
					}
				}

			}

			if (retryPossible) {
				updateRecordMainStatus(jobInfo, recordInfo);
				mailMergeApi.updateRecordRetryCount(jobInfo, recordInfo, recordInfo.getRetries() + 1);

				failedRecords.add(recordInfo);
			}
		}

		logger.log(Level.INFO, "RETRY RECORDS LENGTH: {0}", new Object[] { failedRecords.size() });

		if (failedRecords.size() == 0) {
			// Reaching this throw means no record qualified, so no record or job state has been
			// changed.
			throw new Exception("Retry not possible.");
		}

		JSONObject creditPointsInfo = jobInfo.getAdditionalInfo().optJSONObject("credit_points_info");
		if (creditPointsInfo != null) {
			long creditPointsZid = creditPointsInfo.optLong("zid");
			long creditPointsJobId = creditPointsInfo.optLong("job_id");
			boolean rollbackStatus = ZWApiFactory.getInstance().getZWSkuApi().rollbackToInprogress(creditPointsZid, creditPointsJobId);
			logger.log(Level.INFO, "Credit points rollback status - {0} : zId - {1} : jobId - {2}", new Object[] { rollbackStatus, creditPointsZid, creditPointsJobId });
		}

		if (jobInfo.getOutputType() != 32768) {
			MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, failedRecords, -1L);
		}

		mailMergeApi.updateJobStatus(jobInfo, 1);

		int source = getSource(jobInfo);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);

		if (isBatchProcessNeeded(jobInfo, connector)) {
			MailMergeSchedulerUtil.deleteRepetitiveJob(jobInfo);
			MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobInfo, System.currentTimeMillis());
		}

	}

	/**
	 * Cancels the records of a job that have not started. Passing -1 for either status picks
	 * defaults: 25 and 1014 when the job is in status 4, which createJob gives scheduled jobs,
	 * else 24 and 1013. Only records in status 5 or 0, the two initial statuses from
	 * getZWMailMergeRecordInfo, are cancelled. Priority jobs drop their single job-level one-time
	 * job and are aborted in the priority manager; others drop one one-time job per record. With
	 * no pending records nothing changes, not even the job status.
	 */
	public static void cancelRecords(ZWMailMergeJobInfo jobInfo, int jobStatus, int recordStatus) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

		if (jobStatus == -1 || recordStatus == -1) {
			if (jobInfo.getStatus() == 4) {
				jobStatus = 25;
				recordStatus = 1014;
			} else {
				jobStatus = 24;
				recordStatus = 1013;
			}
		}

		List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
		List<ZWMailMergeRecordInfo> canceledRecords = new ArrayList<ZWMailMergeRecordInfo>();

		for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
			if (recordInfo.getStatus() == 5 || recordInfo.getStatus() == 0) {
				canceledRecords.add(recordInfo);
			}
		}

		if (canceledRecords.size() > 0) {

			if (MailMergeJobOperationUtil.isPriorityJob(jobInfo)) {
				MailMergeSchedulerUtil.deleteOneTimeJob(jobInfo, jobInfo.getJobId(), MailMergeSchedulerUtil.getRecordThreadPoolName());
				PriorityJobManager priorityJobManager = new PriorityJobManager();
				priorityJobManager.abortJobInPriorityJob(jobInfo.getJobId());
			} else {
				MailMergeSchedulerUtil.deleteOneTimeJobs(jobInfo, canceledRecords);
			}

			MailMergeRecordOperationUtil.updateRecordStatus(jobInfo, canceledRecords, recordStatus);
			mailMergeApi.updateJobStatus(jobInfo, jobStatus);

			// forceUpdate makes updateJobCompletionStatus skip its record counts and run the
			// status transaction directly.
			updateJobCompletionStatus(jobInfo, true);
		}

	}

	/**
	 * Moves a job's schedule. A missing or past time becomes now, and only then is the job status
	 * set to 1. Priority jobs get their job-level one-time job replaced; other jobs have one-time
	 * jobs deleted and recreated for every record, whatever its status, except that jobs of type
	 * exactly 32768 get none recreated. Any batch job is recreated at the new time, and the new
	 * time is stored last.
	 */
	public static void rescheduleRecords(ZWMailMergeJobInfo jobInfo, long scheduleTime) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		int source = getSource(jobInfo);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);

		if (scheduleTime == -1 || scheduleTime < System.currentTimeMillis()) {
			scheduleTime = System.currentTimeMillis();

			mailMergeApi.updateJobStatus(jobInfo, 1);
		}

		if (MailMergeJobOperationUtil.isPriorityJob(jobInfo)) {
			MailMergeSchedulerUtil.deleteOneTimeJob(jobInfo, jobInfo.getJobId(), MailMergeSchedulerUtil.getRecordThreadPoolName());
			MailMergeSchedulerUtil.scheduleJobAsOneTimeJob(jobInfo, MailMergeSchedulerUtil.getRecordThreadPoolName(), "com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob", scheduleTime);
		} else {
			List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
			MailMergeSchedulerUtil.deleteOneTimeJobs(jobInfo, recordsInfo);
			if (jobInfo.getOutputType() != 32768) {
				MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, recordsInfo, scheduleTime);
			}
		}

		if (isBatchProcessNeeded(jobInfo, connector)) {
			MailMergeSchedulerUtil.deleteRepetitiveJob(jobInfo);
			MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobInfo, scheduleTime);
		}

		mailMergeApi.updateJobScheduledTime(jobInfo, scheduleTime);
	}

	/**
	 * Deletes all jobs of a resource one at a time, so one failing job does not stop the rest. The
	 * response holds RESPONSE NO_JOBS_PRESENT when there are none, or DB_META_CLEANED with
	 * FAILED_JOBS listing the ids whose deletion threw; if the job list itself cannot be read the
	 * response stays empty. The response is logged in every case.
	 */
	public static JSONObject deleteResourceBasedMailMergeJobs(DocumentDetailsBean docBean) {

		JSONObject response = new JSONObject();

		try {
			logger.log(Level.INFO, "DELETE ALL RESOURCE BASED JOBS CALLED FOR {0}", new Object[] { docBean.getResourceId() });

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
				} catch (Exception e) {
					failedJobs.put(jobInfo.getJobId());
					logger.log(Level.WARNING, "EXCEPTION IN DELETING MAILMERGE JOB DFILE FOR " + jobInfo.getJobId() + " Exception: ", e);
				}
			}

			response.put("DB_META_CLEANED", true);
			response.put("FAILED_JOBS", failedJobs);

		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN DELETING RESOURCE BASED MAILMERGE JOBS Exception: ", e);
		} finally {
			logger.log(Level.INFO, "RESPONSE: {0}", new Object[] { response });
		}

		return response;

	}

	/**
	 * Files are removed before the job row. deleteJobDFiles reports failure by returning false
	 * rather than throwing, so the row is deleted even when its files could not be.
	 */
	public static void deleteJob(ZWMailMergeJobInfo jobInfo) throws Exception {
		ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

		deleteJobDFiles(jobInfo);
		mailmergeApi.deleteMailMergeJob(jobInfo);

	}

	/**
	 * Continues a job whose related list data was requested asynchronously. Missing or aborted
	 * jobs are ignored. The data file is fetched from the CRM service space, through the kmstoken
	 * variant when a token is given, unzipped into a folder per job, read from data.json and
	 * merged into the stored data model. The job is then scheduled as scheduleSasJobs would: a
	 * job-level one-time job for priority jobs, per-record jobs otherwise (none for type exactly
	 * 32768), and a batch job when needed. Failures update statuses and are rethrown.
	 */
	public static JSONObject handleRLRecordCompletionNotification(String soid, long jobId, String zgid, String filePath, String id, String kmstoken, String dfsResourceId) throws Exception {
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

			logger.log(Level.INFO, "CRM RESPONSE: FILEPATH:{0}...zgid:{1}", new Object[] { filePath, zgid });

			byte[] fileBytes = null;

			if (kmstoken != null && !kmstoken.isEmpty()) {
				fileBytes = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement()).getOtherServiceDFile(zgid, "-1", WriterConstants.ZFS.SERVICETYPE_CRM, filePath, kmstoken, dfsResourceId);
			} else {
				fileBytes = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement()).getDFile(zgid, "-1", WriterConstants.ZFS.SERVICETYPE_CRM, filePath);
			}
			String tempUnZipDir = (WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "wo_data" + File.separator + "mm_rl_records" + File.separator + jobId + File.separator);

			logger.log(Level.INFO, "CRM RESPONSE: LOCAL UNZIP PATH:{0}", new Object[] { tempUnZipDir });
			FileUtil.unzip(new ByteArrayInputStream(fileBytes), tempUnZipDir);

			String rlData = FileUtil.readFile(tempUnZipDir + "data.json");
			// The folder is removed as soon as data.json is read, before the JSON is parsed.
			FileUtil.removeDir(tempUnZipDir);
			JSONObject mailmergeData = new JSONObject(rlData);

			JSONObject rlRecords = mailmergeData.optJSONObject("related_list_data");

			MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
			jsonModel.setRLRecords(rlRecords);

			DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);
			MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobInfo.getJobId(), jsonModel.toJSON());

			// From here on the data is stored, which selects the failure statuses used below.
			rlDataSaved = true;

			long scheduleTime = System.currentTimeMillis();
			List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
			// A scheduled time still in the future is kept; otherwise the job runs now.
			if (jobInfo.getScheduledTime() > scheduleTime) {
				scheduleTime = jobInfo.getScheduledTime();
			}

			if (MailMergeJobOperationUtil.isPriorityJob(jobInfo)) {
				MailMergeSchedulerUtil.scheduleJobAsOneTimeJob(jobInfo, MailMergeSchedulerUtil.getRecordThreadPoolName(), "com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob", scheduleTime);
			} else if (jobInfo.getOutputType() != 32768) {
				MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, recordsInfo, scheduleTime);
			}

			int source = jsonModel.getSource();

			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			if (isBatchProcessNeeded(jobInfo, connector)) {
				MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobInfo, scheduleTime);
			}
			response.put("RESPONSE", "SUCCESS");

		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN SCHEDULING AFTER RL RECORD Exception: ", e);

			try {
				List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
				// Failure after the data was saved sets records to 104 and the job to 21; failure
				// before it sets 1011 and 23.
				int recordStatus = rlDataSaved ? 104 : 1011;
				int jobStatus = rlDataSaved ? 21 : 23;

				MailMergeRecordOperationUtil.updateRecordStatus(jobInfo, recordsInfo, recordStatus);
				mailmergeApi.updateJobStatus(jobInfo, jobStatus);
			} catch (Exception e1) {
				logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN UPDATING RL FAILURE STATUS Exception: ", e1);
			}

			response.put("RESPONSE", "FAILED");
			throw e;
		}

		return response;
	}

	/**
	 * Loads every record of the job into jobInfo and sets the user's display name.
	 */
	public static ZWMailMergeJobInfo fillRecordsInJob(ZWMailMergeJobInfo jobInfo) throws Exception {

		ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		List<ZWMailMergeRecordInfo> records = mailMergeJob.getRecordsInfo(jobInfo);
		jobInfo.setRecords(records);

		setUserDetail(jobInfo);

		return jobInfo;
	}

	/**
	 * Adds the named records to jobInfo, keeping those it already has. Each id goes through
	 * getJobIdDetails and only its record part is used: "456" gives record 456, and "900_123_456"
	 * also gives 456.
	 */
	public static ZWMailMergeJobInfo fillRecordsInJob(ZWMailMergeJobInfo jobInfo, List<String> recordIds) throws Exception {

		ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();

		if (recordIds != null && recordIds.size() > 0) {

			for (int i = 0; i < recordIds.size(); i++) {

				String recordIdStr = recordIds.get(i);
				JSONObject jobIdDetails = getJobIdDetails(recordIdStr);
				long recordId = jobIdDetails.optLong("recordId");

				ZWMailMergeRecordInfo recordInfo = mailMergeJob.getRecordInfo(jobInfo, recordId);
				jobInfo.addRecord(recordInfo);
			}
		}

		setUserDetail(jobInfo);

		return jobInfo;
	}

	/**
	 * The display name is set only for a valid user that IAM can find; otherwise jobInfo keeps
	 * whatever name it had.
	 */
	public static void setUserDetail(ZWMailMergeJobInfo jobInfo) throws Exception {
		String zuid = jobInfo.getCurrentUserId();
		if (UserUtils.isValidUser(zuid)) {
			ZWIAMUser iamUser = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);

			if (iamUser != null) {
				jobInfo.setUserName(iamUser.getFullName());
			}
		}
	}

	/**
	 * Rebuilds a DocumentDetailsBean for work done outside a request, such as callbacks and status
	 * updates. Status is 2 for remote resources and 1 otherwise. The document id starts as "-1"
	 * and, with the owner, is taken from the resource details when the resource exists. Remote
	 * beans get a fixed REMOTE/GENERIC/BASIC role; for others the current user's role is looked
	 * up, and a failed lookup leaves the bean without a role.
	 */
	public static DocumentDetailsBean getUserDetailsBean(ZWMailMergeJobInfo jobInfo) throws Exception {

		String authorId = jobInfo.getAuthorId();
		String currentUser = jobInfo.getCurrentUserId();
		int status = 1;
		String resourceId = jobInfo.getResourceId();
		DocumentManagement documentManagement = jobInfo.getDocumentManagement();

		if (RemoteAPIUtil.isRemoteResource(authorId, resourceId, documentManagement)) {
			status = 2;
		}

		DocumentDetailsBean userBean = new DocumentDetailsBean(authorId, currentUser, "-1", resourceId, status, documentManagement);

		ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();

		String rid = userBean.getResourceId();
		ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi(documentManagement).getResourceDetails(rid);
		if (rInfo != null) {
			String docId = zwApiFactory.getZWFileApi(documentManagement).getServiceFileId(rInfo);
			userBean.setDocumentId(docId);
			userBean.setOwnerZuidString(rInfo.getOwner());
		}

		try {
			AppRoleInfoBean appInfo = null;
			if (userBean.isRemote()) {
				appInfo = new AppRoleInfoBean("REMOTE", "GENERIC", null, null, "BASIC");
			} else {
				appInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getCurrentUserRole(null, resourceId, null, currentUser);
			}
			userBean.setAppRoleInfo(appInfo);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in setting AppRoleInfoBean", e);
		}

		return userBean;
	}

	/**
	 * A user may access a job when they started it or are an admin of the job's service org. An
	 * invalid zuid is replaced by the space id of the current request, which covers remote
	 * callers. A null job is never authorised. The soid and the final zuid must parse as longs
	 * once the admin check is reached.
	 */
	public static boolean isUserAuthorizedForJob(ZWMailMergeJobInfo jobInfo, String zuid) throws Exception {
		if (jobInfo != null) {
			if (!UserUtils.isValidUser(zuid)) {
				zuid=RemoteAPIUtil.getSpaceIdFromRequest(ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest());
			}
			if (jobInfo.getCurrentUserId().equals(zuid)) {
				return true;
			}
			String soid = jobInfo.getSOID();
			long zId = Long.parseLong(soid);
			String serviceName = LicenseUtils.getServiceName(soid);
			if(ZIamApiImpl.getInstance().isServiceOrgAdmin(serviceName, zId, Long.valueOf(zuid))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the source stored by createJob, or 0 when absent.
	 */
	public static int getSource(ZWMailMergeJobInfo jobInfo) {
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		return jobAdditionalInfo.optInt("source");
	}

	/**
	 * A password saved on the record's attachment info is returned as it is. Otherwise the
	 * operation's password setting, if any, has its merge fields replaced with this record's
	 * values; null when neither exists.
	 */
	public static String getAttachmentPassword(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel,
			ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		String password = null;
		JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
		if (attachmentInfo != null && attachmentInfo.has("password")) {
			return (attachmentInfo.optString("password"));
		}
		JSONObject record = recordInfo.getRecord();
		if (jobAdditionalInfo.has("password")) {
			password = jobAdditionalInfo.optString("password");
			password = MailMergeFieldUtil.replaceFieldsInText(userBean, password, jsonModel, record, MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo));
		}
		return password;
	}

	/**
	 * Picks a name template by operation and fills its merge fields from the record. Operation 1
	 * uses attachment_name, 64 uses title, 32 uses the record's id (or its row id) only for bulk
	 * webhooks without single output, and others use filename or storeinfo.filename; document_name
	 * is the fallback throughout. Example: a bulk webhook record {id: "R7"} is named "R7".
	 */
	public static String getAttachmentName(
		DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel, ZWMailMergeRecordInfo recordInfo,
		int operation) throws Exception {
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		String documentName = jobAdditionalInfo.optString("document_name");
		String attachmentName = documentName; // Fallback
		JSONObject record = recordInfo.getRecord();
		FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo);
		if(MailMergeJobOperationUtil.isOperationPresent(operation, 1)) {
			attachmentName = jobAdditionalInfo.optString("attachment_name", documentName);
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
				attachmentName = jobAdditionalInfo.optString("title", documentName);
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(operation, 32)) {
			if(isBulkWebhookPresent(jobAdditionalInfo) && !jobAdditionalInfo.optBoolean("issingleoutputjob")) {
				attachmentName = record.optString("id", String.valueOf(recordInfo.getRecordId()));
			}
		}
		else if (jobAdditionalInfo.has("filename")) {
			attachmentName = jobAdditionalInfo.optString("filename", documentName);
		}
		else if (jobAdditionalInfo.has("storeinfo")) {
			JSONObject storeInfo = jobAdditionalInfo.optJSONObject("storeinfo");
			attachmentName = storeInfo.optString("filename", documentName);
		}
		attachmentName = MailMergeFieldUtil.replaceFieldsInText(userBean, attachmentName, jsonModel, record, fieldMappingInfo);
		return attachmentName;
	}

	public static String getAttachmentFormat(ZWMailMergeJobInfo jobInfo, int operation) throws Exception {
		return getAttachmentFormat(jobInfo.getAdditionalInfo(), operation);
	}

	/**
	 * Resolves the output format of an operation: an explicit "format" wins; otherwise attachment
	 * jobs use pdf, then 2 gives html, 16 pdf and 4 zdoc, checked in that order, and anything else
	 * zdoc.
	 */
	public static String getAttachmentFormat(JSONObject jobAddInfo, int operation) throws Exception {
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAddInfo, operation);
		String attachmentFormat = "zdoc";
		if (jobAdditionalInfo.has("format")) {
			attachmentFormat = jobAdditionalInfo.optString("format");
		}
		else if (MailMergeJobOperationUtil.isAttachmentJob(operation)) {
			// The key is known to be absent here, so this yields "pdf".
			attachmentFormat = jobAdditionalInfo.optString("format", "pdf");
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(operation, 2)) {
			attachmentFormat = "html";
		}
		else if	(MailMergeJobOperationUtil.isOperationPresent(operation, 16)) {
			attachmentFormat = "pdf";
		}
		else if	(MailMergeJobOperationUtil.isOperationPresent(operation, 4)) {
			attachmentFormat = "zdoc";
		}
		return attachmentFormat;
	}

	/**
	 * Recipients configured on the operation are resolved per record and joined with commas.
	 * Without them, automation email jobs mail the job's initiator; everything else gets an empty
	 * string rather than null.
	 */
	public static String getToAddress(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo,
			MailMergeDataModel jsonModel, int operation) throws Exception {
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		JSONObject record = recordInfo.getRecord();
		String toAddress = "";
		if (jobAdditionalInfo.has("recipients")) {
			toAddress = getReplacedEmailIds(userBean, jobAdditionalInfo, "recipients", jsonModel, record);
		}
		else if(MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory()) && MailMergeJobOperationUtil.isEmailJob(operation)) {
			String currentUserZuid = jobInfo.getCurrentUserId();
			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
			toAddress = user.getPrimaryEmail();
		}
		return toAddress;
	}

	public static JSONArray getSigners(DocumentDetailsBean userBean, String zuid, JSONObject addInfo, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
		return getSigners(userBean, zuid, addInfo, jsonModel, record, false);
	}

	/**
	 * Builds the signers for one record. Recipients come from signers, else recipients, else, when
	 * a zuid is given, that user's primary email. Without a record the list is returned
	 * unresolved. With a record each recipient becomes an object, conditional signers are applied,
	 * notes, in-person and verification data get fields replaced, and the email is resolved from a
	 * merge field if needed and split on commas into one signer each. Recipient objects from
	 * addInfo are changed in place. Example: a field holding two comma-separated addresses yields
	 * two signers.
	 */
	public static JSONArray getSigners(DocumentDetailsBean userBean, String zuid, JSONObject addInfo, MailMergeDataModel jsonModel, JSONObject record, boolean skipDollarPattern) throws Exception {
		JSONArray recipients = addInfo.optJSONArray("signers");
		if(recipients == null){
			recipients = addInfo.optJSONArray("recipients");
		}
		//get user primary email as default recipient
		if(zuid != null && (recipients == null || recipients.length() == 0)) {
			recipients = new JSONArray();
			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
			JSONObject recipient = new JSONObject();
			recipient.put("email", user.getPrimaryEmail());
			recipients.put(recipient);
		}
		logger.log(Level.INFO, "MAILMERGE: RECIPIENTS LENGTH BEFORE REPLACE {0}", recipients.length());
		FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(addInfo);
		JSONArray replacedSigners = recipients;
		if(record != null) {
			replacedSigners =new JSONArray();
			for (int i = 0; i < recipients.length(); i++){
				Object recipient =recipients.opt(i);
				JSONObject replacedRecipient = new JSONObject();
				if(recipient instanceof String){
					logger.log(Level.INFO, "MAILMERGE: RECIPIENTS IS IN STRING FORMAT");
					replacedRecipient.put("email", recipient);
				}
				else{
					replacedRecipient=(JSONObject)recipient;
				}
				JSONObject conditions = addInfo.optJSONObject("conditions");
				// The first satisfied condition supplies email and name; they go onto
				// in_person_signer_info when the recipient has one, else onto the recipient. The
				// name prefers recipient_name over name here.
				if (replacedRecipient.has("conditions")) {
					JSONArray conditionInfos = (JSONArray) replacedRecipient.remove("conditions");
					JSONObject signerInfo = getConditionalSignerInfo(conditionInfos, conditions, jsonModel, record);
					if(signerInfo != null){
						JSONObject signerObj = replacedRecipient;
						if(replacedRecipient.has("in_person_signer_info")) {
							signerObj = replacedRecipient.optJSONObject("in_person_signer_info");
						}
						signerObj.put("email", signerInfo.optString("email"));
						signerObj.put("name", signerInfo.optString("recipient_name",signerInfo.optString("name")));
					}
				}
				// in_person_conditions set the recipient's own email and recipient_name,
				// preferring name over recipient_name, the reverse of the block above.
				if (replacedRecipient.has("in_person_conditions")) {
					JSONArray conditionInfos = (JSONArray) replacedRecipient.remove("in_person_conditions");
					JSONObject signerInfo = getConditionalSignerInfo(conditionInfos, conditions, jsonModel, record);
					if(signerInfo != null){
						replacedRecipient.put("email", signerInfo.optString("email"));
						replacedRecipient.put("recipient_name", signerInfo.optString("name",signerInfo.optString("recipient_name")));
					}
				}
				String privateNotes = replacedRecipient.optString("private_notes", null);
				// messageHTML, when present, replaces private_notes and is removed from the
				// signer.
				if(replacedRecipient.has("messageHTML")) {
					privateNotes = replacedRecipient.optString("messageHTML");
					replacedRecipient.remove("messageHTML");
				}
				if (privateNotes != null) {
					privateNotes = MailMergeFieldUtil.replaceFieldsInText(userBean, privateNotes, jsonModel, record, fieldMappingInfo);
					replacedRecipient.put("private_notes", privateNotes);
				}
				JSONObject inPersonSignerInfo = replacedRecipient.optJSONObject("in_person_signer_info");
				if(inPersonSignerInfo!=null) {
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
				if(verificationInfo!=null) {
					String phonenumber = verificationInfo.optString("phonenumber", null);
					if (phonenumber != null) {
						phonenumber = MailMergeFieldUtil.replaceFieldsInText(userBean, phonenumber, jsonModel, record, fieldMappingInfo);
						verificationInfo.put("phonenumber", phonenumber);
					}
					String code = verificationInfo.optString("code", null);
					if (code != null) {
						code = MailMergeFieldUtil.replaceFieldsInText(userBean, code, jsonModel, record, fieldMappingInfo);
						verificationInfo.put("code", code);
					}
				}
				String emailKey="email";
				String emailId = replacedRecipient.optString(emailKey, null);
				// Without an email key the recipient is positional, e.g. the third recipient is
				// read from recipient_3; if that is missing too the email is empty and this
				// recipient adds no signer.
				if (emailId == null) {
					emailKey = "recipient_" + (i + 1);
					emailId = replacedRecipient.optString(emailKey);
				}
				logger.log(Level.INFO, "MAILMERGE: SIGNER EMAIL LENGTH BEFORE REPLACE {0}", emailId.length());
				String startPattern=String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode());
				String endPattern=String.valueOf(DocumentConstants.UNICODE.MERGE_END.getCode());
				// A value starting with the merge start marker names a field: both markers are
				// stripped and the remaining text is looked up in the record.
				if(emailId.startsWith(startPattern)) {
					emailId=emailId.replace(startPattern, "").replace(endPattern, "");
					emailId = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, emailId, null, null);

				}
				// The older ${field} form is resolved the same way unless skipDollarPattern is
				// set.
				if(!skipDollarPattern) {
					startPattern="${";
					endPattern="}";
					if (emailId.startsWith(startPattern)) {
						logger.log(Level.INFO, "MAILMERGE: REPLACING OLD DOLLAR PATTERN FOR MAIL MERGE");
						emailId = emailId.replace(startPattern, "").replace(endPattern, "");
						emailId = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, emailId, null, null);
					}
				}
				logger.log(Level.INFO, "MAILMERGE: SIGNER EMAIL LENGTH AFTER REPLACE {0}", emailId.length());
				// Each non-empty part becomes its own signer, e.g. "a,,b" gives two; an empty
				// value gives none.
				String[] emails= emailId.split(",");
				for(int j=0;j<emails.length;j++){
					String email = emails[j];
					if(!"".equals(email)){
						// Positional keys are renumbered by output count, so with two signers
						// already output the next is written as recipient_3.
						emailKey=emailKey.equals("email")?emailKey:"recipient_"+(replacedSigners.length()+1);
						replacedRecipient.put(emailKey, email);
						String recipientName = replacedRecipient.optString("recipient_name", null);
						if (recipientName != null) {
							recipientName = MailMergeFieldUtil.replaceFieldsInText(userBean, recipientName, jsonModel,
									record, fieldMappingInfo);
							// A recipient_name that resolves to empty is derived from the email by
							// CommonUtils.getNameFromEmail.
							if("".equals(recipientName)) {
								recipientName = CommonUtils.getNameFromEmail(email);
							}
							replacedRecipient.put("recipient_name", recipientName);
						}
						// The same object is reused for every split email, so a clone is stored to
						// keep each signer's own email.
						replacedSigners.put(CommonUtils.cloneJsonObject(replacedRecipient));
					}
				}
			}
		}
		logger.log(Level.INFO, "MAILMERGE: RECIPIENTS LENGTH AFTER REPLACE {0}", replacedSigners.length());
		return replacedSigners;
	}

	/**
	 * Scans conditions in order and returns the recipient_info of the first one satisfied; an
	 * "ignore" entry ends the scan with null, as does reaching the end without a match.
	 */
	private static JSONObject getConditionalSignerInfo(JSONArray conditionInfos, JSONObject conditions, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
		for (int i = 0; i < conditionInfos.length(); i++) {
			JSONObject conditionInfo = conditionInfos.optJSONObject(i);
			String conditionId = conditionInfo.optString("condition_id");
			if ("ignore".equals(conditionId)) {
				break;
			}
			JSONObject recipientInfo = conditionInfo.optJSONObject("recipient_info");
			JSONObject condition_info = conditions.optJSONObject(conditionId);
			if (MailMergeRecordUtil.isConditionSatisfied(condition_info, jsonModel, record)) {
				return recipientInfo;
			}
		}
		return null;
	}

	/**
	 * Renders the job report page to PDF with a headless browser and returns its bytes. The
	 * internal URL carries the IAM signature; the PDF is written under the app path as the
	 * encrypted id plus .pdf, read and then deleted. Returns null when no file was produced or on
	 * any error.
	 */
	public static byte[] downloadJobReport(String encryptedJobId) {
		try {
			logger.log(Level.INFO, "DOWNLOAD JOB REPORT CALLED FOR {0}", encryptedJobId);
			String inputUrl = "http://localhost:8080/writer/internal/mailmerge/job/" + encryptedJobId + "/download?plainview=true";
			inputUrl =inputUrl + "&iscsignature=" + ZWApiFactory.getInstance().getZWIamApi().sign();
			String outputDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "mmjobsreport";
			new File(outputDir).mkdirs();
			String pdfFilePath = outputDir + File.separator + encryptedJobId + ".pdf";
			HeadlessBrowserOperation.renderUsingHeadlessChrome(inputUrl, pdfFilePath);
			if (!(new File(pdfFilePath)).exists()) {
				return null;
			}
			logger.log(Level.INFO, "JOB REPORT PDF CREATED.");
			byte[] bytes = FileUtil.read(pdfFilePath);
			FileUtil.removeFile(pdfFilePath);
			return bytes;
		}
		catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN GENERATING JOB REPORT Exception: ", e);
			return null;
		}
	}

	/**
	 * Derives a record's main status from its per-operation statuses: yet to start gives 0, in
	 * progress 1, failed 101 and anything else 100; the checks run in that order and the first
	 * match wins. The store is updated only when the value changes, and errors are only logged.
	 */
	public static void updateRecordMainStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo rInfo) {
		try {
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			int recordStatus = 100; //default complete
			int currentRecordStatus = rInfo.getStatus();
			JSONObject operationInfo = rInfo.getOperationInfo();
			if(MailMergeJobOperationUtil.isRecordYetToStart(operationInfo)) {
				recordStatus = 0;
			}
			else if(MailMergeJobOperationUtil.isRecordInProgress(operationInfo)) {
				recordStatus = 1;
			}
			else if(MailMergeJobOperationUtil.isRecordFailed(operationInfo)) {
				recordStatus = 101;
			}
			if(currentRecordStatus != recordStatus) {
				mailMergeApi.updateRecordStatus(jobInfo, rInfo, recordStatus);
			}
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN UPDATING RECORD STATUS TO COMPLETE Exception: ", e);
		}
	}

	public static int updateJobCompletionStatus(ZWMailMergeJobInfo jobInfo) {
		return MailMergeJobUtil.updateJobCompletionStatus(jobInfo, false);
	}

	/**
	 * Recomputes a job's status from its record counts unless forceUpdate is set. All records at
	 * 100 gives 11, all at 100 or 101 gives 21, anything else 1; statuses 24, 25 and 22, set by
	 * cancelRecords and handleTimeTakingrecords, are kept. A change, or forceUpdate, runs
	 * MM_JOB_STATUS_UPDATE in a locked transaction; when it reports the job newly completed, the
	 * oncomplete post-merge actions and the completion mail follow. Returns the status in jobInfo;
	 * errors are only logged.
	 */
	public static int updateJobCompletionStatus(ZWMailMergeJobInfo jobInfo, boolean forceUpdate) {
		try
		{
			boolean updateJobStatus = forceUpdate;
			if(!updateJobStatus) {
				ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				List<Integer> successStatusList = new ArrayList<Integer>();
				successStatusList.add(100);
				int successRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, successStatusList);
				List<Integer> failureStatusList = new ArrayList<Integer>();
				failureStatusList.add(101);
				int failedRecordsCount = mailMergeApi.getRecordsCountByStatus(jobInfo, failureStatusList);
				// Example: a total of 10 with 7 at 100 and 3 at 101 gives 21; 10 at 100 gives 11;
				// 6 and 3 give 1. If all three counts are 0 the result is 11.
				int totalRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, null);
				int jobCurrentStatus = jobInfo.getStatus();
				logger.log(Level.INFO, "MAILMERGE: Job status update. id ::: {0}, success {1}, failed {2}, job current status {3}", new Object[] { jobInfo.getJobId() + "", successRecordCount, failedRecordsCount, jobCurrentStatus });
				int jobStatusToUpdate = 1;
				if(successRecordCount == totalRecordCount) {
					jobStatusToUpdate = 11;// job complete
				}
				else if((successRecordCount + failedRecordsCount) == totalRecordCount) {
					jobStatusToUpdate = 21;// job failed
				}
				if(24 == jobCurrentStatus || 25 == jobCurrentStatus || 22 == jobCurrentStatus) {
					jobStatusToUpdate = jobCurrentStatus;
				}
				if(jobStatusToUpdate != jobCurrentStatus) {
					updateJobStatus = true;
				}
			}
			if(updateJobStatus) {
				DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);
				JSONObject details = new JSONObject();
				details.put("jobId", jobInfo.getJobId());
				details.put("soid", jobInfo.getSOID());
				details.put("forceUpdate", forceUpdate);
				TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
				JSONObject response = null;
				try {
					// The lock is first keyed by soid and job id; if that throws, the shared
					// writer_mm_dblock lock is tried with the same details, and a second failure
					// reaches the outer catch.
					response	= bean.performOperationInsideLockedTransactionFor(userBean, jobInfo.getSOID(), String.valueOf(jobInfo.getJobId()), TransactionBean.OPERATION_TYPE.MM_JOB_STATUS_UPDATE, details);
				}
				catch(Exception e) {
					logger.log(Level.WARNING, "EXCEPTION IN UPDATING JOB STATUS TO INSIDE TRANSACTION", e);
					response    = bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", String.valueOf(jobInfo.getJobId()), TransactionBean.OPERATION_TYPE.MM_JOB_STATUS_UPDATE, details);
				}
				// jobInfo takes the status the transaction settled on, which is what this method
				// returns.
				jobInfo.setStatus(response.optInt("status"));
				if(response.optBoolean("jobMarkedAsCompleted")) {
					logger.log(Level.INFO, "MAILMERGE: JOB ID {0} COMPLEDTED. STATUS {1}.", new Object[] { jobInfo.getJobId() + "", jobInfo.getStatus() });
					MailMergeCallBackUtil.handleJobPostMergeActions(jobInfo, "oncomplete");
					sendJobCompletionNotificationMailForSchedule(jobInfo);
				}
			}
			logger.log(Level.INFO, "JOB ID {0}, STATUS {1}", new Object[] { jobInfo.getJobId() + "", jobInfo.getStatus() });
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN UPDATING JOB STATUS TO COMPLETE. Exception: ", e);
		}
		return jobInfo.getStatus();
	}

    //Credit points related    

    public static void updateCreditPoint(ZWMailMergeJobInfo jobInfo) {
        try {
            JSONObject addInfo = jobInfo.getAdditionalInfo();
            JSONObject creditPointsInfo = addInfo.optJSONObject("credit_points_info");
            if (creditPointsInfo != null) {
                long zId = creditPointsInfo.optLong("zid");
                long jobId = creditPointsInfo.optLong("job_id");
                
                boolean jobCompleteStatus = ZWApiFactory.getInstance().getZWSkuApi().completed(zId, jobId);
                logger.log(Level.INFO, "Creditpoints job complete status - {0} : zId - {1} : jobId - {2}", new Object[]{jobCompleteStatus, zId, jobId});
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "COMMIT POINTS ON JOB COMPLETE FAILED", e);
        }
    }
    
    /**
     * A record counts for credit points only when every operation status is a success or 14; a
     * record with no operations counts.
     */
    public static boolean isRecordSuccessForCreditPoint(ZWMailMergeRecordInfo recordInfo) {
        JSONObject statusObj = recordInfo.getOperationInfo();
        Iterator<?> keys = statusObj.keys();
        while( keys.hasNext() ) {
            String key = (String)keys.next();
            int status = statusObj.getInt(key);
            if(!MailMergeJobOperationUtil.isRecordSuccess(status) && status != 14) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Builds the SKU job for one automation record. Every operation constant present in the job's
     * output type and allowed for SKU adds an output mapping to the SKU id of its format and a
     * usage of recordLength for that SKU. The report id encodes soid, job and record, linking the
     * usage to that record's report.
     */
    public static ZWSkuJob getZWSKUJobForFormAutomationRecord(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String soid, int recordLength, int jobType) throws Exception {
        String currentUserZuid = jobInfo.getCurrentUserId();
        long zId = Long.parseLong(soid);
        ZWSkuJob job = new ZWSkuJob(zId, currentUserZuid);
        job.setJobType(jobType);
        //Output Mapping
        JSONObject types = MailMergeUtil.getClassAsJson(MailMergeConstants.JOBS.TYPE.class);
        Iterator it = types.keys();
        while(it.hasNext()) {
            String key = (String)it.next();
            int operation = types.optInt(key);
            if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation) && MailMergeJobOperationUtil.isSKUAllowed(operation)) {
                String format = getAttachmentFormat(jobInfo, operation);
                long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
                job.addOutputMapping(MailMergeConstants.SKU_CONST.JOB_TYPE_SKU_DELEVERY_TYPE_MAP.get(operation), skuId);
                job.addSkuJob(skuId, recordLength);
                job.setAdditionalInfo("encrypted_report_id", encryptJobIds(soid, jobInfo.getJobId(), recordInfo.getRecordId()));
            }
        }
        logger.log(Level.INFO, "SKU_MAP {0} OUTPUT_MAP {1}", new Object[]{job.getSkuMap(), job.getSkuOutputMap()});
        return job;
    }

    /**
     * Commits credit usage for processed records; nothing happens for a length of 0 or less. Jobs
     * with a job-level credit job commit recordLength units of the SKU for the format of the whole
     * output type. Automation jobs without one commit per record instead. Errors are only logged.
     */
    public static void updateCreditPointForRecord(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int recordLength) {
        try {
            if(recordLength > 0) {
                JSONObject addInfo = jobInfo.getAdditionalInfo();
                JSONObject creditPointsInfo = addInfo.optJSONObject("credit_points_info");
                int jobType = jobInfo.getOutputType();
                ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
                if( creditPointsInfo != null ) {
                    long zId = creditPointsInfo.optLong("zid");
                    long jobId = creditPointsInfo.optLong("job_id");
                    String format = getAttachmentFormat(jobInfo, jobType);
                    long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
                    boolean jobCompleteStatus = zsSkuApi.commitUsage(zId, jobId, skuId, recordLength);
                    logger.log(Level.INFO, "Record Creditpoints usage status - {0} : zId - {1} : jobId - {2} : record length {3}", new Object[]{jobCompleteStatus, zId, jobId, recordLength});
                }
                else if( MailMergeJobOperationUtil.isAutomationJob( jobInfo.getCategory() )) {
                    updateCreditPointForFormAutomationRecord(jobInfo, recordsInfo, recordLength);
                }    
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "CREDIT POINT REDUCTION FAILED", e);
        }
    }
    
    /**
     * Each record with its own credit job commits recordLength once per distinct SKU among its
     * successful SKU-allowed operations, then completes that credit job. Example: two successful
     * operations that both produce pdf share one SKU id and commit once. Records without
     * credit_points_info are skipped.
     */
    private static void updateCreditPointForFormAutomationRecord(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int recordLength) throws Exception {
        logger.log(Level.INFO, "MAIL MERGE UPDATE CREDIT POINT FOR AUTOMATE JOB. ID : {0}", new Object[]{jobInfo.getJobId()});
        if (recordsInfo == null) {
            return;
        }
        for(ZWMailMergeRecordInfo recordInfo : recordsInfo) {
            logger.log(Level.INFO, "MAIL MERGE UPDATE CREDIT POINT FOR AUTOMATE JOB. RECORD ID : {0}", new Object[]{recordInfo.getRecordId()});
            JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
            JSONObject creditPointsInfo = recordAddInfo.optJSONObject("credit_points_info");
            if (creditPointsInfo == null) {
                continue;
            }
            long zId = creditPointsInfo.optLong("zid");
            long creditPointJobId = creditPointsInfo.optLong("job_id");
            List<Long> skuIds = new ArrayList<>();
            
            JSONObject operationInfo = recordInfo.getOperationInfo();
            logger.log(Level.INFO, "MAIL MERGE RECORD OPERATION INFO : {0}", new Object[]{operationInfo});
            Iterator it = operationInfo.keys();
            while(it.hasNext()) {
                String key = (String) it.next();
                int operation = Integer.parseInt(key);
                int status = operationInfo.getInt(key);
                if(MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation) && MailMergeJobOperationUtil.isSKUAllowed(operation)) {
                    if(MailMergeJobOperationUtil.isRecordSuccess(status) || status == 14) {
                        String format = getAttachmentFormat(jobInfo, operation);
                        long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
                        if (skuIds.contains(skuId)) {
                            continue;
                        }
                        skuIds.add(skuId);
                    }
                }
            }
            logger.log(Level.INFO, "FORM AUTOMATION SUCCESS SKU IDS {0}", new Object[]{skuIds});
            ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
            for(int i = 0; i < skuIds.size();i++) { 
                zsSkuApi.commitUsage(zId, creditPointJobId, skuIds.get(i), recordLength);
            }
            boolean status = zsSkuApi.completed(zId, creditPointJobId);
            logger.log(Level.INFO, "Creditpoints jobid - {0} : usage recording status : {1}", new Object[]{creditPointJobId, status});
        }
    }
    
    //create mail merge job - for automation
    public static ZWMailMergeJobInfo createJobForAutomation( DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject jobAddInfo) throws Exception {
        JSONObject jobAdditionalInfo = (jobAddInfo != null) ? jobAddInfo : new JSONObject();
        int catogery = 2;
        String currentUserZuid = userBean.getCurrentUserZuidString(); //user who started the job
        String authorId = userBean.getOwnerZuidString(); //author of doc
        String resourceId = userBean.getResourceId();
        ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
        String documentName = DocumentUtil.getDocumentName(resourceInfo.getName());
        
        //Getting the meta info
        String lang = DocumentUtil.getUserLanguage(userBean);
        ZWFileInfoBean fileInfo = new ZWFileInfoBean(resourceId, documentName, null, null, lang, null);
        //Getting the operation details, to set out put type and configurations.
        JSONObject templateSettings = PrepareDocumentUtil.getValues(userBean);
        String operation = "merge";
        JSONObject settings = null;
        if(templateSettings != null && templateSettings.has(operation)) {
            settings = templateSettings.optJSONObject(operation);
            if(settings.has("sign")) {
                JSONObject signValues = settings.optJSONObject("sign");
                processCommonAttachmentForSaveSettings(userBean, signValues, operation, "sign");
            }
            if(settings.has("email")) {
                JSONObject emailValues = settings.optJSONObject("email");
                processCommonAttachmentForSaveSettings(userBean, emailValues, operation, "email");
            }
        }
        JSONObject jobDetails = getJobTypeAndConfigurations(settings);
        jobAdditionalInfo.put("configurations", jobDetails.opt("configurations"));

        int type = jobDetails.optInt("outputtype", 0 );
            
        ZWMailmergeJobMetaInfoBean jobMetaInfo = new ZWMailmergeJobMetaInfoBean(currentUserZuid, authorId, catogery, type, -1L, jobAdditionalInfo, fileInfo);
        ZWMailMergeJobInfo jobInfo = createJob(userBean, jsonModel, jobMetaInfo, null, jsonModel.getRecordLength()); //No Record Name to send during createJob

        return jobInfo;
    }
    
    /**
     * Sums the operation numbers of the settings present and keeps each setting under its number
     * as a string: sign 64, download 16, store 4 (8 when a format other than zdoc is set), email
     * whatever getActionType returns, savedata 128, invoke 256, fill 4096 (2048 for
     * personalized_prefilled_url), envelope 32768. An explicit outputtype replaces the sum but not
     * the configurations. Example: sign and download give 80 with keys "64" and "16". Null
     * settings give 0 and an empty object.
     */
    public static JSONObject getJobTypeAndConfigurations(JSONObject settings) throws Exception {
        JSONObject result = new JSONObject();
        int type = 0;
        JSONObject configuration = new JSONObject();
        if( settings != null) {
            if (settings.has("sign")) {
                JSONObject signValues = settings.optJSONObject("sign");
                int operationNo = 64;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), signValues);
            }
            if (settings.has("download")) {
                JSONObject downloadValues = settings.optJSONObject("download");
                int operationNo = 16;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), downloadValues);
            }
            if (settings.has("store")) {
                JSONObject saveValues = settings.optJSONObject("store");
                int operationNo = 4;
                if (saveValues.has("format") && !"zdoc".equals(saveValues.optString("format"))) {
                    operationNo = 8;
                }
                type += operationNo;
                configuration.put(String.valueOf(operationNo), saveValues);
            }
            if (settings.has("email")) {
                JSONObject emailValues = settings.optJSONObject("email");
                int operationNo = MailMergeAutomationUtil.getActionType("email", emailValues);
                type += operationNo;
                configuration.put(String.valueOf(operationNo), emailValues);
            }
            if (settings.has("savedata")) {
                JSONObject saveDataValues = settings.optJSONObject("savedata");
                int operationNo = 128;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), saveDataValues);
            }
            if(settings.has("invoke")) {
                JSONObject values = settings.optJSONObject("invoke");
                int operationNo = 256;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), values);
            }
            if(settings.has("fill")) {
                JSONObject values = settings.optJSONObject("fill");
                int operationNo = 4096;
                String fillType = values.optString("fill_type");
                if("personalized_prefilled_url".equals(fillType)) {
                    operationNo = 2048;
                }
                type += operationNo;
                configuration.put(String.valueOf(operationNo), values);
            }
            if(settings.has("envelope")) {
                JSONObject values = settings.optJSONObject("envelope");
                int operationNo = 32768;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), values);
            }
            if(settings.has("outputtype")) {
                type = settings.optInt("outputtype");
            }
        }
        result.put("configurations", configuration);
        result.put("outputtype", type);
        return result;
    }
    
    //Methods for handling dfile/job attachments
    public static boolean deleteJobDFiles(ZWMailMergeJobInfo jobInfo) {
        try {
            ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
            String space = getJobSpaceId(jobInfo);
            String serviceName = jobInfo.getServiceName();
            List<ZWDFileInfo> dFiles = dfileApi.getDFileList(space, "-1", serviceName, String.valueOf(jobInfo.getJobId()));//get all the dfiles in that path
            //handling old zfs files
            String zdocFilePath = jobInfo.getFilePath();
            // A zdoc path that does not start with the job id is not covered by the listing above,
            // so it is added separately to be deleted too.
            if(!zdocFilePath.startsWith(String.valueOf(jobInfo.getJobId()))) {
                logger.log(Level.INFO, "ZDOC FILE PATH IN OLD PATH");
                ZWDFileInfo zdocDFile = dfileApi.getZWDFileDetails(space, "-1", serviceName, zdocFilePath);
                dFiles.add(zdocDFile);
            }
            
            for(int operation : MailMergeConstants.JOBS.COMMONATTACHMENT_SUPPORTED_JOB_TYPES) {
                JSONObject addInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
                JSONArray commonAttachments = addInfo.optJSONArray("common_attachments");
                if(commonAttachments == null || commonAttachments.length() <= 0) {
                    continue;
                }
                for(int i=0; i < commonAttachments.length(); i++) {
                    JSONObject attachmentInfo = commonAttachments.getJSONObject(i);
                    boolean isDefaultFile = attachmentInfo.optBoolean("default_file", false);
                    // default_file is set by processCommonAttachmentForSaveSettings on copies
                    // owned by the document, which later jobs may still use.
                    if( isDefaultFile ) {
                        logger.log(Level.INFO, "MERGE SETTINGS FILE. jobid {0}, rid {1}", new Object[]{jobInfo.getJobId(), jobInfo.getResourceId()});
                    }
                    else {
                        String filePath = attachmentInfo.optString("dfs_path");
                        ZWDFileInfo commonAttachmentFile = dfileApi.getZWDFileDetails(space, "-1", serviceName, filePath);
                        dFiles.add(commonAttachmentFile);
                    }
                }
            }
            //delete all the dfiles in the path.
            dfileApi.deleteDFilesWithoutRetention(space, serviceName, dFiles);
            return true;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION IN DELETING DFILES FOR JOB Exception: ", ex);
            return false;
        }
    }
    
    /**
     * Deletes the record's mail details file when one is named, then removes the key and saves the
     * additional info, even when there was no key. Only an exception gives false; the delete
     * result itself is just logged.
     */
    public static boolean deleteMailDetailsDFile(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo) {
        try {
            JSONObject additionalInfo = recordInfo.getAdditionalInfo();
            if(additionalInfo.has("record_maildetails")) {
                String filePath = additionalInfo.optString("record_maildetails");
                boolean deleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
                logger.log(Level.INFO, "MAILMERGE: DELETE MAILDETAILS DFILE {0}", new Object[]{deleteRes});
            }
            additionalInfo.remove("record_maildetails");
            ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);
            return true;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION IN DELETING MAIL DETAILS DFILES FOR RECORD Exception: ", ex);
            return false;
        }
    }
    
    /**
     * Marks the job with status 22, which updateJobCompletionStatus keeps from then on; errors are
     * logged.
     */
    public static void handleTimeTakingrecords( ZWMailMergeJobInfo jobInfo, int status) throws Exception {
        try {
            logger.log(Level.INFO, "HANDLE LONG TIME TAKING JOB");
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            mailMergeApi.updateJobStatus( jobInfo, 22 );
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION IN HANDLING TIME TAKING JOBS Exception: ", ex);
        }
    }
    
    //Mails
    public static String getEmailAddressFromJSON( JSONObject detail, String key ) throws Exception {
        if(detail.has(key)) {
            Object emails = detail.opt(key);
            if(emails instanceof JSONArray) {
                return CommonUtils.JSONArrayToString((JSONArray)emails, ",", null);   
            } else {
                return emails.toString();
            }
        } else {
            return null;
        }
    }
    
    /**
     * Like getEmailAddressFromJSON, but array entries have merge fields replaced with the record's
     * values first; a plain string value is returned unchanged.
     */
    public static String getReplacedEmailIds(DocumentDetailsBean userBean, JSONObject detail, String key, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        if(detail.has(key)) {
            Object emails = detail.opt(key);
            if(emails instanceof JSONArray) {
                JSONArray recipients = (JSONArray)emails;
                recipients = MailMergeFieldUtil.replaceFieldIdsInEmailList( userBean, recipients, jsonModel, record);
                return CommonUtils.JSONArrayToString(recipients, ",", null);   
            } else {
                return emails.toString();
            }
        } else {
            return null;
        }
    }
    
    //Operation & Configurations related
    
    public static String getOperation(int jobType) throws Exception {
        String defOperation = "merge";
        JSONObject mmJobTypes = MailMergeUtil.getClassAsJson(MailMergeConstants.JOBS.TYPE.class);
        JSONArray operations = CommonUtils.getJSONKeyNames(mmJobTypes);
        for(Object operationName : operations) {
            int operation = mmJobTypes.optInt((String)operationName);
            if (MailMergeJobOperationUtil.isOperationPresent(jobType, operation)) {
                return MailMergeConstants.JOBS.TYPE_ACTION_MAP.getOrDefault(operation, defOperation);
            }
        }
        return defOperation;
    }
    
    /**
     * Reads saved settings as values[feature][operation], the feature defaulting to merge; a null
     * operation returns the whole feature object, and any missing level gives null.
     */
    public static JSONObject getOperationValues(DocumentDetailsBean userBean, String operation, String feature) throws Exception {
        feature = (feature != null) ? feature : "merge";
        JSONObject values = PrepareDocumentUtil.getValues(userBean);
        if( values != null) {
            values = values.optJSONObject(feature);
            if( values != null && operation != null ) values = values.optJSONObject(operation);
        }
        return values;
    }
    
    /**
     * Copies each common attachment of a settings object into a file owned by the document owner
     * and repoints the entry at it: space_id becomes the owner zuid, dfs_path the new name built
     * from document id, operation, sub operation and the 1-based index, and default_file is set so
     * deleteJobDFiles keeps it. The entries are changed in place.
     */
    public static void processCommonAttachmentForSaveSettings(DocumentDetailsBean userBean, JSONObject operationInfo, String operation, String subOperation) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        JSONArray commonAttachment = operationInfo.optJSONArray("common_attachments");
        if(commonAttachment == null || commonAttachment.length() <= 0) {
           return;
        }
        ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
        String serviceName = WriterConstants.ZFS.SERVICETYPE_WRITER;
        int j = commonAttachment.length();
        for (int i = 0; i < j; i++) {
            JSONObject attachment = commonAttachment.getJSONObject(i);
            String dfsPath = attachment.optString("dfs_path");
            String space = attachment.optString("space_id", getDefaultJobSpaceId());
            byte[] commonAttachmentBytes = fileApi.getDFile(space, "-1", serviceName, dfsPath);
            String filePath = PrepareDocumentUtil.getDFileNameForSaveAttachmentAsDefault(docId, operation, subOperation, i+1);
            fileApi.addDFile(ownerZuid, "-1", serviceName, filePath, commonAttachmentBytes);
            attachment.put("space_id", ownerZuid);
            attachment.put("dfs_path", filePath);
            attachment.put("default_file", true);
            commonAttachment.put(i, attachment);
        }
        operationInfo.put("common_attachments", commonAttachment);
    }
    
    /**
     * Makes sure every token a later merge may need exists for the current user: folder, team
     * folder, DRE, both sign tokens, workflow and the data connector. A missing model is loaded
     * from the document, or replaced by an empty CSV model so the CSV connector is used. Any
     * failure throws and skips the remaining tokens.
     */
    public static void generateAllRequiredOauthTokens(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        if(jsonModel == null) {
            jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
        }
        if( jsonModel == null ) {
            jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeDataModel.SOURCE.CSV, new JSONObject());
        }
        //folder
        generateAuthTokenForFolder(userBean);
        //docfolder
        generateAuthTokenForWDFolder(userBean);
        //dre
        DelugeUtil.generateAuthTokenForDre(currentUserZuid);
        //sign API token
        SignApiUtil.getOAuthToken(1, currentUserZuid);
        //sign plugin token
        SignApiUtil.getSignPluginOAuthToken(1, currentUserZuid);
        //workflow itself
        WorkflowOnMergeComplete.cacheAuthForWorkflow(userBean);
        //connector
        MailMergeConnector connector = MailMergeConnectorFactory.getConnector(jsonModel.getSource());
        connector.getOAuthToken(currentUserZuid);
    }

    

    
    /**
     * Checks and rewrites an operation's settings before a job is stored. store, workflow, email,
     * sign and fill check the target folder and may replace it with a valid or default folder;
     * missing create or publish rights throw R6021 or R6023. email rejects an invalid from address
     * with R6022, while sign falls back to the user's own address. invoke settings, and any with
     * custom functions or post-merge actions, refresh the DRE token and swap in saved function
     * settings owned by another user. A null model counts as an empty CSV model.
     */
    public static void validateValues(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String operation, JSONObject values) throws Exception {
        
        if (jsonModel ==null) {
            jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeDataModel.SOURCE.CSV, new JSONObject());
        }
        String tokenType = ZWApiFactory.getInstance().getZWIamApi().getCurrentTokenType();
        logger.log(Level.INFO, "CURRENT TOKEN TYPE: {0}", new Object[] {tokenType});
        String currentUserZuid = userBean.getCurrentUserZuidString();
        
        MailMergeConnector connector = MailMergeConnectorFactory.getConnector(jsonModel.getSource());
        if ("store".equals(operation) ) {
            // A given folder is checked for create rights and written into folder_info.folderid;
            // with no folder and no folder_info a default folder is stored through
            // setFolderIdForValidation.
            String folderId = MailMergeJobAttachmentUtil.getFolderIdForValidation(values);
            
            if (folderId != null) {
                folderId = MailMergeDocumentUtil.getValidFolderId(userBean, currentUserZuid, folderId);
                ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
                if ( !capabilities.canCreateFiles()) {
                    logger.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
                    throw new Exception("R6021");
                }
                JSONObject folderInfo = values.optJSONObject("folder_info");
                if (folderInfo == null) {
                    folderInfo = new JSONObject();
                }
                folderInfo.put("folderid", folderId);
                values.put("folder_info", folderInfo);
            } else {
                if (values.has("folder_info") == false) {
                    folderId = MailMergeDocumentUtil.getValidFolderId(userBean, currentUserZuid, folderId);
                    MailMergeJobAttachmentUtil.setFolderIdForValidation(values, folderId);
                }
            }
        }
        if ("workflow".equals(operation) ) {
            // Workflow settings must contain storeinfo, since getJSONObject throws when it is
            // missing.
            JSONObject folderInfo = values.getJSONObject("storeinfo");
            String folderId = MailMergeJobAttachmentUtil.getFolderIdForValidation(folderInfo);
            
            if (folderId != null) {
                // A folder id containing "FOLDER" is replaced by the user's own folder before the
                // permission check.
                if (folderId.contains("FOLDER")) {
                    folderId = MailMergeDocumentUtil.getMyFolderId(userBean, currentUserZuid);
                    MailMergeJobAttachmentUtil.setFolderIdForValidation(folderInfo, folderId);
                }
                ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
                if ( !capabilities.canCreateFiles()) {
                    logger.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
                    throw new Exception("R6021");
                }
            } else {
                if (folderInfo.has("folder_info") == false) {
                    folderId = MailMergeDocumentUtil.getMyFolderId(userBean, currentUserZuid);
                    MailMergeJobAttachmentUtil.setFolderIdForValidation(folderInfo, folderId);
                }
            }
        }
        // The record count is fetched for every operation; email and sign pass it to
        // validateFromAddress.
        int recordsLen = connector.getRecordLength(userBean, jsonModel);

        logger.log(Level.INFO, "RECORD LENGTH: {0}", new Object[] {recordsLen});
        if ("email".equals(operation) ) {
            JSONObject storeInfo = values.optJSONObject("storeinfo");
            if (storeInfo != null) {
                String folderId = storeInfo.optString("folderid", null);
                folderId = MailMergeDocumentUtil.getValidFolderId(userBean, currentUserZuid, folderId);
                if (MailMergeDocumentUtil.canPublishFilesInFolder(userBean, currentUserZuid, folderId) == false) {
                    logger.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE EXTERNAL SHARE PERMISSION");
                    throw new Exception("R6023");
                }
                storeInfo.put("folderid", folderId);
            }
            
            String fromAddress = values.optString("from_address");
            
            JSONObject validationResponse = connector.validateFromAddress(userBean, fromAddress, recordsLen, new JSONObject());
            boolean isValidEmailAddress = validationResponse.optBoolean("is_valid_email");
            if (isValidEmailAddress == false) {
                throw new Exception("R6022");
            }
            boolean isGroupEmail = validationResponse.optBoolean("is_group_email");
            values.put("group_email", isGroupEmail);
            // Event tracking is switched off when the sender is not DMARC verified; other settings
            // are left as they are.
            if(!validationResponse.optBoolean("is_dmarc_verified", false)){
                values.put("track_email_events", false);
            }
        
        }
        if ("sign".equals(operation) ) {
            JSONObject emailInfo = values.optJSONObject("emailinfo");
            if (emailInfo != null) {
                String fromAddress = emailInfo.optString("from_address");
                JSONObject validationResponse = connector.validateFromAddress(userBean, fromAddress, recordsLen, new JSONObject());
                boolean isValidEmailAddress = validationResponse.optBoolean("is_valid_email");
                if ( isValidEmailAddress == false) {
                    logger.log(Level.INFO, "SELECTED EMAIL ADDRESS IS NOT VALID");
                    ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
                    emailInfo.put("from_address", user.getPrimaryEmail());
                }
                boolean isGroupEmail = validationResponse.optBoolean("is_group_email");
                emailInfo.put("group_email", isGroupEmail);
                if(!validationResponse.optBoolean("is_dmarc_verified", false)){
                    emailInfo.put("track_email_events", false);
                }
            }
            
            JSONObject storeInfo = values.optJSONObject("storeattachmentinfo");
            if (storeInfo != null) {
                String folderId = storeInfo.optString("folderid", null);
                folderId = MailMergeDocumentUtil.getValidFolderId(userBean, currentUserZuid, folderId);
                if ( folderId != null) {
                    ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
                    if ( !capabilities.canCreateFiles()) {
                        logger.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
                        throw new Exception("R6021");
                    }
                }
                storeInfo.put("folderid", folderId);
            }
        }
        if ("invoke".equals(operation) || values.has("postmerge_action") || values.has("customfunctioninfo") ) {
            DelugeUtil.generateAuthTokenForDre(currentUserZuid);
            JSONObject oldValues = getOperationValues(userBean, operation, null);
            if(values.has("customfunctioninfo")) {
                JSONObject functionInfo = values.optJSONObject("customfunctioninfo");
                String zuid = functionInfo.optString("zuid");
                // A custom function saved under a different zuid is replaced by the version in the
                // saved settings for this operation.
                if(!currentUserZuid.equals(zuid)){
                    JSONObject oldFunctionInfo = oldValues.optJSONObject("customfunctioninfo");
                    values.put("customfunctioninfo",oldFunctionInfo);
                }
            }
            if(values.has("postmerge_action")) {
                JSONArray postMergeActions = values.optJSONArray("postmerge_action");
                for (int i=0;i<postMergeActions.length();i++){
                    JSONObject postMergeAction = postMergeActions.optJSONObject(i);
                    int type = postMergeAction.optInt("operation");
                    if(type == 256) {
                        String zuid = postMergeAction.optString("zuid");
                        if (!currentUserZuid.equals(zuid)) {
                            JSONArray oldpostMergeActions = oldValues.optJSONArray("postmerge_action");
                            // For an invoke action (256) of another user, the saved 256 action
                            // takes its place; with several saved ones the last in the list wins.
                            for (int j = 0; j < oldpostMergeActions.length(); j++) {
                                JSONObject oldpostMergeAction = oldpostMergeActions.optJSONObject(j);
                                int oldtype = oldpostMergeAction.optInt("operation");
                                if (oldtype == 256) {
                                    postMergeActions.put(i, oldpostMergeAction);
                                }
                            }
                        }
                    }
                }
            }

        }
        if ("fill".equals(operation)) {
            String folderId = values.optString("folderid", null);
            // Fill settings must point to a folder in which files can be published, after the
            // folder id is made valid.
            folderId = MailMergeDocumentUtil.getValidFolderId(userBean, currentUserZuid, folderId);
            if (MailMergeDocumentUtil.canPublishFilesInFolder(userBean, currentUserZuid, folderId) == false) {
                logger.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE EXTERNAL SHARE PERMISSION");
                throw new Exception("R6023");
            }
            values.put("folderid", folderId);
        }
    }
    

    /**
     * Fetches and caches an OAuth token: the cache key uses DOCS_SERVICENAME and the domain is
     * DOCS_SERVER_URL, while client id and scopes equal those in generateAuthTokenForWDFolder.
     */
    public static void generateAuthTokenForFolder(DocumentDetailsBean userBean) throws Exception {
        String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME;
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(userBean.getCurrentUserZuidString(), serviceName);
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
        String[] scopes = { WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME+".files.ALL", "WorkDrive.files.ALL", "WorkDrive.workspace.ALL"};
        String domainUrl = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
        OAuthUtil.getIAMOAuthToken(userBean.getCurrentUserZuidString(), redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }
    
    /**
     * Same as generateAuthTokenForFolder, but the cache key uses WORKDRIVE_SERVICENAME and the
     * domain is TEAMDRIVE_SERVER_URL.
     */
    public static void generateAuthTokenForWDFolder(DocumentDetailsBean userBean) throws Exception {
        String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(userBean.getCurrentUserZuidString(), serviceName);
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
        String[] scopes = { WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME+".files.ALL", "WorkDrive.files.ALL", "WorkDrive.workspace.ALL" };
        String domainUrl = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
        OAuthUtil.getIAMOAuthToken(userBean.getCurrentUserZuidString(), redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }
    
    /**
     * Reverses encryptJobIds and also accepts plain ids. A numeric id is both job and record id,
     * with no soid. Other ids are decrypted unless they already look like soid_number, then split
     * on "_": the last part is the record id and the job id, the first part the soid when there
     * are two or more parts, and the middle part the job id when there are three. Examples:
     * "900_123" gives soid 900 and job and record 123; "900_123_456" gives job 123 and record 456.
     * An empty or "null" soid becomes null.
     */
    public static JSONObject getJobIdDetails(String uniqueId) {
        String soid =null;
        long jobId = -1;
        long recordId  = -1;
        if (CommonUtils.isNumber(uniqueId)) {
            // a plain numeric id is both the job id and the record id
            jobId  = recordId = Long.parseLong(uniqueId);
        } else {
            if (uniqueId.contains("_") && CommonUtils.isNumber(uniqueId.split("_")[1])) {
                // already in plain soid_jobid form; used as it is
            } else {
                uniqueId = GeneralUtils.decryptZID(uniqueId);
            }
            String[] list = uniqueId.split("_");
            int len = list.length;
            jobId = recordId = Long.parseLong(list[len-1]);
            // A single part carries no soid; the call stack is logged to find such callers.
            if (len == 1) {
                String stackTrace = CommonUtils.getStackTrace(2, 4);
                logger.log(Level.INFO, "SOID NOT PRESENT IN ENCRYPTED ID. TRACE {0}", new Object[] { stackTrace });
            }
            if (len > 1) {
                soid = list[0];
            }
            if (len > 2) {
                jobId = Long.parseLong(list[1]);
            }
        }
        
        if (soid == null || "".equals(soid) || "null".equals(soid)) {
            String stackTrace = CommonUtils.getStackTrace(2, 4);
            logger.log(Level.INFO, "SOID IS NULL WHILE DECRYPTING FOR JOB ID {0}, RECORD ID: {1}. TRACE: {2}", new Object[]{jobId, recordId, stackTrace });
            soid = null;
        }
        JSONObject jobIdDetails = new JSONObject();
        jobIdDetails.put("soid",soid);
        jobIdDetails.put("jobId" , jobId);
        jobIdDetails.put("recordId" , recordId);
        
        return jobIdDetails;
    }
    
    /**
     * Joins soid, job id and record id with "_", leaving out -1 values, and encrypts the result.
     * Example: ("900", 123, -1) encrypts "900_123". With job -1 and record 456 the text is
     * "900_456", which getJobIdDetails reads as job and record 456.
     */
    public static String encryptJobIds(String soid, long jobId, long recordId) {
        String value = soid;
        if(jobId != -1){
            value = value + "_" + String.valueOf(jobId);
        }
        if(recordId != -1){
            value = value + "_" + String.valueOf(recordId);
        }
        return  GeneralUtils.encryptionAndEncode(value, false);
    }

    /**
     * Remote users use the document owner's zuid as soid; others the org id that PricingUtil
     * returns for mail limits on this resource.
     */
    public static String getSoid(DocumentDetailsBean userBean) throws Exception {
        return userBean.isRemote() ? userBean.getOwnerZuidString() : PricingUtil.getZidForMailLimit(userBean.getCurrentUserZuidString(),userBean.getResourceId(),userBean.getDocumentManagement());
    }

    /**
     * The soid is not used: every overload of getJobSpaceId ends in the default job space.
     */
    public static String getJobSpaceId(String soid) throws Exception {
        return getDefaultJobSpaceId();
    }    
    
    public static String getJobSpaceId(DocumentDetailsBean userBean) throws Exception {
        String soid = getSoid(userBean);
        return getJobSpaceId(soid);
    }

    /**
     * Returns the job space for the given job: mail merge, automation and category 8 jobs
     * use the job's own SOID, all others the default job space.
     */
     public static String getJobSpaceId(ZWMailMergeJobInfo jobInfo) throws Exception {
        if (jobInfo == null) {
            return getDefaultJobSpaceId();
        }
        if (MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory()) == true || MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory()) == true || jobInfo.getCategory() == 8) {
            return getJobSpaceId(jobInfo.getSOID());
        }
        return getDefaultJobSpaceId();
    }

    public static String getDefaultJobSpaceId() {
        return "writer_mailmerge";
    }
    
    /**
     * For the automation service the buffer merge is restarted only when the soid is among its own
     * linked soids, once per occurrence; for any other service it is always restarted. serviceName
     * must not be null.
     */
    public static void handlePlanChange(String soid) throws Exception {
        String serviceName =   LicenseUtils.getServiceName(soid);
        logger.log(Level.INFO, "handlePlanChange service name : {0}", new Object[]{serviceName});
        if(serviceName.equals("WriterAutomation")){
            List<String> linkedSoid = ZWServiceOrgUtils.getAutomationLinkedSoids(Long.parseLong(soid));
            logger.log(Level.INFO, "handlePlanChange linked soids : {0}", new Object[]{linkedSoid});
            for(int i=0;i<linkedSoid.size();i++){
                if (linkedSoid.get(i).equals(soid)) {
                    reInitiateBufferMerge(soid);
                }
            }
        }else{
            reInitiateBufferMerge(soid);
        }
    }
    /**
     * Re-queues every buffered bulk job of this soid: job ids are read from the BULK_BUFFER list
     * of the priority job pool, and each job whose soid matches is indexed again under the
     * writer_mm_dblock lock, with an image count taken from the document's current content. Jobs
     * of other soids are skipped.
     */
    public static void reInitiateBufferMerge(String soid) throws Exception {
        logger.log(Level.INFO, "reinitiate buffer merge : {0}", new Object[]{soid});
        CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
        List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER);
        logger.log(Level.INFO, "reinitiate buffer merge list : {0} list count : {1}", new Object[]{jobList,jobList.size()});
        for(int i =0;i<jobList.size();i++){
            long jobId = Long.parseLong(jobList.get(i));
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(soid, jobId);
            logger.log(Level.INFO, "reinitiate buffer merge jobid: {0} jobid soid : {1}", new Object[]{jobId, jobDetails.getSOID()});
            if (jobDetails.getSOID().equals(soid)) {
                String operationId = "Priority";
                TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
                DocumentDetailsBean userBean = getUserDetailsBean(jobDetails);
                JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, false);
                int imageCount = DocumentUtil.getImageCountInDocument(fileContent);
                JSONObject job = new JSONObject();
                job.put("purpose", "addjob");
                job.put("jobid", jobDetails.getJobId());
                job.put("soid", jobDetails.getSOID());
                job.put("imagecount", imageCount);
                bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
            }
        }
    }

    /**
     * Checks credit before a job of this type, using the job type as the SKU id. Remote users
     * always pass. When the propack API returns no day limit for the SKU the check passes with a
     * warning. Otherwise both the monthly available points and the day's available_api_limit must
     * be above 0. Any exception also passes. Example: 50 monthly points with a day limit of 0
     * fails.
     */
    public static boolean isCreditPointAvailable(DocumentDetailsBean userBean, int jobType) throws Exception {
        try{
            if (userBean.isRemote()) return true;
            ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);  
            JSONObject orgInfo = zohoFSApi.getServiceDetails(userBean);
            String serviceZid = orgInfo.optString("ZID");
            Long[] skuIdArray = {(long)jobType};
            String creditPointsZid = ZWServiceOrgUtils.getZidForCreditPoints(LicenseUtils.getServiceName(serviceZid), serviceZid);
            CreditPoints creditPoints = CreditPointsUtil.getCredits(creditPointsZid);
            JSONObject jobTypeLimits = ZWApiFactory.getInstance().getZWPropackApi().getJobTypeDayLimit(creditPointsZid, skuIdArray, creditPoints).optJSONObject(String.valueOf(jobType));
            logger.log(Level.INFO,"CREDIT POINTS: skuIdArray : {0} creditPointsZid : {1} creditPoints : {2} jobTypeLimits : {3} serviceZid : {4}",new Object[]{skuIdArray,creditPointsZid,creditPoints,jobTypeLimits,serviceZid});
            if (jobTypeLimits == null || jobTypeLimits.length() == 0) {
                logger.log(Level.WARNING, ">>>Job Limits not available in db. serviceZid - {0} : jobType - {1}", new Object[]{serviceZid, jobType});
                return true;
            } else {
                // The cast drops any fraction, so 0.5 available points counts as 0 and fails.
                int monthlyCreditAvailable = (int)creditPoints.getAvailablePoints();
                int dailyCreditAvailable = Integer.valueOf(jobTypeLimits.optString("available_api_limit", "0"));
                if(monthlyCreditAvailable>0){
                    if(dailyCreditAvailable > 0){
                        return true;
                    }else{
                        return false;
                    }
                }else{
                    return false;
                }
            }
        }catch (Exception e){
            logger.log(Level.WARNING,"MAILMERGE ASSERTION:EXCEPTION IN CHECKING CREDIT POINTS Exception: ",e);
        }
        return true;
    }
    
    /**
     * Deletes mail merge transaction lock rows older than 24 hours (24 * 60 * 1000 * 60 =
     * 86,400,000 ms) in batches of 300, pausing 3 seconds after each batch, until one deletes
     * nothing. The cut-off is fixed at the start, so rows ageing past it meanwhile wait for the
     * next run. Example: 700 stale rows take batches of 300, 300, 100 and 0. Errors, including an
     * interrupted sleep, end the run and are logged.
     */
    public static void deleteStaleTransactionMeta() {
		try {
                    DocumentManagement docMgnt = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS);
                    ZWFileApi fileAPI = ZWApiFactory.getInstance().getZWFileApi(docMgnt);
                    long persistTime = 24 * 60 * 1000 * 60;
                    long staleTime = System.currentTimeMillis() - persistTime;
                    int iteration = 1;
                    int result = 0;
                    do {
                        result = fileAPI.deleteWriterTransactionLockBeforeTime("writer_mm_dblock", staleTime, 300);
                        logger.log(Level.INFO, "CLEANING TRANSACTION LOCK ROW FOR MAILMERGE. ITERATION {0} - COUNT: {1}", new Object[] { iteration, result });
                        iteration += 1;
                        Thread.sleep(3000); //3 seconds
                    } while (result > 0);
                } catch (Exception e) {
                    logger.log(Level.WARNING, "Exception in deleting stale data", e);
                }
    }

    /**
     * Same as getSoid for local users with a resource, but returns "-1" for remote users, a
     * missing resource id or any error instead of throwing.
     */
    public static String getZid (DocumentDetailsBean userBean) {
        String zid = "-1";
        try {
            if (!userBean.isRemote() && userBean.getResourceId() != null) {
                zid = PricingUtil.getZidForMailLimit(userBean.getCurrentUserZuidString(),userBean.getResourceId(),userBean.getDocumentManagement());
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN GET ZID. Exception: ", e);
        }
        return zid;
    }
}
