/*
 * Holds the metadata of one mail-merge job: user and author ids, category, job type, execute time,
 * extra JSON and file info. Most values are fixed by the constructor, and only category, the isRl
 * flag and the sequence field info can be changed later.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.ZWFileInfoBean;

import org.json.JSONObject;

public class ZWMailmergeJobMetaInfoBean {
	private String zuid = null;
	private String authorId = null;
	private int category = 0;
	private int jobType  = 0;
	private long executeTime = -1;
	private JSONObject jobAdditionalInfo = null;
	private ZWFileInfoBean fileInfo = null;
	/**
	 * False unless it is set through the one-argument overload of isRL.
	 */
	private boolean isRl = false;
	/**
	 * Stays null until setSequenceFieldInfo is called, because the constructor does not set it.
	 */
	private JSONObject sequenceFieldInfo = null;
	
    public ZWMailmergeJobMetaInfoBean(String userZuid,String authorId,int category,int jobType,long executeTime,JSONObject jobAdditionalInfo,ZWFileInfoBean fileInfo)
    {
    	this.zuid = userZuid;
    	this.authorId = authorId;
    	this.category =  category;
    	this.jobType =   jobType;
    	this.executeTime =   executeTime;        
    	this.jobAdditionalInfo =   jobAdditionalInfo;
    	this.fileInfo = fileInfo;
    }
    
    public String getZuid() {
		return zuid;
	}

	public String getAuthorId() {
		return authorId;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public int getJobType() {
		return jobType;
	}

	public long getExecuteTime() {
		return executeTime;
	}

	public JSONObject getJobAddInfo() {
		return jobAdditionalInfo;
	}
	
	public boolean isRL(){
		return this.isRl;
	}
	
	/**
	 * This overload is a setter, even though its name matches the getter above.
	 */
	public void isRL(boolean isRl){
		this.isRl = isRl;
	}
	
	public ZWFileInfoBean getFileInfo() {
		return fileInfo;
	}

	public void setSequenceFieldInfo(JSONObject sequenceFieldInfo) {
		this.sequenceFieldInfo = sequenceFieldInfo;
	}

	public JSONObject getSequenceFieldInfo() {
		return sequenceFieldInfo;
	}
}
