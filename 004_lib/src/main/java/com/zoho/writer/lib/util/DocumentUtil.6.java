package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.officeplatform.lib.network.HttpURLConnectionUtil;
import com.zoho.officeplatform.lib.network.ZWHttpRequestBean;
import com.zoho.officeplatform.lib.network.ZWHttpResponse;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;

import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DocumentUtil {
	private static final Logger                LOGGER     = Logger.getLogger(DocumentUtil.class.getName());

	private static Map<String, ZWIAMUser> userMap = new HashMap<String, ZWIAMUser>();
	/**
	 * Converts content to the section/paragraph-index format and saves it. It returns the same
	 * object, changed in place, or unchanged when it already starts with a section marker.
	 */
	public static JSONObject migrateParagraphIndex(DocumentDetailsBean userBean, JSONObject fileContentObj) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHECKING CONTENT FOR PARAINDEX MIGRATION", new Object[] { ownerZuid, docId });
		// Empty content makes charAt(0) below throw, so only non-empty content can be checked or
		// migrated.
		String contentStr = CommonUtils.getKeyValueAsString(fileContentObj, "content");
		// Content that already starts with a section marker is in the new format
		if (DocumentConstants.UNICODE.SECTION_START.getCode() == contentStr.charAt(0)) {
			return fileContentObj;
		} else {
			// fileContentObj is rewritten in place below, so the backup must be taken before any
			// change.
			backUpOldDocumentContentForLoadingFailure(userBean, fileContentObj, "paraindex_migration");
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PARAINDEX MIGRATION STARTED...", new Object[] { ownerZuid, docId });
			StringBuilder contentString = new StringBuilder();
			JSONArray styleArray = new JSONArray();
			JSONArray style = fileContentObj.getJSONArray("styles");
			String content = CommonUtils.getKeyValueAsString(fileContentObj, "content");
			JSONObject paraStyle = null;
			contentString.append(DocumentConstants.UNICODE.SECTION_START.getCode());
			// Each entry added to styleArray lines up with the character just appended, so the
			// styles array keeps the same length and indexing as the new content.
			styleArray.put(new JSONObject("{'sid':'main','type':'section'}"));
			char currentChar;
			int j = content.length();
			for (int i = 0; i < j; i++) {
				currentChar = content.charAt(i);
				if (DocumentConstants.UNICODE.PARA.getCode() == currentChar) {
					if (paraStyle != null) {
						contentString.append(DocumentConstants.UNICODE.PARA.getCode());
						styleArray.put(paraStyle);
					}
					// The paragraph marker is moved from the start of its paragraph to its end.
					// The marker's style is held here and written out only when the next marker, a
					// structural character or the end of the content closes the paragraph. For
					// example, old content "¶ab" with style P at index 0 becomes
					// SECTION_START,a,b,¶ with styles [section, a, b, P].
					paraStyle = style.optJSONObject(i);
				} else if (DocumentConstants.UNICODE.TABLE.getCode() == currentChar || DocumentConstants.UNICODE.CELL.getCode() == currentChar || DocumentConstants.UNICODE.ROW.getCode() == currentChar || DocumentConstants.UNICODE.TABLEEND.getCode() == currentChar
					|| DocumentConstants.UNICODE.TOCSTART.getCode() == currentChar || DocumentConstants.UNICODE.TOCEND.getCode() == currentChar || DocumentConstants.UNICODE.SECTION_START.getCode() == currentChar || DocumentConstants.UNICODE.HR.getCode() == currentChar) {
					// A table, cell, row, TOC, section or rule character closes any open paragraph
					// before it is copied. paraStyle is cleared so that no second marker is
					// emitted at the next boundary.
					if (paraStyle != null) {
						contentString.append(DocumentConstants.UNICODE.PARA.getCode());
						styleArray.put(paraStyle);
						paraStyle = null;
					}
					contentString.append(currentChar);
					styleArray.put(style.optJSONObject(i));
				} else {
					contentString.append(currentChar);
					// Character styles that are missing or empty become JSONObject.NULL rather
					// than being skipped, which keeps styles index-aligned with content.
					if (style.optJSONObject(i) != null && !CommonUtils.isStyleEmpty(style.optJSONObject(i))) {
						styleArray.put(style.getJSONObject(i));
					} else {
						styleArray.put(JSONObject.NULL);
					}
				}
			}
			// This closes the last paragraph, which has no following marker to close it.
			if (paraStyle != null) {
				contentString.append(DocumentConstants.UNICODE.PARA.getCode());
				styleArray.put(paraStyle);
			}
			fileContentObj.put("content", contentString);
			fileContentObj.put("styles", styleArray);
			LOGGER.log(Level.INFO, "#### PARAINDEX MIGRATION COMPLETED #### ");
			// Missing "ver" or "rev" read as 0. The migrated content is saved with overwrite set,
			// under the version that was read from the object.
			long savedVersion = fileContentObj.optLong("ver");
			int savedRevision = fileContentObj.optInt("rev");
			Version newSaveVersion = new Version(savedVersion, savedRevision);
			DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj, null, newSaveVersion, null);
			saveBean.setOverwrite(true);
			JSONObject saveRes = saveDocument(userBean, saveBean);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PARA MIGRATION CONTENT OVERWRITTEN. RESPONSE: {2}", new Object[] { ownerZuid, docId, saveRes });
			return fileContentObj;
		}
	}

	public static JSONObject getThesaurus(String aWord, String aLang) throws Exception {
		JSONObject resp = new JSONObject();
		try {
			resp = getThesaurusResponse(aWord, aLang);
		} catch (Exception e) {
			LOGGER.fine("Exception while finding response:" + e.getMessage());
			throw e;
		}
		return resp;
	}

	public static JSONObject getThesaurusResponse(String aWord, String aLang) throws Exception {
		BufferedReader rd = null;
		OutputStreamWriter wr = null;
		JSONObject response = new JSONObject();
		try {
			String url = WriterConstants.PROPERTY_FILE.PROOFING.URL_THESAURUS;
			Map<String, String> params = new HashMap<String, String>();
			params.put("text", aWord);
			params.put("lang", aLang);
			// When the proofing server flag is not "true", no request is made, and the result
			// holds only "reqWord".
			if ("true".equals(WriterConstants.PROPERTY_FILE.PROOFING.IS_PROOFING_SEVER_AVAILABLE)) {
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
				requestBean.setIscSign(ZW_IAM_SERVICE_NAME.BLUE_PENCIL);
				requestBean.setQueryParams(params);
				ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
				// A non-200 reply is only logged, and the method returns the empty response plus
				// "reqWord".
				if (reqResponse.getStatusCode() != 200) {
					LOGGER.log(Level.INFO, "Exception while getting thesaurus for word :: " + aWord);
				} else {
					response = reqResponse.getResponseAsJSON();
					LOGGER.log(Level.INFO, "MORGAN_DEBUG::Thesaurus: {0}", new Object[] { response });
				}
			}
			response.put("reqWord", aWord);
			// The STATUS check only logs for the two English variants and does not change what is
			// returned.
			if (aLang != null && (aLang.equals("en-US") || aLang.equals("en-GB"))) {
				if (response.optString("STATUS").equals("Success")) {
					LOGGER.log(Level.INFO, "Finding thesaurus value is succeeded.");
				} else {
					LOGGER.log(Level.INFO, "Finding thesaurus value is failed... word : " + aWord + "... response : " + response.toString());
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception in thesaurus request: " + e);
			throw e;
		} finally {
			if (wr != null) {
				try {
					wr.close();
				} catch (Exception wrex) {
					LOGGER.log(Level.INFO, "wr close excepton" + wrex);
				}
			}
			if (rd != null) {
				try {
					rd.close();
				} catch (Exception rdex) {
					LOGGER.log(Level.INFO, "rd close excepton" + rdex);
				}
			}
		}
		return response;
	}

	/**
	 * Returns "Guest" when the lookup gives null or throws, so callers always get a non-null name.
	 */
	public static String getGuestUserName(DocumentDetailsBean userBean, String zuid) {
		String fullName = null;
		try {
			DocumentManagement documentManagement = userBean.getDocumentManagement();
			fullName = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getGuestName(userBean, zuid);
			if (fullName == null) {
				fullName = "Guest";
			}
		} catch (Exception ex) {
			fullName = "Guest";
			LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING GUEST USER NAME", ex);
		}
		return fullName;
	}

	/**
	 * Builds a map from zuid to user info for the given users, or for all document users when
	 * userList is null or empty. Missing document settings are treated as empty.
	 */
	public static JSONObject getDocumentUsersListInfo(DocumentDetailsBean userBean, JSONObject uuids, List<String> userList) throws Exception {
		String docId = userBean.getDocumentId();
		String rid = userBean.getResourceId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT USER DETAILS CALLED", new Object[] { currentUserZuid, docId });
		JSONObject documentInfo = getDocumentProperty(userBean);
		documentInfo = documentInfo == null ? new JSONObject() : documentInfo;
		JSONObject editorModes = documentInfo.optJSONObject("editor_mode");
		JSONObject docTranslitSettings = documentInfo.optJSONObject("transliterationsettings");
		JSONObject showNavigtionPane = documentInfo.optJSONObject("showNavigationPane");
		JSONObject pinNavigationPane = documentInfo.optJSONObject("pinNavigationPane");
		JSONObject bookmarkvisibility = documentInfo.optJSONObject("bookmarkVisibility");
		JSONObject importUserNames = documentInfo.optJSONObject("IMPORT_USERNAME");
		JSONObject usersLastClosedTime = documentInfo.optJSONObject("LAST_CLOSED_TIME");
		JSONObject zuidColors = documentInfo.optJSONObject("COLORS");
		JSONObject zuidProofingData = documentInfo.optJSONObject("proofing");
		JSONObject docTcview = documentInfo.optJSONObject("tc_view");
		JSONObject zoomFactorSettings = documentInfo.optJSONObject("zoomfactor");
		JSONObject pageviewTypeSettings = documentInfo.optJSONObject("pageview_type");
		editorModes = editorModes == null ? new JSONObject() : editorModes;
		docTranslitSettings = docTranslitSettings == null ? new JSONObject() : docTranslitSettings;
		showNavigtionPane = showNavigtionPane == null ? new JSONObject() : showNavigtionPane;
		pinNavigationPane = pinNavigationPane == null ? new JSONObject() : pinNavigationPane;
		bookmarkvisibility = bookmarkvisibility == null ? new JSONObject() : bookmarkvisibility;
		importUserNames = importUserNames == null ? new JSONObject() : importUserNames;
		docTcview = docTcview == null ? new JSONObject() : docTcview;
		usersLastClosedTime = usersLastClosedTime == null ? new JSONObject() : usersLastClosedTime;
		zoomFactorSettings = zoomFactorSettings == null ? new JSONObject() : zoomFactorSettings;
		pageviewTypeSettings = pageviewTypeSettings == null ? new JSONObject() : pageviewTypeSettings;
		List<String> onlineUserList = WMSUtil.getWMSOnlineUsers(userBean);
		onlineUserList = onlineUserList != null ? new ArrayList<String>(onlineUserList) : new ArrayList<String>();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} WMS ONLINE USERS: Present {2}", new Object[] { currentUserZuid, docId, onlineUserList.size() > 0 });
		HashMap remotedisplayNames = null;
		JSONObject shareListObjects = new JSONObject();
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		ZWDocumentManagementApi zwMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

		CacheAPI cacheApi = ZWRedisFactory.getInstance().getDocumentPool();
		// With no list given, the users come from the document's cached details map plus its
		// participants. Cached users are then skipped in the loop.
		if (userList == null || userList.isEmpty()) {
			Map<String, String> existingRedisUserDetails = cacheApi.getMap(RedisKeys.forUserDetails(rid));
			if (existingRedisUserDetails != null && existingRedisUserDetails.size() > 0) {
				Set<String> keys = existingRedisUserDetails.keySet();
				Iterator<String> existingredisitr = keys.iterator();
				String redisZuid;
				while (existingredisitr.hasNext()) {
					redisZuid = existingredisitr.next();
					shareListObjects.put(redisZuid, new JSONObject(existingRedisUserDetails.get(redisZuid)));
				}
			}
			List<String> documentParticipants = getDocumentUsersList(userBean, documentInfo);

			userList = new ArrayList<String>();
			userList.addAll(documentParticipants);

		}
		Iterator<String> iterator = userList.iterator();
		String zuid;
		while (iterator.hasNext()) {
			zuid = iterator.next();
			String zuidDetail = cacheApi.getValueFromMap(RedisKeys.forUserDetails(rid), zuid);
			// Entries already filled from the cache map, and the "public" entry, are never
			// rebuilt. The cache is still read for every zuid before this check.
			if (!zuid.equals("public") && !shareListObjects.has(zuid)) {
				if (zuidDetail != null) {
					LOGGER.log(Level.INFO, "COLLABUSER_DETAILS_UPDATE Collab User Available in the redis cache itself for the User {0} for the resourceId :{1}", new Object[] { zuid, rid });
					shareListObjects.put(zuid, new JSONObject(zuidDetail));
					continue;
				}
				try {
					String color;
					boolean showBookmarkIcon;
					boolean showPane, pinPane;
					JSONObject names = getNamesForZuid(zuid, userBean, importUserNames, remotedisplayNames);
					String fullName = names.optString("fullName", null);
					String nickName = names.optString("nickName", null);
					JSONObject transliterationSettings = docTranslitSettings.optJSONObject(zuid);
					int userTcview = docTcview.optInt(zuid, WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW);
					color = getUserColor(userBean, zuid, zuidColors);
					JSONObject proofing = new JSONObject();
					String userZoomValueInSetting = "1.0";
					int userPageViewType = 1;
					int editorMode = editorModes.optInt(zuid, 1);
					// Stored user settings, proofing data and the app-config editor mode are read
					// only for the current user. Other users get defaults unless the per-document
					// maps below hold a value for them.
					if (currentUserZuid != null && !currentUserZuid.isEmpty() && currentUserZuid.equals(zuid)) {
						JSONObject userSettings = fileApi.getUserSettings(userBean.getOwnerZuidString(), zuid);
						proofing = getUserProofingData(userBean, zuid, zuidProofingData, userSettings);
						userZoomValueInSetting = userSettings.optString("zoomfactor", "1.0");
						userPageViewType = userSettings.optInt("pageview_type", 1);
						JSONObject appConfig = getAppConfig(userBean.getAppRoleInfo());
						JSONObject editorOptions = AppSettingsUtil.getEditorOptions(appConfig);
						if (editorOptions.has("editor_mode")) {
							editorMode = editorOptions.optInt("editor_mode");
						}
					} else {
						proofing = getUserProofingData(userBean, zuid, zuidProofingData, new JSONObject());
					}
					long lastClosedTIme = usersLastClosedTime.optLong(zuid, -1);
					int onlineStatus = onlineUserList.contains(zuid) ? 1 : 0;
					String uuid = uuids.optString(zuid);
					// A per-document value for this zuid overrides the user's own setting. The
					// setting is used only when the document map has no entry.
					String zoomfactor = zoomFactorSettings.optString(zuid, userZoomValueInSetting);
					int pageview_type = pageviewTypeSettings.optInt(zuid, userPageViewType);
					showPane = showNavigtionPane.optBoolean(zuid);
					pinPane = pinNavigationPane.optBoolean(zuid);
					showBookmarkIcon = bookmarkvisibility.optBoolean(zuid, true);
					JSONObject shareListObject = ZWCommonUtil.getUserInfoObject(color, fullName, onlineStatus, uuid, editorMode, zoomfactor, pageview_type, lastClosedTIme, showPane, showBookmarkIcon,
					nickName, proofing, transliterationSettings, userTcview, pinPane);
					// The entry is stored before the cache write and broadcast, so a failure there
					// leaves this user in the result.
					shareListObjects.put(zuid, shareListObject);
					try {
						if (currentUserZuid != null && !currentUserZuid.isEmpty() && currentUserZuid.equals(zuid)) {
							LOGGER.log(Level.INFO, "COLLABUSER_DETAILS_UPDATE setting Userdetails from the Redis cache for the User : {0} for the resourceId :{1}", new Object[] { zuid, rid });
							ZWResourceCapabilities capabilities = zwMgntApi.getCapabilitiy(zuid, rid);
							// Only the current user's details are cached, and only when that user
							// can edit or comment.
							if (capabilities.canEdit() || capabilities.canCreateComment()) {
								cacheApi.setMapValue(RedisKeys.forUserDetails(rid), zuid, shareListObject.toString());
							}
							// The broadcast is sent only when someone is online. It passes the
							// first entry of the online list.
							if (onlineUserList.size() > 0) {
								Hashtable<Object, Object> hashTable = new Hashtable<Object, Object>();
								final String chatId = WMSUtil.getCollaborationID(userBean);
								hashTable.put("ACTION", "UPDATE_COLLAB_USER_DETAILS");
								hashTable.put("USER_DETAILS", shareListObject);
								hashTable.put("zuid", zuid);
								LOGGER.log(Level.INFO, "BroadCasting Userdetails of the User : {0} CollabId : {1}", new Object[] { zuid, chatId });
								ZWApiFactory.getInstance().getZWWmsApi().sendMessage(chatId, onlineUserList.get(0), hashTable);
							}
						}
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception While BroadCasting Userdetails || Contract Case ", e);
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN GETTING GETTING USER DETAILS. Exception: ", e);
					ExceptionMailBean mailBean = new ExceptionMailBean(docId, userBean.getResourceId(), e, String.valueOf(416), "GET_USERMODE", "WRITER");
					JSONObject addInfo = new JSONObject();
					addInfo.put("zuid", zuid);
					mailBean.setAdditionalInfo(addInfo);
					GeneralUtils.sendExceptionMail(mailBean, userBean);
				}
			}
		}
		if (documentInfo.has("USERID_INFO")) {
			RemoteAPIUtil.fillUserIdMapping(userBean, documentInfo, shareListObjects);
		}
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT USER DETAILS COMPLETED, LENGTH: {2}", new Object[] { currentUserZuid, docId, shareListObjects.length() });
		return shareListObjects;
	}

	public static JSONObject getNamesForZuid(String zuid, DocumentDetailsBean docDetails, JSONObject importUserNames, HashMap remotedisplayNames) {
		String fullName = null;
		String nickName = null;
		// A "$" prefix marks a guest. For remote documents the name comes from the live remote
		// sessions first, then from imported names, and finally falls back to "Guest".
		if (zuid.startsWith("$")) {
			try {
				if (docDetails.isRemote()) {
					if (remotedisplayNames == null) {
						// This map lives only for this call. The caller's reference stays null, so
						// remote sessions are fetched again on each call that passes null.
						remotedisplayNames = new HashMap();
						OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(docDetails.getDocumentManagement());
						List<RemoteSessionBean> remoteUsers = connector.getRemoteSessions(docDetails.getOwnerZuidString(), docDetails.getResourceId(), -1);
						if (remoteUsers != null && remoteUsers.size() > 0) {
							int j = remoteUsers.size();
							for (int i = 0; i < j; i++) {
								RemoteSessionBean currentSessionInfo = remoteUsers.get(i);
								JSONObject userInfo = currentSessionInfo.getUserInfo();
								remotedisplayNames.put(userInfo.optString("collaboration_user_name"), userInfo.optString("display_name"));
							}
						}
					}
					if (remotedisplayNames.containsKey(zuid)) {
						fullName = (String) remotedisplayNames.get(zuid);
					} else if (importUserNames.has(zuid)) {
						fullName = importUserNames.optString(zuid);
					} else {
						fullName = "Guest";
					}
				} else {
					fullName = getGuestUserName(docDetails, zuid);
				}
			} catch (Exception ex) {
				fullName = "Guest";
				LOGGER.log(Level.WARNING, "Exception in getting username for remote ", ex);
			}
		} else if (zuid.startsWith("I") || zuid.startsWith("MIG_")) {
			// Imported ("I") and migrated ("MIG_") users take names only from IMPORT_USERNAME. A
			// missing entry yields an empty string.
			fullName = importUserNames.optString(zuid);
		} else {
			if (docDetails.isRemote()) {
				fullName = "Guest";
			} else if ("template".equals(zuid)) {
				fullName = "template";
			} else {
				try {
					// userMap is static and never cleared, so a user's names are cached for the
					// life of the class. A null lookup result is stored too, but it reads back as
					// null and is fetched again.
					ZWIAMUser user = userMap.get(zuid);
					if(user == null) {
						user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
						userMap.put(zuid, user);
					}
					if (user == null) {
						LOGGER.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} USER OBJECT IS NULL", new Object[] { zuid, docDetails.getResourceId() });
						// When the user is not found, both names are blank. When the lookup
						// throws, both stay null.
						fullName = "";
						nickName = "";
					} else {
						fullName = user.getFullName();
						nickName = user.getDisplayName();
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception in getting login user name", e);
				}
			}
		}
		// With org.json, putting null removes the key, so a null name is absent from the result.
		// Callers then read it back with optString(…, null).
		return new JSONObject().put("fullName", fullName).put("nickName", nickName);

	}

}
