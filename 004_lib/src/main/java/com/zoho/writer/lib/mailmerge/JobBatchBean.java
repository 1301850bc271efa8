/*
 * Models one batch of a mail-merge job as stored in a per-job Redis hash. In that hash the field
 * "info" holds the job's info, and each batch sits under a field named by its record id, as the
 * JSON built by toJSON and read back by the JSON constructor. Instance methods schedule the batch
 * as a one-time scheduler job, write it into that hash, set the job's priority from the batch's
 * run time, and save a snapshot of the hash to file storage. The static methods page through every
 * record of a job, merge their PDF outputs in size-limited chunks through a headless browser, and
 * store the result as one PDF or a zip of PDFs.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.scheduler.Job;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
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
import com.zoho.writer.lib.util.MailMergeDataModel;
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

/**
 * Instances hold mutable state with no synchronization; the static merge helpers use no instance
 * fields and share only the output file path passed to them.
 */
public class JobBatchBean {

    private static final Logger LOGGER = Logger.getLogger(JobBatchBean.class.getName());

    /**
     * Times and ids use -1 as "not set"; jobPriorityAnalysis does nothing while either the start
     * or the end time is still -1.
     */
    private long jobId = -1, recordId = -1, startTime = -1, endTime = -1;
    private String status = null;
    private List<String> failed_records = new ArrayList<String>(), filePath = new ArrayList<String>();
    private long priorityjobScheduledTime = -1, pptrResponseCode = -1;
    private int limit = 0, recordStartIndex = 0;
    private String recordInSasStatus = null;
    private long pptrStartTime = -1, pptrEndTime = -1;
    /**
     * The JSON constructor sets this to null when "threadpool_name" is absent, and toJSON drops
     * the key when it is null, so a null survives a round trip; getThreadPoolName(JobInfoBean)
     * resolves a pool for that case.
     */
    private String threadPoolName = ""; //will be null only for old records

    public JobBatchBean() {
    }

    /**
     * Reads the shape written by toJSON. A missing "status", "start_time", "end_time",
     * "recordinsas_status" or "priorityjob_scheduled_time" throws. So does a missing or
     * non-numeric start index or limit, since optString gives "" and Integer.valueOf rejects it. A
     * missing "pptr_response_code" gives 0, not -1, while the two pptr times default to -1. With a
     * null batchInfo only the ids are set and the rest keep their defaults.
     */
    public JobBatchBean(long jobId, long recordId, JSONObject batchInfo) {
        this.jobId = jobId;
        this.recordId = recordId;
        if (batchInfo != null) {
            recordStartIndex = Integer.valueOf(batchInfo.optString("record_start_index"));
            limit = Integer.valueOf(batchInfo.optString("limit"));
            if (batchInfo.has("failed_records")) {
                // toJSON stores the failed records as one string, so that text is parsed again
                // into an array here.
                JSONArray failedRecordsArray = new JSONArray(batchInfo.getString("failed_records"));
                if (failedRecordsArray != null) {
                    failed_records = CommonUtils.convertJSONArrayToList(failedRecordsArray);
                }
            }
            status = batchInfo.getString("status");
            if (batchInfo.has("filepath")) {
                // toJSON stores file paths as a JSON array, so the value is turned to text and
                // reparsed into a list of strings.
                JSONArray filePathArray = new JSONArray(batchInfo.get("filepath").toString());
                if (filePathArray != null) {
                    filePath = CommonUtils.convertJSONArrayToList(filePathArray);
                }
            }
            startTime = Long.parseLong(batchInfo.get("start_time").toString());
            endTime = Long.parseLong(batchInfo.get("end_time").toString());
            recordInSasStatus = batchInfo.getString("recordinsas_status");
            pptrResponseCode = batchInfo.optInt("pptr_response_code");
            priorityjobScheduledTime = Long.parseLong(batchInfo.get("priorityjob_scheduled_time").toString());
            pptrStartTime = Long.parseLong(batchInfo.optString("pptr_start_time", "-1"));
            pptrEndTime = Long.parseLong(batchInfo.optString("pptr_end_time", "-1"));
            threadPoolName = batchInfo.optString("threadpool_name", null);
        }
    }

