/*
 * Imports a zipped document package into the editor's JSON model. ZDocBean reads the package
 * bytes. convertZDocToJSON, or its combine-doc variant, checks that the content string and the
 * styles array have the same length and passes styles and defaults through
 * WriterSecurityUtil.validateKeys. It then saves document properties, comments and label info.
 * Only after that does processImages upload embedded images and rewrite their references in the
 * content JSON. Uploads share a per-run imgCache keyed by media path. The two static probes scan a
 * resettable stream for a zip entry named document.json or index.html.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.constants.CommentBean;
import com.zoho.writer.lib.constants.CommentSequence;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.LocaleUtil;
import com.zoho.writer.lib.util.StaticResourceUtil;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.input.CloseShieldInputStream;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class to do zdoc and adoc import
 *
 */
public class WriterFormatConversion {
	/**
	 * The only constructor overwrites these defaults from the bean; authorId, documentId and
	 * resourceId are passed to DocumentUtil.storeImage for each uploaded image.
	 */
	private String authorId = "0"; // ownerZuid
	private String documentId = "-1";

	private String resourceId = null;

	private static final Logger LOGGER = Logger.getLogger(WriterFormatConversion.class
			.getName());

	private LinkedHashMap<String, byte[]> imageMap = null;

	private DocumentDetailsBean documentDetailsB = null;

	private static String tagName = WriterFormatConversion.class
			.getSimpleName();

	/**
	 * 
	 * @param docDetailsBean
	 */
	public WriterFormatConversion(DocumentDetailsBean docDetailsBean) {
		// The whole bean is also kept, because conversion needs its document management, its
		// current-user id and its resource id for label info.
		this.authorId = docDetailsBean.getOwnerZuidString();
		this.documentId = docDetailsBean.getDocumentId();
		this.resourceId = docDetailsBean.getResourceId();

		this.documentDetailsB = docDetailsBean;
	}

	/**
	 * Store image
	 * 
	 * @param zdocBean
	 * @param src
	 * @param documentManagement 
	 * @param imgCache
	 * @return
	 */
	private String storeImage(ZDocBean zdocBean, String src, DocumentManagement documentManagement,
			JSONObject imgCache) {
		LOGGER.info(" Store image starts");
		String imgUrl = null;
		try {
			// The check looks for "media" anywhere in the path. So "a.png" becomes "media/a.png",
			// while "img/media1.png" already contains it and is left as it is.
			if (src.indexOf("media") == -1) {
				src = "media/" + src;
			}

			// The cache is keyed by the normalized path, so "a.png" and "media/a.png" hit the same
			// entry and are uploaded only once per processImages run.
			if (imgCache.has(src)) {
				return imgCache.getString(src);
			}

			// When the package yields no bytes for the path, nothing is uploaded and null falls
			// through to the end of the method.
			byte[] imgBytes = zdocBean.getImage(src);

			if (imgBytes != null) {
				imgUrl = DocumentUtil.storeImage(authorId, documentId,
						resourceId, src, imgBytes, documentManagement);

				LOGGER.info("Image stored successfully");

				// Only successful uploads are cached, so a path whose bytes were missing is looked
				// up again on its next occurrence.
				imgCache.put(src, imgUrl);
				
				return imgUrl;
			}

		} catch (Exception e) {
			// Any failure is logged and null is returned, so one bad image does not abort the
			// caller's loop.
			LOGGER.log(Level.WARNING,
					"Exception while storing image in zdoc ", e);
		}
		
		LOGGER.info(" NULL Images bytes");
		
		return imgUrl;
	}

