package com.zoho.writer.lib.model;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.workflow.orchestly.WorkflowAPIUtils;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the in-memory state of one open resource. Subclasses supply how flags, key pairs, versions
 * and the comment sequence are stored; this class loads them from redis and broadcasts updates.
 */
public abstract class Document {

	private static final Logger LOGGER = Logger.getLogger(Document.class.getName());
	// id of the current resource
	public String docID;
	public String resourceId;

	protected JSONArray contentLock = null;
	
	protected long contentLength = 0;
	
	protected long formatLength = 0;

	/**
	 * collaboration id for the current resource, used to identify the
	 * collaboration group when broadcasting messages.
	 */
	private String collabId = "";
	
	/**
	 * Contains the current version of the document.
	 */
	public Version currentVersion;
	
	/**
	 * Contains the version which was last saved.
	 */
	public Version savedVersion;

	/**
	 * Indicates the state of document revert.
	 * Flag is included for maintaining the current state of the document.
	 */
	protected boolean isRevert = false;

	/**
	 * Indicates the state of document final.
	 * Flag is included for maintaining the current state of the document.
	 */
	protected boolean markAsFinal = false;

	/**
	 * Indicates the state of document version upload.
	 * Flag is included for maintaining the current state of the document.
	 */
	protected boolean isVersionUpload = false;

	/**
	 * Indicates the state of document save failure.
	 * Flag is included for maintaining the current state of the document.
	 */
	protected boolean isSavedFailed = false;

	/**
	 * Indicates the state of document merge.
	 * Flag is included for maintaining the current state of the document.
	 */
	protected boolean isMergeState = false;

	/**
	 * Indicates the state of document trash.
	 * Flag is included for maintaining the current state of the document.
	 */
	protected boolean trashed = false;
	
	/**
	 * When non-null, broadcasts that carry operations also carry this value and the saved version
	 * id.
	 */
	public String docsVersion;

	private String savedVersionId;

	/**
	 * Contains the current versionNo and revisionNo of the user and its time stamp
	 */
	protected JSONObject userLastVerSion = new JSONObject();

	/**
	 * contains the recent revisions of the document.
	 */
	protected Map recentVersions = new LinkedHashMap<String, String>();
	
	/**
	 * Contains the spell check suggestion for the current document.
	 */
	protected Map<String, String> spellCheckSuggestions = new LinkedHashMap<String, String>();

	/**
	 * Contains the contents of the current document.
	 */
	protected Doc doc = new Doc();

	/**
	 * Contains the key pairs stored for the document.
	 */
	private JSONObject keyPairsStored = new JSONObject();

	/**
	 * sequence number for comments
	 */
	protected int comment_sequencenumber = 0;


	public abstract boolean setValueInKeyPair(String key,String value) throws Exception;

	public abstract Object getValueFromKeyPair(String key) throws Exception;

	public abstract boolean removeKeyInKeyPair(String key) throws Exception;

	public abstract String update(DocOpMsg compOp, DocumentDetailsBean userBean, String sessionId) throws Exception;

	public abstract JSONObject save(DocumentDetailsBean userBean, boolean forceOverwrite) throws Exception;
  
	public abstract boolean setContentLockValue(String lockInfo) throws Exception;

	public abstract boolean resetContentLockValue() throws Exception;

	public abstract void setDocInRevertState() throws Exception;

	public abstract void resetDocRevertState() throws Exception;

	public abstract void setDocInFinalState() throws Exception;

	public abstract void resetDocFinalState() throws Exception;

	public abstract boolean isDocInFinalState() throws Exception;

	public abstract void setDocInSaveFailureState() throws Exception;

	public abstract void resetDocSaveFailureState() throws Exception;

	public abstract void setDocInVersionUploadState() throws Exception;

	public abstract void resetDocVersionUploadState() throws Exception;

	public abstract void setDocInMergeState() throws Exception;

	public abstract void resetDocMergeState() throws Exception;

	public abstract void setDocInTrashState() throws Exception;

	public abstract void resetDocTrashState() throws Exception;

	public abstract boolean isDocInTrashState() throws Exception;

	public abstract void setCommentSequenceNumber(int num) throws Exception;

	public abstract int getCommentSequenceNumber() throws Exception;

	public abstract Object getChangesAfter(DocumentDetailsBean userBean, Version fromSaveState,
			Version startSaveState, boolean embediff, String fromvid) throws Exception;

	/**
	 * Reverts the document to the given version.
	 */
	public abstract JSONObject revertVersion(DocumentDetailsBean userBean, String sessionId, boolean isSave, String fromvid) throws Exception;

	/**
	 * sets the current version information of the user in memory.
	 */
	public abstract void setUserLastVerSion(JSONObject userLastVerSionInfo) throws Exception;

	public abstract String getUserLastVersion(String zuid) throws Exception;
	