    /**
     * Replaces any scheduled one-time job for this record in the resolved pool: an existing job is
     * deleted first, then a fresh one is scheduled to the bulk record handler. It returns true or
     * throws. The log lines print the stored pool name, which can differ from poolName when the
     * stored name is null.
     */
    public boolean submitToSas(JobInfoBean jobInfo) throws Exception {
        LOGGER.log(Level.INFO, "start time for entire merge processing  : {0} jobId : {1} Threadpool name : {2}", new Object[]{System.currentTimeMillis(), jobId, getThreadPoolName()});
        
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        ZWMailMergeJobInfo mailmergeJobInfo = mailMergeApi.getJobInfo(jobInfo.getJobid());
        
        // The pool name is resolved once; without a stored name that takes a job and config lookup.
        String poolName = getThreadPoolName(jobInfo);
        // Lookup, delete and the new schedule all use poolName, so the three calls address the
        // same pool.
        Job jobSubmittedInfo = MailMergeSchedulerUtil.fetchOneTimeJob(mailmergeJobInfo, recordId, poolName);

        if (jobSubmittedInfo != null) {
            MailMergeSchedulerUtil.deleteOneTimeJob(mailmergeJobInfo, recordId, poolName);
            LOGGER.log(Level.INFO, "jobid : {0} recordid got deleted RecordId: {1} threadpool : {2}", new Object[]{jobInfo.getJobid(), recordId, getThreadPoolName()});
        }

        ZWMailMergeRecordInfo recordInfo = new ZWMailMergeRecordInfo(recordId, jobId, null, 0, null, 0, null);
        MailMergeSchedulerUtil.scheduleRecordAsOneTimeJob(mailmergeJobInfo, recordInfo, poolName,
                "com.zoho.writer.scheduler.MailMergeBulkRecordProcessJobHandler", -1);
        LOGGER.log(Level.INFO, "jobid : {0}  submitted RecordId: {1} threadpool : {2} submitted time : {3}", new Object[]{jobInfo.getJobid(), recordId, getThreadPoolName(), System.currentTimeMillis()});
        return true;
    }

    /**
     * On a first attempt (zero retries) the record id is added to the job's batch ids unless
     * already present, so the list holds no duplicates; on a retry the job's batch index is
     * advanced instead. The status "added" and the current time are set before toJSON runs so they
     * are part of the stored entry. The job info and this batch are then written together in one
     * setMap call on the job's priority key.
     */
    public void attachToJob(JobInfoBean jobInfo) throws Exception {
        if (jobInfo.getRetries() == 0) {
            if (!jobInfo.getBatchIds().contains(recordId)) {
                jobInfo.getBatchIds().add(recordId);
            }
        } else {
            jobInfo.setBatchIndex(jobInfo.getBatchIndex()+1);
        }
        Map<String, String> dataToUpdate = new HashMap<>();
        dataToUpdate.put("info", jobInfo.getInfo().toString());
        setRecordInSasStatus("added");
        setPriorityjobScheduledTime(System.currentTimeMillis());
        dataToUpdate.put(String.valueOf(recordId), toJSON().toString());
        boolean isUpdated = ZWRedisFactory.getInstance().getPriorityJobPool().setMap(RedisKeys.forJobPriority(jobId), dataToUpdate, false);
        LOGGER.log(Level.INFO, "updation in redis completed for jobid : {0} RecordId: {1} updated data info : {2} updated data batch : {3} update status : {4}", new Object[]{jobInfo.getJobid(), recordId, dataToUpdate.get("info"), dataToUpdate.get(String.valueOf(recordId)), isUpdated});

    }

