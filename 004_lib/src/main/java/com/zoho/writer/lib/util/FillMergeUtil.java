package com.zoho.writer.lib.util;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobApi;
import com.zoho.writer.lib.model.SchedulerUtil;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import org.json.JSONArray;
import org.json.JSONObject;

public class FillMergeUtil {

	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());
	/**
	 * Service id passed on every SignApiUtil call.
	 */
	private static final int SERVICE = 1;
	private static final String JOB_INFO_URL = "/api/v1/fill/job/{jobid}/data";
	private static final String ATTACHMENT_DOWNLOAD_URL = "/api/v1/fill/job/{jobid}/attachment/download";
	private static final String FILLED_DOCUMENT_DOWNLOAD_URL = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
	private static final String SIGNED_DOCUMENT_DOWNLOAD_URL = "/api/v1/digisign/job/{jobid}/attachment/download";
	private static final String INVALIDFROMADDRESS = "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID";
	private static final String NOWRITEPERMISSION = "FOLDER DOESN'T HAVE WRITE PERMISSION";
	private static final int FILLSUBMITRECORDRETRIES = 0; 
	private static final Pattern SPECIALCHARACTERPATTERN = Pattern.compile("[@_!#$%^&*()<>?/|}{~:]");
	private static final String DALBEMEX_INLINEIMAGE_SRC_PREFIX = "cid:";
		
	/**
	 * Sends the document of a sign job (type 3) to the Sign service and stores the
	 * result and the job status for the given job.
	 *
	 * @param userBean
	 * @param httpReq
	 * @param signDetails
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public static JSONObject executeSignJob(DocumentDetailsBean userBean, HttpServletRequest httpReq, JSONObject signDetails, int type, long jobId, ZWFileInfoBean fileInfo) throws Exception {

		LOGGER.log(Level.INFO, "SIGN API: SCHEDULE JOB CALLED");
		JSONObject response = new JSONObject();
		
		// Only type 3 sends anything. Any other type returns an empty JSON object.
		if (type == 3) {
			
			// These keys are written into signDetails, which is persisted with the job below.
			signDetails.put("cattachmentsInfo", signDetails.optJSONArray("common_attachments"));
			signDetails.put("submitType", type);

			String fileName = fileInfo.getName();

			String currentUserZuid = userBean.getCurrentUserZuidString();

			String callBackUrl = null;
			if (signDetails.has("callback_url")) {
				// callBackUrl stays null when the key is absent.
				callBackUrl = signDetails.optString("callback_url", callBackUrl);
			}
			JSONArray recipientsInfo = signDetails.optJSONArray("recipients");

			SignDetailBean detailsBean = FillMergeUtil.getSignDetailBean(userBean, signDetails, recipientsInfo, callBackUrl);
			byte[] pdf = FillMergeUtil.getPDFBytesForSigning(userBean, signDetails, null, null);
			List<ZWAttachment> attachments = FillMergeUtil.getFilesToSendForSign(userBean, signDetails, pdf, "pdf", fileName, null, null);

			SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());

			SignStatusInfoBean signStatusBean = SignApiUtil.sendDocument(SERVICE, currentUserZuid, detailsBean, attachments, signTrackerBean);

			JSONObject signInfo = signStatusBean.toJSON();

			if (!signStatusBean.isSubmittedSuccessFully()) {
				RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
				String errorMsg = errorBean.getErrorMesage();
				response.put("status", "failed");
				signInfo.put("error_msg", errorMsg);
				signInfo.put("error_code", errorBean.getErrorCode());
				// On failure the job gets status 8 and the error details are saved before the
				// exception. The caller gets the exception, not this response.
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId, 8);
				
				signDetails.put("sign_result_info", signInfo);
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signDetails);
				
				LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} Error in sending document for sign. {2}", new Object[]{currentUserZuid, userBean.getDocumentId(), errorMsg});
				throw new Exception("Sign Exception:" + errorMsg);
			}
			String requestId = signStatusBean.getId();

			JSONArray recipientInfo = new JSONArray();

			JSONArray statusInfo = signInfo.optJSONArray("recipients_status_info");
			for (Object rcpt_status : statusInfo) {
				JSONObject statusJSON = (JSONObject) rcpt_status;
				JSONObject rcptJSON = new JSONObject();
				rcptJSON.put("recipient_email", statusJSON.optString("recipient_email"));
				rcptJSON.put("recipient_status", statusJSON.optString("action_status"));
				recipientInfo.put(rcptJSON);
			}

			response.put("status", "success");
			response.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);
			signDetails.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);
				
			signDetails.put("sign_result_info", signInfo);
			ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signDetails);

			// Status 11 is set only after the sign result has been stored.
			ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId, 11);

			LOGGER.log(Level.INFO, "DIGISIGN: SUCCESSFULLY SENT FOR SIGN: STATUS : {0}", new Object[]{signStatusBean.getStatus()});
		}
		return response;
	}

	public static String getRequestId(DocumentDetailsBean userBean, HttpServletRequest httpReq, JSONObject signDetails, int type, long jobId, ZWFileInfoBean fileInfo) throws Exception {
		LOGGER.log(Level.INFO, "SIGN API: GET REQUEST ID CALLED");
		JSONObject response = new JSONObject();
		signDetails.put("cattachmentsInfo", signDetails.optJSONArray("common_attachments"));
		signDetails.put("submitType", type);
		String fileName = fileInfo.getName();

		String currentUserZuid = userBean.getCurrentUserZuidString();

		String callBackUrl = null;
		if (signDetails.has("callback_url")) {
			callBackUrl = signDetails.optString("callback_url", callBackUrl);
		}
		JSONArray recipientsInfo = signDetails.optJSONArray("recipients");

		SignDetailBean detailsBean = FillMergeUtil.getSignDetailBean(userBean, signDetails, recipientsInfo, callBackUrl);

		// One id is requested, and only the first entry is used.
		List<SignStatusInfoBean> signRequestList = SignApiUtil.generateIds(SERVICE, currentUserZuid, detailsBean, 1);

		if (signRequestList == null) {
			throw new Exception ("Exception in generating request_id");
		}

		SignStatusInfoBean signRequestInfo = signRequestList.get(0);
		JSONObject requestInfoJSON = signRequestInfo.toJSON();

		// An empty result JSON is treated the same as a null list.
		if(requestInfoJSON == null || requestInfoJSON.length() == 0){
			throw new Exception ("Exception in generating request_id");
		}
		signDetails.put("sign_result_info", requestInfoJSON);

		ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signDetails);

		// Returns "" when the result has no "id", which the caller rejects.
		return requestInfoJSON.optString("id");
	}


	public static JSONObject scheduleFillMergeJob(DocumentDetailsBean userBean, HttpServletRequest httpReq, JSONObject operationInfo, int type) throws Exception {
		LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB CALLED");
		JSONObject response = new JSONObject();
		String docId = null;
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String ownerZuid = userBean.getOwnerZuidString();
		docId = userBean.getDocumentId();
		
		String resourceId = userBean.getResourceId();
		// A null resource id is stored as "" in the job row and docDetails.
		resourceId = (resourceId == null) ? "" : resourceId;
		
		int jobType = 8;
		
		JSONObject jobInfo = new JSONObject();
		// jobInfo is the same object as operationInfo, so every put below also changes the
		// caller's JSON.
		jobInfo = operationInfo;
		
		jobInfo.put("isAPIJob", true);
		
		String filePath = null;
		ZWFileInfoBean fileInfo = null;
		
		ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
		long jobId = -1;
		try {
			jobId = jobApi.generateJobId(currentUserZuid);

			// A missing fileInfo makes getBytes throw, which is caught below; filePath then stays
			// null and the method throws after the catch.
			fileInfo = (ZWFileInfoBean) operationInfo.opt("fileInfo");
			byte[] docBytes = fileInfo.getBytes();

			if (docBytes != null) {
				LOGGER.log(Level.INFO, "FILLMERGE: DOCUMENT BYTES PRESENT IN FILEINFO.");
				String dirName = (type == 3) ? "sign" : "fill";
				// Type 64 gets a random file name; other types use the job id, so type 3 with job
				// 1234 saves to "sign/1234.zdoc".
				String fileName = (type == 64) ? CommonUtils.generateRandomString() : Long.toString(jobId);
				filePath = dirName + "/" + fileName + ".zdoc";
				boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(userBean.getOwnerZuidString(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, docBytes);
				
				// A failed save clears filePath, so the method ends by throwing "Unable to save
				// zdoc bytes".
				if (dFileSave == false) {
					LOGGER.log(Level.INFO, "FILLMERGE:FAILURE IN SAVING DOCUMENT AS DFILE");
					filePath = null;
				} else {
					LOGGER.log(Level.INFO, "FILLMERGE:SUCCESS IN SAVING DOCUMENT AS DFILE");
				}
			}
		} catch (Exception e) {
			response.put("status", "failed");
			LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " Exception in saving zdocBytes in DFile. Exception: ", e);
			// filePath is set here only when addDFile itself threw after the path was built, so
			// the partly saved file is removed.
			if (filePath != null && filePath.length() != 0) {
				boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(currentUserZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
				LOGGER.log(Level.INFO, "DELETE DOCUMENT CALLED AFTER SAVING IN DFILE FAILED::: " + " RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
				filePath = null;
			}
		}

		JSONObject docDetails = new JSONObject();
		docDetails.put("currentUserZuid", currentUserZuid);
		docDetails.put("resourceId", resourceId);
		docDetails.put("docId", docId);
		docDetails.put("ownerZuid", ownerZuid);
		docDetails.put("documentManager", userBean.getDocumentManagement().getDocumentManager());

		if(filePath != null){
			docDetails.put("docFilePath", filePath);
			jobInfo.put("docDetails", docDetails);
			// Type 64 is scheduled as submitType 3 through addSignJob and returns at once,
			// skipping the job-row and scheduling steps below.
			if (type == 64) {
				httpReq.setAttribute("common_attachments", operationInfo.optJSONArray("common_attachments"));
				jobInfo.put("submitType", 3);
				
				JSONObject scheduleStatus = FillMergeUtil.addSignJob(httpReq, jobInfo, jobType, userBean);
				
				LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB RESPONSE: {0}", scheduleStatus);
				
				if (scheduleStatus.optBoolean("schedule")) {
					response.put("status", "inprogress");
				} else {
					response.put("status", "failed");
				}
				return response;
			} else if (type == 3) {
				// Sign jobs are stored as job type 5. The fill-merge path below stores type 8.
				jobType = 5;
				
				jobInfo = FillMergeUtil.prepareAndValidateJobInfo(userBean, jobInfo, httpReq);

				boolean isValidPrefillData = true;
				
				// A malformed prefill only fails after the token, account and license checks, so
				// those errors are reported first.
				if (jobInfo.optJSONObject("prefill_data", null) != null) {
					isValidPrefillData = validatePrefillData(jobInfo.optJSONObject("prefill_data", new JSONObject()));
				}
				
				if(!OAuthUtil.isRefreshTokenPresentInDB(currentUserZuid, "zohosign")){
					throw new Exception("R6005");
				}
				
				JSONObject signAccountSettings = SignApiUtil.getAccountDetails(SERVICE, currentUserZuid, null);
				if(signAccountSettings.has("error_msg") && signAccountSettings.optString("error_msg").contains("Invalid Oauth Scope")){
					throw new Exception("OAuth token not generated");
				}
				if(signAccountSettings.optBoolean("linked") == false){
					throw new Exception("Account not created in Sign service");
				}
				// A total_limit of 0 or less means no cap. Total 100 with used 100 is exhausted,
				// as are at most 5 automation credits together with no API credits.
				if((signAccountSettings.optInt("total_limit") > 0 && signAccountSettings.optInt("used_count") >= signAccountSettings.optInt("total_limit")) || (signAccountSettings.optInt("automation_credits_left") <=5 && signAccountSettings.optInt("api_credits_left") <= 0)){
					throw new Exception("Total limit in Sign service exhausted");
				}
				if(operationInfo.optBoolean("is_in_person_signing")){
					if(signAccountSettings.optJSONObject("available_features").optBoolean("in_person_signing") == false){
						throw new Exception("Current License type doesn't support In Person Signing");
					}
				}
				if(operationInfo.optBoolean("is_approver_role")){
					if(signAccountSettings.optJSONObject("available_features").optBoolean("approver_role") == false){
						throw new Exception("Current License type doesn't support Approver role");
					}
				}
				if(!isValidPrefillData) {
					throw new Exception("Check Prefill Info format");
				}
				
				//SKU Credit Points info
				if(Boolean.parseBoolean(GeneralUtils.getProperty("sign_credit_points_enabled"))){
					String zid = FillableFieldUtil.getMailLimitKey(userBean);
					long zId = Long.parseLong(zid);
					long creditPointJobId = DigisignUtil.reserveSkuCreditsForSign(userBean, zId, jobId, System.currentTimeMillis() + 1000, currentUserZuid, true);
					switch(Long.toString(creditPointJobId)){
						case "-1":
							throw new Exception("General Exception");
						case "-2":
							throw new Exception("Daily API limits exceeded");
						case "-3":
							throw new Exception("Credit points not available");
						default:
							JSONObject creditPointsInfo = new JSONObject();
							creditPointsInfo.put("credit_points_jobid", creditPointJobId);
							creditPointsInfo.put("credit_points_zid", zId);
							jobInfo.put("credit_points_info", creditPointsInfo);
					}
				}
				
				
				// The job row is added before getRequestId, which writes sign_result_info for this
				// jobId through updateDetails.
				boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, jobType, jobInfo, (System.currentTimeMillis() + 1000), 1);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DIGISIGN JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[]{currentUserZuid, docId, resourceId, addJobInDBRes, jobId});
				
				if(addJobInDBRes == false){
					throw new Exception("Exception in adding job details in table");
				}
				
				// getRequestId also puts cattachmentsInfo and submitType into jobInfo.
				String requestId = getRequestId(userBean, httpReq, jobInfo, 3, jobId, fileInfo);
				if (requestId == null || requestId.length() == 0) {
					throw new Exception("Exception in generating request_id");
				} 
				LOGGER.log(Level.INFO, "DIGISIGN: REQUEST ID GENERATED FOR JOBID: {0}. REQUEST ID: {1}", new Object[]{jobId, requestId});
				response.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);

				
				boolean submitStatus = SchedulerUtil.submitOneTimeJob(userBean, jobId, (System.currentTimeMillis() + 1000), -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
				
				response.put("status", (submitStatus ? "success" : "failure"));

				return response;
			} else if (type == 8) {
				// Request type is mapped to submitType: 8 to 5, 1 and 2 to 2, and 32 to 4.
				jobInfo.put("submitType", 5);
			} else if (type == 1 || type == 2) {
				jobInfo.put("submitType", 2);
			} else if (type == 32) {
				jobInfo.put("submitType", 4);
			} else {
				// Any other type returns an empty response without adding a job.
				return response;
			}
			
			try {
				long timeOfExecution = System.currentTimeMillis() + 1000;
				String documentName = fileInfo.getName();
				jobInfo.put("documentName", documentName);
				boolean submitStatus = false;
				
				jobInfo.put("management_type",userBean.getDocumentManagement());
				boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, 8, jobInfo, -1, -1);
				
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[]{currentUserZuid, docId, resourceId, addJobInDBRes});
				
				if (addJobInDBRes){
					// The job is only handed to the scheduler if its row was stored, so it runs
					// one second after this point.
					submitStatus = SchedulerUtil.submitOneTimeJob(userBean, jobId, timeOfExecution, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
				}
				
				if (submitStatus) {
					response.put("status", "inprogress");
					// Links use the request scheme plus the configured server host. Job 42 gives
					// ".../api/v1/fill/job/42/attachment/download".
					String baseUrl = httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
					String attachUrl = ATTACHMENT_DOWNLOAD_URL;
					String download_link = baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId));
					response.put("download_link", download_link);
					String dataUrl = JOB_INFO_URL;
					String jobDataLink = baseUrl + dataUrl.replace("{jobid}", Long.toString(jobId));
					response.put("data_url", jobDataLink);
				} else {
					response.put("status", "failed");
					// On scheduling failure the saved document file is deleted, so no job refers
					// to it.
					if (filePath != null && filePath.length() != 0) {
						boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
						LOGGER.log(Level.INFO, "DELETE DOCUMENT AFTER SCHEDULE FILL MERGE FAILURE::: " + " RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
					}
				}
			} catch (Exception e) {
				response.put("status", "failed");
				LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " Exception in scheduling fill and merge job. Exception: ", e);
				if (filePath != null && filePath.length() != 0) {
					boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
					LOGGER.log(Level.INFO, "DELETE DOCUMENT AFTER SCHEDULE FILL MERGE FAILURE::: " + " RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
				}
			}
		} else {
			throw new Exception("Unable to save zdoc bytes");
		}
		LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB RESPONSE: {0}", response);
		return response;
	}
	
	/**
	 * Returns false as soon as any value contains a character from SPECIALCHARACTERPATTERN. "John
	 * Smith" passes and "A&B" fails. getString throws for a value that is not a string.
	 */
	private static boolean validatePrefillData(JSONObject fieldValue) {
		boolean isValid = true;
		// an empty object has no names and nothing to validate
		if (fieldValue.names() == null) {
			return isValid;
		}
		for(int i = 0;i<fieldValue.names().length();i++) {
			String value = fieldValue.getString(fieldValue.names().getString(i));
			Matcher matcher = SPECIALCHARACTERPATTERN.matcher(value);
			if (matcher.find()) {
				isValid = false;
				break;
			}
		}
		return isValid;
	}
	
}
