/*
 * Reads and updates per-key throttle state for signing requests, which is kept as JSON in a Redis
 * hash. getThrottleInfoBean joins that stored state, or a default JSON when none exists, with
 * request limits read from properties, and a per-key custom configuration can override those
 * limits. Every write goes through TransactionBean.performOperationInsideLockedTransactionFor with
 * the operation id "Throttle_"+key, in a lock space chosen by getTransactionLockSpace, so adds,
 * updates and scheduler sweeps for one key share a lock name. Cleanup has two paths:
 * deleteThrottleInfo removes stale entries straight from Redis, and deleteThrottleInfoHandler
 * sends inactive entries through the locked update operation instead.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class Throttle {
	
	private static final Logger LOGGER = Logger.getLogger(Throttle.class.getName());

	/**
	 * Returns soid only when the custom-configuration hash has an entry for soid, and zuid
	 * otherwise, so an organisation's custom limits apply only once they are configured.
	 */
	public static String getSignThrottleRedisKey(String soid,String zuid) throws Exception {

		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		String customConfig = redisApi.getValueFromMap("SIGN_THROTTLE_CUSTOM_CONFIGURATIONS",
				soid);
		if (customConfig != null) {
			return soid;
		}
		
		return zuid;
	}

	public static ThrottleInfoBean getThrottleInfoBean(String key) throws Exception { // key is zid or zuid
		
		// get throttle info bean from redis if not available, create a new DEFAULT one
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		// A key with no stored entry gets the default throttle info, so callers always receive a
		// bean and never null.
		String userThrottleInfoStr = redisApi.getValueFromMap(RedisKeys.SIGN_THROTTLE.MAIN_KEY,key);
		if (userThrottleInfoStr == null) {
			userThrottleInfoStr = WriterConstants.Throttle.DEFAULT_THROTTLE_INFO.toString();
		}
		JSONObject userThrottleInfoJson = new JSONObject(userThrottleInfoStr);
		
		//get default throttle api limit variables
		long apiRequestLimit = Long.parseLong(GeneralUtils.getProperty("sign_api_limit_value"));
		// Long.parseLong throws NumberFormatException when any of these three properties is
		// missing or not numeric, and the exception goes to the caller.
		long apiTimeLimit = Long.parseLong(GeneralUtils.getProperty("sign_api_time_limit_value"));
		long waitingTime = Long.parseLong(GeneralUtils.getProperty("sign_waiting_time_value"));
		
		//get custom configs for key if any else load defaults
		String customConfig = redisApi.getValueFromMap("SIGN_THROTTLE_CUSTOM_CONFIGURATIONS",key);
		// Each field is overridden on its own, because optLong keeps the property value when a
		// field is absent; for example, {"api_limit_value":50} sets the limit to 50 and keeps the
		// time limit and waiting time from properties.
		if (customConfig != null) {
			JSONObject customConfigObj = new JSONObject(customConfig);
			apiRequestLimit = customConfigObj.optLong("api_limit_value", apiRequestLimit);
			apiTimeLimit = customConfigObj.optLong("api_time_limit_value", apiTimeLimit);
			waitingTime = customConfigObj.optLong("waiting_time_value", waitingTime);
			LOGGER.log(Level.INFO, "CUSTOM API LIMIT FOR KEY : {0} IS: {1}",
					new Object[] { key, apiRequestLimit});
		}
		
		LOGGER.log(Level.INFO, "VALUE FOR KEY : {0} IS: {1}",
				new Object[] { key, userThrottleInfoJson });
		
		//create throttle info bean with the resolved variables
		return new ThrottleInfoBean(key, apiRequestLimit, apiTimeLimit, waitingTime, userThrottleInfoJson);
	
	}

	/**
	 * Sends zid, zuid, job id and records as one ADD_THROTTLE_INFO operation, so records are added
	 * under the key's lock and not written to Redis here.
	 */
	public static void addRecordsInThrottle(String zid, String zuid, long jobId, List<Long> records) throws Exception {
		JSONObject dataToUpdate = new JSONObject();
		dataToUpdate.put("key", zid);
		dataToUpdate.put("zuid", zuid);
		dataToUpdate.put("jobid", jobId);
		dataToUpdate.put("records", records);
		
		String operationId = "Throttle";
		TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
		bean.performOperationInsideLockedTransactionFor(null, getTransactionLockSpace(zid), operationId+"_"+zid, TransactionBean.OPERATION_TYPE.ADD_THROTTLE_INFO, dataToUpdate);
	}

	public static void updateThrottleInfoInRedis(String zid, JSONObject dataToUpdate) throws Exception {
		// The caller's JSON is changed in place: the key field is added to it before it is passed
		// on.
		dataToUpdate.put("key", zid);
		
		String operationId = "Throttle";
		TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
		bean.performOperationInsideLockedTransactionFor(null, getTransactionLockSpace(zid), operationId+"_"+zid, TransactionBean.OPERATION_TYPE.UPDATE_THROTTLE_INFO, dataToUpdate);
	}
	
	/**
	 * In parallel mode, the bean's own record list is not used; the record for this job comes from
	 * the executor map, which is refreshed first.
	 */
	public static String getRecordToProcess(ThrottleInfoBean throttleInfoBean, long repetitiveJobId) throws Exception {

		if (throttleInfoBean.isParallelProcess()) {

			String zid = throttleInfoBean.getZid();
			
			JSONObject throttleInfo = new JSONObject();
			throttleInfo.put("jobid", repetitiveJobId);
			throttleInfo.put("update_parallel_executor_map", true);
			// The update is run before the re-read on the next line, so the returned mapping
			// reflects the executor map after this job was handled; if the job id is not in the
			// map, the method returns null.
			updateThrottleInfoInRedis(zid, throttleInfo);
			
			throttleInfoBean = Throttle.getThrottleInfoBean(zid);
			return throttleInfoBean.getParallelExecutorMap().getOrDefault(String.valueOf(repetitiveJobId), null);
		}
		// Non-parallel mode always takes the head of the record list, and an empty list throws
		// IndexOutOfBoundsException.
		return throttleInfoBean.getRecords().get(0);
	}
	
	public static void deleteThrottleInfo(String key){
		
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			
			ThrottleInfoBean throttleInfoBean = Throttle.getThrottleInfoBean(key);
			
			LOGGER.log(Level.INFO, "KEY: {0} CHECK THE STATUS BEFORE DELETE : {1}",
					new Object[] { key, throttleInfoBean.getStatus()});
			
			if(throttleInfoBean.isActive()){  //if throttled and waiting for response no need to delete.
				return;
			}
			
			List<String> throttleTime = throttleInfoBean.getThrottleTime();
			// The cutoff is now minus (time limit + 1 hour); for example, with a 60000 ms limit
			// and now = 10,000,000, the cutoff is 6,340,000, and any throttle time after that
			// keeps the entry.
			long expiredTime = System.currentTimeMillis() - (throttleInfoBean.getApiTimeLimit() + 3600000L);
			// Scans from the newest end and returns at the first recent timestamp, so the entry is
			// removed only when every timestamp is past the cutoff or the list is empty.
			for (int i = throttleTime.size() - 1; i >= 0 ; i--) {
				if (expiredTime < Long.parseLong(throttleTime.get(i))) {
					return;
				}
			}
			redisApi.removeHashMap(RedisKeys.SIGN_THROTTLE.MAIN_KEY,key);
			LOGGER.log(Level.INFO, "THROTTLE KEY: {0} DELETED FROM REDIS", new Object[] { key });
		
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE DELETING THOTTLE INFO IN REDIS Exception: ", e);
		}
		
	}
	
	/**
	 * Scheduler sweep: for each inactive key, it asks the locked update operation, flagged with
	 * schedulercall "true", to do the cleanup, and does not delete from Redis directly.
	 */
	public static void deleteThrottleInfoHandler(){
		
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			
			if(redisApi.exists(RedisKeys.SIGN_THROTTLE.MAIN_KEY)){
				Map<String,String> throttleMap= redisApi.getMap(RedisKeys.SIGN_THROTTLE.MAIN_KEY);
				int limit = 0;
				for (Map.Entry<String, String> entry : throttleMap.entrySet()) {
					// The check comes before the increment, so 250 entries are handled and the run
					// stops when the 251st is reached.
					if(limit == 250){  //process at most 250 keys per run
						return ;
					}
					limit++;
					String key =entry.getKey();
					ThrottleInfoBean throttleInfo = Throttle.getThrottleInfoBean(key);
					if(throttleInfo.isActive()){  //if throttled and waiting for response no need to delete.
						continue;
					}
					
					JSONObject dataToUpdate = new JSONObject();
					dataToUpdate.put("key", key);
					dataToUpdate.put("schedulercall", "true");
					String operationId = "Throttle";
					TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
					bean.performOperationInsideLockedTransactionFor(null, Throttle.getTransactionLockSpace(key), operationId+"_"+key, TransactionBean.OPERATION_TYPE.UPDATE_THROTTLE_INFO, dataToUpdate);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE DELETING THOTTLE INFO IN REDIS. Exception: ", e);
		}
		
	}
	
	/**
	 * Keys without their own data space all fall back to one shared lock space, although their
	 * operation ids still differ per key.
	 */
	private static String getTransactionLockSpace(String zid) throws Exception {
		
		if (ZWApiFactory.getInstance().getZWSASApi().isDataSpaceExists(zid)) {
			return zid;
		}
		LOGGER.log(Level.INFO, "THROTTLE LOCK SPACE IS NOT AVAILABLE FOR {0}", new Object[] { zid });
		return "writer_mm_dblock";
	}

	/**
	 * For example, job id 42 gives "sign_request_throttle_42".
	 */
	public static String getRepetitionName(long jobId){
		return "sign_request_throttle_"+jobId;
	}
}
