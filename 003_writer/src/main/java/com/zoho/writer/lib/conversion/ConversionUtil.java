/*
 * Builds a zipped archive of a document and handles a few related conversion tasks. createZDoc
 * works in a scratch folder named by a random id. It rewrites the document JSON in place: it
 * resets the version, drops operation and comment keys, and turns image and link references into
 * local media/ names or absolute URLs. It then writes document.json, plus comments.json,
 * thumbnail.png, docprops.json, labelinfo.json and mailmerge.json when available, next to the
 * media and font files, zips the folder, reads the zip back and deletes both. Image copying shares
 * a per-call name cache and running size and count totals, and only WriterException 437 and 438
 * escape createZDoc's handlers. The remaining public methods rewrite or upload images inside HTML,
 * record an import failure against a version and read a daily limit from Redis.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentManagementUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.IEHTMLParser;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.SettingsUtil;
import com.zoho.writer.lib.util.ThumbnailUtil;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.util.ZWFontsUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipOutputStream;

import org.apache.html.dom.HTMLDocumentImpl;
import org.apache.tika.Tika;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * All members are static and no instance state is kept, so each conversion's state lives in local
 * variables and maps passed from helper to helper.
 */
public class ConversionUtil
{
	static Logger logger = Logger.getLogger(ConversionUtil.class.getSimpleName());

