/*
 * Caches one Document per resource ID in a single static map shared by all instances. getDocument
 * builds and stores a RedisDocument on the first request, but only when the filestore holds at
 * least one version of the document. On later requests it refreshes the cached Document from the
 * Redis keys for properties, version, comment sequence, key pairs and workflow info.
 * removeDocument clears both the map entry and the Redis-side data, while removeDocumentInMemory
 * clears only the map entry.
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

/** Collects all redis documents into one single place. Used for: GET/SET JSON 
  * documents from {@link CacheAPI}. 
  */
public class RedisDocumentBuilder extends Hashtable<String, Document> implements DocumentCollectionsInterface {

	/** Document Collections container*/
	private static RedisDocumentBuilder documentsCollections = new RedisDocumentBuilder();
	private static Logger logger = Logger.getLogger(RedisDocumentBuilder.class.getSimpleName()); 

	/** Get the Document from the redis collection. If its not already present,
	  * a new one is created and added into the collection. 
 	  * @param userBean DocumentDetailsBean object.
 	  * @return redis Document.
	  */
	@Override
	public synchronized Document getDocument(DocumentDetailsBean userBean) throws Exception {
		String docId = userBean.getDocumentId();
		String currentUserZuidStr = userBean.getCurrentUserZuidString();
		String authorZuid = userBean.getOwnerZuidString();
		String resourceId = userBean.getResourceId();
		// The cache is keyed by resource ID, not document ID, and all instance methods read and
		// write the static map rather than this.
		Document document = documentsCollections.get(resourceId);
		if (document == null) {
			logger.log(Level.INFO, "ZUID: {0}, DOCID: {1} REDIS DOCUMENT NOT PRESENT IN REDIS COLLECTION, SO INITIALIZING FROM FILESTORE", new Object[]{currentUserZuidStr, docId});
			ZWFileApi fapi=ZWApiFactory.getInstance().getZWFileApi(userBean);
			// With zero versions, null is returned and nothing is cached, so the next call checks
			// the filestore again.
			if(fapi.getNoOfVersions(authorZuid, docId) == 0){
				logger.log(Level.INFO, "ZUID: {0}, DOCID: {1} NO OF VERSIONS == 0, SO RETURNING DOCUMENT AS NULL", new Object[]{currentUserZuidStr, docId});
				return document;
			}
			// The entry is put into the map only after initJedisValues returns, so an exception
			// there leaves nothing cached.
			document = new RedisDocument();
			document.docID = docId;
			document.resourceId = resourceId;
			String collabId = WMSUtil.getCollaborationID(userBean);
			document.setCollabId(collabId);
			document.initJedisValues(userBean,document);
			documentsCollections.put(resourceId, document);
		} else {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			// All four keys come back in one call, and the list positions 0 to 3 follow this array
			// order.
			String keys [] = {RedisKeys.forProperties(resourceId),RedisKeys.forVersion(resourceId),RedisKeys.forCommentSequece(resourceId),RedisKeys.forKeyPairs(resourceId)};
			List<String> redisValues  = redisApi.getMultipleStringValues(keys);
			String propertyStr = redisValues.get(0);
			String redisVer = redisValues.get(1);
			String commentSequence = redisValues.get(2);
			logger.log(Level.INFO, "PROPERTIES IN REDIS. {0}, VERSION:{1}, COMMENT SEQUENCE:{2}", new Object[]{propertyStr,redisVer,commentSequence});
			// A missing or "0" sequence is recomputed from the comments and written back. A stored
			// value of, for example, "12" is used as is, and parseInt then gives 12.
			if(commentSequence == null || "0".equals(commentSequence)) {
				commentSequence = ""+CommentUtil.getMaxSequenceNumber(userBean);
				redisApi.setStringValue(RedisKeys.forCommentSequece(resourceId), commentSequence);
			}
			document.setCommentSequenceNumber(Integer.parseInt(commentSequence));
			String keyPair = redisValues.get(3);
			RedisUtil.setVersionNoInRedis(document,keyPair,userBean);
			// Workflow info is fetched on its own and only filled when absent; its value is not
			// applied to the Document here.
			String workflowInfoStr = redisApi.getStringValue(RedisKeys.forWorkflowInfo(resourceId));
			if(workflowInfoStr == null) {
				logger.log(Level.INFO, "  ZUID: {0}  DOCID: {1} WORKFLOWINFO : NULL. SO CACHING ITS VALUE ", new Object[]{currentUserZuidStr,docId});
				JSONObject workflowInfo = WorkflowAPIUtils.getWorkflowInfoFromDfile(userBean);	
				if(workflowInfo != null) {
					redisApi.setStringValue(RedisKeys.forWorkflowInfo(resourceId), workflowInfo.toString());
				}
					
			}
			
			// Both properties and version must exist; if either is missing, the Document is
			// reinitialized from scratch through initJedisValues.
			if (propertyStr != null && redisVer != null) {
				JSONObject propertyObj = new JSONObject(propertyStr);
				document.isRevert = propertyObj.optBoolean("ISREVERT", false);
				document.isVersionUpload = propertyObj.optBoolean("ISVERSIONUPLOAD", false);
				document.isSavedFailed = propertyObj.optBoolean("SAVE_FAILURE", false);
				// LOCKS is stored as a JSON array string, and when absent the "[]" default yields
				// an empty array.
				document.contentLock = new JSONArray(propertyObj.optString("LOCKS", "[]"));
				document.trashed = propertyObj.optBoolean("TRASHED", false);
			}
			else {
				document.initJedisValues(userBean,document);
			}
		}
		logger.log(Level.INFO, "DOCUMENT FROM DOCUMENT COLLECTION - SAVED VERSION = {0}, CURRENT VERSION = {1}", new Object[]{document.savedVersion, document.currentVersion});
		return document;
	}

	/** Removes the redis document from the collection. 
 	  * @param userBean DocumentDetailsBean object.
	  */
	@Override
	public void removeDocument(DocumentDetailsBean userBean) {
		String resourceId = userBean.getResourceId();
		// The steps run in order inside one try, so a failure while removing the Redis keys skips
		// the temp-file deletion; the exception is only logged.
		try {
			documentsCollections.remove(resourceId);
			RedisUtil.removeDocumentKeys(resourceId);
			RedisUtil.deleteLargeOpTempDFile(userBean);
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION WHILE CLEARING DATA IN REDIS", e);
		}
	}

	/**
	 * Removes the redis document from the collection only in memory. 
 	  * @param userBean DocumentDetailsBean object.
	 */
	@Override
	public void removeDocumentInMemory(DocumentDetailsBean userBean) {
		// The Redis keys stay. A later getDocument finds no entry and rebuilds the Document
		// through the filestore path.
		documentsCollections.remove(userBean.getResourceId());
	}
}
