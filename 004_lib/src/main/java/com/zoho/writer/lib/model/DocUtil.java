/*
 * Static helpers for a collaborative document's life cycle. They apply client operation batches to
 * the shared in-memory Document and turn its status strings into response codes. They load content
 * for viewing, with fallbacks from an intermediate file to a version id to the top version, or
 * through a save transaction, and re-save content that migration changes. They also prepare copies
 * with fresh list, bullet and abstract ids, mask text, replay revision ops into diff styles, and
 * run checkout and checkin. Most methods fetch the same Document from DocumentCollections and
 * share its key-value entries, the Redis version key and the document properties.
 */
package com.zoho.writer.lib.model;

import com.zoho.pns.api.UnsPush;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.constants.ZWCommonConstants;
import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.CommentSequence;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.DFilePaths;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.notifications.Notifications;
import com.zoho.writer.lib.notifications.eventTypes.DocumentEditEventTypes;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.LocaleUtil;
import com.zoho.writer.lib.util.MailUtil;
import com.zoho.writer.lib.util.MobileUtils;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import com.zoho.writer.lib.util.SettingsUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.util.WMSUtil;
import com.zoho.writer.lib.util.security.MessageDigestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Transaction;

/**
 * Declared abstract and holding only static members, so callers use it without creating instances.
 */
public abstract class DocUtil {
	
	private static final Logger LOGGER = Logger.getLogger(DocUtil.class.getName());

