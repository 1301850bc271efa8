package com.zoho.writer.lib.util;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.ClientDocumentInfoBean;
import com.zoho.writer.lib.constants.ClientEditorInfoBean;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.blogs.PostToBlogConnectorFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourcePermissionInfo;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.sign.EsignApiUtils;
import com.zoho.writer.lib.sign.SignEasyUtil;
import java.net.URLEncoder;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static helpers. Being abstract, the class cannot be instantiated directly.
 */
public abstract class DocumentUtil {
    
    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

    public static String getImageURLFromShape(JSONObject shapedata){
        try{
            String src = null;
            JSONObject pictValues = getShapePictObj(shapedata);                
            if(pictValues == null) {
                return null;
            }
            String imgSrc = pictValues.optString("url");
            if(imgSrc.indexOf("image.do")!= -1){
                src = imgSrc.substring(imgSrc.indexOf("image.do"),imgSrc.length());
            }else if(imgSrc.indexOf("remoteImage.do")!= -1){
                src = imgSrc.substring(imgSrc.indexOf("remoteImage.do"),imgSrc.length());
            }
            return src;
        }catch(Exception e){
            LOGGER.log(Level.WARNING,"Exception in getting image URL from shape"+e.getMessage());
        }
        return null;
    }
    
    /**
     * 
     * Check whether the given image resource contains native format or not
     * 
     * @param src
     *            - the image source containing resource id
     * @return true / false
     * @throws Exception
     */
    public static boolean isNativeImage(String src, DocumentManagement documentManagement) throws Exception {
        return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isNativeImageSource(src);
    }
    
