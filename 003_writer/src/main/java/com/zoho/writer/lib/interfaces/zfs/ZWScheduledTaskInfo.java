/*
 * Plain holder for a scheduled task: a document id, resource id, author, operation type and
 * creation time, each set and read through a pair of accessors.
 */
package com.zoho.writer.lib.interfaces.zfs;

public class ZWScheduledTaskInfo {

	private long docId = -1;

	private String resourceId = null;

	private String zid = null;

	/**
	 * operation_type and the other numeric fields start at -1 until they are set.
	 */
	private int operation_type = -1;

	private long created_time = -1;

	public void setDocumentId(long docId) {

		this.docId = docId;
	}

	public long getDocumentId() {

		return this.docId;
	}

	public void setResourceId(String resourceId) {

		this.resourceId = resourceId;
	}

	public String getResourceId() {

		return this.resourceId;
	}

	/**
	 * setAuthorId and getAuthorId write and read the zid field.
	 */
	public void setAuthorId(String author) {

		this.zid = author;
	}

	public String getAuthorId() {

		return this.zid;
	}

	public void setOperationType(int type) {

		this.operation_type = type;
	}

	public int getOperationType() {

		return this.operation_type;
	}

	public void setCreatedTime(long time) {

		this.created_time = time;
	}

	public long getCreatedTime() {

		return this.created_time;
	}


}
