/*
 * Dispatches one named operation to a private handler and returns that handler's JSONObject,
 * logging how long the operation took. The handlers cover several areas: saving document content,
 * reader-insight statistics, uploading a document to a remote save URL with retries, and
 * mail-merge bookkeeping. The mail-merge work includes job queues and the bulk buffer in the
 * priority-job Redis pool, sign callbacks, sign throttling, template settings and merge folders.
 * Throttle state is one JSON value per key in the SIGN_THROTTLE.MAIN_KEY hash;
 * addRecordsInThrottle writes it only through updateThrottleInfo. Job selection shares the JOBS
 * list and the JOB_QUEUE_INDEX counter, which each pick advances. Several handlers catch their own
 * exceptions and report failure in the response instead of throwing.
 */
package com.zoho.writer.lib.util;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.EventBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.officeapi.ZWOfficeApiAdditionalInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.mailmerge.JobCollection;
import com.zoho.writer.lib.mailmerge.JobInfoBean;
import com.zoho.writer.lib.mailmerge.MailMergeConnector;
import com.zoho.writer.lib.mailmerge.MailMergeEmailCacheHandler;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobAttachmentUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobBeanInterface;
import com.zoho.writer.lib.mailmerge.MailMergeJobOperationUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.mailmerge.MailMergeSchedulerUtil;
import com.zoho.writer.lib.mailmerge.MailMergeZProjectsConnector;
import com.zoho.writer.lib.mailmerge.PriorityJobManager;
import com.zoho.writer.lib.mailmerge.SignCallBackUtil;
import com.zoho.writer.lib.mailmerge.Throttle;
import com.zoho.writer.lib.mailmerge.ThrottleInfoBean;
import com.zoho.writer.lib.mailmerge.ZWMailmergeJobMetaInfoBean;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.RedisUtil;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;

/**
 * Holds only static members, so every call works on the details passed in and on external stores:
 * Redis pools, the mail-merge job API, file APIs and HTTP endpoints.
 */
public class TransactionBeanUtil{

    public static final Logger LOGGER = Logger.getLogger(TransactionBeanUtil.class.getName());

    /**
     * The shape of details depends on operationType, and some handlers read live Java objects from
     * it rather than JSON values. The result is null for UPDATE_PRIORITYMAP, JOBTOEXECUTE, a sign
     * callback, a bulk-buffer add or delete, a scheduler-call throttle update, and any type
     * without a case.
     */
    public static JSONObject performTransaction(final DocumentDetailsBean docBean, final String operationId, final TransactionBean.OPERATION_TYPE operationType, final JSONObject details) throws Exception{
        LOGGER.log(Level.INFO, "operationId: {0} operationType: {1} ", new Object[]{operationId, operationType});
        JSONObject response = null;
        
        // Wall-clock start for the whole dispatch; a run longer than 5000 ms gets an extra log
        // line after the switch.
        long start = System.currentTimeMillis();
        switch(operationType) {
            case DOCUMENT_SAVE:
                response = applyOpsAndSave(docBean, details);
                break;
            case READER_INSIGHTS_SAVE:
                response = performReaderInsightsUpdate(docBean, details);
                break;
            case REMOTE_PARTNER_SAVE:
                response = uploadDocumentToPartnerSaveURL(docBean, details);
                break;
            case  UPDATE_PRIORITYMAP:
                JobCollection job = new JobCollection();
                // Only this case reads operationId as a number, so a non-numeric id throws
                // NumberFormatException out of performTransaction.
                job.updateValueInPriorityMap(details, Long.valueOf(operationId));
                break;
            case JOBTOEXECUTE:
                // details.get throws a JSONException when jobId is absent, so the job is never
                // handed to executeJob.
                LOGGER.log(Level.INFO, "operationId: {0} operationType: {1} jobId : {2}", new Object[]{operationId, operationType,details.get("jobId").toString()});
                PriorityJobManager.executeJob(details);
            break;
            case JOB_QUEUE_INDEX:                                                                //RESPONSIBLE FOR ADDING OR DELETING JOBS IN JOBS QUEUE AND PRIORITY MAP.
                LOGGER.log(Level.INFO, "operationId: {0} operationType: {1} ", new Object[]{operationId, operationType});
                // Only the presence of isnewflow matters, not its value; the break inside the if
                // skips the index-based queue walk below.
                if(details.has("isnewflow")){
                    PriorityJobManager priorityJobManger = new PriorityJobManager();
                    response = priorityJobManger.getNextJobInfo();
                    break;
                }
                response = incrementIndexAndGetJobIdFromQueue(docBean,details);
            break;    
            case MM_JOB_STATUS_UPDATE:
                response = updateMMJobCompletionStatus(docBean.getResourceId(),details);
                break;
            case ADD_THROTTLE_INFO:
                response = addRecordsInThrottle(details);
                break;                
            case UPDATE_THROTTLE_INFO:
                response = updateThrottleInfo(details);
                break;
            case UPDATE_TEMPLATE_SETTINGS:
                response = updateTemplateSettings(docBean,details);
                break;
            case  SIGN_CALLBACK:
                 response = signCallBack(details);
                 break;
            case GENERATE_USER_COLOR:
                // optString returns an empty string when zuid is missing, and that empty string
                // then becomes the key in the response.
                String user_zuid = details.optString("zuid");
                JSONObject storedColors  = details.optJSONObject("saved_user_colors");
                String userColor = DocumentUtil.getUserColor(docBean, user_zuid, storedColors );
                response = new JSONObject();
                response.put(user_zuid, userColor);
                break;
            case ADD_DELETE_JOB_IN_BULK_FLOW:
                response = addOrDeleteOperationInBulkBuffer(details);
                break;
            case CREATE_JOB_FOR_BUFFER_MERGE:
                response = createBufferMergeJob(details);
                break;
            case MM_FOLDER_CREATION:
                response = createFolderForMerge(docBean,details);
                break;
            case PROJECTS_CALLBACK:
                response = handleProjectsCallback(details);
                break; 
        }
        long end = System.currentTimeMillis();
        long timeTaken = end-start;
        LOGGER.log(Level.INFO, "OPERATION ID : {0} OPERATION TYPE : {1} TIME TAKEN INSIDE TRANSACTION: {2} ", new Object[]{operationId, operationType, timeTaken});
        if(timeTaken > 5000){
             LOGGER.log(Level.INFO, "OPERATION ID : {0} OPERATION TYPE : {1} TRANSACTION TOOK MORE THAN 5 SECONDS. TIME TAKEN: {2}", new Object[]{operationId, operationType, timeTaken});
        }
        return response;
    }

    /**
     * Applies one signing-service callback to a mail-merge record. It merges the reported
     * recipient status into the record's sign_result_info and saves it. When the record's status
     * for operation 64 changes, it writes the new status. On completion it also stores the signed
     * document and fires a record-complete event. When the record is finished, it rolls the status
     * up to the job. A sign-status webhook goes out on every call, and the method always returns
     * null.
     */
    private static JSONObject signCallBack( JSONObject info)throws Exception {
        String currentUserZuid = null;
        long docId = -1;
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        // The cast from Object to long needs a Long inside info; an Integer value fails with
        // ClassCastException.
        long recordId = (long) info.get("recordid");
        long jobId = info.optLong("jobid");
        String soid = info.optString("soid");
        String requestStatus = (String) info.get("requestStatus");
        SignRecipientStatusInfoBean currentRecipientStatus = (SignRecipientStatusInfoBean) info.get("currentRecipientStatus");
        ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(soid, recordId);
        // The job is loaded through the record's own job id; the jobid field from info is only
        // copied into the completion event.
        ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, recordInfo.getJobId()); //Get LatestJobInfo
        // The same code 64 keys the job operation info, the record status read and update, and
        // attachment storage, so all of them must agree.
        int operation = 64;
        JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
        JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        JSONObject signInfo = recordAddInfo.optJSONObject("sign_result_info");
        // service_no defaults to 1 when the sign result does not name a service; the value picks
        // how getSignedDocument fetches the file.
        int signService = signInfo.optInt("service_no",1);
        String requestId = signInfo.optString("id");
        boolean updateAllRecipientsStatus = false;
        // Any requestStatus other than the four terminal values keeps 15. Worked case: "declined"
        // gives 1522 and also turns on updateAllRecipientsStatus.
        int recordStatus = 15;
        if ("completed".equals(requestStatus) || "declined".equals(requestStatus) || "expired".equals(requestStatus) || "recalled".equals(requestStatus) ) {
            updateAllRecipientsStatus = true;
            if ("completed".equals(requestStatus)) {
                recordStatus = 36;
            } else if ("declined".equals(requestStatus)) {
                recordStatus = 1522;
            } else if ("expired".equals(requestStatus)) {
                recordStatus = 502;
            } else if ("recalled".equals(requestStatus)) {
                recordStatus = 1521;
            }
        }

