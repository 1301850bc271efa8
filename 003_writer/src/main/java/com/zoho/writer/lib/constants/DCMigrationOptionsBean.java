/*
 * Bundles the inputs for a DC migration of one document: its details, the document management
 * object, and two flags for whether image URLs and link tags are changed. Values are set only in
 * the constructor, and the class has only getters.
 */
package com.zoho.writer.lib.constants;

public class DCMigrationOptionsBean
{
	private DocumentDetailsBean docDetails;
	private boolean changeImageUrl;
	private boolean changeLinkTag;
	private DocumentManagement documentManagement;
	
	
	public DCMigrationOptionsBean(DocumentDetailsBean docDetails, boolean changeImageUrl, boolean changeLinkTag, DocumentManagement documentManagement) 
	{
		this.docDetails = docDetails;
		this.changeImageUrl = changeImageUrl;
		this.changeLinkTag = changeLinkTag;
		this.documentManagement = documentManagement;
	}

	public DocumentDetailsBean getDocDetails() 
	{
		return docDetails;
	}

	public boolean isChangeImageUrl() 
	{
		return changeImageUrl;
	}

	public boolean isChangeLinkTag() 
	{
		return changeLinkTag;
	}

	public DocumentManagement getDocumentManagement() 
	{
		return documentManagement;
	}
}
