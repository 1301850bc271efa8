package com.zoho.writer.lib.mailmerge;
import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.I18N;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.MailUtil;
import com.zoho.writer.lib.util.UserUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {

	private static Logger logger       = Logger.getLogger(MailMergeJobUtil.class.getName());

	private static void sendJobNotificationMailForEmailSchedule(DocumentDetailsBean userBean, ZWMailmergeJobMetaInfoBean jobMetaInfo, ZWMailMergeJobInfo jobInfo)
	{
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		try
		{
			JSONObject fileContent = jobMetaInfo.getFileInfo().getFileContent();
			JSONObject defaults = fileContent.optJSONObject("defaults");
			// The "job started" mail is sent only when the file defaults ask for it, and never for
			// API merges or test mode.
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
			// The link opens the job's merge report, e.g.
			// <domain>/writer/open/<resourceId>/mergereports/<uniqueId>.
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
			// Any failure here is only logged; it never reaches the caller.
			logger.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "  Exception in sending job notification mail Exception: ", e);
		}
	}
	
	public static void sendJobCompletionNotificationMailForSchedule(ZWMailMergeJobInfo jobInfo)
	{
		try {
			DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
			String currentUserZuid = userBean.getCurrentUserZuidString();
			String resourceId = userBean.getResourceId();
			// Without a resource id there is no document to link to, so no mail is sent.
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
			// Automation jobs and API merges get no completion mail even if the flag is set.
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
			// The name is linked only when the resource can still be found; otherwise it stays
			// bold text.
			if(rInfo != null)
			{
				String documentLink = domain + "/writer/open/" + resourceId ;
				documentName = "<a href='"+documentLink+"'>"+documentName+"</a>";
			}
			String uniqueId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1l);
			String url = domain + "/writer/open/" + resourceId +"/mergereports/"+uniqueId;
			String to = user.getPrimaryEmail();
			// The subject takes a check mark character as its only argument.
			String subject = I18N.getDynamicMsg("writer.mailmergesuccessnotification.SUBJECT", new String[]{"\u2705"}, user.getLanguage());
			String messageBody = I18N.getDynamicMsg("writer.mailmergesuccessnotification.MESSAGE",new String[]{user.getFullName(), "<br><br>",documentName,"<a href='"+url+"'>", "</a>"}, user.getLanguage());
			String completeBody = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);
			MailUtil.sendMailForMailMerge(userBean, DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, to, null, null, null, subject, completeBody, "0_0", null, null, false, false, null);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in sending job completed notification mail", e);
		}
	}
	
	public static JSONObject scheduleDownload(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception
	{
		JSONObject response = new JSONObject();
		DocumentDetailsBean userBean =  UserUtils.getDocumentDetailsBean(httpReq);
		// Checkout permission is checked before any request parameter is read or any job is
		// created.
		if(!MailMergeUtil.checkCheckOutPermission(userBean))
		{
			throw new Exception("Document checkout!");
		}
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		String downloadType = wrapper.getParameter("type");
		JSONObject operationInfo = new JSONObject();
		operationInfo.put("merge_type", downloadType);
		// The download output is always PDF; only the merge type comes from the request's "type"
		// parameter.
		operationInfo.put("format", "pdf");

		MailMergeDataModel mailMergeModel = MailMergeUtil.getMailMergeDataAsModelForMerge(userBean);
		int jobType = 16;
		JSONObject jobAdditionalInfo=new JSONObject();
		MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo, operationInfo, jobType);
		// -1 is passed as the scheduled time for this download job.
		ZWMailmergeJobMetaInfoBean jobMetaInfo = MailMergeJobUtil.getMMJobMetaInfo(userBean, jobType, jobAdditionalInfo,-1L);
		ZWMailMergeJobInfo jobInfo = MailMergeJobUtil.scheduleRecords(userBean, jobMetaInfo, mailMergeModel, wrapper,true);
		response.put("jobInfo", jobInfo.toJSON());

		response.put("RESPONSE", "SUCCESS");
		return response;
	}
	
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
			// A missing scheduled_time gives -1; a non-numeric value throws and the request fails.
			long scheduledTime = scheduledTimeStr != null ? Long.parseLong(scheduledTimeStr) : -1;
			int outputType = 64;
			JSONObject jobAdditionalInfo = new JSONObject();
			MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo, operationInfo, outputType);
			ZWMailmergeJobMetaInfoBean jobMetaInfo = MailMergeJobUtil.getMMJobMetaInfo(userBean, outputType, jobAdditionalInfo, scheduledTime);
			ZWMailMergeJobInfo jobInfo = MailMergeJobUtil.scheduleRecords(userBean, jobMetaInfo, mailMergeModel, wrapper, true);
			response.put("jobInfo", jobInfo.toJSON());
			// Operation values are saved only after the job has been scheduled.
			JSONObject savedOpInfo = MailMergeJobUtil.saveOperationValues(userBean, "sign", operationInfo);
			response.put("operation_values", savedOpInfo);
			response.put("RESPONSE", "SUCCESS");
		} catch (Exception e) {
			response.put("RESPONSE", "FAILED");
			// The exception is rethrown, so the FAILED response object is not returned to the
			// caller.
			throw e;
		}
		return response;
	}

	private static void deleteMailMergeData(ZWMailMergeJobInfo jobInfo) throws Exception {
		JSONObject addInfo = jobInfo.getAdditionalInfo();
		// Only jobs whose additional info has mailmerge_info have merge data stored; that entry
		// must then hold a filepath.
		if(addInfo.has("mailmerge_info"))
		{
			JSONObject mmDataInfo = addInfo.getJSONObject("mailmerge_info");
			String filePath = mmDataInfo.getString("filepath");
			boolean dfsWrite = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
			logger.log(Level.INFO, "DELETING MAILMERGE DATA IN DFS RESPONSE: {0}", new Object[]{dfsWrite});
		}
	}
	private static void handleScheduleFailure(DocumentDetailsBean userBean, long jobId) {
		logger.log(Level.INFO, "HANDLE FAILED JOBS CALLED FOR {0}", new Object[]{jobId});
		try {
			// A job id of -1 means no job was created, so there is nothing to delete.
			if(jobId != -1) {
				ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				ZWMailMergeJobInfo jobInfo = mailmergeApi.getJobInfo(MailMergeJobUtil.getSoid(userBean), jobId);
				if (jobInfo != null) {
					MailMergeJobUtil.deleteJob(jobInfo);
				}
			}
		}catch (Exception e)
		{
			// Cleanup failures are logged and not passed on to the caller.
			logger.log(Level.WARNING, "EXCEPTION IN HANDLE FAILED JOBS", e);
		}
	}
	
	public static void updateAllOperationStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int recordstatus) throws Exception {
		// Every operation key of the record gets the same status; keys are not added or removed.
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

	public static int getOperationStatus(ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		JSONObject operationInfo = recordInfo.getOperationInfo();
		// An operation missing from the record reads as status 0.
		return operationInfo.optInt(String.valueOf(operation));
	}

	public static void updateEmailStatus(JSONObject dalbemexEventObj) throws Exception {
		try
		{
			String event = dalbemexEventObj.optString("event");
			// The id has the form JOBID_RECORDID with an optional third part read as the soid;
			// fewer than two parts or non-numeric ids throw and end in the catch below.
			String uniqueId = dalbemexEventObj.optString("unique_id"); // JOBID_RECORDID_soid encoded in the var correspondingly
			String[] list = uniqueId.split("_");
			long jobId = Long.parseLong(list[0]);
			long recordId = Long.parseLong(list[1]);
			// A zero job or record id means the mail is not tied to a merge record, so no status
			// is touched.
			if((jobId == 0) || (recordId == 0))
			{
				return;
			}
			String soid = list.length == 3 ? list[2] : null;
			logger.log(Level.INFO, "MAILMERGE DALBEMEX EVENT CALLED FOR RECORD ID {0}", new Object[]{String.valueOf(recordId)});
			// Events other than open, click, hardbounce and softbounce keep this default status.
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
				// Only email operations take the event status; other operations on the same record
				// keep theirs.
				if (MailMergeJobOperationUtil.isEmailJob(operation))
				{
					updateOperationInfo(jobInfo, recordInfo, operation, status);
				}
			}
			// The record's main status is recomputed before the job's completion status, which
			// depends on the record statuses.
			updateRecordMainStatus(jobInfo, recordInfo);
			updateJobCompletionStatus(jobInfo); 
		}catch (Exception ex) {
			logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN UPDATE EMAIL STATUS Exception: ", ex);
		}
	}

	public static void sendSignStatusWebhook(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String signRequestId, JSONArray recipentsStatus, String status) {
		try
		{
			int source = MailMergeJobUtil.getSource(jobInfo);
			JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
			// API merges report sign status through the connector for source 1, whatever source
			// the job has.
			if ("api".equals(jobAdditionalInfo.optString("merge_for", ""))) {
				source = 1;
			}		
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			connector.sendSignStatus(jobInfo, recordInfo, signRequestId, recipentsStatus, status);
		}catch(Exception e) {
		}
	}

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

			List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
			List<ZWMailMergeRecordInfo> failedRecords = new ArrayList<>();
			// This counts retryable operations, not records; a record with two failed operations
			// adds two.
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
						// Resetting the operation status to 0 marks it to be run again.
						mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, 0);

						// For sign operations the earlier sign result is replaced with JSON null,
						// so the retried record holds no result from the failed run.
						if(MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
							JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
							if(recordAddInfo.has("sign_result_info")){
								recordAddInfo.put("sign_result_info", JSONObject.NULL);
								mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
							}
						}
						
					}
				}
				// Each record is added to the retry list and has its retry count raised at most
				// once, however many of its operations failed.
				if (retryPossible) {
					updateRecordMainStatus(jobInfo, recordInfo);
					mailMergeApi.updateRecordRetryCount(jobInfo, recordInfo, recordInfo.getRetries() + 1);
					failedRecords.add(recordInfo);
				}
			}
			logger.log(Level.INFO, "RETRY RECORDS LENGTH: {0}", new Object[]{failedRecordCount});
			// With nothing to retry the request answers 401 with no body.
			if (failedRecordCount == 0) {
				httpRes.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
				return null;
			}
			int source = MailMergeJobUtil.getSource(jobInfo);
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			connector.getOAuthToken(jobInfo.getCurrentUserId());
			JSONObject jobPriorityInfo = jobInfo.getJobPriorityInfo();
			// Jobs with priority info are retried through the priority manager; others get a
			// one-time job for just the failed records, due now.
			if(jobPriorityInfo != null) {
				PriorityJobManager.manualRetry(jobInfo);
			}
			else {
				MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(failedRecords, System.currentTimeMillis(), true);
			}
			// The job status is set only after the retry has been handed to the priority manager
			// or the scheduler.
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

	public static void cancelRecords(ZWMailMergeJobInfo jobInfo, int jobStatus, int recordStatus) throws Exception {
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		long jobId = jobInfo.getJobId();
		// Without given statuses, choose them from the job's current status
		if (jobStatus == -1 || recordStatus == -1) {
			// If scheduled one time job exists, set canceled status
			if (jobInfo.getStatus() == 4) {
				jobStatus = 25;
				recordStatus = 1014;
				// A job in status 4 has a one-time job keyed by the job id, which is removed here;
				// per-record one-time jobs, keyed by record id, are removed in the loop.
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
			// Records that can no longer be canceled keep their statuses.
			if (MailMergeJobOperationUtil.isCancelPossible(recordInfo)) {
				MailMergeSchedulerUtil.deleteOneTimeJob(recordId);
				updateAllOperationStatus(jobInfo, recordInfo, recordStatus);
				updateRecordMainStatus(jobInfo, recordInfo);
				canceledRecords++;
			}
		}
		// Job status and completion are updated only if at least one record was canceled.
		if (canceledRecords > 0) {
			mailMergeApi.updateJobStatus(jobInfo, jobStatus);
			updateJobCompletionStatus(jobInfo, true);
		}
		// The priority job is aborted whether or not any record was canceled.
		PriorityJobManager priorityJobManager =  new PriorityJobManager();
		priorityJobManager.abortJobInPriorityJob(jobInfo.getJobId());
	}

}
