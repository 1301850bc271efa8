package com.zoho.writer.lib.workflow.orchestly;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.exception.WorkflowException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class deals with redis cache job for the Workflow Orchestly.
 *
 */
public class WorkflowRedisCache {

	private static final Logger LOGGER = Logger.getLogger(WorkflowRedisCache.class.getName());
	
	/**
	 * 48 hours in seconds: 48 * 60 * 60 = 172800. Only keys in the license agent pool get this
	 * expiry. Workflow info in the document pool is written without one.
	 */
	private static final int DEFAULT_EXPIRE_TIME = 48 * 60 * 60;

	/**
	 * This method will get the value cached for a given redis key.
	 *
	 * @param redisKey Reference key for value to be stored in redis cache.
	 * @return Cached value as string.
	 */
	public static String getCachedResponseAsString(String redisKey) {
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getLicenseAgentPool();
			String redisValue = redisApi.getStringValue(redisKey);
			// An empty string counts as a miss. Because the catch also returns null, a null result
			// means the value is not usable, not strictly that the key is absent.
			if (redisValue == null || redisValue.isEmpty()) {
				return null;
			}
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Fetching cached value for redis key : {0}", new Object[]{redisKey});
			return redisValue;
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while reading from REDIS cache. Key: {0}", new Object[]{redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			return null;
		}
	}
	
	/**
	 * This method will get the value from hashmap cached for a given redis key.
	 *
	 * @param redisKey Reference key for value to be stored in redis cache.
	 * @param mapKey The map key of the value.
	 * @return Cached value as string.
	 */
	public static String getCachedResponseFromMap(String redisKey, String mapKey) {
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getLicenseAgentPool();
			String redisValue = redisApi.getValueFromMap(redisKey, mapKey);
			if (redisValue == null || redisValue.isEmpty()) {
				return null;
			}
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Fetching cached value for redis key : {0}", new Object[]{redisKey});
			return redisValue;
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while reading from REDIS cache. Key: {0}", new Object[]{redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			return null;
		}
	}

	/**
	 * This method will get the value cached for a given redis key. 
	 * The value will be converted to JSON Object and will be returned.
	 *
	 * @param redisKey Reference key for value to be stored in redis cache.
	 * @return Cached value as JSON Object.
	 */
	public static JSONObject getCachedResponse(String redisKey) {
		String response = WorkflowRedisCache.getCachedResponseAsString(redisKey);
		// Parsing runs outside the try of getCachedResponseAsString. A cached value that is not a
		// JSON object throws JSONException to the caller instead of returning null.
		return response == null ? null : new JSONObject(response);
	}
	
	/**
	 * This method will get the value cached for a given redis key. 
	 * The value will be converted to JSON Array and will be returned.
	 *
	 * @param redisKey Reference key for value to be stored in redis cache.
	 * @return Cached value as JSON Array.
	 */
	public static JSONArray getCachedResponseJSONArray(String redisKey) throws Exception {
		String response = WorkflowRedisCache.getCachedResponseAsString(redisKey);
		return response == null ? null : new JSONArray(response);
	}

	/**
	 * This method will cache the value in redis cache with the given redis key. 
	 *
	 * @param orgId the organization id
	 * @param redisKey Reference key for value to be stored in redis cache.
	 * @param response Value to be stored in redis cache.
	 */
	public static void cacheResponse(String orgId, String redisKey, String response) {
		// Write failures are logged and swallowed, so callers get no signal that nothing was
		// cached.
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getLicenseAgentPool();

			// Set and expire are two separate calls. Every write resets the lifetime to 48 hours.
			// If expire throws after the set, the value stays cached and the error is only logged.
			redisApi.setStringValue(redisKey, response);
            ZWRedisFactory.getInstance().getLicenseAgentPool().expire(redisKey,DEFAULT_EXPIRE_TIME);
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Caching the value for redis key : {0}", new Object[]{redisKey});
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while caching from REDIS. Key: {0}", new Object[]{redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
		}
	}

	/**
	 * This method will cache the value in a redis hashmap with the given redis key. 
	 * 
	 *
	 * @param orgId the organization id
	 * @param redisKey Reference key for value to be stored in redis cache.
	 * @param key the key of the hashmap
	 * @param value Value to be stored in redis cache.
	 */
	public static void cacheResponseHashMap(String orgId, String redisKey, String key, String value) {
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getLicenseAgentPool();
			redisApi.setMapValue(redisKey, key, value);
			// The expiry covers the whole hash, so writing any one field restarts the 48 hours for
			// every field in it.
			ZWRedisFactory.getInstance().getLicenseAgentPool().expire(redisKey, DEFAULT_EXPIRE_TIME);
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Caching the value for redis key : {0}", new Object[]{redisKey});
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while caching from REDIS. Key: {0}", new Object[]{redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
		}
	}
	
	/**
	 * This method will cache the value in redis cache with the given redis key. 
	 * 
	 *
	 * @param orgId the organization id
	 * @param redisKey Reference key for value to be stored in redis cache.
	 * @param response Value to be stored in redis cache.
	 */
	public static void cacheResponse(String orgId, String redisKey, JSONObject response) {
		cacheResponse(orgId, redisKey, response.toString());
	}

	/**
	 * This method will cache the value in redis cache with the given redis key. 
	 * 
	 *
	 * @param orgId the organization id
	 * @param redisKey Reference key for value to be stored in redis cache.
	 * @param response Value to be stored in redis cache.
	 */
	public static void cacheResponse(String orgId, String redisKey, JSONArray response) {
		cacheResponse(orgId, redisKey, response.toString());
	}
	
	/**
	 * This method will empty the redis cache for a particular job_id.
	 * 
	 *
	 * @param orgId the organization id
	 * @param jobId the job_id to be removed from redis
	 * 
	 */
	
	public static void destroyJobCache(String orgId, String jobId) throws Exception{
		// Unlike the writes above, any failure here is rethrown as WorkflowException W418.
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getLicenseAgentPool();
			redisApi.removeKey(RedisKeys.forOrchestlyJob(orgId, jobId));
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Removing the cached values related to workflow job : {0}", new Object[]{jobId});
			}
		catch(Exception exp){
			LOGGER.log(Level.SEVERE,"Cache clearing Exception: ",exp);
			throw new WorkflowException("W418");
		}
		return;
	}

	/**
	 * This method will empty the redis cache for a particular resource_id.
	 * 
	 * @param docBean DocumentDetails bean for documentDetails operations. 
	 */
	
	public static void destroyJobCache(DocumentDetailsBean docBean){
		String rid = docBean.getResourceId();
    	try{
    	// Documents without workflow support return quietly and nothing is removed.
    	if(!WorkflowAPIUtils.isWorkflowSupported(docBean)) return;
    		
    	LOGGER.log(Level.INFO, "Remove Workflow Job Cache called for rid {0}", new Object[]{rid});
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
		ZWResourceInfo rInfo = documentMgmtApi.getResourceDetail(rid);
		// The resource owner becomes the org id. It must match the org id cacheJob used, or the
		// removed key will not be the one that was written.
		String orgId = rInfo.getOwner();
		String jobId = WorkflowAPIUtils.getJobId(docBean);
		destroyJobCache(orgId, jobId);
		LOGGER.log(Level.INFO, "Workflow Keys removed from redis for orgId {0} rid {1} jobId {2}", new Object[]{orgId, rid, jobId});
    	}
    	catch(Exception ex){
    		LOGGER.log(Level.SEVERE,"Exception while removing job keys associted with RID : {0} from Redis",new Object[]{rid});
    		LOGGER.log(Level.SEVERE, "Exception: ", ex);
    	}
	}
	
	/**
	 * This method will empty the redis cache for a particular organization.
	 * 
	 *
	 * @param orgId the organization id
	 * 
	 */
	
	public static void destroyOrgCache(String orgId) throws Exception{
		CacheAPI redisApi = ZWRedisFactory.getInstance().getLicenseAgentPool();
		// The org index holds the names of that org's keys. Those keys are removed first and the
		// index last, and the index is removed even when it returned null. Errors reach the
		// caller.
		List<String> orgkeys=redisApi.getListValues(RedisKeys.forOrchestlyOrgKeys(orgId));
		if(orgkeys!=null) {
			String[] keys=orgkeys.toArray(new String[0]);
			redisApi.removeKeys(keys);
		}
		redisApi.removeKey(RedisKeys.forOrchestlyOrgKeys(orgId));
	}
	
	public static void cacheWorkflowInfo(String rid, JSONObject workflowInfo) throws Exception{
		String redisKey = RedisKeys.forWorkflowInfo(rid);
		try {
			LOGGER.log(Level.INFO, "Caching WorkflowInfo for rid {0}", new Object[]{rid});
			// This entry has no expiry and stays until emptyWorkflowInfoCache removes it.
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			redisApi.setStringValue(redisKey, workflowInfo.toString());
			} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while caching from REDIS. Key: {0}", new Object[]{redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			throw ex;
		}
	}
	
	public static void emptyWorkflowInfoCache(String rid) throws Exception{
		String redisKey = RedisKeys.forWorkflowInfo(rid);
		LOGGER.log(Level.INFO, "Emptying Workflow Info cache for rid : {0}", new Object[]{rid});
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
		    redisApi.removeKey(redisKey);
		}catch(Exception ex) {
			LOGGER.log(Level.SEVERE,"Exception while emptying redis Key: {0} from REDIS", new Object[]{redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			throw ex;
		}
	}
	
	public static void cacheWorkflowOrgSettings(String orgId, JSONObject settings) throws Exception {
		String redisKey = RedisKeys.forWorkflowOrgSettings(orgId);
		try {
			LOGGER.log(Level.INFO, "Caching Workflow Org Settings for OrgId : {0}", new Object[]{orgId});
			CacheAPI redisApi = ZWRedisFactory.getInstance().getLicenseAgentPool();
			redisApi.setStringValue(redisKey, settings.toString());
			ZWRedisFactory.getInstance().getLicenseAgentPool().expire(redisKey,DEFAULT_EXPIRE_TIME);
			} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while caching from REDIS. Key: {0}", new Object[]{redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			throw ex;
		}
	}
	
	/**
	 * Returns null on a miss or a read failure, but throws if the cached value is not a JSON
	 * object.
	 */
	public static JSONObject getWorkflowOrgSettingsCache(String orgId) {
		String redisKey = RedisKeys.forWorkflowOrgSettings(orgId);
		return getCachedResponse(redisKey);
	}
	
	public static void removeWorkflowOrgSettingsCache(String orgId) throws Exception {
		String redisKey = RedisKeys.forWorkflowOrgSettings(orgId);
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getLicenseAgentPool();
			redisApi.removeKey(redisKey);
			LOGGER.log(Level.INFO, "Workflow org settins cahce delete for orgId : {0}", new Object[]{orgId});
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while removing Key: {0} from REDIS", new Object[]{redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			throw ex;
		}
		
	}

	public static void cacheJob(String orgId, JSONObject job, DocumentManagement documentManagement) throws Exception {
		// The job is parsed before it is serialised, so the cached string holds whatever
		// parseJobProperties changed. A missing job_details.job_id throws before anything is
		// written.
		WorkflowAPIUtils.parseJobProperties(job, documentManagement);
		WorkflowRedisCache.cacheResponse(orgId,
				RedisKeys.forOrchestlyJob(orgId, job.getJSONObject("job_details").getString("job_id")), job.toString());
	}
	
	public static void cacheTransitionFields(String orgId, JSONObject transitionDetails) {
		// Only transitions that carry transition_fields are cached. The stored entry keeps just
		// the id, the fields and the name.
		JSONArray transitionFields = transitionDetails.optJSONArray("transition_fields");
		if(transitionFields != null) {
			String transitionId = transitionDetails.optString("transitionId");
			JSONObject transitionDetailsToCache = new JSONObject();
			transitionDetailsToCache.put("transitionId", transitionId);
			transitionDetailsToCache.put("transition_fields", transitionFields);
			transitionDetailsToCache.put("transition_name", transitionDetails.optString("transition_name"));
			cacheResponse(orgId, RedisKeys.forOrchestlyTransitionDetails(orgId, transitionId), transitionDetailsToCache);
		}
	}
	
	public static JSONObject getTransitionFields(String orgId, String transitionId) throws Exception {
		return getCachedResponse(RedisKeys.forOrchestlyTransitionDetails(orgId, transitionId));
	}
}