	/**
	 * Store image in shapes
	 * 
	 * @param shape
	 * @param zdocBean
	 * @param documentManagement
	 * @param imgCache
	 * @return
	 */
	public JSONObject storeImageInShape(JSONObject shape, ZDocBean zdocBean,
			DocumentManagement documentManagement, JSONObject imgCache) {
		// Only shapes whose fill type is PICT are touched. A shape lacking props or fill throws
		// inside the try, is logged, and is returned unchanged. The shape is edited in place, so
		// callers that ignore the return value still see the new URLs.
		try {
			JSONObject props = shape.optJSONObject("props");
			JSONObject fill = props.getJSONObject("fill");
			String fillType = fill.optString("type");
			if ("PICT".equals(fillType)) {
				JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
				String src = pictValues.optString("url");
				String imgUrl = storeImage(zdocBean, src, documentManagement, imgCache);
				if (imgUrl != null) {
					String fullSrc = "https://"
							+ WriterConstants.PROPERTY_FILE.SERVERURL + "/"
							+ imgUrl;
					pictValues.put("url", fullSrc);
					pictValues.put("serverUrl", fullSrc);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"Exception while storing image in zdoc ", e);
		}
		return shape;
	}

	/**
	 * Process zdoc images and store
	 * 
	 * @param zdocBean
	 * @param documentManagement
	 * @throws Exception
	 */
	public void processImages(ZDocBean zdocBean, DocumentManagement documentManagement)
			throws Exception {

		JSONObject content = zdocBean.getContentJSON();
		// The content string and the styles array are parallel: styles[i] is the format of
		// character i. convertZDocToJSON enforces equal lengths, which is why the loop can index
		// formatArray by i.
		String contentStr = content.getString("content");
		JSONArray formatArray = content.getJSONArray("styles");

		// The cache is created fresh for each call and shared by the character loop, the watermark
		// step and the list-image step.
		JSONObject imgCache = new JSONObject();
		long imageProcessStartTime = System.currentTimeMillis();
		
		int len = contentStr.length();

		// Only the character U+0013 marks an embedded object, and every other character is
		// skipped. Content without such markers therefore uploads nothing in this loop.
		for (int i = 0; i < len; i++) {
			char ch = contentStr.charAt(i);
			JSONObject format = null;
			switch (ch) {
				case '\u0013':
					// A null style slot means the marker has no format, and nothing is done for
					// it.
					format = formatArray.isNull(i) ? null : formatArray.getJSONObject(i);
					
					String imgUrl = "";
					String src = "";
					try {
						if (format != null) {
							src = format.optString("src", "");
							/* handling for image shape - upload background image on textbox
							 * - Read the bgimg and upload the image*/
							if (format.optString("subType").equals("textbox")) {
								// bgimg is replaced by the stored path, or by null when storeImage
								// fails.
								String bgSrc = format.optString("bgimg");
								String bgUrl = storeImage(zdocBean, bgSrc, documentManagement, imgCache);
								format.put("bgimg", bgUrl);
							} else if (format.has("shapeData")) {
								JSONObject shapeData = format.optJSONObject("shapeData");
								// shapeData is either a group holding a shapes array, each with
								// its own fill, or a single shape.
								if (shapeData.has("shapes")) {
									JSONArray shapes = shapeData.optJSONArray("shapes");
									for (int j = 0; j < shapes.length(); j++) {
										JSONObject shape = shapes.optJSONObject(j);
										storeImageInShape(shape, zdocBean, documentManagement, imgCache);
									}
								} else {
									storeImageInShape(shapeData, zdocBean, documentManagement, imgCache);
								}
							} else if (format.has("widgetSrc") && !format.optBoolean("thumbnail")) {
								// A widget that is not a thumbnail gets the fingerprinted
								// spacer.gif from the static image server in place of its own
								// image.
								imgUrl = GeneralUtils.getImageServeUrl() + File.separator
										+ StaticResourceUtil.getFingerPrintFilePath("images"+File.separator+"spacer.gif");
								format.put("src", imgUrl);
							} else if (src.startsWith("http") || src.startsWith("/scroll/viewFile.do") || src.startsWith("/scroll/viewImage.do")
									|| (format.has("mminfo") && !format.has("subType"))) {
								// already served images are left unchanged
							} else {
								// This is the common case: a package-relative src is uploaded and
								// replaced by the stored path.
								imgUrl = storeImage(zdocBean, src, documentManagement, imgCache);
								format.put("src", imgUrl);	
							}
						}
					} catch (Exception e) {
						// A failure on one marker is logged together with its format, and the loop
						// continues with the next character.
						LOGGER.log(Level.WARNING,
								" EXCEPTION WHILE PROCESSING IMAGE ::: "
										+ format, e);
					}
					break;
				}
		}

		// For water image process
		JSONObject defaults = content.optJSONObject("defaults");

		try {
			// A watermark source not starting with http is taken from the package. After upload,
			// both wm_url and wm_ourl point at the same stored path.
			String imgSrc = defaults.optString("wm_ourl", null);
			if (imgSrc != null && !imgSrc.startsWith("http")) {
				String src = imgSrc;
				String newImgUrl = storeImage(zdocBean, src, documentManagement,
						imgCache);
				defaults.put("wm_url", newImgUrl);
				defaults.put("wm_ourl", newImgUrl);
			}
		} catch (Exception e) {
			// If defaults is absent, optString throws here; the exception is logged and the list
			// step still runs.
			LOGGER.log(Level.INFO, "Exception in waterimage import ");
		}

		try {
			/* List Image Handling */
			if (defaults.has("listFormat")) {
				LOGGER.log(Level.INFO, " List Image process Started ");
				JSONObject listFormat = defaults.optJSONObject("listFormat");
				if (listFormat.has("bulletStyles")) {
					JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");
					// Each bullet style maps to an object whose "img" child, when present, is
					// uploaded and has its src replaced. Other children are ignored.
					Iterator<?> bulletStyleskeys = bulletStyles.keys();
					while (bulletStyleskeys.hasNext()) {
						String objectkey = (String) bulletStyleskeys.next();
						JSONObject listObject = bulletStyles.getJSONObject(objectkey);
						Iterator<?> listkeys = listObject.keys();
						while (listkeys.hasNext()) {
							String listObj = (String) listkeys.next();
							if (listObj.equals("img")) {
								// A failing bullet image is skipped silently, so the remaining
								// bullet images are still processed.
								try {
									JSONObject imgObject = listObject.getJSONObject(listObj);
									String src = imgObject.optString("src");
									String newUrl = storeImage(zdocBean, src, documentManagement, imgCache);
									imgObject.put("src", newUrl);
								} catch (Exception e) {
								}
							}
						}
					}
					LOGGER.log(Level.INFO, " List Image process Completed ");
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, " List Image process Failed ");
		}  finally { 
			// This runs in finally, so the timing is logged even when list handling failed. For
			// example, 2350 ms is logged as 2.35 seconds.
			double imageProcessedEndTime = (double) ((System.currentTimeMillis() - imageProcessStartTime) / 1000.0);
			LOGGER.log(Level.INFO, "Document image Processing completed at {0} seconds", imageProcessedEndTime);
		}
	}

	/**
	 * Convert zdoc to json
	 * 
	 * @param zdocBean
	 * @param documentManagement
	 * @return
	 * @throws Exception
	 */
	private JSONObject convertZDocToJSON(ZDocBean zdocBean, DocumentManagement documentManagement)
			throws Exception {
		try {
			// A missing content JSON throws at once, and the catch below reports it as a
			// conversion failure.
			JSONObject jsonContent = zdocBean.getContentJSON();
			if (jsonContent == null) {
				throw new Exception();
			}

			JSONArray formats = jsonContent.getJSONArray("styles");
			int contLen = jsonContent.getString("content").length();
			int styleLen = formats.length();
			// Content and styles must match one to one. For example, content "ab" plus one marker
			// needs three styles. processImages depends on this indexing.
			if (contLen != styleLen) {
				throw new ConversionException("I1007");
			}

			JSONObject defaults = jsonContent.getJSONObject("defaults");

			LOGGER.info("Validate keys starts");
			// The validated copies are put back, so the returned JSON and later steps use the
			// validated styles and defaults.
			formats = WriterSecurityUtil.validateKeys(formats);
			defaults = WriterSecurityUtil.validateKeys(defaults);

			LOGGER.info("Validate keys ends");
			jsonContent.put("styles", formats);
			jsonContent.put("defaults", defaults);

			// handling for comments and docproperties
			LOGGER.info("STEP 6 : Processings for comments and document properties STARTS");

			// For document properties
			LOGGER.info(" Processing document properties ");
			JSONObject docProps = zdocBean.getDocPropsJSON();
			String docId = documentDetailsB.getDocumentId();
			if (docProps != null) {
				// data collects only the sections found in the package's document properties. It
				// is written in a single updateDocumentProperty call, which is skipped when data
				// stays empty.
				JSONObject data = new JSONObject();
				if (docProps.has("userInfos")) {
					JSONObject importUserName = docProps.getJSONObject("userInfos");
					JSONObject proofingData = docProps.optJSONObject("proofing");
					JSONObject tcViewData = docProps.optJSONObject("tc_view");

					if (importUserName.length() > 0) {
						// The user ids in userInfos are stored both as PARTICIPANTS and as COLORS.
						JSONArray participants = importUserName.names();
						
						/* USERID_MAPRING */
						JSONObject userIdMapping = new JSONObject();
						// A mapping already carried in the package is extended rather than
						// replaced.
						if (docProps.has("USERID_MAPPRING")) {
							userIdMapping = docProps.optJSONObject("USERID_MAPPRING");
						}
						
						/* USERID_INFO */
						JSONObject uniqueUserIdInfo = docProps.optJSONObject("USERID_INFO");
						uniqueUserIdInfo = uniqueUserIdInfo == null ? new JSONObject() : uniqueUserIdInfo;
						
						/* IMPORT_USERNAME */
						JSONObject userIdNameMap = new JSONObject();
						
						// A unique_userid links a user to another entry in the same userInfos,
						// which supplies the color, light color and first name for USERID_INFO.
						// Those are added only if that id has no info yet. For example,
						// {u1:{unique_userid:"k"}, k:{color:"#f00", fname:"B"}} maps u1 to k and
						// adds info for k with color #f00.
						Iterator<?> keys = importUserName.keys();
						while (keys.hasNext()) {
							String userId = (String) keys.next();
							JSONObject value = importUserName.optJSONObject(userId);
							if (value.has("unique_userid")) {
								String uniqueIuserId = value.optString("unique_userid");
								userIdMapping.put(userId, uniqueIuserId);
								JSONObject uniqueUserInfo = importUserName.optJSONObject(uniqueIuserId);
								if (!uniqueUserIdInfo.has(uniqueIuserId) && uniqueUserInfo != null) {
									JSONObject info = new JSONObject();
									info.put("color", uniqueUserInfo.optString("color"));
									info.put("light_color", ZWCommonUtil.getLightColor(uniqueUserInfo.optString("color")));
									info.put("fname", uniqueUserInfo.optString("fname"));
									info.put("uuids", "");
									uniqueUserIdInfo.put(uniqueIuserId, info);
								}
							}
							
							// Every user gets a name entry, which is an empty string when fname is
							// missing.
							userIdNameMap.put(userId, value.optString("fname"));
						}
						
						data.put("USERID_MAPPRING", userIdMapping);
						data.put("PARTICIPANTS", participants);
						data.put("USERID_INFO", uniqueUserIdInfo);
						if (userIdNameMap.length() > 0) {
						data.put("IMPORT_USERNAME", userIdNameMap);
						}

						if (proofingData != null) {
							data.put("proofing", proofingData);
						}

						if (tcViewData != null) {
							data.put("tc_view", tcViewData);
						}

						data.put("COLORS", participants);
					}
				}

				// Highlighter data is copied whether or not userInfos is present.
				if (docProps.has("hilites")) {
					JSONObject highlightData = docProps.optJSONObject("hilites");
					LOGGER.info("Updated Named Range highlighter info in doc properties json");
					data.put("hilites", highlightData);
				}

				if (data.length() > 0) {
					// Update the details in Db
					DocumentUtil.updateDocumentProperty(documentDetailsB, data);
					LOGGER.log(Level.INFO,
							"UPDATED DOCUMENT PROPERTY INFO FROM DOCPROPS IN DFILE FOR Doc Id::{0}",
							new Object[] { docId });
				}
			}

			// Language Processing
			if (defaults.has("language")) {
				// defaults is the same object already put into jsonContent, so the normalized
				// language appears in the returned JSON.
				String lang = defaults.getString("language");
				lang = LocaleUtil.convertToSupportedLanguage(lang);
				LOGGER.info("Imported Document Language :" + lang);

				defaults.put("language", lang);
			}

			// For Comments Processing
			LOGGER.info(" Processing comments ");
			JSONObject docComments = zdocBean.getCommentJSON();

			if (docComments != null) {
				// The sequence starts at 0. Its value after saveCommentsOnImport is stored as
				// comment_sequence_number next to the comments.
				CommentSequence sequence = new CommentSequence(0);
				CommentUtil.saveCommentsOnImport(docComments, sequence,
						documentDetailsB);

				LOGGER.log(
						Level.INFO,
						"ZUID: {0} DOCID: {1} COMMENTS PRESENT IN IMPORTED CONTENT",
						new Object[] { documentDetailsB.getCurrentUserZuidString(), docId });

				JSONObject commentObj = new JSONObject();
				commentObj.put("comments", docComments);
				commentObj.put("comment_sequence_number", sequence.getSequence());

				// Update the comments

				boolean commentSaveResponse = CommentUtil.saveComments(
						documentDetailsB.getOwnerZuidString(), docId,
						commentObj,
						documentDetailsB.getDocumentManagement());

				LOGGER.log(Level.INFO,
						"ZUID: {0} DOCID: {1} COMMENTS SAVED. RESPONSE: {2}",
						new Object[] { documentDetailsB.getCurrentUserZuidString(), docId,
								commentSaveResponse });
			}

			LOGGER.info("Processing LabelInfo JSON in convertZDocToJSON flow");
			// Label info is saved last. saveResourceLabelInfo swallows its own errors, so label
			// problems do not fail the conversion.
			saveResourceLabelInfo(
					documentDetailsB,
					zdocBean);
			return jsonContent;

		} catch (Exception e) {
			// Every failure in this method, including the length check, leaves as
			// ConversionException I1003 after logging.
			LOGGER.log(Level.INFO, " Exception in convertZDocToJson process :: ", e);
			throw new ConversionException("I1003"); 
		}
	}

	/**
	 * Convert zdoc to json for combine doc operation
	 * 
	 * @param zdocBean
	 * @return
	 * @throws Exception
	 */
	private JSONObject convertZDocToJSONForCombineDoc(ZDocBean zdocBean)
			throws Exception {
		try {
			// Unlike convertZDocToJSON, this variant normalizes the language before validation and
			// writes no document properties here. Participants and comments are handled by
			// zDocPostProcessingForCombineDoc against the target document.
			LOGGER.info("STEP 6 : Processings for comments and document properties STARTS");
			JSONObject content = zdocBean.getContentJSON();
			JSONArray formats = content.getJSONArray("styles");
			JSONObject defaults = content.getJSONObject("defaults");

			int contLen = content.getString("content").length();
			int styleLen = formats.length();
			if (contLen != styleLen) {
				throw new ConversionException("I1007");
			}

			// Language Processing
			if (defaults.has("language")) {
				String lang = defaults.getString("language");
				lang = LocaleUtil.convertToSupportedLanguage(lang);
				LOGGER.info("Imported Document Language :" + lang);

				defaults.put("language", lang);
			}

			formats = WriterSecurityUtil.validateKeys(formats);
			defaults = WriterSecurityUtil.validateKeys(defaults);

			content.put("styles", formats);
			content.put("defaults", defaults);

			// handling for comments and docproperties
			LOGGER.info("STEP 10 : Processings for comments and document properties ENDS");

			// write content to zdocBean
			zdocBean.writeContentJSON(content);
			zDocPostProcessingForCombineDoc(zdocBean, documentDetailsB);

			return content;
		} catch (Exception e) {
			LOGGER.info(" Exception while unzipping zdoc " + e);
			throw new ConversionException("I1003");
		}

	}

	/**
	 * Do import - zdoc or adoc
	 * 
	 * @param docBytes
	 * @param documentManagement
	 * @return
	 * @throws Exception
	 */
	public JSONObject doImport(byte[] docBytes, DocumentManagement documentManagement) throws Exception {
		LOGGER.info("STEP 3 : INSIDE ZDoc process ...");
		LOGGER.info("STEP 4 : ZDocBean creation starts ");

		// Create ZDoc bean object to access the file contents
		ZDocBean zdocBean = new ZDocBean(docBytes, null, null, null);

		LOGGER.info("STEP 5 : ZDocBean creation ends ");
		// Convert zdoc to json object
		JSONObject jsonContent = convertZDocToJSON(zdocBean, documentManagement);

		LOGGER.info("STEP 10 : ZDoc Conversion : Conversion completed ");

		processImages(zdocBean, documentManagement);

		LOGGER.info("STEP 11 : ZDoc Conversion : Image Procces completed ");

		return jsonContent;
	}

	/**
	 * Do import - zdoc or adoc
	 * 
	 * @param docBytes
	 * @param docDetails
	 * @return
	 * @throws Exception
	 */
	public JSONObject doImportForCombineDoc(byte[] docBytes, DocumentDetailsBean docDetails)
			throws Exception {
		LOGGER.info("STEP 3 : INSIDE ZDoc process ...");
		LOGGER.info("STEP 4 : ZDocBean creation starts ");

		// Create ZDoc bean object to access the file contents
		ZDocBean zdocBean = new ZDocBean(docBytes, null, null, null);
		LOGGER.info("STEP 5 : ZDocBean creation ends ");

		// Convert zdoc to json object
		JSONObject jsonContent = convertZDocToJSONForCombineDoc(zdocBean);
		LOGGER.info("STEP 8 : ZDoc Conversion : Conversion completed ");

		// Images are stored through the passed docDetails' document management. Conversion and
		// post-processing use the bean given to the constructor.
		processImages(zdocBean, docDetails.getDocumentManagement());

		LOGGER.info("STEP 9 : ZDoc Conversion : Image Procces completed ");
		return jsonContent;
	}

	/**
	 * Check if adoc file is in zdoc format or normal html format
	 * 
	 * @return
	 */
	public static boolean isWriterFormat(InputStream bis) {
		// The stream must support mark and reset. It is reset before scanning and again
		// afterwards, so the caller can read it from the same point. The result is true only for
		// an entry named exactly document.json, so "a/document.json" does not match. Any exception
		// yields false.
		boolean isWriterFmt = false;
		ZipInputStream zis = null;
		ZipEntry entry = null;
		try {
			bis.reset();
			// The close shield keeps closing the zip reader from closing the caller's stream,
			// which must stay open for the second reset.
			zis = new ZipInputStream(CloseShieldInputStream.wrap(bis));
			while ((entry = zis.getNextEntry()) != null) {
				String fileName = entry.getName();
				if ("document.json".equals(fileName)) {
					isWriterFmt = true;
					break;
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception ", e.getMessage());
		} finally {
			try {
				zis.close();
				if (bis != null)
					bis.reset();
			} catch (Exception e) {
			}
		}

		return isWriterFmt;
	}

	/**
	 * Check if the html file is compressed to be in htmlzip format
	 * 
	 * @param zipis
	 * @return
	 */
	public static boolean iszipHtmlFormat(InputStream zipis) {
		// This works like isWriterFormat, but looks for a top-level entry named exactly
		// index.html, with the same reset-before-and-after contract on the stream.
		boolean isWriterFmt = false;
		ZipInputStream zipIS = null;
		ZipEntry entry = null;
		try {
			zipis.reset();
			zipIS = new ZipInputStream(CloseShieldInputStream.wrap(zipis));
			while ((entry = zipIS.getNextEntry()) != null) {
				String fileName = entry.getName();
				if ("index.html".equals(fileName)) {
					isWriterFmt = true;
					break;
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception ", e.getMessage());
		} finally {
			try {
				zipIS.close();
				if (zipis != null)
					zipis.reset();
			} catch (Exception e) {
			}
		}
		return isWriterFmt;
	}

	/**
	 * ZDoc post Processing for combine doc
	 * 
	 * @param zdocBean
	 * @param docDetails
	 * @return
	 */
	public JSONObject zDocPostProcessingForCombineDoc(ZDocBean zdocBean, DocumentDetailsBean docDetails) {
		// This merges the imported package into an existing document. Participants and import user
		// names are saved as two separate property updates. Unlike convertZDocToJSON, each value
		// is stored as a JSON string.
		String zuId = docDetails.getOwnerZuidString();
		String curZuid = docDetails.getCurrentUserZuidString();
		String docId = docDetails.getDocumentId();
		
		JSONObject jsonContent = zdocBean.getContentJSON();
		docDetails.getResourceId();
		String pathName = "";

		try {
			LOGGER.info(" zdoc post processing for combine doc starts ");
			// USER PROFILE INFORMATION
			JSONObject docProps = zdocBean.getDocPropsJSON();

			if (docProps != null && docProps.has("userInfos")) {
				JSONObject importUserName = docProps.getJSONObject("userInfos");
				if (importUserName.length() > 0) {
					JSONArray userZuids = importUserName.names();
					// For participants

					JSONObject participants = new JSONObject();
					// PARTICIPANTS holds the userInfos keys serialized with toString.
					participants.put("PARTICIPANTS", userZuids.toString());

					// Update the details in Db
					DocumentUtil.updateDocumentProperty(docDetails, participants);
					LOGGER.info("Updated Participants for ZUID :: " + zuId
									+ "  DOCID :: " + docId);

					// For IMPORT_USERNAME
					JSONObject userIdNameMap = new JSONObject();
					Iterator<?> keys = importUserName.keys();
					while (keys.hasNext()) {
						String userId = (String) keys.next();
						userIdNameMap.put(userId, importUserName.optJSONObject(userId).optString("fname"));
					}
					JSONObject importUsernames = new JSONObject();
					importUsernames.put("IMPORT_USERNAME", userIdNameMap.toString());

					// Update the details in Db
					DocumentUtil.updateDocumentProperty(docDetails, importUsernames);
					LOGGER.info("Updated import username for ZUID :: "
									+ zuId + "  DOCID :: " + docId);

				}
			}

			// COMMENTS PROCESSING

			// Get Original Doc comments

			JSONObject originalDocComments = CommentUtil.getComments(zuId, docId, docDetails.getDocumentManagement());
			boolean originalDocHasComments = CommentUtil.isFileHasComments(originalDocComments);

			JSONObject docComments = null;
			
			// Get Imported Doc comments
			JSONObject comments = zdocBean.getCommentJSON();
			// With no comment JSON in the package, an empty object is used, and the loop and merge
			// below do nothing.
			docComments = comments == null ? new JSONObject() : comments.optJSONObject("comments");

			Iterator<?> keys = docComments.keys();

			int csn = 0;

			// Numbering continues from the target document. For example, an existing sequence
			// number of 12 makes the sequence start at 12.
			if (originalDocComments != null
					&& originalDocComments.has("comment_sequence_number")) {
				csn = originalDocComments.getInt("comment_sequence_number");
			}
			CommentSequence sequence = new CommentSequence(csn);

			while (keys.hasNext()) {
				String commentId = (String) keys.next();
				JSONObject commentObj = docComments.optJSONObject(commentId);
				long time = commentObj.optLong("time");
				String author = commentObj.optString("author");

				// Each imported comment gets zuid from its author and createdAt from its time
				// before a CommentBean is built from it.
				commentObj.put("zuid", author);
				commentObj.put("createdAt", time);

				CommentBean commentBean = new CommentBean(commentObj);

				CommentUtil.handleImportComments(docDetails, commentBean,
						docComments, sequence);
			}

			JSONObject finalCommentsJSON = null;

			// Imported comments are put into the original comment set, so an imported id that
			// already exists there overwrites the original entry.
			if (originalDocHasComments) {
				Iterator<?> newComments = docComments.keys();

				finalCommentsJSON = originalDocComments.optJSONObject("comments");

				while (newComments.hasNext()) {
					String commentId = (String) newComments.next();
					finalCommentsJSON.put(commentId, docComments.optJSONObject(commentId));
				}

			} else {
				finalCommentsJSON = docComments;
			}

			// Comments are saved only when the package itself carried comment JSON.
			if (finalCommentsJSON != null && comments != null) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS PRESENT IN IMPORTED CONTENT", new Object[] { curZuid, docId });

				JSONObject commentObj = new JSONObject();
				commentObj.put("comments", finalCommentsJSON);
				commentObj.put("comment_sequence_number", sequence.getSequence());

				// Update the comments
				boolean commentSaveResponse = CommentUtil
						.saveComments(zuId, docId, commentObj, docDetails.getDocumentManagement());

				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS SAVED. RESPONSE: {2}",
								new Object[] { curZuid, docId, commentSaveResponse });
			}

			
				LOGGER.info("Processing LabelInfo JSON in ZDocPostProcessing for Combine Doc");
				saveResourceLabelInfo(docDetails, zdocBean);
			
		} catch (Exception e) {
			// Any exception here, including one from a property or comment update, is logged. The
			// steps after it in the try are skipped, and the content JSON is still returned.
			LOGGER.info("Exception while reading comments json");
		} finally {
			FileUtil.removeDir(pathName);
		}
		LOGGER.info(" zdoc post processing for combine doc ends");
		return jsonContent;
	}
	
	/**
	 * Label info from the package is saved only when the document management API reports the
	 * resource as a label template or a label document. It is stored under the owner id and the
	 * document id. Every exception is logged and swallowed, so callers are never interrupted by
	 * label handling.
	 */
	private void saveResourceLabelInfo(
			DocumentDetailsBean docDetails,
			ZDocBean zdocBean) {
		LOGGER.info("Processing LabelInfo JSON started");
		String zuId = docDetails.getOwnerZuidString();
		String curZuid = docDetails.getCurrentUserZuidString();
		String docId = docDetails.getDocumentId();
		
		String resourceId = docDetails.getResourceId();
		
		try {
		ZWDocumentManagementApi docManagementAPI = ZWApiFactory
		.getInstance().getZWDocumentMgntApi(docDetails);
		// Both checks are made before the package's label info is read, so ordinary resources
		// never touch it.
		boolean isLabelTemplateResource = docManagementAPI.isResourceLabelTemplate(resourceId);
		boolean isLabelDocumentResource = docManagementAPI.isResourceLabelDocument(zuId, resourceId);
		
		if(isLabelTemplateResource || isLabelDocumentResource) {
			LOGGER.log(Level.INFO, "ResourceId::{0} & DOCID: {1} is LabelTemplateResource::{2} is LabelDocumentResource::{3}",  new Object[] { resourceId, docId, isLabelTemplateResource, isLabelDocumentResource });
			JSONObject labelInfoJSON = zdocBean.getLabelInfoJSON();
			
			if (labelInfoJSON != null) {
				LOGGER.info("Processing LabelInfo JSON");
				boolean labelInfoSaveResponse = DocumentUtil.saveLabelInfo(zuId,
						docId, labelInfoJSON, docDetails.getDocumentManagement());

				LOGGER.log(Level.INFO,
						"ZUID: {0} DOCID: {1} LABEL INFO SAVED. RESPONSE: {2}",
						new Object[] { curZuid, docId, labelInfoSaveResponse });
			}
		}
	} catch (Exception e) {
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Exception while saving Label Info!!. Exception is::{2}",  new Object[] { zuId, docId, e });
		LOGGER.log(Level.INFO, "Exception is::"  ,e);
	  }
	}
	
}
