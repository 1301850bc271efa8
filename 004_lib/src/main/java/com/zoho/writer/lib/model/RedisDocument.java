/*
 * Keeps one document's collaborative editing state in a Redis-backed cache and applies incoming
 * client operations to it. Each state flag (revert, version upload, save failure, merge, trash)
 * and the content-lock list is written to the document's Redis property record first, and the
 * in-memory field is then reloaded from the record that comes back. update() refreshes the
 * in-memory version and lengths from Redis when they look stale, then rejects the message if the
 * document is in a blocking state. Otherwise it calls push(), which retries storeOpsInJedis().
 * storeOpsInJedis() watches the version key, transforms the client ops against concurrent server
 * ops, named ranges, cursors and locks, and writes the new version, properties and op in one
 * MULTI/EXEC transaction. A successful store advances currentVersion, and every 25th or 99th
 * revision also triggers save().
 */
package com.zoho.writer.lib.model;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.Version;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Transaction;

/**
 * Redis-backed Document whose fields (currentVersion, contentLock, contentLength, formatLength and
 * the state flags) act as an in-memory cache of the Redis keys for resourceId.
 */
public class RedisDocument extends Document {
	private static final java.util.logging.Logger LOGGER = Logger.getLogger(RedisDocument.class.getName());
	@Override
	public void setDocInRevertState() throws Exception{
		LOGGER.log(Level.INFO,"DOCID: {0} SET DOCUMENT IN REVERT STATE CALLED",new Object[]{ docID });
		// updatePropertyvalueInRedis returns the property record after the write, so the field
		// below mirrors what Redis now holds rather than the requested value.
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "ISREVERT", "true");
		// A null record from Redis leaves isRevert true, so a failed write is treated as the
		// document being in revert state.
		isRevert = (latestRedisProperty == null || latestRedisProperty.optBoolean("ISREVERT", false));
	}
	
	@Override
	public void resetDocRevertState() throws Exception {
		LOGGER.log(Level.INFO,"DOCID: {0} RESET DOCUMENT REVERT STATE CALLED",new Object[]{ docID });
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "ISREVERT", "false");
		// Same rule as the setter: if the reset returns null, isRevert ends up true, not false.
		isRevert = (latestRedisProperty == null || latestRedisProperty.optBoolean("ISREVERT", false));
	}
	@Override
	public boolean setContentLockValue(String val)throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"SET PARALOCK VALUE STATE CALLED");
		// LOCKS is written as the raw string passed in; callers such as storeOpsInJedis pass a
		// serialized DocOpBuffer.
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "LOCKS", val);
		if(latestRedisProperty != null) {
			// The lock list is rebuilt from the stored string, and a missing LOCKS entry gives an
			// empty array.
			contentLock = new JSONArray(latestRedisProperty.optString("LOCKS","[]"));
			return true;
		}else {
			return false;
		}	
	}
	
	@Override
	public boolean resetContentLockValue() throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"RESET PARALOCK VALUE STATE CALLED");
		// Writing null clears the LOCKS entry, so optString falls back to "[]" and contentLock
		// becomes empty when the record comes back.
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "LOCKS", null);
		if(latestRedisProperty != null) {
			contentLock = new JSONArray(latestRedisProperty.optString("LOCKS","[]"));
			return true;
		}else {
			return false;
		}
	}

	
	@Override
	public void setDocInVersionUploadState()throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"SET DOCUMENT IN VERSION UPLOAD STATE CALLED");
		JSONObject latestRedisProperty  = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "ISVERSIONUPLOAD", "true");
		// As with the other flags, a null record from Redis forces isVersionUpload to true, which
		// makes update() refuse non-Android-sync ops.
		isVersionUpload = (latestRedisProperty == null || latestRedisProperty.optBoolean("ISVERSIONUPLOAD", false));
	}
	
	@Override
	public void resetDocVersionUploadState()throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"RESET DOCUMENT VERSION UPLOAD STATE CALLED");
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "ISVERSIONUPLOAD", "false");
		// A null record here still leaves isVersionUpload true even though the call is meant to
		// reset it.
		isVersionUpload = (latestRedisProperty == null || latestRedisProperty.optBoolean("ISVERSIONUPLOAD", false));
	}
	
	@Override
	public void setDocInSaveFailureState() throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"SET SAVE FAILURE STATE IN DOCUMENT CALLED");
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "SAVE_FAILURE", "true");
		// isSavedFailed set to true makes update() return SAVE_FAILURE for every non-SYNC message
		// until it is reset.
		isSavedFailed = (latestRedisProperty == null || latestRedisProperty.optBoolean("SAVE_FAILURE", false));
	}
	
	@Override
	public void resetDocSaveFailureState() throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"RESET SAVE FAILURE STATE IN DOCUMENT CALLED");
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "SAVE_FAILURE", "false");
		// A null record leaves isSavedFailed true, so update() keeps returning SAVE_FAILURE.
		isSavedFailed = (latestRedisProperty == null || latestRedisProperty.optBoolean("SAVE_FAILURE", false));
	}
	
	@Override
	public void setDocInMergeState()throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"SET MERGE STATE IN DOCUMENT CALLED");
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "MERGE", "true");
		// Only the in-memory isMergeState is refreshed here; update() does not check this flag.
		isMergeState = (latestRedisProperty == null || latestRedisProperty.optBoolean("MERGE", false));
	}
	
	@Override
	public void resetDocMergeState() throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"RESET MERGE STATE IN DOCUMENT CALLED");
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "MERGE", "false");
		// A null record from Redis leaves isMergeState true.
		isMergeState = (latestRedisProperty == null || latestRedisProperty.optBoolean("MERGE", false));
	}
	
	@Override
	public void setDocInTrashState() throws Exception{
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"SET TRASH STATE IN DOCUMENT CALLED");
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "TRASHED", "true");
		// trashed set to true makes update() return TRASH_STATE after the earlier state checks
		// pass.
		trashed = (latestRedisProperty == null || latestRedisProperty.optBoolean("TRASHED", false));
	}
	
	@Override
	public void resetDocTrashState()throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"RESET TRASH STATE IN DOCUMENT CALLED");
		JSONObject latestRedisProperty = RedisUtil.updatePropertyvalueInRedis(docID, resourceId, "TRASHED", "false");
		// A null record from Redis leaves trashed true, so isDocInTrashState() keeps reporting
		// true.
		trashed = (latestRedisProperty == null || latestRedisProperty.optBoolean("TRASHED", false));
	}
	
	@Override
	public void setCommentSequenceNumber(int sequence)throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"SET COMMENT SEQUENCE IN DOCUMENT CALLED WITH "+sequence);
		// The sequence is kept only in the in-memory field; nothing is written to Redis here.
		comment_sequencenumber = sequence;
	}
	
	@Override
	public int getCommentSequenceNumber()throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"GET COMMMENT SEQUENCE FROM DOCUMENT CALLED : "+comment_sequencenumber);
		return comment_sequencenumber;
	}
	
	@Override
	public void setUserLastVerSion(JSONObject userLastVerSion) {
		
	}
	@Override
	public String getUserLastVersion(String key)throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"GET User LastVersion");
		// Reads straight from Redis by resourceId, so the value reflects other servers' writes as
		// well.
		return RedisUtil.getUserLastVersion(resourceId,key);
	}
	
	@Override
	public JSONObject getUserLastVersions()throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"GET USER LAST VERSION CALLED");
		// Returns all users' last versions for resourceId as one JSON object, read from Redis on
		// each call.
		return RedisUtil.getUsersLastVersions(resourceId);
	}
	
	@Override
	public JSONObject save(DocumentDetailsBean userBean, boolean isVersionSave) throws Exception {
		// The zuid and docId are used only for log lines; the save itself works from the bean and
		// this document.
		String zuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		JSONObject jobj = new JSONObject();
		// Preset to FAILED, but any exception is rethrown, so a caller only ever receives this
		// object with SAVE set to SUCCESS.
		jobj.put("SAVE", "FAILED");
		try {
			LOGGER.log(Level.INFO,"ZUID: "+zuid+" DOCID: "+docId+"SAVE INITIALIZED IN REDIS ");
			// Persists the Redis ops for this document; the VERSION and REVISION reported below
			// come from currentVersion as it stands afterwards.
			RedisUtil.saveRedisOps(userBean, this, isVersionSave);
			jobj.put("VERSION",String.valueOf(currentVersion.version));
			jobj.put("REVISION",currentVersion.revision);
			jobj.put("SAVE", "SUCCESS");
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			// Both calls query the document-management service for the newest stored version: one
			// returns the full info (used for its version id) and one returns the version number
			// string.
			ZWVersionInfo versionInfo = documentMgmtApi.getTopVersionInfo(userBean.getOwnerZuidString(), resourceId, true, true);
			String docsVersion = documentMgmtApi.getTopVersion(userBean.getOwnerZuidString(), userBean.getResourceId(), true);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DMS VERSION INFO : {2} , VERSION NUMBER: {3}", new Object[]{zuid, docId, versionInfo, docsVersion});
			// When docsVersion is null, DOCS_VERSION and VERSION_ID are left as they were, and the
			// response carries only VERSION and REVISION.
			if(docsVersion != null){
				// The version number and id are stored in both the Redis key-pair record and the
				// in-memory fields, so later getValueFromKeyPair calls see the same values.
				setValueInKeyPair("DOCS_VERSION", docsVersion);
				setValueInKeyPair("VERSION_ID", versionInfo.getVersionId());
				this.docsVersion = docsVersion;
				setSavedVersionId(versionInfo.getVersionId());
				jobj.put("DOCS_VERSION", docsVersion);
				jobj.put("VERSION_ID", versionInfo.getVersionId());
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "ZUID: "+zuid+" DOCID: "+docId+"EXCEPTION IN REDISDOCUMENT SAVE Exception: ",ex);
			throw ex;
		}
		return jobj;
	}
	
	@Override
	public synchronized String update(DocOpMsg msg, DocumentDetailsBean userBean, String fromVersionId) throws Exception {
		// The in-memory version and lengths are reloaded from Redis when there is no message, when
		// the client reports a newer version than memory, or when the Redis lengths differ from
		// memory.
		boolean updateDocumentValues = false;
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		if (msg == null) {
			LOGGER.log(Level.INFO, "ZUID: " + null + " DOCID: " + docID + " DOCOP MSG IS NULL");
			updateDocumentValues = true;
		} else {
			// The client being ahead of this server's memory means another server advanced the
			// document, so the local copy must be reloaded before transforming.
			if (DocUtil.isLessThanClientVersion(RedisDocument.this, msg.getVersion())) {
				LOGGER.log(Level.INFO,
						"ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + docID
								+ "CLIENT VERSION > MEMORY VERSION SO UPDATE DOCUMENT CURRENT VERSION FROM REDIS");
				updateDocumentValues = true;
			} else {
				CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
				// When the version matches, the stored CONTENTLENGTH and FORMATLENGTH are compared
				// with memory as a cheaper staleness check; a missing property record skips the
				// check.
				String properties = redisApi.getStringValue(RedisKeys.forProperties(userBean.getResourceId()));
				if (properties != null) {
					JSONObject propertyObj = new JSONObject(properties);
					long contentLength = propertyObj.optLong("CONTENTLENGTH");
					long formatLength = propertyObj.optLong("FORMATLENGTH");
					// For example, Redis content length 120 against a memory length of 118 forces
					// a reload even though the versions agree.
					if (this.contentLength != contentLength || this.formatLength != formatLength) {
						LOGGER.log(Level.INFO,
								"MEMORY DOCUMENT AND REDIS DOCUMENT CONTENT MISMATCH. R-CONTENT:{0},R-FORMAT:{1},M-CONTENT:{2},M-FORMAT:{3}",
								new Object[] { Long.valueOf(contentLength), Long.valueOf(formatLength),
										Long.valueOf(this.contentLength), Long.valueOf(this.formatLength) });
						updateDocumentValues = true;
					}
				}
			}
		}
		if (updateDocumentValues) {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			String[] redisKeys = { RedisKeys.forVersion(resourceId), RedisKeys.forKeyPairs(resourceId) };
			// Version and key-pair values are fetched in one round trip, in the order of
			// redisKeys: index 0 is the version and index 1 is the key pairs.
			List<String> redisValues = redisApi.getMultipleStringValues(redisKeys);
			String versionStr = redisValues.get(0);
			currentVersion = Version.fromRedisVersion(versionStr);
			LOGGER.log(Level.INFO,
					"ZUID: " + null + " DOCID: " + docID + "DOCUMENT CURRENT VERSION UPDATED TO" + currentVersion);
			// If the client is still ahead after reloading from Redis, the client holds a version
			// that neither memory nor Redis has.
			if (msg != null && DocUtil.isLessThanClientVersion(RedisDocument.this, msg.getVersion())) {
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + docID
						+ " ##### CLIENT VERSION > MEMORY VERSION EVEN AFTER UPDATED FROM REDIS ##### ");
				// The last saved version is looked up to decide whether Redis itself has fallen
				// behind what was persisted.
				Version lastSavedVersion = RedisUtil.initLatestVersionInRedis(userBean);
				LOGGER.log(Level.INFO,
						"ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + docID + " LAST SAVED VERSION: "
								+ lastSavedVersion + " REDIS VERSION: " + currentVersion);
				// Redis older than the saved version means its op log no longer matches the stored
				// document, so all of the document's Redis keys are removed.
				if (currentVersion.isLessThan(lastSavedVersion)) {
					LOGGER.log(Level.INFO,
							"ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + docID
									+ "REDIS VERSION IS LESS THAN SAVED VERSION SO CLEAR REDIS");
					RedisUtil.removeDocumentKeys(userBean.getResourceId());
				}
				// The caller gets a mismatch code whether or not the keys were cleared; no ops are
				// pushed on this path.
				return "REDIS_VERSION_MISMATCH";
			}
			// Lengths and other properties are refreshed from Redis for the reloaded version, and
			// then the version number is set from the key-pair record.
			RedisUtil.updateDocumentPropertyValues(userBean, null, null, RedisDocument.this, currentVersion);
			String keyPair = redisValues.get(1);
			RedisUtil.setVersionNoInRedis(RedisDocument.this, keyPair, userBean);
		}
		// SYNC messages stop after the refresh above and return null; every other message goes
		// through the state checks in the order below.
		if (msg != null && !"SYNC".equals(msg.getMc())) {
			// Offline ops and Android sync are exempt from the distance check, so a client far
			// behind may still push in those modes.
			if (DocUtil.isClientFarAwayFromServerVersion(RedisDocument.this.currentVersion, msg.getVersion()) && !msg.isOffLineOps()
					&& !msg.isAndroidSync()) {
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + docID
						+ "DIFF BETWEEN CLIENT & SERVER VERSION EXCEEDS 100 REVISION SO RETURNING...");
				return "CLIENT_VERSIONDIFF_EXCEEDS";
			}
			// These checks run after any refresh, so they see the flags as they stand after the
			// properties were reloaded from Redis.
			if (isSavedFailed) {
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + docID
						+ "DOCUMENT IS IN SAVE FAILURE STATE SO RETURNING...");
				return "SAVE_FAILURE";
			}
			if (isRevert) {
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + docID
						+ "DOCUMENT IS IN REVERT STATE SO RETURNING...");
				return "REVERT_STATE";
			}
			// Android sync may still push during a version upload; every other client is told to
			// wait.
			if (isVersionUpload && !msg.isAndroidSync()) {
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + docID
						+ "DOCUMENT IS IN VERSION UPLOAD STATE SO RETURNING...");
				return "NEW_VERSION_UPLOAD_STATE";
			}
			// This is a live call to the document-management service on each non-SYNC message,
			// made before the trash check.
			if (documentMgmtApi.isResourceMarkedAsFinal(RedisDocument.this.resourceId)) {
				return "MARKAS_FINAL";
			}
			if (trashed) {
				return "TRASH_STATE";
			}
			// The key userZuid_sessionId together with the client version identifies an op batch
			// that was already stored, so a resend is answered without storing it twice.
			boolean isSameVerRev = DocUtil.isSameVersionRevisionOp(RedisDocument.this, userBean,
					msg.getCurrentUserZuidString() + "_" + msg.getSessionId(), msg.getVersion());
			if (isSameVerRev) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} OPS ALREADY RECEIVED",
						new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId() });
				return "SAMEVERSIONREVISION";
			}
			// push() may throw WriterException 406 after its retries; that exception propagates
			// out of update() unchanged.
			String ret = push(userBean, msg, fromVersionId);
			// Save periodically once the revision count hits a threshold
			if (RedisDocument.this.currentVersion.revision % 25 == 0
					|| RedisDocument.this.currentVersion.revision % 99 == 0) {
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
						+ "REVISION THRESHOLD REACHED SO SAVE STARTED");
				save(userBean, false);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCS LATEST VERSION : {2}",
						new Object[] { msg.getCurrentUserZuidString(), msg.getDocId(), docsVersion });
				return "SAVED";
			}
			return ret;
		} else {
			LOGGER.info("DOCUMENT UPDATE CALLED FOR SYNC. SO JUST UPDATED CURRENT VERSION IN DOCUMENT OBJ.");
			return null;
		}
	}

	/**
	 * Builds the op record stored in Redis (author, session, cursor, ops, time, lock flag and
	 * optional last operations), then stores it with retries.
	 */
	public String push(DocumentDetailsBean userBean, DocOpMsg msg,String fromVersionId) throws Exception {
		JSONObject op = new JSONObject();
		op.put("zuid", msg.getCurrentUserZuidString());
		op.put("sid", msg.getSessionId());
		op.put("mc", msg.getMc());
		op.put("op", msg.getOperationsAsArray());
		op.put("time", System.currentTimeMillis());
		op.put("lock", msg.isContentLock());
		if(msg.getLastOperations() != null) {
			op.put("last_operations", msg.getLastOperations());
		}	
		// storeOpsInJedis returns null when the WATCH-protected transaction did not apply. This
		// allows the first attempt plus up to three retries, four calls in all, before failing
		// with 406.
		int i = 0;
		String response = storeOpsInJedis(userBean,op, msg, fromVersionId);
		while (response == null) {
			if (i < 3) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} OPS NOT STORED. TRYING AGAIN...",
						new Object[] { msg.getCurrentUserZuidString(), msg.getDocId() });
				// Each retry rereads the Redis version and redoes all transforms, because another
				// writer changed the version between WATCH and EXEC.
				response = storeOpsInJedis(userBean,op, msg, fromVersionId);
				i++;
			} else {
				throw new WriterException(406);
			}
		}
		return response;
	}

	/**
	 * Returns OPS_PROCESED or MC_PROCESED on success, or null when the transaction was aborted so
	 * that push() retries; other failures are thrown after the transaction is discarded.
	 */
	private String storeOpsInJedis(DocumentDetailsBean userBean,
								   JSONObject op, DocOpMsg msg, String fromVersionId) throws Exception {
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} GOING TO WRITE OPS IN REDIS SERVER STARTED. VERSION:{2}",
				new Object[] { msg.getCurrentUserZuidString(), msg.getDocId(), msg.getVersion() });
		Jedis jedis = null;
		String response = null;
		List<Object> results = null;
		Transaction tx = null;
		String incVersion = null;
		String resourceId = userBean.getResourceId();
		String authorId = userBean.getOwnerZuidString();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		JSONArray ops = new JSONArray();
		DocOpBuffer clientOps = null;
		List<String> namedRangeStyleId = new ArrayList<String>();
		AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		// Permissions are fetched once per attempt and passed to every op composition and cursor
		// conversion below.
		List<String> permissions = documentMgmtApi.getPermissions(appRoleInfo,userBean);
		try {
			clientOps = msg.getOperations();
			// tempVer keeps the in-memory version so that it can be compared with the Redis
			// version read below; version is then replaced by the Redis value.
			Version version = currentVersion;
			Version tempVer = currentVersion;
			if (clientOps != null) {
				jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
				// WATCH on the version key makes the later EXEC fail if any other client changes
				// the version first; that is what makes the read, transform and write below act as
				// one step.
				jedis.watch(new String[] { RedisKeys.forVersion(resourceId) });
				String versionStr = jedis.get(RedisKeys.forVersion(resourceId));
				version = Version.fromRedisVersion(versionStr);
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
						+ "VERSION FROM REDIS : " + version + "..CURRENT VERSION : " + currentVersion + ".."
						+ "SAVED VERSION : " + savedVersion);
				Document document = DocumentCollections.getDocument(userBean);
				// The lock list is copied before any lock changes in this call; it is stored under
				// the pre-increment version in the redact hash.
				JSONArray prev_op_doc_lk = CommonUtils.cloneJsonArray(document.contentLock);
				DocOpBuffer serverOps = null;
				// When Redis is at least one version ahead of the client, the other users' ops in
				// between are composed into one buffer, and both the client's cursor and its ops
				// are transformed over it.
				if(Version.versionDiff(version, msg.getVersion()) >= 1){
					LOGGER.log(Level.INFO,"ZUID: "+msg.getCurrentUserZuidString()+" DOCID: "+msg.getDocId()+"DIFF IN VERSION FETCHING OTHER USER OPS FROM REDIS");
					List<DocOpBuffer> jsArr = (List<DocOpBuffer>) RedisUtil.getChangesAfter(RedisDocument.this, userBean, msg.getVersion(), version, true, jedis, fromVersionId);
					serverOps = RedisUtil.composeOps(jsArr, userBean.getCurrentUserZuidString(),permissions);
					if(serverOps == null) {
						serverOps = new DocOpBuffer();
					}else {
						serverOps = DocOpBuilder.concise(serverOps);
					}
					// The cursor (mc) is transformed first and written back to the message, so
					// that the stored and broadcast cursor matches the transformed ops.
					DocOpBuffer mc = DocOpUtil.toMCOp(new JSONArray(op.getString("mc")),userBean.getCurrentUserZuidString(),permissions);
					ArrayList output = DocOpBuilder.transform(mc, serverOps, userBean.getOwnerZuidString());
					msg.setMc(DocOpUtil.toMCString((DocOpBuffer)output.get(0)));
					output = DocOpBuilder.transform(clientOps, serverOps, userBean.getOwnerZuidString());
					clientOps = (DocOpBuffer) output.get(0);
					clientOps = DocOpBuilder.concise(clientOps);
				}
				// docOps is the message's untransformed buffer, used only to build the named-range
				// overlay `ops`.
				DocOpBuffer docOps = msg.getOperations();
				Boolean isNamedRangePresent = false;
				Boolean removeNamedRange = false;
				List<String> removeRangeId = new ArrayList<String>();
				// Builds a skeleton of the client's ops that keeps only named-range annotations.
				// Retains stay as retains and inserts become retains of their character length;
				// for example, insert "abc" then retain 5 gives [{"r":3},{"r":5}].
				for (int i = 0; i < docOps.size(); i++) {
					DocOp curOp = docOps.get(i);
					if (curOp != null && curOp.isRetain()) {
						JSONObject retain = new JSONObject();
						retain.put("r", curOp.getRetain());
						ops.put(retain);
					}else if (curOp != null && curOp.isStyle()) {
						if(curOp.isAnnotationStart() && "namedrange".equals(curOp.getBeginStyles().optString("type"))){
							ops.put(curOp.toJSONObject());
							namedRangeStyleId.add(curOp.getStyleId());
							isNamedRangePresent = true;
							// A namedrange start whose action is remove records its id so that the
							// stored range can be deleted instead of merged.
							if(curOp.getBeginStyles().has("action") && ("remove".equals(curOp.getBeginStyles().get("action")))) {
								removeNamedRange = true;
								removeRangeId.add((String) curOp.getBeginStyles().get("id"));
							}
						}
						else if(curOp.isAnnotationEnd() && namedRangeStyleId.contains(curOp.getStyleId())){
							ops.put(curOp.toJSONObject());
						}
					}else if (curOp != null && curOp.isInsert()) {
						JSONObject retain = new JSONObject();
						retain.put("r", curOp.getCharacterLength());
						ops.put(retain);
					}
				}
				// Remote users are identified by their remote id for all lock and range
				// compositions below.
				String zuid = userBean.isRemote()? userBean.getRemoteUserId(): userBean.getCurrentUserZuidString();
				DocOpBuffer originalOp = DocOpBuffer.clone(clientOps);
				String redisNamedRanges = jedis.hget(RedisKeys.forRanges(resourceId), "NAMED_RANGES");
				JSONArray namedRanges =  redisNamedRanges != null ? new JSONArray(redisNamedRanges) : null;
				// The stored named ranges are shifted over the client ops (with isAs removed), and
				// only the shifted ranges at index 1 are kept. The client ops themselves are
				// restored from the clone on the next lines.
				ArrayList xfromRes = RedisDocument.transformWithNamedRange(DocOpBuilder.removeIsAs(clientOps), namedRanges, zuid);
				namedRanges = (JSONArray)xfromRes.get(1);
				clientOps = originalOp;
				// When the batch carries named ranges, the shifted stored ranges are either
				// stripped of the removed ids or composed with the new overlay. The concise result
				// becomes the named-range value written in the transaction.
				if(isNamedRangePresent) {
					originalOp = DocOpBuffer.clone(clientOps);
					List<DocOpBuffer> bufferList = new ArrayList<DocOpBuffer>();
					if(removeNamedRange) {
						clientOps = RedisDocument.removeRange(namedRanges, removeRangeId);
					}
					else {
						bufferList.add(DocOpUtil.toDocOp(namedRanges ,false));
						bufferList.add(DocOpUtil.toDocOp(ops, false));
						clientOps = RedisUtil.composeOps(bufferList, zuid, permissions);
						clientOps = DocOpBuilder.cleanupNamedRangeOp(clientOps);
					}	
					namedRanges = new JSONArray(DocOpBuilder.concise(clientOps).toString());
					clientOps = originalOp;
				}
				Map<String, String> cursors = null;
				// Every other user's saved cursor is transformed over this batch so it still
				// points at the same text; the sender's cursor is replaced with the message's own
				// mc.
				if (msg.preserverCursor()) {
					cursors = jedis.hgetAll(RedisKeys.forCursorIndex(resourceId));
					for (Map.Entry<String, String> entry : cursors.entrySet()) {
						String user = entry.getKey();
						String cursorInfo = entry.getValue();
						try {
							if(!currentUserZuid.equals(user)) {
								DocOpBuffer savedMC = DocOpUtil.toMCOp(new JSONArray(cursorInfo),userBean.getCurrentUserZuidString(),permissions);
								ArrayList output = DocOpBuilder.transform(savedMC, clientOps, userBean.getOwnerZuidString());
								String transformedMc = DocOpUtil.toMCString((DocOpBuffer) output.get(0));
								cursors.put(user, transformedMc);
							}
						} catch (Exception e) {
							LOGGER.log(Level.WARNING, "ZUID: "+currentUserZuid+" DOCID: "+docID+"Exception in processing cursor index for "+user+" Exception: ", e);
						}
					}
					cursors.put(currentUserZuid, msg.getMc());
				}

				// A lock batch is composed onto the existing lock list and saved through
				// setContentLockValue, which writes Redis right away rather than inside the
				// transaction below. The ops that are stored and broadcast are the original lock
				// ops, marked isLock.
				if (msg.isContentLock()) {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REDIS LOCK ", new Object[] { zuid, msg.getDocId() });
					DocOpBuffer originalOps = DocOpBuffer.clone(clientOps);
					List<DocOpBuffer> bufferList = new ArrayList<DocOpBuffer>();
					bufferList.add(DocOpUtil.toDocOp(contentLock, false));
					bufferList.add(clientOps);
					clientOps = RedisUtil.composeOps(bufferList, zuid, permissions);
					clientOps = DocOpBuilder.concise(clientOps);
					clientOps = DocOpBuilder.cleanUpUnlockOp(clientOps);
					setContentLockValue(clientOps.toString());
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} LOCK OP STORED IN REDIS {2}  ORIGINAL OPS: {3}", new Object[] { zuid,
							msg.getDocId(), clientOps, originalOps });
					clientOps = originalOps;
					clientOps.isLock = true;
				} else {
					// A normal batch is transformed against the current locks. Both sides change:
					// the client ops are shifted around the locks and the lock ranges are shifted
					// by the edit, and the shifted locks are written to the properties as LOCKS.
					ArrayList xfromResult = RedisDocument.trasformWithContentLock(clientOps, document.contentLock, zuid);
					clientOps = (DocOpBuffer) xfromResult.get(0);
					clientOps = DocOpBuilder.concise(clientOps);
					document.contentLock = (JSONArray) xfromResult.get(1);
				}

				// Ops inside a redacted area are flagged on the stored record and the message.
				// Otherwise, any batch whose isRedact is set to true or false gets the affected
				// text captured from the document content.
				if (clientOps.isInsideRedact) {
					op.put("inside_redact", clientOps.isInsideRedact);
					msg.setRedact(true);
				}else if ((clientOps.isRedact != null) && ((clientOps.isRedact || !clientOps.isRedact))) {
					JSONObject jsonObj = DocUtil.getDocumentContent(userBean, null, false, false);
					String contentStr = CommonUtils.getKeyValueAsString(jsonObj, "content");
					DocOp item = null;
					int start = 0, end = 0, pos = 0;
					String redactContent = "", unredactContent = "";
					int size = clientOps.size();
					// start ends up as the sum of the retains before the last lock item with a
					// redact value, and end as start plus that item's lock range. For example, retain 10
					// followed by a lock of range 4 gives the substring from 10 to 14 of the
					// document content.
					for (int i = 0; i < size; i++) {
						item = clientOps.get(i);
						if (item != null) {
							if (item.isRetain()) {
								pos += item.length();
							} else if (item.isLock() && item.getRedact() != null && (item.getRedact() || !item.getRedact())){
								start = pos;
								end = start + item.getLockRange();
							}
						}
					}
					// Redacting stores the hidden text as redact_content, and unredacting stores
					// it as unredact_content. In both cases it is the substring from start to end
					// computed above.
					if (clientOps.isRedact) {
						redactContent = contentStr.substring(start, end);
						op.put("redact_content", redactContent);
						msg.setRedact(true);
					} else {
						unredactContent = contentStr.substring(start, end);
						op.put("unredact_content", unredactContent);
						msg.setRedact(false);
					}
					op.put("redact", clientOps.isRedact);
				}
				// The in-memory version was behind Redis, so the document's property values are
				// reloaded for the Redis version before the ops are applied to it.
				if (!tempVer.equals(version)) {
					LOGGER.log(Level.INFO,
							"ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + docID
									+ " CURRENT VERSION IS NOT EQUAL TO REDIS VERSION SO UPDATING PROPERTY VALUES");
					RedisUtil.updateDocumentPropertyValues(userBean, null, null, document, version);
				}
				LOGGER.log(Level.INFO,
						"ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
								+ "BEFORE DUMMY DOCUMENT APPLY TO CONTENT LENGTH = " + document.contentLength
								+ " & FORMAT LENGTH = " + document.formatLength);
				// The ops are checked against this document, which updates contentLength and
				// formatLength; the log lines around the call show the values before and after.
				RedisUtil.checkApplyTo(clientOps, document);
				LOGGER.log(Level.INFO,
						"ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
								+ "AFTER DUMMY DOCUMENT APPLY TO CONTENT LENGTH = " + document.contentLength
								+ " & FORMAT LENGTH = " + document.formatLength);
				// prev_ver keys the lock snapshot taken before the op, and incVersion keys the op
				// itself. For example, Redis at 4.10 stores the snapshot under 4.10 and the ops
				// under the incremented value.
				String prev_ver = version.toString();
				version.increment();
				incVersion = version.toString();
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
						+ "INCREMENTED CURRENT VERSION : " + incVersion);
				// Everything queued from here on is written atomically by EXEC, and only if the
				// watched version key is unchanged.
				tx = jedis.multi();
				tx.set(RedisKeys.forVersion(resourceId), incVersion);
				LOGGER.log(Level.INFO,
						"DOCID: {0} BEFORE GETTING UPDATED PROPERTY VALUES CONTENT LENGTH :{1} and FORMAT LENGTH:{2}",
						new Object[] { msg.getDocId(), document.contentLength, document.formatLength });
				String key = msg.getCurrentUserZuidString() + "_" + msg.getSessionId();
				// The property record is rebuilt for this session and client version, then
				// overwritten with the post-apply lengths, locks and resource id.
				JSONObject property = RedisUtil.getUpdatedPropertyValue(userBean, key, msg.getVersion().toString());
				LOGGER.log(Level.INFO,
						"ZUID:{0} DOCID:{1} GET UPDATED PROPERTY VALUE FROM REDIS BEFORE CHANGING CONTENTLENGTH FOR :{2} IS: {3}",
						new Object[] { msg.getCurrentUserZuidString(), msg.getDocId(),
								userBean.getCurrentUserZuidString(), property });
				property.put("CONTENTLENGTH", document.contentLength);
				property.put("FORMATLENGTH", document.formatLength);
				property.put("LOCKS", document.contentLock);
				property.put("RESOURCE_ID", userBean.getResourceId());
				LOGGER.log(Level.INFO,
						"ZUID:{0} DOCID:{1} GET UPDATED PROPERTY VALUE FROM REDIS AFTER CHANGING CONTENTLENGTH FOR {2} IS:{3}",
						new Object[] { msg.getCurrentUserZuidString(), msg.getDocId(), userBean.getCurrentUserZuidString(),
								property });
				tx.set(RedisKeys.forProperties(resourceId), property.toString());
				LOGGER.log(Level.INFO,
						"ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
								+ "UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER : " + property);
				JSONObject transformedOp = CommonUtils.copyStyle(op);
				transformedOp.put("op", DocOpBuilder.toJSONArray(clientOps));
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
						+ "OP LENGTH:" + clientOps.size());
				String transformedOpsStr = transformedOp.toString();
				// Records of 10000 characters or more are moved to a file, and the hash stores the
				// string returned for that file in place of the full op.
				if(transformedOpsStr.length() >= 10000) {
					transformedOpsStr = RedisUtil.storeLargeOpInDFile(msg.getDocId(), authorId, incVersion, transformedOpsStr, userBean.getDocumentManagement());
				}
				tx.hset(RedisKeys.forRedact(resourceId), prev_ver, prev_op_doc_lk.toString());
				tx.hset(RedisKeys.forOps(resourceId), incVersion, transformedOpsStr);
				if(cursors != null) {
					tx.hmset(RedisKeys.forCursorIndex(resourceId), cursors);
				}
				if(namedRanges != null) {
					tx.hset(RedisKeys.forRanges(resourceId), "NAMED_RANGES", namedRanges.toString());
				}
				results = tx.exec();
				LOGGER.log(Level.INFO,
						"ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
								+ "TRANSACTION COMPLETED RESULT = " + results);
				// A null or empty EXEC result means the watched key changed and nothing was
				// written; response is still null then, so push() retries.
				if ((results != null) && (!results.isEmpty())) {
					// currentVersion advances only after the write succeeds, and the transformed
					// ops are stamped with the sender's session and cursor before broadcast.
					currentVersion = version;
					clientOps.zuid = msg.getCurrentUserZuidString();
					clientOps.sessionId = msg.getSessionId();
					clientOps.mc = msg.getMc();
					msg.setOperations(clientOps);
					sendOpsMessage(msg);
					return "OPS_PROCESED";
				}
				return response;
			} else {
				LOGGER.log(Level.INFO, "CLIENT OPS IS NULL (may be MC) FOR {0}",
						new Object[] { userBean.getCurrentUserZuidString() });
				DocOpBuffer serverOps = null;
				// Here the cursor is transformed only when the gap is more than one version,
				// unlike the ops branch, which transforms at a gap of one or more.
				if (Version.versionDiff(version, msg.getVersion()) > 1) {
					LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
							+ "DIFF IN VERSION FETCHING OTHER USER OPS FROM REDIS");
					List<DocOpBuffer> jsArr = (ArrayList<DocOpBuffer>) RedisUtil.getChangesAfter(RedisDocument.this, userBean,
							msg.getVersion(), version, true, jedis, fromVersionId);
					serverOps = RedisUtil.composeOps(jsArr, userBean.getCurrentUserZuidString(),permissions);
					if (serverOps == null) {
						serverOps = new DocOpBuffer();
					} else {
						serverOps = DocOpBuilder.concise(serverOps);
					}
					DocOpBuffer mc = DocOpUtil.toMCOp(new JSONArray(msg.getMc()), userBean.getCurrentUserZuidString(),permissions);
					ArrayList output = DocOpBuilder.transform(mc, serverOps, UserUtils.getZUID());
					msg.setMc(DocOpUtil.toMCString((DocOpBuffer) output.get(0)));
				}
				sendMCMessage(msg);
				return "MC_PROCESED";
			}
		} catch (WriterException writer) {
			LOGGER.log(Level.WARNING, "ZUID: "+msg.getCurrentUserZuidString()+" DOCID: "+msg.getDocId()+"EXCEPTION IN OPS STORING IN REDIS FOR "+msg.getUserName()+" Exception: ",writer);
			if (tx != null) {
				String transDiscard = tx.discard();
				LOGGER.log(Level.INFO, "ZUID: " + msg.getCurrentUserZuidString() + " DOCID: " + msg.getDocId()
						+ "TRANSACTION DISCARD MSG : " + transDiscard);
			}
			if (writer.getErrorCode() != 436) {
				JSONObject additionalInfo = new JSONObject();
				additionalInfo.put("ops", DocUtil.modifyOpsForDebug(clientOps));
				additionalInfo.put("CONTENTLENGTH", contentLength);
				additionalInfo.put("FORMATLENGTH", formatLength);
				writer.setAdditionalInfo(additionalInfo);
			}
			throw writer;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "ZUID: "+msg.getCurrentUserZuidString()+" DOCID: "+msg.getDocId() +"EXCEPTION IN OPS STORING IN REDIS FOR "+msg.getUserName()+" Exception: ",ex);
			if (tx != null) {
				String transDiscard = tx.discard();
				LOGGER.log(Level.INFO, "ZUID: "+msg.getCurrentUserZuidString()+" DOCID: " + msg.getDocId() +
						"TRANSACTION DISCARD MSG : " + transDiscard);
			}
			throw ex;
		} finally {
			// The connection goes back to the pool on every path, including the retry-triggering
			// null return.
			ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
		}
	}
	
	/**
	 * Returns a two-element list: index 0 holds the client ops shifted around the locks, and index
	 * 1 holds the locks shifted by the client ops. With no locks, both come back as they were
	 * passed in.
	 */
	public static ArrayList trasformWithContentLock(DocOpBuffer clientOps, JSONArray contentLock, String userZuidStr) throws Exception {
		ArrayList result = new ArrayList();
		if ((contentLock != null) && (contentLock.length() > 0)) {
			DocOpBuffer lockOps = DocOpUtil.toDocOp(contentLock, false);
			ArrayList output = DocOpBuilder.transform(lockOps, clientOps, userZuidStr);
			lockOps = DocOpBuilder.concise((DocOpBuffer) output.get(0));
			contentLock = new JSONArray(lockOps.toString());
			clientOps = (DocOpBuffer) output.get(1);
		}
		result.add(clientOps);
		result.add(contentLock);
		return result;
	}
	
	public static ArrayList transformWithNamedRange(DocOpBuffer clientOps, JSONArray named_range,
			String userZuidStr) throws Exception {
		ArrayList result = new ArrayList();
		if (named_range != null && (named_range.length() > 0)) {
			DocOpBuffer namedRangeOps = DocOpUtil.toDocOp(named_range, false);
			ArrayList output = DocOpBuilder.transform(namedRangeOps, clientOps, userZuidStr);
			// Empty retains left by the transform are dropped before the ranges are made concise
			// and stored back as JSON.
			namedRangeOps = DocOpBuilder.removeEmptyRetains((DocOpBuffer) (output.get(0)));
			namedRangeOps = DocOpBuilder.concise(namedRangeOps);
			named_range = new JSONArray(namedRangeOps.toString());
			clientOps = (DocOpBuffer) output.get(1);
		}
		// Same two-element shape as the content-lock transform: index 0 is the client ops and
		// index 1 is the named ranges, both unchanged when there are no ranges.
		result.add(clientOps);
		result.add(named_range);
		return result;
	}
	
	public static DocOpBuffer removeRange(JSONArray named_range,List<String> rangeId) {
		DocOpBuffer namedRangeOps = new DocOpBuffer();
		if (named_range != null && (named_range.length() > 0)) {
			try {
				// If the stored ranges cannot be parsed, the empty buffer is kept and returned,
				// which clears all named ranges.
				namedRangeOps = DocOpUtil.toDocOp(named_range ,false);
			} catch (Exception e) {
			}
			List<String> styleId = new ArrayList<String>();
			for(int i = 0; i < namedRangeOps.size(); i++){
				DocOp curOp = namedRangeOps.get(i);
				if(curOp.isAnnotation()) {
					if(curOp.isAnnotationStart()){
						JSONObject style = curOp.getBeginStyles();
						// A start annotation whose begin-style id is in rangeId is removed and its
						// style id recorded. The index is stepped back so the element that shifts
						// into slot i is still examined.
						if(rangeId.contains(style.get("id"))){
							styleId.add(curOp.getStyleId());
							namedRangeOps.remove(i);
							i--;
						}
					}
					else if(styleId != null && styleId.contains(curOp.getStyleId())){
						namedRangeOps.remove(i);
						i--;
					}
				}
			}
		}
		return namedRangeOps;
	}

	@Override
	public Object getChangesAfter(DocumentDetailsBean userBean, Version from,
			Version to, boolean fromSync, String fromVersionId)throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"GET getChangesAfter");
		// Delegates to RedisUtil without a Jedis connection, unlike the call inside
		// storeOpsInJedis, which passes the watched connection.
		return RedisUtil.getChangesAfter(RedisDocument.this, userBean, from, to, fromSync, fromVersionId);
	}

	@Override
	public JSONObject revertVersion(DocumentDetailsBean userBean,
			String versionIdToRevert,boolean overWrite,String sid) {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+userBean.getDocumentId()+"SET reverVersion");
		// Logs and then returns RedisUtil's result as is; nothing on this object is updated here.
		return RedisUtil.revertVersion(userBean, versionIdToRevert, overWrite, sid);
	}

	@Override
	public Version getLatestCurrentVersion() throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"get LatestCurrentVersion ");
		CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
		// Reads the version key directly each time and does not update currentVersion.
		String versionStr = redisApi.getStringValue(RedisKeys.forVersion(resourceId));
		return Version.fromRedisVersion(versionStr);
	}
	@Override
	public Version createNewVersion(DocumentDetailsBean userBean)throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+"CREATE NEW VERSION CALLED");
		// Passes null and false through to RedisUtil.createNewVersion along with the bean.
		return RedisUtil.createNewVersion(userBean, null, false);
	}
	
	@Override
	public boolean setValueInKeyPair(String key , String value) throws Exception{
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+ "SET VALUE CALLED WITH KEY:"+key+" VALUE:"+value);
		try{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			// All key-value pairs live in one JSON string under the key-pair key. Setting a value
			// reads the whole object, changes one entry and writes the whole string back.
			String keyPairValues = redisApi.getStringValue(RedisKeys.forKeyPairs(resourceId));
			org.json.JSONObject jo = null;
			if (keyPairValues == null) {
				jo = new org.json.JSONObject();
			} else {
				jo = new org.json.JSONObject(keyPairValues);
			}
			jo.put(key, value);
			redisApi.setStringValue(RedisKeys.forKeyPairs(resourceId), String.valueOf(jo));
			return true;
		}catch(Exception ex){
			// Any failure is logged and reported as false rather than thrown.
			LOGGER.log(Level.WARNING, "ZUID: "+null+" DOCID: "+docID +"EXCEPTION IN setValue STORING IN REDIS  Exception: ",ex);
			return false;
		}
	}
	
	@Override
	public Object getValueFromKeyPair(String key) throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+ "GET VALUE CALLED WITH KEY:"+key );
		String value = null;
		try{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			value = redisApi.getStringValue(RedisKeys.forKeyPairs(resourceId));
			if (value != null) {
				org.json.JSONObject jo = new org.json.JSONObject(value);
				// A missing key, a missing record or any exception yields null.
				value = jo.optString(key, null);
			}
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, "ZUID: "+null+" DOCID: "+docID +"EXCEPTION IN getValue REDIS  Exception: ",ex);
		}
		return value;
	}
	
	@Override
	public boolean removeKeyInKeyPair(String key)throws Exception {
		LOGGER.log(Level.INFO,"ZUID: "+null+" DOCID: "+docID+ "REMOVE VALUE CALLED WITH KEY:"+key );
		boolean bool = false;
		try{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			String value = redisApi.getStringValue(RedisKeys.forKeyPairs(resourceId));
			// Returns true only when a record existed and was rewritten; removing a key that is
			// absent still rewrites the record and returns true.
			if (value != null) {
				org.json.JSONObject jo = new org.json.JSONObject(value);
				jo.remove(key);
				value = String.valueOf(jo);
				redisApi.setStringValue(RedisKeys.forKeyPairs(resourceId), value);
				bool = true;
			}
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, "ZUID: "+null+" DOCID: "+docID +"EXCEPTION IN getValue REDIS  Exception: ",ex);
		}
		return bool;
	}
	
	@Override
	public boolean isDocInTrashState()throws Exception {
		// Returns the cached flag without reading Redis; it reflects the last set/reset call or
		// property refresh on this object.
		return trashed;
	}
	
}
