/*
 * Contract for fetching a Document from a DocumentDetailsBean and for removing it, with
 * removeDocumentInMemory as a separate removal operation.
 */
package com.zoho.writer.lib.model.api;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.model.Document;

public interface DocumentCollectionsInterface {
	public Document getDocument(DocumentDetailsBean documentDetailsBean) throws Exception;
	
	public void removeDocument(DocumentDetailsBean documentDetailsBean);
	
	public void removeDocumentInMemory(DocumentDetailsBean documentDetailsBean);
}
