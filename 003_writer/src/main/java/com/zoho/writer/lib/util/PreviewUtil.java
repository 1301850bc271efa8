/*
 * Builds PDF previews and thumbnails for documents and computes where preview files are cached.
 * generatePreviewOnDemand exports the document content to PDF and passes the bytes to the type-2
 * job handler, which reports where the preview was cached. If the handler reports no thumbnail,
 * this method renders one from that cached PDF and stores it beside it.
 * generatePreviewPDFUsingOriginalPDF runs a shell script over a PDF copied to a temporary folder
 * and returns the input bytes if no output appears. Every path helper builds on resourceId +
 * "/preview/", the folder that deletePreviewPDFCacheFolder removes in one call.
 */
package com.zoho.writer.lib.util;

import com.adventnet.runtime.ProcessExecutor;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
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
import java.util.Arrays;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PreviewUtil {

	private static final Logger LOGGER = Logger.getLogger(PreviewUtil.class.getName());

	/**
	 * Loads the content of versionId, converts it to a zdoc and exports it with conversionBean.
	 * The returned JSON is whatever the job handler produced. thumbnailPath is added only when the
	 * handler omitted it and local thumbnail creation succeeded. Thumbnail errors are logged and
	 * never thrown; errors before that point propagate to the caller.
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
		// The redaction flag is read from the document content rather than from the exported PDF,
		// and travels to the handler inside details.
		boolean isRedacted = ZImportExportUtil.isRedactedContent(documentContent);

		JSONObject details = new JSONObject();
		details.put("docId", docId);
		details.put("redacted", isRedacted);
		details.put("management_type", documentDetailsBean.getDocumentManagement());

		// When the export yields null, "data" is left out and the handler receives details without
		// PDF bytes.
		if (pdfBytes != null) {
			details.put("data", pdfBytes);
		}

		// The job is handed straight to the handler with id -1 instead of being queued. Its type
		// and the handler lookup both use 2, so they must be changed together.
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
		// Fallback path: fetch the cached preview PDF from the owner's file store and render a
		// thumbnail from it.
		if (!previewDetails.has("thumbnailPath")) {
			try {
				String previewPDFPath = previewDetails.optString("previewCachedPath");
				ZWFileApi dFileApi = ZWApiFactory.getInstance()
						.getZWFileApi(documentDetailsBean.getDocumentManagement());
				String serviceName = DocumentUtil.getServiceName(ownerZuid, docId,
						documentDetailsBean.getDocumentManagement());
				byte[] previewPdfbytes = dFileApi.getDFile(ownerZuid, docId, serviceName, previewPDFPath);
				byte[] thumbnailBytes = ThumbnailUtil.generateThumbNailImageUsingPDF(previewPdfbytes);
				// Keeps everything up to and including the last slash. For example,
				// "r1/preview/common/preview.pdf" becomes "r1/preview/common/", and that folder is
				// the path passed when caching the thumbnail.
				String thumbnailPath = previewPDFPath.substring(0, previewPDFPath.lastIndexOf('/') + 1);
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
	 * Returns the script's output PDF when the script creates its output file. In every other
	 * case, including exceptions, it logs and returns the caller's pdfBytes unchanged, so the
	 * caller always gets a usable PDF.
	 */
	public static byte[] generatePreviewPDFUsingOriginalPDF(String documentId, String ownerZuid,
			String currentUserZuid, byte[] pdfBytes) {
		LOGGER.log(Level.INFO,
				"ZUID: " + currentUserZuid + " DOCID: " + documentId + "GENERATE PREVIEW PDF CALLED");
		String FS = File.separator;
		String tempOrigPDFFile = null;
		String previewPDFLocalFile = null;
		try {
			String pdfLocalDir = "genpdf" + FS + "previewpdf" + FS;
			// Files go under SERVER_HOME/genpdf/previewpdf/<documentId>/. Random UUIDs in the file
			// names keep concurrent calls for the same user and document from overwriting each
			// other.
			String pdfLocalFolder = WriterConstants.DEPLOYMENT.SERVER_HOME + FS + pdfLocalDir + documentId + FS;
			File f = new File(pdfLocalFolder);
			f.mkdirs();
			tempOrigPDFFile = pdfLocalFolder + currentUserZuid + "_orig_" + UUID.randomUUID().toString()
					+ ".pdf";
			FileUtil.write(tempOrigPDFFile, pdfBytes);
			LOGGER.log(Level.INFO,
					"ZUID: " + currentUserZuid + " DOCID: " + documentId + "ORIGINAL PDF STORED IN PATH:"
							+ tempOrigPDFFile);

			previewPDFLocalFile = pdfLocalFolder + currentUserZuid + "_pdf_"
					+ UUID.randomUUID().toString() + ".pdf";

			LOGGER.log(Level.INFO, "ZUID: " + currentUserZuid + " DOCID: " + documentId + "PREVIEW PDF PATH:"
					+ previewPDFLocalFile);

			String genPDFScriptPath = "bin" + FS + "runGeneratePreviewPdf.sh";
			String[] genPreviewPdfCmd = { "/bin/bash",
					WriterConstants.DEPLOYMENT.SERVER_HOME + FS + genPDFScriptPath, tempOrigPDFFile,
					previewPDFLocalFile };
			LOGGER.log(Level.INFO,
					"ZUID: " + currentUserZuid + " DOCID: " + documentId + "GENERATE PREVIEW PDF COMMAND:"
							+ Arrays.toString(genPreviewPdfCmd));
			// The exit status is only logged; success is decided solely by whether the output file
			// exists afterwards.
			int genPreviewStatus = ProcessExecutor.exec(genPreviewPdfCmd, 900);
			LOGGER.log(Level.INFO,
					"ZUID: " + currentUserZuid + " DOCID: " + documentId + "GENERATE PREVIEW PDF STATUS:"
							+ genPreviewStatus);
			byte[] previewPdfBytes = null;
			File previewPdfLocalFile = new File(previewPDFLocalFile);
			if (previewPdfLocalFile.exists()) {
				LOGGER.log(Level.INFO, "ZUID: " + currentUserZuid + " DOCID: " + documentId
						+ "PREVIEW PDF GENERATED SUCCESSFULLY");
				// The bytes are read before either temporary file is removed; on every other path
				// the temporary files are removed in the finally block.
				previewPdfBytes = FileUtil.read(previewPDFLocalFile);
				FileUtil.removeFile(tempOrigPDFFile);
				FileUtil.removeFile(previewPDFLocalFile);
				return previewPdfBytes;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"ZUID: " + currentUserZuid + " DOCID: " + documentId
							+ "EXCEPTION IN GENERATING PREVIEW PDF Exception: " + e);
		} finally {
			// This block runs even after the early return, and on the exception path it removes
			// whichever temporary files were created.
			if (tempOrigPDFFile != null) {
				new File(tempOrigPDFFile).delete();
			}
			if (previewPDFLocalFile != null) {
				new File(previewPDFLocalFile).delete();
			}
		}
		LOGGER.log(Level.INFO,
				"ZUID: " + currentUserZuid + " DOCID: " + documentId + "ORIGINAL PDF IS RETURNED");
		return pdfBytes;
	}

	/**
	 * The helpers below mix a literal "/" with File.separator. On a system whose separator is "/",
	 * getUserPreviewPDFPath("r1", "u1", "v3") yields "r1/preview/u1/v3.pdf".
	 */
	public static String getDefaultPreviewPDFPath(String resourceId) {
		return resourceId + "/preview/";
	}

	public static String getCommonPreviewPdfDir(String resourceId) {
		return getDefaultPreviewPDFPath(resourceId) + "common" + File.separator;
	}

	/**
	 * This is the shared, unversioned preview; the two-argument overload below adds a
	 * "preview_<versionId>" file name in the same common folder.
	 */
	public static String getCommonPreviewPDFPath(String resourceId) {
		return getDefaultPreviewPDFPath(resourceId) + "common" + File.separator + "preview.pdf";
	}

	public static String getCommonPreviewPDfPath(String resourceId, String versionId) {
		return getDefaultPreviewPDFPath(resourceId) + "common" + File.separator + "preview_" + versionId + ".pdf";
	}

	public static String getUserPreviewPDFDir(String resourceId, String zuid) {
		return getDefaultPreviewPDFPath(resourceId) + zuid + File.separator;
	}

	public static String getUserPreviewPDFPath(String resourceId, String zuid, String versionId) {
		return getDefaultPreviewPDFPath(resourceId) + zuid + File.separator + versionId + ".pdf";
	}

	/**
	 * Looks up the document's file details only to obtain its associated service, then deletes the
	 * whole preview folder for the resource. Any exception, including a failed lookup, is logged
	 * and reported as false.
	 */
	public static boolean deletePreviewPDFCacheFolder(DocumentDetailsBean docBean) {
		String authorId = docBean.getOwnerZuidString();
		String resourceId = docBean.getResourceId();
		String docId = docBean.getDocumentId();

		try {
			ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(docBean.getDocumentManagement())
					.getFileDetails(authorId, docId);

			String path = getDefaultPreviewPDFPath(resourceId);

			return ZWApiFactory.getInstance().getZWFileApi(docBean.getDocumentManagement())
					.deleteDFolderWithoutRetention(authorId, docId, fileInfo.getAssociatedService(), path);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"ZUID: " + authorId + " DOCID: " + docId + "UNABLE TO DELETE PREVIEW PDF Exception: " + e);
			return false;
		}
	}

}
