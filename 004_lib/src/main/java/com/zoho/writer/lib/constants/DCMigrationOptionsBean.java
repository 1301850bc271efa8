/*
 * Groups options passed together: document details, flags for changing image URLs and link tags, a
 * DocumentManagement and a version id, all set by the constructor with no setters afterwards.
 */
package com.zoho.writer.lib.constants;

public class DCMigrationOptionsBean {
	
	private DocumentDetailsBean docDetails;
	private boolean changeImageUrl , changeLinkTag;
	private DocumentManagement documentManagement;
	private String version_id = null;
	
	
	public DCMigrationOptionsBean(DocumentDetailsBean details , boolean changeImageUrl , boolean changeLinkTag , DocumentManagement dm , String versionId) {
		this.docDetails = details;
		this.changeImageUrl = changeImageUrl;
		this.changeLinkTag = changeLinkTag;
		this.documentManagement = dm;
		this.version_id = versionId;
	}

	public DocumentDetailsBean getDocDetails() {
		return docDetails;
	}

	public boolean isChangeImageUrl() {
		return changeImageUrl;
	}

	public boolean isChangeLinkTag() {
		return changeLinkTag;
	}
	
	public DocumentManagement getDocumentManagement()
	{
		return this.documentManagement;
	}
	/**
	 * Returns the versionId given to the constructor, which may be null.
	 */
	public String getVersioId()
	{
		return this.version_id;
	}
	
}
