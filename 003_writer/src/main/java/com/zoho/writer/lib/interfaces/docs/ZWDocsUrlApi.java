/*
 * Builds URLs for a document by its key, including an error view.
 */
package com.zoho.writer.lib.interfaces.docs;

public interface ZWDocsUrlApi {

	public String getDocumentUrl(String docKey) throws Exception ;
	
	public String getDocumentErrorViewUrl(String docKey, String listKey, String folderType, int fontSize) throws Exception;
	
}
