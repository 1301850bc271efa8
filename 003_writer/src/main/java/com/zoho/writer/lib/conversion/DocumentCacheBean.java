/*
 * Carries document details and a version id for caching; isCachingRequired starts true and has no
 * setter, so every instance reports caching as required.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

public class DocumentCacheBean {
	private boolean isCachingRequired = true;
	private DocumentDetailsBean docDetailsBean = null;
	private String versionId = null;

	public DocumentCacheBean(DocumentDetailsBean docDetBean, String versionId) {
		this.docDetailsBean = docDetBean;
		this.versionId = versionId;
	}

	public boolean isCachingRequired() {
		return isCachingRequired;
	}

	public DocumentDetailsBean getDocDetailsBean() {
		return docDetailsBean;
	}

	public String getVersionId() {
		return versionId;
	}
}
