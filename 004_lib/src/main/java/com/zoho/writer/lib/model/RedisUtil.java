/*
 * Keeps the live edit state of a collaboratively edited document in Redis and reconciles it with
 * the versions held in the file store. State lives under keys built by RedisKeys from the resource
 * id: a version string, a JSON properties blob, a hash of ops whose fields are "version,revision",
 * and side hashes for redact ops, cursor indexes and named ranges. getChangesAfter reads the ops
 * between two versions and falls back to stored version content when Redis lacks a revision, while
 * applyAndSaveRedisOps replays Redis ops onto saved content and writes intermediate and full
 * saves, with revision 99 closing a version. Revert, version upload and apply failures move the
 * version key inside WATCH/MULTI transactions and leave sentinel values in the ops hash that
 * readers turn into error codes. Several methods also update the shared in-memory Document (saved
 * version, content and format lengths), which checkApplyTo then uses to bound incoming ops.
 */
package com.zoho.writer.lib.model;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.DFilePaths;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.util.WMSUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Transaction;

/**
 * All members are static and each call fetches its Redis pool from ZWRedisFactory, so the logger
 * is the only field and no state is kept between calls.
 */
public class RedisUtil {

	private static final Logger LOGGER = Logger.getLogger(RedisUtil.class.getName());
	
	
	/**
	 * Builds the initial properties JSON from the last saved version content: revert and
	 * version-upload flags cleared, an empty per-user last-version map, the content locks, content
	 * and format lengths, the track-changes default, the resource id, the saved version as
	 * db_version and the document manager. As side effects it sets savedVersion, contentLength and
	 * formatLength on the given Document and, when the content carries named ranges, caches them
	 * in the Redis ranges hash; the JSON itself is only returned, not written.
	 */
	public static JSONObject getDefaultPropertyValues( DocumentDetailsBean userBean , Document document) throws Exception {
		String authorId = userBean.getOwnerZuidString();
		String fileId= userBean.getResourceId();
		JSONObject jsonToWrite = new JSONObject();
		LOGGER.log(Level.INFO,"ZUID: null DOCID: "+userBean.getDocumentId()+ "GETTING DEFAULT PROPERTY VALUES CALLED");
		jsonToWrite.put("ISREVERT",false);
		jsonToWrite.put("ISVERSIONUPLOAD",false);
		jsonToWrite.put("USERSLASTVERSION", new JSONObject());
		// Every later value is derived from this one content object, so the lengths and db_version
		// always describe the same saved version.
		JSONObject contentObj = DocUtil.getLastSavedVersionContent(userBean);
		document.savedVersion = DocumentUtil.getVersionFromContent(contentObj);
		Doc doc = DocOpUtil.docObj(contentObj);
		String contentStr =  CommonUtils.getKeyValueAsString(contentObj,"content");
		// Content length is the character count of the content string and format length is the
		// number of style entries; checkApplyTo bounds op positions against these counts, and
		// applyAndSaveRedisOps expects them to stay equal after each op.
		document.contentLength = contentStr.length(); 
		JSONArray stylesArr = CommonUtils.getKeyValueAsArray(contentObj,"styles");
		document.formatLength = stylesArr.length();
		// Named ranges are kept under the NAMED_RANGES field so applyAndSaveRedisOps can put them
		// back into the content it writes; without saved ranges the hash is left untouched.
		JSONArray savedNameRange = doc.getRangeByName("namedRange");
		if(savedNameRange != null) {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			redisApi.setMapValue(RedisKeys.forRanges(fileId),"NAMED_RANGES", savedNameRange.toString());
		}
		// optLong and optInt yield 0 for a missing "ver" or "rev", so content without them is
		// treated as version 0, revision 0.
		Version version = new Version(contentObj.optLong("ver"), contentObj.optInt("rev"));
		LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} REDIS PROPERTY UPDATE. version:{2} content length:{3} format length:",new Object[] {userBean.getCurrentUserZuidString(),userBean.getDocumentId(),version.toFilePathString(),contentStr.length(),stylesArr.length()});
		jsonToWrite.put("LOCKS",contentObj.optJSONArray("locks"));
		jsonToWrite.put("CONTENTLENGTH",contentStr.length());
		jsonToWrite.put("FORMATLENGTH",stylesArr.length());
		// Stored as a string, defaulting to "false" when the doc defaults lack the flag.
		jsonToWrite.put("tc_isEnabled",doc.getDefaults().optString("tc_isEnabled", "false"));
		jsonToWrite.put("RESOURCE_ID",userBean.getResourceId());
		jsonToWrite.put("db_version", version.toString());
		jsonToWrite.put("DOCUMENTMANAGEMENT", userBean.getDocumentManagement().getDocumentManager());
		LOGGER.log(Level.INFO," DOCID: {0} DEFAULT PROPERTY VALUES - {1}", new Object []{userBean.getDocumentId(),jsonToWrite});
		return jsonToWrite;
	}		
	
	/**
	 * Ensures the Redis properties blob exists for the file, optionally sets one key in it, then
	 * copies the properties onto the in-memory Document. The blob is written back only when it had
	 * to be built from defaults or when key is non-null; otherwise Redis is read but not changed.
	 * The value is always stored as a string, so setting ISREVERT to "true" relies on optBoolean
	 * in updateJSONToDocumentObj accepting the string form.
	 */
	public static void updateDocumentPropertyValues(DocumentDetailsBean documentDetails,String key, String value,Document document, Version redisVersion) throws Exception {
		String docId = documentDetails.getDocumentId();
		String fileId = documentDetails.getResourceId();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
		LOGGER.log(Level.INFO," DOCID: {0} UPDATE REDIS PROPERTY VALUES STARTED FOR KEY: {1} VALUE : {2}", new Object [] {docId,key,value});
		String properties = redisApi.getStringValue(RedisKeys.forProperties(fileId));
		LOGGER.log(Level.INFO," DOCID: {0} PROPERTY VALUE FROM REDIS :{1}",new Object[] {docId,properties});
		JSONObject jsonToWrite = null;
		boolean updateKeys= false;
		// A missing blob means no properties yet; building the defaults also resets the Document's
		// saved version and lengths from the last saved content.
		if(properties == null) {
			updateKeys = true;
			jsonToWrite = getDefaultPropertyValues(documentDetails,document);
		} else {
			jsonToWrite = new JSONObject(properties); 
		}
		if(key!=null) {
			updateKeys = true;
			jsonToWrite.put(key, value);
		}
		if(updateKeys) {
			redisApi.setStringValue(RedisKeys.forProperties(fileId), jsonToWrite.toString());
			try {
				// The db_version check only logs a mismatch with the version the caller read from
				// Redis; any parse or comparison error is logged as a warning, so it never stops
				// the update.
				if(jsonToWrite.has("db_version")) {
					String versionStr = jsonToWrite.optString("db_version");
					Version dbVersion = Version.fromRedisVersion(versionStr);
					if(!dbVersion.equals(redisVersion)) {
						LOGGER.log(Level.INFO,"REDIS:{0} AND PROPERTY VERSION:{1} NOT EQUAL ",new Object[]{redisVersion,dbVersion});
					}
				}
			}catch(Exception ex) {
				LOGGER.log(Level.WARNING, "EXCEPTION IN UPDATING PROPERTY FILE DURING INIT",ex);
			}
		}
		// Runs whether or not anything was written, so the Document always mirrors the blob just
		// read or built.
		updateJSONToDocumentObj(document,jsonToWrite);
		LOGGER.log(Level.INFO," DOCID: {0} UPDATE REDIS PROPERTY VALUES COMPLETED {1}", new Object[] {docId,jsonToWrite});
	}
	
	/**
	 * Copies the flags, per-user last versions, locks and lengths from a properties blob into the
	 * Document. Missing keys fall back to false, an empty object, an empty lock array and 0, so a
	 * sparse blob resets those Document values rather than failing.
	 */
	public static void updateJSONToDocumentObj(Document document,JSONObject propertyObj ) throws Exception {
		LOGGER.log(Level.INFO," DOCID: {0} REDIS - UPDATE PROPERTY VALUES TO DOCUMENT OBJECT STARTED. VALUES: {1}", new Object []{document.docID,propertyObj});
		document.isRevert= propertyObj.optBoolean("ISREVERT" ,false);
		document.isVersionUpload = propertyObj.optBoolean("ISVERSIONUPLOAD" ,false);
		JSONObject jsObj = propertyObj.optJSONObject("USERSLASTVERSION");
		jsObj = jsObj != null ? jsObj:  new JSONObject();
		document.setUserLastVerSion(jsObj);
		// LOCKS is read with optString and parsed again, which accepts both a stored JSON array
		// (optString returns its text) and a stored string; absent locks become an empty array.
		document.contentLock = new JSONArray(propertyObj.optString("LOCKS","[]") );
		document.contentLength =  propertyObj.optLong("CONTENTLENGTH");
		document.formatLength= propertyObj.optLong("FORMATLENGTH");
		LOGGER.log(Level.INFO," DOCID: {0} REDIS - UPDATE PROPERTY VALUES TO DOCUMENT OBJECT COMPLETED ", new Object []{document.docID});
	}
	
	/**
	 * Reads the USERSLASTVERSION map from the properties blob, which must already exist: a missing
	 * key gives a null string that the JSONObject constructor cannot parse. Returns null if the
	 * blob has no such map.
	 */
	public static JSONObject getUsersLastVersions(String resourceID) throws Exception {
		CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
		String str = redisApi.getStringValue(RedisKeys.forProperties(resourceID));
		JSONObject jsonObj = new JSONObject(str);
		return jsonObj.optJSONObject("USERSLASTVERSION");
	}
	
	/**
	 * Returns null when the user has no recorded version in the map.
	 */
	public static String getUserLastVersion(String resourceID,String zuid) throws Exception {
		return getUsersLastVersions(resourceID).optString(zuid,null);
	}
	
	/**
	 * Returns a freshly parsed properties object with the user's last version set; nothing is
	 * written back, so the caller must store the returned JSON for the change to take effect. The
	 * blob and its USERSLASTVERSION map must both exist.
	 */
	public static JSONObject getUpdatedPropertyValue(DocumentDetailsBean userBean,String zuid,String version) throws Exception {
		String fileId = userBean.getResourceId();
		String docId = userBean.getDocumentId();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
		String str = redisApi.getStringValue(RedisKeys.forProperties(fileId));
		JSONObject jsonObj = new JSONObject(str);
		JSONObject userVersions =  jsonObj.optJSONObject("USERSLASTVERSION");
		userVersions.put(zuid,version);
		jsonObj.put("USERSLASTVERSION", userVersions);
		LOGGER.log(Level.INFO," DOCID: {0} UPDATED USER LAST-VERSION PROPERTY IN REDIS : {1}", new Object []{docId,jsonObj});
		return jsonObj;
	}
	
	/**
	 * Deletes stale op fields from a Redis hash; fileId is the hash key itself, which
	 * applyAndSaveRedisOps passes as RedisKeys.forOps(resourceId). It reads all field names once,
	 * walks 100 consecutive versions starting at currentVersion.getObsoletteVersion(), collects
	 * the "version,revision" strings that exist as fields and removes them with a single HDEL.
	 * Errors are logged and swallowed, so pruning never fails a save.
	 */
	public static void removeObsoletteDeltasFromRedis(String fileId,Version currentVersion) throws Exception {
		Jedis jedis = null;
		try{
			LOGGER.log(Level.INFO,"GOING TO REMOVE OBSOLETTE VERSION OPS FROM REDIS FOR {0} CURRENT VERSION: {1}",new Object[] {fileId,currentVersion});
			jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
			List<String> revisionsToBeDeleted = new ArrayList<>();
			Set<String> opKeys = jedis.hkeys(fileId);
			Version runningVersion = currentVersion.getObsoletteVersion();
			// The window is exactly 100 steps of Version.increment(), so only fields inside it are
			// removed; how a step moves past revision 99 is decided by increment().
			for(int revisionCount=1; revisionCount <=100; revisionCount++){
				// Field names use the "version,revision" form the readers in this class use for
				// the ops hash, e.g. version 12 revision 7 gives "12,7".
				String dataToBeDeleted = runningVersion.version+","+runningVersion.revision;
				if(opKeys.contains(dataToBeDeleted)){
					revisionsToBeDeleted.add(dataToBeDeleted);
				}
				runningVersion.increment();
			}
			int len = revisionsToBeDeleted.size();
			LOGGER.log(Level.INFO,"KEYS TO BE REMOVED FROM REDIS: {0}",new Object[]{revisionsToBeDeleted});
			// HDEL is skipped when nothing matched, since Redis rejects HDEL without at least one
			// field.
			if(len > 0){
				Long res = jedis.hdel(fileId, revisionsToBeDeleted.toArray(new String[len]));
				LOGGER.log(Level.INFO,"RESPONSE: {0}",new Object[]{res});
			}
			else{
				LOGGER.log(Level.INFO,"DELETION VALUES NOT AVAILABLE IN REDIS:");
			}
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, " getValueFromJedis Exception ", ex);
		}finally{
			ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
		}
	}
	
	/**
	 * Returns the ops of one stored version through the file API; version is used only in the log.
	 */
	public static JSONObject getVersionOps(DocumentDetailsBean documentDetails, String version, String versionId) throws Exception {
		String docId = documentDetails.getDocumentId();
		String currentUser = documentDetails.getCurrentUserZuidString();
		LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} GET VERSION OPS CALLED FOR {2}",new Object[]{currentUser,docId,version});
		return ZWApiFactory.getInstance().getZWFileApi(documentDetails).getVersionOps(documentDetails, versionId);
	}
	
	/**
	 * Reads the ops (and redact ops, if any) of the given version from its stored content.
	 * @param documentDetails
	 * @param versionId
	 * @return the version ops, or null when the content is not found
	 * @throws Exception
	 */
	public static JSONObject getOldVersionOps(DocumentDetailsBean documentDetails, String versionId) throws Exception {
		String docId = documentDetails.getDocumentId();
		String currentUser = documentDetails.getCurrentUserZuidString();
		LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} GET OLD VERSION OPS CALLED FOR {2}",new Object[]{currentUser,docId,versionId});
		JSONObject jsonObject = DocUtil.getDocumentContent(documentDetails, versionId, false,false);
		if(jsonObject == null) {
			return null;
		}
		// When the content has redact ops but no ops, the result holds only the redactops entry;
		// with neither, null is returned.
		JSONObject versionOps = jsonObject.optJSONObject("ops");
		if(jsonObject.has("redactops")){
			if(versionOps == null){
				versionOps = new JSONObject();
			}
			versionOps.put("redactops", jsonObject.optJSONObject("redactops"));
		}
		return versionOps;
	}
	
	/**
	 * Collects ops from the stored versions that follow versionId, merging each version's revision
	 * entries into one object. For documents that are not remote, each version's type is checked
	 * first: an upload version throws 409, a reverted one 408 and type 3 throws 429, so the
	 * history cannot be replayed across them. A version with no ops throws 412. The walk stops at
	 * the first version whose ops hold revision 99 and records its id as fromVersionId; with no
	 * next versions the result is an empty object, never null.
	 */
	public static JSONObject getOpsAndhandleExceptions(DocumentDetailsBean documentDetails, String version, String versionId) throws Exception {
		JSONObject ops = new JSONObject();
		String docId = documentDetails.getDocumentId();
		String authorId = documentDetails.getOwnerZuidString();
		String fileId = documentDetails.getResourceId();
		LOGGER.log(Level.INFO," DOCID: {1} ZFSNG VERSIONID : {1}", new Object[] {docId,versionId});
		List<String> versionIds = VersionUtilApi.getNextVersionIds(documentDetails, versionId);
		
		if(versionIds != null){
			for (String nextVersionId : versionIds) {
				if(!documentDetails.isRemote()) {
					ZWDocumentManagementApi docsApiInvoker = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
					ZWVersionInfo docsVersionInfo = docsApiInvoker.getVersionInfoForId(authorId, fileId, nextVersionId);
					LOGGER.log(Level.INFO," DOCID: {0} DOCS VERSION INFO : {1} Version Id :{2}" , new Object [] {docId,docsVersionInfo,nextVersionId});
					
					int versionType = docsVersionInfo.getVersionType();
					if (WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD == versionType) {
						throw new WriterException(409);
					}else if (WriterConstants.VERSIONTYPE.VERSIONTYPE_REVERTED == versionType) { // Version Type Reverted
						throw new WriterException(408);
					}else if (3 == versionType) {
						throw new WriterException(429);
					}
				}	
				JSONObject fileOps = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getVersionOps(documentDetails, nextVersionId);
				
				if(fileOps == null){
					throw new WriterException(412);
				}
				// Each version's revision entries are accumulated into the single result object.
				CommonUtils.mergeJSONObjects(ops, fileOps);
				// Stop once the last revision of the version has been read
				if(fileOps.has(String.valueOf(99))){
					// fromVersionId tells getChangesAfter which version id to resume from on its
					// next file-store lookup.
					ops.put("fromVersionId", nextVersionId);
					break;
				}
			}
		}
		return ops;
	}

	/**
	 * Convenience overload that reads the ops hash through the pool instead of a caller-held
	 * connection.
	 */
	public static Object getChangesAfter(Document document, DocumentDetailsBean userBean , Version vfrom, Version vto, boolean fetchAsBuffer , String versionId) throws Exception {
		return getChangesAfter(document, userBean, vfrom, vto, fetchAsBuffer, null, versionId);
	}

	/**
	 * Returns every op after vfrom up to and including vto, as DocOpBuffers when fetchAsBuffer is
	 * set or otherwise as a JSONArray of op entries. Versions are walked in order; within a
	 * version revisions run from one past the start revision to 99, except the last version, which
	 * stops at vto's revision. For example vfrom 5,97 and vto 6,2 yield 5,98, 5,99, 6,1 and 6,2.
	 * Each revision comes from the Redis ops hash when present, otherwise from stored content, and
	 * a revision that cannot be found, or is marked reverted or uploaded, aborts with a
	 * WriterException.
	 */
	public static Object getChangesAfter(Document document,DocumentDetailsBean userBean, Version vfrom, Version vto, boolean fetchAsBuffer, Jedis jedis,String versionId) throws Exception {
		String currentUserZUID = userBean.getCurrentUserZuidString();
		String fileId = userBean.getDocumentId();
		String authorId = userBean.getOwnerZuidString();
		String resourceId = userBean.getResourceId();
		LOGGER.log(Level.INFO,"ZUID:{0} DOCID: {1} GET CHANGES AFTER CALLED : VERSION FROM {2} TO {3} FROM SYNC : {4}",new Object[]{currentUserZUID,fileId,vfrom,vto,fetchAsBuffer});
		long fromVer=vfrom.version;
		long toVer=vto.version;
		int fromRev=vfrom.revision;
		int toRev=vto.revision;
		List<DocOpBuffer> listOfBuffers = new ArrayList<>();
		JSONArray arrayOfOps = new JSONArray();
		Map map = null;
		int endRev = 99;
		// The whole ops hash is loaded once with HGETALL, either through the pool or on the
		// caller's connection, and then looked up locally for each revision.
		if(jedis == null){
			map = ZWRedisFactory.getInstance().getDocumentPool().getMap(RedisKeys.forOps(resourceId));
		}
		else{
			map = jedis.hgetAll(RedisKeys.forOps(resourceId));
		}
		while(fromVer<=toVer){
			if(fromVer==toVer) {
				endRev=toRev;
			}
			// versionOps caches the stored ops of the current version so that consecutive missing
			// revisions of one version need a single lookup; it is refetched only when it lacks
			// the revision being read.
			JSONObject versionOps = null;

			for (int i = fromRev + 1; i <= endRev ; i++) {

				String ops = (String) map.get( fromVer + "," + i);
				JSONObject revop = new JSONObject();
				DocOpBuffer docOpBuffer = new DocOpBuffer();
				// A revision absent from Redis is looked up in stored content: the intermediate
				// content first when it belongs to the same version, otherwise the saved versions
				// after versionId.
				if( ops == null) {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Version: {2},{3} OPS NOT PRESENT IN REDIS SO READING FROM FILESTORE" , new Object[]{currentUserZUID,fileId,fromVer,i} );
					String revision = String.valueOf(i);

					if(versionOps == null || (!versionOps.has(revision) ) ) {
						// Resolve the version id of the previously saved version when it is not known
						if(versionId == null) {
							ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
							// The previous saved version of vfrom is found by its file-path form,
							// and its number, converted to a double, gives the version id to start
							// from.
							String prevVersion = fileApi.findPreviousSavedVersion(authorId, fileId, vfrom.toFilePathString());
							versionId = fileApi.getFileVersionId(authorId, fileId, Version.getVersion(prevVersion).toDouble());
						}
						// Prefer the ops of the intermediate content when it belongs to the same version
						JSONObject tempContent =  DocUtil.getIntermediateVersionContent(userBean);
						if(tempContent != null) {
							long tempFileVersion = tempContent.optLong("ver");
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSION FROM TEMP FILE: {2}" ,new Object[] {currentUserZUID,fileId,tempFileVersion});
							if( fromVer == tempFileVersion) {
								versionOps =  tempContent.optJSONObject("ops");
								// Intermediate ops that lack this revision still fall back to the
								// saved versions.
								if( versionOps == null || (!versionOps.has(revision) )) {
									versionOps=  getOpsAndhandleExceptions(userBean, fromVer+".99", versionId);
								}
							}else {
								versionOps = getOpsAndhandleExceptions(userBean, fromVer+".99", versionId);
							}
						} else {
							versionOps = getOpsAndhandleExceptions(userBean, fromVer+".99", versionId);
						}
						if(versionOps == null) {
							versionOps = getOpsAndhandleExceptions(userBean, fromVer+".25", versionId);
							if(versionOps == null) {
								versionOps = getOpsAndhandleExceptions(userBean, null, versionId);
							}
						}
						// fromVersionId is removed so it is not read as a revision entry, and it
						// moves versionId forward so the next lookup for a later version starts
						// where this batch of versions ended.
						if(versionOps != null && versionOps.has("fromVersionId")) {
							versionId = (String)versionOps.remove("fromVersionId");
						}
					}
					// readOps either returns the revision's buffer, passing revop to
					// CommonUtils.mergeStyles with the stored entry for the JSON output below, or
					// throws, so a revision missing everywhere ends the call here.
					docOpBuffer = readOps(versionOps, userBean, fromVer, i, revop);
				} else {
					// Besides JSON ops, the hash can hold three sentinels: OPS_IN_DFILE means the
					// op body lives in a DFile stored by storeLargeOpInDFile, REVERTED_REVISION is
					// written by revertVersion, and NEW_VERSION_UPLOAD_STATE by createNewVersion
					// and setDocAsVersionUpload; the last two stop the read with 408 and 409.
					if("OPS_IN_DFILE".equals(ops)) {
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Version: {2},{3}  OPS PRESENT IN LARGE DFILE" , new Object[]{currentUserZUID,fileId,fromVer,i} );
						ZWFileInfo fInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileDetails(authorId, fileId);
						// The DFile path is built from the document id and the same
						// "version,revision" string as the hash field.
						String filePath = DFilePaths.getDFilePathForLargeOps(fileId, fromVer + "," + i);
						revop = DocumentUtil.getDFileContent(userBean, fInfo.getAssociatedService(), filePath);
					} else if ("REVERTED_REVISION".equals(ops)) {
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Version: {2},{3}   IS REVERTED REVISION" , new Object[] {  currentUserZUID,fileId, fromVer, i } );
						throw new WriterException(408);
					} else if ("NEW_VERSION_UPLOAD_STATE".equals(ops)) {
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Version: {2},{3}   IS VERSION UPLOAD REVISION" , new Object[] { currentUserZUID, fileId, fromVer, i });
						throw new WriterException(409);
					} else{
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Version: {2},{3}   OPS PRESENT IN REDIS- MAP" , new Object[]{currentUserZUID,fileId,fromVer,i} );
						revop = new JSONObject(ops);
					}
					// Only entries with an op string are converted; the lock and redact flags
					// travel on the buffer for the redaction handling below.
					String opStr = revop != null ? revop.optString("op") : null;
					if(opStr!= null) {
						JSONArray op = new JSONArray(opStr);
						docOpBuffer = DocOpUtil.toDocOp(op, false);
						docOpBuffer.isLock = revop.optBoolean("lock");
						docOpBuffer.isRedact = revop.optBoolean("redact");
						docOpBuffer.isInsideRedact = revop.optBoolean("inside_redact");
					}
				}

				// An op made inside a redacted range is combined with the redact lock op of the
				// same revision for the current user when the document has content locks, and the
				// result is made concise.
				if(docOpBuffer.isInsideRedact) {
					if(document.contentLock != null && document.contentLock.length() > 0) {
						JSONArray redactLock = RedactUtil.getRedactOp(userBean, fromVer, i, jedis, versionId);
						DocOpBuffer lockOpBuffer= DocOpUtil.toDocOp(redactLock, false);
						docOpBuffer = DocOpBuilder.redact(lockOpBuffer, docOpBuffer, UserUtils.getZUID());
						docOpBuffer = DocOpBuilder.concise( docOpBuffer);
					}
				}
				// With fetchAsBuffer the buffers are returned as they are; otherwise each revision
				// becomes a JSON entry carrying op, sid, zuid, mc, lock flags and its VERSION and
				// REVISION numbers.
				if(fetchAsBuffer) {
					listOfBuffers.add(docOpBuffer);
				} else {
					JSONObject jsonObject = new JSONObject();
					// isRedact is a Boolean with three cases: true masks the redacted text unless
					// the current user passes checkPermission on the op's second element, false
					// passes the unredacted text, and null adds no redaction fields.
					if((docOpBuffer.isRedact != null && docOpBuffer.isRedact) ) {
						//Applied redact - so need to process redaction..
						String redactStr = revop.optString("redact_content");
						if(!DocOpBuilder.checkPermission(docOpBuffer.get(1), UserUtils.getZUID())) {
							// Every character outside the REDACT_EXCLUDE class and the space is
							// replaced by one asterisk, so the masked text keeps its length and
							// its spaces.
							redactStr = redactStr.replaceAll("[^"+DocumentConstants.REGEX_PATTERN.REDACT_EXCLUDE+" ]","*");
							jsonObject.put("redact",revop.optBoolean("redact"));
							jsonObject.put("redact_content",redactStr);
						} else {
							String unredactStr = revop.optString("redact_content");						
							jsonObject.put("redact",revop.optBoolean("redact"));
							jsonObject.put("redact_content",unredactStr);
						}
					} else if(docOpBuffer.isRedact != null && !docOpBuffer.isRedact) {
						//undo redact - just pass the un-redacted string
						String unredactStr = revop.optString("unredact_content");	
						jsonObject.put("redact",revop.optBoolean("redact"));
						jsonObject.put("unredact_content",unredactStr);
					}
					jsonObject.put("op",DocOpBuilder.toJSONArray(docOpBuffer));
					jsonObject.put("sid",revop.optString("sid"));
					jsonObject.put("zuid",revop.optString("zuid"));
					jsonObject.put("mc",revop.optString("mc"));
					jsonObject.put("lock",revop.optBoolean("lock"));
					jsonObject.put("inside_redact",revop.optBoolean("inside_redact"));
					jsonObject.put("VERSION",fromVer);
					jsonObject.put("REVISION",i);
					arrayOfOps.put(jsonObject);
				}
			}
			// The next version is read from revision 1, and its stored-ops cache starts empty.
			fromRev=0;
			fromVer=fromVer+1;
			versionOps = null;
		}
		LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} GET CHANGES COMPLETED CHANGES LENGTH : {2}..{3}",new Object[]{currentUserZUID,fileId,listOfBuffers.size(),arrayOfOps.length()});
		// The declared type is Object, so callers cast to List<DocOpBuffer> or JSONArray according
		// to fetchAsBuffer.
		return fetchAsBuffer ? listOfBuffers : arrayOfOps;
	}
	
	/**
	 * Returns the op buffer for one revision from already loaded version ops, handing opObj and
	 * the stored entry to CommonUtils.mergeStyles. When the revision is absent it never returns:
	 * it lists up to 25 stored versions between this revision and revision 99 of the same version,
	 * throws 409, 408 or 429 for the first one that is an upload, reverted or type 3 version, and
	 * otherwise throws 412, so the caller always gets an error code explaining why the op is
	 * unavailable.
	 */
	public static DocOpBuffer readOps(final JSONObject versionOps, final DocumentDetailsBean documentDetails, final long version, final int revision, final JSONObject opObj) throws Exception {
		
		String docId = documentDetails.getDocumentId();
		String authorId = documentDetails.getOwnerZuidString();
		String fileId = documentDetails.getResourceId();
		String currentZuid = documentDetails.getCurrentUserZuidString();
		
		if(versionOps != null ) {
			JSONObject revop = versionOps.optJSONObject(""+revision);
			// An empty revision object counts as missing and goes on to the version-type checks.
			if(revop != null && revop.length() > 0 ) {
				LOGGER.log(Level.INFO," DOCID: {0} REVISION({1}) OP PRESENT IN FILE",new Object[] {docId,revision});
				CommonUtils.mergeStyles(opObj, revop);
				String opStr = revop != null ? revop.optString("op") : null;
				if(opStr!= null) {
					JSONArray op = new JSONArray(opStr);
					DocOpBuffer docOpBuffer = DocOpUtil.toDocOp(op, false);
					docOpBuffer.isLock = revop.optBoolean("lock");
					docOpBuffer.isRedact = revop.optBoolean("redact");
					docOpBuffer.isInsideRedact = revop.optBoolean("inside_redact");
					return docOpBuffer;
				}
			} 
		}

		// Upper bound of the range; e.g. version 7 gives the text "7.99" and so the value 7.99.
		double endVersion = Double.parseDouble(version + ".99");
		double opVersion = new Version(version,revision).toDouble();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} START VERSION:{2} END VERSION:{3} ITERATE VERSION: {4}" , new Object[]{ currentZuid, docId, opVersion,  endVersion, opVersion});
		// The query covers this document's versions from this revision to the end of its version,
		// at most 25 results starting at offset 0.
		List<ZWFileVersionInfo> versionsInfo = ZWApiFactory
				.getInstance()
				.getZWFileApi(documentDetails)
				.getFileVersionsInfoWithVersionRange(authorId, docId, opVersion, endVersion,
						true, true,0,25);
		if (versionsInfo != null && versionsInfo.size() > 0) {
			int j = versionsInfo.size();
			for (int i = 0; i < j; i++) {
				ZWFileVersionInfo versionInfo = versionsInfo.get(i);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ZFS VERSION INFO : {2}" , new Object[]{ currentZuid, docId, versionInfo});
				// Version types come from the document management API, looked up by each listed
				// version id.
				ZWDocumentManagementApi docsApiInvoker = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
				ZWVersionInfo docsVersionInfo = docsApiInvoker.getVersionInfoForId(authorId, fileId, versionInfo.getVersionId());
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCS VERSION INFO : {2}" , new Object[]{ currentZuid, docId, docsVersionInfo});
				int versionType = docsVersionInfo.getVersionType();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSION TYPE:{2} " ,new Object[]{ currentZuid, docId, versionType});

				if (WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD == versionType) {
					throw new WriterException(409);
				} else if (WriterConstants.VERSIONTYPE.VERSIONTYPE_REVERTED == versionType) { // Version Type Reverted
					throw new WriterException(408);
				}else if (3 == versionType) {
					throw new WriterException(429);
				}
			}
		} else {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} OPS NOT IN FILE STORE for {2}.{3}" ,new Object[]{  currentZuid, docId, version, revision});
			throw new WriterException(412);
		}
		// Reached when every listed version had an ordinary type, which still means the op was not
		// found.
		throw new WriterException(412);

	}
	
	
	/**
	 * Folds the buffers left to right with DocOpBuilder.compose, so three buffers a, b, c give
	 * compose(compose(a, b), c) for the given user and permissions. An empty list returns null and
	 * a single buffer is returned itself. A WriterException with code 436 is rethrown; any other
	 * failure is logged and the result composed so far, up to the buffer before the failing one,
	 * is returned.
	 */
	public static DocOpBuffer composeOps(List<DocOpBuffer> docOpBuffer, final String currentZuid, final List<String> permissions) throws WriterException {
		
		if(docOpBuffer.size() == 0) {
			return null;
		}
		
		DocOpBuffer result = docOpBuffer.get(0);
		
		try {
			int docOpBufferSize = docOpBuffer.size();
			for (int k = 1; k < docOpBufferSize ; k++) {
				DocOpBuffer item1 = result;
				DocOpBuffer item2 = docOpBuffer.get(k);
				result = DocOpBuilder.compose(item1, item2, currentZuid,permissions);
			}
		} catch (WriterException writer) {
			if(writer.getErrorCode() == 436) {
				throw writer;
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "RedisUtil composeOps ", e);
		}
		
		return result;
	}
	
	/**
	 * Reads the saved document content, passing versionSave and true to getDocumentContent, and
	 * records its ver and rev as the Document's saved version. Content flagged with "repair"
	 * throws 414 carrying that version and the current user instead, leaving savedVersion
	 * unchanged.
	 */
	public static void saveRedisOps(DocumentDetailsBean userBean, Document document, boolean versionSave) throws Exception {
		JSONObject contentObj = DocUtil.getDocumentContent(userBean, null, versionSave, true);
		long savedVersion = 	contentObj.optLong("ver") ;
		int savedRevision = contentObj.optInt("rev");
		Version lastSavedVersion = new Version(savedVersion, savedRevision);
		if(contentObj.has("repair")) {
			JSONObject additionalInfo = new JSONObject();
			additionalInfo.put("server_version", lastSavedVersion);
			additionalInfo.put("zuid", userBean.getCurrentUserZuidString());
			WriterException writerExp = new WriterException(414);
			writerExp.setAdditionalInfo(additionalInfo);
			throw writerExp;
		}
		document.savedVersion = lastSavedVersion;
	}

	/**
	 * Replays the ops kept in Redis onto saved content and stores the result, returning content
	 * that matches the Redis version. It snapshots the Redis version, properties, ops, redact ops,
	 * cursors and named ranges on one connection, then compares the Redis version with the content
	 * from getLastSavedVersionContent and the top database version. Stale Redis state is discarded
	 * and equal versions return at once; otherwise missing revisions are applied in order, each
	 * version that received ops is saved as intermediate content, and a full save follows when
	 * createMajorVersion is set or revision 99 closes the version.
	 */
	public static JSONObject applyAndSaveRedisOps(DocumentDetailsBean userBean,boolean createMajorVersion) throws Exception{
		String docId = userBean.getDocumentId();
		String resourceId = userBean.getResourceId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String ownerZuid = userBean.getOwnerZuidString();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} APPLY TO PROCESS STARTED WITH VERSION SAVE : {2}",new Object[] { currentUserZuid, docId, createMajorVersion });
		Jedis jedis = null;
		Map map = null;
		String versionStr = null;
		JSONObject property  = null;
		Map reactOps = null;
		Map cursors = null;
		String namedRanges = null ;
		try {
			// Everything is read up front, before any file work, and the replay below looks ops up
			// only in these maps; a failure here is just logged and leaves the values null.
			jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
			String[] fields = new String[2];
			fields[0] = RedisKeys.forVersion(resourceId);
			fields[1] = RedisKeys.forProperties(resourceId);
			// MGET returns values in field order, so index 0 is the version and index 1 the
			// properties; missing keys come back as null.
			List<String> values = jedis.mget(fields);
			versionStr = values.get(0);
			String propStr = values.get(1);
			property = propStr != null ?  new JSONObject(propStr) : new JSONObject();
			map = jedis.hgetAll(RedisKeys.forOps(resourceId));
			reactOps = jedis.hgetAll(RedisKeys.forRedact(resourceId));
			cursors = jedis.hgetAll(RedisKeys.forCursorIndex(resourceId));
			namedRanges = jedis.hget(RedisKeys.forRanges(resourceId), "NAMED_RANGES");
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId +" EXCEPTION IN GETTING VERSION FROM IN REDIS IN SAVE DOCUMENT CONTENT ", ex);
		} finally {
			ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
		}
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} LATEST VERSION FROM REDIS: {2}",new Object [] { currentUserZuid, docId, versionStr });
		// No Redis version means there are no ops to replay, so the content of the file's top
		// version is returned directly.
		if(versionStr == null){
			LOGGER.log(Level.INFO, "ZUID: " + currentUserZuid + " DOCID: " + docId+"REDIS VERSION IS NULL. MAY BE NEW/IMPORT DOCUMENT.");
			String savedVersionId = DocumentUtil.getFileTopVersionId(userBean);
			LOGGER.log(Level.INFO, "ZUID: " + currentUserZuid + " DOCID: " + docId+ "LAST SAVED VERSION ID:"+savedVersionId );
			return DocUtil.readContent(userBean, savedVersionId);
		}
		Version redisVersion = Version.fromRedisVersion(versionStr);
		JSONObject fileContent = DocUtil.getLastSavedVersionContent(userBean);
		if(fileContent.has("repair")) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} LAST SAVED CONTENT HAS REPAIR KEY. NEED TO REMOVE. ID: {2}" ,new Object[] { currentUserZuid,docId, resourceId });
		}
		// tempVersion starts as the version of the content from getLastSavedVersionContent and is
		// the point the replay starts from.
		long savedVersion = fileContent.optLong("ver");
		int savedRevision = fileContent.optInt("rev");
		Version tempVersion = new Version(savedVersion,savedRevision);
		LOGGER.log(Level.INFO, "ZUID: " + currentUserZuid + " DOCID: " + docId+"LAST SAVED VERSION FROM INTERMEDIATE CONTENT: "+tempVersion );
		JSONObject lastSavedContent = DocumentUtil.getDBTopVersionContent(userBean);
		Version lastSavedVersion = DocumentUtil.getVersionFromContent(lastSavedContent);
		ZWResourceInfo resourceInfo =  documentMgmtApi.getResourceDetails(resourceId);
		// When the Redis version is older than the top database version, the document is removed
		// through DocumentCollections, the intermediate content is deleted and the database
		// content is returned without replaying.
		if(redisVersion.isLessThan(lastSavedVersion)) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REDIS VERSION IS LESS THAN DB VERSION SO DELETING REDIS AND TEMP FILE",new Object[] { currentUserZuid, docId  });
			DocumentCollections.removeDocument(userBean);
			boolean delRes = DocUtil.deleteIntermediateVersionContent(userBean);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} INTERMEDIATE CONTENT IS LESS THAN DB VERSION SO DELETING IT. RESPONSE:{2}",new Object[] { currentUserZuid, docId, delRes  });
			return lastSavedContent;
		}
		JSONObject tempContent =  DocUtil.getIntermediateVersionContent(userBean);
		if(tempContent != null) {
			Version interVersionObj = DocumentUtil.getVersionFromContent(tempContent);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} INTERMEDIATE CONTENT VERSION:{2}" ,new Object[] {currentUserZuid,docId,interVersionObj});
			// Intermediate content older than the database version is deleted and the replay
			// starts from the database content and version instead.
			if(interVersionObj.isLessThan(lastSavedVersion)) {
				boolean delRes = DocUtil.deleteIntermediateVersionContent(userBean);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} INTERMEDIATE CONTENT IS LESS THAN DB VERSION SO DELETING IT. RESPONSE:{2}",new Object[] { currentUserZuid, docId, delRes  });
				fileContent = lastSavedContent;
				tempVersion = lastSavedVersion ;
				savedVersion = tempVersion.version;
				savedRevision = tempVersion.revision;		
			}
		}
		// Nothing to replay when Redis matches the starting version and no major version is asked
		// for; e.g. Redis 8,40 with content at 8,40 returns the content unchanged.
		if(redisVersion.equals(tempVersion) && !createMajorVersion) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} BOTH VERSIONS ARE SAME AND NOT VERSION SAVE APPLYTO SKIPPED." ,new Object[] {currentUserZuid,docId});
			return fileContent;
		}
		Document document = DocumentCollections.getDocument(userBean);
		document.savedVersion = tempVersion;
		// For a major version: if Redis already equals the database top version, the hidden top
		// version is activated and the database content returned; if it equals the starting
		// content, that content is saved as a full version and its intermediate copy deleted. In
		// the second case the replay loop below reads no revisions, because its first revision is
		// one past the Redis revision.
		if(createMajorVersion) {	
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSION SAVE CALLED. VERSION FROM DB:{2}",new Object[] {currentUserZuid,docId,lastSavedVersion});
			if(redisVersion.equals(lastSavedVersion)) {
				documentMgmtApi.checkAndActivateHiddenTopVersion(userBean);
				return lastSavedContent;
			}else if(tempVersion.equals(redisVersion)) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REDIS VERSION=INTERMEDIATE VERSION SO SAVE INTERMEDIATE AS MAJOR",new Object [] {currentUserZuid,docId});
				JSONArray versionZuidsArray = fileContent.optJSONArray("version_zuids");
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT VERSION ZUIDS: {2}",new Object [] {currentUserZuid,docId,versionZuidsArray});
				// Without stored version_zuids the owner is listed as the only contributor.
				versionZuidsArray = versionZuidsArray == null ? new JSONArray().put(ownerZuid) : versionZuidsArray;
				List<String> versionZuids = CommonUtils.convertJSONArrayToList(versionZuidsArray);
				fileContent.remove("version_zuids");
				JSONObject versionOps = fileContent.optJSONObject("ops");
				// The version time is taken from the Redis revision's op entry when present, else
				// it stays -1.
				long versionTime  = -1;
				if(versionOps != null) {
					JSONObject revisionOps = versionOps.optJSONObject(Integer.toString(redisVersion.revision));
					if(revisionOps != null) {
						versionTime = revisionOps.optLong("time");
					}
				}
				DocumentSaveBean saveBean = new DocumentSaveBean(fileContent,versionZuids,tempVersion,null); 
				saveBean.setVersionTime(versionTime);
				// PDF resources save this version as hidden.
				if(resourceInfo.getResourceType().intValue() == WriterConstants.RESOURCE_TYPE.PDF) {
					saveBean.setHiddenVersion(true);
				}
				JSONObject saveResponse = DocumentUtil.saveDocument(userBean, saveBean);
				if("true".equals(saveResponse.optString("SAVE"))) {
					boolean intermediateDelRes = DocUtil.deleteIntermediateVersionContent(userBean);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} AFTER VERSION SAVE INTERMEDIATE FILE REMOVED. RESPONSE:{2}",new Object [] {currentUserZuid,docId,intermediateDelRes});
				}
			}
		}
		/**initializing doc object**/
		Doc doc = DocOpUtil.docObj(fileContent);
		// doc is the mutable model the ops are applied to; its ops, ranges and locks are written
		// back into fileContent after each version.
		doc.setDocId(docId);
		long currentVer = redisVersion.version;
		int currentRev = redisVersion.revision;
		int endRev = 99;
		ZWFileInfo fInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileDetails(ownerZuid, docId);
		String serviceName = fInfo.getAssociatedService();
		boolean contentRepaired = false;
		// Walks versions from the starting version to the Redis version; e.g. start 4,98 and Redis
		// 5,3 applies 4,99 and then 5,1 to 5,3.
		while(savedVersion <= currentVer) {
			if(savedVersion == currentVer){
				endRev = currentRev;
			}
			List<String> versionZuids = new ArrayList<>();
			boolean saveVersion = false; 
			// Ops already stored with the starting content are kept and new revisions are added to
			// them.
			JSONObject versionOps = doc.getOps();
			if(versionOps == null) {
				versionOps = new JSONObject();
			}
			if (doc.getVersionZuids() != null && !doc.getVersionZuids().isEmpty()) {
				versionZuids = doc.getVersionZuids();
			}
			JSONObject redactOps = doc.getRedactOps();
			redactOps = redactOps == null ? new JSONObject() : redactOps;
			JSONObject highlightInfos = new JSONObject();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  GOING TO START READING OPS FROM LAST SAVED VERSION : {2},{3}",new Object[]{currentUserZuid,docId,savedVersion,savedRevision});
			// failureCount counts missing revisions within one version and is not reset by a hit,
			// so the third missing field ends that version's loop early.
			int failureCount = 0;
			long versionTime = -1;
			for ( int i = savedRevision+1; i <= endRev; i++) {
				// Lengths are taken before the op so a failure can reset Redis to the state just
				// before it.
				long contentLength = doc.getContentStringLength();
				long formatLength = doc.getFormatArrayLength();
				String ops = (String) map.get(savedVersion + "," + i);
				if(ops == null) {
					failureCount++;
					if(failureCount == 3) break;
					continue;
				}
				JSONObject revop = new JSONObject();
				DocOpBuffer docOpBuffer = new DocOpBuffer();
				// Large ops are read from their DFile using the service of the document's file,
				// looked up once before the loop.
				if("OPS_IN_DFILE".equals(ops)) {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVED VERSION: {2},{3} OPS PRESENT IN LARGE DFILE" , new Object[]{currentUserZuid,docId,savedVersion,i} );
					revop = DocumentUtil.getDFileContent(userBean, serviceName, DFilePaths.getDFilePathForLargeOps(docId, savedVersion + "," + i));
				}
				else {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVED VERSION: {2},{3} OPS PRESENT IN REDIS- MAP" , new Object[]{currentUserZuid,docId,savedVersion,i} );
					revop = new JSONObject(ops);
				}
				String opStr = revop != null ? revop.optString("op") : null;
				String opType = revop != null ? revop.optString("last_operations") : null;
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} OP TAKEN FROM MAP" ,new Object[] {  currentUserZuid, docId});
				String sid = "";
				if(opStr != null) {
					JSONArray op = new JSONArray(opStr);
					docOpBuffer = DocOpUtil.toDocOp(op, false);
					// When ListOpMigration reports that the op needs migration, it is rewritten
					// using the current doc and the op's last_operations before it is applied.
					ListOpMigration listMig = new ListOpMigration();
					if (listMig.isMigrationNeeded(docOpBuffer)) {
						JSONObject addInfo = new JSONObject();
						listMig.getMigrationInfo(docOpBuffer, addInfo, doc, savedVersion + "," + i);
						JSONArray migratedOps = listMig.handleMigration(docOpBuffer, opType, addInfo, savedVersion + "," + i);
						docOpBuffer = DocOpUtil.toDocOp(migratedOps, false);
					}
					sid = revop != null ? revop.optString("sid") : null;
				}
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  OP LEN:{2}" , new Object[]{currentUserZuid,docId,docOpBuffer.size()});
				saveVersion = true;
				try {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  BEFORE APPLYTO. CONTENT LENGTH:{2} FORMAT LENGTH:{3}" , new Object[]{currentUserZuid,docId,doc.getContentStringLength(),doc.getFormatArrayLength()});
					// The Document's content and format lengths, read after applyTo, must be
					// equal; otherwise the op is treated as failed with 423.
					DocOpBuilder.applyTo(userBean, document, doc, docOpBuffer, highlightInfos);
					long contentLengthAfterApplyTo = document.contentLength;
					long formatLengthAfterApplyTo = document.formatLength;
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  AFTER APPLYTO. CONTENT LENGTH:{2} FORMAT LENGTH:{3}" , new Object[]{currentUserZuid,docId,doc.getContentStringLength(),doc.getFormatArrayLength()});
					if(contentLengthAfterApplyTo != formatLengthAfterApplyTo ) {
						throw new WriterException(423);
					}
				}catch (WriterException ex) {
					LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId+"EXCEPTION WHILE APPLYING OPS AFTER THRESHOLD REACHED VERSION:" + savedVersion + i + " OP:"+  docOpBuffer + " SID:" + sid + " Exception: ", ex);
					JSONObject info = new JSONObject();
					info.put("server_version", new Version(savedVersion, i));
					info.put("op", DocUtil.modifyOpsForDebug(docOpBuffer));
					info.put("zuid",currentUserZuid);
					info.put("TrackChanges",doc.getDefaults().optString("tc_isEnabled", "false"));
					Version failedVersion = new Version(savedVersion, i);
					failedVersion = failedVersion.getPreviousVersion();
					List list = handleApplyToFailure(userBean, failedVersion, contentLength, formatLength);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} APPLYTO HANDLED RESPOSE: {2}",new Object[]{currentUserZuid,docId,list});
					ex.setAdditionalInfo(info);
					throw ex;
				}catch(Exception ex) {
					LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId+"EXCEPTION WHILE APPLYING OPS AFTER THRESHOLD REACHED VERSION:" + savedVersion + i + " OP:"+  docOpBuffer + " SID:" + sid + " Exception: ", ex);
					ExceptionMailBean bean = new ExceptionMailBean(docId,resourceId,ex,"Apply To","SXP_400",WriterConstants.ZFS.SERVICETYPE_WRITER);
					JSONObject info = new JSONObject();
					info.put("server_version", new Version(savedVersion, i));
					info.put("op", DocUtil.modifyOpsForDebug(docOpBuffer));
					info.put("zuid",currentUserZuid);
					info.put("TrackChanges",doc.getDefaults().optString("tc_isEnabled", "false"));
					bean.setAdditionalInfo(info);
					GeneralUtils.sendExceptionMail(bean, userBean);
					Version failedVersion = new Version(savedVersion, i);
					failedVersion = failedVersion.getPreviousVersion();
					List list = handleApplyToFailure(userBean, failedVersion, contentLength, formatLength);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} APPLYTO HANDLED RESPOSE: {2}",new Object[]{currentUserZuid,docId,list});
					throw new WriterException(423);
				}
				// Each applied revision is recorded in versionOps under its revision number with
				// op, sid, zuid, mc, time and any last_operations.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("op",DocOpBuilder.toJSONArray(docOpBuffer));
				jsonObject.put("sid",revop.optString("sid"));
				jsonObject.put("zuid",revop.optString("zuid"));
				jsonObject.put("mc",revop.optString("mc"));
				jsonObject.put("time", revop.optString("time"));
				if(!(revop.optString("last_operations").isEmpty())) {
					jsonObject.put("last_operations",revop.optString("last_operations"));
				}
				// versionTime ends as the time of the last applied revision and becomes the saved
				// version's time.
				versionTime = revop.optLong("time");
				String zid = revop.optString("zuid");
				// Each contributing user is listed once.
				if(versionZuids != null && !versionZuids.contains(zid)) {
					versionZuids.add(zid);
				}
				// Redact ops of this revision are copied from the Redis redact hash into the doc's
				// redactops.
				if(reactOps != null){
					String redactOp = (String) reactOps.get(savedVersion + "," + i);
					if(redactOp != null){
						redactOps.put(""+i,new JSONArray(redactOp));
					}
				}
				doc.setRedactOps(redactOps);
				versionOps.put(""+i, jsonObject);
				versionOps.put("redactops",redactOps);
				doc.setOps(versionOps);
			}
			// A version is written only if at least one op was applied to it.
			if(saveVersion) {
				// The doc is stamped with endRev, which is the Redis revision for the last version
				// and 99 for earlier ones.
				doc.setRevision(endRev);
				doc.setVersion(savedVersion);
				doc.setVersionZuids(versionZuids);
				if(!cursors.isEmpty()) {
					doc.setCursorIndexes(new JSONObject(cursors));
				}
				// Locks come from the properties snapshot, so the saved content carries the locks
				// held in Redis.
				JSONArray ja = new JSONArray(property.optString("LOCKS","[]") );
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} LOCK OP VALUE STORED IN FILE:{2}",new Object[] {currentUserZuid,docId,ja});
				doc.setContentLock(ja);
				if(namedRanges != null) {
					doc.setRanges( new JSONObject().put("namedRange",new JSONArray( namedRanges)) );
				}
				doc.getOps().put("locks", ja);
				doc.getOps().put("ranges", doc.getRanges());
				fileContent = DocOpUtil.updateFileContent(fileContent, doc);
				// contentRepaired takes the value from the latest version saved, and a true value
				// adds "repair" to the returned content.
				contentRepaired = DocumentUtil.handleRepairDocument(userBean, fileContent);
				// The Document's saved version only advances when this intermediate write
				// succeeds.
				boolean intermediateFileWriteResponse = DocumentUtil.saveIntermediateContent(userBean,serviceName,fileContent);
				LOGGER.log(Level.INFO, "ZUID:{0} DOCID: {1} INTERMEDIATE DFILE SAVE COMPLETED CONTENT: {2} FORMAT : {3} RESPONSE: {4}" ,new Object[] {currentUserZuid,docId,document.contentLength,document.formatLength, intermediateFileWriteResponse  });
				if(intermediateFileWriteResponse) {
					document.savedVersion.version = savedVersion;
					document.savedVersion.revision = endRev;
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} HIGHLIGHT INFO SAVING IN PROPERTY FILE" ,new Object[] {currentUserZuid,docId,highlightInfos != null ? highlightInfos.length() : 0 });
					if(highlightInfos != null && highlightInfos.length() > 0) {
						JSONObject data = new JSONObject();
						data.put("hilites", highlightInfos);
						DocumentUtil.updateDocumentProperty(userBean,data);
					}
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} INTERMEDIATE SAVE VERSION: {2}",new Object[]{currentUserZuid,docId,document.savedVersion });
					// Revision 99 ends a version, so that content is saved as a full hidden
					// version even without createMajorVersion.
					boolean isHiddenVersion = document.savedVersion.revision == 99;
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSION SAVE:{2} HIDDEN VERSION:{3}",new Object[]{currentUserZuid,docId,createMajorVersion,isHiddenVersion});
					if(createMajorVersion || isHiddenVersion) {
						fileContent.remove("version_zuids");
						Version version = new Version (savedVersion, endRev);
						DocumentSaveBean saveBean = new DocumentSaveBean(fileContent,versionZuids,version,null); 
						saveBean.setVersionTime(versionTime);
						saveBean.setHiddenVersion(isHiddenVersion);
						// A PDF resource also saves explicit major versions as hidden.
						if(!isHiddenVersion && resourceInfo.getResourceType().intValue() == WriterConstants.RESOURCE_TYPE.PDF) {
							saveBean.setHiddenVersion(true);
						}
						saveBean.setContentRepaired(true);
						JSONObject saveResponse = DocumentUtil.saveDocument(userBean, saveBean);
						// After a successful full save the new version id is kept on the Document,
						// stale op fields are pruned from the Redis ops hash and the intermediate
						// content is deleted.
						if("true".equals(saveResponse.optString("SAVE"))) {
							String versionId = saveResponse.optString("VERSION_ID",null);
							if(versionId != null) {
								document.setSavedVersionId(versionId);
								document.setValueInKeyPair("VERSION_ID", versionId);
							}
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RECENT REVISION THRESHOLD REACHED REMOVING OLD VERSIONS FROM REDIS",new Object[]{currentUserZuid,docId});	
							// The ops hash key is passed because removeObsoletteDeltasFromRedis
							// works on whatever hash key it receives.
							removeObsoletteDeltasFromRedis(RedisKeys.forOps(userBean.getResourceId()), document.savedVersion);
							boolean intermediateDelRes = DocUtil.deleteIntermediateVersionContent(userBean);
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} AFTER REVISION SAVE INTERMEDIATE FILE REMOVED. RESPONSE:{2}",new Object[] {currentUserZuid,docId,intermediateDelRes});
						}
					}
				}
			}
			// Later versions start from revision 1 with empty ops and contributor lists.
			savedRevision = 0;
			savedVersion = savedVersion + 1;
			doc.setOps(null);
			doc.setVersionZuids(null);
		}
		if(contentRepaired) {
			fileContent.put("repair", true);
		}
		return fileContent;
	}
	
	/**
	 * Resets Redis after a failed apply: sets the version key to revertedVersion and rewrites
	 * properties with the given content and format lengths, an empty per-user version map and the
	 * resource id, inside a MULTI guarded by WATCH on the version key. Whatever exec returns is
	 * returned at once, including null; another attempt is made only after an exception, up to
	 * three, and when all three throw a high-severity exception mail is sent and null returned.
	 */
	public static List handleApplyToFailure(DocumentDetailsBean documentDetails, Version revertedVersion, long contentLength, long formatLength) throws Exception {
		int m =0;
		List<Object> results = null;
		String docId = documentDetails.getDocumentId();
		String fileId = documentDetails.getResourceId();
		String authorId = documentDetails.getOwnerZuidString();
		String currentUserZuid = documentDetails.getCurrentUserZuidString();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} HANDLE APPLYTO FAILURE CALLED WITH VERSION {2} CONTENT LENGTH:{3} FORMAT LENGTH:{4}", new Object[] { currentUserZuid, docId, revertedVersion ,contentLength, formatLength });
		while(m<3 && results==null) {
			Transaction tx = null;
			Jedis jedis = null;
			try{
				jedis = redisApi.getConnection();
				// WATCH makes exec fail if the version key changes before it runs, so a concurrent
				// change to the version is not overwritten by this reset.
				jedis.watch(RedisKeys.forVersion(fileId));
				tx = jedis.multi();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} WATCHING REDIS VERSION",new Object[]{ currentUserZuid, docId });
				tx.set(RedisKeys.forVersion(fileId), revertedVersion.toString());
				// After MULTI this connection only queues commands, so the current properties are
				// read through the pool instead.
				String docProperties = redisApi.getStringValue(RedisKeys.forProperties(fileId));
				JSONObject properties = docProperties != null ? new JSONObject(docProperties) : new JSONObject();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PROPERTY IN REDIS :{2}", new Object[] { currentUserZuid, docId, properties });
				properties.put("CONTENTLENGTH",contentLength);
				properties.put("FORMATLENGTH",formatLength);
				properties.put("USERSLASTVERSION",new JSONObject());
				properties.put("RESOURCE_ID",documentDetails.getResourceId());
				tx.set(RedisKeys.forProperties(fileId), properties.toString());
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER : {2}",new Object[] { currentUserZuid, docId, properties });
				results = tx.exec();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TRANSACTION RESPONSE:{2}",new Object[]{ currentUserZuid, docId, results });
				// The Document in memory follows only when exec returned results; if updating it
				// fails, the document is dropped from memory rather than left with the old values.
				if(results != null && !results.isEmpty()) {
					try{
						Document document = DocumentCollections.getDocument(documentDetails);
						if(document != null){
							document.contentLength = contentLength;
							document.formatLength = formatLength;
							document.currentVersion =  revertedVersion;
						}
					}catch(Exception ex){
						LOGGER.log(Level.WARNING,"Exception in updating value in memory document",ex);
						DocumentCollections.removeDocumentInMemory(documentDetails);
					}
				}
				return results;
			} catch (Exception ex) {
				// Discarding ends the MULTI on this connection before it goes back to the pool.
				if (tx != null) {
					String transDiscard = tx.discard();
					LOGGER.log(Level.WARNING, "ZUID: " + authorId + " DOCID: " + docId + "TRANSACTION DISCARD MSG : " + transDiscard + " Exception: ", ex);
				}
			}finally{
				ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
			}
			m++;
		}
		if (results == null) { 
			try {
				LOGGER.log(Level.INFO,"ZUID: " + authorId + " DOCID: " + docId + "UNABLE TO RESET REDIS VERSION SO SENDING EXCEPTION MAIL");
				ExceptionMailBean mailBean = new ExceptionMailBean(docId,fileId,null,String.valueOf(415),"SXP_400","WRITER");
				mailBean.setSeverity("high");
				JSONObject addInfo = new JSONObject();
				addInfo.put("version",revertedVersion);
				addInfo.put("contentLengthBeforeRepair",contentLength);
				addInfo.put("contentLengthAfterRepair",contentLength);
				mailBean.setAdditionalInfo(addInfo);
				GeneralUtils.sendExceptionMail(mailBean,documentDetails);
			} catch (Exception ex) {
				LOGGER.log(Level.WARNING, "ZUID: " + authorId + " DOCID: " + docId + "UNABLE TO SEND EXCEPTION MAIL: ", ex);
			}
		}
		return results;
	}

	/**
	 * Checks a client's op buffer against the Document's content length and applies its length
	 * effects. A running index advances over retains and inserts; inserts and deletes at index 0
	 * are rejected (401, 403), inserts or styles past the content length give 402 or 405, and
	 * deletes ending past it give 404. For example with length 10, retain 4 then insert 3 is
	 * accepted and length becomes 13; a following delete of 2 spans 7 to 9 and leaves 11.
	 * Adjustments from earlier ops stay in place when a later op throws.
	 */
	public static void checkApplyTo(DocOpBuffer clientOps , Document document) throws Exception { 
		LOGGER.log(Level.INFO," DOCID: {0} CHECKING CONTENT/STYLE LENGTH FOR APPLYTO ", new Object []{document.docID} );
		int sIdx, eIdx;
		int delcl;
		int charsLen;
		int contentIndex = 0;
		DocOpBuffer docOps = clientOps;
		int docOpsSize = docOps.size();
		for (int i = 0; i < docOpsSize; i++) {
			DocOp docOp = docOps.get(i);
			// Retain counts of 0 or more advance the index; other ops fall through to the insert,
			// delete and style checks.
			if (docOp.getRetain() >= 0) {
				contentIndex += docOp.getRetain();
			}else if (docOp.isInsert()) {
				charsLen = docOp.getCharacterLength();
				if(contentIndex == 0){
					LOGGER.log(Level.INFO, " DOCID: {1} CONTENT INDEX =0", new Object[]{document.docID} );
					throw new WriterException(401);
				}
				if (contentIndex > document.contentLength ) {
					LOGGER.log(Level.INFO, " DOCID: {1} CONTENT INDEX > CONTENT LENGTH  RETURNING FALSE ", new Object[]{document.docID} );
					throw new WriterException(402);
				}
				// Inserted characters add to both lengths, so the two stay equal.
				document.contentLength += charsLen;
				document.formatLength += charsLen;
				contentIndex += charsLen;
			}else if (docOp.isDelete()) {
				sIdx = contentIndex;
				delcl = docOp.getDeleteCharsLength();
				eIdx = sIdx + delcl;
				if (sIdx == 0) {
					LOGGER.log(Level.INFO, " DOCID: {0} INDEX =0 RETURNING FALSE ", new Object[]{document.docID} );
					throw new WriterException(403);
				} else if (eIdx > document.contentLength ) {
					LOGGER.log(Level.INFO, " DOCID: {0} INDEX > CONTENT LENGTH MISMATCH RETURNING FALSE ", new Object[]{document.docID} );
					throw new WriterException(404);
				}
				// A delete does not move the index, since the text after it shifts back to the
				// same position.
				document.contentLength -= delcl;
				document.formatLength -= delcl;
			}
			else if (docOp.isStyle()) {
				if (contentIndex > document.contentLength ) {
					LOGGER.log(Level.INFO, " DOCID: {0} (DOC STYLE & CONTENT INDEX) > CONTENT LENGTH RETURNING FALSE ", new Object[]{document.docID} );
					throw new WriterException(405);
				}
			}
		}
	}
	
	/**
	 * Deletes all Redis keys of a file, as listed by RedisKeys.getDocumentKeys, in one DEL and
	 * returns how many were removed. On any failure it logs and returns 0; the completion log
	 * below is reached only in that case.
	 */
	public static long removeDocumentKeys(String fileId) {
		Jedis jedis = null;
		int keyremovedCount = 0;
		LOGGER.info("REMOVING ALL JEDIS KEYS CALLED FOR "+fileId);
		try {
			jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
			String[] documentKeys = RedisKeys.getDocumentKeys(fileId);
			long res = jedis.del(documentKeys);
			LOGGER.log(Level.INFO,"DOCUMENT KEYS REMOVED. KEYS COUNT:{0}, RESPONSE:{1}",new Object[]{documentKeys.length,res});
			return res;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN REMOVEALL JEDISKEYS FOR "+fileId,ex);
		} finally {
			try {
				ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
			} catch (Exception ex) {
				LOGGER.log(Level.WARNING, "EXCEPTION IN RETURNING JEDIS CONNECTION",ex);
			}
		}
		LOGGER.info("REMOVING ALL JEDIS KEYS COMPLETED FOR "+fileId);
		return keyremovedCount;
	}
	
	/**
	 * Reverts the document to a stored version. It marks the in-memory Document as reverting,
	 * saves the target content as a new version (incrementing the current version unless
	 * overWrite), marks the top version as reverted in document management, and then in one
	 * transaction sets the Redis version, rebuilds properties from defaults and writes
	 * REVERTED_REVISION under the new version in the ops hash, where getChangesAfter stops with
	 * 408. The response is SUCCESS only when the top version was marked and exec returned non-null
	 * results; every failure is logged and leaves FAILED.
	 */
	public static JSONObject revertVersion(DocumentDetailsBean userBean, String versionIdToRevert, boolean overWrite, String sid) {
		String zuid = userBean.getCurrentUserZuidString();
		String authorZuid = userBean.getOwnerZuidString();
		String fileId = userBean.getDocumentId();
		String rid = userBean.getResourceId();
		JSONObject response = new JSONObject();
		Jedis jedis = null;
		Transaction tx = null;
		try {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHANGING DOCUMENT STATE TO REVERT {2}" , new Object[] { zuid, fileId,zuid });
			String authorZuidStr = authorZuid;
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWVersionInfo versionInfo = documentMgmtApi.getVersionInfoForId(authorZuidStr, rid, versionIdToRevert);
			long time = versionInfo.getTime();
			Document document = DocumentCollections.getDocument(userBean);
			document.setDocInRevertState();
			document.update(null, userBean,versionIdToRevert);
			document.save( userBean, true);
			CommentUtil.setCommentInRevertState(userBean,versionIdToRevert);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} LATEST VERSION UPDATED IN DOCUMENT OBJ AS {2}" ,new Object[]{ zuid, fileId, document.currentVersion });
			jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
			// The version key is watched before the file work, so any change to it until exec
			// makes the transaction fail.
			jedis.watch(RedisKeys.forVersion(rid));
			response.put("RESPONSE","FAILED");
			JSONObject revertcontentObject = DocUtil.getDocumentContent(userBean, versionIdToRevert, false, false);
			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} VERSIONID GOING TO REVERT ## {2}", new Object[]{ zuid, fileId, versionIdToRevert});
			if (!overWrite) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} INCREMENTING VERSION " ,new Object[]{ zuid, fileId});
				// Without overwrite the revert takes the next version after the current one; with
				// overwrite it reuses the current version.
				document.currentVersion.increment(); 
			}
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} AFTER INCREMENTING VERSION  = {2}" ,new Object[]{ zuid, fileId, document.currentVersion });
			int revision = document.currentVersion.revision;
			long version = document.currentVersion.version;
			Version newSaveVesion =  new Version(version, revision);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REVERT FILE GOING TO STORE IN THE FILEPATH {2}" ,new Object[]{ zuid, fileId, newSaveVesion });
			revertcontentObject.put("ver", version);
			revertcontentObject.put("rev", revision);
			// Old ops are dropped so the reverted content starts without replay history.
			revertcontentObject.remove("ops");
			List<String> versionZuids = new ArrayList<>();
			versionZuids.add(userBean.getCurrentUserZuidString());
			DocumentSaveBean saveBean = new DocumentSaveBean(revertcontentObject,versionZuids,newSaveVesion,null); 
			saveBean.setOverwrite(overWrite);
			DocumentUtil.saveDocument(userBean, saveBean);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REVERT FILE STORED IN THE FILEPATH {2}" ,new Object[]{ zuid, fileId, newSaveVesion });
			String topVersion = documentMgmtApi.getTopVersion(authorZuidStr, rid);
			boolean isRevertMarked = documentMgmtApi.updateVersionType(authorZuidStr, rid, topVersion, WriterConstants.VERSIONTYPE.VERSIONTYPE_REVERTED);
			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} REVERT STATE UPDATED IN DOCS RESPONSE:{2}",new Object[]{  zuid, fileId,isRevertMarked});
			if (isRevertMarked) {
				String incrementedVersion = document.currentVersion.toString();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REVERT - TRANSACTION STARTED INCREMENTED CURRENT VERSION : {2}" , new Object[]{ zuid,fileId, document.currentVersion });
				tx = jedis.multi();
				tx.set(RedisKeys.forVersion(rid), incrementedVersion);
				// getDefaultPropertyValues reads the last saved content and also resets the
				// Document's lengths and saved version from it.
				JSONObject property = getDefaultPropertyValues(userBean, document);
				property.put("CONTENTLENGTH",property.optInt("CONTENTLENGTH"));
				property.put("FORMATLENGTH",property.optInt("FORMATLENGTH"));
				property.put("RESOURCE_ID",userBean.getResourceId());
				tx.set(RedisKeys.forProperties(rid),property.toString());
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER : {2}",new Object[]{ zuid,fileId, property });
				tx.hset(RedisKeys.forOps(rid), incrementedVersion,
						"REVERTED_REVISION");
				List<Object> results = tx.exec();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REVERT - TRANSACTION COMPLETED {2}" , new Object[] { zuid,fileId,results });
				// Collaborators are told through the WMS API which version and revision the
				// document was reverted to; a messaging failure is logged without changing the
				// response.
				if (results != null) {
				Hashtable hashTable = new Hashtable();
				hashTable.put("ACTION", "REVERT");
				hashTable.put("VERSION", document.currentVersion.version);
				hashTable.put("REVISION", document.currentVersion.revision);
				hashTable.put("UPDATED_TIME", time);
				if(sid != null) {
					hashTable.put("SESSIONID", sid);
				}
				try {
					ZWApiFactory.getInstance().getZWWmsApi().sendMessage(WMSUtil.getCollaborationID(userBean), zuid, hashTable);
				}catch(Exception ex) {
					LOGGER.log(Level.WARNING,"Exception in sending WMS");
				}
				response.put("RESPONSE", "SUCCESS");
				}
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "ZUID: " + zuid + " DOCID: " + fileId + "EXCEPTION IN REVERT VERSION METHOD Exception: ",ex);
			if (tx != null) {
				String transDiscard = tx.discard();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TRANSACTION DISCARD MSG : {2}" , new Object[]{ zuid,fileId, transDiscard });
			}
		} finally {
			try {
				ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
			} catch (Exception ex) {
				LOGGER.log(Level.WARNING, "ZUID: " + null + " DOCID: " + 0 + "EXCEPTION IN RETURNING JEDIS CONNECTION Exception: ", ex);
			}
		}
		return response;
	}
	
	/**
	 * Sets one key in an existing properties blob and returns the updated object. It returns null
	 * without writing when the blob is absent and on any error, so it never creates properties.
	 */
	public static JSONObject updatePropertyvalueInRedis(String docId , String resourceId, String key, String value) {
		JSONObject propertyObj = null;
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			LOGGER.log(Level.INFO," DOCID: {0} UPDATING PROPERTY VALUE: {1} FOR KEY:{2} IN REDIS STARTED", new Object[] { docId, value, key } );
			String str = redisApi.getStringValue(RedisKeys.forProperties(resourceId));
			if(str == null ) {
				return propertyObj;
			}
			propertyObj = new JSONObject(str);
			propertyObj.put(key, value);
			redisApi.setStringValue(RedisKeys.forProperties(resourceId), propertyObj.toString());
			LOGGER.log(Level.INFO," DOCID: {0} UPDATING PROPERTY VALUE: {1} FOR KEY: {2} IN REDIS COMPLETED", new Object [] {docId,value,key});
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING," DOCID: " + docId
					+ "EXCEPTION IN updatePropertyvalueInDocumentandRedis Exception: ", ex);
		}
		return propertyObj;
	}
	
	/**
	 * Deletes the whole large-ops DFile folder of the document without retention; failures are
	 * only logged.
	 */
	public static void deleteLargeOpTempDFile(DocumentDetailsBean documentDetails) {
		String docId = documentDetails.getDocumentId();
		String authorId = documentDetails.getOwnerZuidString();
		try {
			LOGGER.log(Level.INFO, " DOCID: {0} GOING TO DELETE TEMP DFILE CONTAINING LARGE OPS", new Object[] { docId });
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails);
			ZWFileInfo fInfo = zwDFileApi.getFileDetails(authorId, docId);
			boolean newPathResponse = zwDFileApi.deleteDFolderWithoutRetention(authorId, docId,fInfo.getAssociatedService(),DFilePaths.getDFileFolderPathForLargePath(docId));
			LOGGER.log(Level.INFO, " DOCID: {0} LARGE DFILE DELETION:{1}",new Object [] {docId,newPathResponse});
		} catch (Exception ex) {
			LOGGER.log(Level.INFO," DOCID: " + docId + "EXCEPTION IN DELETING LARGE OP DFILE: ",ex);
		}
	}
	
	/**
	 * Writes an op body to the document's large-ops DFile for the given "version,revision" string
	 * and returns OPS_IN_DFILE, which readers of the ops hash treat as a pointer to that DFile.
	 * getChangesAfter and applyAndSaveRedisOps find the body again from the same document id and
	 * version string. A failed write throws 411.
	 */
	public static String storeLargeOpInDFile(String docId, String authorId,
			String version, String op, DocumentManagement documentManagement) throws Exception {
		LOGGER.log( Level.INFO, " DOCID: {0} GOING TO ADD TEMP DFILE FOR LARGE OP AUTHOR:{1}", new Object[] { docId, authorId });
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		ZWFileInfo fInfo = zwDFileApi.getFileDetails(authorId, docId);
		boolean addTempDFileRes = zwDFileApi.addDFile(authorId, docId, fInfo.getAssociatedService(),DFilePaths.getDFilePathForLargeOps(docId,version), op.getBytes());
		LOGGER.log(Level.INFO, " DOCID: {0} TEMP LARGE DFILE ADDED RESPONSE : {1}", new Object[] { docId, addTempDFileRes });
		if(addTempDFileRes) {
			return "OPS_IN_DFILE";
		}else {
			throw new WriterException(411);
		}
	}

	/**
	 * Stores the given or current content as the next version and marks it in Redis as a version
	 * upload, where getChangesAfter stops with 409. The content's version is incremented, comments
	 * are dropped unless included, ops are removed and the content saved; then a watched
	 * transaction sets the Redis version, updates content and format lengths in properties and
	 * writes NEW_VERSION_UPLOAD_STATE under the new version. The new version is returned even if
	 * exec returned null. The Document's upload state is always reset, and exceptions are rethrown
	 * after discarding the transaction.
	 */
	public static Version createNewVersion(DocumentDetailsBean userBean, JSONObject fileContentObj, boolean inclueComments) throws Exception {
		String author = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String resourceId = userBean.getResourceId();
		Jedis jedis = null;
		CacheAPI redisApi = null;
		Transaction tx = null;
		Document document = DocumentCollections.getDocument(userBean);
		try {
			document.setDocInVersionUploadState();
			if(fileContentObj == null) {
				fileContentObj = DocUtil.getDocumentContent(userBean, null, false,false);
			}
			long savedVer = fileContentObj.optLong("ver");
			int savedRev = fileContentObj.optInt("rev");
			Version savedVersion =  new Version(savedVer, savedRev);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVED VERSION : {2}" , new Object[] { author, docId, savedVersion });
			savedVersion.increment();
			fileContentObj.put("ver", savedVersion.version);
			fileContentObj.put("rev", savedVersion.revision);
			if(!inclueComments) {
				fileContentObj.remove("comments");
			}
			fileContentObj.remove("ops");
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW FILEPATH : {2}" ,new Object[] { author, docId, savedVersion });
			List<String> versionZuids = new ArrayList<>();
			versionZuids.add(userBean.getCurrentUserZuidString());
			DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj,versionZuids,savedVersion,null); 
			DocumentUtil.saveDocument(userBean, saveBean);
			redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			jedis = redisApi.getConnection();
			jedis.watch(RedisKeys.forVersion(resourceId));
			tx = jedis.multi();
			tx.set(RedisKeys.forVersion(resourceId), savedVersion.toString());
			// Read through the pool because commands on the watched connection are queued after
			// MULTI; the properties blob must already exist.
			String str = redisApi.getStringValue(RedisKeys.forProperties(resourceId));
			LOGGER.log(Level.INFO, "DOCUMENT PROPERTIES FROM REDIS FOR RESOURCE: {0}, PROPERTY: {1}",new Object[] {resourceId, str});
			JSONObject property = new JSONObject(str);
			// The lengths come from the new content: characters of "content" and entries of
			// "styles".
			property.put("CONTENTLENGTH", fileContentObj.optString("content").length());
			property.put("FORMATLENGTH", fileContentObj.optJSONArray("styles").length());
			property.put("RESOURCE_ID",userBean.getResourceId());
			tx.set(RedisKeys.forProperties(resourceId), property.toString());
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER : {2}",new Object[] { author, docId, property });
			tx.hset(RedisKeys.forOps(resourceId), savedVersion.toString(),"NEW_VERSION_UPLOAD_STATE");
			List<Object> results = tx.exec();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW VERSION MARKED AS VERSION_UPLOAD IN REDIS DONE RESPONSE : {2}" ,new Object[] { author, docId, results });
			return savedVersion;
		} catch (Exception ex) {
			LOGGER.log(Level.INFO, "ZUID: " + author + " DOCID: " + docId + " EXCEPTION IN CREATING NEW VERSION",ex);
			if (tx != null) {
				String transDiscard = tx.discard();
				LOGGER.log(Level.INFO,
						"ZUID: {0} DOCID: {1} TRANSACTION DISCARD MSG : {2}",new Object[] { author, docId, transDiscard });
			}
			throw ex;
		} finally {
			ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
			document.resetDocVersionUploadState();
		}
	}
	
	/**
	 * Does the Redis part of a version upload for content saved elsewhere: the same watched
	 * transaction as createNewVersion, using the caller's version and lengths. Returns true once
	 * exec has run, whatever it returned, and false after any exception; the Document's upload
	 * state is reset in both cases.
	 */
	public static boolean setDocAsVersionUpload(DocumentDetailsBean documentDetails,Version savedVersion,int contentLength, int formatLength) throws Exception{
		boolean isUpdated = false;
		String resourceId = documentDetails.getResourceId();
		String author = documentDetails.getOwnerZuidString();
		String docId = documentDetails.getDocumentId();
		Jedis jedis = null;
		CacheAPI redisApi = null;
		Transaction tx = null;
		Document document = DocumentCollections.getDocument(documentDetails);
		try {
			document.setDocInVersionUploadState();
			LOGGER.log(Level.INFO,"DOCUMENT SET AS VERSION UPLOAD IN MEMEORY.");
			redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			jedis = redisApi.getConnection();
			jedis.watch(RedisKeys.forVersion(resourceId));
			tx = jedis.multi();
			tx.set(RedisKeys.forVersion(resourceId), savedVersion.toString());
			String str = redisApi.getStringValue(RedisKeys.forProperties(resourceId));
			LOGGER.log(Level.INFO, "DOCUMENT PROPERTIES FROM REDIS FOR RESOURCE: {0}, PROPERTY: {1}", new Object[]{resourceId, str});
			JSONObject property = new JSONObject(str);
			property.put("CONTENTLENGTH", contentLength);
			property.put("FORMATLENGTH", formatLength);
			property.put("RESOURCE_ID",resourceId);
			tx.set(RedisKeys.forProperties(resourceId), property.toString());
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER : {2}", new Object[]{author, docId, property});
			tx.hset(RedisKeys.forOps(resourceId), savedVersion.toString(), "NEW_VERSION_UPLOAD_STATE");
			List<Object> results = tx.exec();
			LOGGER.log( Level.INFO, "ZUID: {0} DOCID: {1} NEW VERSION MARKED AS VERSION_UPLOAD IN REDIS DONE RESPONSE : {2}", new Object[]{author, docId, results});
			isUpdated = true;
		}catch (Exception ex) {
			LOGGER.log( Level.INFO, "ZUID: {0} DOCID: {1} EXCEPTION IN MAKING VERSION UPLOAD TYPE.", new Object[]{author, docId});
			if (tx != null) {
				String transDiscard = tx.discard();
				LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} TRANSACTION DISCARD MSG : {2}", new Object[]{author, docId, transDiscard});
			}
		}finally {
			ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
			document.resetDocVersionUploadState();
		}
		return isUpdated;
		
	}
	
	/**
	 * Returns the version of the last saved content, with a missing ver or rev read as 0; nothing
	 * is written to Redis here.
	 */
	public static Version initLatestVersionInRedis(DocumentDetailsBean userBean) throws Exception {
		JSONObject contentObj = DocUtil.getLastSavedVersionContent(userBean);
		long version = contentObj.optLong("ver");
		int revision = contentObj.optInt("rev");
		return new Version(version, revision);
	}
	
	/**
	 * Fills the Document's docs version and saved version id from the cached key-pair JSON,
	 * fetching the top version from document management when either value is missing and writing
	 * the completed JSON back to Redis. A remote document with no top version info gets its
	 * VERSION_ID from the file's top version. Afterwards a missing DOCS_VERSION leaves docsVersion
	 * null and a missing VERSION_ID sets an empty id.
	 */
	public static void setVersionNoInRedis(Document document, String keyPair, DocumentDetailsBean docDetails) throws Exception {
		JSONObject keyPairObj = keyPair == null ? new JSONObject() : new JSONObject(keyPair);
		if(!keyPairObj.has("DOCS_VERSION") || !keyPairObj.has("VERSION_ID")) {
			ZWVersionInfo versionInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails).getTopVersionInfo(docDetails.getOwnerZuidString(), docDetails.getResourceId(),true,true);
			if(versionInfo != null) {
				keyPairObj.put("DOCS_VERSION",versionInfo.getVersionNumber());
				keyPairObj.put("VERSION_ID",versionInfo.getVersionId());
			}else if(docDetails.isRemote()) {
				keyPairObj.put("VERSION_ID", DocumentUtil.getFileTopVersionId(docDetails));
			}
			// The write happens whenever a value was missing, even if the lookup found nothing to
			// add.
			ZWRedisFactory.getInstance().getDocumentPool().setStringValue(RedisKeys.forKeyPairs(document.resourceId), keyPairObj.toString());
		}
		document.docsVersion = keyPairObj.optString("DOCS_VERSION",null);
		document.setSavedVersionId(keyPairObj.optString("VERSION_ID"));
	}

}
