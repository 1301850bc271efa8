package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.logs.logclient.LogClientThreadLocal;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.scheduler.Job;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZWAttachment;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

/**
 * Most members are static. Instances carry only the pub/sub listener field, so callers create a
 * new instance whenever they need one of the instance methods.
 */
public class PriorityJobManager {

    public PriorityJobManager() {

    }

    private static final Logger LOGGER = Logger.getLogger(PriorityJobManager.class.getName());

    /**
     * Assigned by pubSubHandler and reused on every resubscribe, so each reconnect attaches the
     * same message handler.
     */
    private JedisPubSub jedisPubSub;

    /**
     * Resolved once, when the class loads, from the deployment's server home. The static block
     * below reads it.
     */
    private static final String SAS_CONFIGURATION_FILE = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "configuration.properties";

    /**
     * Stays null when the file cannot be opened. Otherwise it holds the loaded properties. Its
     * isPriorityJobNeeded key, compared case-insensitively with "true", gates start,
     * pubSubHandler, runPriorityJobPeriodically and runBulkFlow.
     */
    public static Properties confiProperties = null;

    static {
        if (null == confiProperties) {
            // Try-with-resources closes the reader on both paths. If the constructor throws,
            // confiProperties is never assigned; if load fails partway, the field keeps whatever
            // was read before the failure.
            try (FileReader reader = new FileReader(SAS_CONFIGURATION_FILE)) {
                confiProperties = new Properties();
                confiProperties.load(reader);
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "exception while reading config file", e);
            }
        }

