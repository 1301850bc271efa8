package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.json.JSONObject;

/**
 * Helpers for fill-and-submit jobs: credit point usage, additional info stored as dfiles, job and
 * record lookup, one time job scheduling, and deletion of expired record files.
 */
public class FillMergeUtil {

	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

	/**
	 * Prefers the non-empty "result_info" of the additional info and falls back to the operation info.
	 *
	 * @param additionalInfo
	 * @param operationInfo
	 * @throws Exception
	 */
	public static JSONObject getOperationStatusInfo(JSONObject additionalInfo, JSONObject operationInfo)
			throws Exception {
		// Treats an absent or empty "result_info" the same way; operationInfo is returned as is,
		// even if null.
		JSONObject resultInfo = additionalInfo.optJSONObject("result_info");
		if (resultInfo == null || resultInfo.length() == 0) {
			resultInfo = operationInfo;
		}
		return resultInfo;
	}

	public static void updateCreditPointsUsage(long recordId, JSONObject outputSettings, int status) throws Exception {
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
		JSONObject jobAdditionalInfo = recordInfo.getAdditionalInfo();
		JSONObject creditPointsInfo = jobAdditionalInfo.optJSONObject("credit_points_info");
		long creditPointsJobId = creditPointsInfo.optLong("credit_points_jobid");
		long creditPointsZid = creditPointsInfo.optLong("credit_points_zid");
		ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();

		// A job id of zero or less, including an absent key read as 0, skips both the commit and
		// the completion.
		if (creditPointsJobId <= 0) {
			LOGGER.log(Level.WARNING,
					"Unable to record the credit point usage for zId - {0} : credit points jobId - {1}",
					new Object[] { creditPointsZid, creditPointsJobId });
			return;
		}

		// Usage is committed only for status 100, but the credit job below is completed for any
		// status.
		if (status == 100) {
			boolean usageUpdateStatus = false;
			JSONObject formatsInSubmission = getFormatsInSubmission(outputSettings);
			Iterator it = formatsInSubmission.keys();
			while (it.hasNext()) {
				String format = (String) it.next();
				long formatSkuId = 1L;
				long skuCount = 1;
				// The "sheet" key is charged under the fillable_data_collection SKU; every other
				// key must match a SKU name as it stands.
				if (format.equals("sheet")) {
					formatSkuId = SkuAgentConstants.getSkuIdByName("fillable_data_collection");
				} else {
					formatSkuId = SkuAgentConstants.getSkuIdByName(format);
				}
				// Each distinct format key commits exactly one unit; the per-format counts built
				// by getFormatsInSubmission are not read here.
				usageUpdateStatus = zsSkuApi.commitUsage(creditPointsZid, creditPointsJobId, formatSkuId, skuCount);
				LOGGER.log(Level.INFO, "Creditpoints jobid - {0} : format sku id - {1} : usage recording status : {2}",
						new Object[] { creditPointsJobId, formatSkuId, usageUpdateStatus });
			}
		}
		// Completion runs even when nothing was committed, so the credit job is always closed once
		// its id is positive.
		boolean completeStatus = zsSkuApi.completed(creditPointsZid, creditPointsJobId);
		LOGGER.log(Level.INFO, "Creditpoints jobid - {0} : job completion status : {1}",
				new Object[] { creditPointsJobId, completeStatus });
	}

