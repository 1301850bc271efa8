/*
 * Static PDFBox helpers that check uploaded PDFs, reshape page sets, protect, rotate and watermark
 * documents, and move the resulting bytes between temporary file storage and folders in the
 * document-management store. Uploads pass validateUploadPDF before uploadPDF. The page-range
 * parsers turn strings such as "1-3,5" into 1-based page lists, which then drive page copying,
 * rendering, deletion, insertion, replacement and rotation. Split and extract methods append
 * per-file details to a resultInfo JSON that the caller passes in, and choose download mode
 * (temporary paths) or upload mode (folder uploads). Most methods load and close their own
 * PDDocument; loadPDF hands an open one to the caller, and rotatePage saves a document the caller
 * owns.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.RestAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.docufiller.PDFShapeTextBoxInsertion;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.RedisUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.util.Matrix;
import org.json.JSONArray;
import org.json.JSONObject;

public class PDFEditorUtil {

	private static final Logger LOGGER = Logger.getLogger(PDFEditorUtil.class.getName());

	/**
	 * Uploads a PDF picked from a cloud source into the current user's own folder. A validation or
	 * upload failure returns that JSON as it is, with status false and an error_code. On success
	 * the upload's resource_id key is renamed to cloudpicker_resourceid and status becomes the
	 * string "success". Any exception instead gives status "failure" with IR9003 for the exact
	 * message "MAX SIZE EXCEED", or IR9005 for anything else.
	 */
	public static JSONObject uploadCloudPDFToWorkdrive(ZWAttachment attachment, JSONObject cloudDocumentInfo,
			DocumentManagement documentManagement) throws Exception {

		LOGGER.log(Level.WARNING, "PDF_IMPORT::: conversion API called");
		JSONObject responseJSON = new JSONObject();
		LOGGER.log(Level.INFO, "cloudDocumentInfo {0}", cloudDocumentInfo);
		try {
			String resourceId = "";
			byte[] importedContentArray = attachment.getAttachment();
			// The extension is fixed to "pdf", so the extension check always passes here; only the
			// emptiness, size, page-count, page-area, password and parse checks can reject the
			// bytes.
			responseJSON = validateUploadPDF("pdf", importedContentArray);
			if (responseJSON.has("error_code")) {
				return responseJSON;
			}

			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
					.getZWDocumentMgntApi(documentManagement);

			ActivityReportsUtil.trackPdfStats("Upload", "Upload PDF from cloud service", "Importdocument",
					"LOGIN".toLowerCase(), "Workdrive");
			// A null folder id makes uploadPDF look up the user's own folder. An upload failure
			// comes back with an error_code and is returned before the rename.
			responseJSON = uploadPDF(documentMgmtApi, attachment, null);

			if (responseJSON.has("error_code")) {
				return responseJSON;
			}

			// getString throws when the upload result has no resource_id; the catch below then
			// reports IR9005.
			responseJSON.put("cloudpicker_resourceid", responseJSON.getString("resource_id"));
			responseJSON.remove("resource_id");
			responseJSON.put("status", "success");
		} catch (Exception ex) {
			// Only the exact message "MAX SIZE EXCEED" maps to the size error code; any other
			// text, or a null message, falls through to IR9005.
			if ("MAX SIZE EXCEED".equals(ex.getMessage())) {
				responseJSON.put("status", "failure");
				String errCode = "IR9003";
				String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
				LOGGER.log(Level.WARNING, "PDF_IMPORT:::  error_code::{0}  error_msg::{1}", new Object[] { errCode, errMsg });
				responseJSON.put("reason", "MAX SIZE EXCEED");
				responseJSON.put("error_code", errCode);
			} else {
				responseJSON.put("status", "failure");
				String errCode = "IR9005";
				String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
				responseJSON.put("error_code", "IR9005");
				LOGGER.log(Level.WARNING, "PDF_IMPORT:::  error_code::{0}  error_msg::{1}", new Object[] { errCode, errMsg });
			}
		}

		return responseJSON;
	}

	/**
	 * Runs the import checks in a fixed order, and the first failure wins: extension, non-empty
	 * bytes, size of at most 50 MiB, parseable and not password protected, at most 150 pages, then
	 * the area of each page. Each failure goes through setErrorResponse, which records an activity
	 * statistic. On success the returned JSONObject has no keys at all, so callers test
	 * has("error_code") rather than a status flag.
	 */
	public static JSONObject validateUploadPDF(String uploadFileExtension, byte[] importedContentArray) throws Exception {
		JSONObject responseJSON = new JSONObject();
		String activityType = "Upload";
		String activityDetail = null;
		if (!"pdf".equalsIgnoreCase(uploadFileExtension)) {
			String errCode = "IR9002";
			String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
			activityDetail = "Invalid Mime type";
			LOGGER.log(Level.WARNING, "PDF_IMPORT:::INVALID FILE EXTENSION FOUND:::{0} error_code::{1} error_msg::{2}", new Object[] { uploadFileExtension, errCode, errMsg });
			return setErrorResponse(responseJSON, errCode, errMsg, activityType, activityDetail);
		} else if (importedContentArray != null && importedContentArray.length != 0) {
			// The size is in MiB: 52,428,800 bytes gives exactly 50.0 and passes, because the test
			// below is a strict greater-than; one byte more is rejected.
			float fileSize = importedContentArray.length / 1024f / 1024f;

			if (fileSize > 50) {
				String errCode = "IR9003";
				String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
				// Picks the statistics bucket for the size: 75 MiB gives the 50-100MB label, 120
				// MiB the 101-300MB label, and anything above 300 the last label.
				activityDetail = fileSize <= 100 ? "PDF size exceed/PDF 50-100MB" : (fileSize <= 300 ? "PDF size exceed/PDF 101-300MB" : "PDF size exceed/PDF > 301MB");
				LOGGER.log(Level.WARNING, "PDF_IMPORT:::File Size Greater than {0}mb - Size - {1}MB error_code::{2} error_msg::{3} ", new Object[] { 50, fileSize, errCode, errMsg });
				return setErrorResponse(responseJSON, errCode, errMsg, activityType, activityDetail);
			}

			// try-with-resources closes the parsed document on every return path, the error
			// returns inside the loop included.
			try (PDDocument document = Loader.loadPDF(importedContentArray)) {

				if (document.getNumberOfPages() > 150) {
					String errCode = "IR9003";
					String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
					int pageCount = document.getNumberOfPages();

					// Page-count bucket for the statistic: 151 to 300 pages, 301 to 500, or more.
					activityDetail = pageCount <= 300 ? "PDF page count exceed/Pages 150-300" : (pageCount <= 500 ? "PDF page count exceed/Pages 301-500" : "PDF page count exceed/Pages > 501");
					LOGGER.log(Level.WARNING, "PDF_IMPORT::: Document contains more than {0} pages::: error_code::{1} error_msg::{2} No of pages in the Document ::{3}", new Object[] { 150, errCode, errMsg, pageCount });
					return setErrorResponse(responseJSON, errCode, errMsg, activityType, activityDetail);
				}

				// optFloat returns NaN for a missing width or height, and every comparison with
				// NaN is false, so such a page is not rejected by the area test.
				ArrayList<JSONObject> pageDimensions = PDFToZDocUtil.getPageInformation(document);

				for (JSONObject pageInfo : pageDimensions) {
					float widthPt = pageInfo.optFloat("width");
					float heightPt = pageInfo.optFloat("height");
					float area = (widthPt * heightPt);

					// The area is width times height in points; a 612 by 792 page gives 484,704,
					// far below the limit.
					if (area > 12441600) {
						String errCode = "IR9009";
						String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
						activityDetail = "PDF page dimension exceeds";
						LOGGER.log(Level.INFO, "PDF_IMPORT:::: PDF Document Page dimensions (Width : {0} , Height : {1} ) exceed the given limit.", new Object[] { widthPt, heightPt });
						return setErrorResponse(responseJSON, errCode, errMsg, activityType, activityDetail);
					}
				}
			} catch (InvalidPasswordException e) {
				String errCode = "IR9006";
				String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
				activityDetail = "Password Protected PDF";
				LOGGER.log(Level.WARNING, "PDF_IMPORT:::Password Protected Document Import ::: error_code::{0} error_msg::{1}", new Object[] { errCode, errMsg });
				return setErrorResponse(responseJSON, errCode, errMsg, activityType, activityDetail);
			} catch (Exception ex) {
				String errorCode = "IR9001";
				String errorMsg = RestAPIConstants.getErrorMessageMap.get(errorCode);
				activityDetail = "Corrupted PDF";
				LOGGER.log(Level.WARNING, "PDF_IMPORT::: Corrupted pdf file", ex);
				return setErrorResponse(responseJSON, errorCode, errorMsg, activityType, activityDetail);
			}
		} else {
			// Null and zero-length byte arrays share IR9001 with corrupted files, but log a
			// different activity detail.
			String errCode = "IR9001";
			String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
			activityDetail = "Empty PDFBytes";
			LOGGER.log(Level.WARNING, "PDF_IMPORT:::IMPORTED CONTENT_ARRAY IS NULL ::: error_code::{0} error_msg::{1}", new Object[] { errCode, errMsg });
			return setErrorResponse(responseJSON, errCode, errMsg, activityType, activityDetail);
		}
		return responseJSON;
	}

	/**
	 * Fills the caller's object in place and returns it. Status is the boolean false, not a
	 * string. The activity is tracked only when a detail is given; every caller in this class
	 * passes one.
	 */
	private static JSONObject setErrorResponse(JSONObject responseJSON, String errorCode, String errorMsg, String activityType, String activityDetail) throws Exception {
		responseJSON.put("status", false);
		responseJSON.put("error_code", errorCode);
		responseJSON.put("error_message", errorMsg);
		if (activityDetail != null) {
			ActivityReportsUtil.trackPdfStats(activityType, activityDetail, "Importdocument","LOGIN".toLowerCase(),"Workdrive");
		}
		return responseJSON;
	}

	/**
	 * Converts the resource's PDF into an editor document and reports the outcome. status true and
	 * resource_id are set only when a non-empty id comes back. A conversion exception sets status
	 * false, and an empty id leaves the response with no status key at all.
	 */
	public static JSONObject importPdfDocument(DocumentDetailsBean userBean) throws Exception {
		JSONObject response = new JSONObject();

		try {
			LOGGER.log(Level.INFO, "PDFWD::: SERVICE CALLED FROM WORKDRIVE");

			long startTime = System.currentTimeMillis();
			String conversion = "";
			try {
				// A null id from the conversion throws at the length call and lands in the catch
				// below as status false.
				conversion = convertPdfBytesAndStoreInZFS(userBean);
				if (conversion.length() > 0) {
					response.put("status", true);
					response.put("resource_id", userBean.getResourceId());
				}
			} catch (Exception e) {
				response.put("status", false);
				LOGGER.log(Level.WARNING, "PDF WD::: Exception while convert pdf bytes and store in ZFS...", e);
			}

			LOGGER.log(Level.INFO, "conversion {0}", conversion);

			long endTime = System.currentTimeMillis();
			// Whole seconds from integer division: 3,400 ms gives 3, which picks the middle label,
			// and anything under 1,000 ms picks the first.
			long timetaken = (endTime - startTime) / 1000;
			String timeTakenStr = timetaken < 1 ? "Time Taken < 1min" : (timetaken >= 1 && timetaken <= 5 ? "Time Taken 1min - 5mins" : "Time Taken > 5mins");
			LOGGER.log(Level.INFO, "PDFWD::: TIME TAKEN TO UPLOAD FILE IN WD {0}", timeTakenStr);
		} catch (Exception e) {
			response.put("status", false);
			LOGGER.log(Level.WARNING, "PDF WD::: Exception while processing data for pdf launcher...", e);
		}

		return response;
	}

	/**
	 * Uploads the attachment for the signed-in user, who is passed as both of the first two upload
	 * arguments. When folderId is null, the user's own folder is looked up through the product
	 * info. A "failed" upload status maps to IR9004 with status false. Otherwise only resource_id
	 * is returned, taken from the upload's rid, and it is empty when rid is absent.
	 */
	public static JSONObject uploadPDF(ZWDocumentManagementApi documentMgmtApi, ZWAttachment attachment,
			String folderId) throws Exception {
		JSONObject responseJSON = new JSONObject();
		String resourceId = "";
		ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
		ZWIAMUser user = iaminstance.getUser();
		String currentUserZuid = user.getZuid();
		if (folderId == null) {
			ZWProductInfo productInfo = documentMgmtApi.getWdProductInfo(currentUserZuid);
			folderId = documentMgmtApi.getMyFolderId(currentUserZuid, productInfo);
		}
		LOGGER.log(Level.INFO, "PDF_IMPORT:: PDF Editor upload PDF to workdrive called for user {0} in folder id {1} ", new Object[] { currentUserZuid, folderId });
		JSONObject attachmentInfo = documentMgmtApi.uploadFile(currentUserZuid, currentUserZuid, folderId,
				attachment);

		if ("failed".equals(attachmentInfo.optString("status"))) {
			String errCode = "IR9004";
			String errMsg = RestAPIConstants.getErrorMessageMap.get(errCode);
			LOGGER.log(Level.WARNING,"PDF_IMPORT::: We are unable to upload the document to workdrive:: error_code::{0}  error_msg::{1}", new Object[] { errCode, errMsg });

			responseJSON.put("status", false);
			responseJSON.put("error_code", errCode);
			responseJSON.put("error_message", errMsg);
			return responseJSON;
		}
		resourceId = attachmentInfo.optString("rid");
		responseJSON.put("resource_id", resourceId);

		return responseJSON;
	}

	/**
	 * Writes the given PDF bytes as the base-version file of the document at the path from
	 * getOriginalPDFPath, always through a fixed DocumentManagement constant rather than the
	 * bean's own. Any exception is logged and gives false.
	 */
	public static boolean storeOrUpdatePDFInWriter(byte[] pdfBytes, DocumentDetailsBean userBean) {
		boolean status = false;
		try {
			String dFilePath = getOriginalPDFPath(userBean.getResourceId());

			DocumentManagement documentManagement = new DocumentManagement(
					WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			status = zwDFileApi.addDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, dFilePath,
					pdfBytes);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Failed to original PDF Updated in a writer location...", e);
		}
		return status;
	}

	/**
	 * Builds the one storage key for the base PDF shared by the store and read methods, for
	 * example "r1" gives "r1/base_version.pdf"; changing it breaks reads of files already stored.
	 */
	public static String getOriginalPDFPath(String resourceId) {
		return resourceId + "/base_version.pdf";
	}

	/**
	 * Reads the base-version PDF back from the same path, but through the bean's own
	 * DocumentManagement, unlike storeOrUpdatePDFInWriter. It returns null on any exception.
	 */
	public static byte[] getOriginalPdfBytesFromDfile(DocumentDetailsBean userBean) {
		try {
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());

			String writerOriginalPDFFileLocation = getOriginalPDFPath(userBean.getResourceId());

			return zwDFileApi.getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(),
					WriterConstants.ZFS.SERVICETYPE_WRITER, writerOriginalPDFFileLocation);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Facing exception while get orginal pdf bytes from dfile...", e);
		}
		return null;
	}

	/**
	 * For each range segment, this parses the page list and hands it to
	 * generatePDFAndStoreInWorkdrive, which reloads the bytes itself. The document loaded here
	 * only supplies the page count for open-ended ranges. Type "splitExtractInternal" reads the
	 * name from "name" and fills its "[page_ranges]" placeholder; other types read "file_name" and
	 * the overwrite flag, and append "_" plus the ranges. Any exception gives false.
	 */
	public static boolean extractAndMergePagesFromPDF(byte[] pdfBytes, String[] rangeSegments, JSONObject outputOptions,
			DocumentDetailsBean userBean, String type, String operation, boolean merge, JSONObject resultInfo, JSONObject userBeanInfoJSON) {
		PDDocument document = null;
		try {
			document = Loader.loadPDF(pdfBytes);
			int LAST_PAGE = document.getNumberOfPages();

			String folderId = outputOptions.optString("folder_id");
			String fileName = outputOptions.optString("name");
			boolean mergePages = false;
			boolean doOverWriterExistingFile = false;
			// Both branches copy merge; they differ only in which option keys supply the file name
			// and whether overwriting is read.
			if (type.equals("splitExtractInternal")) {
				mergePages = merge;
			}else {
				mergePages = merge;
				doOverWriterExistingFile = outputOptions.optBoolean("overwrite_existing_file");
				fileName = outputOptions.optString("file_name");
			}
			LOGGER.log(Level.INFO, "SPLIT_EXTRACT_PDF::: Merge pages {0}...", mergePages);

			for (int i = 0; i < rangeSegments.length; i++) {
				String pageRanges = rangeSegments[i];

				// All whitespace is stripped first, so " 1 - 3 , 5" becomes "1-3,5" before the
				// patterns below are matched.
				pageRanges = pageRanges.replaceAll("\\s+", "");

				List<Integer> pageList = new ArrayList();
				String[] rangeArray = pageRanges.split(",");

				// replace removes every ".pdf" in the name, not only a trailing one.
				fileName = fileName.replace(".pdf", "");
				String newFileName = "";
				if (type.equals("splitExtractInternal")) {
					// With merging, "out_[page_ranges]" and segment "1-3" give "out_1-3" for the
					// internal type, and "out" gives "out_1-3" for the others; without merging,
					// the name passes through unchanged and per-page names are made later.
					newFileName = mergePages ? fileName.replace("[page_ranges]", pageRanges) : fileName;
				} else {
					newFileName = mergePages ? fileName+"_"+pageRanges : fileName;
				}
				
				for (String range : rangeArray) {
					int startPage = -1;
					int endPage = -1;

					// Accepts four forms: "5" gives 5, "2-4" gives 2,3,4, "-3" gives 1 to 3, and
					// "7-" gives 7 to the last page. Any other text leaves both bounds at -1 and
					// is skipped.
					if (range.matches("\\d+")) {
						startPage = Integer.parseInt(range);
						endPage = startPage;
					} else if (range.matches("\\d+-\\d+")) {
						String[] rangeParts = range.split("-");
						startPage = Integer.parseInt(rangeParts[0]);
						endPage = Integer.parseInt(rangeParts[1]);
					} else if (range.matches("-\\d+")) {
						startPage = 1;
						endPage = Integer.parseInt(range.substring(1));
					} else if (range.matches("\\d+-")) {
						startPage = Integer.parseInt(range.substring(0, range.length() - 1));
						endPage = LAST_PAGE;
					}

					if (startPage != -1 && endPage != -1) {
						// A reversed range such as "5-2" adds nothing, because the loop never
						// runs; duplicates across parts are kept.
						for (int page = startPage; page <= endPage; page++) {
							pageList.add(page);
						}
					}
				}

				generatePDFAndStoreInWorkdrive(pageList, pdfBytes, userBean, newFileName, folderId, mergePages, type,
						resultInfo, userBeanInfoJSON, doOverWriterExistingFile);
			}

			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while splitting pages from PDF...", e);
		} finally {
			try {
				if (document != null) {
					document.close();
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception while closing resources...", e);
			}
		}
		return false;
	}

	/**
	 * Builds one output PDF per range segment from the pages chosen by parsePageRanges. It runs in
	 * download mode for the external type when no folder_id is given, and writes to temporary
	 * paths; otherwise it uploads into the folder. Details of each stored file are appended to
	 * resultInfo's documentInfos array. It returns true only when at least one file was recorded,
	 * and false on any exception, a failed temporary write included.
	 */
	public static boolean splitAndExtractPagesFromPDF(byte[] pdfBytes, String[] rangeSegments, JSONObject outputOptions,
	        DocumentDetailsBean userBean, String type, String operation, boolean merge, JSONObject resultInfo, 
	        JSONObject userBeanInfoJSON) {
	    PDDocument document = null;

	    try {
	        document = Loader.loadPDF(pdfBytes);
	        
	        // Download mode needs both the external type and the absence of folder_id; the
	        // internal type always uploads.
	        boolean isDownloadMode = "splitExtractExternal".equals(type) && !outputOptions.has("folder_id");
	        // The default name is the operation plus "_result", for example "split_result", with
	        // any ".pdf" removed.
	        String fileName = outputOptions.optString("name", operation + "_result").replace(".pdf", "");
	        JSONArray documentInfos = new JSONArray();
	        // The same JSONArray object is stored before the loop, so the entries added later
	        // appear in resultInfo without being put back.
	        resultInfo.put("documentInfos", documentInfos);
	        
	        for (String pageRanges : rangeSegments) {
	            // Segments are parsed with the String overload, which drops page numbers beyond
	            // the last page and repeated numbers.
	            List<Integer> pageList = parsePageRanges(pageRanges, document.getNumberOfPages());
	            
	            if (!pageList.isEmpty()) {
	                // The segment "1-3,5" gives the name "result_1-3_5".
	                String newFileName = fileName + "_" + pageRanges.replace(",", "_");
	                PDDocument newDoc = new PDDocument();
	                for (int pageNum : pageList) {
	                    // Page numbers are 1-based and getPage is 0-based. The pages are added,
	                    // not imported, so the source document stays open until the finally block.
	                    newDoc.addPage(document.getPage(pageNum - 1));
	                }
	                
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();
	                newDoc.save(baos);
	                newDoc.close();
	                
	                if (isDownloadMode) {
	                    // The temporary path is "temp/<user_zuid>/<job_id>/<name>.pdf", stored
	                    // under the zid with document id "-1".
	                    String filePath = "temp/" + userBeanInfoJSON.getString("user_zuid") + "/" 
	                            + userBeanInfoJSON.getLong("job_id") + "/" + newFileName + ".pdf";
	                    ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(
	                            new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	                    boolean stored = zwFileApi.addDFile(userBeanInfoJSON.getString("zid"), "-1",
	                            WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, baos.toByteArray());
	                    if (stored) {
	                        JSONObject docInfo = new JSONObject();
	                        docInfo.put("file_path", filePath);
	                        docInfo.put("document_name", newFileName + ".pdf");
	                        documentInfos.put(docInfo);
	                    } else {
	                        // A failed temporary write aborts the remaining segments, and the
	                        // method returns false.
	                        throw new Exception("Unable to store in dfile as filepath is not present.");
	                    }
	                } else {
	                    String folderId = outputOptions.getString("folder_id");
	                    boolean overwrite = outputOptions.optBoolean("overwrite_existing_file", false);
	                    ZWAttachment attachment = new ZWAttachment(CommonUtils.generateRandomString(),
	                            newFileName + ".pdf", "pdf", baos.toByteArray());
	                    
	                    ZWDocumentManagementApi docApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(
	                            new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	                    // With overwrite set, uploadExistingFile replaces a file of the same name;
	                    // otherwise uploadFile adds a new one.
	                    JSONObject uploadInfo = overwrite ? 
	                            docApi.uploadExistingFile(userBeanInfoJSON.getString("user_zuid"),
	                                    userBeanInfoJSON.getString("user_zuid"), folderId, attachment) :
	                            docApi.uploadFile(userBeanInfoJSON.getString("user_zuid"),
	                                    userBeanInfoJSON.getString("user_zuid"), folderId, attachment);
	                    
	                    // The overwrite response nests its ids under result.data[0].attributes;
	                    // copying resource_id and Permalink into rid and perma_link lets the one
	                    // check below handle both response shapes.
	                    if (overwrite && uploadInfo != null && uploadInfo.optJSONObject("result") != null) {
	                        JSONObject attributes = uploadInfo.getJSONObject("result").getJSONArray("data")
	                                .getJSONObject(0).getJSONObject("attributes");
	                        uploadInfo.put("rid", attributes.optString("resource_id"));
	                        uploadInfo.put("perma_link", attributes.optString("Permalink"));
	                    }
	                    // An upload without rid is skipped silently, but a present rid with no
	                    // perma_link makes getString throw and fails the whole call.
	                    if (uploadInfo != null && uploadInfo.has("rid")) {
	                        JSONObject docInfo = new JSONObject();
	                        docInfo.put("document_id", uploadInfo.getString("rid"));
	                        docInfo.put("document_url", uploadInfo.getString("perma_link"));
	                        documentInfos.put(docInfo);
	                    }
	                }
	            }
	        }
	        
	        if (documentInfos.length() > 0) {
	            if (isDownloadMode) {
	                // Only the zip name is set here; the temporary files listed in documentInfos
	                // are what the caller zips.
	                resultInfo.put("file_name", fileName + ".zip");
	            }
	            return true;
	        }
	    } catch (Exception e) {
	        LOGGER.log(Level.SEVERE, "Error in extractAndMergePagesFromPDF", e);
	    } finally {
	        if (document != null) {
	            try {
	                document.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing document", e);
	            }
	        }
	    }
	    return false;
	}
	
	/**
	 * Extracts the selected pages, either as one PDF when the format is "pdf" or as one image per
	 * page rendered at 300 DPI. Download mode writes to temporary paths under the zid, and upload
	 * mode sends each result to folder_id. In the PDF branch a failed upload returns false, while
	 * in the image branch a failed upload only skips that page. It returns false if no image could
	 * be stored, or on any exception.
	 */
	public static boolean extractImagesFromPDF(byte[] pdfBytes, String pageRanges, String format, 
	        JSONObject outputSettings, boolean isDownloadMode, String zid, 
	        JSONObject resultInfo, JSONObject userBeanInfoJSON) {
	    PDDocument document = null;
	    PDFRenderer pdfRenderer = null;
	    
	    try {
	        if (pdfBytes == null || pdfBytes.length == 0) {
	            LOGGER.log(Level.SEVERE,"PDF_MANIPULATION_API:::: Empty PDF bytes provided");
	        }
	        document = Loader.loadPDF(pdfBytes);
	        int totalPages = document.getNumberOfPages();
	        
	        String fileName = outputSettings.optString("name", "extracted");
	        String folderId = outputSettings.optString("folder_id");
	        boolean doOverWriteExistingFile = outputSettings.optBoolean("overwrite_existing_file", false);
	        JSONArray imageFilesArray = new JSONArray();
	        JSONArray documentInfos = new JSONArray();
	        
	        // With user_zuid "u1" and job_id 7, the directory is "temp/u1/7/extract"; optString
	        // also turns a numeric job_id into text.
	        String directoryPath = String.format("temp/%s/%s/extract",
	                userBeanInfoJSON.optString("user_zuid", ""), 
	                userBeanInfoJSON.optString("job_id", ""));
	        
	        if ("pdf".equalsIgnoreCase(format)) {
	            // Uses the String parser, so page numbers past the end and repeated numbers are
	            // dropped before copying.
	            List<Integer> pagesToExtract = parsePageRanges(pageRanges, totalPages);
	            
	            try (PDDocument newDoc = new PDDocument()) {
	                for (int pageNum : pagesToExtract) {
	                    newDoc.addPage(document.getPage(pageNum - 1));
	                }
	                
	                // The ranges "1-3,5" with the default name give "extracted_1-3_5.pdf".
	                String newFileName = fileName + "_" + pageRanges.replace(",", "_") + ".pdf";
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();
	                newDoc.save(baos);
	                byte[] extractedPdfBytes = baos.toByteArray();
	                
	                if (isDownloadMode) {
	                    String filePath = directoryPath + "/" + newFileName;
	                    ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(
	                            new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	                    boolean stored = zwFileApi.addDFile(zid, "-1",
	                            WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, extractedPdfBytes);
	                    if (stored) {
	                        // Download mode also sets top-level file_path and file_name for this
	                        // single file, besides the documentInfos entry.
	                        resultInfo.put("file_path", filePath);
	                        resultInfo.put("file_name", newFileName);
	                        
	                        JSONObject docInfo = new JSONObject();
	                        docInfo.put("file_path", filePath);
	                        docInfo.put("document_name", newFileName);
	                        documentInfos.put(docInfo);
	                        resultInfo.put("documentInfos", documentInfos);
	                    } else {
	                        throw new Exception("Unable to store in dfile as filepath is not present.");
	                    }
	                } else {
	                	ZWAttachment attachment = new ZWAttachment(CommonUtils.generateRandomString(), 
	                			newFileName, "pdf", extractedPdfBytes);
			            
			            ZWDocumentManagementApi docApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(
	                            new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	                    JSONObject uploadInfo = doOverWriteExistingFile ? 
	                    		docApi.uploadExistingFile(userBeanInfoJSON.optString("user_zuid"), 
	                                userBeanInfoJSON.optString("user_zuid"), folderId, attachment) :
	                                docApi.uploadFile(userBeanInfoJSON.optString("user_zuid"), 
	                        	                userBeanInfoJSON.optString("user_zuid"), folderId, attachment);
	                    // A null upload result and a "failed" status are both treated as failure;
	                    // any other status counts as success even if rid is absent.
	                    if (uploadInfo != null && !"failed".equals(uploadInfo.optString("status"))) {
	                        JSONObject docInfo = new JSONObject();
	                        docInfo.put("document_id", uploadInfo.optString("rid"));
	                        docInfo.put("document_url", uploadInfo.optString("perma_link"));
	                        docInfo.put("document_name", newFileName);
	                        documentInfos.put(docInfo);
	                        resultInfo.put("documentInfos", documentInfos);
	                    } else {
	                        LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: Unable to upload the extracted PDF to Workdrive");
	                        return false;
	                    }
	                }
	            } catch (Exception e) {
	                LOGGER.log(Level.SEVERE,"PDF_MANIPULATION_API:::: Exception while extracting as PDF", e);
	                return false;
	            }
	        } else {
	            pdfRenderer = new PDFRenderer(document);
	            List<Integer> pagesToExtract = parsePageRanges(pageRanges, totalPages);
	            
	            for (int pageNum : pagesToExtract) {
	                // 300 DPI turns a 612 by 792 point page into a 2550 by 3300 pixel image,
	                // 300/72 pixels per point.
	                BufferedImage bufferedImage = pdfRenderer.renderImageWithDPI(pageNum - 1, 300);
	                // The file name keeps the requested extension in lower case; "JPEG" gives
	                // ".jpeg" while the encoder uses "jpg".
	                String imageName = fileName + "_page_" + pageNum + "." + format.toLowerCase();
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();
	                // Only "jpeg" and "jpg" are encoded as JPEG; every other format, "png"
	                // included, is written as PNG bytes.
	                String imageFormat = "jpeg".equalsIgnoreCase(format) || "jpg".equalsIgnoreCase(format) ? "jpg" : "png";
	                ImageIO.write(bufferedImage, imageFormat, baos);
	                
	                byte[] imageBytes = baos.toByteArray();
	                
	                if (isDownloadMode) {
	                    String filePath = directoryPath + "/" + imageName;
	                    ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(
	                            new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	                    boolean stored = zwFileApi.addDFile(zid, "-1",
	                            WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, imageBytes);
	                    if (stored) {
	                        JSONObject imageInfo = new JSONObject();
	                        imageInfo.put("file_path", filePath);
	                        imageInfo.put("file_name", imageName);
	                        imageInfo.put("page_number", pageNum);
	                        imageFilesArray.put(imageInfo);
	                    } else {
	                        // The failed write is caught by the outer handler, so no later pages
	                        // are rendered and the call returns false.
	                        throw new Exception("Unable to store in dfile as filepath is not present.");
	                    }
	                } else {
	                	// The attachment's type is the encoder name, "jpg" or "png", not the
	                	// requested format.
	                	ZWAttachment attachment = new ZWAttachment(CommonUtils.generateRandomString(), 
	                			imageName, imageFormat, imageBytes);
			            
			            ZWDocumentManagementApi docApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(
	                            new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	                    JSONObject uploadInfo = doOverWriteExistingFile ? docApi.uploadExistingFile(userBeanInfoJSON.optString("user_zuid"), 
						userBeanInfoJSON.optString("user_zuid"), folderId, attachment) :docApi.uploadFile(userBeanInfoJSON.optString("user_zuid"), 
										userBeanInfoJSON.optString("user_zuid"), folderId, attachment);
	                    if (uploadInfo != null && !"failed".equals(uploadInfo.optString("status"))) {
	                        JSONObject docInfo = new JSONObject();
	                        docInfo.put("document_id", uploadInfo.optString("rid"));
	                        docInfo.put("document_url", uploadInfo.optString("perma_link"));
	                        docInfo.put("document_name", imageName);
	                        docInfo.put("page_number", pageNum);
	                        documentInfos.put(docInfo);
	                    }
	                }
	            }
	            
	            // Download mode needs at least one stored image, and upload mode at least one
	            // uploaded image; otherwise false is returned.
	            if (isDownloadMode) {
	                if (imageFilesArray.length() > 0) {
	                    resultInfo.put("image_files", imageFilesArray);
	                    resultInfo.put("file_name", fileName + ".zip");
	                } else {
	                    LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: Unable to extract any images.");
	                    return false;
	                }
	            } else {
	            	if(documentInfos.length() > 0 ) {
	            		resultInfo.put("documentInfos", documentInfos);
	            	}else {
	            		LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: Unable to upload any images to Workdrive");
	                    return false;
	            	}
	            }
	        }
	        
	        return true;
	    } catch (Exception e) {
	        LOGGER.log(Level.SEVERE,"PDF_MANIPULATION_API:::: Exception while extracting from PDF", e);
	        return false;
	    } finally {
	        if (document != null) {
	            try {
	                document.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING,"PDF_MANIPULATION_API:::: Error closing PDF document", e);
	            }
	        }
	    }
	}
	
	/**
	 * Turns a range string into 1-based page numbers in order of first appearance, dropping
	 * repeats. "a-b" gives a to b, "a-" gives a to the last page, and single numbers are kept if
	 * they are not past the last page. Only the upper bound is checked here. With 5 pages,
	 * "4-9,2,2" gives [4,5,2]. A leading dash, as in "-3", leaves an empty first part, and
	 * parseInt throws.
	 */
	private static List<Integer> parsePageRanges(String pageRanges, int totalPages) {
	    List<Integer> pages = new ArrayList();
	    String[] ranges = pageRanges.split(",");
	    for (String range : ranges) {
	        range = range.trim();
	        if (range.contains("-")) {
	            String[] parts = range.split("-");
	            int start = Integer.parseInt(parts[0]);
	            int end = parts.length > 1 ? Integer.parseInt(parts[1]) : totalPages;
	            // The loop stops at totalPages, so an end past the last page is clipped rather
	            // than rejected.
	            for (int i = start; i <= end && i <= totalPages; i++) {
	                if (!pages.contains(i)) {
	                    pages.add(i);
	                }
	            }
	        } else {
	            int page = Integer.parseInt(range);
	            if (page <= totalPages && !pages.contains(page)) {
	                pages.add(page);
	            }
	        }
	    }
	    return pages;
	}
	/**
	 * Always reports page_count, and for the "split" operation also whether the whole pageRanges
	 * text, read as one number, lies in 1..page count. Text that is not a number throws
	 * NumberFormatException to the caller, and other operations get only page_count. The flag is
	 * written under the key "isVaildSplitValue".
	 */
	public static JSONObject isValidSplitValue(byte[] pdfBytes, String operation, String pageRanges) throws Exception {
		JSONObject response = new JSONObject();
		PDDocument document = null;
		try {
			document = Loader.loadPDF(pdfBytes);

			int pageCount = document.getNumberOfPages();
			response.put("page_count", pageCount);

			if (operation.equals("split")) {
				int splitValue = Integer.parseInt(pageRanges);
				boolean isValid = splitValue > 0 && splitValue <= pageCount;
				response.put("isVaildSplitValue", isValid);
				if (!isValid) {
					response.put("error_message", "Invalid split value. Must be between 1 and " + pageCount);
				}
			}

			return response;
		} finally {
			if (document != null)
				document.close();
		}
	}

	/**
	 * Cuts 1..pageCount into consecutive chunks of the given size, each written as "start-end".
	 * For example, size 3 and 7 pages give "1-3,4-6,7-7". The size is expected to be at least 1,
	 * which isValidSplitValue checks.
	 */
	public static String getSplitPageRange(String pageRange, int pageCount) {
		int splitValue = Integer.parseInt(pageRange);
		StringBuilder ranges = new StringBuilder();
		for (int i = 1; i <= pageCount; i += splitValue) {
			if (ranges.length() > 0)
				ranges.append(",");
			int end = Math.min(i + splitValue - 1, pageCount);
			ranges.append(i).append("-").append(end);
		}
		return ranges.toString();
	}

	/**
	 * Returns an open document that the caller must close, or null if the bytes fail to load.
	 */
	public static PDDocument loadPDF(byte[] originalpdf) {
		PDDocument document = null;
		try {
			document = Loader.loadPDF(originalpdf);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while loading PDF...", e);
		}
		return document;
	}

	/**
	 * Copies the listed pages into new PDFs and stores them with storePDFinWorkdrive. Without
	 * merging, each page becomes its own file, and the first failed store returns false and stops
	 * the rest. With merging, all pages become one file. The internal type stores through the user
	 * bean without touching resultInfo; other types pass resultInfo, the job JSON and the
	 * overwrite flag. Any exception, a page number past the end included, gives false.
	 */
	private static boolean generatePDFAndStoreInWorkdrive(List<Integer> pageList, byte[] originalPDF,
			DocumentDetailsBean userBean, String fileName, String folderId, boolean mergePages, String type, JSONObject resultInfo, JSONObject userBeanInfoJSON, boolean doOverWriterExistingFile) {
		PDDocument document = null;
		PDDocument newPDFDocument = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			document = Loader.loadPDF(originalPDF);
			newPDFDocument = new PDDocument();
			byteArrayOutputStream = new ByteArrayOutputStream();
			for (int pageNo : pageList) {
				// Pages are added, not imported, so the source document must stay open until every
				// output has been saved; it is closed only in the finally block.
				newPDFDocument.addPage(document.getPage(pageNo - 1));

				if (!mergePages) {
					String newFileName = "";
					if (type.equals("splitExtractInternal")) {
						// Per-page names fill the placeholder for the internal type, for example
						// "out_[page_ranges]" and page 4 give "out_4", and append "_4" for other
						// types.
						newFileName = fileName.replace("[page_ranges]", pageNo + "");
					}else {
						newFileName = fileName+"_"+pageNo;
					}
					newPDFDocument.save(byteArrayOutputStream);
					boolean resultBoolean = false;
					if (type.equals("splitExtractInternal")) {
						resultBoolean = storePDFinWorkdrive(byteArrayOutputStream.toByteArray(), userBean, newFileName, folderId, type, null, null, false);
					} else {
						resultBoolean = storePDFinWorkdrive(byteArrayOutputStream.toByteArray(), null, newFileName, folderId, type, resultInfo, userBeanInfoJSON, doOverWriterExistingFile);
					}
					
					if (!resultBoolean) {
						return false;
					}
					// Reset so the next single-page save does not add its bytes after the previous
					// file's bytes; the finished document is replaced by a fresh one.
					byteArrayOutputStream.reset();
					newPDFDocument.close();
					newPDFDocument = new PDDocument();
				}
			}

			if (mergePages) {
				newPDFDocument.save(byteArrayOutputStream);
				if (type.equals("splitExtractInternal")) {
					return storePDFinWorkdrive(byteArrayOutputStream.toByteArray(), userBean, fileName, folderId, type, null, null, false);
				} else {
					String formattedFileName = fileName;
					if(pageList.size()>1) {
						// External merged names get the first and last list entries, so [2,3,4]
						// and "out" give "out_2-4" and [6] gives "out_6". An empty list throws
						// here, and the catch returns false.
						formattedFileName = fileName + "_" + String.valueOf(pageList.get(0))+"-"+String.valueOf(pageList.get(pageList.size()-1));
					}else {
						formattedFileName = fileName + "_" + String.valueOf(pageList.get(0));
					}
					return storePDFinWorkdrive(byteArrayOutputStream.toByteArray(), null, formattedFileName, folderId, type, resultInfo, userBeanInfoJSON, doOverWriterExistingFile);
				}
			}

			// Reached only without merging, after every page was stored; an empty page list also
			// returns true with nothing stored.
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while generating PDF and storing in Workdrive...", e);
		} finally {
			try {
				if (document != null) {
					document.close();
				}
				if (newPDFDocument != null) {
					newPDFDocument.close();
				}
				if (byteArrayOutputStream != null) {
					byteArrayOutputStream.close();
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception while closing resources...", e);
			}
		}
		return false;
	}

	/**
	 * If the page's resource dictionary is an indirect object, which other pages can also
	 * reference, it is replaced with a new direct dictionary holding the same entries. Later
	 * additions to this page's resources then do not show up on pages that share the old
	 * dictionary. Null resources or a null dictionary are only logged.
	 */
	public static void handleIndirectPageResources(PDPage page) {
		PDResources resources = page.getResources();
		if (resources != null) {
			COSDictionary cosDict = resources.getCOSObject();
			if (cosDict != null) {
				boolean isdirect = cosDict.isDirect();
				if (!isdirect) {
					COSDictionary newResourceDict = new COSDictionary();
					newResourceDict.addAll(cosDict);
					PDResources newResources = new PDResources(newResourceDict);
					page.setResources(newResources);
				}
			} else {
				LOGGER.log(Level.INFO, "COSDictionary is null. Cannot proceed with resource handling.");
			}
		} else {
			LOGGER.log(Level.INFO, "PDResources is null. Cannot proceed with resource handling.");
		}
	}

	/**
	 * Exports the bean's current document to the given format, using the user's IAM time zone and
	 * language and leaving comments out. createZDoc builds the source bytes and startExport
	 * returns the converted bytes.
	 */
	public static byte[] generatePdfForCurrentVersion(DocumentDetailsBean userBean, String format) throws Exception {
		String timeZone = ZWApiFactory.getInstance().getZWIamApi()
				.getIAMTimezone(userBean.getCurrentUserZuidString());
		ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
		optionsBean.setIncludeComments("none");
		optionsBean.setLanguage(DocumentUtil.getUserLanguage(userBean));
		
		ConversionDataBean databean = new ConversionDataBean();
		ConversionBean bean = new ConversionBean(databean,optionsBean);
		byte[] documentBytes = ConversionUtil.createZDoc(userBean);
		byte[] pdfBytes = ZWApiFactory.getInstance().getZWImportExportApi()
				.startExport(documentBytes,bean,null);
		
		return pdfBytes;
	}
	
	/**
	 * Loads the PDF with the password when one is given, or without one otherwise, marks all
	 * security for removal, and saves an unencrypted copy. A wrong password maps to I1005, and an
	 * encrypted file opened without a password maps to I1004. Any other failure maps to I1006.
	 */
	public static byte[] decryptProtectedPDFDocument(byte[] pdfBytes, String password) throws ConversionException {
		ByteArrayOutputStream byteArrayOutputStream = null;
		PDDocument pdDocument = null;
		try {
			if(password != null && !password.isEmpty()) {
				pdDocument = Loader.loadPDF(pdfBytes,password);
			} else {
				pdDocument = Loader.loadPDF(pdfBytes);
			}

			pdDocument.setAllSecurityToBeRemoved(true);

			byteArrayOutputStream = new ByteArrayOutputStream();
			pdDocument.save(byteArrayOutputStream);
			pdDocument.close();
			return byteArrayOutputStream.toByteArray();
		}catch (InvalidPasswordException e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Incorrect password while loading pdf document bytes::",e);
			throw new ConversionException((password != null && !password.isEmpty()) ? "I1005" :"I1004");
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while loading pdf document bytes::",e);
			throw new ConversionException("I1006");
		}finally {
			try {
				if(byteArrayOutputStream!=null) {
					byteArrayOutputStream.close();
				}
				if(pdDocument != null) {
					pdDocument.close();
				}
			}catch (Exception e) {
				LOGGER.log(Level.INFO,"Exception while closing byteArrayOutputStream in decryptAndLoadPdfDocument::",e);
			}
		}
	}

	/**
	 * Applies each rotation entry to a document the caller owns and leaves open. Entries that are
	 * not JSON objects are skipped. A direction other than right or left sets the page's rotation
	 * to 0. Angles are not reduced modulo 360, so 270 turned right by 180 is stored as 450. The
	 * saved bytes replace the stored base PDF, and status reports whether that write worked.
	 */
	public static JSONObject rotatePage(PDDocument originalDoc, JSONArray rotatePageInfo, DocumentDetailsBean userBean) throws Exception {
		JSONObject responseJSON = new JSONObject();
		for (int i = 0; i < rotatePageInfo.length(); i++) {
			Object value = rotatePageInfo.opt(i);
			if (value != null && (value instanceof JSONObject)) {
				JSONObject rotateInfo = (JSONObject) value;
				int pageNo = rotateInfo.getInt("pageNo");
				PDPage page = originalDoc.getPage(pageNo - 1);
				int rotationDegree = rotateInfo.getInt("degree");
				int prevAngle = page.getRotation();
				String direction = rotateInfo.getString("direction");
				int newAngle = 0;
				if (direction.equalsIgnoreCase("right")) {
					newAngle = prevAngle + rotationDegree;
				} else if (direction.equalsIgnoreCase("left")) {
					newAngle = prevAngle - rotationDegree;
				}
				page.setRotation(newAngle);
			}
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		originalDoc.save(byteArrayOutputStream);
		
		byte[] modifiedPDFBytes = byteArrayOutputStream.toByteArray();
		boolean stored = storeOrUpdatePDFInWriter(modifiedPDFBytes, userBean);
		byteArrayOutputStream.close();

		responseJSON.put("status", stored);
		responseJSON.put("pdfbytes", modifiedPDFBytes);
		return responseJSON;
	}

	/**
	 * Only "split" is checked here, and the value must be from 1 to the page count. A value
	 * that does not parse, or a PDF that does not load, is marked invalid.
	 */
	public static JSONObject isValidSplitValue(byte[] pdfBytes, String operation, JSONObject inputOptions) {
		JSONObject pdfInfoJSON = new JSONObject();
		pdfInfoJSON.put("isVaildSplitValue", true);
		PDDocument document = null;
		try {
			document = Loader.loadPDF(pdfBytes);
			int pageCount = document.getNumberOfPages();
			pdfInfoJSON.put("page_count", pageCount);

			String rangeKeyName = "page_ranges";
			if (operation.equals("split")) {
				String splitByNoOfPages = inputOptions.optString(rangeKeyName);
				int splitIntValue = Integer.valueOf(splitByNoOfPages);
				boolean isValidSplitValue = splitIntValue > 0 && pageCount >= splitIntValue;
				pdfInfoJSON.put("isVaildSplitValue", isValidSplitValue);
			}
		} catch (Exception e) {
			pdfInfoJSON.put("isVaildSplitValue", false);
			LOGGER.log(Level.WARNING, "Exception while checking isVaildSplitValue...", e);
		}
		return pdfInfoJSON;
	}

	private static String getRandomStringId() {
		return CommonUtils.generateRandomString();
	}

	/**
	 * Uploads one generated PDF. The internal type uses the bean's own DocumentManagement, owner
	 * and current user, returns false only on a "failed" status, and leaves resultInfo untouched.
	 * Other types use a fixed DocumentManagement and the job's user_zuid, and may overwrite. They
	 * add a {fileName: permaLink} or {fileName: "Failed"} entry to resultInfo's documentInfos and,
	 * on success, a folder link. Any exception gives false.
	 */
	private static boolean storePDFinWorkdrive(byte[] pdfBytes, DocumentDetailsBean userBean, String fileName, String folderId, String type, JSONObject resultInfo, JSONObject userBeanInfoJSON, boolean doOverWriterExistingFile) {
		try {
			
			LOGGER.log(Level.INFO, "SPLIT_EXTRACT_PDF::: Store PDF in Workdrive operation called.. ");
			ZWDocumentManagementApi documentMgmtApi = ("splitExtractInternal".equals(type)) ? ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement()) : ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));

			String id = getRandomStringId();
			ZWAttachment attachment = new ZWAttachment(id, fileName, "pdf", pdfBytes);
			JSONObject attachmentInfo = new JSONObject();
			if("splitExtractInternal".equals(type)) {
				attachmentInfo = documentMgmtApi.uploadFile(userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString(), folderId, attachment);
				LOGGER.log(Level.INFO, "SPLIT_EXTRACT_PDF::: Store PDF in Workdrive operation completed.. ");
				if ("failed".equals(attachmentInfo.optString("status"))) {
					LOGGER.log(Level.WARNING, "PDF_IMPORT::: We are unable to upload the document to workdrive");
					return false;
				}
				return true;
			}
			
			long jobId = userBeanInfoJSON.optLong("job_id");
			String userZuid = userBeanInfoJSON.optString("user_zuid");
			// Overwriting goes through uploadExistingFile, whose response has a different shape,
			// read further down.
			if(doOverWriterExistingFile) {
				attachmentInfo = documentMgmtApi.uploadExistingFile(userZuid, userZuid, folderId, attachment);
			}else {
				attachmentInfo = documentMgmtApi.uploadFile(userZuid, userZuid, folderId, attachment);
			}
			
			String teamdriveServerUrl = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
			// A custom domain found for the folder replaces the configured server URL in the
			// folder link. The lookup runs before the failure check, so it also runs for failed
			// uploads.
			String customDomain = documentMgmtApi.getCustomDomain(folderId, userZuid, null);
			if(customDomain!=null && !customDomain.isEmpty()) {
				teamdriveServerUrl = customDomain;
			}
			LOGGER.log(Level.INFO, "SPLIT_EXTRACT_PDF::: Store PDF in Workdrive operation completed.. ");
			if ("failed".equals(attachmentInfo.optString("status"))) {
				LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: We are unable to upload the document to workdrive fileName : {0}, folderID : {1}, jobId : {2}",
						new Object[] { fileName, folderId, jobId });
				
				// optJSONArray with a default returns the existing array, or a new one on the
				// first call, which is then stored so later calls add to it.
				JSONArray documentInfos = resultInfo.optJSONArray("documentInfos", new JSONArray());
				JSONObject docInfo = new JSONObject();
				docInfo.put(fileName, "Failed");
				documentInfos.put(docInfo);
				resultInfo.put("documentInfos", documentInfos);
				return false;
			} else {
				JSONArray documentInfos = resultInfo.optJSONArray("documentInfos", new JSONArray());
				// The link is the server URL, then "/folder/", then the folder id, with no scheme
				// added, unlike the link built in processRotatedPDF.
				String folderLink =teamdriveServerUrl + "/folder/" + folderId;
				resultInfo.put("workdrive_url", folderLink);
				String permaLink = attachmentInfo.optString("perma_link");
				String documentId = attachmentInfo.optString("rid");
				if(doOverWriterExistingFile) {
					// Overwrite responses keep the id and permalink under
					// result.data[0].attributes, as resource_id and Permalink.
					JSONArray data = attachmentInfo.optJSONObject("result").optJSONArray("data");
					documentId = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");
					permaLink = data.optJSONObject(0).optJSONObject("attributes").optString("Permalink");
				}
				JSONObject docInfo = new JSONObject();
				// Entries are keyed by the file name, unlike the document_id and document_url keys
				// used by splitAndExtractPagesFromPDF.
				docInfo.put(fileName, permaLink);
				documentInfos.put(docInfo);
				resultInfo.put("documentInfos", documentInfos);
				return true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while storing generated PDF in workdrive...", e);
		}
		return false;
	}

	/**
	 * Cuts 1..totalPages into chunks of the given size, writing a chunk of one page as a bare
	 * number. For example, size 2 and 5 pages give "1-2,3-4,5". A comma is added only while the
	 * chunk ends before the last page, so there is no trailing comma.
	 */
	public static String getPageRange(String range, int totalPages) {
		int rangeSize = Integer.parseInt(range);
		StringBuilder output = new StringBuilder();

		for (int i = 1; i <= totalPages; i += rangeSize) {
			int startPage = i;
			int endPage = Math.min(i + rangeSize - 1, totalPages);

			if (startPage == endPage) {
				output.append(startPage);
			} else {
				output.append(startPage).append("-").append(endPage);
			}

			if (endPage < totalPages) {
				output.append(",");
			}
		}

		return output.toString();
	}

	/**
	 * Encrypts the PDF with the owner and user passwords and the permission flags from the JSON.
	 * Any flag that is absent defaults to allowed. It returns the encrypted bytes, or null on any
	 * failure.
	 */
	public static byte[] protectPDF(byte[] inputBytes, String ownerPassword, String userPassword,
			JSONObject permissions) {
		try (PDDocument document = Loader.loadPDF(inputBytes);
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {

			AccessPermission accessPermission = new AccessPermission();

			boolean canEdit = permissions.optBoolean("document.edit", true);
			boolean canPrint = permissions.optBoolean("document.print", true);
			boolean canCopy = permissions.optBoolean("document.copy", true);
			boolean canFill = permissions.optBooleanObject("document.fill", true);
			boolean canCopyForAccessibility = permissions.optBoolean("document.copy.accessibility", true);
			// "document.print.low_quality" is the key that drives setCanPrintFaithful below.
			boolean canPrintLowQuality = permissions.optBoolean("document.print.low_quality", true);
			boolean canAnnotate = permissions.optBoolean("document.annotate", true);

			accessPermission.setCanPrint(canPrint);
			accessPermission.setCanModify(canEdit);
			accessPermission.setCanExtractContent(canCopy);
			accessPermission.setCanFillInForm(canFill);
			accessPermission.setCanModifyAnnotations(canAnnotate);
			accessPermission.setCanExtractForAccessibility(canCopyForAccessibility);
			accessPermission.setCanPrintFaithful(canPrintLowQuality);

			// Denying extraction for accessibility also turns off general content extraction,
			// whatever document.copy said.
			if (!canCopyForAccessibility) {
				accessPermission.setCanExtractContent(false);
			}

			// Denying form filling also turns off annotation changes, whatever document.annotate
			// said.
			if (!canFill) {
				accessPermission.setCanModifyAnnotations(false);
			}

			// The name is compared in upper case: "AES256" gives 256-bit AES, "RC4128" gives 128
			// bits without preferring AES, and anything else, empty included, gives 128-bit AES;
			// "aes128" therefore gives 128-bit AES.
			String encryptionAlgorithm = permissions.optString("encryptionAlgorithm", "").toUpperCase();

			int keyLength = "AES256".equals(encryptionAlgorithm) ? 256 : 128;
			boolean preferAES = !"RC4128".equals(encryptionAlgorithm);

			StandardProtectionPolicy protectionPolicy = new StandardProtectionPolicy(ownerPassword, userPassword,
					accessPermission);

			protectionPolicy.setEncryptionKeyLength(keyLength);
			protectionPolicy.setPreferAES(preferAES);

			// protect only sets up encryption; the encryption takes effect when the document is
			// written by the save on the next line.
			document.protect(protectionPolicy);
			document.save(outputStream);

			return outputStream.toByteArray();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while encrypting the pdf bytes...", e);
		}
		return null;
	}
	
	/**
	 * Turns the output settings into a permissions JSON and calls the other protectPDF overload.
	 * Editing is always denied, each listed permission is denied, restrictions.password becomes
	 * the owner password, the top-level password becomes the user password, and the algorithm
	 * defaults to AES128. The document opened here only proves that the input password works; the
	 * overload gets bytes that are decrypted first when a password was given.
	 */
	public static byte[] protectPDF(byte[] inputBytes, String inputOwnerPassword, 
            JSONObject outputSettings) {
		try (PDDocument doc = (inputOwnerPassword != null && !inputOwnerPassword.isEmpty()) ? 
				Loader.loadPDF(inputBytes, inputOwnerPassword) : Loader.loadPDF(inputBytes)) {
			
			JSONObject permissionsJson = new JSONObject();
            // With restrictions.permissions ["document.print"], the result is
            // {"document.edit":false, "document.print":false, "encryptionAlgorithm":"AES128"}, and
            // every other permission stays allowed.
            permissionsJson.put("document.edit", false);
            
            JSONArray permissionArray = null;
            String encryptionAlgorithm = null;
            String ownerPassword = null;
            String userPassword = null;
			
            if (outputSettings != null) {
            	
                JSONObject restrictions = outputSettings.optJSONObject("restrictions");
                if (restrictions != null) {
                	permissionArray = restrictions.optJSONArray("permissions");
                	// optString with a null default returns null when the key is absent, so a
                	// missing password reaches the protection policy as null.
                	ownerPassword = restrictions.optString("password", null);
                }
                userPassword = outputSettings.optString("password", null);
                encryptionAlgorithm = outputSettings.optString("encryption_algorithm", "AES128");
                
            }
            
            if (permissionArray != null) {
                for (int i = 0; i < permissionArray.length(); i++) {
                    String perm = permissionArray.optString(i);
                    if (perm != null && !perm.isEmpty()) {
                        permissionsJson.put(perm, false);
                    }
                }
            }
            
            if (encryptionAlgorithm != null && !encryptionAlgorithm.isEmpty()) {
                permissionsJson.put("encryptionAlgorithm", encryptionAlgorithm);
            }
			
			// A decryption failure throws ConversionException, which the catch below turns into a
			// null result.
			byte[] sourceBytes = (inputOwnerPassword != null && !inputOwnerPassword.isEmpty()) ?
					decryptProtectedPDFDocument(inputBytes, inputOwnerPassword) : inputBytes;
			return protectPDF(sourceBytes, ownerPassword,userPassword, permissionsJson);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while encrypting the pdf bytes...", e);
		}
		return null;
	}
	
	/**
	 * Returns the top version's content for a resource, but only when the resource type is the PDF
	 * type; other types give null. The content is read as the resource's owner with its stored
	 * extension. Any lookup failure is logged and gives null.
	 */
	public static byte[] getWdTopVersionPDFBytes(String rid) {
		DocumentManagement docMgnt = new DocumentManagement(
				WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
		try 
		{
			ZWDocumentManagementApi zwDocmgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docMgnt);
			ZWResourceInfo rInfo = zwDocmgntApi.getResourceDetail(rid);
			String owner = rInfo.getOwner();		
			
			if(WriterConstants.RESOURCE_TYPE.PDF != rInfo.getResourceType().intValue()) {
				return null;
			}
				
			ZWVersionInfo zVersionInfo = zwDocmgntApi.getTopVersionInfo(owner, rid);
			String topVersionId = zVersionInfo.getVersionId();
			return zwDocmgntApi.getResourceContentForVersionId(owner,
				rid, topVersionId, rInfo.getExtension());
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"Exception While trying to get the WD top versionInfo Pdf Bytes for the RID : "+rid, e); 
			return null;
		}	
	}
	
	/**
	 * Parses the bytes as JSON with the platform's default charset, builds a document from them,
	 * and exports it as "pdfform" in the user's IAM time zone. It returns null if any step fails.
	 */
	public static byte[] convertContentBytestoPdfBytes(DocumentDetailsBean docBean, byte[] contentBytes) {
		byte[] pdfbytes = null; 
		try
		{
			JSONObject content = new JSONObject(new String(contentBytes));
			byte[] zDocBytes = ConversionUtil.createZDoc(docBean, content);
			String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(docBean.getCurrentUserZuidString());
			ConversionOptionsBean optionsBean = new ConversionOptionsBean("pdfform", timeZone);
			ConversionBean conversionBean = new ConversionBean(null, optionsBean);
			pdfbytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDocBytes, conversionBean, null);
		}
		catch(Exception e) 
		{
			LOGGER.log(Level.WARNING, "PDF_EDITING_LOGS Exception While Converting pdfBytes to zdoc ", e);
		}
		return pdfbytes;
	}
	/**
	 * Registers new file info in the bean's storage space, with fixed metadata and linked to the
	 * resource id. It caches the space id for the new document and writes the new id into the
	 * bean, which later steps read. Any failure is logged and rethrown as a generic exception
	 * without the cause.
	 */
	public static String createNewDocumentId(DocumentDetailsBean userBean, ZWResourceInfo rInfo) throws Exception {
		String rid = userBean.getResourceId();
		String ownerZuid = userBean.getOwnerZuidString();
		try {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			String documentId = zwFileApi.addFileInfo(userBean.getZFSSpaceId(), rInfo.getName(), WriterConstants.ZFS.SERVICETYPE_WRITER,
					"Untitled document", "application/json", "html", 0, "U", 1L, WriterConstants.ZFS.FILETYPE_DOCUMENT, true, rid);
			DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuid, documentId, userBean.getZFSSpaceId());
			userBean.setDocumentId(documentId);
			return documentId;
		}catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception while tring to create new Document id for the given Resource {0}", new Object[] {rid});
			throw new Exception("Exception while creating DocumentId");
		}
	}

	/**
	 * Converts the resource's top PDF version into an editor document and returns the document id
	 * to use. An existing id whose file already has a version with that version id is returned at
	 * once. Otherwise cached state is cleared and, if the file has versions, it is deleted and a
	 * new id is made. A null id or "-1" gets a new id. The PDF is then imported, saved as a new
	 * version carrying the PDF's version id, and the resource is marked to open with the editor.
	 */
	public static String convertPdfBytesAndStoreInZFS(DocumentDetailsBean userBean) throws Exception
	{
		String ownerZuid = userBean.getOwnerZuidString();
		String rid = userBean.getResourceId();
		String documentId = userBean.getDocumentId();		
		try {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			
			ZWResourceInfo rInfo = zohoFSApi.getResourceDetail(rid);
			ZWVersionInfo zwVersionInfo = zohoFSApi.getTopVersionInfo(ownerZuid,rid);

			
			boolean fileDeleted = false;
			// "-1" is handled the same as a missing document id.
			if(documentId != null && !"-1".equals(documentId))
			{
				try 
				{
					ZWFileVersionInfo zwFileVersionInfo = zwFileApi.getFileVersionDetails(ownerZuid, documentId, zwVersionInfo.getVersionId());
					if(zwFileVersionInfo != null)
					{
						LOGGER.log(Level.INFO, "PDF_EDITING_LOGS Document Content Present for the DocID : {0} for the versionID : {1}",
								new Object[] {documentId, zwVersionInfo.getVersionId()});
						return documentId;
					}else {
						
						// The in-memory document, its Redis keys and its intermediate version
						// content are cleared before the stored versions are deleted.
						DocumentCollections.removeDocument(userBean);
						RedisUtil.removeDocumentKeys(rid);
						DocUtil.deleteIntermediateVersionContent(userBean);
						
						int limit = zwFileApi.getNoOfVersions(ownerZuid, documentId);
						LOGGER.log(Level.INFO, "PDf document Delete no.of Version for the resourceId : {0} documentId : {1} limit --> {2}",new Object[] 
								{rid, documentId, limit});
						// With no versions, the current id is kept and the import below saves into
						// it.
						if(limit > 0 ) 
						{	
							zwFileApi.deleteFileWithNoRetention(ownerZuid,documentId);
							fileDeleted = true;
							createNewDocumentId(userBean, rInfo);
							LOGGER.log(Level.INFO,"As we deleted every details regarding to this documentId : {0} "
									+ "need to create a new Document ID for save process : {1} this case mostly occur when user Uploads a manual version", new Object[] {
									documentId,userBean.getDocumentId()
							});
						}
					}
				}catch(Exception e) {
					LOGGER.log(Level.WARNING, "PDF_EDITING_LOGS Exception while deleting older Version : ", e);
					// Failures before the deletion are logged and the import goes on with the old
					// id; after the deletion the old file is gone, so the error is rethrown.
					if (fileDeleted) {
						throw e;
					}
				}
			}else {
				LOGGER.log(Level.INFO, "New Document Case need to create a Document-id for the RID : {0}",new Object[] {rid});
				createNewDocumentId(userBean, rInfo);
			}
			byte[] pdfbytes = zohoFSApi.getResourceContentForVersionId(ownerZuid,rid,zwVersionInfo.getVersionId(),rInfo.getExtension());
			// If the lookup with the stored extension returns null, it is tried again with a null
			// extension; if that also gives null, reading the length in the log below throws, and
			// the method fails with the generic exception.
			if(pdfbytes == null)
			{
				pdfbytes = zohoFSApi.getResourceContentForVersionId(ownerZuid,rid,zwVersionInfo.getVersionId(),null);
				LOGGER.log(Level.INFO,"IS pdf byte null or not : {0}", new Object[] {pdfbytes != null});
			}
			
			LOGGER.log(Level.INFO,"jordan Testing PDF NUll bytes cases : ResourceId : {0}", new Object [] {rid});
			
			LOGGER.log(Level.INFO, "NEW VERISONUPLOAD TESTING : DOCID : {0} versionID : {1} version: {2}  pdf byteslength :{3}"
							, new Object[] {documentId,zwVersionInfo.getVersionId(),zwVersionInfo.getVersionNumber(),pdfbytes.length});
			
			ConversionOptionsBean convOptBean = new ConversionOptionsBean("zdoc", null);
			
			JSONObject convertedDoc = ZWApiFactory.getInstance().getZWImportExportApi().startImport(pdfbytes, convOptBean,userBean);
			
			Version version = Version.getNewFileVersion();
			List<String> versionAuthors = new ArrayList<String>();
			versionAuthors.add(userBean.getCurrentUserZuidString());
			DocumentSaveBean saveBean = new DocumentSaveBean(convertedDoc, versionAuthors, version, null); 
			// The saved version carries the PDF's version id, the same id that
			// getFileVersionDetails is asked about above on later calls.
			saveBean.setVersionId(zwVersionInfo.getVersionId());
			saveBean.setConversion(true);
			
			DocumentUtil.saveDocument(userBean, saveBean);
			zohoFSApi.setResourcePropOpenWithEditor(ownerZuid, rid);
			
			// The bean's id is returned rather than the local copy, because createNewDocumentId
			// may have replaced it.
			return userBean.getDocumentId();
		}catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in converting pdf to zdoc",e);
			throw new Exception("PDF conversion issue");
		}
	}

	/**
	 * Takes the first entry from getFileVersionsInfoFromTop(owner, document, 0, 1) and looks up
	 * the document-management version with the same id. If that lookup is null, the resource's top
	 * version is used instead. An empty list makes get(0) throw, and any exception gives null.
	 */
	public static ZWVersionInfo getBasePDFVersionInfo(DocumentDetailsBean userBean) 
	{
		String ownerId = userBean.getOwnerZuidString();
		String rid = userBean.getResourceId();
		String documentId = userBean.getDocumentId();		
		try {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			
			ZWFileVersionInfo oldDocumentFileVersionInfo = zwFileApi.getFileVersionsInfoFromTop(ownerId, documentId, 0, 1).get(0);
			
			LOGGER.log(Level.INFO, "Oldest VersionId  : {0}",new Object[] {oldDocumentFileVersionInfo.getVersionId()});
			
			if(oldDocumentFileVersionInfo == null) 
			{
				return null;
			}else {
				ZWVersionInfo zwVersionInfo = zohoFSApi.getVersionInfoForId(ownerId, rid, oldDocumentFileVersionInfo.getVersionId());
				if(zwVersionInfo != null)
				{
					LOGGER.log(Level.INFO, "Base VersionInfo : {0}", zwVersionInfo.toString());
					return zwVersionInfo;
				}
				LOGGER.log(Level.INFO, "ZWVersion Info is null so passing TOP Version Info for pdfGeneration for the resourceId :{0}", new Object[] {rid});
				return zohoFSApi.getTopVersionInfo(ownerId, rid);
			}
		}catch(Exception e) {
			LOGGER.log(Level.WARNING, "PDF_EDITING_LOGS Exception While getting base PDF Version  ",e);
			return null;
		}
	}
		
	/**
	 * Renders the selected pages at 300 DPI and zips one image per page. The result holds
	 * original_name and zip_content. An empty selection or any failure is logged and returns null
	 * rather than throwing.
	 */
	public static JSONObject convertPdfPagesToZip(byte[] pdfBytes, JSONObject inputOptions, String baseName)
	        throws Exception {
	    JSONObject result = new JSONObject();
	    PDDocument document = null;
	    ByteArrayOutputStream zipOutputStream = null;
	    
	    try {
	        document = Loader.loadPDF(pdfBytes);
	        int pageCount = document.getNumberOfPages();
	        result.put("original_name", baseName);
	        
	        List<Integer> selectedPages = getSelectedPages(document,inputOptions,pageCount);
	        
	        // The "PDF9001" exception is caught by the handler in this same method, so the caller
	        // only sees null.
	        if (selectedPages.isEmpty()) {
	            throw new Exception("PDF9001");
	        }
	        
	        zipOutputStream = new ByteArrayOutputStream();
	        ZipOutputStream zip = new ZipOutputStream(zipOutputStream);
	        PDFRenderer renderer = new PDFRenderer(document);
	        
	        for (Integer pageNum : selectedPages) {
	            BufferedImage image = renderer.renderImageWithDPI(pageNum - 1, 300);
	            ByteArrayOutputStream imageBytes = new ByteArrayOutputStream();
	            // The format goes straight to ImageIO; if no writer exists for it, ImageIO.write
	            // returns false and the zip entry is left empty.
	            String imageFormat = inputOptions.optString("format", "jpeg"); 
	            ImageIO.write(image, imageFormat, imageBytes);
	            // With the default format, page 3 becomes the entry "page_3.jpeg". A repeated page
	            // repeats the entry name, which ZipOutputStream rejects, so the call ends in null.
	            String entryName = String.format("page_%d.%s", pageNum, imageFormat);
	            ZipEntry entry = new ZipEntry(entryName);
	            zip.putNextEntry(entry);
	            zip.write(imageBytes.toByteArray());
	            zip.closeEntry();
	        }
	        
	        // Closing the zip stream writes the archive's central directory, so it must happen
	        // before the bytes are read on the next line.
	        zip.close();
	        
	        result.put("zip_content", zipOutputStream.toByteArray());
	        
	        return result;
	        
	    } catch (Exception e) {
	    	LOGGER.log(Level.SEVERE,"PDF_MANIPULATION_API:::: Exception while converting PDF to ZIP",e);
	    } finally {
	        if (document != null) {
	            document.close();
	        }
	        if (zipOutputStream != null) {
	            zipOutputStream.close();
	        }
	    }
	    return null;
	}
	
	/**
	 * Maps page_ranges keywords to pages, with "all" as the default. With 5 pages, "first" gives
	 * [1], "last" gives [5], "odd" gives [1,3,5] and "even" gives [2,4]. Any other text is parsed
	 * by handleCustomPageRanges.
	 */
	private static List<Integer> getSelectedPages(PDDocument document,JSONObject inputOptions,int pageCount){
	    
		List<Integer> selectedPages = new ArrayList<>();
		String pageRanges = inputOptions.optString("page_ranges", "all");
		
		switch (pageRanges) {
			case "all":
				for (int i = 1; i <= pageCount; i++) {
					selectedPages.add(i);
				}
				break;
			case "first":
				selectedPages.add(1);
				break;
			case "last":
				selectedPages.add(pageCount);
				break;
			case "odd":
				for (int i = 1; i <= pageCount; i+=2) {
					selectedPages.add(i);
				}
				break;
			case "even":
				for (int i = 2; i <= pageCount; i+=2) {
					selectedPages.add(i);
				}
				break;
			default:
				selectedPages.addAll(handleCustomPageRanges(pageCount, pageRanges));
			}
		return selectedPages;
	}
	
	/**
	 * Parses comma-separated numbers and "a-b" ranges, keeping repeats and silently dropping pages
	 * outside 1..pageCount on both sides. With 4 pages, "0-2,2,9" gives [1,2,2]. An open end such
	 * as "3-" has no second part and throws ArrayIndexOutOfBoundsException.
	 */
	private static List<Integer> handleCustomPageRanges(int pageCount, String customRanges){
		List<Integer> pages = new ArrayList<>();
		String[] ranges = customRanges.split(",");
		
		for(String range: ranges) {
			range = range.trim();
			if(range.contains("-")) {
				String[] parts = range.split("-");
				int start = Integer.parseInt(parts[0]);
				int end = Integer.parseInt(parts[1]);
				for (int i=start; i<=end; i++) {
					if(i >= 1 && i <= pageCount) {
						pages.add(i);
					}
				}
			}else {
				int page = Integer.parseInt(range);
				if(page >= 1 && page <= pageCount) {
					pages.add(page);
				}
			}
		}
		return pages;
	}
	
	/**
	 * Checks every page number before removing any, so a bad number leaves nothing half-deleted.
	 * It then removes pages from the highest number down, and fails if no page would remain. The
	 * caller's list is sorted in place. Every failure, the range errors raised here included, is
	 * logged and returns null.
	 */
	public static byte[] deletePagesFromPDF(byte[] pdfBytes, List<Integer> pagesToDelete) throws Exception {
	    PDDocument document = null;
	    ByteArrayOutputStream outputStream = null;
	    JSONObject response = new JSONObject();
	    
	    try {
	        document = Loader.loadPDF(pdfBytes);
	        int pageCount = document.getNumberOfPages();
	        
	        for (Integer pageNum : pagesToDelete) {
	            if (pageNum < 1 || pageNum > pageCount) {
	                response = PDFManipulationUtil.getRestAPIParamFailureMessage("PDF9001");
	                throw new Exception(response.getJSONObject("error").optString("message"));
	            }
	        }
	        
	        // Removing from the highest number down keeps the lower indexes valid: deleting [2,4]
	        // from 5 pages removes page 4 first, whereas removing page 2 first would move the old
	        // page 4 to index 2. A repeated number such as [3,3] removes page 3 and then the page
	        // that moved into its place.
	        Collections.sort(pagesToDelete, Collections.reverseOrder());
	        
	        for (Integer pageNum : pagesToDelete) {
	            document.removePage(pageNum - 1);
	        }
	        
	        // Deleting every page is rejected with the same PDF9001 message used for a page out of
	        // range.
	        if (document.getNumberOfPages() < 1) {
	        	response = PDFManipulationUtil.getRestAPIParamFailureMessage("PDF9001");
                throw new Exception(response.getJSONObject("error").optString("message"));
	        }
	        
	        outputStream = new ByteArrayOutputStream();
	        document.save(outputStream);
	        outputStream.flush();
	        byte[] result = outputStream.toByteArray();
	        
	        return result;
	        
	    } catch (Exception e) {
	    	 LOGGER.log(Level.SEVERE,"PDF_MANIPULATION_API:::: Exception while Delete pages process",e);
	        return null;
	    } finally {
	        if (document != null) {
	            document.close();
	        }
	        if (outputStream != null) {
	            outputStream.close();
	        }
	    }
	}
	
	/**
	 * Reads a JSON array of range strings, strips all whitespace, and collects the pages of each
	 * comma-separated part through processPageRange. Repeats are dropped and first-appearance
	 * order is kept: ["1-3", "2,5"] gives [1,2,3,5]. There is no check against a page count here;
	 * deletePagesFromPDF makes that check.
	 */
	public static List<Integer> getPagesList(String pageNumbers) throws Exception {
	    List<Integer> pages = new ArrayList<>();
	    JSONArray pageArray = new JSONArray(pageNumbers);
	    JSONObject response = new JSONObject();
	    
	    for (int i = 0; i < pageArray.length(); i++) {
	        String range = pageArray.getString(i);
	        range = range.replaceAll("\\s+", "");
	        
	        if (range.contains(",")) {
	            String[] commaParts = range.split(",");
	            for (String part : commaParts) {
	                processPageRange(part, pages);
	            }
	        } else {
	        	processPageRange(range, pages);
	        }
	    }
	    
	    return pages;
	}

	/**
	 * A range must have exactly two parts with start ≤ end, or the PDF9001 message is thrown. "5-"
	 * splits into one part and fails, and "-5" gives an empty first part, so parseInt throws
	 * NumberFormatException. Single numbers are added as they are; repeats are skipped.
	 */
	private static void processPageRange(String range, List<Integer> pages) throws Exception {
		JSONObject response = new JSONObject();
	    if (range.contains("-")) {
	        String[] parts = range.split("-");
	        if (parts.length != 2) {
	        	response = PDFManipulationUtil.getRestAPIParamFailureMessage("PDF9001");
                throw new Exception(response.getJSONObject("error").optString("message"));
	        }
	        
	        int start = Integer.parseInt(parts[0]);
	        int end = Integer.parseInt(parts[1]);
	        
	        if (start > end) {
	        	response = PDFManipulationUtil.getRestAPIParamFailureMessage("PDF9001");
                throw new Exception(response.getJSONObject("error").optString("message"));
	        }
	        
	        for (int j = start; j <= end; j++) {
	            if (!pages.contains(j)) {
	                pages.add(j);
	            }
	        }
	    } else {
	        int page = Integer.parseInt(range);
	        if (!pages.contains(page)) {
	            pages.add(page);
	        }
	    }
	}
	
	/**
	 * Inserts every page of the second PDF before or after the 1-based position. Any position text
	 * other than "before", case-insensitive, means after. With 5 pages and position 3, "before"
	 * gives 1-2, then the inserted pages, then 3-5, and "after" gives 1-3, the inserted pages,
	 * then 4-5. An out-of-range position or any failure is logged and returns null.
	 */
	public static byte[] insertPagesIntoPDF(byte[] originalPdfBytes, byte[] insertPdfBytes,
	        int insertPosition, String position) throws Exception {
	    JSONObject response = new JSONObject();
	    PDDocument originalDoc = null;
	    PDDocument insertDoc = null;
	    PDDocument newDoc = null;
	    PDDocument firstPart = null;
	    PDDocument secondPart = null;
	    ByteArrayOutputStream baos = null;
	    
	    try {
	        originalDoc = Loader.loadPDF(originalPdfBytes);
	        insertDoc = Loader.loadPDF(insertPdfBytes);
	        
	        int totalPages = originalDoc.getNumberOfPages();
	        if (insertPosition < 1 || insertPosition > totalPages) {
	        	response = PDFManipulationUtil.getRestAPIParamFailureMessage("PDF9001");
                throw new Exception(response.getJSONObject("error").optString("message"));
	        }
	        
	        newDoc = new PDDocument();
	        PDFMergerUtility merger = new PDFMergerUtility();
	        
	        firstPart = new PDDocument();
	        secondPart = new PDDocument();
	        
	        // The split point is the number of original pages placed ahead of the inserted
	        // document.
	        int splitPoint = position.equalsIgnoreCase("before") ? insertPosition - 1 : insertPosition;
	        
	        for (int i = 0; i < splitPoint; i++) {
	            // The two parts hold page objects of the original document, so it stays open until
	            // the merged output is saved; every document is closed only in the finally block.
	            firstPart.addPage(originalDoc.getPage(i));
	        }
	        
	        for (int i = splitPoint; i < originalDoc.getNumberOfPages(); i++) {
	            secondPart.addPage(originalDoc.getPage(i));
	        }
	        
	        // appendDocument copies the pages of each part into newDoc in the order of the calls:
	        // the first part, then the inserted file, then the second part.
	        merger.appendDocument(newDoc, firstPart);
	        merger.appendDocument(newDoc, insertDoc);
	        merger.appendDocument(newDoc, secondPart);
	        
	        baos = new ByteArrayOutputStream();
	        newDoc.save(baos);
	        
	        return baos.toByteArray();
	        
	    } catch (Exception e) {
	    	 LOGGER.log(Level.SEVERE,"PDF_MANIPULATION_API:::: Exception while Insert page process",e);
	        return null;
	    } finally {
	        if (originalDoc != null) originalDoc.close();
	        if (insertDoc != null) insertDoc.close();
	        if (newDoc != null) newDoc.close();
	        if (firstPart != null) firstPart.close();
	        if (secondPart != null) secondPart.close();
	        if (baos != null) baos.close();
	    }
	}

	/**
	 * Walks the original pages in order. A listed page is swapped for the replacement page at the
	 * same index of the replacement list, and is dropped when that list is shorter. Extra
	 * replacement pages are appended at the end. With originals ["2-3"] and replacements ["1-3"]
	 * on 5 pages, the output is 1, R1, R2, 4, 5, R3. With replacements ["1"], page 3 is dropped.
	 * Any failure returns null.
	 */
	public static byte[] replacePagesInPDF(byte[] originalPdfBytes, byte[] replacementPdfBytes, 
		    JSONArray originalPageRangesArray, JSONArray replacementPageRangesArray) throws Exception {
		    JSONObject response = new JSONObject();
		    PDDocument originalDoc = null;
		    PDDocument replacementDoc = null;
		    PDDocument newPdf = null;
		    ByteArrayOutputStream baos = null;
		    PDDocument outputDoc = null;
		    PDDocument remainingDoc = null;
		    
		    try {
		        originalDoc = Loader.loadPDF(originalPdfBytes);
		        replacementDoc = Loader.loadPDF(replacementPdfBytes);
		        newPdf = new PDDocument();
		        PDFMergerUtility merger = new PDFMergerUtility();
		        
		        // Both lists use the strict JSONArray parser, so any number outside its own
		        // document's pages aborts the whole call.
		        List<Integer> originalPages = parsePageRanges(originalPageRangesArray, originalDoc.getNumberOfPages());
		        List<Integer> replacementPages = parsePageRanges(replacementPageRangesArray, replacementDoc.getNumberOfPages());
		        
		        int totalPages = originalDoc.getNumberOfPages();
		        for (int i = 0; i < totalPages; i++) {
		            int pageNum = i + 1;
		            // Each original page gets a fresh one-page document to append; the previous
		            // one is closed only after its page has been appended.
		            if (outputDoc != null) outputDoc.close();
		            outputDoc = new PDDocument();
		            
		            if (originalPages.contains(pageNum)) {
		                int index = originalPages.indexOf(pageNum);
		                if (index < replacementPages.size()) {
		                    int replacementPage = replacementPages.get(index);
		                    if(replacementPage <= replacementDoc.getNumberOfPages()) {
			                    outputDoc.addPage(replacementDoc.getPage(replacementPage - 1));
		                    }
		                }
		            } else {
		                outputDoc.addPage(originalDoc.getPage(i));
		            }
		            // For a listed page with no replacement, this appends an empty document, so
		            // the page simply disappears from the output.
		            merger.appendDocument(newPdf, outputDoc);
		        }
		        
		        // Replacement pages beyond the number of listed originals are appended after the
		        // last original page, in list order.
		        if (replacementPages.size() > originalPages.size()) {
		            remainingDoc = new PDDocument();
		            for (int i = originalPages.size(); i < replacementPages.size(); i++) {
		                int replacementPage = replacementPages.get(i);
		                if(replacementPage <= replacementDoc.getNumberOfPages()) {
		                	remainingDoc.addPage(replacementDoc.getPage(replacementPage - 1));
		                }
		            }
		            merger.appendDocument(newPdf, remainingDoc);
		        }
		        
		        baos = new ByteArrayOutputStream();
		        newPdf.save(baos);
		        
		        return baos.toByteArray();
		    } catch (Exception e) {
		    	LOGGER.log(Level.SEVERE,"PDF_MANIPULATION_API:::: Exception while replace pages",e);
		    } finally {
		        if (originalDoc != null) originalDoc.close();
		        if (replacementDoc != null) replacementDoc.close();
		        if (newPdf != null) newPdf.close();
		        if (baos != null) baos.close();
		        if (outputDoc != null) outputDoc.close();
		        if (remainingDoc != null) remainingDoc.close();
		    }
		    return null;
		}

		/**
		 * Parses an array of range strings with strict bounds: every number must lie in
		 * 1..maxPages, or parseInt throws. A reversed range gives the PDF9001 message, and repeats
		 * are dropped. Unlike the String overload, "4-" means page 4 alone. With 5 pages, ["1-2,
		 * 2", "4-"] gives [1,2,4], and "-3" fails, because its empty first part does not parse.
		 */
		private static List<Integer> parsePageRanges(JSONArray rangesArray, int maxPages) throws Exception {
		    List<Integer> pages = new ArrayList<>();
		    JSONObject response = new JSONObject();
		    for (int i = 0; i < rangesArray.length(); i++) {
		        String range = rangesArray.getString(i).replaceAll("\\s", "");
		        for (String part : range.split(",")) {
		            if (part.contains("-")) {
		                String[] bounds = part.split("-");
		                int start = parseInt(bounds[0], maxPages);
		                int end = bounds.length > 1 ? parseInt(bounds[1], maxPages) : start;
		                if (start > end) {
		                	response = PDFManipulationUtil.getRestAPIParamFailureMessage("PDF9001");
	                        throw new Exception(response.getJSONObject("error").optString("message"));
		                }
		                for (int p = start; p <= end; p++) {
		                    if (!pages.contains(p)) {
		                        pages.add(p);
		                    }
		                }
		            } else {
		                int page = parseInt(part, maxPages);
		                if (!pages.contains(page)) {
		                    pages.add(page);
		                }
		            }
		        }
		    }
		    return pages;
		}

		/**
		 * Parses one page number and rejects anything outside 1..maxPages; the message names the
		 * number, for example "Page number 9 is out of range".
		 */
		private static int parseInt(String numStr, int maxPages) throws Exception {
		    int num = Integer.parseInt(numStr);
		    if (num < 1 || num > maxPages) {
		        throw new Exception("Page number " + num + " is out of range");
		    }
		    return num;
		}
		
		/**
		 * Rotates the pages named in page_ranges, or every page when that is absent or empty. The
		 * degree must be 90, 180 or 270. Pages go into a set, so a page listed twice turns once.
		 * All numbers are checked before any page is turned. It returns {"pdf_content": bytes}, or
		 * null after logging any failure, a bad degree included.
		 */
		public static JSONObject rotatePagesInPDF(byte[] pdfBytes, JSONObject inputOptions) throws Exception {
			PDDocument document = null;
			JSONObject result = new JSONObject();
			ByteArrayOutputStream outputStream = null;
			JSONObject response = new JSONObject(); 

			try {
				document = Loader.loadPDF(pdfBytes);

				JSONArray pageRangesArray = inputOptions.optJSONArray("page_ranges");
				String direction = inputOptions.optString("direction", "right");
				int degree = inputOptions.optInt("degree", 90);

				if (degree != 90 && degree != 180 && degree != 270) {
					JSONObject errorJson = new JSONObject();
					errorJson.put("message", "PDF9003");
					errorJson.put("documentation_url", RestAPIConstants.PDF_EDITOR_GENERAL_ERRORS_URL);
					errorJson.put("response_generated_time", System.currentTimeMillis());
					errorJson.put("errorcode", "PDF9002");
					throw new Exception(errorJson.toString());
				}

				Set<Integer> pageNumbers = new HashSet<>();

				if (pageRangesArray != null && pageRangesArray.length() != 0) {
					for (int i = 0; i < pageRangesArray.length(); i++) {
						for (String pageRange : pageRangesArray.getString(i).split(",")) {
						if (pageRange.contains("-")) {
							String[] range = pageRange.split("-");
							int start = Integer.parseInt(range[0].trim());
							// "3-" runs from page 3 to the last page; a reversed range adds no
							// pages.
							int end = (range.length > 1) ? Integer.parseInt(range[1].trim()) : document.getNumberOfPages();
							for (int j = start; j <= end; j++) {
								pageNumbers.add(j);
							}
						} else if (pageRange.contains(",")) {
							String[] pages = pageRange.split(",");
							for (String page : pages) {
								pageNumbers.add(Integer.parseInt(page.trim()));
							}
						} else {
							pageNumbers.add(Integer.parseInt(pageRange.trim()));
						}
						}
					}
				} else {
					for (int i = 1; i <= document.getNumberOfPages(); i++) {
						pageNumbers.add(i);
					}
				}

				for (Integer pageNumber : pageNumbers) {
					if (pageNumber < 1 || pageNumber > document.getNumberOfPages()) {
						response = PDFManipulationUtil.getRestAPIParamFailureMessage("PDF9001");
						throw new Exception(response.getJSONObject("error").optString("message"));
					}
				}

				for (Integer pageNumber : pageNumbers) {
					PDPage page = document.getPage(pageNumber - 1);
					int currentRotation = page.getRotation();
					int newRotation;
					// Only the exact, case-sensitive "right" turns clockwise; any other direction
					// turns the other way.
					if (direction.equals("right")) {
						newRotation = (currentRotation + degree) % 360;
					} else {
						// Adding 360 keeps the result non-negative: 90 turned left by 180 gives
						// (90-180+360)%360 = 270, and 270 turned right by 180 gives 450%360 = 90.
						newRotation = (currentRotation - degree + 360) % 360;
					}
					page.setRotation(newRotation);
				}

				outputStream = new ByteArrayOutputStream();
				document.save(outputStream);

				result.put("pdf_content", outputStream.toByteArray());

			} catch (Exception e) {
				LOGGER.log(Level.SEVERE, "PDF_MANIPULATION_API:::: Exception while rotating pages in pdf", e);
				return null;
			} finally {
				if (document != null) {
					document.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}

			return result;
		}
		
	/**
	 * In download mode it returns the rotated bytes with a file name, which defaults to
	 * "rotated_document.pdf". Otherwise it uploads them into folder_id, overwriting if asked, and
	 * returns one generated_files_info entry and an https folder link. Every failure, a "failed"
	 * upload as PDF9005 included, is rethrown as a JSON message with errorcode PDF9011 that keeps
	 * the original exception as its cause.
	 */
	public static JSONObject processRotatedPDF(byte[] rotatedPdfBytes, boolean isDownloadMode,
	        JSONObject outputSettings, String userZuid) throws Exception {
	    JSONObject result = new JSONObject();
	    JSONObject response = new JSONObject();
	    try {
	        if (!isDownloadMode) {
	            String documentName = outputSettings.optString("name");
	            String folderId = outputSettings.optString("folder_id");
	            boolean doOverWriteExistingFile = outputSettings.optBoolean("overwrite_existing_file", false);
	            
	            ZWAttachment attachment = new ZWAttachment(CommonUtils.generateRandomString(), 
	            		documentName, "pdf", rotatedPdfBytes);
	            
	            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
	                    .getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	            JSONObject uploadInfo = doOverWriteExistingFile ? 
	                    documentMgmtApi.uploadExistingFile(userZuid, userZuid, folderId, attachment) : 
	                    documentMgmtApi.uploadFile(userZuid, userZuid, folderId, attachment);
	            
	            if ("failed".equals(uploadInfo.optString("status"))) {
	                response = PDFManipulationUtil.getRestAPIParamFailureMessage("PDF9005");
	                throw new Exception(response.getJSONObject("error").optString("message"));
	            }
	            
	            String documentId = uploadInfo.optString("rid");
                String permaLink = uploadInfo.optString("perma_link");
                // Overwrite responses nest the id and permalink under result.data[0].attributes,
                // so they are read from there.
                if(doOverWriteExistingFile) {
                	JSONArray data = uploadInfo.optJSONObject("result").optJSONArray("data");
                    documentId = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");
                    permaLink = data.optJSONObject(0).optJSONObject("attributes").optString("Permalink");
	            }
                
	            JSONArray generatedFilesInfo = new JSONArray();
	            JSONObject fileInfo = new JSONObject();
	            fileInfo.put("name", documentName);
	            fileInfo.put("url", permaLink);
	            fileInfo.put("document_id", documentId);
	            generatedFilesInfo.put(fileInfo);
	            
	            result.put("generated_files_info", generatedFilesInfo);
	            result.put("folder_link","https://"+WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL+"/folder/"+folderId);
	        } else {
	            result.put("pdf_bytes", rotatedPdfBytes);
	            result.put("file_name", outputSettings.optString("name", "rotated_document.pdf"));
	        }
	        
	        result.put("status", true);
	        return result;
	        
	    } catch (Exception e) {
	        LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: Exception during processing rotated PDF: {0}", 
	                e.getMessage());
	        
	        JSONObject errorJson = new JSONObject();
	        errorJson.put("message", e.getMessage());
	        errorJson.put("documentation_url", RestAPIConstants.PDF_EDITOR_GENERAL_ERRORS_URL);
	        errorJson.put("response_generated_time", System.currentTimeMillis());
	        errorJson.put("errorcode", "PDF9011");
	        throw new Exception(errorJson.toString(), e);
	    }
	}
	
	/**
	 * Sends the request to the text or image watermark method based on "type", filling defaults.
	 * Text gets size 70, colour rgb(191,191,191), Helvetica and variant 400; images get opacity
	 * 0.4 and 200 by 200 points. A missing text_info or image_info throws from getJSONObject.
	 * Every exception is wrapped with Exception(e), so its message becomes the cause's class name
	 * followed by its JSON text.
	 */
	public static byte[] applyWatermark(byte[] pdfBytes, byte[] imageBytes, JSONObject inputOptions) throws Exception {
	    try {
	        String watermarkType = inputOptions.optString("type");
	        if ("text".equals(watermarkType)) {
	            JSONObject textInfo = inputOptions.getJSONObject("text_info");
	            String content = textInfo.optString("content");
	            int fontSize = textInfo.optInt("font_size", 70);
	            String color = textInfo.optString("font_color", "rgb(191,191,191)");
	            String rotationType = textInfo.optString("rotation");
	            String fontFamily = textInfo.optString("font_family", "Helvetica");
	            int fontVariant = textInfo.optInt("font_variant", 400);
	            
	            return PDFEditorUtil.addTextWatermark(pdfBytes, content, fontFamily, fontSize, color, rotationType, fontVariant);
	            
	        } else if ("image".equals(watermarkType)) {
	            JSONObject imageInfo = inputOptions.getJSONObject("image_info");
	            float opacity = imageInfo.optFloat("opacity", 0.4f);
	            int height = imageInfo.optInt("height", 200);
	            int width = imageInfo.optInt("width", 200);
	            
	            // The image is checked here before the PDF is parsed; addImageWatermark checks it
	            // again.
	            if (imageBytes == null || imageBytes.length == 0) {
	                throw new IllegalArgumentException("Image bytes cannot be empty for image watermark");
	            }
	            
	            return PDFEditorUtil.addImageWatermark(pdfBytes, imageBytes, opacity, height, width);
	        } else {
	            throw new IllegalArgumentException("Invalid watermark type: " + watermarkType);
	        }
	    } catch (Exception e) {
	        String message = "PDF_MANIPULATION_API:::: Exception during watermark application: ";
	        LOGGER.log(Level.WARNING, message, e);
	        throw new Exception(e);
	    }
	}

	/**
	 * Stamps the text at the centre of every page, at 50% fill opacity. It is turned 40 degrees
	 * unless the rotation is "Horizontal", and shrunk to fit 80% of the page diagonal. The colour
	 * must look like "rgb(r,g,b)". Empty text is rejected with PDF9015 before the PDF is opened;
	 * later failures are rethrown as PDF9011 JSON.
	 */
	public static byte[] addTextWatermark(byte[] pdfBytes, String text, String fontFamily, int fontSize, 
	        String color, String rotationType, int variant) throws Exception {
	    
	    if (text == null || text.trim().isEmpty()) {
	        JSONObject errorJson = new JSONObject();
	        errorJson.put("message", "Watermark text cannot be empty");
	        errorJson.put("documentation_url", RestAPIConstants.PDF_EDITOR_GENERAL_ERRORS_URL);
	        errorJson.put("response_generated_time", System.currentTimeMillis());
	        errorJson.put("errorcode", "PDF9015");
	        throw new Exception(errorJson.toString());
	    }
	    
	    try (PDDocument document = Loader.loadPDF(pdfBytes);
	         ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
	        
	        String[] rgbParts;
	        try {
	            // Drops the first four characters and the last one, so "rgb(255, 0, 0)" gives
	            // "255, 0, 0"; anything that does not split into exactly three parts is rejected.
	            rgbParts = color.substring(4, color.length() - 1).split(",");
	            if (rgbParts.length != 3) {
	                throw new IllegalArgumentException("Invalid color format");
	            }
	        } catch (Exception e) {
	            throw new IllegalArgumentException("Invalid color format: " + color);
	        }
	        
	        // Channels are scaled to 0..1, so 191 gives about 0.749.
	        float red = Integer.parseInt(rgbParts[0].trim()) / 255f;
	        float green = Integer.parseInt(rgbParts[1].trim()) / 255f;
	        float blue = Integer.parseInt(rgbParts[2].trim()) / 255f;
	        
	        WebFont webFont = null;
	        webFont = WebFontsUtil.getWebFont(fontFamily);
	        // Looks for a matching local font file first, and falls back to the Liberation Sans
	        // font bundled with PDFBox when none loads.
	        PDFont font = PDFShapeTextBoxInsertion.loadLocalFontFilePath(document, webFont);
	        if (font == null) {
	        	font = PDType0Font.load(document, PDDocument.class.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf"));
        	}
	        
	        int rotation = "Horizontal".equalsIgnoreCase(rotationType) ? 0 : 40;
	        
	        for (int i = 0; i < document.getNumberOfPages(); i++) {
	            PDPage page = document.getPage(i);
	            // Appends to the page's existing content with compression. The final true resets
	            // the graphics state first, so transforms left by the page's own content do not
	            // move or skew the watermark.
	            PDPageContentStream overlay = new PDPageContentStream(document, page, 
	                PDPageContentStream.AppendMode.APPEND, true, true);
	            
	            float pageWidth = page.getMediaBox().getWidth();
	            float pageHeight = page.getMediaBox().getHeight();
	            
	            // getStringWidth is in thousandths of the font size: 2,500 units at size 70 give
	            // 175 points.
	            float textWidth = (font.getStringWidth(text) / 1000) * fontSize;
	            float textHeight = (font.getFontDescriptor().getFontBoundingBox().getHeight() / 1000) * fontSize;
	            
	            float diagonal = (float) Math.sqrt(pageWidth * pageWidth + pageHeight * pageHeight);
	            float scale = 1.0f;
	            // A US Letter diagonal is about 1,000.9 points, so text wider than about 800.7
	            // points is scaled; 1,000 points at size 70 gives a scale of about 0.80 and size
	            // 56.
	            if (textWidth > diagonal * 0.8) {
	                scale = (diagonal * 0.8f) / textWidth;
	                // fontSize is the method's parameter, so a size reduced for one page is the
	                // starting size for every later page.
	                fontSize = (int) (fontSize * scale);
	                textWidth = textWidth * scale;
	                textHeight = textHeight * scale;
	            }
	            
	            
	            float centerX = pageWidth / 2;
	            float centerY = pageHeight / 2;
	            
	            double radians = Math.toRadians(rotation);
	            
	            overlay.saveGraphicsState();
	            
	            PDExtendedGraphicsState graphicsState = new PDExtendedGraphicsState();
	            graphicsState.setNonStrokingAlphaConstant(0.5f); 
	            overlay.setGraphicsStateParameters(graphicsState);
	            
	            overlay.beginText();
	            overlay.setFont(font, fontSize);
	            overlay.setNonStrokingColor(red, green, blue);
	            
	            // The rotation matrix also moves the text origin to the page centre, so the
	            // offsets below, half the text width and height, centre the text there along the
	            // rotated axes.
	            Matrix rotationMatrix = Matrix.getRotateInstance(radians, centerX, centerY);
	            overlay.setTextMatrix(rotationMatrix);
	            
	            float xOffset = -textWidth / 2;
	            float yOffset = -textHeight / 2;
	            overlay.newLineAtOffset(xOffset, yOffset);
	            
	            overlay.showText(text);
	            overlay.endText();
	            
	            overlay.restoreGraphicsState();
	            overlay.close();
	        }
	        
	        document.save(outputStream);
	        return outputStream.toByteArray();
	        
	    } catch (Exception e) {
	        LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: Exception during processing text watermark PDF: {0}", 
	                e.getMessage());
	        
	        JSONObject errorJson = new JSONObject();
	        errorJson.put("message", e.getMessage());
	        errorJson.put("documentation_url", RestAPIConstants.PDF_EDITOR_GENERAL_ERRORS_URL);
	        errorJson.put("response_generated_time", System.currentTimeMillis());
	        errorJson.put("errorcode", "PDF9011");
	        throw new Exception(errorJson.toString(), e);
	    }
	}

	/**
	 * Draws the image centred on every page at the given opacity. It uses the requested width and
	 * height, not the image's own pixel size, shrunk to fit 80% of the page. Bad arguments throw
	 * IllegalArgumentException before any parsing. Failures after that point, each with its page
	 * number, are rethrown as PDF9011 JSON.
	 */
	public static byte[] addImageWatermark(byte[] pdfBytes, byte[] imageBytes, float opacity, 
	        int height, int width) throws Exception {
	    
	    if (pdfBytes == null || pdfBytes.length == 0) {
	        throw new IllegalArgumentException("PDF bytes cannot be empty");
	    }
	    
	    if (imageBytes == null || imageBytes.length == 0) {
	        throw new IllegalArgumentException("Image bytes cannot be empty");
	    }
	    
	    if (opacity < 0.0f || opacity > 1.0f) {
	        throw new IllegalArgumentException("Opacity must be between 0.0 and 1.0");
	    }
	    
	    if (height <= 0 || width <= 0) {
	        throw new IllegalArgumentException("Invalid image dimensions");
	    }
	    
	    PDDocument document = null;
	    ByteArrayOutputStream outputStream = null;
	    
	    try {
	    	// ImageIO.read returns null for data it cannot decode; that is rejected before the PDF
	    	// is loaded.
	    	BufferedImage testImage = ImageIO.read(new ByteArrayInputStream(imageBytes));
	        if (testImage == null) {
	            throw new IllegalArgumentException("Invalid image format or corrupted image data");
	        }
	        
	        document = Loader.loadPDF(pdfBytes);
	        outputStream = new ByteArrayOutputStream();
	        
	        PDImageXObject image;
	        try {
	            // The image is created once and drawn on every page, so the output refers to a
	            // single shared image object.
	            image = PDImageXObject.createFromByteArray(document, imageBytes, "watermark");
	            if (image == null) {
	                throw new IllegalArgumentException("Failed to create image object");
	            }
	        } catch (IOException e) {
	            throw new IllegalArgumentException("Failed to create image object: " + e.getMessage());
	        }
	        
	        if (image.getHeight() <= 0 || image.getWidth() <= 0) {
	            throw new IllegalArgumentException("Invalid image format or corrupted image data");
	        }
	        
	        for (int i = 0; i < document.getNumberOfPages(); i++) {
	            PDPage page = document.getPage(i);
	            PDPageContentStream overlay = null;
	            
	            try {
	                float pageWidth = page.getMediaBox().getWidth();
	                float pageHeight = page.getMediaBox().getHeight();
	                
	                // The aspect ratio comes from the requested size, so a 600 by 300 request
	                // keeps 2:1 whatever the image's own proportions.
	                float imageAspectRatio = (float) width / height;
	                float maxWidth = pageWidth * 0.8f;
	                float maxHeight = pageHeight * 0.8f;
	                
	                float scaledWidth = width;
	                float scaledHeight = height;
	                
	                // On a 612 by 792 page the limits are 489.6 by 633.6. A 600 by 300 request is
	                // wider relative to its limit (1.23 against 0.47), so it becomes 489.6 by
	                // 244.8, placed at x 61.2 and y 273.6.
	                if (width > maxWidth || height > maxHeight) {
	                    if (width / maxWidth > height / maxHeight) {
	                        scaledWidth = maxWidth;
	                        scaledHeight = maxWidth / imageAspectRatio;
	                    } else {
	                        scaledHeight = maxHeight;
	                        scaledWidth = maxHeight * imageAspectRatio;
	                    }
	                }
	                
	                float xPosition = (pageWidth - scaledWidth) / 2;
	                float yPosition = (pageHeight - scaledHeight) / 2;
	                
	                overlay = new PDPageContentStream(document, page, 
	                    PDPageContentStream.AppendMode.APPEND, true, true);
	                
	                overlay.saveGraphicsState();
	                
	                PDExtendedGraphicsState graphicsState = new PDExtendedGraphicsState();
	                // Non-stroking alpha also applies to painted images, so this opacity fades the
	                // drawn watermark.
	                graphicsState.setNonStrokingAlphaConstant(opacity);
	                overlay.setGraphicsStateParameters(graphicsState);
	                
	                overlay.drawImage(image, xPosition, yPosition, scaledWidth, scaledHeight);
	                overlay.restoreGraphicsState();
	                
	            } catch (Exception e) {
	                // A page failure stops the loop and is rethrown with the 1-based page number,
	                // which ends up in the PDF9011 message.
	                throw new Exception("Failed to process page " + (i + 1) + ": " + e.getMessage());
	            } finally {
	                if (overlay != null) {
	                    try {
	                        overlay.close();
	                    } catch (IOException e) {
	                        LOGGER.log(Level.WARNING, "Error closing overlay for page ", e);
	                    }
	                }
	            }
	        }
	        
	        try {
	            document.save(outputStream);
	            byte[] result = outputStream.toByteArray();
	            // An empty save is treated as a failure, and the handler below reports it as
	            // PDF9011.
	            if (result.length == 0) {
	                throw new IllegalStateException("Generated PDF is empty");
	            }
	            return result;
	        } catch (IOException e) {
	            throw new IllegalStateException("Failed to save PDF document: " + e.getMessage());
	        }
	        
	    } catch (Exception e) {
	        LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: Exception during image watermark PDF: {0}", 
	                e.getMessage());
	        
	        JSONObject errorJson = new JSONObject();
	        errorJson.put("message", e.getMessage());
	        errorJson.put("documentation_url", RestAPIConstants.PDF_EDITOR_GENERAL_ERRORS_URL);
	        errorJson.put("response_generated_time", System.currentTimeMillis());
	        errorJson.put("errorcode", "PDF9011");
	        throw new Exception(errorJson.toString(), e);
	        
	    } finally {
	        if (document != null) {
	            try {
	                document.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing PDF document", e);
	            }
	        }
	        if (outputStream != null) {
	            try {
	                outputStream.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing output stream", e);
	            }
	        }
	    }
	}
	
}
