package com.zoho.writer.lib.mailmerge;

import com.adventnet.iam.IAMUtil;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {

    private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

	/**
	 * Returns one signer per resolved email. The "signers" list wins over "recipients". With no
	 * record, the list comes back without any field replacement.
	 */
	public static JSONArray getSigners(DocumentDetailsBean userBean, String zuid, JSONObject addInfo, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        JSONArray recipients = addInfo.optJSONArray("signers");
        if (recipients == null) {
            recipients = addInfo.optJSONArray("recipients");
        }

        if (zuid != null) {
            // An empty or absent list falls back to the primary email of the given zuid, so a job
            // with no configured signers still has one.
            if (recipients == null || recipients.length() == 0) {
                recipients = new JSONArray();
                ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
                JSONObject recipient = new JSONObject();
                recipient.put("email", user.getPrimaryEmail());
                recipients.put(recipient);
            }
        }

        logger.log(Level.INFO, "MAILMERGE: RECIPIENTS LENGTH BEFORE REPLACE {0}", recipients.length());

        // Replacing email with respect to the current JSON record
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(addInfo);

        JSONArray replacedSigners = recipients;
        if (record != null) {
            replacedSigners = new JSONArray();
            for (int i = 0; i < recipients.length(); i++) {
                Object recipient = recipients.opt(i);
                JSONObject replacedRecipient = new JSONObject();
                if (recipient instanceof String) {
                    logger.log(Level.INFO, "MAILMERGE: RECIPIENTS IS IN STRING FORMAT");
                    replacedRecipient.put("email", recipient);
                } else {
                    // Object entries are edited in place here. Keys removed below, such as
                    // "conditions" and "messageHTML", are also gone from the array inside addInfo.
                    replacedRecipient = (JSONObject) recipient;
                }

                logger.log(Level.INFO, "MAILMERGE: RECIPIENT BEFORE CONDITION: {0}", replacedRecipient);
                //Conditional signer config
                JSONObject conditions = addInfo.optJSONObject("conditions");
                if (replacedRecipient.has("conditions")) {
                    // Removing the condition config keeps it out of the cloned signer that is sent
                    // on.
                    JSONArray conditionInfos = (JSONArray) replacedRecipient.remove("conditions");
                    JSONObject signerInfo = getConditionalSignerInfo(conditionInfos, conditions, jsonModel, record);
                    if (signerInfo != null) {
                        JSONObject signerObj = replacedRecipient;
                        // For an in-person recipient, the conditional email and name go to the
                        // signer inside in_person_signer_info, not to the host entry.
                        if (replacedRecipient.has("in_person_signer_info")) {
                            signerObj = replacedRecipient.optJSONObject("in_person_signer_info");
                        }
                        signerObj.put("email", signerInfo.optString("email"));
                        // The name prefers "recipient_name" and falls back to "name". The
                        // in-person branch below uses the reverse order.
                        signerObj.put("name", signerInfo.optString("recipient_name", signerInfo.optString("name")));
                    }
                }

                if (replacedRecipient.has("in_person_conditions")) {
                    JSONArray conditionInfos = (JSONArray) replacedRecipient.remove("in_person_conditions");
                    JSONObject signerInfo = getConditionalSignerInfo(conditionInfos, conditions, jsonModel, record);
                    if (signerInfo != null) {
                        replacedRecipient.put("email", signerInfo.optString("email"));
                        replacedRecipient.put("recipient_name", signerInfo.optString("name", signerInfo.optString("recipient_name")));
                    }
                }

                logger.log(Level.INFO, "MAILMERGE: RECIPIENT AFTER CONDITION: {0}", replacedRecipient);

                String privateNotes = replacedRecipient.optString("private_notes", null);
                // "messageHTML" overrides "private_notes" and is dropped, so only private_notes
                // reaches the signer.
                if (replacedRecipient.has("messageHTML")) {
                    privateNotes = replacedRecipient.optString("messageHTML");
                    replacedRecipient.remove("messageHTML");
                }

                if (privateNotes != null) {
                    privateNotes = MailMergeFieldUtil.replaceFieldsInText(userBean, privateNotes, jsonModel, record, fieldMappingInfo);
                    replacedRecipient.put("private_notes", privateNotes);
                }

                JSONObject inPersonSignerInfo = replacedRecipient.optJSONObject("in_person_signer_info");
                if (inPersonSignerInfo != null) {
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
                if (verificationInfo != null) {
                    String phonenumber = verificationInfo.optString("phonenumber", null);
                    if (phonenumber != null) {
                        phonenumber = MailMergeFieldUtil.replaceFieldsInText(userBean, phonenumber, jsonModel, record, fieldMappingInfo);;
                        verificationInfo.put("phonenumber", phonenumber);
                    }
                    String code = verificationInfo.optString("code", null);
                    if (code != null) {
                        code = MailMergeFieldUtil.replaceFieldsInText(userBean, code, jsonModel, record, fieldMappingInfo);;
                        verificationInfo.put("code", code);
                    }
                }

                // Entries without "email" use a 1-based positional key, e.g. the third entry reads
                // "recipient_3". optString without a default yields "" if that key is also
                // missing, and such an entry adds no signer.
                String emailKey = "email";
                String emailId = replacedRecipient.optString(emailKey, null);
                if (emailId == null) {
                    emailKey = "recipient_" + (i + 1);
                    emailId = replacedRecipient.optString(emailKey);
                }

                logger.log(Level.INFO, "MAILMERGE: SIGNER EMAIL LENGTH BEFORE REPLACE {0}", emailId.length());
                emailId = MailMergeFieldUtil.replaceFieldIdsInEmail(userBean, emailId, jsonModel, record);
                logger.log(Level.INFO, "MAILMERGE: SIGNER EMAIL LENGTH AFTER REPLACE {0}", emailId.length());
                String[] emails = emailId.split(",");
                for(int j = 0; j < emails.length; j++) {
                    String email = emails[j];
                    if(!"".equals(email)) {
                        // Positional keys are renumbered from the output size so they stay
                        // sequential. With two signers already added, the next is stored as
                        // "recipient_3".
                        emailKey = emailKey.equals("email") ? emailKey : "recipient_" + (replacedSigners.length() + 1);
                        replacedRecipient.put(emailKey, email);
                        String recipientName = replacedRecipient.optString("recipient_name", null);
                        if (recipientName != null) {
                            recipientName = MailMergeFieldUtil.replaceFieldsInText(userBean, recipientName, jsonModel, record, fieldMappingInfo);
                            if("".equals(recipientName)) {
                               // A name that resolves to empty text is replaced with one derived
                               // from the email.
                               recipientName = CommonUtils.getNameFromEmail(email); 
                            }
                            replacedRecipient.put("recipient_name", recipientName);
                        }
                        // A clone is stored because replacedRecipient is overwritten for the next
                        // email in the same entry.
                        replacedSigners.put(CommonUtils.cloneJsonObject(replacedRecipient));
                    } 
                }
            }
        }

        logger.log(Level.INFO, "MAILMERGE: RECIPIENTS LENGTH AFTER REPLACE {0}", replacedSigners.length());
        return replacedSigners;
    }

    /**
     * The order of conditionInfos matters: the first satisfied condition's recipient_info wins. A
     * "condition_id" of "ignore" ends the search at once, and the recipient keeps its configured
     * email. Returns null when nothing matches.
     */
    private static JSONObject getConditionalSignerInfo(JSONArray conditionInfos, JSONObject conditions, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        for (int i = 0; i < conditionInfos.length(); i++) {
            JSONObject conditionInfo = conditionInfos.optJSONObject(i);
            String conditionId = conditionInfo.optString("condition_id");

            if ("ignore".equals(conditionId)) {
                break;
            }
            JSONObject recipientInfo = conditionInfo.optJSONObject("recipient_info");
            JSONObject conditonInfo = conditions.optJSONObject(conditionId);
            if (MailMergeRecordUtil.isConditionSatisfied(conditonInfo, jsonModel, record)) {
                return recipientInfo;
            }
        }
        return null;
    }

	/**
	 * Builds a PDF of the job report. The job page is fetched from the local server with the
	 * current ticket, then rendered by headless Chrome. Returns null if rendering leaves no PDF or
	 * anything throws, so callers must handle null.
	 */
	public static byte[] downloadJobReport(String encryptedJobId) {
        try {
            logger.log(Level.INFO, "DOWNLOAD JOB REPORT CALLED FOR {0}", encryptedJobId);
            String inputUrl = "http://localhost:8080/writer/v1/mailmerge/job/" + encryptedJobId;
            inputUrl += "?ticket=" + ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
            inputUrl += "&plainview=true";
            String outputDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "mmjobsreport";
            new File(outputDir).mkdirs();
            // Random file names keep concurrent report downloads from overwriting each other.
            String htmlFilePath = outputDir + File.separator + CommonUtils.generateRandomString() + ".html";
            String pdfFilePath = outputDir + File.separator + CommonUtils.generateRandomString() + ".pdf";

            downloadHtmlFromUrl(inputUrl, htmlFilePath);
            HeadlessBrowserOperation.renderUsingHeadlessChrome(htmlFilePath, pdfFilePath);
            if (!new File(pdfFilePath).exists()) {
                return null;
            }
            logger.log(Level.INFO, "JOB REPORT PDF CREATED.");
            byte[] pdfBytes = FileUtil.read(pdfFilePath);
            FileUtil.removeFile(pdfFilePath);
            FileUtil.removeFile(htmlFilePath);
            return pdfBytes;
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN GENERATING JOB REPORT Exception: ", e);
        }

        return null;
    }

    public static void downloadHtmlFromUrl(String pageUrl, String outputUrl) throws Exception {
        try {
            URL url = new URL(pageUrl);
            HttpURLConnection urlconn = (HttpURLConnection) url.openConnection();
            // Timeouts are in milliseconds: 100 s to connect, 10 s between reads.
            urlconn.setConnectTimeout(100000);
            urlconn.setReadTimeout(10000);
            urlconn.setRequestMethod("GET");
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();

            // The caller's IP, user agent and signed IP are forwarded, so the local request
            // carries the original client's context. Without a current request, none are sent.
            if (httpReq != null) {
                ZWIAMApi iamAPi = ZWApiFactory.getInstance().getZWIamApi();
                urlconn.setRequestProperty("REMOTE_USER_IP", iamAPi.getRemoteIpAddress(httpReq));
                urlconn.setRequestProperty("Z-UserAgent", IAMUtil.getUserAgent(httpReq));
                urlconn.setRequestProperty("Z-SIGNED_REMOTE_USER_IP", iamAPi.generateRemoteUserIPSignature(httpReq));
            }

            urlconn.connect();
            BufferedReader buf = new BufferedReader(new InputStreamReader(urlconn.getInputStream()));
            String line;
            String htmlContent = "";

            // Lines are rejoined with "\n", so original line endings are not kept. Reading and
            // getBytes both use the platform default charset.
            while ((line = buf.readLine()) != null) {
                htmlContent = htmlContent.concat(line);
                htmlContent = htmlContent.concat("\n");
            }
            FileUtil.write(outputUrl, htmlContent.getBytes());
            buf.close();
        } catch (IOException ie) {
            logger.log(Level.WARNING, "EXCEPTION IN DOWNLOADING JOB REPORT Exception: ", ie);
        }
    }

    /**
     * Applies the same status to every record. An empty list writes nothing.
     */
    public static void updateRecordsMainStatus(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> rInfos, int status) throws Exception {
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        for (ZWMailMergeRecordInfo rInfo : rInfos) {
            mailMergeApi.updateRecordStatus(jobInfo, rInfo, status);
        }
    }

	/**
	 * Maps operation state to a record status: 0 yet to start, 1 in progress, 101 failed,
	 * otherwise 100. The checks run in that order, so an earlier match wins.
	 */
	public static void updateRecordMainStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo rInfo) {
		try {
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			int recordStatus = 100;
			int currentRecordStatus = rInfo.getStatus();
			JSONObject operationInfo = rInfo.getOperationInfo();

			if (MailMergeJobOperationUtil.isRecordYetToStart(operationInfo)) {
				recordStatus = 0;
			} else if (MailMergeJobOperationUtil.isRecordInProgress(operationInfo)) {
				recordStatus = 1;
			} else if (MailMergeJobOperationUtil.isRecordFailed(operationInfo)) {
				recordStatus = 101;
			}
			// The status is written only when it changes. Failures are logged and not thrown.
			if (currentRecordStatus != recordStatus) {
				mailMergeApi.updateRecordStatus(jobInfo, rInfo, recordStatus);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN UPDATING RECORD STATUS TO COMPLETE Exception: ", e);
		}
	}

	public static int updateJobCompletionStatus(ZWMailMergeJobInfo jobInfo) {
        return updateJobCompletionStatus(jobInfo, false);
    }



	/**
	 * A job counts as complete when every record has status 100 or 101, so failed records still
	 * complete it. A job with zero records matches 0 == 0 and is complete. forceUpdate skips this
	 * check.
	 */
	public static int updateJobCompletionStatus(ZWMailMergeJobInfo jobInfo, boolean forceUpdate) {
        int jobStatus = jobInfo.getStatus();
        try {
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            List<Integer> completedList = new ArrayList<>();
            completedList.add(100);
            completedList.add(101);
            int completedRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, completedList);
            int totalRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, null);

            boolean isJobComplete = (completedRecordCount == totalRecordCount);
            logger.log(Level.INFO, "completed record count : {0} total record count : {1} is job complete : {2}", new Object[] { completedRecordCount, totalRecordCount, isJobComplete });

            if (isJobComplete || forceUpdate) {
                DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);

                JSONObject details = new JSONObject();
                details.put("jobId", jobInfo.getJobId());
                details.put("soid", jobInfo.getSOID());
                details.put("forceUpdate", forceUpdate);
                TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
                // The update runs under a lock keyed by the job id, so concurrent finishing
                // records of one job do not race on the status change.
                JSONObject response = bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", String.valueOf(jobInfo.getJobId()), TransactionBean.OPERATION_TYPE.MM_JOB_STATUS_UPDATE, details);
                // optInt gives 0 if the response has no "status".
                jobStatus = response.optInt("status");
            }
            logger.log(Level.INFO, "JOB STATUS: {0}", jobStatus);
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN UPDATING JOB STATUS TO COMPLETE Exception: ", e);
        }

        // Without an update, or on an exception, this returns the status jobInfo already held.
        return jobStatus;
    }

    /**
     * Marks the credit-point job as completed. This is a no-op without "credit_points_info", and
     * failures are only logged. Missing "zid" or "job_id" read as 0.
     */
    public static void updateCreditPoint(ZWMailMergeJobInfo jobInfo) {
        try {
            JSONObject addInfo = jobInfo.getAdditionalInfo();
            JSONObject creditPointsInfo = addInfo.optJSONObject("credit_points_info");
            if (creditPointsInfo != null) {
                long zId = creditPointsInfo.optLong("zid");
                long jobId = creditPointsInfo.optLong("job_id");

                boolean jobCompleteStatus = ZWApiFactory.getInstance().getZWSkuApi().completed(zId, jobId);
                logger.log(Level.INFO, "Creditpoints job complete status - {0} : zId - {1} : jobId - {2}", new Object[] { jobCompleteStatus, zId, jobId });
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "COMMIT POINTS ON JOB COMPLETE FAILED", e);
        }
    }

    /**
     * Every operation status must be a success or 14. A record with no operation entries counts as
     * successful.
     */
    public static boolean isRecordSuccessForCreditPoint(ZWMailMergeRecordInfo recordInfo) {
        JSONObject statusObj = recordInfo.getOperationInfo();
        Iterator<?> keys = statusObj.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            int status = statusObj.getInt(key);
            if (!MailMergeJobOperationUtil.isRecordSuccess(status) && status != 14) {
                return false;
            }
        }

        return true;
    }

	/**
	 * soid must parse as a long, or NumberFormatException is thrown. Each operation in the job's
	 * output type that allows SKUs is charged recordLength units.
	 */
	public static ZWSkuJob getZWSKUJobForFormAutomationRecord(ZWMailMergeJobInfo jobInfo, String soid, int recordLength, int jobType) throws Exception {

        String currentUserZuid = jobInfo.getCurrentUserId();
        long zId = Long.parseLong(soid);
        ZWSkuJob job = new ZWSkuJob(zId, currentUserZuid);
        job.setJobType(jobType);

        JSONObject types = MailMergeUtil.getClassAsJson(MailMergeConstants.JOBS.TYPE.class);
        Iterator it = types.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            int operation = types.optInt(key);
            if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation)) {
                if (MailMergeJobOperationUtil.isSKUAllowed(operation)) {
                    String format = getAttachmentFormat(jobInfo, operation);
                    long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
                    // Every SKU-allowed operation needs an entry in this map, or intValue throws
                    // NullPointerException.
                    job.addOutputMapping(MailMergeConstants.SKU_CONST.JOB_TYPE_SKU_DELEVERY_TYPE_MAP.get(operation).intValue(), skuId);
                    job.addSkuJob(skuId, recordLength);
                }
            }
        }
        logger.log(Level.INFO, "SKU_MAP {0} OUTPUT_MAP {1}", new Object[] { job.getSkuMap(), job.getSkuOutputMap() });
        return job;
    }

	/**
	 * Nothing happens when recordLength is zero or negative. With "credit_points_info", usage is
	 * committed against the SKU of the job's output type. Without it, only automation jobs are
	 * charged, through the form automation path. Failures are logged, not thrown.
	 */
	public static void updateCreditPointForRecord(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int recordLength) {
        try {
            if (recordLength > 0) {
                JSONObject addInfo = jobInfo.getAdditionalInfo();
                JSONObject creditPointsInfo = addInfo.optJSONObject("credit_points_info");
                int jobType = jobInfo.getOutputType();
                ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();

                if (creditPointsInfo != null) {

                    long zId = creditPointsInfo.optLong("zid");
                    long jobId = creditPointsInfo.optLong("job_id");
                    String format = getAttachmentFormat(jobInfo, jobType);
                    long skuId = MailMergeJobOperationUtil.getZWSkuId(format);

                    boolean jobCompleteStatus = zsSkuApi.commitUsage(zId, jobId, skuId, recordLength);
                    logger.log(Level.INFO, "Record Creditpoints usage status - {0} : zId - {1} : jobId - {2} : record length {3}", new Object[] { jobCompleteStatus, zId, jobId, recordLength });
                } else {
                    if (MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory())) {
                        updateCreditPointForFormAutomationRecord(jobInfo, recordsInfo, recordLength);
                    }
                }
            }

        } catch (Exception e) {
            logger.log(Level.WARNING, "CREDIT POINT REDUCTION FAILED", e);
        }
    }

}
