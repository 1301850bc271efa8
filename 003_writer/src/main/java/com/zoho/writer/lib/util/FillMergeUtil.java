/*
 * Schedules and runs the document jobs behind the fill, merge and sign API calls, and does the
 * per-submission work those jobs need: saving the working document as a DFile, building sign
 * requests, sending mail and webhooks, storing copies in folders and sheets, and deleting stored
 * files afterwards. The scheduling methods scheduleFillMergeJob and addSignJob write a docDetails
 * block and a job row, and getUserBean rebuilds a DocumentDetailsBean from the same docDetails
 * keys. Text placeholders written as ${label}, or between the merge start and end marks, are
 * resolved against filled data whose entries keep the label under "2" and the value under "6" or
 * "1". Uploaded common attachments are stored as DFiles, and their bytes are held in one static
 * cache shared by all threads: getAttachmentFiles fills it and deleteCommonAttachments removes
 * entries by path.
 */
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
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.workflow.WorkflowUtils;
import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import java.io.ByteArrayInputStream;
import com.zoho.fcomponents.util.FCSignUtil;
import com.zoho.writer.lib.conversion.ZWConversion;
import java.io.InputStream;
import java.util.Base64;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.thirdparty.QRCodeBean;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;
import com.zoho.writer.lib.util.restapi.ZWRestApiResourceInfo;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.w3c.dom.Node;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.conversion.util.DocContentImageIterator;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.SaveOptions;
import com.zoho.writer.lib.interfaces.sheet.ZWSheetAPI;
import com.zoho.writer.lib.mailmerge.MailMergeJobBeanInterface;
import com.zoho.writer.lib.model.DocUtil;
import java.net.URLEncoder;
import com.adventnet.iam.security.SecurityUtil;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.conversion.ZDocBean;

