/*
 * Holds the state of one mail-merge batch (record id, index range, timing, status, failed records,
 * output paths, thread pool) and round-trips it as JSON in the job's priority hash in Redis. In
 * that hash the batch is stored under its record id, next to an "info" field for the job. Instance
 * methods resubmit the batch's record job through a per-user scheduler bean, attach the batch to a
 * JobInfoBean, derive a job priority from the batch's run time, and copy the hash into a stored
 * file. The bulk-PDF path runs from generateBulkPdf through getEachBatchPdfAndMerge, mergePdfs and
 * saveMergePdfs, and it writes the job status to Redis before and after. The constructor and
 * toJSON share key names, so a change to one must be matched in the other.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.scheduler.Job;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobBatchBean {
    private static final Logger LOGGER = Logger.getLogger(JobBatchBean.class.getName());
    /**
     * A value of -1 means unset; jobPriorityAnalysis runs only when both startTime and endTime
     * differ from -1.
     */
    private long jobId = -1;
    private long recordId = -1;
    private long startTime = -1;
    private long endTime = -1;
    private String status = null;
    /**
     * toJSON writes this list as its List.toString text rather than as an array, and the
     * constructor parses that text back with JSONArray.
     */
    private List<String> failed_records = new ArrayList<>();
    private List<String> filePath = new ArrayList<>();
    private long priorityjobScheduledTime = -1;
    private long pptrResponseCode = -1;
    private int limit = 0;
    private int recordStartIndex = 0;
    private String recordInSasStatus  = null;
    private long pptrStartTime = -1;
    private long pptrEndTime = -1;
    /**
     * Defaults to "" here, but the constructor sets null when "threadpool_name" is absent, and
     * null is what makes getThreadPoolName(JobInfoBean) fall back to the server group's pool.
     */
    private String threadPoolName = "";
    
    public JobBatchBean() {}
    
    /**
     * Rebuilds a batch from the JSON that toJSON stored in Redis. With a null batchInfo, every
     * field except the two ids keeps its default.
     */
    public JobBatchBean(long jobId, long recordId, JSONObject batchInfo) {
        this.jobId = jobId;
        this.recordId = recordId;

        if (batchInfo != null) {
            // Both keys must hold integers. optString returns an empty string for a missing key,
            // and Integer.valueOf then throws NumberFormatException.
            recordStartIndex = Integer.valueOf(batchInfo.optString("record_start_index")) ;
            limit = Integer.valueOf(batchInfo.optString("limit"));

            if (batchInfo.has("failed_records")) {
                // The value is stored as text holding an array, so it is parsed a second time
                // here.
                JSONArray failedRecordsArray = new JSONArray(batchInfo.getString("failed_records"));
                if (failedRecordsArray != null) {
                    failed_records = CommonUtils.convertJSONArrayToList(failedRecordsArray);
                }
            }

            // getString throws JSONException when "status" is absent, so a stored batch must carry
            // a status.
            status = batchInfo.getString("status");

            if (batchInfo.has("filepath")) {
                // toJSON stores the list as a real array. Taking toString and parsing it again
                // accepts both an array and a string holding one.
                JSONArray filePathArray = new JSONArray(batchInfo.get("filepath").toString());
                if (filePathArray != null) {
                    filePath = CommonUtils.convertJSONArrayToList(filePathArray);
                }
            }
            // start_time, end_time and priorityjob_scheduled_time are required. Calling toString
            // before parseLong accepts both a stored number and a numeric string.
            startTime = Long.parseLong(batchInfo.get("start_time").toString());
            endTime = Long.parseLong(batchInfo.get("end_time").toString());
            recordInSasStatus = batchInfo.getString("recordinsas_status");
            // optInt yields 0, not -1, when the key is missing.
            pptrResponseCode = batchInfo.optInt("pptr_response_code");
            priorityjobScheduledTime = Long.parseLong(batchInfo.get("priorityjob_scheduled_time").toString());
            // The two pptr times are optional and default to -1, which matches the field defaults.
            pptrStartTime = Long.parseLong(batchInfo.optString("pptr_start_time", "-1"));
            pptrEndTime = Long.parseLong(batchInfo.optString("pptr_end_time","-1"));
            threadPoolName = batchInfo.optString("threadpool_name",null);
        }
    }
    
    /**
     * Looks up the job's owner, binds the "MMJobHandler" bean to that user, and replaces any
     * one-time job for this record in its pool with a fresh bulk record job. It returns true
     * whenever it finishes; every failure leaves as an exception.
     */
    public boolean submitToSas(JobInfoBean jobInfo) throws Exception{
        LOGGER.log(Level.INFO, "start time for entire merge processing  : {0} jobId : {1} Threadpool name : {2}", new Object[]{System.currentTimeMillis(), this.jobId,getThreadPoolName()});
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        ZWMailMergeJobInfo mailmergeJobInfo = mailMergeApi.getJobInfo(jobInfo.getJobid());

        MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", mailmergeJobInfo.getCurrentUserId());

        // The pool comes from getThreadPoolName(jobInfo), so a batch read without a stored pool
        // name still resolves one from the job's server group.
        Job jobSubmittedInfo  = bean.switchToUserSpaceAndFetchOneTimeJob(recordId, getThreadPoolName(jobInfo));
        if(jobSubmittedInfo !=null) {
            // The existing job is deleted before resubmitting, so the pool holds one job for the
            // record and not two.
            bean.switchToUserSpaceAndDeleteRecordJob(recordId,getThreadPoolName(jobInfo));
            LOGGER.log(Level.INFO, "jobid : {0} recordid got deleted RecordId: {1} threadpool : {2}", new Object[]{jobInfo.getJobid(), this.recordId,getThreadPoolName()});
        }

        // Only the record id and the job id are carried into the new record job.
        ZWMailMergeRecordInfo recordInfo = new ZWMailMergeRecordInfo(this.recordId, this.jobId, null, 0, null, 0, null);
        bean.switchToUserSpaceAndSubmitBulkRecordJob(recordInfo,this.getThreadPoolName(jobInfo),-1l,true);
        LOGGER.log(Level.INFO, "jobid : {0}  submitted RecordId: {1} threadpool : {2} submitted time : {3}",new Object[]{jobInfo.getJobid(), this.recordId, getThreadPoolName(),System.currentTimeMillis()});
        return true;
    }
    /**
     * On the first run (retries 0), the record id is added to the job's batch ids at most once. On
     * a retry, the batch index moves forward by one instead. The job info and this batch are then
     * written together in a single setMap call.
     */
    public void attachToJob(JobInfoBean jobInfo) throws Exception {
        if(jobInfo.getRetries()==0){
            if(!jobInfo.getBatchIds().contains(this.recordId)) {
                jobInfo.getBatchIds().add(this.recordId);
            }
        }
        else {
            jobInfo.setBatchIndex(jobInfo.getBatchIndex()+1);
        }

        Map<String, String> dataToUpdate = new HashMap<>();
        dataToUpdate.put("info", jobInfo.getInfo().toString());
        // These setters must run before toJSON on the next lines, so that the stored batch shows
        // "added" and the scheduling time.
        this.setRecordInSasStatus("added");
        this.setPriorityjobScheduledTime(System.currentTimeMillis());
        dataToUpdate.put(String.valueOf(recordId), this.toJSON().toString());
        String isUpdated = ZWRedisFactory.getInstance().getPriorityJobPool().setMap(RedisKeys.forJobPriority(jobId), dataToUpdate);
        LOGGER.log(Level.INFO, "updation in redis completed for jobid : {0} RecordId: {1} updated data info : {2} updated data batch : {3} update status : {4}", new Object[]{jobInfo.getJobid(), this.recordId, dataToUpdate.get("info"), dataToUpdate.get(String.valueOf(recordId)),isUpdated});
    }
    
    /**
     * Sets the priority to 720000 divided by the batch's run time in ms, clamped to between 1 and
     * the server group's batch_size. For example, 60000 ms gives 12; 1,000,000 ms gives 0, raised
     * to 1; 1000 ms gives 720, lowered to a batch_size of 100. A negative run time also ends at 1.
     */
    public void jobPriorityAnalysis(JobInfoBean jobInfo, String serverGroupName) {
        int priorityValue = 0;
        if (this.endTime != -1 && this.startTime != -1) {
            long executionTime = this.endTime - this.startTime;

            // When startTime equals endTime, executionTime is 0 and the long division throws
            // ArithmeticException. That happens outside the try block, so the exception reaches
            // the caller.
            priorityValue = (int) (720000L / executionTime);

            if (priorityValue < 1) {
                priorityValue = 1;
            }

            try {
                // If the configuration lookup or the batch_size parse fails, the catch block logs
                // it and the job's priority stays unchanged.
                Map<String, String> serverConfigInfo = JobCollection.getConfigurationInfo(serverGroupName);
                int maxBatchSize = Integer.valueOf(serverConfigInfo.get("batch_size"));

                if (priorityValue > maxBatchSize) {
                    priorityValue = maxBatchSize;
                }
                ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                ZWMailMergeJobInfo jobDetails = mailMergeJobApi.getJobInfo(jobInfo.getJobid());

                JSONObject jobAddInfo = jobDetails.getAdditionalInfo();
                if (jobAddInfo.optBoolean("is_label_document")) {
                    // Label documents multiply by the job's current priority after the clamp, so
                    // the result can exceed batch_size.
                    priorityValue = priorityValue * jobInfo.getPriority();
                }

                jobInfo.setPriority(priorityValue);
                jobInfo.setPriorityFixed(true);

                LOGGER.log(Level.INFO, "start time : {0} end time : {1}  diff  : {2} jobid : {3}  priorityValue : {4} recordId : {5} serverGroupName : {6} executionTime : {7}", new Object[]{this.startTime, this.endTime, (endTime - startTime), this.jobId, priorityValue, this.recordId, serverGroupName, executionTime});

            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "exception while anlaysing priority for job", e);
            }
        }

    }

    public static String getRecordThreadPoolName(){
        return GeneralUtils.getProperty("mmrecordthreadpoolname");
    }

    /**
     * Copies the whole priority hash for the job, wrapped under "schedulerinfo", into the file
     * "<jobId>_priorityjobinfo.json" in the default job space. The file name is then recorded in
     * the job's additional info under "jobpriorityinfo". Every exception is logged and swallowed,
     * so callers never see the declared throw.
     */
    public void addJobPriorityInfoInDb(long jobId) throws Exception {
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            Map<String, String> jobInfoMap = redisApi.getMap(RedisKeys.forJobPriority(jobId));

            JSONObject jobInfoMapJson = new JSONObject(jobInfoMap);

            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(jobId);

            JSONObject info = new JSONObject();
            info.put("schedulerinfo", jobInfoMapJson);

            LOGGER.log(Level.INFO, "jobid : {0} intialize attachmentprocessinginfo: {1} ", new Object[]{jobId, info});
            JSONObject addInfo = jobInfo.getAdditionalInfo();

            String filePath = jobId + "_priorityjobinfo.json";

            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
            String serviceName  = jobInfo.getServiceName();
            zwFileApi.addDFile(MailMergeJobUtil.getDefaultJobSpaceId(), "-1", serviceName, filePath, info.toString().getBytes(), true);

            addInfo.put("jobpriorityinfo", filePath);
            mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception WHILE UPDATING PRIORITYINFO IN DB ", e);
        }
    }
    
    /**
     * Marks the job in progress in Redis, gathers all of its records, merges their PDFs into the
     * output, and stores the resulting status. Whether that succeeds or fails, it then publishes a
     * notice on "channel1".
     */
    public void generateBulkPdf(ZWMailMergeJobInfo jobInfo, JobInfoBean jobBean) throws Exception{
        String outFile = "";
        try
        {
            // 11: in progress
            jobBean.setJobStatus(11);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobId()), "info", jobBean.getInfo().toString());
            LOGGER.log(Level.INFO, "STATUS UPDATED AS INPROGESS JOBID : {0}", new Object[]{jobBean.getJobid()});
            
            int recordLimit = 500;
            int recordStartIndex = 0;
            List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<>();
            List<ZWMailMergeRecordInfo> tempRecordsInfo = new ArrayList<>();
            
            // Reads records in pages of 500 and stops after any page shorter than 500. With 1200
            // records, the pages are 500, 500 and 200. With exactly 1000, a third, empty page is
            // still fetched before the loop ends.
            do {
                ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                tempRecordsInfo = mailMergeApi.getRecordsInfoByIndex(jobInfo, recordStartIndex, recordLimit);
                if(tempRecordsInfo != null && tempRecordsInfo.size() > 0) {
                    recordsInfo.addAll(tempRecordsInfo);
                }
                recordStartIndex = recordStartIndex + recordLimit;
                LOGGER.log(Level.INFO, "jobid : {0} recordsinfo length : {1} ", new Object[]{jobInfo.getJobId(), recordsInfo.size()});
            } while (tempRecordsInfo != null && tempRecordsInfo.size() == recordLimit);

            String tempFileName = "finalmergedoutput";
            String zDocId = String.valueOf(jobBean.getJobid());
            outFile = ZDocUtil.getZDocFolderPath(zDocId) + "/";
            outFile = outFile + tempFileName + ".pdf";

            File file = new File(outFile);
            // The parent folder must exist, because mergePdfs creates the output file at this path
            // for every group.
            file.getParentFile().mkdirs();

            int status = getEachBatchPdfAndMerge(jobBean, jobInfo, recordsInfo, outFile);
            LOGGER.log(Level.INFO, "jobid : {0} Bulk merge status : {1} ", new Object[]{jobInfo.getJobId(), status});
            jobBean.setJobStatus(status);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobId()), "info", jobBean.getInfo().toString());
        }
        catch(Exception e) {
            // Any partial output is deleted, and the job is marked failed with status 4 so the
            // Redis info never stays at 11.
            FileUtil.removeFile(outFile);
            // 4: failed
            jobBean.setJobStatus(4);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobId()), "info", jobBean.getInfo().toString());
            LOGGER.log(Level.WARNING, "Exception in merging bulk pdf generation for ", e);
        }
        
        JSONObject pubSubMsg = new JSONObject();
        // The action tells the listener which flow to resume: the priority queue only when the job
        // is neither a buffer merge nor a two-transaction-flow job.
        if (!jobBean.isBufferMerge() && !jobBean.isRunJobsInTwoTransFlow()) {
            pubSubMsg.put("action", "process_priority_queue");
        } else {
            pubSubMsg.put("action", "use_old_flow");
        }
        pubSubMsg.put("info", String.valueOf(jobInfo.getJobId()) + "_scheduler");
        PriorityJobManager.notifyJobCreation("channel1", pubSubMsg.toString());
    }
    
    /**
     * Returns 1 when the upload completes and 4 when a merge produces no bytes. When the batches
     * are not complete, it returns 2 if the first record's operation cannot be retried, else 3.
     * Records with no file path are skipped.
     */
    public static int getEachBatchPdfAndMerge(JobInfoBean jobBean, ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, String outFile) throws Exception {
        List<InputStream> list = new ArrayList<>();
        List<byte[]> mergedPdfBytesList  = new ArrayList<>();
        LOGGER.log(Level.INFO,"jobid : {0} record size for bulk merge : {1}",new Object[]{jobInfo.getJobId(), recordsInfo.size()});
        // The limit is taken only from record 0's bytes. If record 0 has no file path, the limit
        // stays -1, and each later file after the first then forms its own group.
        int pdfMergeLimit = -1;
        // accumulated size in MB of the PDFs waiting to be merged
        double pdfSize = 0.0;

        for (int i = 0; i < recordsInfo.size(); i++) {
            if (recordsInfo.get(i).getFilePath() != null) {
                String path = recordsInfo.get(i).getFilePath().toString();
                byte[] attachmentBytes = MailMergeJobAttachmentUtil.getDFile(jobInfo, path);
                
                if(i == 0) {
                    pdfMergeLimit = HeadlessBrowserOperation.getPdfLimitForMerge(attachmentBytes);
                }
                // Bytes divided by 1,048,576 give MB. With a limit of 20 and 8 MB files, the
                // running total goes 8, then 16; the third file brings it to 24, so the first two
                // are merged. The total then restarts at 8 with that third file.
                pdfSize += (attachmentBytes.length / 1.048576E06);

                // Requiring a non-empty list means a single file over the limit is carried into
                // the next group rather than merging an empty group.
                if (list.size() > 0 && pdfSize >= pdfMergeLimit) {
                    byte[] mergedPdfBytes = mergePdfs(jobInfo, recordsInfo, list, outFile);
                        
                    if (mergedPdfBytes == null) {
                        LOGGER.log(Level.INFO, "jobid : {0} NO BYTES AVIALBE IN DFS ", new Object[]{jobInfo.getJobId(), recordsInfo.size()});
                        return 4;
                    }
                    
                    mergedPdfBytesList.add(mergedPdfBytes);
                    list = new ArrayList<>();
                    pdfSize = (attachmentBytes.length / 1.048576E06);
                    list.add(new ByteArrayInputStream(attachmentBytes));
                } else {
                    list.add(new ByteArrayInputStream(attachmentBytes));
                }
            }
        }

        // Merges the last group, which never reached the limit.
        if (list.size() > 0) {
            byte[] mergedPdfBytes = mergePdfs(jobInfo, recordsInfo, list, outFile);
            if (mergedPdfBytes == null) {
                LOGGER.log(Level.INFO, "jobid : {0} NO BYTES AVIALBE IN DFS ", new Object[]{jobInfo.getJobId()});
                return 4;
            }
            mergedPdfBytesList.add(mergedPdfBytes);
        }

        // The list may hold several merged PDFs; saveMergePdfs decides whether they are stored as
        // one PDF or as a zip.
        ZWAttachment zwAttachment = saveMergePdfs(jobInfo, recordsInfo, mergedPdfBytesList);

        if (!MailMergeJobAttachmentUtil.jobBatchesCompleted(zwAttachment, jobInfo)) {
            int operation = jobInfo.getOutputType();
            // recordsInfo.get(0) supplies the operation info, so this step assumes at least one
            // record.
            if (!MailMergeJobOperationUtil.isRetryPossible(recordsInfo.get(0).getOperationInfo().getInt(String.valueOf(operation)))) {
                return 2;
            }
            return 3;
        } else {
            LOGGER.log(Level.INFO,"jobid : {0} upload successfully completed ",new Object[]{jobInfo.getJobId()});
        }
        return 1;
    }
    /**
     * Writes the merged group to outFile, reads it back, and deletes the file, so the same path is
     * reused for each group. Returns null when the list is empty or the merge leaves no file or an
     * empty file.
     */
    public static byte[] mergePdfs(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, List<InputStream> list, String outFile) throws Exception {
        byte[] mergedPdfBytes;
        
        if(!list.isEmpty()) {
            // Opening and closing the stream creates or truncates outFile, so bytes left from an
            // earlier group cannot pass the existence and length check.
            FileOutputStream mergedPdfStream = new FileOutputStream(FileUtil.getFile(outFile));
            mergedPdfStream.close();
            HeadlessBrowserOperation.doMerge(list, outFile, null);

            if (new File(outFile).exists() && FileUtil.read(outFile).length > 0) {
                LOGGER.log(Level.INFO, "merged bytes exists for Jobid : {0}", new Object[]{jobInfo.getJobId()});
                mergedPdfBytes = FileUtil.read(outFile);
                FileUtil.removeFile(outFile);
                return mergedPdfBytes;
            } else {
                LOGGER.log(Level.INFO,"filepath not exist: {0} for jobid  : {1}",new Object[]{outFile,jobInfo.getJobId()});
                FileUtil.removeFile(outFile);
            }
        }
        return null;
    }
    /**
     * Acts only for jobs whose operation info has "issingleoutputjob"; for any other job it stores
     * nothing and returns null. The first record's attachment info supplies the password, and the
     * first record owns the stored attachment.
     */
    public static ZWAttachment saveMergePdfs(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, List<byte[]> mergedPdfBytesList) throws Exception {
        int operation = jobInfo.getOutputType();
        ZWAttachment recordAttachment = null;
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        if(jobAdditionalInfo.optBoolean("issingleoutputjob")) {
            for(int i=0; i<mergedPdfBytesList.size(); i++) {
                byte[] mergedPdfBytes = mergedPdfBytesList.get(i);
                // When a password is set, each PDF is encrypted and replaced in place, which
                // changes the caller's list.
                JSONObject recordAttachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordsInfo.get(0), operation);
                if(recordAttachmentInfo!=null){
                        String password = recordAttachmentInfo.optString("password", null);
                        if(password!=null){
                            mergedPdfBytes = ZWConversion.encryptPDF(mergedPdfBytes, password);
                            mergedPdfBytesList.set(i, mergedPdfBytes);
                        }
                }
            }

            ZWMailMergeRecordInfo recordInfo = recordsInfo.get(0);

            String attachmentId = CommonUtils.generateRandomString();
            String documentName = jobAdditionalInfo.optString("document_name");
            String attachmentName = jobAdditionalInfo.optString("filename", documentName);
            // One merged PDF is stored as a pdf; two or more are packed into a zip named after the
            // same attachment name.
            if(mergedPdfBytesList.size() == 1) {
                String format = "pdf";
                recordAttachment = new ZWAttachment(attachmentId, attachmentName, format, mergedPdfBytesList.get(0));
                MailMergeJobAttachmentUtil.storeRecordAttachment(jobInfo, recordInfo, recordAttachment, operation);
            } else {
                String format = "zip";
                byte[] mergePdfsZipBytes = mergedPdfsToZip(mergedPdfBytesList, attachmentName);
                recordAttachment = new ZWAttachment(attachmentId, attachmentName, format, mergePdfsZipBytes);
                MailMergeJobAttachmentUtil.storeRecordAttachment(jobInfo, recordInfo, recordAttachment, operation);
            }

            LOGGER.log(Level.INFO,"attachment saved in jobBatchesCompleted method record id {0}",new Object[]{recordInfo.getRecord()});
        }
        return recordAttachment;
    }
    /**
     * Builds the zip in memory, naming the entries "<name>_0.pdf", "<name>_1.pdf" and so on.
     * saveMergePdfs calls it only with two or more PDFs.
     */
    public static byte[] mergedPdfsToZip(List<byte[]> mergedPdfBytesList,String attachmentName) throws IOException {
        String extension = ".pdf";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);

        for (int i = 0; i < mergedPdfBytesList.size(); i++) {
          ZipEntry entry = new ZipEntry(attachmentName + "_" + i + extension);
          entry.setSize(mergedPdfBytesList.get(i).length);
          // putNextEntry closes the previous entry, so only the final entry needs the closeEntry
          // after the loop.
          zos.putNextEntry(entry);
          zos.write(mergedPdfBytesList.get(i));
        }
        zos.closeEntry();
        // close writes the zip's central directory, and it must run before toByteArray, or the
        // bytes would not form a complete archive.
        zos.close();
        return baos.toByteArray();
    }
    /**
     * Resolves the pool from the job's server group and rewrites this batch's entry in the
     * priority hash with it. Failures are logged and the batch keeps its old name.
     */
    public void updateThreadPoolName(JobInfoBean jobInfoBean){
        try {
            String threadPoolName =  JobCollection.getThreadPoolName(JobCollection.getServerGroupName(jobInfoBean));
            this.setThreadPoolName(threadPoolName);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), String.valueOf(this.getRecordId()), this.toJSON().toString());
        }
        catch (Exception e){
            LOGGER.log(Level.WARNING, "Exception WHILE UPDATING THREADPOOL IN RECORDINFO ", e);
        }
    }
    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getRecordStartIndex() {
        return recordStartIndex;
    }

    public void setRecordStartIndex(int recordStartIndex) {
        this.recordStartIndex = recordStartIndex;
    }

    public List<String> getFailed_records() {
        return failed_records;
    }

    public void setFailed_records(List<String> failed_records) {
        this.failed_records = failed_records;
    }

    public List<String> getFilePath() {
        return filePath;
    }

    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public String getRecordInSasStatus() {
        return recordInSasStatus;
    }

    public void setRecordInSasStatus(String recordInSasStatus) {
        this.recordInSasStatus = recordInSasStatus;
    }

    public long getPptrResponseCode() {
        return pptrResponseCode;
    }

    public void setPptrResponseCode(long pptrResponseCode) {
        this.pptrResponseCode = pptrResponseCode;
    }


    public long getPriorityjobScheduledTime() {
        return priorityjobScheduledTime;
    }

    public void setPriorityjobScheduledTime(long priorityjobScheduledTime) {
        this.priorityjobScheduledTime = priorityjobScheduledTime;
    }

    public long getPptrStartTime() {
        return pptrStartTime;
    }

    public void setPptrStartTime(long pptrStartTime) {
        this.pptrStartTime = pptrStartTime;
    }

    public long getPptrEndTime() {
        return pptrEndTime;
    }

    public void setPptrEndTime(long pptrEndTime) {
        this.pptrEndTime = pptrEndTime;
    }

    public String getThreadPoolName() {
        return threadPoolName;
    }

    /**
     * A null name falls back to the job's server-group pool without storing it, so every call
     * repeats the lookup. A bean built with the no-arg constructor holds "" and returns that
     * instead.
     */
    public String getThreadPoolName(JobInfoBean jobInfoBean) {
        if(threadPoolName == null){
            LOGGER.log(Level.INFO, "Threadpool name is null, may be due to compatible issue. should not occur for new jobs : {0} ", new Object[]{jobInfoBean.getJobid()});
            return JobCollection.getThreadPoolName(JobCollection.getServerGroupName(jobInfoBean));
        }
       return threadPoolName;
    }

    public void setThreadPoolName(String threadPoolName) {
        this.threadPoolName = threadPoolName;
    }

    
    /**
     * The keys must match the constructor's. org.json drops any key whose value is null, so a null
     * status, recordInSasStatus or threadPoolName is left out of the JSON.
     */
    public JSONObject toJSON(){
        JSONObject json = new JSONObject();
        json.put("record_start_index", this.recordStartIndex);
        json.put("limit", this.limit);
        json.put("start_time", this.startTime);
        json.put("end_time", this.endTime);
        json.put("status", this.status);
        json.put("failed_records", this.failed_records.toString());
        json.put("filepath", this.filePath);
        json.put("recordinsas_status",this.recordInSasStatus);
        json.put("pptr_response_code",this.pptrResponseCode);
        json.put("priorityjob_scheduled_time", this.priorityjobScheduledTime);
        json.put("pptr_start_time", this.pptrStartTime);
        json.put("pptr_end_time", this.pptrEndTime);
        json.put("threadpool_name", this.threadPoolName);
        return json;
    }
}
