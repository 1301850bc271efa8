package com.zoho.writer.lib.util;
import com.zoho.writer.lib.common.constants.ZWCommonConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.DocumentPropertiesMigration;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

    public static void resetCacheHeader(HttpServletResponse response) throws Exception {
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
    }

    /* 
     * Retrieves the image content for the given imgurl and returns the content as byte array. 
     */
    public static byte[] getImageAsBytes(DocumentDetailsBean userBean, String imgurl, Boolean isCompressedBytesNeeded) throws Exception {
        // Accepts either a bare image id or one carrying an image.do or remoteImage.do prefix.
        imgurl = getImageIdFromUrl(imgurl);
        byte[] imgBytes = null;
        try {
            ZWFileImageInfo imgInfo = null;
            imgInfo = getImageInfo(imgurl, userBean);
            return getFileImageAsBytes (imgInfo, userBean.getDocumentManagement(), isCompressedBytesNeeded);
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "Error while getting image content author_zuid:" + userBean.getOwnerZuidString() + " docId:" + userBean.getDocumentId() + " imgurl:" + imgurl, exp);
            // Any failure is logged and returns null instead of throwing.
            return imgBytes;
        }
    }

    /* 
     *  Retrieves image content presented by the imgInfo and returns as byte array.
     */
    public static byte[] getFileImageAsBytes(ZWFileImageInfo imgInfo, DocumentManagement documentManagement, Boolean isCompressedBytesNeeded) throws Exception {
        byte[] imgBytes = null;
        String imageURL = null;
        try {
            // A null image info gives null, just as a failed fetch does.
            if (imgInfo == null) {
                return null;
            }
            imageURL = imgInfo.getImageUrl();
            ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            DocsTeamIdHandler.updateZFSSpaceIdCache(imgInfo.getZid(), imgInfo.getFileId(), imgInfo.getZid());
            return zfAPI.getFileImageContent (imgInfo.getZid(), imgInfo.getFileId(), imageURL, isCompressedBytesNeeded);
            
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "Error while getting image content for imgurl:" + imageURL, exp);
            return imgBytes;
        }
    }
    
    /* 
     * Returns the users who opened the document and still have permission on it. 
     */
    public static List<String> getDocOpenedUsers(DocumentDetailsBean docBean, JSONObject documentProperties) {
        ArrayList<String> userList = new ArrayList<>();
        try {

            // With no properties passed in, they are loaded, including the merged Redis data.
            if(documentProperties  == null) {
                documentProperties = getDocumentProperty(docBean);
            }
            JSONArray documentOpenedUsers = documentProperties.optJSONArray("DOCUMENT_OPENED_USERS");
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);

            // A document with no opened-users entry yields an empty list.
            if (documentOpenedUsers == null) {
                return userList;
            }
            JSONArray newDocumentOpenedUsers = new JSONArray();
            // A non-string element makes the cast throw, which ends the method with an empty list.
            documentOpenedUsers.forEach( obj -> { 
                String zuid = (String) obj;
                // A user whose permission lookup fails is dropped, while the others are still
                // checked.
                try {
                    int permission = documentMgmtApi.getAllPermissions(zuid, docBean.getResourceId());
                    // Any positive permission value counts as still having access.
                    if(permission > 0) {
                        newDocumentOpenedUsers.put(zuid);
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING,"Exception in getting permission info", e);
                }
            });
            LOGGER.log(Level.INFO,"DDEBUG::: 11.Open user permission checked: {0}", newDocumentOpenedUsers);
            return CommonUtils.convertJSONArrayToList(newDocumentOpenedUsers);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "ZUID: "+ " DOCID: "+docBean.getDocumentId()+"EXCEPTION IN DOCUMENT OPENED USERS " + "Exception: ",ex);
            LOGGER.log(Level.INFO, " DOCID:{0} DOCUMENT OPENED USERS {1}", new Object[]{docBean.getDocumentId(), userList});
        }
        return userList;
    }

    public static ArrayList getDocumentsForAPI(String zuidStr, int start, int limit, String serviceType, String fileScope, String orderByColumn, boolean isAsc, HttpServletRequest httpReq) throws Exception{
        List<Integer> resourceTypes = new ArrayList<>();
        resourceTypes.add(Integer.valueOf(WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE));
        resourceTypes.add(Integer.valueOf(WriterConstants.RESOURCE_TYPE.DOCUMENT_NON_NATIVE));
        
        DocumentManagement documentManagement = (DocumentManagement)httpReq.getAttribute("DOCUMENTMANAGEMENT");
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);

        String libId = documentMgmtApi.getDefaultLibraryID(zuidStr);
        ArrayList<JSONObject> vec = new ArrayList<JSONObject>();
        ZWProductInfo productInfo = documentMgmtApi.getProductInfo(httpReq);
        String str = documentMgmtApi.getResourceJsonsWithParent(zuidStr, "0", resourceTypes, WriterConstants.ZFSNG.SERVICETYPE_WRITER, WriterConstants.RESOURCE_STATUS.ACTIVE, -1, libId, "CREATED_TIME", true, 0, 100, productInfo);
        if (str != null) {
            JSONArray ja = new JSONArray(str);
            try{
                if (ja != null && ja.length() > 0) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject fInfo = ja.optJSONObject(i);
                        String rid = fInfo.optString("resource_id");
                        String topVer = documentMgmtApi.getTopVersion(zuidStr, rid);
                        double topVersion = 0;
                        if(topVer!=null){
                            topVersion = new Double(documentMgmtApi.getTopVersion(zuidStr, rid));
                        }
                        // Resources with no version, where the top version is missing or zero, are
                        // left out of the result.
                        if(topVersion==0){
                            LOGGER.log(Level.INFO, "Version Not Created for this ResourceID " + rid);
                        }else{
                            ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
                            String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);
                            // The resource creator becomes the owner and zuidStr the current user.
                            DocumentDetailsBean userBean = new DocumentDetailsBean(resourceInfo.getCreator(), zuidStr, docId, rid, 1, documentManagement);
                            JSONObject jobj = DocumentUtil.getDocInfoObjectZFSNG(userBean, resourceInfo, httpReq);
                            if(jobj != null) {
                                vec.add(jobj);
                            }
                        }
                    }
                }
            } catch(Exception e){
                LOGGER.log(Level.WARNING,"Exception in getting document list ", e);
            }
        } else {
            LOGGER.info("Null List");
        }
        return vec;
    }

    
    /* 
     * Copies the image of imageUrl from oldBean as a new image to userBean
     */
    public static String copyImage(String imageUrl, DocumentDetailsBean userBean, DocumentDetailsBean oldBean) {
        String newImageUrl = null;
        String ext = null;
        String imgname = null;
        byte[] imgbytes = null;
        try {
            imageUrl = getImageIdFromUrl(imageUrl);
            // The image is looked up in the old document's storage, while the copy is stored under
            // userBean's owner, document and resource.
            ZWFileImageInfo imgInfo = DocumentUtil.getImageInfo(imageUrl, oldBean);
            if(imgInfo != null) {
                ext = imgInfo.getExtension();
                imgname = imgInfo.getImageName();
                imgbytes = DocumentUtil.getFileImageAsBytes (imgInfo, userBean.getDocumentManagement(), false);
                // The stored name is rebuilt as "<name>.<extension>".
                newImageUrl = DocumentUtil.storeImage(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getResourceId(), imgname + "." + ext, imgbytes, userBean.getDocumentManagement());
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING,"Exception in copyImae", e);
        }
        // This is null when the image is not found or any step fails.
        return newImageUrl;
    }

    /* 
     * Strips the "image.do?imgurl=" or "remoteImage.do?imgurl=" prefix from imageUrl
     * and returns the remaining image id.
     */
    public static String getImageIdFromUrl(String imageUrl) {
        String img = "image.do?imgurl=";
        String remoteImg = "remoteImage.do?imgurl=";
        // Only one prefix is removed, for example "image.do?imgurl=abc" gives "abc". Other strings
        // come back unchanged, and null input throws.
        if(imageUrl.startsWith(img)) {
            imageUrl = imageUrl.substring(img.length());
        } else if(imageUrl.startsWith(remoteImg)) {
            imageUrl = imageUrl.substring(remoteImg.length());
        }
        return imageUrl;
    }
    
    public static JSONObject getDocumentProperty(DocumentDetailsBean docBean) throws Exception{
        LOGGER.log(Level.INFO, "DDEBUG:: 1.Get document property for rid: {0}", docBean.getResourceId());
        String authorId = docBean.getOwnerZuidString();
        String docId = docBean.getDocumentId();
        String serviceName = DocumentUtil.getServiceName(authorId, docId, docBean.getDocumentManagement());
        // The properties live in the document's "<docId>_COLOR_VERDESC" file.
        JSONObject json = DocumentUtil.getDFileContent(docBean, serviceName, docId + "_COLOR_VERDESC");
        
        // No property file: start with the latest migration version.
        if(json == null) {
            json = new JSONObject();
            json.put("mig_ver", DocumentPropertiesMigration.getLatestMigrationVersion());
            LOGGER.log(Level.INFO, "Json file null so latest migration version updated: ");
        }
        
        //Redis stored colors merged into the property file stored colors
        Map colors = ZWRedisFactory.getInstance().getDocumentPool().getMap(RedisKeys.forColors(docBean.getResourceId()));
        JSONObject redisColors = new JSONObject(colors);
        JSONArray redisNames = redisColors.names() != null ? redisColors.names() : new JSONArray();
        redisNames.toList();
        // COLORS may be stored as an object or as its JSON text. optString returns text in both
        // cases, and a missing entry becomes an empty object.
        JSONObject propertyFileColors = new JSONObject(json.optString("COLORS", "{}"));
        CommonUtils.mergeJSONObjects(propertyFileColors, redisColors);
        json.put("COLORS", propertyFileColors);
        
        JSONArray propertyOpenedUsers = json.optJSONArray("DOCUMENT_OPENED_USERS");
        LOGGER.log(Level.INFO, "Property file opened users: {0}", propertyOpenedUsers);
        if(propertyOpenedUsers == null) {
            propertyOpenedUsers = new JSONArray();
        }
        List<String> redisOpenedUsers = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forDocOpenedUsers(docBean.getResourceId()));
        // The Redis list is merged in only when it is non-empty. Otherwise the property file's
        // list is used as is.
        if(redisOpenedUsers != null && redisOpenedUsers.size() > 0) {
            CommonUtils.mergeJSONArrayWithoutOverlap(propertyOpenedUsers, new JSONArray(redisOpenedUsers));
        }
        LOGGER.log(Level.INFO, "Merged opened users: {0}", propertyOpenedUsers);
        json.put("DOCUMENT_OPENED_USERS", propertyOpenedUsers);
        
        MigrationBaseClass migration = new DocumentPropertiesMigration();
        // Migration runs last, so it sees the merged colours and opened users.
        json = migration.handleMigration(docBean, json, null);
        return json;
    }
    
    /*
     * Merges data into the document property file and returns the last updated value,
     * or the current properties when data is empty.
     */
    public static Object updateDocumentProperty(DocumentDetailsBean docBean, JSONObject data) throws Exception{
        String authZuid = docBean.getOwnerZuidString();
        String file_id = docBean.getDocumentId();
        DocumentManagement documentManagement = docBean.getDocumentManagement();
        String serviceName = DocumentUtil.getServiceName(authZuid, file_id, documentManagement);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATE DOCUMENT SETTINGS CALLED.", new Object[]{authZuid, file_id});

        // Reading through getDocumentProperty means the saved file also carries the Redis colours,
        // the Redis opened users and any migration changes.
        JSONObject json = getDocumentProperty(docBean);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT SETTINGS IN DFILE BEFORE UPDATION. DATA: {2}", new Object[]{authZuid, file_id, json});
        // An empty or null update saves nothing and returns the current merged properties.
        if (data == null || data.length() == 0) {
            return json;
        }
        Object updatedValue = new Object();
        try{
            JSONObject userSettings;
            String defaultColor;
            ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
            for (Iterator iterate = data.keys(); iterate.hasNext();) {
                String key = (String)iterate.next();
                String values = data.optString(key);
                // Any key outside this list goes through the first branch. There, only
                // PARTICIPANTS and DOCUMENT_OPENED_USERS are merged and transliterationsettings is
                // replaced, so every other such key is ignored.
                if(!"COLORS".equals(key) && !"proofing".equals(key) && !"LAST_CLOSED_TIME".equals(key) && !"VERSION_DESC".equals(key) && !"MIGRATION_INFO".equals(key) && !"version_zuids".equals(key) && !"IMPORT_USERNAME".equals(key) && !"zoomfactor".equals(key) && !"pageview_type".equals(key) && !"editor_mode".equals(key) && !"showNavigationPane".equals(key) && !"pinNavigationPane".equals(key) && !"bookmarkVisibility".equals(key) && !"USERID_INFO".equals(key) &&!"USERID_MAPPRING".equals(key) && !"user_closed_version".equals(key) && !"hilites".equals(key) && !"tc_view".equals(key)){
                    if(!"PARTICIPANTS".equals(key) && !"DOCUMENT_OPENED_USERS".equals(key)) {
                        if("transliterationsettings".equals(key)) {
                            JSONObject newValues = new JSONObject(values);
                            json.put(key, newValues);
                        }
                    } else {
                        // The merge keeps the stored order and appends only new elements, compared
                        // with equals. Stored ["a","b"] plus ["b","c"] gives ["a","b","c"].
                        JSONArray array = json.optJSONArray(key);
                        if(array == null){array = new JSONArray();}
                        if(values != null){
                            JSONArray newPart = new JSONArray(values);
                            List existingList = CommonUtils.convertJSONArrayToList(array);
                            int j = newPart.length();
                            for(int i = 0; i < j; i++) {
                                Object element = newPart.opt(i);
                                if(!existingList.contains(element)) {
                                    existingList.add(element);
                                }
                            }
                            array = CommonUtils.convertListToJSONArray(existingList);
                        }
        
                        json.put(key, array);
                        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MERGED SETTINGS IN DFILE.KEY {2}. DATA: {3}", new Object[]{authZuid, file_id, key, array});
                        updatedValue = array;
                    }
                }else{
                    // The same object is put into json and returned, so later changes to it show
                    // in both. It starts empty when nothing is stored under the key.
                    JSONObject valueObj = json.optJSONObject(key);
                    if(valueObj == null){valueObj = new JSONObject();}
                    updatedValue = valueObj;
                    if("COLORS".equals(key)) {
                        JSONArray zuids = new JSONArray(values);
                        userSettings = fileApi.getUserSettings(docBean.getOwnerZuidString(), docBean.getCurrentUserZuidString());
                        defaultColor = userSettings != null ? userSettings.optString("USER_COLOR", null) : null;
                        if(valueObj.optString(authZuid, null) == null){
                            if(defaultColor == null){
                                valueObj.put(authZuid, ZWCommonConstants.USERCOLORS.COLORS.get(0).get("color"));
                            }else{
                                valueObj.put(authZuid, defaultColor);
                            }
                        }
                        JSONObject collabUserSettings = null;
                        // This is read after the owner's entry may have been added, so the owner
                        // takes up a palette slot before any collaborator.
                        int start = valueObj.length();
                        int len = zuids.length();
                        for(int i = 0; i < len; i++) {
                            String zuid = zuids.optString(i);
                            // Empty zuids and users who already have a colour are skipped, so
                            // existing colours never change.
                            if(zuid != null && !zuid.equals("") && !valueObj.has(zuid)) {
                                collabUserSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getUserSettings(docBean.getOwnerZuidString(), zuid);
                                defaultColor = collabUserSettings.optString("USER_COLOR", null);
                                if(defaultColor == null){
                                    // Collaborators with no colour of their own get palette slots
                                    // in turn, starting after the entries already present. With 3
                                    // entries already set, the next two such users get slots 3 and
                                    // 4, wrapping modulo LENGTH.
                                    valueObj.put(zuid, ZWCommonConstants.USERCOLORS.COLORS.get( (start++) % ZWCommonConstants.USERCOLORS.LENGTH).get("color"));
                                }else{
                                    valueObj.put(zuid, defaultColor);
                                }
                            }
                        }
                    } else if("proofing".equals(key)) {
                        JSONObject newUserData = new JSONObject(values);
                        Iterator zuids = newUserData.keys();
                        JSONObject settings, configurations, userProofingData, userDocConfigurations;
                        while(zuids.hasNext()) {
                            String zuid = (String)zuids.next(); 
                            settings = newUserData.optJSONObject(zuid);
                            // Each zuid's entry must be an object holding a configurations object.
                            // Otherwise an exception aborts the whole update before anything is
                            // saved.
                            configurations = settings.optJSONObject("configurations");
                            userProofingData = valueObj.optJSONObject(zuid);
                            if(userProofingData == null) {
                                userProofingData = new JSONObject();
                            }
                            userDocConfigurations = userProofingData.optJSONObject("configurations");
                            if(userDocConfigurations == null) {
                                userDocConfigurations = new JSONObject();
                            }
                            Iterator configIterate = configurations.keys();
                            String configKey = "";
                            boolean value = false;
                            while(configIterate.hasNext()) {
                                configKey = (String)configIterate.next();
                                value = configurations.optBoolean(configKey);
                                // Only these listed flags are copied. Flags sent as non-booleans
                                // are stored as false.
                                if(configKey.equals("ignoreuppercase") || configKey.equals("ignoremixedcase") || configKey.equals("ignorenumbered") || configKey.equals("wordyphrases") || configKey.equals("rephrasablesentences") || configKey.equals("improperwordchoices") || configKey.equals("informalwriting") || configKey.equals("noninclusivelanguage")) {
                                    userDocConfigurations.put(configKey, value);
                                }
                                // specialdictionary is kept as a string, not as a flag.
                                if(configKey.equals("specialdictionary")){
                                    userDocConfigurations.put(configKey, configurations.optString(configKey));
                                } 

                            }
                            configIterate = settings.keys();
                            while(configIterate.hasNext()) {
                                configKey = (String)configIterate.next();
                                value = settings.optBoolean(configKey);
                                // Only sp and grammar are taken from the top level of a user's
                                // settings.
                                if(configKey.equals("sp") || configKey.equals("grammar")) {
                                    userProofingData.put(configKey, value);
                                }
                            }
                            userProofingData.put("configurations", userDocConfigurations);
                            valueObj.put(zuid, userProofingData);
                        }

                    } else if("LAST_CLOSED_TIME".equals(key) || "VERSION_DESC".equals(key)) {
                        // The value must be "key,value", and only the first two parts are used. A
                        // value with no comma throws, which ends the loop before the save at the
                        // end of the try.
                        String[] keys = values.split(",");
                        valueObj.put(keys[0], keys[1]);
                    } else if("MIGRATION_INFO".equals(key) || "PRINT_PREVIEW_INFO".equals(key)) {
                        // The value must be comma-separated "k:v" pairs, for example "a:1,b:2"
                        // gives {"a":"1","b":"2"}. A pair with no colon throws and aborts the
                        // update unsaved.
                        String[] info = values.split(",");
                        int j = info.length;
                        for(int i = 0; i < j; i++) {
                            String[] keys = info[i].split(":");
                            valueObj.put(keys[0], keys[1]);
                        }
                    } else if("CORRUPTED_VERSIONS_INFO".equals(key)) {
                        // A version string is added only once, and repeats are ignored.
                        JSONArray versionArr = valueObj.optJSONArray("CORRUPTED_VERSIONS");
                        if(versionArr == null) {
                            versionArr = new JSONArray();
                        }
                        if(values != null) {
                            boolean exist = false;
                            int j = versionArr.length();
                            for(int i = 0; i < j; i++) {
                                if(values.equals(versionArr.optString(i))) {
                                    exist = true;
                                    break;
                                }
                            }
                            if(!exist) {
                                versionArr.put(values);
                            }
                        }
                        valueObj.put("CORRUPTED_VERSIONS", versionArr);
                    } else if("version_zuids".equals(key)){
                        // The value is split on every colon and only the first two parts are kept,
                        // so "v1:123:x" stores v1 as "123".
                        String[] keys = values.split(":");
                        valueObj.put(keys[0], keys[1]);
                    } else if("IMPORT_USERNAME".equals(key) || "editor_mode".equals(key) || "zoomfactor".equals(key) || "pageview_type".equals(key) || "showNavigationPane".equals(key) || "pinNavigationPane".equals(key) || "bookmarkVisibility".equals(key) || "USERID_MAPPRING".equals(key) || "USERID_INFO".equals(key) || "user_closed_version".equals(key) || "hilites".equals(key) || "tc_view".equals(key)) {
                        JSONObject newValues = new JSONObject(values);
                        CommonUtils.updateJSONObj(valueObj, newValues);
                    }
                    json.put(key, valueObj);
                }
            }

            // The file is written once, after every key is applied. Any exception in the loop
            // skips this save, and the method still returns whatever value was set before the
            // failure.
            boolean isSaved = DocumentUtil.saveDocumentProperty(docBean, json, serviceName);
            LOGGER.log(Level.INFO, "Document property file save response: {0}", isSaved);

        } catch(Exception e) {
            LOGGER.log(Level.WARNING,"Exception updateDocumentSettings ", e);
        }
        // This is the value of the last key that set it. If no key sets it, the plain Object
        // created above is returned.
        return updatedValue;
    }
    
    public static String getLabelInfoFilePath(String docId) {
        // For docId "D1" this is "D1/label/labelinfo.json".
        return getLabelContentFolderPath(docId) + "labelinfo.json";
    }
    
    public static String getLabelContentFolderPath(String docId){
        return docId + "/label/";
    }
    
    public static boolean isLabelInfoFilePresent (String authorId, String docId, DocumentManagement documentManagement) throws Exception{
        try {
            String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
            String labelFilePath = DocumentUtil.getLabelInfoFilePath(docId);
            return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isDFileExist(authorId, docId, serviceName, labelFilePath);
        } catch (Exception e) {
            // Any error while checking counts as the file being absent.
            LOGGER.log(Level.INFO, "Exception in identifying if it's Label Resource for authorId::{0} DocId::{1}", new Object[]{authorId, docId});
        }
       return false;
    }
    
}
