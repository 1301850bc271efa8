/*
 * Bundles one document's content, comments, mail merge data and media and resource folder paths in
 * a single object. The id constructor loads every part eagerly through ZDocUtil and fails with any
 * exception that ZDocUtil throws. The four-argument constructor stores the supplied values and
 * leaves the id and the resources path null. The clearLocalDir flag is only stored here.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.ZDocUtil;

import org.json.JSONObject;

public class ZDocBean {

	private JSONObject documentContent = null;
	private JSONObject comments = null;
	private JSONObject mailmerge = null;
	private String imagePath = null;
	private String resourcesPath = null;
	private String zDocId = null;
	private boolean clearLocalDir = false;

	public ZDocBean(String zDocId) throws Exception {
		this.zDocId = zDocId;
		this.documentContent = ZDocUtil.getDocumentContent(zDocId);
		this.comments = ZDocUtil.getComments(zDocId);
		this.mailmerge = ZDocUtil.getMailMerge(zDocId);
		this.imagePath = ZDocUtil.getFolderPathForMedia(zDocId);
		this.resourcesPath = ZDocUtil.getFolderPathForResources(zDocId);
	}

	public ZDocBean(JSONObject document, JSONObject comments, JSONObject mailmerge, String imagePath) {
		this.documentContent = document;
		this.comments = comments;
		this.mailmerge = mailmerge;
		this.imagePath = imagePath;
	}

	public String getZDocId() {
		return zDocId;
	}

	public JSONObject getDocument() {
		return documentContent;
	}

	public void setDocument(JSONObject contentObject) {
		this.documentContent = contentObject;
	}

	public JSONObject getComment() {
		return comments;
	}

	public JSONObject getMailMerge() {
		return mailmerge;
	}

	public String getMediaPath() {
		return imagePath;
	}

	public String getResourcesPath() {
		return resourcesPath;
	}

	public boolean canRemoveTempDir() {
		return clearLocalDir;
	}

	/**
	 * Despite its name, this method only records the flag that canRemoveTempDir returns. No
	 * directory is removed here.
	 */
	public void removeTempDir(boolean flag) {
		this.clearLocalDir = flag;
	}
}
