/*
 * Carries the result of sending one mail-merge email: job id, record id, an int status and a
 * message id, plus free-form extra info and optional error info as JSON.
 */
package com.zoho.writer.lib.mailmerge;

import org.json.JSONObject;

public class ZWMailMergeEmailResponseInfo {
	
	/**
	 * -1 marks values that the no-argument constructor leaves unset until their setters run.
	 */
	private long jobId=-1,recordId=-1;
	private int status=-1;
	private String messageId = null;
	/**
	 * add_info starts as an empty object, so addInfo can be called at once; error_info stays null
	 * until setErrorInfo is called.
	 */
	private JSONObject add_info = new JSONObject();
	private JSONObject error_info = null;
	
	public ZWMailMergeEmailResponseInfo(long jobId,long recordId,int status, String messageId){
		this.jobId = jobId;
		this.recordId = recordId;
		this.status = status;
		this.messageId = messageId;
	}
	
	public ZWMailMergeEmailResponseInfo(){
	}
	
	public long getJobId() {
		return jobId;
	}
	public void setJobId(long jobId) {
		this.jobId = jobId;
	}
	public long getRecordId() {
		return recordId;
	}
	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	
	public JSONObject getErrorInfo() {
		return error_info;
	}
	
	public void setErrorInfo(JSONObject error_info) {
		this.error_info = error_info;
	}

    public void addInfo(String key, Object value) {
        this.add_info.put(key,value);
    }
    
    public JSONObject getAddInfo() {
        return this.add_info;
    }
    /**
     * optString returns an empty string for a missing key, not null.
     */
    public String getAddInfo(String key) {
        return this.add_info.optString(key);
    }
	/**
	 * error_info is not included in this text form.
	 */
	@Override
	public String toString() {
		return "ZWMailMergeEmailResponseInfo [jobId=" + jobId
				+ ", recordId=" + recordId + ", status=" + status
				+ ", messageId=" + messageId + ", add_info=" + add_info
				+ "]";
	}
}
