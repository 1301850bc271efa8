/*
 * Holds the metadata of one mail merge job: the user zuid, author id, category, job type,
 * execution time, extra JSON info and file info. These are set once through the constructor and
 * exposed only through getters. Only the isRl flag and the sequence field info can change after
 * construction.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.ZWFileInfoBean;

import org.json.JSONObject;

public class ZWMailmergeJobMetaInfoBean {

	private String zuid = null;
	private String authorId = null;
	private int category = 0;
	private int jobType = 0;
	private long executeTime = -1L;
	private JSONObject jobAdditionalInfo = null;
	private ZWFileInfoBean fileInfo = null;
	/**
	 * False unless isRL(boolean) is called.
	 */
	private boolean isRl = false;
	/**
	 * Null until setSequenceFieldInfo is called.
	 */
	private JSONObject sequenceFieldInfo = null;

	public ZWMailmergeJobMetaInfoBean(String userZuid, String authorId, int category, int jobType, long executeTime,
			JSONObject jobAdditionalInfo, ZWFileInfoBean fileInfo) {
		this.zuid = userZuid;
		this.authorId = authorId;
		this.category = category;
		this.jobType = jobType;
		this.executeTime = executeTime;
		this.jobAdditionalInfo = jobAdditionalInfo;
		this.fileInfo = fileInfo;
	}

	public String getZuid() {
		return this.zuid;
	}

	public String getAuthorId() {
		return this.authorId;
	}

	public int getCategory() {
		return this.category;
	}

	public int getJobType() {
		return this.jobType;
	}

	public long getExecuteTime() {
		return this.executeTime;
	}

	public JSONObject getJobAddInfo() {
		return this.jobAdditionalInfo;
	}

	public boolean isRL() {
		return this.isRl;
	}

	/**
	 * Setter overload of isRL; it takes the flag and returns nothing.
	 */
	public void isRL(boolean isRl) {
		this.isRl = isRl;
	}

	public ZWFileInfoBean getFileInfo() {
		return this.fileInfo;
	}

	public void setSequenceFieldInfo(JSONObject sequenceFieldInfo) {
		this.sequenceFieldInfo = sequenceFieldInfo;
	}

	public JSONObject getSequenceFieldInfo() {
		return this.sequenceFieldInfo;
	}
}
