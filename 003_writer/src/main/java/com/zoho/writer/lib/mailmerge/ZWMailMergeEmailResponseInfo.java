/*
 * Carries the outcome of sending one mail merge email: the job and record ids, an integer status,
 * the message id, optional error details and free-form extra data. Fields default to -1 or null
 * until set.
 */
package com.zoho.writer.lib.mailmerge;

import org.json.JSONObject;

public class ZWMailMergeEmailResponseInfo {
	private long jobId = -1;
	private long recordId = -1;
	private int status = -1;
	private String messageId = null; 
	/**
	 * Starts as an empty object so that addInfo never needs a null check, while error_info stays
	 * null until setErrorInfo is called.
	 */
	private JSONObject add_info = new JSONObject();
	private JSONObject error_info = null;

	/**
	 * error_info is left null here and add_info empty.
	 */
	public ZWMailMergeEmailResponseInfo( long jobId,  long recordId, int status, String messageId){
		this.jobId = jobId;
		this.recordId = recordId;
		this.status = status;
		this.messageId = messageId;
	}

	public ZWMailMergeEmailResponseInfo() {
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

	/**
	 * Adds or overwrites one key in the extra data; a repeated key keeps the last value.
	 */
	public void addInfo(String key, Object value){
		this.add_info.put(key, value);
	}
	
	public JSONObject getAddInfo(){
		return this.add_info;
	}
	
	/**
	 * Includes add_info but not error_info.
	 */
	public String toString(){
		return "ZWMailMergeEmailResponseInfo [jobId="+jobId + ", recordId=" + recordId
				+ ", status=" +  status + ", messageId=" + messageId + ", add_info=" + add_info + "]"; 
		
	}

}
