/*
 * Packages a document into a zip byte array. createZDoc strips edit history from the content JSON
 * and copies referenced images, custom fonts and an original PDF into a temporary folder created
 * for each call. It rewrites the content's image references to relative media paths and writes
 * document, comment, property, label and mail-merge JSON files beside them. It then zips the
 * folder and deletes the temporary files. Image handling runs from saveImageInLocalPath through
 * storeImage or storeListImage to getImageBytes, and the images of one call share a name cache and
 * size and count counters. WriterException codes 437 and 438, created by the size and count
 * checks, are rethrown through every layer, while other failures are logged and skipped.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentManagementUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.ImageUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.SettingsUtil;
import com.zoho.writer.lib.util.ThumbnailUtil;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.ZWFontsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ConversionUtil {

    static Logger logger = Logger.getLogger(ConversionUtil.class.getSimpleName());

    /**
     * Each pattern is a single marker character taken from DocumentConstants.UNICODE; the "" +
     * prefix turns the code into a String for Pattern.compile, and a match's start index doubles
     * as an index into the content's styles array.
     */
    static final Pattern IMAGEPATTERN = Pattern.compile("" + DocumentConstants.UNICODE.IMAGE.getCode());
    /**
     * Matches either the table or the cell marker, so one scan covers both kinds of background
     * image.
     */
    static final Pattern TABLE_CELLPATTERN = Pattern.compile("" + DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode());
    /**
     * Field start marker; processLinksInContent reads the link url from the style at each such
     * position.
     */
    static final Pattern LINKPATTERN = Pattern.compile("" + DocumentConstants.UNICODE.FIELD_START.getCode());

    /**
     * Root for all temporary work; the helpers below append the unique id with no separator, so
     * this constant must end with one for each document to get its own subfolder.
     */
    private static String getTempLocalPath() {
        return WriterConstants.IMPORT_EXPORT.ZIPFOLDER_TEMP_PATH;
    }

    private static String getFolderPathForDocument(String uniqueId) {
        return getTempLocalPath() + uniqueId;
    }

    /**
     * The zip lives beside the document folder, not inside it, so zipping the folder never picks
     * up the archive being written; the random UUID keeps concurrent calls apart.
     */
    private static String getTemporaryZipName() {
        return getTempLocalPath() + UUID.randomUUID().toString() + ".zip";
    }

    /**
     * Layout of one package: document.json, comments.json, labelinfo.json, docprops.json,
     * mailmerge.json and thumbnail.png at the folder root, with media/, fonts/ and resources/
     * subfolders.
     */
    private static String getDocumentJSONPath(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/document.json";
    }

    private static String getCommentJSONPath(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/comments.json";
    }

    private static String getLabelInfoJSONPath(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/labelinfo.json";
    }

    private static String getDocPropertyJSONPath(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/docprops.json";
    }

    private static String getMailMergeJSONPath(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/mailmerge.json";
    }

    /**
     * Ends with a slash so an image file name can be appended directly; writeImage creates this
     * folder on first use.
     */
    private static String getFolderPathForMedia(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/media/";
    }

    private static String getMediaPathForImage(String uniqueId, String imageName) {
        return getFolderPathForMedia(uniqueId) + imageName;
    }

    private static String getFolderPathForFonts(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/fonts/";
    }
	
	private static String getFolderPathForResources(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/resources/";
    }

    private static String getResourcesPath(String uniqueId, String fileName) {
        return getFolderPathForResources(uniqueId) + fileName;
    }

    private static String getFontPath(String uniqueId, String fontName) {
        return getFolderPathForFonts(uniqueId) + fontName;
    }

    private static String getCommonThumbnailPath(String uniqueId) {
        return getFolderPathForDocument(uniqueId) + "/thumbnail.png";
    }

    /**
     * Loads the document's current content and packages it with its images copied into the
     * archive.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean) throws Exception {
        return createZDoc(userBean, true);
    }

    /**
     * Passing false for changeImageUrl skips image copying and leaves every image reference in the
     * content as it is; comments are still filtered and the version reset.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, boolean changeImageUrl) throws Exception {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, true);
        return createZDoc(userBean, fileContent, null, changeImageUrl, true, true);
    }

    /**
     * Uses caller-supplied content, which is changed in place, so a caller that needs the original
     * afterwards must pass a copy.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, JSONObject fileContent) throws Exception {
        return createZDoc(userBean,fileContent,null,true, true, true);
    }

    /**
     * imageMapping supplies image bytes keyed by source string, and getImageBytes and
     * storeListImage consult it before fetching anything.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, LinkedHashMap<String, byte[]> imageMapping) throws Exception {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, true);
        return createZDoc(userBean, fileContent, imageMapping, true, true, true);
    }

    public static byte[] createZDoc(DocumentDetailsBean userBean, JSONObject fileContent, LinkedHashMap<String, byte[]> imageMapping) throws Exception {
        return createZDoc(userBean, fileContent, imageMapping, true, true, true);
    }

    /**
     * Only the comment filter is chosen here; filterComments goes unchanged to the document
     * management API's getComments.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, JSONObject fileContent, boolean filterComments) throws Exception {
        return createZDoc(userBean, fileContent, null, true, filterComments, true);
    }

    /**
     * Builds the package and returns its bytes, or null on any failure except a WriterException
     * with code 437 or 438, which is rethrown so callers can tell an over-limit document from
     * other errors. fileContent is mutated throughout: version reset, history keys removed, a zdoc
     * flag set and image references rewritten.
     */
    public static byte[] createZDoc(DocumentDetailsBean userBean, JSONObject fileContent, LinkedHashMap<String, byte[]> imageMapping,  boolean changeImageUrl, boolean filterComments,boolean resetVersionInContent) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        // A fresh random id per call names the working folder, so parallel exports do not write
        // into the same files.
        String uniqueId = CommonUtils.generateRandomString();
        String tempDocumentFolder = getFolderPathForDocument(uniqueId);
        File zipFile = null;
        ZipOutputStream zos = null;
        try {
            logger.info("STEP 1 : ZDoc Conversion Started ");

            // Gives the package a new file version instead of carrying over the source's ver and
            // rev values.
            if (resetVersionInContent) {
                Version resetVersion = Version.getNewFileVersion();
                fileContent.put("ver", resetVersion.version);
                fileContent.put("rev", resetVersion.revision);
            }
            
            // Operation lists and the comments key are dropped from the packaged content; comment
            // data is fetched separately in step 5.
            fileContent.remove("ops");
            fileContent.remove("redactops");
            fileContent.remove("comments");
            
            fileContent.put("zdoc", true);

            //creating temp folder
            File tempDir = new File(getTempLocalPath());
            // mkdir creates a single level and leaves an already existing folder as it is, so
            // repeated calls reuse the same temp root.
            tempDir.mkdir();
            logger.info("Temp path created. Path:" + tempDir.getAbsolutePath());

            //create folder for document
            File documentDir = new File(tempDocumentFolder);
            documentDir.mkdir();
            logger.info("STEP 2 : Folder created for document " + uniqueId + " under temp folder. Path:" + documentDir.getAbsolutePath());

            // Must run before document.json is written, because saveImageInLocalPath replaces each
            // image source in fileContent with its media/ path.
            if (changeImageUrl) {
                boolean isImageCompressed = SettingsUtil.getDefaultValueForImageCompression(userBean);
                
                //storing images in document folder and putting the path reference in document.json
                logger.info("STEP 3 : Image processing started");
                saveImageInLocalPath(userBean, fileContent, uniqueId, imageMapping, isImageCompressed);
                logger.info("Image processing completed");
            }
            
            logger.info("Adding custom fonts");
            //storing custom font in document folder
            storeCustomFonts(ownerZuid, uniqueId, fileContent);

            storeCustomPDFFonts(ownerZuid, uniqueId, fileContent, userBean);

            // Adds resources/original.pdf only when the resource is a PDF form.
            storeOriginalPDF(userBean, uniqueId, fileContent);

            //adding document json as zdoc file in document folder
            logger.info("STEP 4 : adding document.json in document folder.");
            // getBytes() encodes with the platform default charset, the same charset given to the
            // ZipOutputStream below for entry names.
            FileUtil.write(getDocumentJSONPath(uniqueId), fileContent.toString().getBytes());
            logger.info("document.json added in document folder.");

            //processing comments and storing
            logger.info("STEP 5 : Comment processing started");
            // A null result simply leaves comments.json out of the package.
            JSONObject commentsFile = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getComments(userBean, filterComments);
            if (commentsFile != null) {
                FileUtil.write(getCommentJSONPath(uniqueId), commentsFile.toString().getBytes());
                logger.info("comments.json added in document folder.");
            }
            //store common thumbnail into zdoc folder
            byte[] thumbnailBytes = ThumbnailUtil.getDocumentCommonThumbnail(userBean);
            if (thumbnailBytes != null) {
                logger.log(Level.INFO, "Common Thumbnail Exist for the Rid : {0}", new Object[]{userBean.getResourceId()});
                FileUtil.write(getCommonThumbnailPath(uniqueId), thumbnailBytes);
                logger.log(Level.INFO, "Common Thumbnail added in document Folder for the Rid : {0}", new Object[]{userBean.getResourceId()});
            } else {
                logger.log(Level.INFO, "Common Thumbnail Doesn't exist for the Rid : {0}", new Object[]{userBean.getResourceId()});
            }

            logger.info("STEP 6 : document property processing started");
            JSONObject documentProperty = DocumentUtil.getDocumentProperty(userBean);
            // A null property object is replaced by an empty one so the puts below always have a
            // target.
            documentProperty = (documentProperty == null) ? new JSONObject() : documentProperty;
            List<String> documentActualUsers = DocumentUtil.getDocumentUsersList(userBean, documentProperty, fileContent);
            // The exporting user is appended if absent, so the user list passed to getUserMode
            // always includes the caller as well as the document's users.
            if (!documentActualUsers.contains(userBean.getCurrentUserZuidString())) {
                documentActualUsers.add(userBean.getCurrentUserZuidString());
            }
            JSONObject userListInfo = DocUtil.getUserMode(userBean, documentActualUsers);

            documentProperty.put("userInfos", userListInfo);

            JSONObject docInfo = null;
            // Remote documents get their info without a resource lookup; others read resource
            // details from the document management API first and build the info from them.
            if (userBean.isRemote()) {
                docInfo = DocumentUtil.getDocInfoForRemote(userBean);
            } else {
                ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(userBean.getResourceId());
                docInfo = DocumentUtil.getDocInfoObjectZFSNG(userBean, resourceInfo, null);
            }
            documentProperty.put("docInfo", docInfo);
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            String resourceId = userBean.getResourceId();
            
            // At most one resourceType is recorded, checked in the order FILLABLE, MERGE, SIGN; a
            // resource matching none gets no resourceType key. isPDFForm is set independently of
            // that choice.
            if(documentMgmtApi.isResourceFillableForm(ownerZuid, resourceId)) {
                documentProperty.put("resourceType", "FILLABLE");
            }
            else if(documentMgmtApi.isResourceGivenDocumentType(ownerZuid, resourceId, "merge", false)) {
                documentProperty.put("resourceType", "MERGE");
            }
            else if(documentMgmtApi.isResourceGivenDocumentType(ownerZuid, resourceId, "sign", false)) {
                documentProperty.put("resourceType", "SIGN");
            }
            
            if(documentMgmtApi.isResourcePDFForm(ownerZuid, resourceId)) {
                documentProperty.put("isPDFForm", "true");
            }

            // The property file is written only after userInfos, docInfo and the type flags have
            // all been added.
            FileUtil.write(getDocPropertyJSONPath(uniqueId), documentProperty.toString().getBytes());

            logger.info("docprops.json added in document folder.");

            //Label Info JSON
            logger.info("STEP 8 : labelinfo processing started");
            JSONObject labelInfoFile = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getLabelInfo(userBean);
            if (labelInfoFile != null) {
                FileUtil.write(getLabelInfoJSONPath(uniqueId), labelInfoFile.toString().getBytes());
                logger.info("labelinfo.json added in document folder.");
            }

            //Mail Merge JSON
            logger.info("STEP 9 : mailmerge processing started");
            // The JSON is taken after emptyRecords has run, so mailmerge.json is written from the
            // emptied model.
            MailMergeDataModel mailMergeData = MailMergeUtil.getMailMergeDataAsModel(userBean);
            if (mailMergeData != null) {
                mailMergeData.emptyRecords();
                FileUtil.write(getMailMergeJSONPath(uniqueId), mailMergeData.toJSON().toString().getBytes());
                logger.info("mailmerge.json added in document folder.");
            }

            logger.info("STEP 10 : JSON to ZIP started");
            //Zipping the Document Folder
            String zipName = getTemporaryZipName();
            zipFile = new File(zipName);
            // finish completes the archive, so FileUtil.read sees a full zip before the stream
            // itself is closed in the finally block.
            zos = new ZipOutputStream(new FileOutputStream(zipFile), Charset.defaultCharset());
            FileUtil.zipDir(zos, documentDir, "");
            zos.finish();

            logger.info("JSON to ZIP completed");
            // The bytes are read into memory here, before the finally block deletes the zip file.
            byte[] zDocBytes = FileUtil.read(zipName);
            logger.info("Document folder " + tempDocumentFolder + " zipped as " + zipName);
            return zDocBytes;
        } catch (WriterException writer) {
            logger.log(Level.WARNING, "Exception in converting to zdoc ", writer);
            // 437 and 438 are the codes built by the image size and count checks in this file;
            // only these escape as exceptions, every other WriterException yields null.
            if (writer.getErrorCode() == 437 || writer.getErrorCode() == 438) {
                throw writer;
            } else {
                return null;
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in converting to zdoc ", e);
            return null;
        } finally {
            // Cleanup runs on success and failure alike, so no temporary folder or zip outlives
            // the call.
            FileUtil.removeDir(tempDocumentFolder);
            FileUtil.removeFile(zipFile);
            logger.log(Level.WARNING, "Temporary folder and zip deleted.");
            if (zos != null) {
                try {
                    zos.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "Exception in closing the zip output stream", e);
                }
            }
        }
    }

    /**
     * Rewrites every image reference in fileContent to a file under media/, in four passes: image
     * markers in the content, table and cell markers, the watermark in defaults, and picture
     * bullets in the list format. The content string and styles array are parallel, so the style
     * for the character at position i is styles[i]. imageCache maps a source to its stored name
     * across the first three passes, so a source used twice is fetched and written once.
     */
    private static void saveImageInLocalPath(DocumentDetailsBean userBean, JSONObject fileContent, String uniqueId, LinkedHashMap<String, byte[]> imageMapping, boolean isImageCompressed) throws Exception {
        JSONObject imageCache = new JSONObject();
        String contentStr = fileContent.optString("content");
        JSONArray formatArray = fileContent.optJSONArray("styles");
        Matcher matcher = IMAGEPATTERN.matcher(contentStr);
        // Running totals for the size and count checks, shared by every image of this document so
        // the limits apply to the package as a whole.
        Map<String, Long> zdocInfo = new HashMap<>();
        zdocInfo.put("total_image_size", 0l);
        zdocInfo.put("total_image_count", 0l);
        while (matcher.find()) {
            int index = matcher.start();
            // optJSONObject returns null for an index past the array's end or a non-object entry,
            // and such markers are skipped.
            JSONObject format = formatArray.optJSONObject(index);
            if (format != null) {
                try {
                    // Branches are exclusive and checked in this order; a textbox only has its
                    // background image replaced, even if it also carries a src.
                    if (format.optString("subType").equals("textbox")) {
                        String bgSrc = format.optString("bgimg");
                        String bgUrl = storeImage(userBean, bgSrc, uniqueId, imageMapping, imageCache, zdocInfo, ZDocUtil.isImageFormat(format), isImageCompressed);
                        format.put("bgimg", bgUrl);
                    }
                    else if (format.optString("type").equals("chart")) {
                        // Charts are not carried over as charts: their image is replaced by the
                        // image at WriterConstants.IMAGE.EMBED_UNSUPPORTED_IMAGE, which is stored
                        // like any other.
                        String imgName = "";
                        String src = WriterConstants.IMAGE.EMBED_UNSUPPORTED_IMAGE;
                        logger.log(Level.INFO, "ZDoc merge chart not supported url :{0}", new Object[]{src});
                        imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo, ZDocUtil.isImageFormat(format), isImageCompressed);
                        logger.log(Level.INFO, "ZDoc merge chart new image name :{0}", new Object[]{imgName});
                        format.put("src", imgName);
                    }
                    else if (format.has("shapeData")) {
                        JSONObject shapeData = format.optJSONObject("shapeData");
                        // Shape data holding a shapes array has each member processed; otherwise
                        // the shape data itself is the single shape.
                        if (shapeData.has("shapes")) {
                            JSONArray shapes = shapeData.optJSONArray("shapes");
                            for (int j = 0; j < shapes.length(); j++) {
                                JSONObject shape = shapes.optJSONObject(j);
                                storeImageInShape(userBean, shape, uniqueId, imageMapping, imageCache, zdocInfo, isImageCompressed);
                            }
                        }
                        else {
                            storeImageInShape(userBean, shapeData, uniqueId, imageMapping, imageCache, zdocInfo, isImageCompressed);
                        }
                    }
                    else if (format.has("src")) {
                        String src = format.optString("src", "");
                        String imgName = "";
                        // Widgets and maps without a thumbnail get the same substitute image as
                        // charts; getBoolean throws when thumbnail is missing, the generic catch
                        // below logs it, and this format keeps its src.
                        if ((format.has("widgetSrc") || format.has("mapDetails")) && !format.getBoolean("thumbnail")) {
                            src = WriterConstants.IMAGE.EMBED_UNSUPPORTED_IMAGE;
                        }
                        logger.info("create zdoc image url : " + src);
                        imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo, ZDocUtil.isImageFormat(format), isImageCompressed);

                        logger.info("create zdoc new image name : " + imgName);
                        format.put("src", imgName);
                    }
                    else if (format.has("a_src")) {
                        String src = format.optString("a_src");
                        logger.info("create zdoc android image url : " + src);
                        String imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo, ZDocUtil.isImageFormat(format), isImageCompressed);
                        logger.info("create zdoc new android image name : " + imgName);
                        // Afterwards both a_src and src point at the same stored file.
                        format.put("a_src", imgName);
                        format.put("src", imgName);
                    }
                } catch (WriterException writer) {
                    logger.log(Level.WARNING, "Exception while processing processing image", writer);
                    if (writer.getErrorCode() == 437 || writer.getErrorCode() == 438) {
                        throw writer;
                    }
                } catch (Exception e) {
                    logger.log(Level.WARNING, "Exception in processing image on format : " + format.toString(), e);
                }
            }
        }
        logger.log(Level.INFO, " Image Process END ");
        Matcher cellMatcher = TABLE_CELLPATTERN.matcher(contentStr);
        while (cellMatcher.find()) {
            int index = cellMatcher.start();
            JSONObject format = formatArray.optJSONObject(index);
            if (format != null) {
                try {
                    // Table and cell styles only carry images as bgimg; sharing imageCache means a
                    // background already stored by the first pass is not stored again.
                    if (format.has("bgimg")) {
                        String src = format.optString("bgimg", "");
                        String imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo, ZDocUtil.isImageFormat(format), isImageCompressed);
                        format.put("bgimg", imgName);
                    }
                } catch (WriterException writer) {
                    logger.log(Level.WARNING, "Exception while processing table/cell bg images", writer);
                    if (writer.getErrorCode() == 437 || writer.getErrorCode() == 438) {
                        throw writer;
                    }

                } catch (Exception e) {
                    logger.info("Exception on format ::: " + format.toString());
                    logger.log(Level.WARNING, "Exception in processing table/cell bg image ", e);
                }
            }
        }
        logger.log(Level.INFO, " Table/Cell BG Image Process END ");
        JSONObject bodyFormat = fileContent.optJSONObject("defaults");

        try {
            // optString with a null default returns null when wm_ourl is absent, so documents
            // without a watermark skip this block.
            String src = bodyFormat.optString("wm_ourl", null);
            if (src != null) {
                logger.info("create zdoc bodyFormat watermark image url : " + src);
                String imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo, ZDocUtil.isImageFormat(bodyFormat), isImageCompressed);
                logger.info("create zdoc bodyFormat new watermark image name : " + imgName);
                bodyFormat.put("wm_ourl", imgName);
                // wm_url is overwritten with the same stored name as wm_ourl.
                bodyFormat.put("wm_url", imgName);
            }
        } catch (WriterException writer) {
            logger.log(Level.WARNING, "Exception while processing watermarge images", writer);
            if (writer.getErrorCode() == 437 || writer.getErrorCode() == 438) {
                throw writer;
            }
        } catch (Exception e) {
            logger.log(Level.INFO, "Exception in processing watermark image");
        }
        try {
            if (bodyFormat.has("listFormat")) {
                logger.log(Level.INFO, " List Image process Started ");
                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                if (listFormat.has("numPicBullets")) {
                    JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
                    // Each key except type is a bullet id whose object may hold an img entry with
                    // a src.
                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    // List images use their own cache of bytes, separate from imageCache, which
                    // holds names.
                    JSONObject imageCacheObj = new JSONObject();
                    while (bulletStyleskeys.hasNext()) {
                        String bulletId = (String) bulletStyleskeys.next();
                        if (bulletId.equals("type")) {
                            continue;
                        }
                        JSONObject listObjects = bulletStyles.getJSONObject(bulletId);
                        if (listObjects.has("img")) {
                            JSONObject imgObject = listObjects.optJSONObject("img");
                            String imgUrl = imgObject.optString("src");
                            logger.info("create zdoc List image url : " + imgUrl);
                            String imgName = storeListImage(userBean, imgUrl, uniqueId, imageCacheObj, imageMapping, zdocInfo, isImageCompressed);
                            logger.info("create zdoc List new image name : " + imgName);
                            imgObject.put("src", imgName);
                        }
                    }
                    logger.log(Level.INFO, " List Image process Completed ");
                }
            }
        } catch (WriterException writer) {
            logger.log(Level.WARNING, "Exception while processing image in list", writer);
            if (writer.getErrorCode() == 437 || writer.getErrorCode() == 438) {
                throw writer;
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, " List Image process Failed", e);
        }
    }

    /**
     * Fetches a bullet image from, in order, this call's byte cache, a file under a
     * common/list/png/ folder, imageMapping, or a native image URL, then checks the size limit and
     * writes it to media/. Unlike storeImage there is no count check and no
     * isImageUrlToBeProcessed test, and a cache hit saves only the fetch: the bytes are
     * size-checked and written again under a new random name. Returns null when no source matches
     * or after a logged failure.
     */
    private static String storeListImage(DocumentDetailsBean userBean, String imgUrl, String uniqueId, JSONObject imageCacheObj, LinkedHashMap<String, byte[]> imageMapping, Map<String, Long> zdocInfo, boolean isImageCompressed) throws WriterException {
        try {
            byte[] imgBytes = null;
            String imgName = null;
            if (imageCacheObj.has(imgUrl)) {
                imgBytes = (byte[]) imageCacheObj.get(imgUrl);
            } else if (imgUrl.contains("common/list/png/") && isListImagePath(imgUrl)) {
                imgBytes = FileUtil.read(imgUrl);
            } else if (isMappingContains(imgUrl, imageMapping)) {
                imgBytes = imageMapping.get(imgUrl);
            } else if (isNativeImage(imgUrl)) {
                imgBytes = DocumentUtil.getImageAsBytes(userBean, imgUrl, isImageCompressed);
            }
            if (imgBytes != null) {
                boolean isValidationEnabled = userBean.isZDocValidationEnabled();
                // The lambda is only called to build the exception; the size counter in zdocInfo
                // is shared with the other image passes.
                ZDocUtil.checkImageSize(zdocInfo, imgBytes.length, isValidationEnabled, () -> new WriterException(437));
                imageCacheObj.put(imgUrl, imgBytes);
                String extension = getImageExtension(imgBytes);
                imgName = writeImage(userBean, uniqueId, imgBytes, extension);

            }
            return imgName;
        } catch (WriterException writer) {
            logger.log(Level.WARNING, "Exception while List Image processing ", writer);
            if (writer.getErrorCode() == 437 || writer.getErrorCode() == 438) {
                throw writer;
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, " List Image process Failed", e);
        }
        return null;
    }

    /**
     * Canonicalizes the prefix up to and including common/list/png/ and the whole path, then
     * requires the prefix to end in that folder and the whole path to lie beneath it. For
     * /a/common/list/png/../x.png the prefix resolves to /a/common/list/png but the file to
     * /a/common/list/x.png, which does not start with /a/common/list/png/, so the result is false.
     */
    private static boolean isListImagePath(String imgUrl) throws IOException {
        String listFolder = "common/list/png/";
        int index = imgUrl.indexOf(listFolder);
        // indexOf is never -1 here because the only caller checks contains for the same text
        // first.
        String basePath = new File(imgUrl.substring(0, index + listFolder.length())).getCanonicalPath();
        String listSuffix = File.separator + "common" + File.separator + "list" + File.separator + "png";
        if (!basePath.endsWith(listSuffix)) {
            return false;
        }
        String filePath = new File(imgUrl).getCanonicalPath();
        return filePath.startsWith(basePath + File.separator);
    }

    /**
     * Returns the media/ name for src, storing the image at most once per source. When the
     * document management API says image URLs are not processed, src is returned untouched and
     * nothing is counted or cached. The count check runs only for image nodes and before any
     * download; the size check follows the download. getImageBytes returns null for an
     * unrecognised source, the length read then throws, and the calling pass logs it and leaves
     * that reference as it was.
     */
    private static String storeImage(DocumentDetailsBean userBean, String src, String uniqueId, LinkedHashMap<String, byte[]> imageMapping, JSONObject imageCache, Map<String, Long> zdocInfo, boolean isImageNode, boolean isImageCompressed) throws Exception {
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        if (!documentMgmtApi.isImageUrlToBeProcessed()) {
            logger.log(Level.INFO, "IMG SRC REMAINS UNCHANGED.");
            return src;
        }
        if (imageCache.has(src)) {
            return imageCache.optString(src);
        }

        boolean isValidationEnabled = userBean.isZDocValidationEnabled();
        if (isImageNode) {
            ZDocUtil.checkImageCount(zdocInfo, isValidationEnabled, () -> new WriterException(438));
        }

        byte[] imgBytes = getImageBytes(userBean, src, imageMapping, isImageCompressed);
        ZDocUtil.checkImageSize(zdocInfo, imgBytes.length, isValidationEnabled, () -> new WriterException(437));
        String extension = getImageExtension(imgBytes);
        String imgName = writeImage(userBean, uniqueId, imgBytes, extension);

        // Cached only after a successful write, so a source that failed is tried again if it
        // appears later.
        imageCache.put(src, imgName);
        return imgName;
    }

    private static boolean isMappingContains(String src, LinkedHashMap<String, byte[]> imageMapping) {
        if (imageMapping != null && imageMapping.containsKey(src)) {
            logger.log(Level.INFO, "IMAGE PRESENT IN IMAGE MAPPING");
            return true;
        }
        return false;
    }

    /**
     * Returns the path relative to the document folder, e.g. media/ followed by a random name and
     * .png, which is what the content stores in place of the old URL.
     */
    private static String writeImage(DocumentDetailsBean userBean, String uniqueId, byte[] imgBytes, String extension) throws Exception {
        File imgDir = new File(getFolderPathForMedia(uniqueId));
        // Created on demand, so packages without images have no media folder.
        if (!imgDir.exists()) {
            imgDir.mkdir();
        }
        String imgName = getNewImageName(extension);
        FileUtil.write(getMediaPathForImage(uniqueId, imgName), imgBytes);

        imgName = "media/" + imgName;
        logger.info("store image in zdoc name:" + imgName);
        return imgName;
    }

    /**
     * Copies org custom font files used by any style into fonts/. The weight looked up comes from
     * fw and fw_i: a bold style with fw_i 800 uses 800, a bold style without fw_i uses 700 because
     * 400 is not above 700, and a non-bold style uses fw_i or 400. A non-numeric fw_i makes
     * Integer.valueOf throw; the outer catch logs it and the remaining styles are not scanned.
     */
    private static void storeCustomFonts(String zid, String uniqueId, JSONObject fileContent) {
        try {
            JSONObject orgCustomFonts = ZWFontsUtil.getOrgCustomFonts(zid, null);
            // Without org fonts nothing can match, so the styles are not scanned at all.
            if (orgCustomFonts.isEmpty()) {
                return;
            }

            JSONArray formatArray = fileContent.optJSONArray("styles");
            for (int i = 0; i < formatArray.length(); i++) {
                JSONObject format = formatArray.optJSONObject(i);
                if (format != null && format.has("ff")) {
                    String font = format.optString("ff");
                    String fontWeight = format.optString("fw", "none");
                    String fontWeightInital = format.optString("fw_i", "400");
                    if (fontWeight.equalsIgnoreCase("bold")) {
                        fontWeight = Integer.valueOf(fontWeightInital) > 700 ? fontWeightInital : "700";
                    }
                    else {
                        fontWeight = format.optString("fw_i", "400");
                    }

                    boolean isItalic = format.optString("fs", "none").equals("italic");
                    if (ZWFontsUtil.isOrgCustomFont(orgCustomFonts, font, fontWeight, isItalic)) {
                        try {
                            // A failure on one font is logged and the loop continues; a font used
                            // by several styles is written again for each of them.
                            writeFontBytes(orgCustomFonts, uniqueId, font, fontWeight, isItalic, null);
                        } catch (Exception ex) {
                            logger.log(Level.WARNING, "Exception in getting Custom Font Bytes", ex);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            logger.log(Level.WARNING, "Exception in getting Custom Font Bytes", ex);
        }
    }

    /**
     * Copies fonts named in the PDF import font info into fonts/, reading each from the document's
     * storage at the resource id, then fonts, then the previewName with .ttf, and skipping fonts
     * that are not stored. Only the first variant key of each font is used as its weight; a key
     * containing i marks italic and loses its last character, so 700i becomes weight 700, italic.
     */
    private static void storeCustomPDFFonts(String zid, String uniqueId, JSONObject fileContent, DocumentDetailsBean userBean) {
        try {

            // Empty font table: bytes are always supplied below, so writeFontBytes never has to
            // look a font up in it.
            JSONObject tempJSON = new JSONObject();
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
            byte[] fontInfoBytes = com.zoho.writer.lib.util.PDFImportUtil.getFontInfoBytes(userBean.getResourceId(), userBean.getOwnerZuidString(), userBean.getDocumentId(), zwFileApi);
            // Without font info there is nothing to copy, and the export continues.
            if (fontInfoBytes == null) {
                return;
            }

            String fontInfoString = new String(fontInfoBytes, StandardCharsets.UTF_8);
            JSONObject fontInfoJSON = new JSONObject(fontInfoString);
            for (String key : fontInfoJSON.keySet()) {
                JSONObject font = fontInfoJSON.optJSONObject(key);
                String fontName = font.optString("previewName");
                JSONObject variants = font.optJSONObject("variants");
                String fontWeight = variants.keys().next();
                boolean isItalic = (fontWeight.contains("i") ? true : false);
                String dFileFontPath = userBean.getResourceId() + File.separator + "fonts" + File.separator + fontName + ".ttf";
                byte[] fontBytes = null;
                if (zwFileApi.isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, dFileFontPath)) {
                    fontBytes = zwFileApi.getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, dFileFontPath);
                    if (isItalic) {
                        fontWeight = fontWeight.substring(0, fontWeight.length() - 1);
                    }
                    writeFontBytes(tempJSON, uniqueId, fontName, fontWeight, isItalic, fontBytes);
                }
            }
        } catch (Exception ex) {
            logger.log(Level.WARNING, "Exception while getting Custom PDF Font Bytes", ex);
        }
    }

    /**
     * Writes one font file under fonts/ and returns its relative path. Bytes passed in are used as
     * given; null bytes are looked up in orgCustomFonts by name, weight and italic. The name has
     * ../ and ./ removed, is lowercased, and gets weight, style and extension added by
     * WebFontsUtil, so ../Brand becomes brand before that last step.
     */
    private static String writeFontBytes(JSONObject orgCustomFonts, String uniqueId, String fontName, String fontWeight, Boolean isItalic, byte[] fontBytes) throws IOException {
        File fontDir = new File(getFolderPathForFonts(uniqueId));
        // The folder path is resolved to canonical form before being created with a single mkdir.
        String destCanonicalFontDir = fontDir.getCanonicalPath();
        File destFontDir = new File(destCanonicalFontDir);
        if (!destFontDir.exists()) {
            destFontDir.mkdir();
        }

        String fontExt = "";
        if (fontBytes == null) {
            fontBytes = ZWFontsUtil.getFontBytes(orgCustomFonts, fontName, fontWeight, isItalic);
        }

        fontExt = "ttf";
        if (fontName.contains("../") || fontName.contains("./")) {
            fontName = fontName.replace("../", "").replace("./", "");
        }

        fontName = WebFontsUtil.getFontNameWithExt(fontName.toLowerCase(), fontWeight, isItalic);
        FileUtil.write(getFontPath(uniqueId, fontName), fontBytes);
        return "fonts/" + fontName;
    }

    /**
     * Any failure is logged and ignored, so the export continues without the PDF.
     */
    private static void storeOriginalPDF(DocumentDetailsBean userBean, String uniqueId, JSONObject fileContent) {
        try {
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            if (!documentMgmtApi.isResourcePDFForm(userBean.getOwnerZuidString(), userBean.getResourceId())) {
                return;
            }

            writePDFBytes(userBean, uniqueId);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "Exception in getting Custom Font Bytes", ex);
        }
    }

    /**
     * Creates resources/ before fetching, so a null PDF returns null and leaves an empty folder in
     * the archive.
     */
    private static String writePDFBytes(DocumentDetailsBean userBean, String uniqueId) throws Exception {
        File resourcesDir = new File(getFolderPathForResources(uniqueId));
        String destCanonicalResourcesDir = resourcesDir.getCanonicalPath();
        File destResourcesDir = new File(destCanonicalResourcesDir);
        if (!destResourcesDir.exists()) {
            destResourcesDir.mkdir();
        }

        byte[] pdfBytes = com.zoho.writer.lib.util.PDFImportUtil.getOriginalPDFBytes(userBean, null);
        if (pdfBytes == null) {
            return null;
        }

        String fileName = "original.pdf";
        FileUtil.write(getResourcesPath(uniqueId, fileName), pdfBytes);
        return "resources/" + fileName;
    }

    /**
     * A random base name plus the detected extension keeps stored names independent of the source
     * URL.
     */
    private static String getNewImageName(String extension) {
        String imgName = CommonUtils.generateRandomString() + "." + extension;
        return imgName;
    }

    /**
     * Resolves src to bytes by the first match in this order: the caller's imageMapping, a native
     * image as judged by DocumentUtil for the document's management type, a URL containing
     * image.do?imgurl= or remoteImage.do?imgurl=, an http or https URL fetched over the network,
     * and a base64 image. Returns null when none applies or the fetch fails.
     */
    public static byte[] getImageBytes(DocumentDetailsBean userBean, String src, LinkedHashMap<String, byte[]> imageMapping, boolean isImageCompressed) throws Exception {
        byte[] imgBytes = null;
        if (isMappingContains(src, imageMapping)) {
            imgBytes = imageMapping.get(src);
        } else if (DocumentUtil.isNativeImage(src, userBean.getDocumentManagement())) {
            imgBytes = DocumentManagementUtil.getImageBytes(userBean, src, isImageCompressed);
        } else if (isNativeImage(src)) {
            // Takes the text after the first imgurl=, so image.do?imgurl=abc yields abc; any
            // parameters after it stay part of that value.
            String imageUrl = src.split("imgurl=")[1];
            ZWFileImageInfo imgInfo = DocumentUtil.getImageInfo(imageUrl, userBean);
            imgBytes = DocumentUtil.getFileImageAsBytes(imgInfo, userBean.getDocumentManagement(), isImageCompressed);
        } else if (src.startsWith("http")) {
            imgBytes = processExternalImage(src);
        } else if (ImageUtil.isBase64Image(src)) {
            imgBytes = ImageUtil.getImageBytesFromBase64Image(src);
        }
        return imgBytes;
    }

    /**
     * Replaces a picture-filled shape's image with its stored media/ path in both url and
     * serverUrl; shapes with any other fill type are returned unchanged. A url with text before
     * image.do or remoteImage.do is cut back to start at that marker, so one ending in
     * /x/image.do?imgurl=a becomes image.do?imgurl=a before lookup.
     */
    private static JSONObject storeImageInShape(DocumentDetailsBean userBean, JSONObject shape, String uniqueId, LinkedHashMap<String, byte[]> imageMapping, JSONObject imageCache, Map<String, Long> zdocInfo, boolean isImageCompressed) throws WriterException {
        try {
            JSONObject props = shape.optJSONObject("props");
            // getJSONObject throws when a shape has no fill; the generic catch below logs it and
            // the shape is returned unchanged.
            JSONObject fill = props.getJSONObject("fill");
            String fillType = fill.optString("type");
            if ("PICT".equals(fillType)) {
                JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
                String src = pictValues.optString("url", "");
                // The search is case-sensitive, so remoteImage.do, with its capital I, does not
                // match this test and is cut by the second one.
                if (src.indexOf("image.do") != -1) {
                    src = src.substring(src.indexOf("image.do"), src.length());
                }
                else if (src.indexOf("remoteImage.do") != -1) {
                    src = src.substring(src.indexOf("remoteImage.do"), src.length());
                }

                logger.info("create zdoc shape image url : " + src);
                String imgName = storeImage(userBean, src, uniqueId, imageMapping, imageCache, zdocInfo, ZDocUtil.isImageFormat(shape), isImageCompressed);
                logger.info("create zdoc new shape image name : " + imgName);
                pictValues.put("url", imgName);
                pictValues.put("serverUrl", imgName);
            }
        } catch (WriterException writer) {
            logger.log(Level.WARNING, "Exception while storing image in zdoc ", writer);
            if (writer.getErrorCode() == 437 || writer.getErrorCode() == 438) {
                throw writer;
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while storing image in zdoc ", e);
        }
        return shape;
    }

    /**
     * Sniffs the bytes with Apache Tika and maps the detected type to jpeg, gif, bmp or png,
     * checked in that order; any other type, e.g. image/webp, or a detection failure falls back to
     * jpeg.
     */
    public static String getImageExtension(byte[] imagesBytes) {
        String extn = "jpeg";
        try {
            String contentType = new org.apache.tika.Tika().detect(imagesBytes);
            if (contentType.indexOf("jpeg") != -1) {
                extn = "jpeg";
            } else if (contentType.indexOf("gif") != -1) {
                extn = "gif";
            } else if (contentType.indexOf("bmp") != -1) {
                extn = "bmp";
            } else if (contentType.indexOf("png") != -1) {
                extn = "png";
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while getting image Extension ", e);
        }
        return extn;
    }

    /**
     * Matches the marker anywhere in src, so relative and absolute URLs both count.
     */
    public static boolean isNativeImage(String src) {
        if (src.contains("image.do?imgurl=") || src.contains("/image.do?imgurl=") || src.contains("remoteImage.do?imgurl=") || src.contains("/remoteImage.do?imgurl=")) {
            return true;
        }
        return false;
    }
    
    /**
     * Records a failed import: deletes the failed document, looks up the version number for
     * versionId, then stores errorCode on that version and errorCode plus message as the import
     * status of the resource. The version lookup must come before the first update because that
     * update takes the version number; the second update takes versionId itself. Status results
     * are only logged, and an exception from any call propagates to the caller.
     */
    public static void handleImportFailure(String versionId, String format, DocumentDetailsBean docDetailsBean, int errorCode, String message) throws Exception {
        logger.log(Level.INFO, "HandleImportFailure document called for versionid::{0}",new Object[]{versionId});
        DocumentManagement documentManagement = docDetailsBean.getDocumentManagement();
        ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		String resourceId = docDetailsBean.getResourceId();
		String ownerId = docDetailsBean.getOwnerZuidString();
		String docId = docDetailsBean.getDocumentId();
		

		boolean status = com.zoho.writer.lib.util.DocumentUtil.deleteImportFailureDocument(ownerId, docId, documentManagement, null);
		
		logger.log(Level.INFO, "Delete ImportFailure document status is::{0} for resourceId::{1} versionId::{2}",new Object[]{status, resourceId, versionId});
        ZWVersionInfo docsVersionInfo = zfsApi.getVersionInfoForId(ownerId, resourceId, versionId);
        String docsVersionNumber = docsVersionInfo.getVersionNumber();
        logger.log(Level.INFO, "Docs VersionNumber received for ownerzuid::{0} resourceId::{1} versionId::{2} is::{3}",new Object[]{ownerId, resourceId, versionId, docsVersionNumber});
        status = zfsApi.updateConversionStatus(ownerId, resourceId, docsVersionNumber, errorCode);
        logger.log(Level.INFO, "Update Conversion errorcode::{0} for ownerId::{1} resourceId::{2} versionId::{3} versionNumber::{4} Status is::{5}",new Object[]{errorCode, ownerId, resourceId, versionId, docsVersionNumber, status});
		status = zfsApi.updateResourceConversionStatus(ownerId, resourceId, versionId, format, "import", errorCode, message);
		logger.log(Level.INFO, "Update Resource Conversion errorcode::{0} for ownerId::{1} resourceId::{2} versionId::{3} versionNumber::{4} Status is::{5}",new Object[]{errorCode, ownerId, resourceId, versionId, docsVersionNumber, status});
    }

	/**
	 * Turns relative links into absolute ones: at each field start whose style url begins with
	 * $(doc_url)/, the url is resolved once through getResourceOpenUrl and written to every style
	 * in the field's range that still has the relative prefix. Any exception ends the whole pass
	 * and is logged.
	 */
	private static void processLinksInContent(DocumentDetailsBean docDetailsBean, JSONObject fileContent) {
		String content = fileContent.optString("content");
		JSONArray formatArray = fileContent.optJSONArray("styles");
		try {
			Matcher matcher = LINKPATTERN.matcher(content);
			while(matcher.find()) {
				int index = matcher.start();
				JSONObject format = formatArray.optJSONObject(index);
				if(format != null && format.has("url")) {
					String url = format.getString("url");
					if(url.startsWith("$(doc_url)/")) {
						logger.log(Level.INFO, " Relative link present in rid: {0} , URL length: {1}",new Object[]{docDetailsBean.getResourceId(), url.length()});
						url = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean).getResourceOpenUrl(url);
						// The range runs from the field start up to, not including, this end; e.g.
						// start 10 and end 15 rewrites styles 10 to 14.
						int endIndex = DocOpUtil.getRangeEnd(index, DocOpUtil.docObj(fileContent));
						logger.log(Level.INFO, "Process relative link to change absolute called with start: {0}, end: {1}, fullURL length: {2}", new Object[]{index, endIndex, url.length()});
						for(int i = index; i<endIndex; i++) {
							JSONObject linkFormat = formatArray.optJSONObject(i);
							if(linkFormat != null && linkFormat.has("url")) {
								String formatUrl = linkFormat.getString("url");
								// Styles already rewritten no longer start with the prefix, so a
								// later field start inside the same range finds nothing to change.
								if(formatUrl.startsWith("$(doc_url)/")) {
									linkFormat.put("url", url);
								}
							}
						}
					}
				}
			}
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in changing relative link to absolute", e);
		}
	}
    
    /**
     * Reads the daily limit from the utility cache pool. When the key is missing, 100 is stored
     * with a 24 * 60 * 60 = 86400 second expiry and returned. If a cache call throws, the value
     * held at that point is used: 0 when the read failed, or 100 when only the store failed.
     */
    public static int getMultiPlatformConversionComparatorDailyLimitFromRedis() {
        
        String limitStr = "0";
        
        try {
            
            CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
            
            limitStr = redisApi.getStringValue(RedisKeys.getMultiPlatformConversionLimit());
            
            if(limitStr == null) {
                limitStr = "100";
                redisApi.setStringValueWithExpiryInSecond(RedisKeys.getMultiPlatformConversionLimit(), 24 * 60 * 60, limitStr);
            }
            
        }
        catch (Exception e) {
            logger.log(Level.INFO, "EXCEPTION WHILE FETCHING REDIS KEY DAILY LIMIT REQUEST::", e);
            logger.log(Level.INFO, "Returning Default Redis key value::{0} due to exception in fetching redis key", new Object[]{limitStr});
        }
        finally {
            logger.log(Level.INFO, "REDIS KEY DAILY LIMIT IS::{0}", new Object[]{limitStr});
        }
        
        // A stored value that is not an integer makes Integer.valueOf throw NumberFormatException
        // to the caller.
        return Integer.valueOf(limitStr);
    }

    /**
     * With a slash separator, resource abc gives multiplatform_conversion/abc.
     */
    public static String getMultiPlatformConversionResourceDFilePath(String resourceId) {
        return "multiplatform_conversion" + File.separator + resourceId;
    }
    
    private static byte[] processExternalImage(String src) throws Exception
    {
    	// The request is marked with the third-party-or-user-input domain type and given timeouts
    	// of 5000 and 1 * 60 * 1000 = 60000 milliseconds.
    	ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, src, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
    	requestBean.setTimeOut(5000, 1 * 60 * 1000);
		ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
		logger.log(Level.INFO, "HttpStatus of the External Image bytes download call for the URL::{0}. Is HttpRequest Success::{1} Status Code is::{2}",new Object[]{src, httpResponse.isRequestSuccess(), httpResponse.getStatusCode()});
		// A failed request yields null, which getImageBytes passes back to its caller unchanged.
		return httpResponse.isRequestSuccess()? httpResponse.getResponseBytes() : null;
    }
}
