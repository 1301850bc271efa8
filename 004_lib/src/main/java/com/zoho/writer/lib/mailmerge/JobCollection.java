/*
 * Tracks mail-merge jobs and their batches in Redis and decides where and whether batches may run.
 * Each job owns one Redis hash, addressed by RedisKeys.forJobPriority(jobId), whose per-batch
 * fields hold JSON (status, start_time, end_time, failed_records, recordinsas_status) beside
 * job-level fields such as record_completed_count, failed_record_count, credit_points_info and
 * info. Each server group (TINY, BULK, HTML, COMP or an org's _MASS_MERGE group) has a Redis list
 * of job and batch ids whose length is compared with batch_per_server times total_servers from
 * that group's config map. Slow or failed conversions, and those of orgs on the merge-debug list,
 * produce notification mails and a zip of debugging files uploaded to file storage. Many methods
 * that touch Redis or remote services log their exceptions and return false, null or a default
 * instead of throwing.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.scheduler.Job;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZDocBeanCollections;
import com.zoho.writer.lib.model.ZDocBeanCreation;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommandResult;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.ZDocUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Transaction;

/**
 * Instances carry no state of their own, since every field is static, so creating a new object per
 * call is enough, as sendTimeTakenMailWithDebuggingLink does.
 */
public class JobCollection {
	private static final Logger LOGGER = Logger.getLogger(JobCollection.class.getName());