    /**
     * <p>Updates client information for login. <br></p>
     *
     * @param 	httpReq as {@link HttpServletRequest}
     * @param 	clientInfoBean as {@link ClientInfoBean}
     * @param 	docBean as {@link DocumentDetailsBean}
     * @param 	capabilities as {@link ZWResourceCapabilities}
     * @param 	orgId
     * @param 	uuid
     * @return 	{@link ClientInfoBean}

     * @throws  Exception
     */
    public static ClientInfoBean updateClientInfoBeanForLogin(HttpServletRequest httpReq, ClientInfoBean clientInfoBean, DocumentDetailsBean docBean, ZWResourceCapabilities capabilities, long orgId, String uuid) throws Exception {
        String currentUserZuid = docBean.getCurrentUserZuidString();
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
        ClientDocumentInfoBean documentBean = clientInfoBean.getDocumentInfoAsBean();
        ClientEditorInfoBean editorBean = clientInfoBean.getEditorInfoAsBean();
        ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWApiFactory.getInstance().getZWFileApi(userBean);
        JSONObject orgPolicy = OrgPolicyUtils.getCurrentUserOrgPolicy(orgId, capabilities);
        String orgDetailsStr = zohoFSApi.getOrgDetails(userBean.getResourceId());
        if (orgDetailsStr != null && !orgDetailsStr.isEmpty()) {
            JSONObject orgDetails = new JSONObject(orgDetailsStr);
            boolean isOrgLogoExist = orgDetails.optBoolean("IS_ORGLOGO_EXIST");
            // LOGO_URL is added only when the org details are non-empty and report that a logo
            // exists.
            if (isOrgLogoExist) {
                String logoURL = orgDetails.optString("ORGLOGO_URL");
                orgPolicy.put("LOGO_URL", logoURL);
            }
        }
        orgPolicy.put("isOrgDefaultDocEnabled", OrgDefaultDocumentUtil.isOrgDocumentEnabled(userBean.getOwnerZuidString(), userBean.getDocumentManagement()));
        editorBean.setOrgInfo(orgPolicy);
        LOGGER.log(Level.INFO, "orgPolicy :: "+orgPolicy);
        JSONObject options = new JSONObject(WriterConstants.EDITORBEAN_OPTIONS);
        options.put("esignLoginDocsUrl", EsignApiUtils.LOGIN_URL);
        options.put("zohoSignLoginUrl", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL);
        options.put("zohoFormPublicUrl", WriterConstants.PROPERTY_FILE.ZOHOFORM_SERVER_PUBLIC_URL);
        options.put("easySignLoginUrl", SignEasyUtil.getAuthoriseUrl());
        options.put("allowedEsignServices", WriterConstants.PROPERTY_FILE.ESIGN_ALLOWED_SERVICES);
        options.put("bloggerOauthUrl",PostToBlogConnectorFactory.getBloggerConnector().getAuthoriseUrl());
        options.put("wordpressOauthUrl", PostToBlogConnectorFactory.getWordpressConnector().getAuthoriseUrl());
        options.put("helpPageDomain", WriterConstants.PROPERTY_FILE.URL_DETAILS.get("helpPageDomain"));
        String customDomain = zohoFSApi.getCustomDomain(userBean.getResourceId(), currentUserZuid, httpReq);
        JSONArray allowedDomain = new JSONArray();
        // A custom domain is the only thing that fills postMsgAllowedDomain. The CRM branch turns
        // CNAME_ENABLED on but leaves the list empty.
        if (customDomain != null && !customDomain.isEmpty()) {
            allowedDomain = new JSONArray().put(customDomain);
            options.put("CNAME_ENABLED", true);
        }
        else if (MailMergeIntegUtil.isCRMVerticalIntegration(httpReq)) {
            options.put("CNAME_ENABLED", true);
            options.put("is_client_portal", true);
            ZWIAMApi iamApi =ZWApiFactory.getInstance().getZWIamApi();
            ZWIAMUser user = iamApi.getUser(currentUserZuid);
            // zaid is sent only for client portal users.
            if (user.isClientPortalUser()) {
                String zaid = user.getZAID();
                options.put("zaid", zaid);
            }
        }
        options.put("postMsgAllowedDomain", allowedDomain);
        String rid = docBean.getResourceId();
        // public_domain is set only when docBean has a resource id.
        if (rid != null) {
            String publicDomain = zohoFSApi.getPublicDomain(userBean, rid);
            options.put("public_domain", publicDomain);
        }
        editorBean.setOptionsInfo(options);
        // The beans are written back to clientInfoBean before the document info is read as JSON
        // below. Keep this order if steps are moved.
        clientInfoBean.setDocumentInfoBean(documentBean);
        clientInfoBean.setEditorInfoBean(editorBean);
        JSONObject docInfo = clientInfoBean.getDocumentInfoAsJSON();
        JSONObject collabUserDetails = docInfo.optJSONObject("collabUsersDetails");
        // When the current user is not among the collaborators, a Guest placeholder keyed by the
        // zuid and carrying the uuid is added. Otherwise, the user's saved USER_COLOR, if any, is
        // set as default_color on the existing entry.
        if (collabUserDetails.has(currentUserZuid) == false) {
            JSONObject currentUserDummyObject = ZWCommonUtil.getUserInfoObject("#2CC824", "Guest", 0, uuid, 1, "1.0", 1, -1L, false, true, "Guest", null, null, WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW, false);
            collabUserDetails.put(currentUserZuid, currentUserDummyObject);
        } else {
            JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(userBean).getUserSettings(userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString());
            String defaultUserColor = userSettings != null ? userSettings.optString("USER_COLOR", null) : null;
            if (defaultUserColor != null) {
                ((JSONObject) collabUserDetails.get(currentUserZuid)).put("default_color", defaultUserColor);
            }
        }
        JSONObject permissionInfo = editorBean.getPermissionsInfo();
        JSONArray allowedPersmissions = permissionInfo.optJSONArray("permissions");
        AppRoleInfoBean appRoleInfo = (AppRoleInfoBean) httpReq.getAttribute("user_role_app");
        // The return value is not used, so the merge has to act on allowedPersmissions in place.
        // appRoleInfo is null when the request has no "user_role_app" attribute.
        AppSettingsUtil.mergePermission(allowedPersmissions, capabilities, appRoleInfo);
        ZWResourcePermissionInfo userPermInfo = zohoFSApi.getAllPermissionInfo(userBean.getCurrentUserZuidString(), userBean.getResourceId());
        // A resource shared in any way, including public or password-protected links only, loses
        // "document.move". The array is edited in place inside permissionInfo, which is then set
        // back.
        if (userPermInfo != null && (userPermInfo.isShared() || userPermInfo.isOnlySharedToPublic() || userPermInfo.isOnlySharedWithPasswordProtectedLink())) {                        
            JSONArray removePermissions = new JSONArray();
            removePermissions.put("document.move");
            CommonUtils.removeArrayFromJsonArray(allowedPersmissions, removePermissions);
        }
        editorBean.setPermissions(permissionInfo);
        return clientInfoBean;
    }
    
