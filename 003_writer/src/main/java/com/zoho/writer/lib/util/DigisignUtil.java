/*
 * Manages the signing flow for a document. Sign settings are read from, tested for and deleted as
 * a DFile in the owner's space, named by FillMergeUtil. sendDocumentForSign sends a document in
 * two stages: it first sends the request to get each recipient's action id, then submits the
 * request again with those ids and a callback URL, and records the result on the one-time job.
 * Other helpers fetch an embedded self-sign link, post an audit record, reserve one PDF
 * credit-point SKU unit as a SKU job, and later commit and complete that job.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityUtil;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.officeplatform.lib.sku.model.CreditPoints;
import com.zoho.officeplatform.lib.sku.services.CreditPointsUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This util is used for all digisign services.
 */
public class DigisignUtil  {
    private static Logger logger=Logger.getLogger(DigisignUtil.class.getName());


    /**
     * Returns null when the DFile is absent or empty, and also when any exception is thrown,
     * including a JSON parse failure, since every exception is only logged.
     */
    public static JSONObject getSignSettings(DocumentDetailsBean docBean) {
        JSONObject fileJSON = null;
        try {
            String ownerZuid=docBean.getOwnerZuidString();
            String docId=docBean.getDocumentId();
            logger.log(Level.INFO, "DIGISIGN: FETCH SIGN SETTINGS CALLED.");
            // The existence check comes first, so a document with no saved settings returns null
            // without a read.
            if (isSignSettingsDFileExists(docBean)) {
                byte[] file = ZWApiFactory.getInstance().getZWFileApi(docBean).getDFile(ownerZuid, docId,
                        WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(docBean));
                if (file != null && file.length != 0) {
                    String json = new String(file);
                    fileJSON = new JSONObject(json);
                }
            }
            
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION WHILE FETCHING SIGN SETTINGS. Exception: ", e);
        }
        return fileJSON;
    }