	public abstract JSONObject getUserLastVersions() throws Exception;


	/**
	 * creates the new revision for the current version.
	 */
	public abstract Version createNewVersion(DocumentDetailsBean userBean) throws Exception;

	/**
	 * Stores the given object itself, so later changes made through the caller's reference show up
	 * here.
	 */
	public void setKeyPairsStored(JSONObject keyPairsStored) {
		this.keyPairsStored = keyPairsStored;
	}

	public JSONObject getKeyPairsStored() {
		return keyPairsStored;
	}

	/**
	 * returns the recent revisions of the document.
	 */
	public Map getRecentRevisions() {
		return recentVersions;
	}

	public void clearRecentRevisions(){
		recentVersions.clear();
	}
	
	/**
	 * Replaces the map reference instead of copying entries; clearRecentRevisions then clears the
	 * caller's map.
	 */
	public void setRecentRevisions(Map recentRevisions){
		recentVersions = recentRevisions;
	}

	/**
	 * Return the contents of the document.
	 *
	 */
	public Doc getDoc() {
		return doc;
	}

	/**
	 * Set the contents of the document.
	 *
	 */
	public void setDoc(Doc doc) {
		this.doc = doc;
	}
	
	/**
	 * @return the collabId
	 */
	public String getCollabId() {
		return collabId;
	}

	/**
	 * @param collabId
	 *            the collabId to set
	 */
	public void setCollabId(String collabId) {
		this.collabId = collabId;
	}

	private LinkedHashMap<String, byte[]> androidImagesInfo = new LinkedHashMap<String, byte[]>();
	private JSONObject webImagesInfo = new JSONObject();
	
	/**
	 * Keeps the caller's map itself, not a copy.
	 */
	public void setAndroidImagesInfo(LinkedHashMap<String, byte[]> imagesInfo) {
		this.androidImagesInfo = imagesInfo;
	}
	
	public LinkedHashMap<String, byte[]> getAndroidImagesInfo() {
		return this.androidImagesInfo;
	}

	/**
	 * Adds the URL under imageName; a later call with the same name replaces the earlier URL.
	 */
	public void setWebImagesInfo(String imageName, String imageUrl) throws Exception {
		this.webImagesInfo.put(imageName, imageUrl);
	}
	
	public JSONObject getWebImagesInfo() throws Exception {
		return this.webImagesInfo;
	}

