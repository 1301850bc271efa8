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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers for a document's property file, images and label info.
 */
public abstract class DocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

    /**
     * Any failure, including the cache update, is logged and returns null; the declared exception
     * is never thrown from here.
     */
    public static byte[] getFileImageAsBytes(ZWFileImageInfo imgInfo, DocumentManagement documentManagement, Boolean isCompressedBytesNeeded) throws Exception {
        byte[] imgBytes = null;
        String imageURL = null;
        try {
            imageURL = imgInfo.getImageUrl();
            ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            DocsTeamIdHandler.updateZFSSpaceIdCache(imgInfo.getZid(),imgInfo.getFileId(),imgInfo.getZid());
            return zfAPI.getFileImageContent(imgInfo.getZid(), imgInfo.getFileId(), imageURL, isCompressedBytesNeeded);
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "Error while getting image content for imgurl:" + imageURL, exp);
            return imgBytes;
        }
    }

    /**
     * Returns the opened users that still hold a permission on the resource; any failure yields an
     * empty list.
     */
    public static List<String> getDocOpenedUsers(DocumentDetailsBean docBean) {
        ArrayList<String> userList = new ArrayList<>();
        try {
            JSONObject documentProperties = getDocumentProperty(docBean);
            JSONArray documentOpenedUsers = documentProperties.optJSONArray("DOCUMENT_OPENED_USERS");
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
            if (documentOpenedUsers == null) {
                return userList;
            }

            JSONArray newDocumentOpenedUsers = new JSONArray();
            documentOpenedUsers.forEach((obj) -> {
                // The cast sits outside the inner try, so a non-string entry ends the loop and the
                // method returns an empty list.
                String zuid = (String) obj;
                try {
                    int permission = documentMgmtApi.getAllPermissions(zuid, docBean.getResourceId());
                    // Users whose permission lookup fails or returns 0 or less are dropped.
                    if (permission > 0) {
                        newDocumentOpenedUsers.put(zuid);
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception in getting permission info", e);
                }
            });
            LOGGER.log(Level.INFO, "DDEBUG::: 11.Open user permission checked: {0}", newDocumentOpenedUsers);
            return CommonUtils.convertJSONArrayToList(newDocumentOpenedUsers);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "ZUID:  DOCID: " + docBean.getDocumentId() + "EXCEPTION IN DOCUMENT OPENED USERS Exception: ", ex);
            LOGGER.log(Level.INFO, " DOCID:{0} DOCUMENT OPENED USERS {1}", new Object[]{docBean.getDocumentId(), userList});
            return userList;
        }

    }

    public static ArrayList getDocumentsForAPI(String zuidStr, int start, int limit, String serviceType, String fileScope, String orderByColumn, boolean isAsc, HttpServletRequest httpReq) throws Exception {
        List<Integer> resourceTypes = new ArrayList<Integer>();
        resourceTypes.add(WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE);
        resourceTypes.add(WriterConstants.RESOURCE_TYPE.DOCUMENT_NON_NATIVE);
        DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String libId = documentMgmtApi.getDefaultLibraryID(zuidStr);
        ArrayList<JSONObject> vec = new ArrayList<JSONObject>();
        ZWProductInfo productInfo = documentMgmtApi.getProductInfo(httpReq);
        String str = documentMgmtApi.getResourceJsonsWithParent(zuidStr, "0", resourceTypes, WriterConstants.ZFSNG.SERVICETYPE_WRITER, WriterConstants.RESOURCE_STATUS.ACTIVE, -1, libId, "CREATED_TIME", true, 0, 100, productInfo);
        if (str != null) {
            // Parsing happens before the try, so malformed text propagates to the caller instead
            // of being logged.
            JSONArray ja = new JSONArray(str);
            try {
                if (ja != null && ja.length() > 0) {
                    // An exception on any resource stops the loop; entries collected before it are
                    // still returned.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject fInfo = ja.optJSONObject(i);
                        String rid = fInfo.optString("resource_id");
                        String topVer = documentMgmtApi.getTopVersion(zuidStr, rid);
                        double topVersion = 0;
                        if (topVer != null) {
                            topVersion = new Double(documentMgmtApi.getTopVersion(zuidStr, rid)).doubleValue();
                        }
                        // Resources with no version, or with a null top version, are left out of
                        // the list.
                        if (topVersion == 0) {
                            LOGGER.log(Level.INFO, "Version Not Created for this ResourceID " + rid);
                        } else {
                            ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
                            String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);
                            DocumentDetailsBean userBean = new DocumentDetailsBean(resourceInfo.getCreator(), zuidStr, docId, rid, 1, documentManagement);
                            JSONObject jobj = getDocInfoObjectZFSNG(userBean, resourceInfo, httpReq);
                            if (jobj != null) {
                                vec.add(jobj);
                            }
                        }

                    }
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in getting document list ", e);
            }
        } else {
            LOGGER.info("Null List");
        }
        return vec;
    }

    /**
     * Returns the new image URL, or null when no image info is found or any step fails. The copy
     * is stored as "name.ext" under userBean's document.
     */
    public static String copyImage(String imageUrl, DocumentDetailsBean userBean, DocumentDetailsBean oldBean) {
        String newImageUrl = null;
        String ext = null;
        String imgname = null;

        byte[] imgbytes = null;
        try {
            imageUrl = getImageIdFromUrl(imageUrl);
            ZWFileImageInfo imgInfo = getImageInfo(imageUrl, oldBean);
            if (imgInfo != null) {
                ext = imgInfo.getExtension();
                imgname = imgInfo.getImageName();
                imgbytes = getFileImageAsBytes(imgInfo, userBean.getDocumentManagement(), false);
                newImageUrl = storeImage(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getResourceId(), imgname + "." + ext, imgbytes, userBean.getDocumentManagement());
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in copyImae", e);
        }

        return newImageUrl;
    }

    /**
     * Strips one leading viewer prefix: "image.do?imgurl=abc" gives "abc". Any other text is
     * returned as is, and null input throws.
     */
    public static String getImageIdFromUrl(String imageUrl) {
        String img = "image.do?imgurl=";
        String remoteImg = "remoteImage.do?imgurl=";
        if (imageUrl.startsWith(img)) {
            imageUrl = imageUrl.substring(img.length());
        } else if (imageUrl.startsWith(remoteImg)) {
            imageUrl = imageUrl.substring(remoteImg.length());
        }
        return imageUrl;
    }

    public static JSONObject getDocumentProperty(DocumentDetailsBean docBean) throws Exception {
        LOGGER.log(Level.INFO, "DDEBUG:: 1.Get document property for rid: {0}", docBean.getResourceId());
        String authorId = docBean.getOwnerZuidString();
        String docId = docBean.getDocumentId();
        String serviceName = DocumentUtil.getServiceName(authorId, docId, docBean.getDocumentManagement());

        // This file name must match the one saveDocumentProperty writes.
        JSONObject json = DocumentUtil.getDFileContent(docBean, serviceName, docId + "_COLOR_VERDESC");
        if (json == null) {
            json = new JSONObject();
            // A missing file starts as an empty object stamped with the latest migration version.
            json.put("mig_ver", DocumentPropertiesMigration.getLatestMigrationVersion());
            LOGGER.log(Level.INFO, "Json file null so latest migration version updated: ");
        }

        Map colors = ZWRedisFactory.getInstance().getDocumentPool().getMap(RedisKeys.forColors(docBean.getResourceId()));
        JSONObject redisColors = new JSONObject(colors);
        // names() is null for an empty object.
        JSONArray redisNames = redisColors.names() != null ? redisColors.names() : new JSONArray();

        redisNames.toList();
        // optString returns the JSON text of a nested object, so COLORS parses whether it is
        // stored as an object or as a string.
        JSONObject propertyFileColors = new JSONObject(json.optString("COLORS", "{}"));

        CommonUtils.mergeJSONObjects(propertyFileColors, redisColors);

        json.put("COLORS", propertyFileColors);

        JSONArray propertyOpenedUsers = json.optJSONArray("DOCUMENT_OPENED_USERS");
        LOGGER.log(Level.INFO, "Property file opened users: {0}", propertyOpenedUsers);
        if (propertyOpenedUsers == null) {
            propertyOpenedUsers = new JSONArray();
        }
        List<String> redisOpenedUsers = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forDocOpenedUsers(docBean.getResourceId()));
        if(redisOpenedUsers != null && redisOpenedUsers.size() > 0) {
            CommonUtils.mergeJSONArrayWithoutOverlap(propertyOpenedUsers, new JSONArray(redisOpenedUsers));
        }
        LOGGER.log(Level.INFO, "Merged opened users: {0}", propertyOpenedUsers);
        json.put("DOCUMENT_OPENED_USERS", propertyOpenedUsers);
        MigrationBaseClass migration = new DocumentPropertiesMigration();
        // Migration runs last, on the merged object, and its result replaces json.
        json = migration.handleMigration(docBean, json);
        return json;
    }

    public static Object updateDocumentProperty(DocumentDetailsBean docBean, JSONObject data) throws Exception {
        String authZuid = docBean.getOwnerZuidString();
        String file_id = docBean.getDocumentId();
        DocumentManagement documentManagement = docBean.getDocumentManagement();
        String serviceName = DocumentUtil.getServiceName(authZuid, file_id, documentManagement);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATE DOCUMENT SETTINGS CALLED. DATA: {2}", new Object[]{authZuid, file_id, data});
        // Reading through getDocumentProperty means the saved file will include the Redis merges
        // and the migration applied there.
        JSONObject json = getDocumentProperty(docBean);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT SETTINGS IN DFILE BEFORE UPDATION. DATA: {2}", new Object[]{authZuid, file_id, json});

        // Empty or null data returns the current merged properties and writes nothing.
        if (data == null || data.length() == 0) {
            return json;
        }
        Object updatedValue = new Object();
        // Every key is applied to the in-memory json before the single save. An exception from any
        // key skips the save, so nothing from this call is written, and the caller gets whatever
        // updatedValue held at that point.
        try {
            JSONObject valueObj;
            ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
            Iterator iterate = data.keys();
            while (iterate.hasNext()) {
                String key = (String) iterate.next();
                String values = data.optString(key);
                // Only these keys are merged into an existing sub-object. Keys other than these,
                // the two lists and transliterationsettings are ignored.
                if ("COLORS".equals(key) || "proofing".equals(key) || "LAST_CLOSED_TIME".equals(key) || "VERSION_DESC".equals(key) || "MIGRATION_INFO".equals(key) || "version_zuids".equals(key) || "IMPORT_USERNAME".equals(key) || "zoomfactor".equals(key) || "pageview_type".equals(key) || "editor_mode".equals(key) || "showNavigationPane".equals(key) || "pinNavigationPane".equals(key) || "bookmarkVisibility".equals(key) || "USERID_INFO".equals(key) || "USERID_MAPPRING".equals(key) || "user_closed_version".equals(key)|| "hilites".equals(key) || "tc_view".equals(key)) {
                    valueObj = json.optJSONObject(key);
                    if(valueObj == null){
                        valueObj = new JSONObject();
                    }
                    // The returned value is the merged value of the last handled key, in the key
                    // order of data.
                    updatedValue = valueObj;
                    if ("COLORS".equals(key)) {
                        JSONArray zuids = new JSONArray(values);
                        JSONObject userSettings = fileApi.getUserSettings(docBean.getCurrentUserZuidString());
                        String defaultColor = userSettings != null ? userSettings.optString("USER_COLOR", null) : null;
                        // The owner gets a color before any collaborator, so the palette index
                        // below counts the owner's entry.
                        if (valueObj.optString(authZuid, null) == null) {
                            /*
                             * If the owner has no color yet, use the current user's color or else the first default color
                             */
                            if (defaultColor == null) {
                                valueObj.put(authZuid, ZWCommonConstants.USERCOLORS.COLORS.get(0).get("color"));
                            } else {
                                valueObj.put(authZuid, defaultColor);
                            }
                        }

                        // The palette index for collaborators without their own color starts at
                        // the number of colors already assigned, owner included. It advances only
                        // when a palette color is used. With 3 existing entries, the next two such
                        // users get COLORS[3] and COLORS[4]; if LENGTH were 8, index 10 would wrap
                        // to COLORS[2].
                        int start = valueObj.length();
                        int len = zuids.length();

                        for (int i = 0; i < len; i++) {
                            String zuid = zuids.optString(i);
                            // Empty ids and users who already have a color are skipped, so
                            // existing colors are never replaced and a repeated id is colored
                            // once.
                            if (zuid != null && !zuid.equals("") && !valueObj.has(zuid)) {
                                JSONObject collabUserSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getUserSettings(zuid);
                                // A null settings object here throws and aborts the whole update.
                                defaultColor = collabUserSettings.optString("USER_COLOR", null);
                                if (defaultColor == null) {
                                    valueObj.put(zuid, ZWCommonConstants.USERCOLORS.COLORS.get(start++ % ZWCommonConstants.USERCOLORS.LENGTH).get("color"));
                                } else {
                                    valueObj.put(zuid, defaultColor);
                                }
                            }
                        }
                    } else if ("proofing".equals(key)) {
                        JSONObject newUserData = new JSONObject(values);
                        Iterator zuids = newUserData.keys();
                        while (zuids.hasNext()) {
                            String zuid = (String) zuids.next();
                            JSONObject settings = newUserData.optJSONObject(zuid);
                            // Each user entry must carry a configurations object; without it the
                            // iteration below throws and aborts the update.
                            JSONObject configurations = settings.optJSONObject("configurations");
                            JSONObject userProofingData = valueObj.optJSONObject(zuid);
                            if (userProofingData == null) {
                                userProofingData = new JSONObject();
                            }
                            JSONObject userDocConfigurations = userProofingData.optJSONObject("configurations");
                            if (userDocConfigurations == null) {
                                userDocConfigurations = new JSONObject();
                            }

                            Iterator configIterate = configurations.keys();
                            String configKey = "";
                            boolean value = false;
                            while (configIterate.hasNext()) {
                                configKey = (String) configIterate.next();
                                // optBoolean yields false for missing or non-boolean values. Only
                                // the listed configuration keys are copied; others are dropped.
                                value = configurations.optBoolean(configKey);
                                if (configKey.equals("ignoreuppercase") || configKey.equals("ignoremixedcase") || configKey.equals("ignorenumbered") || configKey.equals("wordyphrases") || configKey.equals("rephrasablesentences") || configKey.equals("improperwordchoices") || configKey.equals("informalwriting") || configKey.equals("noninclusivelanguage")) {
                                    userDocConfigurations.put(configKey, value);
                                }
                            }
                            configIterate = settings.keys();
                            while (configIterate.hasNext()) {
                                configKey = (String) configIterate.next();
                                value = settings.optBoolean(configKey);
                                // Only sp and grammar are copied to the user's top-level proofing
                                // entry.
                                if (configKey.equals("sp") || configKey.equals("grammar")) {
                                    userProofingData.put(configKey, value);
                                }
                            }
                            // Stored configurations keep earlier keys that this request does not
                            // mention.
                            userProofingData.put("configurations", userDocConfigurations);
                            valueObj.put(zuid, userProofingData);
                        }
                    } else if ("LAST_CLOSED_TIME".equals(key) || "VERSION_DESC".equals(key)) {
                        // The value must be "key,value": "v3,Draft" puts {"v3":"Draft"}. Text
                        // without a comma throws and aborts the whole update; parts after a second
                        // comma are dropped.
                        String[] keys = values.split(",");
                        valueObj.put(keys[0], keys[1]);
                    } else if ("MIGRATION_INFO".equals(key) || "PRINT_PREVIEW_INFO".equals(key)) {
                        // The value is comma-separated "k:v" pairs: "a:1,b:2" puts
                        // {"a":"1","b":"2"}. A pair without a colon throws and aborts the update.
                        String[] info = values.split(",");
                        for (int i = 0, j = info.length; i < j; i++) {
                            String[] keys = info[i].split(":");
                            valueObj.put(keys[0], keys[1]);
                        }
                    } else if ("CORRUPTED_VERSIONS_INFO".equals(key)) {
                        JSONArray versionArr = valueObj.optJSONArray("CORRUPTED_VERSIONS");
                        if (versionArr == null) {
                            versionArr = new JSONArray();
                        }
                        if (values != null) {
                            boolean exist = false;
                            for (int i = 0, j = versionArr.length(); i < j; i++) {
                                if (values.equals(versionArr.optString(i))) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (exist == false) {
                                versionArr.put(values);
                            }
                        }
                        valueObj.put("CORRUPTED_VERSIONS", versionArr);

                    } else if ("version_zuids".equals(key)) {
                        // The value must be "k:v"; anything after a second colon is dropped, and
                        // text without a colon aborts the update.
                        String keys[] = values.split(":");
                        valueObj.put(keys[0], keys[1]);
                    } else if ("IMPORT_USERNAME".equals(key) || "editor_mode".equals(key) || "zoomfactor".equals(key) || "pageview_type".equals(key) || "showNavigationPane".equals(key) || "pinNavigationPane".equals(key) || "bookmarkVisibility".equals(key) || "USERID_MAPPRING".equals(key) ||"USERID_INFO".equals(key) || "user_closed_version".equals(key) || "hilites".equals(key)  || "tc_view".equals(key)) {
                        JSONObject newValues = new JSONObject(values);
                        CommonUtils.updateJSONObj(valueObj, newValues);

                    }
                    json.put(key, valueObj);
                } else if ("PARTICIPANTS".equals(key) || "DOCUMENT_OPENED_USERS".equals(key)) {     /* for each participant and document opened users */

                    JSONArray array = json.optJSONArray(key);
                    if (array == null) {
                        array = new JSONArray();
                    }
                    if (values != null) {
                        JSONArray newPart = new JSONArray(values);


                        // New entries are appended after existing ones in request order, skipping
                        // any already present. Comparison uses equals, so the string "5" and the
                        // number 5 are distinct.
                        List existingList = CommonUtils.convertJSONArrayToList(array);
                        for (int i = 0, j = newPart.length(); i < j; i++) {
                            Object element = newPart.opt(i);
                            if (!existingList.contains(element)) {
                                existingList.add(element);
                            }
                        }

                        array = CommonUtils.convertListToJSONArray(existingList);

                    }

                    json.put(key, array);
                    LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MERGED SETTINGS IN DFILE.KEY {2}. DATA: {3}", new Object[]{authZuid, file_id, key, array});
                    updatedValue = array;
                } else if ("transliterationsettings".equals(key)) {
                    JSONObject newValues = new JSONObject(values);
                    // Replaces the stored value wholesale rather than merging, and leaves the
                    // returned value unchanged.
                    json.put(key, newValues);
                }
            }
            
            // The whole merged property object is written back, including the Redis colors and
            // opened users that getDocumentProperty read in.
            boolean isSaved = saveDocumentProperty(docBean, json, serviceName);
            LOGGER.log(Level.INFO, "Document property file save response: {0}", isSaved);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception updateDocumentSettings ", e);
        }

        return updatedValue;
    }

    /**
     * For docId "d1" the path is "d1/label/labelinfo.json".
     */
    public static String getLabelInfoFilePath(String docId) {
        return getLabelContentFolderPath(docId) + "labelinfo.json";
    }

    public static String getLabelContentFolderPath(String docId) {
        return docId + "/label/";
    }

    /**
     * Any failure is reported as false, the same as an absent file.
     */
    public static boolean isLabelInfoFilePresent(String authorId,String docId, DocumentManagement documentManagement) throws Exception {
        try {
            String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
            String labelFilePath = DocumentUtil.getLabelInfoFilePath(docId);
            return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isDFileExist(authorId, docId, serviceName, labelFilePath);
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in identifying if it's Label Resource for authorId::{0} DocId::{1}", new Object[]{authorId,docId});
            return false;
        }
    }

    public static boolean saveLabelInfo(String authorId, String docId, JSONObject labelInfo, DocumentManagement documentManagement) throws Exception {
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  SAVE LABEL INFO CALLED ", new Object[]{authorId, docId});
        String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
        String labelFilePath = DocumentUtil.getLabelInfoFilePath(docId);
        boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName, labelFilePath, labelInfo.toString().getBytes(), true);
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  LABEL INFO SAVE RESPONSE:{2} ", new Object[]{authorId, docId, saveRes});
        return saveRes;
    }

    /**
     * Returns null when the file cannot be read or any step fails.
     */
    public static JSONObject getLabelInfo(DocumentDetailsBean docDetailsBean) throws Exception {
        JSONObject labelInfoFile = null;
        String ownerId = null, docId = null;
        try {
            ownerId = docDetailsBean.getOwnerZuidString();
            docId = docDetailsBean.getDocumentId();
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  GET LABEL CONTENT CALLED.", new Object[]{ownerId, docId});
            String labelInfoPath = DocumentUtil.getLabelInfoFilePath(docId);
            String serviceName = DocumentUtil.getServiceName(ownerId, docId, docDetailsBean.getDocumentManagement());
            labelInfoFile = DocumentUtil.getDFileContent(docDetailsBean, serviceName, labelInfoPath);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting Label Info for AuthorId::{0} DocId::{1}", new Object[]{ownerId,docId});
        }
        return labelInfoFile;
    }

    /**
     * Returns false instead of throwing when the write fails. The file name matches the one
     * getDocumentProperty reads.
     */
    public static boolean saveDocumentProperty(DocumentDetailsBean docBean,JSONObject propertyData, String serviceName) {
        LOGGER.log(Level.INFO, "Save document property called for rid: {0}, zuid: {1}", new Object[]{docBean.getResourceId(), docBean.getCurrentUserZuidString()});
        boolean isSaved = false;
        try {
            isSaved = ZWApiFactory.getInstance().getZWFileApi(docBean).addDFile(docBean.getOwnerZuidString(), docBean.getDocumentId(), serviceName, docBean.getDocumentId() + "_COLOR_VERDESC", propertyData.toString().getBytes(), true);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in saving document property file ", e);
        }
        return isSaved;
    }

    /**
     * Mutates fileContent in place, and only when defaults has a language.
     */
    public static void updateDocumentDefaults(JSONObject fileContent) {
        try {
            JSONObject defaults = fileContent.optJSONObject("defaults");
            if (defaults != null && defaults.has("language")) {
                defaults.put("languagedetails", LocaleUtil.getLanguageDetails(defaults.getString("language")));
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in updateDocumentDefaults ", ex);
        }  
    }

}
