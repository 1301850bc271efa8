package com.zoho.writer.lib.exception;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Checked exception for comment operations. getMessage() comes from the int error code, and any
 * extra JSON payload travels in additionalInfo.
 */
public class CommentException extends Exception {

	// Error Codes
	int errorCode = 0;
	JSONObject additionalInfo = null;
	public static final int PERMISSION_DENIED = 4001;
	public static final int VISIBILTY_RESTRICTED = 4002;
	public static final int NOT_SAVED_IN_FILE = 4003;

	@SuppressWarnings("serial")
	private HashMap<Integer, String> errorMsg = new HashMap<Integer, String>() {{
		put(VISIBILTY_RESTRICTED, "Visibility restricted to access this comment");
		put(PERMISSION_DENIED, "Permission denied to perform the operation");
		put(NOT_SAVED_IN_FILE, "Failed to save comment in file");
	}};

	/**
	 * Constructor sets the error code as per the type of exception occurred
	 * @param errorCode
	 */
	public CommentException(int errorCode) {
		this.errorCode = errorCode;
	}
	
	@Override
	public String getMessage() {
		return errorMsg.get(errorCode);
	}
	
	public int getErrorCode() {
		return errorCode;
	}
	
	/**
	 * Use this method to set the error code
	 * @param errorCode
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	
	public void setAdditionalInfo(JSONObject errorData) {
		this.additionalInfo = errorData;
	}
	
	public JSONObject getAdditionalInfo() {
		return this.additionalInfo;
	}
	
	/**
	 * Callers test this before reading getAdditionalInfo(), which is null until it is set.
	 */
	public boolean hasAdditionalInfo() {
		return (this.additionalInfo != null);
	}
}
