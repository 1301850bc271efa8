/*
 * Moves a user's old quick text entries, kept together as one JSON stored file, into a content
 * library, and stores and reads thumbnails for library resources. checkDfileAndMigrate reads the
 * per-user store and gets a library through createLibrary. It then passes the parsed JSON to
 * migrateQuicktextToContentLibrary, which uploads each entry's HTML as an attachment after
 * convertImagesToBase64 inlines its images. A thumbnail is then written under the new resource id
 * by addImageInDfile, and the entry is removed through deleteQuickTextDFile. Thumbnail file names
 * are a zuid or org id prefix, an underscore and the resource id; addImageInDfile and getThumbnail
 * must build the same name for a thumbnail to be found again.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWImageLibraryApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;

import java.util.Base64;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.w3c.dom.NodeList;
import org.w3c.dom.html.HTMLElement;

public class ContentLibraryUtil {
    private static final Logger LOGGER = Logger.getLogger(AdminSettingsUtil.class.getName());

    /**
     * Returns the id of the content library the quick text went into. It returns an empty string
     * when the user has no quick text store, when the store parses to an empty object, or when
     * createLibrary reports a false status. It throws if the store cannot be read or is not valid
     * JSON.
     */
    public static String checkDfileAndMigrate(String zuid, ZWFileApi zwDFileApi, ZWDocumentManagementApi documentMgmtApi, String teamId) throws Exception {

        // One store per user, named from the zuid: zuid "123" gives "123_AutoTextDocument".
        // deleteQuickTextDFile rebuilds the same name, so the two must stay in step.
        String autoDocName = zuid + "_AutoTextDocument";
        boolean isDFileExist = zwDFileApi.isDFileExist(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
        if (!isDFileExist) {
            return "";
        }
        JSONObject autoTxtObj = new JSONObject();
        /* ZFS DFILE CHECK ENDS */
        byte[] autoTxtBytes = zwDFileApi.getDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
        // The bytes are decoded with the platform default charset.
        String finalCont = new String(autoTxtBytes);
        /* GETTING THE QUICK TEXT PARTS FROM DFILE */
        autoTxtObj = new JSONObject(finalCont);

        if (autoTxtObj.length() > 0) {
            // "mylib" and "content" are keys into the library kind and type maps used by
            // createLibrary, which returns an existing library's lookup response before it tries
            // to create one.
            JSONObject libraryInfo = createLibrary(documentMgmtApi, zuid, teamId, "mylib", "content");
            if (!libraryInfo.optBoolean("status")) {
                return "";
            }
            JSONObject libInfoObj = libraryInfo.optJSONObject("library_info");
            // The id is read from a nested library_info object when present, else from library_id.
            // An empty id skips migration but is still returned as the result.
            String libraryId = libInfoObj != null ? libInfoObj.getString("id") : libraryInfo.optString("library_id", "");
            if (libraryId != null && !libraryId.isEmpty()) {
                migrateQuicktextToContentLibrary(zuid, zwDFileApi, documentMgmtApi, libraryId, autoTxtObj);
            }
            return libraryId;
        }
        return ""; // Return empty libraryId if autoTxtObj is empty
    }
    /**
     * Each key is handled in its own try, so a failing entry is logged and the loop moves on.
     * Values that are not JSON objects are skipped, and entries whose HTML is empty are left in
     * the store. An entry is removed from the store only after its upload reports SUCCESS, so
     * failed entries remain for a later run.
     */
    public static void migrateQuicktextToContentLibrary(String zuid, ZWFileApi zwDFileApi, ZWDocumentManagementApi documentMgmtApi, String libraryId, JSONObject autoTxtObj) throws Exception {
        LOGGER.log(Level.INFO, "Old Quick Text To be Migrated :::: {0}", new Object[] { autoTxtObj.length() });
        Iterator<?> autoTxtIterator = autoTxtObj.keys();
        while (autoTxtIterator.hasNext()) {
            try {
                String key = (String) autoTxtIterator.next();
                JSONObject curAutoTxtObj = autoTxtObj.optJSONObject(key);
                LOGGER.log(Level.INFO, "Old quick text id :::: {0}", new Object[] { key });
                if (curAutoTxtObj == null) {
                    continue;
                }
                autoTxtObj.put(key, curAutoTxtObj);
                // getString throws when "content" is missing; the outer catch logs it and goes on
                // to the next key.
                String html = convertImagesToBase64(curAutoTxtObj.getString("content"), zuid);
                // optString gives an empty string when "imageid" is absent, which skips the
                // thumbnail step below.
                String imageId = curAutoTxtObj.optString("imageid");

                if (!html.isEmpty()) {
                    // Creating attachment for the quick text
                    ZWAttachment attachment = new ZWAttachment(
                            CommonUtils.generateRandomString(),
                            curAutoTxtObj.getString("name"),
                            "html",
                            html.getBytes()
                    );
                    JSONObject uploadFileRes = documentMgmtApi.uploadFile(zuid, zuid, libraryId, attachment);
                    // The status is compared without regard to case; a missing status or any other
                    // value counts as a failed migration, and the entry is kept.
                    if (uploadFileRes.has("status") && uploadFileRes.optString("status").equalsIgnoreCase("SUCCESS")) {
                        LOGGER.log(Level.INFO, "AUTOTEXT {0} -> migrated -> RESOURCE ID ---> {1}", new Object[] { key, uploadFileRes.optString("rid") });
                        // ADDING THUMBNAIL TO ZFS KEYED BY RESOURCE ID
                        if (!imageId.isEmpty() && imageId != null) {
                            // A thumbnail failure is caught here on its own, so the entry is still
                            // deleted from the store afterwards.
                            try {
                                byte[] imageBytes = getImageFromImageLib(imageId, zuid);
                                // A null org id makes the name zuid + "_" + resource id, the same
                                // default name getThumbnail reads for resources in the user's own
                                // library.
                                addImageInDfile(zwDFileApi, uploadFileRes.optString("rid"), zuid, imageBytes,null);
                            } catch (Exception e) {
                                LOGGER.log(Level.WARNING, " EXCEPTION WHILE ADDING QUICK PARTS THUMBNAIL TO DFILE", e);
                            }
                        }
                        // This re-reads and rewrites the whole store for each migrated key,
                        // instead of using autoTxtObj. It also deletes the entry's image and its
                        // embedded autotext images from the image library; the uploaded HTML
                        // already holds those images inline as data URIs.
                        JSONObject deleteResponse = deleteQuickTextDFile(key, zuid, zwDFileApi);
                        // deleteQuickTextDFile always puts a boolean "status", so getBoolean does
                        // not throw here.
                        if (deleteResponse.getBoolean("status")) {
                            LOGGER.log(Level.INFO, "Deleted autotext :: {0}", new Object[] { key });

                        }
                    } else {
                        LOGGER.log(Level.WARNING, "MIGRATION FAILED FOR AUTOTXT ID : {0} , ZUID : {1} ", new java.lang.Object[] { key, zuid });
                    }
                }

            } catch (Exception e) {
                LOGGER.log(Level.WARNING, " EXCEPTION WHILE MIGRATING AUTOTEXT ", e);
            }
        }
    }

    /**
     * Returns the parsed store with a "status" field added, which is true only when every step up
     * to and including the rewrite succeeded. If the key is absent, optJSONObject gives null and
     * the has call throws. Any exception leaves the store unwritten and returns whatever was
     * parsed so far, possibly an empty object, with status false.
     */
    public static JSONObject deleteQuickTextDFile(String autoTxtName, String zuid, ZWFileApi zwDFileApi) {
        boolean isAutoTextDeleted = false;
        JSONObject autoTxtObj = new JSONObject();
        try {
            String autoDocName = zuid + "_AutoTextDocument";
            byte[] autoTxtBytes = zwDFileApi.getDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
            String finalCont = new String(autoTxtBytes);
            autoTxtObj = new JSONObject(finalCont);
            JSONObject toBeDeletedObj = autoTxtObj.optJSONObject(autoTxtName);
            if (toBeDeletedObj.has("imageid")) {
                String imageId = toBeDeletedObj.optString("imageid");
                // The result of deleteImageFromLibrary is ignored, so a failed image deletion does
                // not stop the entry from being removed.
                deleteImageFromLibrary(zuid, imageId);
            }
            deleteQTContentImages(toBeDeletedObj.optString("content"));
            autoTxtObj.remove(autoTxtName);

            //increment instrument for deletion of autoText.
            ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("AutoText.delete", 1L);

            // The store is replaced whole by the object without the removed key.
            zwDFileApi.addDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName, autoTxtObj.toString().getBytes());
            isAutoTextDeleted = true;
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, " EXCEPTION IN COPY OPERATION ", ex);
        }

        autoTxtObj.put("status", isAutoTextDeleted);
        return autoTxtObj;
    }
    /**
     * Makes at most four calls, one first try and up to three retries, and stops at the first
     * true. An exception ends the attempts early. The finally block logs the final outcome either
     * way. Callers pass an image id as the imageUrl argument.
     */
    private static boolean deleteImageFromLibrary(String ownerZuid, String imageUrl) {
        boolean isDeleted = false;
        try {
            ZWImageLibraryApi zwImgLib = ZWApiFactory.getInstance().getZWImageLibraryApi();
            isDeleted = zwImgLib.deleteImage(ownerZuid, imageUrl);
            // retry 3 times to delete
            if (!isDeleted) {
                for (int j = 0; j < 3; j++) {
                    isDeleted = zwImgLib.deleteImage(ownerZuid, imageUrl);
                    if (isDeleted) {
                        break;
                    }
                }
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception while deleting Quicktext Image from Image Library");
        }
        finally {
            if (!isDeleted) {
                LOGGER.log(Level.WARNING, "unable to delete Quicktext content IMAGE for IMG ID {0} === > ZUID : {1}",  new Object[] { imageUrl, ownerZuid });
            } else {
                LOGGER.log(Level.INFO, "Image deleted successfully for the IMAGE URL ===> {0}", new Object[] { imageUrl });
            }
        }
        return isDeleted;
    }
    /**
     * Deletes from the image library each img whose src contains "autotext/image", using the last
     * path segment as the id. Each image has its own try, so one failure does not stop the rest.
     * It returns true whatever happens.
     */
    private static boolean deleteQTContentImages(String htmlCont) {
        try {
            HTMLDocumentImpl htmlDoc = com.zoho.writer.lib.conversion.util.HTMLParserUtil.parseDOM(htmlCont);
            NodeList images = htmlDoc.getElementsByTagName("img");
            int len = images.getLength();
            // The owner comes from UserUtils.getZUID() rather than from a zuid argument, since
            // none is passed in.
            String owner =  UserUtils.getZUID();
            for (int i = 0; i < len; i++) {
                try {
                    HTMLElement imageDom = (HTMLElement) images.item(i);
                    String srcAttr = imageDom.getAttribute("src");
                    if (srcAttr != null && srcAttr.length() != 0 && srcAttr.indexOf("autotext/image") != -1) {
                        String imgId = com.zoho.writer.lib.conversion.util.FileUtil.getFileNameFromFilePath(srcAttr);
                        deleteImageFromLibrary(owner, imgId);
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, " Excpetion while processing image ::: {0}", new Object[] { e });
                }
            }
            htmlCont = com.zoho.writer.lib.conversion.util.HTMLParserUtil.DOMToString(htmlDoc);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, " Excpetion while processing image from autotext html content EXCEPTION ::: {0}", new Object[] { e });
        }
        return true;
    }

    /**
     * Replaces the src of each quoted img tag with a data URI built from the image library bytes,
     * using the last path segment as the id; src "/a/autotext/image/abc" gives id "abc". Tags that
     * already hold data URIs, and tags whose fetch fails, are copied unchanged. The MIME type is
     * always written as image/png.
     */
    public static String convertImagesToBase64(String html,String zuid) {
        // Regular expression to match <img ...> tags and their src attributes
        String imgTagRegex = "<img\\s+[^>]*src=[\"']([^\"']+)[\"'][^>]*>";
        Pattern pattern = Pattern.compile(imgTagRegex, Pattern.CASE_INSENSITIVE);
        Matcher preCheck = pattern.matcher(html);
        // A first pass on a separate matcher returns the input as it is when no img tag matches.
        if (!preCheck.find()) {
            return html; // return original html if no matches
        }
        // Use the same pattern for actual replacement
        Matcher matcher = pattern.matcher(html);
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            String imageUrl = matcher.group(1);
            // Skip if already a data URL
            if (imageUrl.startsWith("data:")) {
                // quoteReplacement is needed because tag text may hold '$' or '\', which
                // appendReplacement would otherwise read as group references.
                matcher.appendReplacement(result, Matcher.quoteReplacement(matcher.group(0)));
                continue;
            }

            try {
                String imageId = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
                // getImageFromImageLib returns null instead of throwing. The encoder then throws a
                // NullPointerException, and the catch below keeps the original tag.
                byte[] imageBytes = getImageFromImageLib(imageId,zuid);


                // Convert to Base64
                String base64 = Base64.getEncoder().encodeToString(imageBytes);
                String dataUri = "data:image/png;base64," + base64;

                // Replace original src with the Base64 data URI
                String newImgTag = matcher.group(0).replace(imageUrl, dataUri);
                matcher.appendReplacement(result, Matcher.quoteReplacement(newImgTag));

            } catch (Exception e) {
                LOGGER.log(Level.WARNING, " Excpetion while converting image to base64 url :::  {0} EXCEPTION ::: {1}", new Object[]{imageUrl, e});
                // Keep original tag if conversion fails
                matcher.appendReplacement(result, Matcher.quoteReplacement(matcher.group(0)));
            }
        }

        // Copies the text after the last matched tag.
        matcher.appendTail(result);
        return result.toString();
    }


    /**
     * Writes the bytes under prefix + "_" + resourceId, where the prefix is orgId when it is
     * non-empty and zuid otherwise; zuid "7" with rid "r1" gives "7_r1", and org "o9" gives
     * "o9_r1". When the file is missing, or exists but cannot be read, it is written and
     * registered under "autotxt" settings. The final write runs on every path, so an existing
     * thumbnail is replaced.
     */
    public static void addImageInDfile(ZWFileApi zwDFileApi,String resourceId,String zuid,byte[] imageBytes,String orgId) throws Exception {
        String autoDocName = zuid + "_" + resourceId;
        if(orgId != null && orgId.length() > 0 ) {
            autoDocName = orgId + "_" + resourceId;
        }
        boolean isDFileExist = zwDFileApi.isDFileExist(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
        if (!isDFileExist) {
            zwDFileApi.addDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName, imageBytes);
            zwDFileApi.addSettings(zuid, "autotxt", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
        } else {
            try {
                // The read only tests whether the file is readable; its bytes are discarded.
                zwDFileApi.getDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
            } catch (Exception e) {
                zwDFileApi.addDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName, imageBytes);
                zwDFileApi.addSettings(zuid, "autotxt", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
            }
        }
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("AutoText.insert", 1L);
        zwDFileApi.addDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName, imageBytes);
    }

    /**
     * Returns null instead of throwing when the factory or the read fails; callers must handle a
     * null result.
     */
    public static byte[] getImageFromImageLib(String imageId,String curUsrZuid) throws Exception {
        byte[] previewImage = null;
        try {
            ZWImageLibraryApi zwImgLib = ZWApiFactory.getInstance().getZWImageLibraryApi();
            previewImage = zwImgLib.readImage(imageId, curUsrZuid);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting preview image", e);
        }
        return previewImage;
    }

    /**
     * Builds the file name the same way addImageInDfile does. When the resource's parent is not
     * the user's own library of this type, the resource owner's id becomes the prefix. It returns
     * null when no such file exists. If the library lookup fails, myLibraryId is "", so a resource
     * with a parent is read under the owner prefix.
     */
    public static byte[] getThumbnail(String resourceId, String zuid, String teamId, String libType, ZWProductInfo productInfo, DocumentManagement documentManagement, ZWDocumentManagementApi documentManagementApi) throws Exception {
        byte[] imageBytes = null;
        String autoDocName = zuid + "_" + resourceId;
        Integer libraryType = WriterConstants.LIBRARY.getLibraryType.get(libType);
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        JSONObject myLibraryResponse = documentManagementApi.getLibraryId(zuid, productInfo, teamId, libraryType, WriterConstants.LIBRARY.KIND.MY_LIBRARY);
        String myLibraryId = myLibraryResponse.optBoolean("status") ? myLibraryResponse.optString("library_id", "") : "";
        ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
        //RESOURCE IS IN ORGANISATION LIBRARY EITHER CASE IT IS STORED WITH ORG_ID
        if(!resourceInfo.getParentId().equals(myLibraryId)) {
            String orgId = resourceInfo.getOwner();
            if(orgId != null) {
                autoDocName = orgId + "_" + resourceId;
            }
        }

        boolean isDFileExist = zwDFileApi.isDFileExist(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
        if (!isDFileExist) {
            return imageBytes;
        }
        imageBytes = zwDFileApi.getDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName);
        return imageBytes;
    }
    /**
     * Uses the team's product info when teamId is non-empty, and the user's otherwise. Only
     * product type 1 is supported. An existing library's lookup response is returned as it is.
     * Otherwise the create response is returned whether or not it succeeded, so callers must check
     * "status".
     */
    public static JSONObject createLibrary(ZWDocumentManagementApi documentManagementApi, String currentZuid, String teamId, String libKind, String libType) throws Exception {
        Integer libraryType = WriterConstants.LIBRARY.getLibraryType.get(libType);
        Integer libraryKind = WriterConstants.LIBRARY.getLibraryKind.get(libKind);
        JSONObject libraryInfo = new JSONObject();
        ZWProductInfo productInfo = (teamId != null && !teamId.isEmpty())
                ? documentManagementApi.getProductInfo(teamId)
                : documentManagementApi.getUserProductInfo(currentZuid);
        if (productInfo != null && productInfo.getProductType() == 1) {
                JSONObject libResponse = documentManagementApi.getLibraryId(currentZuid, productInfo, teamId, libraryType, libraryKind);
                if (libResponse.optBoolean("status")) {
                    LOGGER.log(Level.INFO, "{0} exists. Skipping new library creation  ", new Object[] {libKind});
                    return libResponse;
                } else {
                    LOGGER.log(Level.INFO, "Creating library | user:{0}, type:{1}, kind:{2}", new Object[] {currentZuid, libraryType, libraryKind});
                    JSONObject createResponse = documentManagementApi.createLibrary(currentZuid, productInfo, libraryType, libraryKind, teamId);
                    if (!createResponse.optBoolean("status")) {
                        LOGGER.log(Level.INFO, "Create library failed | user:{0}", new Object[] {currentZuid});
                        return createResponse;
                    }
                    LOGGER.log(Level.INFO, "{0}Library Created for the User {1} ", new Object[] {libKind, currentZuid});
                    return createResponse;
                }
                
        } else {
            LOGGER.log(Level.INFO, "Library not supported for user: {0}",  currentZuid );
            // put returns the same object, so the chained result carries status false and the
            // message.
            return  libraryInfo.put("status", false).put("message", "ERROR_FEATURE_NOT_SUPPORTED");
        }
    }
}
