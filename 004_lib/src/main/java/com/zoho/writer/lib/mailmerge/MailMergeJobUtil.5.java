package com.zoho.writer.lib.mailmerge;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {

	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

	public static void updateOperationInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, int status) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, status);

	}

	public static int getOperationStatus(ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {

		JSONObject operationInfo = recordInfo.getOperationInfo();
		return operationInfo.optInt(String.valueOf(operation));

	}

	/**
	 * Any malformed unique_id (missing part, non-numeric id) throws inside the try and is only
	 * logged, so the caller never sees a failure.
	 */
	public static void updateEmailStatus(JSONObject dalbemexEventObj) throws Exception {

		try {
			String event = dalbemexEventObj.optString("event");
			String uniqueId = dalbemexEventObj.optString("unique_id");

			// unique_id is of the form jobId_recordId[_soid]
			String[] list = uniqueId.split("_");
			long jobId = Long.parseLong(list[0]);
			long recordId = Long.parseLong(list[1]);

			// A zero job or record id ends the call with nothing updated.
			if (jobId == 0 || recordId == 0) {
				return;
			}

			// The soid is taken only when there are exactly three parts; any other count leaves it
			// null.
			String soid = list.length == 3 ? list[2] : null;
			logger.log(Level.INFO, "MAILMERGE DALBEMEX EVENT CALLED FOR RECORD ID {0}", new Object[] { String.valueOf(recordId) });

			// 91 is kept for any event not matched below. Matching ignores case.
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
				// A non-numeric key throws here after earlier keys may already be updated, and the
				// main and job status updates below are then skipped.
				int operation = Integer.parseInt(key);

				// Only email operations get the event status; every email operation on the record
				// gets the same value, and other operations are left as they are.
				if (MailMergeJobOperationUtil.isEmailJob(operation)) {
					updateOperationInfo(jobInfo, recordInfo, operation, status);
				}
			}

			// Runs after the per-operation updates so the record and job status are derived from
			// the new values.
			updateRecordMainStatus(jobInfo, recordInfo);
			updateJobCompletionStatus(jobInfo);
		} catch (Exception ex) {
			logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN UPDATE EMAIL STATUS Exception: ", ex);
		}

	}

	/**
	 * Every failure here, including one from the connector, is dropped without logging.
	 */
	public static void sendSignStatusWebhook(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String signRequestId, JSONArray recipentsStatus, String status) {

		try {

			int source = getSource(jobInfo);

			JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
			// A job merged for "api" always uses connector source 1, whatever getSource returned.
			if ("api".equals(jobAdditionalInfo.optString("merge_for", ""))) {
				source = 1;
			}

			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			connector.sendSignStatus(jobInfo, recordInfo, signRequestId, recipentsStatus, status);

		} catch (Exception e) {
		}

	}

	public static void retryFailedRecords(ZWMailMergeJobInfo jobInfo) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
		List<ZWMailMergeRecordInfo> failedRecords = new ArrayList<ZWMailMergeRecordInfo>();

		for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {

			// Records with 3 or more retries are never retried again.
			if (recordInfo.getRetries() >= 3) {
				continue;
			}

			boolean retryPossible = false;

			JSONObject operationInfo = recordInfo.getOperationInfo();
			Iterator<?> keys = operationInfo.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				int operation = Integer.parseInt(key);
				// getInt throws if a stored status is not numeric, which aborts the whole retry.
				int status = operationInfo.getInt(key);

				if (MailMergeJobOperationUtil.isRecordFailed(status)) {
					retryPossible = true;

					// Only failed operations are reset to 0; successful ones keep their status and
					// are not rerun.
					mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, 0);
					
					if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
						JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
						// The stored sign result is cleared so the earlier failed result is not
						// reused when the sign operation runs again.
						if (recordAddInfo.has("sign_result_info")) {
							recordAddInfo.put("sign_result_info", JSONObject.NULL);
							mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
						}
					}
				}

			}

			if (retryPossible) {
				updateRecordMainStatus(jobInfo, recordInfo);
				// The retry count goes up once per record, however many of its operations failed.
				mailMergeApi.updateRecordRetryCount(jobInfo, recordInfo, recordInfo.getRetries() + 1);

				failedRecords.add(recordInfo);
			}
		}

		logger.log(Level.INFO, "RETRY RECORDS LENGTH: {0}", new Object[] { failedRecords.size() });

		// Nothing has been changed on any record when this throws, since updates happen only for
		// records that are added to the list.
		if (failedRecords.size() == 0) {
			throw new Exception("Retry not possible.");
		}

		JSONObject creditPointsInfo = jobInfo.getAdditionalInfo().optJSONObject("credit_points_info");
		if (creditPointsInfo != null) {
			long creditPointsZid = creditPointsInfo.optLong("zid");
			long creditPointsJobId = creditPointsInfo.optLong("job_id");
			boolean rollbackStatus = ZWApiFactory.getInstance().getZWSkuApi().rollbackToInprogress(creditPointsZid, creditPointsJobId);
			logger.log(Level.INFO, "Credit points rollback status - {0} : zId - {1} : jobId - {2}", new Object[] { rollbackStatus, creditPointsZid, creditPointsJobId });
		}

		// Output type 32768 gets no per-record one-time jobs; the batch job below, if needed,
		// handles it.
		if (jobInfo.getOutputType() != 32768) {
			MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, failedRecords, -1L);
		}

		mailMergeApi.updateJobStatus(jobInfo, 1);

		int source = getSource(jobInfo);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);

		if (isBatchProcessNeeded(jobInfo, connector)) {
			// The existing repetitive job is removed before a new one is scheduled from now.
			MailMergeSchedulerUtil.deleteRepetitiveJob(jobInfo);
			MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobInfo, System.currentTimeMillis());
		}

	}

	public static void cancelRecords(ZWMailMergeJobInfo jobInfo, int jobStatus, int recordStatus) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

		// If either status is -1, both are replaced by defaults chosen from whether the job status
		// is 4.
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
			// Only records in status 5 or 0 are cancelled; all others keep their status.
			if (recordInfo.getStatus() == 5 || recordInfo.getStatus() == 0) {
				canceledRecords.add(recordInfo);
			}
		}

		// With no such records, neither the scheduler nor the job status is touched.
		if (canceledRecords.size() > 0) {

			// A priority job has one scheduled entry for the whole job, so that entry is deleted
			// and the job aborted in the priority manager rather than per record.
			if (MailMergeJobOperationUtil.isPriorityJob(jobInfo)) {
				MailMergeSchedulerUtil.deleteOneTimeJob(jobInfo, jobInfo.getJobId(), MailMergeSchedulerUtil.getRecordThreadPoolName());
				PriorityJobManager priorityJobManager = new PriorityJobManager();
				priorityJobManager.abortJobInPriorityJob(jobInfo.getJobId());
			} else {
				MailMergeSchedulerUtil.deleteOneTimeJobs(jobInfo, canceledRecords);
			}

			MailMergeRecordOperationUtil.updateRecordStatus(jobInfo, canceledRecords, recordStatus);
			mailMergeApi.updateJobStatus(jobInfo, jobStatus);

			updateJobCompletionStatus(jobInfo, true);
		}

	}

	public static void rescheduleRecords(ZWMailMergeJobInfo jobInfo, long scheduleTime) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		int source = getSource(jobInfo);
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);

		// A time of -1 or one in the past runs now, and the job status is set to 1 at once.
		if (scheduleTime == -1 || scheduleTime < System.currentTimeMillis()) {
			scheduleTime = System.currentTimeMillis();

			mailMergeApi.updateJobStatus(jobInfo, 1);
		}

		if (MailMergeJobOperationUtil.isPriorityJob(jobInfo)) {
			MailMergeSchedulerUtil.deleteOneTimeJob(jobInfo, jobInfo.getJobId(), MailMergeSchedulerUtil.getRecordThreadPoolName());
			MailMergeSchedulerUtil.scheduleJobAsOneTimeJob(jobInfo, MailMergeSchedulerUtil.getRecordThreadPoolName(), "com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob", scheduleTime);
		} else {
			// All records of the job are unscheduled and scheduled again, not only pending ones.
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

		// Stores the time after clamping, so it is never earlier than this call.
		mailMergeApi.updateJobScheduledTime(jobInfo, scheduleTime);
	}

	public static JSONObject deleteResourceBasedMailMergeJobs(DocumentDetailsBean docBean) {

		JSONObject response = new JSONObject();

		try {
			logger.log(Level.INFO, "DELETE ALL RESOURCE BASED JOBS CALLED FOR {0}", new Object[] { docBean.getResourceId() });

			ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();

			// The two -1 arguments are passed through unchanged to getJobsList.
			List<ZWMailMergeJobInfo> jobs = mailMergeJob.getJobsList(getSoid(docBean), docBean.getResourceId(), MailMergeJobOperationUtil.getAllJobCatogery(), -1, -1);

			if (jobs == null || jobs.size() == 0) {
				response.put("RESPONSE", "NO_JOBS_PRESENT");
				return response;
			}

			JSONArray failedJobs = new JSONArray();

			// A failing job is recorded and skipped so the remaining jobs are still deleted.
			for (ZWMailMergeJobInfo jobInfo : jobs) {
				try {
					deleteJob(jobInfo);
				} catch (Exception e) {
					failedJobs.put(jobInfo.getJobId());
					logger.log(Level.WARNING, "EXCEPTION IN DELETING MAILMERGE JOB DFILE FOR " + jobInfo.getJobId() + " Exception: ", e);
				}
			}

			// Set even when some jobs failed; FAILED_JOBS lists their ids.
			response.put("DB_META_CLEANED", true);
			response.put("FAILED_JOBS", failedJobs);

		} catch (Exception e) {
			// On this path the response may be empty or hold only some keys.
			logger.log(Level.WARNING, "EXCEPTION IN DELETING RESOURCE BASED MAILMERGE JOBS Exception: ", e);
		} finally {
			logger.log(Level.INFO, "RESPONSE: {0}", new Object[] { response });
		}

		return response;

	}

	/**
	 * Files go first; if that throws, the job record is kept.
	 */
	public static void deleteJob(ZWMailMergeJobInfo jobInfo) throws Exception {
		ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

		deleteJobDFiles(jobInfo);
		mailmergeApi.deleteMailMergeJob(jobInfo);

	}

	public static JSONObject handleRLRecordCompletionNotification(String soid, long jobId, String zgid, String filePath, String id, String kmstoken, String dfsResourceId) throws Exception {
		JSONObject response = new JSONObject();

		ZWMailMergeJobApi mailmergeApi = null;
		ZWMailMergeJobInfo jobInfo = null;
		boolean rlDataSaved = false;
		try {

			mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			jobInfo = mailmergeApi.getJobInfo(soid, jobId);
			// A missing or aborted job gets an empty response with no RESPONSE key.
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
			// One directory per job id; it is removed right after data.json is read.
			String tempUnZipDir = (WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "wo_data" + File.separator + "mm_rl_records" + File.separator + jobId + File.separator);

			logger.log(Level.INFO, "CRM RESPONSE: LOCAL UNZIP PATH:{0}", new Object[] { tempUnZipDir });
			FileUtil.unzip(new ByteArrayInputStream(fileBytes), tempUnZipDir);

			String rlData = FileUtil.readFile(tempUnZipDir + "data.json");
			FileUtil.removeDir(tempUnZipDir);
			JSONObject mailmergeData = new JSONObject(rlData);

			JSONObject rlRecords = mailmergeData.optJSONObject("related_list_data");

			MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
			jsonModel.setRLRecords(rlRecords);

			DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);
			MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobInfo.getJobId(), jsonModel.toJSON());

			// Marks that the related-list data is stored; failures after this point use the second
			// pair of statuses in the catch.
			rlDataSaved = true;

			long scheduleTime = System.currentTimeMillis();
			List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
			// Scheduling is never earlier than now, but keeps a later planned time.
			if (jobInfo.getScheduledTime() > scheduleTime) {
				scheduleTime = jobInfo.getScheduledTime();
			}

			if (MailMergeJobOperationUtil.isPriorityJob(jobInfo)) {
				MailMergeSchedulerUtil.scheduleJobAsOneTimeJob(jobInfo, MailMergeSchedulerUtil.getRecordThreadPoolName(), "com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob", scheduleTime);
			} else if (jobInfo.getOutputType() != 32768) {
				MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, recordsInfo, scheduleTime);
			}

			// Source comes from the stored merge data here, not from getSource.
			int source = jsonModel.getSource();

			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			if (isBatchProcessNeeded(jobInfo, connector)) {
				MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobInfo, scheduleTime);
			}
			response.put("RESPONSE", "SUCCESS");

		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN SCHEDULING AFTER RL RECORD Exception: ", e);

			try {
				// If loading the job failed, this throws and is only logged; the original
				// exception is still rethrown.
				List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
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

	public static ZWMailMergeJobInfo fillRecordsInJob(ZWMailMergeJobInfo jobInfo) throws Exception {

		ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		List<ZWMailMergeRecordInfo> records = mailMergeJob.getRecordsInfo(jobInfo);
		jobInfo.setRecords(records);

		setUserDetail(jobInfo);

		return jobInfo;
	}

	public static ZWMailMergeJobInfo fillRecordsInJob(ZWMailMergeJobInfo jobInfo, List<String> recordIds) throws Exception {

		ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();

		// With a null or empty list only the user name is set. A missing "recordId" yields id 0.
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

	public static void setUserDetail(ZWMailMergeJobInfo jobInfo) throws Exception {
		String zuid = jobInfo.getCurrentUserId();
		// The user name is left unchanged for an invalid id or an unknown IAM user.
		if (UserUtils.isValidUser(zuid)) {
			ZWIAMUser iamUser = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);

			if (iamUser != null) {
				jobInfo.setUserName(iamUser.getFullName());
			}
		}
	}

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
		// Without resource details the document id and owner stay unset.
		if (rInfo != null) {
			String docId = zwApiFactory.getZWFileApi(documentManagement).getServiceFileId(rInfo);
			userBean.setDocumentId(docId);
			userBean.setOwnerZuidString(rInfo.getOwner());
		}

		// A failure to load the role is logged and the bean is returned without one.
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

}
