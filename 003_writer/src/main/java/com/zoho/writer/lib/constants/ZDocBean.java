/*
 * Carries one document's content, comments, mail-merge data and media folder path, either loaded
 * by id through ZDocUtil or supplied directly. It also holds a flag that callers set and read to
 * record whether a temporary local folder may be removed.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.ZDocUtil;

import org.json.JSONObject;

public class ZDocBean{
	private JSONObject documentContent = null;
	private JSONObject comments = null;
	private JSONObject mailmerge = null;
	private String imagePath = null;
	private String zDocId = null;
	private boolean clearLocalDir = false;

	/**
	 * Makes four separate ZDocUtil calls in order. An exception from any of them propagates, and
	 * no bean is created.
	 */
	public ZDocBean(String zDocId) throws Exception {
		this.zDocId = zDocId;
		this.documentContent = ZDocUtil.getDocumentContent(zDocId);
		this.comments = ZDocUtil.getComments(zDocId);
		this.mailmerge = ZDocUtil.getMailMerge(zDocId);
		this.imagePath = ZDocUtil.getFolderPathForMedia(zDocId);
	}

	/**
	 * Leaves zDocId null, so getZDocId returns null for beans built this way.
	 */
	public ZDocBean(JSONObject documentContent, JSONObject comments, JSONObject mailmerge, String imagePath){
		this.documentContent = documentContent;
		this.comments = comments;
		this.mailmerge = mailmerge;
		this.imagePath = imagePath;
	}

	public String getZDocId(){
		return this.zDocId;
	}

	public JSONObject getDocument(){
		return this.documentContent;
	}

	public void setDocument(JSONObject contentObject){
		this.documentContent = contentObject;
	}

	public JSONObject getComment(){
		return this.comments;
	}

	public JSONObject getMailMerge(){
		return this.mailmerge;
	}

	public String getMediaPath(){
		return this.imagePath;
	}

	public boolean canRemoveTempDir(){
		return this.clearLocalDir;
	}

	/**
	 * Only records the choice and touches no folder. canRemoveTempDir reports the value, which is
	 * false until it is set here.
	 */
	public void removeTempDir(boolean remove){
		this.clearLocalDir = remove;
	}

}
