/*
 * Caches workflow data in Redis as JSON strings: jobs, per-field picklists, transition details,
 * org settings and per-document workflow info. Job, picklist, transition and org-settings entries
 * go to the writer cache pool, and each write resets a 12-hour expiry. Workflow info goes to the
 * document pool with no expiry. Reads return null on a miss, an empty value or a read error, so
 * callers cannot tell failure from absence. cacheJob stores a copy of the job plus one entry per
 * picklist field, and getJobCache reads the job back and merges picklist details into it.
 */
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

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkflowRedisCache
{

	private static final Logger LOGGER = Logger.getLogger(WorkflowRedisCache.class.getName());
	/**
	 * Expiry in seconds: 12 * 60 * 60 = 43200, i.e. 12 hours, passed to expire after each write to
	 * the writer pool.
	 */
	private static final int DEFAULT_EXPIRE_TIME = 12 * 60 * 60;

	public WorkflowRedisCache()
	{
	}

	public static String getCachedResponseAsString(String redisKey)
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			String redisValue = redisApi.getStringValue(redisKey);
			// An empty string counts as a miss, so the JSON wrappers below never try to parse "".
			if ((redisValue != null) && (redisValue.length() != 0))
			{
				LOGGER.log(Level.INFO, "WORKFLOW-V2 : Fetching cached value for redis key : {0}", new Object[]
					{ redisKey });
				return redisValue;
			}
		}
		catch (Exception ex)
		{
			// Any Redis error is logged and reported as null, the same result as a missing key.
			LOGGER.log(Level.SEVERE, "Exception while reading from REDIS cache. Key: {0}", new Object[]
				{ redisKey });
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			return null;
		}
		return null;
	}

	public static String getCachedResponseFromMap(String redisKey, String mapKey)
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			// Reads a single field of the hash stored at redisKey; the empty-value and error
			// handling match getCachedResponseAsString.
			String redisValue = redisApi.getValueFromMap(redisKey, mapKey);
			if ((redisValue != null) && (redisValue.length() != 0))
			{
				LOGGER.log(Level.INFO, "WORKFLOW-V2 : Fetching cached value for redis key : {0}", new Object[]
					{ redisKey });
				return redisValue;
			}
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "Exception while reading from REDIS cache. Key: {0}", new Object[]
				{ redisKey });
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			return null;
		}
		return null;
	}

	public static JSONObject getJobCache(String jobId, String orgId) throws Exception
	{
		JSONObject job = WorkflowRedisCache.getCachedResponse(RedisKeys.forOrchestlyJob(orgId, jobId));
		if (job != null)
		{
			// Only on a hit is the job enriched with picklist details for the org; a miss returns
			// null untouched.
			job = WorkflowAPIUtils.populateFieldPickListDetails(job, orgId);
		}
		return job;
	}

	public static JSONObject getCachedResponse(String redisKey)
	{
		String response = WorkflowRedisCache.getCachedResponseAsString(redisKey);
		// A cached string that is not a JSON object makes the JSONObject constructor throw, and
		// that is not caught here.
		return (response == null ? null : new JSONObject(response));
	}

	public static JSONArray getCachedResponseJSONArray(String redisKey) throws Exception
	{
		String response = WorkflowRedisCache.getCachedResponseAsString(redisKey);
		// As with getCachedResponse, a value that is not a JSON array throws from the constructor
		// rather than returning null.
		return (response == null ? null : new JSONArray(response));
	}

	public static void cacheResponse(String orgId, String redisKey, String response)
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			// Set and expire are separate calls, so every rewrite of a key restarts its 12-hour
			// lifetime. Errors are logged and swallowed, so callers continue without caching.
			redisApi.setStringValue(redisKey, response);
			ZWRedisFactory.getInstance().getWriterCachePool().expire(redisKey, DEFAULT_EXPIRE_TIME);
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Caching the value for redis key : {0}", new Object[]
				{ redisKey });
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "Exception while caching from REDIS. Key: {0}", new Object[]
				{ redisKey });
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
		}
	}

	public static void cacheResponseHashMap(String orgId, String redisKey, String key, String value)
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			// Writes one hash field; the expire on the next line applies to the whole hash, so
			// writing any field refreshes the lifetime of all of them.
			redisApi.setMapValue(redisKey, key, value);
			ZWRedisFactory.getInstance().getWriterCachePool().expire(redisKey, DEFAULT_EXPIRE_TIME);
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Caching the value for redis key : {0}", new Object[]
				{ redisKey });
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "Exception while caching from REDIS. Key: {0}", new Object[]
				{ redisKey });
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
		}
	}

	public static void cacheResponse(String orgId, String redisKey, JSONObject response)
	{
		// response.toString() runs before the guarded string overload, so a null response throws
		// NullPointerException to the caller instead of being logged.
		cacheResponse(orgId, redisKey, response.toString());
	}

	public static void cacheResponse(String orgId, String redisKey, JSONArray response)
	{
		cacheResponse(orgId, redisKey, response.toString());
	}

	/**
	 * Unlike the write methods, a failed removal is surfaced to the caller as WorkflowException
	 * "W418".
	 */
	public static void destroyJobCache(String orgId, String jobId) throws Exception
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			redisApi.removeKey(RedisKeys.forOrchestlyJob(orgId, jobId));
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Removing the cached values related to workflow job : {0}", new Object[]
				{ jobId });
		}
		catch (Exception exp)
		{
			LOGGER.log(Level.SEVERE, "Cache clearing Exception: ", exp);
			throw new WorkflowException("W418");
		}
	}

	public static void destroyJobCache(DocumentDetailsBean docBean)
	{
		String rid = docBean.getResourceId();
		try
		{
			// Documents without workflow support return silently. Any later failure, including
			// W418 from the overload above, is logged and swallowed.
			if (!WorkflowAPIUtils.isWorkflowSupported(docBean))
				return;
			LOGGER.log(Level.INFO, "Remove Workflow Job Cache called for rid {0}", new Object[] {rid});
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			ZWResourceInfo rInfo = documentMgmtApi.getResourceDetail(rid);
			// The org part of the job key is the resource owner reported by document management,
			// not a value taken from the bean.
			String orgId = rInfo.getOwner();
			String jobId = WorkflowAPIUtils.getJobId(docBean);
			WorkflowRedisCache.destroyJobCache(orgId, jobId);
			LOGGER.log(Level.INFO, "Workflow Keys removed from redis for orgId {0} rid {1} jobId {2}", new Object[] {orgId, rid, jobId});
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "Exception while removing job keys associted with RID : {0} from Redis", new Object[] {rid});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
		}
	}

	/**
	 * The org-keys list holds names of other Redis keys. Each listed key is deleted, then the list
	 * itself. A null list skips straight to removing the list key, and errors propagate.
	 */
	public static void destroyOrgCache(String orgId) throws Exception
	{
		CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
		List<String> orgkeys = redisApi.getListValues(RedisKeys.forOrchestlyOrgKeys(orgId));
		if (orgkeys != null)
		{
			String[] keys = orgkeys.toArray(new String[] {});
			redisApi.removeKeys(keys);
		}
		redisApi.removeKey(RedisKeys.forOrchestlyOrgKeys(orgId));
	}

	public static void cacheWorkflowInfo(String rid, JSONObject workflowInfo) throws Exception
	{
		String redisKey = RedisKeys.forWorkflowInfo(rid);
		try
		{
			LOGGER.log(Level.INFO, "Caching WorkflowInfo for rid {0}", new Object[] {rid});
			// Stored in the document pool with no expire call, so the entry stays until
			// emptyWorkflowInfoCache removes it. Errors are rethrown.
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			redisApi.setStringValue(redisKey, workflowInfo.toString());
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "Exception while caching from REDIS. Key: {0}", new Object[] {redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			throw ex;
		}
	}

	public static void emptyWorkflowInfoCache(String rid) throws Exception
	{
		String redisKey = RedisKeys.forWorkflowInfo(rid);
		LOGGER.log(Level.INFO, "Emptying Workflow Info cache for rid : {0}", new Object[] {rid});
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			redisApi.removeKey(redisKey);
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "Exception while emptying redis Key: {0} from REDIS", new Object[] {redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			throw ex;
		}
	}

	public static void cacheWorkflowOrgSettings(String orgId, JSONObject settings) throws Exception
	{
		String redisKey = RedisKeys.forWorkflowOrgSettings(orgId);
		try
		{
			LOGGER.log(Level.INFO, "Caching Workflow Org Settings for OrgId : {0}", new Object[] {orgId});
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			redisApi.setStringValue(redisKey, settings.toString());
			// Same 12-hour reset as cacheResponse, but here a failure is rethrown after logging.
			ZWRedisFactory.getInstance().getWriterCachePool().expire(redisKey, DEFAULT_EXPIRE_TIME);
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "Exception while caching from REDIS. Key: {0}", new Object[] {redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			throw ex;
		}
	}

	public static JSONObject getWorkflowOrgSettingsCache(String orgId)
	{
		String redisKey = RedisKeys.forWorkflowOrgSettings(orgId);
		return WorkflowRedisCache.getCachedResponse(redisKey);
	}

	public static void removeWorkflowOrgSettingsCache(String orgId) throws Exception
	{
		String redisKey = RedisKeys.forWorkflowOrgSettings(orgId);
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			redisApi.removeKey(redisKey);
			LOGGER.log(Level.INFO, "Workflow org settins cahce delete for orgId : {0}", new Object[] {orgId});
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "Exception while removing Key: {0} from REDIS", new Object[] {redisKey});
			LOGGER.log(Level.SEVERE, "Exception: ", ex);
			throw ex;
		}
	}

	public static void cacheJob(String orgId, JSONObject job, DocumentManagement documentManagement) throws Exception
	{

		// parseJobProperties runs on the caller's job. The string round trip that follows makes a
		// deep copy, so later changes affect only the clone.
		WorkflowAPIUtils.parseJobProperties(job, documentManagement);
		JSONObject clonedJob = new JSONObject(job.toString());
		// Picklists are extracted before the job is written, so whatever
		// getPicklistDetailsForCaching does to clonedJob is what gets cached under the job key.
		JSONObject pickListToBeCached = WorkflowAPIUtils.getPicklistDetailsForCaching(clonedJob, documentManagement);
		// The key uses job_details.job_id; if either is absent, getJSONObject or getString throws
		// before anything is cached.
		WorkflowRedisCache.cacheResponse(orgId, RedisKeys.forOrchestlyJob(orgId, clonedJob.getJSONObject("job_details").getString("job_id")), clonedJob.toString());
		cachePickListDetails(clonedJob, pickListToBeCached, documentManagement, orgId);
	}

	public static void cachePickListDetails(JSONObject job, JSONObject toBeCached, DocumentManagement documentManagement, String orgId) throws Exception
	{
		// Each key of toBeCached is a field id mapped to a JSONArray, cached under org, blueprint
		// and field. A non-array value throws mid-loop, leaving the earlier fields cached.
		String blueprintId = job.getJSONObject("job_details").getString("blueprint_id");
		Iterator<String> fieldIds = toBeCached.keys();
		while (fieldIds.hasNext())
		{
			String fieldId = fieldIds.next();
			JSONArray pickList = toBeCached.getJSONArray(fieldId);
			WorkflowRedisCache.cacheResponse(orgId, RedisKeys.forOrchestlyPicklist(orgId, blueprintId, fieldId), pickList);
		}
	}

	public static void cacheTransitionFields(String orgId, JSONObject transitionDetails)
	{
		JSONArray transitionFields = transitionDetails.optJSONArray("transition_fields");
		// Without a transition_fields array nothing is cached. Otherwise only the id, fields and
		// name are copied into a new object, dropping the rest of transitionDetails.
		if (transitionFields != null)
		{
			String transitionId = transitionDetails.optString("transitionId");
			JSONObject transitionDetailsToCache = new JSONObject();
			transitionDetailsToCache.put("transitionId", transitionId);
			transitionDetailsToCache.put("transition_fields", transitionFields);
			transitionDetailsToCache.put("transition_name", transitionDetails.optString("transition_name"));
			WorkflowRedisCache.cacheResponse(orgId, RedisKeys.forOrchestlyTransitionDetails(orgId, transitionId), transitionDetailsToCache);
		}
	}

	public static JSONObject getTransitionFields(String orgId, String transitionId) throws Exception
	{
		// Returns null when the transition was never cached or its entry expired after 12 hours.
		return WorkflowRedisCache.getCachedResponse(RedisKeys.forOrchestlyTransitionDetails(orgId, transitionId));
	}
}
