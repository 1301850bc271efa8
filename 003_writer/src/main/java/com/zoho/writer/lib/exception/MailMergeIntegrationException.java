/*
 * Carries a mail merge integration failure: an error code, the remote API's response message, a
 * status and a numeric source, all fixed by the constructor, plus a readable error message that
 * can only be set afterwards through setErrorMessage. toJson turns these into the error payload;
 * the status has a getter but is not written into the JSON.
 */
package com.zoho.writer.lib.exception;

import org.json.JSONObject;

public class MailMergeIntegrationException extends Exception {


	int source = 0;
	int status = 0;
	String errorCode = null;
	String errorMessage;
	String apiResponseMessage = null;
	
	public MailMergeIntegrationException(String errorCode, String apiResponseMessage, int status, int source) {
		this.source = source;
		this.status = status;
		this.apiResponseMessage = apiResponseMessage;
		this.errorCode = errorCode;
	}
	
	
	public int getSource() {
		return this.source;
	}
	
	public int getStatus() {
		return this.status;
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	
	public String getApiResponseMessage() {
		return this.apiResponseMessage;
	}
	
	public void setErrorMessage(String message) {
		this.errorMessage = message;
	}
	
	public String getErrorMessage() {
		return this.errorMessage;
	}
	
	/**
	 * Builds {"errorCode": ..., "info": {"source", "apimessage", "message"}}; org.json drops a key
	 * whose value is null, so without a prior setErrorMessage call the "message" key is simply
	 * absent.
	 */
	public JSONObject toJson() {
		JSONObject error = new JSONObject();
		JSONObject info = new JSONObject();
		info.put("source", this.getSource());
		info.put("apimessage", this.getApiResponseMessage());
		info.put("message", this.getErrorMessage());
		
		error.put("errorCode", this.getErrorCode());
		error.put("info", info);
		
		return error;
	}
}