    /**
     * <p>Filters unwanted extentions if any from document name. <br></p>
     *
     * @param 	name
     * @return 	name
     */
    public static String getDocumentName(String name) {
        // Only the last extension is stripped, and only when it is a key of
        // GET_CONTENTTYPE_FOR_EXTENSION, matched case-sensitively. If "txt" is a key, "a.b.txt"
        // gives "a.b", while "notes.v2" is kept whole. A null name throws.
        int i = name.lastIndexOf('.');
        if ( i != -1 ) {
            String extn = name.substring(i+1);
            if (WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.containsKey(extn)) {
                name = name.substring(0, i);
            }
        }
        return name;
    }
    
    /**
     * <p>Gets document name to download. <br></p>
     *
     * @param 	name
     * @return 	name
     */
    public static String getDocumentNameToDownload(String name) {
        try {
            name = getDocumentName(name);
            // URLEncoder does form encoding, so spaces become "+" and a literal "+" becomes "%2B".
            // Turning "+" back into a space keeps the spaces readable without touching real plus
            // signs: "My Doc+1.docx" becomes "My Doc%2B1". If encoding throws, the name is
            // returned with its extension already stripped but not encoded.
            name = URLEncoder.encode(name,"UTF-8");
            name = name.replace("+", " ");
        }catch(Exception e) {
            LOGGER.log(Level.INFO,"Exception in encode the document name", e);
        }
        return name;
    }
    
    /**
     * <p>Checks whether write permission is available. <br></p>
     *
     * @param 	userBean as {@link DocumentDetailsBean}
     * @param 	rid
     * @return 	boolean
     * @throws  Exception
     */
    public static boolean isWritePermissionAvailable(DocumentDetailsBean userBean, String rid) throws Exception{
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        return isWritePermissionAvailable (documentMgmtApi, userBean.getCurrentUserZuidString(), rid);
    }
    
    /**
     * <p>Checks whether write permission is available. <br></p>
     *
     * @param 	documentMgmtApi as {@link ZWDocumentManagementApi}
     * @param 	zuid
     * @param 	rid
     * @return 	boolean
     * @throws  Exception
     */
    public static boolean isWritePermissionAvailable (ZWDocumentManagementApi documentMgmtApi, String zuid, String rid) throws Exception{
        int permissionid = documentMgmtApi.getAllPermissions(zuid, rid);
        // All bits of PERMISSION_WRITE must be set; a partial overlap counts as no write
        // permission.
        if((permissionid & WriterConstants.SHARE.PERMISSION_WRITE) != WriterConstants.SHARE.PERMISSION_WRITE )  {
            LOGGER.info("RESOURCE DOESN'T HAVE WRITE PERMISSION");
            return false;
        }
        return true;
    }

    /**
     * <p>Validate the resourceId of the document. <br></p>
     *
     * @param 	rid
     * @return 	boolean
     */
    public static boolean isValidResourceId(String rid) {
        // Only null, "" and "-1" are rejected. Whitespace or other negative values pass.
        if (rid == null || "".equals(rid) || "-1".equals(rid)) {
                return false;
        }
        return true;
    }
    
    //INDEXABLE
    
