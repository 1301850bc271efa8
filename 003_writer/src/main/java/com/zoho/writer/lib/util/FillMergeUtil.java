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
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that save the document and add or run fill, merge and sign jobs for API calls.
 */
public class FillMergeUtil {
    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());
    private static final int SERVICE = 1;
    private static final String JOB_INFO_URL = "/api/v1/fill/job/{jobid}/data";
    private static final String ATTACHMENT_DOWNLOAD_URL = "/api/v1/fill/job/{jobid}/attachment/download";
    private static final String FILLED_DOCUMENT_DOWNLOAD_URL = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
    private static final String SIGNED_DOCUMENT_DOWNLOAD_URL = "/api/v1/digisign/job/{jobid}/attachment/download";
    private static HashMap<String, byte[]> commonAttachmentCache = new HashMap<>();
    private static final String INVALIDFROMADDRESS = "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID";
    private static final String NOWRITEPERMISSION = "FOLDER DOESN'T HAVE WRITE PERMISSION";
    private static final int FILLSUBMITRECORDRETRIES = 0;

    //Signing

    /**
     * Sends the document of a sign job (type 3) to the Sign service and stores
     * the result in the job details.
     *
     * @return the status of the submission and the sign status url
     * @throws Exception when the Sign service rejects the document
     */
    public static JSONObject executeSignJob(DocumentDetailsBean userBean, HttpServletRequest httpReq, JSONObject signDetails, int type, long jobId, ZWFileInfoBean fileInfo) throws Exception {

        LOGGER.log(Level.INFO, "SIGN API: SCHEDULE JOB CALLED");
        JSONObject response = new JSONObject();
        // Only type 3 is handled. Any other type returns an empty response and leaves the job
        // untouched.
        switch (type) {
            case 3: {
                signDetails.put("cattachmentsInfo", signDetails.optJSONArray("common_attachments"));
                signDetails.put("submitType", type);

                String fileName = fileInfo.getName();
                String currentUserZuid = userBean.getCurrentUserZuidString();
                String callBackUrl = null;
                if (signDetails.has("callback_url")) {
                    // The url is set only when the key exists, and the null default keeps it unset
                    // otherwise.
                    callBackUrl = signDetails.optString("callback_url", callBackUrl);
                }

                JSONArray recipientsInfo = signDetails.optJSONArray("recipients");
                SignDetailBean detailsBean = getSignDetailBean(userBean, signDetails, recipientsInfo, callBackUrl);
                byte[] pdf = getPDFBytesForSigning(userBean, signDetails, null, null);
                List<ZWAttachment> attachments = getFilesToSendForSign(userBean, signDetails, pdf, "pdf", fileName, null, null);
                SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());
                SignStatusInfoBean signStatusBean = SignApiUtil.sendDocument(SERVICE, currentUserZuid, detailsBean, attachments, signTrackerBean);
                JSONObject signInfo = signStatusBean.toJSON();
                // On failure the job status is set first, then the error info is stored, then the
                // exception is thrown. The stored details keep the error message and code even
                // though the caller only sees the exception.
                if (!signStatusBean.isSubmittedSuccessFully()) {
                    RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
                    String errorMsg = errorBean.getErrorMesage();
                    response.put("status", "failed");
                    signInfo.put("error_msg", errorMsg);
                    signInfo.put("error_code", errorBean.getErrorCode());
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
                // The same url goes into the response and the stored details. For example, request
                // id 777 gives SIGN_SERVER_URL + "/zs#/request/details/777".
                response.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);
                signDetails.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);
                signDetails.put("sign_result_info", signInfo);
                // The details are saved before the job status is changed.
                ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signDetails);
                ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId, 11);
                LOGGER.log(Level.INFO, "DIGISIGN: SUCCESSFULLY SENT FOR SIGN: STATUS : {0}", new Object[]{signStatusBean.getStatus()});
                break;
            }
        }
        return response;
    }

    /**
     * Generates a sign request id for the job and stores the request info in
     * the job details.
     *
     * @return the generated request id
     * @throws Exception when no request id could be generated
     */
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
        SignDetailBean detailsBean = getSignDetailBean(userBean, signDetails, recipientsInfo, callBackUrl);

        // Exactly one id is requested, so only the first entry is used.
        List<SignStatusInfoBean> signRequestList = SignApiUtil.generateIds(SERVICE, currentUserZuid, detailsBean, 1);
        if (signRequestList == null) {
            throw new Exception("Exception in generating request_id");
        }
        SignStatusInfoBean signRequestInfo = signRequestList.get(0);
        JSONObject requestInfoJSON = signRequestInfo.toJSON();
        if (requestInfoJSON == null || requestInfoJSON.length() == 0) {
            throw new Exception("Exception in generating request_id");
        }
        signDetails.put("sign_result_info", requestInfoJSON);
        ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signDetails);
        // optString gives "" when the id is missing, and the caller treats an empty id as a
        // failure.
        return requestInfoJSON.optString("id");
    }

    /**
     * Saves the document as a DFile, adds the job in db and schedules it to run
     * shortly. For sign jobs the Sign account is validated and a request id is
     * generated before scheduling.
     *
     * @return the scheduling status and, for fill jobs, the download and data links
     */
    public static JSONObject scheduleFillMergeJob(DocumentDetailsBean userBean, HttpServletRequest httpReq, JSONObject operationInfo, int type) throws Exception {
        LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB CALLED");
        JSONObject response = new JSONObject();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String resourceId = userBean.getResourceId();
        if (resourceId == null) {
            resourceId = "";
        }
        // The job type stays 8 for all types except 3, which switches it to 5.
        int jobType = 8;
        JSONObject jobInfo = new JSONObject();
        // jobInfo is the caller's operationInfo object itself, so every key put below (isAPIJob,
        // docDetails, submitType and the rest) is also visible to the caller.
        jobInfo = operationInfo;
        jobInfo.put("isAPIJob", true);
        String filePath = null;
        ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
        long jobId = -1;
        ZWFileInfoBean fileInfo = null;
        try {
            jobId = jobApi.generateJobId(currentUserZuid);
            // The document must come in under "fileInfo". Any exception from here on lands in the
            // catch below, and the method then fails at the missing path check.
            fileInfo = (ZWFileInfoBean) operationInfo.opt("fileInfo");
            byte[] docBytes = fileInfo.getBytes();
            if (docBytes != null) {
                LOGGER.log(Level.INFO,"FILLMERGE: DOCUMENT BYTES PRESENT IN FILEINFO.");
                // Only type 3 is stored under "sign"; every other type goes under "fill".
                String dirName = (type == 3) ? "sign": "fill";
                // Type 64 uses a random name and the rest use the job id. For example, job 12345
                // of type 8 is saved as "fill/12345.zdoc".
                String fileName = (type == 64) ? CommonUtils.generateRandomString() : Long.toString(jobId);
                filePath = dirName + "/" + fileName + ".zdoc";
                boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(userBean.getOwnerZuidString(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, docBytes, true);
                // A failed save only clears filePath, which stops the method at the path check
                // below.
                if (!dFileSave) {
                    LOGGER.log(Level.INFO,"FILLMERGE:FAILURE IN SAVING DOCUMENT AS DFILE");
                    filePath = null;
                } else {
                    LOGGER.log(Level.INFO,"FILLMERGE:SUCCESS IN SAVING DOCUMENT AS DFILE");
                }  
            }
        } catch (Exception e) {
            response.put("status", "failed");
            LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " Exception in saving zdocBytes in DFile. Exception: ", e);
            if(filePath != null && filePath.length() != 0) {
                boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                LOGGER.log(Level.INFO, "DELETE DOCUMENT CALLED AFTER SAVING IN DFILE FAILED:::  RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
                filePath = null;
            }
        }

        JSONObject docDetails = new JSONObject();
        docDetails.put("currentUserZuid", currentUserZuid);
        docDetails.put("resourceId", resourceId);
        docDetails.put("docId", docId);
        docDetails.put("ownerZuid", ownerZuid);
        docDetails.put("documentManager", userBean.getDocumentManagement().getDocumentManager());
        if (filePath != null) {
            docDetails.put("docFilePath", filePath);
        } else {
            throw new Exception("Unable to save zdoc bytes");
        }
        jobInfo.put("docDetails", docDetails);
        // Type 64 hands the job to addSignJob and returns at once. No row is added, no scheduler
        // call is made and no links are returned here. Its common attachments travel as a request
        // attribute.
        if (type == 64) {
            httpReq.setAttribute("common_attachments", operationInfo.optJSONArray("common_attachments"));
            jobInfo.put("submitType", 3);
            JSONObject scheduleStatus = addSignJob(httpReq, jobInfo, jobType, userBean);
            LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB RESPONSE: {0}", new Object[]{scheduleStatus});
            if (scheduleStatus.optBoolean("schedule")) {
                response.put("status", "inprogress");
            } else {
                response.put("status", "failed");
            }
            return response;
        } else if (type == 3) {
            // Sign jobs follow this order: validate the job info, check the token, the account,
            // the limits and the features, reserve credits, add the job, generate a request id,
            // and only then schedule.
            jobType = 5;
            jobInfo = prepareAndValidateJobInfo(userBean, jobInfo, httpReq);
            if (!OAuthUtil.isRefreshTokenPresentInDB(currentUserZuid, "zohosign")) {
                throw new Exception("R6005");
            }
            JSONObject signAccountSettings = SignApiUtil.getAccountDetails(SERVICE, currentUserZuid, null);
            if (signAccountSettings.has("error_msg") && signAccountSettings.optString("error_msg").contains("Invalid Oauth Scope")) {
                throw new Exception("OAuth token not generated");
            }
            if (!signAccountSettings.optBoolean("linked")) {
                throw new Exception("Account not created in Sign service");
            }
            // Rejected when a positive total_limit is used up, or when automation_credits_left is
            // 5 or less and api_credits_left is 0 or less. For example, limit 100 with used 100
            // fails, automation 5 with api 0 fails, and automation 6 with api 0 passes.
            if ((signAccountSettings.optInt("total_limit") > 0 && signAccountSettings.optInt("used_count") >= signAccountSettings.optInt("total_limit")) || (signAccountSettings.optInt("automation_credits_left") <= 5 && signAccountSettings.optInt("api_credits_left") <= 0)) {
                throw new Exception("Total limit in Sign service exhausted");
            }
            // The features object is read only when the operation asks for that feature.
            if (operationInfo.optBoolean("is_in_person_signing") && !signAccountSettings.optJSONObject("available_features").optBoolean("in_person_signing")) {
                throw new Exception("Current License type doesn't support In Person Signing");
            }
            if (operationInfo.optBoolean("is_approver_role") && !signAccountSettings.optJSONObject("available_features").optBoolean("approver_role")) {
                throw new Exception("Current License type doesn't support Approver role");
            }
            // Credits are reserved only when the property reads "true", ignoring case.
            if (Boolean.parseBoolean(GeneralUtils.getProperty("sign_credit_points_enabled"))) {
                String zid = FillableFieldUtil.getMailLimitKey(userBean);
                // The key from getMailLimitKey must parse as a long, or NumberFormatException
                // leaves the method.
                long zId = Long.parseLong(zid);
                long creditPointJobId = DigisignUtil.reserveSkuCreditsForSign(userBean, zId, jobId, System.currentTimeMillis() + 1000, currentUserZuid, true);
                // The values -1, -2 and -3 are error results from the reservation. Any other value
                // is the credit job id, which is kept in credit_points_info with the zid.
                switch (Long.toString(creditPointJobId)) {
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
            boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, jobType, jobInfo, (System.currentTimeMillis() + 1000), 1);
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DIGISIGN JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[]{currentUserZuid, docId, resourceId, Boolean.valueOf(addJobInDBRes),jobId});
            if (!addJobInDBRes) {
                throw new Exception("Exception in adding job details in table");
            }
            // getRequestId calls updateDetails on this job id, so the job row has to be added
            // first; it also writes sign_result_info into the stored details.
            String requestId = getRequestId(userBean, httpReq, jobInfo, 3, jobId, fileInfo);
            if (requestId == null || requestId.length() == 0) {
                throw new Exception("Exception in generating request_id");
            }
            LOGGER.log(Level.INFO, "DIGISIGN: REQUEST ID GENERATED FOR JOBID: {0}. REQUEST ID: {1}", new Object[]{jobId, requestId});
            response.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);


            // This path reports "success" or "failure", while the fill path reports "inprogress"
            // or "failed". Callers must accept both sets.
            boolean status = SchedulerUtil.submitOneTimeJob(userBean, jobId, (System.currentTimeMillis() + 1000), -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
            response.put("status", status ? "success" : "failure");
            return response;
        } else if (type == 8) {
            // The submitType mapping is 8 to 5, 1 or 2 to 2, and 32 to 4. Any other type returns
            // an empty response without adding a job.
            jobInfo.put("submitType", 5);
        } else if (type == 1 || type == 2) {
            jobInfo.put("submitType", 2);
        } else if (type == 32) {
            jobInfo.put("submitType", 4);
        } else {
            return response;
        }
        try {
            // The job is scheduled about one second after this point.
            long timeOfExecution = (System.currentTimeMillis() + 1000);
            String documentName = fileInfo.getName();
            jobInfo.put("documentName", documentName);
            boolean submitStatus = false;
            jobInfo.put("management_type", userBean.getDocumentManagement());
            // Fill jobs store -1 for the time and the last argument. The execution time is passed
            // to the scheduler only.
            boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, jobType, jobInfo, -1, -1);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[]{currentUserZuid, docId, resourceId, Boolean.valueOf(addJobInDBRes)});
            // The job is submitted to the scheduler only once its row exists. If either step
            // fails, the saved document is deleted below.
            if (addJobInDBRes) {
                submitStatus = SchedulerUtil.submitOneTimeJob(userBean, jobId, timeOfExecution, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
            }
            if (submitStatus) {
                response.put("status", "inprogress");
                String baseUrl = httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
                String download_link = baseUrl + ATTACHMENT_DOWNLOAD_URL.replace("{jobid}", Long.toString(jobId));
                response.put("download_link", download_link);
                String jobDataLink = baseUrl + JOB_INFO_URL.replace("{jobid}", Long.toString(jobId));
                response.put("data_url", jobDataLink);                
            } else {
                response.put("status", "failed");
                if (filePath != null && filePath.length() != 0) {
                    boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                    LOGGER.log(Level.INFO, "DELETE DOCUMENT AFTER SCHEDULE FILL MERGE FAILURE:::  RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
                }
            }
        } catch (Exception e) {
            response.put("status", "failed");
            LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " Exception in scheduling fill and merge job. Exception: ", e);
            if(filePath != null && filePath.length() != 0) {
                boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                LOGGER.log(Level.INFO, "DELETE DOCUMENT AFTER SCHEDULE FILL MERGE FAILURE:::  RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
            }
        }
        LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB RESPONSE: {0}", new Object[]{response});
        return response;
    }

}