        // Each of the four server groups, TINY, BULK, HTML and COMP, needs a thread pool name, a
        // server count, a per-server batch limit and a batch size.
        String tinyThreadPoolName = GeneralUtils.getProperty("mmtinyrecordthreadpoolname");
        String bulkThreadPoolName = GeneralUtils.getProperty("mmbulkrecordthreadpoolname");
        String htmlThreadPoolName = GeneralUtils.getProperty("mmhtmlrecordthreadpoolname");
        String compThreadPoolName = GeneralUtils.getProperty("mmcomprecordthreadpoolname");
        // These parses sit outside any try. A missing or non-numeric property makes
        // Integer.valueOf throw NumberFormatException out of the static initializer, and the class
        // then fails to initialize.
        int serversInTinyGroup = Integer.valueOf(GeneralUtils.getProperty("servers_in_tinygroup"));
        int serversInBulkGroup = Integer.valueOf(GeneralUtils.getProperty("servers_in_bulkgroup"));
        int serversInHtmlGroup = Integer.valueOf(GeneralUtils.getProperty("servers_in_htmlgroup"));
        int serversInCompGroup = Integer.valueOf(GeneralUtils.getProperty("servers_in_compgroup"));
        int batchLimitInTinyServer = Integer.valueOf(GeneralUtils.getProperty("batchlimit_in_tinyserver"));
        int batchLimitInBulkServer = Integer.valueOf(GeneralUtils.getProperty("batchlimit_in_bulkserver"));
        int batchLimitInHtmlServer = Integer.valueOf(GeneralUtils.getProperty("batchlimit_in_htmlserver"));
        int batchLimitInCompServer = Integer.valueOf(GeneralUtils.getProperty("batchlimit_in_compserver"));
        int tinyBatchSize = Integer.valueOf(GeneralUtils.getProperty("tiny_batchsize"));
        int bulkBatchSize = Integer.valueOf(GeneralUtils.getProperty("bulk_batchsize"));
        int htmlBatchSize = Integer.valueOf(GeneralUtils.getProperty("html_batchsize"));
        int compBatchSize = Integer.valueOf(GeneralUtils.getProperty("comp_batchsize"));
        // Each group's config map is written only when its key is absent. A map already in Redis,
        // written by another server or edited directly, therefore takes precedence over the local
        // properties.
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            // The four blocks share one shape. The keys threadpool, total_servers,
            // batch_per_server and batch_size are stored as strings, because the map type is
            // String to String.
            if (!redisApi.exists(JobCollection.getServerConfigMapName("TINY"))) {
                Map<String, String> serverConfigurationMap = new HashMap<String, String>();
                serverConfigurationMap.put("threadpool", tinyThreadPoolName);
                serverConfigurationMap.put("total_servers", String.valueOf(serversInTinyGroup));
                serverConfigurationMap.put("batch_per_server", String.valueOf(batchLimitInTinyServer));
                serverConfigurationMap.put("batch_size", String.valueOf(tinyBatchSize));
                redisApi.setMap(JobCollection.getServerConfigMapName("TINY"), serverConfigurationMap, false);
            }
            if (!redisApi.exists(JobCollection.getServerConfigMapName("BULK"))) {
                Map<String, String> serverConfigurationMap = new HashMap<String, String>();
                serverConfigurationMap.put("threadpool", bulkThreadPoolName);
                serverConfigurationMap.put("total_servers", String.valueOf(serversInBulkGroup));
                serverConfigurationMap.put("batch_per_server", String.valueOf(batchLimitInBulkServer));
                serverConfigurationMap.put("batch_size", String.valueOf(bulkBatchSize));
                redisApi.setMap(JobCollection.getServerConfigMapName("BULK"), serverConfigurationMap, false);
            }
            if (!redisApi.exists(JobCollection.getServerConfigMapName("HTML"))) {
                Map<String, String> serverConfigurationMap = new HashMap<String, String>();
                serverConfigurationMap.put("threadpool", htmlThreadPoolName);
                serverConfigurationMap.put("total_servers", String.valueOf(serversInHtmlGroup));
                serverConfigurationMap.put("batch_per_server", String.valueOf(batchLimitInHtmlServer));
                serverConfigurationMap.put("batch_size", String.valueOf(htmlBatchSize));
                redisApi.setMap(JobCollection.getServerConfigMapName("HTML"), serverConfigurationMap, false);
            }
            if (!redisApi.exists(JobCollection.getServerConfigMapName("COMP"))) {
                Map<String, String> serverConfigurationMap = new HashMap<String, String>();
                serverConfigurationMap.put("threadpool", compThreadPoolName);
                serverConfigurationMap.put("total_servers", String.valueOf(serversInCompGroup));
                serverConfigurationMap.put("batch_per_server", String.valueOf(batchLimitInCompServer));
                serverConfigurationMap.put("batch_size", String.valueOf(compBatchSize));
                redisApi.setMap(JobCollection.getServerConfigMapName("COMP"), serverConfigurationMap, false);
            }
        } catch (Exception e) {
            // A Redis failure here is only logged, so the class still loads. Any group not written
            // yet stays without a config map until the class is loaded again on some server.
            LOGGER.log(Level.WARNING, "exception while capacity config for servers", e);
        }
    }

    /**
     * Registers a newly created job in the priority queue. It builds the default hash, takes the
     * two transaction locks, hands the hash to addBulkJob and then records statistics. Nothing
     * reaches Redis when the job has no records, because the count check throws first.
     */
    public static void addJobInRedis(ZWMailMergeJobInfo jobInfo) throws Exception {

        long jobId = jobInfo.getJobId();
        LOGGER.log(Level.INFO, "addJobInRedis called with jobId : {0} ", new Object[]{jobId});
        // optInt returns 0 when the document's image count was never stored. The count ends up in
        // the info JSON as "imagecount".
        int imageCount = jobInfo.getAdditionalInfo().optInt("imagecountindocument");
        DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
        String plan = "";
        JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
        ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        String operationId = "Priority";
        // The total record count becomes total_record_count. isAllBatchProcessed later compares it
        // against the sum of the success and failure counts.
        int totalRecordCount = mailMergeJobApi.getRecordsCountByStatus(jobInfo, null);

        if (totalRecordCount <= 0) {
            throw new Exception("no records found in the job");
        }
        Map<String, String> jobDetails = new HashMap<String, String>();
        // Every default value is a string except the two times. job_start_time is overwritten with
        // the current time just below, and sendJobStuckAlertMessage measures job age from it.
        JSONObject defaultJobInfo = new JSONObject("{\"priority_value\" :\"1\",\"retries\" :\"0\",\"batch_index\" : \"0\",\"job_status\" : \"0\",\"batch_ids\" : [],\"is_priority_fixed\" :\"false\",\"job_start_time\" :-1,\"job_end_time\" :-1}");
        defaultJobInfo.put("plan", plan);
        defaultJobInfo.put("total_record_count", String.valueOf(totalRecordCount));
        defaultJobInfo.put("imagecount", imageCount);
        defaultJobInfo.put("job_start_time", System.currentTimeMillis());
        defaultJobInfo.put("isBufferMerge", isBufferMergeJobs(jobId));

        // For label documents, the records per batch start from the label count per page instead
        // of "1". get throws when label_count_per_page is missing, which aborts the whole
        // registration.
        if (jobAddInfo.optBoolean("is_label_document")) {
            defaultJobInfo.put("priority_value", jobAddInfo.get("label_count_per_page"));
        }
        // retry_limit is retries + 0 for buffer merge jobs and retries + 2 for other jobs.
        // Example: starting from retries "0", a normal job fails only when retries + 1 exceeds 2
        // in mergeAllPdf or getIndex. That allows retry passes 1 and 2, and fails on the third
        // failure. A buffer merge job with limit 0 fails on its first failure.
        if (MailMergeJobOperationUtil.isBufferMergeJob(jobInfo.getCategory())) {
            defaultJobInfo.put("retry_limit", defaultJobInfo.getInt("retries"));
        } else {
            defaultJobInfo.put("retry_limit", defaultJobInfo.getInt("retries") + 2);
        }

        // These four fields make up the job hash. The counters start at "0", and
        // credit_points_info starts with an empty credit_expiry_records array that createBatch
        // fills and checkAllRecordProcessedInMassmerge reads.
        jobDetails.put("info", defaultJobInfo.toString());
        jobDetails.put("record_completed_count", String.valueOf(0));
        jobDetails.put("failed_record_count", String.valueOf(0));
        jobDetails.put("credit_points_info", "{\"credit_expiry_records\" : []}");

        DocumentDetailsBean docBean = null;
        ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
        // Both lock calls use the writer_mm_dblock name and the same operation-id scheme as the
        // transactional entry points further down, "Priority_<jobId>" for JOBTOEXECUTE and a fixed
        // id for JOB_QUEUE_INDEX. They run before addBulkJob makes the job visible in JOBS.
        zwFileApi.getZWTransactionLock("writer_mm_dblock", operationId + "_" + jobId, TransactionBean.OPERATION_TYPE.JOBTOEXECUTE.toString(), System.currentTimeMillis());

        // Runs only while the queue cursor key has never been set, that is, for the first job the
        // pool sees.
        if (ZWRedisFactory.getInstance().getPriorityJobPool().getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX) == null) {
            zwFileApi.getZWTransactionLock("writer_mm_dblock", "Priority_temp", TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX.toString(), System.currentTimeMillis());
        }

        // The map's values are all strings, so toMap's String cast inside addBulkJob holds for
        // this default hash.
        addBulkJob(jobId, new JSONObject(jobDetails));
        LOGGER.log(Level.INFO, "jobid added in redis for priority job : {0} plan : {1}  total records : {2} imageCount : {3}", new Object[]{jobId, plan, totalRecordCount, imageCount});
        // Two statistics entries are recorded: one counting the job as a single bulk job, and one
        // counting totalRecordCount records under the same source.
        MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
        mailMergeStatsBean.setBulkJob(true);
        MailMergeStats.addSubOperation(userBean, "Bulk", jobAddInfo.optInt("source", -1), 1, mailMergeStatsBean, "");
        mailMergeStatsBean = new MailMergeStatsBean();
        mailMergeStatsBean.setBulkRecordCount(true);
        MailMergeStats.addSubOperation(userBean, "Bulk", jobAddInfo.optInt("source", -1), totalRecordCount, mailMergeStatsBean, "");
    }

    /**
     * Writes the job hash and enqueues the id. A buffer merge job already present in JOBS returns
     * at once, without touching its hash or the bulk flow key. A buffer merge job that is not
     * queued keeps an existing Redis hash, or has one restored from the scheduler info saved in
     * the DB, or falls back to the defaults. Any other job always gets its hash overwritten with
     * the defaults.
     */
    private static void addBulkJob(Long jobId, JSONObject defaultJobInfo) throws Exception {

        CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobId);

        Map<String, String> jobInfo = new HashMap<String, String>();
        // The category decides whether an existing hash is kept. Only buffer merge jobs can be
        // re-added with their earlier progress.
        if (MailMergeJobOperationUtil.isBufferMergeJob(jobDetails.getCategory())) {
            List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.JOBS);
            if (jobList.contains(String.valueOf(jobId))) {
                return;
            } else {
                LOGGER.log(Level.INFO, "job not found in the queue : {0} jobInfo : {1}", new Object[]{jobId, jobInfo});
                // An empty map means no hash exists in Redis for this job.
                Map<String, String> redisJobInfoMap = ZWRedisFactory.getInstance().getPriorityJobPool().getMap(RedisKeys.forJobPriority(jobId));
                if (redisJobInfoMap.isEmpty()) {
                    JSONObject schedulerInfo = jobDetails.getJobPriorityInfo();
                    if (schedulerInfo != null) {
                        Map<String, String> schedulerInfoMap = new HashMap<String, String>();
                        // The saved scheduler info is a JSON string under "schedulerinfo". toMap
                        // requires every one of its values to be a string, or the cast throws and
                        // the job is not queued.
                        JSONObject schedulerInfoJson = new JSONObject(schedulerInfo.get("schedulerinfo").toString());
                        schedulerInfoMap = toMap(schedulerInfoJson);
                        redisApi.setMap(RedisKeys.forJobPriority(jobId), schedulerInfoMap, false);
                        LOGGER.log(Level.INFO, "Adding jobinfo from db : {0} jobInfo : {1}", new Object[]{jobId, jobInfo});
                    } else {
                        jobInfo = toMap(defaultJobInfo);
                        redisApi.setMap(RedisKeys.forJobPriority(jobId), jobInfo, false);
                    }
                } else {
                    LOGGER.log(Level.INFO, "Job already existing in redis jobid : {0} jobInfo : {1}", new Object[]{jobId, jobInfo});
                }
            }
        } else {
            // Non-buffer jobs get a fresh hash even if one exists, so earlier batches and retries
            // in that hash are discarded.
            jobInfo = toMap(defaultJobInfo);
            redisApi.setMap(RedisKeys.forJobPriority(jobId), jobInfo, false);
        }
        // The contains check keeps at most one entry per job id in JOBS for jobs added through
        // this path.
        List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.JOBS);
        if (!jobList.contains(String.valueOf(jobId))) {
            redisApi.appendListItem(RedisKeys.JOB_PRIORITY_KEYS.JOBS, String.valueOf(jobId));
        }
        // Sets the bulk flow transaction key to true after every enqueue. runBulkFlow reads that
        // key when deciding whether to start a round.
        JobCollection.updateBulkFlowTransactionKey(true);
    }

    /**
     * Copies a flat JSON object into a string map. Each value must already be a Java String. A
     * number, boolean or nested object makes the cast throw ClassCastException to the caller.
     * Example: {"info":"{...}","failed_record_count":"0"} maps one to one.
     */
    private static Map<String, String> toMap(JSONObject object) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            // The cast is what enforces the all-strings rule described above.
            String value = (String) object.get(key);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Puts a job back into the queue from its DB-saved scheduler snapshot. It resets info so that
     * two more retry passes are allowed and sets job_status to 9. All failures are logged here and
     * never reach the caller. A job without saved scheduler info is left untouched.
     */
    public static void manualRetry(ZWMailMergeJobInfo jobDetails) throws Exception {
        try {
            long jobId = jobDetails.getJobId();
            LOGGER.log(Level.INFO, "manual retry triggered for JobId : {0}", new Object[]{jobId});
            // getJobPriorityInfo returns the snapshot that addJobPriorityInfoInDb stores. Only its
            // "schedulerinfo" member is used.
            JSONObject schedulerInfo = jobDetails.getJobPriorityInfo();
            if (schedulerInfo != null) {
                LOGGER.log(Level.INFO, "jobid : {0} manul retry schedulerInfo : {1} ", new Object[]{jobId, schedulerInfo});
                String jobInfoString = schedulerInfo.get("schedulerinfo").toString();
                JSONObject jobInfo = new JSONObject(jobInfoString);
                JSONObject info = new JSONObject(jobInfo.get("info").toString());
                // Example: a snapshot with retries 3 gets retry_limit 5. The next failures then
                // pass the retries + 1 > limit test at 4 and 5, and the job fails at 6.
                info.put("retry_limit", info.getInt("retries") + 2);
                // Status 9 is one of the two statuses, with 0, that the retry-exceeded paths
                // overwrite with 6.
                info.put("job_status", 9);
                jobInfo.put("info", info);
                Iterator<String> it = jobInfo.keys();
                Map<String, String> jobInfoMap = new HashMap<String, String>();
                while (it.hasNext()) {
                    String key = it.next();
                    // Every value is stringified, so the nested info object is stored as JSON
                    // text. Readers rebuild it through JobInfoBean.
                    jobInfoMap.put(key, jobInfo.get(key).toString());
                }
                ZWRedisFactory.getInstance().getPriorityJobPool().setMap(RedisKeys.forJobPriority(jobId), jobInfoMap, false);
                // The id is appended without checking whether it is already in JOBS.
                ZWRedisFactory.getInstance().getPriorityJobPool().appendListItem(RedisKeys.JOB_PRIORITY_KEYS.JOBS, String.valueOf(jobId));
                LOGGER.log(Level.INFO, "publish call going to trigger from manual retry JobId : {0}", new Object[]{jobId});
                LOGGER.log(Level.INFO, "manual retry completed for JobId : {0}", new Object[]{jobId});
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding new jobs in redis", e);
        }
    }

    /**
     * Publishes one message on the given channel through a pooled connection. Failures are logged
     * and never thrown. The connection is handed back in finally even when getConnection failed
     * and jedis is still null.
     */
    public static void notifyJobCreation(String channel, String msg) {
        try {
            LOGGER.log(Level.INFO, "starting of notifyJobCreation : {0}", new Object[]{msg});
            Jedis jedis = null;
            try {
                jedis = ZWRedisFactory.getInstance().getPriorityJobPool().getConnection();
                // Redis PUBLISH returns the number of subscribers that received the message. Zero
                // means no server's pubSubHandler was listening at that moment, and the message is
                // not kept.
                Long pubSubCout = jedis.publish(channel, msg);
                LOGGER.log(Level.INFO, "number of clients that received the published message : {0}", new Object[]{pubSubCout});
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "exception while getting jedis connection", e);
            } finally {
                // The nested try keeps a failure while returning the connection from masking the
                // publish outcome that was already logged.
                try {
                    ZWRedisFactory.getInstance().getPriorityJobPool().returnConnection(jedis);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "exception while returning jedis connection", e);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while reading config file", e);
        }
    }

    /**
     * Returns true only when the job lookup succeeds and its category is a buffer merge category.
     * Any lookup failure yields false, so that job's hash is stored with isBufferMerge false.
     */
    public static boolean isBufferMergeJobs(long jobId) {
        try {
            ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeJobInfo jobDetails = mailMergeJobApi.getJobInfo(jobId);
            if (!MailMergeJobOperationUtil.isBufferMergeJob(jobDetails.getCategory())) {
                return false;
            }
        } catch (Exception e1) {
            LOGGER.log(Level.WARNING, "exception while checking isBufferMergeJobs ", e1);
            return false;
        }
        return true;
    }

    /**
     * Performs one step of the older flow for a job whose queue index was chosen by getIndex. It
     * submits the first batch, the next batch, or the batch the current retry pass points at. Any
     * failure, and any case where checkForJobToProcess says to wait, removes one occurrence of the
     * job id from the server group's record-in-sas list.
     */
    public void processJob(JobInfoBean jobInfo, String serverGroupName) throws Exception {

        String threadPoolName = JobCollection.getThreadPoolName(serverGroupName);
        LOGGER.log(Level.INFO, "In processJob : {0} Threadpool Name : {1} serverName : {2}", new Object[]{jobInfo.getJobid(), threadPoolName, serverGroupName});
        JobBatchBean newBatchBean = null;
        String lastBatchStatus = null;
        JobBatchBean lastBatchBean = null;
        JobBatchBean failedBatchBean = null;
        try {
            // No batches yet means the job has never been submitted, so the first batch starts at
            // record index 0.
            int jobBatchSize = jobInfo.getBatchIds().size();
            if (jobBatchSize == 0) {
                LOGGER.log(Level.INFO, "going to create first batch for Jobid : {0}", new Object[]{jobInfo.getJobid()});
                // createBatch with no previous batch starts at index 0 and uses the job's priority
                // as the limit.
                newBatchBean = createBatch(jobInfo, null, threadPoolName);
                if (submit(newBatchBean, jobInfo)) {
                    newBatchBean.setStatus("scheduled");
                    newBatchBean.attachToJob(jobInfo);
                } else {
                    LOGGER.log(Level.INFO, "scheduling first batch returns false for jobid : {0} batchid : {1}", new Object[]{jobInfo.getJobid(), newBatchBean.getRecordId()});
                }
            } else {

                // waiting for first batch to complete
                if (!checkForJobToProcess(jobInfo)) {
                    LOGGER.log(Level.INFO, "failed in checkForJobToProcess : {0}", new Object[]{jobInfo.getJobid()});
                    // checkForJobToProcess returns false while the first batch runs, while the
                    // final batch runs, and when the retry pointer is past the end or on a
                    // successful batch.
                    removeJobIdFromRecordInSas(jobInfo.getJobid(), 1, serverGroupName);
                } else {
                    // checkForJobToProcess has already read the last batch id, so the list is
                    // known to be non-empty here.
                    long lastBatchId = 0;
                    //Normal Case - index points to last batch
                    if (jobInfo.getRetries() == 0) {

                        // On the first pass the newest batch decides what comes next. Its status
                        // feeds the priority update and its range feeds the next batch's start
                        // index.
                        lastBatchId = jobInfo.getBatchIds().get(jobInfo.getBatchIds().size() - 1);
                        lastBatchBean = jobInfo.getBatchInfo(lastBatchId);
                        lastBatchStatus = lastBatchBean.getStatus();
                        LOGGER.log(Level.INFO, "getting lastbatch bean for normal case jobId  : {0} lastBatchStatus : {1} start Index : {2} limit : {3}", new Object[]{jobInfo.getJobid(), lastBatchStatus, lastBatchBean.getRecordStartIndex(), lastBatchBean.getLimit()});

                    } // Retry Case - index points to failed batch
                    else {
                        // On a retry pass, batchIndex points at the failed batch that getIndex
                        // stopped on, and that batch is resubmitted as it is.
                        int batchIndex = jobInfo.getBatchIndex();
                        List<Long> batchIdsArray = jobInfo.getBatchIds();

                        Long batchId = batchIdsArray.get(batchIndex);
                        failedBatchBean = jobInfo.getBatchInfo(batchId);
                        // The batch is moved to the thread pool of the server group now running
                        // it. It may originally have gone to a different group.
                        failedBatchBean.setThreadPoolName(threadPoolName);
                        LOGGER.log(Level.INFO, "getting failedbatch bean for retry case jobId  : {0} failedBatchStatus : {1} start Index : {2} limit : {3} Threadpool name : {4}", new Object[]{jobInfo.getJobid(), failedBatchBean.getStatus(), failedBatchBean.getRecordStartIndex(), failedBatchBean.getLimit(), failedBatchBean.getThreadPoolName()});
                    }

                    // The retries test comes first. lastBatchStatus is null on retry passes, and
                    // short-circuiting keeps it from being dereferenced.
                    if ((jobInfo.getRetries() == 0) && (lastBatchStatus.equalsIgnoreCase("success")) && (!jobInfo.isPriorityFixed())) {
                        LOGGER.log(Level.INFO, "going to update priority value for jobid : {0} priority : {1}", new Object[]{jobInfo.getJobid(), jobInfo.getPriority()});

                        // jobInfo is the same object passed to createBatch below, so whatever
                        // jobPriorityAnalysis changes in it applies to the new batch's limit. The
                        // info is also saved to Redis.
                        lastBatchBean.jobPriorityAnalysis(jobInfo, serverGroupName);
                        //jobpriority update
                        ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                    }

                    // The retry check decides again between a new batch and a resubmitted failed
                    // batch, matching the choice made above.
                    if ((jobInfo.getRetries()) == 0) {

                        LOGGER.log(Level.INFO, "going to create batch with retry 0 Jobid : {0}", new Object[]{jobInfo.getJobid()});
                        // The new batch continues where the last one ended. Example: last start 20
                        // and limit 10 give a start of 30.
                        newBatchBean = createBatch(jobInfo, lastBatchBean, threadPoolName);
                        if (submit(newBatchBean, jobInfo)) {
                            newBatchBean.setStatus("scheduled");
                            newBatchBean.attachToJob(jobInfo);
                        } else {
                            LOGGER.log(Level.INFO, "scheduling new batch returns false for jobid : {0} batchid : {1}", new Object[]{jobInfo.getJobid(), newBatchBean.getRecordId()});
                        }

                    }//Retry Case
                    else {
                        LOGGER.log(Level.INFO, "going to create batch with retry >0 Jobid : {0}", new Object[]{jobInfo.getJobid()});
                        // On success the same bean is marked retry_started rather than scheduled.
                        // checkRestartHappend looks for both statuses when it searches for lost
                        // submissions.
                        if (submit(failedBatchBean, jobInfo)) {
                            failedBatchBean.setStatus("retry_started");
                            failedBatchBean.attachToJob(jobInfo);
                        } else {
                            LOGGER.log(Level.INFO, "scheduling failed batch returns false for jobid : {0} batchid : {1}", new Object[]{jobInfo.getJobid(), failedBatchBean.getRecordId()});
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception in jobprocess ", e);
            // The exception is swallowed after this cleanup. The caller never learns that the step
            // failed.
            removeJobIdFromRecordInSas(jobInfo.getJobid(), 1, serverGroupName);

        }
    }

    /**
     * Finalizes or re-arms a job once every batch has reached a final status. With failures (or
     * job status 3), it waits until a pass boundary and then either fails the job or starts
     * another retry pass. Without failures it starts the merge and, once the merge is no longer
     * pending, finishes the job as a success. It recurses after changing the status, so the new
     * state is evaluated in the same call.
     */
    public void mergeAllPdf(JobInfoBean jobInfo) throws Exception {
        LOGGER.log(Level.INFO, "In mergeAllPdf, going to merge all batch pdf... jobId: {0}", new Object[]{jobInfo.getJobid()});
        // A job that still has unfinished batches or unequal record counts falls through, and
        // nothing happens.
        if (isAllBatchProcessed(jobInfo)) {
            // checkForFailedBatches is true for job status 3 or for any batch whose status is
            // "failed".
            if (checkForFailedBatches(jobInfo)) {

                // A pass boundary is batchIndex 0 on the first pass, batchIndex at or past the end
                // on a retry pass, or job status 3 at any point.
                if (((jobInfo.getBatchIndex() == 0) && (jobInfo.getRetries() == 0)) || ((jobInfo.getBatchIndex() >= jobInfo.getBatchIds().size()) && (jobInfo.getRetries() > 0)) || jobInfo.getJobStatus() == 3) {
                    int retries = jobInfo.getRetries() + 1;
                    // Job status - Failed
                    if (retries > jobInfo.getRetryLimit()) {

                        // Only statuses 0 and 9 become 6. Any other status, for example 3, is kept
                        // as the final status.
                        if ((jobInfo.getJobStatus() == 0) || (jobInfo.getJobStatus() == 9)) {
                            jobInfo.setJobStatus(6);
                            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                        }

                        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                        ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfo.getJobid());
                        // Webhook jobs receive a failure notice (isSuccess false) before the job
                        // end time is written.
                        if (MailMergeJobUtil.isMergeIntoSingleWebhook(jobDetails)) {
                            handleWebhookJobs(jobInfo, jobDetails, false);
                        }
                        jobInfo.setJobEndTime(System.currentTimeMillis());
                        ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                        LOGGER.log(Level.INFO, "job end time in priorityjob : {0}  jobId : {1}", new Object[]{jobInfo.getJobEndTime(), jobInfo.getJobid()});
                        // The failure path passes true as the extra argument, which the success
                        // path below omits.
                        MailMergeJobUtil.updateJobCompletionStatus(jobDetails, true);
                        // deleteJob is the last step. Nothing after it reads the job's Redis hash.
                        JobCollection.deleteJob(jobInfo);
                        LOGGER.log(Level.INFO, "end time for entire merge process at failure part  end time : {0}  jobId : {1} suggestedPriority : {2}", new Object[]{System.currentTimeMillis(), jobInfo.getJobid(), jobInfo.getImageCount()});
                        return;
                    } //start of retry possibility
                    else {
                        // The retry pass restarts from the first batch. getIndex then walks
                        // batchIndex forward to the next batch that needs resubmitting.
                        jobInfo.setBatchIndex(0);
                        jobInfo.setRetries(retries);
                        ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                        LOGGER.log(Level.INFO, "In mergeAllPdf, retries incremented... jobId: {0} retries : {1} jobstatus : {2}", new Object[]{jobInfo.getJobid(), jobInfo.getRetries(), jobInfo.getJobStatus()});
                        // Status 3 means the merge itself must be attempted again, not the
                        // batches.
                        if (jobInfo.getJobStatus() == 3) {
                            LOGGER.log(Level.INFO, "In mergeAllPdf, Again trying to merge pdf... jobId: {0} retries : {1} jobstatus : {2}", new Object[]{jobInfo.getJobid(), jobInfo.getRetries(), jobInfo.getJobStatus()});

                            // A return of 11 means saveMergeFiles handed the merge to a background
                            // task, so this call stops and leaves the job queued.
                            int bulkPdfStatus = saveMergeFiles(jobInfo);
                            if (bulkPdfStatus == 11) {
                                LOGGER.log(Level.INFO, "In retry, failed in mergeing batch pdf jobId : {0} job status : {1}", new Object[]{jobInfo.getJobid(), jobInfo.getJobStatus()});
                                return;
                            } else {
                                jobInfo.setJobStatus(bulkPdfStatus);
                            }
                            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                            // The recursion re-checks the job with the status that saveMergeFiles
                            // returned.
                            mergeAllPdf(jobInfo);
                        }
                    }
                }
            } else {
                LOGGER.log(Level.INFO, "In mergeAllPdf, all batches completed, now going to merge... jobId: {0} retries : {1}", new Object[]{jobInfo.getJobid(), jobInfo.getRetries()});
                // The return value is ignored. saveMergeFiles also stores its result in jobInfo's
                // status, which is read next.
                saveMergeFiles(jobInfo);
                // Status 11 is set by saveMergeFiles after handing the merge to
                // WriterInMemoryTaskExecutor. The job then stays queued until a later pass sees a
                // different status.
                if (jobInfo.getJobStatus() != 11) {
                    // Any status other than 3 finishes the job as a success.
                    if (!isJobHasRetryJobStatus(jobInfo)) {

                        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                        ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfo.getJobid());
                        if (MailMergeJobUtil.isMergeIntoSingleWebhook(jobDetails)) {
                            handleWebhookJobs(jobInfo, jobDetails, true);
                        }
                        jobInfo.setJobEndTime(System.currentTimeMillis());
                        ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                        LOGGER.log(Level.INFO, "job end time in priorityjob : {0}  jobId : {1}", new Object[]{jobInfo.getJobEndTime(), jobInfo.getJobid()});
                        MailMergeJobUtil.updateJobCompletionStatus(jobDetails);
                        JobCollection.deleteJob(jobInfo);
                        LOGGER.log(Level.INFO, "end time for entire merge process at success part  end time : {0}  jobId : {1} suggestedPriority : {2}", new Object[]{System.currentTimeMillis(), jobInfo.getJobid(), jobInfo.getImageCount()});
                        return;
                    } else {
                        LOGGER.log(Level.INFO, "In mergeAllPdf, something went wrong while mergeing... jobId: {0} retries : {1} jobstatus : {2}", new Object[]{jobInfo.getJobid(), jobInfo.getRetries(), jobInfo.getJobStatus()});
                        // Status 3 recurses, and the failed-batches branch then counts this as a
                        // retry.
                        mergeAllPdf(jobInfo);
                    }

                }
            }
        }
    }

    /**
     * Returns true exactly when the job status is 3, the same test as
     * isJobFailedInMergeAndUploadOperation.
     */
    public static boolean isJobHasRetryJobStatus(JobInfoBean jobInfo) {
        try {
            if (jobInfo.getJobStatus() != 3) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while deleting job from priorityjob", e);
            return false;
        }
    }

    /**
     * Posts the job's outcome to the webhook_url stored under operation 32. The first record's
     * data goes as form field "data", plus the merged attachment on success, and the result code
     * is then written onto the records. Every failure, including an empty record list or a missing
     * URL, is only logged.
     */
    public void handleWebhookJobs(JobInfoBean jobInfo, ZWMailMergeJobInfo jobDetails, boolean isSuccess) {
        try {
            LOGGER.log(Level.INFO, " In webhook, isSuccess: {0} ", new Object[]{isSuccess});

            int operation = 32;
            ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

            List<ZWMailMergeRecordInfo> recordsInfo = mailMergeJobApi.getRecordsInfo(jobDetails);
            // Only the first record is sent, but the status and credit updates below receive the
            // whole record list.
            ZWMailMergeRecordInfo recordInfo = recordsInfo.get(0);

            List<MultiPartFile> fileObjects = new ArrayList<>();
            JSONObject recordDetails = recordInfo.getRecord();
            // The record id is used when the record JSON has no "id" of its own.
            if (!recordDetails.has("id")) {
                recordDetails.put("id", String.valueOf(recordInfo.getRecordId()));
            }

            // The attachment is fetched only on success. A failure notice carries no file, only
            // status false.
            if (isSuccess) {
                ZWAttachment attachment = MailMergeJobAttachmentUtil.getAttachment(jobDetails, recordInfo, operation);
                String attachmentName = attachment.getName();
                String format = attachment.getExtension();
                byte[] attachmentBytes = attachment.getAttachment();

                MultiPartFile file = new MultiPartFile(attachmentName, HttpURLConnectionUtil.getContentType(format), attachmentBytes, "file");

                fileObjects.add(file);
                recordDetails.put("attachment_name", attachmentName);
                recordDetails.put("status", true);
            } else {
                recordDetails.put("status", false);
            }

            Map<String, String> formData = new HashMap<>();
            formData.put("data", recordDetails.toString());

            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobDetails, operation);
            // optString returns an empty string when no webhook URL is stored.
            String url = jobAddInfo.optString("webhook_url");

            long startTime = System.currentTimeMillis();

            // The target URL comes from job settings, so the request is marked as a third-party or
            // user-input domain for HttpURLConnectionUtil.
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
            requestBean.setFileObjects(fileObjects);
            requestBean.setFormData(formData);
            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);

            long endTime = System.currentTimeMillis();

            // Integer division truncates. Example: 2,900 ms logs as 2 seconds.
            long timeTaken = (endTime - startTime) / 1000;
            LOGGER.log(Level.INFO, "TIME TAKEN FOR WEBHOOK CALL: {0} seconds", new Object[]{timeTaken});

            int status = data.getStatusCode();
            LOGGER.log(Level.INFO, "MAILMERGE: BULK WEBHOOK RESPONSE STATUS CODE: {0} ", new Object[]{status});

            // Example: isSuccess true with HTTP 201 gives 81, isSuccess true with HTTP 500 keeps
            // 1801, and isSuccess false always gives 111 whatever the HTTP code.
            int recordStatus = 1801;
            if (isSuccess && (status == 200 || status == 201)) {
                recordStatus = 81;
            }
            if (!isSuccess) {
                recordStatus = 111;
            }
            LOGGER.log(Level.INFO, "UPDATING WEBHOOK STATUS: {0} ", new Object[]{recordStatus});
            // The record statuses are written first. The success count that follows is computed
            // from them, and it sets how many credit points are charged.
            MailMergeRecordOperationUtil.updateOperationInfo(jobDetails, recordsInfo, operation, recordStatus);
            List<ZWMailMergeRecordInfo> successRecordsInfo = MailMergeRecordOperationUtil.getSuccessRecords(recordsInfo);
            int successRecordsLen = successRecordsInfo.size();
            MailMergeJobUtil.updateCreditPointForRecord(jobDetails, recordsInfo, successRecordsLen);
            MailMergeRecordOperationUtil.updateRecordMainStatus(jobDetails, recordsInfo);

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while processing webhook in priorityjob", e);
        }
    }

    /**
     * Used from a debugging console. batchId is a record id: in batch mode it identifies a batch,
     * and otherwise it names a single record to rerun. Errors are logged and not thrown.
     */
    public void processJobToDebug(Long batchId, boolean isBatchRetry) throws Exception {

        try {
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            // Batch ids are the first record id of each batch, so the record lookup yields the
            // owning job.
            long jobId = mailMergeApi.getRecordInfo(batchId).getJobId();
            ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobId);
            LOGGER.log(Level.INFO, "retrying from debugging console jobId : {0} batch id: {1} ", new Object[]{jobDetails.getJobId(), batchId});
            if (isBatchRetry) {
                // The Redis hash does not store the job id, so it is added before JobInfoBean is
                // built, the same way as in executeJob and getIndex.
                Map<String, String> jobInfoMap = ZWRedisFactory.getInstance().getPriorityJobPool().getMap(RedisKeys.forJobPriority(jobId));
                JSONObject jobInfoMapJson = new JSONObject(jobInfoMap);
                jobInfoMapJson.put("jobid", jobId);
                JobInfoBean jobInfo = new JobInfoBean(jobInfoMapJson);
                JobBatchBean failedBatchBean = null;
                failedBatchBean = jobInfo.getBatchInfo(batchId);
                if (!submit(failedBatchBean, jobInfo)) {
                    return;
                }
                failedBatchBean.setStatus("retry_started");
                failedBatchBean.attachToJob(jobInfo);
            } else {
                // Record mode bypasses the queue and schedules just that record as a one-time job.
                // The -1L value is passed through as given.
                ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(batchId);
                MailMergeSchedulerUtil.scheduleRecordAsOneTimeJob(jobDetails, recordInfo, -1L);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
        }
    }

    /**
     * Finds a batch marked scheduled or retry_started in Redis that the scheduler no longer holds,
     * and resubmits it. It returns true after the first resubmission, so at most one batch is
     * resent per call. Errors yield false.
     */
    private boolean checkRestartHappend(JobInfoBean jobInfo) {
        try {
            // scheduled status for 1st try when sas restart happened before update the status
            // retry_started  status for 2 or more try when sas restart happened before update the status
            List<Long> batchids = jobInfo.getBatchIds();
            // Batches are checked in list order. The first lost batch wins, even if later ones are
            // lost too.
            for (int i = 0; i < batchids.size(); i++) {
                JobBatchBean batchValue = jobInfo.getBatchInfo(jobInfo.getBatchIds().get(i));
                if ((batchValue.getStatus().equalsIgnoreCase("retry_started")) || ((batchValue.getStatus().equalsIgnoreCase("scheduled")))) {

                    // Each candidate batch costs a one-second pause before the scheduler lookup,
                    // so five candidate batches delay the call by about five seconds.
                    Thread.sleep(1000);
                    ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                    ZWMailMergeJobInfo mailmergeJobInfo = mailMergeApi.getJobInfo(jobInfo.getJobid());
                    Job jobSubmittedInfo = MailMergeSchedulerUtil.fetchOneTimeJob(mailmergeJobInfo, batchValue.getRecordId(), batchValue.getThreadPoolName(jobInfo));
                    LOGGER.log(Level.INFO, "jobid : {0} checking restart: {1} ", new Object[]{jobInfo.getJobid(), batchValue.getStatus()});
                    // Only a missing scheduler job counts as lost. A present job means the batch
                    // is still pending normally.
                    if (jobSubmittedInfo == null) {
                        Map<String, String> jobInfoMap = ZWRedisFactory.getInstance().getPriorityJobPool().getMap(RedisKeys.forJobPriority(jobInfo.getJobid()));
                        JSONObject jobInfoMapJson = new JSONObject(jobInfoMap);
                        jobInfoMapJson.put("jobid", jobInfo.getJobid());
                        // The hash is re-read so the status test below sees updates written since
                        // the caller loaded jobInfo. A batch that finished meanwhile is then left
                        // alone.
                        jobInfo = new JobInfoBean(jobInfoMapJson);
                        JobBatchBean BatchBean = jobInfo.getBatchInfo(batchValue.getRecordId());
                        // matches requires the whole status to equal "success" or "failed",
                        // case-sensitively, unlike the equalsIgnoreCase checks elsewhere.
                        if (!((BatchBean.getStatus().matches("success|failed")))) {
                            batchValue.updateThreadPoolName(jobInfo);
                            submit(batchValue, jobInfo);
                            LOGGER.log(Level.INFO, "restart hanppend itseems..sumbit jobid : {0}  batch status : {1} jobSubmittedInfo: {2} ", new Object[]{jobInfo.getJobid(), batchValue.getStatus(), jobSubmittedInfo});
                            // The submit result is not checked, so true means a resubmission was
                            // attempted, not that it succeeded.
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
            return false;

        }
    }

    /**
     * A false return means the batch was not scheduled. Callers then leave its status unchanged.
     */
    private boolean submit(JobBatchBean batchBean, JobInfoBean jobInfo) throws Exception {
        return batchBean.submitToSas(jobInfo);
    }

    /**
     * Builds the next batch for the older flow. The batch covers up to priority records starting
     * after the previous batch, and its id is the id of its first record. For buffer merge jobs,
     * one credit point is consumed per record, the batch is cut at the first record without
     * credit, and every record from there on is flagged and listed in credit_expiry_records.
     */
    public static JobBatchBean createBatch(JobInfoBean jobInfo, JobBatchBean previousBatchInfo, String threadPoolName) throws Exception {

        int recordStartIndex = 0;
        int limit = jobInfo.getPriority();

        if (previousBatchInfo != null) {
            // Example: a previous batch at start 40 with limit 20 gives a new start of 60. With no
            // previous batch the start stays 0.
            recordStartIndex = previousBatchInfo.getLimit() + previousBatchInfo.getRecordStartIndex();
        }
        ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        ZWMailMergeJobInfo jobDetails = mailMergeJobApi.getJobInfo(jobInfo.getJobid());
        List<ZWMailMergeRecordInfo> recordsInfo = mailMergeJobApi.getRecordsInfoByIndex(jobDetails, recordStartIndex, limit);
        int recordsLength = recordsInfo.size();

        // Only buffer merge jobs consume credits here. Other jobs keep limit equal to the
        // priority, even when fewer records remain.
        if (MailMergeJobOperationUtil.isBufferMergeJob(jobDetails.getCategory())) {
            DocumentDetailsBean userBean = UserUtils.getDummyUserBean(jobDetails.getResourceId());
            JSONArray creditExpiryRecords = new JSONArray();
            int index = 0;
            for (index = 0; index < recordsLength; index++) {
                // Each successful consume extends the limit to index + 1. Example: priority 10,
                // with credit for the first 4 records only, gives limit 4.
                boolean limitAvailable = MailMergeAutomationUtil.consumeCreditPoint(userBean, jobDetails, recordsInfo.get(index), 2007);
                if (limitAvailable) {
                    // When all records get credit, the limit ends up equal to the number of
                    // records fetched. Example: 6 records left with priority 10 gives limit 6.
                    limit = index + 1;
                } else {
                    // Using the job's total count as the fetch size reaches every record from the
                    // refused one to the end of the job.
                    int recordCount = mailMergeJobApi.getRecordsCountByStatus(jobDetails, null);
                    List<ZWMailMergeRecordInfo> limitReachedRecordsInfo = mailMergeJobApi.getRecordsInfoByIndex(jobDetails, recordStartIndex + index, recordCount);
                    for (int i = 0; i < limitReachedRecordsInfo.size(); i++) {
                        creditExpiryRecords.put(limitReachedRecordsInfo.get(i).getRecordId());
                        MailMergeJobUtil.updateAllOperationStatus(jobDetails, limitReachedRecordsInfo.get(i), 1017);
                        MailMergeJobUtil.updateRecordMainStatus(jobDetails, limitReachedRecordsInfo.get(i));
                    }
                    break;
                }

            }
            if (creditExpiryRecords.length() > 0) {
                JSONObject valueToUpdate = new JSONObject();
                valueToUpdate.put("credit_expiry_records", creditExpiryRecords);
                JobCollection.updateValueInPriorityMapHandler(valueToUpdate, jobInfo.getJobid());
                // If the very first record had no credit, no batch can be built, and the job setup
                // fails with the R6013 code.
                if (index == 0) {
                    throw new Exception("R6013");
                }
            }
        }

        // Every field starts as NOT_INIT or -1. isAllBatchProcessed treats a batch as unfinished
        // until end_time is greater than start_time.
        JSONObject defaultBatchInfo = new JSONObject("{\"record_start_index\" :\"0\",\"limit\" :\"0\",\"status\" : \"NOT_INIT\",\"failed_records\" : \"[]\",\"filepath\" : \"[]\" ,\"start_time\" :-1,\"end_time\" :-1,\"recordinsas_status\" :\"NOT_INIT\",\"pptr_response_code\" :\"-1\",\"priorityjob_scheduled_time\" :\"-1\",\"pptr_start_time\" :\"-1\",\"pptr_end_time\" :\"-1\",\"threadpool_name\" :\"\"}");
        // recordsInfo must be non-empty. With no records, get(0) throws and no batch is created.
        JobBatchBean jobBatch = new JobBatchBean(jobInfo.getJobid(), recordsInfo.get(0).getRecordId(), defaultBatchInfo);
        jobBatch.setRecordStartIndex(recordStartIndex);
        jobBatch.setLimit(limit);
        jobBatch.setThreadPoolName(threadPoolName);
        LOGGER.log(Level.INFO, "batch created for jobid : {0} recordId: {1} recordStartIndex : {2} limit : {3} Threadpool Name : {4} ", new Object[]{jobInfo.getJobid(), recordsInfo.get(0).getRecordId(), recordStartIndex, limit, jobBatch.getThreadPoolName()});
        return jobBatch;
    }

    /**
     * Performs one pass of the older flow's two transactions. The first, purpose getjob under
     * "Priority" with JOB_QUEUE_INDEX, picks a job. The second, under "Priority_<jobId>" with
     * JOBTOEXECUTE, receives that response as its payload. Nothing loops here, so each call
     * handles at most one job.
     */
    public static void start() throws Exception {
        try {
            LOGGER.log(Level.INFO, "priority job started", new Object[]{});
            // The feature is off unless the property exists and equals "true" ignoring case. With
            // confiProperties null, the NullPointerException is caught by the outer handler.
            if (!confiProperties.containsKey("isPriorityJobNeeded") || !confiProperties.getProperty("isPriorityJobNeeded").equalsIgnoreCase("true")) {
                return;
            }
            try {
                String operationId = "Priority";
                DocumentDetailsBean userBean = null;
                TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
                JSONObject job = new JSONObject();
                job.put("purpose", "getjob");
                job.put("logRequired", false);
                // The status value in the response decides whether the second transaction runs.
                JSONObject response = bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
                String status = response.optString("status");
                LOGGER.log(Level.INFO, "response from transaction 1 : {0} ", new Object[]{status});
                // "empty" and "return" both end the pass without starting the second transaction.
                if (status.equalsIgnoreCase("empty") || status.equalsIgnoreCase("return")) {
                    return;
                } else {
                    long jobId = response.optLong("jobId");
                    response.put("jobId", jobId);
                    response.put("logRequired", false);
                    // The first response is passed on with jobId normalised to a long and logging
                    // turned off. executeJob reads jobId, server_name and threadpool_name from
                    // such payloads.
                    bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId + "_" + jobId, TransactionBean.OPERATION_TYPE.JOBTOEXECUTE, response);

                }

            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "exception in start loop ", e);
                // After a failure the thread pauses two seconds before returning, so a caller that
                // loops on start does not retry at once.
                Thread.sleep(2000);
            }


        } catch (Exception e1) {
            LOGGER.log(Level.WARNING, "exception while reading config file", e1);
        }
    }

    /**
     * Handles a JOBTOEXECUTE payload. The debug retry keys are checked first, batch before record.
     * After them comes the abort flag, and otherwise the job goes to processJob. A missing job
     * hash ends the call quietly. The transaction time is logged in every case.
     */
    public static void executeJob(JSONObject details) throws Exception {
        long startTime = System.currentTimeMillis();
        String threadPoolName = details.optString("threadpool_name", null);
        String serverGroupName = details.optString("server_name", null);
        long jobId = details.optLong("jobId");
        LOGGER.log(Level.INFO, "GOING TO EXECUTE JOBID : {0} Threadpool Name : {1}  serverName : {2}", new Object[]{jobId, threadPoolName, serverGroupName});
        PriorityJobManager priorityJobManager = new PriorityJobManager();
        try {
            // Debug payloads do not need the job hash, so they are handled before it is read.
            if (details.has("retrybatchfordebug")) {
                LOGGER.log(Level.INFO, "RETRY PROCESSING BATCHID JOBID : {0} ", new Object[]{jobId});
                priorityJobManager.processJobToDebug(Long.valueOf(details.get("retrybatchfordebug").toString()), true);
                return;
            }
            if (details.has("retryrecordfordebug")) {
                LOGGER.log(Level.INFO, "RETRY PROCESSING RECORDID JOBID : {0} ", new Object[]{jobId});
                priorityJobManager.processJobToDebug(Long.valueOf(details.get("retryrecordfordebug").toString()), false);
                return;
            }
            LOGGER.log(Level.INFO, "getting jobInfoMap from redis jobid: {0}  ", new Object[]{String.valueOf(jobId)});
            Map<String, String> jobInfoMap = ZWRedisFactory.getInstance().getPriorityJobPool().getMap(RedisKeys.forJobPriority(jobId));
            // An empty hash means the job was already deleted, so a late payload for it does
            // nothing.
            if (jobInfoMap.isEmpty()) {
                LOGGER.log(Level.INFO, "no jobInfoMap from redis jobid...: {0}  ", new Object[]{String.valueOf(jobId)});
                return;
            }
            JSONObject jobInfoMapJson = new JSONObject(jobInfoMap);
            jobInfoMapJson.put("jobid", jobId);
            JobInfoBean jobInfo = new JobInfoBean(jobInfoMapJson);

            // The abort payload built by abortJobInPriorityJob carries isAbort true.
            if (details.has("isAbort") && details.getBoolean("isAbort")) {
                LOGGER.log(Level.INFO, "PROCESSING JOBID TO ABORT JOB: {0} ", new Object[]{jobId});
                ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobId);
                // Status 7 is saved to Redis before addJobPriorityInfoInDb, so the DB snapshot
                // stores the aborted status.
                jobInfo.setJobStatus(7);
                ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                JobBatchBean jobBatchObj = new JobBatchBean();
                jobBatchObj.addJobPriorityInfoInDb(jobId);
                MailMergeJobUtil.updateJobCompletionStatus(jobDetails);
                // The deletion goes through the transactional path, the same one
                // isPreSubmitValidationSuccess uses for interrupted jobs.
                deleteJobFromRedisViaTransaction(jobId, threadPoolName);
            } else {
                priorityJobManager.processJob(jobInfo, serverGroupName);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while getting job from start", e);
        } finally {
            // Runs even on early returns and exceptions, so every payload's duration is logged.
            transactionTime(startTime);
        }
    }

    /**
     * Logs the elapsed time in one bucket: over 20 s, over 10 s, over 5 s, over 2 s, or otherwise.
     * Example: 12,500 ms falls in the over-10s bucket and prints 12. Anything under one second
     * prints 0.
     */
    private static void transactionTime(long startTime) {
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 20000) {
            LOGGER.log(Level.INFO, "DEBUG::Transaction 2 time taken GREATER than 20s: {0} s", new Object[]{Long.toString(timeTaken / 1000)});
        } else if (timeTaken > 10000) {
            LOGGER.log(Level.INFO, "DEBUG::Transaction 2 time taken GREATER than 10s: {0} s", new Object[]{Long.toString(timeTaken / 1000)});
        } else if (timeTaken > 5000) {
            LOGGER.log(Level.INFO, "DEBUG::Transaction 2 time taken GREATER than 5s: {0} s", new Object[]{Long.toString(timeTaken / 1000)});
        } else if (timeTaken > 2000) {
            LOGGER.log(Level.INFO, "DEBUG::Transaction 2 time taken GREATER than 2s: {0} s", new Object[]{Long.toString(timeTaken / 1000)});
        } else {
            LOGGER.log(Level.INFO, "Transaction 2 time taken : {0}", new Object[]{Long.toString(timeTaken / 1000)});
        }
    }

    /**
     * Removes a job id from one server group's record-in-sas list or, when serverName is null,
     * from every group's list. Failures are logged and not thrown.
     */
    public static void removeJobIdFromRecordInSas(Long jobId, int occurrenceCount, String serverName) throws Exception {
        try {
            // processJob passes its own group with occurrenceCount 1. deleteJobFromRedis passes
            // null with 0 to clear the id from all groups.
            if (serverName != null) {
                JobCollection.removeJobIdFromRecordInSasList(serverName, String.valueOf(jobId), occurrenceCount);
                LOGGER.log(Level.INFO, "removed jobid from records in sas : {0} ", new Object[]{jobId});
            } else {
                List<String> serverNames = JobCollection.getAllServerName();
                for (int i = 0; i < serverNames.size(); i++) {
                    JobCollection.removeJobIdFromRecordInSasList(serverNames.get(i), String.valueOf(jobId), occurrenceCount);
                    LOGGER.log(Level.INFO, "removed jobid from records in sas : {0} ", new Object[]{jobId});
                }
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while decrementing job queue index", e);
        }
    }

    /**
     * Despite the name, returns true as soon as any batch has status "failed" ignoring case, the
     * same test as isAnyBatchGotFailed. An empty batch list or any exception gives false.
     */
    public static boolean checkForOnlyFailedBatches(JobInfoBean jobInfo) {
        try {
            List<Long> batchids = jobInfo.getBatchIds();
            for (int i = 0; i < batchids.size(); i++) {
                JobBatchBean batchValue = jobInfo.getBatchInfo(jobInfo.getBatchIds().get(i));
                if (batchValue.getStatus().equalsIgnoreCase("failed")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
            return false;
        }
    }

    /**
     * Checks with Redis EXISTS whether the job's hash key is present. Errors give false. The
     * connection is returned in finally on both paths.
     */
    public static boolean isJobExist(JobInfoBean jobInfo) throws Exception {

        Jedis jedis = null;
        boolean isJobExist = false;
        try {
            jedis = ZWRedisFactory.getInstance().getPriorityJobPool().getConnection();
            // Only the key is checked. A hash that exists but has lost its fields still counts as
            // existing.
            isJobExist = jedis.exists(RedisKeys.forJobPriority(jobInfo.getJobid()));
            return isJobExist;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while decrementing job queue index", e);
            return false;
        } finally {
            ZWRedisFactory.getInstance().getPriorityJobPool().returnConnection(jedis);
        }
    }

    /**
     * Advances the shared queue cursor by one, wrapping to 0. Example: with JOBS of length 5,
     * index 4 becomes 0 and index 2 becomes 3. Failures are logged and not thrown.
     */
    public static void increment(long currentIndex) throws Exception {

        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            // The length is read fresh, so a list that shrank below index + 2 also sends the
            // cursor back to 0.
            if (redisApi.getListLength(RedisKeys.JOB_PRIORITY_KEYS.JOBS) <= currentIndex + 1) {
                currentIndex = 0;
            } else {
                currentIndex = currentIndex + 1;
            }
            redisApi.setStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX, String.valueOf(currentIndex));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while incrementing job queue index", e);
        }
    }

    /**
     * Does not subtract. It keeps the cursor unless the cursor is now at or past the end of JOBS,
     * and then resets it to 0. After an element at the cursor is removed, the entries behind it
     * shift left. Example: [a, b, c] at index 1 with b removed gives [a, c], and index 1 now
     * points at c.
     */
    public static void decrement(int currentIndex) throws Exception {

        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            LOGGER.log(Level.INFO, "currentIndex in decrement : {0} ", new Object[]{currentIndex});
            // Example: index 2 after the list shrank to length 2 becomes 0.
            if (redisApi.getListLength(RedisKeys.JOB_PRIORITY_KEYS.JOBS) <= currentIndex) {
                currentIndex = 0;
            }
            redisApi.setStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX, String.valueOf(currentIndex));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while decrementing job queue index", e);
        }
    }

    /**
     * Subscribes this server to "channel1" and blocks the calling thread indefinitely. Whenever
     * the subscription drops, it reconnects with the same listener. It returns only when the
     * priority job property is absent or not "true" at startup.
     */
    public void pubSubHandler() throws Exception {

        try {
            LOGGER.log(Level.INFO, "In pubSubHandler", new Object[]{});
            // A missing key and a non-true value both return before any subscription is made.
            if (confiProperties.containsKey("isPriorityJobNeeded")) {
                if (!confiProperties.getProperty("isPriorityJobNeeded").equalsIgnoreCase("true")) {
                    LOGGER.log(Level.INFO, "configuration checking ::  priorityjob key : {0}", new Object[]{confiProperties.getProperty("isPriorityJobNeeded")});
                    return;
                }
            } else {
                LOGGER.log(Level.INFO, "configuration checking :: priorityjob key not in configproperties", new Object[]{});
                return;
            }

            Jedis jedis = null;
            // The listener checks the property again for each message, so changing confiProperties
            // at runtime takes effect without resubscribing.
            jedisPubSub = new JedisPubSub() {
                @Override
                public void onMessage(String channel, String message) {
                    // Messages on other channels, or with the property off, are only logged.
                    if (confiProperties.containsKey("isPriorityJobNeeded")) {
                        if (confiProperties.getProperty("isPriorityJobNeeded").equalsIgnoreCase("true")) {
                            LOGGER.log(Level.INFO, "channel name : {0} published message for the channel : {1}", new Object[]{channel, message});

                            if (channel.equalsIgnoreCase("channel1")) {
                                try {
                                    LOGGER.log(Level.INFO, "channel : {0} pubsub message : {1}", new Object[]{channel, message});
                                    JSONObject msgJson = new JSONObject(message);
                                    String action = msgJson.optString("action");
                                    // The start action is published by startAllJobs. Every
                                    // subscribed server then begins its own bulk flow chain.
                                    if (action.equals("Create_Threadset_To_Trigger_Bulkflow")) {
                                        createThreadForNewFlow();
                                    } else if (action.equals("delete_job_folder")) {
                                        String msg = msgJson.optString("info");
                                        FileUtil.removeDir(msg);
                                    }
                                } catch (Exception e) {
                                    LOGGER.log(Level.WARNING, "exception while triggering start", e);
                                }
                            }
                        } else {
                            LOGGER.log(Level.INFO, "configuration checking :: channel : {0} pubsub message : {1} priorityjob key : {2}", new Object[]{channel, message, confiProperties.getProperty("isPriorityJobNeeded")});

                        }
                    } else {
                        LOGGER.log(Level.INFO, "configuration checking :: channel : {0} pubsub message : {1} priorityjob key not in configproperties", new Object[]{channel, message});
                    }
                }
            };
            // subscribe blocks; resubscribe whenever the channel drops
            while (true) {
                // subscribe blocks until the subscription ends. Reaching the next log line
                // therefore means the channel was disconnected.
                try {
                    LOGGER.log(Level.INFO, "Going to subscribe the channel", new Object[]{});
                    jedis = ZWRedisFactory.getInstance().getPriorityJobPool().getConnection();
                    // A failure while connecting is caught, and the loop tries again immediately
                    // with no pause.
                    jedis.subscribe(jedisPubSub, "channel1");
                    LOGGER.log(Level.INFO, "something went wrong.....channel disconnected...... ", new Object[]{});
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "exception in pubsub subscribe", e);

                } finally {
                    ZWRedisFactory.getInstance().getPriorityJobPool().returnConnection(jedis);
                }
                // No exit condition exists, so the loop always subscribes again after a
                // disconnect.
                LOGGER.log(Level.INFO, "After exception something went wrong.....channel disconnected...... ", new Object[]{});
            }
        } catch (Exception e1) {
            LOGGER.log(Level.WARNING, "exception while reading config file", e1);

        }
    }

    /**
     * Starts one bulk flow iteration through WriterInMemoryTaskExecutor, the same call runBulkFlow
     * makes at its end to schedule its next round. Errors are logged only.
     */
    public static void createThreadForNewFlow() {
        try {

            LOGGER.log(Level.INFO, "createThreadForNewFlow : thread for the group name ", new Object[]{});
            WriterInMemoryTaskExecutor.initiateBulkFlowIteration();
        } catch (Exception e1) {
            LOGGER.log(Level.WARNING, "exception in createThreadForNewFlow", e1);
        }
    }

    /**
     * Publishes the start action so every server subscribed to "channel1" starts its bulk flow.
     * The "startAllJobs" info value is not read by the listener for this action.
     */
    public static void startAllJobs() throws Exception {
        try {
            LOGGER.log(Level.INFO, "publish call going to trigger along with the server startup ", new Object[]{});
            JSONObject pubSubMsg = new JSONObject();
            pubSubMsg.put("action", "Create_Threadset_To_Trigger_Bulkflow");
            pubSubMsg.put("info", "startAllJobs");
            notifyJobCreation("channel1", pubSubMsg.toString());

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while updating value in prioritymap from server", e);
        }

    }

    /**
     * True when the merge step failed (status 3) or any batch is "failed". Errors give false.
     */
    private static boolean checkForFailedBatches(JobInfoBean jobInfo) {
        try {
            if (isJobFailedInMergeAndUploadOperation(jobInfo)) {
                return true;
            }
            return isAnyBatchGotFailed(jobInfo);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
            return false;
        }
    }

    /**
     * True at the first batch whose status is "failed", ignoring case. An empty list or any
     * exception gives false.
     */
    public static boolean isAnyBatchGotFailed(JobInfoBean jobInfo) {
        try {
            List<Long> batchids = jobInfo.getBatchIds();
            for (int i = 0; i < batchids.size(); i++) {
                JobBatchBean batchValue = jobInfo.getBatchInfo(jobInfo.getBatchIds().get(i));
                if (batchValue.getStatus().equalsIgnoreCase("failed")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
            return false;
        }
    }

    /**
     * True exactly when the job status is 3. Errors give false.
     */
    public static boolean isJobFailedInMergeAndUploadOperation(JobInfoBean jobInfo) {
        try {
            if (jobInfo.getJobStatus() != 3) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
            return false;
        }
    }

    /**
     * A job counts as fully processed only when the record counters add up to the total and every
     * batch is final with a positive duration.
     */
    public static boolean isAllBatchProcessed(JobInfoBean jobInfo) {
        try {
            // Example: total 100 with 60 successes and 39 failures returns false here, even if
            // every batch already reads success or failed.
            if (jobInfo.getSuccessRecordsCount() + jobInfo.getFailedRecordsCount() != jobInfo.getTotalRecordsCount()) {
                return false;
            }
            List<Long> batchids = jobInfo.getBatchIds();
            for (int i = 0; i < batchids.size(); i++) {
                JobBatchBean batchValue = jobInfo.getBatchInfo(jobInfo.getBatchIds().get(i));
                // Fails for a batch whose status is neither success nor failed, ignoring case, or
                // whose end time is not greater than its start time. The defaults of -1 and -1
                // give 0, which counts as unfinished.
                if ((!(batchValue.getStatus().equalsIgnoreCase("success")) && (!batchValue.getStatus().equalsIgnoreCase("failed")) || (batchValue.getEndTime() - batchValue.getStartTime() <= 0))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
            return false;
        }
    }

    /**
     * Runs the same per-batch test as isAllBatchProcessed but skips the record count comparison.
     * An empty batch list returns true, which lets getNextJobInfo create a new job's first batch.
     */
    public static boolean isAllSubmitedBatchAreProcessed(JobInfoBean jobInfo) {
        try {

            List<Long> batchids = jobInfo.getBatchIds();
            for (int i = 0; i < batchids.size(); i++) {
                JobBatchBean batchValue = jobInfo.getBatchInfo(jobInfo.getBatchIds().get(i));
                if ((!(batchValue.getStatus().equalsIgnoreCase("success")) && (!batchValue.getStatus().equalsIgnoreCase("failed")) || (batchValue.getEndTime() - batchValue.getStartTime() <= 0))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
            return false;
        }
    }

    /**
     * Starts or reports the merge of a job's batch outputs and returns the job status afterwards.
     * Separate-output jobs finish at once with status 1. A job already at status 1, 2, 4 or 11 is
     * returned unchanged, so a merge is never started twice. Any other status hands the merge to a
     * background task and stores 11. Exceptions leave whatever status had been reached.
     */
    private int saveMergeFiles(JobInfoBean jobInfo) {
        try {
            LOGGER.log(Level.INFO, "JOBID : {0} GOING TO MERGE ALL RECORD PDF ", new Object[]{jobInfo.getJobid()});
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfo.getJobid());
            //Individual Generation Job case
            if (!jobDetails.getAdditionalInfo().optBoolean("issingleoutputjob")) {
                // A missing issingleoutputjob flag counts as false, so such jobs are treated as
                // separate-output and marked 1.
                LOGGER.log(Level.INFO, "JOBID : {0} INDIVIDUAL JOB/ALREADY COMPLETED ", new Object[]{jobInfo.getJobid()});
                jobInfo.setJobStatus(1);
                return 1;
            } else if ((jobInfo.getJobStatus() == 1) || (jobInfo.getJobStatus() == 2) || (jobInfo.getJobStatus() == 4) || jobInfo.getJobStatus() == 11) {
                return jobInfo.getJobStatus();
            }
            LOGGER.log(Level.INFO, "JOBID : {0} CALLING MERGE ALL BATCH PDF IN SEPERATE THREAD", new Object[]{jobInfo.getJobid()});

            Map<String, Object> info = new HashMap<>();
            info.put("jobdbdetails", jobDetails);
            info.put("jobredisinfo", jobInfo);
            // The background task receives both the DB job details and the Redis job bean, so it
            // can update the same hash when it finishes.
            WriterInMemoryTaskExecutor.runBatchPdfMergeInBackGround(info);
            // Status 11 is saved right after the hand-off. Queue scans then see that the merge is
            // running and skip the job.
            jobInfo.setJobStatus(11);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "RECORDID :  EXCEPTION WHILE GENERATING BULK RECORD ", e);
        }
        LOGGER.log(Level.INFO, "JOBID : {0} STATUS FOR MERGE ALL RECORD PDF : {1}", new Object[]{jobInfo.getJobid(), jobInfo.getJobStatus()});
        return jobInfo.getJobStatus();
    }

    /**
     * Returns true for every status except 1, 2 and 4. Status 11, with a merge in progress, is
     * allowed.
     */
    public static boolean allowJobForMergePdf(JobInfoBean jobInfo) {
        if ((jobInfo.getJobStatus() != 1) && (jobInfo.getJobStatus() != 2) && (jobInfo.getJobStatus() != 4)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when issingleoutputjob is false or missing, the same test that makes
     * saveMergeFiles finish with status 1.
     */
    public static boolean isSeparateAttachmentJob(ZWMailMergeJobInfo jobDetails) {

        if (!jobDetails.getAdditionalInfo().optBoolean("issingleoutputjob")) {
            return true;
        }
        return false;
    }

    /**
     * Removes a job from the queue in a fixed order. The priority snapshot goes to the DB first,
     * while the Redis hash still exists. Then the id comes out of every group's record list and
     * out of JOBS, the cursor is re-checked, and the hash is deleted last. Errors are logged and
     * stop the sequence where they occur.
     */
    public void deleteJobFromRedis(JobInfoBean jobInfo) {
        try {

            // This runs before removeKey, so the DB snapshot captures the final Redis state.
            // manualRetry can later rebuild the job from it.
            JobBatchBean jobBatchObj = new JobBatchBean();
            jobBatchObj.addJobPriorityInfoInDb(jobInfo.getJobid());
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            String index = redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX);
            // An unset cursor key makes Integer.valueOf throw. Only the DB snapshot has been
            // written by that point.
            int currentIndex = Integer.valueOf(index);
            // Passing null clears the id from every server group's list, not only the group that
            // ran the job.
            removeJobIdFromRecordInSas(jobInfo.getJobid(), 0, null);
            // The list is shortened before decrement runs, so decrement checks the cursor against
            // the new length.
            redisApi.removeListItem(RedisKeys.JOB_PRIORITY_KEYS.JOBS, String.valueOf(jobInfo.getJobid()), 0L);
            // The cursor value read before the removal is re-stored, or reset to 0 when it now
            // falls outside the list.
            decrement(currentIndex);
            LOGGER.log(Level.INFO, "jobid: {0} currentIndex: {1} ", new Object[]{jobInfo.getJobid(), currentIndex});
            // Deleting the hash last means that scans running meanwhile still find job data for an
            // id they read from JOBS.
            redisApi.removeKey(RedisKeys.forJobPriority(jobInfo.getJobid()));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "RECORDID :  EXCEPTION WHILE GENERATING BULK RECORD ", e);
        }

    }

    /**
     * Requests deletion of a job through the "deletejob" purpose of the same writer_mm_dblock,
     * "Priority" and JOB_QUEUE_INDEX operation that start uses to pick jobs. Errors are logged
     * only, and threadPoolName is not included in the payload.
     */
    public static void deleteJobFromRedisViaTransaction(Long jobId, String threadPoolName) {
        try {
            String rid = "Priority";
            DocumentDetailsBean userBean = null;
            TransactionBean bean1 = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
            JSONObject job = new JSONObject();
            job.put("jobid", jobId);
            job.put("purpose", "deletejob");
            // A null user bean is passed here, as in the other queue-level transactions in this
            // class.
            bean1.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", rid, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "RECORDID :  EXCEPTION WHILE GENERATING BULK RECORD ", e);
        }
    }

    /**
     * Sends an abort request for one job through its JOBTOEXECUTE operation "Priority_<jobId>".
     * The payload carries the jobId and isAbort keys that executeJob's abort branch reads. Errors
     * are logged only.
     */
    public void abortJobInPriorityJob(long jobId) {
        try {
            String operationId = "Priority";
            DocumentDetailsBean userBean = null;
            TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
            JSONObject details = new JSONObject();
            details.put("jobId", jobId);
            details.put("isAbort", true);
            // Using the job's own operation id keeps the abort in the same per-job transaction as
            // that job's normal execution payloads.
            bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId + "_" + jobId, TransactionBean.OPERATION_TYPE.JOBTOEXECUTE, details);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "RECORDID :  EXCEPTION WHILE GENERATING BULK RECORD ", e);
        }
    }

    /**
     * Sends a debug retry through the job's JOBTOEXECUTE operation. The id is put under
     * retrybatchfordebug or retryrecordfordebug, which executeJob checks before anything else,
     * together with the server name. Errors are logged only.
     */
    public void retryForDebug(long jobId, long batchId, String serverName, boolean isBatchRetry) {
        try {
            LOGGER.log(Level.INFO, "retryForDebug from console jobid : {0} batchid : {1}  isBatchRetry : {2}", new Object[]{jobId, batchId, isBatchRetry});
            String operationId = "Priority";
            DocumentDetailsBean userBean = null;
            TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
            JSONObject details = new JSONObject();
            details.put("jobId", jobId);
            // The same id value is sent under one of two keys, and processJobToDebug treats it
            // either as a batch id or as a single record id.
            if (isBatchRetry) {
                details.put("retrybatchfordebug", batchId);
            } else {
                details.put("retryrecordfordebug", batchId);
            }
            details.put("server_name", serverName);
            bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId + "_" + jobId, TransactionBean.OPERATION_TYPE.JOBTOEXECUTE, details);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "RECORDID :  EXCEPTION WHILE GENERATING BULK RECORD ", e);
        }
    }

    /**
     * Runs forever on its thread while the priority job property is "true". Each round sleeps for
     * the interval stored in Redis, logs stuck jobs, and re-adds every job in the BULK_BUFFER list
     * through an "addjob" transaction. A non-numeric interval makes Integer.valueOf throw out of
     * the loop and end the method.
     */
    public static void runPriorityJobPeriodically() throws Exception {
        if (confiProperties.containsKey("isPriorityJobNeeded") && confiProperties.getProperty("isPriorityJobNeeded").equalsIgnoreCase("true")) {

            // Setting the bulk flow key on startup allows the first runBulkFlow round to proceed
            // without waiting for a new job.
            JobCollection.updateBulkFlowTransactionKey(true);

            while (true) {
                CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
                // The interval is read at the start of every round, so an edit to the Redis key
                // takes effect once the current sleep ends.
                String interval = redisApi.getStringValue("priorityjob_timeinterval");
                if (interval == null) {
                    redisApi.setStringValue("priorityjob_timeinterval", "300000");
                    interval = "300000";
                }
                int timeInterval = Integer.valueOf(interval);
                // An interval of 0 acts as a pause switch. The thread sleeps five minutes and
                // skips both the stuck-job log and the buffer processing.
                if (timeInterval == 0) {
                    Thread.sleep(300000L);
                } else {
                    Thread.sleep(timeInterval);
                    LOGGER.log(Level.INFO, "calling start from startup thread runPriorityJobPeriodically ", new Object[]{});
                    // The stuck-job log runs every round before the buffer work and outside its
                    // try, but it catches its own exceptions.
                    sendJobStuckAlertMessage();
                    try {
                        // The length read here bounds the loop over the list read next. A failure
                        // on any job aborts the remaining entries for this round.
                        Long jobLength = redisApi.getListLength(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER);
                        if (jobLength != 0) {
                            List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER);
                            for (int i = 0; i < jobLength; i++) {
                                String operationId = "Priority";
                                TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
                                long jobId = Long.parseLong(jobList.get(i));
                                ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                                ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobId);
                                DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobDetails);
                                // The document content is loaded to count its images, and the
                                // count is passed to the addjob transaction as imagecount.
                                JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, false);
                                int imageCount = DocumentUtil.getImageCountInDocument(fileContent);
                                JSONObject job = new JSONObject();
                                job.put("purpose", "addjob");
                                job.put("jobid", jobDetails.getJobId());
                                job.put("soid", jobDetails.getSOID());
                                job.put("imagecount", imageCount);
                                // Each buffered job is re-added under the queue-level "Priority"
                                // operation, one transaction per job.
                                bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
                            }
                        }
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "EXCEPTION WHILE PROCESSING JOB PERIODICALLY", e);
                    }
                }
            }
        }
    }

    /**
     * Scans every queued job and sorts it into one age category and, separately, a high-record
     * category. Each flagged job is logged with custom log fields, and summary lines follow when
     * any list is non-empty. All failures are logged only.
     */
    public static void sendJobStuckAlertMessage() {
        try {
            long ONE_HOUR_MS = 3600000; // 1 hour in ms
            long THIRTY_MINS_MS = 1800000; // 30 min  in ms
            long TEN_MINS_MS = 600000; // 10 min in ms
            int HIGH_RECORD_THRESHOLD = 500;

            Set<String> moreThan10MinsList = new LinkedHashSet<>();
            Set<String> moreThan30MinsList = new LinkedHashSet<>();
            Set<String> moreThan1HrList = new LinkedHashSet<>();
            Set<String> highRecordsCountList = new LinkedHashSet<>();

            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.JOBS);
            long currentTime = System.currentTimeMillis();

            String logType = "application";
            String jobIdField = "_c_delay_job_id";
            String categoryField = "_c_job_delay_category";

            for (String jobId : jobList) {
                JobInfoBean jobInfo = JobCollection.getJobInfoBean(Long.parseLong(jobId));
                String stuckCategory = null;
                // The age categories are checked from oldest down and the first match wins.
                // Example: 8 records running 40 minutes is "30m", 8 records running 15 minutes is
                // "10m", and 200 records running 45 minutes is not flagged.
                if (currentTime - jobInfo.getJobStartTime() > ONE_HOUR_MS) {
                    stuckCategory = "1h";
                    moreThan1HrList.add(jobId);
                } else if (jobInfo.getTotalRecordsCount() < 50 && (currentTime - jobInfo.getJobStartTime()) > (THIRTY_MINS_MS)) {// less than 50 records but takes more than 30 mins
                    stuckCategory = "30m";
                    moreThan30MinsList.add(jobId);
                } else if (jobInfo.getTotalRecordsCount() < 10 && (currentTime - jobInfo.getJobStartTime()) > (TEN_MINS_MS)) {// less than 10 records but takes more than 10 mins
                    stuckCategory = "10m";
                    moreThan10MinsList.add(jobId);
                }

                // Example: 600 records running two hours becomes "delay_high_records", and 600
                // records running five minutes becomes "high_records".
                if (jobInfo.getTotalRecordsCount() > HIGH_RECORD_THRESHOLD) {
                    if (stuckCategory == null) {
                        stuckCategory = "high_records";
                    } else {
                        stuckCategory = "delay_high_records";
                    }
                    highRecordsCountList.add(jobId);
                }

                // The custom fields are attached only for this one log call and removed in
                // finally, so they never leak onto later log lines on the same thread.
                if (stuckCategory != null) {
                    try {
                        LogClientThreadLocal.addCustomField(logType, jobIdField, jobId);
                        LogClientThreadLocal.addCustomField(logType, categoryField, stuckCategory);
                        LOGGER.log(Level.INFO, "job stucks more than {0} JobId: {1}, jobIdField: {2}, jobDelayCategory: {3}",
                                new Object[]{stuckCategory, jobId, jobIdField, categoryField});
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "Exception while adding log fields.", e);
                    } finally {
                        LogClientThreadLocal.removeCustomFields(logType, new String[]{jobIdField, categoryField});
                    }
                }
            }

            // LinkedHashSet keeps queue order and holds each job id once per category.
            JSONObject delayTimeLog = new JSONObject();
            delayTimeLog.put("highRecordsCount", highRecordsCountList);
            delayTimeLog.put("time > 10 mins", moreThan10MinsList);
            delayTimeLog.put("time > 30 mins", moreThan30MinsList);
            delayTimeLog.put("time > 1 hr", moreThan1HrList);

            // The summary is logged only when an age list has entries. The high-record list is
            // logged separately below.
            if (!moreThan10MinsList.isEmpty() || !moreThan30MinsList.isEmpty() || !moreThan1HrList.isEmpty()) {
                LOGGER.log(Level.INFO, "stucked jobs list...immediate attention needed : {0}", new Object[]{delayTimeLog.toString()});
            }

            if (!highRecordsCountList.isEmpty()) {
                LOGGER.log(Level.INFO, "stucked jobs list...immediate attention needed : {0}", new Object[]{highRecordsCountList});
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE PRINTING LOG FOR TIME TAKEN JOB", e);
        }
    }

    /**
     * Scans the queue for the older flow, starting at the stored cursor. It returns the cursor of
     * a job whose next batch should be submitted, or -1 when the queue is empty or nothing is
     * ready. While scanning it may resubmit lost batches, start retry passes, merge or fail
     * finished jobs, or delete interrupted jobs. currentIndex is the caller's starting cursor.
     * Reaching it again ends the pass, unless a job was removed.
     */
    public int getIndex(int currentIndex) throws Exception {
        Jedis jedis = null;
        boolean isJobRemoved = false;
        // The connection is taken before the try. A pool failure propagates to the caller instead
        // of returning -1.
        jedis = ZWRedisFactory.getInstance().getPriorityJobPool().getConnection();
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            int cIndex = 0;
            // Inside this do-while, continue jumps to the loop condition. Example: start 2 on a
            // list of 4 visits 2, 3, 0 and 1, and the increment back to 2 ends the scan.
            do {
                try {
                    Long jobLength = jedis.llen(RedisKeys.JOB_PRIORITY_KEYS.JOBS);
                    //checking if any jobid present in the list
                    if (jobLength == 0) {
                        LOGGER.log(Level.INFO, "cannot proceed with empty job queue ", new Object[]{});
                        return -1;
                    }
                    isJobRemoved = false;
                    // The cursor is read again on each iteration because increment, deleteJob and
                    // decrement move it during the scan.
                    cIndex = Integer.valueOf(redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX));
                    String job = jedis.lindex(RedisKeys.JOB_PRIORITY_KEYS.JOBS, cIndex);

                    LOGGER.log(Level.INFO, "To getting jobInfoMap from redis in getindex method jobid: {0}  ", new Object[]{job});

                    Map<String, String> jobInfoMap = ZWRedisFactory.getInstance().getPriorityJobPool().getMap(RedisKeys.forJobPriority(Long.parseLong(job)));
                    JobInfoBean jobInfo = null;
                    if (!jobInfoMap.isEmpty()) {

                        JSONObject jobInfoMapJson = new JSONObject(jobInfoMap);
                        jobInfoMapJson.put("jobid", Long.parseLong(job));
                        jobInfo = new JobInfoBean(jobInfoMapJson);
                        // Jobs that are neither buffer merge nor two-transaction belong to the
                        // bulk flow in getNextJobInfo, so they are skipped here. getNextJobInfo
                        // skips the opposite set.
                        if (!jobInfo.isBufferMerge()) {
                            LOGGER.log(Level.INFO, "not a buffered merge job found: {0}  isRunJobsInTwoTransFlow : {1}", new Object[]{job, jobInfo.isRunJobsInTwoTransFlow()});
                            if (!jobInfo.isRunJobsInTwoTransFlow()) {
                                LOGGER.log(Level.INFO, "job land from new flow: {0}  ", new Object[]{job});
                                PriorityJobManager.increment(cIndex);
                                continue;
                            }
                            LOGGER.log(Level.INFO, "job land from old flow: {0}  ", new Object[]{job});
                        }

                        LOGGER.log(Level.INFO, "job land from old flow: {0}  isbuffermerge : {1}", new Object[]{job, jobInfo.isBufferMerge()});
                        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                        PriorityJobManager priorityJobManager = new PriorityJobManager();

                        // checking the limit exceeded for specific server count with specific server list
                        if (!JobCollection.checkLimitExceedInSpecificServer(jobInfo) || JobCollection.isBatchMergeAlonePending(jobInfo)) {
                            // Processing continues when the group is under its batch limit, or
                            // when only the merge step remains, which needs no batch slot.
                            Long lastBatchId = -1L;
                            JobBatchBean lastBatchBean = null;
                            ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfo.getJobid());
                            // A job with no batches is returned straight away so processJob can
                            // create its first batch.
                            if (jobInfo.getBatchIds().size() == 0) {
                                LOGGER.log(Level.INFO, "index to process first batch. index : {0} job : {1}  ", new Object[]{cIndex, job});
                                return cIndex;

                            }

                            // These checks apply to the first pass only. Retry passes go straight
                            // to the batch walk below.
                            if (jobInfo.getRetries() == 0) {

                                lastBatchId = jobInfo.getBatchIds().get(jobInfo.getBatchIds().size() - 1);
                                lastBatchBean = jobInfo.getBatchInfo(lastBatchId);

                                //checking any issue in beginning to avoid long delay
                                if (jobInfo.getFailedRecordsCount() >= 3 && jobInfo.getSuccessRecordsCount() == 0) {
                                    // Three failures with no success triggers handling with code
                                    // 22. The job's status is then tested against 22 further down.
                                    LOGGER.log(Level.INFO, "first consecutive 3 records got failed : {0}", new Object[]{jobInfo.getJobid()});
                                    MailMergeJobUtil.handleTimeTakingrecords(jobDetails, 22);

                                }
                                // check for restart case for first batches
                                if (lastBatchBean.getStatus().matches("scheduled")) {
                                    // A last batch still marked "scheduled" may have been lost by
                                    // a restart, so the scheduler is asked whether it still holds
                                    // that batch.
                                    Thread.sleep(1000);
                                    LOGGER.log(Level.INFO, "Check last batch present in sas index : {0} job : {1} Threadpool name  : {2} ", new Object[]{cIndex, job, lastBatchBean.getThreadPoolName()});
                                    ZWMailMergeJobInfo mailmergeJobInfo = mailMergeApi.getJobInfo(jobInfo.getJobid());
                                    Job jobSubmittedInfo = MailMergeSchedulerUtil.fetchOneTimeJob(mailmergeJobInfo, lastBatchBean.getRecordId(), lastBatchBean.getThreadPoolName(jobInfo));
                                    lastBatchBean = jobInfo.getBatchInfo(lastBatchId);
                                    LOGGER.log(Level.INFO, "jobid details in sas. Index : {0} job : {1} jobSubmittedInfo : {2} ", new Object[]{cIndex, job, jobSubmittedInfo});

                                    // A lost batch whose fresh status is still not final is
                                    // resubmitted. The resubmission counts as this call's work, so
                                    // the cursor advances and -1 is returned.
                                    if (jobSubmittedInfo == null) {

                                        Map<String, String> jobInfoMap1 = ZWRedisFactory.getInstance().getPriorityJobPool().getMap(RedisKeys.forJobPriority(jobInfo.getJobid()));
                                        JSONObject jobInfoMapJson1 = new JSONObject(jobInfoMap1);
                                        jobInfoMapJson1.put("jobid", jobInfo.getJobid());
                                        jobInfo = new JobInfoBean(jobInfoMapJson1);
                                        JobBatchBean BatchBean = jobInfo.getBatchInfo(lastBatchBean.getRecordId());
                                        // A full-string, case-sensitive regex. A batch that
                                        // finished after the first read is not resent.
                                        if (!(BatchBean.getStatus().matches("success|failed"))) {
                                            lastBatchBean.updateThreadPoolName(jobInfo);
                                            LOGGER.log(Level.INFO, "Submit the last batch again  index : {0} job : {1} Threadpool name  : {2} ", new Object[]{cIndex, job, lastBatchBean.getThreadPoolName()});
                                            submit(lastBatchBean, jobInfo);
                                            LOGGER.log(Level.INFO, "jobId : {0} initiated state submit : {1} lastBatchId: {2} batchbean : {3}", new Object[]{jobInfo.getJobid(), lastBatchBean.getStatus(), lastBatchId, BatchBean.getStatus()});
                                            PriorityJobManager.increment(cIndex);
                                            return -1;
                                        }
                                    }

                                }
                                // While the first batch of an unfixed-priority job is running, its
                                // timing is not yet known, so the job waits and the scan moves on.
                                if (jobInfo.getRetries() == 0 && !jobInfo.isPriorityFixed() && lastBatchBean.getEndTime() == -1) {
                                    LOGGER.log(Level.INFO, "waiting for first batch to complete. Index : {0} job : {1}  ", new Object[]{cIndex, job});
                                    PriorityJobManager.increment(cIndex);
                                    continue;
                                }

                                // The last batch reaches the end of the records. Example: start 90
                                // with limit 10 covers a total of 100. No new batch is possible,
                                // so the scan only checks for lost batches and completion.
                                if ((jobInfo.getRetries() == 0 && (lastBatchBean.getRecordStartIndex() + lastBatchBean.getLimit()) >= (Integer.valueOf(jobInfo.getTotalRecordsCount())))) {
                                    LOGGER.log(Level.INFO, "waiting for last batch to complete. Index  : {0} job : {1}  ", new Object[]{cIndex, job});
                                    if (priorityJobManager.checkRestartHappend(jobInfo)) {
                                        LOGGER.log(Level.INFO, "Restart happend in normal case Index  : {0} job : {1}  ", new Object[]{cIndex, job});
                                        PriorityJobManager.increment(cIndex);
                                        return -1;
                                    }
                                    if (!isAllBatchProcessed(jobInfo)) {
                                        LOGGER.log(Level.INFO, "still some batches were not processed...move to next job. Index  : {0} job : {1}  ", new Object[]{cIndex, job});
                                        PriorityJobManager.increment(cIndex);
                                        continue;
                                    }
                                }
                            }

                            // A job whose DB status is 22 is treated as interrupted: it gets
                            // status 8, its completion is recorded, and it is deleted.
                            if (jobDetails.getStatus() != 22) {
                                List<Long> batchIdsArray = jobInfo.getBatchIds();
                                // The walk stops by break, by return, or once batchIndex passes
                                // the list size.
                                while ((jobInfo.getBatchIndex()) <= batchIdsArray.size()) {
                                    // The credit check holds back buffer merge jobs that still
                                    // have records cut for lack of credit while credit is
                                    // available again.
                                    if (isAllBatchProcessed(jobInfo) && checkAllRecordProcessedInMassmerge(jobInfo.getJobid())) {
                                        // With no failed batch the job is complete, so mergeAllPdf
                                        // merges and finishes it. The cursor is then re-read
                                        // because the job may have been removed from JOBS.
                                        if (!checkForOnlyFailedBatches(jobInfo)) {
                                            LOGGER.log(Level.INFO, "batches processed with success....going to merge pdf  index : {0} job : {1}  ", new Object[]{cIndex, job});
                                            priorityJobManager.mergeAllPdf(jobInfo);
                                            currentIndex = Integer.valueOf(redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX));
                                            LOGGER.log(Level.INFO, "currentIndex has been changed  currentIndex : {0} cIndex : {1} job : {2}  ", new Object[]{currentIndex, cIndex, job});
                                            isJobRemoved = true;
                                            break;
                                        } else if (((jobInfo.getBatchIndex() == 0) && (jobInfo.getRetries() == 0)) || ((jobInfo.getBatchIndex() >= jobInfo.getBatchIds().size()) && (jobInfo.getRetries() > 0))) {

                                            // Example: retry_limit 2 with retries 2 gives 3, which
                                            // exceeds the limit, so mergeAllPdf fails and removes
                                            // the job.
                                            int retries = jobInfo.getRetries() + 1;

                                            // mergeAllPdf runs the same retries + 1 > limit test
                                            // and performs the failure finalization.
                                            if (retries > jobInfo.getRetryLimit()) {
                                                LOGGER.log(Level.INFO, "Even went through all retry, batches processed with failure....going to remove job  index : {0} job : {1}  ", new Object[]{cIndex, job});
                                                priorityJobManager.mergeAllPdf(jobInfo);
                                                currentIndex = Integer.valueOf(redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX));
                                                LOGGER.log(Level.INFO, "currentIndex has been changed  currentIndex : {0} cIndex : {1} job : {2}  ", new Object[]{currentIndex, cIndex, job});
                                                isJobRemoved = true;
                                                break;
                                            }

                                            // A new retry pass starts at the first batch. The walk
                                            // below then moves batchIndex to the first batch to
                                            // resubmit.
                                            jobInfo.setBatchIndex(0);
                                            jobInfo.setRetries(retries);
                                            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                                            LOGGER.log(Level.INFO, "getting ready for next retry  index : {0} job : {1} retries : {2} ", new Object[]{cIndex, job, retries});
                                        }
                                    }
                                    // Only retry passes walk batchIndex forward. On the first pass
                                    // the loop ends here.
                                    if (jobInfo.getRetries() > 0) {
                                        // Past the end of the list, the pass's batches are all
                                        // submitted, and the only remaining work is resending a
                                        // batch that a restart lost.
                                        if (jobInfo.getBatchIndex() >= batchIdsArray.size()) {
                                            if (priorityJobManager.checkRestartHappend(jobInfo)) {
                                                LOGGER.log(Level.INFO, "Restart happend in retry case Index  : {0} job : {1}  ", new Object[]{cIndex, job});
                                                PriorityJobManager.increment(cIndex);
                                                return -1;
                                            }

                                            break;
                                        }
                                        // batchIndex is below the list size here, so get cannot go
                                        // out of bounds.
                                        Long batchId = batchIdsArray.get(jobInfo.getBatchIndex());
                                        JobBatchBean failedBatchBean = jobInfo.getBatchInfo(batchId);
                                        // Successful batches are skipped, and each step is saved
                                        // so the next scan resumes past them.
                                        if (failedBatchBean.getStatus().equalsIgnoreCase("success")) {
                                            LOGGER.log(Level.INFO, "success case in retry: {0} job : {1}  current index : {2}  ", new Object[]{cIndex, job, jobInfo.getBatchIndex()});
                                            jobInfo.setBatchIndex(jobInfo.getBatchIndex() + 1);
                                            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                                        } else if (JobCollection.isRetryPossible((int) failedBatchBean.getPptrResponseCode())) {
                                            // The walk stops with batchIndex on this batch when
                                            // JobCollection.isRetryPossible returns true for its
                                            // response code, so processJob resubmits it next.
                                            LOGGER.log(Level.INFO, "Retry not possible for failed batch: {0} job : {1}   ", new Object[]{cIndex, job});
                                            break;
                                        } else {
                                            // Otherwise the failed batch is skipped without being
                                            // resubmitted, and the index moves on.
                                            jobInfo.setBatchIndex(jobInfo.getBatchIndex() + 1);
                                            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                                            LOGGER.log(Level.INFO, "Retry not possible for failed batch: {0} job : {1} moving to next index : {2} ", new Object[]{cIndex, job, jobInfo.getBatchIndex()});
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                // The JOBS list is read again because mergeAllPdf or deleteJob may
                                // have removed this job during the walk.
                                List<String> queue = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.JOBS);
                                // A batch is still pending in the current pass and the job is
                                // still queued, so this index is the work to return.
                                if ((Integer.valueOf(jobInfo.getBatchIndex()) < (batchIdsArray.size())) && (queue.contains(String.valueOf(jobInfo.getJobid())))) {
                                    // Status 11 means a background merge is still running.
                                    // Returning the index would have processJob act on a merging
                                    // job, so the scan moves on instead.
                                    if (jobInfo.getJobStatus() == 11) {
                                        LOGGER.log(Level.INFO, "merge in progress or failed in mergeing batch pdf index : {0} job : {1} job status : {2} ", new Object[]{cIndex, job, jobInfo.getJobStatus()});
                                        isJobRemoved = false;
                                        PriorityJobManager.increment(cIndex);
                                        continue;
                                    } else {
                                        LOGGER.log(Level.INFO, " index to process... index : {0} job : {1}  ", new Object[]{cIndex, job});
                                        return cIndex;
                                    }
                                } else {
                                    // A still-queued job with nothing to submit is skipped. A job
                                    // that has left the queue leaves the cursor to the deletion
                                    // logic, and the loop condition decides whether to go on.
                                    LOGGER.log(Level.INFO, "last batch submission processing index : {0} job : {1}  ", new Object[]{cIndex, job});
                                    // Checking queue membership keeps the cursor from being
                                    // advanced twice when the job was already deleted and
                                    // decrement has adjusted it.
                                    if (queue.contains(String.valueOf(jobInfo.getJobid()))) {
                                        PriorityJobManager.increment(cIndex);
                                        continue;
                                    }
                                }
                            } else {
                                // The job is finalized here instead of being scheduled, and
                                // isJobRemoved forces the scan to continue from the re-read
                                // cursor.
                                LOGGER.log(Level.INFO, "INTERRUPTED JOB: {0} ", new Object[]{jobInfo.getJobid()});
                                jobInfo.setJobStatus(8);
                                ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfo.getJobid()), "info", jobInfo.getInfo().toString());
                                MailMergeJobUtil.updateJobCompletionStatus(jobDetails);
                                JobCollection.deleteJob(jobInfo);
                                currentIndex = Integer.valueOf(redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX));
                                LOGGER.log(Level.INFO, "currentIndex has been changed  currentIndex : {0} cIndex : {1} job : {2}  ", new Object[]{currentIndex, cIndex, job});
                                isJobRemoved = true;
                            }
                        } else {
                            // The group is at its batch limit, so the job is skipped for this
                            // scan.
                            LOGGER.log(Level.INFO, "cant proceed specific server limit exceed for Index : {0} jobid: {1}  ", new Object[]{cIndex, job});
                            PriorityJobManager.increment(cIndex);
                        }

                    } else {
                        // An id left in JOBS without a hash is skipped.
                        LOGGER.log(Level.INFO, "no jobid in redis jobid: {0}  ", new Object[]{job});
                        PriorityJobManager.increment(cIndex);

                    }
                } catch (Exception e) {
                    // A failure on one job advances the cursor first, so a broken job cannot stall
                    // every later scan on the same index.
                    PriorityJobManager.increment(cIndex);
                    LOGGER.log(Level.WARNING, "exception while getting index", e);
                }
            } while (currentIndex != Integer.valueOf(redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX)) || isJobRemoved);
            // Returned after a full pass with nothing ready.
            return -1;

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while updating value in prioritymap from server", e);
            return -1;
        } finally {
            // The single connection is returned once, whatever path ended the scan.
            ZWRedisFactory.getInstance().getPriorityJobPool().returnConnection(jedis);

        }
    }

    /**
     * Returns false only for a buffer merge job that has credit available now and a non-empty
     * credit_expiry_records list in its Redis hash. Every other case returns true, including
     * errors and a missing credit_points_info field.
     */
    public boolean checkAllRecordProcessedInMassmerge(long jobId) {
        try {
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(jobId);
            DocumentDetailsBean userBean = UserUtils.getDummyUserBean(jobInfo.getResourceId());
            // Jobs that are not buffer merge never have records cut for credit, so they always
            // pass.
            if (!MailMergeJobOperationUtil.isBufferMergeJob(jobInfo.getCategory())) {
                return true;
            }

            // Without available credit the cut-off records cannot be processed anyway, so the job
            // is allowed to finish.
            if (!MailMergeJobUtil.isCreditPointAvailable(userBean, MailMergeConstants.SKU_CONST.JOB_TYPE_SKUJOB_TYPE_MAP.get(jobInfo.getOutputType()))) {
                return true;
            }
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            // The credit_points_info field is created by addJobInRedis and filled by createBatch
            // through updateValueInPriorityMapHandler.
            String creditPointInfo = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId), "credit_points_info");
            if (creditPointInfo == null) {
                return true;
            }

            JSONObject creditPointInfoJson = new JSONObject(creditPointInfo);
            int creditExpiryRecordsCount = creditPointInfoJson.getJSONArray("credit_expiry_records").length();
            // Example: credit_expiry_records [101, 102] gives a count of 2 and returns false, so
            // getIndex does not merge the job yet.
            if (creditExpiryRecordsCount <= 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "exception while checking all record proceessed in mass merge", e);
            return true;
        }
    }

    /**
     * Decides whether processJob should submit anything for a job that already has batches. It
     * returns false while the first batch runs, while the final first-pass batch runs, and on a
     * retry pass whose pointer is past the end or on a successful batch. The last two waiting
     * cases also try to resend a batch lost to a restart.
     */
    public boolean checkForJobToProcess(JobInfoBean jobInfo) throws Exception {
        // The caller must make sure at least one batch exists. With an empty list, get(-1) throws.
        long lastBatchId = jobInfo.getBatchIds().get(jobInfo.getBatchIds().size() - 1);
        JobBatchBean lastBatchBean = jobInfo.getBatchInfo(lastBatchId);
        //first batch in processing
        if (jobInfo.getRetries() == 0 && !jobInfo.isPriorityFixed() && lastBatchBean.getEndTime() == -1) {
            // The first batch's timing has not been analysed yet, so no second batch is created
            // until it ends.
            LOGGER.log(Level.INFO, "In checkForJobToProcess, first batch in processing... jobId : {0}", new Object[]{jobInfo.getJobid()});
            return false;
        }

        //last batch in processing
        if ((jobInfo.getRetries() == 0 && (lastBatchBean.getRecordStartIndex() + lastBatchBean.getLimit()) >= (Integer.valueOf(jobInfo.getTotalRecordsCount())))) {
            // Example: start 90 with limit 10 against a total of 100 gives 100 >= 100, so no batch
            // remains to be created.
            LOGGER.log(Level.INFO, "In checkForJobToProcess, last batch in processing... jobId: {0}", new Object[]{jobInfo.getJobid()});
            checkRestartHappend(jobInfo);
            return false;
        }

        //last failed batch in processing
        if (jobInfo.getRetries() > 0) {
            // batchIndex is compared with the list size before it is used to index the list.
            int batchIndex = jobInfo.getBatchIndex();
            List<Long> batchIdsArray = jobInfo.getBatchIds();
            if ((Integer.valueOf(batchIndex) >= batchIdsArray.size())) {
                LOGGER.log(Level.INFO, "In checkForJobToProcess, last failed batch in processing... jobId: {0}", new Object[]{jobInfo.getJobid()});
                checkRestartHappend(jobInfo);
                return false;
            }
            JobBatchBean batchValue = jobInfo.getBatchInfo(batchIdsArray.get(batchIndex));
            // A pointer resting on a successful batch means getIndex has not yet advanced it, so
            // nothing is resubmitted now.
            if (batchValue.getStatus().equalsIgnoreCase("success")) {
                return false;
            }
        }
        return true;
    }


    /**
     * Runs one round of the newer bulk flow and then schedules the next round through
     * WriterInMemoryTaskExecutor, which makes it a self-renewing chain while the property stays
     * "true". Each round asks a queue-level transaction for the next job and batch, validates the
     * job and submits the batch.
     */
    public void runBulkFlow(){
        // With the property off, the chain ends, because nothing schedules another round.
        if (confiProperties.containsKey("isPriorityJobNeeded") && confiProperties.getProperty("isPriorityJobNeeded").equalsIgnoreCase("true")) {
            try {
                LOGGER.log(Level.INFO, "isPriorityJobNeeded key true in deployment ", new Object[]{});
                String complexDocumentServerName = MailMergeSchedulerUtil.getComplexDocumentServerName();
                String complexDocument_BulkflowTransactionKey = complexDocumentServerName+"bulk_flow_transaction";
                // The round is skipped when the queue is empty, no resource is free, or the bulk
                // flow key is false. A true key for the complex-document server group overrides
                // all three.
                if ((JobCollection.isJobQueueEmpty(RedisKeys.JOB_PRIORITY_KEYS.JOBS) || !JobCollection.isResourceAvailable() || !JobCollection.getBulkFlowTransactionKey()) && (!JobCollection.getComplexDocumentBulkFlowTransactionKey(complexDocument_BulkflowTransactionKey))) {
                    LOGGER.log(Level.INFO, "job queue is empty so don't want to start the process", new Object[]{});
                } else {
                    LOGGER.log(Level.INFO, "job present in job queue and resource available", new Object[]{});
                    String operationId = "Priority";
                    DocumentDetailsBean userBean = null;
                    TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
                    JSONObject info = new JSONObject();
                    // isnewflow marks this transaction request as a bulk flow request.
                    // getNextJobInfo's result uses the same JobInfo and BatchInfo keys that are
                    // read below.
                    info.put("isnewflow", true);
                    // The scan and the batch bookkeeping run inside the locked transaction. Only
                    // the submission happens after the lock is released.
                    JSONObject nextJobInfo = bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, info);
                    LOGGER.log(Level.INFO, "response from transaction. Index : {0}", new Object[]{nextJobInfo});
                    // Null means the scan found nothing. It turns the bulk flow key off, so later
                    // rounds are skipped until a new job sets it to true again. An empty object
                    // causes only the wait.
                    if (nextJobInfo == null || nextJobInfo.isEmpty()) {
                        if (nextJobInfo == null){
                          LOGGER.log(Level.INFO, "got null response ", new Object[]{});
                          JobCollection.updateBulkFlowTransactionKey(false);
                        }else if(nextJobInfo.isEmpty()) {
                            LOGGER.log(Level.INFO, "check the case where we are returning empty respose", new Object[]{});
                        }
                        LOGGER.log(Level.INFO, "Waiting to create new thread..empty response from the transaction", new Object[]{});
                        Thread.sleep(5*1000);
                        WriterInMemoryTaskExecutor.initiateBulkFlowIteration();
                        return;
                    }
                    // These are the bean objects placed into the JSON by getNextJobInfo. They are
                    // not rebuilt from a string.
                    JobInfoBean jobInfoBean = (JobInfoBean) nextJobInfo.get("JobInfo");
                    JobBatchBean jobBatchBean = (JobBatchBean) nextJobInfo.get("BatchInfo");
                    LOGGER.log(Level.INFO, "next job and its batch : {0} batchid : {1}", new Object[]{jobInfoBean.getJobid(), jobBatchBean.getRecordId()});
                    // Validation may finalize an interrupted job, and in that case its batch is
                    // not submitted.
                    if (doProceedForSubmission(nextJobInfo)) {
                        // When submission fails, the batch keeps its "added" record state and is
                        // not marked scheduled.
                        if (!submit(jobBatchBean, jobInfoBean)) {
                            LOGGER.log(Level.INFO, "scheduling new batch returns false for jobid : {0} batchid : {1}", new Object[]{jobInfoBean.getJobid(), jobBatchBean.getRecordId()});
                            // The rescheduling block below still runs in this case.
                        } else {
                            jobBatchBean.setStatus("scheduled");
                            JobCollection.updateBatchInfoInRedis(jobBatchBean);
                        }
                    }

                }

            }catch (Exception e) {
                LOGGER.log(Level.WARNING, "exception in run bulk flow method", e);
            }
            try{
                // The next round waits 2 seconds when work and resources are available, and 15
                // seconds otherwise.
                if (!JobCollection.isJobQueueEmpty(RedisKeys.JOB_PRIORITY_KEYS.JOBS) && JobCollection.isResourceAvailable()) {
                    LOGGER.log(Level.INFO, "Waiting to create new thread..job queue is not empty so we can start the process", new Object[]{});
                    Thread.sleep(2*1000);
                } else {
                    LOGGER.log(Level.INFO, "Waiting to create new thread..job queue is empty so don't want to start the process", new Object[]{});
                    Thread.sleep(15*1000);
                }
                // Errors in the first block still reach this point, so an exception does not end
                // the chain. The early return above does skip it, after scheduling its own next
                // round.
                WriterInMemoryTaskExecutor.initiateBulkFlowIteration();
            } catch (Exception ex) {
                LOGGER.log(Level.WARNING, "exception in in thread sleep", ex);
            }
        } else{
             LOGGER.log(Level.INFO, "isPriorityJobNeeded key false in deployment", new Object[]{});
        }
    }


    /**
     * Scans JOBS from the stored cursor, inside the bulk flow transaction, for the next batch to
     * submit. It returns {JobInfo, BatchInfo} for a batch ready to submit, an empty object when
     * the cursor entry is missing while the queue is not empty or when postBulkFlowOperation
     * finished a job, and null when the queue is empty, a full pass found nothing, or an error
     * occurred.
     */
    public JSONObject getNextJobInfo(){
        JSONObject nextJobInfo = new JSONObject();
        try{
            LOGGER.log(Level.INFO, "Inside bulk flow transaction ", new Object[]{});
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
            // The starting cursor is kept so the loop ends after one full pass around the ring.
            int queueIndex = Integer.valueOf(redisApi.getStringValue(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX));
            int index = 0;
            do{
                try{
                    // The cursor is re-read on each iteration because increment moves it forward
                    // every time a job is skipped.
                    index = JobCollection.getJobQueueIndex(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX);
                    String indexStr = redisApi.getValuefromListAtIndex(RedisKeys.JOB_PRIORITY_KEYS.JOBS, index);
                    // A null entry means the cursor points past the list, for example after
                    // removals that left the cursor unchanged.
                    if(indexStr == null){

                        // An empty queue returns null, and runBulkFlow then turns the bulk flow
                        // key off.
                        if (JobCollection.isJobQueueEmpty(RedisKeys.JOB_PRIORITY_KEYS.JOBS)) {
                            LOGGER.log(Level.INFO, "looks like queue is empty index : {0}  list length : {1}", new Object[]{index, redisApi.getListLength(RedisKeys.JOB_PRIORITY_KEYS.JOBS)});
                            return null;
                        } else {
                            LOGGER.log(Level.INFO, "have to find what case it is : {0}  list length : {1}", new Object[]{index, redisApi.getListLength(RedisKeys.JOB_PRIORITY_KEYS.JOBS)});
                            return nextJobInfo;
                        }
                    }
                    LOGGER.log(Level.INFO, "current queue index : {0}", new Object[]{queueIndex});

                    Long jobId = Long.parseLong(indexStr);
                    LOGGER.log(Level.INFO, "To getting jobInfoMap from redis in getindex method jobid: {0}  ", new Object[]{jobId});
                    JobInfoBean jobInfoBean = JobCollection.getjobInfoBean(jobId);
                    LOGGER.log(Level.INFO, "To getting jobInfoMap from redis in getindex method jobid: {0} isBufferMerge : {1}  isRunJobsInTwoTransFlow : {2}", new Object[]{jobId, jobInfoBean.isBufferMerge(), jobInfoBean.isRunJobsInTwoTransFlow()});
                    // Buffer merge and two-transaction jobs belong to getIndex's flow and are
                    // skipped here.
                    if (!jobInfoBean.isBufferMerge() && !jobInfoBean.isRunJobsInTwoTransFlow()) {
                        // checking the limit exceeded for specific server count with specific server list
                        if (JobCollection.checkLimitExceedInSpecificServer(jobInfoBean) && !JobCollection.isBatchMergeAlonePending(jobInfoBean)) {
                            // The job's server group is full, and it is not waiting only on a
                            // merge, so the scan moves on.
                            LOGGER.log(Level.INFO, "cant proceed specific server limit exceed for Index : {0} jobid: {1}  ", new Object[]{index, jobId});
                            PriorityJobManager.increment(index);
                        } else if (!JobCollection.isNewJob(jobInfoBean) && !JobCollection.isNoSuccessBatchSoFar(jobInfoBean)) {
                            // Until the first batch has been analysed, no further batches are
                            // handed out, except that a first batch lost to a restart is resent.
                            if (!JobCollection.isFirstJobAnalysationCompleted(jobInfoBean) && !isAllBatchProcessed(jobInfoBean)) {
                                LOGGER.log(Level.INFO, "wait till the first batch got complete. Index : {0} job : {1}  ", new Object[]{index, jobId});
                                JobBatchBean firstBatchBean = getFirstBatchBean(jobInfoBean);
                                // A first batch that still reads scheduled or retry_started and
                                // that JobCollection reports as restart-affected is prepared again
                                // and returned for resubmission.
                                if (isFirstBatchInScheduledOrRetryStatus(jobInfoBean) && JobCollection.isBatchAffectedByRestart(firstBatchBean)) {
                                    LOGGER.log(Level.INFO, "confirmed that the first batch got affected by restart. Index : {0} job : {1}  ", new Object[]{index, jobId});
                                    updateBatchInfoForSubmission(jobInfoBean, firstBatchBean);
                                    JobCollection.addBatchIdInSpecificServerList(JobCollection.getServerGroupName(jobInfoBean), firstBatchBean);
                                    nextJobInfo.put("JobInfo", jobInfoBean);
                                    nextJobInfo.put("BatchInfo", firstBatchBean);
                                    return nextJobInfo;
                                }
                                LOGGER.log(Level.INFO, "waiting for first batch to complete. Index : {0} job : {1}  ", new Object[]{index, jobId});
                                PriorityJobManager.increment(index);
                            } else {
                                // Batches already created but not yet handed out are issued one at
                                // a time, in list order, by getNextBatch.
                                if (!JobCollection.isAllBatchesAreSubmitted(jobInfoBean)) {
                                    LOGGER.log(Level.INFO, "job id : {0} some batches are not yet processed", new Object[]{jobInfoBean.getJobid()});
                                    return getNextBatch(jobInfoBean);
                                }
                                // First pass: all batches are final. Retry pass: the pointer is
                                // still inside the list, or all batches are final. In both cases
                                // postBulkFlowOperation decides between retrying, merging and
                                // finishing.
                                if ((isAllBatchProcessed(jobInfoBean) && jobInfoBean.getRetries() == 0)
                                        || ((jobInfoBean.getBatchIndex() < jobInfoBean.getBatchIds().size() || isAllBatchProcessed(jobInfoBean)) && jobInfoBean.getRetries() > 0)) {
                                    LOGGER.log(Level.INFO, "job id : {0} all batches are processed either success/failure", new Object[]{jobInfoBean.getJobid()});
                                    // The result is returned unless a single-file merge was
                                    // started, in which case the merge runs in the background and
                                    // the scan moves to the next job.
                                    nextJobInfo = postBulkFlowOperation(jobInfoBean);
                                    if (!nextJobInfo.optBoolean("isMergeInProgress")) {
                                        return nextJobInfo;
                                    }
                                    LOGGER.log(Level.INFO, "job id : {0} singleMergeFile case is processing so increment the index : {1}", new Object[]{jobInfoBean.getJobid(), index});
                                    PriorityJobManager.increment(index);
                                } else {
                                    LOGGER.log(Level.INFO, "waiting for last batch to complete. Index : {0} job : {1}  ", new Object[]{index, jobId});
                                    // While the job waits on running batches, a batch lost to a
                                    // restart is the only thing returned for it.
                                    JobBatchBean batchBeanForReSubmission = JobCollection.getbatchForReSubmissionIfAny(jobInfoBean);
                                    if (batchBeanForReSubmission != null) {
                                        LOGGER.log(Level.INFO, "confirmed that the some batch got affected by restart. Index : {0} job : {1}  ", new Object[]{index, jobId});
                                        updateBatchInfoForSubmission(jobInfoBean, batchBeanForReSubmission);
                                        JobCollection.addBatchIdInSpecificServerList(JobCollection.getServerGroupName(jobInfoBean), batchBeanForReSubmission);
                                        nextJobInfo.put("JobInfo", jobInfoBean);
                                        nextJobInfo.put("BatchInfo", batchBeanForReSubmission);
                                        return nextJobInfo;
                                    }
                                    LOGGER.log(Level.INFO, "waiting for batches to complete. Index : {0} queue index : {1} job : {2}  ", new Object[]{index, queueIndex, jobId});
                                    PriorityJobManager.increment(index);
                                }
                            }
                        } else {
                            // New jobs, and jobs whose batches have all failed so far, get a new
                            // batch only after every submitted batch is final.
                            LOGGER.log(Level.INFO, "either new batch or all batch are failed so far : {0} jobid: {1}  ", new Object[]{index, jobId});
                            // An empty batch list passes, so a new job gets its first batch here.
                            if(isAllSubmitedBatchAreProcessed(jobInfoBean)){
                                LOGGER.log(Level.INFO, "index to process first batch going to submit. index : {0} job : {1}  ", new Object[]{index, jobId});
                                // The new batch starts after the last batch in the list and takes
                                // the job's priority as its size.
                                JobBatchBean batchInfoBean = createBatch(jobInfoBean);
                                updateBatchInfoForSubmission(jobInfoBean, batchInfoBean);
                                jobInfoBean.addBatchIdInTheList(batchInfoBean.getRecordId());
                                // The id is appended and batchIndex is advanced together, so the
                                // new batch counts as handed out and getNextBatch will not issue
                                // it again.
                                jobInfoBean.setBatchIndex(jobInfoBean.getBatchIndex() + 1);
                                redisApi.setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), "info", jobInfoBean.getInfo().toString());
                                JobCollection.addBatchIdInSpecificServerList(JobCollection.getServerGroupName(jobInfoBean),batchInfoBean);
                                LOGGER.log(Level.INFO, "index to process first batch. index : {0} job : {1}  batch id : {2}", new Object[]{index, jobId, batchInfoBean.getRecordId()});
                                nextJobInfo.put("JobInfo", jobInfoBean);
                                nextJobInfo.put("BatchInfo", batchInfoBean);
                                return nextJobInfo;
                            }
                            LOGGER.log(Level.INFO, "move to next index. after the failure, the next batch is processing : {0} jobid: {1}  ", new Object[]{index, jobId});
                            PriorityJobManager.increment(index);
                        }
                    } else {
                        // Buffer merge and two-transaction jobs are skipped, since getIndex's flow
                        // handles them.
                        LOGGER.log(Level.INFO, "buffered merge job found: {0}  ", new Object[]{jobId});
                        PriorityJobManager.increment(index);
                    }

                } catch (Exception e) {
                    // A failure on one job advances the cursor, so the scan still ends instead of
                    // retrying the same job forever.
                    PriorityJobManager.increment(index);
                    LOGGER.log(Level.WARNING, "exception while getting index", e);
                }
            }while (JobCollection.getJobQueueIndex(RedisKeys.JOB_PRIORITY_KEYS.JOB_QUEUE_INDEX) != queueIndex);
            return null;
        }catch(Exception e){
            LOGGER.log(Level.WARNING, "exception in get next job index method", e);
            return null;
        }
    }

    /**
     * Hands out the batch at batchIndex. It stamps the batch for submission, registers it in its
     * server group's list and moves batchIndex on by one. Example: ids [11, 25, 40] with index 1
     * issue batch 25 and leave index 2. batchIndex must be below the list size, or get throws.
     */
    public JSONObject getNextBatch(JobInfoBean jobInfoBean) throws Exception{
        JSONObject nextJobInfo = new JSONObject();
        CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
        List<Long> batchList = jobInfoBean.getBatchIds();
        // getNextJobInfo reaches this only when JobCollection reports that some batches are still
        // unsubmitted.
        JobBatchBean jobBatchBean = jobInfoBean.getBatchInfo(batchList.get(jobInfoBean.getBatchIndex()));
        updateBatchInfoForSubmission(jobInfoBean, jobBatchBean);
        JobCollection.addBatchIdInSpecificServerList(JobCollection.getServerGroupName(jobInfoBean),jobBatchBean);
        // The advanced index is saved at once, so a concurrent or later scan does not hand out the
        // same batch again.
        jobInfoBean.setBatchIndex(jobInfoBean.getBatchIndex() + 1);
        redisApi.setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), "info", jobInfoBean.getInfo().toString());
        nextJobInfo.put("JobInfo", jobInfoBean);
        nextJobInfo.put("BatchInfo", jobBatchBean);
        return nextJobInfo;
    }


    /**
     * Marks a batch ready to submit. It sets the job's current thread pool, a recordinsas_status
     * of "added" and the scheduling time, and writes the batch JSON into the job hash under the
     * batch's record id. It returns whatever setMapValue returns.
     */
    public boolean updateBatchInfoForSubmission(JobInfoBean jobInfoBean, JobBatchBean jobBatchBean) throws Exception{

        CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
        jobBatchBean.setThreadPoolName(JobCollection.getThreadpoolForJob(jobInfoBean));
        jobBatchBean.setRecordInSasStatus("added");
        jobBatchBean.setPriorityjobScheduledTime(System.currentTimeMillis());
        // Batches live as fields of the same hash as "info", keyed by their first record id, which
        // is the key that getBatchInfo lookups use.
        return redisApi.setMapValue(RedisKeys.forJobPriority(jobBatchBean.getJobId()), String.valueOf(jobBatchBean.getRecordId()), jobBatchBean.toJSON().toString());
    }

    /**
     * Decides what happens to a job whose current pass has finished. A job that JobCollection
     * reports as upload-failed without a retry type is removed. Otherwise the job either starts a
     * new retry pass, returns a failed batch to resubmit, starts its single-file merge, or
     * finishes as a success. Returns the batch to submit, isMergeInProgress true, or an empty
     * object.
     */
    public JSONObject postBulkFlowOperation(JobInfoBean jobInfoBean) throws Exception{
        JSONObject nextJobInfo = new JSONObject();
        CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
        // This check runs before any retry bookkeeping, so such jobs are removed without using up
        // a retry.
        if (JobCollection.isJobHasNoRetryTypeUploadFailed(jobInfoBean)){
            removeJobFromBulkFlowAsRetryExceeded(jobInfoBean);
        } else {
            boolean isAnyBatchGotFailed = isAnyBatchGotFailed(jobInfoBean);
            boolean isJobHasRetryJobStatus = isJobHasRetryJobStatus(jobInfoBean);
            LOGGER.log(Level.INFO, "status for job id : {0}  isAnyBatchGotFailed : {1} isJobHasRetryJobStatus : {2} batch index : {3} batch size : {4}", new Object[]{jobInfoBean.getJobid(), isAnyBatchGotFailed, isJobHasRetryJobStatus, jobInfoBean.getBatchIndex(), jobInfoBean.getBatchIds().size()});

            // A new pass starts when the current try has completed with failures, or when the
            // merge step failed (status 3).
            if ((isAnyBatchGotFailed && JobCollection.isCurrentTryCompleted(jobInfoBean)) || isJobHasRetryJobStatus) {
                jobInfoBean.setBatchIndex(0);
                jobInfoBean.setRetries(jobInfoBean.getRetries() + 1);
                redisApi.setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), "info", jobInfoBean.getInfo().toString());
                // The retry count was just raised, so the limit is checked against the new value.
                // A job that exceeds it is failed and removed, and the empty result is returned.
                if (JobCollection.isRetryExceedThanLimit(jobInfoBean)) {
                    removeJobFromBulkFlowAsRetryExceeded(jobInfoBean);
                    return nextJobInfo;
                }
            }

            //RETRY CASE CALL
            if(isAnyBatchGotFailed){
                // A failed batch to resubmit is chosen by JobCollection. When none is chosen, the
                // empty object goes back through getNextJobInfo, and runBulkFlow waits five
                // seconds.
                JobBatchBean jobBatchBean = JobCollection.getFailedBatchBeanForSubmission(jobInfoBean);
                // With no batch to resubmit, the job is still queued and not finished, and a later
                // round looks at it again.
                if(jobBatchBean != null){
                    nextJobInfo.put("JobInfo", jobInfoBean);
                    nextJobInfo.put("BatchInfo", jobBatchBean);
                }
                LOGGER.log(Level.INFO, "job id : {0}  returning failed batch jobBatchBean : {1}", new Object[]{jobInfoBean.getJobid(), jobBatchBean});
                return nextJobInfo;
            }

            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfoBean.getJobid().longValue());
            // Single-file jobs report isMergeInProgress even when saveMergeFiles returns an
            // earlier status. Other jobs are marked 1 right away.
            if (JobCollection.isSinglePdfJob(jobDetails)) {
                saveMergeFiles(jobInfoBean);
                nextJobInfo.put("isMergeInProgress", true);
            } else {
                 jobInfoBean.setJobStatus(1);
            }

            // A job with status 1 is finished here, including a single-file job whose merge had
            // already completed before this call.
            if (jobInfoBean.getJobStatus() == 1){
                if (MailMergeJobUtil.isMergeIntoSingleWebhook(jobDetails)) {
                    handleWebhookJobs(jobInfoBean, jobDetails, true);
                }
                removeJobFromBulkFlow(jobInfoBean, jobDetails);
                LOGGER.log(Level.INFO, "end time for entire merge process at success part  end time : {0}  jobId : {1} suggestedPriority : {2}", new Object[]{System.currentTimeMillis(), jobInfoBean.getJobid(), jobInfoBean.getImageCount()});
            }
        }
        return nextJobInfo;
    }


    /**
     * Fails a job that has run out of retries. Status 0 or 9 becomes 6, and other statuses are
     * kept. Webhook jobs get a failure notice. The job is then removed through
     * removeJobFromBulkFlow.
     */
    public void removeJobFromBulkFlowAsRetryExceeded(JobInfoBean jobInfoBean) throws Exception{

        //RETRY CASE REMOVE JOB
        LOGGER.log(Level.INFO, "status for job id : {0}  retry limit exceeded so removing", new Object[]{jobInfoBean.getJobid()});
        // Statuses other than 0 and 9, for example 3 after a failed merge, stay as the final
        // status.
        if (jobInfoBean.getJobStatus() == 0 || jobInfoBean.getJobStatus() == 9) {
            jobInfoBean.setJobStatus(6);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), "info", jobInfoBean.getInfo().toString());
        }
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfoBean.getJobid());
        if (MailMergeJobUtil.isMergeIntoSingleWebhook(jobDetails)) {
            handleWebhookJobs(jobInfoBean, jobDetails, false);
        }
        removeJobFromBulkFlow(jobInfoBean,jobDetails);
        LOGGER.log(Level.INFO, "end time for entire merge process at failure part  end time : {0}  jobId : {1} suggestedPriority : {2}", new Object[]{System.currentTimeMillis(), jobInfoBean.getJobid(), jobInfoBean.getImageCount()});

    }

    /**
     * Finishes a job in the bulk flow. It writes the end time into info, records completion in the
     * DB, deletes the job from the queue and publishes a folder-deletion message so every
     * subscribed server clears that job's extract folder.
     */
    public void removeJobFromBulkFlow(JobInfoBean jobInfoBean, ZWMailMergeJobInfo jobDetails) throws Exception{

        jobInfoBean.setJobEndTime(System.currentTimeMillis());
        ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), "info", jobInfoBean.getInfo().toString());
        LOGGER.log(Level.INFO, "job end time in priorityjob : {0}  jobId : {1}", new Object[]{jobInfoBean.getJobEndTime(), jobInfoBean.getJobid()});
        MailMergeJobUtil.updateJobCompletionStatus(jobDetails);
        JobCollection.deleteJob(jobInfoBean);
        JSONObject pubSubMsg = new JSONObject();
        // The path is the deployment's extract folder joined directly to the job id. The same
        // string is deleted on each server by pubSubHandler.
        String localPath = WriterConstants.DEPLOYMENT.ZDOC_EXTRACT_FOLDER + jobInfoBean.getJobid();
        pubSubMsg.put("action", "delete_job_folder");
        pubSubMsg.put("info", localPath);
        notifyJobCreation("channel1", pubSubMsg.toString());
    }

    /**
     * Checks whether the batch picked by getNextJobInfo may be submitted. Three first failures
     * trigger the handling with code 22 first, and the interruption check then decides.
     */
    public boolean doProceedForSubmission(JSONObject nextJobInfo) throws Exception{

        JobInfoBean jobInfoBean = (JobInfoBean)nextJobInfo.get("JobInfo");

        // This runs before validation, and isPreSubmitValidationSuccess fetches the job details
        // again after it.
        if (JobCollection.isFirstThreeRecordFailed(jobInfoBean)) {
            LOGGER.log(Level.INFO, "first consecutive 3 records got failed : {0}", new Object[]{jobInfoBean.getJobid()});
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfoBean.getJobid().longValue());
            MailMergeJobUtil.handleTimeTakingrecords(jobDetails, 22);
        }

        // A false result means the job was finalized as interrupted and its batch must not be
        // submitted.
        return isPreSubmitValidationSuccess(jobInfoBean);
    }

    /**
     * Returns false and finalizes the job when JobCollection reports it interrupted. The job gets
     * status 8, completion is recorded, and it is deleted through the queue-level transaction.
     * Otherwise it returns true.
     */
    public boolean isPreSubmitValidationSuccess(JobInfoBean jobInfoBean) throws Exception{
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfoBean.getJobid().longValue());
        // The DB job details are fetched on each call, so an interruption recorded elsewhere is
        // seen before every submission.
        if (JobCollection.isJobInterupted(jobDetails)) {
            LOGGER.log(Level.INFO, "INTERRUPTED JOB: {0} ", new Object[]{jobInfoBean.getJobid()});
            jobInfoBean.setJobStatus(8);
            ZWRedisFactory.getInstance().getPriorityJobPool().setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), "info", jobInfoBean.getInfo().toString());
            MailMergeJobUtil.updateJobCompletionStatus(jobDetails);
            deleteJobFromRedisViaTransaction(jobInfoBean.getJobid(), null);
            return false;
        }
        return true;
    }

    /**
     * True when the first batch's status is exactly "retry_started" or "scheduled", compared
     * case-sensitively. The job must have at least one batch, or get(0) throws.
     */
    public boolean isFirstBatchInScheduledOrRetryStatus(JobInfoBean jobInfoBean) {
        JobBatchBean jobBatchInfo = jobInfoBean.getBatchInfo(jobInfoBean.getBatchIds().get(0));
        if (!"retry_started".equals(jobBatchInfo.getStatus()) && !"scheduled".equals(jobBatchInfo.getStatus())) {
            return false;
        }
        return true;
    }

    /**
     * Returns the batch keyed by the first id in the list. The list must not be empty.
     */
    public JobBatchBean getFirstBatchBean(JobInfoBean jobInfoBean) {
        return jobInfoBean.getBatchInfo(jobInfoBean.getBatchIds().get(0));
    }

    /**
     * Builds the next bulk flow batch without the credit handling and thread pool choice of the
     * static version. updateBatchInfoForSubmission sets the pool afterwards. The limit is always
     * the job's priority.
     */
    public JobBatchBean createBatch(JobInfoBean jobInfoBean) throws Exception {
        int recordStartIndex = 0;
        int limit = jobInfoBean.getPriority();
        // next batch starts where the previous batch ended
        if (jobInfoBean.getBatchIds().size() > 0) {
            // Example: a previous batch with start 0 and limit 5 gives 5. Only the last id in the
            // list is used, so batches are assumed to be appended in record order.
            long previousBatchId = jobInfoBean.getBatchIds().get(jobInfoBean.getBatchIds().size() - 1);
            JobBatchBean previousBatchInfo = jobInfoBean.getBatchInfo(previousBatchId);
            recordStartIndex = previousBatchInfo.getLimit() + previousBatchInfo.getRecordStartIndex();
        }
        ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        ZWMailMergeJobInfo jobDetails = mailMergeJobApi.getJobInfo(jobInfoBean.getJobid().longValue());
        // The priority limit is not trimmed, so the last batch's limit may exceed the records
        // actually left.
        List<ZWMailMergeRecordInfo> recordsInfo = mailMergeJobApi.getRecordsInfoByIndex(jobDetails, recordStartIndex, limit);
        JSONObject defaultBatchInfo = new JSONObject("{\"record_start_index\" :\"0\",\"limit\" :\"0\",\"status\" : \"NOT_INIT\",\"failed_records\" : \"[]\",\"filepath\" : \"[]\" ,\"start_time\" :-1,\"end_time\" :-1,\"recordinsas_status\" :\"NOT_INIT\",\"pptr_response_code\" :\"-1\",\"priorityjob_scheduled_time\" :\"-1\",\"pptr_start_time\" :\"-1\",\"pptr_end_time\" :\"-1\",\"threadpool_name\" :\"\"}");
        // With no records left, get(0) throws, and getNextJobInfo's per-job catch advances the
        // cursor past the job.
        JobBatchBean jobBatchBean = new JobBatchBean(jobInfoBean.getJobid().longValue(), recordsInfo.get(0).getRecordId(), defaultBatchInfo);
        jobBatchBean.setRecordStartIndex(recordStartIndex);
        jobBatchBean.setLimit(limit);
        return jobBatchBean;
    }
}