    /**
     * Each pattern matches a single marker character in the document's content string. The match
     * offset is then used as an index into the parallel styles array, where that marker's format
     * object sits.
     */
    static final Pattern IMAGEPATTERN = Pattern.compile("" + DocumentConstants.UNICODE.IMAGE.getCode());
    /**
     * Matches either the table marker or the cell marker, so one pass over the content visits both
     * kinds of background image.
     */
    static final Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode());
    /**
     * Matches field starts; processLinksInContent reads the link URL from the format at each match
     * offset.
     */
    static final Pattern LINKPATTERN = Pattern.compile("" + DocumentConstants.UNICODE.FIELD_START.getCode());

    // FILE PATH
    private static String getTempLocalPath()
    {
        // Root for every scratch folder and temporary zip. The unique id is appended to it
        // directly, so any path separator must come from this constant.
        return WriterConstants.IMPORT_EXPORT.ZIPFOLDER_TEMP_PATH;
    }
    private static String getFolderPathForDocument(String uniqueId)
    {
        // One folder per conversion, keyed by the random id generated in createZDoc, so separate
        // conversions write into separate folders.
        return getTempLocalPath() + uniqueId;
    }
    private static String getTemporaryZipName()
    {
        // The zip is placed in the temp root rather than in the document folder, so zipping that
        // folder cannot pick up the zip itself. A fresh UUID keeps the names of concurrent zips
        // apart.
        return getTempLocalPath() + UUID.randomUUID().toString() + ".zip";
    }
    private static String getDocumentJSONPath(String uniqueId)
    {
        // The fixed names returned by these helpers decide where each part lands inside the
        // archive, because the whole document folder is zipped.
        return getFolderPathForDocument(uniqueId) + "/document.json";
    }
    private static String getCommentJSONPath(String uniqueId)
    {
        return getFolderPathForDocument(uniqueId) + "/comments.json";
    }
    private static String getLabelInfoJSONPath(String uniqueId)
    {
        return getFolderPathForDocument(uniqueId) + "/labelinfo.json";
    }
    private static String getDocPropertyJSONPath(String uniqueId)
    {
        return getFolderPathForDocument(uniqueId) + "/docprops.json";
    }
    private static String getMailMergeJSONPath(String uniqueId)
    {
        return getFolderPathForDocument(uniqueId) + "/mailmerge.json";
    }
    private static String getFolderPathForMedia(String uniqueId)
    {
        // Image files go under media/, and writeImage returns names carrying the same media/
        // prefix, so references in the document JSON point at these files.
        return getFolderPathForDocument(uniqueId) + "/media/";
    }
    private static String getMediaPathForImage(String uniqueId, String imageName)
    {
        return getFolderPathForMedia(uniqueId) + imageName;
    }
    private static String getFolderPathForFonts(String uniqueId)
    {
        // Custom font files go under fonts/, filled by writeFontBytes.
        return getFolderPathForDocument(uniqueId) + "/fonts/";
    }
    private static String getFontPath(String uniqueId, String fontName)
    {
        return getFolderPathForFonts(uniqueId) + fontName;
    }

    private static String getCommonThumbnailPath(String uniqueId)
    {
        // Written only when a common thumbnail exists for the resource.
        return getFolderPathForDocument(uniqueId) + "/thumbnail.png";
    }

    /**
     * Fetches the current document content and localises image URLs, with comments filtered.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean) throws Exception
    {
        return createZDoc(userBean, true);
    }
    /**
     * Passing changeImageUrl as false skips image processing entirely: image references stay as
     * they are, no media folder is created and the size and count limits never apply.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, boolean changeImageUrl) throws Exception
    {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, true);
        return createZDoc(userBean, fileContent, null, changeImageUrl, true);
    }
    /**
     * The caller supplies the content. The full overload modifies that object in place.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, JSONObject fileContent) throws Exception
    {
        return createZDoc(userBean, fileContent, null, true, true);
    }
    /**
     * imageMapping supplies image bytes keyed by source URL. These bytes are used before any
     * download is attempted.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, LinkedHashMap<String, byte[]> imageMapping) throws Exception
    {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, true);
        return createZDoc(userBean, fileContent, imageMapping, true, true);
    }
    public static byte[] createZDoc(DocumentDetailsBean userBean, JSONObject fileContent, LinkedHashMap<String, byte[]> imageMapping) throws Exception
    {
        return createZDoc(userBean, fileContent, imageMapping, true, true);
    }
    /**
     * filterComments is passed through to the comments fetch, and images are still localised.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, JSONObject fileContent, boolean filterComments) throws Exception
    {
        return createZDoc(userBean, fileContent, null, true, filterComments);
    }

    /**
     * Returns the zip bytes. On any exception other than WriterException 437 or 438 it returns
     * null, and those two are rethrown. fileContent is changed in place, so a caller passing its
     * own object sees the reset version, removed keys and rewritten URLs afterwards. The order
     * matters: every change to fileContent has to finish before document.json is written, and
     * every file must exist before the folder is zipped.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, JSONObject fileContent, LinkedHashMap<String, byte[]> imageMapping, boolean changeImageUrl, boolean filterComments) throws Exception
    {
        // PREPARE META ...
        String ownerZuid = userBean.getOwnerZuidString();
        // The random id names the scratch folder, and every path helper used below derives from
        // it.
        String uniqueId = CommonUtils.generateRandomString();
        String tempDocumentFolder = getFolderPathForDocument(uniqueId);
        // Declared outside the try so that finally can delete the zip and close the stream even
        // when a step fails partway.
        File zipFile = null;
        ZipOutputStream zos = null;

        try
        {
            logger.info("STEP 1 : ZDoc Conversion Started ");

            // Reset version of document...
            Version resetVersion = Version.getNewFileVersion();
            fileContent.put("ver", resetVersion.version);
            fileContent.put("rev", resetVersion.revision);

            // Pending operations, redaction operations and inline comments are dropped. Comments
            // travel separately in comments.json in step 5.
            fileContent.remove("ops");
            fileContent.remove("redactops");
            fileContent.remove("comments");

            // Flags the stored content as archive content.
            fileContent.put("zdoc", true);

            // STEP 1 : CREATE TEMP FOLDER
            File tempDir = new File(getTempLocalPath());
            // mkdir creates only the last path segment and returns false if the folder exists,
            // which is ignored here. The parent of the temp root must therefore already exist.
            tempDir.mkdir();
            logger.info("Temp path created. Path:" + tempDir.getAbsolutePath());
            // STEP 2 : CREATE FOLDER FOR DOCUMENT
            File documentDir = new File(tempDocumentFolder);
            documentDir.mkdir();

            logger.info("STEP 2 : Folder created for document " + uniqueId + " under temp folder. Path:" + documentDir.getAbsolutePath());

            //STEP 3 : STORE IMAGES FROM ZFS IN LOCAL PATH
            if(changeImageUrl)
            {
                logger.info("STEP 3 : Image processing started");
                // Rewrites image references in fileContent to media/ names and copies the bytes
                // into the folder. The limit errors 437 and 438 reach this method from here.
                saveImageInLocalPath(userBean, fileContent, uniqueId, imageMapping);
                logger.info("Image processing completed");
            }

            logger.info("Adding custom fonts");
            // Writes matching custom fonts into fonts/ without changing any style entry; its
            // failures are only logged.
            storeCustomFonts(ownerZuid, uniqueId, fileContent);

            //Process Link in Fields
            processLinksInContent(userBean,fileContent);			    


            // STEP 4 : STORE JSON CONTENT IN DOCUMENT FOLDER
            logger.info("STEP 4 : adding document.json in document folder.");
            // Written only after images, fonts and links are processed, so the stored JSON holds
            // local image names and absolute links. getBytes uses the platform default charset.
            FileUtil.write(getDocumentJSONPath(uniqueId), fileContent.toString().getBytes());
            logger.info("document.json added in document folder.");

            // STEP 5 : FETCH COMMENTS AND STORE IN DOCUMENT FOLDER
            logger.info("STEP 5 : Comment processing started");
            // filterComments decides which comments are fetched. A null result simply leaves
            // comments.json out of the archive.
            JSONObject commentsFile = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getComments(userBean, filterComments);
            if(commentsFile != null)
            {
                FileUtil.write(getCommentJSONPath(uniqueId), commentsFile.toString().getBytes());
                logger.info("comments.json added in document folder.");
            }

            // The thumbnail is optional; when it is null, thumbnail.png is not added.
            byte[] thumbnailBytes = ThumbnailUtil.getDocumentCommonThumbnail(userBean);
            if(thumbnailBytes != null){
                logger.log(Level.INFO,"Common Thumbnail Exist for the Rid : {0}",new Object[]{userBean.getResourceId()});

                FileUtil.write(getCommonThumbnailPath(uniqueId), thumbnailBytes);

                logger.log(Level.INFO,"Common Thumbnail added in document Folder for the Rid : {0}",new Object[]{userBean.getResourceId()});
            }
            else{
                // The doubled quote is MessageFormat escaping, needed because this message has a
                // {0} parameter; it prints as a single apostrophe.
                logger.log(Level.INFO,"Common Thumbnail Doesn''t exist for the Rid : {0}", new Object[]{userBean.getResourceId()});
            }

            logger.info("STEP 6 : document property processing started");
            JSONObject documentProperty = DocumentUtil.getDocumentProperty(userBean);
            // A null property set becomes an empty object, so the entries below can still be
            // added.
            documentProperty = (documentProperty == null)? new JSONObject() : documentProperty;


            JSONObject userListInfo = DocUtil.getUserMode(userBean);
            documentProperty.put("userInfos", userListInfo);
            
            JSONObject docInfo = null;
            // Remote documents take their info from a remote lookup. Others build it from the
            // resource details returned by the document management API.
            if(userBean.isRemote()) {
            	docInfo = DocumentUtil.getDocInfoForRemote(userBean);
            }
            else {
            	ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(userBean.getResourceId());
             	docInfo = DocumentUtil.getDocInfoObjectZFSNG(userBean, resourceInfo, null);
            }
            documentProperty.put("docInfo", docInfo);
            
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            String resourceId = userBean.getResourceId();

            // The checks stop at the first match, so a fillable form is labelled FILLABLE even if
            // it is also a merge or sign document. A resource that matches none of them gets no
            // resourceType key.
            if(documentMgmtApi.isResourceFillableForm(ownerZuid, resourceId)) {
                documentProperty.put("resourceType", "FILLABLE");
            }
            else if(documentMgmtApi.isResourceGivenDocumentType(ownerZuid, resourceId, "merge", false)) {
                documentProperty.put("resourceType", "MERGE");
            }
            else if(documentMgmtApi.isResourceGivenDocumentType(ownerZuid, resourceId, "sign", false)) {
                documentProperty.put("resourceType", "SIGN");
            }

            // Set independently of resourceType, and stored as the string "true" rather than a
            // boolean.
            if (documentMgmtApi.isResourcePDFForm(ownerZuid, resourceId)) {
                documentProperty.put("isPDFForm","true");
            }

            FileUtil.write(getDocPropertyJSONPath(uniqueId), documentProperty.toString().getBytes());

            logger.info("docprops.json added in document folder.");

            // STEP 8 : Fetch Template Label Info
            logger.info("STEP 8 : labelinfo processing started");
            // Label info is optional; a null result omits labelinfo.json.
            JSONObject labelInfoFile = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getLabelInfo(userBean);
            if (labelInfoFile != null) {
                FileUtil.write(getLabelInfoJSONPath(uniqueId), labelInfoFile.toString().getBytes());
                logger.info("labelinfo.json added in document folder.");
            }

            // STEP 9 : Fetch MailMerge Data
            // STEP : STORE MAIL MERGE CONTENT IN DOCUMENT FOLDER
            logger.info("STEP 9 : mailmerge processing started");
            MailMergeDataModel mailMergeData = MailMergeUtil.getMailMergeDataAsModel(userBean);

            if(mailMergeData != null)
            {
                mailMergeData.emptyRecords();
                FileUtil.write(getMailMergeJSONPath(uniqueId), mailMergeData.toJSON().toString().getBytes());
                logger.info("mailmerge.json added in document folder.");
            }

            // STEP 10 : CONVERT JSONS TO ZDOC AS TEMP FILE
            logger.info("STEP 10 : JSON to ZIP started");

            String zipName = getTemporaryZipName();
            zipFile = new File(zipName);
            // Zip entry names are encoded with the platform default charset.
            zos = new ZipOutputStream(new FileOutputStream(zipFile), Charset.defaultCharset());
            FileUtil.zipDir(zos, documentDir, "");

            // finish writes the zip's central directory. Without it, the file read back on the
            // next lines would be an incomplete archive.
            zos.finish();
            logger.info("JSON to ZIP completed");

            // The bytes are read into memory before finally deletes the zip file.
            byte[] zDocBytes = FileUtil.read(zipName);
            logger.info("Document folder " + tempDocumentFolder + " zipped as " + zipName);
            return zDocBytes;
        }
        catch (WriterException writer){

            logger.log(Level.WARNING, "WriterException in converting to zdoc ", writer);
            // Only the image size error (437) and the image count error (438) reach the caller.
            // Any other WriterException falls through to the null return.
            if(writer.getErrorCode() == 437 || writer.getErrorCode() == 438){
                throw writer;
            }
        }
        catch(Exception e)
        {
            logger.log(Level.INFO, "MAIL MERGE JOB CALLED WITH RECORD ID : {0} ", new Object[]{e.getMessage()});
            logger.log(Level.WARNING, "Exception in converting to zdoc ", e);

        }finally{

            // Cleanup runs on both success and failure; the byte array already returned does not
            // depend on these files.
            FileUtil.removeDir(tempDocumentFolder);
            FileUtil.removeFile(zipFile);

            logger.log(Level.WARNING, "Temporary folder and zip deleted.");
            //Closing the zip Output Stream
            if(zos != null){

                try{
                    zos.close();
                }catch(Exception e){
                    logger.log(Level.WARNING, "Exception in closing the zip output stream", e);
                }
            }
        }
        // Reached only after an exception has been logged and swallowed.
        return null;
    }

    // SAVE IMAGE IN LOCAL PATH
    private static void saveImageInLocalPath(DocumentDetailsBean userBean, JSONObject fileContent, String uniqueId, LinkedHashMap<String, byte[]> imageMapping) throws Exception{

        // Maps each source URL already copied to its media/ name. An image used many times is
        // therefore fetched, counted and written only once per conversion, except list images,
        // which have their own cache.
        JSONObject imageCache = new JSONObject();

        // content and styles are parallel: the format for the character at offset i is styles[i].
        String contentStr = fileContent.optString("content");
        JSONArray formatArray = fileContent.optJSONArray("styles");

        //Images
        Matcher matcher = IMAGEPATTERN.matcher(contentStr);

        // Running totals shared by every image in this conversion: inline, table, cell, watermark
        // and list images. checkImageSize updates them and enforces the limits.
        Map<String, Long> zdocInfo = new HashMap<>();
        zdocInfo.put("total_image_size", 0L);
        zdocInfo.put("total_image_count", 0L);

        while(matcher.find()) {

            int index = matcher.start();
            // optJSONObject returns null for a missing or non-object entry, and that marker is
            // then skipped.
            JSONObject format = formatArray.optJSONObject(index);
            if(format != null)
            {
                try
                {
                    // A textbox keeps its picture as a background image under bgimg rather than
                    // src.
                    if(format.optString("subType").equals("textbox")){

                        String bgSrc = format.optString("bgimg");
                        String bgUrl = storeImage(userBean, bgSrc, uniqueId, imageMapping, imageCache, zdocInfo);
                        format.put("bgimg", bgUrl);
                    }
                    else if(format.optString("type").equals("chart")){

                        //Chart is not supported in ZDoc
                        String imgName = "";
                        // Whatever the chart contains, its src becomes a stored copy of the fixed
                        // placeholder image, and that copy still counts toward the limits.
                        String src = WriterConstants.IMAGE.EMBED_UNSUPPORTED_IMAGE;
                        logger.log(Level.INFO, "ZDoc merge chart not supported url :{0}", new Object[]{src});
                        imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo);
                        logger.log(Level.INFO, "ZDoc merge chart new image name :{0}", new Object[]{imgName});
                        format.put("src", imgName);
                    }
                    else if(format.has("shapeData")){

                        JSONObject shapeData = format.optJSONObject("shapeData");
                        // A shape group keeps its members under shapes, and each member is
                        // processed. A single shape is stored directly in shapeData.
                        if(shapeData.has("shapes"))
                        {
                            JSONArray shapes = shapeData.optJSONArray("shapes");
                            for(int j = 0; j < shapes.length(); j++)
                            {
                                JSONObject shape = shapes.optJSONObject(j);
                                storeImageInShape(userBean, shape, uniqueId, imageMapping, imageCache, zdocInfo);
                            }
                        }
                        else {
                            storeImageInShape(userBean, shapeData, uniqueId, imageMapping, imageCache, zdocInfo);
                        }


                    }
                    else if(format.has("src")){

                        String src = format.optString("src", "");
                        String imgName = "";
                        // A widget or map keeps its own picture only when thumbnail is true;
                        // otherwise the placeholder image is stored in its place.
                        if( (format.has("widgetSrc") || format.has("mapDetails")) && !format.getBoolean("thumbnail") ){
                            //Widgets and maps without a thumbnail are replaced by default image
                            src = WriterConstants.IMAGE.EMBED_UNSUPPORTED_IMAGE;
                        }
                        logger.info("create zdoc image url : " +src);
                        imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo);															
                        logger.info("create zdoc new image name : " +imgName);
                        format.put("src", imgName);

                    }
                    else if(format.has("a_src")){

                        // After a_src is copied, src is set to the same local name, so both keys
                        // point at one file.
                        String src = format.optString("a_src");
                        logger.info("create zdoc android image url : " +src);
                        String imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo);															
                        logger.info("create zdoc new android image name : " +imgName);

                        format.put("a_src", imgName);
                        format.put("src", imgName);
                    }                
                }
                catch (WriterException writer){
                    logger.log(Level.WARNING, "Exception while processing processing image" , writer);
                    // The size and count errors abort the whole conversion. Any other failure
                    // leaves this format unchanged, and the loop continues with the next marker.
                    if(writer.getErrorCode() == 437 || writer.getErrorCode() == 438){
                        throw writer;
                    }			
                }
                catch(Exception e)
                {
                    logger.log(Level.WARNING, "Exception in processing image on format : " + format.toString() , e);                    
                }
            }
        }

        logger.log(Level.INFO, " Image Process END ");

        //table cell bg image
        Matcher cellMatcher = TABLE_CELLPATTERN.matcher(contentStr);

        while (cellMatcher.find()) {
            int index = cellMatcher.start();
            // The same parallel-index lookup as above, now for table and cell markers.
            JSONObject format = formatArray.optJSONObject(index);

            if(format != null)
            {
                try
                {
                    // Only tables and cells with a bgimg are touched; the rest keep their format.
                    if(format.has("bgimg"))
                    {
                        String src = format.optString("bgimg","");
                        String imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo);
                        format.put("bgimg", imgName);
                    }
                }
                catch (WriterException writer){
                    logger.log(Level.WARNING, "Exception while processing table/cell bg images" , writer);
                    if(writer.getErrorCode() == 437 || writer.getErrorCode() == 438){
                        throw writer;
                    }			
                }
                catch(Exception e)
                {
                    logger.info("Exception on format ::: " + format.toString());
                    logger.log(Level.WARNING, "Exception in processing table/cell bg image ", e);

                }
            }
        }

        logger.log(Level.INFO, " Table/Cell BG Image Process END ");

        //bodyformat
        JSONObject bodyFormat = fileContent.optJSONObject("defaults");

        try{

            // A null default tells a missing key apart from an empty value. A missing watermark
            // skips this block.
            String src = bodyFormat.optString("wm_ourl", null);
            if (src != null) 
            {
                logger.info("create zdoc bodyFormat watermark image url : " +src);									
                String imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo);															
                logger.info("create zdoc bodyFormat new watermark image name : " +imgName);

                // Both watermark keys are pointed at the same local copy.
                bodyFormat.put("wm_ourl", imgName);
                bodyFormat.put("wm_url", imgName);

            }
        }	
        catch (WriterException writer){
            logger.log(Level.WARNING, "Exception while processing watermarge images" , writer);
            if(writer.getErrorCode() == 437 || writer.getErrorCode() == 438){
                throw writer;
            }			
        }

        catch(Exception e)
        {
            // Any other failure, including defaults being absent, is only logged, and processing
            // moves on to list images.
            logger.log(Level.INFO, "Exception in processing watermark image");
        }

        //List images
        try {

            // This runs even after a watermark failure, because it sits in its own try block.
            if(bodyFormat.has("listFormat"))
            {
                logger.log(Level.INFO, " List Image process Started ");                

                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                
                if (listFormat.has("bulletStyles")) {

                    JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");

                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    
                    // Bullet images use their own cache, which holds bytes keyed by URL and is
                    // separate from imageCache.
                    JSONObject imageCacheObj = new JSONObject();
                    
                    while (bulletStyleskeys.hasNext()) {
                        String bulletId = (String)bulletStyleskeys.next();
                        // The type key is a property of bulletStyles itself, not a bullet entry,
                        // so it is skipped.
                        if(bulletId.equals("type")){
                            continue;
                        }
                        JSONObject listObjects = bulletStyles.getJSONObject(bulletId);
                        if(listObjects.has("img"))
                        {
                            JSONObject imgObject = listObjects.optJSONObject("img");
                            String imgUrl = imgObject.optString("src");
                            logger.info("create zdoc List image url : " +imgUrl);									
                            // storeListImage returns null when no bytes were found. org.json's put
                            // with a null value then removes src from the image object.
                            String imgName = storeListImage(userBean, imgUrl, uniqueId,imageCacheObj, imageMapping, zdocInfo);															
                            logger.info("create zdoc List new image name : " +imgName);
                            imgObject.put("src", imgName);
                        }
                    }                
                    logger.log(Level.INFO, " List Image process Completed ");
                }                
            }
        }
        catch(WriterException writer){

            logger.log(Level.WARNING, "Exception while processing image in list" , writer);
            if(writer.getErrorCode() == 437 || writer.getErrorCode() == 438){
                throw writer;
            }	
        }
        catch(Exception e)
        {
            logger.log(Level.WARNING, " List Image process Failed", e);
        }        
    }

    /**
     * Resolves a bullet image to bytes from four sources, tried in order: the byte cache, a file
     * under common/list/png/, the caller's mapping, or a download for image.do or remoteImage.do
     * URLs. When bytes are found it updates the limit totals, caches the bytes and writes a media
     * file named with the detected extension. Otherwise it returns null. Only the 437 and 438
     * errors escape; any other failure also returns null.
     */
    private static String storeListImage(DocumentDetailsBean userBean, String imgUrl, String uniqueId, JSONObject imageCacheObj, LinkedHashMap<String, byte[]> imageMapping, Map<String, Long> zdocInfo) throws WriterException 
    {
        try 
        {
            byte[] imgBytes = null;
            String imgName = null;
            if(imageCacheObj.has(imgUrl))
            {
                // A cache hit saves only the fetch. The bytes are still counted and written again
                // under a new random name.
                imgBytes =  (byte[]) imageCacheObj.get(imgUrl);

            }else if(imgUrl.contains("common/list/png/")){
                
                // A path that resolves outside the list folder gets no bytes, which leads to a
                // null name.
                if(isInsideListImageFolder(imgUrl))
                {
                    imgBytes = FileUtil.read(imgUrl);
                }
                
            } else if(isMappingContains(imgUrl, imageMapping)){

                imgBytes = imageMapping.get(imgUrl);

            } else if(isNativeImage(imgUrl)){
                boolean isCompressedImageBytesNeeded = SettingsUtil.getDefaultValueForImageCompression(userBean);
                imgBytes = DocumentUtil.getImageAsBytes(userBean, imgUrl, isCompressedImageBytesNeeded);
            }
            if(imgBytes != null)
            {
                checkImageSize(zdocInfo, imgBytes.length);
                
                imageCacheObj.put(imgUrl, imgBytes);
                // The detected extension is passed to writeImage, which produces the final media/
                // name.
                imgName = getImageExtension(imgBytes);
                imgName = writeImage(userBean, uniqueId, imgBytes, imgName);
            }
            return imgName;

        }catch (WriterException writer){

            logger.log(Level.WARNING, "Exception while List Image processing ", writer);
            if(writer.getErrorCode() == 437 || writer.getErrorCode() == 438){
                throw writer;
            }
        }
        catch(Exception e)
        {
            logger.log(Level.WARNING, " List Image process Failed", e);
        }

        return null;
    }

    /**
     * Canonicalises both paths, so . and .. segments are resolved before the comparison. For
     * example, /a/common/list/png/dot.png gives the base /a/common/list/png and passes, while
     * /a/common/list/png/../../x.png resolves to /a/common/x.png and fails. The separator appended
     * to the base stops /a/common/list/png/../png2/x.png from passing as a prefix match. The
     * caller has already checked that the folder text occurs in imgUrl.
     */
    private static boolean isInsideListImageFolder(String imgUrl) throws IOException
    {
        String listFolder = "common/list/png/";
        String baseDir = new File(imgUrl.substring(0, imgUrl.indexOf(listFolder) + listFolder.length())).getCanonicalPath();
        String imgPath = new File(imgUrl).getCanonicalPath();
        return imgPath.startsWith(baseDir + File.separator);
    }

    /**
     * Copies one image into media/ and returns its local name. It returns src unchanged when the
     * source is neither in the mapping nor a native image of the document's management system, or
     * when that API's changeImageUrlToBase64 is false. A source already in the cache returns its
     * earlier name without another fetch or count. The limit check runs before writing, so an
     * image that crosses a limit is never written.
     */
    private static String storeImage(DocumentDetailsBean userBean, String src, String uniqueId, LinkedHashMap<String, byte[]> imageMapping, JSONObject imageCache, Map<String, Long> zdocInfo)throws Exception{

        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        if( (isMappingContains(src, imageMapping) || DocumentUtil.isNativeImage(src, userBean.getDocumentManagement())) && documentMgmtApi.changeImageUrlToBase64()){

            //Get image name from image cache
            //Get image bytes from image mapping or else download from zfs

            if(imageCache.has(src))
            {
                return imageCache.optString(src);
            }

            // Mapping bytes are preferred; otherwise the image is fetched through the document
            // management system.
            byte[] imgBytes = getImageBytes(userBean,  src, imageMapping);	

            //Check Max Image Limit 
            checkImageSize(zdocInfo, imgBytes.length);                

            String extension = getImageExtension(imgBytes);

            //IMAGE NAME GENERATED
            String imgName = writeImage(userBean, uniqueId, imgBytes, extension);
            // Caches the name, not the bytes, so a repeat of this src costs nothing further.
            imageCache.put(src, imgName);
            return imgName;
        }
        logger.log(Level.INFO, "EXTERNAL IMAGE RETURN");
        return src;
    }

    /**
     * A null mapping behaves like an empty one.
     */
    private static boolean isMappingContains(String src, LinkedHashMap<String, byte[]> imageMapping) {

        if (imageMapping != null && imageMapping.containsKey(src)) {
            logger.log(Level.INFO, "IMAGE PRESENT IN IMAGE MAPPING");
            return true;
        }
        return false;
    }

    /**
     * Adds one image to the running totals and throws WriterException 437 when the total size
     * passes the limit, or 438 when the count does. The caller owns zdocInfo, and both keys must
     * be seeded with 0 before the first call.
     */
    private static void checkImageSize(Map<String, Long> zdocInfo, long imageBytestLength) throws WriterException
    {

        Long totalImageSize = zdocInfo.get("total_image_size");
        Long totalImageCount = zdocInfo.get("total_image_count");

        Long updateTotalImageSize = totalImageSize + imageBytestLength;
        Long updateTotalImageCount = totalImageCount + 1;

        // The totals are stored before the checks, so they already include the image that triggers
        // the exception.
        zdocInfo.put("total_image_size",updateTotalImageSize );
        zdocInfo.put("total_image_count",updateTotalImageCount);

        logger.log(Level.INFO, "Total image bytes size in the document  : {0} current image bytes size : {1}", new Object[]{updateTotalImageSize, imageBytestLength});


        // ZDOC IMAGE SIZE LIMIT 200 MB
        if((updateTotalImageSize/(1024*1024)) > 200)
        {
            logger.log(Level.INFO,"Throwing exception due to an zdoc size limitation");
            throw new WriterException(437);
        }

        // Checked only after the size check passes. The 201st image throws 438.
        if(updateTotalImageCount > 200)
        {
            logger.log(Level.INFO,"Throwing exception due to an image count limitation");
            throw new WriterException(438);
        }
    }

    /**
     * Creates media/ on first use, writes the bytes under a random name with the given extension,
     * and returns that name prefixed with media/, relative to the document folder. Because names
     * are random, identical bytes from different sources produce separate files.
     */
    private static String writeImage(DocumentDetailsBean userBean, String uniqueId, byte[] imgBytes, String extension) throws Exception{

        //CREATE FOLDER FOR IMAGE
        File imgDir = new File(getFolderPathForMedia(uniqueId));
        if (!imgDir.exists()) {
            imgDir.mkdir();
        }

        String imgName = getNewImageName(extension);

        //Local path 
        FileUtil.write(getMediaPathForImage(uniqueId, imgName), imgBytes);

        imgName =  "media/"+imgName;
        logger.info("store image in zdoc name:" +imgName);
        return imgName;
    }


    /**
     * Writes a font file for each style whose family, weight and italic flag match one of the
     * owner's organisation custom fonts. Styles without ff are skipped, and fileContent itself is
     * not changed. An empty font set returns at once. A failure writing one font is logged and the
     * loop continues; a failure outside the loop, such as missing styles, ends font processing.
     */
    private static void storeCustomFonts(String zid, String uniqueId, JSONObject fileContent)
    {
        try
        {
            JSONObject orgCustomFonts = ZWFontsUtil.getOrgCustomFonts(zid, null);
            if(orgCustomFonts.isEmpty()){
                return;
            }

            JSONArray formatArray = fileContent.optJSONArray("styles");
            for(int i = 0; i < formatArray.length(); i++)
            {
                JSONObject format = formatArray.optJSONObject(i);
                if(format != null && format.has("ff"))
                {
                    String font = format.optString("ff");
                    // The weight used for matching depends on fw. With fw bold and fw_i 900 the
                    // weight is 900, with bold and fw_i 400 it is 700, and when fw is not bold it
                    // is fw_i, defaulting to 400.
                    String fontWeight = format.optString("fw", "none");
                    String fontWeightInital = format.optString("fw_i","400");
                    if(fontWeight.equalsIgnoreCase("bold")) {
                        fontWeight = (Integer.valueOf(fontWeightInital)>700?fontWeightInital:"700");
                    }else {
                        fontWeight = format.optString("fw_i","400");
                    }
                    // Italic only when fs is exactly italic; a missing fs counts as not italic.
                    boolean isItalic = format.optString("fs", "none").equals("italic");

                    if(ZWFontsUtil.isOrgCustomFont(orgCustomFonts, font, fontWeight, isItalic)){
                        try
                        {
                            writeFontBytes(orgCustomFonts, uniqueId, font, fontWeight, isItalic);
                        }
                        catch(Exception ex)
                        {
                            logger.log(Level.WARNING, "Exception in getting Custom Font Bytes", ex);    
                        } 

                    }
                }
            }
        }
        catch(Exception ex)
        {
            logger.log(Level.WARNING, "Exception in getting Custom Font Bytes", ex);    
        } 
    }

    /**
     * Writes one font's bytes into fonts/ and returns its fonts/ relative name. The bytes are
     * looked up with the original name before any cleaning. The name then has ../ and ./ sequences
     * stripped, and WebFontsUtil builds the file name from it together with weight and italic.
     */
    private static String writeFontBytes(JSONObject orgCustomFonts, String uniqueId, String fontName, String fontWeight, Boolean isItalic) throws IOException{

        File fontDir = new File(getFolderPathForFonts(uniqueId));
        // Canonical form of the fonts folder, which is created only if missing.
        String destCanonicalFontDir = fontDir.getCanonicalPath();
        File destFontDir = new File(destCanonicalFontDir);
        if (!destFontDir.exists()) 
        {
            destFontDir.mkdir();
        }

        String fontExt = "";
        byte[] fontBytes = ZWFontsUtil.getFontBytes(orgCustomFonts,fontName,fontWeight,isItalic);
        fontExt = "ttf";

        if(fontName.contains("../") || fontName.contains("./"))
        {
            fontName = fontName.replace("../", "").replace("./", "");
        }

        fontName = WebFontsUtil.getFontNameWithExt(fontName, fontWeight, isItalic);                         
        FileUtil.write(getFontPath(uniqueId, fontName), fontBytes);

        return "fonts/"+fontName;
    }

    //New Image name for zdoc
    private static String getNewImageName(String extension) {
        // The random base keeps names unique within one media folder.
        String imgName = CommonUtils.generateRandomString() + "." + extension;
        return imgName;
    }

    /**
     * Finds image bytes in three ways, tried in order: the mapping, a native image known to the
     * document's management system, or a src containing image.do?imgurl= or
     * remoteImage.do?imgurl=. Returns null when none applies. Fetched images are compressed or not
     * according to the user's default image compression setting.
     */
    public static byte[] getImageBytes(DocumentDetailsBean userBean, String src, LinkedHashMap<String, byte[]> imageMapping) throws Exception{

        byte[] imgBytes = null;
        if (isMappingContains(src, imageMapping)) {
            imgBytes = imageMapping.get(src);
        } 
        else if (DocumentUtil.isNativeImage(src, userBean.getDocumentManagement())) {
            boolean isCompressedImageBytesNeeded = SettingsUtil.getDefaultValueForImageCompression(userBean);                
            imgBytes = DocumentManagementUtil.getImageBytes(userBean, src, isCompressedImageBytesNeeded);
        }
        else if(isNativeImage(src)){

            // Takes the text after the first imgurl=, so /image.do?imgurl=abc gives abc.
            String imageUrl = src.split("imgurl=")[1];
            ZWFileImageInfo imgInfo = DocumentUtil.getImageInfo(imageUrl, userBean);
            boolean isCompressedImageBytesNeeded = SettingsUtil.getDefaultValueForImageCompression(userBean);
            imgBytes = DocumentUtil.getFileImageAsBytes(imgInfo,userBean.getDocumentManagement(), isCompressedImageBytesNeeded);                
        }
        return imgBytes;
    }

    /**
     * Handles only picture fills (type PICT). It copies the image named in pict.value.url and
     * points both url and serverUrl at the local name. Other fill types are left unchanged. The
     * same shape object is returned after being modified in place. Only the 437 and 438 errors
     * escape; other failures, including missing props or fill, are logged.
     */
    private static JSONObject storeImageInShape(DocumentDetailsBean userBean, JSONObject shape, String uniqueId, LinkedHashMap<String, byte[]> imageMapping, JSONObject imageCache, Map<String, Long> zdocInfo) throws WriterException{

        try
        {
            JSONObject props = shape.optJSONObject("props");
            JSONObject fill = props.getJSONObject("fill");
            String fillType = fill.optString("type");

            if ("PICT".equals(fillType)) {

                JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
                String src = pictValues.optString("url", "");

                if(src.indexOf("image.do")!=-1) {
                    src=src.substring(src.indexOf("image.do"), src.length());
                } else if(src.indexOf("remoteImage.do")!=-1){
                    src=src.substring(src.indexOf("remoteImage.do"), src.length());
                }

                logger.info("create zdoc shape image url : " +src);
                String imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo);
                logger.info("create zdoc new shape image name : " +imgName);

                pictValues.put("url", imgName);
                pictValues.put("serverUrl", imgName);
            }
        }catch (WriterException writer){
            logger.log(Level.WARNING, "Exception while storing image in zdoc " ,writer);
            if(writer.getErrorCode() == 437 || writer.getErrorCode() == 438){
                throw writer;
            }
        }
        catch(Exception e)
        {
            logger.log(Level.WARNING, "Exception while storing image in zdoc ", e);
        }
        return shape;
    }


    public static String getImageExtension(byte[] imagesBytes){

        // jpeg is the fallback for any type not listed below and for any detection failure. For
        // example, image/png gives png, while image/webp stays jpeg.
        String extn = "jpeg";
        try{
            // Tika guesses the MIME type from the bytes' content, not from any file name.
            String contentType = new Tika().detect(imagesBytes);

            if(contentType.indexOf("jpeg") != -1) {
                extn = "jpeg";
            }else if(contentType.indexOf("gif") != -1) {
                extn = "gif";
            }
            else if(contentType.indexOf("bmp") != -1)
            {
                extn = "bmp";
            }
            else if(contentType.indexOf("png") != -1)
            {
                extn = "png";
            }
        }
        catch(Exception e)
        {
            logger.log(Level.WARNING, "Exception while getting image Extension ", e);
        }
        return extn;
    }
    
    public static boolean isNativeImage(String src){
        if(src.contains("image.do?imgurl=") || src.contains("/image.do?imgurl=") ||  src.contains("remoteImage.do?imgurl=") || src.contains("/remoteImage.do?imgurl=") ) {
            return true;
        }
        return false;     
    }
    
    /**
     * Records a failed import. It deletes the partly created document, maps versionId to its
     * version number, and updates both the version conversion status and the resource conversion
     * status with the error code. The status values are only logged, and any exception propagates
     * to the caller.
     */
    public static void handleImportFailure(String versionId, String format, DocumentDetailsBean docDetailsBean, int errorCode, String message) throws Exception
    {
        logger.log(Level.INFO, "HandleImportFailure document called for versionid::{0}",new Object[]{versionId});
        DocumentManagement documentManagement = docDetailsBean.getDocumentManagement();
        ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String resourceId = docDetailsBean.getResourceId();
        String ownerId = docDetailsBean.getOwnerZuidString();
        String docId = docDetailsBean.getDocumentId();
        // The status is only logged; later steps run even when the delete returns false.
        boolean status = DocumentUtil.deleteImportFailureDocument(ownerId, docId, documentManagement, null);
        logger.log(Level.INFO,"Delete ImportFailure document status is::{0} for resourceId::{1} versionId::{2}",new Object[]{status,resourceId,versionId});
        // Maps versionId to the version number that updateConversionStatus expects.
        ZWVersionInfo docsVersionInfo = zfsApi.getVersionInfoForId(ownerId, resourceId, versionId);
        String docsVersionNumber = docsVersionInfo.getVersionNumber();
        logger.log(Level.INFO,"Docs VersionNumber received for ownerzuid::{0} resourceId::{1} versionId::{2} is::{3}",new Object[]{ownerId, resourceId, versionId,docsVersionNumber});
        status = zfsApi.updateConversionStatus(ownerId, resourceId, docsVersionNumber, errorCode);
        logger.log(Level.INFO,"Update Conversion errorcode::{0} for ownerId::{1} resourceId::{2} versionId::{3} versionNumber::{4} Status is::{5}",new Object[]{errorCode, ownerId, resourceId, versionId,docsVersionNumber,status});
        // The resource-level status also records the format, the import action and the message.
        status = zfsApi.updateResourceConversionStatus(ownerId, resourceId, versionId, format, "import", errorCode, message);
        logger.log(Level.INFO,"Update Resource Conversion errorcode::{0} for ownerId::{1} resourceId::{2} versionId::{3} versionNumber::{4} Status is::{5}",new Object[]{errorCode, ownerId, resourceId, versionId,docsVersionNumber,status});
    }
    
    //Converts relative document links in fields to absolute open urls
    private static void processLinksInContent(DocumentDetailsBean docDetailsBean, JSONObject fileContent) {

        // The whole pass sits in one try, so a failure stops link processing for the rest of the
        // document but keeps the changes already made.
        String content = fileContent.optString("content");
        JSONArray formatArray = fileContent.optJSONArray("styles");
        try
        {
            Matcher matcher = LINKPATTERN.matcher(content);
            while (matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);

                if(format != null){
                    if(format.has("url")){
                        String url = format.getString("url");
                        // Only links with the $(doc_url)/ prefix are resolved; absolute links are
                        // left as they are.
                        if(url.startsWith("$(doc_url)/")){
                            logger.log(Level.INFO, " Relative link present in rid: {0} , URL length: {1}", new Object[]{docDetailsBean.getResourceId(), url.length()});

                            url = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean).getResourceOpenUrl(url);

                            // The field's end offset comes from the document model, and every
                            // style in that range with a relative URL gets this one resolved URL.
                            // For example, a field starting at 10 and ending at 15 updates styles
                            // 10 to 14. Later markers in the range no longer carry the prefix and
                            // are skipped.
                            int endIndex = DocOpUtil.getRangeEnd(index, DocOpUtil.docObj(fileContent));
                            logger.log(Level.INFO, "Process relative link to change absolute called with start: {0}, end: {1}, fullURL length: {2}", new Object[]{index, endIndex, url.length()});
                            for(int i=index; i<endIndex; i++){
                                JSONObject linkFormat = formatArray.optJSONObject(i);
                                if(linkFormat != null && linkFormat.has("url")){
                                    String formatUrl = linkFormat.getString("url");
                                    if(formatUrl.startsWith("$(doc_url)/")){
                                        linkFormat.put("url", url);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch(Exception e){
            logger.log(Level.WARNING, "Exception in changing relative link to absolute", e);
        }
    }

    // Replaces or uploads the images of the html content
    public static byte[] iterateImagesInHtml(JSONObject image_json, byte[] contentBytes, String filename, String app_id, String rid,
            DocumentManagement documentManagement, String connectionLinkName, boolean isImgMapping) {
        // Returns null when parsing, rewriting or serialising throws.
        byte[] htmlBytes = null;
        try {
            // Decoded here, and re-encoded below, with the platform default charset.
            String fileContent = new String(contentBytes);
            IEHTMLParser domParser = new IEHTMLParser();
            HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(fileContent);
            // isImgMapping true replaces each image src by id from client-supplied URLs. Otherwise
            // each image is uploaded and its src is replaced with the uploaded path.
            if(isImgMapping) {
                replaceImageUrl(domDoc, domParser, image_json, filename, app_id, rid, documentManagement);
            }else{
                responseImages(domDoc, domParser, image_json, filename, app_id, rid, documentManagement, connectionLinkName);
            }
            String htmlDoc = domParser.getDocumentAsBytes(domDoc);
            htmlBytes = htmlDoc.getBytes();
        } catch (Exception e) {
            logger.log(Level.WARNING, "exception in Iterating images in html::", e);
        }
        return htmlBytes;
    }

    /**
     * Uploads each IMG's src, expected to be base64 image data, and points src at the uploaded
     * file. Each image is handled in its own try, so one failure is logged and the loop moves on
     * to the next image.
     */
    public static void responseImages(HTMLDocumentImpl domDoc, IEHTMLParser parser, JSONObject image_json, String filename, String app_id, String rid,
            DocumentManagement documentManagement,String connectionLinkName) {
        ArrayList<Node> imgNodes = IEHTMLParser.getXPathNodes(domDoc, "//IMG");
        for (Node imgNode : imgNodes) {
            try {
                String imgSrc = parser.getNodeAttribute(imgNode, "src");
                byte[] base64Bytes = imgSrc.getBytes();
                String filePath = image_json.optJSONObject("parameters").optString("preFilePath");
                // The folder is found in two steps: parameters {"preFilePath":"dir","dir":"files"}
                // gives foldername files, and src becomes /files plus the resource_url.
                String foldername = image_json.optJSONObject("parameters").optString(filePath);
                JSONObject callback_JSON = makerequestForUploadImage(image_json, base64Bytes, app_id, rid, documentManagement,connectionLinkName);
                logger.log(Level.INFO, "Addfiles_response::{0})", new Object[]{callback_JSON});
                JSONArray filesList = callback_JSON.optJSONObject("statusMessage").optJSONObject("files").optJSONArray("filesList");
                int filelist_length = filesList.length();
                // Each entry overwrites src, so when several files come back the last resource_url
                // wins.
                for (int i = 0; i < filelist_length; i++) {
                    JSONObject rec = filesList.getJSONObject(i);
                    String replace_url = rec.getString("resource_url");
                    parser.setNodeAttribute(imgNode, "src", "/"+foldername+replace_url);
                }
            } catch (Exception e) {
                logger.log(Level.WARNING, "Exception in processing image::", e);
            }
        }
    }

    /**
     * Sends one image as a multipart POST to the invokeUrl endpoint on the host named by the
     * delugeServer property. The form data includes the target url, method, headers, parameters, a
     * signature and the current ticket. Returns the response JSON, or an empty object on any
     * failure.
     */
    public static JSONObject makerequestForUploadImage(JSONObject image_json, byte[] base64Bytes, String app_id, String rid, DocumentManagement documentManagement,String connectionLinkName) {
        JSONObject result_json = new JSONObject();
        try {
            String dreDomain = "https://" + GeneralUtils.getProperty("delugeServer");
            String dreinvokeUrl = dreDomain + "/delugeauth/invokeUrl";
            List<MultiPartFile> fileObjects = new ArrayList<>();
            ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
            String zuid = iaminstance.getUser().getZuid();
            String currentticket = iaminstance.getCurrentTicket();
            String encodedImg = new String(base64Bytes);
            // Strips a data URL header. For example, data:image/png;base64,iVBOR gives iVBOR, and
            // a string without a comma is decoded whole.
            String[] splitted_bytes = encodedImg.split(",");
            if (splitted_bytes.length == 1) {
                encodedImg = splitted_bytes[0];
            } else {
                encodedImg = splitted_bytes[1];
            }
            byte[] imageBytes = Base64.getDecoder().decode(encodedImg.getBytes("UTF-8"));
            String param_string = image_json.optString("parameters");
            JSONObject request_params = new JSONObject();
            if (param_string != null) {
                request_params = new JSONObject(param_string);
                String imageParamname = request_params.optString("imageParamName");
                // The parameter named by imageParamName is pointed at arg-file1, the part name
                // given to the multipart file below. The two keys that only guide this method are
                // then removed before forwarding.
                request_params.put(imageParamname, "arg-file1");
                request_params.remove("preFilePath");
                request_params.remove("imageParamName");
            }
            Map<String, String> formData = new HashMap<String, String>();
            JSONObject request_headers = image_json.optJSONObject("headers");
            Map<String, String> queryparam = new HashMap<String, String>();
            Map<String, String> header = new HashMap<String, String>();
            formData.put("sharedBy", zuid);
            formData.put("url", image_json.get("url").toString());
            formData.put("zohoServiceName", "ZohoWriter");
            formData.put("type", image_json.get("method").toString());
            formData.put("parameters", request_params.toString());
            // The signature and ticket come from the current user's session through the IAM API.
            formData.put("iscsignature", iaminstance.sign());
            formData.put("ticket", currentticket);
            formData.put("headers", request_headers.toString());
            formData.put("connectionLinkName", connectionLinkName);
            MultiPartFile file = new MultiPartFile(DocumentUtil.getDocumentName(rid, documentManagement),
                    HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), imageBytes, "arg-file1");
            fileObjects.add(file);
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(
                    HttpURLConnectionUtil.HttpRequestMethod.POST, dreinvokeUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(queryparam);
            requestBean.setHeaders(header);
            requestBean.setFileObjects(fileObjects);
            requestBean.setFormData(formData);
            // Any failure returns the empty object created at the start, so callers should expect
            // missing keys.
            ZWHttpResponse responseObj = HttpURLConnectionUtil.makeApiCall(requestBean);
            result_json = responseObj.getResponseAsJSON();
            return result_json;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION WHILE MAKING EXTENSION REQUEST ", ex);
            return result_json;
        }
    }
    
    /**
     * Reads the daily limit from Redis. When the key is absent it stores 100 with a one-day expiry
     * and returns 100. If the Redis calls throw, it returns whatever limitStr holds at that point:
     * 0 if the read failed, 100 if only the write failed.
     */
    public static int getMultiPlatformConversionComparatorDailyLimitFromRedis() {

        String limitStr = "0";
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
            limitStr = redisApi.getStringValue(RedisKeys.getMultiPlatformConversion());
            if(limitStr == null)
            {
                limitStr = "100";
                // 24*60*60 is 86,400 seconds.
                redisApi.setStringValueWithExpiryInSecond(RedisKeys.getMultiPlatformConversion(), 24*60*60, limitStr);
            }
        } catch (Exception e) {
            logger.log(Level.INFO, "EXCEPTION WHILE FETCHING REDIS KEY DAILY LIMIT REQUEST::", e);
            logger.log(Level.INFO, "Returning Default Redis key value::{0} due to exception in fetching redis key",new Object[] {limitStr});
        } finally {
            logger.log(Level.INFO,"REDIS KEY DAILY LIMIT IS::{0}",new Object[]{limitStr});
        }
        // Parsing sits outside the try, so a non-numeric stored value makes Integer.valueOf throw
        // NumberFormatException to the caller.
        return Integer.valueOf(limitStr);
    }

    public static String getMultiPlatformConversionResourceDFilePath(String resourceId) {
        // A relative path under the platform's separator, e.g. multiplatform_conversion/123 on
        // Unix.
        return "multiplatform_conversion" + File.separator + resourceId;
    }

    /**
     * For each IMG element it reads the id from the JSON in its data-fmt attribute and sets src to
     * the url of each entry in image_json's data array with the same id. An element without
     * parseable data-fmt JSON throws, is logged and keeps its src.
     */
    public static void replaceImageUrl(HTMLDocumentImpl domDoc, IEHTMLParser parser, JSONObject image_json, String filename, String app_id, String rid,
            DocumentManagement documentManagement) {
        ArrayList<Node> imgNodes = IEHTMLParser.getXPathNodes(domDoc, "//IMG");
        for (Node imgNode : imgNodes) {
            try {
                JSONArray clientImageJson = image_json.optJSONArray("data");
                if(imgNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element imgElement = (Element)imgNode;
                    String attributeValue = imgElement.getAttribute("data-fmt");
                    // An image with no id in data-fmt yields an empty id, which only matches
                    // client entries without an id.
                    String imgIdinnode = new JSONObject(attributeValue).optString("id");
                    Iterator<Object> iteratorObj = clientImageJson.iterator();
                    while (iteratorObj.hasNext()) {
                        JSONObject imageObj = (JSONObject)iteratorObj.next();
                        String imgIdInClient = imageObj.optString("id");
                        String replaceUrl = imageObj.optString("url");
                        // Every matching entry sets src, so with duplicate ids the last one wins.
                        if(imgIdInClient.equals(imgIdinnode)) {
                            imgElement.setAttribute("src", replaceUrl);
                        }
                    }
                    
                }
            }catch (Exception e) {
                logger.log(Level.WARNING, "exception in replacing image url::", e);
            }
        }
    }
}
