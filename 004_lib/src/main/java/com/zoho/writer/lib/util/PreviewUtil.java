package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.DocumentCacheBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.model.DocUtil;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PreviewUtil {
	
	private static final Logger LOGGER = Logger.getLogger(PreviewUtil.class.getName());
	
	/**
	 * Exports the requested version on every call. The PDF bytes are returned and not written to
	 * any preview path here.
	 */
	public static byte[] generatePreviewOnDemand(DocumentDetailsBean documentDetailsBean, ConversionBean conversionBean, String versionId) throws Exception {
		JSONObject documentContent = DocUtil.getDocumentContent(documentDetailsBean, versionId, true, false);
		byte[] zDocBytes = ConversionUtil.createZDoc(documentDetailsBean, documentContent);
		DocumentCacheBean cacheBean = new DocumentCacheBean(documentDetailsBean, versionId);
		byte[] pdfBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDocBytes, conversionBean, cacheBean);
		return pdfBytes;
	}
	
	/**
	 * Every preview path sits under resourceId/preview/, for example
	 * r1/preview/common/preview_v2.pdf, so deleting this folder removes both common and per-user
	 * previews.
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
	
	public static boolean deletePreviewPDFCacheFolder(DocumentDetailsBean docBean) {
		String authorId = docBean.getOwnerZuidString(); 
		String resourceId = docBean.getResourceId();
		String docId = docBean.getDocumentId();
		try {
			ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(docBean.getDocumentManagement()).getFileDetails(authorId, docId);
			String path = getDefaultPreviewPDFPath(resourceId);
			// Deletes under the document's own associated service, without retention.
			return ZWApiFactory.getInstance().getZWFileApi(docBean.getDocumentManagement()).deleteDFolderWithoutRetention(authorId, docId, fileInfo.getAssociatedService(), path);
		} catch (Exception e) { //No I18N
			LOGGER.log(Level.WARNING, "ZUID: " + authorId + " DOCID: " + docId + "UNABLE TO DELETE PREVIEW PDF Exception: " + e);
		}
		// Returns false on any failure; errors are logged rather than thrown.
		return false;
	}
	
}
