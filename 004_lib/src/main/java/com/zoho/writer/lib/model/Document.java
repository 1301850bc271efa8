/*
 * Holds the shared in-memory state of an open document and leaves storage-specific behaviour to
 * subclasses, such as saving, updating, reverting, state flags and key pairs. initJedisValues
 * loads the version, comment sequence number and key pairs from the document cache. It rebuilds
 * any missing entry from stored data and stops the load when the cached version is behind the
 * in-memory one. sendMCMessage and sendOpsMessage build Hashtable payloads from currentVersion,
 * the comment sequence number and the message, and pass them to the WMS API, addressed either to
 * the current user alone or to the collab group. currentVersion must be set before either send is
 * called.
 */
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

public abstract class Document {

   private static final Logger LOGGER = Logger.getLogger(Document.class.getName());
   public String docID;
   public String resourceId;
   /**
    * The send methods stamp this version into outgoing payloads; every successful initJedisValues
    * run overwrites it with the cached version.
    */
   public Version currentVersion;
   /**
    * initJedisValues sets this only when the cache had no version and one was rebuilt from stored
    * data.
    */
   public Version savedVersion;
   public String docsVersion;
   private String savedVersionId;

   // Instance variables
   protected JSONArray contentLock = null;
   protected long contentLength = 0;
   protected long formatLength = 0;
   /**
    * Empty string until set; non-locked broadcasts are addressed to this id, and it is also copied
    * into payloads as COLLABID.
    */
   private String collabId = "";
   protected boolean isRevert = false;
   protected boolean markAsFinal = false;
   protected boolean isVersionUpload = false;
   protected boolean isSavedFailed = false;
   protected boolean isMergeState = false;
   protected boolean trashed = false;
   protected JSONObject userLastVerSion = new JSONObject();
   /**
    * Raw map shared by reference: getRecentRevisions returns it as is, so callers that change it
    * change the document's state, and setRecentRevisions replaces it outright.
    */
   protected Map recentVersions = new LinkedHashMap();
   protected Map<String,String> spellCheckSuggestions = new LinkedHashMap();
   protected Doc doc = new Doc();
   /**
    * setKeyPairsStored replaces this object as a whole rather than merging into it.
    */
   private JSONObject keyPairsStored = new JSONObject();
   protected int comment_sequencenumber = 0;
   /**
    * Maps image name to raw bytes; LinkedHashMap keeps insertion order for anyone iterating it.
    */
   private LinkedHashMap<String,byte[]> androidImagesInfo = new LinkedHashMap<String,byte[]>();
   /**
    * Maps image name to URL; setWebImagesInfo puts one entry at a time, so a repeated name
    * overwrites the earlier URL.
    */
   private JSONObject webImagesInfo = new JSONObject();

   public abstract boolean setValueInKeyPair(String key, String value) throws Exception;

   public abstract Object getValueFromKeyPair(String key) throws Exception;

   public abstract boolean removeKeyInKeyPair(String key) throws Exception;

   public abstract String update(DocOpMsg param0, DocumentDetailsBean param1, String param2) throws Exception;

   public abstract JSONObject save(DocumentDetailsBean param0, boolean param1) throws Exception;

   public abstract boolean setContentLockValue(String param0) throws Exception;

   public abstract boolean resetContentLockValue() throws Exception;

   public abstract void setDocInRevertState() throws Exception;

   public abstract void resetDocRevertState() throws Exception;

   public abstract void setDocInSaveFailureState() throws Exception;

   public abstract void resetDocSaveFailureState() throws Exception;

   public abstract void setDocInVersionUploadState() throws Exception;

   public abstract void resetDocVersionUploadState() throws Exception;

   public abstract void setDocInMergeState() throws Exception;

   public abstract void resetDocMergeState() throws Exception;

   public abstract void setDocInTrashState() throws Exception;

   public abstract void resetDocTrashState() throws Exception;

   public abstract boolean isDocInTrashState() throws Exception;

   public abstract void setCommentSequenceNumber(int param0) throws Exception;

   public abstract int getCommentSequenceNumber() throws Exception;

   public abstract Object getChangesAfter(DocumentDetailsBean param0, Version param1, Version param2, boolean param3,
      String param4) throws Exception;

   public abstract JSONObject revertVersion(DocumentDetailsBean param0, String param1, boolean param2, String param3)
      throws Exception;

   public abstract void setUserLastVerSion(JSONObject param0) throws Exception;

   public abstract String getUserLastVersion(String param0) throws Exception;

   public abstract JSONObject getUserLastVersions() throws Exception;