	/**
	 * Applies one client batch and returns responseObj with an UPDATE code. A duplicate batch is
	 * rejected first. Lock batches then have their owner stamped, canDelete reduced to a boolean
	 * and user_infos hashed and mapped, and are stopped unless the role grants
	 * document.content.lock. The batch then goes to Document.update, and each status string it
	 * returns gets its own response; SAVED and any unlisted string end with the current version,
	 * revision and sequence fields.
	 */
	public static JSONObject update(DocOpBuffer clientOps, String mc, DocOpMsg docOpObj, JSONObject responseObj, DocumentDetailsBean userBean, String fromVersionId) throws Exception {

		Document document = DocumentCollections.getDocument(userBean);
		try {
			if(clientOps != null) {
				// The duplicate key is the sender's zuid and session id joined by an underscore,
				// so each browser session of a user is tracked on its own. isSameVersionRevisionOp
				// returns true when the client version is not ahead of the last one stored under
				// that key.
				boolean isSameVerRev = isSameVersionRevisionOp(document, userBean, docOpObj.getCurrentUserZuidString() + "_" + docOpObj.getSessionId(), docOpObj.getVersion());
				if(isSameVerRev) {
					LOGGER.log(Level.INFO,  "ZUID: {0} DOCID: {1} OPS ALREADY RECEIVED", new Object[]{userBean.getCurrentUserZuidString(), userBean.getDocumentId()});
					responseObj.put("UPDATE", "SAMEVERSIONREVISION");
					return responseObj;
				}
				
				// The buffer is attached before the lock branch. The lock edits below change the
				// op objects held in clientOps, not copies made here.
				docOpObj.setOperations(clientOps);
				if(clientOps.isLock) { // Lock ops get the lock owner info and need the content lock permission.
					// The lock owner is taken from the session, never from the client data. A
					// remote user is stamped with the remote user id rather than the session zuid.
					String zuid = userBean.isRemote() ? userBean.getRemoteUserId() : userBean.getCurrentUserZuidString();//For remote user , user should lock with his own user id
					clientOps.forEach((op) -> {
						if(op != null && op.getLockData() != null) {
							// Any zuid the client sent inside the lock data is overwritten here.
							op.getLockData().put("zuid", zuid);
							if("lock".equals(op.getLockData().optString("state"))) {
								// get throws when canDelete is absent, so a "lock" state must
								// carry it; the exception reaches the outer catch and is rethrown.
								Object canDelete = op.getLockData().get("canDelete");
								// Anything other than a boolean true/false is reset to false.
								if(!canDelete.equals(true) && !canDelete.equals(false)) {
									op.getLockData().put("canDelete", false);
								}
								if(op.getLockData().has("user_infos")) {
									JSONArray userInfo = new JSONArray();
									Object userInfoObj = op.getLockData().get("user_infos");
									// The value can be a JSONArray or its string form.
									if(userInfoObj instanceof JSONArray) {
										userInfo = (JSONArray) userInfoObj;
									} else {
										// Any value other than a JSONArray is cast to String and
										// parsed, so a value of another type fails here with a
										// ClassCastException.
										String userInfoStr = (String) userInfoObj;
										userInfo = new JSONArray(userInfoStr);
									}
									
									// Only the first 100 user infos are mapped.
									int remoteUserInfoCount = 100;
									// Example: 250 entries are cut to subList(0, 100) and 40
									// entries are kept whole. The trimmed list is wrapped in a new
									// JSONArray before the mapping loop.
									List infoList = userInfo.toList();
									List userInfoList = infoList.size() > remoteUserInfoCount ? infoList.subList(0, remoteUserInfoCount) : infoList;
									userInfo = new JSONArray(userInfoList);
									userInfo.forEach((j) -> {
										if(j != null) {
											JSONObject info = (JSONObject)j;
											// Only user_id is hashed before it is stored; id and
											// display_name go to addUserIdMapping as they arrived.
											// A non-string value in any of the three fails the
											// String cast.
											String user_id = MessageDigestUtil.getHash((String) info.get("user_id"));
											RemoteAPIUtil.addUserIdMapping(userBean, (String) info.get("id"), user_id, (String) info.get("display_name"));
										}
									});
								}
							}
						}
					});
					
					// Permissions are resolved for lock batches only; plain edits reach
					// Document.update without this check.
					ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
					AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
					List<String> permissions = documentMgmtApi.getPermissions(appRoleInfo, userBean);
					if(!permissions.contains("document.content.lock")) {
						responseObj.put("UPDATE", "PERMISSIONDENIED_FOR_LOCK");
						return responseObj;
					} else {
						// The content-lock flag is set only after the permission passes, so a
						// denied batch leaves docOpObj without it.
						docOpObj.setContentLock(true);
					}
				}
			}

			// fromVersionId is passed through as given; applyOps and makeVersion pass null.
			String response = document.update(docOpObj, userBean, fromVersionId);

			// Each status below ends with its own return except SAVED, which falls through to the
			// shared success block after it.
			if("REDIS_VERSION_MISMATCH".equals(response)) {				
				responseObj.put("UPDATE","REDIS_VERSION_MISMATCH");
				return responseObj;
			}

			// SAVED sets REASON and then reaches the common block, which writes UPDATE=SUCCESS
			// again and adds the version fields.
			if("SAVED".equals(response)) {
				responseObj.put("UPDATE","SUCCESS");
				responseObj.put("REASON","SAVED");				
			} else if("CLIENT_VERSIONDIFF_EXCEEDS".equals(response)) {
				responseObj.put("UPDATE", response);
				return responseObj;
			} else if("SAVE_FAILURE".equals(response)) {
				responseObj.put("UPDATE", response);
				responseObj.put("errorCode", "S101");
				return responseObj;
			} else if("NEW_VERSION_UPLOAD_STATE".equals(response)) {				
				responseObj.put("UPDATE", "NEW_VERSION_UPLOAD_STATE");
				return responseObj;
			} else if("REVERT_STATE".equals(response)) {				
				responseObj.put("UPDATE", "REVERT_STATE");
				return responseObj;
			} else if("MARKAS_FINAL".equals(response)) {
				JSONObject finalInfo = null;
				responseObj.put("UPDATE", "MARKAS_FINAL");

				// FINAL_INFO is read from the resource's additional info. A null or empty value
				// gives an empty object, so the client always receives a FINAL_INFO object.
				String finalInfoStr = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceAdditionalInfo(userBean.getOwnerZuidString(), userBean.getResourceId(), "FINAL_INFO");
				if(finalInfoStr != null && !"".equals(finalInfoStr)) {
					finalInfo = new JSONObject(finalInfoStr);
				} else {
					finalInfo = new JSONObject();
				}
				responseObj.put("FINAL_INFO", finalInfo);
				return responseObj;

			} else if("TRASH_STATE".equals(response)) {				
				responseObj.put("UPDATE", "RESOURCE_TRASHED");
				return responseObj;
			} else if("SAMEVERSIONREVISION".equals(response)) {				
				responseObj.put("UPDATE", "SAMEVERSIONREVISION");
				return responseObj;
			}
			// Reached for SAVED, for a status string not listed above, and for any other value
			// Document.update returns.
			responseObj.put("UPDATE","SUCCESS");
			// VERSION is sent as a string and REVISION as a number; the sequence number, docs
			// version and saved version id come from the same Document object.
			responseObj.put("VERSION", String.valueOf(document.currentVersion.version));
			responseObj.put("REVISION", document.currentVersion.revision);
			responseObj.put("comment_sequence_number", document.comment_sequencenumber);
			responseObj.put("DOCS_VERSION", document.docsVersion);
			responseObj.put("VERSION_ID", document.getSavedVersionId());
			responseObj.put("CONTENT_MIGRATION_VERSION", DocumentMigration.getLatestMigrationVersion());
			return responseObj;
		}
		catch (WriterException writer) {
			// A WriterException is logged and rethrown unchanged, so callers can still read its
			// error code.
			LOGGER.log(Level.WARNING, " Invalid version id : ", writer);
			throw writer;
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "ZUID: "+docOpObj.getCurrentUserZuidString()+" DOCID: "+docOpObj.getDocId()+"EXCEPTION IN DOCUTIL-UPDATE Exception: ", ex);
			throw ex;
		}
	}

	/**
	 * Applies ops built on the server to the stored document and then saves. When fileContentObj
	 * is null, the current content is read first; its ver and rev become the base version of the
	 * batch.
	 */
	public static JSONObject applyOps(DocumentDetailsBean documentDetailsBean, JSONObject fileContentObj, String ops) throws Exception{
		JSONObject responceObj = new JSONObject();
		try {
			if(fileContentObj == null) {
				// Read without a version id and without comments, through the same save-status
				// check that getDocumentContent uses.
				fileContentObj = getDocumentContent(documentDetailsBean, null, false, false);
			}
			DocOpBuffer clientOps = DocOpUtil.toDocOp(new JSONArray(ops), true);
			// optLong and optInt give 0 when ver or rev is missing, so content without them is
			// treated as version 0, revision 0.
			long version = fileContentObj.optLong("ver");
			int revision = fileContentObj.optInt("rev");
			Version versionObj = new Version(version, revision);

			// A new random session id for each call gives the duplicate check a key that earlier
			// calls did not use.
			String sid = UUID.randomUUID().toString();
			DocOpMsg docOpObj = new DocOpMsg(documentDetailsBean.getDocumentId(), documentDetailsBean.getCurrentUserZuidString(), documentDetailsBean.getUserDisplayName(), "[{'si':1,'ei':1}]", versionObj, sid, null);

			// mc is passed as null here.
			responceObj = update(clientOps, null, docOpObj, responceObj, documentDetailsBean, null);
			
			Document document = DocumentCollections.getDocument(documentDetailsBean);
			// The update result is replaced by the save result, so the caller receives only the
			// save response.
			responceObj = document.save(documentDetailsBean, true);
			return responceObj;
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while applying ops in server", ex);
			throw ex;
		}
	}

	/**
	 * Returns docResponse with RESPONSE, plus docContent and docInfo when no ZFS failure cut the
	 * call short. Remote documents are read directly, with comments. Local documents either get
	 * fresh content when no top version exists, or saved content; when the resource is locked by
	 * another user, the locked version is shown instead of the requested one.
	 */
	public static JSONObject view(DocumentDetailsBean userBean, String versionId, HttpServletRequest httpReq) throws Exception {
		String ownerZuidStr = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		JSONObject docResponse = new JSONObject();
		String rid = userBean.getResourceId();
		// FAILED stays unless one of the branches below reaches its SUCCESS line.
		docResponse.put("RESPONSE","FAILED");
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			// The creator zuid is looked up only for the latest version, when no versionId is
			// given.
			if((versionId == null || "".equals(versionId))) {

				String creatorZUID = "";
				if(userBean.isRemote()) {
					// For remote documents the owner is treated as the creator, with no lookup.
					creatorZUID = ownerZuidStr;
				} else {
					if(rid != null) {
						creatorZUID = documentMgmtApi.getResourceDetails(rid).getCreator();
					}
					LOGGER.info("creatorZUID: "+creatorZUID);
				}
				userBean.setCreatorZuid(creatorZUID);
			}
			JSONObject docInfoObj = new JSONObject();
			String fileContent = "";
			JSONObject fileContentObj = new JSONObject();
			if(userBean.isRemote()) {
				String uname = null;
				try {
					docInfoObj = DocumentUtil.getDocInfoForRemote(userBean);
					// uname is read only for the log message in the catch below.
					uname = httpReq.getParameter("uname");
					// Remote content is read with comments included and no version id, that is,
					// the latest state.
					fileContentObj = getDocumentContent(userBean, null, false, true);
					docResponse.put("RESPONSE","SUCCESS");
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "ZUID: "+uname+" DOCID: "+docId+"Exception in DocumentView Remote Exception: ", e);
					docResponse.put("REASON","DocViewFailure");
				}
			} else {
				try {
					String topversion = documentMgmtApi.getTopVersion(ownerZuidStr, rid);
					ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
					// A null top version means no saved version exists, so new-document content is
					// returned and docInfo is flagged with newDoc.
					if(topversion == null) {
						docInfoObj = DocumentUtil.getDocInfoObjectZFSNG(userBean, resourceInfo, httpReq);
						docInfoObj.put("newDoc", true);
						fileContentObj = documentMgmtApi.getNewDocumentContent(userBean.getOwnerZuidString(), userBean.getAppRoleInfo());
					} else {
						String zuidStr = userBean.getCurrentUserZuidString();
						docInfoObj = DocumentUtil.getDocInfoObjectZFSNG(userBean, resourceInfo, httpReq);
						// Lock status and owner come from request attributes, as strings, set
						// before this method runs.
						String lockedStatus = (String)httpReq.getAttribute(WriterConstants.ZFSNG.LOCK_STATUS);
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT LOCK_STATUS {2}", new Object[]{zuidStr, docId, lockedStatus});
						if("true".equals(lockedStatus)) {
							String lockedBy = (String)httpReq.getAttribute(WriterConstants.ZFSNG.LOCKED_BY);
							LOGGER.log(Level.INFO, " DOCUMENT LOCKED_BY {0}", new Object[]{lockedBy});
							// A user who holds the lock keeps the requested versionId; any other
							// user is switched to the locked version.
							if(!zuidStr.equals(lockedBy)) {
								HashMap lockInfo = documentMgmtApi.getLockedResourceInfo(ownerZuidStr, userBean.getResourceId());
								String lockedVersion = (String) (lockInfo.get("VERSION"));
								// The locked VERSION is mapped to an editor version id, which
								// replaces the requested versionId for the read below.
								versionId = documentMgmtApi.getVersionIDForEditor(ownerZuidStr,rid,lockedVersion);
								LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  MAJORVERSION:{2} , VERSIONID:{3} ", new Object[]{zuidStr, docId, lockedVersion, versionId});
								docInfoObj.put("CHECKEDOUT", true);
								docInfoObj.put("CHECKEDOUTBY_NAME", ZWApiFactory.getInstance().getZWIamApi().encodeHTML(UserUtils.getFullName(lockedBy)));
								docInfoObj.put("CHECKEDOUTBY_ZUID", lockedBy);
							} 
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT VIEW VERSION {2}", new Object[]{zuidStr, docId, versionId});
						}
						AppRoleInfoBean appInfo = documentMgmtApi.getCurrentUserRole(httpReq, rid, null);
						LOGGER.log(Level.INFO, "APP info:{0}", new Object[]{appInfo});
						// Comments are included by default; they are dropped only when a role is
						// known and it lacks review.comment.view.
						boolean includeComment = true;
						if(appInfo != null) {
							List<String> permissions = documentMgmtApi.getPermissions(appInfo, userBean);
							if(!permissions.contains("review.comment.view")) {
								includeComment = false;
							}
						}
						// Converting to a string and parsing again gives fileContentObj its own
						// object, apart from the one getDocumentContent returned.
						fileContent = getDocumentContent(userBean, versionId, false, includeComment).toString();
						fileContentObj = new JSONObject(fileContent);
					}
					docResponse.put("RESPONSE","SUCCESS");
				} catch(Exception e) {
					// A ZFS failure returns at once with REASON RESOURCE_EMPTY and no docContent
					// or docInfo.
					boolean isZFSException = ZWApiFactory.getInstance().getZWExceptionApi().isZFSException(e);
					if(isZFSException) {
						LOGGER.log(Level.WARNING, " DOCID: "+docId+"Exception in documentviewservice : ", e);
						docResponse.put("REASON", "RESOURCE_EMPTY");
						return docResponse;
					} else {
						// Other failures fall through, so the response still carries docContent
						// and docInfo with whatever was built before the failure.
						LOGGER.log(Level.WARNING, " DOCID: "+docId+"Exception in DocumentView Exception: ", e);
						docResponse.put("REASON","DocViewFailure");
					}
				}
			}
			DocumentUtil.getVersionFromContent(fileContentObj).toFilePathString();
			docResponse.put("docContent", fileContentObj);
			docResponse.put("docInfo", docInfoObj);
		}
		catch(Exception exp) {
			// Any failure outside the inner blocks is only logged; the response built so far is
			// returned.
			LOGGER.log(Level.WARNING, " DOCID: "+docId+"Error in documentviewservice Exception: ", exp);
		}
		return docResponse;
	}

	/**
	 * Returns the parsed intermediate file, or null when the file does not exist. The content
	 * passes through migration, which saves the intermediate file again when it reports a change.
	 */
	public static JSONObject getIntermediateVersionContent(DocumentDetailsBean userBean) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String serviceName = DocumentUtil.getServiceName(ownerZuid, docId, userBean.getDocumentManagement());
		String intermediateFilePath = DFilePaths.getDFilePathForIntermediateVersion(docId);
		JSONObject documentContent = null;
		ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		if(dFileApi.isDFileExist(ownerZuid, docId, serviceName, intermediateFilePath)) {
			LOGGER.log(Level.INFO,  "ZUID: {0} DOCID: {1} GETTING INTERMEDIATE CONTENT CALLED:{2}", new Object[]{ownerZuid, docId, intermediateFilePath});
			byte[] contentBytes = dFileApi.getDFile(ownerZuid, docId, serviceName, intermediateFilePath);
            // The stored bytes are decoded as UTF-8 before parsing.
            String content = new String(contentBytes, "UTF-8");
            documentContent = CommonUtils.stringToJSONObj(content);
            checkAndMigrateTempContent(userBean, documentContent);
            LOGGER.log(Level.INFO,  "ZUID: {0} DOCID: {1} GETTING INTERMEDIATE CONTENT COMPLETED", new Object[]{ownerZuid, docId});
		}
		return documentContent;
	}
	
	/**
	 * Returns only the ops object of the intermediate content, or null when there is no
	 * intermediate file or it has no ops object.
	 */
	public static JSONObject getIntermediateVersionOps(DocumentDetailsBean userBean) throws Exception {
		JSONObject intermediateContent = getIntermediateVersionContent(userBean);
		return intermediateContent != null ? intermediateContent.optJSONObject("ops") : null;
	}

	/**
	 * Prefers the intermediate file; when none exists, the file's top version id is read through
	 * getDocumentContent without comments.
	 */
	public static JSONObject getLastSavedVersionContent(DocumentDetailsBean userBean) throws Exception {
		JSONObject documentContent = getIntermediateVersionContent(userBean);
		if(documentContent == null) {
			String versionId = DocumentUtil.getFileTopVersionId(userBean);
			documentContent = getDocumentContent(userBean, versionId, false, false);
		}
		return documentContent != null ? documentContent : null;
	}

	/**
	 * Deletes the intermediate file without retention. Returns false when the file is absent,
	 * otherwise the result of the delete call.
	 */
	public static boolean deleteIntermediateVersionContent(DocumentDetailsBean userBean) throws Exception {
		String docId = userBean.getDocumentId();
		String serviceName = DocumentUtil.getServiceName(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getDocumentManagement());
		ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		String filePath = DFilePaths.getDFilePathForIntermediateVersion(userBean.getDocumentId());
		LOGGER.info("DELETING INTERMEDIATE DFILE CALLED. PATH:" + filePath);
		if(dFileApi.isDFileExist(userBean.getOwnerZuidString(), docId, serviceName, filePath)) {
			return dFileApi.deleteDFileWithoutRetention(userBean.getOwnerZuidString(), docId, serviceName, filePath);
		} else {
			LOGGER.info("DFile not present");
		}
		return false;
	}

	/**
	 * Reads a version and then runs, in order, the theme defaults update, the paragraph index
	 * migration and the content migration. The migration runs last and saves when it changes the
	 * content.
	 */
	public static JSONObject readContent(DocumentDetailsBean userBean, String versionId) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		JSONObject fileContentObj = DocUtil.getContentFromVersionId(userBean, versionId);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATING DEFAULTS FOR THEME CHANGES..", new Object[]{ownerZuid,docId});
		fileContentObj = CommonUtils.updateDocDefaults(userBean,fileContentObj);
		fileContentObj = DocumentUtil.migrateParagraphIndex(userBean, fileContentObj);
		checkAndMigrateContent(userBean, fileContentObj, versionId);
		return fileContentObj;
	}

	/**
	 * Returns content for a version id, or null. The id is tried first; remote documents whose id
	 * read returns null retry with the id parsed as a version number. Any failure, including an
	 * unparsable id, falls back to the top-most saved version, and a second failure gives null.
	 */
	public static JSONObject getContentFromVersionId(DocumentDetailsBean docDetails, String versionId) {
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Getting content from versionId called. VersionID: {2}", new Object[]{docDetails.getCurrentUserZuidString(), docDetails.getDocumentId(), versionId});
		JSONObject content = null;
		try {
			ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
			byte[] contentBytes = null;
			contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), versionId);
			// Example: a remote id "2.0" that yields no bytes is retried as version number 2.0.
			if(docDetails.isRemote() && contentBytes == null) {
				LOGGER.log(Level.INFO, "Remote doc without version id case.");
				double remoteVersion = Double.parseDouble(versionId);
				contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), remoteVersion);
			}
			// Null bytes make the String constructor throw, which sends the call to the
			// top-version fallback in the catch.
			String fileContent = new String(contentBytes, "UTF-8");
			content = new JSONObject(fileContent);
			return content;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting content using version ID. ", e);
			// The fallback ignores the requested id and reads the top-most saved version.
			try {
				LOGGER.log(Level.INFO, "GETTING MISMATCHED VERSIONID FROM DOCS. THIS CASE SHOULD NOT OCCUR. RID: {0} VERSIONID: {1}", new Object[]{docDetails.getResourceId(), versionId});
				ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
				double topVersion = fileVersionApi.getTopMostVersion(docDetails.getOwnerZuidString(), docDetails.getDocumentId());
				byte[] contentBytes = null;
				contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), topVersion);
				String fileContent = new String(contentBytes, "UTF-8");
				content = new JSONObject(fileContent);
				LOGGER.log(Level.INFO, "GETTING VERSION CONTENT USING VERSION. VERSION:{0} CONTENT LENGTH: {1}" , new Object[]{topVersion, content.length()});
				return content;
			} catch (Exception e1) {
				LOGGER.log(Level.WARNING, "Exception in getting form zfs top version also. ", e1);
				return null;
			} 
		} 
	}

	/**
	 * Decides whether a save transaction is needed before reading. The result always has
	 * is_save_needed; it is false only when the content found is already in the latest migration,
	 * and then the content is included. Any exception leaves is_save_needed true.
	 */
	private static JSONObject checkDocumentSaveStatus(DocumentDetailsBean docBean, String versionId) {
		JSONObject response = new JSONObject();
		// True is the default, so every path that cannot prove the content is current asks for a
		// save.
		response.put("is_save_needed", true);
		try {
			String resourceId = docBean.getResourceId();
			JSONObject content = null;
			boolean isDocumentMigrated = false;
			// Version id is present. So returing the migrated content if it is migrated.
			if(versionId != null) {
				// With an explicit version id, only that version's migration state decides.
				content = readContent(docBean, versionId);
				isDocumentMigrated = DocumentMigration.isDocumentInLatestMigration(content);
			} else {
				// The connection is borrowed from the document pool and returned in the finally
				// block even when the read fails.
				Jedis jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
				String redisVersionStr = null;
				try {		
					redisVersionStr = jedis.get(RedisKeys.forVersion(resourceId));
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception in reading version from redis", e);
				} finally {
					try {
						ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception in closing redis connection", e);
					}
				}
				LOGGER.log(Level.INFO, "LATEST VERSION FROM REDIS: {0}", new Object[]{redisVersionStr});

				// With no Redis version, the file's top version id is read through readContent,
				// which may itself migrate and save.
				if(redisVersionStr == null) {
					versionId = DocumentUtil.getFileTopVersionId(docBean);
					content = readContent(docBean, versionId);
					isDocumentMigrated = DocumentMigration.isDocumentInLatestMigration(content);
				} else {
					// The Redis version string is parsed and compared with the version stored in
					// the DB top-version content.
					Version redisVersion = Version.fromRedisVersion(redisVersionStr);
					content = DocumentUtil.getDBTopVersionContent(docBean);
					Version lastSavedVersion = DocumentUtil.getVersionFromContent(content);
					// Only an exact match of version and revision can skip the save; it also
					// reactivates a hidden top version first. A mismatch leaves isDocumentMigrated
					// false.
					if(redisVersion.equals(lastSavedVersion)) { // Saved content is in sync with the redis version.
						ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).checkAndActivateHiddenTopVersion(docBean);
						isDocumentMigrated = DocumentMigration.isDocumentInLatestMigration(content);
					}
				}
			}
			// Only migrated content is returned; otherwise the caller runs the transaction.
			if(isDocumentMigrated) {
				response.put("is_save_needed", false);
				response.put("content", content);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in checking document status for transaction", e);
		}
		return response;
	}

	/**
	 * Runs the document migration on saved content. When the migration sets CONTENT_MIGRATED, it
	 * saves the result over the same version id, so no new version is created. A change in content
	 * length is reported to RedisUtil.handleApplyToFailure.
	 */
	public static void checkAndMigrateContent(DocumentDetailsBean docBean, JSONObject content, String versionId) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		String ownerZuid = docBean.getOwnerZuidString();
		String docId = docBean.getDocumentId();
		// The length is taken before migration so it can be compared with the migrated length
		// below.
		int prevContentLength =  content.optString("content").length();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT CONTENT LENGTH BEFORE MIGRATION : {2}", new Object[]{currentUserZuid, docId, prevContentLength});
		// doc migration
		MigrationBaseClass docMigration = new DocumentMigration();
		// handleMigration's result replaces the local reference only; later steps read that
		// result.
		content = docMigration.handleMigration(docBean,content,null);
		if(content.has("CONTENT_MIGRATED")) {
			// The marker is removed before saving so it is not written to storage.
			content.remove("CONTENT_MIGRATED");
			Version fileContentVersion = DocumentUtil.getVersionFromContent(content);
			LOGGER.log(Level.INFO, "CONTENT IS MIGRATED FOR DOCID: {0}, VERSIONID: {1}, VERSION: {2}", new Object[]{docId, versionId, fileContentVersion});

			int currContentLength =  content.optString("content").length();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT CONTENT LENGTH AFTER MIGRATION : {2}", new Object[]{currentUserZuid, docId, currContentLength});
			if(prevContentLength != currContentLength) {
				RedisUtil.handleApplyToFailure(docBean, fileContentVersion, currContentLength, currContentLength);
			}

			JSONArray versionZuidsArray = content.optJSONArray("version_zuids");
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT VERSION ZUIDS: {2}", new Object[]{currentUserZuid, docId, versionZuidsArray});
			// Content without version_zuids is saved with the owner as the only version zuid.
			versionZuidsArray = versionZuidsArray == null ? new JSONArray().put(ownerZuid) : versionZuidsArray;
			List<String> versionZuids = CommonUtils.convertJSONArrayToList(versionZuidsArray);

			DocumentSaveBean saveBean = new DocumentSaveBean(content, versionZuids, fileContentVersion, null);
			// Overwrite together with the original version id keeps the migrated content in the
			// same version.
			saveBean.setOverwrite(true);
			saveBean.setVersionId(versionId);
			DocumentUtil.saveDocument(docBean, saveBean);
		}
	}

	/**
	 * Same migration as checkAndMigrateContent, but for the intermediate file. Migrated content is
	 * written back with saveIntermediateContent; no version id or overwrite flag is involved.
	 */
	public static void checkAndMigrateTempContent(DocumentDetailsBean docBean, JSONObject content) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		String ownerZuid = docBean.getOwnerZuidString();
		String docId = docBean.getDocumentId();
		int prevContentLength =  content.optString("content").length();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT CONTENT LENGTH BEFORE MIGRATION : {2}", new Object[]{currentUserZuid, docId, prevContentLength});
		// doc migration
		MigrationBaseClass docMigration = new DocumentMigration();
		// When the migration reports no change, nothing is saved and the length check is skipped.
		content = docMigration.handleMigration(docBean,content,null);
		if(content.has("CONTENT_MIGRATED")) {
			Version fileContentVersion = DocumentUtil.getVersionFromContent(content);
			LOGGER.log(Level.INFO, "INTERMEDIATE CONTENT IS MIGRATED, SO SAVING INTERMEDIATE FILE FOR DOCID: {0} FOR VERSION: {1}", new Object[]{docId, fileContentVersion});
			// The marker is removed before saveIntermediateContent so the saved file does not
			// carry it.
			content.remove("CONTENT_MIGRATED");
			DocumentUtil.saveIntermediateContent(docBean, DocumentUtil.getServiceName(ownerZuid, docId, docBean.getDocumentManagement()), content);
			
			int currContentLength =  content.optString("content").length();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT CONTENT LENGTH AFTER MIGRATION : {2}", new Object[]{currentUserZuid, docId, currContentLength});
			// Example: 1200 characters before and 1180 after migration trigger the report; equal
			// lengths do not.
			if(prevContentLength != currContentLength) {
				RedisUtil.handleApplyToFailure(docBean, fileContentVersion, currContentLength, currContentLength);
			}
		} 
	}

	/**
	 * Main content read. The save-status check either returns already migrated content or the file
	 * API runs a DOCUMENT_SAVE transaction. Then defaults are updated, comments optionally
	 * migrated and filtered for the user, label info attached, and content under locks redacted
	 * for the current user. Failures are reported by mail under a service and error code and
	 * rethrown.
	 */
	public static JSONObject getDocumentContent(DocumentDetailsBean userBean, String versionId, boolean createMajorVersion, boolean includeComments) throws Exception {
		
		JSONObject fileContentObj = null;
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String resourceId = userBean.getResourceId();
		// These details travel with the DOCUMENT_SAVE transaction; a null versionId is stored as
		// given.
		JSONObject details = new JSONObject();
		details.put("versionId", versionId);
		details.put("createMajorVersion", createMajorVersion);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} GET DOCUMENT CONTENT CALLED FOR {2} VersionID: {3}, PUBLISHED:{4}", new Object[]{currentUserZuid,docId,resourceId,versionId, userBean.isPublicLink()});
		try {
			// The versionId passed in is used both for the status check and, through details, for
			// the transaction.
			JSONObject documentStatusInfo = DocUtil.checkDocumentSaveStatus(userBean, versionId);
			if(documentStatusInfo.optBoolean("is_save_needed")) {
				fileContentObj = ZWApiFactory.getInstance().getZWFileApi(userBean).processTransaction(userBean, resourceId, TransactionBean.OPERATION_TYPE.DOCUMENT_SAVE, details);
			} else {
				LOGGER.info("Document is in saved state. Transaction skipped");
				// The already migrated content is used as it is, with no transaction.
				fileContentObj = documentStatusInfo.optJSONObject("content");
			}
			// Defaults are updated on both paths, before comments, labels and locks are added.
			DocumentUtil.updateDocumentDefaults(fileContentObj);
			if(includeComments) {
				JSONObject comments = null;
				// Comments are read for the same versionId as the content, so a past version gets
				// its own comments.
				comments = CommentUtil.getComments(ownerZuid, docId, userBean.getDocumentManagement(), versionId);
				if(CommentUtil.isFileHasComments(comments)) {
					//Migrate comments
					MigrationBaseClass migrationObj = new CommentMigration();
					JSONObject fileObj = new JSONObject();
					fileObj.put("comments", comments);
					if(versionId != null) {
						fileObj.put("versionId", versionId);
					}
					// The migration runs on a wrapper object; the comments placed in the content
					// are then fetched again, filtered for the current user.
					comments = migrationObj.handleMigration(userBean, fileObj, null);
					comments = CommentUtil.getFilteredComments(ownerZuid, docId, userBean.getCurrentUserZuidString(), userBean, versionId);
					fileContentObj.put("comments", comments);
				}
			}
			if(DocumentUtil.isLabelResource(userBean)) {
				JSONObject labelInfo = DocumentUtil.getLabelInfo(userBean);
				if(labelInfo != null) {
					fileContentObj.put("labelinfo.json", labelInfo);
				}
			}
			//Add lock processing here.Does not check permissions in this flow.
			JSONArray lockOp = new JSONArray(fileContentObj.optString("locks","[]"));
			
			// locks defaults to "[]", so content without locks skips redaction.
			if(lockOp.length() > 0) {
				String contStr = fileContentObj.optString("content");
				JSONArray contentOp = new JSONArray();
				// The whole content string becomes a single insert op so the lock ops can be
				// applied to it.
				contentOp.put(new JSONObject().put("is",contStr));
				DocOpBuffer lockOpBuffer = DocOpUtil.toDocOp(lockOp,false);
				DocOpBuffer contentOpBuffer = DocOpUtil.toDocOp(contentOp, false);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PROCESSING LOCK CONTENT FOR USER: {0}", new Object[]{currentUserZuid,docId});
				// Redaction uses the current user's zuid, so a user's own locked ranges can differ
				// from what others see. concise merges the result so the visible text sits in the
				// first op.
				contentOpBuffer = DocOpBuilder.redact(contentOpBuffer, lockOpBuffer, currentUserZuid);
				contentOpBuffer = DocOpBuilder.concise(contentOpBuffer);
				DocOp docOp = contentOpBuffer.get(0);
				// Only the text is replaced here; the styles array is left as it was.
				fileContentObj.put("content", docOp.getCharacter());
			}
			return fileContentObj;
		} catch (WriterException we) {
			LOGGER.log(Level.WARNING, "ZUID: "+currentUserZuid+" DOCID: "+docId+"WRITER EXCEPTION IN GETTING CONTENT Exception: ", we);
			throw we;
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "ZUID: "+currentUserZuid+" DOCID: "+docId+"EXCEPTION IN GETTING CONTENT Exception: ", exp);
			// The three checks come from the exception API. A DFS IO error is matched before the
			// general DFS case, so it gets the DFS_IO_EXCEPTION code.
			boolean isDFSException = ZWApiFactory.getInstance().getZWExceptionApi().isDFSException(exp);
			boolean isDFSIOException = ZWApiFactory.getInstance().getZWExceptionApi().isDFSIOException(exp);
			boolean isZFSException = ZWApiFactory.getInstance().getZWExceptionApi().isZFSException(exp);
			ExceptionMailBean bean = new ExceptionMailBean(docId, resourceId, exp, null, "SXP_400", null);
			JSONObject info = new JSONObject();
			info.put("version", versionId);
			info.put("zuid", ownerZuid);
			bean.setAdditionalInfo(info);
			// Each branch mails a report with its service name and error code and then rethrows
			// the same exception.
			if(isDFSIOException) {
				bean.setServiceName("DFS");
				bean.setErrorCode(ZWApiFactory.getInstance().getZWExceptionApi().getErrorCode("DFS_IO_EXCEPTION", exp));
				GeneralUtils.sendExceptionMail(bean, userBean);
				throw exp;
			} else if(isDFSException) {
				bean.setServiceName("DFS");
				bean.setErrorCode(ZWApiFactory.getInstance().getZWExceptionApi().getErrorCode("DFS_EXCEPTION", exp));
				GeneralUtils.sendExceptionMail(bean, userBean);
				throw exp;
			} else if(isZFSException) {
				bean.setServiceName("ZFS");
				bean.setErrorCode("Reading file content.");
				GeneralUtils.sendExceptionMail(bean, userBean);
				throw exp;
			}
			// Failures that match none of the above are reported under WRITER with code 424 and
			// rethrown.
			bean.setServiceName("WRITER");
			bean.setErrorCode(String.valueOf(424));
			GeneralUtils.sendExceptionMail(bean, userBean);
			throw exp;
		} 
	}
	
	/**
	 * Prepares content for a copy. Track changes are resolved, the language falls back to en-US,
	 * and images are copied with a cache so each source is copied once. List and bullet ids at
	 * paragraph ends get fresh random ids, listFormat and para styles are rebuilt to match,
	 * comment participants and properties go to the new document, and created-date fields are
	 * refreshed. jsonContent is changed in place and returned.
	 */
	public static JSONObject duplicateContent(DocumentDetailsBean origDocumentBean, JSONObject jsonContent, DocumentDetailsBean newDocumentBean, String tcOption, boolean resetVersionRevision, DocumentManagement documentManagement) throws Exception {
		jsonContent = processTcContent(tcOption, jsonContent);
		String ownerZuid = origDocumentBean.getOwnerZuidString(); // This will be the actual owner. 
		String copyZuid = newDocumentBean.getOwnerZuidString(); // This will be copy user.
		String copyDocId = newDocumentBean.getDocumentId(); // copy Doc
		newDocumentBean.getResourceId();
		// Index i of the content string pairs with index i of the styles array.
		String contentStr = jsonContent.optString("content");
		String BgImg = "bgimg";
		String IMGURLEQU = "imgurl=";
		JSONObject imageCache = new JSONObject();
		JSONObject bodyFormat = jsonContent.optJSONObject("defaults");
		// An unsupported language resets both language and splang to en-US.
		String language = bodyFormat.optString("language");
		if(!LocaleUtil.isSupportedlanguage(language)) {
			bodyFormat.put("language", "en-US");
			bodyFormat.put("splang", "en-US");
		}
		JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
		JSONObject documentStyles = bodyFormat.optJSONObject("styles");
		// defaults and its styles are read without null checks, so the content must carry both.
		JSONObject paraStyles = documentStyles.optJSONObject("para");
		
		if(bodyFormat.has("wm_url")) {
			String watermarkImgSrc = bodyFormat.optString("wm_url");
			if(watermarkImgSrc.contains(IMGURLEQU)) {
				// 7 is the length of "imgurl=", so a value "x?imgurl=abc" yields "abc" as the
				// source to copy.
				watermarkImgSrc = watermarkImgSrc.substring(watermarkImgSrc.indexOf(IMGURLEQU)+7);
				String newWatermarkImgSrc = DocumentUtil.copyImage(watermarkImgSrc, newDocumentBean, origDocumentBean);
				bodyFormat.put("wm_url", newWatermarkImgSrc);
			}
		}
		JSONObject old2NewListIdMaping = new JSONObject();
		JSONObject old2NewBulletIdMapping = new JSONObject();
		// The styles array is edited in place and put back into jsonContent near the end.
		JSONArray formatArray = jsonContent.getJSONArray("styles");
		boolean skipChar = false;
		Set<Integer> newListIdArr = new HashSet<>();
		Set<Integer> newBulletIdArr = new HashSet<>();
		// Walks every character once; format holds the style entry only when it is non-null and
		// has a type.
		for (int i = 0, j = contentStr.length(); i < j; i++) {
			char ch = contentStr.charAt(i);
			JSONObject format = null;
			// Style entries that are null or lack a type leave format null.
			if(!formatArray.isNull(i) && formatArray.getJSONObject(i).has("type")) {
				format = (JSONObject) formatArray.get(i);
			}
			if(ch == '\u0013') { // embedded object (image, shape, iframe, textbox)
				try {
					// A null format fails here and is caught below, so that character is skipped.
					String type =  format.optString("type");
					// shapeData is checked before the image type, so an image with shapeData is
					// handled only as a shape.
					if(format.has("shapeData")) {					
						JSONObject shapeData = format.getJSONObject("shapeData");
						if(shapeData.has("shapes")) {
							JSONArray shapes = shapeData.getJSONArray("shapes");
							for (int k = 0; k < shapes.length(); k++) {
								JSONObject shape = shapes.getJSONObject(k);
								DocumentUtil.cloneAndUpdateImagesInShape(shape, newDocumentBean, origDocumentBean);
							}
						} else {
							DocumentUtil.cloneAndUpdateImagesInShape(shapeData, newDocumentBean, origDocumentBean);
						}
					} else if("image".equals(type) && format.has("src")) {
						String newImgUrl = null;
						String imgSrc = (String)format.get("src");
						// Only native image sources are copied; any other source is kept. The
						// cache keyed by the old source means repeated images are copied once.
						if(ZWApiFactory.getInstance().getZWFileApi(documentManagement).isNativeImageSource(imgSrc)) {
							newImgUrl = imageCache.optString(imgSrc, null);
							if(newImgUrl == null) {
								newImgUrl = DocumentUtil.copyImage(imgSrc, newDocumentBean, origDocumentBean);
								imageCache.put(imgSrc, newImgUrl);
							}
							// For copied native images with a shapeId, shape details are fetched
							// for the original owner and stored as shapeData.
							if(format.has("shapeId")) {
								JSONObject shapeDetails = GeneralUtils.getShapeIdDetails(ownerZuid,format.getString("shapeId"),documentManagement);
								format.put("shapeData", shapeDetails);
							}
						} else {
							newImgUrl = imgSrc;
						}
						// An image carrying sheetInfo loses its subType, thumbnail and sheetInfo.
						if(format.has("sheetInfo")) {
							format.remove("subType");
							format.remove("thumbnail");
							format.remove("sheetInfo");
						}
						LOGGER.log(Level.INFO, "DOCID : {0} IMAGE SRC:{1} NEW IMAGE URL:{2}" ,new Object[]{copyDocId, imgSrc, newImgUrl});
						format.put("src", newImgUrl);
						formatArray.put(i, format);
					} else if ("iframe".equals(type)) {
						LOGGER.log(Level.INFO, "DOCID : {0} CONTAINS YOUTUBE LINK", new Object[]{copyDocId});
					} else if(format.has(BgImg) && format.has("subType")) {
						try {
							String newImgUrl = null;
							Object img = format.get(BgImg);
							if(img != null) {
								String imgSrc = (String)img;
								// Only background sources containing "imgurl=" are copied, and the
								// whole source is passed, unlike the watermark, which is cut after
								// the marker.
								if(imgSrc.contains(IMGURLEQU)) {
									newImgUrl = imageCache.optString(imgSrc, null);
									if(newImgUrl == null) {
										newImgUrl = DocumentUtil.copyImage(imgSrc, newDocumentBean, origDocumentBean);
										imageCache.put(imgSrc, newImgUrl);
									}
								} else {
									newImgUrl = imgSrc;
								}
								LOGGER.log(Level.INFO, "DOCID : {0} TextBox BG IMAGE SRC:{1} NEW TABLE BG  IMAGE URL:{2}", new Object[]{copyDocId, imgSrc, newImgUrl});
								format.put(BgImg, newImgUrl);
								formatArray.put(i, format);				
							}
						} catch(Exception img) {
							LOGGER.log(Level.WARNING, "EXCEPTION IN SAVEAS TEXTBOX BG  IMAGE OPERATION ", img);
						}
					}
				} catch(Exception img) {
					LOGGER.log(Level.WARNING, "EXCEPTION IN SAVEAS IMAGE OPERATION ", img);
				}
			} else if(ch == '\u001c' && format.has(BgImg)) { // table with background image
				// Same background copy as for textboxes, sharing the same cache.
				try {
					String newImgUrl = null;
					Object img = format.get(BgImg);
					if(img != null) {
						String imgSrc = (String)img;
						if(imgSrc.contains(IMGURLEQU)) {
							newImgUrl = imageCache.optString(imgSrc, null);
							if(newImgUrl == null) {
								newImgUrl = DocumentUtil.copyImage(imgSrc, newDocumentBean, origDocumentBean);
								imageCache.put(imgSrc, newImgUrl);
							}
						} else {
							newImgUrl = imgSrc;
						}
						LOGGER.log(Level.INFO, "DOCID : {0} Table BG IMAGE SRC:{1} NEW TABLE BG  IMAGE URL:{2}", new Object[]{copyDocId, imgSrc, newImgUrl});
						format.put(BgImg, newImgUrl);
						formatArray.put(i, format);				
					}
				} catch(Exception img) {
					LOGGER.log(Level.WARNING, "EXCEPTION IN SAVEAS TABLE BG  IMAGE OPERATION ", img);
				}
			} else if(ch == '\n') { // paragraph end carries the list data
				// The list data lives on the paragraph-end character.
				if(format != null && format.has("ls_data")) {
					JSONObject lsData = format.optJSONObject("ls_data");
					int oldListId = lsData.optInt("id");
					// A list id of 0 or a missing id is left as it is.
					if(oldListId != 0) {
						// Example: paragraphs with list ids 5, 5, 9. The first 5 draws R1, the
						// second 5 reuses R1 from the map, and 9 draws R2, redrawn until it
						// differs from R1.
						int newListId = CommonUtils.getRandomNumber();
						if(old2NewListIdMaping.has(Integer.toString(oldListId))) {
							newListId = old2NewListIdMaping.optInt(Integer.toString(oldListId));
						} else {
							while(newListIdArr.contains(newListId)) {
								newListId = CommonUtils.getRandomNumber();
							}
							newListIdArr.add(newListId);
						}
						old2NewListIdMaping.put(Integer.toString(oldListId), newListId);
						// to get new Bullet Id and update in lsdata
						if (lsData.has("bullet_id")) {
							// Bullet ids follow the same reuse and redraw rule.
							// old2NewBulletIdMapping is read again later so numPicBullets keys
							// match the paragraphs.
							int oldBulletId = lsData.optInt("bullet_id");
							int newBulletId = CommonUtils.getRandomNumber();	
							if(old2NewBulletIdMapping.has(Integer.toString(oldBulletId))) {		
								newBulletId = old2NewBulletIdMapping.optInt(Integer.toString(oldBulletId));
							} else {
								while(newBulletIdArr.contains(newBulletId)) {
									newBulletId = CommonUtils.getRandomNumber();	
								}
								newBulletIdArr.add(newBulletId);
							}
							lsData.put("bullet_id", newBulletId);
							old2NewBulletIdMapping.put(Integer.toString(oldBulletId), newBulletId);
						}
						lsData.put("id", newListId);
					}
				}
			}
		}
		String regex = "\\d+"; // To match only strings representing numbers
		// listFormat is rebuilt in newListFormat and replaces the old one at the end.
		if(listFormat != null) {
			JSONObject newListFormat = new JSONObject();
			JSONObject newNumsObject = new JSONObject();
			JSONObject newAbsNumsObj = new JSONObject();
			JSONObject absId2ListIdMapping = new JSONObject();
			JSONObject bulletId2ListIdMapping = new JSONObject();
			// nums is rekeyed by the new list ids; ids not seen in paragraphs keep their key.
			// absId2ListIdMapping records the list ids that use each abstract id, for the renaming
			// below.
			if(listFormat.has("nums")) {
				JSONObject numsObj = listFormat.optJSONObject("nums");
				Iterator<String> listIds = numsObj.keys();
				while(listIds.hasNext()) {
					String listId = listIds.next();
					String absId = numsObj.optJSONObject(listId).optString("abstractNumId");
					// Every abstract id gets an array, even when its list ids are never remapped.
					if(absId2ListIdMapping.has(absId) == false) {
						absId2ListIdMapping.put(absId, new JSONArray());
					}
					if(old2NewListIdMaping.has(listId)) {
						String newListId = Integer.toString(old2NewListIdMaping.optInt(listId));
						newNumsObject.put(newListId, numsObj.optJSONObject(listId));
						absId2ListIdMapping.optJSONArray(absId).put(newListId);
					} else {
						newNumsObject.put(listId, numsObj.optJSONObject(listId));
						absId2ListIdMapping.optJSONArray(absId).put(listId);
					}
				}
				newListFormat.put("nums", newNumsObject);
			}
			// Each abstract numbering gets a new random id; its level objects are reused and not
			// copied.
			if(listFormat.has("abstractNums")) {
				JSONObject absNumsObj = listFormat.optJSONObject("abstractNums");
				boolean isNumsObjModified = false;
				for(Iterator<String> absIds = absNumsObj.keys(); absIds.hasNext();) {
					String absId = absIds.next();
					JSONObject listObj = absNumsObj.optJSONObject(absId);
					// A new id is redrawn while it matches a key of either the old or the new
					// abstract map.
					String newAbsId = Integer.toString(CommonUtils.getRandomNumber());
					while(newAbsNumsObj.has(newAbsId) || absNumsObj.has(newAbsId)) {
						newAbsId = Integer.toString(CommonUtils.getRandomNumber());
					}
					// To modified the nums object as we modifies the absatract id.
					if((newNumsObject == null || newNumsObject.length() == 0) == false) {
						// A missing entry means no nums entry pointed at this abstract id; it is
						// only logged.
						JSONArray listIdArr = absId2ListIdMapping.optJSONArray(absId);
						if(listIdArr == null) {
							LOGGER.log(Level.INFO, "absId : {0}", new Object[]{absId});
						} else {
							for(int i = 0; i < listIdArr.length(); i++) {
								String listId = listIdArr.getString(i);
								if(newNumsObject.has(listId)) {
									newNumsObject.optJSONObject(listId).put("abstractNumId", newAbsId);
									isNumsObjModified = true;
								}
							}
						}
					}
					
					// From here absId holds the new id, so the bullet mapping is keyed by new
					// abstract ids, as the numPicBullets step expects.
					absId = newAbsId;
					newAbsNumsObj.put(absId, listObj);
					// To get the Bullet Ids from abstract object.
					for(Iterator<String> listLevelKeys = listObj.keys(); listLevelKeys.hasNext();) {
						String levelKey = listLevelKeys.next();
						// The type key is not a level; non-object values are skipped too.
						if(levelKey.equals("type")) {
							continue;
						}
						JSONObject levelObj = listObj.optJSONObject(levelKey);
						if(levelObj == null) {
							continue;
						}
						if (levelObj.has("bullet_id")) {
							String bulletId = Integer.toString(levelObj.optInt("bullet_id"));
							addOrUpdateBulletIdMapping(bulletId, absId, levelKey, bulletId2ListIdMapping, null);
						}
						if (levelObj.has("data-custom_data")) { // For task list, we are maintaining different bullet id's for each level both for the checked and unchecked state. 
							JSONObject custData = levelObj.optJSONObject("data-custom_data");
							String checkedId = Integer.toString(custData.optInt("checked"));
							String unCheckedId= Integer.toString(custData.optInt("unchecked"));
							// Task-list levels register both bullet ids under keys with a _checked
							// or _unchecked suffix, which the numPicBullets step splits back.
							addOrUpdateBulletIdMapping(checkedId, absId, levelKey, bulletId2ListIdMapping, "checked");
							addOrUpdateBulletIdMapping(unCheckedId, absId, levelKey, bulletId2ListIdMapping, "unchecked");
						}
					}
				}
				newListFormat.put("abstractNums", newAbsNumsObj);
				if(isNumsObjModified)  {
					newListFormat.put("nums", newNumsObject);
				}
			}
			// Default abstract numberings are copied without any id changes.
			if(listFormat.has("defaultAbstractNums")) {
				JSONObject defAbsNums = listFormat.optJSONObject("defaultAbstractNums");
				newListFormat.put("defaultAbstractNums",defAbsNums);
			}
			// Picture bullets with numeric keys have their images copied. A bullet used in an
			// abstract level gets a new id, the paragraph one when old2NewBulletIdMapping has it,
			// and every level that used it is updated. Unused bullets keep their id.
			JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
			if (bulletStyles != null){
				JSONObject newBulletStyles = new JSONObject();
				for (Iterator iterator = bulletStyles.keySet().iterator(); iterator.hasNext();) {
					String bulletId = (String) iterator.next();
					// Only keys made of digits are checked for image copies.
					if (bulletId.matches(regex)) {
						JSONObject val = (JSONObject) bulletStyles.get(bulletId);
						if(val.has("img")) {
							JSONObject imgJSON = val.optJSONObject("img");
							String src = imgJSON.optString("src");
							if(src != null && src.contains(IMGURLEQU)) {
								String newImgSrc = imageCache.optString(src,null);
								if(newImgSrc == null) {
									newImgSrc = DocumentUtil.copyImage(src, newDocumentBean, origDocumentBean);
									imageCache.put(src, newImgSrc);
								}
								imgJSON.put("src", newImgSrc);
							} 
						}
					}
					// To get the random generated bullet id the its corresponding new bullet id to update it in abstract numbers.
					if (bulletId2ListIdMapping.has(bulletId)) { 
						JSONObject bulletIdUsedPlaces = bulletId2ListIdMapping.optJSONObject(bulletId);
						int newBulletId;
						// Reusing the paragraph mapping keeps ls_data bullet ids and numPicBullets
						// keys in step.
						if(old2NewBulletIdMapping.has(bulletId)) {
							newBulletId = old2NewBulletIdMapping.optInt(bulletId);
						} else {
							newBulletId = CommonUtils.getRandomNumber();
							// A fresh id is checked against newBulletStyles keys only.
							while(newBulletStyles.has(Integer.toString(newBulletId))) {
								newBulletId = CommonUtils.getRandomNumber();	
							}
						}
						newBulletStyles.put(Integer.toString(newBulletId), bulletStyles.optJSONObject(bulletId));
						if (bulletIdUsedPlaces != null && bulletIdUsedPlaces.length() > 0) {
							for (Iterator<String> absIdKeyIterator = bulletIdUsedPlaces.keys(); absIdKeyIterator.hasNext();) {
								String key = absIdKeyIterator.next();
								JSONArray levelArray = bulletIdUsedPlaces.optJSONArray(key);
                                String checkedState = "";
                                String absId;

                                // Example: key "48213_checked" splits at its last underscore into
                                // absId "48213" and state "checked".
                                if (key.contains("_checked") || key.contains("_unchecked")) {
                                    int underscoreIndex = key.lastIndexOf("_");
                                    absId = key.substring(0, underscoreIndex);
                                    checkedState = key.substring(underscoreIndex + 1);
                                } else {
                                    absId = key;
                                }
								if (levelArray != null && levelArray.length() > 0) {
									for (int i = 0; i < levelArray.length(); i++) {
										String level = levelArray.getString(i);
										
										JSONObject absNumObj = newAbsNumsObj.optJSONObject(absId);
										if (absNumObj != null && absNumObj.has(level)) {
											// A plain level gets the new bullet_id. A task level
											// sets its checked or unchecked slot, and the
											// unchecked id also becomes the level's bullet_id.
											if (checkedState.isEmpty()) {
												absNumObj.optJSONObject(level).put("bullet_id", newBulletId);
											} else {
												absNumObj.optJSONObject(level).optJSONObject("data-custom_data").put(checkedState, newBulletId);
												if (checkedState.equals("unchecked")) {
													absNumObj.optJSONObject(level).put("bullet_id", newBulletId);
												}
											}
										}
									}
								}
							}
						}
					} else {
						// Bullets not used by any abstract level keep their old key.
						newBulletStyles.put(bulletId, bulletStyles.optJSONObject(bulletId));
					}
				}
				newListFormat.put("numPicBullets", newBulletStyles);
			}
			// Only nums, abstractNums, defaultAbstractNums and numPicBullets are carried into the
			// new listFormat.
			bodyFormat.put("listFormat", newListFormat);
		}
		// Paragraph styles with list data get the same new list ids as the paragraphs.
		if (paraStyles != null) {
			Iterator<String> paraStylesIds = paraStyles.keys();
			boolean isModified = false;
			while(paraStylesIds.hasNext()) {
				String paraStyleId = paraStylesIds.next();
				JSONObject paraStyleObj = paraStyles.optJSONObject(paraStyleId);
				if(paraStyleObj != null && paraStyleObj.has("ls_data")) {
					JSONObject lsDataObj = paraStyleObj.optJSONObject("ls_data");
					// optString gives the decimal form of the id, matching the keys of
					// old2NewListIdMaping.
					String listId = lsDataObj.optString("id");
					if(old2NewListIdMaping.has(listId)) {
						int newListId = old2NewListIdMaping.optInt(listId);
						lsDataObj.put("id", newListId);
						isModified = true;
					}
				}
			}
			if(isModified) {
				documentStyles.put("para", paraStyles);
				bodyFormat.put("styles", documentStyles);
			}
		}
		// Carry the comment participants over to the copy
		JSONObject commentsObj = jsonContent.optJSONObject("comments");
		// Participants are taken from the comment ids in the content and stored as a JSON string
		// property of the new document.
		if(commentsObj != null && commentsObj.length() > 0) {
			JSONObject comments = commentsObj.optJSONObject("comments");
			JSONArray commentZuids = CommentUtil.getCommentZuids(comments);
			if(commentZuids.length() > 0) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENT ZUIDS DUPLICATED DURING SAVE AS", new Object[]{copyZuid,copyDocId});
				JSONObject data = new JSONObject();
				data.put("PARTICIPANTS", commentZuids.toString());
				DocumentUtil.updateDocumentProperty(newDocumentBean, data);
			}
		}
		
		// IMPORT_USERNAME and PARTICIPANTS are copied from the original document's properties.
		// This update runs after the comment step and sends its own PARTICIPANTS value when the
		// original has one.
		JSONObject documentInfo = DocumentUtil.getDocumentProperty(origDocumentBean);
		documentInfo = documentInfo == null ? new JSONObject() : documentInfo;
		JSONObject data = new JSONObject();
		JSONObject importUserNames = documentInfo.optJSONObject("IMPORT_USERNAME");
		if(importUserNames != null) {
			data.put("IMPORT_USERNAME", importUserNames.toString());
		}
		JSONArray documentparticipants = documentInfo.optJSONArray("PARTICIPANTS");
		if(documentparticipants != null) {
			data.put("PARTICIPANTS", documentparticipants.toString());
		}
		if(data.length() > 0)
			DocumentUtil.updateDocumentProperty(newDocumentBean, data);
		// The edited styles array is put back before the created-date pass, which reads content
		// and styles from jsonContent.
		jsonContent.put("styles", formatArray);
		updateDocCreatedDateFields(origDocumentBean, jsonContent);
		// A reset copy starts at version 1, revision 0, with no stored ops.
		if(resetVersionRevision) {
			jsonContent.put("rev", 0);
			jsonContent.put("ver", 1);
			jsonContent.remove("ops");
		}
		return jsonContent;
	}
	
	/**
	 * Builds bulletId → {absKey → [levelKeys]}, where absKey carries a _checked or _unchecked
	 * suffix for task states. Example: bullet "7" seen twice at level "0" of abstract "A" gives
	 * {"7":{"A":["0"]}}; the level is stored once.
	 */
	private static void addOrUpdateBulletIdMapping(String bulletId, String absId, String levelKey, JSONObject bulletId2ListIdMapping, String checkedState) {
	    JSONObject bulletIdUsedPlaces;
	    if (bulletId2ListIdMapping.has(bulletId)) {
	        bulletIdUsedPlaces = bulletId2ListIdMapping.optJSONObject(bulletId);
	    } else {
	        bulletIdUsedPlaces = new JSONObject();
	        bulletId2ListIdMapping.put(bulletId, bulletIdUsedPlaces);
	    }
	    String key = absId;
	    // A null or empty state uses the bare abstract id as the key.
	    if (checkedState != null && !checkedState.isEmpty()) {
	        key = absId + "_" + checkedState;
	    }
	    JSONArray levelArray;
	    if (bulletIdUsedPlaces.has(key)) {
	        levelArray = bulletIdUsedPlaces.optJSONArray(key);
	    } else {
	        levelArray = new JSONArray();
	        bulletIdUsedPlaces.put(key, levelArray);
	    }
	    if (!isStringInJSONArray(levelArray, levelKey)) {
	        levelArray.put(levelKey);
	    }
	}

	/**
	 * Returns false for a null array or value; items are compared through optString, so non-string
	 * items compare as their string form.
	 */
	private static boolean isStringInJSONArray(JSONArray jsonArray, String value) {
		if(jsonArray == null || value == null) {
			return false;
		}
		for (int i = 0; i < jsonArray.length(); i++) {
	        if (value.equals(jsonArray.optString(i))) {
	            return true;
	        }
	    }
	    return false;
	}
	
	/**
	 * Refreshes created-date fields. Each FIELD_START with ftype createddate gets the current time
	 * as val, the formatted date replaces the text between the start marker and the next
	 * FIELD_END, and content and styles are written back. An exception is logged and skips the
	 * final writes into fileContent.
	 */
	private static void updateDocCreatedDateFields(DocumentDetailsBean userBean, JSONObject fileContent) {
		try {
			Doc doc = DocOpUtil.docObj(fileContent);
			StringBuilder content = doc.getContentString();
			List styles = doc.getFormatArray();
			// Both markers are single characters taken from the document constants.
			String startPattern = String.valueOf(DocumentConstants.UNICODE.FIELD_START.getCode());
			String endPattern = String.valueOf(DocumentConstants.UNICODE.FIELD_END.getCode());
			int index = content.indexOf(startPattern);
			while(index != -1) {
				JSONObject format = (JSONObject)styles.get(index);
				String ftype = format.optString("ftype");
				if("createddate".equals(ftype)) {
					// The field's value becomes the current time in milliseconds, before
					// formatting.
					format.put("val", System.currentTimeMillis());
					String newDate = getFormattedDate(userBean, format);
					if(newDate != null && !newDate.isEmpty()) {
						int endIndex = content.indexOf(endPattern, index);
						int textIndex = index + 1;
						// The style of the first text character is kept and given to the first
						// character of the new text; the other new characters get null styles.
						JSONObject styleFormat = (JSONObject) styles.get(textIndex);
						// Example: start at 10 and end at 21 remove characters 11 to 20. Four new
						// characters then fill 11 to 14, and the end marker moves to 15.
						content.delete(textIndex, endIndex);
						styles.subList(textIndex, endIndex).clear();
						content.insert(textIndex, newDate.charAt(0));
						styles.add(textIndex, styleFormat);
						for (int i = 1; i < newDate.length(); i++) {
							content.insert(textIndex + i, newDate.charAt(i));
							styles.add(textIndex + i, null);
						}
					}
				} 
				// The search restarts after the current marker, so a field whose text was replaced
				// is not visited again.
				index = content.indexOf(startPattern, index + 1);
			}
			// content and styles are written back once, after every field has been processed.
			fileContent.put("content", content.toString());
			fileContent.put("styles", CommonUtils.convertListToJSONArray(styles));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in updateDocCreatedTimeField method Exception: ", e);
		}
	}
	
	/**
	 * Formats a date field through the server-side JS handler. Timezones are removed from a clone,
	 * so the stored format keeps them. Returns the response text, "" when the response has none,
	 * or null on failure; the caller skips null and empty results.
	 */
	private static String getFormattedDate(DocumentDetailsBean userBean, JSONObject format) {
		String date = null;
		try {
			format = CommonUtils.cloneJsonObject(format);
			JSONObject dateInfo = format.optJSONObject("date_info");
			if(dateInfo != null) {
				JSONObject input = dateInfo.optJSONObject("input");
				if(input != null) input.remove("timezone"); // The date is formatted without the timezone.
				JSONObject output = dateInfo.optJSONObject("output");
				if(output != null) output.remove("timezone");
			}
			JSONObject data = new JSONObject();
			data.put("method", "GET");
			data.put("action", "get_formated_date");
			data.put("properties", format);
			// The request names action get_formated_date and carries the cloned field format as
			// properties.
			JSONObject response = ServerJSHandler.executeJS("handleServerJSAPI", userBean, data.toString());
			date = response.optString("text");
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in updateDocCreatedTimeField method Exception: ", e);
		}
		return date;
	}

	/**
	 * Applies any pending ops by calling update with null ops, then saves with true. Returns an
	 * empty object when no Document exists.
	 */
	public static JSONObject makeVersion(DocumentDetailsBean userBean) throws Exception {
		String docId = userBean.getDocumentId();
		JSONObject saveResponse = new JSONObject();
		Document document = DocumentCollections.getDocument(userBean);
		LOGGER.log(Level.INFO, "DOCID: {0} SAVEOPSINFILESTORE-SAVING DOCUMENT STARTED- CURRENTVERSION= {1}...SAVED VERSION= {2}" , new Object[]{docId, document != null ? document.currentVersion : null, document != null ? document.savedVersion : null});
		if(document != null) {
			// update runs before save so the saved content includes the applied ops.
			document.update(null, userBean, null);
			saveResponse = document.save(userBean,true);
		}
		return saveResponse;
	}

	/**
	 * Stores a version string for a key in the Document's per-user last versions.
	 * isSameVersionRevisionOp reads it back as "version,revision". Failures are logged only.
	 */
	public static void updateUserLastVersion(DocumentDetailsBean userBean, String key,String version) {
		try {
			Document document = DocumentCollections.getDocument(userBean);
			JSONObject jo = document.getUserLastVersions();
			jo.put(key,version);
			document.setUserLastVerSion(jo);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, " DOCID: "+userBean.getDocumentId()+"Exception in updateUserLastVersion method Exception: ", ex);
		}
	}

	/**
	 * Returns true only when the stored "version,revision" for the key is at least as new as the
	 * incoming version, meaning versionDiff(version, stored) is below 1. A missing entry, a value
	 * with one field, or a parse failure returns false.
	 */
	public static boolean isSameVersionRevisionOp(Document document, DocumentDetailsBean userBean,String key, Version version) {
		String docId = userBean.getDocumentId();
		try {
			String userLastVer = document.getUserLastVersion(key);
			if(userLastVer == null) {
				return false;
			}
			// Example: "12,5" splits into version 12 and revision 5; "12" alone returns false
			// below.
			String[] userVerRev = userLastVer.split(",");
			if(userVerRev.length <= 1) {
				return false;
			}
			Version userLastVerObj = new Version(Long.parseLong(userVerRev[0]), Integer.parseInt(userVerRev[1]));
			if(Version.versionDiff(version, userLastVerObj) >= 1) {
				return false;
			}
			LOGGER.log(Level.INFO, " DOCID: {0} USER SEND SAME OR LESS VERSION AND REVISION : {1}", new Object[]{docId,userLastVer});
			return true;
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, " DOCID: "+docId+"Exception in sameRevisionOpCheck method Exception: ", ex);
			return false;
		}
	}

	/**
	 * Compares the Document's in-memory current version with the given version.
	 */
	public static boolean isLessThanClientVersion(Document document,Version version) {
		Version memoryVersion = document.currentVersion;
		return memoryVersion.isLessThan(version);
	}

	/**
	 * Filters notification targets. A user is dropped when the id starts with "$" or "I" or is
	 * empty, when no account info exists, when the user is online in WMS, or when the comment
	 * mentions the user. The input order is kept.
	 */
	public static List<String> getValidUsersForDocNotification(List<String> userList, HashMap<String, ZWIAMUser> iamUserInfo, DocumentDetailsBean userBean, JSONObject comment)  {
		List<String> validUserList = new ArrayList<String>();
		Iterator<String> iter = userList.iterator();
		List<String> onlineUserList = WMSUtil.getWMSOnlineUsers(userBean);
		List<String> mentionedUsers = new ArrayList<String>();
		if(comment != null) {
			mentionedUsers = CommentUtil.getMentionedUsers(comment);
		}
		while (iter.hasNext()) {
			String user = iter.next();
			// A null user would fail here, since startsWith is called before the empty check.
			if(user.startsWith("$") || user.startsWith("I") || user.length() == 0) {
				 LOGGER.log(Level.INFO, "User name Empty: {0}",new Object[] {user});
				continue;
			}
			ZWIAMUser userObj = iamUserInfo.get(user);
			if(userObj == null) {
				LOGGER.log(Level.INFO, " USER {0} DONT HAVE ACCOUNT INFO",new Object[] {user});
				continue;
			}
			// A null online list skips this filter.
			if(onlineUserList!= null && onlineUserList.contains(user)) {
				LOGGER.log(Level.INFO, "USER {0} ONLINE, SO NOT ADDING THE USER IN ELIGIBLE LIST",new Object[] {user});
				continue;   
			}
			// Mentioned users are dropped only when a comment is given.
			if(mentionedUsers.size() > 0 && mentionedUsers.contains(user)) {
				LOGGER.log(Level.INFO, "USER {0} EXCLUDED FOR THE DOC NOTIFICATION ",new Object[] {user});
				continue;
			}
			validUserList.add(user);
		}
		LOGGER.log(Level.INFO, "User List length Before validation : {0} , After validation : {1}", new Object[]{userList.size(), validUserList.size()});
		return validUserList;
	}

	/**
	 * Sends edit or comment notifications. It returns early for docId "-1", an invalid author, a
	 * lone owner, or a diff range that fails validation. Otherwise it builds a mobile push,
	 * filters users, and then either deletes per-user rules for one resource type or mails users
	 * whose rule is ALL_CHANGES_DOCUMENT. Users with a valid closed-version diff are recorded as
	 * an activity. All failures are logged.
	 */
	public static void sendNotification(DocumentDetailsBean userBean, JSONObject comment, String sessionId, String startingVersion) {
		String docId = userBean.getDocumentId();
		String currentUser = userBean.getCurrentUserZuidString();
		String ownerZuidStr = userBean.getOwnerZuidString();
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			// "-1" is compared as a string, so only that exact id stops the call.
			if ("-1".equals(docId) || !UserUtils.isValidUser(currentUser)) {
				LOGGER.log(Level.INFO, " DOCID: {0} Author: {1}",new Object[] {docId, currentUser});
				return;
			}
			String resourceId = userBean.getResourceId();
			LOGGER.log(Level.INFO, " DOCID:{0} Resource ID:{1} Author:{2}", new Object[]{docId, resourceId, currentUser});
			List<String> userList =DocumentUtil.getDocOpenedUsers(userBean, null);
			// When the owner is the only user who opened the document, nobody else is notified.
			if(userList.size() == 1 && userList.contains(ownerZuidStr)) {
				return;
			}
			Document document = DocumentCollections.getDocument(userBean);
			String latestVersionId = document.getSavedVersionId();

			String redirectUrl = DocumentUtil.getDocumentURL(userBean);
			String diffURL = null;
			// A diff link is built only when the starting version differs from the latest saved
			// version id.
			if(startingVersion != null && !startingVersion.equals(latestVersionId)) {

				boolean isVaildForDiff = isValidVersionForDiff(startingVersion, latestVersionId, userBean);
				
				String targetStr = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getEncryptedVersionId(latestVersionId);
				String sourceStr = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getEncryptedVersionId(startingVersion);
				String encryptedZUID = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getEncryptedVersionId(currentUser);
				
				// An invalid range ends the whole method, so no mail, push or comment notification
				// is sent in that case.
				if(!isVaildForDiff) {
					LOGGER.log(Level.INFO, " DOCID: {0} Error in finding Diff... Version : {1} & {2}",new Object[] {docId, startingVersion, latestVersionId});
					return;
				}
				// A custom domain for the resource replaces the default server name; a failed
				// lookup keeps the default.
				String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
				try {
					String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCustomDomain(resourceId, currentUser, null);
					if(customDomain != null && !customDomain.isEmpty()){
						domainName = customDomain;
					}
				}catch(Exception ex){
					LOGGER.log(Level.WARNING,"EXCEPTION WHILE GET CUSTOM URL", ex);
				}
				
				// The compare link carries the resource id, the encrypted source and target
				// version ids and the encrypted author id.
				diffURL = "https://" + domainName + "/writer/compare/" + resourceId + "/" + sourceStr + "/" + targetStr + "?user=" + encryptedZUID;

				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Notification.changes", 1L);
			}
			
			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
			String docName = resourceInfo.getName();
			ZWIAMUser currentUserObj = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUser);
			// Authors without account info appear as "Guest", or under the guest name when the
			// document is shared by an anyone link.
			String currentUserFullName = "Guest";
			if(currentUserObj != null) {
				currentUserFullName =  currentUserObj.getFullName();
			} else if(userBean.isAnyOneLink()) {
				currentUserFullName =  DocumentUtil.getGuestUserName(userBean,currentUser);
			}

			LOGGER.log(Level.INFO, " DOCID: {0} Shared User List : {1}", new Object[]{docId, userList});

			// The push object stays null when no notification object was built, and mobile pushes
			// are then skipped.
			UnsPush unsPush= null;
			JSONObject notiObj = null;
			if(comment!=null){
				notiObj = MobileUtils.getCommentNotiObj(comment, currentUser, docName);
			} else {
				notiObj = MobileUtils.getDocModNotiObj(currentUser, docName);
			}
			if(notiObj != null) {
				notiObj.put("originator", currentUserFullName);
				notiObj.put("rId", resourceId);
				notiObj.put("ownerZuid", ownerZuidStr);
				JSONArray notiArray = new JSONArray();
				unsPush= new UnsPush("{'notification': {}");
				unsPush.setAdditionalInfo(notiArray.put(notiObj));
			}

			// Account info is fetched once for all users and reused for filtering and mailing.
			HashMap<String, ZWIAMUser> iamUserInfo = ZWApiFactory.getInstance().getZWIamApi().getUsers(userList.toArray(new String[0]));

			userList = getValidUsersForDocNotification(userList, iamUserInfo, userBean, comment);

			// For the resource type tested here, users are not mailed; the new-resource
			// notification rule of each filtered user is deleted instead.
			boolean isGrdiveDocument = WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT == resourceInfo.getResourceType().intValue();
			if(isGrdiveDocument) {
				for (Iterator<String> iter = userList.iterator(); iter.hasNext();) {
					String user = iter.next();
					LOGGER.log(Level.INFO, " DOCID: {0}, Grdive documents : Deleting Notification Rule for :{1}", new Object[] {docId, user});
					documentMgmtApi.deleteNewResourceNotificationRule(ownerZuidStr, resourceId, user);
				}
			} else {
				JSONObject usersToNotify = new JSONObject();
				// Both maps are built once before the loop. getCachedNotificationRule fills any
				// missing user with NO_NOTIFICATION.
				JSONObject userLastClosedVersionMap = getLastClosedVersion(userBean, userList);
				JSONObject userNotificationsRuleMap = getCachedNotificationRule(userBean,userList);
				for (Iterator<String> iter = userList.iterator(); iter.hasNext();) {
					String user = iter.next();
					try {
						ZWIAMUser userObj = iamUserInfo.get(user);
						String userFullName = userObj.getFullName();
						String email = userObj.getPrimaryEmail();
						LOGGER.log(Level.INFO, " DOCID: {0} USER:{1} for {2}, resource Type:{3}", new Object[]{docId, user, resourceId, resourceInfo.getResourceType()});
						// A user missing from the map defaults to NO_NOTIFICATION, which sends no
						// edit mail.
						int rule =  userNotificationsRuleMap.optInt(user, WriterConstants.NotificationRule.NO_NOTIFICATION);
						boolean notify = false;
						String modification = " has made some edits to the document ";
						if(rule == WriterConstants.NotificationRule.ALL_CHANGES_DOCUMENT) {
							notify = true;
						}
						LOGGER.log(Level.INFO, " DOCID: {0} Notification Rule for {1} is :{2} Notify:{3}", new Object[]{docId,user,rule,notify});
						if(comment != null) {
							CommentUtil.sendCommentNotification(userBean, comment, rule, user, unsPush);
						} else {
							if (notify && email != null  && !user.equals(currentUser)) { //The current user will get notification for comments only
								String bodyContent = MailUtil.getDocumentModificationNotification(userFullName,currentUserFullName,modification,redirectUrl,docName,diffURL,userBean);
								String subject =  currentUserFullName + " has made some edits to " + docName;
								LOGGER.log(Level.INFO, "   DOCID: {0} .{1}   {2} Sending Notification to:{3}",new Object[]{docId,currentUser,modification,userObj.getZuid()});
								MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, email, subject, String.valueOf(bodyContent),resourceInfo.getOwner(),userBean.getCurrentUserZuidString());
								MailUtil.sendMail(mailDetails);
								String lastClosedVersionId = userLastClosedVersionMap.optString(user);
								// Only mailed users whose last closed version forms a valid diff
								// with the latest version are listed for the activity.
								boolean isValidForDiff = isValidVersionForDiff(lastClosedVersionId, latestVersionId, userBean);
								if(isValidForDiff) {
									usersToNotify.put(user, lastClosedVersionId);
								}
								
								ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail.notificationRule.sendMail", 1L);
								if(unsPush != null) {
									MobileUtils.sendMobileNotification(user, unsPush);
								}
							}
						}
					} catch(Exception e) {
						// A failure for one user is logged and the loop goes on with the next.
						LOGGER.log(Level.WARNING, "ZUID: null DOCID: "+docId+"EXCEPTION IN SENDING MAIL TO "+user+" Exception: ", e);
					}
				}
				// The activity is added only when at least one user has a valid diff start.
				if(usersToNotify.length() > 0) {
					JSONObject meta = new JSONObject();
					meta.put("latest_version_id", latestVersionId);
					meta.put("usersToNotify", usersToNotify);
					Notifications.addActivity(userBean, resourceId, DocumentEditEventTypes.CONTENT_EDITED, meta);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"ZUID: null DOCID: "+docId+" EXCEPTION IN SENDING NOTIFICATION Exception: ", e);
		}
	}

	/**
	 * Maps each user to the id of the saved version before the one they last closed on. Users
	 * without an entry in user_closed_version are skipped; any other failure stops the loop, and
	 * the map built so far is returned.
	 */
	public static JSONObject getLastClosedVersion(DocumentDetailsBean userBean, List<String> userList) {
		JSONObject closedVersionMap = new JSONObject();
		String ownerZuidStr = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		try {
			JSONObject docProperties = DocumentUtil.getDocumentProperty(userBean);
			// getJSONObject throws when user_closed_version is absent, which ends the method with
			// an empty map.
			JSONObject userClosedVersions = docProperties.getJSONObject("user_closed_version");

			for (Iterator iter = userList.iterator(); iter.hasNext();) {
				String user = (String) iter.next();
				String userClosedVersion = userClosedVersions.optString(user, null);
				if(userClosedVersion == null) {
					continue;
				}
				// The closed version is converted to a file-path version string, then to the
				// previous saved version, then to that version's file id.
				String lastClosedVersionNumber = Version.fromRedisVersion(userClosedVersion).toFilePathString();
				ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
				String prevVersion = fileApi.findPreviousSavedVersion(ownerZuidStr, docId, lastClosedVersionNumber);
				String lastClosedVersionId = fileApi.getFileVersionId(ownerZuidStr, docId, Version.getVersion(prevVersion).toDouble());
				closedVersionMap.put(user, lastClosedVersionId);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING,"ZUID: null DOCID: "+docId+" EXCEPTION WHILE GETTING USER LAST CLOSED VERSION INFO", ex);	
		}	
		return closedVersionMap;
	}

	/**
	 * Masks content in place and returns it. Letters become "*"; images at IMAGE markers get a
	 * fixed placeholder src when they have subType or lack mminfo; shape text is masked through
	 * maskShapeContent. Failures are logged and the object is returned as it stands.
	 */
	public static JSONObject maskContent(JSONObject content)  {
		try {
			String contentString = content.optString("content");
			JSONArray format = content.optJSONArray("styles");
			// Matches ASCII and any other Unicode letter; digits, spaces and marker characters
			// stay. Example: "Ab 12é" becomes "** 12*".
			String regex = "[a-zA-Z\\p{L}]";
			contentString = contentString.replaceAll(regex, "*");
			// Markers are found in the masked string; masking keeps the length, so indexes still
			// match the styles array.
			int index = contentString.indexOf(String.valueOf(DocumentConstants.UNICODE.IMAGE.getCode()),1);
			while (index != -1) {
				JSONObject indexFormat = (JSONObject)format.get(index);
				// The src is replaced only for entries with subType or without mminfo; entries
				// with mminfo and no subType keep theirs.
				if(indexFormat != null && (indexFormat.has("subType") || !indexFormat.has("mminfo"))) {
					indexFormat.put("src", "/writer/images/smiley-cry.gif");
					format.put(index, indexFormat);
				} 
				if(indexFormat != null && indexFormat.has("shapeData")) {					
						JSONObject shapeData = indexFormat.optJSONObject("shapeData");						
						shapeData = maskShapeContent(shapeData);
						indexFormat.put("shapeData", shapeData);
						format.put(index, indexFormat);					
				}  
				index = contentString.indexOf(String.valueOf(DocumentConstants.UNICODE.IMAGE.getCode()),index+1);
			}
			content.put("content", contentString);
			content.put("styles", format);
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, ""+"ZUID: null DOCID: 0"+"exception in masking content Exception: ", e);
		}
		return content;
	}

	/**
	 * Masks shape text. GROUPSHAPE entries recurse into their child shapes; any other shape has
	 * the "t" text of every portion in every paragraph of its textBody replaced letter by letter.
	 */
	private static JSONObject maskShapeContent(JSONObject shapeData) {
		// A group without a shapes array is handled like a plain shape.
		if("GROUPSHAPE".equals(shapeData.optString("type")) && shapeData.has("shapes")) {			
			JSONArray childShapes = shapeData.optJSONArray("shapes");
			int childShapesLength = (childShapes != null) ? childShapes.length() : 0;
			for(int i=0;i<childShapesLength;i++) {
				JSONObject childShape = childShapes.optJSONObject(i);
				childShapes.put(i,maskShapeContent(childShape));
			}
		} else {
			// Shapes without a textBody or paras are returned unchanged.
			JSONObject textBody = shapeData.optJSONObject("textBody");
			if(textBody!= null && textBody.has("paras")) {
				JSONArray paras = textBody.optJSONArray("paras");	
				for(Object paraObj:paras) {					
					JSONObject para = (JSONObject)paraObj;
					JSONArray portions = para.optJSONArray("portions");
					for(Object portionObj : portions) {
						JSONObject portion = (JSONObject)portionObj;
						String text = portion.optString("t");
						String regex = "[a-zA-Z\\p{L}]";
						text = text.replaceAll(regex, "*");
						portion.put("t", text);
					}
				}
			}						
		}
		return shapeData;
	}
	
	/**
	 * Masks stored revision ops in place. Each key except locks and redactops holds an object with
	 * an "op" array; inserted and deleted text has its letters replaced by "*", and annotation
	 * starts with a src get the placeholder image. An exception stops the loop, so keys already
	 * handled stay masked.
	 */
	public static JSONObject maskOps(JSONObject opsJSON) throws Exception {
		try{
			String regex = "[a-zA-Z\\p{L}]";
			for(Iterator iterator = opsJSON.keys();iterator.hasNext();) {
			    String key = (String) iterator.next();
			    // To mask only ops in ops field
			    if("locks".equals(key) || "redactops".equals(key)) {
			    	continue;
			    }
			    // optString gives JSON text whether the value is stored as an object or as a
			    // string, and it is parsed back into an object.
			    String valueStr = opsJSON.optString(key);
		        JSONObject value = new JSONObject(valueStr);
			    JSONArray op = value.optJSONArray("op");
			    DocOpBuffer buffer = DocOpUtil.toDocOp(op, false);
			    DocOpBuffer modifiedOps = new DocOpBuffer();
			    for(int i = 0, j = buffer.size(); i < j; i++) {
			    	DocOp currentOp = buffer.get(i);
			    	JSONObject tempObj = new JSONObject();
					// Inserts and deletes are rebuilt with masked text only, so any other fields
					// they carried are dropped.
					if(currentOp.isInsert()) {
						tempObj.put("is",  currentOp.getCharacter().replaceAll(regex, "*"));
						modifiedOps.add(new DocOp(tempObj));
					} else if(currentOp.isDelete()) {
						tempObj.put("ds",  currentOp.getDeleteChars().replaceAll(regex, "*"));
						modifiedOps.add(new DocOp(tempObj));
					} else if(currentOp.isAnnotationStart()) {
						JSONObject beginStyles = currentOp.getBeginStyles();
						// Annotation starts keep their op object; only the src inside its begin
						// styles changes.
						if(beginStyles.has("src")) { // mask image source
							beginStyles.put("src", "/writer/images/smiley-cry.gif");
						}
						modifiedOps.add(currentOp);
					} else {
						modifiedOps.add(currentOp);
					}
			    }
			    op = DocOpBuilder.toJSONArray(modifiedOps);
			    value.put("op", op);
			    opsJSON.put(key,value);
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN MODIFYING OPS : ",e );
		}
		return opsJSON;
	}

	/**
	 * Removes the three track-change keys from the copy's defaults so the copy does not carry that
	 * state. Content without defaults is left alone.
	 */
	public static void updateCopyDocumentDefaults(DocumentDetailsBean userBean,	JSONObject content) {
		try {
			JSONObject docDefaults = content.optJSONObject("defaults");
			if(docDefaults != null) {
				//remove the unwanted keys in defaults, which are not supposed to copy
				docDefaults.remove("tc_isEnabled");
				docDefaults.remove("tc_on_by_zuid");
				docDefaults.remove("tc_collab_list");
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVING UNWANTED KEYS IN COPIED DOCUMENT DEFAULT DOCID: "+userBean.getDocumentId()+" Exception: ", e);
		}
	}

	/**
	 * Returns the ops with inserted and deleted text replaced by their lengths, as strings.
	 * Example: {"is":"hello"} becomes {"is":"5"}. Other ops are kept; on failure an empty array is
	 * returned.
	 */
	public static JSONArray modifyOpsForDebug(DocOpBuffer clientOp) throws Exception {
		JSONArray ja =new JSONArray();
		try {			
			DocOpBuffer modifiedOps = new DocOpBuffer();
			for(int i = 0, j = clientOp.size(); i < j; i++) {
				DocOp currentOp = clientOp.get(i);
				JSONObject tempObj = new JSONObject();
				if(currentOp.isInsert()) {
					tempObj.put("is",  currentOp.getCharacterLength()+"");
					modifiedOps.add(new DocOp(tempObj));
				} else if(currentOp.isDelete()) {
					tempObj.put("ds",  currentOp.getDeleteCharsLength()+"");
					modifiedOps.add(new DocOp(tempObj));
				} else {
					modifiedOps.add(currentOp);
				}
			}
			ja =  DocOpBuilder.toJSONArray(modifiedOps);
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN MODIFYING OPS: ",e );
		}
		return ja;
	}


	/**
	 * Returns true when versionDiff(client, server) is 100 or more. Example: a diff of 99 gives
	 * false and 100 gives true; an exception also gives false.
	 */
	public static boolean isClientFarAwayFromServerVersion(Version clientVersion,Version serverVersion) {
		try {
			int versionDiff = Version.versionDiff(clientVersion, serverVersion);
			if(versionDiff < 100) {
				return false;
			} else {
	            LOGGER.log(Level.INFO, "DIFF BETWEEN CLIENT VERSION AND SERVER VERSION EXCEEDS 100 REVISION");
				return true;
	        }
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, " Exception in isClientFarAwayFromServerVersion : ",e);
			return false;
		}
	}

	/**
	 * Saves fresh content for a new document. Defaults come from the owner's body settings for
	 * logged-in users, otherwise from the default settings. The current user is the version zuid
	 * and the version is the new-file version. SAVE is SUCCESS only when a Document can then be
	 * fetched.
	 */
	public static JSONObject saveNewDocumentContent(DocumentDetailsBean userBean) throws Exception {
		JSONObject jobj = new JSONObject();
		try {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW DOCUMENT SAVE INTIALIZATED FOR USER {2}", new Object[]{userBean.getCurrentUserZuidString(), userBean.getDocumentId(), userBean.getCurrentUserZuidString()});
			JSONObject fileContent = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement()).getNewDocumentContent(userBean.getOwnerZuidString(), userBean.getAppRoleInfo());
			// The chosen settings object is marked with type "body" and becomes the content's
			// defaults.
			JSONObject jsObj = userBean.isLogin() ? SettingsUtil.getDocBodySettings(userBean.getOwnerZuidString(), userBean.getDocumentManagement(), userBean.getAppRoleInfo()) : SettingsUtil.getDefaultDocSettings();
			jsObj.put("type","body");
			fileContent.put("defaults", jsObj);
			List<String> versionZuids = new ArrayList<String>();
			versionZuids.add(userBean.getCurrentUserZuidString());
			DocumentSaveBean saveBean = new DocumentSaveBean(fileContent, versionZuids, Version.getNewFileVersion(), null);
			DocumentUtil.saveDocument(userBean,saveBean);
			
			Document document = DocumentCollections.getDocument(userBean);
			// A missing Document after saving is reported as FAILED, without version fields.
			if(document == null) {
				jobj.put("SAVE", "FAILED");
				return jobj;
			}
			jobj.put("SAVE", "SUCCESS");
			jobj.put("VERSION", String.valueOf(document.currentVersion.version));
			jobj.put("REVISION", document.currentVersion.revision);
			jobj.put("REASON", "SAVED");
		}catch(Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: "+userBean.getCurrentUserZuidString()+" DOCID: "+userBean.getDocumentId()+"EXCEPTION IN SAVE NEW DOCUMENT CONTENT Exception: ", e);
			jobj.put("SAVE", "FAILED");
		}
		return jobj;
	}

	/**
	 * Action 1 checks out; any other value checks in. Checkout saves pending ops, creates a
	 * version if none was made, locks at the top docs version and marks it; checkin unlocks first
	 * and then saves and marks. On success the response gets reload data and WMS messages go out,
	 * first to the locker and then to other online users.
	 */
	public static JSONObject performCheckOutOrCheckIn(DocumentDetailsBean userBean, int action, JSONObject response, String infoStr) throws Exception {
		String rid = userBean.getResourceId();
		String docId = userBean.getDocumentId();
		String ownerZuid = userBean.getOwnerZuidString();
		String lockedUser = userBean.getCurrentUserZuidString();
		String lockedUserName = userBean.getUserDisplayName(); 
		boolean res = false;
		Hashtable docObj = new Hashtable();
		docObj.put("resourceId", rid);
		Version latestVersion = null;
		boolean notifyOwnerReload = false;
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWFileApi fileversionApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		// The top version before saving; the check after makeVersion compares against it to see
		// whether a new version was written.
		double savedVersion = fileversionApi.getTopMostVersion(ownerZuid, docId);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} LAST SAVED VERSION : {2}", new Object[]{lockedUser, docId, savedVersion});
		// 1 is the checkout action; every other value takes the checkin path.
		if(1 == action) { // checkout

			// Pending ops are applied and saved before the lock is taken.
			makeVersion(userBean);
			double topVersion = fileversionApi.getTopMostVersion(ownerZuid, docId);
			// Equal numbers mean the save produced no new version, so one is created from the
			// saved content and the other users are told to reload.
			if(savedVersion == topVersion) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NO DELTAS TO SAVE, CREATING NEW VERSION WITH SAVED CONTENT", new Object[]{lockedUser, docId});
				Document document = DocumentCollections.getDocument(userBean);
				latestVersion = document.createNewVersion(userBean);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CREATING NEW VERSION COMPLETED ## {2}", new Object[]{lockedUser, docId, latestVersion}); 
				notifyOwnerReload = true;
			}
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} GOING TO PERFORM CHECKOUT, OWNER: {2}...LOCKEDUSER:{3} FOR VERSION: {4}", new Object[]{lockedUser, docId, ownerZuid, lockedUser, latestVersion} );
			String docsVersion = documentMgmtApi.getTopVersion(ownerZuid,rid);
			long docsApiStartTime = System.currentTimeMillis();
			// The lock is placed on the top docs version read just before.
			res = documentMgmtApi.lockResource(ownerZuid, rid, lockedUser,docsVersion,infoStr);
			long docsApiEndTime = System.currentTimeMillis();
            long timeTaken = docsApiEndTime - docsApiStartTime;
            // Calls slower than 1000 ms are logged in whole seconds; example: 2500 ms logs as 2.
            if ((docsApiEndTime - docsApiStartTime) > 1000) {
                LOGGER.log(Level.INFO, "{0} {1}s, METHOD: lockResource", new Object[]{"DOCS API RESPONSE TIME > 1SEC::: TIME_TAKEN:", timeTaken/1000});
            }
			boolean isCheckInCheckOutMarked = documentMgmtApi.updateVersionType(ownerZuid, rid, docsVersion, 3);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHECKOUT/CHECKIN VERSION MARKED. RESPONSE: {2}", new Object[]{lockedUser, docId, isCheckInCheckOutMarked});
			docObj.put("action", "CHECKED_OUT");
			response.put("ACTION", "CHECKEDOUT"); 
		} else { // checkin

			// Checkin unlocks before saving, the reverse of the checkout order.
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} GOING TO PERFORM CHECKIN, OWNER: {2}...LOCKEDUSER: {3}", new Object[]{lockedUser, docId, ownerZuid, lockedUser});
			long docsApiStartTime = System.currentTimeMillis();
			res = documentMgmtApi.unLockResource(ownerZuid, rid, lockedUser, infoStr);
			long docsApiEndTime = System.currentTimeMillis();
			long timeTaken = docsApiEndTime - docsApiStartTime;
            if ((docsApiEndTime - docsApiStartTime) > 1000) {
                LOGGER.log(Level.INFO, "{0} {1}s, METHOD: unLockResource", new Object[]{"DOCS API RESPONSE TIME > 1SEC::: TIME_TAKEN:", timeTaken/1000});
            }
			// The version type is marked on checkin only when a new version had to be created
			// here.
			makeVersion(userBean);
			double topVersion = fileversionApi.getTopMostVersion(ownerZuid, docId);
			if(savedVersion == topVersion) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NO DELTAS TO SAVE, CREATING NEW VERSION WITH SAVED CONTENT", new Object[]{lockedUser, docId});
				Document document = DocumentCollections.getDocument(userBean);
				latestVersion = document.createNewVersion(userBean);
				LOGGER.log(Level.INFO, "ZUID:{0} DOCID: {1} CREATING NEW VERSION COMPLETED ## {2}", new Object[]{lockedUser, docId, latestVersion}); 
				notifyOwnerReload = true;			
				String docsVersion = documentMgmtApi.getTopVersion(ownerZuid,rid);
				boolean isCheckInCheckOutMarked = documentMgmtApi.updateVersionType(ownerZuid, rid, docsVersion, 3);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHECKOUT/CHECKIN VERSION MARKED. RESPONSE:{2}", new Object[]{lockedUser, docId, isCheckInCheckOutMarked});
			} 
			docObj.put("action", "CHECKIN");
			response.put("ACTION", "CHECKEDIN");
		}
		LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  CHECKOUT STATUS ###########{2} ",  new Object[]{lockedUser, docId, res});
		// A failed lock or unlock leaves only ACTION set in the response.
		if(res) {
			if(latestVersion != null) {
				response.put("RELOAD", true);
				response.put("VERSION", latestVersion.version);
				response.put("REVISION", latestVersion.revision);
			}
			response.put("RESPONSE", "SUCCESS");
			// The VERSION_UPLOAD message goes to the locking user's id; a WMS failure is logged
			// and the cross-product messages still go out.
			if(notifyOwnerReload) {
				Hashtable hashTable = new Hashtable();
				hashTable.put("ACTION", "VERSION_UPLOAD");
				hashTable.put("COLLABID", WMSUtil.getCollaborationID(userBean));
				hashTable.put("VERSION", latestVersion.version);
				hashTable.put("REVISION", latestVersion.revision);
				try {
					ZWApiFactory.getInstance().getZWWmsApi().sendCustomMessage(lockedUser, hashTable);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MSG SEND TO CHECHOUT/CHECKIN USER", new Object[]{lockedUser, docId});
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "ZUID: "+lockedUser+" DOCID: "+docId+" WMS SEND MESSAGE COUNT EXCEEDS - REJECTEXECUTION_EXCEPTION: ",e);
				}
			}
			// Recipients are joined with a leading comma; example: online users A, B, C with B
			// locking give ",A,C".
			String recipientsZUID = "";
			List<String> collabUsers = WMSUtil.getWMSOnlineUsers(userBean);
			collabUsers = collabUsers == null ? new ArrayList<String>() : collabUsers;
			for(int i = 0; i < collabUsers.size(); i++){
				if(!lockedUser.equals(collabUsers.get(i))){
					recipientsZUID += "," + collabUsers.get(i);
				}   
			}
			// The same docObj is sent twice; lockedByCurrentUser is true for the locker and false
			// for everyone else.
			docObj.put("lockedByCurrentUser", true);
			docObj.put("lockedByUserName", lockedUserName); 
			try {
				ZWApiFactory.getInstance().getZWWmsApi().sendCrossProductMessage(lockedUser,docObj);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "ZUID: "+lockedUser+" DOCID: "+docId+"CROSS PRODUCT MSG FAILED DURING CHECKOUT/CHECKIN Exception: ", e);
			}
			// Other users are messaged only when someone besides the locker is online.
			if(!recipientsZUID.equals("")) {
				docObj.put("lockedByCurrentUser", false);
				docObj.put("lockedByUserName", lockedUserName);
				try {
					ZWApiFactory.getInstance().getZWWmsApi().sendCrossProductMessage(recipientsZUID, docObj);
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "ZUID: "+lockedUser+" DOCID: "+docId+"CROSS PRODUCT MSG FAILED DURING CHECKOUT/CHECKIN Exception: ", e);
				}
			}
		}
		return response;
	}

	/**
	 * Returns the userId of the last SECTION_START, scanning from the end, whose parentId equals
	 * the given one, or null when none matches.
	 */
	public static String getCommentUserId(Doc doc, String parentId) throws JSONException  {
		String zuid = null;
		StringBuilder contentStr = doc.getContentString();
		int index = contentStr.lastIndexOf(String.valueOf(DocumentConstants.UNICODE.SECTION_START.getCode()));
		while(index != -1) {
			JSONObject parentObj = doc.getFormatAt(index);
			// getString throws when the matching entry has no userId.
			if(parentObj.optString("parentId", "").equals(parentId)) {
				zuid = parentObj.getString("userId");
				break;
			}
			index = contentStr.lastIndexOf(DocumentConstants.UNICODE.SECTION_START.getCode()+"",index-1);
		}
		return zuid;
	}

	/**
	 * Replays revision ops from rev_index up to currentRevision onto two buffers. diffOps gets the
	 * plain ops. diffOpsStyles gets ops where inserted and deleted text is wrapped in annotations
	 * with the author's color and name. Each revision also updates the diff document's content
	 * lock and named ranges. Returns diffContent unchanged when versionOps is null, null on
	 * failure, and rethrows a WriterException with code 436.
	 */
	public static JSONObject getDiffStyles(DocumentDetailsBean userBean, JSONObject diffContent,JSONObject versionOps, int rev_index, int currentRevision,JSONObject participatedUserDetailsObj,Doc versionDiffDoc) throws WriterException, Exception {
		String fileId = userBean.getDocumentId();
		userBean.getResourceId();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		List<String> permissions = documentMgmtApi.getPermissions(userBean.getAppRoleInfo(), userBean);
		try {
			DocOpBuffer diffOps= DocOpUtil.toDocOp(diffContent.optJSONArray("diffOps"), false);
			DocOpBuffer diffOpsStyles= DocOpUtil.toDocOp(diffContent.optJSONArray("diffOpsStyles"), false);
			// The two buffers are built before this check, but with no revision ops the input
			// object is returned as it came.
			if(versionOps == null) {
				return diffContent;
			}

			JSONObject documentProperties = DocumentUtil.getDocumentProperty(userBean);
			JSONObject docColorInfo = documentProperties.optJSONObject("COLORS");
			JSONObject userNamesObj=new JSONObject();
			// The loop stops at the first missing or null revision key or past currentRevision.
			// Example: rev_index 3, currentRevision 5, keys "3" and "4" present and "5" missing
			// replay revisions 3 and 4.
			while(versionOps.has(String.valueOf(rev_index)) && versionOps.isNull(String.valueOf(rev_index)) == false && rev_index <= currentRevision) {

				String ops = versionOps.getJSONObject(String.valueOf(rev_index)).optString("op");
				String zuid = versionOps.getJSONObject(String.valueOf(rev_index)).optString("zuid");
				String zuidColor = "";
				// Revisions without a zuid are credited to UserUtils.getZUID().
				if("".equals(zuid) || zuid == null) {
					zuid=UserUtils.getZUID();
				}
				String userName = null;
				// Names are cached per zuid; ids starting with "$" are guests and are named
				// through DocumentUtil.
				if(userNamesObj.has(zuid)) {
					userName=userNamesObj.getString(zuid);
				} else if(zuid.startsWith("$")) {
					userName = DocumentUtil.getGuestUserName(userBean,zuid);
					userNamesObj.put(zuid, userName);
				} else {
					userName = UserUtils.getFullName(zuid);
					userNamesObj.put(zuid, userName);
				}

				// Without a COLORS property every author gets the first palette color; with it, an
				// author missing from COLORS gets "".
				if(docColorInfo == null) {
					zuidColor = (String)ZWCommonConstants.USERCOLORS.COLORS.get(0).get("color");
				} else {
					zuidColor = docColorInfo.optString(zuid);
				}

				// Each author is added once to the participant map, with the name and color of
				// their first replayed revision.
				if(participatedUserDetailsObj!=null && !participatedUserDetailsObj.has(zuid)){
					JSONObject userDetailsObj = new JSONObject();
					userDetailsObj.put("name",userName);
					userDetailsObj.put("color",zuidColor);
					participatedUserDetailsObj.put(zuid,userDetailsObj);
				}

				// Four buffers are built per revision. tempBuffer takes every op. The styles
				// buffer takes retains plus wrapped inserts and deletes, with no other
				// annotations. The lock buffer takes every op except deletes. The named-range
				// buffer takes only retains and inserts.
				DocOpBuffer originalBuffer = DocOpUtil.toDocOp(new JSONArray(ops), false);
				DocOpBuffer tempBuffer = new DocOpBuffer();
				DocOpBuffer tempBufferOpStyles = new DocOpBuffer();
				DocOpBuffer tempBufferForLock = new DocOpBuffer();
				DocOpBuffer tempBufferForNamedRange = new DocOpBuffer();
				// A named-range annotation switches on the range step below; a remove action also
				// collects the range ids to drop.
				Boolean isNamedRangePresent = false, removeNamedRange = false;  // Tracks named range ops, including range removals
				List<String> removeRangeId = new ArrayList<>();
				for(int i = 0, len = originalBuffer.size(); i < len; i++) {
					DocOp docOp = originalBuffer.get(i);
					// Retains go to all four buffers so positions stay aligned.
					if(docOp.isRetain()) {
						tempBuffer.add(docOp);
						tempBufferOpStyles.add(docOp);
						tempBufferForLock.add(docOp);
						tempBufferForNamedRange.add(docOp);
					} else if(docOp.isDelete()) {
						tempBuffer.add(docOp);
						// Text that CommonUtils.isUnicodeChar accepts is not wrapped; a retain of
						// the same length takes its place, so positions still line up.
						if(!CommonUtils.isUnicodeChar(docOp.getDeleteChars())) {
							JSONObject diffStyle = new JSONObject();
							diffStyle.put("fgc", zuidColor);
							diffStyle.put("bgc",ZWCommonUtil.getLightColor(zuidColor));
							diffStyle.put("cls", "history_diff history_del");
							diffStyle.put("type", "text");
							diffStyle.put("zuid", zuid);
							diffStyle.put("action", "del");
							diffStyle.put("userName", userName);
							JSONObject start= new JSONObject().put("start", diffStyle);
							JSONObject asStartStyle= new JSONObject().put("as", start);
							// The end annotation lists the style names to close: fgc, bgc, cls,
							// type, zuid, action and userName.
							JSONObject end= new JSONObject().put("end", diffStyle.names());
							JSONObject asEndStyle= new JSONObject().put("as", end);
							tempBufferOpStyles.add(new DocOp(asStartStyle));
							tempBufferOpStyles.add(docOp);
							tempBufferOpStyles.add(new DocOp(asEndStyle));
						} else {
							JSONObject retainObj = new JSONObject().put("r", docOp.getDeleteChars().length());
							tempBufferOpStyles.add(new DocOp(retainObj));
						}
					} else if(docOp.isInsert()) {
						// Inserts go to the plain, lock and named-range buffers; the styles buffer
						// gets them wrapped with the ins action.
						tempBuffer.add(docOp);
						tempBufferForLock.add(docOp);
						tempBufferForNamedRange.add(docOp);
						if(!CommonUtils.isUnicodeChar(docOp.getCharacter())) {
							JSONObject diffStyle = new JSONObject();
							diffStyle.put("fgc", zuidColor);
							diffStyle.put("bgc",ZWCommonUtil.getLightColor(zuidColor));
							diffStyle.put("cls", "history_diff");
							diffStyle.put("type", "text");
							diffStyle.put("zuid", zuid);
							diffStyle.put("action", "ins");
							diffStyle.put("userName", userName);
							JSONObject start= new JSONObject().put("start", diffStyle);
							JSONObject asStartStyle= new JSONObject().put("as", start);
							JSONObject end= new JSONObject().put("end", diffStyle.names());
							JSONObject asEndStyle= new JSONObject().put("as", end);
							tempBufferOpStyles.add(new DocOp(asStartStyle));
							tempBufferOpStyles.add(docOp);
							tempBufferOpStyles.add(new DocOp(asEndStyle));
						} else {
							JSONObject retainObj = new JSONObject().put("r", docOp.getCharacter().length());
							tempBufferOpStyles.add(new DocOp(retainObj));
						}
					} else {
						// Only annotation starts with type namedrange mark the revision as
						// touching named ranges.
						if(docOp.isAnnotationStart() && "namedrange".equals(docOp.getBeginStyles().get("type"))) {
							isNamedRangePresent = true;
							if(docOp.getBeginStyles().has("action") && "remove".equals(docOp.getBeginStyles().get("action")) ) {
								removeNamedRange = true;
								removeRangeId.add((String) docOp.getBeginStyles().get("id"));
							}
						}
						tempBufferForLock.add(docOp);
						tempBuffer.add(docOp);
					}
				}
				
				// From here zuid is the viewer's id; remote users use their remote user id. It is
				// recomputed from the ops at the start of each revision.
				zuid = userBean.isRemote() ? userBean.getRemoteUserId() : userBean.getCurrentUserZuidString();//For remote user , user should lock with his own user id
				// A lock batch is composed into the diff document's lock ops; any other batch is
				// transformed through the existing locks, which are updated.
				if(originalBuffer.isLock) {
					List<DocOpBuffer> ja = new ArrayList<DocOpBuffer>();
					ja.add(DocOpUtil.toDocOp(versionDiffDoc.getContentLock(), false));//Locks till current history version
					ja.add(tempBufferForLock);
					DocOpBuffer lock = RedisUtil.composeOps(ja, zuid,permissions);
					lock = DocOpBuilder.concise(lock);
					versionDiffDoc.setContentLock(new JSONArray(lock.toString()));
				} else {
					//Transform the ops with the content lock of the diff document.
					ArrayList xfromResult = RedisDocument.trasformWithContentLock(tempBufferForLock, versionDiffDoc.getContentLock(), zuid);
					// The transformed ops replace originalBuffer, and the transformed lock becomes
					// the diff document's content lock.
					originalBuffer = (DocOpBuffer)xfromResult.get(0);
					versionDiffDoc.setContentLock((JSONArray) xfromResult.get(1));
				}
				//Transform the ops with the named ranges of the diff document.
				ArrayList xfromResult = RedisDocument.transformWithNamedRange(tempBufferForNamedRange, versionDiffDoc.getRangeByName("namedRange"), zuid);
				originalBuffer = (DocOpBuffer)xfromResult.get(0);
				versionDiffDoc.updateRanges("namedRange", (JSONArray) xfromResult.get(1));
				
				if(isNamedRangePresent) {
					List<DocOpBuffer> ja = new ArrayList<DocOpBuffer>();
					DocOpBuffer namedRanges = new DocOpBuffer();
					// A removal drops the collected range ids; any other range change is composed
					// onto the stored ranges.
					if(removeNamedRange) {
						namedRanges = RedisDocument.removeRange(versionDiffDoc.getRangeByName("namedRange"),removeRangeId);
					} else {
						ja.add(DocOpUtil.toDocOp(versionDiffDoc.getRangeByName("namedRange"), false));
						ja.add(tempBufferForNamedRange);
						namedRanges = RedisUtil.composeOps(ja, zuid,permissions);
					}
					namedRanges =  DocOpBuilder.concise(namedRanges);
					versionDiffDoc.updateRanges("namedRange", new JSONArray(namedRanges.toString()));
				}
				// Composing and making concise after each revision keeps the accumulated buffers
				// compact before the next revision.
				diffOps= DocOpBuilder.compose(diffOps, tempBuffer, zuid,permissions);
				diffOps= DocOpBuilder.concise(diffOps);
				// The index moves on only after both buffers took this revision.
				rev_index ++;
				diffOpsStyles= DocOpBuilder.compose(diffOpsStyles, tempBufferOpStyles, zuid,permissions);
				diffOpsStyles= DocOpBuilder.concise(diffOpsStyles);
			}

			// A new object is returned, so any other keys of the input diffContent are not carried
			// over.
			diffContent = new JSONObject();
			diffContent.put("diffOps", DocOpBuilder.toJSONArray(diffOps));
			diffContent.put("diffOpsStyles", DocOpBuilder.toJSONArray(diffOpsStyles));
			return diffContent;
		}catch (WriterException writer) {
			// Only code 436 is rethrown; other WriterExceptions fall through to the null return.
			if(writer.getErrorCode() == 436) {
				throw writer;
			}
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: null DOCID: "+fileId+"Exception in applyDiff Styles Exception: ", e);
		}
		return null;
	}
	
	/**
	 * Replaces each delete in place with a retain of the same length; example: {"ds":"abc"}
	 * becomes {"r":3}. The buffer size does not change, so the loop indexes stay valid. Failures
	 * are logged.
	 */
	public static void convertDeleteToRetain(DocOpBuffer docOpBuffer) throws Exception {
        try{
            for(int i = 0, len = docOpBuffer.size(); i < len; i++) {
                DocOp docOp = docOpBuffer.get(i);

                	if(docOp.isDelete()){
                		JSONObject dsDocOp = new JSONObject(docOp.toString());
                		String dsStr = dsDocOp.optString("ds");
                		// Removing and adding at the same index keeps the op order.
                		docOpBuffer.remove(i);
                		docOpBuffer.add(i, new DocOp(new JSONObject().put("r", dsStr.length())));
                	}
            }
        }catch(Exception e){
            LOGGER.info("convertDeleteToRetain excepton"+e);
        }
    }
	
	/**
	 * Same in-place swap as convertDeleteToRetain, for inserts; example: {"is":"hey"} becomes
	 * {"r":3}.
	 */
	public static void convertInsertToRetain(DocOpBuffer docOpBuffer) throws Exception {
        
        try{
            for(int i = 0, len = docOpBuffer.size(); i < len; i++) {
                DocOp docOp = docOpBuffer.get(i);
                if(docOp.isInsert()){
                	JSONObject dsDocOp = new JSONObject(docOp.toString());
                	String isStr = dsDocOp.optString("is");
                	docOpBuffer.remove(i);
                	docOpBuffer.add(i, new DocOp(new JSONObject().put("r", isStr.length())));
                }
            }
        }catch(Exception e){
            LOGGER.info("convertInsertToRetain excepton"+e);
        }
    }

	/**
	 * Returns true when a version in versList lies strictly after source and before target and is
	 * also in revertedVersions.
	 */
	public static boolean isRevVersionAvailableInMid(List<String> versList, List<String> revertedVersions, String sourceVersion, String targetVersion, DocumentDetailsBean docDetails) throws Exception {
		ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
		String authorZuid = docDetails.getOwnerZuidString();
		String docId = docDetails.getDocumentId();
		for (int versionIndex = 0; versionIndex < versList.size(); versionIndex++) {
			String versionId = versList.get(versionIndex);
			// Both comparisons are strict, so the source and target themselves never count.
			if(fileVersionApi.isGreaterThanVersion(versionId, sourceVersion, authorZuid, docId) 
					&& fileVersionApi.isLessThanVersion(versionId, targetVersion, authorZuid, docId)) {
				if(revertedVersions.contains(versionId)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A null list returns false; otherwise Double.equals decides membership.
	 */
	public static boolean isVersionAvailable(Double versionNumber, List<Double> versList) {
		if(versList != null) { 
			return versList.contains(versionNumber);
		}
		return false;
	}
	/**
	 * A null list returns false; otherwise String.equals decides membership.
	 */
	public static boolean isVersionIdAvailable(String versionId, List<String> versIdList) {
		if(versIdList != null) { 
			return versIdList.contains(versionId);
		}
		return false;
	}

	/**
	 * Returns false for null or empty ids, for ids outside the fetched range, for a reverted target, for a
	 * source after the target, or for a reverted version in between. An exception leaves the
	 * result true.
	 */
	public static boolean isValidVersionForDiff(String sourceVersionId, String targetVersionId, DocumentDetailsBean documentDetails) {
        boolean isValid = true;
        String ownerZuidStr = documentDetails.getOwnerZuidString();
        String docId = documentDetails.getDocumentId();
        try {
        	if (sourceVersionId == null || targetVersionId == null || sourceVersionId.isEmpty() || targetVersionId.isEmpty()) {
        		return false;
        	}
        	ZWFileApi versionApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails);

            //get list of versions in range
        	List<String> versList = versionApi.getFileVersionsWithVersionIdRange(ownerZuidStr, docId, sourceVersionId, targetVersionId, true, true);
        	// Reverted versions are those the version utility excludes from diffs.
        	List<String> revertedVersions = VersionUtilApi.getDiffExcludeVersions(documentDetails, false);

            if (sourceVersionId == null || targetVersionId == null) {
                isValid = false;
            } else if(!(isVersionIdAvailable(sourceVersionId, versList) && isVersionIdAvailable(targetVersionId, versList))) {// Check for if version number/id is present in list of versions
                isValid = false;
            } else if(!revertedVersions.isEmpty() && revertedVersions.contains(targetVersionId)) { // Target version is an excluded (reverted) version
                isValid = false;
            } else if(versionApi.isGreaterThanVersion(sourceVersionId, targetVersionId, ownerZuidStr, docId)) { // Checks source version is greater than target version
                isValid = false;
            } else if(!revertedVersions.isEmpty() && isRevVersionAvailableInMid(versList, revertedVersions, sourceVersionId, targetVersionId, documentDetails)) {
                isValid = false;//To check if any reverted version available in source and target version
            }
        } catch (Exception e) {
        	LOGGER.log(Level.WARNING, "Exception occurred while validating the Version numbers for Diff..",e);
        }
        return isValid;
    }
	
	/**
	 * Writes LAST_CLOSED_TIME as "zuid,millis" and user_closed_version as {zuid: latest current
	 * version} in the document properties. getLastClosedVersion reads user_closed_version back per
	 * user. Failures are logged only.
	 */
	public static void updateUserExit(DocumentDetailsBean userBean) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		try {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATING USER CLOSED TIME", new Object[]{currentUserZuid, docId});
			JSONObject data =  new JSONObject();
			// Example value: "12345,1700" for zuid 12345 closing at 1700 ms.
			String lastEnterdValues = currentUserZuid+","+System.currentTimeMillis();
			data.put("LAST_CLOSED_TIME", lastEnterdValues);

			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATING VERSION DURING USER CLOSE", new Object[]{currentUserZuid, docId});
			JSONObject versionInfo = new JSONObject();
			Document document = DocumentCollections.getDocument(userBean);
			// The version comes from the in-memory Document, so a missing Document fails here and
			// is only logged.
			versionInfo.put(currentUserZuid, document.getLatestCurrentVersion());
			data.put("user_closed_version", versionInfo.toString());
			DocumentUtil.updateDocumentProperty(userBean, data);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} EXCEPTION IN UPDATE USER LAST ENTRY Exception: {2}", new Object[]{currentUserZuid, docId, e});
		}
	}

	/**
	 * Combines the per-user UUIDs stored on the Document with the given zuids to build the user
	 * list info.
	 */
	public static JSONObject getUserMode(DocumentDetailsBean userBean, List<String> zuids) throws Exception {
		String docId = userBean.getDocumentId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		JSONObject cInfo = new JSONObject();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} GET USER MODE CALLED", new Object[]{currentUserZuid, docId});
		// getUUIDValues gives an empty object when no Document or no entry exists.
		JSONObject uuids = getUUIDValues(userBean);
		cInfo = DocumentUtil.getDocumentUsersListInfo(userBean, uuids, zuids);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} GET USER MODE COMPLETED, LENGTH:{2}", new Object[]{currentUserZuid, docId, cInfo.length()});
		return cInfo;
	}

	/**
	 * Removes a uuid from the current user's comma list under the key docId_UUIDS. Example:
	 * "u1,u2,u3" without "u2" becomes "u1,,u3" and then "u1,u3". Failures are logged.
	 */
	public static void removeUUID(DocumentDetailsBean userBean, String uuid) {
		Document document = null;
		String currentZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "REMOVE UUID CALLED FOR  DOCID:{0} UUUID:{1}",new Object[]{docId, uuid});
		try {
			document = DocumentCollections.getDocument(userBean);
			// The stored value is JSON text mapping each zuid to a comma-separated uuid list.
			Object uuids = document.getValueFromKeyPair(docId + "_UUIDS");
			if(uuids != null) {
				JSONObject jo = new JSONObject((String)uuids);
				String zuidsUUID = jo.optString(currentZuid, null);
				if(zuidsUUID != null) {
					// replaceAll reads the uuid as a regular expression.
					zuidsUUID = zuidsUUID.replaceAll(uuid,"");
					try {
						// A leading comma left by removing the first uuid is dropped.
						if(zuidsUUID.length() > 0 && zuidsUUID.charAt(0) == ',')
							zuidsUUID = zuidsUUID.replaceFirst(",", "");
						// Runs of commas collapse to one.
						zuidsUUID = zuidsUUID.replaceAll(",,*", ",");
					} catch(Exception ex) {
						LOGGER.log(Level.WARNING, "Exception occurred while Replacing zuid's UUID values", ex);
					}
					jo.put(currentZuid, zuidsUUID);
				}
				// The whole map is written back, even when the current user had no entry.
				document.setValueInKeyPair(docId + "_UUIDS", String.valueOf(jo));
				LOGGER.log(Level.INFO, "REMOVE UUID FINISHED FOR  DOCID:{0} UPDATED VALUE: {1} :",new Object[]{docId,jo});			
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception occurred while removing zuid's UUID values", e);
		}
	}

	/**
	 * Reads the uuid map from the Document's key docId_UUIDS. The raw text is cleaned before
	 * parsing. Returns an empty object when there is no Document, no entry or a failure.
	 */
	public static JSONObject getUUIDValues(DocumentDetailsBean userBean) {
		String docId = userBean.getDocumentId();
		Document document = null;
		JSONObject jo = new JSONObject();
		LOGGER.info("GET UUID VALUES FOR DOCID:"+docId);
		try {
			document = DocumentCollections.getDocument(userBean);
			// With no Document there is nothing to read, so an empty map is returned.
			if(document == null) return new JSONObject();
			String uuids = (String)document.getValueFromKeyPair(docId + "_UUIDS");
			LOGGER.info("GET UUID VALUES FROM REDIS DOCID:"+docId+ " UUIDS:::"+uuids);
			if(uuids != null) {
				// The comma cleanup runs on the whole JSON text, not on one user's list.
				if(uuids.length() > 0 && uuids.charAt(0) == ',')
					uuids = uuids.replaceFirst(",", "");
				uuids = uuids.replaceAll(",,*", ",");
				jo = new JSONObject(uuids);
			}
			LOGGER.info("GET UUID VALUES AFTER REPLAING (,)  DOCID:"+docId+ " UUIDS:::"+jo);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, " EXCEPTION IN GETTING UUID VALUES ", e);
		}
		return jo;
	}

	/**
	 * Appends a uuid to the current user's comma list under docId_UUIDS, creating the map or the
	 * entry as needed. Example: "u1" with "u2" becomes "u1,u2". Nothing is stored when no Document
	 * exists.
	 */
	public static void handleUUIDValues(DocumentDetailsBean userBean, String uuid) {
		Document document = null;
		String docId = userBean.getDocumentId();
		String currentZuid = userBean.getCurrentUserZuidString();
		try {
			document = DocumentCollections.getDocument(userBean);
			// A missing Document means no shared state to update, so the call ends here.
			if(document == null) {
				LOGGER.info("In New Document we can't set the values");
				return;
			}
			String uuids = (String) document.getValueFromKeyPair(docId+"_UUIDS");
			LOGGER.info("HANDLE UUID VALES DOCID:"+docId+ " UUIDS FROM REDIS :"+uuids+" UUID:"+uuid);
			JSONObject jo = null;
			if(uuids != null) {
				jo = new JSONObject(uuids);
				String zuidsUUID = jo.optString(currentZuid,null);
				// A missing or empty entry is replaced by the uuid alone, with no leading comma.
				if(zuidsUUID == null || zuidsUUID.length() == 0) {
					jo.put(currentZuid, uuid);
				} else {
					if(zuidsUUID.length() > 0)
						zuidsUUID = zuidsUUID+","+uuid;
					jo.put(currentZuid, zuidsUUID);
				}
			} else {
				// With no stored map, a new one is started with only the current user.
				jo = new JSONObject();
				jo.put(currentZuid, uuid);
			}
			document.setValueInKeyPair(docId+"_UUIDS", String.valueOf(jo));
			LOGGER.info("HANDLE UUID VALUES AFTER UPDATED IN REDIS  DOCID:"+docId + " UUIDS:"+jo);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN HANDLING UUID VALUES ", e);
		}
	}

	/**
	 * Missing ver or rev read as 0.
	 */
	public static Version getVersionFromContent(JSONObject contentObj) throws Exception {
		long version = contentObj.optLong("ver");
		int revision = contentObj.optInt("rev");
		return new Version(version, revision);
	}
	
	/**
	 * Moves inline comment sections out of the content into the comments file. Parents are added
	 * and child replies, resolves and reopens are logged, each with the next sequence number, and
	 * each section is deleted by a transformed op. When the file saves, the deletions are applied
	 * as one new revision, saved, and Version, sequence, properties and ops are written to Redis
	 * in a watched transaction. The save-failure state is reset on every path except a rethrown
	 * 436.
	 */
	public static JSONObject migrateComment(DocumentDetailsBean userBean, JSONObject contentObj) throws Exception {
		String currentZuid = userBean.getCurrentUserZuidString();
		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String resourceId = userBean.getResourceId();
		AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		List<String> permissions = documentMgmtApi.getPermissions(appRoleInfo, userBean);
		CommentSequence sequence = null;
		long startTime = System.currentTimeMillis();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENT MIGRATION STARTED", new Object[]{currentZuid, docId});

		//Comments are not migrated while the resource is locked by another user.
		if(!userBean.isRemote()) {
			// For non-remote users, a lock held by someone else returns the content unmigrated; no
			// lock info lets migration go ahead.
			HashMap lockedInfo =	documentMgmtApi.getLockedResourceInfo(authorId, resourceId);
			LOGGER.log(Level.INFO, "LOCKED INFO: {0}", new Object[]{lockedInfo});
			double lockedVersion = -1;
			// A lock entry without LOCKED_BY fails in equals with a NullPointerException.
			if(lockedInfo != null) {
				String lockedUser = (String) (lockedInfo.get("LOCKED_BY"));
				if(!lockedUser.equals(userBean.getCurrentUserZuidString())) {
					return contentObj;
				}
			}
		}

		// The Document is fetched after the lock check so the failure handlers below can reset its
		// state.
		Document document = DocumentCollections.getDocument(userBean);
		try {
			StringBuilder contentString = new StringBuilder(CommonUtils.getKeyValueAsString(contentObj, "content"));
			JSONArray stylesArr = CommonUtils.getKeyValueAsArray(contentObj, "styles");
			long docVersion = CommonUtils.getKeyValueAsLong(contentObj, "ver");
			int docRevision = CommonUtils.getKeyValueAsInt(contentObj, "rev");
			// Example: ver 4 and rev 12 give "4,12", stored on every migrated comment and
			// activity.
			String commentVersion = docVersion + "," + docRevision;
			List format = DocOpUtil.convertFormatArrayToList(stylesArr);
			boolean commentPresent = false;
			// Sequence numbers continue from the existing file; without comments they start at 0.
			JSONObject commentsFileObj = CommentUtil.getComments(authorId, docId, userBean.getDocumentManagement());
			int sequenceNumber = 0;
			JSONObject commentsJSON = new JSONObject();
			if(CommentUtil.isFileHasComments(commentsFileObj)) {
				sequenceNumber = commentsFileObj.optInt("comment_sequence_number");
				commentsJSON = commentsFileObj.optJSONObject("comments");
			}
			sequence = new CommentSequence(sequenceNumber);
			// The search starts at index 1.
			int index = contentString.indexOf(String.valueOf(DocumentConstants.UNICODE.SECTION_START.getCode()),1);
			DocOpBuffer styleOps = new DocOpBuffer();
			DocOpBuffer op = new DocOpBuffer();
			while (index != -1) {
				// Formats are taken from the unmodified styles list, so indexes refer to the
				// original content.
				JSONObject indexFormat = (JSONObject)format.get(index);
				if(indexFormat == null) {
					// No format object for the section start; report it and leave the content as is.
					WriterException writerException = new WriterException(425);
					ExceptionMailBean mailBean = new ExceptionMailBean(docId, userBean.getResourceId(), null, String.valueOf(writerException.getErrorCode()), writerException.getMessage(), "WRITER");
					GeneralUtils.sendExceptionMail(mailBean, userBean);
					return contentObj;
				}
				// Only sections with st "comment" are migrated; other sections are passed over.
				if("section".equals(indexFormat.opt("type")) && "comment".equals(indexFormat.opt("st"))) {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MIGRATION : COMMENT PRESENT IN CONTENT", new Object[]{currentZuid, docId});
					commentPresent = true;
					String sid = indexFormat.optString("sid");
					String parentId = indexFormat.optString("parentId");
					// A parent is added only when its sid is not in the file yet, but its section
					// is deleted from the content either way.
					if("parent".equals(indexFormat.optString("cType"))) {
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PROCESSING PARENT COMMENT:{2}" , new Object[]{currentZuid, docId, sid});
						String commentText = CommentUtil.getCommentText(index,format,contentString);
						// Each new parent takes the next sequence number.
						if(!commentsJSON.has(sid)) {
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID:  {1} PARENT COMMENT NOT PRESENT IN COMMENT FILE", new Object[]{currentZuid, docId});
							JSONObject commentInfo = CommentUtil.getCommentInfo(indexFormat,commentText);
							sequence.increment();
							commentInfo.put("comment_sequence_number",  sequence.getSequence());
							commentInfo.put("version",  commentVersion);
							commentsJSON.put(sid, commentInfo);
						}
						// The op retains up to the section and deletes the marker plus the comment
						// text. Indexes come from the original content, so each op is transformed
						// against the deletions composed so far.
						op = getCommentDeleteOp(index,DocumentConstants.UNICODE.SECTION_START.getCode()+commentText);
						// Parent deletions are transformed using UserUtils.getZUID(); child
						// deletions below use the author's id.
						ArrayList output = DocOpBuilder.transform(op,styleOps, UserUtils.getZUID());
						op = (DocOpBuffer)output.get(0);
						styleOps= DocOpBuilder.compose(styleOps, op, currentZuid, permissions);
						styleOps= DocOpBuilder.concise(styleOps);
					} else if("child".equals(indexFormat.optString("cType"))) {
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PROCESSING CHILD COMMENT:{2}", new Object[]{currentZuid, docId, sid});
						String commentText = CommentUtil.getCommentText(index,format,contentString);
						// A child whose parent is not in the comments map is neither logged nor
						// deleted.
						if(commentsJSON.has(parentId)) {
							JSONObject parentCommentInfo = commentsJSON.optJSONObject(parentId);
							JSONArray parentActivityLog = parentCommentInfo.optJSONArray("activityLog");
							JSONObject activityObj = new JSONObject();
							String childActivity = indexFormat.optString("activity");
							int action = 0;
							// An empty, missing or "null" activity is a new reply (action 1) with
							// a random activity id. "resolve" gives 2 and "reOpen" gives 3; any
							// other value keeps 0.
							if(childActivity == null || childActivity.length() == 0 || "null".equals(childActivity)) {
								action = 1;
								JSONObject commentChilds = parentCommentInfo.optJSONObject("children");
								JSONObject childCommentInfo = CommentUtil.getCommentInfo(indexFormat,commentText);
								commentChilds.put(indexFormat.optString("sid"),childCommentInfo);
								parentCommentInfo.put("children",commentChilds);
								activityObj.put("commentId", indexFormat.optString("sid"));
								String uuid = UUID.randomUUID().toString();
								activityObj.put("activityId", uuid);
							} else if("resolve".equals(childActivity)) {
								action = 2;
								activityObj.put("activityId", indexFormat.optString("sid"));
							} else if("reOpen".equals(childActivity)) {
								action = 3;
								activityObj.put("activityId", indexFormat.optString("sid"));
							}
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHILD COMMENT ACTION: {2}", new Object[]{currentZuid, docId, action});
							activityObj.put("action",action);
							String time = indexFormat.optString("time");
							// A time that does not parse as a long is replaced by the current
							// time.
							try {
								Long.parseLong(time);
							} catch(Exception e) {
								time = "" + System.currentTimeMillis();
							}
							activityObj.put("time", Long.valueOf(time));
							activityObj.put("zuid", indexFormat.optString("userId"));
							activityObj.put("version", commentVersion);
							// Every child activity takes the next sequence number, whatever its
							// action.
							sequence.increment();
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHILD COMMENT SEQUENCE ID:{2}", new Object[]{currentZuid, docId, sequence.getSequence()});
							activityObj.put("comment_sequence_number", sequence.getSequence());
							parentActivityLog.put(activityObj);
							op = getCommentDeleteOp(index,DocumentConstants.UNICODE.SECTION_START.getCode()+commentText);
							ArrayList output = DocOpBuilder.transform(op,styleOps, authorId);
							op = (DocOpBuffer)output.get(0);
							styleOps= DocOpBuilder.compose(styleOps, op, currentZuid, permissions);
							styleOps= DocOpBuilder.concise(styleOps);
						}
					}
					index = contentString.indexOf(String.valueOf(DocumentConstants.UNICODE.SECTION_START.getCode()),index+1);
				} else {
					index = contentString.indexOf(String.valueOf(DocumentConstants.UNICODE.SECTION_START.getCode()),index+1);
				}
			}
			
			long endTime = System.currentTimeMillis();
	        long runningTime = (endTime - startTime);
			// Files are written only when a comment section was found and the map is not empty.
			if(commentPresent && commentsJSON.length() > 0) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENT MIGRATION TIME: {2} millisecs. LATEST SEQUENCE ID:{3}", new Object[]{currentZuid, docId, runningTime, sequence.getSequence()});
				String service = DocumentUtil.getServiceName(authorId, docId, userBean.getDocumentManagement());
				String commentFilePath = CommentUtil.getCommentsFilePath(docId);
				JSONObject commentsFileContent = new JSONObject();
				commentsFileContent.put("comment_sequence_number", sequence.getSequence());
				commentsFileContent.put("comments", commentsJSON);
				// The file records the latest comment migration version so later reads can skip
				// this migration.
				commentsFileContent.put("version", CommentMigration.getLatestMigrationVersion());
				// The content is changed only after the comments file is saved.
				boolean res = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(authorId, docId, service, commentFilePath, commentsFileContent.toString().getBytes("UTF-8"));
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENT CONTENT SAVED IN DFILE. RESPONSE:{2}", new Object[]{currentZuid, docId, res});
				if(res) {
					Doc doc = DocOpUtil.docObj(contentObj);
					long version = doc.getVersion();
					int revision = doc.getRevision();
					Version lastSavedVersion = new Version(version, revision);

					JSONObject ops = doc.getOps();
					// Revision 99 or missing ops start a new ops map.
					if(revision == 99 || ops == null) {						
						ops = new JSONObject();
					}	

					JSONObject highlightInfos = new JSONObject();

					// The deletions are applied to the Doc and the Document before the version is
					// raised.
					DocOpBuilder.applyTo(userBean,document,doc,styleOps,highlightInfos);

					// The raised version is used for the file save and for every Redis key below.
					lastSavedVersion.increment();
					LOGGER.log(Level.INFO, "ZUID:{0} DOCID: {1} INCREMENTED VERSION :{2}", new Object[]{currentZuid, docId, lastSavedVersion});
					//ops and version to be saved in redis server and zfs

					JSONObject jsonObject = new JSONObject();
					jsonObject.put("op", DocOpBuilder.toJSONArray(styleOps));
					jsonObject.put("sid", "");
					jsonObject.put("zuid", authorId);
					jsonObject.put("time", System.currentTimeMillis());

					// The ops are stored under the new revision number, written as a string.
					ops.put(""+lastSavedVersion.revision, jsonObject);
					doc.setOps(ops);
					doc.setVersion(lastSavedVersion.version);
					doc.setRevision(lastSavedVersion.revision);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} APPLY TO COMPLETED.", new Object[]{currentZuid, docId});
					
					DocOpUtil.updateFileContent(contentObj, doc);
					List<String> versionZuids = new ArrayList<>();
					versionZuids.add(authorId);
					DocumentSaveBean saveBean = new DocumentSaveBean(contentObj, versionZuids, lastSavedVersion, null);
					// Redis is updated only when the document save reports SAVE true.
					JSONObject saveResponse = DocumentUtil.saveDocument(userBean, saveBean);
					if(saveResponse.optBoolean("SAVE"))	{
						Jedis jedis = null;
						Transaction tx = null;
						try {							
							String incrementedVersion = lastSavedVersion.toString();
							jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
							// Watching the version key makes exec return null if another client
							// changes it first; the in-memory Document is then left unchanged.
							jedis.watch(RedisKeys.forVersion(resourceId));
							// Version, comment sequence, properties and the op entry are queued
							// together and applied as one transaction.
							tx = jedis.multi();
							tx.set(RedisKeys.forVersion(resourceId), incrementedVersion);
							tx.set(RedisKeys.forCommentSequece(resourceId), "" + sequence.getSequence());
							JSONObject property  =	RedisUtil.getDefaultPropertyValues(userBean, document);
							int contentLength = property.optInt("CONTENTLENGTH");
							int formatLength = property.optInt("FORMATLENGTH");

							property.put("CONTENTLENGTH", contentLength);
							property.put("FORMATLENGTH", formatLength);
							property.put("RESOURCE_ID", userBean.getResourceId());
							tx.set(RedisKeys.forProperties(resourceId), property.toString());
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER : {2}", new Object[]{currentZuid, docId, property});

							// The ops are stored in a hash named by the resource id, under the new
							// version string.
							tx.hset(resourceId, incrementedVersion, jsonObject.toString());

							List<Object> results = tx.exec();
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REVERT - TRANSACTION COMPLETED {2}", new Object[]{currentZuid, docId, results});
							// The in-memory Document is updated only when the transaction went
							// through.
							if(results != null) {
								document.currentVersion = lastSavedVersion;
								document.contentLength = contentLength;
								document.formatLength = formatLength;
							}
						} catch(Exception e) {
							// A failure after multi discards the queued commands.
							if(tx!=null){
								String transDiscard = tx.discard();
								LOGGER.log(Level.WARNING, "ZUID: "+currentZuid+" DOCID: "+docId+"TRANSACTION DISCARD MSG : " + transDiscard,e);
							}
						} finally {
							try {
								ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
							}catch(Exception ex) {
								LOGGER.log(Level.WARNING, "" + "ZUID: null DOCID: 0" +"EXCEPTION IN RETURNING JEDIS CONNECTION Exception: ", ex);
							}
						}
					}
				}
			}
			// Runs after success. The failure paths below also run it, except for a WriterException 436.
			document.resetDocSaveFailureState();
		} catch (WriterException writer) {
			// Only code 436 is rethrown, and the save-failure state is not reset on that path.
			if(writer.getErrorCode() == 436) {
				throw writer;
			}
			document.resetDocSaveFailureState();
			LOGGER.log(Level.WARNING, "ZUID: "+currentZuid+" DOCID: "+docId+"WRITER EXCEPTION IN COMMENT MIGRATION Exception: ", writer);
		} catch(Exception e) {
			// Other failures are reported by mail with code 425, and the content is returned as
			// received.
			document.resetDocSaveFailureState();
			LOGGER.log(Level.WARNING, "ZUID: "+currentZuid+" DOCID: "+docId+"EXCEPTION IN COMMENT MIGRATION Exception: ", e);
			// In case of Exception send the exception mail.
			WriterException writerException = new WriterException(425);
			ExceptionMailBean mailBean = new ExceptionMailBean(docId, userBean.getResourceId(), e , String.valueOf(writerException.getErrorCode()), writerException.getMessage(), "WRITER");
			GeneralUtils.sendExceptionMail(mailBean, userBean);
		}
		return contentObj;
	}
	
	/**
	 * Builds a two-op buffer: retain to the position, then delete the given text. Example: retain
	 * 10 and delete a marker with five letters.
	 */
	public static DocOpBuffer getCommentDeleteOp(int retain,String commentText) throws Exception {
		DocOpBuffer op = new DocOpBuffer();
		JSONObject retainObj = new JSONObject().put("r", retain);
		JSONObject dsObj = new JSONObject().put("ds", commentText);
		op.add(new DocOp(retainObj));
		op.add(new DocOp(dsObj));
		return op;
	}

	/**
	 * Sets one user's rule in the notify_rule JSON held on the Document. A missing Document makes
	 * this call throw.
	 */
	public static void cacheNotificationRule(DocumentDetailsBean userBean, String userZuid , int notifyRule) throws Exception {
		Document document = DocumentCollections.getDocument(userBean);
		String str = (String) document.getValueFromKeyPair("notify_rule");
		// A missing entry starts an empty rule map.
		JSONObject rules = (str == null) ? new JSONObject() : new JSONObject(str);
		rules.put(userZuid, notifyRule);
		document.setValueInKeyPair("notify_rule", rules.toString());
	}
	
	/**
	 * Returns rules for the given users. The cached notify_rule map and the saved resource rules
	 * are merged, and any user still missing gets NO_NOTIFICATION. The result is cached back on
	 * the Document when one exists.
	 */
	public static JSONObject getCachedNotificationRule(DocumentDetailsBean userBean, List<String> userZuids) throws Exception {
		Document document = DocumentCollections.getDocument(userBean);
		String cachedRule = null;
		if(document != null) {
			cachedRule = (String) document.getValueFromKeyPair("notify_rule");
		}
		
		// Without a Document the cache is skipped and only the saved rules are used.
		JSONObject userNotifications = cachedRule == null ? new JSONObject() : new JSONObject(cachedRule);
		JSONObject savedNotificationRules = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceNotificationRule(userBean.getOwnerZuidString(), userBean.getResourceId());
		savedNotificationRules = savedNotificationRules != null ? savedNotificationRules : new JSONObject();	
		// Both maps go to CommonUtils.mergeJSON; the merged map, userNotifications, is what is
		// returned.
		CommonUtils.mergeJSON(userNotifications,savedNotificationRules);

		// Missing users are filled in, so every listed user has an entry for sendNotification to
		// read.
		for (int i = 0, j = userZuids.size(); i < j; i++) {
			String currentUserZuid = userZuids.get(i);
			if(!userNotifications.has(currentUserZuid)) {
				userNotifications.put(currentUserZuid, WriterConstants.NotificationRule.NO_NOTIFICATION);
			}
		}
		// The merged and filled map is written back, so the next call starts from it.
		if(document != null) {
			document.setValueInKeyPair("notify_rule", userNotifications.toString());
		}
		return userNotifications;
	}
	
	/**
	 * Wraps a JSON object string in an array; example: {"a":1} becomes [{"a":1}]. Input that does
	 * not parse as an object is returned unchanged.
	 */
	public static String convertMCToJSONArray(String mc){
		try{
			JSONObject json = new JSONObject(mc);
			JSONArray array = new JSONArray();
			array.put(json);	
			return array.toString();
		}catch(Exception e){
			// An array or malformed text is returned as received, with no wrapping.
			return mc;
		}
	}
	
	/**
	 * Resolves tracked changes for a copy. "none" drops inserted text (original view), "all" drops
	 * deleted text (no-markup view), and both strip tc data. Any other value leaves the content
	 * unchanged; a null option is caught and logged.
	 */
	public static JSONObject processTcContent(String tcOption, JSONObject content) {
		try{
			// The options are compared with equals, so the case must match.
			if(tcOption.equals("none")){//tr
				getOriginalViewContent(content);
			} else if(tcOption.equals("all")) {//tc
				getNoMarkUpViewContent(content);
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception while processTcContent", e);
		}
		return content;
	}
	
	/**
	 * Collects indexes of characters under a tracked delete and removes them together. A styled
	 * character with a delete action starts skipping, any other styled character stops it, and
	 * characters without a typed style follow the previous state. Example: styles at 2 (delete)
	 * and 5 (plain) skip 2, 3 and 4.
	 */
	private static JSONObject getNoMarkUpViewContent(JSONObject content){
		try{
			String contentStr = content.optString("content");
			JSONArray formatArray = content.getJSONArray("styles");
			ArrayList<Integer> skipCharsIndexesArr = new ArrayList<Integer>();
			boolean skipChar = false;
			for (int i = 0, j = contentStr.length(); i < j; i++) {
				JSONObject format = null;
				// Entries that are null or lack a type count as unstyled and do not change the
				// skip state.
				if(!formatArray.isNull(i) && formatArray.getJSONObject(i).has("type")) {
					format = (JSONObject) formatArray.get(i);
				}
				// The skip state carries over unstyled characters, so text after a delete-marked
				// character is removed up to the next styled character.
				if(format != null && GeneralUtils.hasTCDeleteAction(format)){
					skipChar = true;
				}else if (format != null){
					skipChar = false;
				}
				if(skipChar)
					skipCharsIndexesArr.add(i);
				// tc is removed from every styled character, kept or skipped.
				if( format != null && format.has("tc")){
					format.remove("tc");
				} 
			}
			skipContent(skipCharsIndexesArr, content);
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception while getting no markup tc content", e);
		}
		return content;
	}
	
	/**
	 * Same pass as the no-markup view, but it skips characters under a tracked insert, giving the
	 * content without insertions.
	 */
	private static JSONObject getOriginalViewContent(JSONObject content){
		try{
			String contentStr = content.optString("content");
			JSONArray formatArray = content.getJSONArray("styles");
			ArrayList<Integer> skipCharsIndexesArr = new ArrayList<Integer>();
			boolean skipChar = false;
			for (int i = 0, j = contentStr.length(); i < j; i++) {
				JSONObject format = null;
				if(!formatArray.isNull(i) && formatArray.getJSONObject(i).has("type")) {
					format = (JSONObject) formatArray.get(i);
				}
				// GeneralUtils.hasTCInsertAction starts skipping; any other styled character ends
				// it.
				if(format != null && GeneralUtils.hasTCInsertAction(format)){
					skipChar = true;
				}else if (format != null){
					skipChar = false;
				}
				if(skipChar)
					skipCharsIndexesArr.add(i);
				if( format != null && format.has("tc")){
					format.remove("tc");
				} 
			}
			skipContent(skipCharsIndexesArr, content);
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception while getting original tc content", e);
		}
		return content;
	}
	
	/**
	 * Deletes the listed indexes from content and styles together, going from the end so earlier
	 * indexes stay valid. Example: [2,3,7] removes 7, then 3, then 2.
	 */
	private static JSONObject skipContent(ArrayList<Integer> skipCharsIndexesArr, JSONObject content){
		try{
			String contentStr = content.optString("content");
			JSONArray formatArray = content.getJSONArray("styles");
			// With no indexes the content string is left alone, but styles is still written back.
			if(skipCharsIndexesArr.size() > 0 ) {
				List li = DocOpUtil.convertFormatArrayToList(formatArray);
				StringBuilder sb = new StringBuilder(contentStr);
				int index;
				// The indexes come in ascending order from the passes above, so walking backwards
				// never shifts an index not yet removed.
				for(int i=skipCharsIndexesArr.size()-1;i>=0;i--) {
					index = skipCharsIndexesArr.get(i);
					li.remove(index);
					sb.deleteCharAt(index);
				}
				formatArray = new JSONArray(li);
				contentStr = new String(sb);
				content.put("content", contentStr);
			}
			// Failures are logged and the content is returned in whatever state it reached.
			content.put("styles", formatArray);
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception while skipping tc content", e);
		}
		return content;
	}
}
