/*
 * Keeps a shared in-process map from resource id to Document and refreshes entries from Redis each
 * time they are requested. A miss builds a RedisDocument only when the file store reports at least
 * one version, fills it through initJedisValues and caches it. A hit reads four keys in one
 * batched call, back-fills missing comment-sequence and workflow values, and copies the stored
 * flags onto the cached object. removeDocument clears both the map entry and the Redis keys, while
 * removeDocumentInMemory clears only the map entry.
 */
package com.zoho.writer.lib.model;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.model.api.DocumentCollectionsInterface;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.WMSUtil;
import com.zoho.writer.lib.workflow.orchestly.WorkflowAPIUtils;

import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedisDocumentBuilder extends Hashtable<String, Document> implements DocumentCollectionsInterface
{
	/**
	 * All methods use this static instance, not the receiver, so every instance shares one map.
	 * Because it is a Hashtable, a null resource id throws NullPointerException.
	 */
	private static RedisDocumentBuilder documentsCollections = new RedisDocumentBuilder();
	private static Logger logger = Logger.getLogger(RedisDocumentBuilder.class.getSimpleName());
	
	@Override
	public synchronized Document getDocument(DocumentDetailsBean userBean) throws Exception 
	{
		String docId = userBean.getDocumentId();
		String currentUserZuidStr = userBean.getCurrentUserZuidString();
		String authorZuid = userBean.getOwnerZuidString();
		String resourceId = userBean.getResourceId();
		Document document = documentsCollections.get(resourceId);
		if (document == null)
		{
			logger.log(Level.INFO, "ZUID: {0}, DOCID: {1} REDIS DOCUMENT NOT PRESENT IN REDIS COLLECTION, SO INITIALIZING FROM FILESTORE", new Object[] { currentUserZuidStr, docId });
			ZWFileApi fapi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			// With zero versions, null is returned and nothing is cached, so the next call asks
			// the file store again.
			if (fapi.getNoOfVersions(authorZuid, docId) == 0)
			{
				logger.log(Level.INFO, "ZUID: {0}, DOCID: {1} NO OF VERSIONS == 0, SO RETURNING DOCUMENT AS NULL",new Object[] { currentUserZuidStr, docId });
				return document;
			}
			document = new RedisDocument();
			document.docID = docId;
			document.resourceId = resourceId;
			String collabId = WMSUtil.getCollaborationID(userBean);
			document.setCollabId(collabId);
			document.initJedisValues(userBean, document);
			documentsCollections.put(resourceId, document);
		}
		else
		{
			logger.log(Level.INFO, "REDIS DOCUMENT ALREADY PRESENT IN MEMORY, SO UPDATING ONLY THE PROPERTIES");
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			// The values come back in key order, so indexes 0 to 3 below are properties, version,
			// comment sequence and key pairs. Reordering this array breaks those reads.
			String[] redisKeys = {RedisKeys.forProperties(resourceId), RedisKeys.forVersion(resourceId),RedisKeys.forCommentSequece(resourceId), RedisKeys.forKeyPairs(resourceId)};
    		List<String> redisValues = redisApi.getMultipleStringValues(redisKeys);
    		String propertyStr = redisValues.get(0);
    		String redisVer = redisValues.get(1);
    		String commentSequence = redisValues.get(2);
    		logger.log(Level.INFO, "PROPERTIES IN REDIS. {0}, VERSION:{1}, COMMENT SEQUENCE:{2}", new Object[]{ propertyStr, redisVer, commentSequence });
    		// A missing or "0" sequence is recomputed from the stored comments and written back,
    		// so later calls read it straight from Redis. A non-numeric stored value makes
    		// parseInt throw.
    		if(commentSequence == null || "0".equals(commentSequence))
    		{
    			commentSequence = CommentUtil.getMaxSequenceNumber(userBean)+"";
    			redisApi.setStringValue(RedisKeys.forCommentSequece(resourceId), commentSequence);
    		}
    		document.setCommentSequenceNumber(Integer.parseInt(commentSequence));
    		String keyPair = redisValues.get(3);
			RedisUtil.setVersionNoInRedis(document, keyPair, userBean);
			String workflowInfoStr = redisApi.getStringValue(RedisKeys.forWorkflowInfo(resourceId));
			// Workflow info is fetched only when it is absent, and it is stored only if one is
			// found.
			if(workflowInfoStr == null)
			{
				logger.log(Level.INFO, "  ZUID: {0}  DOCID: {1} WORKFLOWINFO : NULL. SO CACHING ITS VALUE ", new Object[]{ currentUserZuidStr, docId });
				JSONObject workflowInfo = WorkflowAPIUtils.getWorkflowInfoFromDfile(userBean);
				if(workflowInfo != null)
				{
					redisApi.setStringValue(RedisKeys.forWorkflowInfo(resourceId),workflowInfo.toString());	
				}
			}
			// Flags are copied only when both the properties and the version key exist. Otherwise
			// the document is reloaded through initJedisValues, as on a miss.
			if (propertyStr != null && redisVer != null)
			{
				JSONObject propertyObj = new JSONObject(propertyStr);
				document.isRevert = propertyObj.optBoolean("ISREVERT", false);
				document.isVersionUpload = propertyObj.optBoolean("ISVERSIONUPLOAD", false);
				document.isSavedFailed = propertyObj.optBoolean("SAVE_FAILURE", false);
				document.contentLock = new JSONArray(propertyObj.optString("LOCKS", "[]"));
				document.setMarkAsFinal(propertyObj.optBoolean("MARKAS_FINAL", false));
				document.trashed = propertyObj.optBoolean("TRASHED", false);
			}
			else
			{
				document.initJedisValues(userBean, document);
			}
		}
		logger.log(Level.INFO, "DOCUMENT FROM DOCUMENT COLLECTION - SAVED VERSION = {0}, CURRENT VERSION = {1}",
				new Object[] { document.savedVersion, document.currentVersion });
		return document;
	}
	
	@Override
	public void removeDocument(DocumentDetailsBean userBean)
	{
		String resourceId = userBean.getResourceId();
		String currentUserZuidStr = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		// The three steps run in order inside one try, so if deleting the Redis keys throws, the
		// temporary file is left. The exception is logged and not rethrown.
		try{
			documentsCollections.remove(resourceId);
			RedisUtil.removeDocumentKeys(resourceId);
			RedisUtil.deleteLargeOpTempDFile(userBean);
		}
		catch(Exception e){
			logger.log(Level.WARNING,"EXCEPTION WHILE CLEARING DATA IN REDIS",e);
		}
	}
	
	@Override
	public void removeDocumentInMemory(DocumentDetailsBean userBean)
	{
		// The Redis keys are kept, and the next getDocument for this resource takes the miss path.
		documentsCollections.remove(userBean.getResourceId());
	}	
}