/**
 * Static helpers that save the document and add or run fill, merge and sign jobs for API calls.
 */public class FillMergeUtil {
    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());
    /**
     * Service number passed to SignApiUtil by executeSignJob, getRequestId and the account check
     * in scheduleFillMergeJob. sendForSign and prepareAndValidateJobInfo pass the same value 1 as
     * a literal, and sendSubmittedDocumentForSign takes its service from its caller.
     */
    private static final int SERVICE = 1;
    /**
     * Path templates whose {jobid} is replaced with the decimal job id. scheduleFillMergeJob
     * appends JOB_INFO_URL and ATTACHMENT_DOWNLOAD_URL to the request scheme and server URL, so
     * job 42 gets a data_url ending in /api/v1/fill/job/42/data. The download-url helpers further
     * down build the same paths from their own string literals.
     */
    private static final String JOB_INFO_URL = "/api/v1/fill/job/{jobid}/data";
    private static final String ATTACHMENT_DOWNLOAD_URL = "/api/v1/fill/job/{jobid}/attachment/download";
    private static final String FILLED_DOCUMENT_DOWNLOAD_URL = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
    private static final String SIGNED_DOCUMENT_DOWNLOAD_URL = "/api/v1/digisign/job/{jobid}/attachment/download";
    /**
     * Bytes of common attachments, keyed by their dfs_path and shared by all threads for the life
     * of the class. Each get, put and remove is done inside synchronized(commonAttachmentCache),
     * because HashMap itself does not guard concurrent access. getAttachmentFiles adds an entry
     * after a cache miss, and deleteCommonAttachments removes the path after deleting its DFile.
     */
    private static HashMap<String, byte[]> commonAttachmentCache = new HashMap<>();
    /**
     * Same text as the message thrown by prepareAndValidateJobInfo, which appends ": " and the
     * address, and as the text handleSignExceptions searches for. Both use the literal string
     * rather than this constant, so all three must change together.
     */
    private static final String INVALIDFROMADDRESS = "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID";
    /**
     * Same text as the message thrown by prepareAndValidateJobInfo and storeDocInFolder when the
     * chosen folder does not allow new files. handleSignExceptions compares the whole message
     * against this wording with equals, so the thrown text must not gain a suffix.
     */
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

        // Only type 3 is handled; any other type returns an empty object and leaves the job
        // untouched. The job's sign details are filled in place (attachment list, submit type,
        // result info) and written back with updateDetails, so the stored job records the outcome
        // whether the send succeeds or fails. The document comes from getPDFBytesForSigning, which
        // reads docDetails.docFilePath from signDetails, so the docDetails object must already be
        // in signDetails.
        LOGGER.log(Level.INFO, "SIGN API: SCHEDULE JOB CALLED");
        JSONObject response = new JSONObject();
        switch (type) {
            case 3: {
                // getFilesToSendForSign reads the attachment list from cattachmentsInfo, so
                // common_attachments is copied to that key first. When common_attachments is
                // absent, the org.json put with a null value removes the key instead of storing
                // null.
                signDetails.put("cattachmentsInfo", signDetails.optJSONArray("common_attachments"));
                signDetails.put("submitType", type);

                String fileName = fileInfo.getName();
                String currentUserZuid = userBean.getCurrentUserZuidString();
                String callBackUrl = null;
                // callback_url is used only when the key exists; otherwise the detail bean gets a
                // null callback.
                if (signDetails.has("callback_url")) {
                    callBackUrl = signDetails.optString("callback_url", callBackUrl);
                }

                JSONArray recipientsInfo = signDetails.optJSONArray("recipients");
                SignDetailBean detailsBean = getSignDetailBean(userBean, signDetails, recipientsInfo, callBackUrl);
                // The PDF is exported with signer info from signDetails.recipients. fileName names
                // the main attachment; getFilesToSendForSign puts that PDF first, ahead of the
                // common attachments, and uses the resource name when fileName is empty.
                byte[] pdf = getPDFBytesForSigning(userBean, signDetails, null, null);
                List<ZWAttachment> attachments = getFilesToSendForSign(userBean, signDetails, pdf, "pdf", fileName, null, null);
                SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());
                SignStatusInfoBean signStatusBean = SignApiUtil.sendDocument(SERVICE, currentUserZuid, detailsBean, attachments, signTrackerBean);
                JSONObject signInfo = signStatusBean.toJSON();
                // On a rejected send, the job gets status 8 and the error text and code are saved
                // under sign_result_info before the exception is thrown. A caller that reads the
                // job afterwards can therefore see why it failed, even though the exception stops
                // this method.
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

                // On success, the response and the stored details both get the status page link,
                // built from the Sign server URL and the request id; request id "abc" gives
                // ".../zs#/request/details/abc". The job status is set to 11 after the details are
                // saved.
                response.put("status", "success");
                response.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);
                signDetails.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);
                signDetails.put("sign_result_info", signInfo);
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
        // Builds the same sign detail bean as executeSignJob but asks SignApiUtil.generateIds for
        // one id instead of sending the document, so a request id exists before anything is sent.
        // The returned request info is stored in the job details under sign_result_info and its id
        // is returned; scheduleFillMergeJob uses that id for the status link. The method throws
        // instead of returning an empty id when no list or an empty info object comes back.
        LOGGER.log(Level.INFO, "SIGN API: GET REQUEST ID CALLED");
        JSONObject response = new JSONObject();

        // Same attachment-list and submitType setup as executeSignJob, so the details saved below
        // carry both keys.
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

        // The last argument asks for a single id. get(0) below reads the first entry, so an empty
        // list throws IndexOutOfBoundsException instead of reaching the explicit checks.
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
        // Works in three stages: save the incoming document bytes as a DFile, record the path and
        // caller in docDetails, then branch on type. Type 64 hands off to addSignJob. Type 3
        // checks the Sign account, reserves credits, adds the job and submits it. Types 8, 1, 2
        // and 32 only set a submitType before the shared add-and-submit block at the end, and any
        // other type returns an empty response. Exceptions from the type 3 checks reach the
        // caller, while failures in the shared block become status "failed".
        LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB CALLED");
        JSONObject response = new JSONObject();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String resourceId = userBean.getResourceId();
        // A missing resource id becomes an empty string, so docDetails and the job row always get
        // a string value.
        if (resourceId == null) {
            resourceId = "";
        }
        // jobType stays 8 in every branch except type 3, which switches it to 5 before its own
        // addJob call. The type 64 branch passes 8 to addSignJob.
        int jobType = 8;
        JSONObject jobInfo = new JSONObject();
        // jobInfo is the caller's operationInfo object itself, not a copy. Every put below
        // (isAPIJob, docDetails, submitType, documentName, management_type) is therefore also
        // visible to the caller.
        jobInfo = operationInfo;
        jobInfo.put("isAPIJob", true);
        String filePath = null;
        ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
        long jobId = -1;
        ZWFileInfoBean fileInfo = null;
        try {
            jobId = jobApi.generateJobId(currentUserZuid);
            // fileInfo must be a ZWFileInfoBean stored under "fileInfo". When getBytes returns
            // null, no DFile is written, filePath stays null and the method throws "Unable to save
            // zdoc bytes" further down. Any exception here, including a different type under that
            // key, is caught below and ends the same way.
            fileInfo = (ZWFileInfoBean) operationInfo.opt("fileInfo");
            byte[] docBytes = fileInfo.getBytes();
            if (docBytes != null) {
                LOGGER.log(Level.INFO,"FILLMERGE: DOCUMENT BYTES PRESENT IN FILEINFO.");
                // The directory depends on the type and the file name is the job id: job 42 of
                // type 3 is saved as "sign/42.zdoc", and of type 8 as "fill/42.zdoc". Type 64 uses
                // a random name under "fill", so its file is not tied to the job id.
                String dirName = (type == 3) ? "sign": "fill";
                String fileName = (type == 64) ? CommonUtils.generateRandomString() : Long.toString(jobId);
                filePath = dirName + "/" + fileName + ".zdoc";
                boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(userBean.getOwnerZuidString(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, docBytes, true);
                if (!dFileSave) {
                    LOGGER.log(Level.INFO,"FILLMERGE:FAILURE IN SAVING DOCUMENT AS DFILE");
                    filePath = null;
                } else {
                    LOGGER.log(Level.INFO,"FILLMERGE:SUCCESS IN SAVING DOCUMENT AS DFILE");
                }  
            }
        } catch (Exception e) {
            // The catch marks the response failed, deletes any file already written and clears
            // filePath. The check after this block then throws, instead of recording a path whose
            // file no longer exists.
            response.put("status", "failed");
            LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " Exception in saving zdocBytes in DFile. Exception: ", e);
            if(filePath != null && filePath.length() != 0) {
                boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                LOGGER.log(Level.INFO, "DELETE DOCUMENT CALLED AFTER SAVING IN DFILE FAILED:::  RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
                filePath = null;
            }
        }

        // docDetails holds what is needed to rebuild the caller context later. getUserBean reads
        // back exactly these keys: docId, currentUserZuid, ownerZuid, resourceId and
        // documentManager.
        JSONObject docDetails = new JSONObject();
        docDetails.put("currentUserZuid", currentUserZuid);
        docDetails.put("resourceId", resourceId);
        docDetails.put("docId", docId);
        docDetails.put("ownerZuid", ownerZuid);
        docDetails.put("documentManager", userBean.getDocumentManagement().getDocumentManager());
        // A missing path at this point means the save above failed or was skipped. The whole call
        // is then abandoned with an exception, so no job is scheduled without a document.
        if (filePath != null) {
            docDetails.put("docFilePath", filePath);
        } else {
            throw new Exception("Unable to save zdoc bytes");
        }
        jobInfo.put("docDetails", docDetails);
        // Type 64 is scheduled through addSignJob, which reads the common attachments from the
        // request attribute set here and adds its own one-time job. The response only reports
        // whether that job was added, as "inprogress" or "failed".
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
            // This path uses job type 5. Every check from here to addJob throws, so a sign job is
            // recorded only after the auth token, a linked Sign account with credits left, and any
            // requested in-person or approver feature have all been confirmed.
            jobType = 5;
            jobInfo = prepareAndValidateJobInfo(userBean, jobInfo, httpReq);
            // A stored refresh token for the sign service must exist for the current user; without
            // one, the code R6005 is thrown as the exception message.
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
            // The limit counts as exhausted when a positive total_limit has been reached, or when
            // automation credits are at most 5 and no API credits are left. Examples: total_limit
            // 50 with used_count 50 throws. total_limit 0 skips the first test, and then
            // automation_credits_left 5 with api_credits_left 0 throws, while 6 automation credits
            // pass.
            if ((signAccountSettings.optInt("total_limit") > 0 && signAccountSettings.optInt("used_count") >= signAccountSettings.optInt("total_limit")) || (signAccountSettings.optInt("automation_credits_left") <= 5 && signAccountSettings.optInt("api_credits_left") <= 0)) {
                throw new Exception("Total limit in Sign service exhausted");
            }
            // available_features must be present whenever one of these flags is true. Each check
            // runs only for a flag set to true in operationInfo.
            if (operationInfo.optBoolean("is_in_person_signing") && !signAccountSettings.optJSONObject("available_features").optBoolean("in_person_signing")) {
                throw new Exception("Current License type doesn't support In Person Signing");
            }
            if (operationInfo.optBoolean("is_approver_role") && !signAccountSettings.optJSONObject("available_features").optBoolean("approver_role")) {
                throw new Exception("Current License type doesn't support Approver role");
            }
            // When the credit points property is on, credits are reserved before the job is added,
            // using the job id generated above and a time one second ahead. The returned id is
            // compared as a string: -1, -2 and -3 map to the three error messages. Any other value
            // is stored with the zid under credit_points_info, the key updateCreditPointsUsage
            // reads from a record's additional info.
            if (Boolean.parseBoolean(GeneralUtils.getProperty("sign_credit_points_enabled"))) {
                String zid = FillableFieldUtil.getMailLimitKey(userBean);
                long zId = Long.parseLong(zid);
                long creditPointJobId = DigisignUtil.reserveSkuCreditsForSign(userBean, zId, jobId, System.currentTimeMillis() + 1000, currentUserZuid, true);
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
            // The job row is added before getRequestId, which saves its result into this job's
            // details by job id; a failed insert stops here. The row gets an execution time one
            // second ahead, and the job is handed to the scheduler only at the end, once the
            // request id is known.
            boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, jobType, jobInfo, (System.currentTimeMillis() + 1000), 1);
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DIGISIGN JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[]{currentUserZuid, docId, resourceId, Boolean.valueOf(addJobInDBRes),jobId});
            if (!addJobInDBRes) {
                throw new Exception("Exception in adding job details in table");
            }
            // jobInfo, now holding docDetails and the checked settings, is passed as signDetails.
            // getRequestId stores the request info in it and saves it to the job.
            String requestId = getRequestId(userBean, httpReq, jobInfo, 3, jobId, fileInfo);
            if (requestId == null || requestId.length() == 0) {
                throw new Exception("Exception in generating request_id");
            }
            LOGGER.log(Level.INFO, "DIGISIGN: REQUEST ID GENERATED FOR JOBID: {0}. REQUEST ID: {1}", new Object[]{jobId, requestId});
            response.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);

            // Submitted with -1 and the default thread pool, like the shared block below.
            // "success" or "failure" reflects only this submission, because the request id already
            // exists at this point.
            boolean status = SchedulerUtil.submitOneTimeJob(userBean, jobId, (System.currentTimeMillis() + 1000), -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
            response.put("status", status ? "success" : "failure");
            return response;
        } else if (type == 8) {
            // These types differ only in the submitType recorded in the job details: type 8 gives
            // 5, types 1 and 2 give 2, and type 32 gives 4.
            jobInfo.put("submitType", 5);
        } else if (type == 1 || type == 2) {
            jobInfo.put("submitType", 2);
        } else if (type == 32) {
            jobInfo.put("submitType", 4);
        } else {
            return response;
        }
        try {
            // Shared path: the job row is added with -1 for time and status, and the time one
            // second ahead goes to the scheduler instead. Submission is attempted only when the
            // row was added.
            long timeOfExecution = (System.currentTimeMillis() + 1000);
            // fileInfo is not null here: a null fileInfo makes the save step fail, and the method
            // throws before this point.
            String documentName = fileInfo.getName();
            jobInfo.put("documentName", documentName);
            boolean submitStatus = false;
            jobInfo.put("management_type", userBean.getDocumentManagement());
            boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, jobType, jobInfo, -1, -1);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[]{currentUserZuid, docId, resourceId, Boolean.valueOf(addJobInDBRes)});
            if (addJobInDBRes) {
                submitStatus = SchedulerUtil.submitOneTimeJob(userBean, jobId, timeOfExecution, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
            }
            // On success the caller gets two polling links built from the request scheme and the
            // server URL; for job 42, download_link ends with
            // /api/v1/fill/job/42/attachment/download. On failure the DFile saved above is
            // deleted, so the unscheduled job leaves no document behind.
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

	/**
	 * Builds the working zdoc for a sign job, stores it as a DFile in the document's space, and
	 * fills signInfo with docDetails, common attachments, checked settings and version details. It
	 * then adds signInfo as a one-time job of the given type. The zdoc comes from the fill data at
	 * versionId when both are given, otherwise from an existing DFile at docDetails.docFilePath,
	 * otherwise from the document itself. Exceptions from attachment collection and validation
	 * reach the caller; only the job-adding step is wrapped, and a failure there gives schedule
	 * false.
	 */
	public static JSONObject addSignJob(HttpServletRequest httpReq, JSONObject signInfo, int type, DocumentDetailsBean userBean) throws Exception {
		JSONObject response = new JSONObject();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String resourceId = userBean.getResourceId();
		String docId = userBean.getDocumentId();

		// Read before signInfo is changed; savevalues decides whether the final, checked settings
		// are saved with saveSignSettings further down.
		boolean saveSettings = signInfo.optBoolean("savevalues");
		JSONObject docDetails = signInfo.optJSONObject("docDetails");
		if (docDetails == null) {
			docDetails = new JSONObject();
		}
		// A missing resource id is replaced with an empty string on the caller's bean as well, so
		// helpers that later read it from userBean see the same value.
		if (resourceId == null) {
			resourceId = "";
			userBean.setResourceId(resourceId);
		}
		// Used only as the DFile name when no file exists yet: a generated value R gives "R.zdoc".
		String uniqueId = CommonUtils.generateRandomString();

		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  DIGISIGN: ADD ONE TIME JOB CALLED", new Object[] { currentUserZuid, docId });

		String versionId = signInfo.optString("versionId");
		String fillableFieldData = signInfo.optString("fillableFieldData");
		byte[] zDoc = null;
		String filePath = docDetails.optString("docFilePath");
		// Only a bare file name is accepted as an existing path. A value with a slash or
		// backslash, or "." or "..", becomes an empty string before the existence check.
		if (!isPlainFileName(filePath)) {
			filePath = "";
		}
		ZWFileApi fileAPI = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		boolean fileExists = fileAPI.isDFileExist(userBean.getOwnerZuidString(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
		// The fillable field data may be wrapped as {"fillable_field_data": "..."} or be the data
		// itself. optString falls back to the whole string, so both shapes give the same fillJSON.
		if (fillableFieldData != null && fillableFieldData.length() != 0 && versionId != null && versionId.length() != 0) {

			JSONObject fillableFieldDataObj = new JSONObject(fillableFieldData);
			JSONObject fillJSON = new JSONObject(fillableFieldDataObj.optString("fillable_field_data", fillableFieldData));
			if (signInfo.has("sequence_number_info")) {
				JSONObject sequenceNumberInfo = new JSONObject(signInfo.optString("sequence_number_info"));
				fillJSON.put("sequence_number_info", sequenceNumberInfo);
			}
			// Stored image values replace the image urls before the zdoc is built.
			// replaceImageUrlsInData then clears those values again, so the copy saved back into
			// signInfo carries no image data.
			String imgFilePath = signInfo.optString("image_file_path");
			if (imgFilePath != null && imgFilePath.length() != 0) {
				fillJSON = replaceImageUrlsInJSON(fillJSON, userBean, imgFilePath);
			}
			zDoc = getZDoc(userBean, versionId, fillJSON, null);
			fillJSON = replaceImageUrlsInData(fillJSON);// removing url
			signInfo.put("fillableFieldData", fillJSON.toString());
		} else if (fileExists) {
			zDoc = fetchDFile(filePath, userBean.getDocumentManagement(), null, userBean.getOwnerZuidString(), userBean.getDocumentId());
			LOGGER.log(Level.INFO, "SIGN:ZDOC DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL");
		} else {
			zDoc = ConversionUtil.createZDoc(userBean);
		}
		// An empty zdoc ends the call with schedule false before anything is stored.
		if (zDoc.length == 0) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  SIGN:SAVING ZDOC FAILURE", new Object[] { currentUserZuid, docId });

			response.put("schedule", false);
			return response;
		}
		// A new DFile is written only when none existed at the checked path. The path recorded in
		// docDetails then becomes the new bare name in the document's space.
		if (!fileExists) {
			filePath = uniqueId + ".zdoc";
			boolean dFileSave = fileAPI.addDFile(userBean.getOwnerZuidString(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, zDoc, true);
			if (!dFileSave) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  SIGN:FAILURE IN SAVING DOCUMENT AS DFILE", new Object[] { currentUserZuid, docId });
				response.put("schedule", false);
				return response;
			}
		}
		docDetails.put("currentUserZuid", currentUserZuid);
		docDetails.put("resourceId", resourceId);
		docDetails.put("docId", docId);
		docDetails.put("ownerZuid", userBean.getOwnerZuidString());
		docDetails.put("documentManager", userBean.getDocumentManagement().getDocumentManager());
		docDetails.put("docFilePath", filePath);

		signInfo.put("docDetails", docDetails);

		int source = -1;
			// Common attachments come from the request attribute when it is set
			// (scheduleFillMergeJob sets it for type 64); otherwise they are collected from
			// uploaded files, field references and cloud picks. A null result removes the
			// cattachmentsInfo key.
			JSONArray cattachmentsInfo = getCommonAttachments(httpReq, userBean, source, currentUserZuid);
			signInfo.put("cattachmentsInfo", cattachmentsInfo);
			// prepareAndValidateJobInfo may throw. It returns the same object, with the folder
			// name added when storeattachmentinfo is present.
			signInfo = prepareAndValidateJobInfo(userBean, signInfo, httpReq);
			// The saved settings are the fully prepared signInfo, including docDetails and the
			// attachment list.
			if (saveSettings) {

				boolean saveResponse = saveSignSettings(userBean, signInfo);
				response.put("saveSettings", saveResponse);
			}
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			// versionId is null here, so updateDetailsForSignAction uses the file's top version.
			// It adds job_user and doc_version and only logs its own failures.
			signInfo = updateDetailsForSignAction(signInfo, currentUserZuid, null, documentMgmtApi, userBean);

		try {
			int status = -1;
			long timeOfExecution = System.currentTimeMillis() + 1000; // 1 sec delay
			boolean isJobAdded = false;
				// The time is one second ahead and the status -1. The workflow hook runs after the
				// job call returns, and an exception from either is caught and reported as
				// schedule false.
				isJobAdded = SchedulerUtil.addOneTimeJob(userBean, type, signInfo, timeOfExecution, status, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  JOB DETAILS ADDED IN DB.", new Object[] { currentUserZuid, docId });
			response.put("schedule", isJobAdded);
				WorkflowUtils.handleSignWorkflow(response, signInfo, userBean, "scheduled");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "  Exception in adding One Time Job Exception: ", e);
			response.put("schedule", false);
		}

		return response;
	}

	private static boolean isUserEmail(String allowedEmails, String email) {
		for (String id : allowedEmails.split("[,;\\s\\[\\]\"]+")) {
			if (id.equalsIgnoreCase(email)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Accepts a non-null name with no forward or back slash that is not "." or "..". Examples:
	 * "42.zdoc" passes; "fill/42.zdoc" and "..\x" fail. An empty string passes.
	 */
	private static boolean isPlainFileName(String name) {
		return name != null && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && !".".equals(name) && !"..".equals(name);
	}

	/**
	 * Checks the optional store folder, sender addresses and custom function settings in signInfo,
	 * throws on the first problem, and returns the same object it was given. The only change it
	 * makes to signInfo is adding the folder name under storeattachmentinfo. It ends by fetching
	 * the sign OAuth token for the current user with service 1; that result is not kept.
	 */
	public static JSONObject prepareAndValidateJobInfo(DocumentDetailsBean userBean, JSONObject signInfo, HttpServletRequest httpReq) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		if (signInfo.has("storeattachmentinfo")) {
			JSONObject storeInfo = signInfo.getJSONObject("storeattachmentinfo");
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			String parentId = storeInfo.optString("folderid");
			// A valid folder id must grant write permission. An invalid id falls back to the
			// user's own folder, and so does an empty or "-1" id coming out of either branch.
			if (DocumentUtil.isValidResourceId(parentId)) {
				if (!isWritePermissionAvailable(documentMgmtApi, currentUserZuid, parentId)) {
					LOGGER.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
					throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
				}
			} else {
				parentId = documentMgmtApi.getMyFolderId(currentUserZuid);
			}
			if (parentId == null || "".equals(parentId) || "-1".equals(parentId)) {
				parentId = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getMyFolderId(userBean.getCurrentUserZuidString());
			}
			// The folder auth token is generated whenever storeattachmentinfo is present, after
			// the folder has been settled.
			MailMergeJobUtil.generateAuthTokenForFolder(userBean);

			ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(parentId);
			String folderName = rInfo.getName();
			signInfo.optJSONObject("storeattachmentinfo").put("foldername", folderName);
		}
			if (signInfo.has("emailinfo")) {
				JSONObject emailInfo = signInfo.optJSONObject("emailinfo");
				String from = emailInfo.optString("from_address");
				String replyTo = emailInfo.optString("reply_to");
				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
				// getEmailIds returns the user's addresses as one string, which isUserEmail splits
				// into tokens.
				String userAllowedEmails = user.getEmailIds(null);
				// Each non-empty address must match one of the user's email ids as a whole. An
				// empty from or reply-to address is not checked.
				if ((!from.equals("") && (!isUserEmail(userAllowedEmails, from)) || !replyTo.equals("") && (!isUserEmail(userAllowedEmails, replyTo)))) {

					LOGGER.log(Level.INFO, "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: {0}", new Object[] { from });
					throw new Exception("USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: " + from);
				}
			}
		// A failure while generating the auth token is rethrown with a fixed message. The caller
		// sees that text, and the original cause appears only in the log.
		if (signInfo.has("customfunctioninfo")) {
			try {
				LOGGER.log(Level.INFO, "DIGISIGN: Generating Auth token for dre for zuid : {0}", new Object[] { currentUserZuid });

				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
				DelugeUtil.generateAuthTokenForDre(user);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "DIGISIGN: EXCEPTION IN GENERATING AUTH TOKEN FOR DRE. EXCEPTION: ", e);
				throw new Exception("Exception in generating Auth token for DRE");
			}
		}

		SignApiUtil.getOAuthToken(1, currentUserZuid);

		return signInfo;
	}

	/**
	 * Turns the two known validation messages into the user's localized text under error_msg and
	 * leaves the response untouched for any other message. The folder message must match exactly.
	 * The mail message is searched for anywhere in the text, because prepareAndValidateJobInfo
	 * appends ": " and the address to it.
	 */
	public static JSONObject handleSignExceptions(Exception e, JSONObject response, DocumentDetailsBean userBean) throws Exception {
		String errorMsg = null;
		String message = e.getMessage();
		ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
		if (message.equals("FOLDER DOESN'T HAVE WRITE PERMISSION")) {
			errorMsg = I18N.getDynamicMsg("writer.common.NO_WRITE_PERMISSION_FOR_FOLDER", new String[] {}, user.getLanguage());
			response.put("error_msg", errorMsg);
		}
		 else if (message.indexOf("USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID") > -1) {
			errorMsg = I18N.getDynamicMsg("writer.common.NO_PERMISSION_FOR_EMAIL_ID", new String[] {}, user.getLanguage());
			response.put("error_msg", errorMsg);
		}
		return response;
	}

	/**
	 * Adds job_user (the full name of zuid) and doc_version to signOptions and returns the same
	 * object. A null or "-1" versionId is replaced by the file's top version id before the version
	 * number is looked up. A missing version record leaves versionNo null, and the org.json put
	 * then removes doc_version. Any exception is logged, and the object is returned with whatever
	 * was added before the failure.
	 */
	public static JSONObject updateDetailsForSignAction(JSONObject signOptions, String zuid, String versionId, ZWDocumentManagementApi documentMgmtApi, DocumentDetailsBean userBean) throws Exception {
		ZWIAMUser user = null;
		String versionNo = null;
		String resourceId = userBean.getResourceId();
		try {
			user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
			signOptions.put("job_user", user.getFullName());
			if (versionId == null || versionId.equals("-1")) {

				versionId = DocumentUtil.getFileTopVersionId(userBean);
			}
			ZWVersionInfo versionInfo = documentMgmtApi.getVersionInfoForId(userBean.getOwnerZuidString(), resourceId, versionId);
			if (versionInfo != null) {
				versionNo = versionInfo.getVersionNumber();
			}
			signOptions.put("doc_version", versionNo);
		} catch (Exception e1) {
			LOGGER.log(Level.WARNING, "FILLSUBMIT: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ", e1);
		}

		return signOptions;
	}

	/**
	 * Keeps, in order, every entry that is not a JSON object and every object whose action_type is
	 * "sign". Other objects, including ones without that key, are dropped. Example: ["123",
	 * {action_type:"sign"}, {action_type:"view"}] gives the first two entries.
	 */
	public static JSONArray getSignerRecipients(JSONArray recipientInfo) throws Exception {
		JSONArray signerInfo = new JSONArray();
		int l = recipientInfo.length();
		for (int i = 0; i < l; i++) {
			JSONObject rcptInfo = recipientInfo.optJSONObject(i);
			if (rcptInfo == null) {
				// Probably It's zuid.
				signerInfo.put(recipientInfo.get(i));
			} else if (rcptInfo.optString("action_type").equals("sign")) {
				signerInfo.put(rcptInfo);
			}
		}
		return signerInfo;
	}

	/**
	 * Returns false for a null, empty or "-1" folder id, and true at once for the user's own
	 * folder without asking for capabilities. For any other folder it returns the canCreateFiles
	 * capability. Any exception, including one from getMyFolderId, is logged and gives false.
	 */
	public static boolean isWritePermissionAvailable(ZWDocumentManagementApi documentMgmtApi, String currentUserZuid, String folderId) {
		boolean canCreateFiles = false;

		try {

			if (folderId == null || "".equals(folderId) || "-1".equals(folderId)) {
				return false;
			}
			if (folderId.equals(documentMgmtApi.getMyFolderId(currentUserZuid))) {
				return true;
			}
			ZWResourceCapabilities capabilities = documentMgmtApi.getCapabilitiy(currentUserZuid, folderId);
			canCreateFiles = capabilities.canCreateFiles();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "FILLSUBMIT: EXCEPTION WHILE CHECKING FOR WRITE PERMISSION. EXCEPTION: ", e);
		}
		return canCreateFiles;
	}

	/**
	 * Sets isOnlyPDFRequired in the caller's signSettings before converting, so
	 * getConvertedJSONForSigning skips the signer field JSON. The flag stays set in signSettings
	 * afterwards.
	 */
	public static byte[] getPDFBytesForSigning(DocumentDetailsBean userBean, JSONObject signSettings, byte[] docBytes, ZWIAMUser user) throws Exception {

		signSettings.put("isOnlyPDFRequired", true);
		byte[] pdf = getConvertedJSONForSigning(userBean, signSettings, docBytes, user);
		return pdf;
	}

	/**
	 * Exports the document in signSettings.format (pdf by default), with all changes included and
	 * comments excluded, in the user's language and time zone. Signer info and fill conditions are
	 * applied when recipients are present. When fillableFieldData is a non-empty string, filled
	 * field data is applied too, with image urls replaced by the stored image values. docDetails
	 * and recipients must both be present in signSettings.
	 */
	public static byte[] getConvertedJSONForSigning(DocumentDetailsBean userBean, JSONObject signSettings, byte[] docBytes, ZWIAMUser user) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		JSONObject docDetails = signSettings.optJSONObject("docDetails");
		String filePath = docDetails.optString("docFilePath");
		String imgFilePath = signSettings.optString("file_path");
		// A passed user supplies language and time zone directly; with null, both are looked up
		// for the current user.
		String userLanguage = (user != null) ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
		String timeZone = (user != null) ? user.getTimeZone() : ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
		String format = signSettings.has("format") ? signSettings.optString("format") : "pdf";
		JSONArray recipientInfo = signSettings.optJSONArray("recipients");
		signSettings.optString("password");
		boolean isOnlyPDFRequired = signSettings.has("isOnlyPDFRequired") ? signSettings.optBoolean("isOnlyPDFRequired") : false;
		byte[] zDoc = null;
		// The zdoc source is, in order: the given bytes, the DFile at docDetails.docFilePath (read
		// through fetchDFile, which may move it to the owner's space), or a newly created zdoc of
		// the document.
		if (docBytes != null) {
			zDoc = docBytes;
		} else if (docDetails.has("docFilePath")) {
			zDoc = fetchDFile(filePath, userBean.getDocumentManagement(), currentUserZuid, userBean.getOwnerZuidString(), docId);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SIGN:DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL", new Object[] { currentUserZuid, docId });
		} else {
			zDoc = ConversionUtil.createZDoc(userBean);
		}

		ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
		optionsBean.setIncludeChanges("all");
		optionsBean.setIncludeComments("none");
		optionsBean.setLanguage(userLanguage);
		ConversionDataBean databean = new ConversionDataBean();
		// An empty recipients array applies no signer info and no fill conditions unless fill data
		// follows.
		if (recipientInfo.length() > 0) {
			databean.setSignerInfo(recipientInfo);
			if (!isOnlyPDFRequired) {
				// in case we are not fetching the signer fields list
				databean.setSignerFieldJSONRequired(true);
			}
			databean.setApplyFillConditions(true);
		}
		String fillableFieldData = signSettings.optString("fillableFieldData");
		if (fillableFieldData != null && !fillableFieldData.isEmpty()) {
			JSONObject fillData = new JSONObject(fillableFieldData);
			// file_path takes precedence over image_file_path as the stored image file; the second
			// is read only when the first is empty.
			if (imgFilePath == null || imgFilePath.length() == 0) {
				imgFilePath = signSettings.optString("image_file_path");
			}
			if (imgFilePath != null && imgFilePath.length() != 0) {
				fillData = replaceImageUrlsInJSON(fillData, userBean, imgFilePath);
			}
			databean.setFillableFieldData(fillData);
			databean.setApplyFillConditions(true);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SIGN:FILLABLE FIELD DATA PRESENT ", new Object[] { currentUserZuid, docId });
		}
		ConversionBean bean = new ConversionBean(databean, optionsBean);
		byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean, null);
		return convertedBytes;
	}

	/**
	 * Maps the job settings onto a SignDetailBean. Missing expiration_days and reminder_period
	 * become -1, a missing sign_header becomes "FILL_AND_SIGN_WEB", and a non-empty messageHTML
	 * replaces the plain message. callBackUrl may be null; sendSubmittedDocumentForSign builds the
	 * bean twice, first without a callback and then with one.
	 */
	public static SignDetailBean getSignDetailBean(DocumentDetailsBean userBean, JSONObject jobInfo, JSONArray recipientInfo, String callBackUrl) {
		String title = jobInfo.optString("title");
		String subject = jobInfo.optString("subject");
		String message = jobInfo.optString("message");
		boolean is_sequential = jobInfo.optBoolean("is_sequential");
		int expireIn = jobInfo.optInt("expiration_days", -1);
		int reminderPeriod = jobInfo.optInt("reminder_period", -1);
		String messageHTML = jobInfo.optString("messageHTML");
		String zohoFeatureHeader = jobInfo.optString("sign_header", "FILL_AND_SIGN_WEB");
		SignDetailBean signDetailBean = new SignDetailBean(recipientInfo, is_sequential, title, subject, message, reminderPeriod, expireIn, callBackUrl, zohoFeatureHeader);
		if (!messageHTML.equals("")) {
			signDetailBean.setMessage(messageHTML);
		}
		return signDetailBean;
	}

	/**
	 * Collects the common attachments listed in jobInfo.cattachmentsInfo through
	 * getAttachmentFiles, then inserts the converted document at index 0 so it comes first in the
	 * request. An empty or null fileName is replaced by the resource's name, and the document
	 * attachment gets a new random id.
	 */
	public static List<ZWAttachment> getFilesToSendForSign(DocumentDetailsBean userBean, JSONObject jobInfo, byte[] pdf, String format, String fileName, String zid, JSONObject recordData) throws Exception {
		String uniqueId = CommonUtils.generateRandomString();
		JSONArray attachmentInfo = jobInfo.optJSONArray("cattachmentsInfo");
		List<ZWAttachment> attachments = getAttachmentFiles(attachmentInfo, userBean.getCurrentUserZuidString(), userBean, zid, recordData);
		String attachmentName = fileName;
		if (fileName == null || fileName.equals("")) {
			ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement()).getResourceDetails(userBean.getResourceId());
			attachmentName = rInfo.getName();
		}
		ZWAttachment docAttachment = new ZWAttachment(uniqueId, attachmentName, format, pdf);
		attachments.add(0, docAttachment);
		return attachments;
	}

	/**
	 * Sends with service 1 and the Sign_template tracker, and returns the status JSON on success.
	 * A rejection is logged and thrown with the service's error text as the message, so a caller
	 * that catches it can show that text.
	 */
	public static JSONObject sendForSign(DocumentDetailsBean userBean, List<ZWAttachment> attachments, SignDetailBean signDetailBean) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());
		SignStatusInfoBean signStatusBean = SignApiUtil.sendDocument(1, currentUserZuid, signDetailBean, attachments, signTrackerBean);
		JSONObject signInfo = signStatusBean.toJSON();
		if (!signStatusBean.isSubmittedSuccessFully()) {
			RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
			String errorMsg = errorBean.getErrorMesage();
			signInfo.put("error_msg", errorMsg);
			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} Error in sending document for sign. {2}", new Object[] { currentUserZuid, userBean.getDocumentId(), errorMsg });
			throw new Exception(errorMsg);
		}

		return signInfo;
	}

	/**
	 * Turns attachment descriptors into ZWAttachment objects, leaving out any that cannot be
	 * loaded. Each descriptor is first checked against its optional condition, evaluated on
	 * jobInfo. It is then either a field reference under "attachment", whose filled values are
	 * download urls fetched with downloadWorkDriveFile, or a stored file under dfs_path, read from
	 * the shared cache or with fetchDFile. An exception for one descriptor is logged and the loop
	 * goes on, so the list holds whatever could be loaded.
	 */
	public static List<ZWAttachment> getAttachmentFiles(JSONArray commonAttachment, String zuid, DocumentDetailsBean userBean, String zid, JSONObject jobInfo) throws Exception
	{
		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		DocumentManagement documentManagement = userBean.getDocumentManagement();
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		ZWFileInfo fileInfo =  fileApi.getFileDetails(authorId, docId);
		String serviceName = WriterConstants.PROPERTY_FILE.ZOHO_WRITER;
		if(fileInfo != null)
		{
			serviceName = fileInfo.getAssociatedService();
		}
		// Stored attachments are read from the zid space when a zid other than "-1" is given, and
		// from the owner's space otherwise.
		String documentSpace = authorId;
		if(zid != null && !zid.equals("-1"))
		{
			documentSpace = zid;
		}
		List<ZWAttachment> attachments = new ArrayList<>();
		if(commonAttachment != null && commonAttachment.length() > 0)
		{
			int j = commonAttachment.length();
			for(int i = 0; i< j ; i++)
			{
				try
				{
					JSONObject attachMent = (JSONObject) commonAttachment.getJSONObject(i);

					// check for conditional Attachment -begin
					JSONObject condition = attachMent.optJSONObject("condition");
					// A conditional attachment is kept only when jobInfo is given and the
					// condition holds for it; with a null jobInfo, every conditional attachment is
					// skipped.
					if(condition!= null)
					{
						LOGGER.log(Level.INFO,  "CONDITIONAL ATTACHMENT PRESENT");
						if(jobInfo != null && FillableFieldUtil.isConditionSatisfied(condition,jobInfo,null,null))  {
							// attach the Attachment
						}
						else
						{
							continue;
						}
					}
					// check for conditional Attachment -end
					LOGGER.log(Level.INFO,  "COMMON ATTACHMENT:{0} " ,attachMent);
					
					if(attachMent.has("attachment"))
					{
						// Braces and quotes are removed and the rest is split on "$". So
						// "${Resume}" gives ["", "Resume"] and "${A}${B}" gives ["", "A", "B"];
						// the empty parts are skipped.
						String[] fieldNames = attachMent.optString("attachment").replaceAll("\\{", "").replaceAll("\\}", "").replaceAll("\"", "").split("\\$");
						for (int k = 0; k < fieldNames.length; k++)
						{
							if(fieldNames[k].length()>0)
							{
								String filledAttachmentValue = null;
								// A non-empty value stored directly under the field name wins.
								// Otherwise the name is matched against the labels of the filled
								// fields by getFilledFieldValue.
								if(jobInfo.has(fieldNames[k]) && jobInfo.optString(fieldNames[k]).length() > 0)
								{
									filledAttachmentValue = jobInfo.optString(fieldNames[k]);
								}
								else
								{	
									filledAttachmentValue = getFilledFieldValue(jobInfo, fieldNames[k].replaceAll("\\$", ""), false);
								}
								// Only urls on the download host are fetched. Any other url, or a
								// failed request, gives null, and that field is logged and left
								// out.
								ZWHttpResponse downloadResponse = downloadWorkDriveFile(userBean, filledAttachmentValue);
								byte[] commonAttFieldBytes = null;
								String mimeType ="";
								if(downloadResponse != null)
								{
									commonAttFieldBytes = downloadResponse.getResponseBytes();
									mimeType = downloadResponse.getProperContentType();
								}
								if(commonAttFieldBytes != null)
								{
									// The extension is looked up from the response content type,
									// and the file name is taken from the response header.
									String extn = WriterConstants.GET_EXTENSION_FOR_CONTENTTYPE.get(mimeType);
									LOGGER.log(Level.INFO,  "File Format {0} File Size  {1} KB ", new Object[]{extn,(commonAttFieldBytes.length / 1024)});
									ZWAttachment zwattachment = new ZWAttachment(CommonUtils.generateRandomString(), downloadResponse.getFileNameFromHeader(), extn, commonAttFieldBytes);
									attachments.add(zwattachment);
								}
								else
								{
									LOGGER.log(Level.INFO,  "Unable to get downloaded workdrive files");
								}
							}
						}
					}
					else
					{
						String id = attachMent.optString("id");
						String name = attachMent.optString("name");
						String ext = attachMent.optString("extension");
						String dfsPath = attachMent.optString("dfs_path");
						byte[] commonAttachmentBytes = null;
						// The cache read and the later write are in separate synchronized blocks,
						// so two threads that miss the same path may both fetch it; the second put
						// then replaces the first entry.
						synchronized(commonAttachmentCache)
						{
							commonAttachmentBytes = commonAttachmentCache.get(dfsPath);
						}
						if(commonAttachmentBytes == null)
						{
							try
							{
								// Read with document id "-1" from the space chosen above. A failed
								// fetch is logged and the attachment is left out, and a null
								// result is not cached.
								commonAttachmentBytes = fetchDFile(dfsPath, documentManagement, zuid, documentSpace, "-1");
								if(commonAttachmentBytes != null)
								{
									synchronized(commonAttachmentCache)
									{
										commonAttachmentCache.put(dfsPath, commonAttachmentBytes);
									}
								}
							}
							catch(Exception e)
							{
								LOGGER.log(Level.WARNING,  "Exception in fetching attachments ", new Object[]{e});
							}
						}
						LOGGER.log(Level.INFO,  "COMMON ATTACHMENT ID:{0} ATTACHMENT NAME:{1}" , new Object[]{id, name});
						if(commonAttachmentBytes != null)
						{
							ZWAttachment zwattachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
							attachments.add(zwattachment);
						}
					}
				}
				catch (Exception e) 
				{
					LOGGER.log(Level.WARNING,  "Exception due to", e);
				}
			}
		}
		return attachments;
	}

	/**
	 * Gets an OAuth token for creator with the two read scopes, using the docs client id and a
	 * Redis key built from creator and serviceName. The domain passed is the download host, the
	 * same host that downloadWorkDriveFile accepts.
	 */
	public static String getWorkDriveOAuthToken(String creator, String serviceName, String oauthServiceName) throws Exception{

		String oAuthToken = null;
		String redisKey = RedisKeys.forUserAuthToken(creator, serviceName);
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
		String[] scopes = { "ZohoFiles.files.READ", "WorkDrive.files.READ" };
		LOGGER.log(Level.INFO,  "scope {0} {1}", new Object[]{ scopes[0], scopes[1]});
		String domainUrl = "download." + WriterConstants.PROPERTY_FILE.DOMAIN_NAME;
		LOGGER.log(Level.INFO,  "domainUrl {0}", new Object[]{ domainUrl});
		oAuthToken = OAuthUtil.getIAMOAuthToken(creator, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);	
		return oAuthToken;

	}

	/**
	 * Returns the response only for a successful GET of a url on the download host, sent with the
	 * current user's OAuth token. A url on any other host, or an unsuccessful call, gives null.
	 */
	public static ZWHttpResponse downloadWorkDriveFile(DocumentDetailsBean userBean, String url) throws Exception
	{
		if(!isWorkDriveDownloadUrl(url))
		{
			LOGGER.log(Level.INFO, "Attachment url is not a workdrive download url");
			return null;
		}

		Map<String, String> queryParams = new HashMap<String, String>();

		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME;
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
		String oAuthToken = FillMergeUtil.getWorkDriveOAuthToken(userBean.getCurrentUserZuidString(), serviceName, oauthServiceName);	
		Map<String, String> headers = new HashMap<String, String>();
		// The token goes in the OAuth header. The query map stays empty, so any query parameters
		// must already be part of the url.
		NetworkUtil.addZohoOauth(headers, oAuthToken);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.EXTERNAL);
		requestBean.setHeaders(headers);
		requestBean.setQueryParams(queryParams);
		ZWHttpResponse httpResponse =  HttpURLConnectionUtil.makeApiCall(requestBean);
		LOGGER.log(Level.INFO, "Download from workdrive response {0} ", new Object[] {httpResponse.getResponseAsString()});
		if(httpResponse.isRequestSuccess())
		{
			return httpResponse;
		}
		return null;
	}

	private static boolean isWorkDriveDownloadUrl(String url)
	{
		try
		{
			String host = new java.net.URI(url).getHost();
			return host != null && host.equalsIgnoreCase("download." + WriterConstants.PROPERTY_FILE.DOMAIN_NAME);
		}
		catch(Exception e)
		{
			return false;
		}
	}

	/**
	 * Resource "r1" gives "r1_digisign_settings.json"; a null resource id gives
	 * "null_digisign_settings.json". getSignSettings, isSignSettingsDFileExists and
	 * deleteSignSettings all use this name in the owner's document space, and
	 * saveFilledDataInDFile falls back to it when no path is given.
	 */
	public static String getDFileNameForSettings(DocumentDetailsBean userBean)
	{
		return userBean.getResourceId() + "_digisign_settings.json";
	}

	/**
	 * Delegates to PrepareDocumentUtil.saveValues under "sign" and turns any exception into false,
	 * so a failed save never stops scheduling.
	 */
	private static boolean saveSignSettings( DocumentDetailsBean userBean, JSONObject json)
	{
		boolean saveRes = false;
		try
		{
			PrepareDocumentUtil.saveValues(userBean, "sign", null, json);
			saveRes = true;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,  "DIGISIGN: EXCEPTION IN SAVING SIGN DATA IN DFILE.", e);
		}
		return saveRes;
	}
	
	/**
	 * Returns the request attribute common_attachments when it is non-empty; scheduleFillMergeJob
	 * sets it for type 64 jobs. Otherwise it builds the list from uploaded files, then field
	 * references, then cloud picks, in that order, and returns null instead of an empty array. A
	 * null request also gives null.
	 */
	public static JSONArray getCommonAttachments(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) throws Exception
	{
		JSONArray commonAttachmentInfos = null;
		if(httpReq == null)
		{
			return commonAttachmentInfos;
		}
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		if(commonAttachmentInfos == null || commonAttachmentInfos.length() == 0)
		{
			JSONArray commonAttachment = getCommonAttachmentInfo(httpReq, userBean, source, zuid);
			JSONArray commonFieldAttachment = getFieldAttachment(httpReq, userBean, source, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, commonFieldAttachment);
			JSONArray commonCloudAttachment = getCloudFilesInfo(httpReq, userBean, source, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, commonCloudAttachment);
			if(commonAttachment.length() == 0)
			{
				return null;
			}
			commonAttachmentInfos = commonAttachment; 
		}
		return commonAttachmentInfos;
	}

	/**
	 * Reads common_attachments from the request parameter, falling back to the request attribute,
	 * and keeps only entries whose text contains "${". Each kept entry becomes an object holding
	 * only its attachment value, so {"attachment":"${Resume}","x":1} becomes
	 * {"attachment":"${Resume}"}.
	 */
	private static JSONArray getFieldAttachment(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid)
	{
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		if(commonAttachmentInfos == null)
		{
			commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		}
		JSONArray commonAttachMent = new JSONArray();
		if(commonAttachmentInfos != null)
		{
			int j = commonAttachmentInfos.length();
			for(int i = 0; i< j ; i++)
			{
				String fileInfo = commonAttachmentInfos.get(i).toString();
				if(fileInfo.contains("${"))
				{
					JSONObject attachment = new JSONObject(fileInfo);
					JSONObject fieldAttachment = new JSONObject();
					String fieldName = attachment.optString("attachment");
					fieldAttachment.put("attachment", fieldName);
					commonAttachMent.put(fieldAttachment);
				}
			}
		}
		return commonAttachMent;
	}

	/**
	 * Stores each uploaded file, except merge data inputs, as a common attachment DFile and
	 * describes it with id, name, dfs_path, extension and an optional condition. The map filled by
	 * readFilesFromRequest only decides whether any upload exists; the files themselves come from
	 * readFileObjectsFromRequest.
	 */
	private static JSONArray getCommonAttachmentInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) throws Exception
	{
		LinkedHashMap<String,byte[]> additionalAttachments = new LinkedHashMap<>();
		ZWApiFactory.getInstance().getZWIamApi().readFilesFromRequest(additionalAttachments, httpReq);
		JSONArray files = ZWApiFactory.getInstance().getZWIamApi().readFileObjectsFromRequest(httpReq);
		JSONArray commonAttachMent = new JSONArray();
		if(additionalAttachments != null && !additionalAttachments.isEmpty())
		{
			additionalAttachments.entrySet();

			for(int i = 0; i < files.length(); i++)
			{
				JSONObject fileInfo = files.optJSONObject(i);

				String paramName = fileInfo.optString("param_name");
				// Parameters that carry CSV or JSON merge data (csv_content, csv_url, csv_data,
				// csvInput and the merge_data_ variants) are inputs, not attachments, and are
				// skipped.
				if(paramName.matches("csv_content|csv_url|csv_data|csvInput") || paramName.matches("merge_data_csv_content|merge_data_csv_url") || paramName.matches("merge_data_json_content|merge_data_json_url"))
				{
					continue;
				}
				byte[] data = (byte[]) fileInfo.opt("content");
				String fileName = fileInfo.optString("file_name");
				String id = CommonUtils.generateRandomString();
				String fileExtn = com.zoho.writer.lib.conversion.util.FileUtil.getExtension(fileName);
				String filePath = FillMergeUtil.storeCommonAttachment(userBean, data, id, zuid);
				JSONObject attachmentInfo = new JSONObject();
				attachmentInfo.put("id", id);
				attachmentInfo.put("name", fileName);
				attachmentInfo.put("dfs_path", filePath);
				attachmentInfo.put("extension",fileExtn);
				try
				{
					// The condition comes from the parameter named after the file's parameter plus
					// "-condition", so file1 uses file1-condition. A missing or invalid value
					// leaves the attachment without a condition.
					JSONObject condition = new JSONObject(httpReq.getParameter(paramName + "-condition"));
					attachmentInfo.put("condition", condition);
				}
				catch(Exception e)
				{
					// no usable condition was sent for this file
				}
				commonAttachMent.put(attachmentInfo);  
			}
		}
		return commonAttachMent;
	}

	/**
	 * Reads common_attachments from the request parameter or attribute and returns the entries
	 * that already have dfs_path unchanged. Entries without dfs_path are fetched with
	 * CloudPickerUtil.getCloudDocument and stored through saveAttachment, which returns a new
	 * descriptor; a null fetched document gives null and is left out.
	 */
	private static JSONArray getCloudFilesInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) throws Exception
	{
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		if(commonAttachmentInfos == null)
		{
			commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		}

		JSONArray commonAttachMent = new JSONArray();

		if(commonAttachmentInfos != null)
		{
			int j = commonAttachmentInfos.length();
			for(int i = 0; i< j ; i++)
			{
				JSONObject fileInfo = commonAttachmentInfos.getJSONObject(i);
				
				// An entry with dfs_path is already stored, so it is passed through without
				// fetching.
				if(!fileInfo.has("dfs_path"))
				{
					ZWAttachment attachment = CloudPickerUtil.getCloudDocument(fileInfo);
					fileInfo = saveAttachment(userBean, attachment, zuid);
				}
				if(fileInfo != null)
				{
					commonAttachMent.put(fileInfo);
				}
			}
		}
		return commonAttachMent;
	}

	/**
	 * Stores each attachment in order with saveAttachment and keeps the descriptors of those
	 * stored. A failed write throws from storeCommonAttachment, and the loop stops there.
	 */
	public static JSONArray saveAttachments(DocumentDetailsBean userBean, List<ZWAttachment> attachments, String zuid) throws Exception{

		JSONArray attachMentInfos = new JSONArray();

		for(int i = 0; i< attachments.size() ; i++){

			JSONObject fileInfo = saveAttachment(userBean, attachments.get(i), zuid);

			if(fileInfo != null){

				attachMentInfos.put(fileInfo);
			}

		}
		return attachMentInfos;

	}

	/**
	 * A null attachment gives null. Otherwise the descriptor has the same shape as the ones from
	 * getCommonAttachmentInfo, and the attachment's own id serves both as the id and as the name
	 * part of its path.
	 */
	public static JSONObject saveAttachment(DocumentDetailsBean userBean, ZWAttachment attachment, String zuid) throws Exception
	{
		JSONObject fileInfo = new JSONObject();
		if(attachment == null)
		{
			return null;
		}
		String fileName = attachment.getName();
		byte[] data = attachment.getAttachment();
		String attachmentId = attachment.getId();
		String filePath = FillMergeUtil.storeCommonAttachment(userBean, data, attachmentId, zuid);
		fileInfo.put("id", attachmentId);
		fileInfo.put("name", fileName);
		fileInfo.put("dfs_path", filePath);
		fileInfo.put("extension",attachment.getExtension());
		return fileInfo;
	}

	/**
	 * Resource "r1" and attachment id "a7" give "r1_attachment_a7".
	 */
	private static String getDFileNameForAttachment(String rid, String attachmentName)
	{
		return rid + "_attachment_" + attachmentName;
	}

	/**
	 * Writes the attachment into the zuid space under document id "-1", using the current
	 * document's associated service when its details can be read. The name is built from the
	 * resource id and the attachment id. A failed write throws an exception with no message; the
	 * returned path is what deleteCommonAttachments later deletes.
	 */
	private static String storeCommonAttachment(DocumentDetailsBean userBean, byte[] attachment, String attachmentName, String zuid) throws Exception
	{
		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String currentUserZuid = userBean.getCurrentUserZuidString();

		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		ZWFileInfo fileInfo =  fileApi.getFileDetails(authorId, docId);
		// A document with no resource id gets a random prefix, so its attachment names still
		// differ between documents.
		String resourceId = userBean.getResourceId() == null ? CommonUtils.generateRandomString() : userBean.getResourceId();
		String serviceName = WriterConstants.PROPERTY_FILE.ZOHO_WRITER;
		if(fileInfo != null)
		{
			serviceName = fileInfo.getAssociatedService();
		}
		String zAttachmentFilePath = getDFileNameForAttachment(resourceId, attachmentName);
		LOGGER.log(Level.INFO,  "ZUID: {0} DOCID: {1} SAVING ZDOC IN DFS. SPACE : {2} PATH: {3}", new Object[]{currentUserZuid, docId, zuid, zAttachmentFilePath });
		
		boolean dfsWrite =fileApi.addDFile(zuid, "-1", serviceName, zAttachmentFilePath, attachment, true);
		
		if(!dfsWrite)
		{
			throw new Exception();
		}
		return zAttachmentFilePath;
	}

	/**
	 * Deletes the DFiles listed under common_attachments, or under cattachmentsInfo when the first
	 * is missing or empty, from the zuid space, and drops each path from the shared cache. Each
	 * failure is logged and the loop goes on; the method returns true whatever the individual
	 * results.
	 */
	public static boolean deleteCommonAttachments(JSONObject signDetails, DocumentManagement documentManagement, String zuid) throws Exception
	{
		JSONArray commonAttachments = signDetails.optJSONArray("common_attachments");
		if(commonAttachments == null || commonAttachments.length() == 0)
		{
			commonAttachments = signDetails.optJSONArray("cattachmentsInfo");
		}
		boolean attachmentDeleteRes = true;
		if(commonAttachments != null && commonAttachments.length() > 0) 
		{
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			for(int i = 0; i < commonAttachments.length(); i++)
			{
				JSONObject attachmentInfo = commonAttachments.getJSONObject(i);
				String dfile = attachmentInfo.optString("dfs_path");

				try
				{
					attachmentDeleteRes = fileApi.deleteDFileWithoutRetention(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfile);
					synchronized(commonAttachmentCache)
					{
						commonAttachmentCache.remove(dfile);
					}
					LOGGER.log(Level.INFO,  "ZUID: {0} DOCID: {1}  FILLMERGE: DELETE COMMON ATTACHMENT DFILE {2}", new Object[]{zuid, 0,  attachmentDeleteRes});
				}
				catch (Exception e)
				{
					LOGGER.log(Level.WARNING,  "EXCEPTION IN DELETING COMMON ATTACHMENT FILE. Exception: ",e);
				}
			}
		}
		return true;
	}
	
	/**
	 * Flattens filled data, keyed by field id, into a label-to-value map, skipping the two marker
	 * keys. A value under "5" is joined per label with commas: two entries labelled Color with "5"
	 * values Red and Blue give "Red,Blue", in the object's key iteration order. An "8" object
	 * turns the boolean "1" into its checked or unchecked text, and any other field uses "6" when
	 * present, else "1". Later entries with the same label overwrite earlier ones, except in the
	 * "5" case.
	 */
	public static JSONObject getFillDataForWebhook(JSONObject filledData){
		JSONObject fillData = new JSONObject();
		String key, fieldName, grpFields ="";
		Iterator<String> keysItr = filledData.keySet().iterator();
		JSONObject fieldJson ;
		while (keysItr.hasNext()) {
			key = keysItr.next();
			if((key == null) || key.equals("is_test_submission") || key.equals("sequence_number_info")){
				continue;
			}
			fieldJson = (JSONObject) filledData.optJSONObject(key);
			// Entries without a label under "2" are dropped, because the result is keyed by label.
			if((fieldJson.optString("2") == null) || "".equals(fieldJson.optString("2"))){
				continue;
			}
			fieldName =  fieldJson.optString("2");
			if(fieldJson.optString("5") != null && !"".equals(fieldJson.optString("5"))){
				if(fillData.has(fieldName)){
					grpFields = fillData.optString(fieldName) + "," + fieldJson.optString("5") ;
				}
				else{
					grpFields = fieldJson.optString("5");
				}
				fillData.put(fieldName,grpFields);
				continue;
			}
			// For a checkbox, "1" holds the checked state, and the text shown comes from the
			// field's own checked and unchecked values under "8".
			if(fieldJson.has("8")){//checkbox
				fillData.put(fieldName, (fieldJson.optBoolean("1"))? fieldJson.optJSONObject("8").optString("checked") : fieldJson.optJSONObject("8").optString("unchecked"));
				continue;
			}
			fillData.put(fieldName, fieldJson.has("6") ? fieldJson.optString("6") : fieldJson.optString("1"));
		}
		return fillData;
	}

	
	
	/**
	 * Send Document to the webhook URL using multipart data.
	 * <p>The Webhook Request data consists of "data" and the document.
	 * The "data" consists of attachment_name, filled_data, unique id and status.
	 * The "unique id" is the encrypted and encoded job id.</p>
	 * <p>Returns a JSONObject with status, status code and optionally responseJSON/errorJSON.
	 * 		Pattern for the returned JSONObject is 
	 * <ul>
	 * <li><b>status:</b> "delivered/failed"</li>
	 * <li><b>statusCode:</b> "HTTP status code of the webhook response"</li>
	 * <li><b>responseJSON:</b> "Response received from webhook"</li>
	 * <li><b>errorJSON:</b> "Error response received from webhook"</li>
	 * </ul>
	 * The returned JSONObject is empty if an exception occurs.
	 * </p>
	 * @param jobDetails, containing the job details.
	 * @param filledDataBean, the user bean.
	 * @param docBytes, bytes of the document to be sent.
	 * @param jobId, used for the unique id and for logging.
	 * 
	 * @return the status of the webhook API call in form of a JSONObject, Syntax as explained above. 
	 * @throws Exception declared, exceptions during the call are caught and logged
	 */
	public static JSONObject sendViaWebhook (JSONObject jobDetails, DocumentDetailsBean filledDataBean, byte[] docBytes,  long jobId) throws Exception {
		
		// Posts one multipart request: a form field "data" holding the JSON summary, plus the
		// document as a file part when docBytes is non-empty. A response body is parsed as JSON
		// only when its trimmed text starts with "{". Exceptions are logged, and the response is
		// returned as it stood at that point, usually empty.
		JSONObject response = new JSONObject();
		JSONObject data = new JSONObject();
		List<MultiPartFile> fileObjects = new ArrayList<>();		
		Map<String,String> requestHeaders = new HashMap<>();
		String status = "inprogress";
		
		try {
			LOGGER.log(Level.INFO, "FILLMERGE: SEND VIA WEBHOOK CALLED. JOBID: {0}", new Object[]{jobId});
			
			int bytesRead = 0;
			
			// With no document, "data" still goes out with status false, so the receiver learns
			// about the submission without a file.
			if (docBytes != null && docBytes.length != 0) {
				String format = jobDetails.optString("format");
				// documentName "Invoice" with format "pdf" gives "Invoice.pdf", which is both the
				// file part's name and the attachment_name.
				String attachmentName = jobDetails.optString("documentName") + "." + format;
				bytesRead += docBytes.length;
				MultiPartFile file = new MultiPartFile(attachmentName, HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), docBytes, "file");
				fileObjects.add(file);
				
				data.put("attachment_name", attachmentName);
				data.put("status", true);
			}
			else {
				LOGGER.log(Level.INFO, "DOCBYTES EMPTY");
				data.put("status", false);
			}
			String id_string = Long.toString(jobId);
			String encryptedId = GeneralUtils.encryptionAndEncode(id_string, false);
			data.put("unique_id", encryptedId);
			
			// filled_data is included only when fillableFieldData is a non-empty object. A string
			// value there gives null from optJSONObject and is left out.
			JSONObject fillableFieldData = jobDetails.optJSONObject("fillableFieldData");
			if(fillableFieldData != null && fillableFieldData.length() != 0){
				data.put("filled_data",fillableFieldData);
			}
			
			LOGGER.info("TOTAL BYTES SO FAR - " + bytesRead);

			String url = jobDetails.optString("webhook_url");

			Map<String, String> formData=new HashMap<>();
			formData.put("data", data.toString());
			requestHeaders.put("Content-Type", "application/json");
			requestHeaders.put("User-Agent", "Writer/1.0");

			long startTime = System.currentTimeMillis();

			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.EXTERNAL);
			requestBean.setFormData(formData);
			requestBean.setFileObjects(fileObjects);
			ZWHttpResponse dataToBeShared = HttpURLConnectionUtil.makeApiCall(requestBean);

			long endTime = System.currentTimeMillis();

			LOGGER.info("TIME TAKEN FOR WEBHOOK CALL : "+((endTime-startTime)/1000)+" seconds"); 

	    	int statusCode = dataToBeShared.getStatusCode();
	    
	    	LOGGER.info("FILLMERGE: WEBHOOK RESPONSE STATUS CODE "+statusCode);
	    	// Only 200 and 201 count as delivered. Any other code, with or without a body, leaves
	    	// the status "failed".
	    	status = "failed";
	    	//failure
	    	if (statusCode != 200 && statusCode != 201) {
	    		if (dataToBeShared.getResponseBytesLength() > 0) {
	    			
	    			String error = new String(dataToBeShared.getResponseBytes());
	    			
	    			LOGGER.log(Level.INFO, "FILLMERGE: WEBHOOK ERROR RESPONSE : {0}", new Object[]{ error});
	    			
	    			// Error bodies that are not JSON are only logged, so errorJSON is absent for
	    			// plain-text or HTML errors.
	    			if (error != null && error.trim().startsWith("{"))
	    			{
	    				JSONObject errorJson = new JSONObject(error.trim());
	    				response.put("errorJSON", errorJson);
	    			}
	    		}
	    	}
	    	//success
	    	else {
	    		status = "delivered";
	    		
	    		byte[] responseBytes=dataToBeShared.getResponseBytes();
	    		String responseString = new String(responseBytes);
	    		
	    		if (responseString != null && responseString.trim().startsWith("{"))
	    		{
	    			JSONObject responseJSON = new JSONObject(responseString.trim());
	    			response.put("responseJSON", responseJSON);
	    		}
	    		
	    		LOGGER.log(Level.INFO, "FILLMERGE: WEBHOOK RESPONSE : {0}", new Object[]{ responseString});
	    	}
			response.put("status", status);
			response.put("statusCode", statusCode);
		}
		catch(Exception e) {
			status = "failed";
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SENDING DOCUMENT VIA WEBHOOK. EXCEPTION: ",e);
		}
		return response;
	}
	
	/**
	 * Uploads the attachments via DalbeMex and sends the email.
	 * 
	 * @param userBean
	 * @param mailDetailsBean, the bean containing the required details.
	 * @param attachments
	 * @param inlineImageIds
	 * 
	 * @return ZWMailResponse with the response received from the mail API.
	 * @throws Exception if any error occured while sending the mail. 
	 */
	public static ZWMailResponse sendEmail(DocumentDetailsBean userBean, MailDetailsBean mailDetailsBean, List<ZWAttachment> attachments, JSONArray inlineImageIds) throws Exception {
		// Adds admin settings and inline image ids to the mail, uploads each attachment to the
		// Dalbemex store, and sends the mail with the returned cache keys. Upload problems,
		// including an empty attachment list, are logged, and the mail is still sent with whatever
		// ids were collected. When more than one id was collected, the first is dropped and the
		// rest are returned under attachment_ids.
		LOGGER.log(Level.INFO,"FILLMERGE: SEND EMAIL CALLED");
		JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement());
		mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);

		if (inlineImageIds != null && inlineImageIds.length() > 0) {
			mailDetailsBean.setInlineImagesIds(inlineImageIds);
		}
		
		//ATTACHMENTS
		JSONArray attachmentIds = new JSONArray();
		if (mailDetailsBean.getAttachmentIds() != null) {
			attachmentIds = mailDetailsBean.getAttachmentIds();
		}
			
		try {
			// An empty list throws into the catch below. That skips the uploads only, and the mail
			// is still sent with any ids the bean already had.
			if (attachments == null || attachments.size() == 0)
				throw new Exception("Attachments not present");

			for (int i = 0, j = attachments.size(); i < j; i++) {
				ZWAttachment attachment = attachments.get(i);
				if (attachment.getAttachment() != null) {
					
					String attachmentName = attachment.getName();
					JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(new ByteArrayInputStream (attachment.getAttachment()), attachmentName, attachment.getContentType());
					
					boolean status = uploadResponse.optBoolean("status");
					LOGGER.log(Level.INFO, "DALBEMEX ATTACHMENT UPLOAD. ATTACHMENT NAME: {0}, UPLOAD STATUS:{1}", new Object[] { attachmentName, status });
					
					if (status) {
						String attachmentId = uploadResponse.optString("file_cache_key");
						// Each cache key is put at its attachment's own index, so keys line up
						// with the list. If an earlier upload failed, org.json fills the skipped
						// positions with null.
						attachmentIds.put(i, attachmentId);
						LOGGER.log(Level.INFO, "ATTACHMENT KEY:{0}. CACHED ATTACHMENT ID: {1}", new Object[] { attachment.getId(), attachmentId });
					}
				}			
			}
			LOGGER.log(Level.INFO, "ATTACHMENTS COUNT {0}", new Object[] { attachmentIds.length() });
			mailDetailsBean.setAttachmentIds(attachmentIds);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in uploading submitted document to dalbemex. Exception: ", e);
		}
		
		//MAIL RESPONSE
		ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
		LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1}  FILLSUBMIT: MAILING FILLED DOCUMENT SUCCESSFUL", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId() });
		// Index 0 belongs to the first attachment, which is the main document when
		// emailAsAttachment built the list, so only the keys of the additional attachments are
		// reported back.
		if(attachmentIds.length() > 1) {
			JSONObject response = zwMailResponse.getResponse();
			attachmentIds.remove(0);
			response.put("attachment_ids", attachmentIds);
			zwMailResponse.setResponse(response);	
		}
		return zwMailResponse;
	}
	
	/**
	 * Puts the document first in the attachment list, creating the list when it is null and
	 * otherwise inserting into the caller's list. The mail is tagged email_as_attachment before
	 * sendEmail.
	 */
	public static ZWMailResponse emailAsAttachment (DocumentDetailsBean userBean, byte[] pdfBytes, MailDetailsBean mailDetailsBean, String fileName, String format, List<ZWAttachment> attachments) throws Exception {
		String uniqueId = CommonUtils.generateRandomString();
		// The name gets "." plus the format only when it does not already end with it:
		// "Report.pdf" with pdf stays as it is, "Report" becomes "Report.pdf", and "pdf.Report"
		// becomes "pdf.Report.pdf".
		boolean fileNameContainsExtension = ((fileName.lastIndexOf("." + format) != -1) && (fileName.lastIndexOf("." + format) == fileName.length() - ("." + format).length()));
	
		ZWAttachment zAttachment = new ZWAttachment(uniqueId, fileNameContainsExtension ? fileName : (fileName + "." + format), format, pdfBytes);
		if(attachments == null) {
			attachments = new ArrayList<ZWAttachment>();
		}
		attachments.add(0,zAttachment);
		
		mailDetailsBean.setTag("email_as_attachment");
		
		return sendEmail(userBean, mailDetailsBean, attachments, null);
	}

	/**
	 * Uploads a filled document to a folder.
	 * <p>Returns a JSONObject with Resource ID, Folder Name and, depending on the path, Folder URL or Status</p>
	 * 
	 * @param userBean
	 * @param doc, bytes of the document to be saved
	 * @param folderId, Folder ID of the Folder to save the document in.
	 * @param docName, the desired name of the document.
	 * @param format, the format of the document.
	 * @param recordId
	 * @param fileContentObj, content used for writer documents.
	 * @param overwriteExistingFile, boolean value representing whether to overwrite an existing file or not
	 * 
	 * @return JSONObject containing "rid", "folder_name" and "folder_url" or "status"
	 * 
	 * @throws Exception if any error arises during the upload or any intermediate step.
	 */
	public static JSONObject storeDocInFolder (DocumentDetailsBean userBean, byte[] doc, String folderId, String docName, String format, long recordId, JSONObject fileContentObj, boolean overwriteExistingFile) throws Exception {		
		// Settles the target folder, checks write permission, then either creates or updates a
		// document (for zfdoc and zdoc) or uploads a file (for other formats). An empty or "-1"
		// folder id, or one that is not a valid resource id, means the user's own folder. A valid
		// folder without create permission throws the write-permission message.
		JSONObject response = new JSONObject();
		
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String ownerZuid = userBean.getOwnerZuidString();
		
		LOGGER.log(Level.INFO, "FILLMERGE: STORE DOC IN FOLDER CALLED. FOLDER ID: {0}, ZUID: {1}", new Object[]{ folderId, currentUserZuid });
		
		// Only a folder other than the user's own goes through the capability check, because
		// isWritePermissionAvailable returns true at once for the user's own folder.
		if(folderId == null || "".equals(folderId) || "-1".equals(folderId)) {
			folderId = documentMgmtApi.getMyFolderId (currentUserZuid);
		}
		
		if (DocumentUtil.isValidResourceId(folderId)) {
			boolean hasWritePermission = FillMergeUtil.isWritePermissionAvailable(documentMgmtApi, currentUserZuid, folderId);
			
			if(!hasWritePermission) {
				LOGGER.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
				throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
			}
		} else {
			folderId = documentMgmtApi.getMyFolderId (currentUserZuid);
		}
		
		//Generating Auth Token for the folder
		MailMergeJobUtil.generateAuthTokenForFolder(userBean);
		
		ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(folderId);
		String folderName = rInfo.getName();		
		
		//DOC SAVE
		String newRid = null;
		
		String id = CommonUtils.generateRandomString();
		
		boolean isWriterDoc = false;
		// zfdoc and zdoc are created as documents from fileContentObj, not uploaded as bytes;
		// pdfform is stored as a plain pdf file.
		if(format.equals("zfdoc") || format.equals("zdoc")) {
			isWriterDoc = true;
		}
		else if(format.equals("pdfform")) {
			format = "pdf";
		}
		
		// The extension is added only when the name does not already contain the format text, so
		// "Invoice" with pdf becomes "Invoice.pdf". Document formats keep the name as given.
		if(!docName.contains(format) && !isWriterDoc) {
			docName = docName + "." + format;
		}
		
		JSONObject attachmentInfo = new JSONObject();
		
		if(isWriterDoc) {
			DocumentDetailsBean newDocumentBean = null;
			
			// With overwrite, the folder's children are scanned, skipping the source document
			// itself, for one with the same name and the extension mapped from the format; the
			// first match is updated. With no match, a new document is created, as when overwrite
			// is off. The result holds rid, folder url and folder name.
			if(overwriteExistingFile) {
				ZWResourceInfo folderInfo = documentMgmtApi.getResourceDetails(folderId);
				List<String> attachmentList = documentMgmtApi.getSubResource(folderInfo.getOwner(), folderId);
				String ext = MailMergeConstants.JOBS.RECORD.FILE_EXTENSION_AND_FORMAT_MAPPING.get(format);
				
				for (String rid : attachmentList) {
					// Skipping the source document keeps a document saved into its own folder from
					// overwriting itself.
					if(rid.equals(userBean.getResourceId())) {
						continue;
					}
					ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
					if(resourceInfo.getName().equals(docName) && resourceInfo.getExtension().equalsIgnoreCase(ext)) {
						DocumentDetailsBean dummyUserBean = UserUtils.getDummyUserBean(rid,userBean.getDocumentManagement());
						LOGGER.log(Level.INFO, "FILLMERGE: ZUID: {0} DOCUMENT ID: {1}  RESOURCE ID: {2} DOCUMENT NAME : {3} ", 
								new Object[]{dummyUserBean.getCurrentUserZuidString(), dummyUserBean.getDocumentId(), rid, docName});
						
						newDocumentBean = MailMergeDocumentUtil.updateExistingDocument (dummyUserBean, fileContentObj,String.valueOf(id));
						break;
					}
				}
				if(newDocumentBean == null) {
				newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContentObj, docName, folderId, format, String.valueOf(recordId));
				}
			}
			else {
				newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContentObj, docName, folderId, format, String.valueOf(recordId));
			}
			attachmentInfo.put("rid", newDocumentBean.getResourceId());
			attachmentInfo.put("folder_url", MailMergeDocumentUtil.getFolderUrl(userBean, folderId));
			attachmentInfo.put("folder_name", ZWApiFactory.getInstance().getZWDocumentMgntApi(newDocumentBean).getResourceDetails(folderId).getName());
		}
		else {
			ZWAttachment attachment = new ZWAttachment(id, docName, format, doc);
			// For files, overwrite goes through uploadExistingFile with the current user in both
			// user arguments. The rid is read from result.data[0].attributes.resource_id, and a
			// status other than SUCCESS leaves attachmentInfo empty, so the caller gets no rid.
			if(overwriteExistingFile) {
				JSONObject uploadExtFileRes = documentMgmtApi.uploadExistingFile(userBean.getCurrentUserZuidString(), userBean.getCurrentUserZuidString(), folderId, attachment);
				if(uploadExtFileRes.has("status") && uploadExtFileRes.optString("status").equalsIgnoreCase("SUCCESS")) {
					JSONArray data = uploadExtFileRes.optJSONObject("result").optJSONArray("data");
					newRid = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");
					
					attachmentInfo.put("rid", newRid);
					attachmentInfo.put("folder_name", folderName);
					attachmentInfo.put("status", uploadExtFileRes.optString("status"));
				}
				else {
					LOGGER.log(Level.INFO, "FILLMERGE: FAILED IN UPDATE EXISTING FILE JOBID : {0} RECORDID : {1} ERROR MESSAGE  : {2} STATUS CODE : {3}"
							, new Object[]{response.optString("reason"), response.optString("STATUS_CODE")});
				}
				
			}
			else {
				// A plain upload returns its own descriptor, which becomes the result unchanged.
				attachmentInfo = documentMgmtApi.uploadFile(ownerZuid, currentUserZuid, folderId, attachment);
				newRid = attachmentInfo.optString("rid");
			}

			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1}  FILLSUBMIT: SAVING FILLED DOCUMENT IN FOLDER SUCCESSFUL: RID:{2}", new Object[] { currentUserZuid, userBean.getDocumentId(), newRid });			
		}
		return attachmentInfo;
	}
	
	
	/**
	 * Gives "r1_<random>_filled_data.json" for resource "r1"; the random middle part makes each
	 * call's path different.
	 */
	public static String getDFileNameForFilledData(DocumentDetailsBean userBean) {
		return userBean.getResourceId()+"_"+CommonUtils.generateRandomString()+"_filled_data.json";
	}
	
	/**
	 * To fetch the Sign Settings DFile.
	 * 
	 * @param userBean
	 * @return The Fetched Sign Settings DFile JSONObject.
	 */
	public static JSONObject getSignSettings(DocumentDetailsBean userBean)
	{
		// Reads the settings DFile named by getDFileNameForSettings from the owner's document
		// space and parses it. A missing or empty file, or any read or parse error, gives null.
		JSONObject fileJSON = null;
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		byte[] file;
		try {
			file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));
			if ( file != null && file.length != 0 ){
				String json = new String(file);
				fileJSON = new JSONObject(json);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING SIGN SETTINGS. Exception: " , e);
		}
				
		return fileJSON;
	}
	
	/**
	 * To get sign settings DFIle is exists or not
	 * 
	 * @param userBean
	 * @return is sign setting file existence or not
	 */
	public static boolean isSignSettingsDFileExists(DocumentDetailsBean userBean) throws Exception
	{
		// Checks the same owner space, document id and name that getSignSettings reads.
		String ownerZuid = userBean.getOwnerZuidString();
		return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));

	}
	
	/**
	 * Deletes the settings file from the same owner document space, without retention, and returns
	 * the result of the delete.
	 */
	public static boolean deleteSignSettings(DocumentDetailsBean userBean) throws Exception
	{
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));
		LOGGER.log(Level.INFO, "DIGISIGN: DELETE SIGN SETTINGS DFILE COMPLETED. RESPONSE:{0}", new Object[]{response});
		return response;
	}

	
	/**
	 * To save filled data(key:value) into dFile
	 * 
	 * @param userBean
	 * @param json
	 * @param dfilePath
	 * @param zid
	 * @return is filled data saved to dfile or not
	 */
	public static boolean saveFilledDataInDFile(DocumentDetailsBean userBean, JSONObject json, String dfilePath, String zid) {

		// Writes the JSON text into the zid space under document id "-1", at dfilePath or, when
		// that is empty, at the sign settings name for the resource. Errors are logged and give
		// false. getFilledDataFromDFile reads from the same kind of space and path.
		String zuid = userBean.getCurrentUserZuidString();
		userBean.getOwnerZuidString();
		String docId = "-1";

		LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} FILLMERGE: SAVE FILLED DATA IN DFILE CALLED", new Object[] { zuid, docId });
		boolean saveRes = false;
		try {
			if(dfilePath==null||dfilePath.equals("")) {
				dfilePath = getDFileNameForSettings(userBean);
			}

			saveRes = ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath, json.toString().getBytes(), true);

			LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} FILLMERGE: SAVE FILLED DATA IN DFILE RESPONSE:{2}", new Object[] { zuid, docId, saveRes });
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID:" + zuid + " DOCID:" + docId + " FILLMERGE: EXCEPTION IN SAVING FILLED DATA IN DFILE.", e);
		}
		return saveRes;
	}
	
	/**
	 * To fetch filled data from the specified dFile
	 * 
	 * @param userBean
	 * @param dfilePath
	 * @param zid
	 * @return filled data
	 */
	public static JSONObject getFilledDataFromDFile(DocumentDetailsBean userBean, String dfilePath, String zid)
	{
		// Reads the JSON from the zid space under document id "-1". A missing, empty or unparsable
		// file gives null.
		JSONObject fileJSON = null;
		userBean.getOwnerZuidString();
		String docId = "-1";
		byte[] file;
		try {
			file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath);
			if ( file != null && file.length != 0 ){
				String json = new String(file);
				fileJSON = new JSONObject(json);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING FILLED DATA. Exception: " , e);
		}	
		return fileJSON;
	}

	
	/**
	 * Looks in the owner's space first and falls back to the current user's space when the owner
	 * space id is empty or the file is not found there. A file found in the user's space is moved
	 * to the owner's space. Any exception is logged and rethrown to the caller.
	 */
	public static byte[] fetchDFile(String filePath,DocumentManagement documentManagement,String currentUserZuid,String ownerZuid,String documentId) throws Exception {
		//check if dfile exists in owner space then get it and return if not try to get in current user space, if it exits in current user space then move it to owner space
		byte[] dfileBytes = null;
		// The owner branch is taken only when DocsTeamIdHandler gives a non-empty space id and the
		// file exists in the owner's space.
		String spaceId = DocsTeamIdHandler.getZFSSpaceId(ownerZuid, documentId);
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		try {
			// With a null currentUserZuid and no copy in the owner's space, the result is null
			// with no exception.
			if(spaceId != null && !spaceId.equals("") && fileApi.isDFileExist(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
				LOGGER.log(Level.INFO,"Dfile exists in owner space");
				dfileBytes = fileApi.getDFile(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
			}else if(currentUserZuid != null ) {
				LOGGER.log(Level.INFO,"DFile exists in current user space");
				dfileBytes = fileApi.getDFile(currentUserZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
				// The copy is moved only when the current user differs from the owner. It is added
				// to the owner's space first and deleted from the user's space only if that add
				// succeeded, so a failed add leaves the original file in place.
				if(!currentUserZuid.equals(ownerZuid)) {
					//moving from current user space into owner's space
					boolean success = false;
					boolean response = false;
					//first add into owner space then delete from current user space
					success = fileApi.addDFile(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, dfileBytes, true);
					if(success) {
						response = fileApi.deleteDFileWithoutRetention(currentUserZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
					}
					LOGGER.log(Level.INFO, "Moving dfile to owner space from current user space status: Deleting in current user space: {0}, Adding in owner space: {1}", new Object[] {response,success});
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in fetching dfile: {0}", e);
			throw e;
		} 
		return dfileBytes;
	}
	/**
	 * A null image is passed on as a null stream. The streams are closed after addSignWithInitial
	 * returns normally.
	 */
	public static boolean saveSignImages(String zuid,byte[] signImage,byte[] initialImage) throws Exception{
		boolean status = false;
		ByteArrayInputStream signStream = null;
		if(signImage != null){
			signStream = new ByteArrayInputStream(signImage);
		}
		ByteArrayInputStream initialStream = null;
		if(initialImage != null) {
			initialStream = new ByteArrayInputStream(initialImage);
		}		
		status = FCSignUtil.addSignWithInitial(zuid, signStream, initialStream);
		if(signStream != null){
			signStream.close();
		}
		if(initialStream != null){
			initialStream.close();
		}
		return status;
	}
	/**
	 * Replaces the signature and initial streams returned by FCSignUtil with data urls of the form
	 * "data:image/png;base64, <text>", with a space after the comma. An encoding error leaves the
	 * base64 part empty but still writes the prefix.
	 */
	public static JSONObject getSignImages(String zuid)throws Exception{
		JSONObject images = new JSONObject();
		images = FCSignUtil.getSign(zuid);
		if(images.has("signature")) {
			byte[] signImage = null;
			signImage = com.zoho.writer.lib.conversion.util.FileUtil.readStream((InputStream)images.opt("signature"));
			String base64Img = "";
			try {
				base64Img = Base64.getEncoder().encodeToString(signImage);
			} catch (Exception e) {
				LOGGER.info("Exception while converting image bytes into base64 image string "+e);
			}
			String signImg = "data:image/png;base64, " + base64Img;
			images.put("signature", signImg);
		}
		if(images.has("initial")) {
			byte[] initialImage = null;
			initialImage = com.zoho.writer.lib.conversion.util.FileUtil.readStream((InputStream)images.opt("initial"));
			String base64Img = "";
			try {
				base64Img = Base64.getEncoder().encodeToString(initialImage);
			} catch (Exception e) {
				LOGGER.info("Exception while converting image bytes into base64 image string "+e);
			}
			String initialImg = "data:image/png;base64, " + base64Img;
			images.put("initial", initialImg);
		}
		return images;
	}
	public static boolean deleteSignImages(String zuid,boolean deleteSignature,boolean deleteInitial) throws Exception {
		boolean status = false;
		status = FCSignUtil.deleteSign(zuid, deleteSignature, deleteInitial);
		return status;		
	}
	
	/**
	 * Request id "abc" gives "<sign server>/zs#/request/details/abc", the same link that
	 * executeSignJob and scheduleFillMergeJob build inline.
	 */
	public static String getSignStatusURL(String requestId) throws Exception{
		String requestUrl = WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/"+requestId;
		return requestUrl;
	}
	
	public static String getSignedDocumentDownloadUrl(HttpServletRequest httpReq,long jobId) throws Exception{
		String scheme = (httpReq != null) ? httpReq.getScheme() : "https";
		String baseUrl = scheme+"://"+WriterConstants.PROPERTY_FILE.SERVERURL;
		String attachUrl = "/api/v1/digisign/job/{jobid}/attachment/download";
		String download_link = (baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)));
		return download_link;
		
	}
	/**
	 * Job 7 and record 3 give ".../api/v1/fillmerge/job/7/record/3/fill/attachment/download".
	 * getFillInfoDetails passes a null request and so always gets https.
	 */
	public static String getFilledDocumentDownloadUrl(HttpServletRequest httpReq,long jobId,long recordId) throws Exception{
		String scheme = (httpReq != null) ? httpReq.getScheme() : "https";
		String baseUrl = scheme+"://"+WriterConstants.PROPERTY_FILE.SERVERURL;
		String attachUrl = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
		String download_link = (baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)).replace("{recordid}", Long.toString(recordId)).replace("{operation}", "fill"));
		return download_link;		
	}
	/**
	 * Same path with "sign" as the operation part, so job 7 and record 3 give
	 * ".../job/7/record/3/sign/attachment/download".
	 */
	public static String getFilledAndSignedDocumentDownloadUrl(HttpServletRequest httpReq,long jobId,long recordId) throws Exception{
		String scheme = (httpReq != null) ? httpReq.getScheme() : "https";
		String baseUrl = scheme+"://"+WriterConstants.PROPERTY_FILE.SERVERURL;
		String attachUrl = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
		String download_link = (baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)).replace("{recordid}", Long.toString(recordId)).replace("{operation}", "sign"));
		return download_link;		
	}
	
	/**
	 * Job 7, record 3 and format pdf give "fill/7/3/<random>_filled_doc.pdf"; the random part
	 * keeps repeated saves for the same record apart.
	 */
	public static String createFilledDocumentFilePath(long jobId,long recordId,String documentName,String format)
	{
		String filePath = "fill"+"/"+jobId+"/"+recordId+"/"+CommonUtils.generateRandomString()+"_filled_doc."+format;		
		LOGGER.log(Level.INFO, "SAVE FILLED DOCUMENT CALLED. FILEPATH: {0}", new Object[] {filePath});
		
		return filePath;
	}
	
	/**
	 * Saves the bytes into the zid space under document id "-1". Without a path, the name comes
	 * from the document name instead of a random part, for example "fill/7/3/Report.pdf", so two
	 * saves with the same name share one path. Errors give false.
	 */
	public static boolean saveFilledDocument(long jobId,String documentName,byte[] documentBytes,String format,DocumentDetailsBean userBean,String filePath,long recordId,String zid) {
		try {
			if(filePath == null || filePath.equals("")) { //no filepath given, hence we create filepath here
				LOGGER.log(Level.INFO, "FILEPATH NOT PRESENT. CREATING A NEW FILEPATH.");
				filePath = "fill"+"/"+jobId+"/"+recordId+"/"+documentName+"."+format;
			}
			LOGGER.log(Level.INFO, "SAVE FILLED DOCUMENT CALLED. FILEPATH: {0}", new Object[] {filePath});
			boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, documentBytes,true);
			LOGGER.log(Level.WARNING, "Saving filled document for jobId:{0}, recordId: {1}, documentName:{2} Status: {3}", new Object[] {jobId,recordId, documentName, dFileSave});
			return dFileSave;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in saving filled document for jobId:"+jobId+", recordId: "+recordId+", documentName:"+documentName+" Exception: ",e);
			return false;
		}
	}

	/**
	 * Every base64 image whose src has no "cid" is uploaded through dalbemex and its reference
	 * rewritten to cid:img<i>. The name uses its position in the src list, so names stay unique
	 * within one message. The passed id array is appended to in place.
	 */
	public static MailDetailsBean saveFillImagesInHTML(String docString, MailDetailsBean mailDetailsBean,JSONArray uploadInlineImageIds) throws Exception {
        // Image sources are read from the HTML in document order, and each one's list position i
        // gives its cid name.
        String doc = docString;
        ArrayList<String> imgSrc = MailUtil.getImageSrcArray(doc);			        
        int imglen = imgSrc.size();
        LOGGER.log(Level.INFO, " SETTING ATTACHMENT AS INLINE FROM HTML ::: TOTAL IMAGES : {0}", new Object[] {imglen});
		if(imglen < 0){
	        mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
	        return mailDetailsBean;
		}
	    for(int i = 0; i < imglen; i++) {
	        String imgURL = imgSrc.get(i);
	        LOGGER.log(Level.INFO, "PROCESSING IMAGE_URL : {0}", new Object[] {imgURL});
        	if((!imgURL.contains("cid")) && (imgURL.contains("base64"))) {
        		//base64 image embedded in the html document
        		//need to upload it using dalbemex api
        		try {
            		// Everything after the first comma is decoded: a src of
            		// "data:image/png;base64,<data>" decodes <data>. The result is uploaded as
            		// png, named img followed by the list position.
            		byte[] imgData = Base64.getDecoder().decode(new String(imgURL.substring(imgURL.indexOf(",") + 1)));
            		if(imgData != null) {
	    				String extension = "png";
	    				JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(
	    					new ByteArrayInputStream(imgData), "img"+i, "image/"+extension);
	    				boolean uploadStatus = uploadResponse.optBoolean("status");
	    				LOGGER.log(Level.INFO, "DALBEMEX INLINE IMAGE UPLOAD STATUS : {0}", new Object[] {uploadStatus});
	    				if(uploadStatus){
	    					String imgUploadId = uploadResponse.optString("file_cache_key");
	    					LOGGER.log(Level.INFO, "DALBEMEX UPLOAD IMAGE ID  : {0}", new Object[] {imgUploadId});
	    					uploadInlineImageIds.put(imgUploadId);
	    					// The same url is rewritten in its three HTML forms (CSS url(...),
	    					// double-quoted src and single-quoted src), so an image used in
	    					// several places points to one cid everywhere. A failed upload leaves
	    					// that url unchanged.
	    					doc = MailUtil.replaceString(doc, "url(" + imgURL + ")", "url('cid:img"+i+"')" , false);
	    					doc = MailUtil.replaceString(doc, "src=\"" + imgURL + "\"", "src=\"cid:img"+i+"\"" , false);
	    					doc = MailUtil.replaceString(doc, "src=" + "'" + imgURL + "'", "src='cid:img"+i+"'" , false);
	    			    }
            	    }	
        		} catch (Exception e) {
                    LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING DALBEMEX WRITER IMAGES : ", e);
				}
            }
		}
        mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
        mailDetailsBean.setHtmlBody(doc);
	    return mailDetailsBean;
	}
	
	/**
	 * Builds and sends the submission mail, and returns mailStatus, the shared link (empty unless
	 * storeinfo is given, null if publishing failed) and the mail service response. With
	 * storeinfo, the document is stored and published and the message gets the link fields. With
	 * html format, the exported zip's content becomes the body. Otherwise fields are replaced in
	 * the message, a pdf may get a password, and a sender mailing only themselves gets a notice
	 * with links. Any exception is logged and leaves mailStatus false.
	 */
	public static JSONObject emailSubmittedDocument(DocumentDetailsBean userBean,JSONObject emailInfo,byte[] pdfBytes,String docName,ZWIAMUser user,String encJobId,String encRecId, JSONObject fileContentObj,JSONObject filledData, JSONObject sequenceNumberJSON)
	{
		JSONObject emailResponse = new JSONObject();
		boolean mailStatus = false;
		LOGGER.log(Level.INFO, "FILLMERGE: EMAIL SUBMITTED DOCUMENT CALLED.");
		try {
			String resourceId = userBean.getResourceId();
			// from_address replaces the user's primary address when it is non-empty.
			String mailFrom = user.getPrimaryEmail();
			String fromAddress = emailInfo.optString("from_address");
			if(fromAddress != null && !fromAddress.equals("")) {
				mailFrom = fromAddress;
			}
			String mailTo = "";
			Object mailToObj = emailInfo.opt("recipients");
			
			// recipients, cc and bcc may each be a plain string used as it is, or an array whose
			// "${label}" entries are replaced from filledData and joined with commas.
			if(mailToObj instanceof String) {
				mailTo = mailToObj.toString();
			}else if(mailToObj instanceof JSONArray) {
				mailTo = FillMergeUtil.replaceFieldsInRecipients(new JSONArray(mailToObj.toString()), filledData);
			}
			
			
			String cc = "";
			Object ccObj = emailInfo.opt("cc");
			if(ccObj instanceof String) {
				cc = ccObj.toString();
			}
			else if(ccObj instanceof JSONArray) {
				cc = FillMergeUtil.replaceFieldsInRecipients(new JSONArray(ccObj.toString()), filledData);
			}
			
			String bcc = "";
			Object bccObj = emailInfo.opt("bcc");
			if(bccObj instanceof String) {
				bcc = bccObj.toString();
			}
			else if(bccObj instanceof JSONArray) {
				bcc = FillMergeUtil.replaceFieldsInRecipients(new JSONArray(bccObj.toString()), filledData);
			}
			String subject = emailInfo.optString("subject");
			subject = FillMergeUtil.replaceSequenceNumberFieldsInValue(subject, sequenceNumberJSON);
			
			String mailContent = emailInfo.optString("message");
			String format = emailInfo.optString("format");

			// An empty format or pdfform means pdf. The name gets "." plus the format only when it
			// does not already contain the format text.
			if(format == null || format.equals("") || format.equals("pdfform")) {
				format = "pdf";
			}
			if(!docName.contains(format)) {
				docName = docName+"."+format;
			}

			docName = FillMergeUtil.replaceSequenceNumberFieldsInValue(docName, sequenceNumberJSON);
			
			boolean isHtmlContent = false;
			if(format.equals("html")) {
				isHtmlContent = true;
			}
			
			String messageHTML = emailInfo.optString("messageHTML");
			if(messageHTML != null && !messageHTML.equals("")) {
				mailContent = messageHTML;
			}

			
			
			boolean isRecipientPublisher = false;
			// The notice with links is added only when the recipient string equals the sender
			// exactly, such as a single address matching from_address. A list that includes the
			// sender does not count.
			if(mailTo.equals(mailFrom)) {
				isRecipientPublisher = true;
			}
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);		
			ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(resourceId);			
			String documentName = "<b>"+rInfo.getName()+"</b>";
			String domain = "https://"+WriterConstants.PROPERTY_FILE.SERVERNAME;
			String currentUserZuid = userBean.getCurrentUserZuidString();
			//default subject message
			String subjectString = I18N.getDynamicMsg("writer.common.SUBMIT_NOTIFICATION_SUBJECT", new String[] { rInfo.getName() }, user.getLanguage());
			
			if(subject == null || subject.equals("")) {
				subject = subjectString;
			}
			
			JSONArray inlineImageIds = new JSONArray();
			
			//checking whether we have to first store and publish a document
			
			String publishedFilledDocumentURL = "";
			JSONObject autoFieldsInfo = new JSONObject();
			List<ZWAttachment> attachments = new ArrayList<ZWAttachment>();
			JSONArray uploadedAttachmentIds = null;
			// storeinfo.filename, "Untitled Document" by default, names both the stored copy and
			// the document_name field in the message.
			if(emailInfo.has("storeinfo")) {
				JSONObject storeInfo = emailInfo.optJSONObject("storeinfo");
				String filledDocumentName = storeInfo.optString("filename","Untitled Document");
				publishedFilledDocumentURL = storeAndPublishFilledDocument(pdfBytes, storeInfo, userBean, encRecId,fileContentObj,filledDocumentName);
				autoFieldsInfo.put("document_shared_link", publishedFilledDocumentURL);
				autoFieldsInfo.put("document_name", filledDocumentName);
				mailContent = replaceFieldsValuesInRTE(mailContent, filledData, sequenceNumberJSON,autoFieldsInfo);
			}
			else if(isHtmlContent) {
				// For html, the message from the settings is replaced completely by the exported
				// content, and the inline images found in the zip are uploaded later by
				// saveFillImagesInHTML.
				JSONObject getHtmlForInlineResponse = MailUtil.getHtmlContentFromZip(pdfBytes);
				String content = getHtmlForInlineResponse.optString("content");
				inlineImageIds = getHtmlForInlineResponse.optJSONArray("inline_images");

				mailContent = content;
			}
			else {
				mailContent = replaceFieldsValuesInRTE(mailContent, filledData, sequenceNumberJSON,autoFieldsInfo);
				if((format.equals("pdf"))) {
					// A password is applied only for pdf and only when it has non-blank text. The
					// encrypted bytes then replace pdfBytes for the attachment.
					if(!emailInfo.optString("password").trim().equals("")) {
						//pdf to be shared with password.
						pdfBytes = ZWConversion.encryptPDF(pdfBytes, emailInfo.optString("password"));
					}
				}
				if(isRecipientPublisher) {
					//We are sending document URL inline in mail only for publisher
					String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCustomDomain(resourceId,currentUserZuid, null); 
					if(customDomain != null && !customDomain.isEmpty()) {
						domain = "http://"+customDomain;
					}				
					// open view link for document
					String context = ZWApiFactory.getInstance().getZWFileApi(userBean).getContextUri();
					if(rInfo != null) {
						String documentLink = domain+context+"/open/"+resourceId;
						// set document link in name
						documentName = "<a href='"+documentLink+"'>"+documentName+"</a>";
					}
					String messageBody = I18N.getDynamicMsg("writer.common.SUBMIT_NOTIFICATION_MESSAGE", new String[] { user.getFullName(), "<br><br>", documentName }, user.getLanguage());
					if(mailContent != null && !mailContent.equals("")) {
						messageBody = messageBody +"<br><br>"+ mailContent;
					}
					// The reports link carries the encrypted job id in the path and the encrypted
					// record id as record_id:
					// ".../open/<rid>/fillreports/<encJobId>?record_id=<encRecId>".
					String reportsUrl = domain+context+"/open/"+resourceId+"/fillreports/"+encJobId+"?record_id="+encRecId;
					messageBody = messageBody + "<br><br><center><button style='padding: 7px 12px;border-radius: 16px;background: #4190f2;border: 1px solid #4190f2;box-shadow: 0 0 0 0 transparent;'><a href='"+reportsUrl+"' target='_blank' style='color:white;'>";
					messageBody = messageBody + I18N.getDynamicMsg("writer.automation.VIEW_SUBMISSION_LOG", new String[] {""}, user.getLanguage());
					messageBody = messageBody + "</a></button></center>";
					mailContent = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);	
				}
			}
			MailDetailsBean mailDetailsBean = new MailDetailsBean(mailFrom, mailTo, subject, mailContent, userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString());
			mailDetailsBean.setCcAddresses(cc);
			mailDetailsBean.setBccAddresses(bcc);
			
			// Pre-uploaded attachment_ids take precedence. Common attachments are fetched only
			// when there are none and cattachmentsInfo is present, with conditions evaluated on
			// filledData.
			uploadedAttachmentIds = emailInfo.has("attachment_ids") ? emailInfo.optJSONArray("attachment_ids") : null;
			//upload further files based on attachments if any
			if(uploadedAttachmentIds == null && emailInfo.has("cattachmentsInfo")) {
				JSONArray attachmentInfo = emailInfo.optJSONArray("cattachmentsInfo");
				attachments = getAttachmentFiles(attachmentInfo,userBean.getCurrentUserZuidString(),userBean, emailInfo.optString("zid"),filledData);
			}
			
			
			if(uploadedAttachmentIds != null) {
				mailDetailsBean.setAttachmentIds(uploadedAttachmentIds);
			}
			
			//html mail with inline images, otherwise document sent as attachment
			ZWMailResponse mailResponse = null;
			// HTML mail uploads its base64 images and sends the body inline. Other formats go as
			// an attachment, with any common attachments after the document.
			if(isHtmlContent) {
				mailDetailsBean.setTag("mailmerge");
				mailDetailsBean = FillMergeUtil.saveFillImagesInHTML(mailContent, mailDetailsBean,inlineImageIds);
				mailResponse = FillMergeUtil.sendEmail(userBean, mailDetailsBean, attachments,mailDetailsBean.getInlineImagesIds());
			}
			else {
				mailResponse = FillMergeUtil.emailAsAttachment(userBean, pdfBytes, mailDetailsBean, docName, format, attachments);
			}
			
			JSONObject sendMailResponse = mailResponse.getResponse();
			long currentTime = System.currentTimeMillis();
			// error_info is added only for a failed request that reports an error type, which
			// fills both error_code and error_type.
			if(mailResponse.isRequestSuccess()) {
				mailStatus = true;
				sendMailResponse.put("mailed_time", currentTime);
			}else if (mailResponse.getErrorType() != null) {
				JSONObject errorInfo = new JSONObject();
				errorInfo.put("error_code", mailResponse.getErrorType());
				errorInfo.put("error_type", mailResponse.getErrorType());
				sendMailResponse.put("error_info", errorInfo);
			}
			emailResponse.put("document_shared_link", publishedFilledDocumentURL);
			emailResponse.put("mailResponse", sendMailResponse);
			LOGGER.log(Level.INFO, "emailResponse: {0}", new Object[] {sendMailResponse.toString()});
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE EMAILING SUBMITTED DOCUMENT. EXCEPTION: ",e);
		}
		emailResponse.put("mailStatus", mailStatus);
		return emailResponse;
	}

   
    /**
     * Stores the filled document through storeDocInFolder, then shares the new resource as
     * view-only for anyone with the link and returns its external url. Any failure, including the
     * user lacking share permission on the new resource, is logged and gives null, which the
     * caller passes on as the shared link.
     */
    private static String storeAndPublishFilledDocument(byte[] pdfBytes, JSONObject storeInfo, DocumentDetailsBean userBean, String encRecId, JSONObject fileContentObj, String documentName) {
        // Store the filled document in the configured folder and publish it as anyone with link.

        try {
            String storeFormat = storeInfo.has("format") ? storeInfo.optString("format") : "pdf";
            String parentId = storeInfo.optString("folderid");
            boolean overwriteExistingFile = storeInfo.optBoolean("overwrite_existing_file", false);

            // The record id given to storeDocInFolder is decrypted from encRecId, so encRecId must
            // decrypt to a number or the whole step fails.
            JSONObject storeInFolderInfo = storeDocInFolder(userBean, pdfBytes, parentId, documentName, storeFormat, Long.parseLong(GeneralUtils.decryptZID(encRecId)), fileContentObj, overwriteExistingFile);
            String rid = storeInFolderInfo.optString("rid");

            DocumentDetailsBean newUserBean = UserUtils.getDummyUserBean(rid, userBean.getDocumentManagement());
            String zuid = newUserBean.getOwnerZuidString();
            String currentUser = newUserBean.getCurrentUserZuidString();

            ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);
            ZWResourceCapabilities capabilities = zwZohoFSApi.getCapabilitiy(currentUser, rid);
            // Generate Link and share as anyone with link

            if (!capabilities.canShare()) {
                // Authorized user cannot share this document.
                throw new Exception();
            }
            int shareType = WriterConstants.SHARE.SHAREDTYPE_ANYONE_WITHLINK_SHARE;
            String shareTo = "public";
            String role = "VIEWER";

            ZWProductInfo pInfo = zwZohoFSApi.getProductInfo(rid);

            // Team resources are shared through DocumentUtil's anyone-with-link helper; other
            // resources go through shareResource to "public" as VIEWER.
            if (pInfo.isTeamResource()) { // If the WD resource is  a team resource
                shareTo = "everyone";
                role = "ROLE17";
            }
            if (pInfo.isTeamResource()) {
                DocumentUtil.shareWDResourceAsAnyoneWithLink(newUserBean);
            } else {
                zwZohoFSApi.shareResource(zuid, rid, "-1", shareTo, shareType, role, false, true, null);
            }

            String externalURL = DocumentUtil.getDocumentExternalUrl(newUserBean);

            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);
            ZWResourceInfo rInfo = zfsngApi.getResourceDetails(rid);
            // Documents of the writer service type open at "<external>/<context>/open/<rid>", with
            // "/fill" added for fillable documents; other resources use "<external>/file/<rid>".
            if (rInfo.getServiceType() == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                externalURL += "/" + WriterConstants.getDefaultContextName() + "/open/" + rid;

                if (zfsngApi.isResourceGivenDocumentType(rInfo.getOwner(), rid, "fillable", false)) {
                    externalURL += "/fill";
                }
            } else {
                externalURL += "/file/" + rid;
            }

            return externalURL;

        } catch (Exception e) {
            LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION WHILE STORING AND PUBLISHING FILLED DOCUMENT AS ANYONE WITH LINK. EXCEPTION: ", e);
        }
        return null;
    }

    /**
     * Parses the HTML, walks every SPAN and rewrites it according to its attributes, then
     * serializes the document again. Spans with the shared-link ids get a link, the document_name
     * id gets the name, and the QR ids get a 120 by 120 QR image of the link. On any exception,
     * the original HTML is returned unchanged.
     */
    public static String replaceFieldsValuesInRTE(String mailContentHTML, JSONObject fillableFieldData, JSONObject sequenceNumberInfo, JSONObject autoFieldsInfo) {
        try {
            IEHTMLParser domParser = new IEHTMLParser();
            String contentStr = domParser.changeTagCase(mailContentHTML);
            HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);

            ArrayList<Node> spanNodes = IEHTMLParser.getXPathNodes(domDoc, "//SPAN");
            for (Node spanNode : spanNodes) {
                String fieldId = domParser.getNodeAttribute(spanNode, "mm-field-id");
                String fieldLabel = domParser.getNodeAttribute(spanNode, "mm-field-name");
                String type = domParser.getNodeAttribute(spanNode, "type");
                String fieldValue = "";
                // A mergefield span gets the value for its mm-field-name from fillableFieldData,
                // falling back to sequenceNumberInfo, and empty text when neither has it.
                if ("mergefield".equals(type)) {
                    if (fillableFieldData.has(fieldLabel)) {
                        fieldValue = fillableFieldData.optString(fieldLabel);
                    } else {
                        if (sequenceNumberInfo != null && sequenceNumberInfo.has(fieldLabel)) {
                            fieldValue = sequenceNumberInfo.optString(fieldLabel);
                        }
                    }
                    spanNode.setTextContent(fieldValue);
                }
                if (fieldId != null) {
                    // Both the shared link id and the org shared link id use the single
                    // document_shared_link value from autoFieldsInfo. An empty autoFieldsInfo
                    // gives an empty href and empty link text.
                    if (fieldId.equals("document_shared_link") || fieldId.equals("document_org_shared_link")) { // Replace the shared link fields with a link to the document

                        fieldValue = autoFieldsInfo.optString("document_shared_link");
                        Node aNode = domDoc.createElement("A");
                        domParser.setNodeAttribute(aNode, "href", fieldValue);
                        aNode.setTextContent(autoFieldsInfo.optString("document_name"));
                        spanNode.setTextContent("");
                        spanNode.appendChild(aNode);
                    } else if (fieldId.equals("document_name")) { // Replace the document_name field value
                        fieldValue = autoFieldsInfo.optString("document_name");
                        spanNode.setTextContent(fieldValue);
                    } else if (fieldId.equals("document_shared_link_qrcode") || fieldId.equals("document_org_shared_link_qrcode")) { // Replace the QR code fields with a QR code image of the shared link
                        fieldValue = autoFieldsInfo.optString("document_shared_link");
                        Node aImg = domDoc.createElement("IMG");
                        QRCodeBean qrBean = new QRCodeBean("url:" + fieldValue, 120, 120);
                        String imgSrc = ZWApiFactory.getInstance().getZWThirdPartyLibraryApi().generateQRCode(qrBean);
                        domParser.setNodeAttribute(aImg, "src", imgSrc);
                        spanNode.setTextContent("");
                        domParser.removeNodeAttribute(spanNode, "title");
                        spanNode.appendChild(aImg);
                    }
                }
            }
            mailContentHTML = domParser.getDocumentAsBytes(domDoc);
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION WHLIE REPLACING FILLABLEFIELD VALUE IN RTE. EXCEPTION: ", e);
        }
        return mailContentHTML;
    }

    /**
     * Sends one submitted record for signing in two calls. sendRequest creates the request without
     * a callback; the action ids it returns are then copied onto the recipients by position, and
     * submitRequest sends it with the record's callback url. The result holds signStatus, the sign
     * response, and signWorkflowStatus 501 for a rejected call or 15 on success. Other exceptions
     * leave only signStatus false.
     */
    public static JSONObject sendSubmittedDocumentForSign(DocumentDetailsBean userBean, JSONObject signSettings, long jobId, long recordId, byte[] docBytes, int service, String zid, JSONObject recordAdditionalInfo, JSONObject fillData, JSONObject sequenceNumberJSON) {

        JSONObject sendForSignResponse = new JSONObject();
        boolean signStatus = false;
        LOGGER.log(Level.INFO, "FILLMERGE: SEND SUBMITTED DOCUMENT FOR SIGN CALLED. JOBID: {0}, RECORDID: {1}", new Object[]{jobId, recordId});

        try {

            String SIGN_CALLBACK_URL = "/api/v1/automation/fill/job/{jobId}/record/{recordId}/callback";

            String callBackUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + SIGN_CALLBACK_URL.replace("{jobId}", String.valueOf(jobId)).replace("{recordId}", String.valueOf(recordId));

            JSONObject signResponse = new JSONObject();
            JSONArray recipientInfo = signSettings.optJSONArray("recipients");
            JSONObject signInfo = signSettings.optJSONObject("sign_info");
            // An empty recipients array stops here, and a missing one also fails here; both end
            // with signStatus false.
            if (recipientInfo.length() == 0) {
                throw new Exception("Sign recipients not configured."); //NO I18N
            }
            // Recipients without a usable address are removed in place, so the array can end up
            // shorter than configured. It is the same array object held in
            // signSettings.recipients, so the PDF export below sees the resolved list.
            recipientInfo = replaceFieldsInSignInfo(recipientInfo, recordAdditionalInfo.optJSONObject("submitter_info"), fillData);
            String subject = signInfo.optString("subject");
            // Each text first gets its ${label} fields from the fill data, then its sequence
            // number fields between the merge marks.
            subject = replaceFieldsInString(subject, fillData, false);
            subject = replaceSequenceNumberFieldsInValue(subject, sequenceNumberJSON);
            String title = signInfo.optString("title");
            title = replaceFieldsInString(title, fillData, false);
            title = replaceSequenceNumberFieldsInValue(title, sequenceNumberJSON);
            String mailContent = signInfo.optString("messageHTML");
            // The message fields come from signSettings.filled_data, looked up by label, not from
            // fillData.
            mailContent = FillMergeUtil.replaceFieldsValuesInRTE(mailContent, signSettings.optJSONObject("filled_data"), sequenceNumberJSON, new JSONObject());

            signInfo.put("subject", subject);
            signInfo.put("title", title);
            signInfo.put("messageHTML", mailContent);
            SignDetailBean signDetailBean = getSignDetailBean(userBean, signInfo, recipientInfo, null);

            String format = "pdf";
            DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a"); //NO I18N
			String currentDate = dateFormat.format(new Date());
            String version = signSettings.optString("doc_version");
            String currentUserZuid = userBean.getCurrentUserZuidString();
            signSettings.put("format", format);
            signSettings.put("sign_info", signInfo);
            // The PDF is exported from the given docBytes with format forced to pdf. Signer info
            // is applied because the recipients array is non-empty at this point.
            byte[] pdf = FillMergeUtil.getConvertedJSONForSigning(userBean, signSettings, docBytes, null);

            ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
            recordInfo.getRecord();
            // title names the PDF attachment; common attachments come from
            // sign_info.cattachmentsInfo, with their conditions checked on fillData.
            List<ZWAttachment> attachments = FillMergeUtil.getFilesToSendForSign(userBean, signInfo, pdf, format, title, null, fillData);
            SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Fillable_template", userBean.getOwnerZuidString());
            SignStatusInfoBean sendResponse = SignApiUtil.sendRequest(service, currentUserZuid, signDetailBean, attachments, signTrackerBean);
            // A rejection at either call records the error and status 501 before throwing, so the
            // caller still gets signResponse through the catch below.
            if (!sendResponse.isSubmittedSuccessFully()) {
                RequestErrorInfoBean errorBean = sendResponse.getErrorInfo();
                String errorMsg = errorBean.getErrorMesage();
                signResponse.put("error_msg", errorMsg);
                signResponse.put("error_code", errorBean.getErrorCode());
                sendForSignResponse.put("signResponse", signResponse);
                sendForSignResponse.put("signWorkflowStatus", 501);

                LOGGER.log(Level.INFO, "Error in sending document for sign. {0}", new Object[]{errorMsg});
                throw new Exception(errorMsg);
            }
            String requestId = sendResponse.getId();
            sendResponse.getDocumentId();
            List<SignRecipientStatusInfoBean> recipientInfos = sendResponse.getRecipientStatusInfos();

            int l = recipientInfo.length();
            // Action ids are copied by index from the response list, so the response must list
            // recipients in the order they were sent.
            for (int i = 0; i < l; i++) {
                String actionId = recipientInfos.get(i).getActionId();
                JSONObject recipient = recipientInfo.optJSONObject(i);
                recipient.put("action_id", actionId);
            }
            LOGGER.log(Level.INFO, "signSettings {0}", new Object[]{signSettings.optJSONObject("sign_info")});
            LOGGER.log(Level.INFO, "recipientInfo {0}", new Object[]{recipientInfo});
            // The bean is rebuilt from the stored sign_info, already updated above, now with the
            // callback url for the submit call.
            signDetailBean = getSignDetailBean(userBean, signSettings.optJSONObject("sign_info"), recipientInfo, callBackUrl);
            SignStatusInfoBean signStatusBean = SignApiUtil.submitRequest(service, currentUserZuid, signDetailBean, requestId, signTrackerBean);
            signResponse = signStatusBean.toJSON();
            if (!signStatusBean.isSubmittedSuccessFully()) {
                RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
                String errorMsg = errorBean.getErrorMesage();
                signResponse.put("error_msg", errorMsg);
                signResponse.put("error_code", errorBean.getErrorCode());
                sendForSignResponse.put("signResponse", signResponse);
                sendForSignResponse.put("signWorkflowStatus", 501);

                LOGGER.log(Level.INFO, "Error in sending document for sign. {0}", new Object[]{errorMsg});
                throw new Exception(errorMsg);
            }
            signStatus = true;
            sendForSignResponse.put("signResponse", signResponse);
            sendForSignResponse.put("signWorkflowStatus", 15);
            
            LOGGER.log(Level.INFO, "FILLSUBMIT :DOCUMENT (VERSION:{0}) SUCCESSFULLY SENT FOR SIGNING ON {1}", new Object[]{version, currentDate});

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE SENDING SUBMITTED DOCUMENT FOR SIGN. EXCEPTION: ", e);
        }
        sendForSignResponse.put("signStatus", signStatus);
        return sendForSignResponse;
    }

    /**
     * Scans every filled entry except the two marker keys, and returns the value ("6" when
     * present, else "1") of the last entry whose label "2" equals fieldName; returns null when
     * none matches. With isSequenceField, spaces in labels become underscores before comparing, so
     * the label "Invoice No" matches "Invoice_No".
     */
    private static String getFilledFieldValue(JSONObject fillData, String fieldName, boolean isSequenceField) throws Exception {
        String fieldValue = null;

        for (String key : fillData.keySet()) {
            if ((key != null) && (!key.equals("is_test_submission") && !key.equals("sequence_number_info"))) {
                JSONObject fieldJson = fillData.optJSONObject(key);
                String fieldLabel = fieldJson.optString("2");
                if ((fieldLabel != null) && (!"".equals(fieldLabel))) {
                    if (isSequenceField) {
                        fieldLabel = fieldLabel.replaceAll(" ", "_");
                    }
                    if (fieldName.equals(fieldLabel)) {
                        fieldValue = fieldJson.has("6") ? fieldJson.optString("6") : fieldJson.optString("1");
                    }
                }
            }
        }
        return fieldValue;
    }

    /**
     * Resolves each recipient's address and name in place and removes recipients left without an
     * address. A blank or "${}" address is kept only when the recipient has conditions or
     * in_person_conditions. "${Submitter's Email}" takes the submitter's primary email and display
     * name, other "${label}" values are looked up with getFilledFieldValue, and a name containing
     * "${" is resolved even when the address is literal. A blank resolved name falls back to one
     * derived from the email.
     */
    public static JSONArray replaceFieldsInSignInfo(JSONArray recipients, JSONObject submitterInfo, JSONObject fillData) throws Exception {
        String zuid = submitterInfo.optString("submitter_zuid");
        ZWIAMUser user = null;
        if ((zuid != null) && !"".equals(zuid) && !"-1".equals(zuid)) {
            user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
        }

        // Recipients without a usable address are removed from the array
        int index = 0;
        int length = recipients.length();
        for (int idx = 0; idx < length; idx++) {
            JSONObject recipient = recipients.optJSONObject(idx);
            String recipientValue = recipient.optString("recipient_" + (index + 1));
            String recipientName = recipient.optString("recipient_name", "");
            index++;
            // Removing while iterating: idx and length both drop by one, so the element that
            // shifted into this position is checked on the next pass.
            if ((recipientValue.equals("") || recipientValue.equals("${}")) && !recipient.has("conditions") && !recipient.has("in_person_conditions")) {
                recipients.remove(idx);
                idx--;
                length--;
            } else if (recipientValue.equals("${Submitter's Email}")) {
                if (user == null) {
                    recipients.remove(idx);
                    idx--;
                    length--;
                } else {
                    recipient.put("recipient_" + (idx + 1), user.getPrimaryEmail());
                    recipient.put("recipient_name", user.getDisplayName());
                    recipients.put(idx, recipient);
                }
            } else if (recipientValue.contains("${")) {
                // "${Email}" loses its first two characters and its last one, giving the label
                // "Email". A blank or single-space result drops the recipient.
                String filledEmailValue = getFilledFieldValue(fillData, recipientValue.substring(2, recipientValue.length() - 1), false);
                if ((filledEmailValue == null) || filledEmailValue.equals("") || filledEmailValue.equals(" ")) {
                    recipients.remove(idx);
                    idx--;
                    length--;
                } else {
                    String filledNameValue = recipient.optString("recipient_name", "");
                    filledNameValue = replaceFieldsInString(filledNameValue, fillData, false);
                    if ((filledNameValue == null) || (filledNameValue.equals("")) || (filledNameValue.equals(" "))) {
                        filledNameValue = CommonUtils.getNameFromEmail(filledEmailValue);
                    }
                    recipient.put("recipient_" + (idx + 1), filledEmailValue);
                    recipient.put("recipient_name", filledNameValue);

                    recipients.put(idx, recipient);
                }
            } else if (recipientName.contains("${")) {
                recipientName = replaceFieldsInString(recipientName, fillData, false);
                if ((recipientName == null) || (recipientName.equals("")) || (recipientName.equals(" "))) {
                    recipientName = CommonUtils.getNameFromEmail(recipientValue);
                }
                recipient.put("recipient_name", recipientName);
                recipients.put(idx, recipient);
            }
        }

        return recipients;
    }

    /**
     * Replaces each "${label}" in nameString with the value from getFilledFieldValue and leaves
     * unknown labels as written. The search restarts after each inserted value, so text inside a
     * value is never expanded again. Example: "Hi ${Name}!" with Name filled as "Bob" becomes "Hi
     * Bob!"; the match at 3 is replaced, index moves to 5 (the last character of Bob), and the
     * remaining "!" has no more fields. A null or empty string is returned unchanged.
     */
    public static String replaceFieldsInString(String nameString, JSONObject fillData, boolean isSequenceField) throws Exception {
        if (nameString != null && !nameString.equals("")) {
            String pattern = "\\$\\{";
            Pattern regex = Pattern.compile(pattern);
            Matcher matcher = regex.matcher(nameString);

            String patternClose = "\\}";
            Pattern regexClose = Pattern.compile(patternClose);
            int lastModified = 0;
            while (matcher.find()) {
                // The matcher runs on a suffix of the string, so its positions are shifted by
                // lastModified to index into the full string.
                int index = matcher.start() + lastModified;
                String splitStringStart = nameString.substring(index + 2);
                Matcher matcherClose = regexClose.matcher(splitStringStart);
                if (matcherClose.find()) {
                    String fieldName = splitStringStart.substring(0, matcherClose.start());
                    String fieldValue = getFilledFieldValue(fillData, fieldName, isSequenceField);

                    if (fieldValue != null) {
                        nameString = nameString.substring(0, index) + fieldValue + splitStringStart.substring(matcherClose.start() + 1);
                        // index ends on the last character of the inserted value; the next search
                        // starts one past it.
                        index = index - 1 + fieldValue.length();
                    } else {
                        // Unknown fields stay as written and index lands on their closing brace,
                        // so search resumes right after it: in "Hi ${X}!" index becomes 6.
                        index = index + 2 + matcherClose.start();
                    }
                }
                // Stops when the next search would start past the end of the string.
                if ((index + 1) >= nameString.length()) {
                    break;
                }
                matcher = regex.matcher(nameString.substring(index + 1));
                lastModified = index + 1;
            }
            return nameString;
        }
        return nameString;
    }

    /**
     * Copies the listed fields of the document REST response for the resource; any missing field
     * comes out as an empty string.
     */
    public static JSONObject getDocInfoDetails(DocumentDetailsBean userBean) throws Exception {

        JSONObject docDetails = new JSONObject();

        String resoureceId = userBean.getResourceId();

        ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId, userBean.getDocumentManagement(), "document");
        JSONObject docInfo = rInfoResponse.getRestAPIResponse();
        docDetails.put("document_id", resoureceId);
        docDetails.put("creator_id", docInfo.optString("creator_id"));
        docDetails.put("document_name", docInfo.optString("document_name"));
        docDetails.put("created_by", docInfo.optString("created_by"));
        docDetails.put("download_url", docInfo.optString("download_url"));
        docDetails.put("parent_folder_id", docInfo.optString("parent_folder_id"));
        docDetails.put("open_url", docInfo.optString("open_url"));

        return docDetails;
    }

    /** The Constant LOGGER. */

    /**
     * Gets the fill info details.
     *
     * @param fillInfoDet
     *            the fill info det
     * @param jobId
     *            the job id
     * @param recordId
     *            the record id
     * @param webhookStatus
     *            the webhook status
     * @param storeStatus
     *            the store status
     * @param mailStatus
     *            the mail status
     * @param signStatus
     *            the sign status
     * @param documentName
     *            the document name
     * @param filledData
     *            the filled data
     * @param filledDataFormats
     *            the filled data formats
     * @return the fill info details
     * @throws Exception
     *             the exception
     */
    public static JSONObject getFillInfoDetails(JSONObject fillInfoDet, long jobId, long recordId, String webhookStatus, boolean storeStatus, boolean mailStatus, boolean signStatus, String documentName, JSONObject filledData, JSONObject filledDataFormats) throws Exception {
        // Collects one record's summary: document name, submitter permissions, folder id, the
        // recipients text from email_info, the filled data and formats, the fill download url and
        // the four operation statuses. email_info must be present in fillInfoDet. The url is built
        // without a request, so it starts with https.
        JSONObject fillInfo = new JSONObject();
        JSONObject status = new JSONObject();
        JSONObject email_info = new JSONObject();

        email_info = fillInfoDet.optJSONObject("email_info");

        fillInfo.put("document_name", documentName);
        fillInfo.put("submitter_permissions", fillInfoDet.optJSONArray("submitter_permissions"));
        fillInfo.put("folder_id", fillInfoDet.optString("folder_id"));
        fillInfo.put("recipients", email_info.optString("recipients"));

        fillInfo.put("filled_data", filledData);
        fillInfo.put("filled_data_formats", filledDataFormats);

        fillInfo.put("filled_document_download_url", getFilledDocumentDownloadUrl(null, jobId, recordId));

        status.put("webhookStatus", webhookStatus);
        status.put("storeStatus", storeStatus);
        status.put("mailStatus", mailStatus);
        status.put("signStatus", signStatus);

        fillInfo.put("status", status);

        return fillInfo;
    }

    /**
     * Gets the radio groups.
     *
     * @param signerFieldsJSON
     *            the signer fields JSON
     * @param recipientNo
     *            the recipient no
     * @return the radio groups
     * @throws Exception
     *             the exception
     */
    public static JSONObject getRadioGroups(JSONObject signerFieldsJSON, int recipientNo) throws Exception {
        // Groups one recipient's radio fields by field name, across all pages, with each option's
        // position scaled to the Sign page and its zero-based page number. Each field id is used
        // once. Options keep their rect width and height unscaled. sub_field_name is the text
        // between the first "(" and the next ")" of the field value, and every option starts with
        // default_value false.
        JSONObject radioGroups = new JSONObject();
        JSONArray fieldIdsInDoc = new JSONArray();

        int pageNo = 0;

        Iterator<String> keys = signerFieldsJSON.keys();
        while (keys.hasNext()) {

            String pageNoKey = keys.next();

            JSONObject page = signerFieldsJSON.optJSONObject(pageNoKey);
            int pageHeight = page.optInt("pageHeight", 1056);
            int pageWidth = page.optInt("pageWidth", 816);

            double zohoSignA4Width = 595.0;
            double zohoSignA4Height = 842.0;
            double writerA4Height = 1122.0;
            double writerA4Width = 796.0;

            // For a page 1056 high and 816 wide, the scaled height is 1056/1122*842 ≈ 792.5 and
            // the height factor about 0.750. The factor works out to 842/1122 for any height and
            // 595/796 ≈ 0.747 for any width.
            double zohoSignHeight = (pageHeight / writerA4Height) * zohoSignA4Height;
            double zohoSignWidth = (pageWidth / writerA4Width) * zohoSignA4Width;

            double pageHeightFactor = zohoSignHeight / pageHeight;
            double pageWidthFactor = zohoSignWidth / pageWidth;

            // The four characters of "Page" are dropped and the number is made zero-based, so
            // "Page3" gives 2; a key without a number after that prefix throws.
            pageNo = Integer.valueOf(pageNoKey.substring("Page".length())).intValue() - 1;

            JSONArray fields = page.optJSONArray("rects");
            int size = fields.length();
            for (int i = 0; i < size; i++) {

                JSONObject fieldJson = fields.optJSONObject(i);
                JSONObject fieldRect = fieldJson.optJSONObject("rect");
                JSONObject fieldFormat = fieldJson.optJSONObject("style");
                JSONObject sfInfo = fieldFormat.optJSONObject("sfInfo");
                // The first nine characters of the recipient value are dropped and the rest parsed
                // as the recipient number; a non-numeric rest throws.
                String recipient = sfInfo.optString("recipient").substring(9);
                String fieldId = fieldFormat.optString("id");
                int rcptNo = Integer.parseInt(recipient);

                // toList copies the id array on every check, so each lookup costs time in
                // proportion to the ids already seen.
                if (rcptNo == recipientNo && !fieldIdsInDoc.toList().contains(fieldId)) {

                    String fieldType = sfInfo.optString("sfType");

                    String fieldName = fieldFormat.optString("name");
                    String fieldValue = sfInfo.optString("value");

                    JSONArray radioGroup = null;

                    if (fieldType.equals("radio") && fieldName != null && !fieldName.equals("")) {

                        radioGroup = radioGroups.optJSONArray(fieldName);
                        if (radioGroup == null) {
                            radioGroup = new JSONArray();
                        }
                        JSONObject fieldObj = new JSONObject();

                        fieldObj.put("abs_width", fieldRect.optInt("width"));
                        fieldObj.put("abs_height", fieldRect.optInt("height"));
                        fieldObj.put("x_coord", (int) (fieldRect.optInt("left") * pageWidthFactor));
                        fieldObj.put("y_coord", (int) (fieldRect.optInt("top") * pageHeightFactor));
                        // "opt(Yes)" gives "Yes"; a value without "(" throws
                        // ArrayIndexOutOfBoundsException.
                        String radioValue = fieldValue.split("[(]")[1];
                        radioValue = radioValue.split("[)]")[0];
                        fieldObj.put("sub_field_name", radioValue);
                        fieldObj.put("page_no", pageNo);
                        fieldObj.put("default_value", false);

                        radioGroup.put(fieldObj);
                        radioGroups.put(fieldName, radioGroup);
                        fieldIdsInDoc.put(fieldId);
                    }
                }
            }
        }
        return radioGroups;
    }

    /**
     * Creates the fields list.
     *
     * @param signerFieldsJSON
     *            the signer fields JSON
     * @param documentId
     *            the document id
     * @param recipientNo
     *            the recipient no
     * @return the JSON object
     * @throws Exception
     *             the exception
     */
    public static JSONObject createFieldsList(JSONObject signerFieldsJSON, String documentId, int recipientNo) throws Exception {
        // Builds one recipient's field lists: radio groups from getRadioGroups first, then every
        // other field of that recipient sorted by its sfType into text, date, image, check box,
        // attachment and dropdown arrays. Positions and sizes are scaled with the same page
        // factors as getRadioGroups, and types without a case are left out. A null
        // signerFieldsJSON gives all arrays empty.
        JSONObject fieldsList = new JSONObject();
        JSONArray textFields = new JSONArray();
        JSONArray dateFields = new JSONArray();
        JSONArray imageFields = new JSONArray();
        JSONArray checkBoxes = new JSONArray();
        JSONArray radioGroups = new JSONArray();
        JSONArray fileFields = new JSONArray();
        JSONArray dropdownFields = new JSONArray();

        if (signerFieldsJSON == null) {
            signerFieldsJSON = new JSONObject();
        }
        JSONObject radioGroupsInDoc = getRadioGroups(signerFieldsJSON, recipientNo);
        JSONArray fieldIdsInDoc = new JSONArray();

        Iterator<String> radioNames = radioGroupsInDoc.keys();
        while (radioNames.hasNext()) {

            String radioName = radioNames.next();

            JSONObject group = new JSONObject();

            group.put("field_name", radioName);
            group.put("field_label", radioName);
            group.put("field_type_name", "Radiogroup");
            group.put("field_category", "radiofield");
            group.put("is_mandatory", false);
            group.put("document_id", documentId);
            group.put("sub_fields", radioGroupsInDoc.optJSONArray(radioName));
            // A group's page is the page of its first option, or 0 when that option has none.
            group.put("page_no", radioGroupsInDoc.optJSONArray(radioName).optJSONObject(0).optInt("page_no", 0));

            radioGroups.put(group);
        }

        int pageNo = 0;

        Iterator<String> keys = signerFieldsJSON.keys();
        while (keys.hasNext()) {

            String pageNoKey = keys.next();

            JSONObject page = signerFieldsJSON.optJSONObject(pageNoKey);
            int pageHeight = page.optInt("pageHeight", 1056);
            int pageWidth = page.optInt("pageWidth", 816);

            double zohoSignA4Width = 595.0;
            double zohoSignA4Height = 842.0;
            double writerA4Height = 1122.0;
            double writerA4Width = 796.0;

            double zohoSignHeight = (pageHeight / writerA4Height) * zohoSignA4Height;
            double zohoSignWidth = (pageWidth / writerA4Width) * zohoSignA4Width;

            double pageHeightFactor = zohoSignHeight / pageHeight;
            double pageWidthFactor = zohoSignWidth / pageWidth;

            pageNo = Integer.valueOf(pageNoKey.substring("Page".length())).intValue() - 1;

            JSONArray fields = page.optJSONArray("rects");
            int size = fields.length();
            for (int i = 0; i < size; i++) {

                JSONObject fieldJson = fields.optJSONObject(i);
                JSONObject fieldRect = fieldJson.optJSONObject("rect");
                JSONObject fieldFormat = fieldJson.optJSONObject("style");
                JSONObject sfInfo = fieldFormat.optJSONObject("sfInfo");
                String recipient = sfInfo.optString("recipient").substring(9);
                String fieldId = fieldFormat.optString("id");
                int rcptNo = Integer.parseInt(recipient);

                // A field id is taken only once; a repeat is ignored, even on another page.
                if (rcptNo == recipientNo && !fieldIdsInDoc.toList().contains(fieldId)) {

                    String fieldType = sfInfo.optString("sfType");
                    Boolean isMandatory = sfInfo.optBoolean("mandatory");

                    // The name defaults to the field id. Company, email, fullName, jobTitle, date,
                    // signature and initial then replace the label with fixed text.
                    String fieldName = fieldFormat.optString("name", fieldId);
                    String fieldValue = sfInfo.optString("value");
                    String dateFormat = null;
                    JSONArray optionsArray = null;
                    fieldIdsInDoc.put(fieldId);
                    JSONObject fieldObj = new JSONObject();
                    fieldObj.put("document_id", documentId);
                    fieldObj.put("page_no", pageNo);
                    fieldObj.put("field_name", fieldName);
                    fieldObj.put("field_label", fieldName);
                    fieldObj.put("is_mandatory", isMandatory);

                    // Radio options were sized in getRadioGroups, so radio rects get no size here.
                    // Width is scaled by the width factor and height by the height factor: a rect
                    // 100 wide becomes 74.
                    if (!fieldType.equals("radio")) {
                        fieldObj.put("abs_width", (int) (fieldRect.optInt("width") * pageWidthFactor));
                        fieldObj.put("abs_height", (int) (fieldRect.optInt("height") * pageHeightFactor));
                        fieldObj.put("x_coord", (int) (fieldRect.optInt("left") * pageWidthFactor));
                        fieldObj.put("y_coord", (int) (fieldRect.optInt("top") * pageHeightFactor));
                    }

                    switch (fieldType) {
                    case ("company"):
                        fieldObj.put("field_type_name", "Company");
                        fieldObj.put("field_label", "Company");
                        textFields.put(fieldObj);
                        break;
                    case ("email"):
                        fieldObj.put("field_type_name", "Email");
                        fieldObj.put("field_label", "Email");
                        textFields.put(fieldObj);
                        break;
                    case ("fullName"):
                        fieldObj.put("field_type_name", "Name");
                        fieldObj.put("field_label", "Full name");
                        textFields.put(fieldObj);
                        break;
                    case ("jobTitle"):
                        fieldObj.put("field_type_name", "Jobtitle");
                        fieldObj.put("field_label", "Job title");
                        textFields.put(fieldObj);
                        break;
                    case ("textbox"):
                        fieldObj.put("field_type_name", "Textfield");
                        textFields.put(fieldObj);
                        break;
                    case ("date"):
                        fieldObj.put("field_type_name", "Date");
                        fieldObj.put("field_label", "Sign Date");
                        dateFields.put(fieldObj);
                        break;
                    case ("customdate"):
                        fieldObj.put("field_type_name", "CustomDate");
                        // The date format is the text between dateformat=" and the next quote, so
                        // dateformat="dd/MM/yyyy" gives dd/MM/yyyy; a value without that marker
                        // throws.
                        dateFormat = fieldValue.split("dateformat=\"")[1];
                        dateFormat = dateFormat.split("\"")[0];
                        fieldObj.put("date_format", dateFormat);
                        dateFields.put(fieldObj);
                        break;
                    case ("signature"):
                        fieldObj.put("field_type_name", "Signature");
                        fieldObj.put("field_label", "Signature");
                        imageFields.put(fieldObj);
                        break;
                    case ("initial"):
                        fieldObj.put("field_type_name", "Initial");
                        fieldObj.put("field_label", "Initial");
                        imageFields.put(fieldObj);
                        break;
                    case ("checkbox"):
                        fieldObj.put("field_type_name", "Checkbox");
                        checkBoxes.put(fieldObj);
                        break;
                    case ("attachment"):
                        fieldObj.put("field_type_name", "Attachment");
                        fileFields.put(fieldObj);
                        break;
                    case ("dropdown"):
                        fieldObj.put("field_type_name", "Dropdown");

                        // Options are the comma-separated text between options=" and the next
                        // quote, so options="A,B,C" gives three entries with dropdown_order 0, 1
                        // and 2.
                        String dropdownValues = fieldValue.split("options=\"")[1];
                        dropdownValues = dropdownValues.split("\"")[0];
                        String[] options = dropdownValues.split(",");
                        optionsArray = new JSONArray();
                        int l = options.length;
                        for (int idx = 0; idx < l; idx++) {

                            String optionValue = options[idx];
                            JSONObject optionJSON = new JSONObject();

                            optionJSON.put("dropdown_value", optionValue);
                            optionJSON.put("dropdown_order", idx);
                            optionsArray.put(optionJSON);
                        }
                        fieldObj.put("dropdown_values", optionsArray);
                        dropdownFields.put(fieldObj);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
        fieldsList.put("text_fields", textFields);
        fieldsList.put("date_fields", dateFields);
        fieldsList.put("image_fields", imageFields);
        fieldsList.put("check_boxes", checkBoxes);
        fieldsList.put("radio_groups", radioGroups);
        fieldsList.put("file_fields", fileFields);
        fieldsList.put("dropdown_fields", dropdownFields);

        return fieldsList;
    }

    /**
     * Adds the fill submit writer job.
     *
     * @param userBean
     *            the user bean
     * @param jobAdditionalInfo
     *            the job additional info
     * @param versionId
     *            the version id
     * @return the ZW mail merge job info
     * @throws Exception
     *             the exception
     */
    public static ZWMailMergeJobInfo addFillSubmitWriterJob(DocumentDetailsBean userBean, JSONObject jobAdditionalInfo, String versionId) throws Exception {
        // Creates a fill-submit job of type 8 and category 4 for the document, with status 1 and
        // an execution time of now. The additional info is written to its own DFile first, keyed
        // by resource and job id in the mail-limit zid's space, and the job row stores only that
        // file's path and the zid; getJobAdditionalInfo reads it back the same way. Any exception
        // is logged and rethrown.
        long jobId = -1;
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
            long executeTime = -1;

            int jobType = 8;
            int category = 4;
            LOGGER.log(Level.INFO, "ZUID: {0} OWNER ZUID: {1} FILLMERGE: CREATING FILLMERGE SCHEDULER JOB FOR {2}, SCHEDULE TIME: {3}", new Object[] { currentUserZuid, authorId, resourceId, executeTime });
            // The job id is generated for the owner, and the owner is passed in both user
            // positions of the job row.
            jobId = ZWApiFactory.getInstance().getZWOneTimeJobApi().generateJobId(authorId);
            int jobStatus = 1;

            // A failed write stops job creation, so a job row never points to a missing additional
            // info file.
            String filePath = saveJobAdditionalInfo(jobId, soid, userBean, jobAdditionalInfo);
            if (filePath == null) {
                throw new Exception("Error in saving additionalInfo in dfile");
            }

            JSONObject additionalInfo = new JSONObject();
            additionalInfo.put("file_path", filePath);
            additionalInfo.put("zid", soid);
            executeTime = (executeTime != -1) ? executeTime : System.currentTimeMillis();
            fillMergeApi.addJobInfo(soid, jobId, authorId, resourceId, zDocFilePath, authorId, WriterConstants.ZFS.SERVICETYPE_WRITER, jobType, System.currentTimeMillis(), executeTime, jobStatus, additionalInfo, category);
            LOGGER.log(Level.INFO, "ZUID: {0} FILLMERGE: NEW JOB CREATED : {1}", new Object[] { authorId, jobId });
            ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);

            return jobInfo;

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN SCHEDULING JOBS. Exception: ", e);
            throw e;
        }
    }

    /**
     * Replace sequence number fields in value.
     *
     * @param fieldValue
     *            the field value
     * @param sequenceNumberInfo
     *            the sequence number info
     * @return the string
     */
    public static String replaceSequenceNumberFieldsInValue(String fieldValue, JSONObject sequenceNumberInfo) {
        // Replaces fields written between the merge start and end marks with their values from
        // sequenceNumberInfo. A label with no value, or an empty one, stays as written, and a null
        // map returns the input as it is. Example: with label N set to "7", the text A, start
        // mark, N, end mark, B becomes "A7B", and the search resumes at index 2, where nothing
        // more is found.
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
            // String.replace swaps every copy of the same marked label at once, so later
            // occurrences are already replaced when the search reaches them.
            if (!fieldVal.equals("")) {
                replacedFieldValue = replacedFieldValue.replace(DocumentConstants.UNICODE.MERGE_START.getCode() + fieldLabel + DocumentConstants.UNICODE.MERGE_END.getCode(), fieldVal);
                // the text after the replaced field has shifted; continue right after the inserted value
                nextSearchIdx = mergeStartIdx + fieldVal.length();
            }

            mergeStartIdx = replacedFieldValue.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode(), nextSearchIdx);
            mergeEndIdx = replacedFieldValue.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode(), mergeStartIdx);
        }
        return replacedFieldValue;
    }

    /**
     * Replace fields in recipients array.
     *
     * @param recipient
     *            the recipient
     * @param filledData
     *            the filled data
     * @return the JSON array
     */
    public static JSONArray replaceFieldsInRecipientsArray(JSONArray recipient, JSONObject filledData) {

        // Replaces, in the given array, each entry starting with "${" with the value filledData
        // holds under that label, after removing every "${" and "}". For example "${Email}"
        // becomes filledData's "Email" value, and a missing label gives an empty string. Entries
        // that do not start with "${" stay unchanged. filledData is read as a label-to-value map.
        for (int i = 0; i < recipient.length(); i++) {
            String currentRecipient = recipient.optString(i);
            if (currentRecipient.startsWith("${")) {
                currentRecipient = currentRecipient.replaceAll("\\$\\{", "");
                currentRecipient = currentRecipient.replaceAll("\\}", "");
                String emailValue = filledData.optString(currentRecipient);
                recipient.put(i, emailValue);
            }
        }
        return recipient;
    }

    /**
     * Replace fields in recipients.
     *
     * @param recipient
     *            the recipient
     * @param filledData
     *            the filled data
     * @return the string
     */
    public static String replaceFieldsInRecipients(JSONArray recipient, JSONObject filledData) {
        recipient = replaceFieldsInRecipientsArray(recipient, filledData);
        return recipient.join(",");
    }

    /**
     * Adds the record to fill submit job.
     *
     * @param userBean
     *            the user bean
     * @param jobInfo
     *            the job info
     * @param recordId
     *            the record id
     * @param recordInfo
     *            the record info
     * @param additionalInfo
     *            the additional info
     * @param executeTime
     *            the execute time
     * @return true, if successful
     * @throws Exception
     *             the exception
     */
    public static boolean addRecordToFillSubmitJob(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, long recordId, JSONObject recordInfo, JSONObject additionalInfo, int executeTime) throws Exception {

        // A scheduled record (executeTime not -1) starts with status 4, an immediate one with 0;
        // both start with empty operation info.
        int recordStatus = ((executeTime != -1) ? 4 : 0);
        JSONObject operationInfo = new JSONObject();
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        boolean addStatus = fillMergeApi.addRecordInfo(jobInfo, recordId, recordInfo, operationInfo, recordStatus, additionalInfo);
        return addStatus;
    }

    /**
     * Gets the d file name for Z doc.
     *
     * @return the d file name for Z doc
     */
    private static String getDFileNameForZDoc() {
        // A random prefix followed by "_zdoc.json", so each call gives a new name.
        return CommonUtils.generateRandomString() + "_zdoc.json";
    }

    /**
     * Gets the Fill-Submit job categories.
     *
     * @return the Fill-Submit job categories.
     * @throws Exception
     *             the exception
     */
    public static List<Integer> getFillSubmitJobCategories() throws Exception {
        // Category 4 is the fill-submit category this class uses both when adding jobs and when
        // listing them.
        List<Integer> categories = new ArrayList<>();
        categories.add(4);
        return categories;
    }

    /**
     * Gets the fill submit records.
     *
     * @param jobInfo
     *            the job info
     * @return list of {@link ZWMailMergeRecordInfo} records
     * @throws Exception
     *             the exception
     */
    public static List<ZWMailMergeRecordInfo> getFillSubmitRecords(ZWMailMergeJobInfo jobInfo) throws Exception {
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        return fillMergeApi.getRecordsInfo(jobInfo);
    }

    /**
     * Gets the fill submit record.
     *
     * @param jobInfo
     *            the job info
     * @param recordId
     *            the record id
     * @return {@link ZWMailMergeRecordInfo} record, with the specified record
     *         id, if it exists. Else null.
     * @throws Exception
     *             the exception
     */
    public static ZWMailMergeRecordInfo getFillSubmitRecord(ZWMailMergeJobInfo jobInfo, long recordId) throws Exception {

        // Linear search over all records of the job; returns null when none has the id.
        List<ZWMailMergeRecordInfo> recordsInfo = getFillSubmitRecords(jobInfo);

        for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
            if (recordInfo.getRecordId() == recordId) {
                return recordInfo;
            }
        }
        return null;
    }

    /**
     * Gets the fill submit record.
     *
     * @param recordId
     *            the record id
     * @return {@link ZWMailMergeRecordInfo} record, with the specified record
     *         id, if it exists. Else null.
     * @throws Exception
     *             the exception
     */
    public static ZWMailMergeRecordInfo getFillSubmitRecord(long recordId) throws Exception {

        List<Integer> categories = new ArrayList<>();
        categories.add(4);
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        // Looks the record up directly by id, without checking its job or category.
        ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
        return recordInfo;
    }

    /**
     * Update fill submit record info.
     *
     * @param userBean
     *            the user bean
     * @param jobId
     *            the job id
     * @param recordId
     *            the record id
     * @param operationInfo
     *            the operation info
     * @param status
     *            the status
     * @param isRetry
     *            the is retry
     * @return true, if successful
     * @throws Exception
     *             the exception
     */
    public static boolean updateFillSubmitRecordInfo(DocumentDetailsBean userBean, long jobId, long recordId, JSONObject operationInfo, int status, boolean isRetry) throws Exception {

        // Loads the job and the record, replaces the record's operation info, and also its status
        // unless status is -1. Returns true whenever no exception is thrown.
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

        ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);
        ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(jobInfo, recordId);
        fillMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operationInfo);
        if (status != -1) {
            fillMergeApi.updateRecordStatus(jobInfo, recordInfo, status);
        }

        return true;
    }

    /**
     * Update additional info.
     *
     * @param jobInfo
     *            the job info
     * @param recordInfo
     *            the record info
     * @param additionalInfo
     *            the additional info
     * @return true, if successful
     * @throws Exception
     *             the exception
     */
    public static boolean updateRecordAdditionalInfo(final ZWMailMergeJobInfo jobInfo, final ZWMailMergeRecordInfo recordInfo, JSONObject additionalInfo) throws Exception {
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        fillMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);
        return true;
    }

	/**
	 * Prefers the non-empty "result_info" of the additional info and falls back to the operation info.
	 *
	 * @param additionalInfo
	 * @param operationInfo
	 * @throws Exception
	 */
	public static JSONObject getOperationStatusInfo(JSONObject additionalInfo, JSONObject operationInfo)
			throws Exception {
		JSONObject resultInfo = additionalInfo.optJSONObject("result_info");
		if (resultInfo == null || resultInfo.length() == 0) {
			resultInfo = operationInfo;
		}
		return resultInfo;
	}

	/**
	 * Settles the credits reserved for one record; the job id and zid come from credit_points_info
	 * in the record's additional info. A non-positive job id, including a missing one, only logs a
	 * warning. When status is 100, one unit is committed for each distinct format from
	 * getFormatsInSubmission, whatever its count, with "sheet" mapped to the
	 * fillable_data_collection SKU. Then, for any status, the reservation is marked completed.
	 */
	public static void updateCreditPointsUsage(long recordId, JSONObject outputSettings, int status) throws Exception {
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
		JSONObject jobAdditionalInfo = recordInfo.getAdditionalInfo();
		JSONObject creditPointsInfo = jobAdditionalInfo.optJSONObject("credit_points_info");
		long creditPointsJobId = creditPointsInfo.optLong("credit_points_jobid");
		long creditPointsZid = creditPointsInfo.optLong("credit_points_zid");
		ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();

		if (creditPointsJobId <= 0) {
			LOGGER.log(Level.WARNING,
					"Unable to record the credit point usage for zId - {0} : credit points jobId - {1}",
					new Object[] { creditPointsZid, creditPointsJobId });
			return;
		}

		if (status == 100) {
			boolean usageUpdateStatus = false;
			JSONObject formatsInSubmission = getFormatsInSubmission(outputSettings);
			Iterator it = formatsInSubmission.keys();
			while (it.hasNext()) {
				String format = (String) it.next();
				long formatSkuId = 1L;
				long skuCount = 1;
				if (format.equals("sheet")) {
					formatSkuId = SkuAgentConstants.getSkuIdByName("fillable_data_collection");
				} else {
					formatSkuId = SkuAgentConstants.getSkuIdByName(format);
				}
				usageUpdateStatus = zsSkuApi.commitUsage(creditPointsZid, creditPointsJobId, formatSkuId, skuCount);
				LOGGER.log(Level.INFO, "Creditpoints jobid - {0} : format sku id - {1} : usage recording status : {2}",
						new Object[] { creditPointsJobId, formatSkuId, usageUpdateStatus });
			}
		}
		boolean completeStatus = zsSkuApi.completed(creditPointsZid, creditPointsJobId);
		LOGGER.log(Level.INFO, "Creditpoints jobid - {0} : job completion status : {1}",
				new Object[] { creditPointsJobId, completeStatus });
	}

	/**
	 * Counts the output formats of one submission, keyed by format name.
	 */
	public static JSONObject getFormatsInSubmission(JSONObject outputSettings) throws Exception {
		/*
		 * PDF is always counted once
		 */
		JSONObject formatInfo = new JSONObject();
		formatInfo.put("pdf", 1);
		// Example: actions ["email","store"] with email format pdf and store format docx give
		// {pdf:2, docx:1}, and "store_in_sheet" adds sheet:1. A missing email or store format
		// counts as pdf, and the actions array must be present.
		boolean isEmail = outputSettings.optJSONArray("actions").toList().contains("email");
		boolean isStore = outputSettings.optJSONArray("actions").toList().contains("store");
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

	/**
	 * Lists category 4 jobs of the document's resource for the user's soid.
	 */
	public static List<ZWMailMergeJobInfo> getFillSubmitJobs(DocumentDetailsBean userBean) throws Exception {
		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		List<ZWMailMergeJobInfo> jobsList = fillMergeApi.getJobsList(MailMergeJobUtil.getSoid(userBean),
				userBean.getResourceId(), categories, -1, -1);

		return jobsList;
	}

	/**
	 * Found by scanning the document's own jobs, so it returns null for a job that belongs to
	 * another resource.
	 */
	public static ZWMailMergeJobInfo getFillSubmitJob(DocumentDetailsBean userBean, long jobId) throws Exception {
		List<ZWMailMergeJobInfo> jobs = FillMergeUtil.getFillSubmitJobs(userBean);
		for (ZWMailMergeJobInfo jobInfo : jobs) {
			if (jobInfo.getJobId() == jobId) {
				return jobInfo;
			}
		}
		return null;
	}

	/**
	 * Fetched by id alone, without the resource check of the overload above.
	 */
	public static ZWMailMergeJobInfo getFillSubmitJob(long jobId) throws Exception {
		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeJobInfo jobInfo =  fillMergeApi.getJobInfo(jobId);
		return jobInfo;
	}

	/**
	 * With jobId -1 it answers whether the resource has any fill-submit job; otherwise whether one
	 * of them has that id.
	 */
	public static boolean isFillSubmitJobExists(DocumentDetailsBean userBean, long jobId) throws Exception {
		boolean isExists = false;
		List<ZWMailMergeJobInfo> jobs = FillMergeUtil.getFillSubmitJobs(userBean);
		if (jobId != -1) {
			for (ZWMailMergeJobInfo jobInfo : jobs) {
				if (jobInfo.getJobId() == jobId) {
					return true;
				}
			}
		} else {
			if (jobs != null && !jobs.isEmpty()) {
				return true;
			}
		}
		return isExists;
	}

	/**
	 * Resource "r1" and job 42 give "r1/42/additional_info.json".
	 */
	public static String getDFilePathForAdditionalInfo(String resourceId, long jobId) {
		return resourceId + "/" + jobId + "/additional_info.json";
	}

	/**
	 * Writes the JSON into the zid space under document id "-1" and returns the path, or null
	 * after a failed write or an exception.
	 */
	public static String saveJobAdditionalInfo(long jobId, String zid, DocumentDetailsBean userBean,
			JSONObject additionalInfo) {
		try {
			String filePath = getDFilePathForAdditionalInfo(userBean.getResourceId(), jobId);
			boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid,
					"-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, additionalInfo.toString().getBytes(), true);
			return dFileSave ? filePath : null;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"Exception in saving additionalInfo for jobId:" + jobId + ", zId: " + zid + ". Exception: ", e);
		}
		return null;
	}

	/**
	 * A missing, empty or unparsable file gives null.
	 */
	public static JSONObject getAdditionalInfoFromDFile(DocumentManagement documentManagement, String dfilePath,
			String zid) {
		JSONObject fileJSON = null;
		String docId = "-1";
		try {
			byte[] file = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getDFile(zid, docId,
					WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath);
			if (file != null && file.length != 0) {
				String json = new String(file);
				fileJSON = new JSONObject(json);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING ADDITIONAL INFO. Exception: ", e);
		}
		return fileJSON;
	}

	/**
	 * Rewrites the additional info DFile, then points the job row at it. zid comes from the row's
	 * stored value, or is recomputed for the owner when empty. The path depends only on the
	 * resource and job id, so the same file is overwritten in place. Failures are logged and give
	 * false.
	 */
	public static boolean updateJobAdditionalInfo(long jobId, JSONObject additionalInfo, JSONObject jobAdditionalInfo,
			DocumentDetailsBean userBean) {
		try {
			ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String zid = jobAdditionalInfo.optString("zid");
			zid = zid != null && !zid.equals("") ? zid
					: PricingUtil.getZidForMailLimit(userBean.getOwnerZuidString(), userBean.getResourceId(),
							userBean.getDocumentManagement());
			String filePath = saveJobAdditionalInfo(jobId, zid, userBean, additionalInfo);
			if (filePath == null) {
				throw new Exception("Error in saving additionalInfo in dfile");
			}
			jobAdditionalInfo.put("file_path", filePath);
			jobAdditionalInfo.put("zid", zid);
			fillMergeApi.updateJobAdditionalInfo(fillMergeApi.getJobInfo(jobId), jobAdditionalInfo);
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATING ADDITIONAL INFO. Exception: ", e);
		}
		return false;
	}

	/**
	 * Deletes the file named by the row's file_path from the row's zid space; errors give false.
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
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE DELETING ADDITIONAL INFO DFILE. Exception: ", e);
		}
		return deleteStatus;
	}

	/**
	 * Reads the file named in the job row; a missing or unreadable file gives an empty object,
	 * never null.
	 */
	public static JSONObject getJobAdditionalInfo(ZWMailMergeJobInfo jobInfo) {
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		JSONObject additionalInfo = getAdditionalInfoFromDFile(jobInfo.getDocumentManagement(),
				jobAdditionalInfo.optString("file_path"), jobAdditionalInfo.optString("zid"));
		return additionalInfo != null ? additionalInfo : new JSONObject();
	}

	public static String getRecordThreadPoolName() {
		return GeneralUtils.getProperty("mmrecordthreadpoolname");
	}

	/**
	 * Submits the record to the record thread pool as a one-time job whose id is the record id,
	 * handled by FillMergeRecordProcessJobHandler. deleteRecordOneTimeJob removes it from the same
	 * pool using that id.
	 */
	public static void scheduleRecordAsOneTimeJob(long recordId, long timeOfExecution, boolean adminStatus)
			throws Exception {
		String recordThreadPoolName = getRecordThreadPoolName();
		LOGGER.log(Level.INFO, "SCHEDULE AS ONE TIME JOB CALLED FOR RECORD ID: {0}", new Object[] { recordId });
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

	/**
	 * Any failure is logged at info level and ignored, so callers can use this when the job may
	 * not exist.
	 */
	public static void deleteRecordOneTimeJob(long recordId) {
		try {
			String recordThreadPoolName = getRecordThreadPoolName();
			LOGGER.log(Level.INFO, "DELETING ONE TIME JOB FOR RECORDID: {0}", new Object[] { recordId });
			JobScheduler.getInstance(recordThreadPoolName).delete(recordId);
			LOGGER.log(Level.INFO, "ONE TIME JOB DELETED FOR RECORDID: {0}", new Object[] { recordId });
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION IN DELETE ONE TIME JOB: {0}", new Object[] { recordId });
		}
	}

	/**
	 * Rebuilds a DocumentDetailsBean from the docDetails block written by scheduleFillMergeJob and
	 * addSignJob, using the same key names. Missing keys become empty strings, and a missing
	 * documentManager becomes 0.
	 */
	public static DocumentDetailsBean getUserBean(JSONObject docDetails) {
		String documentId = docDetails.optString("docId");
		String zuid = docDetails.optString("currentUserZuid");
		String ownerZuid = docDetails.optString("ownerZuid");
		String resourceId = docDetails.optString("resourceId");
		int documentManager = docDetails.optInt("documentManager");
		DocumentManagement documentManagement = new DocumentManagement(documentManager);
		DocumentDetailsBean userBean = new DocumentDetailsBean(ownerZuid, zuid, documentId, resourceId, -1,
				documentManagement);
		return userBean;
	}

	/**
	 * Returns the cutoff time: now minus PERIOD days, read from the Redis map. With PERIOD 30, the
	 * cutoff is now minus 2,592,000,000 ms; deleteRecordDFiles keeps the files of records
	 * submitted after it. A missing or non-numeric PERIOD throws NumberFormatException.
	 */
	public static long getExpiryTimeForFillMerge() throws Exception {
		long currentTime = new Date().getTime();
		long days = Long.parseLong(ZWRedisFactory.getInstance().getUtilityPool()
				.getValueFromMap(RedisKeys.forMailMergeSchedulerKey(), "PERIOD"));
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

	/**
	 * Deletes the stored files of each record submitted at or before the cutoff: filled images,
	 * filled pdf, the signed document when the sign operation has a positive status and a file
	 * path, and the sign attachments of the record's submit settings. Records are taken from
	 * jobInfo, not reloaded. Any exception stops the whole pass and gives false.
	 */
	public static boolean deleteRecordDFiles(ZWMailMergeJobInfo jobInfo) throws Exception {
		long jobId = jobInfo.getJobId();
		long expiryTime = FillMergeUtil.getExpiryTimeForFillMerge();
		LOGGER.log(Level.INFO, "Fill Merge job delete record dfiles called. jobid: {0} deleting records before: {1}",
				new Object[] { jobId, expiryTime });
		try {
			JSONObject jobAdditionalInfo = FillMergeUtil.getJobAdditionalInfo(jobInfo);
			JSONObject submitSettings = jobAdditionalInfo.optJSONObject("submit_settings");
			List<ZWMailMergeRecordInfo> records = jobInfo.getRecords();
			for (ZWMailMergeRecordInfo recordInfo : records) {
				JSONObject rcdInfo = recordInfo.toJSON();
				JSONObject additionalInfo = rcdInfo.optJSONObject("additionalInfo");
				JSONObject operationInfo = rcdInfo.optJSONObject("operationInfo");
				String zid = additionalInfo.optString("zid");
				long scheduledTime = additionalInfo.optJSONObject("submitter_info").optLong("submitted_time");
				// Newer records are skipped; a record submitted one second after the cutoff keeps
				// its files.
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
				JSONObject signedDocInfo = signOperationInfo.optJSONObject("signed_doc_info");
				String signedDocPath = signedDocInfo != null && signedDocInfo.length() != 0
						? signedDocInfo.optString("filepath")
						: null;
				// The signed copy is deleted only when the sign step recorded a positive status
				// and a file path. The common attachments below are looked up through the record's
				// submit_settings_id in the job's submit_settings.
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

	/**
	 * Deletes only a non-empty path that exists in the zid space; otherwise returns false without
	 * a delete call.
	 */
	public static boolean deleteRecordDfile(DocumentManagement documentManagement, String filePath, String zid)
			throws Exception {
		boolean dfileDeleteStatus = false;
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		if (filePath != null && filePath.length() != 0
				&& fileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
			dfileDeleteStatus = fileApi.deleteDFileWithoutRetention(zid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
			LOGGER.log(Level.INFO, "PROCESS STORE DFILE DELETE::: DFILE STATUS ::{1}",
					new Object[] { dfileDeleteStatus });
		}

		return dfileDeleteStatus;
	}

    /**
     * deletes the scheduled one time job once the processing is done.
     *
     * @param recordId id of the record whose job is deleted
     * @param zid zuid of the user
     */
    public static void deleteOneTimeJob(long recordId, String zid) {
        // Deletes the record's job through the MMJobHandler bean looked up for zid; failures are
        // logged and ignored.
        try {
            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, DELETING ONE TIME JOB FOR RECORDID: {2}", new Object[]{zid, 0, recordId});
            MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", zid);
            bean.switchToUserSpaceAndDeleteRecordJob(recordId);
            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, ONE TIME JOB DELETED FOR RECORDID: {2}", new Object[]{zid, 0, recordId});
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, FILMERGE: EXCEPTION IN DELETE ONE TIME JOB: {2}", new Object[]{zid, 0, recordId});
        }
    }

    /**
     * retrieve zdoc bytes from the stored document file, the given version id
     * or the last saved version
     *
     * @param userBean details of the document and user
     * @param versionId version of the document
     * @param fillableFieldData filled field data
     * @param docFilePath path of the stored document file
     * @return zdoc bytes
     * @throws Exception
     */
    public static byte[] getZDoc(DocumentDetailsBean userBean, String versionId, JSONObject fillableFieldData, String docFilePath) throws Exception {
        // Chooses the zdoc source in order: the DFile at docFilePath in the current user's space,
        // the content of versionId, or the last saved version. Only the last two pass through
        // iterateZDoc, which stores the images found in the fill data; a DFile is returned as it
        // was read.
        byte[] zDoc = null;
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        CommonUtils.generateRandomString();
        if (docFilePath != null && docFilePath.length() != 0) {
            zDoc = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).getDFile(currentUserZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, docFilePath);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL", new Object[]{currentUserZuid, docId});
        } else if (versionId != null && versionId.length() != 0) {
            JSONObject docContent = DocumentUtil.getContentFromVersionId(userBean, versionId);
            zDoc = ConversionUtil.createZDoc(userBean, docContent);
            zDoc = iterateZDoc(zDoc, fillableFieldData, userBean);
            LOGGER.log(Level.INFO, "Zdoc created from version id.");
        } else {
            JSONObject docContent = DocUtil.getLastSavedVersionContent(userBean);
            zDoc = ConversionUtil.createZDoc(userBean, docContent);
            zDoc = iterateZDoc(zDoc, fillableFieldData, userBean);
            LOGGER.log(Level.INFO, "Zdoc created from last saved version.");
        }
        return zDoc;
    }

    /**
     * converts the bytes obtained in ZDoc format to the given format
     *
     * @param userBean details of the document and user
     * @param versionId version of the document
     * @param fillData fill merge data
     * @param format target format
     * @param docBytes zdoc bytes to convert, if already available
     * @return converted bytes
     * @throws Exception
     */
    public static byte[] getConvertedBytes(DocumentDetailsBean userBean, String versionId, JSONObject fillData, String format, byte[] docBytes) throws Exception {
        // Exports a zdoc to the given format with the fill data applied. A password sets the
        // export password, and recipients add signer info. The zdoc is docBytes when non-empty,
        // otherwise the result of getZDoc with docFilePath and versionId.
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String userLanguage = DocumentUtil.getUserLanguage(userBean);
        JSONArray recipientInfo = fillData.optJSONArray("recipients");
        byte[] zDoc = null;
        String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
        JSONObject fillableFieldData = fillData.optJSONObject("fill_merge_data");
        String dFilePath = fillData.optString("file_path");
        String docFilePath = fillData.optString("docFilePath");
        String password = fillData.optString("password");
        // Fill data comes from fill_merge_data, or is parsed from the fillable_field_data string
        // when that is missing or empty; an empty string there throws.
        if (fillableFieldData == null || fillableFieldData.length() == 0) {
            fillableFieldData = new JSONObject(fillData.optString("fillable_field_data"));

        }
        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
        optionsBean.setIncludeChanges("all");
        optionsBean.setIncludeComments("none");
        optionsBean.setLanguage(userLanguage);
        if (password != null && password.length() != 0) {
            optionsBean.setExportPassword(password);
        }
        ConversionDataBean databean = new ConversionDataBean();
        if (recipientInfo != null && recipientInfo.length() > 0) {
            databean.setSignerInfo(recipientInfo);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:SIGN RECIPIENTS DATA PRESENT ", new Object[]{currentUserZuid, docId});
        }
        if (fillableFieldData != null && fillableFieldData.length() != 0) {
            LOGGER.log(Level.INFO, "Fillable field data: {0}", new Object[]{fillableFieldData.toString()});
            // file_path takes precedence over image_file_path as the stored image JSON.
            if (dFilePath == null || dFilePath.length() == 0) {
                dFilePath = fillData.optString("image_file_path");
            }
            JSONObject newFieldData = new JSONObject(fillableFieldData.toString());
            if (dFilePath != null && dFilePath.length() != 0) {
                fillableFieldData = replaceImageUrlsInJSON(fillableFieldData, userBean, dFilePath);
            }
            databean.setFillableFieldData(newFieldData);
            databean.setApplyFillConditions(true);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:FILLABLE FIELD DATA PRESENT : {2}", new Object[]{currentUserZuid, docId, fillableFieldData.toString()});
        }
        
        if (docBytes != null && docBytes.length != 0){
        	zDoc = docBytes;
        }
        else{
	        zDoc = getZDoc(userBean, versionId, fillableFieldData, docFilePath);
        }
        
        ConversionBean bean = new ConversionBean(databean, optionsBean);
        byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean, null);
        LOGGER.log(Level.INFO, "zDoc Conversion successful.");
        return convertedBytes;
    }

    /**
     * collects the image urls and data urls present in the fillable field data
     *
     * @param fillableFieldData filled field data
     * @return array of image urls
     */
    public static JSONArray getImageURLs(JSONObject fillableFieldData) {
        // Collects the field values under "1" that contain "image.do" or "data:image", in the
        // object's key iteration order, skipping non-object entries. iterateZDoc walks the zdoc
        // only when this list is non-empty.
        JSONArray urls = new JSONArray();
        for (String key : fillableFieldData.keySet()) {
            if (key.equals("sequence_number_info")) {
                continue;
            }
            Object value = fillableFieldData.opt(key);
            if (CommonUtils.isJSONObject(value)) {
                JSONObject keyValue = fillableFieldData.getJSONObject(key);
                String fieldValue = keyValue.opt("1").toString();
                if ((fieldValue.indexOf("image.do") > -1) || (fieldValue.indexOf("data:image") > -1)) {
                    urls.put(fieldValue);
                }
            }
        }
        return urls;
    }

    /**
     * replaces filled file url with its bytes
     *
     * @param fillableFieldData filled field data
     * @param userBean details of the document and user
     * @param filepath path of the stored file json
     * @return updated fillable field data
     * @throws Exception
     */
    public static JSONObject replaceFileUrlsInJSON(JSONObject fillableFieldData, DocumentDetailsBean userBean, String filepath) throws Exception {
        // For every entry of the stored file JSON, puts its fileBytes under filledData of the
        // field named by its fieldId. A fieldId missing from the fill data throws.
        JSONObject imageJSON = getFillImageJSON(userBean, filepath);
        Iterator it = imageJSON.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (imageJSON.getJSONObject(key) != null) {
                JSONObject value = imageJSON.getJSONObject(key);
                JSONObject keyValue = fillableFieldData.getJSONObject(value.optString("fieldId"));
                keyValue.put("filledData", value.optString("fileBytes"));
                fillableFieldData.put(value.optString("fieldId"), keyValue);
            }
        }
        return fillableFieldData;
    }

    /**
     * replaces image url of fill merge object with image bytes
     *
     * @param fillableFieldData filled field data
     * @param userBean details of the document and user
     * @param filepath path of the stored image json
     * @return updated fillable field data
     * @throws Exception
     */
    public static JSONObject replaceImageUrlsInJSON(JSONObject fillableFieldData, DocumentDetailsBean userBean, String filepath) throws Exception {
        // Puts the stored image value into "1" for each field whose size object under "3" is
        // non-empty; such a field without a stored image gets an empty string. An empty image JSON
        // returns the data unchanged, and a missing file throws from getFillImageJSON. Every entry
        // except the two marker keys must be a JSON object.
        JSONObject imageJSON = getFillImageJSON(userBean, filepath);
        if(imageJSON.length() == 0){
            return fillableFieldData;
        }
        for (String key : fillableFieldData.keySet()) {
            if (key.equals("is_test_submission") || key.equals("sequence_number_info")) {
                continue;
            }
            JSONObject keyValue = fillableFieldData.getJSONObject(key);
            JSONObject fieldSize = keyValue.optJSONObject("3");
            if (fieldSize == null || fieldSize.length() == 0) {
                continue;
            }
            String imgBytes = imageJSON.optString(key);
            keyValue.put("1", imgBytes);
            fillableFieldData.put(key, keyValue);
        }
        return fillableFieldData;
    }

    /**
     * replaces the image data with empty string
     *
     * @param fillableFieldData filled field data
     * @return updated fillable field data
     */
    public static JSONObject replaceImageUrlsInData(JSONObject fillableFieldData) throws Exception {
        // Reverses the swap before storing: image fields (those with a non-empty "3") whose value
        // holds "image.do" or "data:image" get an empty "1", so the saved copy carries no image
        // data.
        for (String key : fillableFieldData.keySet()) {
            if (key.equals("is_test_submission") || key.equals("sequence_number_info")) {
                continue;
            }
            JSONObject keyValue = fillableFieldData.getJSONObject(key);
            JSONObject fieldSize = keyValue.optJSONObject("3");
            if (fieldSize == null || fieldSize.length() == 0) {
                continue;
            }
            String fieldValue = keyValue.opt("1").toString();
            if ((fieldValue.indexOf("image.do") > -1) || (fieldValue.indexOf("data:image") > -1)) {
                keyValue.put("1", "");
                fillableFieldData.put(key, keyValue);
            }
        }
        return fillableFieldData;
    }

    /**
     * retrieves the fill image json object from zfs
     *
     * @param userBean details of the document and user
     * @param filepath path of the stored image json
     * @return the fill image json
     * @throws Exception
     */
    public static JSONObject getFillImageJSON(DocumentDetailsBean userBean, String filepath) throws Exception {
        // Reads the image JSON from the owner's document space. Unlike the other readers in this
        // class, a missing or empty file throws instead of returning null.
        JSONObject fileJSON = new JSONObject();
        LOGGER.log(Level.INFO, "FETCHING FILL IMAGE JSON FROM SPACEID: {0}", userBean.getOwnerZuidString());
        byte[] file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
        if (file == null || file.length == 0) {
            throw new Exception("Unable to fetch fill image json");
        } else {
            String json = new String(file);
            fileJSON = new JSONObject(json);
            return fileJSON;
        }
    }

    /**
     * delete the fill image json from the fill store
     *
     * @param dFilePath path of the stored image json
     * @param userBean details of the document and user
     * @return whether the file was deleted
     * @throws Exception
     */
    public static boolean deleteFillImageJSON(String dFilePath, DocumentDetailsBean userBean) throws Exception {
        // Deletes from the same owner document space; a null path gives false without a call.
        boolean isDeleted = false;
        if (dFilePath != null) {
            isDeleted = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).deleteDFileWithoutRetention(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, dFilePath);
        }
        return isDeleted;
    }

    /**
     * iterates the zdoc and stores the filled images as well
     *
     * @param zdocBytes zdoc bytes
     * @param fillableFieldData filled field data
     * @param userBean details of the document and user
     * @return the updated zdoc bytes, or the given ones if nothing was changed
     */
    public static byte[] iterateZDoc(byte[] zdocBytes, JSONObject fillableFieldData, DocumentDetailsBean userBean) {
        // Runs the image iterator only when the fill data holds image urls, with
        // SaveImageForFillMerge as the callback for each image. A ConversionException is logged
        // and the original bytes are returned.
        SaveOptions saveOptions = new SaveOptions();
        JSONArray imageUrls = getImageURLs(fillableFieldData);
        byte[] newZDoc = zdocBytes;
        try {
            if (imageUrls.length() != 0) {
                LOGGER.log(Level.INFO, "Iterating zdoc to store filled images");
                saveOptions.setImageSavingCallback(new SaveImageForFillMerge(fillableFieldData, userBean));
                DocContentImageIterator docImgIterator = new DocContentImageIterator(zdocBytes, saveOptions);
                newZDoc = docImgIterator.iterateZDOC();
            }

        } catch (ConversionException e) {
            LOGGER.log(Level.WARNING, "Exception while iterating zdoc. Exception: ", e);
        }
        return newZDoc;
    }
    
    /**
     * 
     * @param userZuid - zuid of the user
     * @param sheetInfo - information about the sheet
     * @param submitterInfo - Information about the submitter
     * @param fillableFieldsInfo - mapping of both the field name and value
     * @param recordData - filled record data, used to add the images
     * @return - status 
     */
    public static JSONObject storeFilledDataInSheet(String userZuid,JSONObject sheetInfo,JSONObject submitterInfo,JSONObject fillableFieldsInfo,JSONObject recordData){
        // Appends one submission row to a worksheet, creating the worksheet when no id is given.
        // Header row 1 is read up to the used column, and labels not yet in it are inserted as new
        // headers after the last used column. More than 256 header columns gives status false
        // without appending. Image values (base64 or http urls) are then placed as images in the
        // new row, each at its label's column. Any exception gives status false.
        JSONObject response = new JSONObject();
        try{
        	ZWSheetAPI zwSheetApi = ZWApiFactory.getInstance().getZWSheetAPI();
            String workSheetId = sheetInfo.optString("worksheet_id");
            String worksheetName = sheetInfo.optString("worksheet_name");
            String workBookId = sheetInfo.optString("workbook_id");
            // A blank or single-space id means no worksheet yet; the new sheet's id is used from
            // here on.
            if(workSheetId == null || workSheetId.equals("") || workSheetId.equals(" ")){
                JSONObject workSheetInfo = zwSheetApi.createWorkSheet(userZuid, worksheetName,workBookId);
                workSheetId = workSheetInfo.optString("worksheet_id");
            }
            JSONObject usedData = zwSheetApi.getUsedArea(userZuid, workBookId,workSheetId);
            int endColumn = usedData.optInt("used_column_index");
            int endRow = usedData.optInt("used_row_index");
            JSONObject rangeInfo = new JSONObject();
            rangeInfo.put("sheet_rid", workBookId);
            rangeInfo.put("worksheet_name", URLEncoder.encode(worksheetName, "UTF-8"));
            String firstCell = Integer.toString(1);
            rangeInfo.put("start_row", firstCell);
            rangeInfo.put("start_column", firstCell);
            rangeInfo.put("end_row", firstCell);
            rangeInfo.put("end_column", Integer.toString(endColumn));
            JSONObject headerInfo = zwSheetApi.getRangeContent(userZuid, rangeInfo, null);
            JSONArray rangeDetails = headerInfo.optJSONArray("range_details");
            JSONArray headerData = rangeDetails.optJSONArray(0);
            LOGGER.log(Level.INFO, "Header Data.. {0}", headerData);
            Iterator it=fillableFieldsInfo.keys();
            JSONArray data = new JSONArray();
            JSONArray columnInfo = new JSONArray();
            
            while(it.hasNext()){
                String label = (String)it.next();
                if(!isPresentInArray(headerData, label)){
                    headerData.put(label);
                    columnInfo.put(label);
                }
            }
            
            // formatted_submitted_time is preferred over the raw submitted_time. Both extra
            // columns are added to the row after the header comparison, so they do not become new
            // headers here.
            String submittedTime = submitterInfo.has("formatted_submitted_time")?submitterInfo.optString("formatted_submitted_time"):submitterInfo.optString("submitted_time");
            fillableFieldsInfo.put("Submitted time",submittedTime);
            fillableFieldsInfo.put("IP Address",submitterInfo.optString("submitted_addr"));
            
            //Add row here
            data.put(fillableFieldsInfo);
            if(columnInfo.length() > 0) {
                zwSheetApi.insertColumnHeaders(userZuid, workBookId, workSheetId, 1,endColumn+1, columnInfo);
            }
            // The count includes the labels just added, so a sheet already at 250 headers fails
            // once seven new labels arrive.
            if(headerData.length() > 256)
            {
                response.put("status",false);
                return response;
            }
            boolean status = zwSheetApi.appendRowsInWorkSheet(userZuid, workBookId, workSheetId, data);
            JSONArray imagedata = new JSONArray();

            for(String key : recordData.keySet()) {
                if (key == null || key.equals("is_test_submission") || key.equals("sequence_number_info")) {
                    continue;
                }
                JSONObject imgObj = new JSONObject();
                String imgval = recordData.optJSONObject(key).optString("1");
                String name = recordData.optJSONObject(key).optString("2");
                // A blank stored value falls back to the row value for the field's label.
                if (imgval == null || imgval.equals("") ||imgval.equals(" ")) {
                    imgval = fillableFieldsInfo.optString(name);
                }
                boolean isbase64 = ImageUtil.isBase64Image(imgval);
                boolean isURL = (CommonUtils.isImageUrl(imgval) || imgval.contains("http"));
                // The image goes in row used_row_index + 1 and column header index + 1: with 5
                // used rows and "Photo" at header index 1, that is row 6, column 2.
                if (isbase64 || isURL) {
                    int column = CommonUtils.getIndexFromJsonArray(headerData, name);
                    imgObj.put("row", endRow+1);
                    imgObj.put("column", column+1);
                    imgObj.put("name", name);
                    imgObj.put("value", imgval);
                    imagedata.put(imgObj);
                }
            }
            if(imagedata.length() > 0) {
                status = zwSheetApi.addImagesInWorkSheet(userZuid, workBookId, workSheetId, imagedata);
            }
            response.put("status",status);
        } catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception while adding row to the given sheet...",e);
            response.put("status", false);   
        }
        return response;
    }
    
    /**
     * Compares each header cell as a String; a non-string cell throws ClassCastException.
     */
    private static boolean isPresentInArray(JSONArray data,String key){
        for(int i = 0;i<data.length();i++){
            String currentData = (String)data.get(i);
            if(currentData.equals(key)){
                return true;
            }
        }
        return false;
    }

  /**
   * This Method is used to get the updated filled data json object from the zdoc bytes
   *
   * @param zdocBytes
   * @param filledData
   * @param includeFormats when true, the result also holds the field formats
   * @return
   */
  public static JSONObject getFillableFieldDataFromZdoc(byte[] zdocBytes,
      JSONObject filledData, boolean includeFormats) {
    // Reads the zdoc content string and its style array, and for each fillable field start or
    // image mark builds a label-to-value entry and a format entry. Values come from filledData by
    // field id when present, otherwise from the document itself, and blank labels become the field
    // id. With includeFormats, fields with a blank value or no label are left out and the result
    // is {updatedFilledData, fieldFormats}; otherwise only the label map is returned. An exception
    // is logged and the entries collected so far are returned.
    JSONObject updatedFilledData = new JSONObject();
    try {
      String contentStr = "";
      JSONArray formatArray = new JSONArray();
      JSONObject fieldFormats = new JSONObject();
      ZDocBean zdoc = new ZDocBean(zdocBytes, null, null, null);
      JSONObject documentJSON = zdoc.getContentJSON();
      contentStr = documentJSON.optString("content");
      formatArray = documentJSON.optJSONArray("styles");

      int rangeEndIdx = -1;

      String pattern = DocumentConstants.UNICODE.FIELD_START.getCode() + "|"
          + DocumentConstants.UNICODE.IMAGE.getCode();
      Pattern regex = Pattern.compile(pattern);
      Matcher matcher = regex.matcher(contentStr);

      while (matcher.find()) {
        int rangeStartIdx = matcher.start();
        // The style array is indexed by character position, so a field's style sits at the same
        // index as its start mark; a position with no style object is skipped.
        JSONObject currentFormat = formatArray.optJSONObject(rangeStartIdx);
        if (currentFormat == null) {
          continue;
        }
        String fieldId;
        String fieldResult;
        String fieldLabel;
        if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.FIELD_START.getCode()
            && currentFormat.optString("type").equals("fillablefield")) {
          fieldId = currentFormat.optString("id");
          fieldResult = "";
          fieldLabel = "";
          String ffType = currentFormat.optString("ffType");
          JSONObject ffInfo = currentFormat.optJSONObject("ffInfo");
          JSONObject fFormat = new JSONObject();

          if (filledData.has(fieldId)) {
            JSONObject filledFieldData = filledData.optJSONObject(fieldId);

            // Filled value priority is "6", then "5", then "1".
            fieldResult = filledFieldData.has("6") ? filledFieldData.optString("6")
                : filledFieldData.has("5") ? filledFieldData.optString("5")
                : filledFieldData.optString("1");
            fieldLabel = filledFieldData.optString("2");
            if (ffType.equals("checkbox")) {
              JSONObject fieldInfo = currentFormat.optJSONObject("ffInfo");
              String checkedValue = filledFieldData.has("8")
                  ? filledFieldData.optJSONObject("8").optString("checked")
                  : fieldInfo.optString("checkedValue");
              String uncheckedValue = filledFieldData.has("8")
                  ? filledFieldData.optJSONObject("8").optString("unchecked")
                  : fieldInfo.optString("uncheckedValue");
              // A checked box shows its checked value, with "True" shown as "Yes"; an unchecked
              // box shows its unchecked value, with "False" shown as "No". Example: value "true"
              // and checked text "Agreed" give "Agreed".
              fieldResult = fieldResult.equals("true")
                  ? checkedValue.equals("True") ? "Yes" : checkedValue
                  : (uncheckedValue.equals("False") ? "No" : uncheckedValue);
            } else if (ffType.equals("multiplechoice")) {
              fieldResult = filledFieldData.optBoolean("1") ? fieldResult : "";
              // Choices sharing a label are joined with commas in content order, so Apple and then
              // Pear selected give "Apple,Pear"; unselected choices add nothing.
              if (updatedFilledData.has(fieldLabel)) {
                fieldResult = updatedFilledData.optString(fieldLabel).trim().equals("") ? fieldResult
                    : updatedFilledData.optString(fieldLabel)
                    + (fieldResult.trim().equals("") ? "" : "," + fieldResult);
              }
            } else if (ffType.equals("radio")) {
              fieldResult = filledFieldData.optBoolean("1") ? fieldResult : "";
            } else if (ffType.equals("attachment")) {
              fieldResult = filledFieldData.has("6") ? fieldResult : "";
            }
          } else {
            // An unfilled field is read from the content between its start mark and the next end
            // mark. A blank configured value gives a single space, except for select boxes.
            rangeEndIdx = contentStr.
                indexOf(DocumentConstants.UNICODE.FIELD_END.getCode(), rangeStartIdx);
            fieldResult = contentStr.substring(rangeStartIdx + 1, rangeEndIdx);
            fieldLabel = currentFormat.optString("name", "");
            String fieldValue = ffInfo.optString("value");
            fieldResult = fieldValue.trim().equals("") && !ffType.equals("selectbox")
                ? " " : fieldResult;
            if (ffType.equals("multiplechoice") || ffType.equals("checkbox") || ffType.equals("radio")) {
              JSONObject fieldInfo = currentFormat.optJSONObject("ffInfo");
              boolean isChecked = fieldInfo.optBoolean("checked");
              switch (ffType) {
                case "checkbox":
                  String checkedValue = fieldInfo.optString("checkedValue");
                  String uncheckedValue = fieldInfo.optString("uncheckedValue");
                  fieldResult = isChecked
                      ? checkedValue.equals("True") ? "Yes" : checkedValue
                      : (uncheckedValue.equals("False") ? "No" : uncheckedValue);
                  break;
                case "multiplechoice":
                  if (updatedFilledData.has(fieldLabel) && !updatedFilledData.optString(fieldLabel).trim().equals("")) {
                    fieldResult = isChecked ? updatedFilledData.optString(fieldLabel) + "," + fieldValue : updatedFilledData.optString(fieldLabel);
                  } else {
                    fieldResult = isChecked ? fieldValue : "";
                  }
                  break;
                case "radio":
                  // An unchecked radio gives a space. Later radios of the same group are then
                  // checked against the label already stored.
                  fieldResult = isChecked ? fieldValue : " ";
                  break;
                default:
                  fieldResult = " ";
                  break;
              }
              if (ffType.equals("radio") && updatedFilledData.has(fieldLabel) && !updatedFilledData.optString(fieldLabel).trim().equals("") && !filledData.has(fieldId)) {
                // Another radio button of the same group already gave this label a value, so skip this one.
                continue;
              }
            }
          }

          fieldLabel = fieldLabel.trim().equals("") ? fieldId : fieldLabel;
          // Example with includeFormats: a field with id f1 and no label gets the label f1 and is
          // left out; without includeFormats it is kept under f1.
          boolean includeField = !includeFormats || (!fieldResult.trim().equals("") && !fieldLabel.equals(fieldId));
          if (includeField) {
            updatedFilledData.put(fieldLabel, fieldResult);
          }
          // Choice and select fields record their own type; other fields record the subType from
          // ffInfo.
          if (ffType.equals("multiplechoice") || ffType.equals("checkbox") || ffType.equals("radio") || ffType.equals("selectbox")) {
            fFormat.put("type", ffType);
          } else {
            fFormat.put("type", ffInfo.optString("subType"));
          }
          fFormat.put("value", fieldResult);
          fFormat.put("mandatory", currentFormat.optBoolean("mandatory"));
          fFormat.put("disabled", currentFormat.optBoolean("disabled"));
          if (ffInfo.has("format")) {
            fFormat.put("format", ffInfo.optString("format"));
          }
          if (ffInfo.has("numberFormat")) {
            fFormat.put("numberFormat", ffInfo.optString("numberFormat"));
          }
          if (ffInfo.has("locale")) {
            fFormat.put("locale", ffInfo.optString("locale"));
          }
          if (ffType.equals("selectbox")) {
            fFormat.put("selectedIndex", ffInfo.optInt("selectedIndex"));
            fFormat.put("list", ffInfo.optJSONArray("list"));
          } else if (ffType.equals("checkbox")) {
            fFormat.put("checked", ffInfo.optBoolean("checked"));
          } else if (ffInfo.optString("subType").equals("currency")) {
            fFormat.put("currencyISOCode", ffInfo.optString("currencyISOCode"));
            fFormat.put("useCurrencySymbol", ffInfo.optBoolean("useCurrencySymbol"));
          }
          if (includeField) {
            fieldFormats.put(fieldLabel, fFormat);
          }
        } else if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.IMAGE.getCode()) {
          // Images count only with subtype multiline, image, signature or initial, and the id
          // comes from ffInfo rather than from the style.
          if (currentFormat.has("ffInfo")) {
            JSONObject ffInfo = currentFormat.optJSONObject("ffInfo");
            String imageFieldType = ffInfo.optString("subType");
            if (imageFieldType == null) continue;
            if (imageFieldType.equals("multiline") ||
                imageFieldType.equals("image") ||
                imageFieldType.equals("signature") ||
                imageFieldType.equals("initial")) {

              if (currentFormat.has("ffInfo")) {
                ffInfo = currentFormat.optJSONObject("ffInfo");
              }
              fieldId = ffInfo.optString("id");
              fieldLabel = "";
              fieldResult = "";
              if (filledData.has(fieldId)) {
                fieldResult = filledData.optJSONObject(fieldId).optString("1");
                fieldLabel = filledData.optJSONObject(fieldId).optString("2");
              } else {
                if (imageFieldType.equals("multiline")) {
                  fieldLabel = ffInfo.optString("name", "");
                  fieldResult = ffInfo.optString("value");
                } else {
                  fieldLabel = ffInfo.optString("name", "");
                  fieldResult = "";
                }
              }
              fieldLabel = fieldLabel.trim().equals("") ? fieldId : fieldLabel;
              boolean includeField = !includeFormats || (!fieldResult.trim().equals("") && !fieldLabel.equals(fieldId));
              if (includeField) {
                updatedFilledData.put(fieldLabel, fieldResult);
              }
              JSONObject fFormat = new JSONObject();
              fFormat.put("type", imageFieldType);

              fFormat.put("disabled", ffInfo.optBoolean("disabled"));
              // Sizes keep their units: a height of 40 with no ht_un gives "40px".
              fFormat.put("height",currentFormat.optInt("ht")  + currentFormat.optString("ht_un","px"));
              fFormat.put("width", currentFormat.optInt("wid") + currentFormat.optString("wid_un","px"));
              if (includeField) {
                fieldFormats.put(fieldLabel, fFormat);
              }
            }
          }

        }
      }

      // The wrapping happens only at the end, so an exception before it returns the plain label
      // map even when formats were requested.
      if (includeFormats) {
        JSONObject respObj = new JSONObject();
        respObj.put("updatedFilledData", updatedFilledData);
        respObj.put("fieldFormats", fieldFormats);
        updatedFilledData = respObj;
      }
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Exception while getting fillable field data from zdoc...", e);
    }
    return updatedFilledData;
  }

  /**
   * Method which converts the image String in the filledData to a URL and return the converted filledData
   * @param filledData
   * @param userBean
   * @param jobId
   * @param recordId
   * @param zid
   * @return
   * @throws Exception
   */
  public static JSONObject convertImagesToURLs(JSONObject filledData, DocumentDetailsBean userBean, long jobId, long recordId, String zid)
      throws Exception {
    for (String key : filledData.keySet()) {
      String imageBase64String = filledData.optString(key);
      if (imageBase64String == null || !imageBase64String.contains("base64")) continue;
      String encFilePath = saveImageBytes(jobId, recordId, zid, userBean, key, imageBase64String);
      if(encFilePath == null){
        LOGGER.log(Level.INFO,"FILLED IMAGE NOT SAVED. IMAGE ID/LABEL: {0}",new Object[]{key});
        continue;
      }
      String scheme = "https";
      String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;

      String imageUrl =
          baseUrl +
              "/api/v1/" +
              userBean.getResourceId() +
              "/" +
              "fillmerge/image" +
              "/" +
              encFilePath +
              "/download";
      filledData.put(key, imageUrl);
    }
    return filledData;
  }

  /**
   * Fetches the dFile Path for any image extracted from the zdoc of any fillable fields.
   * The filled images are saved under the "fill/<jobId>/<recordId>/images" directory.
   *
   * @param resourceId
   * @param jobId
   * @param recordId
   * @param imageId    - This imageID/imageLabel is appended to the filePath
   * @return
   */
  public static String getDFilePathForFilledImages(String resourceId, long jobId, long recordId, String imageId) {
    //DFile Path structure - fill/<JobId>/<recordID>/images/<ImageId>.png
    return "fill/" + jobId + "/" + recordId + "/images/" + imageId + ".png";
  }

  /**
   * Uploads the bytes of the image Base64 Str to the dFile Path of the image and
   * returns the encrypted and encoded path, or null if it was not saved
   *
   * @param jobId
   * @param recordId
   * @param zid
   * @param userBean
   * @param imageId
   * @param base64String
   * @return
   */
  public static String saveImageBytes(long jobId, long recordId, String zid, DocumentDetailsBean userBean, String imageId, String base64String) {
    // Writes the base64 text itself, not decoded bytes, to the record's image path in the zid
    // space. Returns the encrypted and encoded path only when the write succeeded; errors give
    // null.
    try {
      String filePath = FillMergeUtil.getDFilePathForFilledImages(userBean.getResourceId(), jobId, recordId, imageId);
      boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement())
          .addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, base64String.getBytes(), true);
      String encodedPath = GeneralUtils.encryptionAndEncode(filePath, true);
      return dFileSave ? encodedPath : null;
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "Exception in saving filled image for jobId:" + jobId + ", zId: " + zid + ". Exception: ", e);
      return null;
    }
  }

  
  /**
   * Method which is called from the fill page to send a resume link to another respondent
   * to continue filling the remaining fields in the fill page
   * @param filledData
   * @param nextRespondent
   * @param userBean
   * @param recordId
   * @return
   */
  
  public static JSONObject createResumeLink(JSONObject filledData, String nextRespondent, DocumentDetailsBean userBean, long recordId) {
    // Saves the filled data as a draft for the record, then mails nextRespondent a resume link
    // from the default sender, in the user's language. A failed draft save returns status false
    // without mailing. A failed user lookup returns null. The mail result is reported under
    // STATUS, with error_info when the mail service gives an error type.
    JSONObject response = new JSONObject();
    try {
      String resourceId = userBean.getResourceId();
      String zid = PricingUtil.getZidForMailLimit(userBean.getOwnerZuidString(), resourceId, userBean.getDocumentManagement());
      String filePath = FillableFieldUtil.getFillableDraftFilePathWithRecordId(zid, resourceId, recordId);
      JSONObject saveResponse = FillableFieldUtil.saveDraft(filledData.toString(), filePath, zid, userBean, "create");

      if (!saveResponse.optBoolean("status")) {
        LOGGER.log(Level.WARNING,"Exception while creating resume link for multiple respondent...");
        response.put("status", false);
        return response;
      }
      String encryptId = saveResponse.optString("encryptId");
      // The link uses the encrypted id returned by the draft save:
      // "<server>/open/<rid>/fill/resume/<encryptId>".
      String resumeUrl = WriterConstants.PROPERTY_FILE.SERVERURL + "/open/"
          + resourceId       + "/fill/resume/" + encryptId;
      //Mail Sender part of the code

      //Fetch User Details
      ZWIAMUser user = null;
      try {
        user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
      } catch (Exception e1) {
        LOGGER.log(Level.WARNING,"FILLMERGE: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ", e1);
        return null;
      }

      ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
      String docName = rInfo.getName();

      String userLanguage = user != null ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
      String subject = I18N.getDynamicMsg("writer.fillable.RESUME_FILLING_EMAIL_SUBJECT", new String[]{docName}, userLanguage);
      String recipientName = MailUtil.getUserNameFromEmailId(nextRespondent);
      String mailContent = MailUtil.getEmailResumeFillingLinkBodyHtml(recipientName, docName, resumeUrl, userBean);

      MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, nextRespondent, subject.toString(), mailContent, zid, userBean.getCurrentUserZuidString());
      mailDetailsBean.setEncoding("en");
      JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(userBean.getCurrentUserZuidString(), resourceId, userBean.getDocumentManagement());

      mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);
      ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
      if (zwMailResponse.isRequestSuccess()) {
        response.put("STATUS", true);
      } else {
        response.put("STATUS", false);
        if(zwMailResponse.getErrorType() != null){
          JSONObject errorInfo = new JSONObject();
          errorInfo.put("error_code", zwMailResponse.getErrorType());
          errorInfo.put("error_type", zwMailResponse.getErrorType());
          response.put("error_info", errorInfo);
        }
      }
    } catch (Exception e) {
      LOGGER.log(Level.WARNING,"Exception while emailing resume link for multiple respondent...", e);
      response.put("status", false);
    }
    return response;
  }

  /**
   * Method used to fetch the latest filled data from the df and replace it with the filled data in the recordData
   * @param userBean
   * @param recordData
   * @param recordAdditionalInfo
   * @return
   */

  public static JSONObject getUpdatedRecordData(DocumentDetailsBean userBean, JSONObject recordData, JSONObject recordAdditionalInfo) throws Exception {
    // Reads the filled data DFile named in filled_data_file_path from the owner's space and copies
    // each of its entries over recordData, which is changed in place and returned.
    String filledDataPath = recordAdditionalInfo.optString("filled_data_file_path");
    JSONObject newFilledData = getFilledDataFromDFile(userBean, filledDataPath, userBean.getOwnerZuidString());
    for (String key : newFilledData.keySet()) {
      recordData.put(key, newFilledData.optJSONObject(key));
    }
    return recordData;
  }

  /**
   * Posts one audit entry to the internal fill submit activity endpoint with the zid's license
   * service and bundle names. When submitDetails is non-empty, the entry also carries the output
   * action, the format and the counts as strings. The data goes as a query parameter with a
   * signature from SecurityUtil.sign. Any failure, including a missing license, is only logged.
   */
  public static void handleSubmitActivityAudit(String zuid, String zId, String status, String errorCode, String from, JSONObject submitDetails) {
    try{
      LOGGER.info("AUDIT SUBMIT ACTIVITY CALLED");
      JSONObject submitInfo = new JSONObject();
      String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/log/fillsubmitactivity";
      Map<String, String> params = new HashMap<>();

      License zidLicense = LicenseUtils.getLicense(String.valueOf(zId));

      submitInfo.put("zid", zId);
      submitInfo.put("zuid", zuid);
      submitInfo.put("error_code", errorCode);
      submitInfo.put("status", status);
      submitInfo.put("service_name", zidLicense.getServiceName());
      submitInfo.put("bundle_type_name", zidLicense.getBundleType().getName());

      if(submitDetails != null && submitDetails.length() != 0){
        submitInfo.put("output_action", submitDetails.optString("output_action"));
        submitInfo.put("format", submitDetails.optString("format"));
        submitInfo.put("action_count", Integer.toString(submitDetails.optInt("action_count")));
        submitInfo.put("format_count", Integer.toString(submitDetails.optInt("format_count")));
      }

      params.put("data", submitInfo.toString());
      params.put("iscsignature", SecurityUtil.sign());

      ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
      requestBean.setQueryParams(params);
      HttpURLConnectionUtil.makeApiCall(requestBean);
    }catch(Exception e){
      LOGGER.log(Level.WARNING,"Exception in auditing submit activity", e);
    }
  }
}
