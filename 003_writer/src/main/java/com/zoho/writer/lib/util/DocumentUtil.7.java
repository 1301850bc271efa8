package com.zoho.writer.lib.util;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.ClientDocumentInfoBean;
import com.zoho.writer.lib.constants.ClientEditorInfoBean;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.blogs.PostToBlogConnectorFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourcePermissionInfo;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;
import com.zoho.writer.lib.sign.EsignApiUtils;
import com.zoho.writer.lib.sign.SignEasyUtil;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DocumentUtil {
	private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

	/**
	 * trash / delete the given document
	 * @param currentUserZuid the current user zuid in string
	 * @param docId document id which needs to be deleted / trashed
	 * @param docManagement the document management info
	 * @param resourceId optional param - rid, which needs to be deleted in case of import failure
	 *
	 * @returns status boolean status
	 */
	public static boolean deleteImportFailureDocument(String currentUserZuid, String docId, DocumentManagement docManagement, String resourceId) {
		LOGGER.log(Level.INFO, "DOCID: {0} DELETE IMPORT FAILURE DOCUMENT CALLED", new Object[]{docId});

		boolean status = false;
		// Exceptions are logged, not thrown, and status keeps the value it had when the failure
		// happened.
		try {
			// Hard deletion is attempted only after the trash call succeeds. Status becomes true
			// on a successful trash even if the no-retention delete returns false.
			boolean isTrashed = ZWApiFactory.getInstance().getZWFileApi(docManagement).trashFile(currentUserZuid, docId);
			LOGGER.log(Level.INFO, "DOCID: {0} TRASH RESPONSE {1}", new Object[]{docId, isTrashed});

			if (isTrashed) {
				boolean deleteStatus = ZWApiFactory.getInstance().getZWFileApi(docManagement).deleteFileWithNoRetention(currentUserZuid, docId);
				LOGGER.log(Level.INFO, "DOCID: {0} DELETE FILE WITH NO RETENTION RESPONSE {1}", new Object[]{docId, deleteStatus});

				status = true;
			}

			// The resource is deleted whether or not trashing succeeded. A failed trash with a
			// non-empty resourceId still returns true.
			if (resourceId != null && !resourceId.isEmpty()) {
				boolean deleteResourceStatus = ZWApiFactory.getInstance().getZWDocumentMgntApi(docManagement).deleteResource(currentUserZuid,
						resourceId);
				LOGGER.log(Level.INFO, "DELETE CALLED IN DELETE IMPORT FAILURE OPERATION FOR RID:{0} ,STATUS: {1}", new Object[]{resourceId, deleteResourceStatus});
				status = true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: null DOCID: " + docId + "EXCEPTION IN DELETE IMPORT FAILURE DOCUMENT Exception: ", e);
		}

		return status;
	}

	/**
	 * This method will be used to get the track change details for first time user settings
	 *
	 */
	public static JSONObject getTrackChangeInitialSettings() throws Exception {
		JSONObject jsonObj = new JSONObject();
		// Stored as the string "false", not a JSON boolean.
		jsonObj.put("tc_isEnabled", "false");

		return jsonObj;
	}

	/**
	 * Document utility method used to fetch last closed time from server
	 * of current zuid, used to compare with server_ts
	 * 
	 * @param docBean
	 * @return last closed time of the current user, 0 if not available
	 * 
	 * @throws Exception
	 */
	public static long getUserLastClosedTime(DocumentDetailsBean docBean) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		JSONObject documentProperties = getDocumentProperty(docBean);
		JSONObject jLastClosedTime = documentProperties.optJSONObject("LAST_CLOSED_TIME");
		// LAST_CLOSED_TIME maps each user's zuid to a time. A missing map or a missing entry for
		// this user both give 0.
		return (jLastClosedTime == null) ? 0 : jLastClosedTime.optLong(currentUserZuid, 0);
	}

	public static JSONArray getFileList(DocumentManagement documentManagement, String currentUserZuidStr, String... resourcesInfo) throws Exception {
		// Throws NumberFormatException when the zuid string is not numeric, before any resource is
		// read.
		long currentUserZuid = Long.parseLong(currentUserZuidStr);
		JSONArray fileListArray = new JSONArray();
		JSONArray resourcesInfoArray = null;
		// A single bean with document id "-1" is reused for every resource. Its owner, resource id
		// and document id are overwritten on each iteration.
		DocumentDetailsBean userBean = new DocumentDetailsBean(null, currentUserZuidStr, "-1", null, 1, documentManagement);

		// Each vararg is a JSON array string of resource objects, and null entries are skipped. A
		// malformed string throws out of the method, because it is parsed outside the per-entry
		// try.
		for (String resInfoStr : resourcesInfo) {
			if (resInfoStr != null) {
				resourcesInfoArray = new JSONArray(resInfoStr);

				JSONObject resourceInfo = null;
				int j = resourcesInfoArray.length();
				for (int i = 0; i < j; i++) {
					// A failure on one resource is logged and that resource is left out. The rest
					// of the list is still built.
					try {
						resourceInfo = resourcesInfoArray.getJSONObject(i);

						JSONObject docInfo = new JSONObject();
						String resourceId = resourceInfo.optString("resource_id");
						docInfo.put("RESOURCE_ID", resourceId);
						ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
						String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(rInfo);
						docInfo.put("DOCUMENT_ID", docId);
						docInfo.put("DOCUMENT_NAME", resourceInfo.optString("name"));
						docInfo.put("CREATED_DATE", resourceInfo.optLong("created_time"));
						docInfo.put("MODIFIED_TIME", resourceInfo.optLong("status_change_time"));
						docInfo.put("DELETED_TIME", -1L);
						long creatorZuid = resourceInfo.optLong("creator");
						docInfo.put("CREATOR_ZUID", creatorZuid);
						String creatorName = UserUtils.getFullName(String.valueOf(creatorZuid));
						docInfo.put("CREATOR_NAME", creatorName);
						docInfo.put("USER_ZUID", currentUserZuid);
						docInfo.put("USER_NAME",UserUtils.getFullName(currentUserZuidStr));
						docInfo.put("ZUID", currentUserZuid);
						// These setters must run before the collaboration id lookup below, which
						// reads the bean for the current resource.
						userBean.setOwnerZuidString(currentUserZuidStr);
						userBean.setResourceId(resourceId);
						userBean.setDocumentId(docId);

						String collabId = null;
						String resourceExtraProp = resourceInfo.optString("extra_prop");
						// optString returns "" for a missing key, so an absent extra_prop takes
						// this branch as well.
						if (resourceExtraProp == null || "".equals(resourceExtraProp) || WriterConstants.ZFSNG.NOT_AVAILABLE.equals(resourceExtraProp)) {
							collabId = WMSUtil.getCollaborationID(userBean);
						} else {
							JSONObject infoObj = new JSONObject(resourceExtraProp);
							collabId = infoObj.optString("COLLAB_ID");
							collabId = (collabId != null) ? collabId : WMSUtil.getCollaborationID(userBean);
						}

						docInfo.put("COLLAB_ID", collabId);
						docInfo.put("PARENT_ID", resourceInfo.optString("parent_id"));
						int resource_type = resourceInfo.optInt("resource_type");
						String fileType = "";
						// Native documents report "zwriter", non-native ones report their
						// extension, and folders report "FOLDER". Any other resource type gets an
						// empty FILE_TYPE.
						if (WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE == resource_type) {
							fileType = ("zwriter");
						} else if (WriterConstants.RESOURCE_TYPE.DOCUMENT_NON_NATIVE == resource_type) {
							fileType = resourceInfo.optString("extension");
						} else if (WriterConstants.RESOURCE_TYPE.FOLDER == resource_type) {
							fileType = ("FOLDER");
						}
						docInfo.put("FILE_TYPE", fileType);
						docInfo.put("STATUS", resourceInfo.optInt("status"));

						int scope = resourceInfo.optInt("scope");
						docInfo.put("SCOPE", scope);
						// Role is looked up only for resources the user does not own. Owned
						// entries carry no "role" key.
						if (WriterConstants.RESOURCE_SCOPE.OWNED != scope) {
							int maxPermission = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement)
									.getAllPermissions(currentUserZuidStr, resourceId);
							docInfo.put("role", maxPermission);
						}

						fileListArray.put(docInfo);
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuidStr + " DOCID: -1EXCEPTION WHILE ADDING RESOURCE Exception: ", e);
					}

				}
			}
		}

		return fileListArray;
	}

	/**
	 * Fetch the document Redis Version
	 * 
	 * @param userBean
	 * @return redis_version
	 */
	public static double getDocumentRedisVersion(DocumentDetailsBean userBean) {
		// Falls back to 1.0 when the document or its version cannot be read.
		double redisVersion = 1.0;
		try {
			Document document = DocumentCollections.getDocument(userBean);
			redisVersion = document.getLatestCurrentVersion().toDouble();
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while getting document redis version of RID " + userBean.getResourceId(), ex.getMessage());
		}
		return redisVersion;
	}

	public static String getUserLanguage(DocumentDetailsBean userBean) {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String currentZuid = userBean.getCurrentUserZuidString();

		try {
			// Remote sessions take the language from the session's editor settings, defaulting to
			// lowercase "en". All other fallbacks in this method return "EN".
			if (userBean.isRemote()) {
				DocumentManagement documentMgnt = userBean.getDocumentManagement();
				String remoteRid = ZWApiFactory.getInstance().getZWFileApi(userBean).getResourceId(ownerZuid, docId);
				OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(documentMgnt);
				long sessionId = connector.getRemoteSessionId(ownerZuid, remoteRid, currentZuid);
				RemoteSessionBean remoteSessionBean = connector.getRemoteSessionInfo(ownerZuid, sessionId, -1L);
				if (remoteSessionBean != null) {
					JSONObject editorSettings = remoteSessionBean.getEditorSettings();
					return editorSettings.optString("lang", "en");
				} else {
					return "EN";
				}
			} else {
				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentZuid);
				if(user==null) {
					return "EN";
				}
				return user.getLanguage();
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + currentZuid + " DOCID: " + docId + "EXCEPTION IN GETTING USER LANGUAGE Exception: ", e);
		}
		return "EN";
	}

	/**
	 * This method is to have content without watermark image We need this because
	 * watermark image should be displayed only in document and should not have any
	 * effect in editing mode. So we need real content for any operation.
	 * 
	 * @param content
	 * @return
	 */
	public static JSONObject removeWatermarkFromContent(JSONObject content) {
		StringBuilder contentStr = new StringBuilder(content.optString("content"));
		JSONArray formatArray = content.optJSONArray("styles");
		// Each image marker character in the content string has its style at the same index in
		// "styles". Both are removed at idx so that this alignment holds for every later marker.
		int idx = contentStr.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), 0);
		while (idx >= 0) {
			JSONObject imgObj = formatArray.optJSONObject(idx);
			// Only images whose shapeData shapetype is exactly "WATERMARK" are dropped. Other
			// images keep their marker and style.
			if (imgObj.has("shapeData") && "WATERMARK".equals(imgObj.optJSONObject("shapeData").optString("shapetype"))) {
				contentStr.replace(idx, idx + 1, "");
				formatArray.remove(idx);
			}

			idx = contentStr.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), idx + 1);
		}

		content.put("content", contentStr.toString());
		content.put("styles", formatArray);
		return content;
	}

	public static void cloneAndUpdateImagesInShape(JSONObject shapedata, DocumentDetailsBean userBean, DocumentDetailsBean oldBean) {
		try {
			String imageUrl = getImageURLFromShape(shapedata);
			// Shapes without a recognised image URL are left untouched.
			if (imageUrl != null) {
				String clonedUrl = copyImage(imageUrl, userBean, oldBean);
				updateImageUrlInShape(shapedata, clonedUrl, userBean.getDocumentManagement());
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while cloning shape images..." + e.getMessage());
		}

	}

	public static void updateImageUrlInShape(JSONObject shapedata, String imageUrl, DocumentManagement documentManagement) {
		try {
			JSONObject pictValues = getShapePictObj(shapedata);
			if (pictValues != null) {
				// Native image paths are relative and get the https server prefix. Other URLs are
				// stored unchanged in both url and serverUrl.
				if (isNativeImage(imageUrl, documentManagement)) {
					imageUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/" + imageUrl;
				}
				pictValues.put("url", imageUrl);
				pictValues.put("serverUrl", imageUrl);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while updating image URL inside shape" + e.getMessage());
		}
	}

	/**
	 * org.json's getJSONObject throws JSONException when a key is missing. A shape without
	 * props/fill/pict/value therefore ends in the callers' catch blocks.
	 */
	private static JSONObject getShapePictObj(JSONObject shapedata) {
		if (shapedata == null) {
			return null;
		}
		JSONObject props = shapedata.getJSONObject("props");
		if (props != null) {
			JSONObject fill = props.getJSONObject("fill");
			if (fill != null) {
				JSONObject pictObj = fill.getJSONObject("pict");
				if (pictObj != null) {
					JSONObject pictValues = pictObj.getJSONObject("value");
					return pictValues;
				}
			}
		}
		return null;
	}

	/***
	 * This method is to return the src from imageUrl
	 * eg : "https://<server>/image.do?rid=...&docId=...&sessionId=..."
	 * return -> "image.do?rid=...&docId=...&sessionId=..."
	 * @param shapedata
	 * @return
	 */
	public static String getImageURLFromShape(JSONObject shapedata) {
		try {
			String src = null;
			JSONObject pictValues = getShapePictObj(shapedata);
			if (pictValues == null) {
				return null;
			}
			String imgSrc = pictValues.optString("url");
			// The search is case-sensitive, so "remoteImage.do" does not match "image.do" here and
			// falls to the next branch.
			if (imgSrc.indexOf("image.do") != -1) {
				src = imgSrc.substring(imgSrc.indexOf("image.do"), imgSrc.length());
			} else if (imgSrc.indexOf("remoteImage.do") != -1) {
				src = imgSrc.substring(imgSrc.indexOf("remoteImage.do"), imgSrc.length());
			}

			return src;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting image URL from shape" + e.getMessage());
		}
		return null;
	}

	public static boolean isNativeImage(String src, DocumentManagement documentManagement) throws Exception {
		return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isNativeImageSource(src);
	}

	public static ClientInfoBean updateClientInfoBeanForLogin(HttpServletRequest httpReq, ClientInfoBean clientInfoBean, DocumentDetailsBean docBean,
			ZWResourceCapabilities capabilities, long orgId, String uuid) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
		ClientDocumentInfoBean documentBean = clientInfoBean.getDocumentInfoAsBean();
		ClientEditorInfoBean editorBean = clientInfoBean.getEditorInfoAsBean();
		ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWApiFactory.getInstance().getZWFileApi(userBean);
		JSONObject orgPolicy = OrgPolicyUtils.getCurrentUserOrgPolicy(orgId,capabilities);

		String orgDetailsStr = zohoFSApi.getOrgDetails(userBean.getResourceId());
		// The logo URL is added only when the org details say a logo exists.
		if (orgDetailsStr != null && !orgDetailsStr.isEmpty()) {
			JSONObject orgDetails = new JSONObject(orgDetailsStr);
			boolean isOrgLogoExist = orgDetails.optBoolean("IS_ORGLOGO_EXIST");
			if (isOrgLogoExist) {
				String logoURL = orgDetails.optString("ORGLOGO_URL");
				orgPolicy.put("LOGO_URL", logoURL);
			}
		}

		orgPolicy.put("isOrgDefaultDocEnabled", OrgDefaultDocumentUtil.isOrgDocumentEnabled(userBean.getOwnerZuidString(), userBean.getDocumentManagement()));
		editorBean.setOrgInfo(orgPolicy);
		LOGGER.log(Level.INFO, "orgPolicy :: " + orgPolicy);

		JSONObject options = new JSONObject();
		options.put("blogger_draft_url", WriterConstants.PROPERTY_FILE.BLOGGER_DRAFT_URL);
		options.put("is_join_community_enable", WriterConstants.PROPERTY_FILE.IS_JOIN_COMMUNITY_ENABLE);
		options.put("esignLoginDocsUrl", EsignApiUtils.LOGIN_URL);
		options.put("zohoSignLoginUrl", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL);
		options.put("easySignLoginUrl", SignEasyUtil.getAuthoriseUrl());
		options.put("allowedEsignServices", WriterConstants.PROPERTY_FILE.ESIGN_ALLOWED_SERVICES);

		options.put("bloggerOauthUrl", PostToBlogConnectorFactory.getBloggerConnector().getAuthoriseUrl());
		options.put("wordpressOauthUrl", PostToBlogConnectorFactory.getWordpressConnector().getAuthoriseUrl());
		options.put("writer_automation_server_url", WriterConstants.PROPERTY_FILE.WRITER_AUTOMATION_SERVER_URL);
		options.put("writerSupportEmailAddress", WriterConstants.PROPERTY_FILE.WRITER_SUPPORT_EMAIL_ADDRESS);
		options.put("zohosign_support_email", WriterConstants.PROPERTY_FILE.ZOHOSIGN_SUPPORT_EMAIL_ADDRESS);
		options.put("zoho_one_support_email", WriterConstants.PROPERTY_FILE.ZOHO_ONE_SUPPORT_EMAIL);
		options.put("zohocrm_support_email", WriterConstants.PROPERTY_FILE.ZOHO_CRM_SUPPORT_EMAIL);
		options.put("zohopeople_support_email", WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE_SUPPORT_EMAIL);
		options.put("helpPageDomain", WriterConstants.PROPERTY_FILE.URL_DETAILS.get("helpPageDomain"));

		String customDomain = zohoFSApi.getCustomDomain(userBean.getResourceId(), currentUserZuid, httpReq);
		JSONArray allowedDomain = new JSONArray();
		// A custom domain is the only case that puts an entry in postMsgAllowedDomain. The CRM
		// vertical branch enables CNAME but leaves the list empty.
		if (customDomain != null && !customDomain.isEmpty()) {
			allowedDomain = new JSONArray().put(customDomain);
			options.put("CNAME_ENABLED", true);
		} else if (MailMergeIntegUtil.isCRMVerticalIntegration(httpReq)) {
			options.put("CNAME_ENABLED", true);
			options.put("is_client_portal", true);

			ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
			ZWIAMUser user = iamApi.getUser(currentUserZuid);
			
			// zaid is sent only for client portal users.
			if(user.isClientPortalUser()) {
				String zaid=user.getZAID();
				options.put("zaid", zaid);
			}
		}
		options.put("postMsgAllowedDomain", allowedDomain);

		String rid = docBean.getResourceId();
		// public_domain is omitted when the request has no resource id.
		if (rid != null) {
			String publicDomain = zohoFSApi.getPublicDomain(userBean, rid);
			options.put("public_domain", publicDomain);
		}
		editorBean.setOptionsInfo(options);

		clientInfoBean.setDocumentInfoBean(documentBean);
		clientInfoBean.setEditorInfoBean(editorBean);

		JSONObject docInfo = clientInfoBean.getDocumentInfoAsJSON();
		JSONObject collabUserDetails = docInfo.optJSONObject("collabUsersDetails");
		// A user missing from the collaborator map gets a guest placeholder keyed by their zuid
		// and carrying the given uuid. Existing entries only get their default colour refreshed,
		// and only when a USER_COLOR setting exists.
		if (!collabUserDetails.has(currentUserZuid)) {
			JSONObject currentUserDummyObject = ZWCommonUtil.getUserInfoObject("#2CC824", "Guest", 0, uuid, 1, "1.0", 1, -1L, false, true, "Guest", null, null,
					WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW, false);
			collabUserDetails.put(currentUserZuid, currentUserDummyObject);
		} else {

			JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(userBean).getUserSettings(userBean.getCurrentUserZuidString());
			String defaultUserColor = userSettings != null ? userSettings.optString("USER_COLOR", null) : null;
			if (defaultUserColor != null) {
				((JSONObject) collabUserDetails.get(currentUserZuid)).put("default_color", defaultUserColor);
			}

		}

		JSONObject permissionInfo = editorBean.getPermissionsInfo();
		JSONArray allowedPersmissions = permissionInfo.optJSONArray("permissions");
		AppRoleInfoBean appRoleInfo = (AppRoleInfoBean) httpReq.getAttribute("user_role_app");
		// The app role and capabilities are merged into the permission list in place, before the
		// sharing check below trims it.
		AppSettingsUtil.mergePermission(allowedPersmissions, capabilities, appRoleInfo);

		ZWResourcePermissionInfo userPermInfo = zohoFSApi.getAllPermissionInfo(userBean.getCurrentUserZuidString(), userBean.getResourceId());

		// A resource shared in any way, including public or password-protected links, loses
		// "document.move".
		if (userPermInfo != null && (userPermInfo.isShared() || userPermInfo.isOnlySharedToPublic() || userPermInfo.isOnlySharedWithPasswordProtectedLink())) {
			JSONArray removePermissions = new JSONArray();
			removePermissions.put("document.move");
			CommonUtils.removeArrayFromJsonArray(allowedPersmissions, removePermissions);
		}
		editorBean.setPermissions(permissionInfo);

		return clientInfoBean;
	}

	/**
	 * Get document name without a known file extension
	 * 
	 * @param name
	 * @return
	 */
	public static String getDocumentName(String name) {
		// Only the text after the last dot is tested, and it is removed only when it is a key of
		// the content-type map. For example, "report.docx" becomes "report" if "docx" is a key,
		// while "v1.2" stays as it is.
		int i = name.lastIndexOf('.');
		if (i != -1) {
			String extn = name.substring(i + 1);
			if (WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.containsKey(extn)) {
				name = name.substring(0, i);
			}

		}

		return name;
	}

	public static String getDocumentNameToDownload(String name) {
		try {
			name = getDocumentName(name);
			// URLEncoder turns spaces into '+', which is turned back into a space. A literal '+'
			// in the name is encoded as %2B, so it is unaffected, and "my file" stays "my file".
			name = URLEncoder.encode(name, "UTF-8");
			name = name.replace("+", " ");

		} catch (Exception e) {
			LOGGER.log(Level.INFO,"Exception in encode the document name", e);
		}

		return name;
	}

	public static boolean isWritePermissionAvailable(DocumentDetailsBean userBean, String rid) throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		return isWritePermissionAvailable(documentMgmtApi,userBean.getCurrentUserZuidString(),rid);
	}

	public static boolean isWritePermissionAvailable(ZWDocumentManagementApi documentMgmtApi, String zuid, String rid) throws Exception{
		int permissionid = documentMgmtApi.getAllPermissions(zuid, rid);
		// Every bit of PERMISSION_WRITE must be set in the permission mask. Partial overlap counts
		// as no write access.
		if ((permissionid & WriterConstants.SHARE.PERMISSION_WRITE) != WriterConstants.SHARE.PERMISSION_WRITE) {
			LOGGER.info("RESOURCE DOESN'T HAVE WRITE PERMISSION");
			return false;
		}
		return true;
	}

	public static boolean isValidResourceId(String rid){
		// "-1" is treated as a placeholder id, like the one used in getFileList's bean, so it is
		// rejected along with null and "".
		if (rid == null || "".equals(rid) || "-1".equals(rid)) {
			return false;
		}
		return true;
	}
}
