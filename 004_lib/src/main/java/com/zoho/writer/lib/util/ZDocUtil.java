/*
 * Gives each document id a working folder on local disk and builds the paths of the JSON, media
 * and thumbnail files inside it. It also unpacks document archives into that folder, rewrites
 * image references, and packs folders back into zip bytes. saveZDocInLocalPath unzips incoming
 * bytes and can point relative "media/" image references in document.json at a local server URL;
 * getZDocBytes copies the folder to a temporary one, turns image src URLs back into "media/" paths
 * and zips the copy. doMigrationAndRepair and getZDocBytesForTrackChangeOption chain these steps:
 * unpack under a random id, transform document.json, repack, then delete the folder in a finally
 * block. The other helpers read single files, fetch archives through a file API, build client info
 * beans, and keep running image size and count totals in a caller's map.
 */
package com.zoho.writer.lib.util;

import com.zoho.sas.container.AppResources;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.RepairDocument;
import com.zoho.writer.lib.constants.ClientDocumentInfoBean;
import com.zoho.writer.lib.constants.ClientEditorInfoBean;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.model.api.MigrationBaseClass;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ZDocUtil {
	public static final String FS = File.separator;
	private static Logger logger = Logger.getLogger(ZDocUtil.class.getSimpleName());
	/**
	 * Matches the image marker code in the content string; the start offset of each match is used
	 * as the index into the parallel styles array.
	 */
	public static final Pattern IMAGEPATTERN = Pattern.compile("" + DocumentConstants.UNICODE.IMAGE.getCode());
	/**
	 * Alternation of the table and cell marker codes, matched the same way as images to find
	 * formats that may carry a background image.
	 */
	public static final Pattern TABLE_CELLPATTERN = Pattern
			.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode());

	/**
	 * The system property, when set, replaces the deployment constant as the base. The id is
	 * appended with no separator, so base "/tmp/zdoc/" and id "abc" give "/tmp/zdoc/abc". A null
	 * id returns the bare base, which zipFolder uses as the place for its temporary archive.
	 */
	public static String getZDocFolderPath(String id) {
		String systemZdocFolderPath = System.getProperty("zdocconversion.dir");
		logger.log(Level.INFO, "systemZdocFolderPath::");
		logger.log(Level.INFO, systemZdocFolderPath);
		logger.log(Level.INFO, id);
		String zdocPath = null;
		if (systemZdocFolderPath != null)
			zdocPath = systemZdocFolderPath;
		else
			zdocPath = WriterConstants.DEPLOYMENT.ZDOC_EXTRACT_FOLDER;
		if (id != null)
			zdocPath += id;
		return zdocPath;
	}

	/**
	 * The batch folder is a subfolder named by batchId inside the document's folder.
	 */
	public static String getBatchFolderPath(String id, String batchId) {
		return getZDocFolderPath(id) + "/" + batchId;
	}

	/**
	 * Each of these path getters appends a fixed file name to the document folder; none of them
	 * checks that the file exists.
	 */
	public static String getDocumentJSONPath(String id) {
		return getZDocFolderPath(id) + "/document.json";
	}

	public static String getCommentJSONPath(String id) {
		return getZDocFolderPath(id) + "/comments.json";
	}

	public static String getWorkflowJSONPath(String id) {
		return getZDocFolderPath(id) + "/workflow.json";
	}

	public static String getDocPropertyJSONPath(String id) {
		return getZDocFolderPath(id) + "/docprops.json";
	}

	public static String getMailMergeJSONPath(String id) {
		return getZDocFolderPath(id) + "/mailmerge.json";
	}

	public static String getTemplateSettingsPath(String id) {
		return getZDocFolderPath(id) + "/template_settings.json";
	}

	public static String getMMDataSourcePath(String id) {
		return getZDocFolderPath(id) + "/mailmerge_info.json";
	}

	public static String getPublishedSettingsPath(String id) {
		return getZDocFolderPath(id) + "/publish_settings.json";
	}

	/**
	 * Returns the same path as getWorkflowJSONPath.
	 */
	public static String getWorkflowFilePath(String id) {
		return getZDocFolderPath(id) + "/workflow.json";
	}

	public static String getPreviousWorkflowFilePath(String id) {
		return getZDocFolderPath(id) + "/previous_workflow.json";
	}

	public static String getImagesMetaFilePath(String id) {
		return getZDocFolderPath(id) + "/images_meta.json";
	}

	/**
	 * Version files are prefixed with the version id, so version "v1" maps to "v1_comments.json"
	 * in the document folder.
	 */
	public static String getVersionCommentFilePath(String id, String versionId) {
		return getZDocFolderPath(id) + "/" + versionId + "_comments.json";
	}

	public static String getVersionOpsFilePath(String id, String versionId) {
		return getZDocFolderPath(id) + "/" + versionId + "_ops.json";
	}

	public static String getMigrationMetaFilePath(String id) {
		return getZDocFolderPath(id) + "/migration_meta.json";
	}

	public static String getReaderInsightsFilePath(String id) {
		return getZDocFolderPath(id) + "/readerinsights.json";
	}

	public static String getNotificationRuleFilePath(String id) {
		return getZDocFolderPath(id) + "/notificationrules.json";
	}

	public static String getThumbnailFilePath(String id) {
		return getZDocFolderPath(id) + "/thumbnail.png";
	}

	/**
	 * Conversion beans are stored as "<beanId>_conversionbean.json" next to document.json.
	 */
	public static String getBeanPath(String id, String beanId) {
		return getZDocFolderPath(id) + "/" + beanId + "_conversionbean.json";
	}

	/**
	 * The trailing slash lets callers append a file name directly.
	 */
	public static String getFolderPathForMedia(String id) {
		return getZDocFolderPath(id) + "/media/";
	}

	public static String getFolderPathForResources(String id) {
		return getZDocFolderPath(id) + "/resources/";
	}

	/**
	 * A null read result gives null; content that is not valid JSON makes the JSONObject
	 * constructor throw.
	 */
	public static JSONObject getDocumentContent(String id) throws Exception {
		String documentContent = FileUtil.readFile(getDocumentJSONPath(id));
		return documentContent != null ? new JSONObject(documentContent) : null;
	}

	public static JSONObject getDocumentProperty(String id) throws Exception {
		String propertyFile = FileUtil.readFile(getDocPropertyJSONPath(id));
		return propertyFile != null ? new JSONObject(propertyFile) : null;
	}

	public static JSONObject getMailMerge(String id) throws Exception {
		File mailmergeFile = new File(getMailMergeJSONPath(id));
		// The existence check makes a missing mail merge file return null instead of attempting a
		// read.
		if (mailmergeFile.exists()) {
			String mailMergeFileStr = FileUtil.readFile(getMailMergeJSONPath(id));
			return mailMergeFileStr != null ? new JSONObject(mailMergeFileStr) : null;
		} else
			return null;
	}

	public static JSONObject getComments(String id) throws Exception {
		// Returns null when comments.json is absent; otherwise the file must hold a JSON object.
		File commentFile = new File(getCommentJSONPath(id));
		if (commentFile.exists())
			return new JSONObject(FileUtil.readFile(getCommentJSONPath(id)));
		else
			return null;
	}

	public static String getBeanData(String zDocId, String beanId) throws Exception {
		// Any exception from the read is logged and turned into a null return, so callers must
		// handle null rather than an exception.
		try {
			return FileUtil.readFile(getBeanPath(zDocId, beanId));
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getting Beandata");
			return null;
		}
	}

	/**
	 * Checks only that the folder exists, not what it holds; saveZDocInLocalPath relies on this to
	 * skip unpacking.
	 */
	public static boolean isZDocExistsInLocal(String jobId) {
		String localPath = getZDocFolderPath(jobId);
		File zFile = new File(localPath);
		logger.info("ZDOC FOLDER PRESENT FOR " + jobId + " : " + zFile.exists());
		return zFile.exists();
	}

	/**
	 * Unpacks with image path rewriting on and no replacement of an existing folder, then wraps
	 * the resulting id in a bean.
	 */
	public static ZDocBean getZDocBean(String id, byte[] zdoc) throws Exception {
		String zDocId = saveZDocInLocalPath(id, zdoc);
		return new ZDocBean(zDocId);
	}

	/**
	 * Always rewrites image paths; replaceIfZdocExist lets the caller force a fresh unzip over an
	 * existing folder.
	 */
	public static ZDocBean getZDocBean(String id, byte[] zdoc, boolean replaceIfZdocExist) throws Exception {
		String zDocId = saveZDocInLocalPath(id, zdoc, true, replaceIfZdocExist);
		return new ZDocBean(zDocId);
	}

	public static String saveZDocInLocalPath(String id, byte[] zdoc) throws Exception {
		return saveZDocInLocalPath(id, zdoc, true, false);
	}

	public static String saveZDocInLocalPath(String id, byte[] zdoc, boolean updateImagePath) throws Exception {
		return saveZDocInLocalPath(id, zdoc, updateImagePath, false);
	}

	public static String saveZDocInLocalPath(String id, byte[] zdoc, boolean updateImagePath,
			boolean replaceIfZdocExist) throws Exception {
		// A null or empty id gets a random UUID, so each anonymous call unpacks into its own
		// folder.
		String zDocId = id != null && id.length() != 0 ? id : UUID.randomUUID().toString();
		// An existing folder is reused as it is unless replacement is requested; in that case the
		// passed bytes are not read at all.
		if (isZDocExistsInLocal(zDocId) && !replaceIfZdocExist)
			return zDocId;
		logger.info("CREATING ZDOC IN LOCAL PATH FOR " + zDocId);
		String localPath = getZDocFolderPath(zDocId);
		FileUtil.unzip(new ByteArrayInputStream(zdoc), localPath);
		logger.info("UNZIPED ZDOC IN LOCAL PATH FOR " + zDocId);
		// The rewrite reads document.json back from the unzipped folder, so the archive must
		// contain it, and stores the result as UTF-8.
		if (updateImagePath) {
			logger.info("NEED TO UPDATE DOCUMENT CONTENT IMAGE URL FOR " + zDocId);
			JSONObject documentContent = getDocumentContent(zDocId);
			documentContent = updateImagePath(documentContent, zDocId);
			FileUtil.write(getDocumentJSONPath(zDocId), documentContent.toString().getBytes(StandardCharsets.UTF_8));
			logger.info("DOCUMENT CONTENT UPDATED FOR IMAGE FOR " + zDocId);
		}
		return zDocId;
	}

	/**
	 * Finds image-bearing formats by marker position and replaces relative "media/" paths with a
	 * URL built from a local server origin, the context module, "zdoc", the document id and
	 * "media/", followed by the file name taken from the old path. Values that fail
	 * isImageFileName are left alone.
	 */
	public static JSONObject updateImagePath(JSONObject documentContent, String zDocId) {
		try {
			String contextModule = AppResources.getProperty("writer.context");
			logger.info("AppResource: writer.context " + contextModule);
			// Falls back to the "writer" context when the property is unset.
			if (contextModule == null) {
				contextModule = "writer";
			}
			String imageUrlPrefix = "http://localhost:8080/" + contextModule + "/zdoc/" + zDocId + "/media/";
			String content = documentContent.optString("content");
			JSONArray styles = documentContent.optJSONArray("styles");
			Matcher matcher = IMAGEPATTERN.matcher(content);
			// Only one branch applies per format: a textbox subtype handles only bgimg, otherwise
			// shapeData comes before a plain src.
			while (matcher.find()) {
				int index = matcher.start();
				// Markers whose offset has no format object in styles are skipped.
				JSONObject format = styles.optJSONObject(index);
				if (format != null) {
					try {
						if (format.optString("subType").equals("textbox")) {
							String bgSrc = format.optString("bgimg");
							logger.info("change zdoc textbox bg url : " + bgSrc);
							if (isImageFileName(bgSrc)) {
								String imageName = FileUtil.getFileNameFromFilePath(bgSrc);
								String newImageSrc = imageUrlPrefix + imageName;
								logger.info("changed zdoc textbox bg url : " + newImageSrc);
								format.put("bgimg", newImageSrc);
							}
						} else if (format.has("shapeData")) {
							JSONObject shapeData = format.optJSONObject("shapeData");
							// Grouped shapes keep their members under "shapes" and each one is
							// processed; otherwise shapeData itself is treated as a single shape.
							if (shapeData.has("shapes")) {
								JSONArray shapes = shapeData.optJSONArray("shapes");
								for (int j = 0; j < shapes.length(); j++) {
									JSONObject shape = shapes.optJSONObject(j);
									changeShapeImage(shape, imageUrlPrefix);
								}
							} else {
								changeShapeImage(shapeData, imageUrlPrefix);
							}
						} else if (format.has("src")) {
							String src = format.optString("src");
							logger.info("change zdoc image url : " + src);
							if (isImageFileName(src)) {
								String imageName = FileUtil.getFileNameFromFilePath(src);
								String newImageSrc = imageUrlPrefix + imageName;
								logger.info("changed zdoc image url : " + newImageSrc);
								format.put("src", newImageSrc);
							}
						}
					} catch (Exception e) {
						logger.info("Exception on format ::: " + format.toString());
						logger.log(Level.WARNING, "Exception in processing image ", e);
					}
				}
			}
			/* Table and cell BG image */
			Matcher cellMatcher = TABLE_CELLPATTERN.matcher(content);
			// Table and cell formats only have bgimg checked; a format without it is left
			// untouched.
			while (cellMatcher.find()) {
				int index = cellMatcher.start();
				JSONObject format = styles.optJSONObject(index);
				if (format != null) {
					try {
						if (format.has("bgimg")) {
							String src = format.optString("bgimg", "");
							if (isImageFileName(src)) {
								String imageName = FileUtil.getFileNameFromFilePath(src);
								String newImageSrc = imageUrlPrefix + imageName;
								logger.info("changed zdoc Table/Cell BG Image url : " + newImageSrc);
								format.put("bgimg", newImageSrc);
							}

						}
					} catch (Exception e) {
						logger.info("Exception on format ::: " + format.toString());
						logger.log(Level.WARNING, "Exception in processing table/cell bg image ", e);
					}
				}
			}
			/* Watermark Image */
			JSONObject bodyFormat = documentContent.optJSONObject("defaults");
			try {
				// The null default makes a missing key reach isImageFileName as null, which it
				// rejects. If "defaults" is absent, the resulting exception is caught below and
				// the watermark step is skipped.
				String src = bodyFormat.optString("wm_ourl", null);
				if (isImageFileName(src)) {
					logger.info("create zdoc bodyFormat watermark image url : " + src);
					String imageName = FileUtil.getFileNameFromFilePath(src);
					String newImageSrc = imageUrlPrefix + imageName;
					logger.info("changed zdoc bodyFormat watermark image url : " + newImageSrc);
					// Both the wm_ourl and wm_url keys receive the same rewritten URL.
					bodyFormat.put("wm_ourl", newImageSrc);
					bodyFormat.put("wm_url", newImageSrc);
				}
			} catch (Exception e) {
				logger.log(Level.INFO, "Exception in processing watermark image");
			}
			/* List Image */
			try {
				if (bodyFormat.has("listFormat")) {
					logger.log(Level.INFO, " List Image process Started ");
					JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
					if (listFormat.has("numPicBullets")) {
						JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
						Iterator<?> bulletStyleskeys = bulletStyles.keys();
						while (bulletStyleskeys.hasNext()) {
							String bulletId = (String) bulletStyleskeys.next();
							// The "type" key is skipped. Every other key must map to an object, or
							// getJSONObject throws and the catch below ends the list step for the
							// remaining bullets.
							if (bulletId.equals("type")) {
								continue;
							}
							JSONObject listObjects = bulletStyles.getJSONObject(bulletId);
							// svg_url takes precedence; img.src is only examined when there is no
							// svg_url.
							if (listObjects.has("svg_url")) {
								String src = listObjects.optString("svg_url");
								logger.info("change zdoc list image url : " + src);
								if (isImageFileName(src)) {
									String imageName = FileUtil.getFileNameFromFilePath(src);
									String newImageSrc = imageUrlPrefix + imageName;
									logger.info("changed zdoc list image url : " + newImageSrc);
									listObjects.put("svg_url", newImageSrc);
								}
							} else if (listObjects.has("img")) {
								JSONObject imgObject = listObjects.optJSONObject("img");
								String src = imgObject.optString("src");
								logger.info("change zdoc list image url : " + src);
								if (isImageFileName(src)) {
									String imageName = FileUtil.getFileNameFromFilePath(src);
									String newImageSrc = imageUrlPrefix + imageName;
									logger.info("changed zdoc list image url : " + newImageSrc);
									imgObject.put("src", newImageSrc);
								}
							}
						}
						logger.log(Level.INFO, " List Image process Completed ");
					}
				}
			} catch (Exception e) {
				logger.log(Level.WARNING, " List Image process Failed", e);
			}
			// Re-stores the styles array under its key after the in-place edits.
			documentContent.put("styles", styles);
		} catch (Exception e) {
			logger.info("Exception in updating image path :: " + e);
		}
		return documentContent;
	}

	/**
	 * Only a fill of type "PICT" is rewritten, and both url and serverUrl get the new value. A
	 * missing props, fill or pict object throws, which is logged. The same shape object is
	 * returned in every case.
	 */
	private static JSONObject changeShapeImage(JSONObject shape, String imageUrlPrefix) {
		try {
			JSONObject props = shape.optJSONObject("props");
			JSONObject fill = props.getJSONObject("fill");
			String fillType = fill.optString("type");
			if ("PICT".equals(fillType)) {
				JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
				String src = pictValues.optString("url");
				logger.info("create zdoc shape image url : " + src);
				if (isImageFileName(src)) {
					String imageName = FileUtil.getFileNameFromFilePath(src);
					String newImageSrc = imageUrlPrefix + imageName;
					logger.info("changed zdoc image url : " + newImageSrc);
					pictValues.put("url", newImageSrc);
					pictValues.put("serverUrl", newImageSrc);
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while storing image in zdoc ", e);
		}
		return shape;
	}

	/**
	 * True only for a non-empty path that does not start with "http" (which also rules out https),
	 * is not "mm-image", is not base64 image data and contains "media/". For example,
	 * "media/a.png" passes, while any http or https URL containing "/media/a.png" does not.
	 */
	public static boolean isImageFileName(String src) {
		if (src != null && src.length() != 0 && !src.startsWith("http") && !"mm-image".equals(src)
				&& !ImageUtil.isBase64Image(src) && src.contains("media/")) {
			return true;
		}
		return false;
	}

	/**
	 * Reverses updateImagePath only for the src of image-marker formats, and only when the src
	 * starts with the local server prefix. Textbox, shape, table, watermark and list URLs are left
	 * as they are.
	 */
	public static JSONObject changeImagePath(JSONObject documentContent) {
		try {
			String contextModule = AppResources.getProperty("writer.context");
			logger.info("AppResource: writer.context " + contextModule);
			if (contextModule == null) {
				contextModule = "writer";
			}
			String content = documentContent.optString("content");
			JSONArray styles = documentContent.optJSONArray("styles");
			Matcher matcher = IMAGEPATTERN.matcher(content);
			while (matcher.find()) {
				int index = matcher.start();
				JSONObject format = styles.optJSONObject(index);

				if (format != null && format.length() > 0) {
					String imgSrc = format.optString("src");
					if (imgSrc != null && imgSrc.startsWith("http://localhost:8080/")) {
						// Keeps the text after the first "/media/", so a src ending in
						// "/zdoc/abc/media/pic.png" becomes "media/pic.png". A src with no
						// "/media/" segment throws here, and the outer catch handles it.
						String imageName = imgSrc.split("/media/")[1];
						String newImageSrc = "media/" + imageName;
						format.put("src", newImageSrc);
					}
				}
			}
			documentContent.put("styles", styles);
		} catch (Exception e) {
			// The caller still receives documentContent, including any src values already
			// converted before the failure.
			logger.info("Exception in updating image path :: " + e);
		}
		return documentContent;
	}

	/**
	 * Requires document.json and docprops.json to exist, since both are dereferenced without null
	 * checks. Comments, when present, are merged into the content under "comments".
	 */
	public static ClientInfoBean getClientBeanUsingZDoc(String zDocId) throws Exception {
		JSONObject documentContent = getDocumentContent(zDocId);
		JSONObject commentsFile = getComments(zDocId);
		if (commentsFile != null) {
			documentContent.put("comments", commentsFile);
		}
		JSONObject documentProperty = getDocumentProperty(zDocId);
		JSONObject docInfo = documentProperty.optJSONObject("docInfo");
		docInfo = docInfo != null ? docInfo : new JSONObject();
		JSONObject collabUserDetails = documentProperty.optJSONObject("userInfos");
		// Collaborator details come from "userInfos", with a fallback to "COLLABUSERSINFO" when
		// that key is missing.
		collabUserDetails = collabUserDetails != null ? collabUserDetails
				: documentProperty.optJSONObject("COLLABUSERSINFO");
		ClientDocumentInfoBean documentBean = new ClientDocumentInfoBean(docInfo, documentContent, collabUserDetails,
				null);
		JSONObject userInfo = new JSONObject();
		// The editor side is built with default settings, the OWNER role, empty containers and a
		// null request for the font lookup, so no live session data is involved.
		userInfo.put("settings", SettingsUtil.getDefaultDocSettings());
		userInfo.put("zuid", docInfo.optString("zuid", ""));
		userInfo.put("role", "OWNER");
		userInfo.put("webFonts", new JSONObject());
		HttpServletRequest httpReq = null;
		JSONObject customFonts = ZWFontsUtil.getOrgCustomFonts(docInfo.optString("ZID", ""), httpReq);
		userInfo.put("orgCustomFonts", customFonts);
		JSONObject fontInfoJSON = PDFImportUtil.getFontInfo(docInfo);
		userInfo.put("customPDFFonts", fontInfoJSON);
		JSONObject browserInfo = new JSONObject();
		JSONObject sessionInfo = new JSONObject();
		JSONObject viewInfo = new JSONObject();
		JSONObject permissions = new JSONObject();
		permissions.put("permissions", new JSONArray());
		permissions.put("appInfo", new JSONObject());
		ClientEditorInfoBean editorBean = new ClientEditorInfoBean(userInfo, browserInfo, sessionInfo, viewInfo,
				permissions, null, new JSONObject());
		editorBean.setFonts(new JSONObject());
		editorBean.setAlternativeFonts(com.zoho.writer.lib.common.util.WebFontsUtil.getAlternativeWebFonts());
		editorBean.setzMapInfo(WriterConstants.ZMAPS_CONFIGURATION);
		return new ClientInfoBean(documentBean, editorBean);
	}

	/**
	 * Works on a randomly named copy so the original folder is not changed. Any failure is logged
	 * and returns null, and the temporary folder is removed in the finally block either way.
	 */
	public static byte[] getZDocBytes(ZDocBean zdocBean) throws Exception {
		byte[] bytes = null;
		ZipOutputStream zos = null;
		String tempFolder = CommonUtils.generateRandomString();
		try {
			String zDocId = zdocBean.getZDocId();
			File tempFile = new File(getZDocFolderPath(tempFolder));
			FileUtils.copyDirectory(new File(getZDocFolderPath(zDocId)), tempFile);

			// The document written into the copy comes from the bean, with its server image URLs
			// turned back into "media/" paths, and it replaces the copied document.json.
			JSONObject fileContentObject = changeImagePath(zdocBean.getDocument());
			FileUtil.write(ZDocUtil.getDocumentJSONPath(tempFolder), fileContentObject.toString().getBytes(StandardCharsets.UTF_8));

			File mediaFolder = FileUtils.getFile(getFolderPathForMedia(tempFolder));
			logger.log(Level.INFO, "media file exists {0}", mediaFolder.exists());
			if (mediaFolder.exists()) {
				logger.log(Level.INFO, "image file count {0}", mediaFolder.listFiles().length);
			}
			// A fresh random zip name keeps this temporary archive separate from those of other
			// calls.
			bytes = zipFolder(getZDocFolderPath(tempFolder), CommonUtils.generateRandomString());
		} catch (Exception ex) {
			logger.log(Level.WARNING, "Exception while zip the zdoc files", ex);
		} finally {
			if (zos != null) {
				zos.close();
			}
			try {
				FileUtil.removeDir(getZDocFolderPath(tempFolder));
			} catch (Exception ex) {
				logger.log(Level.WARNING, "Exception while removing the temporary zdoc folder", ex);
			}
		}
		return bytes;
	}

	/**
	 * The zip is built as a file in the base extraction folder, read back into memory, then
	 * deleted. Returns null if zipping or reading it back fails.
	 */
	public static byte[] zipFolder(String folderName, String zipName) {
		byte[] zipBytes = null;
		// The archive is created in the base folder rather than inside folderName, so it is not
		// swept into the folder being zipped.
		String fileName = getZDocFolderPath(null) + zipName + ".zip";
		try {
			File zipFile = new File(fileName);
			ZipOutputStream zos = null;
			try {
				zos = new ZipOutputStream(new FileOutputStream(zipFile));
				// Entries are stored relative to folderName, using an empty prefix.
				FileUtil.zipDir(zos, new File(folderName), "");
			} finally {
				if (zos != null) {
					zos.close();
				}
			}
			// Reads the finished zip into memory and then deletes the file; the catch also deletes
			// it, so a failed attempt leaves no archive behind and returns null.
			zipBytes = FileUtil.read(fileName);
			zipFile.delete();
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while zip the zdoc files", e);
			new File(fileName).delete();
		}
		return zipBytes;
	}

	/**
	 * Fetches the file through the API factory for the document-management type built from the
	 * ZOHODOCS constant, passing "-1" as the second argument. The bytes are decoded with the
	 * platform default charset, and any failure becomes null.
	 */
	public static String getBeanDataFromDfile(String zid, String service, String filePath) throws Exception {
		try {
			byte[] documentBytes = ZWApiFactory.getInstance()
					.getZWFileApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()))
					.getDFile(zid, "-1", service, filePath);
			return new String(documentBytes);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getting Bean data");
			return null;
		}
	}

	/**
	 * Same fetch as getBeanDataFromDfile but returns the raw bytes; any failure becomes null.
	 */
	public static byte[] getZdocFromDfile(String zid, String service, String filePath) throws Exception {
		try {
			return ZWApiFactory.getInstance()
					.getZWFileApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()))
					.getDFile(zid, "-1", service, filePath);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getting zdoc data");
			return null;
		}
	}

	/**
	 * Expects the input archive path in args[0] and the output path in args[1]; a missing argument
	 * throws before the try. Failures inside the try are logged at INFO level and not rethrown.
	 */
	public static void main(String[] args) throws Exception {
		String inputPath = new String(args[0]);
		String outputPath = new String(args[1]);
		logger.log(Level.INFO, "Input filePath is ::{0}", inputPath);
		logger.log(Level.INFO, "Output filePath is ::{0}", outputPath);
		try {
			byte[] zdocBytes = FileUtil.read(inputPath);
			byte[] migZDocBytes = doMigrationAndRepair(zdocBytes);
			FileUtil.write(outputPath, migZDocBytes);
			logger.log(Level.INFO, "Document Migration & Repair done successfully & stored in output filePath::{0}",
					outputPath);

		} catch (Exception e) {
			logger.log(Level.INFO, "Exception in repair&migration of zdoc::", e);
		}
	}

	public static byte[] doMigrationAndRepair(byte[] zdocBytes) throws Exception {
		// Unpacks under a random id without image rewriting, so the archive's relative "media/"
		// paths stay unchanged.
		String zdocId = saveZDocInLocalPath(null, zdocBytes, false);
		try {
			ZDocBean zdocBean = new ZDocBean(zdocId);
			JSONObject fileContent = zdocBean.getDocument();
			MigrationBaseClass docMigration = new DocumentMigration();
			fileContent = docMigration.handleMigrationForConversion(fileContent);
			// The CONTENT_MIGRATED key is removed from the migrated content before the repair
			// runs.
			fileContent.remove("CONTENT_MIGRATED");
			RepairDocument.repair(fileContent, null);
			// The migrated and repaired content is written to document.json before the folder is
			// packed.
			FileUtil.write(ZDocUtil.getDocumentJSONPath(zdocId), fileContent.toString().getBytes(StandardCharsets.UTF_8));
			// If packing fails, getZDocBytes returns null, and that null is what this method
			// returns.
			zdocBytes = getZDocBytes(zdocBean);
		} finally {
			// The unpacked folder is deleted whether migration succeeds or throws.
			FileUtil.removeDir(getZDocFolderPath(zdocId));
		}
		return zdocBytes;
	}

	/**
	 * Follows the same unpack, transform, repack and delete flow as doMigrationAndRepair, applying
	 * the track-change processing selected by tcMode instead of migration.
	 */
	public static byte[] getZDocBytesForTrackChangeOption(byte[] zdocBytes, String tcMode) throws Exception {
		String zdocId= saveZDocInLocalPath(null, zdocBytes, false);
		try {
			ZDocBean zdocBean = new ZDocBean(zdocId);
			JSONObject fileContent = zdocBean.getDocument();
			fileContent = DocUtil.processTcContent(tcMode, fileContent);
			FileUtil.write(ZDocUtil.getDocumentJSONPath(zdocId), fileContent.toString().getBytes(StandardCharsets.UTF_8));
			zdocBytes = getZDocBytes(zdocBean);
		} finally {
			FileUtil.removeDir(getZDocFolderPath(zdocId));
		}
		return zdocBytes;
	}

	/**
	 * True only for type "image" with no subType; optString gives "" for a missing key, so a
	 * textbox with subType "textbox" returns false.
	 */
	public static boolean isImageFormat(JSONObject format) {
		String type = format.optString("type");
		String subType = format.optString("subType");
		if (type.equals("image") && subType.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Adds the image size to the running "total_image_size" in the caller's map, which must
	 * already hold that key or unboxing throws. The map is updated before the check, so the
	 * rejected image is still counted. The limit is 200 MB with 1048576 bytes per MB: a total of
	 * 199 MB plus a 2 MB image reaches 201 MB and throws the supplied exception.
	 */
	public static void checkImageSize(Map<String, Long> zdocInfo, long imageBytestLength, boolean isValidationEnabled,
			Supplier<Exception> exceptionSupplier) throws WriterException, Exception {
		if (isValidationEnabled) {
			// The value read on this line is discarded; the next line reads the same key again.
			zdocInfo.get("total_image_size");
			Long totalImageSize = zdocInfo.get("total_image_size");
			Long updateTotalImageSize = totalImageSize + imageBytestLength;
			zdocInfo.put("total_image_size", updateTotalImageSize);
			logger.log(Level.INFO, "Total image bytes size in the document  : {0} current image bytes size : {1}",
					new Object[] { updateTotalImageSize, imageBytestLength });
			double imageSizeMegaBytes = (updateTotalImageSize / 1048576.0);
			if (imageSizeMegaBytes > 200.0) {
				logger.log(Level.INFO, "Throwing exception due to an zdoc size limitation");
				throw exceptionSupplier.get();
			}

		}
	}

	/**
	 * Increments "total_image_count", which must already be in the map, before comparing. A count
	 * equal to DOCUMENT_IMAGE_LIMIT passes, and the first image that takes the count above it
	 * throws the supplied exception.
	 */
	public static void checkImageCount(Map<String, Long> zdocInfo, boolean isValidationEnabled,
			Supplier<Exception> exceptionSupplier) throws WriterException, Exception {
		if (isValidationEnabled) {
			Long totalImageCount = zdocInfo.get("total_image_count");
			Long updateTotalImageCount = totalImageCount + 1;
			zdocInfo.put("total_image_count", updateTotalImageCount);
			if (updateTotalImageCount > WriterConstants.LIMITS.DOCUMENT_IMAGE_LIMIT) {
				logger.log(Level.INFO, "Throwing exception due to an image count limitation");
				throw exceptionSupplier.get();
			}
		}
	}
}
