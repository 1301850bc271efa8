/*
 * Builds and holds the in-memory state of one mail merge job, with its counts, retry and priority
 * settings, timing, credit points and per-batch details. The JSON constructor reads a stored
 * record whose "info" key holds a JSON string of job settings, while the record's top level holds
 * the job id, progress counts and one JSON string per batch id. getInfo writes the settings back
 * in the same "info" shape, so its output can be stored and read again. During construction a
 * shared Redis flag is read, and created if absent, to decide whether the job takes the
 * two-transaction flow.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobInfoBean {

	private static final Logger LOGGER = Logger.getLogger(JobInfoBean.class.getName());
	/**
	 * The field starts at 1, but a record read through the JSON constructor without
	 * "priority_value" gets 0 from optInt.
	 */
	private int priority_value = 1;
	private int record_completed_count = 0;
	private int fail_record_count = 0;
	private int retries = 0;
	private String plan = null;
	private Long jobid = null;
	private int total_record_count = 0;
	private int job_status = 0;
	private boolean isPriorityFixed = false;
	private int batchIndex = 0;
	private int retryLimit = 0;
	private int imageCount = 0;
	/**
	 * The field starts at -1 (with jobEndTime), but the JSON constructor sets 0 from optLong when
	 * the key is absent.
	 */
	private long jobStartTime = -1;
	private long jobEndTime = -1;
	private JSONObject creditPointInfo =  new JSONObject();
	private String threadPoolName = null;
	private boolean isBufferMerge = false;
	private boolean runJobsInTwoTransFlow = false;

	/**
	 * This list gives the batch order, and batchInfo gives the details for each id. Only the JSON
	 * constructor fills both together.
	 */
	private List<Long> batchIdArray = new ArrayList<Long>();
	private Map<Long, JobBatchBean> batchInfo = new HashMap<Long, JobBatchBean>();

	private void addBatch(long batchId, JobBatchBean jobBatch) {
		batchInfo.put(batchId, jobBatch);
	}

	public JobInfoBean() {		
	}

	public JobInfoBean(JSONObject jobInfo) {
		// "info" is stored as a string, so it is parsed again here. A missing key yields an empty
		// string, and the JSONObject constructor throws on that.
		JSONObject info = new JSONObject(jobInfo.optString("info"));

		priority_value = info.optInt("priority_value");
		retries = info.optInt("retries");
		plan = info.optString("plan");
		total_record_count = info.optInt("total_record_count");
		job_status = info.optInt("job_status");
		// getJSONArray, getInt and getBoolean throw JSONException when the key is absent, so
		// batch_ids, batch_index, is_priority_fixed and retry_limit are required. The other keys
		// fall back to 0, empty or false.
		JSONArray batchIdsArray = info.getJSONArray("batch_ids");
		batchIndex = info.getInt("batch_index");
		isPriorityFixed = info.getBoolean("is_priority_fixed");
		retryLimit = info.getInt("retry_limit");
		imageCount = info.optInt("imagecount");
		jobid = jobInfo.optLong("jobid");
		record_completed_count = jobInfo.optInt("record_completed_count");
		fail_record_count = jobInfo.optInt("failed_record_count");
		jobStartTime = info.optLong("job_start_time");
		jobEndTime = info.optLong("job_end_time");
		isBufferMerge = info.optBoolean("isBufferMerge");

		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool(); 
			// The first reader writes "false" when the flag is absent, so a missing key never
			// reads as true.
			if(redisApi.getStringValue("DoRedirectToOldFlow") == null)
			{
				redisApi.setStringValue("DoRedirectToOldFlow", "false");
			}
			// Because getInfo always writes "isBufferMerge", a job saved through getInfo reaches
			// the two-transaction flow only when the Redis flag is "true".
			boolean doRedirectToOldFlow = Boolean.parseBoolean(redisApi.getStringValue("DoRedirectToOldFlow"));
			// Jobs stored without the isBufferMerge flag, or a global redirect, use the two-transaction flow
			runJobsInTwoTransFlow = !info.has("isBufferMerge") || doRedirectToOldFlow;
			
			LOGGER.log(Level.INFO, "To getting jobInfoMap from redis in getindex method jobid: {0}  not runJobsInTwoTransFlow : {1} runJobsInTwoTransFlow : {2} isBufferMerge : {3} doRedirectToOldFlow : {4}",new Object[] { this.jobid , !info.has("isBufferMerge"), info.has("isBufferMerge"), this.isBufferMerge, doRedirectToOldFlow});
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while getting doRedirectToOldFlow",e);
			// With Redis unavailable, only the presence of the stored flag decides.
			runJobsInTwoTransFlow = !info.has("isBufferMerge");
		}

		
		// Credit points are read from the top level, which is kept up to date, or else from the
		// copy getInfo puts in "info". Without the key, the empty object from the field
		// initializer is kept.
		if(jobInfo.has("credit_points_info"))
		{
			creditPointInfo = new JSONObject(jobInfo.optString("credit_points_info", "{}"));
		}
		else if(info.has("credit_points_info"))
		{
			creditPointInfo = new JSONObject(info.optString("credit_points_info", "{}"));
		}

		if (batchIdsArray.length()>0) {
			batchIdArray = CommonUtils.convertJSONArrayToList(batchIdsArray);
			int j = batchIdArray.size();
			for (int i = 0; i < j; i++) {
				long batchId = batchIdArray.get(i);
				// Each batch's details sit at the top level under its id as a decimal string. For
				// batch 42 the key is "42". getString throws if that key is missing.
				String batchInfo = jobInfo.getString(String.valueOf(batchId));
				// getLong throws here when "jobid" is absent, whereas the earlier optLong would
				// have given 0.
				JobBatchBean batch = new JobBatchBean(jobInfo.getLong("jobid"), batchId, new JSONObject(batchInfo));
				addBatch(batchId, batch);
			}
		}
	}

	public int getPriority() {
		return priority_value;
	}

	public void setPriority(int priority_value) {
		this.priority_value = priority_value;
	}

	public int getSuccessRecordsCount() {
		return record_completed_count;
	}

	public void setSuccessRecordsCount(int record_completed_count) {
		this.record_completed_count = record_completed_count;
	}

	public int getFailedRecordsCount() {
		return fail_record_count;
	}

	public void setFailedRecordsCount(int fail_record_count) {
		this.fail_record_count = fail_record_count;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public Long getJobid() {
		return jobid;
	}

	public void setJobid(long jobid) {
		this.jobid = jobid;
	}

	/**
	 * For buffer-merge categories, the count comes live from the job API on every call, with a
	 * null status filter. Otherwise, or after any exception, the stored total_record_count is
	 * returned.
	 */
	public int getTotalRecordsCount() {
		try {
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobid);
			if (MailMergeJobOperationUtil.isBufferMergeJob(jobDetails.getCategory())) {
				return mailMergeApi.getRecordsCountByStatus(jobDetails,null);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING,"exception while adding job in jobtoexecute ", e);
		}
		return total_record_count;
	}

	public void setTotalRecordsCount(int total_record_count) {
		this.total_record_count = total_record_count;
	}

	public int getJobStatus() {
		return job_status;
	}

	public void setJobStatus(int job_status) {
		this.job_status = job_status;
	}

	public List<Long> getBatchIds() {
		return batchIdArray;
	}

	public void setBatchIds(List<Long> batch_ids) {
		// The ids are appended to the existing list, not replacing it, and no batchInfo entries
		// are added for them.
		batchIdArray.addAll(batch_ids);
	}

	public void addBatchIdInTheList(long batchIds) {
		// Only the id list grows. getBatchInfo returns null for this id unless setBatchInfo
		// supplies a map entry.
		batchIdArray.add(batchIds);
	}

	public JobBatchBean getBatchInfo(long batchId) {
		return batchInfo.get(batchId);
	}

	public boolean isPriorityFixed() {
		return isPriorityFixed;
	}

	public void setPriorityFixed(boolean isPriorityFixed) {
		this.isPriorityFixed = isPriorityFixed;
	}

	public int getBatchIndex() {
		return batchIndex;
	}

	public int getRetryLimit() {
		return retryLimit;
	}

	public void setRetryLimit(int retryLimit) {
		this.retryLimit = retryLimit;
	}

	public void setBatchIndex(int batchIndex) {
		this.batchIndex = batchIndex;
	}

	/**
	 * The map replaces the current one outright and is not checked against batchIdArray.
	 */
	public void setBatchInfo(Map<Long, JobBatchBean> batchInfo) {
		this.batchInfo = batchInfo;
	}

	public String getThreadPoolName() {
		return threadPoolName;
	}

	public void setThreadPoolName(String threadPoolName) {
		this.threadPoolName = threadPoolName;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public long getJobStartTime() {
		return jobStartTime;
	}

	public void setJobStartTime(long jobStartTime) {
		this.jobStartTime = jobStartTime;
	}

	public long getJobEndTime() {
		return jobEndTime;
	}

	public void setJobEndTime(long jobEndTime) {
		this.jobEndTime = jobEndTime;
	}

	public JSONObject getCreditPointInfo() {
		return creditPointInfo;
	}

	public void setCreditPointInfo(JSONObject creditPointInfo) {
		this.creditPointInfo = creditPointInfo;
	}

	public boolean isBufferMerge() {
		return isBufferMerge;
	}

	public void setBufferMerge(boolean isBufferMerge) {
		this.isBufferMerge = isBufferMerge;
	}

	public boolean isRunJobsInTwoTransFlow() {
		return runJobsInTwoTransFlow;
	}

	public void setRunJobsInTwoTransFlow(boolean runJobsInTwoTransFlow) {
		this.runJobsInTwoTransFlow = runJobsInTwoTransFlow;
	}

	/**
	 * The job id, success and failure counts, thread pool name, two-transaction choice and batch
	 * details are left out. The constructor reads the first three from the record's top level.
	 */
	public JSONObject getInfo() {
		JSONObject info = new JSONObject();
		info.put("priority_value", priority_value);
		info.put("retries", retries);
		info.put("plan", plan);
		info.put("total_record_count", total_record_count);
		info.put("batch_ids", CommonUtils.convertListToJSONArray(batchIdArray));
		info.put("job_status", job_status);
		info.put("batch_index", batchIndex);
		info.put("is_priority_fixed", isPriorityFixed);
		info.put("retry_limit", retryLimit);
		info.put("imagecount", imageCount);
		info.put("isBufferMerge", isBufferMerge);
		info.put("job_start_time", jobStartTime);
		info.put("job_end_time", jobEndTime);
		// The object is stored as-is. On reading, optString turns it back into text, which the
		// constructor parses.
		info.put("credit_points_info", creditPointInfo);

		return info;
	}
}