    /**
     * Turns the batch's run time into a priority: 720000 divided by the elapsed time, clamped to
     * at least 1 and at most the server group's batch_size. For example, start 1000 and end 7000
     * give 6000 and a value of 120, cut to 100 if batch_size is 100. An elapsed time of 0 divides
     * by 1 instead. For label documents the value is multiplied by the job's current priority, and
     * the job's priority is then marked fixed.
     */
    public void jobPriorityAnalysis(JobInfoBean jobInfo, String serverGroupName) {

        int priorityValue = 0;

        if (endTime != -1 && startTime != -1) {
            long executionTime = endTime - startTime;
            priorityValue = (int) (720000L / (executionTime != 0 ? executionTime : 1L));

            // An elapsed time above 720000, or a negative one, yields 0 or less and is raised to 1
            // here.
            if (priorityValue < 1) { // slow batches : minimum priority value is 1
                priorityValue = 1;
            }
            try {
                Map<String, String> serverConfigInfo = JobCollection.getConfigurationInfo(serverGroupName);
                int maxBatchSize = Integer.valueOf(serverConfigInfo.get("batch_size"));
                if (priorityValue > maxBatchSize) { // fast batches : max priority value is maxBatchSize
                    priorityValue = maxBatchSize;
                }

                ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                ZWMailMergeJobInfo jobDetails = mailMergeJobApi.getJobInfo(jobInfo.getJobid());
                JSONObject jobAddInfo = jobDetails.getAdditionalInfo();
                if (jobAddInfo.optBoolean("is_label_document")) {
                    priorityValue = priorityValue * jobInfo.getPriority();
                }
                jobInfo.setPriority(priorityValue);
                jobInfo.setPriorityFixed(true);

                LOGGER.log(Level.INFO, "start time : {0} end time : {1}  diff  : {2} jobid : {3}  priorityValue : {4} recordId : {5} serverGroupName : {6} executionTime : {7}", new Object[]{startTime, endTime, endTime - startTime, jobId, priorityValue, recordId, serverGroupName, executionTime});

            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "exception while anlaysing priority for job", e);
            }
        }
    }

    /**
     * Returns whatever the lookup of the "mmrecordthreadpoolname" property gives, with no
     * fallback.
     */
    public static String getRecordThreadPoolName() {
        return GeneralUtils.getProperty("mmrecordthreadpoolname");
    }

    /**
     * Copies the whole Redis hash for the given job id, which shadows the field, into a JSON
     * object under "schedulerinfo". That object is stored as "<jobId>_priorityjobinfo.json" in the
     * default job space. The file name is recorded in the job's additional info only after the
     * upload returns. Each Exception is logged and swallowed, so callers get none from this
     * method.
     */
    public void addJobPriorityInfoInDb(long jobId) throws Exception {
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool(); //read from Cache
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
            String serviceName = jobInfo.getServiceName();
            zwFileApi.addDFile(MailMergeJobUtil.getDefaultJobSpaceId(), "-1",
                    serviceName, filePath, info.toString().getBytes());//save in DFS
            addInfo.put("jobpriorityinfo", filePath);
            mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);//save in DB
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception WHILE UPDATING PRIORITYINFO IN DB ", e);
        }
    }

    public void generateBulkPdf(ZWMailMergeJobInfo jobInfo, JobInfoBean jobBean) throws Exception {
        String outFile = "";
        try {
            // Status 11 is written to Redis before the slow merge starts, so readers of the "info"
            // field see the change while the work runs.
            jobBean.setJobStatus(11);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobId()), "info", jobBean.getInfo().toString());
            LOGGER.log(Level.INFO, "STATUS UPDATED AS INPROGESS JOBID : {0}", new Object[]{jobBean.getJobid()});
            int recordLimit = 500;
            int recordStartIndex = 0;
            List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<>();
            List<ZWMailMergeRecordInfo> tempRecordsInfo = new ArrayList<>();
            // Fetches records 500 at a time until a page comes back short, empty or null. With
            // 1200 records the pages hold 500, 500 and 200, and the loop stops; with exactly 1000,
            // a third call returns nothing and ends it.
            do {
                ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                tempRecordsInfo = mailMergeApi.getRecordsInfoByIndex(jobInfo, recordStartIndex, recordLimit); // get records information
                if (tempRecordsInfo != null && tempRecordsInfo.size() > 0) {
                    recordsInfo.addAll(tempRecordsInfo);
                }
                recordStartIndex = recordStartIndex + recordLimit;
                LOGGER.log(Level.INFO, "jobid : {0} recordsinfo length : {1} ", new Object[]{jobInfo.getJobId(), recordsInfo.size()});
            } while (tempRecordsInfo != null && tempRecordsInfo.size() == recordLimit);

            String tempFileName = "finalmergedoutput";
            String zDocId = String.valueOf(jobBean.getJobid());
            // The merged file goes to finalmergedoutput.pdf in the job's document folder;
            // mergePdfs reuses this one path for every chunk and deletes it after each read.
            outFile = ZDocUtil.getZDocFolderPath(zDocId) + "/";
            outFile = outFile + tempFileName + ".pdf";

            File file = new File(outFile);
            // Creates the folder, since the merge writes to this path directly.
            file.getParentFile().mkdirs();

            int status = getEachBatchPdfAndMerge(jobBean, jobInfo, recordsInfo, outFile);
            LOGGER.log(Level.INFO, "jobid : {0} Bulk merge status : {1} ", new Object[]{jobInfo.getJobId(), status});
            jobBean.setJobStatus(status);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobId()), "info", jobBean.getInfo().toString());
        } catch (Exception e) {
            FileUtil.removeFile(outFile);
            jobBean.setJobStatus(4);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobId()), "info", jobBean.getInfo().toString());
            LOGGER.log(Level.WARNING, "Exception in merging bulk pdf generation for ", e);
        } finally {
            // Runs on success and failure alike, so the bulk-flow key is updated whatever the
            // outcome.
            JobCollection.updateBulkFlowTransactionKey(true);
        }
    }

    /**
     * Reads each record's stored PDF and groups the files into chunks by total size in MB, merges
     * each chunk into one PDF, then saves them all through saveMergePdfs. Records without a file
     * path are skipped. Returns 4 when a chunk merge yields no bytes and 1 once the job's batches
     * are complete. Otherwise it returns 2 or 3, depending on whether the first record's operation
     * can be retried.
     */
    public static int getEachBatchPdfAndMerge(JobInfoBean jobBean, ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, String outFile) throws Exception {
        List<InputStream> list = new ArrayList<>();
        List<byte[]> mergedPdfBytesList = new ArrayList<>();
        LOGGER.log(Level.INFO, "jobid : {0} record size for bulk merge : {1}", new Object[]{jobInfo.getJobId(), recordsInfo.size()});
        int pdfMergeLimit = -1;
        double pdfSize = 0;
        for (int i = 0; i < recordsInfo.size(); i++) {
            if (recordsInfo.get(i).getFilePath() != null) {
                String path = recordsInfo.get(i).getFilePath().toString();
                byte[] attachmentBytes = MailMergeJobAttachmentUtil.getDFile(jobInfo, path);
                if (pdfMergeLimit == -1) {
                    pdfMergeLimit = HeadlessBrowserOperation.getPdfLimitForMerge(attachmentBytes);
                }
                // Sizes are tracked in MB, the same unit as pdfMergeLimit, which is read once from
                // the first attachment that is present.
                pdfSize = pdfSize + (double) attachmentBytes.length / (1024 * 1024);
                // The size check includes the current PDF, but the chunk merged excludes it. With
                // a limit of 10 and PDFs of 4, 4 and 4 MB, the third brings the total to 12, so
                // the first two merge and the third starts a new chunk at 4. A single PDF larger
                // than the limit still joins an empty list, since the check needs at least one
                // entry.
                if (list.size() > 0 && pdfSize >= pdfMergeLimit) {
                    byte[] mergedPdfBytes = mergePdfs(jobInfo, recordsInfo, list, outFile);
                    if (mergedPdfBytes == null) {
                        LOGGER.log(Level.INFO, "jobid : {0} NO BYTES AVIALBE IN DFS ", new Object[]{jobInfo.getJobId(), recordsInfo.size()});
                        return 4;
                    }
                    mergedPdfBytesList.add(mergedPdfBytes);
                    list = new ArrayList<>();
                    pdfSize = (double) attachmentBytes.length / (1024 * 1024); // current pdf starts the next batch
                    list.add(new ByteArrayInputStream(attachmentBytes));
                } else {
                    list.add(new ByteArrayInputStream(attachmentBytes));
                }
            }
        }
        // Merges the last chunk, which the loop itself never flushes.
        if (list.size() > 0) {
            byte[] mergedPdfBytes = mergePdfs(jobInfo, recordsInfo, list, outFile);
            if (mergedPdfBytes == null) {
                LOGGER.log(Level.INFO, "jobid : {0} NO BYTES AVIALBE IN DFS ", new Object[]{jobInfo.getJobId()});
                return 4;
            }
            mergedPdfBytesList.add(mergedPdfBytes);
        }

        ZWAttachment zwAttachment = saveMergePdfs(jobInfo, recordsInfo, mergedPdfBytesList);
        // Status 3 when the first record's operation allows a retry, 2 when it does not.
        if (!MailMergeJobAttachmentUtil.jobBatchesCompleted(zwAttachment, jobInfo)) {
            int operation = jobInfo.getOutputType();
            if (!MailMergeJobOperationUtil.isRetryPossible(recordsInfo.get(0).getOperationInfo().getInt(String.valueOf(operation)))) {
                return 2;
            }
            return 3;
        }
        LOGGER.log(Level.INFO, "jobid : {0} upload successfully completed ", new Object[]{jobInfo.getJobId()});
        return 1;
    }

    /**
     * Returns null for an empty list or when the merge leaves no file or an empty one.
     */
    public static byte[] mergePdfs(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, List<InputStream> list, String outFile) throws Exception {
        if (!list.isEmpty()) {
            // Truncates the shared output path first, so leftover bytes from an earlier chunk
            // cannot be read as this merge's result.
            new FileOutputStream(FileUtil.getFile(outFile)).close();
            HeadlessBrowserOperation.doMerge(list, outFile, null);
            if (new File(outFile).exists() && FileUtil.read(outFile).length > 0) {
                LOGGER.log(Level.INFO, "merged bytes exists for Jobid : {0}", new Object[]{jobInfo.getJobId()});
                byte[] mergedPdfBytes = FileUtil.read(outFile);
                // The file is deleted after reading so the same path is free for the next chunk.
                FileUtil.removeFile(outFile);
                return mergedPdfBytes;
            } else {
                LOGGER.log(Level.INFO, "filepath not exist: {0} for jobid  : {1}", new Object[]{outFile, jobInfo.getJobId()});
                FileUtil.removeFile(outFile);
            }
        }
        return null;
    }

    /**
     * Acts only for jobs whose operation info sets "issingleoutputjob"; other jobs get null and
     * nothing is stored. The attachment is stored against the first record, named by "filename" or
     * else "document_name".
     */
    public static ZWAttachment saveMergePdfs(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, List<byte[]> mergedPdfBytesList) throws Exception {
        int operation = jobInfo.getOutputType();
        ZWAttachment recordAttachment = null;
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation); // get operation related information
        if (jobAdditionalInfo.optBoolean("issingleoutputjob")) {
            DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo); // get user details
            MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo); //mail merge data
            ZWMailMergeRecordInfo recordInfo = recordsInfo.get(0);
            String attachmentId = CommonUtils.generateRandomString();
            String documentName = jobAdditionalInfo.optString("document_name");
            String attachmentName = jobAdditionalInfo.optString("filename", documentName);
            // When a password or restrictions are set, each merged chunk is protected on its own,
            // with the same attachment id and name, before the single-or-zip choice below.
            if (jobAdditionalInfo.has("password") || jobAdditionalInfo.has("restrictions")) {//check if the pdf is to be created with password or restriction
                List<byte[]> pdfBytesList = new ArrayList<byte[]>();
                for (byte[] bytes : mergedPdfBytesList) {
                    ZWAttachment attachment = new ZWAttachment(attachmentId, attachmentName, "pdf", bytes);
                    attachment = MailMergeAttachmentUtil.protectPDF(userBean, jsonModel, attachment, jobAdditionalInfo, recordInfo.getRecord());
                    pdfBytesList.add(attachment.getAttachment());
                }
                mergedPdfBytesList = pdfBytesList;
            }
            // One chunk is stored as a PDF; two or more are packed into a zip.
            if (mergedPdfBytesList.size() == 1) {
                String format = "pdf";
                recordAttachment = new ZWAttachment(attachmentId, attachmentName, format, mergedPdfBytesList.get(0));
                MailMergeJobAttachmentUtil.storeRecordAttachment(jobInfo, recordInfo, recordAttachment, operation);
            } else {
                String format = "zip";
                byte[] mergePdfsZipBytes = mergedPdfsToZip(mergedPdfBytesList, attachmentName);
                recordAttachment = new ZWAttachment(attachmentId, attachmentName, format, mergePdfsZipBytes);
                MailMergeJobAttachmentUtil.storeRecordAttachment(jobInfo, recordInfo, recordAttachment, operation);
            }
            LOGGER.log(Level.INFO, "attachment saved in jobBatchesCompleted method record id {0}", new Object[]{recordInfo.getRecord()});
        }
        return recordAttachment;
    }

    /**
     * Each PDF becomes an entry named after the attachment with its index, such as report_0.pdf
     * and report_1.pdf.
     */
    public static byte[] mergedPdfsToZip(List<byte[]> mergedPdfBytesList, String attachmentName) throws IOException {
        String extension = ".pdf";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);
        for (int i = 0; i < mergedPdfBytesList.size(); i++) {
            ZipEntry entry = new ZipEntry(attachmentName + "_" + i + extension);
            entry.setSize(mergedPdfBytesList.get(i).length);
            // putNextEntry closes the previous entry, so only the last entry needs the closeEntry
            // after the loop.
            zos.putNextEntry(entry);
            zos.write(mergedPdfBytesList.get(i));
        }
        zos.closeEntry();
        // Closing writes the zip's central directory; the bytes are read only after that, or the
        // archive would be incomplete.
        zos.close();
        return baos.toByteArray();
    }

    /**
     * Resolves the pool from the job's server group, stores it on this batch and rewrites only
     * this batch's field in the job's Redis hash. If the Redis write fails, the in-memory name is
     * already set but the stored field keeps its old value; either failure is only logged.
     */
    public void updateThreadPoolName(JobInfoBean jobInfoBean) {
        try {
            String threadPoolName = JobCollection.getThreadPoolName(JobCollection.getServerGroupName(jobInfoBean));
            setThreadPoolName(threadPoolName);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), String.valueOf(getRecordId()), toJSON().toString());
        } catch (Exception e) {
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
     * Returns the stored name unless it is null. In that case the name is resolved from the job's
     * server group on each call without being stored. An empty name is returned as it is.
     */
    public String getThreadPoolName(JobInfoBean jobInfoBean) {
        if (threadPoolName == null) {
            LOGGER.log(Level.INFO, "Threadpool name is null, may be due to compatible issue. should not occur for new jobs : {0} ", new Object[]{jobInfoBean.getJobid()});
            return JobCollection.getThreadPoolName(JobCollection.getServerGroupName(jobInfoBean));
        }
        return threadPoolName;
    }

    public void setThreadPoolName(String threadPoolName) {
        this.threadPoolName = threadPoolName;
    }

    /**
     * Keys match those the JSON constructor reads. Failed records go in as one string and file
     * paths as an array, and org.json drops any key whose value is null, such as a null status or
     * pool name.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        json.put("record_start_index", recordStartIndex);
        json.put("limit", limit);
        json.put("start_time", startTime);
        json.put("end_time", endTime);
        json.put("status", status);
        json.put("failed_records", failed_records.toString());
        json.put("filepath", filePath);
        json.put("recordinsas_status", recordInSasStatus);
        json.put("pptr_response_code", pptrResponseCode);
        json.put("priorityjob_scheduled_time", priorityjobScheduledTime);
        json.put("pptr_start_time", pptrStartTime);
        json.put("pptr_end_time", pptrEndTime);
        json.put("threadpool_name", threadPoolName);
        return json;
    }
}
