/*
 * Pairs an HTTP-style int status with a short text label that equals the constant's name.
 * getMessage looks up the current code and falls back to the 500 label for any unmapped code, so
 * it never returns null.
 */
package com.zoho.writer.lib.exception;

import java.util.HashMap;

public class ZWHttpResponseException extends Exception {
	
	int erroCode = 0;
	
	public static final int UNHANDLED_ERROR = 400;
	public static final int UNAUTHORIZED = 401;
	public static final int PERMISSION_DENIED = 403;
	public static final int CONFLICT = 409;
	public static final int INTERNAL_SERVER_ERROR = 500;
	
	@SuppressWarnings("serial")
	private HashMap<Integer, String> errorMsg = new HashMap<Integer, String>() {{
		put(UNHANDLED_ERROR, "UNHANDLED_ERROR");
		put(UNAUTHORIZED, "UNAUTHORIZED");
		put(PERMISSION_DENIED, "PERMISSION_DENIED");
		put(CONFLICT, "CONFLICT");
		put(INTERNAL_SERVER_ERROR, "INTERNAL_SERVER_ERROR");
	}};
	
	
	public ZWHttpResponseException(int erroCode) {
		this.erroCode = erroCode;
	}
	
	@Override
	public String getMessage() {
		// Example: code 404 has no entry, so the message is "INTERNAL_SERVER_ERROR" while
		// getErrorCode still returns 404.
		String msg = errorMsg.get(erroCode);
		if(msg == null) {
			msg = errorMsg.get(INTERNAL_SERVER_ERROR);
		}
		return msg;
	}
	
	public int getErrorCode() {
		return erroCode;
	}
	
	public void setErrorCode(int erroCode) {
		this.erroCode = erroCode;
	}
}
