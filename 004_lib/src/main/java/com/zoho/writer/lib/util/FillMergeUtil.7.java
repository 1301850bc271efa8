package com.zoho.writer.lib.util;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.util.restapi.ZWRestApiResourceInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for fill-and-submit jobs. They are stored through the mail-merge job API under category
 * 4, with their additional info kept in a dfile.
 */
public class FillMergeUtil {

	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

	/**
	 * Replaces every ${fieldName} placeholder in the given string with its filled value.
	 * Placeholders without a filled value are left as they are.
	 */
	public static String replaceFieldsInString(String nameString, JSONObject fillData , boolean isSequenceField) throws  Exception{
		if(nameString != null && !nameString.equals(""))
		{
			String pattern = "\\$\\{";
			Pattern regex = Pattern.compile(pattern);
			Matcher matcher = regex.matcher(nameString) ;
			String patternClose = "\\}";
			Pattern regexClose = Pattern.compile(patternClose);
			int lastModified = 0 ;
			while(matcher.find())
			{
				// Matcher positions are relative to the substring it was built on; adding
				// lastModified turns them back into offsets in nameString.
				int index = matcher.start() + lastModified ;
				String splitStringStart = nameString.substring(index +2);
				Matcher matcherClose = regexClose.matcher(splitStringStart);
				// Without a closing brace index is not moved, and the scan resumes one character
				// past the '$'.
				if (matcherClose.find())
				{
					String fieldName = splitStringStart.substring(0, matcherClose.start()) ;
					String fieldValue = getFilledFieldValue(fillData, fieldName, isSequenceField) ;
					if(fieldValue != null )
					{
						nameString = nameString.substring(0, index) + fieldValue + splitStringStart.substring(matcherClose.start() + 1);
						// This leaves index on the last character of the inserted value, so the
						// next search starts just after it and inserted text is never scanned
						// again. Example: "Hi ${a} and ${b}" with a="X" becomes "Hi X and ${b}",
						// index goes from 3 to 3, and scanning resumes at offset 4.
						index = index - 1 + fieldValue.length() ;
					}
					else
					{
						index = index + 2 + matcherClose.start()  + 1   ;
					}
				}
				// Stops once there is nothing left after index to scan. Without this check the
				// next substring call could throw.
				if (index + 1  >= nameString.length()) {
					break;
				}
				// The matcher is rebuilt on each pass because nameString changes whenever a value
				// is inserted.
				matcher = regex.matcher(nameString.substring(index + 1 )) ;
				lastModified = index + 1  ;
			}
		}
		return  nameString ;
	}