	public static JSONObject getFormatsInSubmission(JSONObject outputSettings) throws Exception {
		/*
		 * PDF is always counted once
		 */
		JSONObject formatInfo = new JSONObject();
		// PDF is counted once, and each chosen email or store format adds one, so actions
		// ["email","store","store_in_sheet"] with formats pdf and docx give
		// {"pdf":2,"docx":1,"sheet":1}.
		formatInfo.put("pdf", 1);
		// outputSettings must hold an "actions" array; when it is absent optJSONArray returns null
		// and the call throws.
		boolean isEmail = outputSettings.optJSONArray("actions").toList().contains("email");
		boolean isStore = outputSettings.optJSONArray("actions").toList().contains("store");
		// A chosen action without a "format" defaults to pdf; an unchosen action gives "" so the
		// check below skips it.
		String emailFormat = isEmail ? outputSettings.optJSONObject("email_info").optString("format", "pdf") : "";
		String storeFormat = isStore ? outputSettings.optJSONObject("store_info").optString("format", "pdf") : "";
		if (emailFormat != null && !emailFormat.equals("")) {
			formatInfo.put(emailFormat, formatInfo.optInt(emailFormat, 0) + 1);
		}
		if (storeFormat != null && !storeFormat.equals("")) {
			formatInfo.put(storeFormat, formatInfo.optInt(storeFormat, 0) + 1);
		}
		boolean isSheetCollection = outputSettings.optJSONArray("actions").toList().contains("store_in_sheet");
		if (isSheetCollection) {
			formatInfo.put("sheet", formatInfo.optInt("sheet", 0) + 1);
		}
		return formatInfo;
	}

	public static List<ZWMailMergeJobInfo> getFillSubmitJobs(DocumentDetailsBean userBean) throws Exception {
		List<Integer> categories = new ArrayList<Integer>();
		// Listing is limited to category 4, and both lookups below search only within that list.
		categories.add(4);
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		List<ZWMailMergeJobInfo> jobsList = fillMergeApi.getJobsList(MailMergeJobUtil.getSoid(userBean),
				userBean.getResourceId(), categories, -1, -1);

		return jobsList;
	}

	public static ZWMailMergeJobInfo getFillSubmitJob(DocumentDetailsBean userBean, long jobId) throws Exception {
		List<ZWMailMergeJobInfo> jobs = FillMergeUtil.getFillSubmitJobs(userBean);
		for (ZWMailMergeJobInfo jobInfo : jobs) {
			// The first job with a matching id wins; null means the id is not in the category
			// list.
			if (jobInfo.getJobId() == jobId) {
				return jobInfo;
			}
		}
		return null;
	}

	public static ZWMailMergeJobInfo getFillSubmitJob(long jobId) throws Exception {
		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeJobInfo jobInfo =  fillMergeApi.getJobInfo(jobId);
		return jobInfo;
	}

	public static boolean isFillSubmitJobExists(DocumentDetailsBean userBean, long jobId) throws Exception {
		boolean isExists = false;
		List<ZWMailMergeJobInfo> jobs = FillMergeUtil.getFillSubmitJobs(userBean);
		// A job id of -1 asks whether any job exists rather than a specific one.
		if (jobId != -1) {
			for (ZWMailMergeJobInfo jobInfo : jobs) {
				if (jobInfo.getJobId() == jobId) {
					return true;
				}
			}
		} else {
			// A null or empty list counts as no job.
			if (jobs != null && !jobs.isEmpty()) {
				return true;
			}
		}
		return isExists;
	}

	public static String getDFilePathForAdditionalInfo(String resourceId, long jobId) {
		// Example: resource "abc" and job 12 give "abc/12/additional_info.json"; one file per job
		// within a resource.
		return resourceId + "/" + jobId + "/additional_info.json";
	}

