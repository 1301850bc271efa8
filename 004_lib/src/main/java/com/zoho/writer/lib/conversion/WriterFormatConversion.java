/*
 * Turns a zipped document package into the editor's JSON content and stores what comes with it.
 * doImport and doImportForCombineDoc build a ZDocBean from the bytes, run a convert step, then
 * rewrite image references through processImages. The convert step checks the content against its
 * styles, cleans keys, and saves document properties, comments and label info for the document
 * given to the constructor. In one processImages call, every storeImage call shares an image cache
 * and a map of running image count and size totals. As a result, repeated images are stored once
 * and the limits apply across body, watermark and bullet images. Two static helpers check whether
 * a resettable stream is a zip holding a document.json or an index.html entry.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.constants.CommentBean;
import com.zoho.writer.lib.constants.CommentSequence;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.LocaleUtil;
import com.zoho.writer.lib.util.StaticResourceUtil;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.input.CloseShieldInputStream;
import org.json.JSONArray;
import org.json.JSONObject;

public class WriterFormatConversion {

	private String authorId = "0";
	private String documentId = "-1";
	private String resourceId = null;
	
	private static final Logger LOGGER = Logger.getLogger(WriterFormatConversion.class.getName());

	private LinkedHashMap<String, byte[]> imageMap = null;
	private DocumentDetailsBean documentDetailsB = null;
	private static String tagName = WriterFormatConversion.class.getSimpleName();

	/**
	 * Takes the owner, document and resource ids that storeImage uses to place images. The bean is
	 * kept for the validation flag and for the property, comment and label saves.
	 */
	public WriterFormatConversion(DocumentDetailsBean docDetailsBean) {
		super();
		this.authorId = docDetailsBean.getOwnerZuidString();
		this.documentId = docDetailsBean.getDocumentId();
		this.resourceId = docDetailsBean.getResourceId();
		this.documentDetailsB = docDetailsBean;
	}

	/**
	 * Resolves one image path inside the package to a stored URL, or returns null when the package
	 * has no bytes for it or a non-conversion error occurs. A ConversionException from the count
	 * or size limits is rethrown so the whole import stops.
	 */
	private String storeImage(ZDocBean zdocBean, String src, DocumentManagement documentManagement,
			JSONObject imgCache, Map<String, Long> zdocInfo, boolean isImageNode) throws ConversionException {
		String imgUrl = null;
		try {
			// The test looks for "media" anywhere in the path. So "img1.png" becomes
			// "media/img1.png", while "media/img1.png" or any path already containing the word
			// stays as is.
			if (src.indexOf("media") == -1) {
				src = "media/" + src;
			}
			// The cache is keyed by the normalised path and checked before any limit. An image
			// referenced twice is therefore counted and sized only once and gets the same URL.
			if (imgCache.has(src)) {
				return imgCache.getString(src);
			}
			byte[] imgBytes = zdocBean.getImage(src);
			if (imgBytes == null) {
				return imgUrl;
			}
			boolean validationEnabled = documentDetailsB.isZDocValidationEnabled();

			// Only image nodes count toward the image limit, but every stored image adds to the
			// size total.
			if (isImageNode) {
				ZDocUtil.checkImageCount(zdocInfo, validationEnabled, () -> new ConversionException("I1015"));
			}
			ZDocUtil.checkImageSize(zdocInfo, imgBytes.length, validationEnabled, () -> new ConversionException("I1016"));
			imgUrl = DocumentUtil.storeImage(authorId, documentId, resourceId, src, imgBytes, documentManagement);
			// Only a successful store is cached, so a failed path is tried again on its next
			// reference.
			imgCache.put(src, imgUrl);
		} catch (ConversionException e) {
			LOGGER.log(Level.INFO, "Conversion Exception in processing store image", e);
			throw e;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while storing image in zdoc ", e);
		}
		return imgUrl;
	}

	/**
	 * Acts only when props.fill.type is "PICT". Missing props or fill objects throw inside the try
	 * and are only logged, and the same shape object comes back either way.
	 */
	public JSONObject storeImageInShape(JSONObject shape, ZDocBean zdocBean, DocumentManagement documentManagement,
			JSONObject imgCache, Map<String, Long> zdocInfo) throws ConversionException {
		try {
			JSONObject props = shape.optJSONObject("props");
			JSONObject fill = props.getJSONObject("fill");
			String fillType = fill.optString("type");
			if ("PICT".equals(fillType)) {
				JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
				String src = pictValues.optString("url");
				String imgUrl = storeImage(zdocBean, src, documentManagement, imgCache, zdocInfo, 
						ZDocUtil.isImageFormat(shape));
				if (imgUrl != null) {
					String fullSrc = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/" + imgUrl;
					pictValues.put("url", fullSrc);
					pictValues.put("serverUrl", fullSrc);
				}
			}
		}  catch (ConversionException e) {
			LOGGER.log(Level.INFO, "Conversion Exception in processing Shape Image Fill", e);
			throw e;
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while storing image in zdoc ", e);
		}
		return shape;
	}

	public void processImages(ZDocBean zdocBean, DocumentManagement documentManagement) throws ConversionException, Exception {
		JSONObject content = zdocBean.getContentJSON();
		String contentStr = content.getString("content");
		JSONArray formatArray = content.getJSONArray("styles");
		JSONObject imgCache = new JSONObject(); // this cache is used to avoid duplicate image processing
		long imageProcessStartTime = System.currentTimeMillis();
		// These totals start at zero for each call and are passed to every storeImage call, so the
		// count and size limits apply per document.
		Map<String, Long> zdocInfo = new HashMap<>();
		zdocInfo.put("total_image_size", 0L);
		zdocInfo.put("total_image_count", 0L);
		JSONObject format;
		int len = contentStr.length();
		for (int i = 0; i < len; i++) {
			char ch = contentStr.charAt(i);
			format = null;
			switch (ch) {
			case '\u0013':
				// A null style entry at an object position is skipped.
				format = formatArray.isNull(i) ? null : formatArray.getJSONObject(i);
				String imgUrl = "";
				String src;
				try {
					if (format != null) {
						src = format.optString("src", "");
						// For text boxes only the background image is stored. A null result
						// removes bgimg, because org.json's put drops a key given a null value.
						if (format.optString("subType").equals("textbox")) {
							String bgSrc = format.optString("bgimg");
							String bgUrl = storeImage(zdocBean, bgSrc, documentManagement, imgCache, zdocInfo, 
									ZDocUtil.isImageFormat(format));
							format.put("bgimg", bgUrl);
						} else if (format.has("shapeData")) {
							JSONObject shapeData = format.optJSONObject("shapeData");
							// A shape group keeps its shapes in a "shapes" array; otherwise
							// shapeData is itself the single shape.
							if (shapeData.has("shapes")) {
								JSONArray shapes = shapeData.optJSONArray("shapes");
								for (int j = 0; j < shapes.length(); j++) {
									JSONObject shape = shapes.optJSONObject(j);
									storeImageInShape(shape, zdocBean, documentManagement, imgCache, zdocInfo);
								}
							} else {
								storeImageInShape(shapeData, zdocBean, documentManagement, imgCache, zdocInfo);
							}
						} else if (format.has("widgetSrc") && !format.optBoolean("thumbnail")) {
							imgUrl = GeneralUtils.getImageServeUrl() + File.separator
									+ StaticResourceUtil.getFingerPrintFilePath("images" + File.separator + "spacer.gif");
							format.put("src", imgUrl);
						} else if (!src.startsWith("http") && !src.startsWith("/scroll/viewFile.do")
								&& !src.startsWith("/scroll/viewImage.do")
								&& (!format.has("mminfo") || format.has("subType"))) {
							imgUrl = storeImage(zdocBean, src, documentManagement, imgCache, zdocInfo, 
									ZDocUtil.isImageFormat(format));
							format.put("src", imgUrl);
						} else {
							// External or already-served images are not stored. Non-blank ones in
							// image format still count toward the image limit.
							if (!src.isBlank() && ZDocUtil.isImageFormat(format)) {
								ZDocUtil.checkImageCount(zdocInfo, 
										documentDetailsB.isZDocValidationEnabled(), () -> new ConversionException("I1015"));
							}
						}
					}
				} catch (ConversionException e) {
					LOGGER.log(Level.INFO, "Conversion Exception in processing images", e);
					throw e;
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, " EXCEPTION WHILE PROCESSING IMAGE ::: " + format, e);
				}
				break;
			default:
				break;
			}
		}
		// If defaults is missing, both blocks below throw inside their generic catch and are only
		// logged.
		JSONObject defaults = content.optJSONObject("defaults");
		// Processing Water Image
		try {
			String imgSrc = defaults.optString("wm_ourl", null);
			// Only a relative watermark source is stored; the new URL replaces both wm_url and
			// wm_ourl.
			if (imgSrc != null && !imgSrc.startsWith("http")) {
				String src = imgSrc;
				String newImgUrl = storeImage(zdocBean, src, documentManagement, imgCache, zdocInfo, 
						ZDocUtil.isImageFormat(defaults));
				defaults.put("wm_url", newImgUrl);
				defaults.put("wm_ourl", newImgUrl);
			}
		}catch (ConversionException e) {
			LOGGER.log(Level.INFO, "Conversion Exception in processing image watermark", e);
			throw e;
		}
		catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception in waterimage import ");
		}
		try {
			// Processing List Image
			if (defaults.has("listFormat")) {
				LOGGER.log(Level.INFO, " List Image process Started ");
				JSONObject listFormat = defaults.optJSONObject("listFormat");
				if (listFormat.has("numPicBullets") || listFormat.has("bulletStyles")) {
					JSONObject bulletStyles = null;
					// When both keys are present, numPicBullets wins over bulletStyles.
					if (listFormat.has("numPicBullets")) {
						bulletStyles = listFormat.optJSONObject("numPicBullets");
					} else if (listFormat.has("bulletStyles")) {
						bulletStyles = listFormat.optJSONObject("bulletStyles");
					}
					if (bulletStyles != null) {
						Iterator<?> bulletStyleskeys = bulletStyles.keys();
						while (bulletStyleskeys.hasNext()) {
							String objectkey = (String) bulletStyleskeys.next();
							// An entry without an "img" object throws a null-pointer error in the
							// inner try. That error skips just that bullet.
							JSONObject bulletStyleObj = bulletStyles.getJSONObject(objectkey);
							JSONObject imageObject = bulletStyleObj.optJSONObject("img");
							try {
								String src = imageObject.optString("src");
								String newUrl = storeImage(zdocBean, src, documentManagement, imgCache, zdocInfo, 
										ZDocUtil.isImageFormat(imageObject));
								imageObject.put("src", newUrl);
							} catch (ConversionException e) {
								LOGGER.log(Level.INFO, "Conversion Exception in processing list Image", e);
								throw e;
							} catch (Exception e) {
								// skip this bullet image and continue with the rest
							}
							LOGGER.log(Level.INFO, " List Image process Completed ");
						}
					}
				}
			}
		} catch (ConversionException e) {
			LOGGER.log(Level.INFO, "Conversion Exception in processing list Images", e);
			throw e;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, " List Image process Failed ");
		} finally {
			// Runs even when an exception propagates, logging elapsed seconds; for example 2500 ms
			// is logged as 2.5.
			double imageProcessedEndTime = (System.currentTimeMillis() - imageProcessStartTime) / 1000.0;
			LOGGER.log(Level.INFO, "Document image Processing completed at {0} seconds",
					new Object[] { imageProcessedEndTime });
		}
	}

	/**
	 * Validates the content, then saves document properties, comments and label info. Null content
	 * and any error other than ConversionException come out as ConversionException "I1003".
	 */
	private JSONObject convertZDocToJSON(ZDocBean zdocBean, DocumentManagement documentManagement) throws ConversionException {
		try {
		JSONObject jsonContent = zdocBean.getContentJSON();
		if (jsonContent == null) {
			throw new Exception();
		}
		JSONArray formats = jsonContent.getJSONArray("styles");
		int contLen = jsonContent.getString("content").length();
		int styleLen = formats.length();
		// Styles are indexed by character position, so a content string of 10 characters needs
		// exactly 10 style entries, or the import fails with "I1007".
		if (contLen != styleLen) {
			throw new ConversionException("I1007");
		}
		// Characters matching UNICODE_KEYS are removed before the maximum-length check, so they do
		// not count toward the limit.
		int actualContentLength = jsonContent.optString("content")
				.replaceAll(ConversionConstants.REGEX_PATTERN.UNICODE_KEYS, "").length();
		com.zoho.writer.lib.conversion.util.GeneralUtils.isMaxContentLengthReached(actualContentLength, zdocBean);
		JSONObject defaults = jsonContent.getJSONObject("defaults");
		LOGGER.info("Validate keys starts");
		// validateKeys returns the objects to use, and they are written back into jsonContent so
		// later steps and the caller see the checked versions.
		formats = WriterSecurityUtil.validateKeys(formats);
		defaults = WriterSecurityUtil.validateKeys(defaults);
		LOGGER.info("Validate keys ends");
		jsonContent.put("styles", formats);
		jsonContent.put("defaults", defaults);

		// Processings for comments and document properties STARTS
		LOGGER.info("STEP 6 : Processings for comments and document properties STARTS");

		// Import document properties
		LOGGER.info(" Processing document properties ");
		JSONObject docProps = zdocBean.getDocPropsJSON();
		String docId = documentDetailsB.getDocumentId();
		if (docProps != null) {
			JSONObject data = new JSONObject();

			// proofing, tc_view and the user data are only added when userInfos has at least one
			// entry.
			if (docProps.has("userInfos")) {
				JSONObject importUserName = docProps.getJSONObject("userInfos");
				JSONObject proofingData = docProps.optJSONObject("proofing");
				JSONObject tcViewData = docProps.optJSONObject("tc_view");
				if (importUserName.length() > 0) {
					JSONArray participants = importUserName.names();
					JSONObject userIdMapping = new JSONObject();
					// A mapping already present in the package is extended with the new pairs
					// rather than replaced.
					if (docProps.has("USERID_MAPPRING")) {
						userIdMapping = docProps.optJSONObject("USERID_MAPPRING");
					}
					JSONObject uniqueUserIdInfo = docProps.optJSONObject("USERID_INFO");
					uniqueUserIdInfo = uniqueUserIdInfo == null ? new JSONObject() : uniqueUserIdInfo;
					JSONObject userIdNameMap = new JSONObject();

					Iterator<?> keys = importUserName.keys();
					while (keys.hasNext()) {
						String userId = (String) keys.next();
						JSONObject value = importUserName.optJSONObject(userId);
						// A userInfos entry that is not an object gives a null value here, and the
						// resulting error becomes "I1003". For
						// {"u1":{"unique_userid":"x9","fname":"A"},"x9":{"color":"#f00","fname":"B"}},
						// u1 maps to x9. x9 gets color "#f00", its light colour, fname "B" and
						// empty uuids, and IMPORT_USERNAME becomes {u1:"A", x9:"B"}.
						if(value.has("unique_userid")) {
							String uniqueIuserId = value.optString("unique_userid");
							userIdMapping.put(userId, uniqueIuserId);
							JSONObject uniqueUserInfo = importUserName.optJSONObject(uniqueIuserId);
							// Info is added only for a unique id that has its own entry in
							// userInfos and is not yet in USERID_INFO.
							if (!uniqueUserIdInfo.has(uniqueIuserId) && uniqueUserInfo != null) {
								JSONObject info = new JSONObject();
								info.put("color", uniqueUserInfo.optString("color"));
								info.put("light_color", ZWCommonUtil.getLightColor(uniqueUserInfo.optString("color")));
								info.put("fname", uniqueUserInfo.optString("fname"));
								info.put("uuids", "");
								uniqueUserIdInfo.put(uniqueIuserId, info);
							}
						}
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
					// COLORS holds the same participant id array as PARTICIPANTS.
					data.put("COLORS", participants);
				}
			}
			//Highlight named ranges data extraction
			if(docProps.has("hilites")) {
				JSONObject highlightData = docProps.optJSONObject("hilites");
				LOGGER.info("Updated Named Range highlighter info in doc properties json");
				data.put("hilites", highlightData);
			}
			// The property store is only called when at least one key was collected.
			if (data.length() > 0) {
				DocumentUtil.updateDocumentProperty(documentDetailsB, data);
				LOGGER.log(Level.INFO, "UPDATED DOCUMENT PROPERTY INFO FROM DOCPROPS IN DFILE FOR Doc Id::{0}",
							new Object[] { docId });
			}
		}

		// Document language processing
		if (defaults.has("language")) {
			String lang = defaults.getString("language");
			lang = LocaleUtil.convertToSupportedLanguage(lang);
			LOGGER.info("Imported Document Language :" + lang);
			defaults.put("language", lang);
		}

		// Document comments processing
		LOGGER.info(" Processing comments ");
		JSONObject docComments = zdocBean.getCommentJSON();
		if (docComments != null) {
			// A fresh import starts the sequence at 0. Whatever value it holds after
			// saveCommentsOnImport is saved as comment_sequence_number.
			CommentSequence sequence = new CommentSequence(0);
			CommentUtil.saveCommentsOnImport(docComments, sequence, documentDetailsB);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS PRESENT IN IMPORTED CONTENT",
					new Object[] { documentDetailsB.getCurrentUserZuidString(), docId });
			JSONObject commentObj = new JSONObject();
			commentObj.put("comments", docComments);
			commentObj.put("comment_sequence_number", sequence.getSequence());
			// The save result is only logged; a false response does not fail the import.
			boolean commentSaveResponse = CommentUtil.saveComments(documentDetailsB.getOwnerZuidString(), docId, commentObj, documentDetailsB.getDocumentManagement());
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS SAVED. RESPONSE: {2}",
					new Object[] { documentDetailsB.getCurrentUserZuidString(), docId, commentSaveResponse });
			}
		
		LOGGER.info("Processing LabelInfo JSON in convertZDocToJSON flow");
		// Label info is saved last, and its own failures are absorbed inside
		// saveResourceLabelInfo.
		saveResourceLabelInfo(documentDetailsB, zdocBean);
		return jsonContent;
		}catch (ConversionException e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION in convertZDocToJson process :: ", e);
			throw e;
		}
		catch (Exception e) {
			LOGGER.log(Level.INFO, " Exception in convertZDocToJson process :: ", e);
			throw new ConversionException("I1003");
		}
	}

	/**
	 * Combine-doc variant of the convert step. It has no content-length limit and does not save
	 * docProps directly; the language is normalised before the keys are validated. It then writes
	 * the content back to the bean and hands off to zDocPostProcessingForCombineDoc, whose return
	 * value is not used.
	 */
	private JSONObject convertZDocToJSONForCombineDoc(ZDocBean zdocBean) throws Exception {
		JSONObject jsonContent;
		try {
			LOGGER.info("STEP 6 : Processings for comments and document properties STARTS");
			jsonContent = zdocBean.getContentJSON();
			JSONArray formats = jsonContent.getJSONArray("styles");
			JSONObject defaults = jsonContent.getJSONObject("defaults");
			int contLen = jsonContent.getString("content").length();
			int styleLen = formats.length();
			if (contLen != styleLen) {
				throw new ConversionException("I1007");
			}
			if (defaults.has("language")) {
				String lang = defaults.getString("language");
				lang = LocaleUtil.convertToSupportedLanguage(lang);
				LOGGER.info("Imported Document Language :" + lang);
				defaults.put("language", lang);
			}
			formats = WriterSecurityUtil.validateKeys(formats);
			defaults = WriterSecurityUtil.validateKeys(defaults);
			jsonContent.put("styles", formats);
			jsonContent.put("defaults", defaults);

			LOGGER.info("STEP 10 : Processings for comments and document properties ENDS");
			zdocBean.writeContentJSON(jsonContent);
			zDocPostProcessingForCombineDoc(zdocBean, documentDetailsB);
			return jsonContent;
		} catch (ConversionException e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION in convertZDocToJSONForCombineDoc process :: ", e);
			throw e;
		} catch (Exception e) {
			LOGGER.info(" Exception while unzipping zdoc " + e);
			throw new ConversionException("I1003");
		}
	}

	/**
	 * Null options leave image processing on. The returned object is the one produced by
	 * convertZDocToJSON.
	 */
	public JSONObject doImport(byte[] docBytes, ConversionOptionsBean conversionOptionsBean, DocumentManagement documentManagement) throws ConversionException, Exception {
		LOGGER.info("STEP 3 : INSIDE ZDoc process ...");
		JSONObject jsonContent;
		LOGGER.info("STEP 4 : ZDocBean creation starts ");
		ZDocBean zdocBean = new ZDocBean(docBytes, null, null,null);
		LOGGER.info("STEP 5 : ZDocBean creation ends ");
		jsonContent = convertZDocToJSON(zdocBean, documentManagement);
		LOGGER.info("STEP 10 : ZDoc Conversion : Conversion completed ");
		boolean canProcessImages = true;
		if(conversionOptionsBean != null) {
			canProcessImages = conversionOptionsBean.canProcessImages();
		}
		LOGGER.log(Level.INFO, "STEP 10.1 : ZDoc Conversion : Can Process Images:{0}", new Object[] {canProcessImages});
		if(canProcessImages) {
			processImages(zdocBean, documentManagement);
		}
		LOGGER.info("STEP 11 : ZDoc Conversion : Image Procces completed ");
		return jsonContent;
	}
	
	/**
	 * docDetails only supplies the DocumentManagement for images. Properties and comments go to
	 * the bean given to the constructor.
	 */
	public JSONObject doImportForCombineDoc(byte[] docBytes, DocumentDetailsBean docDetails) throws Exception {
		LOGGER.info("STEP 3 : INSIDE ZDoc process ...");
		JSONObject jsonContent;
		LOGGER.info("STEP 4 : ZDocBean creation starts ");
		ZDocBean zdocBean = new ZDocBean(docBytes, null, null,null);
		LOGGER.info("STEP 5 : ZDocBean creation ends ");
		jsonContent = convertZDocToJSONForCombineDoc(zdocBean);
		LOGGER.info("STEP 8 : ZDoc Conversion : Conversion completed ");
		processImages(zdocBean, docDetails.getDocumentManagement());
		LOGGER.info("STEP 9 : ZDoc Conversion : Image Procces completed ");
		return jsonContent;
	}

	/**
	 * The stream must support reset; a stream that cannot reset makes this return false.
	 * CloseShieldInputStream keeps the zip reader's close from closing the caller's stream. Only
	 * an entry named exactly "document.json" matches, and any read error yields false.
	 */
	public static boolean isWriterFormat(InputStream bis) {
		ZipInputStream zis = null;
		String fileName = null;
		ZipEntry entry = null;
		boolean isWriterFmt = false;
		try {
			bis.reset();
			zis = new ZipInputStream(CloseShieldInputStream.wrap(bis));

			while ((entry = zis.getNextEntry()) != null) {
				fileName = entry.getName();
				if (fileName.equals("document.json")) {
					isWriterFmt = true;
					break;
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception ", e.getMessage());
		} finally {
			try {
				// If the first reset failed, zis is still null; the close then throws, the empty
				// catch absorbs it, and the stream is not reset again.
				zis.close();
				if (bis != null) {
					// Rewinds again so the caller can read the stream from the start after the
					// check.
					bis.reset();
				}
			} catch (Exception e) {
			}
		}
		return isWriterFmt;
	}

	/**
	 * Same scan as isWriterFormat, matching an entry named exactly "index.html", with the same
	 * reset and error behaviour.
	 */
	public static boolean iszipHtmlFormat(InputStream zipis) {
		ZipInputStream zipIS = null;
		String fileName = null;
		ZipEntry entry = null;
		boolean isWriterFmt = false;
		try {
			zipis.reset();
			zipIS = new ZipInputStream(CloseShieldInputStream.wrap(zipis));
			while ((entry = zipIS.getNextEntry()) != null) {
				fileName = entry.getName();
				if (fileName.equals("index.html")) {
					isWriterFmt = true;
					break;
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception ", e.getMessage());
		} finally {
			try {
				zipIS.close();
				if (zipis != null) {
					zipis.reset();
				}
			} catch (Exception e) {
			}
		}
		return isWriterFmt;
	}
	
	/**
	 * Saves PARTICIPANTS and IMPORT_USERNAME as two separate property updates, both as JSON
	 * strings. It then merges the imported comments into the document's existing ones and saves
	 * label info. Any exception is logged and skips the remaining steps, and the content JSON is
	 * returned either way.
	 */
	public JSONObject zDocPostProcessingForCombineDoc(ZDocBean zdocBean, DocumentDetailsBean docDetails) {
		String zuId = docDetails.getOwnerZuidString();
		String curZuid = docDetails.getCurrentUserZuidString();
		String docId = docDetails.getDocumentId();
		JSONObject jsonContent = zdocBean.getContentJSON();
		docDetails.getResourceId();
		try {
			LOGGER.info(" zdoc post processing for combine doc starts ");
			//Updating participants in document properties
			JSONObject docProps = zdocBean.getDocPropsJSON();
			if (docProps != null && docProps.has("userInfos")) {
				JSONObject importUserName = docProps.getJSONObject("userInfos");
				if (importUserName.length() > 0) {
					JSONArray userZuids = importUserName.names();
					JSONObject participants = new JSONObject();
					participants.put("PARTICIPANTS", userZuids.toString());
					DocumentUtil.updateDocumentProperty(docDetails, participants);
					LOGGER.info("Updated Participants for ZUID :: " + zuId + "  DOCID :: " + docId);
					JSONObject userIdNameMap = new JSONObject();
					Iterator<?> keys = importUserName.keys();
					while (keys.hasNext()) {
						String userId = (String) keys.next();
						userIdNameMap.put(userId, importUserName.optJSONObject(userId).optString("fname"));
					}
					JSONObject importUsernames = new JSONObject();
					importUsernames.put("IMPORT_USERNAME", userIdNameMap.toString());
					DocumentUtil.updateDocumentProperty(docDetails, importUsernames);
					LOGGER.info("Updated import username for ZUID :: " + zuId + "  DOCID :: " + docId);
				}
			}
			// Processing comments
			JSONObject originalDocComments = CommentUtil.getComments(zuId, docId, docDetails.getDocumentManagement());
			boolean originalDocHasComments = CommentUtil.isFileHasComments(originalDocComments);
			JSONObject docComments = null;
			JSONObject comments = zdocBean.getCommentJSON();
			// Imported comments are read from the "comments" key. With no comment JSON an empty
			// object makes the loop below do nothing.
			docComments = comments == null ? new JSONObject() : comments.optJSONObject("comments");
			Iterator<?> keys = docComments.keys();
			int csn = 0;
			// The sequence continues from the existing document; for example a stored
			// comment_sequence_number of 7 starts the new sequence at 7.
			if (originalDocComments != null && originalDocComments.has("comment_sequence_number")) {
				csn = originalDocComments.getInt("comment_sequence_number");
			}
			CommentSequence sequence = new CommentSequence(csn);
			while (keys.hasNext()) {
				String commentId = (String) keys.next();
				JSONObject commentObj = docComments.optJSONObject(commentId);
				long time = commentObj.optLong("time");
				String author = commentObj.optString("author");
				// Each imported comment gets its author as zuid and its time as createdAt before
				// handleImportComments sees it.
				commentObj.put("zuid", author);
				commentObj.put("createdAt", time);
				CommentBean commentBean = new CommentBean(commentObj);
				CommentUtil.handleImportComments(docDetails, commentBean, docComments, sequence);

			}
			JSONObject finalCommentsJSON = null;
			if (originalDocHasComments) {
				Iterator<?> newComments = docComments.keys();
				finalCommentsJSON = originalDocComments.optJSONObject("comments");
				while (newComments.hasNext()) {
					String commentId = (String) newComments.next();
					// Imported comments are added into the existing map, so one with the same id
					// replaces the existing comment.
					finalCommentsJSON.put(commentId, docComments.optJSONObject(commentId));
				}
			} else {
				finalCommentsJSON = docComments;
			}
			// Requiring comments != null means nothing is saved when the package carries no
			// comments, which leaves the existing ones untouched.
			if (finalCommentsJSON != null && comments != null) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS PRESENT IN IMPORTED CONTENT",
						new Object[] { curZuid, docId });
				JSONObject commentObj = new JSONObject();
				commentObj.put("comments", finalCommentsJSON);
				commentObj.put("comment_sequence_number", sequence.getSequence());
				boolean commentSaveResponse = CommentUtil.saveComments(zuId, docId, commentObj, docDetails.getDocumentManagement());
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS SAVED. RESPONSE: {2}",
						new Object[] { curZuid, docId, commentSaveResponse });
			}
			LOGGER.info("Processing LabelInfo JSON in ZDocPostProcessing for Combine Doc");
			saveResourceLabelInfo(docDetails, zdocBean);
		}catch (Exception e) {
			LOGGER.info("Exception while reading comments json");
		}
		LOGGER.info(" zdoc post processing for combine doc ends");
		return jsonContent;
	}
	
	/**
	 * Saves the package's label info under the owner only when the resource is a label template or
	 * a label document. Every exception is logged and swallowed so the import continues.
	 */
	private void saveResourceLabelInfo(DocumentDetailsBean docDetails, ZDocBean zdocBean) {
		LOGGER.info("Processing LabelInfo JSON started");
		String zuId = docDetails.getOwnerZuidString();
		String curZuid = docDetails.getCurrentUserZuidString();
		String docId = docDetails.getDocumentId();
		String resourceId = docDetails.getResourceId();
		try {
			ZWDocumentManagementApi docManagementAPI = ZWApiFactory.getInstance()
					.getZWDocumentMgntApi(docDetails);
			boolean isLabelTemplateResource = docManagementAPI.isResourceLabelTemplate(resourceId);
			boolean isLabelDocumentResource = docManagementAPI.isResourceLabelDocument(zuId,resourceId);

			if (isLabelTemplateResource || isLabelDocumentResource) {
				LOGGER.log(Level.INFO, "ResourceId::{0} & DOCID: {1} is LabelTemplateResource::{2} is LabelDocumentResource::{3}",
						new Object[] { resourceId, docId, isLabelTemplateResource, isLabelDocumentResource });
				JSONObject labelInfoJSON = zdocBean.getLabelInfoJSON();
				if (labelInfoJSON != null) {
					LOGGER.info("Processing LabelInfo JSON");
					boolean labelInfoSaveResponse = DocumentUtil.saveLabelInfo(zuId, docId, labelInfoJSON, docDetails.getDocumentManagement());
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} LABEL INFO SAVED. RESPONSE: {2}",new Object[] { curZuid, docId, labelInfoSaveResponse });
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Exception while saving Label Info!!. Exception is::{2}",
					new Object[] { zuId, docId, e });
			LOGGER.log(Level.INFO, "Exception is::", e);
		} 
	}

}