	/**
	 * Records a batch's start and/or end time in its JSON field in the job hash; -1 for either
	 * time means leave it unchanged, so one call can set one or both. The batch entry must already
	 * exist: a missing or unparsable entry throws to the caller before anything is written. Once
	 * an end time is stored, the run time is measured against the stored start_time and a mail is
	 * sent when it exceeds 120 seconds.
	 */
	public void updateStartEndTime(ZWMailMergeJobInfo jobInfo,long recordId,long startTime,
			long endTime, List<ZWMailMergeRecordInfo> recordsInfo) throws Exception {
		long jobId = jobInfo.getJobId();
		LOGGER.log(Level.INFO,
				"PARAM TO UPDATE START END TIME JOBID: {0} RECORDID : {1} STARTTIME : {2} END TIME : {3}",
				new Object[] { jobId, recordId, startTime, endTime });
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		String batchInfo = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),
				String.valueOf(recordId));
		JSONObject batchInfoJson = new JSONObject(batchInfo);
		// Both writes reuse the same batchInfoJson, so when both times are given the end-time
		// write below also carries the new start time.
		if (startTime != -1)
		{
			batchInfoJson.put("start_time", String.valueOf(startTime));
			redisApi.setMapValue(RedisKeys.forJobPriority(jobId), String.valueOf(recordId),
					batchInfoJson.toString());
		}

		if (endTime != -1)
		{
			batchInfoJson.put("end_time", String.valueOf(endTime));
			redisApi.setMapValue(RedisKeys.forJobPriority(jobId), String.valueOf(recordId),
					batchInfoJson.toString());

			// notify when a batch has taken more than two minutes
			try
			{
				ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				int totalRecordCount = mailMergeJobApi.getRecordsCountByStatus(jobInfo, null);
				// Duration in whole seconds from the stored start_time string; e.g. start
				// 1,000,000 ms and end 1,250,000 ms give 250 s, reported in the subject as 250/60
				// = "4 mins". A missing start_time throws here and is caught below, so the end
				// time already written stays saved.
				long time = (endTime - Long.valueOf(batchInfoJson.get("start_time").toString())) / 1000;
				// Both branches send identical details, so every batch over 120 seconds is
				// reported whatever the job's record count; the count read with a null status only
				// decides which branch runs.
				if ((totalRecordCount <= 25) && (time > 120))
				{
					// failed_records is stored as a JSON array encoded inside a string, hence the
					// second parse.
					JSONArray failedRecordsArray = new JSONArray(batchInfoJson.getString("failed_records"));

					JSONObject details = new JSONObject();
					details.put("jobid", jobId);
					details.put("batchid", recordId);
					details.put("starttime", Long.valueOf(batchInfoJson.get("start_time").toString()));
					details.put("endtime", endTime);
					// recordsInfo may be null, in which case the mail simply omits the record
					// count.
					if (recordsInfo != null)
					{
						details.put("number of records", recordsInfo.size());
					}
					details.put("number of failures", failedRecordsArray.length());
					this.sendMailNotification(details, "TIMETAKEN BATCH : " + ((time / 60) + " mins"));
				}

				else if (time > 120)
				{
					JSONArray failedRecordsArray = new JSONArray(batchInfoJson.getString("failed_records"));

					JSONObject details = new JSONObject();
					details.put("jobid", jobId);
					details.put("batchid", recordId);
					details.put("starttime", Long.valueOf(batchInfoJson.get("start_time").toString()));
					details.put("endtime", endTime);
					if (recordsInfo != null)
					{
						details.put("number of records", recordsInfo.size());
					}
					details.put("number of failures", failedRecordsArray.length());
					this.sendMailNotification(details, "TIMETAKEN BATCH : " + ((time / 60) + " mins"));
				}
			}
			catch (Exception e)
			{
				// Notification failures are only logged, so the timing already written to Redis is
				// kept and the caller sees no error from this part.
				LOGGER.log(Level.WARNING, "Exception in processing time exceed case", e);
			}

		}
	}
	
	/**
	 * Merges every key of dataToUpdate into the batch's JSON field, storing each value in its
	 * string form (a value 2 becomes "2"), and writes the field back. Keys absent from
	 * dataToUpdate keep their stored values; a missing batch entry or a Redis failure is logged
	 * and nothing is written.
	 */
	public static void updateBatchInfo(long jobId,long recordId,JSONObject dataToUpdate)
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			String batchInfo = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),
					String.valueOf(recordId));
			JSONObject batchInfoJson = new JSONObject(batchInfo);
			Iterator<String> keys = dataToUpdate.keys();
			while (keys.hasNext())
			{
				String key = keys.next();
				batchInfoJson.put(key, String.valueOf(dataToUpdate.get(key).toString()));
			}
			redisApi.setMapValue(RedisKeys.forJobPriority(jobId), String.valueOf(recordId),
					batchInfoJson.toString());
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception while updating batch info", e);
		}
	}
	
	/**
	 * Returns true for exactly the response codes 102, 103 and 106 and false for every other code.
	 */
	public static boolean isRetryPossible(int pptrResponseCode)
	{
		if (!(pptrResponseCode == 102 || pptrResponseCode == 103 || pptrResponseCode == 106)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Single-character pattern for the cell marker from DocumentConstants.UNICODE.
	 */
	private static final Pattern CELL_PATTERN = Pattern
			.compile(Character.toString(DocumentConstants.UNICODE.CELL.getCode()));
	/**
	 * Matches any one of the table, row or cell marker characters, one character per match, so
	 * sendMailNotification can count each kind separately in the document content.
	 */
	private static final Pattern PDF_FAILURE_PATTERN = Pattern.compile(""
			+ Character.toString(DocumentConstants.UNICODE.TABLE.getCode()) + "|"
			+ Character.toString(DocumentConstants.UNICODE.ROW.getCode()) + "|"
			+ Character.toString(DocumentConstants.UNICODE.CELL.getCode()));
	/**
	 * Builds and sends an exception mail about one batch of a job. details must carry "jobid" and
	 * "batchid" as longs; the optional keys starttime, endtime, number of records, number of
	 * failures and DebuggingLink are copied only when present. The job's document is loaded
	 * through createZDocDirInLocal to report its content length, version id and counts of table,
	 * row and cell markers. Every failure, including a missing required key, is logged and no mail
	 * is sent.
	 */
	public void sendMailNotification(JSONObject details,String status)
	{
		try
		{
			long jobId = details.getLong("jobid");
			// Reading batchid up front makes a details object without it fail before any document
			// is loaded.
			details.getLong("batchid");
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(jobId);
			DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
			ZDocBean zBean = this.createZDocDirInLocal(userBean, jobInfo);
			JSONObject documentContent = zBean.getDocument();
			String content = CommonUtils.getKeyValueAsString(documentContent, "content");
			JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
			JSONObject docInfo = documentProperty.optJSONObject("docInfo");
			String rId = docInfo.optString("RID");
			String versionId = docInfo.optString("VERSION_ID");

			ExceptionMailBean mailBean = new ExceptionMailBean(
					null, rId, null, null, status, "WRITER");
			JSONObject addInfo = new JSONObject();
			addInfo.put("Document Length", content.length());
			addInfo.put("status", "" + status);
			addInfo.put("versionid", versionId);
			addInfo.put("jobId", jobId);
			addInfo.put("batchid", details.getLong("batchid"));
			if (details.has("starttime")) {
				addInfo.put("start time", details.getLong("starttime"));
			}
			if (details.has("endtime")) {
				addInfo.put("end time", details.getLong("endtime"));
			}
			if (details.has("number of records")) {
				addInfo.put("number of records", details.getInt("number of records"));
			}
			if (details.has("number of failures")) {
				addInfo.put("number of failures", details.getInt("number of failures"));
			}

			// The three counters start at zero so the mail always lists all three markers even
			// when the content has none; each match then bumps its own key, e.g. content with two
			// cells and one row yields table 0, row 1, cell 2.
			Matcher matcher = PDF_FAILURE_PATTERN.matcher(content);
			JSONObject charsJSON = new JSONObject();
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.TABLE.getCode()), 0);
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.ROW.getCode()), 0);
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.CELL.getCode()), 0);
			while (matcher.find()) {
				String ch = matcher.group();
				charsJSON.put(ch, charsJSON.optInt(ch) + 1);
			}
			addInfo.put("Document Content Info ", charsJSON);
			mailBean.setAdditionalInfo(addInfo);
			if (details.has("DebuggingLink")) {
				mailBean.setDebugLink(details.optString("DebuggingLink"));
			}
			GeneralUtils.sendExceptionMail(mailBean, null);
		}
		catch (Exception e1)
		{
			LOGGER.log(Level.WARNING, "Exception in sendingReportError in PDF Exception", e1);
		}
	}
	
	/**
	 * Loads the job's document into a ZDocBean: non mail-merge categories rebuild it from the
	 * user's document through ConversionUtil.createZDoc and key it by the job id, while mail-merge
	 * jobs go through getZDocBean and the per-job ZDocBeanCreation. removeTempDir(false) is called
	 * on the bean on both paths before it is returned.
	 */
	public ZDocBean createZDocDirInLocal(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo) throws Exception {
		ZDocBean zDocBean = null;
		long jobId = jobInfo.getJobId();
		LOGGER.log(Level.INFO, "JOB CATEGORY: {0}",  new Object[] {jobInfo.getCategory() });
		if(!MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory()))
		{
			byte[] zDoc = ConversionUtil.createZDoc(userBean);
			zDocBean = ZDocUtil.getZDocBean(String.valueOf(jobId), zDoc);
		}
		else{
			zDocBean = getZDocBean(jobInfo);
		}
		LOGGER.log(Level.INFO, "ZDOC OBJECT CREATED {0}",  new Object[] {jobId });
		zDocBean.removeTempDir(false);
		return zDocBean;
	}
	
	
	/**
	 * Delegates to the ZDocBeanCreation that ZDocBeanCollections keeps for this job id string.
	 */
	public ZDocBean getZDocBean(ZWMailMergeJobInfo jobInfo) throws Exception
	{
		long jobId = jobInfo.getJobId();
		ZDocBeanCreation zDocCreation = ZDocBeanCollections.getInstance(String.valueOf(jobId));
		return zDocCreation.getZDocBean(jobInfo);
	}
	
	/**
	 * Checks whether the job's server group is full and, when it is not, reserves a slot by
	 * appending the job id to the group's list. details must hold a JobInfoBean under "jobInfo";
	 * the check and the append happen only when details also has a "jobId" key, otherwise false is
	 * returned. Example: limit 12 with 12 entries returns true; with 11 entries the job id is
	 * appended and false is returned. If the list cannot be read, size() on the null result
	 * throws, is caught, and false is returned.
	 */
	public boolean isJobCountExceedInSas(JSONObject details) throws Exception
	{
		JobInfoBean jobInfo = (JobInfoBean)details.get("jobInfo");
		String serverGroupName = getServerGroupName(jobInfo);
		long batchLimitOfServerGroup = getBatchLimtOfServerGroup(serverGroupName);		
		try
		{
			int batchCount=getValueFromRecordsInSasList(serverGroupName).size();
			if((details.has("jobId"))&& (batchCount >= batchLimitOfServerGroup)){				
				return true;
			}
			else if (details.has("jobId")) {
				// The id appended comes from the JobInfoBean, not from the value stored under
				// "jobId".
				addJobIdInRecordsInSasList(serverGroupName, String.valueOf(jobInfo.getJobid()));
			}
			return false;
		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception in update priorityjob_blocked ", e);
			return false;
		}
	}
	
	/**
	 * Folds one batch's outcome into Redis. New failure ids are added to the batch's
	 * failed_records, succeeded ids are taken out of it, the batch status becomes failed or
	 * success from what remains, and the count changes go to updateValueInPriorityMapHandler for
	 * the job counters. All errors, including a missing batch entry, are only logged.
	 */
	public void recordHandler(long jobId,List<ZWMailMergeRecordInfo> failureRecords,
			List<ZWMailMergeRecordInfo> successRecords,long recordId) throws Exception
	{
		try {
			LOGGER.log(Level.INFO,
					"jobid : {0} batch id : {1} failure records in recordHandler : {2} ",
					new Object[] { jobId, recordId, failureRecords });
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			String batch = redisApi.getValueFromMap(
					RedisKeys.forJobPriority(jobId), String.valueOf(recordId));
			
			JSONObject batchJson = new JSONObject(batch);
			String failedRecords = batchJson.getString("failed_records");
		
			JSONArray failedRecordsJson = new JSONArray(failedRecords);
			List<Object> failedRecordsList = failedRecordsJson.toList();
			
			// credit_points_info is optional; without it no success record is treated as a
			// credit-expiry recovery.
			String creditPointInfo = redisApi.getValueFromMap(
					RedisKeys.forJobPriority(jobId), "credit_points_info");
			List<Object> creditExpiryRecords = new ArrayList<Object>();
			if(creditPointInfo != null)
			{			
				JSONObject creditPointInfoJson = new JSONObject(creditPointInfo);
				creditExpiryRecords =  creditPointInfoJson.getJSONArray("credit_expiry_records").toList();
			}
			JSONArray successExpiryRecords = new JSONArray();
			JSONObject details = new JSONObject();
			int failureRecordCount = 0;
			// Only ids not already in failed_records count as new failures, so reporting the same
			// failed record twice does not inflate failed_record_count.
			for (int i = 0; i < failureRecords.size(); i++) {
				if (!failedRecordsList.contains(failureRecords.get(i).getRecordId()))
				{
					failedRecordsJson.put(failureRecords.get(i).getRecordId());
					failedRecordsList.add(Long.valueOf(failureRecords.get(i).getRecordId()));
					failureRecordCount++;
				}
			}
			int failureToCompletedCount = 0;
			// A success id that was previously failed, or that sits in the credit-expiry list,
			// counts as a recovery; credit-expiry recoveries are also collected so they can be
			// taken off that list later.
			for (int i = 0; i < successRecords.size(); i++) {
				if (failedRecordsList.contains(successRecords.get(i).getRecordId()))
				{
					failedRecordsList.remove(Long.valueOf(successRecords.get(i).getRecordId()));
					// toList returned a separate list, so the JSON array is rebuilt from it to
					// reflect the removal.
					failedRecordsJson = new JSONArray(failedRecordsList);
					failureToCompletedCount++;
				}
				else if(creditExpiryRecords.contains(successRecords.get(i).getRecordId()))
				{
					failureToCompletedCount++;
					successExpiryRecords.put(successRecords.get(i).getRecordId());
				}
			}
			
			batchJson.put("failed_records", failedRecordsJson.toString());
			// The status reflects every failed id still stored for the batch, not only this
			// call's, so a batch stays failed until each earlier failure has succeeded.
			if (failedRecordsJson.length() > 0) {
				batchJson.put("status", "failed");
			} else {
				batchJson.put("status", "success");
			}
			redisApi.setMapValue(RedisKeys.forJobPriority(jobId),
					String.valueOf(recordId), batchJson.toString());
			
			details.put("record_completed_count", successRecords.size());
			// Net change to the job's failure counter: e.g. 2 new failures and 1 recovered record
			// give 2 − 1 = 1; with no new failures and 3 recoveries the value is −3 and lowers the
			// counter.
			details.put("failed_record_count", failureRecordCount-failureToCompletedCount);
			if(successExpiryRecords.length() > 0)
			{
				details.put("success_expiry_records", successExpiryRecords);
			}
			updateValueInPriorityMapHandler(details,jobId);
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while update value in priority map", e);
		}
	}

	/**
	 * Passes valuesToUpdate as an UPDATE_PRIORITYMAP operation to the TransactionBeanHandler's
	 * locked transaction on writer_mm_dblock, keyed by the job id, with a null user bean.
	 * clearStaleDBMeta deletes the lock entry with this same key and operation type.
	 */
	public static JSONObject updateValueInPriorityMapHandler(JSONObject valuesToUpdate,long jobId) throws Exception
	{
		DocumentDetailsBean userBean = null;
		JSONObject response = null;
		TransactionBean bean1 = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
		response = bean1.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock",
				String.valueOf(jobId), TransactionBean.OPERATION_TYPE.UPDATE_PRIORITYMAP, valuesToUpdate);
		return response;
	}

	/**
	 * Applies count changes to the job hash key by key, matching names case-insensitively and
	 * ignoring unknown keys. Each counter is read, added to and written back with separate calls,
	 * so the stored fields must already hold integers: a missing field makes Integer.valueOf throw
	 * to the caller.
	 */
	public void updateValueInPriorityMap(JSONObject details,long jobId) throws Exception
	{
		LOGGER.log(Level.INFO, "updating details in redis after completion jobid : {0}  details  : {1} ",
				new Object[] { jobId,details });
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		Iterator<String> keys = details.keys();
		while (keys.hasNext())
		{
			String key = keys.next();
			if (key.equalsIgnoreCase("record_completed_count"))
			{

				String completedRecord = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),
						"record_completed_count");
				// E.g. a stored "40" plus a delta of 10 writes "50"; a negative delta such as the
				// one recordHandler can produce lowers it.
				int completed = (Integer.valueOf(completedRecord) + details.getInt(key));
				redisApi.setMapValue(RedisKeys.forJobPriority(jobId), "record_completed_count",
						String.valueOf(completed));
			}

			else if (key.equalsIgnoreCase("failed_record_count"))
			{
				String failedRecord = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),
						"failed_record_count");
				int failed = (Integer.valueOf(failedRecord) + details.getInt(key));
				redisApi.setMapValue(RedisKeys.forJobPriority(jobId), "failed_record_count",
						String.valueOf(failed));
			}
			else if (key.equalsIgnoreCase("credit_expiry_records"))
			{
				// Only ids not yet on the credit-expiry list are added, and the failed counter
				// grows by that number, e.g. incoming [5, 6] against a stored [6] adds 5 and
				// raises failed_record_count by 1.
				String creditPointInfo = redisApi.getValueFromMap(
						RedisKeys.forJobPriority(jobId), "credit_points_info");
				JSONObject creditPointInfoJson = new JSONObject(creditPointInfo);
				List<Object> creditExpiryRecords =  creditPointInfoJson.getJSONArray("credit_expiry_records").toList();
				JSONArray records = details.getJSONArray("credit_expiry_records");
				// newly expired records are counted as failures
				int expiryRecordCount = 0;
				for(int i=0;i<records.length();i++)
				{
					if(!creditExpiryRecords.contains(records.get(i)))
					{
						creditExpiryRecords.add(records.get(i));
						expiryRecordCount++;
					}
				}
				creditPointInfoJson.put("credit_expiry_records", creditExpiryRecords);
				redisApi.setMapValue(RedisKeys.forJobPriority(jobId), "credit_points_info",
						creditPointInfoJson.toString());
				String failedRecord = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),
						"failed_record_count");
				int failed = (Integer.valueOf(failedRecord)  + expiryRecordCount);
				redisApi.setMapValue(RedisKeys.forJobPriority(jobId), "failed_record_count",
						String.valueOf(failed));
			}
			else if (key.equalsIgnoreCase("success_expiry_records"))
			{
				// Recovered ids are removed from the credit-expiry list; the failed counter is not
				// changed in this branch.
				String creditPointInfo = redisApi.getValueFromMap(
						RedisKeys.forJobPriority(jobId), "credit_points_info");
				JSONObject creditPointInfoJson = new JSONObject(creditPointInfo);
				List<Object> creditExpiryRecords =  creditPointInfoJson.getJSONArray("credit_expiry_records").toList();
				JSONArray records = details.getJSONArray("success_expiry_records");
				for(int i=0;i<records.length();i++)
				{
					creditExpiryRecords.remove(records.get(i));
				}
				creditPointInfoJson.put("credit_expiry_records", creditExpiryRecords);
				redisApi.setMapValue(RedisKeys.forJobPriority(jobId), "credit_points_info",
						creditPointInfoJson.toString());
			}
		}

	}
	
	/**
	 * Moves a batch to recordStatus unless it is already success, failed or in-mmoperation
	 * (ignoring case), and returns whether it wrote. The guard keeps a repeated call, as in a
	 * restart, from rolling a finished or merging batch back to an earlier status. Any error,
	 * including a missing batch entry, gives false.
	 */
	public boolean changeRecordStatus(long jobId,long recordId,String recordStatus) throws Exception
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			String batchInfo = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),
					String.valueOf(recordId));
			JSONObject batchInfoJson = new JSONObject(batchInfo);
			if (batchInfoJson.getString("status").equalsIgnoreCase("success")
					|| batchInfoJson.getString("status").equalsIgnoreCase("failed") ||
					batchInfoJson.getString("status").equalsIgnoreCase("in-mmoperation")) {
				LOGGER.log(Level.INFO,
						"jobid : {0} already status updated to success/failed...like restart case  : {1} status : {2}",
						new Object[] { jobId, recordId, batchInfoJson.getString("status") });
				return false;
			}
			batchInfoJson.put("status", recordStatus);
			redisApi.setMapValue(RedisKeys.forJobPriority(jobId), String.valueOf(recordId),
					batchInfoJson.toString());
			LOGGER.log(Level.INFO, "jobid : {0}  status updated to received  : {1} status : {2}",
					new Object[] { jobId, recordId, recordStatus });
			return true;

		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while changing record status", e);
			return false;
		}
	}
	
	/**
	 * Same as changeRecordStatus except that only success and failed block the change, so a batch
	 * in in-mmoperation can still be moved on.
	 */
	public boolean updateBatchStatus(long jobId,long recordId,String recordStatus) throws Exception
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			String batchInfo = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),
					String.valueOf(recordId));
			JSONObject batchInfoJson = new JSONObject(batchInfo);
			if (batchInfoJson.getString("status").equalsIgnoreCase("success")
					|| batchInfoJson.getString("status").equalsIgnoreCase("failed")) {
				LOGGER.log(Level.INFO,
						"jobid : {0} already status updated to success/failed...like restart case  : {1} status : {2}",
						new Object[] { jobId, recordId, batchInfoJson.getString("status") });
				return false;
			}
			batchInfoJson.put("status", recordStatus);
			redisApi.setMapValue(RedisKeys.forJobPriority(jobId), String.valueOf(recordId),
					batchInfoJson.toString());
			LOGGER.log(Level.INFO, "jobid : {0}  status updated to received  : {1} status : {2}",
					new Object[] { jobId, recordId, recordStatus });
			return true;

		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while changing record status", e);
			return false;
		}
	}

	/**
	 * Releases a batch's entry in its server group's list. Unless the batch's recordinsas_status
	 * is already removed, one MULTI/EXEC transaction removes one occurrence of the job id and one
	 * of the batch id from that list and stores the batch JSON with recordinsas_status removed, so
	 * the list and the flag change together. The group is derived from the batch's thread pool
	 * name. Errors are logged, and the connection is handed back in finally.
	 */
	public static void batchEvictionInScheduler(long recordId,JobInfoBean priorityJobInfo) throws Exception
	{

		LOGGER.log(Level.INFO, "going to evict batch id  : {0}", new Object[] { recordId });
		Jedis jedis = null;
		try
		{
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId);
			ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(recordInfo.getJobId());
			JobBatchBean batchInfo = priorityJobInfo.getBatchInfo(recordId);
			// The status check uses the passed-in JobInfoBean, while the JSON written back is
			// re-read from Redis, so the batch's other fields keep their current stored values.
			if (!batchInfo.getRecordInSasStatus().equalsIgnoreCase("removed"))
			{
				CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
				String batchInfoStr = redisApi.getValueFromMap(
						RedisKeys.forJobPriority(recordInfo.getJobId()), String.valueOf(recordId));
				JSONObject batchInfoJson = new JSONObject(batchInfoStr);
				batchInfoJson.put("recordinsas_status", "removed");
				jedis = ZWRedisFactory.getInstance().getPriorityJobPool().getConnection();
				String serverName = getServerNameFromThreadPool(jobInfo.getSOID(), batchInfo.getThreadPoolName());
				Transaction tx = jedis.multi();
				// LREM with count 1 removes only the first matching entry from the head, so an id
				// present more than once keeps its other copies.
				tx.lrem(getRecordsInSasName(serverName), 1L, String.valueOf(batchInfo.getJobId()));
				tx.lrem(getRecordsInSasName(serverName), 1L, String.valueOf(batchInfo.getRecordId()));
				tx.hset(RedisKeys.forJobPriority(recordInfo.getJobId()), String.valueOf(recordId),
						batchInfoJson.toString());
				tx.exec();
				LOGGER.log(Level.INFO, "evicted batch jobid  : {0} record id : {1}",
						new Object[] { recordInfo.getJobId(), recordId });
			}
		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception in update priorityjob_blocked ", e);
		}
		finally
		{
			ZWRedisFactory.getInstance().getPriorityJobPool().returnConnection(jedis);
		}
	}
	
	/**
	 * Returns every entry of the group's list, or null when the read fails.
	 */
	public static List<String> getValueFromRecordsInSasList(String serverName)
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			List<String> recordsInSasList = new ArrayList<>();
			String recordInSas = getRecordsInSasName(serverName);
			LOGGER.log(Level.INFO, "record in sas key name  : {0}", new Object[] { recordInSas });
			recordsInSasList = redisApi.getListValues(recordInSas);
			return recordsInSasList;
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while getting record in sasvalue", e);
			return null;
		}
	}
	
	/**
	 * Builds the Redis list name for a server group: COMP uses the complex-document server name
	 * followed by RECORDSINSAS_COMP, every other group uses RECORDS_IN_SAS, an underscore and the
	 * group, e.g. TINY gives RECORDS_IN_SAS + "_TINY". A null serverName throws here.
	 */
	public static String getRecordsInSasName(String serverName)
	{
		if(serverName.equals("COMP")){
			String complexDocumentServerName = MailMergeSchedulerUtil.getComplexDocumentServerName();
			return (complexDocumentServerName+"RECORDSINSAS_COMP");
		}
		else{
			return RedisKeys.JOB_PRIORITY_KEYS.RECORDS_IN_SAS + "_" + serverName;
		}
	}
	
	/**
	 * Appends the value to the group's list and passes the new list length to
	 * MailMergeStats.addStats; returns the append's result, or false on any error.
	 */
	public static boolean addJobIdInRecordsInSasList(String serverName,String value)
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();			
			boolean isAdded = redisApi.appendListItem(getRecordsInSasName(serverName), value);
			long jobCount = redisApi.getListLength(getRecordsInSasName(serverName));			
			MailMergeStats.addStats(null, serverName, null, -1, (int) jobCount, null, "");
			return isAdded;
		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while adding record in sasvalue", e);
			return false;
		}
	}
	/**
	 * Removes up to occurrenceCount copies of value from the group's list and, when value is the
	 * id of a job still in Redis, the same number of copies of each of its batch ids, then reports
	 * the new length to MailMergeStats. The return value reflects only the first removal. A value
	 * that is not a number fails at Long.valueOf after the first removal has already happened, and
	 * false is returned.
	 */
	public static boolean removeJobIdFromRecordInSasList(String serverName,String value,int occurrenceCount)
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();			
			boolean removedFromRecordsInSas = redisApi.removeListItem(getRecordsInSasName(serverName), value,occurrenceCount);
			JobInfoBean jobInfoBean = getjobInfoBean(Long.valueOf(value));
			if(jobInfoBean != null)
			{
				for(int i=0;i<jobInfoBean.getBatchIds().size();i++)
				{
					redisApi.removeListItem(getRecordsInSasName(serverName), String.valueOf(jobInfoBean.getBatchIds().get(i)),occurrenceCount);
				}
			}
			long jobCount = redisApi.getListLength(getRecordsInSasName(serverName));			
			MailMergeStats.addStats(null, serverName, null, -1, (int) jobCount,null , "");
			return removedFromRecordsInSas;

		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while adding record in sasvalue", e);
			return false;
		}
	}
	/**
	 * Capacity of a server group from its config map: batch_per_server times total_servers, e.g. 4
	 * × 3 = 12. A missing map or field, or a non-numeric value, gives 0, and with a limit of 0 any
	 * count, even 0, reaches the limit in the callers' comparisons.
	 */
	public static long getBatchLimtOfServerGroup(String serverName)
	{		
		long batchLimitOfServerGroup=0;
		try
		{		
			Map<String, String> configurationInfo = getConfigurationInfo(serverName);
			long batchesPerServer = Long.parseLong(configurationInfo.get("batch_per_server"));
			long totalServers = Long.parseLong(configurationInfo.get("total_servers"));
			batchLimitOfServerGroup = (batchesPerServer * totalServers);
			return batchLimitOfServerGroup;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Exception while getting server limit",e);
			return batchLimitOfServerGroup;
		}
		finally
		{
			LOGGER.log(Level.INFO,"JOBID : {0} serverLimit : {1}",new Object[] {serverName,batchLimitOfServerGroup});
		}
	}
	
		/**
		 * Picks the server group for a job, in this order: an org listed in mass_merge_orgs gets
		 * "<soid>_MASS_MERGE", a complex document gets COMP, output type 2 gets HTML, a job with
		 * at most 25 records, at most 5 images and a first batch of at most 120,000 ms gets TINY,
		 * and anything else BULK. Any error, including a null org list, is logged and null is
		 * returned.
		 */
		public static String getServerGroupName(JobInfoBean jobInfo)
		 {
			String serverGroupName = null;
			try
			{
				ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance()
						.getZWMailMergeJobApi();
				List<String> massMergeOrgs = getMassMergeSoidList();
				ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfo.getJobid());			
				if (massMergeOrgs.contains(jobDetails.getSOID())) {
					serverGroupName = jobDetails.getSOID() + "_MASS_MERGE";
					return serverGroupName;
				}
				int outputType = jobDetails.getOutputType();
				// Stays 0 until the first batch has both times recorded, so before then only the
				// record and image counts decide TINY; e.g. 20 records and 3 images go to TINY,
				// then to BULK once the first batch is measured at 150,000 ms.
				long firstBatchTime = 0;
				if(isCompDocument(jobDetails)) {
					serverGroupName = "COMP";
					return serverGroupName;
				}
				else if (isFirstBatchCompleted(jobInfo)) {
					JobBatchBean firstBatchInfo = jobInfo.getBatchInfo(jobInfo.getBatchIds().get(0));
					if (firstBatchInfo.getEndTime() != -1 && firstBatchInfo.getStartTime() != -1) {
						firstBatchTime = firstBatchInfo.getEndTime() - firstBatchInfo.getStartTime();
					}
				}
				if(outputType == 2) {
					serverGroupName = "HTML";
				}else if (jobInfo.getTotalRecordsCount() <= 25 && jobInfo.getImageCount() <= 5
						&& firstBatchTime <= 2 * 60 * 1000) {
					serverGroupName = "TINY";
				} else {
					serverGroupName = "BULK";
				}
			}
			catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception while choosing server", e);
			}
			finally
			{
				LOGGER.log(Level.INFO, "JOBID : {0} SELECTED SERVER : {1}",
						new Object[] { String.valueOf(jobInfo.getJobid()), serverGroupName });
			}
			return serverGroupName;
		}
		/**
		 * Reads the isComplexDocument flag from the job's additional info; an absent flag means
		 * false.
		 */
		public static boolean isCompDocument(ZWMailMergeJobInfo jobDetails) {
			return jobDetails.getAdditionalInfo().optBoolean("isComplexDocument");
		}
		/**
		 * Requires more than one batch id, so for a single-batch job this always returns false and
		 * its first-batch time never affects the group choice.
		 */
		public static boolean isFirstBatchCompleted(JobInfoBean jobInfo) {
			if(jobInfo.getBatchIds().size() > 1)
			{
				JobBatchBean jobBatchBean = jobInfo.getBatchInfo(jobInfo.getBatchIds().get(0));
				if ("success".equals(jobBatchBean.getStatus())
						|| "failed".equals(jobBatchBean.getStatus())) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Collects debugging files for one conversion and uploads them as a zip. The folder is
		 * mailmerge/debuggingfiles/<rid>/<jobId>/<batchId>/<retry>_<selfRetry>/ with suffixes: a
		 * run over 90 seconds adds the time-taken format (plus "_" when failed), and a mail-worthy
		 * run adds the failure format. Example: a slow failed PDF merge with retry 1 and
		 * self-retry 0 ends in 1_0/timetakenpdf_failurepdf. Nothing is uploaded when the run was
		 * neither slow nor mail-worthy. Errors are only logged.
		 */
		public static void handleDebuggingFiles(ZDocBean zBean, ConversionBean bean, CommandResult result,
				int priorityJobRetryCount, int isSelfRetry, boolean isFailed, long startTime, long endTime)
		{
			try
			{
				List<byte[]> debuggingFileList = new ArrayList<>();
				List<String> debuggingFileName = new ArrayList<>();
				String jobId = zBean.getZDocId();
				String batchId = bean.getId();
				JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
				JSONObject docInfo = documentProperty.optJSONObject("docInfo");
				String rid = docInfo.optString("RID");
				String zipFilePath = "mailmerge/debuggingfiles/" + rid + "/" + jobId + "/" + batchId + "/"
						+ priorityJobRetryCount + "_" + isSelfRetry + "/";
				// Failures always send mail; conversions for orgs on the merge-debug list also do
				// when they carry mail-merge info, and if that lookup fails only failures send
				// mail.
				boolean sendMail = isFailed;
				try
				{
					LOGGER.log(Level.INFO,"CHECKING ORG DETAILES FOR LOG DEBUG DETAILS FOR RID: {0}",new Object[]{rid});
					List<String> trackMergeOrgs = ZWRedisFactory.getInstance().getUtilityPool()
							.getListValues(RedisKeys.forMergeDebugOrgs());
					DocumentManagement mgnt = new DocumentManagement(
							WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
					ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(mgnt).getResourceDetail(rid);
					String soid = resourceInfo.getOwner();
					JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
					if (trackMergeOrgs != null && trackMergeOrgs.contains(soid) && mailmergeInfo != null )
					{
						LOGGER.log(Level.INFO,"LOGGING DEBUG DETAILS FOR SOID: {0}",new Object[]{soid});
						sendMail = true;
					}
				}
				catch (Exception e)
				{
					LOGGER.log(Level.WARNING,"EXCEPTION IN CHECKING ORG DETAILES FOR LOG DEBUG DETAILS", e);
				}
				// The same 90-second threshold is checked inside
				// sendTimeTakenMailWithDebuggingLink, which also adds the zdoc and conversion bean
				// files to these same lists.
				if (endTime - startTime > 90 * 1000) {
					if (result.getExecutionLog() != null) {
						String after = "<pre>" + result.getExecutionLog() + "</pre>";
						debuggingFileList.add(after.getBytes());
						debuggingFileName.add("logs");
					}
					sendTimeTakenMailWithDebuggingLink(zBean, bean, priorityJobRetryCount, isSelfRetry, startTime, endTime,
							debuggingFileList, debuggingFileName);
					zipFilePath = zipFilePath + JobCollection.getTimeTakenFormatFromBean(bean);
					if (isFailed) {
						zipFilePath = zipFilePath + "_";
					}
				}
				if (sendMail) {
					// The logs entry is added at most once because a zip cannot hold two entries
					// with the same name; a slow run keeps its earlier pre-wrapped copy.
					if (!debuggingFileName.contains("logs")) {
						String after = "<div style='white-space: pre;'>" + result.getExecutionLog() + "</div>";
						debuggingFileList.add(after.getBytes());
						debuggingFileName.add("logs");
					}
					HeadlessBrowserOperation.sendMailNotification(zBean, bean, result, debuggingFileList, debuggingFileName);
					zipFilePath = zipFilePath + getFailureFormatFromBean(bean);
				}
				if (debuggingFileList.size() > 0) {
					byte[] debuggingZipBytes = mergedPdfsToZip(debuggingFileList, debuggingFileName);
					ZWApiFactory.getInstance()
							.getZWFileApi(
									new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()))
							.addDFile(
									"writer_debug", "-1", WriterConstants.ZFS.SERVICETYPE_MAILMERGE,
									zipFilePath, debuggingZipBytes);
					// Zdoc ids containing a hyphen are not recorded in the batch info; other ids
					// are parsed as longs for the job and batch.
					if(!jobId.contains("-"))
					{
						MailMergeJobAttachmentUtil.addFilePathInBatchInfo(Long.valueOf(jobId), Long.valueOf(batchId),
								zipFilePath);
					}
				}
			}
			catch (Exception e)
			{
				LOGGER.log(Level.WARNING,"exception in addTimeTakenLogsInDfs",e);
			}
		}
		/**
		 * Sends the time-taken mail for conversions over 90 seconds and adds the document and
		 * conversion bean to the debugging lists. The error name and link purpose come from the
		 * bean: with save options or mail-merge info the name is MERGE_PDF, or MERGE_HTML with
		 * purpose timetakenhtml when the output format contains html; otherwise PDF, or HTML with
		 * timetakenhtml when the format is zip ignoring case. Example: 185,000 ms gives 185 s and
		 * a subject ending "3 mins".
		 */
		public static void sendTimeTakenMailWithDebuggingLink(ZDocBean zBean, ConversionBean bean,
				int priorityJobRetryCount, int isSelfRetry, long startTime, long endTime, List<byte[]> debuggingFileList,
				List<String> debuggingFileName)
		{
			try
			{
				if(endTime - startTime > 90*1000)
				{
					JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
					JSONObject docInfo =documentProperty.optJSONObject("docInfo");		
					String rid = docInfo.optString("RID");
					JSONObject details = new JSONObject();
					details.put("jobid", zBean.getZDocId());
					details.put("batchid", bean.getId());
					details.put("starttime", startTime);
					details.put("endtime", endTime);
					details.put("retry", priorityJobRetryCount);
					details.put("retry on thread", isSelfRetry);
					String loadMMRecordlink = null;
					JSONObject saveOptions = bean.getConversionDataBean().getSaveOptions();
					JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
					String debuggingLinkFormat = "timetakenpdf";
					String errorName;
					if(saveOptions!=null)
					{
						errorName = "MERGE_PDF";
						if(bean.getConversionOptionsBean().getOutputFormat().contains("html"))
						{
							errorName = "MERGE_HTML";
							debuggingLinkFormat = "timetakenhtml";
						}
					}
					else if(mailmergeInfo != null)
					{
						errorName = "MERGE_PDF";
						if(bean.getConversionOptionsBean().getOutputFormat().contains("html"))
						{
							errorName = "MERGE_HTML";
							debuggingLinkFormat = "timetakenhtml";
						}
					}
					else
					{
						errorName = "PDF";
						if(bean.getConversionOptionsBean().getOutputFormat().equalsIgnoreCase("zip"))
						{
							debuggingLinkFormat = "timetakenhtml";
							errorName = "HTML";
						}
					}
					if (zBean != null && bean != null)
					{
						if (bean.getConversionDataBean().getMailMergeInfo() != null)
						{
							details.put("number of records", bean.getConversionDataBean()
									.getMailMergeInfo().getJSONArray("data").length());
						}
						addMMRecordLinkFiles(zBean,bean,debuggingLinkFormat, priorityJobRetryCount, isSelfRetry,debuggingFileList, debuggingFileName);
						loadMMRecordlink = getMMRecordLink(rid,zBean,bean,debuggingLinkFormat, priorityJobRetryCount, isSelfRetry);
					}
					// When no link was built the value is null, and org.json's put with null
					// removes the key, so sendMailNotification sets no debug link.
					details.put("DebuggingLink", loadMMRecordlink);
					JobCollection jobCollection = new JobCollection();
					long time = (endTime - startTime) / 1000;
					jobCollection.sendMailNotification(details,"TIMETAKEN IN PPTR-"+errorName+" : " + ((time / 60) + " mins"));
				}
			}catch(Exception e)
			{
				LOGGER.log(Level.WARNING,"exception in sendTimeTakenMailWithDebuggingLink",e);
			}
		}
		
		/**
		 * Returns the same purpose string that sendTimeTakenMailWithDebuggingLink derives, so the
		 * uploaded folder suffix matches the link's purpose; null on error.
		 */
		public static String getTimeTakenFormatFromBean(ConversionBean bean)
		{
			try
			{
				JSONObject saveOptions = bean.getConversionDataBean().getSaveOptions();
				JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
				String debuggingLinkFormat = "timetakenpdf";
				if(saveOptions!=null)
				{
					if(bean.getConversionOptionsBean().getOutputFormat().contains("html"))
					{
						debuggingLinkFormat = "timetakenhtml";
					}
				}
				else if(mailmergeInfo != null)
				{
					if(bean.getConversionOptionsBean().getOutputFormat().contains("html"))
					{
						debuggingLinkFormat = "timetakenhtml";
					}
				}
				else
				{
					if(bean.getConversionOptionsBean().getOutputFormat().equalsIgnoreCase("zip"))
					{
						debuggingLinkFormat = "timetakenhtml";
					}
				}
				return debuggingLinkFormat;
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING,"exception in sendTimeTakenMailWithDebuggingLink",e);
				return null;
			}
		}
		
		
		/**
		 * Failure counterpart: failurepdf by default and failurehtml under the same conditions
		 * that select timetakenhtml.
		 */
		public static String getFailureFormatFromBean(ConversionBean bean)
		{
			try
			{
				JSONObject saveOptions = bean.getConversionDataBean().getSaveOptions();
				JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
				String debuggingLinkFormat = "failurepdf";
				if(saveOptions!=null)
				{
					if(bean.getConversionOptionsBean().getOutputFormat().contains("html"))
					{
						debuggingLinkFormat = "failurehtml";
					}
				}
				else if(mailmergeInfo != null)
				{
					if(bean.getConversionOptionsBean().getOutputFormat().contains("html"))
					{
						debuggingLinkFormat = "failurehtml";
					}
				}
				else
				{
					if(bean.getConversionOptionsBean().getOutputFormat().equalsIgnoreCase("zip"))
					{
						debuggingLinkFormat = "failurehtml";
					}
				}
				return debuggingLinkFormat;
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING,"exception in sendTimeTakenMailWithDebuggingLink",e);
				return null;
			}
		}

	/**
	 * Tells whether only the final merge of batches is left. When
	 * PriorityJobManager.isAllBatchProcessed holds and checkForOnlyFailedBatches does not, the
	 * answer is true. When only failed batches remain and the job is at its very start (index 0,
	 * no retries) or past its last batch with retries made, the answer is true only once another
	 * retry would exceed the limit: limit 2 with 2 retries gives 3 > 2, true; with 1 retry, 2 ≤ 2,
	 * false. All other cases give false.
	 */
	public static boolean isBatchMergeAlonePending(JobInfoBean jobInfo)
	{
		if (PriorityJobManager.isAllBatchProcessed(jobInfo))
		{
			if (!PriorityJobManager.checkForOnlyFailedBatches(jobInfo))
			{
				LOGGER.log(Level.INFO, "In isBatchMergeAlonePending jobid  : {0}",
						new Object[] { jobInfo.getJobid() });
				return true;
			}
			else
			{
				if ((jobInfo.getBatchIndex() == 0 && jobInfo.getRetries() == 0)
						|| ((jobInfo.getBatchIndex() >= jobInfo.getBatchIds().size()) && jobInfo.getRetries() > 0))
				{
					int retries = jobInfo.getRetries() + 1;
					if (retries <= jobInfo.getRetryLimit())
					{
						return false;
					}
					LOGGER.log(Level.INFO, "In isBatchMergeAlonePending jobid  : {0}",
							new Object[] { jobInfo.getJobid() });
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Builds the debug page link for one batch: the pdf loader page when the output format
	 * contains pdf and the html loader page otherwise, on the host from the preserverurl property,
	 * with zdoc id, bean id, purpose, retry counts and rid as query parameters. Any error gives
	 * null.
	 */
	public static String getMMRecordLink(String rid,ZDocBean zBean,ConversionBean bean,String purpose, int retry, int retryOnThread)
	{
		try
		{
			String link = null;
			String outputFormat = bean.getConversionOptionsBean().getOutputFormat();
			if (outputFormat.contains("pdf")) {
			 link = "https://" + GeneralUtils.getProperty("preserverurl")
					+ "/jsp/loadmmpdfrecord.jsp?id=" + zBean.getZDocId() + "&beanid=" + bean.getId()
					+ "&purpose=" + purpose + "&retry=" + retry + "&retryonthread="
					+ retryOnThread + "&rid=" + rid ;
			}
			else
			{
				link = "https://" + GeneralUtils.getProperty("preserverurl")
						+ "/jsp/loadmmhtmlrecord.jsp?id=" + zBean.getZDocId() + "&beanid=" + bean.getId()
						+ "&purpose=" + purpose + "&retry=" + retry + "&retryonthread="
						+ retryOnThread + "&rid=" + rid;
			}
			LOGGER.log(Level.INFO, "zdoc id : {0} batch id : {1} link : {2}",
					new Object[] { zBean.getZDocId(), bean.getId(), link });
			return link;
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in generating loadmmrecord link", e);
		}
		return null;
	}
	
	/**
	 * Adds the zdoc bytes as content.zdoc and the bean's string form as conversionbean.json, each
	 * only when that name is not yet listed, so repeated calls for one run never create duplicate
	 * zip entries. A null zdoc is skipped. Errors are only logged.
	 */
	public static void addMMRecordLinkFiles(ZDocBean zBean, ConversionBean bean, String purpose, int retry,
			int retryOnThread, List<byte[]> debuggingFileList, List<String> debuggingFileName)
	{
		try
		{
			byte[] zDoc = null;

			zDoc = ZDocUtil.getZDocBytes(zBean);
			boolean isZdocDfileAdded = false;

			if (zDoc != null && !debuggingFileName.contains("content.zdoc"))
			{
				debuggingFileList.add(zDoc);
				debuggingFileName.add("content.zdoc");
				LOGGER.log(Level.INFO, "zdoc id : {0} batch id : {1} isDfileadded for zdoc : {2}",
						new Object[] { zBean.getZDocId(), bean.getId(), isZdocDfileAdded });

			}
			if (!debuggingFileName.contains("conversionbean.json"))
			{
				debuggingFileList.add(bean.toString().getBytes());
				debuggingFileName.add("conversionbean.json");
				LOGGER.log(Level.INFO, "zdoc id : {0} batch id : {1}",
						new Object[] { zBean.getZDocId(), bean.getId() });

			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in generating loadmmrecord link", e);
		}
	}
	
	/**
	 * Zips the two parallel lists: entry i gets name i and bytes i, in list order. Both lists must
	 * have equal length and distinct names, since a repeated name makes putNextEntry throw. An
	 * empty list yields an empty archive.
	 */
	public static byte[] mergedPdfsToZip(List<byte[]> mergedPdfBytesList, List<String> attachmentNameList)
			throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(baos);
		for (int i = 0; i < mergedPdfBytesList.size(); i++) {
			ZipEntry entry = new ZipEntry(attachmentNameList.get(i));
			entry.setSize(mergedPdfBytesList.get(i).length);
			zos.putNextEntry(entry);
			zos.write(mergedPdfBytesList.get(i));
		}
		zos.closeEntry();
		zos.close();
		return baos.toByteArray();
	}
	
	/**
	 * Reads the group's threadpool entry from its config map; null when the map cannot be read,
	 * while the finally log still shows the empty initial value.
	 */
	public static String getThreadPoolName(String serverName)
	{
		String threadPoolName = "";
		try
		{
			Map<String, String> configurationInfo = getConfigurationInfo(serverName);
			threadPoolName = configurationInfo.get("threadpool");
			return threadPoolName;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while getThreadPoolName ",e);
			return null;
		}
		finally {
			LOGGER.log(Level.INFO,"SELECTED SERVER : {0} THREADPOOL NAME : {1}",new Object[] {serverName,threadPoolName});
		}		
	}
	/**
	 * Inverse of the group-to-pool mapping: the four configured pool names map to COMP, TINY, BULK
	 * and HTML, compared ignoring case, and any other pool resolves to "<soid>_MASS_MERGE" only
	 * when soid is in mass_merge_orgs, else null. A null pool name or a failed lookup also gives
	 * null.
	 */
	public static String getServerNameFromThreadPool(String soid,String threadPoolName)
	{
		try
		{
			if(threadPoolName.equalsIgnoreCase(MailMergeSchedulerUtil.getCompRecordThreadPoolName())){
				return "COMP";
			}
			else if(threadPoolName.equalsIgnoreCase(MailMergeSchedulerUtil.getTinyRecordThreadPoolName())){
				return "TINY";
			}
			else if(threadPoolName.equalsIgnoreCase(MailMergeSchedulerUtil.getBulkRecordThreadPoolName())){
				return "BULK";
			}
			else if(threadPoolName.equalsIgnoreCase(MailMergeSchedulerUtil.getHtmlRecordThreadPoolName())){
				return "HTML";
			}
			List<String> massMergeOrgs = ZWRedisFactory.getInstance().getPriorityJobPool()
					.getListValues("mass_merge_orgs");
			if (!massMergeOrgs.contains(soid)) {
				return null;
			}
			return soid+"_MASS_MERGE";
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while getThreadPoolName ",e);
			return null;
		}
		
	}

	/**
	 * Lists every server group: the four fixed ones followed by one _MASS_MERGE group per listed
	 * org. If reading mass_merge_orgs throws, the list comes back empty because the fixed names
	 * are added only after that read.
	 */
	public static List<String> getAllServerName()
	{
		List<String> serverNameList = new ArrayList<>();
		try
		{
			String[] serverNames =  {"TINY","BULK","HTML"
									,"COMP" };
			List<String> massMergeOrgs = ZWRedisFactory.getInstance().getPriorityJobPool()
					.getListValues("mass_merge_orgs");
			for (int i = 0; i < serverNames.length; i++) {
				serverNameList.add(serverNames[i]);
			}
			for (int i = 0; i < massMergeOrgs.size(); i++) {
				serverNameList.add(massMergeOrgs.get(i) + "_MASS_MERGE");
			}
			return serverNameList;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception collecting all servers name ",e);
			return serverNameList;
		}
		
	}
	
	/**
	 * Resolves the bean through getJobInfoBean, including its fallback to stored scheduler info,
	 * then deletes it; a job with no info at all ends in the logged exception.
	 */
	public static void deleteJob(long jobId)
	{
		try
		{
			JobInfoBean jobInfo = getJobInfoBean(jobId);
			JobCollection.deleteJob(jobInfo);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while deleting job ",e);
		}
	}

	/**
	 * Deletes a job in three steps: buffer-merge jobs first queue a deletejob operation through
	 * the locked transaction keyed "Priority", then PriorityJobManager.deleteJobFromRedis removes
	 * the job's Redis data, and finally clearStaleDBMeta drops the job's lock rows. An exception
	 * in an earlier step skips the later ones.
	 */
	public static void deleteJob(JobInfoBean jobInfo)
	{
		try
		{
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobInfo.getJobid());
			if(jobDetails!=null && MailMergeJobOperationUtil.isBufferMergeJob(jobDetails.getCategory()))
			{
				String operationId = "Priority";
				TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
				JSONObject job = new JSONObject();
				job.put("purpose", "deletejob");
				job.put("jobid", jobInfo.getJobid());
				job.put("soid", jobDetails.getSOID());
				DocumentDetailsBean userBean = null;
				bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock",
						operationId, TransactionBean.OPERATION_TYPE.ADD_DELETE_JOB_IN_BULK_FLOW, job);
			}
			
			PriorityJobManager priorityJobManager = new PriorityJobManager();
			priorityJobManager.deleteJobFromRedis(jobInfo);

			clearStaleDBMeta(jobInfo);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while deleting job ",e);
		}
	}
	/**
	 * Deletes the two lock entries this flow uses for the job: the UPDATE_PRIORITYMAP one keyed by
	 * the job id, as taken by updateValueInPriorityMapHandler, and the JOBTOEXECUTE one keyed
	 * Priority_<jobId>.
	 */
	private static void clearStaleDBMeta(JobInfoBean jobInfo)
	{
		DocumentManagement mgnt = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
		try
		{
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(mgnt);
			fileApi.deleteWriterTransactionLock("writer_mm_dblock", String.valueOf(jobInfo.getJobid()),
					TransactionBean.OPERATION_TYPE.UPDATE_PRIORITYMAP.toString());
			fileApi.deleteWriterTransactionLock("writer_mm_dblock",
					"Priority_" + String.valueOf(jobInfo.getJobid()), TransactionBean.OPERATION_TYPE.JOBTOEXECUTE.toString());
		} catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in cleaning jobs specific transaction meta in bulk", e);
		}
	}
	/**
	 * Builds a JobInfoBean from the job's Redis hash or, when that hash is empty, from the
	 * schedulerinfo JSON string inside the job's stored priority info; either way the job id is
	 * added as jobid. Returns null when there is no priority info or on any error.
	 */
	public static JobInfoBean getJobInfoBean(long jobId)
	{
		JobInfoBean jobInfo = null;
		try
		{
			JSONObject jobInfoJson = new JSONObject();
			Map<String, String> jobInfoMap = ZWRedisFactory.getInstance().getPriorityJobPool()
					.getMap(RedisKeys.forJobPriority(jobId));
			if(jobInfoMap.isEmpty()){
			// not in redis, fall back to the scheduler info stored with the job
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(jobId);
			jobInfoJson = jobDetails.getJobPriorityInfo();
			if(jobInfoJson==null)
			{
				return null;
			}
			jobInfoJson = new JSONObject(jobInfoJson.optString("schedulerinfo"));
			jobInfoJson.put("jobid",jobId);
			}
			else
			{
				jobInfoJson = new JSONObject(jobInfoMap);
				jobInfoJson.put("jobid",jobId);
			}	
			jobInfo = new JobInfoBean(jobInfoJson);
			return jobInfo;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while deleting job ",e);
			return null;
		}
	}
	
	/**
	 * Reads the whole config map of a server group, named "<group>_<value of
	 * server_based_bulk_configuration_key>"; null on error.
	 */
	public static Map<String, String> getConfigurationInfo(String serverName)
	{
		try
		{
			String serverConfigMapName = getServerConfigMapName(serverName);
			Map<String, String> serverConfigMap = ZWRedisFactory.getInstance().getPriorityJobPool()
					.getMap(serverConfigMapName);
			return serverConfigMap;
		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while deleting job ", e);
			return null;
		}
	}
	
	/**
	 * Returns the groupname entry of PriorityJobManager's properties, or null when it is absent.
	 */
	public static String getGroupNameFromConfig() {
		try {
			if(!PriorityJobManager.confiProperties.containsKey("groupname"))
			{
				return null;
			}
			return PriorityJobManager.confiProperties.getProperty("groupname");
		}

		catch (Exception e) {
			LOGGER.log(Level.WARNING, "exception while deleting job ", e);
			return null;
		}
	}
	
	public static String getServerConfigMapName(String serverName)
	{
		try
		{
			String serverBasedBulkConfigKey= String.valueOf(GeneralUtils.getProperty("server_based_bulk_configuration_key"));
			return (serverName+"_"+serverBasedBulkConfigKey);
		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while deleting job ", e);
			return null;
		}
	}
	
	public static List<String> getMassMergeSoidList()
	{
		try
		{
			List<String> massMergeOrgs = ZWRedisFactory.getInstance().getPriorityJobPool()
					.getListValues("mass_merge_orgs");
			return massMergeOrgs;
		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while deleting job ", e);
			return null;
		}
	}
	
	/**
	 * True only when soid is in mass_merge_orgs; a failed read gives false.
	 */
	public static boolean isMassMergeOrg(String soid)
	{
		try
		{
			List<String> massMergeOrgs = ZWRedisFactory.getInstance().getPriorityJobPool()
					.getListValues("mass_merge_orgs");
			if (!massMergeOrgs.contains(soid))
			{
				return false;
			}
			return true;
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception while deleting job ", e);
			return false;
		}
	}
	
	/**
	 * True when at least one server group has fewer entries than its limit, e.g. five groups with
	 * four full gives true. An empty group list gives false, as does any read failure, including a
	 * null list from getValueFromRecordsInSasList.
	 */
	public static boolean isResourceAvailable() {
		try {
			List<String> serverNameList = getAllServerName();
			int noOfSeverFullyOccupied = 0;
			for (int i = 0; i < serverNameList.size(); i++) {
				long serverLimit = JobCollection.getBatchLimtOfServerGroup(serverNameList.get(i));
				int batchCount = JobCollection.getValueFromRecordsInSasList(serverNameList.get(i)).size();
				if (serverLimit <= batchCount) {
					noOfSeverFullyOccupied++;
				}
			}

			if (noOfSeverFullyOccupied != serverNameList.size()) {
				return true;
			}
			return false;
		}

		catch (Exception e) {
			LOGGER.log(Level.WARNING, "exception while deleting job ", e);
			return false;
		}
	}
	
	/**
	 * Unlike most methods here, Redis errors propagate to the caller.
	 */
	public static boolean isJobQueueEmpty(String queueName) throws Exception
	{
		List<String> jobList = ZWRedisFactory.getInstance().getPriorityJobPool().getListValues(queueName);
		if (jobList.size() <= 0) {
			return true;
		}
		return false;
	}
	
	public static void updateBulkFlowTransactionKey(boolean value) throws Exception {
		try
		{
			LOGGER.log(Level.INFO, "Setting bulk flow transaction key value in redis : {0} ",
					new Object[] { value });
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();		
			redisApi.setStringValue(MailMergeConstants.PROPERTY_FILE.BULK_FLOW_TRANSACTION_KEY, String.valueOf(value));
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while updating transaction key in redis ",e);
		}
	}
	
	/**
	 * A missing key is initialised to true and any read error also yields true, while a stored
	 * value other than "true" (ignoring case) yields false.
	 */
	public static boolean getBulkFlowTransactionKey() {
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			String value = redisApi.getStringValue(MailMergeConstants.PROPERTY_FILE.BULK_FLOW_TRANSACTION_KEY);
			if (value == null) {
				updateBulkFlowTransactionKey(true);
				return true;
			}
			LOGGER.log(Level.INFO, "bulk flow transaction key value in redis : {0} ",
					new Object[] { value });
			return Boolean.parseBoolean(value);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while getting transaction key in redis ",e);
			return true;
		}
	}
	
	/**
	 * Same rule as getBulkFlowTransactionKey, applied to a caller-chosen key.
	 */
	public static boolean getComplexDocumentBulkFlowTransactionKey(String key) {
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			String value = redisApi.getStringValue(key);
			if (value == null) {
				updateComplexDocumenBulkFlowTransactionKey(key,true);
				return true;
			}
			LOGGER.log(Level.INFO, "bulk flow transaction key value in redis : {0} ",
					new Object[] { value });
			return Boolean.parseBoolean(value);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while getting transaction key in redis ",e);
			return true;
		}
	}
	private static void updateComplexDocumenBulkFlowTransactionKey(String key, boolean value) {
		try
		{
			LOGGER.log(Level.INFO, "Setting bulk flow transaction key value in redis : {0} ",
					new Object[] { value });
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();		
			redisApi.setStringValue(key, String.valueOf(value));
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"exception while updating transaction key in redis ",e);
		}
	}
	
	/**
	 * Redis-only lookup: null when the job hash is empty, with no fallback to stored scheduler
	 * info as getJobInfoBean has, and Redis errors propagate.
	 */
	public static JobInfoBean getjobInfoBean(Long jobId) throws Exception
	{
		JobInfoBean jobInfo = null;
		Map<String, String> jobInfoMap = ZWRedisFactory.getInstance().getPriorityJobPool()
				.getMap(RedisKeys.forJobPriority(jobId));
		if(!jobInfoMap.isEmpty()){
		 JSONObject jobInfoMapJson = new JSONObject(jobInfoMap);
		 jobInfoMapJson.put("jobid",jobId);
		 jobInfo = new JobInfoBean(jobInfoMapJson);
		}
		return jobInfo;
	
	}
	
	/**
	 * True when the job's server group already holds at least its limit, e.g. 12 entries against
	 * 12; a failed list read gives false. Unlike isJobCountExceedInSas it never appends to the
	 * list.
	 */
	public static boolean checkLimitExceedInSpecificServer(JobInfoBean jobInfoBean) throws Exception
	{
		String serverGroupName = getServerGroupName(jobInfoBean);
		long batchLimitOfServerGroup = getBatchLimtOfServerGroup(serverGroupName);		
		try
		{
			int batchCount=getValueFromRecordsInSasList(serverGroupName).size();
			if(batchCount < batchLimitOfServerGroup){				
				return false;
			}			
			return true;
		}

		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "exception in update priorityjob_blocked ", e);
			return false;
		}
	}
	
	/**
	 * A missing index key makes Integer.valueOf throw NumberFormatException to the caller.
	 */
	public static int getJobQueueIndex(String queueIndexName) throws Exception
	{
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		return Integer.valueOf(redisApi.getStringValue(queueIndexName));
	}
	
	public static boolean isNewJob(JobInfoBean jobInfo) throws Exception
	{
		return jobInfo.getBatchIds().isEmpty();
	}
	
	/**
	 * Appends the batch id to the group's list; only when that succeeds is the batch marked
	 * resource_allocated and written back, so a failed append leaves the stored batch unchanged.
	 */
	public static boolean addBatchIdInSpecificServerList(String serverGroupName,JobBatchBean jobBatchBean) throws Exception
	{
		LOGGER.log(Level.INFO,"In addBatchIdInSpecificServerList jobid : {0} status: {1}  batch id : {2} ",new Object[] {jobBatchBean.getJobId(),jobBatchBean.getStatus(),jobBatchBean.getRecordId()});
		boolean isResourceAllocated = JobCollection.addJobIdInRecordsInSasList(serverGroupName,String.valueOf(jobBatchBean.getRecordId()));
		if(isResourceAllocated)
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			jobBatchBean.setStatus("resource_allocated");
			redisApi.setMapValue(RedisKeys.forJobPriority(jobBatchBean.getJobId()), String.valueOf(jobBatchBean.getRecordId()), jobBatchBean.toJSON().toString());
		}
		return isResourceAllocated;
	}
	/**
	 * Throws when the job has no batches yet; isNewJob tells that case.
	 */
	public static long getFirstBatchId(JobInfoBean jobInfoBean){
		return jobInfoBean.getBatchIds().get(0);
	}
	/**
	 * Only batches in retry_started or scheduled can be affected. After a one-second pause, the
	 * scheduler is asked through the user's MMJobHandler bean for the one-time job of this batch
	 * and thread pool; if one exists the batch is not affected. Otherwise the batch is re-read
	 * from Redis and counts as affected unless it has meanwhile reached success or failed. Errors
	 * give false.
	 */
	public static boolean isBatchAffectedByRestart(JobBatchBean jobBatchBean) {
		try {
			if (jobBatchBean.getStatus().equalsIgnoreCase("retry_started")
					|| jobBatchBean.getStatus().equalsIgnoreCase("scheduled")) {
				Thread.sleep(1000);
				ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				ZWMailMergeJobInfo mailmergeJobInfo = mailMergeApi.getJobInfo(jobBatchBean.getJobId());
				MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil
						.lookup("MMJobHandler", mailmergeJobInfo.getCurrentUserId());
				Job jobSubmittedInfo = bean.switchToUserSpaceAndFetchOneTimeJob(jobBatchBean.getRecordId(),
						jobBatchBean.getThreadPoolName());
				LOGGER.log(Level.INFO, "jobid : {0} checking restart: {1} ",
						new Object[] { jobBatchBean.getJobId(), jobBatchBean.getStatus() });
				if (jobSubmittedInfo != null) {
					return false;
				}
				Map<String, String> jobInfoMap = ZWRedisFactory.getInstance().getPriorityJobPool()
						.getMap(RedisKeys.forJobPriority(jobBatchBean.getJobId()));
				JSONObject jobInfoMapJson = new JSONObject(jobInfoMap);
				jobInfoMapJson.put("jobid", jobBatchBean.getJobId());
				JobInfoBean jobInfo = new JobInfoBean(jobInfoMapJson);
				JobBatchBean batchBean = jobInfo.getBatchInfo(jobBatchBean.getRecordId());
				// matches requires the whole status to be success or failed, case-sensitively.
				if (batchBean.getStatus().matches("success|failed")) {
					return false;
				}
				return true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
			return false;
		}
		return false;
	}
	public static String getThreadpoolForJob(JobInfoBean jobInfoBean)
	{
		String serverGroupName= getServerGroupName(jobInfoBean);
		return JobCollection.getThreadPoolName(serverGroupName);
	}
	public static boolean isFirstJobAnalysationCompleted(JobInfoBean jobInfoBean) {
		if (jobInfoBean.isPriorityFixed() || jobInfoBean.getRetries() > 0) {
			return true;
		}
		return false;
	}
	/**
	 * An empty batch list gives true.
	 */
	public static boolean isAllBatchesGotCompleted(JobInfoBean jobInfoBean) {
		List<Long> batchList = jobInfoBean.getBatchIds();
		for(int i=0;i<batchList.size();i++){
			JobBatchBean jobBatchBean = jobInfoBean.getBatchInfo(batchList.get(i));
			if (!"success".equals(jobBatchBean.getStatus()) && 
					!"failed".equals(jobBatchBean.getStatus())) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Only batches from the current index onward are checked, and NOT_INIT marks one not yet
	 * submitted; an error counts as all submitted.
	 */
	public static boolean isAllBatchesAreSubmitted(JobInfoBean jobInfoBean) {
		try {		

			List<Long> batchids = jobInfoBean.getBatchIds();
			for (int i = jobInfoBean.getBatchIndex(); i < batchids.size(); i++) {
				JobBatchBean jobBatchBean = jobInfoBean.getBatchInfo(jobInfoBean.getBatchIds().get(i));
				if (jobBatchBean.getStatus().equalsIgnoreCase("NOT_INIT")) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
			return true;
		}
	}
	public static boolean isJobInterupted(ZWMailMergeJobInfo jobDetails) throws Exception
	{
		// Only status 22 counts here.
		if(jobDetails.getStatus() == 22)
		{
			return true;
		}
		else
			return false;
	}
	/**
	 * True only when no batch has succeeded and exactly three have failed; the scan returns false
	 * at the first success, e.g. [failed, failed, failed] gives true, while two or four failures
	 * give false.
	 */
	public static boolean isFirstThreeRecordFailed(JobInfoBean jobInfoBean)
	{
		List<Long> batchids = jobInfoBean.getBatchIds();
		int failedCount = 0;
		int successCount = 0;
		for (int i = 0; i < batchids.size(); i++)
		{
			JobBatchBean jobBatchBean = jobInfoBean.getBatchInfo(jobInfoBean.getBatchIds().get(i));
			if(jobBatchBean!=null && "failed".equals(jobBatchBean.getStatus()))
			{
				failedCount++;
			}
			if (jobBatchBean != null && "success".equals(jobBatchBean.getStatus()))
			{
				successCount++;
				if (successCount > 0) {
					return false;
				}
			}
		}
		if (successCount == 0 && failedCount == 3) {
			return true;
		}
		return false;
	}
	public static boolean updateBatchInfoInRedis(JobBatchBean jobBatchBean) throws Exception
	{		
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		return redisApi.setMapValue(RedisKeys.forJobPriority(jobBatchBean.getJobId()),
				String.valueOf(jobBatchBean.getRecordId()), jobBatchBean.toJSON().toString());
		
	}
	/**
	 * Returns the first batch, in list order, flagged by isBatchAffectedByRestart; each batch in
	 * retry_started or scheduled costs that method's one-second pause.
	 */
	public static JobBatchBean getbatchForReSubmissionIfAny(JobInfoBean jobInfoBean)
	{
		List<Long> batchList = jobInfoBean.getBatchIds();		
		for(int i=0;i<batchList.size();i++){
			JobBatchBean jobBatchBean = jobInfoBean.getBatchInfo(batchList.get(i));
			if(JobCollection.isBatchAffectedByRestart(jobBatchBean)) {
				return jobBatchBean;
			}
		}
		return null;
	}
	
	/**
	 * Scans from the current index for the first failed batch and returns its index, or
	 * batchIds.size() when none is found; earlier batches are not revisited. Example: index 1 with
	 * [failed, success, failed] returns 2. On an error the index reached so far is returned.
	 */
	public static int getFailedBatchIndexIfAny(JobInfoBean jobInfo)
	{
		int i=jobInfo.getBatchIndex();
		try {
			List<Long> batchids = jobInfo.getBatchIds();
			LOGGER.log(Level.INFO, "job id : {0}  started with batch index : {1}",
					new Object[] { jobInfo.getJobid(),jobInfo.getBatchIndex() });
			for (i = jobInfo.getBatchIndex(); i < batchids.size(); i++) {
				JobBatchBean jobBatchBean = jobInfo.getBatchInfo(jobInfo.getBatchIds().get(i));
				if (jobBatchBean.getStatus().equalsIgnoreCase("failed")) {
					return i;
				}		
			}
			return i;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "exception while adding job in jobtoexecute ", e);
			return i;
		}
	}
	
	/**
	 * True when the index has run exactly to the end of the batch list.
	 */
	public static boolean isCurrentTryCompleted(JobInfoBean jobInfoBean)
	{
		if (jobInfoBean.getBatchIndex() == jobInfoBean.getBatchIds().size())
		{
			return true;
		}
		return false;
	}
	/**
	 * Strictly greater: with a limit of 3, three retries still return false.
	 */
	public static boolean isRetryExceedThanLimit(JobInfoBean jobInfoBean)
	{
		if(jobInfoBean.getRetries() > jobInfoBean.getRetryLimit()){
			return true;
		}
		return false;
	}
	public static boolean isJobHasNoRetryTypeUploadFailed(JobInfoBean jobInfo)
	{
		// True only for job status 2 or 4.
		if (jobInfo.getJobStatus() != 2 && jobInfo.getJobStatus() != 4){
			return false;
		}
		return true;
	}
	/*
	 * @return -1 if none of the batches has
	 * succeeded
	 */
	public static long getFirstSuccessBatchId(JobInfoBean jobInfoBean)
	{
		List<Long> batchids = jobInfoBean.getBatchIds();
		// Batches are scanned in list order, so the earliest successful batch wins.
		for (int i = 0; i < batchids.size(); i++)
		{
			JobBatchBean jobBatchBean = jobInfoBean.getBatchInfo(jobInfoBean.getBatchIds().get(i));
			if ("success".equals(jobBatchBean.getStatus()))
			{
				return jobBatchBean.getRecordId();
			}
		}
		return -1;
	}
	/**
	 * False when success and failed record counts already add up to the total, or as soon as any
	 * batch has succeeded; otherwise true only for one to three failed batches, e.g. two failures
	 * give true and four give false.
	 */
	public static boolean isNoSuccessBatchSoFar(JobInfoBean jobInfoBean)
	{
		List<Long> batchids = jobInfoBean.getBatchIds();
		int failedCount = 0;
		int successCount = 0;
		if(jobInfoBean.getSuccessRecordsCount()+jobInfoBean.getFailedRecordsCount() == jobInfoBean.getTotalRecordsCount())
		{
			return false;
		}
		for (int i = 0; i < batchids.size(); i++)
		{
			JobBatchBean jobBatchBean = jobInfoBean.getBatchInfo(jobInfoBean.getBatchIds().get(i));
			if (jobBatchBean != null && "failed".equals(jobBatchBean.getStatus()))
			{
				failedCount++;
			}	
			if (jobBatchBean != null && "success".equals(jobBatchBean.getStatus()))
			{
				successCount++;
				if (successCount > 0)
				{
					return false;
				}
			}
		}
		if (successCount == 0 && failedCount <= 3 && failedCount > 0) {
			return true;
		}
		return false;
	}
	/**
	 * Reads the issingleoutputjob flag from the job's additional info; an absent flag means false.
	 */
	public static boolean isSinglePdfJob(ZWMailMergeJobInfo jobDetails) {
		if(jobDetails.getAdditionalInfo().optBoolean("issingleoutputjob")) {
			LOGGER.log(Level.INFO,"JOBID : {0} single pdf job ",new Object[]{jobDetails.getJobId()});
			return true;
		}
		return false;
	}

	/**
	 * Resubmits the next failed batch. If one is found at or after the current index, the index
	 * points at it, the batch gets the job's thread pool, recordinsas_status added and the current
	 * time as scheduled time, and is written; it is then appended to its group's list and the
	 * index moves past it before the job's info field is saved. If none is found, the index is set
	 * to the end and saved, and null is returned.
	 */
	public static JobBatchBean getFailedBatchBeanForSubmission(JobInfoBean jobInfoBean) throws Exception {
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		int failedBatchIndex = getFailedBatchIndexIfAny(jobInfoBean);
		if(failedBatchIndex < jobInfoBean.getBatchIds().size() ) {
			jobInfoBean.setBatchIndex(failedBatchIndex);
			List<Long> batchList = jobInfoBean.getBatchIds();
			LOGGER.log(Level.INFO, "JOBID : {0} failed batch index : {1} failed recordId : {2} ",
                    new Object[]{jobInfoBean.getJobid(), failedBatchIndex, batchList.get(jobInfoBean.getBatchIndex())});
			JobBatchBean jobBatchBean = jobInfoBean
					.getBatchInfo(batchList.get(jobInfoBean.getBatchIndex()));
			jobBatchBean.setThreadPoolName(getThreadpoolForJob(jobInfoBean));
			jobBatchBean.setRecordInSasStatus("added");
			jobBatchBean.setPriorityjobScheduledTime(System.currentTimeMillis());
			redisApi.setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()),
					String.valueOf(jobBatchBean.getRecordId()), jobBatchBean.toJSON().toString());
			// The batch written above is rewritten with status resource_allocated only when the
			// append succeeds; the append's result is not checked, so the batch is returned either
			// way.
			addBatchIdInSpecificServerList(getServerGroupName(jobInfoBean), jobBatchBean);
			jobInfoBean.setBatchIndex(jobInfoBean.getBatchIndex() + 1);
			redisApi.setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), "info",
					jobInfoBean.getInfo().toString());
			return jobBatchBean; 
		}else {
			jobInfoBean.setBatchIndex(failedBatchIndex);
			redisApi.setMapValue(RedisKeys.forJobPriority(jobInfoBean.getJobid()), "info",
					jobInfoBean.getInfo().toString());
			return null;
		}
	}

}
