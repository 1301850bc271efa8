/*
 * Records the outcome of a request: status code (500 until set), response JSON, transaction id,
 * error type and code, and a separately kept original response; isRequestSuccess treats 200 to 299
 * as success and toString renders a JSON summary.
 */
package com.zoho.writer.lib.model;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ZWMailResponse {	
	
	private int statusCode;
	private JSONObject response = null;
	private String transactionId = null;
	private String errorType = null;
	private String errorCode = null;
	private JSONObject dalbemexResponse = null;
	private static final Logger LOGGER = Logger.getLogger(ZWMailResponse.class.getName());
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	public JSONObject getResponse() {
		return response;
	}
	public void setResponse(JSONObject responseObj) {
		this.response = responseObj;
	}
	/**
	 * Held apart from response and left out of toString.
	 */
	public JSONObject getDalbemexOriginalResponse() {
		return dalbemexResponse;
	}
	public void setDalbemexOriginalResponse(JSONObject dalbemexResponse) {
		this.dalbemexResponse = dalbemexResponse;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorType() {
		return errorType;
	}
	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}
	/**
	 * Request success is decided for 2XX API codes.
	 */
	public boolean isRequestSuccess(){
		return (statusCode >= 200 && statusCode <= 299);
	}
	public ZWMailResponse(){
		statusCode = 500;
	}
	
	/**
	 * Always writes statusCode but adds errorType, transactionId and response only when non-null,
	 * and never errorCode; if a put fails the warning is logged and the partly filled object is
	 * still returned.
	 */
	@Override
	public String toString() {
		JSONObject mailInfo = new JSONObject();
		try {
			mailInfo.put("statusCode",statusCode);
			if(errorType != null) {
				mailInfo.put("errorType", errorType);
			}
			if(transactionId != null) {
				mailInfo.put("transactionId", transactionId);
			}
			if(response != null) {
				mailInfo.put("response", response);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION IN ZWMAILResponse ToString(): ",e);
		}
		return mailInfo.toString();
	}
}