        JSONArray recipientsStatus = signInfo.optJSONArray("recipients_status_info");
        JSONArray recipients = recordAddInfo.optJSONArray("signers");
        // An "updated" request with actions merges the signer changes into both arrays; the
        // two-argument optJSONArray keeps the old arrays when a key is missing. From here on the
        // request is written and sent as "inprogress".
        if ("updated".equals(requestStatus) && info.has("actions")) {
            JSONArray actions = (JSONArray) info.get("actions");
            JSONObject recipientsInfo = SignApiUtil.updateSignerInfo(actions, recipientsStatus, recipients);
            recipientsStatus = recipientsInfo.optJSONArray("recipients_status", recipientsStatus);
            recipients = recipientsInfo.optJSONArray("recipients_info", recipients);
            recordAddInfo.put("signers", recipients);
            requestStatus = "inprogress";
        } else {
            // Without actions, only the callback's current recipient is applied, with the signing
            // order taken from the signers list.
            recipientsStatus = SignApiUtil.updateSignerStatusWithOrder(recipientsStatus, currentRecipientStatus, recipients);
        }

        // For a terminal request, recipients still pending take the status of the recipient who
        // triggered the callback. actionStatus is read first because the loop reuses
        // currentRecipientStatus. Example: the statuses [COMPLETED, UNOPENED] with actionStatus
        // DECLINED become [COMPLETED, DECLINED].
        if( updateAllRecipientsStatus ){
            String actionStatus = currentRecipientStatus.getStatus();
            for(int i=0; i < recipientsStatus.length(); i++){
                currentRecipientStatus =  new SignRecipientStatusInfoBean(recipientsStatus.getJSONObject(i));
                String currentActionStatus =  currentRecipientStatus.getStatus();
                if(  "INPROGRESS".equals(currentActionStatus) 
                                || "UNOPENED".equals(currentActionStatus)
                                || "VIEWED".equals(currentActionStatus)
                                || "".equals(currentActionStatus) ){
                        currentRecipientStatus.setStatus(actionStatus);
                        recipientsStatus.put(i,currentRecipientStatus.toJSON());
                }
            }
        }
        signInfo.put("recipients_status_info", recipientsStatus);
        signInfo.put("recipients_status", requestStatus);
        recordAddInfo.put("sign_result_info", signInfo);
        // The recipient data is saved before the status check, so it is kept even when a repeated
        // callback leaves the record status unchanged.
        mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
        int currentStatus = MailMergeJobOperationUtil.getOperationStatus(recordInfo, operation);
        LOGGER.log(Level.WARNING, "currentStatus {0}", new Object[]{currentStatus});
        // The update is skipped when the record already counts as a success or already holds this
        // status. A duplicate callback therefore fires no event and no roll-up.
        if (!MailMergeJobOperationUtil.isRecordSuccess(currentStatus) && currentStatus != recordStatus) {
            mailMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operation, recordStatus);
            // Only status 36, which comes from "completed", fetches the signed file. A null
            // attachment skips storage and output handling, but the event below is still
            // submitted.
            if (36 == recordStatus) {

                String zuid = jobInfo.getCurrentUserId();
                String orgId = jobAddInfo.optString("org_id",null);
                ZWAttachment attachment = SignApiUtil.getSignedDocument(signService, zuid, requestId, orgId );
                if(attachment != null ){
                    MailMergeJobAttachmentUtil.storeRecordAttachment(jobInfo, recordInfo, attachment, operation);
                    SignCallBackUtil.handleOutputOperations(jobInfo, recordInfo, attachment);
                }

                JSONObject data = new JSONObject();
                String eventName = "writer.merge.record.oncomplete";
                data.put("zuid", jobInfo.getCurrentUserId());
                data.put("job_id", jobId);
                data.put("job_additional_info", jobInfo.getAdditionalInfo());
                data.put("record", recordInfo);
                data.put("message", "Merge and sign event, merge succes.");
                data.put("record_additional_info", new JSONObject().put("merge_info", recordInfo.getAdditionalInfo()));
                EventBean event = new EventBean(eventName, "MailMerge", data, jobInfo.getSOID(), jobInfo.getResourceId());
                EventWebhookMangerUtil.submit(event);
            }
            LOGGER.log(Level.WARNING, "recordStatus {0}", new Object[]{recordStatus});
            // Record and job roll-up happen only for statuses that isRecordFinished accepts, after
            // the record status write above.
            if (MailMergeJobOperationUtil.isRecordFinished(recordStatus)) {
                LOGGER.log(Level.INFO, "Record finished");
                MailMergeJobUtil.updateRecordMainStatus(jobInfo,recordInfo);
                MailMergeJobUtil.updateJobCompletionStatus(jobInfo);
            }
        }
        // Runs on every callback, including duplicates that changed nothing, using the request
        // status as rewritten above.
        MailMergeJobUtil.sendSignStatusWebhook(jobInfo, recordInfo, requestId, recipientsStatus, requestStatus);
        LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1}  MAILMERGE: SIGN DOCUMENT CALLBACK SUCCESS", new Object[]{currentUserZuid, docId });
        return null;
    }


    /**
     * Merges one named RL data set from a callback into a job's stored mail-merge data, then marks
     * that RL as "1" in Redis. Because the data is stored before the Redis update, a failed store
     * leaves the status unchanged. An empty or non-numeric job_id throws from Long.parseLong.
     */
    private static JSONObject handleProjectsCallback(JSONObject details) throws Exception {
        ZWRedisFactory.getInstance().getUtilityPool();
        String jobId = details.optString("job_id");
        String soid = details.optString("soid");
        ZWMailMergeJobApi mailmergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        ZWMailMergeJobInfo jobInfo = mailmergeApi.getJobInfo(soid, Long.parseLong(jobId));
        MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
        JSONObject rlData = details.optJSONObject("new_rl");
        String rlName = details.optString("rl_name");
        LOGGER.log(Level.INFO, "PROJECTS {0} RL CALLBACK INSIDE TRANSACTION LOCK FOR JOB ID: {1}", new Object[]{rlName, jobInfo.getJobId()});
        // transformResponseData combines the records already in the model with the new_rl payload;
        // the result replaces the model's RL records before it is stored.
        JSONObject currentRLRecords = MailMergeZProjectsConnector.transformResponseData(jsonModel.getRLRecords(), rlData);
        jsonModel.setRLRecords(currentRLRecords);
        DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
        JSONObject fileInfo = MailMergeJobAttachmentUtil.storeMailMergeData(userBean, Long.parseLong(jobId), jsonModel.toJSON());
        String status = "1";
        MailMergeZProjectsConnector.updateRLStatusInRedis(jobId, rlName, status);
        return fileInfo;
    }

    /**
     * Keeps the BULK_BUFFER Redis list of job ids. "addjob" appends the id if it is not already
     * present. "deletejob" removes it only when the job has no records in status 0 and no
     * credit-expiry records. Every exception is logged and swallowed, and the method always
     * returns null.
     */
    private static JSONObject addOrDeleteOperationInBulkBuffer(JSONObject info) {

        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            // jobid is read as a string and parsed; a missing value gives an empty string, a
            // NumberFormatException, and the catch below.
            long jobId = Long.parseLong(info.optString("jobid"));
            String soid = info.optString("soid");
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            if (info.optString("purpose").equals("addjob")) {
                List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER);

                // The contains check stops one job id from being listed twice by this path.
                if (!jobList.contains(String.valueOf(jobId))) {
                    redisApi.appendListItem(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER, String.valueOf(jobId));
                }
            } else if (info.optString("purpose").equals("deletejob")) {

                int creditPointFailedCount = 0;
                // Credit point info is a JSON string in the job's priority hash. Its
                // credit_expiry_records count blocks removal, so a job with one expired-credit
                // record stays buffered.
                String creditPointInfo = redisApi.getValueFromMap( RedisKeys.forJobPriority(jobId), "credit_points_info");
                if (creditPointInfo != null) {
                    LOGGER.log(Level.INFO, "credit point info  : {0}", new Object[]{creditPointInfo});
                    JSONObject creditPointInfoJson = new JSONObject(creditPointInfo);
                    // getJSONArray throws when credit_expiry_records is missing; the catch then
                    // leaves the job in the buffer.
                    List<Object> creditExpiryRecords = creditPointInfoJson.getJSONArray("credit_expiry_records").toList();
                    creditPointFailedCount = creditExpiryRecords.size();
                    LOGGER.log(Level.INFO, "credit point count : {0}", new Object[]{creditPointFailedCount});
                }

                List<Integer> statusList = new ArrayList<Integer>();
                statusList.add(0);
                ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
                int yetToStartRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, statusList);

                // Both counts must be zero. Example: 0 unstarted records but 2 expiry records
                // keeps the job in the list.
                if (yetToStartRecordCount == 0 && creditPointFailedCount == 0) {

                    redisApi.removeListItem(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER, String.valueOf(jobId), 0L);
                }

            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN ADDING JOB IN BUFFER Exception: ", e);
        }
        return null;

    }

    /**
     * Finds the user's existing buffer merge job, or creates one when there is none. userbean,
     * mailmergemodel, jobmetainfo and connector are Java objects stored inside info, not JSON. On
     * any exception the response is an empty JSONObject without jobInfo.
     */
    private static JSONObject createBufferMergeJob(JSONObject info) {
        JSONObject response = new JSONObject();

        try {

            DocumentDetailsBean userBean = (DocumentDetailsBean) info.get("userbean");
            MailMergeDataModel jsonModel = (MailMergeDataModel) info.get("mailmergemodel");
            ZWMailmergeJobMetaInfoBean jobMetaInfo = (ZWMailmergeJobMetaInfoBean) info.get("jobmetainfo");
            MailMergeConnector connector = (MailMergeConnector) info.get("connector");
            // The int cast needs an Integer in info; any other numeric type throws, and the catch
            // below handles it.
            int noOfPaidTask = (int) info.get("noofpaidtask");
            ZWMailMergeJobInfo jobInfo = MailMergeJobUtil.getBufferMergeJobInfo(userBean);

            if (jobInfo == null) {
                jobInfo = MailMergeJobUtil.createJob(userBean, jsonModel, jobMetaInfo, connector, noOfPaidTask);
            } else {

                ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                ZWFileInfoBean fileInfo = jobMetaInfo.getFileInfo();
                // A new zdoc is stored and its path saved only when the incoming file has bytes;
                // otherwise the existing job keeps its current zdoc.
                if (fileInfo.getBytes() != null) {
                    String zDocFilePath = MailMergeJobAttachmentUtil.storeZDoc(userBean, fileInfo, jobInfo.getJobId());
                    mailMergeApi.updateJobZdocFilePath(jobInfo, zDocFilePath);

                }

                JSONObject addInfo = jobInfo.getAdditionalInfo();
                // A job without additional info starts from an empty object, so the merge below
                // always has a target.
                addInfo = (addInfo == null) ? new JSONObject() : addInfo;

                
                JSONObject jobAdditionalInfo = jobMetaInfo.getJobAddInfo();
                jobAdditionalInfo.put("document_name", fileInfo.getName());
                jobAdditionalInfo.put("source", jsonModel.getSource());
                jobAdditionalInfo.put("language", fileInfo.getLanguage());
                jobAdditionalInfo.put("version", fileInfo.getVersion());
                // addInfo is the first argument and the object saved next, so it is the merge
                // target. The document name, source, language and version from this request are
                // written on top of the stored job info.
                CommonUtils.mergeJSONObjects(addInfo, jobAdditionalInfo);
                mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);

            }

            response.put("jobInfo", jobInfo);

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN ADDING JOB IN BUFFER Exception: ", e);
        }

        return response;
    }
    
    /**
     * Derives a job status from its record counts and writes it. Records with status 100 and 101
     * are counted against all records. The job is complete when these two counts cover every
     * record. If anything throws, the response still carries status 1 and jobMarkedAsCompleted
     * false.
     */
    private static JSONObject updateMMJobCompletionStatus(String resourceId,JSONObject details){
        JSONObject response = new JSONObject();
        int jobStatus = 1;
        boolean jobMarkedAsCompleted = false;

        try{
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            long jobId = details.optLong("jobId");
            LOGGER.log(Level.INFO, "UPDATE JOB STATUS CALLED FOR {0}", new Object[]{String.valueOf(jobId)});
            String soid = details.optString("soid");
            ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
            int currentJobStatus = jobInfo.getStatus();

            List<Integer> successStatusList = new ArrayList<Integer>();
            successStatusList.add(100);
            int successRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, successStatusList);

            List<Integer> failureStatusList = new ArrayList<Integer>();
            failureStatusList.add(101);
            int failedRecordsCount = mailMergeApi.getRecordsCountByStatus(jobInfo, failureStatusList);

            // Passing null instead of a status list counts every record of the job.
            int totalRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, null);

            // Example: 10 records with 7 in status 100 and 3 in status 101 is complete. A job with
            // zero records is also complete, because 0 + 0 equals 0.
            boolean isJobComplete = (successRecordCount + failedRecordsCount) == totalRecordCount;
            boolean forceUpdate = details.optBoolean("forceUpdate");

            LOGGER.log(Level.INFO, "Job id ::: {0}, success {1}, failed {2}", new Object[]{String.valueOf(jobId), successRecordCount, failedRecordsCount});

            // forceUpdate runs the completion branch even with unfinished records. Status becomes
            // 21, or 11 only when every record is in status 100. Credit points are updated, and
            // the local zdoc folder and email cache are cleared.
            if(isJobComplete || forceUpdate){
                jobStatus = 21;
                if(successRecordCount == totalRecordCount){
                    jobStatus = 11;
                }
                MailMergeJobUtil.updateCreditPoint(jobInfo);
                FileUtil.removeDir(ZDocUtil.getZDocFolderPath(String.valueOf(jobId)));
                LOGGER.log(Level.INFO, "LOCAL ZDOC FOLDER REMOVED.FOR JOBID: {0}", new Object[]{jobId});

                // remove local cache for this job
                MailMergeEmailCacheHandler.clearCache(jobId);
                LOGGER.log(Level.INFO, "LOCAL CACHE REMOVED FOR JOBID: {0}", new Object[]{jobId});
            }

            /*
             * Jobs in these states keep their current status
             */
            if( 
                24 == currentJobStatus 
                || 25 == currentJobStatus 
                || 22 == currentJobStatus ){
                jobStatus = currentJobStatus;
             }
            // The status is written on every call, so an incomplete job with none of those stored
            // statuses gets 1 written.
            mailMergeApi.updateJobStatus( jobInfo , jobStatus );

            // True only for a real completion that changed the stored status. A repeated call on a
            // job already at 11 or 21 reports false, and so does forceUpdate without completion.
            if(isJobComplete && jobStatus != currentJobStatus){
                jobMarkedAsCompleted = true;
            }

            LOGGER.log(Level.INFO, "JOB STATUS: {0}",new Object[]{jobStatus});

        }catch(Exception e){
            LOGGER.log(Level.WARNING, "EXCEPTION IN UPDATING JOB STATUS TO COMPLETE Exception: ", e);
        }
        
        response.put("status",jobStatus);
        response.put("jobMarkedAsCompleted",jobMarkedAsCompleted);

        return response;
    }
    

    /**
     * Adds a batch of record ids to a user's sign throttle entry and makes sure a repetitive
     * scheduler job is processing them. A job is submitted when the entry is inactive or not
     * initialised. An extra parallel job is submitted when both the queued records and the API
     * request limit exceed the sign_api_limit_value property while parallel processing is off.
     * Failures are caught, and the response status becomes false.
     */
    private static JSONObject addRecordsInThrottle(JSONObject userBatchInfo ) throws Exception{

        JSONObject response = new JSONObject();
        response.put("status",true);
        try{
            String zuid = userBatchInfo.optString("zuid");
            String key = userBatchInfo.optString("key");
            // This snapshot is taken before the batch is added, so the size check below uses the
            // record count from before this call.
            ThrottleInfoBean userThrottleInfoBean = Throttle.getThrottleInfoBean(key);

            JSONObject dataToUpdate = new JSONObject();
            dataToUpdate.put("key",key);

            String jobStatus = userThrottleInfoBean.getStatus();
            JSONArray recordIds = userBatchInfo.optJSONArray("records");

            dataToUpdate.put("records",recordIds);
            boolean submitNewRepetitiveJob = "inactive".equals(jobStatus) || "not_init".equals(jobStatus);

            // A missing or non-numeric sign_api_limit_value property throws here, and the catch
            // reports status false.
            long defaultLimit = Long.parseLong(GeneralUtils.getProperty("sign_api_limit_value"));
            if(!submitNewRepetitiveJob && userThrottleInfoBean.getRecords().size() > defaultLimit && userThrottleInfoBean.getApiRequestLimit() > defaultLimit && !userThrottleInfoBean.isParallelProcess()){
                /* submitting an additional job to process the records in parallel when
                 * the queued records and the API request limit both exceed the default limit
                 * and parallel process is not yet enabled
                 */
                LOGGER.log(Level.INFO, "GOING TO SUBMIT ADDITIONAL ONE TIME JOB FOR ZUID: {0}", new Object[]{zuid});
                
                // The flag is stored in the same write as the records, so a later call sees
                // parallel processing as on and does not add a second parallel job.
                dataToUpdate.put("isParallelProcess", true);
                submitNewRepetitiveJob = true;//here we are submitting a new repetitive job in parallel
            }

        LOGGER.log(Level.INFO, "ZUID: {0}, EXISTING RECORDS COUNT: {1}, NEW RECORDS COUNT: {2} API LIMIT: {3}, PARALLEL PROCESS ENABLED: {4}, CURRENT JOB STATUS: {5} SUBMITTING JOB: {6}", new Object[]{zuid, userThrottleInfoBean.getRecords().size(),recordIds.length(), userThrottleInfoBean.getApiRequestLimit(), userThrottleInfoBean.isParallelProcess(), jobStatus, submitNewRepetitiveJob });
            // Appends the batch to the stored record list, and stores the parallel flag when set,
            // before any job is submitted.
            updateThrottleInfo(dataToUpdate);

            if (submitNewRepetitiveJob) {
                // The repetitive job id is the batch's first record id; optLong gives 0 for an
                // empty array.
                long repetitiveJobId = recordIds.optLong(0);
                LOGGER.log(Level.INFO, "GOING TO SUBMIT ONE TIME JOB FOR ZUID: {0}", new Object[]{zuid});
                String threadPoolName = MailMergeSchedulerUtil.getThrottleThreadPoolName();
                String repetitionName = Throttle.getRepetitionName(repetitiveJobId);
                MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", zuid);
                // A scheduled job with the same id is deleted first, so the new submission
                // replaces it instead of running next to it.
                if (bean.switchToUserSpaceAndFetchRepetitiveJob(threadPoolName, repetitiveJobId) != null) {
                    bean.switchToUserSpaceAndDeleteRepitetiveJob(repetitiveJobId, threadPoolName, repetitionName);
                    LOGGER.log(Level.INFO, "jobid : {0} threadpool : {1}", new Object[]{repetitiveJobId, threadPoolName});
                }
                String handlerClass = "com.zoho.writer.scheduler.MailMergeThrottleProcessJobHandler";
                // The cast applies before the division, and the result is in seconds. Example: an
                // API time limit of 60000 ms gives an interval of 60.
                int interval = (int) userThrottleInfoBean.getApiTimeLimit() / 1000;// interval is there in seconds
                
                // The first run is set 10000 ms after now.
                bean.switchToUserSpaceAndSubmitRepitetiveJob(repetitiveJobId, threadPoolName, repetitionName, handlerClass, interval, (System.currentTimeMillis() + 10000), true);
                LOGGER.log(Level.INFO, "JOB SUBMITTED WITH RECORDID : {0}, ZUID: {1}", new Object[]{repetitiveJobId, zuid});


                JSONObject submittedStatus = new JSONObject();
                submittedStatus.put("key",key);
                submittedStatus.put("status","submitted");

                // A second write stores "submitted" as the status, so a later call sees an active
                // job and does not submit again.
                updateThrottleInfo(submittedStatus);
            } else {
                LOGGER.log(Level.INFO, "THROTTLE ZUID: {0} ALREADY SUBMITTED STATUS : {1}", new Object[]{zuid,jobStatus });
            }
        }catch(Exception e){
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATING THOTTLE INFO IN REDIS. Exception: ",e );
            response.put("status",false);
        }
        return response;
    }

    /*
    * will receive the thottle main key, records array, API last used timestamp value & will update redis
    */
    private static JSONObject updateThrottleInfo( JSONObject dataToUpdate) throws Exception{
        // Reads the stored throttle entry for the key and applies each option present in
        // dataToUpdate, in a fixed order, before writing the whole entry back to the
        // SIGN_THROTTLE.MAIN_KEY hash. A "schedulercall" option deletes the entry and returns null
        // without any write. Exceptions are caught, and the response status becomes false.
        JSONObject response = new JSONObject();
        response.put("status",true);
        try{
            String key = dataToUpdate.optString("key");
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();

            ThrottleInfoBean throttleInfoBean = Throttle.getThrottleInfoBean(key);
            LOGGER.log(Level.INFO, "THROTTLE INFO BEFORE UPDATE. KEY: {0}, VALUE: {1}, UPDATING DATA: {2}", new Object[]{key, throttleInfoBean.toJSON().toString(), dataToUpdate});
            if(dataToUpdate.has("schedulercall")){
                Throttle.deleteThrottleInfo(key);
                return null; //scheduler call, so no need to update the value
            }

            if(dataToUpdate.has("records")){
                // New ids are added as strings only when absent, so repeated batches keep the
                // record list free of duplicates.
                List<Long> successRecords = CommonUtils.convertJSONArrayToList(dataToUpdate.getJSONArray("records"));
                List<String> totalRecords = throttleInfoBean.getRecords();
                for (int i = 0; i < successRecords.size(); i++) {
                    String recordId = String.valueOf(successRecords.get(i));
                    if( ! totalRecords.contains( recordId ) ){
                        totalRecords.add(recordId);
                    }
                }
                throttleInfoBean.setRecords(totalRecords);
            }

            // Recording a throttle time means a record was just processed, so its timestamp is
            // appended and its id dropped from the pending records.
            if(dataToUpdate.has("throttle_time")){
                String throttleTime = dataToUpdate.optString("throttle_time");
                List<String> throttleTimeArray = throttleInfoBean.getThrottleTime();
                throttleTimeArray.add(throttleTime);
                throttleInfoBean.setThrottleTime(throttleTimeArray);
                String recordId = dataToUpdate.optString("recordid");
                List<String> records = throttleInfoBean.getRecords();
                // recordId is a String, so this is List.remove(Object) and drops the first
                // matching id, not an element by index.
                records.remove(recordId);
                throttleInfoBean.setRecords(records);
            }

            // Keeps only timestamps inside the API time window. Example: a 60000 ms limit at time
            // 1000000 gives a start of 940000, so 930000 is dropped and 950000 kept.
            if(dataToUpdate.has("remove_old_throttletimes")){
                long currentTime = System.currentTimeMillis();
                long startTime =  currentTime - throttleInfoBean.getApiTimeLimit();
                List<String> throttleTimeArray = throttleInfoBean.getThrottleTime();

                // The loop runs backwards so removing index i does not shift entries that have not
                // been checked yet.
                for(int i = throttleTimeArray.size()-1; i >= 0; i--){
                    long throttleTime = Long.parseLong( throttleTimeArray.get(i) );
                    if(throttleTime < startTime ){
                        throttleTimeArray.remove(i);
                    }
                }
                throttleInfoBean.setThrottleTime(throttleTimeArray);
            }

            if (dataToUpdate.has("isParallelProcess")) {
                throttleInfoBean.setParallelProcess(dataToUpdate.optBoolean("isParallelProcess"));
            }

            // The job id's old entry is removed first. The job is then given the first pending
            // record that no other job holds, so two parallel jobs never share a record. When
            // every record is taken, the job gets no entry.
            if( dataToUpdate.has("update_parallel_executor_map")){
                String repetitiveJobId = dataToUpdate.optString("jobid");
                Map<String, String> parallelExecutorMap = throttleInfoBean.getParallelExecutorMap();
                parallelExecutorMap.remove(repetitiveJobId);
                //here if the record is already in the map then it should not be added again
                List<String> records = throttleInfoBean.getRecords();
                for (String recordId : records) {
                    if( !parallelExecutorMap.containsValue( recordId )){
                        parallelExecutorMap.put( repetitiveJobId, recordId );
                        break;
                    }
                }
                throttleInfoBean.setParallelExecutorMap(parallelExecutorMap);
            }

            // Status is applied last. Moving to inactive also clears the parallel flag, so the
            // next batch starts with a single job again.
            if(dataToUpdate.has("status") ){
                String status = dataToUpdate.getString("status");
                // if throttle status is inactive, then we will reset the parallel process to false
                throttleInfoBean.setStatus(status);
                if(throttleInfoBean.isInActive() && throttleInfoBean.isParallelProcess() ) {
                    throttleInfoBean.setParallelProcess(false);
                }
            }


            String value = throttleInfoBean.toJSON().toString();
            LOGGER.log(Level.INFO, "THROTTLE INFO AFTER UPDATE. KEY: {0}, VALUE: {1}, UPDATED DATA: {2}", new Object[]{key, value, dataToUpdate});
            // The whole entry is serialised and replaces the hash field, so all options in one
            // call land in a single write.
            redisApi.setMapValue(RedisKeys.SIGN_THROTTLE.MAIN_KEY, key, value);

            // Only logs; more than 50 pending records changes nothing.
            if(throttleInfoBean.getRecords().size() > 50){
                LOGGER.log(Level.INFO, "THROTTLE RECORD COUNT IS GREATER THAN 50 WITH STATUS: {0} FOR KEY: {1}", new Object[]{throttleInfoBean.getStatus(), key});
            }

        }catch(Exception e){
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATING THOTTLE INFO IN REDIS. Exception:",e );
            response.put("status",false);
        }
        return response;
    }

    /**
     * Edits the stored settings JSON of the template document that getTemplateDocBean resolves,
     * according to details.type. It supports per-operation updates, sequence-number updates and
     * nested key updates. The settings are saved even for an unknown type, in which case they are
     * unchanged. Any exception gives status false.
     */
    private static JSONObject updateTemplateSettings(DocumentDetailsBean docBean, JSONObject details) {
        JSONObject response = new JSONObject();

        try{
            docBean = PrepareDocumentUtil.getTemplateDocBean(docBean);
            JSONObject values = PrepareDocumentUtil.getValues(docBean);
            JSONObject newValues = details.optJSONObject("values");
            String type = details.optString("type");
            if(values == null){
                values = new JSONObject();
            }
            // Both types record the operation as last_operation. Only partial_update writes
            // values, and operation_update only moves the last_action marker.
            if( type.equals("partial_update") || type.equals("operation_update") ){
                String operation = newValues.optString("operation", null);
                String subAction = newValues.optString("subAction", null);
                JSONObject operationValues = newValues.optJSONObject("operationValues");
                if(subAction != null){
                    JSONObject subActions = values.optJSONObject(operation);
                    if(subActions == null){
                        subActions = new JSONObject();
                    }
                    String lastAction = subAction;
                    // A null operationValues, or the fieldInfos sub-action, keeps the previous
                    // last_action (default "merge"). Example: partial_update of fieldInfos under
                    // an operation whose last_action is "merge" stores the field infos and leaves
                    // last_action "merge".
                    if( type.equals("partial_update")){
                        if(operationValues == null ||  "fieldInfos".equals(subAction)){
                            lastAction = subActions.optString("last_action", "merge");
                        }
                        subActions.put(subAction, operationValues);
                    }
                    // The incoming_webhook_info sub-action never changes last_action.
                    if( !subAction.equals("incoming_webhook_info")){
                        subActions.put("last_action", lastAction);
                    }

                    values.put(operation, subActions);

                }else{
                    // Without a sub-action, partial_update replaces the whole entry for the
                    // operation.
                    if( type.equals("partial_update")){
                        values.put(operation, operationValues);
                    }
                }

                values.put("last_operation", operation);

            }else if( type.equals("update_sequencenumberinfo") || type.equals("update_sequencenumber") ){
                JSONObject sequenceNumbers = values.optJSONObject("sequence_numbers");
                if(sequenceNumbers == null){
                    sequenceNumbers = new JSONObject();
                }
                // Each stored sequence that the document also lists advances by count and has its
                // display text rebuilt. Example: value 7 and count 3 give 10, and the text is
                // built from "10" with fields from data_info. Sequences the document does not list
                // are left as they are.
                if( type.equals("update_sequencenumber")){
                    JSONObject sequenceNumbersInDocument = details.optJSONObject("sequence_numbers");
                    int count = details.optInt("count");
                    JSONObject dataInfo = details.optJSONObject("data_info");
                    Iterator it = sequenceNumbers.keys();
                    while(it.hasNext()){
                        String key = (String) it.next();
                        if( !sequenceNumbersInDocument.has(key)){
                            continue;
                        }
                        JSONObject sequenceNumberInfo = sequenceNumbers.optJSONObject(key);
                        // A sequence without a stored value starts from 0, so its first advance by
                        // count gives exactly count.
                        int value = sequenceNumberInfo.optInt("value", 0)+count;
                        sequenceNumberInfo.put("value", value);

                        String lastUpdatedValue = MailMergeFieldUtil.replaceFieldsInSequenceNumber(value+"", sequenceNumberInfo, docBean, dataInfo, sequenceNumberInfo.optJSONObject("mf_mapping"));
                        sequenceNumberInfo.put("last_generated_value", lastUpdatedValue);
                        sequenceNumbers.put(key, sequenceNumberInfo);
                    }
                    response.put("sequence_numbers", sequenceNumbers);
                }else{
                    // Entries in info are keyed by their old key. The old key is always removed,
                    // and unless action is "delete" the entry is stored again under its name.
                    // Renaming "inv" to "invoice" therefore moves it and keeps the stored value
                    // when the edit has none.
                    JSONObject modifiedSequenceNumbers = details.optJSONObject("info");
                    String action = details.optString("action");
                    Iterator it = modifiedSequenceNumbers.keys();

                    while(it.hasNext()){
                        String key = (String) it.next();
                        JSONObject modifiedSequenceNumberInfo = modifiedSequenceNumbers.optJSONObject(key);

                        String name = modifiedSequenceNumberInfo.optString("name");

                        if( !modifiedSequenceNumberInfo.has("value") && sequenceNumbers.has(key)) {
                            JSONObject sequenceNumberInfo = sequenceNumbers.optJSONObject(key);
                            modifiedSequenceNumberInfo.put("value", sequenceNumberInfo.optInt("value"));

                        }
                    
                        sequenceNumbers.remove(key);
                        if(!"delete".equals(action)){
                            sequenceNumbers.put(name, modifiedSequenceNumberInfo);
                        }
                        

                    }
                    
                }
                
                values.put("sequence_numbers", sequenceNumbers);
                // For a mail-merge document whose template resolves to another resource, the same
                // sequence_numbers are also written into the template's settings so both keep the
                // same counters.
                if(MailMergeIntegUtil.isMailMergeDocument(docBean)){
                    DocumentDetailsBean templateBean = PrepareDocumentUtil.getTemplateDocBean(docBean, false);  
                    if (!templateBean.getResourceId().equals(docBean.getResourceId())) {
                        LOGGER.log(Level.INFO, "SEQUENCE FIELD UPDATE CASE FOR TEMPLATE.");
                        JSONObject templateSettings = PrepareDocumentUtil.getValues(templateBean);
                        if(templateSettings == null){
                            templateSettings = new JSONObject();
                        }
                        templateSettings.put("sequence_numbers", sequenceNumbers);
                        PrepareDocumentUtil.saveValues(templateBean, templateSettings.toString().getBytes());
    
                    }

                }
                

            }else if(type.equals("key_update")){
                // Missing objects along the operation and subAction path are created; a null
                // operation or subAction writes at the level above. Example: operation "mail", no
                // subAction, key "x" sets values.mail.x.
                String operation = newValues.optString("operation", null);
                String subAction = newValues.optString("subAction", null);
                String key = newValues.optString("key");
                Object value = newValues.opt("value");
                JSONObject target = values;
                if(operation != null){
                    if( !target.has(operation)) {
                        target.put(operation, new JSONObject());
                    }
                    target = target.optJSONObject(operation);
                }
                if(subAction != null){
                    if( !target.has(subAction)) {
                        target.put(subAction, new JSONObject());
                    }
                    target = target.optJSONObject(subAction);
                }
                target.put(key, value);
            }

            // Saved as bytes from String.getBytes with the platform default charset.
            PrepareDocumentUtil.saveValues(docBean, values.toString().getBytes());

            response.put("status",true);
        }catch(Exception e){
            LOGGER.log(Level.WARNING, "EXCEPTION IN UPDATING MM DFILE. Exception: ", e);
            response.put("status",false);
        }
        return response;
    }

    /**
     * Resolves the folder for one merged record by walking the nested subfolder chain. Each name
     * has merge fields filled from the record and is resolved under the folder found one level up.
     * The deepest id is returned. jsonModel is a Java object in details. Any exception gives
     * status false.
     */
    private static JSONObject createFolderForMerge(DocumentDetailsBean docBean, JSONObject details) throws Exception{
        JSONObject response = new JSONObject();
        try{
            FieldMappingInfo fieldMapping = MailMergeFieldUtil.getFieldMappingInfo(details);
            JSONObject folderInfo = details.optJSONObject("folder_info");
            JSONObject subfolder = folderInfo.optJSONObject("subfolder");
            JSONObject record = details.optJSONObject("record");
            MailMergeDataModel jsonModel = (MailMergeDataModel)details.opt("jsonModel");

            String folderId = folderInfo.optString("folderid");
            // Example: folderid "A" with subfolder "Reports" holding subfolder "<<City>>" resolves
            // "Reports" under A, then the filled city name under that result. With no subfolder,
            // "A" itself is returned.
            while(subfolder != null){
                String folderName = subfolder.optString("name");
                folderName = MailMergeFieldUtil.replaceFieldsInText(docBean, folderName, jsonModel, record, fieldMapping);
            
                folderId = MailMergeJobAttachmentUtil.getFolderIdWithName(docBean, folderId, folderName);
                subfolder = subfolder.optJSONObject("subfolder");

            }
            
            response.put("folderid",folderId);

            response.put("status",true);
        }catch(Exception e){
            LOGGER.log(Level.WARNING, "EXCEPTION IN UPDATING MM DFILE Exception: ", e);
            response.put("status",false);
        }
        return response;
    }

    /**
     * Handles three purposes. "deletejob" removes a job from the job collection. "addjob" loads
     * the job and adds it to Redis. With no purpose, it picks the next job to run from the JOBS
     * list through the shared JOB_QUEUE_INDEX. A pick returns jobId and server_name, "empty" for
     * an empty list, or "return" when no job can be handed out.
     */
    private static JSONObject incrementIndexAndGetJobIdFromQueue(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        long startTime = System.currentTimeMillis();
        JSONObject response = new JSONObject();

        if (info.has("purpose") && info.optString("purpose").equals("deletejob")) {

            long jobId = Long.parseLong(info.optString("jobid"));
            JobCollection.deleteJob(jobId);
            LOGGER.log(Level.INFO, "deleted jobid: {0} ", new Object[] { jobId });
            return response;
        } else if (info.has("purpose") && info.optString("purpose").equals("addjob")) {

            long jobId = info.getLong("jobid");
            String soid = info.getString("soid");
            ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(soid, jobId);
            PriorityJobManager.addJobInRedis(jobInfo);
            LOGGER.log(Level.INFO, "buffer merge jobid: {0} ", new Object[] { jobId });
            return response;
        } else {
            PriorityJobManager priorityJobManager = new PriorityJobManager();
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            Jedis jedis = null;
            // The connection is taken before the try, so a failure to get one throws out of the
            // method, and the finally that returns connections never runs for it.
            jedis = ZWRedisFactory.getInstance().getPriorityJobPool().getConnection();
            try {

                Long jobLength = jedis.llen(RedisKeys.JOB_PRIORITY_KEYS.JOBS);
                if (jobLength == 0) {
                    LOGGER.log(Level.INFO, "can't proceed with empty job queue ", new Object[] {});
                    response.put("status", "empty");
                    return response;
                }

                String index = redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX);
                // The first use starts the shared index at "0" so later calls have a value to
                // parse.
                if (index == null) {
                    redisApi.setStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX, "0");
                    index = "0";
                }

                int currentIndex = Integer.valueOf(index);
                // getIndex maps the stored index to the position to read, or to -1 when there is
                // nothing to take.
                currentIndex = priorityJobManager.getIndex(currentIndex);
                if (currentIndex == -1) {
                    LOGGER.log(Level.INFO, "return -1 due to job submitted within get index or empty queue ", new Object[] {});
                    return response.put("status", "return");
                }
                // lindex gives null when the position is past the end of the list, for example
                // after jobs were removed; the code then falls through to status "return".
                String jobId = jedis.lindex(RedisKeys.JOB_PRIORITY_KEYS.JOBS, currentIndex);
                // The index advances before capacity is checked, so a job refused for capacity is
                // passed over on this call.
                PriorityJobManager.increment(currentIndex);

                if (jobId != null) {
                    JobInfoBean jobInfo = JobCollection.getJobInfoBean(Long.valueOf(jobId));
                    JSONObject details = new JSONObject();
                    details.put("jobId", jobInfo.getJobid());
                    details.put("jobInfo", jobInfo);
                    JobCollection jobCollection = new JobCollection();
                    // When isJobCountExceedInSas returns true, no job id is handed out, and the
                    // caller sees status "return".
                    if (jobCollection.isJobCountExceedInSas(details)) {
                        LOGGER.log(Level.INFO, "jobid : {0} max server capacity reached", new Object[] { jobId });
                        return response.put("status", "return");
                    }
                    response.put("jobId", jobId);
                    String serverGroupName = JobCollection.getServerGroupName(jobInfo);
                    LOGGER.log(Level.INFO, "jobid: {0} currentIndex: {1} serverName : {2} ", new Object[] { jobId, currentIndex, serverGroupName });
                    response.put("server_name", serverGroupName);
                    return response;
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "exception while updating value in prioritymap from server", e);
            } finally {
                // Runs on every path of the selection branch, including early returns and
                // exceptions, so the Redis connection is always given back.
                transactionTime(startTime);
                ZWRedisFactory.getInstance().getPriorityJobPool().returnConnection(jedis);
            }
        }
        // Reached after a null job id or a caught exception; JSONObject.put returns the same
        // object, so this is the response with status "return".
        return response.put("status", "return");

    }

    /**
     * Logs elapsed time in whole seconds by threshold. Example: 12500 ms matches the 10-second
     * branch and prints "12". Anything under 1000 ms prints "0".
     */
    private static void transactionTime(long startTime) {
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 20000) {
            LOGGER.log(Level.INFO, "DEBUG::Transaction 1 time taken GREATER than 20s: {0} s",
                    new Object[] { Long.toString(timeTaken / 1000) });
        } else if (timeTaken > 10000) {
            LOGGER.log(Level.INFO, "DEBUG::Transaction 1 time taken GREATER than 10s: {0} s",
                    new Object[] { Long.toString(timeTaken / 1000) });
        } else if (timeTaken > 5000) {
            LOGGER.log(Level.INFO, "DEBUG::Transaction 1 time taken GREATER than 5s: {0} s",
                    new Object[] { Long.toString(timeTaken / 1000) });
        } else if (timeTaken > 2000) {
            LOGGER.log(Level.INFO, "DEBUG::Transaction 1 time taken GREATER than 2s: {0} s",
                    new Object[] { Long.toString(timeTaken / 1000) });
        } else {
            LOGGER.log(Level.INFO, "Transaction 1 time taken : {0}", new Object[] { Long.toString(timeTaken / 1000) });
        }
    }

    /**
     * Returns document content. A real version id reads that stored version. A missing id or "-1"
     * applies the pending Redis operations and saves, making a major version when asked. Comments
     * are migrated whenever a version id was sent, including "-1", so an absent id skips
     * migration.
     */
    private static JSONObject applyOpsAndSave(DocumentDetailsBean docBean, JSONObject details) throws Exception{
        boolean isContentRepaired = false;
        String versionId = details.optString("versionId", null);
        JSONObject content = null;
        if(versionId != null && !versionId.equals("-1")) {
            content = DocUtil.readContent(docBean, versionId);
        }
        else {
            content = RedisUtil.applyAndSaveRedisOps(docBean, details.optBoolean("createMajorVersion"));
        }
                
        LOGGER.log(Level.INFO, "Document Migration starts for saved content. ");
        // The repair marker is taken out before migration and put back afterwards, so
        // migrateComment never sees it and the caller still learns the content was repaired.
        isContentRepaired = content.has("repair");
        if(isContentRepaired)
        {
            content.remove("repair");
        }
        if (versionId != null) {
            DocUtil.migrateComment(docBean,content);
        }
        if(isContentRepaired)
        {
            content.put("repair", true);
        }
        return content;
    }

    /**
     * Updates the per-document reader insights file. A reset writes dataToWrite as the whole file.
     * Otherwise this session's stats are combined with the user's earlier stats, or a new file is
     * started for the first reader. The response stays FAILED unless the file write succeeds, and
     * exceptions inside the try are only logged.
     */
    private static JSONObject performReaderInsightsUpdate(DocumentDetailsBean userBean, JSONObject options)
            throws Exception {
        JSONObject response = new JSONObject();
        response.put("RESPONSE", "FAILED");

        String rid = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        String ownerZuid = userBean.getOwnerZuidString();
        String currentZuid = userBean.getCurrentUserZuidString();
        String service = DocumentUtil.getServiceName(ownerZuid, docId, userBean.getDocumentManagement());
        // One insights file per resource id, kept under the owner's document storage for the
        // resolved service.
        String filePath = rid + "/readerinsights.json";

        ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);

        try {
            // Initialise variables for i) updating a record with old + new entries ii) resetting a record completely OR for the first time
            JSONObject insights = options.getJSONObject("dataToWrite");
            Boolean shouldReset = options.getBoolean("shouldReset");
            JSONObject contentEngagementStats, allUsersStats;

            if(shouldReset){
                // The curr data is new/fresh. It will get overwritten in dFile
                contentEngagementStats = insights;
            }
            else {

                boolean isDFileExist = dFileApi.isDFileExist(ownerZuid, docId, service, filePath);
                if(isDFileExist) {

                // The stored file is decoded as UTF-8, the same charset used when it is written
                // below.
                String existingEngagementStats = new String(dFileApi.getDFile(ownerZuid, docId, service, filePath), "UTF-8");
                contentEngagementStats = new JSONObject(existingEngagementStats);
                allUsersStats = contentEngagementStats.optJSONObject("userStats");

                /* If the user had earlier opened this doc then add this session's stats to user's
                   previous stats in the dFile.
                */

                JSONObject oldUserStats = allUsersStats.optJSONObject(currentZuid);  // get specific user's old stats
                // Stats are added to earlier ones only for a returning user; a new user's session
                // is stored as it is.
                if(oldUserStats != null){
                    // If user has opened doc previously
                    insights = ReaderInsightsUtil.cumulateStats(insights,oldUserStats);
                }
                } else {
                // Document opened for the first time. Has no previous record, so will create a new JSON
                allUsersStats = new JSONObject();
                contentEngagementStats = new JSONObject();

                JSONObject docStats = insights.getJSONObject("docStats");
                // statsCollectedFrom is set only when the file is first created, from the first
                // session's lastOpenedTime, and later updates carry it over from the stored file.
                contentEngagementStats.put("statsCollectedFrom", docStats.get("lastOpenedTime"));
                }

                // Overwrite the new aggregated stats for this user
                allUsersStats.put(currentZuid, insights);
                contentEngagementStats.put("userStats", allUsersStats);
            }

            // Create/override the new aggregated contentEngagementStats into dFile
            dFileApi.addDFile(ownerZuid, docId, service, filePath, contentEngagementStats.toString().getBytes("UTF-8"));
            response.put("RESPONSE", "SUCCESS");

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in updating/resetting reader insights", e);
        }
        return response;
    }

    /**
     * Sends the document to a remote save URL as a multipart request, retrying failures, and turns
     * the outcome into a response with statuscode and RESPONSE. On failure, it also logs the
     * failure to the office API and sends an exception mail. The values added for that mail stay
     * in the returned response.
     */
    private static JSONObject uploadDocumentToPartnerSaveURL(DocumentDetailsBean docBean, JSONObject saveDetails)
            throws Exception{

        JSONObject response = new JSONObject();
        LOGGER.log(Level.INFO, "REMOTE SAVE TRANSACTION STARTED FOR {0}", new Object[]{docBean.getResourceId()});

        List<MultiPartFile> fileObjects = new ArrayList<>();
        JSONObject fileDetails = saveDetails.optJSONObject("fileObj");
        Set<String> keys = fileDetails.keySet();
        // Each entry in fileObj is a MultiPartFile object; its JSON key becomes the multipart
        // parameter name.
        keys.forEach(key -> {
            MultiPartFile fileObject = (MultiPartFile) fileDetails.opt(key);
            fileObject.setParameterName(key);
            fileObjects.add(fileObject);
            LOGGER.log(Level.INFO, "FILE OBJECT NAME:{0}", new Object[]{key});
        });

        String methodType = saveDetails.optString("http_method");
        HttpURLConnectionUtil.HttpRequestMethod httpMethod = HttpURLConnectionUtil.HttpRequestMethod.POST;

        // Only "put" switches the method; any other value, including an empty one, keeps POST.
        switch (methodType) {
            case "put":
                httpMethod = HttpURLConnectionUtil.HttpRequestMethod.PUT;
                break;
            default:
                break;
        }

        Map<String, String> params = new HashMap<>();
        JSONObject paramObj = saveDetails.optJSONObject("params");

        if (paramObj != null && paramObj.length() > 0) {
            paramObj.keySet().forEach(key -> {
                params.put(key, paramObj.optString(key));
            });
        }

        Map<String, String> headers = new HashMap<>();
        JSONObject headerObj = saveDetails.optJSONObject("headers");
        if (headerObj != null && headerObj.length() > 0) {
            headerObj.keySet().forEach(key -> {
                headers.put(key, headerObj.optString(key));
            });
        }

        // Missing timeout or retries become 0; the same timeout is used for both connect and read.
        int readTimeout = saveDetails.optInt("timeout");
        int max_retries = saveDetails.optInt("retries");

        LOGGER.log(Level.INFO, "POST DETAILS: TIMEOUT:{0}, RETRIES:{1}, PARAMS ADDED:{2}, HEADERS ADDED:{3}", new Object[]{readTimeout, max_retries, params.size(), headers.size()});

        ZWHttpResponse httpResponse = null;
        int statusCode = 400; //default values
        int retryCount = 0;
        do {
            LOGGER.log(Level.INFO, "CURRENT TRY COUNT:{0}", new Object[]{retryCount});
            try {
                HttpURLConnectionUtil.DomainType saveUrlDomainType = ( saveDetails.optBoolean("is_internal_request")) ? HttpURLConnectionUtil.DomainType.INTERNAL : HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT;
                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(httpMethod, saveDetails.optString("saveurl"), saveUrlDomainType);
                requestBean.setFileObjects(fileObjects);
                requestBean.setFormData(params);
                requestBean.setHeaders(headers);
                requestBean.setTimeOut(readTimeout, readTimeout);
                // Responses are capped at 1048576 bytes; a larger body produces the "Response
                // length exceeds" text handled below.
                requestBean.setAllowedResponseBytesLength(1048576L);

                httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
                // The do-while always makes at least one attempt. Example: retries 0 or 1 gives
                // one attempt, and retries 3 gives up to three. An oversized response stops
                // retrying even though the request may not count as a success.
                if(httpResponse.isRequestSuccess() || httpResponse.getResponseAsString().contains("Response length exceeds.")) {
                    break;
                }
                retryCount++;
            } catch (Exception e) {
                // a failed request is treated as not found and retried
                httpResponse = new ZWHttpResponse();
                // A request that throws is recorded as 404 so it maps to the remote-client error
                // below if no later attempt succeeds.
                httpResponse.setStatusCode(404);
                retryCount++;
            }

        } while (retryCount < max_retries);

        statusCode = httpResponse.getStatusCode();
        response.put("statuscode", statusCode);
        LOGGER.info("POST RESPONSE : STATUS:" + statusCode);
        if (httpResponse.isRequestSuccess()) {
            // Any other success status, such as 201, is reported to the caller as 200.
            if (200 != statusCode) {
                LOGGER.info("UPDATING STATUS CODE TO 200");
                httpResponse.setStatusCode(200);
                statusCode = httpResponse.getStatusCode();
                response.put("statuscode", statusCode);
            }
            byte[] responseBytes = httpResponse.getResponseBytes();
            String responseMessage = "datasaved";
            // An empty or missing body gives "datasaved". A non-empty body is replaced by its
            // formatted form unless formatting returns null or an empty string.
            if (responseBytes != null && responseBytes.length != 0) {
                responseMessage = new String(responseBytes, Charset.defaultCharset());
                LOGGER.info("POST RESPONSE MESSAGE:" + responseMessage);
                if (responseMessage.length() == 0) {
                    LOGGER.info("POST RESPONSE MESSAGE EMPTY, SO DEFAULT MESSAGE SET");
                    responseMessage = "datasaved";
                } else {
                    String formattedResponse = RemoteAPIUtil.getResponseFormattedString(responseMessage);
                    LOGGER.info("POST RESPONSE FORMATTED MESSAGE :" + formattedResponse);
                    if (formattedResponse != null && formattedResponse.length() > 0) {
                        responseMessage = formattedResponse;
                    }
                }
            } else {
                responseMessage = "datasaved";
                LOGGER.info("POST RESPONSE MESSAGE NOT PRESENT, SO DEFAULT MESSAGE SET");
            }

            response.put("RESPONSE", responseMessage);
        } else {
            // Logging to the office API has its own catch, so a logging failure still lets the
            // error mapping below run.
            try {
                ZWOfficeApiAdditionalInfo additionalInfo = new ZWOfficeApiAdditionalInfo();
                additionalInfo.setSaveStatuscode(statusCode);
                additionalInfo.setSaveUrl(saveDetails.optString("saveurl"));
                additionalInfo.setSaveResponse(httpResponse.getResponseAsString());
                ZWApiFactory.getInstance().getZWOfficeApi().logOperationFailure(saveDetails.optLong("apikeyid"), WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR, WriterConstants.OFFICEAPI.ERROR_CONSTANTS.DOCUMENT_SAVE_FAILURE, additionalInfo);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in logging save failure in Officeapi", e);
            }

            // 404, including the value set after an exception, gives error 1866. 500 gives 1867.
            // Any other failure returns the formatted body with 1866.
            if (statusCode == 404) {
                response.put("RESPONSE", "probleminRemoteclient");
                response.put("errorCode", "1866");
            } else if (statusCode == 500) {
                response.put("RESPONSE", "postexception");
                response.put("errorCode", "1867");
            } else if (statusCode == 400 && httpResponse.getResponseAsString().contains("Response length exceeds")) {
                LOGGER.info("Data saved. Http Response larger than the allowed length");
                response.put("statuscode",200);
                response.put("RESPONSE", "datasaved");
            } else {
                byte[] responseBytes = httpResponse.getResponseBytes();
                String responseMessage = (responseBytes == null) ? "" : new String(responseBytes, Charset.defaultCharset());
                String formattedResponse = RemoteAPIUtil.getResponseFormattedString(responseMessage);
                response.put("RESPONSE", formattedResponse);
                response.put("errorCode", "1866");
            }

            try {
                // errorCode is empty for the length-exceeded case. The bean takes response itself
                // as additional info, so the keys added next also reach the caller.
                ExceptionMailBean bean = new ExceptionMailBean("-1", null, null, response.optString("errorCode"), "REMOTE_SAVE_FAILURE", WriterConstants.ZFS.SERVICETYPE_WRITER);
                response.put("saveurl", saveDetails.optString("saveurl"));
                response.put("original_response", httpResponse.getResponseAsString());
                response.put("apikey_id", saveDetails.optLong("apikeyid"));
                response.put("time", System.currentTimeMillis());
                bean.setAdditionalInfo(response);
                GeneralUtils.sendExceptionMail(bean, docBean);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in sending remote save failure mail in Officeapi", e);
            }

        }
        return response;
    }
}