	public static JSONObject getDocInfoDetails(DocumentDetailsBean userBean) throws Exception {
		JSONObject docDetails = new JSONObject();
		String resoureceId = userBean.getResourceId();
		ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId,
				userBean.getDocumentManagement(), "document");
		JSONObject docInfo = rInfoResponse.getRestAPIResponse();
		docDetails.put("document_id", resoureceId);
		// optString turns missing keys into empty strings.
		docDetails.put("creator_id", docInfo.optString("creator_id"));
		docDetails.put("document_name", docInfo.optString("document_name"));
		docDetails.put("created_by", docInfo.optString("created_by"));
		docDetails.put("download_url", docInfo.optString("download_url"));
		docDetails.put("parent_folder_id", docInfo.optString("parent_folder_id"));
		docDetails.put("open_url", docInfo.optString("open_url"));
		return docDetails;
	}

	public static JSONObject getFillInfoDetails(JSONObject fillInfoDet, long jobId, long recordId, String webhookStatus, boolean storeStatus, boolean mailStatus, boolean signStatus, String documentName, JSONObject filledData, JSONObject filledDataFormats) throws Exception {
		JSONObject fillInfo = new JSONObject();
		JSONObject status = new JSONObject();
		JSONObject email_info = new JSONObject();
		email_info = fillInfoDet.optJSONObject("email_info");
		fillInfo.put("document_name", documentName);
		fillInfo.put("submitter_permissions", fillInfoDet.optJSONArray("submitter_permissions"));
		fillInfo.put("folder_id", fillInfoDet.optString("folder_id"));
		fillInfo.put("recipients", email_info.optString("recipients"));
		fillInfo.put("filled_data",filledData);
		fillInfo.put("filled_data_formats",filledDataFormats);
		fillInfo.put("filled_document_download_url", getFilledDocumentDownloadUrl(null, jobId, recordId));
		status.put("webhookStatus", webhookStatus);
		status.put("storeStatus", storeStatus);
		status.put("mailStatus", mailStatus);
		status.put("signStatus", signStatus);
		fillInfo.put("status", status);
		return fillInfo;
	}

	/**
	 * Creates a fill-submit scheduler job for the document and returns its job info.
	 *
	 * @param userBean
	 * @param jobAdditionalInfo
	 * @param versionId
	 * @throws Exception
	 */
	public static ZWMailMergeJobInfo addFillSubmitWriterJob(DocumentDetailsBean userBean, JSONObject jobAdditionalInfo,
															String versionId) throws Exception {
		long jobId = -1L;
		String zDocFilePath = "";
		try {
			ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String currentUserZuid = userBean.getCurrentUserZuidString();
			String authorId = userBean.getOwnerZuidString();
			String resourceId = userBean.getResourceId();
			String soid = PricingUtil.getZidForMailLimit(currentUserZuid, resourceId, userBean.getDocumentManagement());

			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
			String documentName = DocumentUtil.getDocumentName(resourceInfo.getName());

			String lang = DocumentUtil.getUserLanguage(userBean);
			new ZWFileInfoBean(resourceId, documentName, null, null, lang, versionId);

			long executeTime = -1L;
			// Category 4 must match the category used by getFillSubmitJobCategories,
			// getFillSubmitJobs and getFillSubmitRecord, or the job will not be listed as a
			// fill-submit job.
			int jobType         = 8;
			int category = 4;
			LOGGER.log(Level.INFO, "ZUID: {0} OWNER ZUID: {1} FILLMERGE: CREATING FILLMERGE SCHEDULER JOB FOR {2}, " +
					"SCHEDULE TIME: {3}", new Object[]{currentUserZuid, authorId, resourceId, executeTime});


			jobId = ZWApiFactory.getInstance().getZWOneTimeJobApi().generateJobId(authorId);
			int jobStatus       = 1;
			// The job id is generated first because the dfile path includes it. The job row itself
			// keeps only the path and zid, not the additional info.
			String filePath = FillMergeUtil.saveJobAdditionalInfo(jobId, soid, userBean, jobAdditionalInfo);
			if(filePath == null) {
				throw new Exception("Error in saving additionalInfo in dfile");
			}

			JSONObject additionalInfo = new JSONObject();
			additionalInfo.put("file_path",filePath);
			additionalInfo.put("zid",soid);

			// An executeTime of -1 means the job runs immediately.
			executeTime = (executeTime != -1L) ? executeTime : System.currentTimeMillis();

			fillMergeApi.addJobInfo(soid, jobId, authorId, resourceId,  zDocFilePath,  authorId,
					WriterConstants.ZFS.SERVICETYPE_WRITER, jobType, System.currentTimeMillis(), executeTime, jobStatus,
					additionalInfo, category);

			LOGGER.log(Level.INFO,"ZUID: {0} FILLMERGE: NEW JOB CREATED : {1}",new Object[]{authorId, jobId});

			ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);

			return jobInfo;
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION IN SCHEDULING JOBS. Exception: ", e);
			// The exception is logged and rethrown, so callers still see the failure.
			throw e;
		}
	}

	/**
	 * Replaces the merge-field markers in the value with the matching sequence numbers.
	 * Fields without a sequence number are left as they are.
	 */
	public static String replaceSequenceNumberFieldsInValue(String fieldValue, JSONObject sequenceNumberInfo) {
		String replacedFieldValue = fieldValue;
		if (sequenceNumberInfo == null) {
			return replacedFieldValue;
		}
		int mergeStartIdx = fieldValue.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode());
		int mergeEndIdx = fieldValue.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode());
		String fieldLabel = "";
		String fieldVal = "";
		while (mergeStartIdx != -1) {
			fieldLabel = replacedFieldValue.substring(mergeStartIdx + 1, mergeEndIdx);
			fieldVal = sequenceNumberInfo.optString(fieldLabel, "");
			int nextSearchIdx = mergeEndIdx + 1;
			// An empty sequence value counts as no value. The markers are kept and the search
			// continues past the end marker.
			if (!fieldVal.equals("")) {
				// String.replace swaps every occurrence of this marked label at once, not only the
				// one found at mergeStartIdx.
				replacedFieldValue = replacedFieldValue.replace(DocumentConstants.UNICODE.MERGE_START.getCode()
						+ fieldLabel + DocumentConstants.UNICODE.MERGE_END.getCode(), fieldVal);
				// the replaced text may be shorter, so continue right after the inserted value
				nextSearchIdx = mergeStartIdx + fieldVal.length();
			}
			mergeStartIdx = replacedFieldValue.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode(), nextSearchIdx);
			mergeEndIdx = replacedFieldValue.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode(), mergeStartIdx);
		}
		return replacedFieldValue;
	}

	/**
	 * Replaces ${fieldName} placeholders in the recipients with the filled values.
	 * Recipients can be plain strings or objects whose "recipient_" keys hold the placeholders.
	 */
	public static JSONArray replaceFieldsInRecipientsArray(JSONArray recipient, JSONObject filledData) throws Exception {
		// The array and its objects are changed in place, and the same array is returned.
		for (int i = 0; i < recipient.length(); i++) {
			Object recipientString = recipient.opt(i);
			// Plain-string recipients must start with "${". After every "${" and "}" is stripped,
			// the rest is the field name, and optString turns a missing field into an empty
			// string.
			if (recipientString instanceof String currentRecipient) {
				if (currentRecipient.startsWith("${")) {
					currentRecipient = currentRecipient.replaceAll("\\$\\{", "");
					currentRecipient = currentRecipient.replaceAll("\\}", "");
					String emailValue = filledData.optString(currentRecipient);
					recipient.put(i, emailValue);
				}
			} else if (recipientString instanceof JSONObject recipientObject) {
				for (String key : recipientObject.keySet()) {
					if (key.contains("recipient_")) {
						String value = recipientObject.optString(key);
						if (value.startsWith("${")) {
							value = value.replaceAll("\\$\\{", "").replaceAll("\\}", "");
							String emailValue = getFilledFieldValue(filledData, value, false);
							// Object recipients keep their placeholder when the field has no
							// filled value.
							if (emailValue == null) {
								continue;
							}
							recipientObject.put(key, emailValue);
						}
					}
				}
				recipient.put(i, recipientObject);
			}
		}
		return recipient;
	}

	public static String replaceFieldsInRecipients(JSONArray recipient, JSONObject filledData) throws JSONException, Exception {
		// org.json's join writes each element as JSON text, so strings come out quoted.
		return replaceFieldsInRecipientsArray(recipient, filledData).join(",");
	}

	public static boolean addRecordToFillSubmitJob(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, long recordId,
												   JSONObject recordInfo, JSONObject additionalInfo, int executeTime) throws Exception {
		// Records with a scheduled time get status 4, and immediate ones get status 0.
		int recordStatus = executeTime != -1 ? 4 : 0;
		JSONObject operationInfo = new JSONObject();
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		boolean addStatus = fillMergeApi.addRecordInfo(jobInfo, recordId, recordInfo, operationInfo, recordStatus, additionalInfo);
		return addStatus;
	}

	private static String getDFileNameForZDoc() {
		return CommonUtils.generateRandomString() + "_zdoc.json";
	}


	public static List<Integer> getFillSubmitJobCategories()throws  Exception
	{
		List<Integer> categories = new ArrayList<>();
		categories.add(4);
		return categories;
	}


	public static List<ZWMailMergeRecordInfo> getFillSubmitRecords(ZWMailMergeJobInfo jobInfo) throws Exception
	{
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		return fillMergeApi.getRecordsInfo(jobInfo);
	}

	/**
	 * Linear scan over all records of the job. Returns null when no record has this id.
	 */
	public static ZWMailMergeRecordInfo getFillSubmitRecord(ZWMailMergeJobInfo jobInfo, long recordId) throws Exception {
		List<ZWMailMergeRecordInfo> recordsInfo = getFillSubmitRecords(jobInfo);
		for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
			if (recordInfo.getRecordId() == recordId) {
				return recordInfo;
			}
		}

		return null;
	}

	public static ZWMailMergeRecordInfo getFillSubmitRecord(long recordId) throws Exception
	{
		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);

		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
		return recordInfo;
	}



	public static boolean  updateFillSubmitRecordInfo(DocumentDetailsBean userBean, long jobId, long recordId, JSONObject operationInfo,
													  int status, boolean isRetry) throws Exception
	{
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);
		ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(jobInfo, recordId);

		fillMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operationInfo);
		// A status of -1 leaves the record status unchanged. The operation info is always written.
		if(status != -1) {  fillMergeApi.updateRecordStatus(jobInfo, recordInfo, status); }

		// This always returns true. Failures reach the caller only as exceptions.
		return true;
	}

	public static boolean updateRecordAdditionalInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, JSONObject additionalInfo) throws Exception {
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		fillMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);

		return true;
	}

	public static JSONObject getOperationStatusInfo(JSONObject additionalInfo, JSONObject operationInfo) throws Exception {
		JSONObject resultInfo = additionalInfo.optJSONObject("result_info");

		// The stored result_info wins, and operationInfo is used only when it is missing or empty.
		if(resultInfo == null || resultInfo.length() == 0) {
			return operationInfo;
		}

		return  resultInfo;
	}

	public static void updateCreditPointsUsage(long recordId, JSONObject outputSettings, int status) throws Exception
	{
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
		JSONObject jobAdditionalInfo = recordInfo.getAdditionalInfo();

		JSONObject creditPointsInfo = jobAdditionalInfo.optJSONObject("credit_points_info");

		long creditPointsJobId = creditPointsInfo.optLong("credit_points_jobid");
		long creditPointsZid = creditPointsInfo.optLong("credit_points_zid");

		ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();

		// A job id of 0 or less, including a missing one, means nothing was reserved. In that case
		// neither usage nor completion is recorded.
		if (creditPointsJobId <= 0)
		{
			LOGGER.log(Level.WARNING, "Unable to record the credit point usage for zId - {0} : credit points jobId - {1}",
					new Object[] {creditPointsZid, creditPointsJobId});
			return;
		}

		// Usage is committed only for status 100. The credit points job is marked completed below
		// for any status, as long as a job id was found.
		if(status == 100) {

			boolean usageUpdateStatus = false;

			JSONObject formatsInSubmission = getFormatsInSubmission(outputSettings);

			// Usage is committed once per format key with a count of 1, whatever the value stored
			// for that key. Example: {pdf:2, docx:1, sheet:1} gives three commits, each of 1.
			for (Iterator<String> it = (Iterator<String>) formatsInSubmission.keys(); it.hasNext(); )
			{
				String format = it.next();

				long formatSkuId = 1;
				long skuCount = 1;

				// The "sheet" key added by getFormatsInSubmission has no SKU of its own and is
				// charged as "fillable_data_collection". Every other key is used directly as the
				// SKU name.
				if(format.equals("sheet")) {
					formatSkuId = SkuAgentConstants.getSkuIdByName("fillable_data_collection");
				} else {
					formatSkuId = SkuAgentConstants.getSkuIdByName(format);
				}

				usageUpdateStatus = zsSkuApi.commitUsage(creditPointsZid, creditPointsJobId, formatSkuId, skuCount);

				LOGGER.log(Level.INFO, "Creditpoints jobid - {0} : format sku id - {1} : usage recording status : {2}",
						new Object[] {creditPointsJobId, formatSkuId, usageUpdateStatus});
			}
		}

		boolean completeStatus = zsSkuApi.completed(creditPointsZid, creditPointsJobId);

		LOGGER.log(Level.INFO, "Creditpoints jobid - {0} : job completion status : {1}",
				new Object[] {creditPointsJobId, completeStatus});
	}

	/**
	 * Builds a count per output format. pdf is always counted once, email and store each add one
	 * for their format (pdf when none is given), and store_in_sheet adds "sheet". Example: actions
	 * [email, store] with email format pdf and store format docx gives {pdf:2, docx:1}.
	 */
	public static JSONObject getFormatsInSubmission(JSONObject outputSettings) throws Exception {
		JSONObject formatInfo = new JSONObject();

		formatInfo.put("pdf", 1);

		boolean isEmail = outputSettings.optJSONArray("actions").toList().contains("email");
		boolean isStore = outputSettings.optJSONArray("actions").toList().contains("store");

		String emailFormat = isEmail ? outputSettings.optJSONObject("email_info").optString("format", "pdf") : "";
		String storeFormat = isStore ? outputSettings.optJSONObject("store_info").optString("format", "pdf") : "";

		if(emailFormat != null && !emailFormat.equals("")) {
			formatInfo.put(emailFormat, (formatInfo.optInt(emailFormat, 0) + 1));
		}

		if(storeFormat != null && !storeFormat.equals("")) {
			formatInfo.put(storeFormat, (formatInfo.optInt(storeFormat, 0) + 1));
		}

		boolean isSheetCollection = outputSettings.optJSONArray("actions").toList().contains("store_in_sheet");

		if(isSheetCollection) {
			formatInfo.put("sheet", (formatInfo.optInt("sheet", 0) + 1));
		}

		return formatInfo;
	}

	public static List<ZWMailMergeJobInfo> getFillSubmitJobs(DocumentDetailsBean userBean)throws Exception {
		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);

		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		List<ZWMailMergeJobInfo> jobsList = fillMergeApi.getJobsList(MailMergeJobUtil.getSoid(userBean), userBean.getResourceId(), categories, -1, -1);
		return jobsList;
	}

	/**
	 * Returns null when the document has no fill-submit job with this id.
	 */
	public static ZWMailMergeJobInfo getFillSubmitJob(DocumentDetailsBean userBean, long jobId) throws Exception
	{
		List<ZWMailMergeJobInfo> jobs = getFillSubmitJobs(userBean);

		for (ZWMailMergeJobInfo jobInfo: jobs)
		{
			if (jobInfo.getJobId() == jobId)
			{
				return jobInfo;
			}
		}

		return null;
	}

	public static ZWMailMergeJobInfo getFillSubmitJob(long jobId)throws Exception{

		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);

		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);
		return jobInfo;
	}

	public static boolean isFillSubmitJobExists(DocumentDetailsBean userBean, long jobId) throws Exception
	{
		boolean isExists = false;
		List<ZWMailMergeJobInfo> jobs = getFillSubmitJobs(userBean);
		// A jobId of -1 asks whether the document has any fill-submit job at all.
		if(jobId != -1) {
			for (ZWMailMergeJobInfo jobInfo : jobs) {
				if (jobInfo.getJobId() == jobId) {
					return true;
				}
			}
		} else if(jobs != null && !jobs.isEmpty()) {
			return true;
		}


		return isExists;
	}

	/**
	 * Example: resource "R1" and job 42 give "R1/42/additional_info.json". Every save for the same
	 * job uses the same path.
	 */
	public static String getDFilePathForAdditionalInfo(String resourceId, long jobId) {
		return resourceId+"/"+jobId+"/additional_info.json";
	}

	/**
	 * This method will save the job's additional info in dfile and will return the path
	 * @return String path, or null if saving failed
	 */
	public static String saveJobAdditionalInfo(long jobId, String zid, DocumentDetailsBean userBean, JSONObject additionalInfo) {
		try	{
			String filePath = getDFilePathForAdditionalInfo(userBean.getResourceId(), jobId);
			// The "-1" document id must match the one used in getAdditionalInfoFromDFile and
			// deleteJobAdditionalInfoDFile.
			boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid,"-1",WriterConstants.ZFS.SERVICETYPE_WRITER,
					filePath, additionalInfo.toString().getBytes());
			// A failed save and an exception both return null. Callers treat null as failure.
			return dFileSave ? filePath : null;
		}  catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception in saving additionalInfo for jobId:"+jobId+", zId: "+zid+". Exception: ",e);
			return null;
		}
	}

	/**
	 * This method will fetch the additional info from dfile by using provided dfilepath
	 * @return additional info JSONObject, or null if it could not be read
	 */
	public static JSONObject getAdditionalInfoFromDFile(DocumentManagement documentManagement, String dfilePath, String zid)	{
		JSONObject fileJSON = null;
		String docId = "-1";
		try	{
			byte[] file = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getDFile(zid,docId, WriterConstants.ZFS.SERVICETYPE_WRITER,dfilePath);
			if(file != null && file.length !=0) {
				// This decodes with the platform default charset, matching the getBytes() call in
				// saveJobAdditionalInfo.
				String json = new String(file);
				fileJSON = new JSONObject(json);
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE FETCHING ADDITIONAL INFO. Exception: ",e);
		}
		// Returns null when the file is missing, empty or unreadable.
		return fileJSON;
	}

	public static boolean updateJobAdditionalInfo(long jobId, JSONObject additionalInfo, JSONObject jobAdditionalInfo, DocumentDetailsBean userBean) {
		try	{
			ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String zid = jobAdditionalInfo.optString("zid");
			// Reuses the zid stored on the job so the file stays in the same space. The owner's
			// zid is used only when none was stored.
			zid = ((zid != null && !zid.equals("") ? zid : PricingUtil.getZidForMailLimit(userBean.getOwnerZuidString(), userBean.getResourceId(), userBean.getDocumentManagement())));
			String filePath = FillMergeUtil.saveJobAdditionalInfo(jobId, zid, userBean, additionalInfo);
			if(filePath == null) {throw new Exception("Error in saving additionalInfo in dfile");}

			// The job row is updated only after the dfile save succeeds. A failed save leaves the
			// job's stored path unchanged.
			jobAdditionalInfo.put("file_path",filePath);
			jobAdditionalInfo.put("zid",zid);

			fillMergeApi.updateJobAdditionalInfo(fillMergeApi.getJobInfo(jobId),jobAdditionalInfo);
			return true;
		}  catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE UPDATING ADDITIONAL INFO. Exception: ",e);
			return false;
		}
	}

	/**
	 * Uses the zid and file_path written into the job's additional info when the job was created
	 * or updated. Returns false on any exception.
	 */
	public static boolean deleteJobAdditionalInfoDFile(ZWMailMergeJobInfo jobInfo) {
		boolean deleteStatus = false;
		try {
			JSONObject additionalInfo = jobInfo.getAdditionalInfo();
			String zid = additionalInfo.optString("zid");
			String filePath = additionalInfo.optString("file_path");

			deleteStatus = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement())
					.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE DELETING ADDITIONAL INFO DFILE. Exception: ",e);
		}
		return deleteStatus;
	}

}