   public abstract Version createNewVersion(DocumentDetailsBean param0) throws Exception;

   public void setKeyPairsStored(JSONObject keyPairsStored) {
      this.keyPairsStored = keyPairsStored;
   }

   public JSONObject getKeyPairsStored() {
      return this.keyPairsStored;
   }

   public Map getRecentRevisions() {
      return this.recentVersions;
   }

   public void clearRecentRevisions() {
      this.recentVersions.clear();
   }

   public void setRecentRevisions(Map recentRevisions) {
      this.recentVersions = recentRevisions;
   }

   public Doc getDoc() {
      return this.doc;
   }

   public void setDoc(Doc doc) {
      this.doc = doc;
   }

   public String getCollabId() {
      return this.collabId;
   }

   public void setCollabId(String collabId) {
      this.collabId = collabId;
   }

   public void setAndroidImagesInfo(LinkedHashMap<String, byte[]> info) {
      this.androidImagesInfo = info;
   }

   public LinkedHashMap<String, byte[]> getAndroidImagesInfo() {
      return this.androidImagesInfo;
   }

   public void setWebImagesInfo(String imgName, String imgUrl) throws Exception {
      this.webImagesInfo.put(imgName, imgUrl);
   }

   public JSONObject getWebImagesInfo() throws Exception {
      return this.webImagesInfo;
   }

   
   /**
    * Works on the document argument, not on this, and sets its currentVersion, so it has to run
    * before the send methods. On a cache miss for the version or the comment sequence number, the
    * value is rebuilt from stored data and written back so later loads hit the cache.
    */
   public void initJedisValues(DocumentDetailsBean userBean, Document document) throws Exception {
      String currentZuid = userBean.getCurrentUserZuidString();
      String docId = userBean.getDocumentId();
      userBean.getOwnerZuidString();
      String resourceId = userBean.getResourceId();
      CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
      LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} INIT JEDIS VALUES TO DOCUMENT STARTED ",
         new Object[]{currentZuid, docId});
      String version;
      // All three keys are read in one multi-get and the values are taken back by position: 0 is
      // the version, 1 the comment sequence, 2 the key pairs. Reordering this array means changing
      // the indexes below.
      String[] redisKeys = {    RedisKeys.forVersion(resourceId), RedisKeys.forCommentSequece(resourceId), RedisKeys.forKeyPairs(resourceId)  };
      List<String> redisValues = redisApi.getMultipleStringValues(redisKeys);
      version = redisValues.get(0);
      LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} VERSION FROM REDIS IS {2} ",
         new Object[]{currentZuid, docId, version});
      Version documentVersion = null;
      if (version == null) {
         documentVersion = RedisUtil.initLatestVersionInRedis(userBean);
         redisApi.setStringValue(RedisKeys.forVersion(resourceId), documentVersion.toString());
         document.savedVersion = documentVersion;
         LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  VERSION {2}  FROM FILESTORE SET TO REDIS ",
            new Object[]{currentZuid, docId, documentVersion});
      } else {
         documentVersion = Version.fromRedisVersion(version);
      }
      String commentSequenceNumber = redisValues.get(1);
      LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} COMMENT SEQUENCE FROM REDIS IS {2} ",
         new Object[]{currentZuid, docId, commentSequenceNumber});
      if (commentSequenceNumber == null) {
         // Concatenating with an empty string turns the max sequence number into the string form
         // the cache stores; Integer.parseInt below throws NumberFormatException if a cached value
         // is not a plain integer.
         commentSequenceNumber = "" + CommentUtil.getMaxSequenceNumber(userBean);
         redisApi.setStringValue(RedisKeys.forCommentSequece(resourceId), commentSequenceNumber);
      }
      document.setCommentSequenceNumber(Integer.parseInt(commentSequenceNumber));
      String keyPair = redisValues.get(2);
      // On a cache miss the key-pair value is null and is passed on as it is.
      RedisUtil.setVersionNoInRedis(document, keyPair, userBean);
      // Here error checking for realtime concurreny
      if ((document.currentVersion != null) && (documentVersion.isLessThan(document.currentVersion))) {
         DocumentCollections.removeDocumentInMemory(userBean);
         throw new WriterException(413);
      }
      document.currentVersion = documentVersion;
      RedisUtil.updateDocumentPropertyValues(userBean, null, null, document, documentVersion);
      String workflowInfoStr = redisApi.getStringValue(RedisKeys.forWorkflowInfo(resourceId));
      // Workflow info is read from the file only on a cache miss; if the file yields null nothing
      // is cached, so the next load reads the file again.
      if (workflowInfoStr == null) {
         LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} WORKFLOWINFO : NULL. SO CACHING ITS VALUE ",
            new Object[]{currentZuid, docId});
         JSONObject workflowInfo = WorkflowAPIUtils.getWorkflowInfoFromDfile(userBean);
         if (workflowInfo != null) {
            redisApi.setStringValue(RedisKeys.forWorkflowInfo(resourceId),
               workflowInfo.toString());
         }
      }
      LOGGER.log(Level.INFO,
         "  ZUID: {0}  DOCID: {1} INIT JEDIS VALUES DOCUMENT COMPLETED, AFTER INIT JEDIS DOCUMENT CURRENT VERSION : {2} ",
         new Object[]{currentZuid, docId, document.currentVersion});
   }

   
   /**
    * Sends an UPDATESEG notice carrying the version, comment sequence number and migration version
    * but no operations. Hashtable rejects null values, which is why mc is added only when present;
    * every other value put here must be non-null or put throws.
    */
   public void sendMCMessage(DocOpMsg msg) throws Exception {
	   Hashtable<Object, Object> hashTable = new Hashtable<Object, Object>();
	   hashTable.put("ACTION", "UPDATESEG");
	   if (msg.getMc() != null) {
		   hashTable.put("mc", msg.getMc());
	   }
	   // A null currentVersion makes the puts below throw, so it must have been set beforehand.
	   Version verObj = this.currentVersion;
	   hashTable.put("SESSIONID", msg.getSessionId());
	   hashTable.put("REVISION", verObj.revision);
	   hashTable.put("VERSION", String.valueOf(verObj.version));
	   hashTable.put("comment_sequence_number", this.getCommentSequenceNumber());
	   hashTable.put("CONTENT_MIGRATION_VERSION", DocumentMigration.getLatestMigrationVersion());
	   // A locked-by message goes through sendCustomMessage to the current user's ZUID alone, with
	   // COLLABID, zuid and uname added to the payload; otherwise sendMessage addresses the collab
	   // group.
	   if (msg.isLockedBy()) {
		   try {
			   hashTable.put("COLLABID", this.collabId);
			   hashTable.put("zuid", msg.getCurrentUserZuidString());
			   hashTable.put("uname", msg.getUserName());
			   ZWApiFactory.getInstance().getZWWmsApi()
				   .sendCustomMessage(msg.getCurrentUserZuidString(), hashTable);
		   } catch (Exception e) {
			   // Send failures are logged and swallowed, so the caller is never told that the
			   // notice was not delivered.
			   LOGGER.log(Level.WARNING, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
				   + "WMS SEND MESSAGE COUNT EXCEEDS - REJECTEDEXECUTIONEXCEPTION Exception: ", e);
		   }
		   LOGGER.log(Level.INFO,
			   "  ZUID: {0}  DOCID: {1} BROADCAST TO CURRENT USER TO UPDATE OTHER SESSIONS {2} ",
			   new Object[]{msg.getCurrentUserZuidString(), msg.getDocId(), verObj});
	   } else {
		   try {
			   ZWApiFactory.getInstance().getZWWmsApi().sendMessage(this.getCollabId(),
				   msg.getCurrentUserZuidString(), hashTable);
			   LOGGER.log(Level.INFO,
				   "  ZUID: {0}  DOCID: {1} MC MESSAGE BROADCAST TO ALL COLLABORATORS ",
				   new Object[]{msg.getCurrentUserZuidString(), msg.getDocId()});
		   } catch (Exception e) {
			   LOGGER.log(Level.WARNING, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
				   + " WMS SEND MESSAGE COUNT EXCEEDS - REJECTEXECUTION_EXCEPTION Exception: ", e);
		   }
	   }

   }

   
   /**
    * Builds one of two payloads: a REDACTSYNC notice when the message carries a redact flag, or an
    * update carrying the version and any client operations.
    */
   public void sendOpsMessage(DocOpMsg msg) throws Exception {
	   DocOpBuffer clientOps = msg.getOperations();
	   Version verObj = this.currentVersion;
	   Hashtable<Object, Object> hashTable = new Hashtable<Object, Object>();
	   // Whether the flag is true or false, only the REDACTSYNC notice is sent and the method
	   // returns. These sends are not wrapped in try, so unlike the later ones a send failure
	   // reaches the caller.
	   if (msg.getRedact() != null && msg.getRedact()) {
		   hashTable.put("COLLABID", this.collabId);
		   hashTable.put("SESSIONID", msg.getSessionId());
		   hashTable.put("zuid", msg.getCurrentUserZuidString());
		   hashTable.put("uname", msg.getUserName());
		   hashTable.put("ACTION", "REDACTSYNC");
		   ZWApiFactory.getInstance().getZWWmsApi().sendMessage(this.collabId, msg.getCurrentUserZuidString(),
			   hashTable);
		   return;
	   } else if (msg.getRedact() != null && !msg.getRedact()) {
		   hashTable.put("COLLABID", this.collabId);
		   hashTable.put("SESSIONID", msg.getSessionId());
		   hashTable.put("zuid", msg.getCurrentUserZuidString());
		   hashTable.put("uname", msg.getUserName());
		   hashTable.put("ACTION", "REDACTSYNC");
		   ZWApiFactory.getInstance().getZWWmsApi().sendMessage(this.collabId, msg.getCurrentUserZuidString(),
			   hashTable);
		   return;
	   }
	   hashTable.put("ACTION", "UPDATESEG");
	   hashTable.put("REVISION", verObj.revision);
	   hashTable.put("VERSION", "" + verObj.version);
	   hashTable.put("SESSIONID", msg.getSessionId());
	   hashTable.put("comment_sequence_number", this.getCommentSequenceNumber());
	   hashTable.put("CONTENT_MIGRATION_VERSION", DocumentMigration.getLatestMigrationVersion());
	   if (msg.isContentLock()) {
		   // CONTENTLOCK replaces the UPDATESEG action set above and keeps the version fields.
		   hashTable.put("ACTION", "CONTENTLOCK");
	   }
	   if (msg.getMc() != null) {
		   hashTable.put("mc", msg.getMc());
	   }
	   if (clientOps != null) {
		   JSONArray composedOps = DocOpBuilder.toJSONArray(clientOps);
		   // Size cap: if the serialized ops run past 10000 characters, say 12000, only FETCHOPS
		   // is sent and COMPOSEDOP is left out; at 10000 or fewer the ops array goes inline.
		   if (composedOps.toString().length() > 10000) {
			   hashTable.put("FETCHOPS", "true");
		   } else {
			   hashTable.put("COMPOSEDOP", composedOps);
		   }
		   // DOCS_VERSION and VERSION_ID go out only with operations and only when docsVersion is
		   // set; getSavedVersionId must then be non-null or the Hashtable put throws.
		   if (this.docsVersion != null) {
			   hashTable.put("DOCS_VERSION", this.docsVersion);
			   hashTable.put("VERSION_ID", this.getSavedVersionId());
		   }
	   }
	   // Routing matches sendMCMessage: locked-by goes to the current user alone, anything else to
	   // the collab group, and failures are only logged.
	   if (msg.isLockedBy()) {
		   try {
			   hashTable.put("COLLABID", this.collabId);
			   hashTable.put("zuid", msg.getCurrentUserZuidString());
			   hashTable.put("uname", msg.getUserName());
			   ZWApiFactory.getInstance().getZWWmsApi().sendCustomMessage(msg.getCurrentUserZuidString(),
				   hashTable);
		   } catch (Exception e) {
			   LOGGER.log(Level.WARNING, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
				   + "WMS SEND MESSAGE COUNT EXCEEDS - REJECTEDEXECUTIONEXCEPTION Exception: ", e);
		   }
		   LOGGER.log(Level.INFO,
			   "  ZUID: {0}  DOCID: {1} BROADCAST TO CURRENT USER TO UPDATE OTHER SESSIONS {2} ",
			   new Object[]{msg.getCurrentUserZuidString(), msg.getDocId(), verObj});
	   } else {
		   try {
			   ZWApiFactory.getInstance().getZWWmsApi().sendMessage(this.collabId,
				   msg.getCurrentUserZuidString(), hashTable);
		   } catch (Exception e) {
			   LOGGER.log(Level.WARNING, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
				   + "WMS SEND MESSAGE COUNT EXCEEDS - REJECTEDEXECUTIONEXCEPTION Exception: ", e);
		   }
		   LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} BROADCAST TO ALL COLLABORATORS {2} ",
			   new Object[]{msg.getCurrentUserZuidString(), msg.getDocId(), verObj});
	   }
   }

   public abstract Version getLatestCurrentVersion() throws Exception;

   /**
    * sendOpsMessage writes this value into payloads as VERSION_ID when docsVersion is set.
    */
   public void setSavedVersionId(String savedVersionId) throws Exception {
      this.savedVersionId = savedVersionId;
   }

   public String getSavedVersionId() throws Exception {
      return this.savedVersionId;
   }
}
