package com.zoho.writer.lib.mailmerge;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.I18N;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.WriterPropertyUtil;
import com.zoho.writer.lib.util.ZWFileInfoBean;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {

    private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

    public static ZWMailMergeJobInfo createJob(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, ZWMailmergeJobMetaInfoBean jobMetaInfoBean, MailMergeConnector connector, int recordLen) throws Exception {

        // -1 marks "no id yet". handleScheduleFailure skips the lookup for it, so a failure before
        // an id is generated only logs and rethrows.
        long jobId = -1;
        String zDocFilePath = "";
        try {
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            String authorId = jobMetaInfoBean.getAuthorId();
            String currentUserZuid = jobMetaInfoBean.getZuid();
            ZWFileInfoBean fileInfo = jobMetaInfoBean.getFileInfo();
            String resourceId = fileInfo.getId();
            JSONObject jobAdditionalInfo = jobMetaInfoBean.getJobAddInfo();

            boolean isMailMergeDocument = MailMergeIntegUtil.isMailMergeDocument(userBean);
            // For a mail-merge document, the document's own id is kept under DOCUMENT_RESOURCE_ID.
            // The job, the label check and the stored row then use the template's resource id
            // instead.
            if (isMailMergeDocument) {
                jobAdditionalInfo.put("DOCUMENT_RESOURCE_ID", resourceId);
                DocumentDetailsBean tuserBean = MailMergeIntegUtil.getTemplateDocBean(userBean, jsonModel);
                resourceId = tuserBean.getResourceId();
            }

            long executeTime = jobMetaInfoBean.getExecuteTime();
            int jobType = jobMetaInfoBean.getJobType();
            int category = jobMetaInfoBean.getCategory();
            logger.log(Level.INFO, "MAILMERGE: CREATING MAILMERGE SCHEDULER JOB FOR {0}, SCHEDULE TIME: {1}", new Object[] { resourceId, executeTime });
            /** Create Mail Merge scheduler job **/
            jobId = generateSASJobId(currentUserZuid);
            if (fileInfo.getBytes() != null) {
                zDocFilePath = MailMergeJobAttachmentUtil.storeZDoc(userBean, fileInfo, jobId);
            }

            if (!userBean.isRemote() && MailMergeJobOperationUtil.isSKUAllowed(jobType)) {

                JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAdditionalInfo, jobType);

                // Test mode only updates the test limit and submits nothing for credit points.
                // credit_points_info is recorded only when submitJob returns a positive id.
                if (jobAdditionalInfo.optBoolean("test_mode")) {
                    MailMergeJobOperationUtil.updateTestModeLimit(userBean, recordLen, jobAdditionalInfo);
                } else if (MailMergeJobOperationUtil.isMailMergeJob(category)) {
                    String soid = getSoid(userBean);
                    // A non-numeric soid throws here. The outer catch then marks the job failed
                    // and rethrows.
                    long zId = Long.parseLong(soid);
                    String format = getAttachmentFormat(jobAdditionalInfo, jobType);
                    ZWSkuJob job = MailMergeJobOperationUtil.getZWSkuJob(userBean, zId, jobType, operationInfo, format, recordLen);
                    job.setScheduleTime(jobMetaInfoBean.getExecuteTime());
                    job.setAdditionalInfo("encrypted_report_id", encryptJobIds(soid, jobId, -1));
                    long creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);

                    if (creditPointJobId > 0) {
                        JSONObject creditPointsInfo = new JSONObject();
                        creditPointsInfo.put("zid", zId);
                        creditPointsInfo.put("job_id", creditPointJobId);
                        jobAdditionalInfo.put("credit_points_info", creditPointsInfo);
                    }
                }
            }

            jobAdditionalInfo.put("document_name", fileInfo.getName());
            jobAdditionalInfo.put("source", jsonModel.getSource());
            jobAdditionalInfo.put("language", fileInfo.getLanguage());
            jobAdditionalInfo.put("version", fileInfo.getVersion());
            jobAdditionalInfo.put("encryption_id", GeneralUtils.encryptionAndEncode(String.valueOf(jobId), false));

            if (!userBean.isRemote()) {
                ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
                ZWIAMUser user = iamApi.getUser(currentUserZuid);
                if (user.isClientPortalUser()) {
                    jobAdditionalInfo.put("zaid", user.getZAID());
                }
            }

            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            // The label check uses the possibly replaced resource id, so for mail-merge documents
            // it tests the template.
            boolean isLabelDocument = documentMgmtApi.isResourceLabelDocument(userBean.getOwnerZuidString(), resourceId);
            if (isLabelDocument) {
                jobAdditionalInfo.put("is_label_document", isLabelDocument);
                jobAdditionalInfo.put("label_count_per_page", DocumentUtil.getLabelCountPerPage(userBean));
                logger.log(Level.INFO, "IsLabelDocument value to be added in MailMerge Job Scheduler is::{0} for RId::{1}", new Object[] { isLabelDocument, resourceId });
            }

            // Merge data is stored apart from the job only for RL, concised, label, or
            // field-mapped merges. Its location is saved as mailmerge_info.
            if (jobMetaInfoBean.isRL() || jobAdditionalInfo.optBoolean("isconcisedjob") || jsonModel.getRLRecords() != null || jobAdditionalInfo.optBoolean("islabel") || jsonModel.getFieldMapping() != null) {
                JSONObject mailmergeInfo = MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobId, jsonModel.toJSON());
                jobAdditionalInfo.put("mailmerge_info", mailmergeInfo);
            }

            JSONObject infoObj = jsonModel.getInfo();
            if (infoObj != null) {
                // optString with a null default makes put drop the key, so missing info fields are
                // absent rather than empty.
                jobAdditionalInfo.put("TEMPLATE_RESOURCE_ID", infoObj.optString("TEMPLATE_RESOURCE_ID", null));
                jobAdditionalInfo.put("module", MailMergeZCRMConnector.getModuleName(userBean, infoObj));
                jobAdditionalInfo.put("formid", infoObj.optString("formid", null));
            }

            jobAdditionalInfo.put("management_type", userBean.getDocumentManagement());

            // A "type" supplied by the caller is kept. Otherwise it follows the run time: -1 gives
            // asynchronous.
            if (!jobAdditionalInfo.has("type")) {
                jobAdditionalInfo.put("type", (executeTime == -1) ? "asynchronous" : "scheduled");
            }

            // A set run time wins over RL. Scheduled jobs get 4, immediate RL jobs get 6, and
            // everything else gets 0.
            int jobStatus = 0;
            if (executeTime != -1) {
                jobStatus = 4;
            } else if (jobMetaInfoBean.isRL()) {
                jobStatus = 6;
            }

            String soid = getSoid(userBean);

            // This must stay after the "type" and status choices above, which rely on -1 still
            // meaning "run now". Only here is -1 replaced by the current time for the stored run
            // time.
            executeTime = (executeTime != -1) ? executeTime : System.currentTimeMillis();

            mailMergeApi.addJobInfo(soid, jobId, authorId, resourceId, zDocFilePath, currentUserZuid, WriterConstants.ZFS.SERVICETYPE_WRITER, jobType, System.currentTimeMillis(), executeTime, jobStatus, jobAdditionalInfo, category);
            logger.log(Level.INFO, "ZUID: {0} MAILMERGE: NEW JOB CREATED : {1}", new Object[] { currentUserZuid, String.valueOf(jobId) });

            // The stored job is read back so that the returned info and the alert reflect what was
            // persisted.
            ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);

            Map<String, Object> info = new HashMap<>();
            info.put("jobMetaInfoBean", jobMetaInfoBean);
            info.put("jobInfo", jobInfo);
            info.put("jsonModel", jsonModel);
            WriterInMemoryTaskExecutor.makeMergeAndEmailAlert(info);
            return jobInfo;
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SCHEDULING JOBS Exception: ", e);
            handleScheduleFailure(userBean, jobId);
            throw e;
        }
    }

    public static void addRecordsToJob(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel, ZWMailMergeJobInfo jobInfo, JSONArray records, long executeTime, boolean scheduleOneTimeJob) throws Exception {

        String currentUserZuid = jobInfo.getCurrentUserId();
        long jobId = jobInfo.getJobId();

        int recordsLength = records.length();

        logger.log(Level.INFO, "ZUID: {0} ADD ONE TIME JOB RECORDS LENGTH: {1}", new Object[] { currentUserZuid, recordsLength });

        List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<>();
        for (int i = 0; i < recordsLength; i++) {
            JSONObject record = records.optJSONObject(i);
            // SEQUENCE defaults to the 1-based array position; for example, the third entry gets
            // 3. An explicit SEQUENCE is kept. Every entry must be a JSON object.
            if (!record.has("SEQUENCE")) {
                record.put("SEQUENCE", i + 1);
            }
            ZWMailMergeRecordInfo recordInfo = getZWMailMergeRecordInfo(userBean, jobInfo, record, executeTime);
            recordsInfo.add(recordInfo);
        }

        ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        // Failed records are only logged. The full list, including them, is still scheduled and
        // set on jobInfo below.
        List<ZWMailMergeRecordInfo> failedrecords = mailmergeApi.addRecordsInfo(jobInfo, recordsInfo);
        if (failedrecords != null && failedrecords.size() > 0) {
            logger.log(Level.INFO, "SOME OF THE RECORDS ARE FAILED IN JOB: {0}", new Object[] { String.valueOf(jobId) });
        }
        if (scheduleOneTimeJob) {
            // Batches with no run time start 10000 ms (10 seconds) from now, whereas a single
            // record in addRecordToJob starts immediately.
            executeTime = (executeTime != -1) ? executeTime : System.currentTimeMillis() + 10000;
            MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, recordsInfo, executeTime);
        }

        jobInfo.setRecords(recordsInfo);
    }

    public static ZWMailMergeRecordInfo addRecordToJob(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel, ZWMailMergeJobInfo jobInfo, JSONObject record, long executeTime, boolean scheduleOneTimeJob) throws Exception {

        ZWMailMergeRecordInfo recordInfo = getZWMailMergeRecordInfo(userBean, jobInfo, record, executeTime);

        ZWApiFactory.getInstance().getZWMailMergeJobApi().addRecordInfo(jobInfo, recordInfo.getRecordId(), record, recordInfo.getOperationInfo(), recordInfo.getStatus(), recordInfo.getAdditionalInfo());

        if (scheduleOneTimeJob) {
            executeTime = (executeTime != -1) ? executeTime : System.currentTimeMillis();
            MailMergeSchedulerUtil.scheduleRecordAsOneTimeJob(jobInfo, recordInfo, executeTime);
        }

        logger.log(Level.INFO, "RECORD ADDED: {0}", new Object[] { String.valueOf(recordInfo.getRecordId()) });

        return recordInfo;
    }

    private static ZWMailMergeRecordInfo getZWMailMergeRecordInfo(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, JSONObject record, long executeTime) throws Exception {
        long jobId = jobInfo.getJobId();
        String currentUserZuid = jobInfo.getCurrentUserId();

        long recordId = generateSASJobId(currentUserZuid);
        JSONObject recordAddInfo = new JSONObject();

        // The order matters: the caller's zoho_record_id is copied to zoho_mainrecord_id before
        // being overwritten with the new record id. If the record has no zoho_record_id, opt gives
        // null, and org.json's put with null drops the key instead of storing it.
        record.put("zoho_mainrecord_id", record.opt("zoho_record_id"));
        record.put("zoho_record_id", String.valueOf(recordId));

        // A scheduled run time gives status 5, and -1 gives 0. Each record gets its own id from
        // generateSASJobId.
        int recordStatus = (executeTime != -1) ? 5 : 0;

        JSONObject statusObj = MailMergeJobOperationUtil.getRecordStatusObject(jobInfo.getOutputType(), recordStatus);

        return new ZWMailMergeRecordInfo(recordId, jobId, record, recordStatus, statusObj, 0, recordAddInfo);
    }

    /**
     * Valid IAM users get an id from the one-time job API. Any other zuid gets a random number.
     */
    private static long generateSASJobId(String currentUserZuid) throws Exception {
        long sasId = -1;
        if (UserUtils.isValidIAMUser(currentUserZuid)) {
            sasId = ZWApiFactory.getInstance().getZWOneTimeJobApi().generateJobId(currentUserZuid);
        } else {
            sasId = CommonUtils.getRandomNumber();
        }

        // -1 is refused because createJob and handleScheduleFailure use -1 to mean that no job
        // exists.
        if (sasId == -1) {
            throw new Exception("JOB ID GENERATED AS -1");
        }

        return sasId;
    }

    private static void sendJobNotificationMailForEmailSchedule(DocumentDetailsBean userBean, ZWMailmergeJobMetaInfoBean jobMetaInfo, ZWMailMergeJobInfo jobInfo) {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        userBean.getDocumentId();

        try {
            JSONObject jobAddInfo = jobInfo.getAdditionalInfo();

            // API merges, test mode, and templates without mm_initiate_email send no mail. Any
            // failure, including a missing defaults object, is only logged, so this never throws.
            if ("api".equals(jobAddInfo.optString("merge_for"))) {
                return;
            }

            boolean testMode = jobAddInfo.optBoolean("test_mode", false);
            if (testMode) {
                return;
            }

            JSONObject fileContent = jobMetaInfo.getFileInfo().getFileContent();
            JSONObject defaults = fileContent.optJSONObject("defaults");
            boolean sendInitiatedEmail = defaults.optBoolean("mm_initiate_email");

            if (!sendInitiatedEmail) {
                return;
            }

            String resourceId = jobInfo.getResourceId();
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);

            int source = getSource(jobInfo);
            MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
            String domain = connector.getDomain(userBean);

            String uniqueId = encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1);

            String documentUrl = domain + "/writer/open/" + resourceId;
            String url = documentUrl + "/mergereports/" + uniqueId;
            String documentName = resourceInfo.getName();
            String subject = I18N.getDynamicMsg("writer.mailmergemailnotification.SUBJECT", new String[] { documentName }, user.getLanguage());
            // User-controlled names pass through escapeHtml before they are placed in the HTML
            // body.
            String documentLink = "<a href='" + documentUrl + "'><b>" + escapeHtml(documentName) + "</b></a>";
            String messageBody = "<div>" + I18N.getDynamicMsg("writer.mailmergeemailnotification.MESSAGE", new String[] { escapeHtml(user.getFullName()), "<br><br>", "<a href='" + url + "'>", "</a>", documentLink }, user.getLanguage()) + "</div>";
            messageBody += "<br><br>" + getMergeLogsNote(jobInfo, user);

            boolean useEditorSettings = false;
            String completeBody = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);

            String to = user.getPrimaryEmail();
            MailUtil.sendMailForMailMerge(userBean, DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, to, null, null, null, subject, completeBody, "0_0", null, null, useEditorSettings, false, null);
            logger.log(Level.INFO, "NOTIFICATION MAIL SENT FOR JOBID: {0}, REPORT URL: {1}", new Object[] { String.valueOf(jobInfo.getJobId()), url });
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in sending job notification mail. Exception: ", e);
        }
    }

    /**
     * The property defaults to 90 days. A non-numeric value throws, and the calling mail method
     * then only logs the error.
     */
    private static String getMergeLogsNote(ZWMailMergeJobInfo jobInfo, ZWIAMUser user) throws Exception {
        String daysStr = WriterPropertyUtil.getProperty("mailmerge_delete_oldjobs_period_days");
        if (daysStr == null) {
            daysStr = "90"; // Default value
        }
        int days = Integer.parseInt(daysStr);

        Calendar calendar = Calendar.getInstance();
        // The expiry is the scheduled time plus the configured days. It is formatted with the
        // server's default zone and locale, for example "05 March, …" style output.
        calendar.setTimeInMillis(jobInfo.getScheduledTime());
        calendar.add(Calendar.DATE, days);
        long deleteMillisecs = calendar.getTimeInMillis();

        Date date = new Date(deleteMillisecs);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy");
        String formttedDate = sdf.format(date);

        String note = "<div style='font-size: 11px; color: rgb(102,102,102);'>"
                + "<div style='padding-left: 2px; border-radius: 2px;color: #435769; border: 1px #EFE7CF solid; background-color: #FFF4D7;'><span style='color: black; border: 1px black solid; width: 12px; height: 12px; display: inline-block; border-radius: 100%; font-size: 10px; text-align: center; margin: 5px;'>i</span>"
                + I18N.getDynamicMsg("writer.mailmergeemailnotification.LOGS_EXPIRE_DATE_MSG", new String[] { formttedDate }, user.getLanguage()) + "</div>" + "<div style='margin-top: 10px;'>" + I18N.getDynamicMsg("writer.mailmergeemailnotification.LOGS_DELETE_NOTE", new String[] { daysStr }, user.getLanguage()) + "</div></div>";
        return note;
    }

    /**
     * Sending here is opt-in: send_job_completed_notification must be true. The mail is skipped
     * silently for API merges, non-mail-merge categories, an empty resource id, or an unknown
     * user. Errors are only logged.
     */
    public static void sendJobCompletionNotificationMailForSchedule(ZWMailMergeJobInfo jobInfo) {
        try {
            DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);
            String currentUserZuid = userBean.getCurrentUserZuidString();
            String resourceId = userBean.getResourceId();
            if (resourceId == null || "".equals(resourceId)) {
                return;
            }

            JSONObject jobAddInfo = jobInfo.getAdditionalInfo();

            if (!jobAddInfo.optBoolean("send_job_completed_notification") || "api".equals(jobAddInfo.optString("merge_for"))) {
                return;
            }

            if (!MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory())) {
                return;
            }

            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
            if (user == null) {
                return;
            }

            int source = getSource(jobInfo);
            MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
            String domain = connector.getDomain(userBean);
            String documentLink = domain + "/writer/open/" + resourceId;
            String documentName = "<a href='" + documentLink + "' target='_blank' rel='noreferrer'>" + escapeHtml(jobAddInfo.optString("document_name")) + "</a>";

            String uniqueId = encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1);

            String url = documentLink + "/mergereports/" + uniqueId;
            String to = user.getPrimaryEmail();
            // The subject's only parameter is a fixed check-mark character.
            String subject = I18N.getDynamicMsg("writer.mailmergesuccessnotification.SUBJECT", new String[] { "\u2705" }, user.getLanguage());
            String messageBody = "<div>" + I18N.getDynamicMsg("writer.mailmergesuccessnotification.MESSAGE", new String[] { escapeHtml(user.getFullName()), "<br><br>", documentName, "<a href='" + url + "'>", "</a>" }, user.getLanguage()) + "</div>";
            messageBody += "<br><br>" + getMergeLogsNote(jobInfo, user);

            boolean useEditorSettings = false;
            String completeBody = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);

            MailUtil.sendMailForMailMerge(userBean, DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, to, null, null, null, subject, completeBody, "0_0", null, null, useEditorSettings, false, null);
            logger.log(Level.INFO, "NOTIFICATION MAIL SENT FOR JOBID: {0}, REPORT URL: {1}", new Object[] { String.valueOf(jobInfo.getJobId()), url });
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in sending job completed notification mail", e);
        }
    }

    /**
     * Null is returned as null. Five characters are escaped; for example, A<B & 'C' becomes A&lt;B
     * &amp; &#39;C&#39;.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Credit points are handled before the status is set to 21. Errors here are only logged, so
     * they never replace the exception that createJob rethrows.
     */
    private static void handleScheduleFailure(DocumentDetailsBean userBean, long jobId) {
        logger.log(Level.INFO, "HANDLE FAILED JOBS CALLED FOR {0}", new Object[] { jobId });
        try {
            if (jobId != -1) {
                ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                ZWMailMergeJobInfo jobInfo = mailmergeApi.getJobInfo(getSoid(userBean), jobId);

                if (jobInfo != null) {
                    updateCreditPoint(jobInfo);
                    mailmergeApi.updateJobStatus(jobInfo, 21);
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN HANDLE FAILED JOBS", e);
        }
    }

    /**
     * Every key in the record's operation info is set to the same status in place, so recordInfo
     * reflects the change. The whole object is then persisted, even when it is empty.
     */
    public static void updateAllOperationStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int recordstatus) throws Exception {
        JSONObject statusObj = recordInfo.getOperationInfo();
        Iterator it = statusObj.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            statusObj.put(key, recordstatus);
        }
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, statusObj);
    }
}
