/*
 * Keeps per-user throttle state for mail merge sending in the cache hash "sign", where each field
 * is a zuid and each value is a JSON string with "records", "throttle_time" and "status".
 * addRecordsInThrottle is the main entry point. A batch with records makes sure the user's entry
 * exists and queues the record ids; if the status is "inactive" or "not_init", it also submits a
 * one-time job to the throttle thread pool and marks the status "submitted". A call without
 * records sets the status to "inactive" once no records are pending. Most writes go through
 * updateThrottleInfoInRedis, which runs the change as a locked transaction under the id
 * "Throttle_<zuid>"; updateThrottleInfo applies such an update map to the stored entry.
 * deleteThrottleInfoHandler scans the hash and requests cleanup for inactive users, and
 * deleteThrottleInfo removes an entry only when its timestamps are old enough.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.scheduler.Job;
import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class Throttle {
	
	private static final Logger LOGGER = Logger.getLogger(Throttle.class.getName());
	
	/**
	 * Counts the stored timestamps that fall strictly between startTime and endTime, walking from
	 * the newest (last) entry backwards and stopping at the first one outside the window.
	 * updateThrottleInfo appends each new time at the end, so the count covers only the run of
	 * in-window times at the end of the list. For example, with times [100, 200, 300], start 150
	 * and end 400, index 2 and index 1 count, index 0 fails, and the result is 2.
	 */
	public static int getRequestCountInInterval(String zuid, long startTime, long endTime, ThrottleInfoBean throttleInfoBean) throws Exception {
		List<String> throttleTime = throttleInfoBean.getThrottleTime();
		JSONObject dataToUpdate = new JSONObject();
		
		int count = 0;
		
		for(int i = throttleTime.size()-1 ; i >=0 ;i  --) {
			if(Long.parseLong(throttleTime.get(i)) < endTime && Long.parseLong(throttleTime.get(i)) > startTime) {
				count = count+1;
			}
			else {
				// At the first timestamp outside the window, a locked update is requested to prune
				// times from this index downward, and the loop stops. The returned count still
				// comes from the bean passed in, not from the pruned entry.
				LOGGER.log(Level.INFO,"THROTTLE TIME REMOVED LIST INDEX: {0} zuid : {1}", new Object[]{i,zuid});
				dataToUpdate.put("expired_throttletime", i);
				dataToUpdate.put("endtime", endTime);
				dataToUpdate.put("starttime", startTime);
				Throttle.updateThrottleInfoInRedis(zuid, dataToUpdate);
				break;
			}
		}

		LOGGER.log(Level.INFO,"THROTTLE TIME LIST SIZE: {0} zuid : {1}", new Object[]{count,zuid});
		
		return count;	
	}
	
	/**
	 * Writes the default JSON for this zuid into the "sign" hash directly, without the transaction
	 * lock. If the "sign_throttle_flag" key is absent, the calling thread first sleeps for 90
	 * seconds (90000 ms) and then sets the flag. Later calls find the flag and skip the wait.
	 */
	public static void addDefaultThrottleInfo(String zuid) throws Exception {
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool(); 
		String throttleFlag = redisApi.getStringValue("sign_throttle_flag");
		if(throttleFlag == null) {
			Thread.sleep(90000L);
			redisApi.setStringValue("sign_throttle_flag", "started");
		}
		
		Map<String, String> throttleInfo = new HashMap<String, String>();
		JSONObject defaultJobInfo = WriterConstants.Throttle.DEFAULT_THROTTLE_INFO;
		throttleInfo.put(zuid,String.valueOf(defaultJobInfo)); 
		redisApi.setMap("sign", throttleInfo);
		
		LOGGER.log(Level.INFO,"DEFAULT VALUE ADDED FOR ZUID : {0}", new Object[]{String.valueOf(zuid)});

	}
	
	/**
	 * Makes sure the zuid has an entry before it is read. If the hash exists but has no field for
	 * this zuid, it sends "add_default" through the locked update, which writes the default only
	 * if the field is still missing. If the hash does not exist at all, it falls back to
	 * addDefaultThrottleInfo.
	 */
	public static void addThrottleInfoInRedis(String zuid) throws Exception {
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		
		if(redisApi.exists("sign")) {
			String zuidThrottleInfo = redisApi.getValueFromMap("sign", zuid);
			if(zuidThrottleInfo == null) {
				Throttle.updateThrottleInfoInRedis(zuid, new JSONObject().put("add_default", true));
				LOGGER.log(Level.INFO,"VALUE ADDED FOR ZUID : {0}", new Object[]{String.valueOf(zuid)});
			}
		}
		else {
			addDefaultThrottleInfo(zuid);
		}
	}
	
	/**
	 * Parses the stored JSON for the zuid into a bean, with job and record ids left at -1 because
	 * only per-user state is loaded. Callers on the records path call addThrottleInfoInRedis first
	 * so that the field exists.
	 */
	public static ThrottleInfoBean getThrottleInfoBean(String zuid) throws Exception {
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		String userThrottleInfoStr = redisApi.getValueFromMap("sign", zuid);
		JSONObject userThrottleInfoJson = new JSONObject(userThrottleInfoStr);
		ThrottleInfoBean userThrottleInfoBean = new ThrottleInfoBean(zuid, -1, -1, userThrottleInfoJson);
		
		return userThrottleInfoBean;
	}
	
	/**
	 * The response starts as {"status": false} and becomes true only when the user is switched to
	 * "inactive". A scheduler call returns null instead. Any exception is logged and the false
	 * response is returned.
	 */
	public static JSONObject addRecordsInThrottle(JSONObject userBatchInfo) throws Exception {
		JSONObject response = new JSONObject();
		response.put("status",false);
		String zuid = userBatchInfo.getString("zuid");
		try { 
			
			// "schedulercall" is the key that deleteThrottleInfoHandler puts in its request; that
			// path only attempts the entry cleanup.
			if(userBatchInfo.has("schedulercall")) {
				
				deleteThrottleInfo(zuid);
				
				return null;
			}
			
			if( userBatchInfo.has("records")) { 
				addThrottleInfoInRedis(zuid);
				ThrottleInfoBean userThrottleInfoBean = getThrottleInfoBean(zuid);
				JSONObject dataToUpdate = new JSONObject();
				
				dataToUpdate.put("records", userBatchInfo.getJSONArray("records"));
				
				// Only an idle user ("inactive" or "not_init") gets a new processing job. For any
				// other status, the records are only queued further down.
				if(userThrottleInfoBean.getStatus().equalsIgnoreCase("inactive") || userThrottleInfoBean.getStatus().equalsIgnoreCase("not_init")) {
				
					long jobId = userBatchInfo.optLong("jobid");
					LOGGER.log(Level.INFO, "GOING TO SUBMIT JOB FOR ZUID : {0} JOBID : {1} ", new Object[]{String.valueOf(zuid), jobId});
					ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
					ZWMailMergeJobInfo mailmergeJobInfo = mailMergeApi.getJobInfo(jobId);
					MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler",  mailmergeJobInfo.getCurrentUserId());
					
					// Any job already held for this jobId in the throttle pool is deleted first,
					// so the one-time job submitted below takes its place.
					Job jobSubmittedInfo =  bean.switchToUserSpaceAndFetchOneTimeJob(jobId,MailMergeSchedulerUtil.getThrottleThreadPoolName());
					if(jobSubmittedInfo != null) {		
						bean.switchToUserSpaceAndDeleteRecordJob(jobId, MailMergeSchedulerUtil.getThrottleThreadPoolName());
						LOGGER.log(Level.INFO,"jobid : {0} threadpool : {1}",new Object[] {jobId , MailMergeSchedulerUtil.getThrottleThreadPoolName()});

					}

					OneTimeJob job = new OneTimeJob(jobId, "com.zoho.writer.scheduler.MailMergeThrottleProcessJobHandler");
					// The job is set to run at the current time, with admin status on and a
					// transaction timeout of -1.
					long timeOfExecution = System.currentTimeMillis();
					job.setTimeOfExecution(timeOfExecution);
					job.setAdminStatus(true);
					job.setTransactionTimeout(-1);
					JobScheduler.getInstance(MailMergeSchedulerUtil.getThrottleThreadPoolName()).submitOneTimeJob(job);
					LOGGER.log(Level.INFO, "JOB SUBMITTED FOR ZUID : {0} JOBID : {1} JOB SUBMITTED TIME : {2}", new Object[]{String.valueOf(zuid), jobId,System.currentTimeMillis()});
					
					// The records and the "submitted" status are written in one locked update, so
					// the next batch sees "submitted" and only queues its records.
					dataToUpdate.put("status","submitted");
					Throttle.updateThrottleInfoInRedis(zuid, dataToUpdate);
					return response;
					
				}
				
				LOGGER.log(Level.INFO,"ZUID : {0} STATUS : {1} ", new Object[]{String.valueOf(zuid),userThrottleInfoBean.getStatus()});
				Throttle.updateThrottleInfoInRedis(zuid, dataToUpdate);
			}
			
			else {
				// With no records in the request, the status changes only once the pending list is
				// empty. While any record is still queued, the status is left as it is and false
				// is returned.
				ThrottleInfoBean userThrottleInfoBean = getThrottleInfoBean(zuid);
				LOGGER.log(Level.INFO,"ZUID : {0} CHECK THE CHANCES OF CHANGING THE STATUS : {1} ", new Object[]{String.valueOf(zuid),userThrottleInfoBean.getStatus()});
				if(userThrottleInfoBean.getRecords().size() > 0) {
					return response;
				}
				LOGGER.log(Level.INFO,"ZUID : {0} GOING TO CHANGE THE STATUS : {1} ", new Object[]{String.valueOf(zuid),userThrottleInfoBean.getStatus()});
				updateThrottleInfoInRedis(zuid, new JSONObject().put("status", "inactive"));
				response.put("status", true);
			}
			
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE UPDATING THOTTLE INFO IN REDIS Exception: ",e);			
		}
		return response;
	}
	
	/**
	 * Adds the zuid to the caller's map, which mutates it. It then runs an UPDATE_THROTTLE_INFO
	 * operation inside a locked transaction on "writer_mm_dblock" with the id "Throttle_<zuid>"
	 * and no document bean, so updates for the same user are serialized.
	 */
	public static void updateThrottleInfoInRedis(String zuid, JSONObject dataToUpdate) throws Exception{
		dataToUpdate.put("zuid", zuid);
		String operationId = "Throttle";
		DocumentDetailsBean userBean = null;
		TransactionBean transactionBean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
		transactionBean.performOperationInsideLockedTransactionFor(userBean,"writer_mm_dblock", operationId+"_"+zuid, TransactionBean.OPERATION_TYPE.UPDATE_THROTTLE_INFO,dataToUpdate);
	}

	/**
	 * This is a read-modify-write of the whole entry. With "add_default", a missing entry is first
	 * set to the default. The blocks below run in a fixed order, so "delete_all_throttle_time"
	 * clears even a timestamp added in the same call. On any exception nothing more is written,
	 * and the method always returns null.
	 */
	public static JSONObject updateThrottleInfo(String zuid, JSONObject dataToUpdate) throws Exception {
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			
			if(dataToUpdate.has("add_default") && redisApi.getValueFromMap("sign", zuid) == null) {
				redisApi.setMapValue("sign", zuid, WriterConstants.Throttle.DEFAULT_THROTTLE_INFO.toString());
			}
			
			ThrottleInfoBean throttleInfoBean = getThrottleInfoBean(zuid);
			
			// Merges the incoming record ids into the pending list as strings and skips
			// duplicates. For example, pending ["5"] plus incoming [5, 7] gives ["5", "7"].
			if(dataToUpdate.has("records")) {
				
				List<java.lang.Long> successRecords = CommonUtils.convertJSONArrayToList(dataToUpdate.getJSONArray("records"));
				List<String> records = throttleInfoBean.getRecords();
				for(int i = 0 ; i < successRecords.size() ; i++) {
					String recordId = String.valueOf(successRecords.get(i));
					if(!records.contains(recordId)) {
						records.add(recordId);
					}
				}
				throttleInfoBean.setRecords(records);
				
			}
			
			// Records one send: the timestamp is appended and that record id is removed from the
			// pending list. "recordid" must be present with "throttle_time"; if it is missing, get
			// throws, the exception is caught and nothing is written.
			if(dataToUpdate.has("throttle_time")) {
				
				String throttleTime = dataToUpdate.getString("throttle_time");
				List<String> throttleTimeArray = throttleInfoBean.getThrottleTime();
				throttleTimeArray.add(String.valueOf(throttleTime));
				throttleInfoBean.setThrottleTime(throttleTimeArray);
				
				String recordId = dataToUpdate.get("recordid").toString();
				List<String> records = throttleInfoBean.getRecords();
				records.remove(recordId);
				throttleInfoBean.setRecords(records);
			}
			
			// Starting at the given index and walking down, removes every time at or outside the
			// window bounds. Walking downward keeps the indexes still to be visited valid after
			// each removal. For example, [100, 200, 300] with index 0 and start 150 becomes [200,
			// 300]. An index past the end throws, and the exception is caught.
			if(dataToUpdate.has("expired_throttletime")) {
				
				int expiredTimeIndex = dataToUpdate.getInt("expired_throttletime");
				long startTime = dataToUpdate.getLong("starttime");
				long endTime = dataToUpdate.getLong("endtime");
				List<String> throttleTimeArray = throttleInfoBean.getThrottleTime();
				for(int i = expiredTimeIndex;i>=0;i--) {
					
					if( Long.parseLong(throttleTimeArray.get(i)) >= endTime || Long.parseLong(throttleTimeArray.get(i)) <= startTime ) {
						throttleTimeArray.remove(i);
					}
				}
				throttleInfoBean.setThrottleTime(throttleTimeArray);
			}
			
			if(dataToUpdate.has( "status")) {
				String status = dataToUpdate.getString("status");
				throttleInfoBean.setStatus(status);
			}
			
			if(dataToUpdate.has("delete_all_throttle_time")) {
				List<String> throttleTimeArray = new ArrayList<String>();
				throttleInfoBean.setThrottleTime(throttleTimeArray);
			}
			
			// Writes the whole bean back, so only "records", "throttle_time" and "status" are kept
			// in the entry.
			redisApi.setMapValue("sign",zuid,throttleInfoBean.toJSON().toString());
		
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE UPDATING THOTTLE INFO IN REDIS Exception: ", e);
		}
		
		return null;			
	}


	/**
	 * Visits at most 250 entries of the hash per call. The limit counts every entry visited, not
	 * only the inactive ones, and the order follows the returned map's iteration. Each inactive
	 * user gets a THROTTLE operation carrying "schedulercall", under the same lock id as its
	 * updates. One exception ends the whole scan.
	 */
	public static void deleteThrottleInfoHandler() {
		
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			if(redisApi.exists("sign")) {
				Map<String, String> throttleMap = redisApi.getMap("sign");
				int limit = 0;
				for(Map.Entry<String, String> entry : throttleMap.entrySet()) {
					
					if(limit == 250) {
						break;
					}
					
					String zuid = String.valueOf(entry.getKey());
					ThrottleInfoBean throttleInfo = Throttle.getThrottleInfoBean(zuid);
					
					if(throttleInfo.getStatus().equalsIgnoreCase("inactive")) {
						
						JSONObject dataToUpdate = new JSONObject();
						dataToUpdate.put("zuid", String.valueOf(zuid));
						dataToUpdate.put("schedulercall", "true");
						String operationId = "Throttle";
						TransactionBean transactionBean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
						DocumentDetailsBean userBean = null;
						transactionBean.performOperationInsideLockedTransactionFor(userBean,"writer_mm_dblock", operationId+"_"+zuid, TransactionBean.OPERATION_TYPE.THROTTLE,dataToUpdate);
					
					}
					
					limit++;
					
				}
			}
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE DELETING THOTTLE INFO IN REDIS Exception: ", e);
		}
		
	}

	/**
	 * Removes the zuid's field only when its status is "inactive" and no stored time is newer than
	 * the cutoff. Any other status, or any failure, leaves the entry in place.
	 */
	public static void deleteThrottleInfo(String zuid) {
		
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
				ThrottleInfoBean throttleInfoBean = Throttle.getThrottleInfoBean(zuid);
				
				LOGGER.log(Level.INFO,"ZUID : {0} CHECK THE STATUS BEFORE DELETE : {1}", new Object[]{String.valueOf(zuid),throttleInfoBean.getStatus(),throttleInfoBean.getThrottleTime()});
				
				if(throttleInfoBean.getStatus().equalsIgnoreCase("inactive")) {
					List<String> throttleTime = throttleInfoBean.getThrottleTime();
					// keep the entry while any throttle time is newer than the time limit plus one hour
					long expiredTime = System.currentTimeMillis()-(throttleInfoBean.getApiTimeLimit()+3600000L);
					// For example, with apiTimeLimit 60000 and the current time 10,000,000, the
					// cutoff is 10,000,000 − 3,660,000 = 6,340,000, so a time of 7,000,000 keeps
					// the entry.
					for (int i = throttleTime.size()-1; i >= 0; i--) {
						if (expiredTime < Long.parseLong(throttleTime.get(i))) {
							return ;
						}
					}
				
					boolean isDeleted = redisApi.removeHashMap("sign", zuid);
					LOGGER.log(Level.INFO,"ZUID : {0} STATUS : {1} DELETE FROM REDIS ISDELETED ", new Object[]{String.valueOf(zuid),throttleInfoBean.getStatus(),throttleInfoBean.getThrottleTime(),isDeleted});
				}
		
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE DELETING THOTTLE INFO IN REDIS Exception: ", e);
		}
	}

}
