/*
 * Carries a string error code for a remote API failure; the exception's own message stays null.
 */
package com.zoho.writer.lib.exception;

public class RemoteAPIException extends Exception {


	String errorCode = "";
	
	public RemoteAPIException(String errorCode) {
		this.errorCode = errorCode;
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	
}