    /**
     * Unlike getSignSettings, this lets exceptions from the file API reach the caller.
     */
    public static boolean isSignSettingsDFileExists(DocumentDetailsBean userBean) throws Exception{
        String ownerZuid=userBean.getOwnerZuidString();
        return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));
    }

    public static boolean deleteSignSettings(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid=userBean.getOwnerZuidString();
        String docId=userBean.getDocumentId();
        // Exceptions propagate; the boolean from the file API is logged and returned unchanged.
        boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER,FillMergeUtil.getDFileNameForSettings(userBean));
        logger.log(Level.INFO, "DIGISIGN: DELETE SIGN SETTINGS DFILE COMPLETED. RESPONSE:{0}", response);
        return response;
    }

    /**
     * On success the embed details come back with "status" true. On any exception "status" false
     * is put on whatever response holds at that point, which is usually the empty object created
     * here.
     */
    public static JSONObject getSelfSignEmbedInfo(String recipientEmail, String recipientName,String requestId,String zuid, JSONArray hosts, int service, int recipientIndex) {
        JSONObject response = new JSONObject();
        try {
            SignApiUtil.getOAuthToken(service,zuid);
            // recipientIndex picks which entry of the request's actions array the embedded link is
            // built for.
            String actionId = getSignDocumentDetails(zuid, requestId, service, recipientIndex);
            logger.log(Level.INFO, "Sign info recipientEmail {0} recipientName {1}", new Object[]{recipientEmail, recipientName});
            response = SignApiUtil.getEmbeddedSigningDetails(service, zuid, requestId, actionId,recipientEmail,recipientName, hosts);
            response.put("status", true);
        } catch (Exception e) {
            logger.log(Level.WARNING, "SELF_SIGN:: EXCEPTION WHILE GETTING EMBED INFO. EXCEPTION::", e);
            response.put("status", false);
        }
        return response;
    }

    /**
     * Returns the "action_id" of the action at recipientIndex, or an empty string if that key is
     * missing. Null or empty details throw "Document details empty." A missing actions array
     * throws NullPointerException at the log call, and an out-of-range index throws when
     * statusJSON is read.
     */
    public static String getSignDocumentDetails(String zuid, String requestId, int service, int recipientIndex) throws Exception{
            JSONObject documentDetails = SignApiUtil.getDocumentDetails(service, zuid, requestId);
            if (documentDetails != null && documentDetails.length() != 0) {
                JSONArray actions = documentDetails.optJSONArray("actions");
                logger.log(Level.INFO, "Sign info actions {0} ", actions.optJSONObject(recipientIndex));
                JSONObject statusJSON = actions.optJSONObject(recipientIndex);
                String actionId = statusJSON.optString("action_id");
                return actionId;
            } else {
                throw new Exception ("Document details empty.");
            }
    }

    /**
     * String entries are kept as they are. An object entry is kept only if its key "recipient_"
     * plus (position + 1) is non-empty. For example,
     * [{"recipient_1":"a@x"},{"recipient_2":""},"s"] yields [{"recipient_1":"a@x"},"s"]. The key
     * follows the input position, not the output position.
     */
    public static JSONArray removeEmptySigner(JSONArray recipientsInfo) {
        JSONArray recipientInfo = new JSONArray();
        for(int i = 0; i< recipientsInfo.length(); i++) {
            if(recipientsInfo.opt(i) instanceof String) {
                recipientInfo.put(recipientsInfo.optString(i));
            } else {
                String email = recipientsInfo.optJSONObject(i).optString("recipient_"+(i+1));
                if(email.length()!=0){
                    recipientInfo.put(recipientsInfo.optJSONObject(i));
                }
            }
        }
        return recipientInfo;
    }

    public static JSONObject sendDocumentForSign(DocumentDetailsBean userBean, JSONObject signSettings, long jobId) {
    try{
        String callBackUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/api/v1/automation/sign/{uniqueId}/callback".replace("{uniqueId}", String.valueOf(jobId));
        // A "callback_url" in the settings replaces the built URL; the built URL is used only if
        // that value is JSON null.
        if(signSettings.has("callback_url")) {
            callBackUrl = signSettings.optString("callback_url", callBackUrl);
        }

        JSONArray recipientInfo = removeEmptySigner(signSettings.optJSONArray("recipients"));
        logger.log(Level.INFO, "recipientInfo {0}", recipientInfo);

        // This first bean has no callback URL and no action ids; it is used only for the send
        // stage.
        SignDetailBean signDetailBean = FillMergeUtil.getSignDetailBean(userBean,  signSettings, recipientInfo, null);
        String format = "pdf";
        String title = signSettings.optString("title");
        // This mutates the caller's settings, and the mutated object is later stored in the job
        // details.
        signSettings.put("format", "pdf");
        byte[] pdf = FillMergeUtil.getConvertedJSONForSigning(userBean, signSettings, null, null);
        List<ZWAttachment> attachments = FillMergeUtil.getFilesToSendForSign(userBean, signSettings, pdf, format, title, null, null);

        SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());
        // Service 1 is passed to both sendRequest and submitRequest; the send response carries one
        // status entry per recipient.
        SignStatusInfoBean sendResponse = SignApiUtil.sendRequest(1, userBean.getCurrentUserZuidString(), signDetailBean, attachments, signTrackerBean);
        JSONObject sendInfo = sendResponse.toJSON();
        if(sendResponse.isSubmittedSuccessFully()) {
            String requestId = sendResponse.getId();
            sendResponse.getDocumentId();

            List<SignRecipientStatusInfoBean> recipientInfos = sendResponse.getRecipientStatusInfos();
            int l = recipientInfo.length();
            // Filtered recipient i takes the action id of response recipient i, so both lists must
            // be in the same order. A shorter response list, or a string entry in recipientInfo,
            // throws; the catch below then makes the method return null.
            for (int i = 0; i < l; i++) {
                String actionId = recipientInfos.get(i).getActionId();
                recipientInfo.optJSONObject(i).put("action_id", actionId);
            }
            // The bean is rebuilt with the action ids now inside recipientInfo and with the
            // callback URL, then the same requestId is submitted.
            signDetailBean = FillMergeUtil.getSignDetailBean(userBean,
                    signSettings, recipientInfo, callBackUrl);
            SignStatusInfoBean signStatusBean = SignApiUtil.submitRequest(1, userBean.getCurrentUserZuidString(), signDetailBean, requestId, signTrackerBean);
            JSONObject signInfo = signStatusBean.toJSON();
            // A submit failure sets job status 501 and stores the error message and code under
            // "sign_result_info". It still returns signInfo rather than null.
            if(!signStatusBean.isSubmittedSuccessFully()) {
                RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
                String errorMsg = errorBean.getErrorMesage();
                signInfo.put("error_msg", errorMsg);
                signInfo.put("error_code", errorBean.getErrorCode());
                ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId,501);
                signSettings.put("sign_result_info", signInfo);
                ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signSettings);
                logger.log(Level.INFO, "Error in sending document for sign. {0}", errorMsg);
            } else {
                signSettings.put("sign_result_info", signInfo);
                ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signSettings);
            }
            return signInfo;
        } else {
            RequestErrorInfoBean sendErrorBean = sendResponse.getErrorInfo();
            String sendErrorMsg = sendErrorBean.getErrorMesage();
            sendInfo.put("error_msg",sendErrorMsg);
            sendInfo.put("error_code", sendErrorBean.getErrorCode());
            ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId,501);
            signSettings.put("sign_result_info", sendInfo);
            ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signSettings);
            logger.log(Level.INFO, "Error in sending document for sign. {0}", sendErrorMsg);
            throw new Exception(sendErrorMsg);
        }
    }catch (Exception e){
        logger.log(Level.INFO, "Exception while sending for self sign. Exception:::", e);
    }
    return null;
    }

    /**
     * Collects the audit fields, plus the zid license's service name and bundle type name, into
     * one JSON string. It is sent as the "data" query parameter, with a SecurityUtil signature, as
     * an internal POST. All failures, including a null license, are only logged.
     */
    public static void handleSendForSignAudit(String zuid, String zId, String status, String from, String templateType, String errorCode) {
        try {
            logger.info("AUDIT SEND FOR SIGN CALLED");
            JSONObject submitInfo = new JSONObject();
            String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/log/sendforsign";
            Map<String, String> params = new HashMap<String, String>();
            License zidLicense = LicenseUtils.getLicense(String.valueOf(zId));
            submitInfo.put("zid", zId);
            submitInfo.put("zuid", zuid);
            submitInfo.put("template_type", templateType);
            submitInfo.put("status", status);
            submitInfo.put("from", from);
            submitInfo.put("service_name", zidLicense.getServiceName());
            submitInfo.put("bundle_type_name", zidLicense.getBundleType().getName());
            submitInfo.put("error_code", errorCode);
            params.put("data", submitInfo.toString());
            params.put("iscsignature", SecurityUtil.sign());
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(params);
            HttpURLConnectionUtil.makeApiCall(requestBean);
	} catch (Exception e) {
		logger.log(Level.WARNING,"Exception in auditing send for sign stats",e);
	}
    }

    public static long reserveSkuCreditsForSign ( DocumentDetailsBean userBean,long zId, long jobId, long timeOfExecution, String currentUserZuid, boolean isAPIJob) throws Exception{
        // A null or empty zuid, or one containing "$", is replaced with "-1" before it is used as
        // the SKU job user.
        if (currentUserZuid == null || currentUserZuid.equals("") || currentUserZuid.contains("$")) {
            currentUserZuid = "-1";
        }
        String zIdString = Long.toString(zId);
        String serviceName = LicenseUtils.getServiceName(zIdString);
        // Credits are looked up under the zid that ZWServiceOrgUtils maps for this service, which
        // can differ from the zid given for the job.
        String zid = ZWServiceOrgUtils.getZidForCreditPoints(serviceName, zIdString);
        CreditPoints creditPoints = CreditPointsUtil.getCredits(zid);
        creditPoints.getAvailablePoints();
        String encJobid = GeneralUtils.encryptionAndEncode(String.valueOf(jobId), false);
        ZWSkuJob job = new ZWSkuJob(zId, currentUserZuid);
        job.setScheduleTime(timeOfExecution);
        // The job id is stored encrypted and encoded under "encrypted_report_id" in the job's
        // additional info.
        job.setAdditionalInfo("encrypted_report_id", encJobid);
        // Job type 2011 marks API-triggered jobs and 2012 marks all others.
        job.setJobType(isAPIJob ? 2011 : 2012);
        List<Long> skuIds = new ArrayList<>();
        long formatSkuId = SkuAgentConstants.getSkuIdByName("pdf");
        int skuCount = 1;
        skuIds.add(formatSkuId);
        // Exactly one unit of the "pdf" SKU is reserved, and output mapping 3001 is tied to it.
        job.addSkuJob(formatSkuId, skuCount);
        job.addOutputMapping(3001L, formatSkuId);
        logger.log(Level.INFO, "DIGISIGN: skuIds {0}", skuIds);
        if(skuIds.size() == 0) {
            return -1;
        }
        // Returns whatever id submitJob gives; exceptions from any step reach the caller.
        return ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean,job);
    }

    /**
     * Job id and zid come from optLong, so missing keys read as 0. A job id of 0 or below logs a
     * warning and returns without committing or completing anything. For example,
     * {"credit_points_jobid":7,"credit_points_zid":5} with status "failed" skips the commit and
     * calls completed(5, 7).
     */
    public static void updateCreditPointsUsageForSign(JSONObject creditPointsInfo, String status) throws Exception {
        long creditPointsJobId = creditPointsInfo.optLong("credit_points_jobid");
        long creditPointsZid = creditPointsInfo.optLong("credit_points_zid");
        ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
        boolean usageUpdateStatus;
        if (creditPointsJobId <= 0) {
            logger.log(Level.WARNING, "Unable to record the credit point usage for zId - {0} : credit points jobId - {1}", new Object[]{creditPointsZid, creditPointsJobId});
            return;
        } else {
            // Only the exact status "success" commits one PDF unit; a null status throws
            // NullPointerException here.
            if(status.equals("success")) {
                usageUpdateStatus = false;
                long formatSkuId = SkuAgentConstants.getSkuIdByName("pdf");
                long skuCount = 1;
                usageUpdateStatus = zsSkuApi.commitUsage(creditPointsZid, creditPointsJobId, formatSkuId, skuCount);
                logger.log(Level.INFO, "Creditpoints jobid - {0} : format sku id - {1} : usage recording status : {2}", new Object[]{creditPointsJobId, formatSkuId, usageUpdateStatus});
            }
        }
        // Completion runs for every status once the job id is positive, whether or not usage was
        // committed.
        boolean completeStatus = zsSkuApi.completed(creditPointsZid, creditPointsJobId);
        logger.log(Level.INFO, "Creditpoints jobid - {0} : job completion status : {1}", new Object[]{creditPointsJobId, completeStatus});

    }
}