	/**
	 * Initialize document properties in memory from values in redis. If value is not available in redis 
	 * then try to decode from filestore for versions and comment sequence number. If document is not present in redis,
	 * update redis and return the latest doc version. 
	 * @param userBean
	 * @param document
	 * @throws Exception
	 */
	public void initJedisValues(DocumentDetailsBean userBean, Document document) throws Exception {
		String currentZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		userBean.getOwnerZuidString();
		String resourceId = userBean.getResourceId();

		Version documentVersion = null;
		CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();

		LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} INIT JEDIS VALUES TO DOCUMENT STARTED ",
				new Object[] { currentZuid, docId });

		// The indices read below (0 version, 1 comment sequence, 2 key pairs) follow this array's
		// order, so both must change together.
		String[] redisKeys = { RedisKeys.forVersion(resourceId), RedisKeys.forCommentSequece(resourceId),
				RedisKeys.forKeyPairs(resourceId) };
		List<String> redisValues = redisApi.getMultipleStringValues(redisKeys);
		
		// Fetch version from redis and decode it or set the fetched latest version to redis and document version.
		String version = redisValues.get(0);
		LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} VERSION FROM REDIS IS {2} ",
				new Object[] { currentZuid, docId, version });
		// No cached version: the latest version is rebuilt and written back, and it also becomes
		// savedVersion. Within this method, savedVersion is set only on this path.
		if (version == null) {
			documentVersion = RedisUtil.initLatestVersionInRedis(userBean);
			redisApi.setStringValue(RedisKeys.forVersion(resourceId), documentVersion.toString());
			document.savedVersion = documentVersion;
			LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  VERSION {2}  FROM FILESTORE SET TO REDIS ",
					new Object[] { currentZuid, docId, documentVersion });
		} else {
			documentVersion = Version.fromRedisVersion(version);
		}
		
		// Fetch comment sequence from redis, if null set max number from filestore property to redis.
		String commentSequenceNumber = redisValues.get(1);
		LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} COMMENT SEQUENCE FROM REDIS IS {2} ",
				new Object[] { currentZuid, docId, commentSequenceNumber });
		// A missing sequence falls back to the highest stored sequence number. A cached value that
		// is not an integer makes parseInt throw NumberFormatException.
		if (commentSequenceNumber == null) {
			commentSequenceNumber = CommentUtil.getMaxSequenceNumber(userBean) + "";
			redisApi.setStringValue(RedisKeys.forCommentSequece(resourceId), commentSequenceNumber);
		}
		document.setCommentSequenceNumber(Integer.parseInt(commentSequenceNumber));
		
		String keyPair = redisValues.get(2);
		RedisUtil.setVersionNoInRedis(document, keyPair, userBean);
		// If memory already holds a newer version than redis, this load is stale. The document is
		// dropped from memory and WriterException 413 is thrown, so currentVersion never moves
		// backwards.
		if (document.currentVersion != null && documentVersion.isLessThan(document.currentVersion)) {
			// this is an old request
			DocumentCollections.removeDocumentInMemory(userBean);
			throw new WriterException(413);
		}
		// Assigned only after the staleness check, so a rejected request leaves currentVersion as
		// it was.
		document.currentVersion = documentVersion;
		RedisUtil.updateDocumentPropertyValues(userBean, null, null, document, documentVersion);
		
		// Workflow info is read outside the batched keys. It is cached only when the lookup
		// returns non-null; a null result leaves the key unset, so the lookup repeats on the next
		// init.
		String workflowInfoStr = redisApi.getStringValue(RedisKeys.forWorkflowInfo(resourceId));
		if (workflowInfoStr == null) {
			LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} WORKFLOWINFO : NULL. SO CACHING ITS VALUE ",
					new Object[] { currentZuid, docId });
			JSONObject workflowInfo = WorkflowAPIUtils.getWorkflowInfoFromDfile(userBean);
			if (workflowInfo != null) {
				redisApi.setStringValue(RedisKeys.forWorkflowInfo(resourceId), workflowInfo.toString());
			}
		}
		
		LOGGER.log(Level.INFO,
				"  ZUID: {0}  DOCID: {1} INIT JEDIS VALUES DOCUMENT COMPLETED, AFTER INIT JEDIS DOCUMENT CURRENT VERSION : {2} ",
				new Object[] { currentZuid, docId, document.currentVersion });

	}
	/**
	 * Send message to collaborators calling wms api to broadcast.
	 * @param compOp
	 * @throws Exception
	 */
	public void sendMCMessage(DocOpMsg compOp) throws Exception {
		// Hashtable rejects null keys and values, which is why mc is put only when present. Every
		// other value put here must be non-null or put throws NullPointerException.
		Hashtable hashTable = new Hashtable();
		hashTable.put("ACTION", "UPDATESEG");
		if(compOp.getMc()!= null) {
			hashTable.put("mc", compOp.getMc());
		}
		// currentVersion must be set, for example by initJedisValues, before broadcasting.
		Version verObj=currentVersion;
		hashTable.put("SESSIONID",compOp.getSessionId());
		hashTable.put("REVISION", verObj.revision);
		hashTable.put("VERSION", String.valueOf(verObj.version));
		hashTable.put("comment_sequence_number", getCommentSequenceNumber());
		// A locked-by message goes only to the current user's own sessions, with collab id and
		// user details added. Otherwise it goes to the whole collaboration group. Send failures in
		// either branch are logged, not rethrown.
		if(compOp.isLockedBy()) {
			try {
				hashTable.put("COLLABID", collabId);
				hashTable.put("zuid", compOp.getCurrentUserZuidString());
				hashTable.put("uname", compOp.getUserName());	
				ZWApiFactory.getInstance().getZWWmsApi().sendCustomMessage(compOp.getCurrentUserZuidString(), hashTable);
			}catch(Exception e) {
				LOGGER.log(Level.WARNING, ""+"ZUID: "+compOp.getCurrentUserZuidString()+" DOCID: "+compOp.getDocId()+"WMS SEND MESSAGE COUNT EXCEEDS - REJECTEDEXECUTIONEXCEPTION Exception: ",e);
			}
			LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} BROADCAST TO CURRENT USER TO UPDATE OTHER SESSIONS {2} ",
					new Object[] { compOp.getCurrentUserZuidString(), compOp.getDocId(), verObj });
		} else {
			try {
				ZWApiFactory.getInstance().getZWWmsApi().sendMessage(getCollabId(),compOp.getCurrentUserZuidString(), hashTable);
				LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} MC MESSAGE BROADCAST TO ALL COLLABORATORS ",
						new Object[] { compOp.getCurrentUserZuidString(), compOp.getDocId()});
			}catch(Exception e) {
				LOGGER.log(Level.WARNING, ""+"ZUID: "+compOp.getCurrentUserZuidString()+" DOCID: "+compOp.getDocId()+" WMS SEND MESSAGE COUNT EXCEEDS - REJECTEXECUTION_EXCEPTION Exception: ",e);
			}
		}
	}
	/**
	 * Send the operations of the message to collaborators by calling                      
	 * wms api to broadcast.
	 * @param compOp
	 * @throws Exception
	 */
	public void sendOpsMessage(DocOpMsg compOp) throws Exception {
		DocOpBuffer clientOps = compOp.getOperations();
		Version verObj=currentVersion;
		Hashtable hashTable = new Hashtable();
		
		// Redact true and redact false both send the same REDACTSYNC message and return early,
		// without version, ops or comment sequence. Only a null redact flag reaches the update
		// broadcast. These sends are outside a try, so their failures propagate to the caller.
		if(compOp.getRedact() != null && compOp.getRedact() == true) {
			hashTable.put("COLLABID", collabId);
			hashTable.put("SESSIONID", compOp.getSessionId());
			hashTable.put("zuid", compOp.getCurrentUserZuidString());
			hashTable.put("uname", compOp.getUserName());
			hashTable.put("ACTION", "REDACTSYNC");
			ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId,compOp.getCurrentUserZuidString(), hashTable);
			return;
		}
		else if(compOp.getRedact() != null && compOp.getRedact() == false) {
			hashTable.put("COLLABID", collabId);
			hashTable.put("SESSIONID", compOp.getSessionId());
			hashTable.put("zuid", compOp.getCurrentUserZuidString());
			hashTable.put("uname", compOp.getUserName());
			hashTable.put("ACTION", "REDACTSYNC");
			ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId,compOp.getCurrentUserZuidString(), hashTable);
			return;
		} else {
			hashTable.put("ACTION", "UPDATESEG");
		}

		hashTable.put("REVISION", verObj.revision);
		hashTable.put("VERSION", ""+verObj.version);
		hashTable.put("SESSIONID", compOp.getSessionId());
		hashTable.put("comment_sequence_number", getCommentSequenceNumber());
		// CONTENTLOCK overrides the UPDATESEG action set above; the rest of the payload stays the
		// same.
		if (compOp.isContentLock()) {
			hashTable.put("ACTION", "CONTENTLOCK");
		}
		if(compOp.getMc() != null) {
			hashTable.put("mc", compOp.getMc());
	     }
		if(clientOps != null) {
			JSONArray composedOps = DocOpBuilder.toJSONArray(clientOps);
			// large operation sets are not sent inline; clients fetch them instead
			if (composedOps.toString().length() > 10000) {
					hashTable.put("FETCHOPS", "true");
			} else {
				hashTable.put("COMPOSEDOP", composedOps);
			}
			// With docsVersion set, the saved version id must also be non-null, because Hashtable
			// rejects null values.
			if(this.docsVersion != null) {
				hashTable.put("DOCS_VERSION",this.docsVersion);
				hashTable.put("VERSION_ID",this.getSavedVersionId());
			}
		}

		// Same routing as in sendMCMessage: own sessions only when locked-by, otherwise the
		// collaboration group. Failures are logged, not rethrown.
		if(compOp.isLockedBy()) {
			try {
				hashTable.put("COLLABID", collabId);
				hashTable.put("zuid", compOp.getCurrentUserZuidString());
				hashTable.put("uname", compOp.getUserName());
				ZWApiFactory.getInstance().getZWWmsApi().sendCustomMessage(compOp.getCurrentUserZuidString(), hashTable);
			}catch(Exception e) {
				LOGGER.log(Level.WARNING, ""+"ZUID: "+compOp.getCurrentUserZuidString()+" DOCID: "+compOp.getDocId()+"WMS SEND MESSAGE COUNT EXCEEDS - REJECTEDEXECUTIONEXCEPTION Exception: ",e);
			}
			LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} BROADCAST TO CURRENT USER TO UPDATE OTHER SESSIONS {2} ",
					new Object[] { compOp.getCurrentUserZuidString(), compOp.getDocId(), verObj });
		} else {
			try {
				ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId,compOp.getCurrentUserZuidString(), hashTable);
			}catch(Exception e) {
				LOGGER.log(Level.WARNING, ""+"ZUID: "+compOp.getCurrentUserZuidString()+" DOCID: "+compOp.getDocId()+"WMS SEND MESSAGE COUNT EXCEEDS - REJECTEDEXECUTIONEXCEPTION Exception: ",e);
			}
			LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} BROADCAST TO ALL COLLABORATORS {2} ",
					new Object[] { compOp.getCurrentUserZuidString(), compOp.getDocId(), verObj });
		}
	}
	
	public abstract Version getLatestCurrentVersion() throws Exception;
	
	public boolean isMarkAsFinal() {
		return markAsFinal;
	}

	public void setMarkAsFinal(boolean markAsFinal) {
		this.markAsFinal = markAsFinal;
	}

	/**
	 * set saved version ID in memory
	 * 
	 * @throws Exception
	 */
	public void setSavedVersionId(String versionId) throws Exception {
		this.savedVersionId = versionId;
	}

	/**
	 * get saved version ID in memory
	 * 
	 * @throws Exception
	 */
	public String getSavedVersionId() throws Exception {
		return this.savedVersionId;
	}
}
