/*
 * Fetches image bytes for a document, choosing the source by the document manager in the bean. For
 * the ZOHODOCS and ZOHO_PDF_EDITOR managers it reads through DocumentUtil.getImageAsBytes; for any
 * other manager it asks the matching ZWFileApi for the image, passing the owner zuid and document
 * id.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

public class DocumentManagementUtil {
	public static byte[] getImageBytes(DocumentDetailsBean userBean, String imgurl, boolean isCompressedImageBytesNeeded) throws Exception {
		if(userBean.getDocumentManagement().getDocumentManager() == WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue() || userBean.getDocumentManagement().getDocumentManager() == WriterConstants.DOCUMENTMANAGER.ZOHO_PDF_EDITOR.intValue()) {
			return DocumentUtil.getImageAsBytes(userBean, imgurl, isCompressedImageBytesNeeded);
		}else {
			return ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).getFileImageContent(userBean.getOwnerZuidString(), userBean.getDocumentId(), imgurl, isCompressedImageBytesNeeded);
		}
	}
}
