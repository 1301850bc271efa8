package com.zoho.writer.lib.mailmerge;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.writer.lib.common.constants.DocumentConstants;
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
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import com.zoho.writer.lib.util.UserUtils;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers for mail merge jobs: rescheduling, deletion, handling related-list completion,
 * and working out per-record attachment name, format, password and recipients.
 */
public class MailMergeJobUtil {

    private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

    /**
     * Clamps a scheduleTime of -1 or one in the past to now, and only then sets job status 1.
     * Records and the repetitive job fire 1000 ms after scheduleTime, but the stored time has no
     * offset. Example: a scheduleTime of now-5000 becomes now, the records fire at now+1000, and
     * now is stored.
     */
    public static void rescheduleRecords(ZWMailMergeJobInfo jobInfo, long scheduleTime) throws Exception {
        long jobId = jobInfo.getJobId();
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        int source = getSource(jobInfo);
        MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
        if (scheduleTime == -1 || scheduleTime < System.currentTimeMillis()) {
            scheduleTime = System.currentTimeMillis();
            mailMergeApi.updateJobStatus(jobInfo, 1);
        }
        List<ZWMailMergeRecordInfo> recordsInfo = mailMergeApi.getRecordsInfo(jobInfo);
        for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
            long recordId = recordInfo.getRecordId();
            // Existing one-time jobs are deleted first so that no record ends up scheduled twice.
            MailMergeSchedulerUtil.deleteOneTimeJob(recordId);
        }
        MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(recordsInfo, (scheduleTime + 1000), true);
        // The repetitive job is only needed for batch processing, and it is also deleted before
        // being recreated.
        if (isBatchProcessNeeded(jobInfo, connector)) {
            MailMergeSchedulerUtil.deleteRepetitiveJob(jobId);
            MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobId, (scheduleTime + 1000), true);
        }
        mailMergeApi.updateJobScheduledTime(jobInfo, scheduleTime);
    }

    /**
     * Never throws. A null or empty job list gives NO_JOBS_PRESENT. A failing job does not stop
     * the others; its id goes into FAILED_JOBS. DB_META_CLEANED is true even when some jobs
     * failed. If the lookup itself throws, the response is empty.
     */
    public static JSONObject deleteResourceBasedMailMergeJobs(DocumentDetailsBean docBean) {
        JSONObject response = new JSONObject();
        try {
            logger.log(Level.INFO, "DELETE ALL RESOURCE BASED JOBS CALLED FOR {0}", new Object[]{docBean.getResourceId()});
            ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            List<ZWMailMergeJobInfo> jobs = mailMergeJob.getJobsList(getSoid(docBean), docBean.getResourceId(), MailMergeJobOperationUtil.getAllJobCatogery(), -1, -1);
            if (jobs == null || jobs.size() == 0) {
                response.put("RESPONSE", "NO_JOBS_PRESENT");
                return response;
            }
            JSONArray failedJobs = new JSONArray();
            for (ZWMailMergeJobInfo jobInfo : jobs) {
                try {
                    deleteJob(jobInfo);
                }
                catch (Exception e) {
                    failedJobs.put(jobInfo.getJobId());
                    logger.log(Level.WARNING, "EXCEPTION IN DELETING MAILMERGE JOB DFILE FOR " + jobInfo.getJobId() + " Exception: ", e);
                }
            }
            response.put("DB_META_CLEANED", true);
            response.put("FAILED_JOBS", failedJobs);
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN DELETING RESOURCE BASED MAILMERGE JOBS Exception: ", e);
        }
        finally {
            logger.log(Level.INFO, "RESPONSE: {0}", new Object[]{response});
        }
        return response;
    }

    /**
     * Files are deleted before the job row. If file deletion throws, the row is kept.
     */
    public static void deleteJob(ZWMailMergeJobInfo jobInfo) throws Exception {
        ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        deleteJobDFiles(jobInfo);
        mailmergeApi.deleteMailMergeJob(jobInfo);
    }

    /**
     * Handles the related-list completion callback. It returns an empty response when the job is
     * gone or aborted. Failure statuses depend on how far it got: before the merge data is stored,
     * records get 1011 and the job 23; after that, records get 104 and the job 21. The exception
     * is always rethrown, so callers never receive the FAILED response.
     */
    public static JSONObject handleRLRecordCompletionNotification(String soid, long jobId, String zgid, String filePath, String id, String kmstoken) throws Exception {
        JSONObject response = new JSONObject();
        ZWMailMergeJobApi mailmergeApi = null;
        ZWMailMergeJobInfo jobInfo = null;
        boolean rlDataSaved = false;
        try {
            mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            jobInfo = mailmergeApi.getJobInfo(soid, jobId);
            if (jobInfo == null || MailMergeJobOperationUtil.isJobAborted(jobInfo.getStatus())) {
                return response;
            }
            logger.log(Level.INFO, "CRM RESPONSE: FILEPATH:{0}...zgid:{1}", new Object[]{filePath, zgid});
            byte[] fileBytes = null;
            // A null or empty kmstoken selects the plain getDFile call.
            if(kmstoken!=null && !kmstoken.isEmpty()) {
                fileBytes = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement()).getOtherServiceDFile(zgid, "-1", WriterConstants.ZFS.SERVICETYPE_CRM, filePath, kmstoken);
            } else {
                fileBytes = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement()).getDFile(zgid, "-1", WriterConstants.ZFS.SERVICETYPE_CRM, filePath);
            }
            // The path ends in a separator so that "data.json" can be appended directly. The
            // directory is keyed by jobId alone, so two notifications for the same job share it.
            String tempUnZipDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "wo_data" + File.separator + "mm_rl_records" + File.separator + jobId + File.separator;
            logger.log(Level.INFO, "CRM RESPONSE: LOCAL UNZIP PATH:{0}", new Object[]{tempUnZipDir});
            FileUtil.unzip(new ByteArrayInputStream(fileBytes), tempUnZipDir);
            String rlData = FileUtil.readFile(tempUnZipDir + "data.json");
            // The directory is removed right after reading, before the JSON is parsed.
            FileUtil.removeDir(tempUnZipDir);
            JSONObject mailmergeData = new JSONObject(rlData);
            // optJSONObject yields null when "related_list_data" is absent, and that null is
            // passed on as is.
            JSONObject rlRecords = mailmergeData.optJSONObject("related_list_data");
            MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
            jsonModel.setRLRecords(rlRecords);
            DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);
            MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobInfo.getJobId(), jsonModel.toJSON());
            // Set only after the store succeeds, because the catch block picks its statuses from
            // this flag.
            rlDataSaved = true;
            String currentUserZuid = jobInfo.getCurrentUserId();
            // By default the job runs one second from now. A later job scheduled time takes
            // precedence, and in that case all record operations are first set to status 5.
            long scheduleTime = System.currentTimeMillis() + 1000;
            List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
            if (jobInfo.getScheduledTime() > scheduleTime) {
                scheduleTime = jobInfo.getScheduledTime();
                MailMergeRecordOperationUtil.updateAllOperationStatus(jobInfo, recordsInfo, 5);
                MailMergeRecordOperationUtil.updateRecordMainStatus(jobInfo, recordsInfo);
            }
            logger.log(Level.INFO, "ZUID: {0} SWITCHING TO USER SPACE - {1} TO SUBMIT JOB.", new Object[]{currentUserZuid, currentUserZuid});
            MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface)BeanUtil.lookup("MMJobHandler", jobInfo.getCurrentUserId());
            JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
            boolean isPriorityjob = jobAdditionalInfo.optBoolean("ispriorityjob", false);
            // Priority jobs go into Redis instead of being submitted per record. The batch
            // submission below still runs for both kinds.
            if (isPriorityjob) {
                PriorityJobManager.addJobInRedis(jobInfo);
            } else {
                bean.switchToUserSpaceAndSubmitRecordsJob(recordsInfo, scheduleTime, true);
            }
            // Here the source comes from the stored data model. rescheduleRecords reads it from
            // the job's additional info instead.
            int source = jsonModel.getSource();
            MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
            if (isBatchProcessNeeded(jobInfo, connector)) {
                logger.log(Level.INFO, "BATCH EMAIL SUPPORTED");
                bean.switchToUserSpaceAndSubmitJob(jobId, scheduleTime, true);
            }
            response.put("RESPONSE", "SUCCESS");
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN SCHEDULING AFTER RL RECORD Exception: ", e);
            // Errors while recording the failure are only logged, so the original exception is the
            // one rethrown.
            try {
                List<ZWMailMergeRecordInfo> recordsInfo = mailmergeApi.getRecordsInfo(jobInfo);
                int recordStatus = rlDataSaved ? 104 : 1011;
                int jobStatus = rlDataSaved ? 21 : 23;
                for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
                    updateAllOperationStatus(jobInfo, recordInfo, recordStatus);
                    updateRecordMainStatus(jobInfo, recordInfo);
                }
                mailmergeApi.updateJobStatus(jobInfo, jobStatus);
            }
            catch (Exception e1) {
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
        MailMergeJobUtil.setUserDetail(jobInfo);
        return jobInfo;
    }

    /**
     * Adds only the listed records, each read from the "recordId" of getJobIdDetails, which is 0
     * when that key is absent. A null or empty list adds nothing, but the user name is still set.
     */
    public static ZWMailMergeJobInfo fillRecordsInJob(ZWMailMergeJobInfo jobInfo, List<String> recordIds) throws Exception {
        ZWMailMergeJobApi mailMergeJob = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        if (recordIds != null && recordIds.size() > 0) {
            for (int i = 0; i < recordIds.size(); ++i) {
                String recordIdStr = recordIds.get(i);
                JSONObject jobIdDetails = MailMergeJobUtil.getJobIdDetails(recordIdStr);
                long recordId = jobIdDetails.optLong("recordId");
                ZWMailMergeRecordInfo recordInfo = mailMergeJob.getRecordInfo(jobInfo, recordId);
                jobInfo.addRecord(recordInfo);
            }
        }
        MailMergeJobUtil.setUserDetail(jobInfo);
        return jobInfo;
    }

    /**
     * The name is set only for a valid zuid with an existing IAM user; otherwise it is left
     * unchanged.
     */
    public static void setUserDetail(ZWMailMergeJobInfo jobInfo) throws Exception {
        String zuid = jobInfo.getCurrentUserId();
        if (UserUtils.isValidUser(zuid)) {
            ZWIAMUser iamUser = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            if (iamUser != null) {
                jobInfo.setUserName(iamUser.getFullName());
            }
        }
    }

    /**
     * Status is 2 for remote resources and 1 otherwise. The document id stays "-1" unless resource
     * details are found. A failed role lookup is logged, and the bean is returned without a role.
     */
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
        if (rInfo != null) {
            String docId = zwApiFactory.getZWFileApi(documentManagement).getServiceFileId(rInfo);
            userBean.setDocumentId(docId);
            userBean.setOwnerZuidString(rInfo.getOwner());
        }
        try {
            AppRoleInfoBean appInfo = null;
            if (userBean.isRemote()) {
                appInfo = new AppRoleInfoBean("REMOTE", "GENERIC", null, null, "BASIC");
            } else {
                appInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getCurrentUserRole(null, resourceId, null, currentUser);
            }
            userBean.setAppRoleInfo(appInfo);
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "Exception in setting AppRoleInfoBean", e);
        }
        return userBean;
    }

    /**
     * A null job gives false. An invalid zuid is replaced by the space id of the current request.
     * Access is granted to the job's current user or a service org admin. The SOID and zuid must
     * parse as longs, otherwise NumberFormatException is thrown.
     */
    public static boolean isUserAuthorizedForJob(ZWMailMergeJobInfo jobInfo, String zuid) throws Exception {
        if (jobInfo != null) {
            if (!UserUtils.isValidUser(zuid)) {
                zuid = RemoteAPIUtil.getSpaceIdFromRequest(ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest());
            }
            if (jobInfo.getCurrentUserId().equals(zuid)) {
                return true;
            }
            String soid = jobInfo.getSOID();
            long zId = Long.parseLong(soid);
            String serviceName = LicenseUtils.getServiceName(soid);
            if (ZIamApiImpl.getInstance().isServiceOrgAdmin(serviceName, zId, Long.valueOf(zuid))) {
                return true;
            }
        }
        return false;
    }

    public static int getSource(ZWMailMergeJobInfo jobInfo) {
        JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
        // optInt gives 0 when "source" is absent or not numeric.
        int source = jobAdditionalInfo.optInt("source");
        return source;
    }

    /**
     * A per-record attachment password wins and is returned without field replacement. Otherwise
     * the job password is used with merge fields replaced, and the result is null when neither is
     * present.
     */
    public static String getAttachmentPassword(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        String password = null;
        JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
        if (attachmentInfo != null && attachmentInfo.has("password")) {
            return attachmentInfo.optString("password");
        }
        JSONObject record = recordInfo.getRecord();
        if (jobAdditionalInfo.has("password")) {
            password = jobAdditionalInfo.optString("password");
            password = MailMergeFieldUtil.replaceFieldsInText(userBean, password, jsonModel, record, MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo));
        }
        return password;
    }

    /**
     * Precedence: operation bit 1 uses attachment_name, bit 64 uses title, then the "filename"
     * key, else documentName-id. A filename gets "_" plus SEQUENCE (default 1) unless the job is
     * concise or the name holds the merge start marker; for example "Invoice" with SEQUENCE 3
     * becomes "Invoice_3". Merge fields are replaced in every case.
     */
    public static String getAttachmentName(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        String attachmentName = null;
        JSONObject record = recordInfo.getRecord();
        long recordId = recordInfo.getRecordId();
        String documentName = jobAdditionalInfo.optString("document_name");
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo);
        if (MailMergeJobOperationUtil.isOperationPresent(operation, 1)) {
            attachmentName = jobAdditionalInfo.optString("attachment_name", documentName);
        } else if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
            attachmentName = jobAdditionalInfo.optString("title", documentName);
        } else if (jobAdditionalInfo.has("filename")) {
            attachmentName = jobAdditionalInfo.optString("filename", documentName);
            if (!(jobAdditionalInfo.optBoolean("isconcisedjob") || attachmentName.contains(String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode())))) {
                attachmentName = attachmentName + "_" + record.optInt("SEQUENCE", 1);
            }
        } else {
            String recordIdStr = String.valueOf(recordId);
            // The record's own "id" is preferred over the numeric recordId.
            if (record != null && record.has("id")) {
                recordIdStr = record.optString("id");
            }
            attachmentName = documentName + "-" + recordIdStr;
        }
        attachmentName = MailMergeFieldUtil.replaceFieldsInText(userBean, attachmentName, jsonModel, record, fieldMappingInfo);
        return attachmentName;
    }

    public static String getAttachmentFormat(ZWMailMergeJobInfo jobInfo, int operation) throws Exception {
        return MailMergeJobUtil.getAttachmentFormat(jobInfo.getAdditionalInfo(), operation);
    }

    /**
     * An explicit "format" always wins. After that, order matters when several bits are set:
     * attachment jobs give pdf, then bit 2 gives html, bit 16 pdf, bit 4 zdoc, and zdoc otherwise.
     */
    public static String getAttachmentFormat(JSONObject jobAddInfo, int operation) throws Exception {
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAddInfo, operation);
        String attachmentFormat = "zdoc";
        if (jobAdditionalInfo.has("format")) {
            attachmentFormat = jobAdditionalInfo.optString("format");
        } else if (MailMergeJobOperationUtil.isAttachmentJob(operation)) {
            // "format" is known to be absent here, so this always gives "pdf".
            attachmentFormat = jobAdditionalInfo.optString("format", "pdf");
        } else if (MailMergeJobOperationUtil.isOperationPresent(operation, 2)) {
            attachmentFormat = "html";
        } else if (MailMergeJobOperationUtil.isOperationPresent(operation, 16)) {
            attachmentFormat = "pdf";
        } else if (MailMergeJobOperationUtil.isOperationPresent(operation, 4)) {
            attachmentFormat = "zdoc";
        }
        return attachmentFormat;
    }

    /**
     * Uses the "recipients" value with merge fields replaced. Without it, automation email jobs
     * fall back to the current user's primary email. Otherwise the result is an empty string.
     */
    public static String getToAddress(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel, int operation) throws Exception {
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        JSONObject record = recordInfo.getRecord();
        String toAddress = "";
        if (jobAdditionalInfo.has("recipients")) {
            toAddress = MailMergeJobUtil.getReplacedEmailIds(userBean, jobAdditionalInfo, "recipients", jsonModel, record);
        } else if (MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory()) && MailMergeJobOperationUtil.isEmailJob(operation)) {
            String currentUserZuid = jobInfo.getCurrentUserId();
            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
            toAddress = user.getPrimaryEmail();
        }
        return toAddress;
    }

}