	public static String saveJobAdditionalInfo(long jobId, String zid, DocumentDetailsBean userBean,
			JSONObject additionalInfo) {
		try {
			String filePath = getDFilePathForAdditionalInfo(userBean.getResourceId(), jobId);
			boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid,
					"-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, additionalInfo.toString().getBytes(), true);
			// Null signals failure both here and from the catch, and updateJobAdditionalInfo turns
			// that null into an exception.
			return dFileSave ? filePath : null;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"Exception in saving additionalInfo for jobId:" + jobId + ", zId: " + zid + ". Exception: ", e);
		}
		return null;
	}

	public static JSONObject getAdditionalInfoFromDFile(DocumentManagement documentManagement, String dfilePath,
			String zid) {
		JSONObject fileJSON = null;
		String docId = "-1";
		try {
			byte[] file = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getDFile(zid, docId,
					WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath);
			// A missing or empty file yields null, as does any read or parse failure after it is
			// logged.
			if (file != null && file.length != 0) {
				String json = new String(file);
				fileJSON = new JSONObject(json);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING ADDITIONAL INFO. Exception: ", e);
		}
		return fileJSON;
	}

	public static boolean updateJobAdditionalInfo(long jobId, JSONObject additionalInfo, JSONObject jobAdditionalInfo,
			DocumentDetailsBean userBean) {
		try {
			ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String zid = jobAdditionalInfo.optString("zid");
			// The zid already stored on the job is preferred; only when it is empty is one
			// resolved through PricingUtil.
			zid = zid != null && !zid.equals("") ? zid
					: PricingUtil.getZidForMailLimit(userBean.getOwnerZuidString(), userBean.getResourceId(),
							userBean.getDocumentManagement());
			String filePath = saveJobAdditionalInfo(jobId, zid, userBean, additionalInfo);
			if (filePath == null) {
				throw new Exception("Error in saving additionalInfo in dfile");
			}
			// The path and zid are written back so getJobAdditionalInfo and
			// deleteJobAdditionalInfoDFile can locate the same dfile later.
			jobAdditionalInfo.put("file_path", filePath);
			jobAdditionalInfo.put("zid", zid);
			// The job is fetched again by id before the update rather than taken from the caller.
			fillMergeApi.updateJobAdditionalInfo(fillMergeApi.getJobInfo(jobId), jobAdditionalInfo);
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATING ADDITIONAL INFO. Exception: ", e);
		}
		return false;
	}

	public static boolean deleteJobAdditionalInfoDFile(ZWMailMergeJobInfo jobInfo) {
		boolean deleteStatus = false;
		try {
			JSONObject additionalInfo = jobInfo.getAdditionalInfo();
			// Absent keys are read as "" and passed to the delete call; any failure is logged and
			// reported as false.
			String zid = additionalInfo.optString("zid");
			String filePath = additionalInfo.optString("file_path");
			deleteStatus = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement())
					.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE DELETING ADDITIONAL INFO DFILE. Exception: ", e);
		}
		return deleteStatus;
	}

	public static JSONObject getJobAdditionalInfo(ZWMailMergeJobInfo jobInfo) {
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		JSONObject additionalInfo = getAdditionalInfoFromDFile(jobInfo.getDocumentManagement(),
				jobAdditionalInfo.optString("file_path"), jobAdditionalInfo.optString("zid"));
		// Never returns null, so callers can call opt methods on the result directly.
		return additionalInfo != null ? additionalInfo : new JSONObject();
	}

	public static String getRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmrecordthreadpoolname");
	}

	public static void scheduleRecordAsOneTimeJob(long recordId, long timeOfExecution, boolean adminStatus)
			throws Exception {
		String recordThreadPoolName = getRecordThreadPoolName();
		LOGGER.log(Level.INFO, "SCHEDULE AS ONE TIME JOB CALLED FOR RECORD ID: {0}", new Object[] { recordId });
		// The record id doubles as the scheduler job id, which is why deleteRecordOneTimeJob
		// deletes by record id.
		OneTimeJob job = new OneTimeJob(recordId, "com.zoho.writer.scheduler.FillMergeRecordProcessJobHandler");
		LOGGER.log(Level.INFO, "FILLMERGE: RECORD ADDING AS ONE TIME JOB: {0}", new Object[] { recordId });
		// -1 means run immediately
		timeOfExecution = timeOfExecution != -1 ? timeOfExecution : System.currentTimeMillis();
		job.setTimeOfExecution(timeOfExecution);
		job.setAdminStatus(adminStatus);
		job.setTransactionTimeout(-1);
		JobScheduler.getInstance(recordThreadPoolName).submitOneTimeJob(job);
		LOGGER.log(Level.INFO, "FILLMERGE: RECORD ADDED AS SAS JOBS in THREADPOOL : {0}",
				new Object[] { recordThreadPoolName });
	}

	public static void deleteRecordOneTimeJob(long recordId) {
		try {
			String recordThreadPoolName = getRecordThreadPoolName();
			LOGGER.log(Level.INFO, "DELETING ONE TIME JOB FOR RECORDID: {0}", new Object[] { recordId });
			JobScheduler.getInstance(recordThreadPoolName).delete(recordId);
			LOGGER.log(Level.INFO, "ONE TIME JOB DELETED FOR RECORDID: {0}", new Object[] { recordId });
		} catch (Exception e) {
			// Failures are swallowed and logged at INFO without the exception, so callers cannot
			// tell a failed delete from a successful one.
			LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION IN DELETE ONE TIME JOB: {0}", new Object[] { recordId });
		}
	}

	public static DocumentDetailsBean getUserBean(JSONObject docDetails) {
		String documentId = docDetails.optString("docId");
		String zuid = docDetails.optString("currentUserZuid");
		String ownerZuid = docDetails.optString("ownerZuid");
		String resourceId = docDetails.optString("resourceId");
		// An absent documentManager is read as 0, and absent strings as "".
		int documentManager = docDetails.optInt("documentManager");
		DocumentManagement documentManagement = new DocumentManagement(documentManager);
		DocumentDetailsBean userBean = new DocumentDetailsBean(ownerZuid, zuid, documentId, resourceId, -1,
				documentManagement);
		return userBean;
	}

	public static long getExpiryTimeForFillMerge() throws Exception {
		long currentTime = new Date().getTime();
		// A missing or non-numeric PERIOD makes parseLong throw NumberFormatException to the
		// caller.
		long days = Long.parseLong(ZWRedisFactory.getInstance().getUtilityPool()
				.getValueFromMap(RedisKeys.forMailMergeSchedulerKey(), "PERIOD"));
		// Example: PERIOD "30" gives 30 * 86,400,000 = 2,592,000,000 ms; long arithmetic keeps
		// large periods from overflowing int.
		long timeLimit = days * 24 * 60 * 60 * 1000;
		long expiryTime = currentTime - timeLimit;
		return expiryTime;
	}

	public static boolean deleteRecord(ZWMailMergeJobInfo jobInfo) throws Exception {

		ZWApiFactory.getInstance().getZWMailMergeJobApi();
		long jobId = jobInfo.getJobId();
		deleteRecordDFiles(jobInfo);
		boolean result = false;

		LOGGER.log(Level.INFO, "Fill Merge job deleted id: {0} result: {1}",
				new Object[] { jobId, result });
		return result;
	}

	public static boolean deleteExpiredRecords(ZWMailMergeJobInfo jobInfo, ZWMailMergeJobApi fillmergeApi) {
		LOGGER.log(Level.INFO, "Fill Merge: Delete expired records called. jobid: {0}",
				new Object[] { jobInfo.getJobId() });
		try {
			FillMergeUtil.getExpiryTimeForFillMerge();
			List<ZWMailMergeRecordInfo> records = FillMergeUtil.getFillSubmitRecords(jobInfo);
			for (ZWMailMergeRecordInfo recordInfo : records) {
				recordInfo.getRecordId();
				JSONObject additionalInfo = recordInfo.getAdditionalInfo();
				additionalInfo.optJSONObject("submitter_info").optLong("submitted_time");
			}
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"EXCEPTION IN DELETING EXPIRED RECORDS FOR JOB: " + jobInfo.getJobId() + ", Exception: ", e);
		}
		return false;
	}

	public static boolean deleteRecordDFiles(ZWMailMergeJobInfo jobInfo) throws Exception {
		long jobId = jobInfo.getJobId();
		// The cutoff is read outside the try, so a bad PERIOD propagates instead of returning
		// false.
		long expiryTime = FillMergeUtil.getExpiryTimeForFillMerge();
		LOGGER.log(Level.INFO, "Fill Merge job delete record dfiles called. jobid: {0} deleting records before: {1}",
				new Object[] { jobId, expiryTime });
		try {
			JSONObject jobAdditionalInfo = FillMergeUtil.getJobAdditionalInfo(jobInfo);
			JSONObject submitSettings = jobAdditionalInfo.optJSONObject("submit_settings");
			List<ZWMailMergeRecordInfo> records = jobInfo.getRecords();
			// Any exception inside the loop ends cleanup for the rest of the job and returns
			// false; deletions already done stay done.
			for (ZWMailMergeRecordInfo recordInfo : records) {
				JSONObject rcdInfo = recordInfo.toJSON();
				JSONObject additionalInfo = rcdInfo.optJSONObject("additionalInfo");
				JSONObject operationInfo = rcdInfo.optJSONObject("operationInfo");
				String zid = additionalInfo.optString("zid");
				long scheduledTime = additionalInfo.optJSONObject("submitter_info").optLong("submitted_time");
				// Records submitted after the cutoff are kept; one submitted exactly at the cutoff
				// is cleaned up.
				if (scheduledTime > expiryTime) {
					continue;
				}
				DocumentManagement documentManagement = jobInfo.getDocumentManagement();
				boolean deleteStatus = false;
				String imageFilePath = additionalInfo.optString("filled_images_file_path");
				deleteStatus = deleteRecordDfile(documentManagement, imageFilePath, zid);
				LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}",
						new Object[] { "filled images", deleteStatus });
				String pdfFilePath = additionalInfo.optString("pdf_file_path");
				deleteStatus = deleteRecordDfile(documentManagement, pdfFilePath, zid);
				LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}",
						new Object[] { "filled pdf", deleteStatus });
				// operation key 64 holds the sign operation
				JSONObject signOperationInfo = operationInfo
						.optJSONObject(String.valueOf(64));
				// Every processed record must carry an entry under operation key 64, or the next
				// line throws and the loop stops.
				JSONObject signedDocInfo = signOperationInfo.optJSONObject("signed_doc_info");
				String signedDocPath = signedDocInfo != null && signedDocInfo.length() != 0
						? signedDocInfo.optString("filepath")
						: null;
				// The signed file is removed only when the sign status is positive and a non-empty
				// signed_doc_info supplied a path.
				boolean isSignPresent = signOperationInfo.optInt("status", 0) > 0;
				if (isSignPresent && signedDocPath != null) {
					deleteStatus = deleteRecordDfile(documentManagement, signedDocPath, zid);
					LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}",
							new Object[] { "sign", deleteStatus });
				}
				// delete signed document common attachment dfile
				deleteStatus = deleteCommonAttachments(submitSettings
						.optJSONObject(additionalInfo.optString("submit_settings_id"))
						.optJSONObject("sign_info"), documentManagement, zid);
				LOGGER.log(Level.INFO, "FILLMERGE: DELETE ATTACHMENT DFILE FOR OPERATION: {0} STATUS: {1}",
						new Object[] { "sign", deleteStatus });
			}
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN DELETING DFILES FOR JOB: " + jobId + ", Exception: ", e);
		}

		return false;
	}

	public static boolean deleteRecordDfile(DocumentManagement documentManagement, String filePath, String zid)
			throws Exception {
		boolean dfileDeleteStatus = false;
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		// An empty path or a file that no longer exists returns false without calling delete; the
		// empty check runs first.
		if (filePath != null && filePath.length() != 0
				&& fileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
			dfileDeleteStatus = fileApi.deleteDFileWithoutRetention(zid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
			LOGGER.log(Level.INFO, "PROCESS STORE DFILE DELETE::: DFILE STATUS ::{1}",
					new Object[] { dfileDeleteStatus });
		}

		return dfileDeleteStatus;
	}

}
