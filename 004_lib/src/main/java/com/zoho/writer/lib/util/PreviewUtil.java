/*
 * Makes PDF previews of a document version and builds the storage paths for them. Both
 * generatePreviewOnDemand forms load the version's content, build a zdoc from it and export it
 * through the import-export API. The JSON form then hands the PDF and its metadata to a job
 * handler; if the handler's result has no thumbnail path, it makes a thumbnail from the cached
 * preview PDF and caches it. All path helpers place files under "<resourceId>/preview/", the
 * folder that deletePreviewPDFCacheFolder removes as a whole.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.DocumentCacheBean;
import com.zoho.writer.lib.conversion.ZImportExportUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.tasks.ZWJobHandlerApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.model.DocUtil;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PreviewUtil {
	
	private static final Logger LOGGER = Logger.getLogger(PreviewUtil.class.getName());
	
	/**
	 * Returns the exported bytes directly, with no job handling and no thumbnail.
	 */
	public static byte[] generatePreviewOnDemand(DocumentDetailsBean documentDetailsBean, ConversionBean conversionBean, String versionId) throws Exception {
		JSONObject documentContent = DocUtil.getDocumentContent(documentDetailsBean, versionId, true, false);
		byte[] zDocBytes = ConversionUtil.createZDoc(documentDetailsBean, documentContent);
		DocumentCacheBean cacheBean = new DocumentCacheBean(documentDetailsBean, versionId);
		byte[] pdfBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDocBytes, conversionBean, cacheBean);
		return pdfBytes;
	}
	
	/**
	 * The details passed to the handler carry docId, the redaction flag, the management type,
	 * versionId and the PDF bytes when there are any. The job info is handed straight to
	 * handler.handle with id -1 and a time one second ahead.
	 */
	public static JSONObject generatePreviewOnDemand(DocumentDetailsBean documentDetailsBean,
			ConversionBean conversionBean, boolean mandateRedact, String versionId) throws Exception {

		String resourceId = documentDetailsBean.getResourceId();
		String docId = documentDetailsBean.getDocumentId();
		String currentUserZuid = documentDetailsBean.getCurrentUserZuidString();
		String ownerZuid = documentDetailsBean.getOwnerZuidString();
		JSONObject documentContent = DocUtil.getDocumentContent(documentDetailsBean, versionId, true, false);

		byte[] zDocBytes = ConversionUtil.createZDoc(documentDetailsBean, documentContent);
		DocumentCacheBean cacheBean = new DocumentCacheBean(documentDetailsBean, versionId);
		byte[] pdfBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDocBytes, conversionBean,
				cacheBean);
		// Redaction is judged from the document content, not from the exported PDF.
		boolean isRedacted = ZImportExportUtil.isRedactedContent(documentContent);

		JSONObject details = new JSONObject();
		details.put("docId", docId);
		details.put("redacted", isRedacted);
		details.put("management_type", documentDetailsBean.getDocumentManagement());

		if (pdfBytes != null) {
			details.put("data", pdfBytes);
		}

		com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobInfo jobInfo = new com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobInfo();
		jobInfo.setJobId(-1L);
		jobInfo.setZid(currentUserZuid);
		jobInfo.setResourceId(resourceId);
		jobInfo.setType(2);
		jobInfo.setScheduledTime(System.currentTimeMillis() + 1000);
		details.put("versionId", versionId);
		jobInfo.setDetails(details);
		ZWJobHandlerApi handler = ZWApiFactory.getInstance().getZWGetJobHandler(2);
		JSONObject previewDetails = handler.handle(-1L, jobInfo);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} PDF RESPONSE:{2}",
				new Object[] { currentUserZuid, docId, previewDetails });
		// If the thumbnail step fails, the error is logged and the handler's details are returned
		// without "thumbnailPath".
		if (!previewDetails.has("thumbnailPath")) {
			try {
				String previewPDFPath = previewDetails.optString("previewCachedPath");
				ZWFileApi dFileApi = ZWApiFactory.getInstance()
						.getZWFileApi(documentDetailsBean.getDocumentManagement());
				String serviceName = DocumentUtil.getServiceName(ownerZuid, docId,
						documentDetailsBean.getDocumentManagement());
				byte[] previewPdfbytes = dFileApi.getDFile(ownerZuid, docId, serviceName, previewPDFPath);
				byte[] thumbnailBytes = ThumbnailUtil.generateThumbNailImageUsingPDF(previewPdfbytes);
				// This names a file beside the preview PDF, so
				// "r1/preview/common/preview.pdf" gives "r1/preview/common/preview_thumbnail".
				String thumbnailPath = previewPDFPath.replaceAll("\\.pdf$", "") + "_thumbnail";
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} GOING TO SAVE THUMBNAIL IN :{2}",
						new Object[] { currentUserZuid, docId, thumbnailPath });
				com.zoho.writer.lib.conversion.ZImportExportUtil.cacheExportedFile(ownerZuid, docId,
						documentDetailsBean.getDocumentManagement(), serviceName, thumbnailPath, thumbnailBytes, false);
				previewDetails.put("thumbnailPath", thumbnailPath);
			} catch (Exception e) {

				LOGGER.log(Level.WARNING,
						"ZUID: " + currentUserZuid + " DOCID: " + docId + "Exception in generating thumbnail Exception: ",
						e);

			}
		}

		return previewDetails;
	}

	/**
	 * For example, "r1" gives "r1/preview/", and getUserPreviewPDFPath("r1", "u1", "v2") gives
	 * "r1/preview/u1/v2.pdf" where File.separator is "/".
	 */
	public static String getDefaultPreviewPDFPath(String resourceId) {
		return resourceId + "/preview/"; //No I18N
	}

	public static String getCommonPreviewPdfDir(String resourceId) {
		return getDefaultPreviewPDFPath(resourceId) + "common" + File.separator; //No I18N
	}

	public static String getCommonPreviewPDFPath(String resourceId) {
		return getDefaultPreviewPDFPath(resourceId) + "common" + File.separator + "preview.pdf";
	}

	public static String getCommonPreviewPDfPath(String resourceId, String versionId) {
		return getDefaultPreviewPDFPath(resourceId) + "common" + File.separator + "preview_" + versionId + ".pdf";
	}

	public static String getUserPreviewPDFDir(String resourceId, String zuid) {
		return getDefaultPreviewPDFPath(resourceId) + zuid + File.separator; //No I18N
	}

	public static String getUserPreviewPDFPath(String resourceId, String zuid, String versionId) {
		return getDefaultPreviewPDFPath(resourceId) + zuid + File.separator + versionId + ".pdf"; //No I18N
	}
	
	/**
	 * Deletes the whole "<resourceId>/preview/" folder under the file's associated service.
	 * Returns false when any step throws, after logging.
	 */
	public static boolean deletePreviewPDFCacheFolder(DocumentDetailsBean docBean) {
		String authorId = docBean.getOwnerZuidString(); 
		String resourceId = docBean.getResourceId();
		String docId = docBean.getDocumentId();
		try {
			ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(docBean.getDocumentManagement()).getFileDetails(authorId, docId);
			String path = getDefaultPreviewPDFPath(resourceId);
			return ZWApiFactory.getInstance().getZWFileApi(docBean.getDocumentManagement()).deleteDFolderWithoutRetention(authorId, docId, fileInfo.getAssociatedService(), path);
		} catch (Exception e) { //No I18N
			LOGGER.log(Level.WARNING, "ZUID: " + authorId + " DOCID: " + docId + "UNABLE TO DELETE PREVIEW PDF Exception: " + e);
		}
		return false;
	}
	
}