    /**
     * <p>Gets indexable content. <br></p>
     *
     * @param 	userBean as {@link DocumentDetailsBean}
     * @param 	tcOption
     * @return 	content
     */
    public static String getIndexableContent(DocumentDetailsBean userBean, String tcOption) {
        String content = null;
        try {
            JSONObject jsonContent = DocUtil.getDocumentContent(userBean, null, false, false);
            // Track-change processing runs only for "none"; any other option leaves the content as
            // fetched.
            if (tcOption != null && tcOption.equals("none")) {
                jsonContent = DocUtil.processTcContent(tcOption, jsonContent);
            }
            if (jsonContent != null && jsonContent.has("content")) { //No i18n
                content = jsonContent.optString("content");
                if (content != null) {
                    // Unicode keys are replaced with a space before field keys are removed, so
                    // words on either side of a unicode key do not merge. The result is null when
                    // the fetch fails or there is no "content" key.
                    content = content.replaceAll(DocumentConstants.COMPILED_REGEX_PATTERN.INDEX_CONTENT_UNICODE_KEYS.pattern(), " ");
                    content = content.replaceAll(DocumentConstants.COMPILED_REGEX_PATTERN.INDEX_CONTENT_FIELD_KEYS.pattern(), "");
                }
                LOGGER.log(Level.INFO, "GET INDEXABLE CONTENT SUCCESS."); //No i18n
            } 
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETING INDEXABLE CONTENT", exp);
        }
        return content;
    }
    
    //PROPACK

