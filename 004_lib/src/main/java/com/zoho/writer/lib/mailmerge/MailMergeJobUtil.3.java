package com.zoho.writer.lib.mailmerge;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mail merge job utility. Holds helpers that record merge operation statistics,
 * look up buffered merge jobs, update sequence numbers on merge records, decide
 * whether a job runs in batch or priority mode, check webhook settings, and
 * attach sign request ids.
 */
public class MailMergeJobUtil {
    
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(MailMergeJobUtil.class
        .getName());
    
    /**
     * Records analytics for one merge job. Each known output type sends two entries: one with
     * count 0 carrying the feature flags, and one with the record count and no flags.
     */
    public static void addMMOperationStats(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
        MailMergeDataModel mailMergeModel) {
        try {
            int jobType = jobInfo.getOutputType();
            int source = mailMergeModel.getSource();
            int recordCount = mailMergeModel.getRecords().length();
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobType);
            boolean isLabel = jobAddInfo.optBoolean("islabel");
            String format = jobAddInfo.optString("format");
            if (jobType == 8) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                // getString throws when merge_type is missing. The catch below then skips stats
                // for the whole job.
                if ("separate".equals(jobAddInfo.getString("merge_type"))) {
                    mailMergeStatsBean.setMergeTypeSeparate(true);
                }
                if ("single".equals(jobAddInfo.getString("merge_type"))) {
                    mailMergeStatsBean.setMergeTypeSingle(true);
                }
                mailMergeStatsBean.setOverwriteExistingFile(jobAddInfo.optBoolean("overwrite_existing_file"));
                mailMergeStatsBean.setPostCustomFunction(jobAddInfo.optBoolean("include_sign_settings"));
                MailMergeStats.addStats(userBean, "Store", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "Store", format, source, recordCount, null, "UI");
            } else if (jobType == 256) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                if ("separate".equals(jobAddInfo.getString("merge_type"))) {
                    mailMergeStatsBean.setMergeTypeSeparate(true);
                }
                if ("single".equals(jobAddInfo.getString("merge_type"))) {
                    mailMergeStatsBean.setMergeTypeSingle(true);
                }
                MailMergeStats.addStats(userBean, "ExecuteFunction", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "ExecuteFunction", format, source, recordCount, null, "UI");
            } else if (jobType == 1 || jobType == 2 || jobType == 512) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                mailMergeStatsBean.setUniqueAttachment(jobAddInfo.has("unique_attachments"));
                mailMergeStatsBean.setCommonAttachment(jobAddInfo.has("common_attachments"));
                MailMergeStats.addStats(userBean, "Email", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "Email", format, source, recordCount, null, "UI");
            } else if (jobType == 64) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                mailMergeStatsBean.setUniqueAttachment(jobAddInfo.has("unique_attachments"));
                mailMergeStatsBean.setCommonAttachment(jobAddInfo.has("common_attachments"));
                mailMergeStatsBean.setPostCustomFunction(jobAddInfo.has("customfunctioninfo"));
                mailMergeStatsBean.setPostEmail(jobAddInfo.has("emailinfo"));
                mailMergeStatsBean.setPostStore(jobAddInfo.has("storeattachmentinfo"));
                MailMergeStats.addStats(userBean, "Sign", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "Sign", format, source, recordCount, null, "UI");
            } else if (jobType == 16) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                MailMergeStats.addStats(userBean, "Download", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "Download", format, source, recordCount, null, "UI");
            } else if (jobType == 4096) {
                MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
                mailMergeStatsBean.setLabel(isLabel);
                mailMergeStatsBean.setFillableViaEmail(jobAddInfo.has("emailinfo"));
                mailMergeStatsBean.setFillableViaCustomFunction(jobAddInfo.has("customfunctioninfo"));
                MailMergeStats.addStats(userBean, "FillableLink", format, source, 0, mailMergeStatsBean, "UI");
                MailMergeStats.addStats(userBean, "FillableLink", format, source, recordCount, null, "UI");
            }
            // Logged even when the output type matched none of the branches and nothing was
            // recorded.
            logger.log(Level.INFO, "stats added in zoho analytics : {0}", new Object[] { Integer.valueOf(jobType) });
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in while doing zoho analytics ", e);
        }
    }
    
    /**
     * Looks up the current user's category 6 jobs on this resource and returns full info for the
     * first one. Returns null when there are none or the lookup fails.
     */
    public static ZWMailMergeJobInfo getBufferMergeJobInfo(DocumentDetailsBean userBean) {
        try {
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            List<Integer> categories = new ArrayList<Integer>();
            categories.add(Integer.valueOf(6));
            String soid = getSoid(userBean);
            List<ZWMailMergeJobInfo> jobList = ZWApiFactory.getInstance().getZWMailMergeJobApi()
                .getJobsListByUser(soid, userBean.getResourceId(), userBean.getCurrentUserZuidString(), categories,
                    null, -1, -1);
            if (jobList == null || jobList.isEmpty()) {
                logger.log(Level.INFO, "NO JOB EXIST IN DB FOR RID : {0} CURRENT ZUID : {1} SOID : {2}", new Object[] {
                    userBean.getResourceId(), userBean.getCurrentUserZuidString(), soid });
                return null;
            }
            ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobList.get(0).getJobId());
            return jobInfo;
        } catch (Exception e) {
            logger.log(Level.WARNING, "exception while cheking automation job", e);
        }
        return null;
    }
    
    public static void checkAndUpdateSequenceNumber(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
        String action) throws Exception {
        // Loads the document content and delegates to the overload below.
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, false);
        checkAndUpdateSequenceNumber(userBean, jsonModel, fileContent, action);
    }
    
    public static void checkAndUpdateSequenceNumber(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
        JSONObject fileContent, String action) throws Exception {
        // Sequence numbers come from the document's feature usage stats, filtered through the
        // settings for a "merge" run and the given action.
        JSONObject rawSequenceNumbers = DocumentUtil.getDocumentFeatureUsageStats(fileContent).optJSONObject(
            "sequenceNumbers");
        JSONObject sequenceNumbersInDocument = PrepareDocumentUtil.getSequenceNumbersFromSettings(userBean,
            rawSequenceNumbers, "merge", action);
        updateSequenceNumbers(userBean, jsonModel, sequenceNumbersInDocument);
    }
    
    /**
     * Fills every merge record with its own number for each sequence counter in the document,
     * counting back from the value the update call returns.
     */
    private static void updateSequenceNumbers(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
        JSONObject sequenceNumbersInDocument) throws Exception {
        // No sequence numbers in the document means the records are left as they are and no update
        // call is made.
        if (sequenceNumbersInDocument == null) {
            return;
        }
        JSONArray records = jsonModel.getRecords();
        int recordsLength = records.length();
        JSONObject response = PrepareDocumentUtil.updateSequenceNumberValue(userBean, sequenceNumbersInDocument,
            recordsLength, jsonModel.toStorableJSON());
        JSONObject sequenceNumbers = response.optJSONObject("sequence_numbers");
        for (int i = 0; i < recordsLength; i++) {
            JSONObject record = records.optJSONObject(i);
            Iterator it = sequenceNumbers.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Only keys the document itself declares are written; any other counters in the
                // response are left off the records.
                if (!sequenceNumbersInDocument.has(key)) {
                    continue;
                }
                JSONObject sequenceNumberInfo = sequenceNumbers.optJSONObject(key);
                int value = sequenceNumberInfo.optInt("value", 0);
                // Record i gets value - n + i + 1, so the returned value is the number for the
                // last record. With value 110 and 10 records, record 0 gets 101 and record 9 gets
                // 110.
                record.put(key, value - 1 * (recordsLength) + i + 1);
            }
        }
    }
    
    public static void updateSequenceNumberForTestMode(DocumentDetailsBean userBean, JSONArray records)
        throws Exception {
        JSONObject sequenceNumbers = PrepareDocumentUtil.getSequenceNumbers(userBean);
        int recordsLength = records.length();
        for (int i = 0; i < recordsLength; i++) {
            JSONObject record = records.optJSONObject(i);
            Iterator it = sequenceNumbers.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                JSONObject sequenceNumberInfo = sequenceNumbers.optJSONObject(key);
                int value = sequenceNumberInfo.optInt("value", 0);
                // Test mode numbers continue from the stored value without reserving anything. A
                // stored value of 100 gives 101, 102, 103 to the first three records.
                record.put(key, value + i + 1);
            }
        }
    }
    
    public static boolean isBatchProcessNeeded(ZWMailMergeJobInfo jobInfo, MailMergeConnector connector)
        throws Exception {
        // Automation jobs never batch, whatever their output type, so this check has to come
        // before the output type checks.
        if (MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory())) {
            return false;
        }
        int operation = jobInfo.getOutputType();
        if (connector.isBatchEmailSupported() && MailMergeJobOperationUtil.isEmailJob(operation)) {
            JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
            // A batch-capable email job is batched unless it is a test run.
            if (jobAddInfo.optBoolean("test_mode")) {
                return false;
            } else {
                return true;
            }
        }
        // Output type 32768 always batches, with no further conditions.
        if (MailMergeJobOperationUtil.isOperationPresent(operation, 32768)) {
            return true;
        }
        if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), 32)) {
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobInfo.getOutputType());
            // A webhook batches only when it fires once on completion; per-record webhooks run
            // unbatched.
            if (isWebhookPresent(jobAddInfo) && isBulkWebhookPresent(jobAddInfo)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Only the presence of the key matters, not its value.
     */
    public static boolean isWebhookPresent(JSONObject jobAddInfo) {
        if (jobAddInfo.has("webhook_url")) {
            return true;
        }
        return false;
    }

    /**
     * "oncomplete" counts only when a webhook_url is also set.
     */
    public static boolean isBulkWebhookPresent(JSONObject jobAddInfo) {
        if (isWebhookPresent(jobAddInfo)) {
            String invokePeriod = jobAddInfo.optString("invoke_period");
            if ("oncomplete".equals(invokePeriod)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True only for a type 32 job whose merge_type is "single". Errors are logged and give false.
     */
    public static boolean isMergeIntoSingleWebhook(ZWMailMergeJobInfo jobInfo) {
        try {
            if (!MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), 32)) {
                return false;
            }
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobInfo.getOutputType());
            String mergeType = jobAddInfo.optString("merge_type");
            if (!"single".equals(mergeType)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN isMergeIntoSingleWebhook ", e);
        }
        return false;
    }
    
    public static boolean isPriorityJob(DocumentDetailsBean userBean, int jobType, JSONObject jobAdditionalInfo,
        int catogery) throws Exception {
        // The order matters. Category 8 is never priority and category 6 always is, before remote
        // users, on-demand jobs or the document type are looked at.
        if (8 == catogery) {
            return false;
        }
        if (catogery == 6) {
            return true;
        }
        if (userBean.isRemote()) {
            return false;
        }
        if ("on_demand".equals(jobAdditionalInfo.optString("type"))) {
            return false;
        }
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        // A label document is priority even when the job's own islabel flag is set, because this
        // check runs first.
        if (documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(),
            "label", false)) {
            return true;
        }
        boolean isLabel = jobAdditionalInfo.optBoolean("islabel", false);
        if (isLabel) {
            return false;
        }
        // Only one branch of this chain runs. A job with both 16 and 8 is judged on the type 16
        // format alone.
        if (MailMergeJobOperationUtil.isOperationPresent(jobType, 16)) {
            JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
            if (configurationInfo.has(String.valueOf(16))) {
                JSONObject operationInfo = configurationInfo
                    .optJSONObject(String.valueOf(16));
                String format = operationInfo.optString("format");
                if (isPriorityJobSupportedFormat(format)) {
                    return true;
                }
            }
        } else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 8)) {
            JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
            if (configurationInfo.has(String.valueOf(8))) {
                JSONObject operationInfo = configurationInfo
                    .optJSONObject(String.valueOf(8));
                String format = operationInfo.optString("format");
                if (isPriorityJobSupportedFormat(format)) {
                    return true;
                }
            }
        } else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 64)) {
            // Type 64 is priority with no format check.
            return true;
        } else if (MailMergeJobOperationUtil.isEmailJob(jobType)) {
            // Type 1 email is priority only when its format is pdf. Type 512 email never is, and
            // any other email type always is.
            if (MailMergeJobOperationUtil.isOperationPresent(jobType, 1)) {
                JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
                if (configurationInfo.has(String.valueOf(1))) {
                    JSONObject operationInfo = configurationInfo
                        .optJSONObject(String.valueOf(1));
                    String format = operationInfo.optString("format");
                    if (isPriorityJobSupportedFormat(format)) {
                        return true;
                    }
                }
                return false;
            } else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 512)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only a format whose extension is pdf counts.
     */
    public static boolean isPriorityJobSupportedFormat(String format) {
        return "pdf".equals(MailMergeDocumentUtil.getExtension(format));
    }
    
    private static void addSignRequestIds(ZWMailMergeJobInfo jobInfo) throws Exception {
        List<ZWMailMergeRecordInfo> recordsInfo = jobInfo.getRecords();
        int recordLen = recordsInfo.size();
        // Jobs with more than 10 records get no request ids here.
        if (recordLen > 10) {
            return;
        }
        JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
        int service = jobAddInfo.optInt("service_no");
        String subject = jobAddInfo.optString("subject");
        String message = jobAddInfo.optString("message");
        // When messageHTML is present it replaces the plain message.
        if (jobAddInfo.has("messageHTML")) {
            message = jobAddInfo.optString("messageHTML");
        }
        String title = jobAddInfo.optString("title");
        boolean signInOrder = jobAddInfo.optBoolean("is_sequential");
        int remainder = jobAddInfo.optInt("reminder_period");
        int timeToComplete = jobAddInfo.optInt("expiration_days");
        String zohoFeatureHeader = "MERGE_AND_SIGN_OAUTH";
        String orgId = jobAddInfo.optString("org_id", null);
        String requestTypeId = jobAddInfo.optString("request_type_id", null);
        SignDetailBean signDetailBean = new SignDetailBean(null, signInOrder, title, subject, message, remainder,
            timeToComplete, null, zohoFeatureHeader);
        signDetailBean.setOrgId(orgId);
        signDetailBean.setRequestTypeId(requestTypeId);
        List<SignStatusInfoBean> signRequestList = null;
        try {
            signRequestList = SignApiUtil
                .generateIds(service, jobInfo.getCurrentUserId(), signDetailBean, recordLen);
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN generateIds Exception: ", e);
        }
        if (signRequestList == null) {
            return;
        }
        // Bounded by both lists, so extra ids or extra records are left unpaired. Each pairing is
        // saved to its own record as it goes.
        for (int i = 0; i < signRequestList.size() && i < recordsInfo.size(); i++) {
            SignStatusInfoBean signRequestInfo = signRequestList.get(i);
            ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
            JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
            recordAddInfo.put("sign_result_info", signRequestInfo.toJSON());
            ZWApiFactory.getInstance().getZWMailMergeJobApi()
                .updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
        }
    }
    
}
