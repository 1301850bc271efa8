/*
 * Helpers for document-conversion jobs, which are stored and tracked through the mail merge job
 * API. uploadToWebhook sends the converted bytes as a multipart file to the webhook described in
 * the job info and returns a {status, result} object. updateJobResponse and updateJobStatus write
 * the outcome back to the stored job. clearConvertAPIFiles deletes the cached source file.
 * getStatusCheckUrl builds the polling URL on the org's custom domain, or on the configured server
 * name when there is none. Most methods catch and log exceptions instead of passing them on, so
 * callers learn of failure only through return values.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.DomainType;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.HttpRequestMethod;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.MimeType;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public class ConversionApiUtils {

    private static final Logger LOGGER = Logger.getLogger(ConversionApiUtils.class.getName());

    /**
     * The encrypted job id from getStatusCheckUrl is appended to this path.
     */
    private static final String CONVERT_JOB_URI = "/writer/api/v1/documents/convert/webhook/job/";

    /**
     * jobInfo must hold a "webhook_info" object and a "file_name" string; if either is missing,
     * the exception is caught and the result is status false with an empty "result" object. On a
     * completed call, "result" holds http_status_code, status, message and invoked_time.
     */
    public static JSONObject uploadToWebhook(JSONObject jobInfo, byte[] convertedBytes) throws Exception {
        JSONObject response = new JSONObject();
        boolean status = false;
        int statusCode = HttpServletResponse.SC_BAD_REQUEST; // default bad request statuscode
        String webhookStatus = "failed";
        JSONObject webhookResponse = new JSONObject();
        try {
            JSONObject webhookInfo = jobInfo.getJSONObject("webhook_info");
            String fileName = jobInfo.getString("file_name");
            String url = webhookInfo.optString("invoke_url");

            // The file is sent as the form part named "file", with file_name as its filename.
            MultiPartFile file = new MultiPartFile(fileName, MimeType.MULTIPART_FORM_DATA.toString(), convertedBytes,
                    "file");
            List<MultiPartFile> fileObjects = new ArrayList();
            fileObjects.add(file);
            long startTime = System.currentTimeMillis();
            HttpRequestMethod method = HttpRequestMethod.POST;

            // POST is the default. Only an http_method_type equal to "put", ignoring case,
            // switches to PUT; any other value stays POST.
            if (webhookInfo.has("http_method_type")
                    && "put".equalsIgnoreCase(webhookInfo.optString("http_method_type"))) {
                method = HttpRequestMethod.PUT;
            }
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(method, url, DomainType.THIRD_PARTY_OR_USER_INPUT);
            requestBean.setFileObjects(fileObjects);

            /*
             * Set Headers
             */
            if (webhookInfo.has("headers")) {
                // Values are read with optString, so numeric or boolean header values are sent as
                // their text form. An empty headers object sets no headers.
                Map<String, String> headers = new HashMap<String, String>();
                JSONObject headerObj = webhookInfo.optJSONObject("headers");
                if (headerObj != null && headerObj.length() > 0) {
                    headerObj.keySet().forEach((key) -> {
                        headers.put(key, headerObj.optString(key));
                    });
                    requestBean.setHeaders(headers);
                }
            }

            /*
             * Set Custom Parameters Fields (Append key-value to form data with file)
             */
            if (webhookInfo.has("parameters")) {
                Map<String, String> formData = new HashMap<String, String>();
                JSONObject customParameterObj = webhookInfo.optJSONObject("parameters");
                if (customParameterObj != null && customParameterObj.length() > 0) {
                    customParameterObj.keySet().forEach((key) -> {
                        formData.put(key, customParameterObj.optString(key));
                    });
                    requestBean.setFormData(formData);
                }
            }

            /*
             * Set Timeout (in seconds)
             */
            if (webhookInfo.has("timeout")) {
                // The webhook timeout is given in seconds and converted to milliseconds, so 30
                // becomes 30000. It is passed as the first timeout, with 60000 fixed as the
                // second. A non-numeric value makes getInt throw, which aborts the upload through
                // the catch.
                int timeout = webhookInfo.getInt("timeout");
                timeout = timeout * 1000;
                requestBean.setTimeOut(timeout, 60000);
            }

            ZWHttpResponse zwResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            long endTime = System.currentTimeMillis();
            // Whole seconds with truncation, so a 2999 ms call logs as 2.
            long totalTimeTaken = (endTime - startTime) / 1000;
            statusCode = zwResponse.getStatusCode();
            String responseStr = zwResponse.getResponseAsString();
            LOGGER.log(Level.INFO,
                    "CONVERT API WEBHOOK: WEBHOOK REQUEST STATUS:{0}, RESPONE :{1}  TIME TAKEN FOR WEBHOOK CALL : {2} seconds ",
                    new Object[] { statusCode, responseStr, totalTimeTaken });
            JSONObject responseJSON = null;
            // Only a body starting with "{" is parsed. For any other body "message" stays null,
            // and org.json's put with null leaves the key out. A body that starts with "{" but is
            // not valid JSON is logged by stringToJSONObj and also leaves "message" null.
            if (responseStr != null && responseStr.trim().startsWith("{")) {
                responseJSON = CommonUtils.stringToJSONObj(responseStr.trim());
            }
            // Success is decided by isRequestSuccess, not by the status code read above, but the
            // code is recorded in either case.
            if (zwResponse.isRequestSuccess()) {
                status = true;
                webhookStatus = "success";
            } else {
                LOGGER.log(Level.WARNING, "CONVERT API WEBHOOK: WEBHOOK REQUEST FAILED RESPONSE : {0}",
                        new Object[] { responseStr });
            }
            webhookResponse.put("http_status_code", statusCode);
            webhookResponse.put("status", webhookStatus);
            webhookResponse.put("message", responseJSON);
            // invoked_time is the epoch millisecond value taken just before the request was made.
            webhookResponse.put("invoked_time", startTime);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, " EXCEPTION IN CONVERT API WEBHOOK INVOKE REQUEST: ", e);
        } finally {
            // Runs after both the success path and a caught exception, so the returned object
            // always carries "status" and "result".
            response.put("status", status);
            response.put("result", webhookResponse);
            LOGGER.log(Level.INFO, "CONVERT API WEBHOOK RESPONSE : {0}", new Object[] { response });
        }
        return response;
    }

    /**
     * Maps stored job codes to API text: 0 or 1 give "inprogress", 21 gives "failed", and any
     * other value, such as 5, gives "completed".
     */
    public static String getJobStatus(int status) throws Exception {
        String statusStr = "completed";
        if (status == 0 || status == 1) {
            statusStr = "inprogress";
        } else if (status == 21) {
            statusStr = "failed";
        }
        return statusStr;
    }

    /*
     * To clear files cached for document conversion
     */
    public static boolean clearConvertAPIFiles(ZWMailMergeJobInfo jobInfo) {
        // True only when file_path is present, the file exists and the delete reports success. A
        // missing path, an absent file or an exception all return false.
        boolean status = false;
        try {
            JSONObject jobDataObj = jobInfo.getAdditionalInfo();
            // Falls back to the default document manager constant when the job does not record
            // one; the same choice of file API is made in getCustomDomainUrl.
            int documentManager = jobDataObj.optInt("document_manager",
                    WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(new DocumentManagement(documentManager));
            // A null default is used so that a missing key can be told apart from an empty path by
            // the check below.
            String filePath = jobDataObj.optString("file_path", null);
            String zid = jobDataObj.optString("zid");
            if (filePath != null) {
                boolean isDFileExists = zwFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
                        filePath);
                if (isDFileExists) {
                    status = zwFileApi.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
                            filePath);
                    LOGGER.log(Level.INFO, "REMOVE CONVERT API : ZID:{0}, STATUS:{1}", new Object[] { zid, status });
                }
            } else {
                status = false;
                LOGGER.log(Level.INFO, "CLEANUP:: CONVERT API CACHED FILES :: FILE PATH NOT AVAILABLE");
            }
        } catch (Exception exp) {
            status = false;
            LOGGER.log(Level.WARNING, "EXCEPTION IN CONVERT API CLEAR CACHED FILE:::: ", exp);
        }
        return status;
    }

    /*
     * To update job response.
     */
    public static void updateJobResponse(long jobId, JSONObject jobResponse) throws Exception {
        try {
            LOGGER.log(Level.INFO, "CONVERT API UPDATE JOB RESPONSE CALLED FOR JOB_ID:{0}", new Object[] { jobId });
            ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(jobId);
            JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
            // This is the same object as the job's additional info, not a copy, so the put below
            // changes jobInfo's data before it is saved. Nothing is saved unless jobResponse has
            // "result". If "result" is not an object, optJSONObject gives null, and org.json's put
            // with null removes the key.
            JSONObject operationInfo = jobAdditionalInfo;
            if (jobResponse.has("result")) {
                operationInfo.put("result", jobResponse.optJSONObject("result"));
                LOGGER.log(Level.INFO, "operationInfo  ---> {0}", new Object[] { operationInfo });
                ZWApiFactory.getInstance().getZWMailMergeJobApi().updateJobAdditionalInfo(jobInfo, operationInfo);
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE CONVERT API JOB OPERATION DETAILS", exp);
        }
    }

    public static String getStatusCheckUrl(ZWMailMergeJobInfo jobInfo) {
        String uniqueId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1L);
        return getWriterServerUrl(jobInfo) + CONVERT_JOB_URI + uniqueId;
    }

    public static String getWriterServerUrl(ZWMailMergeJobInfo jobInfo) {
        // The configured server name is the fallback; a custom domain for the org replaces it.
        String serverUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
        return getCustomDomainUrl(jobInfo, serverUrl);
    }

    /**
     * Failures are only logged, so the caller cannot tell whether the status actually changed.
     */
    public static void updateJobStatus(long jobId, int jobStatus) {
        try {
            ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            LOGGER.log(Level.INFO, "CONVERT API JOB CALLED WITH JOB ID : {0}", new Object[] { String.valueOf(jobId) });
            ZWMailMergeJobInfo jobInfo = mailMergeJobApi.getJobInfo(jobId);
            LOGGER.log(Level.INFO, "CHANGING JOB STATUS TO {0}: JOB ID {1}", new Object[] { jobStatus, jobId });
            mailMergeJobApi.updateJobStatus(jobInfo, jobStatus);
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE CONVERT API JOB OPERATION DETAILS", exp);
        }
    }

    private static String getCustomDomainUrl(ZWMailMergeJobInfo jobInfo, String serverUrl) {
        try {
            String soid = jobInfo.getSOID();
            JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
            String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(
                    jobAdditionalInfo.optInt("document_manager", WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue())))
                    .getCustomDomainForOrg(soid);
            if (customDomain != null && !customDomain.isEmpty()) {
                serverUrl = "https://" + customDomain;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET CUSTOM DOMAIN SERVER URL FOR COMBINE PDF", e);
        }
        return serverUrl;
    }
    
    public static String getConvertAPIThreadPoolName() {
        // The pool name comes from the "convertwebhookthreadpoolname" property.
        return GeneralUtils.getProperty("convertwebhookthreadpoolname");
    }
}