    /**
     * <p>Checks is propack enabled. <br></p>
     *
     * @param 	docDetails as {@link DocumentDetailsBean}
     * @return 	boolean
     */
    public static boolean isPropackEnabled(DocumentDetailsBean docDetails) {
        try {
            ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails);
            JSONObject orgDetails = zohoFSApi.getServiceDetails(docDetails);
            String serviceName = orgDetails.optString("SERVICE");
            // Any failure, such as missing service details, counts as propack disabled.
            return PricingUtil.isPropackEnabled(serviceName, orgDetails.optLong("ZID"), docDetails);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while checking is propack enabled", e);
        }
        return false;
    }
    
    /* FETCH AND SAVE TEMPLATE SETTINGS INSIDE DFILE */
    
    /**
     * <p> Get file name for template settings. <br></p>
     * @param userBean as {@link DocumentDetailsBean}
     * @return {@link String}
     */
    public static String getDFileNameForTemplateSettings(DocumentDetailsBean userBean) {
        // For example, document id "123" gives "123_template_settings.json". Fetch and delete both
        // rely on this name.
        return userBean.getDocumentId() + "_template_settings.json";
    }
    
    /**
     * <p> Fetch template settings from dfile. <br></p>
     * 
     * @param userBean as {@link DocumentDetailsBean}
     * @param featureName
     * @return {@link JSONObject}
     */
    public static JSONObject getTemplateSettingsFromDFile(DocumentDetailsBean userBean, String featureName) throws Exception {
        String zid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        JSONObject settingsJson = new JSONObject();
        JSONObject featureSettings = new JSONObject();
        boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
        // The result is null when the file is absent. It is the whole settings object when
        // featureName is null or empty, or the settings are empty. Otherwise it is the feature's
        // object, which is null if that key is missing. The bytes are decoded with the platform
        // default charset.
        if (isFileExists) {
            byte[] settings = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
            settingsJson = new JSONObject(new String(settings));
            LOGGER.log(Level.INFO, "ZID:{0} DOCID:{1} FETCH TEMPLATE SETTINGS FROM DFILE RESPONSE: SUCCESS", new Object[]{zid, docId});
            if (featureName == null || "".equals(featureName) || settingsJson == null || settingsJson.length() == 0) {
                return settingsJson;
            }
            featureSettings = settingsJson.optJSONObject(featureName);
            return featureSettings;
        }
        return null;
    }
    
    /**
     * <p> Delete old template settings from dfile if exists. <br></p>
     * 
     * @param userBean as {@link DocumentDetailsBean}
     * @return {@link Boolean}
     */
    public static boolean deleteTemplateSettingsFromDFile(DocumentDetailsBean userBean) throws Exception {
        boolean response = false;
        String zid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        LOGGER.log(Level.INFO, "DELETE OLD TEMPLATE SETTINGS DFILE CALLED"); //No i18n
        boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
        // Returns false when there is nothing to delete. The delete skips retention, so the file
        // cannot be restored from it.
        if (!isFileExists) {
            return response;
        }
        response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
        LOGGER.log(Level.INFO, "DELETE OLD TEMPLATE SETTINGS DFILE COMPLETED. RESPONSE: {0}", new Object[]{response}); //No i18n
        return response;
    }
    
    /**
     * <p> update and check whether user session is valid. <br></p>
     * 
     * @param userBean as {@link DocumentDetailsBean}
     * @param userEncryptedId
     * @return {@link Boolean}
     */
    public static boolean updateUserSessionOpen(DocumentDetailsBean userBean, String userEncryptedId){
        try {
            // A given userEncryptedId takes the place of the current user's zuid for every list
            // below. Anyone-with-link and remote users are appended to the session list on each
            // call, with no duplicate check. A shared-read anyone-with-link user returns here and
            // is never added to the opened-users list. Any exception, including a null editor
            // type, gives false.
            String zuid = userEncryptedId != null ? userEncryptedId : userBean.getCurrentUserZuidString();
            if (userBean.getEditorType().equals("ANYONEWITHLINK") || userBean.getEditorType().equals("REMOTE")) {
                boolean res = ZWRedisFactory.getInstance().getDocumentPool().appendListItem(RedisKeys.forUsers(userBean.getResourceId()), zuid);
                LOGGER.log(Level.INFO,"User {0} open status for rid {1} added in redis. Response: {2}", new Object[]{zuid, userBean.getResourceId(), res});
                if (userBean.getEditorType().equals("ANYONEWITHLINK")) {
                    String role = userBean.getAppRoleInfo().getRole();
                    if (role != null && "ANYONELINK_SHAREDREAD".equals(role)) {
                        LOGGER.log(Level.INFO, "User is an anyonewithLinkReadUser : {0}", new Object[]{zuid});
                        return true;
                    }
                }
            }
            if (UserUtils.isValidUser(zuid)) {
                List<String> docOpenedUsers = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forDocOpenedUsers(userBean.getResourceId()));
                // The contains check keeps each zuid once in the opened-users list. If the list
                // comes back null, nothing is appended.
                if (docOpenedUsers != null && !docOpenedUsers.contains(zuid)) {
                    ZWRedisFactory.getInstance().getDocumentPool().appendListItem(RedisKeys.forDocOpenedUsers(userBean.getResourceId()), zuid);
                }
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING SESSION USER DATA IN REDIS", e);
        }
        return false;
    }

    /**
     * <p> Delete the user session while removing from the insight. <br></p>
     * 
     * @param userBean as {@link DocumentDetailsBean}
     * @return {@link Boolean}
     */
    public static boolean updateUserSessionClose(DocumentDetailsBean userBean){
        try {
            String zuid = userBean.getRemoteUserId() != null ? userBean.getRemoteUserId() : userBean.getCurrentUserZuidString();
            // Only the two editor types that were appended on open are removed, and the
            // opened-users list is left untouched. The id removed is the remote user id when set,
            // so it must match the value that was appended on open.
            if (userBean.getEditorType().equals("ANYONEWITHLINK") || userBean.getEditorType().equals("REMOTE")) {
                ZWRedisFactory.getInstance().getDocumentPool().removeListItem(RedisKeys.forUsers(userBean.getResourceId()), zuid);
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING SESSION USER DATA IN REDIS", e);
        }
        return false;
    }

    /**
     * <p> Checks whether the user is in the session list of the resource. <br></p>
     * 
     * @param resourceId
     * @param zuid
     * @return {@link Boolean}
     */
    public static boolean isUserSessionValid(String resourceId,String zuid){
        try {
            // A null list from Redis ends in the catch and gives false, just like a missing zuid.
            if (ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forUsers(resourceId)).contains(zuid)) {
                return true;
            }
            LOGGER.log(Level.WARNING, "BLUEPENCIL_INTEGRATION::Zuid is not in session, but validation is requested. RID: [{0}] ZUID: [{1}]", //No i18n
                      new Object[]{resourceId, zuid});
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING ANYONEWITHLINK USER SESSION DATA IN REDIS", e);
        }
        return false;
    }
    
    /**
     * <p> Get parent rid <br></p>
     * 
     * @param rid
     * @return parent rid
     */
    public static String getParentRid(String rid, DocumentManagement documentManagement) {
        String parentId = null;
        try {
            // A null rid or any failure gives null.
            if (rid != null) {
                parentId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getParentRid(rid);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE TAKING PARENT RID", e);
        }
        return parentId;
    }
    
    public static JSONObject getAllFieldsInDocument(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, false);
        return getAllFieldsInDocument(userBean, fileContent, jsonModel, false);
    }
}
