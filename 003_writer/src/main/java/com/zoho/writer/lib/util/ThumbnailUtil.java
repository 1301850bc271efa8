/*
 * Manages document thumbnail PNGs, which are stored as files under the owner's copy of a document.
 * It builds the storage paths, renders a PNG from preview PDF bytes with an external shell script,
 * and reads the stored image, preferring the current user's copy over the shared common one. When
 * no image exists for an active resource, it sends a WMS custom message to online collaborators so
 * they generate one, or schedules a preview PDF job when nobody could be messaged. Each save
 * records the client version in the document cache pool under a per-resource thumbnail key.
 * getRedisVersionForThumbanil and getVerRevFromContent read versions back for callers to compare.
 */
package com.zoho.writer.lib.util;

import com.adventnet.runtime.ProcessExecutor;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.wms.ZWWmsApi;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.SchedulerUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThumbnailUtil {
    private static Logger logger = Logger.getLogger(ThumbnailUtil.class.getName());

    /**
     * Root folder under which both the common and the user-specific thumbnails of a resource live;
     * for resource "r1" it gives "r1/preview/".
     */
    public static String getDefaultThumbnailPath(String resourceId) {
        return resourceId+"/preview/";
    }
    /**
     * Path of a published version's image, keyed by version id; for "r1" and "v3" it gives
     * "r1/publish/thumbnail/v3.png".
     */
    public static String getPublishedThumbnailPath(String resourceId, String versionId){
        return resourceId+"/publish/thumbnail/"+versionId+".png";
    }

    /**
     * Shared thumbnail that saveThumbnailBytes writes for non-redacted requests; on a host where
     * File.separator is "/", resource "r1" gives "r1/preview/common/thumbnail.png".
     */
    public static String getCommonThumbnailPath(String resourceId) {
        return getDefaultThumbnailPath(resourceId)+"common"+File.separator+"thumbnail.png";
    }

    /**
     * Per-user thumbnail, written for redacted requests and checked first by getThumbNailImage;
     * for "r1" and user "123" it gives "r1/preview/123/thumbnail.png" when File.separator is "/".
     */
    public static String getUserSpecificThumbnailPath(String resourceId, String zuid) {
        return getDefaultThumbnailPath(resourceId)+zuid+File.separator+"thumbnail.png";
    } 
    /**
     * Local scratch root on the server host; generateThumbNailImageUsingPDF creates one sub-folder
     * per call beneath it.
     */
    public static String getDirForThumbnail() {
        return WriterConstants.DEPLOYMENT.SERVER_HOME+File.separator+"thumbnail"+File.separator;
    }

    /**
     * Turns PDF bytes into PNG bytes by writing input.pdf to a new temp folder, running
     * generatethumbnailimage.sh with the input and output paths, and reading output.png. Returns
     * null if the script leaves no output or any step throws. The finally block removes the temp
     * folder once its path has been built.
     */
    public static byte[] generateThumbNailImageUsingPDF(byte[] previewPdfBytes) {
        byte[] thumbnail = null;
        String localPath = null;
        try{
            logger.log(Level.INFO, "THUMBNAIL IMAGE GENERATION STARTED USING PREVIEW PDF STARTED.");
            // A random UUID folder per call keeps concurrent conversions from overwriting each
            // other's input.pdf and output.png.
            localPath = getDirForThumbnail()+UUID.randomUUID().toString()+File.separator;
            logger.log(Level.INFO, "THUMBNAIL TEMP LOCAL PATH:{0} ", new Object[]{localPath});
            File localDirFile = new File(localPath);
            localDirFile.mkdirs();
            String inputFilePath = localPath+"input.pdf";
            FileUtil.write(inputFilePath, previewPdfBytes);
            String outputFile = localPath+"output.png";
            String[] cmd = {"/bin/bash",WriterConstants.DEPLOYMENT.SERVER_HOME+File.separator+"bin"+File.separator+"generatethumbnailimage.sh", inputFilePath, outputFile} ;
            logger.log(Level.INFO, "PROCESS COMMAND >>>>> {0}", new Object[]{Arrays.toString(cmd)});
            // The script's exit code is only logged. Success is judged solely by whether
            // output.png exists afterwards, so a script that fails but leaves a file still counts.
            int st = ProcessExecutor.exec(cmd, 900);
            logger.log(Level.INFO, "THUMBNAIL PROCESS RESPONSE : {0}",new Object[]{st});
            logger.log(Level.INFO, "THUMBNAIL GENERATED : {0}", new Object[]{new File(outputFile).exists()});
            if(new File(outputFile).exists()) {
                thumbnail = FileUtil.read(outputFile);
            }
        }
        catch(Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN CREATING THUMBNAIL",e);
        }finally{
            // localPath stays null only if building the path threw, in which case no folder was
            // created and there is nothing to remove.
            if(localPath != null){
                logger.log(Level.INFO, "REMOVING LOCAL DIR :{0}",new Object[]{localPath});
                FileUtil.removeDir(localPath);
            }
        }
        return thumbnail;
    }
    /**
     * Returns the stored thumbnail bytes, looking first at the current user's path and then at the
     * common path. It returns an empty array when neither exists or when any lookup throws. In the
     * no-thumbnail case it may first ask online users, or a scheduled job, to create one, so a
     * later call can find it.
     */
    public static byte[] getThumbNailImage(DocumentDetailsBean userBean) throws Exception {
            String docId = userBean.getDocumentId();
            String ownerZuid = userBean.getOwnerZuidString();
            String currentUserZuid = userBean.getCurrentUserZuidString();
            String resourceId = userBean.getResourceId();
            String thumbnailPath = null;
            try{
                DocumentManagement docManagement = userBean.getDocumentManagement();
                String serviceName=DocumentUtil.getServiceName(ownerZuid, docId, docManagement);
                ZWFileApi dFileApi=ZWApiFactory.getInstance().getZWFileApi(docManagement);
                String userthumbnailPath = ThumbnailUtil.getUserSpecificThumbnailPath(resourceId, currentUserZuid);
                boolean isUserThumbnailImageExist = dFileApi.isDFileExist(ownerZuid, docId, serviceName, userthumbnailPath);
                if(!isUserThumbnailImageExist) { // User doesn't have specfic thumbnail.checking for any common tumbnail 
                    String commonThumbnailPath = ThumbnailUtil.getCommonThumbnailPath(resourceId);
                    boolean isCommonThumbanilImageExist = dFileApi.isDFileExist(ownerZuid, docId, serviceName, commonThumbnailPath);
                    if(isCommonThumbanilImageExist)
                        thumbnailPath = commonThumbnailPath;
                }
                else
                    thumbnailPath = userthumbnailPath;
                logger.log(Level.INFO, "THUMBNAIL PATH for the Rid :{0} is -- > {1}", new Object[]{resourceId,thumbnailPath});
                // No stored image in either place. Every branch below ends by returning an empty
                // array, after optionally triggering generation.
                if(thumbnailPath == null) {
                    // For Writer2 documents, return empty at once, without a resource lookup or
                    // any generation request.
                    boolean isWriter2Document = ZWApiFactory.getInstance().getZWFileApi(docManagement).isWriter2Document(ownerZuid, docId);
                    if(isWriter2Document)
                        return "".getBytes();
                    // The resource status is read so that generation is only triggered for active
                    // resources, as the comment below notes.
                    ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
                    logger.log(Level.INFO, "NO THUMBNAIL AVAILABLE. RESOURCE STATUS:{0}",new Object[]{resourceInfo.getStatus()});
                    if(WriterConstants.RESOURCE_STATUS.ACTIVE == resourceInfo.getStatus()){ //meaning resource is active. Do not schedule job for deleted resources.
                        // Passes the current user as the preferred target. The result is true
                        // whenever an online-user list was found, even if the messages themselves
                        // failed inside sendWmsCall.
                        boolean status = checkUserOnlineStatusAndSendWmsRequest(userBean, userBean.getCurrentUserZuidString());
                        if(!status && WriterConstants.PROPERTY_FILE.IS_THUMBNAIL_SUPPORTED == true) { // No online user to generate the thumbnail, so schedule a PDF job
                            logger.log(Level.INFO, "Currently there is no online user for the Rid : {0}"+"so scheduling PDF generation", new Object[]{userBean.getResourceId()});
                           // A PDF job is scheduled only when no one was messaged, the thumbnail
                           // feature flag is on, and the document is within the allowed length.
                           if(!DocumentUtil.isDocumentExceededAllowedLimit(userBean))// Checking document length, Schedule Job if document length within limit
                               schedulePDFJobForThumbnail(userBean);
                        }
                    }
                    logger.log(Level.INFO, "------------ Returing writer Image -------------");
                    return "".getBytes();
                }
                // The file is read from the owner's storage with the resolved service name,
                // because both thumbnail paths live under the owner's document.
                byte[] thumbBytes = dFileApi.getDFile(userBean.getOwnerZuidString(),userBean.getDocumentId(),serviceName,thumbnailPath);
                return thumbBytes;
            }
            catch(Exception e) {
                // Any failure in the lookup chain is logged here and falls through to the
                // empty-array return below.
                logger.log(Level.WARNING, "ZUID: {0} DOCID: {1} EXCEPTION IN GETTING THUMBNAIL IMAGE FOR {2}",new Object[]{ownerZuid,docId,resourceId});
                logger.log(Level.INFO,"Exception",e);
            }
            return "".getBytes(); 
        
    }
    
    /**
     * Counts the request in instrument stats, and for resources with a solution name fetches an
     * OAuth token when no refresh token exists. It then schedules the preview PDF job. The token
     * step runs before scheduling. Any exception is only logged, so callers cannot tell whether a
     * job was queued.
     */
    public static void schedulePDFJobForThumbnail(DocumentDetailsBean userBean) {
        try{
            // Increment Instrument Usage
            ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Thumbnail.for_dashboard",1L);
            String solutionName = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getSolutionName(userBean.getResourceId());
            if (solutionName != null && !SolutionsUtil.isRefreshTokenPresent(userBean)) {
                SolutionsUtil.getOauthTokenForScope(solutionName);//Generating New Access Token
            }
            SchedulerUtil.schedulePDFGenerationForPreview(userBean);
        }
        catch(Exception e) {
            logger.log(Level.WARNING, "Exception while scheduling PDF for the generation of thumbnail for the rid : {0} {1}", new Object[]{userBean.getResourceId(),e});
        }
    }
    /**
     * Reads only the common thumbnail, ignoring any user-specific one. It returns null when the
     * read throws, and otherwise whatever getDFile returns.
     */
    public static byte[] getDocumentCommonThumbnail(DocumentDetailsBean userBean) throws Exception {
        byte[] result = null;
        try{
            ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
            String filePath = ThumbnailUtil.getCommonThumbnailPath(userBean.getResourceId());
            String serviceName=DocumentUtil.getServiceName(userBean.getOwnerZuidString(),userBean.getDocumentId(),userBean.getDocumentManagement());
            result = dFileApi.getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, filePath);
        }
        catch(Exception e) {
            logger.log(Level.INFO, "Exception While Reading Common Thumnail for the Rid : {0} ", new Object[]{userBean.getResourceId()});
            logger.log(Level.INFO, "Exception for Getting CommonThumbnail image ",e);
        }
        return result;
        
    }
    
    /**
     * Picks whom to message. With online users ["a","b"], userName "b" sends only to b, while "c"
     * or no name sends to both a and b. It returns true whenever an online list exists. It returns
     * false when the list is null or empty, or when an exception escapes the branch.
     */
    public static boolean checkUserOnlineStatusAndSendWmsRequest(DocumentDetailsBean userBean, String... userName) {
        try {
            List<String> redisOpenedUsers = ThumbnailUtil.getOnlineUserZuid(userBean);
            if (redisOpenedUsers != null) {
                logger.log(Level.INFO, "Current online user : {0}",new Object[]{redisOpenedUsers.toString()});
                if (userName.length == 0 || userName[0] == null) {
                    sendWmsCall(redisOpenedUsers);
                    return true;
                } else {
                    logger.log(Level.INFO, "UserName is persent :{0}", new Object[]{userName[0]});
                    // indexOf matches exact strings, so the zuid must have the same string form as
                    // the entries in the online list.
                    if (redisOpenedUsers.indexOf(userName[0]) != -1) {
                        // Arrays.asList wraps the whole varargs array, so every name passed is
                        // messaged, although only the first was checked against the online list.
                        sendWmsCall(Arrays.asList(userName));
                        return true;
                    } else {
                        sendWmsCall(redisOpenedUsers);
                        return true;
                    }
                }
            } else {
                logger.log(Level.INFO, "Currently there is no online user for the RID: {0}", new Object[]{userBean.getResourceId()});
            }
        } 
        catch (Exception e) {
            return false;
        } 
        return false;
    }


    /**
     * Collapses both an empty list and a lookup exception to null, so callers only need a single
     * null check.
     */
    public static List<String> getOnlineUserZuid(DocumentDetailsBean userBean) {
        try {
            List<String> documentOpenUsers = WMSUtil.getWMSOnlineUsers(userBean);
            if (documentOpenUsers == null || documentOpenUsers.size() <= 0) {
                return null;
            } else {
                return documentOpenUsers;
            }
        } catch (Exception e) {
                logger.log(Level.INFO, "Currently there is no online user for the RID: {0}", new Object[]{userBean.getResourceId()});
            return null;
        }
    }

    /**
     * Sends one GENERATE_THUMBNAIL custom message per zuid, building a fresh Hashtable for each.
     * An exception stops the loop at that user, so later users in the list are not messaged, and
     * the error is logged rather than rethrown.
     */
    public static void sendWmsCall(List<String> onlineDocumentUser) {
        try {
            ZWWmsApi apiFactory = ZWApiFactory.getInstance().getZWWmsApi();
            Iterator<String> itr = onlineDocumentUser.iterator();
            while (itr.hasNext()) {
                String collabZuid = (String) itr.next();
                logger.log(Level.INFO, "Requesting Thumbnail to the  online user : {0}", new Object[]{collabZuid});
                Hashtable<String, String> hashTable = new Hashtable<String, String>();
                hashTable.put("ACTION", "GENERATE_THUMBNAIL");
                apiFactory.sendCustomMessage(collabZuid, hashTable);
            }
        } 
        catch (Exception e) {
             logger.log(Level.INFO, "Exception While Requesting Thumbnail call for the users: {0}", new Object[]{onlineDocumentUser.toString()});
            
        }
    
    }
    
    /**
     * Builds a JSON object mapping each resource id to its getThumbNailImage bytes. Each id
     * resolves its owner and service file id, and the current user comes from UserUtils. Any id
     * whose lookup throws is only logged and left out of the result, including a non-String
     * element, whose cast fails. An empty array gives an empty object.
     */
    public static JSONObject getThumbNails(JSONArray resourceIds, DocumentManagement documentManagement) {
        JSONObject thumbNails = new JSONObject();
        for (Object resourceId : resourceIds) {
            try {
                ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails((String) resourceId);
                String ownerZuid = resourceInfo.getOwner();
                String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);
                String currentUserZuid = UserUtils.getZUID();
                DocumentDetailsBean userBean = new DocumentDetailsBean(ownerZuid, currentUserZuid, docId, (String) resourceId, 1, documentManagement);
                byte[] thumbNailImage = getThumbNailImage(userBean);
                thumbNails.put((String)resourceId, thumbNailImage);
            }
            catch (Exception e) {
                logger.log(Level.WARNING, "ZUID: null DOCID: 0EXCEPTION WHILE PROCESSING thumbnail" + resourceId + " Exception: ", e);
            }

        }
        return thumbNails;
    }
    /**
     * Cached icon bytes, loaded on the first getWriterIconImage call. If the read throws, the
     * field stays null, so the next call tries again.
     */
    static byte[] writerIconImage = null;
    public static byte[] getWriterIconImage() throws Exception {
        if(writerIconImage == null) {
            String writerImagePath = WriterConstants.IMPORT_EXPORT.WRITER_ICON_IMAGE_PATH;
            writerIconImage = FileUtil.read(writerImagePath);
        }
        return writerIconImage;
    }
    
    /**
     * Renders the PDF into a PNG and stores it, returning {"STATUS":"SUCCESS"} only after addDFile
     * succeeds and "failed" otherwise. Redacted requests go to the caller's own path. Others go to
     * the common path, and the PNG is also registered as the top version's extracted image. Both
     * kinds record clientVerRev in the cache. A null clientVerRev fails at the first log call
     * inside the try block and yields "failed".
     */
    public static JSONObject saveThumbnailBytes(DocumentDetailsBean userBean, byte[]  thumbNailpdfBytes,boolean isredacted,Version clientVerRev) throws Exception
    {
        String rid = userBean.getResourceId();
        final String czuid = userBean.getCurrentUserZuidString();
        String ownerId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        logger.log(Level.INFO, "Saving Thumbnail Process initiated for the Rid: {0} by the userId : {1}",new Object[]{rid,czuid});
        String thumbnailImageFilePath =null;
        String serviceName  = DocumentUtil.getServiceName(ownerId, docId, userBean.getDocumentManagement());
        JSONObject result   = new JSONObject();
        // The result starts as failed, so every early return or caught exception reports failure
        // without any further change.
        result.put("STATUS", "failed");
        ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
        AppRoleInfoBean approle = userBean.getAppRoleInfo();
        ZWDocumentManagementApi zwZfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
        if(isredacted) {
            logger.log(Level.INFO,"Isredacted is Given for the RID : {0} by the User : {1}",new Object[]{rid,czuid});
            thumbnailImageFilePath = ThumbnailUtil.getUserSpecificThumbnailPath(rid, czuid);
           
        }
        else
        {   try{
            //Thumbnail is requested by the owner so delete the already existing UserSpecific thumbnail for the owner
            if(approle != null && "OWNER".equals(approle.getRole())) {
                logger.log(Level.INFO,"The Thumbnail Request Given By the OWNER of the document : {0} Checking File Exist Status",new Object[]{userBean.getCurrentUserZuidString()});
                // getThumbNailImage prefers the user-specific file, so an owner's old copy there
                // would hide the new common image; it is therefore deleted first. Errors in this
                // check are logged, and the common path is used anyway.
                boolean userFileExistStatus = dFileApi.isDFileExist(ownerId, docId, serviceName, ThumbnailUtil.getUserSpecificThumbnailPath(rid, czuid));
                if(userFileExistStatus) {
                    logger.log(Level.INFO,"Owner :{0} of the RID : {1} already having a UserSecific path  So deleting the path {2}",new Object[]{czuid,rid,ThumbnailUtil.getUserSpecificThumbnailPath(userBean.getResourceId(), czuid)});
                    boolean deleteStatus = dFileApi.deleteDFileWithoutRetention(ownerId, docId, serviceName, ThumbnailUtil.getUserSpecificThumbnailPath(rid, czuid));
                    logger.log(Level.INFO,"Deleting status for the userSpecific path for the Rid :{0} is Status : {1}",new Object[]{rid,deleteStatus});
                }
                else
                {
                    logger.log(Level.INFO,"Owner {0} doesn't have any userSpecific Path File for the Rid : {1} ",new Object[]{czuid,rid});
                }
            }
            }
            catch(Exception e)
            {
                logger.log(Level.WARNING,"Exception While Checking/deleting  for userSpecific Thumbnail Path",e);
            }
            thumbnailImageFilePath = ThumbnailUtil.getCommonThumbnailPath(rid);
        }
        try{
            logger.log(Level.INFO,"Saving Thumbnail for the Rid : {0} Thumbnail Saving Path  is {1} for the client version : {2}"
                    ,new Object[]{rid,thumbnailImageFilePath,clientVerRev.toString()});
            // Rendering happens before anything is deleted, so a failed render returns "failed"
            // and leaves any existing thumbnail in place.
            byte[] thumbnailImage = ThumbnailUtil.generateThumbNailImageUsingPDF(thumbNailpdfBytes);
            if(thumbnailImage == null) {
                logger.log(Level.WARNING, "Thumbnail image could not be generated for the Rid : {0}", new Object[]{rid});
                return result;
            }
            boolean isFileThumbnailFileExist  = dFileApi.isDFileExist(ownerId, docId, serviceName, thumbnailImageFilePath);
            logger.log(Level.INFO,"Thumbnail Exist Status Before Saving fot the RID  : {0} Status : {1}",new Object[]{rid,isFileThumbnailFileExist});
            // The old file is removed before addDFile writes the new image to the same path.
            if(isFileThumbnailFileExist)
            {
                logger.log(Level.INFO,"Deleting the already Existing thumbnail Image path for the Rid : {0} in the path {1}",new Object[]{rid,thumbnailImageFilePath});
                boolean deleteStatus = dFileApi.deleteDFileWithoutRetention(ownerId, docId, serviceName, thumbnailImageFilePath);
                logger.log(Level.INFO,"Delete status the already Existing thumbnail Image path for the Rid : {0} in the path {1} status : {2}",new Object[]{rid,thumbnailImageFilePath,deleteStatus});
            }
            //Thumbnail should be always in png format
            boolean saveThumnailImgstatus = dFileApi.addDFile(ownerId,docId,serviceName,
                                            thumbnailImageFilePath, thumbnailImage,true);
            logger.log(Level.INFO,"Thumbnail Saving Status for the RID : {0} is {1} ",new Object[]{rid,saveThumnailImgstatus});
            if(saveThumnailImgstatus)
            {
                if(!isredacted) {
                    // Only the common image is attached to the top version as its extracted PNG; a
                    // user-specific redacted image never is.
                    String versionId = zwZfsApi.getTopVersionInfo(ownerId, rid).getVersionId();
                    InputStream stream = null;
                    stream = new ByteArrayInputStream(thumbnailImage);
                    zwZfsApi.addOrUpdateExtractedImage(ownerId,rid,versionId, stream,"png");
                }
                // The thumbnail cache key is per resource, not per user, so a redacted save also
                // overwrites the version recorded for the common image.
                ThumbnailUtil.putRedisVersionForThumbnail(rid, clientVerRev);
                result.put("STATUS", "SUCCESS");
            }
            else {
                logger.log(Level.WARNING, "Exception in Saving thumbnail pdf : {0} ", new Object[]{rid});
                result.put("STATUS", "failed");
            }
        }
        catch(Exception e)
        {
           logger.log(Level.WARNING,"Exception in Saving thumnail ",e);
           result.put("STATUS", "failed");
        } 
        return result;
    }
    
    /**
     * Stores the version's string form under the resource's thumbnail key;
     * getRedisVersionForThumbanil parses it back with Version.fromRedisVersion. Cache errors
     * propagate to the caller.
     */
    public static void putRedisVersionForThumbnail(String rid,Version clientVerRev) throws Exception {
        CacheAPI cacheApi =   ZWRedisFactory.getInstance().getDocumentPool();
        cacheApi.setStringValue(RedisKeys.forThumbnail(rid), clientVerRev.toString());
    }
    /**
     * Returns the version stored by the last successful save, or null when the key is missing or
     * the cache read or parse throws. The isredacted flag does not change which key is read.
     */
    public static Version getRedisVersionForThumbanil(boolean isredacted,DocumentDetailsBean userBean) {
        String rid = userBean.getResourceId();
        String redisKey = RedisKeys.forThumbnail(rid);
        String verStr = null;
        try{
            CacheAPI cacheApi =   ZWRedisFactory.getInstance().getDocumentPool();
            verStr = cacheApi.getStringValue(redisKey);
            if(verStr == null)
            {
                return null;
            }
            Version result =Version.fromRedisVersion(verStr);
            return result;
        }
        catch(Exception e)
        {
            logger.log(Level.WARNING, "Exception in getting thumbnail version,revision for the rid +"+rid,e);
            return null;
        }
    }
    
    /**
     * Takes the document's current version from the cache key, and otherwise from the "ver" and
     * "rev" fields of the document content. optLong and optInt return 0 when a field is missing,
     * so content without them gives Version(0, 0). Any exception returns null.
     */
    public static  Version getVerRevFromContent(DocumentDetailsBean userBean) {
        Version version = null;
        try{
            CacheAPI redisApi =   ZWRedisFactory.getInstance().getDocumentPool();
            String versionStr = redisApi.getStringValue(RedisKeys.forVersion(userBean.getResourceId()));
            if(versionStr != null) {
                logger.log(Level.INFO, "Redis Version is found for the resourceId : {0} , Version : {1}",new Object[]{userBean.getResourceId(),versionStr});
                version =Version.fromRedisVersion(versionStr);
            }
            else{ //No redis version, so read version and revision from the document content.
                logger.log(Level.WARNING, "Redis Version is null for the ResourceId : {0}", new Object[]{userBean.getResourceId()});
                JSONObject fileContentObj = DocUtil.getDocumentContent(userBean, null,false,false);
                long contentversion =fileContentObj.optLong("ver");
                int contentrevision = fileContentObj.optInt("rev");
                version = new Version(contentversion,contentrevision);
            }
            return version;
        }
        catch(Exception e) {
            logger.log(Level.WARNING, "Exception in getting the document content ", e);
            return null;
        }
    }
    
    /**
     * Allows generation only for documents with at most one version. A count of 0 or 1 gives true,
     * and 2 or more gives false. A lookup failure also gives false.
     */
    public static boolean checkVersionCount(DocumentDetailsBean userBean){
        try{
            //Checking Top Version Count For Document Thumbnail Requirement 
            int versionCount = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionsCount(userBean.getOwnerZuidString(),userBean.getResourceId());
            if(versionCount > 1) { //Thumbnail generation not required for the documents having multiple version.
                return false;
            }
        }
        catch(Exception e) {
            logger.log(Level.WARNING,"Exception while Getting Version Content for the document RID : {0}"+userBean.getResourceId(),e);
            return false;
        }
        return true;        
    }
    
    /**
     * Checks only the path that matches the flag: common when not redacted, the current user's
     * path when redacted. Exceptions from the service-name or existence lookups propagate to the
     * caller.
     */
    public static boolean isFileExistForThumbnail(DocumentDetailsBean userBean,boolean isredacted) throws Exception {
        boolean status = false;
        ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
        String serviceName =DocumentUtil.getServiceName(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getDocumentManagement());
        String filePath = null;
        if(!isredacted){
            filePath =ThumbnailUtil.getCommonThumbnailPath(userBean.getResourceId());
            boolean commonFilePathExist = dFileApi.isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(),serviceName, filePath);
            logger.log(Level.INFO, "Common File path Exist Status for the ");
            if(commonFilePathExist)
                status = true;
        }
        else
        {
            filePath =ThumbnailUtil.getUserSpecificThumbnailPath(userBean.getResourceId(), userBean.getCurrentUserZuidString());
            boolean userSpecificThumbnailPath = dFileApi.isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(),serviceName, filePath);
            if(userSpecificThumbnailPath)
                status = true;
        }
        return status;
       
    }

    /**
     * Returns the dfile id of the thumbnail path for the given resource info params
     *
     * @param resourceInfo Represent {@link ZWResourceInfo} object
     * @param docId        Represents document id
     * @param serviceName  Represents service name
     * @return String - File ID
     */
    public static String getThumbnailFileId(ZWResourceInfo resourceInfo, String docId, String serviceName, DocumentManagement documentManagement) {
        // Lookups use the resource owner, both as the storage zuid and for the fallback
        // user-specific path, not the current user. The result is the common file's id, or the
        // owner's own thumbnail id when no common file exists. It is null when neither exists or a
        // lookup throws.
        String rid = resourceInfo.getResourceId();
        String zid = resourceInfo.getOwner();
        String commonThumbnailFilepath = ThumbnailUtil.getCommonThumbnailPath(rid);
        try {
            ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            ZWDFileInfo dfileInfo = dFileApi.getZWDFileDetails(zid, docId, serviceName, commonThumbnailFilepath);
            if (dfileInfo != null) {
                logger.log(Level.INFO, "Common Thumbanil Path Available for the RID :{0}", new Object[]{rid});
                // The numeric file id is returned in its String.valueOf form.
                return String.valueOf(dfileInfo.getFileID());
            } else {
                logger.log(Level.INFO, "Common File Doesn't exist for the RID :{0}", new Object[]{rid});
                String userSpecificthumbnailFilePath = ThumbnailUtil.getUserSpecificThumbnailPath(rid, resourceInfo.getOwner());
                dfileInfo = dFileApi.getZWDFileDetails(zid, docId, serviceName, userSpecificthumbnailFilePath);
                if (dfileInfo != null) {
                    return String.valueOf(dfileInfo.getFileID());
                } else {
                    logger.log(Level.INFO, "Thumbnail Path File Doesn't Exist for the RID :{0}", new Object[]{rid});
                }
            }
        } catch (Exception e) {
            logger.log(Level.INFO, "Exception While Getting FileId for the RID : " + rid, e);
            return null;
        }
        return null;
    }
    
}
