package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.constants.ZWCommonConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());


    public static String getUserColor(DocumentDetailsBean docBean, String zuid, JSONObject zuidColors) throws Exception {

        String color;

        // Lookup order is the caller's map, then Redis, then user settings, then the shared
        // palette.
        if(zuidColors!=null && zuidColors.has(zuid)){
            color = zuidColors.optString(zuid);
            return  color;
        }

        // 1. redis check
        color = ZWRedisFactory.getInstance().getDocumentPool().getValueFromMap(RedisKeys.forColors(docBean.getResourceId()), zuid);
        if(color != null){
            return color;
        }
        if(zuidColors==null){
            zuidColors = new JSONObject();
        }

        if(zuid != null && !zuid.equals("") && !zuidColors.has(zuid)) {
            //2. user settings check
            JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getUserSettings(docBean.getOwnerZuidString(), zuid);
            color = userSettings.optString("USER_COLOR", null);
            if(color == null){
                //3. User Color Table Check
                Long redisColorSize = ZWRedisFactory.getInstance().getDocumentPool().getMapLength(RedisKeys.forColors(docBean.getResourceId()));
                // The palette index counts the colours the caller already holds plus those already
                // stored for this resource. For example, 2 local entries, 3 in Redis and a palette
                // of 10 pick entry 5. Math.toIntExact throws ArithmeticException if the Redis
                // count does not fit in an int.
                int start = zuidColors.length() + Math.toIntExact(redisColorSize);
                color = (String) ZWCommonConstants.USERCOLORS.COLORS.get((start++) % ZWCommonConstants.USERCOLORS.LENGTH).get("color");
            }
        }
        //Setting user color in redis
        boolean isSetColor = ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forColors(docBean.getResourceId()), zuid, color);
        LOGGER.log(Level.INFO,"DDEBUG:: 10.User color set in redis: {0}", zuid);
        LOGGER.log(Level.INFO, " Redis color value set for zuid: {0} color: {1} isSet: {2}", new Object[]{zuid, color, isSetColor});
        return color;

    }

    public static JSONObject getUserProofingData(DocumentDetailsBean docBean,String zuid, JSONObject userProofingData, JSONObject userSettings) throws Exception {

        if (userProofingData == null){
            userProofingData = new JSONObject();
        }

        // org.json hands back the stored object, so defaults filled in below also appear inside
        // the caller's userProofingData entry.
        JSONObject proofingData = (userProofingData.has(zuid) && userProofingData.optJSONObject(zuid) != null) ? userProofingData.optJSONObject(zuid) : new JSONObject();
        JSONObject configurations = proofingData.optJSONObject("configurations");

        // The userSettings argument is always replaced with the document settings fetched for the
        // owner. Values already in proofingData win over these settings.
        userSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getDocumentSetting(docBean.getOwnerZuidString(), docBean.getAppRoleInfo());

        if (configurations == null){
            configurations = new JSONObject();
        }
        if (!proofingData.has("sp")){
            proofingData.put("sp", userSettings.optBoolean("sp", true));
        }
        if (!proofingData.has("grammar")){
            proofingData.put("grammar", userSettings.optBoolean("grammar", true));
        }
        if (!configurations.has("ignoreuppercase")){
            configurations.put("ignoreuppercase", userSettings.optBoolean("sp_ignoreuppercase", true));
        }
        if (!configurations.has("ignoremixedcase")){
            configurations.put("ignoremixedcase", userSettings.optBoolean("sp_ignoremixedcase", true));
        }
        if (!configurations.has("ignorenumbered")){
            configurations.put("ignorenumbered", userSettings.optBoolean("sp_ignorenumbered", true));
        }
        if (!configurations.has("wordyphrases")){
            configurations.put("wordyphrases", userSettings.optBoolean("wq_wordyphrases", true));
        }
        if (!configurations.has("rephrasablesentences")){
            configurations.put("rephrasablesentences", userSettings.optBoolean("wq_rephrasablesentences", true));
        }
        if (!configurations.has("improperwordchoices")){
            configurations.put("improperwordchoices", userSettings.optBoolean("wq_improperwordchoices", true));
        }
        // Unlike the options above, informal writing and non-inclusive language default to off
        // when the setting is absent.
        if (!configurations.has("informalwriting")){
            configurations.put("informalwriting", userSettings.optBoolean("wq_informalwriting", false));
        }
        if (!configurations.has("noninclusivelanguage")){
            configurations.put("noninclusivelanguage", userSettings.optBoolean("wq_noninclusivelanguage", false));
        }

        proofingData.put("configurations", configurations);
        return proofingData;

    }

    public static JSONArray getAllUserColors(){
        JSONArray userColorArray = new JSONArray();
        int len = ZWCommonConstants.USERCOLORS.COLORS.size();
        for(int i=0;i < len; i++) {
            Hashtable userColor = ZWCommonConstants.USERCOLORS.COLORS.get(i);
            JSONObject userColorObj = new JSONObject();
            // Only color and lightColor are copied from each palette entry.
            userColorObj.put("color", userColor.get("color"));
            userColorObj.put("lightColor", userColor.get("lightColor"));

            userColorArray.put(userColorObj);
        }
        return userColorArray;
    }



    public static String getLockedVersionIdContent (DocumentDetailsBean userBean) {

        String owner = userBean.getOwnerZuidString();
        String resourceId = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        String versionId = null;
        try {
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            HashMap hm = documentMgmtApi.getLockedResourceInfo(owner,resourceId);
            // Returns null when the resource is not locked or the lookup fails. Otherwise it
            // returns the editor version id of the top major version.
            if(hm != null && hm.get("LOCKED_BY") != null) {
                String majVersion = documentMgmtApi.getTopVersion(owner, resourceId, false);
                versionId = documentMgmtApi.getVersionIDForEditor(owner,resourceId,majVersion);
                LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} RESOURCEID IS LOCKED, LOCKED VERSIONID: {2}", new Object[]{owner, docId, versionId});
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"ZUID: " + owner + " DOCID: " + docId + "EXCEPTION IN CHECKING LOCKED VERSION Exception: ", e);
        }

        return versionId;
    }

    /**
     * Returns an empty object, never null, when the content cannot be read.
     */
    public static JSONObject getDBTopVersionContent(DocumentDetailsBean docDetails) {

        String versionId = null;
        try {
            versionId = getFileTopVersionId(docDetails);
            LOGGER.log(Level.INFO,"Passing Version id : {0} to Read the content for the Resource : {1}", new Object[]{versionId, docDetails.getResourceId()});
            return DocUtil.getDocumentContent(docDetails, versionId, false, false);

        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception in getting top version content. ", e);
        }
        return new JSONObject();
    }

    /**
     * Returns null when any lookup fails.
     */
    public static String getFileTopVersionId(final DocumentDetailsBean docDetails) {

        String versionStr = null;
        try {
            if(docDetails.isRemote()) {
                List<ZWFileVersionInfo> versionInfo =  ZWApiFactory.getInstance().getZWFileApi(docDetails).getFileVersionsInfo(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), 0, 1);
                // An empty version list throws here and the method returns null. The numeric
                // version stands in when the entry has no version id.
                versionStr = versionInfo.get(0).getVersionId();
                if(versionStr == null) {
                    versionStr = String.valueOf(versionInfo.get(0).getVersion());
                }
            }
            else {
                ZWVersionInfo versionInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails).getTopVersionInfo(docDetails.getOwnerZuidString(), docDetails.getResourceId(), true, true);
                versionStr = versionInfo.getVersionId();
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception in getting top version ID. ", e);
        }
        LOGGER.log(Level.INFO,"LATEST VERSION ID FROM DB:{0}", new Object[]{versionStr});
        return versionStr;

    }

    /**
     * Null content gives null. Missing "ver" and "rev" both read as 0.
     */
    public static Version getVersionFromContent(JSONObject content){
        Version ver = null;
        if(content != null) {
            long version = content.optLong("ver");
            int revision = (content.has("rev")) ? content.optInt("rev") : 0;
            ver = new Version(version, revision);
        }
        return ver;
    }

    public static double constructVersion(long version, int revision) throws Exception {
        double filePath = 0;
        // Revision becomes the hundredths part, so version 3, revision 7 gives 3.07. Revisions of
        // 100 or more spill into the whole number: 3, 120 gives 4.2.
        filePath = version + (((double) revision) * 0.01);
        return CommonUtils.roundDouble(filePath, 2);
    }

    public static double constructDBVersion(long version, int revision) throws Exception {
        double filePath = 0;
        // Same as constructVersion but with a thousandth per revision. Version 3, revision 7 gives
        // 3.007 before CommonUtils.roundDouble reduces it to two decimals.
        filePath = version + (((double) revision) * 0.001);
        return CommonUtils.roundDouble(filePath, 2);
    }

    public static boolean deleteImportFailureDocument(String authorZuid, String docId, DocumentManagement documentManagement, String resourceId) {

        LOGGER.log(Level.INFO, "DOCID: {0} DELETE IMPORT FAILURE DOCUMENT CALLED", new Object[]{docId});
        // True once trashing succeeds or the resource delete is attempted, whatever the delete
        // calls return.
        boolean status = false;

        try {
            boolean isTrashed = ZWApiFactory.getInstance().getZWFileApi(documentManagement).trashFile(authorZuid, docId);
            LOGGER.log(Level.INFO, "DOCID: {0} TRASH RESPONSE {1}", new Object[]{docId, isTrashed});
            // Permanent deletion is tried only after a successful trash, and its own result does
            // not change status.
            if (isTrashed) {
                boolean deleteStatus = ZWApiFactory.getInstance().getZWFileApi(documentManagement).deleteFileWithNoRetention(authorZuid, docId);
                LOGGER.log(Level.INFO, "DOCID: {0} DELETE FILE WITH NO RETENTION RESPONSE {1}", new Object[]{docId, deleteStatus});
                status = true;
            }

            // The resource is deleted even when trashing failed, but an exception in the file
            // calls above skips this step.
            if (resourceId != null && !resourceId.isEmpty()) {
                boolean deleteResourceStatus = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).deleteResource(authorZuid, resourceId);
                LOGGER.log(Level.INFO, "DELETE CALLED IN DELETE IMPORT FAILURE OPERATION FOR RID:{0} ,STATUS: {1}", new Object[]{resourceId, deleteResourceStatus});
                status = true;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: null DOCID: " + docId + "EXCEPTION IN DELETE IMPORT FAILURE DOCUMENT Exception: ", e);
        }
        return status;
    }

    public static JSONObject getTrackChangeInitialSettings() throws Exception{
        JSONObject jsonObj=new JSONObject();
        // The flag is stored as the string "false", not a boolean.
        jsonObj.put("tc_isEnabled","false");
        return jsonObj;
    }

    public static long getUserLastClosedTime(DocumentDetailsBean docBean) throws Exception{
        
        String currentUserZuid = docBean.getCurrentUserZuidString();
        JSONObject documentProperties = DocumentUtil.getDocumentProperty(docBean);
        // LAST_CLOSED_TIME maps each zuid to a time. Absent data reads as 0.
        JSONObject jLastClosedTime = documentProperties.optJSONObject("LAST_CLOSED_TIME");

        return ((jLastClosedTime==null) ? 0 : jLastClosedTime.optLong(currentUserZuid, 0));
    }

    public static JSONArray getFileList(DocumentManagement documentManagement, String currentUserZuidStr, String...resourcesInfo) throws Exception {

        // Throws NumberFormatException if the zuid is not numeric.
        long currentUserZuid = Long.parseLong(currentUserZuidStr);
        JSONArray fileListArray = new JSONArray();
        JSONArray resourcesInfoArray = null;

        DocumentDetailsBean userBean = new DocumentDetailsBean(null, currentUserZuidStr, "-1", null, 1, documentManagement);

        for( String resInfoStr : resourcesInfo){

            if(resInfoStr == null){
                continue;
            }

            // A string that is not a JSON array throws outside the per-entry handler and aborts
            // the whole list. A bad entry inside an array only skips that entry.
            resourcesInfoArray = new JSONArray(resInfoStr);
            JSONObject resourceInfo = null;

            int j = resourcesInfoArray.length();

            for (int i=0;i<j;i++) {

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

                    // Listed resources are not deleted, so -1 marks no deletion time.
                    docInfo.put("DELETED_TIME", -1l);
                    long creatorZuid = resourceInfo.optLong("creator");
                    docInfo.put("CREATOR_ZUID", creatorZuid);
                    String creatorName = UserUtils.getFullName(String.valueOf(creatorZuid));
                    docInfo.put("CREATOR_NAME", creatorName);
                    docInfo.put("USER_ZUID", currentUserZuid);  // user_zuid should be from who the request has come from

                    docInfo.put("USER_NAME", UserUtils.getFullName(currentUserZuidStr));
                    docInfo.put("ZUID", currentUserZuid);

                    // One bean is reused for every entry, so owner, resource and document must be
                    // set here before the collaboration lookup below reads them.
                    userBean.setOwnerZuidString(currentUserZuidStr);
                    userBean.setResourceId(resourceId);
                    userBean.setDocumentId(docId);

                    String collabId = null;
                    String resourceExtraProp = resourceInfo.optString("extra_prop");
                    if (resourceExtraProp == null || "".equals(resourceExtraProp) || WriterConstants.ZFSNG.NOT_AVAILABLE.equals(resourceExtraProp)) {
                        collabId = WMSUtil.getCollaborationID(userBean);
                    } else {
                        // Non-JSON extra_prop throws here and drops this entry from the list.
                        JSONObject infoObj = new JSONObject(resourceExtraProp);
                        collabId = infoObj.optString("COLLAB_ID", null);
                        collabId = (collabId != null) ? collabId: WMSUtil.getCollaborationID(userBean);
                    }
                    docInfo.put("COLLAB_ID", collabId);

                    docInfo.put("PARENT_ID", resourceInfo.optString("parent_id"));
                    int resource_type = resourceInfo.optInt("resource_type");
                    String fileType = "";
                    // Unknown resource types leave FILE_TYPE empty.
                    if(WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE == resource_type) {
                        fileType = "zwriter";
                    } else if (WriterConstants.RESOURCE_TYPE.DOCUMENT_NON_NATIVE == resource_type) {
                        fileType = resourceInfo.optString("extension");
                    } else if (WriterConstants.RESOURCE_TYPE.FOLDER == resource_type) {
                        fileType = "FOLDER";
                    }
                    docInfo.put("FILE_TYPE", fileType);
                    docInfo.put("STATUS", resourceInfo.optInt("status"));
                    int scope = resourceInfo.optInt("scope");
                    docInfo.put("SCOPE", scope);
                    // The role is looked up only for resources not owned by the current user, so
                    // owned entries carry no "role" key.
                    if (WriterConstants.RESOURCE_SCOPE.OWNED != scope) {
                        int maxPermission = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getAllPermissions(currentUserZuidStr, resourceId);
                        docInfo.put("role", maxPermission);
                    }

                    fileListArray.put(docInfo);

                } catch (Exception e) {
                    LOGGER.log(Level.WARNING,"ZUID: " + currentUserZuidStr + " DOCID: -1" + "EXCEPTION WHILE ADDING RESOURCE Exception: ", e);
                }
            }
        }
        return fileListArray;
    }


    public static Version getDocumentRedisVersion( String rid , DocumentManagement docMgnt) throws Exception {
        DocumentDetailsBean docBean= UserUtils.getDummyUserBean(rid, docMgnt);
        return getDocumentRedisVersion(docBean);
    }

    public static Version getDocumentRedisVersion(DocumentDetailsBean userBean) {
        Version version = Version.getNewFileVersion();
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
            // A cached Redis version wins. Otherwise it falls back to the last saved content, and
            // any failure yields a new-file version.
            String redisVersionstr = redisApi.getStringValue(RedisKeys.forVersion(userBean.getResourceId()));
            if (redisVersionstr != null) {
                return Version.fromRedisVersion(redisVersionstr);
            }
            JSONObject latestContent = DocUtil.getLastSavedVersionContent(userBean);
            version = DocUtil.getVersionFromContent(latestContent);
        } catch (Exception ex) {
            version = Version.getNewFileVersion();
            LOGGER.log(Level.WARNING, "Exception while getting document redis version of RID " + userBean.getResourceId(), ex.getMessage());
        }
        return version;
    }

    public static String getUserLanguage(DocumentDetailsBean userBean) {
        String language = "EN";
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentZuid = userBean.getCurrentUserZuidString();
        try {
            if (userBean.isRemote()) {
                DocumentManagement documentMgnt = userBean.getDocumentManagement();
                String remoteRid = ZWApiFactory.getInstance().getZWFileApi(userBean).getResourceId(ownerZuid, docId);
                OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(documentMgnt);
                long sessionId = connector.getRemoteSessionId(ownerZuid, remoteRid, currentZuid);
                RemoteSessionBean remoteSessionBean = connector.getRemoteSessionInfo(ownerZuid, sessionId, -1L);
                if (remoteSessionBean != null) {
                    JSONObject editorSettings = remoteSessionBean.getEditorSettings();
                    // The fallback here is lowercase "en", while the other paths return "EN".
                    return editorSettings.optString("lang", "en");
                }
                return "EN";
            } else {
                ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentZuid);
                if (user == null) {
                    return "EN";
                }
                return user.getLanguage();
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + currentZuid + " DOCID: " + docId + "EXCEPTION IN GETTING USER LANGUAGE Exception: ", e);
        }

        return language;
    }

    public static JSONObject removeWatermarkFromContent(JSONObject content){ 
        StringBuilder contentStr = new StringBuilder(content.optString("content"));
        JSONArray formatArray = content.optJSONArray("styles");
        // Each style in "styles" belongs to the character at the same index in "content", so a
        // watermark image is removed from both together to keep them aligned. The object passed in
        // is changed in place and returned.
        for (int idx = contentStr.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), 0); idx >=0; idx = contentStr.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), idx + 1)) {
            JSONObject imgObj = formatArray.optJSONObject(idx);
            if(imgObj.has("shapeData") && "WATERMARK".equals(imgObj.optJSONObject("shapeData").optString("shapetype"))) {
                contentStr.replace(idx, idx+1, "");
                formatArray.remove(idx);
            }
        }
        content.put("content", contentStr.toString());
        content.put("styles", formatArray);
        return content;
    }

    public static void cloneAndUpdateImagesInShape(JSONObject shapedata, DocumentDetailsBean userBean,
      DocumentDetailsBean oldBean) {
        // Failures are only logged and the shape keeps whatever URL it had.
        try{
            String imageUrl = getImageURLFromShape(shapedata);
            if(imageUrl != null){
                String clonedUrl = copyImage(imageUrl,userBean, oldBean);
                updateImageUrlInShape(shapedata, clonedUrl, userBean.getDocumentManagement());
            }
        } catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception while cloning shape images..." + e.getMessage() );
        }
    }

    public static void updateImageUrlInShape(JSONObject shapedata, String imageUrl, DocumentManagement documentManagement) {
        try {
            JSONObject pictValues = getShapePictObj(shapedata);  
            if (pictValues != null){
                if(isNativeImage(imageUrl, documentManagement)){
                    // Native image paths are relative, so they are prefixed with the server URL.
                    // Both url and serverUrl get the same value.
                    imageUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL+"/"+imageUrl;
                }         
                pictValues.put("url", imageUrl);
                pictValues.put("serverUrl", imageUrl);
            }
        } catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception while updating image URL inside shape" + e.getMessage() );
        }
    }

    
    private static JSONObject getShapePictObj(JSONObject shapedata){
        if (shapedata == null){
            return null;
        }
        // getJSONObject throws JSONException on a missing key rather than returning null. Callers
        // catch it in their own handlers.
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

}
